package com.taldanex.data.permissionManager

import android.view.WindowManager
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.host.core.Core
import com.taldanex.host.signedInPhone
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A permission is asked through PermissionActivity; refused, the app says so; the screens are kept from capture. */
@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun refusedPermissionShowsTheAppsMessage() {
        val phone = signedInPhone()
        phone.run("tap nav_bot_contacts")
        val asked = phone.run("tap tvImportContact")
        assertTrue(asked, asked.startsWith("== PermissionActivity") && asked.contains("permission request android.permission.READ_CONTACTS"))
        val refused = phone.run("deny")
        assertTrue(refused, refused.contains("== toast \"Permission not granted\""))
        assertTrue(refused, phone.top() is MainScreenActivity)
    }

    @Test
    fun screensAreSecure() {
        val phone = signedInPhone()
        assertTrue(phone.top()!!.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }
}
