package app.chat.files.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePresenterFactory implements Factory<AllFilesFragment> {

    public static final ProvidePresenterFactory INSTANCE = new ProvidePresenterFactory();

    public static AllFilesFragment providePresenter() {
        return Preconditions.checkNotNull(
            FileListFactory.createFragment(),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static ProvidePresenterFactory create() {
        return INSTANCE;
    }

    @Override
    public AllFilesFragment get() {
        return providePresenter();
    }
}
