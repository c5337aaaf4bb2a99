/*
 * Drives account navigation for a view. showErrorMessage stores the container password and updates
 * loading state. clearNavigation hands that password to the interactor along with one view
 * callback per possible outcome. openChat resolves a chat's type off the main thread before
 * choosing a view action, and its subscription is passed to trackDisposable.
 */
package app.account

import app.base.BasePresenter
import app.chat.model.CoreChatType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ChatNavigationPresenter : BasePresenter<AccountView, AccountNavigator>(), ChatListView {

	/**
	 * Must be set through showErrorMessage first; if clearNavigation reads it earlier, it throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var currentContainerPassword: String

	override fun hasPermission(requestCode: Int): Boolean {
		return requestCode == 6 && view.isLoggedIn() && view.isAccountLocked()
	}

	override fun clearNavigation() {
		view.showAccountRecovery()
		interactor.checkPasswordAndNavigate(
			currentContainerPassword,
			view::navigateToReqChatBot,
			view::navigateToMainScreen,
			view::navigateToConfirmAccount,
			view::navigateToImportData,
			{
				view.openChat(it)
			},
			view::navigateToLogout,
			view::showErrorState
		)
	}

	override fun showErrorMessage(password: String) {
		this.currentContainerPassword = password
		// An empty password also shows account recovery, but the loading indicator is shown in
		// both cases.
		if (password.isEmpty()) {
			view.showAccountRecovery()
		}
		view.showLoadingIndicator()
	}

	override fun openChat(chatId: Long) {
		val disposable = interactor.getTypeChat(chatId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
				{
					when (it) {
						CoreChatType.Private -> {
							view.selectChat(chatId)
						}
						CoreChatType.Single -> {
							view.updateChatBadge(chatId)
						}
						CoreChatType.Group -> {
							view.removeChat(chatId)
						}
						else -> {
							view.navigateToMainScreen()
						}
					}
				},
				{
					Timber.e(it)
				}
		)
		trackDisposable(disposable)
	}

	override fun refreshScreen() {
		view.hideLoadingIndicator()
	}
}
