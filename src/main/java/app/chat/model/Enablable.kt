package app.chat.model

interface Enablable {
    fun isEnabled(): Boolean
}
