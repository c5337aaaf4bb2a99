package features.confirmsms

import android.view.View
import app.resources.ResourceIds
import com.taldanex.apigen.enums.AccountStateResult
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

/** Register with a phone number and the code the core sends by SMS. */
@RunWith(RobolectricTestRunner::class)
class ConfirmSmsFragmentTest {

    @After
    fun forgetCore() = Core.reset()

    /** Runs the commands to the SMS code screen; answers the code the core printed. */
    private fun Phone.smsCode(): String {
        run("tap buttonStartMessagingPreviewLayout")
        run("type editMaskedNumber 2025550143")
        run("tap buttonNext")
        return codeSentDuring { run("tap button1") }
    }

    @Test
    fun rightCodeSignsInAndOpensTheProfile() {
        val phone = Phone().start()
        val code = phone.smsCode()
        phone.run("type editSMSConfirmSmsFragment $code")
        assertTrue(phone.run("tap buttonNextConfirmSmsFragment").contains("(hint \"Your name\")"))
        assertEquals(AccountStateResult.NeedSetUserName, Core.get().accountState())
    }

    @Test
    fun wrongOrEmptyCodeIsRefused() {
        val phone = Phone().start()
        val code = phone.smsCode()
        phone.run("type editSMSConfirmSmsFragment ")
        assertFalse(phone.top()!!.findViewById<View>(ResourceIds.buttonNextConfirmSmsFragment)!!.isEnabled)
        phone.run("type editSMSConfirmSmsFragment " + "%06d".format((code.toInt() + 1) % 1_000_000))
        assertTrue(phone.run("tap buttonNextConfirmSmsFragment").contains("\"Invalid code\""))
        phone.run("tap button1")
        assertEquals(AccountStateResult.AccountRegistrationInProcess, Core.get().accountState())
    }
}
