/*
 * Builds the dialogs and adapters the single-chat activity uses, and each call returns a new
 * instance with nothing cached. The confirmation alert shows the large-message text and cannot be
 * cancelled. The three progress dialogs differ only in a message string read from the activity's
 * resources. The file opener is a DialogFactoryImpl and the viewer is a StickerPagerAdapter.
 * @JvmStatic lets Java callers reach these on the class itself.
 */
package app.chat.single.di

import androidx.appcompat.app.AlertDialog
import app.chat.messages.ProgressDialog
import app.dialog.factory.DialogFactory
import app.dialog.factory.DialogFactoryImpl
import app.di.cache.StickerRepository
import com.taldanex.R
import com.taldanex.features.chatScreen.single.SingleChatActivity
import sticker.ui.StickerPagerAdapter

abstract class SingleChatDialogs {

    companion object {

        @JvmStatic
        fun createConfirmDialog(activity: SingleChatActivity): AlertDialog {
            // No buttons are set here, and setCancelable(false) keeps back presses and outside
            // taps from closing it, so the caller must add buttons or dismiss it in code.
            return AlertDialog.Builder(activity)
                .setMessage(R.string.confirm_send_large_message)
                .setCancelable(false)
                .create()
        }

        @JvmStatic
        fun createDecryptingProgress(activity: SingleChatActivity): ProgressDialog {
            return ProgressDialog(activity).apply {
                setMessageText(activity.getString(R.string.decrypting_file))
            }
        }

        @JvmStatic
        fun createEncryptingProgress(activity: SingleChatActivity): ProgressDialog {
            return ProgressDialog(activity).apply {
                setMessageText(activity.getString(R.string.encrypting_file))
            }
        }

        @JvmStatic
        fun createFileOpener(activity: SingleChatActivity): DialogFactory {
            return DialogFactoryImpl(activity)
        }

        @JvmStatic
        fun createOpeningProgress(activity: SingleChatActivity): ProgressDialog {
            return ProgressDialog(activity).apply {
                setMessageText(activity.getString(R.string.open_file))
            }
        }

        @JvmStatic
        fun createFileViewer(activity: SingleChatActivity, parser: StickerRepository): StickerPagerAdapter {
            return StickerPagerAdapter(
                activity.supportFragmentManager,
                parser
            )
        }
    }
}
