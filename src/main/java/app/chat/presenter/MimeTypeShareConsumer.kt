/*
 * Shares the selected messages in a way chosen by the emitted content type. Text-like types are
 * joined into a single text on an io thread, and the result goes to AccountResultConsumer on the
 * main thread. Every other type, and null, is turned into a temporary URI for a container file,
 * with decryption progress shown in the view from subscription until completion or error.
 */
package app.chat.presenter

import app.chat.model.MessageContentType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MimeTypeShareConsumer(private val presenter: ChatPresenter<*, *>, private val selectedItems: List<Long>)
    : Consumer<MessageContentType?> {

    override fun accept(messageContentType: MessageContentType?) {
        when (messageContentType) {

            MessageContentType.Text,
            MessageContentType.TextWithPreview,
            MessageContentType.MiniBubble -> {

                // The ids are sorted ascending first, so a selection of [7, 3] is joined in the
                // order 3, then 7.
                val disposable = (presenter.interactor as ChatInteractor)
                    .concatMessagesToSingleText(false, *presenter.toLongArray(selectedItems.sorted()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AccountResultConsumer(presenter), Timber::e)

                presenter.addDisposable(disposable)
            }
            MessageContentType.Image,
            MessageContentType.Removed,
            MessageContentType.Voice,
            MessageContentType.Sticker,
            MessageContentType.Backup,
            MessageContentType.Contact,
            MessageContentType.Attachment,
            MessageContentType.ServiceMessage,
            MessageContentType.Unknown,
            null -> {

                val disposable = (presenter.interactor as ChatInteractor)
                    .createTempUriForContainerFile(selectedItems)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        (presenter.view as MediaEditorView)
                            .showDecryptionProgress(true)
                    }
                    .doOnError {
                        (presenter.view as MediaEditorView)
                            .showDecryptionProgress(false)
                    }
                    .subscribe({
                        // A null result marks a progress update, passed to the view after toInt; a
                        // non-null result holds the files to share.
                        if (it.result == null) {
                            (presenter.view as MediaEditorView).updateDecryptionProgress(it.progress.toInt())
                        } else {
                            (presenter.view as MediaEditorView).shareFiles(it.result)
                        }
                    }, {
                        // Only logging happens here, because doOnError above has already hidden
                        // the progress indicator.
                        Timber.e(it)
                    }, {
                        (presenter.view as MediaEditorView).showDecryptionProgress(false)
                        (presenter.view as MediaEditorView).exitSelectionMode()
                    })

                // This file-share subscription goes into ioFilesDisposables, a separate holder
                // from the one used by addDisposable for the text case.
                disposable.addTo(presenter.ioFilesDisposables)
            }
        }
    }

}
