/*
 * Runs a Wi-Fi scan when asked and hands either the result list or a failure code to a callback
 * supplied by the caller. The constructor looks up a system service and keeps it only if it is a
 * WifiManager. start checks two permissions, stores the callback, registers a broadcast receiver
 * once and asks the WifiManager to scan. handleScanBroadcast takes this manager and a received
 * Intent, reads the results and reports them through the stored callback, while stop only undoes
 * the receiver registration. The callback, receiver, wifiManager and canScan fields carry state
 * between these calls, so start must run before a broadcast can reach a caller, and every failure
 * path reports code 10000 with the text StatusMessages gives for it.
 */
package com.huawei.location.nlp.scan.wifi;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.PermissionUtil;
import com.huawei.location.nlp.constant.StatusMessages;
import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;

import java.util.List;

/**
 * Holds one callback and at most one registered receiver at a time. A later start replaces the
 * callback but keeps using the receiver that is already registered.
 */
public class WifiScanManager {
    /**
     * Set only by start, and only after both permission checks pass. handleScanBroadcast reads it,
     * and when it is still null that method only logs. stop never clears it.
     */
    private ScanCallback2 callback;
    /**
     * Starts true. It is set false only after startScan returns without throwing, and set true
     * again when a broadcast with the expected action is handled.
     */
    boolean canScan = true;
    /**
     * Taken from ContextUtil when the instance is created, before the constructor body runs. The
     * constructor derives the application context from it, and start and stop register and
     * unregister the receiver directly on this context.
     */
    private Context context = ContextUtil.getContext();
    /**
     * Null means no receiver is registered. start creates and registers one only while this is
     * null, and stop resets it to null, so repeated start calls register at most once between
     * stops.
     */
    private SafeBroadcastReceiver receiver;
    /**
     * Stays null when the looked-up service is not a WifiManager. start and handleScanBroadcast
     * both check for null and report code 10000 instead of scanning or reading results.
     */
    private WifiManager wifiManager;

    /**
     * Looks up the service once per instance. If the lookup returns anything other than a
     * WifiManager, the field stays null and nothing is logged, so the problem only shows later, as
     * a failure in start or in broadcast handling.
     */
    public WifiScanManager() {
        Context applicationContext = this.context.getApplicationContext();
        // The service name is built in a four-char array. The first assignment fixes index 3 from
        // two constants, and each later index is an XOR of an index filled on an earlier line, so
        // these lines cannot be reordered.
        char[] serviceChars = new char[4];
        serviceChars[3] = (char) (0x700c ^ 0x7065);
        serviceChars[1] = (char) (serviceChars[3] ^ 0);
        serviceChars[2] = (char) (serviceChars[1] ^ 0xf);
        serviceChars[0] = (char) (serviceChars[2] ^ 0x11);
        // getSystemService may return null or an object of another type. The instanceof check
        // below filters both cases.
        Object systemService = applicationContext.getSystemService(new String(serviceChars).intern());
        // instanceof is false for null, so a missing service and a service of the wrong type take
        // the same silent path.
        if (systemService instanceof WifiManager) {
            this.wifiManager = (WifiManager) systemService;
            // The log tag uses the same scheme. Index 6 is seeded from an XOR of two constants,
            // and every other index is derived from one assigned before it.
            char[] tagChars = new char[15];
            tagChars[6] = (char) (0x4c38 ^ 0x4c59);
            tagChars[9] = (char) (tagChars[6] ^ 0);
            tagChars[3] = (char) (tagChars[6] ^ 8);
            tagChars[4] = (char) (tagChars[6] ^ 0x32);
            tagChars[12] = (char) (tagChars[9] ^ 6);
            tagChars[10] = (char) (tagChars[9] ^ 0xf);
            tagChars[2] = (char) (tagChars[6] ^ 7);
            tagChars[11] = (char) (tagChars[12] ^ 6);
            tagChars[0] = (char) (tagChars[3] ^ 0x3e);
            tagChars[5] = (char) (tagChars[10] ^ 0xd);
            tagChars[13] = (char) (tagChars[4] ^ 0x36);
            tagChars[8] = (char) (tagChars[11] ^ 0x2c);
            tagChars[7] = (char) (tagChars[12] ^ 9);
            tagChars[14] = (char) (tagChars[6] ^ 0x13);
            tagChars[1] = (char) (tagChars[10] ^ 7);
            String tag = new String(tagChars).intern();
            // The seed XORs two negative int constants. Their high bits cancel, and the (char)
            // cast keeps only the low 16 bits, so the seed is a single ordinary character.
            char[] messageChars = new char[20];
            messageChars[17] = (char) (0xffffd5ee ^ 0xffffd580);
            messageChars[16] = (char) (messageChars[17] ^ 7);
            messageChars[14] = (char) (messageChars[16] ^ 0x1b);
            messageChars[5] = (char) (messageChars[16] ^ 0xa);
            messageChars[3] = (char) (messageChars[5] ^ 0xa);
            messageChars[6] = (char) (messageChars[5] ^ 2);
            messageChars[11] = (char) (messageChars[6] ^ 0);
            messageChars[12] = (char) (messageChars[11] ^ 6);
            messageChars[7] = (char) (messageChars[14] ^ 0x1c);
            messageChars[1] = (char) (messageChars[12] ^ 0xe);
            messageChars[9] = (char) (messageChars[7] ^ 0xf);
            messageChars[15] = (char) (messageChars[5] ^ 0x43);
            messageChars[2] = (char) (messageChars[11] ^ 7);
            messageChars[18] = (char) (messageChars[15] ^ 0x49);
            messageChars[0] = (char) (messageChars[14] ^ 0x25);
            messageChars[13] = (char) (messageChars[11] ^ 4);
            messageChars[4] = (char) (messageChars[11] ^ 0x32);
            messageChars[8] = (char) (messageChars[12] ^ 0x2a);
            messageChars[19] = (char) (messageChars[0] ^ 0x23);
            messageChars[10] = (char) (messageChars[9] ^ 0xf);
            // The info line is written only when the WifiManager was found.
            LogLocation.info(tag, new String(messageChars).intern());
        }
    }

