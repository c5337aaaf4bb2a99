/*
 * Supplies AboutPresenterImpl to Dagger through its no-argument constructor; each get() returns a
 * new instance and caches nothing.
 */
package app.about;

import dagger.internal.Factory;

public final class ScreenFactory implements Factory<AboutPresenterImpl> {
  public static AboutPresenterImpl newInstance() {
    return new AboutPresenterImpl();
  }

  @Override
  public AboutPresenterImpl get() {
    return newInstance();
  }
}
