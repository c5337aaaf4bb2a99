package com.taldanex.service.coreStateService

import com.taldanex.features.chatScreen.single.SingleChatActivity
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.pinCodeScreen.PinCodeActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.signedInPhone
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The core's service notifies what arrives while the app is in the background; the core is told of background and foreground. */
@RunWith(RobolectricTestRunner::class)
class CoreStateServiceTest {

    @After
    fun forgetCore() = Core.reset()

    /** The number of the shade's notification that shows this text. */
    private fun notificationOf(screen: String, text: String): String? =
        Regex("== notification (\\d+): ([^\\n]*)").findAll(screen).firstOrNull { it.groupValues[2].contains(text) }?.groupValues?.get(1)

    private fun withBob(): Phone = signedInPhone().also { Core.get().register("bob", "Secret1", "Bob Stone", null, null) }

    @Test
    fun messageInTheBackgroundIsNotifiedAndOpensTheChat() {
        val phone = withBob()
        phone.run("home")
        phone.run("people message bob Hello there")
        val shade = phone.run("screen")
        val n = notificationOf(shade, "Bob Stone: Hello there")
        assertTrue(shade, n != null)
        phone.run("notification $n")
        assertTrue(phone.screen(), phone.top() is SingleChatActivity)
    }

    @Test
    fun groupMadeInTheBackgroundIsNotified() {
        val phone = withBob()
        phone.run("home")
        val shade = phone.run("people group bob Team")
        assertTrue(shade, notificationOf(shade, "Team: Bob Stone has created the group Team") != null)
        val sales = phone.run("people group bob Sales 100%")
        assertTrue(sales, notificationOf(sales, "Sales 100%: Bob Stone has created the group Sales 100%") != null)
    }

    @Test
    fun mutedChatIsNotNotified() {
        val phone = withBob()
        phone.run("people message bob Hello")
        phone.run("screen")
        phone.run("hold recyclerChats 1")
        phone.run("tap tvMute")
        phone.run("home")
        phone.run("people message bob Still there?")
        val shade = phone.run("screen")
        assertTrue(shade, shade.contains("== home screen"))
        assertTrue(shade, notificationOf(shade, "Still there?") == null)
    }

    @Test
    fun backgroundAndForegroundAreToldToTheCore() {
        val phone = withBob()
        assertFalse(Core.get().`is`("ApplicationInBackground"))
        phone.run("home")
        assertTrue(Core.get().`is`("ApplicationInBackground"))
        phone.run("app")
        assertFalse(Core.get().`is`("ApplicationInBackground"))
        assertTrue(phone.screen(), phone.top() is MainScreenActivity)
    }

    @Test
    fun withAPinTheAppComesBackLocked() {
        val phone = withBob()
        Core.get().setPin("1234")
        phone.run("home")
        assertFalse(Core.get().containerOpen())
        phone.run("app")
        assertTrue(phone.screen(), phone.top() is PinCodeActivity)
    }
}
