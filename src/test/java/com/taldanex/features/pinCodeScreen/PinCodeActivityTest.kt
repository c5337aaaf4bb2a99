package com.taldanex.features.pinCodeScreen

import com.taldanex.features.container_verification_screen.VerifyContainerActivity
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app started on a phone whose container is locked by a PIN opens it with the right PIN only. */
@RunWith(RobolectricTestRunner::class)
class PinCodeActivityTest {

    @After
    fun forgetCore() = Core.reset()

    /** A signed-in account whose container has the PIN 1234 (set by the settings screens, not joined yet); the core stopped as after a restart. */
    private fun lockedByPin(): Core {
        val core = Core.get()
        core.createContainer("auto", 1L shl 20)
        core.openByPassword("auto")
        core.newLoginAccount("mira", "Secret1")
        core.setNames(core.myId(), "Mira", "")
        core.setPin("1234")
        core.stopCore()
        return core
    }

    private fun enter(phone: Phone, pin: String) = pin.forEach { phone.run("tap text${it}PinCode") }

    @Test
    fun rightPinOpensTheContainerAndTheMainScreen() {
        val core = lockedByPin()
        val phone = Phone().start()
        assertTrue(phone.screen(), phone.top() is PinCodeActivity && phone.screen().contains("\"Enter PIN\""))
        enter(phone, "1234")
        assertTrue(core.containerOpen())
        assertTrue(phone.screen(), phone.top() is MainScreenActivity)
    }

    @Test
    fun wrongPinLeadsToThePasswordScreen() {
        val core = lockedByPin()
        val phone = Phone().start()
        enter(phone, "4321")
        assertFalse(core.containerOpen())
        assertTrue(phone.screen(), phone.top() is VerifyContainerActivity)
    }

    @Test
    fun forgotPinLeadsToThePasswordScreen() {
        lockedByPin()
        val phone = Phone().start()
        phone.run("tap textForgotPinCode")
        assertTrue(phone.screen(), phone.top() is VerifyContainerActivity)
    }
}
