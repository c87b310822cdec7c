/*
 * Holds a fixed error record (an int code, a message and the CameraFacing it came from) and
 * exposes it through the CameraDescriptor getters. Each public getter packs this into a
 * one-element array and calls dispatch with a key, an offset and its identity hash code as seed.
 * dispatch folds these into a selector and calls one private reader, which casts args[0] back and
 * returns a field. The readers also advance two static counters, lastIndex and rollingIndex, which
 * all instances share and which are kept modulo 128.
 */
package com.jallelor.sdk.cameray;

import androidx.annotation.NonNull;

public final class CameraErrorInfo implements CameraDescriptor {

    private final int code;
    private final String message;
    private final CameraFacing source;

    /**
     * source is marked non-null but message is not, so message may be null; code is stored as
     * given, with no range check.
     */
    public CameraErrorInfo(int code, @NonNull CameraFacing source, String message) {
        super();
        this.code = code;
        this.source = source;
        this.message = message;
    }

    @NonNull
    @Override
    public final String toString() {
        Object[] args = new Object[] {
            this,
        };
        // The result is cast to String, so this key and offset must make dispatch pick
        // readReadCode; a reader returning another type would cause a ClassCastException here.
        return (String)CameraErrorInfo.dispatch(args,1346659528,-1346659526,System.identityHashCode(this));
    }

    /**
     * Builds the text from a fixed prefix, the message, a closing quote, a second fixed piece, the
     * source's string form and a closing brace; StringBuilder appends a null message or source as
     * the text null.
     */
    private static Object readReadCode(Object[] args) {
        CameraErrorInfo cameraErrorInfo = (CameraErrorInfo)args[0];
        char[] firstChars = new char[16];
        // Each char is computed from one assigned earlier, so this assignment order must be kept,
        // or a step reads a slot that is still zero.
        firstChars[1] = (char) (0x286b ^ 0x280a);
        firstChars[8] = (char) (firstChars[1] ^ 0x11);
        firstChars[4] = (char) (firstChars[8] ^ 2);
        firstChars[0] = (char) (firstChars[4] ^ 0x31);
        firstChars[5] = (char) (firstChars[4] ^ 0x13);
        firstChars[9] = (char) (firstChars[8] ^ 0x15);
        firstChars[15] = (char) (firstChars[9] ^ 0x42);
        firstChars[13] = (char) (firstChars[0] ^ 0x27);
        firstChars[10] = (char) (firstChars[1] ^ 2);
        firstChars[7] = (char) (firstChars[13] ^ 0x37);
        firstChars[11] = (char) (firstChars[9] ^ 0x1e);
        firstChars[2] = (char) (firstChars[7] ^ 0x3e);
        firstChars[6] = (char) (firstChars[8] ^ 0x42);
        firstChars[14] = (char) (firstChars[4] ^ 0x4f);
        firstChars[3] = (char) (firstChars[13] ^ 1);
        firstChars[12] = (char) (firstChars[2] ^ 4);
        String first = new String(firstChars).intern();
        StringBuilder builder = new StringBuilder(first).append(cameraErrorInfo.message).append('\'');
        char[] secondChars = new char[19];
        secondChars[9] = (char) (0xffffc980 ^ 0xffffc9e5);
        secondChars[4] = (char) (secondChars[9] ^ 8);
        secondChars[11] = (char) (secondChars[4] ^ 0x1e);
        secondChars[7] = (char) (secondChars[11] ^ 0x12);
        secondChars[13] = (char) (secondChars[4] ^ 0xc);
        secondChars[15] = (char) (secondChars[4] ^ 4);
        secondChars[2] = (char) (secondChars[15] ^ 0xa);
        secondChars[14] = (char) (secondChars[11] ^ 0x10);
        secondChars[6] = (char) (secondChars[7] ^ 0x13);
        secondChars[1] = (char) (secondChars[11] ^ 0x53);
        secondChars[17] = (char) (secondChars[13] ^ 6);
        secondChars[0] = (char) (secondChars[1] ^ 0xc);
        secondChars[16] = (char) (secondChars[9] ^ 0xb);
        secondChars[3] = (char) (secondChars[15] ^ 8);
        secondChars[5] = (char) (secondChars[17] ^ 2);
        secondChars[18] = (char) (secondChars[0] ^ 0x11);
        secondChars[8] = (char) (secondChars[5] ^ 0x29);
        secondChars[12] = (char) (secondChars[13] ^ 0x27);
        secondChars[10] = (char) (secondChars[8] ^ 0x22);
        Object description = builder.append(new String(secondChars).intern()).append(cameraErrorInfo.source).append('}').toString();
        int current = rollingIndex;
        int common = current & 0x21;
        // This is rollingIndex + 33 written with bit operations, because twice (a|b) minus (a^b)
        // equals a+b; starting from rollingIndex 0 it stores 33 in lastIndex.
        int next = ((current ^ 0x21 | common) << 1) - ~-((current | 0x21) & ~common) - 1;
        lastIndex = next % 128;
        int parity = next % 2;
        return description;
    }

    @Override
    public final int getCode() {
        Object[] args = new Object[] {
            this,
        };
        // The Integer is unboxed on return, so this call must route to readCode.
        return (Integer)CameraErrorInfo.dispatch(args,2069956893,-2069956892,System.identityHashCode(this));
    }

