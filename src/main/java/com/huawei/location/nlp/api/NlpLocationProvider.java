/*
 * Acts as a process-wide network location provider: it keeps update requests ordered by interval,
 * runs a scanner, and fetches positions from an online service on its own handler thread.
 * addRequest queues a request, and updateInterval clamps the shortest queued interval into
 * currentIntervalMs and passes it to the scanner. The first request that arrives while
 * currentIntervalMs is unset calls startUpdates, which posts message 0. Handling message 0 calls
 * requestLocation, which reposts message 0 after currentIntervalMs, builds a request from cached
 * Wi-Fi and/or cell scan data, and hands the cloud result or an error result to the callback. The
 * scanner listener triggers an extra, unscheduled fetch while usingCloud is false, and
 * removeRequest stops everything and resets state once the queue empties.
 */
package com.huawei.location.nlp.api;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.hms.location.HwLocationResult;
import com.huawei.hms.location.LocationProviderCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.config.ConfigManager;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.ExecutorUtil;
import com.huawei.location.lite.common.util.LocationUtil;
import com.huawei.location.lite.common.util.NetworkUtil;
import com.huawei.location.nlp.constant.StatusMessages;
import com.huawei.location.nlp.logic.ScanResultCache;
import com.huawei.location.nlp.network.OnlineLocationService;
import com.huawei.location.nlp.network.request.OnlineLocationRequest;
import com.huawei.location.nlp.network.request.cell.CellSourceInfo;
import com.huawei.location.nlp.network.request.wifi.WifiInfo;
import com.huawei.location.nlp.scan.ScanController;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Only one instance is created, through getInstance. setCallback must be called before the first
 * fetch runs, because every fetch path calls the callback directly.
 */
public class NlpLocationProvider {
    /**
     * Lower bound, in seconds, for the effective update interval. The constructor may replace it
     * with a configured value, and updateInterval multiplies it by 1000 before clamping.
     */
    public long minIntervalSeconds = 2L;

    /**
     * Upper bound, in seconds, for the effective interval: 86400 seconds is 24 hours, or
     * 86,400,000 ms after the conversion in updateInterval. A configured value may replace it.
     */
    public long maxIntervalSeconds = 86400L;

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance to another thread.
     */
    private static volatile NlpLocationProvider sInstance;

    /**
     * Zero-length array used only as the monitor for the lazy creation in getInstance.
     */
    private static final byte[] LOCK = new byte[0];

    /**
     * Created in the constructor with the scan listener. startUpdates and stopUpdates start and
     * stop it, and updateInterval sets its period.
     */
    private ScanController scanner;

    /**
     * Bound to a dedicated HandlerThread's looper, so scheduled fetches run off the caller's
     * thread. Only message code 0 is used, and it means "fetch now".
     */
    private Handler handler;

    /**
     * Receives every fetch outcome, either the cloud result or an error result with code 10100. It
     * is set externally and never checked for null here.
     */
    private LocationProviderCallback callback;

    /**
     * Ordered by ascending request interval, so peek() in updateInterval always sees the request
     * with the shortest interval. It is thread-safe because requests may be added and removed from
     * other threads while fetches run.
     */
    private PriorityBlockingQueue<RequestLocationUpdatesRequest> pendingRequests;

    /**
     * Makes the first mixed-mode call to attachScanInfo use only Wi-Fi validity. attachScanInfo
     * clears it, and removeRequest sets it again when the last request is removed.
     */
    private boolean firstScan = true;

    /**
     * Written by requestLocation on each fetch that gets past the network checks: true when scan
     * data was valid and a cloud request went out, false otherwise. The scan listener reads it to
     * decide whether to fetch immediately.
     */
    private boolean usingCloud = false;

    /**
     * Read once from ScanController at construction. Value 1 sends Wi-Fi data only, 2 sends cell
     * data only, and anything else lets attachScanInfo combine both.
     */
    private int locationType;

    /**
     * Effective interval in milliseconds, after clamping. A value of -1 means no updates are
     * active; addRequest treats any value that is not positive as "start updates", and
     * removeRequest restores -1 when the queue empties.
     */
    private long currentIntervalMs = -1L;

    /**
     * Performs the cloud lookup for each request that has valid scan data.
     */
    private OnlineLocationService onlineService = new OnlineLocationService();

