/*
 * Contract for container lifecycle: opening and creating report back asynchronously through
 * callback bundles, while state, size limit, password check and file move return synchronously.
 */
package app.container.state

import app.container.ContainerState

interface ContainerApi {
    fun openWithPassword(password: String, onResult: OpenResultCallbacks)
    fun createAutoContainer(onResult: CreateResultCallbacks)
    fun getContainerState(): ContainerState
    fun openWithPin(pin: String, onResult: OpenResultCallbacks)
    fun getContainerSizeLimit(): Long
    fun openWithAuthData(authData: String, onResult: OpenResultCallbacks)
    fun moveContainerFile(from: String, to: String): Boolean
    fun checkPassword(password: String): Boolean
    fun openWithAuto(onResult: OpenResultCallbacks)
}
