/*
 * Full-screen dialog listing the app version, server text and core version from a TechnicalInfo
 * passed in the fragment arguments. newInstance stores the object under TECHINFO_EXTRA_KEY, and
 * onViewCreated reads it back, fills the toolbar and text views, and hides the contour row unless
 * the info marks a test contour.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.chat.model.TechnicalInfo
import app.util.setVisible
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar

class TechnicalInfoDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val style = R.style.AppTheme
        return Dialog(requireActivity(), style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_technical_info, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws when the dialog was built without newInstance and the arguments or the
        // key are missing.
        val techInfo = arguments?.getSerializable(TECHINFO_EXTRA_KEY) as TechnicalInfo

        view.findViewById<CustomToolbar>(R.id.toolbar).setToolbarTitle(getString(R.string.txt_technical_info))
        view.findViewById<CustomToolbar>(R.id.toolbar).setupBackNavigation(true) { dismiss() }
        view.findViewById<TextView>(R.id.textAppVersion).text = techInfo.textAppVersion
        view.findViewById<TextView>(R.id.textContour).text = techInfo.serverText
        view.findViewById<TextView>(R.id.textCoreVersion).text = techInfo.textCoreVersion

        // When isTestContour is true no branch runs, and the row keeps the visibility given in the
        // layout.
        when {
            !techInfo.isTestContour -> requireView().findViewById<View>(R.id.linearContour).setVisible(false)
        }
    }

    companion object {
        const val TECHINFO_EXTRA_KEY = "TECH_INFO_EXTRA"

        fun newInstance(technicalInfo: TechnicalInfo): TechnicalInfoDialog {
            // Because the info is kept in arguments, it is restored along with the fragment after
            // re-creation.
            val args = Bundle().apply {
                putSerializable(TECHINFO_EXTRA_KEY, technicalInfo)
            }
            return TechnicalInfoDialog().apply {
                arguments = args
            }
        }
    }
}
