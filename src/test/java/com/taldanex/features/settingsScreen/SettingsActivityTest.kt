package com.taldanex.features.settingsScreen

import com.taldanex.host.signedInCore
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings, opened from My profile, shows the security options in use, the blocked contacts' count and the text size. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun showsSecurityBlockedCountAndTextSize() {
        val core = signedInCore()
        core.block(core.register("lee", "Secret2", "Lee", null, null), true)
        val phone = Phone().start()
        val settings = phone.openSettings()
        assertTrue(settings, phone.top() is SettingsActivity)
        // a login account has its profile password; the container has only the default one
        assertTrue(settings, settings.contains("#textPasscodeInfo \"Password\""))
        assertTrue(settings, settings.contains("#textBlockMembersCount \"1\""))
        assertTrue(settings, settings.contains("#textSetTextSize \"Small\""))
    }
}
