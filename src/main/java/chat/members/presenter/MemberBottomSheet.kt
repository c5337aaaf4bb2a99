/*
 * Shows a bottom sheet of actions for one chat member. The host sets currentState, userId, the two
 * permission flags and onClickListener, then shows the sheet. Once the view exists,
 * applyRoleVisibility picks which action rows appear from the role and flags, and
 * setupClickListeners wires each row to call one listener method with userId and then close the
 * dialog. The properties are read only at view creation and on click, so changing them after the
 * sheet is shown does not re-run visibility.
 */
package chat.members.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.ResourceIds
import app.util.onClick
import app.util.setVisible
import com.taldanex.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MemberBottomSheet : BottomSheetDialogFragment() {

    /**
     * The role chooses the row set; SELF is the only role that hides write, call and every
     * management row whatever the flags say.
     */
    enum class MemberRole { SELF, USER, ADMIN, INVITED }

    /**
     * Must be assigned before the view is created; it is a plain field not saved in instance
     * state, so a sheet the system recreates comes back with it unset.
     */
    lateinit var currentState: MemberRole

    /**
     * Passed unchanged to every listener callback; stays 0 if the host never sets it.
     */
    var userId: Long = 0
    /**
     * Gates delete for USER, INVITED and ADMIN, add-admin for USER and remove-admin for ADMIN.
     */
    var canManage = false
    /**
     * Gates the resend row for every role except SELF.
     */
    var canResendInvite = false

    /**
     * Must be set before any row is clicked, since reading an unset lateinit property throws.
     */
    lateinit var onClickListener: MemberActionsListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet rebuilt without its role has nothing valid to show, so it closes itself;
        // dismissAllowingStateLoss avoids an exception if the state has already been saved.
        if (!this::currentState.isInitialized) return dismissAllowingStateLoss()
        // Visibility runs first, but all seven rows get a listener whether they are shown or
        // hidden.
        applyRoleVisibility()
        setupClickListeners()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.member_bottom_sheet, container)

    // ----------------------------------
    // Helpers
    // ----------------------------------

    private fun applyRoleVisibility() {
        // Every branch sets all seven rows, so no row keeps its layout default. Example: USER with
        // canManage true and canResendInvite false shows view, write, call, delete and add-admin,
        // and hides resend and remove-admin; ADMIN with the same flags shows remove-admin in place
        // of add-admin.
        when (currentState) {
            MemberRole.SELF -> {
                // оставляем только просмотр информации
                requireView().findViewById<View>(ResourceIds.textResendInvite).setVisible(false)
                requireView().findViewById<View>(ResourceIds.textViewInfo).setVisible(true)
                requireView().findViewById<View>(ResourceIds.textWrite).setVisible(false)
                requireView().findViewById<View>(ResourceIds.textCall).setVisible(false)
                requireView().findViewById<View>(ResourceIds.textDelete).setVisible(false)
                requireView().findViewById<View>(ResourceIds.textAddAdministrator).setVisible(false)
                requireView().findViewById<View>(ResourceIds.textDeleteAdministrator).setVisible(false)
            }
            MemberRole.USER -> {
                // показываем просмотр (и опционально переотправить/удалить/управлять)
                requireView().findViewById<View>(ResourceIds.textResendInvite).setVisible(canResendInvite)
                requireView().findViewById<View>(ResourceIds.textViewInfo).setVisible(true)
                requireView().findViewById<View>(ResourceIds.textWrite).setVisible(true)
                requireView().findViewById<View>(ResourceIds.textCall).setVisible(true)
                requireView().findViewById<View>(ResourceIds.textDelete).setVisible(canManage)
                requireView().findViewById<View>(ResourceIds.textAddAdministrator).setVisible(canManage)
                requireView().findViewById<View>(ResourceIds.textDeleteAdministrator).setVisible(false)
            }

            // INVITED matches USER except that add-admin stays hidden even when canManage is true.
            MemberRole.INVITED -> {
                requireView().findViewById<View>(ResourceIds.textResendInvite).setVisible(canResendInvite)
                requireView().findViewById<View>(ResourceIds.textViewInfo).setVisible(true)
                requireView().findViewById<View>(ResourceIds.textWrite).setVisible(true)
                requireView().findViewById<View>(ResourceIds.textCall).setVisible(true)
                requireView().findViewById<View>(ResourceIds.textDelete).setVisible(canManage)
                requireView().findViewById<View>(ResourceIds.textAddAdministrator).setVisible(false)
                requireView().findViewById<View>(ResourceIds.textDeleteAdministrator).setVisible(false)
            }

            MemberRole.ADMIN -> {
                // администратор — вместо назначения администратором доступно снятие администратора
                requireView().findViewById<View>(ResourceIds.textResendInvite).setVisible(canResendInvite)
                requireView().findViewById<View>(ResourceIds.textViewInfo).setVisible(true)
                requireView().findViewById<View>(ResourceIds.textWrite).setVisible(true)
                requireView().findViewById<View>(ResourceIds.textCall).setVisible(true)
                requireView().findViewById<View>(ResourceIds.textDelete).setVisible(canManage)
                requireView().findViewById<View>(ResourceIds.textAddAdministrator).setVisible(false)
                requireView().findViewById<View>(ResourceIds.textDeleteAdministrator).setVisible(canManage)
            }
        }
    }

    /**
     * Each handler reads userId and onClickListener when clicked, not when wired, then dismisses
     * through dialog?, which does nothing if no dialog is attached.
     */
    private fun setupClickListeners() {
        requireView().findViewById<View>(ResourceIds.textViewInfo).onClick {
            onClickListener.onMemberSelected(memberId = userId)
            dialog?.dismiss()
        }

        requireView().findViewById<View>(ResourceIds.textWrite).onClick {
            onClickListener.onMemberMessaged(memberId = userId)
            dialog?.dismiss()
        }

        requireView().findViewById<View>(ResourceIds.textCall).onClick {
            onClickListener.onMemberCalled(memberId = userId)
            dialog?.dismiss()
        }

        requireView().findViewById<View>(ResourceIds.textAddAdministrator).onClick {
            onClickListener.onMemberAdded(memberId = userId)
            dialog?.dismiss()
        }

        requireView().findViewById<View>(ResourceIds.textDeleteAdministrator).onClick {
            onClickListener.onMemberBlocked(memberId = userId)
            dialog?.dismiss()
        }

        requireView().findViewById<View>(ResourceIds.textDelete).onClick {
            onClickListener.onMemberRemoved(memberId = userId)
            dialog?.dismiss()
        }

        requireView().findViewById<View>(ResourceIds.textResendInvite).onClick {
            onClickListener.onMemberUnblocked(memberId = userId)
            dialog?.dismiss()
        }
    }
}
