package com.taldanex.features.chatScreen.single

import com.taldanex.host.signedInPhone
import com.taldanex.host.texts
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import java.io.File
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 21 and 57: a file picked in the 1:1 chat's attachments is sent; a file received opens in its viewer. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsTest {

    @After
    fun forgetCore() = Core.reset()

    private val core get() = Core.get()

    private fun chatWithBob(paid: Boolean = true): Phone {
        val phone = signedInPhone()
        if (paid) core.setSubscriptionForTest(Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000))
        phone.run("people register bob|Secret1!|Bob Stone||")
        phone.run("people message bob Hello there")
        phone.run("screen")
        phone.run("row recyclerChats 1")
        return phone
    }

    private fun lastFile() = core.chats().list(null).single().let { core.chats().fileOf(core.chats().lastMessage(it)) }

    private fun pickFile(phone: Phone, file: File): String {
        phone.run("tap imageAttachments")
        if (phone.screen().contains("== permission request")) phone.run("allow")
        phone.run("row select_dialog_listview 1")
        phone.run("pick ${file.path}")
        return phone.run("screen")
    }

    @Test
    fun aPickedFileIsSentAndShown() {
        val phone = chatWithBob()
        val notes = File.createTempFile("notes", ".txt").apply { writeText("shopping list") }
        val screen = pickFile(phone, notes)
        assertEquals(listOf(notes.name), texts(screen, "textFileName"))
        assertEquals(listOf("13 B"), texts(screen, "textFileSize"))
        assertEquals("/.chats/${core.chats().list(null).single()}/${notes.name}", lastFile())
    }

    @Test
    fun aReceivedTextFileIsDownloadedAndOpensInTheTextViewer() {
        val phone = chatWithBob()
        var screen = phone.run("people file bob notes.txt 18")
        assertEquals(listOf("Download"), texts(screen, "textDownload"))
        screen = phone.run("tap textDownload")
        assertEquals(emptyList<String>(), texts(screen, "textDownload"))
        phone.run("tap imageFile")
        screen = phone.run("screen")
        assertTrue(screen, screen.startsWith("== ViewerTextActivity"))
        assertTrue(screen, screen.contains("\"notes.txtnotes.txt\""))
    }

    @Test
    fun aFileLargerThanTheContainerOrWithoutSubscriptionIsNotSent() {
        val phone = chatWithBob()
        val big = File.createTempFile("big", ".bin").apply { writeBytes(ByteArray(2 shl 20)) }
        var screen = pickFile(phone, big)
        assertEquals(emptyList<String>(), texts(screen, "textFileName"))
        assertEquals("", lastFile())
    }

    @Test
    fun sendingAFileNeedsTheSubscription() {
        val phone = chatWithBob(paid = false)
        val screen = pickFile(phone, File.createTempFile("notes", ".txt").apply { writeText("x") })
        assertTrue(screen, screen.contains("\"This feature is not available yet\""))
        assertEquals("", lastFile())
    }
}
