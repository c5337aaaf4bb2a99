package com.taldanex.features.support_screen

import com.taldanex.features.support_screen.web_view.WebActivity
import com.taldanex.host.core.Core
import com.taldanex.host.signedIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The support screen opens the app's pages, the technical info and the mail app. */
@RunWith(RobolectricTestRunner::class)
class SupportActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun supportOpensItsPagesAndTechnicalInfo() {
        val phone = signedIn()
        phone.run("tap nav_bot_profile")
        phone.run("tap linearSupport")
        val about = phone.run("tap textAboutTaldanex")
        assertTrue(phone.top() is WebActivity)
        assertTrue(about, about.contains("(file:///android_asset/html/demoapp/en/about_messenger.html)") && about.contains("#textTitle \"About the app\""))
        phone.run("back")
        val faq = phone.run("tap textFaq")
        assertTrue(faq, faq.contains("/en/faq.html)") && faq.contains("#textTitle \"FAQ\""))
        phone.run("back")
        assertTrue(phone.run("tap textTechnicalInfo").contains("#textCoreVersion"))
        phone.run("back")
        assertTrue(phone.run("tap textSupportEmail").contains("no app on this phone for Intent { act=android.intent.action.SENDTO dat=mailto:"))
    }
}
