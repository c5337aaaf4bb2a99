package app.biometric2

import android.annotation.TargetApi
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.taldanex.R
import timber.log.Timber
import java.security.Key
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * BiometricAuthenticator handles encryption and decryption functionalities using biometric
 * authentication and secure key storage. It utilizes the Android KeyStore system to store
 * encryption keys securely and BiometricPrompt for user authentication. This class
 * offers encryption with user-dependent keys and decryption with secure validated access.
 *
 * @constructor Initializes the authenticator with the given FragmentActivity and sets up
 * the KeyStore by loading it.
 * @param activity The FragmentActivity instance used for executing biometric prompts.
 */
class BiometricAuthenticator(
    val activity: FragmentActivity
): BiometricCipher {
    /**
     * AndroidKeyStore must be loaded, with a null parameter, before getKey can read from it.
     */
    private val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE_NAME).apply {
        load(null)
    }

    /**
     * Generating under KEY_NAME replaces any key already stored there, so values encrypted under
     * the previous key can no longer be decrypted. The key needs user authentication, so ciphers
     * built on it work only through an authenticated prompt. Its mode and padding must match
     * keyTransformation().
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun generateKey(): SecretKey {
        return KeyGenerator
            .getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                ANDROID_KEYSTORE_NAME
            )
            .apply {
                init(
                    KeyGenParameterSpec
                        .Builder(
                            KEY_NAME,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                        )
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .setRandomizedEncryptionRequired(false)
                        .build()
                )
            }
            .generateKey()
    }

    /**
     * Returns null when no key has been generated under KEY_NAME yet.
     */
    private fun loadKey(): Key? {
        return keyStore.getKey(KEY_NAME, null)
    }

    /**
     * No IV is passed here, so the provider chooses one. The callback reads it back from the
     * cipher after authentication.
     */
    private fun createEncryptCipher(key: Key): Cipher {
        return Cipher.getInstance(keyTransformation())
            .apply {
                init(Cipher.ENCRYPT_MODE, key)
            }
    }

    /**
     * iv must be the raw bytes stored with the value. For AES/CBC that is 16 bytes; any other
     * length makes init throw.
     */
    private fun createDecryptCipher(key: Key, iv: ByteArray): Cipher {
        return Cipher.getInstance(keyTransformation())
            .apply {
                init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
            }
    }

    /**
     * Each prompt gets its own single-thread executor, and the callbacks run on it. That is why
     * the callbacks post their results back with runOnUiThread.
     */
    private fun authenticateToEncrypt(cipher: Cipher, onSuccess: (SettingValue) -> Unit, onCancel: () -> Unit, onFail: () -> Unit) {
        BiometricPrompt(
            activity,
            Executors.newSingleThreadExecutor(),
            CipherAuthCallback(
                activity.packageName.toByteArray(charset = Charsets.UTF_8),
                this@BiometricAuthenticator, onSuccess, onCancel, onFail
            )
        )
        .authenticate(buildSetupPromptInfo(), BiometricPrompt.CryptoObject(cipher))
    }

    /**
     * The callback runs the authenticated cipher over the package name bytes and passes the Base64
     * output on as DecryptedValue.
     */
    private fun authenticateToDecrypt(
        cipher: Cipher,
        onSuccess: (DecryptedValue) -> Unit,
        onCancel: () -> Unit,
        onFail: () -> Unit
    ) {
        BiometricPrompt(
            activity,
            Executors.newSingleThreadExecutor(),
            EncryptAuthCallback(
                activity.packageName.toByteArray(charset = Charsets.UTF_8),
                this@BiometricAuthenticator, onSuccess, onCancel, onFail
            )
        )
            .authenticate(buildUnlockPromptInfo(), BiometricPrompt.CryptoObject(cipher))
    }

    /**
     * BiometricPrompt requires negative button text here, and build() throws without it. A tap on
     * that button arrives as ERROR_NEGATIVE_BUTTON and is routed to onCancel.
     */
    private fun buildSetupPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.biometric_setup_title))
            .setDescription(activity.getString(R.string.biometric_setup_description))
            .setNegativeButtonText(activity.getString(R.string.cancel))
            .build()
    }

    /**
     * The negative button text is required here as well, or build() throws.
     */
    private fun buildUnlockPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.biometric_enter_title))
            .setNegativeButtonText(activity.getString(android.R.string.cancel))
            .build()
    }

    /**
     * Represents a single cipher authentication callback that processes authentication results
     * and performs encryption operations using the provided parameters.
     *
     * @param bytes Raw byte data to be encrypted.
     * @param authenticator Reference to the BiometricAuthenticator handling the authentication.
     * @param onSuccess Callback to run upon successful encryption and retrieval of the setting value.
     * @param onCancel Callback to run when the user cancels the authentication process.
     * @param onFail Callback to run in case of authentication failure or error.
     */
    private class CipherAuthCallback(
        private val bytes: ByteArray,
        private val authenticator: BiometricAuthenticator,
        private val onSuccess: (SettingValue) -> Unit,
        private val onCancel: () -> Unit,
        private val onFail: () -> Unit
    ): BiometricPrompt.AuthenticationCallback() {

        /**
         * The three cancellation codes go to onCancel. Every other error, lockout included, goes
         * to onFail.
         */
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            authenticator.activity.runOnUiThread {
                if (errorCode in arrayOf(
                        BiometricPrompt.ERROR_CANCELED,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                        BiometricPrompt.ERROR_USER_CANCELED
                    )
                ) onCancel() else onFail()
            }
        }

        /**
         * When the result carries no cipher, none of the three callbacks runs.
         */
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            val cipher = result.cryptoObject?.cipher
            if (cipher != null) {
                // This is the IV picked at init, and it must be stored with the ciphertext because
                // decrypt needs it.
                val iv = cipher.iv
                val encryptRaw = cipher.doFinal(bytes)
                authenticator.activity.runOnUiThread {
                    onSuccess(authenticator.buildResult(encryptRaw,iv))
                }
            }
        }
    }

    /**
     * Handles the authentication callback for encryption operations.
     *
     * This class extends [BiometricPrompt.AuthenticationCallback] and is responsible for
     * managing the success, error, and cancel cases for biometric authentication used during
     * encryption. It interacts with the [BiometricAuthenticator] to handle the encryption
     * and provides callbacks for successful encryption, user cancellation, and failures.
     *
     * @constructor Creates an instance of the encryption authentication callback.
     *
     * @property bytes The data to be encrypted, in byte array form.
     * @property authenticator The [BiometricAuthenticator] instance used for encryption.
     * @property onSuccess Lambda invoked on successful encryption, providing the Base64-encoded result.
     * @property onCancel Lambda invoked when the user cancels the authentication process.
     * @property onFail Lambda invoked when an error occurs during authentication.
     */
    private class EncryptAuthCallback(
        private val bytes: ByteArray,
        private val authenticator: BiometricAuthenticator,
        private val onSuccess: (DecryptedValue) -> Unit,
        private val onCancel: () -> Unit,
        private val onFail: () -> Unit
    ): BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            authenticator.activity.runOnUiThread {
                if (errorCode in arrayOf(
                        BiometricPrompt.ERROR_CANCELED,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                        BiometricPrompt.ERROR_USER_CANCELED
                    )
                ) onCancel() else onFail()
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            val cipher = result.cryptoObject?.cipher
            if (cipher != null) {
                // trim() drops the trailing newline that Base64.DEFAULT appends.
                val encodedValue = Base64.encodeToString( cipher.doFinal(bytes), Base64.DEFAULT).trim()
                authenticator.activity.runOnUiThread {
                    onSuccess(DecryptedValue(value = encodedValue))
                }
            }
        }
    }

    /**
     * Only value is trimmed. A 16-byte IV encodes to 24 Base64 characters, and the iv field keeps
     * DEFAULT's trailing newline after them.
     */
    private fun buildResult(encryptedData: ByteArray, iv: ByteArray): SettingValue {
        return SettingValue(
            value = Base64.encodeToString(encryptedData, Base64.DEFAULT).trim(),
            iv = Base64.encodeToString(iv, Base64.DEFAULT)
        )
    }

    /**
     * A fresh key is generated on every call, so earlier stored values stop decrypting. Any
     * exception from key generation or cipher setup is logged and reported through onFail, and no
     * prompt is shown.
     */
    private fun encryptWithNewKey(
        onSuccess: (SettingValue) -> Unit,
        onCancel: () -> Unit,
        onFail: () -> Unit
    ) {
        try {
            authenticateToEncrypt(
                createEncryptCipher(generateKey()),
                onSuccess,
                onCancel,
                onFail
            )
        } catch (e: Exception) {
            Timber.e(e)
            onFail()
        }
    }

    /**
     * iv is the Base64 iv field returned by encrypt. Decrypting needs the key still stored under
     * KEY_NAME.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun decryptWithKey(
        iv: String,
        onSuccess: (DecryptedValue) -> Unit,
        onCancel: () -> Unit,
        onFail: () -> Unit
    ) {
        try {
            KeyGenerator
                .getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    ANDROID_KEYSTORE_NAME
                )
                .apply {
                    init(
                        KeyGenParameterSpec
                            .Builder(
                                KEY_NAME,
                                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                            )
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .setUserAuthenticationRequired(true)
                            .setRandomizedEncryptionRequired(false)
                            .build()
                    )
                }
            val storedKey = loadKey()
            // With no stored key, onFail runs at once and no prompt is shown.
            if (storedKey != null) {
                authenticateToDecrypt(
                    createDecryptCipher(storedKey, iv = Base64.decode(iv, Base64.DEFAULT)),
                    onSuccess, onCancel, onFail
                )
            } else  onFail()
        } catch (e: Exception) {
            // A malformed iv string or a key that can no longer be used also ends up here.
            Timber.e(e)
            onFail()
        }
    }

    companion object {
        private const val ANDROID_KEYSTORE_NAME = "AndroidKeyStore"
        /**
         * encrypt and decrypt share this one alias, so only one key exists at a time.
         */
        private const val KEY_NAME = "MESSENGER"

        // Joins algorithm, block mode and padding into the cipher transformation string
        private fun keyTransformation() = listOf(
            KeyProperties.KEY_ALGORITHM_AES,
            KeyProperties.BLOCK_MODE_CBC,
            KeyProperties.ENCRYPTION_PADDING_PKCS7
        ).joinToString("/")
    }

    /**
     * Always generates a new key before prompting.
     */
    override fun encrypt(onSuccess: (SettingValue) -> Unit, onCancel: () -> Unit, onFail: () -> Unit) {
        encryptWithNewKey(onSuccess, onCancel, onFail)
    }

    /**
     * iv must come from the latest encrypt, because any later encrypt replaces the key.
     */
    override fun decrypt(
        iv: String,
        onSuccess: (DecryptedValue) -> Unit,
        onCancel: () -> Unit,
        onFail: () -> Unit
    ) {
        decryptWithKey(iv, onSuccess, onCancel, onFail)
    }
}
