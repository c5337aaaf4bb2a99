package app.ui.settings.factories

import com.taldanex.features.single.SingleActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** When the server no longer serves this client's build, the app shows the update screen, which leads to the store. */
@RunWith(RobolectricTestRunner::class)
class UpdateFragmentTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun unsupportedClientShowsTheUpdateScreen() {
        val phone = Phone().start()
        assertTrue(phone.run("people minbuild 0").contains("this client served: true"))
        val screen = phone.run("people minbuild 1")
        assertTrue(screen, screen.contains("This version of the app is no longer supported"))
        assertTrue(phone.top() is SingleActivity)
        assertTrue(phone.run("tap buttonUpdate").contains("no app on this phone for Intent { act=android.intent.action.VIEW dat=market:"))
    }
}
