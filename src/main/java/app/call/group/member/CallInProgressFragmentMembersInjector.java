/*
 * Static setters that place an injected GridLayoutManager and CallMembersAdapter into a
 * CallInProgressFragment's fields; each is a bare assignment with no null check.
 */
package app.call.group.member;

import androidx.recyclerview.widget.GridLayoutManager;

import com.taldanex.features.call_screen.group.in_progress_call.CallInProgressFragment;

public final class CallInProgressFragmentMembersInjector {
  public static void injectLayoutManager(CallInProgressFragment instance,
      GridLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(CallInProgressFragment instance, CallMembersAdapter adapter) {
    instance.adapter = adapter;
  }
}