    /**
     * Wires the scan listener and the scanner, reads the scan type, and starts the handler thread.
     * It then builds the priority queue and applies the configured interval bounds.
     */
    private NlpLocationProvider() {
        // Invoked by the scanner when new scan results are available.
        ScanListener listener = new ScanListener() {
            @Override
            public void onScanResult() {
                // While the last fetch found no valid scan data, each fresh scan result triggers
                // an immediate fetch instead of waiting for the next scheduled one. Once a cloud
                // request has gone out, fetches wait for the schedule.
                if (!usingCloud) {
                    // Builds a log tag from a char table computed with XOR.
                    char[] scanTagChars = new char[9];
                    scanTagChars[2] = (char) (0xffffb717 ^ 0xffffb747);
                    scanTagChars[5] = (char) (scanTagChars[2] ^ 0x39);
                    scanTagChars[4] = (char) (scanTagChars[2] ^ 0x3c);
                    scanTagChars[3] = (char) (scanTagChars[2] ^ 0x13);
                    scanTagChars[0] = (char) (scanTagChars[5] ^ 0x27);
                    scanTagChars[1] = (char) (scanTagChars[5] ^ 0x25);
                    scanTagChars[7] = (char) (scanTagChars[4] ^ 2);
                    scanTagChars[6] = (char) (scanTagChars[2] ^ 0x35);
                    scanTagChars[8] = (char) (scanTagChars[2] ^ 0x24);
                    String scanTag = new String(scanTagChars).intern();
                    // Builds the log message for this scan-triggered fetch the same way.
                    char[] scanMessageChars = new char[37];
                    scanMessageChars[32] = (char) (0x614c ^ 0x613d);
                    scanMessageChars[3] = (char) (scanMessageChars[32] ^ 0x10);
                    scanMessageChars[26] = (char) (scanMessageChars[3] ^ 0x41);
                    scanMessageChars[36] = (char) (scanMessageChars[3] ^ 0x15);
                    scanMessageChars[30] = (char) (scanMessageChars[32] ^ 3);
                    scanMessageChars[22] = (char) (scanMessageChars[26] ^ 0x4c);
                    scanMessageChars[27] = (char) (scanMessageChars[26] ^ 0x44);
                    scanMessageChars[11] = (char) (scanMessageChars[36] ^ 0x18);
                    scanMessageChars[20] = (char) (scanMessageChars[22] ^ 0xa);
                    scanMessageChars[25] = (char) (scanMessageChars[27] ^ 0x48);
                    scanMessageChars[34] = (char) (scanMessageChars[36] ^ 0x11);
                    scanMessageChars[4] = (char) (scanMessageChars[27] ^ 7);
                    scanMessageChars[17] = (char) (scanMessageChars[34] ^ 0xc);
                    scanMessageChars[1] = (char) (scanMessageChars[32] ^ 2);
                    scanMessageChars[35] = (char) (scanMessageChars[36] ^ 7);
                    scanMessageChars[24] = (char) (scanMessageChars[22] ^ 9);
                    scanMessageChars[13] = (char) (scanMessageChars[1] ^ 0x11);
                    scanMessageChars[14] = (char) (scanMessageChars[34] ^ 9);
                    scanMessageChars[6] = (char) (scanMessageChars[34] ^ 0);
                    scanMessageChars[16] = (char) (scanMessageChars[20] ^ 0x46);
                    scanMessageChars[29] = (char) (scanMessageChars[1] ^ 0x53);
                    scanMessageChars[5] = (char) (scanMessageChars[30] ^ 0x1a);
                    scanMessageChars[33] = (char) (scanMessageChars[11] ^ 0x19);
                    scanMessageChars[10] = (char) (scanMessageChars[34] ^ 0xc);
                    scanMessageChars[15] = (char) (scanMessageChars[10] ^ 0xc);
                    scanMessageChars[0] = (char) (scanMessageChars[33] ^ 0x1c);
                    scanMessageChars[12] = (char) (scanMessageChars[29] ^ 0x41);
                    scanMessageChars[18] = (char) (scanMessageChars[32] ^ 2);
                    scanMessageChars[7] = (char) (scanMessageChars[22] ^ 0x2d);
                    scanMessageChars[9] = (char) (scanMessageChars[27] ^ 5);
                    scanMessageChars[21] = (char) (scanMessageChars[15] ^ 4);
                    scanMessageChars[23] = (char) (scanMessageChars[17] ^ 0x1a);
                    scanMessageChars[8] = (char) (scanMessageChars[27] ^ 0x12);
                    scanMessageChars[19] = (char) (scanMessageChars[22] ^ 0x4c);
                    scanMessageChars[2] = (char) (scanMessageChars[17] ^ 0x2a);
                    scanMessageChars[28] = (char) (scanMessageChars[32] ^ 0x1e);
                    scanMessageChars[31] = (char) (scanMessageChars[32] ^ 0x14);
                    LogLocation.info(scanTag, new String(scanMessageChars).intern());
                    // Runs on the executor rather than the handler thread, and passes false so the
                    // periodic schedule of message 0 is left as it is.
                    ExecutorUtil.getInstance().execute(() -> NlpLocationProvider.requestLocation(NlpLocationProvider.this, false));
                }
            }
        };
        // The listener captures this instance, so scan callbacks reach this provider's state.
        scanner = new ScanController(listener);
        // Fixed for the lifetime of the singleton; requestLocation branches on it for every fetch.
        locationType = ScanController.readScanType();
        // Must run before anything posts to handler; startUpdates and requestLocation both use it.
        initHandler();
        // orders requests by ascending interval so that peek() returns the shortest one
        pendingRequests = new PriorityBlockingQueue<RequestLocationUpdatesRequest>(11, new Comparator() {
            @Override
            public int compare(@NonNull Object lRequest, @NonNull Object rRequest) {
                RequestLocationUpdatesRequest leftRequest = (RequestLocationUpdatesRequest)lRequest;
                RequestLocationUpdatesRequest rightRequest = (RequestLocationUpdatesRequest)rRequest;
                // Compares the two long intervals directly rather than subtracting them, so very
                // large intervals cannot overflow an int result. For example, intervals 5000 and
                // 1000 return 1, which puts the 1000 ms request at the head.
                if (leftRequest.getLocationRequest().getInterval() > rightRequest.getLocationRequest().getInterval())
                    return 1;
                if (leftRequest.getLocationRequest().getInterval() < rightRequest.getLocationRequest().getInterval())
                    return -1;
                // Equal intervals tie, so the head among them is whichever one the queue happens
                // to return.
                return 0;
            }
        });
        // Overrides the interval bounds from a config section, if values are present.
        ConfigManager configManager = ConfigManager.getInstance();
        // Assembles, from XOR-derived characters, the key whose value becomes minIntervalSeconds
        // once parsed.
        char[] minKeyChars = new char[21];
        minKeyChars[8] = (char) (0xffff8952 ^ 0xffff890d);
        minKeyChars[12] = (char) (minKeyChars[8] ^ 0);
        minKeyChars[5] = (char) (minKeyChars[12] ^ 0x36);
        minKeyChars[19] = (char) (minKeyChars[5] ^ 8);
        minKeyChars[0] = (char) (minKeyChars[12] ^ 0x2f);
        minKeyChars[3] = (char) (minKeyChars[12] ^ 0x36);
        minKeyChars[6] = (char) (minKeyChars[19] ^ 0xe);
        minKeyChars[9] = (char) (minKeyChars[3] ^ 4);
        minKeyChars[11] = (char) (minKeyChars[3] ^ 7);
        minKeyChars[14] = (char) (minKeyChars[8] ^ 0x31);
        minKeyChars[18] = (char) (minKeyChars[8] ^ 0x29);
        minKeyChars[10] = (char) (minKeyChars[12] ^ 0x36);
        minKeyChars[17] = (char) (minKeyChars[8] ^ 0x2d);
        minKeyChars[1] = (char) (minKeyChars[6] ^ 0);
        minKeyChars[15] = (char) (minKeyChars[10] ^ 0x1d);
        minKeyChars[13] = (char) (minKeyChars[0] ^ 0x19);
        minKeyChars[7] = (char) (minKeyChars[5] ^ 7);
        minKeyChars[4] = (char) (minKeyChars[1] ^ 0x1b);
        minKeyChars[16] = (char) (minKeyChars[10] ^ 0xc);
        minKeyChars[20] = (char) (minKeyChars[3] ^ 5);
        minKeyChars[2] = (char) (minKeyChars[10] ^ 0x1a);
        String minKey = new String(minKeyChars).intern();
        // Section name used for both the min and the max lookup.
        char[] sectionChars = new char[8];
        sectionChars[3] = (char) (0x554 ^ 0x535);
        sectionChars[1] = (char) (sectionChars[3] ^ 0xe);
        sectionChars[0] = (char) (sectionChars[3] ^ 0xd);
        sectionChars[6] = (char) (sectionChars[0] ^ 3);
        sectionChars[2] = (char) (sectionChars[1] ^ 0xc);
        sectionChars[4] = (char) (sectionChars[6] ^ 0x1b);
        sectionChars[5] = (char) (sectionChars[4] ^ 0x1d);
        sectionChars[7] = (char) (sectionChars[5] ^ 7);
        String section = new String(sectionChars).intern();
        // An empty result keeps the default of 2 seconds; see the isEmpty check below.
        String minInterval = configManager.getConfig(section, minKey);
        // Assembles the key whose value becomes maxIntervalSeconds once parsed.
        char[] maxKeyChars = new char[21];
        maxKeyChars[8] = (char) (0xffffc067 ^ 0xffffc038);
        maxKeyChars[13] = (char) (maxKeyChars[8] ^ 0x36);
        maxKeyChars[20] = (char) (maxKeyChars[8] ^ 0x33);
        maxKeyChars[3] = (char) (maxKeyChars[8] ^ 0x36);
        maxKeyChars[5] = (char) (maxKeyChars[13] ^ 0);
        maxKeyChars[14] = (char) (maxKeyChars[3] ^ 7);
        maxKeyChars[9] = (char) (maxKeyChars[14] ^ 3);
        maxKeyChars[19] = (char) (maxKeyChars[9] ^ 0xc);
        maxKeyChars[0] = (char) (maxKeyChars[19] ^ 0x11);
        maxKeyChars[7] = (char) (maxKeyChars[19] ^ 0xf);
        maxKeyChars[4] = (char) (maxKeyChars[5] ^ 0x1d);
        maxKeyChars[1] = (char) (maxKeyChars[5] ^ 6);
        maxKeyChars[2] = (char) (maxKeyChars[5] ^ 0x1a);
        maxKeyChars[11] = (char) (maxKeyChars[9] ^ 0x15);
        maxKeyChars[12] = (char) (maxKeyChars[13] ^ 0x36);
        maxKeyChars[16] = (char) (maxKeyChars[5] ^ 0xc);
        maxKeyChars[6] = (char) (maxKeyChars[8] ^ 0x30);
        maxKeyChars[15] = (char) (maxKeyChars[3] ^ 0x1d);
        maxKeyChars[17] = (char) (maxKeyChars[12] ^ 0x2d);
        maxKeyChars[10] = (char) (maxKeyChars[8] ^ 0x3e);
        maxKeyChars[18] = (char) (maxKeyChars[1] ^ 0x19);
        String maxInterval = ConfigManager.getInstance().getConfig(section, new String(maxKeyChars).intern());
        // Prefix for the log line that reports both raw config values.
        char[] logPrefixChars = new char[15];
        logPrefixChars[5] = (char) (0x11d2 ^ 0x11a6);
        logPrefixChars[9] = (char) (logPrefixChars[5] ^ 0x15);
        logPrefixChars[1] = (char) (logPrefixChars[9] ^ 8);
        logPrefixChars[10] = (char) (logPrefixChars[9] ^ 0xd);
        logPrefixChars[12] = (char) (logPrefixChars[5] ^ 0x1d);
        logPrefixChars[0] = (char) (logPrefixChars[1] ^ 4);
        logPrefixChars[8] = (char) (logPrefixChars[12] ^ 0x1f);
        logPrefixChars[4] = (char) (logPrefixChars[10] ^ 2);
        logPrefixChars[3] = (char) (logPrefixChars[1] ^ 0x20);
        logPrefixChars[7] = (char) (logPrefixChars[0] ^ 0x1f);
        logPrefixChars[6] = (char) (logPrefixChars[7] ^ 0x17);
        logPrefixChars[2] = (char) (logPrefixChars[10] ^ 2);
        logPrefixChars[11] = (char) (logPrefixChars[10] ^ 0x4c);
        logPrefixChars[14] = (char) (logPrefixChars[2] ^ 0x4e);
        logPrefixChars[13] = (char) (logPrefixChars[10] ^ 0x1f);
        String logPrefix = new String(logPrefixChars).intern();
        char[] logSeparatorChars = new char[17];
        logSeparatorChars[16] = (char) (0xffffeb22 ^ 0xffffeb02);
        logSeparatorChars[13] = (char) (logSeparatorChars[16] ^ 0);
        logSeparatorChars[7] = (char) (logSeparatorChars[13] ^ 0x54);
        logSeparatorChars[0] = (char) (logSeparatorChars[13] ^ 0xc);
        logSeparatorChars[5] = (char) (logSeparatorChars[0] ^ 0x65);
        logSeparatorChars[15] = (char) (logSeparatorChars[13] ^ 0x53);
        logSeparatorChars[12] = (char) (logSeparatorChars[0] ^ 0x40);
        logSeparatorChars[9] = (char) (logSeparatorChars[16] ^ 0x52);
        logSeparatorChars[11] = (char) (logSeparatorChars[12] ^ 0xd);
        logSeparatorChars[14] = (char) (logSeparatorChars[15] ^ 0x1a);
        logSeparatorChars[3] = (char) (logSeparatorChars[12] ^ 0xd);
        logSeparatorChars[6] = (char) (logSeparatorChars[14] ^ 7);
        logSeparatorChars[10] = (char) (logSeparatorChars[6] ^ 0x18);
        logSeparatorChars[1] = (char) (logSeparatorChars[3] ^ 0x41);
        logSeparatorChars[8] = (char) (logSeparatorChars[3] ^ 4);
        logSeparatorChars[2] = (char) (logSeparatorChars[11] ^ 0xc);
        logSeparatorChars[4] = (char) (logSeparatorChars[12] ^ 0x14);
        // Logs the raw strings before parsing, so values that cannot be parsed still show up in
        // the log.
        String configLog = logPrefix + minInterval + new String(logSeparatorChars).intern() + maxInterval;
        // Log tag for the config messages, built the same way.
        char[] tagChars = new char[9];
        tagChars[8] = (char) (0xdfe ^ 0xd8a);
        tagChars[0] = (char) (tagChars[8] ^ 0x3a);
        tagChars[2] = (char) (tagChars[8] ^ 0x24);
        tagChars[5] = (char) (tagChars[2] ^ 0x39);
        tagChars[6] = (char) (tagChars[2] ^ 0x35);
        tagChars[3] = (char) (tagChars[0] ^ 0xd);
        tagChars[4] = (char) (tagChars[0] ^ 0x22);
        tagChars[7] = (char) (tagChars[3] ^ 0x2d);
        tagChars[1] = (char) (tagChars[0] ^ 2);
        String tag = new String(tagChars).intern();
        LogLocation.info(tag, configLog);
        // The values are parsed in order, so if the min value parses and the max value does not,
        // the new minimum is kept and the maximum stays at 86400. Values are seconds; for example,
        // "5" sets a 5000 ms floor.
        try {
            if (!TextUtils.isEmpty(minInterval))
                minIntervalSeconds = Long.parseLong(minInterval);
            if (!TextUtils.isEmpty(maxInterval))
                maxIntervalSeconds = Long.parseLong(maxInterval);
        } catch (NumberFormatException numberFormatException) {
            // On a parse failure, only an error is logged. The constructor still completes and the
            // provider works with whatever bounds were set.
            char[] errorChars = new char[20];
            errorChars[19] = (char) (0x5251 ^ 0x5271);
            errorChars[7] = (char) (errorChars[19] ^ 0x4e);
            errorChars[17] = (char) (errorChars[7] ^ 7);
            errorChars[12] = (char) (errorChars[17] ^ 8);
            errorChars[11] = (char) (errorChars[17] ^ 0x1f);
            errorChars[3] = (char) (errorChars[11] ^ 5);
            errorChars[2] = (char) (errorChars[19] ^ 0x52);
            errorChars[18] = (char) (errorChars[2] ^ 0x1e);
            errorChars[15] = (char) (errorChars[7] ^ 8);
            errorChars[4] = (char) (errorChars[17] ^ 0xc);
            errorChars[13] = (char) (errorChars[7] ^ 2);
            errorChars[5] = (char) (errorChars[17] ^ 0x49);
            errorChars[14] = (char) (errorChars[19] ^ 0);
            errorChars[8] = (char) (errorChars[4] ^ 0x11);
            errorChars[16] = (char) (errorChars[15] ^ 7);
            errorChars[1] = (char) (errorChars[15] ^ 7);
            errorChars[10] = (char) (errorChars[18] ^ 0x1e);
            errorChars[0] = (char) (errorChars[14] ^ 0x50);
            errorChars[9] = (char) (errorChars[2] ^ 0x17);
            errorChars[6] = (char) (errorChars[11] ^ 0x1f);
            LogLocation.error(tag, new String(errorChars).intern());
        }
    }

