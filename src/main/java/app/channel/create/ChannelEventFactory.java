package app.channel.create;

import app.chat.create.Factory;

public final class ChannelEventFactory implements Factory<CreateChannelPresenter2> {
  @Override
  public CreateChannelPresenter2 get() {
    return newInstance();
  }

  public static CreateChannelPresenter2 newInstance() {
    return new CreateChannelPresenter2();
  }
}
