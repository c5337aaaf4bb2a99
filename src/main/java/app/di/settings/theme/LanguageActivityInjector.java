/*
 * Static setters that store a language selector and the app settings on a LanguageActivity.
 */
package app.di.settings.theme;

import app.prefs.AppSettings;
import com.taldanex.features.settingsScreen.language.LanguageActivity;

public final class LanguageActivityInjector {
    public static void setPresenter(LanguageActivity instance, app.language.selector.LanguageSelector languageSelector) {
        instance.languageSelector = languageSelector;
    }

    /**
     * Named setLocaleManager, but it writes the AppSettings into the activity's preferences field.
     */
    public static void setLocaleManager(LanguageActivity instance, AppSettings preferences) {
        instance.preferences = preferences;
    }
}
