package com.dortevik.revelocksdklib.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dortevik.revelocksdklib.models.ParamBuilder;
import com.dortevik.revelocksdklib.utils.DeviceInfo2;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.syswrap.BuildInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads telephony details through TelephonyManager. Cell signal and identity fields are filled
 * once, in the constructor; the other getters query TelephonyManager on each call.
 * Integer.MIN_VALUE in the int fields and 0 in timestamp mean "not seen".
 */
@Injectable
class TelephonyInfoProvider {
    private TelephonyManager telephonyManager;
    private Context context;
    private BuildInfo androidSystemInfo;
    /**
     * Integer.MIN_VALUE is the "not parsed" sentinel; the getters turn it into null, so a real
     * reading equal to it would also come out as null.
     */
    private int rssi = Integer.MIN_VALUE;
    private int rsrq = Integer.MIN_VALUE;
    private int rscp = Integer.MIN_VALUE;
    private int ecNo = Integer.MIN_VALUE;
    private int cqi = Integer.MIN_VALUE;
    private String cellInfoName = null;
    private boolean flagged = false;
    private String extra = null;
    /**
     * 0 means no timestamp was parsed; getNetworkInfoData writes null for it.
     */
    private long timestamp = 0;
    private int cellIdentity = Integer.MIN_VALUE;
    private int cellBand = Integer.MIN_VALUE;
    private int cellChannel = Integer.MIN_VALUE;
    /**
     * One entry per parsed cell, filled only in the constructor; getCollectedData hands out this
     * same instance.
     */
    private final ParamBuilder result = new ParamBuilder();

    @Inject
    public TelephonyInfoProvider(Context context, BuildInfo androidSystemInfo) {
        this.context = context;
        this.androidSystemInfo = androidSystemInfo;
        char[] serviceName = new char[5];
        // Both constants share their high bits, which cancel in the XOR; the char cast keeps only
        // the low 16 bits.
        serviceName[2] = (char) (0xffffc616 ^ 0xffffc679);
        serviceName[3] = (char) (serviceName[2] ^ 1);
        serviceName[0] = (char) (serviceName[2] ^ 0x1f);
        serviceName[4] = (char) (serviceName[2] ^ 0xa);
        serviceName[1] = (char) (serviceName[0] ^ 0x18);
        // The name is assembled at runtime and the result cast to TelephonyManager. getImei is the
        // only method that checks this field for null.
        this.telephonyManager = (TelephonyManager) context.getSystemService(new String(serviceName).intern());
        // Runs once, before any getter can be called; the signal getters only ever see this
        // snapshot.
        this.collectGsmCellInfo();
    }

    @SuppressLint("MissingPermission")
    private void collectGsmCellInfo() {
        // getAllCellInfo needs API 17; below that nothing is collected and every field stays at
        // its sentinel.
        if (this.androidSystemInfo.getSdkVersion() >= 17) {
            try {
                List<CellInfo> cellInfoList = this.telephonyManager.getAllCellInfo();
                // A null list leaves every field at its sentinel.
                if (cellInfoList == null) return;

                for (CellInfo info : cellInfoList) {
                    // Cells that are not registered are skipped.
                    if (!info.isRegistered()) continue;

                    String className = info.getClass().getSimpleName();
                    char[] gsmClassName = new char[11];
                    gsmClassName[10] = (char) (0xffffd2ad ^ 0xffffd2c0);
                    gsmClassName[7] = (char) (gsmClassName[10] ^ 2);
                    gsmClassName[0] = (char) (gsmClassName[7] ^ 0x2c);
                    gsmClassName[2] = (char) (gsmClassName[0] ^ 0x2f);
                    gsmClassName[3] = (char) (gsmClassName[7] ^ 3);
                    gsmClassName[9] = (char) (gsmClassName[7] ^ 0x1c);
                    gsmClassName[8] = (char) (gsmClassName[7] ^ 0x28);
                    gsmClassName[6] = (char) (gsmClassName[10] ^ 0xb);
                    gsmClassName[1] = (char) (gsmClassName[7] ^ 0xa);
                    gsmClassName[5] = (char) (gsmClassName[1] ^ 0xb);
                    gsmClassName[4] = (char) (gsmClassName[5] ^ 0x27);
                    if (className.equals(new String(gsmClassName).intern())) {
                        CellSignalStrengthGsm gsm = ((CellInfoGsm) info).getCellSignalStrength();
                        // Every matching cell overwrites the shared fields, so the last registered
                        // GSM cell in the list decides what the getters return, while result gets
                        // one entry per cell.
                        this.parseCellInfo(info.toString(), gsm.getLevel());
                    }
                }
            } catch (Exception e) {
                // Failures are swallowed; the message is read but not used.
                String msg = e.getMessage();
            }
        }
    }

    /**
     * Returns 0, 1 or 2. Below API 23 it returns 1 only when a device id is readable and the SIM
     * is ready. From 23 on it compares the slot 0 id with the default id: different gives 2, equal
     * gives 1, and a null from either gives 0. A SecurityException gives 0.
     */
    @SuppressLint("HardwareIds")
    public int getDualSimState() {
        int slots = 0;
        try {
            if (this.androidSystemInfo.getSdkVersion() < Build.VERSION_CODES.M) {
                String imei = this.telephonyManager.getDeviceId();
                int simState = this.telephonyManager.getSimState();
                return imei != null && simState == TelephonyManager.SIM_STATE_READY ? 1 : 0;
            }

            String imei0, imei1;
            if (this.androidSystemInfo.getSdkVersion() < Build.VERSION_CODES.O) {
                imei0 = this.telephonyManager.getDeviceId(0);
                imei1 = this.telephonyManager.getDeviceId();
            } else {
                imei0 = this.telephonyManager.getImei(0);
                imei1 = this.telephonyManager.getImei();
            }

            if (imei0 != null && imei1 != null) {
                // Two distinct identifiers count as two slots; equal ones count as one.
                slots = (!imei0.equals(imei1)) ? 2 : 1;
            }
        } catch (SecurityException ignored) {

        }
        return slots;
    }

