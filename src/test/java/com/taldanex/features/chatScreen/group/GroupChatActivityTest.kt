package com.taldanex.features.chatScreen.group

import com.taldanex.apigen.enums.APIResult
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.createTeam
import com.taldanex.host.signedInPhone
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A group chat, opened after creating it or from the chat list: messages, its profile, leaving it. */
@RunWith(RobolectricTestRunner::class)
class GroupChatActivityTest {

    @After
    fun forgetCore() = Core.reset()

    private val core get() = Core.get()

    /** This account (paid or not) creates "Team" with Bob and Carol through the new-chat screens; the group's chat screen opens. */
    private var bob = 0L
    private var carol = 0L

    private fun team(paid: Boolean): Phone {
        bob = core.register("bob", "Secret1!", "Bob Stone", null, null)
        carol = core.register("carol", "Secret1!", "Carol King", null, null)
        val phone = signedInPhone()
        if (paid) core.setSubscriptionForTest(Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000))
        core.addContact(bob)
        core.addContact(carol)
        phone.createTeam(1, 2)
        val screen = phone.run("screen")
        assertTrue(screen, screen.contains("== GroupChatActivity") && screen.contains("#textTitle \"Team\"") && screen.contains("\"3 members\"")
                && screen.contains("\"You have created the group\""))
        return phone
    }

    private fun team() = core.chats().list(null).single()

    @Test
    fun aMessageSentInANewGroupReachesItsMembersAndItsProfileOpens() {
        val phone = team(paid = true)
        phone.run("type editMessage Hello team")
        phone.run("tap imageSend")
        val sent = core.chats().search(team(), "Hello team")
        assertEquals(1, sent.size)
        assertEquals(listOf(bob, carol), core.chats().members(team()).value)
        val profile = phone.run("tap toolbar")
        assertTrue(profile, profile.contains("#textGroupName \"Team\""))
    }

    @Test
    fun unpaidTheGroupSendsNothing() {
        val phone = team(paid = false)
        phone.run("type editMessage Hello team")
        val screen = phone.run("tap imageSend")
        assertTrue(screen, screen.contains("This feature is not available yet"))
        assertTrue(core.chats().search(team(), "Hello team").isEmpty())
    }

    @Test
    fun leavingAGroupRemovesItFromTheChatList() {
        val phone = signedInPhone()
        phone.run("people register bob|Secret1!|Bob Stone||")
        phone.run("people group bob Team")
        val team = team()
        assertTrue(phone.run("row recyclerChats 1").contains("\"Bob Stone has created the group\""))
        phone.run("tap imageMenu")
        assertTrue(phone.run("tap Leave group").contains("Delete and leave the group Team?"))
        val screen = phone.run("tap button1")
        assertTrue(screen, screen.contains("== MainScreenActivity") && !screen.contains("\"Team\""))
        assertEquals(APIResult.InvalidId, core.chats().role(team, core.myId()).result)
    }

    @Test
    fun theOnlyAdminCannotLeaveWhileOthersStay() {
        val phone = team(paid = false)
        phone.run("tap imageMenu")
        phone.run("tap Leave group")
        val screen = phone.run("tap button1")
        assertTrue(screen, screen.contains("== GroupChatActivity") && screen.contains("Appoint another administrator before leaving."))
        assertFalse(core.chats().role(team(), core.myId()).result == APIResult.InvalidId)
    }
}
