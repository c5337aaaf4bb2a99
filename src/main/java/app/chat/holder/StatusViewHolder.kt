/*
 * Base holder for outgoing message rows that show a delivery state. Four tinted status drawables
 * are created once per holder, and subclasses call updateStatus from bind with their own progress
 * bar and status icon views. updateStatus reads message.origin and either shows the progress bar
 * with the icon hidden, or hides the bar and sets one of the drawables on the icon.
 */
package app.chat.holder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.chat.model.MessageDeliveryStatus2
import app.chat.presenter.ChatListener
import app.messages.webpage.Message2
import app.util.setVisible
import com.taldanex.R

abstract class StatusViewHolder<M : Message2>(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int,
    listener: ChatListener
) : BaseMessageViewHolder<M>(parent, layoutRes, listener) {

    /**
     * mutate() before setTint keeps each tint on its own drawable; sentIcon and readIcon load the
     * same resource and differ only by tint, so without mutate they would show the same color.
     */
    val errorIcon = ContextCompat.getDrawable(itemView.context, R.drawable.statuserror_14_error)?.apply {
        mutate()
        setTint(ContextCompat.getColor(itemView.context, R.color.color_13))
    }

    val sentIcon = ContextCompat.getDrawable(itemView.context, R.drawable.statussent_14_light)?.apply {
        mutate()
        setTint(ContextCompat.getColor(itemView.context, R.color.color_3))
    }

    val readIcon = ContextCompat.getDrawable(itemView.context, R.drawable.statussent_14_light)?.apply {
        mutate()
        setTint(ContextCompat.getColor(itemView.context, R.color.color_1))
    }

    val deliveredIcon = ContextCompat.getDrawable(itemView.context, R.drawable.statusdelivered_14_light)?.apply {
        mutate()
        setTint(ContextCompat.getColor(itemView.context, R.color.color_1))
    }

    fun updateStatus(
        progressBar: ProgressBar,
        statusImage: ImageView,
        message: Message2
    ) {
        // Every listed branch sets the visibility of both views, so a recycled row drops its
        // previous state; a status not listed here changes neither view.
        when (message.origin) {
            // A missing status is shown the same way as a failed one
            null,
            MessageDeliveryStatus2.Error,
            MessageDeliveryStatus2.InvalidId -> {
                progressBar.setVisible(false)
                statusImage.setVisible(true)
                statusImage.setImageDrawable(errorIcon)
            }
            MessageDeliveryStatus2.Uploaded -> {
                progressBar.setVisible(false)
                statusImage.setVisible(true)
                statusImage.setImageDrawable(sentIcon)
            }
            MessageDeliveryStatus2.Delivered -> {
                progressBar.setVisible(false)
                statusImage.setVisible(true)
                statusImage.setImageDrawable(readIcon)
            }
            MessageDeliveryStatus2.Read -> {
                progressBar.setVisible(false)
                statusImage.setVisible(true)
                statusImage.setImageDrawable(deliveredIcon)
            }
            MessageDeliveryStatus2.Uploading -> {
                progressBar.setVisible(true)
                // The icon is hidden but keeps its last drawable until a later status sets a new
                // one.
                statusImage.setVisible(false)
            }
            else -> {
            }
        }
    }
}