    /**
     * A caller receives either a status code with its message or the scan results. In this class
     * every onScanFailure call passes 10000.
     */
    public interface ScanCallback2 {
        /**
         * The int is the status code, and the String is the text StatusMessages.getMessage returns
         * for that code.
         */
        void onScanFailure(int i, String str);

        /**
         * Called only with a non-empty list. An empty scan result is reported through
         * onScanFailure instead.
         */
        void onScanResults(List<ScanResult> list);
    }

    /**
     * Requests a scan. Success here means only that startScan did not throw. Results reach the
     * callback only from handleScanBroadcast, when a matching Intent is processed.
     */
    public void start(@NonNull ScanCallback2 scanCallback) {
        // Both permissions must be held. Each name comes from a decode helper whose key is the
        // integer expression in its argument. && short-circuits, so the second permission is not
        // checked when the first is missing. If either is missing, the else branch below reports
        // failure without storing the callback.
        if (PermissionUtil.hasPermission(this.context, new String(decodeFirstPermission(1266110652 - -218692833 - 89)).intern()) && PermissionUtil.hasPermission(this.context, new String(decodeSecondPermission(1817598562 - 464311748 + 12)).intern())) {
            // Stored before any scan work so that a broadcast handled later reports to this
            // caller. A second start call replaces the earlier callback.
            this.callback = scanCallback;
            // Index 13 seeds the chain. The tag built here is reused by every log call later in
            // this method.
            char[] tagChars = new char[15];
            tagChars[13] = (char) (0x29bc ^ 0x29d9);
            tagChars[12] = (char) (tagChars[13] ^ 2);
            tagChars[10] = (char) (tagChars[13] ^ 0xb);
            tagChars[1] = (char) (tagChars[10] ^ 7);
            tagChars[9] = (char) (tagChars[1] ^ 8);
            tagChars[7] = (char) (tagChars[13] ^ 0xb);
            tagChars[3] = (char) (tagChars[9] ^ 8);
            tagChars[11] = (char) (tagChars[13] ^ 4);
            tagChars[8] = (char) (tagChars[7] ^ 0x23);
            tagChars[14] = (char) (tagChars[3] ^ 0x1b);
            tagChars[5] = (char) (tagChars[8] ^ 0x2e);
            tagChars[4] = (char) (tagChars[5] ^ 0x30);
            tagChars[2] = (char) (tagChars[1] ^ 0xf);
            tagChars[0] = (char) (tagChars[11] ^ 0x36);
            tagChars[6] = (char) (tagChars[5] ^ 2);
            String tag = new String(tagChars).intern();
            // Skipped when a receiver is already registered, so calling start twice without stop
            // does not register a second receiver.
            if (this.receiver == null) {
                // The info message is logged only on the call that actually registers the
                // receiver.
                char[] messageChars = new char[23];
                messageChars[19] = (char) (0xfffffa75 ^ 0xfffffa16);
                messageChars[7] = (char) (messageChars[19] ^ 0x11);
                messageChars[11] = (char) (messageChars[7] ^ 0x1b);
                messageChars[6] = (char) (messageChars[11] ^ 0xc);
                messageChars[12] = (char) (messageChars[7] ^ 0x14);
                messageChars[13] = (char) (messageChars[11] ^ 0);
                messageChars[9] = (char) (messageChars[12] ^ 2);
                messageChars[16] = (char) (messageChars[19] ^ 0xc);
                messageChars[18] = (char) (messageChars[19] ^ 7);
                messageChars[22] = (char) (messageChars[13] ^ 0x1d);
                messageChars[4] = (char) (messageChars[7] ^ 1);
                messageChars[20] = (char) (messageChars[9] ^ 5);
                messageChars[10] = (char) (messageChars[16] ^ 0x38);
                messageChars[5] = (char) (messageChars[16] ^ 0x1b);
                messageChars[3] = (char) (messageChars[13] ^ 0);
                messageChars[14] = (char) (messageChars[5] ^ 0x36);
                messageChars[8] = (char) (messageChars[3] ^ 0xc);
                messageChars[21] = (char) (messageChars[13] ^ 0x1a);
                messageChars[2] = (char) (messageChars[10] ^ 0x30);
                messageChars[15] = (char) (messageChars[2] ^ 0x15);
                messageChars[0] = (char) (messageChars[4] ^ 1);
                messageChars[1] = (char) (messageChars[10] ^ 0x32);
                messageChars[17] = (char) (messageChars[8] ^ 4);
                LogLocation.info(tag, new String(messageChars).intern());
                // The receiver is given this manager. It is stored in the field first, so stop can
                // find it, and then registered with a filter holding the single action from
                // decodeFilterAction.
                this.receiver = new WifiScanReceiver(this);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(new String(decodeFilterAction(937370022 - 803847278 - 43)).intern());
                // Registration happens before the wifiManager null check below. A start that then
                // fails still leaves the receiver registered until stop is called.
                this.context.registerReceiver(this.receiver, intentFilter);
            }
            WifiManager wifiManager = this.wifiManager;
            // Null only when the constructor's lookup did not yield a WifiManager. In that case no
            // scan is requested and canScan keeps its previous value.
            if (wifiManager == null) {
                char[] messageChars = new char[23];
                messageChars[1] = (char) (0x666f ^ 0x6606);
                messageChars[0] = (char) (messageChars[1] ^ 0x3e);
                messageChars[4] = (char) (messageChars[1] ^ 0x3a);
                messageChars[21] = (char) (messageChars[4] ^ 0x3f);
                messageChars[16] = (char) (messageChars[4] ^ 0x3a);
                messageChars[3] = (char) (messageChars[21] ^ 5);
                messageChars[17] = (char) (messageChars[1] ^ 0x1a);
                messageChars[11] = (char) (messageChars[4] ^ 0x32);
                messageChars[8] = (char) (messageChars[17] ^ 0x3e);
                messageChars[14] = (char) (messageChars[16] ^ 0x1b);
                messageChars[10] = (char) (messageChars[1] ^ 7);
                messageChars[20] = (char) (messageChars[17] ^ 6);
                messageChars[13] = (char) (messageChars[17] ^ 0x16);
                messageChars[7] = (char) (messageChars[11] ^ 0xf);
                messageChars[15] = (char) (messageChars[21] ^ 0x4c);
                messageChars[6] = (char) (messageChars[17] ^ 0x12);
                messageChars[2] = (char) (messageChars[16] ^ 0xf);
                messageChars[22] = (char) (messageChars[17] ^ 0x1f);
                messageChars[5] = (char) (messageChars[16] ^ 0xa);
                messageChars[18] = (char) (messageChars[15] ^ 0);
                messageChars[9] = (char) (messageChars[1] ^ 8);
                messageChars[19] = (char) (messageChars[7] ^ 0);
                messageChars[12] = (char) (messageChars[13] ^ 2);
                LogLocation.error(tag, new String(messageChars).intern());
                // The callback stays stored and the receiver stays registered after this failure.
                // The caller must still call stop to unregister.
                scanCallback.onScanFailure(10000, StatusMessages.getMessage(10000));
                return;
            }
            // Any exception from startScan is caught and reported as code 10000. startScan's
            // boolean return value is not checked, so a request the platform refuses without
            // throwing still counts as success here.
            try {
                wifiManager.startScan();
                // Runs only if startScan returned normally. An exception skips this line and
                // leaves canScan unchanged.
                this.canScan = false;
            } catch (Exception e) {
                // Only a fixed message is logged. The caught exception's type and text are not
                // included.
                char[] messageChars = new char[31];
                messageChars[24] = (char) (0x5059 ^ 0x503a);
                messageChars[4] = (char) (messageChars[24] ^ 0x30);
                messageChars[8] = (char) (messageChars[4] ^ 0x1e);
                messageChars[13] = (char) (messageChars[4] ^ 0x36);
                messageChars[19] = (char) (messageChars[13] ^ 0xa);
                messageChars[26] = (char) (messageChars[8] ^ 0x3d);
                messageChars[7] = (char) (messageChars[8] ^ 0x23);
                messageChars[14] = (char) (messageChars[7] ^ 0x1c);
                messageChars[16] = (char) (messageChars[13] ^ 0x11);
                messageChars[9] = (char) (messageChars[24] ^ 2);
                messageChars[25] = (char) (messageChars[7] ^ 0xb);
                messageChars[5] = (char) (messageChars[16] ^ 0x17);
                messageChars[10] = (char) (messageChars[4] ^ 0x3d);
                messageChars[12] = (char) (messageChars[24] ^ 4);
                messageChars[29] = (char) (messageChars[7] ^ 1);
                messageChars[17] = (char) (messageChars[8] ^ 0x25);
                messageChars[30] = (char) (messageChars[8] ^ 0x23);
                messageChars[22] = (char) (messageChars[12] ^ 0x22);
                messageChars[28] = (char) (messageChars[8] ^ 0x24);
                messageChars[0] = (char) (messageChars[12] ^ 0x30);
                messageChars[6] = (char) (messageChars[10] ^ 0xf);
                messageChars[21] = (char) (messageChars[10] ^ 0x4e);
                messageChars[15] = (char) (messageChars[10] ^ 0x4e);
                messageChars[23] = (char) (messageChars[24] ^ 0x1b);
                messageChars[18] = (char) (messageChars[10] ^ 0x1c);
                messageChars[1] = (char) (messageChars[8] ^ 0x24);
                messageChars[11] = (char) (messageChars[17] ^ 9);
                messageChars[20] = (char) (messageChars[21] ^ 0x57);
                messageChars[2] = (char) (messageChars[20] ^ 0x11);
                messageChars[27] = (char) (messageChars[30] ^ 0x1a);
                messageChars[3] = (char) (messageChars[10] ^ 7);
                LogLocation.error(tag, new String(messageChars).intern());
                // As in the null-manager case, the receiver remains registered and the callback
                // remains stored.
                scanCallback.onScanFailure(10000, StatusMessages.getMessage(10000));
            }
        } else {
            // Missing permissions produce no log line and no receiver registration, and the
            // callback is not kept for later broadcasts.
            scanCallback.onScanFailure(10000, StatusMessages.getMessage(10000));
        }
    }

