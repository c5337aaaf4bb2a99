package app.privatechat.factory

import app.chat.presenter.ChatPresenter
import app.di.audio.StickerDownloader
import timber.log.Timber

class PrivateChatPresenter :
    ChatPresenter<PrivateChatView, PrivateChatFeatureSource>(),
    PrivateChatScreen {

    override fun createFileCallback(): StickerDownloader.DownloadListener {
        return object : StickerDownloader.DownloadListener {

            override fun onSuccess(fileName: String) {
                tryToSendVoiceMessage(fileName)
            }

            override fun onCancel() {
                Timber.d("onCancel")
            }
        }
    }

    override fun loadChat() {
        super.loadChat()
        view.setFeatureEnabled(interactor.isEnabled())
    }

    override fun hidePreview() {
        view.showLastSeen(interactor.chatId)
    }

    override fun loadChatName() {
        view.showLoading2()
    }

    override fun loadChatThumbnail() {
        view.hideLoading3()
    }
}
