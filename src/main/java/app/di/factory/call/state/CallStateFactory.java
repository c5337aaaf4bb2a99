/*
 * Supplies ClosedGate objects from a single shared factory INSTANCE; each get() returns a newly
 * built ClosedGate, never a cached one.
 */
package app.di.factory.call.state;

import dagger.internal.Factory;

public final class CallStateFactory implements Factory<ClosedGate> {
    public static final CallStateFactory INSTANCE = new CallStateFactory();

    @Override
    public ClosedGate get() {
        return new ClosedGate();
    }

    public static CallStateFactory create() {
        return INSTANCE;
    }
}
