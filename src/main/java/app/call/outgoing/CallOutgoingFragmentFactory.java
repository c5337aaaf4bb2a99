/*
 * Supplies a CallOutgoingFragment through one shared factory instance. Both get() and the static
 * provide method end in CallOutgoingFragmentModule, which constructs a new fragment on each call.
 */
package app.call.outgoing;

import com.taldanex.features.call_screen.group.outgoing_call.CallOutgoingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallOutgoingFragmentFactory implements Factory<CallOutgoingFragment> {
    public static final CallOutgoingFragmentFactory instance = new CallOutgoingFragmentFactory();

    public static CallOutgoingFragmentFactory create() {
        return instance;
    }

    public static CallOutgoingFragment provideCallOutgoingFragment() {
        // This null check cannot fail, because the module method always returns a newly
        // constructed fragment.
        return Preconditions.checkNotNull(CallOutgoingFragmentModule.provideCallOutgoingFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CallOutgoingFragment get() {
        return provideCallOutgoingFragment();
    }
}
