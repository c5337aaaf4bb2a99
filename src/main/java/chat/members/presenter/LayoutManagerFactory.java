package chat.members.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import dagger.internal.Preconditions;

public final class LayoutManagerFactory {
  public static LinearLayoutManager provideLayoutManager(MembersChatFragment chatFragment) {
    return Preconditions.checkNotNull(ChatMembersFactory.createLayoutManager(chatFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
