/*
 * Drives a contact profile edit screen: it loads a contact's name, company and photo into the
 * view, tracks whether the strings or the photo differ from what was loaded, and saves through the
 * interactor only when something changed. String edits go to the interactor, which then reports
 * whether they differ from the original. The photo state is a small ContentState machine moved by
 * loads, picks, crops and removals, and hasChanges joins both to gate saving and leaving.
 * onViewResumed subscribes to save and publish results, and onViewPaused calls disposeAll. Most Rx
 * chains do their work on a background scheduler and touch the view on the main thread.
 */
package app.contact.profile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.base.BasePresenter
import app.comments.ChangeState
import app.comments.ContentState
import app.chat.model.ProfilePhoto
import app.core.contact.ContactEdited
import app.core.contact.ContactEditType
import app.core.contact.ContactStatus
import app.core.contact.CoreContact
import app.util.createThumbnail
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ProfileEditPresenter : BasePresenter<EditPhotoView, EditProfileView>(), EditProfileNavigator {
    /**
     * Set by showError to a new temp file's Uri; dismissDialog opens the crop screen with it and
     * does nothing while it is still null.
     */
    var photoUri: Uri? = null
    /**
     * Whether the photo first loaded was empty; removePhoto reads it to choose between
     * OriginalEmpty and Cleared.
     */
    var photoEmpty: Boolean = false
    /**
     * Shared by showName and showCompany, so a new edit of either field disposes the check still
     * running for the other. Starting with an empty CompositeDisposable gives the first dispose
     * call a non-null value to act on.
     */
    var changeStringDisposable: Disposable = CompositeDisposable()
    /**
     * Replaced on each name edit while the photo counts as empty, so only the latest placeholder
     * load reaches the view.
     */
    var emptyPhotoDisposable: Disposable = CompositeDisposable()

    var stringsState: ChangeState = ChangeState.Original
    var photoState: ContentState = ContentState.OriginalEmpty

    fun isChanged() = stringsState == ChangeState.Changed

    /**
     * Removing a photo that was empty at load goes back to OriginalEmpty and is not counted as a
     * change. Removing a loaded photo gives Cleared, which hasChanges treats as a change.
     */
    fun removePhoto() {
        photoState = if (photoEmpty)
            ContentState.OriginalEmpty
        else
            ContentState.Cleared
    }

    /**
     * Called from both photo loads to record the baseline state before any edit.
     */
    fun setOriginalPhotoState(profilePhoto: ProfilePhoto) {
        photoEmpty = profilePhoto.isEmpty
        photoState = if (profilePhoto.isEmpty)
            ContentState.OriginalEmpty
        else
            ContentState.Original
    }

    /**
     * Takes a file path: a blank one gives Cleared and any other gives Changed, so "/tmp/a.jpg"
     * gives Changed.
     */
    fun setPhotoState(text: String) {
        photoState = when {
            text.isBlank() -> ContentState.Cleared
            text.isBlank() && photoEmpty -> ContentState.OriginalEmpty
            else -> ContentState.Changed
        }
    }

    override fun hideProgress() {
        view.dismissProgress()
    }

    override fun showError() {
        // Asks the interactor for a temp photo file, keeps its Uri in photoUri and passes it to
        // showCroppedPhoto; failures are only logged.
        trackDisposable(interactor
                .createTempPhotoFile()
                .subscribe({
                    photoUri = it
                    view.showCroppedPhoto(it)
                }, { Timber.e(it) }))
    }

    /**
     * For non-public contacts the saving indicator is shown at the top. For UnknownError a public
     * contact gets it inside its branch instead, so either way it is shown once before the photo
     * dialog. The success types dismiss progress only for non-public contacts.
     */
    fun updateContactEdited(edited: ContactEdited) {
        if (!interactor.isPublicContact()) {
            view.showSaving()
        }
        when (edited.type) {
            ContactEditType.Strings,
            ContactEditType.Photo,
            ContactEditType.FlagRegistered,
            ContactEditType.FlagAuthorized,
            ContactEditType.FlagFavorites,
            ContactEditType.FlagInvited,
            ContactEditType.FlagBlocked -> {
                if (!interactor.isPublicContact()) {
                    view.dismissProgress()
                }
            }
            ContactEditType.UnknownError -> {
                if (interactor.isPublicContact()) {
                    view.showSaving()
                }
                view.showChoosePhotoDialog()
                Timber.d("updateContactPublished ContactPublish.UnknownError")
            }
        }
    }

    fun updateContactPublished(status: ContactStatus) {
        // showSaving runs for every status before the branch. Ok then dismisses progress,
        // UnknownError and Pending open the photo dialog and log, and any other status leaves the
        // saving indicator up.
        view.showSaving()
        when (status) {
            ContactStatus.Ok -> view.dismissProgress()
            ContactStatus.UnknownError -> {
                view.showChoosePhotoDialog()
                Timber.d("updateContactPublished ContactPublish.UnknownError")
            }
            ContactStatus.Pending -> {
                view.showChoosePhotoDialog()
                Timber.d("updateContactPublished ContactPublish.Pending")
            }
            else -> {}
        }
    }

    fun showProfileStrings(contact: CoreContact) {
        view.showName(contact.name)
        view.showCompanyError(contact.company)
        // The remove-photo option is offered only for public contacts.
        if (interactor.isPublicContact()) view.showRemovePhoto()
    }

    override fun finishScreen() {
        // With unsaved string or photo changes showCamera is called; otherwise progress is
        // dismissed.
        if (hasChanges()) view.showCamera()
        else view.dismissProgress()
    }

    override fun onViewPaused() {
        disposeAll()
    }

    override fun showName(text: String) {
        changeStringDisposable.dispose()
        // Stores the name, then asks the interactor whether the strings differ from the original
        // and sets stringsState. Errors are logged and leave stringsState as it was.
        changeStringDisposable = interactor
                .setProfileName(text)
                .andThen(interactor.isStringsChanged())
                .subscribe({ isChanged ->
                    stringsState = if (isChanged) {
                        ChangeState.Changed
                    } else ChangeState.Original
                }, { Timber.e(it) })

        // While no photo is set (OriginalEmpty or Cleared), each name edit disposes the previous
        // load and loads a placeholder photo for the new text.
        if (isPhotoOriginalEmpty()) {
            emptyPhotoDisposable.dispose()
            emptyPhotoDisposable = interactor
                    .loadContactPhoto(text)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PhotoViewShower(view), EmptyPhotoErrorLogger)
        }

        view.hideNameError()
    }

    override fun showPhotoPicker() {
        view.showProgress()
    }

    override fun dismissDialog() {
        photoUri?.let { view.openPhotoCrop(it) }
    }

    override fun showMessage(uri: String) {
        // Resolves the picked uri to a path, stores it and sets photoState, then decodes the file
        // and makes a thumbnail. With no subscribeOn, this work runs on the thread the path is
        // emitted on, and only the result moves to the main thread.
        trackDisposable(interactor
                .getFilePath(uri)
                .map {
                    interactor.setPhotoPath(it)
                    setPhotoState(it)
                    val bitmap = BitmapFactory.decodeFile(it)
                    createThumbnail(bitmap)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showPhoto(it) }, CropErrorLogger))
    }

    override fun startIntent(intent: Intent) {
        intent.data?.let { view.openPhotoCrop(it) }
    }

    override fun openContact(contactId: Long) {
        // The id is set before either load below is built.
        interactor.setId(contactId)

        trackDisposable(interactor.getContact()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showProfileStrings, ContactErrorLogger))

        // doOnSuccess sits after observeOn here, so the baseline photo state is recorded on the
        // main thread just before the bitmap is shown.
        trackDisposable(interactor.getContactPhoto()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { setOriginalPhotoState(it) }
                .map(ContactPhotoMapper)
                .subscribe(ContactPhotoViewShower(view), PhotoErrorLogger))
    }

    override fun showCompany(text: String) {
        changeStringDisposable.dispose()
        // Same flow as showName, but for the company and without the placeholder reload.
        changeStringDisposable = interactor
                .setCompanyName(text)
                .andThen(interactor.isStringsChanged())
                .subscribe({ isChanged ->
                    stringsState = if (isChanged) {
                        ChangeState.Changed
                    } else ChangeState.Original
                }, CompanyErrorLogger)
    }

    override fun onPhotoRemoved() {
        // State is updated before the placeholder load, so hasChanges sees the removal even if the
        // load fails.
        removePhoto()
        trackDisposable(interactor
                .getContactEmptyPhoto()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showPhoto(it)
                    view.pickFromGallery()
                }, RemovePhotoErrorLogger))
    }

    override fun showLoading() {
        // A blank name blocks saving: clearPhoto is called and nothing is sent. With a new photo
        // and unchanged strings, photoState is Changed and hasChanges is true, so updateContact
        // runs on the io scheduler with showPhotoPlaceholder at subscribe. With no changes,
        // progress is dismissed.
        val isProfileNameBlank = interactor.getProfileName().isBlank()
        if (isProfileNameBlank) {
            view.clearPhoto()
        } else if (hasChanges()) {
            trackDisposable(interactor
                    .updateContact()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view.showPhotoPlaceholder() }
                    .subscribeCompletable())
        } else {
            view.dismissProgress()
        }
    }

    /**
     * True when the photo is Changed or Cleared or the strings differ, so Cleared with
     * stringsState Original still returns true.
     */
    fun hasChanges(): Boolean {
        return isPhotoChangedState() || isChanged()
    }

    override fun finishWithResult() {
        // The photo control is enabled only while a photo is present; OriginalEmpty and Cleared
        // both disable it.
        view.setPhotoEnabled(!isPhotoOriginalEmpty())
    }

    override fun refreshView() {
        // Unlike openContact, doOnSuccess runs before observeOn, so setOriginalPhotoState is
        // called on the io thread.
        trackDisposable(interactor
                .getPhoto()
                .subscribeOn(Schedulers.io())
                .doOnSuccess { setOriginalPhotoState(it) }
                .map(PreviousPhotoMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PreviousPhotoViewShower(view), PreviousPhotoErrorLogger))
    }

    /**
     * Cleared counts as empty as well as changed, so it appears in both this check and
     * isPhotoChangedState.
     */
    fun isPhotoOriginalEmpty() = photoState == ContentState.OriginalEmpty ||
            photoState == ContentState.Cleared

    fun isPhotoChangedState() = photoState == ContentState.Changed ||
            photoState == ContentState.Cleared

    override fun onViewResumed() {
        // The publish and edit result streams are subscribed on each resume and passed to
        // trackDisposable; onViewPaused calls disposeAll.
        trackDisposable(interactor
                .getContactPhotoLoader()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateContactPublished, PublishedErrorLogger))

        trackDisposable(interactor
                .isContactStringsChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateContactEdited, EditedErrorLogger))
    }

    /**
     * Each logger object below only logs the error with Timber.e, and the chain that hit the error
     * ends.
     */
    private object PublishedErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    private object EditedErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    private object CompanyErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    private object CropErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    /**
     * Shows each placeholder bitmap from the name-driven load.
     */
    private class PhotoViewShower(private val view: EditPhotoView) : Consumer<Bitmap> {
        override fun accept(photo: Bitmap) {
            view.showPhoto(photo)
        }
    }

    private object EmptyPhotoErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    private object RemovePhotoErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    /**
     * Takes the bitmap out of a loaded ProfilePhoto for refreshView.
     */
    private object PreviousPhotoMapper : Function<ProfilePhoto, Bitmap> {
        override fun apply(photo: ProfilePhoto): Bitmap? {
            return photo.photo
        }
    }

    private class PreviousPhotoViewShower(private val view: EditPhotoView) : Consumer<Bitmap> {
        override fun accept(bitmap: Bitmap) {
            view.showPhoto(bitmap)
        }
    }

    private object PreviousPhotoErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    private object ContactErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    /**
     * Same extraction, used by openContact.
     */
    private object ContactPhotoMapper : Function<ProfilePhoto, Bitmap> {
        override fun apply(photo: ProfilePhoto): Bitmap? {
            return photo.photo
        }
    }

    private class ContactPhotoViewShower(private val view: EditPhotoView) : Consumer<Bitmap> {
        override fun accept(bitmap: Bitmap) {
            view.showPhoto(bitmap)
        }
    }

    private object PhotoErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
