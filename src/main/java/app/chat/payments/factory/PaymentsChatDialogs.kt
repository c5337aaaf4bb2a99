/*
 * Builds the dialogs and helpers for the payment chat activity: a confirmation dialog, a file
 * dialog factory, three progress dialogs that differ only in their message, and a sticker pager
 * adapter. The class is abstract and holds only @JvmStatic companion functions, so Java code calls
 * them as static methods. Every call builds a fresh object and nothing is cached, so the activity
 * keeps and dismisses what it receives.
 */
package app.chat.payments.factory

import androidx.appcompat.app.AlertDialog
import app.chat.messages.ProgressDialog
import app.dialog.factory.DialogFactory
import app.dialog.factory.DialogFactoryImpl
import app.di.cache.StickerRepository
import com.taldanex.R
import com.taldanex.features.chatScreen.payments.PaymentsChatActivity
import sticker.ui.StickerPagerAdapter

/**
 * Фабрика диалоговых окон экрана платежного чата.
 */
abstract class PaymentsChatDialogs {

    companion object {

        @JvmStatic
        fun createConfirmDialog(activity: PaymentsChatActivity): AlertDialog {
            // setCancelable(false) stops back presses and outside touches from closing the dialog,
            // so it closes only through code the caller attaches.
            return AlertDialog.Builder(activity)
                    .setMessage(R.string.confirm_send_large_message)
                    .setCancelable(false)
                    .create()
        }

        @JvmStatic
        fun createFileOpener(activity: PaymentsChatActivity): DialogFactory {
            return DialogFactoryImpl(activity)
        }

        @JvmStatic
        fun createOpeningProgress(activity: PaymentsChatActivity): ProgressDialog {
            return ProgressDialog(activity).also {
                it.setMessageText(activity.getString(R.string.open_file))
            }
        }

        @JvmStatic
        fun createDecryptingProgress(activity: PaymentsChatActivity): ProgressDialog {
            return ProgressDialog(activity).also {
                it.setMessageText(activity.getString(R.string.decrypting_file))
            }
        }

        @JvmStatic
        fun createEncryptingProgress(activity: PaymentsChatActivity): ProgressDialog {
            return ProgressDialog(activity).also {
                it.setMessageText(activity.getString(R.string.encrypting_file))
            }
        }

        @JvmStatic
        fun createFileParserView(activity: PaymentsChatActivity, parser: StickerRepository): StickerPagerAdapter {
            // Uses the activity's support fragment manager, so the adapter's pages are managed by
            // this activity.
            return StickerPagerAdapter(activity.supportFragmentManager, parser)
        }
    }
}
