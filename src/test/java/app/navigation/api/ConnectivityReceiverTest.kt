package app.navigation.api

import com.taldanex.apigen.enums.OnlineStatus
import com.taldanex.host.core.Core
import com.taldanex.host.signedInPhone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone's network change reaches the core through the app's receiver, and the main screen says so. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityReceiverTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun networkChangeReachesTheCoreAndTheMainScreen() {
        val phone = signedInPhone()
        val off = phone.run("network off")
        assertEquals(OnlineStatus.Offline, Core.get().onlineStatus())
        assertTrue(off, off.contains("#textSubtitle \"Waiting for network…\""))
        val on = phone.run("network on")
        assertEquals(OnlineStatus.Online, Core.get().onlineStatus())
        assertFalse(on, on.contains("Waiting for network…"))
    }
}
