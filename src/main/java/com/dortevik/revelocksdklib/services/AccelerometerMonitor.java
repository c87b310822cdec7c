package com.dortevik.revelocksdklib.services;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.dortevik.revelocksdklib.models.MotionPayload;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

/*
* Turns each sensor reading (X, Y, Z) into a MotionPayload stamped with the
* synced time and the session id, queues it, and flushes a pending sample
* once the batch is ready.
 */

@Injectable
class AccelerometerMonitor extends SensorCollector {

    /**
     * Reused for every reading and rounded in place; each payload takes the three floats by value
     * when it is created.
     */
    private final float[] lastValues = new float[3];

    @Inject
    public AccelerometerMonitor(Context context, EventBatcher sink, HandlerExecutor executor,
                                IdentityTracker identity, ServerTimeSync clock, RemoteConfigManager config) {
        super(context, sink, executor, identity, clock, config, 4);
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void handleAccuracy(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSample(long timestamp) {
        scheduleSample(timestamp);
    }

    @Override
    public void handleEvent(SensorEvent event) {
        lastValues[0] = event.values[0];
        lastValues[1] = event.values[1];
        lastValues[2] = event.values[2];

        // Source and destination are the same array, so the raw readings are overwritten.
        roundValues(lastValues, lastValues);

        MotionPayload evt = new MotionPayload();
        evt.addMotion(ServerTimeSync.getCorrectedTime(), lastValues[0], lastValues[1], lastValues[2], gate.getPrimaryToken());

        buffer.add(evt);
        // At most one pending sample timestamp, the oldest, is flushed per reading once the batch
        // is ready.
        if (isBatchReady() && !samples.isEmpty()) {
            flushSamples(samples.remove(0).longValue());
        }

        logSample(lastValues);
    }


    private void logSample(float[] values) {
        if (DortevikLogger.isVerboseEnabled()) {
            float x = values[0];
            float y = values[1];
            float z = values[2];
        }
    }
}
