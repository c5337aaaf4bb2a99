/*
 * Exposes a static helper that builds a new, argument-less confirmation fragment.
 */
package features.confirmsms

abstract class ConfirmSmsFactory {
    companion object {
        @JvmStatic
        fun create(): ConfirmSmsFragment = ConfirmSmsFragment()
    }
}
