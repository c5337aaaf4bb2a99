/*
 * Supplies BasePresenterImpl objects for Dagger; get() and newInstance() build a new instance on
 * each call.
 */
package app.base2;

import dagger.internal.Factory;

public final class EmptyStateFactory implements Factory<BasePresenterImpl> {
  @Override
  public BasePresenterImpl get() {
    return newInstance();
  }

  public static BasePresenterImpl newInstance() {
    return new BasePresenterImpl();
  }
}
