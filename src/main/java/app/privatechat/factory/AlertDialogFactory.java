/*
 * Supplies an AlertDialog to Dagger by asking PrivateChatDialogs to build a confirm dialog for the
 * PrivateChatActivity; the activity provider is queried again on every get().
 */
package app.privatechat.factory;

import androidx.appcompat.app.AlertDialog;

import com.taldanex.features.chatScreen.private_chat.PrivateChatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertDialogFactory implements Factory<AlertDialog> {
    public final javax.inject.Provider<PrivateChatActivity> activityProvider;

    public AlertDialogFactory(javax.inject.Provider<PrivateChatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public AlertDialog get() {
        return provideAlertDialog(activityProvider.get());
    }

    public static AlertDialog provideAlertDialog(PrivateChatActivity activity) {
        AlertDialog instance = PrivateChatDialogs.createConfirmDialog(activity);
        // Throws NullPointerException with this message if the builder returns null, so injection
        // fails at once instead of handing out a null dialog.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
