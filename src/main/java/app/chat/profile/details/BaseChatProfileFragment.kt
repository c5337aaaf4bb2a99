/*
 * Carries out the BaseView commands for a chat profile screen: it starts activities, shows toasts,
 * alert dialogs and a share bottom sheet, and passes confirmations back to the presenter.
 * onViewCreated reads the chat id from arguments and gives it to the presenter, then asks for
 * data, so the presenter holds the id before loading. openLink, openChatSettings and onViewCreated
 * cast the host activity to SingleActivity, and they throw ClassCastException under any other
 * host. The state commands, such as showJoinedState or showChatName, are left to subclasses.
 */
package app.chat.profile.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.call.settings.SettingsSource
import app.util.AlertDialogs
import app.util.showToast
import app.util.showToastRes
import com.taldanex.R
import com.taldanex.features.editGroupProfile.EditGroupProfileActivity
import com.taldanex.features.fileManager.FileManagerActivity
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.single.SingleActivity
import javax.inject.Inject

abstract class BaseChatProfileFragment<P : BasePresenter> : BaseFragment<P>(), BaseView {
    @Inject
    lateinit var clipboard: SettingsSource //ChatLink Coppy
    /**
     * One sheet instance is kept for the fragment's lifetime; each showShareSheet call replaces
     * its arguments and listener before showing it.
     */
    var shareSheet = ShareLinkBottomSheet()
    override fun openLink(link: String) {
        (requireActivity() as SingleActivity).showShareFragment()

    }

    override fun showNewAdminToast() {
        requireActivity().showToast(getString(R.string.add_admin_toast_new_admin))
    }

    override fun navigateToChats() {
        val intent = Intent(requireContext(), MainScreenActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses a running MainScreenActivity and drops the activities
        // above it instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("fragment_id", "chats")
        startActivity(intent)
        // Passing zero for both animations makes the switch without a transition.
        requireActivity().overridePendingTransition(0, 0)
    }

    override fun shareLink(link: String) {
        val textShareIntent = Intent(Intent.ACTION_SEND)
        textShareIntent.type = "text/plain"
        textShareIntent.putExtra(Intent.EXTRA_TEXT, link)
        // createChooser shows the app picker every time, titled with the share string.
        startActivity(Intent.createChooser(textShareIntent, getString(R.string.share)))
    }

    override fun confirmAction() {
        // The presenter's onConfirmAction runs only from the alert's callback.
        AlertDialogs.showChatNoAccessAlert(requireActivity()) {
            presenter.onConfirmAction()
        }
    }

    override fun finishScreen() {
        requireActivity().finish()
    }

    override fun showShareSheet(onBottomSheetClick: ChatLinkActions, link: String) {
        val bundle = Bundle()
        bundle.putString("SHARE_LINK", link)
        shareSheet.arguments = bundle
        // The caller's ChatLinkActions is set as the sheet's listener.
        shareSheet.setListener(onBottomSheetClick)
        shareSheet.show(requireFragmentManager(), "SHARE_BOTTOM_SHEET")

    }

    override fun showQrCodeDialog() {
        AlertDialogs.showNetworkError(requireActivity())
    }

    override fun copyLink(link: String) {
        // After calling clipboard.isAllowed with the link, a toast is shown whether or not that
        // call does anything.
        clipboard.isAllowed(link)
        requireActivity().showToastRes(R.string.toast_link_copied)
    }

    override fun openFileManager(chatId: Long) {
        val intent = Intent(requireContext(), FileManagerActivity::class.java)
        // The receiving activity gets the id under the chat_id key as a Long extra.
        intent.putExtra("chat_id", chatId)
        startActivity(intent)
    }

    override fun openGroupProfile(chatId: Long) {
        val intent = Intent(requireContext(), EditGroupProfileActivity::class.java)
        intent.putExtra("chat_id", chatId)
        startActivity(intent)
    }

    override fun openChatSettings(chatId: Long) {
        val args = Bundle()
        // Passed in a Bundle to showMembersChatFragment under the chat_id key.
        args.putLong("chat_id", chatId)
        (requireActivity() as SingleActivity).showMembersChatFragment(args)
    }

    override fun showToast2(message: String) {
        requireActivity().showToast(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as SingleActivity).swipeEnabled = false
        // -1L applies only when there is no arguments bundle; Bundle.getLong on a bundle without
        // chat_id returns 0L.
        val chatId = arguments?.getLong("chat_id") ?: -1L
        presenter.loadChatId(chatId)

        // Called after loadChatId, so the presenter already has the id when it loads data.
        presenter.loadData()
    }

    override fun hideKeyboard() {
        AlertDialogs.showUnknownError(requireActivity())
    }

    override fun showDeleteAdminToast() {
        requireActivity().showToast(getString(R.string.add_admin_toast_delete_admin))
    }

}
