/*
 * Proximity data as observable distance and max-range pairs, with a switch to start or stop
 * listening.
 */
package app.sensor.proximity

import io.reactivex.Observable

interface ProximitySource {
    fun setListening(listening: Boolean)
    fun addProximityListener(): Observable<Pair<Float, Float>>
    fun registerProximityListener(): Observable<Pair<Float, Float>>
}
