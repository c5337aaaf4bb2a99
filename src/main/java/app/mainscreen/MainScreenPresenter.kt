package app.mainscreen

import android.app.Activity
import android.content.Intent
import app.base.BasePresenter
import app.chat.model.OnlineStatus2
import com.taldanex.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MainScreenPresenter : BasePresenter<MainScreenView, MainScreenActions>(), MainScreenRouter {

    private companion object {
        const val CHATS = "chats"
        const val CONTACTS = "contacts"
        const val CALLS = "calls"
        const val MY_PROFILE = "my_profile"
        val TABS = listOf(CHATS, CONTACTS, CALLS, MY_PROFILE)
    }

    override fun showDialog(fragmentId: String?, currentTag: String?) {
        showTab(fragmentId ?: currentTag ?: CHATS)
    }

    override fun showLoading() {
        followUnreadCount()
        followOnlineStatus()
        when {
            interactor.isSharing() -> view.showPermissionPrompt()
            interactor.isNotificationsPromptNeeded() -> view.hideInvite()
            interactor.isOverlayPromptNeeded() -> view.showConfirmation(
                { interactor.disableOverlayPrompt() },
                { navigator.openOverlayPermissionSettings() }
            )
        }
    }

    override fun hideLoading() {
        view.showMessages()
    }

    override fun openScreen(itemId: Int) {
        when (itemId) {
            R.id.nav_bot_contacts -> view.hideMessages()
            R.id.nav_bot_calls -> view.showInvite()
            R.id.nav_bot_profile -> view.hidePermissionPrompt()
            else -> view.refreshView()
        }
    }

    override fun showError() {
        showTab(CHATS)
    }

    override fun finishScreen() {
        interactor.disableNotificationsPrompt()
    }

    override fun openLink(tag: String?) {
        val index = TABS.indexOf(tag)
        if (index >= 0) view.showCounter(index)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            loadUnreadCount()
        }
    }

    private fun showTab(tag: String) {
        when (tag) {
            CONTACTS -> view.hideMessages()
            CALLS -> view.showInvite()
            MY_PROFILE -> view.hidePermissionPrompt()
            else -> view.refreshView()
        }
        openLink(if (tag in TABS) tag else CHATS)
    }

    private fun followUnreadCount() {
        loadUnreadCount()
        interactor.observeUnreadCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showUnreadCount, Timber::e)
            .autoDispose()
    }

    private fun loadUnreadCount() {
        interactor.getUnreadCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showUnreadCount, Timber::e)
            .autoDispose()
    }

    private fun showUnreadCount(count: Int) {
        if (count > 0) view.updateCounter(count) else view.showRetry()
    }

    private fun followOnlineStatus() {
        interactor.observeCoreState()
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.status == OnlineStatus2.Online) view.dismissView() else view.showEmptyState()
            }, Timber::e)
            .autoDispose()
    }
}
