/*
 * Picks the text for an error dialog's button, message and title from an int error code, mostly by
 * looking up a string resource by name through ResourceLoaderUtil. Each public method first gives
 * ResourceLoaderUtil a context if it has none, taking the activity's application context, and only
 * then looks anything up. The resource name is assembled in a char array. For codes 1 and 2, which
 * name is used depends on areLibsAvailable. getErrorMessage can also format the string with the
 * app's name, while the other two methods return the looked-up string directly or null.
 */
package com.huawei.hms.common.internal;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.adapter.AvailableUtil;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.hms.utils.Util;

public class ConnectionErrorMessages {
    /**
     * Returns true only when context is non-null and both library checks report true. Because &&
     * short-circuits, a null context never reaches Util or AvailableUtil.
     */
    private static boolean areLibsAvailable(Context context) {
        return context != null && Util.isAvailableLibExist(context) && AvailableUtil.isInstallerLibExist(context);
    }

    /**
     * Code 1 and code 2 each have their own button name when the libraries are present. Any other
     * code, or 1 or 2 without the libraries, falls back to the default name. For example, i=5
     * fails the i != 1 and i != 2 tests and returns the default straight away.
     */
    public static String getErrorDialogButtonMessage(Activity activity, int i) {
        String str;
        // The shared context is filled only while it is empty, so a context that is already set is
        // left as it is. This must run before any ResourceLoaderUtil.getString call below.
        if (ResourceLoaderUtil.getmContext() == null) {
            ResourceLoaderUtil.setmContext(activity.getApplicationContext());
        }

        // The default name is always built, even on paths that go on to use another name. It is
        // the fallback for every branch below.
        char[] cArr = new char[11];
        cArr[7] = (char) (0x6228 ^ 0x624e);
        cArr[4] = (char) (cArr[7] ^ 5);
        cArr[5] = (char) (cArr[4] ^ '\f');
        cArr[1] = (char) (cArr[7] ^ 11);
        cArr[0] = (char) (cArr[5] ^ 7);
        cArr[6] = (char) (cArr[4] ^ '\r');
        cArr[8] = (char) (cArr[0] ^ 1);
        cArr[2] = (char) (cArr[6] ^ 29);
        cArr[3] = (char) (cArr[0] ^ '7');
        cArr[9] = (char) (cArr[4] ^ 17);
        cArr[10] = (char) (cArr[9] ^ 31);
        String intern = new String(cArr).intern();

        if (i != 1) {
            // Any code other than 1 or 2 lands here and gets the default button text.
            if (i != 2) {
                return ResourceLoaderUtil.getString(intern);
            }
            // This is code 2. It gets its own name only when the libraries exist; otherwise it
            // returns the same default as unknown codes.
            if (areLibsAvailable(activity)) {
                char[] cArr2 = new char[10];
                cArr2[1] = (char) (0xffffa1b5 ^ 0xffffa1d8);
                cArr2[2] = (char) (cArr2[1] ^ 30);
                cArr2[0] = (char) (cArr2[2] ^ 27);
                cArr2[5] = (char) (cArr2[1] ^ 29);
                cArr2[9] = (char) (cArr2[2] ^ 22);
                cArr2[7] = (char) (cArr2[1] ^ 12);
                cArr2[8] = (char) (cArr2[7] ^ 21);
                cArr2[3] = (char) (cArr2[1] ^ '2');
                cArr2[6] = (char) (cArr2[7] ^ 5);
                cArr2[4] = (char) (cArr2[9] ^ 16);
                str = new String(cArr2).intern();
                return ResourceLoaderUtil.getString(str);
            }
            return ResourceLoaderUtil.getString(intern);
        }

        // This is code 1, with the same rule: its own name if the libraries exist, else the
        // default.
        if (areLibsAvailable(activity)) {
            char[] cArr2 = new char[11];
            cArr2[8] = (char) (0xffffacf3 ^ 0xffffac92);
            cArr2[3] = (char) (cArr2[8] ^ 62);
            cArr2[1] = (char) (cArr2[8] ^ 12);
            cArr2[9] = (char) (cArr2[3] ^ '3');
            cArr2[4] = (char) (cArr2[3] ^ 54);
            cArr2[0] = (char) (cArr2[4] ^ 1);
            cArr2[6] = (char) (cArr2[1] ^ 30);
            cArr2[5] = (char) (cArr2[6] ^ 29);
            cArr2[10] = (char) (cArr2[5] ^ 2);
            cArr2[2] = (char) (cArr2[3] ^ ',');
            cArr2[7] = (char) (cArr2[2] ^ 7);
            str = new String(cArr2).intern();
            return ResourceLoaderUtil.getString(str);
        }
        return ResourceLoaderUtil.getString(intern);
    }

