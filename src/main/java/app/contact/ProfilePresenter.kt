/*
 * A presenter that fetches a contact's data through the interactor on background schedulers and
 * delivers the results to the view, or to the navigator, on the Android main thread. Each Rx chain
 * is passed to trackDisposable and each coroutine to addJob, with errors logged through Timber or
 * exceptionHandler. showContactId starts the flow: it sets the id and loads the profile once that
 * completes, starts the subscription load when billing is off, and calls connectSignals.
 * connectSignals keeps observers open that rerun updateProfile, loadPhoto or updateProfileStrings
 * when change events arrive. Most overrides start one asynchronous interactor call and return at
 * once.
 */
package app.contact

import android.Manifest
import app.base.BasePresenter
import app.chat.model.OpenSingleChatError
import app.chat.model.OpenSingleChatResult
import app.chat.model.AccountSubscription2
import app.core.contact.ContactEditType
import app.core.domain.contact.ContactUpdateEvent
import app.core.domain.contact.Field
import app.audio.share.ShareContact
import app.util.subscribeCompletable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ProfilePresenter : BasePresenter<ContactInfoView, ContactInfoInteractor>(),
    ContactNavigationView {

    /**
     * Reads the name on the io scheduler and hands it, on the main thread, to a
     * ViewStringConsumerN0 built around the current view; a failure is only logged.
     */
    override fun showAddContactDialog() {
        trackDisposable(
            interactor.getName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewStringConsumerN0(view), Timber::e)
        )
    }

    /**
     * The photo load and the string loads are separate subscriptions, so this order sets only
     * which starts first, not which finishes first.
     */
    internal fun updateProfile() {
        loadPhoto()
        updateProfileStrings()
    }

    /**
     * On success, NameLoadAction runs with this presenter; an error from changeBlock skips it and
     * is only logged.
     */
    override fun showBlockedDialog() {
        trackDisposable(
            interactor.changeBlock(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NameLoadAction(this), Timber::e)
        )
    }

    /**
     * Uses Schedulers.single(), so this load shares one thread with the other single-scheduler
     * chains here, such as hasAnotherCall, setChatId, setChatMuted and makeCall.
     */
    internal fun loadPhoto() {
        trackDisposable(
            interactor.getAvatar()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewBitmapConsumerZ0(view), Timber::e)
        )
    }

    /**
     * Starts four independent subscriptions, so one failing leaves the others free to update the
     * view.
     */
    internal fun updateProfileStrings() {
        trackDisposable(
            interactor.getName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewStringConsumerB1(view), Timber::e)
        )

        trackDisposable(
            interactor.getCompany()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewStringConsumerD1(view), Timber::e)
        )

        // zip emits only after all three sources succeed, so any single error means showActions is
        // not called; for example, true, false and true become showActions(true, false, true).
        trackDisposable(
            Single.zip(
                interactor.isInContacts(),
                interactor.isBlocked(),
                interactor.isMyContact(),
                { isInContacts: Boolean, isBlocked: Boolean, isMyContact: Boolean ->
                    Triple(isInContacts, isBlocked, isMyContact)
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { v: Triple<Boolean, Boolean, Boolean> ->
                    view.showActions(
                        v.first,
                        v.second,
                        v.third
                    )
                }, Timber::e)
        )

        // Subscribes on the main thread so that showAddContactButton touches the view from that
        // thread.
        trackDisposable(
            Completable
                .fromCallable { view.showAddContactButton() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable()
        )
    }

    /**
     * Nothing here updates the view when the removal completes.
     */
    override fun showRemoveDialog() {
        trackDisposable(
            interactor.removeContact()
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
        )
    }

    /**
     * The hasAnotherCall result goes to AnotherCallCheckConsumer with this presenter, on the main
     * thread.
     */
    override fun showProgress() {
        trackDisposable(
            interactor.hasAnotherCall()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnotherCallCheckConsumer(this), Timber::e)
        )
    }

    /**
     * The filter keeps only false results: if addContact emits false, showBlockDialog runs; if it
     * emits true, the chain completes empty and the view is left untouched.
     */
    override fun hideProgress() {
        trackDisposable(
            interactor.addContact()
                .subscribeOn(Schedulers.io())
                .filter { isAdded -> !isAdded }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<Boolean> { view.showBlockDialog() },
                    Timber::e
                )
        )
    }

    /**
     * There is no observeOn because nothing on the view runs after the block change.
     */
    override fun showError() {
        trackDisposable(
            interactor.changeBlock(true)
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
        )
    }

    /**
     * The consumer runs after observeOn, so shareContact is called on the main thread with a
     * ShareContact for the same id that is then passed to showContactIdState.
     */
    override fun showShareSheet() {
        trackDisposable(
            interactor.getId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { chatId: Long ->
                    interactor.shareContact(ShareContact(chatId))
                    view.showContactIdState(chatId)
                }, Timber::e)
        )
    }

    /**
     * Runs the same unblock call as showBlockedDialog but without the NameLoadAction follow-up.
     */
    override fun navigateToChat() {
        trackDisposable(
            interactor.changeBlock(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable()
        )
    }

    /**
     * Blank results such as "" or "  " are filtered out, so ViewStringConsumerO is called only
     * with non-blank text.
     */
    override fun showChatMuted() {
        trackDisposable(
            interactor.getCredentialWithoutPermissionContacts()
                .subscribeOn(Schedulers.io())
                .filter { it.isNotBlank() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewStringConsumerO(view), Timber::e)
        )
    }

    /**
     * Same blank filter as above, but it reads getCredential rather than the variant without
     * contact permission.
     */
    override fun showCallScreen() {
        trackDisposable(
            interactor.getCredential()
                .subscribeOn(Schedulers.io())
                .filter { it.isNotBlank() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewStringConsumerL(view), Timber::e)
        )
    }

    /**
     * andThen subscribes to isChatMuted only after setChatId completes, so the mute state is read
     * for the new id; if setChatId fails, isChatMuted never runs.
     */
    override fun openChatWithId(chatId: Long) {
        trackDisposable(
            interactor.setChatId(chatId)
                .andThen(interactor.isChatMuted())
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BooleanViewConsumerL0(view), Timber::e)
        )
    }

    /**
     * Writes the inverse of the argument: isMuted true calls setChatMuted(false), and false calls
     * setChatMuted(true).
     */
    override fun showBlockState(isMuted: Boolean) {
        trackDisposable(
            interactor.setChatMuted(!isMuted)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable()
        )
    }

    /**
     * The same pipeline as showChatMuted, but the text goes to ViewStringConsumerV.
     */
    override fun showCredential() {
        trackDisposable(
            interactor.getCredentialWithoutPermissionContacts()
                .subscribeOn(Schedulers.io())
                .filter { it.isNotBlank() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewStringConsumerV(view), Timber::e)
        )
    }

    /**
     * The same pipeline as showCallScreen, but the text goes to ViewStringConsumerS.
     */
    override fun showCredentialText() {
        trackDisposable(
            interactor.getCredential()
                .subscribeOn(Schedulers.io())
                .filter { it.isNotBlank() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewStringConsumerS(view), Timber::e)
        )
    }

    /**
     * Runs synchronously on the caller's thread, with no interactor call.
     */
    override fun refreshContact() {
        view.showEmpty()
    }

    override fun showContactName() {
        trackDisposable(
            interactor.getName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewStringConsumerP0(view), Timber::e)
        )
    }

    /**
     * The id goes to a consumer built on navigator, not on the view.
     */
    override fun showChatMutedState() {
        trackDisposable(
            interactor.getId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LongConsumerR0(navigator), Timber::e)
        )
    }

    /**
     * updateProfile runs only after setId completes, so the loads read the new id. The billing
     * check and connectSignals below run at once and do not wait for it. Each call adds another
     * set of signal observers.
     */
    override fun showContactId(contactId: Long) {
        interactor.setId(contactId)
            .subscribeOn(Schedulers.io())
            .subscribeCompletable(::updateProfile)

        // The account subscription is loaded only when billing is disabled.
        if (!interactor.isBillingEnabled()) {
            getAccountSubscription()
        }
        connectSignals()
    }

    /**
     * doOnSubscribe calls showContent before the request starts, and hideActions runs on both the
     * success and the error path.
     */
    override fun showContactDetails() {
        trackDisposable(
            interactor.getChatId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showContent() }
                .doOnError { view.hideActions() }
                .subscribe(Consumer { result: OpenSingleChatResult ->
                    view.hideActions()
                    // On Ok the navigator opens the returned chat; each failure type maps to one
                    // view call.
                    when (result.type) {
                        // Any result type not listed below is ignored.
                        OpenSingleChatError.Ok -> navigator.openChat(result.chatId)
                        OpenSingleChatError.InvalidContactId -> view.hideAvatar()
                        OpenSingleChatError.NetworkError -> view.hideContent()
                        OpenSingleChatError.LocalDBError -> view.showRetry()
                        else -> {}
                    }
                }, Timber::e)
        )
    }

    /**
     * Matches showContactDetails except that it uses the single scheduler and, on Ok, passes the
     * chat id to the view instead of navigating.
     */
    override fun showPermissionRequest() {
        trackDisposable(
            interactor.getChatId()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showContent() }
                .doOnError { view.hideActions() }
                .subscribe(Consumer { result: OpenSingleChatResult ->
                    view.hideActions()
                    when (result.type) {
                        OpenSingleChatError.Ok -> view.showChatId(result.chatId)
                        OpenSingleChatError.InvalidContactId -> view.hideAvatar()
                        OpenSingleChatError.NetworkError -> view.hideContent()
                        OpenSingleChatError.LocalDBError -> view.showRetry()
                        else -> {}
                    }
                }, Timber::e)
        )
    }

    /**
     * Every observer subscribes on io and reacts on the main thread, so the refresh methods it
     * calls can touch the view.
     */
    private fun connectSignals() {
        signalAccountSubscriptionChanged()

        trackDisposable(
            interactor.observeContactProfileChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { event: ContactUpdateEvent ->
                    updateProfile()
                }, Timber::e)
        )

        trackDisposable(
            interactor.observeContactAdded()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { aLong: Long? ->
                    updateProfile()
                }, Timber::e)
        )

        trackDisposable(
            interactor.observeContactRemoved()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { aLong: Long? ->
                    updateProfile()
                }, Timber::e)
        )

        trackDisposable(
            interactor.observeCredentialChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { field: Field ->
                    if (field.type === ContactEditType.Photo) {
                        loadPhoto()
                    } else if (field.type === ContactEditType.FlagBlocked || field.type === ContactEditType.FlagFavorites || field.type === ContactEditType.Strings) {
                        updateProfileStrings()
                    } else {
                        updateProfile()
                    }
                }, Timber::e)
        )

        // Mute-state changes go to BooleanViewConsumerJ on the main thread.
        trackDisposable(
            interactor.signalChatMuteChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BooleanViewConsumerJ(view), Timber::e)
        )
    }

    /**
     * The call itself waits behind the record-audio permission check.
     */
    override fun closeScreen() {
        requestCallPermission()
    }

    private fun getAccountSubscription() {
        // Exceptions from either step go to exceptionHandler; if the IO step throws, the Main step
        // never runs.
        addJob(launch(exceptionHandler) {
            // Load the subscription in the background, then hand it over on the main thread
            val subscription: AccountSubscription2 = withContext(Dispatchers.IO, AccountSubscriptionCoroutine(this@ProfilePresenter))
            // The second step runs only after the IO step has returned the subscription that it
            // receives.
            withContext(Dispatchers.Main, ProfileSubscriptionCoroutine(this@ProfilePresenter, subscription))
        })
    }

    /**
     * With billing disabled, showDefaultAvatar runs and no call is made.
     */
    internal fun makeCall() {
        if (!interactor.isBillingEnabled()) {
            view.showDefaultAvatar()
            return
        }
        trackDisposable(
            interactor.makeCall()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable()
        )
    }

    private fun requestCallPermission() {
        // makeCall is passed as the callback, so the call runs only when checkPermission invokes
        // it.
        permission.checkPermission(Manifest.permission.RECORD_AUDIO, ::makeCall)
    }

    private fun signalAccountSubscriptionChanged() {
        // collect suspends for as long as the flow lasts, so this job stays active until the flow
        // completes or the job is cancelled; each update goes to ProfileFlowCollector with this
        // presenter.
        addJob(launch(exceptionHandler) {
            interactor.observeBillingUpdates()
                .collect(ProfileFlowCollector(this@ProfilePresenter))
        })
    }
}
