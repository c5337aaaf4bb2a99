/*
 * Same photo sheet as the camera-and-gallery variant, but with the remove button left visible and
 * wired. Camera and gallery handlers come through setClickListeners, and the remove handler
 * through setRemoveListener, which is not part of the shared interface. All three are only
 * attached in onViewCreated, so each setter must run before the view is created.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldanex.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChoosePhotoWithRemoveSheet : BottomSheetDialogFragment(), PhotoPickerCallbacks {

    private var galleryListener: View.OnClickListener? = null
    private var cameraListener: View.OnClickListener? = null
    private var removeListener: View.OnClickListener? = null

    override fun setClickListeners(
        onCameraClick: View.OnClickListener,
        onGalleryClick: View.OnClickListener
    ) {
        this.cameraListener = onCameraClick
        this.galleryListener = onGalleryClick
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.choose_photo_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A handler that is still null at this point leaves that button with no action.
        requireView().findViewById<TextView>(R.id.buttonRemove).setOnClickListener(removeListener)
        requireView().findViewById<TextView>(R.id.buttonFromCamera).setOnClickListener(cameraListener)
        requireView().findViewById<TextView>(R.id.buttonFromGallery).setOnClickListener(galleryListener)
    }

    fun setRemoveListener(onRemoveClick: View.OnClickListener) {
        this.removeListener = onRemoveClick
    }

}
