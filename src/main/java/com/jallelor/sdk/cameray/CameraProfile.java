/*
 * Holds one camera's id, facing, zoom factor, sensor orientation, active array, fps range and
 * chosen preview size, all read once from CameraCharacteristics in the constructor. The
 * constructor throws CameraException2 when the sensor orientation or the stream configuration map
 * is missing. Every getter calls the static dispatch with a key and an offset whose sum picks one
 * reader. Each reader steps the two static counters shared by all instances, and six of the eight
 * readers throw depending on a counter's parity. So the order of getter calls across all profiles
 * decides which calls succeed.
 */
package com.jallelor.sdk.cameray;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/* Camera settings holder
 *
 */

public final class CameraProfile implements CameraSettings {
    // Shared counters; the parity of each new value decides whether an accessor throws
    private static int switchState = 1;
    /**
     * Starts at 0 and is written only by the readers. readFacing and readZoomFactor read it, while
     * the other readers read switchState.
     */
    private static int callCounter;

    @NonNull
    private final String cameraId;
    @NonNull
    private final CameraFacing facing;

    @NonNull
    private final Size previewSize;
    private final Float zoomFactor; // may be null
    private final Range<Integer> fpsRange;
    private final Rect activeArray;

    /**
     * Set only in the constructor, which throws rather than leave it null.
     */
    private Integer sensorOrientation;
    /**
     * A mutable ArrayList of fresh Size copies. It is the same list that was handed to the size
     * selector.
     */
    protected final List<android.util.Size> outputSizes;

