package app.core.notify

data class PushEndCallData(val callId : String)
