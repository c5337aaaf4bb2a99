/*
 * Implements AppSettings on top of the private SharedPreferences file app_settings. Each property
 * reads or writes one key through small typed helpers, which open the file on every call and save
 * writes asynchronously with apply. Missing keys fall back to defaults: false for flags, an empty
 * string for text, -1 for the chat id and the import start time, and the small text size for the
 * message size. The language is stored as a JSON object, and only some build flavors read it back.
 * A change listener registered at construction pushes the new token into a PublishSubject whenever
 * the firebase_token key changes.
 */
package app.prefs

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import app.chat.messages.TextSize
import com.taldanex.BuildConfig
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.util.Locale

class SharedPrefsSettings(private val appContext: Context) : AppSettings {

    /**
     * Emits the token each time firebase_token changes; because it is a PublishSubject, a
     * subscriber receives only the changes made after it subscribes.
     */
    private val tokenSubject = PublishSubject.create<String>()

    init {
        observeTokenChanges()
    }

    /**
     * getString is nullable in Kotlin, so the elvis turns a null result into a non-null empty
     * string.
     */
    override  var lastFragment: String
        get() = getStringPref("last_fragment", "") ?: ""
        set(fragmentTag) = putStringPref("last_fragment", fragmentTag)

    override  var isActiveCall: Boolean
        get() = getBooleanPref("is_active_call")
        set(value) = putBooleanPref("is_active_call", value)

    override  var isBiometric: Boolean
        get() = getBooleanPref("biometric")
        set(value) = putBooleanPref("biometric", value)

    override  var isStartImportContacts: Boolean
        get() = getBooleanPref("is_start_import_contacts")
        set(value) = putBooleanPref("is_start_import_contacts", value)

    /**
     * Unlike lastFragment, the nullable result is passed through unchanged; an absent key yields
     * an empty string rather than null.
     */
    override  val biometricIv: String?
        get() = getStringPref("biometric_iv", "")

    override  fun setBiometricIv(iv: String) = putStringPref("biometric_iv", iv)

    /**
     * Returns -1 when no start time has been stored.
     */
    override  var startTimeImportContacts: Long
        get() = getLongPref("startTimeImportContacts", -1)
        set(value) = putLongPref("startTimeImportContacts", value)

    override  fun setRegistrationEnd(value: Boolean) = putBooleanPref("is_registration_end", value)

    override  var isDontShowOverOtherApp: Boolean
        get() = getBooleanPref("is_dont_show_over_other_app")
        set(value) = putBooleanPref("is_dont_show_over_other_app", value)

    override  var messageTextSize: Int
        get() = getIntPref("message_text_size", TextSize.SMALL_TEXT.value)
        set(value) = putIntPref("message_text_size", value)

    override    var language: Locale
        get(){
            // Flavors other than the three listed use the stored locale, or Locale("ru") when the
            // key is missing or blank; the three listed flavors always return the device default
            // and ignore the stored value.
            return   if (BuildConfig.FLAVOR != "taldanex" && BuildConfig.FLAVOR != "radio" && BuildConfig.FLAVOR != "aegeeshuawei") {
                val prefs = appContext.getSharedPreferences("app_settings", MODE_PRIVATE)
                val langStr = prefs.getString("language_key", null)
                if (langStr.isNullOrBlank()) {
                    Locale("ru")
                } else {
                    // The key is read a second time here. A stored value such as
                    // {"language":"en","country":"US","variant":""} becomes Locale("en","US",""),
                    // and JSONObject throws JSONException if the text is not valid JSON or lacks
                    // one of the three fields.
                    appContext.getSharedPreferences("app_settings", MODE_PRIVATE).getString("language_key", null)?.let {
                        val jsonObject = JSONObject(it)
                        Locale(jsonObject.getString("language"), jsonObject.getString("country"), jsonObject.getString("variant"))
                    } ?: Locale("ru")
                }
            } else {
                Locale.getDefault()
            }
        }
        set(locale) {
            // The locale is saved for every flavor, including those whose getter never reads it
            // back; the setter writes the same three fields the getter expects.
            val obj = JSONObject()
            obj.put("language", locale.language)
            obj.put("country", locale.country)
            obj.put("variant", locale.variant)
            appContext.getSharedPreferences("app_settings", MODE_PRIVATE).edit().putString("language_key", obj.toString()).apply()
        }

    override  var chatId: Long
        get() = getLongPref("chat_id", -1)
        set(value) = putLongPref("chat_id", value)

    override  var isNotificationDisabledCheckbox: Boolean
        get() = getBooleanPref("notification_disabled_checkbox")
        set(value) = putBooleanPref("notification_disabled_checkbox", value)

    /**
     * An absent boolean key reads as false, so every flag starts out off.
     */
    private fun getBooleanPref(prefKey: String): Boolean =
            appContext.getSharedPreferences("app_settings", MODE_PRIVATE).getBoolean(prefKey, false)

    private fun getIntPref(prefKey: String, defaultKey: Int): Int =
            appContext.getSharedPreferences("app_settings", MODE_PRIVATE).getInt(prefKey, defaultKey)

    private fun getLongPref(prefKey: String, defaultKey: Long): Long =
            appContext.getSharedPreferences("app_settings", MODE_PRIVATE).getLong(prefKey, defaultKey)

    /**
     * Public read of the token key; returns an empty string when the key is absent.
     */
    fun getFirebaseToken(): String =
            getStringPref("firebase_token", "") ?: ""

    private fun getStringPref(prefKey: String, defaultKey: String): String? =
            appContext.getSharedPreferences("app_settings", MODE_PRIVATE).getString(prefKey, defaultKey)

    private fun observeTokenChanges() {
        val prefs = appContext.getSharedPreferences("app_settings", MODE_PRIVATE)
        // Fires on a change to any key, but only a change to firebase_token re-reads the token and
        // emits it; a removed token is emitted as an empty string.
        prefs.registerOnSharedPreferenceChangeListener(object : SharedPreferences.OnSharedPreferenceChangeListener {
            override fun onSharedPreferenceChanged(pf: SharedPreferences?, prefKey: String?) {
                if (prefKey == "firebase_token") {
                    val token = getFirebaseToken()
                    tokenSubject.onNext(token)
                }
            }
        })
    }

    /**
     * apply writes to disk asynchronously and reports no failure, but later reads through this
     * file see the new value at once.
     */
    private fun putBooleanPref(prefKey: String, value: Boolean) {
        appContext.getSharedPreferences("app_settings", MODE_PRIVATE).edit().putBoolean(prefKey, value).apply()
    }

    private fun putIntPref(prefKey: String, value: Int) {
        appContext.getSharedPreferences("app_settings", MODE_PRIVATE).edit().putInt(prefKey, value).apply()
    }

    private fun putLongPref(prefKey: String, value: Long) {
        appContext.getSharedPreferences("app_settings", MODE_PRIVATE).edit().putLong(prefKey, value).apply()
    }

    /**
     * Passing null removes the key, so the next read returns that key's default.
     */
    private fun putStringPref(prefKey: String, value: String?) {
        appContext.getSharedPreferences("app_settings", MODE_PRIVATE).edit().putString(prefKey, value).apply()
    }
}
