/*
 * Injector for ChatListFragment members; its nested Builder creates one per fragment instance.
 */
package app.mainscreen;

import app.chats.list.ChatListFragment;
import dagger.android.AndroidInjector;

public interface ProfileComponent extends AndroidInjector<ChatListFragment> {

    interface Builder extends AndroidInjector.Factory<ChatListFragment> {}
}