    /**
     * Unregisters the receiver if one is registered. callback, canScan and wifiManager are left as
     * they are, so the same instance can be started again later.
     */
    public void stop() {
        Context context = this.context;
        // Calling stop before start, or calling it twice, does nothing because receiver is null
        // then.
        if (context != null && this.receiver != null) {
            try {
                // Android throws IllegalArgumentException for a receiver that is not registered.
                // This and any other exception here is logged and swallowed.
                context.unregisterReceiver(this.receiver);
            } catch (Exception e) {
                // The tag and message are built only inside this catch block, so a normal
                // unregister does no string work.
                char[] tagChars = new char[15];
                tagChars[5] = (char) (0x49b3 ^ 0x49d0);
                tagChars[1] = (char) (tagChars[5] ^ 0xa);
                tagChars[8] = (char) (tagChars[1] ^ 0x24);
                tagChars[13] = (char) (tagChars[8] ^ 0x28);
                tagChars[11] = (char) (tagChars[13] ^ 4);
                tagChars[4] = (char) (tagChars[8] ^ 0x1e);
                tagChars[2] = (char) (tagChars[5] ^ 5);
                tagChars[7] = (char) (tagChars[1] ^ 7);
                tagChars[9] = (char) (tagChars[5] ^ 2);
                tagChars[6] = (char) (tagChars[4] ^ 0x32);
                tagChars[0] = (char) (tagChars[4] ^ 4);
                tagChars[3] = (char) (tagChars[1] ^ 0);
                tagChars[14] = (char) (tagChars[0] ^ 0x25);
                tagChars[12] = (char) (tagChars[9] ^ 6);
                tagChars[10] = (char) (tagChars[13] ^ 0xb);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[24];
                messageChars[15] = (char) (0x688e ^ 0x68f8);
                messageChars[6] = (char) (messageChars[15] ^ 5);
                messageChars[3] = (char) (messageChars[6] ^ 0x16);
                messageChars[2] = (char) (messageChars[3] ^ 0x17);
                messageChars[16] = (char) (messageChars[15] ^ 0x13);
                messageChars[4] = (char) (messageChars[6] ^ 0x14);
                messageChars[20] = (char) (messageChars[15] ^ 4);
                messageChars[13] = (char) (messageChars[20] ^ 0x17);
                messageChars[18] = (char) (messageChars[20] ^ 0x52);
                messageChars[12] = (char) (messageChars[20] ^ 0x11);
                messageChars[17] = (char) (messageChars[2] ^ 0);
                messageChars[14] = (char) (messageChars[16] ^ 0xc);
                messageChars[7] = (char) (messageChars[2] ^ 6);
                messageChars[10] = (char) (messageChars[2] ^ 0x20);
                messageChars[23] = (char) (messageChars[20] ^ 0);
                messageChars[22] = (char) (messageChars[4] ^ 8);
                messageChars[1] = (char) (messageChars[17] ^ 0x1c);
                messageChars[5] = (char) (messageChars[22] ^ 6);
                messageChars[0] = (char) (messageChars[20] ^ 7);
                messageChars[19] = (char) (messageChars[10] ^ 0x37);
                messageChars[9] = (char) (messageChars[22] ^ 0x1d);
                messageChars[21] = (char) (messageChars[6] ^ 1);
                messageChars[11] = (char) (messageChars[22] ^ 0xa);
                messageChars[8] = (char) (messageChars[3] ^ 0);
                LogLocation.error(tag, new String(messageChars).intern());
            }
            // Reset even when unregistering threw, so the next start call registers a new receiver
            // instead of assuming the old one is still active.
            this.receiver = null;
        }
    }

