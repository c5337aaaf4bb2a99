/*
 * Produces a ProgressDialog by passing the activity from its provider to
 * GroupChatFactories.createEncryptingProgress. It is one of three ProgressDialog factories in this
 * package that differ only in the delegate they call, and a null from that delegate becomes a
 * NullPointerException.
 */
package app.chat.groupcall;

import com.taldanex.features.chatScreen.group.GroupChatActivity;

import app.chat.messages.ProgressDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatSecondaryFactory implements Factory<ProgressDialog> {

  public final Provider<GroupChatActivity> activity;

  public ChatSecondaryFactory(Provider<GroupChatActivity> activity) {
    this.activity = activity;
  }

  public static ProgressDialog provideChatSecondary(GroupChatActivity target) {
    return Preconditions.checkNotNull(GroupChatFactories.createEncryptingProgress(target), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProgressDialog get() {
    // Each call resolves the activity again and calls the delegate again.
    return provideChatSecondary(activity.get());
  }
}
