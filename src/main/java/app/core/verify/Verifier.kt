/*
 * Contract for a single verification query that takes no arguments and returns a boolean.
 */
package app.core.verify

interface Verifier {
    fun isVerified(): Boolean
}
