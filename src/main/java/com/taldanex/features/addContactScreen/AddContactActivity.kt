/*
 * Drives a contact search screen whose presenter decides which of four states to show: loading,
 * results list, not-found or error placeholder, or the find-and-add panel. onCreate binds the
 * views, configures the toolbar search, the invite links and the list, and then tells the
 * presenter the view is ready. Toolbar search text goes to the presenter, which calls the show
 * methods back. Each show method sets all four containers, so exactly one of them is visible.
 * Invite actions either close the screen or open the system share sheet with a text invitation.
 */
package com.taldanex.features.addContactScreen

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.base.BaseActivity
import app.addcontact.AddContactAdapter
import app.addcontact.AddContactPresenter
import app.addcontact.AddContactView
import app.addcontact.Contact
import app.util.ViewUtils
import app.util.hideKeyboard
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar
import com.taldanex.ui.view.EditTextOnlyText

class AddContactActivity : BaseActivity<AddContactPresenter>(), AddContactView {

    override val layoutResId get() = R.layout.add_contact_activity

    lateinit var constraintFindAndAdd: ConstraintLayout
    lateinit var constraintPlaceholder: ConstraintLayout
    lateinit var progressLoading: ProgressBar
    lateinit var recyclerContacts: RecyclerView
    lateinit var textInvite: TextView
    lateinit var textInviteFriend: TextView

    /**
     * Neither this nor the adapter is assigned here; both must be set before setupRecycler runs,
     * or the lateinit access throws.
     */
    lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var addContactAdapter: AddContactAdapter

    /**
     * Must run before any other setup step, because they read these lateinit views.
     */
    fun bindViews() {
        constraintFindAndAdd = findViewById(R.id.constraintFindAndAdd)
        constraintPlaceholder = findViewById(R.id.constraintPlaceholder)
        progressLoading = findViewById(R.id.progressLoading)
        recyclerContacts = findViewById(R.id.recyclerContacts)
        textInvite = findViewById(R.id.textInvite)
        textInviteFriend = findViewById(R.id.textInviteFriend)
    }

    fun setupToolbar() {
        setSupportActionBar(findViewById(ResourceIds.toolbarAddContactActivity))

        findViewById<CustomToolbar>(ResourceIds.toolbarAddContactActivity).apply {
            setupBackNavigation(true) { presenter.onInviteRequested() }
            // Each change to the search text is passed to presenter.onEdSearchChange.
            setupSearch(onTextChanged = presenter::onEdSearchChange) {
                presenter.onInviteRequested()
            }
            setSearchVisibility(true)
            setSearchMode(true)
        }

        // Focusing the search field and showing the keyboard lets the user type immediately.
        findViewById<EditTextOnlyText>(ResourceIds.editSearchViewToolbar).apply {
            hint = getString(R.string.find_contact_placeholder)
            requestFocus()
            ViewUtils.showKeyboard(this)
        }
    }

    private fun configureDefaultState() {
        // Invite views stay hidden only for the partner brand
        ViewUtils.setVisible(textInvite, "northstar" != "bluecrest")
        ViewUtils.setVisible(textInviteFriend, "northstar" != "bluecrest")
        ViewUtils.setVisible(findViewById(ResourceIds.textPlaceholderOr), "northstar" != "bluecrest")
        ViewUtils.setOnClick(textInvite, presenter::onInviteFriendClicked)
        ViewUtils.setOnClick(textInviteFriend, presenter::onInviteFriendClicked)
    }

    private fun setupRecycler() {
        recyclerContacts.layoutManager = linearLayoutManager
        recyclerContacts.adapter = addContactAdapter
    }

    /**
     * Order matters: views are bound first, and the presenter is told last, once everything it may
     * call back into is ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindViews()
        setupToolbar()
        configureDefaultState()
        setupRecycler()

        presenter.onViewInitialized()
    }

    override fun showLoadingState() {
        ViewUtils.setVisible(constraintFindAndAdd, false)
        ViewUtils.setVisible(recyclerContacts, false)
        ViewUtils.setVisible(constraintPlaceholder, false)
        ViewUtils.setVisible(progressLoading, true)
    }

    override fun showContacts(contacts: List<Contact>) {
        // The whole list is replaced and redrawn; no per-item change notices are sent.
        addContactAdapter.contacts = contacts
        addContactAdapter.notifyDataSetChanged()

        ViewUtils.setVisible(constraintFindAndAdd, false)
        ViewUtils.setVisible(recyclerContacts, true)
        ViewUtils.setVisible(constraintPlaceholder, false)
        ViewUtils.setVisible(progressLoading, false)
    }

    /**
     * Shows the same layout as showUnknownError, so the two cases look the same to the user.
     */
    override fun showContactNotFound() {
        ViewUtils.setVisible(constraintPlaceholder, true)
        ViewUtils.setVisible(constraintFindAndAdd, false)
        ViewUtils.setVisible(recyclerContacts, false)
        ViewUtils.setVisible(progressLoading, false)
    }

    override fun showFindContactState() {
        ViewUtils.setVisible(constraintFindAndAdd, true)
        ViewUtils.setVisible(recyclerContacts, false)
        ViewUtils.setVisible(constraintPlaceholder, false)
        ViewUtils.setVisible(progressLoading, false)
    }

    override fun showUnknownError() {
        ViewUtils.setVisible(constraintPlaceholder, true)
        ViewUtils.setVisible(constraintFindAndAdd, false)
        ViewUtils.setVisible(recyclerContacts, false)
        ViewUtils.setVisible(progressLoading, false)
    }

    override fun openInviteScreen() {
        // The keyboard is hidden before leaving, and the screen then closes through the normal
        // back path.
        hideKeyboard()
        onBackPressed()
    }

    override fun showInviteSent() {
        // Shares the invite text as plain text through a chooser, so the user picks the app that
        // sends it.
        with(Intent(Intent.ACTION_SEND)) {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.invite_message))
            startActivity(Intent.createChooser(this, getString(R.string.send_invite)))
        }
    }

}