    /**
     * Reads all values from chars in a fixed order. The orientation is checked first, then the
     * stream map, and only after both checks pass are the output sizes, the preview size and the
     * fps range computed.
     */
    CameraProfile(
            @NonNull String cameraId,
            @NonNull CameraFacing facing,
            @NonNull CameraCharacteristics chars,
            Float zoomFactor,
            @NonNull SizeSelector2 sizeSelector
    ) throws CameraException2 {
        this.cameraId = cameraId;
        this.facing = facing;
        this.zoomFactor = zoomFactor;
        final StreamConfigurationMap map = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        final Integer sensorOrientation = chars.get(CameraCharacteristics.SENSOR_ORIENTATION);

        if (sensorOrientation != null) {
            this.sensorOrientation = sensorOrientation;
        } else {
            // Builds the error text one char at a time from XOR steps, then throws, so no profile
            // is created without a sensor orientation.
            char[] message = new char[27];
            message[4] = (char) (0xffffc9fa ^ 0xffffc988);
            message[12] = (char) (message[4] ^ 0x1b);
            message[8] = (char) (message[4] ^ 0x1d);
            message[26] = (char) (message[12] ^ 0xc);
            message[6] = (char) (message[8] ^ 0x4f);
            message[21] = (char) (message[6] ^ 0x49);
            message[24] = (char) (message[6] ^ 0x42);
            message[17] = (char) (message[8] ^ 1);
            message[20] = (char) (message[12] ^ 8);
            message[0] = (char) (message[17] ^ 0x2d);
            message[14] = (char) (message[21] ^ 7);
            message[5] = (char) (message[21] ^ 8);
            message[9] = (char) (message[21] ^ 0x1d);
            message[25] = (char) (message[26] ^ 9);
            message[3] = (char) (message[8] ^ 0xa);
            message[16] = (char) (message[8] ^ 0x1a);
            message[23] = (char) (message[0] ^ 0x22);
            message[11] = (char) (message[17] ^ 0x1a);
            message[22] = (char) (message[8] ^ 3);
            message[15] = (char) (message[12] ^ 0x49);
            message[13] = (char) (message[26] ^ 0xa);
            message[2] = (char) (message[17] ^ 3);
            message[19] = (char) (message[21] ^ 0x1f);
            message[1] = (char) (message[19] ^ 0x17);
            message[18] = (char) (message[16] ^ 0x14);
            message[7] = (char) (message[12] ^ 0x1b);
            message[10] = (char) (message[13] ^ 0xe);
            throw new CameraException2(CameraException2.ErrorType.CAMERA_ERROR, new String(message).intern());
        }
        this.activeArray = chars.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

        // Checked after activeArray is read but before the map is used, because the size loop
        // below dereferences map.
        if (map == null) {
            // Same pattern as the orientation error: a char-by-char message, then a CAMERA_ERROR
            // throw.
            char[] message = new char[31];
            message[6] = (char) (0x1bc9 ^ 0x1b8a);
            message[11] = (char) (message[6] ^ 0x24);
            message[27] = (char) (message[6] ^ 0x22);
            message[24] = (char) (message[11] ^ 6);
            message[4] = (char) (message[11] ^ 6);
            message[25] = (char) (message[24] ^ 8);
            message[7] = (char) (message[6] ^ 0x2c);
            message[18] = (char) (message[25] ^ 7);
            message[10] = (char) (message[4] ^ 8);
            message[29] = (char) (message[27] ^ 0xd);
            message[8] = (char) (message[24] ^ 0xf);
            message[14] = (char) (message[8] ^ 0xf);
            message[22] = (char) (message[4] ^ 0);
            message[21] = (char) (message[10] ^ 7);
            message[1] = (char) (message[7] ^ 0x1b);
            message[5] = (char) (message[21] ^ 3);
            message[17] = (char) (message[22] ^ 0xe);
            message[3] = (char) (message[22] ^ 4);
            message[23] = (char) (message[6] ^ 0x35);
            message[20] = (char) (message[11] ^ 0x12);
            message[19] = (char) (message[8] ^ 0x4e);
            message[9] = (char) (message[5] ^ 0xb);
            message[2] = (char) (message[6] ^ 0x31);
            message[26] = (char) (message[6] ^ 0x2f);
            message[13] = (char) (message[24] ^ 0x13);
            message[12] = (char) (message[22] ^ 0x14);
            message[16] = (char) (message[20] ^ 0x1c);
            message[28] = (char) (message[1] ^ 0x16);
            message[0] = (char) (message[18] ^ 0x3d);
            message[30] = (char) (message[5] ^ 8);
            message[15] = (char) (message[16] ^ 0x1d);
            throw new CameraException2(CameraException2.ErrorType.CAMERA_ERROR, new String(message).intern());
        }

        // Define preview resolution

        List<android.util.Size> outputSizes = new ArrayList<>();
        // Copies each width and height into a new Size instead of keeping the arrays returned by
        // the map.
        for (android.util.Size size : map.getOutputSizes(SurfaceTexture.class)) {
            outputSizes.add(new android.util.Size(size.getWidth(), size.getHeight()));
        }
        this.outputSizes = outputSizes;
        CameraApi cameraApi = CameraApi.CAMERA1;
        // The selector chooses from every SurfaceTexture output size. The fps range below is
        // produced by FpsRangeResolver.dispatch from chars and then cast to Range.
        previewSize = sizeSelector.selectPreviewSize(this.outputSizes);

        // Select fps range

        fpsRange = (Range) FpsRangeResolver.dispatch(new Object[]{chars}, -2128261717, 2128261717,
                (int) System.currentTimeMillis());
    }

    /**
     * key plus offset is 0, which falls to dispatch's default branch. That branch returns a new
     * Size copy and never throws.
     */
    public final Size getPreviewSize() {
        return (Size) dispatch(new Object[]{this}, -932626524, 932626524, System.identityHashCode(this));
    }

    @NonNull
    final Size getPreviewSizeCopy() {
        // key plus offset is 5, which goes to readPreviewSizeCopy. That reader also returns a
        // copy, but it can throw.
        return (Size) dispatch(new Object[]{this}, -975604369, 975604374, System.identityHashCode(this));
    }

    final Range<Integer> getFpsRange() {
        // key plus offset is 7, which goes to readFpsRange.
        return (Range) dispatch(new Object[]{this}, 730546133, -730546126, System.identityHashCode(this));
    }

