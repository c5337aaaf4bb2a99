/*
 * Declares the dagger AndroidInjector for ChannelProfileFragment, plus the factory interface that
 * creates that injector.
 */
package app.chat.profile;

import app.channel.profile.ChannelProfileFragment;
import dagger.android.AndroidInjector;

public interface ChannelProfileFragmentSubcomponent extends AndroidInjector<ChannelProfileFragment> {
  interface Factory extends AndroidInjector.Factory<ChannelProfileFragment> {}
}
