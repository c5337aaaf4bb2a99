package com.taldanex.features.updateContacts

import com.taldanex.host.core.Core
import com.taldanex.host.signedInPhone
import com.taldanex.host.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** When someone from the address book joins, the address book is synced again in the background. */
@RunWith(RobolectricTestRunner::class)
class UpdateContactsServiceTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun contactAddedToTheAddressBookIsSynced() {
        val phone = signedInPhone()
        phone.run("book add Dave Hill|+12025550188")
        phone.run("tap nav_bot_contacts")
        phone.run("tap tvImportContact")
        phone.run("allow")
        Core.get().register("carol", "Secret1", "Carol King", "+12025550177", null)
        phone.run("book add Carol King|+12025550177")
        assertTrue(texts(phone.screen(), "textNameContactItem").isEmpty())
        // Dave, watched since the import, joins: the core's service has the address book synced again
        phone.run("people register dave|Secret1|Dave Hill|+12025550188|")
        phone.run("tap nav_bot_chats")
        assertEquals(listOf("Carol King", "Dave Hill"), texts(phone.run("tap nav_bot_contacts"), "textNameContactItem"))
    }
}
