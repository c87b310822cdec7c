package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.SdkDebugValues;
import com.dortevik.revelocksdklib.models.SensorPayload;
import com.dortevik.revelocksdklib.models.TelemetryRecord;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Batches sensor payloads by event name and sends them together, either on a repeating handler
 * task or as soon as the pending total passes maxBatchSize. Pending events and counters are
 * static, so every instance shares one batch.
 */
@Injectable
class EventBatcher {

    /**
     * Limit on the sum of getTotalLength() over all pending payloads. Going past it makes enqueue
     * flush at once instead of waiting for the next timer tick.
     */
    private static final int maxBatchSize = 100000;
    private static final long timeoutMillis = 1000;
    /**
     * Only payloads whose name is in specialKeys are cut back, and only after their record count
     * goes above this value.
     */
    private static final int MAX_FIELDS = 40;

    // Event types whose records are trimmed to MAX_FIELDS once they grow past it
    private static final Set specialKeys;

    static {
        // The eight names are built once at class load and interned. Membership is checked with
        // equals through the set, so the interning is not needed for lookups.
        String[] keys = new String[8];
        {
            char[] chars = new char[19];
            chars[0] = (char) (0x6296 ^ 0x62fb);
            chars[17] = (char) (chars[0] ^ 8);
            chars[18] = (char) (chars[17] ^ 0x17);
            chars[5] = (char) (chars[17] ^ 0);
            chars[8] = (char) (chars[18] ^ 0x11);
            chars[12] = (char) (chars[5] ^ 0x17);
            chars[6] = (char) (chars[8] ^ 0x22);
            chars[16] = (char) (chars[18] ^ 6);
            chars[15] = (char) (chars[17] ^ 0);
            chars[11] = (char) (chars[12] ^ 0x17);
            chars[10] = (char) (chars[0] ^ 1);
            chars[3] = (char) (chars[15] ^ 0xc);
            chars[13] = (char) (chars[18] ^ 0x1d);
            chars[7] = (char) (chars[0] ^ 0xe);
            chars[14] = (char) (chars[11] ^ 8);
            chars[9] = (char) (chars[12] ^ 0x17);
            chars[1] = (char) (chars[17] ^ 0xa);
            chars[2] = (char) (chars[10] ^ 0xe);
            chars[4] = (char) (chars[0] ^ 1);
            keys[0] = new String(chars).intern();
        }
        {
            char[] chars = new char[15];
            chars[8] = (char) (0xffffcf57 ^ 0xffffcf25);
            chars[4] = (char) (chars[8] ^ 0x1e);
            chars[13] = (char) (chars[4] ^ 0x1c);
            chars[14] = (char) (chars[8] ^ 0x17);
            chars[0] = (char) (chars[14] ^ 8);
            chars[6] = (char) (chars[14] ^ 0x22);
            chars[12] = (char) (chars[6] ^ 0x28);
            chars[9] = (char) (chars[6] ^ 0x28);
            chars[7] = (char) (chars[12] ^ 0x16);
            chars[11] = (char) (chars[4] ^ 0xf);
            chars[10] = (char) (chars[4] ^ 0x1f);
            chars[2] = (char) (chars[14] ^ 7);
            chars[3] = (char) (chars[8] ^ 0x1b);
            chars[5] = (char) (chars[4] ^ 9);
            chars[1] = (char) (chars[5] ^ 0xa);
            keys[1] = new String(chars).intern();
        }
        {
            char[] chars = new char[11];
            chars[9] = (char) (0xffffcad9 ^ 0xffffcab1);
            chars[1] = (char) (chars[9] ^ 7);
            chars[6] = (char) (chars[9] ^ 0x24);
            chars[10] = (char) (chars[1] ^ 0x1b);
            chars[4] = (char) (chars[10] ^ 0x18);
            chars[3] = (char) (chars[6] ^ 0x25);
            chars[8] = (char) (chars[3] ^ 0xe);
            chars[2] = (char) (chars[10] ^ 0x16);
            chars[0] = (char) (chars[9] ^ 5);
            chars[7] = (char) (chars[1] ^ 6);
            chars[5] = (char) (chars[6] ^ 0x29);
            keys[2] = new String(chars).intern();
        }
        {
            char[] chars = new char[17];
            chars[6] = (char) (0x68a4 ^ 0x68eb);
            chars[16] = (char) (chars[6] ^ 0x21);
            chars[12] = (char) (chars[16] ^ 0xf);
            chars[5] = (char) (chars[12] ^ 4);
            chars[7] = (char) (chars[12] ^ 0x13);
            chars[11] = (char) (chars[16] ^ 0x1a);
            chars[15] = (char) (chars[7] ^ 0x1d);
            chars[14] = (char) (chars[15] ^ 6);
            chars[4] = (char) (chars[5] ^ 9);
            chars[3] = (char) (chars[4] ^ 5);
            chars[8] = (char) (chars[5] ^ 0xc);
            chars[10] = (char) (chars[4] ^ 2);
            chars[2] = (char) (chars[4] ^ 0xe);
            chars[1] = (char) (chars[6] ^ 0x20);
            chars[9] = (char) (chars[1] ^ 0xa);
            chars[13] = (char) (chars[2] ^ 0x16);
            chars[0] = (char) (chars[2] ^ 0xf);
            keys[3] = new String(chars).intern();
        }
        {
            char[] chars = new char[15];
            chars[8] = (char) (0x466e ^ 0x4601);
            chars[11] = (char) (chars[8] ^ 2);
            chars[4] = (char) (chars[8] ^ 3);
            chars[5] = (char) (chars[11] ^ 8);
            chars[7] = (char) (chars[11] ^ 0x1f);
            chars[13] = (char) (chars[11] ^ 0x19);
            chars[3] = (char) (chars[5] ^ 0xc);
            chars[9] = (char) (chars[4] ^ 0x14);
            chars[0] = (char) (chars[8] ^ 2);
            chars[12] = (char) (chars[0] ^ 4);
            chars[2] = (char) (chars[11] ^ 0xf);
            chars[14] = (char) (chars[4] ^ 0x15);
            chars[1] = (char) (chars[3] ^ 6);
            chars[6] = (char) (chars[12] ^ 0x39);
            chars[10] = (char) (chars[4] ^ 5);
            keys[4] = new String(chars).intern();
        }
        {
            char[] chars = new char[13];
            chars[7] = (char) (0xffffb087 ^ 0xffffb0e8);
            chars[10] = (char) (chars[7] ^ 7);
            chars[6] = (char) (chars[10] ^ 0x3c);
            chars[3] = (char) (chars[6] ^ 0x3d);
            chars[5] = (char) (chars[6] ^ 0x31);
            chars[11] = (char) (chars[7] ^ 0xa);
            chars[4] = (char) (chars[11] ^ 9);
            chars[8] = (char) (chars[4] ^ 0x19);
            chars[1] = (char) (chars[5] ^ 0xa);
            chars[2] = (char) (chars[7] ^ 0xd);
            chars[9] = (char) (chars[10] ^ 0xb);
            chars[12] = (char) (chars[4] ^ 0x1f);
            chars[0] = (char) (chars[12] ^ 0x1e);
            keys[5] = new String(chars).intern();
        }
        {
            char[] chars = new char[23];
            chars[18] = (char) (0x468e ^ 0x46ef);
            chars[12] = (char) (chars[18] ^ 0x2e);
            chars[10] = (char) (chars[12] ^ 0x2a);
            chars[9] = (char) (chars[10] ^ 0);
            chars[17] = (char) (chars[12] ^ 0x3b);
            chars[7] = (char) (chars[18] ^ 2);
            chars[5] = (char) (chars[9] ^ 0);
            chars[8] = (char) (chars[9] ^ 0x17);
            chars[20] = (char) (chars[9] ^ 0xc);
            chars[6] = (char) (chars[20] ^ 0x3a);
            chars[2] = (char) (chars[20] ^ 0xb);
            chars[22] = (char) (chars[17] ^ 0x1a);
            chars[21] = (char) (chars[22] ^ 1);
            chars[15] = (char) (chars[10] ^ 0);
            chars[3] = (char) (chars[15] ^ 0xc);
            chars[11] = (char) (chars[2] ^ 0xc);
            chars[1] = (char) (chars[6] ^ 0x3c);
            chars[19] = (char) (chars[17] ^ 0);
            chars[0] = (char) (chars[11] ^ 3);
            chars[13] = (char) (chars[15] ^ 0x17);
            chars[4] = (char) (chars[8] ^ 0x1e);
            chars[16] = (char) (chars[20] ^ 7);
            chars[14] = (char) (chars[21] ^ 6);
            keys[6] = new String(chars).intern();
        }
        {
            char[] chars = new char[12];
            chars[1] = (char) (0x5cf1 ^ 0x5c9e);
            chars[0] = (char) (chars[1] ^ 2);
            chars[10] = (char) (chars[0] ^ 8);
            chars[6] = (char) (chars[10] ^ 0x36);
            chars[2] = (char) (chars[1] ^ 0xd);
            chars[7] = (char) (chars[0] ^ 1);
            chars[11] = (char) (chars[7] ^ 0x1f);
            chars[8] = (char) (chars[10] ^ 0xc);
            chars[5] = (char) (chars[8] ^ 0xc);
            chars[9] = (char) (chars[8] ^ 0xd);
            chars[4] = (char) (chars[1] ^ 3);
            chars[3] = (char) (chars[8] ^ 0);
            keys[7] = new String(chars).intern();
        }
        // Copying into a HashSet collapses any repeated name and gives constant-time contains()
        // for each merge.
        List list = Arrays.asList(keys);
        specialKeys = new HashSet<>(list);
    }

