/*
 * A chat screen that, on first creation only, may send one opening command through the presenter,
 * chosen from boolean intent extras: a help command, or a payment command filled with a contact
 * number. Leaving by back press or by overlay dismissal first sets an OK result carrying this
 * screen's chat_id, so the caller learns which chat was closed. The Launcher always sets
 * WITH_HELP.
 */
package com.taldanex.features.chatScreen.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.chat.presenter.BaseChatActivity
import app.chat.payments.factory.AlsaToScreen
import app.chat.payments.factory.AlsaToView
import com.taldanex.R

class PaymentsChatActivity : BaseChatActivity<AlsaToView>(), AlsaToScreen {

    override fun hideAlsaTo() {
        imageLogo.setImageResource(R.drawable.ic_chat_list_payments)
    }

    override fun showAlsaTo() {
        setChatTitle(getString(R.string.alsato_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means Android is recreating the activity, for example after rotation;
        // returning here keeps the opening command from being sent a second time.
        if (savedInstanceState != null) return
        // WITH_HELP is checked first, so when both flags are true only the help command is sent.
        if (intent.getBooleanExtra("WITH_HELP", false)) {
            presenter.sendHelpMessage(getString(R.string.alsato_cmd_help))
        } else if (intent.getBooleanExtra("WITH_NUMBER", false)) {
            // The CONTACT_NUMBER extra fills the placeholder in the payment command template.
            presenter.sendPayMessage(
                String.format(
                    getString(R.string.alsato_cmd_payment_phone),
                    intent.getStringExtra("CONTACT_NUMBER")
                )
            )
        }
    }

    override fun onBackPressed() {
        // The result is set before super so it is in place when the activity finishes.
        setResultChatId()
        super.onBackPressed()
    }

    override fun dismissOverlay() {
        setResultChatId()
        super.dismissOverlay()
    }

    fun setResultChatId() {
        // Echoes the incoming chat_id; a missing extra yields -1.
        setResult(
            Activity.RESULT_OK, Intent().putExtra(
                "chat_id", intent.getLongExtra("chat_id", -1)
            )
        )
    }

    companion object Launcher {

        fun start(context: Context, chatId: Long) {
            val intent = Intent(context, PaymentsChatActivity::class.java)
            intent.putExtra("chat_id", chatId)
            intent.putExtra("WITH_HELP", true)
            context.startActivity(intent)
        }
    }
}
