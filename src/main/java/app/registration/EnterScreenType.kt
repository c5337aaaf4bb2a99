/*
 * The entry screens from which a registration flow can start.
 */
package app.registration

enum class EnterScreenType {
    REG_BOT,
    REGISTRATION_WIZARD_BY_PHONE,
    LOGIN,
    REGISTRATION_WIZARD_ALL_TYPE
}
