/*
 * Runs periodic cellular scans on a background looper thread. startScan posts a tick message with
 * code 0. Each handled tick runs only if scanning is on and both network and location are enabled;
 * it then re-posts itself after timeWindow and either asks CellInfoScanner for fresh cell data or,
 * when needsScan is set and ScanResultCache already holds valid cell data, requests nothing.
 * Results come back through cellListener, which parses them into the cache, clears needsScan and
 * notifies the ScanListener callback. stopScan removes the pending tick and resets both flags, so
 * the loop stays halted until startScan is called again.
 */
package com.huawei.location.nlp.scan.cell;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.telephony.CellInfo;

import androidx.annotation.NonNull;

import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.LocationUtil;
import com.huawei.location.lite.common.util.NetworkUtil;
import com.huawei.location.nlp.api.ScanListener;
import com.huawei.location.nlp.logic.ScanResultCache;
import com.huawei.location.nlp.scan.ScanControl;
import com.huawei.location.nlp.scan.ScanDataProcessor;

import java.util.List;

/**
 * callback, timeWindow and parseCellInfo are not declared here, so they come from
 * ScanDataProcessor; this class supplies the scan loop that drives them.
 */
public class CellScanner extends ScanDataProcessor implements ScanControl {
    /**
     * Set once by the constructor and bound to the thread started in initHandler; message code 0
     * is the only code it acts on.
     */
    private Handler workHandler;

    /**
     * True between startScan and stopScan; isScanAllowed returns it as its final gate, so a tick
     * handled after stopScan posts no successor.
     */
    private boolean scanning = false;

    /**
     * True until a scan delivers a non-empty list, and set back to true by stopScan; while it is
     * true, a tick skips the request if the cache is valid.
     */
    private boolean needsScan = true;

