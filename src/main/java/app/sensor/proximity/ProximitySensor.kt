/*
 * Exposes the device proximity sensor as an RxJava stream of pairs holding the distance and the
 * maximum range. Each subscription looks up the sensor and replaces the shared sensor and listener
 * fields, so setListening acts on whichever listener was created last. sensorManager must be
 * assigned before any subscription.
 */
package app.sensor.proximity

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.reactivex.Observable

/**
 * Wraps the proximity [Sensor], which measures if an object is near or not.
 */
class ProximitySensor : ProximitySource {

    lateinit var sensorManager: SensorManager

    internal var proximitySensor: Sensor? = null
    private var proximityListener: SensorEventListener? = null

    /**
     * Subscribing only stores the sensor and the listener, and events flow once setListening(true)
     * registers them.
     */
    override fun addProximityListener(): Observable<Pair<Float, Float>> =
        Observable.create { emitter ->
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
            proximityListener = ProximityEmitterListener(this, emitter)
        }

    /**
     * Registers at normal delay as soon as the stream is subscribed, and setListening(false) can
     * detach it later.
     */
    override fun registerProximityListener(): Observable<Pair<Float, Float>> =
        Observable.create { emitter ->
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
            proximityListener = ProximityRegisterListener(this, emitter)

            sensorManager.registerListener(
                proximityListener,
                proximitySensor,
                SensorManager.SENSOR_DELAY_NORMAL,
            )
        }

    override fun setListening(listening: Boolean) {
        // If there's no sensor available, then we shouldn't try to (un)register a listener.
        if (proximitySensor != null) {
            // Registers or unregisters the listener stored by the most recent subscription.
            if (listening) {
                sensorManager.registerListener(
                    proximityListener,
                    proximitySensor,
                    SensorManager.SENSOR_DELAY_NORMAL,
                )
            } else {
                sensorManager.unregisterListener(proximityListener)
            }
        }
    }
}
