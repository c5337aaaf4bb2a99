/*
 * Dagger Factory that builds a new PinCodeSettingsPresenter, with no arguments, on each get or
 * create.
 */
package app.di.settings.privacy;

import dagger.internal.Factory;

public final class PrivacyAdapterFactory implements Factory<PinCodeSettingsPresenter> {

    public static PinCodeSettingsPresenter create() {
        return new PinCodeSettingsPresenter();
    }

    @Override
    public PinCodeSettingsPresenter get() {
        return create();
    }
}
