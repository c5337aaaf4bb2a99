/*
 * Drives a chat screen for a presenter of type P. It binds the message list, text input,
 * voice-record button, sticker board, search row and toolbar action mode, and turns taps, touches
 * and activity results into presenter calls. Control leaves through presenter methods and comes
 * back through the MediaEditorView callbacks, which toggle views, show bottom sheets, dialogs and
 * toasts, or start other activities. onCreate runs setUpViews, which binds the views, wires each
 * area, reads chat_id from the intent and loads the chat, and only then reports onViewCreated.
 * State shared across callbacks lives in the adapter, the layout manager, the three progress
 * dialogs, the colour animator and the action-mode item views, which stay null until
 * setUpActionMode runs.
 */
package app.chat.presenter

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import app.core.base.BaseMvpActivity
import app.chat.messages.MessageAdapter
import app.chat.messages.ProgressDialog as PercentProgressDialog
import app.chat.holder.VoiceInViewHolder
import app.chat.holder.VoiceOutMessageViewHolder
import sticker.ui.StickerPagerAdapter
import app.ui.fullimage.FullImageDialog as ImageViewerDialogFragment
import cyrimex.model.CyriMexData
import app.call.settings.SettingsSource as ClipboardHelper
import app.chat.model.MessageDirection
import app.core.model.MessageType
import app.chat.model.OnlineStatus2
import app.core.model.SearchResult
import app.messages.webpage.Message2 as ChatMessage
import app.messages.webpage.Message2
import app.core.model.chat.message.QuoteMessage
import app.audio.permission.PermissionRequest as PermissionOptions
import app.audio.permission.runWithPermissions
import app.chat.decoration.DateHeaderDecoration
import app.dialog.factory.DialogFactory as DialogFabric
import app.dialog.loading.LoadingDialog
import app.core.ui.input.OnPasteListener
import app.core.ui.input.SimpleTextWatcher
import app.core.utils.DialogUtils
import app.core.utils.dismissKeyboard
import app.util.AlertDialogs
import app.util.dpToPx
import app.core.utils.formatVoiceTime
import app.core.utils.hasPermission
import app.util.hideKeyboard
import app.core.utils.isNetworkAvailable
import app.core.utils.keyboardHeight
import app.core.utils.observeKeyboardHeight
import app.core.utils.openAppSettings
import app.util.resolveColor
import app.util.setOnClick
import app.util.onTap
import app.util.setVisible
import app.core.utils.showSoftInput
import app.util.subscribeCompletable
import app.core.utils.toast
import app.core.utils.toastText
import app.util.uriToString
import app.emoji.ui.popup.builder.EmojiPopupBuilder
import com.taldanex.R
import com.taldanex.apigen.iface.ApiManager
import com.taldanex.features.chatScreen.MessageInputEditText
import com.taldanex.features.chatScreen.channel.ChannelChatActivity
import com.taldanex.features.chatScreen.group.GroupChatActivity
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.media_viewer.image.ViewerImageActivity
import com.taldanex.features.media_viewer.multimedia.ViewerMultimediaActivity
import com.taldanex.features.media_viewer.pdf.ViewerPdfActivity
import com.taldanex.features.media_viewer.text.ViewerTextActivity
import com.taldanex.features.profileScreen.ProfileActivity
import com.taldanex.features.share_contact_screen.SelectContactActivity
import com.taldanex.features.single.SingleActivity
import com.taldanex.service.screenshotDetectingService.ScreenshotDetectingService
import com.taldanex.ui.view.CustomToolbar
import com.taldanex.ui.view.EditTextOnlyText
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Among the members that are not overrides, only onRecordPermissionDenied,
 * onRecordPermissionGranted, setFavoritesAvatar and onPermissionDenied are open for a subclass to
 * replace; the other plain functions here are final.
 */
