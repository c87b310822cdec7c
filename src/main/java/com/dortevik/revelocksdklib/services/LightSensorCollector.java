/*
 * Collects ambient-light readings through the shared sensor pipeline. Each event is rounded and
 * wrapped as a timestamped metric, then added to the inherited buffer. A queued sample is flushed
 * when the batch is ready.
 */
package com.dortevik.revelocksdklib.services;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.dortevik.revelocksdklib.models.MetricEventSubmitter;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

@Injectable
class LightSensorCollector extends SensorCollector {
    @Inject
    public LightSensorCollector(Context context, EventBatcher eventBatcher, HandlerExecutor executor,
                                IdentityTracker vault, ServerTimeSync clock, RemoteConfigManager metricsGate) {
        super(context, eventBatcher, executor, vault, clock, metricsGate, Sensor.TYPE_LIGHT);
    }

    /**
     * Sampling requests go straight to the inherited scheduler.
     */
    @Override
    public void onSample(long timestamp) {
        scheduleSample(timestamp);
    }

    /**
     * Accuracy changes are ignored for this sensor.
     */
    @Override
    public void handleAccuracy(Sensor sensor, int accuracy) {
        // Nothing to do here

    }

    @Override
    public void handleEvent(SensorEvent event) {
        // Rounds the first value to a whole number kept as a float; e.g. 123.6 becomes 124.0.
        float reading = Math.round(event.values[0]);

        MetricEventSubmitter metricEvent = new MetricEventSubmitter();
        metricEvent.submitMetric(clock.getTime(), reading, config.getBaseUrl());
        buffer.add(metricEvent);

        // At most one queued sample, the oldest, is flushed per event, and only once the batch
        // reports ready.
        if (isBatchReady() && !samples.isEmpty()) {
            flushSamples(samples.remove(0));
        }

        recordSample(reading);
    }

    private void recordSample(float value) {
        DortevikLogger.isVerboseEnabled();
    }
}
