// What the Kotlin Android Extensions plugin generated for layout/create_channel_activity.xml: one view lookup per id.
package kotlinx.android.synthetic.main.create_channel_activity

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

val Activity.cardChatThumbnailCreateChannelActivity: CardView
    get() = findViewById<CardView>(R.id.cardChatThumbnailCreateChannelActivity)!!

val Activity.imageAvaPlaceholder: ImageView
    get() = findViewById<ImageView>(R.id.imageAvaPlaceholder)!!

val Activity.imageChannelAva: ImageView
    get() = findViewById<ImageView>(R.id.imageChannelAva)!!

val Activity.layoutChannelName: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.layoutChannelName)!!

val Activity.editChannelName: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.editChannelName)!!

val Activity.recyclerContacts: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerContacts)!!