    /**
     * Returns null for a null activity and for every code other than 1 and 2. For those two codes
     * the result does not depend on which of them was passed, only on whether the libraries are
     * present.
     */
    public static String getErrorMessage(Activity activity, int i) {
        if (activity == null) {
            return null;
        }
        if (ResourceLoaderUtil.getmContext() == null) {
            ResourceLoaderUtil.setmContext(activity.getApplicationContext());
        }
        // This check comes after the context setup, so even an unsupported code sets the shared
        // context when it is empty.
        if (i != 1 && i != 2) {
            return null;
        }

        char[] cArr;
        String string;
        // With the libraries present, the found string is returned as is, with no app name
        // formatted into it.
        if (areLibsAvailable(activity)) {
            char[] cArr2 = new char[16];
            cArr2[11] = (char) (0x2c47 ^ 0x2c33);
            cArr2[12] = (char) (cArr2[11] ^ 29);
            cArr2[14] = (char) (cArr2[11] ^ 24);
            cArr2[3] = (char) (cArr2[12] ^ '6');
            cArr2[7] = (char) (cArr2[11] ^ 21);
            cArr2[0] = (char) (cArr2[3] ^ '7');
            cArr2[6] = (char) (cArr2[3] ^ ';');
            cArr2[1] = (char) (cArr2[6] ^ '\t');
            cArr2[2] = (char) (cArr2[11] ^ 7);
            cArr2[15] = (char) (cArr2[12] ^ '\f');
            cArr2[9] = (char) (cArr2[3] ^ ':');
            cArr2[10] = (char) (cArr2[7] ^ '>');
            cArr2[13] = (char) (cArr2[6] ^ 16);
            cArr2[5] = (char) (cArr2[7] ^ 17);
            cArr2[4] = (char) (cArr2[9] ^ 16);
            cArr2[8] = (char) (cArr2[1] ^ 25);
            string = new String(cArr2).intern();
            return ResourceLoaderUtil.getString(string);
        } else {
            // Only the no-library path fills cArr, so only this path reaches the intern below.
            cArr = new char[27];
            cArr[21] = (char) (0x168a ^ 0x16d5);
            cArr[12] = (char) (cArr[21] ^ '6');
            cArr[16] = (char) (cArr[12] ^ '\b');
            cArr[8] = (char) (cArr[21] ^ '1');
            cArr[9] = (char) (cArr[21] ^ '0');
            cArr[20] = (char) (cArr[21] ^ ';');
            cArr[13] = (char) (cArr[8] ^ 0);
            cArr[0] = (char) (cArr[20] ^ '\f');
            cArr[14] = (char) (cArr[13] ^ 29);
            cArr[7] = (char) (cArr[20] ^ ';');
            cArr[3] = (char) (cArr[20] ^ ';');
            cArr[15] = (char) (cArr[20] ^ 16);
            cArr[23] = (char) (cArr[12] ^ 0);
            cArr[11] = (char) (cArr[21] ^ 0);
            cArr[1] = (char) (cArr[12] ^ 4);
            cArr[19] = (char) (cArr[12] ^ '\f');
            cArr[24] = (char) (cArr[3] ^ '1');
            cArr[18] = (char) (cArr[19] ^ '\t');
            cArr[26] = (char) (cArr[11] ^ ',');
            cArr[2] = (char) (cArr[20] ^ 23);
            cArr[17] = (char) (cArr[8] ^ 2);
            cArr[6] = (char) (cArr[2] ^ 24);
            cArr[5] = (char) (cArr[12] ^ 25);
            cArr[4] = (char) (cArr[17] ^ '\r');
            cArr[10] = (char) (cArr[19] ^ 17);
            cArr[22] = (char) (cArr[21] ^ '7');
            cArr[25] = (char) (cArr[13] ^ 26);
        }
        string = new String(cArr).intern();

        // getStringId turns the resource name into an id, and activity.getString fills that format
        // string's placeholder with the app name found for the activity's own package.
        return activity.getString(ResourceLoaderUtil.getStringId(string), Util.getAppName(activity, activity.getPackageName()));
    }

