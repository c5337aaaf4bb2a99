/*
 * Holds the static provider method, which creates a new CallOutgoingFragment on every call; the
 * class is abstract and has no instance members.
 */
package app.call.outgoing;

import com.taldanex.features.call_screen.group.outgoing_call.CallOutgoingFragment;

public abstract class CallOutgoingFragmentModule {
    public static CallOutgoingFragment provideCallOutgoingFragment() {
        return new CallOutgoingFragment();
    }
}
