// What the Kotlin Android Extensions plugin generated for layout/create_group_second_activity.xml: one view lookup per id.
package kotlinx.android.synthetic.main.create_group_second_activity

import android.app.Activity
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar

val Activity.toolbar: CustomToolbar
    get() = findViewById<CustomToolbar>(R.id.toolbar)!!

val Activity.cardChatThumbnailCreateGroupSecondActivity: CardView
    get() = findViewById<CardView>(R.id.cardChatThumbnailCreateGroupSecondActivity)!!

val Activity.imageAvaPlaceholder: ImageView
    get() = findViewById<ImageView>(R.id.imageAvaPlaceholder)!!

val Activity.imageGroupAva: ImageView
    get() = findViewById<ImageView>(R.id.imageGroupAva)!!

val Activity.layoutGroupName: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.layoutGroupName)!!

val Activity.editGroupName: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.editGroupName)!!

val Activity.recyclerContacts: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerContacts)!!
