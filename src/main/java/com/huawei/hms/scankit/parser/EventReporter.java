/*
 * Collects scan events and forwards them to the HiAnalytics library, holding them in a buffer
 * until that library has been initialised with a server URL. Callers go through the shared
 * instance's onEvent. Before the reporter is ready, each event is queued in a bounded list, and a
 * ConfigLoaderThread is started at most once every six seconds. Separately, init resolves the URL
 * through GrsClient under a try-lock, initialises analytics, flips the ready flag and drains the
 * queue. After that, events are sent at once, and each send can arm a one-shot timer that uploads
 * three seconds later.
 */
package com.huawei.hms.scankit.parser;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.feature.DynamicModuleInitializer;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.hatool.HmsHiAnalyticsUtils;
import com.huawei.hms.scankit.util.ScanLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class EventReporter {
    /**
     * Time in epoch milliseconds of the last config thread start. It starts at 0, so the very
     * first unready event always starts a thread.
     */
    private volatile long lastCheckTime;
    /**
     * Set only inside flushPendingEvents, under the object monitor. It is volatile so that onEvent
     * can take the fast path without locking.
     */
    private volatile boolean ready;
    /**
     * Events waiting for initialisation, in arrival order, capped at 100. The list is set to null
     * once flushed, so it must never be touched after ready is true.
     */
    private List<PendingEvent> pendingEvents = new ArrayList<PendingEvent>(5);
    /**
     * Single background timer thread that runs the delayed upload tasks scheduled by sendEvent.
     */
    private Timer timer = new Timer();
    /**
     * True when no upload is pending. sendEvent clears it when scheduling a report, and
     * ReportTimerTask sets it back, so at most one upload is armed per window.
     */
    private volatile boolean reportAllowed = true;

    /**
     * Eagerly created singleton. The private constructor below keeps it the only instance.
     */
    private static volatile EventReporter instance = new EventReporter();
    /**
     * Used with tryLock in init, so concurrent initialisers return immediately instead of
     * blocking.
     */
    private final Lock initLock = new ReentrantLock();

    private EventReporter() {
    }

    /**
     * Holds one buffered event's name and parameter map until flushPendingEvents replays it.
     */
    private class PendingEvent {
        private String eventName;
        private LinkedHashMap<String, String> eventParams;

        private PendingEvent(String eventName, LinkedHashMap<String, String> eventParams) {
            this.eventName = eventName;
            this.eventParams = eventParams;
        }
    }

    /**
     * The second ready check is needed because onEvent reads ready without locking. If
     * flushPendingEvents ran in between, this monitor guarantees the event is sent instead of
     * being added to the already nulled list. Beyond 100 queued events, new ones are silently
     * dropped; for example, the 101st unready event is lost.
     */
    private synchronized void queueEvent(String eventName, LinkedHashMap<String, String> eventParams) {
        if (ready) {
            sendEvent(eventName, eventParams);
            return;
        }
        if (pendingEvents.size() >= 100) {
            return;
        }
        PendingEvent pendingEvent = new PendingEvent(eventName, eventParams);
        pendingEvents.add(pendingEvent);
    }

    /**
     * Records the event under both type codes 0 and 1, then logs the parameters. eventParams must
     * be non-null here, since toString is called on it. The first send after an upload schedules
     * the next upload; later sends within that window only record. For example, sends at 0 ms and
     * 1000 ms share the upload that fires at 3000 ms.
     */
    private void sendEvent(String eventName, LinkedHashMap<String, String> eventParams) {
        HmsHiAnalyticsUtils.onEvent(0, eventName, eventParams);
        HmsHiAnalyticsUtils.onEvent(1, eventName, eventParams);
        if (reportAllowed) {
            reportAllowed = false;
            timer.schedule(new ReportTimerTask(), 3000L);
        }
        String paramsText = eventParams.toString();
        char[] chars = new char[15];
        chars[0] = (char) (0xfffff215 ^ 0xfffff246);
        chars[8] = (char) (chars[0] ^ 0x32);
        chars[4] = (char) (chars[8] ^ 0x29);
        chars[7] = (char) (chars[8] ^ 0xf);
        chars[1] = (char) (chars[0] ^ 0x30);
        chars[6] = (char) (chars[0] ^ 0x12);
        chars[2] = (char) (chars[1] ^ 2);
        chars[9] = (char) (chars[2] ^ 0xd);
        chars[3] = (char) (chars[4] ^ 0x26);
        chars[11] = (char) (chars[2] ^ 0x15);
        chars[12] = (char) (chars[0] ^ 0x3a);
        chars[10] = (char) (chars[11] ^ 0xd);
        chars[13] = (char) (chars[10] ^ 0x1a);
        chars[14] = (char) (chars[1] ^ 0x10);
        chars[5] = (char) (chars[6] ^ 0x28);
        // Interning makes every call return the same String instance for this fixed log tag.
        String tag = new String(chars).intern();
        ScanLogger.info(tag, paramsText);
    }

    /**
     * Fires three seconds after being scheduled and asks the analytics library to upload what has
     * been recorded so far.
     */
    private class ReportTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                // The flag is reset before the upload call, so the next send can arm a new report
                // even when onReport throws.
                reportAllowed = true;
                HmsHiAnalyticsUtils.onReport();
            } catch (Exception e) {
                String msg = e.getMessage();
                char[] chars = new char[15];
                chars[14] = (char) (0xffffb3cc ^ 0xffffb3bf);
                chars[5] = (char) (chars[14] ^ 0x1a);
                chars[2] = (char) (chars[5] ^ 8);
                chars[8] = (char) (chars[2] ^ 0);
                chars[11] = (char) (chars[14] ^ 7);
                chars[9] = (char) (chars[8] ^ 0xd);
                chars[4] = (char) (chars[14] ^ 0x3b);
                chars[12] = (char) (chars[8] ^ 8);
                chars[10] = (char) (chars[4] ^ 0x31);
                chars[3] = (char) (chars[11] ^ 0x1a);
                chars[1] = (char) (chars[4] ^ 0x2b);
                chars[13] = (char) (chars[11] ^ 0x17);
                chars[7] = (char) (chars[1] ^ 0xd);
                chars[6] = (char) (chars[4] ^ 9);
                chars[0] = (char) (chars[13] ^ 0x30);
                String tag = new String(chars).intern();
                ScanLogger.error(tag, msg);
            }
        }
    }

    /**
     * Makes the reporter ready. It returns without changes if another thread holds the lock, if it
     * is already ready, if no Context is available, or if no URL can be resolved. In each of those
     * cases events stay queued, and a later onEvent may start another config thread.
     */
    final void init() {
        if (!initLock.tryLock()) {
            return;
        }
        try {
            if (ready) {
                return;
            }
            Context context = DynamicModuleInitializer.getContext();
            if (context == null) {
                return;
            }
            String url = getGrsUrl(context);
            // getGrsUrl returns null when it hits any exception, so null and empty are both
            // treated as "not resolvable yet".
            if (url == null || url.isEmpty()) {
                return;
            }
            HmsHiAnalyticsUtils.init(context, false, false, false, url, context.getPackageName());
            HmsHiAnalyticsUtils.enableLog();
            // Runs last, so ready becomes true only after the analytics library has been
            // initialised with the URL.
            flushPendingEvents();
        } finally {
            initLock.unlock();
        }
    }

    public static EventReporter getInstance() {
        return instance;
    }

    /**
     * The events are delivered through sendEvent in either branch. Only the unready path queues
     * them and may trigger configuration.
     */
    public void onEvent(String eventName, LinkedHashMap<String, String> eventParams) {
        if (ready) {
            sendEvent(eventName, eventParams);
        } else {
            queueEvent(eventName, eventParams);
            startConfigThread();
        }

    }

    /**
     * Synchronized with queueEvent, so no event can be added between setting ready and replaying
     * the list. Setting ready first keeps new callers on the direct path, and nulling the list
     * afterwards frees the buffered events.
     */
    private synchronized void flushPendingEvents() {
        ready = true;

        for (PendingEvent event : pendingEvents) {
            sendEvent(event.eventName, event.eventParams);
        }

        pendingEvents = null;
    }

    /**
     * Throttles config thread starts to one per 6000 ms. For example, calls at t, t+4000 and
     * t+7000 start threads only at t and t+7000. The check and update are not atomic, so close
     * concurrent calls may each start one.
     */
    private void startConfigThread() {
        long now = System.currentTimeMillis();
        if (now - lastCheckTime > 6000L) {
            lastCheckTime = now;
            char[] chars = new char[15];
            chars[9] = (char) (0x1512 ^ 0x157e);
            chars[6] = (char) (chars[9] ^ 0x2d);
            chars[2] = (char) (chars[6] ^ 0x20);
            chars[13] = (char) (chars[9] ^ 0xf);
            chars[14] = (char) (chars[9] ^ 0x1f);
            chars[3] = (char) (chars[2] ^ 0xf);
            chars[12] = (char) (chars[14] ^ 0x1a);
            chars[1] = (char) (chars[9] ^ 0xf);
            chars[4] = (char) (chars[13] ^ 0x2b);
            chars[5] = (char) (chars[6] ^ 0x28);
            chars[7] = (char) (chars[9] ^ 2);
            chars[0] = (char) (chars[9] ^ 0x3f);
            chars[11] = (char) (chars[4] ^ 0x3c);
            chars[8] = (char) (chars[6] ^ 0x20);
            chars[10] = (char) (chars[13] ^ 0x1a);
            String tag = new String(chars).intern();
            // Each thread gets this reporter and a fixed name string.
            new ConfigLoaderThread(this, tag).start();
        }
    }

    /**
     * Resolves the analytics upload URL through GrsClient, using the device country code when one
     * is available. Any exception along the way yields null.
     */
    private String getGrsUrl(Context context) {
        // The service name depends only on the offset passed to createCharBuffer, computed from
        // this constant expression.
        char[] serviceNameChars = createCharBuffer(670970616 - -813981172 - 25);
        String serviceName = new String(serviceNameChars).intern();
        String country = null;
        try {
            GrsBaseInfo baseInfo = new GrsBaseInfo();
            ServiceBinder binder = new ServiceBinder(context, false);
            country = binder.getCountryCode();

            // The log texts below are assembled but never written out.
            StringBuilder countrylog = new StringBuilder();
            char[] prefixChars = new char[31];
            prefixChars[19] = (char) (0x3bdd ^ 0x3b9e);
            prefixChars[20] = (char) (prefixChars[19] ^ 0x2c);
            prefixChars[27] = (char) (prefixChars[20] ^ 0);
            prefixChars[22] = (char) (prefixChars[20] ^ 1);
            prefixChars[18] = (char) (prefixChars[20] ^ 3);
            prefixChars[7] = (char) (prefixChars[19] ^ 0x26);
            prefixChars[15] = (char) (prefixChars[20] ^ 0);
            prefixChars[6] = (char) (prefixChars[19] ^ 0x2f);
            prefixChars[26] = (char) (prefixChars[6] ^ 0x2f);
            prefixChars[29] = (char) (prefixChars[22] ^ 0xb);
            prefixChars[3] = (char) (prefixChars[19] ^ 0);
            prefixChars[13] = (char) (prefixChars[6] ^ 0x56);
            prefixChars[25] = (char) (prefixChars[22] ^ 0x17);
            prefixChars[8] = (char) (prefixChars[26] ^ 0x20);
            prefixChars[17] = (char) (prefixChars[3] ^ 0x22);
            prefixChars[12] = (char) (prefixChars[26] ^ 0xf);
            prefixChars[10] = (char) (prefixChars[8] ^ 0x36);
            prefixChars[4] = (char) (prefixChars[20] ^ 0);
            prefixChars[30] = (char) (prefixChars[8] ^ 0x43);
            prefixChars[9] = (char) (prefixChars[30] ^ 0x54);
            prefixChars[11] = (char) (prefixChars[22] ^ 0x3c);
            prefixChars[0] = (char) (prefixChars[19] ^ 0x24);
            prefixChars[23] = (char) (prefixChars[18] ^ 0x18);
            prefixChars[14] = (char) (prefixChars[22] ^ 2);
            prefixChars[24] = (char) (prefixChars[7] ^ 0x17);
            prefixChars[1] = (char) (prefixChars[15] ^ 0xa);
            prefixChars[21] = (char) (prefixChars[3] ^ 0x36);
            prefixChars[2] = (char) (prefixChars[7] ^ 0x11);
            prefixChars[28] = (char) (prefixChars[11] ^ 0x36);
            prefixChars[16] = (char) (prefixChars[15] ^ 0xc);
            prefixChars[5] = (char) (prefixChars[29] ^ 9);
            String countryLogPrefix = new String(prefixChars).intern();
            countrylog.append(countryLogPrefix).append(country);

            // A null or empty country leaves the base info's service country unset. A single fixed
            // value is also excluded from being set.
            if (country != null && !country.isEmpty()) {
                char[] skippedChars = new char[7];
                skippedChars[4] = (char) (0xffff9c2e ^ 0xffff9c61);
                skippedChars[3] = (char) (skippedChars[4] ^ 1);
                skippedChars[1] = (char) (skippedChars[4] ^ 1);
                skippedChars[5] = (char) (skippedChars[4] ^ 0x18);
                skippedChars[2] = (char) (skippedChars[4] ^ 4);
                skippedChars[6] = (char) (skippedChars[4] ^ 1);
                skippedChars[0] = (char) (skippedChars[6] ^ 0x1b);
                String skippedCountry = new String(skippedChars).intern();
                if (!skippedCountry.equals(country)){
                    // Locale.ENGLISH keeps the upper-casing independent of the device locale.
                    baseInfo.setSerCountry(country.toUpperCase(Locale.ENGLISH));
                }
            }

            GrsClient client = new GrsClient(context, baseInfo);
            char[] keyChars = new char[7];
            keyChars[4] = (char) (0x4c0e ^ 0x4c40);
            keyChars[5] = (char) (keyChars[4] ^ 0xb);
            keyChars[1] = (char) (keyChars[5] ^ 0xa);
            keyChars[6] = (char) (keyChars[4] ^ 0x19);
            keyChars[0] = (char) (keyChars[4] ^ 0x1c);
            keyChars[2] = (char) (keyChars[0] ^ 0x1d);
            keyChars[3] = (char) (keyChars[6] ^ 3);
            String urlKey = new String(keyChars).intern();
            // The lookup is first tried with a primary key; a second key is used only when the
            // first yields null or an empty string.
            String url = client.synGetGrsUrl(serviceName, urlKey);
            if (TextUtils.isEmpty(url)) {
                char[] fallbackChars = new char[4];
                fallbackChars[0] = (char) (0x1be1 ^ 0x1bb3);
                fallbackChars[2] = (char) (fallbackChars[0] ^ 0x1d);
                fallbackChars[1] = (char) (fallbackChars[0] ^ 0x1d);
                fallbackChars[3] = (char) (fallbackChars[1] ^ 0x1b);
                String fallbackUrlKey = new String(fallbackChars).intern();
                url = client.synGetGrsUrl(serviceName, fallbackUrlKey);
            }
            StringBuilder urlLog = new StringBuilder();
            char[] urlPrefixChars = new char[21];
            urlPrefixChars[4] = (char) (0xffffd746 ^ 0xffffd721);
            urlPrefixChars[6] = (char) (urlPrefixChars[4] ^ 0x13);
            urlPrefixChars[2] = (char) (urlPrefixChars[6] ^ 7);
            urlPrefixChars[17] = (char) (urlPrefixChars[4] ^ 0x14);
            urlPrefixChars[20] = (char) (urlPrefixChars[2] ^ 0x53);
            urlPrefixChars[16] = (char) (urlPrefixChars[17] ^ 0x16);
            urlPrefixChars[10] = (char) (urlPrefixChars[20] ^ 0x4c);
            urlPrefixChars[12] = (char) (urlPrefixChars[6] ^ 7);
            urlPrefixChars[8] = (char) (urlPrefixChars[2] ^ 6);
            urlPrefixChars[9] = (char) (urlPrefixChars[10] ^ 0x1e);
            urlPrefixChars[15] = (char) (urlPrefixChars[16] ^ 6);
            urlPrefixChars[14] = (char) (urlPrefixChars[9] ^ 0x11);
            urlPrefixChars[18] = (char) (urlPrefixChars[4] ^ 0x14);
            urlPrefixChars[19] = (char) (urlPrefixChars[9] ^ 0x48);
            urlPrefixChars[7] = (char) (urlPrefixChars[9] ^ 0x52);
            urlPrefixChars[11] = (char) (urlPrefixChars[8] ^ 0x55);
            urlPrefixChars[1] = (char) (urlPrefixChars[4] ^ 0x15);
            urlPrefixChars[3] = (char) (urlPrefixChars[19] ^ 0x1a);
            urlPrefixChars[13] = (char) (urlPrefixChars[15] ^ 0x16);
            urlPrefixChars[0] = (char) (urlPrefixChars[2] ^ 0x14);
            urlPrefixChars[5] = (char) (urlPrefixChars[3] ^ 0x45);
            String urlLogPrefix = new String(urlPrefixChars).intern();
            StringBuilder urlLogTail = urlLog.append(urlLogPrefix).append(url);
            char[] serCountryChars = new char[16];
            serCountryChars[4] = (char) (0x5d0e ^ 0x5d7b);
            serCountryChars[12] = (char) (serCountryChars[4] ^ 0x10);
            serCountryChars[6] = (char) (serCountryChars[4] ^ 1);
            serCountryChars[0] = (char) (serCountryChars[12] ^ 0x45);
            serCountryChars[14] = (char) (serCountryChars[0] ^ 0x1d);
            serCountryChars[8] = (char) (serCountryChars[14] ^ 0x44);
            serCountryChars[15] = (char) (serCountryChars[8] ^ 0x59);
            serCountryChars[9] = (char) (serCountryChars[4] ^ 0x36);
            serCountryChars[11] = (char) (serCountryChars[0] ^ 0x44);
            serCountryChars[3] = (char) (serCountryChars[14] ^ 0x52);
            serCountryChars[13] = (char) (serCountryChars[11] ^ 0x44);
            serCountryChars[1] = (char) (serCountryChars[13] ^ 0);
            serCountryChars[7] = (char) (serCountryChars[15] ^ 0x52);
            serCountryChars[10] = (char) (serCountryChars[12] ^ 0xa);
            serCountryChars[2] = (char) (serCountryChars[7] ^ 0x11);
            serCountryChars[5] = (char) (serCountryChars[4] ^ 0x1b);
            String serCountryLogPrefix = new String(serCountryChars).intern();
            urlLogTail.append(serCountryLogPrefix).append(baseInfo.getSerCountry());
            return url;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a 33-character array where every slot is assigned. Each character is derived from
     * res[30], which is the only value mixed with offset, so a different offset changes every
     * character of the result.
     */
    private char[] createCharBuffer(int offset) {
        char[] res = new char[33];
        res[30] = (char) (0xffff90ba ^ offset);
        res[8] = (char) (res[30] ^ 0xc);
        res[17] = (char) (res[8] ^ 8);
        res[3] = (char) (res[17] ^ 0x43);
        res[21] = (char) (res[8] ^ 0x11);
        res[24] = (char) (res[3] ^ 0x4f);
        res[13] = (char) (res[8] ^ 0xa);
        res[18] = (char) (res[24] ^ 0xd);
        res[7] = (char) (res[30] ^ 0x1e);
        res[32] = (char) (res[8] ^ 0x16);
        res[0] = (char) (res[32] ^ 0x10);
        res[1] = (char) (res[0] ^ 0xc);
        res[22] = (char) (res[1] ^ 7);
        res[15] = (char) (res[22] ^ 0xc);
        res[12] = (char) (res[8] ^ 9);
        res[4] = (char) (res[22] ^ 0);
        res[2] = (char) (res[7] ^ 0x1a);
        res[6] = (char) (res[2] ^ 0xc);
        res[26] = (char) (res[12] ^ 0xd);
        res[9] = (char) (res[7] ^ 0x1e);
        res[19] = (char) (res[3] ^ 0x45);
        res[10] = (char) (res[18] ^ 0x42);
        res[28] = (char) (res[9] ^ 0x10);
        res[25] = (char) (res[24] ^ 0xf);
        res[20] = (char) (res[0] ^ 0xa);
        res[31] = (char) (res[10] ^ 0x4d);
        res[23] = (char) (res[12] ^ 5);
        res[16] = (char) (res[23] ^ 0x47);
        res[5] = (char) (res[19] ^ 0x1e);
        res[27] = (char) (res[22] ^ 4);
        res[11] = (char) (res[27] ^ 0xf);
        res[29] = (char) (res[8] ^ 0x11);
        res[14] = (char) (res[17] ^ 0x18);
        return res;
    }
}
