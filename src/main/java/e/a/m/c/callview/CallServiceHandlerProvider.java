/*
 * Static provider of the CallService's sound object. It obtains the object from the given
 * CallViewFactory's createCallView and rejects a null result via Preconditions.checkNotNull.
 */
package e.a.m.c.callview;

import com.taldanex.features.call_screen.foreground_service.CallService;

import app.sound.CallSounds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CallServiceHandlerProvider implements Factory<CallSounds> {

    public static CallSounds provideCallSounds(CallViewFactory callViewFactory, CallService service) {
        return Preconditions.checkNotNull(callViewFactory.createCallView(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
