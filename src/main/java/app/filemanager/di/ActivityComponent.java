package app.filemanager.di;

import app.filemanager.di.fragment.FilesPagerFragment;

import f.b.AndroidInjector;

public interface ActivityComponent extends AndroidInjector<FilesPagerFragment> {

    interface ActivityComponentBuilder extends AndroidInjector.Factory<FilesPagerFragment> {
    }
}
