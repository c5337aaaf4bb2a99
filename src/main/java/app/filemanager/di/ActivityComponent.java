package app.filemanager.di;

import app.filemanager.di.fragment.FilesPagerFragment;

import dagger.android.AndroidInjector;

public interface ActivityComponent extends AndroidInjector<FilesPagerFragment> {

    interface ActivityComponentBuilder extends AndroidInjector.Factory<FilesPagerFragment> {
    }
}
