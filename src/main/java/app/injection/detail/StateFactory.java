/*
 * Returns a new ContainerPresenter on every get() via provideInstance, using a no-argument
 * constructor.
 */
package app.injection.detail;

import dagger.internal.Factory;

public final class StateFactory implements Factory<ContainerPresenter> {
  @Override
  public ContainerPresenter get() {
    return provideInstance();
  }

  public static ContainerPresenter provideInstance() {
    return new ContainerPresenter();
  }
}
