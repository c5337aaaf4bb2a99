/*
 * Where a subscription comes from: corporate, Google, Apple, or InvalidType.
 */
package app.chat.model

enum class SubscriptionType2 {
    Corporate,
    Google,
    Apple,
    InvalidType
}
