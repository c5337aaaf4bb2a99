/*
 * Attaches a callback-firing link span to the first occurrence of a substring.
 */
package app.util

import android.text.SpannableString
import android.text.Spanned

/**
 * 为字符串一部分内容添加点击事件
 */
fun SpannableString.setClickableSpan(target: String, callBack: () -> Unit) {
    val start = indexOf(target)
    val span = CallbackUrlSpan(target, callBack)
    setSpan(span, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
