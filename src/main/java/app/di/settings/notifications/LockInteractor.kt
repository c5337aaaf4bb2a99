/*
 * Declares reading an integer attempts value and applying a TextSize state.
 */
package app.di.settings.notifications

import app.base.Interactor
import app.chat.messages.TextSize

interface LockInteractor : Interactor {

    fun getAttempts(): Int

    fun applyState(state: TextSize)
}
