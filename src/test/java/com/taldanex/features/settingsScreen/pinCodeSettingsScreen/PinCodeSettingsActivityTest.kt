package com.taldanex.features.settingsScreen.pinCodeSettingsScreen

import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.pinCodeScreen.PinCodeActivity
import com.taldanex.features.settingsScreen.openSettings
import com.taldanex.features.settingsScreen.pin
import com.taldanex.features.settingsScreen.restarted
import com.taldanex.host.signedInCore
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A PIN is turned on (entered twice alike), changed, asked for when the app starts again, and turned off. */
@RunWith(RobolectricTestRunner::class)
class PinCodeSettingsActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun pinIsSetChangedAskedForAfterRestartAndTurnedOff() {
        val core = signedInCore()
        core.openByPassword("auto")
        core.changeContainerPassword("auto", "Vault-77")
        core.stopCore()
        val phone = Phone().start()
        phone.run("type editPasswordVerifyContainerActivity Vault-77")
        phone.run("tap buttonStartVerifyContainerActivity")
        phone.openSettings()
        phone.run("tap linearPasscodeLock")
        phone.run("tap switchPinCode")
        phone.pin("1234")
        phone.pin("1243")
        assertTrue(phone.screen(), phone.screen().contains("#textErrorPinCode \"PINs do not match\""))
        assertFalse(core.pinInstalled())
        phone.pin("1234")
        assertTrue(phone.screen(), phone.screen().contains("#switchPinCode \"\" (on)"))
        assertTrue(core.pinInstalled())

        phone.run("tap textChangePinCode")
        phone.pin("5678")
        phone.pin("5678")
        val again = phone.restarted()
        assertTrue(again.screen(), again.top() is PinCodeActivity)
        again.pin("5678")
        assertTrue(again.screen(), again.top() is MainScreenActivity && core.containerOpen())

        again.openSettings()
        again.run("tap linearPasscodeLock")
        assertTrue(again.run("tap switchPinCode").contains("\"Turn off the PIN?\""))
        val off = again.run("tap button1")
        assertTrue(off, off.contains("#switchPinCode \"\" (off)"))
        assertFalse(core.pinInstalled())
    }
}
