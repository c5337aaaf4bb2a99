/*
 * Dagger Android injector for ShareChatListFragment, whose Builder factory takes the fragment
 * instance to inject.
 */
package app.di.feed;

import app.di.feed.recycler.ShareChatListFragment;
import dagger.android.AndroidInjector;

public interface FeedSubcomponent extends AndroidInjector<ShareChatListFragment> {

    public interface Builder extends AndroidInjector.Factory<ShareChatListFragment> {
    }
}