    /**
     * Static and package-visible, taking the manager explicitly. Its outcomes are: with no
     * callback, or with an empty or unmatched action, it only logs an error; with a null
     * wifiManager, a throwing getScanResults or an empty list, it logs and calls
     * onScanFailure(10000); with a non-empty list, it calls onScanResults without logging.
     */
    static void handleScanBroadcast(WifiScanManager wifiScanManager, Intent intent) {
        // Copied to a local only for the null check. Later calls go through
        // wifiScanManager.callback directly, and that field was checked non-null here.
        ScanCallback2 callback = wifiScanManager.callback;
        // The tag is built before branching because every path except the non-empty result path
        // logs with it.
        char[] tagChars = new char[15];
        tagChars[1] = (char) (0x1c0f ^ 0x1c66);
        tagChars[4] = (char) (tagChars[1] ^ 0x3a);
        tagChars[12] = (char) (tagChars[1] ^ 0xe);
        tagChars[3] = (char) (tagChars[4] ^ 0x3a);
        tagChars[9] = (char) (tagChars[3] ^ 8);
        tagChars[0] = (char) (tagChars[12] ^ 0x30);
        tagChars[6] = (char) (tagChars[0] ^ 0x36);
        tagChars[13] = (char) (tagChars[3] ^ 0xc);
        tagChars[5] = (char) (tagChars[0] ^ 0x34);
        tagChars[10] = (char) (tagChars[1] ^ 7);
        tagChars[2] = (char) (tagChars[9] ^ 7);
        tagChars[14] = (char) (tagChars[0] ^ 0x25);
        tagChars[8] = (char) (tagChars[10] ^ 0x23);
        tagChars[7] = (char) (tagChars[2] ^ 8);
        tagChars[11] = (char) (tagChars[2] ^ 7);
        String tag = new String(tagChars).intern();
        String message;
        // callback is set only by start after both permission checks pass. Null here means that
        // never happened on this manager, so the broadcast is logged and dropped, and canScan is
        // left unchanged.
        if (callback == null) {
            char[] messageChars = new char[37];
            messageChars[12] = (char) (0xffff8681 ^ 0xffff86e8);
            messageChars[30] = (char) (messageChars[12] ^ 0);
            messageChars[17] = (char) (messageChars[30] ^ 0xf);
            messageChars[14] = (char) (messageChars[30] ^ 0x49);
            messageChars[3] = (char) (messageChars[30] ^ 0xc);
            messageChars[27] = (char) (messageChars[30] ^ 0xc);
            messageChars[21] = (char) (messageChars[14] ^ 0x41);
            messageChars[31] = (char) (messageChars[21] ^ 0x12);
            messageChars[7] = (char) (messageChars[21] ^ 0x17);
            messageChars[16] = (char) (messageChars[14] ^ 0x49);
            messageChars[10] = (char) (messageChars[30] ^ 0);
            messageChars[22] = (char) (messageChars[21] ^ 0xf);
            messageChars[36] = (char) (messageChars[14] ^ 0x4c);
            messageChars[25] = (char) (messageChars[12] ^ 0x1a);
            messageChars[9] = (char) (messageChars[14] ^ 0x77);
            messageChars[1] = (char) (messageChars[7] ^ 0x18);
            messageChars[23] = (char) (messageChars[9] ^ 0x1b);
            messageChars[19] = (char) (messageChars[7] ^ 0x25);
            messageChars[0] = (char) (messageChars[25] ^ 0x1c);
            messageChars[34] = (char) (messageChars[9] ^ 0x22);
            messageChars[24] = (char) (messageChars[0] ^ 6);
            messageChars[18] = (char) (messageChars[3] ^ 0xc);
            messageChars[35] = (char) (messageChars[1] ^ 2);
            messageChars[20] = (char) (messageChars[16] ^ 0xa);
            messageChars[6] = (char) (messageChars[20] ^ 0xa);
            messageChars[26] = (char) (messageChars[25] ^ 7);
            messageChars[32] = (char) (messageChars[30] ^ 0x49);
            messageChars[8] = (char) (messageChars[26] ^ 0x11);
            messageChars[29] = (char) (messageChars[0] ^ 0x4f);
            messageChars[15] = (char) (messageChars[31] ^ 4);
            messageChars[5] = (char) (messageChars[10] ^ 0xc);
            messageChars[33] = (char) (messageChars[17] ^ 8);
            messageChars[2] = (char) (messageChars[36] ^ 0x3e);
            messageChars[4] = (char) (messageChars[1] ^ 0xd);
            messageChars[28] = (char) (messageChars[27] ^ 0x17);
            messageChars[11] = (char) (messageChars[26] ^ 0x12);
            messageChars[13] = (char) (messageChars[30] ^ 0x45);
            message = new String(messageChars).intern();
        } else {
            // getAction can return null. TextUtils.isEmpty treats null and "" alike, so both fall
            // through to the unmatched-action log at the end.
            String action = intent.getAction();
            // Only an exact equals match against the string from decodeExpectedAction continues to
            // read results. The static helper is needed because this method has no instance of its
            // own.
            if (!TextUtils.isEmpty(action) && new String(decodeExpectedAction(1248759011 - 1077389020 - 39)).intern().equals(action)) {
                // Set before any result check, so canScan is true again even when reading the
                // results then fails.
                wifiScanManager.canScan = true;
                WifiManager wifiManager = wifiScanManager.wifiManager;
                // Same condition that makes start fail: the constructor did not obtain a
                // WifiManager.
                if (wifiManager == null) {
                    char[] messageChars = new char[34];
                    messageChars[11] = (char) (0x37e7 ^ 0x3781);
                    messageChars[31] = (char) (messageChars[11] ^ 0x13);
                    messageChars[29] = (char) (messageChars[31] ^ 0x55);
                    messageChars[13] = (char) (messageChars[29] ^ 0xc);
                    messageChars[18] = (char) (messageChars[29] ^ 0x49);
                    messageChars[17] = (char) (messageChars[13] ^ 0x6a);
                    messageChars[33] = (char) (messageChars[29] ^ 0x4c);
                    messageChars[16] = (char) (messageChars[17] ^ 0x2f);
                    messageChars[2] = (char) (messageChars[18] ^ 0x3b);
                    messageChars[25] = (char) (messageChars[29] ^ 0x52);
                    messageChars[32] = (char) (messageChars[16] ^ 5);
                    messageChars[30] = (char) (messageChars[32] ^ 2);
                    messageChars[22] = (char) (messageChars[33] ^ 0xd);
                    messageChars[10] = (char) (messageChars[13] ^ 0x45);
                    messageChars[23] = (char) (messageChars[30] ^ 9);
                    messageChars[0] = (char) (messageChars[30] ^ 1);
                    messageChars[19] = (char) (messageChars[0] ^ 0x22);
                    messageChars[27] = (char) (messageChars[22] ^ 8);
                    messageChars[14] = (char) (messageChars[29] ^ 0);
                    messageChars[21] = (char) (messageChars[33] ^ 2);
                    messageChars[3] = (char) (messageChars[0] ^ 0xa);
                    messageChars[5] = (char) (messageChars[30] ^ 0xb);
                    messageChars[7] = (char) (messageChars[18] ^ 0x1f);
                    messageChars[9] = (char) (messageChars[13] ^ 0x7b);
                    messageChars[4] = (char) (messageChars[22] ^ 2);
                    messageChars[28] = (char) (messageChars[5] ^ 0x16);
                    messageChars[12] = (char) (messageChars[3] ^ 0xc);
                    messageChars[15] = (char) (messageChars[10] ^ 0x3e);
                    messageChars[6] = (char) (messageChars[13] ^ 0x45);
                    messageChars[8] = (char) (messageChars[0] ^ 0xa);
                    messageChars[20] = (char) (messageChars[29] ^ 0x41);
                    messageChars[24] = (char) (messageChars[8] ^ 0);
                    messageChars[26] = (char) (messageChars[4] ^ 0x43);
                    messageChars[1] = (char) (messageChars[6] ^ 7);
                    message = new String(messageChars).intern();
                } else {
                    List<ScanResult> list;
                    try {
                        // getScanResults is wrapped in a try block. Any exception it throws is
                        // turned into a failure report below.
                        list = wifiManager.getScanResults();
                    } catch (Exception e) {
                        // This path logs and reports on its own, then returns. It skips the shared
                        // log-and-report step after the inner if/else.
                        char[] messageChars = new char[30];
                        messageChars[24] = (char) (0xffff8c6d ^ 0xffff8c08);
                        messageChars[5] = (char) (messageChars[24] ^ 0);
                        messageChars[18] = (char) (messageChars[24] ^ 0xa);
                        messageChars[27] = (char) (messageChars[24] ^ 0xc);
                        messageChars[11] = (char) (messageChars[18] ^ 9);
                        messageChars[23] = (char) (messageChars[27] ^ 0xa);
                        messageChars[15] = (char) (messageChars[27] ^ 0x1b);
                        messageChars[19] = (char) (messageChars[23] ^ 0x17);
                        messageChars[14] = (char) (messageChars[18] ^ 0x4f);
                        messageChars[22] = (char) (messageChars[27] ^ 0x11);
                        messageChars[1] = (char) (messageChars[15] ^ 0x1c);
                        messageChars[4] = (char) (messageChars[22] ^ 0x1b);
                        messageChars[3] = (char) (messageChars[27] ^ 0xc);
                        messageChars[10] = (char) (messageChars[4] ^ 0xa);
                        messageChars[25] = (char) (messageChars[23] ^ 0x13);
                        messageChars[13] = (char) (messageChars[19] ^ 0x58);
                        messageChars[29] = (char) (messageChars[1] ^ 0);
                        messageChars[28] = (char) (messageChars[18] ^ 0);
                        messageChars[0] = (char) (messageChars[14] ^ 0x4f);
                        messageChars[16] = (char) (messageChars[24] ^ 0);
                        messageChars[17] = (char) (messageChars[25] ^ 0x1d);
                        messageChars[6] = (char) (messageChars[28] ^ 6);
                        messageChars[9] = (char) (messageChars[1] ^ 0x39);
                        messageChars[8] = (char) (messageChars[11] ^ 3);
                        messageChars[21] = (char) (messageChars[13] ^ 0x69);
                        messageChars[26] = (char) (messageChars[24] ^ 0x11);
                        messageChars[20] = (char) (messageChars[16] ^ 0);
                        messageChars[2] = (char) (messageChars[10] ^ 0x3b);
                        messageChars[7] = (char) (messageChars[3] ^ 0x13);
                        messageChars[12] = (char) (messageChars[5] ^ 0xc);
                        message = new String(messageChars).intern();
                        LogLocation.error(tag, message);
                        // The callback is read through the manager's field rather than the local
                        // copy. The field was non-null at the top of this method.
                        wifiScanManager.callback.onScanFailure(10000, StatusMessages.getMessage(10000));
                        return;
                    }
                    // A non-empty list goes straight to onScanResults, exactly as WifiManager
                    // returned it, with no log line, and the method returns.
                    if (!list.isEmpty()) {
                        // Returning here keeps the success path from reaching the error log and
                        // failure report that follow.
                        wifiScanManager.callback.onScanResults(list);
                        return;
                    }
                    // An empty list is treated as a failure. The message built here feeds the
                    // shared error log and onScanFailure call below.
                    char[] messageChars = new char[39];
                    // As with the other messages, the seed XORs two negative constants whose high
                    // bits cancel before the char cast.
                    messageChars[27] = (char) (0xffffe7cc ^ 0xffffe7bf);
                    messageChars[2] = (char) (messageChars[27] ^ 0x21);
                    messageChars[18] = (char) (messageChars[27] ^ 0x1a);
                    messageChars[19] = (char) (messageChars[2] ^ 0x72);
                    messageChars[17] = (char) (messageChars[27] ^ 0x15);
                    messageChars[34] = (char) (messageChars[2] ^ 0x72);
                    messageChars[23] = (char) (messageChars[34] ^ 0x4e);
                    messageChars[13] = (char) (messageChars[23] ^ 0x42);
                    messageChars[1] = (char) (messageChars[19] ^ 0x4e);
                    messageChars[8] = (char) (messageChars[18] ^ 0xc);
                    messageChars[31] = (char) (messageChars[27] ^ 0x53);
                    messageChars[29] = (char) (messageChars[31] ^ 0x4c);
                    messageChars[26] = (char) (messageChars[34] ^ 0x45);
                    messageChars[33] = (char) (messageChars[31] ^ 0x53);
                    messageChars[9] = (char) (messageChars[8] ^ 0x32);
                    messageChars[4] = (char) (messageChars[34] ^ 0x43);
                    messageChars[0] = (char) (messageChars[29] ^ 3);
                    messageChars[37] = (char) (messageChars[13] ^ 0x40);
                    messageChars[24] = (char) (messageChars[34] ^ 0);
                    messageChars[10] = (char) (messageChars[13] ^ 0x45);
                    messageChars[11] = (char) (messageChars[2] ^ 0x34);
                    messageChars[6] = (char) (messageChars[0] ^ 6);
                    messageChars[28] = (char) (messageChars[4] ^ 0x16);
                    messageChars[12] = (char) (messageChars[34] ^ 0x49);
                    messageChars[16] = (char) (messageChars[4] ^ 0xa);
                    messageChars[35] = (char) (messageChars[16] ^ 7);
                    messageChars[36] = (char) (messageChars[31] ^ 0x55);
                    messageChars[7] = (char) (messageChars[2] ^ 0x24);
                    messageChars[5] = (char) (messageChars[28] ^ 0x10);
                    messageChars[30] = (char) (messageChars[12] ^ 0x1d);
                    messageChars[14] = (char) (messageChars[19] ^ 0);
                    messageChars[22] = (char) (messageChars[28] ^ 0x14);
                    messageChars[25] = (char) (messageChars[9] ^ 0x25);
                    messageChars[38] = (char) (messageChars[10] ^ 5);
                    messageChars[21] = (char) (messageChars[2] ^ 0x31);
                    messageChars[15] = (char) (messageChars[13] ^ 0x5b);
                    messageChars[20] = (char) (messageChars[33] ^ 0);
                    messageChars[32] = (char) (messageChars[8] ^ 0xc);
                    messageChars[3] = (char) (messageChars[20] ^ 0x16);
                    message = new String(messageChars).intern();
                }
                // Shared by the null-wifiManager and empty-list cases, each of which assigned
                // message above.
                LogLocation.error(tag, message);
                // Called after logging, so the error line is already written before the callback
                // runs.
                wifiScanManager.callback.onScanFailure(10000, StatusMessages.getMessage(10000));
                return;
            }
            // Reached when the action is empty or differs from the expected one. Only the message
            // is set, the callback is not invoked, and canScan is not touched.
            char[] messageChars = new char[32];
            messageChars[16] = (char) (0xffffdd4c ^ 0xffffdd2f);
            messageChars[12] = (char) (messageChars[16] ^ 0xa);
            messageChars[28] = (char) (messageChars[16] ^ 2);
            messageChars[24] = (char) (messageChars[12] ^ 0x49);
            messageChars[15] = (char) (messageChars[12] ^ 8);
            messageChars[9] = (char) (messageChars[12] ^ 0x3e);
            messageChars[30] = (char) (messageChars[12] ^ 0);
            messageChars[11] = (char) (messageChars[24] ^ 0x46);
            messageChars[23] = (char) (messageChars[28] ^ 0x12);
            messageChars[5] = (char) (messageChars[23] ^ 0x16);
            messageChars[22] = (char) (messageChars[5] ^ 0xc);
            messageChars[13] = (char) (messageChars[15] ^ 0x4d);
            messageChars[10] = (char) (messageChars[30] ^ 0);
            messageChars[20] = (char) (messageChars[12] ^ 7);
            messageChars[26] = (char) (messageChars[10] ^ 7);
            messageChars[3] = (char) (messageChars[20] ^ 0xb);
            messageChars[31] = (char) (messageChars[22] ^ 0xd);
            messageChars[2] = (char) (messageChars[16] ^ 0x31);
            messageChars[0] = (char) (messageChars[15] ^ 0xe);
            messageChars[1] = (char) (messageChars[0] ^ 1);
            messageChars[14] = (char) (messageChars[10] ^ 0x49);
            messageChars[4] = (char) (messageChars[10] ^ 0xa);
            messageChars[19] = (char) (messageChars[15] ^ 0xe);
            messageChars[6] = (char) (messageChars[31] ^ 0xd);
            messageChars[27] = (char) (messageChars[4] ^ 0x15);
            messageChars[17] = (char) (messageChars[24] ^ 0x54);
            messageChars[21] = (char) (messageChars[17] ^ 0x54);
            messageChars[7] = (char) (messageChars[14] ^ 0x56);
            messageChars[8] = (char) (messageChars[28] ^ 4);
            messageChars[25] = (char) (messageChars[31] ^ 0xd);
            messageChars[18] = (char) (messageChars[8] ^ 0xc);
            messageChars[29] = (char) (messageChars[14] ^ 0x4c);
            message = new String(messageChars).intern();
        }
        // Reached only by the no-callback and unmatched-action branches, because every other
        // branch returns earlier. Neither of these two branches notifies the caller.
        LogLocation.error(tag, message);
    }

