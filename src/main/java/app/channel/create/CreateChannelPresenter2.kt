/*
 * Drives the channel-creation screen: it picks or generates a name, loads and removes selected
 * contacts, runs the avatar crop steps and starts channel creation. Interactor work runs on Rx
 * background schedulers, and results are observed on the Android main thread before they reach the
 * view. onViewInitialized opens the only subscription that turns GroupCreateResult values into
 * navigation or error messages. The avatar path stored by onCropResult and cleared by
 * showAvatarPicker decides which creation call showConfirmation makes.
 */
package app.channel.create

import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import app.base.BasePresenter
import app.chat.message.GroupCreateResult
import app.chat.message.SimpleContactListItem
import app.util.createSmallAvatar
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.Random
import timber.log.Timber

class CreateChannelPresenter2 : BasePresenter<CreateChannelMediaView, CreateChannelInteractor>(), CreateChannelView {

    // Replaced on every contact deletion, so only the latest deletion delivers its result
    var deleteDisposable: Disposable = CompositeDisposable()

    override fun showLoading() {
        view.showLoadingIndicator()
    }

    override fun hideLoading() {

            // Creates a temporary file off the main thread and opens the crop screen with it. A
            // failure is only logged.
            interactor.createTempFile2()
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view.openCropScreen(it)
                    },
                            { Timber.e(it) }
                    )
            .autoDispose()
    }

    override fun showSelectedContacts(ids: LongArray?) {
        // A null ids array loads nothing and leaves the view unchanged.
        ids?.let {
            interactor.loadContacts(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view.showContacts(it)
                    },
                            { Timber.e(it) }
                    )
                    .autoDispose()
        }
    }

    override fun onGetFullPhotoResult() {
        interactor.getCropFileInfo2()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showCropScreen(it.uriFile)},
                        { Timber.e(it) }
                )
                .autoDispose()
    }

    override fun showEmptyState() {
        view.showFilePath(interactor.getGroupName())
    }

    override fun onCropResult(uri: String) {
        interactor.getFilePath2(uri)
                .map {
                    interactor.setAvatarPath(it)
                    val bitmap = BitmapFactory.decodeFile(it)
                    bitmap.createSmallAvatar()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { view.showAvatarBitmap(it) },
                        { Timber.e(it) }
                )
                .autoDispose()
    }

    override fun startIntent(intent: Intent) {
        // An intent without data is ignored.
        intent.data?.let { uri ->
            view.showCropScreen(uri)
        }
    }

    override fun onViewInitialized(channelName: String) {
        // An empty name such as "" is replaced by generateName(). The avatar URL is shown only
        // after the name has been stored.
        val name = if (TextUtils.isEmpty(channelName)) generateName() else channelName
        interactor.setChannelName2(name)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable({ view.showAvatarUrl(name) })
                .autoDispose()

        // Both subscriptions use Schedulers.single(), whose one worker thread runs tasks in order.
        // This means the name store is queued before this stream is subscribed.
        interactor.observeContactState()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Every branch hides the loading dialog. Only Ok navigates, to the
                            // result's chatId; UnacceptableGroupName shows the crop error, and any
                            // other result shows the unknown-error message.
                            when (it.result) {
                                GroupCreateResult.Ok -> {
                                    view.hideLoadingDialog()
                                    view.openChat(it.chatId)
                                }
                                GroupCreateResult.UnacceptableGroupName -> {
                                    view.showCropError()
                                    view.hideLoadingDialog()
                                }
                                GroupCreateResult.NetworkError -> {
                                    view.showNetworkError()
                                    view.hideLoadingDialog()
                                }
                                else -> {
                                    view.showUnknownError()
                                    view.hideLoadingDialog()
                                }
                            }
                        },
                        { Timber.e(it) }
                )
                .autoDispose()
    }

    override fun onContactRemoved(contactListItem: SimpleContactListItem, position: Int) {
        deleteDisposable.dispose()
        // andThen subscribes getSelectedContacts2 only after deleteContact2 completes. A failed
        // deletion skips the reload, and the error is only logged.
        deleteDisposable = interactor.deleteContact2(contactListItem)
                .andThen(interactor.getSelectedContacts2())
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // When no contacts remain, the view shows the group name through
                            // showFilePath instead of an empty list.
                            if (it.size <= 0) {
                                view.showFilePath(interactor.getGroupName())
                            } else {
                                view.showContacts(it)
                            }
                        },
                        { Timber.e(it) }
                )
    }

    override fun showAvatarPicker() {
        // Setting the path to the empty string makes it blank for showConfirmation's isNotBlank
        // check.
        interactor.setAvatarPath("")
        view.hideAvatar()
    }

    override fun setUnencryptedChat(unencrypted: Boolean) {
        interactor.setUnencryptedChat(unencrypted)
    }

    // Default name: the channel label followed by a random number from 1 to 9999
    fun generateName(): String = String.format ( Locale.getDefault (), "%s %d", interactor.getChannelLabel(), Random ().nextInt (9999) + 1 )

    override fun showConfirmation() {
        // Being offline takes priority: no name check or creation happens, and only showCamera is
        // called.
        if (interactor.isOffline()) {
            view.showCamera()
        } else if (interactor.getGroupName().isNotBlank() && interactor.getGroupName().length >= 3) {
            view.hideKeyboard()
            if (interactor.getGroupAvatarPath().isNotBlank()) {
                // No result handler is attached here. The GroupCreateResult cases are handled only
                // by the observeContactState subscription opened in onViewInitialized.
                interactor.createChannelWithAvatar()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeCompletable()
                        .autoDispose()
            } else {
                interactor.createChannel()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeCompletable()
                        .autoDispose()
            }
        } else {
            view.showCropError()
        }
    }

    override fun showAvatarPath(text: String) {
        // The text is stored with setChannelName2 on the single scheduler, and the camera picker
        // is shown once that completes.
        interactor.setChannelName2(text)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable({ view.showCameraPicker() })
                .autoDispose()
    }
}
