// What the Kotlin Android Extensions plugin generated for layout/fragment_instant_view.xml: one view lookup per id.
package kotlinx.android.synthetic.main.fragment_instant_view

import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar

val Fragment.toolbarCyriMex: CustomToolbar
    get() = requireView().findViewById<CustomToolbar>(R.id.toolbarCyriMex)!!

val Fragment.webViewCyriMex: WebView
    get() = requireView().findViewById<WebView>(R.id.webViewCyriMex)!!

val Fragment.constraintCommentCyriMex: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.constraintCommentCyriMex)!!

val Fragment.cardAvatar1CyriMex: CardView
    get() = requireView().findViewById<CardView>(R.id.cardAvatar1CyriMex)!!

val Fragment.imageAvatar1CyriMex: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imageAvatar1CyriMex)!!

val Fragment.cardAvatar2CyriMex: CardView
    get() = requireView().findViewById<CardView>(R.id.cardAvatar2CyriMex)!!

val Fragment.imageAvatar2CyriMex: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imageAvatar2CyriMex)!!

val Fragment.cardAvatar3CyriMex: CardView
    get() = requireView().findViewById<CardView>(R.id.cardAvatar3CyriMex)!!

val Fragment.imageAvatar3CyriMex: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imageAvatar3CyriMex)!!

val Fragment.textCommentCyriMex: TextView
    get() = requireView().findViewById<TextView>(R.id.textCommentCyriMex)!!

val Fragment.fabCyriMex: FloatingActionButton
    get() = requireView().findViewById<FloatingActionButton>(R.id.fabCyriMex)!!
