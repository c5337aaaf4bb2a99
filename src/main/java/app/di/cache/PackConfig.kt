/*
 * Holds a pack's "pos" value parsed by Gson, and prints itself back as JSON.
 */
package app.di.cache

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class PackConfig {
    @SerializedName("pos")
    private var pos: Int = 0

    fun getPos(): Int {
        return pos
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
