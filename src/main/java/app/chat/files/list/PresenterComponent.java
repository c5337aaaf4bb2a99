package app.chat.files.list;

import app.ui.fullimage.FullImageDialog;

import f.b.AndroidInjector;

public interface PresenterComponent extends AndroidInjector<FullImageDialog> {

    interface PresenterComponentBuilder extends AndroidInjector.Factory<FullImageDialog> {}
}
