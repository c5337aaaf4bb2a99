/*
 * Screen actions the container presenter calls: container lock and availability states, login and
 * registration entry flows, a user profile by id, and the four chat kinds opened by chat id.
 */
package app.injection.detail

import app.base.SecureView

interface ContainerView : SecureView {
    fun closeContainer()
    fun showNotFound()
    fun showClosedByPin()
    fun openLogin()
    fun openRegistrationByPhone()
    fun openRegistrationBot()
    fun openRegistrationWizard()
    fun showContainerNotCreated()
    fun showUnavailable()
    fun showAuthorizing()
    fun showNeedSetUserName()
    fun showContainerVerification()
    fun showUnsupportedContainer()
    fun openProfile(userId: Long)
    fun openSingleChat(chatId: Long)
    fun openGroupChat(chatId: Long)
    fun openChannel(chatId: Long)
    fun openPrivateChat(chatId: Long)
}
