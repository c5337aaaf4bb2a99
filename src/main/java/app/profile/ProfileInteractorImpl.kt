package app.profile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.account.repository.AccountRepositoryApi
import app.base.BaseInteractor
import app.chat.ContactProfileRepository
import app.chat.EditProfileRepository
import app.chat.files.FileRepository
import app.chat.messages.NavigationImportData
import app.chat.messages.NavigationUnknownError
import app.chat.messages.Navigations
import app.chat.model.AvatarUploadResult
import app.chat.model.NameValidationResult
import app.chat.model.ProfilePhoto
import app.container.state.ContainerApi
import app.context.injection.ResourceProvider
import app.core.contact.ContactPublish
import io.reactivex.Observable
import io.reactivex.Single

class ProfileInteractorImpl : BaseInteractor(), ProfileInteractor {

    lateinit var accountRepository: AccountRepositoryApi
    lateinit var contactProfileRepository: ContactProfileRepository
    lateinit var coreStateRepository4: ContainerApi
    lateinit var editProfileRepository: EditProfileRepository
    lateinit var fileController: FileRepository
    lateinit var contactRepository: ResourceProvider

    override fun setContactId(contactId: Long) {
        editProfileRepository.setId(contactId)
    }

    override fun getContactPhoto(): Single<ProfilePhoto> =
        Single.fromCallable { contactProfileRepository.getContactSmallAvatar(editProfileRepository.getId()) }
            .doOnSuccess { editProfileRepository.setOriginalPhotoState(it.isEmpty) }

    override fun onContactPublished(): Observable<ContactPublish> =
        contactProfileRepository.signalContactPublish()

    override fun checkDisplayName(displayName: String): Single<NameValidationResult> =
        Single.fromCallable { accountRepository.validateDisplayName(displayName) }

    override fun isPhotoEmpty(): Boolean = editProfileRepository.isPhotoEmpty()

    override fun getContactEmptyPhotoByName(displayName: String): Single<Bitmap> =
        contactProfileRepository.getContactEmptyPhoto(displayName)

    // Saves the name and the chosen photo, then publishes the contact: ContactPublish tells when it is done
    override fun updateContactAndNavigate(displayName: String): Single<Navigations> =
        Single.fromCallable {
            val contactId = editProfileRepository.getId()
            val nameUpdated = contactProfileRepository.updateContactName(contactId, displayName, "")
            val photoUpdated = editProfileRepository.isPhotoEmpty() ||
                    contactProfileRepository.updateContactPhoto(contactId, editProfileRepository.getPhotoUri()) == AvatarUploadResult.Ok
            if (nameUpdated && photoUpdated) {
                contactProfileRepository.requestPublishMyContact()
                NavigationImportData
            } else {
                NavigationUnknownError
            }
        }

    override fun createTempPhotoFile(): Single<Uri> =
        Single.fromCallable { fileController.createCameraUri(".jpg") }

    override fun getDisplayName(): String = fileController.getUriPhotoFromCamera().uriFile.toString()

    override fun getContactEmptyPhoto(): Single<Bitmap> =
        contactProfileRepository.getContactEmptyPhoto(editProfileRepository.getId())
            .doOnSuccess { editProfileRepository.clearPhoto() }

    override fun getSmallAvatar(uri: String): Single<Bitmap> =
        Single.fromCallable {
            val path = fileController.getPathFromUri(uri)
            editProfileRepository.setPhotoUri(path)
            BitmapFactory.decodeFile(path)
        }
}
