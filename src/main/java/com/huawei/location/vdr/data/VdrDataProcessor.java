/*
 * Bundles raw GNSS observation batches with the motion-sensor data recorded since the previous
 * pass and the most recently stored location, and hands each bundle to a listener as a
 * VdrDataPacket. Batches arrive through onRawObservation from the MeasurementCollector this object
 * registers with. While no location is stored, a batch is held for 40 ms on a dedicated handler
 * thread; otherwise it is processed at once. Each processing pass re-arms a delayed timer message,
 * so packets carrying only sensor data keep coming about once a second after batches stop. The
 * handler, sensor time window, stored location and deferred batch are guarded by the object's
 * monitor, and once stop() nulls the handler, every method that checks it only logs and returns.
 */
package com.huawei.location.vdr.data;

import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.RequiresApi;

import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.vdr.listener.ObservationListener;
import com.huawei.location.vdr.listener.VdrDataListener;
import com.huawei.riemann.gnsslocation.core.bean.obs.GnssRawObservation;
import com.huawei.riemann.gnsslocation.core.bean.sensor.MotionSensors;

/**
 * Callers must be on API level 24 or higher, as the annotation declares for the whole class.
 */
@RequiresApi(api = 24)
public class VdrDataProcessor implements ObservationListener {
    /**
     * Receiver of finished packets; while it is null, processing passes still advance the sensor
     * window but deliver nothing.
     */
    private VdrDataListener dataListener;

    /**
     * Location waiting to be attached to the next delivered packet; it is set to null after
     * delivery, so each stored location goes into at most one packet.
     */
    private Location lastLocation;

    /**
     * Sensor source, queried with a time window on each processing pass and stopped in stop().
     */
    private final MotionSensorCollector sensorBuffer;

    /**
     * Set once in the constructor and only nulled in stop(), so a null value here means the
     * processor has been stopped.
     */
    private Handler handler;

    /**
     * End of the previous sensor window, which becomes the start of the next one; -1 before the
     * first pass.
     */
    private long lastSensorTime = -1L;

    /**
     * Observation source; it is given this object as listener in the constructor, so it calls
     * onRawObservation for each batch.
     */
    private final MeasurementCollector sensorCollector = new MeasurementCollector();

    public VdrDataProcessor() {
        // The listener is registered before start() so that no batch reported after starting is
        // missed.
        sensorCollector.setListener(this);
        sensorCollector.start();

        sensorBuffer = new MotionSensorCollector();

        // Assembles the handler thread's name into a 12-character array and interns it before the
        // thread is created.
        char[] nameChars = new char[12];
        nameChars[2] = (char) (0xffffcf37 ^ 0xffffcf54);
        nameChars[7] = (char) (nameChars[2] ^ 0x4e);
        nameChars[11] = (char) (nameChars[2] ^ 2);
        nameChars[1] = (char) (nameChars[2] ^ 0xc);
        nameChars[9] = (char) (nameChars[1] ^ 0xe);
        nameChars[8] = (char) (nameChars[7] ^ 0x49);
        nameChars[4] = (char) (nameChars[9] ^ 0x17);
        nameChars[0] = (char) (nameChars[11] ^ 0x2d);
        nameChars[6] = (char) (nameChars[11] ^ 0x13);
        nameChars[10] = (char) (nameChars[0] ^ 0x38);
        nameChars[3] = (char) (nameChars[2] ^ 0x4e);
        nameChars[5] = (char) (nameChars[4] ^ 0x12);
        String threadName = new String(nameChars).intern();
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        Looper looper = thread.getLooper();
        // getLooper() waits until the started thread has prepared its looper. Because of this,
        // onMessage and every pass triggered through a message run on that thread rather than on
        // the caller's.
        handler = new Handler(looper, this::onMessage);
    }

