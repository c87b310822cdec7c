/*
 * Reports the kind of network the device is using as a string label, and logs along the way.
 * getNetworkType needs a non-null Context and a granted permission whose name decodeChars builds.
 * It then looks up a system service by a name built at runtime, reads the active NetworkInfo and,
 * when connected, picks a label by connection type. For mobile connections it passes the numeric
 * subtype and the subtype name to normalizeSubtype, which sorts subtypes into labels. No state is
 * kept between calls, and every string is rebuilt from XORed integer constants on each call.
 */
package com.huawei.hianalytics.deviceinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.huawei.hianalytics.internal.common.logging.Logger2;

public class NetworkTypeUtil {

    // Maps a mobile subtype to a grouped label; unmatched subtype names are returned unchanged
    private static String normalizeSubtype(int subtype, String subtypeName) {
        // The shared label is built before the switch because several paths end at the assignment
        // after it: the listed subtype group that breaks, and default-branch names that match one
        // of the three compared strings.
        char[] sharedChars = new char[2];
        // Each char array here and below is filled by XOR of integer constants, with most entries
        // derived from one already set, so reordering these statements would make an entry read an
        // unset slot, which still holds the char value zero.
        sharedChars[1] = (char) (0x68e8 ^ 0x68af);
        sharedChars[0] = (char) (sharedChars[1] ^ 0x74);
        String sharedLabel = new String(sharedChars).intern();
        // The case values are the subtype codes that NetworkInfo.getSubtype reports, which follow
        // the TelephonyManager network type constants.
        switch (subtype) {
            // Subtypes 1, 2, 4, 7 and 11 return their own label at once and never reach the shared
            // label.
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                {
                    char[] labelChars = new char[2];
                    labelChars[1] = (char) (0xffffafda ^ 0xffffaf9d);
                    labelChars[0] = (char) (labelChars[1] ^ 0x75);
                    subtypeName = new String(labelChars).intern();
                    return subtypeName;
                }
            // These nine subtypes leave the switch and get the shared label; for example, subtype
            // 8 ends at the assignment of sharedLabel after the switch.
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                break;
            // Subtype 13 is the only value mapped to this second fixed label.
            case 13:
                {
                    char[] labelChars = new char[2];
                    labelChars[1] = (char) (0xdf7 ^ 0xdb0);
                    labelChars[0] = (char) (labelChars[1] ^ 0x73);
                    subtypeName = new String(labelChars).intern();
                    return subtypeName;
                }
            default:
                {
                    // Unknown subtypes: some subtype names are still mapped to the shared label
                    char[] firstChars = new char[8];
                    // Only the default branch calls equalsIgnoreCase on subtypeName, so only this
                    // path needs a non-null name; the listed cases never read it.
                    firstChars[0] = (char) (0xfffffc32 ^ 0xfffffc66);
                    firstChars[4] = (char) (firstChars[0] ^ 0x17);
                    firstChars[2] = (char) (firstChars[4] ^ 0x6e);
                    firstChars[1] = (char) (firstChars[0] ^ 0x10);
                    firstChars[7] = (char) (firstChars[2] ^ 0x6c);
                    firstChars[5] = (char) (firstChars[0] ^ 0x10);
                    firstChars[6] = (char) (firstChars[5] ^ 9);
                    firstChars[3] = (char) (firstChars[1] ^ 0x17);
                    // A case-insensitive match on the first string skips the nested checks and
                    // reaches the break, so that name also gets the shared label.
                    if (!subtypeName.equalsIgnoreCase(new String(firstChars).intern())) {
                        char[] secondChars = new char[5];
                        secondChars[1] = (char) (0xffffb472 ^ 0xffffb431);
                        secondChars[4] = (char) (secondChars[1] ^ 2);
                        secondChars[2] = (char) (secondChars[1] ^ 7);
                        secondChars[3] = (char) (secondChars[2] ^ 9);
                        secondChars[0] = (char) (secondChars[2] ^ 0x13);
                        // The second string follows the same rule: a match falls through to the
                        // break and the shared label.
                        if (!subtypeName.equalsIgnoreCase(new String(secondChars).intern())) {
                            char[] thirdChars = new char[8];
                            thirdChars[3] = (char) (0x54fb ^ 0x54ba);
                            thirdChars[6] = (char) (thirdChars[3] ^ 0x71);
                            thirdChars[0] = (char) (thirdChars[3] ^ 2);
                            thirdChars[4] = (char) (thirdChars[6] ^ 2);
                            thirdChars[2] = (char) (thirdChars[4] ^ 0x7f);
                            thirdChars[7] = (char) (thirdChars[6] ^ 0);
                            thirdChars[1] = (char) (thirdChars[3] ^ 5);
                            thirdChars[5] = (char) (thirdChars[7] ^ 0);
                            // Only a match on the third string breaks to the shared label; any
                            // other name is returned as given, so an unlisted subtype such as 20
                            // whose name matches none of the three gives back that name unchanged.
                            if (subtypeName.equalsIgnoreCase(new String(thirdChars).intern())) {
                                break;
                            }
                            return subtypeName;
                        }
                    }
                    break;
                }
        }
        // Reached only through a break, that is, from the nine grouped subtypes or from a
        // default-branch name that matches one of the three strings.
        subtypeName = sharedLabel;
        return subtypeName;
    }