    /**
     * Keyed by SensorPayload.getName(), so it holds at most one payload per event type; later
     * payloads of that type are merged into it.
     */
    private static Map pendingEvents;
    /**
     * Id of the next TelemetryRecord. It starts at 0, is post-incremented per built batch, and
     * goes back to 0 only through reset().
     */
    private static int batchSequence = 0;
    /**
     * Running offset threaded through SensorPayload.renumber across all batches, so numbering
     * continues from one batch into the next until reset().
     */
    private static int accumulatedSize = 0;
    private boolean paused = false;

    private final RemoteConfigManager config;
    private final IdentityTracker settings;
    private final RequestSender sender;
    private final DeviceIdProvider identity;
    private final HandlerExecutor handlerProvider;
    private ReportProvider eventSource;
    private final ServerTimeSync appInfo;
    private final SdkDebugValues debugValues;
    private final DortevikLogger logger;

    private EventFilter2 filter;


    private Runnable flushTask;

    @Inject
    public EventBatcher(HandlerExecutor handlerProvider, IdentityTracker settings, RequestSender sender, DeviceIdProvider identity, ServerTimeSync appInfo, SdkDebugValues debugValues, RemoteConfigManager config, ReportProvider eventSource) {
        this.settings = settings;
        this.sender = sender;
        this.identity = identity;
        this.handlerProvider = handlerProvider;
        this.appInfo = appInfo;
        this.debugValues = debugValues;
        this.config = config;
        this.eventSource = eventSource;
        this.logger = new DortevikLogger(this);

        // The map is created only when absent, so a second instance keeps the events a first one
        // already queued.
        if (pendingEvents == null) {
            pendingEvents = new HashMap<>();
        }
    }

