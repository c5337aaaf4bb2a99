package e.i.a

import android.content.Context
import org.json.JSONObject

/** The language chosen in the app's settings ("language_key" in app_settings), when one was chosen. */
class LanguageSettings(val language: String) {

    companion object {
        @JvmStatic
        fun fromContext(context: Context): LanguageSettings? =
            context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getString("language_key", null)
                ?.takeIf { it.isNotBlank() }
                ?.let { LanguageSettings(JSONObject(it).getString("language")) }
    }
}
