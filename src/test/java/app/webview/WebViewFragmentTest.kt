package app.webview

import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The privacy policy linked from the registration screen opens in the app's web page, its title in the toolbar. */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun privacyLinkOpensThePage() {
        val phone = Phone().start()
        phone.run("tap buttonStartMessagingPreviewLayout")
        val page = phone.run("tap Privacy Policy")
        assertTrue(page, page.contains("#webViewWebViewFragment (file:///android_asset/html/demoapp/en/privacy_policy.html)"))
        assertTrue(page, page.contains("#textTitle \"Privacy Policy\""))
        assertTrue(phone.run("back").contains("#textAgree"))
    }
}
