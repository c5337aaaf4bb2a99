package app.profile

import com.taldanex.features.single.SingleActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 8: after the first sign-in the user sets the display name, which becomes the account's name; an empty name is not taken. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditFragmentTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun nameSetBecomesTheAccountsNameAndEmptyNameIsRefused() {
        val core = Core.get()
        core.createContainer("auto", 1L shl 20)
        core.openByPassword("auto")
        core.newLoginAccount("mira", "Secret1")
        val phone = Phone().start()
        assertTrue(phone.screen(), phone.screen().contains("(hint \"Your name\")"))

        phone.run("type editNameUserProfileFragment    ")
        phone.run("tap buttonNextUserProfileFragment")
        assertTrue(phone.top() is SingleActivity)
        assertEquals("", core.contactName(core.myId(), false).value)

        phone.run("type editNameUserProfileFragment Mira Lind")
        val next = phone.run("tap buttonNextUserProfileFragment")
        assertEquals("Mira Lind", core.contactName(core.myId(), false).value)
        assertTrue(next, next.contains("permission request android.permission.READ_CONTACTS"))
    }
}
