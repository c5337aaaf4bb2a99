/*
 * Declares the dagger AndroidInjector for ProfileEditFragment and the factory interface that
 * creates it.
 */
package app.chat.profile;

import app.profile.ProfileEditFragment;
import dagger.android.AndroidInjector;

public interface ProfileEditFragmentSubcomponent extends AndroidInjector<ProfileEditFragment> {
  interface Factory extends AndroidInjector.Factory<ProfileEditFragment> {}
}
