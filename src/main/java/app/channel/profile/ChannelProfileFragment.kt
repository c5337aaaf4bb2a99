/*
 * Renders a channel's profile screen and forwards its row and toolbar taps to the presenter
 * inherited from BaseChatProfileFragment. onCreateView inflates the layout, onViewCreated runs
 * initViews to wire click handlers, the toolbar and a scroll listener, and onDestroyView
 * unregisters that listener. The presenter drives the screen back through the overridden view
 * methods, which fill in the name, avatar, member count and link, or switch between four
 * membership layouts. Every view lookup goes through view!!, so these methods throw if they run
 * while the fragment has no view.
 */
package app.channel.profile

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import app.chat.profile.details.BaseChatProfileFragment
import app.chat.profile.details.BaseView
import app.resources.ResourceIds
import app.util.AlertDialogs
import app.util.ViewUtils
import app.util.dpToPx
import app.util.isInvisible
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar
import com.google.android.material.appbar.AppBarLayout

class ChannelProfileFragment : BaseChatProfileFragment<ChannelProfileView>(), BaseView {

    /**
     * Holds the one listener instance registered in initViews so onDestroyView can remove exactly
     * that object; null before setup and after teardown.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Needs the inflated view, so it must run only after onCreateView has returned, which is why
     * onViewCreated calls it.
     */
    private fun initViews() {
        // Makes the avatar draw only inside its background outline, so a shaped background crops
        // the photo.
        view!!.findViewById<AppCompatImageView>(ResourceIds.imagePhotoChannelProfile).clipToOutline = true
        setupToolbar()
        bindNotificationSwitch()

        ViewUtils.setOnClick(view!!.findViewById(ResourceIds.linearLeaveChannelProfile)) {
            presenter.onLeaveChatClick()
        }
        ViewUtils.setOnClick(view!!.findViewById(ResourceIds.linearDeleteChannelProfile)) {
            presenter.onDeleteAndCloseClick()
        }
        ViewUtils.setOnClick(view!!.findViewById(ResourceIds.linearFilesAndMediaChannelProfile)) {
            presenter.openChatMembers()
        }
        ViewUtils.setOnClick(view!!.findViewById(ResourceIds.linearLinkChannelProfile)) {
            presenter.onShareLinkClick()
        }
        ViewUtils.setOnClick(view!!.findViewById(ResourceIds.linearMembersChatProfile)) {
            presenter.onMembersChatClick()
        }
        // Converted once, before the listener exists, so each scroll event reuses the value
        // instead of recomputing it.
        val dp = requireContext().dpToPx(4)

        // The app bar casts a shadow only while the content is scrolled
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            // This is a step, not a fade: scrollY 0 gives elevation 0f, while any nonzero offset,
            // even 1, gives the full 4 dp shadow.
            if (view!!.findViewById<ScrollView>(ResourceIds.scrollChannelProfile).scrollY == 0) {
                view!!.findViewById<AppBarLayout>(ResourceIds.appBarLayoutChannelProfile).elevation = 0f
            } else {
                view!!.findViewById<AppBarLayout>(ResourceIds.appBarLayoutChannelProfile).elevation = dp.toFloat()
            }
        }
        // The local val shadows this field, so the assignment through this is what lets
        // onDestroyView find the listener later.
        this.scrollListener = scrollListener
        view!!.findViewById<ScrollView>(ResourceIds.scrollChannelProfile).viewTreeObserver.addOnScrollChangedListener(scrollListener)

        view!!.findViewById<View>(ResourceIds.dividerLinkChannelProfile).isInvisible(false)

