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
import g.a.c0.b_2
import g.a.e0.d_2
import java.util.Locale
import java.util.Random

class CreateGroupPresenter2 : BasePresenter<CreateGroupAvatarView, CreateGroupPresenterContract>(), CreateGroupScreenView {

    private var deleteDisposable : b_2 = g.a.c0.a()

    class ContactsConsumer(private val view: CreateGroupAvatarView) : d_2<List<SimpleContactListItem>> {
        override fun accept(t: List<SimpleContactListItem>) { view.showSelectedContacts(t) }
    }

    object ContactsLoadErrorLogger : d_2<Throwable> {
        override fun accept(t: Throwable) { o.a.a.c(t) }
    }

    object ContactDeleteErrorLogger : d_2<Throwable> {
        override fun accept(t: Throwable) { o.a.a.c(t) }
    }

    class AvatarConsumer(private val view: CreateGroupAvatarView) : d_2<Bitmap> {
        override fun accept(t: Bitmap) { view.showAvatarBitmap(t) }
    }

    object CropErrorLogger : d_2<Throwable> {
        override fun accept(t: Throwable) { o.a.a.c(t) }
    }

    class CameraChooserConsumer(private val view: CreateGroupAvatarView) : d_2<Uri> {
        override fun accept(t: Uri) { view.showCroppedAvatar(t) }
    }

    object TempFileErrorLogger : d_2<Throwable> {
        override fun accept(t: Throwable) { o.a.a.c(t) }
    }

    object PhotoResultErrorLogger : d_2<Throwable> {
        override fun accept(t: Throwable) { o.a.a.c(t) }
    }

    object GroupNameErrorLogger : d_2<Throwable> {
        override fun accept(t: Throwable) { o.a.a.c(t) }
    }

    override fun showContacts(contacts: LongArray?) {
        if (contacts != null) {
            val loader = interactor.loadContacts(contacts)
                    .A(g.a.k0.a.b())
                    .v(g.a.b0.c.a.a())
            trackDisposable(loader.y(ContactsConsumer(view), ContactsLoadErrorLogger))
        }
    }
    
    override fun showMessage(groupName: String) {
        val groupNameResult = interactor.setGroupName2(groupName)
            .v(g.a.k0.a.c())
            .p(g.a.b0.c.a.a())

        trackDisposable(subscribeCompletable(groupNameResult) {
            view.showEmptyState()
        })
    }

    override fun showProgress() {
        view.showNameError(interactor.getGroupAvatarPath())
    }

    override fun onBackPressed() {
        if (interactor.isAccountOffline()) {
            view.hideLoading()
        } else {
            if (!interactor.getGroupAvatarPath().isBlank() && interactor.getGroupAvatarPath().length >= 3) {
                view.showCropScreen()
                if (!interactor.getGroupName().isBlank()) {
                    val createComplete = interactor.requestCreateGroupChatWithAvatar2()
                        .v(g.a.k0.a.c())
                        .p(g.a.b0.c.a.a())

                    trackDisposable(subscribeCompletable(createComplete))
                } else {
                    val createComplete = interactor.requestCreateGroupChat2()
                        .v(g.a.k0.a.c())
                        .p(g.a.b0.c.a.a())

                    trackDisposable(subscribeCompletable(createComplete))
                }
            } else {
                view.hideAvatarPicker()
            }
        }
    }

    override fun showAvatar(title: String) {
        var name : String
        if (TextUtils.isEmpty(title)) {
            name = generateName3()
        } else {
            name = title
        }

        val createComplete = interactor.setGroupName2(name)
            .v(g.a.k0.a.c())
            .p(g.a.b0.c.a.a())

        trackDisposable(subscribeCompletable(createComplete) { view.showTitle(name)})


        val progress = interactor
            .observeSelectedContacts()
            .f0(g.a.k0.a.c())
            .W(g.a.b0.c.a.a())
            .b0( {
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
        val filePath = interactor
            .getFilePath3(path)
            .u( {
                interactor.setSelectedFilePath(it)

                val view = BitmapFactory.decodeFile(it)

                createThumbnail(view)
            }

            )
            .v(g.a.b0.c.a.a())

            trackDisposable(filePath.y(AvatarConsumer(view), CropErrorLogger))
    }



    override fun showContactPicker() {
        val fileObservable = interactor
            .createTempFile3()
            .A(g.a.k0.a.c())
            .v(g.a.b0.c.a.a())

        trackDisposable(fileObservable.y(CameraChooserConsumer(view), TempFileErrorLogger))
    }

    override fun onGetFullPhotoResult() {
        val cropFileInfo = interactor
            .getCropFileInfo()
            .A(g.a.k0.a.c())
            .v(g.a.b0.c.a.a())
            .y( {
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

    override fun showDiscardDialog() {
        interactor.setSelectedFilePath("")
        view.showGallery()
    }

    override fun startIntent(data: Intent) {
        val dataUri = data.data
        if (dataUri != null) {
            view.showAvatarUri(dataUri)
        }
    }

    override fun onContactRemoved(contact: SimpleContactListItem, adapterPosition: Int) {

        // only the latest delete request is kept alive
        deleteDisposable.i()

        val progress = interactor
            .deleteContact3(contact)
            .d(interactor.getSelectedContacts3())
            .A(g.a.k0.a.c())
            .v(g.a.b0.c.a.a())
            .y( {
                if (it.size <= 0) {
                    view.showNameError(interactor.getGroupAvatarPath())
                } else {
                    view.showSelectedContacts(it)
                }
            }, ContactDeleteErrorLogger)

        deleteDisposable = progress
    }

    // default group name: the title followed by a random number from 1 to 9999
    private fun generateName3() : String {
        val currentDay = interactor.getGroupTitle()
        return String.format(Locale.getDefault(), "%s %d", currentDay, Random().nextInt(9999 + 1 - 1) + 1)
    }

}
