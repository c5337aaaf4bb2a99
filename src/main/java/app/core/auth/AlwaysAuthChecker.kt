/*
 * Authorization check whose answer is hard-wired to true on every call.
 */
package app.core.auth

internal class AlwaysAuthChecker : AuthChecker {
    override fun isAuthorized(): Boolean = true
}
