/*
 * Builds, compresses and encrypts report requests from stored analytics events, then hands them to
 * a ReportTask for sending. The constructor resolves a collector config, a storage policy and a
 * storage handler from the request's service config. Callers can size batches of at most 300 with
 * getBatchCount, slice them with takeBatch (which drops expired events), and pass them to send, or
 * call sendAll for the whole list. send draws a random request id. buildRequest refreshes the
 * per-site key material in KeyRegistry's map and gathers the attribute collectors into a
 * ReportContext. encodeEvents turns the events into bytes, and dispatch runs a ReportTask with the
 * shared callback; any failure along this path surfaces from send as an IllegalArgumentException.
 */
package com.huawei.hms.analytics.framework.report;

import android.text.TextUtils;

import com.huawei.hms.analytics.core.crypto.AesCipher;
import com.huawei.hms.analytics.core.crypto.RandomUtil;
import com.huawei.hms.analytics.core.crypto.RsaCipher;
import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.storage.Event;
import com.huawei.hms.analytics.core.storage.IStorageHandler;
import com.huawei.hms.analytics.framework.storage.StorageHandlerFactory;
import com.huawei.hms.analytics.framework.manager.AnalyticsConfigManager;
import com.huawei.hms.analytics.framework.manager.KeyInfo2;
import com.huawei.hms.analytics.framework.manager.KeyRegistry;
import com.huawei.hms.analytics.framework.compress.DeflateUtil;
import com.huawei.hms.analytics.framework.config.DeviceAttributeCollector;
import com.huawei.hms.analytics.framework.config.EvtHeaderAttributeCollector;
import com.huawei.hms.analytics.framework.config.ICallback;
import com.huawei.hms.analytics.framework.config.ICollectorConfig;
import com.huawei.hms.analytics.framework.config.IConfig;
import com.huawei.hms.analytics.framework.config.RomAttributeCollector;
import com.huawei.hms.analytics.framework.policy.IStoragePolicy;
import com.huawei.hms.analytics.framework.policy.IStoragePolicy.PolicyType;
import com.huawei.hms.analytics.framework.report.model.ReportBody;
import com.huawei.hms.analytics.framework.report.model.ReportConfig;
import com.huawei.hms.analytics.framework.report.model.ReportContext;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task which report event.
 *
 */
public abstract class EventReportTask {
    /**
     * Seconds in one hour, 3600; HOUR_MILLS below scales it to 3,600,000 ms, which buildRequest
     * multiplies by 12 for the key rotation period.
     */
    private static final int HOUR_SECOND = 60 * 60;

    /**
     * One hour in milliseconds (3600 * 1000 = 3,600,000); it fits in an int, but buildRequest
     * multiplies it by the long 12L so that the 43,200,000 ms product is computed as a long.
     */
    private static final int HOUR_MILLS = HOUR_SECOND * 1000;

    /**
     * Upper bound on events per batch, shared by getBatchCount (how many batches) and takeBatch
     * (how big each slice is), so the two stay consistent only while both read this constant.
     */
    private static final int REPORT_MAX_SIZE = 300;

    /**
     * Resolved once in the constructor from the request's service config; decides both event
     * expiry (STORAGECYCLY) and the PARAMS check.
     */
    private IStoragePolicy storagePolicy;

    /**
     * Resolved in the constructor and given the request's IConfig there; buildRequest,
     * getSpecialEvent and updateServiceListener all read it afterwards.
     */
    private ICollectorConfig collectorConfig;

    /**
     * The full event list for this task. takeBatch returns subList views of it, so expired events
     * removed from a batch are also removed from this list and later offsets shift.
     */
    protected List<Event> events;

    /**
     * May be null; removeExpiredEvents checks it before deleting, and only deletes when asked to.
     */
    protected IStorageHandler storageHandler;

    /**
     * Shared request settings: eventType, serviceConfig, iConfig and skipEncryption are read
     * throughout, and dispatch overwrites requestId on every send, so it always holds the id of
     * the most recent send.
     */
    protected ReportConfig request;

    /**
     * May be null; notifyResult skips it in that case, and dispatch copies it onto each ReportTask
     * it creates.
     */
    protected ICallback callback;

    /**
     * Get the special event for the request's event type.
     *
     * @return Event
     */
    public final Event getSpecialEvent() {
        // Delegates to the collector config, keyed by the request's event type; collectorConfig is
        // set in the constructor, so this is usable as soon as construction returns.
        return collectorConfig.getSpecialEvent(request.eventType);
    }

    /**
     * EventReportTask Constructor.
     *
     * @param events   event list
     * @param request  input param of request
     * @param callback call back
     */
    public EventReportTask(List<Event> events, ReportConfig request, ICallback callback) {
        // The list is stored by reference, not copied, so batch slicing and expiry removal later
        // change the caller's list too.
        this.events = events;
        this.callback = callback;
        this.request = request;
        // Collector config is looked up from the manager singleton per service config, then given
        // this request's IConfig before anything else uses it.
        collectorConfig = AnalyticsConfigManager.getInstance().getCollectorConfig(request.serviceConfig);
        collectorConfig.setIConfig(request.iConfig);
        // Both storage objects come from the factory keyed by the same service config, so expiry
        // decisions and deletions target the same storage.
        storagePolicy = StorageHandlerFactory.getStoragePolicy(request.serviceConfig);
        storageHandler = StorageHandlerFactory.getStorageHandler(request.serviceConfig);
    }

    /**
     * get send-task count.
     *
     * @param eventCount total No. of records
     * @return No. of send-task
     */
    public static long getBatchCount(long eventCount) {
        // Ceiling division by 300: for 650 events, 650 / 300 = 2 and the remainder 50 adds a third
        // batch, giving 3; exactly 600 gives 2, and 0 gives 0.
        long batches = eventCount / REPORT_MAX_SIZE;
        if (eventCount % REPORT_MAX_SIZE > 0) {
            ++batches;
        }
        return batches;
    }

