/*
 * Contract for submitting a phone number, plus an integer state that can be read and written.
 */
package app.core.phone

interface PhoneHandler {
    fun submitPhoneNumber(phoneNumber: String)
    fun getState(): Int
    fun setState(state: Int)
}
