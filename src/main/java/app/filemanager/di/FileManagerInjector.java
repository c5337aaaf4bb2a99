package app.filemanager.di;

import androidx.fragment.app.FragmentManager;

import app.filemanager.di.fragment.FilesPagerFragment;

import com.taldanex.features.fileManager.FileManagerActivity;

import dagger.Lazy;

public final class FileManagerInjector {

    public static void injectFragmentManager(FileManagerActivity activity,
                                             FragmentManager manager) {

        activity.fragmentManager = manager;
    }

    public static void injectChildInjector(FileManagerActivity activity,
                                           Lazy<FilesPagerFragment> view) {

        activity.lazyViewPagerFragment = view;
    }
}
