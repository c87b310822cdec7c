/*
 * Holds an immutable set of three strings plus a camera facing, a camera type, a Double and a
 * video codec, which the nested Builder fills in and the getters read back. Each getter and each
 * Builder method puts its receiver (and argument) into an Object array and calls its class's
 * dispatch with two keys whose sum picks a case. The chosen routine reads or writes one field. It
 * also moves static counters on by fixed constants modulo 128, and every instance shares those
 * counters. The counters are unsynchronized, so their values depend on the order of calls across
 * all threads.
 */
package com.jallelor.sdk.brightness;

import androidx.annotation.NonNull;

import com.jallelor.sdk.cameray.CameraFacing;
import com.jallelor.sdk.cameray.CameraType;
import com.jallelor.sdk.codec.VideoCodec;

public final class Handle {
    // Counters advanced on every accessor call; some parities make the accessors throw.
    private static int switchState;
    /**
     * Starts at 1 while switchState starts at 0. Each accessor adds a fixed constant to one of the
     * two, stores the result modulo 128 and tests its parity.
     */
    private static int guardState = 1;
    private final String name;
    private final String label;
    private final String token;
    private final CameraFacing handler;
    private final CameraType options;
    private final Double timeout;
    private final VideoCodec callback;

    public static final class Builder {
        /**
         * Nothing in this class assigns builderSwitch, and being private nothing else can, so it
         * stays 0. Each Builder routine's sum therefore equals its constant alone.
         */
        private static int builderSwitch;
        private static int builderGuard = 1;
        private String name;
        private String label;
        private String token;
        private CameraType options;
        private CameraFacing handler;
        private Double timeout;
        private VideoCodec callback;

        public Builder(String name, String label, String token) {
            this.name = name;
            this.label = label;
            this.token = token;
        }

        private static Object attachHandler(Object[] objArr) {
            CameraFacing cameraFacing = (CameraFacing) objArr[1];
            Builder builder = (Builder) objArr[0];
            int i2 = builderSwitch;
            // (x & 61) + (x | 61) equals x + 61. With builderSwitch at 0 that is 61, which is odd,
            // so the first branch stores the facing and the builder is returned for chaining.
            int i3 = (i2 & 61) + (i2 | 61);
            builderGuard = i3 % 128;
            if (!(i3 % 2 == 0)) {
                builder.handler = cameraFacing;
            } else {
                builder.handler = cameraFacing;
                int i5 = 50 / 0;
            }
            return builder;
        }

        private static Object assemble(Object[] objArr) {
            Builder builder = (Builder) objArr[0];
            // Copies the builder's current field references into the new Handle, whose fields are
            // final, so later builder calls do not change it.
            Handle handle = new Handle(builder.name, builder.label, builder.token, builder.handler, builder.options, builder.timeout, builder.callback);
            int i2 = builderSwitch;
            // 0 + 117 = 117, odd, so the new Handle is returned.
            int i3 = (i2 & 117) + (i2 | 117);
            builderGuard = i3 % 128;
            if (!(i3 % 2 == 0)) {
                return handle;
            }
            throw null;
        }

        private static Object attachCallback(Object[] objArr) {
            VideoCodec videoCodec = (VideoCodec) objArr[1];
            Builder builder = (Builder) objArr[0];
            int i2 = builderSwitch;
            // The bit expression reduces to builderSwitch + 89. From 0 that gives 89, which is
            // odd, so the negated test is false, the codec is stored and the builder is returned.
            int i3 = ((((i2 ^ 90) | (i2 & 90)) << 1) - ((i2 | 90) & (~(i2 & 90)))) - 1;
            builderGuard = i3 % 128;
            if (!(i3 % 2 != 0)) {
                builder.callback = videoCodec;
                throw null;
            }
            builder.callback = videoCodec;
            return builder;
        }

