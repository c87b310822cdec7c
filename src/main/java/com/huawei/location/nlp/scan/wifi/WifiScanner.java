/*
 * Runs Wi-Fi scans on a loop on a dedicated handler thread and notifies the inherited callback
 * when a scan returns access points that differ from the cached ones. startScan sets the running
 * flag and posts message 0. The handler checks two conditions on the application context plus the
 * running flag, then calls scheduleScan, which queues the next message 0 thirty seconds later and
 * either starts WifiScanManager with the listener or skips the scan. Results come back through the
 * listener into handleScanResults, which parses them, compares them with ScanResultCache and, on a
 * change, updates the cache, clears firstPass and notifies the callback. stopScan holds the same
 * monitor as the handler while it removes the pending message, resets both flags and stops the
 * manager.
 */
package com.huawei.location.nlp.scan.wifi;

import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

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
 * Message code 0 is the only message this class posts or acts on, and the handler queue holds at
 * most one pending copy of it, because every place that posts it first removes any pending one.
 * The inherited callback receives onScanResultChanged, and the inherited timeWindow receives
 * setInterval values.
 */
public class WifiScanner extends ScanDataProcessor implements ScanControl {

    /**
     * Bound to the looper of the thread started in initHandler, so handleMessage and the
     * scheduleScan calls it makes all run on that single background thread, never on the caller's
     * thread.
     */
    private Handler handler;

    /**
     * Read by canScan on every message 0. Once stopScan sets it to false, any message 0 that is
     * still handled returns without posting another one, which ends the loop.
     */
    private boolean running = false;

    /**
     * True from construction and again after every stopScan. It turns false only after a scan
     * delivers results that differ from the cache. While it is true and the cache holds valid
     * Wi-Fi data, scheduleScan skips the real scan.
     */
    private boolean firstPass = true;