    /**
     * Must be called with the monitor held, as both callers do. obsTime is the end of the sensor
     * window, and observations is null for timer passes.
     */
    private synchronized void processObservations(GnssRawObservation[] observations, long obsTime) {
        Handler handler = this.handler;
        // A timer message that was already running when stop() took the lock waits for it and then
        // arrives here with a null handler, so it only logs.
        if (handler == null) {
            char[] tagChars = new char[14];
            tagChars[3] = (char) (0x4b2a ^ 0x4b6e);
            tagChars[10] = (char) (tagChars[3] ^ 0x25);
            tagChars[5] = (char) (tagChars[3] ^ 0x30);
            tagChars[2] = (char) (tagChars[3] ^ 0x36);
            tagChars[1] = (char) (tagChars[10] ^ 5);
            tagChars[6] = (char) (tagChars[3] ^ 0x25);
            tagChars[13] = (char) (tagChars[6] ^ 0x13);
            tagChars[11] = (char) (tagChars[3] ^ 0x23);
            tagChars[8] = (char) (tagChars[10] ^ 0);
            tagChars[12] = (char) (tagChars[5] ^ 0x11);
            tagChars[0] = (char) (tagChars[10] ^ 0x37);
            tagChars[7] = (char) (tagChars[5] ^ 0x39);
            tagChars[9] = (char) (tagChars[1] ^ 0xa);
            tagChars[4] = (char) (tagChars[1] ^ 5);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[36];
            msgChars[19] = (char) (0x35c7 ^ 0x35e7);
            msgChars[2] = (char) (msgChars[19] ^ 0x4e);
            msgChars[27] = (char) (msgChars[2] ^ 0xa);
            msgChars[14] = (char) (msgChars[19] ^ 0x4c);
            msgChars[25] = (char) (msgChars[2] ^ 0xf);
            msgChars[15] = (char) (msgChars[19] ^ 0xc);
            msgChars[11] = (char) (msgChars[14] ^ 2);
            msgChars[9] = (char) (msgChars[15] ^ 0x5f);
            msgChars[7] = (char) (msgChars[27] ^ 0x44);
            msgChars[5] = (char) (msgChars[9] ^ 0x16);
            msgChars[13] = (char) (msgChars[14] ^ 0);
            msgChars[17] = (char) (msgChars[5] ^ 4);
            msgChars[35] = (char) (msgChars[7] ^ 0x41);
            msgChars[3] = (char) (msgChars[25] ^ 5);
            msgChars[22] = (char) (msgChars[14] ^ 0x18);
            msgChars[21] = (char) (msgChars[14] ^ 3);
            msgChars[24] = (char) (msgChars[15] ^ 0x44);
            msgChars[23] = (char) (msgChars[21] ^ 0x4f);
            msgChars[16] = (char) (msgChars[23] ^ 0x43);
            msgChars[32] = (char) (msgChars[13] ^ 8);
            msgChars[30] = (char) (msgChars[19] ^ 0x52);
            msgChars[0] = (char) (msgChars[13] ^ 4);
            msgChars[10] = (char) (msgChars[9] ^ 0x53);
            msgChars[33] = (char) (msgChars[7] ^ 0x41);
            msgChars[26] = (char) (msgChars[0] ^ 6);
            msgChars[34] = (char) (msgChars[3] ^ 0x10);
            msgChars[8] = (char) (msgChars[10] ^ 0x49);
            msgChars[12] = (char) (msgChars[3] ^ 0x11);
            msgChars[1] = (char) (msgChars[19] ^ 0x41);
            msgChars[6] = (char) (msgChars[23] ^ 0x52);
            msgChars[28] = (char) (msgChars[12] ^ 0x19);
            msgChars[20] = (char) (msgChars[8] ^ 7);
            msgChars[18] = (char) (msgChars[11] ^ 0);
            msgChars[29] = (char) (msgChars[24] ^ 0xd);
            msgChars[4] = (char) (msgChars[0] ^ 4);
            msgChars[31] = (char) (msgChars[22] ^ 0x54);
            LogLocation.c(tag, new String(msgChars).intern());
            return;
        }
        // Every queued message is dropped, including a deferred batch's message 11, so at most one
        // timer is outstanding after this pass.
        handler.removeCallbacksAndMessages(null);

        // schedule the next data message in case no further observations arrive
        int delay = (observations == null) ? 1000 : 1300;
        // Example: a batch processed at time t with no further batches gives timer passes at about
        // t+1300 ms, t+2300 ms, t+3300 ms and so on, because each timer pass re-arms with 1000 ms.
        handler.sendMessageDelayed(handler.obtainMessage(10), delay);

        // Timer passes bound the window with elapsedRealtimeNanos, while batch passes use the
        // collector's timestamp. Both kinds of value feed the same lastSensorTime.
        MotionSensors sensorData = sensorBuffer.getMotionSensors(lastSensorTime, obsTime);
        // The window end advances even when no sensor data comes back, so the next window starts
        // at this time either way.
        lastSensorTime = obsTime;
        // With no sensor data no packet is built, and lastLocation is kept for a later pass; the
        // timer was already re-armed above.
        if (sensorData == null) {
            return;
        }

        // The listener is read once into a local for the null check and the call.
        VdrDataListener vdrDataListener = dataListener;
        if (vdrDataListener == null) {
            return;
        }

        // The packet can hold null observations on a timer pass, and a null location when none
        // arrived since the last delivery.
        VdrDataPacket msg = new VdrDataPacket(observations, sensorData, lastLocation);
        vdrDataListener.onVdrDataReceived(msg);

        // Cleared only after a delivery; the early returns above leave the location in place for
        // the next pass.
        lastLocation = null;
    }

