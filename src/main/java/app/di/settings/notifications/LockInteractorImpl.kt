/*
 * Both methods go through gateway.preferences.messageTextSize: applyState writes the TextSize
 * value, and getAttempts reads that value back.
 */
package app.di.settings.notifications

import app.base.BaseInteractor
import app.chat.messages.TextSize

class LockInteractorImpl : BaseInteractor(), LockInteractor {

    override fun getAttempts(): Int {
        return gateway.preferences.messageTextSize
    }

    override fun applyState(state: TextSize) {
        gateway.preferences.messageTextSize = state.value
    }
}
