// What the Kotlin Android Extensions plugin generated for layout/add_contact_item.xml: one view lookup per id.
package kotlinx.android.synthetic.main.add_contact_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.taldanex.R

val View.imageAvaAddContactItem: ImageView
    get() = findViewById<ImageView>(R.id.imageAvaAddContactItem)!!

val View.textNameAddContactItem: TextView
    get() = findViewById<TextView>(R.id.textNameAddContactItem)!!

val View.textCredentialAddContactItem: TextView
    get() = findViewById<TextView>(R.id.textCredentialAddContactItem)!!
