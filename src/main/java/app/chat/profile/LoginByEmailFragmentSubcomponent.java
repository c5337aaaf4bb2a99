/*
 * Declares the dagger AndroidInjector for LoginByEmailFragment and the factory interface that
 * creates it.
 */
package app.chat.profile;

import app.login.email.LoginByEmailFragment;
import dagger.android.AndroidInjector;

public interface LoginByEmailFragmentSubcomponent extends AndroidInjector<LoginByEmailFragment> {
  interface Factory extends AndroidInjector.Factory<LoginByEmailFragment> {}
}