    public final Rect getActiveArray() {
        // key plus offset is 4, which goes to readActiveArray.
        return (Rect) dispatch(new Object[]{this}, -1649952968, 1649952972, System.identityHashCode(this));
    }

    @Override
    public final Float getZoomFactor() {
        // key plus offset is 2, which goes to readZoomFactor.
        return (Float) dispatch(new Object[]{this}, 1587090586, -1587090584, System.identityHashCode(this));
    }

    @Override
    public final CameraFacing getFacing() {
        // 1588520569 + (-1588520568) = 1, which goes to readFacing.
        return (CameraFacing) dispatch(new Object[]{this}, 1588520569, -1588520568, System.identityHashCode(this));
    }

    @Override
    @NonNull
    public final Integer getSensorOrientation() {
        // key plus offset is 6, which goes to readSensorOrientation.
        return (Integer) dispatch(new Object[]{this}, 875397456, -875397450, System.identityHashCode(this));
    }

    @NonNull
    final String getCameraId() {
        // key plus offset is 3, the inline case in dispatch that returns cameraId and never
        // throws.
        return (String) dispatch(new Object[]{this}, -1783781523, 1783781526, System.identityHashCode(this));
    }

    /**
     * The bit steps reduce to next = callCounter + 19, and next % 128 is stored into switchState.
     * For example, callCounter 0 gives next 19, which is odd, so the zoom factor is returned and
     * switchState becomes 19.
     */
    private static Object readZoomFactor(Object[] args) {
        CameraProfile profile = (CameraProfile) args[0];
        int state = callCounter;
        int mixed = state ^ 0x13;
        int carry = -(-((state & 0x13) << 1));
        int next = (mixed & carry) + (carry | mixed);
        switchState = next % 128;
        int parity = next % 2 != 0 ? 1 : 0;
        Float zoomFactor = profile.zoomFactor;
        // An even next throws a NullPointerException instead of returning.
        if (parity != 1) {
            throw null;
        }
        return zoomFactor;
    }

