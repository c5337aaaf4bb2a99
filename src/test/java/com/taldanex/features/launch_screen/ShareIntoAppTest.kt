package com.taldanex.features.launch_screen

import com.taldanex.apigen.enums.FileListSelectType
import com.taldanex.apigen.enums.FileListSortType
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.signedInPhone
import com.taldanex.host.texts
import java.io.File
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Another app shares a text, a file or several files into the app (or opens a link with it); the user picks the chat. */
@RunWith(RobolectricTestRunner::class)
class ShareIntoAppTest {

    @After
    fun forgetCore() = Core.reset()

    private val core get() = Core.get()

    /** Mira (paid unless told) with Bob's chat on her list. */
    private fun withBob(paid: Boolean = true): Phone {
        val phone = signedInPhone()
        if (paid) core.setSubscriptionForTest(Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000))
        phone.run("people register bob|Secret1!|Bob Stone||")
        phone.run("people message bob Hello")
        return phone
    }

    private fun file(name: String, bytes: Int) =
        File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(bytes) { it.toByte() }) }.path

    private fun chat() = core.chats().list(null).single()

    @Test
    fun aSharedTextIsSentToTheChatPicked() {
        val phone = withBob()
        val picker = phone.run("share text Look at this")
        assertEquals(listOf("Bob Stone"), texts(picker, "textChatNameChatItem"))
        phone.run("row recyclerChats 1")
        val chat = phone.run("tap button1")
        assertTrue(chat, chat.startsWith("== SingleChatActivity"))
        assertEquals(1, core.chats().search(chat(), "Look at this").size)
        assertEquals(listOf("Look at this"), texts(phone.run("screen"), "textMessageIncludeMessageTextAndTimeOut"))
    }

    @Test
    fun aSharedFileAndSeveralFilesAreSentToTheChatPicked() {
        val phone = withBob()
        phone.run("share file " + file("report.pdf", 3000))
        phone.run("row recyclerChats 1")
        phone.run("tap button1")
        phone.run("allow")
        phone.run("screen")
        phone.run("share files " + file("a.txt", 100) + " " + file("b.txt", 200))
        phone.run("row recyclerChats 1")
        phone.run("tap button1")
        phone.run("screen")
        // the files the app wrote into the chat's files in the container, to send them there
        val kept = core.storage().list("/.chats/${chat()}", "", FileListSelectType.All, FileListSortType.Name)
        assertEquals(listOf("a.txt", "b.txt", "report.pdf"), kept.map { core.storage().info(it).name })
    }

    @Test
    fun withoutSubscriptionPickingAChatShowsThePaidAlert() {
        val phone = withBob(paid = false)
        phone.run("share text Look at this")
        val shown = phone.run("row recyclerChats 1")
        assertTrue(shown, shown.contains("== dialog"))
        assertTrue(core.chats().search(chat(), "Look at this").isEmpty())
    }

    @Test
    fun anEmptyShareOpensTheMainScreenAndALinkThePicker() {
        val phone = withBob()
        assertTrue(phone.run("share").startsWith("== MainScreenActivity"))
        val link = phone.run("view taldanex://invite?chat=1")
        assertTrue(link, link.contains("#viewPagerForward"))
    }
}
