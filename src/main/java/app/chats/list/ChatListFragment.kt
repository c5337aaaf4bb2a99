/*
 * Shows the chat list in a RecyclerView and serves as the view for a presenter. The presenter
 * calls the override methods to submit items, switch the placeholder and search widgets, show
 * toasts and dialogs, or open a chat screen. Dialog confirmations call back into the presenter
 * with the chat id. onViewCreated wires the list and the toolbar, and the toolbar's search and add
 * button send events back to the presenter. linearLayoutManager and adapterChatList must be
 * assigned before onViewCreated, because setupRecyclerView reads them at once.
 */
package app.chats.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.base.BaseFragment
import app.chat.model.ChatMemberRole2
import app.chat.model.ChatType2
import app.chat.model.OnlineStatus2
import app.chat.message.ChatListItem
import app.util.AlertDialogs
import app.util.DeviceUtils
import app.util.hideKeyboard
import app.util.setOnClick
import app.util.setVisible
import app.util.showToastRes
import com.taldanex.R
import com.taldanex.features.certificateUpdate.confirmAccount.ConfirmAccountActivity
import com.taldanex.features.chatScreen.channel.ChannelChatActivity
import com.taldanex.features.chatScreen.group.GroupChatActivity
import com.taldanex.features.chatScreen.private_chat.PrivateChatActivity
import com.taldanex.features.chatScreen.single.SingleChatActivity
import com.taldanex.features.createChatScreen.CreateChatActivity
import com.taldanex.ui.view.CustomToolbar
import com.taldanex.ui.view.EditTextOnlyText

// Фрагмент списка чатов
class ChatListFragment : BaseFragment<ChatItemActions>(), ChatListPresenterView, ChatMessageActions {

    /**
     * Created lazily on the first showChatDetails call and reused afterwards; each call overwrites
     * all of its fields before showing it.
     */
    private val bottomSheet by lazy { ChatOptionsSheet() }

    /**
     * lateinit: reading this field or adapterChatList before assignment throws
     * UninitializedPropertyAccessException, and both are read in setupRecyclerView and
     * showChatList.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var adapterChatList: ChatListAdapter

     /**
      * Shows a confirmation dialog and calls presenter.onChatMuted with chatId only when the user
      * confirms; userName is not used.
      */
     override fun showChatRenamed(userName: String, chatId: Long) {
         AlertDialogs.showSingleChatDeleteConfirm(requireContext()) {
             presenter.onChatMuted(chatId)
         }
     }

    override fun showChatList(chatListItems: List<ChatListItem>) {

        // Показываем поиск в тулбаре и заглушку в зависимости от того, пуст ли список
        view?.findViewById<CustomToolbar>(ResourceIds.toolbarChatList)?.setSearchVisibility(chatListItems.isNotEmpty())

        // Alpha is forced to 1 before visibility is set, so a placeholder left partly transparent
        // is fully drawn when the list is empty.
        view?.findViewById<ConstraintLayout>(ResourceIds.constraintPlaceholder)?.alpha = 1.0f
        view?.findViewById<ConstraintLayout>(ResourceIds.constraintPlaceholder)?.setVisible(chatListItems.isEmpty())
        // A full list always hides the no-result text; only setRefreshing can show it again.
        view?.findViewById<TextView>(ResourceIds.textNoResult)?.setVisible(false)

        // Если пользователь находится в верхней части списка, при обновлении данных прокручиваем список к началу
        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            // This check runs before the new items are submitted, so it reads the old list's
            // position. With item 0 fully visible, the list stays pinned to the top; with item 5
            // first, the user's position is kept.
            view?.findViewById<RecyclerView>(ResourceIds.recyclerChats)?.scrollToPosition(0)
        }

