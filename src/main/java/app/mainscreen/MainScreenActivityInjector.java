/*
 * Writes dependencies into a MainScreenActivity's fields: one FragmentManager directly and four
 * fragments wrapped in dagger.Lazy, so each fragment is created only when the activity first calls
 * get() on its wrapper.
 */
package app.mainscreen;

import androidx.fragment.app.FragmentManager;

import app.welrovel.presenter.WelroVelFragment;
import app.chats.list.ChatListFragment;
import app.contacts.list.ContactListFragment;
import app.chat.payment.MyProfileFragment;
import com.taldanex.features.main_screen.MainScreenActivity;
import dagger.Lazy;

public final class MainScreenActivityInjector {
  public static void injectFragmentManager(MainScreenActivity instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  /**
   * Method names don't match their fields: this one fills lazyCallsFragment, and the rest go by
   * parameter type to the chat list, contact and profile fields.
   */
  public static void injectPresenterProvider(MainScreenActivity instance,
      Lazy<WelroVelFragment> presenterProvider) {
    instance.lazyCallsFragment = presenterProvider;
  }

  public static void injectRouterProvider(MainScreenActivity instance,
      Lazy<ChatListFragment> routerProvider) {
    instance.lazyChatListFragment = routerProvider;
  }

  public static void injectAdapterProvider(MainScreenActivity instance,
      Lazy<ContactListFragment> adapterProvider) {
    instance.lazyContactFragment = adapterProvider;
  }

  public static void injectViewProvider(MainScreenActivity instance,
      Lazy<MyProfileFragment> viewProvider) {
    instance.lazyMyProfileFragment = viewProvider;
  }
}
