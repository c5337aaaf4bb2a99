package app.profile

import app.base.Presenter

interface ProfileEditPresenter : Presenter {
    fun initProfile(contactId: Long, fromContacts: Boolean)
    fun onNameChange(displayName: String)
    fun updateContact(displayName: String)
    fun openCamera()
    fun openGallery()
    fun onPhotoCaptured()
    fun onRemovePhotoClick()
    fun onPhotoPicked(uri: String)
    fun onCropResult(uri: String)
    fun onAvatarClick()
}
