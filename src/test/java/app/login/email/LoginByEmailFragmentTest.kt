package app.login.email

import com.taldanex.apigen.enums.AccountStateResult
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 4: register with an e-mail address and the code the core sends by mail. */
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
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true))
        try { phone.run("tap button1") } finally { System.setOut(console) }
        val code = Regex("mail to ann@example.com: your code is (\\d+)").find(out.toString())!!.groupValues[1]

        phone.run("type editEmailCodeConfirm " + "%06d".format((code.toInt() + 1) % 1_000_000))
        assertTrue(phone.run("tap buttonNext").contains("\"Invalid code\""))
        phone.run("tap button1")

        phone.run("type editEmailCodeConfirm $code")
        assertTrue(phone.run("tap buttonNext").contains("(hint \"Your name\")"))
        assertEquals(AccountStateResult.NeedSetUserName, Core.get().accountState())
    }
}
