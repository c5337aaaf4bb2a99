/*
 * Implements the edit-profile screen as a passive view: user actions go to the presenter, and the
 * presenter drives the screen back through the EditPhotoView overrides. Those overrides show or
 * hide the loading dialog, fill the name and company fields, toggle the save button, and launch
 * the gallery, camera or crop screens. Results from those screens come back in onActivityResult
 * and are passed to the presenter. onCreate sets up the toolbar before asking the presenter to
 * open the contact, so the save button exists when validation callbacks arrive.
 */
package com.taldanex.features.edit_profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.taldanex.R
import com.taldanex.apigen.iface.ApiManager
import com.taldanex.features.media_viewer.image.ViewerImageActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import app.base.BaseActivity
import app.contact.profile.EditPhotoView
import app.contact.profile.EditProfileNavigator
import app.dialog.loading.LoadingDialog
import app.dialog.ChoosePhotoSheet
import app.dialog.ChoosePhotoWithRemoveSheet
import app.dialog.PhotoPickerCallbacks
import app.chat.util.BotTextWatcher
import app.audio.permission.PermissionRequest
import app.di.context3.PermissionRequester
import app.util.AlertDialogs
import app.util.getUri
import app.util.hideKeyboard
import app.util.onClick
import app.util.onTextChanged
import app.util.setVisible
import app.util.showPermissionDeniedToast
import kotlinx.android.synthetic.main.edit_profile_activity.*

class EditProfileActivity : BaseActivity<EditProfileNavigator>(), EditPhotoView {
    // Holds the toolbar's save action so the name-validation callbacks can enable or disable it;
    // it stays null until setupToolbar runs, hence the safe calls.
    private var saveButton: TextView? = null
    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        toolbar.setToolbarTitle(getString(R.string.edit_profile))
        // The close button goes through onBackPressed, so leaving the screen is decided by
        // presenter.finishScreen rather than by finishing here.
        toolbar.setupCloseButton(true) { onBackPressed() }
        saveButton = toolbar.addTextActionItem(getString(R.string.save)) {
            presenter.showLoading()
        } as TextView
    }

    override fun showPhotoPlaceholder() {
        LoadingDialog.show(supportFragmentManager)
    }

    override fun showChoosePhotoDialog() {
        AlertDialogs.showUploadError(this)
    }

    override fun showName(name: String) {
        editName.setText(name)
        editName.onTextChanged(presenter::showName)
    }

    override fun hideNameError() {
        // This is the valid-name state: saving is re-enabled and the field error cleared, while
        // clearPhoto sets the opposite state with the invalid-name message.
        saveButton?.isEnabled = true
        layoutEditName.error = ""
        saveButton?.setTextColor(ContextCompat.getColor(this, R.color.color_3))
    }

    override fun showCamera() {
        AlertDialogs.showEditProfileExitConfirm(this) {
            presenter.hideProgress()
        }
    }

    override fun openPhotoCrop(uriPhotoFromCamera: Uri) {
        // Opens the image viewer in crop mode for the given photo; its answer returns under
        // request code 7 and is read through getUri.
        val intent = Intent(this, ViewerImageActivity::class.java)
            .putExtra("photoURI", uriPhotoFromCamera.toString())
            .putExtra("activity_flag", 11)
            .putExtra("crop_profile", true)
        startActivityForResult(intent, 7)
    }

    override fun showSaving() {
        LoadingDialog.hide()
    }

    override fun pickFromGallery() {
        Snackbar.make(rootLayout!!, R.string.photo_is_deleted, Snackbar.LENGTH_LONG)
            .setAction(R.string.undo) {
                presenter.refreshView()
            }.apply {
                view.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)
            }.show()
    }

    override fun showCompanyError(company: String) {
        editCompany.setText(company)
        // The listener is added after setText, so the prefilled company value is not reported back
        // to the presenter as an edit.
        editCompany.addTextChangedListener(object : BotTextWatcher {
            override fun afterTextChanged(editable: Editable) {
                presenter.showCompany(editable.toString())
            }
        })
    }

    override fun clearPhoto() {
        saveButton?.isEnabled = false
        layoutEditName.error = getString(R.string.format_invalid_name)
        saveButton?.setTextColor(ContextCompat.getColor(this, R.color.color_3))
    }

    override fun dismissProgress() {
        hideKeyboard()
        // super.onBackPressed is called directly because this class's own onBackPressed hands
        // control to presenter.finishScreen and would not close the screen.
        super.onBackPressed()
    }

    override fun setPhotoEnabled(enabled: Boolean) {
        // enabled chooses the sheet variant: with it a remove option is offered alongside the
        // photo choices, without it only the camera and gallery choices appear.
        val bottomSheet: BottomSheetDialogFragment = if (enabled) {
            ChoosePhotoWithRemoveSheet().apply {
                setRemoveListener {
                    AlertDialogs.showDeleteConfirm(
                        this@EditProfileActivity,
                        getString(R.string.confirm_content_delete_avatar)
                    ) {
                        presenter.onPhotoRemoved()
                    }
                    // The sheet closes at once, but removal still waits for the confirm dialog, so
                    // cancelling there leaves the photo as it was.
                    dismiss()
                }
            }
        } else {
            ChoosePhotoSheet()
        }

        (bottomSheet as PhotoPickerCallbacks).setClickListeners(View.OnClickListener {
            PermissionRequester.request(
                this,
                arrayOf(Manifest.permission.CAMERA),
                PermissionRequest(
                    false,
                    onDenied = { showPermissionDeniedToast() },
                    onPermanentlyDenied = { showPermissionDeniedToast() }
                )
            ) { presenter.showError() }
            bottomSheet.dismiss()
        }, View.OnClickListener {
            PermissionRequester.request(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PermissionRequest(
                    false,
                    onDenied = { showPermissionDeniedToast() },
                    onPermanentlyDenied = { showPermissionDeniedToast() }
                )
            ) { presenter.showPhotoPicker() }
            bottomSheet.dismiss()
        })
        bottomSheet.show(supportFragmentManager, "BOTTOM_SHEET_DIALOG")
    }

    override fun onBackPressed() {
        presenter.finishScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent()
    }

    override fun showRemovePhoto() {
        imageEdit.setVisible(true)
        imageEdit.onClick {
            presenter.finishWithResult()
        }
    }

    override val layoutResId: Int = R.layout.edit_profile_activity

    override fun showPhoto(photo: Bitmap) {
        imageAva.setImageBitmap(photo)
    }

    override fun showProgress() {
        val galleryIntent = Intent(Intent.ACTION_PICK)
        galleryIntent.type = "image/*"
        // Lets the user pick any image type through a chooser; the returned intent is handed to
        // presenter.startIntent under request code 1.
        startActivityForResult(Intent.createChooser(galleryIntent, ""), 1)
    }

    override fun showCroppedPhoto(uri: Uri) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT the camera writes the picture to the given uri, which is why the code
        // 3 result ignores the returned data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(intent, 3)
    }

    private fun setupContent() {
        frameEditProfile.clipToOutline = true
        setupToolbar()
        // contact_id falls back to 1 when the extra is missing.
        presenter.openContact(intent.getLongExtra("contact_id", 1))
    }

    // Request codes: 3 = camera capture, 1 = gallery pick, 7 = crop screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is dropped while ApiManager.areCoreAlive() returns false.
        if (!ApiManager.areCoreAlive()) return
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            presenter.dismissDialog()
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenter.startIntent(data!!)
        } else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            // A crop result that carries no data is ignored.
            data ?: return
            val result = getUri(data)
            presenter.showMessage(result.toString())
        }
    }
}
