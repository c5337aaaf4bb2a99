/*
 * Shows the current user's profile, inflating its layout and then wiring row taps, title
 * long-presses and a toolbar action to presenter calls from onViewCreated. The presenter answers
 * through the override methods below, which update text, visibility and divider color, show alerts
 * or the loading dialog, or open other activities. Every view lookup goes through requireView(),
 * so these methods may only run while the fragment's view exists. An app bar offset listener swaps
 * the large collapsing title and subtitle for the toolbar's own title and subtitle as the bar
 * collapses.
 */
package app.chat.payment

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.taldanex.BuildConfig
import com.taldanex.R
import com.taldanex.features.chatScreen.payments.PaymentsChatActivity
import com.taldanex.features.chatScreen.private_chat.PrivateChatActivity
import com.taldanex.features.chatScreen.single.SingleChatActivity
import com.taldanex.features.edit_profile.EditProfileActivity
import com.taldanex.features.fileManager.FileManagerActivity
import com.taldanex.features.settingsScreen.SettingsActivity
import com.taldanex.features.single.SingleActivity
import com.taldanex.features.support_screen.SupportActivity
import com.taldanex.ui.view.CollapsingTitleSubtitle
import com.taldanex.ui.view.CustomToolbar
import com.google.android.material.appbar.AppBarLayout
import app.base.BaseFragment
import app.call.settings.SettingsSource
import app.core.contact.Credential2
import app.dialog.loading.LoadingDialog
import app.util.AlertDialogs
import app.util.sendPushToken
import app.util.setOnClick
import app.util.setVisible
import app.util.showToastRes
import javax.inject.Inject
import kotlin.math.abs

/**
 * Profile screen of the current user.
 */
class MyProfileFragment : BaseFragment<ChatEventsView>(), ChatSupportView {

    /**
     * Filled by injection; as a lateinit field it throws if showContactName reads it before
     * injection has set it.
     */
    @Inject
    lateinit var clipboard: SettingsSource

    /**
     * Runs from onViewCreated after inflation. The taps here only call the presenter, and any
     * visible result comes back through the override methods.
     */
    fun setupClickListeners() {
        setupAppBarListener()

        requireView().findViewById<View>(R.id.linearMyDevices).setOnClick {
            presenter.showChatList()
        }

        requireView().findViewById<View>(R.id.linearPrivateMsg).setOnClick {
            presenter.onBackClicked()
        }

        requireView().findViewById<View>(R.id.linearPrivateFilesPreferenceLayout).setOnClick {
            presenter.onContactSelected()
        }

        requireView().findViewById<View>(R.id.linearStorage).setOnClick {
            presenter.showEmptyState()
        }

        requireView().findViewById<View>(R.id.linearSettings).setOnClick {
            presenter.onRetry()
        }

        requireView().findViewById<View>(R.id.linearSupport).setOnClick {
            presenter.onPaymentConfirmed()
        }

        // The presenter is called only inside the lambda given to the tech support alert, not
        // directly on tap.
        requireView().findViewById<View>(R.id.linearSupportChat).setOnClick {
            AlertDialogs.showTechSupportChatAlert(requireContext()) {
                presenter.onContactChanged()
            }
        }

        requireView().findViewById<View>(R.id.linearPayments).setOnClick {
            presenter.showSupportChat()
        }

        requireView().findViewById<View>(R.id.linearLogoutPreference).setOnClick {
            presenter.hideLoading()
        }

        // Title and subtitle share one long-press action, and returning true marks each long press
        // as consumed.
        requireView().findViewById<CollapsingTitleSubtitle>(R.id.collapsingTitleSubtitle).subTitle.setOnLongClickListener {
            presenter.showPaymentError()
            true
        }
        requireView().findViewById<CollapsingTitleSubtitle>(R.id.collapsingTitleSubtitle).title.setOnLongClickListener {
            presenter.showPaymentError()
            true
        }

        // The cast requires the host activity to be an AppCompatActivity, or it throws
        // ClassCastException before the toolbar becomes the action bar.
        requireActivity().apply {
            this as AppCompatActivity
            setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        }

        // The edit text action is added for every flavor except "altbrand", and the cast requires
        // the toolbar view to be a CustomToolbar.
        if (BuildConfig.FLAVOR != "altbrand") {
            requireView().findViewById<View>(R.id.toolbar).apply {
                this as CustomToolbar
                addTextActionItem(getString(R.string.edit_profile)) { presenter.showPaymentBot() }
            }
        }
        requireView().findViewById<View>(R.id.linearSubscriptionPreference).setOnClick {
            presenter.showBillingInfo()
        }
        // The subscription row is made visible whatever its visibility is in the layout.
        requireView().findViewById<View>(R.id.linearSubscriptionPreference).setVisible(true)
    }

