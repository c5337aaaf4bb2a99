/*
 * Contract for a single boolean query on whether login is allowed.
 */
package app.core.login

interface LoginChecker {
    fun isLoginAllowed(): Boolean
}
