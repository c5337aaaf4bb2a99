package app.injection.detail;

import app.welrovel.presenter.Factory;

public final class StateFactory implements Factory<ContainerPresenter> {
  @Override
  public ContainerPresenter get() {
    return provideInstance();
  }

  public static ContainerPresenter provideInstance() {
    return new ContainerPresenter();
  }
}
