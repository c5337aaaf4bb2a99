/*
 * Runs a group creation screen that shows the chosen contacts, a group name field and an avatar,
 * and hands every decision to the presenter, which answers through the view overrides here.
 * onCreate builds the views first, then gives the presenter the name extra, the unencrypted flag
 * and the contact id array. Avatar taps ask for camera and storage permission, then open an
 * options dialog whose choices go to the presenter. Presenter callbacks start the gallery (code
 * 1), the camera (code 3) or the image viewer (code 7), and onActivityResult sends each result
 * back to the presenter. The toolbar action and the back key also go to the presenter, which then
 * either opens the new chat or finishes with a result.
 */
package com.taldanex.features.createGroupScreen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.taldanex.R
import com.taldanex.apigen.iface.ApiManager
import com.taldanex.features.chatScreen.group.GroupChatActivity
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.media_viewer.image.ViewerImageActivity
import com.taldanex.ui.view.CustomToolbar

import app.base.BaseActivity
import app.audio.permission.PermissionRequest
import app.di.context3.PermissionRequester
import app.chat.message.SimpleContactListItem
import app.dialog.loading.LoadingDialog
import app.group.create.ContactDeleteListener
import app.group.create.ContactListAdapter
import app.group.create.CreateGroupAvatarView
import app.group.create.CreateGroupScreenView
import app.util.AlertDialogs
import app.util.getUri
import app.util.onClick
import app.util.onTextChanged
import app.util.showDefaultDialog
import app.util.showNetworkErrorToast
import app.util.showNoInternetToast
import app.util.showPermissionDeniedToast

import kotlinx.android.synthetic.main.create_group_second_activity.*

class CreateGroupActivity : BaseActivity<CreateGroupScreenView>(), CreateGroupAvatarView, ContactDeleteListener {
    // Set by initToolbar from the toolbar's text action; the cast is nullable, so every later use
    // goes through a safe call.
    private var createButton: TextView? = null

    override val layoutResId: Int
        get() = R.layout.create_group_second_activity

    // initContactList reads this during onCreate, so it must be assigned before then, or Kotlin
    // throws UninitializedPropertyAccessException.
    lateinit var contactListAdapter: ContactListAdapter

    override fun showCamera() {
        // Picks any image type through a chooser; the data intent comes back under code 1 and goes
        // to presenter.startIntent.
        val photoPickerIntent = Intent(Intent.ACTION_PICK)
        photoPickerIntent.type = "image/*"
        val startActivity = Intent.createChooser(photoPickerIntent, "")
        // request code 1: picked from gallery
        startActivityForResult(startActivity, 1)
    }

    override fun showCropScreen() {
        // The same dialog is closed again in showPermissionRationale through LoadingDialog.hide.
        LoadingDialog.show(supportFragmentManager)
    }

    override fun showLoading() {
        showNetworkErrorToast()
    }

    override fun showEmptyState() {
        // Undoes hideAvatarPicker by clearing the name error and enabling Create; both set
        // color_3, so only the enabled flag and the error text tell the two states apart.
        layoutGroupName.error = ""
        createButton?.isEnabled = true
        createButton?.setTextColor(ContextCompat.getColor(this, R.color.color_3))
    }

    override fun showSelectedContacts(simpleContactListItems: List<SimpleContactListItem>) {
        // toMutableList always makes a new list, so the adapter never holds the caller's list.
        contactListAdapter.submitSorted(simpleContactListItems.toMutableList())
    }

