/*
 * Declares the dagger AndroidInjector for MembersChatFragment and the factory interface that
 * creates it.
 */
package app.chat.profile;

import chat.members.presenter.MembersChatFragment;
import dagger.android.AndroidInjector;

public interface MembersChatFragmentSubcomponent extends AndroidInjector<MembersChatFragment> {
  interface Factory extends AndroidInjector.Factory<MembersChatFragment> {}
}