    /**
     * Builds the 36-char name of the second permission checked in start. The key is XORed with a
     * constant to seed index 4, and every other index is derived from one already set. A new array
     * is returned on each call, and the caller wraps it in a String.
     */
    private char[] decodeSecondPermission(int key) {
        char[] chars = new char[36];
        // Because of the (char) cast, only the low 16 bits of the key and the constant affect the
        // seed, and through it every character that follows.
        chars[4] = (char) (0xffff84c5 ^ key);
        chars[1] = (char) (chars[4] ^ 1);
        chars[20] = (char) (chars[1] ^ 0x26);
        chars[14] = (char) (chars[20] ^ 0x3b);
        chars[33] = (char) (chars[4] ^ 0x2e);
        chars[31] = (char) (chars[14] ^ 0x20);
        chars[21] = (char) (chars[4] ^ 0x2e);
        chars[11] = (char) (chars[31] ^ 0x3e);
        chars[28] = (char) (chars[21] ^ 7);
        chars[23] = (char) (chars[11] ^ 0x2a);
        chars[6] = (char) (chars[11] ^ 9);
        chars[7] = (char) (chars[21] ^ 0x6f);
        chars[18] = (char) (chars[23] ^ 0x69);
        chars[13] = (char) (chars[28] ^ 0x35);
        chars[0] = (char) (chars[11] ^ 0xc);
        chars[19] = (char) (chars[11] ^ 0x2e);
        chars[8] = (char) (chars[20] ^ 0x38);
        chars[26] = (char) (chars[6] ^ 0x33);
        chars[12] = (char) (chars[19] ^ 0x2a);
        chars[15] = (char) (chars[31] ^ 0x3a);
        chars[29] = (char) (chars[13] ^ 0x3a);
        chars[27] = (char) (chars[12] ^ 0x20);
        chars[16] = (char) (chars[28] ^ 0x29);
        chars[3] = (char) (chars[13] ^ 1);
        chars[9] = (char) (chars[6] ^ 1);
        chars[34] = (char) (chars[14] ^ 0x27);
        chars[17] = (char) (chars[13] ^ 0x1d);
        chars[10] = (char) (chars[29] ^ 0x3b);
        chars[35] = (char) (chars[14] ^ 0x36);
        chars[5] = (char) (chars[7] ^ 0x47);
        chars[22] = (char) (chars[29] ^ 7);
        chars[30] = (char) (chars[22] ^ 0x11);
        chars[25] = (char) (chars[12] ^ 0x36);
        chars[2] = (char) (chars[13] ^ 0x17);
        chars[32] = (char) (chars[1] ^ 0x3a);
        chars[24] = (char) (chars[1] ^ 0x2b);
        return chars;
    }

