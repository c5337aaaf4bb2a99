/*
 * RxJava mapping function that turns a contact-removed event into just the removed contact's id.
 */
package app.chat.presenter

import com.taldanex.apigen.iface.ContactsManager
import io.reactivex.functions.Function

object RemovedContactIdMapper : Function<ContactsManager.RX_contactRemoved, Long> {
    override fun apply(result: ContactsManager.RX_contactRemoved): Long {
        return result.contactId
    }
}
