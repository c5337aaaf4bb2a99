package app.chat.presenter

import com.taldanex.apigen.iface.ContactsManager
import g.a.e0.f_2

object AddedContactIdMapper : f_2<ContactsManager.RX_contactAdded, Long> {
    override fun apply(result: ContactsManager.RX_contactAdded): Long {
        return result.contactId
    }
}