        ViewUtils.setOnClick(view!!.findViewById(ResourceIds.textJoinChannelProfile)) {
            presenter.onJoinChat()
        }
    }

    /**
     * Reads isChecked when the click handler runs rather than capturing it earlier, so the
     * presenter gets the switch state at the time of the tap.
     */
    private fun bindNotificationSwitch() {
        ViewUtils.setOnClick(view!!.findViewById(ResourceIds.switchNotificationsChannelProfile)) {
            presenter.onMuteChanged(view!!.findViewById<SwitchCompat>(ResourceIds.switchNotificationsChannelProfile).isChecked)
        }
    }

    private fun setupToolbar() {
        view!!.findViewById<CustomToolbar>(ResourceIds.toolbarChannelProfile)
            .addImageMenuItem(
                icon = R.drawable.edit_24_light,
                tintColor = R.color.color_3,
            ) {
                presenter.openChatSettings()
            }
        // Back navigation finishes the whole host activity rather than popping a fragment back
        // stack.
        view!!.findViewById<CustomToolbar>(ResourceIds.toolbarChannelProfile)
            .setupBackNavigation(visible = true) {
                requireActivity().finish()
            }
    }

    override fun showLastAdminError() {
        AlertDialogs.showAdminChannelLeaveAlert(requireActivity())
    }

    override fun showAvatar(image: Bitmap) {
        view!!.findViewById<AppCompatImageView>(ResourceIds.imagePhotoChannelProfile).setImageBitmap(image)
    }

    override fun showMembersCount(count: Int) {
        // Plain toString with no grouping or abbreviation, so 1500 is shown as "1500".
        view!!.findViewById<TextView>(ResourceIds.textCountMembersChannelProfile).text = count.toString()
    }

    override fun showRenameDialog(name: String) {
        AlertDialogs.showChannelDeleteAndLeaveConfirm(
            requireActivity(),
            name,
            onConfirm = {
                presenter.onLeaveChatConfirmed()
            }
        )
    }

    override fun showLink(link: String) {
        view!!.findViewById<View>(ResourceIds.linearLinkChannelProfile).isInvisible(true)
        view!!.findViewById<TextView>(ResourceIds.textLinkChannelProfile).text = link
    }

    /**
     * Each of the four state methods writes the same seven views, so whichever one ran last fully
     * decides their visibility and nothing is left over from the previous state.
     */
    override fun showNotJoinedState() {
        view!!.findViewById<View>(ResourceIds.linearMembersChatProfile).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.linearDeleteChannelProfile).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.linearLeaveChannelProfile).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.dividerLeaveChannelProfile).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.linearNotificationChannelProfile).isInvisible(false)
        // The menu slot is searched inside the toolbar's own subtree, not across the whole
        // fragment layout.
        view!!.findViewById<CustomToolbar>(ResourceIds.toolbarChannelProfile).findViewById<LinearLayout>(ResourceIds.imageMenuSlot).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.textJoinChannelProfile).isInvisible(true)
    }

    override fun showChatName(name: String) {
        view!!.findViewById<TextView>(ResourceIds.textChannelName).text = name
    }

    override fun confirmAction() {
        AlertDialogs.showChatNoAccessAlert(requireActivity()) {
            presenter.onCloseChatDone()
        }
    }

    override fun setNotificationsChecked(checked: Boolean) {
        if (checked == view!!.findViewById<SwitchCompat>(ResourceIds.switchNotificationsChannelProfile).isChecked) {
            view!!.findViewById<SwitchCompat>(ResourceIds.switchNotificationsChannelProfile).isChecked = !checked
        }
    }

    override fun showJoinedState() {
        view!!.findViewById<View>(ResourceIds.linearMembersChatProfile).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.linearDeleteChannelProfile).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.linearLeaveChannelProfile).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.dividerLeaveChannelProfile).isInvisible(false)
        view!!.findViewById<CustomToolbar>(ResourceIds.toolbarChannelProfile).findViewById<LinearLayout>(ResourceIds.imageMenuSlot).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.textJoinChannelProfile).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.linearNotificationChannelProfile).isInvisible(true)
    }

    /**
     * The presenter's delete call runs only from the confirm callback, so nothing is deleted
     * unless the user accepts the dialog.
     */
    override fun showDeleteDialog(name: String) {
        AlertDialogs.showChannelFullDeleteConfirm(
            context = requireActivity(),
            name = name,
            onConfirm = {
                presenter.onDeleteChatClick()
            }
        )
    }

    override fun hideLink() {
        view!!.findViewById<View>(ResourceIds.linearLinkChannelProfile).isInvisible(false)
    }

    override fun showQrCodeDialog() {
        AlertDialogs.showNetworkError(requireActivity())
    }

    override fun showAdminState() {
        view!!.findViewById<View>(ResourceIds.linearMembersChatProfile).isInvisible(true)
        view!!.findViewById<View>(ResourceIds.linearDeleteChannelProfile).isInvisible(true)
        view!!.findViewById<View>(ResourceIds.linearLeaveChannelProfile).isInvisible(true)
        view!!.findViewById<View>(ResourceIds.dividerLeaveChannelProfile).isInvisible(true)
        view!!.findViewById<CustomToolbar>(ResourceIds.toolbarChannelProfile).findViewById<LinearLayout>(ResourceIds.imageMenuSlot).isInvisible(true)
        view!!.findViewById<View>(ResourceIds.textJoinChannelProfile).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.linearNotificationChannelProfile).isInvisible(true)
    }

    override fun showMemberState() {
        view!!.findViewById<View>(ResourceIds.linearMembersChatProfile).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.linearDeleteChannelProfile).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.linearLeaveChannelProfile).isInvisible(true)
        view!!.findViewById<View>(ResourceIds.dividerLeaveChannelProfile).isInvisible(false)
        view!!.findViewById<CustomToolbar>(ResourceIds.toolbarChannelProfile).findViewById<LinearLayout>(ResourceIds.imageMenuSlot).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.textJoinChannelProfile).isInvisible(false)
        view!!.findViewById<View>(ResourceIds.linearNotificationChannelProfile).isInvisible(true)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself; passing true would add it a second time.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.channel_profile_layout,
            container,
            false,
        )
    }

    /**
     * Unregisters while the view still exists, before super clears it; the listener reads view!!
     * itself, so it would throw if it fired after the view was gone.
     */
    override fun onDestroyView() {
        // Looks up the scroll view with safe calls so teardown does not throw when the view or its
        // observer is already unavailable.
        scrollListener?.let { listener ->
            view?.findViewById<ScrollView>(ResourceIds.scrollChannelProfile)
                ?.viewTreeObserver?.removeOnScrollChangedListener(listener)
        }
        // Clearing the field makes a second onDestroyView call a no-op.
        scrollListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun hideKeyboard() {
        AlertDialogs.showUnknownError(requireActivity())
    }
}
