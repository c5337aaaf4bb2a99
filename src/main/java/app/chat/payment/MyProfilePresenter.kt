/*
 * Drives a profile screen by connecting interactor streams and coroutines to view calls. On resume
 * it loads the own contact, container size, online state, payment availability and subscription
 * data, and keeps live subscriptions for core state, contact changes and billing updates. Rx work
 * runs on io or single schedulers and moves to the main thread before touching the view;
 * disposables go through trackDisposable and coroutine jobs through addJob. onViewPaused calls
 * disposeAll and onViewResumed subscribes again, so the subscriptions are rebuilt on every resume.
 * Most click handlers show a loading dialog, wait for a result with an OpenSingleChatError type,
 * route on that type, then call onStop2.
 */
package app.chat.payment

import app.base.BasePresenter
import app.chat.model.CoreOperationResult
import app.chat.model.OnlineStatus2
import app.chat.model.OpenSingleChatError
import app.util.DeviceUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MyProfilePresenter : BasePresenter<ChatSupportView, ChatFeatureView>(), ChatEventsView {

  /**
   * Deletes the current container on the single scheduler. Only an Ok result dismisses the dialog
   * and shows the empty state; any other result is only logged.
   */
  override fun onClose() {
    trackDisposable(
      interactor.deleteCurrentContainer()
        .subscribeOn(Schedulers.single())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            if (it == CoreOperationResult.Ok) {
              view.dismissDialog()
              view.showEmptyState()
            } else {
              Timber.e("Error delete container")
            }
          }, Timber::e
        )
    )
  }

  /**
   * Runs on the caller's thread with no scheduler. The value from getContainerId is formatted by
   * DeviceUtils.showSize and shown as the subtitle.
   */
  fun showContainerSize() {
    val size = interactor.getContainerId()
    val formatted = DeviceUtils.showSize(size)
    view.showSubtitle(formatted)
  }

  override fun onViewPaused() {
    disposeAll()
  }

  /**
   * doOnSuccess fills the view on the main thread. The second observeOn moves the final callback
   * back to io, so the photo request starts off the main thread. loadProfilePhoto then returns its
   * bitmap to the main thread itself.
   */
  override fun onViewResumed() {
    trackDisposable(
      interactor.getMyContact()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { contact ->
          view.showConfirmation()
          view.showMessage(contact.displayName)
          // A company that is empty or only whitespace shows the retry element instead of a title.
          if (!contact.company.isBlank()) view.showTitle(contact.company)
          else view.showRetry()
          view.showContactModel(contact.credential)
        }
        .observeOn(Schedulers.io())
        .subscribe(
          { contact -> loadProfilePhoto(contact.id) },
          Timber::e
        )
    )

    // The synchronous state call runs before the observer is attached, so the screen has a status
    // even before the stream emits anything.
    showContainerSize()
    setOnlineInfo2()
    connectOnlineStatusChanged3()
    connectSignalContactChanged2()
    trackDisposable(
        interactor.isPaymentAvailable()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BooleanConsumer(view), Timber::e)
    )
    getAccountSubscription4()
    signalAccountSubscriptionChanged3()
  }

  fun setOnlineInfo2() {
    val status = interactor.serviceState
    // Only Online and Offline get a branch here, while connectOnlineStatusChanged3 sends every
    // non-Online status to chat history.
    when (status) {
      OnlineStatus2.Online -> view.showSupportScreen()
      OnlineStatus2.Offline -> view.showChatHistory()
    }
  }

  /**
   * Collects billing updates in a coroutine launched with exceptionHandler. The collector gets
   * this presenter so it can act on each emission.
   */
  fun signalAccountSubscriptionChanged3() {
    addJob(launch(exceptionHandler) {
      interactor.getBillingUpdates()
          .collect(SubscriptionFlowCollector(this@MyProfilePresenter))
    })
  }

  /**
   * Every emitted core state swaps the screen: Online shows support, anything else shows chat
   * history.
   */
  fun connectOnlineStatusChanged3() {
    trackDisposable(
        interactor.observeCoreState()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event -> when (event.status) {
              OnlineStatus2.Online -> {
                view.showSupportScreen()
              }
              else -> {
                view.showChatHistory()
              }
            }
            }, Timber::e)
    )
  }

  /**
   * Repeats the contact rendering from onViewResumed for each change event. Each emission also
   * starts a new photo load, which adds one more tracked disposable.
   */
  fun connectSignalContactChanged2() {
    trackDisposable(
        interactor.changeContactConnect()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
              view.showConfirmation()
              view.showMessage(it.displayName)

              if (!it.company.isBlank()) view.showTitle(it.company)
              else view.showRetry()

              view.showContactModel(it.credential)
              }
            .observeOn(Schedulers.io())
            .subscribe({
              loadProfilePhoto(it.id)
            }, Timber::e)
    )
  }

  /**
   * The fetch runs on Dispatchers.IO, and its result is passed to the update on Dispatchers.Main.
   * The update therefore runs only after the fetch has returned.
   */
  fun getAccountSubscription4() {
    addJob(launch(exceptionHandler) {
      val result = withContext(Dispatchers.IO, AccountSubscriptionFetch(this@MyProfilePresenter))

      withContext(Dispatchers.Main, AccountSubscriptionUpdate(this@MyProfilePresenter, result))
    })
  }

  internal fun loadProfilePhoto(id: Long) {
    trackDisposable(
      interactor.getContactAvatar(id)
        .subscribeOn(Schedulers.single())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(BitmapConsumer(view), Timber::e)
    )
  }

  /**
   * The loading dialog appears on subscribe, and the result reaches the main thread after a 500 ms
   * delay. onStop2 runs after the when for every type, including unmatched ones, and doOnError
   * also calls it on failure.
   */
  override fun onBackClicked() {
    trackDisposable(
      interactor.requestOpenPrivateChat()
        .subscribeOn(Schedulers.io())
        .delay(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view.showLoadingDialog() }
        .doOnError { view.onStop2() }
        .subscribe({
          when (it.type) {
            OpenSingleChatError.Ok       -> view.showPaymentDialog(it.chatId)
            OpenSingleChatError.InvalidContactId -> view.onResume3()
            OpenSingleChatError.NetworkError     -> view.refresh()
            OpenSingleChatError.LocalDBError     -> view.showSuccess()
            else -> { }
          }
          view.onStop2()
        }, Timber::e)
    )
  }

  /**
   * Follows the same flow as onBackClicked but uses getChatId. An Ok result opens the contact by
   * its chatId.
   */
  override fun onContactSelected() {
    trackDisposable(
      interactor.getChatId()
        .subscribeOn(Schedulers.io())
        .delay(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view.showLoadingDialog() }
        .doOnError { view.onStop2() }
        .subscribe(
          {
            when (it.type) {
              OpenSingleChatError.Ok        -> view.showContactById(it.chatId)
              OpenSingleChatError.InvalidContactId -> view.onResume3()
              OpenSingleChatError.NetworkError     -> view.refresh()
              OpenSingleChatError.LocalDBError     -> view.showSuccess()
              else -> { }
            }
            view.onStop2()
          }, Timber::e
        )
    )
  }

  override fun onPaymentConfirmed() {
    view.hideSupportScreen()
  }

  /**
   * Unlike the other chat requests, this one has no delay and calls onStop2 before routing. On
   * error it also shows the keyboard.
   */
  override fun onContactChanged() {
    trackDisposable(
      interactor.requestOpenSupportChat()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view.showLoadingDialog() }
        .doOnError {
          view.onStop2()
          view.showKeyboard()
        }
        .subscribe({
          view.onStop2()
          when (it.type) {
            OpenSingleChatError.Ok       -> view.showChatById(it.chatId)
            OpenSingleChatError.InvalidContactId -> view.onResume3()
            OpenSingleChatError.NetworkError     -> view.refresh()
            OpenSingleChatError.LocalDBError     -> view.showSuccess()
            else -> { }
          }
        }, Timber::e)
    )
  }

  /**
   * LongConsumer receives the own contact id on the main thread.
   */
  override fun showPaymentBot() {
    trackDisposable(
      interactor.getMyContactId()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(LongConsumer(view), Timber::e)
    )
  }

  override fun showBillingInfo() {
    view.showDeleteDialog()
  }

  override fun showChatList() {
    Timber.d("onMyDevicesClick")
  }

  /**
   * Uses the single scheduler with no delay. An Ok result passes the chatId to showAvatar.
   */
  override fun showSupportChat() {
    trackDisposable(
      interactor.getPaymentBot()
        .subscribeOn(Schedulers.single())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view.showLoadingDialog() }
        .doOnError { view.onStop2() }
        .subscribe({ result ->
          view.onStop2()
          when (result.type) {
            OpenSingleChatError.Ok       -> view.showAvatar(result.chatId)
            OpenSingleChatError.InvalidContactId -> view.onResume3()
            OpenSingleChatError.NetworkError     -> view.refresh()
            OpenSingleChatError.LocalDBError     -> view.showSuccess()
            else -> {  }
          }
        }, Timber::e)
    )
  }

  override fun showEmptyState() {
    Timber.d("onStorageClick")
  }

  /**
   * Reloads the own contact and shows its credential value as the contact name.
   */
  override fun showPaymentError() {
    trackDisposable(
      interactor.getMyContact()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ contact -> view.showContactName(contact.credential.value) }, Timber::e)
    )
  }

  override fun onRetry() {
    view.showPaymentBot()
  }

  override fun hideLoading() {
    view.showBackButton()
  }
}
