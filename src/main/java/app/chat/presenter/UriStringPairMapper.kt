package app.chat.presenter

import android.net.Uri
import g.a.e0.f_2

class UriStringPairMapper(private val suffix: String) : f_2<Uri, Pair<String, String>> {
    override fun apply(uri: Uri): Pair<String, String> {
        return Pair(uri.toString(), suffix)
    }
}
