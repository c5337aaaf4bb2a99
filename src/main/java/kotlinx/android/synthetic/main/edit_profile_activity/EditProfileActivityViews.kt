// What the Kotlin Android Extensions plugin generated for layout/edit_profile_activity.xml: one view lookup per id.
package kotlinx.android.synthetic.main.edit_profile_activity

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar

val Activity.rootLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.rootLayout)!!

val Activity.toolbar: CustomToolbar
    get() = findViewById<CustomToolbar>(R.id.toolbar)!!

val Activity.frameEditProfile: FrameLayout
    get() = findViewById<FrameLayout>(R.id.frameEditProfile)!!

val Activity.imageAva: ImageView
    get() = findViewById<ImageView>(R.id.imageAva)!!

val Activity.imageEdit: ImageView
    get() = findViewById<ImageView>(R.id.imageEdit)!!

val Activity.layoutEditName: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.layoutEditName)!!

val Activity.editName: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.editName)!!

val Activity.editCompany: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.editCompany)!!
