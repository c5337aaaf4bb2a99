/*
 * A one-to-one chat screen that turns presenter callbacks into toolbar items, confirmation dialogs
 * and view visibility changes. The block and unblock toolbar items are created in
 * setFeatureEnabled and kept in lateinit fields. setOnline later toggles them, so it needs
 * setFeatureEnabled to have run first. Most dialogs call back into the presenter only when the
 * user confirms. The call flow first requests RECORD_AUDIO and then shows a call confirmation.
 * Back press and overlay dismissal set an OK result with the incoming chat_id.
 */
package com.taldanex.features.chatScreen.single

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.resources.ResourceIds
import app.audio.permission.PermissionRequest
import app.di.context3.PermissionRequester
import app.chat.presenter.BaseChatActivity
import app.chat.single.di.SingleChatScreen
import app.chat.single.di.SingleChatView
import app.util.AlertDialogs
import app.util.ViewUtils
import app.util.showToastRes
import com.taldanex.R
import com.taldanex.features.chatScreen.MessageInputEditText
import com.taldanex.features.profileScreen.ProfileActivity
import com.taldanex.ui.view.CustomToolbar

@Suppress("SameParameterValue")
class SingleChatActivity : BaseChatActivity<SingleChatScreen>(), SingleChatView {

    /**
     * Assigned in setFeatureEnabled; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuBlock: View
    private lateinit var menuUnblock: View

    override fun setBlocked(blocked: Boolean) {
        ViewUtils.setVisible(findViewById(ResourceIds.includeAddBlock), blocked)
    }

    override fun showMessageRange(contactId: Long, chatId: Long) {
        // Opens ProfileActivity carrying both the chat id and the contact id.
        val intent = Intent(this, ProfileActivity::class.java)
        intent.putExtra("chat_id", chatId)
        intent.putExtra("contact_id", contactId)
        startActivity(intent)
    }

    private fun showConfirmDialog(chatName: String) {
        // presenter.onCallConfirmationOkClick runs only when the user confirms the dialog.
        AlertDialogs.showCallConfirm(this, chatName) {
            presenter.onCallConfirmationOkClick()
        }
    }

    override fun setOnline(online: Boolean) {
        // With online true: block is hidden, unblock and its button are shown, and the sticker
        // board is hidden. With false the menu items are reversed and the sticker board is left as
        // is.
        hideKeyboard()
        ViewUtils.setVisible(menuBlock, !online)
        ViewUtils.setVisible(menuUnblock, online)
        ViewUtils.setVisible(findViewById(ResourceIds.buttonUnblock), online)
        if (online) {
            findViewById<LinearLayout>(ResourceIds.stickerBoard).setVisibility(View.GONE)
        }
        // The message input is cleared on every call, whichever the value.
        findViewById<MessageInputEditText>(ResourceIds.editMessage).setText(null)
    }

    override fun setFeatureEnabled(enabled: Boolean) {
        // Only clear history depends on enabled; delete, block and unblock are always added. A
        // second call adds duplicate items and repoints menuBlock and menuUnblock to the newest
        // ones.
        if (enabled) {
            findViewById<CustomToolbar>(ResourceIds.toolbar).addTextMenuItem(
                R.string.menu_clear_history, onClick = {
                    presenter.clearHistory()
                })
        }
        findViewById<CustomToolbar>(ResourceIds.toolbar).addTextMenuItem(
            R.string.menu_chat_delete, onClick = {
                presenter.deleteChat()
            })
        menuBlock = findViewById<CustomToolbar>(ResourceIds.toolbar).addTextMenuItem(
            R.string.block, onClick = {
                presenter.onBlockClick()
            })
        menuUnblock = findViewById<CustomToolbar>(ResourceIds.toolbar).addTextMenuItem(
            R.string.unblock, onClick = {
                presenter.onUnblockClicked()
            })
    }

    override fun showLoading3() {
        setupToolbarMenu()
        // The unblock and block buttons reach the same presenter methods as the toolbar items.
        ViewUtils.setOnClick(findViewById<Button>(ResourceIds.buttonUnblock)) {
            presenter.onUnblockClicked()
        }
        ViewUtils.setOnClick(findViewById<Button>(ResourceIds.buttonAdd)) {
            presenter.onAddContactClicked()
        }
        ViewUtils.setOnClick(findViewById<Button>(ResourceIds.buttonBlock)) {
            presenter.onBlockClick()
        }
    }

    override fun showTitle(name: String) {
        // Confirming the block dialog calls presenter.showAttachmentMenu.
        AlertDialogs.showBlockConfirm(this, name) {
            presenter.showAttachmentMenu()
        }
    }

    override fun showFileName(chatName: String) {
        // This uses the same unblock-message dialog as showFileSent, but confirming only unblocks.
        AlertDialogs.showUnblockMessageConfirm(this, chatName) {
            presenter.onUnblockConfirmed()
        }
    }

    override fun showPreview(name: String) {
        // On confirm, the name shown in the dialog is passed to presenter.showContactName.
        AlertDialogs.showUnblockCallConfirm(this, name) {
            presenter.showContactName(name)
        }
    }

    override fun showFileSent(chatName: String, fileName: String) {
        // On confirm, the pending file name goes to presenter.sendFile.
        AlertDialogs.showUnblockMessageConfirm(this, chatName) {
            presenter.sendFile(fileName)
        }
    }

    override fun showStatus(chatName: String) {
        // Denied and permanently denied both go to onPermissionDenied. On grant, showConfirmDialog
        // runs, and a confirmed dialog then reaches onCallConfirmationOkClick.
        PermissionRequester.request(
            this, arrayOf(Manifest.permission.RECORD_AUDIO),
            PermissionRequest(
                onDenied = { onPermissionDenied() },
                onPermanentlyDenied = { onPermissionDenied() })
        ) { showConfirmDialog(chatName) }
    }

    override fun setMuted2(isAdded: Boolean) {
        // True shows the contact-added toast; false calls hideAll.
        if (isAdded) {
            showToastRes(R.string.toast_contact_added)
        } else {
            hideAll()
        }
    }

    override fun dismissOverlay() {
        setResultChatId()
        super.dismissOverlay()
    }

    override fun confirmAction(userName: String, callback: () -> Unit) {
        // userName is not used; the dialog receives the caller's callback unchanged.
        AlertDialogs.showSingleChatDeleteConfirm(this, callback)
    }

    override fun showAlertNeedBuySubscription() {
        // Confirming the paid-feature alert calls openSingleActivity.
        AlertDialogs.showPaidFunctionalityAlert(this) { openSingleActivity() }
    }

    override fun onBackPressed() {
        setResultChatId()
        super.onBackPressed()
    }

    fun setupToolbarMenu() {
        // Tapping the phone icon calls presenter.showError.
        findViewById<CustomToolbar>(ResourceIds.toolbar).addImageMenuItem(
            R.drawable.phone_24_light,
            tintColor = R.color.color_3,
            onClick = {
                presenter.showError()
            }
        )
        // presenter.finishScreen is called on every setupToolbarMenu call, right after the phone
        // item is added.
        presenter.finishScreen()
    }

    fun setResultChatId() {
        // Echoes the incoming chat_id; a missing extra yields -1.
        setResult(
            Activity.RESULT_OK, Intent().putExtra(
                "chat_id", intent.getLongExtra("chat_id", -1)
            )
        )
    }

}
