/*
 * Abstract base for collectors that listen to one Android sensor type and pass sampled tables to
 * an EventBatcher. isRunning registers the listener with the first sensor of that type unless the
 * remote configuration blocks it, and stop unregisters it. Incoming events are dropped until the
 * IdentityTracker gate reports complete, then throttled to one per 200 ms before reaching the
 * subclass's handleEvent. scheduleSample posts work to the executor that accepts a timestamp at
 * most once per 2000 ms and then flushes the buffered tables, all stamped with that timestamp, to
 * the sink.
 */
package com.dortevik.revelocksdklib.services;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dortevik.revelocksdklib.models.SensorPayload;
import com.dortevik.revelocksdklib.models.TimestampedTable;
import com.dortevik.revelocksdklib.utils.BoundedBuffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class SensorCollector implements SensorEventListener, ManagedService {

    /**
     * isSensorBlocked checks these sensor type numbers against the configuration. Any other type
     * is never blocked by configuration.
     */
    public static final int SENSOR_KIND_4 = 4;
    public static final int SENSOR_KIND_5 = 5;
    public static final int SENSOR_KIND_8 = 8;
    public static final int SENSOR_KIND_10 = 10;
    public static final int SENSOR_KIND_11 = 11;

    // Remote configuration that enables each sensor type.
    protected final RemoteConfigManager config;
    // Android sensor type this collector listens to.
    protected int sensorType;
    // Accepted flush timestamps, at least 2000 ms apart.
    protected List<Long> samples = Collections.synchronizedList(new ArrayList<Long>());
    // Handle for the sensor service.
    protected SensorManager sensorManager;
    // Source of the current time.
    protected final ServerTimeSync clock;

    // Receives the collected payloads.
    private final EventBatcher sink;
    /**
     * The executor runs the posted sampling work, and its handler also receives the sensor
     * callbacks registered in isRunning.
     */
    protected HandlerExecutor executor;
    // Samples held until the next flush.
    protected BoundedBuffer buffer;
    // Acquisition window minimum interval and total size, in milliseconds.
    private final int minIntervalMs = 200;
    private final int batchWindowMs = 2000;
    // Must report ready before sensor events are handled.
    protected IdentityTracker gate;
    protected Context context;

    // Rate control for event acquisition.
    private long eventTime;
    // Time of the last handled sensor event.
    private long lastDispatchTime;

    public SensorCollector(Context context,
                           EventBatcher sink,
                           HandlerExecutor executor,
                           IdentityTracker gate,
                           ServerTimeSync clock,
                           RemoteConfigManager config,
                           int sensorType) {

        this.context = context;
        this.sink = sink;
        this.gate = gate;
        this.executor = executor;
        this.clock = clock;
        // The capacity comes from getSampleCapacity, which returns 10 tables.
        buffer = new BoundedBuffer(this.getSampleCapacity());
        char[] chars = new char[6];
        chars[1] = (char) (0x1a97 ^ 0x1af2);
        chars[0] = (char) (chars[1] ^ 0x16);
        chars[2] = (char) (chars[1] ^ 0xb);
        chars[4] = (char) (chars[0] ^ 0x1c);
        chars[3] = (char) (chars[4] ^ 0x1c);
        chars[5] = (char) (chars[0] ^ 1);
        // This looks up the system service named by the assembled string and casts it to
        // SensorManager. A different service object would throw ClassCastException here.
        sensorManager = (SensorManager) context.getSystemService(new String(chars).intern());
        this.config = config;
        this.sensorType = sensorType;
    }

    private int getSampleCapacity() {
        return 10;
    }

    // True when the remote configuration does not enable this sensor type.
    private boolean isSensorBlocked() {

        // Each sensor kind checks its own feature key, built from the chars below. Only the branch
        // matching sensorType can run, and a disabled key returns true immediately.
        if (sensorType == SENSOR_KIND_10) {
            char[] chars = new char[19];
            chars[13] = (char) (0xfffff026 ^ 0xfffff049);
            chars[17] = (char) (chars[13] ^ 0xa);
            chars[5] = (char) (chars[17] ^ 0);
            chars[3] = (char) (chars[17] ^ 0xc);
            chars[1] = (char) (chars[3] ^ 6);
            chars[18] = (char) (chars[5] ^ 0x17);
            chars[12] = (char) (chars[1] ^ 0x1d);
            chars[11] = (char) (chars[5] ^ 0);
            chars[15] = (char) (chars[12] ^ 0x17);
            chars[7] = (char) (chars[3] ^ 0xa);
            chars[16] = (char) (chars[5] ^ 0x11);
            chars[8] = (char) (chars[18] ^ 0x11);
            chars[0] = (char) (chars[17] ^ 8);
            chars[6] = (char) (chars[11] ^ 0x24);
            chars[9] = (char) (chars[16] ^ 0x11);
            chars[4] = (char) (chars[1] ^ 3);
            chars[10] = (char) (chars[1] ^ 3);
            chars[2] = (char) (chars[13] ^ 0xd);
            chars[14] = (char) (chars[1] ^ 2);
            if (!config.isFeatureEnabled(new String(chars).intern()))
                return true;
        }
        if (sensorType == SENSOR_KIND_4) {
            char[] chars = new char[15];
            chars[9] = (char) (0xfffff483 ^ 0xfffff4ec);
            chars[5] = (char) (chars[9] ^ 0xa);
            chars[11] = (char) (chars[5] ^ 6);
            chars[14] = (char) (chars[11] ^ 6);
            chars[13] = (char) (chars[5] ^ 0x15);
            chars[2] = (char) (chars[11] ^ 1);
            chars[3] = (char) (chars[5] ^ 0xc);
            chars[4] = (char) (chars[3] ^ 5);
            chars[10] = (char) (chars[14] ^ 0x16);
            chars[0] = (char) (chars[14] ^ 8);
            chars[8] = (char) (chars[11] ^ 0x11);
            chars[7] = (char) (chars[0] ^ 0x14);
            chars[12] = (char) (chars[13] ^ 0x1f);
            chars[1] = (char) (chars[0] ^ 2);
            chars[6] = (char) (chars[11] ^ 0x24);
            if (!config.isFeatureEnabled(new String(chars).intern()))
                return true;
        }
        if (sensorType == SENSOR_KIND_5) {
            char[] chars = new char[11];
            chars[5] = (char) (0xffffb805 ^ 0xffffb860);
            chars[4] = (char) (chars[5] ^ 9);
            chars[10] = (char) (chars[4] ^ 0x18);
            chars[0] = (char) (chars[10] ^ 0x19);
            chars[8] = (char) (chars[10] ^ 0x13);
            chars[7] = (char) (chars[10] ^ 0x1d);
            chars[2] = (char) (chars[0] ^ 0xf);
            chars[3] = (char) (chars[4] ^ 5);
            chars[6] = (char) (chars[0] ^ 0x21);
            chars[9] = (char) (chars[5] ^ 0xd);
            chars[1] = (char) (chars[4] ^ 3);
            if (!config.isFeatureEnabled(new String(chars).intern()))
                return true;
        }
        if (sensorType == SENSOR_KIND_11) {
            char[] chars = new char[17];
            chars[0] = (char) (0x2da6 ^ 0x2dcb);
            chars[11] = (char) (chars[0] ^ 0x19);
            chars[8] = (char) (chars[11] ^ 0x1d);
            chars[7] = (char) (chars[0] ^ 0x1f);
            chars[14] = (char) (chars[0] ^ 4);
            chars[15] = (char) (chars[11] ^ 0x1b);
            chars[2] = (char) (chars[11] ^ 0x16);
            chars[4] = (char) (chars[11] ^ 0x18);
            chars[10] = (char) (chars[14] ^ 7);
            chars[12] = (char) (chars[7] ^ 0x13);
            chars[1] = (char) (chars[7] ^ 0x1d);
            chars[3] = (char) (chars[11] ^ 0x1d);
            chars[9] = (char) (chars[0] ^ 8);
            chars[13] = (char) (chars[15] ^ 0x1b);
            chars[16] = (char) (chars[0] ^ 3);
            chars[5] = (char) (chars[10] ^ 0xb);
            chars[6] = (char) (chars[2] ^ 0x2d);
            if (!config.isFeatureEnabled(new String(chars).intern()))
                return true;
        }
        if (sensorType == SENSOR_KIND_8) {
            char[] chars = new char[15];
            chars[5] = (char) (0x3e72 ^ 0x3e17);
            chars[13] = (char) (chars[5] ^ 0x11);
            chars[2] = (char) (chars[5] ^ 7);
            chars[4] = (char) (chars[13] ^ 0x18);
            chars[10] = (char) (chars[13] ^ 0x1d);
            chars[14] = (char) (chars[10] ^ 0x10);
            chars[1] = (char) (chars[14] ^ 0x16);
            chars[0] = (char) (chars[13] ^ 0x19);
            chars[7] = (char) (chars[0] ^ 0x1f);
            chars[12] = (char) (chars[13] ^ 0x1d);
            chars[6] = (char) (chars[4] ^ 0x3c);
            chars[3] = (char) (chars[5] ^ 0xc);
            chars[9] = (char) (chars[0] ^ 0x15);
            chars[11] = (char) (chars[3] ^ 4);
            chars[8] = (char) (chars[1] ^ 0);
            if (!config.isFeatureEnabled(new String(chars).intern()))
                return true;
        }

        // Types outside the five kinds, for example 1, fall through to here and are never blocked.
        return false;
    }

    /**
     * Accepts time only if it is more than 2000 ms after the last accepted time, and an empty list
     * always accepts. With a last value of 10000, 12000 is rejected and 12001 is accepted.
     */
    protected boolean tryAddSample(long time) {
        // Only the last accepted value needs comparing. Each accepted value exceeds the previous
        // one by more than 2000, so the list only grows and samples.get(0) is the oldest.
        if (!this.samples.isEmpty() &&
                time <= this.samples.get(this.samples.size() - 1) + 2000) {
            return false;
        }
        return this.samples.add(time);
    }

    /**
     * This returns true once the clock reaches 2000 ms past the oldest accepted sample. With
     * samples.get(0) = 10000, time 11999 gives false and 12000 gives true, and an empty list gives
     * false. Unlike tryAddSample, the boundary value itself counts.
     */
    protected boolean isBatchReady() {
        if (this.samples.isEmpty()) return false;
        return this.clock.getTime() >= this.samples.get(0) + 2000;
    }



    /**
     * Any exception from the subclass is swallowed so that it does not propagate back into the
     * sensor framework's callback.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        try {
            handleAccuracy(sensor, accuracy);
        } catch (Exception exception) {
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            // Events are discarded, not queued, until the gate is complete.
            if (!this.gate.isComplete()) return;
            this.eventTime = System.currentTimeMillis();
            // lastDispatchTime starts at 0, so the first event passes. After a dispatch at 5000,
            // an event at 5150 is dropped and one at 5200 is handled.
            if (this.eventTime - this.lastDispatchTime < 200) return;
            this.handleEvent(event);
            // lastDispatchTime is updated only after handleEvent returns. If handleEvent throws,
            // the previous time stays, so the next event is not throttled against the failed one.
            this.lastDispatchTime = this.eventTime;
        } catch (Exception exception) {
        }
    }

    /**
     * Only the first three entries are rounded with Math.round, so both arrays need at least three
     * elements. For example, 1.5 becomes 2.0 and -1.5 becomes -1.0.
     */
    void roundValues(float[] values, float[] rounded) {
        rounded[0] = Math.round(values[0]);
        rounded[1] = Math.round(values[1]);
        rounded[2] = Math.round(values[2]);
    }

    protected void scheduleSample(final long timestamp) {
        // The configuration check runs on the calling thread when the sample is scheduled.
        // Acceptance and flushing run later on the executor.
        if (isSensorBlocked()) return;

        this.executor.post(new Runnable() {
            @Override
            public void run() {
                // A rejected timestamp leaves the buffer untouched, so its tables wait for the
                // next accepted timestamp.
                if (!SensorCollector.this.tryAddSample(timestamp)) return;
                flushSamples(timestamp);
            }
        });
    }

    protected synchronized void flushSamples(long timestamp) {
        // The buffered tables are copied before clearing so that emitting works on a fixed list.
        // An empty buffer emits nothing.
        List<TimestampedTable> samples = buffer.snapshot();
        buffer.clear();

        for (TimestampedTable sample : samples) {
            // Every table in one flush gets the same timestamp, replacing whatever it carried
            // before.
            sample.setTimestamp(timestamp);
            emit(sample);
        }
    }

    /**
     * Accuracy changes arrive here from onAccuracyChanged, which swallows any exception this
     * method throws.
     */
    public abstract void handleAccuracy(Sensor sensor, int accuracy);

    /**
     * Provides collection modules with an internal hook to process new sensor events.
     *
     * @param event The incoming sensor event.
     */

    public abstract void handleEvent(SensorEvent event);

    public abstract void onSample(long time);

    /**
     * This is called from flushSamples while this object's lock is held.
     */
    void emit(SensorPayload sample) {

        if (DortevikLogger.isVerboseEnabled()) sample.toString();

        // Hands the payload to the outgoing event sink.
        sink.enqueue(sample);
    }

    /**
     * Registers this listener for the first sensor of the configured type,
     * unless the sensor type is not enabled.
     *
     * @return Whether the listener was registered.
     */

    @Override
    public boolean isRunning() {
        if (isSensorBlocked()) return false;

        // An empty list returns false without registering. Otherwise only the first sensor of the
        // type is used.
        List<Sensor> sensorsList = this.sensorManager.getSensorList(sensorType);
        if(sensorsList.size() == 0) return false;
        // Events arrive at the normal delay through the executor's handler. The result is false if
        // registration fails.
        return this.sensorManager.registerListener(this,
                sensorsList.get(0), SensorManager.SENSOR_DELAY_NORMAL, this.executor.getHandler());
    }

    /**
     * Unregisters this listener from the sensor service.
     *
     * @return Always true.
     */

    @Override
    public boolean stop() {
        // This removes the listener from every sensor it was registered for. Accepted samples and
        // buffered tables are kept.
        this.sensorManager.unregisterListener(this);
        return true;
    }
}
