/*
 * Supplies DisabledFeatureToggle objects; the factory is the single INSTANCE returned by create(),
 * and each get() builds another DisabledFeatureToggle.
 */
package app.di.factory.contact;

import dagger.internal.Factory;

public final class ContactFactory implements Factory<DisabledFeatureToggle> {
    public static final ContactFactory INSTANCE = new ContactFactory();

    @Override
    public DisabledFeatureToggle get() {
        return new DisabledFeatureToggle();
    }

    public static ContactFactory create() {
        return INSTANCE;
    }
}
