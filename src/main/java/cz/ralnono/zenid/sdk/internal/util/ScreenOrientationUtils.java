/*
 * Reports whether the context's current resource configuration is portrait or landscape by
 * comparing its orientation field with the Configuration constants. The constructor throws, so
 * only the static methods are used.
 */
package cz.ralnono.zenid.sdk.internal.util;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenOrientationUtils {
    /**
     * Builds a message and throws AssertionError so the class is never instantiated.
     */
    private ScreenOrientationUtils() {
        char[] cs = new char[28];
        cs[19] = (char) (0x7e1f ^ 0x7e6b);
        cs[16] = (char) (cs[19] ^ 0x1d);
        cs[23] = (char) (cs[19] ^ 0x18);
        cs[21] = (char) (cs[19] ^ 0x54);
        cs[20] = (char) (cs[16] ^ 0x10);
        cs[12] = (char) (cs[21] ^ 0x47);
        cs[8] = (char) (cs[12] ^ 6);
        cs[17] = (char) (cs[20] ^ 0x15);
        cs[2] = (char) (cs[20] ^ 0xa);
        cs[27] = (char) (cs[16] ^ 0x47);
        cs[11] = (char) (cs[20] ^ 0x17);
        cs[14] = (char) (cs[17] ^ 0x19);
        cs[4] = (char) (cs[16] ^ 8);
        cs[22] = (char) (cs[2] ^ 0x10);
        cs[3] = (char) (cs[27] ^ 0x5a);
        cs[25] = (char) (cs[17] ^ 0x1f);
        cs[5] = (char) (cs[11] ^ 0);
        cs[1] = (char) (cs[2] ^ 0x1d);
        cs[26] = (char) (cs[23] ^ 0x1f);
        cs[15] = (char) (cs[4] ^ 0x15);
        cs[6] = (char) (cs[17] ^ 0x18);
        cs[7] = (char) (cs[5] ^ 7);
        cs[24] = (char) (cs[6] ^ 0x15);
        cs[9] = (char) (cs[22] ^ 0x17);
        cs[0] = (char) (cs[1] ^ 0x27);
        cs[18] = (char) (cs[3] ^ 0x1d);
        cs[13] = (char) (cs[9] ^ 0x54);
        cs[10] = (char) (cs[3] ^ 0x1d);
        String s = new String(cs).intern();
        throw new AssertionError(s);
    }

    /**
     * The orientation is read from the configuration at each call, so it reflects any
     * configuration change already applied to these resources.
     */
    public static boolean isPortrait(final Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Both checks test a single value, so when the orientation is neither constant, such as
     * undefined, both return false.
     */
    public static boolean isLandscape(final Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