    /**
     * Calls a public one-int method by reflection, passing getDualSimState's result (0, 1 or 2) as
     * the argument. Any lookup or invocation failure returns null, including a SecurityException,
     * which reflection wraps in InvocationTargetException.
     */
    public String getDeviceIdBySlot() {
        String imei = null;
        try {
            int subIdx = this.getDualSimState();
            // The argument is 1338423930 + 426496972 + 29 = 1764920931. It is XORed with the seed
            // in deviceIdClassNameChars to give the first char, so both numbers must change
            // together.
            Class<?> cls = Class.forName(new String(deviceIdClassNameChars(1338423930 + 426496972 + 29)).intern());
            char[] methodName = new char[15];
            methodName[3] = (char) (0x345d ^ 0x340e);
            methodName[9] = (char) (methodName[3] ^ 0x3a);
            methodName[14] = (char) (methodName[3] ^ 0x37);
            methodName[4] = (char) (methodName[14] ^ 0x11);
            methodName[8] = (char) (methodName[14] ^ 0x16);
            methodName[11] = (char) (methodName[9] ^ 0xc);
            methodName[6] = (char) (methodName[14] ^ 0x17);
            methodName[13] = (char) (methodName[8] ^ 0x3b);
            methodName[10] = (char) (methodName[14] ^ 6);
            methodName[0] = (char) (methodName[4] ^ 0x12);
            methodName[7] = (char) (methodName[8] ^ 0x11);
            methodName[1] = (char) (methodName[3] ^ 0x36);
            methodName[2] = (char) (methodName[1] ^ 0x11);
            methodName[12] = (char) (methodName[2] ^ 6);
            methodName[5] = (char) (methodName[2] ^ 0x16);
            // getMethod sees only public methods, and the parameter must be exactly primitive int.
            Method method = cls.getMethod(new String(methodName).intern(), int.class);
            // The receiver is telephonyManager, so the looked-up class must be TelephonyManager or
            // a supertype of it. Otherwise invoke throws IllegalArgumentException, which is caught
            // below.
            imei = (String) method.invoke(telephonyManager, subIdx);
        } catch (Exception ignored) {

        }
        return imei;
    }

