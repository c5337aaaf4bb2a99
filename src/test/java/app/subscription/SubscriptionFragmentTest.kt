package app.subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.taldanex.host.core.Core
import com.taldanex.host.signedIn
import java.util.Date
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The subscription over Google Play billing, which answers unpaid here; the account's status as the core holds it. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionFragmentTest {

    @After
    fun forget() {
        BillingClient.setPaidForTest(listOf(), listOf())
        Core.reset()
    }

    @Test
    fun subscribingReachesTheStoreWhichAnswersUnpaid() {
        val phone = signedIn()
        phone.run("tap nav_bot_profile")
        val nothingOffered = phone.run("tap linearSubscriptionPreference")
        assertTrue(nothingOffered, nothingOffered.contains("#textTitle \"Subscription\"") && !nothingOffered.contains("Subscribe"))
        phone.run("back")

        // the store offers a product (the test's own call): it is shown; buying it does not complete
        BillingClient.setPaidForTest(listOf(SkuDetails("""{"productId":"taldanex.pro","type":"subs","price":"$2.99"}""")), listOf())
        val offered = phone.run("tap linearSubscriptionPreference")
        assertTrue(offered, offered.contains("\"$2.99 a month\""))
        phone.run("tap textBuySubscription")
        assertFalse(Core.get().subscription().active)
        assertTrue(phone.run("back").contains("#textSubscriptionActive \"Inactive\""))
    }

    @Test
    fun statusFollowsTheAccountsSubscription() {
        val phone = signedIn()
        phone.run("tap nav_bot_profile")
        Core.get().setSubscriptionForTest(Date(4102488000000L)) // until 1 Jan 2100, noon UTC
        assertTrue(phone.run("screen").contains("#textSubscriptionActive \"Active\""))
        assertTrue(phone.run("tap linearSubscriptionPreference").contains("\"Active until 01.01.2100\""))
    }
}