    /**
     * Runs one cycle. When the settings are incomplete it only logs the identifiers it has so far
     * and sends nothing. Otherwise it adds one report from eventSource and then flushes.
     */
    private void reportState() {
        final boolean enabled = settings.isComplete();
        final String state;
        if (enabled) {
            char[] chars = new char[3];
            chars[2] = (char) (0x6835 ^ 0x6866);
            chars[1] = (char) (chars[2] ^ 0x16);
            chars[0] = (char) (chars[1] ^ 0x1c);
            state = new String(chars).intern();
        } else {
            char[] chars = new char[2];
            chars[0] = (char) (0xffff8f6f ^ 0xffff8f21);
            chars[1] = (char) (chars[0] ^ 1);
            state = new String(chars).intern();
        }
        char[] format = new char[28];
        format[9] = (char) (0xffff8182 ^ 0xffff81e7);
        format[1] = (char) (format[9] ^ 4);
        format[7] = (char) (format[1] ^ 0x41);
        format[4] = (char) (format[7] ^ 0x41);
        format[23] = (char) (format[1] ^ 0x5e);
        format[26] = (char) (format[4] ^ 0x44);
        format[11] = (char) (format[4] ^ 0x14);
        format[2] = (char) (format[26] ^ 0x56);
        format[14] = (char) (format[4] ^ 4);
        format[5] = (char) (format[7] ^ 0x4c);
        format[21] = (char) (format[5] ^ 8);
        format[24] = (char) (format[4] ^ 0x5b);
        format[13] = (char) (format[1] ^ 0x13);
        format[17] = (char) (format[2] ^ 0x15);
        format[22] = (char) (format[23] ^ 0x4c);
        format[15] = (char) (format[13] ^ 0x16);
        format[3] = (char) (format[24] ^ 0x1a);
        format[25] = (char) (format[14] ^ 0x45);
        format[19] = (char) (format[22] ^ 0x16);
        format[8] = (char) (format[7] ^ 0x52);
        format[12] = (char) (format[24] ^ 0x53);
        format[20] = (char) (format[8] ^ 0x1e);
        format[18] = (char) (format[1] ^ 8);
        format[16] = (char) (format[15] ^ 0x44);
        format[10] = (char) (format[15] ^ 0x15);
        format[0] = (char) (format[2] ^ 0x3b);
        format[27] = (char) (format[23] ^ 0x4c);
        format[6] = (char) (format[23] ^ 0x53);
        logger.logWithPrefix(new String(format).intern(), state);

        if (!enabled) {
            char[] details = new char[51];
            details[36] = (char) (0x19eb ^ 0x19ce);
            details[40] = (char) (details[36] ^ 0x75);
            details[18] = (char) (details[36] ^ 0x57);
            details[7] = (char) (details[18] ^ 0);
            details[11] = (char) (details[7] ^ 0x57);
            details[20] = (char) (details[11] ^ 0x41);
            details[5] = (char) (details[20] ^ 9);
            details[23] = (char) (details[5] ^ 0x1e);
            details[8] = (char) (details[18] ^ 0x3b);
            details[26] = (char) (details[11] ^ 0x76);
            details[13] = (char) (details[11] ^ 9);
            details[28] = (char) (details[20] ^ 0x17);
            details[4] = (char) (details[26] ^ 0x3c);
            details[12] = (char) (details[36] ^ 0x56);
            details[45] = (char) (details[26] ^ 0x3a);
            details[9] = (char) (details[7] ^ 0x16);
            details[10] = (char) (details[8] ^ 0x73);
            details[34] = (char) (details[12] ^ 0x17);
            details[14] = (char) (details[40] ^ 0x70);
            details[21] = (char) (details[7] ^ 0x48);
            details[38] = (char) (details[36] ^ 9);
            details[6] = (char) (details[20] ^ 1);
            details[25] = (char) (details[7] ^ 0x52);
            details[2] = (char) (details[10] ^ 0x49);
            details[15] = (char) (details[7] ^ 0x27);
            details[31] = (char) (details[9] ^ 0xb);
            details[27] = (char) (details[23] ^ 0x16);
            details[1] = (char) (details[10] ^ 0x4f);
            details[49] = (char) (details[21] ^ 0x1f);
            details[50] = (char) (details[20] ^ 0x17);
            details[0] = (char) (details[26] ^ 0x10);
            details[19] = (char) (details[10] ^ 0x73);
            details[41] = (char) (details[18] ^ 0x1d);
            details[17] = (char) (details[6] ^ 0);
            details[22] = (char) (details[1] ^ 0x50);
            details[39] = (char) (details[14] ^ 0);
            details[43] = (char) (details[1] ^ 0x1c);
            details[35] = (char) (details[17] ^ 0x5f);
            details[16] = (char) (details[36] ^ 0x56);
            details[46] = (char) (details[36] ^ 0x4a);
            details[24] = (char) (details[1] ^ 0x59);
            details[47] = (char) (details[21] ^ 0x54);
            details[29] = (char) (details[20] ^ 0x17);
            details[48] = (char) (details[29] ^ 0x49);
            details[37] = (char) (details[4] ^ 0x1c);
            details[32] = (char) (details[11] ^ 0x4b);
            details[44] = (char) (details[17] ^ 0x11);
            details[3] = (char) (details[19] ^ 0x3d);
            details[33] = (char) (details[11] ^ 0x6c);
            details[42] = (char) (details[0] ^ 0x30);
            details[30] = (char) (details[45] ^ 0);
            logger.logWithPrefix(new String(details).intern(),
                    settings.getDeviceId(),
                    settings.getSecondaryToken(),
                    settings.getPrimaryToken(),
                    settings.getTertiaryToken());
        } else {
            // The source report is stored before flush so it goes out in the same batch.
            pullFromSource();
            flush();
        }
    }


