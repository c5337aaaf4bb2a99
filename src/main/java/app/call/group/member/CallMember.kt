/*
 * Immutable value holding a call participant's id, display name and image bitmap.
 */
package app.call.group.member

import android.graphics.Bitmap

data class CallMember(
    val id: Long,
    val name: String,
    val image: Bitmap
)
