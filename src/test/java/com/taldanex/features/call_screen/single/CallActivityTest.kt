package com.taldanex.features.call_screen.single

import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.signedInCore
import com.taldanex.host.texts
import java.util.Date
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 1:1 calls on the call screen: an incoming call rings and is accepted or declined; a call made from the history. */
@RunWith(RobolectricTestRunner::class)
class CallActivityTest {

    @After
    fun forgetCore() = Core.reset()

    /** Ann, signed in on this phone, on the main screen; Bob is another person. */
    private fun annWithBob(): Phone {
        val core = signedInCore("ann", "Ann Lee")
        core.register("bob", "Secret1", "Bob Stone", null, null)
        return Phone().start().also { assertTrue(it.top() is MainScreenActivity) }
    }

    @Test
    fun incomingCallIsAcceptedMutedOnSpeakerAndHungUp() {
        val phone = annWithBob()
        val core = Core.get()
        val ringing = phone.run("people call bob")
        assertTrue(ringing, ringing.contains("#textInterlocutorName \"Bob Stone\"") && ringing.contains("#textCallStatus \"Incoming call\""))
        phone.run("tap imageAccept")
        val talking = phone.run("allow")
        assertTrue(talking, talking.contains("#textCallStatus \"Audio call\""))
        assertTrue(core.`is`("CallInProcess"))
        phone.run("tap imageMute")
        phone.run("tap imageSpeaker")
        assertTrue(core.callMuted() && core.callOnLoudspeaker())
        val spent = texts(phone.run("tap imageMute"), "textTimeSpent").single().substringAfter(':').toInt()
        assertFalse(core.callMuted())
        phone.run("tap imageReject")
        assertTrue(phone.top() is MainScreenActivity)
        assertFalse(core.`is`("CallInProcess"))
        val calls = phone.run("tap nav_bot_calls")
        assertTrue(calls, spent > 0 && calls.contains("#textNameCallsItem \"Bob Stone\"") && calls.contains("#textCallDurationCallsItem \"$spent sec\""))
        phone.run("tap nav_bot_chats")
        val chat = phone.run("row recyclerChats 1")
        assertTrue(chat, chat.contains("#textCallType \"Incoming call\"") && chat.contains("#textLength \"$spent sec\""))
    }

    @Test
    fun incomingCallIsDeclined() {
        val phone = annWithBob()
        phone.run("people call bob")
        phone.run("tap imageReject")
        assertTrue(phone.top() is MainScreenActivity)
        assertFalse(Core.get().`is`("Ringing"))
    }

    @Test
    fun callFromTheHistoryBehindTheGateReachesBobAndEnds() {
        val phone = annWithBob()
        val core = Core.get()
        phone.run("people call bob")
        phone.run("people hangup bob")
        core.setSubscriptionForTest(Date(System.currentTimeMillis() + 86_400_000L))
        phone.run("tap nav_bot_calls")
        phone.run("row recyclerCallsWelroVelFragment 1")
        phone.run("tap button1")
        val calling = phone.run("allow")
        assertTrue(calling, calling.contains("#textInterlocutorName \"Bob Stone\"") && calling.contains("#textCallStatus \"Ringing"))
        assertTrue(core.`is`("ToneIsPlaying"))
        assertTrue(phone.run("people answer bob").contains("#textCallStatus \"Audio call\""))
        phone.run("people hangup bob")
        assertTrue(phone.top() is MainScreenActivity)
        assertFalse(core.`is`("CallInProcess"))
        phone.run("tap nav_bot_chats")
        assertTrue(phone.run("row recyclerChats 1").contains("#textCallType \"Outgoing call\""))
    }

    @Test
    fun callBobDeclinesIsShownAndCanBeMadeAgain() {
        val phone = annWithBob()
        val core = Core.get()
        phone.run("people call bob")
        phone.run("people hangup bob")
        core.setSubscriptionForTest(Date(System.currentTimeMillis() + 86_400_000L))
        phone.run("tap nav_bot_calls")
        phone.run("row recyclerCallsWelroVelFragment 1")
        phone.run("tap button1")
        phone.run("allow")
        val declined = phone.run("people hangup bob")
        assertTrue(declined, declined.contains("CallActivity") && declined.contains("#imageAccept"))
        phone.run("tap imageAccept")
        assertTrue(core.`is`("ToneIsPlaying"))
    }
}
