/*
 * Supplies an AlertDialog for the channel chat screen. Each get() fetches the activity from its
 * provider and hands it to provideAlertDialog, which builds the dialog through ChannelChatDialogs
 * and rejects a null result.
 */
package app.chat.channel;

import androidx.appcompat.app.AlertDialog;

import com.taldanex.features.chatScreen.channel.ChannelChatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertDialogProvider implements Factory<AlertDialog> {
    public final javax.inject.Provider<ChannelChatActivity> activityProvider;

    public AlertDialogProvider(javax.inject.Provider<ChannelChatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public AlertDialog get() {
        return provideAlertDialog(activityProvider.get());
    }

    public static AlertDialog provideAlertDialog(ChannelChatActivity activity) {
        AlertDialog dialog = ChannelChatDialogs.createLargeMessageDialog(activity);
        // A null dialog throws NullPointerException with this message here, so it never reaches
        // the code that asked for the dialog.
        Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }
}
