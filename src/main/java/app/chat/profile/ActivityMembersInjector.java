/*
 * Static setters that put a FragmentManager and one dagger Lazy handle per screen fragment into
 * fields of a SingleActivity, so an injector can fill the activity field by field. Each method
 * writes exactly one field and nothing else: it makes no null check, no copy and no call on the
 * Lazy, so no fragment is built here. The fields must be visible from this package for these
 * writes to compile. No method reads any field, so the order of calls does not matter, and calling
 * a setter twice replaces the earlier value.
 */
package app.chat.profile;

import androidx.fragment.app.FragmentManager;

import features.confirmsms.ConfirmSmsFragment;
import app.login.createaccount.CreateLoginAccountFragment;
import app.container.delete.DeleteContainerFragment;
import app.profile.ProfileEditFragment;
import app.login.email.LoginByEmailFragment;
import app.di.feed.ForwardFragment;
import app.accountimport.presenter.ImportDataFragment;
import app.chat.cyrimex2.CyriMexFragment;
import app.login.ui.LoginFragment;
import app.logout.LogoutFragment;
import chat.members.presenter.MembersChatFragment;
import e.a.m.y.wiring.NewAccountLoginFragment;
import app.signin.password.LoginWithPasswordFragment;
import app.registration.phone.PhoneInputFragment;
import app.channel.profile.ChannelProfileFragment;
import app.chat.cyrimex.CommentChatProfileFragment;
import app.di.tabs.GroupProfileFragment;
import app.account.login.RegistrationFragment;
import app.subscription.SubscriptionFragment;
import app.ui.settings.factories.UpdateFragment;
import app.webview.WebViewFragment;
import com.taldanex.features.single.SingleActivity;
import dagger.Lazy;

/**
 * The class keeps no state of its own, and every member is static.
 */
public final class ActivityMembersInjector {
  /**
   * Stores the given FragmentManager in the activity's fragmentManager field; the parameter is
   * named activity but holds the manager.
   */
  public static void setFragmentManager(SingleActivity instance, FragmentManager activity) {
    instance.fragmentManager = activity;
  }

  /**
   * Each injectLazy method hands over a dagger Lazy, which creates the wrapped fragment on its
   * first get() and returns that same instance on later calls, so a fragment that is never
   * requested is never built.
   */
  public static void injectLazyChannelProfileFragment(SingleActivity instance,
      Lazy<ChannelProfileFragment> lazyChannelProfileFragment) {
    instance.lazyChannelProfileFragment = lazyChannelProfileFragment;
  }

  public static void injectLazyCommentChatProfileFragment(SingleActivity instance,
      Lazy<CommentChatProfileFragment> lazyCommentChatProfileFragment) {
    instance.lazyCommentChatProfileFragment = lazyCommentChatProfileFragment;
  }

  /**
   * The target field is spelled lazyConfirmSMSFragment, with upper-case SMS, unlike the method and
   * parameter, so a search by one spelling misses the other.
   */
  public static void injectLazyConfirmSmsFragment(SingleActivity instance,
      Lazy<ConfirmSmsFragment> lazyConfirmSmsFragment) {
    instance.lazyConfirmSMSFragment = lazyConfirmSmsFragment;
  }

  public static void injectLazyCreateLoginAccountFragment(SingleActivity instance,
      Lazy<CreateLoginAccountFragment> lazyCreateLoginAccountFragment) {
    instance.lazyCreateLoginAccountFragment = lazyCreateLoginAccountFragment;
  }

  public static void injectLazyDeleteContainerFragment(SingleActivity instance,
      Lazy<DeleteContainerFragment> lazyDeleteContainerFragment) {
    instance.lazyDeleteContainerFragment = lazyDeleteContainerFragment;
  }

  public static void injectLazyGroupProfileFragment(SingleActivity instance,
      Lazy<GroupProfileFragment> lazyGroupProfileFragment) {
    instance.lazyGroupProfileFragment = lazyGroupProfileFragment;
  }