    /**
     * Passed to WifiScanManager.start on each scan. Its two methods are the only path by which
     * scan output reaches handleScanResults.
     */
    private WifiScanManager.ScanCallback2 listener = new WifiScanManager.ScanCallback2() {
        @Override
        public void onScanResults(List<ScanResult> results) {
            // An empty list never reaches handleScanResults, so the cache, firstPass and the
            // callback stay untouched, and a message is logged instead.
            if (results.isEmpty()) {
                char[] tagChars = new char[8];
                tagChars[3] = (char) (0x44d0 ^ 0x44a9);
                tagChars[0] = (char) (tagChars[3] ^ 0x36);
                tagChars[4] = (char) (tagChars[0] ^ 0x18);
                tagChars[2] = (char) (tagChars[3] ^ 0x15);
                tagChars[7] = (char) (tagChars[3] ^ 0x10);
                tagChars[1] = (char) (tagChars[4] ^ 0x39);
                tagChars[6] = (char) (tagChars[4] ^ 0x31);
                tagChars[5] = (char) (tagChars[3] ^ 0x10);
                String tag = new String(tagChars).intern();
                char[] msgChars = new char[42];
                msgChars[15] = (char) (0xffffc33b ^ 0xffffc348);
                msgChars[9] = (char) (msgChars[15] ^ 0x53);
                msgChars[1] = (char) (msgChars[9] ^ 0x43);
                msgChars[41] = (char) (msgChars[1] ^ 0x1a);
                msgChars[28] = (char) (msgChars[41] ^ 0xd);
                msgChars[3] = (char) (msgChars[15] ^ 0x1d);
                msgChars[32] = (char) (msgChars[41] ^ 0xd);
                msgChars[12] = (char) (msgChars[15] ^ 0x10);
                msgChars[39] = (char) (msgChars[12] ^ 0x13);
                msgChars[34] = (char) (msgChars[32] ^ 0x1d);
                msgChars[5] = (char) (msgChars[32] ^ 3);
                msgChars[17] = (char) (msgChars[41] ^ 0x55);
                msgChars[22] = (char) (msgChars[5] ^ 0x19);
                msgChars[35] = (char) (msgChars[17] ^ 0x5f);
                msgChars[27] = (char) (msgChars[34] ^ 5);
                msgChars[10] = (char) (msgChars[9] ^ 0x53);
                msgChars[8] = (char) (msgChars[1] ^ 0xa);
                msgChars[4] = (char) (msgChars[10] ^ 0x53);
                msgChars[38] = (char) (msgChars[15] ^ 0x1e);
                msgChars[7] = (char) (msgChars[4] ^ 0x46);
                msgChars[14] = (char) (msgChars[28] ^ 0x11);
                msgChars[2] = (char) (msgChars[17] ^ 0x4d);
                msgChars[23] = (char) (msgChars[41] ^ 0x2b);
                msgChars[31] = (char) (msgChars[22] ^ 0x1d);
                msgChars[24] = (char) (msgChars[9] ^ 0x45);
                msgChars[29] = (char) (msgChars[31] ^ 0x3f);
                msgChars[6] = (char) (msgChars[9] ^ 0x49);
                msgChars[30] = (char) (msgChars[39] ^ 0x19);
                msgChars[40] = (char) (msgChars[5] ^ 3);
                msgChars[21] = (char) (msgChars[28] ^ 0x15);
                msgChars[36] = (char) (msgChars[28] ^ 0x54);
                msgChars[20] = (char) (msgChars[17] ^ 0x4f);
                msgChars[0] = (char) (msgChars[30] ^ 0x1a);
                msgChars[19] = (char) (msgChars[8] ^ 0x1a);
                msgChars[16] = (char) (msgChars[32] ^ 7);
                msgChars[13] = (char) (msgChars[35] ^ 0x10);
                msgChars[26] = (char) (msgChars[0] ^ 6);
                msgChars[11] = (char) (msgChars[15] ^ 6);
                msgChars[37] = (char) (msgChars[2] ^ 4);
                msgChars[25] = (char) (msgChars[5] ^ 4);
                msgChars[18] = (char) (msgChars[1] ^ 0x43);
                msgChars[33] = (char) (msgChars[21] ^ 0x41);
                LogLocation.c(tag, new String(msgChars).intern());
            } else {
                // Non-empty results go to the static helper with the outer instance, so the cache
                // comparison and flag updates act on this scanner's state.
                WifiScanner.handleScanResults(WifiScanner.this, results);
            }
        }

        @Override
        public void onScanFailure(int paramInt, String paramString) {
            char[] msgChars = new char[24];
            msgChars[3] = (char) (0x2eca ^ 0x2ea3);
            msgChars[10] = (char) (msgChars[3] ^ 0xf);
            msgChars[18] = (char) (msgChars[10] ^ 2);
            msgChars[8] = (char) (msgChars[3] ^ 7);
            msgChars[0] = (char) (msgChars[10] ^ 0x11);
            msgChars[11] = (char) (msgChars[10] ^ 7);
            msgChars[14] = (char) (msgChars[8] ^ 0x42);
            msgChars[13] = (char) (msgChars[14] ^ 0x40);
            msgChars[4] = (char) (msgChars[11] ^ 0x41);
            msgChars[12] = (char) (msgChars[0] ^ 0x1e);
            msgChars[19] = (char) (msgChars[4] ^ 0x45);
            msgChars[20] = (char) (msgChars[4] ^ 0);
            msgChars[23] = (char) (msgChars[11] ^ 0x41);
            msgChars[16] = (char) (msgChars[3] ^ 0xa);
            msgChars[21] = (char) (msgChars[19] ^ 0xc);
            msgChars[5] = (char) (msgChars[23] ^ 0x53);
            msgChars[9] = (char) (msgChars[14] ^ 0xc);
            msgChars[2] = (char) (msgChars[8] ^ 8);
            msgChars[1] = (char) (msgChars[0] ^ 0x1e);
            msgChars[22] = (char) (msgChars[13] ^ 0x1f);
            msgChars[6] = (char) (msgChars[14] ^ 0x4f);
            msgChars[7] = (char) (msgChars[4] ^ 0x41);
            msgChars[17] = (char) (msgChars[18] ^ 0xb);
            msgChars[15] = (char) (msgChars[17] ^ 0x4f);
            // The failure code is appended after the fixed prefix, so each distinct code gives a
            // distinct logged line.
            String message = new String(msgChars).intern() + paramInt;

            char[] tagChars = new char[8];
            tagChars[0] = (char) (0xffff846c ^ 0xffff8423);
            tagChars[2] = (char) (tagChars[0] ^ 0x23);
            tagChars[7] = (char) (tagChars[2] ^ 5);
            tagChars[6] = (char) (tagChars[2] ^ 0xa);
            tagChars[3] = (char) (tagChars[7] ^ 0x10);
            tagChars[4] = (char) (tagChars[0] ^ 0x18);
            tagChars[5] = (char) (tagChars[4] ^ 0x3e);
            tagChars[1] = (char) (tagChars[0] ^ 0x21);
            LogLocation.f(new String(tagChars).intern(), message);
        }
    };

