/*
 * Holds the URI that getUriPhotoFromCamera returns for a camera photo.
 */
package app.chat.editprofile

import android.net.Uri

class TempFileInfo(
  val uriFile: Uri
)
