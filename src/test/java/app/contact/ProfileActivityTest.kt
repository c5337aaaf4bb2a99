package app.contact

import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.signedIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A contact's profile shows the contact's data; its actions change what the core holds. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @After
    fun forgetCore() = Core.reset()

    /** Signed in with Anna among the contacts; her profile opened from the contacts tab. */
    private fun annasProfile(): Pair<Phone, Long> {
        val anna = Core.get().register("anna", "pw", "Anna Berg", "+79990001122", null)
        val phone = signedIn()
        Core.get().addContact(anna)
        phone.run("tap nav_bot_contacts")
        return phone to anna
    }

    @Test
    fun profileShowsTheContactAndDeleteRemovesIt() {
        val (phone, anna) = annasProfile()
        val profile = phone.run("row recyclerContacts 1")
        assertTrue(profile, profile.contains("#textProfileName \"Anna Berg\"") && profile.contains("#textPhoneProfile \"anna\""))
        phone.run("tap imageMenu")
        assertTrue(phone.run("tap Delete contact").contains("\"Delete the contact Anna Berg?\""))
        assertTrue(phone.run("tap button1").contains("#linearAddContact"))
        assertFalse(Core.get().inContacts(anna).value)
        assertFalse(phone.run("back").contains("\"Anna Berg\""))
    }

    @Test
    fun aCallNeedsASubscription() {
        val (phone, _) = annasProfile()
        phone.run("row recyclerContacts 1")
        assertTrue(phone.run("tap linearCallProfile").contains("\"Call Anna Berg?\""))
        phone.run("tap button1")
        assertTrue(phone.run("allow").contains("\"This feature needs a subscription.\""))
    }

    @Test
    fun aBlockedContactIsUnblockedBeforeACall() {
        val (phone, anna) = annasProfile()
        phone.run("row recyclerContacts 1")
        phone.run("tap imageMenu")
        phone.run("tap Block")
        phone.run("tap button1")
        assertTrue(Core.get().isBlocked(anna).value)
        assertTrue(phone.run("tap linearCallProfile").contains("\"Unblock Anna Berg to call them.\""))
        assertTrue(phone.run("tap button1").contains("\"Call Anna Berg?\""))
        assertFalse(Core.get().isBlocked(anna).value)
    }
}
