/*
 * PhoneHandler that keeps state in memory, starting at -1, and ignores every submitted number.
 */
package app.core.phone

class PhoneStub : PhoneHandler {
    private var state: Int = -1
    override fun getState(): Int = state
    override fun setState(state: Int) {
        this.state = state
    }

    override fun submitPhoneNumber(phoneNumber: String) {}
}
