/*
 * Holds twenty nullable Double readings for one capture, filled either from a camera2
 * TotalCaptureResult, where only the lens, sensor and exposure-compensation values are set, or
 * from an ExifInterface, where each value comes from one tag string converted by ValueConverter.
 * In the EXIF path, two tag values are also combined by MathUtil, once in each order. Every public
 * getter and toString calls the static dispatch method, which selects a private reader by the sum
 * of its first two integer keys. Each reader returns one field after stepping the two shared
 * static counters, and their parity decides whether the reader completes.
 */
package com.jallelor.sdk.cameray;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import com.jallelor.sdk.utils.MathUtil;

/**
 * Every field is final and set once by one of the two constructors. A null field means the source
 * had no usable value or the chosen constructor never fills it. The getters return fields through
 * dispatch rather than reading them directly.
 */
public final class CameraCaptureData {
    // Scrambled counters that only drive the guard checks around each accessor.
    private static int cachedState = 1;
    /**
     * Starts at 0, while cachedState starts at 1. Each update stores a remainder modulo 128 of the
     * old counter plus a positive constant, so both counters stay within 0..127. Being static,
     * they are shared by every instance.
     */
    private static int dispatchState;
    /**
     * In the capture-result path this comes from the LENS_APERTURE Float via ValueConverter. In
     * the EXIF path it is the MathUtil result over the two aperture-tag values, taken in
     * first-then-second order.
     */
    private final Double aperture;
    /**
     * Equals aperture when built from a capture result. In the EXIF path it comes from the same
     * MathUtil call over the same two values with their order swapped, so only that path can make
     * it differ from aperture.
     */
    private final Double exifAperture;
    /**
     * Null in the capture-result path when SENSOR_SENSITIVITY is missing or zero.
     */
    private final Double sensitivity;
    /**
     * Held in seconds in the capture-result path, and null there when the nanosecond reading is
     * missing or zero.
     */
    private final Double exposureTime;
    private final Double focalLength;
    /**
     * Always null for a capture result; only the EXIF constructor sets it.
     */
    private final Double exifFocus;
    private final Double focusDistance;
    /**
     * In the capture-result path there is no zero check here, unlike sensitivity, so a zero
     * compensation step still reaches the converter.
     */
    private final Double exposureCompensation;
    /**
     * This field and the eleven declared after it are set to null by the capture-result
     * constructor and filled only from EXIF tags.
     */
    private final Double exifOrientation;
    private final Double exifShutter;
    private final Double exifFlash;
    private final Double exifWhiteBalance;
    /**
     * Typed as Double like every other field, so the EXIF constructor stores whatever
     * ValueConverter returns for this tag, cast to Double.
     */
    private final Double exifModel;
    private final Double exifMake;
    private final Double exifDateTime;
    private final Double exifIso;
    private final Double exifGps;
    private final Double exifLatitude;
    private final Double exifLongitude;
    private final Double exifImageWidth;

