/*
 * Supplies new LoginFragment instances through a static create(), which Java can call as
 * LoginFragmentFactory.create().
 */
package app.login.ui

abstract class LoginFragmentFactory {
    companion object {
        @JvmStatic
        fun create(): LoginFragment = LoginFragment()
    }
}
