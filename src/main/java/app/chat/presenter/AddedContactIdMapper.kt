/*
 * RxJava mapping function that turns a contact-added event into just the added contact's id,
 * dropping the rest.
 */
package app.chat.presenter

import com.taldanex.apigen.iface.ContactsManager
import io.reactivex.functions.Function

object AddedContactIdMapper : Function<ContactsManager.RX_contactAdded, Long> {
    override fun apply(result: ContactsManager.RX_contactAdded): Long {
        return result.contactId
    }
}
