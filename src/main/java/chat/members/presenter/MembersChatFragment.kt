/*
 * Shows the members of one chat and acts as the view for a presenter. It forwards user actions to
 * the presenter and carries out the presenter's calls by showing the list, dialogs, toasts and a
 * bottom sheet, or by opening other activities. On view creation it disables swiping on the host,
 * wires the toolbar, list and add-members button, then asks the presenter to load the chat from
 * the argument id and to check connectivity. Row taps arrive through onRemoveMember, and dialog
 * confirmations route back into presenter methods with the id or name they were shown for.
 */
package chat.members.presenter

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.audio.permission.PermissionRequest
import app.di.context3.PermissionRequester
import app.base.BaseFragment
import app.call.settings.SettingsSource
import app.chat.model.Member
import app.dialog.loading.LoadingDialog
import app.util.AlertDialogs
import app.util.onClick
import app.util.setVisible
import app.util.showPermissionDeniedToast
import app.util.showToast
import app.util.showToastRes
import com.taldanex.R
import com.taldanex.features.chatScreen.single.SingleChatActivity
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.profileScreen.ProfileActivity
import com.taldanex.features.select_members_screen.SelectMembersActivity
import com.taldanex.features.single.SingleActivity
import com.taldanex.ui.view.CustomToolbar
import java.util.Locale

