/*
 * Holds one sticker's "pos" and "size" from its pack's config, which Gson fills in by reflection.
 */
package app.di.cache

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class StickerConfig {
    @SerializedName("pos")
    private var pos: Int = 0

    /**
     * getSize throws if the parsed entry had no size.
     */
    @SerializedName("size")
    private lateinit var size: StickerSize
    fun getPos(): Int {
        return pos
    }

    fun getSize(): StickerSize {
        return size
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
