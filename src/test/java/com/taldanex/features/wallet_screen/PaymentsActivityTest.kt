package com.taldanex.features.wallet_screen

import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet shows the core's address and balance; a send lowers the balance by the amount and the fee. */
@RunWith(RobolectricTestRunner::class)
class PaymentsActivityTest {

    private var phone: Phone? = null

    @After
    fun forgetCore() {
        phone?.run("back") // the wallet stops refreshing when it leaves the screen
        Core.reset()
    }

    /** Signed in, Bob paid 2.5 coins to this account's wallet, the wallet started by name (nothing in the app opens it). */
    private fun wallet(): Pair<Phone, Long> {
        val bob = Core.get().register("bob", "Secret1", "Bob Stone", null, null)
        val phone = signedIn().also { this.phone = it }
        phone.run("people pay bob 2.5")
        phone.run("am start com.taldanex/.features.wallet_screen.PaymentsActivity")
        return phone to bob
    }

    private fun Phone.send(address: String, amount: String, fee: String): String {
        run("type ed_to_address $address")
        run("type ed_to_amount $amount")
        run("type ed_to_fee $fee")
        return run("tap btn_send")
    }

    @Test
    fun aSendLowersTheBalanceByAmountAndFee() {
        val (phone, bob) = wallet()
        val shown = phone.screen()
        assertTrue(shown, shown.contains("#tv_address_from \"W${Core.get().myId()}\"") && shown.contains("#txt_balance_from \"2.5\""))
        assertTrue(phone.send("W$bob", "1", "0.25").contains("== snackbar \"Transaction accepted\""))
        assertEquals(125_000_000L, Core.get().balance())
        var screen = phone.screen()
        for (i in 1..10) if (!screen.contains("#txt_balance_from \"1.25\"")) screen = phone.screen()
        assertTrue(screen, screen.contains("#txt_balance_from \"1.25\""))
        // a decimal amount is sent exactly
        assertTrue(phone.send("W$bob", "0.3", "0").contains("== snackbar \"Transaction accepted\""))
        assertEquals(95_000_000L, Core.get().balance())
    }

    @Test
    fun tooLargeOrEmptyAmountsAndUnknownAddressesAreRefused() {
        val (phone, bob) = wallet()
        assertTrue(phone.send("W$bob", "2.5", "0.25").contains("== snackbar \"ErrorNotEnoughAmount\""))
        assertTrue(phone.send("W$bob", "", "0").contains("== snackbar \"UnknownError\""))
        assertTrue(phone.send("bob", "1", "0").contains("== snackbar \"ErrorInvalidFormatOfAddress\""))
        assertEquals(250_000_000L, Core.get().balance())
    }
}
