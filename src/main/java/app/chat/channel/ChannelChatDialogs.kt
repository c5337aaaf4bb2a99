/*
 * Static builders for the channel chat screen's dialogs and adapters, each taking the
 * ChannelChatActivity as its context. The three progress builders share one pattern: construct a
 * ProgressDialog on the activity, then set its message from a string resource. Nothing here shows
 * or dismisses a dialog; callers decide when to do that with what they get back.
 */
package app.chat.channel

import androidx.appcompat.app.AlertDialog
import app.chat.messages.ProgressDialog
import app.dialog.factory.DialogFactory
import app.dialog.factory.DialogFactoryImpl
import app.di.cache.StickerRepository
import com.taldanex.R
import com.taldanex.features.chatScreen.channel.ChannelChatActivity
import sticker.ui.StickerPagerAdapter

/**
 * Being abstract with an internal constructor, the class is never instantiated; all members live
 * on the companion Factory.
 */
abstract class ChannelChatDialogs internal constructor() {

    companion object Factory {

        @JvmStatic
        fun createLargeMessageDialog(activity: ChannelChatActivity): AlertDialog {
            // The message comes from a string resource, and setCancelable(false) stops back
            // presses and outside taps from closing the dialog.
            return AlertDialog.Builder(activity).setMessage(R.string.confirm_send_large_message).setCancelable(false)
                .create()
        }

        @JvmStatic
        fun createDecryptProgress(activity: ChannelChatActivity): ProgressDialog {
            val progress = ProgressDialog(activity)
            progress.setMessageText(activity.getString(R.string.decrypting_file))
            return progress
        }

        @JvmStatic
        fun createEncryptProgress(activity: ChannelChatActivity): ProgressDialog {
            val progress = ProgressDialog(activity)
            progress.setMessageText(activity.getString(R.string.encrypting_file))
            return progress
        }

        @JvmStatic
        fun createFileHandler(activity: ChannelChatActivity): DialogFactory {
            // Returns a DialogFactoryImpl bound to the activity as a DialogFactory.
            return DialogFactoryImpl(activity)
        }

        @JvmStatic
        fun createOpenProgress(activity: ChannelChatActivity): ProgressDialog {
            val progress = ProgressDialog(activity)
            progress.setMessageText(activity.getString(R.string.open_file))
            return progress
        }

        @JvmStatic
        fun createFileParserAdapter(activity: ChannelChatActivity, parser: StickerRepository): StickerPagerAdapter {
            // The adapter receives the activity's support fragment manager, so its pages belong to
            // that activity's fragments.
            return StickerPagerAdapter(activity.supportFragmentManager, parser)
        }
    }
}
