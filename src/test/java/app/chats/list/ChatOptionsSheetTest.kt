package app.chats.list

import com.taldanex.host.signedInPhone
import com.taldanex.host.texts
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A long press on a chat opens its options; each one changes the chat in the core and the list shows it. */
@RunWith(RobolectricTestRunner::class)
class ChatOptionsSheetTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun muteMarkAsReadAndDeleteChangeTheChat() {
        val core = Core.get()
        val phone = signedInPhone()
        phone.run("people register bob|Secret1!|Bob Stone||")
        phone.run("people message bob Hello Ann")
        phone.run("people message bob Anyone?")
        phone.run("screen")
        val chat = core.chats().list(null).single()

        assertTrue(phone.run("hold recyclerChats 1").contains("#tvMute \"Mute\""))
        phone.run("tap tvMute")
        assertTrue(core.chats().muted(chat).value)
        assertTrue(phone.run("hold recyclerChats 1").contains("#tvMute \"Unmute\""))

        var screen = phone.run("tap tvMarkAsRead")
        assertEquals(0, core.chats().unreadCount(chat).value)
        assertEquals(emptyList<String>(), texts(screen, "textChatMsgCountChatItem"))
        assertFalse(screen, screen.contains("#textUnreadBadgeMainScreen"))

        phone.run("hold recyclerChats 1")
        assertTrue(phone.run("tap tvDelete").contains("\"Delete this chat?\""))
        screen = phone.run("tap button1")
        assertEquals(emptyList<Long>(), core.chats().list(null))
        assertEquals(emptyList<String>(), texts(screen, "textChatNameChatItem"))
    }

    /** Leaving deletes the group from the list; its last admin, while others stay in it, is told it could not be and stays. */
    @Test
    fun lastAdminCannotLeaveAGroupOthersStayIn() {
        val core = Core.get()
        val phone = signedInPhone()
        val bob = core.register("bob", "Secret1!", "Bob Stone", null, null)
        val team = core.chats().createGroup(listOf(bob), "Team", null, null, null)
        val notes = core.chats().createGroup(emptyList(), "Notes", null, null, null)
        assertEquals(listOf("Notes", "Team"), texts(phone.run("screen"), "textChatNameChatItem"))

        phone.run("hold recyclerChats 2")
        assertTrue(phone.run("tap tvLeaveGroup").contains("\"Delete and leave the group Team?\""))
        assertTrue(phone.run("tap button1").contains("== toast \"The chat could not be deleted\""))
        assertEquals(listOf(notes, team), core.chats().list(null))

        phone.run("hold recyclerChats 1")
        phone.run("tap tvLeaveGroup")
        assertEquals(listOf("Team"), texts(phone.run("tap button1"), "textChatNameChatItem"))
        assertEquals(listOf(team), core.chats().list(null))
    }
}
