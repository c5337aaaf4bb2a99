package app.sensor.proximity

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import io.reactivex.ObservableEmitter
import timber.log.Timber

/**
 * The sensor value pushed to an emitter is described by a [Pair] of [Float]s where
 * * `first` is the reported distance of the object.
 * * `second` is the maximum possible distance at which an object can be detected.
 */
internal class ProximityEmitterListener(
    private val proximity: ProximitySensor,
    private val emitter: ObservableEmitter<Pair<Float, Float>>,
) : SensorEventListener {

    /**
     * Emits (distance, maximumRange), e.g. (0.0, 5.0) when an object touches a sensor with a 5.0
     * range. Events are dropped while proximitySensor is null.
     */
    override fun onSensorChanged(event: SensorEvent) {
        proximity.proximitySensor?.let {
            emitter.onNext(event.values[0] to it.maximumRange)
        }
    }

    /**
     * Accuracy changes are only logged and never reach the emitter.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        Timber.d("ProximitySensor : onAccuracyChanged")
    }
}
