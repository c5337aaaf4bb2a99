package com.taldanex.features.recreateContainerScreen

import com.taldanex.apigen.enums.AccountStateResult
import com.taldanex.features.preview_screen.PreviewActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the re-confirmation screen, start over with a new account: the container is wiped, the app begins anew. */
@RunWith(RobolectricTestRunner::class)
class RecreateContainerActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun startingOverWipesTheContainerAndShowsTheOnboarding() {
        Core.get().register("mira", "Secret1!", "Mira", null, null)
        val phone = Phone().start()
        for (c in listOf("tap buttonStartMessagingPreviewLayout", "tap textLogin", "type editCredentials mira", "tap buttonNext",
                "type editPassword Secret1!", "tap buttonNext", "people reconfirm mira")) phone.run(c)

        Core.get().stopCore() // the app's process ends; it starts again over the same container
        val again = Phone().start()
        assertTrue(again.run("tap imageMenu").contains("== menu"))
        again.run("tap New account")
        again.run("tap buttonRecreateContainer")
        assertTrue(again.run("tap buttonRecreateContainerLayout").contains("\"Create a new container?\""))
        again.run("tap button1")

        assertTrue(again.top() is PreviewActivity)
        assertFalse(Core.get().containerExists())
        assertEquals(AccountStateResult.NoAccountPresent, Core.get().accountState())
    }
}
