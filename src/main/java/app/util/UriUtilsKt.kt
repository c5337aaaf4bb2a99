package app.util

import android.content.Intent
import android.net.Uri

/**
 * data wins over EXTRA_STREAM; an extra that is not a Uri throws ClassCastException.
 */
fun Intent.getStreamUri(): Uri? =
    data?.let { data } ?: extras?.let {
        (it.get(Intent.EXTRA_STREAM) as Uri?)
    }

fun Uri.uriToString(): String = toString()

fun String.parseUri(): Uri = Uri.parse(this)

/** The picture the crop screen hands back (ViewerImageActivity.closeView puts it in the result's data). */
fun getUri(result: Intent): Uri? = result.data
