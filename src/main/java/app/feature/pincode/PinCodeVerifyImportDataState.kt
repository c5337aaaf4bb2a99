/*
 * Singleton state telling the PIN screen to open the data import flow.
 */
package app.feature.pincode

object PinCodeVerifyImportDataState : PinCodeVerifyState()
