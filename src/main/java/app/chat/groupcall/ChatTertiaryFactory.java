/*
 * Produces a ProgressDialog through GroupChatFactories.createOpeningProgress for the activity
 * taken from its provider. A null result is rejected with a NullPointerException carrying the
 * fixed message.
 */
package app.chat.groupcall;

import com.taldanex.features.chatScreen.group.GroupChatActivity;

import app.chat.messages.ProgressDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatTertiaryFactory implements Factory<ProgressDialog> {

  public final Provider<GroupChatActivity> activity;

  public ChatTertiaryFactory(Provider<GroupChatActivity> activity) {
    this.activity = activity;
  }

  public static ProgressDialog provideChatTertiary(GroupChatActivity target) {
    return Preconditions.checkNotNull(GroupChatFactories.createOpeningProgress(target), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProgressDialog get() {
    // The activity is resolved again and the delegate called again on each call.
    return provideChatTertiary(activity.get());
  }
}
