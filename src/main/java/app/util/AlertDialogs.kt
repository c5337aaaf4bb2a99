/*
 * Shows modal alert dialogs for confirmations, errors and permission prompts. Each method builds
 * one dialog from string resources and caller values, attaches button handlers and shows it at
 * once. Most methods use the AndroidX AlertDialog.Builder; the attachment picker uses the
 * framework builder. Caller callbacks are never run here directly: each one is wrapped in a
 * listener object placed in a button, cancel or view click slot, and that object decides when the
 * callback runs. No state is kept between calls, so every call opens a new dialog even if one is
 * already visible. The Context must be able to host a window, such as an Activity with an
 * AppCompat theme, and calls belong on the main thread.
 */
package app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.taldanex.R

/**
 * Builds and shows the app's alert dialogs.
 */
object AlertDialogs {

    // ------------------------------------------------------------------
    // 1. showDeleteConfirm
    //    Pattern: message + delete / cancel buttons
    // ------------------------------------------------------------------
    fun showDeleteConfirm(
        context: Context,
        message: String,
        onConfirm: () -> Unit
    ) {
        // The Delete button gets CallbackListener12 built around onConfirm, and Cancel only closes
        // the dialog. No cancel listener is set, so if Back or an outside touch closes the dialog,
        // onConfirm is not handed to any path. The message string is shown exactly as the caller
        // passes it.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.delete, CallbackListener12(onConfirm))
            .setNegativeButton(R.string.cancel) { d, _ -> d.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 2. showDeleteMessageConfirm
    //    Pattern: message + delete / cancel buttons
    // ------------------------------------------------------------------
    fun showDeleteMessageConfirm(
        context: Context,
        message: String,
        onConfirm: () -> Unit
    ) {
        // This has the same shape as showDeleteConfirm, but onConfirm goes to CallbackListener14
        // instead. The two methods can diverge only through those listener classes, since the
        // builder chains match.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.delete, CallbackListener14(onConfirm))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 3. showTurnOffConfirm
    //    Pattern: message + turn off / cancel buttons
    //    + OnCancelListener
    // ------------------------------------------------------------------
    fun showTurnOffConfirm(
        context: Context,
        message: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        // onCancel is handed to two places: the negative button (InvokeClickListener4) and the
        // cancel listener. This way, leaving through the Cancel button and leaving through Back or
        // an outside touch both reach the caller. The cancel listener fires only when the dialog
        // is cancelled, not on a plain dismiss.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.turn_off, InvokeClickListener2(onConfirm))
            .setNegativeButton(R.string.cancel, InvokeClickListener4(onCancel))
            .setOnCancelListener(InvokeCancelListener(onCancel))
            .show()
    }

    // ------------------------------------------------------------------
    // 4. showDrawOverAppsPermission
    //    Pattern: title + message + cancel / settings buttons
    // ------------------------------------------------------------------
    fun showDrawOverAppsPermission(
        context: Context,
        onCancelClick: () -> Unit,
        onSettingsClick: () -> Unit
    ): AlertDialog {
        // The shown dialog is returned so the caller can close it later, for example after coming
        // back from the settings screen. Button placement follows the negative and positive slots,
        // not the order of these calls.
        return AlertDialog.Builder(context)
            .setTitle(R.string.draw_over_other_apps)
            .setMessage(R.string.dialog_text_draw_over_other_apps)
            .setNegativeButton(R.string.cancel, InvokeClickListener7(onCancelClick))
            .setPositiveButton(R.string.settings, InvokeClickListener8(onSettingsClick))
            .show()
    }

    // ------------------------------------------------------------------
    // 5. showAddMembersFailedRetry
    //    Pattern: non-cancelable, cancel / retry buttons
    // ------------------------------------------------------------------
    fun showAddMembersFailedRetry(
        context: Context,
        onRetry: () -> Unit
    ) {
        // setCancelable(false) blocks Back and outside touches. The only ways out are Cancel,
        // which just dismisses, and Retry, whose listener InvokeClickListener13 carries onRetry.
        AlertDialog.Builder(context)
            .setMessage(R.string.chat_add_members_failed_alert)
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.retry_button, InvokeClickListener13(onRetry))
            .setCancelable(false)
            .show()
    }

    // ------------------------------------------------------------------
    // 6. showEditProfileExitConfirm
    //    Pattern: message + cancel / exit buttons
    // ------------------------------------------------------------------
    fun showEditProfileExitConfirm(
        context: Context,
        onConfirm: () -> Unit
    ) {
        // Exit sits in the positive slot with InvokeClickListener17 wrapping onConfirm. Cancel
        // closes the dialog without telling the caller.
        AlertDialog.Builder(context)
            .setMessage(R.string.edit_profile_exit_dialog_message)
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.exit, InvokeClickListener17(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 7. showForwardConfirm
    //    Pattern: formatted message (contactName) + cancel / send
    // ------------------------------------------------------------------
    fun showForwardConfirm(
        context: Context,
        contactName: String,
        onConfirm: () -> Unit
    ) {
        // String.format uses the default locale and fills the resource's placeholders in order.
        // For a template with one %s, contactName "Ann" yields that text with "Ann" substituted.
        // If the template has no placeholder, the name is dropped silently. If it has more
        // placeholders than arguments, format throws MissingFormatArgumentException.
        AlertDialog.Builder(context)
            .setMessage(String.format(context.getString(R.string.message_forward_confirm), contactName))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.send, InvokeClickListener19(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 8. showInvalidContactIdError
    //    Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showInvalidContactIdError(context: Context) {
        // This is a purely informational dialog: OK just dismisses, and the caller is not notified
        // when it closes.
        AlertDialog.Builder(context)
            .setMessage(R.string.invalid_contact_id_error)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 9. showSignInValidationError
    //    Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showSignInValidationError(
        context: Context,
        onConfirm: () -> Unit = {}
    ) {
        // The empty default lambda lets callers omit onConfirm. InvokeThenDismissClickListener4
        // still receives a callback, which is then a no-op. Back or an outside touch closes the
        // dialog without going through that listener.
        AlertDialog.Builder(context)
            .setMessage(R.string.signin_validation_error)
            .setPositiveButton(R.string.btn_ok, InvokeThenDismissClickListener4(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 10. showInvalidMessageIdError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showInvalidMessageIdError(context: Context) {
        // This matches showInvalidContactIdError except for the message resource. No callback is
        // taken.
        AlertDialog.Builder(context)
            .setMessage(R.string.invalid_message_id_error)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 11. showInvalidUrlError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showInvalidUrlError(context: Context) {
        // This is an informational OK dialog for a rejected URL. Nothing is reported back when it
        // closes.
        AlertDialog.Builder(context)
            .setMessage(R.string.invalid_url_error)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 12. showAdminChannelLeaveAlert
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showAdminChannelLeaveAlert(context: Context) {
        // This only informs the user. It takes no callback, so any follow-up the caller needs must
        // happen before or independently of the dialog.
        AlertDialog.Builder(context)
            .setMessage(R.string.admin_channel_leave_alert)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 13. showAdminGroupLeaveAlert
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showAdminGroupLeaveAlert(context: Context) {
        // This is the group counterpart of showAdminChannelLeaveAlert, and it differs only in the
        // message resource.
        AlertDialog.Builder(context)
            .setMessage(R.string.admin_group_leave_alert)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 14. showChannelDeleteAndLeaveConfirm
    //     Pattern: formatted message (groupName) + cancel / leave
    // ------------------------------------------------------------------
    fun showChannelDeleteAndLeaveConfirm(
        context: Context,
        groupName: String,
        onConfirm: () -> Unit
    ) {
        // groupName fills the first placeholder of the channel template. The same format rules as
        // showForwardConfirm apply, so a template needing more arguments than the one supplied
        // throws.
        AlertDialog.Builder(context)
            .setMessage(String.format(context.getString(R.string.channel_delete_and_leave_confirm), groupName))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.leave, CallbackListener7(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 15. showGroupDeleteAndLeaveConfirm
    //     Pattern: formatted message (groupName) + cancel / leave
    // ------------------------------------------------------------------
    fun showGroupDeleteAndLeaveConfirm(
        context: Context,
        groupName: String,
        onConfirm: () -> Unit
    ) {
        // This has the same layout as showChannelDeleteAndLeaveConfirm, with its own template.
        // onConfirm goes to CallbackListener10 rather than CallbackListener7.
        AlertDialog.Builder(context)
            .setMessage(String.format(context.getString(R.string.delete_and_leave_group_message), groupName))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.leave, CallbackListener10(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 16. showLocalDbError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showLocalDbError(context: Context) {
        // This reports a local database failure with a single OK button that only dismisses.
        AlertDialog.Builder(context)
            .setMessage(R.string.local_db_error)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 17. showLoginAlreadyExistsError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showLoginAlreadyExistsError(context: Context) {
        // This shows a registration error with no callback. The caller keeps control of any retry
        // flow.
        AlertDialog.Builder(context)
            .setMessage(R.string.registr_login_already_exists)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 18. showNetworkError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showNetworkError(context: Context) {
        // This is a generic network error dialog. It closes through OK, Back or an outside touch,
        // and none of these notify the caller.
        AlertDialog.Builder(context)
            .setMessage(R.string.network_error)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 19. showNewCodeSendingError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showNewCodeSendingError(context: Context) {
        // This is an informational OK dialog for a failed code resend. Nothing is passed back.
        AlertDialog.Builder(context)
            .setMessage(R.string.regmaster_new_code_sending_fail)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 20. showNoConnectionError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showNoConnectionError(context: Context) {
        // This uses the same pattern as showNetworkError with a different resource.
        AlertDialog.Builder(context)
            .setMessage(R.string.regmaster_msg_no_connection)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 21. showNotEditableByNonAdmin
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showNotEditableByNonAdmin(
        context: Context,
        onConfirm: () -> Unit
    ) {
        // The message is resolved with getString before it is set. The text is the same as passing
        // the resource id. onConfirm goes through InvokeThenDismissClickListener2, and Back closes
        // the dialog without it.
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.not_editable_by_non_admin))
            .setPositiveButton(R.string.btn_ok, InvokeThenDismissClickListener2(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 22. showNotificationsDisabledDialog
    //     Pattern: custom layout inflater, title, settings / cancel buttons
    //     + click listener on the checkbox after show
    // ------------------------------------------------------------------
    fun showNotificationsDisabledDialog(
        context: Context,
        inflater: LayoutInflater,
        onConfirm: () -> Unit,
        onCheckbox: () -> Unit
    ) {
        // create() builds the dialog without showing it, so a reference exists for the later view
        // lookup. The layout is inflated with a null parent, so layout_ attributes on its root are
        // not applied against any parent. Settings hands onConfirm to InvokeClickListener9.
        val alertDialog = AlertDialog.Builder(context)
            .setTitle(R.string.dialog_title_notification_disabled)
            .setView(inflater.inflate(R.layout.dialog_notifications_disabled, null))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.settings, InvokeClickListener9(onConfirm))
            .create()

        // The dialog installs its content views on first show. Running findViewById before this
        // line would return null, and the !! below would throw.
        alertDialog.show()

        // The lookup searches the dialog's whole window, including the inflated custom view.
        // R.id.checkbox_dont_show must exist in dialog_notifications_disabled, or the !! throws
        // NullPointerException.
        val checkboxDontShow = alertDialog.findViewById<View>(R.id.checkbox_dont_show)
        // The checkbox is not a dialog button, so clicking it does not close the dialog.
        // onCheckbox is reached only through InvokeViewClickListener, and this replaces any click
        // listener the view already had.
        checkboxDontShow!!.setOnClickListener(InvokeViewClickListener(onCheckbox))
    }

    // ------------------------------------------------------------------
    // 23. showPasswordMismatchError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showPasswordMismatchError(context: Context) {
        // This is an informational OK dialog for a password mismatch, with no callback.
        AlertDialog.Builder(context)
            .setMessage(R.string.registr_login_password_mismatch)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 24. showSessionExpiredError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showSessionExpiredError(
        context: Context,
        callback: () -> Unit
    ) {
        // callback reaches the OK button only through InvokeThenDismissClickListener3. The dialog
        // stays cancelable, so closing it with Back skips that listener entirely.
        AlertDialog.Builder(context)
            .setMessage(R.string.regmaster_session_expired)
            .setPositiveButton(R.string.btn_ok, InvokeThenDismissClickListener3(callback))
            .show()
    }

    // ------------------------------------------------------------------
    // 25. showShareConfirm
    //     Pattern: formatted message (2 params) + cancel / send
    // ------------------------------------------------------------------
    fun showShareConfirm(
        context: Context,
        shareContactName: String,
        contactName: String,
        onConfirm: () -> Unit
    ) {
        // The two names fill the template's placeholders in argument order: shareContactName
        // first, then contactName. A template using positional specifiers such as %2$s can reorder
        // them, and a missing placeholder silently drops a name.
        AlertDialog.Builder(context)
            .setMessage(String.format(context.getString(R.string.confirm_share_message), shareContactName, contactName))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.send, InvokeClickListener18(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 26. showChatNoAccessAlert
    //     Pattern: message + OK button, cancelable=false
    // ------------------------------------------------------------------
    fun showChatNoAccessAlert(
        context: Context,
        callback: () -> Unit
    ) {
        // Because the dialog is not cancelable, OK is its only exit. This makes
        // InvokeThenDismissClickListener the one path by which the caller learns the dialog
        // closed.
        AlertDialog.Builder(context)
            .setMessage(R.string.chat_no_access_alert)
            .setPositiveButton(R.string.btn_ok, InvokeThenDismissClickListener(callback))
            .setCancelable(false)
            .show()
    }

    // ------------------------------------------------------------------
    // 27. showLoginFailedError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showLoginFailedError(context: Context) {
        // This shows a login failure message with a single dismissing OK button.
        AlertDialog.Builder(context)
            .setMessage(R.string.sa_auth_msg_login_failed)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 28. showLoginNotFoundAlert
    //     Pattern: message + cancel / OK buttons
    // ------------------------------------------------------------------
    fun showLoginNotFoundAlert(
        context: Context,
        onConfirm: () -> Unit
    ) {
        // OK is the only button wired to the caller, through InvokeClickListener3. Cancel, Back
        // and outside touches all close the dialog silently.
        AlertDialog.Builder(context)
            .setMessage(R.string.signin_login_not_found)
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.btn_ok, InvokeClickListener3(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 29. showPhoneSendingTooOftenError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showPhoneSendingTooOftenError(context: Context) {
        // This is an informational OK dialog for sending a code too often. The caller handles any
        // timing.
        AlertDialog.Builder(context)
            .setMessage(R.string.signin_phone_often_sending)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 30. showSubscriptionErrorDialog
    //     Pattern: title + message + cancel / OK, cancelable=false
    // ------------------------------------------------------------------
    fun showSubscriptionErrorDialog(
        context: Context,
        onCancel: () -> Unit,
        onConfirm: () -> Unit
    ) {
        // The dialog is not cancelable, so exactly one of the two buttons ends it. Cancel passes
        // onCancel to DismissThenInvokeClickListener, and OK passes onConfirm to
        // InvokeClickListener5.
        AlertDialog.Builder(context)
            .setTitle(R.string.subscr_error_title)
            .setMessage(R.string.subscr_error_message)
            .setNegativeButton(R.string.cancel, DismissThenInvokeClickListener(onCancel))
            .setPositiveButton(R.string.btn_ok, InvokeClickListener5(onConfirm))
            .setCancelable(false)
            .show()
    }

    // ------------------------------------------------------------------
    // 31. showNoContactsAccessDialog
    //     Pattern: title + body message + cancel / settings
    // ------------------------------------------------------------------
    fun showNoContactsAccessDialog(
        context: Context,
        onConfirm: () -> Unit
    ) {
        // The body text is resolved with getString up front, while the title uses a resource id.
        // Both resolve against the same Context. Settings carries onConfirm through
        // InvokeClickListener22.
        AlertDialog.Builder(context)
            .setTitle(R.string.no_access_contacts_title)
            .setMessage(context.getString(R.string.no_access_contacts_body))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.settings, InvokeClickListener22(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 32. showPaidFunctionalityAlert
    //     Pattern: message + cancel / subscription buttons
    // ------------------------------------------------------------------
    fun showPaidFunctionalityAlert(
        context: Context,
        onSubscribe: () -> Unit
    ) {
        // Cancel occupies the positive slot and the subscription button occupies the negative
        // slot. The slots, not the call order, decide where each button is drawn. onSubscribe goes
        // to InvokeClickListener10.
        AlertDialog.Builder(context)
            .setMessage(R.string.paid_functionality_alert)
            .setPositiveButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setNegativeButton(R.string.subscription_button, InvokeClickListener10(onSubscribe))
            .show()
    }

    // ------------------------------------------------------------------
    // 33. showUnblockDialog
    //     Pattern: title + message + unblock / cancel,
    //     returns AlertDialog reference
    // ------------------------------------------------------------------
    fun showUnblockDialog(
        context: Context,
        name: String,
        doAfter: () -> Unit
    ): AlertDialog {
        // Title and message are built by concatenating a resource string with name, so word order
        // is fixed here rather than by the translation. The shown dialog is returned so the caller
        // can dismiss it.
        return AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.unblock) + " " + name)
            .setMessage(context.getString(R.string.unblock_info) + "  " + name)
            .setPositiveButton(R.string.unblock, InvokeClickListener25(doAfter))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 34. showBlockConfirm
    //     Pattern: title + message + block / cancel buttons
    // ------------------------------------------------------------------
    fun showBlockConfirm(
        context: Context,
        name: String,
        onConfirm: () -> Unit
    ) {
        // For name "Bo", the title is the block string, a space, then "Bo". The message follows
        // the same pattern with block_info. onConfirm is wrapped by InvokeClickListener12.
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.block) + " " + name)
            .setMessage(context.getString(R.string.block_info) + " " + name)
            .setPositiveButton(R.string.block, InvokeClickListener12(onConfirm))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 35. showUnblockCallConfirm
    //     Pattern: title + message (concatenated) + unblock / cancel
    // ------------------------------------------------------------------
    fun showUnblockCallConfirm(
        context: Context,
        name: String,
        onConfirm: () -> Unit
    ) {
        // The message joins three pieces with single spaces. For example, start "X", name "Bo" and
        // end "Y" give "X Bo Y". Translations must therefore split the sentence around the name.
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.unblock) + " " + name)
            .setMessage(
                context.getString(R.string.unblock_call_start) + " "
                    + name + " "
                    + context.getString(R.string.unblock_call_end)
            )
            .setPositiveButton(R.string.unblock, CallbackListener1(onConfirm))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 36. showCallConfirm
    //     Pattern: formatted message + call / cancel buttons
    // ------------------------------------------------------------------
    fun showCallConfirm(
        context: Context,
        name: String,
        onConfirm: () -> Unit
    ) {
        // name fills the call_confirm template by String.format. The same placeholder rules as the
        // other formatted dialogs apply. Call hands onConfirm to InvokeClickListener15.
        AlertDialog.Builder(context)
            .setMessage(String.format(context.getString(R.string.call_confirm), name))
            .setPositiveButton(R.string.call, InvokeClickListener15(onConfirm))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 37. showUnblockMessageConfirm
    //     Pattern: title + message (3 concatenated) + unblock / cancel
    // ------------------------------------------------------------------
    fun showUnblockMessageConfirm(
        context: Context,
        name: String,
        onConfirm: () -> Unit
    ) {
        // The message is built the same way as in showUnblockCallConfirm, but from the
        // unblock_message start and end strings. onConfirm goes to CallbackListener4.
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.unblock) + " " + name)
            .setMessage(
                context.getString(R.string.unblock_message_start) + " "
                    + name + " "
                    + context.getString(R.string.unblock_message_end)
            )
            .setPositiveButton(R.string.unblock, CallbackListener4(onConfirm))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 38. showAttachmentPicker
    //     Pattern: 4 items (files, gallery, camera, contacts)
    // ------------------------------------------------------------------
    fun showAttachmentPicker(
        context: Context,
        onFiles: () -> Unit,
        onGallery: () -> Unit,
        onCamera: () -> Unit,
        onContacts: () -> Unit
    ) {
        // This uses the framework android.app.AlertDialog.Builder, not the AndroidX one used
        // elsewhere, so it takes the framework dialog styling.
        val dialogBox = android.app.AlertDialog.Builder(context)

        // Items appear in array order, and a tap reports its position: 0 files, 1 gallery, 2
        // camera, 3 contacts. The four callbacks are passed to MultiChoiceClickListener in that
        // same order, so reordering either list without the other breaks the match. A list tap
        // closes the dialog.
        dialogBox.setItems(
            arrayOf(
                context.getString(R.string.from_files),
                context.getString(R.string.from_gallery),
                context.getString(R.string.from_camera),
                context.getString(R.string.from_contacts)
            ),
            MultiChoiceClickListener(
                onFiles,
                onGallery,
                onCamera,
                onContacts
            )
        ).show()
    }

    // ------------------------------------------------------------------
    // 39. showUnknownError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showUnknownError(
        context: Context,
        onConfirm: () -> Unit = {}
    ) {
        // The empty default makes onConfirm optional. CallbackAndDismissListener always receives a
        // callback, even if it is a no-op.
        AlertDialog.Builder(context)
            .setMessage(R.string.unknown_error)
            .setPositiveButton(R.string.btn_ok, CallbackAndDismissListener(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 40. showClearCallHistoryConfirm
    //     Pattern: message + clear / cancel buttons
    // ------------------------------------------------------------------
    fun showClearCallHistoryConfirm(
        context: Context,
        onConfirm: () -> Unit
    ) {
        // Clear passes onConfirm to InvokeClickListener20, and Cancel only dismisses.
        AlertDialog.Builder(context)
            .setMessage(R.string.calls_clear_history_confirm)
            .setPositiveButton(R.string.clear, InvokeClickListener20(onConfirm))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 41. showClearHistoryConfirm
    //     Pattern: title + clear / cancel buttons
    // ------------------------------------------------------------------
    fun showClearHistoryConfirm(
        context: Context,
        onConfirm: () -> Unit
    ) {
        // Only a title is set, with no message. The dialog shows the heading and the two buttons.
        // Clear hands onConfirm to InvokeClickListener23.
        AlertDialog.Builder(context)
            .setTitle(R.string.clear_history)
            .setPositiveButton(R.string.clear, InvokeClickListener23(onConfirm))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 42. showUploadError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showUploadError(context: Context) {
        // This is an informational OK dialog for a failed upload, with no callback.
        AlertDialog.Builder(context)
            .setMessage(R.string.confirm_upload_error)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 43. showPhoneCodeExpiredError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showPhoneCodeExpiredError(context: Context) {
        // This shows that a phone code has expired. OK only dismisses, so the caller decides what
        // comes next.
        AlertDialog.Builder(context)
            .setMessage(R.string.regmaster_phone_code_expired)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 44. showInvalidCodeError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showInvalidCodeError(context: Context) {
        // This has the same pattern as showPhoneCodeExpiredError, with the invalid-code resource.
        AlertDialog.Builder(context)
            .setMessage(R.string.signin_invalid_code)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 45. showChannelCloseConfirm
    //     Pattern: formatted message + cancel / close buttons
    // ------------------------------------------------------------------
    fun showChannelCloseConfirm(
        context: Context,
        name: String,
        onConfirm: () -> Unit
    ) {
        // name fills the channel_close_confirm template. Close passes onConfirm to
        // CallbackListener2.
        AlertDialog.Builder(context)
            .setMessage(String.format(context.getString(R.string.channel_close_confirm), name))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.close, CallbackListener2(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 46. showWrongPasswordError
    //     Pattern: message + OK button
    // ------------------------------------------------------------------
    fun showWrongPasswordError(context: Context) {
        // This is an informational OK dialog for a wrong password. Nothing is reported back.
        AlertDialog.Builder(context)
            .setMessage(R.string.signin_login_wrong_password)
            .setPositiveButton(R.string.btn_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 47. showCancellationConfirm
    //     Pattern: message + cancel / close buttons
    // ------------------------------------------------------------------
    fun showCancellationConfirm(
        context: Context,
        onConfirm: () -> Unit
    ) {
        // The message comes from getString with no formatting. Close routes onConfirm through
        // CallbackListener5, and Cancel just dismisses.
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.creating_cancellation_confirm))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.close, CallbackListener5(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 48. showGroupCloseConfirm
    //     Pattern: formatted message + cancel / close buttons
    // ------------------------------------------------------------------
    fun showGroupCloseConfirm(
        context: Context,
        groupName: String,
        onConfirm: () -> Unit
    ) {
        // groupName fills the group_chat_close_confirm template. This mirrors
        // showChannelCloseConfirm, with CallbackListener9 carrying onConfirm.
        AlertDialog.Builder(context)
            .setMessage(String.format(context.getString(R.string.group_chat_close_confirm), groupName))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.close, CallbackListener9(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 49. showWebViewCloseConfirm
    //     Pattern: title + message + close / cancel buttons
    // ------------------------------------------------------------------
    fun showWebViewCloseConfirm(
        context: Context,
        onConfirm: () -> Unit
    ) {
        // Title and message are both resolved eagerly with getString. Close hands onConfirm to
        // CallbackListener11.
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.webview_title_close_confirm))
            .setMessage(context.getString(R.string.webview_msg_close_confirm))
            .setPositiveButton(R.string.close, CallbackListener11(onConfirm))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 50. showChannelFullDeleteConfirm
    //     Pattern: formatted message + delete / cancel buttons
    // ------------------------------------------------------------------
    fun showChannelFullDeleteConfirm(
        context: Context,
        name: String,
        onConfirm: () -> Unit
    ) {
        // name is formatted into channel_full_delete_alert. Delete passes onConfirm to
        // CallbackListener13.
        AlertDialog.Builder(context)
            .setMessage(String.format(context.getString(R.string.channel_full_delete_alert), name))
            .setPositiveButton(R.string.delete, CallbackListener13(onConfirm))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 51. showGroupFullDeleteConfirm
    //     Pattern: concatenated message + delete / cancel buttons
    // ------------------------------------------------------------------
    fun showGroupFullDeleteConfirm(
        context: Context,
        groupName: String,
        onConfirm: () -> Unit
    ) {
        // Unlike the formatted variants, the name is appended after the resource text with a
        // trailing "?". For example, groupName "Team" gives the resource text, a space, then
        // "Team?".
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.group_full_delete_alert) + " " + groupName + "?")
            .setPositiveButton(R.string.delete, InvokeClickListener(onConfirm))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 52. showDeleteCallConfirm
    //     Pattern: message + cancel / delete buttons
    // ------------------------------------------------------------------
    fun showDeleteCallConfirm(
        context: Context,
        onConfirm: () -> Unit
    ) {
        // This is a fixed message with no caller text. Delete passes onConfirm to
        // InvokeClickListener6.
        AlertDialog.Builder(context)
            .setMessage(R.string.confirm_delete_call_text)
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.delete, InvokeClickListener6(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 53. showChannelDeleteConfirm
    //     Pattern: title + formatted message + cancel / delete buttons
    // ------------------------------------------------------------------
    fun showChannelDeleteConfirm(
        context: Context,
        name: String,
        onConfirm: () -> Unit
    ) {
        // The title is a fixed resource, while the message is the channel_delete_confirm template
        // with name filled in. Delete routes onConfirm through InvokeClickListener11.
        AlertDialog.Builder(context)
            .setTitle(R.string.channel_menu_delete_channel)
            .setMessage(String.format(context.getString(R.string.channel_delete_confirm), name))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.delete, InvokeClickListener11(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 54. showContactDeleteConfirm
    //     Pattern: formatted message + cancel / delete buttons
    // ------------------------------------------------------------------
    fun showContactDeleteConfirm(
        context: Context,
        name: String,
        onConfirm: () -> Unit
    ) {
        // name fills contact_delete_confirm by String.format. Delete hands onConfirm to
        // InvokeClickListener14.
        AlertDialog.Builder(context)
            .setMessage(String.format(context.getString(R.string.contact_delete_confirm), name))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.delete, InvokeClickListener14(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 55. showUserDeleteConfirm
    //     Pattern: message (concatenated) + delete / cancel buttons
    // ------------------------------------------------------------------
    fun showUserDeleteConfirm(
        context: Context,
        userName: String,
        onConfirm: () -> Unit
    ) {
        // The message reuses the Delete button label followed by a space and userName. For
        // example, "Alex" produces that label, a space, then "Alex".
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.delete) + " " + userName)
            .setPositiveButton(R.string.delete, InvokeClickListener16(onConfirm))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 56. showGroupDeleteConfirm
    //     Pattern: title + message + cancel / delete buttons
    // ------------------------------------------------------------------
    fun showGroupDeleteConfirm(
        context: Context,
        groupName: String,
        onConfirm: () -> Unit
    ) {
        // The message is delete_group_message, a space, groupName and "?". The title comes from
        // its own resource. Delete passes onConfirm to InvokeClickListener21.
        AlertDialog.Builder(context)
            .setTitle(R.string.delete_group_title)
            .setMessage(context.getString(R.string.delete_group_message) + " " + groupName + "?")
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.delete, InvokeClickListener21(onConfirm))
            .show()
    }

    // ------------------------------------------------------------------
    // 57. showLogoutConfirm
    //     Pattern: title + message + cancel / logout, returns AlertDialog
    // ------------------------------------------------------------------
    fun showLogoutConfirm(
        context: Context,
        onLogout: () -> Unit
    ): AlertDialog {
        // The shown dialog is returned so the caller can dismiss it, for example if the screen
        // goes away. The logout button carries onLogout through InvokeClickListener24.
        return AlertDialog.Builder(context)
            .setTitle(R.string.account_logout_confirm_title)
            .setMessage(R.string.account_logout_confirm_message)
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.account_logout_confirm_button, InvokeClickListener24(onLogout))
            .show()
    }

    // ------------------------------------------------------------------
    // 58. showTechSupportChatAlert
    //     Pattern: message + OK / cancel buttons
    // ------------------------------------------------------------------
    fun showTechSupportChatAlert(
        context: Context,
        onConfirm: () -> Unit
    ) {
        // OK hands onConfirm to InvokeClickListener26, while Cancel, Back and outside touches
        // close the dialog without notifying the caller.
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.tech_support_chat_alert))
            .setPositiveButton(R.string.btn_ok, InvokeClickListener26(onConfirm))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    // ------------------------------------------------------------------
    // 59. showEmailSendConfirm
    //     Pattern: formatted message + cancel / OK, cancelable=false
    // ------------------------------------------------------------------
    fun showEmailSendConfirm(
        context: Context,
        email: String,
        onSend: () -> Unit
    ) {
        // email fills the signin_email_send_confirm template. The dialog is not cancelable, so the
        // user must pick Cancel or OK, and OK routes onSend through CallbackListener3.
        AlertDialog.Builder(context)
            .setMessage(String.format(context.getString(R.string.signin_email_send_confirm), email))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.btn_ok, CallbackListener3(onSend))
            .setCancelable(false)
            .show()
    }

    // ------------------------------------------------------------------
    // 60. showPhoneSendConfirm
    //     Pattern: formatted message + cancel / OK, cancelable=false
    // ------------------------------------------------------------------
    fun showPhoneSendConfirm(
        context: Context,
        number: String,
        onSend: () -> Unit
    ) {
        // This is the phone counterpart of showEmailSendConfirm. number is formatted into its own
        // template, and onSend goes to CallbackListener6.
        AlertDialog.Builder(context)
            .setMessage(String.format(context.getString(R.string.signin_phone_send_confirm), number))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.btn_ok, CallbackListener6(onSend))
            .setCancelable(false)
            .show()
    }

    // ------------------------------------------------------------------
    // 61. showSingleChatDeleteConfirm
    //     Pattern: message + delete / cancel buttons
    // ------------------------------------------------------------------
    fun showSingleChatDeleteConfirm(
        context: Context,
        onConfirm: () -> Unit
    ) {
        // This is a fixed message with Delete in the positive slot, wrapping onConfirm in
        // CallbackListener8. Cancel only dismisses.
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.single_chat_delete_confirm))
            .setPositiveButton(R.string.delete, CallbackListener8(onConfirm))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

}
