package com.dortevik.revelocksdklib.services;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.dortevik.revelocksdklib.models.EventReport2;
import com.dortevik.revelocksdklib.models.LocationEventSubmitter;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Captures orientation angles from the rotation vector sensor and submits them.
 */
@Injectable
class OrientationListener extends SensorCollector {

    private static final String PORTRAIT_LABEL = "PORTRAIT";
    private static final String LANDSCAPE_LABEL = "LANDSCAPE";

    /**
     * These buffers are reused on every sensor event to avoid allocation. A later event overwrites
     * them in place.
     */
    private final float[] sensorValues = new float[4];
    private final float[] rotationMatrix = new float[16];
    private final float[] orientationAngles = new float[3];
    private final double[] orientationDegrees = new double[3];

    @Inject
    public OrientationListener(Context context,
                               EventBatcher eventBatcher,
                               HandlerExecutor executor,
                               IdentityTracker identityTracker,
                               ServerTimeSync serverTimeSync,
                               RemoteConfigManager remoteConfigManager) {

        super(context,
                eventBatcher,
                executor,
                identityTracker,
                serverTimeSync,
                remoteConfigManager,
                Sensor.TYPE_ROTATION_VECTOR);
    }

    /**
     * The remote feature flag is checked on every call. When it is off, neither the next sample is
     * scheduled nor a record posted. When it is on, the next sample is scheduled before this one
     * is posted.
     */
    @Override
    public void onSample(final long timestamp) {
        RemoteConfigManager manager = config;
        char[] chars = new char[23];
        chars[22] = (char) (0xffffcf0e ^ 0xffffcf60);
        chars[2] = (char) (chars[22] ^ 0xc);
        chars[11] = (char) (chars[2] ^ 0xc);
        chars[4] = (char) (chars[2] ^ 0xe);
        chars[18] = (char) (chars[2] ^ 3);
        chars[5] = (char) (chars[22] ^ 0xb);
        chars[20] = (char) (chars[5] ^ 0xc);
        chars[13] = (char) (chars[4] ^ 0x1e);
        chars[10] = (char) (chars[18] ^ 4);
        chars[8] = (char) (chars[10] ^ 0x17);
        chars[12] = (char) (chars[13] ^ 0x3d);
        chars[6] = (char) (chars[2] ^ 0x31);
        chars[17] = (char) (chars[2] ^ 0x16);
        chars[19] = (char) (chars[2] ^ 0x16);
        chars[16] = (char) (chars[8] ^ 0x1c);
        chars[0] = (char) (chars[19] ^ 0x19);
        chars[3] = (char) (chars[5] ^ 0xc);
        chars[1] = (char) (chars[3] ^ 6);
        chars[9] = (char) (chars[18] ^ 4);
        chars[21] = (char) (chars[19] ^ 0x1b);
        chars[15] = (char) (chars[12] ^ 0x2a);
        chars[7] = (char) (chars[4] ^ 0xf);
        chars[14] = (char) (chars[19] ^ 0x1d);
        String featureName = new String(chars).intern();

        if (!manager.isFeatureEnabled(featureName)) {
            return;
        }

        scheduleSample(timestamp);
        postSample(timestamp);
    }

    /**
     * The record is built on the executor's thread, not on the caller's thread.
     */
    private void postSample(final long timestamp) {
        executor.post(new Runnable() {
            @Override
            public void run() {
                emitRecord(timestamp);
            }
        });
    }

    /**
     * The report carries two times: ServerTimeSync.getCorrectedTime() at emit time, and the sample timestamp passed
     * in.
     */
    protected void emitRecord(long timestamp) {
        EventReport2 report = new EventReport2();
        report.submit(
                ServerTimeSync.getCorrectedTime(),
                getOrientationLabel(),
                DeviceSession.sessionId()
        );
        report.setTimestamp(timestamp);
        emit(report);
    }

