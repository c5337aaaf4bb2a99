/*
 * Supplies RecreateContainerPresenter objects for Dagger. Both get and
 * newRecreateContainerPresenter create a new presenter on every call.
 */
package app.recreate.di;

import dagger.internal.Factory;

public final class DialogStateFactory implements Factory<RecreateContainerPresenter> {
  @Override
  public RecreateContainerPresenter get() {
    return new RecreateContainerPresenter();
  }

  public static RecreateContainerPresenter newRecreateContainerPresenter() {
    return new RecreateContainerPresenter();
  }
}
