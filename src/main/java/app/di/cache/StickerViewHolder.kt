/*
 * Inflates one sticker cell and binds a Sticker to it. The Lottie view plays the sticker's JSON,
 * and a tap reports the sticker's name to the listener.
 */
package app.di.cache

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.taldanex.R
import com.airbnb.lottie.LottieAnimationView
import timber.log.Timber

class StickerViewHolder(parent: ViewGroup, private val clickListener: StickerClickListener) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(
            parent.context
        ).inflate(R.layout.sticker_item, parent, false)
    ) {

    fun bind(sticker: Sticker) {
        with(itemView) {
            try {
                // The JSON's hash serves as Lottie's cache key. A parse failure is only logged, so
                // the click listener still gets set.
                findViewById<LottieAnimationView>(ResourceIds.lottie_sticker).setAnimationFromJson(
                    sticker.getJson(), sticker.getJson().hashCode().toString(),
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
            setOnClickListener() {
                clickListener.onStickerClick(sticker.getName())
            }
        }
    }
}
