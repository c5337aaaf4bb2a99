/*
 * Reports service lifecycle outcomes. No methods have defaults, so implementers handle all four.
 */
package app.call.service

interface ServiceCallback {
    fun onStarted()
    fun onStopped()
    fun onClosed()
    fun onFailed()
}
