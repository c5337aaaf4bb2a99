/*
 * Backs the settings contract with AppSettings, storing the flag as isBiometric and the value as
 * the biometric IV.
 */
package e.a.h.s.settings

import app.biometric2.SettingValue
import app.prefs.AppSettings

class SettingsStore : SettingsContract {

    /**
     * Must be assigned before any method is called, or lateinit access throws.
     */
    lateinit var preferences: AppSettings

    override fun setEnabled(toggle: Boolean) {
        preferences.isBiometric = toggle
    }

    override fun isEnabled(): Boolean {
        return preferences.isBiometric
    }

    override fun getValue(): String {
        // An unset IV reads back as an empty string.
        return preferences.biometricIv ?: ""
    }

    override fun saveValue(data: SettingValue) {
        preferences.setBiometricIv(data.iv)
    }
}
