package app.chat.files.list;

import app.ui.fullimage.FullImageDialog;

import dagger.android.AndroidInjector;

public interface PresenterComponent extends AndroidInjector<FullImageDialog> {

    interface PresenterComponentBuilder extends AndroidInjector.Factory<FullImageDialog> {}
}
