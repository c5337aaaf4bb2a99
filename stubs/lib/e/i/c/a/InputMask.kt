// Stand-in for the input mask of the unidentified in-house UI library the app ships obfuscated as e.i.*, which no
// registry serves: keeps an EditText's digits laid out as a mask such as "[000] [000] [0000]" (0 = one digit).
package e.i.c.a

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object InputMask {

    fun install(editText: EditText, mask: String) {
        val format = mask.replace("[", "").replace("]", "")
        editText.addTextChangedListener(object : TextWatcher {
            private var editing = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                if (editing) return
                val digits = s.filter { it.isDigit() }
                val out = StringBuilder()
                var next = 0
                for (c in format) {
                    if (next >= digits.length) break
                    if (c == '0') out.append(digits[next++]) else out.append(c)
                }
                if (out.toString() != s.toString()) {
                    editing = true
                    s.replace(0, s.length, out)
                    editing = false
                }
            }
        })
    }
}
