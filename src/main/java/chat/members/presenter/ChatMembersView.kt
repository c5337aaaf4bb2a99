package chat.members.presenter

import app.base.SecureView
import app.chat.model.Member
import chat.members.presenter.MemberBottomSheet.MemberRole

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

}