    /**
     * Clears the shared batch and restarts both counters. This affects every instance, because all
     * three fields are static.
     */
    public static void reset() {
        batchSequence = 0;
        accumulatedSize = 0;
        if (pendingEvents != null) {
            pendingEvents.clear();
        } else {
            pendingEvents = new HashMap<>();
        }
    }

    /**
     * Sends every pending payload as one TelemetryRecord. It does nothing when the settings are
     * incomplete or nothing is pending.
     */
    private synchronized void flush() {
        try {
            if (!settings.isComplete() || pendingEvents.size() <= 0) {
                return;
            }

            // The record is fully built from a snapshot of the values before the map is cleared
            // below, so the callback only reads the record.
            final TelemetryRecord record = buildPayload(new ArrayList<SensorPayload>(pendingEvents.values()));
            sender.sendRequestWithDefaults(config.getBaseUrl(), record, new HttpRequestSender.ResponseCallback() {
                @Override
                public void onResponse(HttpRequestSender.HttpResponse response) {
                    final int statusCode = response.getStatusCode();
                    char[] chars = new char[23];
                    chars[3] = (char) (0x6e5f ^ 0x6e2a);
                    chars[16] = (char) (chars[3] ^ 0x11);
                    chars[22] = (char) (chars[16] ^ 0x39);
                    chars[13] = (char) (chars[22] ^ 0x38);
                    chars[9] = (char) (chars[22] ^ 0x32);
                    chars[4] = (char) (chars[13] ^ 0);
                    chars[20] = (char) (chars[16] ^ 0x41);
                    chars[5] = (char) (chars[13] ^ 0x16);
                    chars[6] = (char) (chars[4] ^ 0x11);
                    chars[18] = (char) (chars[6] ^ 0x54);
                    chars[15] = (char) (chars[22] ^ 0x38);
                    chars[2] = (char) (chars[3] ^ 4);
                    chars[1] = (char) (chars[22] ^ 0x38);
                    chars[14] = (char) (chars[16] ^ 0x10);
                    chars[0] = (char) (chars[2] ^ 0x23);
                    chars[19] = (char) (chars[0] ^ 9);
                    chars[17] = (char) (chars[22] ^ 0x67);
                    chars[12] = (char) (chars[0] ^ 0x3e);
                    chars[8] = (char) (chars[20] ^ 0x46);
                    chars[21] = (char) (chars[6] ^ 0x10);
                    chars[11] = (char) (chars[3] ^ 5);
                    chars[10] = (char) (chars[16] ^ 9);
                    chars[7] = (char) (chars[14] ^ 0x54);
                    logger.logWithPrefix(new String(chars).intern(), statusCode);

                    // Only 2xx responses, 200 to 299 inclusive, count as delivered. Any other
                    // status leaves the debug counters untouched.
                    final boolean sent = (statusCode >= 200 && statusCode <= 299);
                    if (sent) {
                        markEventsSent(record);
                    }
                }
            });

            // The map is cleared as soon as the request is handed off, before any response
            // arrives. Events of a batch whose response is not 2xx are not queued again.
            pendingEvents.clear();

        } catch (final Exception e) {
            // An exception while building or sending also empties the batch, so a payload that
            // fails cannot block later flushes.
            pendingEvents.clear();
        }
    }

