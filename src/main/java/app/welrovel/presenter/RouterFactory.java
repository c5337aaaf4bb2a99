/*
 * Supplies the StyledArrayAdapter for a MainScreenActivity: get() resolves the activity provider
 * and passes it to MainScreenFactory.provideSpinnerAdapter.
 */
package app.welrovel.presenter;

import com.taldanex.features.main_screen.MainScreenActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouterFactory implements Factory<StyledArrayAdapter> {
  public final Provider<MainScreenActivity> activity;

  public RouterFactory(Provider<MainScreenActivity> activity) {
    this.activity = activity;
  }

  @Override
  public StyledArrayAdapter get() {
    return provideRouter(activity.get());
  }

  /**
   * Despite the router naming, this returns the spinner adapter; a null from MainScreenFactory
   * throws a NullPointerException with this message.
   */
  public static StyledArrayAdapter provideRouter(MainScreenActivity activity) {
    return Preconditions.checkNotNull(MainScreenFactory.provideSpinnerAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RouterFactory create(Provider<MainScreenActivity> activity) {
    return new RouterFactory(activity);
  }
}
