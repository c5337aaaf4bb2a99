/*
 * Callbacks the edit-group-profile screen forwards to its presenter: lifecycle events, clicks on
 * close, name, photo, save, cancel and back, plus activity, intent, photo and name results.
 */
package app.chat.editprofile

import android.content.Intent
import app.base.Presenter

interface EditGroupProfileNavigator : Presenter {

  fun onStart()

  fun onStop()

  fun onCloseClick()

  fun onEditNameClick()

  fun onPhotoClick()

  fun onSaveClick()

  fun onCancelClick()

  fun onBackClick()

  fun onActivityResult(data: Intent)

  fun onIntentResult(data: Intent)

  fun onPhotoResult(photoUri: String)

  fun onResume()

  fun onPause()

  fun onNameResult(newName: String)
}
