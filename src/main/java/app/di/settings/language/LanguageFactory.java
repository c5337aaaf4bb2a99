/*
 * Dagger Factory returning a new, argument-free PasswordInteractorImpl from both create and get.
 */
package app.di.settings.language;

import dagger.internal.Factory;

public final class LanguageFactory implements Factory<PasswordInteractorImpl> {

    public static PasswordInteractorImpl create() {
        return new PasswordInteractorImpl();
    }

    @Override
    public PasswordInteractorImpl get() {
        return create();
    }
}
