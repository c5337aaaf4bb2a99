package app.filemanager.di;

import androidx.fragment.app.FragmentManager;

import com.taldanex.features.fileManager.FileManagerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFragmentManagerFactory implements Factory<FragmentManager> {

    public final Provider<FileManagerActivity> activityProvider;

    public ProvideFragmentManagerFactory(Provider<FileManagerActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static ProvideFragmentManagerFactory create(
        Provider<FileManagerActivity> activityProvider) {
        return new ProvideFragmentManagerFactory(activityProvider);
    }

    public static FragmentManager provideFragmentManager(FileManagerActivity activity) {
        return Preconditions.checkNotNull(
            FileActivityHelper.provideFragmentManager(activity),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FragmentManager get() {

        return provideFragmentManager(activityProvider.get());
    }
}
