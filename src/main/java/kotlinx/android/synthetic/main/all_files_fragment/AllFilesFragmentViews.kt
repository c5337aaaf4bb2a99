// What the Kotlin Android Extensions plugin generated for layout/all_files_fragment.xml: one view lookup per id.
package kotlinx.android.synthetic.main.all_files_fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar
import com.taldanex.ui.view.EditTextOnlyText

val Fragment.toolbarAllFilesFragment: CustomToolbar
    get() = requireView().findViewById<CustomToolbar>(R.id.toolbarAllFilesFragment)!!

val Fragment.textFilesInfoAllFilesFragment: TextView
    get() = requireView().findViewById<TextView>(R.id.textFilesInfoAllFilesFragment)!!

val Fragment.imageNoFilesAllFilesFragment: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imageNoFilesAllFilesFragment)!!

val Fragment.textNoFilesAllFilesFragment: TextView
    get() = requireView().findViewById<TextView>(R.id.textNoFilesAllFilesFragment)!!

val Fragment.recyclerAllFilesFragment: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerAllFilesFragment)!!

val Fragment.editSearchViewToolbar: EditTextOnlyText
    get() = requireView().findViewById<EditTextOnlyText>(R.id.editSearchViewToolbar)!!
