/*
 * Connects to a remote analytics service over an Android binder and passes one command result back
 * through a callback. The constructor builds an explicit Intent from two generated char arrays and
 * wraps it in a ServiceBinder that is given this handler. isServiceAvailable checks that a package
 * is installed, and connect starts the bind. onConnectionChanged takes a delivered binder, builds
 * a proxy, sends a command with no arguments, hands a non-empty reply to the reporter callback and
 * unbinds on every path. Any failure inside that handler leaves as an IllegalAccessException that
 * carries only the original message.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class AnalyticsBinderClient extends ChainedServiceHandler {

    /**
     * The same resultCallback instance goes to the base handler and to the
     * RemoteAnalyticsConnection passed as the third super argument.
     */
    protected AnalyticsBinderClient(Context context, TimeUtils.ResultCallback resultCallback) {
        super(context, resultCallback, new RemoteAnalyticsConnection(context, resultCallback));
        Intent intent = new Intent();
        // The argument is a constant expression, so the package name is fixed for this build. The
        // builder keeps only its low 16 bits, as described at buildPackageName.
        char[] packageChars = buildPackageName((0x5c240b30 ^ 0x6a97e0) - 40);
        // intern() returns the canonical String instance, so repeated constructions share one copy
        // of each name.
        String str = new String(packageChars).intern();
        char[] componentChars = buildComponentName((0x3a84e8d7 ^ 0x7182469) - 63);
        // setClassName with both a package and a class makes an explicit intent, so it names
        // exactly one component rather than resolving through intent filters.
        intent.setClassName(str, new String(componentChars).intern());
        // The ServiceBinder is created only after the intent is fully set, because it takes the
        // intent at construction. It also receives this handler, which supplies the
        // onConnectionChanged(ServiceBinder.BinderHolder) override below.
        connection = new ServiceBinder(context, intent, this);
    }

    @Override
    public final boolean isServiceAvailable() {
        // The package to probe comes from buildCheckName, which is a separate builder from the two
        // used for the intent. The answer is simply what the inherited isPackageInstalled returns
        // for that name.
        char[] chars = buildCheckName((0x109d9d22 ^ 0x1700e72d) + 2);
        return isPackageInstalled(new String(chars).intern());
    }

    @Override
    public final void connect() {
        // bind() is allowed to throw, but connect() never passes that on. Any Exception becomes a
        // reportError call, so callers never see a bind failure as an exception.
        try {
            connection.bind();
            return;
        } catch (Exception e) {
            // The 41-character error text is built in place. Slot 9 is seeded from a constant, and
            // each later slot is an XOR of a slot already filled, so the assignments cannot be
            // reordered. For example, slot 30 equals slot 9 (XOR 0) and slot 38 equals slot 4.
            char[] chars = new char[41];
            chars[9] = (char) (0xffffb0d4 ^ 0xffffb0bd);
            chars[24] = (char) (chars[9] ^ 0x1b);
            chars[33] = (char) (chars[24] ^ 0x15);
            chars[30] = (char) (chars[9] ^ 0);
            chars[26] = (char) (chars[9] ^ 0x49);
            chars[12] = (char) (chars[26] ^ 0x73);
            chars[13] = (char) (chars[24] ^ 0x17);
            chars[4] = (char) (chars[12] ^ 0x32);
            chars[23] = (char) (chars[30] ^ 6);
            chars[22] = (char) (chars[23] ^ 0x1d);
            chars[16] = (char) (chars[12] ^ 0x3a);
            chars[29] = (char) (chars[9] ^ 0xe);
            chars[0] = (char) (chars[16] ^ 0xe);
            chars[25] = (char) (chars[22] ^ 0x5e);
            chars[40] = (char) (chars[16] ^ 0xd);
            chars[28] = (char) (chars[16] ^ 0xc);
            chars[5] = (char) (chars[25] ^ 0x45);
            chars[39] = (char) (chars[23] ^ 6);
            chars[15] = (char) (chars[12] ^ 0x25);
            chars[37] = (char) (chars[25] ^ 0x4b);
            chars[21] = (char) (chars[28] ^ 0x17);
            chars[6] = (char) (chars[26] ^ 0x44);
            chars[17] = (char) (chars[26] ^ 0x43);
            chars[36] = (char) (chars[17] ^ 0x43);
            chars[35] = (char) (chars[37] ^ 0x13);
            chars[8] = (char) (chars[17] ^ 1);
            chars[7] = (char) (chars[6] ^ 0x48);
            chars[38] = (char) (chars[4] ^ 0);
            chars[19] = (char) (chars[29] ^ 0x47);
            chars[20] = (char) (chars[40] ^ 1);
            chars[34] = (char) (chars[12] ^ 0x36);
            chars[14] = (char) (chars[34] ^ 0x17);
            chars[31] = (char) (chars[26] ^ 0x4e);
            chars[1] = (char) (chars[5] ^ 0xc);
            chars[27] = (char) (chars[1] ^ 7);
            chars[18] = (char) (chars[34] ^ 0);
            chars[11] = (char) (chars[14] ^ 0x16);
            chars[3] = (char) (chars[34] ^ 0x2a);
            chars[32] = (char) (chars[18] ^ 0x45);
            chars[2] = (char) (chars[38] ^ 0x15);
            chars[10] = (char) (chars[31] ^ 0);
            // Only this fixed text is reported; the caught exception itself is dropped. After the
            // call, connect() returns normally.
            reportError(new String(chars).intern());
            return;
        }
    }

    @Override
    public final void onConnectionChanged(ServiceBinder.BinderHolder binderHolder) throws IllegalAccessException {
        try {
            // The proxy key comes from buildBinderKey, whose argument is a constant expression
            // that seeds its slot 25.
            char[] chars = buildBinderKey(1931137902 - 1197849290 + 55);
            // A null holder makes getBinder() throw NullPointerException. The catch below turns
            // that into an IllegalAccessException with the NullPointerException's message, and
            // unbind still runs.
            RemoteAnalyticsProxy remoteAnalyticsProxy = new RemoteAnalyticsProxy(new String(chars).intern(), binderHolder.getBinder());
            // When the proxy is not enabled, no command is sent. The IllegalAccessException thrown
            // here is itself caught by the Throwable handler below and rethrown with the same
            // message.
            if (!remoteAnalyticsProxy.isEnabled()) {
                char[] chars2 = new char[21];
                chars2[17] = (char) (0x6db7 ^ 0x6dd6);
                chars2[16] = (char) (chars2[17] ^ 7);
                chars2[2] = (char) (chars2[17] ^ 0x41);
                chars2[4] = (char) (chars2[2] ^ 0x55);
                chars2[20] = (char) (chars2[2] ^ 0x45);
                chars2[11] = (char) (chars2[17] ^ 5);
                chars2[3] = (char) (chars2[20] ^ 0x16);
                chars2[19] = (char) (chars2[17] ^ 0x12);
                chars2[12] = (char) (chars2[20] ^ 0x45);
                chars2[13] = (char) (chars2[4] ^ 0x1c);
                chars2[7] = (char) (chars2[16] ^ 9);
                chars2[1] = (char) (chars2[3] ^ 0);
                chars2[8] = (char) (chars2[12] ^ 0x52);
                chars2[10] = (char) (chars2[8] ^ 0x17);
                chars2[6] = (char) (chars2[3] ^ 3);
                chars2[9] = (char) (chars2[13] ^ 0x1d);
                chars2[0] = (char) (chars2[17] ^ 8);
                chars2[14] = (char) (chars2[13] ^ 0x1a);
                chars2[15] = (char) (chars2[14] ^ 0x53);
                chars2[18] = (char) (chars2[16] ^ 0xa);
                chars2[5] = (char) (chars2[15] ^ 0x50);
                throw new IllegalAccessException(new String(chars2).intern());
            }
            // The command goes out with an empty argument array, not null.
            String sendCommand = remoteAnalyticsProxy.sendCommand(new String[0]);
            // TextUtils.isEmpty treats both a null and a zero-length reply as no result, so either
            // one lands in the else branch.
            if (!TextUtils.isEmpty(sendCommand)) {
                TimeUtils.ResultCallback callback = reporter;
                char[] chars3 = new char[0];
                String str = new String(chars3).intern();
                // Slot 3 is seeded from a constant, then the other slots are filled in a chain:
                // slot 0 from slot 3, slot 2 from slot 0, and slot 1 from slot 2.
                char[] chars4 = new char[4];
                chars4[3] = (char) (0x4c0c ^ 0x4c68);
                chars4[0] = (char) (chars4[3] ^ 0xb);
                chars4[2] = (char) (chars4[0] ^ 6);
                chars4[1] = (char) (chars4[2] ^ 8);
                // The reply goes first, an empty string second and the generated four-character
                // string third. onResult runs before the finally block unbinds.
                callback.onResult(sendCommand, str, new String(chars4).intern());
            } else {
                // For an empty reply, a 13-character message is built from slot 7 and thrown as
                // IllegalArgumentException. The catch below still converts it into
                // IllegalAccessException.
                char[] chars5 = new char[13];
                chars5[7] = (char) (0xffff96d1 ^ 0xffff96f1);
                chars5[9] = (char) (chars5[7] ^ 0x45);
                chars5[2] = (char) (chars5[9] ^ 0xc);
                chars5[6] = (char) (chars5[9] ^ 0x16);
                chars5[8] = (char) (chars5[9] ^ 8);
                chars5[0] = (char) (chars5[2] ^ 6);
                chars5[5] = (char) (chars5[7] ^ 0x49);
                chars5[12] = (char) (chars5[6] ^ 0xa);
                chars5[1] = (char) (chars5[7] ^ 0x41);
                chars5[10] = (char) (chars5[6] ^ 3);
                chars5[11] = (char) (chars5[6] ^ 7);
                chars5[4] = (char) (chars5[9] ^ 0x45);
                chars5[3] = (char) (chars5[7] ^ 0x44);
                throw new IllegalArgumentException(new String(chars5).intern());
            }
        } catch (Throwable th) {
            // Only the message is carried over; the new exception gets none of the original type,
            // cause or stack trace.
            String message = th.getMessage();
            throw new IllegalAccessException(message);
        } finally {
            // This runs on success, when the proxy is not enabled, on an empty reply and on any
            // throw, so every delivered binder is followed by unbind().
            unbind();
        }
    }

    /**
     * Builds a 42-character key. Only slot 25 reads the argument, and every other slot is that
     * seed XOR a chain of constants. Changing the argument's low 16 bits by XOR d therefore flips
     * the same bits d in every character. Slots 9, 22 and 41 always hold the same character, as do
     * slots 0 and 12.
     */
    private char[] buildBinderKey(int i) {
        char[] chars = new char[42];
        // The cast to char keeps only the low 16 bits of 0x189f ^ i, so higher bits of the
        // argument have no effect.
        chars[25] = (char) (0x189f ^ i);
        chars[31] = (char) (chars[25] ^ 0x2d);
        chars[1] = (char) (chars[31] ^ 6);
        chars[29] = (char) (chars[31] ^ 0xa);
        chars[19] = (char) (chars[29] ^ 0x15);
        chars[39] = (char) (chars[19] ^ 0x17);
        chars[30] = (char) (chars[25] ^ 0x21);
        chars[24] = (char) (chars[39] ^ 0x28);
        chars[41] = (char) (chars[1] ^ 0xa);
        chars[4] = (char) (chars[29] ^ 0x19);
        chars[12] = (char) (chars[1] ^ 0xc);
        chars[9] = (char) (chars[41] ^ 0);
        chars[2] = (char) (chars[12] ^ 0xe);
        chars[20] = (char) (chars[4] ^ 0x13);
        chars[15] = (char) (chars[12] ^ 7);
        chars[11] = (char) (chars[1] ^ 6);
        chars[23] = (char) (chars[11] ^ 0x47);
        chars[14] = (char) (chars[2] ^ 4);
        chars[28] = (char) (chars[24] ^ 0x20);
        chars[40] = (char) (chars[15] ^ 7);
        chars[13] = (char) (chars[24] ^ 0x2c);
        chars[27] = (char) (chars[30] ^ 0x13);
        chars[38] = (char) (chars[31] ^ 0xf);
        chars[35] = (char) (chars[23] ^ 0x5a);
        chars[0] = (char) (chars[12] ^ 0);
        chars[16] = (char) (chars[19] ^ 5);
        chars[8] = (char) (chars[29] ^ 7);
        chars[22] = (char) (chars[1] ^ 0xa);
        chars[6] = (char) (chars[4] ^ 0x13);
        chars[3] = (char) (chars[9] ^ 0x4b);
        chars[10] = (char) (chars[4] ^ 0xc);
        chars[37] = (char) (chars[0] ^ 0x11);
        chars[21] = (char) (chars[14] ^ 0xa);
        chars[33] = (char) (chars[23] ^ 0x67);
        chars[34] = (char) (chars[4] ^ 0x14);
        chars[36] = (char) (chars[4] ^ 0x1f);
        chars[5] = (char) (chars[30] ^ 0x10);
        chars[18] = (char) (chars[27] ^ 4);
        chars[26] = (char) (chars[37] ^ 0x17);
        chars[32] = (char) (chars[39] ^ 5);
        chars[17] = (char) (chars[14] ^ 0xc);
        chars[7] = (char) (chars[3] ^ 0);
        return chars;
    }

    /**
     * Fills 23 characters from a seed in slot 3, keeping the low 16 bits of 0xffff9c86 ^ i; every
     * other slot derives from it by XOR. Slots 13 and 17 are equal (XOR 0), and slots 14 and 20
     * are both slot 2 XOR 4.
     */
    private static char[] buildPackageName(int i) {
        char[] chars = new char[23];
        chars[3] = (char) (0xffff9c86 ^ i);
        chars[17] = (char) (chars[3] ^ 0x4b);
        chars[16] = (char) (chars[17] ^ 0x16);
        chars[19] = (char) (chars[17] ^ 0x13);
        chars[15] = (char) (chars[19] ^ 0x12);
        chars[13] = (char) (chars[17] ^ 0);
        chars[11] = (char) (chars[19] ^ 0x1f);
        chars[2] = (char) (chars[19] ^ 0x1b);
        chars[7] = (char) (chars[11] ^ 0x47);
        chars[20] = (char) (chars[2] ^ 4);
        chars[9] = (char) (chars[2] ^ 8);
        chars[6] = (char) (chars[3] ^ 0x47);
        chars[18] = (char) (chars[3] ^ 0x5c);
        chars[0] = (char) (chars[9] ^ 6);
        chars[5] = (char) (chars[11] ^ 0x1c);
        chars[21] = (char) (chars[17] ^ 6);
        chars[4] = (char) (chars[5] ^ 0xf);
        chars[14] = (char) (chars[2] ^ 4);
        chars[10] = (char) (chars[14] ^ 0x1f);
        chars[8] = (char) (chars[19] ^ 0x12);
        chars[12] = (char) (chars[17] ^ 6);
        chars[1] = (char) (chars[19] ^ 0x19);
        chars[22] = (char) (chars[20] ^ 0xc);
        return chars;
    }

    /**
     * Instance method that reads no fields. It seeds slot 1 from 0x7a7e ^ i and fills 23
     * characters. Slots 6 and 11 both equal slot 1 XOR 6, slots 8 and 15 both equal slot 1 XOR
     * 0xb, and slots 9, 13 and 17 hold the same character.
     */
    private char[] buildCheckName(int i) {
        char[] chars = new char[23];
        chars[1] = (char) (0x7a7e ^ i);
        chars[11] = (char) (chars[1] ^ 6);
        chars[16] = (char) (chars[11] ^ 0x1a);
        chars[22] = (char) (chars[1] ^ 0xa);
        chars[20] = (char) (chars[16] ^ 0x1a);
        chars[3] = (char) (chars[11] ^ 0x47);
        chars[6] = (char) (chars[1] ^ 6);
        chars[4] = (char) (chars[3] ^ 0x54);
        chars[21] = (char) (chars[11] ^ 0xa);
        chars[5] = (char) (chars[21] ^ 0x16);
        chars[14] = (char) (chars[4] ^ 0x13);
        chars[10] = (char) (chars[21] ^ 0x15);
        chars[8] = (char) (chars[1] ^ 0xb);
        chars[9] = (char) (chars[4] ^ 0x1f);
        chars[19] = (char) (chars[4] ^ 0xc);
        chars[7] = (char) (chars[21] ^ 0x4d);
        chars[12] = (char) (chars[16] ^ 0x10);
        chars[2] = (char) (chars[8] ^ 9);
        chars[17] = (char) (chars[4] ^ 0x1f);
        chars[13] = (char) (chars[17] ^ 0);
        chars[0] = (char) (chars[22] ^ 6);
        chars[18] = (char) (chars[3] ^ 0x5c);
        chars[15] = (char) (chars[1] ^ 0xb);
        return chars;
    }

    /**
     * Fills 39 characters from a seed in slot 8, each slot derived by XOR from one already set.
     * Slot 15 equals slot 8, slots 25 and 29 are both slot 8 XOR 1, slots 14 and 20 are both slot
     * 32 XOR 0x3a, and slots 28 and 37 are both slot 16 XOR 0x10.
     */
    private static char[] buildComponentName(int i) {
        char[] chars = new char[39];
        chars[8] = (char) (0xffffcc1b ^ i);
        chars[32] = (char) (chars[8] ^ 0x37);
        chars[15] = (char) (chars[8] ^ 0);
        chars[11] = (char) (chars[15] ^ 0xd);
        chars[13] = (char) (chars[11] ^ 0xc);
        chars[26] = (char) (chars[13] ^ 0x13);
        chars[14] = (char) (chars[32] ^ 0x3a);
        chars[22] = (char) (chars[14] ^ 0xc);
        chars[20] = (char) (chars[32] ^ 0x3a);
        chars[3] = (char) (chars[15] ^ 0x4a);
        chars[29] = (char) (chars[8] ^ 1);
        chars[2] = (char) (chars[14] ^ 4);
        chars[21] = (char) (chars[3] ^ 0x4d);
        chars[16] = (char) (chars[32] ^ 0x20);
        chars[12] = (char) (chars[11] ^ 0xa);
        chars[0] = (char) (chars[15] ^ 7);
        chars[19] = (char) (chars[26] ^ 0);
        chars[25] = (char) (chars[8] ^ 1);
        chars[37] = (char) (chars[16] ^ 0x10);
        chars[34] = (char) (chars[3] ^ 0x5c);
        chars[38] = (char) (chars[22] ^ 0);
        chars[6] = (char) (chars[37] ^ 0xa);
        chars[27] = (char) (chars[8] ^ 0xd);
        chars[33] = (char) (chars[21] ^ 6);
        chars[1] = (char) (chars[33] ^ 0xa);
        chars[30] = (char) (chars[33] ^ 0xc);
        chars[7] = (char) (chars[14] ^ 0x47);
        chars[18] = (char) (chars[32] ^ 0x21);
        chars[31] = (char) (chars[0] ^ 7);
        chars[9] = (char) (chars[11] ^ 0xc);
        chars[36] = (char) (chars[13] ^ 0xc);
        chars[23] = (char) (chars[27] ^ 0x47);
        chars[28] = (char) (chars[16] ^ 0x10);
        chars[17] = (char) (chars[27] ^ 0xc);
        chars[24] = (char) (chars[28] ^ 0x27);
        chars[4] = (char) (chars[13] ^ 0x1f);
        chars[10] = (char) (chars[9] ^ 0x13);
        chars[5] = (char) (chars[12] ^ 0x16);
        chars[35] = (char) (chars[5] ^ 3);
        return chars;
    }
}
