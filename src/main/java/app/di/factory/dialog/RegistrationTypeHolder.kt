package app.di.factory.dialog

import app.registration.EnterScreenType

object RegistrationTypeHolder {
    val registrationType: EnterScreenType = EnterScreenType.REGISTRATION_WIZARD_ALL_TYPE
}
