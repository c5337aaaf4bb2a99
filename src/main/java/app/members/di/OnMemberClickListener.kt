/*
 * Callback through which a list row reports the tapped contact's id.
 */
package app.members.di

interface OnMemberClickListener {
    fun onMemberClick(id: Long)
}
