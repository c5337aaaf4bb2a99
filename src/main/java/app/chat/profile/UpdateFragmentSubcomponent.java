/*
 * Declares the dagger AndroidInjector for UpdateFragment and its creating factory interface.
 */
package app.chat.profile;

import app.ui.settings.factories.UpdateFragment;
import dagger.android.AndroidInjector;

public interface UpdateFragmentSubcomponent extends AndroidInjector<UpdateFragment> {
  interface Factory extends AndroidInjector.Factory<UpdateFragment> {}
}
