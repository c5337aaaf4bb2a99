package com.taldanex.features.call_screen.group

import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.signedInCore
import java.util.Date
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A group call rings, is joined and lists its members; one is started again from the call history. */
@RunWith(RobolectricTestRunner::class)
class CallGroupActivityTest {

    @After
    fun forgetCore() = Core.reset()

    /** Ann, signed in on this phone; Bob made the group "Team" with her in it. */
    private fun teamCallsAnn(): Phone {
        val core = signedInCore("ann", "Ann Lee")
        core.register("bob", "Secret1", "Bob Stone", null, null)
        val phone = Phone().start()
        assertTrue(phone.top() is MainScreenActivity)
        phone.run("people group bob Team")
        return phone
    }

    @Test
    fun groupCallRingsIsJoinedAndListsItsMembers() {
        val phone = teamCallsAnn()
        val ringing = phone.run("people call bob Team")
        assertTrue(ringing, phone.top() is CallGroupActivity && ringing.contains("#textInterlocutorName \"Team\""))
        phone.run("tap imageAccept")
        val joined = phone.run("allow")
        assertTrue(joined, joined.contains("#textGroupName \"Team\"") && joined.contains("#tv_name \"Bob Stone\"") && joined.contains("#tv_name \"Ann Lee\""))
        phone.run("tap imageMute")
        assertTrue(Core.get().callMuted())
        phone.run("tap imageReject")
        assertTrue(phone.top() is MainScreenActivity)
        assertTrue(phone.run("tap nav_bot_calls").contains("#textNameCallsItem \"Team\""))
    }

    @Test
    fun groupCallFromTheHistoryBehindTheGate() {
        val phone = teamCallsAnn()
        phone.run("people call bob Team")
        phone.run("people hangup bob")
        Core.get().setSubscriptionForTest(Date(System.currentTimeMillis() + 86_400_000L))
        phone.run("tap nav_bot_calls")
        phone.run("row recyclerCallsWelroVelFragment 1")
        phone.run("tap button1")
        phone.run("allow")
        assertTrue(phone.top() is CallGroupActivity)
        val joined = phone.run("people answer bob")
        assertTrue(joined, joined.contains("#tv_name \"Bob Stone\""))
        assertTrue(joined, joined.contains("#tv_name \"Ann Lee\""))
        phone.run("tap imageReject")
        assertFalse(Core.get().`is`("CallInProcess"))
    }
}
