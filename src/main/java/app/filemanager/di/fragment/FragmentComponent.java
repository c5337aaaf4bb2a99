package app.filemanager.di.fragment;

import app.chat.files.list.AllFilesFragment;

import f.b.AndroidInjector;

public interface FragmentComponent extends AndroidInjector<AllFilesFragment> {

    interface FragmentComponentBuilder extends AndroidInjector.Factory<AllFilesFragment> {
    }
}
