/*
 * Sealed base for the post-unlock outcomes that the presenter's when dispatches on.
 */
package app.feature.pincode

sealed class PinCodeVerifyState
