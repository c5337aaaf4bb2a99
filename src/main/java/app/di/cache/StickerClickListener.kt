/*
 * Callback a view holder uses to report a tapped sticker's name.
 */
package app.di.cache

interface StickerClickListener {
    fun onStickerClick(stickerName: String)
}
