package app.di.cache

class StickerSize {
    // Carries no dimensions; every call fails.
    fun getDimensions(): Pair<Int, Int> {
        throw NullPointerException()
    }
}
