/*
 * Builds the dialogs and adapters the private-chat activity uses, and each call makes a fresh
 * instance without keeping a reference to it. The three progress dialogs share one ProgressDialog
 * setup and differ only in a message string read from the activity's resources. The file opener
 * and the StickerPagerAdapter are built straight from the activity, and the adapter uses its
 * support fragment manager. Java callers reach these on the class through @JvmStatic.
 */
package app.privatechat.factory

import androidx.appcompat.app.AlertDialog
import app.chat.messages.ProgressDialog
import app.dialog.factory.DialogFactory
import app.dialog.factory.DialogFactoryImpl
import app.di.cache.StickerRepository
import com.taldanex.R
import com.taldanex.features.chatScreen.private_chat.PrivateChatActivity
import sticker.ui.StickerPagerAdapter

abstract class PrivateChatDialogs {

    companion object {

        @JvmStatic
        fun createConfirmDialog(activity: PrivateChatActivity): AlertDialog {
            // Only the message is set, and with setCancelable(false) back presses and outside taps
            // leave the dialog open until the caller dismisses it.
            return AlertDialog.Builder(activity)
                .setMessage(R.string.confirm_send_large_message)
                .setCancelable(false)
                .create()
        }

        @JvmStatic
        fun createDecryptingProgress(activity: PrivateChatActivity): ProgressDialog {
            return ProgressDialog(activity).apply {
                setMessageText(activity.getString(R.string.decrypting_file))
            }
        }

        @JvmStatic
        fun createEncryptingProgress(activity: PrivateChatActivity): ProgressDialog {
            return ProgressDialog(activity).apply {
                setMessageText(activity.getString(R.string.encrypting_file))
            }
        }

        @JvmStatic
        fun createFileOpener(activity: PrivateChatActivity): DialogFactory {
            return DialogFactoryImpl(activity)
        }

        @JvmStatic
        fun createOpeningProgress(activity: PrivateChatActivity): ProgressDialog {
            return ProgressDialog(activity).apply {
                setMessageText(activity.getString(R.string.open_file))
            }
        }

        @JvmStatic
        fun createFileViewer(activity: PrivateChatActivity, parser: StickerRepository): StickerPagerAdapter {
            return StickerPagerAdapter(
                activity.supportFragmentManager,
                parser
            )
        }
    }
}
