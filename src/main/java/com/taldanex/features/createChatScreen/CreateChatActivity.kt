/*
 * Runs a screen where the user picks a chat type with five radio buttons (single, group, channel,
 * unencrypted group, unencrypted channel) and chooses contacts from a paged list. Each radio
 * change and contact tap is passed to the presenter, and the presenter drives the screen back
 * through the view callbacks: toolbar text, which radio is checked, dialogs, toasts, and launching
 * the chat, group or channel screens. Setup order in initViews matters: the toolbar and list are
 * built first, the listeners are attached next, and only then is the single-chat radio checked, so
 * that first check already reaches the presenter. Results from the group and channel screens come
 * back through onActivityResult and go to the presenter.
 */
package com.taldanex.features.createChatScreen

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.TaskStackBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.chat.create.ContactClickListener
import app.chat.create.ContactListAdapter
import app.chat.create.ContactListView
import app.chat.create.CreateChatView
import app.chat.message.SimpleContactListItem
import app.dialog.loading.LoadingDialog
import app.files.media.list.PaginationScrollListener
import app.resources.ResourceIds
import app.util.AlertDialogs
import app.util.ViewUtils
import com.taldanex.R
import com.taldanex.features.chatScreen.single.SingleChatActivity
import com.taldanex.features.createChannelScreen.CreateChannelActivity
import com.taldanex.features.createGroupScreen.CreateGroupActivity
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.ui.view.CustomToolbar
import java.util.Locale

class CreateChatActivity : BaseActivity<CreateChatView>(), ContactListView, ContactClickListener {
    /**
     * Set in setupToolbar; setSelectAllChecked toggles its enabled state, so it must not run
     * before setupToolbar.
     */
    lateinit var textNextMenu: TextView
    /**
     * Both this and linearLayoutManager are lateinit and are read in setupContactList, so they
     * must be assigned before it runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var contactListAdapter: ContactListAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var pagingListener: PaginationScrollListener
    override val layoutResId: Int
        get() = R.layout.create_chat_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Each radio listener fires on both check and uncheck with the new state. Single goes to
     * setSearchVisible, group to showProgress, channel to setRefreshing, unencrypted group to
     * setCreateButtonEnabled, and unencrypted channel to setEmptyVisible.
     */
    fun initViews() {
        setupToolbar()
        setupContactList()
        findViewById<RadioButton>(ResourceIds.radioButtonChat)
            .setOnCheckedChangeListener { _, isChecked -> presenter.setSearchVisible(isChecked) }

        findViewById<RadioButton>(ResourceIds.radioButtonGroup)
            .setOnCheckedChangeListener { _, isChecked -> presenter.showProgress(isChecked) }

        findViewById<RadioButton>(ResourceIds.radioButtonChannel)
            .setOnCheckedChangeListener { _, isChecked -> presenter.setRefreshing(isChecked) }

        findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedGroup)
            .setOnCheckedChangeListener { _, isChecked -> presenter.setCreateButtonEnabled(isChecked) }

        findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedChannel)
            .setOnCheckedChangeListener { _, isChecked -> presenter.setEmptyVisible(isChecked) }

        // Tapping a row's frame only sets its radio to checked; this method does not clear the
        // others.
        findViewById<LinearLayout>(ResourceIds.frameSingleChatCreateChatActivity)
            .setOnClickListener { findViewById<RadioButton>(ResourceIds.radioButtonChat).isChecked = true }

        findViewById<LinearLayout>(ResourceIds.frameGroupChatCreateChatActivity)
            .setOnClickListener { findViewById<RadioButton>(ResourceIds.radioButtonGroup).isChecked = true }

        findViewById<LinearLayout>(ResourceIds.frameChannelChatCreateChatActivity)
            .setOnClickListener { findViewById<RadioButton>(ResourceIds.radioButtonChannel).isChecked = true }

        findViewById<LinearLayout>(ResourceIds.frameUnencryptedGroupChatCreateChatActivity)
            .setOnClickListener { findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedGroup).isChecked = true }

        findViewById<LinearLayout>(ResourceIds.frameUnencryptedChannelChatCreateChatActivity)
            .setOnClickListener { findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedChannel).isChecked = true }

        // The listeners are already attached, so this check calls presenter.setSearchVisible(true)
        // at startup.
        findViewById<RadioButton>(ResourceIds.radioButtonChat).isChecked = true
    }

    override fun showRetry() {
        // The toolbar is looked up again on each line; all three calls target the same view.
        findViewById<CustomToolbar>(ResourceIds.toolbarCreateChat).setToolbarTitle(getString(R.string.select_contact))
        findViewById<CustomToolbar>(ResourceIds.toolbarCreateChat).showSubtitle()
        findViewById<CustomToolbar>(ResourceIds.toolbarCreateChat).setUpSubtitle(getString(R.string.to_create_single_chat))
    }

    /**
     * The error string is formatted with maxSize as its only argument.
     */
    override fun showSelectedCount(maxSize: Int) {
        Toast.makeText(this, String.format(getString(R.string.toast_max_group_size_error), maxSize), Toast.LENGTH_SHORT).show()
    }

    override fun showContacts(simpleContactListItems: List<SimpleContactListItem>) {
        contactListAdapter.updateContacts(simpleContactListItems)
    }

    /**
     * Builds a fresh back stack. MainScreenActivity goes at the bottom with NEW_TASK and
     * CLEAR_TASK, which replace the current task. The chat screen is added on top, along with any
     * parent activities declared for it, so going back from the chat lands on the main screen. The
     * chat id travels as the "chat_id" extra.
     */
    override fun openChat(chatId: Long) {
        val intentChatList = Intent(this, SingleChatActivity::class.java)
        intentChatList.putExtra("chat_id", chatId)
        val intentActivityToStart = Intent(this, MainScreenActivity::class.java)
        intentActivityToStart.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(intentActivityToStart)
        stackBuilder.addNextIntentWithParentStack(intentChatList).startActivities()
    }

    /**
     * This method and the four below each set exactly one radio to checked and the rest to
     * unchecked. Setting isChecked fires the listeners from initViews only for buttons whose state
     * actually changes, so these calls feed back into the presenter.
     */
    override fun showNoContacts() {
        findViewById<RadioButton>(ResourceIds.radioButtonChat).isChecked = true
        findViewById<RadioButton>(ResourceIds.radioButtonGroup).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonChannel).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedGroup).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedChannel).isChecked = false
    }

    override fun hideKeyboard() {
        findViewById<RadioButton>(ResourceIds.radioButtonChat).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonGroup).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonChannel).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedGroup).isChecked = true
        findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedChannel).isChecked = false
    }

    /**
     * Only the enabled state of the toolbar's "next" item changes here.
     */
    override fun setSelectAllChecked(isChecked: Boolean) = ViewUtils.setEnabledState(textNextMenu, isChecked)

    override fun finishScreen() {
        findViewById<RadioButton>(ResourceIds.radioButtonChat).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonGroup).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonChannel).isChecked = true
        findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedGroup).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedChannel).isChecked = false
    }

    override fun showContactsLoading() {
        findViewById<RadioButton>(ResourceIds.radioButtonChat).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonGroup).isChecked = true
        findViewById<RadioButton>(ResourceIds.radioButtonChannel).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedGroup).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedChannel).isChecked = false
    }

    override fun hideLoading() {
        findViewById<RadioButton>(ResourceIds.radioButtonChat).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonGroup).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonChannel).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedGroup).isChecked = false
        findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedChannel).isChecked = true
    }

    override fun showCreateFailed() = AlertDialogs.showLocalDbError(this)

    override fun onContactsChanged() = AlertDialogs.showInvalidContactIdError(this)

    override fun updateSelectedCount(maxSize: Int, maxLimit: Int) {
        // For example, 3 and 50 produce "3/50". Using the default locale formats the digits for
        // the user's locale.
        findViewById<CustomToolbar>(ResourceIds.toolbarCreateChat).setUpSubtitle(String.format(Locale.getDefault(),"%d/%d", maxSize, maxLimit))
    }

    /**
     * Sends the same four extras as createGroupChat; only the target activity and the request code
     * differ.
     */
    override fun openNewGroup(checkedContactIds: LongArray, groupName: String, groupPhoto: ByteArray?, isUnencryptedChat: Boolean) {
        val createGroupIntent = Intent(this, CreateGroupActivity::class.java)
        createGroupIntent.putExtra("contact_ids", checkedContactIds)
        createGroupIntent.putExtra("new_group_name", groupName)
        createGroupIntent.putExtra("new_group_photo", groupPhoto)
        createGroupIntent.putExtra("is_unencrypted_chat", isUnencryptedChat)
        startActivityForResult(createGroupIntent, REQUEST_NEW_GROUP)
    }

    override fun createGroupChat(checkedContactIds: LongArray, groupName: String, groupPhoto: ByteArray?, isUnencryptedChat: Boolean) {
        val createGroupIntent = Intent(this, CreateChannelActivity::class.java)
        createGroupIntent.putExtra("contact_ids", checkedContactIds)
        createGroupIntent.putExtra("new_group_name", groupName)
        createGroupIntent.putExtra("new_group_photo", groupPhoto)
        createGroupIntent.putExtra("is_unencrypted_chat", isUnencryptedChat)
        startActivityForResult(createGroupIntent, REQUEST_NEW_CHANNEL)
    }

    /**
     * Unlike showRetry, this sets the members title and a count subtitle such as "2/10".
     */
    override fun showMaxSizeError(maxSize: Int, maxLimit: Int) {
        findViewById<CustomToolbar>(ResourceIds.toolbarCreateChat).setToolbarTitle(getString(R.string.select_members))
        findViewById<CustomToolbar>(ResourceIds.toolbarCreateChat).showSubtitle()
        findViewById<CustomToolbar>(ResourceIds.toolbarCreateChat)
            .setUpSubtitle(String.format(Locale.getDefault(), "%d/%d", maxSize, maxLimit))
    }

    /**
     * Shows LoadingDialog through the support fragment manager; dismissDialog hides it again.
     */
    override fun clearContacts() {
        LoadingDialog.show(supportFragmentManager)
    }

    override fun dismissDialog() {
        LoadingDialog.hide()
    }

    override fun hideProgress() {
        AlertDialogs.showNetworkError(this)
    }

    /**
     * requestCode is not compared, so results from both REQUEST_NEW_GROUP and REQUEST_NEW_CHANNEL
     * are handled the same way. A result counts only when it is RESULT_OK and carries data. The
     * "new_group_name" extra is required, and a missing one throws NullPointerException at the !!
     * operator. The photo may be null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null)
            presenter.showChatAvatar(
                data.getStringExtra("new_group_name")!!,
                data.getByteArrayExtra("new_group_photo")
            )
    }

    fun setupContactList() {
        // The listener is built on the same layout manager the RecyclerView uses below, so it
        // reads scroll positions from that manager. Only totalItemsCount goes to the presenter;
        // page and view are ignored.
        pagingListener = object : PaginationScrollListener(linearLayoutManager) {
            override fun loadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                presenter.showErrorResId(totalItemsCount)
            }
        }
        findViewById<RecyclerView>(ResourceIds.recyclerContactsCreateChatActivity).apply {
            layoutManager = linearLayoutManager
            adapter = contactListAdapter
            addOnScrollListener(pagingListener)
        }
    }

    /**
     * The close button goes through onBackPressed, so it shows the same cancellation confirmation
     * as the system back key.
     */
    fun setupToolbar() {
        findViewById<CustomToolbar>(ResourceIds.toolbarCreateChat)
            .setupCloseButton(true) { onBackPressed() }
        textNextMenu = findViewById<CustomToolbar>(ResourceIds.toolbarCreateChat)
            .addTextActionItem(getString(R.string.next)) {
                // Only the group, channel, unencrypted group and unencrypted channel states are
                // sent; the single-chat radio's state is not passed.
                presenter.setToolbarState(
                    findViewById<RadioButton>(ResourceIds.radioButtonGroup).isChecked,
                    findViewById<RadioButton>(ResourceIds.radioButtonChannel).isChecked,
                    findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedGroup).isChecked,
                    findViewById<RadioButton>(ResourceIds.radioButtonUnencryptedChannel).isChecked
                )
            } as TextView
        // The item starts bold and enabled; after that, only setSelectAllChecked changes its
        // enabled state.
        textNextMenu.setTypeface(null, Typeface.BOLD)
        ViewUtils.setEnabledState(textNextMenu, true)
    }

    /**
     * Forwards the tapped item together with its adapter position.
     */
    override fun onContactSelected(contactListItem: SimpleContactListItem, position: Int) {
        presenter.showContactAdded(contactListItem, position)
    }

    // Leaving the screen goes through a confirmation dialog first
    override fun onBackPressed() {
        // super.onBackPressed runs only if AlertDialogs calls the lambda; otherwise the activity
        // stays open.
        AlertDialogs.showCancellationConfirm(this) { super.onBackPressed() }
    }

    /**
     * These request codes are passed to startActivityForResult, but onActivityResult never reads
     * them.
     */
    companion object {
        private const val REQUEST_NEW_GROUP = 9
        private const val REQUEST_NEW_CHANNEL = 14
    }
}
