/*
 * Relays each non-null sensor reading into the monitor's event stream as a Measurement, with its
 * values converted by toGravity according to the sensor type.
 */
package com.jallelor.sdk.constant

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

class SensorEventRelay internal constructor(private val monitor: SensorMonitor) : SensorEventListener {
    /**
     * Accuracy changes are ignored, so only value changes produce measurements.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onSensorChanged(event: SensorEvent?) {
        // Null events are dropped and emit nothing.
        if (event == null) {
            return
        }
        val sensorEvents = monitor.getEvents()
        sensorEvents.tryEmit(
            Measurement(
                event.sensor.type,
                event.sensor.name,
                toGravity(event.sensor.type, event.values),
            )
        )
    }
}
