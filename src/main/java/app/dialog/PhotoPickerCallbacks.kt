/*
 * Lets callers pass camera and gallery click handlers to either photo sheet.
 */
package app.dialog

import android.view.View

interface PhotoPickerCallbacks {
    fun setClickListeners(onCameraClick: View.OnClickListener, onGalleryClick: View.OnClickListener)
}
