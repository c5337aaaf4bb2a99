/*
 * Dagger factory that yields a FragmentManager: get() takes the current SingleActivity from its
 * provider and passes it to FragmentManagerHelper.getFragmentManager, whose result it returns
 * unchanged. Nothing is cached, so each get() repeats the lookup.
 */
package app.chat.profile;

import androidx.fragment.app.FragmentManager;

import com.taldanex.features.single.SingleActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
  public final Provider<SingleActivity> activityProvider;

  public FragmentManagerFactory(Provider<SingleActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static FragmentManagerFactory create(Provider<SingleActivity> activityProvider) {
    return new FragmentManagerFactory(activityProvider);
  }

  public static FragmentManager provideFragmentManager(SingleActivity activity) {
    // If the helper returns null, checkNotNull throws a NullPointerException with this message, so
    // null is never handed to anything that depends on the manager.
    return Preconditions.checkNotNull(FragmentManagerHelper.getFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(activityProvider.get());
  }
}
