/*
 * Exposes a factory that Java callers can invoke statically to get a new LoginByEmailFragment.
 */
package app.login.email

abstract class LoginByEmailFragmentHolder {
    companion object {
        @JvmStatic
        fun createFragment(): LoginByEmailFragment = LoginByEmailFragment()
    }
}
