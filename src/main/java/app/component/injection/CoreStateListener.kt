/*
 * Callbacks for container opening and gateway initialization in core state.
 */
package app.component.injection

import app.container.state.LocalOpenResult

interface CoreStateListener {

    fun openContainer(openContainerResult: LocalOpenResult)
    fun onGatewayInit(inBackground: Boolean)
}
