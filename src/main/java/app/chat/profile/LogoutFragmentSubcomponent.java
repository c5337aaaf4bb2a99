/*
 * Declares the dagger AndroidInjector for LogoutFragment and its creating factory interface.
 */
package app.chat.profile;

import app.logout.LogoutFragment;
import dagger.android.AndroidInjector;

public interface LogoutFragmentSubcomponent extends AndroidInjector<LogoutFragment> {
  interface Factory extends AndroidInjector.Factory<LogoutFragment> {}
}
