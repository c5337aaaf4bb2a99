package app.chat.presenter

import android.net.Uri

class ShareUriMapper(
    private val interactor: ChatInteractor
) : g.a.e0.f_2<Uri, g.a.w<*>> {

    override fun apply(uri: Uri) =
        interactor.uploadUri(uri)

}