  public static void injectLazyImportDataFragment(SingleActivity instance,
      Lazy<ImportDataFragment> lazyImportDataFragment) {
    instance.lazyImportDataFragment = lazyImportDataFragment;
  }

  public static void injectLazyCyriMexFragment(SingleActivity instance,
      Lazy<CyriMexFragment> lazyCyriMexFragment) {
    instance.lazyCyriMexFragment = lazyCyriMexFragment;
  }

  /**
   * Writes lazyLogInFragment, with a capital I, from a Lazy of LoginFragment.
   */
  public static void injectLazyLogInFragment(SingleActivity instance,
      Lazy<LoginFragment> lazyLogInFragment) {
    instance.lazyLogInFragment = lazyLogInFragment;
  }

  public static void injectLazyLoginByEmailFragment(SingleActivity instance,
      Lazy<LoginByEmailFragment> lazyLoginByEmailFragment) {
    instance.lazyLoginByEmailFragment = lazyLoginByEmailFragment;
  }

  public static void injectLazyLoginWithPasswordFragment(SingleActivity instance,
      Lazy<LoginWithPasswordFragment> lazyLoginWithPasswordFragment) {
    instance.lazyLoginWithPasswordFragment = lazyLoginWithPasswordFragment;
  }

  public static void injectLazyLogoutFragment(SingleActivity instance,
      Lazy<LogoutFragment> lazyLogoutFragment) {
    instance.lazyLogoutFragment = lazyLogoutFragment;
  }

  public static void injectLazyMembersChatFragment(SingleActivity instance,
      Lazy<MembersChatFragment> lazyMembersChatFragment) {
    instance.lazyMembersChatFragment = lazyMembersChatFragment;
  }

  /**
   * The method and field say NewLoginAccount while the wrapped type is NewAccountLoginFragment, so
   * go by the Lazy type when tracing which screen this is.
   */
  public static void injectLazyNewLoginAccountFragment(SingleActivity instance,
      Lazy<NewAccountLoginFragment> lazyNewLoginAccountFragment) {
    instance.lazyNewLoginAccountFragment = lazyNewLoginAccountFragment;
  }

  public static void injectLazyPhoneInputFragment(SingleActivity instance,
      Lazy<PhoneInputFragment> lazyPhoneInputFragment) {
    instance.lazyPhoneInputFragment = lazyPhoneInputFragment;
  }

  /**
   * The field lazyRegScreenFragment holds a Lazy of RegistrationFragment.
   */
  public static void injectLazyRegScreenFragment(SingleActivity instance,
      Lazy<RegistrationFragment> lazyRegScreenFragment) {
    instance.lazyRegScreenFragment = lazyRegScreenFragment;
  }

  /**
   * lazyShareFragment holds a Lazy of ForwardFragment.
   */
  public static void injectLazyShareFragment(SingleActivity instance,
      Lazy<ForwardFragment> lazyShareFragment) {
    instance.lazyShareFragment = lazyShareFragment;
  }

  public static void injectLazySubscriptionFragment(SingleActivity instance,
      Lazy<SubscriptionFragment> lazySubscriptionFragment) {
    instance.lazySubscriptionFragment = lazySubscriptionFragment;
  }

  /**
   * lazyUpdateScreenFragment holds a Lazy of UpdateFragment.
   */
  public static void injectLazyUpdateScreenFragment(SingleActivity instance,
      Lazy<UpdateFragment> lazyUpdateScreenFragment) {
    instance.lazyUpdateScreenFragment = lazyUpdateScreenFragment;
  }

  /**
   * lazyUserProfileFragment holds a Lazy of ProfileEditFragment.
   */
  public static void injectLazyUserProfileFragment(SingleActivity instance,
      Lazy<ProfileEditFragment> lazyUserProfileFragment) {
    instance.lazyUserProfileFragment = lazyUserProfileFragment;
  }

  public static void injectLazyWebViewFragment(SingleActivity instance,
      Lazy<WebViewFragment> lazyWebViewFragment) {
    instance.lazyWebViewFragment = lazyWebViewFragment;
  }
}
