/*
 * Holds one sticker's name, animation JSON and pixel size, and compares stickers by value. The
 * view holder reads the name and JSON. toString prints something like "3_7, 64x64".
 */
package app.di.cache

class Sticker(private val name: String, private val json: String, private val width: Int, private val height: Int) {
    fun getJson(): String {
        return json
    }

    fun getName(): String {
        return name
    }

    override fun toString(): String {
        return "$name, ${width}x${height}"
    }

    /**
     * Equality checks all four fields, in step with hashCode, so equal stickers hash alike in sets
     * and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Sticker) {
            return false
        }

        if (name != other.name) {
            return false
        }

        if (json != other.json) {
            return false
        }

        if (width != other.width) {
            return false
        }

        if (height != other.height) {
            return false
        }
        return true
    }

    /**
     * Each step multiplies the running result by 31 before adding the next field.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + json.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }
}
