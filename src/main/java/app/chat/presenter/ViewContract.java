/*
 * Declares the AndroidInjector for FullImageDialog, together with the factory that creates an
 * injector for a given dialog instance.
 */
package app.chat.presenter;

import app.ui.fullimage.FullImageDialog;
import dagger.android.AndroidInjector;

public interface ViewContract extends AndroidInjector<FullImageDialog> {
    interface Builder extends AndroidInjector.Factory<FullImageDialog> {
    }
}
