/*
 * Implements ShareInteractor by passing calls to shareRepository. Setting search text and reading
 * state are wrapped in lazy Rx sources, so they run on the subscriber's scheduler.
 */
package app.di.feed

import app.audio.share.SharedData
import app.base.BaseInteractor
import app.chat.adapter.MessengerGateway
import app.chat.search.ChatSearchGateway
import app.prefs.AppSettings
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ForwardInteractorImpl : BaseInteractor(),
    ShareInteractor{

    @Inject
    lateinit var shareRepository: ChatSearchGateway

    @Inject lateinit var sessionStore: MessengerGateway
    @Inject lateinit var contactStore: AppSettings

    /**
     * fromCallable defers the call until subscription, so the text is not stored unless the
     * Completable is subscribed.
     */
    override fun setSearchText(text: String): Completable = Completable.fromCallable {
        shareRepository.setSearchText(text)
    }

    override fun clearShareState() = shareRepository.resetSearch()

    override fun getState(): Single<SharedData> = Single.fromCallable { shareRepository.getState() }
}
