package com.taldanex.features.settingsScreen.message_textsize

import android.widget.TextView
import com.taldanex.R
import com.taldanex.features.settingsScreen.openSettings
import com.taldanex.features.settingsScreen.restarted
import com.taldanex.host.signedInCore
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chosen message text size is kept, also when the app starts again, and a chat's messages show in it. */
@RunWith(RobolectricTestRunner::class)
class MessageTextSizeActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun chosenTextSizeIsKept() {
        signedInCore()
        val phone = Phone().start()
        phone.openSettings()
        phone.run("tap textMessageTextSize")
        phone.run("tap linearLargeFont")
        assertTrue(phone.run("back").contains("#textSetTextSize \"Large\""))
        val again = phone.restarted()
        val settings = again.openSettings()
        assertTrue(settings, settings.contains("#textSetTextSize \"Large\""))
        again.run("people register bob|Secret1!|Bob Stone||")
        again.run("people message bob Hello")
        again.run("back")
        again.run("tap nav_bot_chats")
        again.run("row recyclerChats 1")
        val chat = again.top()
        val message = chat.findViewById<TextView>(R.id.textMessageMessageTextIn)!!
        assertEquals("Hello", message.text.toString())
        assertEquals(chat.resources.getDimension(R.dimen.txt_large), message.textSize, 0.01f)
    }
}
