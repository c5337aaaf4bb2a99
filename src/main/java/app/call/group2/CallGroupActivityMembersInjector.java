/*
 * Places a fragment manager into a CallGroupActivity's fields, along with three lazily built
 * fragments for the outgoing, incoming and in-progress call states.
 */
package app.call.group2;

import androidx.fragment.app.FragmentManager;

import com.taldanex.features.call_screen.group.CallGroupActivity;
import com.taldanex.features.call_screen.group.in_progress_call.CallInProgressFragment;
import com.taldanex.features.call_screen.group.outgoing_call.CallOutgoingFragment;

import app.call.incoming.IncomingCallFragment;

import dagger.Lazy;

public final class CallGroupActivityMembersInjector {
  public static void injectFragmentManager(CallGroupActivity instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  /**
   * A dagger.Lazy creates its fragment only on the first get and returns that same fragment
   * afterwards, so a fragment for a state that is never shown is never built.
   */
  public static void injectOutgoingFragment(CallGroupActivity instance,
      Lazy<CallOutgoingFragment> outgoingFragment) {
    instance.outgoingFragment = outgoingFragment;
  }

  public static void injectIncomingFragment(CallGroupActivity instance,
      Lazy<IncomingCallFragment> incomingFragment) {
    instance.incomingFragment = incomingFragment;
  }

  public static void injectInProgressFragment(CallGroupActivity instance,
      Lazy<CallInProgressFragment> inProgressFragment) {
    instance.inProgressFragment = inProgressFragment;
  }
}