    /**
     * Returns one fixed label per handled call state. The default label is returned when the
     * permission is missing, the state is not one of the three cases, or any exception occurs.
     */
    public String getCallStateName() {
        int state;
        char[] defaultName = new char[7];
        defaultName[1] = (char) (0xffffd5e1 ^ 0xffffd5af);
        defaultName[6] = (char) (defaultName[1] ^ 0);
        defaultName[2] = (char) (defaultName[6] ^ 5);
        defaultName[0] = (char) (defaultName[1] ^ 0x1b);
        defaultName[5] = (char) (defaultName[6] ^ 0x19);
        defaultName[4] = (char) (defaultName[0] ^ 0x1a);
        defaultName[3] = (char) (defaultName[4] ^ 1);
        String RES = new String(defaultName).intern();
        try {
            // Above R (API 30), meaning 31 and up, the per-subscription call is used, and it is
            // guarded by the permission check first. API 30 and below use getCallState.
            if (androidSystemInfo.getSdkVersion() > Build.VERSION_CODES.R) { // API 30
                // Subtraction binds tighter than ^, so the argument is (50 - 1334036404) ^
                // 0xb117ba7b. Changing either number, or the seed inside permissionNameChars,
                // yields a different name.
                if (context.checkSelfPermission(new String(permissionNameChars(50 - 1334036404 ^ 0xb117ba7b)).intern())
                        != PackageManager.PERMISSION_GRANTED) {
                    // Returning early avoids calling an API that needs the permission.
                    return RES;
                }
                state = telephonyManager.getCallStateForSubscription();
            }
            else {
                state = telephonyManager.getCallState();
            }

            // Unhandled state values keep the default label.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: {
                    char[] chars = new char[4];
                    chars[2] = (char) (0xbab ^ 0xbe7);
                    chars[1] = (char) (chars[2] ^ 8);
                    chars[0] = (char) (chars[2] ^ 5);
                    chars[3] = (char) (chars[0] ^ 0xc);
                    RES = new String(chars).intern();
                    break;
                }

                case TelephonyManager.CALL_STATE_RINGING: {
                    char[] chars = new char[7];
                    chars[3] = (char) (0x6d0b ^ 0x6d4c);
                    chars[0] = (char) (chars[3] ^ 0x15);
                    chars[6] = (char) (chars[3] ^ 0);
                    chars[1] = (char) (chars[0] ^ 0x1b);
                    chars[4] = (char) (chars[0] ^ 0x1b);
                    chars[5] = (char) (chars[0] ^ 0x1c);
                    chars[2] = (char) (chars[4] ^ 7);
                    RES = new String(chars).intern();
                    break;
                }

                case TelephonyManager.CALL_STATE_OFFHOOK: {
                    char[] chars = new char[6];
                    chars[5] = (char) (0xffffec68 ^ 0xffffec2d);
                    chars[3] = (char) (chars[5] ^ 0xc);
                    chars[1] = (char) (chars[3] ^ 0xa);
                    chars[0] = (char) (chars[1] ^ 2);
                    chars[4] = (char) (chars[5] ^ 0x13);
                    chars[2] = (char) (chars[3] ^ 0x1d);
                    RES = new String(chars).intern();
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        return RES;
    }

    public String getSimOperatorName() {
        return telephonyManager.getSimOperatorName();
    }

    /**
     * Fixed order: rssi, rsrq, rscp, ecNo, cqi, cell name. A field still at its sentinel becomes
     * null, so positions never shift; the name itself may be null.
     */
    public ParamBuilder getCellSignalData() {
        ParamBuilder builder = new ParamBuilder();
        if (rssi != Integer.MIN_VALUE) builder.addInteger(rssi);
        else builder.addNull();
        if (rsrq != Integer.MIN_VALUE) builder.addInteger(rsrq);
        else builder.addNull();
        if (rscp != Integer.MIN_VALUE) builder.addInteger(rscp);
        else builder.addNull();
        if (ecNo != Integer.MIN_VALUE) builder.addInteger(ecNo);
        else builder.addNull();
        if (cqi != Integer.MIN_VALUE) builder.addInteger(cqi);
        else builder.addNull();
        builder.addString(cellInfoName);

        return builder;
    }

    /**
     * Fixed order: flag, extra, timestamp, with a timestamp of 0 written as null. Extra may be
     * null.
     */
    public ParamBuilder getNetworkInfoData() {
        ParamBuilder builder = new ParamBuilder();
        builder.addBoolean(flagged);
        builder.addString(extra);
        if (timestamp != 0) builder.addLong(timestamp);
        else builder.addNull();

        return builder;
    }

    /**
     * Always three elements, [identity, band, channel]; a missing value is a null entry, never
     * dropped.
     */
    public Integer[] getCellIdentityArray() {
        List<Integer> list = new ArrayList<>();
        if (cellIdentity != Integer.MIN_VALUE) list.add(cellIdentity);
        else list.add(null);
        if (cellBand != Integer.MIN_VALUE) list.add(cellBand);
        else list.add(null);
        if (cellChannel != Integer.MIN_VALUE) list.add(cellChannel);
        else list.add(null);

        return list.toArray(new Integer[0]);
    }

    /**
     * Reads the slot 0 identifier: getDeviceId() below API 23, getDeviceId(0) for 23 through 26,
     * getImei(0) from 27. The boundary differs from getDualSimState, which switches to getImei at
     * 26. A null manager or a SecurityException gives null.
     */
    @SuppressLint("HardwareIds")
    public String getImei() {
        String imei = null;
        if (this.telephonyManager != null) {
            try {
                if (this.androidSystemInfo.getSdkVersion() < Build.VERSION_CODES.M) {
                    imei = this.telephonyManager.getDeviceId();
                }
                else if (this.androidSystemInfo.getSdkVersion() <= Build.VERSION_CODES.O) {
                    imei = this.telephonyManager.getDeviceId(0);
                }
                else {
                    imei = this.telephonyManager.getImei(0);
                }
            } catch (SecurityException ignored) {

            }
        }

        return imei;
    }

    /**
     * Tries three sources in turn. The first two are accepted only at exactly 15 chars; the third
     * is returned unchecked and may be null or empty. Example: a 14-char subscriber id is
     * rejected, and the serial is returned instead.
     */
    public String getDeviceIdentifier() {
        String deviceId = this.getDeviceIdBySlot();
        if (deviceId == null || deviceId.length() != 15) {
            deviceId = this.getSubscriberId();
            if (deviceId == null || deviceId.length() != 15) {
                deviceId = this.getSerialBySlot();
            }
        }

        return deviceId;
    }

    @SuppressLint("HardwareIds")
    public String getSubscriberId() {
        String sbId;
        try {
            sbId = this.telephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            sbId = "";
        }

        return sbId;
    }

    @SuppressLint("PrivateApi")
    public String getSerialBySlot() {
        String serial;
        try {
            int slotIndex = this.getDualSimState();
            // The argument is 913291570 - 462564269 - 90 = 450727211, XORed with the seed inside
            // propertyClassNameChars.
            Class<?> c = Class.forName(new String(propertyClassNameChars(913291570 - 462564269 - 90)).intern());
            char[] methodName = new char[3];
            methodName[0] = (char) (0xffffba9c ^ 0xffffbafb);
            methodName[1] = (char) (methodName[0] ^ 2);
            methodName[2] = (char) (methodName[0] ^ 0x13);
            // The method must be static: the Class object passed to invoke as receiver is ignored
            // only for static methods.
            Method m = c.getMethod(new String(methodName).intern(), String.class);

            switch (slotIndex) {
                case 1:
                    // Evaluated as (65 - 367934550) ^ 0xd6cc729e, because - binds tighter than ^.
                    serial = (String) m.invoke(c, new String(firstSlotPropertyKeyChars(65 - 367934550 ^ 0xd6cc729e)).intern());
                    break;

                case 2:
                    // Evaluated as (33 - 753093007) ^ 0x8fc03174, for the same precedence reason.
                    serial = (String) m.invoke(c, new String(secondSlotPropertyKeyChars(33 - 753093007 ^ 0x8fc03174)).intern());
                    break;

                default:
                    serial = null;
            }
        } catch (Exception e) {
            serial = "";
        }

        return serial;
    }

    /**
     * Parses the first three chars of getSimOperator, e.g. "310260" gives 310. Null or empty gives
     * 0. A shorter or non-numeric string throws to the caller. The result is boxed from int and is
     * never null.
     */
    public Integer getMobileCountryCode() {
        int mcc = 0;
        String networkOperator = this.telephonyManager.getSimOperator();
        if (!TextUtils.isEmpty(networkOperator)) {
            mcc = Integer.parseInt(networkOperator.substring(0, 3));
        }

        return mcc;
    }

    /**
     * Parses everything after the first three chars, e.g. "310260" gives 260. Leading zeros are
     * lost: "310010" gives 10. Null or empty gives 0.
     */
    public Integer getMobileNetworkCode() {
        int mnc = 0;
        String networkOperator = this.telephonyManager.getSimOperator();
        if (!TextUtils.isEmpty(networkOperator)) {
            mnc = Integer.parseInt(networkOperator.substring(3));
        }

        return mnc;
    }

    public String getNetworkCountryCode() {
        return this.telephonyManager.getNetworkCountryIso();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getPhoneNumber() {
        String myNumber;
        try {
            String value = this.telephonyManager.getLine1Number();
            if (!value.isEmpty()) {
                myNumber = DeviceInfo2.hashString(value);
            } else {
                myNumber = null;
            }
        } catch (Exception e) {
            myNumber = null;
        }

        return myNumber;
    }

    /**
     * Returns the same builder on every call, not a copy.
     */
    public ParamBuilder getCollectedData() {
        return this.result;
    }

    public String getSimCountryCode() {
        return this.telephonyManager.getSimCountryIso();
    }

    /**
     * Reads the live SIM state on each call. States 10 and 11 are matched by raw value; any other
     * state returns null.
     */
    public String getSimStateName() {
        switch (this.telephonyManager.getSimState()) {
            case TelephonyManager.SIM_STATE_UNKNOWN: {
                char[] chars = new char[7];
                chars[2] = (char) (0x4b12 ^ 0x4b59);
                chars[4] = (char) (chars[2] ^ 4);
                chars[6] = (char) (chars[4] ^ 1);
                chars[3] = (char) (chars[6] ^ 0);
                chars[0] = (char) (chars[4] ^ 0x1a);
                chars[5] = (char) (chars[4] ^ 0x18);
                chars[1] = (char) (chars[2] ^ 5);
                return new String(chars).intern();
            }

            case TelephonyManager.SIM_STATE_ABSENT: {
                char[] chars = new char[6];
                chars[5] = (char) (0xffffbb08 ^ 0xffffbb5c);
                chars[4] = (char) (chars[5] ^ 0x1a);
                chars[0] = (char) (chars[5] ^ 0x15);
                chars[1] = (char) (chars[0] ^ 3);
                chars[3] = (char) (chars[0] ^ 4);
                chars[2] = (char) (chars[1] ^ 0x11);
                return new String(chars).intern();
            }

            case TelephonyManager.SIM_STATE_PIN_REQUIRED: {
                char[] chars = new char[12];
                chars[1] = (char) (0xffffefc5 ^ 0xffffef8c);
                chars[8] = (char) (chars[1] ^ 0);
                chars[7] = (char) (chars[8] ^ 0x1c);
                chars[0] = (char) (chars[7] ^ 5);
                chars[3] = (char) (chars[0] ^ 0xf);
                chars[4] = (char) (chars[0] ^ 2);
                chars[11] = (char) (chars[3] ^ 0x1b);
                chars[2] = (char) (chars[7] ^ 0x1b);
                chars[9] = (char) (chars[11] ^ 0x16);
                chars[6] = (char) (chars[2] ^ 0x1f);
                chars[5] = (char) (chars[8] ^ 0xc);
                chars[10] = (char) (chars[5] ^ 0);
                return new String(chars).intern();
            }

            case TelephonyManager.SIM_STATE_PUK_REQUIRED: {
                char[] chars = new char[12];
                chars[7] = (char) (0xffffcdf8 ^ 0xffffcdad);
                chars[0] = (char) (chars[7] ^ 5);
                chars[5] = (char) (chars[7] ^ 0x10);
                chars[4] = (char) (chars[0] ^ 2);
                chars[11] = (char) (chars[4] ^ 0x16);
                chars[2] = (char) (chars[4] ^ 0x19);
                chars[3] = (char) (chars[0] ^ 0xf);
                chars[6] = (char) (chars[2] ^ 0x1a);
                chars[8] = (char) (chars[6] ^ 0x18);
                chars[10] = (char) (chars[0] ^ 0x15);
                chars[1] = (char) (chars[0] ^ 5);
                chars[9] = (char) (chars[1] ^ 7);
                return new String(chars).intern();
            }

            case TelephonyManager.SIM_STATE_NETWORK_LOCKED: {
                char[] chars = new char[14];
                chars[11] = (char) (0xffffd773 ^ 0xffffd738);
                chars[7] = (char) (chars[11] ^ 0x14);
                chars[6] = (char) (chars[11] ^ 0);
                chars[13] = (char) (chars[7] ^ 0x1b);
                chars[8] = (char) (chars[11] ^ 7);
                chars[12] = (char) (chars[6] ^ 0xe);
                chars[5] = (char) (chars[7] ^ 0xd);
                chars[4] = (char) (chars[8] ^ 3);
                chars[0] = (char) (chars[12] ^ 0xb);
                chars[10] = (char) (chars[0] ^ 0xd);
                chars[9] = (char) (chars[6] ^ 4);
                chars[1] = (char) (chars[11] ^ 0xe);
                chars[2] = (char) (chars[13] ^ 0x10);
                chars[3] = (char) (chars[10] ^ 0x14);
                return new String(chars).intern();
            }

            case TelephonyManager.SIM_STATE_READY: {
                char[] chars = new char[5];
                chars[3] = (char) (0xffff920d ^ 0xffff9249);
                chars[0] = (char) (chars[3] ^ 0x16);
                chars[4] = (char) (chars[0] ^ 0xb);
                chars[1] = (char) (chars[4] ^ 0x1c);
                chars[2] = (char) (chars[0] ^ 0x13);
                return new String(chars).intern();
            }

            case TelephonyManager.SIM_STATE_NOT_READY: {
                char[] chars = new char[9];
                chars[4] = (char) (0xffffcff4 ^ 0xffffcfa6);
                chars[2] = (char) (chars[4] ^ 6);
                chars[5] = (char) (chars[2] ^ 0x11);
                chars[6] = (char) (chars[5] ^ 4);
                chars[7] = (char) (chars[6] ^ 5);
                chars[1] = (char) (chars[6] ^ 0xe);
                chars[0] = (char) (chars[5] ^ 0xb);
                chars[8] = (char) (chars[4] ^ 0xb);
                chars[3] = (char) (chars[0] ^ 0x11);
                return new String(chars).intern();
            }

            case TelephonyManager.SIM_STATE_PERM_DISABLED: {
                char[] chars = new char[13];
                chars[11] = (char) (0x1caf ^ 0x1cea);
                chars[0] = (char) (chars[11] ^ 0x15);
                chars[2] = (char) (chars[11] ^ 0x17);
                chars[3] = (char) (chars[11] ^ 8);
                chars[8] = (char) (chars[3] ^ 0xc);
                chars[4] = (char) (chars[11] ^ 0x1a);
                chars[1] = (char) (chars[2] ^ 0x17);
                chars[7] = (char) (chars[8] ^ 0x12);
                chars[9] = (char) (chars[0] ^ 0x12);
                chars[12] = (char) (chars[7] ^ 0x17);
                chars[10] = (char) (chars[7] ^ 0x1f);
                chars[6] = (char) (chars[4] ^ 0x16);
                chars[5] = (char) (chars[4] ^ 0x1b);
                return new String(chars).intern();
            }

            case TelephonyManager.SIM_STATE_CARD_IO_ERROR: {
                char[] chars = new char[13];
                chars[3] = (char) (0xffffa293 ^ 0xffffa2d7);
                chars[8] = (char) (chars[3] ^ 1);
                chars[10] = (char) (chars[8] ^ 0x17);
                chars[11] = (char) (chars[3] ^ 0xb);
                chars[6] = (char) (chars[3] ^ 0xb);
                chars[12] = (char) (chars[8] ^ 0x17);
                chars[2] = (char) (chars[11] ^ 0x1d);
                chars[9] = (char) (chars[12] ^ 0);
                chars[1] = (char) (chars[2] ^ 0x13);
                chars[7] = (char) (chars[2] ^ 0xd);
                chars[4] = (char) (chars[1] ^ 0x1e);
                chars[0] = (char) (chars[1] ^ 2);
                chars[5] = (char) (chars[2] ^ 0x1b);
                return new String(chars).intern();
            }

            case TelephonyManager.SIM_STATE_CARD_RESTRICTED: {
                char[] chars = new char[14];
                chars[4] = (char) (0x4b0b ^ 0x4b54);
                chars[8] = (char) (chars[4] ^ 0xd);
                chars[9] = (char) (chars[4] ^ 0x16);
                chars[5] = (char) (chars[8] ^ 0);
                chars[12] = (char) (chars[5] ^ 0x17);
                chars[10] = (char) (chars[9] ^ 0xa);
                chars[13] = (char) (chars[5] ^ 0x16);
                chars[2] = (char) (chars[9] ^ 0x1b);
                chars[0] = (char) (chars[8] ^ 0x11);
                chars[6] = (char) (chars[4] ^ 0xc);
                chars[7] = (char) (chars[0] ^ 0x17);
                chars[1] = (char) (chars[8] ^ 0x13);
                chars[3] = (char) (chars[2] ^ 0x16);
                chars[11] = (char) (chars[1] ^ 0x15);
                return new String(chars).intern();
            }

            case 10: {
                char[] chars = new char[6];
                chars[4] = (char) (0x5b67 ^ 0x5b22);
                chars[1] = (char) (chars[4] ^ 0xa);
                chars[0] = (char) (chars[4] ^ 9);
                chars[3] = (char) (chars[0] ^ 8);
                chars[5] = (char) (chars[4] ^ 1);
                chars[2] = (char) (chars[5] ^ 5);
                return new String(chars).intern();
            }

            case 11: {
                char[] chars = new char[7];
                chars[2] = (char) (0x189e ^ 0x18db);
                chars[5] = (char) (chars[2] ^ 0xb);
                chars[1] = (char) (chars[2] ^ 0x17);
                chars[4] = (char) (chars[5] ^ 0xb);
                chars[6] = (char) (chars[1] ^ 6);
                chars[3] = (char) (chars[5] ^ 0x1d);
                chars[0] = (char) (chars[6] ^ 4);
                return new String(chars).intern();
            }

            default: return null;
        }
    }

    /**
     * Any exception gives false, so false covers both another phone type and an unreadable one;
     * isCdmaPhone and isGsmPhone can both be false.
     */
    public boolean isCdmaPhone() {
        boolean cdma;
        try {
            cdma = this.telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA;
        } catch (Exception e) {
            cdma = false;
        }

        return cdma;
    }

    public boolean isGsmPhone() {
        boolean gsm;
        try {
            gsm = this.telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM;
        } catch (Exception e) {
            gsm = false;
        }

        return gsm;
    }

    /**
     * Splits the cell description into tokens, strips two patterns from each, then checks the keys
     * in a fixed order. The first key found wins, so a token holding two keys sets only the
     * earlier field. A numeric token that does not reduce to a plain number throws. That ends the
     * whole parse: fields set so far keep their values, and nothing is appended to result.
     */
    private void parseCellInfo(String cellInfoStr, int signalLevel) {
        try {
            String empty = "";

            char[] separatorChars = {(char) (0x7ad3 ^ 0x7af3)};
            // split takes a regular expression, so the single separator char is treated as a
            // pattern.
            String[] lines = cellInfoStr.split(new String(separatorChars).intern());

            // Patterns stripped from every token before matching
            char[] firstStrip = new char[2];
            firstStrip[0] = (char) (0x22f5 ^ 0x22a9);
            firstStrip[1] = (char) (firstStrip[0] ^ 0x27);
            char[] secondStrip = new char[2];
            secondStrip[1] = (char) (0x71fd ^ 0x7180);
            secondStrip[0] = (char) (secondStrip[1] ^ 0x21);

            // Pattern removed before parsing a numeric value
            char[] valueChars = new char[3];
            valueChars[0] = (char) (0xffffcfc9 ^ 0xffffcf95);
            valueChars[1] = (char) (valueChars[0] ^ 0x18);
            valueChars[2] = (char) (valueChars[0] ^ 0x77);
            String valuePattern = new String(valueChars).intern();

            char[] keyValueSeparator = {(char) (0x6212 ^ 0x622f)};
            String separator = new String(keyValueSeparator).intern();

            char[] rssiKey = new char[4];
            rssiKey[3] = (char) (0xffffbe0a ^ 0xffffbe69);
            rssiKey[2] = (char) (rssiKey[3] ^ 0);
            rssiKey[1] = (char) (rssiKey[3] ^ 0x2e);
            rssiKey[0] = (char) (rssiKey[1] ^ 0x20);

            char[] rsrqKey = new char[4];
            rsrqKey[2] = (char) (0x41bf ^ 0x41d1);
            rsrqKey[3] = (char) (rsrqKey[2] ^ 0xd);
            rsrqKey[0] = (char) (rsrqKey[2] ^ 3);
            rsrqKey[1] = (char) (rsrqKey[0] ^ 0x20);

            char[] rscpKey = new char[4];
            rscpKey[0] = (char) (0xffffe397 ^ 0xffffe3fa);
            rscpKey[3] = (char) (rscpKey[0] ^ 0xe);
            rscpKey[2] = (char) (rscpKey[0] ^ 0xc);
            rscpKey[1] = (char) (rscpKey[0] ^ 0x21);

            char[] ecNoKey = new char[4];
            ecNoKey[1] = (char) (0x1df7 ^ 0x1db4);
            ecNoKey[3] = (char) (ecNoKey[1] ^ 0x27);
            ecNoKey[0] = (char) (ecNoKey[3] ^ 9);
            ecNoKey[2] = (char) (ecNoKey[0] ^ 4);

            char[] cqiKey = new char[6];
            cqiKey[5] = (char) (0xfffff81c ^ 0xfffff872);
            cqiKey[0] = (char) (cqiKey[5] ^ 3);
            cqiKey[4] = (char) (cqiKey[0] ^ 0xe);
            cqiKey[2] = (char) (cqiKey[0] ^ 0x1f);
            cqiKey[3] = (char) (cqiKey[0] ^ 0xb);
            cqiKey[1] = (char) (cqiKey[4] ^ 0x22);

            char[] cellInfoNameKey = new char[5];
            cellInfoNameKey[0] = (char) (0xffffb510 ^ 0xffffb57d);
            cellInfoNameKey[1] = (char) (cellInfoNameKey[0] ^ 0x2f);
            cellInfoNameKey[2] = (char) (cellInfoNameKey[1] ^ 0x31);
            cellInfoNameKey[4] = (char) (cellInfoNameKey[0] ^ 0xe);
            cellInfoNameKey[3] = (char) (cellInfoNameKey[0] ^ 4);

            char[] flaggedKey = new char[11];
            flaggedKey[0] = (char) (0x42d9 ^ 0x42b4);
            flaggedKey[7] = (char) (flaggedKey[0] ^ 8);
            flaggedKey[10] = (char) (flaggedKey[0] ^ 9);
            flaggedKey[9] = (char) (flaggedKey[7] ^ 0);
            flaggedKey[3] = (char) (flaggedKey[7] ^ 2);
            flaggedKey[5] = (char) (flaggedKey[9] ^ 0x16);
            flaggedKey[4] = (char) (flaggedKey[3] ^ 0xe);
            flaggedKey[1] = (char) (flaggedKey[5] ^ 0x21);
            flaggedKey[8] = (char) (flaggedKey[9] ^ 0x17);
            flaggedKey[6] = (char) (flaggedKey[4] ^ 0x1d);
            flaggedKey[2] = (char) (flaggedKey[5] ^ 0x16);

            char[] flaggedValue = new char[3];
            flaggedValue[2] = (char) (0xffff87e3 ^ 0xffff87b0);
            flaggedValue[0] = (char) (flaggedValue[2] ^ 0xa);
            flaggedValue[1] = (char) (flaggedValue[0] ^ 0x1c);

            char[] extraKey = new char[14];
            extraKey[4] = (char) (0xfffff4a4 ^ 0xfffff4c1);
            extraKey[8] = (char) (extraKey[4] ^ 8);
            extraKey[9] = (char) (extraKey[8] ^ 0x1d);
            extraKey[13] = (char) (extraKey[9] ^ 0x15);
            extraKey[5] = (char) (extraKey[8] ^ 0x3e);
            extraKey[0] = (char) (extraKey[8] ^ 0);
            extraKey[10] = (char) (extraKey[9] ^ 0x24);
            extraKey[7] = (char) (extraKey[9] ^ 0x11);
            extraKey[11] = (char) (extraKey[13] ^ 0x1c);
            extraKey[3] = (char) (extraKey[7] ^ 0xc);
            extraKey[2] = (char) (extraKey[3] ^ 4);
            extraKey[6] = (char) (extraKey[11] ^ 0xd);
            extraKey[1] = (char) (extraKey[2] ^ 0x3d);
            extraKey[12] = (char) (extraKey[8] ^ 0x1d);

            char[] timestampKey = new char[10];
            timestampKey[8] = (char) (0x325f ^ 0x3232);
            timestampKey[0] = (char) (timestampKey[8] ^ 0);
            timestampKey[6] = (char) (timestampKey[0] ^ 0x19);
            timestampKey[4] = (char) (timestampKey[6] ^ 0x11);
            timestampKey[7] = (char) (timestampKey[6] ^ 0x15);
            timestampKey[1] = (char) (timestampKey[4] ^ 0x31);
            timestampKey[2] = (char) (timestampKey[4] ^ 0xc);
            timestampKey[5] = (char) (timestampKey[8] ^ 0x3e);
            timestampKey[3] = (char) (timestampKey[0] ^ 0);
            timestampKey[9] = (char) (timestampKey[1] ^ 0x24);

            char[] cellIdentityKey = new char[2];
            cellIdentityKey[1] = (char) (0x4089 ^ 0x40fa);
            cellIdentityKey[0] = (char) (cellIdentityKey[1] ^ 0);

            char[] cellIdentityExclusion = new char[4];
            cellIdentityExclusion[1] = (char) (0xffffe6d8 ^ 0xffffe6ab);
            cellIdentityExclusion[3] = (char) (cellIdentityExclusion[1] ^ 0x1a);
            cellIdentityExclusion[0] = (char) (cellIdentityExclusion[3] ^ 0x1b);
            cellIdentityExclusion[2] = (char) (cellIdentityExclusion[1] ^ 0);

            char[] cellBandKey = new char[3];
            cellBandKey[2] = (char) (0xffff89d1 ^ 0xffff89a3);
            cellBandKey[0] = (char) (cellBandKey[2] ^ 0x10);
            cellBandKey[1] = (char) (cellBandKey[2] ^ 0x17);

            char[] cellChannelKey = new char[3];
            cellChannelKey[2] = (char) (0xffffa557 ^ 0xffffa536);
            cellChannelKey[0] = (char) (cellChannelKey[2] ^ 0xc);
            cellChannelKey[1] = (char) (cellChannelKey[2] ^ 0x35);

            for (String row : lines) {
                // Both strip strings and valuePattern go through replaceAll, so they act as
                // regular expressions, not literal text. Editing them changes what matches.
                String str = row.replaceAll(new String(firstStrip).intern(), empty).replaceAll(new String(secondStrip).intern(), empty);
                if (str.contains(new String(rssiKey).intern())) {
                    rssi = Integer.parseInt(str.replaceAll(valuePattern, empty));
                } else if (str.contains(new String(rsrqKey).intern())) {
                    rsrq = Integer.parseInt(str.replaceAll(valuePattern, empty));
                } else if (str.contains(new String(rscpKey).intern())) {
                    rscp = Integer.parseInt(str.replaceAll(valuePattern, empty));
                } else if (str.contains(new String(ecNoKey).intern())) {
                    ecNo = Integer.parseInt(str.replaceAll(valuePattern, empty));
                } else if (str.contains(new String(cqiKey).intern())) {
                    cqi = Integer.parseInt(str.replaceAll(valuePattern, empty));
                } else if (str.contains(new String(cellInfoNameKey).intern())) {
                    // Keeps everything after the first separator. If there is none, indexOf gives
                    // -1 and the whole token is kept.
                    cellInfoName = str.substring(str.indexOf(separator) + 1);
                } else if (str.contains(new String(flaggedKey).intern())) {
                    // True only when the same token also contains flaggedValue; a token with the
                    // key alone sets false.
                    flagged = str.contains(new String(flaggedValue).intern());
                } else if (str.contains(new String(extraKey).intern())) {
                    extra = str.substring(str.indexOf(separator) + 1);
                } else if (str.contains(new String(timestampKey).intern())) {
                    timestamp = Long.parseLong(str.replaceAll(valuePattern, empty));
                } else if (str.contains(new String(cellIdentityKey).intern()) && !str.contains(new String(cellIdentityExclusion).intern())) {
                    cellIdentity = Integer.parseInt(str.replaceAll(valuePattern, empty));
                } else if (str.contains(new String(cellBandKey).intern())) {
                    cellBand = Integer.parseInt(str.replaceAll(valuePattern, empty));
                } else if (str.contains(new String(cellChannelKey).intern())) {
                    cellChannel = Integer.parseInt(str.replaceAll(valuePattern, empty));
                }
            }

            // Entry order is timestamp, rssi, rsrq, rscp, ecNo, cqi, name, then a level label.
            // Unlike getCellSignalData, sentinels are written as raw numbers: Integer.MIN_VALUE
            // and 0 appear, not null. Fields are shared across calls, so a key missing from this
            // cell keeps the previous cell's value.
            ParamBuilder cellSignalParam = new ParamBuilder();
            cellSignalParam.addLong(timestamp);
            cellSignalParam.addInteger(rssi);
            cellSignalParam.addInteger(rsrq);
            cellSignalParam.addInteger(rscp);
            cellSignalParam.addInteger(ecNo);
            cellSignalParam.addInteger(cqi);
            cellSignalParam.addString(cellInfoName);
            // A level outside the five handled constants adds no label, so that entry is one
            // element shorter.
            if (signalLevel == CellSignalStrength.SIGNAL_STRENGTH_GREAT) {
                char[] chars = new char[5];
                chars[0] = (char) (0xffffb814 ^ 0xffffb853);
                chars[4] = (char) (chars[0] ^ 0x13);
                chars[1] = (char) (chars[0] ^ 0x15);
                chars[2] = (char) (chars[4] ^ 0x11);
                chars[3] = (char) (chars[2] ^ 4);
                cellSignalParam.addString(new String(chars).intern());
            } else if (signalLevel == CellSignalStrength.SIGNAL_STRENGTH_GOOD) {
                char[] chars = new char[4];
                chars[0] = (char) (0x7843 ^ 0x7804);
                chars[3] = (char) (chars[0] ^ 3);
                chars[1] = (char) (chars[3] ^ 0xb);
                chars[2] = (char) (chars[1] ^ 0);
                cellSignalParam.addString(new String(chars).intern());
            } else if (signalLevel == CellSignalStrength.SIGNAL_STRENGTH_MODERATE) {
                char[] chars = new char[8];
                chars[4] = (char) (0xffff8614 ^ 0xffff8646);
                chars[6] = (char) (chars[4] ^ 6);
                chars[0] = (char) (chars[6] ^ 0x19);
                chars[5] = (char) (chars[6] ^ 0x15);
                chars[7] = (char) (chars[6] ^ 0x11);
                chars[3] = (char) (chars[4] ^ 0x17);
                chars[2] = (char) (chars[3] ^ 1);
                chars[1] = (char) (chars[4] ^ 0x1d);
                cellSignalParam.addString(new String(chars).intern());
            } else if (signalLevel == CellSignalStrength.SIGNAL_STRENGTH_POOR) {
                char[] chars = new char[4];
                chars[0] = (char) (0x68f4 ^ 0x68a4);
                chars[3] = (char) (chars[0] ^ 2);
                chars[2] = (char) (chars[3] ^ 0x1d);
                chars[1] = (char) (chars[0] ^ 0x1f);
                cellSignalParam.addString(new String(chars).intern());
            } else if (signalLevel == CellSignalStrength.SIGNAL_STRENGTH_NONE_OR_UNKNOWN) {
                char[] chars = new char[15];
                chars[4] = (char) (0x1f05 ^ 0x1f5a);
                chars[14] = (char) (chars[4] ^ 0x11);
                chars[12] = (char) (chars[4] ^ 0x10);
                chars[11] = (char) (chars[4] ^ 0x11);
                chars[2] = (char) (chars[4] ^ 0x11);
                chars[5] = (char) (chars[14] ^ 1);
                chars[13] = (char) (chars[4] ^ 8);
                chars[7] = (char) (chars[4] ^ 0);
                chars[6] = (char) (chars[2] ^ 0x1c);
                chars[0] = (char) (chars[6] ^ 0x1c);
                chars[10] = (char) (chars[7] ^ 0x14);
                chars[9] = (char) (chars[4] ^ 0x11);
                chars[3] = (char) (chars[14] ^ 0xb);
                chars[1] = (char) (chars[2] ^ 1);
                chars[8] = (char) (chars[12] ^ 0x1a);
                cellSignalParam.addString(new String(chars).intern());
            }
            // Reached only when every token parsed; a failed parse leaves result unchanged.
            result.append(cellSignalParam);
        } catch (Exception e) {
            String msg = e.getMessage();
        }
    }

    /**
     * The first char comes from seed ^ newSeed and each later char from an earlier one, so
     * changing the seed, the caller's argument or any step alters every dependent char.
     */
    private char[] firstSlotPropertyKeyChars(int newSeed) {
        char[] chars = new char[14];
        int seed = 0xffffb116;
        chars[6] = (char) (seed ^ newSeed);
        chars[4] = (char) (chars[6] ^ 10);
        chars[9] = (char) (chars[4] ^ 71);
        chars[13] = (char) (chars[9] ^ 31);
        chars[1] = (char) (chars[13] ^ 88);
        chars[2] = (char) (chars[13] ^ 93);
        chars[12] = (char) (chars[2] ^ 1);
        chars[0] = (char) (chars[12] ^ 31);
        chars[5] = (char) (chars[12] ^ 14);
        chars[10] = (char) (chars[9] ^ 93);
        chars[8] = (char) (chars[1] ^ 13);
        chars[7] = (char) (chars[8] ^ 13);
        chars[3] = (char) (chars[7] ^ 71);
        chars[11] = (char) (chars[4] ^ 0);
        return chars;
    }

    private char[] deviceIdClassNameChars(int newSeed) {
        char[] chars = new char[34];
        int seed = 0xffff8e1a;
        chars[16] = (char) (seed ^ newSeed);
        chars[10] = (char) (chars[16] ^ 21);
        chars[22] = (char) (chars[10] ^ 28);
        chars[26] = (char) (chars[22] ^ 9);
        chars[28] = (char) (chars[22] ^ 17);
        chars[14] = (char) (chars[26] ^ 22);
        chars[30] = (char) (chars[14] ^ 14);
        chars[23] = (char) (chars[10] ^ 4);
        chars[12] = (char) (chars[23] ^ 24);
        chars[17] = (char) (chars[12] ^ 94);
        chars[20] = (char) (chars[22] ^ 28);
        chars[19] = (char) (chars[17] ^ 75);
        chars[11] = (char) (chars[16] ^ 28);
        chars[4] = (char) (chars[10] ^ 3);
        chars[32] = (char) (chars[11] ^ 0);
        chars[2] = (char) (chars[14] ^ 11);
        chars[29] = (char) (chars[10] ^ 2);
        chars[27] = (char) (chars[12] ^ 61);
        chars[21] = (char) (chars[28] ^ 4);
        chars[15] = (char) (chars[23] ^ 6);
        chars[0] = (char) (chars[16] ^ 24);
        chars[31] = (char) (chars[29] ^ 9);
        chars[5] = (char) (chars[23] ^ 1);
        chars[9] = (char) (chars[31] ^ 2);
        chars[25] = (char) (chars[21] ^ 11);
        chars[18] = (char) (chars[5] ^ 61);
        chars[1] = (char) (chars[10] ^ 2);
        chars[8] = (char) (chars[28] ^ 21);
        chars[3] = (char) (chars[1] ^ 28);
        chars[24] = (char) (chars[1] ^ 1);
        chars[13] = (char) (chars[1] ^ 6);
        chars[7] = (char) (chars[25] ^ 64);
        chars[33] = (char) (chars[17] ^ 92);
        chars[6] = (char) (chars[26] ^ 29);
        return chars;
    }

    private char[] permissionNameChars(int newSeed) {
        char[] chars = new char[35];
        int seed = 0xffff826c;
        chars[12] = (char) (seed ^ newSeed);
        chars[0] = (char) (chars[12] ^ 8);
        chars[19] = (char) (chars[0] ^ 51);
        chars[20] = (char) (chars[12] ^ 44);
        chars[13] = (char) (chars[0] ^ 18);
        chars[21] = (char) (chars[19] ^ 19);
        chars[17] = (char) (chars[0] ^ 15);
        chars[24] = (char) (chars[13] ^ 35);
        chars[30] = (char) (chars[20] ^ 22);
        chars[11] = (char) (chars[24] ^ 61);
        chars[33] = (char) (chars[0] ^ 53);
        chars[23] = (char) (chars[20] ^ 26);
        chars[29] = (char) (chars[17] ^ 49);
        chars[2] = (char) (chars[24] ^ 52);
        chars[7] = (char) (chars[2] ^ 74);
        chars[31] = (char) (chars[11] ^ 57);
        chars[15] = (char) (chars[0] ^ 8);
        chars[34] = (char) (chars[13] ^ 54);
        chars[25] = (char) (chars[33] ^ 28);
        chars[27] = (char) (chars[7] ^ 96);
        chars[32] = (char) (chars[25] ^ 9);
        chars[3] = (char) (chars[23] ^ 45);
        chars[4] = (char) (chars[19] ^ 61);
        chars[26] = (char) (chars[27] ^ 1);
        chars[1] = (char) (chars[31] ^ 58);
        chars[22] = (char) (chars[30] ^ 23);
        chars[6] = (char) (chars[24] ^ 52);
        chars[16] = (char) (chars[26] ^ 32);
        chars[10] = (char) (chars[15] ^ 27);
        chars[28] = (char) (chars[7] ^ 107);
        chars[14] = (char) (chars[10] ^ 1);
        chars[8] = (char) (chars[30] ^ 35);
        chars[5] = (char) (chars[27] ^ 39);
        chars[9] = (char) (chars[22] ^ 33);
        chars[18] = (char) (chars[25] ^ 102);
        return chars;
    }

    private char[] secondSlotPropertyKeyChars(int newSeed) {
        char[] chars = new char[14];
        int seed = 0xffff878f;
        chars[1] = (char) (seed ^ newSeed);
        chars[9] = (char) (chars[1] ^ 71);
        chars[13] = (char) (chars[1] ^ 91);
        chars[12] = (char) (chars[13] ^ 95);
        chars[2] = (char) (chars[13] ^ 94);
        chars[11] = (char) (chars[13] ^ 91);
        chars[7] = (char) (chars[13] ^ 91);
        chars[3] = (char) (chars[1] ^ 71);
        chars[8] = (char) (chars[3] ^ 74);
        chars[6] = (char) (chars[8] ^ 7);
        chars[4] = (char) (chars[2] ^ 5);
        chars[10] = (char) (chars[9] ^ 93);
        chars[5] = (char) (chars[1] ^ 10);
        chars[0] = (char) (chars[9] ^ 92);
        return chars;
    }

    private char[] propertyClassNameChars(int newSeed) {
        char[] chars = new char[27];
        int seed = 0xffff8d59;
        chars[18] = (char) (seed ^ newSeed);
        chars[2] = (char) (chars[18] ^ 22);
        chars[25] = (char) (chars[18] ^ 23);
        chars[21] = (char) (chars[25] ^ 0);
        chars[20] = (char) (chars[2] ^ 20);
        chars[10] = (char) (chars[21] ^ 75);
        chars[8] = (char) (chars[2] ^ 11);
        chars[7] = (char) (chars[18] ^ 92);
        chars[1] = (char) (chars[7] ^ 64);
        chars[12] = (char) (chars[25] ^ 28);
        chars[16] = (char) (chars[21] ^ 8);
        chars[24] = (char) (chars[16] ^ 4);
        chars[11] = (char) (chars[12] ^ 42);
        chars[22] = (char) (chars[10] ^ 92);
        chars[9] = (char) (chars[20] ^ 3);
        chars[17] = (char) (chars[8] ^ 63);
        chars[15] = (char) (chars[12] ^ 28);
        chars[19] = (char) (chars[25] ^ 10);
        chars[6] = (char) (chars[15] ^ 1);
        chars[3] = (char) (chars[16] ^ 31);
        chars[5] = (char) (chars[22] ^ 27);
        chars[23] = (char) (chars[12] ^ 13);
        chars[14] = (char) (chars[3] ^ 6);
        chars[4] = (char) (chars[21] ^ 10);
        chars[13] = (char) (chars[17] ^ 35);
        chars[0] = (char) (chars[4] ^ 14);
        chars[26] = (char) (chars[1] ^ 29);
        return chars;
    }
}
