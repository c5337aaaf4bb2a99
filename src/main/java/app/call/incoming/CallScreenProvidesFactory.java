/*
 * Supplies an IncomingCallFragment through a single shared factory instance whose get() delegates
 * to provideCallScreen.
 */
package app.call.incoming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallScreenProvidesFactory implements Factory<IncomingCallFragment> {
    public static final CallScreenProvidesFactory instance = new CallScreenProvidesFactory();

    public static CallScreenProvidesFactory create() {
        return instance;
    }

    public static IncomingCallFragment provideCallScreen() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if
        // IncomingCallFactory.newInstance() returns null.
        return Preconditions.checkNotNull(IncomingCallFactory.newInstance(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IncomingCallFragment get() {
        return provideCallScreen();
    }
}
