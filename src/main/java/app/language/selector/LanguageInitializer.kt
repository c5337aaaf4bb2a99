package app.language.selector

import android.content.ComponentCallbacks
import android.content.res.Configuration

/**
 * Puts the app's language back on the application's resources when the system configuration changes.
 */
class LanguageInitializer(private val initLanguage: () -> Unit) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        initLanguage()
    }

    override fun onLowMemory() {
    }
}