        // Submission is last, after the toolbar and placeholder already reflect the new item
        // count.
        submitChatListItems(chatListItems)
     }

    override fun showEmptyState() {
        // Only a toast with a fixed string resource is shown; no list state changes.
        requireActivity().showToastRes(R.string.cant_delete_chat)
    }

    override fun showArchived() {
        requireActivity().showToastRes(R.string.alert_chat_error_close)
    }

    override fun hideProgress() {
        AlertDialogs.showAdminGroupLeaveAlert(requireContext())
    }

    override fun showProgress() {
        // The message is routed through showToast2, so it uses the same short toast as
        // presenter-supplied messages.
        val result = getString(R.string.toast_information_couldnt_be_obtained)
        showToast2(result)
    }

    override fun onItemPinned(chatListItem: ChatListItem, position: Int) {
        // Passes the item and its adapter position unchanged to presenter.onChatItemLongPressed.
        presenter.onChatItemLongPressed(chatListItem, position)
    }

    private fun setupRecyclerView() {
        // Keeps the list at the top when rows appear or change at the first fully visible
        // position. Example: the user is at position 0 and a chat is inserted at 0, so
        // onItemRangeInserted(0, 1) matches and the list scrolls to 0 to show the new row. If the
        // first visible item is 7, nothing scrolls.
        adapterChatList.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(
                positionStart: Int,
                itemCount: Int
            ) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == positionStart) {
                    view?.findViewById<RecyclerView>(ResourceIds.recyclerChats)?.scrollToPosition(0)
                }
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == positionStart) {
                    view?.findViewById<RecyclerView>(ResourceIds.recyclerChats)?.scrollToPosition(0)
                }
            }
        })

        // Called from onViewCreated, so the view exists here; the layout manager and adapter are
        // attached only after the observer is registered.
        view?.findViewById<RecyclerView>(ResourceIds.recyclerChats)?.apply {
            hasFixedSize()
            layoutManager = linearLayoutManager
            adapter = adapterChatList
        }
        // The keyboard is hidden on every scroll state change, including when scrolling starts and
        // when it settles.
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerChats)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    requireActivity().hideKeyboard()
                }
            })
    }

    override fun onItemMuted(chatListItem: ChatListItem, position: Int) {
        // Passes the item and position to presenter.onChatItemClicked.
        presenter.onChatItemClicked(chatListItem, position)
    }

    override fun setRefreshing(visible: Boolean) {
        // The flag maps directly to the visibility of the no-result text.
        requireView().findViewById<View>(ResourceIds.textNoResult).setVisible(visible)
    }

    override fun showNoSearchResults() {
        AlertDialogs.showAdminChannelLeaveAlert(requireContext())
    }

    override fun showRepeatAuthorization() {
        // The reconfirm button starts hidden (see setupToolbar) and is hidden again by
        // showAccountReady.
        requireView().findViewById<View>(ResourceIds.accountReconfirm).setVisible(true)
    }

    override fun showSyncState(networkStatus: OnlineStatus2) {
        // Online hides the subtitle and clears its text. Offline shows it with connect_to_server
        // when DeviceUtils.isConnectedToServer() is true, otherwise waiting_for_network. Any other
        // status leaves the toolbar untouched.
        when (networkStatus) {
            OnlineStatus2.Online -> {
                requireView().findViewById<CustomToolbar>(ResourceIds.toolbarChatList).hideSubtitle()
                requireView().findViewById<CustomToolbar>(ResourceIds.toolbarChatList).setUpSubtitle("")
            }
            OnlineStatus2.Offline -> {
                requireView().findViewById<CustomToolbar>(ResourceIds.toolbarChatList).showSubtitle()
                if (DeviceUtils.isConnectedToServer()) {
                    requireView().findViewById<CustomToolbar>(ResourceIds.toolbarChatList).setUpSubtitle(getString(R.string.connect_to_server))
                } else {
                    requireView().findViewById<CustomToolbar>(ResourceIds.toolbarChatList).setUpSubtitle(getString(R.string.waiting_for_network))
                }
            }
            else -> { }
        }
    }

    override fun showSearchResults(chatListIds: List<ChatListItem>) {
        // toList hands the adapter a separate list object instead of the caller's list.
        submitChatListItems(chatListIds.toList())
    }

        override fun showChatSelected(chatId: Long) {
        // Opens PrivateChatActivity with the id under the "chat_id" extra; the fade transition is
        // set after startActivity so it applies to this launch.
        val intent = Intent(activity, PrivateChatActivity::class.java)
        intent.putExtra("chat_id", chatId)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.fade_enter_from, R.anim.fade_exit_from)
    }

    override fun showUnread(chatId:Long) {
        // Same launch pattern, targeting SingleChatActivity.
        val intent = Intent(activity, SingleChatActivity::class.java)
        intent.putExtra("chat_id", chatId)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.fade_enter_from, R.anim.fade_exit_from)
    }

    override fun showChatRead(chatId:Long) {
        // Same launch pattern, targeting GroupChatActivity.
        val intent = Intent(activity, GroupChatActivity::class.java)
        intent.putExtra("chat_id", chatId)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.fade_enter_from, R.anim.fade_exit_from)
    }

    override fun showMuted() {
        // Starts CreateChatActivity with no extras and the default transition.
        startActivity(Intent(activity, CreateChatActivity::class.java))
    }

    override fun scrollToChat(chatId:Long) {
        // Same launch pattern, targeting ChannelChatActivity.
        val intent = Intent(activity, ChannelChatActivity::class.java)
        intent.putExtra("chat_id", chatId)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.fade_enter_from, R.anim.fade_exit_from)
    }

    override fun showChatMuted(chatName: String, chatId: Long) {
        // chatName is used only for the dialog text; presenter.onChatPinned receives chatId only
        // after confirmation.
        AlertDialogs.showGroupDeleteAndLeaveConfirm(requireContext(),chatName) {
            presenter.onChatPinned(chatId)
        }
    }

    override fun showChatFavorited(chatName: String, chatId: Long) {
        // On confirmation, calls presenter.onChatDeleted with chatId.
        AlertDialogs.showGroupCloseConfirm(requireContext(),chatName) {
            presenter.onChatDeleted(chatId)
        }
    }

    override fun showChatPinned(chatName: String, chatId: Long) {
        // Same flow as showChatFavorited but with the channel close dialog, and it also ends in
        // presenter.onChatDeleted.
        AlertDialogs.showChannelCloseConfirm(requireContext(),chatName) {
            presenter.onChatDeleted(chatId)
        }
    }

    override fun showChatBlocked(chatName: String, chatId: Long) {
        // On confirmation, calls presenter.onChatArchived with chatId.
        AlertDialogs.showGroupFullDeleteConfirm(requireContext(), chatName ) {
            presenter.onChatArchived(chatId)
        }
    }

    override fun showChatUnblocked(chatName: String, chatId: Long) {
        // On confirmation, calls presenter.onChatPinned with chatId.
        AlertDialogs.showChannelDeleteAndLeaveConfirm(requireContext(),chatName) {
            presenter.onChatPinned(chatId)
        }
    }

    override fun showAccountBlocked() {
        // Toast only; the reconfirm button is left as it is.
        requireActivity().showToastRes(R.string.alert_chat_error_leave)
    }

    override fun showAccountReady() {
        // Hides the reconfirm button that showRepeatAuthorization reveals.
        requireView().findViewById<View>(ResourceIds.accountReconfirm).setVisible(false)
    }

    override fun showNetworkError() {
        AlertDialogs.showNetworkError(requireContext())
    }

    override fun showLoading() {
        AlertDialogs.showNoConnectionError(requireContext())
    }

    override fun showChatLeft(chatName: String, chatId: Long) {
        // On confirmation, calls presenter.onChatArchived with chatId.
        AlertDialogs.showChannelFullDeleteConfirm(requireContext(),chatName) {
            presenter.onChatArchived(chatId)
        }
    }

    override fun showChatDeleted(chatId: Long) {
        // On confirmation, calls presenter.onClearHistoryConfirmed with chatId.
        AlertDialogs.showClearHistoryConfirm(requireContext()) {
            presenter.onClearHistoryConfirmed(chatId)
        }
    }


    /**
     * Copies every argument into the reused bottom sheet, with userId stored as its chatId, then
     * shows it through the activity's fragment manager under the tag "ChatListBottomSheet".
     */
    override fun showChatDetails(
        listener: ChatEventListener,
        userId:Long,
        memberCount: Int,
        chatType: ChatType2,
        muted: Boolean,
        currentRole: ChatMemberRole2,
        chatName: String,
        markAsReadAvailable: Boolean,
        canClearHistory: Boolean
    ) {
            bottomSheet.apply {
                this.chatId = userId
            onClickListener = listener
            this.memberCount = memberCount
            this.chatType = chatType
            this.muted = muted
            this.currentRole = currentRole
            this.chatName = chatName
            this.markAsReadAvailable = markAsReadAvailable
            this.canClearHistory = canClearHistory
        }

        bottomSheet.show(requireActivity().supportFragmentManager, "ChatListBottomSheet")
    }

    override fun showToast2(message: String) {
        // Uses the hosting activity as context and the short toast duration.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showContent() {
        // In SEARCH mode, the current text of the toolbar's search field is sent again as a query,
        // so the results match what is typed. Otherwise presenter.onViewReady loads the normal
        // list.
        if (requireView().findViewById<CustomToolbar>(ResourceIds.toolbarChatList).mode == CustomToolbar.Mode.SEARCH) {
            presenter.onSearchQuery(requireView().findViewById<CustomToolbar>(ResourceIds.toolbarChatList).findViewById<EditTextOnlyText>(ResourceIds.editSearchViewToolbar).text.toString())
        } else {
            presenter.onViewReady()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View { return inflater.inflate(R.layout.main_chat_list_fragment, container, false) }

    // Настройка списка и тулбара
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up before the toolbar. Both look up views through requireView, which
        // only works after onCreateView has returned.
        setupRecyclerView()
        setupToolbar()
    }

    // Метод для настройки тулбара
    private fun setupToolbar() {
        // Sets the title and the add button. Search callbacks send each text change to
        // presenter.onSearchQuery, and leaving search calls presenter.onRefreshRequested to reload
        // the full list.
        val context = requireContext()
        val chatMessageToolbar = requireView().findViewById<CustomToolbar>(ResourceIds.toolbarChatList)
        val titleText = context.getString(R.string.chats)

        // Устанавливаем заголовок
        chatMessageToolbar.setToolbarTitle(titleText)

        // Устанавливаем кнопку меню и действие при нажатии
        chatMessageToolbar.addImageMenuItem(R.drawable.add_24_light, tintColor = R.color.color_3) {
            // The add button reports to presenter.onViewDetached; opening the create screen
            // happens only if the presenter later calls showMuted.
            presenter.onViewDetached()
        }

        // Устанавливаем обработчик для поиска
        chatMessageToolbar.setupSearch(
            onTextChanged = { query ->
                presenter.onSearchQuery(query)  // Передача поискового запроса в presenter
            },
            onExitSearch = {
                presenter.onRefreshRequested()
            }
        )

        // Настраиваем кнопку повторной авторизации и её видимость
        val reconfirmButton = requireView().findViewById<View>(ResourceIds.accountReconfirm)
        reconfirmButton.setOnClick {
            startConfirmAccountActivity()
        }
        // Hidden at setup; showRepeatAuthorization shows it and showAccountReady hides it.
        reconfirmButton.setVisible(false)  // Скрываем кнопку по умолчанию
    }

    // Старт активности подтверждения аккаунта
    private fun startConfirmAccountActivity() {
        val intent = Intent(activity, ConfirmAccountActivity::class.java)
        // Started for a result under request code 1312, with the same fade transition as the chat
        // screens.
        startActivityForResult(intent, 1312)
        requireActivity().overridePendingTransition(R.anim.fade_enter_from, R.anim.fade_exit_from)
    }

    // Метод для обновления списка чатов в адаптере
    private fun submitChatListItems(chatListItems: List<ChatListItem>) {
        // The only place items reach the adapter; both full lists and search results pass through
        // here.
        adapterChatList.submitChatList(chatListItems)
    }
}
