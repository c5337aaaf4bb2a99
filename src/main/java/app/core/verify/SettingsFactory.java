/*
 * Supplies VerifyStub; one shared factory INSTANCE comes from create(), and each get() makes a new
 * VerifyStub.
 */
package app.core.verify;

import dagger.internal.Factory;

public final class SettingsFactory implements Factory<VerifyStub> {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    @Override
    public VerifyStub get() {
        return new VerifyStub();
    }

    public static SettingsFactory create() {
        return INSTANCE;
    }
}
