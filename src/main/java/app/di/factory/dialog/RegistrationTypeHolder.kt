/*
 * Works out the registration screen type from a JVM system property, reading it again on each
 * access.
 */
package app.di.factory.dialog

import app.registration.EnterScreenType

object RegistrationTypeHolder {
    /**
     * If the property is unset, REGISTRATION_WIZARD_ALL_TYPE is used; a value that names no
     * constant makes valueOf throw IllegalArgumentException.
     */
    val registrationType: EnterScreenType get() = EnterScreenType.valueOf(System.getProperty("registration.type", EnterScreenType.REGISTRATION_WIZARD_ALL_TYPE.name))
}
