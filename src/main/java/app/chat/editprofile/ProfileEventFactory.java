/*
 * Supplies GroupProfileEditPresenter objects for Dagger; get() forwards to newInstance(), which
 * constructs a new one on every call.
 */
package app.chat.editprofile;

import dagger.internal.Factory;

public final class ProfileEventFactory implements Factory<GroupProfileEditPresenter> {
  @Override
  public GroupProfileEditPresenter get() {
    return newInstance();
  }

  public static GroupProfileEditPresenter newInstance() {
    return new GroupProfileEditPresenter();
  }
}
