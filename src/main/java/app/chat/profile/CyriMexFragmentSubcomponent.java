/*
 * Declares the dagger AndroidInjector for CyriMexFragment and its creating factory interface.
 */
package app.chat.profile;

import app.chat.cyrimex2.CyriMexFragment;
import dagger.android.AndroidInjector;

public interface CyriMexFragmentSubcomponent extends AndroidInjector<CyriMexFragment> {
  interface Factory extends AndroidInjector.Factory<CyriMexFragment> {}
}
