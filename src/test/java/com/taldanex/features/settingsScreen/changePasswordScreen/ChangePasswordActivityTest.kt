package com.taldanex.features.settingsScreen.changePasswordScreen

import com.taldanex.features.settingsScreen.openSettings
import com.taldanex.features.settingsScreen.passcodeLock.PasscodeActivity
import com.taldanex.features.settingsScreen.pin
import com.taldanex.host.signedInCore
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The container password is set, changed with the right current one only, and turned off; the password rule holds. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun passwordIsSetThenChangedOnlyWithTheRightCurrentOne() {
        val core = signedInCore()
        val phone = Phone().start()
        phone.openSettings()
        phone.run("tap linearPasscodeLock")
        phone.run("tap switchContainerPassword")
        phone.run("type editNewPasswordChangePasswordLayout Vault-77")
        phone.run("type editConfirmPasswordChangePasswordLayout Vault-77")
        val set = phone.run("tap buttonSaveChangePasswordLayout")
        assertTrue(set, set.contains("== toast \"Password changed\"") && set.contains("#switchContainerPassword \"\" (on)"))
        assertTrue(core.passwordValid("Vault-77"))

        phone.run("tap textChangePassword")
        phone.run("type editCurrentPasswordChangePasswordLayout Vault-78")
        phone.run("type editNewPasswordChangePasswordLayout Strong-88")
        phone.run("type editConfirmPasswordChangePasswordLayout Strong-88")
        val refused = phone.run("tap buttonSaveChangePasswordLayout")
        assertTrue(refused, refused.contains("#textinput_error \"Passwords do not match\""))
        assertTrue(core.passwordValid("Vault-77"))

        phone.run("type editCurrentPasswordChangePasswordLayout Vault-77")
        phone.run("tap buttonSaveChangePasswordLayout")
        assertTrue(core.passwordValid("Strong-88"))
        assertTrue(phone.screen(), phone.top() is PasscodeActivity)
    }

    @Test
    fun aNewPasswordThatBreaksTheRuleCannotBeSaved() {
        val core = signedInCore()
        val phone = Phone().start()
        phone.openSettings()
        phone.run("tap linearPasscodeLock")
        phone.run("tap switchContainerPassword")
        phone.run("type editNewPasswordChangePasswordLayout vault-77") // no uppercase letter
        assertTrue(phone.run("type editConfirmPasswordChangePasswordLayout vault-77").contains("is not enabled"))
        assertTrue(phone.run("tap buttonSaveChangePasswordLayout").contains("is not enabled"))
        assertTrue(core.passwordValid("auto"))
    }

    @Test
    fun turningThePasswordOffTakesTheRightOneAndClearsThePin() {
        val core = signedInCore()
        core.openByPassword("auto")
        core.changeContainerPassword("auto", "Vault-77")
        core.setPin("1234")
        core.stopCore()
        val phone = Phone().start()
        phone.pin("1234")
        phone.openSettings()
        phone.run("tap linearPasscodeLock")
        phone.run("tap switchContainerPassword")
        phone.run("type editCurrentPasswordChangePasswordLayout Vault-78")
        assertTrue(phone.run("tap buttonSaveChangePasswordLayout").contains("\"Passwords do not match\""))
        assertTrue(core.passwordValid("Vault-77") && core.pinInstalled())

        phone.run("type editCurrentPasswordChangePasswordLayout Vault-77")
        val off = phone.run("tap buttonSaveChangePasswordLayout")
        assertTrue(off, off.contains("#switchContainerPassword \"\" (off)"))
        assertTrue(core.passwordValid("auto"))
        assertFalse(core.pinInstalled())
    }
}
