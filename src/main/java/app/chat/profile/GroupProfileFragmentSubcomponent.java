/*
 * Declares the dagger AndroidInjector for GroupProfileFragment and the factory interface that
 * creates it.
 */
package app.chat.profile;

import app.di.tabs.GroupProfileFragment;
import dagger.android.AndroidInjector;

public interface GroupProfileFragmentSubcomponent extends AndroidInjector<GroupProfileFragment> {
  interface Factory extends AndroidInjector.Factory<GroupProfileFragment> {}
}
