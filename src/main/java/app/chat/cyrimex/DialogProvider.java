package app.chat.cyrimex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogProvider implements Factory<CommentChatProfileFragment> {
  @Override
  public CommentChatProfileFragment get() {
    return provideInstance();
  }

  public static CommentChatProfileFragment provideInstance() {
    return Preconditions.checkNotNull(ChatIVFactory.create(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DialogProvider create() {
    return INSTANCE;
  }

  public static final DialogProvider INSTANCE = new DialogProvider();
}
