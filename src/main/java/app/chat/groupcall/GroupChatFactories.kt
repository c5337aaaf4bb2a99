/*
 * Builds the progress dialogs, alert, dialog factory and sticker pager adapter that the group chat
 * activity uses, each from the activity passed in. The abstract class itself is never
 * instantiated: callers go through the companion named Factory, and @JvmStatic exposes each
 * builder to Java as a static method.
 */
package app.chat.groupcall

import androidx.appcompat.app.AlertDialog
import app.chat.messages.ProgressDialog
import app.di.cache.StickerRepository
import app.dialog.factory.DialogFactory
import app.dialog.factory.DialogFactoryImpl
import com.taldanex.R
import com.taldanex.features.chatScreen.group.GroupChatActivity
import sticker.ui.StickerPagerAdapter

abstract class GroupChatFactories {

    companion object Factory {

        /**
         * The three progress builders differ only in the string resource they show as the message.
         */
        @JvmStatic
        fun createEncryptingProgress(activity: GroupChatActivity): ProgressDialog {
            val dialog = ProgressDialog(activity)
            dialog.setMessageText(activity.getString(R.string.encrypting_file))
            return dialog
        }

        @JvmStatic
        fun createOpeningProgress(activity: GroupChatActivity): ProgressDialog {
            val dialog = ProgressDialog(activity)
            dialog.setMessageText(activity.getString(R.string.open_file))
            return dialog
        }

        @JvmStatic
        fun createDecryptingProgress(activity: GroupChatActivity): ProgressDialog {
            val dialog = ProgressDialog(activity)
            dialog.setMessageText(activity.getString(R.string.decrypting_file))
            return dialog
        }

        /**
         * Creates a new DialogFactoryImpl bound to the activity on every call; nothing is cached.
         */
        @JvmStatic
        fun createFileActionHandler(activity: GroupChatActivity): DialogFactory {
            return DialogFactoryImpl(activity)
        }

        /**
         * Not cancelable, so neither back press nor touches outside close it; only the message is
         * set here.
         */
        @JvmStatic
        fun createLargeMessageDialog(activity: GroupChatActivity): AlertDialog {
            return AlertDialog.Builder(activity)
                .setMessage(R.string.confirm_send_large_message)
                .setCancelable(false)
                .create()
        }

        /**
         * Builds the adapter from the activity's support fragment manager and the given sticker
         * repository.
         */
        @JvmStatic
        fun createFileParserDelegate(activity: GroupChatActivity, parser: StickerRepository): StickerPagerAdapter {
            return StickerPagerAdapter(activity.supportFragmentManager, parser)
        }

    }
}
