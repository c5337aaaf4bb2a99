/*
 * Singleton state telling the PIN screen to navigate to logout.
 */
package app.feature.pincode

object PinCodeVerifyLogout : PinCodeVerifyState()