    /**
     * Passed to collector.requestCellInfo. Null and empty lists take the same branch: only an
     * error is logged, the cache and needsScan stay as they were, and the callback is not
     * notified.
     */
    private CellInfoScanner.CellInfoListener cellListener = (List<CellInfo> cellInfos) -> {
        // Builds, from a char table, the first argument passed to both LogLocation calls below.
        char[] cs = new char[8];
        cs[4] = (char) (0xffff8900 ^ 0xffff8943);
        cs[1] = (char) (cs[4] ^ 0x2d);
        cs[0] = (char) (cs[4] ^ 0xc);
        cs[2] = (char) (cs[1] ^ 2);
        cs[7] = (char) (cs[2] ^ 0);
        cs[5] = (char) (cs[4] ^ 0x26);
        cs[6] = (char) (cs[4] ^ 0x2f);
        cs[3] = (char) (cs[0] ^ 0x36);
        String s = new String(cs).intern();
        if (cellInfos != null && !cellInfos.isEmpty()) {
            char[] cs1 = new char[34];
            cs1[17] = (char) (0xffffbd34 ^ 0xffffbd18);
            cs1[1] = (char) (cs1[17] ^ 0x49);
            cs1[14] = (char) (cs1[1] ^ 0);
            cs1[15] = (char) (cs1[17] ^ 0x5f);
            cs1[6] = (char) (cs1[17] ^ 0x4f);
            cs1[9] = (char) (cs1[6] ^ 0x43);
            cs1[2] = (char) (cs1[17] ^ 0x40);
            cs1[12] = (char) (cs1[9] ^ 0x43);
            cs1[4] = (char) (cs1[9] ^ 0);
            cs1[18] = (char) (cs1[1] ^ 0x45);
            cs1[20] = (char) (cs1[1] ^ 0);
            cs1[10] = (char) (cs1[18] ^ 0x53);
            cs1[0] = (char) (cs1[9] ^ 0x43);
            cs1[11] = (char) (cs1[9] ^ 0x55);
            cs1[28] = (char) (cs1[12] ^ 0x19);
            cs1[21] = (char) (cs1[4] ^ 0x53);
            cs1[8] = (char) (cs1[15] ^ 0x1d);
            cs1[22] = (char) (cs1[8] ^ 0x1b);
            cs1[26] = (char) (cs1[12] ^ 0x10);
            cs1[32] = (char) (cs1[22] ^ 6);
            cs1[16] = (char) (cs1[1] ^ 0x16);
            cs1[29] = (char) (cs1[9] ^ 0x45);
            cs1[3] = (char) (cs1[14] ^ 9);
            cs1[27] = (char) (cs1[20] ^ 0xc);
            cs1[30] = (char) (cs1[20] ^ 0x45);
            cs1[23] = (char) (cs1[9] ^ 0x4c);
            cs1[33] = (char) (cs1[14] ^ 0x45);
            cs1[7] = (char) (cs1[4] ^ 0x41);
            cs1[31] = (char) (cs1[28] ^ 0x13);
            cs1[5] = (char) (cs1[9] ^ 0x53);
            cs1[25] = (char) (cs1[12] ^ 0x43);
            cs1[24] = (char) (cs1[14] ^ 0x11);
            cs1[13] = (char) (cs1[32] ^ 0x10);
            cs1[19] = (char) (cs1[33] ^ 0x52);
            // Logs a fixed message with the number of received cells appended.
            LogLocation.info(s, new String(cs1).intern()
                + cellInfos.size());
            // Parsing and caching happen before the flag change and the notification, so when
            // onScanResult runs the cache already holds the new cell result.
            ScanResultCache.getInstance().setCellScanResult(parseCellInfo(cellInfos));
            // From now on every tick requests fresh data instead of checking the cache, until
            // stopScan resets the flag.
            needsScan = false;
            this.callback.onScanResult();
        } else {
            // The loop itself continues: the tick that made this request has already posted its
            // successor, so another request follows after timeWindow.
            char[] cs1 = new char[40];
            cs1[21] = (char) (0x4992 ^ 0x49fe);
            cs1[30] = (char) (cs1[21] ^ 0x18);
            cs1[12] = (char) (cs1[21] ^ 0xf);
            cs1[3] = (char) (cs1[21] ^ 2);
            cs1[11] = (char) (cs1[3] ^ 0x1b);
            cs1[5] = (char) (cs1[30] ^ 0x17);
            cs1[25] = (char) (cs1[30] ^ 0x12);
            cs1[34] = (char) (cs1[25] ^ 0x46);
            cs1[19] = (char) (cs1[3] ^ 0xd);
            cs1[9] = (char) (cs1[25] ^ 0x46);
            cs1[16] = (char) (cs1[19] ^ 0x10);
            cs1[15] = (char) (cs1[11] ^ 6);
            cs1[26] = (char) (cs1[16] ^ 0x1c);
            cs1[24] = (char) (cs1[25] ^ 8);
            cs1[1] = (char) (cs1[30] ^ 0x17);
            cs1[14] = (char) (cs1[24] ^ 0xb);
            cs1[8] = (char) (cs1[11] ^ 0x19);
            cs1[33] = (char) (cs1[9] ^ 0x53);
            cs1[4] = (char) (cs1[12] ^ 0x43);
            cs1[27] = (char) (cs1[11] ^ 0x39);
            cs1[37] = (char) (cs1[24] ^ 0x1e);
            cs1[36] = (char) (cs1[3] ^ 3);
            cs1[32] = (char) (cs1[5] ^ 0xa);
            cs1[10] = (char) (cs1[37] ^ 3);
            cs1[28] = (char) (cs1[30] ^ 0x1d);
            cs1[2] = (char) (cs1[3] ^ 0xf);
            cs1[13] = (char) (cs1[14] ^ 6);
            cs1[22] = (char) (cs1[3] ^ 2);
            cs1[18] = (char) (cs1[19] ^ 0x43);
            cs1[31] = (char) (cs1[28] ^ 0x49);
            cs1[35] = (char) (cs1[16] ^ 0x16);
            cs1[7] = (char) (cs1[3] ^ 2);
            cs1[38] = (char) (cs1[35] ^ 0x11);
            cs1[39] = (char) (cs1[32] ^ 0x10);
            cs1[20] = (char) (cs1[5] ^ 6);
            cs1[17] = (char) (cs1[32] ^ 0x45);
            cs1[23] = (char) (cs1[12] ^ 0x2a);
            cs1[0] = (char) (cs1[24] ^ 0x1d);
            cs1[6] = (char) (cs1[16] ^ 0x16);
            cs1[29] = (char) (cs1[21] ^ 0x1f);
            LogLocation.error(s,
                new String(cs1).intern());
        }
    };

