package com.taldanex.features.container_verification_screen

import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app started on a phone whose container is locked by its password opens it with that password only. */
@RunWith(RobolectricTestRunner::class)
class VerifyContainerActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneOpensTheMainScreen() {
        // a signed-in account whose container password was changed from "auto"; the core stopped as after a restart
        val core = Core.get()
        core.createContainer("auto", 1L shl 20)
        core.openByPassword("auto")
        core.newLoginAccount("mira", "Secret1")
        core.setNames(core.myId(), "Mira", "")
        core.changeContainerPassword("auto", "Vault-77")
        core.stopCore()

        val phone = Phone().start()
        assertTrue(phone.screen(), phone.top() is VerifyContainerActivity)
        phone.run("type editPasswordVerifyContainerActivity Vault-78")
        val refused = phone.run("tap buttonStartVerifyContainerActivity")
        assertTrue(refused, refused.contains("\"Wrong password\""))
        assertFalse(core.containerOpen())

        phone.run("type editPasswordVerifyContainerActivity Vault-77")
        phone.run("tap buttonStartVerifyContainerActivity")
        assertTrue(core.containerOpen())
        assertTrue(phone.screen(), phone.top() is MainScreenActivity)
    }
}
