package app.filemanager.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldanex.features.fileManager.FileManagerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {

    public static LinearLayoutManager provideLinearLayoutManager(FileManagerActivity activity) {
        return Preconditions.checkNotNull(FileActivityHelper.provideLayoutManager(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LinearLayoutManager get() {
        return null;
    }
}