    /**
     * Builds the 36-char name of the first permission checked in start. Index 13 is seeded from
     * the key, and the other indices are chained from it in the order written.
     */
    private char[] decodeFirstPermission(int key) {
        char[] chars = new char[36];
        // Changing the key expression at the call site changes this seed and therefore every
        // character derived from it.
        chars[13] = (char) (0x4d37 ^ key);
        chars[1] = (char) (chars[13] ^ 0x1d);
        chars[5] = (char) (chars[1] ^ 7);
        chars[4] = (char) (chars[5] ^ 6);
        chars[30] = (char) (chars[5] ^ 0x36);
        chars[28] = (char) (chars[13] ^ 0x35);
        chars[23] = (char) (chars[30] ^ 0xc);
        chars[3] = (char) (chars[1] ^ 0x1c);
        chars[20] = (char) (chars[1] ^ 0x2d);
        chars[25] = (char) (chars[28] ^ 0x19);
        chars[32] = (char) (chars[20] ^ 0x17);
        chars[29] = (char) (chars[13] ^ 0x3a);
        chars[22] = (char) (chars[4] ^ 0x2a);
        chars[6] = (char) (chars[23] ^ 0x37);
        chars[27] = (char) (chars[5] ^ 0x20);
        chars[11] = (char) (chars[30] ^ 0x32);
        chars[9] = (char) (chars[5] ^ 0xc);
        chars[26] = (char) (chars[3] ^ 0x25);
        chars[19] = (char) (chars[4] ^ 0x2e);
        chars[10] = (char) (chars[19] ^ 0x33);
        chars[18] = (char) (chars[6] ^ 0x4a);
        chars[0] = (char) (chars[1] ^ 0xf);
        chars[31] = (char) (chars[27] ^ 0x1a);
        chars[2] = (char) (chars[31] ^ 0x37);
        chars[24] = (char) (chars[5] ^ 0x3a);
        chars[35] = (char) (chars[27] ^ 0xc);
        chars[21] = (char) (chars[2] ^ 0x27);
        chars[34] = (char) (chars[26] ^ 3);
        chars[14] = (char) (chars[25] ^ 0x2c);
        chars[7] = (char) (chars[3] ^ 0x5c);
        chars[12] = (char) (chars[6] ^ 0xd);
        chars[33] = (char) (chars[28] ^ 7);
        chars[8] = (char) (chars[29] ^ 0x39);
        chars[16] = (char) (chars[32] ^ 0x3b);
        chars[17] = (char) (chars[11] ^ 3);
        chars[15] = (char) (chars[17] ^ 7);
        return chars;
    }

