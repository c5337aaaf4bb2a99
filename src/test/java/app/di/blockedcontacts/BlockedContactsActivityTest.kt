package app.di.blockedcontacts

import com.taldanex.host.core.Core
import com.taldanex.host.signedIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A contact blocked on the profile leaves the contacts for the blocked list; unblocked there, the contact comes back. */
@RunWith(RobolectricTestRunner::class)
class BlockedContactsActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun blockAndUnblockMoveTheContactInAndOutOfTheBlockedList() {
        val anna = Core.get().register("anna", "pw", "Anna Berg", "+79990001122", null)
        val phone = signedIn()
        Core.get().addContact(anna)
        phone.run("tap nav_bot_contacts")
        phone.run("row recyclerContacts 1")
        phone.run("tap imageMenu")
        phone.run("tap Block")
        phone.run("tap button1")
        assertTrue(phone.run("back").contains("\"No contacts yet\""))
        phone.run("tap nav_bot_profile")
        phone.run("tap linearSettings")
        assertTrue(phone.run("tap textBlockedContacts").contains("#textNameBlockedContact \"Anna Berg\""))
        assertTrue(Core.get().isBlocked(anna).value)
        phone.run("row recyclerBlockedContacts 1")
        assertTrue(phone.run("tap button1").contains("\"No blocked contacts\""))
        assertFalse(Core.get().isBlocked(anna).value)
        phone.run("back")
        phone.run("back")
        assertTrue(phone.run("tap nav_bot_contacts").contains("#textNameContactItem \"Anna Berg\""))
    }
}
