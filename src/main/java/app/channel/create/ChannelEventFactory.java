/*
 * Supplies CreateChannelPresenter2 objects for Dagger; get() forwards to newInstance(), which
 * constructs a new one per call.
 */
package app.channel.create;

import dagger.internal.Factory;

public final class ChannelEventFactory implements Factory<CreateChannelPresenter2> {
  @Override
  public CreateChannelPresenter2 get() {
    return newInstance();
  }

  public static CreateChannelPresenter2 newInstance() {
    return new CreateChannelPresenter2();
  }
}
