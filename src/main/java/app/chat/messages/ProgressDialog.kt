/*
 * Shows a non-cancelable AlertDialog with a message, a progress bar, a progress label and a Cancel
 * button that runs a callback supplied by the caller. The init block inflates the layout and
 * caches its views, and the setters then write to those views directly.
 */
package app.chat.messages

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.resources.ResourceIds
import com.taldanex.R

class ProgressDialog(context: Context, layoutRes: Int = R.layout.dialog_progress) :
    AlertDialog(context) {

    private lateinit var messageText: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var progressText: TextView
    /**
     * setOnCanceledClick must be called before the user can press Cancel, because the click
     * handler reads this lateinit property.
     */
    private lateinit var onCanceledClick: (() -> Unit)

    init {
        val layoutInflater = LayoutInflater.from(context)
        // The FrameLayout parent with attachToRoot false lets the root's layout parameters resolve
        // without attaching the view to that throwaway parent.
        val inflatedView = layoutInflater.inflate(layoutRes, FrameLayout(context), false)
        messageText = inflatedView.findViewById(ResourceIds.textMessage)
        progressText = inflatedView.findViewById(ResourceIds.textDialogProgress)
        progressBar = inflatedView.findViewById(ResourceIds.progressBar)
        setView(inflatedView)
        // Back presses and outside touches do not dismiss the dialog, so the Cancel button is the
        // user's way out.
        setCancelable(false)
        setButton(
            AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel),
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, which: Int) {
                    onCanceledClick.invoke()
                }
            })
    }

    fun setMessageText(message: String) {
        messageText.text = message
    }

    fun setOnCanceledClick(onCanceledClick: () -> Unit) {
        this.onCanceledClick = onCanceledClick
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun setProgressText(textProgress: String) {
        progressText.text = textProgress
    }
}
