package app.chat.util

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that only reacts after the text has changed. */
interface BotTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable)
}
