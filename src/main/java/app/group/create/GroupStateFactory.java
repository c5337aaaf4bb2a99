package app.group.create;

import app.chat.create.Factory;

public final class GroupStateFactory implements Factory<CreateGroupPresenter> {
  @Override
  public CreateGroupPresenter get() {
    return newInstance();
  }

  public static CreateGroupPresenter newInstance() {
    return new CreateGroupPresenter();
  }
}
