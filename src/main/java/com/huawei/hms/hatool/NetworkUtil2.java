/*
 * Reports the device's current network as a short label, or returns an empty string when it
 * cannot. getNetworkType first checks that the app holds the permission whose name decodeChars
 * builds. It then asks the system connectivity service for the active network and picks a label by
 * the network's type code. Mobile networks are handed to resolveSubtype, which maps the radio
 * subtype code, or failing that the subtype name, to a label. Progress is logged through Logger3
 * under one shared tag, and no state is kept between calls.
 */
package com.huawei.hms.hatool;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network utils to obtain network type
 */
public class NetworkUtil2 {
    /**
     * Get network type
     *
     * @param context context
     * @return network type, or an empty string when it cannot be determined
     */
    public static String getNetworkType(Context context) {
        // The result starts as the interned empty string. It is returned unchanged whenever no
        // connected network gets a label.
        String str = new String().intern();
        // Each element is XORed from cArr[2], so cArr[2] must be assigned before the rest. Moving
        // a line above its source would read the default '\0' and change the text.
        char[] cArr = new char[6];
        cArr[2] = (char) (0x2c84 ^ 0x2cf7);
        cArr[5] = (char) (cArr[2] ^ 0x18);
        cArr[3] = (char) (cArr[2] ^ 0x20);
        cArr[1] = (char) (cArr[2] ^ 0x1e);
        cArr[0] = (char) (cArr[3] ^ 0x3b);
        cArr[4] = (char) (cArr[5] ^ 15);
        // This string is the tag passed to every Logger3 call in this method.
        String intern = new String(cArr).intern();
        // A null context skips straight to the warning at the end and returns the empty result.
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            // PackageManager.checkPermission returns 0 (PERMISSION_GRANTED) when the permission is
            // held. The permission name comes from decodeChars with a constant seed. If the
            // permission is denied, control drops to the warning block below.
            if (packageManager.checkPermission(new String(decodeChars(1247099573 - -851010398 + 54)).intern(), packageName) == 0) {
                // Builds the service name passed to getSystemService. Its elements form an XOR
                // chain rooted at cArr2[8], so their order of assignment matters.
                char[] cArr2 = new char[12];
                cArr2[8] = (char) (0x5f4 ^ 0x582);
                cArr2[2] = (char) (cArr2[8] ^ 0x18);
                cArr2[10] = (char) (cArr2[8] ^ 2);
                cArr2[9] = (char) (cArr2[10] ^ 0x1d);
                cArr2[3] = (char) (cArr2[9] ^ 7);
                cArr2[0] = (char) (cArr2[3] ^ 13);
                cArr2[7] = (char) (cArr2[2] ^ 7);
                cArr2[1] = (char) (cArr2[2] ^ 1);
                cArr2[5] = (char) (cArr2[10] ^ 23);
                cArr2[11] = (char) (cArr2[2] ^ 23);
                cArr2[6] = (char) (cArr2[9] ^ 29);
                cArr2[4] = (char) (cArr2[5] ^ 6);
                // The returned object is cast straight to ConnectivityManager and checked only for
                // null.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(new String(cArr2).intern());
                // A null manager leaves str empty, and the method still returns through the early
                // return below.
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // A missing or disconnected active network also yields the empty result.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        // Type 1 is ConnectivityManager.TYPE_WIFI and gets a fixed four-character
                        // label.
                        if (activeNetworkInfo.getType() == 1) {
                            char[] cArr3 = new char[4];
                            cArr3[0] = (char) (0xfffff28a ^ 0xfffff2dd);
                            cArr3[3] = (char) (cArr3[0] ^ 30);
                            cArr3[2] = (char) (cArr3[3] ^ 15);
                            cArr3[1] = (char) (cArr3[2] ^ 15);
                            str = new String(cArr3).intern();
                        } else if (activeNetworkInfo.getType() == 0) {
                            // The subtype name is used twice: it is logged, and it serves as the
                            // fallback that resolveSubtype may return as is.
                            String subtypeName = activeNetworkInfo.getSubtypeName();
                            char[] cArr4 = new char[25];
                            cArr4[17] = (char) (39720 ^ 0x9b4d);
                            cArr4[23] = (char) (cArr4[17] ^ 95);
                            cArr4[19] = (char) (cArr4[23] ^ 91);
                            cArr4[21] = (char) (cArr4[19] ^ 4);
                            cArr4[10] = (char) (cArr4[23] ^ 78);
                            cArr4[6] = (char) (cArr4[21] ^ 14);
                            cArr4[5] = (char) (cArr4[6] ^ 25);
                            cArr4[14] = (char) (cArr4[5] ^ 6);
                            cArr4[22] = (char) (cArr4[6] ^ 75);
                            cArr4[4] = (char) (cArr4[22] ^ 79);
                            cArr4[16] = (char) (cArr4[5] ^ 2);
                            cArr4[24] = (char) (cArr4[19] ^ 65);
                            cArr4[2] = (char) (cArr4[23] ^ 78);
                            cArr4[11] = (char) (cArr4[4] ^ 60);
                            cArr4[12] = (char) (cArr4[6] ^ 30);
                            cArr4[1] = (char) (cArr4[14] ^ 17);
                            cArr4[8] = (char) (cArr4[24] ^ 71);
                            cArr4[0] = (char) (cArr4[22] ^ 110);
                            cArr4[7] = (char) (cArr4[11] ^ 115);
                            cArr4[18] = (char) (cArr4[11] ^ 29);
                            cArr4[15] = (char) (cArr4[4] ^ 22);
                            cArr4[9] = (char) (cArr4[14] ^ 17);
                            cArr4[3] = (char) (cArr4[11] ^ 36);
                            cArr4[20] = (char) (cArr4[3] ^ 26);
                            cArr4[13] = (char) (cArr4[12] ^ 23);
                            // Logs at info level a fixed prefix joined with the raw subtype name,
                            // before any mapping is done.
                            Logger3.info(intern, new String(cArr4).intern() + subtypeName);
                            // The numeric subtype decides the label first. The name matters only
                            // for codes outside the listed cases.
                            str = resolveSubtype(activeNetworkInfo.getSubtype(), subtypeName);
                        } else {
                            // Every other type code lands here. typePrefix is the shared log
                            // prefix for all three branches below.
                            int type = activeNetworkInfo.getType();
                            char[] cArr5 = new char[12];
                            cArr5[10] = (char) (0xffffe047 ^ 0xffffe07a);
                            cArr5[0] = (char) (cArr5[10] ^ 73);
                            cArr5[5] = (char) (cArr5[10] ^ 83);
                            cArr5[3] = (char) (cArr5[10] ^ 88);
                            cArr5[6] = (char) (cArr5[10] ^ 92);
                            cArr5[2] = (char) (cArr5[0] ^ 4);
                            cArr5[9] = (char) (cArr5[2] ^ 80);
                            cArr5[7] = (char) (cArr5[6] ^ 12);
                            cArr5[1] = (char) (cArr5[5] ^ 23);
                            cArr5[4] = (char) (cArr5[5] ^ 78);
                            cArr5[11] = (char) (cArr5[3] ^ 69);
                            cArr5[8] = (char) (cArr5[11] ^ 69);
                            // typePrefix is built once and reused by each branch, so it must be
                            // computed before the type is tested.
                            String typePrefix = new String(cArr5).intern();
                            // Type 16 gets a fixed fifteen-character label. It is the only branch
                            // here that logs at warn level.
                            if (type == 16) {
                                char[] cArr6 = new char[15];
                                cArr6[7] = (char) (0x7b52 ^ 0x7b1d);
                                cArr6[10] = (char) (cArr6[7] ^ 31);
                                cArr6[14] = (char) (cArr6[7] ^ 22);
                                cArr6[6] = (char) (cArr6[10] ^ 25);
                                cArr6[0] = (char) (cArr6[6] ^ 10);
                                cArr6[8] = (char) (cArr6[0] ^ 13);
                                cArr6[1] = (char) (cArr6[6] ^ 6);
                                cArr6[13] = (char) (cArr6[14] ^ 1);
                                cArr6[5] = (char) (cArr6[8] ^ 0);
                                cArr6[9] = (char) (cArr6[5] ^ 17);
                                cArr6[4] = (char) (cArr6[0] ^ 2);
                                cArr6[3] = (char) (cArr6[4] ^ 17);
                                cArr6[2] = (char) (cArr6[5] ^ 3);
                                cArr6[12] = (char) (cArr6[7] ^ 0);
                                cArr6[11] = (char) (cArr6[8] ^ 28);
                                str = new String(cArr6).intern();
                                Logger3.warn(intern, typePrefix + str);
                            } else if (activeNetworkInfo.getType() == 9) {
                                // Type 9 is ConnectivityManager.TYPE_ETHERNET and gets a fixed
                                // eight-character label, logged at info level.
                                char[] cArr7 = new char[8];
                                cArr7[0] = (char) (7082 ^ 0x1bef);
                                cArr7[6] = (char) (cArr7[0] ^ 0);
                                cArr7[7] = (char) (cArr7[0] ^ 17);
                                cArr7[4] = (char) (cArr7[7] ^ 6);
                                cArr7[2] = (char) (cArr7[4] ^ 26);
                                cArr7[1] = (char) (cArr7[0] ^ 17);
                                cArr7[3] = (char) (cArr7[7] ^ 17);
                                cArr7[5] = (char) (cArr7[7] ^ 26);
                                str = new String(cArr7).intern();
                                Logger3.info(intern, typePrefix + str);
                            } else {
                                // Any other type code is logged as its number and then mapped to
                                // one fixed eighteen-character label. So every connected network
                                // that is neither Wi-Fi nor mobile gets a non-empty result.
                                Logger3.info(intern, typePrefix + activeNetworkInfo.getType());
                                char[] cArr8 = new char[18];
                                cArr8[13] = (char) (22863 ^ 0x5910);
                                cArr8[11] = (char) (cArr8[13] ^ 13);
                                cArr8[9] = (char) (cArr8[11] ^ 5);
                                cArr8[8] = (char) (cArr8[13] ^ 11);
                                cArr8[6] = (char) (cArr8[8] ^ 26);
                                cArr8[1] = (char) (cArr8[13] ^ 11);
                                cArr8[10] = (char) (cArr8[11] ^ 29);
                                cArr8[3] = (char) (cArr8[6] ^ 11);
                                cArr8[4] = (char) (cArr8[11] ^ 0);
                                cArr8[17] = (char) (cArr8[9] ^ 18);
                                cArr8[5] = (char) (cArr8[9] ^ 8);
                                cArr8[7] = (char) (cArr8[4] ^ 23);
                                cArr8[2] = (char) (cArr8[8] ^ 28);
                                cArr8[15] = (char) (cArr8[2] ^ 17);
                                cArr8[16] = (char) (cArr8[5] ^ 15);
                                cArr8[12] = (char) (cArr8[11] ^ 25);
                                cArr8[0] = (char) (cArr8[4] ^ 29);
                                cArr8[14] = (char) (cArr8[13] ^ 11);
                                str = new String(cArr8).intern();
                            }
                        }
                    }
                }
                // Once the permission is granted the method always returns here, whatever the
                // network state. The warning below is never reached on this path.
                return str;
            }
        }
        // This block runs only when the context is null or the permission check fails. The
        // forty-character message is logged at warn level, and the still-empty str is returned.
        char[] cArr9 = new char[40];
        cArr9[37] = (char) (0xffffbb64 ^ 0xffffbb0b);
        cArr9[24] = (char) (cArr9[37] ^ 7);
        cArr9[27] = (char) (cArr9[24] ^ 13);
        cArr9[1] = (char) (cArr9[24] ^ 7);
        cArr9[30] = (char) (cArr9[24] ^ 13);
        cArr9[9] = (char) (cArr9[1] ^ 1);
        cArr9[19] = (char) (cArr9[30] ^ 4);
        cArr9[29] = (char) (cArr9[19] ^ 17);
        cArr9[36] = (char) (cArr9[19] ^ 8);
        cArr9[13] = (char) (cArr9[37] ^ 0);
        cArr9[22] = (char) (cArr9[29] ^ 80);
        cArr9[35] = (char) (cArr9[22] ^ 83);
        cArr9[17] = (char) (cArr9[29] ^ 3);
        cArr9[34] = (char) (cArr9[22] ^ 83);
        cArr9[0] = (char) (cArr9[19] ^ 15);
        cArr9[8] = (char) (cArr9[27] ^ 69);
        cArr9[12] = (char) (cArr9[9] ^ 25);
        cArr9[5] = (char) (cArr9[1] ^ 14);
        cArr9[23] = (char) (cArr9[30] ^ 21);
        cArr9[26] = (char) (cArr9[29] ^ 30);
        cArr9[14] = (char) (cArr9[23] ^ 2);
        cArr9[2] = (char) (cArr9[22] ^ 84);
        cArr9[33] = (char) (cArr9[8] ^ 73);
        cArr9[32] = (char) (cArr9[29] ^ 29);
        cArr9[6] = (char) (cArr9[30] ^ 19);
        cArr9[11] = (char) (cArr9[17] ^ 7);
        cArr9[25] = (char) (cArr9[12] ^ 24);
        cArr9[4] = (char) (cArr9[5] ^ 9);
        cArr9[3] = (char) (cArr9[26] ^ 78);
        cArr9[38] = (char) (cArr9[35] ^ 29);
        cArr9[39] = (char) (cArr9[9] ^ 79);
        cArr9[10] = (char) (cArr9[14] ^ 23);
        cArr9[16] = (char) (cArr9[25] ^ 79);
        cArr9[28] = (char) (cArr9[2] ^ 84);
        cArr9[7] = (char) (cArr9[11] ^ 17);
        cArr9[31] = (char) (cArr9[14] ^ 0);
        cArr9[18] = (char) (cArr9[14] ^ 6);
        cArr9[20] = (char) (cArr9[8] ^ 84);
        cArr9[21] = (char) (cArr9[12] ^ 18);
        cArr9[15] = (char) (cArr9[36] ^ 2);
        Logger3.warn(intern, new String(cArr9).intern());
        return str;
    }

    /**
     * Maps a mobile radio subtype code (i2) to a label, using the subtype name (str) for unknown
     * codes. There are four outcomes. Codes 1, 2, 4, 7 and 11 share one two-character label, and
     * code 13 gets a different one. Codes 3, 5, 6, 8, 9, 10, 12, 14 and 15 break to the shared
     * label built at the end. Any other code is decided by comparing names.
     */
    private static String resolveSubtype(int i2, String str) {
        // Worked example: i2 = 7 returns the first label right away. i2 = 14 breaks out and gets
        // the end label. i2 = 0 is not listed, so it goes to default and its name decides the
        // result.
        switch (i2) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11: {
                char[] cArr = new char[2];
                cArr[0] = (char) (0xfffff66d ^ 0xfffff65f);
                cArr[1] = (char) (cArr[0] ^ 0x75);
                str = new String(cArr).intern();
                return str;
            }
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                // These codes do not return here. Breaking hands them to the common label
                // assembled after the switch.
                break;
            // Code 13 alone returns its own label, which comes from a separate two-character
            // array.
            case 13: {
                char[] cArr5 = new char[2];
                cArr5[0] = (char) (0x2ee8 ^ 0x2edc);
                cArr5[1] = (char) (cArr5[0] ^ 115);
                str = new String(cArr5).intern();
                return str;
            }
            // The name is compared with three candidates. A match with any of them breaks to the
            // shared end label, just like the listed codes 3 through 15.
            default: {
                // Unknown subtype: matching subtype names fall through to the shared result, others are returned as is
                char[] cArr2 = new char[8];
                cArr2[0] = (char) (0x40cb ^ 0x409f);
                cArr2[1] = (char) (cArr2[0] ^ 16);
                cArr2[2] = (char) (cArr2[0] ^ 121);
                cArr2[7] = (char) (cArr2[2] ^ 108);
                cArr2[5] = (char) (cArr2[0] ^ 16);
                cArr2[4] = (char) (cArr2[2] ^ 110);
                cArr2[3] = (char) (cArr2[1] ^ 23);
                cArr2[6] = (char) (cArr2[2] ^ 96);
                // The comparisons use equalsIgnoreCase, so the name matches however its letters
                // are cased. The first candidate is tested first, and a match skips the other two
                // checks.
                if (!str.equalsIgnoreCase(new String(cArr2).intern())) {
                    char[] cArr3 = new char[5];
                    cArr3[1] = (char) (0xffffeb21 ^ 0xffffeb62);
                    cArr3[4] = (char) (cArr3[1] ^ 2);
                    cArr3[3] = (char) (cArr3[1] ^ 14);
                    cArr3[2] = (char) (cArr3[3] ^ 9);
                    cArr3[0] = (char) (cArr3[1] ^ 20);
                    // Second candidate, five characters long. A match also falls to the break
                    // after the nested ifs.
                    if (!str.equalsIgnoreCase(new String(cArr3).intern())) {
                        char[] cArr4 = new char[8];
                        cArr4[1] = (char) (0xfffff6be ^ 0xfffff6fa);
                        cArr4[7] = (char) (cArr4[1] ^ 116);
                        cArr4[0] = (char) (cArr4[1] ^ 7);
                        cArr4[6] = (char) (cArr4[0] ^ 115);
                        cArr4[4] = (char) (cArr4[6] ^ 2);
                        cArr4[3] = (char) (cArr4[4] ^ 115);
                        cArr4[5] = (char) (cArr4[3] ^ 113);
                        cArr4[2] = (char) (cArr4[0] ^ 14);
                        // Third candidate. A match breaks out of the switch here, the same way the
                        // outer break does.
                        if (str.equalsIgnoreCase(new String(cArr4).intern())) {
                            break;
                        }
                        // The name matched none of the three candidates. It is returned exactly as
                        // the platform reported it, with no mapping applied.
                        return str;
                    }
                }
                break;
            }
        }
        // This label is shared by codes 3, 5, 6, 8, 9, 10, 12, 14, 15 and by any name that matched
        // in the default case. It is rebuilt on each call.
        char[] cArr6 = new char[2];
        cArr6[1] = (char) (0xffffaa3f ^ 0xffffaa78);
        cArr6[0] = (char) (cArr6[1] ^ 116);
        str = new String(cArr6).intern();
        return str;
    }

    /**
     * Builds a 39-character array from an integer seed. getNetworkType turns the array into the
     * permission name it checks.
     */
    private static char[] decodeChars(int i2) {
        char[] cArr = new char[39];
        // The seed is used only here. Every other element is reached by XORing fixed constants
        // starting from cArr[0], so each character equals cArr[0] XOR some constant. A different
        // seed would therefore change every character, not just the first.
        cArr[0] = (char) (40488 ^ i2);
        cArr[8] = (char) (cArr[0] ^ 17);
        cArr[37] = (char) (cArr[8] ^ 36);
        cArr[33] = (char) (cArr[37] ^ 11);
        cArr[14] = (char) (cArr[37] ^ 39);
        cArr[13] = (char) (cArr[0] ^ 18);
        cArr[36] = (char) (cArr[8] ^ 49);
        cArr[17] = (char) (cArr[0] ^ 15);
        cArr[12] = (char) (cArr[14] ^ 26);
        cArr[2] = (char) (cArr[13] ^ 23);
        cArr[4] = (char) (cArr[37] ^ 59);
        cArr[15] = (char) (cArr[14] ^ 26);
        cArr[32] = (char) (cArr[14] ^ 56);
        cArr[26] = (char) (cArr[13] ^ 61);
        cArr[7] = (char) (cArr[33] ^ 113);
        cArr[35] = (char) (cArr[33] ^ 11);
        cArr[11] = (char) (cArr[12] ^ 4);
        cArr[16] = (char) (cArr[13] ^ 28);
        cArr[38] = (char) (cArr[33] ^ 26);
        cArr[9] = (char) (cArr[16] ^ 10);
        cArr[27] = (char) (cArr[2] ^ 33);
        cArr[1] = (char) (cArr[8] ^ 30);
        cArr[19] = (char) (cArr[7] ^ 111);
        cArr[5] = (char) (cArr[17] ^ 7);
        cArr[28] = (char) (cArr[16] ^ 59);
        cArr[25] = (char) (cArr[11] ^ 50);
        cArr[3] = (char) (cArr[5] ^ 27);
        cArr[34] = (char) (cArr[9] ^ 54);
        cArr[20] = (char) (cArr[28] ^ 23);
        // XOR with 0 copies cArr[2], so these two positions always hold the same character.
        cArr[6] = (char) (cArr[2] ^ 0);
        cArr[22] = (char) (cArr[2] ^ 33);
        cArr[21] = (char) (cArr[6] ^ 39);
        cArr[10] = (char) (cArr[22] ^ 55);
        cArr[30] = (char) (cArr[38] ^ 10);
        cArr[31] = (char) (cArr[7] ^ 124);
        cArr[24] = (char) (cArr[6] ^ 55);
        cArr[29] = (char) (cArr[6] ^ 51);
        cArr[23] = (char) (cArr[32] ^ 24);
        // Index 18 is assigned last because it depends on cArr[24], which is set only one line
        // earlier.
        cArr[18] = (char) (cArr[24] ^ 125);
        return cArr;
    }
}
