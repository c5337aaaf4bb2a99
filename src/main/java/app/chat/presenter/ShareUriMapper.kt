/*
 * Maps each Uri to the Single that the interactor's uploadUri returns for it.
 */
package app.chat.presenter

import android.net.Uri
import io.reactivex.Single
import io.reactivex.functions.Function

class ShareUriMapper(
    private val interactor: ChatDataSource
) : Function<Uri, Single<Uri>> {

    override fun apply(uri: Uri) =
        interactor.uploadUri(uri)

}
