/*
 * Declares the dagger AndroidInjector for ForwardFragment and its creating factory interface.
 */
package app.chat.profile;

import app.di.feed.ForwardFragment;
import dagger.android.AndroidInjector;

public interface ForwardFragmentSubcomponent extends AndroidInjector<ForwardFragment> {
  interface Factory extends AndroidInjector.Factory<ForwardFragment> {}
}
