/*
 * Declares the dagger AndroidInjector for CreateLoginAccountFragment, plus the factory interface
 * that creates that injector.
 */
package app.chat.profile;

import app.login.createaccount.CreateLoginAccountFragment;
import dagger.android.AndroidInjector;

public interface CreateLoginAccountFragmentSubcomponent extends AndroidInjector<CreateLoginAccountFragment> {
  interface Factory extends AndroidInjector.Factory<CreateLoginAccountFragment> {}
}
