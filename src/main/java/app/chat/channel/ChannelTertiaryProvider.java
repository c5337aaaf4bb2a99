/*
 * Supplies a ProgressDialog for the channel chat activity. Each get() fetches the activity and
 * passes it to provideChannelTertiary, which takes the dialog from
 * ChannelChatDialogs.createOpenProgress.
 */
package app.chat.channel;

import com.taldanex.features.chatScreen.channel.ChannelChatActivity;

import app.chat.messages.ProgressDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelTertiaryProvider implements Factory<ProgressDialog> {
    public final javax.inject.Provider<ChannelChatActivity> activityProvider;

    public ChannelTertiaryProvider(javax.inject.Provider<ChannelChatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ProgressDialog get() {
        return provideChannelTertiary(activityProvider.get());
    }

    public static ProgressDialog provideChannelTertiary(ChannelChatActivity activity) {
        ProgressDialog progressDialog = ChannelChatDialogs.createOpenProgress(activity);
        // If the helper returns null, this throws NullPointerException with the message, so
        // callers never receive a null dialog.
        Preconditions.checkNotNull(progressDialog, "Cannot return null from a non-@Nullable @Provides method");
        return progressDialog;
    }
}
