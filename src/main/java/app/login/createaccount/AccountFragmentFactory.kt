/*
 * Builds a fresh CreateLoginAccountFragment on each call, and Java can call it as a static method.
 */
package app.login.createaccount

abstract class AccountFragmentFactory {
    companion object {
        @JvmStatic
        fun createFragment() = CreateLoginAccountFragment()
    }
}
