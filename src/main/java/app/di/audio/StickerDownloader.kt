package app.di.audio

import g.a.q

interface StickerDownloader {

    interface DownloadListener {
        fun onSuccess(path: String)

        fun onCancel()
    }

    fun download(downloadListener: DownloadListener, stickerId: Long): q<Long>

    fun start()

    fun stop()
}
