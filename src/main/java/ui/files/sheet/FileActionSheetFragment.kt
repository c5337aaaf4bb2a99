/*
 * Bottom sheet offering file actions: forward, share, save on device, view profile and delete.
 * onCreateView inflates the layout and keeps it in rootView. Each bind method finds one action's
 * text in that view, makes it visible and attaches a listener holding the caller's lambda and this
 * sheet. The binds need the view to exist, so they fit inside the inherited view-created callback.
 */
package ui.files.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taldanex.R

import app.resources.ResourceIds

class FileActionSheetFragment : BaseCallbackBottomSheetFragment() {

  /**
   * Assigned only in onCreateView; a bind call made before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var rootView: View

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.files_action_mode_layout, container).also {
      rootView = it
    }
  }

  /**
   * Binding the same action again replaces its listener, because a view holds only one click
   * listener.
   */
  fun bindForwardAction(onClick: () -> Unit) {
    rootView.findViewById<TextView>(ResourceIds.textForwardActionModeAllFiles).apply {
      visibility = View.VISIBLE
      setOnClickListener(ForwardClickListener(onClick, this@FileActionSheetFragment))
    }
  }

  fun bindShareAction(onClick: () -> Unit) {
    rootView.findViewById<TextView>(ResourceIds.textShareActionModeAllFiles).apply {
      visibility = View.VISIBLE
      setOnClickListener(ShareClickListener(onClick, this@FileActionSheetFragment))
    }
  }

  fun bindSaveOnDeviceAction(onClick: () -> Unit) {
    rootView.findViewById<TextView>(ResourceIds.textSaveOnDeviceActionModeAllFiles).apply {
      visibility = View.VISIBLE
      setOnClickListener(SaveOnDeviceClickListener(onClick, this@FileActionSheetFragment))
    }
  }

  fun bindViewProfileAction(onClick: () -> Unit) {
    rootView.findViewById<TextView>(ResourceIds.textViewProfileActionModeAllFiles).apply {
      visibility = View.VISIBLE
      setOnClickListener(ViewProfileClickListener(onClick, this@FileActionSheetFragment))
    }
  }

  /**
   * Only actions bound through these methods are made visible here; the layout decides how unbound
   * actions appear.
   */
  fun bindDeleteAction(onClick: () -> Unit) {
    rootView.findViewById<TextView>(ResourceIds.textDeleteActionModeAllFiles).apply {
      visibility = View.VISIBLE
      setOnClickListener(DeleteClickListener(onClick, this@FileActionSheetFragment))
    }
  }

  // Each listener runs its action and then closes the sheet.
  class ForwardClickListener(
    private val onClick: () -> Unit,
    private val sheet: FileActionSheetFragment
  ) : View.OnClickListener {
    /**
     * The action runs before the dismiss, so if the action throws, the sheet stays open. A null
     * dialog turns the dismiss into a no-op.
     */
    override fun onClick(v: View?) {
      onClick.invoke()
      sheet.dialog?.dismiss()
    }
  }

  class ShareClickListener(
    private val onClick: () -> Unit,
    private val sheet: FileActionSheetFragment
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      onClick.invoke()
      sheet.dialog?.dismiss()
    }
  }

  class SaveOnDeviceClickListener(
    private val onClick: () -> Unit,
    private val sheet: FileActionSheetFragment
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      onClick.invoke()
      sheet.dialog?.dismiss()
    }
  }

  class ViewProfileClickListener(
    private val onClick: () -> Unit,
    private val sheet: FileActionSheetFragment
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      onClick.invoke()
      sheet.dialog?.dismiss()
    }
  }

  /**
   * Same order as the other listeners: the caller's lambda runs first, then the sheet's dialog is
   * dismissed.
   */
  class DeleteClickListener(
    private val onClick: () -> Unit,
    private val sheet: FileActionSheetFragment
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      onClick.invoke()
      sheet.dialog?.dismiss()
    }
  }
}
