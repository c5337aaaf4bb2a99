/*
 * Bundles an account's subscription flags, expiry as date and string, store type and receipt
 * result; until defaults to construction time.
 */
package app.chat.model

import java.util.Date

data class AccountSubscription (
    val isActive            : Boolean = false,
    val trial               : Boolean = false,
    val until               : Date = Date(),
    val untilString         : String = "",
    val type                : SubscriptionType2,
    val subscriptionResult  : ReceiptValidationResult
)
