/*
 * Provides the screen for editing a group's name and photo, acting as a passive view that a
 * presenter drives through the EditGroupProfileView methods while user actions and activity
 * results are forwarded back to that presenter. At startup initViews builds the toolbar, then
 * hands the launch intent to the presenter. Picking a photo runs through a bottom sheet, a runtime
 * permission request and then a camera, gallery or crop-viewer activity whose results come back
 * through onActivityResult. Back presses go to the presenter instead of closing the screen, and
 * showCancel is the path that actually leaves.
 */
package com.taldanex.features.editGroupProfile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.taldanex.R
import com.taldanex.apigen.iface.ApiManager
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.media_viewer.image.ViewerImageActivity
import com.taldanex.ui.view.CustomToolbar
import com.taldanex.ui.view.TextInputEditTextOnlyText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import app.resources.ResourceIds
import app.audio.permission.PermissionRequest
import app.di.context3.PermissionRequester
import app.base.BaseActivity
import app.chat.editprofile.EditGroupProfileNavigator
import app.chat.editprofile.EditGroupProfileView
import app.dialog.ChoosePhotoSheet
import app.dialog.ChoosePhotoWithRemoveSheet
import app.dialog.PhotoPickerCallbacks
import app.dialog.loading.LoadingDialog
import app.util.AlertDialogs
import app.util.getUri
import app.util.hideKeyboard
import app.util.onTextChanged
import app.util.showDefaultDialog
import app.util.showNoInternetToast
import app.util.showNetworkErrorToast
import app.util.showPermissionDeniedToast

class EditGroupProfileActivity : BaseActivity<EditGroupProfileNavigator>(), EditGroupProfileView {

