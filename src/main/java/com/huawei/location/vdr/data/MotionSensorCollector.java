/*
 * Keeps rolling buffers of accelerometer, calibrated gyroscope and uncalibrated gyroscope
 * readings, and hands out the readings that fall in a requested time window. The constructor
 * starts a dedicated handler thread and registers one listener for all three sensors on it. Each
 * reading then arrives through onSensorEvent on that thread and is stored under the boot-clock
 * time at which it was received. getMotionSensors can be called from any thread and copies a slice
 * of each buffer into a MotionSensors object. One lock object guards the three maps between those
 * threads, and stop undoes the registration and ends the thread.
 */
package com.huawei.location.vdr.data;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.riemann.gnsslocation.core.bean.sensor.MotionSensors;
import com.huawei.riemann.gnsslocation.core.bean.sensor.SensorAccInput;
import com.huawei.riemann.gnsslocation.core.bean.sensor.SensorGyroInput;
import com.huawei.riemann.gnsslocation.core.bean.sensor.SensorGyroUncalInput;

import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Collects accelerometer and gyroscope samples keyed by boot time in nanoseconds.
 */
public class MotionSensorCollector {
    /**
     * Monitor shared by onSensorEvent on the sensor thread and getMotionSensors on the caller's
     * thread. Every read or write of the three maps happens while holding it, because TreeMap
     * itself is not synchronized.
     */
    private final Object lock = new Object();

    /**
     * Set only when the system service lookup in initSensors yields a SensorManager. Otherwise it
     * stays null: no listener is registered, the maps never fill, and stop skips unregistering.
     */
    SensorManager sensorManager;
    /**
     * Bound to the looper of sensorThread. Passing it to registerListener makes the sensor
     * framework deliver callbacks on that thread rather than the main thread; stop clears it.
     */
    Handler handler;
    HandlerThread sensorThread;

    /**
     * Readings are keyed by SystemClock.elapsedRealtimeNanos at receipt, so TreeMap order is
     * arrival order and subMap can cut out a time window. The trimming in onSensorEvent caps each
     * map at 1001 entries.
     */
    NavigableMap<Long, SensorAccInput> accInputs = new TreeMap<>();
    NavigableMap<Long, SensorGyroInput> gyroInputs = new TreeMap<>();
    NavigableMap<Long, SensorGyroUncalInput> gyroUncalInputs = new TreeMap<>();

