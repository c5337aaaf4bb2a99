/*
 * Declares the dagger AndroidInjector for NewAccountLoginFragment, plus the factory interface that
 * creates that injector.
 */
package app.chat.profile;

import e.a.m.y.wiring.NewAccountLoginFragment;
import dagger.android.AndroidInjector;

public interface NewAccountLoginFragmentSubcomponent extends AndroidInjector<NewAccountLoginFragment> {
  interface Factory extends AndroidInjector.Factory<NewAccountLoginFragment> {}
}
