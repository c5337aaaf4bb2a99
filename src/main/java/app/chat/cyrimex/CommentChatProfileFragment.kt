/*
 * Android fragment for a comment chat's profile screen, acting as the passive view of
 * ChatIVPresenter. It inflates the layout, sends each row's click to a presenter call, and lets
 * the presenter push data and one of four membership layouts back through the ChatIVView
 * overrides. setupViews runs from onViewCreated, so every view!! lookup assumes a view exists
 * between onViewCreated and onDestroyView. The only state kept is the scroll listener, which
 * setupViews registers and onDestroyView removes.
 */
package app.chat.cyrimex

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import com.taldanex.R
import com.taldanex.features.single.SingleActivity
import com.taldanex.ui.view.CustomToolbar
import com.google.android.material.appbar.AppBarLayout
import app.resources.ResourceIds
import app.chat.profile.details.BaseChatProfileFragment
import app.util.AlertDialogs
import app.util.dpToPx
import app.util.setClickListener
import app.util.setVisible

class CommentChatProfileFragment : BaseChatProfileFragment<ChatIVPresenter>(), ChatIVView {

    /**
     * Holds the exact listener instance added in setupViews so onDestroyView can unregister it. It
     * is null before setup and after teardown.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Runs once per view creation, from onViewCreated. Each lookup uses view!!, so calling this
     * before a view exists or after onDestroyView throws NullPointerException.
     */
    fun setupViews() {
        // clipToOutline makes the image draw inside its outline, taken from its background,
        // instead of as a plain rectangle.
        view!!.findViewById<AppCompatImageView>(ResourceIds.imagePhotoCommentChatProfile)
            .clipToOutline = true
        view!!.findViewById<ImageView>(ResourceIds.imageChannelCommentChatProfile)
            .clipToOutline = true
        setupToolbar()
        setupNotificationSwitch()
        // Row clicks only forward to the presenter. Any dialog or screen that follows comes back
        // through the overrides below.
        view!!.findViewById<View>(ResourceIds.linearLeaveCommentChatProfile)
            .setClickListener { presenter.onLeaveClick() }
        view!!.findViewById<View>(ResourceIds.linearDeleteCommentChatProfile)
            .setClickListener { presenter.onDeleteClick() }
        view!!.findViewById<View>(ResourceIds.linearFilesAndMediaCommentChatProfile)
            .setClickListener { presenter.openChatMembers() }
        view!!.findViewById<View>(ResourceIds.linearLinkCommentChatProfile)
            .setClickListener { presenter.onLinkClick() }
        view!!.findViewById<View>(ResourceIds.linearMembersChatProfile)
            .setClickListener { presenter.onMembersChatClick() }
        // Computed once and captured by the listener, so each scroll event only compares scrollY
        // with zero.
        val elevation = requireContext().dpToPx(4)
        // The app bar is raised only while the content is scrolled.
        val scrollView = view!!.findViewById<ScrollView>(ResourceIds.scrollCommentChatProfile)
        val appBar = view!!.findViewById<AppBarLayout>(ResourceIds.appBarLayoutCommentChatProfile)
        val listener = ViewTreeObserver.OnScrollChangedListener {
                    // Any offset from the top, even scrollY 1, gives the full elevation, and
                    // returning to scrollY 0 sets it back to 0F, so the bar is never partly
                    // raised.
                    if (scrollView.scrollY == 0) {
                        appBar.elevation = 0F
                    } else {
                        appBar.elevation = elevation.toFloat()
                    }
            }
        scrollListener = listener
        // A ViewTreeObserver scroll listener fires when anything in the tree scrolls. Reading
        // scrollView.scrollY ties the check to this scroll view.
        scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
        // The link divider starts hidden. showLink and hideLink toggle only the link row and never
        // touch this divider.
        setVisible(view!!.findViewById<View>(ResourceIds.dividerLinkCommentChatProfile), false)
        view!!.findViewById<View>(ResourceIds.linearAvaCommentChatProfile)
            .setClickListener { presenter.onAvaCommentClick() }
        view!!.findViewById<View>(ResourceIds.textJoinCommentChatProfile)
            .setClickListener { presenter.onJoinChat() }
    }

    fun setupNotificationSwitch() {
        // Reads the switch's isChecked at click time and passes it to onMuteChanged. The presenter
        // can push a state back through setNotificationsChecked.
        view!!.findViewById<SwitchCompat>(ResourceIds.switchNotificationsCommentChatProfile)
            .setClickListener { presenter.onMuteChanged(view!!.findViewById<SwitchCompat>(ResourceIds.switchNotificationsCommentChatProfile).isChecked)
        }
    }

    fun setupToolbar() {
        // Back navigation finishes the hosting activity as a whole rather than popping a fragment.
        view!!.findViewById<CustomToolbar>(ResourceIds.toolbarCommentChatProfile)
            .setupBackNavigation(true) { requireActivity().finish() }
    }

    override fun showLastAdminError() {
        AlertDialogs.showAdminGroupLeaveAlert(requireActivity())
    }

    override fun showAvatar(image: Bitmap) {
        view!!.findViewById<AppCompatImageView>(ResourceIds.imagePhotoCommentChatProfile)
            .setImageBitmap(image)
    }

    /**
     * Shows only the bare number, so a count of 12 becomes the text "12" with no label or
     * formatting.
     */
    override fun showMembersCount(count: Int) {
        view!!.findViewById<TextView>(ResourceIds.textCountMembersCommentChatProfile)
            .text = count.toString()
    }