    /**
     * One listener instance serves all three registrations, forwarding every reading to
     * onSensorEvent and ignoring accuracy changes. Because it is the same instance, stop can
     * unregister all three sensors with a single call.
     */
    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            onSensorEvent(event);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
            // do nothing
        }
    };

    /**
     * Construction has side effects: it starts a thread and begins sampling at once, so each
     * instance needs a later call to stop to release them.
     */
    public MotionSensorCollector() {
        initSensors();
    }

    private void initSensors() {
        // The thread name is assembled char by char, and each entry is derived from one assigned
        // earlier. The assignment order must be kept if these lines are changed.
        char[] threadNameChars = new char[14];
        threadNameChars[1] = (char) (0x74cb ^ 0x74a4);
        threadNameChars[8] = (char) (threadNameChars[1] ^ 0x1c);
        threadNameChars[5] = (char) (threadNameChars[1] ^ 0xb);
        threadNameChars[11] = (char) (threadNameChars[8] ^ 0);
        threadNameChars[9] = (char) (threadNameChars[11] ^ 0x16);
        threadNameChars[7] = (char) (threadNameChars[1] ^ 0x42);
        threadNameChars[10] = (char) (threadNameChars[9] ^ 0xb);
        threadNameChars[2] = (char) (threadNameChars[7] ^ 0x4e);
        threadNameChars[13] = (char) (threadNameChars[10] ^ 0x1c);
        threadNameChars[6] = (char) (threadNameChars[2] ^ 0x11);
        threadNameChars[3] = (char) (threadNameChars[2] ^ 0x4e);
        threadNameChars[12] = (char) (threadNameChars[11] ^ 0x1c);
        threadNameChars[4] = (char) (threadNameChars[2] ^ 0x35);
        threadNameChars[0] = (char) (threadNameChars[12] ^ 0x23);
        sensorThread = new HandlerThread(new String(threadNameChars).intern());
        sensorThread.start();
        // getLooper waits until the started thread has prepared its looper, which is why start
        // must come before it.
        Looper looper = sensorThread.getLooper();
        handler = new Handler(looper);

        // The service name is assembled the same way. The returned object is cast only after the
        // instanceof check below, so any other type leaves sensorManager null and nothing is
        // registered.
        char[] serviceNameChars = new char[6];
        serviceNameChars[4] = (char) (0x7d0a ^ 0x7d65);
        serviceNameChars[2] = (char) (serviceNameChars[4] ^ 1);
        serviceNameChars[5] = (char) (serviceNameChars[4] ^ 0x1d);
        serviceNameChars[1] = (char) (serviceNameChars[5] ^ 0x17);
        serviceNameChars[0] = (char) (serviceNameChars[1] ^ 0x16);
        serviceNameChars[3] = (char) (serviceNameChars[4] ^ 0x1c);
        Object systemService = ContextUtil.getContext().getSystemService(new String(serviceNameChars).intern());
        if (systemService instanceof SensorManager) {
            sensorManager = (SensorManager) systemService;
            // sampling period of 10000 microseconds
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), 10000, handler);
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), 10000, handler);
            // Uncalibrated gyroscope events are read in onSensorEvent as six values: three rates
            // followed by three bias components.
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED), 10000, handler);
        }

        // Tag and message for one info log entry, built from chained char constants like the names
        // above. The entry is written whether or not a SensorManager was found.
        char[] tagChars = new char[14];
        tagChars[0] = (char) (0x161f ^ 0x164c);
        tagChars[10] = (char) (tagChars[0] ^ 0x3a);
        tagChars[8] = (char) (tagChars[0] ^ 0x3c);
        tagChars[12] = (char) (tagChars[0] ^ 0x36);
        tagChars[11] = (char) (tagChars[8] ^ 0xb);
        tagChars[4] = (char) (tagChars[11] ^ 0xb);
        tagChars[5] = (char) (tagChars[4] ^ 0x1d);
        tagChars[13] = (char) (tagChars[10] ^ 0x1b);
        tagChars[6] = (char) (tagChars[4] ^ 0x3f);
        tagChars[7] = (char) (tagChars[0] ^ 0x21);
        tagChars[3] = (char) (tagChars[7] ^ 1);
        tagChars[9] = (char) (tagChars[11] ^ 0x12);
        tagChars[2] = (char) (tagChars[13] ^ 0x1c);
        tagChars[1] = (char) (tagChars[4] ^ 0xa);
        String tag = new String(tagChars).intern();
        char[] messageChars = new char[23];
        messageChars[16] = (char) (0x6858 ^ 0x682d);
        messageChars[1] = (char) (messageChars[16] ^ 0x10);
        messageChars[7] = (char) (messageChars[1] ^ 0x17);
        messageChars[20] = (char) (messageChars[7] ^ 1);
        messageChars[8] = (char) (messageChars[16] ^ 0x26);
        messageChars[19] = (char) (messageChars[16] ^ 0x10);
        messageChars[3] = (char) (messageChars[19] ^ 0xc);
        messageChars[15] = (char) (messageChars[16] ^ 6);
        messageChars[6] = (char) (messageChars[1] ^ 0);
        messageChars[18] = (char) (messageChars[20] ^ 0x10);
        messageChars[12] = (char) (messageChars[16] ^ 0x1a);
        messageChars[4] = (char) (messageChars[6] ^ 0x16);
        messageChars[14] = (char) (messageChars[12] ^ 0x4f);
        messageChars[10] = (char) (messageChars[12] ^ 1);
        messageChars[13] = (char) (messageChars[14] ^ 0x52);
        messageChars[21] = (char) (messageChars[1] ^ 0x16);
        messageChars[0] = (char) (messageChars[12] ^ 0x3d);
        messageChars[17] = (char) (messageChars[14] ^ 0x43);
        messageChars[11] = (char) (messageChars[1] ^ 0x16);
        messageChars[22] = (char) (messageChars[17] ^ 0x4d);
        messageChars[5] = (char) (messageChars[7] ^ 6);
        messageChars[9] = (char) (messageChars[4] ^ 0x16);
        messageChars[2] = (char) (messageChars[9] ^ 2);
        LogLocation.i(tag, new String(messageChars).intern());
    }

    /**
     * Stops sampling. The listener is unregistered first so no further readings are posted, then
     * the looper is quit. Both steps are null-guarded, so this also works when no SensorManager
     * was found. The buffers are not cleared, so getMotionSensors still returns what was collected
     * before.
     */
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }

        if (sensorThread != null) {
            // quitSafely still runs messages that were already due, so a reading dispatched just
            // before this call can still reach onSensorEvent.
            sensorThread.quitSafely();
        }
        handler = null;
    }

    /**
     * Returns readings received strictly after start and up to and including end, both on the
     * elapsedRealtimeNanos clock used for the keys. For keys 100, 150 and 200 with start 100 and
     * end 200, the result holds the 150 and 200 readings. The method returns null when all three
     * buffers are empty or start > end. Otherwise it returns a MotionSensors whose arrays may be
     * empty.
     */
    public MotionSensors getMotionSensors(long start, long end) {
        synchronized (lock) {
            // True only when all three maps are empty. If any one map has data the method goes on,
            // and each empty map just contributes a zero-length array.
            boolean anyEmpty = accInputs.isEmpty() && gyroInputs.isEmpty() && gyroUncalInputs.isEmpty();
            if (anyEmpty) {
                // Builds the tag and message for an info log entry, written just before returning
                // null.
                char[] tagChars = new char[14];
                tagChars[13] = (char) (0x2749 ^ 0x273b);
                tagChars[9] = (char) (tagChars[13] ^ 4);
                tagChars[10] = (char) (tagChars[9] ^ 0x1f);
                tagChars[11] = (char) (tagChars[9] ^ 0x12);
                tagChars[0] = (char) (tagChars[11] ^ 0x37);
                tagChars[1] = (char) (tagChars[0] ^ 0x36);
                tagChars[4] = (char) (tagChars[11] ^ 0xb);
                tagChars[7] = (char) (tagChars[1] ^ 0x17);
                tagChars[3] = (char) (tagChars[0] ^ 0x20);
                tagChars[5] = (char) (tagChars[1] ^ 0x17);
                tagChars[6] = (char) (tagChars[5] ^ 0x22);
                tagChars[8] = (char) (tagChars[5] ^ 0x1d);
                tagChars[2] = (char) (tagChars[6] ^ 0x3e);
                tagChars[12] = (char) (tagChars[4] ^ 0xa);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[25];
                messageChars[17] = (char) (0xfffff00f ^ 0xfffff07b);
                messageChars[16] = (char) (messageChars[17] ^ 0x1b);
                messageChars[5] = (char) (messageChars[17] ^ 6);
                messageChars[8] = (char) (messageChars[5] ^ 0x1c);
                messageChars[12] = (char) (messageChars[17] ^ 0x1d);
                messageChars[10] = (char) (messageChars[5] ^ 0x1d);
                messageChars[21] = (char) (messageChars[17] ^ 0x15);
                messageChars[7] = (char) (messageChars[17] ^ 0x1d);
                messageChars[11] = (char) (messageChars[17] ^ 0x54);
                messageChars[18] = (char) (messageChars[21] ^ 0x41);
                messageChars[2] = (char) (messageChars[8] ^ 0);
                messageChars[23] = (char) (messageChars[16] ^ 0x16);
                messageChars[6] = (char) (messageChars[2] ^ 0x4e);
                messageChars[24] = (char) (messageChars[10] ^ 0x4e);
                messageChars[3] = (char) (messageChars[12] ^ 0x1a);
                messageChars[14] = (char) (messageChars[23] ^ 0x59);
                messageChars[9] = (char) (messageChars[23] ^ 0x1f);
                messageChars[0] = (char) (messageChars[9] ^ 0x15);
                messageChars[20] = (char) (messageChars[6] ^ 0x45);
                messageChars[15] = (char) (messageChars[24] ^ 0x4f);
                messageChars[13] = (char) (messageChars[18] ^ 0x53);
                messageChars[22] = (char) (messageChars[5] ^ 0x16);
                messageChars[19] = (char) (messageChars[12] ^ 0x1b);
                messageChars[4] = (char) (messageChars[21] ^ 0xe);
                messageChars[1] = (char) (messageChars[20] ^ 0);
                LogLocation.i(tag, new String(messageChars).intern());
                return null;
            }

            // This guard is needed because TreeMap.subMap throws IllegalArgumentException when the
            // lower key exceeds the upper key. Equal bounds are allowed and give empty arrays,
            // since the lower bound is exclusive.
            if (start > end) {
                // Builds the tag and message for an error-level log entry, written before
                // returning null.
                char[] tagChars = new char[14];
                tagChars[1] = (char) (0xfffffe88 ^ 0xfffffeed);
                tagChars[2] = (char) (tagChars[1] ^ 0xb);
                tagChars[3] = (char) (tagChars[2] ^ 0x1d);
                tagChars[11] = (char) (tagChars[3] ^ 0x17);
                tagChars[12] = (char) (tagChars[3] ^ 0x16);
                tagChars[4] = (char) (tagChars[2] ^ 1);
                tagChars[13] = (char) (tagChars[12] ^ 0x17);
                tagChars[0] = (char) (tagChars[12] ^ 0x36);
                tagChars[5] = (char) (tagChars[13] ^ 0);
                tagChars[8] = (char) (tagChars[11] ^ 0xb);
                tagChars[6] = (char) (tagChars[8] ^ 0x3f);
                tagChars[10] = (char) (tagChars[12] ^ 0xc);
                tagChars[9] = (char) (tagChars[8] ^ 0x19);
                tagChars[7] = (char) (tagChars[3] ^ 1);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[24];
                messageChars[3] = (char) (0xffff8507 ^ 0xffff8562);
                messageChars[19] = (char) (messageChars[3] ^ 0);
                messageChars[21] = (char) (messageChars[3] ^ 4);
                messageChars[10] = (char) (messageChars[21] ^ 8);
                messageChars[4] = (char) (messageChars[3] ^ 0x36);
                messageChars[0] = (char) (messageChars[19] ^ 0x31);
                messageChars[5] = (char) (messageChars[10] ^ 0x1d);
                messageChars[13] = (char) (messageChars[21] ^ 0x14);
                messageChars[17] = (char) (messageChars[4] ^ 0x3f);
                messageChars[22] = (char) (messageChars[5] ^ 0x18);
                messageChars[2] = (char) (messageChars[22] ^ 1);
                messageChars[18] = (char) (messageChars[4] ^ 0x3f);
                messageChars[15] = (char) (messageChars[0] ^ 0x74);
                messageChars[9] = (char) (messageChars[10] ^ 0x49);
                messageChars[23] = (char) (messageChars[19] ^ 0x4b);
                messageChars[8] = (char) (messageChars[4] ^ 0x23);
                messageChars[11] = (char) (messageChars[17] ^ 2);
                messageChars[12] = (char) (messageChars[10] ^ 0x19);
                messageChars[7] = (char) (messageChars[18] ^ 1);
                messageChars[20] = (char) (messageChars[5] ^ 0x13);
                messageChars[14] = (char) (messageChars[2] ^ 0x19);
                messageChars[16] = (char) (messageChars[9] ^ 0x49);
                messageChars[1] = (char) (messageChars[14] ^ 0x1d);
                messageChars[6] = (char) (messageChars[20] ^ 6);
                LogLocation.e(tag, new String(messageChars).intern());
                return null;
            }

            // subMap returns a live view, so toArray must run while the lock is held. The
            // resulting arrays stay fixed after the lock is released, even as the sensor thread
            // keeps adding and trimming entries.
            SensorAccInput[] accInputsArray = accInputs.subMap(start, false, end, true).values()
                    .toArray(new SensorAccInput[0]);
            SensorGyroInput[] gyroInputsArray = gyroInputs.subMap(start, false, end, true).values()
                    .toArray(new SensorGyroInput[0]);
            SensorGyroUncalInput[] gyroUncalInputsArray = gyroUncalInputs.subMap(start, false, end, true).values()
                    .toArray(new SensorGyroUncalInput[0]);

            // Tag for the summary log entry below, built from chained char constants like the
            // others.
            String tag;
            try {
                char[] tagChars = new char[14];
                tagChars[5] = (char) (0xd00 ^ 0xd72);
                tagChars[10] = (char) (tagChars[5] ^ 0x1b);
                tagChars[12] = (char) (tagChars[5] ^ 0x17);
                tagChars[7] = (char) (tagChars[5] ^ 0);
                tagChars[2] = (char) (tagChars[12] ^ 0xb);
                tagChars[13] = (char) (tagChars[7] ^ 0);
                tagChars[4] = (char) (tagChars[12] ^ 0xa);
                tagChars[6] = (char) (tagChars[12] ^ 0x35);
                tagChars[0] = (char) (tagChars[5] ^ 0x21);
                tagChars[9] = (char) (tagChars[4] ^ 0x19);
                tagChars[8] = (char) (tagChars[10] ^ 6);
                tagChars[1] = (char) (tagChars[2] ^ 0xb);
                tagChars[11] = (char) (tagChars[13] ^ 0x16);
                tagChars[3] = (char) (tagChars[11] ^ 0x17);
                tag = new String(tagChars).intern();
            } catch (Throwable t) {
                throw new IllegalMonitorStateException();
            }
            // Three fixed text fragments are built here and interleaved with the accelerometer,
            // gyroscope and uncalibrated gyroscope array lengths in one info log line.
            char[] accPartChars = new char[21];
            accPartChars[11] = (char) (0x733a ^ 0x7353);
            accPartChars[16] = (char) (accPartChars[11] ^ 8);
            accPartChars[18] = (char) (accPartChars[16] ^ 2);
            accPartChars[3] = (char) (accPartChars[18] ^ 0x43);
            accPartChars[0] = (char) (accPartChars[11] ^ 0x1f);
            accPartChars[10] = (char) (accPartChars[0] ^ 0x56);
            accPartChars[20] = (char) (accPartChars[10] ^ 0);
            accPartChars[2] = (char) (accPartChars[16] ^ 0x13);
            accPartChars[17] = (char) (accPartChars[3] ^ 0x43);
            accPartChars[7] = (char) (accPartChars[3] ^ 0x53);
            accPartChars[1] = (char) (accPartChars[2] ^ 0x16);
            accPartChars[14] = (char) (accPartChars[16] ^ 0xe);
            accPartChars[4] = (char) (accPartChars[10] ^ 0x53);
            accPartChars[12] = (char) (accPartChars[11] ^ 7);
            accPartChars[5] = (char) (accPartChars[20] ^ 0x45);
            accPartChars[13] = (char) (accPartChars[0] ^ 0x10);
            accPartChars[15] = (char) (accPartChars[2] ^ 0x52);
            accPartChars[19] = (char) (accPartChars[10] ^ 0x1a);
            accPartChars[9] = (char) (accPartChars[12] ^ 0x1c);
            accPartChars[8] = (char) (accPartChars[2] ^ 0x1d);
            accPartChars[6] = (char) (accPartChars[3] ^ 0x4e);
            String accPart = new String(accPartChars).intern();
            char[] gyroPartChars = new char[8];
            gyroPartChars[3] = (char) (0xffffe6da ^ 0xffffe6a3);
            gyroPartChars[7] = (char) (gyroPartChars[3] ^ 0x59);
            gyroPartChars[1] = (char) (gyroPartChars[7] ^ 0);
            gyroPartChars[6] = (char) (gyroPartChars[1] ^ 0x1a);
            gyroPartChars[0] = (char) (gyroPartChars[7] ^ 0xc);
            gyroPartChars[2] = (char) (gyroPartChars[0] ^ 0x4b);
            gyroPartChars[4] = (char) (gyroPartChars[1] ^ 0x52);
            gyroPartChars[5] = (char) (gyroPartChars[7] ^ 0x4f);
            String gyroPart = new String(gyroPartChars).intern();
            char[] gyroUncalPartChars = new char[9];
            gyroUncalPartChars[4] = (char) (0xfb6 ^ 0xfd5);
            gyroUncalPartChars[3] = (char) (gyroUncalPartChars[4] ^ 0xd);
            gyroUncalPartChars[8] = (char) (gyroUncalPartChars[3] ^ 0x4e);
            gyroUncalPartChars[1] = (char) (gyroUncalPartChars[8] ^ 0);
            gyroUncalPartChars[6] = (char) (gyroUncalPartChars[3] ^ 2);
            gyroUncalPartChars[0] = (char) (gyroUncalPartChars[4] ^ 0x4f);
            gyroUncalPartChars[5] = (char) (gyroUncalPartChars[6] ^ 0xd);
            gyroUncalPartChars[2] = (char) (gyroUncalPartChars[4] ^ 0x16);
            gyroUncalPartChars[7] = (char) (gyroUncalPartChars[0] ^ 0x16);
            LogLocation.i(tag, accPart + accInputsArray.length + gyroPart + gyroInputsArray.length
                    + new String(gyroUncalPartChars).intern() + gyroUncalInputsArray.length);

            // The builder receives the snapshot arrays rather than the maps. This class never
            // writes to those arrays again, so later readings do not alter them.
            return MotionSensors.Builder.aSensor()
                    .withAccInputs(accInputsArray)
                    .withGyroInputs(gyroInputsArray)
                    .withGyroUncalInputs(gyroUncalInputsArray)
                    .build();
        }
    }

    /**
     * Runs on sensorThread through the listener, under the same lock as getMotionSensors. It
     * dispatches on sensor type and checks the value count before indexing. It trims the oldest
     * entry when a buffer holds more than 1000, then stores the reading stamped with its receipt
     * time. Other sensor types fall to the default case and are ignored.
     */
    public void onSensorEvent(SensorEvent event) {
        synchronized (lock) {
            int sensorType = event.sensor.getType();
            float[] values = event.values;
            // The key is the receipt time from elapsedRealtimeNanos, not event.timestamp, so
            // getMotionSensors windows must use that clock. Two readings of one type taken in the
            // same nanosecond would share a key, and the later one would replace the earlier.
            long bootTime = SystemClock.elapsedRealtimeNanos();
            switch (sensorType) {
                case Sensor.TYPE_ACCELEROMETER:
                    // Value arrays shorter than three are skipped rather than indexed past their
                    // end.
                    if (values.length >= 3) {
                        // trim collected info if collected size is greater than 1000.
                        if (accInputs.size() > 1000) {
                            // Trimming runs before the put and removes one entry. At size 1000
                            // nothing is removed and the put makes 1001. At 1001 the oldest entry
                            // goes and the new one comes in, keeping the size at 1001.
                            accInputs.remove(accInputs.firstKey());
                        }
                        // The record's own boot time is in milliseconds, and toMillis truncates:
                        // 2,345,678,901 ns gives 2345 ms. The map key keeps full nanosecond
                        // precision for window queries.
                        accInputs.put(bootTime, SensorAccInput.Builder.aSensorAccInput()
                                .withAx(values[0])
                                .withAy(values[1])
                                .withAz(values[2])
                                .withBootTime(TimeUnit.NANOSECONDS.toMillis(bootTime))
                                .build());
                    }
                    break;
                // Same trimming and timing rules as the accelerometer branch, with the gyroscope
                // builder and its field names.
                case Sensor.TYPE_GYROSCOPE:
                    if (values.length >= 3) {
                        // trim collected info if collected size is greater than 1000.
                        if (gyroInputs.size() > 1000) {
                            gyroInputs.remove(gyroInputs.firstKey());
                        }
                        gyroInputs.put(bootTime, SensorGyroInput.Builder.aSensorGyroInput()
                                .withGx(values[0])
                                .withGy(values[1])
                                .withGz(values[2])
                                .withBootTime(TimeUnit.NANOSECONDS.toMillis(bootTime))
                                .build());
                    }
                    break;
                case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
                    // Six values are required because indices 3 to 5 are stored as the bias
                    // components.
                    if (values.length >= 6) {
                        // trim collected info if collected size is greater than 1000.
                        if (gyroUncalInputs.size() > 1000) {
                            gyroUncalInputs.remove(gyroUncalInputs.firstKey());
                        }
                        // Same trimming and timing rules as the other branches, except that the
                        // millisecond time is set through withBt.
                        gyroUncalInputs.put(bootTime, SensorGyroUncalInput.Builder.aSensorGyroUncalInput()
                                .withUgx(values[0])
                                .withUgy(values[1])
                                .withUgz(values[2])
                                .withBiasx(values[3])
                                .withBiasy(values[4])
                                .withBiasz(values[5])
                                .withBt(TimeUnit.NANOSECONDS.toMillis(bootTime))
                                .build());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