    /**
     * send all events.
     */
    public final void sendAll() {
        // Sends the whole list in one request, with no 300-event slicing and no expiry filtering.
        send(events);
    }

    /**
     * clear expired events.
     *
     * @param events events to be clear
     * @param del    whether to delete them from storage as well
     */
    public final void removeExpiredEvents(List<Event> events, boolean del) {
        // Filters the given list in place: each event whose time (parsed as a long) the
        // STORAGECYCLY policy accepts is removed through the iterator and collected. A non-numeric
        // event time makes Long.parseLong throw NumberFormatException, which ends the loop partway
        // through.
        List<Event> remove = new ArrayList<>();
        Iterator<Event> it = events.iterator();
        while (it.hasNext()) {
            Event event = it.next();
            if (storagePolicy.decide(PolicyType.STORAGECYCLY, Long.parseLong(event.getEvtTime()))) {
                remove.add(event);
                // Removing through the iterator is what allows changing the list during the loop;
                // a plain list.remove here would throw ConcurrentModificationException on the next
                // call to next(). When the list is a subList from takeBatch, this also removes the
                // event from the backing list.
                it.remove();
            }
        }
        // Storage deletion runs only when at least one event expired and the caller asked for it;
        // takeBatch passes false, so its expired events leave memory but stay in storage.
        if (remove.size() > 0 && del) {
            if (storageHandler != null) {
                // Assembles the log message prefix one character at a time from fixed values, then
                // appends the number of removed events.
                char[] prefixChars = new char[15];
                prefixChars[2] = (char) (0xffffccd3 ^ 0xffffccbf);
                prefixChars[13] = (char) (prefixChars[2] ^ 0x56);
                prefixChars[5] = (char) (prefixChars[13] ^ 0x5f);
                prefixChars[12] = (char) (prefixChars[5] ^ 0x16);
                prefixChars[11] = (char) (prefixChars[5] ^ 0x11);
                prefixChars[10] = (char) (prefixChars[5] ^ 0xb);
                prefixChars[0] = (char) (prefixChars[10] ^ 0xa);
                prefixChars[7] = (char) (prefixChars[5] ^ 0);
                prefixChars[14] = (char) (prefixChars[7] ^ 0x45);
                prefixChars[8] = (char) (prefixChars[5] ^ 0x13);
                prefixChars[3] = (char) (prefixChars[2] ^ 9);
                prefixChars[9] = (char) (prefixChars[11] ^ 0x11);
                prefixChars[1] = (char) (prefixChars[11] ^ 0x11);
                prefixChars[4] = (char) (prefixChars[9] ^ 0x11);
                prefixChars[6] = (char) (prefixChars[9] ^ 0x45);
                String message = new StringBuilder(new String(prefixChars).intern()).append(remove.size()).toString();
                // Assembles the debug log tag the same way; the log line is written before the
                // removed events are deleted from storage.
                char[] tagChars = new char[16];
                tagChars[14] = (char) (0x67ed ^ 0x6783);
                tagChars[5] = (char) (tagChars[14] ^ 0x1a);
                tagChars[13] = (char) (tagChars[5] ^ 0x11);
                tagChars[6] = (char) (tagChars[5] ^ 0x35);
                tagChars[2] = (char) (tagChars[13] ^ 0x15);
                tagChars[1] = (char) (tagChars[13] ^ 0);
                tagChars[10] = (char) (tagChars[13] ^ 2);
                tagChars[7] = (char) (tagChars[10] ^ 0x14);
                tagChars[4] = (char) (tagChars[6] ^ 0x33);
                tagChars[12] = (char) (tagChars[7] ^ 0x1e);
                tagChars[0] = (char) (tagChars[14] ^ 0x3c);
                tagChars[15] = (char) (tagChars[14] ^ 0x1a);
                tagChars[11] = (char) (tagChars[5] ^ 0x1a);
                tagChars[3] = (char) (tagChars[14] ^ 1);
                tagChars[9] = (char) (tagChars[13] ^ 0xc);
                tagChars[8] = (char) (tagChars[1] ^ 0x16);
                HiLog.d(new String(tagChars).intern(), message);
                storageHandler.deleteEvents(remove);
            }
        }
    }

    /**
     * check the PARAMS storage policy for the current config.
     *
     * @return has the policy
     */
    public final boolean checkParamsPolicy() {
        // Asks the storage policy for a PARAMS decision against the request's IConfig; the result
        // comes straight from the policy.
        return storagePolicy.decide(PolicyType.PARAMS, request.iConfig);
    }

    /**
     * get report list.
     *
     * @param offset offset of source data list.
     * @return report list
     */
    public final List<Event> takeBatch(int offset) {
        // Returns a view, not a copy, covering offset up to min(size, offset + 300). With 650
        // events and offset 600 the slice is [600, 650), i.e. 50 events. An offset larger than the
        // list size throws IndexOutOfBoundsException.
        List<Event> resEvents = events.subList(offset,
                Math.min(events.size(), offset + REPORT_MAX_SIZE));
        // Expired events are dropped from the slice, which also shrinks the backing list; with del
        // set to false they are not deleted from storage.
        removeExpiredEvents(resEvents, false);
        return resEvents;
    }

    /**
     * callback to the dispatcher after SDK report the data.
     *
     * @param curcount the count of reported
     */
    public final void notifyResult(long curcount) {
        // Reports only the count; the first and third callback arguments are fixed at -1, and the
        // full event list is passed rather than any single batch.
        if (callback != null) {
            callback.onResult(-1, curcount, -1, events);
        }
    }