    /**
     * Starts a dedicated looper thread and binds handler to it, so scheduled fetches, including
     * the network call, run off the caller's thread.
     */
    private void initHandler() {
        char[] threadNameChars = new char[30];
        threadNameChars[8] = (char) (0x1c5b ^ 0x1c34);
        threadNameChars[23] = (char) (threadNameChars[8] ^ 0x1d);
        threadNameChars[6] = (char) (threadNameChars[8] ^ 0x24);
        threadNameChars[22] = (char) (threadNameChars[8] ^ 0x42);
        threadNameChars[13] = (char) (threadNameChars[6] ^ 0x2e);
        threadNameChars[20] = (char) (threadNameChars[8] ^ 0);
        threadNameChars[14] = (char) (threadNameChars[22] ^ 0x61);
        threadNameChars[10] = (char) (threadNameChars[22] ^ 0x41);
        threadNameChars[9] = (char) (threadNameChars[8] ^ 1);
        threadNameChars[15] = (char) (threadNameChars[20] ^ 0);
        threadNameChars[21] = (char) (threadNameChars[13] ^ 0xb);
        threadNameChars[7] = (char) (threadNameChars[21] ^ 0x43);
        threadNameChars[17] = (char) (threadNameChars[6] ^ 0x2a);
        threadNameChars[2] = (char) (threadNameChars[6] ^ 0x27);
        threadNameChars[11] = (char) (threadNameChars[2] ^ 5);
        threadNameChars[3] = (char) (threadNameChars[13] ^ 9);
        threadNameChars[4] = (char) (threadNameChars[20] ^ 0x3c);
        threadNameChars[28] = (char) (threadNameChars[9] ^ 0x1d);
        threadNameChars[27] = (char) (threadNameChars[9] ^ 0xb);
        threadNameChars[18] = (char) (threadNameChars[20] ^ 0x1b);
        threadNameChars[5] = (char) (threadNameChars[10] ^ 0x28);
        threadNameChars[24] = (char) (threadNameChars[8] ^ 0xa);
        threadNameChars[0] = (char) (threadNameChars[22] ^ 0x6b);
        threadNameChars[19] = (char) (threadNameChars[24] ^ 0xc);
        threadNameChars[29] = (char) (threadNameChars[27] ^ 0x11);
        threadNameChars[16] = (char) (threadNameChars[24] ^ 6);
        threadNameChars[1] = (char) (threadNameChars[3] ^ 0x19);
        threadNameChars[26] = (char) (threadNameChars[19] ^ 0x1c);
        threadNameChars[12] = (char) (threadNameChars[16] ^ 0xd);
        threadNameChars[25] = (char) (threadNameChars[24] ^ 0x14);
        // Thread name assembled from XOR-derived characters.
        String threadName = new String(threadNameChars).intern();
        HandlerThread handlerThread = new HandlerThread(threadName);
        // The thread has to be started before getLooper. getLooper then waits until the thread has
        // prepared its looper.
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        // Every message is logged with its code, but only code 0 triggers a fetch.
        this.handler = new Handler(looper) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // The log prefix comes from decode, fed with a key computed inline.
                    char[] prefixChars = decode(0 - 365646639 ^ 0x89a3a6b4);
                    // Appends the message code, so the log shows which message arrived.
                    String logMessage = new String(prefixChars).intern() + msg.what;
                    char[] tagChars = new char[9];
                    tagChars[7] = (char) (0x682 ^ 0x6ec);
                    tagChars[1] = (char) (tagChars[7] ^ 0x22);
                    tagChars[3] = (char) (tagChars[1] ^ 0xf);
                    tagChars[0] = (char) (tagChars[3] ^ 0xd);
                    tagChars[4] = (char) (tagChars[0] ^ 0x22);
                    tagChars[6] = (char) (tagChars[0] ^ 0x2b);
                    tagChars[5] = (char) (tagChars[1] ^ 0x25);
                    tagChars[8] = (char) (tagChars[1] ^ 0x38);
                    tagChars[2] = (char) (tagChars[5] ^ 0x39);
                    LogLocation.info(new String(tagChars).intern(), logMessage);
                    // message 0 is the periodic location request
                    if (msg.what == 0)
                        NlpLocationProvider.requestLocation(NlpLocationProvider.this, true);
                }