        private static Object attachOptions(Object[] objArr) {
            CameraType cameraType = (CameraType) objArr[1];
            Builder builder = (Builder) objArr[0];
            int i2 = builderSwitch;
            int i3 = (i2 & 51) + (i2 | 51);
            builderGuard = i3 % 128;
            // Reduces to builderSwitch + 51, giving 51. An odd sum selects character 25, which
            // differs from '<', so the first branch sets the camera type.
            if ((i3 % 2 == 0 ? '<' : (char) 25) != '<') {
                builder.options = cameraType;
            } else {
                builder.options = cameraType;
                int i4 = 61 / 0;
            }
            return builder;
        }

        // The selector works out to the sum of the first two key arguments.
        public static Object dispatch(Object[] objArr, int i2, int i3, int i4) {
            int i5 = (~i4) | i2;
            int i6 = i2 * (-494) + i3 * (-494) + (~(i2 | i3)) * (-495) + i5 * 495 + ((~((~i2) | (~i3))) | (~i5)) * 495;
            switch (i6) {
                case 1:
                    return assemble(objArr);
                case 2:
                    return attachCallback(objArr);
                case 3:
                    return attachOptions(objArr);
                default:
                    return attachHandler(objArr);
            }
        }

        final Builder withCallback(VideoCodec videoCodec) {
            // -1299200945 + 1299200947 = 2, selecting attachCallback.
            return (Builder) dispatch(new Object[]{this, videoCodec}, -1299200945, 1299200947, System.identityHashCode(this));
        }

        public final Handle build() {
            // -608623967 + 608623968 = 1, selecting assemble.
            return (Handle) dispatch(new Object[]{this}, -608623967, 608623968, System.identityHashCode(this));
        }

        final Builder withOptions(CameraType cameraType) {
            // -776185298 + 776185301 = 3, selecting attachOptions.
            return (Builder) dispatch(new Object[]{this, cameraType}, -776185298, 776185301, System.identityHashCode(this));
        }

        final Builder withHandler(CameraFacing cameraFacing) {
            // The keys cancel to 0, which falls to the default case.
            return (Builder) dispatch(new Object[]{this, cameraFacing}, 1332400538, -1332400538, System.identityHashCode(this));
        }
    }

    /**
     * Assigns the seven arguments by position to name, label, token, handler, options, timeout and
     * callback, with no null checks.
     */
    Handle(String name, String label, String permissionHash, CameraFacing status, CameraType audioUrl, Double maxFaces, VideoCodec maxFrames) {
        this.name = name;
        this.label = label;
        this.token = permissionHash;
        this.handler = status;
        this.options = audioUrl;
        this.timeout = maxFaces;
        this.callback = maxFrames;
    }

    private static Object readToken(Object[] objArr) {
        Handle handle = (Handle) objArr[0];
        int i2 = guardState;
        int i3 = i2 + 18;
        // (x & -1) + (x | -1) equals x - 1, so switchState becomes guardState + 17 modulo 128.
        // From the initial 1 that is 18, which is even, so the branch is skipped.
        int i4 = (i3 & (-1)) + (i3 | (-1));
        switchState = i4 % 128;
        int i5 = i4 % 2 != 0 ? 88 : 0;
        String str = handle.token;
        if (i5 != 0) {
            int i10 = 44 / 0;
        }
        int i6 = ((i2 ^ 1) | (i2 & 1)) << 1;
        int i7 = -(((~i2) & 1) | (i2 & (-2)));
        // Reduces to guardState + 1 and overwrites the switchState set above.
        int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
        switchState = i8 % 128;
        int i9 = i8 % 2;
        return str;
    }

