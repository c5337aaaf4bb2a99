/*
 * Supplies an AlertDialog for the group chat screen. It takes the activity from its provider and
 * passes it to GroupChatFactories.createLargeMessageDialog, and a null result raises a
 * NullPointerException carrying the fixed message instead of being returned.
 */
package app.chat.groupcall;

import androidx.appcompat.app.AlertDialog;

import com.taldanex.features.chatScreen.group.GroupChatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertDialogFactory implements Factory<AlertDialog> {

  public final Provider<GroupChatActivity> activity;

  public AlertDialogFactory(Provider<GroupChatActivity> activity) {
    this.activity = activity;
  }

  public static AlertDialog provideAlertDialog(GroupChatActivity target) {
    return Preconditions.checkNotNull(GroupChatFactories.createLargeMessageDialog(target), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AlertDialog get() {
    // Each call resolves the activity again, and nothing is cached in this factory.
    return provideAlertDialog(activity.get());
  }
}
