/*
 * Performs a one-time, provider-driven initialization when either DeviceVendorChecks test passes.
 * A boolean preference, whose file name and key come from decodeChars9 and decodeChars12, records
 * whether the attempt has happened. If it has not, ContentProviderReader supplies a record, and a
 * record with non-empty route and appId leads to a reflective call of a static method taking
 * (Context, String, String). A missing record, empty fields and any exception are only logged, and
 * the flag is then set to true whatever the outcome. Each decodeChars helper rebuilds one fixed
 * string from an int seed.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;

import java.lang.reflect.Method;

public final class ProviderInitTask implements Runnable {

    /**
     * Supplies the preference reads and writes, the provider query and the ContextCarrier.
     */
    private Context context;

    public ProviderInitTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // If neither check passes, the task returns without reading or writing the flag, so a
        // later run on a passing device still performs the attempt.
        if (DeviceVendorChecks.isSupportedVendor()
                || DeviceVendorChecks.hasConfiguredAppId()) {
            Context flagContext = this.context;
            // Subtraction binds tighter than ^, so the seed is (-27 - 352898956) ^ 0xf9ce5f2e, and
            // only its low 16 bits reach the first decoded char.
            String prefName = new String(decodeChars9(-27 - 352898956 ^ 0xf9ce5f2e)).intern();
            String prefKey = new String(decodeChars12(2143783983 - 1506209421 + 99)).intern();
            // Runs only once: the flag is stored after the first attempt
            boolean initialized = EventSender.getBoolean(flagContext, prefName, prefKey, false);
            if (!initialized) {

                Context readerContext = this.context;
                ContentProviderReader reader = new ContentProviderReader(readerContext);
                // queryRecord may return null, which is handled below by logging only.
                ContentProviderReader.ProviderRecord record = reader.queryRecord();

                ContextCarrier carrier = new ContextCarrier(context);
                // One log tag is shared by every message this method writes.
                String logTag = new String(decodeChars17((0x64b051ae ^ 0x78f24756) + 3)).intern();
                if (record == null) {
                    String message = new String(decodeChars21(1845554211 - 1360434847 + 114)).intern();
                    HiLog.d(logTag, message);
                } else {
                    String route = record.route;
                    String appId = record.appId;
                    try {
                        // TextUtils.isEmpty is true for both null and "". Route is tested first,
                        // so a record whose route and appId are both empty logs only the route
                        // message.
                        if (TextUtils.isEmpty(route)) {
                            String message =
                                    new String(decodeChars19(1255250824 - 451611828 - 113)).intern();
                            HiLog.d(logTag, message);
                        } else if (!TextUtils.isEmpty(appId)) {
                            // Class.forName resolves the name through the class loader of
                            // ProviderInitTask. An absent class throws ClassNotFoundException,
                            // which the catch below logs.
                            Class<?> targetClass =
                                    Class.forName(
                                            new String(decodeChars40(433198901 - -1400827511 + 89))
                                                    .intern());
                            // getMethod finds only public methods, inherited ones included, whose
                            // parameter types are exactly Context, String, String.
                            Method method =
                                    targetClass.getMethod(new String(decodeChars8(-66 - 380282465 ^ 0x84fad562)).intern(),
                                            Context.class,
                                            String.class,
                                            String.class);
                            // The null receiver works only for a static method, and arguments go
                            // in the order context, route, appId. An exception thrown by the
                            // target arrives wrapped in an InvocationTargetException and is logged
                            // by the catch below.
                            method.invoke(null, carrier.context, route, appId);
                        } else {
                            String message = new String(decodeChars23(17 - 1254277862 ^ 0xe924a484)).intern();
                            HiLog.d(logTag, message);
                        }
                    } catch (Exception e) {
                        // The warning is the fixed prefix followed by e.getMessage(). A null
                        // message is appended as the text "null", so the log line is never empty.
                        String message = new String(decodeChars14((0x88c81be ^ 0x3a2c5f89) + 123)).intern();
                        StringBuilder builder = new StringBuilder(message);
                        String errorMessage = e.getMessage();
                        builder.append(errorMessage);
                        message = builder.toString();
                        HiLog.w(logTag, message);
                    }
                }

                // Reached after every branch: null record, empty route or appId, success, or a
                // caught exception. Once it is written, later runs skip the query entirely.
                Context storeContext = this.context;
                EventSender.putBoolean(storeContext, prefName, prefKey, true);
            }
        }

    }

    /**
     * Builds a 21-char array: slot 19 is the seed XOR a constant, cut to 16 bits by the char cast,
     * and each other slot XORs a slot set earlier. Every index from 0 to 20 is assigned exactly
     * once.
     */
    private static char[] decodeChars21(int seed) {
        char[] chars = new char[21];
        chars[19] = (char) (seed ^ 0x5582);
        chars[16] = (char) (chars[19] ^ 17);
        chars[17] = (char) (chars[19] ^ 25);
        chars[15] = (char) (chars[16] ^ 69);
        chars[20] = (char) (chars[15] ^ 89);
        chars[8] = (char) (chars[17] ^ 47);
        chars[7] = (char) (chars[8] ^ 54);
        chars[11] = (char) (chars[16] ^ 11);
        chars[2] = (char) (chars[17] ^ 9);
        chars[5] = (char) (chars[20] ^ 28);
        chars[3] = (char) (chars[15] ^ 73);
        chars[0] = (char) (chars[19] ^ 6);
        chars[6] = (char) (chars[2] ^ 7);
        chars[9] = (char) (chars[19] ^ 17);
        chars[14] = (char) (chars[11] ^ 29);
        chars[18] = (char) (chars[19] ^ 4);
        chars[10] = (char) (chars[14] ^ 18);
        chars[1] = (char) (chars[2] ^ 1);
        chars[12] = (char) (chars[9] ^ 69);
        chars[13] = (char) (chars[10] ^ 8);
        chars[4] = (char) (chars[6] ^ 17);
        return chars;
    }

    /**
     * Builds 14 chars from the seed. XOR with 0xffffded3 affects only the low 16 bits that survive
     * the char cast, and each later slot depends on one set before it.
     */
    private static char[] decodeChars14(int seed) {
        char[] chars = new char[14];
        chars[10] = (char) (seed ^ 0xffffded3);
        chars[13] = (char) (chars[10] ^ 91);
        chars[5] = (char) (chars[13] ^ 95);
        chars[0] = (char) (chars[10] ^ 19);
        chars[9] = (char) (chars[0] ^ 20);
        chars[8] = (char) (chars[10] ^ 65);
        chars[7] = (char) (chars[9] ^ 18);
        chars[6] = (char) (chars[8] ^ 67);
        chars[1] = (char) (chars[9] ^ 3);
        chars[2] = (char) (chars[10] ^ 5);
        chars[11] = (char) (chars[5] ^ 12);
        chars[4] = (char) (chars[11] ^ 27);
        chars[3] = (char) (chars[0] ^ 27);
        chars[12] = (char) (chars[8] ^ 76);
        return chars;
    }

    /**
     * Builds 8 chars. Slots 0 and 4 end up equal because the XOR step between them is 0.
     */
    private static char[] decodeChars8(int seed) {
        char[] chars = new char[8];
        chars[4] = (char) (seed ^ 0xffff8c4d);
        chars[3] = (char) (chars[4] ^ 27);
        chars[1] = (char) (chars[3] ^ 12);
        chars[0] = (char) (chars[4] ^ 0);
        chars[5] = (char) (chars[3] ^ 12);
        chars[2] = (char) (chars[5] ^ 1);
        chars[6] = (char) (chars[5] ^ 6);
        chars[7] = (char) (chars[4] ^ 6);
        return chars;
    }

    /**
     * Builds the 12-char preference key from the seed, starting at slot 0 and deriving the rest
     * from already-set slots.
     */
    private static char[] decodeChars12(int seed) {
        char[] chars = new char[12];
        chars[0] = (char) (seed ^ 0xffff9e6c);
        chars[1] = (char) (chars[0] ^ 26);
        chars[10] = (char) (chars[1] ^ 16);
        chars[9] = (char) (chars[1] ^ 22);
        chars[3] = (char) (chars[9] ^ 1);
        chars[8] = (char) (chars[0] ^ 27);
        chars[4] = (char) (chars[10] ^ 49);
        chars[11] = (char) (chars[1] ^ 7);
        chars[2] = (char) (chars[4] ^ 19);
        chars[7] = (char) (chars[8] ^ 27);
        chars[5] = (char) (chars[0] ^ 12);
        chars[6] = (char) (chars[4] ^ 54);
        return chars;
    }

    /**
     * Builds the 9-char preference file name. Slot 1 equals slot 5 because its XOR step is 0.
     */
    private static char[] decodeChars9(int seed) {
        char[] chars = new char[9];
        chars[7] = (char) (seed ^ 0x6f01);
        chars[0] = (char) (chars[7] ^ 17);
        chars[4] = (char) (chars[7] ^ 23);
        chars[5] = (char) (chars[7] ^ 26);
        chars[2] = (char) (chars[4] ^ 14);
        chars[1] = (char) (chars[5] ^ 0);
        chars[8] = (char) (chars[2] ^ 93);
        chars[3] = (char) (chars[8] ^ 80);
        chars[6] = (char) (chars[1] ^ 51);
        return chars;
    }

    /**
     * Builds the 40-char class name. All 40 indices are assigned exactly once, each from slot 10
     * or from a slot derived before it.
     */
    private static char[] decodeChars40(int seed) {
        char[] chars = new char[40];
        chars[10] = (char) (seed ^ 0x62b);
        chars[37] = (char) (chars[10] ^ 73);
        chars[38] = (char) (chars[37] ^ 14);
        chars[33] = (char) (chars[38] ^ 71);
        chars[35] = (char) (chars[10] ^ 66);
        chars[21] = (char) (chars[10] ^ 71);
        chars[26] = (char) (chars[38] ^ 17);
        chars[24] = (char) (chars[33] ^ 0);
        chars[7] = (char) (chars[26] ^ 15);
        chars[22] = (char) (chars[21] ^ 10);
        chars[27] = (char) (chars[10] ^ 90);
        chars[16] = (char) (chars[22] ^ 13);
        chars[17] = (char) (chars[35] ^ 13);
        chars[14] = (char) (chars[27] ^ 90);
        chars[36] = (char) (chars[35] ^ 25);
        chars[18] = (char) (chars[10] ^ 66);
        chars[4] = (char) (chars[16] ^ 6);
        chars[29] = (char) (chars[21] ^ 7);
        chars[30] = (char) (chars[33] ^ 74);
        chars[2] = (char) (chars[36] ^ 24);
        chars[28] = (char) (chars[2] ^ 8);
        chars[9] = (char) (chars[33] ^ 71);
        chars[3] = (char) (chars[10] ^ 0);
        chars[19] = (char) (chars[10] ^ 87);
        chars[0] = (char) (chars[33] ^ 77);
        chars[31] = (char) (chars[22] ^ 6);
        chars[6] = (char) (chars[35] ^ 13);
        chars[39] = (char) (chars[28] ^ 11);
        chars[25] = (char) (chars[38] ^ 12);
        chars[34] = (char) (chars[9] ^ 57);
        chars[23] = (char) (chars[3] ^ 93);
        chars[12] = (char) (chars[14] ^ 67);
        chars[11] = (char) (chars[35] ^ 4);
        chars[15] = (char) (chars[10] ^ 79);
        chars[1] = (char) (chars[35] ^ 3);
        chars[32] = (char) (chars[15] ^ 5);
        chars[8] = (char) (chars[31] ^ 0);
        chars[5] = (char) (chars[3] ^ 91);
        chars[13] = (char) (chars[39] ^ 29);
        chars[20] = (char) (chars[19] ^ 13);
        return chars;
    }

    /**
     * Builds the 17-char log tag from the seed. Slots with a 0 XOR step simply copy an earlier
     * slot.
     */
    private static char[] decodeChars17(int seed) {
        char[] chars = new char[17];
        chars[2] = (char) (seed ^ 0x169f);
        chars[4] = (char) (chars[2] ^ 22);
        chars[3] = (char) (chars[4] ^ 27);
        chars[5] = (char) (chars[3] ^ 12);
        chars[11] = (char) (chars[2] ^ 1);
        chars[8] = (char) (chars[5] ^ 55);
        chars[9] = (char) (chars[11] ^ 0);
        chars[12] = (char) (chars[4] ^ 0);
        chars[10] = (char) (chars[5] ^ 3);
        chars[15] = (char) (chars[5] ^ 6);
        chars[1] = (char) (chars[3] ^ 12);
        chars[7] = (char) (chars[1] ^ 17);
        chars[6] = (char) (chars[15] ^ 0);
        chars[16] = (char) (chars[15] ^ 6);
        chars[14] = (char) (chars[1] ^ 11);
        chars[0] = (char) (chars[2] ^ 54);
        chars[13] = (char) (chars[4] ^ 23);
        return chars;
    }

    /**
     * Builds the 23-char message logged when appId is empty. Every index from 0 to 22 is filled in
     * dependency order.
     */
    private static char[] decodeChars23(int seed) {
        char[] chars = new char[23];
        chars[7] = (char) (seed ^ 0xffff99fb);
        chars[3] = (char) (chars[7] ^ 32);
        chars[1] = (char) (chars[3] ^ 26);
        chars[19] = (char) (chars[7] ^ 57);
        chars[4] = (char) (chars[3] ^ 21);
        chars[18] = (char) (chars[7] ^ 49);
        chars[22] = (char) (chars[1] ^ 23);
        chars[10] = (char) (chars[19] ^ 8);
        chars[0] = (char) (chars[7] ^ 61);
        chars[17] = (char) (chars[1] ^ 78);
        chars[13] = (char) (chars[17] ^ 82);
        chars[20] = (char) (chars[4] ^ 17);
        chars[15] = (char) (chars[0] ^ 0);
        chars[8] = (char) (chars[19] ^ 4);
        chars[9] = (char) (chars[18] ^ 8);
        chars[11] = (char) (chars[17] ^ 115);
        chars[6] = (char) (chars[20] ^ 28);
        chars[14] = (char) (chars[10] ^ 69);
        chars[2] = (char) (chars[4] ^ 18);
        chars[12] = (char) (chars[9] ^ 25);
        chars[21] = (char) (chars[11] ^ 39);
        chars[5] = (char) (chars[18] ^ 9);
        chars[16] = (char) (chars[4] ^ 18);
        return chars;
    }

    /**
     * Builds the 19-char message logged when route is empty. Slot 2 comes from the seed and every
     * other slot from slots set before it.
     */
    private static char[] decodeChars19(int seed) {
        char[] chars = new char[19];
        chars[2] = (char) (seed ^ 0xffff8e05);
        chars[5] = (char) (chars[2] ^ 20);
        chars[11] = (char) (chars[5] ^ 27);
        chars[3] = (char) (chars[11] ^ 12);
        chars[9] = (char) (chars[2] ^ 30);
        chars[1] = (char) (chars[11] ^ 12);
        chars[6] = (char) (chars[11] ^ 12);
        chars[0] = (char) (chars[9] ^ 10);
        chars[13] = (char) (chars[5] ^ 82);
        chars[16] = (char) (chars[11] ^ 25);
        chars[10] = (char) (chars[6] ^ 69);
        chars[4] = (char) (chars[16] ^ 2);
        chars[15] = (char) (chars[2] ^ 11);
        chars[12] = (char) (chars[9] ^ 11);
        chars[18] = (char) (chars[5] ^ 11);
        chars[7] = (char) (chars[5] ^ 0);
        chars[8] = (char) (chars[0] ^ 55);
        chars[14] = (char) (chars[4] ^ 23);
        chars[17] = (char) (chars[14] ^ 17);
        return chars;
    }
}