    private static Object readTimeout(Object[] objArr) {
        Handle handle = (Handle) objArr[0];
        int i2 = switchState;
        // Reduces to switchState + 5. The timeout is returned when that is odd, for example 5 when
        // switchState is 0.
        int i3 = ((((i2 ^ 6) | (i2 & 6)) << 1) - ((i2 | 6) & (~(i2 & 6)))) - 1;
        guardState = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return handle.timeout;
        }
        throw null;
    }

    private static Object checkOptions(Object[] objArr) {
        Handle handle = (Handle) objArr[0];
        int i2 = switchState;
        int i3 = i2 ^ 76;
        int i4 = ((i2 & 76) << 1) + i3;
        // (~x) + 2x equals x - 1, so i5 is switchState + 75. The options are examined only when
        // that is odd.
        int i5 = (~i4) + ((i4 & (-1)) << 1);
        int i6 = i5 % 128;
        guardState = i6;
        int i7 = i5 % 2 == 0 ? 1 : 0;
        CameraType cameraType = handle.options;
        if (i7 == 1) {
            throw null;
        }
        // A missing camera type yields FALSE before the second counter step, so the two outcomes
        // leave the counters in different states.
        if (cameraType == null) {
            int i14 = i6 + 44;
            int i15 = i14 - 1;
            switchState = i15 % 128;
            int i16 = i15 % 2;
            return Boolean.FALSE;
        }
        int i8 = i2 & 5;
        int i9 = i2 | 5;
        // The sum of (x & 5) and (x | 5), that is switchState + 5. TRUE follows when guardState +
        // 47 is even.
        int i10 = ((i8 | i9) << 1) - (i8 ^ i9);
        int i11 = i10 % 128;
        guardState = i11;
        int i12 = i10 % 2;
        int i13 = (i11 ^ 47) + ((i11 & 47) << 1);
        switchState = i13 % 128;
        if (i13 % 2 != 0) {
            throw null;
        }
        return Boolean.TRUE;
    }

    private static Object readCallback(Object[] objArr) {
        Handle handle = (Handle) objArr[0];
        int i2 = switchState;
        // Reduces to switchState + 41, stored in guardState.
        int i3 = (((i2 ^ 41) | (i2 & 41)) << 1) - (((~i2) & 41) | (i2 & (-42)));
        guardState = i3 % 128;
        int i4 = i3 % 2;
        VideoCodec videoCodec = handle.callback;
        // (x ^ 15) plus twice (x & 15) equals switchState + 15. The codec is returned when that is
        // odd, for example 15 when switchState is 0.
        int i5 = (((i2 & (-16)) | ((~i2) & 15)) - (~((i2 & 15) << 1))) - 1;
        guardState = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return videoCodec;
    }

    private static Object readOptions(Object[] objArr) {
        Handle handle = (Handle) objArr[0];
        int i2 = guardState;
        // switchState becomes guardState + 17. From 1 that is 18.
        int i3 = (i2 & 17) + (i2 | 17);
        int i4 = i3 % 128;
        switchState = i4;
        int i5 = i3 % 2;
        CameraType cameraType = handle.options;
        int i6 = i4 & 99;
        int i7 = ((i4 ^ 99) | i6) << 1;
        int i8 = -((i4 | 99) & (~i6));
        // 2(x | 99) minus (x ^ 99) equals x + 99. With x = 18 that gives 117, which is odd, so the
        // camera type is returned.
        int i9 = (i7 & i8) + (i8 | i7);
        guardState = i9 % 128;
        if (i9 % 2 == 0) {
            int i10 = 79 / 0;
        }
        return cameraType;
    }

    // The selector works out to the sum of the first two key arguments.
    public static Object dispatch(Object[] objArr, int i2, int i3, int i4) {
        int i5 = ~i3;
        int i6 = ~(i5 | i2 | i4);
        switch (i2 * 477 + i3 * (-475) + ((~((~i2) | i3)) | i6) * (-476) + i6 * 952 + (~(i2 | (i5 | (~i4)))) * 476) {
            case 1: {
                Handle handle = (Handle) objArr[0];
                StringBuilder sb = new StringBuilder().append(handle.name);
                char[] cArr = new char[3];
                cArr[0] = (char) (0x5f33 ^ 0x5f13);
                cArr[2] = (char) (cArr[0] ^ 0);
                cArr[1] = (char) (cArr[2] ^ 0x5c);
                // The separator is rebuilt from XOR-ed character codes on every call and interned,
                // so calls share one String instance. It goes between name and label and between
                // label and token, and a null field appears as the text null.
                String separator = new String(cArr).intern();
                String str = sb.append(separator).append(handle.label).append(separator).append(handle.token).toString();
                int i7 = switchState;
                int i8 = i7 & 37;
                // Equals switchState + 37, stored modulo 128 in guardState.
                int i9 = i8 + ((i7 ^ 37) | i8);
                guardState = i9 % 128;
                int i10 = i9 % 2;
                return str;
            }
            case 2:
                return checkOptions(objArr);
            case 3:
                return readTimeout(objArr);
            case 4: {
                Handle handle = (Handle) objArr[0];
                int i7 = switchState;
                int i8 = ((i7 | 10) << 1) - (i7 ^ 10);
                // 2(x | -1) - ~x equals x - 1, so guardState becomes switchState + 9 modulo 128.
                int i9 = ((i8 | (-1)) << 1) - (~i8);
                int i10 = i9 % 128;
                guardState = i10;
                int i11 = i9 % 2;
                String str = handle.label;
                int i12 = ((i10 | 111) << 1) - (i10 ^ 111);
                switchState = i12 % 128;
                int i13 = i12 % 2;
                return str;
            }
            case 5:
                return readCallback(objArr);
            case 6:
                return readOptions(objArr);
            case 7: {
                Handle handle = (Handle) objArr[0];
                int i7 = guardState;
                // Reduces to guardState + 31. No branch follows, so the facing is read whatever
                // the parity.
                int i8 = ((i7 ^ 31) - (~((i7 & 31) << 1))) - 1;
                int i9 = i8 % 128;
                switchState = i9;
                int i10 = i8 % 2;
                CameraFacing cameraFacing = handle.handler;
                int i11 = i9 ^ 17;
                int i12 = -(-((i9 & 17) << 1));
                int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
                guardState = i13 % 128;
                int i14 = i13 % 2;
                return cameraFacing;
            }
            case 8: {
                Handle handle = (Handle) objArr[0];
                int i7 = switchState;
                int i8 = i7 + 50;
                // As in checkOptions this is i8 - 1, giving guardState switchState + 49. The
                // statement after the name read overwrites it with switchState + 109.
                int i9 = (~i8) + ((i8 & (-1)) << 1);
                guardState = i9 % 128;
                int i10 = i9 % 2;
                String str = handle.name;
                int i11 = (i7 ^ 109) + ((i7 & 109) << 1);
                guardState = i11 % 128;
                int i12 = i11 % 2;
                return str;
            }
            default:
                return readToken(objArr);
        }
    }

    @Override
    @NonNull
    public final String toString() {
        // 324831175 - 324831174 = 1, the joining case.
        return (String) dispatch(new Object[]{this}, 324831175, -324831174, System.identityHashCode(this));
    }

    public final String getName() {
        // The keys sum to 8, the name case.
        return (String) dispatch(new Object[]{this}, 1863536223, -1863536215, System.identityHashCode(this));
    }

    public final String getLabel() {
        return (String) dispatch(new Object[]{this}, 1442610565, -1442610561, System.identityHashCode(this));
    }

    public final String getToken() {
        // The keys cancel to 0, so the default token reader runs.
        return (String) dispatch(new Object[]{this}, 509903798, -509903798, System.identityHashCode(this));
    }

    public final CameraType getOptions() {
        // The keys sum to 6, reaching readOptions.
        return (CameraType) dispatch(new Object[]{this}, 315966553, -315966547, System.identityHashCode(this));
    }

    public final Double getTimeout() {
        // The keys sum to 3, reaching readTimeout.
        return (Double) dispatch(new Object[]{this}, 360094621, -360094618, System.identityHashCode(this));
    }

    public final VideoCodec getCallback() {
        // The keys sum to 5, reaching readCallback.
        return (VideoCodec) dispatch(new Object[]{this}, -1247826252, 1247826257, System.identityHashCode(this));
    }

    public final CameraFacing getHandler() {
        // The keys sum to 7, the inline facing read.
        return (CameraFacing) dispatch(new Object[]{this}, 2076952671, -2076952664, System.identityHashCode(this));
    }

    public final boolean hasOptions() {
        // The keys sum to 2, giving TRUE when a camera type is set and FALSE when it is null.
        return ((Boolean) dispatch(new Object[]{this}, 874330346, -874330344, System.identityHashCode(this))).booleanValue();
    }
}