    /**
     * send events from list.
     *
     * @param events source data
     */
    public final void send(List<Event> events) {
        // A fresh 16-character random id for each send; it goes into the report body inside
        // buildRequest and into request.requestId in dispatch, so both carry the same value.
        String requestId = RandomUtil.getInstance().generateSecureRandomStr(16);
        // A null context means no encrypted key was available for the site, which leads to the
        // exception in the else branch below.
        ReportContext doctor = buildRequest(requestId);
        if (doctor != null) {
            // encodeEvents returns an empty array on every failure path and on empty input, so a
            // non-empty result is the only signal that there is something to send.
            byte[] requestBytes = encodeEvents(events, doctor, request.skipEncryption);
            if (requestBytes.length != 0) {
                // Reached only with a non-empty payload; sending goes through dispatch and
                // ReportTask.
                dispatch(requestBytes, requestId, events);
            } else {
                // Builds a warning tag and message character by character, logs them, then throws.
                // Callers of send and sendAll must therefore expect IllegalArgumentException when
                // the list is empty, a collector is missing, nothing was collected, or encoding
                // failed.
                char[] tagChars = new char[16];
                tagChars[14] = (char) (0xffffc8fc ^ 0xffffc892);
                tagChars[6] = (char) (tagChars[14] ^ 0x2f);
                tagChars[8] = (char) (tagChars[14] ^ 0x1d);
                tagChars[5] = (char) (tagChars[8] ^ 7);
                tagChars[12] = (char) (tagChars[14] ^ 3);
                tagChars[13] = (char) (tagChars[12] ^ 8);
                tagChars[3] = (char) (tagChars[8] ^ 0x1c);
                tagChars[11] = (char) (tagChars[6] ^ 0x2f);
                tagChars[7] = (char) (tagChars[14] ^ 0x1d);
                tagChars[9] = (char) (tagChars[5] ^ 0x1d);
                tagChars[1] = (char) (tagChars[7] ^ 0x16);
                tagChars[0] = (char) (tagChars[5] ^ 0x26);
                tagChars[10] = (char) (tagChars[7] ^ 0x14);
                tagChars[15] = (char) (tagChars[3] ^ 0x1b);
                tagChars[4] = (char) (tagChars[1] ^ 0x17);
                tagChars[2] = (char) (tagChars[7] ^ 3);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[21];
                messageChars[0] = (char) (0x32d8 ^ 0x32aa);
                messageChars[14] = (char) (messageChars[0] ^ 1);
                messageChars[19] = (char) (messageChars[14] ^ 7);
                messageChars[13] = (char) (messageChars[0] ^ 0x1b);
                messageChars[17] = (char) (messageChars[0] ^ 0x1f);
                messageChars[3] = (char) (messageChars[17] ^ 0x18);
                messageChars[1] = (char) (messageChars[0] ^ 0x17);
                messageChars[11] = (char) (messageChars[13] ^ 0x10);
                messageChars[15] = (char) (messageChars[14] ^ 0x53);
                messageChars[4] = (char) (messageChars[3] ^ 0x10);
                messageChars[9] = (char) (messageChars[15] ^ 0x4f);
                messageChars[6] = (char) (messageChars[4] ^ 0x11);
                messageChars[18] = (char) (messageChars[19] ^ 4);
                messageChars[5] = (char) (messageChars[13] ^ 0x1a);
                messageChars[7] = (char) (messageChars[17] ^ 0x4d);
                messageChars[10] = (char) (messageChars[0] ^ 0x16);
                messageChars[12] = (char) (messageChars[10] ^ 0x44);
                messageChars[20] = (char) (messageChars[15] ^ 0x59);
                messageChars[2] = (char) (messageChars[19] ^ 5);
                messageChars[8] = (char) (messageChars[14] ^ 0x11);
                messageChars[16] = (char) (messageChars[20] ^ 0x1c);
                HiLog.w(tag, new String(messageChars).intern());
                char[] errorChars = new char[20];
                errorChars[15] = (char) (0x4eba ^ 0x4edf);
                errorChars[13] = (char) (errorChars[15] ^ 0x16);
                errorChars[16] = (char) (errorChars[15] ^ 8);
                errorChars[6] = (char) (errorChars[15] ^ 0);
                errorChars[14] = (char) (errorChars[15] ^ 0x45);
                errorChars[17] = (char) (errorChars[15] ^ 0x15);
                errorChars[10] = (char) (errorChars[6] ^ 0xd);
                errorChars[7] = (char) (errorChars[15] ^ 0xb);
                errorChars[4] = (char) (errorChars[7] ^ 0x4e);
                errorChars[1] = (char) (errorChars[17] ^ 0x1f);
                errorChars[0] = (char) (errorChars[7] ^ 0xc);
                errorChars[3] = (char) (errorChars[10] ^ 0x11);
                errorChars[8] = (char) (errorChars[7] ^ 9);
                errorChars[2] = (char) (errorChars[13] ^ 0x17);
                errorChars[11] = (char) (errorChars[14] ^ 0);
                errorChars[19] = (char) (errorChars[4] ^ 0x59);
                errorChars[18] = (char) (errorChars[19] ^ 0xd);
                errorChars[5] = (char) (errorChars[4] ^ 0x4c);
                errorChars[12] = (char) (errorChars[19] ^ 0x10);
                errorChars[9] = (char) (errorChars[15] ^ 0x11);
                throw new IllegalArgumentException(new String(errorChars).intern());
            }
        } else {
            // Null context from buildRequest: the exception message is assembled the same way and
            // thrown without logging first.
            char[] errorChars = new char[22];
            errorChars[13] = (char) (0x24bb ^ 0x24d7);
            errorChars[6] = (char) (errorChars[13] ^ 0x29);
            errorChars[3] = (char) (errorChars[13] ^ 3);
            errorChars[16] = (char) (errorChars[3] ^ 0x1c);
            errorChars[20] = (char) (errorChars[16] ^ 0x1f);
            errorChars[5] = (char) (errorChars[6] ^ 0x21);
            errorChars[2] = (char) (errorChars[13] ^ 0);
            errorChars[12] = (char) (errorChars[13] ^ 9);
            errorChars[10] = (char) (errorChars[3] ^ 0);
            errorChars[15] = (char) (errorChars[16] ^ 0x1a);
            errorChars[17] = (char) (errorChars[15] ^ 0x49);
            errorChars[8] = (char) (errorChars[3] ^ 0x1b);
            errorChars[9] = (char) (errorChars[20] ^ 0x21);
            errorChars[0] = (char) (errorChars[20] ^ 0x19);
            errorChars[1] = (char) (errorChars[10] ^ 0x1f);
            errorChars[21] = (char) (errorChars[0] ^ 0x19);
            errorChars[7] = (char) (errorChars[1] ^ 6);
            errorChars[14] = (char) (errorChars[21] ^ 0x4c);
            errorChars[11] = (char) (errorChars[14] ^ 0x44);
            errorChars[19] = (char) (errorChars[7] ^ 3);
            errorChars[18] = (char) (errorChars[10] ^ 1);
            errorChars[4] = (char) (errorChars[3] ^ 0xe);
            throw new IllegalArgumentException(new String(errorChars).intern());
        }
    }

