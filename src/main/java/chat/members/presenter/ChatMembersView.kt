/*
 * Declares what the members screen can show or navigate to: member lists, confirmation and error
 * dialogs, bottom sheets, toasts and other screens. The abstract members are for the implementing
 * screen to supply. The default members at the end forward the presenter's names to them, often
 * under a different label, so following a presenter call means reading its alias first.
 */
package chat.members.presenter

import app.base.SecureView
import app.chat.model.Member
import chat.members.presenter.MemberBottomSheet.MemberRole
import app.core.features.main.members.list.MemberStatus

interface ChatMembersView : SecureView {

    fun openSelectMembers(chatId: Long)

    fun hideAddMembersButton()

    fun showAddMembersButton()

    fun showMembers(members: List<Member>)

    fun showMaxChannelSizeError(size: Int)

    fun confirmMakeAdmin(name: String, id: Long)

    fun confirmDeleteAdmin(name: String, id: Long)

    fun showDeleteAdminToast()

    fun showMemberBottomSheet(
        listener: MemberActionsListener,
        memberId: Long,
    )

    /**
     * Richer form of showMemberBottomSheet that also passes the member's role and whether
     * resend-invite and management actions apply.
     */
    fun showMemberBottomSheetWithState(
        listener: MemberActionsListener,
        memberId: Long,
        role: MemberRole,
        canResendInvite: Boolean,
        canManage: Boolean,
    )

    fun showToast2(text: String)

    fun openSingleChat(contactId: Long)

    fun openProfile(contactId: Long)

    /**
     * Receives the selected count and the total; showSelectedMembersCount forwards its maxCount as
     * totalCount.
     */
    fun updateActionModeTitle(selectedCount: Int, totalCount: Int)

    fun showNameDialog(defaultName: String)

    fun showProgressDialog()

    fun hideProgressDialog()

    fun showInviteDialog(name: String, id: Long)

    fun showErrorDialog()

    fun showWarningDialog()

    fun showAlertDialog()

    fun showInfoDialog()

    fun showAdminChannelLeaveAlert()

    fun showLeaveConfirmation()

    fun showAnotherCallWarning()

    fun showNewAdminToast()

    fun closeScreen()

    fun showDeletedToast()

    fun requestRecordAudioPermission()

    fun openMyProfile()

    fun openMainScreen()

    // The presenter's names for the members above
    fun closeView() = closeScreen()
    fun showAlertChatClosedAndDeleted() = showLeaveConfirmation()
    fun navigateToChatList() = openMainScreen()
    fun showConfirmDeleteDialog(name: String, id: Long) = confirmMakeAdmin(name, id)
    fun showConfirmDeleteAdminDialog(name: String, id: Long) = confirmDeleteAdmin(name, id)
    fun showLoadingScreen() = showProgressDialog()
    fun hideLoadingScreen() = hideProgressDialog()
    fun navigateToChat(chatId: Long) = openSingleChat(chatId)
    fun showInvalidContactIdAlert() = showWarningDialog()
    fun showNetworkErrorAlert() = showInfoDialog()
    fun showLocalDBErrorAlert() = showErrorDialog()
    fun showUnknownErrorAlert() = showAlertDialog()
    fun showLastAdminError() = showAdminChannelLeaveAlert()
    /**
     * Shows the plain bottom sheet, without role or permission flags.
     */
    fun showCurrentRole(listener: MemberActionsListener, memberId: Long) = showMemberBottomSheet(listener, memberId)
    /**
     * Maps MemberStatus to MemberRole by constant name with valueOf, so a status constant X
     * becomes MemberRole.X. A status whose name has no MemberRole twin throws
     * IllegalArgumentException.
     */
    fun showMemberRole(listener: MemberActionsListener, memberId: Long, role: MemberStatus, canResendInvite: Boolean, canManage: Boolean) =
        showMemberBottomSheetWithState(listener, memberId, MemberRole.valueOf(role.name), canResendInvite, canManage)
    fun openCallScreen() = showDeletedToast()
    fun showChat(contactId: Long) = openProfile(contactId)
    fun hideChat() = openMyProfile()
    fun showAnotherCallMessage() = showAnotherCallWarning()
    fun showUnblockBeforeCallDialog(name: String, id: Long) = showInviteDialog(name, id)
    /**
     * The name reaches showNameDialog as its defaultName.
     */
    fun showCallDialog(name: String) = showNameDialog(name)
    fun showMaxGroupSizeMessage(size: Int) = showMaxChannelSizeError(size)
    fun navigateToSelectMembers(chatId: Long) = openSelectMembers(chatId)
    fun showSelectedMembersCount(count: Int, maxCount: Int) = updateActionModeTitle(count, maxCount)
    fun showAdminAddedMessage() = showNewAdminToast()
    fun showAdminDeletedMessage() = showDeleteAdminToast()

}
