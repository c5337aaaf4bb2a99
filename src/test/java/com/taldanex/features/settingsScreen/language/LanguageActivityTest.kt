package com.taldanex.features.settingsScreen.language

import com.taldanex.features.settingsScreen.SettingsActivity
import com.taldanex.features.settingsScreen.openSettings
import com.taldanex.host.signedInCore
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The language chosen in Settings changes the app's strings. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun chosenLanguageChangesTheAppsStrings() {
        signedInCore()
        val phone = Phone().start()
        phone.openSettings()
        phone.run("tap textLanguage")
        phone.run("tap linearLayoutHungarian")
        val settings = phone.run("back")
        assertTrue(settings, phone.top() is SettingsActivity)
        assertTrue(settings, settings.contains("#textTitle \"Beállítások\"") && settings.contains("#textLanguage \"Nyelv\""))
        val main = phone.run("back")
        assertTrue(main, main.contains("\"Profil\""))
    }
}
