/*
 * Contract with separate boolean queries for session validity and for expiry.
 */
package app.core.session

interface SessionChecker {
    fun isSessionValid(): Boolean
    fun isExpired(): Boolean
}
