/*
 * Full-screen dialog that shows an image from a path argument and lets the user save it to the
 * gallery. The save tap goes through a storage permission request before the presenter is asked to
 * save. The presenter then calls back the hide and show methods for the save text and the success
 * or error toasts.
 */
package app.ui.fullimage

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.resources.ResourceIds
import app.audio.permission.PermissionRequest
import app.di.context3.PermissionRequester
import app.base.BaseDialogFragment
import app.util.onClick
import app.util.setVisible
import app.util.showPermissionDeniedToast
import com.taldanex.R
import com.taldanex.ui.view.TouchImageView

internal class FullImageDialog : BaseDialogFragment<FullImagePresenter>(), FullImageView {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.full_image_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key falls back to an empty string instead of null.
        val path = arguments?.getString("TECH_INFO_EXTRA").orEmpty()
        requireView().findViewById<TouchImageView>(ResourceIds.touchImageView).setImageURI(Uri.parse(path))
        requireView().findViewById<TouchImageView>(ResourceIds.touchImageView).visibility = View.VISIBLE
        // The image URI is set directly above, so the progress bar is hidden at once rather than
        // after a load.
        requireView().findViewById<ProgressBar>(ResourceIds.progressBar).visibility = View.GONE
      requireView().findViewById<View>(ResourceIds.textSaveToGallery).onClick {
            // Saving needs WRITE_EXTERNAL_STORAGE; denied and permanently denied both show the
            // same toast, and the trailing block hands the path to the presenter.
            PermissionRequester.request(requireActivity(),
                    arrayOf(WRITE_EXTERNAL_STORAGE),
                    PermissionRequest(onDenied = { requireActivity().showPermissionDeniedToast() },
                            onPermanentlyDenied = { requireActivity().showPermissionDeniedToast() })
            ) {
                presenter.onSaveToGallery(path)
            }
        }
      // Back dismisses the dialog; a null dialog makes this a no-op.
      requireView().findViewById<View>(ResourceIds.imageButtonBack).onClick { dialog?.dismiss() }
    }

    /**
     * Called before a save starts, so the save text cannot be tapped again while the save runs.
     */
    override fun hideTextSaveToGallery() {
      requireView().findViewById<View>(ResourceIds.textSaveToGallery).setVisible(false)
    }

    /**
     * Called again after a failed save so the user can retry.
     */
    override fun showTextSaveToGallery() {
      requireView().findViewById<View>(ResourceIds.textSaveToGallery).setVisible(true)
    }

    override fun showErrorNotSaved() {
        showToast(getString(R.string.not_saved))
    }

    override fun showMessageSaveSuccess() {
        // The folder in the message is only the app name with a leading slash, such as "/" plus
        // the name, put into the format string; nothing here checks where the file went.
        val folder = "/" + getString(R.string.app_name)
        val msg = String.format(getString(R.string.toast_file_saved_in), folder)
        showToast(msg)
    }
}
