/*
 * Shows a tabbed pager whose single page is the fragment supplied by lazyAllFilesFragment.
 * onCreateView inflates the pager layout. onViewCreated then gives the ViewPager a
 * FilesPagerAdapter, links the TabLayout so tab titles come from getPageTitle, and removes the app
 * bar's outline. The adapter calls requireFragmentManager(), so it is built only while the
 * fragment is attached.
 */
package app.filemanager.di.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.taldanex.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import dagger.Lazy

import app.resources.ResourceIds
import app.base.BaseFragment
import app.base.Presenter
import app.base.FragmentView
import app.chat.files.list.AllFilesFragment

class FilesPagerFragment : BaseFragment<Presenter>(), FragmentView {

  /**
   * Must be assigned before the pager asks for page 0; dagger.Lazy.get() returns the same instance
   * on every call.
   */
  lateinit var lazyAllFilesFragment: Lazy<AllFilesFragment>

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.view_pager_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViewPager()
    // A null outline provider gives the app bar no outline, so its elevation casts no shadow.
    this.view?.findViewById<AppBarLayout>(ResourceIds.appBarLayoutViewPagerFragment)!!.outlineProvider = null
  }

  fun setupViewPager() {
    view?.findViewById<ViewPager>(ResourceIds.viewPagerViewPagerFragment)!!.adapter = FilesPagerAdapter()
    view?.findViewById<TabLayout>(ResourceIds.tabLayoutViewPagerFragment)!!
      .setupWithViewPager(view?.findViewById(ResourceIds.viewPagerViewPagerFragment))
  }

  /**
   * Inner so it can read lazyAllFilesFragment and call getString on the enclosing fragment.
   */
  inner class FilesPagerAdapter : FragmentPagerAdapter(requireFragmentManager()) {

    override fun getItem(position: Int): Fragment =
      when (position) {
        0 -> lazyAllFilesFragment.get()
        else -> throw IllegalArgumentException("Wrong position getItem")
      }

    /**
     * With a count of 1, position 0 is the only valid position; any other position makes getItem
     * and getPageTitle throw IllegalArgumentException.
     */
    override fun getCount() = 1

    override fun getPageTitle(position: Int): CharSequence =
      when (position) {
        0 -> getString(R.string.files_and_media_tabs_all_files)
        else -> throw IllegalArgumentException("Wrong position getPageTitle")
      }
    
  }

}
