/*
 * Bottom sheet that shows a share link taken from its arguments and offers three actions on it:
 * open, copy and share. The link is read in onViewCreated and put into the text view, and then the
 * buttons are wired; each tap hands the link to the listener set through setListener and dismisses
 * the dialog.
 */
package app.chat.profile.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.ResourceIds
import app.util.onClick
import com.taldanex.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShareLinkBottomSheet : BottomSheetDialogFragment() {

    /**
     * Must be set through setListener before any button is tapped, or the lateinit access throws.
     */
    private lateinit var onClickListener: ChatLinkActions

    private var shareLink: String = ""

    fun setListener(onClickListener: ChatLinkActions) {
        this.onClickListener = onClickListener
    }

    /**
     * Needs the inflated view, so call it only after onCreateView has returned one.
     */
    fun bindClickListeners() {
        val forwardButton = view!!.findViewById<View>(ResourceIds.imageForwardShareLink)
        forwardButton.onClick {
            onClickListener.onOpen(shareLink)
            dialog?.dismiss()
        }
        val frameCopyLink =
            view!!.findViewById<View>(ResourceIds.frameCopyLinkShareLink)
        frameCopyLink.onClick {
            onClickListener.onCopy(shareLink)
            dialog?.dismiss()
        }
        val frameShareLink = view!!.findViewById<View>(ResourceIds.frameShareLink)
        frameShareLink.onClick {
            onClickListener.onShare(shareLink)
            dialog?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.sharelink_bottom_sheet, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key leaves the link as an empty string.
        shareLink = arguments?.getString("SHARE_LINK", "") ?: ""
        this.view!!.findViewById<TextView>(ResourceIds.textLinkShareLinkBottomSheet).text =
            shareLink
        bindClickListeners()
    }

}
