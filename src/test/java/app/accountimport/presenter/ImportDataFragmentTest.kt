package app.accountimport.presenter

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Signing in to an existing account imports its data, then the address book with its permission, then the main screen opens. */
@RunWith(RobolectricTestRunner::class)
class ImportDataFragmentTest {

    /** The phone's address book (the contacts app's provider): one person who is in the messenger. */
    class AddressBook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(p).apply { addRow(arrayOf(7L, "+7 999 000-11-22", "+79990001122", "Anna")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun importFinishesUploadsAddressBookAndOpensMainScreen() {
        val core = Core.get()
        val anna = core.register("anna", "pw", "Anna", "+79990001122", null)
        core.register("mira", "Secret1", "Mira", null, null)
        core.createContainer("auto", 1L shl 20)
        core.openByPassword("auto")
        core.signIn("mira", "Secret1")
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)

        val phone = Phone().start()
        // the import's last step is shown a second later (more on a busy machine)
        for (i in 1..30) if (!phone.screen().contains("== permission request")) phone.settle()
        assertTrue(phone.screen(), phone.screen().contains("permission request android.permission.READ_CONTACTS"))
        phone.run("allow")
        assertTrue(phone.top() is MainScreenActivity)
        assertTrue(phone.screen().contains("BottomNavigationView #bottomNavigationMainScreen"))
        assertTrue(core.inContacts(anna).value)
    }
}