    /**
     * Only value 1 (Configuration.ORIENTATION_PORTRAIT) gets the first label. Every other value,
     * including undefined, gets the second.
     */
    private String getOrientationLabel() {
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == 1) {
            char[] chars = new char[8];
            chars[1] = (char) (0x5e78 ^ 0x5e37);
            chars[3] = (char) (chars[1] ^ 0x1b);
            chars[6] = (char) (chars[1] ^ 6);
            chars[5] = (char) (chars[6] ^ 8);
            chars[7] = (char) (chars[3] ^ 0);
            chars[2] = (char) (chars[5] ^ 0x13);
            chars[0] = (char) (chars[6] ^ 0x19);
            chars[4] = (char) (chars[3] ^ 6);
            return new String(chars).intern();
        }
        char[] chars = new char[9];
        chars[8] = (char) (0xffffc21e ^ 0xffffc25b);
        chars[7] = (char) (chars[8] ^ 0x15);
        chars[0] = (char) (chars[7] ^ 0x1c);
        chars[2] = (char) (chars[8] ^ 0xb);
        chars[6] = (char) (chars[2] ^ 0xf);
        chars[5] = (char) (chars[6] ^ 2);
        chars[3] = (char) (chars[8] ^ 1);
        chars[1] = (char) (chars[5] ^ 2);
        chars[4] = (char) (chars[7] ^ 3);
        return new String(chars).intern();
    }

    @Override
    public void handleAccuracy(Sensor sensor, int accuracy) {
        // no-op
    }

    @Override
    public void handleEvent(SensorEvent event) {
        // This copies exactly four values. System.arraycopy throws if the event carries fewer than
        // four.
        System.arraycopy(event.values, 0, sensorValues, 0, sensorValues.length);
        SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorValues);

        if (SensorManager.remapCoordinateSystem(
                rotationMatrix,
                SensorManager.AXIS_X,
                SensorManager.AXIS_MINUS_Y,
                rotationMatrix)) {

            SensorManager.getOrientation(rotationMatrix, orientationAngles);

            convertToDegrees(orientationAngles, orientationDegrees);
            roundAngles(orientationDegrees, orientationDegrees);

            // Angles are passed in index order 1, 0, 2, not in array order.
            LocationEventSubmitter submitter = new LocationEventSubmitter();
            submitter.submitLocation(
                    ServerTimeSync.getCorrectedTime(),
                    orientationDegrees[1],
                    orientationDegrees[0],
                    orientationDegrees[2],
                    DeviceSession.sessionId()
            );
            // One entry is buffered per event. When a batch is ready, the oldest pending sample
            // timestamp is taken first-in-first-out and used for the flush. With no pending
            // timestamp, nothing is flushed.
            buffer.add(submitter);
            if (isBatchReady()) {
                if (!samples.isEmpty()) {
                    long sampleTimestamp = samples.remove(0);
                    flushSamples(sampleTimestamp);
                }
            }

            logAngles(orientationDegrees);
        }
    }

    private void logAngles(double[] values) {
        if (DortevikLogger.isVerboseEnabled()) {
            double yaw = values[0];
            double roll = values[1];
            double pitch = values[2];
        }
    }

    /**
     * Math.round returns a long that is widened back to double, and halves round toward positive
     * infinity (2.5 to 3, -2.5 to -2). Input and output may be the same array, because each index
     * is read before it is written.
     */
    private void roundAngles(double[] input, double[] output) {
        output[0] = Math.round(input[0]);
        output[1] = Math.round(input[1]);
        output[2] = Math.round(input[2]);
    }

    /**
     * The correction offset equals π/2. Azimuths below -π/2 first gain a full turn, so the result
     * always lies in [0°, 360°). For example, -π/2 gives 0°, 0 gives 90°, and -π gives 270°.
     */
    private void convertToDegrees(float[] radians, double[] degrees) {
        double correctionOffset = 1.5707963267948966192313216916398;
        double fullTurn = Math.PI * 2.0;

        double azimuth = radians[0];

        if (azimuth < -correctionOffset) {
            azimuth += fullTurn;
        }
        azimuth += correctionOffset;

        degrees[0] = Math.toDegrees(azimuth);
        // The last two angles are swapped and negated: slot 1 comes from radians[2], and slot 2
        // comes from radians[1].
        degrees[1] = -Math.toDegrees(radians[2]);
        degrees[2] = -Math.toDegrees(radians[1]);
    }

}
