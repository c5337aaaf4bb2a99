/*
 * Source of the registration screen type, returned by getRegistrationType.
 */
package app.di.factory.dialog

import app.registration.EnterScreenType

interface RegistrationTypeProvider {
    fun getRegistrationType(): EnterScreenType
}
