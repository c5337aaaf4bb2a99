/*
 * Drives a chat's info screen by subscribing to the interactor's chat streams and pushing each
 * result to the view on the Android main thread. Work is subscribed on io or single schedulers,
 * then moved to the main thread with observeOn before any view call. onViewInitialized loads the
 * link, mute flag, role, avatar and name. onViewResumed loads avatar, name and member count, then
 * connectSignals and observeMyRole attach the event handlers. Every subscription goes through
 * trackDisposable, and onViewPaused calls disposeAll. User actions such as leave, delete and close
 * start interactor requests; their outcomes come back through the signal streams wired in
 * connectSignals, not through the call itself.
 */
package app.chat.profile.details

import app.audio.share.ChatLinkRequest
import app.base.BasePresenter
import app.chat.model.ChatMemberRole
import app.chat.model.ChatOperationResult
import app.chat.model.LeaveChatResult2 as LeaveChatResult
import app.chat.result.ChatOperationResult as CloseChat
import app.chat.signals.ChatDeleteResult
import app.core.chatlink.ChatLinkResult
import app.notification.AppNotifier
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * LeaveChatResult and CloseChat are import aliases. CloseChat is
 * app.chat.result.ChatOperationResult, a different type from the
 * app.chat.model.ChatOperationResult used by handleSetAdminResult, so result names that match
 * across the two are not interchangeable.
 */
