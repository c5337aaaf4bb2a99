package com.taldanex.features.launch_screen

import androidx.viewpager.widget.ViewPager
import com.taldanex.R
import com.taldanex.features.preview_screen.PreviewActivity
import com.taldanex.features.single.SingleActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A fresh install starts at the launch screen, shows the onboarding slides, which page, and leads on to registration. */
@RunWith(RobolectricTestRunner::class)
class LaunchScreenActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun freshInstallPagesThroughOnboardingToRegistration() {
        val phone = Phone().start()
        val preview = phone.top() as PreviewActivity
        val pager = preview.findViewById<ViewPager>(R.id.viewPagerPreviewPreviewLayout)!!
        assertEquals(4, pager.adapter!!.count)
        assertTrue(phone.screen(), phone.screen().contains("\"Secret chats\""))

        assertTrue(phone.run("swipe viewPagerPreviewPreviewLayout left").contains("\"Encryption\""))
        assertEquals(1, pager.currentItem)
        phone.run("swipe viewPagerPreviewPreviewLayout right")
        assertEquals(0, pager.currentItem)

        phone.run("tap buttonStartMessagingPreviewLayout")
        assertTrue(phone.top() is SingleActivity)
    }
}
