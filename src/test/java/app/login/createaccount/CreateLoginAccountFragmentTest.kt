package app.login.createaccount

import app.profile.ProfileEditFragment
import com.taldanex.apigen.enums.AccountStateResult
import com.taldanex.apigen.enums.CheckLoginResult
import com.taldanex.features.single.SingleActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: create an account with a login and password (registration screen → new account → password). */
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
        // the profile screen belongs to another part of the program: its injector may not be bound yet
        runCatching { phone.run("tap buttonNext") }
        assertEquals(CheckLoginResult.Taken, Core.get().checkLogin("newbie"))
        assertEquals(AccountStateResult.Ready, Core.get().accountState())
        val activity = phone.top() as SingleActivity
        assertNotNull(activity.fragmentManager.findFragmentByTag(ProfileEditFragment::class.java.name))
    }

    @Test
    fun passwordBreakingTheRulesOrEmptyOrUnmatchedIsRefused() {
        val phone = loginTab("newbie")
        phone.run("tap buttonNext")
        phone.run("tap button1")
        phone.run("tap buttonNext")
        // Next stays disabled while the password is empty or breaks a rule
        for (password in listOf("", "secret1!", "Se1!")) {
            phone.run("type editNewPassword $password")
            phone.run("type editConfirmPassword $password")
            assertTrue(password, phone.run("tap buttonNext").contains("not enabled"))
        }
        phone.run("type editNewPassword Secret1!")
        phone.run("type editConfirmPassword Secret2!")
        assertTrue(phone.run("tap buttonNext").contains("\"Passwords do not match\""))
        assertEquals(CheckLoginResult.Free, Core.get().checkLogin("newbie"))
    }

    @Test
    fun emptyLoginIsRefusedAndTakenLoginLeadsToPasswordScreen() {
        Core.get().register("mira", "Secret1!", "Mira", null, null)
        val phone = loginTab("")
        assertTrue(phone.run("tap buttonNext").contains("\"Validation error\""))
        phone.run("tap button1")
        phone.run("type editCredentials mira")
        val screen = phone.run("tap buttonNext")
        assertTrue(screen, screen.contains("\"Sign in\"") && screen.contains("#editPassword"))
    }
}
