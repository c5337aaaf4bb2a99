/*
 * Displays a list of call items in a RecyclerView under a custom toolbar and forwards user actions
 * to the presenter, while the presenter drives what is shown through the MainScreenView callbacks
 * below. Setup runs in onViewCreated in a fixed order: first the toolbar search and clear-history
 * item, then the list, and only then presenter.showProgress(). The toolbar spinner is built later,
 * each time hideLoading is called. AlertDialogs confirmations stand in front of clearing history,
 * placing a call, unblocking and deleting, and the presenter or caller is called back only from
 * their confirm handlers.
 */
package app.welrovel.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.audio.permission.requestPermissions
import app.base.BaseFragment
import app.chat.message.WelroVelItem
import app.util.AlertDialogs
import app.util.dpToPx
import app.util.hideKeyboard
import app.util.setVisible
import com.taldanex.R
import com.taldanex.features.single.SingleActivity
import com.taldanex.ui.view.CustomToolbar
import timber.log.Timber

class WelroVelFragment : BaseFragment<CallsListView>(), MainScreenView {

    /**
     * These three are never assigned here, so they must be set from outside before onViewCreated.
     * setUpRecyclerView reads the adapter and layout manager, setUpSpinner reads the spinner
     * adapter, and reading one that is unset throws UninitializedPropertyAccessException.
     */
    lateinit var welroVelAdapter: WelroVelAdapter
    lateinit var spinnerAdapter: StyledArrayAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Holds the clear-history view returned by addTextMenuItem so setRefreshing can show or hide
     * it. It stays null until setUpToolbar runs.
     */
    private var clearMenuItem: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View? {
        return inflater.inflate(R.layout.call_book_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpRecyclerView()
        // Called last so the toolbar, list and adapter are already wired when the presenter starts
        // pushing state.
        presenter.showProgress()
    }

    private fun setUpToolbar() {
        // Both the text-change and exit-search callbacks are routed to the same presenter method.
        requireView().findViewById<CustomToolbar>(ResourceIds.toolbarCallsWelroVelFragment)
            .setupSearch(
                onTextChanged = presenter::showError,
                onExitSearch = presenter::showError
            )
        clearMenuItem = requireView().findViewById<CustomToolbar>(ResourceIds.toolbarCallsWelroVelFragment)
            .addTextMenuItem(R.string.calls_clear_history_menu) {
                // The presenter is told to show the empty state only from the dialog's confirm
                // callback, so dismissing the dialog leaves the list as it was.
                AlertDialogs.showClearCallHistoryConfirm(requireContext()) { presenter.showEmptyState() }
            }
    }

    private fun setUpRecyclerView() {
        // Jump back to the top when the first visible rows change
        welroVelAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                // The check fires only when the changed range starts exactly at the first visible
                // row. For example, with row 0 on top, inserting at 0 scrolls to 0 so the new row
                // shows; with row 5 on top, the same insert leaves the position alone.
                if (linearLayoutManager.findFirstVisibleItemPosition() == positionStart) {
                    // The list is looked up through the nullable view, so a callback arriving when
                    // there is no view does nothing.
                    view?.findViewById<RecyclerView>(ResourceIds.recyclerCallsWelroVelFragment)?.scrollToPosition(
                        0
                    )
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (linearLayoutManager.findFirstVisibleItemPosition() == positionStart) {
                    view?.findViewById<RecyclerView>(ResourceIds.recyclerCallsWelroVelFragment)?.scrollToPosition(
                        0
                    )
                }
            }
        })
        val recyclerView =
            requireView().findViewById<RecyclerView>(ResourceIds.recyclerCallsWelroVelFragment)
        recyclerView.setFocusable(false)
        // The list uses the same layout manager whose findFirstVisibleItemPosition the observer
        // above relies on.
        recyclerView.setLayoutManager(linearLayoutManager)
        recyclerView.setAdapter(welroVelAdapter)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerCallsWelroVelFragment)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Every scroll-state change, including the return to idle, hides the soft
                    // keyboard.
                    requireActivity().hideKeyboard()
                }
            })
    }

    private fun setUpSpinner() {
        // Each call creates a new Spinner and hands it to the toolbar, and this runs on every
        // hideLoading.
        val spinner = Spinner(activity)
        spinner.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        requireActivity().apply {
            context?.let {
                // The negative dp value becomes negative padding on all four sides, applied only
                // when a context is available.
                val padding = it.dpToPx(-8)
                spinner.setPadding(padding, padding, padding, padding)
            }
        }
        spinner.background = null
        spinner.adapter = spinnerAdapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
                // The selected position is passed straight through as the view mode, so spinner
                // entries must be ordered to match the presenter's modes.
                presenter.setViewMode(position)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
                Timber.d("onNothingSelected")
            }
        }
        requireView().findViewById<CustomToolbar>(ResourceIds.toolbarCallsWelroVelFragment)
            .setUpAnyView(spinner)
    }

    override fun showLoading() {
        requireView().findViewById<View>(ResourceIds.progressWelroVel).setVisible(true)
    }

    override fun hideLoading() {
        // Hiding loading builds the toolbar spinner; it is showEmptyView that hides the progress
        // view.
        setUpSpinner()
    }

    override fun showSpinner() {
        // showSpinner and hideSpinner toggle the no-result text.
        requireView().findViewById<View>(ResourceIds.textNoResultWelroVelFragment).setVisible(true)
    }

    override fun hideSpinner() {
        requireView().findViewById<View>(ResourceIds.textNoResultWelroVelFragment).setVisible(false)
    }

    override fun showMessage(message: String) {
        android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun clearSelection() {
        // Opens the subscription screen through SingleActivity.
        SingleActivity.startSubscription(requireContext())
    }

    override fun showCallDetail(name: String, callId: Long) {
        AlertDialogs.showCallConfirm(requireContext(), name) {
            // The microphone permission is requested only after the user confirms the call, and
            // the presenter gets the call id from the permission callback.
            requestPermissions(
                arrayOf(android.Manifest.permission.RECORD_AUDIO)
            ) {
                presenter.showCallDetails(callId)
            }
        }
    }

    override fun showNoCalls() {
        // Shows a short toast with the you_have_another_call string.
        showToast2(getString(R.string.you_have_another_call))
    }

    override fun navigateBack() {
        requireView().findViewById<CustomToolbar>(ResourceIds.toolbarCallsWelroVelFragment)
            .setToolbarTitle(getString(R.string.calls))
        // Mode 0 is the same value the spinner reports for its first entry.
        presenter.setViewMode(0)
    }

    override fun showConfirmDialog(name: String, doAfter: () -> Unit) {
        AlertDialogs.showUnblockCallConfirm(requireContext(), name, doAfter)
    }

    /**
     * Passing true shows the placeholder and hides the search, the clear-history item and the
     * list; false does the reverse, so only one of the list and the placeholder is visible at a
     * time.
     */
    override fun setRefreshing(isRefresh: Boolean) {
        requireView().findViewById<CustomToolbar>(ResourceIds.toolbarCallsWelroVelFragment)
            .setSearchVisibility(!isRefresh)
        requireView().findViewById<CustomToolbar>(ResourceIds.toolbarCallsWelroVelFragment)
            .setViewVisibility(clearMenuItem, !isRefresh)
        requireView().findViewById<View>(ResourceIds.recyclerCallsWelroVelFragment).setVisible(!isRefresh)
        requireView().findViewById<View>(ResourceIds.constraintPlaceholderWelroVelFragment)
            .setVisible(isRefresh)
    }

    override fun showSettings() {
        AlertDialogs.showPaidFunctionalityAlert(requireContext()) {
            // The presenter's hideProgress runs only from the alert's callback.
            presenter.hideProgress()
        }
    }

    override fun showRetryDialog(onConfirm: () -> Unit) {
        // The caller's onConfirm is passed to the delete-call confirmation dialog.
        AlertDialogs.showDeleteCallConfirm(requireContext(), onConfirm)
    }

    override fun showEmptyView() {
        requireView().findViewById<View>(ResourceIds.progressWelroVel).setVisible(false)
    }

    override fun showCalls(callList: List<WelroVelItem>) {
        // The new list goes to the adapter, and any range-changed or range-inserted notifications
        // the adapter then sends reach the scroll-to-top observer registered in setUpRecyclerView.
        welroVelAdapter.setCallList(callList)
    }

    fun showToast2(message: String) {
        // Uses the nullable context, while showMessage uses the activity; both show a short toast.
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }
}
