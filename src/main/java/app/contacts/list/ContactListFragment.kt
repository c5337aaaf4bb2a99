/*
 * Hosts the contact list screen and acts as the view for a presenter. User actions from toolbar
 * search, menu items, scrolling and row clicks become presenter calls, and the presenter answers
 * through the ContactsView methods, which update the list, dialogs, toasts and placeholders.
 * onViewCreated wires up the RecyclerView, the search and the menu. The adapter, layout manager
 * and progress dialog are lateinit, so each must be assigned before the calls that read it. Import
 * first asks for READ_CONTACTS, and the dialog then shows progress both as a bar and as a
 * current/total text.
 */
package app.contacts.list

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.permission.PermissionRequest
import app.di.context3.PermissionRequester
import app.base.BaseFragment
import app.chat.message.SimpleContactListItem
import app.chat.messages.ProgressDialog
import app.files.media.list.PaginationScrollListener
import app.resources.ResourceIds
import app.util.AlertDialogs
import app.util.hideKeyboard
import app.util.setOnClick
import app.util.setVisibleOrGone
import app.util.showPermissionDeniedToast
import com.taldanex.R
import com.taldanex.features.addContactScreen.AddContactActivity
import com.taldanex.features.profileScreen.ProfileActivity
import com.taldanex.ui.view.CustomToolbar
import com.taldanex.ui.view.EditTextOnlyText
import kotlinx.android.synthetic.main.main_contact_list_fragment.*
import timber.log.Timber

