/*
 * Supplies a WelroVelFragment from MainScreenFactory.provideCallListPresenter, null-checked. The
 * factory has no state, so create always returns the single shared INSTANCE.
 */
package app.welrovel.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<WelroVelFragment> {
  public static final ViewFactory INSTANCE = new ViewFactory();

  @Override
  public WelroVelFragment get() {
    return provideView();
  }

  public static WelroVelFragment provideView() {
    return Preconditions.checkNotNull(MainScreenFactory.provideCallListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewFactory create() {
    return INSTANCE;
  }
}
