/*
 * Turns device motion-sensor readings into CameraConfig events on a shared flow, and keeps
 * hardware listeners registered only while that flow has subscribers. At construction it probes
 * each type in sensorTypes and publishes the types that accept a listener to pendingResults. A
 * coroutine combines the timestamp flow, used as the sampling interval, with subscriber presence.
 * It re-registers sensorListener whenever the resulting interval changes. Each reading passes
 * through normalizeGravity before it is emitted, and doStop unregisters the listeners.
 */
package com.jallelor.sdk.constant

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.jallelor.sdk.for_.FrameSource
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.FloatArrays
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class SensorMonitor private constructor(
    context: Context,
    private val events: MutableSharedFlow<CameraConfig>,
    private val pendingResults: MutableStateFlow<Arithmetic>,
    private val sensorTypes: Arithmetic,
    private val timestamp: StateFlow<Long>,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(dispatcher), FrameSource {

    private val sensorManager: SensorManager =
        context.getSystemService(sensorServiceName()) as SensorManager
    /**
     * Emits true when the first collector subscribes and false after the last one leaves;
     * subscriber counts such as 1 then 2 collapse into a single true.
     */
    private val availability: Flow<Boolean> = events.subscriptionCount.map { it > 0 }.distinctUntilChanged()

    // Only used to check whether a sensor accepts a listener.
    private val probeListener: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

        override fun onSensorChanged(event: SensorEvent?) {}
    }

    private val sensorListener: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

        override fun onSensorChanged(event: SensorEvent?) {
            event ?: return
            val type = event.sensor?.type ?: return
            // tryEmit does not suspend, so the sensor callback never blocks; a reading is dropped
            // if the flow cannot take it without suspending.
            events.tryEmit(CameraConfig(type, normalizeGravity(type, event.values), event.timestamp))
        }
    }

    init {
        collectSensorTypes()
        launch {
            // Sensors stay registered only while someone listens to the events.
            combine(timestamp, availability) { interval, subscribed -> if (subscribed) interval else 0L }
                .distinctUntilChanged()
                .collect { interval ->
                    unregisterSensors()
                    // Unregistering first keeps the listener from staying attached at the old
                    // rate. For example, timestamp 20000 with a subscriber registers at 20000,
                    // while losing the last subscriber maps to 0 and only unregisters.
                    registerSensors(interval)
                }
        }
    }

    override fun doStop() {
        unregisterSensors()
    }

    private fun registerSensors(interval: Long) {
        // Zero means nobody is subscribed, so no sensor is registered.
        if (interval == 0L) return
        sensorTypes.values.forEach { type ->
            sensorManager.getDefaultSensor(type)?.let { sensor ->
                sensorManager.registerListener(sensorListener, sensor, interval.toInt())
            }
        }
    }

    private fun unregisterSensors() {
        sensorTypes.values.forEach { type ->
            sensorManager.getDefaultSensor(type)?.let {
                sensorManager.unregisterListener(sensorListener, it)
            }
        }
    }

    // Reports as available only the sensors that accept a listener.
    private fun collectSensorTypes() {
        val types = mutableSetOf<Int>()
        sensorTypes.values.forEach { type ->
            sensorManager.getDefaultSensor(type)?.let { sensor ->
                if (sensorManager.registerListener(probeListener, sensor, 3)) {
                    types.add(type)
                }
                // The probe is removed at once whether or not registration succeeded, so it keeps
                // delivering no events.
                sensorManager.unregisterListener(probeListener, sensor)
            }
        }
        // Types with no default sensor, or whose sensor rejected the listener, are left out; an
        // empty set is published if none qualify.
        pendingResults.value = Arithmetic(types)
    }

    companion object {
        private val supportedSensorTypes = setOf(
            Sensor.TYPE_ACCELEROMETER,
            Sensor.TYPE_GYROSCOPE,
            Sensor.TYPE_LINEAR_ACCELERATION,
            Sensor.TYPE_GRAVITY
        )

        private fun normalizeGravity(type: Int, values: FloatArray): FloatArray {
            // Accelerometer, linear acceleration and gravity values are divided by 9.81, so a
            // reading of 9.81 becomes 1.0, while gyroscope values pass through unchanged.
            if (type in supportedSensorTypes && type != Sensor.TYPE_GYROSCOPE) return FloatArray(values.size) { values[it] / 9.81f }
            // Rotation vector is not in supportedSensorTypes, so it reaches this branch and its
            // values are converted by FloatArrays.
            if (type == Sensor.TYPE_ROTATION_VECTOR) return FloatArrays.fromRotationVector(values)
            return values
        }

        // Builds the system service name used to look up the sensor manager.
        private fun sensorServiceName(): String {
            // Fills six characters through a chain of XORs, each taken from a character set
            // earlier, then returns the interned string.
            val chars = CharArray(6)
            chars[3] = (0xffffca6b.toInt() xor 0xffffca18.toInt()).toChar()
            chars[1] = (chars[3].code xor 0x16).toChar()
            chars[2] = (chars[3].code xor 0x1d).toChar()
            chars[5] = (chars[1].code xor 0x17).toChar()
            chars[0] = (chars[2].code xor 0x1d).toChar()
            chars[4] = (chars[1].code xor 0xa).toChar()
            return String(chars).intern()
        }
    }
}
