package app.chats.list

import com.taldanex.host.signedInPhone
import com.taldanex.host.texts
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chats made by other people's messages are listed, the last active first, with last message (a group's event as the chat
 *  shows it) and unread count; search filters them; the account's re-confirmation shows as a banner over the list. */
@RunWith(RobolectricTestRunner::class)
class ChatListFragmentTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun chatsListedLastActiveFirstAndSearchFiltersThem() {
        val phone = signedInPhone()
        assertTrue(phone.screen(), phone.screen().contains("\"No chats yet\""))
        phone.run("people register bob|Secret1!|Bob Stone||")
        phone.run("people register cara|Secret1!|Cara Lind||")
        phone.run("people message cara Hi there")
        phone.run("people message bob Hello Ann")
        phone.run("people message bob Are you around?")
        var screen = phone.run("screen")
        assertEquals(listOf("Bob Stone", "Cara Lind"), texts(screen, "textChatNameChatItem"))
        assertEquals(listOf("Are you around?", "Hi there"), texts(screen, "textChatLastMessageChatItem"))
        assertEquals(listOf("2", "1"), texts(screen, "textChatMsgCountChatItem"))

        phone.run("people message cara Still there?")
        screen = phone.run("screen")
        assertEquals(listOf("Cara Lind", "Bob Stone"), texts(screen, "textChatNameChatItem"))

        phone.run("tap imageSearch")
        screen = phone.run("type editSearchViewToolbar bo")
        assertEquals(listOf("Bob Stone"), texts(screen, "textChatNameChatItem"))
        screen = phone.run("type editSearchViewToolbar zz")
        assertTrue(screen, screen.contains("#textNoResult \"No results\""))
        assertEquals(emptyList<String>(), texts(screen, "textChatNameChatItem"))
        screen = phone.run("tap imageCloseSearchViewToolbar")
        assertEquals(listOf("Cara Lind", "Bob Stone"), texts(screen, "textChatNameChatItem"))
        assertTrue(screen, screen.contains("#imageMenuSlot"))

        phone.run("people group bob Team")
        screen = phone.run("screen")
        assertEquals("Bob Stone has created the group", texts(screen, "textChatLastMessageChatItem").first())
        phone.run("people reconfirm mira")
        assertTrue(phone.run("screen").contains("\"Confirm your account to go on\""))
        assertTrue(phone.run("tap accountReconfirm").contains("== ConfirmAccountActivity"))
    }
}