    /**
     * Static so the static handleScanBroadcast can call it. It returns a new 29-char array, which
     * is compared with the received Intent's action.
     */
    private static char[] decodeExpectedAction(int key) {
        char[] chars = new char[29];
        // Only the low 16 bits of the key matter here after the char cast, as in the other
        // helpers.
        chars[21] = (char) (0xffffe5bf ^ key);
        chars[19] = (char) (chars[21] ^ 0x1e);
        chars[9] = (char) (chars[19] ^ 0x24);
        chars[1] = (char) (chars[19] ^ 0x2f);
        chars[2] = (char) (chars[19] ^ 0x25);
        chars[14] = (char) (chars[19] ^ 0x27);
        chars[8] = (char) (chars[14] ^ 8);
        chars[20] = (char) (chars[8] ^ 0x20);
        chars[22] = (char) (chars[20] ^ 0x1c);
        chars[10] = (char) (chars[20] ^ 0x3a);
        chars[28] = (char) (chars[10] ^ 0x27);
        chars[4] = (char) (chars[22] ^ 0x3d);
        chars[3] = (char) (chars[28] ^ 0x21);
        chars[27] = (char) (chars[10] ^ 0x20);
        chars[23] = (char) (chars[22] ^ 0x17);
        chars[11] = (char) (chars[19] ^ 0x6f);
        chars[5] = (char) (chars[1] ^ 7);
        chars[26] = (char) (chars[11] ^ 0x62);
        chars[17] = (char) (chars[9] ^ 0x36);
        chars[6] = (char) (chars[26] ^ 0x28);
        chars[0] = (char) (chars[22] ^ 0x33);
        chars[12] = (char) (chars[14] ^ 0x11);
        chars[24] = (char) (chars[11] ^ 0x7d);
        chars[13] = (char) (chars[26] ^ 0x25);
        chars[16] = (char) (chars[22] ^ 0x7c);
        chars[15] = (char) (chars[19] ^ 0x28);
        chars[25] = (char) (chars[14] ^ 0x33);
        chars[7] = (char) (chars[25] ^ 0x7b);
        chars[18] = (char) (chars[9] ^ 0x26);
        return chars;
    }

