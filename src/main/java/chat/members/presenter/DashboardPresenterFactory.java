package chat.members.presenter;

import dagger.internal.Preconditions;

public final class DashboardPresenterFactory {
  public static MemberListAdapter provideDashboardPresenter(
      MemberActionListener memberActionListener) {
    return Preconditions.checkNotNull(ChatMembersFactory.createAdapter(memberActionListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
