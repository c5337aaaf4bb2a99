/*
 * Provides the ProgressDialog built by PrivateChatDialogs.createDecryptingProgress for the
 * activity, resolving the activity anew on every get().
 */
package app.privatechat.factory;

import com.taldanex.features.chatScreen.private_chat.PrivateChatActivity;

import app.chat.messages.ProgressDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Other factories in this package also supply ProgressDialog; this one maps to
 * createDecryptingProgress, so the binding chosen decides which dialog is injected.
 */
public final class ProvideFirstProgressDialogFactory implements Factory<ProgressDialog> {
    public final javax.inject.Provider<PrivateChatActivity> activityProvider;

    public ProvideFirstProgressDialogFactory(javax.inject.Provider<PrivateChatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ProgressDialog get() {
        return provideFirstProgressDialog(activityProvider.get());
    }

    public static ProgressDialog provideFirstProgressDialog(PrivateChatActivity activity) {
        ProgressDialog instance = PrivateChatDialogs.createDecryptingProgress(activity);
        // A null dialog fails fast here with NullPointerException instead of reaching the injected
        // field.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
