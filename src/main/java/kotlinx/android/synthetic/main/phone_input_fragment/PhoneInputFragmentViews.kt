// What the Kotlin Android Extensions plugin generated for layout/phone_input_fragment.xml: one view lookup per id.
package kotlinx.android.synthetic.main.phone_input_fragment

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.taldanex.R

val Fragment.editCountryCodePhoneInputFragment: EditText
    get() = requireView().findViewById<EditText>(R.id.editCountryCodePhoneInputFragment)!!

val Fragment.editMaskedNumberPhoneInputFragment: EditText
    get() = requireView().findViewById<EditText>(R.id.editMaskedNumberPhoneInputFragment)!!

val Fragment.buttonNextPhoneInputFragment: Button
    get() = requireView().findViewById<Button>(R.id.buttonNextPhoneInputFragment)!!

val Fragment.textAgreePhoneInputFragment: TextView
    get() = requireView().findViewById<TextView>(R.id.textAgreePhoneInputFragment)!!
