package app.emoji.ui.popup.builder

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat

/**
 * Emoji board of the chat input: a popup over the keyboard area with a grid of emoji;
 * the emoji button toggles it and swaps its icon between the emoji and the keyboard icon.
 */
class EmojiPopupBuilder(
    private val activity: Activity,
    private val rootView: ViewGroup,
    private val editText: EditText,
    private val emojiButton: ImageView
) {
    private var backgroundColor = 0
    private var iconColor = 0
    private var dividerColor = 0
    private var keyboardIcon = 0
    private var emojiIcon = 0
    private var iconTint = 0
    private var onEmojiPopupShown: () -> Unit = {}

    fun setColors(backgroundColor: Int, iconColor: Int, dividerColor: Int) {
        this.backgroundColor = backgroundColor
        this.iconColor = iconColor
        this.dividerColor = dividerColor
    }

    fun setIcons(keyboardIcon: Int, emojiIcon: Int, iconTint: Int) {
        this.keyboardIcon = keyboardIcon
        this.emojiIcon = emojiIcon
        this.iconTint = iconTint
    }

    fun setOnEmojiPopupShownLister(listener: () -> Unit) {
        onEmojiPopupShown = listener
    }

    fun build(): PopupWindow {
        val emoji = EMOJI_RANGES.flatMap { range -> range.map { String(Character.toChars(it)) } }
        val grid = GridView(activity).apply {
            id = com.taldanex.R.id.gridEmoji
            numColumns = GridView.AUTO_FIT
            columnWidth = (40 * resources.displayMetrics.density).toInt()
            setBackgroundColor(backgroundColor)
            adapter = object : ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, emoji) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                    (super.getView(position, convertView, parent) as TextView).apply {
                        gravity = Gravity.CENTER
                        textSize = 24f
                    }
            }
            setOnItemClickListener { _, _, position, _ ->
                val text = editText.text ?: return@setOnItemClickListener
                val start = maxOf(editText.selectionStart, 0)
                val end = maxOf(editText.selectionEnd, 0)
                text.replace(minOf(start, end), maxOf(start, end), emoji[position])
            }
        }
        val popup = PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popup.setBackgroundDrawable(ColorDrawable(dividerColor))
        popup.setOnDismissListener { setButtonIcon(emojiIcon) }
        setButtonIcon(emojiIcon)
        emojiButton.setOnClickListener {
            if (popup.isShowing) {
                popup.dismiss()
            } else {
                popup.height = rootView.height / 3
                popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
                setButtonIcon(keyboardIcon)
                onEmojiPopupShown()
            }
        }
        return popup
    }

    private fun setButtonIcon(icon: Int) {
        if (icon == 0) return
        emojiButton.setImageResource(icon)
        if (iconTint != 0) {
            emojiButton.drawable.mutate()
            emojiButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, iconTint))
        }
    }

    private companion object {
        val EMOJI_RANGES = listOf(0x1F600..0x1F64F, 0x1F44D..0x1F44F, 0x2764..0x2764, 0x1F389..0x1F389)
    }
}