    override fun showRenameDialog(name: String) {
        AlertDialogs.showGroupDeleteAndLeaveConfirm(requireActivity(), name) {
            presenter.onLeaveChatConfirmed()
        }
    }

    /**
     * The link row is made visible before its text is set. hideLink reverses only the visibility
     * and leaves the old text in place.
     */
    override fun showLink(link: String) {
        setVisible(view!!.findViewById<View>(ResourceIds.linearLinkCommentChatProfile), true)
        view!!.findViewById<TextView>(ResourceIds.textLinkCommentChatProfile).text = link
    }

    /**
     * Each of the four state methods sets the same six views. Not joined shows only the join text.
     * Joined shows delete and notifications. Member shows leave, its divider and notifications.
     * Admin shows leave and notifications without the divider. The members row is hidden in all
     * four.
     */
    override fun showNotJoinedState() {
        setVisible(view!!.findViewById<View>(ResourceIds.linearMembersChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.linearDeleteCommentChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.linearLeaveCommentChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.dividerLeaveCommentChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.textJoinCommentChatProfile), true)
        setVisible(view!!.findViewById<View>(ResourceIds.linearNotificationCommentChatProfile), false)
    }

    override fun showChatName(name: String) {
        view!!.findViewById<TextView>(ResourceIds.textNameCommentChat).text = name
    }

    override fun showCyriMex(url: String?, urlIv: String?, chatId: Long) {
        // The cast throws ClassCastException if the host is not SingleActivity. Either URL may be
        // null, and putString stores the null as is, so the receiving fragment must handle a
        // missing key value.
        val activity = requireActivity() as SingleActivity
        val bundle = Bundle()
        bundle.putString("URL_IV", urlIv)
        bundle.putString("URL", url)
        bundle.putLong("chat_id", chatId)

        activity.showCyriMexFragment(bundle)
    }

    /**
     * Passes onConfirmAction as the alert's callback, so the presenter continues only through the
     * dialog.
     */
    override fun confirmAction() {
        AlertDialogs.showChatNoAccessAlert(requireActivity()) { presenter.onConfirmAction() }
    }

    override fun setNotificationsChecked(checked: Boolean) {
        // Flips the switch back when it already shows the given state.
        if (checked == view!!.findViewById<SwitchCompat>(ResourceIds.switchNotificationsCommentChatProfile).isChecked)
            view!!.findViewById<SwitchCompat>(ResourceIds.switchNotificationsCommentChatProfile).isChecked = !checked
    }

    override fun showJoinedState() {
        setVisible(view!!.findViewById<View>(ResourceIds.linearMembersChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.linearDeleteCommentChatProfile), true)
        setVisible(view!!.findViewById<View>(ResourceIds.linearLeaveCommentChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.dividerLeaveCommentChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.textJoinCommentChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.linearNotificationCommentChatProfile), true)
    }

    /**
     * The delete request reaches the presenter only through the confirm dialog's callback, never
     * directly from the row click.
     */
    override fun showDeleteDialog(name: String) {
        AlertDialogs.showGroupFullDeleteConfirm(requireActivity(), name) { presenter.onDeleteChatClick() }
    }

    override fun showChatThumbnail(thumbnail: Bitmap) {
        view!!.findViewById<ImageView>(ResourceIds.imageChannelCommentChatProfile)
            .setImageBitmap(thumbnail)
    }

    override fun hideLink() {
        setVisible(view!!.findViewById<View>(ResourceIds.linearLinkCommentChatProfile), false)
    }

    override fun showQrCodeDialog() {
        AlertDialogs.showNetworkError(requireActivity())
    }

    override fun showMemberState() {
        setVisible(view!!.findViewById<View>(ResourceIds.linearMembersChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.linearDeleteCommentChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.linearLeaveCommentChatProfile), true)
        setVisible(view!!.findViewById<View>(ResourceIds.dividerLeaveCommentChatProfile), true)
        setVisible(view!!.findViewById<View>(ResourceIds.textJoinCommentChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.linearNotificationCommentChatProfile), true)
    }

    override fun showAdminState() {
        setVisible(view!!.findViewById<View>(ResourceIds.linearMembersChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.linearDeleteCommentChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.linearLeaveCommentChatProfile), true)
        setVisible(view!!.findViewById<View>(ResourceIds.dividerLeaveCommentChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.textJoinCommentChatProfile), false)
        setVisible(view!!.findViewById<View>(ResourceIds.linearNotificationCommentChatProfile), true)
    }

    /**
     * Inflated with attachToRoot false because the fragment manager attaches the returned view to
     * the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.comment_chat_profile_layout, container, false)
    }

    /**
     * Setup happens here rather than in onCreateView because the fragment's view property is set
     * only after onCreateView returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // Uses view? instead of view!! so teardown cannot throw. The listener is removed while the
        // fragment still holds its view, before super.onDestroyView.
        scrollListener?.let { listener ->
            view?.findViewById<ScrollView>(ResourceIds.scrollCommentChatProfile)
                ?.viewTreeObserver?.removeOnScrollChangedListener(listener)
        }
        // Cleared so a later setupViews starts fresh, and so the stale lambda does not keep the
        // old scroll view and app bar reachable.
        scrollListener = null
        super.onDestroyView()
    }

    override fun hideKeyboard() {
        AlertDialogs.showUnknownError(requireActivity())
    }

    override fun showChannelName(channelName: String) {
        view!!.findViewById<TextView>(ResourceIds.textChannelNameCommentChatProfile).text = channelName
    }
}
