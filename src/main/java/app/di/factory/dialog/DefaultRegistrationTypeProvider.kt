/*
 * Supplies the registration type by reading RegistrationTypeHolder on every call, without caching
 * it.
 */
package app.di.factory.dialog

import app.registration.EnterScreenType

class DefaultRegistrationTypeProvider : RegistrationTypeProvider {
    override fun getRegistrationType(): EnterScreenType = RegistrationTypeHolder.registrationType
}