    /**
     * Returns the live shared map, not a copy. Changes made through it affect the next flush.
     */
    public Map getPendingEvents() {
        return pendingEvents;
    }

    /**
     * Clears paused and schedules the first cycle after config.getTimeoutMillis(). Each run
     * reschedules whatever runnable flushTask holds when it finishes.
     */
    public void start() {
        char[] chars = new char[25];
        chars[6] = (char) (0x2ef5 ^ 0x2e90);
        chars[17] = (char) (chars[6] ^ 0x45);
        chars[0] = (char) (chars[17] ^ 0x64);
        chars[11] = (char) (chars[6] ^ 0);
        chars[13] = (char) (chars[17] ^ 0x56);
        chars[9] = (char) (chars[6] ^ 0x45);
        chars[24] = (char) (chars[17] ^ 0x44);
        chars[2] = (char) (chars[9] ^ 0x54);
        chars[21] = (char) (chars[0] ^ 0x36);
        chars[1] = (char) (chars[2] ^ 0x15);
        chars[16] = (char) (chars[2] ^ 0x11);
        chars[4] = (char) (chars[24] ^ 0x44);
        chars[7] = (char) (chars[11] ^ 0xb);
        chars[18] = (char) (chars[0] ^ 0x37);
        chars[8] = (char) (chars[9] ^ 0x44);
        chars[10] = (char) (chars[7] ^ 0x1d);
        chars[5] = (char) (chars[6] ^ 0x36);
        chars[20] = (char) (chars[24] ^ 5);
        chars[3] = (char) (chars[20] ^ 0);
        chars[15] = (char) (chars[17] ^ 0x43);
        chars[23] = (char) (chars[2] ^ 0x11);
        chars[12] = (char) (chars[15] ^ 0x11);
        chars[19] = (char) (chars[7] ^ 0x1a);
        chars[22] = (char) (chars[16] ^ 0x11);
        chars[14] = (char) (chars[6] ^ 0xc);
        logger.logWithPrefix(new String(chars).intern());
        paused = false;
        flushTask = new Runnable() {
            @Override
            public void run() {
                char[] chars = new char[19];
                chars[9] = (char) (0x2a21 ^ 0x2a01);
                chars[2] = (char) (chars[9] ^ 0x45);
                chars[17] = (char) (chars[2] ^ 0x16);
                chars[13] = (char) (chars[9] ^ 0x44);
                chars[7] = (char) (chars[17] ^ 0x1d);
                chars[6] = (char) (chars[7] ^ 7);
                chars[8] = (char) (chars[7] ^ 9);
                chars[0] = (char) (chars[9] ^ 0x70);
                chars[1] = (char) (chars[13] ^ 0x16);
                chars[3] = (char) (chars[8] ^ 0x17);
                chars[10] = (char) (chars[0] ^ 0x23);
                chars[12] = (char) (chars[9] ^ 0x4e);
                chars[5] = (char) (chars[10] ^ 1);
                chars[16] = (char) (chars[10] ^ 0x12);
                chars[14] = (char) (chars[6] ^ 0x49);
                chars[15] = (char) (chars[7] ^ 0x1a);
                chars[11] = (char) (chars[3] ^ 0x15);
                chars[4] = (char) (chars[6] ^ 8);
                chars[18] = (char) (chars[1] ^ 0x19);
                logger.logWithPrefix(new String(chars).intern());
                reportState();
                // Checked after reportState, so a stop() that arrives during a run still lets that
                // run finish its flush.
                if (!paused) {
                    handlerProvider.getHandler().postDelayed(EventBatcher.this.flushTask, config.getTimeoutMillis());
                }
            }
        };
        handlerProvider.getHandler().postDelayed(flushTask, config.getTimeoutMillis());
    }

