/*
 * Dagger Factory that builds a new BiometricInteractorImpl on every call, with no dependencies to
 * supply.
 */
package app.biometric;

import dagger.internal.Factory;

public final class PasscodeFactory implements Factory<BiometricInteractorImpl> {

    public static BiometricInteractorImpl create() {
        return new BiometricInteractorImpl();
    }

    @Override
    public BiometricInteractorImpl get() {
        return create();
    }
}
