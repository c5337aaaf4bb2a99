/*
 * Holds a fixed base URL for HTML pages bundled in the app's assets, set once when the companion
 * initializes.
 */
package app.about.asset

import kotlin.jvm.internal.Intrinsics

interface AssetUrls {
    companion object {
        private var baseUrl: String

        init {
            // the comparison result is not used
            Intrinsics.areEqual("demoapp", "demoapphuawei")
            baseUrl = "file:///android_asset/html/demoapp/"
        }

        fun getBaseUrl(): String {
            return baseUrl
        }
    }
}
