package app.base2;

import app.chat.create.Factory;

public final class DefaultStateFactory implements Factory<DefaultPresenter> {
  @Override
  public DefaultPresenter get() {
    return newInstance();
  }

  public static DefaultPresenter newInstance() {
    return new DefaultPresenter();
  }
}
