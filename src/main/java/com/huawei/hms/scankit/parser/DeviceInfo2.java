/*
 * Static helpers that report device and network facts: the OS release and model from Build, a
 * string fetched by reflection, a country code obtained from CountryCodeResolver, the network
 * operator, and a short label for the active connection. The class, method and service names and
 * the labels these methods use are built at run time by XOR-ing character codes, then interned.
 * The methods share no state and need no call order. Those that take a Context use it only to look
 * up system services or to build the resolver.
 */
package com.huawei.hms.scankit.parser;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * Has no fields, so every method is static and independent of the others.
 */
public class DeviceInfo2 {
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Interning the string built from a zero-length array gives the JVM's shared empty-string
     * instance, so repeated calls return the same object.
     */
    public static String getEmptyString() {
        char[] cArr = new char[0];
        return new String(cArr).intern();
    }

    // Reads a value through reflection; null if the class or method is missing, empty on other failures.
    public static String getSystemProperty() {
        Class<?> cls;
        char[] cArr = new char[0];
        // Built before the try so the generic catch below can return it.
        String str = new String(cArr).intern();
        // The seed expression is a compile-time constant. Every character that decodeChars
        // produces depends on it, so changing any term changes the whole class name.
        char[] decodeChars = decodeChars(-61 - 731423002 ^ 0xdd328557);
        String str2 = new String(decodeChars).intern();
        try {
            cls = Class.forName(str2);
            // The three-character method name is filled in dependency order: index 1 first, then 2
            // from 1, then 0 from 2. Reordering these lines would XOR against still-zero entries.
            char[] cArr2 = new char[3];
            cArr2[1] = (char) (32142 ^ 32235);
            cArr2[2] = (char) (cArr2[1] ^ 17);
            cArr2[0] = (char) (cArr2[2] ^ 19);
            // The lookup asks for exactly one String parameter, which matches the single argument
            // passed to invoke below.
            Method declaredMethod = cls.getDeclaredMethod(new String(cArr2).intern(), String.class);
            char[] decodeCharsAlt = decodeCharsAlt(29 - 398359027 ^ 0xc90a8993);
            // cls is passed as the receiver, which reflection ignores for a static method. The
            // cast to Object[] spreads the array, so the method gets one String argument rather
            // than an array. A non-String result raises ClassCastException, and the generic catch
            // turns that into the empty string.
            return (String) declaredMethod.invoke(cls, (Object[]) new String[]{new String(decodeCharsAlt).intern()});
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Expands the seed into 27 characters. Only index 19 uses the seed directly. Each other entry
     * XORs an entry assigned earlier with a fixed constant, so the statements must keep this
     * order. Every character is the seed XOR a constant, so a different seed changes all 27.
     */
    private static char[] decodeChars(int seed) {
        char[] cArr = new char[27];
        cArr[19] = (char) (seed ^ -9327);
        cArr[9] = (char) (cArr[19] ^ 28);
        cArr[26] = (char) (cArr[19] ^ 28);
        cArr[0] = (char) (cArr[19] ^ 14);
        cArr[20] = (char) (cArr[9] ^ 3);
        cArr[13] = (char) (cArr[19] ^ 28);
        cArr[4] = (char) (cArr[0] ^ 14);
        cArr[7] = (char) (cArr[4] ^ 65);
        cArr[6] = (char) (cArr[26] ^ 23);
        cArr[2] = (char) (cArr[0] ^ 5);
        cArr[17] = (char) (cArr[6] ^ 52);
        cArr[16] = (char) (cArr[7] ^ 67);
        cArr[11] = (char) (cArr[20] ^ 35);
        cArr[5] = (char) (cArr[9] ^ 26);
        cArr[12] = (char) (cArr[9] ^ 10);
        cArr[25] = (char) (cArr[17] ^ 53);
        cArr[23] = (char) (cArr[17] ^ 36);
        cArr[21] = (char) (cArr[11] ^ 54);
        cArr[10] = (char) (cArr[2] ^ 74);
        cArr[3] = (char) (cArr[5] ^ 27);
        cArr[14] = (char) (cArr[16] ^ 25);
        cArr[1] = (char) (cArr[16] ^ 3);
        cArr[8] = (char) (cArr[17] ^ 63);
        cArr[24] = (char) (cArr[13] ^ 26);
        cArr[15] = (char) (cArr[8] ^ 10);
        cArr[22] = (char) (cArr[11] ^ 33);
        cArr[18] = (char) (cArr[0] ^ 19);
        return cArr;
    }

    /**
     * Works like decodeChars but yields 21 characters from its own constants. Index 19 takes the
     * seed, and index 4 is a copy of it (XOR 0). Every later entry depends on one assigned
     * earlier, so the statement order matters.
     */
    private static char[] decodeCharsAlt(int seed) {
        char[] cArr = new char[21];
        cArr[19] = (char) (seed ^ 4044);
        cArr[9] = (char) (cArr[19] ^ 3);
        cArr[4] = (char) (cArr[19] ^ 0);
        cArr[16] = (char) (cArr[9] ^ 88);
        cArr[12] = (char) (cArr[9] ^ 5);
        cArr[3] = (char) (cArr[19] ^ 23);
        cArr[20] = (char) (cArr[16] ^ 71);
        cArr[17] = (char) (cArr[9] ^ 19);
        cArr[15] = (char) (cArr[3] ^ 12);
        cArr[1] = (char) (cArr[9] ^ 25);
        cArr[10] = (char) (cArr[19] ^ 16);
        cArr[7] = (char) (cArr[20] ^ 13);
        cArr[13] = (char) (cArr[3] ^ 11);
        cArr[0] = (char) (cArr[9] ^ 4);
        cArr[6] = (char) (cArr[17] ^ 9);
        cArr[5] = (char) (cArr[3] ^ 11);
        cArr[18] = (char) (cArr[20] ^ 4);
        cArr[8] = (char) (cArr[17] ^ 75);
        cArr[2] = (char) (cArr[4] ^ 91);
        cArr[14] = (char) (cArr[20] ^ 6);
        cArr[11] = (char) (cArr[6] ^ 30);
        return cArr;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Creates a new CountryCodeResolver on each call and returns its getCountryCode result. The
     * flag is only forwarded.
     */
    public static String getDeviceInfo(Context context, boolean flag) {
        return new CountryCodeResolver(context, flag).getCountryCode();
    }

    /**
     * The assembled name is passed to getSystemService, the result is cast to TelephonyManager,
     * and its network-operator string is returned unchanged.
     */
    public static String getNetworkOperator3(Context context) {
        char[] cArr = new char[5];
        cArr[2] = (char) (5677 ^ 5698);
        cArr[0] = (char) (cArr[2] ^ 31);
        cArr[3] = (char) (cArr[2] ^ 1);
        cArr[1] = (char) (cArr[0] ^ 24);
        cArr[4] = (char) (cArr[3] ^ 11);
        return ((TelephonyManager) context.getSystemService(new String(cArr).intern())).getNetworkOperator();
    }

    /**
     * Classifies the active connection. ConnectivityManager type 1 (TYPE_WIFI) returns one fixed
     * label, and type 0 (TYPE_MOBILE) is graded by the TelephonyManager network type. Anything
     * else, including no active network, falls through to the final label.
     */
    public static String getNetworkType3(Context context) {
        char[] chars = new char[12];
        chars[7] = (char) (58318 ^ 58279);
        chars[9] = (char) (chars[7] ^ 0);
        chars[6] = (char) (chars[9] ^ 29);
        chars[11] = (char) (chars[7] ^ 16);
        chars[2] = (char) (chars[9] ^ 7);
        chars[5] = (char) (chars[11] ^ 26);
        chars[1] = (char) (chars[11] ^ 22);
        chars[3] = (char) (chars[7] ^ 7);
        chars[8] = (char) (chars[9] ^ 31);
        chars[4] = (char) (chars[9] ^ 12);
        chars[10] = (char) (chars[11] ^ 13);
        chars[0] = (char) (chars[1] ^ 12);
        // getActiveNetworkInfo returns null when nothing is connected. Both type checks test for
        // null first, so that case reaches the last else branch.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(new String(chars).intern())).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.getType() == 1) {
            char[] cArr = new char[4];
            cArr[2] = (char) (50336 ^ 50374);
            cArr[1] = (char) (cArr[2] ^ 15);
            cArr[3] = (char) (cArr[2] ^ 15);
            cArr[0] = (char) (cArr[1] ^ 30);
            return new String(cArr).intern();
        } else if (activeNetworkInfo != null && activeNetworkInfo.getType() == 0) {
            // Read before the switch because the default branch compares it against fixed names.
            String subtypeName = activeNetworkInfo.getSubtypeName();
            char[] cArr2 = new char[5];
            cArr2[4] = (char) (40681 ^ 40588);
            cArr2[2] = (char) (cArr2[4] ^ 10);
            cArr2[1] = (char) (cArr2[4] ^ 13);
            cArr2[3] = (char) (cArr2[1] ^ 6);
            cArr2[0] = (char) (cArr2[4] ^ 21);
            // Cases 1, 2, 4, 7 and 11 return one two-character label and case 13 returns another.
            // Cases 3, 5, 6, 8, 9, 10, 12, 14 and 15 break to the shared label after the switch.
            switch (((TelephonyManager) context.getSystemService(new String(cArr2).intern())).getNetworkType()) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    char[] cArr6 = new char[2];
                    cArr6[0] = (char) (63277 ^ 63263);
                    cArr6[1] = (char) (cArr6[0] ^ 117);
                    return new String(cArr6).intern();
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
                case 13:
                    char[] cArr7 = new char[2];
                    cArr7[0] = (char) (47647 ^ 47659);
                    cArr7[1] = (char) (cArr7[0] ^ 115);
                    return new String(cArr7).intern();
                default:
                    // Unlisted network types are matched by their subtype name.
                    char[] cArr3 = new char[8];
                    cArr3[7] = (char) (62513 ^ 62576);
                    cArr3[3] = (char) (cArr3[7] ^ 18);
                    cArr3[0] = (char) (cArr3[3] ^ 7);
                    cArr3[5] = (char) (cArr3[3] ^ 23);
                    cArr3[2] = (char) (cArr3[5] ^ 105);
                    cArr3[1] = (char) (cArr3[0] ^ 16);
                    cArr3[4] = (char) (cArr3[5] ^ 7);
                    cArr3[6] = (char) (cArr3[1] ^ 9);
                    // The comparison ignores case and is made against three fixed names in turn. A
                    // match with any of them breaks to the shared label after the switch; only
                    // when none match is the raw subtype name returned.
                    if (!subtypeName.equalsIgnoreCase(new String(cArr3).intern())) {
                        char[] cArr4 = new char[5];
                        cArr4[2] = (char) (38745 ^ 38685);
                        cArr4[0] = (char) (cArr4[2] ^ 19);
                        cArr4[3] = (char) (cArr4[2] ^ 9);
                        cArr4[4] = (char) (cArr4[0] ^ 22);
                        cArr4[1] = (char) (cArr4[3] ^ 14);
                        if (!subtypeName.equalsIgnoreCase(new String(cArr4).intern())) {
                            char[] cArr5 = new char[8];
                            cArr5[4] = (char) (36600 ^ 36554);
                            cArr5[6] = (char) (cArr5[4] ^ 2);
                            cArr5[1] = (char) (cArr5[6] ^ 116);
                            cArr5[7] = (char) (cArr5[1] ^ 116);
                            cArr5[5] = (char) (cArr5[6] ^ 0);
                            cArr5[3] = (char) (cArr5[1] ^ 5);
                            cArr5[2] = (char) (cArr5[1] ^ 9);
                            cArr5[0] = (char) (cArr5[2] ^ 14);
                            if (!subtypeName.equalsIgnoreCase(new String(cArr5).intern())) {
                                return subtypeName;
                            }
                        }
                    }
                    break;
            }
            // Reached by the listed break cases and by a default subtype that matched one of the
            // three names.
            char[] cArr8 = new char[2];
            cArr8[0] = (char) (36169 ^ 36218);
            cArr8[1] = (char) (cArr8[0] ^ 116);
            return new String(cArr8).intern();
        } else {
            // Reached when there is no active network or its type is neither 0 nor 1; returns a
            // seven-character label.
            char[] cArr9 = new char[7];
            cArr9[4] = (char) (34067 ^ 34172);
            cArr9[2] = (char) (cArr9[4] ^ 4);
            cArr9[1] = (char) (cArr9[4] ^ 1);
            cArr9[5] = (char) (cArr9[2] ^ 28);
            cArr9[6] = (char) (cArr9[1] ^ 0);
            cArr9[3] = (char) (cArr9[2] ^ 5);
            cArr9[0] = (char) (cArr9[5] ^ 34);
            return new String(cArr9).intern();
        }
    }
}
