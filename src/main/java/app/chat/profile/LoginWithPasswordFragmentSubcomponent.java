/*
 * Declares the dagger AndroidInjector for LoginWithPasswordFragment, plus the factory interface
 * that creates that injector.
 */
package app.chat.profile;

import app.signin.password.LoginWithPasswordFragment;
import dagger.android.AndroidInjector;

public interface LoginWithPasswordFragmentSubcomponent extends AndroidInjector<LoginWithPasswordFragment> {
  interface Factory extends AndroidInjector.Factory<LoginWithPasswordFragment> {}
}
