/*
 * Reads the mobile country code and the current list of CellInfo records from the Android
 * TelephonyManager for a given Context, and returns empty results rather than null when something
 * is unavailable. Both public methods get the manager through getTelephonyManager, which checks
 * the type of the system service. getMcc first checks TelephonyUtil.i(). A static flag is computed
 * once at class load from a ReflectionUtils result. That flag decides whether getCellInfoList
 * calls CellInfoRequester before it reads getAllCellInfo on API 29 and above. Every tag and
 * message string is built at run time from char arrays and interned, then passed to LogLocation
 * methods.
 */
package com.huawei.location.crowdsourcing.common.util;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.ReflectionUtils;
import com.huawei.location.lite.common.util.TelephonyUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * Has only static members and keeps no mutable state. The one field is final and set once during
 * class initialisation, so calls from any thread see the same value.
 */
public class TelephonyHelper {
    /**
     * Set once in the static initialiser from the ReflectionUtils.e result. It is read only in
     * getCellInfoList, where it must be true together with API level 29 or higher before
     * CellInfoRequester is invoked.
     */
    private static final boolean supported;

    static {
        // Java gives subtraction higher precedence than ^, so the argument is (111 - 1322786916)
        // XOR 0x8243e4f7 in 32-bit int arithmetic. Overflow wraps silently. createLookupChars
        // keeps only the low 16 bits after its own XOR.
        char[] lookupChars = createLookupChars(111 - 1322786916 ^ 0x8243e4f7);
        // The interned string from the lookup chars is the only input to this check. Its boolean
        // result alone chooses which branch below runs and so what supported becomes.
        boolean reflectionResult = ReflectionUtils.e(
                new String(lookupChars).intern());
        // Each entry is the previous root XORed with a constant, so the assignment order matters.
        // Every right-hand side reads an index that is already set, and moving a line earlier
        // would read the default char zero and change the text.
        char[] charArray = new char[16];
        charArray[3] =
                (char) (0x2f65 ^ 0x2f00);
        charArray[12] =
                (char) (charArray[3] ^ 0x13);
        charArray[4] =
                (char) (charArray[12] ^ 6);
        charArray[15] =
                (char) (charArray[4] ^ 0x15);
        charArray[2] =
                (char) (charArray[4] ^ 0x1c);
        charArray[9] =
                (char) (charArray[15] ^ 0x36);
        charArray[13] =
                (char) (charArray[2] ^ 5);
        charArray[11] =
                (char) (charArray[9] ^ 0x21);
        charArray[0] =
                (char) (charArray[15] ^ 0x31);
        charArray[14] =
                (char) (charArray[9] ^ 0x30);
        charArray[5] =
                (char) (charArray[2] ^ 4);
        charArray[1] =
                (char) (charArray[5] ^ 0xd);
        charArray[7] =
                (char) (charArray[1] ^ 0xb);
        charArray[6] =
                (char) (charArray[7] ^ 1);
        charArray[8] =
                (char) (charArray[4] ^ 9);
        charArray[10] =
                (char) (charArray[12] ^ 0x13);
        // The same interned tag is used for whichever of the two messages below is emitted. That
        // keeps both branches under one tag.
        String tag = new String(charArray).intern();
        boolean isSupported;
        // Both branches build their own message and then assign isSupported, so supported is
        // definitely assigned exactly once as a static final field requires.
        if (reflectionResult) {
            // Built only when the reflection check succeeds. The 16 characters all descend from
            // charArray2[0], which comes from XORing two negative int constants and truncating to
            // char.
            char[] charArray2 = new char[16];
            charArray2[0] =
                    (char) (0xffffe4f7 ^ 0xffffe484);
            charArray2[8] =
                    (char) (charArray2[0] ^ 0x30);
            charArray2[10] =
                    (char) (charArray2[8] ^ 0x2f);
            charArray2[13] =
                    (char) (charArray2[8] ^ 0x22);
            charArray2[5] =
                    (char) (charArray2[13] ^ 0x13);
            charArray2[9] =
                    (char) (charArray2[0] ^ 0x12);
            charArray2[1] =
                    (char) (charArray2[10] ^ 0x19);
            charArray2[7] =
                    (char) (charArray2[9] ^ 0x41);
            charArray2[15] =
                    (char) (charArray2[5] ^ 0x19);
            charArray2[2] =
                    (char) (charArray2[10] ^ 0x1c);
            charArray2[4] =
                    (char) (charArray2[15] ^ 4);
            charArray2[12] =
                    (char) (charArray2[2] ^ 0x32);
            charArray2[3] =
                    (char) (charArray2[12] ^ 0x32);
            charArray2[11] =
                    (char) (charArray2[15] ^ 7);
            charArray2[6] =
                    (char) (charArray2[0] ^ 7);
            charArray2[14] =
                    (char) (charArray2[13] ^ 2);
            // The success path goes through LogLocation.f, and the failure path below goes through
            // LogLocation.h. Only the shown calls distinguish them.
            LogLocation.f(tag, new String(charArray2).intern());
            isSupported = true;
        } else {
            // This 20-character message is rooted at index 19 and not index 0. Every other entry
            // is that root XORed with a chain of constants.
            char[] charArray3 = new char[20];
            charArray3[19] =
                    (char) (0xffff9512 ^ 0xffff9579);
            charArray3[6] =
                    (char) (charArray3[19] ^ 0x1b);
            charArray3[7] =
                    (char) (charArray3[19] ^ 0x1b);
            charArray3[16] =
                    (char) (charArray3[6] ^ 0x32);
            charArray3[2] =
                    (char) (charArray3[16] ^ 0x36);
            // XOR with 0 copies charArray3[2] unchanged, so positions 2 and 10 hold the same
            // character.
            charArray3[10] =
                    (char) (charArray3[2] ^ 0);
            charArray3[11] =
                    (char) (charArray3[10] ^ 0x54);
            charArray3[5] =
                    (char) (charArray3[16] ^ 0x37);
            charArray3[15] =
                    (char) (charArray3[10] ^ 0x18);
            charArray3[14] =
                    (char) (charArray3[6] ^ 0x1c);
            charArray3[8] =
                    (char) (charArray3[2] ^ 0x1b);
            charArray3[13] =
                    (char) (charArray3[16] ^ 0x23);
            charArray3[1] =
                    (char) (charArray3[7] ^ 0x1f);
            charArray3[17] =
                    (char) (charArray3[1] ^ 0xe);
            charArray3[12] =
                    (char) (charArray3[8] ^ 0x2c);
            charArray3[0] =
                    (char) (charArray3[2] ^ 0x1a);
            charArray3[4] =
                    (char) (charArray3[2] ^ 7);
            charArray3[9] =
                    (char) (charArray3[1] ^ 0x1d);
            charArray3[3] =
                    (char) (charArray3[9] ^ 0x52);
            charArray3[18] =
                    (char) (charArray3[6] ^ 0x13);
            LogLocation.h(tag, new String(charArray3).intern());
            isSupported = false;
        }
        // A single assignment after the branch lets the compiler verify definite assignment of the
        // final field.
        supported = isSupported;
    }

