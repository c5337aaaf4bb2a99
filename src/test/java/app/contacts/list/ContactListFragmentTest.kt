package app.contacts.list

import com.taldanex.host.core.Core
import com.taldanex.host.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contacts tab lists and searches the contacts; the address book's people who have accounts are imported. */
@RunWith(RobolectricTestRunner::class)
class ContactListFragmentTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun importAddsTheAddressBookPeopleWhoHaveAccounts() {
        val anna = Core.get().register("anna", "pw", "Anna Berg", "+79990001122", null)
        val phone = signedIn()
        phone.run("book add Anna B|+7 999 000-11-22")
        phone.run("book add Petr|+7 999 555-44-33")
        assertTrue(phone.run("tap nav_bot_contacts").contains("\"No contacts yet\""))
        val screen = phone.run("tap tvImportContact")
        // the toast counts the address book's entries sent; the list shows those who have accounts
        assertTrue(screen, screen.contains("#textNameContactItem \"Anna Berg\"") && screen.contains("== toast \"2 contacts imported\""))
        assertTrue(Core.get().inContacts(anna).value)
        assertEquals(listOf(anna), Core.get().contactList("", true))
    }

    @Test
    fun searchShowsTheContactsWhoseNameHoldsTheText() {
        Core.get().register("anna", "pw", "Anna Berg", "+79990001122", null)
        Core.get().register("boris", "pw", "Boris Kay", "+79990003344", null)
        val phone = signedIn()
        phone.run("book add Anna|+79990001122")
        phone.run("book add Boris|+79990003344")
        phone.run("tap nav_bot_contacts")
        phone.run("tap tvImportContact")
        phone.run("tap imageSearch")
        val found = phone.run("type editSearchViewToolbar bor")
        assertTrue(found, found.contains("\"Boris Kay\"") && !found.contains("\"Anna Berg\""))
        assertTrue(phone.run("type editSearchViewToolbar zzz").contains("#tvNoResult \"Nothing found\""))
        val cleared = phone.run("tap imageClearSearchViewToolbar")
        assertTrue(cleared, cleared.contains("\"Anna Berg\"") && cleared.contains("\"Boris Kay\""))
        // after the search the toolbar's add button is back
        phone.run("tap imageCloseSearchViewToolbar")
        assertTrue(phone.run("row imageMenuSlot 1").contains("== AddContactActivity"))
    }

    @Test
    fun importWithoutTheAddressBookPermissionSaysWhereToAllowIt() {
        Core.get().register("anna", "pw", "Anna Berg", "+79990001122", null)
        val phone = signedIn(allowContacts = false)
        phone.run("book add Anna|+79990001122")
        phone.run("tap nav_bot_contacts")
        val asked = phone.run("tap tvImportContact")
        assertTrue(asked, asked.contains("== permission request android.permission.READ_CONTACTS"))
        val denied = phone.run("deny")
        assertTrue(denied, denied.contains("== toast \"Permission not granted\""))
        assertTrue(Core.get().contactList("", true).isEmpty())
    }
}
