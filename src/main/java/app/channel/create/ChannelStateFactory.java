package app.channel.create;

import app.chat.create.Factory;

public final class ChannelStateFactory implements Factory<CreateChannelPresenter> {
  @Override
  public CreateChannelPresenter get() {
    return newInstance();
  }

  public static CreateChannelPresenter newInstance() {
    return new CreateChannelPresenter();
  }
}
