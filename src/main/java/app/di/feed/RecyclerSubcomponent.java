/*
 * Dagger Android injector for ContactListFragment, with a Builder factory that takes the fragment
 * instance to inject.
 */
package app.di.feed;

import app.share.chatlist.view.ContactListFragment;
import dagger.android.AndroidInjector;

public interface RecyclerSubcomponent extends AndroidInjector<ContactListFragment> {

    public interface Builder extends AndroidInjector.Factory<ContactListFragment> {
    }
}
