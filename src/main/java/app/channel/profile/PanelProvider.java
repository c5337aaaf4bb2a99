package app.channel.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PanelProvider implements Factory<ChannelProfileFragment> {
  @Override
  public ChannelProfileFragment get() {
    return provideInstance();
  }

  public static ChannelProfileFragment provideInstance() {
    return Preconditions.checkNotNull(ChannelProfileFactory.createProfile(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PanelProvider create() {
    return INSTANCE;
  }

  public static final PanelProvider INSTANCE = new PanelProvider();
}
