/*
 * Search result entry; image must be assigned before it is read.
 */
package app.addcontact

import android.graphics.Bitmap

class Contact(
    val id: Long,
    val name: String,
    val credential: String
) {

    lateinit var image: Bitmap

}