    /**
     * Returns null instead of throwing when the service lookup yields something that is not a
     * TelephonyManager. Both public callers check for null and turn it into an empty result.
     */
    @Nullable
    private static TelephonyManager getTelephonyManager(
            @NonNull Context context) {
        // Five characters, all derived from charArray[4]. The interned result is the service name
        // passed to getSystemService.
        char[] charArray = new char[5];
        charArray[4] =
                (char) (0x244e ^ 0x242b);
        charArray[2] =
                (char) (charArray[4] ^ 0xa);
        charArray[3] =
                (char) (charArray[4] ^ 0xb);
        charArray[0] =
                (char) (charArray[3] ^ 0x1e);
        charArray[1] =
                (char) (charArray[3] ^ 6);
        // getSystemService may return null or an object of another type. Both cases fall into the
        // instanceof test below.
        Object systemService =
                context.getSystemService(new String(charArray).intern());
        // instanceof is false for null, so one test covers a missing service and a wrong type. The
        // cast on the success path therefore cannot throw ClassCastException.
        if (!(systemService instanceof TelephonyManager)) {
            char[] charArray2 = new char[16];
            charArray2[2] =
                    (char) (0x1cb2 ^ 0x1cde);
            charArray2[7] =
                    (char) (charArray2[2] ^ 2);
            charArray2[14] =
                    (char) (charArray2[7] ^ 0xd);
            charArray2[8] =
                    (char) (charArray2[7] ^ 0x17);
            charArray2[0] =
                    (char) (charArray2[7] ^ 0x3a);
            charArray2[13] =
                    (char) (charArray2[7] ^ 7);
            charArray2[1] =
                    (char) (charArray2[2] ^ 9);
            charArray2[9] =
                    (char) (charArray2[13] ^ 0x3a);
            charArray2[6] =
                    (char) (charArray2[7] ^ 1);
            charArray2[12] =
                    (char) (charArray2[0] ^ 0x22);
            charArray2[11] =
                    (char) (charArray2[6] ^ 0x1d);
            charArray2[3] =
                    (char) (charArray2[14] ^ 6);
            charArray2[10] =
                    (char) (charArray2[6] ^ 0xa);
            charArray2[4] =
                    (char) (charArray2[9] ^ 0x23);
            charArray2[15] =
                    (char) (charArray2[6] ^ 0xa);
            charArray2[5] =
                    (char) (charArray2[12] ^ 0x1e);
            // The tag and message strings here are built only on the failure path, so a successful
            // lookup does not allocate them.
            String tag = new String(charArray2).intern();
            char[] charArray3 = new char[25];
            charArray3[22] =
                    (char) (0x150b ^ 0x1542);
            charArray3[24] =
                    (char) (charArray3[22] ^ 0xc);
            charArray3[16] =
                    (char) (charArray3[24] ^ 0x1c);
            charArray3[18] =
                    (char) (charArray3[16] ^ 0xa);
            charArray3[7] =
                    (char) (charArray3[22] ^ 0x69);
            charArray3[3] =
                    (char) (charArray3[16] ^ 0x79);
            charArray3[6] =
                    (char) (charArray3[16] ^ 0x2d);
            charArray3[19] =
                    (char) (charArray3[3] ^ 0x65);
            charArray3[11] =
                    (char) (charArray3[7] ^ 0x65);
            charArray3[12] =
                    (char) (charArray3[11] ^ 0x15);
            charArray3[21] =
                    (char) (charArray3[11] ^ 0x13);
            charArray3[8] =
                    (char) (charArray3[11] ^ 0x11);
            charArray3[4] =
                    (char) (charArray3[24] ^ 0x22);
            charArray3[0] =
                    (char) (charArray3[24] ^ 0x2b);
            charArray3[2] =
                    (char) (charArray3[24] ^ 0x31);
            charArray3[5] =
                    (char) (charArray3[11] ^ 0x20);
            charArray3[13] =
                    (char) (charArray3[8] ^ 0x1c);
            charArray3[20] =
                    (char) (charArray3[18] ^ 1);
            charArray3[15] =
                    (char) (charArray3[4] ^ 0x29);
            charArray3[14] =
                    (char) (charArray3[8] ^ 0x1b);
            charArray3[9] =
                    (char) (charArray3[2] ^ 0x31);
            charArray3[10] =
                    (char) (charArray3[15] ^ 2);
            charArray3[1] =
                    (char) (charArray3[18] ^ 0x3c);
            charArray3[23] =
                    (char) (charArray3[2] ^ 0x37);
            charArray3[17] =
                    (char) (charArray3[10] ^ 0x13);
            // A failed lookup reports through LogLocation.a before returning null. The callers
            // then report their own message under their own tag, so one failure produces two
            // entries.
            LogLocation.a(tag, new String(charArray3).intern());
            return null;
        }
        return (TelephonyManager) systemService;
    }

