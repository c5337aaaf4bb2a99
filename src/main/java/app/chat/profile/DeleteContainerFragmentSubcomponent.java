/*
 * Declares the dagger AndroidInjector for DeleteContainerFragment, plus the factory interface that
 * creates that injector.
 */
package app.chat.profile;

import app.container.delete.DeleteContainerFragment;
import dagger.android.AndroidInjector;

public interface DeleteContainerFragmentSubcomponent extends AndroidInjector<DeleteContainerFragment> {
  interface Factory extends AndroidInjector.Factory<DeleteContainerFragment> {}
}
