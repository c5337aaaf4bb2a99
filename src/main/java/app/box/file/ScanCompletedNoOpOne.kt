/*
 * Shared MediaScannerConnection listener whose completion callback ignores the scanned path and
 * URI.
 */
package app.box.file

import android.media.MediaScannerConnection
import android.net.Uri

internal object ScanCompletedNoOpOne : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) = Unit
}
