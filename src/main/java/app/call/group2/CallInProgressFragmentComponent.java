/*
 * Dagger-Android subcomponent for injecting a CallInProgressFragment; its nested factory creates
 * an injector for a given fragment instance.
 */
package app.call.group2;

import com.taldanex.features.call_screen.group.in_progress_call.CallInProgressFragment;

import dagger.android.AndroidInjector;

public interface CallInProgressFragmentComponent extends AndroidInjector<CallInProgressFragment> {
  interface CallInProgressFragmentComponentBuilder extends AndroidInjector.Factory<CallInProgressFragment> {}
}