    /**
     * Supplies the cell data; its results are delivered to cellListener rather than returned.
     */
    private CellInfoScanner collector = new CellInfoScanner();

    /**
     * Because initHandler runs here, constructing a scanner already starts its background thread,
     * even if startScan is never called.
     */
    public CellScanner(ScanListener callback) {
        super(callback);
        initHandler();
    }

    private void initHandler() {
        // Builds, from a char table, the name given to the handler thread.
        char[] cs = new char[27];
        cs[16] = (char) (0xffffdc8a ^ 0xffffdce9);
        cs[21] = (char) (cs[16] ^ 0xd);
        cs[18] = (char) (cs[16] ^ 0x17);
        cs[13] = (char) (cs[21] ^ 0xb);
        cs[10] = (char) (cs[18] ^ 0x18);
        cs[0] = (char) (cs[21] ^ 0x28);
        cs[22] = (char) (cs[13] ^ 0x48);
        cs[9] = (char) (cs[13] ^ 0xb);
        cs[19] = (char) (cs[10] ^ 5);
        cs[24] = (char) (cs[22] ^ 0x4e);
        cs[8] = (char) (cs[22] ^ 0x42);
        cs[5] = (char) (cs[0] ^ 2);
        cs[14] = (char) (cs[19] ^ 0x25);
        cs[25] = (char) (cs[21] ^ 0xf);
        cs[17] = (char) (cs[16] ^ 2);
        cs[1] = (char) (cs[0] ^ 0x33);
        cs[12] = (char) (cs[18] ^ 0x1a);
        cs[6] = (char) (cs[8] ^ 0x24);
        cs[4] = (char) (cs[6] ^ 0x18);
        cs[3] = (char) (cs[13] ^ 9);
        cs[26] = (char) (cs[18] ^ 0x1a);
        cs[7] = (char) (cs[0] ^ 0x6b);
        cs[23] = (char) (cs[13] ^ 0x16);
        cs[2] = (char) (cs[17] ^ 0xd);
        cs[11] = (char) (cs[7] ^ 0x44);
        cs[15] = (char) (cs[21] ^ 1);
        cs[20] = (char) (cs[9] ^ 1);
        String s = new String(cs).intern();
        HandlerThread thread = new HandlerThread(s);
        thread.start();
        // getLooper blocks until the started thread has prepared its looper, so thread.start must
        // come before this call for the Handler to get a live looper.
        Looper looper = thread.getLooper();
        workHandler = new Handler(looper) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // The argument is an arithmetic expression evaluated on every message; the
                // resulting prefix is then followed by the message code, for example "0" for a
                // tick.
                char[] cs = buildChars(2061052381 - 1497375293 - 92);
                String s = new String(cs).intern() + msg.what;
                char[] cs1 = new char[8];
                cs1[5] = (char) (0xffffef85 ^ 0xffffefe0);
                cs1[3] = (char) (cs1[5] ^ 0x1c);
                cs1[0] = (char) (cs1[5] ^ 0x2a);
                cs1[6] = (char) (cs1[0] ^ 0x23);
                cs1[4] = (char) (cs1[0] ^ 0xc);
                cs1[2] = (char) (cs1[4] ^ 0x2f);
                cs1[7] = (char) (cs1[0] ^ 0x23);
                cs1[1] = (char) (cs1[3] ^ 0x17);
                LogLocation.info(new String(cs1).intern(), s);
                // Locks the same monitor that stopScan holds, so the gate check and the
                // rescheduling below cannot interleave with stopScan's flag reset.
                synchronized (CellScanner.this) {
                    // Codes other than 0 are logged and ignored. A false gate means no successor
                    // is posted, which ends the loop.
                    if (msg.what == 0 && CellScanner.isScanAllowed(CellScanner.this)) {
                        scheduleScan(CellScanner.this);
                    }
                }
            }