class MembersChatFragment : BaseFragment<ChatMembersRouter>(), ChatMembersView,  MemberActionListener {
    /**
     * These lateinit fields must be assigned before onViewCreated runs. setupRecyclerView reads
     * the first two and would otherwise throw UninitializedPropertyAccessException.
     */
    lateinit var membersLayoutManager: LinearLayoutManager
    lateinit var membersAdapter: MemberListAdapter
    lateinit var chatRepository: SettingsSource
    /**
     * One sheet instance serves every member. Its fields are overwritten before each show, and its
     * isAdded state gates row taps in onRemoveMember.
     */
    private val bottomSheet = MemberBottomSheet()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.members_chat_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as SingleActivity).swipeEnabled = false
        // Views are set up first because the presenter calls that follow may call straight back
        // into showMembers or the toolbar methods.
        setupViews()
        // getLong returns 0 when the key is missing, so chatId is null only when there are no
        // arguments at all. In that case -1 is sent.
        val chatId: Long? = arguments?.getLong("chat_id")
        presenter.showContact(chatId?: -1)
        presenter.showNoConnection()
    }

    private fun setupViews() {
        setupToolbar()
        setupRecyclerView()
        // Tapping the add-members text is handed to presenter.finishScreen; the fragment does no
        // navigation of its own here.
        requireView().findViewById<View>(ResourceIds.textAddMembersChannelProfile).onClick {
           presenter.finishScreen()
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerMembersChatProfile).layoutManager = membersLayoutManager
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerMembersChatProfile).adapter = membersAdapter
    }

    override fun showMembers(members: List<Member>) {
        // ListAdapter diffs the new list against the current one before updating rows. Submitting
        // the same list instance again is ignored.
        membersAdapter.submitList(members)
    }

    override fun showMemberBottomSheet(
        onBottomSheetClick: MemberActionsListener, userId: Long
    ) {
        bottomSheet.userId = userId
        // This variant always opens the sheet in the SELF role, with invite resend and management
        // turned off.
        bottomSheet.currentState = MemberBottomSheet.MemberRole.SELF
        bottomSheet.onClickListener = onBottomSheetClick
        bottomSheet.canResendInvite = false
        bottomSheet.canManage = false
        bottomSheet.show(requireFragmentManager(), "MemberBottomSheet")
    }

    private fun setupToolbar(){
        requireView().findViewById<CustomToolbar>(ResourceIds.toolbarMembersChat).showSubtitle()

        requireView().findViewById<CustomToolbar>(ResourceIds.toolbarMembersChat).setToolbarTitle(getString(R.string.chat_members))
        requireView().findViewById<CustomToolbar>(ResourceIds.toolbarMembersChat).setupBackNavigation(true) {
            requireActivity().onBackPressed()
        }

    }

    override fun showAdminChannelLeaveAlert() {
        AlertDialogs.showAdminChannelLeaveAlert(requireActivity())

    }

    override fun updateActionModeTitle(selectedCount: Int, totalCount: Int) {
        // For example, selectedCount 3 and totalCount 10 fill the two placeholders of
        // users_navigation_action_mode in that order, formatted with the default locale.
        requireView().findViewById<CustomToolbar>(ResourceIds.toolbarMembersChat).setUpSubtitle(String.format(
            Locale.getDefault(),
            getString(R.string.users_navigation_action_mode),

            selectedCount,
            totalCount
        ))

    }

    override fun openSelectMembers(id: Long) {
        val intent = Intent(requireContext(), SelectMembersActivity::class.java)
        intent.putExtra("chat_id",id)
        startActivity(intent)
    }

    override fun showAnotherCallWarning() {
        showToast2(getString(R.string.you_have_another_call))
    }

    override fun onRemoveMember(id: Long) {
        // While the bottom sheet is attached, row taps are ignored, so no profile opens beneath
        // it.
        if (!bottomSheet.isAdded) {
            presenter.openContactProfile(id)
        }


    }

    override fun showErrorDialog() {
        AlertDialogs.showLocalDbError(requireActivity())
    }

    override fun showNewAdminToast() {
        requireActivity().showToast(getString(R.string.add_admin_toast_new_admin))
    }

    override fun confirmMakeAdmin(username: String, id: Long) {
        // The confirm callback passes the member id to presenter.openCallScreen.
        AlertDialogs.showUserDeleteConfirm(requireActivity(),username){
            presenter.openCallScreen(id)
        }
    }

    override fun showDeletedToast() {
        requireActivity().showToastRes(R.string.deleted)
    }

    override fun openSingleChat(id: Long) {
        val intent = Intent(requireContext(), SingleChatActivity::class.java)
        intent.putExtra("chat_id",id)
        startActivity(intent)
    }

    override fun hideAddMembersButton() {
        requireView().findViewById<View>(ResourceIds.textAddMembersChannelProfile).setVisible(false)
    }

    override fun openProfile(id: Long) {
        val intent = Intent(requireContext(), ProfileActivity::class.java)
        intent.putExtra("contact_id",id)
        startActivity(intent)
    }

    override fun openMainScreen() {
        val intent = Intent(requireContext(), MainScreenActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP returns to an existing MainScreenActivity in the task,
        // finishing the activities above it and delivering this intent to that instance instead of
        // recreating it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("fragment_id", "chats")
        startActivity(intent)
        // Passing 0 for both resources disables the transition animation for this switch.
        requireActivity().overridePendingTransition(0,0)

    }

    override fun requestRecordAudioPermission() {
        // Both denial outcomes show the same toast. Only a grant starts the call, through
        // presenter.startCall.
        PermissionRequester.request(
            fragment = this,
            permissions = arrayOf(Manifest.permission.RECORD_AUDIO),
            PermissionRequest(
                onDenied = { requireActivity().showPermissionDeniedToast() },
                onPermanentlyDenied = { requireActivity().showPermissionDeniedToast() }
            ),
            onGranted = presenter::startCall
        )
    }

    override fun showLeaveConfirmation() {
        AlertDialogs.showChatNoAccessAlert(requireActivity()){
        presenter.showAlert()
        }


    }

    override fun showAlertDialog() {
        AlertDialogs.showUnknownError(requireActivity())
    }

    override fun showNameDialog(name: String) {
        AlertDialogs.showCallConfirm(requireActivity(),name) {
            presenter.closeScreen()
        }
    }

    override fun showInviteDialog(name: String, id: Long) {
        AlertDialogs.showUnblockCallConfirm(requireActivity(), name) {
            // Confirming forwards the member id to presenter.openChatWithContact.
            presenter.openChatWithContact(id)
        }
    }

    override fun closeScreen() {
        // Finishing the host activity also removes this fragment.
        requireActivity().finish()

    }

    override fun showMemberBottomSheetWithState(
        onBottomSheetClick: MemberActionsListener,
        userId: Long,
        memberState: MemberBottomSheet.MemberRole,
        canResendInvite: Boolean,
        canManage: Boolean
    ) {
        // All sheet fields are assigned before show, so the sheet sees this member's values when
        // it builds its content.
        bottomSheet.userId = userId
        bottomSheet.currentState = memberState
        bottomSheet.onClickListener = onBottomSheetClick
        bottomSheet.canResendInvite = canResendInvite
        bottomSheet.canManage = canManage
        bottomSheet.show(requireFragmentManager(), "MemberBottomSheet")
    }

    override fun showMaxChannelSizeError(channelSize: Int) {
        // format inserts channelSize into the string resource; for example, 50 fills its
        // placeholder.
        requireActivity().showToast(
            getString(R.string.toast_max_channel_size_error).format(channelSize)
        )
    }

    override fun showWarningDialog() {
       AlertDialogs.showInvalidContactIdError(requireActivity())
    }

    override fun showDeleteAdminToast() {
        requireActivity().showToast(getString(R.string.add_admin_toast_delete_admin))
    }

    override fun showInfoDialog() {
        AlertDialogs.showNetworkError(requireActivity())
    }

    override fun showAddMembersButton() {
        requireView().findViewById<View>(ResourceIds.textAddMembersChannelProfile).setVisible(true)
    }

    override fun confirmDeleteAdmin(name: String, id: Long) {
        AlertDialogs.showDeleteConfirm(requireActivity(),
            String.format(
                getString(R.string.add_admin_confirm_delete_admin),
                name
            )
        ){
            presenter.navigateToChat(id)
        }

    }

    override fun showProgressDialog() {
       // LoadingDialog is driven by static calls; hideProgressDialog closes it through
       // LoadingDialog.hide.
       LoadingDialog.show(requireFragmentManager())
    }

    override fun hideProgressDialog() {
        LoadingDialog.hide()
    }

    override fun openMyProfile() {
        val intent = Intent(requireContext(), MainScreenActivity::class.java)
        // Unlike openMainScreen, this keeps the default transition and sets CLEAR_TASK, with
        // fragment_id set to my_profile.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("fragment_id", "my_profile")
        startActivity(intent)
    }

    /**
     * showAnotherCallWarning routes its text through here into the activity's showToast.
     */
    override fun showToast2(message:String) {
        requireActivity().showToast(message)
    }
}
