package app.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.base.BaseFragment
import app.dialog.ChoosePhotoSheet
import app.dialog.ChoosePhotoWithRemoveSheet
import app.dialog.PhotoPickerCallbacks
import app.dialog.loading.LoadingDialog
import app.resources.ResourceIds
import app.util.AlertDialogs
import app.util.getUri
import app.util.hideKeyboard
import app.util.onClick
import app.util.onTextChanged
import com.taldanex.R
import com.taldanex.features.media_viewer.image.ViewerImageActivity
import com.taldanex.features.single.SingleActivity

class ProfileEditFragment : BaseFragment<ProfileEditPresenter>(), ProfileEditScreen {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.user_profile_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editName = view.findViewById<EditText>(ResourceIds.editNameUserProfileFragment)
        editName.onTextChanged(presenter::onNameChange)
        view.findViewById<View>(ResourceIds.buttonNextUserProfileFragment).onClick {
            presenter.updateContact(editName.text.toString())
        }
        view.findViewById<View>(ResourceIds.frameEditProfileUserProfileFragment).onClick {
            presenter.onAvatarClick()
        }
        disableButtonNext()
        presenter.initProfile(
            arguments?.getLong("contact_id", -1L) ?: -1L,
            arguments?.getBoolean("url_key", false) ?: false
        )
    }

    override fun setNavigationVisible(visible: Boolean) {
        (requireActivity() as SingleActivity).swipeEnabled = visible
    }

    override fun showPhoto(photo: Bitmap) {
        requireView().findViewById<ImageView>(ResourceIds.imageAvaUserProfileFragment).setImageBitmap(photo)
    }

    override fun enableButtonNext() {
        requireView().findViewById<Button>(ResourceIds.buttonNextUserProfileFragment).isEnabled = true
    }

    override fun disableButtonNext() {
        requireView().findViewById<Button>(ResourceIds.buttonNextUserProfileFragment).isEnabled = false
    }

    override fun showProgressBar() {
        LoadingDialog.show(parentFragmentManager)
    }

    override fun hideProgressBar() {
        LoadingDialog.hide()
    }

    override fun showUnknownError() {
        AlertDialogs.showUnknownError(requireContext())
    }

    override fun showCameraChooser(uri: Uri) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(intent, 3)
    }

    override fun openGalleryPicker() {
        val galleryIntent = Intent(Intent.ACTION_PICK)
        galleryIntent.type = "image/*"
        startActivityForResult(Intent.createChooser(galleryIntent, ""), 1)
    }

    override fun openImageViewer(uri: String) {
        val intent = Intent(requireContext(), ViewerImageActivity::class.java)
            .putExtra("photoURI", uri)
            .putExtra("activity_flag", 11)
            .putExtra("crop_profile", true)
        startActivityForResult(intent, 7)
    }

    override fun showPhotoOptions(canRemove: Boolean) {
        val bottomSheet: BottomSheetDialogFragment = if (canRemove) {
            ChoosePhotoWithRemoveSheet().apply {
                setRemoveListener(View.OnClickListener {
                    presenter.onRemovePhotoClick()
                    dismiss()
                })
            }
        } else {
            ChoosePhotoSheet()
        }
        (bottomSheet as PhotoPickerCallbacks).setClickListeners(View.OnClickListener {
            presenter.openCamera()
            bottomSheet.dismiss()
        }, View.OnClickListener {
            presenter.openGallery()
            bottomSheet.dismiss()
        })
        bottomSheet.show(parentFragmentManager, "BOTTOM_SHEET_DIALOG")
    }

    override fun hideKeyboardAndFinish() {
        requireActivity().hideKeyboard()
        (requireActivity() as SingleActivity).showImportDataFragment()
    }

    override fun showPermissionHelp() {
        AlertDialogs.showNoConnectionError(requireContext())
    }

    // Request codes: 3 = camera capture, 1 = gallery pick, 7 = crop screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            3 -> presenter.onPhotoCaptured()
            1 -> data?.data?.let { presenter.onPhotoPicked(it.toString()) }
            7 -> data?.let { getUri(it) }?.let { presenter.onCropResult(it.toString()) }
        }
    }
}
