/*
 * Reports a tapped contact together with its adapter position.
 */
package app.chat.create

import app.chat.message.SimpleContactListItem

interface ContactClickListener {
    fun onContactSelected(contact: SimpleContactListItem, position: Int)
}
