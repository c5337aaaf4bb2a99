// What the Kotlin Android Extensions plugin generated for layout/import_data_fragment.xml: one view lookup per id.
package kotlinx.android.synthetic.main.import_data_fragment

import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.taldanex.R

val Fragment.textImportDataActivityImportData: TextView
    get() = requireView().findViewById<TextView>(R.id.textImportDataActivityImportData)!!

val Fragment.progressBarActivityImportData: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.progressBarActivityImportData)!!

val Fragment.textDialogProgressActivityImportData: TextView
    get() = requireView().findViewById<TextView>(R.id.textDialogProgressActivityImportData)!!

val Fragment.linearConnectingToServerActivityImportData: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.linearConnectingToServerActivityImportData)!!

val Fragment.textUnknownErrorActivityImportData: TextView
    get() = requireView().findViewById<TextView>(R.id.textUnknownErrorActivityImportData)!!

val Fragment.buttonRetryActivityImportData: Button
    get() = requireView().findViewById<Button>(R.id.buttonRetryActivityImportData)!!