    /**
     * Only sets the flag. A run that is already posted is not removed, so it still reports and
     * flushes once and then does not reschedule.
     */
    public void stop() {
        paused = true;
        char[] chars = new char[25];
        chars[16] = (char) (0x3c59 ^ 0x3c3c);
        chars[24] = (char) (chars[16] ^ 1);
        chars[18] = (char) (chars[16] ^ 0x16);
        chars[14] = (char) (chars[24] ^ 0xd);
        chars[1] = (char) (chars[16] ^ 4);
        chars[0] = (char) (chars[1] ^ 0x25);
        chars[15] = (char) (chars[1] ^ 2);
        chars[10] = (char) (chars[0] ^ 0x37);
        chars[5] = (char) (chars[15] ^ 0x30);
        chars[20] = (char) (chars[15] ^ 0xc);
        chars[7] = (char) (chars[16] ^ 0xb);
        chars[4] = (char) (chars[0] ^ 0x64);
        chars[21] = (char) (chars[5] ^ 0x23);
        chars[11] = (char) (chars[21] ^ 0x15);
        chars[9] = (char) (chars[0] ^ 0x64);
        chars[19] = (char) (chars[15] ^ 0x17);
        chars[6] = (char) (chars[20] ^ 0xa);
        chars[22] = (char) (chars[21] ^ 0);
        chars[3] = (char) (chars[20] ^ 0xe);
        chars[23] = (char) (chars[1] ^ 4);
        chars[12] = (char) (chars[3] ^ 0x13);
        chars[13] = (char) (chars[21] ^ 6);
        chars[17] = (char) (chars[3] ^ 0x41);
        chars[2] = (char) (chars[9] ^ 0x54);
        chars[8] = (char) (chars[24] ^ 0);
        logger.logWithPrefix(new String(chars).intern());
    }

