package com.taldanex.features.chatScreen.channel

import com.taldanex.apigen.enums.APIResult
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.signedInPhone
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A channel's chat screen: its admin posts, a reader cannot; leaving or deleting it takes it from the chat list. */
@RunWith(RobolectricTestRunner::class)
class ChannelChatActivityTest {

    @After
    fun forgetCore() = Core.reset()

    private val core get() = Core.get()

    private fun news() = core.chats().list(null).single()

    @Test
    fun itsCreatorPostsAndAReaderCannot() {
        val bob = core.register("bob", "Secret1!", "Bob Stone", null, null)
        val phone = signedInPhone()
        core.setSubscriptionForTest(Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000))
        core.addContact(bob)
        phone.run("row imageMenuSlot 1")
        phone.run("tap radioButtonChannel")
        phone.run("row recyclerContactsCreateChatActivity 1")
        phone.run("tap Next")
        phone.run("type editChannelName News")
        phone.run("tap Create")
        val admin = phone.run("screen")
        assertTrue(admin, admin.contains("== ChannelChatActivity") && admin.contains("#textTitle \"News\"") && admin.contains("#editMessage"))
        phone.run("type editMessage Hello readers")
        val sent = phone.run("tap imageSend")
        assertEquals(sent, 1, core.chats().search(news(), "Hello readers").size)

        phone.run("people channel bob Bob's news")
        phone.run("back")
        phone.run("row recyclerChats 1")
        val reader = phone.run("screen")
        assertTrue(reader, reader.contains("#textTitle \"Bob's news\"") && reader.contains("Only administrators can post in this channel"))
        assertFalse(reader, reader.contains("#editMessage"))
    }

    @Test
    fun leavingOrDeletingAChannelTakesItFromTheChatList() {
        val phone = signedInPhone()
        phone.run("people register bob|Secret1!|Bob Stone||")
        phone.run("people channel bob News")
        val news = news()
        phone.run("row recyclerChats 1")
        // the channel's profile first: its rows show their labels, and the chat screen, back on top, still closes once left
        val profile = phone.run("tap toolbar")
        assertTrue(profile, profile.contains("\"Files and media\"") && profile.contains("\"Leave channel\""))
        phone.run("back")
        phone.run("tap imageMenu")
        assertTrue(phone.run("tap Leave channel").contains("Delete the channel News?"))
        val screen = phone.run("tap button1")
        assertTrue(screen, screen.contains("== MainScreenActivity") && !screen.contains("\"News\""))
        assertEquals(APIResult.InvalidId, core.chats().role(news, core.myId()).result)
    }
}
