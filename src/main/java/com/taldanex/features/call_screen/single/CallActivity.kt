/*
 * Runs the screen for a single call. It binds the call controls inside frameSceneRoot and forwards
 * taps and typed password text to the presenter. It also implements the presenter's view callbacks
 * by changing status text, icons, tints and whole scene layouts. Each scene change replaces the
 * views under frameSceneRoot, so setUpScreen rebinds every view field, reattaches listeners and
 * reapplies the two stored toggle flags after each one. Most status callbacks hide the elapsed
 * time and its bullet, which setSize shows again. A vibration pattern started by openSettings
 * keeps running until startPlayback cancels it, which onDestroy also does.
 */
package com.taldanex.features.call_screen.single

import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Vibrator
import android.text.Editable
import android.view.KeyEvent
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager

import app.base.BaseActivity
import app.call.presenter.ControlsView
import app.call.presenter.PlayerView
import app.audio.permission.PermissionRequest
import app.di.context3.PermissionRequester
import app.dialog.loading.LoadingDialog
import app.chat.util.BotTextWatcher
import app.util.getDrawableOrEmpty
import app.util.hideKeyboard
import app.util.onClick
import app.util.ViewUtils
import app.util.resolveColor
import app.util.setVisible
import app.timing.DurationConfig

import com.taldanex.R

class CallActivity : BaseActivity<ControlsView>(), PlayerView {

    /**
     * Used by openSettings to start a repeating pattern and by startPlayback to cancel it; reading
     * it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var vibrator: Vibrator

    lateinit var editPassword: EditText

    /**
     * These refer to the views of the current scene only; bindViews reassigns them after every
     * transition, so a reference kept from an earlier scene points at a removed view.
     */
    lateinit var imageMute: ImageView
    lateinit var imageSpeaker: ImageView
    lateinit var imageAccept: ImageView
    lateinit var imageReject: ImageView
    lateinit var imageExit: ImageView
    lateinit var imageBluetooth: ImageView

    lateinit var buttonContinue: Button

    /**
     * Kept on the activity rather than read back from views, because views are replaced on each
     * scene change; restoreToggles copies both onto the new views.
     */
    private var muted = false
    private var fullscreen = false


