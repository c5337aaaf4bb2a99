// Stand-in for Anko Commons' runOnUiThread (org.jetbrains.anko:anko-commons), which no registry serves:
// runs the block at once on the main thread, or posts it there from any other thread.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() === Looper.myLooper()) f() else mainHandler.post { f() }
}
