package com.taldanex.service.screenshotDetectingService

import com.taldanex.apigen.enums.MessageMimeType
import com.taldanex.host.core.Core
import com.taldanex.host.signedInPhone
import com.taldanex.host.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A screenshot taken while a chat is open is told to the core, and the chat shows it. */
@RunWith(RobolectricTestRunner::class)
class ScreenshotDetectingServiceTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun aScreenshotOfAnOpenChatIsReportedAndShown() {
        val phone = signedInPhone()
        phone.run("people register bob|Secret1!|Bob Stone||")
        phone.run("people message bob Hello")
        phone.run("screen")
        phone.run("row recyclerChats 1")
        phone.run("screenshot")
        val shown = phone.run("screen")
        val chat = Core.get().chats().list(null).single()
        assertEquals(listOf(MessageMimeType.Text, MessageMimeType.ServiceMessage), Core.get().chats().kinds(chat))
        assertEquals(listOf("You have taken a screenshot"), texts(shown, "textMessageMessageService"))
    }
}
