package app.contact.profile

import android.content.Intent
import app.base.Presenter

interface EditProfileNavigator : Presenter {
    fun hideProgress()
    fun showError()
    fun finishScreen()
    fun showName(text: String)
    fun showPhotoPicker()
    fun dismissDialog()
    fun showMessage(uri: String)
    fun startIntent(intent: Intent)
    fun openContact(contactId: Long)
    fun showCompany(text: String)
    fun onPhotoRemoved()
    fun showLoading()
    fun finishWithResult()
    fun refreshView()
    override fun onViewResumed()
}
