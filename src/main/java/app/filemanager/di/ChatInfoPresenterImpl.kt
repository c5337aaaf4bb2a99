/*
 * Runs the interactor's chat-info work on RxJava's single-thread scheduler, then tells the view on
 * the main thread to show the view pager.
 */
package app.filemanager.di

import app.base.BasePresenter
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChatInfoPresenterImpl : BasePresenter<FileListView, ChatInfoInteractor>(),
    ChatInfoPresenter {

    override fun loadChatInfo(chatId: Long) {
        trackDisposable(interactor.setChatInfo(chatId)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeCompletable(view::showViewPagerFragment))
    }
}
