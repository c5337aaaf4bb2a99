package com.taldanex.features.edit_profile

import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.host.core.Core
import com.taldanex.host.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My profile's name and company are edited and reach the core; an empty name is refused. */
@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun editedNameReachesTheCore() {
        val phone = signedIn()
        phone.run("tap nav_bot_profile")
        assertTrue(phone.run("tap Edit profile").contains("#editName \"Mira\""))
        phone.run("type editName Mira Berg")
        phone.run("type editCompany Acme")
        val profile = phone.run("tap Save")
        assertTrue(phone.top() is MainScreenActivity)
        assertEquals("Mira Berg", Core.get().contactName(Core.get().myId(), false).value)
        assertEquals("Acme", Core.get().company(Core.get().myId()))
        assertTrue(profile, profile.contains("#textTitle \"Mira Berg\"") && profile.contains("#textCompany \"Acme\""))
    }

    @Test
    fun emptyNameIsRefused() {
        val phone = signedIn()
        phone.run("tap nav_bot_profile")
        phone.run("tap Edit profile")
        phone.run("type editName   ")
        assertTrue(phone.run("tap Save").contains("#textinput_error \"Invalid name\""))
        assertTrue(phone.top() is EditProfileActivity)
        assertEquals("Mira", Core.get().contactName(Core.get().myId(), false).value)
    }
}
