/*
 * Builds a new ContainerInteractorImpl on every get() through provideInstance; no dependencies are
 * passed here, and DetailMembersInjector sets its fields separately.
 */
package app.injection.detail;

import dagger.internal.Factory;

public final class DetailFactory implements Factory<ContainerInteractorImpl> {
  @Override
  public ContainerInteractorImpl get() {
    return provideInstance();
  }

  public static ContainerInteractorImpl provideInstance() {
    return new ContainerInteractorImpl();
  }
}
