/*
 * Carries the generic map type Gson needs to parse sticker configs.
 */
package app.di.cache

import com.google.gson.reflect.TypeToken

class StickerConfigTypeToken : TypeToken<Map<String, StickerConfig>>()
