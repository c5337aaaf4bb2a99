/*
 * Supplies AccountNavigationPresenter objects for Dagger; get() forwards to newInstance(), so each
 * call returns a separately constructed presenter.
 */
package app.account;

import dagger.internal.Factory;

public final class DetailStateFactory implements Factory<AccountNavigationPresenter> {
  @Override
  public AccountNavigationPresenter get() {
    return newInstance();
  }

  public static AccountNavigationPresenter newInstance() {
    return new AccountNavigationPresenter();
  }
}
