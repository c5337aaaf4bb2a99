/*
 * Declares the callbacks that pass a TextSize state from the lock view, plus a retry.
 */
package app.di.settings.notifications

import app.base.Presenter
import app.chat.messages.TextSize

interface LockPresenter : Presenter {

    fun onPinEntered(state: TextSize)

    fun onPinChanged(state: TextSize)

    fun onPinDeleted(state: TextSize)

    fun onRetry()
}
