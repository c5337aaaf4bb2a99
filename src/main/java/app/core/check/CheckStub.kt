/*
 * CheckChecker implementation whose isChecked answer is fixed at false.
 */
package app.core.check

class CheckStub : CheckChecker {
    override fun isChecked(): Boolean = false
}
