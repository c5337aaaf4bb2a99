/*
 * Dagger Factory returning a new, argument-free LanguageFeature from both create and get.
 */
package app.di.settings.theme;

import dagger.internal.Factory;

public final class ThemeFactory implements Factory<LanguageFeature> {

    public static LanguageFeature create() {
        return new LanguageFeature();
    }

    @Override
    public LanguageFeature get() {
        return create();
    }
}
