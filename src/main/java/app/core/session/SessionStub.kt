/*
 * SessionChecker that reports the session as neither valid nor expired on every call.
 */
package app.core.session

internal class SessionStub : SessionChecker {
    override fun isSessionValid(): Boolean = false
    override fun isExpired(): Boolean = false
}
