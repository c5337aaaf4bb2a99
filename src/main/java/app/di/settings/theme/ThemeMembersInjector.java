/*
 * Injects an AndroidResourceProvider into the languageStore field of a LanguagePresenter after
 * construction.
 */
package app.di.settings.theme;

import app.context.injection.AndroidResourceProvider;

public final class ThemeMembersInjector {
    public static void setLanguageStore(LanguagePresenter instance, AndroidResourceProvider languageStore) {
        instance.languageStore = languageStore;
    }
}
