/*
 * Holds an integer value and a CameraFacing and reports them through the CameraInstance accessors.
 * Each accessor calls the static dispatch with itself, a pair of key numbers and its identity
 * hash, and the switch turns the key pair into a case number. The cases return the facing, return
 * the value, return the fixed CameraType.CAMERA1, or build text from the two fields. The
 * decimal-text case calls dispatch again with the getValue key. Both fields are final and set once
 * in the constructor, so repeated calls on one instance give the same results.
 */
package com.jallelor.sdk.cameray;

import androidx.annotation.NonNull;

public final class CameraParam implements CameraInstance {

    /**
     * Stored as given and never changed; the default dispatch case returns it boxed, and the text
     * cases print it in decimal.
     */
    private final int value;

    /**
     * Returned as is by case 1 and appended through its own toString by case 4.
     */
    private final CameraFacing setting;

    /**
     * Takes the value and facing without any checks or conversion; both fields are final, so an
     * instance keeps reporting the same pair.
     */
    public CameraParam(int i, @NonNull CameraFacing cameraFacing) {
        this.value = i;
        this.setting = cameraFacing;
    }

    @Override
    public final CameraFacing getSetting() {
        // The key pair sums to 1, so dispatch takes case 1 and hands back the stored facing.
        return (CameraFacing) dispatch(new Object[]{this}, 1016357246, -1016357245, System.identityHashCode(this));
    }

    @Override
    public final String describe() {
        // The key pair sums to 2: case 2 fetches the value through the getValue key and returns it
        // as decimal text, so a value of 42 gives "42".
        return (String) dispatch(new Object[]{this}, 885876556, -885876554, System.identityHashCode(this));
    }

    @Override
    public final int getValue() {
        // The key pair sums to 0, which no numbered case matches, so the default case returns the
        // value as an Integer that is unboxed here.
        return ((Integer) dispatch(new Object[]{this}, 1679418036, -1679418036, System.identityHashCode(this))).intValue();
    }

    @Override
    public final CameraType getCameraType() {
        // The key pair sums to 3; case 3 returns CAMERA1 for every instance, whatever its value or
        // facing.
        return (CameraType) dispatch(new Object[]{this}, -130971300, 130971303, System.identityHashCode(this));
    }

    @Override
    @NonNull
    public final String toString() {
        // The key pair sums to 4: case 4 joins fixed labels around the value and the facing and
        // closes with '}'.
        return (String) dispatch(new Object[]{this}, 1347616707, -1347616703, System.identityHashCode(this));
    }

    /**
     * Shared by all instances and rewritten by every case with bit arithmetic reduced modulo 128;
     * no value this class returns depends on either counter.
     */
    private static int callCounter = 1;
    private static int switchValue = 0;

