/*
 * Dagger-Android subcomponent for injecting a CallOutgoingFragment, paired with a nested
 * AndroidInjector.Factory that builds it per fragment.
 */
package app.call.group2;

import com.taldanex.features.call_screen.group.outgoing_call.CallOutgoingFragment;

import dagger.android.AndroidInjector;

public interface CallOutgoingFragmentComponent extends AndroidInjector<CallOutgoingFragment> {
  interface CallOutgoingFragmentComponentBuilder extends AndroidInjector.Factory<CallOutgoingFragment> {}
}
