package chat.members.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardModuleFactory implements Factory<MembersChatFragment> {
  public static final DashboardModuleFactory INSTANCE = new DashboardModuleFactory();

  public static DashboardModuleFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public MembersChatFragment get() {
    return provideDashboardModule();
  }

  public static MembersChatFragment provideDashboardModule() {
    return Preconditions.checkNotNull(ChatMembersFactory.createFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
