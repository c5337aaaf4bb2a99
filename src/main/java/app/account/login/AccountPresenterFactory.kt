/*
 * Supplies a static factory that builds a new RegistrationFragment on each call.
 */
package app.account.login

abstract class AccountPresenterFactory {
    companion object {

        @JvmStatic
        fun create(): RegistrationFragment {
            return RegistrationFragment()
        }
    }
}