abstract class ChatInfoPresenter<V : BaseView, I: BaseNavigator> : BasePresenter<V, I>(), ChatInfoContract,
    ChatLinkActions {

    /**
     * lateinit, so it must be assigned before any Ok leave, close or delete result reaches
     * cancelChatNotification, or the access throws.
     */
    lateinit var notificationProvider: AppNotifier

    override fun onViewInitialized() {
        loadChatLink()
        interactor.getChatMuted().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BooleanForwarder2(view), Timber::e)
            .let { trackDisposable(it) }

        // The role lookup in map sits upstream of subscribeOn, so it runs off the main thread
        // unless the source itself switches threads.
        interactor.signalMyContactId()
            .map { interactor.getChatMemberRole(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showMembersView(it)
            }, Timber::e)
            .let { trackDisposable(it) }


        // An avatar-change signal only triggers a fresh observeChatAvatar query; the signal's own
        // value is discarded by flatMap.
        interactor.signalChatAvatarChanged()
            .subscribeOn(Schedulers.io())
            .flatMap { interactor.observeChatAvatar() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BitmapForwarder2(view), Timber::e)
            .let { trackDisposable(it) }

        interactor.observeChatIdUpdates()
            .subscribeOn(Schedulers.io())
            .flatMap { interactor.observeChatAvatar() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BitmapForwarder3(view), Timber::e)
            .let { trackDisposable(it) }

        // concatMap keeps name lookups in the order the chat-id changes arrive, so a slow earlier
        // lookup cannot overwrite a later name.
        interactor.observeChatIdChanges()
            .subscribeOn(Schedulers.io())
            .concatMap { interactor.getChatName() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StringForwarder1(view), Timber::e)
            .let { trackDisposable(it) }

        interactor.signalChatMuteChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BooleanForwarder1(view), Timber::e)
            .let { trackDisposable(it) }

    }

    /**
     * Uses the single scheduler, unlike most loads here. Only OK shows the URL; INVALID_ID and
     * NETWORK_ERROR hide the link, and any other result leaves the link area as it was.
     */
    open fun loadChatLink() {
        interactor.getChatUrl()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.result) {
                    ChatLinkResult.OK -> {
                        view.showLink(it.chatUrl)
                    }
                    ChatLinkResult.INVALID_ID -> {
                        view.hideLink()
                    }
                    ChatLinkResult.NETWORK_ERROR -> view.hideLink()
                    else -> {
                    }
                }
            }, Timber::e)
            .let { trackDisposable(it) }
    }

    open fun loadChatName() {
        interactor.getChatName().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StringForwarder2(view), Timber::e)
                .let { trackDisposable(it) }
    }

    fun loadAvatar() {
        interactor.observeChatAvatar()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BitmapForwarder1(view), Timber::e)
                .let { trackDisposable(it) }
    }

    /**
     * Only forwards the id. Streams that were already subscribed pick it up only if the interactor
     * emits a chat-id update.
     */
    override fun setChatId(chatId: Long) {
        interactor.setChatId(chatId)
    }

    /**
     * The share state is stored in the interactor before the view opens the link, so the record
     * exists by the time the link is handled.
     */
    override fun onOpen(link: String) {
        val chatLinkRequest = ChatLinkRequest(link)
        interactor.setShareState(chatLinkRequest)
        view.openLink(link)
    }

    override fun onCopy(link: String) {
        view.copyLink(link)
    }

    override fun onShare(link: String) {
        view.shareLink(link)
    }

    /**
     * The flag is inverted before storing: muteOn = true calls setChatMuted(false). onMuteToggled
     * and onNotificationToggled both rely on this inversion.
     */
    override fun onMuteChanged(muteOn: Boolean) {
        interactor.setChatMuted(!muteOn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { subscribeCompletable(it) }
            .let { trackDisposable(it) }
    }

    /**
     * Only fetches the chat name for the view. The leave itself starts in onLeaveChatConfirmed,
     * and its outcome arrives on signalLeaveChat in connectSignals.
     */
    override fun onLeaveChatClick() {
        interactor.getChatName().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StringForwarder4(view), Timber::e)
                .let { trackDisposable(it) }
    }

    /**
     * Completion is not handled here. Navigation or an error display comes from the
     * signalLeaveChat subscription, so it only happens while connectSignals is active.
     */
    override fun onLeaveChatConfirmed() {
        interactor.requestLeaveChat()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { subscribeCompletable(it) }
            .let { trackDisposable(it) }
    }

    override fun onCloseChatDone() {
        view.navigateToChats()
    }

    override fun onJoinChat() {
        interactor.joinChat()
            .map { interactor.getCurrentChatMemberRole() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showMembersView(it)
            }, Timber::e)
            .let { trackDisposable(it) }

    }

    override fun onDeleteChatClick() {
        interactor.clearChatNotifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { subscribeCompletable(it) }
            .let { trackDisposable(it) }
    }

    /**
     * Like onLeaveChatClick, this only fetches the name. The delete-and-close outcome is handled
     * by handleDeleteChatResult through signalDeleteAndCloseChat.
     */
    override fun onDeleteAndCloseClick() {
        interactor.getChatName().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StringForwarder3(view), Timber::e)
                .let { trackDisposable(it) }
    }

    /**
     * Unlike loadChatLink, an OK result opens a share sheet instead of showing the link. Passing
     * this lets the sheet call back into onOpen, onCopy and onShare.
     */
    override fun onShareLinkClick() {
        interactor.getChatUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.result) {
                        ChatLinkResult.OK -> view.showShareSheet(this, it.chatUrl)
                        ChatLinkResult.INVALID_ID -> view.hideLink()
                        ChatLinkResult.NETWORK_ERROR -> view.hideLink()
                        else -> {
                        }
                    }
                }, Timber::e)
                .let { trackDisposable(it) }
    }

    override fun openChatMembers() {
        view.openFileManager(interactor.getChatId())
    }

    override fun openChatSettings() {
        view.openGroupProfile(interactor.getChatId())
    }

    /**
     * Only the Admin role opens chat settings. Every other role, including null-free non-admin
     * values, is ignored silently.
     */
    override fun onMembersChatClick() {
        interactor.signalMyRoleInChat()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    ChatMemberRole.Admin -> {
                        view.openChatSettings(interactor.getChatId())
                    }
                    else -> {
                    }
                }
            }, Timber::e)
            .let { trackDisposable(it) }
    }

    /**
     * Called on every resume, so it must be balanced by the disposeAll in onViewPaused, or the
     * handlers stack up and each event is handled more than once.
     */
    fun connectSignals() {
        interactor.addMembersToChat()
            .subscribeOn(Schedulers.io())
            .concatMap { interactor.signalChatMembersList() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Member-list queries run after each add-members emission, in emission order
                // because of concatMap, and only the list size reaches the view.
                view.showMembersCount(it.size)
            }, Timber::e)
            .let { trackDisposable(it) }

        interactor.signalLeaveChat()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only Ok cancels the chat's notification and leaves the screen. LastAdminError
                // gets its own message, and the remaining failures only hide the keyboard.
                when (it.result) {
                    LeaveChatResult.Ok -> {
                        cancelChatNotification(interactor.getChatId())
                        view.navigateToChats()
                    }
                    LeaveChatResult.InvalidId, LeaveChatResult.UnknownError, LeaveChatResult.NetworkError,
                    LeaveChatResult.NotForSingleChat -> view.hideKeyboard()
                    LeaveChatResult.LastAdminError -> view.showLastAdminError()
                }
            }, Timber::e)
            .let { trackDisposable(it) }

        interactor.signalDeleteAndLeaveChat()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On failure the enum constant's name is shown as the toast text. An Ok result
                // first cancels the notification, then navigates away.
                when (it.result) {
                    LeaveChatResult.Ok -> {
                        cancelChatNotification(interactor.getChatId())
                        view.navigateToChats()
                    }
                    else -> view.showToast2(it.result.name)
                }
            }, Timber::e)
            .let { trackDisposable(it) }

        // The role is read on the io thread together with the result. On Ok the screen stays open
        // and is redrawn for the current role instead of navigating away.
        interactor.signalCloseChat()
            .subscribeOn(Schedulers.io())
            .map { Pair(it, interactor.getCurrentChatMemberRole()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (closeChatResult, chatRole) ->
                when (closeChatResult.result) {
                    CloseChat.Ok -> {
                        cancelChatNotification(interactor.getChatId())
                        showMembersView(chatRole)
                    }
                    else -> view.showToast2(closeChatResult.result.name)
                }
            }, Timber::e)
            .let { trackDisposable(it) }

        interactor.signalDeleteAndCloseChat()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleDeleteChatResult(it.result)
            }, Timber::e)
            .let { trackDisposable(it) }

        interactor.signalChatDeleted()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleCloseChatResult(it.result)
            }, Timber::e)
            .let { trackDisposable(it) }

        // Role and member list are read together off the main thread, so the count and the role
        // state shown come from the same moment.
        interactor.signalChatMembersUpdated()
                .map { Pair(interactor.getCurrentChatMemberRole(), interactor.getMembers()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (it, chatMembers)->
                    view.showMembersCount(chatMembers.size)
                    showMembersView(it)
                }, Timber::e)
                .let { trackDisposable(it) }

        interactor.removeMembersFromChat()
            .map { Pair(interactor.getCurrentChatMemberRole(), interactor.getMembers()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({(it, chatMembers) ->
                view.showMembersCount(chatMembers.size)
                showMembersView(it)
            }, Timber::e)
            .let { trackDisposable(it) }

        interactor.addMembersToChat()
            .map { Pair(interactor.getCurrentChatMemberRole(), interactor.getMembers()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({(it, chatMembers) ->
                view.showMembersCount(chatMembers.size)
                showMembersView(it)
            }, Timber::e)
            .let { trackDisposable(it) }

        interactor.signalChatAdminUpdated()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleSetAdminResult(it.result)
            }, Timber::e)
            .let { trackDisposable(it) }

        // The toast is shown on the main thread first. observeOn(io) then moves the role and
        // member reads off the main thread, and the final observeOn returns to it for the view
        // update.
        interactor.signalSetChatAdmin()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it == ChatMemberRole.Admin) view.showNewAdminToast()
                else view.showDeleteAdminToast()
            }
            .observeOn(Schedulers.io())
                .map { Pair(interactor.getCurrentChatMemberRole(), interactor.getMembers()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (it, chatMembers) ->
                    view.showMembersCount(chatMembers.size)
                    showMembersView(it)
                }, Timber::e)
                .let { trackDisposable(it) }

        // These three streams have no subscribeOn, so they are subscribed on the caller's thread.
        // Only their delivery is moved to the main thread.
        observeChatDeletedOnOtherDevice()
        observeChatClosedAndDeleted()
        observeKickFromChat()
    }

    /**
     * Order matters: the initial loads run before connectSignals. observeMyRole then redraws the
     * role state whenever the role signal emits.
     */
    override fun onViewResumed() {
        loadAvatar()
        loadChatName()
        loadMembersCount()

        connectSignals()

        observeMyRole()
    }

    override fun onViewPaused() {
        disposeAll()
    }

    /**
     * The chatId is taken from the interactor at the time the result arrives, not when the request
     * was made.
     */
    internal fun cancelChatNotification(chatId: Long) {
        notificationProvider.cancelChatById(chatId)
    }

    /**
     * Ok is only logged. The when covers every listed constant, so a constant added to this enum
     * must be handled here.
     */
    internal fun handleSetAdminResult(result: ChatOperationResult) {
        when (result) {
            ChatOperationResult.Ok -> Timber.d("SetAdminResult.Ok")
            ChatOperationResult.NetworkError -> view.showQrCodeDialog()

            ChatOperationResult.InvalidChatId, ChatOperationResult.InvalidContactId,
            ChatOperationResult.InsufficientPrivileges,
            ChatOperationResult.WrongCurrentRole, ChatOperationResult.UnknownError,
            ChatOperationResult.Pending, ChatOperationResult.NotForSingleChat -> view.hideKeyboard()
        }
    }

    fun loadMembersCount() {
        interactor.signalChatMembersList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showMembersCount(it.size)
                }, Timber::e)
                .let { trackDisposable(it) }

    }

    /**
     * Handles delete-and-close results. On Ok the notification is cancelled before navigating; any
     * other result shows its name as a toast.
     */
    internal fun handleDeleteChatResult(result: CloseChat) {
        when (result) {
            CloseChat.Ok -> {
                cancelChatNotification(interactor.getChatId())
                view.navigateToChats()
            }
            else -> view.showToast2(result.name)
        }
    }

    /**
     * Called for signalChatDeleted results. The Boolean it returns is not read by the subscriber
     * in connectSignals.
     */
    internal fun handleCloseChatResult(result: ChatDeleteResult): Boolean {
        when (result) {
            ChatDeleteResult.Ok -> {
                cancelChatNotification(interactor.getChatId())
                view.navigateToChats()
            }
            else -> view.showToast2(result.name)
        }
        return true
    }

    fun observeMyRole() {
        interactor.signalMyRoleInChat()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showMembersView(it)
            }, Timber::e)
            .let { trackDisposable(it) }
    }

    fun observeChatClosedAndDeleted() {
        interactor.signalChatClosedAndDeleted()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.confirmAction()
            }, Timber::e)
            .let { trackDisposable(it) }
    }

    fun observeChatDeletedOnOtherDevice() {
        interactor.chatDeletedOnOtherDevice()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.navigateToChats()
            }, Timber::e)
            .let { trackDisposable(it) }
    }

    fun observeKickFromChat() {
        interactor.kickFromChat()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.finishScreen()
                }, Timber::e)
                .let { trackDisposable(it) }
    }

    /**
     * null is matched explicitly, so a missing role falls into the same joined state as
     * PendingUser, Excluded and InvalidId. For example, a null lookup result shows the joined
     * state, not the not-joined state.
     */
    internal fun showMembersView(chatRole: ChatMemberRole?) {
        when (chatRole) {
            ChatMemberRole.Admin -> view.showAdminState()
            ChatMemberRole.User -> view.showMemberState()
            ChatMemberRole.NotJoinedUser -> view.showNotJoinedState()
            ChatMemberRole.PendingUser, ChatMemberRole.Excluded, ChatMemberRole.InvalidId, null -> view.showJoinedState()
        }
    }


    // the screens' calls (BasePresenter of the profile details) reach the actions above
    fun loadChatId(chatId: Long) = setChatId(chatId)

    /**
     * Each call runs onViewInitialized again and adds a further set of subscriptions to the
     * tracked ones.
     */
    fun loadData() = onViewInitialized()

    fun onConfirmAction() = onCloseChatDone()

    fun onEditClick() = openChatSettings()

    fun onLinkClick() = onShareLinkClick()

    fun onShareClick() = onShareLinkClick()

    fun onDeleteClick() = onDeleteChatClick()

    fun onLeaveClick() = onLeaveChatClick()

    /**
     * enabled goes straight to onMuteChanged, which inverts it: enabled = true stores muted =
     * false.
     */
    fun onNotificationToggled(enabled: Boolean) = onMuteChanged(enabled)

    /**
     * Reads the current muted flag and passes it to onMuteChanged, which stores its inverse.
     * Stored true becomes setChatMuted(false), so each call toggles the flag.
     */
    fun onMuteToggled() {
        interactor.getChatMuted().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onMuteChanged(it) }, Timber::e)
            .let { trackDisposable(it) }
    }

    /**
     * Adding members, removing members and deleting an admin all route to onMembersChatClick, so
     * each one only opens chat settings for an Admin.
     */
    fun onAddMembersClick() = onMembersChatClick()

    fun onRemoveMembersClick() = onMembersChatClick()

    fun onDeleteAdminClick() = onMembersChatClick()
}
