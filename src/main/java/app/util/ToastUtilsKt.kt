/*
 * Shows short toasts with the app's network-error or unknown-error string resource.
 */
package app.util

import android.content.Context
import android.widget.Toast

import com.taldanex.R

fun Context.showNetworkErrorToast() {
    Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show()
}

fun Context.showDefaultErrorToast() {
    Toast.makeText(this, getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
}
