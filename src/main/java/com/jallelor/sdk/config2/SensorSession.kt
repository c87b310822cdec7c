/*
 * Converts measurements into samples timed from startTime and passes them to the sensor source,
 * while batch markers go to the listener registry, starting with Initialized at construction.
 * buildSnapshot packs per-sensor series and markers into a numbered Recording, then stops the
 * sensors and clears the registry.
 */
package com.jallelor.sdk.config2

import com.jallelor.sdk.toSampleSeries
import com.jallelor.sdk.constant.Measurement
import com.jallelor.sdk.utils.Clock
import java.util.concurrent.atomic.AtomicInteger

class SensorSession(
    private val startTime: Long,
    private val sensors: SensorSource,
    private val output: ListenerRegistry,
) : EventListener {

    init {
        output.addListener(createSnapshot(EventListener.Batch.Initialized))
    }

    /**
     * incrementAndGet numbers snapshots 1, 2, 3 without repeats even under concurrent calls.
     */
    private val sequence = AtomicInteger()

    /**
     * A sensor absent from the source yields a null series here.
     */
    override fun buildSnapshot(): EventListener.Recording {
        return EventListener.Recording(
            sequence.incrementAndGet(),
            startTime,
            sensors[SensorType.LinearAcceleration]?.let { toSampleSeries(it) },
            sensors[SensorType.Accelerometer]?.let { toSampleSeries(it) },
            sensors[SensorType.RotationVector]?.let { toSampleSeries(it) },
            sensors[SensorType.Gyroscope]?.let { toSampleSeries(it) },
            output.getListeners(),
        ).also { stop() }
    }

    private fun stop() {
        sensors.stop()
        output.clear()
    }

    override fun start(batch: EventListener.Batch) =
        output.addListener(createSnapshot(batch))

    override fun onEvent(measurement: Measurement) {
       sensors.record(measurement.toSample())
    }

    // Timestamps are stored relative to the session start
    private fun Measurement.toSample() = EventListener.Sample(
        index = index,
        label = label,
        values = values,
        measurementStamp = (stamp - startTime).toInt()
    )

    /**
     * Stamp is Clock.now() minus startTime, e.g. 5000 and 3500 give 1500.
     */
    private fun createSnapshot(batch: EventListener.Batch) =
        EventListener.Entry2(
            batch,
            measurementStamp = (Clock.now() - startTime).toInt()
        )
}
