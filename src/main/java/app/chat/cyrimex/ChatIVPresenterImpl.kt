/*
 * Drives the chat-info screen for this chat type. Each load or click subscribes to an interactor
 * Single on the io scheduler and delivers the result to the view on the main thread. Failures are
 * only logged through Timber, and each subscription is handed to trackDisposable. Initialization
 * adds the channel-name and thumbnail loads to the base setup.
 */
package app.chat.cyrimex

import app.chat.model.IVForCommentsChatResult
import app.chat.profile.details.ChatInfoPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ChatIVPresenterImpl : ChatInfoPresenter<ChatIVView, ChatIVInteractor>(), ChatIVPresenter {

    override fun loadChatName() {
        trackDisposable(interactor.getChatIVTitle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showChatName, Timber::e))
    }

    override fun onAvaCommentClick() {
        trackDisposable(interactor.requestIVForCommentsChat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ivForCommentsChat ->

                    when(ivForCommentsChat.result){

                        // Only OK opens the view. Both urls may be null when ivUrlInfo is absent,
                        // and the chat id comes from the interactor.
                        IVForCommentsChatResult.OK -> {
                            view.showCyriMex(
                                    ivForCommentsChat.ivUrlInfo?.originalUrl,
                                    ivForCommentsChat.ivUrlInfo?.url,
                                    interactor.getChatId())
                        }

                        // Every failure outcome only dismisses the keyboard and opens nothing.
                        IVForCommentsChatResult.INVALID_ID,
                        IVForCommentsChatResult.INVALID_REFERRER,
                        IVForCommentsChatResult.NETWORK_ERROR -> view.hideKeyboard()
                    }
                }, Timber::e))
    }

    fun loadChannelName(){
        trackDisposable(interactor.signalChannelName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showChannelName, Timber::e))
    }

    fun loadChatThumbnail(){

        trackDisposable(interactor.getChatThumbnail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showChatThumbnail, Timber::e))
    }

    override fun onShareLinkClick() {

        trackDisposable(interactor.getChatIVOriginalUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // The share sheet receives this presenter and the link from
                    // getChatIVOriginalUrl, the same source that loadChatLink displays.
                    view.showShareSheet(this, it)

                },Timber::e))
    }

    override fun onViewInitialized() {
        // The type qualifier picks ChatInfoPresenter's implementation, and it runs before the two
        // extra loads start.
        super<ChatInfoPresenter>.onViewInitialized()
        loadChannelName()
        loadChatThumbnail()
    }

    override fun loadChatLink() {
        trackDisposable(interactor.getChatIVOriginalUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showLink, Timber::e))
    }
}