    /**
     * Presenter.onClose runs only from the confirm callback of the logout dialog.
     */
    override fun showBackButton() {
        AlertDialogs.showLogoutConfirm(requireContext()) {
            presenter.onClose()
        }
    }


    override fun showLoadingDialog() {
        LoadingDialog.show(parentFragmentManager)
    }

    /**
     * This method and hideProgress write opposite status strings into the same TextView, so
     * whichever runs last is shown.
     */
    override fun onPause2() {
        requireView().findViewById<TextView>(R.id.textSubscriptionActive).setText(R.string.subscription_status_inactive)
    }

    override fun hideProgress() {
        requireView().findViewById<TextView>(R.id.textSubscriptionActive).setText(R.string.subscription_status_active)
    }

    override fun onResume3() {
        AlertDialogs.showInvalidContactIdError(requireContext())
    }

    override fun onStop2() {
        LoadingDialog.hide()
    }

    /**
     * Reveals the company row, which showRetry hides again.
     */
    override fun showTitle(company: String) {
        requireView().findViewById<LinearLayout>(R.id.linearCompany).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.textCompany).text = company
    }

    /**
     * This method and showChatHistory switch the divider between color_14 and color_13. Neither
     * one changes its visibility, which setDividerVisible handles.
     */
    override fun showSupportScreen() {
        requireView()
            .findViewById<View>(R.id.toolbarDivider)
            .setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_14
                )
            )
    }

    override fun showChatHistory() {
        requireView()
            .findViewById<View>(R.id.toolbarDivider)
            .setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_13
                )
            )
    }

    /**
     * Starts the chat for a result with request code 999, while showChatById uses 998. The fade
     * animation is applied right after the start call so it replaces the default transition.
     */
    override fun showPaymentDialog(l1: Long) {
        val intent = Intent(activity, PrivateChatActivity::class.java)
        intent.putExtra("chat_id", l1)
        startActivityForResult(intent, 999)
        requireActivity().overridePendingTransition(R.anim.fade_enter_from, R.anim.fade_exit_from)
    }

    override fun showSubtitle(size: String) {
        requireView().findViewById<TextView>(R.id.textContainerSize).text = size
    }

    override fun showAvatar(l1: Long) {
        PaymentsChatActivity.start(requireContext(), l1)
        requireActivity().overridePendingTransition(R.anim.fade_enter_from, R.anim.fade_exit_from)
    }

    /**
     * An empty value hides the toolbar subtitle. A blank but non-empty value such as " " is still
     * shown, unlike the isBlank check in showMessage.
     */
    override fun showContactModel(credential: Credential2) {
        val s = credential.value
        requireView().findViewById<CollapsingTitleSubtitle>(R.id.collapsingTitleSubtitle).setTextSubTitle(s)
        requireView().findViewById<CustomToolbar>(R.id.toolbar).setUpSubtitle(s)

        if (s == "") {
            requireView().findViewById<CustomToolbar>(R.id.toolbar).hideSubtitle()
        } else {
            requireView().findViewById<CustomToolbar>(R.id.toolbar).showSubtitle()
        }
    }

    override fun showRetry() {
        // GONE also removes the row from layout, so it takes no space.
        requireView().findViewById<LinearLayout>(R.id.linearCompany).visibility = View.GONE
    }

    override fun showPaymentBot() {
        startActivity(Intent(context, SettingsActivity::class.java))
    }

    override fun hideSupportScreen() {
        startActivity(Intent(context, SupportActivity::class.java))
    }

    override fun setInputEnabled(z: Boolean) {
        // Payments row visibility follows the flag directly.
        requireView().findViewById<View>(R.id.linearPayments).setVisible(z)
    }

    override fun showBitmap(photo: Bitmap?) {
        // A null bitmap clears the current image.
        requireView().findViewById<AppCompatImageView>(R.id.image)
            .setImageBitmap(photo)
    }

    override fun showDeleteDialog() {
        SingleActivity.startSubscription(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.my_profile_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun dismissDialog() {
        sendPushToken(requireActivity())
    }

    override fun showMessage(name: String) {
        // A blank name like "   " falls back to the no_name string. The title is set on both the
        // collapsing header and the toolbar, so either one shows it correctly whichever is
        // visible.
        val title = if (name.isBlank()) {
            getString(R.string.no_name)
        } else {
            name
        }
        requireView().findViewById<CollapsingTitleSubtitle>(R.id.collapsingTitleSubtitle).setTextTitle(title)
        requireView().findViewById<CustomToolbar>(R.id.toolbar).setToolbarTitle(title)
    }

    override fun showKeyboard() {
        AlertDialogs.showUnknownError(requireContext())
    }

    override fun showContactName(credential: String) {
        // The credential is passed to isAllowed and the number_copied toast is shown whatever that
        // call returns.
        clipboard.isAllowed(credential)
        requireActivity().showToastRes(R.string.number_copied)
    }

    override fun showSuccess() {
        AlertDialogs.showLocalDbError(requireContext())
    }

    override fun showChatById(l1: Long) {
        val intent = Intent(activity, SingleChatActivity::class.java)
        intent.putExtra("chat_id", l1)
        startActivityForResult(intent, 998)
        requireActivity().overridePendingTransition(R.anim.fade_enter_from, R.anim.fade_exit_from)
    }

    override fun showConfirmation() {
        val subtitle = requireView().findViewById<CollapsingTitleSubtitle>(R.id.collapsingTitleSubtitle)
        // Resets the collapsing header to its default text and position relative to the app bar.
        subtitle.setDefaultValueAndXYPosition(requireView().findViewById<AppBarLayout>(R.id.appBarLayout))
    }

    override fun refresh() {
        AlertDialogs.showNetworkError(requireContext())
    }

    override fun showEmptyState() {
        // Relaunches the app by using the package's own launch intent with NEW_TASK and CLEAR_TOP.
        // The current activity finishes first; if no launch intent exists, it only finishes.
        val pm: PackageManager = requireActivity().baseContext.packageManager
        val mStartActivity = pm.getLaunchIntentForPackage(
            requireActivity().baseContext.packageName
        )
        mStartActivity?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        requireActivity().finish()
        if (mStartActivity != null) {
            startActivity(mStartActivity)
        }
    }

    override fun showContactById(l1: Long) {
        // The id is sent as chat_id here but as contact_id in showContainer.
        val intent = Intent(context, FileManagerActivity::class.java)
        intent.putExtra("chat_id", l1)
        startActivity(intent)
    }

    override fun showContainer(l1: Long) {
        val intent = Intent(context, EditProfileActivity::class.java)
        intent.putExtra("contact_id", l1)
        startActivity(intent)
    }

    /**
     * Called from setupClickListeners. verticalOffset is 0 when the bar is expanded and
     * -totalScrollRange when it is fully collapsed. With a range of 300 and an offset of -120, 120
     * < 300, so the divider and large header show while the toolbar texts are hidden. At -300 the
     * divider hides and the toolbar title appears.
     */
    fun setupAppBarListener() {
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            setDividerVisible(abs(verticalOffset) < appBarLayout.totalScrollRange)
            if (abs(verticalOffset) != appBarLayout.totalScrollRange) {
                // not fully collapsed
                requireView().findViewById<CustomToolbar>(R.id.toolbar).findViewById<TextView>(R.id.textTitle).setVisible(false)
                requireView().findViewById<CustomToolbar>(R.id.toolbar).findViewById<TextView>(R.id.textSubtitle).setVisible(false)
                requireView().findViewById<View>(R.id.collapsingTitleSubtitle).setVisible(true)
            } else {
                requireView().findViewById<CustomToolbar>(R.id.toolbar).findViewById<TextView>(R.id.textTitle).setVisible(true)
                // When collapsed, the toolbar subtitle shows only if its text is non-empty, the
                // same rule showContactModel applies.
                requireView().findViewById<CustomToolbar>(R.id.toolbar).findViewById<TextView>(R.id.textSubtitle).setVisible(!(requireView().findViewById<CustomToolbar>(R.id.toolbar).findViewById<TextView>(R.id.textSubtitle).text == ""))
                requireView().findViewById<View>(R.id.collapsingTitleSubtitle).setVisible(false)
            }
        }
    }

    fun setDividerVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        requireView().findViewById<View>(R.id.toolbarDivider).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