    // Runs the operation selected by the three key arguments.
    public static Object dispatch(Object[] dispatchParams, int opcode, int info, int mode) {
        // The switch expression is a bitwise identity that always equals opcode + info in int
        // arithmetic, and mode has no effect on it: bit by bit it gives 0, 1 or 2 as neither, one
        // or both of the opcode and info bits are set. For getSetting, 1016357246 + (-1016357245)
        // = 1.
        int inverted = ~opcode;
        switch (opcode * -381 + info * 192 + inverted * -191 + (opcode | ~(info | mode)) * 191 + (~(inverted | info) | ~(info | ~mode)) * 191) {
            case 1: {
                CameraParam cameraParam4 = (CameraParam) dispatchParams[0];
                int state = callCounter;
                int common = state & 0x5b;
                int merged = state ^ 0x5b | common;
                int next = (common & merged) + (common | merged);
                switchValue = next % 128;
                CameraFacing result = cameraParam4.setting;
                int later = ((state | 0x71) << 1) - (state ^ 0x71);
                switchValue = later % 128;
                return result;
            }
            case 2: {
                CameraParam cameraParam5 = (CameraParam) dispatchParams[0];
                // Uses the getValue key so the default case supplies the integer; appending an int
                // writes its decimal digits, with a leading '-' when it is negative.
                String result = new StringBuilder().append(((Integer) dispatch(new Object[]{cameraParam5}, 1679418036, -1679418036, System.identityHashCode(cameraParam5))).intValue()).toString();
                int state = callCounter;
                int stepped = ((state | 0xe) << 1) - (state ^ 0xe);
                int next = ((stepped | 0xffffffff) << 1) - ~stepped;
                switchValue = next % 128;
                return result;
            }
            case 3: {
                CameraParam cameraParam6 = (CameraParam) dispatchParams[0];
                int state = callCounter;
                int next = (state ^ 0x45) + ((state & 0x45) << 1);
                switchValue = next % 128;
                // The type is a constant here and reads nothing from the instance.
                CameraType result = CameraType.CAMERA1;
                int current = switchValue;
                int common = current & 0x55;
                int merged = current | 0x55;
                int later = (common & merged) + (merged | common);
                callCounter = later % 128;
                return result;
            }
            case 4: {
                CameraParam cameraParam7 = (CameraParam) dispatchParams[0];
                char[] prefixChars = new char[18];
                prefixChars[5] = (char) (0x9f0 ^ 0x991);
                prefixChars[15] = (char) (prefixChars[5] ^ 4);
                prefixChars[14] = (char) (prefixChars[15] ^ 1);
                prefixChars[7] = (char) (prefixChars[14] ^ 0x37);
                prefixChars[12] = (char) (prefixChars[15] ^ 0xc);
                prefixChars[11] = (char) (prefixChars[7] ^ 0x28);
                prefixChars[10] = (char) (prefixChars[12] ^ 0xa);
                prefixChars[16] = (char) (prefixChars[12] ^ 0x11);
                prefixChars[0] = (char) (prefixChars[10] ^ 0x20);
                prefixChars[13] = (char) (prefixChars[10] ^ 0xd);
                prefixChars[17] = (char) (prefixChars[16] ^ 0x45);
                prefixChars[8] = (char) (prefixChars[16] ^ 8);
                prefixChars[2] = (char) (prefixChars[12] ^ 4);
                prefixChars[1] = (char) (prefixChars[2] ^ 0xc);
                prefixChars[3] = (char) (prefixChars[15] ^ 0);
                prefixChars[6] = (char) (prefixChars[11] ^ 0x4a);
                prefixChars[9] = (char) (prefixChars[3] ^ 0);
                prefixChars[4] = (char) (prefixChars[1] ^ 0x13);
                String prefix = new String(prefixChars).intern();
                // The value goes in as a decimal int right after the first label.
                StringBuilder builder = new StringBuilder(prefix).append(cameraParam7.value);
                char[] middleChars = new char[19];
                middleChars[15] = (char) (0x23b3 ^ 0x23da);
                middleChars[5] = (char) (middleChars[15] ^ 0xc);
                middleChars[11] = (char) (middleChars[5] ^ 0x16);
                middleChars[12] = (char) (middleChars[15] ^ 0x2f);
                middleChars[7] = (char) (middleChars[12] ^ 0x27);
                middleChars[16] = (char) (middleChars[5] ^ 0xb);
                middleChars[3] = (char) (middleChars[12] ^ 0x27);
                middleChars[14] = (char) (middleChars[11] ^ 0x10);
                middleChars[8] = (char) (middleChars[5] ^ 0x29);
                middleChars[1] = (char) (middleChars[16] ^ 0x4e);
                middleChars[0] = (char) (middleChars[3] ^ 0x4d);
                middleChars[10] = (char) (middleChars[8] ^ 0x22);
                middleChars[4] = (char) (middleChars[15] ^ 4);
                middleChars[17] = (char) (middleChars[5] ^ 2);
                middleChars[13] = (char) (middleChars[7] ^ 0);
                middleChars[2] = (char) (middleChars[4] ^ 0xe);
                middleChars[6] = (char) (middleChars[16] ^ 0x1c);
                middleChars[18] = (char) (middleChars[2] ^ 0x5e);
                middleChars[9] = (char) (middleChars[5] ^ 0);
                // The facing is appended through its toString, and the closing brace ends the
                // text.
                String result = builder.append(new String(middleChars).intern()).append(cameraParam7.setting).append('}').toString();
                int state = switchValue;
                int next = ((state ^ 0x1d | state & 0x1d) << 1) - ~-(~state & 0x1d | state & ~0x1d) - 1;
                callCounter = next % 128;
                return result;
            }
            default: {
                CameraParam cameraParam8 = (CameraParam) dispatchParams[0];
                int state = callCounter;
                int common = state & 0x19;
                int doubled = (state ^ 0x19 | common) << 1;
                int negated = -((state | 0x19) & ~common);
                int next = (doubled & negated) + (negated | doubled);
                int reduced = next % 128;
                switchValue = reduced;
                // This field read is the whole result of the default case; the counter updates
                // around it do not change it.
                int result = cameraParam8.value;
                int flipped = reduced & ~0x59 | ~reduced & 0x59;
                int carried = (reduced & 0x59) << 1;
                int later = (flipped & carried) + (carried | flipped);
                callCounter = later % 128;
                return result;
            }
        }
    }
}
