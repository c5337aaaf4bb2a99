package app.filemanager.di.fragment;

import app.chat.files.list.AllFilesFragment;

import dagger.Lazy;

public final class FragmentInjector {

    public static void injectChild(FilesPagerFragment fragment,
                                   Lazy<AllFilesFragment> child) {

       fragment.lazyAllFilesFragment = child;
    }
}
