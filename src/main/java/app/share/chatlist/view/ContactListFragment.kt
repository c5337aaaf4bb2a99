/*
 * Shows the contact list for a share flow and acts as the view that the presenter drives. Contacts
 * load into a RecyclerView. Scrolling near the end asks the presenter for the next batch, and a
 * tap on a contact goes to the presenter. The presenter then calls back into this fragment to open
 * a chat, show confirm, paid-feature or error dialogs, switch the list and the placeholder, or
 * show and hide the loading dialog. Forwarding a file first needs write-storage permission, and
 * the presenter's forward step runs only after that permission is granted.
 */
package app.share.chatlist.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.permission.PermissionRequest
import app.di.context3.PermissionRequester
import app.base.BaseFragment
import app.chat.message.SimpleContactListItem
import app.contacts.list.ContactListAdapter
import app.contacts.list.ContactListListener
import app.dialog.loading.LoadingDialog
import app.files.media.list.PaginationScrollListener
import app.util.AlertDialogs
import app.util.setShown
import app.util.setVisibility
import app.util.showPermissionDeniedToast
import com.taldanex.R
import com.taldanex.features.chatScreen.single.SingleChatActivity
import com.taldanex.features.single.SingleActivity

class ContactListFragment : BaseFragment<ShareContactListEvents>(),
	ShareContactListView,
	ContactListListener {

	/**
	 * Must be assigned before onViewCreated, because setupRecyclerView reads it there. If it is
	 * not, the access throws UninitializedPropertyAccessException.
	 */
	lateinit var adapterContactList: ContactListAdapter
	/**
	 * Also read in setupRecyclerView, both for the paging listener and for the RecyclerView
	 * itself, so the same rule about setting it first applies.
	 */
	lateinit var linearLayoutManager: LinearLayoutManager
	private lateinit var pagingListener: PaginationScrollListener

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	) =
		inflater.inflate(R.layout.contact_list_fragment, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupRecyclerView()

	}

	override fun onContactClicked(contactId: Long) {
		presenter.onContactClick(contactId)
	}

	/**
	 * Refresh has no separate load path. It goes through the presenter's search-text handler.
	 */
	fun onRefresh() {
		presenter.onSearchTextChanged()
	}

	/**
	 * The presenter's onForwardFileClick runs only in the granted callback. A plain denial and a
	 * permanent denial show the same toast, and neither reaches the presenter.
	 */
	override fun checkFilePermission() {
		PermissionRequester
			.requestPermissions(
				this,
				arrayOf(
					"android.permission.WRITE_EXTERNAL_STORAGE"
				),
				PermissionRequest(
					onDenied = { requireContext().showPermissionDeniedToast() },
					onPermanentlyDenied = { requireContext().showPermissionDeniedToast() },
				),
				onGranted = {
					presenter.onForwardFileClick()
				})
	}

	fun setupRecyclerView() {
		// Built here rather than where the field is declared, because it needs the layout manager.
		// The presenter gets the current total item count and uses it to load the next batch.
		pagingListener = object : PaginationScrollListener(linearLayoutManager) {
			override fun loadMore(page: Int, totalItemCount: Int, recyclerView: RecyclerView?) {
				presenter.loadMoreContacts(totalItemCount)
			}
		}

		requireView().findViewById<RecyclerView>(R.id.recyclerContactsContactListFragment).apply {
			hasFixedSize()
			layoutManager = linearLayoutManager
			adapter = adapterContactList
			addOnScrollListener(pagingListener)
		}
	}

	override fun navigateToChatScreen(chatId: Long) {
		val intent = Intent(requireContext(), SingleChatActivity::class.java)
		// The chat id is sent under the "chat_id" key.
		intent.putExtra("chat_id", chatId)
		startActivity(intent)
	}

	override fun confirmForwardDialog(contactName: String) {
		// Confirming the dialog moves the flow on through presenter.onConfirmDialogClick.
		// Cancelling it calls nothing.
		AlertDialogs.showForwardConfirm(requireContext(), contactName) {
			presenter.onConfirmDialogClick()
		}
	}

	override fun showAlertNeedBuySubscription() {
		AlertDialogs.showPaidFunctionalityAlert(requireContext()) {
			presenter.onDetach()
		}
	}

	override fun confirmShareContactDialog(shareContactName: String, contactName: String) {
		AlertDialogs.showShareConfirm(requireContext(), shareContactName, contactName) {
			presenter.onConfirmDialogClick()
		}
	}

	override fun showNoResult(show: Boolean) {
		requireView().findViewById<View>(R.id.textNoResult).setVisibility(show)
		requireView().findViewById<View>(R.id.imageNoResult).setVisibility(show)
	}

	override fun showPlaceHolder() {
		// The placeholder and the list are never shown together: the list is hidden while both
		// placeholder views are made visible.
		requireView().findViewById<View>(R.id.recyclerContactsContactListFragment)
			.setVisibility(false)
		requireView().findViewById<View>(R.id.imagePlaceholderContactListFragment).setVisibility(true)
		requireView().findViewById<View>(R.id.textPlaceholderContactListFragment).setVisibility(true)
	}

	override fun hidePlaceHolder() {
		requireView().findViewById<View>(R.id.recyclerContactsContactListFragment)
			.setShown(true)
		requireView().findViewById<View>(R.id.imagePlaceholderContactListFragment).setShown(false)
		requireView().findViewById<View>(R.id.textPlaceholderContactListFragment).setShown(false)
	}

	override fun showContacts(contactIds: List<SimpleContactListItem>) {
		// The whole list goes to the adapter, which turns it into rows.
		adapterContactList.submitContacts(contactIds)
	}

	override fun detachView() {
		// Leaving the view starts the subscription screen through SingleActivity, using this
		// fragment's context.
		SingleActivity.startSubscription(requireContext())
	}

	override fun closeView() {
		requireActivity().finish()
	}

	override fun showLocalDBErrorAlert() {
		AlertDialogs.showLocalDbError(requireContext())
	}

	override fun showNetworkErrorAlert() {
		AlertDialogs.showNetworkError(requireContext())
	}

	override fun showInvalidContactIdAlert() {
		AlertDialogs.showInvalidContactIdError(requireContext())
	}

	override fun showLoadingScreen() {
		// Showing and hiding both go through static calls on LoadingDialog, so hideLoadingScreen
		// needs no fragment manager.
		LoadingDialog.show(fragmentManager)
	}

	override fun hideLoadingScreen() {
		LoadingDialog.hide()
	}
}
