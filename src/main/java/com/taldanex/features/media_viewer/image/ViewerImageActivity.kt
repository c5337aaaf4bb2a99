/*
 * Shows an image from an intent URI in a cropping view, and the options menu lets the user crop
 * it, rotate it by 90 degrees or flip it. setupContent reads the URI and the crop_profile flag,
 * registers this activity as the crop-complete listener, loads the image and asks the presenter
 * for the file name. A successful asynchronous crop shows a loading dialog and passes the bitmap
 * and the original URI string to the presenter's saveBitmap. closeView returns a URI to the caller
 * as RESULT_OK and finishes, and onDestroy clears the crop listener again.
 */
package com.taldanex.features.media_viewer.image

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.resources.ResourceIds
import app.base3.BaseActivity
import app.base.image.FileView
import app.base.image.ImageHandlerView
import app.dialog.loading.LoadingDialog
import app.util.uriToString
import com.taldanex.R
import com.theartofdev.edmodo.cropper.CropImageView

class ViewerImageActivity :
    BaseActivity<ImageHandlerView>(),
    FileView, CropImageView.OnCropImageCompleteListener {

    override val layoutResId get() = R.layout.activity_viewer_image

    /**
     * Set once from the crop_profile extra; when true, the crop frame keeps a fixed aspect ratio.
     */
    private var cropProfile: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.image_crop_viewer_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this activity from the crop view so a pending asynchronous crop cannot call
        // back into it after destruction; the null check covers the case where the view is not
        // found.
        if (findViewById<CropImageView?>(ResourceIds.cropImageView) != null) {
            findViewById<CropImageView>(ResourceIds.cropImageView)
                .setOnCropImageCompleteListener(null)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.main_action_crop -> {
                // Starts the crop in the background; the result arrives later in
                // onCropImageComplete, not here.
                findViewById<CropImageView>(ResourceIds.cropImageView).getCroppedImageAsync()
                return true
            }

            item.itemId == R.id.main_action_rotate -> {
                findViewById<CropImageView>(ResourceIds.cropImageView).rotateImage(90)
                return true
            }
            item.itemId == R.id.main_action_flip_horizontally -> {
                findViewById<CropImageView>(ResourceIds.cropImageView).flipImageHorizontally()
                return true
            }
            item.itemId == R.id.main_action_flip_vertically -> {
                findViewById<CropImageView>(ResourceIds.cropImageView).flipImageVertically()
                return true
            }
        }

        // Any item not matched above is left to the base class.
        return super.onOptionsItemSelected(item)
    }


    private fun setupContent() {
        setupToolbar()
        // "fileURI" takes precedence over "photoURI"
        val uri = if (intent.getStringExtra("fileURI") != null) {
            Uri.parse(intent.getStringExtra("fileURI"))
        } else {
            Uri.parse(intent.getStringExtra("photoURI"))
        }
        cropProfile = intent.getBooleanExtra("crop_profile", false)
        findViewById<CropImageView>(ResourceIds.cropImageView).setOnCropImageCompleteListener(this)
        findViewById<CropImageView>(ResourceIds.cropImageView).setImageUriAsync(uri)
        // When crop_profile is false, the aspect ratio is left at the view's default.
        if (cropProfile) {
            findViewById<CropImageView>(ResourceIds.cropImageView).setFixedAspectRatio(true)
        }
        presenter.loadFileName(uri.toString())
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(ResourceIds.toolbar))
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        findViewById<Toolbar>(ResourceIds.toolbar).setNavigationOnClickListener {
            presenter.onCloseRequested()
        }
    }

    override fun setTitle(title: String) {
        findViewById<TextView>(ResourceIds.tv_title).text = title
    }

    /**
     * The URI goes into the result intent's data field, so the caller reads it with getData.
     */
    override fun closeView(uri: Uri) {
        val intent = Intent()
        intent.data = uri
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // A failed crop is ignored: no dialog is shown and nothing is saved.
        if (result.isSuccessful) {
            LoadingDialog.show(supportFragmentManager)
            presenter.saveBitmap(result.bitmap, result.originalUri.uriToString())
        }
    }
}
