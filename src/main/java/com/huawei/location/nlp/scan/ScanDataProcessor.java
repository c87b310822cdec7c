/*
 * Turns Android cell and Wi-Fi scan results into the records used for network location requests.
 * parseCellInfo splits a CellInfo list into registered serving cells, which isValidCell
 * range-checks, and unregistered neighbors. It then pairs serving cells with matching neighbors
 * through addCellSource and returns a boot time, which adjustBoottime shifts when the stamp sits
 * near the System.nanoTime clock rather than elapsedRealtime. parseWifiScanResults filters
 * ScanResult entries into WifiInfo records, stamps the batch with the newest millisecond time, and
 * thins lists longer than 120 entries; isSameWifiScan compares two such lists by MAC and signal.
 * Instance state is the listener, timeWindow and nrSupported, which the constructor fixes once and
 * which gates NR handling; log tags and messages are built at run time from char XOR chains.
 */
package com.huawei.location.nlp.scan;

import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthNr;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.ReflectionUtils;
import com.huawei.location.nlp.api.ScanListener;
import com.huawei.location.nlp.network.request.cell.CellSourceInfo;
import com.huawei.location.nlp.network.request.cell.CurrentCell;
import com.huawei.location.nlp.network.request.cell.HwCellInfo;
import com.huawei.location.nlp.network.request.cell.HwNeighborCellInfo;
import com.huawei.location.nlp.network.request.cell.NeighborCell;
import com.huawei.location.nlp.network.request.wifi.WifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Besides the three fields, the parse methods keep all working data in locals, so each call starts
 * fresh and calls on one instance do not affect each other.
 */
public class ScanDataProcessor {
    /**
     * Only Wi-Fi lists longer than this are sorted and thinned, and the thinning stops once kept
     * plus unexamined entries equal this value.
     */
    private static final int WIFI_LIST_MAX_SIZE = 120;
    /**
     * Removal threshold in the thinning step, in microseconds like ScanResult.timestamp. An entry
     * goes when the batch time minus its own time is at least this value converted to
     * milliseconds, the unit of both times built by parseWifiScanResults.
     */
    private static final long NANOSECOND_PER_SECOND_6 = 8000000;
    private static final int AGE_MILLI_SECOND_1 = 30000;
    /**
     * Most matching neighbor cells addCellSource attaches to one serving cell; later matches are
     * ignored.
     */
    private static final int MAX_CELL_LIST_SIZE = 8;
    /**
     * Inclusive dBm range for a serving cell's rssi in isValidCell; the Short.MAX_VALUE that
     * toRssi gives for an unavailable reading lies outside it.
     */
    private static final int RSSI_MIN = -139;
    private static final int RSSI_MAX = -1;
    /**
     * Lowest accepted serving-cell id, so 0 and negative ids are rejected whatever the rat.
     */
    private static final int CELL_ID_MIN = 1;

    /**
     * Lowest accepted channel number; the upper limit in isValidCell is Integer.MAX_VALUE,
     * exclusive.
     */
    private static final int CHANNEL_NUMBER_MIN = 1;

    /**
     * Wi-Fi levels at or below this value, like levels at or above 0, make parseWifiScanResults
     * skip the entry, so only -119 to -1 pass.
     */
    private static final int RSSI_OFFSET = -120;

    /**
     * ScanListener
     */
    protected ScanListener callback;

    /**
     * True only on Android Q or later when the constructor's ReflectionUtils.e call returns true;
     * while false, parseCellInfo drops every cell that is not GSM, WCDMA or LTE.
     */
    private boolean nrSupported;

    /**
     * Time window size, 30000
     */
    protected long timeWindow = AGE_MILLI_SECOND_1;

