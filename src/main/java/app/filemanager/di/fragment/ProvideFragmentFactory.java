package app.filemanager.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFragmentFactory implements Factory<FilesPagerFragment> {

    public static final ProvideFragmentFactory INSTANCE = new ProvideFragmentFactory();

    public static ProvideFragmentFactory create() {
        return INSTANCE;
    }

    public static FilesPagerFragment provideFragment() {

        return Preconditions.checkNotNull(
            FilesPagerFragmentFactory.create(),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public FilesPagerFragment get() {
        return provideFragment();
    }
}
