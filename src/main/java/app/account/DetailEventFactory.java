/*
 * Supplies ChatNavigationPresenter objects for Dagger; get() forwards to newInstance(), which
 * builds a new presenter on every call.
 */
package app.account;

import dagger.internal.Factory;

public final class DetailEventFactory implements Factory<ChatNavigationPresenter> {
  @Override
  public ChatNavigationPresenter get() {
    return newInstance();
  }

  public static ChatNavigationPresenter newInstance() {
    return new ChatNavigationPresenter();
  }
}
