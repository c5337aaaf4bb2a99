/*
 * Drives the create-group screen by calling the interactor for contacts, the group name, avatar
 * files and group creation. That work runs off the main thread, and results reach the view on the
 * main thread. Most subscriptions are handed to trackDisposable, but the delete request is held in
 * deleteDisposable so that a newer delete cancels the older one. The group name is stored in the
 * interactor and read back by onBackPressed to decide whether creation may start. showAvatar
 * subscribes to the stream that reports how creation ended.
 */
package app.group.create

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import app.base.BasePresenter
import app.chat.message.GroupCreateResult
import app.chat.message.SimpleContactListItem
import app.util.createThumbnail
import app.util.subscribeCompletable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Locale
import java.util.Random
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CreateGroupPresenter2 : BasePresenter<CreateGroupAvatarView, CreateGroupPresenterContract>(), CreateGroupScreenView {

    /**
     * Starts as an empty CompositeDisposable so the first onContactRemoved call has something to
     * dispose.
     */
    private var deleteDisposable : Disposable = CompositeDisposable()

    /**
     * These named Consumer classes either forward each result to the view or log each error with
     * Timber; the ones holding a view capture it when the subscription is made.
     */
    class ContactsConsumer(private val view: CreateGroupAvatarView) : Consumer<List<SimpleContactListItem>> {
        override fun accept(t: List<SimpleContactListItem>) { view.showSelectedContacts(t) }
    }

    object ContactsLoadErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) { Timber.e(t) }
    }

    object ContactDeleteErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) { Timber.e(t) }
    }

    class AvatarConsumer(private val view: CreateGroupAvatarView) : Consumer<Bitmap> {
        override fun accept(t: Bitmap) { view.showAvatarBitmap(t) }
    }

    object CropErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) { Timber.e(t) }
    }

    class CameraChooserConsumer(private val view: CreateGroupAvatarView) : Consumer<Uri> {
        override fun accept(t: Uri) { view.showCroppedAvatar(t) }
    }

    object TempFileErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) { Timber.e(t) }
    }

    object PhotoResultErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) { Timber.e(t) }
    }

    object GroupNameErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) { Timber.e(t) }
    }

    /**
     * A null id array loads nothing and leaves the view unchanged.
     */
    override fun showContacts(contacts: LongArray?) {
        if (contacts != null) {
            val loader = interactor.loadContacts(contacts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            trackDisposable(loader.subscribe(ContactsConsumer(view), ContactsLoadErrorLogger))
        }
    }
    
    /**
     * Stores the given name through the interactor, and the view is told only after that store
     * completes.
     */
    override fun showMessage(groupName: String) {
        val groupNameResult = interactor.setGroupName(groupName)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())

        trackDisposable(subscribeCompletable(groupNameResult) {
            view.showEmptyState()
        })
    }

    override fun showProgress() {
        view.showNameError(interactor.groupName)
    }

    /**
     * An offline account stops here with hideLoading. Otherwise the stored name must be non-blank
     * and at least 3 characters long, counting spaces. So "ab" goes to hideAvatarPicker, while
     * "Team" calls showCropScreen and then starts creation.
     */
    override fun onBackPressed() {
        if (interactor.isAccountOffline) {
            view.hideLoading()
        } else {
            if (!interactor.groupName.isBlank() && interactor.groupName.length >= 3) {
                view.showCropScreen()
                // A non-blank avatar path selects creation with the avatar; otherwise the group is
                // created without one.
                if (!interactor.groupAvatarPath.isBlank()) {
                    val createComplete = interactor.requestCreateGroupChatWithAvatar()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())

                    trackDisposable(subscribeCompletable(createComplete))
                } else {
                    val createComplete = interactor.requestCreateGroupChat()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())

                    trackDisposable(subscribeCompletable(createComplete))
                }
            } else {
                view.hideAvatarPicker()
            }
        }
    }

    /**
     * An empty title is replaced by a generated name, and the view shows whichever name was stored
     * once the store completes.
     */
    override fun showAvatar(title: String) {
        var name : String
        if (TextUtils.isEmpty(title)) {
            name = generateName3()
        } else {
            name = title
        }

        val createComplete = interactor.setGroupName(name)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())

        trackDisposable(subscribeCompletable(createComplete) { view.showTitle(name)})


        // Each call adds another subscription to this stream. Each emission carries a result and a
        // chat id, and every branch below ends with showPermissionRationale.
        val progress = interactor
            .observeSelectedContacts()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                // Only Ok passes the chat id on; UnacceptableGroupName, NetworkError and any other
                // result each call their own view method.
                when (it.result) {
                    GroupCreateResult.Ok -> {
                        view.showPermissionRationale()
                        view.showContactDetails(it.chatId)
                    }
                    GroupCreateResult.UnacceptableGroupName -> {
                        view.hideAvatarPicker()
                        view.showPermissionRationale()
                    }
                    GroupCreateResult.NetworkError -> {
                        view.showLoading()
                        view.showPermissionRationale()}
                    else -> {

                        view.dismissDialog()

                        view.showPermissionRationale()
                    }
                }
            }, GroupNameErrorLogger)

        trackDisposable(progress)
    }

    override fun showFilePath(path: String) {
        // The map runs on the io scheduler: it stores the resolved path, decodes that file into a
        // bitmap and shrinks it with createThumbnail before the view receives it.
        val filePath = interactor
            .getFilePath(path)
            .map( {
                interactor.setSelectedFilePath(it)

                val view = BitmapFactory.decodeFile(it)

                createThumbnail(view)
            }

            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            trackDisposable(filePath.subscribe(AvatarConsumer(view), CropErrorLogger))
    }



    /**
     * The temp file's Uri goes to showCroppedAvatar on the main thread, and a failure is only
     * logged.
     */
    override fun showContactPicker() {
        val fileObservable = interactor
            .createTempFile()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())

        trackDisposable(fileObservable.subscribe(CameraChooserConsumer(view), TempFileErrorLogger))
    }

    /**
     * Only the uriFile of the crop info reaches the view.
     */
    override fun onGetFullPhotoResult() {
        val cropFileInfo = interactor
            .getCropFileInfo()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                view.showAvatarUri(it.uriFile)
            }, PhotoResultErrorLogger)

        trackDisposable(cropFileInfo)
    }

    override fun setUnencryptedChat(checked: Boolean) {
        interactor.setUnencryptedChat(checked)
    }

    override fun finishScreen() {
        view.showCamera()
    }

    /**
     * Clears the stored file path before switching the view.
     */
    override fun showDiscardDialog() {
        interactor.setSelectedFilePath("")
        view.showGallery()
    }

    /**
     * An intent that carries no data Uri is ignored.
     */
    override fun startIntent(data: Intent) {
        val dataUri = data.data
        if (dataUri != null) {
            view.showAvatarUri(dataUri)
        }
    }

    /**
     * Deletes the contact and then reads back the remaining selection; andThen makes the read wait
     * until the delete completes.
     */
    override fun onContactRemoved(contact: SimpleContactListItem, adapterPosition: Int) {

        // only the latest delete request is kept alive
        deleteDisposable.dispose()

        val progress = interactor
            .deleteContact(contact)
            .andThen(interactor.getSelectedContacts())
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                // An empty remaining list goes to showNameError with the current group name
                // instead of showing an empty selection.
                if (it.size <= 0) {
                    view.showNameError(interactor.groupName)
                } else {
                    view.showSelectedContacts(it)
                }
            }, ContactDeleteErrorLogger)

        // Kept here rather than passed to trackDisposable, so that the next delete can dispose it.
        deleteDisposable = progress
    }

    // default group name: the title followed by a random number from 1 to 9999
    private fun generateName3() : String {
        val currentDay = interactor.groupTitle
        // nextInt(9999) yields 0 to 9998, and adding 1 shifts that to 1 to 9999. For a title
        // "Group" a draw of 41 gives "Group 42", with the digits formatted for the default locale.
        return String.format(Locale.getDefault(), "%s %d", currentDay, Random().nextInt(9999 + 1 - 1) + 1)
    }

}
