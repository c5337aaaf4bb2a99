/*
 * Static helpers that build the registration wizard's pieces: a WizardDialog bound to the given
 * activity with fixed bar and navigation colours and an empty back handler, and a new
 * PhoneInputFragment on each call.
 */
package app.registration.phone

import com.taldanex.R
import com.taldanex.features.single.SingleActivity
import e.i.a.WizardDialog

public abstract class RegistrationWizardFactory {
    companion object {
        @JvmStatic
        public fun createDialog(registrationWizardActivity: SingleActivity): WizardDialog {
            return WizardDialog(registrationWizardActivity, onBackClickListener = {
            }, wizardBarColor = R.color.color_6, wizardNavigationColor = R.color.color_3)
        }

        @JvmStatic
        public fun createRouter(): PhoneInputFragment {
            return PhoneInputFragment()
        }
    }
}
