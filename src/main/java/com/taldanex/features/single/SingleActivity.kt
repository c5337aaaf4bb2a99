/*
 * Hosts many unrelated screens inside one activity and picks which one to show from the launching
 * intent's action, which is always set to a fragment class name. The companion's start functions
 * build those intents and put extras under fixed keys. onCreate then calls handleIntent, which
 * clears the container, copies the extras into a Bundle under the keys each fragment reads, and
 * calls the matching show function. Every show function goes through showFragment, which uses the
 * class name as the fragment tag, so the intent action, the tag and the back-press checks all use
 * the same string. fragmentManager and the Lazy providers must be assigned before onCreate runs,
 * because handleIntent reads them right away.
 */
package com.taldanex.features.single

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.BaseActivity
import app.base.Presenter
import app.base.SecureView
import app.channel.profile.ChannelProfileFragment
import app.chat.cyrimex.CommentChatProfileFragment
import app.di.tabs.GroupProfileFragment
import features.confirmsms.ConfirmSmsFragment as ConfirmSMSFragment
import app.login.createaccount.CreateLoginAccountFragment
import app.container.delete.DeleteContainerFragment
import app.login.email.LoginByEmailFragment
import app.accountimport.presenter.ImportDataFragment
import app.chat.cyrimex2.CyriMexFragment
import app.login.ui.LoginFragment as LogInFragment
import app.logout.LogoutFragment
import chat.members.presenter.MembersChatFragment
import e.a.m.y.wiring.NewAccountLoginFragment as NewLoginAccountFragment
import app.signin.password.LoginWithPasswordFragment
import app.registration.phone.PhoneInputFragment
import app.account.login.RegistrationFragment as RegScreenFragment
import app.di.feed.ForwardFragment as ShareFragment
import app.subscription.SubscriptionFragment
import app.ui.settings.factories.UpdateFragment as UpdateScreenFragment
import app.profile.ProfileEditFragment as UserProfileFragment
import app.webview.WebViewFragment
import app.dialog.loading.LoadingDialog
import app.util.addFragmentToBackStack
import app.util.clearAll
import app.util.hasFragment
import app.util.isFragmentVisible
import app.util.showFragment
import com.taldanex.R
import com.taldanex.service.coreStateService.CoreStateService
import dagger.Lazy

