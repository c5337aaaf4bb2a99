/*
 * Contract for biometric encryption and decryption, reporting each outcome through callbacks.
 */
package app.biometric2

interface BiometricCipher {
    fun encrypt(onSuccess: (SettingValue) -> Unit, onCancel: () -> Unit, onFail: () -> Unit)
    fun decrypt(iv: String, onSuccess: (DecryptedValue) -> Unit, onCancel: () -> Unit, onFail: () -> Unit)
}
