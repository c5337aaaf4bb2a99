/*
 * Dagger Factory that builds a new ChangePasswordPresenter, with no arguments, on each call to get
 * or create.
 */
package app.di.settings.language;

import dagger.internal.Factory;

public final class LanguageAdapterFactory implements Factory<ChangePasswordPresenter> {

    public static ChangePasswordPresenter create() {
        return new ChangePasswordPresenter();
    }

    @Override
    public ChangePasswordPresenter get() {
        return create();
    }
}
