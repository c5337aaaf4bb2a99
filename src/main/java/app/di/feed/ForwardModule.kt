/*
 * Static factories, exposed to Java through @JvmStatic, that create a pager adapter for the given
 * fragment manager and a new ForwardFragment.
 */
package app.di.feed

import androidx.fragment.app.FragmentManager

abstract class ForwardModule {

    companion object Factory{

        @JvmStatic
        fun createPagerAdapter(fragmentManager: FragmentManager): ForwardPagerAdapter {
            return ForwardPagerAdapter(fragmentManager)
        }

        @JvmStatic
        fun createForwardFragment(): ForwardFragment {
            return ForwardFragment()
        }
    }
}
