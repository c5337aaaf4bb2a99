package app.signin.password

import android.view.View
import com.taldanex.R
import com.taldanex.apigen.enums.AccountStateResult
import com.taldanex.features.single.SingleActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign in with an existing login and password (registration screen → password screen). */
@RunWith(RobolectricTestRunner::class)
class LoginWithPasswordFragmentTest {

    @After
    fun forgetCore() = Core.reset()

    private fun passwordScreen(): Phone {
        val mira = Core.get().register("mira", "Secret1!", "Mira", null, null)
        val phone = Phone().start()
        phone.run("tap buttonStartMessagingPreviewLayout")
        phone.run("tap textLogin")
        phone.run("type editCredentials mira")
        phone.run("tap buttonNext")
        assertTrue(mira > 0)
        return phone
    }

    @Test
    fun rightPasswordSignsInAndOpensImport() {
        val phone = passwordScreen()
        phone.run("type editPassword Secret1!")
        assertTrue(phone.run("tap buttonNext").contains("\"Importing your account data\""))
        assertEquals(AccountStateResult.Ready, Core.get().accountState())
    }

    @Test
    fun wrongPasswordIsRefusedAndEmptyDisablesNext() {
        val phone = passwordScreen()
        phone.run("type editPassword Secret2!")
        assertTrue(phone.run("tap buttonNext").contains("\"Wrong password\""))
        assertEquals(AccountStateResult.NoAccountPresent, Core.get().accountState())
        phone.run("tap button1")
        phone.run("type editPassword")
        val activity = phone.top() as SingleActivity
        val next = activity.fragmentManager.findFragmentByTag(LoginWithPasswordFragment::class.java.name)!!
            .requireView().findViewById<View>(R.id.buttonNext)!!
        assertFalse(next.isEnabled)
    }
}
