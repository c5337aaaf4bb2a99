/*
 * Shows a paged, selectable list of contacts for the chat whose id arrives in the "chat_id" extra.
 * onCreate builds the toolbar and list, then hands the id to the presenter. Scrolling near the end
 * asks the presenter for more items. The presenter pushes its results back through the show
 * methods: list contents, selection count, progress, limit errors and whether the Add action is
 * visible.
 */
package com.taldanex.features.select_members_screen

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.chat.message.SimpleContactListItem
import app.files.media.list.PaginationScrollListener
import app.members.di.MemberAdapter
import app.members.di.SelectMembersPresenter
import app.members.di.SelectMembersView
import app.resources.ResourceIds
import app.util.AlertDialogs
import app.util.setVisible
import app.util.showToast
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar
import java.util.Locale

class SelectMembersActivity : BaseActivity<SelectMembersPresenter>(), SelectMembersView {

    lateinit var memberAdapter: MemberAdapter

    lateinit var linearLayoutManager: LinearLayoutManager

    override val layoutResId: Int = R.layout.select_member_activity

    var addTextView: View? = null

    lateinit var pagingListener: PaginationScrollListener

    /**
     * linearLayoutManager and memberAdapter are read here but never assigned in this class, so
     * they must already be set before this runs, or the first read throws.
     */
    fun setupViews() {
        findViewById<CustomToolbar>(ResourceIds.toolbar).run {
            setupCloseButton(true) { onBackPressed() }
            showSubtitle()
            setToolbarTitle(getString(R.string.select_members))
            // The Add view is kept so that showButtonSave can toggle it later. It starts hidden
            // until the presenter enables it. Each click, like the retry in
            // showAlertAddMembersError, goes to onAddClick.
            addTextView = addTextActionItem(getString(R.string.add)) { presenter.onAddClick() }
            addTextView?.setVisible(false)
        }

        // The page number is ignored. The presenter receives only totalItemsCount, the number of
        // items already loaded.
        pagingListener = object : PaginationScrollListener(linearLayoutManager) {
            override fun loadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                presenter.onLoadMore(totalItemsCount)
            }
        }

        findViewById<RecyclerView>(ResourceIds.recyclerSelectedMembers).apply {
            layoutManager = linearLayoutManager
            adapter = memberAdapter
            // A null item animator turns off RecyclerView change animations, so resubmitted rows
            // update without animating.
            itemAnimator = null
            addOnScrollListener(pagingListener)
        }
    }

    override fun showMaxMembersReached(maxCount: Int) {
        val maxGroupMessage = String.format(getString(R.string.toast_max_group_size_error), maxCount)
        showToast(maxGroupMessage)
    }

    override fun showSelectedMembersCount(numberSelected: Int, minCount: Int) {
        // The arguments fill the format's placeholders in order. For example, 3 and 2 become the
        // selected count and the minimum count in the subtitle.
        val message = String.format(Locale.getDefault(), getString(R.string.users_navigation_action_mode), numberSelected, minCount)
        findViewById<CustomToolbar>(ResourceIds.toolbar).setUpSubtitle(message)
    }

    override fun showProgress(inProgress: Boolean) {
        findViewById<View>(ResourceIds.progressView).setVisible(inProgress)
    }

    override fun showMembers(membersList: List<SimpleContactListItem>) {
       memberAdapter.submitContacts(membersList)
    }


    override fun showAlertAddMembersError() {
        AlertDialogs.showAddMembersFailedRetry(this) { presenter.onAddClick() }
    }

    override fun closeView() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // A launch without a "chat_id" extra passes -1 to the presenter.
        presenter.onChatIdSelected(intent.getLongExtra("chat_id", -1))
    }

    override fun showButtonSave(shouldShow: Boolean) {
        addTextView?.setVisible(shouldShow)
    }
}