    /**
     * Instance helper that builds the 29-char action start adds to the IntentFilter before
     * registering the receiver.
     */
    private char[] decodeFilterAction(int key) {
        char[] chars = new char[29];
        // Index 3 is the seed. The remaining 28 indices are chained from it, and each one reads
        // only indices assigned on earlier lines.
        chars[3] = (char) (0x657f ^ key);
        chars[15] = (char) (chars[3] ^ 0x1b);
        chars[27] = (char) (chars[3] ^ 0x26);
        chars[4] = (char) (chars[15] ^ 6);
        chars[18] = (char) (chars[4] ^ 0x2c);
        chars[9] = (char) (chars[27] ^ 0x31);
        chars[0] = (char) (chars[3] ^ 0x13);
        chars[7] = (char) (chars[4] ^ 0x41);
        chars[25] = (char) (chars[4] ^ 0x3a);
        chars[26] = (char) (chars[0] ^ 0x2d);
        chars[22] = (char) (chars[7] ^ 0x7c);
        chars[24] = (char) (chars[3] ^ 0x21);
        chars[2] = (char) (chars[3] ^ 0x16);
        chars[14] = (char) (chars[4] ^ 9);
        chars[5] = (char) (chars[4] ^ 6);
        chars[20] = (char) (chars[15] ^ 0x27);
        chars[28] = (char) (chars[27] ^ 7);
        chars[12] = (char) (chars[14] ^ 0x11);
        chars[11] = (char) (chars[14] ^ 0x48);
        chars[8] = (char) (chars[14] ^ 8);
        chars[1] = (char) (chars[20] ^ 0x20);
        chars[17] = (char) (chars[26] ^ 0x1f);
        chars[13] = (char) (chars[18] ^ 0x2a);
        chars[16] = (char) (chars[3] ^ 0x5c);
        chars[19] = (char) (chars[1] ^ 0x2f);
        chars[23] = (char) (chars[8] ^ 0x2b);
        chars[10] = (char) (chars[25] ^ 0x21);
        chars[21] = (char) (chars[7] ^ 0x71);
        chars[6] = (char) (chars[12] ^ 0x13);
        return chars;
    }
}
