// What the Kotlin Android Extensions plugin generated for layout/main_contact_list_fragment.xml: one view lookup per id.
package kotlinx.android.synthetic.main.main_contact_list_fragment

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar

val Fragment.toolbarContacts: CustomToolbar
    get() = requireView().findViewById<CustomToolbar>(R.id.toolbarContacts)!!

val Fragment.searchContactBar: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.searchContactBar)!!

val Fragment.tvImportContact: TextView
    get() = requireView().findViewById<TextView>(R.id.tvImportContact)!!

val Fragment.tvNoResult: TextView
    get() = requireView().findViewById<TextView>(R.id.tvNoResult)!!

val Fragment.constraintPlaceholder: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.constraintPlaceholder)!!

val Fragment.recyclerContacts: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerContacts)!!
