/*
 * Opens a camera controller for a context in a fixed order: a factory from Camera2Factory reports
 * the device level, an API type is chosen from the session config or that level, a FrameSet built
 * for that type resolves a descriptor from the requested facings, and the factory opens the camera
 * from it. A null level, FrameSet or descriptor raises CameraException, and any CameraException2
 * from the factory is rethrown as one. The static cursor and lastResult counters are shared by
 * every instance and every call, and each step rewrites one of them from the other modulo 128.
 */
package com.jallelor.sdk.cameray;

import android.content.Context;

import com.jallelor.sdk.core.CameraEvents2;
import com.jallelor.sdk.core.exception.CameraException;
import com.jallelor.sdk.brightness.SessionConfig;

import java.util.Arrays;

/**
 * Class responsible for trying to open a camera.
 */
public final class CameraOpener {

    /**
     * Asked first for a facing to force and for the API type to use, before the device level or
     * targets are consulted.
     */
    private final SessionConfig manager;
    private final CameraController2.CameraEvents listener;
    private final CameraOptions2 settings;
    /**
     * Facings passed to the FrameSet only when the manager names none; as varargs this may be an
     * empty array.
     */
    private final CameraFacing[] targets;

    public CameraOpener(
            final SessionConfig manager,
            final CameraController2.CameraEvents listener,
            final CameraOptions2 settings,
            final CameraFacing... targets
    ) {
        this.manager = manager;
        this.listener = listener;
        this.settings = settings;
        this.targets = targets;
    }

    /**
     * Packs this and the context in the two-element layout openCamera unpacks; this selector and
     * offset sum to zero.
     */
    public final CameraController2 createCamera(final Context context) throws CameraException {
        return (CameraController2) dispatch(new Object[]{this, context}, 833048412, -833048412, System.identityHashCode(this));
    }

    private static CameraType resolveApi(final SessionConfig manager, final CameraLevel device) throws CameraException {
        // Packs manager and device in the layout selectApi unpacks; here selector and offset sum
        // to one.
        return (CameraType) dispatch(new Object[]{manager, device}, 87253197, -87253196, (int) System.currentTimeMillis());
    }

    // Routes to openCamera or selectApi depending on the mixed selector arguments.
    public static Object dispatch(Object[] args, int selector, int offset, int noise) throws CameraException {
        // The combined expression, not any single argument, picks the branch, and any value other
        // than 1 goes to openCamera; callers must pass an array shaped for the method they reach,
        // since openCamera casts args[0] to CameraOpener and selectApi casts it to SessionConfig.
        int notSelector = ~selector;
        int mixed = ~(notSelector | offset);
        int notOffset = ~offset;
        int notNoise = ~noise;
        return selector * 615 + offset * -613 + (noise | mixed | ~(notOffset | selector)) * 614
                + (mixed | ~(notSelector | notNoise) | ~(notNoise | offset)) * -1228
                + (~(selector | notNoise | offset) | ~(notSelector | notOffset | notNoise)) * 614 != 1
                ? openCamera(args) : selectApi(args);
    }

    // Rolling state of the opaque predicates.
    private static int cursor = 1;


    private static int lastResult = 0;

