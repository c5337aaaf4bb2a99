package app.welrovel.presenter

import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.signedInCore
import com.taldanex.host.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calls tab lists and searches the call history; a call is deleted from it; unpaid, calling back shows the subscription alert. */
@RunWith(RobolectricTestRunner::class)
class WelroVelFragmentTest {

    @After
    fun forgetCore() = Core.reset()

    /** Ann, signed in on this phone, on the main screen; Bob called her and hung up before she answered. */
    private fun missedCallFromBob(): Phone {
        val core = signedInCore("ann", "Ann Lee")
        core.register("bob", "Secret1", "Bob Stone", null, null)
        val phone = Phone().start()
        assertTrue(phone.screen(), phone.top() is MainScreenActivity)
        phone.run("people call bob")
        phone.run("people hangup bob")
        return phone
    }

    @Test
    fun missedCallIsListedAndDeleted() {
        val phone = missedCallFromBob()
        val calls = phone.run("tap nav_bot_calls")
        assertTrue(calls, calls.contains("#textNameCallsItem \"Bob Stone\""))
        phone.run("tap imageSearch")
        assertTrue(phone.run("type editSearchViewToolbar zz").contains("#textNoResultWelroVelFragment \"No results\""))
        phone.run("tap imageCloseSearchViewToolbar")
        assertTrue(phone.run("hold recyclerCallsWelroVelFragment 1").contains("Delete this call from the history?"))
        val after = phone.run("tap button1")
        assertFalse(after, after.contains("Bob Stone"))
        assertTrue(after, after.contains("\"No calls\""))
        // the chat list's last message reads as the call's bubble in the chat
        val chats = phone.run("tap nav_bot_chats")
        assertEquals(listOf("Incoming call, Missed"), texts(chats, "textChatLastMessageChatItem"))
        val chat = phone.run("row recyclerChats 1")
        assertTrue(chat, chat.contains("#textCallType \"Incoming call\"") && chat.contains("#textLength \"Missed\""))
    }

    @Test
    fun unpaidCallBackShowsTheSubscriptionAlert() {
        val phone = missedCallFromBob()
        phone.run("tap nav_bot_calls")
        assertTrue(phone.run("row recyclerCallsWelroVelFragment 1").contains("\"Call Bob Stone?\""))
        phone.run("tap button1")
        val alert = phone.run("allow")
        assertTrue(alert, alert.contains("This feature needs a subscription."))
        assertFalse(Core.get().`is`("StartingNewCall"))
    }
}
