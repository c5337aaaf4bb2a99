/*
 * Action menu for a message, built on an AlertDialog whose content is one inflated layout holding
 * a row per action. Builder creates the dialog once. Each setter finds its row, colours it black,
 * makes it visible and wires a click that runs the callback and then dismisses the dialog,
 * returning the same Builder for chaining. Rows with no setter keep whatever visibility the layout
 * gives them. show displays that one dialog, so the setters belong before it.
 */
package app.dialog.loading

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.setVisible
import com.taldanex.R

class MessageActionDialog(context: Context) : AlertDialog(context) {
    /**
     * Inflated against a throwaway FrameLayout so layout parameters resolve without attaching the
     * view; it is public so Builder can reach the rows.
     */
    val contentView: View =
        LayoutInflater.from(getContext()).inflate(R.layout.message_dialog, FrameLayout(getContext()), false)

    /**
     * AlertDialog only takes a custom view if it is set before the dialog is first shown, hence
     * the call in init.
     */
    init {
        setView(contentView)
    }

    /**
     * Each Builder owns exactly one dialog, created in its constructor. Calling show twice shows
     * the same instance, and calling a setter twice replaces that row's click handler.
     */
    class Builder(context: Context) {
        private val dialog: MessageActionDialog = MessageActionDialog(context)

        /**
         * The callback runs before dismiss, so it still sees the dialog showing; if it throws, the
         * dismiss call is skipped.
         */
        fun setReplyListener(onReplyClick: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textReply).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onReplyClick.invoke()
                dialog.dismiss()
            }
            return this
        }

        fun setForwardListener(onForwardClick: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textForward).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onForwardClick.invoke()
                dialog.dismiss()
            }
            return this
        }

        /**
         * Rows are independent. For example, Builder(context).setOpenListener
         * {...}.setCopyListener {...}.show() makes exactly the open and copy rows black and
         * visible and leaves every other row as the layout defines it.
         */
        fun setOpenListener(onOpenClick: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textOpen).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onOpenClick.invoke()
                dialog.dismiss()
            }
            return this
        }

        fun setOpenWithListener(onOpenWithClick: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textOpenWith).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onOpenWithClick.invoke()
                dialog.dismiss()
            }
            return this
        }

        /**
         * Unlike the other setters this one never sets VISIBLE. The handler is still wired, so the
         * row would work if something else showed it.
         */
        fun setCommentListener(onComment: () -> Unit): Builder {
            // The comment action is hidden rather than shown
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textComment).apply {
                setTextColor(Color.BLACK)
                setVisible(false)
            }
            viewById.setOnClickListener {
                onComment.invoke()
                dialog.dismiss()
            }
            return this
        }

        /**
         * The callback receives no arguments, so any message data it needs must be captured by the
         * lambda the caller passes.
         */
        fun setCopyListener(onCopyClick: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textCopy).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onCopyClick.invoke()
                dialog.dismiss()
            }
            return this
        }

        fun setCopyLinkListener(onCopyClickLink: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textCopyLink).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onCopyClickLink.invoke()
                dialog.dismiss()
            }
            return this
        }

        fun setEditListener(onEditClick: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textEdit).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onEditClick.invoke()
                dialog.dismiss()
            }
            return this
        }

        /**
         * There is no confirmation step here: the delete callback fires on the first tap and the
         * menu closes right after.
         */
        fun setDeleteListener(onDeleteClick: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textDelete).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onDeleteClick.invoke()
                dialog.dismiss()
            }
            return this
        }

        fun setResendListener(onResendClick: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textResend).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onResendClick.invoke()
                dialog.dismiss()
            }
            return this
        }

        /**
         * Like every setter, this one only prepares the row; nothing appears until show is called.
         */
        fun setSaveToGalleryListener(onSaveToGallery: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textSaveToGallery).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onSaveToGallery.invoke()
                dialog.dismiss()
            }
            return this
        }

        fun setSaveToDownloadListener(onSaveToDownload: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textSaveToDownload).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onSaveToDownload.invoke()
                dialog.dismiss()
            }
            return this
        }

        fun setSelectListener(onSelectClick: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textSelect).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onSelectClick.invoke()
                dialog.dismiss()
            }
            return this
        }

        fun setViewInChatListener(onViewInChatClick: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textViewInChat).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onViewInChatClick.invoke()
                dialog.dismiss()
            }
            return this
        }

        fun setInfoListener(onInfoClick: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textInfo).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onInfoClick.invoke()
                dialog.dismiss()
            }
            return this
        }

        /**
         * Every setter follows the same colour, visibility and dismiss pattern, so a new action
         * needs a matching row id in the layout.
         */
        fun setDetailsListener(onDetailsClick: () -> Unit): Builder {
            val viewById = dialog.contentView.findViewById<TextView>(R.id.textDetails).apply {
                setTextColor(Color.BLACK)
                visibility = View.VISIBLE
            }
            viewById.setOnClickListener {
                onDetailsClick.invoke()
                dialog.dismiss()
            }
            return this
        }

        /**
         * Displays the dialog built so far. Setters called afterwards still change rows of the
         * showing dialog, since they act on the same views.
         */
        fun show() {
            dialog.show()
        }

    }
}
