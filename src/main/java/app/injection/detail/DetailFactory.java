package app.injection.detail;

import app.welrovel.presenter.Factory;

public final class DetailFactory implements Factory<ContainerInteractorImpl> {
  @Override
  public ContainerInteractorImpl get() {
    return provideInstance();
  }

  public static ContainerInteractorImpl provideInstance() {
    return new ContainerInteractorImpl();
  }
}
