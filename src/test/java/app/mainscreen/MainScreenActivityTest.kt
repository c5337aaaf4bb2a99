package app.mainscreen

import com.taldanex.host.signedInPhone
import com.taldanex.host.texts
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After sign-in the main screen opens on its chats tab and switches tabs; the badge counts unread messages; going offline and online is told. */
@RunWith(RobolectricTestRunner::class)
class MainScreenActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun chatsTabUnreadBadgeAndOnlineNotice() {
        val phone = signedInPhone()
        var screen = phone.run("tap nav_bot_chats")
        assertTrue(screen, screen.contains("#largeLabel \"Chats\"") && screen.contains("#textTitle \"Chats\""))
        assertTrue(screen.contains("#nav_bot_contacts") && screen.contains("#nav_bot_calls") && screen.contains("#nav_bot_profile"))
        assertTrue(phone.run("tap nav_bot_contacts").contains("#toolbarContacts"))
        assertTrue(phone.run("tap nav_bot_profile").contains("#linearSettings"))
        // back outside the chats tab goes back to it
        screen = phone.run("back")
        assertTrue(screen, screen.contains("#toolbarChatList") && !screen.contains("#linearSettings"))

        phone.run("people register bob|Secret1!|Bob Stone||")
        phone.run("people message bob Hello Ann")
        phone.run("people message bob Anyone?")
        assertEquals(listOf("2"), texts(phone.run("screen"), "textUnreadBadgeMainScreen"))

        screen = phone.run("network off")
        assertTrue(screen, screen.contains("== toast \"Offline\"") && screen.contains("#textSubtitle \"Waiting for network…\""))
        assertTrue(phone.run("network on").contains("== toast \"Online\""))
    }
}
