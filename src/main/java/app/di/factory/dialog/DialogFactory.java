/*
 * Supplies DefaultRegistrationTypeProvider objects; create() returns the shared factory INSTANCE,
 * and every get() constructs a new one rather than reusing an earlier result.
 */
package app.di.factory.dialog;

import dagger.internal.Factory;

public final class DialogFactory implements Factory<DefaultRegistrationTypeProvider> {
    public static final DialogFactory INSTANCE = new DialogFactory();

    @Override
    public DefaultRegistrationTypeProvider get() {
        return new DefaultRegistrationTypeProvider();
    }

    public static DialogFactory create() {
        return INSTANCE;
    }
}
