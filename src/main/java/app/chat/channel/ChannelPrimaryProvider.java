/*
 * Supplies a ProgressDialog for the channel chat activity. Each get() fetches the activity and
 * passes it to provideChannelPrimary, which takes the dialog from
 * ChannelChatDialogs.createDecryptProgress.
 */
package app.chat.channel;

import com.taldanex.features.chatScreen.channel.ChannelChatActivity;

import app.chat.messages.ProgressDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelPrimaryProvider implements Factory<ProgressDialog> {
    public final javax.inject.Provider<ChannelChatActivity> activityProvider;

    public ChannelPrimaryProvider(javax.inject.Provider<ChannelChatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ProgressDialog get() {
        return provideChannelPrimary(activityProvider.get());
    }

    public static ProgressDialog provideChannelPrimary(ChannelChatActivity activity) {
        ProgressDialog progressDialog = ChannelChatDialogs.createDecryptProgress(activity);
        // Throws NullPointerException with this message if the helper returned null, so a caller
        // either gets a dialog or an exception, never null.
        Preconditions.checkNotNull(progressDialog, "Cannot return null from a non-@Nullable @Provides method");
        return progressDialog;
    }
}
