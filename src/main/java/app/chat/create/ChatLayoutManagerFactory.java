/*
 * Provides the LinearLayoutManager for a CreateChatActivity. Each get() reads the activity from
 * the stored provider and asks CreateChatModule.createLayoutManager to build the manager for it.
 */
package app.chat.create;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldanex.features.createChatScreen.CreateChatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final Provider<CreateChatActivity> activityProvider;

  public ChatLayoutManagerFactory(Provider<CreateChatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager(activityProvider.get());
  }

  public static LinearLayoutManager provideLayoutManager(CreateChatActivity activity) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive a null layout manager.
    return Preconditions.checkNotNull(CreateChatModule.createLayoutManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
