package app.biometric;

import app.di.blockedcontacts.Factory;

public final class PasscodeStateFactory implements Factory<BiometricPresenterImpl> {

    public static BiometricPresenterImpl create() {
        return new BiometricPresenterImpl();
    }

    @Override
    public BiometricPresenterImpl get() {
        return create();
    }
}
