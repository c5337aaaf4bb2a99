package chat.members.presenter

import com.taldanex.apigen.enums.ChatMemberRole
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.createTeam
import com.taldanex.host.signedInPhone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A group's members (group profile, "Members"): add, make and unmake admin, remove. */
@RunWith(RobolectricTestRunner::class)
class MembersChatFragmentTest {

    @After
    fun forgetCore() = Core.reset()

    private val core get() = Core.get()

    private var bob = 0L
    private var carol = 0L
    private var dave = 0L

    /** This account makes "Team" with Bob and Carol (Dave, Eve stay out) and opens its members from the group's profile. */
    private fun members(): Phone {
        bob = core.register("bob", "Secret1!", "Bob Stone", null, null)
        carol = core.register("carol", "Secret1!", "Carol King", null, null)
        dave = core.register("dave", "Secret1!", "Dave Moss", null, null)
        val eve = core.register("eve", "Secret1!", "Eve Hart", null, null)
        val phone = signedInPhone()
        listOf(bob, carol, dave, eve).forEach { core.addContact(it) }
        phone.createTeam(1, 2)
        phone.run("tap toolbar")
        val screen = phone.run("tap linearMembersChatProfile")
        assertTrue(screen, screen.contains("\"Bob Stone\"") && screen.contains("\"Carol King\"") && screen.contains("\"2 of 200\""))
        return phone
    }

    private fun team() = core.chats().list(null).single()

    @Test
    fun anAdminAddsAMemberMakesAndUnmakesAnAdminAndRemovesAMember() {
        val phone = members()
        phone.run("tap textAddMembersChannelProfile")
        phone.run("row recyclerSelectedMembers 1")
        var screen = phone.run("row imageMenuSlot 1")
        assertTrue(screen, screen.contains("== SingleActivity") && screen.contains("\"Dave Moss\"") && screen.contains("\"3 of 200\""))
        assertEquals(listOf(bob, carol, dave), core.chats().members(team()).value)

        phone.run("row recyclerMembersChatProfile 1")
        screen = phone.run("tap textAddAdministrator")
        assertTrue(screen, screen.contains("Administrator added") && screen.contains("#textStatus \"admin\""))
        assertEquals(ChatMemberRole.Admin, core.chats().role(team(), bob).value)

        phone.run("row recyclerMembersChatProfile 1")
        phone.run("tap textDeleteAdministrator")
        screen = phone.run("tap button1")
        assertTrue(screen, screen.contains("Administrator removed"))
        assertEquals(ChatMemberRole.User, core.chats().role(team(), bob).value)

        phone.run("row recyclerMembersChatProfile 2")
        assertTrue(phone.run("tap textDelete").contains("Delete Carol King"))
        screen = phone.run("tap button1")
        assertTrue(screen, screen.contains("Deleted") && !screen.contains("\"Carol King\"") && screen.contains("\"2 of 200\""))
        assertEquals(listOf(bob, dave), core.chats().members(team()).value)
    }

    @Test
    fun aMemberSheetOpenWhenThePhoneTurnsCloses() {
        val phone = members()
        assertTrue(phone.run("row recyclerMembersChatProfile 1").contains("#textAddAdministrator"))
        phone.top()!!.recreate()
        val screen = phone.run("screen")
        assertTrue(screen, screen.contains("== SingleActivity") && !screen.contains("#textAddAdministrator"))
    }

    @Test
    fun noMoreMembersCanBePickedThanTheGroupHasRoomFor() {
        val phone = members()
        core.chats().maxGroupUsers = 4
        phone.run("tap textAddMembersChannelProfile")
        phone.run("row recyclerSelectedMembers 1")
        val screen = phone.run("row recyclerSelectedMembers 2")
        assertTrue(screen, screen.contains("A group can have at most 4 members") && screen.contains("\"1 of 1\""))
    }
}
