/*
 * Supplies CoreRecreateContainerInteractor objects for Dagger. Both get and the static
 * newCoreRecreateContainerInteractor return a new instance on each call.
 */
package app.recreate.di;

import dagger.internal.Factory;

public final class RecreateFactory implements Factory<CoreRecreateContainerInteractor> {
  @Override
  public CoreRecreateContainerInteractor get() {
    return new CoreRecreateContainerInteractor();
  }

  public static CoreRecreateContainerInteractor newCoreRecreateContainerInteractor() {
    return new CoreRecreateContainerInteractor();
  }
}