            // Builds the characters of the message prefix from a seed value.
            private char[] buildChars(int seed) {
                // Every character derives from cs[2], which mixes in seed, so a different argument
                // changes the whole prefix.
                char[] cs = new char[9];
                cs[2] = (char) (0x723 ^ seed);
                cs[3] = (char) (cs[2] ^ 0x49);
                cs[1] = (char) (cs[2] ^ 0x14);
                cs[8] = (char) (cs[1] ^ 0x4e);
                cs[0] = (char) (cs[8] ^ 0x50);
                cs[5] = (char) (cs[2] ^ 0xf);
                cs[6] = (char) (cs[3] ^ 0x4f);
                cs[4] = (char) (cs[6] ^ 0x16);
                cs[7] = (char) (cs[4] ^ 3);
                return cs;
            }
        };
    }

    /**
     * Runs one tick. Removing any queued code-0 message before posting keeps at most one pending
     * tick, so a startScan during a tick cannot start a second chain. Example: with timeWindow
     * 30000 the next tick runs 30 seconds after this one; with 0 it is queued right away.
     */
    static void scheduleScan(CellScanner scanner) {
        scanner.workHandler.removeMessages(0);
        scanner.workHandler.sendEmptyMessageDelayed(0, scanner.timeWindow);
        // Read under the scanner's lock, which the looper thread holds while calling this method.
        boolean needsScan = scanner.needsScan;
        char[] cs = new char[8];
        // Builds, from a char table, the first argument for the log call at the end of this
        // method.
        cs[4] = (char) (0x29b ^ 0x2d8);
        cs[2] = (char) (cs[4] ^ 0x2f);
        cs[7] = (char) (cs[2] ^ 0);
        cs[5] = (char) (cs[2] ^ 9);
        cs[6] = (char) (cs[5] ^ 9);
        cs[1] = (char) (cs[7] ^ 2);
        cs[0] = (char) (cs[4] ^ 0xc);
        cs[3] = (char) (cs[2] ^ 0x15);
        String s = new String(cs).intern();
        String s1;

        // On the first scan, cached results are used when available.
        if (needsScan && ScanResultCache.getInstance().isCellCacheValid()) {
            // Nothing is requested here and the callback is not called; needsScan stays true, so
            // every later tick rechecks the cache until isCellCacheValid returns false and a real
            // request is made.
            char[] cs1 = new char[32];
            cs1[19] = (char) (0xffffa131 ^ 0xffffa152);
            cs1[27] = (char) (cs1[19] ^ 0x15);
            cs1[1] = (char) (cs1[19] ^ 0xa);
            cs1[9] = (char) (cs1[27] ^ 0x18);
            cs1[24] = (char) (cs1[9] ^ 7);
            cs1[6] = (char) (cs1[24] ^ 0x1a);
            cs1[5] = (char) (cs1[1] ^ 0x49);
            cs1[21] = (char) (cs1[1] ^ 5);
            cs1[22] = (char) (cs1[9] ^ 2);
            cs1[2] = (char) (cs1[24] ^ 0x1b);
            cs1[30] = (char) (cs1[19] ^ 0xa);
            cs1[10] = (char) (cs1[5] ^ 0xc);
            cs1[18] = (char) (cs1[30] ^ 0x49);
            cs1[16] = (char) (cs1[19] ^ 6);
            cs1[7] = (char) (cs1[1] ^ 0xa);
            cs1[0] = (char) (cs1[27] ^ 0x10);
            cs1[31] = (char) (cs1[24] ^ 0xd);
            cs1[28] = (char) (cs1[5] ^ 0x41);
            cs1[20] = (char) (cs1[30] ^ 0xc);
            cs1[3] = (char) (cs1[0] ^ 0x15);
            cs1[4] = (char) (cs1[30] ^ 0x1d);
            cs1[15] = (char) (cs1[22] ^ 4);
            cs1[29] = (char) (cs1[28] ^ 0xd);
            cs1[11] = (char) (cs1[18] ^ 0);
            cs1[8] = (char) (cs1[24] ^ 8);
            cs1[26] = (char) (cs1[10] ^ 0xc);
            cs1[17] = (char) (cs1[19] ^ 7);
            cs1[23] = (char) (cs1[24] ^ 0x49);
            cs1[13] = (char) (cs1[21] ^ 0xd);
            cs1[14] = (char) (cs1[21] ^ 0xf);
            cs1[12] = (char) (cs1[14] ^ 0);
            cs1[25] = (char) (cs1[20] ^ 0x16);
            s1 = new String(cs1).intern();
        } else {
            // Results come back through cellListener, not as a return value; s1 below only records
            // which branch was taken.
            scanner.collector.requestCellInfo(scanner.cellListener);
            char[] cs1 = new char[16];
            cs1[12] = (char) (0xb54 ^ 0xb37);
            cs1[8] = (char) (cs1[12] ^ 0);
            cs1[7] = (char) (cs1[8] ^ 0x30);
            cs1[2] = (char) (cs1[7] ^ 0x22);
            cs1[3] = (char) (cs1[12] ^ 0x16);
            cs1[14] = (char) (cs1[3] ^ 0x19);
            cs1[5] = (char) (cs1[3] ^ 6);
            cs1[13] = (char) (cs1[14] ^ 9);
            cs1[11] = (char) (cs1[2] ^ 0x51);
            cs1[10] = (char) (cs1[14] ^ 2);
            cs1[4] = (char) (cs1[2] ^ 0x14);
            cs1[15] = (char) (cs1[4] ^ 9);
            cs1[1] = (char) (cs1[10] ^ 0xb);
            cs1[9] = (char) (cs1[14] ^ 0xd);
            cs1[6] = (char) (cs1[10] ^ 0x1a);
            cs1[0] = (char) (cs1[10] ^ 0x1c);
            s1 = new String(cs1).intern();
        }
        // One info log per tick, naming the branch taken.
        LogLocation.info(s, s1);
    }

    /**
     * Besides the scanning flag, this gate also stops the loop when the network or the location
     * setting is off. Example: with network off at a tick, no successor is posted, and scans do
     * not resume when the network returns until startScan is called again.
     */
    static boolean isScanAllowed(CellScanner scanner) {
        // Both checks read the context held by ContextUtil.
        if (!(NetworkUtil.isNetworkAvailable(ContextUtil.getContext())
            && LocationUtil.isLocationEnabled(ContextUtil.getContext()))) {
            char[] cs = new char[8];
            cs[2] = (char) (0x44c6 ^ 0x44aa);
            cs[1] = (char) (cs[2] ^ 2);
            cs[7] = (char) (cs[1] ^ 2);
            cs[6] = (char) (cs[1] ^ 2);
            cs[5] = (char) (cs[1] ^ 0xb);
            cs[4] = (char) (cs[6] ^ 0x2f);
            cs[0] = (char) (cs[6] ^ 0x23);
            cs[3] = (char) (cs[0] ^ 0x36);
            String s = new String(cs).intern();
            char[] cs1 = new char[36];
            cs1[8] = (char) (0xffffcb66 ^ 0xffffcb07);
            cs1[0] = (char) (cs1[8] ^ 0xf);
            cs1[2] = (char) (cs1[0] ^ 0x1a);
            cs1[27] = (char) (cs1[0] ^ 0x4e);
            cs1[6] = (char) (cs1[27] ^ 0x4b);
            cs1[33] = (char) (cs1[27] ^ 0x4c);
            cs1[1] = (char) (cs1[33] ^ 9);
            cs1[32] = (char) (cs1[0] ^ 0xf);
            cs1[24] = (char) (cs1[8] ^ 3);
            cs1[20] = (char) (cs1[32] ^ 0x41);
            cs1[23] = (char) (cs1[0] ^ 0xf);
            cs1[19] = (char) (cs1[0] ^ 0);
            cs1[10] = (char) (cs1[23] ^ 5);
            cs1[13] = (char) (cs1[1] ^ 0xa);
            cs1[9] = (char) (cs1[6] ^ 5);
            cs1[7] = (char) (cs1[27] ^ 0);
            cs1[11] = (char) (cs1[24] ^ 0x42);
            cs1[14] = (char) (cs1[23] ^ 2);
            cs1[35] = (char) (cs1[24] ^ 7);
            cs1[29] = (char) (cs1[9] ^ 0x1d);
            cs1[16] = (char) (cs1[2] ^ 0);
            cs1[12] = (char) (cs1[33] ^ 0);
            cs1[5] = (char) (cs1[16] ^ 6);
            cs1[34] = (char) (cs1[29] ^ 0);
            cs1[3] = (char) (cs1[9] ^ 0x19);
            cs1[4] = (char) (cs1[32] ^ 0xe);
            cs1[22] = (char) (cs1[0] ^ 0);
            cs1[25] = (char) (cs1[1] ^ 9);
            cs1[30] = (char) (cs1[14] ^ 0x43);
            cs1[17] = (char) (cs1[12] ^ 5);
            cs1[28] = (char) (cs1[11] ^ 0x49);
            cs1[31] = (char) (cs1[27] ^ 0x46);
            cs1[15] = (char) (cs1[11] ^ 0x41);
            cs1[26] = (char) (cs1[12] ^ 9);
            cs1[21] = (char) (cs1[35] ^ 0);
            cs1[18] = (char) (cs1[9] ^ 1);
            LogLocation.info(s,
                new String(cs1).intern());
            // Returning false here means the caller posts no new tick.
            return false;
        }
        // With network and location on, the answer is just whether startScan has been called since
        // the last stopScan.
        return scanner.scanning;
    }

    /**
     * start scan
     */
    @Override
    public void startScan() {
        // Set before posting so the first tick passes the final check in isScanAllowed.
        scanning = true;
        // Dropping a pending delayed tick means a repeated startScan restarts the interval from
        // now instead of adding a second tick chain.
        if (workHandler.hasMessages(0)) {
            workHandler.removeMessages(0);
        }
        // The first tick runs as soon as the looper reaches it, not after timeWindow.
        workHandler.sendEmptyMessage(0);
    }

    /**
     * set scan interval
     *
     * @param delay interval between scans
     */
    @Override
    public void setDelay(long delay) {
        // A tick already queued keeps its old delay; the new value applies from the next post in
        // scheduleScan.
        timeWindow = delay;
    }

    /**
     * Resetting needsScan lets the first tick after the next startScan use the cache path again.
     */
    @Override
    public synchronized void stopScan() {
        // Removing the queued tick stops the loop. A tick already being handled holds the same
        // lock, so it either finishes first and its successor is removed here, or it sees
        // scanning as false through isScanAllowed and posts no successor.
        if (workHandler.hasMessages(0)) {
            workHandler.removeMessages(0);
        }
        scanning = false;
        needsScan = true;
    }
}
