package app.biometric2

data class SettingValue(val value: String, val iv: String)
