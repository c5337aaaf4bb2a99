/*
 * Supplies CreateChannelPresenter objects for Dagger; get() forwards to newInstance(), which
 * builds a fresh presenter per call.
 */
package app.channel.create;

import dagger.internal.Factory;

public final class ChannelStateFactory implements Factory<CreateChannelPresenter> {
  @Override
  public CreateChannelPresenter get() {
    return newInstance();
  }

  public static CreateChannelPresenter newInstance() {
    return new CreateChannelPresenter();
  }
}
