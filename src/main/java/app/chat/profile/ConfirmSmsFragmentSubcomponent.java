/*
 * Declares the dagger AndroidInjector for ConfirmSmsFragment and the factory interface that
 * creates it.
 */
package app.chat.profile;

import features.confirmsms.ConfirmSmsFragment;
import dagger.android.AndroidInjector;

public interface ConfirmSmsFragmentSubcomponent extends AndroidInjector<ConfirmSmsFragment> {
  interface Factory extends AndroidInjector.Factory<ConfirmSmsFragment> {}
}
