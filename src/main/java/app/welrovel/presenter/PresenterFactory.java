/*
 * Supplies a WelroVelAdapter: each get() resolves the CallAdapterListener provider and passes it
 * to MainScreenFactory.provideCallAdapter, whose result must be non-null.
 */
package app.welrovel.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<WelroVelAdapter> {
  public final Provider<CallAdapterListener> listener;

  public PresenterFactory(Provider<CallAdapterListener> listener) {
    this.listener = listener;
  }

  @Override
  public WelroVelAdapter get() {
    return providePresenter(listener.get());
  }

  /**
   * A null adapter from MainScreenFactory causes a NullPointerException carrying the message below
   * instead of a null binding.
   */
  public static WelroVelAdapter providePresenter(CallAdapterListener listener) {
    return Preconditions.checkNotNull(MainScreenFactory.provideCallAdapter(listener), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterFactory create(Provider<CallAdapterListener> listener) {
    return new PresenterFactory(listener);
  }
}
