package app.addcontact

import com.taldanex.host.core.Core
import com.taldanex.host.signedIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Find people by login, phone number or e-mail and add them to the contacts; invite a friend. */
@RunWith(RobolectricTestRunner::class)
class AddContactActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun aFoundAccountIsAddedToTheContacts() {
        val boris = Core.get().register("boris", "pw", "Boris Kay", "+79990003344", "boris@example.com")
        val phone = signedIn()
        phone.run("tap nav_bot_contacts")
        phone.run("row imageMenuSlot 1") // the toolbar's add button
        for (credential in listOf("+7 999 000-33-44", "boris@example.com", "boris"))
            assertTrue(credential, phone.run("type editSearchViewToolbar $credential").contains("#textNameAddContactItem \"Boris Kay\""))
        phone.run("row recyclerContacts 1")
        assertTrue(phone.run("tap linearAddContact").contains("#textProfileName \"Boris Kay\""))
        assertTrue(Core.get().inContacts(boris).value)
        phone.run("back")
        assertTrue(phone.run("back").contains("#textNameContactItem \"Boris Kay\""))
    }

    @Test
    fun anUnknownLoginIsNotFoundAndAFriendCanBeInvited() {
        val phone = signedIn()
        phone.run("tap nav_bot_contacts")
        phone.run("row imageMenuSlot 1")
        assertTrue(phone.run("type editSearchViewToolbar nobody").contains("\"Nobody with this login, phone number or e-mail is in Taldanex\""))
        // two letters are not searched for
        assertTrue(phone.run("type editSearchViewToolbar no").contains("\"Find people by login, phone number or e-mail\""))
        assertTrue(phone.run("tap textInviteFriend").contains("== no app on this phone for Intent { act=android.intent.action.CHOOSER"))
    }
}
