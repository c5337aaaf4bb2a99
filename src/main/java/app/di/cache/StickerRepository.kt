/*
 * Reads sticker packs from the app's assets under Stickers, where each pack folder has an
 * all-digit name and holds numbered JSON animations, config.json and preview.json. Pack ids are
 * listed and sorted once by Stickers/config.json. getPackPreview and getStickers then read one
 * pack at a time and order its stickers by that pack's config.json.
 */
package app.di.cache

import android.content.Context
import com.google.gson.Gson
import io.reactivex.Single

class StickerRepository constructor(private val context: Context) {
    fun getStickerPacks(): List<String> {
        return stickerPacks.value;
    }

    /**
     * The lazy block runs once: the first getStickerPacks call reads the asset listing and pack
     * config, and later calls get the cached result.
     */
    private val stickerPacks = lazy {
        orderPacks(filterPackIds(getAssetList("Stickers")))
    }

    fun getPackPreview(pos: Int): Single<Pair<Int, String>> {
        // The argument is evaluated eagerly, so a bad pos throws here rather than through the
        // Single.
        return Single.just(pos to getAssetJson("Stickers/" + getStickerPacks()[pos] + "/preview.json"))
    }

    fun getStickers(stickerPackId: String): Single<Array<Sticker>> {
        // Single.create defers every asset read until subscription.
        return Single.create { emitter ->
            val stickersConfig = getStickersConfig(stickerPackId)

            val allStickerFiles = getAssetList("Stickers/$stickerPackId")
            val filtered = filterStickers(allStickerFiles)
            // "7.json" becomes the id "7", which is the key used in config.json.
            val stickerIds =
                orderStickers(filtered.map { it.split(".")[0] }, stickersConfig)
            emitter.onSuccess(getStickersV2(stickerPackId, stickerIds, stickersConfig))
        }
    }

    private fun getPacksConfig(): Map<String, PackConfig> {
        val allText = getAssetJson("Stickers/config.json")
        val type = PackConfigTypeToken().type
        return Gson().fromJson<Map<String, PackConfig>>(allText, type)
    }

    private fun getStickersConfig(stickerPackId: String): Map<String, StickerConfig> {
        val allText = getAssetJson("Stickers/$stickerPackId/config.json")
        val type = StickerConfigTypeToken().type
        return Gson().fromJson<Map<String, StickerConfig>>(allText, type)
    }

    private fun getStickersV2(
        stickerPackId: String,
        artworks: List<String>,
        config: Map<String, StickerConfig>
    ): Array<Sticker> {
        return Array(artworks.size) {
            val fileName = artworks[it].split(".")[0]
            val json = getAssetJson("Stickers/$stickerPackId/$fileName.json")
            // A file without a config entry gets the size 0x0.
            val stickerSize = config[fileName]?.getSize()?.getDimensions()
            // Pack "3" and file "7" give the name "3_7".
            Sticker("${stickerPackId}_$fileName", json, stickerSize?.first ?: 0, stickerSize?.second ?: 0)
        }
    }

    private fun getAssetJson(path: String): String {
        return context.assets.open(path).bufferedReader().use { it.readText() }
    }

    private fun getAssetList(path: String): Array<String> {
        // AssetManager.list can return null, and an empty array keeps the filters working.
        return context.assets.list(path) ?: arrayOf()
    }


    private fun filterPackIds(assetList: Array<String>): List<String> {
        // matches needs the whole name to be digits: "12" passes and "config.json" does not.
        val regex = Regex("\\d+")
        return assetList.filter { it.matches(regex) }
    }

    private fun filterStickers(assetList: Array<String>): List<String> {
        // Keeps "5.json" but drops config.json and preview.json.
        val regex = Regex("\\d+\\.json")
        return assetList.filter { it.matches(regex) }
    }

    private fun orderPacks(packs: List<String>): List<String> {
        val config = getPacksConfig()
        // sortedWith is stable, so packs with the same pos keep their asset-list order.
        return packs.sortedWith(PackOrderComparator(config))
    }

    private fun orderStickers(stickers: List<String>, config: Map<String, StickerConfig>): List<String> {
        return stickers.sortedWith(StickerOrderComparator(config))
    }
}
