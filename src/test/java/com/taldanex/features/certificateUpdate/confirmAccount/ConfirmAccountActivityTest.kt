package com.taldanex.features.certificateUpdate.confirmAccount

import com.taldanex.apigen.enums.AccountStateResult
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.host.Phone
import com.taldanex.host.codeSentDuring
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** When the server ends the account's certificates, the app confirms the account again with the code or password. */
@RunWith(RobolectricTestRunner::class)
class ConfirmAccountActivityTest {

    @After
    fun forgetCore() = Core.reset()

    private val field = "editCodeActivityCertificateConfirmAccount"
    private val confirm = "tap buttonReconfirmActivityCertificateConfirmAccount"

    @Test
    fun wrongCodeIsRefusedAndTheIssuedCodeConfirmsTheAccount() {
        Core.get().register(null, null, "Mira", "+12025550143", null)
        val phone = Phone().start()
        phone.run("tap buttonStartMessagingPreviewLayout")
        phone.run("type editMaskedNumber 2025550143")
        phone.run("tap buttonNext")
        phone.run("type editSMSConfirmSmsFragment " + codeSentDuring { phone.run("tap button1") })
        phone.run("tap buttonNextConfirmSmsFragment")
        phone.run("people reconfirm +12025550143")

        assertEquals(AccountStateResult.NeedRepeatAuthorization, Core.get().accountState())
        Core.get().stopCore() // the app's process ends; it starts again over the same container
        lateinit var again: Phone
        val code = codeSentDuring { again = Phone().start() }
        assertTrue(again.screen(), again.screen().contains("A code has been sent to +12025550143"))
        again.run("type $field " + "%06d".format((code.toInt() + 1) % 1_000_000))
        assertTrue(again.run(confirm).contains("\"Invalid code\""))
        assertEquals(AccountStateResult.AccountRepeatAuthorizationInProcess, Core.get().accountState())

        again.run("type $field $code")
        again.run(confirm)
        assertEquals(AccountStateResult.Ready, Core.get().accountState())
        assertTrue(again.top() is MainScreenActivity)
    }

    @Test
    fun loginAccountIsConfirmedWithItsPassword() {
        Core.get().register("mira", "Secret1!", "Mira", null, null)
        val phone = Phone().start()
        for (c in listOf("tap buttonStartMessagingPreviewLayout", "tap textLogin", "type editCredentials mira", "tap buttonNext",
                "type editPassword Secret1!", "tap buttonNext", "people reconfirm mira")) phone.run(c)

        Core.get().stopCore() // the app's process ends; it starts again over the same container
        val again = Phone().start()
        assertTrue(again.screen(), again.screen().contains("Confirm the account mira"))
        again.run("type $field Secret2!")
        assertTrue(again.run(confirm).contains("\"Invalid code\""))
        again.run("type $field Secret1!")
        again.run(confirm)
        assertEquals(AccountStateResult.Ready, Core.get().accountState())
    }
}