    @Override
    public final String getMessage() {
        Object[] args = new Object[] {
            this,
        };
        return (String)CameraErrorInfo.dispatch(args,1798540289,-1798540286,System.identityHashCode(this));
    }

    @Override
    public final CameraType getCameraType() {
        Object[] args = new Object[] {
            this,
        };
        // Must route to readCameraType, which never reads the instance's fields.
        return (CameraType)CameraErrorInfo.dispatch(args,-836742764,836742768,System.identityHashCode(this));
    }

    private static Object readCode(Object[] args) {
        CameraErrorInfo cameraErrorInfo = (CameraErrorInfo)args[0];
        int shifted = rollingIndex + 96;
        // next equals shifted - 1, because ~x is -x-1 and x<<1 is 2x; starting from rollingIndex
        // 0, shifted is 96 and next is 95.
        int next = ~shifted + ((shifted & ~0) << 1);
        int wrapped = next % 128;
        lastIndex = wrapped;
        int marker = next % 2 == 0 ? 97 : 6;
        int code = cameraErrorInfo.code;
        if (marker == 97) {
            throw null;
        }
        // With wrapped at 95, after becomes 130 and rollingIndex becomes 2.
        wrapped += 36;
        int after = wrapped - 1;
        rollingIndex = after % 128;
        int parity = after % 2;
        return code;
    }

    /**
     * Shared by every instance and every reader; each reader reads one counter and writes one or
     * both, so the order of getter calls changes the values later readers see.
     */
    private static int lastIndex = 1, rollingIndex = 0;

    private static Object readSource(Object[] args) {
        CameraErrorInfo cameraErrorInfo = (CameraErrorInfo)args[0];
        int current = lastIndex;
        int common = current & 0x55;
        // next is lastIndex + 0x55 in bit form; starting from lastIndex 1 it is 86, which is even,
        // so flag is 1 and the source is returned.
        int next = ((current | 0x55) & ~common) - ~-(-(common << 1)) - 1;
        rollingIndex = next % 128;
        int flag = next % 2 == 0 ? 1 : 0;
        CameraFacing cameraFacing = cameraErrorInfo.source;
        if (flag != 1) {
            throw null;
        }
        return cameraFacing;
    }

    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        // The selector is a fixed integer formula over key, offset and seed: 1 calls readCode, 2
        // readReadCode, 3 readMessage, 4 readCameraType, and any other value readSource, so each
        // caller's constants decide its reader.
        int selector = key * 530 + 1058 + offset * 530 + (~(~seed | key) | ~(key | offset)) * 529 + (~(key | seed) | ~offset) * 529;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                result = selector != 3 ? selector != 4 ? CameraErrorInfo.readSource(args) : CameraErrorInfo.readCameraType(args) : CameraErrorInfo.readMessage(args);
            } else {
                result = CameraErrorInfo.readReadCode(args);
            }
        } else {
            result = CameraErrorInfo.readCode(args);
        }
        return result;
    }

    private static Object readMessage(Object[] args) {
        CameraErrorInfo cameraErrorInfo = (CameraErrorInfo)args[0];
        int current = lastIndex;
        int common = current & 0x2f;
        int combined = current ^ 0x2f | common;
        // (a&b)+(a|b) equals a+b, so next is lastIndex + 0x2f; starting from lastIndex 1 it is 48,
        // and rollingIndex becomes 48.
        int next = (common & combined) + (common | combined);
        rollingIndex = next % 128;
        int flag = next % 2 != 0 ? 0 : 1;
        String string = cameraErrorInfo.message;
        if (flag != 1) {
            int unused = 29 / 0;
        }
        // after is lastIndex + 0x26 - 1; for lastIndex 1 that is 38, so rollingIndex ends at 38.
        int after = (current & 0x26) + (current | 0x26) - 1;
        rollingIndex = after % 128;
        if ((after % 2 != 0 ? 43 : 91) != 91) {
            int unusedAfter = 39 / 0;
        }
        return string;
    }

    @Override
    public final CameraFacing getSource() {
        Object[] args = new Object[] {
            this,
        };
        // key + offset is 0 here; the result is cast to CameraFacing, so this call must route to
        // readSource.
        return (CameraFacing)CameraErrorInfo.dispatch(args,-1378763959,1378763959,System.identityHashCode(this));
    }

    /**
     * Returns CameraType.CAMERA2 for every instance and does not read code, message or source.
     */
    private static Object readCameraType(Object[] args) {
        CameraErrorInfo cameraErrorInfo = (CameraErrorInfo)args[0];
        int current = lastIndex;
        int shifted = (current ^ 0x24) + ((current & 0x24) << 1);
        // next is shifted - 1, that is lastIndex + 35, and after below is lastIndex + 37; starting
        // from lastIndex 1 these are 36 and 38.
        int next = ((shifted | 0xffffffff) << 1) - ~shifted;
        rollingIndex = next % 128;
        int parity = next % 2;
        CameraType cameraType = CameraType.CAMERA2;
        int again = lastIndex;
        int differing = again ^ 0x25;
        int after = ((again & 0x25 | differing) << 1) - ~-differing - 1;
        rollingIndex = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return cameraType;
        }
        int unused = 60 / 0;
        return cameraType;
    }
}
