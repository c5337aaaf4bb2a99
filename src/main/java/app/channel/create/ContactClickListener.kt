/*
 * Callback through which the contact list reports a contact's delete tap and its row position.
 */
package app.channel.create

import app.chat.message.SimpleContactListItem

interface ContactClickListener {
    fun onContactClick(contact: SimpleContactListItem, position: Int)
}
