/*
 * Builds a DialogFactory for the group chat activity through
 * GroupChatFactories.createFileActionHandler. The static provideActivityEvents can be called
 * directly with an activity already in hand, while get() feeds it whatever the activity provider
 * currently returns.
 */
package app.chat.groupcall;

import com.taldanex.features.chatScreen.group.GroupChatActivity;

import app.dialog.factory.DialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatActivityEventsFactory implements Factory<DialogFactory> {

  public final Provider<GroupChatActivity> activity;

  public ChatActivityEventsFactory(Provider<GroupChatActivity> activity) {
    this.activity = activity;
  }

  /**
   * Static counterpart of the constructor that only wraps the provider, so nothing is resolved
   * until get() runs.
   */
  public static ChatActivityEventsFactory create(Provider<GroupChatActivity> activity) {
    return new ChatActivityEventsFactory(activity);
  }

  public static DialogFactory provideActivityEvents(GroupChatActivity target) {
    return Preconditions.checkNotNull(GroupChatFactories.createFileActionHandler(target), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DialogFactory get() {
    return provideActivityEvents(activity.get());
  }
}
