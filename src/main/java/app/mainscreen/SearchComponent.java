/*
 * Injector for MyProfileFragment members; its nested Builder creates one per fragment instance.
 */
package app.mainscreen;

import app.chat.payment.MyProfileFragment;
import dagger.android.AndroidInjector;

public interface SearchComponent extends AndroidInjector<MyProfileFragment> {

    interface Builder extends AndroidInjector.Factory<MyProfileFragment> {}
}
