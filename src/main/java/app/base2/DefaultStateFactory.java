/*
 * Supplies DefaultPresenter objects for Dagger; get() and newInstance() each build a new one.
 */
package app.base2;

import dagger.internal.Factory;

public final class DefaultStateFactory implements Factory<DefaultPresenter> {
  @Override
  public DefaultPresenter get() {
    return newInstance();
  }

  public static DefaultPresenter newInstance() {
    return new DefaultPresenter();
  }
}
