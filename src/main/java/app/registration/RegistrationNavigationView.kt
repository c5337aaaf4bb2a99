/*
 * Navigation targets to which the registration start screen can send the user.
 */
package app.registration

import app.base.SecureView

interface RegistrationNavigationView : SecureView {
    fun navigateToLoginScreen()

    fun navigateToCydaBex()

    fun navigateToRegistrationWizardByPhone()

    fun navigateToRegistrationWizard()
}