    private static Object openCamera(Object[] args) throws CameraException {
        CameraOpener opener = (CameraOpener) args[0];
        Context context = (Context) args[1];
        int state = lastResult;
        int low = state & 0x77;
        // Adding state & 0x77 to state | 0x77 yields state + 0x77; with lastResult 0 this is 119,
        // so cursor becomes 119.
        int next = low + (state ^ 0x77 | low);
        cursor = next % 128;
        int parity = next % 2;
        CameraFactory factory = (CameraFactory) Camera2Factory.dispatchCreate(new Object[0], -1383921115, 1383921115, (int) System.currentTimeMillis());
        Object result;
        try {
            // The level is fetched before the API type is resolved because selectApi reads it.
            CameraLevel device = factory.getDevice(context);
            // This message is built once before both null checks so the device and FrameSet
            // failures throw the same text.
            char[] chars = new char[20];
            chars[18] = (char) (0xffffb9e5 ^ 0xffffb989);
            chars[1] = (char) (chars[18] ^ 3);
            chars[0] = (char) (chars[18] ^ 0x22);
            chars[16] = (char) (chars[0] ^ 0x2f);
            chars[17] = (char) (chars[16] ^ 3);
            chars[2] = (char) (chars[0] ^ 0x6e);
            chars[6] = (char) (chars[1] ^ 0xa);
            chars[5] = (char) (chars[0] ^ 0x23);
            chars[7] = (char) (chars[1] ^ 0x1d);
            chars[19] = (char) (chars[2] ^ 0x45);
            chars[8] = (char) (chars[6] ^ 4);
            chars[3] = (char) (chars[1] ^ 0xc);
            chars[4] = (char) (chars[7] ^ 0x13);
            chars[12] = (char) (chars[5] ^ 0x1b);
            chars[10] = (char) (chars[0] ^ 0x6e);
            chars[15] = (char) (chars[7] ^ 0x1e);
            chars[11] = (char) (chars[15] ^ 0xd);
            chars[13] = (char) (chars[19] ^ 4);
            chars[9] = (char) (chars[3] ^ 0x10);
            chars[14] = (char) (chars[2] ^ 0x49);
            String message = new String(chars).intern();
            // Checked before resolveApi, since selectApi calls supports on the device and would
            // fail on null.
            if (device == null) {
                throw new CameraException(context, message);
            }
            FrameSet control = factory.createController(context, resolveApi(opener.manager, device));
            Object[] lookup = new Object[1];
            CameraFacing[] range;
            int mixed;
            // The assignment to lookup[0] sits inside an argument, so it runs before dispatch is
            // entered and the array already holds the manager when read.
            if ((CameraFacing) SessionConfig.dispatch(lookup, 2076952671, -2076952664,
                    System.identityHashCode(lookup[0] = opener.manager)) != null) {
                // A facing from the manager overrides the targets, giving a one-element range; the
                // manager is asked a second time for the value stored.
                range = new CameraFacing[1];
                Object[] lookupAgain = new Object[1];
                range[0] = (CameraFacing) SessionConfig.dispatch(lookupAgain, 2076952671, -2076952664,
                        System.identityHashCode(lookupAgain[0] = opener.manager));
                int current = cursor;
                // XOR plus twice the AND equals current + 31, so cursor 119 gives 150 and
                // lastResult 22.
                mixed = (current ^ 0x1f) + ((current & 0x1f) << 1);
                lastResult = mixed % 128;
            } else {
                // This branch sets lastResult to cursor + 81 and then cursor to that plus 91, both
                // modulo 128.
                int shifted = cursor + 81;
                int base = lastResult = shifted % 128;
                int shiftedParity = shifted % 2;
                range = opener.targets;
                mixed = base + 93 - 1 - 0 - 1;
                cursor = mixed % 128;
            }
            int mixedParity = mixed % 2;
            if (control == null) {
                throw new CameraException(context, message);
            }
            // The FrameSet matches the range against its cameras; a null result means no facing in
            // range was usable.
            CameraDescriptor descriptor = (CameraDescriptor) FrameSet.dispatch(new Object[]{control, range}, 1331388837, -1331388835,
                    System.identityHashCode(control));
            if (descriptor == null) {
                // The failure text joins a fixed prefix, the requested facings and the FrameSet's
                // own description so the message shows what was asked for and what was available.
                char[] prefixChars = new char[37];
                prefixChars[26] = (char) (0xffffbe0f ^ 0xffffbe6a);
                prefixChars[13] = (char) (prefixChars[26] ^ 4);
                prefixChars[19] = (char) (prefixChars[26] ^ 0);
                prefixChars[23] = (char) (prefixChars[13] ^ 0x13);
                prefixChars[12] = (char) (prefixChars[13] ^ 0x17);
                prefixChars[9] = (char) (prefixChars[26] ^ 0x16);
                prefixChars[35] = (char) (prefixChars[13] ^ 0x5b);
                prefixChars[1] = (char) (prefixChars[26] ^ 0xa);
                prefixChars[21] = (char) (prefixChars[26] ^ 3);
                prefixChars[30] = (char) (prefixChars[19] ^ 4);
                prefixChars[32] = (char) (prefixChars[12] ^ 0x1f);
                prefixChars[3] = (char) (prefixChars[35] ^ 0x59);
                prefixChars[31] = (char) (prefixChars[35] ^ 0x59);
                prefixChars[4] = (char) (prefixChars[23] ^ 0x13);
                prefixChars[25] = (char) (prefixChars[12] ^ 0x1a);
                prefixChars[10] = (char) (prefixChars[30] ^ 0x41);
                prefixChars[0] = (char) (prefixChars[12] ^ 0x38);
                prefixChars[17] = (char) (prefixChars[10] ^ 0x42);
                prefixChars[8] = (char) (prefixChars[30] ^ 0);
                prefixChars[28] = (char) (prefixChars[12] ^ 5);
                prefixChars[20] = (char) (prefixChars[8] ^ 0x41);
                prefixChars[6] = (char) (prefixChars[23] ^ 0x17);
                prefixChars[16] = (char) (prefixChars[3] ^ 2);
                prefixChars[24] = (char) (prefixChars[12] ^ 0x56);
                prefixChars[11] = (char) (prefixChars[9] ^ 0x12);
                prefixChars[2] = (char) (prefixChars[17] ^ 0x42);
                prefixChars[18] = (char) (prefixChars[28] ^ 0x1f);
                prefixChars[27] = (char) (prefixChars[31] ^ 0xd);
                prefixChars[14] = (char) (prefixChars[32] ^ 0);
                prefixChars[5] = (char) (prefixChars[14] ^ 4);
                prefixChars[7] = (char) (prefixChars[35] ^ 0x48);
                prefixChars[34] = (char) (prefixChars[16] ^ 6);
                prefixChars[22] = (char) (prefixChars[1] ^ 0);
                prefixChars[15] = (char) (prefixChars[3] ^ 0xf);
                prefixChars[36] = (char) (prefixChars[3] ^ 0x43);
                prefixChars[33] = (char) (prefixChars[32] ^ 7);
                prefixChars[29] = (char) (prefixChars[24] ^ 0x66);
                String prefix = new String(prefixChars).intern();
                StringBuilder builder = new StringBuilder(prefix).append(Arrays.toString(range));
                char[] separatorChars = new char[7];
                separatorChars[6] = (char) (0x6776 ^ 0x6756);
                separatorChars[3] = (char) (separatorChars[6] ^ 0x4f);
                separatorChars[5] = (char) (separatorChars[6] ^ 0x1a);
                separatorChars[2] = (char) (separatorChars[6] ^ 0x52);
                separatorChars[4] = (char) (separatorChars[3] ^ 2);
                separatorChars[0] = (char) (separatorChars[3] ^ 0x4f);
                separatorChars[1] = (char) (separatorChars[0] ^ 0x46);
                String details = builder.append(new String(separatorChars).intern()).append(control.toString()).toString();
                throw new CameraException(context, details);
            }
            // Opens the camera from the matched descriptor with the opener's listener and
            // settings, plus a new CameraEvents2 in the size-selector slot.
            result = factory.createCamera(context, descriptor, opener.listener, new CameraEvents2(), opener.settings);
        } catch (CameraException2 e) {
            throw new CameraException(context, e.getLocalizedMessage());
        }
        int tail = cursor;
        int tailLow = tail & 3;
        int tailHigh = -(-(tail ^ 3 | tailLow));
        // The low two bits plus tail | 3 equals tail + 3, so lastResult becomes cursor + 3 modulo
        // 128.
        int tailNext = (tailLow ^ tailHigh) + ((tailHigh & tailLow) << 1);
        lastResult = tailNext % 128;
        if (tailNext % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Chooses the camera API: the session config's own choice when it reports one, else CAMERA1
     * for devices below CAMERA2_LIMITED and CAMERA2 otherwise.
     */
    private static Object selectApi(Object[] args) {
        SessionConfig config = (SessionConfig) args[0];
        Object[] lookup = new Object[1];
        lookup[0] = config;
        CameraLevel device = (CameraLevel) args[1];
        int state = cursor;
        int shared = state & 0x6f;
        int differing = (state | 0x6f) & ~shared;
        int carry = shared << 1;
        // The non-shared bits plus the doubled shared bits add up to state + 111, e.g. cursor 1
        // gives lastResult 112.
        int next = (differing & carry) + (differing | carry);
        lastResult = next % 128;
        int parity = next % 2;
        // A true result means the config fixes the API type, which is then read from it and
        // returned without consulting the device.
        if (((Boolean) SessionConfig.dispatch(lookup, 874330346, -874330344, System.identityHashCode(config))).booleanValue()) {
            int current = lastResult;
            // AND plus OR with 1 equals current + 1.
            int step = (current & 1) + (current | 1);
            cursor = step % 128;
            CameraType type = (CameraType) SessionConfig.dispatch(new Object[]{config}, 315966553, -315966547,
                    System.identityHashCode(config));
            if (step % 2 == 0) {
                throw null;
            }
            int back = lastResult;
            int flipped = back ^ 0x2f;
            int doubled = (back & 0x2f | flipped) << 1;
            int negated = -flipped;
            // Twice the OR minus the XOR of doubled and negated reduces to back + 47.
            int result = ((doubled | negated) << 1) - (doubled ^ negated);
            cursor = result % 128;
            int resultParity = result % 2;
            return type;
        }
        // Devices without at least limited Camera2 support fall back to the older API.
        if (!device.supports(CameraLevel.CAMERA2_LIMITED)) {
            CameraType type = CameraType.CAMERA1;
            int current = cursor;
            int overlap = current & 0x3b;
            int either = current | 0x3b;
            // Overlap plus union with 0x3b equals current + 59.
            int step = ((overlap | either) << 1) - (either ^ overlap);
            lastResult = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return type;
        }
        int current = cursor;
        // Twice the OR minus the XOR of current and 0x17 is current + 23.
        int step = ((current ^ 0x17 | current & 0x17) << 1) - (~current & 0x17 | current & ~0x17);
        lastResult = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        CameraType type = CameraType.CAMERA2;
        int back = lastResult;
        // Twice the OR minus the XOR adds 16, and the trailing minus one leaves back + 15.
        int result = ((back | 0x10) << 1) - (back ^ 0x10) - 1;
        cursor = result % 128;
        int resultParity = result % 2;
        return type;
    }
}