    /**
     * Created with the instance and reused for every start and stop. stopScan calls its stop
     * method whether or not a scan is in progress.
     */
    private WifiScanManager scanner = new WifiScanManager();

    /**
     * Calls initHandler before the constructor returns, so handler is never null when startScan or
     * stopScan is called afterwards.
     */
    public WifiScanner(ScanListener callback) {
        super(callback);
        initHandler();
    }

    /**
     * Assembles the thread name character by character, starts the thread, then builds the Handler
     * on its looper.
     */
    private void initHandler() {
        char[] nameChars = new char[27];
        nameChars[20] = (char) (0xffff87b2 ^ 0xffff87dd);
        nameChars[19] = (char) (nameChars[20] ^ 6);
        nameChars[5] = (char) (nameChars[19] ^ 0x2d);
        nameChars[6] = (char) (nameChars[5] ^ 0xf);
        nameChars[17] = (char) (nameChars[5] ^ 0x25);
        nameChars[23] = (char) (nameChars[6] ^ 0x38);
        nameChars[21] = (char) (nameChars[20] ^ 1);
        nameChars[25] = (char) (nameChars[19] ^ 8);
        nameChars[16] = (char) (nameChars[17] ^ 2);
        nameChars[7] = (char) (nameChars[23] ^ 0x5e);
        nameChars[14] = (char) (nameChars[16] ^ 0x2f);
        nameChars[9] = (char) (nameChars[17] ^ 0xf);
        nameChars[18] = (char) (nameChars[20] ^ 0x1b);
        nameChars[3] = (char) (nameChars[16] ^ 0xf);
        nameChars[24] = (char) (nameChars[23] ^ 0x10);
        nameChars[15] = (char) (nameChars[16] ^ 0xc);
        nameChars[13] = (char) (nameChars[3] ^ 9);
        nameChars[26] = (char) (nameChars[19] ^ 7);
        nameChars[0] = (char) (nameChars[15] ^ 0x29);
        nameChars[4] = (char) (nameChars[24] ^ 0x30);
        nameChars[2] = (char) (nameChars[0] ^ 0x2a);
        nameChars[1] = (char) (nameChars[23] ^ 6);
        nameChars[22] = (char) (nameChars[14] ^ 0x61);
        nameChars[10] = (char) (nameChars[15] ^ 3);
        nameChars[12] = (char) (nameChars[18] ^ 0x1a);
        nameChars[8] = (char) (nameChars[19] ^ 6);
        nameChars[11] = (char) (nameChars[10] ^ 5);
        String name = new String(nameChars).intern();
        HandlerThread handlerThread = new HandlerThread(name);
        // The thread must be started before getLooper. HandlerThread.getLooper waits until the
        // started thread has prepared its looper and returns null if the thread is not alive.
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        // This anonymous subclass handles every message, but only message 0 can trigger further
        // work.
        handler =
            new Handler(looper) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // The prefix comes from decodeChars using this fixed key, and the message code
                    // is appended to it, so every message handled is logged with its what value.
                    char[] prefixChars = decodeChars(1840886431 - 818173215 - 5);
                    String message = new String(prefixChars).intern() + msg.what;
                    char[] tagChars = new char[8];
                    tagChars[5] = (char) (0xffff94f3 ^ 0xffff949a);
                    tagChars[7] = (char) (tagChars[5] ^ 0);
                    tagChars[3] = (char) (tagChars[7] ^ 0x10);
                    tagChars[6] = (char) (tagChars[3] ^ 0x1f);
                    tagChars[1] = (char) (tagChars[5] ^ 7);
                    tagChars[2] = (char) (tagChars[5] ^ 5);
                    tagChars[0] = (char) (tagChars[1] ^ 0x21);
                    tagChars[4] = (char) (tagChars[6] ^ 0x31);
                    LogLocation.f(new String(tagChars).intern(), message);
                    // Holds the same monitor as stopScan, so a stop cannot run between canScan
                    // returning true and scheduleScan queuing the next message. A stop either
                    // happens first, making canScan see running as false, or happens after and
                    // removes the message that was just queued.
                    synchronized (WifiScanner.this) {
                        // Other message codes are only logged. For code 0, the loop continues only
                        // while canScan returns true. If canScan returns false, nothing new is
                        // posted and the loop stops until startScan posts message 0 again.
                        if (msg.what == 0 && canScan(WifiScanner.this)) {
                            scheduleScan(WifiScanner.this);
                        }
                    }
                }

