/*
 * Shows blocked contacts in a list and lets the user unblock one through a dialog. onCreate sets
 * up the toolbar and the list, then asks the presenter to load the contacts. The presenter reports
 * back through the view methods, which switch between the list and an empty placeholder and pass
 * new data to the adapter. Tapping a row opens the unblock dialog, and the contact's id goes to
 * the presenter only through that dialog's callback.
 */
package com.taldanex.features.settingsScreen.blockedContacts

import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.resources.ResourceIds
import app.base.BaseActivity
import app.di.blockedcontacts.BlockedContact
import app.di.blockedcontacts.BlockedContactClickListener
import app.di.blockedcontacts.BlockedContactsAdapter
import app.di.blockedcontacts.BlockedContactsPresenter
import app.di.blockedcontacts.BlockedContactsView
import app.util.AlertDialogs
import app.util.ViewUtils

import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar

class BlockedContactsActivity : BaseActivity<BlockedContactsPresenter>(),BlockedContactsView,BlockedContactClickListener {
    /**
     * Both lateinit fields must be assigned before onCreate reaches the RecyclerView setup, or
     * reading them throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: BlockedContactsAdapter
    override val layoutResId: Int = R.layout.blocked_contacts_layout

    fun setupToolbar() {
        with(findViewById<CustomToolbar>(ResourceIds.toolbarBlockedContacts)) {
            setSupportActionBar(this)
            setToolbarTitle(getString(R.string.blocked_contacts))
            setupBackNavigation(true) { onBackPressed() }
        }
    }

    /**
     * The list and the placeholder always get opposite visibility flags, here and in
     * showListState.
     */
    override fun showEmptyState() {
        ViewUtils.setVisible(findViewById<RecyclerView>(ResourceIds.recyclerBlockedContacts), false)
        ViewUtils.setVisible(findViewById<ConstraintLayout>(ResourceIds.constraintPlaceholder), true)
    }
    override fun showListState() {
        ViewUtils.setVisible(findViewById<RecyclerView>(ResourceIds.recyclerBlockedContacts), true)
        ViewUtils.setVisible(findViewById<ConstraintLayout>(ResourceIds.constraintPlaceholder), false)
    }

    override fun onContactClicked(blockedContact: BlockedContact) {
        AlertDialogs.showUnblockDialog(this, blockedContact.name) {
            // The presenter receives the id only when the dialog invokes this callback.
            presenter.unblockContact(blockedContact.id)
        }
    }

    override fun updateList(blockedContacts: ArrayList<BlockedContact>) {
        adapter.submitList(blockedContacts)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        findViewById<RecyclerView>(ResourceIds.recyclerBlockedContacts).layoutManager = layoutManager
        findViewById<RecyclerView>(ResourceIds.recyclerBlockedContacts).adapter = adapter
        // Loading starts after the adapter is attached, so results delivered through updateList
        // reach a ready list.
        presenter.loadContacts()
    }

}
