/*
 * Runs the channel-creation screen: it forwards the name field, avatar choice, preselected
 * contacts and create action to `presenter`, and it carries out the view calls that the presenter
 * makes back. An avatar tap first checks camera and storage permissions and then offers a choice
 * of source. Gallery picks (code 1) and camera shots (code 3) go back to the presenter, which can
 * open the crop viewer (code 7) and finally show the avatar bitmap. Finishing returns the name to
 * the caller, and opening a chat replaces the task with the main screen and the channel chat.
 */
package com.taldanex.features.createChannelScreen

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
import com.taldanex.features.chatScreen.channel.ChannelChatActivity
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.media_viewer.image.ViewerImageActivity
import com.google.android.material.textfield.TextInputLayout
import app.base.BaseActivity
import app.audio.permission.PermissionRequest
import app.audio.permission.runWithPermissions
import app.chat.message.SimpleContactListItem
import app.channel.create.CreateChannelView
import app.channel.create.CreateChannelMediaView
import app.channel.create.ContactClickListener
import app.channel.create.ContactListAdapter
import app.dialog.loading.LoadingDialog
import app.util.AlertDialogs
import app.util.getUri
import app.util.onClick
import app.util.onTextChanged
import app.util.showDefaultErrorToast
import app.util.showNetworkErrorToast
import app.util.showNoInternetToast
import app.util.showPermissionDeniedToast
import kotlinx.android.synthetic.main.create_channel_activity.*

class CreateChannelActivity : BaseActivity<CreateChannelView>(), CreateChannelMediaView, ContactClickListener {

    override val layoutResId = R.layout.create_channel_activity

    // Stays null if the toolbar returns no view, so every later use goes through `?.`.
    private var createButton: TextView? = null

    // Must be assigned before `onCreate`, because `setupContactList` reads it and an uninitialized
    // `lateinit` throws.
    lateinit var contactListAdapter: ContactListAdapter

    // Opens a system chooser over `ACTION_PICK` for any image type under request code 1, which
    // `onActivityResult` sends to `presenter.startIntent`.
    override fun showLoadingIndicator() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(Intent.createChooser(intent, ""), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When this check fails, every result is dropped, including a successful pick, shot or
        // crop.
        if (!ApiManager.areCoreAlive()) return
        // 3: camera capture, 1: gallery pick, 7: crop screen
        when {
            requestCode == 3 && resultCode == Activity.RESULT_OK -> presenter.onGetFullPhotoResult()
            // A successful pick with null data is ignored, and so is a cancelled result of any
            // code.
            requestCode == 1 && resultCode == Activity.RESULT_OK -> data?.let { presenter.startIntent(it) }
            requestCode == 7 && resultCode == Activity.RESULT_OK -> data?.let {
                // `getUri` pulls a `Uri` from the crop screen's result, and the presenter receives
                // it as a string.
                presenter.onCropResult(getUri(it).toString())
            }
        }
    }

    fun setupViews() {
        setupToolbar()
        setupContactList()
        setupNameInput()
        // Clips the thumbnail's content to the card's outline shape.
        cardChatThumbnailCreateChannelActivity.clipToOutline = true
        imageAvaPlaceholder.onClick {
            // The avatar dialog opens only after both permissions are granted, and a denial or a
            // permanent denial shows the same toast.
            runWithPermissions(
                arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"),
                PermissionRequest(
                    false,
                    onDenied = { showPermissionDeniedToast() },
                    onPermanentlyDenied = { showPermissionDeniedToast() }
                )
            ) {
                // The placeholder shows only while there is no avatar, so `false` gives just the
                // gallery and camera options.
                showAvatarDialog(false)
            }
        }
        imageChannelAva.onClick {
            runWithPermissions(
                arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"),
                PermissionRequest(
                    false,
                    onDenied = { showPermissionDeniedToast() },
                    onPermanentlyDenied = { showPermissionDeniedToast() }
                )
            ) {
                // With `true`, the dialog also offers the third option that clears the avatar.
                showAvatarDialog(true)
            }
        }
    }

