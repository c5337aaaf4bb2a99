/*
 * Supplies the FragmentManager for the group call activity. get asks the activity provider for the
 * current CallGroupActivity and passes it to CallGroupRouterFactory.provideFragmentManager. A null
 * answer throws via Preconditions.checkNotNull instead of being handed to callers.
 */
package app.call.group2;

import androidx.fragment.app.FragmentManager;

import com.taldanex.features.call_screen.group.CallGroupActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallGroupFragmentManagerProvider implements Factory<FragmentManager> {
  public final Provider<CallGroupActivity> activity;

  public CallGroupFragmentManagerProvider(Provider<CallGroupActivity> activity) {
    this.activity = activity;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(activity.get());
  }

  public static CallGroupFragmentManagerProvider create(Provider<CallGroupActivity> activity) {
    return new CallGroupFragmentManagerProvider(activity);
  }

  /**
   * Static path for when the activity is already at hand; it skips the provider lookup that get
   * performs.
   */
  public static FragmentManager provideFragmentManager(CallGroupActivity activity) {
    return Preconditions.checkNotNull(CallGroupRouterFactory.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
