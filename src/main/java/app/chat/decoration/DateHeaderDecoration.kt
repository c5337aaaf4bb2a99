/*
 * Inflates one header layout and draws a date label in space it reserves above certain outgoing
 * messages in a RecyclerView. getItemOffsets and onDraw both look up the row's message and the one
 * after it through MessageAdapter.getMessage, store them in shared fields, then call isDayChanged,
 * which reads those fields. A header is placed above an outgoing message only when the next
 * message is not incoming and either getMessage returns null for it or isDayChanged is true. The
 * header is measured once at construction for offsets and measured again on each draw after its
 * text is set.
 */
package app.chat.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.chat.messages.MessageAdapter
import app.messages.webpage.Message2
import com.taldanex.R
import kotlin.math.absoluteValue

class DateHeaderDecoration(
    context: Context,
    parent: RecyclerView,
    @LayoutRes headerRes: Int,
) : RecyclerView.ItemDecoration() {
    private val headerView: View = LayoutInflater.from(context).inflate(headerRes, parent, false)
    private val dateTextView: TextView = headerView.findViewById(R.id.textMessageDate)
    /**
     * Scratch state shared by getItemOffsets, onDraw and isDayChanged; it is overwritten for every
     * row and is only meaningful right after being set.
     */
    private var currentPosition: Int = -1
    private var currentMessage: Message2? = null
    private var nextMessage: Message2? = null

    init {
        // Measuring here makes measuredHeight available to getItemOffsets before any draw has
        // happened.
        headerView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
    }

    /**
     * Integer division turns each value into a whole-day bucket counted from zero, and the result
     * is true only when time1's bucket is strictly later. For example, 86_400_000 against
     * 86_399_999 gives 1 - 0 > 0, which is true; swapping them gives -1, which is false.
     */
    fun isDifferentDay(
        time1: Long,
        time2: Long,
    ): Boolean {
        val millisPerDay = 24 * 60 * 60 * 1000 // MilliSecond in a day
        return (time1 / millisPerDay - time2 / millisPerDay) > 0
    }

    fun isDayChanged(): Boolean {
        val next = nextMessage
        val current = currentMessage
        if (next != null && current != null) {
            // The absolute chatId values are used as the two times, current first, so the current
            // message must fall on a later bucket than the next one.
            val time1 = current.chatId.absoluteValue
            val time2 = next.chatId.absoluteValue
            return isDifferentDay(time1, time2)
        }
        return false
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        currentPosition = parent.getChildAdapterPosition(view)
        currentMessage = (parent.adapter as MessageAdapter).getMessage(currentPosition)
        // A null or incoming current message gets no offset.
        if (currentMessage?.isIncoming == false) {
            nextMessage = (parent.adapter as MessageAdapter).getMessage(currentPosition + 1)
            if (nextMessage?.isIncoming == true) {
                outRect.setEmpty()
            } else if (isDayChanged() || nextMessage == null) {
                // Take padding from the top, so the date can be drawn there
                outRect.set(0, headerView.measuredHeight, 0, 0)
            } else {
                outRect.setEmpty()
            }
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.onDraw(canvas, parent, state)
        if (parent.childCount > 0) {
            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                currentPosition = parent.getChildAdapterPosition(view)
                currentMessage = (parent.adapter as MessageAdapter).getMessage(currentPosition)
                if (currentMessage?.isIncoming == true) continue
                nextMessage = (parent.adapter as MessageAdapter).getMessage(currentPosition + 1)
                if (nextMessage?.isIncoming == true) continue
                if (currentMessage != null && (isDayChanged() || nextMessage == null)) {
                    dateTextView.text = currentMessage!!.formattedDate
                    headerView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    )
                    // The header is never attached to a window, so it must be laid out by hand
                    // before draw() can render it.
                    headerView.layout(parent.left, 0, parent.right, headerView.measuredHeight)
                    canvas.save()
                    // This centres the header horizontally over the row; for example, a row 1000
                    // wide and a header 300 wide give tx = 350.
                    val tx = view.width / 2 - headerView.measuredWidth / 2
                    val ty = view.top - headerView.measuredHeight
                    canvas.translate(tx.toFloat(), ty.toFloat())
                    headerView.draw(canvas)
                    // Restoring undoes the translate so later children and decorations draw at
                    // their own coordinates.
                    canvas.restore()
                }
            }
        }
    }
}
