package app.chat.cyrimex2

import com.sun.net.httpserver.HttpServer
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.signedInPhone
import com.taldanex.host.texts
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A link in a message shows its page's preview and opens in instant view with its comments chat; an invite link joins its group. */
@RunWith(RobolectricTestRunner::class)
class LinksTest {

    private var site: HttpServer? = null

    @After
    fun forgetCore() {
        site?.stop(0)
        Core.reset()
    }

    private val core get() = Core.get()

    /** A web page served on this machine (the stand-in server reads only such pages); answers its address. */
    private fun page(html: String): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/tides") { ex ->
            val body = html.toByteArray()
            ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        site = server
        return "http://127.0.0.1:${server.address.port}/tides"
    }

    /** Ann with Bob's 1:1 chat open, Bob having written first. */
    private fun chatWithBob(vararg fromBob: String): Phone {
        val phone = signedInPhone()
        phone.run("people register bob|Secret1!|Bob Stone||")
        for (text in fromBob) phone.run("people message bob $text")
        phone.run("screen")
        phone.run("row recyclerChats 1")
        return phone
    }

    private fun titles() = core.chats().list(null).map { core.chats().name(it).value }

    @Test
    fun aLinkShowsItsPreviewAndOpensInInstantViewWithItsCommentsChat() {
        val url = page("<html><head><title>Tide tables</title><meta name='description' content='When the sea comes in'></head>" +
            "<body><h1>High water at noon</h1></body></html>")
        val phone = chatWithBob("Read $url today")
        val chat = phone.run("screen")
        assertEquals(listOf("Tide tables"), texts(chat, "textWebPageTitle"))
        assertEquals(listOf("When the sea comes in"), texts(chat, "textWebPageDescription"))

        // a tap on the message beside its preview opens the message's actions
        val actions = phone.run("row recyclerMessages 1")
        assertTrue(actions, actions.contains("\"Copy\""))
        phone.run("back")

        // the preview opens the page in instant view, named by its site
        val iv = phone.run("tap constraintMessageWebPageIn")
        assertTrue(iv, iv.contains("#webViewCyriMex ($url: High water at noon)"))
        assertEquals(listOf("127.0.0.1:${site!!.address.port}"), texts(iv, "textTitle"))

        // its comments chat: a group named by the page, which this account joins
        val comments = phone.run("tap fabCyriMex")
        assertTrue(comments, comments.startsWith("== GroupChatActivity"))
        assertEquals(listOf("Tide tables"), texts(comments, "textTitle"))
        assertTrue(titles().toString(), titles().contains("Tide tables"))
    }

    @Test
    fun anInviteLinkJoinsItsGroup() {
        val phone = signedInPhone()
        phone.run("people register bob|Secret1!|Bob Stone||")
        val link = phone.run("people invite bob Surfers").lines().first().substringAfter(": ")
        assertEquals(listOf("Bob Stone"), titles())
        phone.run("screen")
        val chat = phone.run("row recyclerChats 1")
        assertEquals(listOf(link), texts(chat, "textTitleMiniBubbleIn"))

        val group = phone.run("tap constraintMiniBubbleIn")
        assertTrue(group, group.startsWith("== GroupChatActivity"))
        assertEquals(listOf("Surfers", "2 members"), texts(group, "textTitle") + texts(group, "textSubtitle"))
        assertEquals(listOf("Bob Stone", "Surfers"), titles().sorted())
    }

    @Test
    fun anInviteLinkTappedAgainOpensTheGroupWithoutJoiningTwice() {
        val phone = signedInPhone()
        phone.run("people register bob|Secret1!|Bob Stone||")
        phone.run("people invite bob Surfers")
        phone.run("screen")
        phone.run("row recyclerChats 1")
        phone.run("tap constraintMiniBubbleIn")
        phone.run("back")
        val again = phone.run("tap constraintMiniBubbleIn")
        assertTrue(again, again.startsWith("== GroupChatActivity"))
        assertEquals(listOf("You have joined the group", "Bob Stone has created the group"), texts(again, "textMessageMessageService"))
        assertEquals(listOf("2 members"), texts(again, "textSubtitle"))
    }

    @Test
    fun anInviteLinkSharedIntoTheAppIsSentToAChatAndJoinsFromThere() {
        val phone = signedInPhone()
        core.setSubscriptionForTest(java.util.Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000))
        phone.run("people register bob|Secret1!|Bob Stone||")
        val link = phone.run("people invite bob Surfers").lines().first().substringAfter(": ")
        phone.run("share text $link")
        phone.run("row recyclerChats 1")
        val chat = phone.run("tap button1")
        assertEquals(listOf(link), texts(chat, "textTitleMiniBubbleOut"))
        val group = phone.run("tap constraintMiniBubbleOut")
        assertTrue(group, group.startsWith("== GroupChatActivity"))
        assertEquals(listOf("Bob Stone", "Surfers"), titles().sorted())
    }
}
