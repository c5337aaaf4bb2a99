/*
 * Dagger provider for the in-progress call fragment: it delegates construction to
 * CallInProgressModule.provideFragment and rejects a null result through
 * Preconditions.checkNotNull. The shared INSTANCE holds no state, so create returns it instead of
 * allocating, while each get still yields a new fragment.
 */
package app.call.group.member;

import com.taldanex.features.call_screen.group.in_progress_call.CallInProgressFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallInProgressFragmentProvider implements Factory<CallInProgressFragment> {
  public static final CallInProgressFragmentProvider INSTANCE = new CallInProgressFragmentProvider();

  @Override
  public CallInProgressFragment get() {
    return provideFragment();
  }

  public static CallInProgressFragmentProvider create() {
    return INSTANCE;
  }

  public static CallInProgressFragment provideFragment() {
    return Preconditions.checkNotNull(CallInProgressModule.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