    /**
     * camera2 CaptureResult.get returns null for a key the result does not carry. For the lens
     * keys and exposure compensation, that null goes straight to ValueConverter. Sensitivity and
     * exposure time test for null themselves and keep the field null.
     */
    public CameraCaptureData(TotalCaptureResult result) {
        // The same converter key pair, 1618122387 and -1618122385, is passed for all three lens
        // readings this constructor takes: aperture, focal length and focus distance. In camera2
        // these are all Float keys.
        this.aperture = (Double) ValueConverter.dispatch(new Object[]{result.get(CaptureResult.LENS_APERTURE)},
                1618122387, -1618122385, (int) System.currentTimeMillis());
        // A capture result carries a single aperture key, so both aperture fields hold the same
        // Double object here.
        this.exifAperture = this.aperture;
        Integer sensitivityValue = result.get(CaptureResult.SENSOR_SENSITIVITY);
        // Zero is treated like a missing value: the converter runs only for a non-zero Integer,
        // and otherwise the field stays null.
        this.sensitivity = sensitivityValue != null && sensitivityValue.intValue() != 0
                ? (Double) ValueConverter.dispatch(new Object[]{sensitivityValue}, 205039518, -205039517,
                        (int) System.currentTimeMillis())
                : null;
        // Worked example: 16,666,667 ns divided by the double 1E09 gives about 0.0167 s. Dividing
        // the long by a double keeps the fraction instead of truncating to whole seconds.
        Long exposureValue = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        // Exposure time is reported in nanoseconds; stored in seconds.
        this.exposureTime = exposureValue != null && exposureValue.longValue() != 0L
                ? Double.valueOf(exposureValue.longValue() / 1E09) : null;
        this.focalLength = (Double) ValueConverter.dispatch(
                new Object[]{result.get(CaptureResult.LENS_FOCAL_LENGTH)}, 1618122387, -1618122385,
                (int) System.currentTimeMillis());
        // A capture result offers nothing that fills this field.
        this.exifFocus = null;
        this.focusDistance = (Double) ValueConverter.dispatch(
                new Object[]{result.get(CaptureResult.LENS_FOCUS_DISTANCE)}, 1618122387, -1618122385,
                (int) System.currentTimeMillis());
        // Uses the key pair shared with sensitivity, 205039518 and -205039517. Both readings given
        // this pair are Integer-valued camera2 keys.
        this.exposureCompensation = (Double) ValueConverter.dispatch(
                new Object[]{result.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION)}, 205039518, -205039517,
                (int) System.currentTimeMillis());
        // The remaining values are only available from EXIF data.
        this.exifOrientation = null;
        this.exifShutter = null;
        this.exifFlash = null;
        this.exifWhiteBalance = null;
        this.exifModel = null;
        this.exifMake = null;
        this.exifDateTime = null;
        this.exifIso = null;
        this.exifGps = null;
        this.exifLatitude = null;
        this.exifLongitude = null;
        this.exifImageWidth = null;
    }

    /**
     * Reached from dispatch case 7. It reads dispatchState, writes cachedState twice, and returns
     * the exifWhiteBalance value read before the parity test, so the counters never change the
     * value returned.
     */
    private static Object readExifWhiteBalance(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i = dispatchState;
        // With the initial dispatchState of 0, this stores 97 in cachedState.
        int i1 = i + 97;
        cachedState = i1 % 128;
        int i2 = i1 % 2;
        Double exifWhiteBalance = cameraCaptureData.exifWhiteBalance;
        // (i|29)*2 - (i^29) equals i + 29. From 0 that gives 29, which is odd, so the branch is
        // skipped and the field is returned.
        int i3 = ((i | 0x1d) << 1) - (i ^ 0x1d);
        cachedState = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            int i4 = 96 / 0;
        }
        return exifWhiteBalance;
    }

    /**
     * Reached from dispatch case 5. It reads cachedState, writes dispatchState, and after the
     * parity check writes cachedState again.
     */
    private static Object readExifShutter(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i = cachedState;
        // Reduces to i + 109, since the bracket is i ^ 109 and ~-x equals x - 1. From the initial
        // cachedState of 1 this gives 110, which is even, so i3 is 1 and the method continues.
        int i1 = ((i | 0x6d) << 1) - ~-(~i & 0x6d | i & ~0x6d) - 1;
        int i2 = i1 % 128;
        dispatchState = i2;
        int i3 = i1 % 2 == 0 ? 1 : 0;
        Double exifShutter = cameraCaptureData.exifShutter;
        if (i3 != 1) {
            throw null;
        }
        // The next three lines add 95 to the new dispatchState, using (a&b)+(a|b) = a+b. From 110
        // that is 205, stored in cachedState as 77.
        int i4 = (i2 ^ 0x5f | i2 & 0x5f) << 1;
        int i5 = -(~i2 & 0x5f | i2 & ~0x5f);
        int i6 = (i4 & i5) + (i4 | i5);
        cachedState = i6 % 128;
        int i7 = i6 % 2;
        return exifShutter;
    }

    /**
     * Reached from dispatch case 8. Unlike the other readers, it neither reads nor writes
     * cachedState or dispatchState. Its check depends only on the identity hash of the instance,
     * so repeated calls on one object take the same branch.
     */
    private static Object readExposureCompensation(Object[] args) {
        int i = 0;
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        // The first compared value, i14, is derived from this hash alone. The int multiplications
        // below wrap on overflow, as Java int arithmetic does.
        int identityHashCode = System.identityHashCode(cameraCaptureData);
        int i1 = identityHashCode & ~0;
        int i2 = (i1 | ~identityHashCode) & (~(i1 & ~0) & (i1 | 0xffffffff));
        int i3 = i2 & 0x2200c303;
        int i4 = (i2 | 0x2200c303) & ~i3;
        int i5 = -(-((i4 & i3 | i4 ^ i3) * 1324));
        int i6 = (0x86b0e572 & i5) - ~(i5 | 0x86b0e572) - 1;
        int i7 = 0xe609c783 & identityHashCode | 0xe609c783 ^ identityHashCode;
        int i8 = (i7 | 0xffffffff) & ~(i7 & ~0);
        int i9 = identityHashCode & 0x33b4e353 | 0x33b4e353 ^ identityHashCode;
        int i10 = (i9 | 0xffffffff) & ~(i9 & ~0);
        int i11 = i8 & i10;
        int i12 = -(-(((i10 | i8) & ~i11 | i11) * -1324));
        int i13 = (i6 ^ i12) + ((i12 & i6) << 1) - 1222823454 - 1;
        int i14 = ((i13 | 0xffffffff) << 1) - ~i13;
        // The second compared value starts from a fresh identityHashCode call, which returns the
        // same number for the same object.
        int identityHashCode1 = System.identityHashCode(cameraCaptureData);
        int i15 = ~identityHashCode1;
        int i16 = 0x9fefbdff & identityHashCode1 | (0x9fefbdff & i15 | 0x60104200 & identityHashCode1);
        int i17 = i16 & ~0;
        int i18 = (~i16 | i17) & (i17 & 0 | ~i17 & ~0);
        int i19 = 0x1ca09122 ^ i18;
        int i20 = i18 & 0x1ca09122;
        int i21 = (i20 & i19 | i19 ^ i20) * 501;
        int i22 = 0x7c952f18 & i21;
        int i23 = -(-(i21 ^ 0x7c952f18 | i22));
        int i24 = (i22 ^ i23) + ((i23 & i22) << 1) - 56966239 - 1;
        int i25 = identityHashCode1 & ~0;
        int i26 = (i25 | i15) & (i25 & 0 | ~i25 & ~0);
        int i27 = 0x1ea9956f & i26;
        int i28 = (i26 | 0x1ea9956f) & ~i27 | i27;
        int i29 = 0x6219464d & i28 | ~i28 & 0x9de6b9b2;
        int i30 = i28 & 0x9de6b9b2;
        int i31 = i30 & i29 | i29 ^ i30;
        int i32 = i31 & ~0;
        int i33 = -~-(-(((~i31 | i32) & (~(i32 & ~0) & (i32 | 0xffffffff))) * 501));
        int i34 = ((i24 | i33) << 1) - (i33 ^ i24);
        // ((x|-1)<<1) - ~x reduces to x - 1, so i14 is compared with i34 - 1. The field read next
        // is returned only when this comparison yields 0.
        int i35 = i14 > ((i34 | 0xffffffff) << 1) - ~i34 ? 1 : i;
        Double exposureCompensation = cameraCaptureData.exposureCompensation;
        if (i35 != 0) {
            throw null;
        }
        return exposureCompensation;
    }

    /**
     * Reached from dispatch case 10. It reads dispatchState and writes only cachedState.
     */
    private static Object readExifAperture(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i = dispatchState;
        int i1 = i & 0x43;
        // Works out to i + 67. From 0 the result is odd, so i3 is 57 and the division branch is
        // skipped.
        int i2 = (~i1 & (i | 0x43)) - ~(i1 << 1) - 1;
        cachedState = i2 % 128;
        int i3 = i2 % 2 == 0 ? 36 : 57;
        Double exifAperture = cameraCaptureData.exifAperture;
        if (i3 != 57) {
            int i4 = 40 / 0;
        }
        // The next steps add 3, subtract 1, then add -1 (x | -1 is -1). cachedState therefore ends
        // as the original dispatchState + 1, modulo 128.
        i += 3;
        int i4 = i - 1;
        int i5 = (i4 & ~0) + (i4 | 0xffffffff);
        cachedState = i5 % 128;
        int i6 = i5 % 2;
        return exifAperture;
    }

    /**
     * Reached from dispatch case 4. It reads cachedState, sets dispatchState, then sets
     * cachedState again, and both exits return the same exifModel value.
     */
    private static Object readExifModel(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i = cachedState;
        // (i&70) + (i|70) equals i + 70, so this is i + 69. From 1 it gives 70.
        int i1 = (i & 0x46) + (i | 0x46) - 1;
        int i2 = i1 % 128;
        dispatchState = i2;
        int i3 = i1 % 2;
        Double exifModel = cameraCaptureData.exifModel;
        int i4 = i2 | 0x59;
        int i5 = i4 << 1;
        int i6 = -(~(i2 & 0x59) & i4);
        // Adds 89 to the new dispatchState. From 70 that is 159, stored as 31; the sum is odd, so
        // the early return is taken.
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        cachedState = i7 % 128;
        if ((i7 % 2 == 0 ? 78 : 46) != 78) {
            return exifModel;
        }
        int i8 = 32 / 0;
        return exifModel;
    }

    /**
     * Reached from dispatch case 11. It writes dispatchState twice and leaves cachedState
     * untouched.
     */
    private static Object readExifLatitude(Object[] args) {
        int i = 0;
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i1 = cachedState;
        int i2 = i1 & 0x43;
        int i3 = -(-(i1 ^ 0x43 | i2));
        // i3 equals i | 67, and (i&67) + (i|67) is i + 67.
        int i4 = (i2 & i3) + (i2 | i3);
        dispatchState = i4 % 128;
        int i5 = i4 % 2;
        Double exifLatitude = cameraCaptureData.exifLatitude;
        int i6 = i1 ^ 0x13;
        int i7 = (i1 & 0x13) << 1;
        // The second value is computed from the original cachedState, not from the first result: i
        // + 19. From 1 it is 20, which is even, so the field is returned.
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        dispatchState = i8 % 128;
        if ((i8 % 2 != 0 ? 1 : i) == 1) {
            throw null;
        }
        return exifLatitude;
    }

    /**
     * Reached from dispatch case 12, which getAperture selects. It reads cachedState and writes
     * dispatchState twice.
     */
    private static Object readAperture(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i = cachedState;
        int i1 = i & 0x67;
        int i2 = -(-(i ^ 0x67 | i1));
        // Reduces to i + 103.
        int i3 = (i1 & i2) + (i1 | i2);
        dispatchState = i3 % 128;
        int i4 = i3 % 2;
        Double aperture = cameraCaptureData.aperture;
        // That value is overwritten with i + 7. From 1 this gives 8, which is even, so the test
        // picks 8 and returns early.
        int i5 = (i & 7) + (i | 7);
        dispatchState = i5 % 128;
        if ((i5 % 2 != 0 ? 45 : 8) != 45) {
            return aperture;
        }
        int i6 = 96 / 0;
        return aperture;
    }

    /**
     * Reached from dispatch case 13. It reads dispatchState and writes cachedState once.
     */
    private static Object readSensitivity(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        // The chain adds 43 in total. From dispatchState 0 it gives 43, which is odd, so i1 is 0
        // and sensitivity is returned.
        int i = dispatchState + 45 - 1 - 0 - 1;
        cachedState = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        Double sensitivity = cameraCaptureData.sensitivity;
        if (i1 == 1) {
            throw null;
        }
        return sensitivity;
    }

    /**
     * Reached from dispatch case 15. It reads dispatchState and writes cachedState.
     */
    private static Object readExifImageWidth(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i = dispatchState;
        int i1 = i & 0x61;
        int i2 = i | 0x61;
        // Here i1 | i2 equals i2, so the result is i1 + i2 = i + 97. From 0 it is 97, which is
        // odd, so i4 is 1 and the method returns.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        cachedState = i3 % 128;
        int i4 = i3 % 2 != 0 ? 1 : 0;
        Double exifImageWidth = cameraCaptureData.exifImageWidth;
        if (i4 != 1) {
            throw null;
        }
        return exifImageWidth;
    }

    /**
     * Reached from dispatch case 14. It reads cachedState and writes dispatchState twice.
     */
    private static Object readExifGps(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i = cachedState;
        // Equals i + 85.
        int i1 = (i ^ 0x56) + ((i & 0x56) << 1) - 0 - 1;
        dispatchState = i1 % 128;
        int i2 = i1 % 2;
        Double exifGps = cameraCaptureData.exifGps;
        int i3 = (i & 0x66) + (i | 0x66);
        // (x & ~0) is x and (x | -1) is -1, so i4 is i + 102 - 1 = i + 101. From 1 it gives 102,
        // which is even, so 46 is chosen and the field returned.
        int i4 = (i3 & ~0) + (i3 | 0xffffffff);
        dispatchState = i4 % 128;
        if ((i4 % 2 != 0 ? 16 : 46) == 16) {
            throw null;
        }
        return exifGps;
    }

    /**
     * Reached from dispatch case 18. It reads dispatchState and writes cachedState.
     */
    private static Object readExposureTime(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i = dispatchState;
        int i1 = i & 0x5f;
        // Reduces to i + 95. From 0 it gives 95, which is odd, so i3 is 75 and exposureTime is
        // returned.
        int i2 = ((i ^ 0x5f | i1) << 1) - ~-((i | 0x5f) & ~i1) - 1;
        cachedState = i2 % 128;
        int i3 = i2 % 2 == 0 ? 59 : 75;
        Double exposureTime = cameraCaptureData.exposureTime;
        if (i3 == 59) {
            throw null;
        }
        return exposureTime;
    }

    /**
     * Reached from dispatch case 19. It reads dispatchState, then writes cachedState and
     * dispatchState in turn.
     */
    private static Object readFocalLength(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i = dispatchState;
        // Gives i + 3, so from 0 cachedState becomes 3.
        int i1 = (i & 4) + (i | 4) - 0 - 1;
        int i2 = i1 % 128;
        cachedState = i2;
        int i3 = i1 % 2;
        Double focalLength = cameraCaptureData.focalLength;
        int i4 = i2 & 0x25;
        // Adds 37 to that new value. From 3 it gives 40, which is even, so 93 is chosen and the
        // method returns.
        int i5 = ((i2 | 0x25) & ~i4) - ~(i4 << 1) - 1;
        dispatchState = i5 % 128;
        if ((i5 % 2 != 0 ? 53 : 93) == 53) {
            throw null;
        }
        return focalLength;
    }

    /**
     * Reached from dispatch case 16. This reader has two parity checks, both based on the same
     * starting dispatchState, and writes cachedState twice.
     */
    private static Object readExifMake(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i = dispatchState;
        int i1 = i & 0xf;
        int i2 = -(-(i ^ 0xf | i1));
        // Gives i + 15. From 0 it is 15, which is odd, so i4 is 1 and the first division is
        // skipped.
        int i3 = (i1 & i2) + (i1 | i2);
        cachedState = i3 % 128;
        int i4 = i3 % 2 == 0 ? 0 : 1;
        Double exifMake = cameraCaptureData.exifMake;
        if (i4 != 1) {
            int i5 = 60 / 0;
        }
        // The second check uses i + 8 - 1 = i + 7. From 0 it gives 7, which is odd, so 8 is chosen
        // and exifMake is returned.
        int i5 = (i ^ 8) + ((i & 8) << 1);
        int i6 = (i5 & ~0) + (i5 | 0xffffffff);
        cachedState = i6 % 128;
        if ((i6 % 2 == 0 ? 29 : 8) != 8) {
            int i7 = 66 / 0;
        }
        return exifMake;
    }

    /**
     * Reached from dispatch case 20. It reads dispatchState, writes cachedState, and after the
     * check writes dispatchState.
     */
    private static Object readExifFlash(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i = dispatchState;
        int i1 = i & 0x35;
        int i2 = (i ^ 0x35 | i1) << 1;
        int i3 = -((i | 0x35) & ~i1);
        // i2 is 2(i|53) and i3 is -(i^53), so i4 is i + 53. From 0 it gives 53, which is odd, so
        // 46 is chosen and execution continues.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        int i5 = i4 % 128;
        cachedState = i5;
        int i6 = i4 % 2 != 0 ? 46 : 53;
        Double exifFlash = cameraCaptureData.exifFlash;
        if (i6 != 46) {
            throw null;
        }
        // Sets dispatchState to the new cachedState plus 113, modulo 128. From 53 that is 166,
        // stored as 38.
        int i7 = (i5 & 0x72) + (i5 | 0x72) - 0 - 1;
        dispatchState = i7 % 128;
        int i8 = i7 % 2;
        return exifFlash;
    }

    /**
     * Reached from dispatch case 1. It reads cachedState and writes dispatchState.
     */
    private static Object readExifFocus(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i = cachedState;
        // Gives i + 83. From 1 it is 84, which is even, so 71 is chosen and the division is
        // skipped.
        int i1 = (i ^ 0x54) + ((i & 0x54) << 1) - 1;
        dispatchState = i1 % 128;
        int i2 = i1 % 2 != 0 ? 9 : 71;
        Double exifFocus = cameraCaptureData.exifFocus;
        if (i2 == 9) {
            int i3 = 1 / 0;
        }
        return exifFocus;
    }

    /**
     * Reached from dispatch case 3. It reads dispatchState, then writes cachedState and
     * dispatchState in turn.
     */
    private static Object readExifOrientation(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i = dispatchState;
        // Gives i + 73, so from 0 cachedState becomes 73.
        int i1 = (i & 0x4a) + (i | 0x4a) - 1;
        int i2 = i1 % 128;
        cachedState = i2;
        int i3 = i1 % 2;
        Double exifOrientation = cameraCaptureData.exifOrientation;
        int i4 = i2 & 0x49;
        int i5 = -(-(i2 ^ 0x49 | i4));
        // Adds 73 again. From 73 it gives 146, stored as 18, which is even, so exifOrientation is
        // returned.
        int i6 = (i4 & i5) + (i4 | i5);
        dispatchState = i6 % 128;
        if ((i6 % 2 == 0 ? 1 : 0) != 1) {
            throw null;
        }
        return exifOrientation;
    }

    /**
     * Reached through the default branch of dispatch, so any key sum outside 1..20 ends here,
     * including the 0 that getExifIso produces.
     */
    private static Object readExifIso(Object[] args) {
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
        int i = cachedState;
        int i1 = i & 0x3b;
        // 2(i|59) - (i^59) is i + 59. From 1 it gives 60, which is even, so 88 is chosen and the
        // division is skipped.
        int i2 = ((i ^ 0x3b | i1) << 1) - ((i | 0x3b) & ~i1);
        dispatchState = i2 % 128;
        int i3 = i2 % 2 != 0 ? 12 : 88;
        Double exifIso = cameraCaptureData.exifIso;
        if (i3 != 88) {
            int i4 = 33 / 0;
        }
        return exifIso;
    }

    // Routes to the accessor selected by the sum of the first two keys; the third key does not change the choice.
    public static Object dispatch(Object[] args, int first, int second, int noise) {
        // These bitwise terms fold the noise argument into the switch expression without affecting
        // which case is chosen. Worked check: getExposureTime passes 627942019 and -627942001,
        // which sum to 18 and reach readExposureTime.
        int i3 = ~second;
        int i4 = i3 | ~noise;
        int i5 = second | first;
        int i6 = ~(noise | i5);
        Object result;
        // Cases 1 to 20 each yield one field, except case 6, which builds the toString text; every
        // other sum falls to the default branch.
        switch (first * 253 + second * 253 + (~(~first | i3) | ~i4 | i6) * -252 + i5 * -252
                + (~(first | i4) | i6) * 252) {
            case 1:
                result = readExifFocus(args);
                break;
            case 2:
                {
                    // exifDateTime is read inline here rather than through a reader method. The
                    // two counter writes follow the reader pattern but have no parity test, so
                    // this case always returns the field.
                    CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
                    int i7 = dispatchState;
                    // cachedState becomes dispatchState + 59 and is then overwritten with
                    // dispatchState + 29, both modulo 128.
                    int i8 = i7 + 59;
                    cachedState = i8 % 128;
                    int i9 = i8 % 2;
                    result = cameraCaptureData.exifDateTime;
                    int i10 = (i7 & 0x1e) + (i7 | 0x1e) - 1;
                    cachedState = i10 % 128;
                    int i11 = i10 % 2;
                    break;
                }
            case 3:
                result = readExifOrientation(args);
                break;
            case 4:
                result = readExifModel(args);
                break;
            case 5:
                result = readExifShutter(args);
                break;
            case 6:
                {
                    // Builds the toString text from twenty interned string segments, each made
                    // from its own char array, alternating with the fields. The fields go in the
                    // order aperture, exposureTime, sensitivity, exifAperture, focalLength, then
                    // the rest as declared, and a closing '}' ends the text.
                    CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
                    char[] chars = new char[18];
                    chars[17] = (char) (0x745e ^ 0x7463);
                    chars[11] = (char) (chars[17] ^ 0x58);
                    chars[5] = (char) (chars[11] ^ 4);
                    chars[16] = (char) (chars[11] ^ 0);
                    chars[15] = (char) (chars[17] ^ 0x4f);
                    chars[8] = (char) (chars[5] ^ 0x1a);
                    chars[12] = (char) (chars[15] ^ 0);
                    chars[7] = (char) (chars[11] ^ 4);
                    chars[0] = (char) (chars[7] ^ 0x24);
                    chars[9] = (char) (chars[11] ^ 4);
                    chars[6] = (char) (chars[7] ^ 0x15);
                    chars[13] = (char) (chars[6] ^ 0);
                    chars[4] = (char) (chars[7] ^ 0x25);
                    chars[10] = (char) (chars[7] ^ 0x11);
                    chars[14] = (char) (chars[7] ^ 0x14);
                    chars[3] = (char) (chars[8] ^ 0x3d);
                    chars[1] = (char) (chars[12] ^ 0x2a);
                    chars[2] = (char) (chars[1] ^ 0x11);
                    String s = new String(chars).intern();
                    // StringBuilder.append(Object) writes "null" for a null field, so an instance
                    // built from a capture result shows null for each EXIF-only value.
                    StringBuilder builder = new StringBuilder(s).append(cameraCaptureData.aperture);
                    char[] chars1 = new char[15];
                    chars1[6] = (char) (0x160e ^ 0x167d);
                    chars1[3] = (char) (chars1[6] ^ 0xb);
                    chars1[1] = (char) (chars1[3] ^ 0x58);
                    chars1[7] = (char) (chars1[1] ^ 0x55);
                    chars1[9] = (char) (chars1[6] ^ 0x16);
                    chars1[4] = (char) (chars1[7] ^ 5);
                    chars1[5] = (char) (chars1[7] ^ 0x1a);
                    chars1[13] = (char) (chars1[5] ^ 0xa);
                    chars1[10] = (char) (chars1[4] ^ 0x24);
                    chars1[12] = (char) (chars1[1] ^ 0x4d);
                    chars1[0] = (char) (chars1[5] ^ 0x43);
                    chars1[2] = (char) (chars1[6] ^ 0x16);
                    chars1[11] = (char) (chars1[12] ^ 4);
                    chars1[8] = (char) (chars1[10] ^ 0x26);
                    chars1[14] = (char) (chars1[9] ^ 0x58);
                    StringBuilder builder1 = builder.append(new String(chars1).intern())
                            .append(cameraCaptureData.exposureTime);
                    char[] chars2 = new char[6];
                    chars2[0] = (char) (0xfffff8e8 ^ 0xfffff8c4);
                    chars2[2] = (char) (chars2[0] ^ 0x45);
                    chars2[4] = (char) (chars2[2] ^ 6);
                    chars2[3] = (char) (chars2[0] ^ 0x5f);
                    chars2[5] = (char) (chars2[4] ^ 0x52);
                    chars2[1] = (char) (chars2[2] ^ 0x49);
                    StringBuilder builder2 = builder1.append(new String(chars2).intern())
                            .append(cameraCaptureData.sensitivity);
                    char[] chars3 = new char[10];
                    chars3[7] = (char) (0xffffe602 ^ 0xffffe667);
                    chars3[1] = (char) (chars3[7] ^ 0x45);
                    chars3[8] = (char) (chars3[1] ^ 0x52);
                    chars3[9] = (char) (chars3[8] ^ 0x4f);
                    chars3[0] = (char) (chars3[8] ^ 0x5e);
                    chars3[3] = (char) (chars3[1] ^ 0x6e);
                    chars3[2] = (char) (chars3[8] ^ 0x14);
                    chars3[5] = (char) (chars3[8] ^ 0x1f);
                    chars3[6] = (char) (chars3[0] ^ 0x4e);
                    chars3[4] = (char) (chars3[7] ^ 0x10);
                    StringBuilder builder3 = builder2.append(new String(chars3).intern())
                            .append(cameraCaptureData.exifAperture);
                    char[] chars4 = new char[14];
                    chars4[12] = (char) (0xb47 ^ 0xb2f);
                    chars4[3] = (char) (chars4[12] ^ 7);
                    chars4[4] = (char) (chars4[3] ^ 0xc);
                    chars4[13] = (char) (chars4[12] ^ 0x55);
                    chars4[5] = (char) (chars4[4] ^ 2);
                    chars4[7] = (char) (chars4[5] ^ 0x2d);
                    chars4[2] = (char) (chars4[12] ^ 0xe);
                    chars4[6] = (char) (chars4[12] ^ 4);
                    chars4[9] = (char) (chars4[5] ^ 0xf);
                    chars4[10] = (char) (chars4[13] ^ 0x5a);
                    chars4[8] = (char) (chars4[6] ^ 9);
                    chars4[11] = (char) (chars4[6] ^ 0x18);
                    chars4[0] = (char) (chars4[2] ^ 0x4a);
                    chars4[1] = (char) (chars4[12] ^ 0x48);
                    StringBuilder builder4 = builder3.append(new String(chars4).intern())
                            .append(cameraCaptureData.focalLength);
                    char[] chars5 = new char[13];
                    chars5[9] = (char) (0xffffd070 ^ 0xffffd015);
                    chars5[0] = (char) (chars5[9] ^ 0x49);
                    chars5[12] = (char) (chars5[0] ^ 0x11);
                    chars5[11] = (char) (chars5[0] ^ 0x5f);
                    chars5[10] = (char) (chars5[9] ^ 0x16);
                    chars5[1] = (char) (chars5[10] ^ 0x53);
                    chars5[2] = (char) (chars5[10] ^ 0x11);
                    chars5[4] = (char) (chars5[1] ^ 0x49);
                    chars5[8] = (char) (chars5[12] ^ 0x53);
                    chars5[7] = (char) (chars5[4] ^ 0x1d);
                    chars5[3] = (char) (chars5[10] ^ 1);
                    chars5[5] = (char) (chars5[10] ^ 0x14);
                    chars5[6] = (char) (chars5[8] ^ 6);
                    StringBuilder builder5 = builder4.append(new String(chars5).intern())
                            .append(cameraCaptureData.exifFocus);
                    char[] chars6 = new char[18];
                    chars6[10] = (char) (0xffffb993 ^ 0xffffb9fa);
                    chars6[8] = (char) (chars6[10] ^ 0x1d);
                    chars6[14] = (char) (chars6[8] ^ 0x1a);
                    chars6[5] = (char) (chars6[10] ^ 3);
                    chars6[7] = (char) (chars6[8] ^ 0x17);
                    chars6[3] = (char) (chars6[8] ^ 1);
                    chars6[16] = (char) (chars6[7] ^ 6);
                    chars6[6] = (char) (chars6[16] ^ 0);
                    chars6[0] = (char) (chars6[6] ^ 0x49);
                    chars6[15] = (char) (chars6[0] ^ 0x4f);
                    chars6[12] = (char) (chars6[15] ^ 0x17);
                    chars6[4] = (char) (chars6[5] ^ 8);
                    chars6[11] = (char) (chars6[3] ^ 6);
                    chars6[1] = (char) (chars6[8] ^ 0x54);
                    chars6[2] = (char) (chars6[4] ^ 0x11);
                    chars6[13] = (char) (chars6[7] ^ 2);
                    chars6[9] = (char) (chars6[8] ^ 0x30);
                    chars6[17] = (char) (chars6[9] ^ 0x79);
                    StringBuilder builder6 = builder5.append(new String(chars6).intern())
                            .append(cameraCaptureData.focusDistance);
                    char[] chars7 = new char[15];
                    chars7[11] = (char) (0xffffa630 ^ 0xffffa659);
                    chars7[2] = (char) (chars7[11] ^ 0xc);
                    chars7[4] = (char) (chars7[2] ^ 0x15);
                    chars7[5] = (char) (chars7[11] ^ 6);
                    chars7[10] = (char) (chars7[4] ^ 0x32);
                    chars7[8] = (char) (chars7[2] ^ 0x17);
                    chars7[6] = (char) (chars7[8] ^ 1);
                    chars7[3] = (char) (chars7[6] ^ 0xb);
                    chars7[14] = (char) (chars7[11] ^ 0x54);
                    chars7[7] = (char) (chars7[11] ^ 0x1c);
                    chars7[9] = (char) (chars7[7] ^ 0x10);
                    chars7[0] = (char) (chars7[4] ^ 0x5c);
                    chars7[13] = (char) (chars7[7] ^ 6);
                    chars7[12] = (char) (chars7[9] ^ 4);
                    chars7[1] = (char) (chars7[10] ^ 0x62);
                    StringBuilder builder7 = builder6.append(new String(chars7).intern())
                            .append(cameraCaptureData.exposureCompensation);
                    char[] chars8 = new char[14];
                    chars8[10] = (char) (0xfffff729 ^ 0xfffff75b);
                    chars8[8] = (char) (chars8[10] ^ 6);
                    chars8[13] = (char) (chars8[10] ^ 0x4f);
                    chars8[4] = (char) (chars8[8] ^ 0x16);
                    chars8[5] = (char) (chars8[13] ^ 0x57);
                    chars8[2] = (char) (chars8[4] ^ 0x11);
                    chars8[1] = (char) (chars8[2] ^ 0x53);
                    chars8[7] = (char) (chars8[8] ^ 0x17);
                    chars8[9] = (char) (chars8[7] ^ 0x22);
                    chars8[3] = (char) (chars8[5] ^ 0x1f);
                    chars8[12] = (char) (chars8[2] ^ 0x12);
                    chars8[6] = (char) (chars8[3] ^ 0x10);
                    chars8[0] = (char) (chars8[12] ^ 0x4d);
                    chars8[11] = (char) (chars8[10] ^ 0x17);
                    StringBuilder builder8 = builder7.append(new String(chars8).intern())
                            .append(cameraCaptureData.exifOrientation);
                    char[] chars9 = new char[15];
                    chars9[11] = (char) (0x1af ^ 0x1c0);
                    chars9[6] = (char) (chars9[11] ^ 0x1d);
                    chars9[2] = (char) (chars9[6] ^ 0x1f);
                    chars9[8] = (char) (chars9[6] ^ 0x1c);
                    chars9[14] = (char) (chars9[2] ^ 0x50);
                    chars9[5] = (char) (chars9[8] ^ 0xb);
                    chars9[9] = (char) (chars9[6] ^ 0x15);
                    chars9[7] = (char) (chars9[14] ^ 0x54);
                    chars9[4] = (char) (chars9[11] ^ 0x1b);
                    chars9[3] = (char) (chars9[2] ^ 8);
                    chars9[10] = (char) (chars9[5] ^ 0x28);
                    chars9[13] = (char) (chars9[11] ^ 0xa);
                    chars9[0] = (char) (chars9[6] ^ 0x5e);
                    chars9[1] = (char) (chars9[3] ^ 0x45);
                    chars9[12] = (char) (chars9[6] ^ 0x16);
                    StringBuilder builder9 = builder8.append(new String(chars9).intern())
                            .append(cameraCaptureData.exifShutter);
                    char[] chars10 = new char[13];
                    chars10[4] = (char) (0xffffb2f2 ^ 0xffffb29e);
                    chars10[2] = (char) (chars10[4] ^ 0xf);
                    chars10[6] = (char) (chars10[4] ^ 0x1e);
                    chars10[12] = (char) (chars10[4] ^ 0x51);
                    chars10[5] = (char) (chars10[12] ^ 0x52);
                    chars10[3] = (char) (chars10[2] ^ 0xc);
                    chars10[9] = (char) (chars10[6] ^ 0x13);
                    chars10[1] = (char) (chars10[5] ^ 0x4f);
                    chars10[10] = (char) (chars10[1] ^ 0x43);
                    chars10[0] = (char) (chars10[6] ^ 0x5e);
                    chars10[11] = (char) (chars10[2] ^ 6);
                    chars10[7] = (char) (chars10[11] ^ 0x36);
                    chars10[8] = (char) (chars10[1] ^ 0x50);
                    StringBuilder builder10 = builder9.append(new String(chars10).intern())
                            .append(cameraCaptureData.exifFlash);
                    char[] chars11 = new char[16];
                    chars11[11] = (char) (0xffff9c7f ^ 0xffff9c0b);
                    chars11[8] = (char) (chars11[11] ^ 0x13);
                    chars11[10] = (char) (chars11[11] ^ 0x11);
                    chars11[9] = (char) (chars11[11] ^ 0x39);
                    chars11[3] = (char) (chars11[9] ^ 0x28);
                    chars11[13] = (char) (chars11[9] ^ 0x22);
                    chars11[14] = (char) (chars11[3] ^ 1);
                    chars11[6] = (char) (chars11[14] ^ 0xd);
                    chars11[5] = (char) (chars11[3] ^ 0x16);
                    chars11[1] = (char) (chars11[9] ^ 0x6d);
                    chars11[7] = (char) (chars11[9] ^ 0x23);
                    chars11[15] = (char) (chars11[8] ^ 0x5a);
                    chars11[4] = (char) (chars11[8] ^ 9);
                    chars11[0] = (char) (chars11[5] ^ 0x5f);
                    chars11[2] = (char) (chars11[9] ^ 0x3e);
                    chars11[12] = (char) (chars11[10] ^ 0xd);
                    StringBuilder builder11 = builder10.append(new String(chars11).intern())
                            .append(cameraCaptureData.exifWhiteBalance);
                    char[] chars12 = new char[26];
                    chars12[18] = (char) (0xffffb0d7 ^ 0xffffb0a2);
                    chars12[25] = (char) (chars12[18] ^ 0x48);
                    chars12[0] = (char) (chars12[25] ^ 0x11);
                    chars12[10] = (char) (chars12[25] ^ 0x49);
                    chars12[12] = (char) (chars12[0] ^ 0x6f);
                    chars12[7] = (char) (chars12[12] ^ 0x2d);
                    chars12[3] = (char) (chars12[18] ^ 0x1a);
                    chars12[22] = (char) (chars12[25] ^ 0x54);
                    chars12[24] = (char) (chars12[0] ^ 0x42);
                    chars12[23] = (char) (chars12[10] ^ 0x1b);
                    chars12[4] = (char) (chars12[22] ^ 4);
                    chars12[1] = (char) (chars12[18] ^ 0x55);
                    chars12[17] = (char) (chars12[0] ^ 0x4b);
                    chars12[8] = (char) (chars12[22] ^ 0xc);
                    chars12[13] = (char) (chars12[12] ^ 0x2c);
                    chars12[21] = (char) (chars12[25] ^ 0x49);
                    chars12[2] = (char) (chars12[1] ^ 0x43);
                    chars12[11] = (char) (chars12[0] ^ 0x5f);
                    chars12[16] = (char) (chars12[21] ^ 0x1d);
                    chars12[5] = (char) (chars12[1] ^ 0x50);
                    chars12[14] = (char) (chars12[3] ^ 1);
                    chars12[6] = (char) (chars12[24] ^ 1);
                    chars12[9] = (char) (chars12[3] ^ 1);
                    chars12[19] = (char) (chars12[12] ^ 0x31);
                    chars12[20] = (char) (chars12[3] ^ 0xe);
                    chars12[15] = (char) (chars12[18] ^ 0x13);
                    StringBuilder builder12 = builder11.append(new String(chars12).intern())
                            .append(cameraCaptureData.exifModel);
                    char[] chars13 = new char[13];
                    chars13[8] = (char) (0xffffc2a5 ^ 0xffffc2d1);
                    chars13[7] = (char) (chars13[8] ^ 0x15);
                    chars13[10] = (char) (chars13[8] ^ 0x1b);
                    chars13[12] = (char) (chars13[10] ^ 0x52);
                    chars13[3] = (char) (chars13[10] ^ 0xe);
                    chars13[4] = (char) (chars13[3] ^ 0x15);
                    chars13[1] = (char) (chars13[12] ^ 0x1d);
                    chars13[0] = (char) (chars13[8] ^ 0x58);
                    chars13[11] = (char) (chars13[4] ^ 0x1a);
                    chars13[6] = (char) (chars13[12] ^ 0x4f);
                    chars13[5] = (char) (chars13[3] ^ 0x14);
                    chars13[2] = (char) (chars13[3] ^ 0x12);
                    chars13[9] = (char) (chars13[0] ^ 0x45);
                    StringBuilder builder13 = builder12.append(new String(chars13).intern())
                            .append(cameraCaptureData.exifMake);
                    char[] chars14 = new char[11];
                    chars14[8] = (char) (0x6ee8 ^ 0x6e9b);
                    chars14[3] = (char) (chars14[8] ^ 0x1c);
                    chars14[9] = (char) (chars14[3] ^ 0x1b);
                    chars14[4] = (char) (chars14[8] ^ 0x1d);
                    chars14[2] = (char) (chars14[3] ^ 0xc);
                    chars14[10] = (char) (chars14[3] ^ 0x52);
                    chars14[5] = (char) (chars14[2] ^ 0x17);
                    chars14[6] = (char) (chars14[4] ^ 0x1c);
                    chars14[0] = (char) (chars14[3] ^ 0x43);
                    chars14[7] = (char) (chars14[3] ^ 0xe);
                    chars14[1] = (char) (chars14[3] ^ 0x4f);
                    StringBuilder builder14 = builder13.append(new String(chars14).intern())
                            .append(cameraCaptureData.exifDateTime);
                    char[] chars15 = new char[14];
                    chars15[1] = (char) (0x6d87 ^ 0x6da7);
                    chars15[3] = (char) (chars15[1] ^ 0x41);
                    chars15[7] = (char) (chars15[3] ^ 0xe);
                    chars15[5] = (char) (chars15[3] ^ 0xf);
                    chars15[4] = (char) (chars15[1] ^ 0x49);
                    chars15[10] = (char) (chars15[7] ^ 0x1d);
                    chars15[11] = (char) (chars15[5] ^ 1);
                    chars15[2] = (char) (chars15[7] ^ 8);
                    chars15[6] = (char) (chars15[1] ^ 0x63);
                    chars15[12] = (char) (chars15[7] ^ 3);
                    chars15[0] = (char) (chars15[5] ^ 0x42);
                    chars15[8] = (char) (chars15[10] ^ 0x1c);
                    chars15[9] = (char) (chars15[5] ^ 0x1a);
                    chars15[13] = (char) (chars15[11] ^ 0x52);
                    StringBuilder builder15 = builder14.append(new String(chars15).intern())
                            .append(cameraCaptureData.exifIso);
                    char[] chars16 = new char[15];
                    chars16[4] = (char) (0xffffe448 ^ 0xffffe421);
                    chars16[13] = (char) (chars16[4] ^ 0xc);
                    chars16[11] = (char) (chars16[13] ^ 0xb);
                    chars16[7] = (char) (chars16[13] ^ 0x27);
                    chars16[5] = (char) (chars16[11] ^ 0x1a);
                    chars16[6] = (char) (chars16[7] ^ 0x27);
                    chars16[1] = (char) (chars16[11] ^ 0x4e);
                    chars16[8] = (char) (chars16[1] ^ 0x41);
                    chars16[9] = (char) (chars16[13] ^ 9);
                    chars16[10] = (char) (chars16[5] ^ 0x15);
                    chars16[0] = (char) (chars16[11] ^ 0x42);
                    chars16[3] = (char) (chars16[10] ^ 9);
                    chars16[2] = (char) (chars16[3] ^ 0x1f);
                    chars16[14] = (char) (chars16[7] ^ 0x7f);
                    chars16[12] = (char) (chars16[11] ^ 0xd);
                    StringBuilder builder16 = builder15.append(new String(chars16).intern())
                            .append(cameraCaptureData.exifGps);
                    char[] chars17 = new char[23];
                    chars17[6] = (char) (0xffffd283 ^ 0xffffd2e6);
                    chars17[1] = (char) (chars17[6] ^ 0x45);
                    chars17[3] = (char) (chars17[6] ^ 0x10);
                    chars17[21] = (char) (chars17[3] ^ 0x10);
                    chars17[8] = (char) (chars17[1] ^ 0x54);
                    chars17[9] = (char) (chars17[8] ^ 0x30);
                    chars17[18] = (char) (chars17[21] ^ 4);
                    chars17[7] = (char) (chars17[6] ^ 6);
                    chars17[10] = (char) (chars17[6] ^ 0xc);
                    chars17[16] = (char) (chars17[6] ^ 0);
                    chars17[12] = (char) (chars17[9] ^ 0x30);
                    chars17[13] = (char) (chars17[6] ^ 4);
                    chars17[5] = (char) (chars17[13] ^ 0xb);
                    chars17[15] = (char) (chars17[1] ^ 0x43);
                    chars17[22] = (char) (chars17[15] ^ 0x5e);
                    chars17[0] = (char) (chars17[7] ^ 0x4f);
                    chars17[2] = (char) (chars17[7] ^ 0x10);
                    chars17[19] = (char) (chars17[12] ^ 0x1a);
                    chars17[11] = (char) (chars17[21] ^ 0x16);
                    chars17[14] = (char) (chars17[0] ^ 0x42);
                    chars17[4] = (char) (chars17[21] ^ 7);
                    chars17[20] = (char) (chars17[6] ^ 2);
                    chars17[17] = (char) (chars17[8] ^ 0x26);
                    StringBuilder builder17 = builder16.append(new String(chars17).intern())
                            .append(cameraCaptureData.exifLatitude);
                    char[] chars18 = new char[19];
                    chars18[0] = (char) (0x1c49 ^ 0x1c65);
                    chars18[10] = (char) (chars18[0] ^ 0x59);
                    chars18[3] = (char) (chars18[10] ^ 0x14);
                    chars18[11] = (char) (chars18[0] ^ 0x5e);
                    chars18[14] = (char) (chars18[0] ^ 0x4d);
                    chars18[17] = (char) (chars18[3] ^ 4);
                    chars18[4] = (char) (chars18[0] ^ 0x54);
                    chars18[13] = (char) (chars18[11] ^ 0x24);
                    chars18[1] = (char) (chars18[17] ^ 0x45);
                    chars18[18] = (char) (chars18[14] ^ 0x5c);
                    chars18[12] = (char) (chars18[10] ^ 0x10);
                    chars18[6] = (char) (chars18[14] ^ 0x11);
                    chars18[2] = (char) (chars18[0] ^ 0x41);
                    chars18[16] = (char) (chars18[18] ^ 0x48);
                    chars18[15] = (char) (chars18[13] ^ 0x3a);
                    chars18[5] = (char) (chars18[14] ^ 0x20);
                    chars18[8] = (char) (chars18[17] ^ 0x17);
                    chars18[9] = (char) (chars18[10] ^ 1);
                    chars18[7] = (char) (chars18[4] ^ 0x1d);
                    StringBuilder builder18 = builder17.append(new String(chars18).intern())
                            .append(cameraCaptureData.exifLongitude);
                    char[] chars19 = new char[27];
                    chars19[21] = (char) (0x4f9d ^ 0x4fed);
                    chars19[20] = (char) (chars19[21] ^ 3);
                    chars19[13] = (char) (chars19[21] ^ 5);
                    chars19[0] = (char) (chars19[20] ^ 0x5f);
                    chars19[18] = (char) (chars19[0] ^ 0x7e);
                    chars19[9] = (char) (chars19[20] ^ 0x35);
                    chars19[26] = (char) (chars19[18] ^ 0x6f);
                    chars19[14] = (char) (chars19[21] ^ 0x15);
                    chars19[7] = (char) (chars19[21] ^ 0x11);
                    chars19[19] = (char) (chars19[18] ^ 0x37);
                    chars19[12] = (char) (chars19[20] ^ 2);
                    chars19[8] = (char) (chars19[18] ^ 0x3e);
                    chars19[10] = (char) (chars19[0] ^ 0x5e);
                    chars19[6] = (char) (chars19[0] ^ 0x45);
                    chars19[15] = (char) (chars19[8] ^ 2);
                    chars19[24] = (char) (chars19[18] ^ 0x21);
                    chars19[1] = (char) (chars19[20] ^ 0x53);
                    chars19[3] = (char) (chars19[18] ^ 0x22);
                    chars19[4] = (char) (chars19[8] ^ 0xd);
                    chars19[5] = (char) (chars19[3] ^ 4);
                    chars19[16] = (char) (chars19[7] ^ 2);
                    chars19[22] = (char) (chars19[14] ^ 0xa);
                    chars19[23] = (char) (chars19[4] ^ 0xf);
                    chars19[17] = (char) (chars19[6] ^ 0x10);
                    chars19[25] = (char) (chars19[3] ^ 0x15);
                    chars19[11] = (char) (chars19[10] ^ 0x17);
                    chars19[2] = (char) (chars19[0] ^ 0x5f);
                    // The last segment comes before exifImageWidth, and the closing brace is
                    // appended as a single char.
                    result = builder18.append(new String(chars19).intern()).append(cameraCaptureData.exifImageWidth)
                            .append('}').toString();
                    // Once the text is built, cachedState becomes dispatchState + 47, modulo 128;
                    // no check follows.
                    int i7 = dispatchState;
                    int i8 = i7 & 0x2f;
                    int i9 = -(-(i7 ^ 0x2f | i8));
                    int i10 = (i8 & i9) + (i9 | i8);
                    cachedState = i10 % 128;
                    int i11 = i10 % 2;
                    break;
                }
            case 7:
                result = readExifWhiteBalance(args);
                break;
            case 8:
                result = readExposureCompensation(args);
                break;
            case 9:
                {
                    // exifLongitude is returned inline, with no parity test.
                    CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
                    // Adds 38 to cachedState; ((x|-1)<<1) - ~x then reduces to x - 1, so
                    // dispatchState becomes cachedState + 37, modulo 128. cachedState is
                    // afterwards set to that value plus 89.
                    int i7 = cachedState + 38;
                    int i8 = ((i7 | 0xffffffff) << 1) - ~i7;
                    int i9 = i8 % 128;
                    dispatchState = i9;
                    int i10 = i8 % 2;
                    result = cameraCaptureData.exifLongitude;
                    int i11 = (i9 & ~0x59 | ~i9 & 0x59) - ~((i9 & 0x59) << 1) - 1;
                    cachedState = i11 % 128;
                    int i12 = i11 % 2;
                    break;
                }
            case 10:
                result = readExifAperture(args);
                break;
            case 11:
                result = readExifLatitude(args);
                break;
            case 12:
                result = readAperture(args);
                break;
            case 13:
                result = readSensitivity(args);
                break;
            case 14:
                result = readExifGps(args);
                break;
            case 15:
                result = readExifImageWidth(args);
                break;
            case 16:
                result = readExifMake(args);
                break;
            case 17:
                {
                    // focusDistance is returned inline. dispatchState becomes cachedState + 17,
                    // and cachedState then becomes that plus 75, each modulo 128.
                    CameraCaptureData cameraCaptureData = (CameraCaptureData) args[0];
                    int i7 = cachedState;
                    int i8 = ((i7 | 0x11) << 1) - (i7 ^ 0x11);
                    int i9 = i8 % 128;
                    dispatchState = i9;
                    int i10 = i8 % 2;
                    result = cameraCaptureData.focusDistance;
                    int i11 = i9 & 0x4b;
                    int i12 = -(-(i9 ^ 0x4b | i11));
                    int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
                    cachedState = i13 % 128;
                    int i14 = i13 % 2;
                    break;
                }
            case 18:
                result = readExposureTime(args);
                break;
            case 19:
                result = readFocalLength(args);
                break;
            case 20:
                result = readExifFlash(args);
                break;
            // Catches sum 0 from getExifIso and any sum outside 1..20.
            default:
                result = readExifIso(args);
                break;
        }
        return result;
    }

    /**
     * The third argument is this object's identity hash, which does not alter the case chosen.
     * 627942019 + -627942001 = 18 selects readExposureTime.
     */
    public final Double getExposureTime() {
        return (Double) dispatch(new Object[]{this}, 627942019, -627942001, System.identityHashCode(this));
    }

    /**
     * -1319197195 + 1319197208 = 13, which selects readSensitivity.
     */
    public final Double getSensitivity() {
        return (Double) dispatch(new Object[]{this}, -1319197195, 1319197208, System.identityHashCode(this));
    }

    /**
     * -1176607339 + 1176607351 = 12, which selects readAperture.
     */
    public final Double getAperture() {
        return (Double) dispatch(new Object[]{this}, -1176607339, 1176607351, System.identityHashCode(this));
    }

    /**
     * 656815469 + -656815468 = 1, which selects readExifFocus.
     */
    public final Double getExifFocus() {
        return (Double) dispatch(new Object[]{this}, 656815469, -656815468, System.identityHashCode(this));
    }

    /**
     * -1174363046 + 1174363054 = 8, which selects readExposureCompensation, the reader whose check
     * depends on this object's identity hash.
     */
    public final Double getExposureCompensation() {
        return (Double) dispatch(new Object[]{this}, -1174363046, 1174363054, System.identityHashCode(this));
    }

    /**
     * -18073007 + 18073024 = 17, which selects the inline focusDistance case.
     */
    public final Double getFocusDistance() {
        return (Double) dispatch(new Object[]{this}, -18073007, 18073024, System.identityHashCode(this));
    }

    /**
     * -1323344517 + 1323344527 = 10, which selects readExifAperture.
     */
    public final Double getExifAperture() {
        return (Double) dispatch(new Object[]{this}, -1323344517, 1323344527, System.identityHashCode(this));
    }

    /**
     * -1989473540 + 1989473559 = 19, which selects readFocalLength.
     */
    public final Double getFocalLength() {
        return (Double) dispatch(new Object[]{this}, -1989473540, 1989473559, System.identityHashCode(this));
    }

    /**
     * -561942847 + 561942854 = 7, which selects readExifWhiteBalance.
     */
    public final Double getExifWhiteBalance() {
        return (Double) dispatch(new Object[]{this}, -561942847, 561942854, System.identityHashCode(this));
    }

    /**
     * 1667439887 + -1667439867 = 20, which selects readExifFlash.
     */
    public final Double getExifFlash() {
        return (Double) dispatch(new Object[]{this}, 1667439887, -1667439867, System.identityHashCode(this));
    }

    /**
     * 1434485304 + -1434485299 = 5, which selects readExifShutter.
     */
    public final Double getExifShutter() {
        return (Double) dispatch(new Object[]{this}, 1434485304, -1434485299, System.identityHashCode(this));
    }

    /**
     * 744346559 + -744346556 = 3, which selects readExifOrientation.
     */
    public final Double getExifOrientation() {
        return (Double) dispatch(new Object[]{this}, 744346559, -744346556, System.identityHashCode(this));
    }

    /**
     * -861614605 + 861614609 = 4, which selects readExifModel.
     */
    public final Double getExifModel() {
        return (Double) dispatch(new Object[]{this}, -861614605, 861614609, System.identityHashCode(this));
    }

    /**
     * The two keys cancel to 0, which no case matches, so the default branch returns exifIso.
     */
    public final Double getExifIso() {
        return (Double) dispatch(new Object[]{this}, -1186890059, 1186890059, System.identityHashCode(this));
    }

    /**
     * -1023614304 + 1023614306 = 2, which selects the inline exifDateTime case.
     */
    public final Double getExifDateTime() {
        return (Double) dispatch(new Object[]{this}, -1023614304, 1023614306, System.identityHashCode(this));
    }

    /**
     * -1682345823 + 1682345839 = 16, which selects readExifMake.
     */
    public final Double getExifMake() {
        return (Double) dispatch(new Object[]{this}, -1682345823, 1682345839, System.identityHashCode(this));
    }

    /**
     * -1251257671 + 1251257682 = 11, which selects readExifLatitude.
     */
    public final Double getExifLatitude() {
        return (Double) dispatch(new Object[]{this}, -1251257671, 1251257682, System.identityHashCode(this));
    }

    /**
     * 392850913 + -392850899 = 14, which selects readExifGps.
     */
    public final Double getExifGps() {
        return (Double) dispatch(new Object[]{this}, 392850913, -392850899, System.identityHashCode(this));
    }

    /**
     * 1321738695 + -1321738680 = 15, which selects readExifImageWidth.
     */
    public final Double getExifImageWidth() {
        return (Double) dispatch(new Object[]{this}, 1321738695, -1321738680, System.identityHashCode(this));
    }

    /**
     * 1644260025 + -1644260016 = 9, which selects the inline exifLongitude case.
     */
    public final Double getExifLongitude() {
        return (Double) dispatch(new Object[]{this}, 1644260025, -1644260016, System.identityHashCode(this));
    }

    @Override
    @NonNull
    public final String toString() {
        // -1076713187 + 1076713193 = 6, which selects the case that builds the text.
        // StringBuilder.toString returns a String, which matches the @NonNull annotation.
        return (String) dispatch(new Object[]{this}, -1076713187, 1076713193, System.identityHashCode(this));
    }

    /**
     * Reads all twenty tag strings before converting any of them. Eighteen tags map one-to-one
     * onto fields through ValueConverter with the key pair -166581727 and 166581727. The two
     * aperture tags are converted the same way and then combined twice by MathUtil.
     */
    public CameraCaptureData(ExifInterface exif) {
        // Filled later in reverse order: slot 0 takes the second tag's value and slot 1 the
        // first's, while apertureArgs holds them in tag order.
        Object[] exifApertureArgs = new Object[2];
        Object[] apertureArgs = new Object[2];
        Object[] firstTagArgs = new Object[1];
        // Each tag name is rebuilt by a private helper from a constant key and then interned.
        // ExifInterface.getAttribute returns null for a tag the image lacks, and that null is
        // passed on to ValueConverter.
        char[] chars = firstApertureTag(889777754 - 779499368 - 57);
        firstTagArgs[0] = exif.getAttribute(new String(chars).intern());
        char[] chars1 = secondApertureTag(-117 - 899409156 ^ 0xcf8653da);
        String attribute = exif.getAttribute(new String(chars1).intern());
        char[] chars2 = exposureTimeTag(735686237 - 275087687 - 125);
        String attribute1 = exif.getAttribute(new String(chars2).intern());
        char[] chars3 = sensitivityTag(636240533 + 1455025883 - 91);
        String attribute2 = exif.getAttribute(new String(chars3).intern());
        char[] chars4 = exifFocusTag((0x6c48585 ^ 0x66759f17) - 116);
        String attribute3 = exif.getAttribute(new String(chars4).intern());
        char[] chars5 = focalLengthTag(2005182002 - 1763136376 + 94);
        String attribute4 = exif.getAttribute(new String(chars5).intern());
        char[] chars6 = focusDistanceTag(361348824 + 1106051468 + 8);
        String attribute5 = exif.getAttribute(new String(chars6).intern());
        char[] chars7 = exposureCompensationTag(788049093 - -1211775273 + 97);
        String attribute6 = exif.getAttribute(new String(chars7).intern());
        char[] chars8 = exifOrientationTag((0x5fc8c7a4 ^ 0x64cd0c7f) - 84);
        String attribute7 = exif.getAttribute(new String(chars8).intern());
        char[] chars9 = exifShutterTag((0x7f89c142 ^ 0x2c51309a) + 48);
        String attribute8 = exif.getAttribute(new String(chars9).intern());
        char[] chars10 = exifFlashTag((0x70c7c506 ^ 0x350ed755) + 4);
        String attribute9 = exif.getAttribute(new String(chars10).intern());
        char[] chars11 = exifWhiteBalanceTag(1847999484 - 43192446 + 109);
        String attribute10 = exif.getAttribute(new String(chars11).intern());
        char[] chars12 = exifModelTag((0x45cf38f2 ^ 0x5e35a496) - 42);
        String attribute11 = exif.getAttribute(new String(chars12).intern());
        char[] chars13 = exifMakeTag(2098666284 - 1635132384 + 115);
        String attribute12 = exif.getAttribute(new String(chars13).intern());
        char[] chars14 = exifDateTimeTag(306923627 - -81530971 + 4);
        String attribute13 = exif.getAttribute(new String(chars14).intern());
        char[] chars15 = exifIsoTag(-106 - 537990361 ^ 0x9c4d0e35);
        String attribute14 = exif.getAttribute(new String(chars15).intern());
        char[] chars16 = exifGpsTag(1902802439 - 967799905 + 43);
        String attribute15 = exif.getAttribute(new String(chars16).intern());
        char[] chars17 = exifLatitudeTag((0x5e7f36c8 ^ 0x1ead1224) - 19);
        String attribute16 = exif.getAttribute(new String(chars17).intern());
        char[] chars18 = exifLongitudeTag(349595417 - -1531263950 - 2);
        String attribute17 = exif.getAttribute(new String(chars18).intern());
        char[] chars19 = exifImageWidthTag(1048594171 - 381542884 - 51);
        String attribute18 = exif.getAttribute(new String(chars19).intern());
        // The first converted value is stored in apertureArgs[0] and also kept as firstValue,
        // which is later reused for exifApertureArgs[1] without converting again.
        Double firstValue = (Double) (apertureArgs[0] = (Double) ValueConverter.dispatch(firstTagArgs, -166581727,
                166581727, (int) System.currentTimeMillis()));
        // The second tag's value fills apertureArgs[1] and is kept as secondValue, so both slots
        // are set before the MathUtil call below.
        Double secondValue = (Double) (apertureArgs[1] = (Double) ValueConverter.dispatch(new Object[]{attribute},
                -166581727, 166581727, (int) System.currentTimeMillis()));
        // Both aperture values combine the same two tags, in opposite order.
        this.aperture = (Double) MathUtil.dispatch(apertureArgs, -509346333, 509346340,
                (int) System.currentTimeMillis());
        Object[] exposureTimeArgs = {attribute1};
        // Slot 0 of the reversed pair is set here. Slot 1 is set after two unrelated conversions,
        // and MathUtil runs only once both slots are filled.
        exifApertureArgs[0] = secondValue;
        this.exposureTime = (Double) ValueConverter.dispatch(exposureTimeArgs, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.sensitivity = (Double) ValueConverter.dispatch(new Object[]{attribute2}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        exifApertureArgs[1] = firstValue;
        // Same MathUtil key pair as for aperture, so the two aperture fields differ only through
        // argument order.
        this.exifAperture = (Double) MathUtil.dispatch(exifApertureArgs, -509346333, 509346340,
                (int) System.currentTimeMillis());
        // From here, each remaining tag string maps to one field, in the same order as the reads
        // above.
        this.exifFocus = (Double) ValueConverter.dispatch(new Object[]{attribute3}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.focalLength = (Double) ValueConverter.dispatch(new Object[]{attribute4}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.focusDistance = (Double) ValueConverter.dispatch(new Object[]{attribute5}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.exposureCompensation = (Double) ValueConverter.dispatch(new Object[]{attribute6}, -166581727,
                166581727, (int) System.currentTimeMillis());
        this.exifOrientation = (Double) ValueConverter.dispatch(new Object[]{attribute7}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.exifShutter = (Double) ValueConverter.dispatch(new Object[]{attribute8}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.exifFlash = (Double) ValueConverter.dispatch(new Object[]{attribute9}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.exifWhiteBalance = (Double) ValueConverter.dispatch(new Object[]{attribute10}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.exifModel = (Double) ValueConverter.dispatch(new Object[]{attribute11}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.exifMake = (Double) ValueConverter.dispatch(new Object[]{attribute12}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.exifDateTime = (Double) ValueConverter.dispatch(new Object[]{attribute13}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.exifIso = (Double) ValueConverter.dispatch(new Object[]{attribute14}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.exifGps = (Double) ValueConverter.dispatch(new Object[]{attribute15}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.exifLatitude = (Double) ValueConverter.dispatch(new Object[]{attribute16}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.exifLongitude = (Double) ValueConverter.dispatch(new Object[]{attribute17}, -166581727, 166581727,
                (int) System.currentTimeMillis());
        this.exifImageWidth = (Double) ValueConverter.dispatch(new Object[]{attribute18}, -166581727, 166581727,
                (int) System.currentTimeMillis());
    }

    /**
     * Returns an 11-character array for the tag that feeds exifOrientation. The seed character is
     * 0xffffcbf3 XOR key, cast to char, which keeps only the low 16 bits. Every later entry XORs
     * an entry already set, so the whole array depends on the key alone.
     */
    private static char[] exifOrientationTag(int key) {
        char[] chars = new char[11];
        chars[6] = (char) (0xffffcbf3 ^ key);
        chars[2] = (char) (chars[6] ^ 0x16);
        chars[7] = (char) (chars[2] ^ 0x23);
        chars[8] = (char) (chars[7] ^ 0x33);
        chars[3] = (char) (chars[7] ^ 0x2b);
        chars[5] = (char) (chars[8] ^ 0x11);
        chars[1] = (char) (chars[3] ^ 0x1f);
        chars[0] = (char) (chars[3] ^ 0x39);
        chars[4] = (char) (chars[3] ^ 0xf);
        chars[10] = (char) (chars[1] ^ 0x14);
        chars[9] = (char) (chars[10] ^ 4);
        return chars;
    }

    /**
     * Returns a 12-character array for the tag that feeds exifGps. The seed at index 9 comes from
     * 0x1bf XOR key, and the remaining entries are chained XORs of entries set earlier.
     */
    private static char[] exifGpsTag(int key) {
        char[] chars = new char[12];
        chars[9] = (char) (0x1bf ^ key);
        chars[6] = (char) (chars[9] ^ 0xf);
        chars[4] = (char) (chars[9] ^ 0xb);
        chars[3] = (char) (chars[4] ^ 0x11);
        chars[5] = (char) (chars[4] ^ 0x27);
        chars[11] = (char) (chars[3] ^ 0x11);
        chars[2] = (char) (chars[9] ^ 7);
        chars[0] = (char) (chars[2] ^ 0x3e);
        chars[8] = (char) (chars[2] ^ 8);
        chars[1] = (char) (chars[8] ^ 9);
        chars[10] = (char) (chars[4] ^ 6);
        chars[7] = (char) (chars[0] ^ 0x3b);
        return chars;
    }

    /**
     * Returns a 16-character array for the tag that feeds exifLongitude. Index 6 is seeded from
     * the key, and each other index is derived from one already assigned, so the order of these
     * assignments matters.
     */
    private static char[] exifLongitudeTag(int key) {
        char[] chars = new char[16];
        chars[6] = (char) (0xffffa297 ^ key);
        chars[14] = (char) (chars[6] ^ 7);
        chars[10] = (char) (chars[6] ^ 0x17);
        chars[4] = (char) (chars[14] ^ 5);
        chars[2] = (char) (chars[14] ^ 0xd);
        chars[9] = (char) (chars[4] ^ 2);
        chars[13] = (char) (chars[9] ^ 0x1e);
        chars[5] = (char) (chars[13] ^ 9);
        chars[11] = (char) (chars[10] ^ 0x33);
        chars[12] = (char) (chars[11] ^ 0x37);
        chars[7] = (char) (chars[9] ^ 6);
        chars[15] = (char) (chars[9] ^ 0x17);
        chars[1] = (char) (chars[14] ^ 0x14);
        chars[0] = (char) (chars[5] ^ 0x28);
        chars[3] = (char) (chars[9] ^ 0x33);
        chars[8] = (char) (chars[10] ^ 0x10);
        return chars;
    }

    /**
     * Returns a 23-character array for the tag that feeds exifModel. An XOR with 0, as at indexes
     * 14 and 19, simply copies another entry.
     */
    private static char[] exifModelTag(int key) {
        char[] chars = new char[23];
        chars[4] = (char) (0xffff9c55 ^ key);
        chars[0] = (char) (chars[4] ^ 0x2c);
        chars[16] = (char) (chars[0] ^ 0x36);
        chars[1] = (char) (chars[0] ^ 0x2c);
        chars[3] = (char) (chars[1] ^ 0x1f);
        chars[5] = (char) (chars[1] ^ 1);
        chars[13] = (char) (chars[5] ^ 8);
        chars[18] = (char) (chars[1] ^ 0xe);
        chars[2] = (char) (chars[13] ^ 0xb);
        chars[10] = (char) (chars[3] ^ 0x33);
        chars[20] = (char) (chars[18] ^ 8);
        chars[7] = (char) (chars[3] ^ 0x1e);
        chars[9] = (char) (chars[3] ^ 3);
        chars[8] = (char) (chars[16] ^ 1);
        chars[6] = (char) (chars[4] ^ 0xa);
        chars[14] = (char) (chars[20] ^ 0);
        chars[21] = (char) (chars[9] ^ 0x1c);
        chars[12] = (char) (chars[6] ^ 0xb);
        chars[11] = (char) (chars[7] ^ 1);
        chars[19] = (char) (chars[8] ^ 0);
        chars[17] = (char) (chars[7] ^ 0x1c);
        chars[22] = (char) (chars[17] ^ 0x1c);
        chars[15] = (char) (chars[16] ^ 0x12);
        return chars;
    }

    /**
     * Returns a 12-character array for the tag that feeds exifShutter. Index 3 is an exact copy of
     * index 1 through an XOR with 0.
     */
    private static char[] exifShutterTag(int key) {
        char[] chars = new char[12];
        chars[1] = (char) (0xfffff26d ^ key);
        chars[4] = (char) (chars[1] ^ 0x17);
        chars[11] = (char) (chars[4] ^ 0x17);
        chars[3] = (char) (chars[1] ^ 0);
        chars[2] = (char) (chars[11] ^ 0x11);
        chars[7] = (char) (chars[4] ^ 0x15);
        chars[9] = (char) (chars[2] ^ 0x1b);
        chars[6] = (char) (chars[9] ^ 1);
        chars[5] = (char) (chars[11] ^ 0xc);
        chars[0] = (char) (chars[11] ^ 0x28);
        chars[10] = (char) (chars[2] ^ 0x10);
        chars[8] = (char) (chars[11] ^ 0x28);
        return chars;
    }

    /**
     * Returns a 10-character array for the tag that feeds exifFlash. The seed at index 4 is 0x1225
     * XOR key, and every other entry derives from it through a chain.
     */
    private static char[] exifFlashTag(int key) {
        char[] chars = new char[10];
        chars[4] = (char) (0x1225 ^ key);
        chars[2] = (char) (chars[4] ^ 0x1e);
        chars[5] = (char) (chars[2] ^ 0x3f);
        chars[9] = (char) (chars[5] ^ 0x36);
        chars[8] = (char) (chars[4] ^ 0x11);
        chars[7] = (char) (chars[2] ^ 0xd);
        chars[6] = (char) (chars[2] ^ 0x1c);
        chars[0] = (char) (chars[5] ^ 0x10);
        chars[1] = (char) (chars[4] ^ 0x1d);
        chars[3] = (char) (chars[6] ^ 0x1f);
        return chars;
    }

    /**
     * Returns a 20-character array for the tag that feeds exifLatitude. Index 14 is seeded from
     * the key, and the others follow as XORs of entries assigned before them.
     */
    private static char[] exifLatitudeTag(int key) {
        char[] chars = new char[20];
        chars[14] = (char) (0x24bc ^ key);
        chars[12] = (char) (chars[14] ^ 0xb);
        chars[11] = (char) (chars[14] ^ 4);
        chars[9] = (char) (chars[11] ^ 0x12);
        chars[8] = (char) (chars[12] ^ 7);
        chars[0] = (char) (chars[11] ^ 0x32);
        chars[3] = (char) (chars[9] ^ 0x19);
        chars[10] = (char) (chars[14] ^ 0x11);
        chars[5] = (char) (chars[12] ^ 0xd);
        chars[18] = (char) (chars[10] ^ 0x13);
        chars[2] = (char) (chars[3] ^ 8);
        chars[17] = (char) (chars[0] ^ 0x3d);
        chars[1] = (char) (chars[14] ^ 0x10);
        chars[7] = (char) (chars[9] ^ 0x37);
        chars[19] = (char) (chars[9] ^ 0x16);
        chars[16] = (char) (chars[2] ^ 3);
        chars[6] = (char) (chars[19] ^ 0x11);
        chars[15] = (char) (chars[18] ^ 0x35);
        chars[13] = (char) (chars[14] ^ 6);
        chars[4] = (char) (chars[9] ^ 0x16);
        return chars;
    }

    /**
     * Returns a 15-character array for the tag that feeds focusDistance. Index 0 is seeded from
     * 0xffffc03f XOR key, and the cast drops the upper bits.
     */
    private static char[] focusDistanceTag(int key) {
        char[] chars = new char[15];
        chars[0] = (char) (0xffffc03f ^ key);
        chars[13] = (char) (chars[0] ^ 0x30);
        chars[6] = (char) (chars[13] ^ 0x17);
        chars[8] = (char) (chars[13] ^ 0xa);
        chars[12] = (char) (chars[13] ^ 0xd);
        chars[3] = (char) (chars[12] ^ 4);
        chars[5] = (char) (chars[6] ^ 0x17);
        chars[7] = (char) (chars[0] ^ 0x17);
        chars[9] = (char) (chars[8] ^ 0x1a);
        chars[4] = (char) (chars[9] ^ 0x16);
        chars[11] = (char) (chars[5] ^ 2);
        chars[14] = (char) (chars[6] ^ 0x11);
        chars[10] = (char) (chars[0] ^ 0x27);
        chars[1] = (char) (chars[12] ^ 0x1b);
        chars[2] = (char) (chars[10] ^ 0x16);
        return chars;
    }

    /**
     * Returns a 24-character array for the tag that feeds exifImageWidth, the longest of these
     * helpers. Several entries, such as indexes 9 and 17, copy others through an XOR with 0.
     */
    private static char[] exifImageWidthTag(int key) {
        char[] chars = new char[24];
        chars[8] = (char) (0x6496 ^ key);
        chars[21] = (char) (chars[8] ^ 0x1c);
        chars[11] = (char) (chars[21] ^ 0x1b);
        chars[20] = (char) (chars[21] ^ 1);
        chars[12] = (char) (chars[21] ^ 0xb);
        chars[10] = (char) (chars[8] ^ 3);
        chars[6] = (char) (chars[21] ^ 2);
        chars[22] = (char) (chars[10] ^ 2);
        chars[18] = (char) (chars[12] ^ 0x16);
        chars[14] = (char) (chars[18] ^ 0x10);
        chars[4] = (char) (chars[8] ^ 0x1b);
        chars[16] = (char) (chars[4] ^ 0x3b);
        chars[17] = (char) (chars[12] ^ 0);
        chars[2] = (char) (chars[17] ^ 4);
        chars[1] = (char) (chars[8] ^ 2);
        chars[3] = (char) (chars[22] ^ 7);
        chars[23] = (char) (chars[2] ^ 4);
        chars[19] = (char) (chars[8] ^ 2);
        chars[0] = (char) (chars[11] ^ 0x26);
        chars[13] = (char) (chars[14] ^ 0xd);
        chars[9] = (char) (chars[23] ^ 0);
        chars[15] = (char) (chars[20] ^ 0x16);
        chars[5] = (char) (chars[0] ^ 0x32);
        chars[7] = (char) (chars[16] ^ 0x14);
        return chars;
    }

    /**
     * Returns a 12-character array for the tag that feeds exposureTime. The seed at index 5 comes
     * from the key, and each following entry XORs one already set.
     */
    private static char[] exposureTimeTag(int key) {
        char[] chars = new char[12];
        chars[5] = (char) (0x2cec ^ key);
        chars[2] = (char) (chars[5] ^ 5);
        chars[6] = (char) (chars[2] ^ 2);
        chars[8] = (char) (chars[5] ^ 0x21);
        chars[9] = (char) (chars[2] ^ 0x19);
        chars[0] = (char) (chars[6] ^ 0x37);
        chars[11] = (char) (chars[8] ^ 0x31);
        chars[4] = (char) (chars[0] ^ 0x36);
        chars[1] = (char) (chars[0] ^ 0x3d);
        chars[7] = (char) (chars[4] ^ 0x16);
        chars[10] = (char) (chars[7] ^ 8);
        chars[3] = (char) (chars[0] ^ 0x2a);
        return chars;
    }

    /**
     * Returns a 10-character array for the tag that feeds exifMake. Index 6 copies index 2 through
     * an XOR with 0.
     */
    private static char[] exifMakeTag(int key) {
        char[] chars = new char[10];
        chars[7] = (char) (0xfffff7d6 ^ key);
        chars[4] = (char) (chars[7] ^ 0x1b);
        chars[1] = (char) (chars[7] ^ 8);
        chars[9] = (char) (chars[7] ^ 7);
        chars[3] = (char) (chars[4] ^ 7);
        chars[8] = (char) (chars[9] ^ 1);
        chars[0] = (char) (chars[8] ^ 0x3c);
        chars[5] = (char) (chars[4] ^ 0x13);
        chars[2] = (char) (chars[3] ^ 1);
        chars[6] = (char) (chars[2] ^ 0);
        return chars;
    }

    /**
     * Returns a 17-character array for the tag that feeds exposureCompensation. Index 11 is seeded
     * from the key, and index 5 copies index 15.
     */
    private static char[] exposureCompensationTag(int key) {
        char[] chars = new char[17];
        chars[11] = (char) (0xffffe63c ^ key);
        chars[2] = (char) (chars[11] ^ 3);
        chars[15] = (char) (chars[11] ^ 6);
        chars[0] = (char) (chars[11] ^ 0x36);
        chars[13] = (char) (chars[11] ^ 0x12);
        chars[8] = (char) (chars[13] ^ 0x23);
        chars[16] = (char) (chars[13] ^ 4);
        chars[5] = (char) (chars[15] ^ 0);
        chars[3] = (char) (chars[15] ^ 0x1a);
        chars[1] = (char) (chars[16] ^ 0x1d);
        chars[12] = (char) (chars[8] ^ 0x14);
        chars[10] = (char) (chars[8] ^ 0x23);
        chars[7] = (char) (chars[0] ^ 0x20);
        chars[9] = (char) (chars[12] ^ 0x3f);
        chars[4] = (char) (chars[9] ^ 0x1a);
        chars[6] = (char) (chars[10] ^ 0x13);
        chars[14] = (char) (chars[0] ^ 0x29);
        return chars;
    }

    /**
     * Returns an 8-character array for the tag that feeds exifDateTime, the shortest array apart
     * from the second aperture tag's.
     */
    private static char[] exifDateTimeTag(int key) {
        char[] chars = new char[8];
        chars[4] = (char) (0x58b8 ^ key);
        chars[2] = (char) (chars[4] ^ 0x1c);
        chars[3] = (char) (chars[2] ^ 0x1a);
        chars[5] = (char) (chars[4] ^ 0x13);
        chars[7] = (char) (chars[4] ^ 6);
        chars[1] = (char) (chars[7] ^ 0x1b);
        chars[6] = (char) (chars[5] ^ 0x12);
        chars[0] = (char) (chars[3] ^ 0x37);
        return chars;
    }

    /**
     * Returns a 13-character array for the first aperture tag. Its converted value goes to
     * apertureArgs[0] and exifApertureArgs[1].
     */
    private static char[] firstApertureTag(int key) {
        char[] chars = new char[13];
        chars[9] = (char) (0xffffb6d8 ^ key);
        chars[1] = (char) (chars[9] ^ 0x11);
        chars[6] = (char) (chars[1] ^ 2);
        chars[12] = (char) (chars[6] ^ 0x17);
        chars[7] = (char) (chars[1] ^ 0x15);
        chars[5] = (char) (chars[7] ^ 0x10);
        chars[11] = (char) (chars[5] ^ 0);
        chars[2] = (char) (chars[12] ^ 0);
        chars[10] = (char) (chars[1] ^ 0x1c);
        chars[3] = (char) (chars[2] ^ 0x17);
        chars[4] = (char) (chars[10] ^ 0x18);
        chars[8] = (char) (chars[5] ^ 0x23);
        chars[0] = (char) (chars[5] ^ 0x34);
        return chars;
    }

    /**
     * Returns a 15-character array for the tag that feeds sensitivity. Index 11 is seeded from
     * 0x317c XOR key, and index 5 copies index 6.
     */
    private static char[] sensitivityTag(int key) {
        char[] chars = new char[15];
        chars[11] = (char) (0x317c ^ key);
        chars[2] = (char) (chars[11] ^ 0x26);
        chars[10] = (char) (chars[2] ^ 0x3b);
        chars[8] = (char) (chars[2] ^ 0x1d);
        chars[13] = (char) (chars[11] ^ 0xe);
        chars[6] = (char) (chars[8] ^ 0x37);
        chars[4] = (char) (chars[2] ^ 0x3f);
        chars[7] = (char) (chars[11] ^ 0xd);
        chars[12] = (char) (chars[13] ^ 9);
        chars[14] = (char) (chars[12] ^ 0x1d);
        chars[5] = (char) (chars[6] ^ 0);
        chars[9] = (char) (chars[11] ^ 8);
        chars[3] = (char) (chars[6] ^ 0x36);
        chars[0] = (char) (chars[13] ^ 0x2e);
        chars[1] = (char) (chars[8] ^ 1);
        return chars;
    }

    /**
     * Returns an 11-character array for the tag that feeds focalLength. Each entry is derived from
     * the key-seeded index 3 through a chain of XORs.
     */
    private static char[] focalLengthTag(int key) {
        char[] chars = new char[11];
        chars[3] = (char) (0x5379 ^ key);
        chars[0] = (char) (chars[3] ^ 0x27);
        chars[9] = (char) (chars[3] ^ 0x15);
        chars[6] = (char) (chars[9] ^ 0x11);
        chars[5] = (char) (chars[0] ^ 0xa);
        chars[10] = (char) (chars[3] ^ 9);
        chars[7] = (char) (chars[9] ^ 0x1a);
        chars[4] = (char) (chars[9] ^ 0x18);
        chars[2] = (char) (chars[6] ^ 6);
        chars[1] = (char) (chars[10] ^ 7);
        chars[8] = (char) (chars[1] ^ 8);
        return chars;
    }

    /**
     * Returns a 13-character array for the tag that feeds exifWhiteBalance. Index 7 is seeded from
     * 0x2ba6 XOR key.
     */
    private static char[] exifWhiteBalanceTag(int key) {
        char[] chars = new char[13];
        chars[7] = (char) (0x2ba6 ^ key);
        chars[2] = (char) (chars[7] ^ 0x23);
        chars[6] = (char) (chars[2] ^ 9);
        chars[12] = (char) (chars[2] ^ 0xa);
        chars[10] = (char) (chars[12] ^ 0xc);
        chars[11] = (char) (chars[12] ^ 0xb);
        chars[4] = (char) (chars[6] ^ 0xe);
        chars[9] = (char) (chars[11] ^ 0x1b);
        chars[1] = (char) (chars[11] ^ 0xa);
        chars[0] = (char) (chars[10] ^ 0x3b);
        chars[3] = (char) (chars[11] ^ 0x1c);
        chars[8] = (char) (chars[10] ^ 0xd);
        chars[5] = (char) (chars[10] ^ 6);
        return chars;
    }

    /**
     * Returns an 11-character array for the tag that feeds exifIso. Index 0 is seeded from the
     * key, and the cast keeps the low 16 bits of the XOR.
     */
    private static char[] exifIsoTag(int key) {
        char[] chars = new char[11];
        chars[0] = (char) (0xffffe4cf ^ key);
        chars[9] = (char) (chars[0] ^ 0x28);
        chars[1] = (char) (chars[0] ^ 0x26);
        chars[8] = (char) (chars[9] ^ 0x1d);
        chars[5] = (char) (chars[1] ^ 0xe);
        chars[4] = (char) (chars[1] ^ 0x22);
        chars[10] = (char) (chars[8] ^ 0x1e);
        chars[7] = (char) (chars[10] ^ 0x18);
        chars[3] = (char) (chars[0] ^ 0x29);
        chars[6] = (char) (chars[8] ^ 0x1c);
        chars[2] = (char) (chars[10] ^ 5);
        return chars;
    }

    /**
     * Returns a 15-character array for the tag that feeds exifFocus. Index 14 copies the
     * key-seeded index 7 through an XOR with 0.
     */
    private static char[] exifFocusTag(int key) {
        char[] chars = new char[15];
        chars[7] = (char) (0x1a7b ^ key);
        chars[5] = (char) (chars[7] ^ 0x11);
        chars[4] = (char) (chars[7] ^ 0xd);
        chars[14] = (char) (chars[7] ^ 0);
        chars[9] = (char) (chars[5] ^ 7);
        chars[13] = (char) (chars[9] ^ 6);
        chars[8] = (char) (chars[14] ^ 0x16);
        chars[1] = (char) (chars[13] ^ 7);
        chars[12] = (char) (chars[13] ^ 0x19);
        chars[2] = (char) (chars[1] ^ 0x1b);
        chars[3] = (char) (chars[9] ^ 0x14);
        chars[0] = (char) (chars[5] ^ 0x36);
        chars[10] = (char) (chars[4] ^ 0x3e);
        chars[11] = (char) (chars[13] ^ 0x14);
        chars[6] = (char) (chars[9] ^ 0x1d);
        return chars;
    }

    /**
     * Returns a 7-character array for the second aperture tag. Its converted value goes to
     * apertureArgs[1] and exifApertureArgs[0].
     */
    private static char[] secondApertureTag(int key) {
        char[] chars = new char[7];
        chars[1] = (char) (0x4913 ^ key);
        chars[5] = (char) (chars[1] ^ 0x2b);
        chars[4] = (char) (chars[1] ^ 0x2c);
        chars[3] = (char) (chars[4] ^ 0xf);
        chars[6] = (char) (chars[4] ^ 0x10);
        chars[0] = (char) (chars[1] ^ 8);
        chars[2] = (char) (chars[6] ^ 7);
        return chars;
    }
}
