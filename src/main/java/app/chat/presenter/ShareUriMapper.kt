package app.chat.presenter

import android.net.Uri
import io.reactivex.Single
import io.reactivex.functions.Function

class ShareUriMapper(
    private val interactor: ChatInteractor
) : Function<Uri, Single<*>> {

    override fun apply(uri: Uri) =
        interactor.uploadUri(uri)

}
