/*
 * Loads a native library when the class is first initialized and exposes two static native
 * methods, each taking two doubles and returning a double array computed by that library. The
 * static initializer builds the library name and each log message character by character at run
 * time, calls System.loadLibrary, and passes the name with a success or failure message to
 * LogLocation. A failed load is logged rather than thrown, so the class still initializes. In that
 * case the native methods throw UnsatisfiedLinkError only when they are called.
 */
package com.huawei.location.lite.common.util.coordinateconverter;

import com.huawei.location.lite.common.log.LogLocation;

/**
 * Holds no instance state, since every member is static. The only shared state is the native
 * binding set up by the static block below, which runs once per class loader before either native
 * method can be called.
 */
public class Transform {
    /**
     * Declared native, so the body comes from the library loaded in the static block. The length
     * and order of the returned array are set by that native code, not here. Calling it after a
     * logged load failure throws UnsatisfiedLinkError at the call site.
     */
    public static native double[] gcj02to84Native(double latitude, double longitude);

    /**
     * Follows the same binding rule as the method above. The symbol is resolved against the loaded
     * library on first call, so a missing library or symbol surfaces as UnsatisfiedLinkError then,
     * not when the class loads.
     */
    public static native double[] wgs84to02Native(double latitude, double longitude);

    static {
        // Load the native converter library and log the outcome
        char[] soName = new char[9];
        // Seeds the name array, and the cast to char keeps only the low 16 bits of the XOR. Every
        // later slot is derived by XOR from a slot already filled, so these lines must run in this
        // order. Moving one above the slot it reads would pick up the default zero char and change
        // the name passed to loadLibrary.
        soName[5] = (char) (0xffffdbb7 ^ 0xffffdbd1);
        soName[8] = (char) (soName[5] ^ 0xb);
        soName[3] = (char) (soName[5] ^ 8);
        soName[6] = (char) (soName[8] ^ 2);
        soName[0] = (char) (soName[3] ^ 0x3a);
        soName[7] = (char) (soName[6] ^ 0x1d);
        soName[2] = (char) (soName[5] ^ 7);
        soName[1] = (char) (soName[3] ^ 0x1c);
        soName[4] = (char) (soName[8] ^ 0x1e);
        // intern returns the pooled copy of the nine-character name. The same variable is the
        // first argument of every log call below, so each outcome is reported under the library
        // name.
        String libName = new String(soName).intern();
        try {
            // loadLibrary maps the bare name to the platform's file name and searches the library
            // path. It either returns normally or throws, which selects one of the catch blocks
            // below. Nothing is retried, and this block does not run again for the same class
            // loader.
            System.loadLibrary(libName);
            // Built only after loadLibrary returns, so this message exists only on the success
            // path. The same chained XOR scheme applies, seeded at slot 7, and each later slot
            // reads one already set above it.
            char[] loadMsg = new char[23];
            loadMsg[7] = (char) (0x2a12 ^ 0x2a73);
            loadMsg[3] = (char) (loadMsg[7] ^ 5);
            loadMsg[20] = (char) (loadMsg[3] ^ 0x16);
            loadMsg[10] = (char) (loadMsg[20] ^ 0x14);
            loadMsg[8] = (char) (loadMsg[3] ^ 0xa);
            loadMsg[18] = (char) (loadMsg[7] ^ 0x13);
            loadMsg[12] = (char) (loadMsg[18] ^ 0);
            loadMsg[14] = (char) (loadMsg[8] ^ 0x4e);
            loadMsg[16] = (char) (loadMsg[10] ^ 0xf);
            loadMsg[13] = (char) (loadMsg[18] ^ 0x1f);
            loadMsg[15] = (char) (loadMsg[18] ^ 0x3e);
            loadMsg[17] = (char) (loadMsg[12] ^ 0x10);
            loadMsg[19] = (char) (loadMsg[20] ^ 0x13);
            loadMsg[22] = (char) (loadMsg[19] ^ 0x4f);
            loadMsg[2] = (char) (loadMsg[12] ^ 0x13);
            loadMsg[9] = (char) (loadMsg[15] ^ 0x3f);
            loadMsg[21] = (char) (loadMsg[9] ^ 0xa);
            loadMsg[6] = (char) (loadMsg[10] ^ 0x14);
            loadMsg[5] = (char) (loadMsg[2] ^ 0x35);
            loadMsg[0] = (char) (loadMsg[19] ^ 0xd);
            loadMsg[1] = (char) (loadMsg[15] ^ 0x23);
            loadMsg[4] = (char) (loadMsg[16] ^ 0x49);
            loadMsg[11] = (char) (loadMsg[18] ^ 0x1d);
            // Hands the library name and the success message to LogLocation.f, which is the last
            // step on the success path.
            LogLocation.f(libName, new String(loadMsg).intern());
        } catch (SecurityException e) {
            // Reached when loadLibrary throws SecurityException. The 59-character message is
            // assembled the same way, seeded at slot 36, and passed to LogLocation.c instead of
            // being rethrown.
            char[] errorMsg = new char[59];
            errorMsg[36] = (char) (0xffff8aaa ^ 0xffff8acf);
            errorMsg[12] = (char) (errorMsg[36] ^ 0x17);
            errorMsg[9] = (char) (errorMsg[36] ^ 0x16);
            errorMsg[44] = (char) (errorMsg[9] ^ 6);
            errorMsg[22] = (char) (errorMsg[44] ^ 0x55);
            errorMsg[26] = (char) (errorMsg[12] ^ 0x1e);
            errorMsg[40] = (char) (errorMsg[9] ^ 0x53);
            errorMsg[52] = (char) (errorMsg[36] ^ 0);
            errorMsg[29] = (char) (errorMsg[36] ^ 0x45);
            errorMsg[55] = (char) (errorMsg[29] ^ 0x49);
            errorMsg[7] = (char) (errorMsg[29] ^ 0x41);
            errorMsg[57] = (char) (errorMsg[26] ^ 2);
            errorMsg[11] = (char) (errorMsg[26] ^ 3);
            errorMsg[17] = (char) (errorMsg[7] ^ 3);
            errorMsg[0] = (char) (errorMsg[9] ^ 0x1f);
            errorMsg[54] = (char) (errorMsg[9] ^ 7);
            errorMsg[18] = (char) (errorMsg[52] ^ 0x17);
            errorMsg[50] = (char) (errorMsg[12] ^ 0xa);
            errorMsg[39] = (char) (errorMsg[17] ^ 4);
            errorMsg[28] = (char) (errorMsg[0] ^ 8);
            errorMsg[42] = (char) (errorMsg[9] ^ 0x16);
            errorMsg[45] = (char) (errorMsg[40] ^ 0x52);
            errorMsg[37] = (char) (errorMsg[39] ^ 0x46);
            errorMsg[46] = (char) (errorMsg[0] ^ 5);
            errorMsg[15] = (char) (errorMsg[0] ^ 0x20);
            errorMsg[43] = (char) (errorMsg[45] ^ 0x11);
            errorMsg[56] = (char) (errorMsg[50] ^ 0x17);
            errorMsg[10] = (char) (errorMsg[36] ^ 3);
            errorMsg[24] = (char) (errorMsg[46] ^ 8);
            errorMsg[14] = (char) (errorMsg[17] ^ 0x42);
            errorMsg[34] = (char) (errorMsg[26] ^ 0x19);
            errorMsg[1] = (char) (errorMsg[34] ^ 0x1a);
            errorMsg[53] = (char) (errorMsg[43] ^ 0x13);
            errorMsg[25] = (char) (errorMsg[22] ^ 0x49);
            errorMsg[8] = (char) (errorMsg[26] ^ 2);
            errorMsg[3] = (char) (errorMsg[52] ^ 1);
            errorMsg[13] = (char) (errorMsg[57] ^ 3);
            errorMsg[16] = (char) (errorMsg[45] ^ 0x1b);
            errorMsg[6] = (char) (errorMsg[8] ^ 0x1c);
            errorMsg[33] = (char) (errorMsg[39] ^ 7);
            errorMsg[38] = (char) (errorMsg[9] ^ 0x1c);
            errorMsg[31] = (char) (errorMsg[52] ^ 0);
            errorMsg[4] = (char) (errorMsg[56] ^ 0x4f);
            errorMsg[20] = (char) (errorMsg[33] ^ 0x13);
            errorMsg[27] = (char) (errorMsg[37] ^ 0x45);
            errorMsg[30] = (char) (errorMsg[10] ^ 4);
            errorMsg[49] = (char) (errorMsg[17] ^ 0x27);
            errorMsg[2] = (char) (errorMsg[17] ^ 3);
            errorMsg[21] = (char) (errorMsg[7] ^ 0x18);
            errorMsg[32] = (char) (errorMsg[55] ^ 0xa);
            errorMsg[5] = (char) (errorMsg[9] ^ 0x27);
            errorMsg[47] = (char) (errorMsg[25] ^ 0x1d);
            errorMsg[58] = (char) (errorMsg[12] ^ 0x5c);
            errorMsg[23] = (char) (errorMsg[1] ^ 9);
            errorMsg[19] = (char) (errorMsg[11] ^ 0xe);
            errorMsg[41] = (char) (errorMsg[44] ^ 0x26);
            errorMsg[48] = (char) (errorMsg[22] ^ 0x59);
            errorMsg[35] = (char) (errorMsg[14] ^ 0x53);
            errorMsg[51] = (char) (errorMsg[48] ^ 0x1a);
            LogLocation.c(libName, new String(errorMsg).intern());
        } catch (UnsatisfiedLinkError e) {
            // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch,
            // because the final catch on Exception would not take it. This branch covers a library
            // that cannot be found or linked. It builds a 62-character message seeded at slot 60
            // and logs it through LogLocation.c.
            char[] errorMsg2 = new char[62];
            errorMsg2[60] = (char) (0xffffe8be ^ 0xffffe8cc);
            errorMsg2[34] = (char) (errorMsg2[60] ^ 7);
            errorMsg2[6] = (char) (errorMsg2[60] ^ 0);
            errorMsg2[13] = (char) (errorMsg2[34] ^ 0x18);
            errorMsg2[2] = (char) (errorMsg2[13] ^ 0xc);
            errorMsg2[10] = (char) (errorMsg2[6] ^ 0x14);
            errorMsg2[1] = (char) (errorMsg2[60] ^ 0x1d);
            errorMsg2[24] = (char) (errorMsg2[13] ^ 0xc);
            errorMsg2[19] = (char) (errorMsg2[10] ^ 7);
            errorMsg2[30] = (char) (errorMsg2[60] ^ 0x10);
            errorMsg2[18] = (char) (errorMsg2[6] ^ 0);
            errorMsg2[23] = (char) (errorMsg2[34] ^ 0x13);
            errorMsg2[15] = (char) (errorMsg2[1] ^ 0x23);
            errorMsg2[21] = (char) (errorMsg2[23] ^ 0x1f);
            errorMsg2[50] = (char) (errorMsg2[13] ^ 8);
            errorMsg2[43] = (char) (errorMsg2[6] ^ 1);
            errorMsg2[11] = (char) (errorMsg2[34] ^ 0x1a);
            errorMsg2[22] = (char) (errorMsg2[43] ^ 0x53);
            errorMsg2[7] = (char) (errorMsg2[6] ^ 0x13);
            errorMsg2[35] = (char) (errorMsg2[24] ^ 0x12);
            errorMsg2[61] = (char) (errorMsg2[22] ^ 0xe);
            errorMsg2[58] = (char) (errorMsg2[35] ^ 1);
            errorMsg2[46] = (char) (errorMsg2[7] ^ 8);
            errorMsg2[12] = (char) (errorMsg2[10] ^ 0x14);
            errorMsg2[0] = (char) (errorMsg2[22] ^ 0x4c);
            errorMsg2[20] = (char) (errorMsg2[50] ^ 0x17);
            errorMsg2[29] = (char) (errorMsg2[7] ^ 0x41);
            errorMsg2[28] = (char) (errorMsg2[29] ^ 0x44);
            errorMsg2[41] = (char) (errorMsg2[10] ^ 0x33);
            errorMsg2[49] = (char) (errorMsg2[0] ^ 5);
            errorMsg2[55] = (char) (errorMsg2[1] ^ 4);
            errorMsg2[59] = (char) (errorMsg2[22] ^ 0x4f);
            errorMsg2[47] = (char) (errorMsg2[46] ^ 0x1a);
            errorMsg2[37] = (char) (errorMsg2[58] ^ 0x52);
            errorMsg2[8] = (char) (errorMsg2[13] ^ 3);
            errorMsg2[57] = (char) (errorMsg2[30] ^ 0x10);
            errorMsg2[25] = (char) (errorMsg2[58] ^ 0x1b);
            errorMsg2[53] = (char) (errorMsg2[12] ^ 0x1b);
            errorMsg2[4] = (char) (errorMsg2[41] ^ 0x75);
            errorMsg2[26] = (char) (errorMsg2[25] ^ 5);
            errorMsg2[9] = (char) (errorMsg2[49] ^ 0x1a);
            errorMsg2[17] = (char) (errorMsg2[55] ^ 9);
            errorMsg2[44] = (char) (errorMsg2[25] ^ 8);
            errorMsg2[31] = (char) (errorMsg2[2] ^ 4);
            errorMsg2[56] = (char) (errorMsg2[19] ^ 0x24);
            errorMsg2[40] = (char) (errorMsg2[60] ^ 0x52);
            errorMsg2[54] = (char) (errorMsg2[29] ^ 0x4e);
            errorMsg2[27] = (char) (errorMsg2[37] ^ 0x45);
            errorMsg2[38] = (char) (errorMsg2[27] ^ 0xa);
            errorMsg2[3] = (char) (errorMsg2[0] ^ 8);
            errorMsg2[14] = (char) (errorMsg2[2] ^ 0x41);
            errorMsg2[45] = (char) (errorMsg2[9] ^ 7);
            errorMsg2[42] = (char) (errorMsg2[13] ^ 3);
            errorMsg2[5] = (char) (errorMsg2[26] ^ 0x38);
            errorMsg2[32] = (char) (errorMsg2[10] ^ 5);
            errorMsg2[39] = (char) (errorMsg2[1] ^ 9);
            errorMsg2[33] = (char) (errorMsg2[55] ^ 0xa);
            errorMsg2[36] = (char) (errorMsg2[28] ^ 1);
            errorMsg2[16] = (char) (errorMsg2[11] ^ 6);
            errorMsg2[52] = (char) (errorMsg2[0] ^ 0x20);
            errorMsg2[48] = (char) (errorMsg2[61] ^ 0x48);
            errorMsg2[51] = (char) (errorMsg2[45] ^ 0x10);
            // After this call the class finishes initializing normally even though nothing is
            // bound. The failure shows only in the log and at the first native call.
            LogLocation.c(libName, new String(errorMsg2).intern());
        } catch (Exception e) {
            // Catches any other Exception from the load. It sits last because a catch for a
            // supertype placed before its subclass SecurityException would not compile. Errors
            // other than UnsatisfiedLinkError are not caught here and would make class
            // initialization fail with ExceptionInInitializerError.
            char[] errorMsg3 = new char[30];
            errorMsg3[27] = (char) (0xfffff42e ^ 0xfffff44b);
            errorMsg3[1] = (char) (errorMsg3[27] ^ 0xa);
            errorMsg3[24] = (char) (errorMsg3[27] ^ 4);
            errorMsg3[19] = (char) (errorMsg3[24] ^ 0);
            errorMsg3[20] = (char) (errorMsg3[19] ^ 0x13);
            errorMsg3[14] = (char) (errorMsg3[24] ^ 0x41);
            errorMsg3[29] = (char) (errorMsg3[19] ^ 0x4f);
            errorMsg3[28] = (char) (errorMsg3[14] ^ 0x44);
            errorMsg3[16] = (char) (errorMsg3[1] ^ 6);
            errorMsg3[18] = (char) (errorMsg3[28] ^ 0x16);
            errorMsg3[5] = (char) (errorMsg3[28] ^ 0x30);
            errorMsg3[7] = (char) (errorMsg3[16] ^ 8);
            errorMsg3[0] = (char) (errorMsg3[1] ^ 3);
            errorMsg3[4] = (char) (errorMsg3[28] ^ 0x44);
            errorMsg3[15] = (char) (errorMsg3[14] ^ 0x6c);
            errorMsg3[17] = (char) (errorMsg3[5] ^ 0x36);
            errorMsg3[10] = (char) (errorMsg3[5] ^ 0x32);
            errorMsg3[6] = (char) (errorMsg3[20] ^ 0);
            errorMsg3[25] = (char) (errorMsg3[19] ^ 8);
            errorMsg3[3] = (char) (errorMsg3[1] ^ 0xb);
            errorMsg3[22] = (char) (errorMsg3[0] ^ 0x4c);
            errorMsg3[2] = (char) (errorMsg3[3] ^ 5);
            errorMsg3[11] = (char) (errorMsg3[6] ^ 0x1d);
            errorMsg3[8] = (char) (errorMsg3[18] ^ 0x1c);
            errorMsg3[26] = (char) (errorMsg3[10] ^ 0xa);
            errorMsg3[23] = (char) (errorMsg3[25] ^ 0xf);
            errorMsg3[12] = (char) (errorMsg3[27] ^ 0x17);
            errorMsg3[21] = (char) (errorMsg3[3] ^ 0x1d);
            errorMsg3[13] = (char) (errorMsg3[14] ^ 0x4d);
            errorMsg3[9] = (char) (errorMsg3[22] ^ 0x53);
            // Like the other failure branches, this logs through LogLocation.c and swallows the
            // exception, leaving both native methods unbound.
            LogLocation.c(libName, new String(errorMsg3).intern());
        }
    }
}