    override val layoutResId = R.layout.edit_group_profile_activity
    /**
     * Assigned only in setupToolbar, so it stays null before that and the ?. calls in showEditName
     * and showSaveError then do nothing.
     */
    private var saveTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }


    override fun showClose() {
        showNetworkErrorToast()
    }

    override fun hideLoading() {
        LoadingDialog.hide()
    }

    override fun showCancel() {
        hideKeyboard()
        // Calls the superclass directly because this class's own onBackPressed routes to
        // presenter.onSaveClick and would not leave the screen.
        super.onBackPressed()
    }

    override fun showDiscardDialog() {
        showNoInternetToast()
    }

    override fun showPhoto(photo: Bitmap) {
        findViewById<ImageView>(ResourceIds.imageAva)
            .setImageBitmap(photo)
    }

    override fun showGroupName(name: String) {
        findViewById<TextInputEditTextOnlyText>(ResourceIds.editName).setText(name)
        // The listener is attached after setText, so the initial name is not reported to
        // presenter.onNameResult through it.
        findViewById<TextInputEditTextOnlyText>(ResourceIds.editName).onTextChanged(presenter::onNameResult)
    }

    override fun showDone() {
        showDefaultDialog()
    }

    override fun showPhotoPicker() {
        findViewById<TextInputLayout>(ResourceIds.layoutName).error =
            getString(R.string.format_invalid_name)
    }

    override fun showPhotoPreview(uriPhotoFromCamera: Uri) {
        val intent = Intent(this, ViewerImageActivity::class.java)
        intent.putExtra("photoURI", uriPhotoFromCamera.toString())
        // The viewer's result returns under request code 7, where getUri turns it into the string
        // passed to presenter.onPhotoResult.
        intent.putExtra("activity_flag", 12)
        intent.putExtra("crop_profile", true)
        startActivityForResult(intent, 7)
    }

    override fun showProgress() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK)
        photoPickerIntent.type = "image/*"
        val chooser =
            Intent.createChooser(photoPickerIntent, "")
        // A successful pick returns under request code 1, and the whole result intent is passed to
        // presenter.onIntentResult.
        startActivityForResult(chooser, 1)
    }

    override fun showEditName() {
        findViewById<TextInputLayout>(ResourceIds.layoutName).error = ""
        // showSaveError sets the same color_3, so only isEnabled tells the enabled and disabled
        // save states apart.
        saveTextView?.isEnabled = true
        saveTextView?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_3
            )
        )
    }

    override fun setSaveEnabled(enabled: Boolean) {
        // Both sheet classes act as the dialog and as PhotoPickerCallbacks, so fragment and
        // callbacks point to one object seen through two types.
        val fragment: BottomSheetDialogFragment
        val callbacks: PhotoPickerCallbacks

        // true yields a sheet with a remove entry whose confirmed delete calls presenter.onStart;
        // false yields the plain sheet.
        if (enabled) {
            val fragmentWithRemove = ChoosePhotoWithRemoveSheet()
            fragment = fragmentWithRemove
            callbacks = fragmentWithRemove
            fragmentWithRemove.setRemoveListener(View.OnClickListener {
                AlertDialogs.showDeleteConfirm(
                    this,
                    fragmentWithRemove.getString(R.string.confirm_content_delete_avatar)
                ) {
                    presenter.onStart()
                }
                // Dismisses the sheet right after the confirm dialog opens, not after the user
                // answers it.
                fragmentWithRemove.dismiss()
            })
        } else {
            val fragmentWithoutRemove = ChoosePhotoSheet()
            fragment = fragmentWithoutRemove
            callbacks = fragmentWithoutRemove
        }
        // The first listener asks for CAMERA and on grant calls presenter.onCloseClick; the second
        // asks for READ_EXTERNAL_STORAGE and calls presenter.onPhotoClick. Each dismisses the
        // sheet at once, whatever the user decides, and a denial of either kind only shows a
        // toast.
        callbacks.setClickListeners(View.OnClickListener {
            val permissionRequest =
                PermissionRequest(
                    false,
                    onDenied = {
                        showPermissionDeniedToast()
                    },
                    onPermanentlyDenied = {
                        showPermissionDeniedToast()
                    })
            PermissionRequester.request(
                this,
                arrayOf(Manifest.permission.CAMERA),
                permissionRequest,
                {
                    presenter.onCloseClick()
                })
            fragment.dismiss()
        }, View.OnClickListener {
            val permissionRequest =
                PermissionRequest(
                    false,
                    onDenied = {
                        showPermissionDeniedToast()
                    },
                    onPermanentlyDenied = {
                        showPermissionDeniedToast()
                    })
            PermissionRequester.request(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                permissionRequest,
                {
                    presenter.onPhotoClick()
                })
            fragment.dismiss()
        })
        fragment.show(supportFragmentManager, "BOTTOM_SHEET_DIALOG")
    }

    override fun showSaveError() {
        findViewById<TextInputLayout>(ResourceIds.layoutName).error =
            getString(R.string.format_invalid_name)
        // Disables the save action while the name error is shown; showEditName clears the error
        // and turns it back on.
        saveTextView?.isEnabled =
            false
        saveTextView?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_3
            )
        )
    }

    override fun showCamera() {
        val snackBar = Snackbar.make(
            findViewById<LinearLayout>(ResourceIds.linearParent),
            R.string.photo_is_deleted,
            Snackbar.LENGTH_LONG
        )
        // Tapping undo within the long snackbar duration calls presenter.onPause.
        snackBar.setAction(R.string.undo) {
            presenter.onPause()
        }
        // snackbar_text is the Material library's id for the snackbar's message view.
        snackBar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(
            Color.WHITE
        )
        snackBar.show()
    }

    override fun showPhotoFromUri(uri: Uri) {
        val takePictureIntent =
            Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT the camera writes the image to this uri, so the request code 3 branch
        // calls presenter.onCancelClick without reading the result intent.
        takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(takePictureIntent, 3)
    }

    override fun showLoading() {
        LoadingDialog.show(supportFragmentManager)
    }

    override fun showKeyboard() {
        hideKeyboard()

        val intent = Intent(this@EditGroupProfileActivity, MainScreenActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the existing task, so this screen is removed
        // and the main screen becomes the new root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun showRemovePhoto() {
        findViewById<ImageView>(ResourceIds.imageEdit).visibility =
            View.VISIBLE
        // The edit icon is hidden until this runs, and its clicks go to presenter.onResume.
        findViewById<ImageView>(ResourceIds.imageEdit).setOnClickListener {
            presenter.onResume()
        }
    }

    override fun showRetry() {
        AlertDialogs.showNotEditableByNonAdmin(this) {
            // The activity is finished from the dialog callback.
            finish()
        }
    }

    override fun showEditPhoto() {
        AlertDialogs.showEditProfileExitConfirm(this) {
            presenter.onEditNameClick()
        }
    }

    // Request codes: 3 = camera capture, 1 = gallery pick, 7 = cropped photo from the viewer
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // While ApiManager.areCoreAlive() is false every result is ignored; results other than
        // RESULT_OK, and null data for codes 1 and 7, are ignored too.
        if (ApiManager.areCoreAlive()) {
            when {
                requestCode == 3 && resultCode == Activity.RESULT_OK -> presenter.onCancelClick()

                requestCode == 1 && resultCode == Activity.RESULT_OK -> {
                    if (data != null) {
                        presenter.onIntentResult(data)
                    }
                }
                requestCode == 7 && resultCode == Activity.RESULT_OK -> if (data != null) {
                    getUri(data)
                        .toString().let {
                            presenter.onPhotoResult(it)
                        }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Both the system back key and the toolbar close button arrive here, so leaving depends on
        // the presenter calling showCancel, showKeyboard or showEditPhoto.
        presenter.onSaveClick()
    }

    private fun setupToolbar() {
        setSupportActionBar(
            findViewById<CustomToolbar>(ResourceIds.toolbar)
        )
        findViewById<CustomToolbar>(ResourceIds.toolbar)
            .setToolbarTitle(getString(R.string.edit_profile))
        findViewById<CustomToolbar>(ResourceIds.toolbar).setupCloseButton(true) {
            onBackPressed()
        }
        // The save action's click calls presenter.onStop, and the returned item is kept so the
        // view methods can enable, disable and recolor it.
        saveTextView =
            findViewById<CustomToolbar>(ResourceIds.toolbar)
                .addTextActionItem(getString(R.string.save)) {
                    presenter.onStop()
                } as TextView?
        saveTextView?.setTypeface(null, Typeface.BOLD)
    }

    private fun initViews() {
        // Clips the frame's children to the outline of its background.
        findViewById<FrameLayout>(ResourceIds.frameEditGroupProfile).clipToOutline = true
        setupToolbar()
        // Runs after setupToolbar so that saveTextView already exists if the presenter calls back
        // into the view here.
        presenter.onActivityResult(intent)
        presenter.onBackClick()
    }
}