    /**
     * Codes 1 and 2 give a title only when the libraries exist, and null otherwise. Code 3 always
     * gives a fixed title without checking the libraries. Every other code, 9 included, returns
     * null.
     */
    public static String getErrorTitle(Activity activity, int i) {
        if (ResourceLoaderUtil.getmContext() == null) {
            ResourceLoaderUtil.setmContext(activity.getApplicationContext());
        }
        // string starts as null, so codes 1 and 2 return null when areLibsAvailable is false.
        String string = null;
        if (i == 1) {
            if (areLibsAvailable(activity)) {
                char[] cArr = new char[19];
                cArr[3] = (char) (0x46f4 ^ 0x46ab);
                cArr[17] = (char) (cArr[3] ^ '8');
                cArr[4] = (char) (cArr[17] ^ 14);
                cArr[15] = (char) (cArr[3] ^ ',');
                cArr[9] = (char) (cArr[3] ^ '3');
                cArr[6] = (char) (cArr[17] ^ 20);
                cArr[16] = (char) (cArr[4] ^ '\b');
                cArr[18] = (char) (cArr[15] ^ 22);
                cArr[7] = (char) (cArr[9] ^ 24);
                cArr[10] = (char) (cArr[7] ^ 24);
                cArr[14] = (char) (cArr[16] ^ 18);
                cArr[8] = (char) (cArr[18] ^ 4);
                cArr[13] = (char) (cArr[14] ^ 22);
                cArr[5] = (char) (cArr[8] ^ 15);
                cArr[0] = (char) (cArr[7] ^ 28);
                cArr[12] = (char) (cArr[14] ^ 30);
                cArr[1] = (char) (cArr[13] ^ '\b');
                cArr[2] = (char) (cArr[9] ^ 31);
                cArr[11] = (char) (cArr[13] ^ ':');
                string = ResourceLoaderUtil.getString(new String(cArr).intern());
            }
            return string;
        } else if (i == 2) {
            if (areLibsAvailable(activity)) {
                char[] cArr = new char[18];
                cArr[4] = (char) (0x2fe ^ 0x28b);
                cArr[3] = (char) (cArr[4] ^ '*');
                cArr[2] = (char) (cArr[4] ^ 6);
                cArr[11] = (char) (cArr[4] ^ 24);
                cArr[6] = (char) (cArr[11] ^ '\t');
                cArr[8] = (char) (cArr[11] ^ 25);
                cArr[0] = (char) (cArr[4] ^ 29);
                cArr[10] = (char) (cArr[11] ^ '2');
                cArr[7] = (char) (cArr[3] ^ '>');
                cArr[13] = (char) (cArr[2] ^ 0);
                cArr[9] = (char) (cArr[2] ^ 22);
                cArr[12] = (char) (cArr[7] ^ 4);
                cArr[5] = (char) (cArr[13] ^ 3);
                cArr[14] = (char) (cArr[12] ^ 22);
                cArr[16] = (char) (cArr[4] ^ 18);
                cArr[17] = (char) (cArr[3] ^ ':');
                cArr[15] = (char) (cArr[7] ^ 0);
                cArr[1] = (char) (cArr[15] ^ '\f');
                string = ResourceLoaderUtil.getString(new String(cArr).intern());
            }
            return string;
        } else if (i != 3) {
            if (i != 9) {
                char[] cArr = new char[22];
                cArr[3] = (char) (0xffffae10 ^ 0xffffae68);
                cArr[19] = (char) (cArr[3] ^ 28);
                cArr[1] = (char) (cArr[19] ^ 10);
                cArr[18] = (char) (cArr[1] ^ 1);
                cArr[8] = (char) (cArr[3] ^ 29);
                cArr[13] = (char) (cArr[3] ^ 10);
                cArr[12] = (char) (cArr[19] ^ 22);
                cArr[11] = (char) (cArr[12] ^ 23);
                cArr[5] = (char) (cArr[13] ^ 23);
                cArr[7] = (char) (cArr[18] ^ 27);
                cArr[21] = (char) (cArr[5] ^ 'E');
                cArr[15] = (char) (cArr[3] ^ '\n');
                cArr[0] = (char) (cArr[13] ^ '\'');
                cArr[14] = (char) (cArr[13] ^ 29);
                cArr[9] = (char) (cArr[21] ^ 'D');
                cArr[20] = (char) (cArr[12] ^ 23);
                cArr[16] = (char) (cArr[12] ^ 'R');
                cArr[2] = (char) (cArr[11] ^ 0);
                cArr[6] = (char) (cArr[18] ^ 12);
                cArr[4] = (char) (cArr[1] ^ 30);
                cArr[17] = (char) (cArr[3] ^ 27);
                cArr[10] = (char) (cArr[0] ^ 'u');
                new StringBuilder().append(new String(cArr).intern()).append(i);
            }
            return null;
        } else {
            char[] cArr = new char[23];
            cArr[19] = (char) (0x26f1 ^ 0x2682);
            cArr[18] = (char) (cArr[19] ^ 0);
            cArr[9] = (char) (cArr[18] ^ 18);
            cArr[17] = (char) (cArr[9] ^ 4);
            cArr[22] = (char) (cArr[19] ^ 22);
            cArr[10] = (char) (cArr[18] ^ 26);
            cArr[0] = (char) (cArr[9] ^ '\t');
            cArr[13] = (char) (cArr[10] ^ 5);
            cArr[6] = (char) (cArr[19] ^ 29);
            cArr[14] = (char) (cArr[10] ^ 14);
            cArr[3] = (char) (cArr[10] ^ '6');
            cArr[16] = (char) (cArr[0] ^ 5);
            cArr[1] = (char) (cArr[18] ^ 30);
            cArr[7] = (char) (cArr[1] ^ '\t');
            cArr[4] = (char) (cArr[17] ^ 7);
            cArr[20] = (char) (cArr[17] ^ 4);
            cArr[2] = (char) (cArr[17] ^ 22);
            cArr[11] = (char) (cArr[3] ^ '3');
            cArr[15] = (char) (cArr[4] ^ '=');
            cArr[12] = (char) (cArr[10] ^ '\r');
            cArr[21] = (char) (cArr[10] ^ 14);
            cArr[8] = (char) (cArr[10] ^ 15);
            cArr[5] = (char) (cArr[19] ^ 26);
            return ResourceLoaderUtil.getString(new String(cArr).intern());
        }
    }
}
