/*
 * Provides a shared LanguageSelector and two wrappers that apply the stored language through it.
 * LanguageSetup applies the locale to an activity and checks whether it was applied.
 * LanguageInitializer applies the locale to the injected Context.
 */
package app.di.platform

import android.app.Activity
import android.content.Context
import app.language.selector.LanguageInitializer
import app.language.selector.LanguageSelector
import app.language.selector.LanguageSetup
import app.prefs.AppSettings
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LanguageModule {

    @Provides
    @Singleton
    fun createLanguageSelector(): LanguageSelector {
        return LanguageSelector()
    }

    @Provides
    @Singleton
    fun createLanguageSetup(
        languageSelector: LanguageSelector,
        preferences: AppSettings
    ): LanguageSetup {
        return LanguageSetup(
            applyLocale = { activity -> languageSelector.setLocale(activity, preferences.language) },
            hasAppliedLocale = { activity: Activity -> languageSelector.checkLocale(activity) }
        )
    }

    @Provides
    @Singleton
    fun createLanguageInitializer(
        context: Context,
        languageSelector: LanguageSelector,
        preferences: AppSettings
    ): LanguageInitializer {
        return LanguageInitializer(
            initLanguage = { languageSelector.setLocale(context, preferences.language) }
        )
    }
}
