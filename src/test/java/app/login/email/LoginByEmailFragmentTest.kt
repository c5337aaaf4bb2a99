package app.login.email

import com.taldanex.apigen.enums.AccountStateResult
import com.taldanex.host.Phone
import com.taldanex.host.codeSentDuring
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Register with an e-mail address and the code the core sends by mail. */
@RunWith(RobolectricTestRunner::class)
class LoginByEmailFragmentTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun wrongCodeIsRefusedAndRightCodeSignsIn() {
        val phone = Phone().start()
        phone.run("tap buttonStartMessagingPreviewLayout")
        phone.run("tap textEmail")
        phone.run("type editCredentials ann@example.com")
        phone.run("tap buttonNext")
        val code = codeSentDuring { phone.run("tap button1") }

        phone.run("type editEmailCodeConfirm " + "%06d".format((code.toInt() + 1) % 1_000_000))
        assertTrue(phone.run("tap buttonNext").contains("\"Invalid code\""))
        phone.run("tap button1")

        phone.run("type editEmailCodeConfirm $code")
        assertTrue(phone.run("tap buttonNext").contains("(hint \"Your name\")"))
        assertEquals(AccountStateResult.NeedSetUserName, Core.get().accountState())
    }
}
