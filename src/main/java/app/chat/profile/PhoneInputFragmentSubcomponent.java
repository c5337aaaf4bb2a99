/*
 * Declares the dagger AndroidInjector for PhoneInputFragment and the factory interface that
 * creates it.
 */
package app.chat.profile;

import app.registration.phone.PhoneInputFragment;
import dagger.android.AndroidInjector;

public interface PhoneInputFragmentSubcomponent extends AndroidInjector<PhoneInputFragment> {
  interface Factory extends AndroidInjector.Factory<PhoneInputFragment> {}
}
