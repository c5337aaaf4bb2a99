package app.privatechat.factory

import app.chat.presenter.ChatPresenter
import app.di.audio.StickerDownloader
import timber.log.Timber

class PrivateChatPresenter :
    ChatPresenter<PrivateChatView, PrivateChatFeatureSource>(),
    PrivateChatScreen {

    /**
     * On success the recorded file is sent as a voice message; cancelling only logs.
     */
    override fun newVoiceRecorderBuilder(): StickerDownloader.DownloadListener {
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
        // The toggle state is pushed to the view after the base loading has started.
        view.setFeatureEnabled(interactor.isEnabled())
    }

    override fun onToolbarClicked() {
        view.showLastSeen(interactor.getChatId())
    }

    override fun loadChatName() {
        // No name is fetched here; only the loading state is shown.
        view.showLoading2()
    }

    override fun loadChatThumbnail() {
        view.hideLoading3()
    }

    // the chat's loading (subscription, messages) began with loadChat and is kept, as the 1:1 chat keeps it
    override fun onViewCreated() = Unit

    // the notes to oneself are never left nor deleted, and hold no calls
    override fun leaveChat() = Unit

    override fun deleteChat() = Unit

    /**
     * Scrolling triggers nothing in this chat.
     */
    override fun onScrollStart() = Unit
}