    /**
     * Never returns null. It yields the first three characters of an operator string, or the
     * zero-length string built at the top when the check below is true, when no manager is
     * available, or when the operator is too short.
     */
    @NonNull
    public static String getMcc(
            @NonNull Context context) {
        // Read before anything else. When it returns true, the method returns without touching
        // TelephonyManager at all.
        boolean shouldSkip = TelephonyUtil.i();
        // A zero-length array gives the empty string. Interning it means every failure path
        // returns the same instance.
        char[] emptyChars = new char[0];
        String empty = new String(emptyChars).intern();
        char[] charArray = new char[16];
        charArray[1] =
                (char) (0x6a75 ^ 0x6a10);
        charArray[6] =
                (char) (charArray[1] ^ 0xa);
        charArray[0] =
                (char) (charArray[1] ^ 0x31);
        charArray[11] =
                (char) (charArray[1] ^ 0x17);
        charArray[10] =
                (char) (charArray[1] ^ 0);
        charArray[9] =
                (char) (charArray[11] ^ 0x21);
        charArray[4] =
                (char) (charArray[1] ^ 0x15);
        charArray[15] =
                (char) (charArray[4] ^ 0x15);
        charArray[2] =
                (char) (charArray[11] ^ 0x1e);
        charArray[14] =
                (char) (charArray[0] ^ 0x37);
        charArray[5] =
                (char) (charArray[1] ^ 0xd);
        charArray[8] =
                (char) (charArray[1] ^ 0x1c);
        charArray[13] =
                (char) (charArray[6] ^ 6);
        charArray[12] =
                (char) (charArray[9] ^ 0x25);
        charArray[3] =
                (char) (charArray[5] ^ 0xd);
        charArray[7] =
                (char) (charArray[1] ^ 0xb);
        // Built before the branches so all three failure paths share one tag.
        String tag = new String(charArray).intern();
        // This is the earliest exit, and it comes before getTelephonyManager is called, so no
        // system service lookup happens in this case.
        if (shouldSkip) {
            char[] charArray2 = new char[23];
            charArray2[2] =
                    (char) (0x7f9c ^ 0x7fee);
            charArray2[0] =
                    (char) (charArray2[2] ^ 0x13);
            charArray2[7] =
                    (char) (charArray2[0] ^ 4);
            charArray2[11] =
                    (char) (charArray2[0] ^ 4);
            charArray2[1] =
                    (char) (charArray2[11] ^ 0xc);
            charArray2[20] =
                    (char) (charArray2[7] ^ 8);
            charArray2[18] =
                    (char) (charArray2[7] ^ 0xa);
            charArray2[10] =
                    (char) (charArray2[7] ^ 1);
            charArray2[9] =
                    (char) (charArray2[20] ^ 2);
            charArray2[15] =
                    (char) (charArray2[20] ^ 0x41);
            charArray2[3] =
                    (char) (charArray2[2] ^ 2);
            charArray2[16] =
                    (char) (charArray2[10] ^ 0x44);
            charArray2[4] =
                    (char) (charArray2[2] ^ 0x1e);
            charArray2[14] =
                    (char) (charArray2[0] ^ 0xf);
            charArray2[12] =
                    (char) (charArray2[14] ^ 0x4e);
            charArray2[6] =
                    (char) (charArray2[3] ^ 0x1e);
            charArray2[8] =
                    (char) (charArray2[11] ^ 0x28);
            charArray2[21] =
                    (char) (charArray2[3] ^ 0x13);
            charArray2[5] =
                    (char) (charArray2[3] ^ 0x11);
            charArray2[17] =
                    (char) (charArray2[20] ^ 3);
            charArray2[13] =
                    (char) (charArray2[1] ^ 6);
            charArray2[19] =
                    (char) (charArray2[13] ^ 0x4f);
            charArray2[22] =
                    (char) (charArray2[18] ^ 0xc);
            LogLocation.a(tag, new String(charArray2).intern());
            return empty;
        }
        // May be null, in which case getTelephonyManager has already reported its own failure and
        // this method adds a second report.
        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (telephonyManager == null) {
            char[] charArray3 = new char[19];
            charArray3[5] =
                    (char) (0xffffeb40 ^ 0xffffeb2c);
            charArray3[0] =
                    (char) (charArray3[5] ^ 2);
            charArray3[9] =
                    (char) (charArray3[5] ^ 3);
            charArray3[18] =
                    (char) (charArray3[5] ^ 0x1e);
            charArray3[15] =
                    (char) (charArray3[9] ^ 0xe);
            charArray3[14] =
                    (char) (charArray3[0] ^ 0);
            charArray3[16] =
                    (char) (charArray3[9] ^ 8);
            charArray3[6] =
                    (char) (charArray3[16] ^ 2);
            charArray3[7] =
                    (char) (charArray3[16] ^ 0x17);
            charArray3[10] =
                    (char) (charArray3[14] ^ 0);
            charArray3[4] =
                    (char) (charArray3[6] ^ 0);
            charArray3[11] =
                    (char) (charArray3[15] ^ 0x18);
            charArray3[12] =
                    (char) (charArray3[0] ^ 0x23);
            charArray3[2] =
                    (char) (charArray3[12] ^ 0x6d);
            charArray3[13] =
                    (char) (charArray3[15] ^ 0);
            charArray3[1] =
                    (char) (charArray3[18] ^ 0x1d);
            charArray3[8] =
                    (char) (charArray3[4] ^ 0xd);
            charArray3[3] =
                    (char) (charArray3[18] ^ 0x26);
            charArray3[17] =
                    (char) (charArray3[9] ^ 0xa);
            LogLocation.a(tag, new String(charArray3).intern());
            return empty;
        }
        // Stays null on a CDMA phone when the SIM is not ready or the device is roaming. The
        // length check below then rejects it.
        String operator = null;
        // On CDMA phones the SIM operator is used only when the SIM is ready and not roaming
        if (telephonyManager.getPhoneType() != 2) {
            // On any non-CDMA phone type the registered network's operator is used, even when
            // roaming.
            operator = telephonyManager.getNetworkOperator();
        } else if (telephonyManager.getSimState() == 5
                && !telephonyManager.isNetworkRoaming()) {
            // getSimOperator gives the SIM's home operator code, which is why it is used only when
            // the SIM is ready and the device is not roaming.
            operator = telephonyManager.getSimOperator();
        }
        // This guards against null and also against strings shorter than three characters, which
        // would make substring(0, 3) throw. For example, "31" is rejected and falls through to the
        // report and the empty result.
        if (operator != null && operator.length() >= 3) {
            // The operator string begins with the country code. For example, "310260" gives "310",
            // and any characters after the third are dropped.
            return operator.substring(0, 3);
        }
        char[] charArray4 = new char[12];
        charArray4[4] =
                (char) (0x7774 ^ 0x771d);
        charArray4[1] =
                (char) (charArray4[4] ^ 0xa);
        charArray4[2] =
                (char) (charArray4[1] ^ 0);
        charArray4[3] =
                (char) (charArray4[1] ^ 0x43);
        charArray4[7] =
                (char) (charArray4[3] ^ 0x65);
        charArray4[5] =
                (char) (charArray4[4] ^ 0x1a);
        charArray4[0] =
                (char) (charArray4[2] ^ 0xe);
        charArray4[8] =
                (char) (charArray4[5] ^ 0x1e);
        charArray4[6] =
                (char) (charArray4[1] ^ 0x43);
        charArray4[11] =
                (char) (charArray4[8] ^ 0x14);
        charArray4[9] =
                (char) (charArray4[8] ^ 0x1d);
        charArray4[10] =
                (char) (charArray4[4] ^ 0x1d);
        // This is the only path reported through LogLocation.c. The other failures in this method
        // use LogLocation.a.
        LogLocation.c(tag, new String(charArray4).intern());
        return empty;
    }

