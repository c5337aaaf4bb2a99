package com.taldanex.features.createChatScreen

import com.taldanex.apigen.enums.ChatMemberRole
import com.taldanex.apigen.enums.ChatType
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat list's "new chat" starts a 1:1 chat, or creates a group or a channel with the contacts picked. */
@RunWith(RobolectricTestRunner::class)
class CreateChatActivityTest {

    @After
    fun forgetCore() = Core.reset()

    private var bob = 0L
    private var carol = 0L

    /** Signed in with Bob and Carol in the contacts; the "new chat" screen open. */
    private fun newChat(): Phone {
        val core = Core.get()
        bob = core.register("bob", "Secret1!", "Bob Stone", null, null)
        carol = core.register("carol", "Secret1!", "Carol King", null, null)
        val phone = signedIn()
        core.addContact(bob)
        core.addContact(carol)
        phone.run("tap nav_bot_chats")
        val screen = phone.run("row imageMenuSlot 1")
        assertTrue(screen, screen.contains("\"Bob Stone\"") && screen.contains("\"Carol King\""))
        return phone
    }

    /** The new chat's screen opens next: until it has joined the program its start fails and the chat list stays. */
    private fun Phone.create(command: String): String {
        runCatching { run(command) }
        return run("screen")
    }

    @Test
    fun groupWithTwoPickedContactsIsCreated() {
        val phone = newChat()
        phone.run("tap radioButtonGroup")
        phone.run("row recyclerContactsCreateChatActivity 1")
        assertTrue(phone.run("row recyclerContactsCreateChatActivity 2").contains("#textSubtitle \"2/199\""))
        val info = phone.run("tap Next")
        assertTrue(info, info.contains("\"Bob Stone\"") && info.contains("\"Carol King\""))
        phone.run("type editGroupName Team")
        assertTrue(phone.create("tap Create").contains("== GroupChatActivity"))
        val team = Core.get().chats().list(null).single()
        assertEquals(ChatType.Group, Core.get().chats().type(team).value)
        assertEquals(listOf(bob, carol), Core.get().chats().members(team).value)
        assertEquals(ChatMemberRole.Admin, Core.get().chats().role(team, Core.get().myId()).value)
    }

    @Test
    fun channelIsCreatedAndOnlyItsAdminsWrite() {
        val phone = newChat()
        // Carol, picked for a group before the plain chat was chosen again, is let go
        phone.run("tap radioButtonGroup")
        phone.run("row recyclerContactsCreateChatActivity 2")
        phone.run("tap radioButtonChat")
        phone.run("tap radioButtonChannel")
        phone.run("row recyclerContactsCreateChatActivity 1")
        phone.run("tap Next")
        phone.run("type editChannelName Tv")
        assertTrue(phone.run("tap Create").contains("Invalid name"))
        phone.run("type editChannelName News")
        assertTrue(phone.create("tap Create").contains("== ChannelChatActivity"))
        val news = Core.get().chats().list(null).single()
        val type = Core.get().chats().type(news)
        assertEquals(ChatType.Channel, type.value)
        assertTrue(type.properties.onlyAdminCanWrite)
        assertEquals(listOf(bob), Core.get().chats().members(news).value)
    }

    @Test
    fun tappingAContactOpensTheOneToOneChat() {
        val phone = newChat()
        phone.create("row recyclerContactsCreateChatActivity 2")
        val chat = Core.get().chats().list(null).single()
        assertEquals(ChatType.Single, Core.get().chats().type(chat).value)
        assertEquals(listOf(carol), Core.get().chats().members(chat).value)
    }

    @Test
    fun aGroupTakesNoMoreMembersThanTheServerAllows() {
        Core.get().chats().maxGroupUsers = 2
        val phone = newChat()
        phone.run("tap radioButtonGroup")
        assertTrue(phone.run("row recyclerContactsCreateChatActivity 1").contains("#textSubtitle \"1/1\""))
        val refused = phone.run("row recyclerContactsCreateChatActivity 2")
        assertTrue(refused, refused.contains("== toast \"A group can have at most 2 members\"") && refused.contains("#textSubtitle \"1/1\""))
    }

    @Test
    fun aGroupNameOfLessThanThreeLettersIsRefused() {
        val phone = newChat()
        phone.run("tap radioButtonGroup")
        phone.run("row recyclerContactsCreateChatActivity 1")
        phone.run("tap Next")
        phone.run("type editGroupName Te")
        val refused = phone.run("tap Create")
        assertTrue(refused, refused.contains("Invalid name"))
        assertTrue(phone.run("tap Create").contains("(Create is not enabled)"))
        assertEquals(emptyList<Long>(), Core.get().chats().list(null))
    }
}
