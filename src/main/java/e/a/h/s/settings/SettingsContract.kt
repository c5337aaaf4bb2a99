/*
 * Contract for a biometric on/off flag and a saved string value.
 */
package e.a.h.s.settings

import app.biometric2.SettingValue

interface SettingsContract {
    fun setEnabled(toggle: Boolean)
    fun isEnabled(): Boolean
    fun getValue(): String
    fun saveValue(data: SettingValue)
}
