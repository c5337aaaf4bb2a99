package app.chat.model

class NoChange : ChatEventBase(null) {
    companion object {
        val EMPTY = NoChange()
    }

}
