/*
 * Turns a batch of GRS response holders into one analytics event and sends it from
 * HianalyticsHelper's report executor. report checks its inputs and the reporting switch, then
 * queues a task. The task picks one main holder, the first that is OK or not-modified, or else the
 * last one, and flattens it with toReportMap into the event's top-level fields. Each other holder
 * becomes a JSON object appended to the caller's JSONArray. If that array is not empty, it is
 * attached as a single string field before the event is logged and passed to onEvent.
 */
package com.huawei.hms.framework.network.grs.request;

import android.content.Context;

import com.huawei.hms.framework.common.ExceptionCode;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;
import com.huawei.hms.framework.common.hianalytics.LinkedHashMapPack;
import com.huawei.hms.framework.network.grs.report.GrsReportData;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * report net response data
 *
 */
public class ReportHelper {

    /**
     * change net response data to map
     *
     * @param grsResponseHolder net response data
     * @return map data
     */
    private static LinkedHashMap<String, String> toReportMap(GrsResponseHolder grsResponseHolder) {
        // Collects the entries that make up one report record, which getAll returns as a
        // LinkedHashMap at the end, so keys keep their insertion order: code, reason, optional
        // message, host, cache start time, expire time, timestamp.
        final LinkedHashMapPack grsReportDataDaoPack = new LinkedHashMapPack();
        // A non-null exception decides the branch below. A failed request is reported by its
        // error, a completed one by its response code.
        Exception ex = grsResponseHolder.getException();
        // The key strings in this method are built at run time. One slot is seeded from an XOR of
        // two constants, and every other slot is XORed from a slot assigned before it. Reordering
        // these assignments would read a slot that is still zero and change the key.
        char[] reasonKeyChars = new char[14];
        reasonKeyChars[3] = (char) (0x70d5 ^ 0x70b0);
        reasonKeyChars[7] = (char) (reasonKeyChars[3] ^ 0xa);
        reasonKeyChars[9] = (char) (reasonKeyChars[3] ^ 0x3a);
        reasonKeyChars[11] = (char) (reasonKeyChars[7] ^ 0xe);
        reasonKeyChars[10] = (char) (reasonKeyChars[3] ^ 0xb);
        reasonKeyChars[12] = (char) (reasonKeyChars[11] ^ 0xc);
        reasonKeyChars[8] = (char) (reasonKeyChars[12] ^ 3);
        reasonKeyChars[5] = (char) (reasonKeyChars[9] ^ 0x2b);
        reasonKeyChars[4] = (char) (reasonKeyChars[11] ^ 0x11);
        reasonKeyChars[13] = (char) (reasonKeyChars[7] ^ 0xa);
        reasonKeyChars[1] = (char) (reasonKeyChars[12] ^ 0x15);
        reasonKeyChars[2] = (char) (reasonKeyChars[5] ^ 0x17);
        reasonKeyChars[6] = (char) (reasonKeyChars[5] ^ 0x1d);
        reasonKeyChars[0] = (char) (reasonKeyChars[2] ^ 6);
        // intern returns the pooled instance, so every call yields the same String object for this
        // key.
        String reasonKey = new String(reasonKeyChars).intern();
        char[] codeKeyChars = new char[10];
        codeKeyChars[8] = (char) (0xffffb5b7 ^ 0xffffb5d3);
        codeKeyChars[3] = (char) (codeKeyChars[8] ^ 0xb);
        codeKeyChars[7] = (char) (codeKeyChars[3] ^ 0);
        codeKeyChars[2] = (char) (codeKeyChars[7] ^ 0x1d);
        codeKeyChars[1] = (char) (codeKeyChars[8] ^ 0x16);
        codeKeyChars[6] = (char) (codeKeyChars[7] ^ 0xc);
        codeKeyChars[0] = (char) (codeKeyChars[3] ^ 0xa);
        codeKeyChars[4] = (char) (codeKeyChars[6] ^ 0x11);
        codeKeyChars[9] = (char) (codeKeyChars[4] ^ 0x17);
        codeKeyChars[5] = (char) (codeKeyChars[4] ^ 0x2d);
        String codeKey = new String(codeKeyChars).intern();
        // Both branches write under codeKey and reasonKey, so a consumer sees those two keys in
        // every record whichever way the request ended.
        if (ex != null) {
            // The numeric code comes from ExceptionCode's mapping of the exception rather than
            // from any HTTP status, which a failed request may not have.
            grsReportDataDaoPack.put(codeKey, ExceptionCode.getErrorCodeFromException(ex));
            // Only the simple class name is stored, for example SocketTimeoutException rather than
            // the fully qualified name.
            grsReportDataDaoPack.put(reasonKey, ex.getClass().getSimpleName());
            // The third key exists only in the exception branch, so records for completed
            // responses carry one entry fewer.
            char[] infoKeyChars = new char[7];
            infoKeyChars[0] = (char) (0xfffffb43 ^ 0xfffffb2e);
            infoKeyChars[2] = (char) (infoKeyChars[0] ^ 0x1e);
            infoKeyChars[6] = (char) (infoKeyChars[0] ^ 8);
            infoKeyChars[5] = (char) (infoKeyChars[2] ^ 0x14);
            infoKeyChars[4] = (char) (infoKeyChars[6] ^ 4);
            infoKeyChars[3] = (char) (infoKeyChars[4] ^ 0x12);
            infoKeyChars[1] = (char) (infoKeyChars[6] ^ 0);
            // The exception message goes through StringUtils.anonymizeMessage before it is stored,
            // so the raw message text is not placed in the record.
            grsReportDataDaoPack.put(new String(infoKeyChars).intern(),
                StringUtils.anonymizeMessage(ex.getMessage()));
        } else {
            // For a completed response, the response code and the retry interval fill the same two
            // keys the exception branch uses.
            grsReportDataDaoPack.put(codeKey, grsResponseHolder.getResponseCode());
            grsReportDataDaoPack.put(reasonKey,
                grsResponseHolder.getRetryInterval());
        }

        // The host key is built in the same slot-by-slot XOR way as the keys above.
        char[] hostKeyChars = new char[6];
        hostKeyChars[2] = (char) (0x4ff6 ^ 0x4f9b);
        hostKeyChars[0] = (char) (hostKeyChars[2] ^ 9);
        hostKeyChars[4] = (char) (hostKeyChars[0] ^ 0xd);
        hostKeyChars[1] = (char) (hostKeyChars[2] ^ 2);
        hostKeyChars[5] = (char) (hostKeyChars[2] ^ 3);
        hostKeyChars[3] = (char) (hostKeyChars[4] ^ 8);
        String hostKey = new String(hostKeyChars).intern();
        // The request URL is parsed, and only its host is reported.
        String url = grsResponseHolder.getUrl();
        // A URL that fails to parse skips the host entry entirely. The record is still built and
        // returned, with one key fewer.
        try {
            grsReportDataDaoPack.put(hostKey, new URL(url).getHost());
        } catch (MalformedURLException e) {
            // The log tag and message for the parse failure are built only on this path, so a
            // successful parse pays nothing for them.
            char[] tagChars = new char[14];
            tagChars[8] = (char) (0x48e6 ^ 0x48ae);
            tagChars[3] = (char) (tagChars[8] ^ 0x2d);
            tagChars[12] = (char) (tagChars[3] ^ 0);
            tagChars[11] = (char) (tagChars[3] ^ 0x15);
            tagChars[0] = (char) (tagChars[3] ^ 0x2d);
            tagChars[9] = (char) (tagChars[12] ^ 0);
            tagChars[1] = (char) (tagChars[11] ^ 0x11);
            tagChars[7] = (char) (tagChars[1] ^ 0x15);
            tagChars[13] = (char) (tagChars[1] ^ 0x13);
            tagChars[10] = (char) (tagChars[12] ^ 9);
            tagChars[4] = (char) (tagChars[7] ^ 4);
            tagChars[6] = (char) (tagChars[8] ^ 0x3a);
            tagChars[2] = (char) (tagChars[0] ^ 0x1a);
            tagChars[5] = (char) (tagChars[9] ^ 0xa);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[33];
            messageChars[6] = (char) (0xffff992a ^ 0xffff990a);
            messageChars[30] = (char) (messageChars[6] ^ 0x49);
            messageChars[2] = (char) (messageChars[6] ^ 0x50);
            messageChars[19] = (char) (messageChars[6] ^ 0x45);
            messageChars[27] = (char) (messageChars[2] ^ 0x15);
            messageChars[23] = (char) (messageChars[2] ^ 0x3c);
            messageChars[3] = (char) (messageChars[27] ^ 0xa);
            messageChars[17] = (char) (messageChars[27] ^ 0x17);
            messageChars[13] = (char) (messageChars[30] ^ 8);
            messageChars[7] = (char) (messageChars[6] ^ 0x48);
            messageChars[18] = (char) (messageChars[2] ^ 0x1d);
            messageChars[22] = (char) (messageChars[13] ^ 0x33);
            messageChars[9] = (char) (messageChars[2] ^ 3);
            messageChars[20] = (char) (messageChars[6] ^ 0x44);
            messageChars[1] = (char) (messageChars[18] ^ 8);
            messageChars[21] = (char) (messageChars[3] ^ 0x3a);
            messageChars[8] = (char) (messageChars[1] ^ 0xa);
            messageChars[14] = (char) (messageChars[22] ^ 0x3e);
            messageChars[11] = (char) (messageChars[19] ^ 0x45);
            messageChars[15] = (char) (messageChars[7] ^ 0xe);
            messageChars[4] = (char) (messageChars[11] ^ 0x52);
            messageChars[0] = (char) (messageChars[23] ^ 0x3e);
            messageChars[28] = (char) (messageChars[23] ^ 0x3c);
            messageChars[5] = (char) (messageChars[22] ^ 0x26);
            messageChars[16] = (char) (messageChars[0] ^ 0x1d);
            messageChars[10] = (char) (messageChars[2] ^ 4);
            messageChars[32] = (char) (messageChars[14] ^ 2);
            messageChars[25] = (char) (messageChars[2] ^ 8);
            messageChars[26] = (char) (messageChars[30] ^ 0xa);
            messageChars[24] = (char) (messageChars[3] ^ 0x2a);
            messageChars[29] = (char) (messageChars[15] ^ 0x12);
            messageChars[12] = (char) (messageChars[27] ^ 0x28);
            messageChars[31] = (char) (messageChars[19] ^ 0xa);
            // The failure is logged as a warning with the exception attached and is not rethrown,
            // so report keeps going for the remaining holders.
            Logger.w(tag, new String(messageChars).intern(), e);
        }

        // The three long values below are copied as they stand from the holder, with no unit
        // conversion or validation.
        long cacheTime = grsResponseHolder.getCacheStartTime();
        char[] cacheTimeKeyChars = new char[14];
        cacheTimeKeyChars[2] = (char) (0x21a1 ^ 0x21d0);
        cacheTimeKeyChars[8] = (char) (cacheTimeKeyChars[2] ^ 5);
        cacheTimeKeyChars[4] = (char) (cacheTimeKeyChars[2] ^ 2);
        cacheTimeKeyChars[1] = (char) (cacheTimeKeyChars[4] ^ 0x16);
        cacheTimeKeyChars[5] = (char) (cacheTimeKeyChars[2] ^ 5);
        cacheTimeKeyChars[6] = (char) (cacheTimeKeyChars[5] ^ 0x15);
        cacheTimeKeyChars[3] = (char) (cacheTimeKeyChars[1] ^ 0x3a);
        cacheTimeKeyChars[0] = (char) (cacheTimeKeyChars[1] ^ 0x17);
        cacheTimeKeyChars[13] = (char) (cacheTimeKeyChars[4] ^ 0x16);
        cacheTimeKeyChars[11] = (char) (cacheTimeKeyChars[4] ^ 0x1a);
        cacheTimeKeyChars[9] = (char) (cacheTimeKeyChars[2] ^ 0x2e);
        cacheTimeKeyChars[10] = (char) (cacheTimeKeyChars[5] ^ 0);
        cacheTimeKeyChars[7] = (char) (cacheTimeKeyChars[2] ^ 3);
        cacheTimeKeyChars[12] = (char) (cacheTimeKeyChars[9] ^ 0x32);
        grsReportDataDaoPack.put(new String(cacheTimeKeyChars).intern(), cacheTime);
        // The expire time is stored next to the cache start time so the two can be compared on the
        // receiving side.
        long expiretime = grsResponseHolder.getExpireTime();
        char[] expireTimeKeyChars = new char[12];
        expireTimeKeyChars[1] = (char) (0xffffff8d ^ 0xffffffe8);
        expireTimeKeyChars[3] = (char) (expireTimeKeyChars[1] ^ 0x3a);
        expireTimeKeyChars[6] = (char) (expireTimeKeyChars[3] ^ 0x3b);
        expireTimeKeyChars[11] = (char) (expireTimeKeyChars[3] ^ 0x3a);
        expireTimeKeyChars[8] = (char) (expireTimeKeyChars[1] ^ 0x11);
        expireTimeKeyChars[4] = (char) (expireTimeKeyChars[1] ^ 0);
        expireTimeKeyChars[5] = (char) (expireTimeKeyChars[1] ^ 0xb);
        expireTimeKeyChars[2] = (char) (expireTimeKeyChars[4] ^ 0x14);
        expireTimeKeyChars[9] = (char) (expireTimeKeyChars[2] ^ 0x18);
        expireTimeKeyChars[7] = (char) (expireTimeKeyChars[3] ^ 0);
        expireTimeKeyChars[0] = (char) (expireTimeKeyChars[5] ^ 0x1c);
        expireTimeKeyChars[10] = (char) (expireTimeKeyChars[7] ^ 0x32);
        grsReportDataDaoPack.put(new String(expireTimeKeyChars).intern(), expiretime);
        // This timestamp is the holder's own. The batch-level currentTime is stored separately by
        // the caller in report.
        long timeStamp = grsResponseHolder.getTimestamp();
        char[] timeStampKeyChars = new char[14];
        timeStampKeyChars[11] = (char) (0xffff84f1 ^ 0xffff8498);
        timeStampKeyChars[6] = (char) (timeStampKeyChars[11] ^ 0x1d);
        timeStampKeyChars[2] = (char) (timeStampKeyChars[11] ^ 0x18);
        timeStampKeyChars[8] = (char) (timeStampKeyChars[11] ^ 5);
        timeStampKeyChars[4] = (char) (timeStampKeyChars[11] ^ 0x1d);
        timeStampKeyChars[12] = (char) (timeStampKeyChars[2] ^ 0x1c);
        timeStampKeyChars[10] = (char) (timeStampKeyChars[2] ^ 5);
        timeStampKeyChars[9] = (char) (timeStampKeyChars[8] ^ 0x33);
        timeStampKeyChars[5] = (char) (timeStampKeyChars[2] ^ 0x1e);
        timeStampKeyChars[13] = (char) (timeStampKeyChars[5] ^ 0xa);
        timeStampKeyChars[1] = (char) (timeStampKeyChars[11] ^ 0xc);
        timeStampKeyChars[0] = (char) (timeStampKeyChars[5] ^ 0x1d);
        timeStampKeyChars[7] = (char) (timeStampKeyChars[0] ^ 0x13);
        timeStampKeyChars[3] = (char) (timeStampKeyChars[2] ^ 0x2e);
        grsReportDataDaoPack.put(new String(timeStampKeyChars).intern(), timeStamp);
        // Each call builds a new pack, so the returned map shares no state with earlier calls and
        // can be handed to a JSONObject or merged into the event.
        return grsReportDataDaoPack.getAll();
    }