    /**
     * Never returns null. On failure it returns a new empty LinkedList that the caller may modify.
     * On success it returns the list from getAllCellInfo directly without copying.
     */
    @NonNull
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    public static List<CellInfo> getCellInfoList(
            @NonNull Context context) {
        // The manager is fetched before the tag is built, but its null check comes after, so the
        // tag exists on every path.
        TelephonyManager telephonyManager = getTelephonyManager(context);
        char[] charArray = new char[16];
        charArray[4] =
                (char) (0x549a ^ 0x54ea);
        charArray[7] =
                (char) (charArray[4] ^ 0x1e);
        charArray[1] =
                (char) (charArray[7] ^ 0xb);
        charArray[9] =
                (char) (charArray[4] ^ 0x23);
        charArray[11] =
                (char) (charArray[4] ^ 2);
        charArray[15] =
                (char) (charArray[11] ^ 0x17);
        charArray[3] =
                (char) (charArray[15] ^ 0);
        charArray[13] =
                (char) (charArray[3] ^ 0xc);
        charArray[6] =
                (char) (charArray[13] ^ 6);
        charArray[0] =
                (char) (charArray[3] ^ 0x31);
        charArray[8] =
                (char) (charArray[7] ^ 0x17);
        charArray[2] =
                (char) (charArray[9] ^ 0x3f);
        charArray[5] =
                (char) (charArray[3] ^ 0xd);
        charArray[14] =
                (char) (charArray[15] ^ 6);
        charArray[10] =
                (char) (charArray[15] ^ 0);
        charArray[12] =
                (char) (charArray[10] ^ 0x13);
        String tag = new String(charArray).intern();
        // If no manager is available, the method reports and returns an empty list without
        // checking the API level or the supported flag.
        if (telephonyManager == null) {
            char[] charArray2 = new char[19];
            charArray2[13] =
                    (char) (0x40ad ^ 0x40cc);
            charArray2[17] =
                    (char) (charArray2[13] ^ 4);
            charArray2[11] =
                    (char) (charArray2[17] ^ 0x1c);
            charArray2[4] =
                    (char) (charArray2[13] ^ 4);
            charArray2[16] =
                    (char) (charArray2[17] ^ 2);
            charArray2[18] =
                    (char) (charArray2[4] ^ 0x17);
            charArray2[1] =
                    (char) (charArray2[17] ^ 0xa);
            charArray2[8] =
                    (char) (charArray2[1] ^ 7);
            charArray2[6] =
                    (char) (charArray2[13] ^ 4);
            charArray2[10] =
                    (char) (charArray2[18] ^ 0x1c);
            charArray2[15] =
                    (char) (charArray2[10] ^ 0xf);
            charArray2[3] =
                    (char) (charArray2[11] ^ 0x2d);
            charArray2[12] =
                    (char) (charArray2[8] ^ 0x25);
            charArray2[2] =
                    (char) (charArray2[18] ^ 0x52);
            charArray2[7] =
                    (char) (charArray2[13] ^ 0x11);
            charArray2[5] =
                    (char) (charArray2[11] ^ 0x15);
            charArray2[9] =
                    (char) (charArray2[8] ^ 7);
            charArray2[0] =
                    (char) (charArray2[12] ^ 0x23);
            charArray2[14] =
                    (char) (charArray2[3] ^ 0x3a);
            LogLocation.a(tag, new String(charArray2).intern());
            return new LinkedList<>();
        }
        // Both conditions must hold. On API 28 or lower, or when the static check failed at class
        // load, the call is skipped and only getAllCellInfo runs.
        if (Build.VERSION.SDK_INT >= 29 && supported) {
            // This call runs before getAllCellInfo in the same thread. Whatever it does must
            // finish or return first, so the read below follows it.
            CellInfoRequester.requestCellInfo(telephonyManager);
        }
        // getAllCellInfo may return null. An empty list is passed through as a success.
        List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();
        // Only null is treated as failure. A non-null empty list is returned as is and produces no
        // report.
        if (cellInfoList != null) {
            return cellInfoList;
        }
        // This message array is rooted at index 2, and each other entry is that value XORed
        // through a chain of constants.
        char[] charArray3 = new char[14];
        charArray3[2] =
                (char) (0xffffa0fe ^ 0xffffa092);
        charArray3[7] =
                (char) (charArray3[2] ^ 0xa);
        charArray3[4] =
                (char) (charArray3[7] ^ 0x46);
        charArray3[1] =
                (char) (charArray3[4] ^ 0x45);
        charArray3[3] =
                (char) (charArray3[2] ^ 0);
        charArray3[5] =
                (char) (charArray3[3] ^ 5);
        charArray3[6] =
                (char) (charArray3[4] ^ 0x4e);
        charArray3[10] =
                (char) (charArray3[5] ^ 7);
        charArray3[0] =
                (char) (charArray3[5] ^ 0xa);
        charArray3[8] =
                (char) (charArray3[7] ^ 9);
        charArray3[13] =
                (char) (charArray3[7] ^ 0xa);
        charArray3[9] =
                (char) (charArray3[2] ^ 0x4c);
        charArray3[11] =
                (char) (charArray3[7] ^ 0x13);
        charArray3[12] =
                (char) (charArray3[6] ^ 2);
        LogLocation.a(tag, new String(charArray3).intern());
        // A fresh LinkedList is returned on each failure, so callers never share or change a
        // common empty instance.
        return new LinkedList<>();
    }

