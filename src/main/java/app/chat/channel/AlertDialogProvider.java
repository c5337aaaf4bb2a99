package app.chat.channel;

import androidx.appcompat.app.AlertDialog;

import com.taldanex.features.chatScreen.channel.ChannelChatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertDialogProvider implements Factory<AlertDialog> {
    public static AlertDialog provideAlertDialog(ChannelChatActivity activity) {
        AlertDialog dialog = ChannelChatDialogs.createLargeMessageDialog(activity);
        Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }
}