    /**
     * report net response data to hms analytics
     *
     * @param processedResultData net response data
     * @param currentTime current time
     * @param previousResponseDataJsonArray collected report entries, the remaining ones are appended to it
     * @param context context
     */
    public static void report(final ArrayList<GrsResponseHolder> processedResultData, final long currentTime,
        final JSONArray previousResponseDataJsonArray, final Context context) {
        // Nothing is queued when there is no context or no holders. An empty list returns here, so
        // the task never starts with an empty batch.
        if (context == null || processedResultData == null || processedResultData.size() <= 0) {
            return;
        }

        HianalyticsHelper hianalyticsHelper = HianalyticsHelper.getInstance();
        // When the helper says reporting is not enabled for this context, the method returns
        // before any work is submitted, and neither argument collection is touched.
        if (!hianalyticsHelper.isEnableReportNoSeed(context)) {
            return;
        }

        // The work runs later on the report executor, so report returns at once.
        // processedResultData and previousResponseDataJsonArray are both changed inside the task,
        // on the executor's thread. A caller must not keep using or changing them after this call.
        HianalyticsHelper.getInstance().getReportExecutor().submit(new Runnable() {
            @Override
            public void run() {
                // One GrsReportData is built per submitted task and holds every field of the
                // single event sent at the end.
                HianalyticsBaseData grsHianalyticsBaseData = new GrsReportData();
                // The key for the batch time is built the same slot-by-slot XOR way as the keys in
                // toReportMap.
                char[] timeKeyChars = new char[10];
                timeKeyChars[6] = (char) (0xfffff7d9 ^ 0xfffff7ad);
                timeKeyChars[3] = (char) (timeKeyChars[6] ^ 0x15);
                timeKeyChars[7] = (char) (timeKeyChars[3] ^ 8);
                timeKeyChars[0] = (char) (timeKeyChars[6] ^ 0);
                timeKeyChars[8] = (char) (timeKeyChars[6] ^ 0x19);
                timeKeyChars[9] = (char) (timeKeyChars[6] ^ 0x11);
                timeKeyChars[5] = (char) (timeKeyChars[3] ^ 0x3e);
                timeKeyChars[1] = (char) (timeKeyChars[7] ^ 6);
                timeKeyChars[4] = (char) (timeKeyChars[5] ^ 0x33);
                timeKeyChars[2] = (char) (timeKeyChars[7] ^ 0x1d);
                // The currentTime captured at call time is stored, not the time the task happens
                // to run.
                grsHianalyticsBaseData.put(new String(timeKeyChars).intern(), currentTime);

                // the first successful or not-modified response is reported directly, else the last one
                boolean done = false;
                // A raw Iterator is used and cast per element. Iterator.remove lets the match be
                // dropped from the ArrayList without breaking the loop.
                Iterator iterator = processedResultData.iterator();
                while (iterator.hasNext()) {
                    GrsResponseHolder grsResponseHolder = (GrsResponseHolder) iterator.next();
                    // Example: for holders [fail A, OK B, fail C], B matches here. B is flattened
                    // into the event and removed, and A and C are left for the array below.
                    if (grsResponseHolder.isOk() || grsResponseHolder.isNotModified()) {
                        grsHianalyticsBaseData.put(toReportMap(grsResponseHolder));
                        // Removing the main holder keeps it from also being appended to the array
                        // with the other holders.
                        iterator.remove();
                        done = true;
                        break;
                    }
                }
                // When nothing matched, the last holder becomes the main record. For [fail A, fail
                // C], C is reported at top level and A goes to the array. The size check keeps get
                // from being called with index -1.
                if (!done && processedResultData.size() > 0) {
                    GrsResponseHolder lastOne = processedResultData.get(processedResultData.size() - 1);
                    grsHianalyticsBaseData.put(toReportMap(lastOne));
                    // remove(Object) drops the first element equal to lastOne, which leaves only
                    // the non-main holders in the list.
                    processedResultData.remove(lastOne);
                }

                // Each remaining holder is appended to the caller's array, after any entries the
                // caller had already placed there. The caller's array therefore grows as a side
                // effect of this task.
                if (processedResultData.size() > 0) {
                    Iterator iterator02 = processedResultData.iterator();
                    while (iterator02.hasNext()) {
                        GrsResponseHolder othersFailed = (GrsResponseHolder) iterator02.next();
                        // The holder's map is wrapped as a JSONObject so it keeps the same key set
                        // as the main record.
                        JSONObject obj = new JSONObject(toReportMap(othersFailed));
                        previousResponseDataJsonArray.put(obj);
                    }
                }

                // The whole array is serialized into one string field. When the caller passed no
                // entries and only one holder was given, the array is empty and the field is left
                // out.
                if (previousResponseDataJsonArray.length() > 0) {
                    String previousData = previousResponseDataJsonArray.toString();
                    char[] previousDataKeyChars = new char[11];
                    previousDataKeyChars[8] = (char) (0xffffb8cc ^ 0xffffb8a2);
                    previousDataKeyChars[5] = (char) (previousDataKeyChars[8] ^ 0xa);
                    previousDataKeyChars[10] = (char) (previousDataKeyChars[8] ^ 1);
                    previousDataKeyChars[6] = (char) (previousDataKeyChars[10] ^ 0x30);
                    previousDataKeyChars[0] = (char) (previousDataKeyChars[6] ^ 0x39);
                    previousDataKeyChars[9] = (char) (previousDataKeyChars[0] ^ 0);
                    previousDataKeyChars[4] = (char) (previousDataKeyChars[0] ^ 3);
                    previousDataKeyChars[3] = (char) (previousDataKeyChars[5] ^ 8);
                    previousDataKeyChars[1] = (char) (previousDataKeyChars[4] ^ 4);
                    previousDataKeyChars[2] = (char) (previousDataKeyChars[5] ^ 0xd);
                    previousDataKeyChars[7] = (char) (previousDataKeyChars[5] ^ 0xd);
                    grsHianalyticsBaseData.put(new String(previousDataKeyChars).intern(), previousData);
                }
                // The finished event map is wrapped in a JSONObject and passed as the logger's
                // argument, so the debug line shows every field that is sent.
                Object[] args = {new JSONObject(grsHianalyticsBaseData.get())};
                // The tag and message for the debug line are built the same way as the other
                // strings here.
                char[] tagChars = new char[14];
                tagChars[7] = (char) (0x6ba0 ^ 0x6bd4);
                tagChars[2] = (char) (tagChars[7] ^ 0x26);
                tagChars[5] = (char) (tagChars[2] ^ 0x3d);
                tagChars[11] = (char) (tagChars[2] ^ 0x22);
                tagChars[6] = (char) (tagChars[7] ^ 6);
                tagChars[3] = (char) (tagChars[5] ^ 0xa);
                tagChars[9] = (char) (tagChars[2] ^ 0x37);
                tagChars[12] = (char) (tagChars[5] ^ 0xa);
                tagChars[8] = (char) (tagChars[12] ^ 0x2d);
                tagChars[10] = (char) (tagChars[6] ^ 0x1e);
                tagChars[13] = (char) (tagChars[12] ^ 0x17);
                tagChars[4] = (char) (tagChars[3] ^ 0x15);
                tagChars[1] = (char) (tagChars[10] ^ 0xd);
                tagChars[0] = (char) (tagChars[10] ^ 0x24);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[34];
                messageChars[0] = (char) (0xffffa830 ^ 0xffffa857);
                messageChars[11] = (char) (messageChars[0] ^ 0x15);
                messageChars[17] = (char) (messageChars[11] ^ 0x13);
                messageChars[1] = (char) (messageChars[0] ^ 0x15);
                messageChars[31] = (char) (messageChars[11] ^ 0x52);
                messageChars[10] = (char) (messageChars[17] ^ 0xe);
                messageChars[18] = (char) (messageChars[1] ^ 0x52);
                messageChars[6] = (char) (messageChars[1] ^ 0x52);
                messageChars[7] = (char) (messageChars[10] ^ 0x1d);
                messageChars[32] = (char) (messageChars[11] ^ 0x57);
                messageChars[9] = (char) (messageChars[0] ^ 0x17);
                messageChars[13] = (char) (messageChars[0] ^ 0x47);
                messageChars[19] = (char) (messageChars[0] ^ 0x13);
                messageChars[27] = (char) (messageChars[9] ^ 0x50);
                messageChars[21] = (char) (messageChars[0] ^ 0x47);
                messageChars[33] = (char) (messageChars[1] ^ 1);
                messageChars[24] = (char) (messageChars[7] ^ 0x1d);
                messageChars[2] = (char) (messageChars[17] ^ 0x12);
                messageChars[14] = (char) (messageChars[1] ^ 0x16);
                messageChars[26] = (char) (messageChars[9] ^ 3);
                messageChars[8] = (char) (messageChars[32] ^ 0x40);
                messageChars[23] = (char) (messageChars[18] ^ 0x49);
                messageChars[29] = (char) (messageChars[2] ^ 0);
                messageChars[16] = (char) (messageChars[0] ^ 0x13);
                messageChars[5] = (char) (messageChars[32] ^ 0x4e);
                messageChars[15] = (char) (messageChars[33] ^ 0x12);
                messageChars[20] = (char) (messageChars[27] ^ 0x4f);
                messageChars[3] = (char) (messageChars[1] ^ 1);
                messageChars[25] = (char) (messageChars[31] ^ 0x50);
                messageChars[4] = (char) (messageChars[13] ^ 0x44);
                messageChars[30] = (char) (messageChars[1] ^ 0x48);
                messageChars[28] = (char) (messageChars[5] ^ 2);
                messageChars[12] = (char) (messageChars[31] ^ 0x54);
                messageChars[22] = (char) (messageChars[15] ^ 0);
                // The log line is written before onEvent, so the logged content is the same map
                // that is reported.
                Logger.d(tag, new String(messageChars).intern(), args);
                // The event identifier passed to onEvent is also assembled slot by slot at run
                // time. Changing any constant here changes the event the data is filed under.
                char[] eventIdChars = new char[11];
                eventIdChars[10] = (char) (0xfffff104 ^ 0xfffff170);
                eventIdChars[1] = (char) (eventIdChars[10] ^ 6);
                eventIdChars[4] = (char) (eventIdChars[10] ^ 6);
                eventIdChars[2] = (char) (eventIdChars[4] ^ 1);
                eventIdChars[7] = (char) (eventIdChars[10] ^ 1);
                eventIdChars[3] = (char) (eventIdChars[4] ^ 0x2d);
                eventIdChars[9] = (char) (eventIdChars[7] ^ 6);
                eventIdChars[8] = (char) (eventIdChars[7] ^ 0x10);
                eventIdChars[5] = (char) (eventIdChars[3] ^ 0x3a);
                eventIdChars[0] = (char) (eventIdChars[8] ^ 2);
                eventIdChars[6] = (char) (eventIdChars[10] ^ 5);
                // The event map and its identifier are handed to the shared HianalyticsHelper
                // instance. Nothing is returned to the caller of report.
                HianalyticsHelper.getInstance().onEvent(grsHianalyticsBaseData.get(),
                    new String(eventIdChars).intern());
            }
        });
    }
}