    /**
     * Sends the field's whole current text to presenter.showMessage on every edit, including the
     * clearing done by showDetails, which sends an empty string.
     */
    private val passwordWatcher = object : BotTextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.showMessage(s.toString())
        }
    }

    override val layoutResId get() = R.layout.call_activity
    override fun canRunWithoutCore(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    /**
     * Runs once per creation: window flags, first binding, then the oval animations. The back
     * arrow is looked up on the activity and wired only here, not in setUpScreen, so scene changes
     * do not rewire it.
     */
    fun initUi() {
        keepScreenOn()
        setUpScreen()
        startOvalAnimations()

        findViewById<ImageView>(R.id.imageBack).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Lets the call screen appear over the lock screen, wake the display, dismiss a non-secure
     * keyguard and stay lit while this window is shown.
     */
    private fun keepScreenOn() {
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )
    }

    /**
     * Order matters: views must be bound before listeners and toggle state are applied to them.
     * Called from initUi and after every TransitionManager.go, because entering a layout scene
     * inflates fresh views into frameSceneRoot.
     */
    private fun setUpScreen() {
        bindViews()
        setUpListeners()
        restoreToggles()
    }

    /**
     * Every control is looked up under frameSceneRoot, so each layout used as a scene there is
     * expected to contain all of these ids.
     */
    private fun bindViews() {
        val root = findViewById<FrameLayout>(R.id.frameSceneRoot)

        editPassword = root.findViewById(R.id.editPassword)

        imageMute = root.findViewById(R.id.imageMute)
        imageSpeaker = root.findViewById(R.id.imageSpeaker)
        imageAccept = root.findViewById(R.id.imageAccept)
        imageReject = root.findViewById(R.id.imageReject)
        imageExit = root.findViewById(R.id.imageExit)
        imageBluetooth = root.findViewById(R.id.imageBluetooth)

        buttonContinue = root.findViewById(R.id.buttonContinue)
    }

    private fun setUpListeners() {
        imageMute.onClick(presenter::onMute)

        imageSpeaker.onClick(presenter::onSpeaker)

        // Accepting needs the microphone first. RECORD_AUDIO is requested, and which handler runs
        // depends on whether it is granted, denied or permanently denied. Each handler is given
        // this activity.
        imageAccept.onClick {
            PermissionRequester.request(
                activity = this,
                permissions = arrayOf(Manifest.permission.RECORD_AUDIO),
                request = PermissionRequest(
                    onDenied = CallEventEndHandler(this),
                    onPermanentlyDenied = CallResultEndHandler(this)
                ),
                onGranted = PresenterStopAction(this)
            )
        }

        imageReject.onClick(RejectCallFunction(presenter))

        imageBluetooth.onClick(BluetoothClickFunction(presenter))

        imageExit.onClick(ExitFunction(presenter))

        buttonContinue.onClick {
            presenter.setStatusText(editPassword.text.toString())
        }

        // Removing before adding keeps the watcher from being attached twice when setUpScreen runs
        // again on the same field.
        editPassword.removeTextChangedListener(passwordWatcher)
        editPassword.addTextChangedListener(passwordWatcher)
        // The keyboard's done action and the continue button both submit the typed text through
        // setStatusText; only the done action also hides the keyboard.
        ViewUtils.setOnEditorDone(editPassword) {
            sendPassword()
        }

    }

    override fun showTitle(name: String) {
        findViewById<TextView>(R.id.textInterlocutorName)
            .text = name
    }

    /**
     * Like the other status callbacks, this replaces the status line and hides the elapsed time
     * and its bullet, so an old timer is not left beside the new status.
     */
    override fun showError() {
        findViewById<TextView>(R.id.textCallStatus)
            .text = getString(R.string.failed_status)
        findViewById<TextView>(R.id.textTimeSpent).visibility = GONE
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    override fun showProgress() {
        findViewById<TextView>(R.id.textCallStatus)
            .text = getString(R.string.waiting_status)
        findViewById<TextView>(R.id.textTimeSpent).visibility = GONE
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    override fun hideProgress() {
        // Shows the wrong-password message as an error on the password field.
        editPassword.error = getString(R.string.wrong_password)
    }

    override fun showNextPage() {
        findViewById<TextView>(R.id.textCallStatus)
            .text = getString(R.string.ringing_status)
        findViewById<TextView>(R.id.textTimeSpent).visibility = GONE
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    override fun showPreviousPage() {
        findViewById<TextView>(R.id.textCallStatus)
            .text = getString(R.string.unauthorized_status)

        findViewById<TextView>(R.id.textTimeSpent).visibility = GONE
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    /**
     * Disables continue and shows the loading dialog; hideMenu undoes both, so the two calls are
     * expected in pairs or the button stays disabled.
     */
    override fun showEmptyState() {
        buttonContinue.isEnabled = false
        LoadingDialog.show(supportFragmentManager)
    }

    override fun hideMenu() {
        LoadingDialog.hide()
        buttonContinue.isEnabled = true
    }

    /**
     * Enters outgoing_and_call with the bullet shown; hideWelcome enters the same layout but hides
     * the bullet. setUpScreen must follow the transition because the old view fields now refer to
     * removed views.
     */
    override fun showMenu() {
        val root = findViewById<FrameLayout>(R.id.frameSceneRoot)
        val menuScene = Scene.getSceneForLayout(root, R.layout.outgoing_and_call, this)
        TransitionManager.go(menuScene, createSceneTransition())
        setUpScreen()
        findViewById<TextView>(R.id.textBullet).visibility = VISIBLE
    }

    override fun toggleFavorite() {
        findViewById<TextView>(R.id.textCallStatus)
            .text = getString(R.string.incoming_call)
        findViewById<TextView>(R.id.textTimeSpent).visibility = GONE
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    override fun showDetails() {
        // Clearing the text fires passwordWatcher, so the presenter also receives an empty
        // message.
        editPassword.setText("")
    }

    /**
     * Enters incoming_call, rebinds the controls, and hides the bullet.
     */
    override fun showRetry() {
        val root = findViewById<FrameLayout>(R.id.frameSceneRoot)
        val retryScene = Scene.getSceneForLayout(root, R.layout.incoming_call, this)
        TransitionManager.go(retryScene, createSceneTransition())
        setUpScreen()
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    /**
     * Enters repeat_call and then enables accept on the freshly bound view, whatever the layout
     * declares for it.
     */
    override fun refreshList() {
        val root = findViewById<FrameLayout>(R.id.frameSceneRoot)
        val repeatScene = Scene.getSceneForLayout(root, R.layout.repeat_call, this)
        TransitionManager.go(repeatScene, createSceneTransition())
        setUpScreen()
        imageAccept.isEnabled = true
    }

    override fun setShuffleEnabled(enabled: Boolean) {
        imageAccept.isEnabled = enabled
    }

    override fun setLoopEnabled(enabled: Boolean) {
        imageReject.isEnabled = enabled
    }

    /**
     * Picks the muted or unmuted microphone icon; both branches tint with color_3. mutate() gives
     * this view its own drawable state before tinting, so the tint does not spread to other users
     * of the same drawable resource.
     */
    override fun setRepeatEnabled(muted: Boolean) {
        if (muted) {
            imageMute.setImageResource(R.drawable.fillmicrophonemute_32_light)
            imageMute.drawable.mutate()
            imageMute.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_3))
        } else {
            imageMute.setImageResource(R.drawable.fillmicrophone_32_light)
            imageMute.drawable.mutate()
            imageMute.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_3))
        }
    }

    /**
     * Enters incoming_push_pin_password_call; hideDetails and dismissDialog follow the same enter,
     * rebind, hide-bullet pattern with their own layouts.
     */
    override fun confirmExit() {
        val root = findViewById<FrameLayout>(R.id.frameSceneRoot)
        val stableScene =
            Scene.getSceneForLayout(root, R.layout.incoming_push_pin_password_call, this)
        TransitionManager.go(stableScene, createSceneTransition())
        setUpScreen()
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    override fun hideDetails() {
        val root = findViewById<FrameLayout>(R.id.frameSceneRoot)
        val passwordScene =
            Scene.getSceneForLayout(root, R.layout.incoming_push_password_call, this)
        TransitionManager.go(passwordScene, createSceneTransition())
        setUpScreen()
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    override fun showWelcome() {
        findViewById<TextView>(R.id.textCallStatus)
            .text = getString(R.string.establishing_status)
        findViewById<TextView>(R.id.textTimeSpent).visibility = GONE
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    override fun hideWelcome() {
        val root = findViewById<FrameLayout>(R.id.frameSceneRoot)
        val stableScene = Scene.getSceneForLayout(root, R.layout.outgoing_and_call, this)
        TransitionManager.go(stableScene, createSceneTransition())
        setUpScreen()
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    override fun scrollToTop() {
        findViewById<TextView>(R.id.textCallStatus)
            .text = getString(R.string.no_answer)
        findViewById<TextView>(R.id.textTimeSpent).visibility = GONE
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    override fun showHelp() {
        findViewById<TextView>(R.id.textCallStatus)
            .text = getString(R.string.audio_call)
        findViewById<TextView>(R.id.textTimeSpent).visibility = GONE
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    /**
     * Stores the flag for restoreToggles and shows the bluetooth control only when it is true.
     */
    override fun setMuted(muted: Boolean) {
        this.muted = muted
        imageBluetooth.setVisible(muted)
    }

    /**
     * Stores the flag and picks the on or off bluetooth icon; the icon is set even while the
     * control is hidden.
     */
    override fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
        imageBluetooth.setImageDrawable(
            getDrawableOrEmpty(
                if (fullscreen) R.drawable.ic_bluetooth_speacking_on_color_48
                else R.drawable.ic_bluetooth_speacking_off_color_48
            )
        )
    }

    /**
     * Reapplies both stored flags to the newly bound bluetooth view; without it each scene change
     * would show the layout's default icon and visibility.
     */
    private fun restoreToggles() {
        setFullscreen(fullscreen)
        setMuted(muted)
    }

    override fun dismissDialog() {
        val root = findViewById<FrameLayout>(R.id.frameSceneRoot)
        val stableScene = Scene.getSceneForLayout(root, R.layout.incoming_push_call, this)
        TransitionManager.go(stableScene, createSceneTransition())
        setUpScreen()
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    override fun startPlayback() {
        // Cancels any vibration, including the repeating pattern started by openSettings.
        vibrator.cancel()
    }

    override fun stopPlayback() {
        findViewById<TextView>(R.id.textCallStatus)
            .text = getString(R.string.rejected_status)
        findViewById<TextView>(R.id.textTimeSpent).visibility = GONE
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    override fun resetPosition() {
        findViewById<TextView>(R.id.textCallStatus)
            .text = getString(R.string.ended_status)
        findViewById<TextView>(R.id.textTimeSpent).visibility = GONE
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    /**
     * Replaces the avatar with the app logo and the name with the generic name string.
     */
    override fun requestFocus() {
        findViewById<ImageView>(R.id.imageAvatar)
            .setImageResource(R.drawable.ic_logo)

        findViewById<TextView>(R.id.textInterlocutorName)
            .text = getString(R.string.somebody_name)
    }

    override fun reloadContent() {
        // Closing the activity leads to onDestroy, which stops vibration.
        finish()
    }

    override fun openSettings() {
        // Repeat index 0 makes the Vibrator loop the DurationConfig pattern from its start until
        // cancel() runs in startPlayback.
        vibrator.vibrate(DurationConfig.getDelays(), 0)
    }

    override fun pausePlayback() {
        findViewById<TextView>(R.id.textCallStatus)
            .text = getString(R.string.reconnecting_status)
        findViewById<TextView>(R.id.textTimeSpent).visibility = GONE
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    /**
     * Writes the formatted pair into textTimeSpent and shows it with the bullet; the next status
     * callback hides both again.
     */
    override fun setSize(current: Int, duration: Int) {
        findViewById<TextView>(R.id.textTimeSpent).text = formatTime(current, duration)
        findViewById<TextView>(R.id.textTimeSpent).visibility = VISIBLE
        findViewById<TextView>(R.id.textBullet).visibility = VISIBLE
    }

    /**
     * Zero-pads each value below 10 to two digits with no upper bound: formatTime(3, 7) gives
     * "03:07" and formatTime(125, 4) gives "125:04".
     */
    private fun formatTime(milliseconds: Int, seconds: Int): String {
        val min = if (milliseconds < 10) "0$milliseconds" else "$milliseconds"
        val sec = if (seconds < 10) "0$seconds" else "$seconds"
        return "$min:$sec"
    }

    /**
     * Resets all four ovals to color_3 through hideOverlay, then starts the three oval animations;
     * imageOvalFour is tinted but not animated here. Runs only from initUi.
     */
    private fun startOvalAnimations() {
        hideOverlay()
        val firstAnimation = AnimationUtils.loadAnimation(this, R.anim.oval_1_anim)
        findViewById<ImageView>(R.id.imageOvalOne).startAnimation(firstAnimation)
        val secondAnimation = AnimationUtils.loadAnimation(this, R.anim.oval_2_anim)
        findViewById<ImageView>(R.id.imageOvalTwo).startAnimation(secondAnimation)
        val thirdAnimation = AnimationUtils.loadAnimation(this, R.anim.oval_3_anim)
        findViewById<ImageView>(R.id.imageOvalThree).startAnimation(thirdAnimation)
    }

    override fun expandHeader() {
        // Tints all four ovals color_1; hideOverlay sets them back to color_3. SRC_IN keeps each
        // oval's shape and replaces its colour.
        findViewById<ImageView>(R.id.imageOvalOne).setColorFilter(resolveColor(R.color.color_1), android.graphics.PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.imageOvalTwo).setColorFilter(resolveColor(R.color.color_1), android.graphics.PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.imageOvalThree).setColorFilter(resolveColor(R.color.color_1), android.graphics.PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.imageOvalFour).setColorFilter(resolveColor(R.color.color_1), android.graphics.PorterDuff.Mode.SRC_IN)
    }

    override fun collapseHeader() {
        findViewById<TextView>(R.id.textCallStatus)
            .text = getString(R.string.busy)
        findViewById<TextView>(R.id.textTimeSpent).visibility = GONE
        findViewById<TextView>(R.id.textBullet).visibility = GONE
    }

    override fun hideOverlay() {
        findViewById<ImageView>(R.id.imageOvalOne).setColorFilter(resolveColor(R.color.color_3), android.graphics.PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.imageOvalTwo).setColorFilter(resolveColor(R.color.color_3), android.graphics.PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.imageOvalThree).setColorFilter(resolveColor(R.color.color_3), android.graphics.PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.imageOvalFour).setColorFilter(resolveColor(R.color.color_3), android.graphics.PorterDuff.Mode.SRC_IN)
    }

    /**
     * Keeps the same loudspeaker icon and shows the state only by tint: color_1 when true, color_3
     * when false.
     */
    override fun setSubtitlesVisible(visible: Boolean) {
        if (visible) {
            imageSpeaker.setImageResource(R.drawable.fillloud_32_light)
            imageSpeaker.drawable.mutate()
            imageSpeaker.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1))
        } else {
            imageSpeaker.setImageResource(R.drawable.fillloud_32_light)
            imageSpeaker.drawable.mutate()
            imageSpeaker.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_3))
        }
    }

    override fun setCoverImage(avatar: Bitmap) {
        // Shows the given bitmap in the avatar view.
        findViewById<ImageView>(R.id.imageAvatar).setImageBitmap(avatar)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops vibration when the activity is torn down.
        startPlayback()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The presenter answers the volume keys. Returning true consumes the key press and false
        // leaves it unhandled here; super is never called for these two keys.
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                return presenter.isActive()
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                return presenter.isLocked()
            }

            else -> return super.onKeyDown(keyCode, event)
        }
    }

    private fun sendPassword() {
        // Hides the keyboard through clearSelection before handing the field's text to the
        // presenter.
        clearSelection()
        presenter.setStatusText(editPassword.text.toString())
    }

    override fun clearSelection() {
        hideKeyboard()
    }

    /**
     * Builds a new 250 ms ChangeBounds on each call. It animates view bounds between scenes on an
     * accelerate-decelerate curve.
     */
    private fun createSceneTransition(): Transition =
        ChangeBounds().setDuration(250).setInterpolator(AccelerateDecelerateInterpolator())
}
