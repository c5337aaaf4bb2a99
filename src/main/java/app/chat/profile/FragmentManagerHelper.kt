/*
 * Static helper that returns the supportFragmentManager of the given SingleActivity; because of
 * @JvmStatic, Java callers can call it on the class without going through Companion.
 */
package app.chat.profile

import androidx.fragment.app.FragmentManager
import com.taldanex.features.single.SingleActivity

abstract class FragmentManagerHelper {
    companion object {
        @JvmStatic
        fun getFragmentManager(registrationWizardActivity: SingleActivity): FragmentManager {
            return registrationWizardActivity.supportFragmentManager
        }
    }
}
