/*
 * Downloads a sticker by id, reporting a saved path or cancellation through a listener.
 */
package app.di.audio

import io.reactivex.Observable

interface StickerDownloader {

    interface DownloadListener {
        fun onSuccess(path: String)

        fun onCancel()
    }

    fun download(downloadListener: DownloadListener, stickerId: Long): Observable<Long>

    fun start()

    fun stop()
}