    /**
     * Handler callback for the timer message 10 and the deferred-batch message 11. Returning false
     * lets Handler.handleMessage run as well, which does nothing for a plain Handler.
     */
    private boolean onMessage(Message message) {
        switch (message.what) {
            case 10:
                // create vdr msg without observations
                processObservations(null, SystemClock.elapsedRealtimeNanos());
                break;
            case 11:
                // create vdr data msg from the pending observations
                synchronized (this) {
                    // The lock is taken before the two fields are read as arguments, so the batch
                    // and timestamp passed on come from the same onRawObservation call.
                    processObservations(pendingObservations, pendingTimestamp);
                }
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Stops data collection and the handler thread.
     */
    public synchronized void stop() {
        // Both collectors are final and created during construction, so in practice only a null
        // handler reaches this branch, as on a second stop().
        if (sensorCollector == null || sensorBuffer == null || handler == null) {
            char[] tagChars = new char[14];
            tagChars[11] = (char) (0x55ba ^ 0x55dd);
            tagChars[13] = (char) (tagChars[11] ^ 0x15);
            tagChars[0] = (char) (tagChars[11] ^ 0x31);
            tagChars[1] = (char) (tagChars[0] ^ 0x32);
            tagChars[3] = (char) (tagChars[1] ^ 0x20);
            tagChars[5] = (char) (tagChars[0] ^ 0x22);
            tagChars[6] = (char) (tagChars[3] ^ 0x25);
            tagChars[2] = (char) (tagChars[3] ^ 0x36);
            tagChars[12] = (char) (tagChars[3] ^ 0x21);
            tagChars[9] = (char) (tagChars[2] ^ 0x1c);
            tagChars[7] = (char) (tagChars[12] ^ 0x28);
            tagChars[10] = (char) (tagChars[0] ^ 0x37);
            tagChars[8] = (char) (tagChars[0] ^ 0x37);
            tagChars[4] = (char) (tagChars[9] ^ 0xf);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[35];
            msgChars[27] = (char) (0xfffff976 ^ 0xfffff902);
            msgChars[29] = (char) (msgChars[27] ^ 0x19);
            msgChars[23] = (char) (msgChars[29] ^ 0x1e);
            msgChars[21] = (char) (msgChars[27] ^ 0x18);
            msgChars[8] = (char) (msgChars[23] ^ 0x1f);
            msgChars[11] = (char) (msgChars[8] ^ 0x18);
            msgChars[9] = (char) (msgChars[27] ^ 0x58);
            msgChars[25] = (char) (msgChars[9] ^ 0x4d);
            msgChars[30] = (char) (msgChars[9] ^ 0x49);
            msgChars[7] = (char) (msgChars[23] ^ 0x1a);
            msgChars[3] = (char) (msgChars[25] ^ 0x15);
            msgChars[14] = (char) (msgChars[11] ^ 0x54);
            msgChars[22] = (char) (msgChars[25] ^ 0x41);
            msgChars[0] = (char) (msgChars[9] ^ 0x45);
            msgChars[24] = (char) (msgChars[0] ^ 0x1d);
            msgChars[32] = (char) (msgChars[29] ^ 5);
            msgChars[31] = (char) (msgChars[3] ^ 0);
            msgChars[33] = (char) (msgChars[29] ^ 2);
            msgChars[18] = (char) (msgChars[31] ^ 0x17);
            msgChars[2] = (char) (msgChars[22] ^ 0x49);
            msgChars[19] = (char) (msgChars[7] ^ 8);
            msgChars[17] = (char) (msgChars[22] ^ 0);
            msgChars[12] = (char) (msgChars[32] ^ 0x1a);
            msgChars[13] = (char) (msgChars[25] ^ 0x18);
            msgChars[15] = (char) (msgChars[22] ^ 0x54);
            msgChars[34] = (char) (msgChars[7] ^ 0xd);
            msgChars[20] = (char) (msgChars[9] ^ 0x40);
            msgChars[5] = (char) (msgChars[29] ^ 0xb);
            msgChars[1] = (char) (msgChars[7] ^ 7);
            msgChars[6] = (char) (msgChars[9] ^ 0x4d);
            msgChars[4] = (char) (msgChars[20] ^ 0x4c);
            msgChars[28] = (char) (msgChars[3] ^ 0x54);
            msgChars[26] = (char) (msgChars[18] ^ 0x11);
            msgChars[16] = (char) (msgChars[6] ^ 0xe);
            msgChars[10] = (char) (msgChars[17] ^ 0);
            LogLocation.c(tag, new String(msgChars).intern());
            return;
        }
        // Both data sources are stopped before the handler thread is torn down.
        sensorCollector.stop();
        sensorBuffer.stop();

        // Pending timer and deferred messages are removed first; quitSafely then ends the looper
        // once its now-empty queue drains, letting a message already being handled finish.
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quitSafely();
        // Once this is null, onRawObservation, setDataListener, processObservations and stop all
        // log and return without acting.
        handler = null;
        // The success path builds its own tag and message and logs through LogLocation.f, while
        // the failure paths above use LogLocation.c.
        char[] tagChars = new char[14];
        tagChars[1] = (char) (0xfffff356 ^ 0xfffff332);
        tagChars[2] = (char) (tagChars[1] ^ 0x16);
        tagChars[10] = (char) (tagChars[1] ^ 5);
        tagChars[9] = (char) (tagChars[2] ^ 0x1c);
        tagChars[0] = (char) (tagChars[9] ^ 0x38);
        tagChars[12] = (char) (tagChars[1] ^ 1);
        tagChars[6] = (char) (tagChars[1] ^ 5);
        tagChars[3] = (char) (tagChars[0] ^ 0x12);
        tagChars[5] = (char) (tagChars[10] ^ 0x15);
        tagChars[7] = (char) (tagChars[9] ^ 0x23);
        tagChars[11] = (char) (tagChars[3] ^ 0x23);
        tagChars[4] = (char) (tagChars[1] ^ 5);
        tagChars[13] = (char) (tagChars[1] ^ 0x16);
        tagChars[8] = (char) (tagChars[1] ^ 5);
        String tag = new String(tagChars).intern();
        char[] msgChars = new char[13];
        msgChars[2] = (char) (0x2114 ^ 0x217b);
        msgChars[12] = (char) (msgChars[2] ^ 0xe);
        msgChars[11] = (char) (msgChars[12] ^ 0x15);
        msgChars[10] = (char) (msgChars[11] ^ 0x15);
        msgChars[9] = (char) (msgChars[2] ^ 0xb);
        msgChars[3] = (char) (msgChars[12] ^ 0x11);
        msgChars[5] = (char) (msgChars[2] ^ 0x19);
        msgChars[4] = (char) (msgChars[9] ^ 0x44);
        msgChars[0] = (char) (msgChars[10] ^ 0x12);
        msgChars[6] = (char) (msgChars[10] ^ 5);
        msgChars[8] = (char) (msgChars[11] ^ 0x54);
        msgChars[7] = (char) (msgChars[5] ^ 4);
        msgChars[1] = (char) (msgChars[11] ^ 0);
        LogLocation.f(tag, new String(msgChars).intern());
    }

    /**
     * Deferred batch, written by onRawObservation and read by message 11, both under the monitor.
     * It is not cleared after use.
     */
    GnssRawObservation[] pendingObservations;

    /**
     * Timestamp that goes with pendingObservations and is used as that batch's sensor window end.
     */
    long pendingTimestamp;

    /**
     * Each new batch cancels the pending timer and any deferred batch before deciding whether to
     * process now or wait.
     */
    @Override
    public synchronized void onRawObservation(GnssRawObservation[] observations, long timestamp) {
        Handler handler = this.handler;
        // Batches reported after stop() are dropped with a log entry.
        if (handler == null) {
            char[] tagChars = new char[14];
            tagChars[13] = (char) (0x3560 ^ 0x3512);
            tagChars[6] = (char) (tagChars[13] ^ 0x13);
            tagChars[11] = (char) (tagChars[6] ^ 6);
            tagChars[12] = (char) (tagChars[6] ^ 4);
            tagChars[3] = (char) (tagChars[6] ^ 0x25);
            tagChars[1] = (char) (tagChars[6] ^ 5);
            tagChars[0] = (char) (tagChars[1] ^ 0x32);
            tagChars[4] = (char) (tagChars[1] ^ 5);
            tagChars[7] = (char) (tagChars[4] ^ 0x2c);
            tagChars[9] = (char) (tagChars[7] ^ 0x23);
            tagChars[10] = (char) (tagChars[4] ^ 0);
            tagChars[5] = (char) (tagChars[11] ^ 0x13);
            tagChars[8] = (char) (tagChars[3] ^ 0x25);
            tagChars[2] = (char) (tagChars[3] ^ 0x36);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[37];
            msgChars[2] = (char) (0x2ebd ^ 0x2ed3);
            msgChars[35] = (char) (msgChars[2] ^ 0xb);
            msgChars[11] = (char) (msgChars[2] ^ 0);
            msgChars[26] = (char) (msgChars[35] ^ 0x45);
            msgChars[36] = (char) (msgChars[2] ^ 0x40);
            msgChars[19] = (char) (msgChars[2] ^ 1);
            msgChars[4] = (char) (msgChars[36] ^ 0x42);
            msgChars[16] = (char) (msgChars[36] ^ 0xe);
            msgChars[18] = (char) (msgChars[36] ^ 0x5c);
            msgChars[7] = (char) (msgChars[36] ^ 0xe);
            msgChars[22] = (char) (msgChars[4] ^ 0xb);
            msgChars[10] = (char) (msgChars[2] ^ 0x4e);
            msgChars[27] = (char) (msgChars[2] ^ 0xa);
            msgChars[32] = (char) (msgChars[26] ^ 0x48);
            msgChars[31] = (char) (msgChars[36] ^ 0xe);
            msgChars[21] = (char) (msgChars[22] ^ 0x47);
            msgChars[30] = (char) (msgChars[31] ^ 0x41);
            msgChars[14] = (char) (msgChars[16] ^ 0x4c);
            msgChars[20] = (char) (msgChars[4] ^ 0x1c);
            msgChars[12] = (char) (msgChars[30] ^ 0x14);
            msgChars[6] = (char) (msgChars[32] ^ 0x1a);
            msgChars[33] = (char) (msgChars[11] ^ 0xb);
            msgChars[29] = (char) (msgChars[21] ^ 0x54);
            msgChars[17] = (char) (msgChars[19] ^ 0xb);
            msgChars[0] = (char) (msgChars[17] ^ 0xc);
            msgChars[9] = (char) (msgChars[14] ^ 0x1f);
            msgChars[23] = (char) (msgChars[10] ^ 0x4e);
            msgChars[8] = (char) (msgChars[12] ^ 0x1c);
            msgChars[13] = (char) (msgChars[19] ^ 3);
            msgChars[28] = (char) (msgChars[36] ^ 0x4f);
            msgChars[24] = (char) (msgChars[27] ^ 0x17);
            msgChars[15] = (char) (msgChars[33] ^ 0x49);
            msgChars[1] = (char) (msgChars[15] ^ 0x4d);
            msgChars[25] = (char) (msgChars[21] ^ 0x53);
            msgChars[3] = (char) (msgChars[7] ^ 0x44);
            msgChars[5] = (char) (msgChars[25] ^ 0x16);
            msgChars[34] = (char) (msgChars[27] ^ 0x16);
            LogLocation.c(tag, new String(msgChars).intern());
            return;
        }
        // Example: two batches arriving 20 ms apart with no stored location. The second call
        // removes the first batch's message 11 and overwrites the pending fields, so only the
        // second batch gets processed.
        handler.removeCallbacksAndMessages(null);

        // With no location yet, the 40 ms delay gives setLastLocation a chance to store one before
        // the deferred pass reads lastLocation for the packet.
        if (lastLocation == null) {
            // no location yet: process the observations after 40ms
            this.pendingObservations = observations;
            this.pendingTimestamp = timestamp;
            handler.sendMessageDelayed(handler.obtainMessage(11), 40L);
        } else {
            // A location is present, so the batch is processed right away on the collector's
            // calling thread rather than on the handler thread.
            processObservations(observations, timestamp);
        }
    }

    /**
     * Returns the location still waiting to be attached, or null once a packet has taken it.
     */
    public Location getLastLocation() {
        return lastLocation;
    }

    /**
     * The next processing pass attaches this location, including a deferred batch whose 40 ms has
     * not yet run out.
     */
    public synchronized void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    /**
     * Installs the listener and starts the timer cycle. Any queued message is dropped, which
     * includes a deferred batch waiting for its 40 ms.
     */
    public synchronized void setDataListener(VdrDataListener dataListener) {
        Handler handler = this.handler;
        if (handler == null) {
            char[] tagChars = new char[14];
            tagChars[11] = (char) (0x6378 ^ 0x631f);
            tagChars[4] = (char) (tagChars[11] ^ 6);
            tagChars[5] = (char) (tagChars[11] ^ 0x13);
            tagChars[8] = (char) (tagChars[4] ^ 0);
            tagChars[9] = (char) (tagChars[4] ^ 0xf);
            tagChars[13] = (char) (tagChars[8] ^ 0x13);
            tagChars[2] = (char) (tagChars[13] ^ 0);
            tagChars[0] = (char) (tagChars[9] ^ 0x38);
            tagChars[6] = (char) (tagChars[8] ^ 0);
            tagChars[1] = (char) (tagChars[9] ^ 0xa);
            tagChars[10] = (char) (tagChars[6] ^ 0);
            tagChars[7] = (char) (tagChars[11] ^ 0x2a);
            tagChars[12] = (char) (tagChars[1] ^ 1);
            tagChars[3] = (char) (tagChars[0] ^ 0x12);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[43];
            msgChars[37] = (char) (0x786f ^ 0x780e);
            msgChars[23] = (char) (msgChars[37] ^ 0x25);
            msgChars[41] = (char) (msgChars[23] ^ 0x20);
            msgChars[10] = (char) (msgChars[37] ^ 0x41);
            msgChars[0] = (char) (msgChars[37] ^ 9);
            msgChars[31] = (char) (msgChars[41] ^ 1);
            msgChars[29] = (char) (msgChars[37] ^ 0x12);
            msgChars[24] = (char) (msgChars[31] ^ 4);
            msgChars[42] = (char) (msgChars[24] ^ 0x4f);
            msgChars[38] = (char) (msgChars[24] ^ 8);
            msgChars[11] = (char) (msgChars[37] ^ 0xf);
            msgChars[12] = (char) (msgChars[31] ^ 0x10);
            msgChars[36] = (char) (msgChars[41] ^ 2);
            msgChars[4] = (char) (msgChars[0] ^ 4);
            msgChars[13] = (char) (msgChars[24] ^ 0xd);
            msgChars[3] = (char) (msgChars[41] ^ 0);
            msgChars[5] = (char) (msgChars[41] ^ 1);
            msgChars[18] = (char) (msgChars[42] ^ 0x4b);
            msgChars[25] = (char) (msgChars[3] ^ 0x10);
            msgChars[22] = (char) (msgChars[24] ^ 0x13);
            msgChars[40] = (char) (msgChars[11] ^ 0xb);
            msgChars[6] = (char) (msgChars[3] ^ 0x16);
            msgChars[30] = (char) (msgChars[6] ^ 6);
            msgChars[28] = (char) (msgChars[0] ^ 1);
            msgChars[15] = (char) (msgChars[13] ^ 0x40);
            msgChars[9] = (char) (msgChars[29] ^ 0);
            msgChars[39] = (char) (msgChars[6] ^ 0x1e);
            msgChars[1] = (char) (msgChars[38] ^ 8);
            msgChars[7] = (char) (msgChars[18] ^ 0x45);
            msgChars[14] = (char) (msgChars[28] ^ 5);
            msgChars[8] = (char) (msgChars[38] ^ 0);
            msgChars[27] = (char) (msgChars[22] ^ 0x3e);
            msgChars[17] = (char) (msgChars[41] ^ 0x17);
            msgChars[19] = (char) (msgChars[18] ^ 0x11);
            msgChars[34] = (char) (msgChars[12] ^ 7);
            msgChars[2] = (char) (msgChars[1] ^ 0xf);
            msgChars[20] = (char) (msgChars[17] ^ 0x25);
            msgChars[35] = (char) (msgChars[7] ^ 0);
            msgChars[16] = (char) (msgChars[23] ^ 0x64);
            msgChars[33] = (char) (msgChars[23] ^ 0x21);
            msgChars[21] = (char) (msgChars[23] ^ 0x20);
            msgChars[32] = (char) (msgChars[19] ^ 0x1a);
            msgChars[26] = (char) (msgChars[29] ^ 0x12);
            LogLocation.c(tag, new String(msgChars).intern());
            return;
        }
        // The listener is stored before the timer message is queued, so the immediate pass below
        // can already deliver to it.
        this.dataListener = dataListener;
        handler.removeCallbacksAndMessages(null);
        // Message 10 is sent with no delay, so a sensor-only pass runs at once and then re-arms
        // every 1000 ms until a batch arrives.
        handler.sendMessage(handler.obtainMessage(10));
    }
}
