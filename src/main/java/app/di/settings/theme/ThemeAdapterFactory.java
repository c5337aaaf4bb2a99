/*
 * Dagger Factory that returns a new, argument-free LanguagePresenter from both create and get.
 */
package app.di.settings.theme;

import dagger.internal.Factory;

public final class ThemeAdapterFactory implements Factory<LanguagePresenter> {

    public static LanguagePresenter create() {
        return new LanguagePresenter();
    }

    @Override
    public LanguagePresenter get() {
        return create();
    }
}
