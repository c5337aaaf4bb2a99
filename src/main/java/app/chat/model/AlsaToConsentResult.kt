package app.chat.model

data class AlsaToConsentResult(val chatId: Long, val url: String, val consentId: String)
