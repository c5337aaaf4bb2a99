/*
 * Supplies a DialogFactory built from the channel chat activity. create wraps an activity
 * provider, and each get() fetches the activity and passes it to provideChannelPresenter, which
 * obtains the factory from ChannelChatDialogs.createFileHandler and refuses null.
 */
package app.chat.channel;

import com.taldanex.features.chatScreen.channel.ChannelChatActivity;

import app.dialog.factory.DialogFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChannelPresenterProvider implements Factory<DialogFactory> {
    public final Provider<ChannelChatActivity> activityProvider;

    public ChannelPresenterProvider(Provider<ChannelChatActivity> activityProvider) {
        super();
        this.activityProvider = activityProvider;
    }

    @Override
    public DialogFactory get() {
        // Nothing is cached in this class, so every call reaches both the activity provider and
        // ChannelChatDialogs again.
        return ChannelPresenterProvider.provideChannelPresenter(this.activityProvider.get());
    }

    public static DialogFactory provideChannelPresenter(ChannelChatActivity activity) {
        DialogFactory dialogFactory = ChannelChatDialogs.createFileHandler(activity);
        Preconditions.checkNotNull(dialogFactory, "Cannot return null from a non-@Nullable @Provides method");
        return dialogFactory;
    }

    public static ChannelPresenterProvider create(Provider<ChannelChatActivity> activityProvider) {
        return new ChannelPresenterProvider(activityProvider);
    }
}
