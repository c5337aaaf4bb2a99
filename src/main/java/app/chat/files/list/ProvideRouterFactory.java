package app.chat.files.list;

import app.files.media.list.FileClickListener;
import app.files.media.list.FileListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRouterFactory implements Factory<FileListAdapter> {

    public final Provider<FileClickListener> fileClickListener;

    public ProvideRouterFactory(Provider<FileClickListener> fileClickListener) {
        this.fileClickListener = fileClickListener;
    }

    public static ProvideRouterFactory create(Provider<FileClickListener> fileClickListener) {
        return new ProvideRouterFactory(fileClickListener);
    }

    public static FileListAdapter provideRouter(FileClickListener fileClickListener) {

        return Preconditions.checkNotNull(
            FileListFactory.createAdapter(fileClickListener),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FileListAdapter get() {
        return provideRouter(fileClickListener.get());
    }
}