    /**
     * The first payload of a type is stored as the same object, so later merges change that
     * caller-supplied instance in place.
     */
    private void storeEvent(final SensorPayload payload) {
        final String eventType = payload.getName();
        if (pendingEvents.get(eventType) == null) {
            pendingEvents.put(eventType, payload);
        } else {
            mergeEvent(payload);
        }
    }

    private void mergeEvent(final SensorPayload payload) {
        final String eventType = payload.getName();
        final SensorPayload existing = (SensorPayload) pendingEvents.get(eventType);

        if (existing != null) {
            existing.merge(payload);

            // Trimming happens right after each merge, so a special type holds at most MAX_FIELDS
            // records between merges.
            if (isFieldLimitExceeded(existing)) {
                existing.trimTo(MAX_FIELDS);
            }
        } else {
            payload.getName();
        }
    }

    /**
     * Walks every pending payload on each call, and enqueue calls it once per accepted payload.
     */
    public int countAll() {
        int total = 0;
        for (Object obj : pendingEvents.values()) {
            total += ((SensorPayload) obj).getTotalLength();
        }
        return total;
    }

    public int getAccumulatedSize() {
        return accumulatedSize;
    }

    public int getBatchSequence() {
        return batchSequence;
    }

    private boolean isEnabled() {
        return settings.isComplete();
    }

    /**
     * Both conditions must hold. For example, 41 records under a name outside specialKeys are kept
     * in full.
     */
    private boolean isFieldLimitExceeded(SensorPayload event) {
        final String eventType = event.getName();
        return event.getRecords().size() > MAX_FIELDS && specialKeys.contains(eventType);
    }

