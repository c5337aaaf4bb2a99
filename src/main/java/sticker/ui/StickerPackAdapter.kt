/*
 * Feeds an array of stickers to a RecyclerView: every row is a StickerViewHolder built with the
 * shared click listener and bound to the sticker at its position.
 */
package sticker.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.cache.Sticker
import app.di.cache.StickerClickListener
import app.di.cache.StickerViewHolder

class StickerPackAdapter(val clickListener: StickerClickListener) : RecyclerView.Adapter<StickerViewHolder>() {
    private var stickerPacks: Array<Sticker> = arrayOf()


    override fun onBindViewHolder(stickerViewHolder: StickerViewHolder, position: Int) {
        stickerViewHolder.bind(stickerPacks[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        return StickerViewHolder(parent, clickListener)
    }

    /**
     * Swaps in the array that getItemCount and onBindViewHolder read; before the first call the
     * array is empty, so the count is zero.
     */
    fun setStickerPacks(stickerPack: Array<Sticker>) {
        this.stickerPacks = stickerPack
    }

    override fun getItemCount(): Int {
        return stickerPacks.size
    }

}