    fun setupNameInput() {
        // Each edit of the name sends the current text to the presenter.
        editChannelName.onTextChanged(presenter::showAvatarPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views and the adapter must be set up before the presenter starts calling back into
        // them.
        setupViews()
        // If the extra is missing, the presenter gets an empty name.
        presenter.onViewInitialized(intent.getStringExtra("new_group_name") ?: "")
        handleIntentExtras(intent)
    }

    fun handleIntentExtras(intent: Intent) {
        val isUnencryptedChat = intent.getBooleanExtra("is_unencrypted_chat", false)
        presenter.setUnencryptedChat(isUnencryptedChat)
        // This is null when the caller sent no `contact_ids`, and it goes to the presenter as is.
        presenter.showSelectedContacts(intent.getLongArrayExtra("contact_ids"))
    }

    fun setupContactList() {
        recyclerContacts.layoutManager = LinearLayoutManager(this)
        recyclerContacts.adapter = contactListAdapter
    }

    fun setupToolbar() {
        setSupportActionBar(toolbar)
        toolbar.setToolbarTitle(getString(R.string.group_info))
        toolbar.setupBackNavigation(true) { onBackPressed() }
        // The create action sends a confirmation request to the presenter; it does not create
        // anything directly.
        createButton = (toolbar.addTextActionItem(getString(R.string.create)) {
            presenter.showConfirmation()
        } as TextView?).also {
            it?.setTypeface(null, Typeface.BOLD)
        }
    }

    // `super` is not called, so the activity does not finish here; the toolbar's back arrow also
    // goes through this method.
    override fun onBackPressed() {
        presenter.showEmptyState()
    }

    override fun onContactClick(contactListItem: SimpleContactListItem, position: Int) {
        // The prompt reads "Delete" plus the display name plus "?", and the removal, with its
        // adapter position, happens only on confirm.
        AlertDialogs.showDeleteConfirm(this, getString(R.string.delete) + " " + contactListItem.displayName + "?") {
            presenter.onContactRemoved(contactListItem, position)
        }
    }

    override fun openCropScreen(photoUri: Uri) {
        // The camera writes the full photo to `photoUri`, so the code 3 result carries no data and
        // `onGetFullPhotoResult` takes no argument.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(intent, 3)
    }

    override fun openChat(chatId: Long) {
        val channelChatIntent = Intent(this, ChannelChatActivity::class.java)
        channelChatIntent.putExtra("chat_id", chatId)

        val mainScreenActivityIntent = Intent(this, MainScreenActivity::class.java)
        // The task is cleared, so this screen and everything below it leave the back stack.
        mainScreenActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // The main screen starts first, then the chat with its declared parents, so Back from the
        // chat leads to the main screen.
        TaskStackBuilder
            .create(this)
            .addNextIntent(mainScreenActivityIntent)
            .addNextIntentWithParentStack(channelChatIntent)
            .startActivities()
    }

    override fun hideKeyboard() {
        // Shows the loading dialog, which `hideLoadingDialog` removes.
        LoadingDialog.show(supportFragmentManager)
    }

    override fun showCameraPicker() {
        // Clears the name error and enables the create button, which undoes `showCropError`.
        findViewById<TextInputLayout>(R.id.layoutChannelName).error = ""
        createButton?.isEnabled = true
        createButton?.setTextColor(ContextCompat.getColor(this, R.color.color_3))
    }

    override fun hideLoadingDialog() {
        LoadingDialog.hide()
    }

    // Hands the name back to the caller under the same key that `onCreate` reads, then closes the
    // screen.
    override fun showFilePath(channelName: String) {
        val intent = Intent()
        intent.putExtra("new_group_name", channelName)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showCropScreen(uriPhotoFromCamera: Uri) {
        val intent = Intent(this, ViewerImageActivity::class.java)
        intent.putExtra("photoURI", uriPhotoFromCamera.toString())
        intent.putExtra("activity_flag", 13)
        intent.putExtra("crop_profile", true)
        // The viewer's result comes back under code 7 and is passed to `presenter.onCropResult`.
        startActivityForResult(intent, 7)
    }

    override fun showAvatarUrl(channelName: String) {
        editChannelName.setText(channelName)
    }

    override fun showAvatarBitmap(channelAvaBitmap: Bitmap) {
        imageChannelAva.setImageBitmap(channelAvaBitmap)
        // The placeholder and the avatar image are always toggled together, so exactly one of them
        // is visible.
        imageAvaPlaceholder.visibility = View.GONE
        imageChannelAva.visibility = View.VISIBLE
    }

    override fun hideAvatar() {
        // Clearing the bitmap as well as hiding the view keeps no stale image behind it.
        imageChannelAva.setImageBitmap(null)
        imageAvaPlaceholder.visibility = View.VISIBLE
        imageChannelAva.visibility = View.GONE
    }

    override fun showCropError() {
        // Disables create and shows the invalid-name error, while the text colour is set to the
        // same colour `showCameraPicker` uses.
        createButton?.isEnabled = false
        findViewById<TextInputLayout>(R.id.layoutChannelName).error = getString(R.string.format_invalid_name)
        createButton?.setTextColor(ContextCompat.getColor(this, R.color.color_3))
    }

    override fun showContacts(simpleContactListItems: List<SimpleContactListItem>) {
        // The adapter gets its own mutable copy of the list.
        contactListAdapter.submitContacts(simpleContactListItems.toMutableList())
    }

    override fun showCamera() {
        showNoInternetToast()
    }

    override fun showUnknownError() {
        showDefaultErrorToast()
    }

    override fun showNetworkError() {
        showNetworkErrorToast()
    }

    private fun showAvatarDialog(notToShowRemoveOption: Boolean) {
        // The order of this array sets the positions below: 0 is gallery, 1 is camera and 2 is
        // clear.
        val options = if (notToShowRemoveOption) arrayOf(getString(R.string.from_gallery), getString(R.string.from_camera), getString(R.string.clear)) else arrayOf(
            getString(R.string.from_gallery), getString(R.string.from_camera))
        AlertDialog.Builder(this).setItems(options) { _, pos ->
            when (pos) {
                0 -> {
                    presenter.showLoading()
                }
                1 -> {
                    presenter.hideLoading()
                }
                // Position 2 exists only in the three-item list, and the presenter is called only
                // after the delete is confirmed.
                2 -> AlertDialogs.showDeleteConfirm(this, getString(R.string.confirm_content_delete_avatar)) {
                    presenter.showAvatarPicker()
                }
            }
        }.show()
    }

}
