package app.util

import android.content.Context
import android.widget.Toast

import com.taldanex.R

fun Context.showNetworkErrorToast() {
    Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show()
}

fun Context.showPermissionDeniedToast(){
    Toast.makeText(this, getString(R.string.perm_not_granted), Toast.LENGTH_SHORT).show()
}
