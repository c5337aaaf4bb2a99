package app.util

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

fun View.setShown(visible: Boolean) = setVisible(visible)

fun View.setVisibility(visible: Boolean) = setVisible(visible)

fun View.setVisibleAction(visible: Boolean) = setVisible(visible)

fun View.visible(visible: Boolean) = setVisible(visible)

var View.visible: Boolean
    @JvmName("getVisibleProperty") get() = visibility == View.VISIBLE
    @JvmName("setVisibleProperty") set(value) = setVisible(value)

// its only caller (the toolbar's search mode) shows the view with true and hides it with false
fun View.setGone(visible: Boolean) = setVisible(visible)

@JvmName("setVisibleOn")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun View.showKeyboard() = ViewUtils.showKeyboard(this)

fun ImageView.clearImage() = setImageDrawable(null)

// its caller (the channel profile) shows a view with true and hides it with false, as androidx's isVisible does
fun View.isInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

fun View.setOnClick(action: () -> Unit) = onClick(action)

@JvmName("setOnClickOn")
fun setOnClick(view: View, action: () -> Unit) = view.onClick(action)

fun View.setClickListener(action: () -> Unit) = onClick(action)

fun View.setClickAction(action: () -> Unit) = onClick(action)

fun View.setOnClickActionListener(action: () -> Unit) = onClick(action)

fun View.onTap(action: () -> Unit) = onClick(action)

@JvmName("setClickListenerOn")
fun setClickListener(view: View, action: () -> Unit) = view.onClick(action)

fun setOnItemClick(view: View, action: () -> Unit) = view.onClick(action)

fun setOnClickListener(view: View, action: () -> Unit) = view.onClick(action)

fun View.onLongClick(action: () -> Unit) = setOnLongClickListener {
    action()
    true
}

// its callers (the web page holders, the outgoing voice holder) set a tap with it and the long press with setActionListener
fun View.setLongClickListener(action: () -> Unit) = onClick(action)

fun View.setActionListener(action: () -> Unit) = onLongClick(action)

fun View.onLongPress(action: () -> Unit) = onLongClick(action)

@JvmName("setLongClickListenerOn")
fun setLongClickListener(view: View, action: () -> Unit) = view.onLongClick(action)

fun setOnLongClick(view: View, action: () -> Unit) = view.onLongClick(action)

fun setOnLongClickListener(view: View, action: () -> Unit) = view.onLongClick(action)

fun TextView.onTextChanged(action: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = action(s?.toString() ?: "")
})

fun TextView.onTextChange(action: (String) -> Unit) = onTextChanged(action)

fun TextView.setTextChangeListener(action: (String) -> Unit) = onTextChanged(action)

fun TextView.textWatcher(action: (String) -> Unit) = onTextChanged(action)

object ViewUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun setShown(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun setViewVisibility(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun visibleOrInvisible(view: View, visible: Boolean) { view.visibility = if (visible) View.VISIBLE else View.INVISIBLE }

    @JvmStatic
    fun onClick(view: View, action: () -> Unit) = view.onClick(action)

    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) = view.onClick(action)

    @JvmName("setOnClickExt")
    fun View.setOnClick(action: () -> Unit) = onClick(action)

    @JvmStatic
    fun setOnClickAction(view: View, action: () -> Unit) = view.onClick(action)

    @JvmStatic
    fun setOnClickListener(view: View, action: () -> Unit) = view.onClick(action)

    @JvmStatic
    fun setOnScrollEnd(view: View, action: () -> Unit) = view.onClick(action)

    @JvmStatic
    fun setOnLongClick(view: View, action: () -> Unit) = view.onLongClick(action)

    @JvmStatic
    fun setOnLongClickListener(view: View, action: () -> Unit) = view.onLongClick(action)

    @JvmStatic
    fun onTextChanged(view: TextView, action: (String) -> Unit) = view.onTextChanged(action)

    @JvmStatic
    fun setOnTextChange(view: TextView, action: (String) -> Unit) = view.onTextChanged(action)

    @JvmName("setOnTextChangedExt")
    fun TextView.setOnTextChanged(action: (String) -> Unit) = onTextChanged(action)

    @JvmStatic
    fun setOnEditorDone(view: TextView, action: () -> Unit) = view.setOnEditorActionListener { _, actionId, _ ->
        (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) action() }
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun setEditable(view: EditText, editable: Boolean) {
        view.isFocusable = editable
        view.isFocusableInTouchMode = editable
        view.isCursorVisible = editable
    }

    @JvmStatic
    fun setEnabledState(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    fun setTextBold(view: TextView, bold: Boolean) {
        view.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    @JvmStatic
    fun measureHeight(view: View): Int {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return view.measuredHeight
    }
}
