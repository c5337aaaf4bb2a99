/*
 * Lets the user pick a contact from a list and returns the pick to the calling screen. In onCreate
 * the toolbar and list are set up first, then the launch intent goes to the presenter. The
 * presenter drives the screen back through showContacts, confirmShareContactDialog and
 * onCloseScreenWithResult. Taps on list rows go to the presenter through onContactClicked.
 */
package com.taldanex.features.share_contact_screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.base.BaseActivity
import app.chat.message.SimpleContactListItem
import app.contacts.list.ContactListAdapter
import app.contacts.list.ContactListListener
import app.di.sharecontact.ShareContactPresenterContract
import app.di.sharecontact.ShareContactView
import app.util.AlertDialogs
import com.taldanex.R

class SelectContactActivity : BaseActivity<ShareContactPresenterContract>(), ShareContactView, ContactListListener {
    override val layoutResId: Int = R.layout.select_contact_screen_layout

    /**
     * Both lateinit fields must be assigned before onCreate calls initViews, because
     * setupRecyclerView reads them. Reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var adapterContactList: ContactListAdapter

    fun initViews() {
        setupToolbar()
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        findViewById<RecyclerView>(ResourceIds.rvContacts).hasFixedSize()
        findViewById<RecyclerView>(ResourceIds.rvContacts).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(ResourceIds.rvContacts).adapter = adapterContactList
    }

    /**
     * Row taps are passed unchanged to the presenter, which decides whether to ask for
     * confirmation or close.
     */
    override fun onContactClicked(contactId: Long) {
        presenter.onContactClick(contactId)
    }

    fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(ResourceIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.navigation_share_contact)
        toolbar.setNavigationIcon(R.drawable.exit_24_light)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    fun showRecyclerView() {
        findViewById<RecyclerView>(ResourceIds.rvContacts).visibility = View.VISIBLE
        // INVISIBLE hides the placeholders but keeps their layout space. By contrast,
        // showPlaceholder uses GONE to drop the list from the layout entirely.
        findViewById<ImageView>(ResourceIds.ivPlaceholder).visibility = View.INVISIBLE
        findViewById<TextView>(ResourceIds.tvPlaceholder).visibility = View.INVISIBLE
        findViewById<TextView>(ResourceIds.tvPlaceholderText).visibility = View.INVISIBLE
    }

    fun showPlaceholder() {
        findViewById<RecyclerView>(ResourceIds.rvContacts).visibility = View.GONE
        findViewById<ImageView>(ResourceIds.ivPlaceholder).visibility = View.VISIBLE
        findViewById<TextView>(ResourceIds.tvPlaceholder).visibility = View.VISIBLE
        findViewById<TextView>(ResourceIds.tvPlaceholderText).visibility = View.VISIBLE
    }

    override fun onCloseScreenWithResult(chatId: Long) {
        // The caller receives RESULT_OK with the given id under the "contact_id" key, and then the
        // screen finishes.
        val intent = Intent().putExtra("contact_id", chatId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun confirmShareContactDialog(
        shareContactName: String,
        chatContactName: String
    ) {
        AlertDialogs.showShareConfirm(this, shareContactName, chatContactName) {
            presenter.onShareContactRequested()
        }
    }

    override fun showContacts(contacts: List<SimpleContactListItem>) {
        // An empty list switches to the placeholder. The list is submitted either way, so an empty
        // result also clears any rows shown before.
        if (contacts.isEmpty()) {
            showPlaceholder()
        } else {
            showRecyclerView()
        }
        adapterContactList.submitContacts(contacts)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and the adapter are wired before the presenter gets the intent, so its callbacks
        // such as showContacts find them ready.
        initViews()
        presenter.handleIntent(intent)
    }

    companion object {
        fun start(activity: Activity, chatId: Long) {
            val intent = Intent(activity, SelectContactActivity::class.java)
            intent.putExtra("chat_id", chatId)
            // The caller's onActivityResult receives this screen's result under request code 1515.
            activity.startActivityForResult(intent, 1515)
        }
    }
}
