/*
 * Presenter for the screen where contacts are picked to start a chat. On each resume it loads
 * contacts and sets up the view for the chat type held in the interactor. A tap on a contact opens
 * a one-to-one chat directly when that type is Single, or toggles the contact's selection for
 * Group and Channel. Several overrides subscribe to the checked-contacts size signal for a fixed
 * type and switch the stored type only when their flag is true. Work runs on background
 * schedulers, results are observed on the main thread, each subscription goes to trackDisposable,
 * and errors are logged through Timber.
 */
package app.chat.create

import app.base.BasePresenter
import app.chat.message.SimpleContactListItem
import app.chat.model.CoreChatType as ChatType
import app.chat.model.OpenSingleChatError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CreateChatPresenter2 : BasePresenter<ContactListView, CreateChatPresenter>(),
    CreateChatView {

    /**
     * Keeps the name from showChatAvatar until setToolbarState passes it to the view; nothing in
     * this class resets it.
     */
    private var tempName: String = ""
    /**
     * Photo bytes paired with tempName; stays null if showChatAvatar is never called or is given
     * null.
     */
    private var tempPhoto: ByteArray? = null

    /**
     * Runs on every resume, so the list is fetched again and the screen is set for whatever chat
     * type the interactor holds at that moment.
     */
    override fun onViewResumed() {
        loadContacts()
        changeViewState()
    }

    override fun showContactAdded(
        contactListItem: SimpleContactListItem,
        position: Int
    ) {
        // The type is read at tap time, so a change made by the toggles or setSearchVisible
        // applies from the next tap; any other type is only logged.
        when (val chatType = interactor.getChatType()) {
            ChatType.Single -> {
                navigateToChatScreen(contactListItem.id)
            }
            ChatType.Group, ChatType.Channel -> markContactForGroup(contactListItem.id, chatType)
            else -> Timber.d("onContactClicked")
        }
    }

    /**
     * Schedulers.single() uses one shared thread, so selection checks from quick successive taps
     * run one after another in tap order.
     */
    private fun markContactForGroup(contactId: Long, chatType: ChatType) {
        trackDisposable(
            interactor.checkSelectContact(contactId, chatType)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value ->
                    when (value) {
                        is ContactMoveEvent -> {
                            view.updateSelectedCount(value.from, value.to)
                            // Select-all is ticked whenever the from count is above zero, e.g. a
                            // move from 3 to 4 ticks it, while 0 to 1 leaves it clear.
                            view.setSelectAllChecked(value.from > 0)
                            // The whole list is read again from the interactor so every row
                            // reflects the new selection.
                            view.showContacts(interactor.getContacts())
                        }
                        is SelectedPosition -> view.showSelectedCount(value.value)
                    }
                }, { Timber.e(it) })
        )
    }

    /**
     * Watches the Channel size signal; checked is captured here, so with false the subscription
     * stays but its callback does nothing.
     */
    override fun setRefreshing(checked: Boolean) {
        val chatType = ChatType.Channel
        trackDisposable(
            interactor.signalCheckedContactsSize(chatType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (size, maxSize) ->
                    if (checked) {
                        view.showMaxSizeError(size, maxSize)
                        view.finishScreen()
                    }
                }, { Timber.e(it) })
        )
        // The type is set after subscribing, and only when checked is true.
        if (checked) interactor.setChatType(chatType)
    }

    /**
     * Group shows the size against the maximum and then showContactsLoading; Channel shows it and
     * then finishScreen; Single resets the view without subscribing.
     */
    private fun changeViewState() {
        when (interactor.getChatType()) {
            ChatType.Single -> {
                view.showRetry()
                view.showNoContacts()
            }
            ChatType.Group -> {
                trackDisposable(
                    interactor.signalCheckedContactsSize(ChatType.Group)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ (size, maxSize) ->
                            view.showMaxSizeError(size, maxSize)
                            view.showContactsLoading()
                        }, { Timber.e(it) })
                )
            }
            ChatType.Channel -> {
                trackDisposable(
                    interactor.signalCheckedContactsSize(ChatType.Channel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ (size, maxSize) ->
                            view.showMaxSizeError(size, maxSize)
                            view.finishScreen()
                        }, { Timber.e(it) })
                )
            }
            else -> Timber.d("changeViewState")
        }
    }

    /**
     * Fetches the first page on the io scheduler and passes it straight to showContacts.
     */
    private fun loadContacts() {
        trackDisposable(
            interactor.getContactList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showContacts, { Timber.e(it) })
        )
    }

    /**
     * Same pattern as setRefreshing, but for Group, ending with showContactsLoading.
     */
    override fun showProgress(checked: Boolean) {
        val chatType = ChatType.Group
        trackDisposable(
            interactor.signalCheckedContactsSize(chatType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (size, maxSize) ->
                    if (checked) {
                        view.showMaxSizeError(size, maxSize)
                        view.showContactsLoading()
                    }
                }, { Timber.e(it) })
        )
        if (checked) interactor.setChatType(chatType)
    }

    /**
     * Called only from setSearchVisible; once the cleared list returns, select-all is unticked as
     * well.
     */
    private fun clearCheckedContacts() {
        trackDisposable(
            interactor.clearCheckedContacts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { value ->
                        view.showContacts(value)
                        view.setSelectAllChecked(false)
                    },
                    { Timber.e(it) }
                )
        )
    }

    /**
     * abs goes unchanged to getMoreContactList, and the result reaches the view through the same
     * showContacts used for the first load.
     */
    override fun showErrorResId(abs: Int) {
        trackDisposable(
            interactor.getMoreContactList(abs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showContacts, { Timber.e(it) })
        )
    }

    /**
     * Only stores the values; they are sent nowhere until setToolbarState runs.
     */
    override fun showChatAvatar(groupName: String, photo: ByteArray?) {
        tempName = groupName
        tempPhoto = photo
    }

    /**
     * Channel variant whose callback ends with hideLoading instead of finishScreen.
     */
    override fun setEmptyVisible(checked: Boolean) {
        val chatType = ChatType.Channel
        trackDisposable(
            interactor.signalCheckedContactsSize(chatType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (size, maxSize) ->
                    if (checked) {
                        view.showMaxSizeError(size, maxSize)
                        view.hideLoading()
                    }
                }, { Timber.e(it) })
        )
        if (checked) interactor.setChatType(chatType)
    }

    override fun setToolbarState(
        isGroup: Boolean,
        isChannel: Boolean,
        isUnencryptedGroup: Boolean,
        isUnencryptedChannel: Boolean
    ) {
        trackDisposable(
            interactor.getCheckedContactIds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Group flags are checked first, so if a group flag and a channel flag are
                        // both true, openNewGroup wins; with all four false the ids are fetched
                        // but nothing is shown.
                        if (isGroup || isUnencryptedGroup) {
                            view.openNewGroup(it, tempName, tempPhoto, isUnencryptedGroup)
                        } else if (isChannel || isUnencryptedChannel) {
                            view.createGroupChat(it, tempName, tempPhoto, isUnencryptedChannel)
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    /**
     * Nothing happens on false. Clearing runs asynchronously, while the type becomes Single right
     * away, before the cleared list comes back.
     */
    override fun setSearchVisible(visible: Boolean) {
        if (visible) {
            view.showRetry()
            view.showNoContacts()
            clearCheckedContacts()
            interactor.setChatType(ChatType.Single)
        }
    }

    override fun setCreateButtonEnabled(enabled: Boolean) {
        val chatType = ChatType.Group
        trackDisposable(
            interactor.signalCheckedContactsSize(chatType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PairUpdateConsumer(enabled, this), { Timber.e(it) })
        )
        if (enabled) interactor.setChatType(chatType)
    }

    private fun navigateToChatScreen(contactId: Long) {
        // clearContacts runs as soon as the request starts. doOnError dismisses the dialog on
        // failure just as the success path does.
        trackDisposable(
            interactor.executeOpenSingleChat(contactId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.clearContacts() }
                .doOnError { view.dismissDialog() }
                .subscribe({ value ->
                    view.dismissDialog()
                    // Each result type maps to one view call; any other type is ignored.
                    when (value.type) {
                        OpenSingleChatError.Ok -> view.openChat(value.chatId)
                        OpenSingleChatError.InvalidContactId -> view.onContactsChanged()
                        OpenSingleChatError.NetworkError -> view.hideProgress()
                        OpenSingleChatError.LocalDBError -> view.showCreateFailed()
                        else -> {
                        }
                    }
                }, { Timber.e(it) })
        )
    }
}
