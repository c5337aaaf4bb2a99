/*
 * Passes user actions to the interactor and delivers results to the view on the main thread.
 * Comment and page loads run on the single background scheduler and go to trackDisposable, while
 * the chat lookup runs on the io scheduler and is kept in its own field so a new URL cancels the
 * earlier lookup. onUrlChanged relies on setMessageId or setChatId having stored an id first, with
 * -1 meaning none.
 */
package app.chat.cyrimex2

import app.base.BasePresenter
import app.chat.model.GetChatResultError
import app.chat.model.GetChatResult
import app.core.contact.CoreRequestError
import app.core.contact.CoreRequestResultType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CyriMexPresenterImpl : BasePresenter<CyriMexView, CyriMexInteractor>(), CyriMexPresenter {
    private var disposable: Disposable? = null

    override fun showCyriMexUrl(urlOriginal: String) {
        view.showCyriMexUrl(urlOriginal)
    }

    override fun loadCommentsInfo(url: String) {
        // Failures here are only logged, so the view keeps whatever comment info it had.
        trackDisposable(
            interactor.getCommentsInfo(url)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setCommentInfo, Timber::e))
    }

    override fun showOriginalUrl(urlOriginal: String) {
        view.showOriginalUrl(urlOriginal)
    }

    override fun setMessageId(messageId: Long) {
        interactor.setMessageId(messageId)
    }

    override fun setChatId(chatId: Long) {
        interactor.setChatId(chatId)
    }

    override fun loadCyriMexInfo(processUrl: String, urlOriginal: String) {
        trackDisposable(
            interactor.getCyriMexInfo(processUrl, urlOriginal)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setCyriMexInfo, Timber::e))
    }

    private fun resolveChatByUrl(url: String) {
        // The stored message's text is fetched first and passed as the referrer, so the chat
        // request waits for it and any failure skips the request.
        disposable = interactor.getReferrerFromMessageId()
            .flatMap { referrer -> interactor.signalRequestGetOrCreateChatByUrl(url, referrer) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.showLoading()
            }
            .doOnError { error ->
                view.hideLoading()
                // Known error types each pick one view message; others just hide the spinner
                // before being logged.
                if (error is CoreRequestError) {
                    when (error.type) {
                        CoreRequestResultType.InvalidId -> view.showInvalidId()
                        CoreRequestResultType.Unknown -> view.showUnknownError()
                        else -> {
                            // Do nothing
                        }
                    }
                } else if (error is GetChatResultError) {
                    when (error.type) {
                        GetChatResult.INVALID_URL -> view.showInvalidUrl()
                        GetChatResult.NETWORK_ERROR -> view.showNetworkError()
                        GetChatResult.UNKNOWN_ERROR -> view.showUnknownError()
                        else -> {
                            // Do nothing
                        }
                    }
                }
            }
            .subscribe(
                {
                    // The spinner is hidden before navigation so it is not left showing after a
                    // successful lookup.
                    view.hideLoading()
                    view.openChat(it)
                },
                Timber::e)
    }

    override fun onUrlChanged(urlOriginal: String) {
        // Cancelling the earlier lookup keeps a late result for an old URL from opening a chat.
        disposable?.dispose()
        // -1 marks a missing message or chat id
        if (interactor.getMessageId() != -1L) {
            resolveChatByUrl(urlOriginal)
        } else if (interactor.getChatId() != -1L) {
            view.openChat(interactor.getChatId())
        }
    }
}
