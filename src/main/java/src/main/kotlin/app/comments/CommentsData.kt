/*
 * Mutable holder for a comment count, avatar bitmaps and init state, which start at zero, an empty
 * list and NEW.
 */
package app.comments

import android.graphics.Bitmap

data class CommentsData(
    var countComments: Int = 0,
    var avaComments: List<Bitmap> = mutableListOf(),
    var initState: InitState = InitState.NEW
)
