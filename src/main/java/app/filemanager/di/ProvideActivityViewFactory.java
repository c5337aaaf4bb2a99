package app.filemanager.di;

import app.chat.messages.ProgressDialog;
import com.taldanex.features.fileManager.FileManagerActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityViewFactory implements Factory<ProgressDialog> {

    public static ProgressDialog provideOpenDialog(FileManagerActivity activity) {
        return Preconditions.checkNotNull(
            FileActivityHelper.createOpenDialog(activity),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProgressDialog get() {
        return null;
    }
}
