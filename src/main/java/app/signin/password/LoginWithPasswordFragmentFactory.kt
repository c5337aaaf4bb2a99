/*
 * Creates a new password sign-in fragment with no arguments set, so its "loginKey" argument is
 * absent.
 */
package app.signin.password

abstract class LoginWithPasswordFragmentFactory {

    companion object {

        @JvmStatic
        fun newInstance(): LoginWithPasswordFragment {
            return LoginWithPasswordFragment()
        }
    }
}
