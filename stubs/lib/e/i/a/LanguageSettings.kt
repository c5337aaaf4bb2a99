// Stand-in for the language settings of the unidentified in-house UI library the app ships obfuscated as e.i.*,
// which no registry serves: the language the app's settings chose ("language_key" in app_settings), if any.
package e.i.a

import android.content.Context
import org.json.JSONObject

class LanguageSettings(val language: String) {

    companion object {
        @JvmStatic
        fun fromContext(context: Context): LanguageSettings? =
            context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getString("language_key", null)
                ?.takeIf { it.isNotBlank() }
                ?.let { LanguageSettings(JSONObject(it).getString("language")) }
    }
}
