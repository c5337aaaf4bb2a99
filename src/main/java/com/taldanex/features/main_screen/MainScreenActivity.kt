package com.taldanex.features.main_screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.BaseActivity
import app.mainscreen.MainScreenRouter
import app.mainscreen.MainScreenView
import app.welrovel.presenter.WelroVelFragment
import app.chats.list.ChatListFragment
import app.contacts.list.ContactListFragment
import app.chat.payment.MyProfileFragment
import app.util.AlertDialogs
import app.util.clearAll
import app.util.addFragmentToBackStack
import app.util.getCurrentTag
import app.util.hasFragment
import app.util.isFragmentVisible
import app.util.setVisible
import app.util.showFragment
import com.taldanex.R
import com.taldanex.features.chatScreen.channel.ChannelChatActivity
import com.taldanex.features.chatScreen.group.GroupChatActivity
import com.taldanex.features.single.SingleActivity
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject
import dagger.Lazy

class MainScreenActivity: BaseActivity<MainScreenRouter>(), MainScreenView {

    override val layoutResId = R.layout.main_screen_activity

    @Inject
    lateinit var fragmentManager: FragmentManager

    @Inject
    lateinit var lazyChatListFragment: Lazy<ChatListFragment>

    @Inject
    lateinit var lazyContactFragment: Lazy<ContactListFragment>

    @Inject
    lateinit var lazyCallsFragment: Lazy<WelroVelFragment>

    @Inject
    lateinit var lazyMyProfileFragment: Lazy<MyProfileFragment>

    private lateinit var textBadge: TextView
    private lateinit var frameBadge: View
    private lateinit var bottomNavigation: BottomNavigationView


    override fun onBackPressed() {
       // Back neither finishes nor pops fragments; it is passed to the presenter.
       presenter.hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
    }
    private fun initViews(){
        // The tag is read before clearAll removes the fragments, then handed to the presenter in
        // showDialog.
        val tag = fragmentManager.getCurrentTag()
        fragmentManager.clearAll()
        bottomNavigation = findViewById(R.id.bottomNavigationMainScreen)
        setupBottomNavigation()
        registerBackStackListener()
        // Must run after bottomNavigation is assigned; it sets frameBadge, which updateCounter and
        // showRetry use.
        addUnreadBadge()
        afterInit()
        val id = intent.getStringExtra("fragment_id")
        presenter.showDialog(id, tag)
        presenter.showLoading()

    }

    private fun setupBottomNavigation() {
        bottomNavigation.setOnNavigationItemSelectedListener { menuItem ->
            presenter.openScreen(menuItem.itemId)
            true
        }
    }

    /**
     * A fragment already registered under the tag is reused; Lazy.get() runs only when a new one
     * must be added.
     */
    private fun <F : Fragment> showFragment(lazyFragment: Lazy<F>, tag: String) {
        if (fragmentManager.hasFragment( tag)) {
            fragmentManager.showFragment(tag)
        } else {
            fragmentManager.addFragmentToBackStack(R.id.frameContainerMainScreen, lazyFragment.get(), tag)
        }
    }

    override fun showMessages() {
        if (fragmentManager.isFragmentVisible( "chats")) finish()
        else
            presenter.showError()
    }

    override fun showContacts() {
        finish()
    }

    override fun hideMessages() {
        showFragment(lazyContactFragment, "contacts")
    }

    override fun showCounter(itemId: Int) {
        // getItem takes a menu position, not a menu item id, so itemId must be a valid index.
        bottomNavigation.menu.getItem(itemId).isChecked = true
    }


    override fun showInvite() {
        showFragment(lazyCallsFragment, "calls")
    }

    override fun hideInvite() {
        val layoutInflater = layoutInflater
        AlertDialogs.showNotificationsDisabledDialog(
            this,
            layoutInflater,
            { openNotificationSettings() },
            { presenter.finishScreen() }
        )

    }

    override fun refreshView() {
        showFragment(lazyChatListFragment, "chats")
    }

    override fun showProgress() {
        AlertDialogs.showNetworkError(this)
    }

    override fun hideProgress() {
        AlertDialogs.showNoConnectionError(this)
    }
    override fun showRetry() {
        // frameBadge is lateinit, so it is checked before use in case this runs before
        // addUnreadBadge.
        if (this::frameBadge.isInitialized)
            frameBadge.setVisible(false)
    }

    override fun updateCounter(counter: Int) {
        textBadge = frameBadge.findViewById(R.id.textUnreadBadgeMainScreen)
        frameBadge.setVisible(true)
        // Counts above 999 are shortened to their leading digit with a "k" suffix
        val txt = when{
            // Examples: 1500 gives "1k", 25000 gives "+2k", and anything above 99999 is capped at
            // "+9k". Negative counts fall through and print unchanged.
            counter > 99999 -> "+9k"
            counter > 9999 -> "+${counter.toString().first()}k"
            counter > 999 -> "${counter.toString().first()}k"
            else -> {
                counter.toString()
            }
        }
        textBadge.text = txt
    }

    override fun showEmptyState() {
        showToast(getString(R.string.offline))

    }

    override fun dismissView() {
        showToast(getString(R.string.online))
    }

    override fun showTimer(id: Long) {
        startActivity( Intent(this, ChannelChatActivity::class.java ).apply {
            putExtra("chat_id", id)
        }
        ).also {
            overridePendingTransition(
                R.anim.fade_enter_from,
                R.anim.fade_exit_from)
        }
    }

    override fun updateTimer(id: Long) {
        startActivity( Intent(this, GroupChatActivity::class.java ).apply {
            putExtra("chat_id", id)
            // SINGLE_TOP reuses a GroupChatActivity already on top instead of stacking another.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        ).also {
            overridePendingTransition(
                R.anim.fade_enter_from,
                R.anim.fade_exit_from)
        }
    }

    private fun registerBackStackListener() {
        fragmentManager.addOnBackStackChangedListener {
            // Every back stack change reports the new top tag, including changes caused by
            // clearAll and showFragment.
            presenter.openLink(fragmentManager.getCurrentTag())
        }
    }

    private fun addUnreadBadge() {
        // Relies on the first child being the menu view and its first child being the first tab.
        // The casts throw if that layout differs, and the badge always lands on the first tab.
        val menuView = bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val itemView = menuView.getChildAt(0) as BottomNavigationItemView

        val frameBadge = LayoutInflater.from(this)
            .inflate(R.layout.bottom_badge, menuView, false) as FrameLayout

        this.frameBadge = frameBadge
        itemView.addView(frameBadge)
    }

    fun afterInit() = Unit

    override fun showPermissionPrompt() {
        SingleActivity.startShare(this)
    }
    override fun showConfirmation(onCancelClick: () -> Unit, onSettingsClick: () -> Unit) {
        AlertDialogs.showDrawOverAppsPermission( this, onCancelClick, onSettingsClick)
    }

    override fun hidePermissionPrompt() {
        showFragment(lazyMyProfileFragment, "my_profile")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    private fun openNotificationSettings() {
        val intent = Intent()
        // The action is given as a raw string. Older Android versions read the
        // "app_package"/"app_uid" pair, newer ones read the provider package extra, so both are
        // set.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        startActivity(intent)
    }

    fun showToast(message: String) {
        Toast.makeText(this@MainScreenActivity, message, Toast.LENGTH_SHORT).show()
    }
}
