/*
 * Provides the ContactListAdapter for a CreateChatActivity. Each get() reads the current activity
 * from the stored provider and passes it to CreateChatModule.createAdapter. provideChatPresenter
 * does the same for a caller that already holds an activity.
 */
package app.chat.create;

import com.taldanex.features.createChatScreen.CreateChatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatPresenterFactory implements Factory<ContactListAdapter> {
  public final Provider<CreateChatActivity> activityProvider;

  public ChatPresenterFactory(Provider<CreateChatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ContactListAdapter get() {
    return provideChatPresenter(activityProvider.get());
  }

  public static ChatPresenterFactory create(Provider<CreateChatActivity> activityProvider) {
    return new ChatPresenterFactory(activityProvider);
  }

  public static ContactListAdapter provideChatPresenter(CreateChatActivity activity) {
    // A null result from createAdapter makes Preconditions.checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(CreateChatModule.createAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
