package app.di.settings.notifications

import app.base.BaseInteractor
import app.chat.messages.TextSize

class LockInteractorImpl : BaseInteractor(), LockInteractor {

    override fun getAttempts(): Int {
        return gateway.lockRepository.getAttempts()
    }

    override fun applyState(state: TextSize) {
        gateway.lockRepository.setAttempts(state.value)
    }
}