    private fun initFromIntent(intent: Intent) {
        // A missing flag counts as false; a missing contact id array comes back as null and goes
        // to the presenter unchanged.
        presenter.setUnencryptedChat(intent.getBooleanExtra("is_unencrypted_chat", false))
        presenter.showContacts(intent.getLongArrayExtra("contact_ids"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and the adapter are set up before any presenter call, so callbacks such as
        // showTitle or showSelectedContacts find them ready; a missing name becomes an empty
        // string.
        initViews()
        presenter.showAvatar(intent.getStringExtra("new_group_name") ?: "")
        initFromIntent(intent)
    }

    private fun initViews() {
        initToolbar()
        initContactList()
        initNameInput()

        cardChatThumbnailCreateGroupSecondActivity.clipToOutline = true
        // The placeholder is visible only when there is no avatar, so it opens the dialog without
        // Clear, while imageGroupAva below adds it; both denial paths show the same toast, and the
        // trailing block opens the dialog.
        imageAvaPlaceholder.onClick {
            PermissionRequester.request(this,
                arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PermissionRequest(false,
                    onDenied = { this@CreateGroupActivity.showPermissionDeniedToast() },
                    onPermanentlyDenied = { this@CreateGroupActivity.showPermissionDeniedToast() })) {
                showAvatarOptionsDialog(false)
            }
        }

        imageGroupAva.onClick {
            PermissionRequester.request(this,
                arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PermissionRequest(false,
                    onDenied = { this@CreateGroupActivity.showPermissionDeniedToast() },
                    onPermanentlyDenied = { this@CreateGroupActivity.showPermissionDeniedToast() })) {
                showAvatarOptionsDialog(true)
            }
        }
    }

    private fun initNameInput() {
        // Every edit of the name goes to the presenter as plain text.
        editGroupName.onTextChanged {
            presenter.showMessage(it)
        }
    }

    private fun initContactList() {
        recyclerContacts.layoutManager = LinearLayoutManager(this)
        recyclerContacts.adapter = contactListAdapter
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar as CustomToolbar)
        toolbar.setToolbarTitle(getString(R.string.group_info))
        toolbar.setupBackNavigation(true, onClick = { onBackPressed() })
        // Create calls presenter.onBackPressed, while the toolbar back arrow calls this activity's
        // onBackPressed, which ends in presenter.showProgress.
        createButton = toolbar.addTextActionItem(getString(R.string.create), onClick = { presenter.onBackPressed() }) as TextView?
        createButton?.setTypeface(null, Typeface.BOLD)
    }

    override fun showContactDetails(chatId: Long) {
        val chatInformationActivity = Intent(this, GroupChatActivity::class.java)
        chatInformationActivity.putExtra("chat_id", chatId)

        val rootActivity = Intent(this, MainScreenActivity::class.java)
        // With CLEAR_TASK and NEW_TASK on the root, startActivities replaces the whole task: the
        // main screen goes at the bottom, then the group chat and any parents declared for it, and
        // this screen is gone.
        rootActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        TaskStackBuilder.create(this).addNextIntent(rootActivity)
            .addNextIntentWithParentStack(chatInformationActivity).startActivities()
    }

    override fun showNameError(groupName: String?) {
        // Hands the name back to the caller under new_group_name, the same key onCreate reads, and
        // then closes the screen.
        val data = Intent()
        data.putExtra("new_group_name", groupName)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onContactDelete(contactListItem: SimpleContactListItem, position: Int) {
        AlertDialogs.showDeleteConfirm(this, getString(R.string.delete) + " " + contactListItem.displayName + "?", onConfirm = { presenter.onContactRemoved(contactListItem, position) })
    }

    override fun showPermissionRationale() {
        LoadingDialog.hide()
    }

    override fun showTitle(groupName: String?) {
        editGroupName.setText(groupName)
    }

    override fun showGallery() {
        imageGroupAva.setImageBitmap(null)
        imageAvaPlaceholder.visibility = View.VISIBLE
        imageGroupAva.visibility = View.GONE
    }

    fun showAvatarOptionsDialog(hasPhoto: Boolean) {
        // Indexes match the list order: 0 is gallery, 1 is camera, and 2 exists only when hasPhoto
        // is true. For example, with no photo the dialog has two items, so which is 0 or 1.
        val options = mutableListOf(
            getString(R.string.from_gallery),
            getString(R.string.from_camera))

        if (hasPhoto) options.add(getString(R.string.clear))

        AlertDialog.Builder(this)
            .setItems(options.toTypedArray()) { dialog, which ->
            when (which) {
                0 -> presenter.finishScreen()
                1 -> presenter.showContactPicker()
                2 -> {
                    val removeCurrentProfileMessage = getString(R.string.confirm_content_delete_avatar)
                    // Clearing needs a second confirm dialog before the presenter is called.
                    AlertDialogs.showDeleteConfirm(this, removeCurrentProfileMessage, onConfirm = { presenter.showDiscardDialog() })
                }
            }
        }.show()
    }

    override fun showCroppedAvatar(photoUri: Uri?) {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera writes the full photo to photoUri, so the code 3 branch in onActivityResult
        // does not read data.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // request code 3: photo taken with the camera
        startActivityForResult(cameraIntent, 3)
    }

    override fun hideLoading() = showNoInternetToast()
    // The opposite of showEmptyState: it disables Create and shows the invalid-name error on the
    // field.
    override fun hideAvatarPicker() {
        createButton?.isEnabled = false
        layoutGroupName.error = getString(R.string.format_invalid_name)
        createButton?.setTextColor(ContextCompat.getColor(this, R.color.color_3))
    }

    override fun dismissDialog() {
        showDefaultDialog()
    }

    override fun showAvatarBitmap(groupAvaBitmap: Bitmap?) {
        // This and showGallery always keep exactly one of the two avatar views visible, which
        // decides which click handler runs and whether Clear is offered.
        imageGroupAva.setImageBitmap(groupAvaBitmap)
        imageAvaPlaceholder.visibility = View.GONE
        imageGroupAva.visibility = View.VISIBLE
    }

    override fun showAvatarUri(uriPhotoFromCamera: Uri?) {
        val intent = Intent(this, ViewerImageActivity::class.java)
        // Opens the viewer in crop mode; its result comes back under code 7.
        intent.putExtra("photoURI", uriPhotoFromCamera.toString())
        intent.putExtra("activity_flag", 10)
        intent.putExtra("crop_profile", true)
        // request code 7: cropped avatar
        startActivityForResult(intent, 7)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first; after that, while ApiManager.areCoreAlive() is false, every result is
        // dropped.
        if (!ApiManager.areCoreAlive()) {
            return
        }
        // Only RESULT_OK is handled, so a cancelled pick, photo or crop does nothing; codes 1 and
        // 7 also need a non-null data intent.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            presenter.onGetFullPhotoResult()
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                presenter.startIntent(data)
            }
        } else if (requestCode == 7 && resultCode == Activity.RESULT_OK && data != null) {
            presenter.showFilePath(getUri(data).toString())
        }
    }

    override fun onBackPressed() {
        // super is not called, so the back key never closes the screen on its own; the presenter
        // decides what happens.
        presenter.showProgress()
    }
}
