/*
 * Loads, edits and saves a group chat's name and photo, feeding interactor results to the view
 * through RxJava chains that work on io or single schedulers and report back on the Android main
 * thread. Photo edits are tracked in photoState, which is set from the loaded photo by
 * setOriginalPhotoState and from later picks or clears. Name edits are tracked in stringsState,
 * which takes the interactor's isStringsChanged answer. isChanged combines both and decides which
 * view action the save and stop callbacks take. Most subscriptions go to trackDisposable, and most
 * chain errors are logged with Timber.
 */
package app.chat.editprofile

import android.content.Intent
import android.graphics.BitmapFactory
import app.base.BasePresenter
import app.comments.ChangeState
import app.comments.ContentState
import app.chat.model.ProfilePhoto
import app.chat.signals.ChatUpdateResult
import app.util.createThumbnail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable

class GroupProfileEditPresenter : BasePresenter<EditGroupProfileView, EditGroupProfileApi>(),
    EditGroupProfileNavigator {

    /**
     * Records whether the last photo passed to setOriginalPhotoState was empty, so clearPhoto can
     * choose OriginalEmpty over Cleared.
     */
    var photoEmpty: Boolean = false
    /**
     * Holds the latest name-change subscription; it starts as an empty CompositeDisposable so the
     * first dispose in onNameResult has a real object to act on.
     */
    var changeStringDisposable: Disposable = CompositeDisposable()
    /**
     * Becomes Changed only when the interactor reports, after a name is set, that the strings
     * differ.
     */
    internal var stringsState: ChangeState = ChangeState.Original
    /**
     * Stays OriginalEmpty until a photo loads; isPhotoChanged counts Changed and Cleared, while
     * isPhotoEmpty counts OriginalEmpty and Cleared.
     */
    var photoState: ContentState = ContentState.OriginalEmpty


    /**
     * Resolves the chat id twice and loads the name and the photo in two independent chains, so
     * either may reach the view first.
     */
    fun setGroupInfo() {
        val nameDisposable = interactor.getChatId()
            .flatMap(ChatNameMapper(interactor))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StringViewConsumer(view), Timber::e)
        trackDisposable(nameDisposable)

        // doOnSuccess records the original photo state before map extracts the bitmap, so
        // photoState already matches the photo when showPhoto runs.
        val photoDisposable = interactor.getChatId()
            .flatMap(ChatPhotoMapper(interactor))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { setOriginalPhotoState(it) }
            .map { it.photo }
            .subscribe({ bitmap ->
                this.view.showRemovePhoto()
                this.view.showPhoto(bitmap)
            }, Timber::e)

        trackDisposable(photoDisposable)

    }

    internal fun setOriginalPhotoState(photo: ProfilePhoto) {
        photoEmpty = photo.isEmpty
        photoState = if (photo.isEmpty) ContentState.OriginalEmpty else ContentState.Original
    }

    /**
     * A blank path marks the photo Cleared and any other path marks it Changed; for example ""
     * gives Cleared and a decoded file path gives Changed.
     */
    internal fun setPhotoState(path: String) {
        photoState = if (path.isBlank()) {
            ContentState.Cleared
        } else if (path.isBlank() && photoEmpty) {
            ContentState.OriginalEmpty
        } else {
            ContentState.Changed
        }
    }

    override fun onEditNameClick() {
        view.showCancel()
    }

    override fun onCloseClick() {
        val disposable = interactor
            .createTempPhotoFile()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.showPhotoFromUri(it) }, Timber::e)
        trackDisposable(disposable)
    }

    /**
     * Shows the photo editor when the photo or name differs from the original, and otherwise shows
     * cancel.
     */
    override fun onSaveClick() {
        if (isChanged()) {
            view.showEditPhoto()
        } else {
            view.showCancel()
        }
    }

    override fun onNameResult(text: String) {
        // Disposing the previous chain first means only the latest name's isStringsChanged answer
        // writes stringsState; no scheduler is set on this chain here.
        changeStringDisposable.dispose()
        changeStringDisposable = interactor
            .setGroupName(text)
            .andThen(interactor.isStringsChanged())
            .subscribe({ isChanged ->
                stringsState = if (isChanged) ChangeState.Changed else ChangeState.Original
            }, Timber::e)
        // When the photo counts as empty (OriginalEmpty or Cleared), a placeholder from
        // getEmptyPhoto is shown.
        if (isPhotoEmpty()) {
            val disposable = interactor.getEmptyPhoto()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BitmapViewConsumerM(view), Timber::e)
            trackDisposable(disposable)
        }
        view.showEditName()
    }


    override fun onPhotoClick() {
        view.showProgress()
    }

    /**
     * Reloads group info and subscribes to three update streams that each map a ChatUpdateResult
     * to view actions; every branch hides loading, Ok also shows cancel, InsufficientPrivileges
     * shows retry, NetworkError shows close, and most others show done.
     */
    override fun onBackClick() {
        setGroupInfo()
        val avatarDisposable = interactor.observeChatPhotoUpdates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.result) {
                    ChatUpdateResult.AvatarOversize -> {
                        view.showDone()
                        view.hideLoading()
                    }
                    ChatUpdateResult.InsufficientPrivileges -> {
                        view.showRetry()
                        view.hideLoading()
                    }
                    ChatUpdateResult.InvalidId -> {
                        view.showDone()
                        view.hideLoading()
                    }
                    ChatUpdateResult.NetworkError -> {
                        view.showClose()
                        view.hideLoading()
                    }
                    ChatUpdateResult.NotForSingleChat -> {
                        view.showDone()
                        view.hideLoading()
                    }
                    ChatUpdateResult.Ok -> {
                        view.hideLoading()
                        view.showCancel()
                    }
                    ChatUpdateResult.Pending -> {
                        view.showDone()
                        view.hideLoading()
                    }
                    ChatUpdateResult.UnacceptableGroupName -> {
                        view.showDone()
                        view.hideLoading()
                    }
                    ChatUpdateResult.UnknownError -> {
                        view.showDone()
                        view.hideLoading()
                    }
                }
            }, Timber::e)
        trackDisposable(avatarDisposable)

        val nameDisposable = interactor.observeChatSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Uses the same mapping as the avatar stream, except that UnacceptableGroupName
                // opens the photo picker.
                when (it.result) {
                    ChatUpdateResult.AvatarOversize -> {
                        view.showDone()
                        view.hideLoading()
                    }
                    ChatUpdateResult.InsufficientPrivileges -> {
                        view.showRetry()
                        view.hideLoading()
                    }
                    ChatUpdateResult.InvalidId -> {
                        view.showDone()
                        view.hideLoading()
                    }
                    ChatUpdateResult.NetworkError -> {
                        view.showClose()
                        view.hideLoading()
                    }
                    ChatUpdateResult.NotForSingleChat -> {
                        view.showDone()
                        view.hideLoading()
                    }
                    ChatUpdateResult.Ok -> {
                        view.hideLoading()
                        view.showCancel()
                    }
                    ChatUpdateResult.Pending -> {
                        view.showDone()
                        view.hideLoading()
                    }
                    ChatUpdateResult.UnacceptableGroupName -> {
                        view.showPhotoPicker()
                        view.hideLoading()
                    }
                    ChatUpdateResult.UnknownError -> {
                        view.showDone()
                        view.hideLoading()
                    }
                }
            }, Timber::e)
        trackDisposable(nameDisposable)

        val nameAvatarDisposable = interactor.observeChatPhotos()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Maps results like the settings stream; some branches only swap the order of
                // hideLoading and the follow-up call.
                when (it.result) {
                    ChatUpdateResult.AvatarOversize -> {
                        view.hideLoading()
                        view.showDone()
                    }
                    ChatUpdateResult.InsufficientPrivileges -> {
                        view.showRetry()
                        view.hideLoading()
                    }
                    ChatUpdateResult.InvalidId -> {
                        view.hideLoading()
                        view.showDone()
                    }
                    ChatUpdateResult.NetworkError -> {
                        view.showClose()
                        view.hideLoading()
                    }
                    ChatUpdateResult.NotForSingleChat -> {
                        view.hideLoading()
                        view.showDone()
                    }
                    ChatUpdateResult.Ok -> {
                        view.hideLoading()
                        view.showCancel()
                    }
                    ChatUpdateResult.Pending -> {
                        view.hideLoading()
                        view.showDone()
                    }
                    ChatUpdateResult.UnacceptableGroupName -> {
                        view.showPhotoPicker()
                        view.hideLoading()
                    }
                    ChatUpdateResult.UnknownError -> {
                        view.hideLoading()
                        view.showDone()
                    }
                }
            }, Timber::e)
        trackDisposable(nameAvatarDisposable)
        // Adds a subscription for chat deletion on another device alongside the three update
        // streams.
        setChatDeletedOnOtherDevice()
    }

    override fun onCancelClick() {
        val disposable = interactor.getUriPhotoFromCamera()
            .subscribe({
                view.showPhotoPreview(it.uriFile)
            }, Timber::e)
        trackDisposable(disposable)
    }

    /**
     * getFilePath turns the uri into a path, and map stores it, updates photoState and decodes a
     * thumbnail on the io thread. Because the uri and state are set before decoding, they stay
     * updated even if decoding throws and the error goes to Timber.
     */
    override fun onPhotoResult(uri: String) {
        val disposable = interactor.getFilePath(uri)
            .map {
                interactor.setPhotoUri(it)
                setPhotoState(it)
                val bitmap = BitmapFactory.decodeFile(it)
                createThumbnail(bitmap)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showPhoto(it)
            }, Timber::e)
        trackDisposable(disposable)
    }


    override fun onIntentResult(intent: Intent) {
        // Only intents that carry a data uri lead to a preview.
        val uri = intent.data
        if (uri != null) {
            view.showPhotoPreview(uri)
        }
    }

    override fun onStart() {
        // doOnSuccess clears photoState and shows the camera before BitmapViewConsumerP receives
        // the placeholder bitmap.
        val disposable = interactor.getEmptyPhoto()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { clearPhoto(); view.showCamera() }
            .subscribe((BitmapViewConsumerP(view)))
        trackDisposable(disposable)
    }

    override fun onStop() {
        // Rejects blank names and names under three characters; for example "ab" (length 2) or "
        // " shows a save error, while "abc" goes on to the change check.
        if (interactor.getGroupName().isBlank() || interactor.getGroupName().length < 3) {
            view.showSaveError()
        } else {
            if (isChanged()) {
                // isOffline runs on io, and when it reports online (false) updateChat is called
                // there before the main-thread consumer shows loading; when offline the discard
                // dialog is shown instead.
                val saveDisposable = interactor.isOffline()
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { if (!it) interactor.updateChat() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ if (it) view.showDiscardDialog() else view.showLoading() }, Timber::e)
                trackDisposable(saveDisposable)
            } else {
                view.showCancel()
            }

        }
    }


    override fun onActivityResult(intent: Intent) {
        // Uses the "chat_id" extra, falling back to 1L when the intent lacks it.
        interactor.setChatId(intent.getLongExtra("chat_id", 1L))
    }


    /**
     * After a clear, a chat whose original photo was empty stays OriginalEmpty, so isPhotoChanged
     * remains false; otherwise the state becomes Cleared.
     */
    internal fun clearPhoto() {
        photoState = if (photoEmpty) ContentState.OriginalEmpty else ContentState.Cleared

    }

    fun isChanged(): Boolean {
        return isPhotoChanged() || isStringsChanged()
    }

    fun isPhotoChanged(): Boolean {
        return photoState == ContentState.Changed || photoState == ContentState.Cleared
    }

    fun isPhotoEmpty(): Boolean {
        return photoState == ContentState.OriginalEmpty || photoState == ContentState.Cleared
    }

    override fun onResume() {
        // Save is enabled only when the photo is neither OriginalEmpty nor Cleared.
        view.setSaveEnabled(!isPhotoEmpty())
    }

    override fun onPause() {
        // Reloading through setOriginalPhotoState overwrites any Changed or Cleared state with the
        // reloaded photo's emptiness.
        val disposable = interactor.getPhoto()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { setOriginalPhotoState(it) }
            .map { it.photo }
            .subscribe(BitmapViewConsumerS(view), Timber::e)
        trackDisposable(disposable)
    }

    fun isStringsChanged(): Boolean {
        return stringsState == ChangeState.Changed
    }

    fun setChatDeletedOnOtherDevice() {
        // Subscribes without subscribeOn, and each deletion event shows the keyboard on the main
        // thread.
        trackDisposable(
            interactor.observeChatDeletedOnOtherDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showKeyboard() }, Timber::e)
        )
    }
}
