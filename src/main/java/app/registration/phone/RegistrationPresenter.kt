/*
 * Actions the registration screen calls: phone check, account creation, container setup and start.
 */
package app.registration.phone

import app.base.Presenter

interface RegistrationPresenter : Presenter {
    fun createAccount3(phoneNumber: String)
    fun createContainer4()
    fun checkPhoneNumber3(phoneNumber: String)
    fun start()
}
