package com.taldanex.commons.services

import com.taldanex.host.core.Core
import com.taldanex.host.signedInPhone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push token reaches the core; a call's pushes are acknowledged to their host and its end push reaches the core. */
@RunWith(RobolectricTestRunner::class)
class AppFirebaseMessagingServiceTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun pushTokenAndCallPushesReachTheCore() {
        val phone = signedInPhone()
        val core = Core.get()
        assertTrue(core.pushToken(), core.pushToken().startsWith("fcm-"))
        core.register("bob", "Secret1", "Bob Stone", null, null)
        phone.run("people call bob")
        phone.run("people hangup bob")
        val callId = core.endPushes().single()
        assertEquals(listOf("CALL", "ENDCALL"), core.acknowledged().filter { it.contains("callid=$callId&") }.map { it.substringAfter("type=").substringBefore('&') })
    }
}
