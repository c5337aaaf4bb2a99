/*
 * Verifier implementation whose isVerified answer is fixed at false.
 */
package app.core.verify

class VerifyStub : Verifier {
    override fun isVerified(): Boolean = false
}
