/*
 * Drives a profile edit screen. It loads the contact's photo, checks the display name as it is
 * typed, redraws a placeholder avatar from the name while no photo is set, and submits the update.
 * Work runs on the io or single schedulers and results come back on the Android main thread before
 * the view is touched. Most subscriptions go through trackDisposable, but the name check and the
 * placeholder each keep their own field so that a new keystroke can cancel the previous request.
 */
package app.profile

import app.base.BasePresenter
import app.chat.messages.NavigationUnknownError
import app.chat.model.NameValidationResult
import app.core.contact.ContactPublish
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ProfilePhotoPresenter : BasePresenter<ProfileEditScreen, ProfileInteractor>(), ProfileEditPresenter {

    /**
     * Both fields start as empty CompositeDisposable instances so the first dispose() in
     * onNameChange has something to call. Each one is then replaced by the latest subscription.
     */
    private var photoDisposable: Disposable = CompositeDisposable()
    private var nameDisposable: Disposable = CompositeDisposable()

    override fun initProfile(contactId: Long, fromContacts: Boolean) {
        view.setNavigationVisible(false)
        interactor.setContactId(contactId)
        val disposable = interactor.getContactPhoto()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.photo }
            .subscribe({ view.showPhoto(it) }, { Timber.e(it) })
        trackDisposable(disposable)

        // Publish results arrive here rather than from updateContact, so the finish, help or error
        // UI is chosen in updateContactPublished.
        val d = interactor.onContactPublished()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateContactPublished(it) }, { Timber.e(it) })
        trackDisposable(d)
    }

    override fun onNameChange(displayName: String) {
        // Cancelling the previous check stops a late result for an older name from enabling or
        // disabling Next after a newer one.
        nameDisposable.dispose()
        var disposable: Disposable = interactor.checkDisplayName(displayName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    NameValidationResult.Ok -> view.enableButtonNext()
                    else -> view.disableButtonNext()
                }
            }, { Timber.e(it) })
        nameDisposable = disposable

        // The placeholder is rebuilt from the name only while no real photo is set, so typing
        // "Ann" and then "Anna" replaces it twice, while a picked photo stays untouched.
        if (interactor.isPhotoEmpty()) {
            photoDisposable.dispose()
            disposable = interactor.getContactEmptyPhotoByName(displayName)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showPhoto(it) }, { Timber.e(it) })
            photoDisposable = disposable
        }
    }

    override fun updateContact(displayName: String) {
        val disposable = interactor.updateContactAndNavigate(displayName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showProgressBar() }
            .doOnError { view.hideProgressBar() }
            .subscribe({
                // NavigationUnknownError comes through as a normal value rather than an error, so
                // it is checked here, and the progress bar is hidden on both the success and
                // failure paths.
                if (it == NavigationUnknownError) {
                    view.showUnknownError()
                }
                view.hideProgressBar()
                Timber.d("!!!!!! updateContactAndNavigate: $it")
            }, {
                view.hideProgressBar()
                view.showUnknownError()
                Timber.e(it)
            })
        trackDisposable(disposable)
    }

    override fun openCamera() {
        view.setNavigationVisible(true)
        // No scheduler is set, so creating the temp file runs on the calling thread.
        val disposable = interactor.createTempPhotoFile()
            .subscribe({ it -> view.showCameraChooser(it) }, { Timber.e(it) })
        trackDisposable(disposable)
    }

    override fun openGallery() {
        view.setNavigationVisible(true)
        view.openGalleryPicker()
    }

    override fun onPhotoCaptured() {
        val displayName = interactor.getDisplayName()
        // A blank name leaves the screen unchanged instead of opening the viewer.
        if (!displayName.isBlank()) {
            view.openImageViewer(displayName)
        }
    }

    override fun onRemovePhotoClick() {
        val disposable = interactor.getContactEmptyPhoto()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bitmap -> view.showPhoto(bitmap) }, { Timber.e(it) })
        trackDisposable(disposable)
    }

    override fun onPhotoPicked(uri: String) {
        view.openImageViewer(uri)
    }

    override fun onCropResult(uri: String) {
        // Navigation is shown while a photo is being chosen in openCamera and openGallery, and
        // hidden again once the cropped image comes back.
        view.setNavigationVisible(false)
        val disposable = interactor.getSmallAvatar(uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.showPhoto(it) }, { Timber.e(it) })
        trackDisposable(disposable)
    }

    override fun onAvatarClick() {
        view.showPhotoOptions(!interactor.isPhotoEmpty())
    }

    fun updateContactPublished(result: ContactPublish) {
        view.hideProgressBar()
        // Pending only logs, so the progress bar stays hidden and the screen stays open. Any other
        // value is ignored.
        when (result) {
            ContactPublish.Ok -> view.hideKeyboardAndFinish()
            ContactPublish.NetworkError -> view.showPermissionHelp()
            ContactPublish.UnknownError -> {
                view.showUnknownError()
                Timber.w("updateContactPublished ContactPublish.UnknownError")
            }
            ContactPublish.Pending ->
                Timber.w("updateContactPublished ContactPublish.Pending")
            else -> {}
        }
    }
}
