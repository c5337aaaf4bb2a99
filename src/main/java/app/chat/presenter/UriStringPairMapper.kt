/*
 * Maps each URI to its string form paired with the fixed suffix given at construction.
 */
package app.chat.presenter

import android.net.Uri
import io.reactivex.functions.Function

class UriStringPairMapper(private val suffix: String) : Function<Uri, Pair<String, String>> {
    override fun apply(uri: Uri): Pair<String, String> {
        return Pair(uri.toString(), suffix)
    }
}