    /**
     * Returns the context needed to encrypt one request, or null when the site has no encrypted
     * key. The KeyRegistry singleton's map caches one KeyInfo2 per site, so key material is shared
     * by every task that reports to the same site.
     */
    private ReportContext buildRequest(String reportRequestId) {
        KeyRegistry keyRegistry = KeyRegistry.getInstance();
        Map<String, KeyInfo2> keyMap = keyRegistry.keyMap;
        String site = request.iConfig.getSite();

        // Cache miss: a new KeyInfo2 is filled by populateKeyInfo and stored. The 12-hour rotation
        // check below applies only to entries that were already cached.
        KeyInfo2 keyConfig = keyMap.get(site);
        if (keyConfig == null) {
            keyConfig = new KeyInfo2();
            KeyRegistry.populateKeyInfo(keyConfig, site);
            keyMap.put(site, keyConfig);
        } else {
            // A cached entry is refreshed in place when its stored public key version differs from
            // the registry's current version for the site.
            String curVersion = KeyRegistry.getPubKeyVersion(site);
            String version = keyConfig.pubKeyVersion;
            if (!version.equals(curVersion)) {
                KeyRegistry.populateKeyInfo(keyConfig, site);
            }
            // Rotates the session key once it is older than 12 hours (43,200,000 ms). An entry
            // updated 13 hours ago is 46,800,000 ms old and rotates; one updated 11 hours ago
            // (39,600,000 ms) keeps its key.
            if (System.currentTimeMillis() - keyConfig.updateTime > 12L * HOUR_MILLS) {
                //change the secure key every twelve hours.
                String randomKey = RandomUtil.getInstance().generateSecureRandomStr(16);
                // The new 16-character random key is RSA-encrypted with the site's public key. The
                // plain key later encrypts the payload, and only the encrypted form is placed in
                // the report body.
                String encryptedKey = RsaCipher.encrypt(keyConfig.getPublicKey(), randomKey);
                keyConfig.randomKey = randomKey;
                keyConfig.encryptedKey = encryptedKey;
                // The timestamp is reset only after both key fields are replaced, so the next
                // rotation is measured from this point.
                keyConfig.updateTime = System.currentTimeMillis();
            }
        }
        // No encrypted key (null or empty) means the request cannot carry its session key, so send
        // treats null here as a failure.
        if (TextUtils.isEmpty(keyConfig.encryptedKey)) {
            return null;
        }

        // The collector config syncs its OAID before the attribute collectors and the app id are
        // read below.
        collectorConfig.syncOaid();

        // The collector config's app id is held under the local name packageName and stored in the
        // body's eventType field, while the encrypted session key is stored in appId.
        String packageName = collectorConfig.getAppId();
        DeviceAttributeCollector deviceAttribute = collectorConfig.getDeviceAttribute(request.eventType);
        String appId = keyConfig.encryptedKey;

        ReportBody reportBody = new ReportBody();
        reportBody.eventType = packageName;
        reportBody.appId = appId;
        // The request id from send is stored in the body's sdkVersion field.
        reportBody.sdkVersion = reportRequestId;
        reportBody.serviceConfig = request.serviceConfig;
        // Builds a fixed five-character prefix and a fixed three-character suffix character by
        // character; the body's aaid field becomes prefix, then the request event type, then
        // suffix.
        char[] prefixChars = new char[5];
        prefixChars[4] = (char) (0x5efe ^ 0x5e97);
        prefixChars[2] = (char) (prefixChars[4] ^ 0x1a);
        prefixChars[3] = (char) (prefixChars[4] ^ 1);
        prefixChars[1] = (char) (prefixChars[3] ^ 5);
        prefixChars[0] = (char) (prefixChars[2] ^ 0x1b);
        StringBuffer buffer = new StringBuffer(new String(prefixChars).intern()).append(request.eventType);
        char[] suffixChars = new char[3];
        suffixChars[0] = (char) (0x3005 ^ 0x3074);
        suffixChars[2] = (char) (suffixChars[0] ^ 5);
        suffixChars[1] = (char) (suffixChars[0] ^ 3);
        reportBody.aaid = buffer.append(new String(suffixChars).intern()).toString();
        // The body's packageName field holds the current time in milliseconds, rendered as a
        // decimal string.
        reportBody.packageName = String.valueOf(System.currentTimeMillis());

        // The body is serialized once and passed to getEvtCustomHeader, so the custom header
        // collector receives every field set above.
        JSONObject jsonObject = reportBody.toJson();

        EvtHeaderAttributeCollector evtCustomHeader =
            collectorConfig.getEvtCustomHeader(request.eventType, jsonObject);

        RomAttributeCollector romAttribute = collectorConfig.getRomAttribute(request.eventType);

        // The context carries the three collectors, the plain random key (used as secureKey for
        // AES in encodeEvents) and the service config. Any collector may be null here;
        // encodeEvents checks for that.
        return new ReportContext(deviceAttribute, evtCustomHeader,
                romAttribute, keyConfig.randomKey, request.serviceConfig);
    }