class ContactListFragment : BaseFragment<ContactActions>(),
    ContactListListener, ContactsView {

    /**
     * Must be set before onViewCreated, because setupRecyclerView reads it. The same holds for
     * linearLayoutManager.
     */
    lateinit var adapterContactList: ContactListAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var pagingListener: PaginationScrollListener
    /**
     * Read by setImportButtonEnabled, setProgress and updateItem, so it must be assigned before
     * the presenter calls any of them.
     */
    lateinit var importContactProgressDialog: ProgressDialog
    /**
     * Holds the import text menu item, so setRefreshing can toggle its visibility later.
     */
    private lateinit var menuImportContacts: View

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("CONTACT TEST! onCreateView")
        setupRecyclerView()
        // flavor check
        tvImportContact.setVisibleOrGone("mainflavor" != "partnerflavor")
        tvImportContact.setOnClick { requestContactsPermission() }

        // Both callbacks reset the paging listener before asking for a new list. onExitSearch
        // ignores the text it receives and reloads the full list.
        toolbarContacts.setupSearch(
            onTextChanged = { text ->
                pagingListener.resetState()
                presenter.filterContacts(text)
            },
            onExitSearch = { text ->
                pagingListener.resetState()
                presenter.refreshContacts()
            }
        )
        toolbarContacts.setToolbarTitle(requireContext().getString(R.string.contacts))

        menuImportContacts = toolbarContacts.addTextMenuItem(
            R.string.import_contacts
        ) {
            requestContactsPermission()
        }

        // The add icon starts the import through the presenter directly, skipping the
        // READ_CONTACTS request that the text item goes through.
        toolbarContacts.addImageMenuItem(
            icon = R.drawable.add_24_light,
            tintColor = R.color.color_3
        ) {
            presenter.startImport()
        }
    }

    override fun setImportButtonEnabled(enabled: Boolean) {
        // Enabling resets the dialog to 0 and the text "0/0" before showing it, so a new import
        // doesn't start with the last import's numbers. Cancelling asks the presenter to retry the
        // load.
        if (enabled) {
            importContactProgressDialog.setOnCanceledClick {
                presenter.retryLoad()
            }
            importContactProgressDialog.setProgress(0)
            importContactProgressDialog.setProgressText(String.format("%s/%s", 0, 0))
            importContactProgressDialog.show()
        } else {
            importContactProgressDialog.dismiss()
        }
    }

    override fun setSearchEnabled(enabled: Boolean) {
        searchContactBar.setVisibleOrGone(enabled)
    }

    override fun showContactCount(count: Int) {
        // Zero has its own message. Otherwise, for 5 say, the text "5" and the plural form chosen
        // for 5 fill the two placeholders of imported_status_number.
        val message = if (count == 0) {
            getString(R.string.imported_status_no)
        } else {
            val countString = count.toString()
            val plural =
                requireContext().resources.getQuantityString(R.plurals.import_contacts_plurals, count)

            String.format(getString(R.string.imported_status_number), countString, plural)
        }
        showToast(message)
    }

    override fun showPermissionDenied() {
        showToast(getString(R.string.imported_status_failed))
    }

    override fun showAccountIsOfflineToast() {
        showToast(getString(R.string.no_internet_connection))
    }

    override fun setRefreshing(refreshing: Boolean) {
        // The import menu item is shown only while refreshing is true.
        toolbarContacts.setViewVisibility(
            menuImportContacts,
            refreshing && "mainflavor" != "partnerflavor"
        )
    }

    override fun refreshContacts() {
        // In search mode the current search text is filtered again, so a refresh keeps the user's
        // filter instead of showing the whole list.
        if (toolbarContacts.mode == CustomToolbar.Mode.SEARCH) {
            val editSearch: EditTextOnlyText =
                toolbarContacts.findViewById(ResourceIds.editSearchViewToolbar)
            presenter.filterContacts(
                editSearch.text.toString()
            )
        } else {
            presenter.refreshContacts()
        }
    }

    override fun showEmptyState() {
        val intent = Intent(activity, AddContactActivity::class.java)
        startActivity(intent)
    }

    override fun setProgress(progress: Int) {
        importContactProgressDialog.setProgress(progress)
    }

    override fun showRetry() {
        // Retry hides the list and shows the placeholder. showError does the reverse, but it makes
        // the placeholder INVISIBLE, so the placeholder keeps its layout space.
        recyclerContacts.visibility = View.GONE
        constraintPlaceholder.visibility = View.VISIBLE
    }

    override fun showError() {
        recyclerContacts.visibility = View.VISIBLE
        constraintPlaceholder.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        // Opens this app's page in the system settings, using a package URI built from the app's
        // own package name.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun hideProgressPopup() {
        tvNoResult.visibility = View.INVISIBLE
    }

    override fun updateItem(current: Int, total: Int) {
        // Shows progress as text: current 3 and total 10 give "3/10".
        importContactProgressDialog.setProgressText(String.format("%s/%s", current, total))
    }

    override fun clearSearch() {
        tvNoResult.visibility = View.VISIBLE
    }

    override fun updateContacts(contacts: List<SimpleContactListItem>) {
        // Search is offered only when the list has contacts. showContacts updates the list without
        // touching search.
        toolbarContacts.setSearchVisibility(contacts.isNotEmpty())
        updateAdapter(contacts)
    }

    override fun showContacts(contactIds: List<SimpleContactListItem>) {
        updateAdapter(contactIds)
    }

    override fun scrollToContact(id: Long) {
        val intent = Intent(activity, ProfileActivity::class.java).apply {
            // CLEAR_TOP reuses a ProfileActivity already in the task by closing the activities
            // above it. The id travels in the "contact_id" extra.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("contact_id", id)
        }
        startActivity(intent)
    }

    private fun requestContactsPermission() {
        // If granted, onImportClicked starts the import. A plain denial stops the import, and a
        // permanent denial only shows a toast.
        PermissionRequester.requestPermissions(
            this, arrayOf(Manifest.permission.READ_CONTACTS),
            PermissionRequest(
                false,
                onDenied = {
                    presenter.stopImport()
                },
                onPermanentlyDenied = {
                    activity?.showPermissionDeniedToast()
                }
            ),
            onGranted = {
                presenter.onImportClicked()
            }
        )
    }

    private fun setupRecyclerView() {
        // When paging asks for more rows, the total item count is passed to the presenter's
        // onContactSelected.
        pagingListener = object : PaginationScrollListener(linearLayoutManager) {
            override fun loadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                presenter.onContactSelected(totalItemsCount)
            }
        }
        val recycler = recyclerContacts
        recycler.isFocusable = false
        recycler.isNestedScrollingEnabled = true
        recycler.hasFixedSize()

        recycler.addOnScrollListener(pagingListener)
        recycler.layoutManager = linearLayoutManager
        recycler.adapter = adapterContactList
        recyclerContacts
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Every scroll state change, including the return to idle, hides the soft
                    // keyboard.
                    requireActivity().hideKeyboard()
                }
            })
    }

    override fun onContactClicked(id: Long) {
        // Row clicks from the adapter arrive here carrying only the contact id.
        presenter.openContactProfile(id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.main_contact_list_fragment, container, false)
    }

    override fun showImportDialog(confirm: () -> Unit) {
        AlertDialogs.showNoContactsAccessDialog(requireActivity(), confirm)
    }

    private fun updateAdapter(list: List<SimpleContactListItem>) {
        adapterContactList.submitContacts(list)
    }
}
