/*
 * Injector for ContactListFragment members; its nested Builder creates one per fragment instance.
 */
package app.mainscreen;

import app.contacts.list.ContactListFragment;
import dagger.android.AndroidInjector;

public interface SettingsComponent extends AndroidInjector<ContactListFragment> {

    interface Builder extends AndroidInjector.Factory<ContactListFragment> {}
}
