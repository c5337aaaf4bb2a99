/*
 * Dagger Factory that returns a new, dependency-free BiometricPresenterImpl from both create and
 * get.
 */
package app.biometric;

import dagger.internal.Factory;

public final class PasscodeStateFactory implements Factory<BiometricPresenterImpl> {

    public static BiometricPresenterImpl create() {
        return new BiometricPresenterImpl();
    }

    @Override
    public BiometricPresenterImpl get() {
        return create();
    }
}
