/*
 * Supplies PhoneStub; create() returns the shared INSTANCE, and get() builds a new PhoneStub on
 * every call.
 */
package app.core.phone;

import dagger.internal.Factory;

public final class NotifyFactory implements Factory<PhoneStub> {
    public static final NotifyFactory INSTANCE = new NotifyFactory();

    @Override
    public PhoneStub get() {
        return new PhoneStub();
    }

    public static NotifyFactory create() {
        return INSTANCE;
    }
}
