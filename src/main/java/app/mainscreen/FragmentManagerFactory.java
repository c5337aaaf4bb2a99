/*
 * Supplies the FragmentManager for a MainScreenActivity. Each get() pulls the activity from its
 * Provider and hands it to MainScreenFragments.fragmentManagerOf, so the result follows whichever
 * activity the provider yields.
 */
package app.mainscreen;

import androidx.fragment.app.FragmentManager;

import com.taldanex.features.main_screen.MainScreenActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
  public final Provider<MainScreenActivity> activity;

  public FragmentManagerFactory(Provider<MainScreenActivity> activity) {
    this.activity = activity;
  }

  @Override
  public FragmentManager get() {
    return proxyFragmentManager(activity.get());
  }

  public static FragmentManagerFactory create(Provider<MainScreenActivity> activity) {
    return new FragmentManagerFactory(activity);
  }

  /**
   * A null result from fragmentManagerOf throws a NullPointerException with the given message
   * instead of returning null.
   */
  public static FragmentManager proxyFragmentManager(MainScreenActivity activity) {
    return Preconditions.checkNotNull(MainScreenFragments.fragmentManagerOf(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
