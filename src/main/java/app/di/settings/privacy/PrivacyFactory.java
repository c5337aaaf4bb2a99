/*
 * Dagger Factory returning a new, argument-free PinCodeInteractor from both create and get.
 */
package app.di.settings.privacy;

import dagger.internal.Factory;

public final class PrivacyFactory implements Factory<PinCodeInteractor> {

    public static PinCodeInteractor create() {
        return new PinCodeInteractor();
    }

    @Override
    public PinCodeInteractor get() {
        return create();
    }
}
