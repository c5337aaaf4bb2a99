package app.chat.presenter

import com.taldanex.apigen.iface.ContactsManager
import g.a.e0.f_2

object RemovedContactIdMapper : f_2<ContactsManager.RX_contactRemoved, Long> {
    override fun apply(result: ContactsManager.RX_contactRemoved): Long {
        return result.contactId
    }
}
