/*
 * Builds a CallMember from a name and image, with the member id fixed at construction.
 */
package app.call.group

import android.graphics.Bitmap
import app.call.group.member.CallMember
import io.reactivex.functions.BiFunction

class ParticipantFactory(private val id: Long) : BiFunction<String, Bitmap, CallMember> {
    override fun apply(name: String, image: Bitmap) = CallMember(id, name, image)
}
