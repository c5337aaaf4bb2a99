/*
 * Declares the dagger AndroidInjector for RegistrationFragment and the factory interface that
 * creates it.
 */
package app.chat.profile;

import app.account.login.RegistrationFragment;
import dagger.android.AndroidInjector;

public interface RegistrationFragmentSubcomponent extends AndroidInjector<RegistrationFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationFragment> {}
}
