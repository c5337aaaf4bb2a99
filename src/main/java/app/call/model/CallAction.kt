/*
 * Details of a pushed call, kept in CallStore so it can be rejected later.
 */
package app.call.model

data class CallAction(val action: ActionType, val callId: String, val secretKey: String, val callerDevId: String,
                      val calleeDevId: String, val callEndHost: String)
