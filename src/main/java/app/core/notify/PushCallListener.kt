/*
 * Callbacks for connect, disconnect, ringing, call status changes and error messages; ring and
 * status changes carry the call id.
 */
package app.core.notify

import app.core.service.CoreStatus

interface PushCallListener {

    fun onConnect()
    fun onDisconnect()

    fun onRing(callId : String)
    fun onCallStateChange(status : CoreStatus,callId : String, info : String)
    fun onError(error: String)
    
}
