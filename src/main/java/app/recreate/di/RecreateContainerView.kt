/*
 * Screen operations the recreate presenter calls: making a new token, restarting the app, showing
 * an error and closing the screen.
 */
package app.recreate.di

import app.base.SecureView

interface RecreateContainerView : SecureView {

    fun generateNewToken()

    fun restartApp()

    fun showError()

    fun closeScreen()

}
