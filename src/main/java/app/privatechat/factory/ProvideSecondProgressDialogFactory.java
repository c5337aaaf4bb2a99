/*
 * Provides the ProgressDialog built by PrivateChatDialogs.createEncryptingProgress for the
 * activity, resolving the activity anew on every get().
 */
package app.privatechat.factory;

import com.taldanex.features.chatScreen.private_chat.PrivateChatActivity;

import app.chat.messages.ProgressDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Other factories in this package also supply ProgressDialog; this one maps to
 * createEncryptingProgress, so the binding chosen decides which dialog is injected.
 */
public final class ProvideSecondProgressDialogFactory implements Factory<ProgressDialog> {
    public final javax.inject.Provider<PrivateChatActivity> activityProvider;

    public ProvideSecondProgressDialogFactory(javax.inject.Provider<PrivateChatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ProgressDialog get() {
        return provideSecondProgressDialog(activityProvider.get());
    }

    public static ProgressDialog provideSecondProgressDialog(PrivateChatActivity activity) {
        ProgressDialog instance = PrivateChatDialogs.createEncryptingProgress(activity);
        // A null dialog fails fast here with NullPointerException instead of reaching the injected
        // field.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
