/*
 * A second shared MediaScannerConnection listener that ignores the scanned path and URI.
 */
package app.box.file

import android.media.MediaScannerConnection
import android.net.Uri

internal object ScanCompletedNoOpTwo : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) = Unit
}
