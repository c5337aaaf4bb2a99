package app.util

import android.content.Intent
import android.net.Uri

fun Intent.getStreamUri(): Uri? =
    data?.let { data } ?: extras?.let {
        (it.get(Intent.EXTRA_STREAM) as Uri?)
    }

fun Uri.uriToString(): String = toString()

fun String.parseUri(): Uri = Uri.parse(this)
