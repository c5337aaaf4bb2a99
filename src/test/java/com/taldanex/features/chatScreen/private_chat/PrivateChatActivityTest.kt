package com.taldanex.features.chatScreen.private_chat

import com.taldanex.host.core.Core
import com.taldanex.host.signedInPhone
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Notes to oneself, from My profile's "Private messages". */
@RunWith(RobolectricTestRunner::class)
class PrivateChatActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun aNoteToOneselfIsKept() {
        val core = Core.get()
        val phone = signedInPhone()
        core.setSubscriptionForTest(Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000))
        phone.run("tap nav_bot_profile")
        phone.run("tap linearPrivateMsg")
        val screen = phone.run("screen")
        assertTrue(screen, screen.contains("== PrivateChatActivity") && screen.contains("#textTitle \"Private messages\""))
        phone.run("type editMessage Buy milk")
        phone.run("tap imageSend")
        assertEquals(1, core.chats().list(null).sumOf { core.chats().search(it, "Buy milk").size })
    }
}
