package app.login.createaccount

import com.taldanex.apigen.enums.CheckLoginResult
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Create an account with a login and password (registration screen → new account → password). */
@RunWith(RobolectricTestRunner::class)
class CreateLoginAccountFragmentTest {

    @After
    fun forgetCore() = Core.reset()

    private fun loginTab(login: String): Phone {
        val phone = Phone().start()
        phone.run("tap buttonStartMessagingPreviewLayout")
        phone.run("tap textLogin")
        phone.run("type editCredentials $login")
        return phone
    }

    @Test
    fun freeLoginCreatesAccountAndOpensProfile() {
        val phone = loginTab("newbie")
        assertTrue(phone.run("tap buttonNext").contains("\"Login not found\""))
        assertTrue(phone.run("tap button1").contains("#editLogin \"newbie\""))
        assertTrue(phone.run("tap buttonNext").contains("\"6 to 32 characters\""))
        phone.run("type editNewPassword Secret1!")
        phone.run("type editConfirmPassword Secret1!")
        assertTrue(phone.run("tap buttonNext").contains("(hint \"Your name\")"))
        assertEquals(CheckLoginResult.Taken, Core.get().checkLogin("newbie"))
    }

    @Test
    fun passwordBreakingTheRulesOrEmptyOrUnmatchedIsRefused() {
        val phone = loginTab("newbie")
        phone.run("tap buttonNext")
        phone.run("tap button1")
        phone.run("tap buttonNext")
        // Next stays disabled while the password is empty, breaks a rule or is not retyped the same
        for ((password, again) in listOf("" to "", "secret1!" to "secret1!", "Se1!" to "Se1!", "Secret1!" to "Secret2!")) {
            phone.run("type editNewPassword $password")
            phone.run("type editConfirmPassword $again")
            assertTrue(password, phone.run("tap buttonNext").contains("not enabled"))
        }
        assertEquals(CheckLoginResult.Free, Core.get().checkLogin("newbie"))
    }

    @Test
    fun emptyLoginIsRefusedAndTakenLoginLeadsToPasswordScreen() {
        Core.get().register("mira", "Secret1!", "Mira", null, null)
        val phone = loginTab("")
        assertTrue(phone.run("tap buttonNext").contains("not enabled"))
        phone.run("type editCredentials mira")
        val screen = phone.run("tap buttonNext")
        assertTrue(screen, screen.contains("\"Sign in\"") && screen.contains("#editPassword"))
    }
}
