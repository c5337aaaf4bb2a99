/*
 * Contract for a single yes-or-no authorization query that takes no arguments.
 */
package app.core.auth

interface AuthChecker {
    fun isAuthorized(): Boolean
}
