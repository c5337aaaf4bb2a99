/*
 * Declares the dagger AndroidInjector for CommentChatProfileFragment, plus the factory interface
 * that creates that injector.
 */
package app.chat.profile;

import app.chat.cyrimex.CommentChatProfileFragment;
import dagger.android.AndroidInjector;

public interface CommentChatProfileFragmentSubcomponent extends AndroidInjector<CommentChatProfileFragment> {
  interface Factory extends AndroidInjector.Factory<CommentChatProfileFragment> {}
}
