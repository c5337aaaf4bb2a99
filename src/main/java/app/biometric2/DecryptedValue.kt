package app.biometric2

data class DecryptedValue(val value: String)
