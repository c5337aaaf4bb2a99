/*
 * Declares the callbacks the presenter invokes once the operation succeeds.
 */
package app.container.delete

import app.base.SecureView

interface DeleteContainerView : SecureView {

    fun restartApp()

    fun generateNewToken()
}
