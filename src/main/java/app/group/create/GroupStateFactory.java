/*
 * Supplies CreateGroupPresenter objects for Dagger; get() forwards to newInstance(), creating a
 * new presenter every call.
 */
package app.group.create;

import dagger.internal.Factory;

public final class GroupStateFactory implements Factory<CreateGroupPresenter> {
  @Override
  public CreateGroupPresenter get() {
    return newInstance();
  }

  public static CreateGroupPresenter newInstance() {
    return new CreateGroupPresenter();
  }
}