    /**
     * Returns a non-empty label only when a connected network of type 1, 0 or 16 is found; a null
     * context or a denied permission gives the empty string after a warning is logged.
     */
    public static String getNetworkType(Context context) {
        // Starts empty so that every path that finds nothing returns an empty string rather than
        // null.
        String networkType = "";
        char[] tagChars = new char[6];
        tagChars[4] = (char) (0x17cd ^ 0x17a9);
        tagChars[3] = (char) (tagChars[4] ^ 0x37);
        tagChars[5] = (char) (tagChars[3] ^ 0x38);
        tagChars[0] = (char) (tagChars[3] ^ 0x3b);
        tagChars[1] = (char) (tagChars[5] ^ 6);
        tagChars[2] = (char) (tagChars[1] ^ 0x1e);
        // The log tag is built once per call and used by every log statement below.
        String TAG = new String(tagChars).intern();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            // The argument is a constant expression, and decodeChars derives every char from it,
            // so changing any of the three numbers changes the whole permission name.
            char[] permissionChars = decodeChars(2055681509 - 1742777128 - 6);
            // A result of 0 is PackageManager.PERMISSION_GRANTED, and the check is made for the
            // calling app's own package name.
            if (packageManager.checkPermission(new String(permissionChars).intern(), context.getPackageName()) == 0) {
                char[] serviceChars = new char[12];
                serviceChars[0] = (char) (0xffff8507 ^ 0xffff8564);
                serviceChars[5] = (char) (serviceChars[0] ^ 0);
                serviceChars[1] = (char) (serviceChars[5] ^ 0xc);
                serviceChars[3] = (char) (serviceChars[5] ^ 0xd);
                serviceChars[6] = (char) (serviceChars[3] ^ 0x1a);
                serviceChars[2] = (char) (serviceChars[5] ^ 0xd);
                serviceChars[8] = (char) (serviceChars[1] ^ 0x19);
                serviceChars[9] = (char) (serviceChars[2] ^ 7);
                serviceChars[4] = (char) (serviceChars[8] ^ 0x13);
                serviceChars[10] = (char) (serviceChars[9] ^ 0x1d);
                serviceChars[11] = (char) (serviceChars[2] ^ 0x17);
                serviceChars[7] = (char) (serviceChars[5] ^ 0xa);
                // The service name is built at runtime and the result is cast to
                // ConnectivityManager; the null check below covers a service that is not
                // available.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(new String(serviceChars)
                        .intern());
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // A null active network and one that exists but is not connected both leave
                    // networkType empty.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        // Type 1 is ConnectivityManager.TYPE_WIFI and gets a fixed four-character
                        // label.
                        if (activeNetworkInfo.getType() == 1) {
                            char[] typeChars = new char[4];
                            typeChars[2] = (char) (0x4de3 ^ 0x4da5);
                            typeChars[0] = (char) (typeChars[2] ^ 0x11);
                            typeChars[3] = (char) (typeChars[0] ^ 0x1e);
                            typeChars[1] = (char) (typeChars[0] ^ 0x1e);
                            networkType = new String(typeChars).intern();
                        } else if (activeNetworkInfo.getType() == 0) {
                            String subtypeName = activeNetworkInfo.getSubtypeName();
                            // String.valueOf turns a null subtype name into the text null, because
                            // concat below would throw on a null argument.
                            String subtypeText = String.valueOf(subtypeName);
                            char[] messageChars = new char[25];
                            messageChars[11] = (char) (0xfffff97d ^ 0xfffff92e);
                            messageChars[19] = (char) (messageChars[11] ^ 0x32);
                            messageChars[13] = (char) (messageChars[11] ^ 0x31);
                            messageChars[21] = (char) (messageChars[13] ^ 7);
                            messageChars[10] = (char) (messageChars[21] ^ 0x11);
                            messageChars[1] = (char) (messageChars[11] ^ 0x36);
                            messageChars[2] = (char) (messageChars[19] ^ 0x15);
                            messageChars[12] = (char) (messageChars[10] ^ 1);
                            messageChars[16] = (char) (messageChars[2] ^ 4);
                            messageChars[3] = (char) (messageChars[10] ^ 3);
                            messageChars[6] = (char) (messageChars[21] ^ 0xe);
                            messageChars[4] = (char) (messageChars[12] ^ 0x1a);
                            messageChars[23] = (char) (messageChars[12] ^ 0x4f);
                            messageChars[7] = (char) (messageChars[11] ^ 0x73);
                            messageChars[5] = (char) (messageChars[2] ^ 6);
                            messageChars[18] = (char) (messageChars[13] ^ 0x2c);
                            messageChars[9] = (char) (messageChars[7] ^ 0x45);
                            messageChars[14] = (char) (messageChars[19] ^ 0x15);
                            messageChars[22] = (char) (messageChars[11] ^ 0x73);
                            messageChars[24] = (char) (messageChars[23] ^ 0x1a);
                            messageChars[20] = (char) (messageChars[16] ^ 0x1d);
                            messageChars[0] = (char) (messageChars[21] ^ 0x2b);
                            messageChars[17] = (char) (messageChars[1] ^ 0);
                            messageChars[8] = (char) (messageChars[21] ^ 2);
                            messageChars[15] = (char) (messageChars[13] ^ 0x1b);
                            Logger2.info(TAG, new String(messageChars).intern().concat(subtypeText));
                            // The raw, possibly null, subtype name is passed on instead of the
                            // valueOf text, so a name that normalizeSubtype returns unchanged is
                            // exactly what NetworkInfo reported.
                            networkType = normalizeSubtype(activeNetworkInfo.getSubtype(), subtypeName);
                        } else if (activeNetworkInfo.getType() == 16) {
                            char[] messageChars = new char[12];
                            messageChars[0] = (char) (0x46c8 ^ 0x46bc);
                            messageChars[2] = (char) (messageChars[0] ^ 4);
                            messageChars[9] = (char) (messageChars[2] ^ 0x50);
                            messageChars[5] = (char) (messageChars[9] ^ 0x4e);
                            messageChars[8] = (char) (messageChars[5] ^ 0xb);
                            messageChars[3] = (char) (messageChars[2] ^ 0x15);
                            messageChars[6] = (char) (messageChars[2] ^ 0x11);
                            messageChars[1] = (char) (messageChars[0] ^ 0xd);
                            messageChars[10] = (char) (messageChars[9] ^ 0x1d);
                            messageChars[4] = (char) (messageChars[10] ^ 0x1d);
                            messageChars[11] = (char) (messageChars[0] ^ 0x54);
                            messageChars[7] = (char) (messageChars[9] ^ 0x4d);
                            String message = new String(messageChars).intern();
                            char[] typeChars = new char[15];
                            typeChars[6] = (char) (0xffffec57 ^ 0xffffec1e);
                            typeChars[10] = (char) (typeChars[6] ^ 0x19);
                            typeChars[1] = (char) (typeChars[10] ^ 0x1f);
                            typeChars[9] = (char) (typeChars[10] ^ 0xf);
                            typeChars[11] = (char) (typeChars[1] ^ 0x1d);
                            typeChars[2] = (char) (typeChars[10] ^ 0x1d);
                            typeChars[3] = (char) (typeChars[6] ^ 0x19);
                            typeChars[12] = (char) (typeChars[10] ^ 0x1f);
                            typeChars[4] = (char) (typeChars[2] ^ 0xc);
                            typeChars[0] = (char) (typeChars[12] ^ 0xc);
                            typeChars[5] = (char) (typeChars[10] ^ 0x1e);
                            typeChars[13] = (char) (typeChars[1] ^ 0x17);
                            typeChars[14] = (char) (typeChars[13] ^ 1);
                            typeChars[7] = (char) (typeChars[0] ^ 0xc);
                            typeChars[8] = (char) (typeChars[4] ^ 0xf);
                            networkType = new String(typeChars).intern();
                            Logger2.warn(TAG, message.concat(networkType));
                        }
                    }
                }
                // Once the permission is granted the method returns here with whatever was found,
                // so the warning below is written only for a null context or a denied permission.
                return networkType;
            }
        }
        // Reached when the context is null or the permission is not granted
        char[] messageChars = new char[40];
        messageChars[39] = (char) (0x7467 ^ 0x7446);
        messageChars[28] = (char) (messageChars[39] ^ 1);
        messageChars[24] = (char) (messageChars[28] ^ 0x48);
        messageChars[11] = (char) (messageChars[28] ^ 0x54);
        messageChars[8] = (char) (messageChars[28] ^ 0);
        messageChars[31] = (char) (messageChars[39] ^ 0x53);
        messageChars[17] = (char) (messageChars[24] ^ 0x1b);
        messageChars[37] = (char) (messageChars[31] ^ 0x1d);
        messageChars[35] = (char) (messageChars[11] ^ 7);
        messageChars[20] = (char) (messageChars[11] ^ 0);
        messageChars[9] = (char) (messageChars[37] ^ 1);
        messageChars[22] = (char) (messageChars[35] ^ 0x53);
        messageChars[18] = (char) (messageChars[35] ^ 7);
        messageChars[6] = (char) (messageChars[8] ^ 0x56);
        messageChars[29] = (char) (messageChars[24] ^ 0x18);
        messageChars[12] = (char) (messageChars[28] ^ 0x57);
        messageChars[26] = (char) (messageChars[35] ^ 0x1d);
        messageChars[38] = (char) (messageChars[28] ^ 0x4e);
        messageChars[7] = (char) (messageChars[28] ^ 0x45);
        messageChars[25] = (char) (messageChars[38] ^ 1);
        messageChars[30] = (char) (messageChars[9] ^ 0xb);
        messageChars[16] = (char) (messageChars[39] ^ 1);
        messageChars[2] = (char) (messageChars[26] ^ 0x1a);
        messageChars[10] = (char) (messageChars[11] ^ 0x11);
        messageChars[13] = (char) (messageChars[22] ^ 0x4f);
        messageChars[33] = (char) (messageChars[24] ^ 1);
        messageChars[27] = (char) (messageChars[30] ^ 0);
        messageChars[4] = (char) (messageChars[30] ^ 0xd);
        messageChars[1] = (char) (messageChars[4] ^ 7);
        messageChars[32] = (char) (messageChars[18] ^ 0x19);
        messageChars[5] = (char) (messageChars[18] ^ 0x15);
        messageChars[14] = (char) (messageChars[30] ^ 0x17);
        messageChars[0] = (char) (messageChars[16] ^ 0x4e);
        messageChars[21] = (char) (messageChars[18] ^ 0x11);
        messageChars[36] = (char) (messageChars[17] ^ 0x1a);
        messageChars[3] = (char) (messageChars[2] ^ 0x54);
        messageChars[23] = (char) (messageChars[5] ^ 0x11);
        messageChars[34] = (char) (messageChars[17] ^ 0);
        messageChars[15] = (char) (messageChars[18] ^ 0x1f);
        messageChars[19] = (char) (messageChars[23] ^ 0x11);
        // One fixed warning is logged for both causes, so the log does not show whether the
        // context was null or the permission was denied.
        Logger2.warn(TAG, new String(messageChars).intern());
        // networkType still holds its empty initial value here.
        return networkType;
    }

    // Builds the permission name checked before reading the network state
    private static char[] decodeChars(int key) {
        // Builds a 39-char array in which chars[27] is the only entry that reads the key; every
        // other entry is derived from it, directly or through entries set earlier.
        char[] chars = new char[39];
        // The cast to char keeps only the low 16 bits of the XOR, so keys that differ only above
        // bit 15 give the same result.
        chars[27] = (char) (0xffff8af2 ^ key);
        chars[25] = (char) (chars[27] ^ 0x1a);
        chars[31] = (char) (chars[25] ^ 0xd);
        chars[2] = (char) (chars[27] ^ 0x21);
        chars[29] = (char) (chars[27] ^ 0x12);
        chars[5] = (char) (chars[25] ^ 0x36);
        chars[10] = (char) (chars[5] ^ 0x1b);
        chars[14] = (char) (chars[5] ^ 0x1a);
        chars[18] = (char) (chars[2] ^ 0x4a);
        chars[34] = (char) (chars[2] ^ 0x37);
        chars[37] = (char) (chars[31] ^ 6);
        chars[21] = (char) (chars[14] ^ 0x30);
        chars[3] = (char) (chars[10] ^ 0);
        chars[36] = (char) (chars[21] ^ 2);
        chars[7] = (char) (chars[5] ^ 0x47);
        chars[19] = (char) (chars[18] ^ 0x6f);
        chars[38] = (char) (chars[34] ^ 0x16);
        chars[0] = (char) (chars[29] ^ 0x36);
        chars[4] = (char) (chars[38] ^ 0x2a);
        chars[17] = (char) (chars[14] ^ 0x1d);
        chars[23] = (char) (chars[25] ^ 0xc);
        chars[9] = (char) (chars[14] ^ 0x16);
        chars[13] = (char) (chars[38] ^ 0x36);
        chars[12] = (char) (chars[29] ^ 0x3e);
        chars[20] = (char) (chars[14] ^ 0x30);
        chars[32] = (char) (chars[31] ^ 0x19);
        chars[6] = (char) (chars[3] ^ 0x16);
        chars[11] = (char) (chars[0] ^ 0xc);
        chars[15] = (char) (chars[0] ^ 8);
        chars[35] = (char) (chars[11] ^ 0x39);
        chars[24] = (char) (chars[17] ^ 0x3d);
        chars[33] = (char) (chars[36] ^ 0x1e);
        chars[30] = (char) (chars[12] ^ 0x26);
        chars[28] = (char) (chars[24] ^ 7);
        chars[1] = (char) (chars[11] ^ 3);
        chars[8] = (char) (chars[36] ^ 0x31);
        chars[22] = (char) (chars[31] ^ 0x17);
        chars[16] = (char) (chars[3] ^ 0x1d);
        chars[26] = (char) (chars[23] ^ 0x1d);
        // A new array is allocated on each call and the caller turns it into an interned String,
        // so nothing is cached here between calls.
        return chars;
    }
}
