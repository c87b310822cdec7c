/*
 * Loads a class by name and creates an instance with its no-argument constructor when constructed,
 * then calls a method taking a Context on that instance to obtain a string. isServiceAvailable()
 * depends only on whether that instance was created. connect() passes the string to the shared
 * callback along with a second value. That value is a fixed five-character marker when the string
 * is empty and empty otherwise. The third value is a fixed four-character tag. Failures while
 * loading or invoking are logged as warnings and swallowed, and an empty string takes their place.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.analytics.ConnectionManager.ConnectionCallback;
import com.huawei.hms.analytics.core.log.HiLog;

public final class ReflectiveReporter extends ChainedServiceHandler {
    /**
     * Stays null if Class.forName fails; it can be set while serviceInstance stays null if only
     * instantiation fails.
     */
    private Class<?> serviceClass;
    /**
     * Non-null only when both loading and instantiation succeeded; isServiceAvailable() reads
     * nothing else.
     */
    private Object serviceInstance;

    public ReflectiveReporter(Context context, ConnectionCallback callback) {
        super(context, callback, new RemoteAnalyticsConnection(context, callback));
        try {
            // The seed comes from two constants minus 31, and decodeChars derives all 34
            // characters from it. Changing any of these numbers changes every character of the
            // class name.
            char[] b = decodeChars((0x47bde078 ^ 0x47afff3c) - 31);
            this.serviceClass = Class.forName(new String(b).intern());
            this.serviceInstance = this.serviceClass.newInstance();
        } catch (Exception e) {
            char[] cArr2 = new char[6];
            cArr2[4] = (char) (0x2c09 ^ 0x2c60);
            cArr2[1] = (char) (cArr2[4] ^ 0);
            cArr2[2] = (char) (cArr2[4] ^ 38);
            cArr2[5] = (char) (cArr2[4] ^ 13);
            cArr2[0] = (char) (cArr2[1] ^ 4);
            cArr2[3] = (char) (cArr2[5] ^ 5);
            String intern = new String(cArr2).intern();
            char[] cArr = new char[22];
            cArr[13] = (char) (0xfd2 ^ 0xf97);
            cArr[10] = (char) (cArr[13] ^ 54);
            cArr[8] = (char) (cArr[10] ^ 31);
            cArr[19] = (char) (cArr[8] ^ 5);
            cArr[6] = (char) (cArr[10] ^ 83);
            cArr[5] = (char) (cArr[6] ^ 69);
            cArr[15] = (char) (cArr[5] ^ 6);
            cArr[14] = (char) (cArr[13] ^ 61);
            cArr[12] = (char) (cArr[13] ^ 101);
            cArr[1] = (char) (cArr[14] ^ 22);
            cArr[2] = (char) (cArr[6] ^ 86);
            cArr[3] = (char) (cArr[15] ^ 12);
            cArr[18] = (char) (cArr[2] ^ 2);
            cArr[21] = (char) (cArr[13] ^ 43);
            cArr[16] = (char) (cArr[6] ^ 69);
            cArr[17] = (char) (cArr[15] ^ 19);
            cArr[11] = (char) (cArr[10] ^ 0);
            cArr[20] = (char) (cArr[3] ^ 0);
            cArr[0] = (char) (cArr[18] ^ 29);
            cArr[7] = (char) (cArr[6] ^ 67);
            cArr[9] = (char) (cArr[19] ^ 8);
            cArr[4] = (char) (cArr[21] ^ 5);
            HiLog.w(intern, new String(cArr).intern());
        }
    }

    /**
     * Only slot 7 reads the seed directly; every other slot is XORed from a slot assigned earlier.
     * Reordering these lines would read unset zero characters and yield a different name.
     */
    private static char[] decodeChars(int i) {
        char[] cArr = new char[34];
        cArr[7] = (char) (i ^ 8023);
        cArr[32] = (char) (cArr[7] ^ 2);
        cArr[33] = (char) (cArr[7] ^ 30);
        cArr[31] = (char) (cArr[7] ^ 31);
        cArr[28] = (char) (cArr[7] ^ 23);
        cArr[30] = (char) (cArr[32] ^ 57);
        cArr[21] = (char) (cArr[7] ^ 22);
        cArr[16] = (char) (cArr[7] ^ 31);
        cArr[24] = (char) (cArr[7] ^ 29);
        cArr[23] = (char) (cArr[24] ^ 29);
        cArr[10] = (char) (cArr[31] ^ 9);
        cArr[9] = (char) (cArr[24] ^ 6);
        cArr[2] = (char) (cArr[16] ^ 0);
        cArr[1] = (char) (cArr[23] ^ 29);
        cArr[0] = (char) (cArr[16] ^ 14);
        cArr[11] = (char) (cArr[32] ^ 94);
        cArr[25] = (char) (cArr[0] ^ 21);
        cArr[5] = (char) (cArr[0] ^ 13);
        cArr[4] = (char) (cArr[1] ^ 14);
        cArr[3] = (char) (cArr[5] ^ 64);
        cArr[29] = (char) (cArr[11] ^ 92);
        cArr[19] = (char) (cArr[29] ^ 92);
        cArr[13] = (char) (cArr[4] ^ 5);
        cArr[14] = (char) (cArr[2] ^ 67);
        cArr[27] = (char) (cArr[33] ^ 8);
        cArr[15] = (char) (cArr[33] ^ 5);
        cArr[17] = (char) (cArr[10] ^ 20);
        cArr[26] = (char) (cArr[21] ^ 13);
        cArr[20] = (char) (cArr[14] ^ 103);
        cArr[22] = (char) (cArr[26] ^ 57);
        cArr[12] = (char) (cArr[20] ^ 32);
        cArr[8] = (char) (cArr[12] ^ 6);
        cArr[18] = (char) (cArr[0] ^ 15);
        cArr[6] = (char) (cArr[14] ^ 74);
        return cArr;
    }

    /**
     * Looks up a public method by name with a single Context parameter and invokes it on
     * serviceInstance, passing this handler's context.
     */
    private String invokeStringGetter() {
        try {
            char[] cArr = new char[7];
            cArr[0] = (char) (0x4f51 ^ 0x4f36);
            cArr[3] = (char) (cArr[0] ^ 40);
            cArr[6] = (char) (cArr[0] ^ 35);
            cArr[5] = (char) (cArr[3] ^ 6);
            cArr[2] = (char) (cArr[6] ^ 48);
            cArr[1] = (char) (cArr[6] ^ 33);
            cArr[4] = (char) (cArr[2] ^ 53);
            // If serviceClass is null because loading failed, getMethod throws
            // NullPointerException, which the catch below absorbs, so this method still returns
            // "".
            Object invoke = this.serviceClass.getMethod(new String(cArr).intern(), new Class[]{Context.class}).invoke(this.serviceInstance, new Object[]{this.context});
            // instanceof is false for null, so a null or non-String return value falls through to
            // the empty result and this method never returns null.
            if (invoke instanceof String) {
                return (String) invoke;
            }
        } catch (Exception e) {
            // Any lookup or invocation failure is logged under a fixed tag and message and then
            // treated like a non-String result.
            char[] cArr3 = new char[6];
            cArr3[3] = (char) (0xffffb0dc ^ 0xffffb0bd);
            cArr3[1] = (char) (cArr3[3] ^ 8);
            cArr3[2] = (char) (cArr3[1] ^ 38);
            cArr3[0] = (char) (cArr3[3] ^ 12);
            cArr3[5] = (char) (cArr3[3] ^ 5);
            cArr3[4] = (char) (cArr3[5] ^ 13);
            String intern = new String(cArr3).intern();
            char[] cArr2 = new char[23];
            cArr2[16] = (char) (0x618a ^ 0x61e9);
            cArr2[14] = (char) (cArr2[16] ^ 38);
            cArr2[0] = (char) (cArr2[16] ^ 10);
            cArr2[3] = (char) (cArr2[16] ^ 12);
            cArr2[6] = (char) (cArr2[14] ^ 101);
            cArr2[7] = (char) (cArr2[14] ^ 40);
            cArr2[12] = (char) (cArr2[3] ^ 11);
            cArr2[4] = (char) (cArr2[14] ^ 46);
            cArr2[22] = (char) (cArr2[14] ^ 43);
            cArr2[21] = (char) (cArr2[3] ^ 0);
            cArr2[2] = (char) (cArr2[6] ^ 86);
            cArr2[20] = (char) (cArr2[4] ^ 2);
            cArr2[10] = (char) (cArr2[2] ^ 30);
            cArr2[17] = (char) (cArr2[22] ^ 11);
            cArr2[18] = (char) (cArr2[4] ^ 27);
            cArr2[15] = (char) (cArr2[0] ^ 17);
            cArr2[8] = (char) (cArr2[6] ^ 69);
            cArr2[1] = (char) (cArr2[18] ^ 30);
            cArr2[13] = (char) (cArr2[0] ^ 73);
            cArr2[9] = (char) (cArr2[3] ^ 27);
            cArr2[19] = (char) (cArr2[12] ^ 16);
            cArr2[11] = (char) (cArr2[8] ^ 10);
            cArr2[5] = (char) (cArr2[16] ^ 6);
            HiLog.w(intern, new String(cArr2).intern());
        }
        return new String(new char[0]).intern();
    }

    @Override
    public boolean isServiceAvailable() {
        // connect() does not check this itself, so it runs only as the caller decides.
        return this.serviceInstance != null;
    }

    @Override
    public void connect() {
        // Always non-null, because invokeStringGetter returns "" on every failure path.
        String invokeStringGetter = invokeStringGetter();
        String intern;
        // Unlike ProviderReporter, an empty value is not reported as an error. A five-character
        // marker goes in the second argument, and onResult is still called with the empty value.
        if (TextUtils.isEmpty(invokeStringGetter)) {
            char[] cArr = new char[5];
            cArr[4] = (char) (0x3fd0 ^ 0x3fb5);
            cArr[2] = (char) (cArr[4] ^ 9);
            cArr[3] = (char) (cArr[2] ^ 31);
            cArr[1] = (char) (cArr[4] ^ 4);
            cArr[0] = (char) (cArr[4] ^ 3);
            intern = new String(cArr).intern();
        } else {
            intern = new String(new char[0]).intern();
        }
        char[] cArr2 = new char[4];
        cArr2[3] = (char) (0x8dc ^ 0x8b8);
        cArr2[1] = (char) (cArr2[3] ^ 5);
        cArr2[0] = (char) (cArr2[3] ^ 11);
        cArr2[2] = (char) (cArr2[1] ^ 8);
        // The third argument is the same kind of fixed four-character tag, built from slot 3.
        this.reporter.onResult(invokeStringGetter, intern, new String(cArr2).intern());
    }
}
