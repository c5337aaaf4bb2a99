/*
 * Declares the dagger AndroidInjector for ImportDataFragment and the factory interface that
 * creates it.
 */
package app.chat.profile;

import app.accountimport.presenter.ImportDataFragment;
import dagger.android.AndroidInjector;

public interface ImportDataFragmentSubcomponent extends AndroidInjector<ImportDataFragment> {
  interface Factory extends AndroidInjector.Factory<ImportDataFragment> {}
}
