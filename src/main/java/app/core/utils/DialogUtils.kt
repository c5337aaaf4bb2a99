package app.core.utils

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.util.AlertDialogs
import com.taldanex.R

/** The chat screen's dialogs; the confirmations are the app's AlertDialogs. */
object DialogUtils {

    fun showConfirmDialog(context: Context, message: String, onConfirm: () -> Unit) =
        AlertDialogs.showDeleteConfirm(context, message, onConfirm)

    fun showClearHistoryDialog(context: Context, onConfirm: () -> Unit) =
        AlertDialogs.showClearHistoryConfirm(context, onConfirm)

    fun showAttachmentDialog(
        context: Context,
        onGallery: () -> Unit,
        onFiles: () -> Unit,
        onCamera: () -> Unit,
        onContacts: () -> Unit
    ) = AlertDialogs.showAttachmentPicker(context, onFiles, onGallery, onCamera, onContacts)

    fun showLeaveChatDialog(context: Context, onConfirm: () -> Unit) =
        showActionDialog(context, R.string.leave_chat_confirm, R.string.leave, onConfirm)

    fun showDeleteChatDialog(context: Context, onConfirm: () -> Unit) =
        showActionDialog(context, R.string.delete_chat_confirm, R.string.delete, onConfirm)

    fun showFileTooLargeDialog(context: Context) = showMessageDialog(context, R.string.file_too_large)

    fun showNoStorageDialog(context: Context) = showMessageDialog(context, R.string.no_storage_space)

    fun showBlockedDialog(context: Context) = showMessageDialog(context, R.string.chat_blocked)

    fun showNotAvailableDialog(context: Context) = showMessageDialog(context, R.string.feature_not_available)

    private fun showActionDialog(context: Context, @StringRes message: Int, @StringRes action: Int, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(action) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showMessageDialog(context: Context, @StringRes message: Int) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.btn_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
