// Stand-in for the country picker dialog of the unidentified in-house UI library the app ships obfuscated as e.i.*,
// which no registry serves: lists the countries and tells the listener which one the user picked.
package e.i.a

import android.app.Activity
import androidx.appcompat.app.AlertDialog

class WizardDialog(
    private val activity: Activity,
    private val onBackClickListener: () -> Unit,
    private val wizardBarColor: Int,
    private val wizardNavigationColor: Int
) {
    private var onCountrySelected: (Country) -> Unit = {}

    fun setOnCountrySelectedListener(listener: (Country) -> Unit) {
        onCountrySelected = listener
    }

    fun show(activity: Activity) {
        val countries = Country.getAllCountries()
        AlertDialog.Builder(activity)
            .setItems(countries.map { "${it.name} ${it.dialCode}" }.toTypedArray()) { dialog, which ->
                onCountrySelected(countries[which])
                dialog.dismiss()
            }
            .setOnCancelListener { onBackClickListener() }
            .show()
    }
}
