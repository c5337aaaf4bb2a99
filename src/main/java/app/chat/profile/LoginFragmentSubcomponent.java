/*
 * Declares the dagger AndroidInjector for LoginFragment and its creating factory interface.
 */
package app.chat.profile;

import app.login.ui.LoginFragment;
import dagger.android.AndroidInjector;

public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
  interface Factory extends AndroidInjector.Factory<LoginFragment> {}
}
