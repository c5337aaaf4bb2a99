/*
 * LoginChecker that turns login down on every call by returning false.
 */
package app.core.login

internal class NeverLoginChecker : LoginChecker {
    override fun isLoginAllowed(): Boolean = false
}