    /**
     * Constructor
     *
     * @param callback ScanListener
     */
    public ScanDataProcessor(ScanListener callback) {
        this.callback = callback;
        // CellInfoNr and the other NR classes exist only from Q, so older builds get false without
        // the ReflectionUtils call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The ReflectionUtils.e argument is a fixed string built by decodeCharsC from a
            // constant seed.
            char[] tmp0 = decodeCharsC(115 - 906578296 ^ 0xf7364dea);
            nrSupported = ReflectionUtils.e(new String(tmp0).intern());
        } else {
            nrSupported = false;
        }
    }

    /**
     * Checks a serving cell's mcc, mnc, rssi, cell id, lac and channel number in that order. The
     * first out-of-range field hands a fixed message to LogLocation.h and returns false, so later
     * fields are not examined. Only the cell id and lac limits depend on rat, and rat 4 gets the
     * wider ones.
     */
    private boolean isValidCell(@NonNull HwCellInfo cell) {
        // Builds the eight-character tag shared by every rejection branch; the slots are filled
        // out of order, each by XOR from an earlier slot.
        char[] tagChars = new char[8];
        tagChars[0] = (char) (0xffffcc54 ^ 0xffffcc07);
        tagChars[4] = (char) (tagChars[0] ^ 0x11);
        tagChars[6] = (char) (tagChars[4] ^ 0x31);
        tagChars[2] = (char) (tagChars[0] ^ 0x32);
        tagChars[7] = (char) (tagChars[4] ^ 0x27);
        tagChars[3] = (char) (tagChars[7] ^ 0xb);
        tagChars[1] = (char) (tagChars[7] ^ 6);
        tagChars[5] = (char) (tagChars[7] ^ 4);
        String tag = new String(tagChars).intern();
        // mcc must be at least 1 and below Integer.MAX_VALUE, so 0 and Integer.MAX_VALUE both
        // fail.
        if (cell.getMcc() < 1 || cell.getMcc() >= Integer.MAX_VALUE) {
            char[] msgChars = new char[32];
            msgChars[24] = (char) (0x40be ^ 0x40dd);
            msgChars[11] = (char) (msgChars[24] ^ 0xa);
            msgChars[18] = (char) (msgChars[11] ^ 5);
            msgChars[12] = (char) (msgChars[24] ^ 0x10);
            msgChars[21] = (char) (msgChars[11] ^ 0x45);
            msgChars[28] = (char) (msgChars[12] ^ 1);
            msgChars[6] = (char) (msgChars[28] ^ 0x3b);
            msgChars[31] = (char) (msgChars[24] ^ 0x11);
            msgChars[14] = (char) (msgChars[18] ^ 5);
            msgChars[23] = (char) (msgChars[11] ^ 4);
            msgChars[27] = (char) (msgChars[28] ^ 0x17);
            msgChars[29] = (char) (msgChars[18] ^ 0x1e);
            msgChars[30] = (char) (msgChars[14] ^ 6);
            msgChars[1] = (char) (msgChars[27] ^ 0x12);
            msgChars[0] = (char) (msgChars[27] ^ 0xd);
            msgChars[15] = (char) (msgChars[24] ^ 0xd);
            msgChars[16] = (char) (msgChars[0] ^ 0x1e);
            msgChars[4] = (char) (msgChars[12] ^ 0x1f);
            msgChars[25] = (char) (msgChars[4] ^ 0xf);
            msgChars[2] = (char) (msgChars[18] ^ 0x2f);
            msgChars[13] = (char) (msgChars[24] ^ 0x43);
            msgChars[7] = (char) (msgChars[28] ^ 0x1c);
            msgChars[8] = (char) (msgChars[6] ^ 0x2f);
            msgChars[3] = (char) (msgChars[11] ^ 0xc);
            msgChars[5] = (char) (msgChars[2] ^ 0x2f);
            msgChars[20] = (char) (msgChars[24] ^ 7);
            msgChars[17] = (char) (msgChars[11] ^ 8);
            msgChars[19] = (char) (msgChars[3] ^ 0xc);
            msgChars[9] = (char) (msgChars[12] ^ 0x1c);
            msgChars[22] = (char) (msgChars[11] ^ 0x49);
            msgChars[26] = (char) (msgChars[29] ^ 0x52);
            msgChars[10] = (char) (msgChars[23] ^ 0x4d);
            String abc = new String(msgChars).intern();
            LogLocation.h(tag, abc);
            return false;
        }
        // mnc may be 0, unlike mcc, but may not be negative or Integer.MAX_VALUE.
        if (cell.getMnc() < 0 || cell.getMnc() >= Integer.MAX_VALUE) {
            char[] msgChars = new char[32];
            msgChars[11] = (char) (0x4607 ^ 0x466e);
            msgChars[22] = (char) (msgChars[11] ^ 0x49);
            msgChars[15] = (char) (msgChars[11] ^ 7);
            msgChars[16] = (char) (msgChars[22] ^ 0x56);
            msgChars[30] = (char) (msgChars[15] ^ 1);
            msgChars[12] = (char) (msgChars[22] ^ 0x53);
            msgChars[29] = (char) (msgChars[15] ^ 0x1c);
            msgChars[20] = (char) (msgChars[12] ^ 0x17);
            msgChars[3] = (char) (msgChars[30] ^ 0xa);
            msgChars[17] = (char) (msgChars[11] ^ 8);
            msgChars[23] = (char) (msgChars[17] ^ 0xc);
            msgChars[13] = (char) (msgChars[12] ^ 0x53);
            msgChars[2] = (char) (msgChars[13] ^ 0x63);
            msgChars[19] = (char) (msgChars[20] ^ 0xd);
            msgChars[5] = (char) (msgChars[30] ^ 3);
            msgChars[14] = (char) (msgChars[23] ^ 4);
            msgChars[24] = (char) (msgChars[5] ^ 2);
            msgChars[0] = (char) (msgChars[11] ^ 1);
            msgChars[10] = (char) (msgChars[5] ^ 0x4c);
            msgChars[31] = (char) (msgChars[12] ^ 1);
            msgChars[6] = (char) (msgChars[12] ^ 0x3a);
            msgChars[8] = (char) (msgChars[13] ^ 0x46);
            msgChars[21] = (char) (msgChars[22] ^ 0xc);
            msgChars[18] = (char) (msgChars[5] ^ 0);
            msgChars[1] = (char) (msgChars[12] ^ 4);
            msgChars[9] = (char) (msgChars[22] ^ 0x4f);
            msgChars[7] = (char) (msgChars[0] ^ 6);
            msgChars[25] = (char) (msgChars[20] ^ 7);
            msgChars[27] = (char) (msgChars[5] ^ 9);
            msgChars[4] = (char) (msgChars[17] ^ 0xd);
            msgChars[26] = (char) (msgChars[0] ^ 0x48);
            msgChars[28] = (char) (msgChars[20] ^ 0x16);
            String abc = new String(msgChars).intern();
            LogLocation.h(tag, abc);
            return false;
        }
        // Inclusive -139 to -1 dBm: a reading of 0, or the Short.MAX_VALUE that toRssi gives for a
        // missing reading, fails here.
        if (cell.getRssi() < RSSI_MIN || cell.getRssi() > RSSI_MAX) {
            char[] msgChars = new char[33];
            msgChars[27] = (char) (0xffffd214 ^ 0xffffd234);
            msgChars[32] = (char) (msgChars[27] ^ 0x52);
            msgChars[2] = (char) (msgChars[32] ^ 0x31);
            msgChars[11] = (char) (msgChars[32] ^ 0x1b);
            msgChars[0] = (char) (msgChars[11] ^ 1);
            msgChars[23] = (char) (msgChars[0] ^ 0x1a);
            msgChars[24] = (char) (msgChars[23] ^ 1);
            msgChars[16] = (char) (msgChars[11] ^ 0x1f);
            msgChars[25] = (char) (msgChars[16] ^ 5);
            msgChars[3] = (char) (msgChars[16] ^ 0x13);
            msgChars[6] = (char) (msgChars[23] ^ 0x3b);
            msgChars[5] = (char) (msgChars[2] ^ 0x2f);
            msgChars[15] = (char) (msgChars[24] ^ 0x1d);
            msgChars[18] = (char) (msgChars[15] ^ 2);
            msgChars[7] = (char) (msgChars[0] ^ 6);
            msgChars[28] = (char) (msgChars[24] ^ 0x16);
            msgChars[30] = (char) (msgChars[6] ^ 0x3b);
            msgChars[26] = (char) (msgChars[24] ^ 0x1a);
            msgChars[12] = (char) (msgChars[15] ^ 0x1d);
            msgChars[19] = (char) (msgChars[11] ^ 0);
            msgChars[29] = (char) (msgChars[11] ^ 0x1b);
            msgChars[1] = (char) (msgChars[26] ^ 0x1e);
            msgChars[31] = (char) (msgChars[32] ^ 0x1d);
            msgChars[22] = (char) (msgChars[31] ^ 0x4f);
            msgChars[13] = (char) (msgChars[18] ^ 0x4c);
            msgChars[9] = (char) (msgChars[28] ^ 0xa);
            msgChars[8] = (char) (msgChars[1] ^ 0x11);
            msgChars[21] = (char) (msgChars[32] ^ 0x5e);
            msgChars[20] = (char) (msgChars[32] ^ 0x16);
            msgChars[10] = (char) (msgChars[7] ^ 0x4e);
            msgChars[14] = (char) (msgChars[6] ^ 0x20);
            msgChars[17] = (char) (msgChars[3] ^ 4);
            msgChars[4] = (char) (msgChars[30] ^ 0x1e);
            String abc = new String(msgChars).intern();
            LogLocation.h(tag, abc);
            return false;
        }
        int rat = cell.getRat();
        boolean flag;
        // Rat 4 ids come from the long getNci, so the limit is Long.MAX_VALUE; other rats must
        // stay below Integer.MAX_VALUE. Example: id 300000000 passes for any rat, while 5000000000
        // can only pass as rat 4.
        if (rat == 4) {
            flag = cell.getCellId() >= CELL_ID_MIN && cell.getCellId() < Long.MAX_VALUE;
        } else {
            flag = cell.getCellId() >= CELL_ID_MIN && cell.getCellId() < Integer.MAX_VALUE;
        }
        if (!flag) {
            char[] msgChars = new char[35];
            msgChars[15] = (char) (0x3b3b ^ 0x3b55);
            msgChars[12] = (char) (msgChars[15] ^ 0x1d);
            msgChars[20] = (char) (msgChars[12] ^ 0x17);
            msgChars[4] = (char) (msgChars[12] ^ 0x1f);
            msgChars[27] = (char) (msgChars[20] ^ 0x2d);
            msgChars[30] = (char) (msgChars[4] ^ 9);
            msgChars[3] = (char) (msgChars[30] ^ 0);
            msgChars[23] = (char) (msgChars[3] ^ 6);
            msgChars[2] = (char) (msgChars[20] ^ 0x27);
            msgChars[26] = (char) (msgChars[12] ^ 0x1f);
            msgChars[34] = (char) (msgChars[4] ^ 0x1e);
            msgChars[31] = (char) (msgChars[30] ^ 0x17);
            msgChars[17] = (char) (msgChars[31] ^ 0x13);
            msgChars[21] = (char) (msgChars[4] ^ 0x40);
            msgChars[0] = (char) (msgChars[3] ^ 0xd);
            msgChars[16] = (char) (msgChars[34] ^ 4);
            msgChars[24] = (char) (msgChars[4] ^ 9);
            msgChars[7] = (char) (msgChars[24] ^ 0xb);
            msgChars[14] = (char) (msgChars[27] ^ 0x20);
            msgChars[10] = (char) (msgChars[0] ^ 0x48);
            msgChars[8] = (char) (msgChars[14] ^ 0xf);
            msgChars[28] = (char) (msgChars[2] ^ 0x27);
            msgChars[25] = (char) (msgChars[16] ^ 0x1a);
            msgChars[5] = (char) (msgChars[2] ^ 0x2f);
            msgChars[9] = (char) (msgChars[30] ^ 0xa);
            msgChars[11] = (char) (msgChars[23] ^ 0xa);
            msgChars[18] = (char) (msgChars[27] ^ 0x25);
            msgChars[6] = (char) (msgChars[28] ^ 0x2d);
            msgChars[29] = (char) (msgChars[2] ^ 0x63);
            msgChars[19] = (char) (msgChars[15] ^ 7);
            msgChars[13] = (char) (msgChars[29] ^ 0);
            msgChars[1] = (char) (msgChars[8] ^ 0x11);
            msgChars[32] = (char) (msgChars[12] ^ 1);
            msgChars[33] = (char) (msgChars[20] ^ 0xb);
            msgChars[22] = (char) (msgChars[9] ^ 0x4f);
            String abc = new String(msgChars).intern();
            LogLocation.h(tag, abc);
            return false;
        }
        // Area code limit is 16777215 for rat 4 and 65535 otherwise. Example: tac 70000 fails for
        // an LTE cell (rat 3) but would pass for NR.
        if (cell.getRat() == 4) {
            flag = cell.getLac() >= 0 && cell.getLac() <= 16777215;
        } else {
            flag = cell.getLac() >= 0 && cell.getLac() <= 65535;
        }
        if (!flag) {
            char[] msgChars = new char[32];
            msgChars[27] = (char) (0xffffc8b8 ^ 0xffffc8dd);
            msgChars[11] = (char) (msgChars[27] ^ 0xc);
            msgChars[2] = (char) (msgChars[27] ^ 0x26);
            msgChars[15] = (char) (msgChars[11] ^ 7);
            msgChars[30] = (char) (msgChars[2] ^ 0x2c);
            msgChars[31] = (char) (msgChars[15] ^ 0x1c);
            msgChars[23] = (char) (msgChars[30] ^ 3);
            msgChars[17] = (char) (msgChars[11] ^ 8);
            msgChars[24] = (char) (msgChars[15] ^ 0xf);
            msgChars[21] = (char) (msgChars[17] ^ 0x4d);
            msgChars[25] = (char) (msgChars[27] ^ 6);
            msgChars[16] = (char) (msgChars[11] ^ 0x1f);
            msgChars[1] = (char) (msgChars[24] ^ 0x16);
            msgChars[13] = (char) (msgChars[21] ^ 0xc);
            msgChars[18] = (char) (msgChars[30] ^ 3);
            msgChars[26] = (char) (msgChars[27] ^ 0x45);
            msgChars[20] = (char) (msgChars[15] ^ 0xa);
            msgChars[28] = (char) (msgChars[20] ^ 0x16);
            msgChars[0] = (char) (msgChars[27] ^ 0xd);
            msgChars[5] = (char) (msgChars[20] ^ 8);
            msgChars[8] = (char) (msgChars[18] ^ 0xa);
            msgChars[10] = (char) (msgChars[18] ^ 0x4c);
            msgChars[9] = (char) (msgChars[11] ^ 6);
            msgChars[6] = (char) (msgChars[31] ^ 0x3b);
            msgChars[19] = (char) (msgChars[27] ^ 0xc);
            msgChars[3] = (char) (msgChars[24] ^ 4);
            msgChars[22] = (char) (msgChars[2] ^ 0x63);
            msgChars[4] = (char) (msgChars[3] ^ 9);
            msgChars[7] = (char) (msgChars[8] ^ 8);
            msgChars[12] = (char) (msgChars[1] ^ 4);
            msgChars[14] = (char) (msgChars[25] ^ 0xa);
            msgChars[29] = (char) (msgChars[25] ^ 0x11);
            String abc = new String(msgChars).intern();
            LogLocation.h(tag, abc);
            return false;
        }
        // This is the only path that returns true; a channel of 0 or below, or Integer.MAX_VALUE,
        // falls through to the last rejection.
        if (cell.getChannelNumber() >= CHANNEL_NUMBER_MIN && cell.getChannelNumber() < Integer.MAX_VALUE) {
            return true;
        }
        // The last rejection message is built slot by slot by XOR like the others before it goes
        // to LogLocation.h.
        char[] msgChars = new char[42];
        msgChars[40] = (char) (0x124e ^ 0x1221);
        msgChars[0] = (char) (msgChars[40] ^ 7);
        msgChars[32] = (char) (msgChars[0] ^ 5);
        msgChars[4] = (char) (msgChars[0] ^ 4);
        msgChars[28] = (char) (msgChars[40] ^ 0xa);
        msgChars[18] = (char) (msgChars[4] ^ 0);
        msgChars[35] = (char) (msgChars[28] ^ 0x17);
        msgChars[11] = (char) (msgChars[35] ^ 0x1b);
        msgChars[8] = (char) (msgChars[4] ^ 0xa);
        msgChars[25] = (char) (msgChars[11] ^ 8);
        msgChars[22] = (char) (msgChars[25] ^ 0x41);
        msgChars[3] = (char) (msgChars[40] ^ 0xa);
        msgChars[6] = (char) (msgChars[25] ^ 0x28);
        msgChars[14] = (char) (msgChars[18] ^ 5);
        msgChars[12] = (char) (msgChars[0] ^ 0x1b);
        msgChars[5] = (char) (msgChars[8] ^ 0xa);
        msgChars[2] = (char) (msgChars[32] ^ 0x2e);
        msgChars[31] = (char) (msgChars[6] ^ 0x3c);
        msgChars[15] = (char) (msgChars[11] ^ 7);
        msgChars[41] = (char) (msgChars[22] ^ 0x52);
        msgChars[17] = (char) (msgChars[0] ^ 9);
        msgChars[16] = (char) (msgChars[18] ^ 0x1a);
        msgChars[13] = (char) (msgChars[25] ^ 0x41);
        msgChars[30] = (char) (msgChars[13] ^ 0x6e);
        msgChars[1] = (char) (msgChars[17] ^ 0x16);
        msgChars[21] = (char) (msgChars[16] ^ 0x5a);
        msgChars[39] = (char) (msgChars[41] ^ 0);
        msgChars[19] = (char) (msgChars[40] ^ 6);
        msgChars[7] = (char) (msgChars[12] ^ 0x1d);
        msgChars[9] = (char) (msgChars[18] ^ 3);
        msgChars[27] = (char) (msgChars[6] ^ 0x27);
        msgChars[37] = (char) (msgChars[12] ^ 0x16);
        msgChars[29] = (char) (msgChars[37] ^ 9);
        msgChars[24] = (char) (msgChars[31] ^ 0x1d);
        msgChars[26] = (char) (msgChars[28] ^ 0xb);
        msgChars[10] = (char) (msgChars[27] ^ 0x4e);
        msgChars[38] = (char) (msgChars[4] ^ 0x1e);
        msgChars[33] = (char) (msgChars[14] ^ 0xb);
        msgChars[34] = (char) (msgChars[11] ^ 0xc);
        msgChars[23] = (char) (msgChars[21] ^ 0x4f);
        msgChars[36] = (char) (msgChars[2] ^ 0x63);
        msgChars[20] = (char) (msgChars[12] ^ 0x17);
        String abc = new String(msgChars).intern();
        LogLocation.h(tag, abc);
        return false;
    }

    /**
     * This function use to parse a list of CellInfo
     *
     * @param cellInfos a list of CellInfo
     * @return a pair of boot time and CellSourceInfo
     */
    public Pair<Long, List<CellSourceInfo>> parseCellInfo(List<CellInfo> cellInfos) {
        List<CellSourceInfo> sources = new ArrayList<>();
        long bootTime;
        // An empty input returns time 0, while a non-empty list with no valid serving cell returns
        // -1.
        if (cellInfos.isEmpty()) {
            return new Pair<>(0L, sources);
        }
        // hwCells receives only serving cells that pass isValidCell; neighborCells receives every
        // unregistered GSM, WCDMA, LTE and, when NR is on, NR entry without any range check.
        List<HwCellInfo> hwCells = new ArrayList<>();
        List<HwNeighborCellInfo> neighborCells = new ArrayList<>();
        HwNeighborCellInfo neighborCellInfo;
        // Tag for every LogLocation call in this method, built by decodeCharsK.
        String qaz = new String(decodeCharsK(1739611437 - 263509867 + 59)).intern();
        for (CellInfo cellInfo : cellInfos) {
            // Registered entries are serving cells; every other entry is treated as a neighbor
            // candidate.
            if (cellInfo.isRegistered()) {
                if (cellInfo instanceof CellInfoGsm) {
                    // Each serving entry gets its own HwCellInfo, which is kept only if
                    // isValidCell accepts it, so a rejected cell leaves nothing but a
                    // LogLocation.h message.
                    HwCellInfo hwCellInfo = new HwCellInfo();
                    CellInfoGsm gsm = (CellInfoGsm) cellInfo;

                    // CellInfo.getTimeStamp is in nanoseconds since boot, so every boot time
                    // compared below and in adjustBoottime is in ns.
                    bootTime = cellInfo.getTimeStamp();
                    hwCellInfo.setBoottime(bootTime);

                    hwCellInfo.setMcc(gsm.getCellIdentity().getMcc());
                    hwCellInfo.setMnc(gsm.getCellIdentity().getMnc());

                    hwCellInfo.setLac(gsm.getCellIdentity().getLac());
                    hwCellInfo.setCellId(gsm.getCellIdentity().getCid());

                    // The int dBm is narrowed to short, and an unavailable reading
                    // (Integer.MAX_VALUE) becomes Short.MAX_VALUE so the range check drops it.
                    hwCellInfo.setRssi(toRssi(gsm.getCellSignalStrength().getDbm()));
                    // Rat codes in this class are 1 GSM, 2 WCDMA, 3 LTE and 4 NR; isValidCell and
                    // addCellSource branch on them.
                    hwCellInfo.setRat(1);

                    // GSM uses the ARFCN as channel number; the WCDMA, LTE and NR branches use
                    // UARFCN, EARFCN and NRARFCN.
                    hwCellInfo.setChannelNumber(gsm.getCellIdentity().getArfcn());

                    // Validation runs after every field is set because isValidCell reads rat to
                    // choose the cell id and lac limits.
                    if (isValidCell(hwCellInfo)) {
                        hwCells.add(hwCellInfo);
                    }

                } else if (cellInfo instanceof CellInfoWcdma) {
                    HwCellInfo hwCellInfo = new HwCellInfo();
                    CellInfoWcdma wcdma = (CellInfoWcdma) cellInfo;

                    bootTime = cellInfo.getTimeStamp();
                    hwCellInfo.setBoottime(bootTime);

                    hwCellInfo.setMcc(wcdma.getCellIdentity().getMcc());
                    hwCellInfo.setMnc(wcdma.getCellIdentity().getMnc());

                    hwCellInfo.setLac(wcdma.getCellIdentity().getLac());
                    hwCellInfo.setCellId(wcdma.getCellIdentity().getCid());

                    hwCellInfo.setRssi(toRssi(wcdma.getCellSignalStrength().getDbm()));
                    hwCellInfo.setRat(2);

                    hwCellInfo.setChannelNumber(wcdma.getCellIdentity().getUarfcn());

                    if (isValidCell(hwCellInfo)) {
                        hwCells.add(hwCellInfo);
                    }

                } else if (cellInfo instanceof CellInfoLte) {
                    HwCellInfo hwCellInfo = new HwCellInfo();
                    CellInfoLte lte = (CellInfoLte) cellInfo;

                    bootTime = cellInfo.getTimeStamp();
                    hwCellInfo.setBoottime(bootTime);

                    hwCellInfo.setMcc(lte.getCellIdentity().getMcc());
                    hwCellInfo.setMnc(lte.getCellIdentity().getMnc());

                    // The LTE tracking area code goes into the lac field, so as rat 3 it is
                    // limited to 65535.
                    hwCellInfo.setLac(lte.getCellIdentity().getTac());
                    hwCellInfo.setCellId(lte.getCellIdentity().getCi());

                    hwCellInfo.setRssi(toRssi(lte.getCellSignalStrength().getDbm()));
                    hwCellInfo.setRat(3);

                    hwCellInfo.setChannelNumber(lte.getCellIdentity().getEarfcn());

                    if (isValidCell(hwCellInfo)) {
                        hwCells.add(hwCellInfo);
                    }

                } else {
                    // With NR off, any other registered type hands a message to LogLocation.f and
                    // is skipped; with NR on, types other than CellInfoNr are dropped without a
                    // message.
                    if (nrSupported) {
                        // nrSupported is already false below Q, so this check changes no result;
                        // it keeps the Q-only NR calls behind a version test.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (cellInfo instanceof CellInfoNr) {
                                CellInfoNr cellInfoNr = (CellInfoNr) cellInfo;
                                CellIdentity nrInfo = cellInfoNr.getCellIdentity();
                                if (nrInfo instanceof CellIdentityNr) {
                                    CellIdentityNr cellIdentityNr = (CellIdentityNr) nrInfo;
                                    // NR gives mcc and mnc only as strings; an entry with either
                                    // one null is skipped.
                                    String mcc = cellIdentityNr.getMccString();
                                    String mnc = cellIdentityNr.getMncString();
                                    if (mcc != null && mnc != null) {
                                        HwCellInfo hwCellInfo = new HwCellInfo();
                                        bootTime = cellInfo.getTimeStamp();
                                        hwCellInfo.setBoottime(bootTime);

                                        // Integer.parseInt reads base 10, so an mnc of "01" and
                                        // one of "1" both become 1.
                                        hwCellInfo.setMcc(Integer.parseInt(mcc));
                                        hwCellInfo.setMnc(Integer.parseInt(mnc));

                                        hwCellInfo.setLac(cellIdentityNr.getTac());
                                        // getNci returns a long, which is why isValidCell uses
                                        // Long.MAX_VALUE as the id limit for rat 4.
                                        hwCellInfo.setCellId(cellIdentityNr.getNci());
                                        // getNrDbm returns Integer.MAX_VALUE when no NR reading is
                                        // available, and toRssi turns that into Short.MAX_VALUE.
                                        hwCellInfo.setRssi(toRssi(getNrDbm(cellInfoNr)));
                                        hwCellInfo.setRat(4);

                                        // Init nr channel number
                                        hwCellInfo.setChannelNumber(cellIdentityNr.getNrarfcn());

                                        if (isValidCell(hwCellInfo)) {
                                            hwCells.add(hwCellInfo);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Message built by decodeCharsH, used when a registered entry of another
                        // type meets nrSupported false.
                        String abc = new String(decodeCharsH(-6 - 1861538411 ^ 0xe37445c6)).intern();
                        LogLocation.f(qaz, abc);
                    }
                }

            } else {
                // Neighbor records hold no boot time, lac or cell id; the physical identity (BSIC,
                // PSC or PCI) and the channel are what addCellSource copies into each
                // NeighborCell.
                if (cellInfo instanceof CellInfoGsm) {
                    CellInfoGsm gsm = (CellInfoGsm) cellInfo;
                    neighborCellInfo = new HwNeighborCellInfo();
                    neighborCellInfo.setMcc(gsm.getCellIdentity().getMcc());
                    neighborCellInfo.setMnc(gsm.getCellIdentity().getMnc());
                    // The dBm value is narrowed with a plain short cast here, not through toRssi.
                    neighborCellInfo.setRssi((short) gsm.getCellSignalStrength().getDbm());
                    neighborCellInfo.setRat(1);
                    neighborCellInfo.setChannelNumber(gsm.getCellIdentity().getArfcn());
                    neighborCellInfo.setPhysicalIdentity(gsm.getCellIdentity().getBsic());
                    neighborCells.add(neighborCellInfo);

                } else if (cellInfo instanceof CellInfoWcdma) {
                    CellInfoWcdma wcdma = (CellInfoWcdma) cellInfo;
                    neighborCellInfo = new HwNeighborCellInfo();
                    neighborCellInfo.setMcc(wcdma.getCellIdentity().getMcc());
                    neighborCellInfo.setMnc(wcdma.getCellIdentity().getMnc());
                    neighborCellInfo.setPhysicalIdentity(wcdma.getCellIdentity().getPsc());
                    neighborCellInfo.setRssi((short) wcdma.getCellSignalStrength().getDbm());
                    neighborCellInfo.setRat(2);
                    neighborCellInfo.setChannelNumber(wcdma.getCellIdentity().getUarfcn());
                    neighborCells.add(neighborCellInfo);

                } else if (cellInfo instanceof CellInfoLte) {
                    CellInfoLte lte = (CellInfoLte) cellInfo;
                    neighborCellInfo = new HwNeighborCellInfo();
                    neighborCellInfo.setMcc(lte.getCellIdentity().getMcc());
                    neighborCellInfo.setMnc(lte.getCellIdentity().getMnc());
                    neighborCellInfo.setPhysicalIdentity(lte.getCellIdentity().getPci());
                    neighborCellInfo.setRssi((short) lte.getCellSignalStrength().getDbm());
                    neighborCellInfo.setRat(3);
                    neighborCellInfo.setChannelNumber(lte.getCellIdentity().getEarfcn());
                    neighborCells.add(neighborCellInfo);
                } else {
                    if (nrSupported) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (cellInfo instanceof CellInfoNr) {
                                CellInfoNr cellInfoNr = (CellInfoNr) cellInfo;
                                CellIdentity nrInfo = cellInfoNr.getCellIdentity();
                                if (nrInfo instanceof CellIdentityNr) {
                                    CellIdentityNr cellIdentityNr = (CellIdentityNr) nrInfo;
                                    String mcc = cellIdentityNr.getMccString();
                                    String mnc = cellIdentityNr.getMncString();
                                    if (mcc != null && mnc != null) {
                                        HwNeighborCellInfo hwNeighborCellInfo = new HwNeighborCellInfo();
                                        hwNeighborCellInfo.setMcc(Integer.parseInt(mcc));
                                        hwNeighborCellInfo.setMnc(Integer.parseInt(mnc));
                                        // The NR neighbor signal comes from getNrDbm, with the
                                        // same plain cast as the other neighbor types.
                                        hwNeighborCellInfo.setRssi((short) getNrDbm(cellInfoNr));
                                        hwNeighborCellInfo.setRat(4);
                                        hwNeighborCellInfo.setPhysicalIdentity(cellIdentityNr.getPci());
                                        hwNeighborCellInfo.setChannelNumber(cellIdentityNr.getNrarfcn());
                                        neighborCells.add(hwNeighborCellInfo);
                                    }
                                }
                            }
                        }
                    } else {
                        // Same skip rule as for registered entries, but the message from
                        // decodeCharsN goes to LogLocation.c instead of f.
                        LogLocation.c(qaz, new String(decodeCharsN(-55 - 1465118641 ^ 0xfd58295d)).intern());
                    }
                }
            }
        }

        // Counts only serving cells that passed validation; neighbors are counted separately in
        // the summary below.
        int cellCount = hwCells.size();

        // -1 marks that no serving cell was seen; it is returned when none passed, and since boot
        // times are compared with >=, the first cell always replaces it.
        long cellTime = -1;

        long elapsedTimestampNs;
        long offset;
        // Both clocks are read back to back; offset is how far elapsedRealtimeNanos, which keeps
        // counting in deep sleep, runs ahead of nanoTime, clamped to 0 when it is not ahead.
        // Example: nanoTime 100 s and elapsed 340 s give an offset of 240 s.
        long currentTimestampNs = System.nanoTime();
        elapsedTimestampNs = SystemClock.elapsedRealtimeNanos();
        if (elapsedTimestampNs < currentTimestampNs) {
            offset = 0;
        } else {
            offset = elapsedTimestampNs - currentTimestampNs;
        }

        // Hands the serving and neighbor counts to LogLocation.f, with labels built by
        // decodeCharsQ and decodeCharsI.
        LogLocation.f(qaz, new String(decodeCharsQ(-93 - 1781077478 ^ 0xaf9f5f76)).intern() + cellCount
                + new String(decodeCharsI(-4 - 1290738329 ^ 0xf3d1bb0e)).intern() + neighborCells.size());

        // Block left by break as soon as the two-cell case fails to apply; falling out of it leads
        // to the general loop.
        do {
            // Exactly two serving cells with equal mcc, mnc and rat are reduced to the second one:
            // one source, and that cell's adjusted boot time as the result.
            if (cellCount != 2) {
                break;
            }

            if (hwCells.get(0).getMcc() != hwCells.get(1).getMcc()) {
                break;
            }

            if (hwCells.get(0).getMnc() != hwCells.get(1).getMnc()) {
                break;
            }

            if (hwCells.get(0).getRat() != hwCells.get(1).getRat()) {
                break;
            }

            // addCellSource runs before adjustBoottime, so the CurrentCell keeps the unshifted
            // boot time while the returned time carries any shift.
            addCellSource(hwCells.get(1), neighborCells, sources);
            adjustBoottime(currentTimestampNs, elapsedTimestampNs, offset, hwCells.get(1));
            return new Pair<>(hwCells.get(1).getBoottime(), sources);
        } while (false);
        // Every valid serving cell gets a source. Only a cell whose boot time is at least the
        // running maximum is shifted, and its shifted value becomes the new maximum. Example with
        // no shifts: boot times 10 s, 8 s, 12 s leave cellTime at 10 s, then 10 s, then 12 s.
        for (int i = 0; i < cellCount; i++) {
            addCellSource(hwCells.get(i), neighborCells, sources);
            // The cell's raw boot time is compared with cellTime, which may already hold a shifted
            // value from an earlier cell.
            if (hwCells.get(i).getBoottime() >= cellTime) {
                adjustBoottime(currentTimestampNs, elapsedTimestampNs, offset,
                        hwCells.get(i));
                cellTime = hwCells.get(i).getBoottime();
            }
        }
        // Returns the last value stored in cellTime, or -1 when hwCells is empty.
        return new Pair<>(cellTime, sources);
    }

    /**
     * Moves a cell's boot time onto the elapsedRealtime clock when the clocks differ by more than
     * 5 s, the stamp is within 30 s of nanoTime and at least 30 s from elapsedRealtimeNanos.
     * Example: nanoTime 100 s, elapsed 200 s, offset 100 s, stamp 95 s is 5 s from nanoTime and
     * 105 s from elapsed, so it becomes 195 s. A stamp of 190 s lies within 30 s of elapsed and is
     * left alone.
     */
    private void adjustBoottime(long currentTimestampNs, long elapsedTimestampNs,
                                long offset, HwCellInfo cell) {
        // An offset of 5 s or less, including the clamped 0, leaves the stamp as it is.
        if (offset <= 5000000000L) {
            return;
        }

        long real = cell.getBoottime();
        // A stamp more than 30 s away from nanoTime is not treated as a nanoTime reading.
        if (Math.abs(currentTimestampNs - real) > 30000000000L) {
            return;
        }

        // A stamp already within 30 s of elapsedRealtimeNanos needs no shift.
        if (Math.abs(elapsedTimestampNs - real) < 30000000000L) {
            return;
        }

        long bootTime = real + offset;
        cell.setBoottime(bootTime);
        // After a shift, the new boot time is appended to a fixed message and passed to
        // LogLocation.f under a tag, both built slot by slot by XOR.
        char[] msgChars = new char[31];
        msgChars[17] = (char) (0xfffff4cd ^ 0xfffff4bd);
        msgChars[12] = (char) (msgChars[17] ^ 0x15);
        msgChars[15] = (char) (msgChars[12] ^ 4);
        msgChars[13] = (char) (msgChars[12] ^ 0x36);
        msgChars[7] = (char) (msgChars[17] ^ 0x1c);
        msgChars[20] = (char) (msgChars[15] ^ 0xe);
        msgChars[10] = (char) (msgChars[15] ^ 8);
        msgChars[18] = (char) (msgChars[10] ^ 0x49);
        msgChars[24] = (char) (msgChars[15] ^ 8);
        msgChars[25] = (char) (msgChars[24] ^ 4);
        msgChars[6] = (char) (msgChars[25] ^ 8);
        msgChars[19] = (char) (msgChars[12] ^ 7);
        msgChars[21] = (char) (msgChars[15] ^ 0xe);
        msgChars[30] = (char) (msgChars[17] ^ 0x50);
        msgChars[0] = (char) (msgChars[12] ^ 4);
        msgChars[1] = (char) (msgChars[0] ^ 0xc);
        msgChars[26] = (char) (msgChars[18] ^ 0x45);
        msgChars[5] = (char) (msgChars[10] ^ 0x2a);
        msgChars[3] = (char) (msgChars[17] ^ 0x1e);
        msgChars[9] = (char) (msgChars[21] ^ 0x3b);
        msgChars[14] = (char) (msgChars[19] ^ 0x16);
        msgChars[22] = (char) (msgChars[30] ^ 0x54);
        msgChars[4] = (char) (msgChars[30] ^ 0x44);
        msgChars[28] = (char) (msgChars[21] ^ 6);
        msgChars[2] = (char) (msgChars[25] ^ 8);
        msgChars[11] = (char) (msgChars[5] ^ 0x2e);
        msgChars[29] = (char) (msgChars[2] ^ 0x16);
        msgChars[8] = (char) (msgChars[4] ^ 8);
        msgChars[27] = (char) (msgChars[3] ^ 0x4e);
        msgChars[16] = (char) (msgChars[9] ^ 0x39);
        msgChars[23] = (char) (msgChars[8] ^ 0x38);
        String message = new String(msgChars).intern() + cell.getBoottime();
        char[] tagChars = new char[8];
        tagChars[0] = (char) (0x6a96 ^ 0x6ac5);
        tagChars[6] = (char) (tagChars[0] ^ 0x20);
        tagChars[2] = (char) (tagChars[0] ^ 0x32);
        tagChars[3] = (char) (tagChars[2] ^ 0xf);
        tagChars[7] = (char) (tagChars[0] ^ 0x36);
        tagChars[5] = (char) (tagChars[6] ^ 0x12);
        tagChars[1] = (char) (tagChars[7] ^ 6);
        tagChars[4] = (char) (tagChars[1] ^ 0x21);
        LogLocation.f(new String(tagChars).intern(), message);
    }

    /**
     * This function use to judge whether two wifi list is same
     *
     * @param newList new Wi-Fi list
     * @param oldList old Wi-Fi list
     * @return whether two wifi list is same
     */
    public static boolean isSameWifiScan(List<WifiInfo> newList, List<WifiInfo> oldList) {
        // A null or empty old list, or an empty new list, counts as different after a message to
        // LogLocation.c; newList itself must be non-null.
        if (oldList == null
                || oldList.isEmpty()
                || newList.isEmpty()) {
            char[] tagChars = new char[8];
            tagChars[1] = (char) (0xffffc110 ^ 0xffffc173);
            tagChars[2] = (char) (tagChars[1] ^ 2);
            tagChars[0] = (char) (tagChars[2] ^ 0x32);
            tagChars[7] = (char) (tagChars[1] ^ 6);
            tagChars[6] = (char) (tagChars[1] ^ 0x10);
            tagChars[3] = (char) (tagChars[7] ^ 0xb);
            tagChars[5] = (char) (tagChars[3] ^ 0xf);
            tagChars[4] = (char) (tagChars[0] ^ 0x11);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[18];
            msgChars[9] = (char) (0x30ef ^ 0x308a);
            msgChars[7] = (char) (msgChars[9] ^ 6);
            msgChars[2] = (char) (msgChars[7] ^ 5);
            msgChars[15] = (char) (msgChars[9] ^ 0x10);
            msgChars[5] = (char) (msgChars[15] ^ 0x16);
            msgChars[14] = (char) (msgChars[15] ^ 0x1b);
            msgChars[12] = (char) (msgChars[14] ^ 0x1d);
            msgChars[0] = (char) (msgChars[12] ^ 4);
            msgChars[8] = (char) (msgChars[0] ^ 0x1f);
            msgChars[11] = (char) (msgChars[8] ^ 1);
            msgChars[4] = (char) (msgChars[0] ^ 0x57);
            msgChars[1] = (char) (msgChars[0] ^ 0x1e);
            msgChars[6] = (char) (msgChars[0] ^ 0x16);
            msgChars[13] = (char) (msgChars[15] ^ 0x55);
            msgChars[10] = (char) (msgChars[1] ^ 0x49);
            msgChars[3] = (char) (msgChars[8] ^ 1);
            msgChars[17] = (char) (msgChars[1] ^ 5);
            msgChars[16] = (char) (msgChars[6] ^ 0xd);
            LogLocation.c(tag, new String(msgChars).intern());
            return false;
        }

        // Equal sizes are required before any MAC lookup, so a list with one extra entry never
        // matches.
        if (newList.size() != oldList.size()) {
            return false;
        }

        // Keys and values are the String forms of mac and rssi; an old list with a repeated MAC
        // keeps the rssi of its last occurrence.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < oldList.size(); i++) {
            WifiInfo oldWifi = oldList.get(i);
            map.put(String.valueOf(oldWifi.getMac()), String.valueOf(oldWifi.getRssi()));
        }

        // Each new entry must find its MAC with the same rssi text, and order does not matter.
        // Example: old [A -60, B -70] and new [B -70, A -60] match, while new [A -61, B -70] does
        // not.
        for (int i = 0; i < newList.size(); i++) {
            WifiInfo newWifi = newList.get(i);
            String macString = String.valueOf(newWifi.getMac());
            if (!map.containsKey(macString)) {
                return false;
            } else {
                if (!TextUtils.equals(map.get(macString), String.valueOf(newWifi.getRssi()))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Processes scan results and then return boot time and wifi information.
     *
     * @param wifiList The original scan result list
     * @return a pair of boot time and WifiInfo
     */
    public Pair<Long, List<WifiInfo>> parseWifiScanResults(List<ScanResult> wifiList) {
        // Receives a WifiInfo for each ScanResult that passes the checks, in scan order.
        List<WifiInfo> wifiInfoList = new ArrayList<>();

        long bootTime;

        // -1 stays as the batch time when no entry is valid, which includes an empty wifiList.
        long lastTime = -1;
        // Tag for every message in this method, built by decodeCharsO.
        String tag = new String(decodeCharsO(37 - 890732574 ^ 0xa5cb8ea2)).intern();
        for (ScanResult scanResult : wifiList) {
            String macString = scanResult.BSSID;
            // Each occurrence of the one-character decodeCharsF string in the BSSID is replaced by
            // the decodeCharsM string before the text is parsed as a base-16 long.
            macString = macString.replace(new String(decodeCharsF(270490504 - -623552050 + 52)).intern(),
                    new String(decodeCharsM((0x200a0157 ^ 0x70b71586) + 31)).intern());
            long mac = Long.parseLong(macString, 16);

            // 1ms = 1000us
            long time = TimeUnit.MICROSECONDS.toMillis(scanResult.timestamp);
            int level = scanResult.level;
            long timestamp = scanResult.timestamp;
            int frequency = scanResult.frequency;

            // is valid
            boolean isValid = false;
            // Single-pass block: each failed check hands its message to LogLocation.c and breaks
            // out with isValid still false.
            do {
                // A BSSID that parses to 0, or to a value above 281474976710654, is skipped.
                if (mac < 1 || mac > 281474976710654L) {
                    LogLocation.c(tag, new String(decodeCharsJ((0x93569b7 ^ 0x5194b74e) + 72)).intern());
                    break;
                }
                // Accepts levels -119 to -1 only; 0 and -120 are both rejected.
                if (level >= 0 || level <= RSSI_OFFSET) {
                    LogLocation.c(tag, new String(decodeCharsL((0x7271577c ^ 0x2c869f1e) + 92)).intern());
                    break;
                }

                if (timestamp <= 0) {
                    LogLocation.c(tag, new String(decodeCharsE(1337332498 + 632221002 - 32)).intern());
                    break;
                }

                // Frequency must lie in 2400 to 2500 or 4900 to 5850 MHz, inclusive. Example: 5180
                // passes, 5955 fails both ranges and is skipped.
                if (frequency < 2400 || frequency > 2500) {
                    if (frequency < 4900 || frequency > 5850) {
                        LogLocation.c(tag, new String(decodeCharsG(1541259258 - -564173016 - 93)).intern());
                        break;
                    }
                }
                isValid = true;
            } while (false);

            if (!isValid) {
                continue;
            }

            // lastTime keeps the newest millisecond time among valid entries and becomes the batch
            // time.
            if (time > lastTime) {
                lastTime = time;
            }

            // WifiInfo stores the millisecond time, not the raw microseconds.
            WifiInfo wifiInfo = new WifiInfo(mac, scanResult.level, time, scanResult.frequency);
            wifiInfoList.add(wifiInfo);
        }

        // Hands the valid count, the current elapsedRealtime in ms and lastTime to LogLocation.f,
        // with labels from decodeCharsP, R and D.
        LogLocation.f(tag, new String(decodeCharsP(987675397 + 595738907 + 63)).intern() + wifiInfoList.size()
                + new String(decodeCharsR(578258867 + 1258397114 + 123)).intern() + SystemClock.elapsedRealtime()
                + new String(decodeCharsD(1478217581 - -643483691 + 105)).intern() + lastTime);
        bootTime = lastTime;

        Pair<Long, List<WifiInfo>> wifiInfo = new Pair<>(bootTime, wifiInfoList);

        LogLocation.f(tag, new String(decodeCharsB(119154500 + 1067609376 - 16)).intern() + wifiInfo.first);

        // Over 120 entries, the list is sorted and thinned into a new list, which the returned
        // pair holds instead.
        if (wifiInfo.second.size() > WIFI_LIST_MAX_SIZE) {
            // Collects the entries kept by the thinning pass.
            List<WifiInfo> wifisFiltered = new ArrayList<>();
            bootTime = wifiInfo.first;
            // Same list object as wifiInfoList, not a copy; the sort and the iterator removals
            // below change that list in place.
            List<WifiInfo> wifisFingerprintSorted = wifiInfo.second;
            try {
                // Order comes from WifiInfoComparator. If sorting throws, the message from
                // decodeCharsA goes to LogLocation.c and thinning runs over whatever order the
                // list is then in.
                Collections.sort(wifisFingerprintSorted, new WifiInfoComparator(this));
            } catch (Exception e) {
                LogLocation.c(tag, new String(decodeCharsA((0x7d2e3ca ^ 0x2932a395) + 85)).intern());
            }
            // mac/16 and frequency of the last kept entry; -1 means nothing is kept yet, so the
            // first recent entry is always kept.
            long maxTwoBytes = -1;
            int maxFrequency = -1;
            Iterator<WifiInfo> wifiFingerprintIter = wifisFingerprintSorted.iterator();
            while (wifiFingerprintIter.hasNext()) {
                WifiInfo wifiFiltered = wifiFingerprintIter.next();
                // Each examined entry leaves the sorted list, so the list holds only the entries
                // not yet examined. Entries at least NANOSECOND_PER_SECOND_6 older than the batch
                // time are not kept.
                wifiFingerprintIter.remove();

                // Keeps an entry under 8000 ms older than the batch time whose mac/16 or frequency
                // differs from the last kept one. mac/16 drops the lowest hex digit, so 0x...A0
                // and 0x...A5 on one frequency count as one when they sit next to each other; only
                // the previous kept entry is compared. Example: batch time 500000 ms, entry at
                // 491000 ms is 9000 ms old and dropped.
                if (bootTime - wifiFiltered.getTime()
                        < TimeUnit.MICROSECONDS.toMillis(NANOSECOND_PER_SECOND_6)
                        && (maxTwoBytes != wifiFiltered.getMac() / 16
                        || maxFrequency != wifiFiltered.getFrequency())) {
                    wifisFiltered.add(wifiFiltered);
                    // The entry just kept becomes the reference for the next duplicate check.
                    maxTwoBytes = wifiFiltered.getMac() / 16;
                    maxFrequency = wifiFiltered.getFrequency();
                }

                // Each dropped entry lowers kept plus unexamined by one, so once the total reaches
                // 120 the rest are appended unfiltered. Example: 130 entries stop after the tenth
                // drop; with fewer than ten drops the loop runs to the end and more than 120
                // remain.
                if (wifisFiltered.size() + wifisFingerprintSorted.size()
                        == WIFI_LIST_MAX_SIZE) {
                    wifisFiltered.addAll(wifisFingerprintSorted);
                    break;
                }
            }
            // The batch time is unchanged; only the list in the pair is replaced.
            wifiInfo = new Pair<>(bootTime, wifisFiltered);
        }
        return wifiInfo;
    }

    /**
     * This function use to create one CellSourceInfo element,ur function need add valid
     * neighbor cell to make a CurrentCell list in CellSourceInfo
     *
     * @param targetCell    HwCellInfo
     * @param neighborCells a list of HwNeighborCellInfo
     * @param cellSources   return list of CellSourceInfo
     */
    public void addCellSource(HwCellInfo targetCell, List<HwNeighborCellInfo> neighborCells,
                              List<CellSourceInfo> cellSources) {
        // Builds one CellSourceInfo for targetCell and appends it to cellSources. Neighbors match
        // when their mcc, mnc and, for WCDMA or LTE targets (rat 2 or 3), channel number equal the
        // target's, compared as text keys joined by a one-character separator. GSM and NR targets
        // match on mcc and mnc alone. Example: an LTE target on channel 1650 takes only neighbors
        // on channel 1650 with its mcc and mnc.
        char[] symbolChars = {(char) (0x3820 ^ 0x387f)};
        String symbol = new String(symbolChars).intern();
        String recordCell =
                targetCell.getMcc() + symbol + targetCell.getMnc();
        boolean containChannel = false;
        if (targetCell.getRat() == 2
                || targetCell.getRat() == 3) {
            recordCell =
                    recordCell + symbol + targetCell.getChannelNumber();
            containChannel = true;
        }

        // count ends the scan once eight matching neighbors are taken; matches keep their order in
        // neighborCells.
        int count = 0;
        List<NeighborCell> filtracellInfoList = new ArrayList<>();
        // An empty neighbor list still yields a source, holding an empty neighbor list.
        if (neighborCells.size() > 0) {
            for (int neighborI = 0; neighborI < neighborCells.size(); neighborI++) {
                HwNeighborCellInfo neighborCell = neighborCells.get(neighborI);
                // Built from the same fields, in the same order and with the same separator as
                // recordCell.
                String neightborString =
                        neighborCell.getMcc() + symbol + neighborCell.getMnc();
                if (containChannel) {
                    neightborString = neightborString + symbol + neighborCell.getChannelNumber();
                }
                if (neightborString.equals(recordCell)) {
                    // NeighborCell takes channel, physical identity and rssi; mcc and mnc are left
                    // out since they match the target's.
                    NeighborCell neiCell = new NeighborCell(
                            neighborCell.getChannelNumber(), neighborCell.getPhysicalIdentity(),
                            neighborCell.getRssi());
                    filtracellInfoList.add(neiCell);
                    count++;
                }
                // Checked after every neighbor, so the eighth match ends the loop at once.
                if (count == MAX_CELL_LIST_SIZE) {
                    break;
                }
            }
        }

        // The current cell copies boot time, mcc, mnc, lac, cell id, rat and rssi from the target;
        // the channel number is not carried over.
        CurrentCell currentCell = new CurrentCell();
        currentCell.setBoottime(targetCell.getBoottime());
        currentCell.setMcc(targetCell.getMcc());
        currentCell.setMnc(targetCell.getMnc());
        currentCell.setLac(targetCell.getLac());
        currentCell.setCellId(targetCell.getCellId());
        currentCell.setRat(targetCell.getRat());
        currentCell.setRssi(targetCell.getRssi());
        cellSources.add(new CellSourceInfo(currentCell, filtracellInfoList));
    }

    /**
     * Returns the NR signal in dBm: getDbm when available, else SS-RSRP, else CSI-RSRP, each
     * negated when positive. If both SS and CSI have an unavailable member, a message goes to
     * LogLocation.a and Integer.MAX_VALUE is returned. Example: getDbm unavailable, ssRsrp 95 with
     * ssRsrq and ssSinr present gives -95.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public int getNrDbm(CellInfoNr CellInfoNr) {
        int rsrpDbm = CellInfoNr.getCellSignalStrength().getDbm();
        // Integer.MAX_VALUE is the platform's unavailable value; only then are the detailed NR
        // fields read.
        if (rsrpDbm == Integer.MAX_VALUE) {
            CellSignalStrength strength = CellInfoNr.getCellSignalStrength();
            if (strength instanceof CellSignalStrengthNr) {
                CellSignalStrengthNr nr = (CellSignalStrengthNr) strength;
                int ssRsrp = nr.getSsRsrp();
                int ssRsrq = nr.getSsRsrq();
                int ssSinr = nr.getSsSinr();
                int csiRsrp = nr.getCsiRsrp();
                int csiRsrq = nr.getCsiRsrq();
                int csiSinr = nr.getCsiSinr();
                // RSRQ and SINR are read only to test availability; one missing value makes its
                // whole set unusable even when its RSRP is present.
                if (ssRsrp == Integer.MAX_VALUE || ssRsrq == Integer.MAX_VALUE
                        || ssSinr == Integer.MAX_VALUE) {

                    if (csiRsrp == Integer.MAX_VALUE || csiRsrq == Integer.MAX_VALUE
                            || csiSinr == Integer.MAX_VALUE) {

                        // Tag and message are built slot by slot by XOR before they go to
                        // LogLocation.a, leaving rsrpDbm at Integer.MAX_VALUE.
                        char[] tagChars = new char[8];
                        tagChars[6] = (char) (0xffffe847 ^ 0xffffe834);
                        tagChars[3] = (char) (tagChars[6] ^ 0x1d);
                        tagChars[4] = (char) (tagChars[3] ^ 0x2c);
                        tagChars[7] = (char) (tagChars[6] ^ 0x16);
                        tagChars[0] = (char) (tagChars[6] ^ 0x20);
                        tagChars[5] = (char) (tagChars[6] ^ 0x12);
                        tagChars[2] = (char) (tagChars[6] ^ 0x12);
                        tagChars[1] = (char) (tagChars[2] ^ 2);
                        String tag = new String(tagChars).intern();
                        char[] msgChars = new char[27];
                        msgChars[18] = (char) (0xffffb71e ^ 0xffffb779);
                        msgChars[22] = (char) (msgChars[18] ^ 2);
                        msgChars[6] = (char) (msgChars[22] ^ 9);
                        msgChars[12] = (char) (msgChars[18] ^ 0xb);
                        msgChars[16] = (char) (msgChars[12] ^ 9);
                        msgChars[7] = (char) (msgChars[6] ^ 0x3f);
                        msgChars[15] = (char) (msgChars[16] ^ 0x17);
                        msgChars[19] = (char) (msgChars[12] ^ 0x18);
                        msgChars[17] = (char) (msgChars[6] ^ 2);
                        msgChars[20] = (char) (msgChars[6] ^ 4);
                        msgChars[26] = (char) (msgChars[6] ^ 0x1e);
                        msgChars[3] = (char) (msgChars[15] ^ 0x31);
                        msgChars[21] = (char) (msgChars[22] ^ 0x45);
                        msgChars[23] = (char) (msgChars[22] ^ 0x17);
                        msgChars[24] = (char) (msgChars[20] ^ 0x1a);
                        msgChars[2] = (char) (msgChars[3] ^ 0x37);
                        msgChars[8] = (char) (msgChars[17] ^ 7);
                        msgChars[4] = (char) (msgChars[23] ^ 0x17);
                        msgChars[0] = (char) (msgChars[23] ^ 0x15);
                        msgChars[25] = (char) (msgChars[3] ^ 0x2c);
                        msgChars[5] = (char) (msgChars[7] ^ 0x3f);
                        msgChars[11] = (char) (msgChars[15] ^ 0x13);
                        msgChars[9] = (char) (msgChars[5] ^ 0xb);
                        msgChars[13] = (char) (msgChars[6] ^ 0x3f);
                        msgChars[1] = (char) (msgChars[17] ^ 0xb);
                        msgChars[10] = (char) (msgChars[9] ^ 9);
                        msgChars[14] = (char) (msgChars[1] ^ 0x11);
                        String zxc = new String(msgChars).intern();
                        LogLocation.a(tag, zxc);
                    } else {
                        // A positive reading is flipped so the result is negative: 110 becomes
                        // -110, while -110 stays.
                        rsrpDbm = csiRsrp > 0 ? -csiRsrp : csiRsrp;
                    }
                } else {
                    rsrpDbm = ssRsrp > 0 ? -ssRsrp : ssRsrp;
                }
            }
        }
        // Integer.MAX_VALUE reaches the caller when no reading was found; for serving cells
        // parseCellInfo passes it through toRssi.
        return rsrpDbm;
    }

    /**
     * Narrows dBm to short, except that Integer.MAX_VALUE becomes Short.MAX_VALUE, which lies
     * outside RSSI_MIN to RSSI_MAX so isValidCell rejects the cell. Example: -85 stays -85, while
     * a plain (short) cast of Integer.MAX_VALUE would give -1, inside the accepted range.
     */
    private static short toRssi(int dbm) {
        return dbm == Integer.MAX_VALUE ? Short.MAX_VALUE : (short) dbm;
    }

    /**
     * Builds the 14-char message used when sorting the Wi-Fi list throws: slot 3 comes from the
     * seed, each other slot by XOR from an earlier one, so the output depends only on z.
     */
    private static char[] decodeCharsA(int z) {
        char[] c = new char[14];
        c[3] = (char) (z ^ 0x40c0);
        c[7] = (char) (c[3] ^ 0x17);
        c[12] = (char) (c[7] ^ 0xc);
        c[13] = (char) (c[12] ^ 0x1);
        c[6] = (char) (c[7] ^ 0x1b);
        c[11] = (char) (c[7] ^ 0xa);
        c[0] = (char) (c[6] ^ 0xb);
        c[5] = (char) (c[6] ^ 0x1d);
        c[10] = (char) (c[7] ^ 0x17);
        c[2] = (char) (c[7] ^ 0x11);
        c[4] = (char) (c[0] ^ 0x53);
        c[8] = (char) (c[10] ^ 0x11);
        c[9] = (char) (c[4] ^ 0x50);
        c[1] = (char) (c[0] ^ 0x1c);
        return c;
    }

    /**
     * Builds the 41-char label that precedes the batch boot time in parseWifiScanResults, by the
     * same slot-to-slot XOR chain.
     */
    private char[] decodeCharsB(int z) {
        char[] c = new char[41];
        c[8] = (char) (z ^ 0xffff9427);
        c[14] = (char) (c[8] ^ 0x4);
        c[37] = (char) (c[8] ^ 0x53);
        c[23] = (char) (c[14] ^ 0x12);
        c[4] = (char) (c[8] ^ 0x16);
        c[28] = (char) (c[23] ^ 0x45);
        c[7] = (char) (c[37] ^ 0x45);
        c[1] = (char) (c[14] ^ 0x1e);
        c[36] = (char) (c[1] ^ 0xc);
        c[39] = (char) (c[8] ^ 0x0);
        c[40] = (char) (c[8] ^ 0x53);
        c[2] = (char) (c[1] ^ 0x5);
        c[35] = (char) (c[40] ^ 0x4d);
        c[16] = (char) (c[7] ^ 0x3);
        c[3] = (char) (c[28] ^ 0x54);
        c[30] = (char) (c[3] ^ 0x1b);
        c[33] = (char) (c[35] ^ 0x39);
        c[17] = (char) (c[37] ^ 0x49);
        c[9] = (char) (c[23] ^ 0x10);
        c[5] = (char) (c[1] ^ 0x1b);
        c[20] = (char) (c[39] ^ 0x12);
        c[27] = (char) (c[2] ^ 0x18);
        c[19] = (char) (c[8] ^ 0x10);
        c[0] = (char) (c[33] ^ 0x32);
        c[10] = (char) (c[30] ^ 0x3);
        c[29] = (char) (c[36] ^ 0x7);
        c[26] = (char) (c[30] ^ 0x3);
        c[11] = (char) (c[17] ^ 0x1d);
        c[6] = (char) (c[37] ^ 0x72);
        c[24] = (char) (c[2] ^ 0x1f);
        c[38] = (char) (c[10] ^ 0x5);
        c[15] = (char) (c[20] ^ 0x8);
        c[18] = (char) (c[3] ^ 0x27);
        c[25] = (char) (c[28] ^ 0x55);
        c[32] = (char) (c[17] ^ 0x1d);
        c[21] = (char) (c[5] ^ 0x1c);
        c[34] = (char) (c[6] ^ 0x3b);
        c[31] = (char) (c[25] ^ 0x1a);
        c[12] = (char) (c[32] ^ 0x58);
        c[13] = (char) (c[4] ^ 0x45);
        c[22] = (char) (c[14] ^ 0x25);
        return c;
    }

    /**
     * Builds the 28-char string the constructor passes to ReflectionUtils.e; static, like
     * decodeCharsA.
     */
    private static char[] decodeCharsC(int z) {
        char[] c = new char[28];
        c[24] = (char) (z ^ 0xfffffb77);
        c[8] = (char) (c[24] ^ 0x12);
        c[3] = (char) (c[24] ^ 0x14);
        c[7] = (char) (c[8] ^ 0x5a);
        c[14] = (char) (c[24] ^ 0x9);
        c[25] = (char) (c[24] ^ 0x9);
        c[26] = (char) (c[24] ^ 0x28);
        c[10] = (char) (c[14] ^ 0x3);
        c[2] = (char) (c[3] ^ 0x16);
        c[23] = (char) (c[25] ^ 0x1);
        c[1] = (char) (c[10] ^ 0x2);
        c[15] = (char) (c[14] ^ 0x1);
        c[12] = (char) (c[14] ^ 0x1f);
        c[13] = (char) (c[1] ^ 0x6);
        c[9] = (char) (c[2] ^ 0x1);
        c[16] = (char) (c[3] ^ 0xb);
        c[11] = (char) (c[16] ^ 0x1c);
        c[21] = (char) (c[12] ^ 0x1c);
        c[22] = (char) (c[10] ^ 0x25);
        c[18] = (char) (c[16] ^ 0x3a);
        c[4] = (char) (c[24] ^ 0x9);
        c[6] = (char) (c[12] ^ 0x14);
        c[5] = (char) (c[11] ^ 0xc);
        c[0] = (char) (c[26] ^ 0x2f);
        c[20] = (char) (c[24] ^ 0xa);
        c[19] = (char) (c[20] ^ 0x9);
        c[27] = (char) (c[25] ^ 0x1d);
        c[17] = (char) (c[18] ^ 0x6d);
        return c;
    }

    /**
     * Builds the 17-char label placed before lastTime in the Wi-Fi summary.
     */
    private char[] decodeCharsD(int z) {
        char[] c = new char[17];
        c[8] = (char) (z ^ 0xffff986c);
        c[0] = (char) (c[8] ^ 0x41);
        c[4] = (char) (c[8] ^ 0x2);
        c[15] = (char) (c[0] ^ 0x5f);
        c[14] = (char) (c[4] ^ 0x6);
        c[12] = (char) (c[0] ^ 0x54);
        c[1] = (char) (c[14] ^ 0x49);
        c[2] = (char) (c[1] ^ 0x42);
        c[6] = (char) (c[2] ^ 0x36);
        c[9] = (char) (c[12] ^ 0x1d);
        c[16] = (char) (c[0] ^ 0xc);
        c[3] = (char) (c[15] ^ 0x1c);
        c[5] = (char) (c[2] ^ 0x16);
        c[7] = (char) (c[6] ^ 0x3d);
        c[13] = (char) (c[4] ^ 0x4f);
        c[11] = (char) (c[7] ^ 0x8);
        c[10] = (char) (c[1] ^ 0x6d);
        return c;
    }

    /**
     * Builds the 28-char message used when a ScanResult timestamp is 0 or less.
     */
    private char[] decodeCharsE(int z) {
        char[] c = new char[28];
        c[5] = (char) (z ^ 0x55);
        c[27] = (char) (c[5] ^ 0x1d);
        c[1] = (char) (c[27] ^ 0x7);
        c[7] = (char) (c[27] ^ 0x27);
        c[21] = (char) (c[7] ^ 0x20);
        c[16] = (char) (c[21] ^ 0x7);
        c[17] = (char) (c[7] ^ 0x73);
        c[11] = (char) (c[5] ^ 0x3b);
        c[25] = (char) (c[1] ^ 0x1c);
        c[14] = (char) (c[27] ^ 0x1);
        c[22] = (char) (c[27] ^ 0x11);
        c[24] = (char) (c[11] ^ 0x30);
        c[20] = (char) (c[16] ^ 0x18);
        c[13] = (char) (c[16] ^ 0x7);
        c[12] = (char) (c[7] ^ 0x36);
        c[18] = (char) (c[17] ^ 0x46);
        c[26] = (char) (c[18] ^ 0x9);
        c[15] = (char) (c[20] ^ 0x0);
        c[19] = (char) (c[14] ^ 0x14);
        c[4] = (char) (c[21] ^ 0x1f);
        c[10] = (char) (c[17] ^ 0x4e);
        c[6] = (char) (c[25] ^ 0xb);
        c[23] = (char) (c[14] ^ 0x55);
        c[3] = (char) (c[24] ^ 0x3);
        c[2] = (char) (c[25] ^ 0x39);
        c[8] = (char) (c[27] ^ 0x17);
        c[0] = (char) (c[6] ^ 0xd);
        c[9] = (char) (c[10] ^ 0xf);
        return c;
    }

    /**
     * Builds the one-char string whose occurrences in each BSSID are replaced before hex parsing.
     */
    private char[] decodeCharsF(int z) {
        char[] c = new char[]{(char) (z ^ 0x1d4)};
        return c;
    }

    /**
     * Builds the 33-char message used when a frequency lies outside both accepted ranges.
     */
    private char[] decodeCharsG(int z) {
        char[] c = new char[33];
        c[31] = (char) (z ^ 0x5816);
        c[20] = (char) (c[31] ^ 0xf);
        c[11] = (char) (c[20] ^ 0x3e);
        c[15] = (char) (c[11] ^ 0x3e);
        c[21] = (char) (c[15] ^ 0x1f);
        c[13] = (char) (c[31] ^ 0x10);
        c[18] = (char) (c[13] ^ 0x15);
        c[22] = (char) (c[15] ^ 0x9);
        c[30] = (char) (c[13] ^ 0x1d);
        c[17] = (char) (c[22] ^ 0x45);
        c[26] = (char) (c[31] ^ 0x6);
        c[14] = (char) (c[13] ^ 0x6);
        c[23] = (char) (c[20] ^ 0x4c);
        c[24] = (char) (c[21] ^ 0x15);
        c[16] = (char) (c[21] ^ 0x7);
        c[8] = (char) (c[31] ^ 0x0);
        c[10] = (char) (c[20] ^ 0x2);
        c[4] = (char) (c[8] ^ 0xf);
        c[9] = (char) (c[4] ^ 0xd);
        c[2] = (char) (c[11] ^ 0x4);
        c[7] = (char) (c[24] ^ 0x35);
        c[1] = (char) (c[20] ^ 0x1f);
        c[27] = (char) (c[9] ^ 0x10);
        c[0] = (char) (c[30] ^ 0x7);
        c[19] = (char) (c[13] ^ 0x12);
        c[32] = (char) (c[11] ^ 0x2b);
        c[5] = (char) (c[8] ^ 0xa);
        c[29] = (char) (c[11] ^ 0x37);
        c[25] = (char) (c[23] ^ 0x52);
        c[3] = (char) (c[5] ^ 0x8);
        c[28] = (char) (c[3] ^ 0x14);
        c[6] = (char) (c[14] ^ 0x11);
        c[12] = (char) (c[17] ^ 0x45);
        return c;
    }

    /**
     * Builds the 23-char message for a registered entry skipped while nrSupported is false.
     */
    private char[] decodeCharsH(int z) {
        char[] c = new char[23];
        c[4] = (char) (z ^ 0x683c);
        c[7] = (char) (c[4] ^ 0x10);
        c[22] = (char) (c[7] ^ 0x9);
        c[0] = (char) (c[7] ^ 0x2);
        c[18] = (char) (c[4] ^ 0x55);
        c[8] = (char) (c[4] ^ 0x1b);
        c[17] = (char) (c[7] ^ 0x11);
        c[14] = (char) (c[18] ^ 0x6c);
        c[16] = (char) (c[0] ^ 0x14);
        c[15] = (char) (c[7] ^ 0xc);
        c[11] = (char) (c[0] ^ 0x2);
        c[13] = (char) (c[22] ^ 0x0);
        c[20] = (char) (c[4] ^ 0x14);
        c[2] = (char) (c[0] ^ 0x13);
        c[9] = (char) (c[16] ^ 0x7);
        c[19] = (char) (c[15] ^ 0xf);
        c[12] = (char) (c[7] ^ 0x9);
        c[10] = (char) (c[9] ^ 0x37);
        c[6] = (char) (c[11] ^ 0x17);
        c[3] = (char) (c[9] ^ 0x37);
        c[1] = (char) (c[14] ^ 0x29);
        c[21] = (char) (c[22] ^ 0x5);
        c[5] = (char) (c[13] ^ 0x1e);
        return c;
    }

    /**
     * Builds the 24-char label placed between the serving and neighbor counts in the parseCellInfo
     * summary.
     */
    private char[] decodeCharsI(int z) {
        char[] c = new char[24];
        c[18] = (char) (z ^ 0x5e17);
        c[7] = (char) (c[18] ^ 0x18);
        c[1] = (char) (c[18] ^ 0x5a);
        c[11] = (char) (c[18] ^ 0x39);
        c[5] = (char) (c[11] ^ 0x24);
        c[19] = (char) (c[5] ^ 0x2);
        c[22] = (char) (c[1] ^ 0x53);
        c[2] = (char) (c[22] ^ 0x1d);
        c[3] = (char) (c[19] ^ 0x0);
        c[4] = (char) (c[1] ^ 0x49);
        c[15] = (char) (c[4] ^ 0x49);
        c[16] = (char) (c[5] ^ 0x14);
        c[20] = (char) (c[19] ^ 0x45);
        c[14] = (char) (c[15] ^ 0x4c);
        c[6] = (char) (c[11] ^ 0x2b);
        c[0] = (char) (c[16] ^ 0x5f);
        c[12] = (char) (c[7] ^ 0x7);
        c[23] = (char) (c[20] ^ 0x0);
        c[9] = (char) (c[3] ^ 0x17);
        c[13] = (char) (c[4] ^ 0x5);
        c[21] = (char) (c[11] ^ 0x2a);
        c[10] = (char) (c[20] ^ 0x0);
        c[17] = (char) (c[18] ^ 0x13);
        c[8] = (char) (c[9] ^ 0x1d);
        return c;
    }

    /**
     * Builds the 27-char message used when a parsed MAC fails its range check.
     */
    private char[] decodeCharsJ(int z) {
        char[] c = new char[27];
        c[8] = (char) (z ^ 0xffffdf22);
        c[6] = (char) (c[8] ^ 0x7);
        c[21] = (char) (c[6] ^ 0x17);
        c[4] = (char) (c[21] ^ 0x1f);
        c[5] = (char) (c[6] ^ 0xd);
        c[22] = (char) (c[4] ^ 0x9);
        c[10] = (char) (c[21] ^ 0x1d);
        c[23] = (char) (c[5] ^ 0x49);
        c[12] = (char) (c[4] ^ 0x9);
        c[24] = (char) (c[23] ^ 0x4d);
        c[7] = (char) (c[4] ^ 0x3f);
        c[15] = (char) (c[4] ^ 0x0);
        c[14] = (char) (c[12] ^ 0x10);
        c[1] = (char) (c[4] ^ 0x1f);
        c[9] = (char) (c[4] ^ 0xd);
        c[17] = (char) (c[12] ^ 0x45);
        c[2] = (char) (c[5] ^ 0x3f);
        c[16] = (char) (c[2] ^ 0x22);
        c[11] = (char) (c[1] ^ 0x21);
        c[0] = (char) (c[11] ^ 0x3b);
        c[25] = (char) (c[15] ^ 0xd);
        c[19] = (char) (c[10] ^ 0xf);
        c[20] = (char) (c[23] ^ 0x4c);
        c[3] = (char) (c[6] ^ 0x5);
        c[18] = (char) (c[4] ^ 0xa);
        c[26] = (char) (c[8] ^ 0x0);
        c[13] = (char) (c[25] ^ 0x12);
        return c;
    }

    /**
     * Builds the 8-char tag used for every parseCellInfo message.
     */
    private char[] decodeCharsK(int z) {
        char[] c = new char[8];
        c[6] = (char) (z ^ 0xffff858e);
        c[3] = (char) (c[6] ^ 0x1d);
        c[0] = (char) (c[3] ^ 0x3d);
        c[7] = (char) (c[0] ^ 0x36);
        c[5] = (char) (c[0] ^ 0x32);
        c[2] = (char) (c[6] ^ 0x12);
        c[1] = (char) (c[7] ^ 0x6);
        c[4] = (char) (c[5] ^ 0x23);
        return c;
    }

    /**
     * Builds the 28-char message used when a Wi-Fi level lies outside -119 to -1.
     */
    private char[] decodeCharsL(int z) {
        char[] c = new char[28];
        c[10] = (char) (z ^ 0xffffc8d0);
        c[27] = (char) (c[10] ^ 0x7);
        c[1] = (char) (c[10] ^ 0x1d);
        c[24] = (char) (c[1] ^ 0x1);
        c[25] = (char) (c[24] ^ 0x1);
        c[21] = (char) (c[27] ^ 0x1a);
        c[9] = (char) (c[1] ^ 0x12);
        c[12] = (char) (c[21] ^ 0x16);
        c[17] = (char) (c[10] ^ 0x4e);
        c[16] = (char) (c[21] ^ 0x7);
        c[20] = (char) (c[9] ^ 0xd);
        c[13] = (char) (c[25] ^ 0x0);
        c[3] = (char) (c[20] ^ 0xd);
        c[2] = (char) (c[25] ^ 0x25);
        c[14] = (char) (c[24] ^ 0x7);
        c[7] = (char) (c[1] ^ 0x20);
        c[4] = (char) (c[21] ^ 0x1f);
        c[18] = (char) (c[9] ^ 0x7);
        c[22] = (char) (c[1] ^ 0x16);
        c[23] = (char) (c[7] ^ 0x73);
        c[19] = (char) (c[7] ^ 0x32);
        c[26] = (char) (c[21] ^ 0x0);
        c[0] = (char) (c[22] ^ 0xc);
        c[11] = (char) (c[21] ^ 0x21);
        c[15] = (char) (c[19] ^ 0xd);
        c[6] = (char) (c[15] ^ 0x8);
        c[8] = (char) (c[18] ^ 0x5);
        c[5] = (char) (c[3] ^ 0x8);
        return c;
    }

    /**
     * Ignores z and returns a zero-length array; parseWifiScanResults turns it into the BSSID
     * replacement string.
     */
    private char[] decodeCharsM(int z) {
        char[] c = new char[0];
        return c;
    }

    /**
     * Builds the 28-char message for an unregistered entry skipped while nrSupported is false.
     */
    private char[] decodeCharsN(int z) {
        char[] c = new char[28];
        c[9] = (char) (z ^ 0x392a);
        c[20] = (char) (c[9] ^ 0x6);
        c[6] = (char) (c[9] ^ 0x8);
        c[25] = (char) (c[9] ^ 0xe);
        c[12] = (char) (c[9] ^ 0xa);
        c[24] = (char) (c[25] ^ 0x7);
        c[4] = (char) (c[6] ^ 0x2);
        c[7] = (char) (c[12] ^ 0xd);
        c[14] = (char) (c[20] ^ 0x5);
        c[15] = (char) (c[20] ^ 0x20);
        c[11] = (char) (c[9] ^ 0x2c);
        c[21] = (char) (c[20] ^ 0x1a);
        c[18] = (char) (c[7] ^ 0x7);
        c[27] = (char) (c[21] ^ 0x1f);
        c[0] = (char) (c[12] ^ 0x2);
        c[22] = (char) (c[11] ^ 0x37);
        c[3] = (char) (c[15] ^ 0x7);
        c[2] = (char) (c[18] ^ 0x1b);
        c[10] = (char) (c[25] ^ 0x13);
        c[5] = (char) (c[11] ^ 0x2a);
        c[8] = (char) (c[12] ^ 0x7);
        c[23] = (char) (c[20] ^ 0x49);
        c[1] = (char) (c[10] ^ 0x17);
        c[17] = (char) (c[11] ^ 0x25);
        c[16] = (char) (c[22] ^ 0x1a);
        c[26] = (char) (c[15] ^ 0x20);
        c[19] = (char) (c[6] ^ 0x2b);
        c[13] = (char) (c[15] ^ 0x25);
        return c;
    }

    /**
     * Builds the 8-char tag used for every parseWifiScanResults message.
     */
    private char[] decodeCharsO(int z) {
        char[] c = new char[8];
        c[2] = (char) (z ^ 0xec4);
        c[6] = (char) (c[2] ^ 0x12);
        c[7] = (char) (c[6] ^ 0x16);
        c[5] = (char) (c[2] ^ 0x0);
        c[3] = (char) (c[6] ^ 0x1d);
        c[0] = (char) (c[7] ^ 0x36);
        c[1] = (char) (c[7] ^ 0x6);
        c[4] = (char) (c[1] ^ 0x21);
        return c;
    }

    /**
     * Builds the 26-char label placed before the valid Wi-Fi count.
     */
    private char[] decodeCharsP(int z) {
        char[] c = new char[26];
        c[21] = (char) (z ^ 0xfffffc3a);
        c[25] = (char) (c[21] ^ 0x45);
        c[13] = (char) (c[21] ^ 0x16);
        c[7] = (char) (c[21] ^ 0x36);
        c[2] = (char) (c[21] ^ 0xb);
        c[18] = (char) (c[25] ^ 0x53);
        c[5] = (char) (c[25] ^ 0x52);
        c[6] = (char) (c[21] ^ 0x11);
        c[23] = (char) (c[25] ^ 0x49);
        c[17] = (char) (c[18] ^ 0x53);
        c[1] = (char) (c[25] ^ 0x4f);
        c[19] = (char) (c[13] ^ 0x1a);
        c[20] = (char) (c[5] ^ 0x8);
        c[8] = (char) (c[21] ^ 0x6);
        c[24] = (char) (c[2] ^ 0x1d);
        c[4] = (char) (c[6] ^ 0x11);
        c[10] = (char) (c[1] ^ 0x1);
        c[3] = (char) (c[10] ^ 0x18);
        c[12] = (char) (c[21] ^ 0x0);
        c[16] = (char) (c[2] ^ 0x1a);
        c[9] = (char) (c[23] ^ 0x8);
        c[22] = (char) (c[10] ^ 0x4e);
        c[11] = (char) (c[16] ^ 0x26);
        c[0] = (char) (c[18] ^ 0x10);
        c[14] = (char) (c[3] ^ 0x3);
        c[15] = (char) (c[24] ^ 0x1f);
        return c;
    }

    /**
     * Builds the 16-char label placed before the serving-cell count.
     */
    private char[] decodeCharsQ(int z) {
        char[] c = new char[16];
        c[2] = (char) (z ^ 0xffffb6b9);
        c[0] = (char) (c[2] ^ 0x11);
        c[13] = (char) (c[2] ^ 0x1b);
        c[12] = (char) (c[2] ^ 0x52);
        c[11] = (char) (c[12] ^ 0x4c);
        c[8] = (char) (c[13] ^ 0xa);
        c[1] = (char) (c[2] ^ 0x7);
        c[9] = (char) (c[0] ^ 0x6);
        c[10] = (char) (c[8] ^ 0xf);
        c[7] = (char) (c[0] ^ 0x43);
        c[14] = (char) (c[8] ^ 0x10);
        c[4] = (char) (c[12] ^ 0x45);
        c[6] = (char) (c[0] ^ 0x17);
        c[5] = (char) (c[1] ^ 0x1b);
        c[3] = (char) (c[8] ^ 0x11);
        c[15] = (char) (c[4] ^ 0x45);
        return c;
    }

    /**
     * Builds the 18-char label placed before the elapsedRealtime value in the Wi-Fi summary.
     */
    private char[] decodeCharsR(int z) {
        char[] c = new char[18];
        c[14] = (char) (z ^ 0x25c8);
        c[10] = (char) (c[14] ^ 0x54);
        c[7] = (char) (c[14] ^ 0x4e);
        c[8] = (char) (c[7] ^ 0x1a);
        c[16] = (char) (c[8] ^ 0x7);
        c[5] = (char) (c[7] ^ 0x1c);
        c[6] = (char) (c[7] ^ 0xb);
        c[1] = (char) (c[7] ^ 0x4e);
        c[12] = (char) (c[10] ^ 0x19);
        c[11] = (char) (c[1] ^ 0x49);
        c[15] = (char) (c[16] ^ 0x1a);
        c[9] = (char) (c[11] ^ 0x49);
        c[17] = (char) (c[12] ^ 0x4d);
        c[2] = (char) (c[7] ^ 0xd);
        c[3] = (char) (c[10] ^ 0x1);
        c[4] = (char) (c[11] ^ 0x1b);
        c[13] = (char) (c[4] ^ 0x17);
        c[0] = (char) (c[12] ^ 0x41);
        return c;
    }
}
