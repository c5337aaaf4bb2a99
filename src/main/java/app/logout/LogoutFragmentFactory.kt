/*
 * Static factory returning a new LogoutFragment, callable from Java without the Companion
 * qualifier.
 */
package app.logout

abstract class LogoutFragmentFactory {
    companion object {
        @JvmStatic
        fun create() = LogoutFragment()
    }
}