abstract class BaseChatActivity<P : MediaListView> : BaseMvpActivity<P>(),
    MediaEditorView {

    /**
     * Must be assigned by the time onCreate reaches setUpViews, because setUpMessageList reads it
     * there; like every lateinit here, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageAdapter: MessageAdapter
    /**
     * Set to a reversed layout in setUpMessageList; the scroll listener and both insert observers
     * read visible positions from it.
     */
    lateinit var messageLayoutManager: LinearLayoutManager
    /**
     * Supplies the text that insertClipboardText splices into the input when a paste is handled by
     * the text watcher.
     */
    lateinit var clipboard: ClipboardHelper
    /**
     * Each menu method asks it for a message-action builder, sets only the listeners that menu
     * needs and shows it.
     */
    lateinit var dialogFactory: DialogFabric
    /**
     * Resolved in showImageViewerDialog; Dagger's Lazy returns the same instance on every get(),
     * so repeated calls reuse one dialog fragment and give it new arguments.
     */
    internal lateinit var lazyImageViewerDialogFragment: Lazy<ImageViewerDialogFragment>
    /**
     * Shared by animateVoiceButtonColor, which starts it forward over 300 ms, and
     * reverseVoiceButtonColor, which plays it backward from wherever it is.
     */
    lateinit var voiceColorValueAnimator: ValueAnimator
    /**
     * Encryption, decryption and viewer-open progress each use their own dialog, so the show,
     * update and dismiss calls for one never touch the others; each one is reset to 0% when it is
     * shown.
     */
    lateinit var encryptionProgressDialog: PercentProgressDialog
    lateinit var decryptionProgressDialog: PercentProgressDialog
    lateinit var progressDialogViewerOpen: PercentProgressDialog
    /**
     * One dialog is reused for every oversized message; showLargeTextDialog binds its buttons
     * again on each call.
     */
    lateinit var alertDialogSendingLargeText: AlertDialog
    /**
     * Attached to the sticker ViewPager in setUpStickers; its page count decides how many sticker
     * tabs get a Lottie preview.
     */
    lateinit var stickerPagerAdapter: StickerPagerAdapter

    // action mode menu items
    var forwardMenuItem: View? = null
    /**
     * These stay null until setUpActionMode assigns them, so the ?. visibility calls before that
     * point have no view to act on.
     */
    var replyMenuItem: View? = null
    var editMenuItem: View? = null
    var copyMenuItem: View? = null
    var copyLinkMenuItem: View? = null
    var commentMenuItem: View? = null
    var shareMenuItem: View? = null
    var deleteMenuItem: View? = null
    var saveToDownloadMenuItem: View? = null
    var saveToGalleryMenuItem: View? = null

    /**
     * Set in setUpToolbar; its handler puts the presenter into search mode and then opens the
     * toolbar search field and the result row.
     */
    var searchMenu: View? = null
    /**
     * Created only in setUpToolbar and toggled as a pair by setGridVisible and hideMuteMenus;
     * touching either before setUpViews has run throws.
     */
    lateinit var menuMute: View
    lateinit var menuUnmute: View

    /**
     * The input views are bound in bindViews, which setUpViews calls before anything else; every
     * later setup step and every voice-recording callback reads them.
     */
    internal lateinit var editMessage: MessageInputEditText
    lateinit var imageAttachments: ImageView
    private lateinit var imageSend: ImageView
    internal lateinit var imageStickers: ImageView
    private lateinit var imageVoiceRecord: ImageView
    private lateinit var textVoiceTimer: TextView
    private lateinit var touchableFrameVoiceRecord: FrameLayout
    /**
     * Not taken from the layout: setUpAvatar builds this view in code and gives it to the toolbar,
     * and setChatAvatar and setFavoritesAvatar fill it afterwards.
     */
    lateinit var imageLogo: ImageView

    /**
     * Non-null only while scrollAfterInsert waits for the next insertion, and it also acts as the
     * flag that blocks a second pending scroll.
     */
    internal var onItemRangeInsertedObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Every id looked up with findViewById in this class must exist in this layout; a missing one
     * returns null and the next use of it throws.
     */
    override val layoutId: Int = R.layout.chat_activity

    /**
     * Example: 42 moves the bar to 42 and sets the label to 42%, because %% in the pattern is a
     * literal percent sign.
     */
    override fun updateViewerOpenProgress(percentage: Int) {
        progressDialogViewerOpen.setProgress(percentage)
        progressDialogViewerOpen.setProgressText(String.format("%s%%", percentage))
    }

    override fun showFileTooLarge() {
        DialogUtils.showFileTooLargeDialog(this)
    }

    /**
     * Write-storage permission gates the download. When it is granted the presenter downloads, and
     * both the denied and the permanently denied paths open app settings through
     * onPermissionDenied.
     */
    override fun requestStorageForDownload() {
        runWithPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PermissionOptions(
                false,
                onDenied = { onPermissionDenied() },
                onPermanentlyDenied = { onPermissionDenied() }
            )
        ) {
            presenter.downloadAttachments()
        }
    }

    /**
     * Wraps the text in a plain-text ACTION_SEND intent and lets the user pick the receiving app
     * through a chooser.
     */
    override fun shareText(message: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message)
        startActivity(Intent.createChooser(sharingIntent, "Share using"))
    }

    /**
     * Exactly one of the two toolbar items is visible: when muted only unmute shows, otherwise
     * only mute.
     */
    override fun setGridVisible(muted: Boolean) {
        menuMute.setVisible(!muted)
        menuUnmute.setVisible(muted)
    }

    /**
     * Sheet for a message that can be forwarded, copied, replied to, selected and inspected, with
     * info going to presenter.onChatClick. No delete is offered.
     */
    override fun showForwardCopyReplySelectInfoActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setForwardListener { presenter.forwardMessage(messageId) }
        bottomSheetHelper.setCopyListener { presenter.copyMessage(messageId) }
        bottomSheetHelper.setReplyListener { presenter.replyToMessage(messageId) }
        bottomSheetHelper.setSelectListener { presenter.selectMessage(messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.show()
    }

    /**
     * Same as showForwardCopyReplySelectInfoActions without the select action.
     */
    override fun showForwardCopyReplyInfoActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setForwardListener { presenter.forwardMessage(messageId) }
        bottomSheetHelper.setCopyListener { presenter.copyMessage(messageId) }
        bottomSheetHelper.setReplyListener { presenter.replyToMessage(messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.show()
    }

    /**
     * Looks the list up on each call and jumps without animation; with the reversed layout, index
     * 0 sits at the bottom edge.
     */
    override fun scrollToPosition(index: Int) {
        findViewById<RecyclerView>(R.id.recyclerMessages).scrollToPosition(index)
    }

    override fun showCantDeleteChat() {
        toast(this, R.string.cant_delete_chat)
    }

    /**
     * The presenter clears the history only after the user confirms in the dialog.
     */
    override fun showClearHistory() {
        DialogUtils.showClearHistoryDialog(this) { presenter.clearHistory() }
    }

    /**
     * Starts the channel screen with the chat id under chat_id and a fade transition; unlike
     * openGroupChat it sets no launch flags.
     */
    override fun openChannelChat(chatId: Long) {
        val intent = Intent(this, ChannelChatActivity::class.java)
        intent.putExtra("chat_id", chatId)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_enter_from, R.anim.fade_exit_from)
    }

    /**
     * Copy, info and delete only. Delete first opens a confirmation, and only its confirm action
     * runs SetSeventhTimestampAction built from this activity and the id.
     */
    override fun showCopyInfoDeleteActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setCopyListener { presenter.copyMessage(messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.setDeleteListener {
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.ask_delete_messages),
                SetSeventhTimestampAction(this, messageId)
            )
        }
        bottomSheetHelper.show()
    }

    /**
     * Dismisses whichever of the three progress dialogs is visible; the isShowing checks make each
     * step a no-op when that dialog is not shown.
     */
    override fun dismissProgressDialogs() {
        if (decryptionProgressDialog.isShowing) {
            decryptionProgressDialog.dismiss()
        }
        if (encryptionProgressDialog.isShowing) {
            encryptionProgressDialog.dismiss()
        }
        if (progressDialogViewerOpen.isShowing) {
            progressDialogViewerOpen.dismiss()
        }
    }

    override fun showNoStorage() {
        DialogUtils.showNoStorageDialog(this)
    }

    /**
     * Has no effect until setUpActionMode has created the delete item.
     */
    override fun showDeleteMenuItem() {
        deleteMenuItem?.setVisible(true)
    }

    /**
     * Same menu shape as showCopyInfoDeleteActions, but the confirmed delete runs
     * SetNinthTimestampAction.
     */
    override fun showCopyInfoDeleteActionsForReceived(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setCopyListener { presenter.copyMessage(messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.setDeleteListener {
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.ask_delete_messages),
                SetNinthTimestampAction(this, messageId)
            )
        }
        bottomSheetHelper.show()
    }

    /**
     * Every touch on the record frame goes to presenter.onVoiceTouch, whose Boolean result decides
     * whether the touch is consumed. The lint suppression covers a touch listener that never calls
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setVoiceRecordTouchListener() {
        touchableFrameVoiceRecord.setOnTouchListener { _, event ->
            presenter.onVoiceTouch(event)
        }
    }

    override fun showVoiceRecordButton() {
        touchableFrameVoiceRecord.setVisible(true)
    }

    /**
     * Switches the input row into recording mode: the screen is kept on, the send and attach
     * buttons are hidden, the hint is removed and the presenter is told the input is not idle.
     * onVoiceRecordingStopped undoes each of these steps.
     */
    override fun onVoiceRecordingStarted() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        imageSend.visibility = View.GONE
        editMessage.hint = null
        imageAttachments.visibility = View.GONE
        presenter.setInputIdle(false)

        // The timer restarts from the pattern text at full opacity with no offset, because
        // moveVoiceRecordButton may have faded and shifted it during the previous recording.
        textVoiceTimer.visibility = View.VISIBLE
        textVoiceTimer.setText(R.string.voice_time_pattern)
        textVoiceTimer.alpha = 1f
        textVoiceTimer.invalidate()
        textVoiceTimer.translationX = 0f

        // mutate() gives this drawable its own state, so the tint below does not spread to other
        // users of the same resource.
        imageVoiceRecord.setImageResource(R.drawable.fillmicrophone_24_light)
        imageVoiceRecord.drawable.mutate()
        imageVoiceRecord.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this, R.color.color_3)
        )
        // The icon is shrunk to a third of its size while the frame below grows from 1x to 3x over
        // 300 ms.
        imageVoiceRecord.scaleX = 0.33f
        imageVoiceRecord.scaleY = 0.33f

        // The cast requires bg_oval_blue to inflate as a GradientDrawable; setColor then recolours
        // this frame's copy with the accent colour.
        touchableFrameVoiceRecord.setBackgroundResource(R.drawable.bg_oval_blue)
        val shape = touchableFrameVoiceRecord.background as GradientDrawable
        shape.setColor(resolveColor(R.color.accent))
        touchableFrameVoiceRecord.scaleX = 1f
        touchableFrameVoiceRecord.scaleY = 1f
        touchableFrameVoiceRecord.animate().scaleX(3f).scaleY(3f).setDuration(300)

        // A tinted delete icon is drawn at the start edge of the input while recording;
        // onVoiceRecordingStopped removes all compound drawables again.
        val deleteIcon = ContextCompat.getDrawable(this, R.drawable.delete_24_light)?.apply {
            mutate()
            setTint(ContextCompat.getColor(this@BaseChatActivity, R.color.color_14))
        }
        editMessage.setCompoundDrawablesWithIntrinsicBounds(deleteIcon, null, null, null)

        // Clearing the text runs through the text watcher, which normally reports the empty input
        // to presenter.onInputChanged.
        editMessage.setText(null)
        editMessage.clearFocus()
    }

    override fun setForwardMenuVisible(visible: Boolean) {
        forwardMenuItem?.setVisible(visible)
    }

    /**
     * A selected tab animates to full size and opacity, an unselected one to 66% size and 70%
     * opacity, both linearly over 300 ms. A null target skips the animation.
     */
    internal fun animateStickerTab(
        target: View?,
        isShow: Boolean
    ) {
        if (isShow) {
            target?.animate()?.let { animation ->
                animation.scaleX(1f)
                animation.scaleY(1f)
                animation.alpha(1f)
                animation.setDuration(300)
                animation.interpolator = LinearInterpolator()
                animation.start()
            }
        } else {
            target?.animate()?.let { animation ->
                animation.scaleX(0.66f)
                animation.scaleY(0.66f)
                animation.alpha(0.7f)
                animation.setDuration(300)
                animation.interpolator = LinearInterpolator()
                animation.start()
            }
        }
    }

    /**
     * For a message that failed to send: resend goes to presenter.retrySending, and delete goes
     * through a confirmation that runs SetTenthTimestampAction.
     */
    override fun showRetryDeleteActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setResendListener { presenter.retrySending(messageId) }
        bottomSheetHelper.setDeleteListener {
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.ask_delete_messages),
                SetTenthTimestampAction(this, messageId)
            )
        }
        bottomSheetHelper.show()
    }

    /**
     * The cast makes the call resolve to the Activity extension hideKeyboard rather than to this
     * member, which would otherwise call itself.
     */
    override fun hideKeyboard() {
        (this as Activity).hideKeyboard()
    }

    /**
     * Shows the dialog afresh at 0%, with cancel routed to presenter.cancelOperation;
     * updateDecryptionProgress moves it on, and false dismisses it.
     */
    override fun showDecryptionProgress(show: Boolean) {
        if (show) {
            decryptionProgressDialog.setOnCanceledClick { presenter.cancelOperation() }
            decryptionProgressDialog.setProgress(0)
            decryptionProgressDialog.setProgressText(String.format("%s%%", 0))
            decryptionProgressDialog.show()
        } else {
            decryptionProgressDialog.dismiss()
        }
    }

    /**
     * Visibility goes through the toolbar here, while deleteMenuItem and forwardMenuItem are
     * toggled directly on their views.
     */
    override fun setCopyLinkMenuVisible(visible: Boolean) {
        findViewById<CustomToolbar>(R.id.toolbar).setViewVisibility(copyLinkMenuItem, visible)
    }

    /**
     * Same permission gate as requestStorageForDownload, but a grant ends in
     * presenter.saveAllMedia.
     */
    override fun requestStorageForSaveAll() {
        runWithPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PermissionOptions(
                false,
                onDenied = { onPermissionDenied() },
                onPermanentlyDenied = { onPermissionDenied() }
            )
        ) {
            presenter.saveAllMedia()
        }
    }

    override fun highlightMessage(position: Int) {
        messageAdapter.highlightItem(position)
    }

    override fun hideReplyPanel() {
        findViewById<View>(R.id.linearReply).setVisible(false)
    }

    override fun setCommentMenuVisible(visible: Boolean) {
        findViewById<CustomToolbar>(R.id.toolbar).setViewVisibility(commentMenuItem, visible)
    }

    override fun setShareMenuVisible(visible: Boolean) {
        findViewById<CustomToolbar>(R.id.toolbar).setViewVisibility(shareMenuItem, visible)
    }

    /**
     * The cast needs the oval background that onVoiceRecordingStarted sets. After
     * onVoiceRecordingStopped removes it the background is null and this cast throws.
     * ColorAnimatorListener receives that drawable for every frame of the 300 ms run.
     */
    override fun animateVoiceButtonColor() {
        val drawable = touchableFrameVoiceRecord.background as GradientDrawable
        voiceColorValueAnimator.addUpdateListener(ColorAnimatorListener(drawable))
        voiceColorValueAnimator.setDuration(300)
        voiceColorValueAnimator.start()
    }

    /**
     * Copy and info only, with no reply, forward or delete.
     */
    override fun showCopyInfoActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setCopyListener { presenter.copyMessage(messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.show()
    }

    /**
     * Adds view-in-chat, which calls presenter.viewInChat, next to copy, select and info.
     */
    override fun showCopySelectViewInChatInfoActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setCopyListener { presenter.copyMessage(messageId) }
        bottomSheetHelper.setSelectListener { presenter.selectMessage(messageId) }
        bottomSheetHelper.setViewInChatListener { presenter.viewInChat(messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.show()
    }

    /**
     * Sets the same flag as onVoiceRecordingStarted; allowScreenOff and onVoiceRecordingStopped
     * clear it.
     */
    override fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Measured width in pixels, which is 0 before the first layout pass.
     */
    override fun getVoiceButtonWidth(): Float {
        return touchableFrameVoiceRecord.width.toFloat()
    }

    override fun showLinkCopied() {
        toast(this, R.string.toast_link_copied)
    }

    override fun clearSelection() {
        messageAdapter.clearSelection()
    }

    override fun showDownloadBeforeForward() {
        Toast.makeText(this, R.string.toast_download_before_forward, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * The Uri goes in as a string under TECH_INFO_EXTRA, and the dialog is shown in a transaction
     * with the open transition, tagged with its class name.
     */
    override fun showImageViewerDialog(imageUri: Uri) {
        val imageData = Bundle()
        imageData.putString("TECH_INFO_EXTRA", imageUri.uriToString())
        lazyImageViewerDialogFragment.get().apply { arguments = imageData }.show(
            supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            },
            ImageViewerDialogFragment::class.java.name
        )
    }

    /**
     * The fullest single-message sheet: forward, copy, reply, select, info and a confirmed delete
     * that runs SetFifthTimestampAction.
     */
    override fun showForwardCopyReplySelectInfoDeleteActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setForwardListener { presenter.forwardMessage(messageId) }
        bottomSheetHelper.setCopyListener { presenter.copyMessage(messageId) }
        bottomSheetHelper.setReplyListener { presenter.replyToMessage(messageId) }
        bottomSheetHelper.setSelectListener { presenter.selectMessage(messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.setDeleteListener {
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.ask_delete_messages),
                SetFifthTimestampAction(this, messageId)
            )
        }
        bottomSheetHelper.show()
    }

    override fun showAnotherCall() {
        Toast.makeText(
            this@BaseChatActivity,
            getString(R.string.you_have_another_call),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * Both buttons are bound again on every call so they act on the latest message; show() is
     * skipped when the dialog is already on screen.
     */
    override fun showLargeTextDialog(message: String) {
        alertDialogSendingLargeText.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.send)
        ) { _, _ ->
            presenter.sendLargeText(message)
        }
        alertDialogSendingLargeText.setButton(
            DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)
        ) { _, _ ->
            presenter.cancelLargeText()
        }
        if (alertDialogSendingLargeText.isShowing.not()) {
            alertDialogSendingLargeText.show()
        }
    }

    override fun showPleaseWait() {
        Toast.makeText(
            this@BaseChatActivity,
            getString(R.string.please_wait),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * Delegates to scrollToPosition, so the jump is immediate rather than smooth.
     */
    override fun scrollToMessage(position: Int) {
        scrollToPosition(
            position
        )
    }

    /**
     * Follows the finger: the frame is placed at xMove while the input and timer fade and slide in
     * proportion. Example: an input 600 px wide and xMove 300 give alpha 0.5, an input shift of
     * -30 and a timer shift of -60. A smaller xMove fades them more and pushes them further left.
     */
    override fun moveVoiceRecordButton(
        xMove: Float,
        width: Float
    ) {
        touchableFrameVoiceRecord.x = xMove
        editMessage.alpha = xMove / editMessage.width
        editMessage.translationX = -editMessage.width / xMove * 15
        textVoiceTimer.alpha = xMove / editMessage.width
        textVoiceTimer.translationX = -editMessage.width / xMove * 30
    }

    /**
     * Rebinds one row; with change animations turned off in setUpMessageList it redraws without a
     * cross-fade.
     */
    override fun notifyMessageChanged(position: Int) {
        messageAdapter.notifyItemChanged(position)
    }

    override fun openPdf(fileUri: Uri) {
        ViewerPdfActivity.start(this, fileUri)
    }

    /**
     * Each string is parsed into a Uri and the list is sent as EXTRA_STREAM. A null list still
     * opens the chooser, only with no stream attached.
     */
    override fun shareFiles(shareInfo: List<String>?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        shareIntent.type = "*/*"
        shareInfo?.map {
            return@map Uri.parse(it)
        }?.also { uris ->
            shareIntent.putExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        }
        startActivity(Intent.createChooser(shareIntent, "Share using"))
    }

    /**
     * Tries the market: scheme first, and when no activity can handle it, falls back to the
     * store's web page with the same package id.
     */
    override fun openStorePage() {
        val appPackageName = this.packageName
        try {
            this.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            this.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * When an observer is already pending, this call is ignored, so the first requested position
     * and highlight flag stay in force until an insertion arrives.
     */
    override fun scrollAfterInsert(
        position: Int,
        highlight: Boolean
    ) {
        if (onItemRangeInsertedObserver == null) {
            // one-shot observer: scrolls once the next items arrive, then unregisters itself
            val observer1 = object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    // Runs after the adapter reports the insert, so the position is scrolled to
                    // and highlighted against the updated list.
                    scrollToPosition(position)
                    if (highlight) highlightMessage(position)
                    // Unregistering from inside the callback and clearing the field lets the next
                    // scrollAfterInsert install a new observer.
                    onItemRangeInsertedObserver?.let { messageAdapter.unregisterAdapterDataObserver(it) }
                    onItemRangeInsertedObserver = null
                }
            }
            onItemRangeInsertedObserver = observer1
            messageAdapter.registerAdapterDataObserver(observer1)
        }
    }

    override fun hideVoiceRecordButton() {
        touchableFrameVoiceRecord.setVisible(false)
    }

    // ChatPresenter.loadChat: the network is there / the core works, or does not yet
    override fun undoEdit() = showNetworkStatus(OnlineStatus2.Online)

    /**
     * Hides the initial loading spinner that openCamera and showInitProgress show.
     */
    override fun clearHistory() = hideInitProgress()

    /**
     * Shows the same initial loading spinner as showInitProgress.
     */
    override fun openCamera() = showInitProgress()

    // ChatPresenter.startLoading, which nothing calls
    override fun trimEnd(position: Long) = Unit

    override fun removeMessageFromList(messageId: Long) {
        messageAdapter.removeMessage(messageId)
    }

    /**
     * true hides the whole input row and false shows it again.
     */
    override fun setInputHidden(hidden: Boolean) {
        findViewById<View>(R.id.linearInput).setVisible(!hidden)
    }

    /**
     * Forward, copy, reply, view-in-chat, info and a confirmed delete that runs
     * SetEighthTimestampAction.
     */
    override fun showForwardCopyReplyViewInChatInfoDeleteActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setForwardListener { presenter.forwardMessage(messageId) }
        bottomSheetHelper.setCopyListener { presenter.copyMessage(messageId) }
        bottomSheetHelper.setReplyListener { presenter.replyToMessage(messageId) }
        bottomSheetHelper.setViewInChatListener { presenter.viewInChat(messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.setDeleteListener {
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.ask_delete_messages),
                SetEighthTimestampAction(this, messageId)
            )
        }
        bottomSheetHelper.show()
    }

    /**
     * Request code 7 brings the viewer's result back to presenter.sendEditedImage. A null Uri
     * becomes the string null through Kotlin's toString on a nullable value.
     */
    override fun openImageViewer(
        fileUri: Uri?
    ) {
        Intent(
            this,
            ViewerImageActivity::class.java
        ).apply {
            putExtra(
                "fileURI",
                fileUri.toString()
            )
        }.also {
            startActivityForResult(it, 7)
        }
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses a group chat activity that is already on top of the stack
     * instead of stacking a copy; the reused instance receives the intent through onNewIntent.
     */
    override fun openGroupChat(chatId: Long) {
        val intent = Intent(this, GroupChatActivity::class.java)
        intent.putExtra("chat_id", chatId)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        overridePendingTransition(R.anim.fade_enter_from, R.anim.fade_exit_from)
    }

    /**
     * Same as showForwardCopyReplyViewInChatInfoDeleteActions without delete.
     */
    override fun showForwardCopyReplyViewInChatInfoActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setForwardListener { presenter.forwardMessage(messageId) }
        bottomSheetHelper.setCopyListener { presenter.copyMessage(messageId) }
        bottomSheetHelper.setReplyListener { presenter.replyToMessage(messageId) }
        bottomSheetHelper.setViewInChatListener { presenter.viewInChat(messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.show()
    }

    override fun showSendButton() {
        imageSend.setVisible(true)
    }

    override fun showToast(message: String) {
        Toast.makeText(
            this,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Pushes the adapter's selected ids to the presenter and shows their count as the action-mode
     * title, so both stay in step after every add and remove.
     */
    override fun updateSelection() {
        presenter.setSelectedMessages(messageAdapter.selectedIds)
        findViewById<CustomToolbar>(R.id.toolbar).setTitleActionMode(messageAdapter.getSelectedCount())
    }

    override fun updateMessageInList(messageId: Long) {
        messageAdapter.refreshMessage(messageId)
    }

    override fun hideStickersButton() {
        imageStickers.setVisible(false)
    }

    /**
     * Info and a confirmed delete that runs SetFourthTimestampAction.
     */
    override fun showInfoDeleteActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.setDeleteListener {
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.ask_delete_messages),
                SetFourthTimestampAction(this, messageId)
            )
        }
        bottomSheetHelper.show()
    }

    override fun hideSendButton() {
        imageSend.setVisible(false)
    }

    /**
     * Online and Offline update the toolbar, and any other status leaves it as it is. Offline
     * picks its subtitle from the device's own connectivity: with a network it shows the
     * connect_to_server text, without one the waiting_for_network text.
     */
    override fun showNetworkStatus(networkStatus: OnlineStatus2) {
        when (networkStatus) {
            OnlineStatus2.Online -> {
                findViewById<CustomToolbar>(R.id.toolbar).setOnlineState()
            }
            OnlineStatus2.Offline -> {
                findViewById<CustomToolbar>(R.id.toolbar).setOfflineState()

                if (isNetworkAvailable()) {
                    findViewById<CustomToolbar>(R.id.toolbar).setUpSubtitle(getString(R.string.connect_to_server))
                } else {
                    findViewById<CustomToolbar>(R.id.toolbar).setUpSubtitle(getString(R.string.waiting_for_network))
                }
            }
            else -> {
            }
        }
    }

    /**
     * The counter depends on where the current id sits in the results. Example: results [10, 20,
     * 30] with current 20 give index 1 and show 2 of 3; a current id of 99 is not found and shows
     * - of 3; an empty list shows the no-results text. The arrows are updated from the same result
     * afterwards.
     */
    override fun showSearchResult(searchResult: SearchResult) {
        val counterResult = searchResult.messages.indexOf(searchResult.currentMessageId)

        val countFilteredSearchResult = searchResult.messages.size

        if (counterResult == -1 && countFilteredSearchResult > 0) {
            findViewById<TextView>(R.id.textInfoSearchMessage).text = String.format(
                getString(R.string.chat_search_counter),
                "-",
                countFilteredSearchResult
            )
        } else if (countFilteredSearchResult > 0) {
            findViewById<TextView>(R.id.textInfoSearchMessage).text = String.format(
                getString(R.string.chat_search_counter),
                counterResult + 1,
                countFilteredSearchResult
            )
        } else {
            findViewById<TextView>(R.id.textInfoSearchMessage).text =
                getString(R.string.chat_search_no_results)
        }
        updateSearchArrows(searchResult)
    }

    /**
     * Passes the process URL, the URL and the message id unchanged to SingleActivity.
     */
    override fun openCyriMex(cyriMexData: CyriMexData) {
        SingleActivity.startCyriMex(
            this,
            cyriMexData.processUrl,
            cyriMexData.url,
            cyriMexData.messageId
        )
    }

    /**
     * Reads chat_id from the launching intent, so the value is 0 when the activity was started
     * without one.
     */
    override fun startScreenshotDetection() {
        ScreenshotDetectingService.launch(
            this,
            intent.getLongExtra("chat_id", 0L)
        )
    }

    /**
     * setChatId is called only when the extra is present, so an intent without chat_id skips it;
     * loadChat runs in both cases.
     */
    fun handleIntent(
        intent: Intent
    ) {
        if (intent.hasExtra(
                "chat_id"
            )
        ) {
            presenter.setChatId(
                intent.getLongExtra(
                    "chat_id",
                    0L
                )
            )
        }
        presenter.loadChat()
    }

    /**
     * Grants the receiving app read access and takes the MIME type from the content resolver. The
     * same intent is also stored as this activity's OK result before the chooser starts with
     * request code 5, which matches no branch in onActivityResult.
     */
    override fun openWith(fileUri: Uri) {
        val newIntent = Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(
                fileUri,
                contentResolver.getType(fileUri)
            )
        }
        setResult(Activity.RESULT_OK, newIntent)

        val intent = Intent.createChooser(newIntent, getString(R.string.open_with))
        this.startActivityForResult(intent, 5)
    }

    /**
     * Order matters: bindViews must run before the emoji popup, input, sticker and voice code read
     * the lateinit views. handleIntent and then onViewCreated come last, so the presenter acts on
     * a fully wired screen.
     */
    fun setUpViews() {
        bindViews()
        setUpEmojiPopup()
        setUpToolbar()
        setUpSearchNavigation()
        setUpAvatar()
        setUpMessageList()
        setUpMessageInput()
        hideUnblockButton()
        setUpStickers()
        imageSend.onTap { presenter.onSendClicked() }
        // Attach asks for read-storage permission first. DispatchEventAction is given for a
        // denial, DispatchEventHandler for a permanent denial and RefreshAction for the grant.
        imageAttachments.setOnClick {
            runWithPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                PermissionOptions(
                    onDenied = DispatchEventAction(this),
                    onPermanentlyDenied = DispatchEventHandler(this)
                ),
                RefreshAction(this)
            )
        }

        // Tapping the unread badge asks the presenter to jump to the first unread message.
        findViewById<FrameLayout>(R.id.frameUnreadBadge).setOnClick { presenter.goToFirstUnread() }
        findViewById<ImageView>(R.id.imageCancelReply).setOnClick {
            presenter.cancelReply()
        }
        findViewById<ImageView>(R.id.imageCancelEdit).setOnClick {
            presenter.cancelEdit()
        }

        // Starts tracking the soft keyboard height from the root layout; showStickerBoard later
        // sizes the board from keyboardHeight.
        observeKeyboardHeight(findViewById<ConstraintLayout>(R.id.rootLayout))

        handleIntent(
            intent
        )
        presenter.onViewCreated()
    }

    override fun showStickersButton() {
        imageStickers.setVisible(true)
    }

    override fun showCanceled() {
        Toast.makeText(this, getString(R.string.canceled), Toast.LENGTH_SHORT).show()
    }

    /**
     * Copy, select, info and a confirmed delete that runs SetSecondTimestampAction.
     */
    override fun showCopySelectInfoDeleteActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setCopyListener { presenter.copyMessage(messageId) }
        bottomSheetHelper.setSelectListener { presenter.selectMessage(messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.setDeleteListener {
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.ask_delete_messages),
                SetSecondTimestampAction(this, messageId)
            )
        }
        bottomSheetHelper.show()
    }

    /**
     * Anchors the emoji popup to the root layout and the message input, with imageEmoji as its
     * toggle and the keyboard and emoji icons tinted color_3; the presenter is told each time the
     * popup is shown.
     */
    fun setUpEmojiPopup() {
        EmojiPopupBuilder(
            this,
            findViewById<ConstraintLayout>(R.id.rootLayout),
            editMessage,
            findViewById<ImageView>(R.id.imageEmoji)
        ).apply {
            setColors(
                ContextCompat.getColor(this@BaseChatActivity, R.color.color_6),
                ContextCompat.getColor(this@BaseChatActivity, R.color.color_9),
                ContextCompat.getColor(this@BaseChatActivity, R.color.color_9)
            )
            setIcons(
                R.drawable.keyboard_24_light,
                R.drawable.emoji_24_light,
                R.color.color_3
            )
            setOnEmojiPopupShownLister {
                presenter.onEmojiPopupShown()
            }
        }.build()
    }

    override fun setChatTitle(chatName: String) {
        findViewById<CustomToolbar>(R.id.toolbar).setToolbarTitle(chatName)
    }

    /**
     * Gallery, file and contact choices go straight to the presenter, while the camera choice
     * first goes through requestCameraPermission.
     */
    override fun showAttachmentOptions() {
        DialogUtils.showAttachmentDialog(
            this,
            { presenter.onGallerySelected() },
            { presenter.onFileSelected() },
            { requestCameraPermission() },
            { presenter.onContactSelected() }
        )
    }

    /**
     * resolveActivity returns null when no installed app can open the URL; an error toast is shown
     * then, instead of letting startActivity throw ActivityNotFoundException.
     */
    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else toastText(this, getString(R.string.error))
    }

    /**
     * Both outcomes install the touch listener; the granted path also removes any click and
     * long-click listeners from the record frame first.
     */
    override fun setUpVoiceRecording() {
        if (hasPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            )
        ) onRecordPermissionGranted() else onRecordPermissionDenied()
    }

    /**
     * Each id must exist in chat_activity. These assignments are what make the lateinit input
     * fields usable.
     */
    fun bindViews() {
        editMessage = findViewById(R.id.editMessage)
        imageAttachments = findViewById(R.id.imageAttachments)
        imageSend = findViewById(R.id.imageSend)
        imageStickers = findViewById(R.id.imageStickers)
        imageVoiceRecord = findViewById(R.id.imageVoiceRecord)
        textVoiceTimer = findViewById(R.id.textVoiceTimer)
        touchableFrameVoiceRecord = findViewById(R.id.touchableFrameVoiceRecord)
    }

    /**
     * Works like showDecryptionProgress, but for the encryption dialog.
     */
    override fun showEncryptionProgress(show: Boolean) {
        if (show) {
            encryptionProgressDialog.setOnCanceledClick { presenter.cancelOperation() }
            encryptionProgressDialog.setProgress(0)
            encryptionProgressDialog.setProgressText(String.format("%s%%", 0))
            encryptionProgressDialog.show()
        } else {
            encryptionProgressDialog.dismiss()
        }
    }

    override fun openProfile(contactId: Long) {
        val intent = Intent(this, ProfileActivity::class.java)
        intent.putExtra("contact_id", contactId)
        startActivity(intent)
    }

    /**
     * Edit is offered only for the user's own messages, whether sent here or from another device,
     * and only when they are not hidden. Delete confirms and then runs ApplyItemAction with the
     * whole message.
     */
    override fun showMessageActions(message: ChatMessage) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setReplyListener { presenter.replyToMessage(message.messageId) }
        bottomSheetHelper.setForwardListener { presenter.forwardMessage(message.messageId) }
        bottomSheetHelper.setCopyListener { presenter.copyMessage(message.messageId) }
        if ((message.status == MessageDirection.Outgoing ||
                    message.status == MessageDirection.MyOutgoingMessageFromAnotherDevice) && !message.hidden
        ) {
            bottomSheetHelper.setEditListener { presenter.startEditing(message.messageId) }
        }
        bottomSheetHelper.setDeleteListener {
            DialogUtils.showConfirmDialog(this, getString(R.string.ask_delete_messages), ApplyItemAction(this, message))
        }
        bottomSheetHelper.show()
    }

    /**
     * Clears the keep-screen-on flag set by keepScreenOn or onVoiceRecordingStarted.
     */
    override fun allowScreenOff() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Camera permission gates presenter.capturePhoto, and both kinds of denial open app settings.
     */
    internal fun requestCameraPermission() {
        runWithPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            PermissionOptions(
                false,
                onDenied = { onPermissionDenied() },
                onPermanentlyDenied = { onPermissionDenied() }
            )
        ) {
            presenter.capturePhoto()
        }
    }

    /**
     * Calls super.onBackPressed directly because this class's own onBackPressed only forwards to
     * presenter.onBack; calling that one here would loop back to the presenter instead of closing
     * the screen. The presenter then hears that the chat closed, the back fade is applied and the
     * keyboard is hidden.
     */
    override fun dismissOverlay() {
        super.onBackPressed()
        presenter.onChatClosed()
        overridePendingTransition(
            R.anim.fade_enter_back,
            R.anim.fade_exit_back
        )
        (this as Activity).hideKeyboard()
    }

    /**
     * Without record permission, touches still reach presenter.onVoiceTouch; the presenter decides
     * what happens then.
     */
    open fun onRecordPermissionDenied() {
        setVoiceRecordTouchListener()
    }

    override fun hideMuteMenus() {
        menuMute.setVisible(false)
        menuUnmute.setVisible(false)
    }

    override fun showKeepHolding() {
        Toast.makeText(this, getString(R.string.keep_holding_to_record), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Enables attachments again, which showEditPanel had disabled.
     */
    override fun hideEditPanel() {
        findViewById<View>(R.id.linearEditMessage).setVisible(false)
        imageAttachments.isEnabled = true
    }

    open fun onRecordPermissionGranted() {
        clearVoiceRecordClickListeners()
        setVoiceRecordTouchListener()
    }

    override fun exitSelectionMode() {
        findViewById<CustomToolbar>(R.id.toolbar).stopActionMode()
    }

    /**
     * Removes the click handlers so that only the touch listener drives the record button.
     */
    fun clearVoiceRecordClickListeners() {
        touchableFrameVoiceRecord.setOnClickListener(null)
        touchableFrameVoiceRecord.setOnLongClickListener(null)
    }

    override fun showBlocked() {
        DialogUtils.showBlockedDialog(this)
    }

    /**
     * A non-blank draft takes precedence over the original text. With message hi and a draft of
     * two spaces the input gets hi; with draft hey it gets hey. The cursor moves to the end and
     * focus goes to the input, and attachments stay disabled until hideEditPanel.
     */
    override fun showEditPanel(
        message: String,
        draftText: String
    ) {
        findViewById<View>(R.id.linearEditMessage).setVisible(true)
        imageAttachments.isEnabled = false
        findViewById<TextView>(R.id.textEditTextInclude).text = message
        editMessage.setText(if (draftText.isNotBlank()) draftText else message)
        editMessage.text?.let {
            editMessage.setSelection(it.length)
        }
        editMessage.requestFocus()
    }

    /**
     * Both a click and gaining focus notify presenter.onInputClicked, so the presenter also hears
     * about a first tap that only moves focus.
     */
    fun setUpMessageInput() {
        editMessage.setOnClick { presenter.onInputClicked() }
        editMessage.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) presenter.onInputClicked()
        }

        // Keeps the input within 4096 characters and restores the cursor after pasting
        val textWatcher = object : SimpleTextWatcher, OnPasteListener {
            // Set by onPaste and used up by the next afterTextChanged, which then treats that
            // change as a paste.
            var afterCall = false

            // Set when the text goes over 4096 characters; the next change that fits restores the
            // cursor and clears this flag.
            var listenForDeletingStartSymbol = false

            // Set when an oversized change came from a paste, so restoreSelection restores the
            // paste range rather than the last typing position.
            var listenForPasting = false

            // The text as it was before the latest change, captured in beforeTextChanged;
            // insertClipboardText rebuilds the input from it.
            var currentBufferSymbol_1 = ""

            // Selection at the moment of pasting, given in positions of the text before the paste.
            var pasteSelectionStart = 0

            var pasteSelectionEnd = 0

            // The last selection seen while the text was 4096 characters or fewer.
            var currentSelectionStart = 0

            var currentSelectionEnd = 0

            // Only records state; the next afterTextChanged acts on it.
            override fun onPaste() {
                afterCall = true
                pasteSelectionStart = editMessage.selectionStart
                pasteSelectionEnd = editMessage.selectionEnd
            }

            override fun afterTextChanged(
                text: Editable
            ) {
                // Oversized text is handed whole to presenter.onTextTooLong and is not reported
                // through onInputChanged.
                if (text.length > 4096) {
                    presenter.onTextTooLong(text.toString())
                    listenForDeletingStartSymbol = true

                    if (afterCall) {
                        afterCall = false
                        listenForPasting = true
                    }
                } else {

                    when {

                        // A paste that fits. The guard returns before subSequence would throw when
                        // the recorded selection lies past the end of the text before the paste.
                        afterCall -> {
                            afterCall = false
                            if (currentBufferSymbol_1.length < pasteSelectionStart || currentBufferSymbol_1.length < pasteSelectionEnd) return

                            // The setText inside insertClipboardText re-enters this watcher with
                            // afterCall already false, so that second pass reports the spliced
                            // text to presenter.onInputChanged.
                            insertClipboardText()
                        }
                        else -> {
                            // Covers ordinary typing as well as the second pass after a paste
                            // splice.
                            presenter.onInputChanged(text.toString())
                            if (listenForDeletingStartSymbol) {
                                restoreSelection()
                                listenForDeletingStartSymbol = false
                            }
                        }
                    }
                }
            }

            // The cases are tried in order and the first match wins. First the paste range, when a
            // too-long paste is pending and the range fits; otherwise the last typing selection,
            // when it fits; otherwise a cursor at 4096, when the paste range reached beyond that.
            fun restoreSelection() {
                val textLength = editMessage.text?.length ?: 0
                when {
                    textLength >= pasteSelectionStart && textLength >= pasteSelectionEnd && listenForPasting -> {
                        editMessage.setSelection(pasteSelectionStart, pasteSelectionEnd)
                        listenForPasting = false
                    }
                    textLength >= currentSelectionStart && textLength >= currentSelectionEnd && !listenForPasting -> {
                        editMessage.setSelection(currentSelectionStart, currentSelectionEnd)
                    }
                    pasteSelectionStart > 4096 || pasteSelectionEnd > 4096 -> {
                        editMessage.setSelection(4096, 4096)
                    }
                }
            }

            // Example: text hello world before the paste, paste range 6 to 11 and clipboard text
            // there give hello there, and the cursor lands after the inserted text at 11.
            fun insertClipboardText() {
                val sb = StringBuilder()
                    .append(currentBufferSymbol_1.subSequence(0, pasteSelectionStart).toString())
                    .append(clipboard.getPrimaryText())
                    .append(
                        currentBufferSymbol_1.subSequence(
                            pasteSelectionEnd,
                            currentBufferSymbol_1.length
                        )
                    )

                editMessage.setText(sb.toString())
                editMessage.setSelection(
                    StringBuilder()
                        .append(currentBufferSymbol_1.subSequence(0, pasteSelectionStart).toString())
                        .append(clipboard.getPrimaryText())
                        .toString()
                        .length
                )
            }

            // Runs before every change, so currentBufferSymbol_1 holds the text before the change.
            // The selection is recorded only while that text is 4096 characters or fewer.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                currentBufferSymbol_1 = s.toString()
                if (currentBufferSymbol_1.length <= 4096) {
                    currentSelectionStart = editMessage.selectionStart
                    currentSelectionEnd = editMessage.selectionEnd
                }
            }
        }

        // One object listens for both pastes and text changes, which is how the flags set in
        // onPaste reach afterTextChanged.
        editMessage.setOnPasteListener(textWatcher)
        editMessage.addTextChangedListener(textWatcher)
    }

    /**
     * ADJUST_NOTHING keeps the layout from resizing when the keyboard hides, and the board takes
     * the measured keyboard height so it fills the space the keyboard used. The button stays
     * disabled while this runs.
     */
    override fun showStickerBoard() {
        imageStickers.isEnabled = false
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // Set Height for stickerBoard
        findViewById<LinearLayout>(R.id.stickerBoard).layoutParams.height =
            keyboardHeight
        findViewById<LinearLayout>(R.id.stickerBoard).requestLayout()

        // Show stickerBoard
        findViewById<LinearLayout>(R.id.stickerBoard).setVisibility(View.VISIBLE)

        imageStickers.setImageResource(R.drawable.keyboard_24_light)
        hideKeyboard()
        imageStickers.isEnabled = true
    }

    override fun setChatAvatar(thumbnail: Bitmap) {
        imageLogo.setImageBitmap(thumbnail)
    }

    /**
     * Same permission gate as the other storage requests, ending in presenter.shareAttachments.
     */
    override fun requestStorageForShare() {
        runWithPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PermissionOptions(
                false,
                onDenied = { onPermissionDenied() },
                onPermanentlyDenied = { onPermissionDenied() }
            )
        ) {
            presenter.shareAttachments()
        }
    }

    override fun showVoiceTooShort() {
        Toast.makeText(this, R.string.voice_message_too_short, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each call makes the date card fully visible again and restarts its fade to transparent,
     * which begins after 500 ms.
     */
    override fun showDateHeader(date: String) {
        findViewById<TextView>(R.id.textDate).text = date
        if (findViewById<CardView>(R.id.cardDate).alpha < 1.0f) {
            findViewById<CardView>(R.id.cardDate).alpha = 1.0f
        }
        findViewById<CardView>(R.id.cardDate).animate()
            .setStartDelay(500L)
            .alpha(0.0f)
    }

    /**
     * The avatar is built in code as a 40 dp square with the outline shape as its background.
     * clipToOutline clips the image to that shape before the view is placed in the toolbar.
     */
    fun setUpAvatar() {
        val imageView = ImageView(this)
        imageView.background = ContextCompat.getDrawable(
            this,
            R.drawable.shape_avatar_outline
        )
        imageView.clipToOutline = true
        imageView.layoutParams = ViewGroup.LayoutParams(
            dpToPx(40),
            dpToPx(40)
        )
        imageLogo = imageView
        findViewById<CustomToolbar>(R.id.toolbar).setUpAnyView(imageLogo)
    }

    override fun showLoading() {
        LoadingDialog.show(supportFragmentManager)
    }

    /**
     * formatVoiceTime turns the elapsed value into the text the timer shows.
     */
    override fun showVoiceTime(time: Long) {
        val stringTime = formatVoiceTime(time)
        textVoiceTimer.text = stringTime
    }

    /**
     * Plays the shared colour animator backward from its current point.
     */
    override fun reverseVoiceButtonColor() {
        voiceColorValueAnimator.reverse()
    }

    override fun setCopyMenuVisible(visible: Boolean) {
        findViewById<CustomToolbar>(R.id.toolbar).setViewVisibility(copyMenuItem, visible)
    }

    /**
     * Same menu as showCopyInfoActions, offered for received messages.
     */
    override fun showCopyInfoActionsForReceived(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setCopyListener { presenter.copyMessage(messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.show()
    }

    /**
     * Request code 1 is matched in onActivityResult, which passes the picked Uri to
     * presenter.attachMedia.
     */
    override fun pickMedia() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/* video/*"
        val selectImage = Intent.createChooser(intent, "Select Image to Upload")
        startActivityForResult(selectImage, 1)
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK with FLAG_ACTIVITY_NEW_TASK empties the task, so the main screen
     * becomes its only activity.
     */
    override fun openMainScreen() {
        hideKeyboard()

        val intent = Intent(this, MainScreenActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun updateDecryptionProgress(
        percentage: Int
    ) {
        decryptionProgressDialog.setProgress(percentage)
        decryptionProgressDialog.setProgressText(String.format("%s%%", percentage))
    }

    /**
     * Delete only, confirmed before SetSixthTimestampAction runs.
     */
    override fun showDeleteActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setDeleteListener {
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.ask_delete_messages),
                SetSixthTimestampAction(this, messageId)
            )
        }
        bottomSheetHelper.show()
    }

    override fun showDownloadBeforeOpen() {
        Toast.makeText(this, R.string.toast_download_before_open, Toast.LENGTH_SHORT).show()
    }

    override fun hideDeleteMenuItem() {
        deleteMenuItem?.setVisible(false)
    }

    open fun setFavoritesAvatar() {
        imageLogo.setImageResource(R.drawable.avafavorites_48_light)
    }

    override fun hideLoading() {
        LoadingDialog.hide()
    }

    /**
     * Closing action mode clears any selection and redraws the whole list before telling the
     * presenter. The items built here are kept in fields so the set…MenuVisible methods can toggle
     * them later.
     */
    override fun setUpActionMode() {
        findViewById<CustomToolbar>(R.id.toolbar).startActionMode {
            if (messageAdapter.getSelectedCount() != 0) {
                messageAdapter.clearSelection()
                messageAdapter.notifyDataSetChanged()
            }
            presenter.onActionModeClosed()
        }
        // Replies to the first selected id only, and does nothing when the selection is empty.
        replyMenuItem = findViewById<CustomToolbar>(R.id.toolbar).addPopupMenuItem(R.string.reply) {
            if (messageAdapter.selectedIds.size > 0) {
                presenter.replyTo(messageAdapter.selectedIds.get(0))
            }
        }
        forwardMenuItem = findViewById<CustomToolbar>(R.id.toolbar).addIconActionItem(
            R.drawable.arrowsquareright_24_light
        ) {
            presenter.forwardSelected(
                messageAdapter.selectedIds.toList()
            )
        }
        // Copy and copy-link both pass the selection to presenter.copySelected and then clear it.
        copyMenuItem = findViewById<CustomToolbar>(R.id.toolbar).addPopupMenuItem(R.string.copy) {
            presenter.copySelected(messageAdapter.selectedIds)
            messageAdapter.clearSelection()
        }
        copyLinkMenuItem = findViewById<CustomToolbar>(R.id.toolbar).addPopupMenuItem(R.string.infobubble_menu_copy_link) {
            presenter.copySelected(messageAdapter.selectedIds)
            messageAdapter.clearSelection()
        }
        // Comments on the last id in the selection.
        commentMenuItem = findViewById<CustomToolbar>(R.id.toolbar).addPopupMenuItem(R.string.infobubble_menu_comment) {
            presenter.commentOn(messageAdapter.selectedIds.last())
            messageAdapter.clearSelection()
        }
        shareMenuItem = findViewById<CustomToolbar>(R.id.toolbar).addPopupMenuItem(R.string.share) {
            presenter.shareSelected(messageAdapter.selectedIds)
        }
        deleteMenuItem = findViewById<CustomToolbar>(R.id.toolbar).addIconActionItem(
            R.drawable.delete_24_light,
            tintColor = R.color.color_3
        ) {
            // Deleting the selection asks for confirmation first, then runs ApplySettingsAction
            // with this activity.
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.ask_delete_messages),
                ApplySettingsAction(this)
            )
        }
        saveToDownloadMenuItem = findViewById<CustomToolbar>(R.id.toolbar).addPopupMenuItem(R.string.save_to_download) {
            presenter.saveSelectedToDownloads(messageAdapter.selectedIds)
        }
        saveToGalleryMenuItem = findViewById<CustomToolbar>(R.id.toolbar).addPopupMenuItem(R.string.save_to_gallery) {
            presenter.saveSelectedToGallery(messageAdapter.selectedIds)
        }
        editMenuItem = findViewById<CustomToolbar>(R.id.toolbar).addPopupMenuItem(R.string.message_edit_bottom_sheets_menu) {
            presenter.editSelected(messageAdapter.selectedIds)
        }
    }

    /**
     * When the keyboard is to come back, it is shown first and the board is removed 250 ms later,
     * so the keyboard appears before the board goes. Without the keyboard the delay is 0.
     */
    override fun hideStickerBoard(showKeyboard: Boolean) {
        Completable.create { emitter ->
            imageStickers.isEnabled = false
            if (showKeyboard) {
                showKeyboard()
            }
            emitter.onComplete()
        }.delay((if (showKeyboard) 250 else 0).toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // delay runs on RxJava's computation scheduler, so observeOn brings completion
                // back to the main thread before the views and the soft-input mode are touched;
                // ADJUST_RESIZE is restored here.
                imageStickers.isEnabled = true
                findViewById<LinearLayout>(R.id.stickerBoard).setVisibility(View.GONE)
                imageStickers.setImageResource(R.drawable.emoji_24_light)
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            .subscribeCompletable()
    }

    override fun getInputWidth(): Float {
        return editMessage.width.toFloat()
    }

    /**
     * The reverse layout puts adapter position 0 at the bottom edge. Stable ids require the
     * adapter to return a fixed id for each message, and change animations are off so updated rows
     * redraw in place. DateHeaderDecoration draws date headers from message_date.
     */
    fun setUpMessageList() {
        messageLayoutManager.reverseLayout = true
        messageLayoutManager.isItemPrefetchEnabled = true
        messageLayoutManager.initialPrefetchItemCount = 40
        messageAdapter.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.recyclerMessages).apply {
            layoutManager = messageLayoutManager
            adapter = messageAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(DateHeaderDecoration(this@BaseChatActivity, this, R.layout.message_date))
        }

        findViewById<RecyclerView>(R.id.recyclerMessages).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)

                // With no attached rows the find…VisibleItemPosition calls would return
                // NO_POSITION, so the presenter is told nothing.
                if (messageLayoutManager.childCount == 0) return

                // In the reversed list, the first visible item is the row nearest the bottom edge
                // and the last visible one the row nearest the top.
                val firstVisibleItem =
                    messageLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem =
                    messageLayoutManager.findLastVisibleItemPosition()

                // The presenter callbacks run in this order on each scroll event: first position,
                // last message, range, first message. A message callback is skipped when the
                // adapter has no message at that position.
                presenter.onFirstVisiblePosition(firstVisibleItem)

                messageAdapter.getMessage(lastVisibleItem)?.let { bubbleData ->
                    presenter.onLastVisibleMessage(
                        bubbleData
                    )
                }
                presenter.onVisibleRangeChanged(firstVisibleItem, lastVisibleItem)
                messageAdapter.getMessage(firstVisibleItem)
                    ?.let { bubbleData ->
                        presenter.onFirstVisibleMessage(
                            bubbleData
                        )
                    }
            }
        })

        // This observer stays registered for the life of the activity, apart from the one-shot
        // observer of scrollAfterInsert.
        messageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(
                positionStart: Int,
                itemCount: Int
            ) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Each insertion reports the current first visible position to the presenter.
                presenter.onMessagesInserted(messageLayoutManager.findFirstVisibleItemPosition())
            }

            override fun onItemRangeRemoved(
                positionStart: Int,
                itemCount: Int
            ) {
                super.onItemRangeRemoved(positionStart, itemCount)
                // Removing rows changes which rows sit next to each other, so the date decorations
                // are laid out again.
                findViewById<RecyclerView>(R.id.recyclerMessages).invalidateItemDecorations()
            }
        })

        // The voice-progress callback walks only the attached rows. The child count is read once,
        // and each holder is updated by its type: outgoing ones with updateProgress, incoming ones
        // with updatePlayback; other holders are skipped.
        presenter.setOnVoiceProgress { voiceMessage ->
            val recyclerMessagesChildCount = findViewById<RecyclerView>(R.id.recyclerMessages).childCount
            if (recyclerMessagesChildCount > 0) { // pass the voice playback state to every visible voice holder
                var i = 0
                // The body always runs at least once, which the childCount > 0 check allows, and
                // the loop stops after the last child index.
                while (true) {
                    val voiceHolder = findViewById<RecyclerView>(R.id.recyclerMessages)
                        .getChildViewHolder(findViewById<RecyclerView>(R.id.recyclerMessages).getChildAt(i++))
                    when (voiceHolder) {
                        is VoiceOutMessageViewHolder -> voiceHolder.updateProgress(voiceMessage)
                        is VoiceInViewHolder -> voiceHolder.updatePlayback(voiceMessage)
                    }
                    if (i >= recyclerMessagesChildCount) break
                }
            }
        }
    }

    override fun openSingleActivity() {
        SingleActivity.startSubscription(this)
    }

    override fun getVoiceButtonX(): Float {
        return touchableFrameVoiceRecord.x
    }

    override fun enableSendButton() {
        imageSend.isEnabled = true
    }

    /**
     * Both arrows start disabled; updateSearchArrows enables them once results arrive.
     */
    fun setUpSearchNavigation() {
        findViewById<ImageView>(R.id.imageNextUpSearchMessage).setOnClick { presenter.searchUp() }
        findViewById<ImageView>(R.id.imageNextUpSearchMessage).isEnabled = false
        findViewById<ImageView>(R.id.imageNextDownSearchMessage).setOnClick { presenter.searchDown() }
        findViewById<ImageView>(R.id.imageNextDownSearchMessage).isEnabled = false
    }

    override fun clearInput() {
        editMessage.setText("")
    }

    /**
     * Same sheet as showMessageActions: the user's own messages that are not hidden get edit, and
     * delete runs ApplyItemAction after confirmation.
     */
    override fun showMessageActionsWithDelete(message: ChatMessage) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setReplyListener { presenter.replyToMessage(message.messageId) }
        bottomSheetHelper.setForwardListener { presenter.forwardMessage(message.messageId) }
        bottomSheetHelper.setCopyListener { presenter.copyMessage(message.messageId) }
        if ((message.status == MessageDirection.Outgoing ||
                    message.status == MessageDirection.MyOutgoingMessageFromAnotherDevice) && !message.hidden
        ) {
            bottomSheetHelper.setEditListener { presenter.startEditing(message.messageId) }
        }
        bottomSheetHelper.setDeleteListener {
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.ask_delete_messages),
                ApplyItemAction(this, message)
            )
        }
        bottomSheetHelper.show()
    }

    override fun setEditMenuVisible(visible: Boolean) {
        findViewById<CustomToolbar>(R.id.toolbar).setViewVisibility(editMenuItem, visible)
    }

    /**
     * setupWithViewPager creates the tabs from the adapter, so the adapter must be set first. Each
     * tab then gets a Lottie view before the presenter is asked for its preview, and only the tab
     * of the current page starts enlarged.
     */
    fun setUpStickers() {
        imageStickers.setOnClick { presenter.onStickersClicked() }
        findViewById<ViewPager>(R.id.viewPagerStickers).adapter = stickerPagerAdapter
        findViewById<TabLayout>(R.id.tabStickers).setupWithViewPager(findViewById<ViewPager>(R.id.viewPagerStickers))

        for (index in 0 until findViewById<TabLayout>(R.id.tabStickers).tabCount) {
            findViewById<TabLayout>(R.id.tabStickers).getTabAt(index)?.customView = LottieAnimationView(this)
            // The custom view must exist before this request, because setStickerTabPreview looks
            // it up by the same index.
            presenter.loadStickerPreview(index)
            (findViewById<TabLayout>(R.id.tabStickers).getTabAt(index)?.customView as LottieAnimationView).enableMergePathsForKitKatAndAbove(true)
            animateStickerTab(
                findViewById<TabLayout>(R.id.tabStickers).getTabAt(index)?.customView,
                index == findViewById<ViewPager>(R.id.viewPagerStickers).currentItem
            )
        }
        // Selecting and unselecting a tab drives the enlarge and shrink animation; reselecting
        // only logs.
        findViewById<TabLayout>(R.id.tabStickers).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                Timber.e("setStickers : onTabReselected")
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                animateStickerTab(tab.customView, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                animateStickerTab(tab.customView, false)
            }
        })
    }

    override fun hideUnreadBadge() {
        setUnreadBadgeVisible(false)
    }

    override fun showWaitToast() {
        Toast.makeText(
            this,
            getString(R.string.please_wait),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Registers the toolbar as the action bar, then adds the search, mute and unmute items and the
     * back and tap handlers. menuMute and menuUnmute are assigned here and nowhere else.
     */
    fun setUpToolbar() {
        setSupportActionBar(findViewById<CustomToolbar>(R.id.toolbar))
        searchMenu = findViewById<CustomToolbar>(R.id.toolbar).addTextMenuItem(
            R.string.chat_search_bottom_sheets_search
        ) {
            // Search mode is set in the presenter before the toolbar search field and the result
            // row open.
            presenter.setSearchMode(true)
            findViewById<CustomToolbar>(R.id.toolbar).openSearch()
            findViewById<View>(R.id.linearSearch).setVisible(true)
        }
        // Submitting a query runs presenter.search and hides the keyboard. Closing clears the
        // search, leaves search mode, hides the row, empties the counter and resets both arrows to
        // color_3 and disabled, as setArrows(false, false) would.
        findViewById<CustomToolbar>(R.id.toolbar).setupSearch(
            false,
            { textSearchData: String ->
                presenter.search(
                    textSearchData
                )
                findViewById<EditTextOnlyText>(R.id.editSearchViewToolbar).dismissKeyboard()
            },
            {
                presenter.clearSearch()
                presenter.setSearchMode(false)
                findViewById<View>(R.id.linearSearch).setVisible(false)
                findViewById<TextView>(R.id.textInfoSearchMessage).text = ""

                val imageNextUpSearchMessage = findViewById<ImageView>(R.id.imageNextUpSearchMessage)
                imageNextUpSearchMessage.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.arrowsimpleup_24_light
                    )
                )
                imageNextUpSearchMessage.drawable.mutate()
                imageNextUpSearchMessage.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.color_3
                    )
                )
                findViewById<ImageView>(R.id.imageNextUpSearchMessage).isEnabled = false
                val imageNextDownSearchMessage = findViewById<ImageView>(R.id.imageNextDownSearchMessage)
                imageNextDownSearchMessage.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.arrowsimpledown_24_light
                    )
                )
                imageNextDownSearchMessage.drawable.mutate()
                imageNextDownSearchMessage.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.color_3
                    )
                )
                findViewById<ImageView>(R.id.imageNextDownSearchMessage).isEnabled = false
            }
        )
        // Toolbar back goes to presenter.onBackClicked, and a tap on the toolbar itself goes to
        // presenter.onToolbarClicked.
        findViewById<CustomToolbar>(R.id.toolbar).setupBackNavigation(true) { presenter.onBackClicked() }
        findViewById<CustomToolbar>(R.id.toolbar).setOnClick { presenter.onToolbarClicked() }
        menuMute = (
            findViewById<CustomToolbar>(R.id.toolbar).addTextMenuItem(
                R.string.menu_mute
            ) {
                presenter.mute()
            }
        )
        menuUnmute = (
            findViewById<CustomToolbar>(R.id.toolbar).addTextMenuItem(
                R.string.menu_unmute
            ) {
                presenter.unmute()
            }
        )
    }

    /**
     * Works like the other progress dialogs, except that hiding also calls
     * messageAdapter.resetOpening.
     */
    override fun showViewerOpenProgress(show: Boolean) {
        if (show) {
            progressDialogViewerOpen.setOnCanceledClick { presenter.cancelOperation() }
            progressDialogViewerOpen.setProgress(0)
            progressDialogViewerOpen.setProgressText(String.format("%s%%", 0))
            progressDialogViewerOpen.show()
        } else {
            messageAdapter.resetOpening()
            progressDialogViewerOpen.dismiss()
        }
    }

    /**
     * Copy, select, view-in-chat, info and a confirmed delete that runs SetThirdTimestampAction.
     */
    override fun showCopySelectViewInChatInfoDeleteActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setCopyListener { presenter.copyMessage(messageId) }
        bottomSheetHelper.setSelectListener { presenter.selectMessage(messageId) }
        bottomSheetHelper.setViewInChatListener { presenter.viewInChat(messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.setDeleteListener {
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.ask_delete_messages),
                SetThirdTimestampAction(this, messageId)
            )
        }
        bottomSheetHelper.show()
    }

    override fun setSaveToGalleryMenuVisible(visible: Boolean) {
        findViewById<CustomToolbar>(R.id.toolbar).setViewVisibility(saveToGalleryMenuItem, visible)
    }

    fun hideUnblockButton() {
        findViewById<Button>(R.id.buttonUnblock).setVisible(false)
    }

    /**
     * super runs first. When ApiManager.areCoreAlive() is false, every result is dropped before
     * any presenter call. Only RESULT_OK results are acted on, and a missing data Uri skips the
     * call for the Uri-based codes.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (ApiManager.areCoreAlive().not()) return

        when {
            requestCode == 4 && resultCode == RESULT_OK -> data?.data?.let {
                presenter.attachFile(it.uriToString())
            }

            requestCode == 1 && resultCode == RESULT_OK -> data?.data?.let {
                presenter.attachMedia(it.uriToString())
            }

            requestCode == 3 && resultCode == RESULT_OK -> presenter.onPhotoTaken()
            // A missing contact_id extra arrives as 0 and is still passed to shareContact; a null
            // data intent skips the call.
            requestCode == 1515 && resultCode == RESULT_OK -> {
                if (data != null) {
                    val contactId = data.getLongExtra("contact_id", 0L)
                    presenter.shareContact(contactId)
                }
            }

            requestCode == 7 && resultCode == RESULT_OK -> data?.data?.let {
                presenter.sendEditedImage(it.uriToString())
            }
            requestCode == 69 && resultCode == RESULT_OK -> presenter.onGroupChatResult()
        }
    }

    /**
     * The presenter decides what back does; in this class only dismissOverlay runs the default
     * back handling.
     */
    override fun onBackPressed() {
        presenter.onBack()
    }

    /**
     * setUpViews runs straight after super.onCreate, so the layout and every lateinit dependency
     * it reads must be ready by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViews()
    }

    /**
     * Only the encryption and decryption dialogs are dismissed here; dismissProgressDialogs covers
     * all three.
     */
    override fun onDetachedFromWindow() {
        if (decryptionProgressDialog.isShowing) {
            decryptionProgressDialog.dismiss()
        }
        if (encryptionProgressDialog.isShowing) {
            encryptionProgressDialog.dismiss()
        }
        super.onDetachedFromWindow()
    }

    /**
     * The volume keys return the presenter's answer: true consumes the key, and false lets the
     * system handle it.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> presenter.onVolumeUp()
            KeyEvent.KEYCODE_VOLUME_DOWN -> presenter.onVolumeDown()
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Only gaining focus is reported to the presenter.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            presenter.onWindowFocused()
        }
    }

    /**
     * Focus is requested before the soft input is shown, since the keyboard attaches to the
     * focused view.
     */
    override fun showKeyboard() {
        editMessage.requestFocus()
        editMessage.showSoftInput()
    }

    override fun showLeaveChat() {
        DialogUtils.showLeaveChatDialog(this) {
            presenter.leaveChat()
        }
    }

    override fun showDeleteChat() {
        DialogUtils.showDeleteChatDialog(this) { presenter.deleteChat() }
    }

    /**
     * Fills the reply preview according to the message type. Text-like, service, attachment and
     * contact types show the message text; voice, image, sticker, unknown, backup and removed show
     * a fixed label. Thumbnails appear only for attachment, image and contact; contacts are
     * clipped to the view outline, and an attachment without a thumbnail gets the unknown-file
     * icon. Any other type leaves the previous preview content in place.
     */
    override fun showReplyPanel(message: QuoteMessage) {
        findViewById<View>(R.id.linearReply).setVisible(true)

        findViewById<TextView>(R.id.textReplySenderInclude).text = message.sender
        when (message.type) {
            MessageType.Text, MessageType.TextWithPreview, MessageType.MiniBubble -> {
                findViewById<ImageView>(R.id.imageReplyThumbnail).setVisible(false)
                findViewById<TextView>(R.id.textReplyTextInclude).text = message.text
            }
            MessageType.Voice -> {
                findViewById<ImageView>(R.id.imageReplyThumbnail).setVisible(false)
                findViewById<TextView>(R.id.textReplyTextInclude).setText(R.string.voice_message)
            }
            MessageType.Attachment -> {
                findViewById<ImageView>(R.id.imageReplyThumbnail).setVisible(true)
                if (message.thumbnail == null) {
                    findViewById<ImageView>(R.id.imageReplyThumbnail).setImageResource(
                        R.drawable.ic_file_unknown_48
                    )
                } else {
                    findViewById<ImageView>(R.id.imageReplyThumbnail).setImageBitmap(
                        message.thumbnail
                    )
                }
                findViewById<ImageView>(R.id.imageReplyThumbnail).clipToOutline = false
                findViewById<TextView>(R.id.textReplyTextInclude).text = message.text
            }
            MessageType.Unknown -> {
                findViewById<ImageView>(R.id.imageReplyThumbnail).setVisible(false)
                findViewById<TextView>(R.id.textReplyTextInclude).setText(R.string.txt_unknown)
            }
            MessageType.Image -> {
                findViewById<ImageView>(R.id.imageReplyThumbnail).setVisible(true)
                findViewById<ImageView>(R.id.imageReplyThumbnail).clipToOutline = false
                findViewById<ImageView>(R.id.imageReplyThumbnail).setImageBitmap(
                    message.thumbnail
                )
                findViewById<TextView>(R.id.textReplyTextInclude).setText(R.string.image_message)
            }
            MessageType.Contact -> {
                findViewById<ImageView>(R.id.imageReplyThumbnail).setVisible(true)
                findViewById<ImageView>(R.id.imageReplyThumbnail).setImageBitmap(
                    message.thumbnail
                )
                findViewById<ImageView>(R.id.imageReplyThumbnail).clipToOutline = true
                findViewById<TextView>(R.id.textReplyTextInclude).text = message.text
            }
            MessageType.ServiceMessage -> {
                findViewById<ImageView>(R.id.imageReplyThumbnail).setVisible(false)
                findViewById<TextView>(R.id.textReplyTextInclude).text = message.text
            }
            MessageType.Sticker -> {
                findViewById<ImageView>(R.id.imageReplyThumbnail).setVisible(false)
                findViewById<TextView>(R.id.textReplyTextInclude).setText(R.string.sticker_message)
            }
            MessageType.Backup, MessageType.Removed -> {
                findViewById<ImageView>(R.id.imageReplyThumbnail).setVisible(false)
                findViewById<TextView>(R.id.textReplyTextInclude).setText(R.string.txt_unknown)
            }
            else -> {
            }
        }
    }

    /**
     * Copy, save to gallery, info, comment and a confirmed delete that runs ApplyDataAction with
     * the message.
     */
    override fun showMediaActionsWithDelete(message: ChatMessage) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setCopyListener { presenter.copyMessage(message.messageId) }
        bottomSheetHelper.setSaveToGalleryListener { presenter.saveToGallery(message.messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(message.messageId) }
        bottomSheetHelper.setCommentListener { presenter.commentOn(message.messageId) }
        bottomSheetHelper.setDeleteListener {
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.ask_delete_messages),
                ApplyDataAction(this, message)
            )
        }
        bottomSheetHelper.show()
    }

    override fun addSelectedMessage(messageId: Long) {
        messageAdapter.addSelectedId(messageId)
        updateSelection()
    }

    override fun removeSelectedMessage(messageId: Long) {
        messageAdapter.removeSelectedId(messageId)
        // the last one unselected ends the selection (the presenter's updateSelection)
        if (messageAdapter.getSelectedCount() > 0) updateSelection()
    }

    override fun showInfoActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.show()
    }

    /**
     * The attachment menus share one pattern: open, forward, open-with and a save target, with
     * delete confirmed through confirmMessageDelete. The gallery variants save through
     * saveToGallery instead of saveToDownload2.
     */
    override fun createAttachmentMessageOutgoingMenuSaveToDownload(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setOpenListener { presenter.openMessageFile(messageId) }
        bottomSheetHelper.setForwardListener { presenter.forwardMessage(messageId) }
        bottomSheetHelper.setOpenWithListener { presenter.openFileWithExternalView(messageId) }
        bottomSheetHelper.setSaveToDownloadListener { presenter.saveToDownload2(messageId) }
        bottomSheetHelper.setDeleteListener { confirmMessageDelete(messageId) }
        bottomSheetHelper.show()
    }
    override fun createAttachmentMessageOutgoingMenuSaveToGallery(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setOpenListener { presenter.openMessageFile(messageId) }
        bottomSheetHelper.setForwardListener { presenter.forwardMessage(messageId) }
        bottomSheetHelper.setOpenWithListener { presenter.openFileWithExternalView(messageId) }
        bottomSheetHelper.setSaveToGalleryListener { presenter.saveToGallery(messageId) }
        bottomSheetHelper.setDeleteListener { confirmMessageDelete(messageId) }
        bottomSheetHelper.show()
    }
    /**
     * When the content is not available, an outgoing attachment offers only resend and delete.
     */
    override fun createAttachmentMessageOutgoingMenuContentNotAvailable(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setResendListener { presenter.retrySending(messageId) }
        bottomSheetHelper.setDeleteListener { confirmMessageDelete(messageId) }
        bottomSheetHelper.show()
    }
    override fun createAttachmentMessageIncomingMenuSaveToDownload(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setOpenListener { presenter.openMessageFile(messageId) }
        bottomSheetHelper.setForwardListener { presenter.forwardMessage(messageId) }
        bottomSheetHelper.setOpenWithListener { presenter.openFileWithExternalView(messageId) }
        bottomSheetHelper.setSaveToDownloadListener { presenter.saveToDownload2(messageId) }
        bottomSheetHelper.setDeleteListener { confirmMessageDelete(messageId) }
        bottomSheetHelper.show()
    }
    /**
     * Shared delete path for the attachment and image menus: the id reaches
     * presenter.onMessageDeleteClick only after the user confirms.
     */
    private fun confirmMessageDelete(messageId: Long) {
        DialogUtils.showConfirmDialog(this, getString(R.string.ask_delete_messages)) {
            presenter.onMessageDeleteClick(messageId)
        }
    }

    override fun createAttachmentMessageIncomingMenuSaveToGallery(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setOpenListener { presenter.openMessageFile(messageId) }
        bottomSheetHelper.setForwardListener { presenter.forwardMessage(messageId) }
        bottomSheetHelper.setOpenWithListener { presenter.openFileWithExternalView(messageId) }
        bottomSheetHelper.setSaveToGalleryListener { presenter.saveToGallery(messageId) }
        bottomSheetHelper.setDeleteListener { confirmMessageDelete(messageId) }
        bottomSheetHelper.show()
    }
    /**
     * Incoming content that is not available still offers open, next to delete.
     */
    override fun createAttachmentMessageIncomingMenuContentNotAvailable(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setOpenListener { presenter.openMessageFile(messageId) }
        bottomSheetHelper.setDeleteListener { confirmMessageDelete(messageId) }
        bottomSheetHelper.show()
    }
    /**
     * The image menus have no open-with entry; the outgoing and incoming variants with content
     * available offer the same actions.
     */
    override fun createImageMessageOutgoingMenuContentAvailable(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setOpenListener { presenter.openMessageFile(messageId) }
        bottomSheetHelper.setForwardListener { presenter.forwardMessage(messageId) }
        bottomSheetHelper.setSaveToGalleryListener { presenter.saveToGallery(messageId) }
        bottomSheetHelper.setDeleteListener { confirmMessageDelete(messageId) }
        bottomSheetHelper.show()
    }
    override fun createImageMessageOutgoingMenuContentNotAvailable(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setResendListener { presenter.retrySending(messageId) }
        bottomSheetHelper.setDeleteListener { confirmMessageDelete(messageId) }
        bottomSheetHelper.show()
    }
    override fun createImageMessageIncomingMenuContentAvailable(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setOpenListener { presenter.openMessageFile(messageId) }
        bottomSheetHelper.setForwardListener { presenter.forwardMessage(messageId) }
        bottomSheetHelper.setSaveToGalleryListener { presenter.saveToGallery(messageId) }
        bottomSheetHelper.setDeleteListener { confirmMessageDelete(messageId) }
        bottomSheetHelper.show()
    }
    override fun createImageMessageIncomingMenuContentNotAvailable(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setOpenListener { presenter.openMessageFile(messageId) }
        bottomSheetHelper.setDeleteListener { confirmMessageDelete(messageId) }
        bottomSheetHelper.show()
    }

    /**
     * Goes through the text watcher like typing, so the presenter hears the new text through
     * onInputChanged unless it is longer than 4096 characters.
     */
    override fun setInputText(message: String) {
        editMessage.setText(message)
    }

    /**
     * Every permission denial in this class ends here and sends the user to the app's system
     * settings.
     */
    open fun onPermissionDenied() {
        openAppSettings(this)
    }

    /**
     * Same viewer and request code 7 as openImageViewer, but the path string is passed as it is.
     */
    override fun openImageViewerByPath(uriString: String) {
        Intent(this, ViewerImageActivity::class.java).apply {
            putExtra("fileURI", uriString)
        }.also {
            startActivityForResult(it, 7)
        }
    }

    override fun requestStorageForOpen() {
        runWithPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PermissionOptions(
                false,
                onDenied = { onPermissionDenied() },
                onPermanentlyDenied = { onPermissionDenied() }
            )
        ) {
            presenter.openAttachment()
        }
    }

    /**
     * Restores everything onVoiceRecordingStarted changed. The frame's scale is reset to 1 before
     * the animation starts, so the 150 ms animation only slides it by translationX, while the
     * input jumps to the same offset at once.
     */
    override fun onVoiceRecordingStopped(translationX: Float) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        imageAttachments.visibility = View.VISIBLE

        presenter.setInputIdle(true)
        editMessage.hint = getString(R.string.message)
        imageVoiceRecord.setImageResource(R.drawable.microphone_24_light)
        imageVoiceRecord.drawable.mutate()
        imageVoiceRecord.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this, R.color.color_3)
        )
        imageVoiceRecord.scaleX = 1f
        imageVoiceRecord.scaleY = 1f

        textVoiceTimer.visibility = View.GONE

        // Resource 0 removes the oval background set when recording started.
        touchableFrameVoiceRecord.setBackgroundResource(0)
        touchableFrameVoiceRecord.scaleX = 1f
        touchableFrameVoiceRecord.scaleY = 1f
        touchableFrameVoiceRecord.animate().scaleX(1f).scaleY(1f).translationX(translationX)
            .setDuration(
                150
            ).interpolator = AccelerateDecelerateInterpolator()

        editMessage.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        editMessage.alpha = 1f
        editMessage.translationX = translationX
        editMessage.requestFocus()
    }

    /**
     * Forward, copy, reply, info and a confirmed delete that runs SetFirstTimestampAction.
     */
    override fun showForwardCopyReplyInfoDeleteActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setForwardListener { presenter.forwardMessage(messageId) }
        bottomSheetHelper.setCopyListener { presenter.copyMessage(messageId) }
        bottomSheetHelper.setReplyListener { presenter.replyToMessage(messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.setDeleteListener {
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.ask_delete_messages),
                SetFirstTimestampAction(this, messageId)
            )
        }
        bottomSheetHelper.show()
    }

    /**
     * The cases are tried in order. With 3 results, index 0 enables only up, index 2 only down and
     * index 1 both. A single result at index 0 disables both, and so does an empty list. When the
     * current id is not in the list, upperIndex and lowerIndex decide: -1 on one side enables only
     * the other arrow.
     */
    fun updateSearchArrows(searchResult: SearchResult) {
        val indexAfterSearch = searchResult.messages.indexOf(searchResult.currentMessageId)
        val countFilteredSearch = searchResult.messages.size
        when {
            indexAfterSearch == 0 && indexAfterSearch == countFilteredSearch - 1 -> setArrows(
                false,
                false
            )
            countFilteredSearch == 0 -> setArrows(false, false)
            indexAfterSearch == 0 -> setArrows(true, false)
            indexAfterSearch == countFilteredSearch - 1 -> setArrows(false, true)
            indexAfterSearch == -1 && searchResult.upperIndex == -1 && searchResult.lowerIndex != -1 -> setArrows(false, true)
            indexAfterSearch == -1 && searchResult.upperIndex != -1 && searchResult.lowerIndex == -1 -> setArrows(true, false)
            else -> setArrows(true, true)
        }
    }

    /**
     * Enabled arrows are tinted color_1 and disabled ones color_3. Each drawable is loaded again
     * and mutated so the tint stays on this view alone.
     */
    private fun setArrows(upArrow: Boolean, downArrow: Boolean) {
        val imageNextUpSearchMessage = findViewById<ImageView>(R.id.imageNextUpSearchMessage)
        imageNextUpSearchMessage.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.arrowsimpleup_24_light
            )
        )
        imageNextUpSearchMessage.drawable.mutate()
        imageNextUpSearchMessage.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                if (upArrow) R.color.color_1 else R.color.color_3
            )
        )
        findViewById<ImageView>(R.id.imageNextUpSearchMessage).isEnabled = upArrow
        val imageNextDownSearchMessage = findViewById<ImageView>(R.id.imageNextDownSearchMessage)
        imageNextDownSearchMessage.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.arrowsimpledown_24_light
            )
        )
        imageNextDownSearchMessage.drawable.mutate()
        imageNextDownSearchMessage.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                if (downArrow) R.color.color_1 else R.color.color_3
            )
        )
        findViewById<ImageView>(R.id.imageNextDownSearchMessage).isEnabled = downArrow
    }

    override fun hideInitProgress() {
        findViewById<ProgressBar>(R.id.progressMessageInit).setVisible(false)
    }

    override fun openTextViewer(fileUri: Uri) {
        val intent = Intent(
            this@BaseChatActivity,
            ViewerTextActivity::class.java
        ).apply {
            putExtra(
                "fileURI",
                fileUri.toString()
            )
        }
        startActivity(intent)
    }

    override fun updateEncryptionProgress(percentage: Int) {
        encryptionProgressDialog.setProgress(percentage)
        encryptionProgressDialog.setProgressText(String.format("%s%%", percentage))
    }

    override fun setUnreadBadgeVisible(visible: Boolean) {
        findViewById<FrameLayout>(R.id.frameUnreadBadge).setVisible(
            visible
        )
    }

    /**
     * The decorations are invalidated before the new list is submitted, so the date headers are
     * recomputed for it.
     */
    override fun showMessages(messages: List<Message2>) {
        findViewById<RecyclerView>(R.id.recyclerMessages).invalidateItemDecorations()
        messageAdapter.submitMessages(messages)
    }

    override fun disableSendButton() {
        imageSend.isEnabled = false
    }

    override fun setReplyMenuVisible(visible: Boolean) {
        findViewById<CustomToolbar>(R.id.toolbar).setViewVisibility(replyMenuItem, visible)
    }

    override fun showAttachmentDeleted() {
        toast(this, R.string.message_attachment_has_been_deleted)
    }

    override fun openMediaViewer(fileUri: Uri) {
        ViewerMultimediaActivity.start(
            this,
            fileUri
        )
    }

    override fun setSaveToDownloadMenuVisible(visible: Boolean) {
        findViewById<CustomToolbar>(R.id.toolbar).setViewVisibility(saveToDownloadMenuItem, visible)
    }

    /**
     * ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the choice to content that can be opened as
     * a stream; request code 4 leads to presenter.attachFile.
     */
    override fun pickFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        val chooserIntent = Intent.createChooser(intent, "Select a File to Upload")
        startActivityForResult(chooserIntent, 4)
    }

    override fun showNotAvailable() {
        DialogUtils.showNotAvailableDialog(this)
    }

    override fun showMediaActions(message: ChatMessage) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setCopyListener { presenter.copyMessage(message.messageId) }
        bottomSheetHelper.setSaveToGalleryListener { presenter.saveToGallery(message.messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(message.messageId) }
        bottomSheetHelper.setCommentListener { presenter.commentOn(message.messageId) }
        bottomSheetHelper.show()
    }

    override fun showCopySelectInfoActions(messageId: Long) {
        val bottomSheetHelper = dialogFactory.createMessageActionBuilder()
        bottomSheetHelper.setCopyListener { presenter.copyMessage(messageId) }
        bottomSheetHelper.setSelectListener { presenter.selectMessage(messageId) }
        bottomSheetHelper.setInfoListener { presenter.onChatClick(messageId) }
        bottomSheetHelper.show()
    }

    override fun openContactPicker(chatId: Long) {
        SelectContactActivity.start(
            this,
            chatId
        )
    }

    /**
     * The preview JSON is loaded into the tab's Lottie view with the position as its cache key; a
     * tab without a custom view is skipped.
     */
    override fun setStickerTabPreview(
        position: Int,
        preview: String
    ) {
        val tabView = findViewById<TabLayout>(R.id.tabStickers).getTabAt(position)?.customView as LottieAnimationView?
        tabView?.setAnimationFromJson(
            preview,
            position.toString()
        )
    }

    override fun showInitProgress() {
        findViewById<ProgressBar>(R.id.progressMessageInit).setVisible(true)
    }

    /**
     * The result returns with request code 69, which onActivityResult passes to
     * presenter.onGroupChatResult.
     */
    override fun openGroupChatForResult(
        chatId: Long
    ) {
        val intent = Intent(this, GroupChatActivity::class.java)
        intent.putExtra(
            "chat_id",
            chatId
        )
        startActivityForResult(intent, 69)
        overridePendingTransition(R.anim.fade_enter_from, R.anim.fade_exit_from)
    }

    /**
     * An empty VmPolicy is installed first, replacing any StrictMode VM checks, before the photo
     * Uri is sent in EXTRA_OUTPUT; request code 3 leads to presenter.onPhotoTaken.
     */
    override fun launchCamera(photoUri: Uri) {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(cameraIntent, 3)
    }

    /**
     * Shows the invalid-URL alert from AlertDialogs.
     */
    override fun resetFilter() {
        AlertDialogs.showInvalidUrlError(this)
    }

    /**
     * Shows the network-error alert from AlertDialogs.
     */
    override fun releasePlayer() {
        AlertDialogs.showNetworkError(this)
    }

    /**
     * Shows the unknown-error alert from AlertDialogs.
     */
    override fun hideAll() {
        AlertDialogs.showUnknownError(this)
    }

    /**
     * Shows the invalid-message-id alert from AlertDialogs.
     */
    override fun showFilters() {
        AlertDialogs.showInvalidMessageIdError(this)
    }

    override fun showCopied() {
        Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only shows the badge when count is above 0, otherwise hides it; the number itself is not
     * written to any view here.
     */
    override fun showUnreadCount(count: Int) {
        findViewById<FrameLayout>(R.id.frameUnreadBadge).setVisible(count > 0)
    }
}