    /**
     * Produces deflated bytes of an outer JSON object holding device attributes (plus common
     * params) in the clear, and an AES-CBC-encrypted, deflated inner object holding the custom
     * header (with ROM attributes) and the event array. Every failure returns an empty array,
     * never null: empty or null events, a missing collector, nothing collected, a null device
     * attribute object, or an encoding or JSON exception.
     */
    private static byte[] encodeEvents(List<Event> events, ReportContext requestDoctor, boolean skipEncryption) {
        // Tag used only for the exception paths at the end; it is assembled character by
        // character, like the ordinary tag below.
        char[] exceptionTagChars = new char[16];
        exceptionTagChars[14] = (char) (0x5b56 ^ 0x5b38);
        exceptionTagChars[15] = (char) (exceptionTagChars[14] ^ 0x1a);
        exceptionTagChars[11] = (char) (exceptionTagChars[14] ^ 0);
        exceptionTagChars[5] = (char) (exceptionTagChars[14] ^ 0x1a);
        exceptionTagChars[0] = (char) (exceptionTagChars[15] ^ 0x26);
        exceptionTagChars[3] = (char) (exceptionTagChars[15] ^ 0x1b);
        exceptionTagChars[2] = (char) (exceptionTagChars[15] ^ 4);
        exceptionTagChars[1] = (char) (exceptionTagChars[5] ^ 0x11);
        exceptionTagChars[8] = (char) (exceptionTagChars[2] ^ 3);
        exceptionTagChars[6] = (char) (exceptionTagChars[1] ^ 0x24);
        exceptionTagChars[7] = (char) (exceptionTagChars[1] ^ 0x16);
        exceptionTagChars[12] = (char) (exceptionTagChars[2] ^ 0x1d);
        exceptionTagChars[4] = (char) (exceptionTagChars[11] ^ 0x1c);
        exceptionTagChars[13] = (char) (exceptionTagChars[1] ^ 0);
        exceptionTagChars[9] = (char) (exceptionTagChars[12] ^ 4);
        exceptionTagChars[10] = (char) (exceptionTagChars[12] ^ 0xa);
        String exceptionTag = new String(exceptionTagChars).intern();
        char[] tagChars = new char[13];
        tagChars[3] = (char) (0x6b4 ^ 0x6db);
        tagChars[11] = (char) (tagChars[3] ^ 0xe);
        tagChars[0] = (char) (tagChars[11] ^ 0x34);
        tagChars[6] = (char) (tagChars[3] ^ 0x2a);
        tagChars[7] = (char) (tagChars[6] ^ 0x33);
        tagChars[5] = (char) (tagChars[6] ^ 0x21);
        tagChars[1] = (char) (tagChars[3] ^ 0x1f);
        tagChars[8] = (char) (tagChars[3] ^ 0x1b);
        tagChars[4] = (char) (tagChars[0] ^ 0x34);
        tagChars[9] = (char) (tagChars[3] ^ 0x2d);
        tagChars[2] = (char) (tagChars[6] ^ 0x29);
        tagChars[10] = (char) (tagChars[0] ^ 0x30);
        tagChars[12] = (char) (tagChars[7] ^ 0x18);
        String tag = new String(tagChars).intern();
        String errorMessage;
        try {
            // Null or empty input: a warning is logged and an empty array returned before any
            // collector runs.
            if (events == null || events.size() == 0) {
                char[] messageChars = new char[28];
                messageChars[22] = (char) (0xf ^ 0x60);
                messageChars[11] = (char) (messageChars[22] ^ 0x1b);
                messageChars[24] = (char) (messageChars[11] ^ 7);
                messageChars[5] = (char) (messageChars[11] ^ 0x15);
                messageChars[10] = (char) (messageChars[22] ^ 0xc);
                messageChars[14] = (char) (messageChars[22] ^ 1);
                messageChars[6] = (char) (messageChars[5] ^ 0x17);
                messageChars[2] = (char) (messageChars[11] ^ 0);
                messageChars[23] = (char) (messageChars[10] ^ 0x43);
                messageChars[9] = (char) (messageChars[14] ^ 0xf);
                messageChars[15] = (char) (messageChars[6] ^ 0x33);
                messageChars[4] = (char) (messageChars[24] ^ 0x1b);
                messageChars[3] = (char) (messageChars[9] ^ 0x41);
                messageChars[19] = (char) (messageChars[3] ^ 0x54);
                messageChars[18] = (char) (messageChars[6] ^ 0x18);
                messageChars[17] = (char) (messageChars[9] ^ 4);
                messageChars[16] = (char) (messageChars[23] ^ 0x56);
                messageChars[21] = (char) (messageChars[9] ^ 0x15);
                messageChars[13] = (char) (messageChars[22] ^ 0);
                messageChars[8] = (char) (messageChars[11] ^ 0x54);
                messageChars[7] = (char) (messageChars[24] ^ 0x16);
                messageChars[0] = (char) (messageChars[9] ^ 0x2f);
                messageChars[20] = (char) (messageChars[5] ^ 0x41);
                messageChars[1] = (char) (messageChars[16] ^ 0x19);
                messageChars[25] = (char) (messageChars[21] ^ 0x11);
                messageChars[12] = (char) (messageChars[3] ^ 0x49);
                messageChars[27] = (char) (messageChars[14] ^ 0xa);
                messageChars[26] = (char) (messageChars[16] ^ 0x18);
                HiLog.w(tag, new String(messageChars).intern());
                return new byte[0];
            }
            // All three collectors are required; a single missing one stops encoding with a
            // warning.
            if (requestDoctor.deviceAttribute == null || requestDoctor.evtCustomHeader == null
                    || requestDoctor.romAttribute == null) {
                char[] messageChars = new char[26];
                messageChars[21] = (char) (0x39a3 ^ 0x3983);
                messageChars[12] = (char) (messageChars[21] ^ 0x45);
                messageChars[14] = (char) (messageChars[12] ^ 0xa);
                messageChars[11] = (char) (messageChars[21] ^ 0x54);
                messageChars[17] = (char) (messageChars[12] ^ 9);
                messageChars[15] = (char) (messageChars[17] ^ 8);
                messageChars[23] = (char) (messageChars[15] ^ 0x11);
                messageChars[19] = (char) (messageChars[21] ^ 0x49);
                messageChars[1] = (char) (messageChars[11] ^ 0x1a);
                messageChars[10] = (char) (messageChars[19] ^ 0x1c);
                messageChars[8] = (char) (messageChars[15] ^ 0xd);
                messageChars[16] = (char) (messageChars[11] ^ 0x11);
                messageChars[3] = (char) (messageChars[12] ^ 0x45);
                messageChars[25] = (char) (messageChars[14] ^ 3);
                messageChars[5] = (char) (messageChars[10] ^ 1);
                messageChars[18] = (char) (messageChars[11] ^ 0x54);
                messageChars[9] = (char) (messageChars[16] ^ 7);
                messageChars[13] = (char) (messageChars[17] ^ 0x21);
                messageChars[20] = (char) (messageChars[16] ^ 0x16);
                messageChars[7] = (char) (messageChars[9] ^ 0x10);
                messageChars[0] = (char) (messageChars[16] ^ 0xa);
                messageChars[2] = (char) (messageChars[1] ^ 0xb);
                messageChars[4] = (char) (messageChars[9] ^ 3);
                messageChars[22] = (char) (messageChars[14] ^ 1);
                messageChars[6] = (char) (messageChars[5] ^ 0);
                messageChars[24] = (char) (messageChars[22] ^ 2);
                HiLog.w(tag, new String(messageChars).intern());
                return new byte[0];
            }

            // The events are turned into a JSON array by the context, honoring the request's
            // skipEncryption flag; an empty result means nothing is left to send.
            JSONArray evtArray = requestDoctor.collectEvents(events, skipEncryption);
            if (evtArray.length() == 0) {
                char[] messageChars = new char[18];
                messageChars[11] = (char) (0x728d ^ 0x72fe);
                messageChars[0] = (char) (messageChars[11] ^ 0);
                messageChars[9] = (char) (messageChars[0] ^ 0x53);
                messageChars[16] = (char) (messageChars[11] ^ 7);
                messageChars[3] = (char) (messageChars[0] ^ 0x17);
                messageChars[15] = (char) (messageChars[16] ^ 4);
                messageChars[6] = (char) (messageChars[0] ^ 0x12);
                messageChars[7] = (char) (messageChars[3] ^ 0x10);
                messageChars[2] = (char) (messageChars[7] ^ 0x1a);
                messageChars[12] = (char) (messageChars[9] ^ 0);
                messageChars[5] = (char) (messageChars[16] ^ 0x10);
                messageChars[10] = (char) (messageChars[16] ^ 0x1d);
                messageChars[4] = (char) (messageChars[2] ^ 0x4e);
                messageChars[17] = (char) (messageChars[2] ^ 0x17);
                messageChars[8] = (char) (messageChars[17] ^ 0x18);
                messageChars[1] = (char) (messageChars[2] ^ 0xb);
                messageChars[14] = (char) (messageChars[6] ^ 0xc);
                messageChars[13] = (char) (messageChars[14] ^ 8);
                HiLog.i(tag, new String(messageChars).intern());
                return new byte[0];
            }

            // Outer request object; only the device block and the encrypted data string go into
            // it.
            JSONObject jsonObject = new JSONObject();
            // Device attributes are collected per call; a null result stops encoding with a
            // warning.
            JSONObject deviceAttribute = requestDoctor.deviceAttribute.doCollector();
            if (deviceAttribute == null) {
                char[] messageChars = new char[18];
                messageChars[12] = (char) (0xffffbfc8 ^ 0xffffbfbb);
                messageChars[8] = (char) (messageChars[12] ^ 0x1c);
                messageChars[9] = (char) (messageChars[12] ^ 0x1d);
                messageChars[3] = (char) (messageChars[9] ^ 0xa);
                messageChars[4] = (char) (messageChars[9] ^ 0xb);
                messageChars[10] = (char) (messageChars[9] ^ 0x4e);
                messageChars[1] = (char) (messageChars[3] ^ 1);
                messageChars[14] = (char) (messageChars[4] ^ 0xb);
                messageChars[11] = (char) (messageChars[12] ^ 0x1a);
                messageChars[15] = (char) (messageChars[14] ^ 0x1b);
                messageChars[13] = (char) (messageChars[3] ^ 0x44);
                messageChars[17] = (char) (messageChars[11] ^ 5);
                messageChars[16] = (char) (messageChars[17] ^ 0);
                messageChars[2] = (char) (messageChars[8] ^ 0xe);
                messageChars[5] = (char) (messageChars[17] ^ 0x1e);
                messageChars[7] = (char) (messageChars[13] ^ 0x53);
                messageChars[6] = (char) (messageChars[16] ^ 0x26);
                messageChars[0] = (char) (messageChars[9] ^ 6);
                HiLog.w(tag, new String(messageChars).intern());
                return new byte[0];
            }
            // Common params from the context are nested inside the device attribute object under a
            // key assembled character by character.
            char[] commonParamsKeyChars = new char[10];
            commonParamsKeyChars[6] = (char) (0xfffff72e ^ 0xfffff74b);
            commonParamsKeyChars[5] = (char) (commonParamsKeyChars[6] ^ 6);
            commonParamsKeyChars[2] = (char) (commonParamsKeyChars[6] ^ 0x17);
            commonParamsKeyChars[3] = (char) (commonParamsKeyChars[6] ^ 0x13);
            commonParamsKeyChars[8] = (char) (commonParamsKeyChars[6] ^ 4);
            commonParamsKeyChars[1] = (char) (commonParamsKeyChars[3] ^ 0x13);
            commonParamsKeyChars[9] = (char) (commonParamsKeyChars[1] ^ 2);
            commonParamsKeyChars[0] = (char) (commonParamsKeyChars[1] ^ 0x16);
            commonParamsKeyChars[4] = (char) (commonParamsKeyChars[1] ^ 0xc);
            commonParamsKeyChars[7] = (char) (commonParamsKeyChars[5] ^ 0x17);
            deviceAttribute.put(new String(commonParamsKeyChars).intern(), requestDoctor.getCommonParams());
            char[] deviceKeyChars = new char[6];
            deviceKeyChars[0] = (char) (0x568d ^ 0x56e5);
            deviceKeyChars[2] = (char) (deviceKeyChars[0] ^ 9);
            deviceKeyChars[4] = (char) (deviceKeyChars[0] ^ 0xd);
            deviceKeyChars[5] = (char) (deviceKeyChars[2] ^ 0x13);
            deviceKeyChars[3] = (char) (deviceKeyChars[5] ^ 0x16);
            deviceKeyChars[1] = (char) (deviceKeyChars[5] ^ 0x17);
            // The device block is placed in the outer object, outside the encrypted part.
            jsonObject.put(new String(deviceKeyChars).intern(), deviceAttribute);
            // this inner object is compressed and encrypted before being sent
            JSONObject contentJson = new JSONObject();
            // The custom header object comes from the collector built in buildRequest with the
            // serialized report body.
            JSONObject customHeader = requestDoctor.evtCustomHeader.doCollector();
            char[] romKeyChars = new char[10];
            romKeyChars[7] = (char) (0xefd ^ 0xe94);
            romKeyChars[4] = (char) (romKeyChars[7] ^ 0xc);
            romKeyChars[1] = (char) (romKeyChars[4] ^ 0x17);
            romKeyChars[0] = (char) (romKeyChars[4] ^ 0x15);
            romKeyChars[5] = (char) (romKeyChars[1] ^ 0);
            romKeyChars[6] = (char) (romKeyChars[0] ^ 4);
            romKeyChars[9] = (char) (romKeyChars[6] ^ 7);
            romKeyChars[8] = (char) (romKeyChars[9] ^ 0x16);
            romKeyChars[2] = (char) (romKeyChars[9] ^ 0x1c);
            romKeyChars[3] = (char) (romKeyChars[2] ^ 0x1f);
            // ROM attributes are nested inside the custom header rather than placed at the top
            // level.
            customHeader.put(new String(romKeyChars).intern(), requestDoctor.romAttribute.doCollector());
            char[] headerKeyChars = new char[13];
            headerKeyChars[12] = (char) (0xffff9ee1 ^ 0xffff9e8f);
            headerKeyChars[11] = (char) (headerKeyChars[12] ^ 1);
            headerKeyChars[0] = (char) (headerKeyChars[11] ^ 0xa);
            headerKeyChars[3] = (char) (headerKeyChars[12] ^ 0);
            headerKeyChars[2] = (char) (headerKeyChars[0] ^ 0);
            headerKeyChars[5] = (char) (headerKeyChars[11] ^ 0x1c);
            headerKeyChars[6] = (char) (headerKeyChars[0] ^ 0x3a);
            headerKeyChars[1] = (char) (headerKeyChars[0] ^ 0x13);
            headerKeyChars[7] = (char) (headerKeyChars[2] ^ 6);
            headerKeyChars[10] = (char) (headerKeyChars[2] ^ 8);
            headerKeyChars[8] = (char) (headerKeyChars[2] ^ 0xa);
            headerKeyChars[9] = (char) (headerKeyChars[12] ^ 3);
            headerKeyChars[4] = (char) (headerKeyChars[10] ^ 0x19);
            // The header and, below, the event array form the inner content that gets encrypted.
            contentJson.put(new String(headerKeyChars).intern(), customHeader);
            char[] eventsKeyChars = new char[6];
            eventsKeyChars[2] = (char) (0xffffda00 ^ 0xffffda65);
            eventsKeyChars[0] = (char) (eventsKeyChars[2] ^ 0);
            eventsKeyChars[4] = (char) (eventsKeyChars[2] ^ 0x11);
            eventsKeyChars[1] = (char) (eventsKeyChars[4] ^ 2);
            eventsKeyChars[3] = (char) (eventsKeyChars[4] ^ 0x1a);
            eventsKeyChars[5] = (char) (eventsKeyChars[4] ^ 7);
            contentJson.put(new String(eventsKeyChars).intern(), evtArray);

            // The inner JSON is encoded with ReportContext's charset, deflated, then AES-CBC
            // encrypted with the plain session key from buildRequest. Compression runs before
            // encryption, since encrypted bytes would not compress.
            String cipItem = AesCipher.encryptCbc(
                    DeflateUtil.deflate(contentJson.toString().getBytes(ReportContext.charset)), requestDoctor.secureKey);
            char[] dataKeyChars = new char[5];
            dataKeyChars[2] = (char) (0x63bc ^ 0x63d9);
            dataKeyChars[0] = (char) (dataKeyChars[2] ^ 0);
            dataKeyChars[4] = (char) (dataKeyChars[0] ^ 0x11);
            dataKeyChars[1] = (char) (dataKeyChars[4] ^ 2);
            dataKeyChars[3] = (char) (dataKeyChars[2] ^ 0xb);
            // The encrypted content string is added to the outer object under its own key.
            jsonObject.put(new String(dataKeyChars).intern(), cipItem);

            String requestText = jsonObject.toString();
            // The outer text is encoded with a charset name assembled character by character;
            // getBytes(String) throws UnsupportedEncodingException for an unknown name, which is
            // caught below.
            char[] charsetChars = new char[5];
            charsetChars[4] = (char) (0xffffa4da ^ 0xffffa4e2);
            charsetChars[1] = (char) (charsetChars[4] ^ 0x6c);
            charsetChars[0] = (char) (charsetChars[1] ^ 1);
            charsetChars[3] = (char) (charsetChars[0] ^ 0x78);
            charsetChars[2] = (char) (charsetChars[1] ^ 0x12);
            // The whole outer object is deflated again, so the payload is compressed as a whole
            // while only the inner content is encrypted.
            return DeflateUtil.deflate(requestText.getBytes(new String(charsetChars).intern()));
        } catch (UnsupportedEncodingException e) {
            // Encoding failure: an error message is assembled character by character and control
            // falls through to the shared warning and empty return below.
            char[] messageChars = new char[50];
            messageChars[30] = (char) (0xffffa819 ^ 0xffffa86b);
            messageChars[32] = (char) (messageChars[30] ^ 0x17);
            messageChars[27] = (char) (messageChars[30] ^ 2);
            messageChars[8] = (char) (messageChars[30] ^ 0x5a);
            messageChars[1] = (char) (messageChars[27] ^ 0x15);
            messageChars[46] = (char) (messageChars[32] ^ 4);
            messageChars[23] = (char) (messageChars[30] ^ 0x27);
            messageChars[6] = (char) (messageChars[23] ^ 0x21);
            messageChars[31] = (char) (messageChars[30] ^ 6);
            messageChars[12] = (char) (messageChars[23] ^ 0x32);
            messageChars[38] = (char) (messageChars[32] ^ 0xc);
            messageChars[48] = (char) (messageChars[27] ^ 0x51);
            messageChars[24] = (char) (messageChars[32] ^ 0xb);
            messageChars[40] = (char) (messageChars[27] ^ 0x17);
            messageChars[39] = (char) (messageChars[30] ^ 0x1c);
            messageChars[0] = (char) (messageChars[39] ^ 0x1d);
            messageChars[14] = (char) (messageChars[0] ^ 7);
            messageChars[36] = (char) (messageChars[14] ^ 0x1b);
            messageChars[41] = (char) (messageChars[0] ^ 0x53);
            messageChars[25] = (char) (messageChars[24] ^ 0x1d);
            messageChars[35] = (char) (messageChars[0] ^ 0x10);
            messageChars[15] = (char) (messageChars[23] ^ 0x17);
            messageChars[21] = (char) (messageChars[25] ^ 0x5e);
            messageChars[9] = (char) (messageChars[48] ^ 8);
            messageChars[20] = (char) (messageChars[48] ^ 1);
            messageChars[7] = (char) (messageChars[23] ^ 0x34);
            messageChars[43] = (char) (messageChars[48] ^ 0x4e);
            messageChars[42] = (char) (messageChars[1] ^ 3);
            messageChars[5] = (char) (messageChars[23] ^ 0x34);
            messageChars[16] = (char) (messageChars[21] ^ 0x54);
            messageChars[22] = (char) (messageChars[14] ^ 0x54);
            messageChars[49] = (char) (messageChars[14] ^ 0x55);
            messageChars[2] = (char) (messageChars[27] ^ 0x1e);
            messageChars[13] = (char) (messageChars[40] ^ 2);
            messageChars[34] = (char) (messageChars[32] ^ 0x45);
            messageChars[28] = (char) (messageChars[27] ^ 0);
            messageChars[47] = (char) (messageChars[0] ^ 7);
            messageChars[10] = (char) (messageChars[7] ^ 0x5b);
            messageChars[44] = (char) (messageChars[25] ^ 1);
            messageChars[19] = (char) (messageChars[20] ^ 0x53);
            messageChars[4] = (char) (messageChars[12] ^ 0x23);
            messageChars[45] = (char) (messageChars[49] ^ 0x4c);
            messageChars[3] = (char) (messageChars[35] ^ 7);
            messageChars[29] = (char) (messageChars[46] ^ 0xe);
            messageChars[26] = (char) (messageChars[30] ^ 7);
            messageChars[11] = (char) (messageChars[24] ^ 0x4e);
            messageChars[33] = (char) (messageChars[20] ^ 0x44);
            messageChars[17] = (char) (messageChars[11] ^ 0x54);
            messageChars[18] = (char) (messageChars[23] ^ 0x30);
            messageChars[37] = (char) (messageChars[23] ^ 0x31);
            errorMessage = new String(messageChars).intern();
        } catch (JSONException e) {
            // JSON construction failure from any put call gets its own message and takes the same
            // fall-through path.
            char[] messageChars = new char[14];
            messageChars[13] = (char) (0xffffe488 ^ 0xffffe4e6);
            messageChars[9] = (char) (messageChars[13] ^ 0x1e);
            messageChars[3] = (char) (messageChars[9] ^ 0x1e);
            messageChars[8] = (char) (messageChars[9] ^ 0x15);
            messageChars[1] = (char) (messageChars[13] ^ 0x1d);
            messageChars[12] = (char) (messageChars[8] ^ 0xa);
            messageChars[7] = (char) (messageChars[1] ^ 0x10);
            messageChars[10] = (char) (messageChars[9] ^ 4);
            messageChars[2] = (char) (messageChars[1] ^ 0x1c);
            messageChars[5] = (char) (messageChars[10] ^ 0x11);
            messageChars[4] = (char) (messageChars[10] ^ 0x54);
            messageChars[0] = (char) (messageChars[13] ^ 4);
            messageChars[11] = (char) (messageChars[7] ^ 0xa);
            messageChars[6] = (char) (messageChars[3] ^ 0x16);
            errorMessage = new String(messageChars).intern();
        }
        // Both exception paths end here with a warning under the exception tag and an empty array,
        // which send turns into IllegalArgumentException.
        HiLog.w(exceptionTag, errorMessage);
        return new byte[0];
    }

    private void dispatch(byte[] requestBytes, String sdkVersion, List<Event> events) {
        // The request id is written into the shared request object, so each send overwrites the id
        // left by the previous send.
        request.requestId = sdkVersion;
        // The ReportTask receives the payload, the shared request and the events just encoded. It
        // gets the same callback as this task and is run directly on the calling thread, with no
        // executor.
        ReportTask reportTask = new ReportTask(requestBytes, request, events);
        reportTask.callback = callback;
        reportTask.run();
    }

    /**
     * forward the service listener switch to the collector config.
     *
     * @param switches on or off
     * @param iConfig  config of the service
     */
    public final void updateServiceListener(boolean switches, IConfig iConfig) {
        // Forwards the switch and config to the collector config, which was resolved for this
        // task's service config in the constructor.
        collectorConfig.serviceListener(switches, iConfig);
    }
}
