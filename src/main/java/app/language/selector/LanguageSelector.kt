package app.language.selector

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the language chosen in the app's settings to a context's resources.
 */
class LanguageSelector {

    fun setLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    @Suppress("DEPRECATION")
    fun checkLocale(activity: Activity): Boolean =
        activity.resources.configuration.locale == Locale.getDefault()

    fun applyLanguage(context: Context, languageCode: String) {
        setLocale(context, Locale(languageCode))
    }
}
