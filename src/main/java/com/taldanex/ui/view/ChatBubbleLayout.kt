/*
 * Measures a chat bubble holding a text view and a postfix view (children 0 and 1). It decides
 * whether the postfix fits beside the text's last line, needs its own row, or forces the text to
 * be cut and ended with an ellipsis. The reported width and height come from the children's sizes
 * after FrameLayout's own pass, and child bottom margins are adjusted to match.
 */
package com.taldanex.ui.view

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class ChatBubbleLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val containerWidth = View.MeasureSpec.getSize(widthMeasureSpec)

        val textView: TextView = getChildAt(0) as TextView
        val postfixView: View = getChildAt(1)
        val postfixViewParams = postfixView.layoutParams as LayoutParams

        var textHeight = textView.measuredHeight
        var textWidth = textView.measuredWidth
        val maxLines = textView.maxLines

        // Capped at maxLines so the last visible line is inspected, not a hidden one.
        val lineCount = if (textView.lineCount < maxLines) textView.lineCount else maxLines
        val postfixWidth = postfixView.measuredWidth
        val postfixHeight = postfixView.measuredHeight

        val textPaddingWidth = textView.paddingLeft + textView.paddingRight
        val containerPaddingWidth = paddingLeft + paddingRight

        val lastLineStart = textView.layout.getLineStart(lineCount - 1)
        val lastLineEnd = textView.layout.getLineEnd(lineCount - 1)

        // Pixel width of just the last visible line, used to test whether the postfix fits after
        // it.
        val lastLineWidth = Layout.getDesiredWidth(textView.text.subSequence(lastLineStart, lastLineEnd), textView.paint).toInt()

        val overallWidth = textPaddingWidth + postfixWidth + lastLineWidth + containerPaddingWidth
        // A quarter of the average line height, e.g. 80 px over 2 lines gives 10 px.
        val bottomMargin = textHeight / lineCount / 4

        // Text and postfix both fit within the container, so the bubble takes the larger of the
        // two widths.
        if (textWidth + containerPaddingWidth < containerWidth && overallWidth < containerWidth) {
            textWidth = overallWidth.coerceAtLeast(textWidth + containerPaddingWidth)
            textHeight += bottomMargin
            postfixViewParams.bottomMargin = 0
        } else if (lineCount < maxLines || overallWidth < containerWidth) {
            textHeight += bottomMargin
            // The postfix does not fit after the last line, so its height is added to place it on
            // a row below.
            if (overallWidth >= containerWidth) {
                textHeight += postfixHeight
                textWidth = textView.measuredWidth + containerPaddingWidth
                postfixViewParams.bottomMargin = 0
            } else {
                textWidth = containerWidth
                (textView.layoutParams as LayoutParams).bottomMargin = bottomMargin
            }
        } else {

            // Reached only when every allowed line is used and the postfix cannot fit beside the
            // last line.
            textHeight += bottomMargin
            textWidth = textView.measuredWidth + containerPaddingWidth
            var postfixOffsetLines = 0

            // Drop characters from the last line until it fits next to the postfix view
            while (postfixOffsetLines < lastLineEnd - lastLineStart &&
                Layout.getDesiredWidth(textView.text.subSequence(lastLineStart, lastLineEnd - postfixOffsetLines), textView.paint).toInt() +
                textPaddingWidth + postfixWidth + containerPaddingWidth >= containerWidth
            ) {
                postfixOffsetLines++
            }

            // Removes three more characters than counted to make room for the three-dot suffix,
            // never cutting before the first line's start.
            textView.text = textView.text
                .subSequence(textView.layout.getLineStart(0), (textView.layout.getLineEnd(lineCount - 1)
                        - (postfixOffsetLines + 3)).coerceAtLeast(textView.layout.getLineStart(0))).toString() + "..."
            postfixViewParams.bottomMargin = 0
            (textView.layoutParams as LayoutParams).bottomMargin = bottomMargin
        }

        setMeasuredDimension(if (textWidth > containerWidth) containerWidth else textWidth, textHeight)
    }
}
