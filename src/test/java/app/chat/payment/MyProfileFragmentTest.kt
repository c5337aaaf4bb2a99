package app.chat.payment

import android.content.ClipboardManager
import com.taldanex.features.preview_screen.PreviewActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My profile shows the account; logging out from it leaves a fresh install; the support chat needs the server's support account. */
@RunWith(RobolectricTestRunner::class)
class MyProfileFragmentTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun myProfileShowsNameLoginAndUnpaidSubscription() {
        val phone = signedIn()
        val screen = phone.run("tap nav_bot_profile")
        assertTrue(screen, screen.contains("#textTitle \"Mira\""))
        assertTrue(screen, screen.contains("#textSubtitle \"mira\""))
        assertTrue(screen, screen.contains("#textSubscriptionActive \"Inactive\""))
        assertTrue(screen, screen.contains("#textContainerSize \"1.0 MB\""))
        // a finger kept on the login copies it
        assertTrue(phone.run("hold textSubtitle").contains("== toast \"Number copied\""))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        assertEquals("mira", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun logOutLeavesAFreshInstall() {
        val phone = signedIn()
        phone.run("tap nav_bot_profile")
        assertTrue(phone.run("tap linearLogoutPreference").contains("Do you want to log out of this account?"))
        phone.run("tap button1")
        assertTrue(phone.top() is PreviewActivity)
        assertFalse(Core.get().containerExists())

        Core.get().processEnded() // the app's process ends; it starts again
        assertTrue(Phone().start().top() is PreviewActivity)
    }

    @Test
    fun supportChatNeedsTheServersSupportAccount() {
        val phone = signedIn()
        phone.run("tap nav_bot_profile")
        assertTrue(phone.run("tap linearSupportChat").contains("\"This is the technical support chat.\""))
        assertTrue(phone.run("tap button1").contains("\"Unknown error\""))
    }
}
