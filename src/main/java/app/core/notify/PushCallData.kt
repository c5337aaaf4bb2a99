/*
 * Holds six call-related strings, with value equality and copy from the data class.
 */
package app.core.notify

data class PushCallData(val callId : String,val callCallerKey : String,val secretKey : String,
                        val callerDevId : String,val calleeDevId : String,val callEndHost : String)
