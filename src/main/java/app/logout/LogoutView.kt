/*
 * View contract for logout: restart the app and refresh its push token.
 */
package app.logout

import app.base.SecureView

interface LogoutView : SecureView {
    fun restartApp()
    fun generateNewToken()
}
