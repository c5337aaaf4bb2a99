/*
 * Static entry point that builds a new, argument-free GroupProfileFragment each call.
 */
package app.di.tabs

abstract class GroupProfileFactory {
    companion object {
        @JvmStatic
        fun createFragment(): GroupProfileFragment {
            return GroupProfileFragment()
        }
    }
}