    /**
     * The steps reduce to next = switchState + 13, and next % 128 goes into callCounter. The Size
     * copy is made before the check, so it is discarded when the call throws.
     */
    private static Object readPreviewSizeCopy(Object[] args) {
        CameraProfile profile = (CameraProfile) args[0];
        Size size = new Size(profile.previewSize.getWidth(), profile.previewSize.getHeight());
        int state = switchState;
        int common = state & 0xd;
        int next = ((state | 0xd) & ~common) + (common << 1);
        callCounter = next % 128;
        // Throws when next is odd. Starting from switchState 1, next is 14, so the copy is
        // returned and callCounter becomes 14.
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            throw null;
        }
        return size;
    }

    /**
     * The steps reduce to next = callCounter + 125, stored as switchState. For example,
     * callCounter 0 gives 125, which is odd, so facing is returned.
     */
    private static Object readFacing(Object[] args) {
        CameraProfile profile = (CameraProfile) args[0];
        int state = callCounter;
        int common = state & 0x7d;
        int mixed = (state | 0x7d) & ~common;
        int carry = common << 1;
        int next = ((mixed | carry) << 1) - (mixed ^ carry);
        switchState = next % 128;
        int parity = next % 2 != 0 ? 1 : 0;
        CameraFacing facing = profile.facing;
        if (parity != 1) {
            throw null;
        }
        return facing;
    }

    /**
     * The first step is next = switchState + 7, stored into callCounter, and an odd next throws.
     */
    private static Object readActiveArray(Object[] args) {
        CameraProfile profile = (CameraProfile) args[0];
        int state = switchState;
        int common = state & 7;
        int next = (~common & (state | 7)) - ~-(-(common << 1)) - 1;
        callCounter = next % 128;
        int parity = next % 2 != 0 ? 1 : 0;
        Rect activeArray = profile.activeArray;
        if (parity == 1) {
            throw null;
        }
        // A second step gives switchState + 27, which overwrites callCounter again. It has the
        // same parity as the first step, so once the first check passes this check passes too. For
        // example, switchState 1 gives 8 and then 28, and the active array is returned.
        state += 28;
        int after = state - 0 - 1;
        callCounter = after % 128;
        if ((after % 2 != 0 ? 20 : 9) == 20) {
            throw null;
        }
        return activeArray;
    }

    /**
     * The steps reduce to next = switchState + 109, stored into callCounter, and then after = that
     * counter + 71, stored into switchState. For example, switchState 1 gives 110, then 181, which
     * is odd, so the orientation is returned and switchState becomes 53.
     */
    private static Object readSensorOrientation(Object[] args) {
        CameraProfile profile = (CameraProfile) args[0];
        int state = switchState;
        int common = state & 0x6d;
        int next = common + (state ^ 0x6d | common);
        int counter = next % 128;
        callCounter = counter;
        int parity = next % 2;
        Integer sensorOrientation = profile.sensorOrientation;
        int shared = counter & 0x47;
        int mixed = (counter | 0x47) & ~shared;
        int carry = -(-(shared << 1));
        int after = (mixed ^ carry) + ((mixed & carry) << 1);
        switchState = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            return sensorOrientation;
        }
        // Reached only when after is even. Integer division by zero throws an ArithmeticException.
        int fail = 72 / 0;
        return sensorOrientation;
    }

    /**
     * The steps reduce to next = switchState + 103, stored into callCounter, and then after = that
     * counter + 55, stored into switchState. For example, switchState 1 gives 104, then 159, which
     * is odd, so the range is returned.
     */
    private static Object readFpsRange(Object[] args) {
        CameraProfile profile = (CameraProfile) args[0];
        int state = switchState;
        int mixed = state ^ 0x67;
        int carry = -(-((state & 0x67) << 1));
        int next = ((mixed | carry) << 1) - (carry ^ mixed);
        int counter = next % 128;
        callCounter = counter;
        int parity = next % 2;
        Range<Integer> fpsRange = profile.fpsRange;
        int after = ((counter ^ 0x37 | counter & 0x37) << 1) - (~counter & 0x37 | counter & ~0x37);
        switchState = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
        return fpsRange;
    }

    /**
     * The seed has no effect on the result. Expanding the bit terms, the switch expression equals
     * key + offset, so each getter always reaches the same branch.
     */
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        int notOffset = ~offset;
        int mask = ~(notOffset | key | seed);
        // Values 1 to 7 go to the readers. Any other sum, including the 0 from getPreviewSize,
        // goes to default.
        switch (key * 477 + offset * -475 + (~(~key | offset) | mask) * -476 + mask * 952
                + ~(key | (notOffset | ~seed)) * 476) {
            case 1:
                return readFacing(args);
            case 2:
                return readZoomFactor(args);
            // Computes callCounter + 125 into switchState, then that value + 39 into callCounter.
            // No parity check is made, so cameraId is always returned.
            case 3: {
                CameraProfile profile = (CameraProfile) args[0];
                int state = callCounter;
                int common = state & 0x7d;
                int mixed = -(-(state ^ 0x7d | common));
                int next = (common ^ mixed) + ((mixed & common) << 1);
                int counter = next % 128;
                switchState = counter;
                int parity = next % 2;
                Object cameraId = profile.cameraId;
                int after = (counter & 0x27) + (counter | 0x27);
                callCounter = after % 128;
                int afterParity = after % 2;
                return cameraId;
            }
            case 4:
                return readActiveArray(args);
            case 5:
                return readPreviewSizeCopy(args);
            case 6:
                return readSensorOrientation(args);
            case 7:
                return readFpsRange(args);
            // Copies previewSize and stores (switchState + 49) % 128 into callCounter. This branch
            // has no throw.
            default: {
                CameraProfile profile = (CameraProfile) args[0];
                Size size = new Size(profile.previewSize.getWidth(), profile.previewSize.getHeight());
                int state = switchState;
                int common = state & 0x31;
                int mixed = -(-(state ^ 0x31 | common));
                int next = (common ^ mixed) + ((mixed & common) << 1);
                callCounter = next % 128;
                int parity = next % 2;
                return size;
            }
        }
    }
}
