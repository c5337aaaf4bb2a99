/*
 * Shows a RecyclerView of ChatListItem rows and implements the list-view callbacks that the
 * presenter from BaseFragment calls. The layout is inflated in onCreateView, and the recycler is
 * wired in onViewCreated from a lateinit adapter and layout manager. Many callbacks open a dialog
 * or request a permission and call a presenter method only from the callback they pass in. Others
 * finish the activity, start another screen, show a toast, or switch between the placeholder views
 * and the list.
 */
package app.di.feed.recycler

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.permission.PermissionRequest
import app.di.context3.PermissionRequester
import app.base.BaseFragment
import app.chat.message.ChatListItem
import app.chat.util.AnimatorEndListener
import app.chats.list.ChatListAdapter
import app.chats.list.ChatMessageActions
import app.resources.ResourceIds
import app.util.AlertDialogs
import app.util.ViewUtils
import app.util.showPermissionDeniedToast
import app.util.showToastRes
import com.taldanex.R
import com.taldanex.features.chatScreen.group.GroupChatActivity
import com.taldanex.features.chatScreen.single.SingleChatActivity
import com.taldanex.features.single.SingleActivity
import timber.log.Timber

class ShareChatListFragment() : BaseFragment<ForwardChatNavigator>(), ForwardChatListView, ChatMessageActions {
    /**
     * Both must be assigned before onViewCreated, because setupRecyclerView reads them.
     */
    lateinit var adapterChatList: ChatListAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    fun reloadChats() {
        // Does no loading itself and only forwards to the presenter's onCancelClicked.
        presenter.onCancelClicked()
    }

    /**
     * Uses requireView(), which throws before the view exists, so this is called from
     * onViewCreated.
     */
    fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerChats).hasFixedSize()
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerChats).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerChats).adapter = adapterChatList
    }

    /**
     * Only logs and takes no other action.
     */
    override fun onItemPinned(chatListItem: ChatListItem, position: Int) {
        Timber.d("ForwardChatListFragment.onChatLongClick")
    }

    override fun onItemMuted(chatListItem: ChatListItem, position: Int) {
        // The muted action is forwarded to the presenter as an item click together with its
        // position.
        presenter.onItemClicked(chatListItem, position)
    }

    override fun showProgress() {
        // Hides both placeholders and shows the list.
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.textPlaceholder), false)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.imagePlaceholder), false)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.recyclerChats), true)
    }

    override fun hideProgress() {
        // Ends the whole host activity instead of changing any view inside the fragment.
        requireActivity().finish()
    }

    override fun showConfirmDialog(shareContactName: String, contactName: String) {
        // presenter.showLoading runs from the callback passed to the share-confirm dialog, not
        // when the dialog opens.
        AlertDialogs.showShareConfirm(
            requireContext(),
            shareContactName,
            contactName
        ) { presenter.showLoading() }
    }

    override fun showEmptyState() {
        // Starts the subscription screen through SingleActivity instead of showing an empty view.
        SingleActivity.startSubscription(requireContext())
    }

    override fun showToast(chatName: String) {
        // presenter.onSendClicked runs from the unblock dialog's callback, with the chat name
        // passed in for display.
        AlertDialogs.showUnblockMessageConfirm(
            requireContext(),
            chatName
        ) { presenter.onSendClicked() }
    }

    override fun showErrorMessage(contactName: String) {
        AlertDialogs.showForwardConfirm(
            requireContext(),
            contactName
        ) { presenter.showLoading() }
    }

    override fun hideKeyboard() {
        // Shows a fixed toast and does not touch the keyboard.
        requireActivity().showToastRes(R.string.channel_msg_participant_cant_send_messages)
    }

    override fun setRefreshing(refreshing: Boolean) {
        // One flag drives both no-result views, so they are always shown or hidden together.
        ViewUtils.setShown(requireView().findViewById(ResourceIds.textNoResult), refreshing)
        ViewUtils.setShown(requireView().findViewById(ResourceIds.imageNoResult), refreshing)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.chat_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun navigateBack() {
        // presenter.dismiss runs from the paid-functionality alert's callback.
        AlertDialogs.showPaidFunctionalityAlert(
            requireContext()
        ) { presenter.dismiss() }
    }

    override fun showChats(chatListIds: List<ChatListItem>) {
        adapterChatList.submitChatList(chatListIds)
    }

    override fun clearInput() {
        // Requests WRITE_EXTERNAL_STORAGE; both denial outcomes show the same toast, and
        // presenter.scrollToTop runs from the trailing callback.
        PermissionRequester.request(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PermissionRequest(
                onDenied = { requireContext().showPermissionDeniedToast() },
                onPermanentlyDenied = { requireContext().showPermissionDeniedToast() })
        ) { presenter.scrollToTop() }
    }

    override fun showContent() {
        // Each placeholder fades to alpha 1 over 200 ms; both end listeners hide the recycler, so
        // whichever animation ends first switches the list off.
        requireView().findViewById<ImageView>(ResourceIds.imagePlaceholder).animate().alpha(1f).setDuration(200)
            .setListener(object : AnimatorEndListener {
                override fun onAnimationEnd(animator: Animator) {
                    ViewUtils.setVisible(requireView().findViewById(ResourceIds.imagePlaceholder), true)
                    ViewUtils.setVisible(requireView().findViewById(ResourceIds.recyclerChats), false)
                }
            })
        requireView().findViewById<TextView>(ResourceIds.textPlaceholder).animate().alpha(1f).setDuration(200)
            .setListener(object : AnimatorEndListener {
                override fun onAnimationEnd(animator: Animator) {
                    ViewUtils.setVisible(requireView().findViewById(ResourceIds.textPlaceholder), true)
                    ViewUtils.setVisible(requireView().findViewById(ResourceIds.recyclerChats), false)
                }
            })
    }

    override fun updateChatState(chatId: Long, isGroup: Boolean) {
        // The activity class is chosen by isGroup, and the chat id is passed under the "chat_id"
        // extra.
        val intent = Intent(
            requireContext(), if (isGroup) GroupChatActivity::class.java
            else SingleChatActivity::class.java
        )
        intent.putExtra("chat_id", chatId)
        startActivity(intent)
    }
}