                // Fills a nine-character array by XOR-chaining from the given key. It is only used
                // to build the log prefix above.
                private char[] decode(int key) {
                    char[] chars = new char[9];
                    chars[7] = (char) (0xa11 ^ key);
                    chars[4] = (char) (chars[7] ^ 3);
                    chars[0] = (char) (chars[7] ^ 0x19);
                    chars[6] = (char) (chars[0] ^ 0xc);
                    chars[8] = (char) (chars[0] ^ 0x50);
                    chars[2] = (char) (chars[7] ^ 0x13);
                    chars[5] = (char) (chars[7] ^ 0x1c);
                    chars[1] = (char) (chars[7] ^ 7);
                    chars[3] = (char) (chars[2] ^ 0x49);
                    return chars;
                }
            };
    }

    /**
     * Recomputes the effective interval from the head of the queue, which is the shortest
     * requested interval. It returns early when the queue is empty, when the head has no
     * LocationRequest, or when the raw interval equals the stored value.
     */
    private void updateInterval() {
        RequestLocationUpdatesRequest pendingRequest = pendingRequests.peek();
        if (pendingRequest == null)
            return;
        LocationRequest request = pendingRequest.getLocationRequest();
        if (request == null)
            return;
        long newIntervalMs = request.getInterval();
        // This compares the raw interval with the stored, clamped value. For example, a raw 1000
        // ms against a stored 2000 ms does not match, so the clamp below runs again and yields the
        // same 2000.
        if (newIntervalMs == currentIntervalMs)
            return;
        // Clamps the interval into [min, max] in milliseconds. With the defaults, 500 gives
        // max(500, 2000) = 2000, then min(2000, 86400000) = 2000. A raw 100,000,000 gives
        // 86,400,000.
        currentIntervalMs = Math.min(Math.max(newIntervalMs, minIntervalSeconds * 1000L), maxIntervalSeconds * 1000L);
        char[] messageChars = new char[19];
        messageChars[10] = (char) (0xffffbadf ^ 0xffffbaba);
        messageChars[12] = (char) (messageChars[10] ^ 0x13);
        messageChars[3] = (char) (messageChars[10] ^ 0x17);
        messageChars[2] = (char) (messageChars[12] ^ 4);
        messageChars[16] = (char) (messageChars[3] ^ 0x1b);
        messageChars[5] = (char) (messageChars[16] ^ 7);
        messageChars[9] = (char) (messageChars[2] ^ 6);
        messageChars[4] = (char) (messageChars[3] ^ 0x17);
        messageChars[8] = (char) (messageChars[16] ^ 7);
        messageChars[0] = (char) (messageChars[4] ^ 6);
        messageChars[7] = (char) (messageChars[16] ^ 0x20);
        messageChars[1] = (char) (messageChars[7] ^ 0x3c);
        messageChars[14] = (char) (messageChars[5] ^ 2);
        messageChars[13] = (char) (messageChars[0] ^ 2);
        messageChars[15] = (char) (messageChars[12] ^ 0x56);
        messageChars[11] = (char) (messageChars[10] ^ 0x17);
        messageChars[18] = (char) (messageChars[10] ^ 0x45);
        messageChars[17] = (char) (messageChars[9] ^ 7);
        messageChars[6] = (char) (messageChars[11] ^ 6);
        // Logs the new effective interval in milliseconds.
        String logMessage = new String(messageChars).intern() + currentIntervalMs;
        char[] tagChars = new char[9];
        tagChars[2] = (char) (0xffff9141 ^ 0xffff9111);
        tagChars[7] = (char) (tagChars[2] ^ 0x3e);
        tagChars[1] = (char) (tagChars[7] ^ 0x22);
        tagChars[3] = (char) (tagChars[2] ^ 0x13);
        tagChars[5] = (char) (tagChars[7] ^ 7);
        tagChars[8] = (char) (tagChars[5] ^ 0x1d);
        tagChars[6] = (char) (tagChars[2] ^ 0x35);
        tagChars[4] = (char) (tagChars[1] ^ 0x20);
        tagChars[0] = (char) (tagChars[2] ^ 0x1e);
        LogLocation.info(new String(tagChars).intern(), logMessage);
        // Only the scanner is updated here. The handler picks up the new value the next time
        // requestLocation reposts message 0.
        scanner.setInterval(currentIntervalMs);
    }

    /**
     * Double-checked locking: the unsynchronized read handles the common case, and the second
     * check inside the lock stops two threads from each creating an instance.
     */
    public static NlpLocationProvider getInstance() {
        if (sInstance == null)
            synchronized (LOCK) {
                if (sInstance == null)
                    sInstance = new NlpLocationProvider();
            }
        return sInstance;
    }

    /**
     * Performs one fetch. It is called with true from the handler thread (message 0) and with
     * false from the executor when a scan result arrives. Before querying it requires network
     * access and the secure setting to be on. It picks the scan data according to locationType and
     * reports either the cloud result or error 10100 to the callback.
     */
    static void requestLocation(NlpLocationProvider nlpLocationProvider, boolean isScheduledRequest) {
        // Checks connectivity through the application context on every fetch, so a change in
        // network state is seen at the next attempt.
        boolean isConnected = NetworkUtil.isNetworkAvailable(ContextUtil.getContext());
        char[] tagChars = new char[9];
        tagChars[7] = (char) (0xffffe131 ^ 0xffffe15f);
        tagChars[2] = (char) (tagChars[7] ^ 0x3e);
        tagChars[8] = (char) (tagChars[7] ^ 0x1a);
        tagChars[3] = (char) (tagChars[7] ^ 0x2d);
        tagChars[5] = (char) (tagChars[2] ^ 0x39);
        tagChars[4] = (char) (tagChars[5] ^ 5);
        tagChars[0] = (char) (tagChars[7] ^ 0x20);
        tagChars[1] = (char) (tagChars[7] ^ 0x22);
        tagChars[6] = (char) (tagChars[8] ^ 0x11);
        String tag = new String(tagChars).intern();
        // The method returns before the rescheduling below, so a scheduled fetch that stops here
        // posts no next message 0. Periodic fetching resumes only when startUpdates posts message
        // 0 again. Scan-triggered fetches still arrive as long as usingCloud is false.
        if (!isConnected || !LocationUtil.isSecureSettingOn(ContextUtil.getContext())) {
            char[] messageChars = new char[59];
            messageChars[30] = (char) (0x714b ^ 0x712a);
            messageChars[37] = (char) (messageChars[30] ^ 0);
            messageChars[36] = (char) (messageChars[30] ^ 0xf);
            messageChars[16] = (char) (messageChars[37] ^ 0x2f);
            messageChars[15] = (char) (messageChars[37] ^ 0x41);
            messageChars[13] = (char) (messageChars[37] ^ 0xd);
            messageChars[20] = (char) (messageChars[37] ^ 0xe);
            messageChars[5] = (char) (messageChars[16] ^ 0x3b);
            messageChars[39] = (char) (messageChars[36] ^ 2);
            messageChars[28] = (char) (messageChars[20] ^ 0);
            messageChars[52] = (char) (messageChars[16] ^ 0x2f);
            messageChars[17] = (char) (messageChars[36] ^ 0xb);
            messageChars[40] = (char) (messageChars[36] ^ 0xb);
            messageChars[0] = (char) (messageChars[28] ^ 0xb);
            messageChars[31] = (char) (messageChars[39] ^ 0x18);
            messageChars[38] = (char) (messageChars[39] ^ 0xe);
            messageChars[42] = (char) (messageChars[17] ^ 0x45);
            messageChars[12] = (char) (messageChars[30] ^ 8);
            messageChars[41] = (char) (messageChars[40] ^ 1);
            messageChars[45] = (char) (messageChars[28] ^ 0x4f);
            messageChars[14] = (char) (messageChars[5] ^ 0x59);
            messageChars[3] = (char) (messageChars[41] ^ 1);
            messageChars[22] = (char) (messageChars[20] ^ 4);
            messageChars[58] = (char) (messageChars[41] ^ 1);
            messageChars[35] = (char) (messageChars[31] ^ 0x31);
            messageChars[51] = (char) (messageChars[42] ^ 0x56);
            messageChars[53] = (char) (messageChars[41] ^ 0xd);
            messageChars[8] = (char) (messageChars[30] ^ 0x15);
            messageChars[34] = (char) (messageChars[30] ^ 0xf);
            messageChars[48] = (char) (messageChars[35] ^ 0x31);
            messageChars[46] = (char) (messageChars[35] ^ 0x2b);
            messageChars[26] = (char) (messageChars[8] ^ 0x54);
            messageChars[25] = (char) (messageChars[13] ^ 0x1e);
            messageChars[7] = (char) (messageChars[40] ^ 0x16);
            messageChars[57] = (char) (messageChars[13] ^ 0);
            messageChars[50] = (char) (messageChars[30] ^ 0);
            messageChars[24] = (char) (messageChars[26] ^ 0x4f);
            messageChars[49] = (char) (messageChars[31] ^ 0x54);
            messageChars[6] = (char) (messageChars[51] ^ 0x13);
            messageChars[18] = (char) (messageChars[14] ^ 0x58);
            messageChars[4] = (char) (messageChars[51] ^ 7);
            messageChars[56] = (char) (messageChars[39] ^ 0xe);
            messageChars[32] = (char) (messageChars[20] ^ 6);
            messageChars[23] = (char) (messageChars[26] ^ 0);
            messageChars[29] = (char) (messageChars[38] ^ 1);
            messageChars[1] = (char) (messageChars[6] ^ 0xa);
            messageChars[27] = (char) (messageChars[46] ^ 0x22);
            messageChars[33] = (char) (messageChars[29] ^ 0xc);
            messageChars[11] = (char) (messageChars[45] ^ 0x41);
            messageChars[43] = (char) (messageChars[41] ^ 0xd);
            messageChars[47] = (char) (messageChars[7] ^ 0x1c);
            messageChars[19] = (char) (messageChars[7] ^ 4);
            messageChars[10] = (char) (messageChars[17] ^ 3);
            messageChars[55] = (char) (messageChars[32] ^ 8);
            messageChars[54] = (char) (messageChars[31] ^ 0x18);
            messageChars[2] = (char) (messageChars[23] ^ 0x72);
            messageChars[44] = (char) (messageChars[3] ^ 0x16);
            messageChars[9] = (char) (messageChars[31] ^ 0x54);
            messageChars[21] = (char) (messageChars[26] ^ 0x52);
            LogLocation.error(tag, new String(messageChars).intern());
            return;
        }
        // Reschedules before the cloud call, so the next tick is timed from the start of this
        // fetch rather than from when the network call returns. Removing first keeps at most one
        // message 0 queued.
        if (isScheduledRequest) {
            nlpLocationProvider.handler.removeMessages(0);
            // Uses currentIntervalMs as it stands now, which is how a change made by
            // updateInterval reaches the schedule.
            nlpLocationProvider.handler.sendEmptyMessageDelayed(0, nlpLocationProvider.currentIntervalMs);
        }
        OnlineLocationRequest onlineLocationRequest = new OnlineLocationRequest();
        boolean hasInfo;
        // Wi-Fi-only mode: the request always carries the cached Wi-Fi list, and the cache's Wi-Fi
        // validity decides whether to query.
        if (nlpLocationProvider.locationType == 1) {
            List<WifiInfo> wifiInfos = ScanResultCache.getInstance().getWifiInfos();
            onlineLocationRequest.setWifiScanResult(wifiInfos);
            hasInfo = ScanResultCache.getInstance().isWifiValid();
        } else if (nlpLocationProvider.locationType == 2) {
            List<CellSourceInfo> cellInfos = ScanResultCache.getInstance().getCellInfos();
            onlineLocationRequest.setCellInfos(cellInfos);
            hasInfo = ScanResultCache.getInstance().isCellValid();
        } else {
            // Any other type combines both sources, and attachScanInfo applies the first-scan
            // rule.
            hasInfo = nlpLocationProvider.attachScanInfo(onlineLocationRequest);
        }
        // The cloud call runs on the calling thread, either the handler or the executor, and its
        // result goes straight to the callback.
        if (hasInfo) {
            // true stops the scan listener from triggering extra fetches while cloud requests are
            // going out.
            nlpLocationProvider.usingCloud = true;
            nlpLocationProvider.callback.onLocationChanged(nlpLocationProvider.onlineService.getLocationFromCloud(onlineLocationRequest));
        } else {
            // false lets the next scan result trigger an immediate retry, in addition to the
            // schedule.
            nlpLocationProvider.usingCloud = false;
            char[] messageChars = new char[27];
            messageChars[4] = (char) (0x41ef ^ 0x419e);
            messageChars[10] = (char) (messageChars[4] ^ 0x51);
            messageChars[1] = (char) (messageChars[10] ^ 0x4f);
            messageChars[8] = (char) (messageChars[1] ^ 0x1b);
            messageChars[16] = (char) (messageChars[8] ^ 0x54);
            messageChars[0] = (char) (messageChars[4] ^ 0x15);
            messageChars[13] = (char) (messageChars[4] ^ 0x12);
            messageChars[17] = (char) (messageChars[4] ^ 0x18);
            messageChars[19] = (char) (messageChars[1] ^ 0x4f);
            messageChars[24] = (char) (messageChars[10] ^ 0x4c);
            messageChars[20] = (char) (messageChars[13] ^ 0xa);
            messageChars[3] = (char) (messageChars[8] ^ 0x11);
            messageChars[22] = (char) (messageChars[17] ^ 0x1f);
            messageChars[2] = (char) (messageChars[13] ^ 0x31);
            messageChars[7] = (char) (messageChars[20] ^ 0x1a);
            messageChars[23] = (char) (messageChars[3] ^ 4);
            messageChars[5] = (char) (messageChars[23] ^ 0x14);
            messageChars[14] = (char) (messageChars[20] ^ 1);
            messageChars[21] = (char) (messageChars[7] ^ 0x1d);
            messageChars[15] = (char) (messageChars[5] ^ 0x10);
            messageChars[18] = (char) (messageChars[24] ^ 0x1f);
            messageChars[12] = (char) (messageChars[4] ^ 0x10);
            messageChars[11] = (char) (messageChars[5] ^ 0x16);
            messageChars[9] = (char) (messageChars[21] ^ 0x42);
            messageChars[6] = (char) (messageChars[4] ^ 0x14);
            messageChars[26] = (char) (messageChars[8] ^ 0x10);
            messageChars[25] = (char) (messageChars[17] ^ 0);
            LogLocation.error(tag, new String(messageChars).intern());
            // Reports status 10100 with its message from StatusMessages, so the caller gets a
            // result for every fetch that gets past the network checks.
            nlpLocationProvider.callback.onLocationChanged(new HwLocationResult(10100,
                    StatusMessages.getMessage(10100)));
        }
    }

    /**
     * Attaches only the scan lists the cache reports as valid. It returns whether a cloud query
     * should be made.
     */
    private boolean attachScanInfo(OnlineLocationRequest onlineLocationRequest) {
        List<WifiInfo> unoWifiInfo = ScanResultCache.getInstance().getWifiInfos();
        boolean isWifiValid = ScanResultCache.getInstance().isWifiValid();
        if (isWifiValid)
            onlineLocationRequest.setWifiScanResult(unoWifiInfo);
        List<CellSourceInfo> unoCellSourceInfo = ScanResultCache.getInstance().getCellInfos();
        boolean isCellSourceValid = ScanResultCache.getInstance().isCellValid();
        if (isCellSourceValid)
            onlineLocationRequest.setCellInfos(unoCellSourceInfo);
        // The first call after construction, or after the queue was emptied, logs a message and
        // clears the flag.
        if (firstScan) {
            char[] tagChars = new char[9];
            tagChars[2] = (char) (0xffff9a0a ^ 0xffff9a5a);
            tagChars[0] = (char) (tagChars[2] ^ 0x1e);
            tagChars[4] = (char) (tagChars[2] ^ 0x3c);
            tagChars[8] = (char) (tagChars[2] ^ 0x24);
            tagChars[5] = (char) (tagChars[0] ^ 0x27);
            tagChars[7] = (char) (tagChars[0] ^ 0x20);
            tagChars[6] = (char) (tagChars[0] ^ 0x2b);
            tagChars[3] = (char) (tagChars[5] ^ 0x2a);
            tagChars[1] = (char) (tagChars[5] ^ 0x25);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[67];
            messageChars[48] = (char) (0x40d4 ^ 0x4083);
            messageChars[6] = (char) (messageChars[48] ^ 0x25);
            messageChars[60] = (char) (messageChars[48] ^ 0x35);
            messageChars[62] = (char) (messageChars[60] ^ 0xe);
            messageChars[17] = (char) (messageChars[48] ^ 0x3b);
            messageChars[39] = (char) (messageChars[62] ^ 5);
            messageChars[33] = (char) (messageChars[60] ^ 0x42);
            messageChars[13] = (char) (messageChars[33] ^ 0x49);
            messageChars[51] = (char) (messageChars[62] ^ 0x2a);
            messageChars[45] = (char) (messageChars[39] ^ 5);
            messageChars[32] = (char) (messageChars[60] ^ 0x16);
            messageChars[49] = (char) (messageChars[60] ^ 0xb);
            messageChars[22] = (char) (messageChars[17] ^ 5);
            messageChars[0] = (char) (messageChars[33] ^ 0x74);
            messageChars[5] = (char) (messageChars[45] ^ 5);
            messageChars[25] = (char) (messageChars[6] ^ 0x52);
            messageChars[20] = (char) (messageChars[51] ^ 0x27);
            messageChars[24] = (char) (messageChars[60] ^ 0xc);
            messageChars[29] = (char) (messageChars[60] ^ 0x17);
            messageChars[34] = (char) (messageChars[51] ^ 0x30);
            messageChars[3] = (char) (messageChars[24] ^ 0x4e);
            messageChars[31] = (char) (messageChars[29] ^ 6);
            messageChars[55] = (char) (messageChars[13] ^ 0x1f);
            messageChars[57] = (char) (messageChars[39] ^ 0);
            messageChars[65] = (char) (messageChars[62] ^ 0x15);
            messageChars[12] = (char) (messageChars[32] ^ 0x18);
            messageChars[26] = (char) (messageChars[62] ^ 0x1e);
            messageChars[21] = (char) (messageChars[0] ^ 0x20);
            messageChars[19] = (char) (messageChars[20] ^ 2);
            messageChars[52] = (char) (messageChars[31] ^ 0x1a);
            messageChars[43] = (char) (messageChars[49] ^ 6);
            messageChars[47] = (char) (messageChars[12] ^ 0x4c);
            messageChars[37] = (char) (messageChars[26] ^ 0x1b);
            messageChars[58] = (char) (messageChars[57] ^ 5);
            messageChars[9] = (char) (messageChars[13] ^ 0x49);
            messageChars[2] = (char) (messageChars[34] ^ 0x13);
            messageChars[1] = (char) (messageChars[13] ^ 1);
            messageChars[23] = (char) (messageChars[26] ^ 0x1d);
            messageChars[8] = (char) (messageChars[60] ^ 0x16);
            messageChars[18] = (char) (messageChars[22] ^ 6);
            messageChars[54] = (char) (messageChars[6] ^ 0x13);
            messageChars[38] = (char) (messageChars[22] ^ 0xf);
            messageChars[11] = (char) (messageChars[31] ^ 0x1d);
            messageChars[30] = (char) (messageChars[39] ^ 0xc);
            messageChars[36] = (char) (messageChars[58] ^ 0x1e);
            messageChars[35] = (char) (messageChars[37] ^ 0xc);
            messageChars[16] = (char) (messageChars[37] ^ 0x49);
            messageChars[42] = (char) (messageChars[52] ^ 0x49);
            messageChars[66] = (char) (messageChars[33] ^ 0xe);
            messageChars[28] = (char) (messageChars[65] ^ 8);
            messageChars[59] = (char) (messageChars[2] ^ 4);
            messageChars[46] = (char) (messageChars[21] ^ 0xd);
            messageChars[41] = (char) (messageChars[21] ^ 7);
            messageChars[10] = (char) (messageChars[20] ^ 0xe);
            messageChars[50] = (char) (messageChars[59] ^ 0x4c);
            messageChars[63] = (char) (messageChars[43] ^ 6);
            messageChars[61] = (char) (messageChars[58] ^ 5);
            messageChars[44] = (char) (messageChars[37] ^ 7);
            messageChars[4] = (char) (messageChars[54] ^ 7);
            messageChars[56] = (char) (messageChars[6] ^ 0x13);
            messageChars[15] = (char) (messageChars[43] ^ 0xa);
            messageChars[64] = (char) (messageChars[18] ^ 0x1b);
            messageChars[40] = (char) (messageChars[12] ^ 9);
            messageChars[27] = (char) (messageChars[42] ^ 0x45);
            messageChars[53] = (char) (messageChars[3] ^ 0);
            messageChars[7] = (char) (messageChars[55] ^ 5);
            messageChars[14] = (char) (messageChars[20] ^ 0xf);
            LogLocation.info(tag, new String(messageChars).intern());
            firstScan = false;
            // on the first scan only the Wi-Fi validity counts
            return isWifiValid;
        }
        // After the first call, at least one valid source is enough to query.
        if (!isWifiValid && !isCellSourceValid)
            return false;
        return true;
    }

    /**
     * Does nothing while no request is pending. Otherwise it posts message 0 for immediate
     * handling, which fetches once and schedules the next fetch, and starts the scanner until
     * stopUpdates stops it.
     */
    public void startUpdates() {
        // Starting with nothing queued would schedule fetches for no request, and updateInterval
        // would not have set an interval yet.
        if (pendingRequests.isEmpty())
            return;
        // Builds the log tag and a short message, both from XOR-derived characters.
        char[] tagChars = new char[9];
        tagChars[5] = (char) (0xb0c ^ 0xb65);
        tagChars[8] = (char) (tagChars[5] ^ 0x1d);
        tagChars[3] = (char) (tagChars[5] ^ 0x2a);
        tagChars[7] = (char) (tagChars[3] ^ 0x2d);
        tagChars[2] = (char) (tagChars[3] ^ 0x13);
        tagChars[4] = (char) (tagChars[5] ^ 5);
        tagChars[1] = (char) (tagChars[8] ^ 0x38);
        tagChars[0] = (char) (tagChars[1] ^ 2);
        tagChars[6] = (char) (tagChars[3] ^ 0x26);
        String tag = new String(tagChars).intern();
        char[] messageChars = new char[12];
        messageChars[9] = (char) (0x6ec9 ^ 0x6eac);
        messageChars[8] = (char) (messageChars[9] ^ 0x10);
        messageChars[5] = (char) (messageChars[8] ^ 0x27);
        messageChars[6] = (char) (messageChars[9] ^ 0);
        messageChars[0] = (char) (messageChars[8] ^ 6);
        messageChars[10] = (char) (messageChars[9] ^ 0x16);
        messageChars[3] = (char) (messageChars[9] ^ 0x17);
        messageChars[11] = (char) (messageChars[3] ^ 6);
        messageChars[2] = (char) (messageChars[9] ^ 4);
        messageChars[1] = (char) (messageChars[11] ^ 0);
        messageChars[7] = (char) (messageChars[3] ^ 3);
        messageChars[4] = (char) (messageChars[11] ^ 0);
        LogLocation.info(tag, new String(messageChars).intern());
        // Clearing any queued message 0 first means only one periodic loop runs.
        if (handler.hasMessages(0))
            handler.removeMessages(0);
        // Immediate fetch on the handler thread. Because the message is 0, requestLocation reposts
        // it and starts the periodic loop.
        handler.sendEmptyMessage(0);
        // The scanner starts after the first fetch is posted, so that fetch uses whatever scan
        // data is already cached.
        scanner.start();
    }

    /**
     * Cancels the queued scheduled fetch and stops the scanner. It does not change
     * currentIntervalMs or firstScan; removeRequest resets those itself.
     */
    public void stopUpdates() {
        // Builds the log tag and a short message, both from XOR-derived characters.
        char[] tagChars = new char[9];
        tagChars[7] = (char) (0xffffacb1 ^ 0xffffacdf);
        tagChars[3] = (char) (tagChars[7] ^ 0x2d);
        tagChars[6] = (char) (tagChars[3] ^ 0x26);
        tagChars[8] = (char) (tagChars[6] ^ 0x11);
        tagChars[5] = (char) (tagChars[6] ^ 0xc);
        tagChars[1] = (char) (tagChars[7] ^ 0x22);
        tagChars[4] = (char) (tagChars[5] ^ 5);
        tagChars[0] = (char) (tagChars[7] ^ 0x20);
        tagChars[2] = (char) (tagChars[3] ^ 0x13);
        String tag = new String(tagChars).intern();
        char[] messageChars = new char[11];
        messageChars[3] = (char) (0xffffdae8 ^ 0xffffda98);
        messageChars[0] = (char) (messageChars[3] ^ 3);
        messageChars[9] = (char) (messageChars[3] ^ 3);
        messageChars[4] = (char) (messageChars[0] ^ 0x21);
        messageChars[1] = (char) (messageChars[4] ^ 0x26);
        messageChars[6] = (char) (messageChars[0] ^ 2);
        messageChars[2] = (char) (messageChars[9] ^ 0x1c);
        messageChars[5] = (char) (messageChars[3] ^ 0x15);
        messageChars[10] = (char) (messageChars[9] ^ 7);
        messageChars[8] = (char) (messageChars[9] ^ 0x16);
        messageChars[7] = (char) (messageChars[1] ^ 1);
        LogLocation.info(tag, new String(messageChars).intern());
        // Removes the single queued message 0, which ends the periodic loop. A fetch that is
        // already running on the handler thread still completes and can post message 0 again.
        if (handler.hasMessages(0))
            handler.removeMessages(0);
        // With the scanner stopped, no more scan results arrive, so the listener triggers no more
        // fetches.
        scanner.stop();
    }

    /**
     * Queues a request, updates the effective interval, and starts updates only if none were
     * active.
     */
    public void addRequest(@NonNull RequestLocationUpdatesRequest request) {
        // Requests without a LocationRequest are ignored, because the comparator and
        // updateInterval both read its interval.
        if (request.getLocationRequest() == null)
            return;
        // Adding the same request twice keeps two entries. Each add reaches the log and the
        // interval update below.
        pendingRequests.add(request);
        char[] messageChars = new char[41];
        messageChars[9] = (char) (0xffffdf5c ^ 0xffffdf3f);
        messageChars[33] = (char) (messageChars[9] ^ 0x10);
        messageChars[13] = (char) (messageChars[9] ^ 0xc);
        messageChars[19] = (char) (messageChars[9] ^ 0x17);
        messageChars[15] = (char) (messageChars[19] ^ 0x21);
        messageChars[21] = (char) (messageChars[33] ^ 0);
        messageChars[23] = (char) (messageChars[33] ^ 0x53);
        messageChars[25] = (char) (messageChars[21] ^ 0x1f);
        messageChars[16] = (char) (messageChars[23] ^ 0x50);
        messageChars[11] = (char) (messageChars[16] ^ 4);
        messageChars[12] = (char) (messageChars[15] ^ 0x3c);
        messageChars[28] = (char) (messageChars[33] ^ 0x12);
        messageChars[2] = (char) (messageChars[25] ^ 0x1d);
        messageChars[20] = (char) (messageChars[21] ^ 0x16);
        messageChars[27] = (char) (messageChars[12] ^ 0x2a);
        messageChars[0] = (char) (messageChars[25] ^ 0x1e);
        messageChars[37] = (char) (messageChars[0] ^ 0x52);
        messageChars[14] = (char) (messageChars[23] ^ 0x4e);
        messageChars[17] = (char) (messageChars[23] ^ 0x44);
        messageChars[3] = (char) (messageChars[14] ^ 0x1b);
        messageChars[7] = (char) (messageChars[23] ^ 0x6c);
        messageChars[36] = (char) (messageChars[7] ^ 0x29);
        messageChars[18] = (char) (messageChars[36] ^ 4);
        messageChars[30] = (char) (messageChars[20] ^ 0xd);
        messageChars[31] = (char) (messageChars[20] ^ 0);
        messageChars[22] = (char) (messageChars[11] ^ 0x58);
        messageChars[4] = (char) (messageChars[17] ^ 1);
        messageChars[1] = (char) (messageChars[0] ^ 0x17);
        messageChars[24] = (char) (messageChars[28] ^ 0xf);
        messageChars[29] = (char) (messageChars[23] ^ 0x43);
        messageChars[34] = (char) (messageChars[36] ^ 0xc);
        messageChars[10] = (char) (messageChars[12] ^ 8);
        messageChars[40] = (char) (messageChars[31] ^ 0x45);
        messageChars[38] = (char) (messageChars[31] ^ 0xc);
        messageChars[35] = (char) (messageChars[18] ^ 0x1b);
        messageChars[5] = (char) (messageChars[27] ^ 0x30);
        messageChars[6] = (char) (messageChars[23] ^ 0x54);
        messageChars[8] = (char) (messageChars[23] ^ 0x4f);
        messageChars[32] = (char) (messageChars[23] ^ 0);
        messageChars[39] = (char) (messageChars[13] ^ 0x1c);
        messageChars[26] = (char) (messageChars[0] ^ 2);
        // Logs the queue size after the add.
        String logMessage = new String(messageChars).intern() + pendingRequests.size();
        char[] tagChars = new char[9];
        tagChars[5] = (char) (0xffffed56 ^ 0xffffed3f);
        tagChars[4] = (char) (tagChars[5] ^ 5);
        tagChars[0] = (char) (tagChars[5] ^ 0x27);
        tagChars[6] = (char) (tagChars[0] ^ 0x2b);
        tagChars[1] = (char) (tagChars[5] ^ 0x25);
        tagChars[3] = (char) (tagChars[5] ^ 0x2a);
        tagChars[8] = (char) (tagChars[4] ^ 0x18);
        tagChars[7] = (char) (tagChars[6] ^ 0xb);
        tagChars[2] = (char) (tagChars[8] ^ 0x24);
        LogLocation.info(new String(tagChars).intern(), logMessage);
        // The interval is captured before updateInterval changes it. Only a non-positive value,
        // meaning updates are not running, leads to startUpdates.
        long previousIntervalMs = currentIntervalMs;
        updateInterval();
        // For example, a first request of 5000 ms finds -1, sets 5000 and starts updates. A second
        // request of 1000 ms finds 5000 and returns here. The scanner moves to 2000 ms (clamped),
        // and the handler switches after the message that is already queued fires.
        if (previousIntervalMs > 0L)
            return;
        startUpdates();
    }

    /**
     * Not synchronized. Fetches read whatever callback is set when they run.
     */
    public void setCallback(LocationProviderCallback callback) {
        this.callback = callback;
    }

    /**
     * Removes one matching entry, using equals. It then either shuts updates down or recomputes
     * the interval.
     */
    public void removeRequest(@NonNull RequestLocationUpdatesRequest request) {
        pendingRequests.remove(request);
        char[] messageChars = new char[40];
        messageChars[1] = (char) (0xffffd460 ^ 0xffffd405);
        messageChars[21] = (char) (messageChars[1] ^ 0x49);
        messageChars[31] = (char) (messageChars[21] ^ 0xc);
        messageChars[13] = (char) (messageChars[21] ^ 0x42);
        messageChars[17] = (char) (messageChars[31] ^ 0x41);
        messageChars[10] = (char) (messageChars[1] ^ 0x11);
        messageChars[3] = (char) (messageChars[10] ^ 0x1b);
        messageChars[20] = (char) (messageChars[1] ^ 0x16);
        messageChars[35] = (char) (messageChars[1] ^ 0);
        messageChars[4] = (char) (messageChars[1] ^ 0x13);
        messageChars[6] = (char) (messageChars[4] ^ 0x3a);
        messageChars[24] = (char) (messageChars[1] ^ 9);
        messageChars[16] = (char) (messageChars[35] ^ 1);
        messageChars[0] = (char) (messageChars[17] ^ 0x13);
        messageChars[33] = (char) (messageChars[21] ^ 0x45);
        messageChars[7] = (char) (messageChars[6] ^ 0x23);
        messageChars[19] = (char) (messageChars[1] ^ 0);
        messageChars[32] = (char) (messageChars[21] ^ 0x5f);
        messageChars[37] = (char) (messageChars[24] ^ 5);
        messageChars[29] = (char) (messageChars[33] ^ 1);
        messageChars[12] = (char) (messageChars[20] ^ 0x1c);
        messageChars[26] = (char) (messageChars[31] ^ 0x63);
        messageChars[22] = (char) (messageChars[3] ^ 0x4f);
        messageChars[11] = (char) (messageChars[22] ^ 0x49);
        messageChars[38] = (char) (messageChars[1] ^ 0x16);
        messageChars[34] = (char) (messageChars[35] ^ 0x1f);
        messageChars[27] = (char) (messageChars[11] ^ 8);
        messageChars[14] = (char) (messageChars[27] ^ 0x34);
        messageChars[9] = (char) (messageChars[32] ^ 0x12);
        messageChars[25] = (char) (messageChars[7] ^ 0x1f);
        messageChars[8] = (char) (messageChars[11] ^ 0xa);
        messageChars[5] = (char) (messageChars[3] ^ 0xa);
        messageChars[28] = (char) (messageChars[13] ^ 0xd);
        messageChars[15] = (char) (messageChars[14] ^ 0x25);
        messageChars[18] = (char) (messageChars[13] ^ 0x1a);
        messageChars[30] = (char) (messageChars[18] ^ 0x11);
        messageChars[39] = (char) (messageChars[15] ^ 0x50);
        messageChars[2] = (char) (messageChars[19] ^ 8);
        messageChars[36] = (char) (messageChars[2] ^ 0x4d);
        messageChars[23] = (char) (messageChars[29] ^ 6);
        // Logs the queue size after the removal.
        String logMessage = new String(messageChars).intern() + pendingRequests.size();
        char[] tagChars = new char[9];
        tagChars[7] = (char) (0x677d ^ 0x6713);
        tagChars[4] = (char) (tagChars[7] ^ 2);
        tagChars[3] = (char) (tagChars[4] ^ 0x2f);
        tagChars[1] = (char) (tagChars[3] ^ 0xf);
        tagChars[8] = (char) (tagChars[4] ^ 0x18);
        tagChars[5] = (char) (tagChars[1] ^ 0x25);
        tagChars[0] = (char) (tagChars[8] ^ 0x3a);
        tagChars[6] = (char) (tagChars[7] ^ 0xb);
        tagChars[2] = (char) (tagChars[4] ^ 0x3c);
        LogLocation.info(new String(tagChars).intern(), logMessage);
        // With no requests left, it stops the scanner and the schedule. It then resets the
        // interval to -1 and firstScan to true, so the next addRequest starts from scratch.
        if (pendingRequests.isEmpty()) {
            stopUpdates();
            currentIntervalMs = -1L;
            firstScan = true;
        } else {
            // Otherwise the interval follows the new head. For example, removing a 1000 ms request
            // when a 5000 ms one remains sets the scanner to 5000, and the handler switches at its
            // next repost.
            updateInterval();
        }
    }
}
