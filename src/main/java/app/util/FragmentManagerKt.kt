/*
 * Extension helpers that treat each back stack entry's name as the tag of the fragment shown for
 * that entry. showFragment and addFragmentToBackStack hide the current fragment, show or add the
 * target and push its tag, so that findCurrentFragment can later look up the top entry's name as a
 * tag. Every transaction here commits with commitAllowingStateLoss.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.findCurrentFragment(): Fragment? {
    val currentTag = this.getCurrentTag()
    return this.findFragmentByTag(currentTag)
}

fun FragmentManager.getCurrentTag(): String? {
    return if (this.backStackEntryCount == 0) null else this.getBackStackEntryAt(this.backStackEntryCount - 1).name
}

fun FragmentManager.isFragmentVisible(tag: String): Boolean {
    val fragment = this.findFragmentByTag(tag)
    return fragment != null && fragment.isVisible
}

fun FragmentManager.hasFragment(tag: String): Boolean {
    return this.findFragmentByTag(tag) != null
}

fun FragmentManager.showFragment(tag: String) {
    val transaction = this.beginTransaction()

    val currentFragment = this.findCurrentFragment()

    if (currentFragment != null) {
        transaction.hide(currentFragment)
    }
    // If the tag is unknown, the current fragment is still hidden, but no back stack entry is
    // pushed.
    val fragmentForShow = this.findFragmentByTag(tag)
    if (fragmentForShow != null) {
        transaction.show(fragmentForShow)
        transaction.addToBackStack(tag)
    }

    transaction.commitAllowingStateLoss()
}

fun FragmentManager.addFragmentToBackStack(containerId: Int, newFragment: Fragment, tag: String) {
    val transaction = this.beginTransaction()
    if (this.backStackEntryCount != 0) {
        this.findCurrentFragment()?.let {
            transaction.hide(it)
        }
    }
    transaction.add(containerId, newFragment, tag)
    transaction.addToBackStack(tag)
    transaction.commitAllowingStateLoss()
}

/**
 * Pops each entry synchronously, then removes every remaining fragment, each in its own
 * transaction.
 */
fun FragmentManager.clearAll() {
    val n = this.backStackEntryCount
    if (backStackEntryCount > 0) {
        for (i in 0 until n) { this.popBackStackImmediate() }
    }
    for (fragment in this.fragments) {
        if (fragment != null) this.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
