package app.di.settings.privacy;

import app.di.blockedcontacts.Factory;

public final class PrivacyFactory implements Factory<PinCodeInteractor> {

    public static PinCodeInteractor create() {
        return new PinCodeInteractor();
    }

    @Override
    public PinCodeInteractor get() {
        return create();
    }
}