    /**
     * Builds the 51-character array that the static initialiser turns into the lookup string. Only
     * chars[38] reads seed, so the 16-bit value (0x490 XOR seed) fixes every character.
     */
    private static char[] createLookupChars(int seed
    ) {
        char[] chars = new char[51];
        // The cast keeps only the low 16 bits of the int XOR. Two seeds that differ only above bit
        // 15 produce the same array.
        chars[38] = (char) (0x490 ^ seed);
        // XOR with 0 copies chars[38], so positions 38 and 46 always hold the same character.
        chars[46] = (char) (chars[38] ^ 0);
        // From here on, each entry is chars[38] XORed with a fixed constant reached through
        // earlier entries. Lines can be reordered only if each source index is still assigned
        // before it is read.
        chars[26] = (char) (chars[46] ^ 0x15);
        chars[19] = (char) (chars[26] ^ 0x1c);
        chars[41] = (char) (chars[19] ^ 3);
        chars[40] = (char) (chars[26] ^ 0x17);
        chars[14] = (char) (chars[26] ^ 0x16);
        chars[35] = (char) (chars[19] ^ 0x26);
        chars[43] = (char) (chars[38] ^ 0x2f);
        chars[2] = (char) (chars[14] ^ 0xb);
        chars[25] = (char) (chars[2] ^ 0xa);
        chars[44] = (char) (chars[14] ^ 0xe);
        chars[33] = (char) (chars[38] ^ 0x1e);
        chars[45] = (char) (chars[26] ^ 0x15);
        chars[39] = (char) (chars[25] ^ 0x27);
        chars[28] = (char) (chars[38] ^ 0xd);
        chars[11] = (char) (chars[28] ^ 4);
        chars[23] = (char) (chars[44] ^ 9);
        chars[5] = (char) (chars[25] ^ 7);
        chars[13] = (char) (chars[46] ^ 4);
        chars[32] = (char) (chars[26] ^ 0x1c);
        chars[50] = (char) (chars[40] ^ 5);
        chars[29] = (char) (chars[44] ^ 0xf);
        chars[21] = (char) (chars[23] ^ 0xd);
        chars[27] = (char) (chars[11] ^ 0x28);
        chars[20] = (char) (chars[29] ^ 2);
        chars[15] = (char) (chars[13] ^ 6);
        chars[48] = (char) (chars[20] ^ 0xd);
        chars[12] = (char) (chars[46] ^ 0x1c);
        chars[34] = (char) (chars[46] ^ 0x48);
        chars[31] = (char) (chars[28] ^ 6);
        chars[1] = (char) (chars[13] ^ 6);
        chars[6] = (char) (chars[33] ^ 0x16);
        chars[17] = (char) (chars[11] ^ 0x4b);
        chars[18] = (char) (chars[39] ^ 0x1d);
        chars[4] = (char) (chars[46] ^ 3);
        chars[16] = (char) (chars[12] ^ 9);
        chars[30] = (char) (chars[6] ^ 5);
        chars[0] = (char) (chars[27] ^ 0x2c);
        chars[10] = (char) (chars[19] ^ 9);
        chars[42] = (char) (chars[40] ^ 1);
        chars[3] = (char) (chars[34] ^ 0x56);
        chars[49] = (char) (chars[11] ^ 6);
        chars[7] = (char) (chars[15] ^ 0x40);
        chars[22] = (char) (chars[13] ^ 0x18);
        chars[47] = (char) (chars[18] ^ 0x36);
        chars[9] = (char) (chars[10] ^ 9);
        chars[8] = (char) (chars[13] ^ 0x1c);
        chars[36] = (char) (chars[50] ^ 0xe);
        chars[24] = (char) (chars[12] ^ 0x1f);
        chars[37] = (char) (chars[29] ^ 2);
        // The array is newly allocated on each call, so callers own it and can pass it to the
        // String constructor without sharing it.
        return chars;
    }
}
