/*
 * Inflates the group profile layout and, once the view exists, attaches click actions that forward
 * user taps to the presenter. The presenter drives the screen back through the view methods. The
 * state methods decide which action rows, join button, notification row and toolbar menu slot are
 * visible. The show methods fill in the name, avatar, member count and link. The dialog methods
 * open confirmations whose callbacks call the presenter again. A scroll listener is registered
 * during setup and kept in a field so teardown can detach it. Every lookup uses view!!, so these
 * methods must run only between onViewCreated and onDestroyView.
 */
package app.di.tabs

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
import app.resources.ResourceIds
import app.util.AlertDialogs
import app.util.ViewUtils
import app.util.dpToPx
import app.util.showToastRes
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar
import com.google.android.material.appbar.AppBarLayout

/**
 * Экран информации о группе.
 * Показывает: имя группы, количество участников, ссылку приглашения, действия.
 */

@Suppress("DEPRECATION")
class GroupProfileFragment :
    BaseChatProfileFragment<GroupProfilePresenter>(),
    GroupProfileView {

    /**
     * Holds the same listener instance that setupViews registered, because removal needs that
     * exact object; it is null before setup and after onDestroyView.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Called once from onViewCreated, after super, when view already returns the inflated layout.
     */
    private fun setupViews() {
        // Clipping to the outline cuts the photo to the view's outline shape instead of drawing a
        // plain rectangle.
        view!!.findViewById<AppCompatImageView>(ResourceIds.imagePhotoGroupProfile).clipToOutline = true

        setupToolbar()
        setupNotificationSwitch()

        // Click actions are attached to every row, including those the state methods hide, so
        // visibility alone decides which actions the user can reach.
        ViewUtils.setOnClickAction(view!!.findViewById<View>(ResourceIds.linearLeaveGroupProfile)) {
            presenter.onLeaveChatClick()
        }

        ViewUtils.setOnClickAction(view!!.findViewById<View>(ResourceIds.linearDeleteGroupProfile)) {
            presenter.onDeleteAndCloseClick()
        }

        ViewUtils.setOnClickAction(view!!.findViewById<View>(ResourceIds.linearFilesAndMediaGroupProfile)) {
            presenter.openChatMembers()
        }

        ViewUtils.setOnClickAction(view!!.findViewById<View>(ResourceIds.linearLinkGroupProfile)) {
            // Reads the text shown at the moment of the tap, which is the value the last showLink
            // call set.
            clipboard.isAllowed(view!!.findViewById<TextView>(ResourceIds.textLinkGroupProfile).text.toString())
            requireActivity().showToastRes(R.string.toast_link_copied)
        }

        ViewUtils.setOnClickAction(view!!.findViewById<View>(ResourceIds.linearMembersChatProfile)) {
            presenter.onMembersChatClick2()
        }

        // Converted once outside the listener, so each scroll event reuses the same pixel value.
        val scrolledElevation = requireContext().dpToPx(4)

        // The app bar casts a shadow only while the content is scrolled away from the top
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            // The listener reads view!!, so it must not fire after the view is gone; onDestroyView
            // removes it for that reason.
            val scroll = view!!.findViewById<ScrollView>(ResourceIds.scrollGroupProfile)
            // Only a scrollY of exactly 0 counts as the top, so a scroll of 1 px already switches
            // to the raised elevation.
            if (scroll.scrollY == 0) {
                view!!.findViewById<AppBarLayout>(ResourceIds.appBarLayoutGroupProfile).elevation = 0f
            } else {
                view!!.findViewById<AppBarLayout>(ResourceIds.appBarLayoutGroupProfile).elevation = scrolledElevation.toFloat()
            }
        }
        // The local variable shadows the field, so this. is needed to store the instance where
        // onDestroyView can find it.
        this.scrollListener = scrollListener
        // A ViewTreeObserver reports scroll changes from any view in the tree, so the callback
        // rereads this ScrollView's own scrollY instead of trusting the event source.
        view!!.findViewById<ScrollView>(ResourceIds.scrollGroupProfile).viewTreeObserver.addOnScrollChangedListener(scrollListener)

        ViewUtils.setOnClickAction(view!!.findViewById<View>(ResourceIds.textJoinGroupProfile)) {
            presenter.onJoinChat()
        }
    }


    /**
     * The switch state is read when the action runs and passed to onMuteChanged exactly as read.
     */
    private fun setupNotificationSwitch() {
        
        ViewUtils.setOnClickAction(view!!.findViewById<View>(ResourceIds.switchNotificationsGroupProfile)) {
            (presenter as GroupProfilePresenter).onMuteChanged(view!!.findViewById<SwitchCompat>(ResourceIds.switchNotificationsGroupProfile).isChecked)
        }        

    }

    /**
     * The edit icon added here lives in the toolbar's imageMenuSlot, and the state methods toggle
     * that slot, so only the admin state shows it.
     */
    private fun setupToolbar() {
        view!!.findViewById<CustomToolbar>(ResourceIds.toolbarGroupProfile).addImageMenuItem(
            R.drawable.edit_24_light,
            tintColor = R.color.color_3
        ) { presenter.openChatSettings() }

        // Back navigation finishes the whole host activity rather than popping only this fragment.
        view!!.findViewById<CustomToolbar>(ResourceIds.toolbarGroupProfile)
            .setupBackNavigation(true) { requireActivity().finish() }
    }

    override fun showLastAdminError() {
        AlertDialogs.showAdminGroupLeaveAlert(requireActivity())
    }

    override fun showAvatar(image: Bitmap) {
        view!!.findViewById<AppCompatImageView>(ResourceIds.imagePhotoGroupProfile).setImageBitmap(image)
    }

    /**
     * The count is shown as bare digits, so 12 becomes "12" with no label added here.
     */
    override fun showMembersCount(count: Int) {
        view!!.findViewById<TextView>(ResourceIds.textCountMembersGroupProfile).text = count.toString()
    }

    /**
     * The callback given to the dialog calls onLeaveChatConfirmed, so leaving happens only through
     * that callback.
     */
    override fun showRenameDialog(name: String) {
        AlertDialogs.showGroupDeleteAndLeaveConfirm(requireActivity(), name) {
            presenter.onLeaveChatConfirmed()
        }
    }

    /**
     * Setting the link also makes its row visible, and hideLink reverses only the visibility.
     */
    override fun showLink(link: String) {
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearLinkGroupProfile), true)
        view!!.findViewById<TextView>(ResourceIds.textLinkGroupProfile).text = link
    }

    /**
     * Each of the four state methods sets the same seven views (members row, delete row, leave
     * row, divider, menu slot, join button and notification row), so the last call fully decides
     * the layout. In this state only the join button is visible.
     */
    override fun showNotJoinedState() {
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearMembersChatProfile), false)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearDeleteGroupProfile), false)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearLeaveGroupProfile), false)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.dividerLeaveGroupProfile), false)

        // Hiding the toolbar slot hides the edit action added in setupToolbar.
        ViewUtils.setVisible(
            view!!.findViewById<CustomToolbar>(ResourceIds.toolbarGroupProfile)
                .findViewById<LinearLayout>(ResourceIds.imageMenuSlot), false
        )

        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.textJoinGroupProfile), true)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearNotificationGroupProfile), false)
    }

    override fun showChatName(name: String) {
        view!!.findViewById<TextView>(ResourceIds.textGroupName).text = name
    }

    /**
     * The switch is written only when it equals muted, that is, when it does not already show
     * !muted. For muted=true with the switch checked, it becomes unchecked; for muted=true with
     * the switch unchecked, nothing is written.
     */
    override fun setNotificationsChecked(muted: Boolean) {
        // The switch shows the inverse of the muted state
        if (muted == view!!.findViewById<SwitchCompat>(ResourceIds.switchNotificationsGroupProfile).isChecked)
            view!!.
            findViewById<SwitchCompat>(ResourceIds.switchNotificationsGroupProfile).
            isChecked = !muted
    }

    /**
     * In this state only the delete row and the notification row are shown.
     */
    override fun showJoinedState() {
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearMembersChatProfile), false)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearDeleteGroupProfile), true)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearLeaveGroupProfile), false)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.dividerLeaveGroupProfile), false)
        ViewUtils.setVisible(
            view!!.findViewById<CustomToolbar>(ResourceIds.toolbarGroupProfile)
                .findViewById(ResourceIds.imageMenuSlot), false
        )

        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.textJoinGroupProfile), false)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearNotificationGroupProfile), true)
    }

    override fun showDeleteDialog(name: String) {
        // Passes onDeleteChatClick as the dialog callback, so deletion is requested only through
        // this confirmation.
        AlertDialogs.showGroupFullDeleteConfirm(requireActivity(), name) {
            presenter.onDeleteChatClick()
        }
    }

    override fun hideLink() {
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearLinkGroupProfile), false)
    }

    /**
     * The admin state is the only one that shows the divider and the toolbar menu slot, and it
     * shows every row except the join button.
     */
    override fun showAdminState() {
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearMembersChatProfile), true)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearDeleteGroupProfile), true)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearLeaveGroupProfile), true)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.dividerLeaveGroupProfile), true)
        ViewUtils.setVisible(view!!.findViewById<CustomToolbar>(ResourceIds.toolbarGroupProfile)
                .findViewById(ResourceIds.imageMenuSlot), true)

        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.textJoinGroupProfile), false)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearNotificationGroupProfile), true)
    }

    /**
     * In this state the members, leave and notification rows are shown, while delete, the divider,
     * the menu slot and the join button stay hidden.
     */
    override fun showMemberState() {
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearMembersChatProfile), true)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearDeleteGroupProfile), false)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearLeaveGroupProfile), true)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.dividerLeaveGroupProfile), false)
        ViewUtils.setVisible(
            view!!.findViewById<CustomToolbar>(ResourceIds.toolbarGroupProfile)
                .findViewById(ResourceIds.imageMenuSlot), false
        )

        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.textJoinGroupProfile), false)
        ViewUtils.setVisible(view!!.findViewById<View>(ResourceIds.linearNotificationGroupProfile), true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // The layout is passed with attachToRoot false because the fragment machinery adds the
        // returned view to the container itself.
        return inflater.inflate(R.layout.group_profile_layout, container, false)
    }

    override fun onDestroyView() {
        // Runs before super while the layout is still reachable. The safe calls skip removal if
        // the view or the scroll view is absent, and the field is cleared in every case so a
        // recreated view registers a new listener.
        scrollListener?.let { listener ->
            view?.findViewById<ScrollView>(ResourceIds.scrollGroupProfile)
                ?.viewTreeObserver?.removeOnScrollChangedListener(listener)
        }
        scrollListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs only after super.onViewCreated, at a point where view already returns
        // this layout.
        setupViews()
    }

}
