package app.di.context2

interface Navigator {
    fun openChat(chatId: Long)
    fun openLaunchScreen()
    fun openLanguageSettings()
    fun openPinCodeSettings()
    fun openBlockedContacts()
    fun openOverlayPermissionSettings()
    fun openProfile(contactId: Long)
    fun openEditProfile(contactId: Long)
    fun stopChatService(ids: LongArray, flag: Boolean)
    fun openSingleScreen()
}
