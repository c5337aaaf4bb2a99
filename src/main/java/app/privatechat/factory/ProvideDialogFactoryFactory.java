/*
 * Supplies a DialogFactory to Dagger by passing the PrivateChatActivity to
 * PrivateChatDialogs.createFileOpener. The activity provider is queried on every get(), so each
 * call asks createFileOpener again with the current activity.
 */
package app.privatechat.factory;

import com.taldanex.features.chatScreen.private_chat.PrivateChatActivity;

import app.dialog.factory.DialogFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDialogFactoryFactory implements Factory<DialogFactory> {
    public final Provider<PrivateChatActivity> activityProvider;

    public ProvideDialogFactoryFactory(Provider<PrivateChatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static ProvideDialogFactoryFactory create(Provider<PrivateChatActivity> activityProvider) {
        return new ProvideDialogFactoryFactory(activityProvider);
    }

    /**
     * Callable directly without a provider; throws NullPointerException with this message if
     * createFileOpener returns null.
     */
    public static DialogFactory provideDialogFactory(PrivateChatActivity activity) {
        DialogFactory instance = PrivateChatDialogs.createFileOpener(activity);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public DialogFactory get() {
        return provideDialogFactory(activityProvider.get());
    }
}