class SingleActivity : BaseActivity<Presenter>(), SecureView {
    /**
     * Launch helpers and action constants shared with other screens; the extra keys written here
     * must match the ones handleIntent reads, or the fragment gets default values.
     */
    companion object Navigator {

        /**
         * These are getters with no backing field, so each read fetches the name at call time; a
         * plain initializer here would read the backing vals below before they are set and hold
         * null.
         */
        private val updateScreenAction get() = updateScreenFragmentName
        private val importDataAction get() = importDataFragmentName
        private val loginByEmailAction get() = loginByEmailFragmentName
        private val userProfileAction get() = userProfileFragmentName

        /**
         * Each name serves as both the intent action and the fragment tag, so renaming or moving a
         * fragment class changes both at once.
         */
        private val updateScreenFragmentName = UpdateScreenFragment::class.java.name
        private val importDataFragmentName = ImportDataFragment::class.java.name
        private val userProfileFragmentName = UserProfileFragment::class.java.name
        private val phoneInputFragmentName = PhoneInputFragment::class.java.name
        private val confirmSmsFragmentName = ConfirmSMSFragment::class.java.name
        private val webViewFragmentName = WebViewFragment::class.java.name
        private val logoutFragmentName = LogoutFragment::class.java.name
        private val logInFragmentName = LogInFragment::class.java.name
        private val cyriMexFragmentName = CyriMexFragment::class.java.name
        private val shareFragmentName = ShareFragment::class.java.name
        private val channelProfileFragmentName = ChannelProfileFragment::class.java.name
        private val groupProfileFragmentName = GroupProfileFragment::class.java.name
        private val commentChatProfileFragmentName = CommentChatProfileFragment::class.java.name
        private val membersChatFragmentName = MembersChatFragment::class.java.name
        private val deleteContainerFragmentName = DeleteContainerFragment::class.java.name
        private val subscriptionFragmentName = SubscriptionFragment::class.java.name
        private val regScreenFragmentName = RegScreenFragment::class.java.name
        private val newLoginAccountFragmentName = NewLoginAccountFragment::class.java.name
        private val createLoginAccountFragmentName = CreateLoginAccountFragment::class.java.name
        private val loginWithPasswordFragmentName = LoginWithPasswordFragment::class.java.name
        private val loginByEmailFragmentName = LoginByEmailFragment::class.java.name


        /**
         * The address goes under "intent_address" and handleIntent moves it to "url_key" for the
         * web view fragment.
         */
        fun startWebView(context: Context, address: String) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    action = webViewFragmentName
                    putExtra("intent_address", address)
                }
            )
        }

        /**
         * A missing chat_id would become -1 in handleIntent; callers always pass one through this
         * function.
         */
        fun startChannelProfile(context: Context, chatId: Long) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    action = channelProfileFragmentName
                    putExtra("chat_id", chatId)
                }
            )
        }

        fun startCommentChatProfile(context: Context, chatId: Long) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    action = commentChatProfileFragmentName
                    putExtra("chat_id", chatId)
                }
            )
        }

        fun startGroupProfile(context: Context, chatId: Long) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    action = groupProfileFragmentName
                    putExtra("chat_id", chatId)
                }
            )
        }

        fun startImportData(context: Context) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    // CLEAR_TASK together with NEW_TASK discards the current task, so this screen
                    // becomes the only one and a back press from it leaves the app.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    action = importDataAction
                }
            )
        }

        /**
         * processUrl is stored under "URL_IV" and url under "URL"; handleIntent copies both keys
         * unchanged, with message_id defaulting to -1 when absent.
         */
        fun startCyriMex(context: Context, processUrl: String, url: String, messageId: Long) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    action = cyriMexFragmentName
                    putExtra("URL_IV", processUrl)
                    putExtra("URL", url)
                    putExtra("message_id", messageId)
                }
            )
        }

        fun startDeleteContainer(context: Context) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    action = deleteContainerFragmentName
                }
            )
        }

        fun startLogIn(context: Context) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    action = logInFragmentName
                }
            )
        }

        fun startLogout(context: Context) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    action = logoutFragmentName
                }
            )
        }

        fun startSubscription(context: Context) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    action = subscriptionFragmentName
                }
            )
        }

        /**
         * The display-name flag is always true from here; handleIntent passes it to the profile
         * fragment under "url_key" as a Boolean, not as a URL.
         */
        fun startUserProfile(context: Context, userId: Long) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    action = userProfileAction
                    putExtra("isEmptyDisplayName", true)
                    putExtra("contact_id", userId)
                }
            )
        }

        fun startPhoneInput(context: Context) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    action = phoneInputFragmentName
                }
            )
        }

        fun startRegScreen(context: Context) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    action = regScreenFragmentName
                }
            )
        }

        /**
         * Uses NEW_TASK only, without CLEAR_TASK, so the caller's task is kept, unlike the account
         * and container flows above.
         */
        fun startShare(context: Context) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    action = shareFragmentName
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }

        /**
         * singleAction, mainAction and emptyDisplayNameAction expose private action strings so
         * callers can compare an incoming action without building one themselves.
         */
        val singleAction get() = updateScreenAction

        fun mainAction() = importDataAction

        fun emptyDisplayNameAction() = userProfileAction

        // the registration wizard's first screen: leaving the app from it keeps the core in the foreground for a while
        fun rootTag() = regScreenFragmentName

        /**
         * Opens the update screen in a fresh task; it uses the same action that singleAction
         * returns.
         */
        fun showUnsupportedContainer(context: Context) {
            context.startActivity(
                Intent(context, SingleActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    action = updateScreenAction
                }
            )
        }

        /**
         * Only stops CoreStateService; it does not finish or start any activity.
         */
        fun stopService(context: Context) {
            context.stopService(Intent(context, CoreStateService::class.java))
        }
    }

    /** Lazy fragments */
    lateinit var lazyNewLoginAccountFragment: Lazy<NewLoginAccountFragment>
    /**
     * Each Lazy gives a fragment instance only when its screen is first shown, and Dagger's Lazy
     * returns the same instance on later get calls.
     */
    lateinit var lazyCreateLoginAccountFragment: Lazy<CreateLoginAccountFragment>
    lateinit var lazyLoginWithPasswordFragment: Lazy<LoginWithPasswordFragment>
    lateinit var lazyLoginByEmailFragment: Lazy<LoginByEmailFragment>
    /**
     * Holds every fragment in this activity; handleIntent, showFragment, onBackPressed, and
     * clearBackStack all use it, so it must be set before onCreate.
     */
    lateinit var fragmentManager: FragmentManager
    lateinit var lazyPhoneInputFragment: Lazy<PhoneInputFragment>
    lateinit var lazyConfirmSMSFragment: Lazy<ConfirmSMSFragment>
    lateinit var lazyUserProfileFragment: Lazy<UserProfileFragment>
    lateinit var lazyImportDataFragment: Lazy<ImportDataFragment>
    lateinit var lazyWebViewFragment: Lazy<WebViewFragment>
    lateinit var lazyUpdateScreenFragment: Lazy<UpdateScreenFragment>
    lateinit var lazyLogoutFragment: Lazy<LogoutFragment>
    lateinit var lazyLogInFragment: Lazy<LogInFragment>
    lateinit var lazyCyriMexFragment: Lazy<CyriMexFragment>
    lateinit var lazyShareFragment: Lazy<ShareFragment>
    lateinit var lazyChannelProfileFragment: Lazy<ChannelProfileFragment>
    lateinit var lazyGroupProfileFragment: Lazy<GroupProfileFragment>
    lateinit var lazyCommentChatProfileFragment: Lazy<CommentChatProfileFragment>
    lateinit var lazyMembersChatFragment: Lazy<MembersChatFragment>
    lateinit var lazyDeleteContainerFragment: Lazy<DeleteContainerFragment>
    lateinit var lazySubscriptionFragment: Lazy<SubscriptionFragment>
    lateinit var lazyRegScreenFragment: Lazy<RegScreenFragment>


    /**
     * Returned as is from canRunWithoutCore, so changing it changes whether the base activity
     * treats this screen as runnable without the core.
     */
    var swipeEnabled = true
    override fun canRunWithoutCore(): Boolean {
        return swipeEnabled
    }

    private val layoutId = R.layout.activity_registartion_wizard

    /**
     * Registered on each handleIntent call; its callback is empty, so back stack changes trigger
     * no action here.
     */
    private object BackStackChangeListener : FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
        }
    }

    override val layoutResId: Int get() {
        return layoutId
    }

    /**
     * The intent is read only here, after super.onCreate, so the base class has already set up the
     * layout and fragments can go into the container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
    }

    /**
     * Hides the shared loading dialog; clearBackStack shows it.
     */
    fun injectDependencies() {
        LoadingDialog.hide()
    }

    /**
     * Clears existing fragments first so that the chosen screen is the only one in the container.
     * An action that matches no branch, including null, shows nothing and leaves the container
     * empty. The confirm-SMS, login-account, password, email and members screens have no branch,
     * so they can only be opened through their public show functions.
     */
    private fun handleIntent() {
        fragmentManager.clearAll()
        addBackStackListener()
        when (intent.action) {
            importDataAction -> {
                showImportDataFragment()
            }
            webViewFragmentName -> {
                val bundle = Bundle()
                bundle.putString("url_key", intent.getStringExtra("intent_address"))
                showWebViewFragment(bundle)
            }
            userProfileAction -> {
                val bundle = Bundle()
                // Key and type must match what the profile fragment reads; for example,
                // startUserProfile(ctx, 42) produces url_key=true and contact_id=42.
                bundle.putBoolean("url_key", intent.getBooleanExtra("isEmptyDisplayName", false))
                // -1 marks a missing contact id, since a Long extra cannot be null.
                bundle.putLong("contact_id", intent.getLongExtra("contact_id", -1L))
                showUserProfileFragment(bundle)
            }
            updateScreenAction -> {
                showUpdateScreenFragment()
            }
            logoutFragmentName -> {
                showLogoutFragment()
            }
            logInFragmentName -> {
                showLogInFragment()
            }
            cyriMexFragmentName -> {
                val bundle = Bundle()
                bundle.putString("URL_IV", intent.getStringExtra("URL_IV"))
                bundle.putString("URL", intent.getStringExtra("URL"))
                // Same -1 fallback as the other id extras when message_id is missing.
                bundle.putLong("message_id", intent.getLongExtra("message_id", -1L))
                showCyriMexFragment(bundle)
            }

            shareFragmentName -> {
                showShareFragment()
            }


            phoneInputFragmentName -> {
                showPhoneInputFragment()
            }

            channelProfileFragmentName -> {
                val bundle = Bundle()
                // The three profile branches build the same one-key bundle and differ only in the
                // fragment they show.
                bundle.putLong("chat_id", intent.getLongExtra("chat_id", -1L))
                showChannelProfileFragment(bundle)
            }

            groupProfileFragmentName -> {
                val bundle = Bundle()
                bundle.putLong("chat_id", intent.getLongExtra("chat_id", -1L))
                showGroupProfileFragment(bundle)
            }
            commentChatProfileFragmentName -> {
                val bundle = Bundle()
                bundle.putLong("chat_id", intent.getLongExtra("chat_id", -1L))
                showCommentChatProfileFragment(bundle)
            }

            deleteContainerFragmentName -> {
                showDeleteContainerFragment()
            }
            subscriptionFragmentName -> {
                showSubscriptionFragment()
            }
            regScreenFragmentName ->{
                showRegScreenFragment()
            }

        }
    }

    /**
     * The first matching branch wins, so order matters. Entry screens such as phone input or the
     * update screen finish the activity, so back never reveals an empty container. The share
     * screen handles back itself through closeScreen and does not finish. Any other screen
     * finishes when it is the only back stack entry. With two or more entries, for example members
     * on top of a channel profile, the default handling runs and pops back to the previous screen.
     */
    override fun onBackPressed() {
        when {
            fragmentManager.isFragmentVisible(phoneInputFragmentName) -> {
                finish()
            }
            fragmentManager.isFragmentVisible(regScreenFragmentName) -> {
                finish()
            }
            // Compares with userProfileAction because that is the tag showUserProfileFragment used
            // when adding the fragment.
            fragmentManager.isFragmentVisible(userProfileAction) -> {
                finish()
            }
            fragmentManager.isFragmentVisible(importDataAction) -> {
                finish()
            }
            fragmentManager.isFragmentVisible(updateScreenAction) -> {
                finish()
            }
            fragmentManager.isFragmentVisible(logoutFragmentName) -> {
                finish()
            }
            fragmentManager.isFragmentVisible(deleteContainerFragmentName) -> {
                finish()
            }
            fragmentManager.isFragmentVisible(shareFragmentName) -> {
                (lazyShareFragment.get()).closeScreen()
            }
            // Checked only after every named entry screen, so a lone back stack entry belonging to
            // one of them never reaches this branch.
            fragmentManager.backStackEntryCount == 1 -> {
                finish()
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * Public show functions let hosted fragments move to the next step inside this activity; each
     * reuses the fragment tagged with that class name if one exists.
     */
    fun showLoginWithPasswordFragment(bundle: Bundle) {
        showFragment(
            lazyLoginWithPasswordFragment,
            loginWithPasswordFragmentName, bundle,
        )
    }

    fun showNewLoginAccountFragment() {
        showFragment(lazyNewLoginAccountFragment, newLoginAccountFragmentName)
    }

    fun showCreateLoginAccountFragment() {
        showFragment(lazyCreateLoginAccountFragment, createLoginAccountFragmentName)
    }

    /**
     * The tag is loginByEmailAction, which reads the same class name, so lookups still match.
     */
    fun showLoginByEmailFragment(bundle: Bundle) {
        showFragment(lazyLoginByEmailFragment, loginByEmailAction, bundle)
    }

    fun showCyriMexFragment(bundle: Bundle) {
        showFragment(lazyCyriMexFragment, cyriMexFragmentName, bundle)
    }

    fun showPhoneInputFragment() {
        showFragment(lazyPhoneInputFragment, phoneInputFragmentName)
    }

    fun showConfirmSmsFragment(bundle: Bundle) {
        showFragment(lazyConfirmSMSFragment, confirmSmsFragmentName, bundle)
    }

    fun showUserProfileFragment(bundle: Bundle) {
        showFragment(lazyUserProfileFragment, userProfileAction, bundle)
    }

    fun showImportDataFragment() {
        showFragment(lazyImportDataFragment, importDataAction)
    }

    fun showWebViewFragment(bundle: Bundle) {
        showFragment(lazyWebViewFragment, webViewFragmentName, bundle)
    }

    /**
     * Private show functions are reached only through handleIntent.
     */
    private fun showLogInFragment() {
        showFragment(lazyLogInFragment, logInFragmentName)
    }

    fun showShareFragment() {
        showFragment(lazyShareFragment, shareFragmentName)
    }

    private fun showChannelProfileFragment(bundle: Bundle) {
        showFragment(lazyChannelProfileFragment, channelProfileFragmentName, bundle)
    }

    private fun showGroupProfileFragment(bundle: Bundle) {
        showFragment(lazyGroupProfileFragment, groupProfileFragmentName, bundle)
    }

    private fun showCommentChatProfileFragment(bundle: Bundle) {
        showFragment(lazyCommentChatProfileFragment, commentChatProfileFragmentName, bundle)
    }

    /**
     * Shown by handleIntent when the activity is started by startDeleteContainer, which clears the
     * task first.
     */
    private fun showDeleteContainerFragment() {

        showFragment(lazyDeleteContainerFragment, deleteContainerFragmentName)
    }

    private fun showSubscriptionFragment() {
        showFragment(lazySubscriptionFragment, subscriptionFragmentName)
    }

    fun showRegScreenFragment() {
        showFragment(lazyRegScreenFragment, regScreenFragmentName)
    }

    private fun addBackStackListener() {
        fragmentManager.addOnBackStackChangedListener(BackStackChangeListener)
    }

    // Brings an existing fragment with this tag to front, otherwise adds a new one with the given arguments
    private fun <F : Fragment> showFragment(
        lazyFragment: Lazy<F>,
        stringTag: String,
        bundle: Bundle? = null,
    ) {
        // When a fragment with this tag already exists, the new bundle is dropped and the existing
        // arguments stay. Because Lazy.get returns the same instance each time, arguments are set
        // only in the add branch, before the fragment is attached. Calling
        // showChannelProfileFragment twice with different chat ids therefore keeps the first id.
        if (fragmentManager.hasFragment(stringTag)) {
            fragmentManager.showFragment(stringTag)
        } else {
            // The fragment goes into the activity_registartion_wizard container under stringTag,
            // which is the tag that hasFragment, isFragmentVisible and showFragment look for
            // later.
            fragmentManager.addFragmentToBackStack(
                R.id.frameContainerActivityRegistrationWizard,
                lazyFragment
                    .get()
                    .also { it.arguments = bundle },
                stringTag
            )
        }
    }

    /**
     * Only shows the loading dialog on fragmentManager and does not change any fragment or back
     * stack entry.
     */
    fun clearBackStack() {
        LoadingDialog.show(fragmentManager)
    }

    /**
     * Members chat has no intent action and is reached only through this function, usually on top
     * of a profile screen, so back returns to that screen.
     */
    fun showMembersChatFragment(bundle: Bundle) {
        showFragment(lazyMembersChatFragment, membersChatFragmentName, bundle)
    }

    /**
     * Tagged with updateScreenAction, which is the string onBackPressed checks before it finishes.
     */
    private fun showUpdateScreenFragment() {
        showFragment(lazyUpdateScreenFragment, updateScreenAction)
    }

    /**
     * Reached from startLogout, which clears the task, so back from this screen finishes the
     * activity.
     */
    private fun showLogoutFragment() {
        showFragment(lazyLogoutFragment, logoutFragmentName)
    }
}
