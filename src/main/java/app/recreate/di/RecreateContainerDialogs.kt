/*
 * Builds the confirmation dialog for recreating the container. Cancel only cancels the dialog,
 * while Create calls the presenter's onConfirmRecreateClick. Both buttons get color_1 as their
 * text color.
 */
package app.recreate.di

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.taldanex.R
import com.taldanex.features.recreateContainerScreen.RecreateContainerActivity

abstract class RecreateContainerDialogs {

    companion object {

        @JvmStatic
        fun create(activity: RecreateContainerActivity, mPresenter: RecreateContainerPresenter): AlertDialog {
            val alertDialog: AlertDialog = AlertDialog.Builder(activity).apply {
                setTitle(R.string.recreate_container_dialog_title)
                setMessage(R.string.all_data_encrypted_container_deleted)
                setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                setPositiveButton(R.string.create) { _, _ -> mPresenter.onConfirmRecreateClick() }
            }.create()

            // The buttons are recolored in the show listener because AlertDialog.getButton returns
            // null until the dialog has been shown.
            alertDialog.setOnShowListener {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.color_1))
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.color_1))
            }
            return alertDialog
        }
    }
}
