/*
 * Hosts a two-tab pager and a search toolbar for forwarding or sharing content. On view creation
 * it turns off activity swipe, builds the pager and toolbar, then asks the presenter for the share
 * state, which calls back one of the three title setters. Search text goes to the presenter, which
 * calls onPageChanged once the text is stored so the visible tab reloads. Closing clears the share
 * state and finishes the activity.
 */
package app.di.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import app.di.feed.recycler.ShareChatListFragment
import app.resources.ResourceIds
import app.share.chatlist.view.ContactListFragment
import com.taldanex.R
import com.taldanex.features.single.SingleActivity
import com.taldanex.ui.view.CustomToolbar
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class ForwardFragment : BaseFragment<ForwardPresenterContract>(), ForwardView {

    /**
     * Pages are added in setupViewPager, so position 0 is the chat list and position 1 is
     * contacts; onPageChanged relies on that order.
     */
    @Inject lateinit var viewPagerAdapter: ForwardPagerAdapter
    @Inject lateinit var chatListFragment: ShareChatListFragment
    @Inject lateinit var contactsFragment: ContactListFragment

    /**
     * Like every view lookup here it uses view!!, so it may only run between onViewCreated and
     * view destruction.
     */
    override fun setShareContentTitle() {
        val toolbar = view!!.findViewById<CustomToolbar>(ResourceIds.toolbar)
        toolbar.setToolbarTitle(getString(R.string.send_to))
    }

    override fun setForwardToolbarTitle() {
        val toolbar = view!!.findViewById<CustomToolbar>(ResourceIds.toolbar)
        toolbar.setToolbarTitle(getString(R.string.forward_to))
    }

    override fun setShareContactToolbarTitle() {
        val toolbar = view!!.findViewById<CustomToolbar>(ResourceIds.toolbar)
        toolbar.setToolbarTitle(getString(R.string.navigation_share_contact))
    }

    /**
     * addPage appends, so a second call would add duplicate pages.
     */
    fun setupViewPager() {
        viewPagerAdapter.addPage(chatListFragment, getString(R.string.chats))
        viewPagerAdapter.addPage(contactsFragment, getString(R.string.contacts))
        view!!.findViewById<ViewPager>(ResourceIds.viewPagerForward)
            .apply {
                adapter = viewPagerAdapter
                // The tab layout takes its tabs and titles from the pager's adapter, so the
                // adapter is set first.
                view!!.findViewById<TabLayout>(ResourceIds.tab_layout).setupWithViewPager(
                    view!!.findViewById<ViewPager>(ResourceIds.viewPagerForward)
                )
                addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        onPageChanged()
                    }
                })
            }
    }

    fun setupToolbar() {
        view!!.findViewById<CustomToolbar>(ResourceIds.toolbar).setSearchVisibility(true)
        // Exiting search passes its text to the same presenter call as typing, so the stored
        // search text is updated either way.
        view!!.findViewById<CustomToolbar>(ResourceIds.toolbar).setupSearch(
            onTextChanged = {presenter.onSearchTextChanged(it)},
            onExitSearch = {presenter.onSearchTextChanged(it)}
        )
        view!!.findViewById<CustomToolbar>(ResourceIds.toolbar).setupCloseButton(
            visible = true,
            onClick = {
                presenter.onCloseClicked()
                requireActivity().finish()
            }
        )
    }

    fun closeScreen() {
        presenter.onCloseClicked()
        requireActivity().finish()
    }

    fun initViews() {
        setupViewPager()
        setupToolbar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.forward_screen_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as SingleActivity).swipeEnabled = false
        initViews()
        // Runs after initViews so that the toolbar exists when the presenter sets its title.
        presenter.onViewInitialized()
    }

    override fun onPageChanged() {
        // Positions other than 0 and 1 do nothing.
        when (
                view!!.findViewById<ViewPager>(ResourceIds.viewPagerForward).currentItem
        ) {
            0 -> chatListFragment.reloadChats()
            1 -> contactsFragment.onRefresh()
        }
    }
}
