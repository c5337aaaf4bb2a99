/*
 * Shows an incoming call screen that forwards clicks and text edits to the presenter inherited
 * from BaseFragment; that presenter switches what is shown through the ChatCallView methods.
 * onCreate hands the arguments bundle to presenter.restoreState. onViewCreated wires every
 * listener and only then calls presenter.attachView. The callbacks switch the incoming panel
 * between three layouts: the accept icon alone (showDecline), a masked text field (showAnswer) or
 * a masked numeric field (showMuted). The two field layouts start with the continue button
 * disabled, and hideControls swaps everything for the end panel.
 */
package app.call.incoming

import android.Manifest
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.resources.ResourceIds
import app.base.BaseFragment
import app.call.group2.CallActivityView
import app.call.group2.ChatCallView
import app.call.group2.ChatInfo
import app.audio.permission.requestPermissions
import app.dialog.loading.LoadingDialog
import app.util.ViewUtils
import app.util.hideKeyboard
import com.taldanex.R

class IncomingCallFragment : BaseFragment<CallActivityView>(), ChatCallView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are optional. With no bundle set, as IncomingCallFactory.newInstance leaves
        // it, restoreState is skipped.
        arguments?.let { presenter.restoreState(it) }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_call_incoming, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The time and bullet labels stay hidden for the life of this screen, since nothing here
        // shows them again.
        requireView().findViewById<TextView>(ResourceIds.textTimeSpent).visibility = View.GONE
        requireView().findViewById<TextView>(ResourceIds.textBullet).visibility = View.GONE

        requireView().findViewById<FrameLayout>(ResourceIds.cardChatThumbnail).apply {
            // Cuts the thumbnail's children to the card's outline instead of letting them draw
            // past it.
            clipToOutline = true
        }

        // Calls the activity's onBackPressed, so the icon follows whatever back handling the
        // activity has.
        ViewUtils.setOnClick(requireView().findViewById<View>(ResourceIds.imageBack),
            requireActivity()::onBackPressed)

        ViewUtils.setOnClick(requireView().findViewById<View>(ResourceIds.imageAccept)) {
            // Accepting first asks for microphone permission. presenter.showCallStatus is passed
            // only as the onGranted callback, not called directly.
            requestPermissions(
                permissions = arrayOf(
                    Manifest.permission.RECORD_AUDIO
                ),
                onGranted = presenter::showCallStatus
            )
        }

        // The recall, reject, end-exit and to-chat icons each pass a click straight to one
        // presenter method, with no permission step.
        ViewUtils.setOnClick(requireView().findViewById<View>(ResourceIds.imageRecall),
            presenter::requestAudioPermission)

        ViewUtils.setOnClick(requireView().findViewById<View>(ResourceIds.imageReject),
            presenter::showConnecting)

        ViewUtils.setOnClick(requireView().findViewById<View>(ResourceIds.imageEndExit),
            presenter::showRinging)

        ViewUtils.setOnClick(requireView().findViewById<View>(ResourceIds.imageToChat),
            presenter::hangUp)

        // Every text change goes to presenter.showName. The keyboard done action and the continue
        // button both read this same field and pass its text to presenter.showStatus.
        ViewUtils.setOnTextChange(requireView().findViewById<EditText>(ResourceIds.editPassword),
            presenter::showName)

        ViewUtils.setOnEditorDone(requireView().findViewById<EditText>(ResourceIds.editPassword),
            ::onEditPasswordActionDone)

        ViewUtils.setOnClick(requireView().findViewById<View>(ResourceIds.buttonContinue)) {
            presenter.showStatus(requireView().findViewById<EditText>(ResourceIds.editPassword).text.toString())
        }

        // Comes after all listeners are set. Every ChatCallView method here goes through
        // requireView, which throws if the view does not exist yet or has been destroyed.
        presenter.attachView()

        // Starts the three oval animations; hideControls later sets those ovals to GONE.
        startOvalAnimations()
    }

    /**
     * Only toggles whether the accept icon is enabled. Its visibility is set separately by
     * showAnswer, showMuted and showDecline.
     */
    override fun setSpeakerEnabled(enabled: Boolean) {
        requireView().findViewById<ImageView>(ResourceIds.imageAccept).isEnabled = enabled
    }

    /**
     * Enables or disables the continue button that submits the field text. showAnswer and
     * showMuted reset it to disabled.
     */
    override fun setMuted(enable: Boolean) {
        requireView().findViewById<Button>(ResourceIds.buttonContinue).isEnabled = enable
    }

    /**
     * Disables continue while the loading dialog is up. showActions undoes both steps.
     */
    override fun showReconnecting() {
        requireView().findViewById<Button>(ResourceIds.buttonContinue).isEnabled = false
        LoadingDialog.show(requireFragmentManager())
    }

    override fun showActions() {
        LoadingDialog.hide()
        requireView().findViewById<Button>(ResourceIds.buttonContinue).isEnabled = true
    }

    /**
     * Falls back to the app logo and a placeholder name. showChatInfo replaces both with the
     * chat's photo and name.
     */
    override fun showRetry() {
        requireView().findViewById<ImageView>(ResourceIds.imageAvatar).setImageResource(R.drawable.ic_logo)
        requireView().findViewById<TextView>(ResourceIds.textInterlocutorName).setText(R.string.somebody_name)
    }

    override fun showChatInfo(info: ChatInfo) {
        requireView().findViewById<ImageView>(ResourceIds.imageAvatar).setImageBitmap(info.photo)
        requireView().findViewById<TextView>(ResourceIds.textInterlocutorName).text = info.chatName
    }

    /**
     * Text password mode clears the field, shows the password hint and sets a text class with the
     * password variation, so input is masked. The accept icon is replaced by a disabled continue
     * button, and the spacer is hidden.
     */
    override fun showAnswer() {
        requireView().findViewById<TextView>(ResourceIds.textCallStatus).setText(R.string.incoming_call)
        requireView().findViewById<View>(ResourceIds.includeCallIncomingPanel).visibility = View.VISIBLE
        requireView().findViewById<View>(ResourceIds.includeCallEndPanel).visibility = View.GONE
        requireView().findViewById<EditText>(ResourceIds.editPassword).setText("")
        requireView().findViewById<EditText>(ResourceIds.editPassword).setHint(R.string.password)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.editPassword), true)
        requireView().findViewById<EditText>(ResourceIds.editPassword).inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.imageAccept), false)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.buttonContinue), true)
        requireView().findViewById<Button>(ResourceIds.buttonContinue).isEnabled = false
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.spaceIncomingCall), false)
    }

    /**
     * Only puts the wrong-password error on the field. The entered text and the panels stay as
     * they are.
     */
    override fun showCallEnded() {
        requireView().findViewById<EditText>(ResourceIds.editPassword).error = getString(R.string.wrong_password)
    }

    /**
     * Same layout as showAnswer, but with the pin hint and numeric password input, so the keyboard
     * offers digits and entries are masked.
     */
    override fun showMuted() {
        requireView().findViewById<TextView>(ResourceIds.textCallStatus).setText(R.string.incoming_call)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.includeCallIncomingPanel), true)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.includeCallEndPanel), false)
        requireView().findViewById<EditText>(ResourceIds.editPassword).setText("")
        requireView().findViewById<EditText>(ResourceIds.editPassword).setHint(R.string.pin)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.editPassword), true)
        requireView().findViewById<EditText>(ResourceIds.editPassword).inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.imageAccept), false)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.buttonContinue), true)
        requireView().findViewById<Button>(ResourceIds.buttonContinue).isEnabled = false
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.spaceIncomingCall), false)
    }

    /**
     * Clears only the field text. Visibility, hint and the continue button's state are left
     * unchanged.
     */
    override fun showLoading() {
        requireView().findViewById<EditText>(ResourceIds.editPassword).setText("")
    }

    /**
     * Accept-only mode hides the field and the continue button. It shows the accept icon again,
     * along with the spacer that showAnswer and showMuted hide.
     */
    override fun showDecline() {
        requireView().findViewById<TextView>(ResourceIds.textCallStatus).setText(R.string.incoming_call)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.includeCallIncomingPanel), true)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.includeCallEndPanel), false)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.editPassword), false)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.imageAccept), true)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.buttonContinue), false)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.spaceIncomingCall), true)
    }

    /**
     * Shows the end panel with the failed status text instead of the incoming panel. It also hides
     * the three ovals started in startOvalAnimations.
     */
    override fun hideControls() {
        requireView().findViewById<TextView>(ResourceIds.textCallStatus).setText(R.string.failed_status)
        requireView().findViewById<View>(ResourceIds.includeCallIncomingPanel).visibility = View.GONE
        requireView().findViewById<View>(ResourceIds.includeCallEndPanel).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(ResourceIds.imageOvalOne).visibility = View.GONE
        requireView().findViewById<ImageView>(ResourceIds.imageOvalTwo).visibility = View.GONE
        requireView().findViewById<ImageView>(ResourceIds.imageOvalThree).visibility = View.GONE
    }

    /**
     * Does the same as the continue button, except that it hides the keyboard first.
     */
    private fun onEditPasswordActionDone() {
        requireActivity().hideKeyboard()
        presenter.showStatus(requireView().findViewById<EditText>(ResourceIds.editPassword).text.toString())
    }

    /**
     * Each oval gets a freshly loaded animation from its own resource and is then made visible.
     * The reused variable only holds the animation currently being attached.
     */
    private fun startOvalAnimations() {
        var animation = AnimationUtils.loadAnimation(context, R.anim.oval_1_anim)
        requireView().findViewById<ImageView>(ResourceIds.imageOvalOne).startAnimation(animation)
        requireView().findViewById<ImageView>(ResourceIds.imageOvalOne).visibility = View.VISIBLE

        animation = AnimationUtils.loadAnimation(context, R.anim.oval_2_anim)
        requireView().findViewById<ImageView>(ResourceIds.imageOvalTwo).startAnimation(animation)
        requireView().findViewById<ImageView>(ResourceIds.imageOvalTwo).visibility = View.VISIBLE

        animation = AnimationUtils.loadAnimation(context, R.anim.oval_3_anim)
        requireView().findViewById<ImageView>(ResourceIds.imageOvalThree).startAnimation(animation)
        requireView().findViewById<ImageView>(ResourceIds.imageOvalThree).visibility = View.VISIBLE
    }
}