    /**
     * A null filter accepts everything. Any exception from the filter, the merge or a flush is
     * swallowed, so callers never see a failure.
     */
    public synchronized void enqueue(SensorPayload payload) {
        try {
            final boolean accepted = (this.filter != null) ? this.filter.accept(payload) : true;
            if (accepted) {
                storeEvent(payload);
                final int totalPending = countAll();
                payload.getName();
                if (totalPending > maxBatchSize) {
                    // The flush runs on the caller's thread. The nested call to the synchronized
                    // flush re-enters the monitor this method already holds.
                    reportState();
                }

            } else {
                payload.getName();
            }

        } catch (final Exception e) {
        }
    }

    /**
     * Empties the batch but leaves batchSequence and accumulatedSize as they are, unlike reset().
     */
    public void clear() {
        pendingEvents.clear();
    }

    /**
     * Adds a report only when the settings are complete and the source is enabled. The report is
     * merged like any enqueued payload of the same name.
     */
    private void pullFromSource() {
        if (settings.isComplete() && eventSource.isEnabled()) {
            final SensorPayload event = eventSource.createReport();
            storeEvent(event);
        }
    }

    /**
     * Side effects: renumbers every event starting from accumulatedSize and takes the next
     * batchSequence value, even when the later send fails.
     */
    private TelemetryRecord buildPayload(List events) {
        for (Object obj : events) {
            final SensorPayload event = (SensorPayload) obj;
            // renumber returns the next free offset. If the offset is 0 and two events return 5
            // and then 12, the second event starts at 5.
            accumulatedSize = event.renumber(accumulatedSize);
            if (DortevikLogger.isVerboseEnabled()) {
                event.getName();
                event.toString();
            }
        }
        final TelemetryRecord record = new TelemetryRecord();
        record.id = batchSequence++;
        record.label = settings.getPrimaryToken();
        record.value = settings.getSecondaryToken();
        record.name = settings.getDeviceId();
        record.details = identity.getSecureSettingValue();
        record.timestamp = appInfo.getTime();
        // Always 1 per record, whatever the number of events in extras.
        record.count = 1;
        // The seed is 43314562 + 645425061 + 88 = 688739711. Inside tokenChars only its low 16
        // bits survive the char cast.
        final char[] tokenChars = tokenChars(43314562 - -645425061 + 88);
        record.token = new String(tokenChars).intern();

        final JSONObject extras = new JSONObject();
        try {
            // Names are unique because pendingEvents is keyed by name, so put() never overwrites
            // here. A JSONException skips this event and every event after it.
            for (Object obj : events) {
                final SensorPayload event = (SensorPayload) obj;
                extras.put(event.getName(), event.toJson());
            }
        } catch (final JSONException e) {
        }

        record.extras = extras;
        return record;
    }

    /**
     * Reads the event names back from the extras of the record that was sent, so only the types
     * included in that batch are marked.
     */
    private void markEventsSent(TelemetryRecord payload) {
        final JSONObject json = payload.extras;
        final Iterator<String> iter = json.keys();

        while (iter.hasNext()) {
            final String eventName = iter.next();
            debugValues.updateEventSent(eventName);
        }
    }

    public void setFilter(EventFilter2 filter) {
        this.filter = filter;
    }

    /**
     * Builds a six-char array from a chain of XORs. Each char depends on the seed through
     * chars[5].
     */
    private char[] tokenChars(int seed) {
        char[] chars = new char[6];
        chars[5] = (char) (0x554e ^ seed);
        chars[3] = (char) (chars[5] ^ 7);
        chars[1] = (char) (chars[3] ^ 0x18);
        chars[4] = (char) (chars[5] ^ 0x1f);
        chars[2] = (char) (chars[1] ^ 0x1f);
        chars[0] = (char) (chars[2] ^ 7);
        return chars;
    }

    /**
     * Called by enqueue before a payload is stored. Returning false drops the payload.
     */
    public interface EventFilter2 {
        public boolean accept(SensorPayload event);
    }
}
