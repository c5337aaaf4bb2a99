package app.filemanager.di.fragment;

import app.chat.files.list.AllFilesFragment;

import dagger.android.AndroidInjector;

public interface FragmentComponent extends AndroidInjector<AllFilesFragment> {

    interface FragmentComponentBuilder extends AndroidInjector.Factory<AllFilesFragment> {
    }
}
