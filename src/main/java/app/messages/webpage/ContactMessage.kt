/*
 * Copies a base message and adds a contact's id, name, organization and an optional avatar.
 */
package app.messages.webpage

import android.graphics.Bitmap

class ContactMessage(baseMessage: Message2,
                     var contactId: Long,
                     var contactName: String,
                     var organization: String,
                     var avatar: Bitmap? = null
) : Message2(baseMessage)
