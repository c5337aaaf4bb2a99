package app.chat.model

class SearchMessagesHolderImpl : SearchMessagesHolder {
    override var searchResult: SearchMessageResult = SearchMessageResult()
}
