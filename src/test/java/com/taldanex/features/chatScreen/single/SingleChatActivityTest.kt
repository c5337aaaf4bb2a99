package com.taldanex.features.chatScreen.single

import android.content.ClipboardManager
import org.robolectric.RuntimeEnvironment
import com.taldanex.host.signedInPhone
import com.taldanex.host.texts
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A 1:1 chat opened from the chat list (text messages, reply, edit, copy, delete, read state, draft, network state; search). */
@RunWith(RobolectricTestRunner::class)
class SingleChatActivityTest {

    @After
    fun forgetCore() = Core.reset()

    private val core get() = Core.get()

    /** Ann (paid: sending needs the account's subscription) opens her chat with Bob, who wrote first. */
    private fun chatWithBob(vararg fromBob: String, paid: Boolean = true): Phone {
        val phone = signedInPhone()
        if (paid) core.setSubscriptionForTest(Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000))
        phone.run("people register bob|Secret1!|Bob Stone||")
        for (text in fromBob) phone.run("people message bob $text")
        phone.run("screen")
        phone.run("row recyclerChats 1")
        return phone
    }

    private fun outgoing(screen: String) = texts(screen, "textMessageIncludeMessageTextAndTimeOut")

    private fun chat() = core.chats().list(null).single()

    @Test
    fun textsSentRepliedEditedCopiedAndDeleted() {
        val phone = chatWithBob("Hello there")
        phone.run("type editMessage Hi Bob")
        var screen = phone.run("tap imageSend")
        assertEquals(listOf("Hi Bob"), outgoing(screen))
        assertTrue(screen, screen.contains("#imageStatus [statussent_14_light]"))
        assertEquals(1, core.chats().search(chat(), "Hi Bob").size)
        // Bob's answer arrives, and his reading of "Hi Bob" shows on it
        screen = phone.run("people message bob Fine thanks")
        screen = phone.run("screen")
        assertEquals(listOf("Fine thanks", "Hello there"), texts(screen, "textMessageMessageTextIn"))
        assertTrue(screen, screen.contains("#imageStatus [statusdelivered_14_light]"))

        // reply to Bob's newest message (the list's first row)
        phone.run("hold recyclerMessages 1")
        phone.run("tap imagePopupActionMenu")
        screen = phone.run("tap Reply")
        assertEquals(listOf("Fine thanks"), texts(screen, "textReplyTextInclude"))
        phone.run("type editMessage Glad to hear")
        screen = phone.run("tap imageSend")
        assertEquals(listOf("Fine thanks"), texts(screen, "textReplyText"))
        val reply = core.chats().search(chat(), "Glad to hear").single()
        assertEquals(core.chats().search(chat(), "Fine thanks").single(), core.chats().replyId(reply))

        // edit "Hi Bob" (third row): only one's own messages offer Edit
        phone.run("hold recyclerMessages 3")
        assertTrue(phone.run("tap imagePopupActionMenu").contains("TextView \"Edit\""))
        screen = phone.run("tap Edit")
        assertEquals(listOf("Hi Bob"), texts(screen, "textEditTextInclude"))
        phone.run("type editMessage Hi Bob!")
        screen = phone.run("tap imageSend")
        assertEquals(listOf("Glad to hear", "Hi Bob!"), outgoing(screen))
        val hi = core.chats().search(chat(), "Hi Bob!").single()
        assertTrue(core.chats().edited(hi))

        // copy Bob's answer
        phone.run("hold recyclerMessages 2")
        phone.run("tap imagePopupActionMenu")
        screen = phone.run("tap Copy")
        assertTrue(screen, screen.contains("== toast \"Copied\""))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals("Fine thanks", clipboard!!.primaryClip!!.getItemAt(0).text.toString())

        // select two messages (the action bar counts them), delete them
        phone.run("hold recyclerMessages 1")
        screen = phone.run("hold recyclerMessages 3")
        assertTrue(screen, Regex("#textSwitcherActionViewToolbar\\s+MaterialTextView \"2\"").containsMatchIn(screen))
        phone.run("row imageMenuSlotActionViewToolbar 2")
        screen = phone.run("tap button1")
        assertEquals(listOf("Fine thanks", "Hello there"), texts(screen, "textMessageMessageTextIn"))
        assertEquals(emptyList<String>(), outgoing(screen))
        assertEquals(emptyList<Long>(), core.chats().search(chat(), "Hi Bob"))
        assertEquals(emptyList<Long>(), core.chats().search(chat(), "Glad"))
    }

    @Test
    fun messagesShownAreReadAndTheDraftIsKept() {
        val phone = chatWithBob("Hello there", "Are you there?")
        assertEquals(0, core.chats().unreadCount(chat()).value)
        // offline, the toolbar's subtitle says so; online, the chat's own (a 1:1 chat has none) comes back
        assertEquals(emptyList<String>(), texts(phone.screen(), "textSubtitle"))
        assertEquals(listOf("Waiting for network…"), texts(phone.run("network off"), "textSubtitle"))
        assertEquals(emptyList<String>(), texts(phone.run("network on"), "textSubtitle"))
        phone.run("type editMessage half a thought")
        var screen = phone.run("back")
        assertFalse(screen, screen.contains("#textChatMsgCountChatItem"))
        screen = phone.run("row recyclerChats 1")
        assertTrue(screen, screen.contains("#editMessage \"half a thought\""))
    }

    @Test
    fun emptyTextIsNotSentAndSendingNeedsTheSubscription() {
        val phone = chatWithBob("Hello there", paid = false)
        var screen = phone.run("type editMessage    ")
        assertEquals("(imageSend is not enabled)\n", phone.run("tap imageSend"))
        phone.run("type editMessage Hi Bob")
        screen = phone.run("tap imageSend")
        assertTrue(screen, screen.contains("\"This feature needs a subscription.\""))
        assertEquals(emptyList<Long>(), core.chats().search(chat(), "Hi Bob"))
    }

    @Test
    fun searchFindsAWordAndSaysWhenNothingMatches() {
        val phone = chatWithBob("Hello there", "Lunch at noon?", "See you at lunch")
        phone.run("tap imageMenu")
        phone.run("tap Search")
        phone.run("type editSearchViewToolbar lunch")
        var screen = phone.run("enter editSearchViewToolbar")
        assertEquals(listOf("1 of 2"), texts(screen, "textInfoSearchMessage"))
        screen = phone.run("tap imageNextUpSearchMessage")
        assertEquals(listOf("2 of 2"), texts(screen, "textInfoSearchMessage"))
        phone.run("type editSearchViewToolbar pizza")
        screen = phone.run("enter editSearchViewToolbar")
        assertEquals(listOf("No results"), texts(screen, "textInfoSearchMessage"))
    }

    /** Cara wrote too, and Ann added her to her contacts from her chat; Ann then opens Bob's chat (the list's first). */
    private fun chatWithBobAndCaraAContact(): Pair<Phone, Long> {
        val phone = signedInPhone()
        core.setSubscriptionForTest(Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000))
        phone.run("people register bob|Secret1!|Bob Stone||")
        val cara = phone.run("people register cara|Secret1!|Cara Lind||").substringAfter("contact id ").trim().toLong()
        phone.run("people message cara Hi from Cara")
        phone.run("people message bob Hello there")
        phone.run("screen")
        phone.run("row recyclerChats 2")
        phone.run("tap buttonAdd")
        phone.run("back")
        phone.run("row recyclerChats 1")
        return phone to cara
    }

    private fun chatsHolding(text: String) = core.chats().list(null).count { core.chats().search(it, text).isNotEmpty() }

    @Test
    fun forwardedMessageLandsInTheChatOrContactPicked() {
        val (phone, _) = chatWithBobAndCaraAContact()
        phone.run("hold recyclerMessages 1")
        var screen = phone.run("row imageMenuSlotActionViewToolbar 1")
        assertEquals(listOf("Forward to"), texts(screen, "textTitle"))
        assertEquals(listOf("Bob Stone", "Cara Lind"), texts(screen, "textChatNameChatItem"))
        screen = phone.run("row recyclerChats 2")
        assertTrue(screen, screen.contains("\"Forward the message to Cara Lind?\""))
        screen = phone.run("tap button1")
        assertEquals(listOf("Bob Stone"), texts(screen, "textTitle"))
        assertEquals(2, chatsHolding("Hello there"))

        // the Contacts tab: Ann's contacts
        phone.run("hold recyclerMessages 1")
        phone.run("row imageMenuSlotActionViewToolbar 1")
        screen = phone.run("tap Contacts")
        assertEquals(listOf("Cara Lind"), texts(screen, "textNameContactItem"))
        phone.run("row recyclerContactsContactListFragment 1")
        phone.run("tap button1")
        val caraChat = core.chats().list(null).single { core.chats().search(it, "Hi from Cara").isNotEmpty() }
        assertEquals(2, core.chats().search(caraChat, "Hello there").size)
    }

    @Test
    fun sharedContactCardArrivesAsAContactMessage() {
        val (phone, cara) = chatWithBobAndCaraAContact()
        phone.run("tap imageAttachments")
        phone.run("allow")
        var screen = phone.run("row select_dialog_listview 4")
        assertEquals(listOf("Cara Lind"), texts(screen, "textNameContactItem"))
        screen = phone.run("row rvContacts 1")
        assertTrue(screen, screen.contains("\"Share the contact Cara Lind with Bob Stone?\""))
        screen = phone.run("tap button1")
        assertEquals(listOf("Cara Lind"), texts(screen, "textContactName"))
        val bobChat = core.chats().list(null).single { core.chats().search(it, "Hello there").isNotEmpty() }
        assertEquals(cara, core.chats().contactOf(core.chats().lastMessage(bobChat)))
    }

    @Test
    fun aContactsProfileOpensTheChatAndSharesTheContact() {
        val (phone, cara) = chatWithBobAndCaraAContact()
        phone.run("back")
        phone.run("tap nav_bot_contacts")
        phone.run("row recyclerContacts 1")
        phone.run("allow")
        var screen = phone.run("tap linearChatProfile")
        assertEquals(listOf("Cara Lind"), texts(screen, "textTitle"))
        assertEquals(listOf("Hi from Cara"), texts(screen, "textMessageMessageTextIn"))
        phone.run("back")
        phone.run("tap nav_bot_contacts")
        phone.run("row recyclerContacts 1")
        phone.run("tap imageMenu")
        screen = phone.run("tap Share")
        assertEquals(listOf("Share contact"), texts(screen, "textTitle"))
        screen = phone.run("row recyclerChats 1")
        assertTrue(screen, screen.contains("\"Share the contact Cara Lind with Bob Stone?\""))
        phone.run("tap button1")
        val bobChat = core.chats().list(null).single { core.chats().search(it, "Hello there").isNotEmpty() }
        assertEquals(cara, core.chats().contactOf(core.chats().lastMessage(bobChat)))
    }

    @Test
    fun myProfilesSupportChatOpensTheChatWithTheSupportAccount() {
        val phone = signedInPhone()
        core.setSubscriptionForTest(Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000))
        phone.run("people register helpdesk|pw|Help Desk||")
        phone.run("people support helpdesk")
        phone.run("tap nav_bot_profile")
        phone.run("tap linearSupportChat")
        var screen = phone.run("tap button1")
        assertEquals(listOf("Help Desk"), texts(screen, "textTitle"))
        phone.run("type editMessage My app hangs")
        phone.run("tap imageSend")
        assertEquals(1, core.chats().search(chat(), "My app hangs").size)
    }
}