                // Builds an obfuscated character sequence from the given key.
                private char[] decodeChars(int key) {
                    // chars[8] is the only element computed from key. Every other element is
                    // XOR-chained from chars[8] or from one derived from it, so all nine
                    // characters depend on key.
                    char[] chars = new char[9];
                    chars[8] = (char) (0x5d46 ^ key);
                    chars[5] = (char) (chars[8] ^ 0x55);
                    chars[7] = (char) (chars[5] ^ 0x1c);
                    chars[0] = (char) (chars[8] ^ 0x50);
                    chars[6] = (char) (chars[0] ^ 0xc);
                    chars[1] = (char) (chars[0] ^ 0x1e);
                    chars[3] = (char) (chars[0] ^ 0x43);
                    chars[4] = (char) (chars[0] ^ 0x1a);
                    chars[2] = (char) (chars[1] ^ 0x14);
                    return chars;
                }
            };
    }

    /**
     * The next message is re-armed before the scan decision, so the loop keeps running even when
     * this pass skips scanning or the scan later fails. For example, startScan at 0 s gives scan
     * attempts at about 0 s, 30 s and 60 s, as long as canScan keeps returning true.
     */
    static void scheduleScan(WifiScanner scanner) {
        // Removing first keeps a single pending message 0. Without this, a message posted by
        // startScan while one was already waiting could leave two overlapping 30-second chains.
        scanner.handler.removeMessages(0);
        scanner.handler.sendEmptyMessageDelayed(0, 30000L);

        // Read into a local before the branch. A scan result arriving on another thread can clear
        // the field, but this pass still decides with the value it read here.
        boolean firstPass = scanner.firstPass;
        char[] tagChars = new char[8];
        tagChars[6] = (char) (0xffffad19 ^ 0xffffad7f);
        tagChars[1] = (char) (tagChars[6] ^ 8);
        tagChars[0] = (char) (tagChars[1] ^ 0x21);
        tagChars[3] = (char) (tagChars[0] ^ 0x36);
        tagChars[7] = (char) (tagChars[0] ^ 0x26);
        tagChars[2] = (char) (tagChars[6] ^ 0xa);
        tagChars[5] = (char) (tagChars[6] ^ 0xf);
        tagChars[4] = (char) (tagChars[2] ^ 0x3b);
        String tag = new String(tagChars).intern();
        String message;
        // On the first pass, valid cached Wi-Fi data makes a new scan unnecessary.
        if (firstPass && ScanResultCache.getInstance().hasValidWifi()) {
            char[] msgChars = new char[32];
            msgChars[30] = (char) (0xffffba3a ^ 0xffffba53);
            msgChars[23] = (char) (msgChars[30] ^ 0x49);
            msgChars[5] = (char) (msgChars[30] ^ 0x49);
            msgChars[25] = (char) (msgChars[23] ^ 0x53);
            msgChars[7] = (char) (msgChars[5] ^ 0x43);
            msgChars[10] = (char) (msgChars[5] ^ 0xc);
            msgChars[12] = (char) (msgChars[25] ^ 0x10);
            msgChars[3] = (char) (msgChars[12] ^ 0x10);
            msgChars[17] = (char) (msgChars[7] ^ 7);
            msgChars[16] = (char) (msgChars[17] ^ 1);
            msgChars[15] = (char) (msgChars[10] ^ 0x44);
            msgChars[1] = (char) (msgChars[17] ^ 0xd);
            msgChars[2] = (char) (msgChars[12] ^ 0x11);
            msgChars[0] = (char) (msgChars[7] ^ 5);
            msgChars[13] = (char) (msgChars[7] ^ 2);
            msgChars[26] = (char) (msgChars[3] ^ 0x53);
            msgChars[21] = (char) (msgChars[25] ^ 0x15);
            msgChars[31] = (char) (msgChars[10] ^ 0x48);
            msgChars[28] = (char) (msgChars[23] ^ 0x41);
            msgChars[6] = (char) (msgChars[25] ^ 0);
            msgChars[11] = (char) (msgChars[7] ^ 0x43);
            msgChars[8] = (char) (msgChars[30] ^ 8);
            msgChars[22] = (char) (msgChars[26] ^ 0x49);
            msgChars[20] = (char) (msgChars[6] ^ 0x1a);
            msgChars[14] = (char) (msgChars[28] ^ 2);
            msgChars[27] = (char) (msgChars[20] ^ 0x1f);
            msgChars[29] = (char) (msgChars[15] ^ 4);
            msgChars[18] = (char) (msgChars[2] ^ 0x52);
            msgChars[19] = (char) (msgChars[21] ^ 0x11);
            msgChars[4] = (char) (msgChars[17] ^ 0x10);
            msgChars[9] = (char) (msgChars[12] ^ 0xd);
            msgChars[24] = (char) (msgChars[29] ^ 5);
            message = new String(msgChars).intern();
        } else {
            // Starts a real scan. Its outcome arrives later through the listener, not as a return
            // value, and this method logs right away without waiting for it.
            scanner.scanner.start(scanner.listener);
            char[] msgChars = new char[16];
            msgChars[1] = (char) (0xffffd547 ^ 0xffffd522);
            msgChars[14] = (char) (msgChars[1] ^ 3);
            msgChars[13] = (char) (msgChars[1] ^ 0xc);
            msgChars[2] = (char) (msgChars[14] ^ 0x17);
            msgChars[12] = (char) (msgChars[13] ^ 0x1e);
            msgChars[0] = (char) (msgChars[1] ^ 0x17);
            msgChars[4] = (char) (msgChars[13] ^ 0xc);
            msgChars[10] = (char) (msgChars[0] ^ 0x1c);
            msgChars[3] = (char) (msgChars[1] ^ 0x10);
            msgChars[7] = (char) (msgChars[10] ^ 0x3d);
            msgChars[5] = (char) (msgChars[14] ^ 0x15);
            msgChars[11] = (char) (msgChars[10] ^ 0x4e);
            msgChars[8] = (char) (msgChars[4] ^ 6);
            msgChars[9] = (char) (msgChars[10] ^ 0xf);
            msgChars[15] = (char) (msgChars[3] ^ 0x1c);
            msgChars[6] = (char) (msgChars[9] ^ 0x15);
            message = new String(msgChars).intern();
        }
        // Both branches set message, so exactly one line is logged per call, chosen by whether the
        // scan was skipped or started.
        LogLocation.f(tag, message);
    }

    /**
     * Called from the listener with the raw scan list. It only refreshes the cache and notifies
     * the callback when the parsed list is non-empty and differs from what ScanResultCache already
     * holds.
     */
    static void handleScanResults(WifiScanner scanner, List<ScanResult> results) {
        // parseWifiScanResults from the base class returns a Pair. Only its second element, the
        // parsed Wi-Fi list, is used for the size check and comparison, but the whole pair is what
        // updateWifiInfos stores.
        Pair pair = scanner.parseWifiScanResults(results);
        List wifis = (List) pair.second;
        int size = wifis.size();
        char[] tagChars = new char[8];
        tagChars[5] = (char) (0xffffe11f ^ 0xffffe176);
        tagChars[0] = (char) (tagChars[5] ^ 0x26);
        tagChars[4] = (char) (tagChars[5] ^ 0x3e);
        tagChars[1] = (char) (tagChars[0] ^ 0x21);
        tagChars[2] = (char) (tagChars[5] ^ 5);
        tagChars[7] = (char) (tagChars[5] ^ 0);
        tagChars[3] = (char) (tagChars[0] ^ 0x36);
        tagChars[6] = (char) (tagChars[7] ^ 0xf);
        String tag = new String(tagChars).intern();
        String message;
        // Parsing can drop entries, so a non-empty raw list can still give zero parsed Wi-Fi
        // entries. That case is logged and leaves the cache and firstPass as they are.
        if (size < 1) {
            char[] msgChars = new char[42];
            msgChars[17] = (char) (0xffffbf3b ^ 0xffffbf52);
            msgChars[19] = (char) (msgChars[17] ^ 0x45);
            msgChars[7] = (char) (msgChars[19] ^ 0x7b);
            msgChars[16] = (char) (msgChars[19] ^ 0x4d);
            msgChars[38] = (char) (msgChars[16] ^ 0xc);
            msgChars[3] = (char) (msgChars[7] ^ 0x33);
            msgChars[41] = (char) (msgChars[38] ^ 0x14);
            msgChars[2] = (char) (msgChars[16] ^ 0xf);
            msgChars[39] = (char) (msgChars[3] ^ 0x14);
            msgChars[40] = (char) (msgChars[17] ^ 0x1d);
            msgChars[22] = (char) (msgChars[16] ^ 8);
            msgChars[4] = (char) (msgChars[17] ^ 5);
            msgChars[5] = (char) (msgChars[38] ^ 8);
            msgChars[10] = (char) (msgChars[22] ^ 0);
            msgChars[20] = (char) (msgChars[39] ^ 0x50);
            msgChars[8] = (char) (msgChars[16] ^ 8);
            msgChars[9] = (char) (msgChars[41] ^ 0x1f);
            msgChars[14] = (char) (msgChars[7] ^ 0x39);
            msgChars[24] = (char) (msgChars[3] ^ 0x10);
            msgChars[6] = (char) (msgChars[39] ^ 2);
            msgChars[30] = (char) (msgChars[17] ^ 0x1c);
            msgChars[1] = (char) (msgChars[16] ^ 0);
            msgChars[28] = (char) (msgChars[2] ^ 0xb);
            msgChars[13] = (char) (msgChars[39] ^ 0x11);
            msgChars[25] = (char) (msgChars[40] ^ 0x11);
            msgChars[11] = (char) (msgChars[2] ^ 0x3d);
            msgChars[0] = (char) (msgChars[4] ^ 4);
            msgChars[29] = (char) (msgChars[19] ^ 0x5f);
            msgChars[33] = (char) (msgChars[29] ^ 0x53);
            msgChars[12] = (char) (msgChars[10] ^ 0xa);
            msgChars[34] = (char) (msgChars[6] ^ 0x1b);
            msgChars[18] = (char) (msgChars[29] ^ 0x1f);
            msgChars[27] = (char) (msgChars[16] ^ 0x33);
            msgChars[32] = (char) (msgChars[2] ^ 0x1a);
            msgChars[23] = (char) (msgChars[14] ^ 2);
            msgChars[31] = (char) (msgChars[33] ^ 0x4c);
            msgChars[26] = (char) (msgChars[22] ^ 0x1b);
            msgChars[36] = (char) (msgChars[10] ^ 0x49);
            msgChars[35] = (char) (msgChars[36] ^ 0x53);
            msgChars[21] = (char) (msgChars[22] ^ 0xf);
            msgChars[37] = (char) (msgChars[26] ^ 0x17);
            msgChars[15] = (char) (msgChars[32] ^ 0x32);
            message = new String(msgChars).intern();
        } else {
            // The new list is compared with the cached infos through the inherited isSameWifiScan.
            // Only a difference falls through to the update. An identical scan goes on to the
            // logging branch below.
            if (!isSameWifiScan(wifis, ScanResultCache.getInstance().getWifiInfos())) {
                // The cache is updated before the callback runs, so a listener that reads
                // ScanResultCache inside onScanResultChanged sees the new data.
                ScanResultCache.getInstance().updateWifiInfos(pair);
                // Ending the first pass here means later scheduleScan calls always scan, even
                // while the cache is valid, until stopScan sets the flag back to true.
                scanner.firstPass = false;
                scanner.callback.onScanResultChanged();
                // Returns early, so this path skips the log call at the end of the method. Only
                // the empty and unchanged cases are logged.
                return;
            }
            char[] msgChars = new char[59];
            msgChars[25] = (char) (0x4a3f ^ 0x4a1f);
            msgChars[10] = (char) (msgChars[25] ^ 0x53);
            msgChars[20] = (char) (msgChars[25] ^ 0x45);
            msgChars[46] = (char) (msgChars[20] ^ 0xc);
            msgChars[44] = (char) (msgChars[20] ^ 0x11);
            msgChars[58] = (char) (msgChars[10] ^ 0x5d);
            msgChars[27] = (char) (msgChars[10] ^ 0);
            msgChars[28] = (char) (msgChars[20] ^ 0x45);
            msgChars[38] = (char) (msgChars[25] ^ 0x41);
            msgChars[48] = (char) (msgChars[27] ^ 0x53);
            msgChars[57] = (char) (msgChars[27] ^ 0x16);
            msgChars[2] = (char) (msgChars[25] ^ 0x45);
            msgChars[33] = (char) (msgChars[2] ^ 0x16);
            msgChars[14] = (char) (msgChars[46] ^ 7);
            msgChars[13] = (char) (msgChars[57] ^ 0xb);
            msgChars[16] = (char) (msgChars[14] ^ 0);
            msgChars[26] = (char) (msgChars[58] ^ 0x47);
            msgChars[9] = (char) (msgChars[33] ^ 0x53);
            msgChars[4] = (char) (msgChars[57] ^ 0x32);
            msgChars[32] = (char) (msgChars[20] ^ 0x45);
            msgChars[23] = (char) (msgChars[9] ^ 0x4c);
            msgChars[18] = (char) (msgChars[16] ^ 0x4e);
            msgChars[45] = (char) (msgChars[25] ^ 0);
            msgChars[12] = (char) (msgChars[9] ^ 0x41);
            msgChars[56] = (char) (msgChars[4] ^ 0x3f);
            msgChars[29] = (char) (msgChars[26] ^ 0x1d);
            msgChars[7] = (char) (msgChars[26] ^ 0x2f);
            msgChars[5] = (char) (msgChars[32] ^ 0x49);
            msgChars[22] = (char) (msgChars[5] ^ 0x1c);
            msgChars[30] = (char) (msgChars[2] ^ 0xd);
            msgChars[3] = (char) (msgChars[33] ^ 0x53);
            msgChars[21] = (char) (msgChars[5] ^ 0x1a);
            msgChars[51] = (char) (msgChars[30] ^ 0xd);
            msgChars[35] = (char) (msgChars[25] ^ 0x4d);
            msgChars[37] = (char) (msgChars[44] ^ 0x54);
            msgChars[0] = (char) (msgChars[10] ^ 0x27);
            msgChars[24] = (char) (msgChars[37] ^ 0x54);
            msgChars[53] = (char) (msgChars[51] ^ 6);
            msgChars[8] = (char) (msgChars[28] ^ 0x49);
            msgChars[34] = (char) (msgChars[2] ^ 4);
            msgChars[55] = (char) (msgChars[16] ^ 0xd);
            msgChars[52] = (char) (msgChars[35] ^ 0x4d);
            msgChars[49] = (char) (msgChars[30] ^ 0x1c);
            msgChars[41] = (char) (msgChars[56] ^ 0x1c);
            msgChars[50] = (char) (msgChars[35] ^ 5);
            msgChars[31] = (char) (msgChars[24] ^ 0x11);
            msgChars[39] = (char) (msgChars[25] ^ 0x53);
            msgChars[15] = (char) (msgChars[16] ^ 7);
            msgChars[19] = (char) (msgChars[29] ^ 6);
            msgChars[6] = (char) (msgChars[20] ^ 0x48);
            msgChars[40] = (char) (msgChars[58] ^ 0xe);
            msgChars[1] = (char) (msgChars[26] ^ 1);
            msgChars[11] = (char) (msgChars[12] ^ 2);
            msgChars[54] = (char) (msgChars[57] ^ 4);
            msgChars[47] = (char) (msgChars[33] ^ 0x1d);
            msgChars[42] = (char) (msgChars[2] ^ 0xd);
            msgChars[43] = (char) (msgChars[8] ^ 8);
            msgChars[17] = (char) (msgChars[2] ^ 2);
            msgChars[36] = (char) (msgChars[43] ^ 4);
            message = new String(msgChars).intern();
        }
        // Reached only for the empty and unchanged cases. Both use the same tag and differ only in
        // message text.
        LogLocation.c(tag, message);
    }

    /**
     * Returns false when either context check fails, whatever the running flag says. When both
     * checks pass, it returns running, so a stopped scanner also ends the loop.
     */
    static boolean canScan(WifiScanner scanner) {
        // The result is stored before the tag is built, but LocationUtil.d is evaluated only if
        // this value is true, through short-circuit evaluation in the condition below.
        boolean hasPermission = NetworkUtil.g(ContextUtil.a());
        char[] tagChars = new char[8];
        tagChars[6] = (char) (0xffffebd3 ^ 0xffffebb5);
        tagChars[1] = (char) (tagChars[6] ^ 8);
        tagChars[4] = (char) (tagChars[6] ^ 0x31);
        tagChars[5] = (char) (tagChars[1] ^ 7);
        tagChars[7] = (char) (tagChars[1] ^ 7);
        tagChars[0] = (char) (tagChars[5] ^ 0x26);
        tagChars[2] = (char) (tagChars[1] ^ 2);
        tagChars[3] = (char) (tagChars[2] ^ 0x15);
        String tag = new String(tagChars).intern();
        if (hasPermission && LocationUtil.d(ContextUtil.a())) {
            char[] msgChars = new char[14];
            msgChars[2] = (char) (0x288c ^ 0x28c2);
            msgChars[8] = (char) (msgChars[2] ^ 0x2f);
            msgChars[6] = (char) (msgChars[8] ^ 0x32);
            msgChars[7] = (char) (msgChars[6] ^ 0x30);
            msgChars[5] = (char) (msgChars[6] ^ 0x37);
            msgChars[13] = (char) (msgChars[6] ^ 0x73);
            msgChars[4] = (char) (msgChars[13] ^ 0x45);
            msgChars[10] = (char) (msgChars[4] ^ 0x45);
            msgChars[1] = (char) (msgChars[4] ^ 0x16);
            msgChars[11] = (char) (msgChars[5] ^ 0xd);
            msgChars[12] = (char) (msgChars[1] ^ 0);
            msgChars[0] = (char) (msgChars[11] ^ 0);
            msgChars[3] = (char) (msgChars[2] ^ 0x2b);
            msgChars[9] = (char) (msgChars[7] ^ 0xd);
            // The current running value is appended to the logged text, so the log shows which way
            // the loop will go when both checks pass.
            LogLocation.c(tag, new String(msgChars).intern() + scanner.running);
            return scanner.running;
        } else {
            char[] msgChars = new char[19];
            msgChars[9] = (char) (0xffff945c ^ 0xffff9428);
            msgChars[16] = (char) (msgChars[9] ^ 0x18);
            msgChars[6] = (char) (msgChars[16] ^ 8);
            msgChars[15] = (char) (msgChars[6] ^ 5);
            msgChars[7] = (char) (msgChars[9] ^ 0x3a);
            msgChars[12] = (char) (msgChars[15] ^ 0x12);
            msgChars[0] = (char) (msgChars[7] ^ 0x29);
            msgChars[5] = (char) (msgChars[16] ^ 2);
            msgChars[11] = (char) (msgChars[6] ^ 0xd);
            msgChars[18] = (char) (msgChars[16] ^ 9);
            msgChars[3] = (char) (msgChars[7] ^ 0x3d);
            msgChars[8] = (char) (msgChars[18] ^ 0);
            msgChars[13] = (char) (msgChars[18] ^ 0x45);
            msgChars[4] = (char) (msgChars[7] ^ 0xf);
            msgChars[17] = (char) (msgChars[4] ^ 0x32);
            msgChars[1] = (char) (msgChars[6] ^ 0xa);
            msgChars[2] = (char) (msgChars[8] ^ 0x16);
            msgChars[10] = (char) (msgChars[12] ^ 0x53);
            msgChars[14] = (char) (msgChars[12] ^ 0x15);
            LogLocation.f(tag, new String(msgChars).intern());
            // Failing either check stops the loop without touching running. A later startScan
            // posts message 0 again, and the checks are repeated then.
            return false;
        }
    }

    @Override
    public void setInterval(long time) {
        // Only stores the value in the inherited timeWindow field. The loop in this class re-arms
        // with its own fixed 30000 ms delay from scheduleScan.
        timeWindow = time;
    }

    @Override
    public void startScan() {
        // Set before posting, so the canScan call made for this message on the handler thread sees
        // true, unless stopScan runs in between.
        running = true;
        // Clears any pending message, such as a delayed one from an earlier run, so the immediate
        // post below does not leave a second message 0 in the queue.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        // Posted with no delay, so the first check and scan attempt happen as soon as the handler
        // thread reaches this message, rather than 30 seconds later.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void stopScan() {
        // Uses the same monitor as handleMessage, so the removal and flag reset cannot interleave
        // with a pass that is deciding whether to schedule the next message 0.
        synchronized (this) {
            if (handler.hasMessages(0)) {
                handler.removeMessages(0);
            }

            running = false;
            // Resetting firstPass means the next startScan begins a new first pass, in which valid
            // cached Wi-Fi data can again suppress scanning.
            firstPass = true;
            // The handler thread is not quit here, so the same instance can be started again later
            // and keeps using its existing looper.
            scanner.stop();
        }
    }
}
