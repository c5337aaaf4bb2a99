/*
 * Supplies CreateGroupPresenter2 objects for Dagger; get() forwards to newInstance(), which builds
 * a new presenter per call.
 */
package app.group.create;

import dagger.internal.Factory;

public final class GroupEventFactory implements Factory<CreateGroupPresenter2> {
  @Override
  public CreateGroupPresenter2 get() {
    return newInstance();
  }

  public static CreateGroupPresenter2 newInstance() {
    return new CreateGroupPresenter2();
  }
}
