package com.taldanex.features.registration_bot

import com.taldanex.apigen.enums.AccountStateResult
import com.taldanex.features.container_screen.ContainerInfoActivity
import com.taldanex.host.Phone
import com.taldanex.host.codeSentDuring
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Register by chatting with the bot (REG_BOT registration type), phone route. */
@RunWith(RobolectricTestRunner::class)
class CydaBexActivityTest {

    @After
    fun forget() {
        System.clearProperty("registration.type")
        Core.reset()
    }

    private fun botAsksForPhone(): Phone {
        System.setProperty("registration.type", "REG_BOT")
        val phone = Phone().start()
        phone.run("tap buttonStartMessagingPreviewLayout")
        assertTrue(phone.top() is CydaBexActivity)
        phone.run("tap Skip")
        phone.run("tap New account")
        assertTrue(phone.run("tap Phone").contains("\"Enter your phone number.\""))
        return phone
    }

    /** Sends the phone number; answers the code the core "sent" by SMS. */
    private fun sendPhone(phone: Phone, number: String): String = codeSentDuring {
        phone.run("type ed_message $number")
        assertTrue(phone.run("tap img_send").contains("\"Enter the code from the SMS.\""))
    }

    @Test
    fun botLinksOpenTheContainerInfoAndThePasswordHelp() {
        System.setProperty("registration.type", "REG_BOT")
        val phone = Phone().start()
        phone.run("tap buttonStartMessagingPreviewLayout")
        assertTrue(phone.run("tap how it works").contains("\"Your messages are encrypted on your device.\""))
        assertTrue(phone.top() is ContainerInfoActivity)
        phone.run("back")
        assertTrue(phone.top() is CydaBexActivity)
        phone.run("tap Create a container")
        assertTrue(phone.run("tap How to create a strong password").contains("#webViewInfo (file:///android_asset/html/demoapp/en/about_good_password.html)"))
        assertFalse(phone.run("tap Navigate up").contains("== dialog"))
        phone.run("type ed_message Secret1!")
        assertTrue(phone.run("tap img_send").contains("\"Retype the password.\""))
    }

    @Test
    fun botRegistersByPhoneAndCode() {
        val phone = botAsksForPhone()
        val code = sendPhone(phone, "15551234567")
        phone.run("type ed_message $code")
        phone.run("tap img_send")
        assertTrue(Core.get().myId() != 0L)
        // a new account goes on to the main screen
        assertTrue(phone.top() is com.taldanex.features.main_screen.MainScreenActivity)
    }

    @Test
    fun botRefusesBadNumberAndWrongCode() {
        val phone = botAsksForPhone()
        phone.run("type ed_message 12")
        assertTrue(phone.run("tap img_send").contains("#tv_hint \"Invalid format\""))
        val code = sendPhone(phone, "15551234567")
        phone.run("type ed_message " + (if (code == "000000") "111111" else "000000"))
        assertTrue(phone.run("tap img_send").contains("#tv_hint \"Wrong code\""))
        assertEquals(AccountStateResult.AccountRegistrationInProcess, Core.get().accountState())
        phone.run("type ed_message $code")
        phone.run("tap img_send")
        assertTrue(Core.get().myId() != 0L)
    }
}
