/*
 * Turns API-call outcomes into APIEvent records and hands them to a background executor in
 * batches. buildApiEvent copies a ReportState's fields into one APIEvent, together with three
 * fixed strings and the current time. reportEvent wraps that single event in an ApiEventBatch,
 * while reportEventMap builds one event per map entry and submits them all together. Both
 * reporters first read the reportEnabled flag from AnalyticsInstance's config and only log a
 * warning when it is off. createEventInfo and reportEvent are synchronized on the class, and
 * failures during submission are logged, never rethrown.
 */
package com.huawei.hms.analytics;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.database.APIEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Text constants are stored encoded and rebuilt at runtime.
public final class ApiEventReporter {
    /**
     * Builds one APIEvent from a ReportState. methodName, appid, errorCode and eventType are taken
     * as they are, and exectime is getCostTime() turned into text. category, source and value are
     * fixed strings rebuilt on every call. state must be non-null because its fields are read
     * directly; reportEvent checks for null before calling.
     */
    public static APIEvent buildApiEvent(ReportState state) {
        // Wall-clock milliseconds as text, taken when the event is built rather than read from
        // state.
        String timestamp = String.valueOf(System.currentTimeMillis());
        char[] categoryChars = new char[12];
        categoryChars[5] = (char) (0x68f2 ^ 0x6882);
        categoryChars[4] = (char) (categoryChars[5] ^ 0x11);
        categoryChars[3] = (char) (categoryChars[4] ^ 0x3e);
        categoryChars[2] = (char) (categoryChars[3] ^ 0x2b);
        categoryChars[0] = (char) (categoryChars[2] ^ 6);
        categoryChars[11] = (char) (categoryChars[5] ^ 4);
        categoryChars[7] = (char) (categoryChars[0] ^ 0x2d);
        categoryChars[1] = (char) (categoryChars[3] ^ 0x2f);
        categoryChars[10] = (char) (categoryChars[5] ^ 3);
        categoryChars[8] = (char) (categoryChars[2] ^ 0x10);
        categoryChars[6] = (char) (categoryChars[3] ^ 0x36);
        categoryChars[9] = (char) (categoryChars[0] ^ 0x1b);
        // intern() returns the pooled instance, so repeated calls hand APIEvent the same String
        // object even though the array is rebuilt each time.
        String category = new String(categoryChars).intern();
        // One-character source string, built from a single XOR of two constants.
        char[] sourceChars = {(char) (0x63e0 ^ 0x63d0)};
        String source = new String(sourceChars).intern();
        String methodName = state.methodName;
        String appid = state.appid;
        String errorcode = state.errorCode;
        String type = state.eventType;
        // Fixed one-character value for every event on this path; reportEventMap puts the per-type
        // count in this position instead.
        char[] valueChars = {(char) (0xfffff0c0 ^ 0xfffff0f1)};
        String value = new String(valueChars).intern();
        // getCostTime() is called once, at build time, and its result is turned into text with
        // String.valueOf.
        String exectime = String.valueOf(state.getCostTime());
        // Arguments are positional: category, timestamp, source, method name, appid, error code,
        // type, value, exec time. Every position receives a String here, so swapping two of them
        // would still compile but would mislabel the fields.
        return new APIEvent(category, timestamp, source, methodName, appid, errorcode, type, value, exectime);
    }

    /**
     * Creates a fresh ReportState holding only the method name; none of the other fields that
     * buildApiEvent reads are set here. The method is synchronized on ApiEventReporter.class, the
     * same lock as reportEvent, so the two never run at the same time across threads.
     */
    public static synchronized ReportState createEventInfo(String methodName) {
        ReportState eventInfo = new ReportState();
        eventInfo.methodName = methodName;
        return eventInfo;
    }

    /**
     * Sends one event for state, or nothing. The enabled flag is checked before the null check, so
     * with reporting off even a null state produces the warning. Holding the class lock serializes
     * the build and submit steps with other reportEvent and createEventInfo calls.
     */
    public static synchronized void reportEvent(ReportState state) {
        // config.reportEnabled is read on every call, so a change to the flag takes effect on the
        // next report with no reset needed here.
        if (!AnalyticsInstance.getInstance().config.reportEnabled) {
            // Warning path: builds a log tag and a message with the same chained XOR scheme as
            // buildApiEvent, logs them at warning level and returns, so state is dropped.
            char[] tagChars = new char[18];
            tagChars[13] = (char) (0xffffec90 ^ 0xffffecff);
            tagChars[3] = (char) (tagChars[13] ^ 0x2a);
            tagChars[10] = (char) (tagChars[3] ^ 0x37);
            tagChars[7] = (char) (tagChars[13] ^ 0xa);
            tagChars[9] = (char) (tagChars[7] ^ 0xa);
            tagChars[14] = (char) (tagChars[10] ^ 0x1e);
            tagChars[1] = (char) (tagChars[13] ^ 0x3f);
            tagChars[15] = (char) (tagChars[13] ^ 0xb);
            tagChars[11] = (char) (tagChars[9] ^ 0xb);
            tagChars[8] = (char) (tagChars[14] ^ 0xf);
            tagChars[5] = (char) (tagChars[15] ^ 0x10);
            tagChars[12] = (char) (tagChars[14] ^ 0x24);
            tagChars[0] = (char) (tagChars[1] ^ 0x11);
            tagChars[2] = (char) (tagChars[15] ^ 0x2d);
            tagChars[4] = (char) (tagChars[9] ^ 0x19);
            tagChars[16] = (char) (tagChars[12] ^ 0x2d);
            tagChars[6] = (char) (tagChars[11] ^ 0x36);
            tagChars[17] = (char) (tagChars[3] ^ 0x37);
            String tag = new String(tagChars).intern();
            // Forty-three slots, seeded from slot 13. Every other slot depends on slots filled
            // before it, so the order of these lines is part of the result.
            char[] messageChars = new char[43];
            messageChars[13] = (char) (0xffffc7af ^ 0xffffc78f);
            messageChars[10] = (char) (messageChars[13] ^ 0x49);
            messageChars[0] = (char) (messageChars[10] ^ 0x3d);
            messageChars[37] = (char) (messageChars[10] ^ 0x1b);
            messageChars[34] = (char) (messageChars[10] ^ 0x4e);
            messageChars[21] = (char) (messageChars[34] ^ 0x43);
            messageChars[27] = (char) (messageChars[0] ^ 0x31);
            messageChars[14] = (char) (messageChars[21] ^ 0x2f);
            messageChars[35] = (char) (messageChars[27] ^ 0x11);
            messageChars[4] = (char) (messageChars[14] ^ 0xa);
            messageChars[31] = (char) (messageChars[14] ^ 0x2f);
            messageChars[22] = (char) (messageChars[0] ^ 0x3d);
            messageChars[40] = (char) (messageChars[10] ^ 6);
            messageChars[38] = (char) (messageChars[0] ^ 0x31);
            messageChars[11] = (char) (messageChars[38] ^ 6);
            messageChars[24] = (char) (messageChars[35] ^ 0x15);
            messageChars[29] = (char) (messageChars[27] ^ 0x49);
            messageChars[17] = (char) (messageChars[13] ^ 0);
            messageChars[15] = (char) (messageChars[35] ^ 0x1d);
            messageChars[8] = (char) (messageChars[0] ^ 0x2d);
            messageChars[32] = (char) (messageChars[4] ^ 0x2e);
            messageChars[9] = (char) (messageChars[14] ^ 0x3f);
            messageChars[5] = (char) (messageChars[29] ^ 0x42);
            messageChars[12] = (char) (messageChars[40] ^ 0x1c);
            messageChars[33] = (char) (messageChars[4] ^ 0x2f);
            messageChars[28] = (char) (messageChars[15] ^ 0xd);
            messageChars[36] = (char) (messageChars[27] ^ 0x45);
            messageChars[1] = (char) (messageChars[9] ^ 0x1c);
            messageChars[20] = (char) (messageChars[31] ^ 0x44);
            messageChars[2] = (char) (messageChars[31] ^ 1);
            messageChars[39] = (char) (messageChars[34] ^ 0x44);
            messageChars[3] = (char) (messageChars[14] ^ 0x6b);
            messageChars[6] = (char) (messageChars[37] ^ 0x13);
            messageChars[19] = (char) (messageChars[24] ^ 0x12);
            messageChars[41] = (char) (messageChars[0] ^ 0x26);
            messageChars[42] = (char) (messageChars[5] ^ 0xa);
            messageChars[23] = (char) (messageChars[10] ^ 0x1a);
            messageChars[30] = (char) (messageChars[14] ^ 0x6b);
            messageChars[7] = (char) (messageChars[24] ^ 0xd);
            messageChars[16] = (char) (messageChars[28] ^ 0x10);
            messageChars[25] = (char) (messageChars[0] ^ 0x36);
            messageChars[18] = (char) (messageChars[33] ^ 7);
            messageChars[26] = (char) (messageChars[42] ^ 8);
            // HiLog.w receives only the tag and the message; no exception or state detail is
            // attached.
            HiLog.w(tag, new String(messageChars).intern());
            return;
        }
        // When reporting is on, a null state is skipped silently: no event is built and nothing is
        // logged.
        if (state != null) {
            // A one-element list lets the single-event path use the same ApiEventBatch type that
            // reportEventMap fills with many events.
            List<APIEvent> apiEventList = new ArrayList<>();
            apiEventList.add(buildApiEvent(state));
            // Only batch construction and submission are guarded. buildApiEvent runs before the
            // try, so anything it throws reaches the caller, and the class lock is released on the
            // way out.
            try {
                // The batch is handed to TaskExecutor.getInstance(); this method does not use the
                // list again after the call.
                ApiEventBatch eventBatch = new ApiEventBatch(apiEventList);
                TaskExecutor.getInstance().submit(eventBatch);
                return;
            } catch (Exception e) {
                // Any Exception from building or submitting the batch is logged at error level
                // with a fixed message. The exception object is not passed to HiLog, so its type
                // and stack are lost, and the event is dropped.
                char[] tagChars = new char[18];
                tagChars[4] = (char) (0xffff931f ^ 0xffff9369);
                tagChars[0] = (char) (tagChars[4] ^ 0x37);
                tagChars[9] = (char) (tagChars[0] ^ 0x2e);
                tagChars[15] = (char) (tagChars[4] ^ 0x12);
                tagChars[17] = (char) (tagChars[0] ^ 0x33);
                tagChars[3] = (char) (tagChars[17] ^ 0x37);
                tagChars[13] = (char) (tagChars[0] ^ 0x2e);
                tagChars[6] = (char) (tagChars[13] ^ 0x3d);
                tagChars[14] = (char) (tagChars[17] ^ 0x1e);
                tagChars[1] = (char) (tagChars[14] ^ 0x3c);
                tagChars[2] = (char) (tagChars[4] ^ 0x3f);
                tagChars[7] = (char) (tagChars[2] ^ 0x2c);
                tagChars[12] = (char) (tagChars[3] ^ 0xd);
                tagChars[11] = (char) (tagChars[2] ^ 0x2d);
                tagChars[5] = (char) (tagChars[14] ^ 0x18);
                tagChars[8] = (char) (tagChars[4] ^ 0x15);
                tagChars[10] = (char) (tagChars[15] ^ 0x16);
                tagChars[16] = (char) (tagChars[14] ^ 9);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[28];
                messageChars[11] = (char) (0x3692 ^ 0x36fe);
                messageChars[20] = (char) (messageChars[11] ^ 0x18);
                messageChars[5] = (char) (messageChars[20] ^ 0x3d);
                messageChars[13] = (char) (messageChars[5] ^ 0x33);
                messageChars[12] = (char) (messageChars[5] ^ 0x20);
                messageChars[22] = (char) (messageChars[11] ^ 0xa);
                messageChars[19] = (char) (messageChars[12] ^ 0);
                messageChars[6] = (char) (messageChars[11] ^ 2);
                messageChars[10] = (char) (messageChars[19] ^ 8);
                messageChars[8] = (char) (messageChars[20] ^ 0);
                messageChars[26] = (char) (messageChars[5] ^ 0x2c);
                messageChars[7] = (char) (messageChars[6] ^ 7);
                messageChars[1] = (char) (messageChars[20] ^ 0x39);
                messageChars[9] = (char) (messageChars[12] ^ 0);
                messageChars[17] = (char) (messageChars[13] ^ 0x13);
                messageChars[25] = (char) (messageChars[10] ^ 0xd);
                messageChars[27] = (char) (messageChars[17] ^ 0xd);
                messageChars[14] = (char) (messageChars[25] ^ 9);
                messageChars[3] = (char) (messageChars[5] ^ 0xb);
                messageChars[21] = (char) (messageChars[11] ^ 0x4c);
                messageChars[23] = (char) (messageChars[12] ^ 8);
                messageChars[15] = (char) (messageChars[1] ^ 0x3f);
                messageChars[24] = (char) (messageChars[10] ^ 8);
                messageChars[18] = (char) (messageChars[10] ^ 0xf);
                messageChars[2] = (char) (messageChars[6] ^ 0x3d);
                messageChars[0] = (char) (messageChars[15] ^ 0x3a);
                messageChars[4] = (char) (messageChars[23] ^ 0x28);
                messageChars[16] = (char) (messageChars[11] ^ 0x4c);
                HiLog.e(tag, new String(messageChars).intern());
                return;
            } catch (NoClassDefFoundError e) {
                // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch.
                // It is logged through the three-argument HiLog.e with an extra short cause
                // string, and the event is likewise dropped.
                char[] tagChars = new char[18];
                tagChars[10] = (char) (0xc98 ^ 0xcea);
                tagChars[3] = (char) (tagChars[10] ^ 0x37);
                tagChars[2] = (char) (tagChars[10] ^ 0x3b);
                tagChars[9] = (char) (tagChars[3] ^ 0x2a);
                tagChars[0] = (char) (tagChars[9] ^ 0x2e);
                tagChars[14] = (char) (tagChars[0] ^ 0x2d);
                tagChars[5] = (char) (tagChars[9] ^ 0x1b);
                tagChars[17] = (char) (tagChars[5] ^ 6);
                tagChars[8] = (char) (tagChars[5] ^ 0x17);
                tagChars[4] = (char) (tagChars[5] ^ 2);
                tagChars[6] = (char) (tagChars[9] ^ 0x3d);
                tagChars[12] = (char) (tagChars[2] ^ 1);
                tagChars[1] = (char) (tagChars[14] ^ 0x3c);
                tagChars[11] = (char) (tagChars[14] ^ 8);
                tagChars[7] = (char) (tagChars[9] ^ 0xa);
                tagChars[16] = (char) (tagChars[7] ^ 0);
                tagChars[13] = (char) (tagChars[14] ^ 3);
                tagChars[15] = (char) (tagChars[13] ^ 0xb);
                String tag = new String(tagChars).intern();
                // Six-character cause string, passed as the middle HiLog.e argument between the
                // tag and the message.
                char[] causeChars = new char[6];
                causeChars[0] = (char) (0x5a55 ^ 0x5a1c);
                causeChars[4] = (char) (causeChars[0] ^ 0x79);
                causeChars[5] = (char) (causeChars[4] ^ 4);
                causeChars[3] = (char) (causeChars[4] ^ 0);
                causeChars[2] = (char) (causeChars[0] ^ 0x64);
                causeChars[1] = (char) (causeChars[2] ^ 0x68);
                String cause = new String(causeChars).intern();
                char[] messageChars = new char[44];
                messageChars[9] = (char) (0x4a1 ^ 0x4c8);
                messageChars[32] = (char) (messageChars[9] ^ 0x1a);
                messageChars[6] = (char) (messageChars[9] ^ 7);
                messageChars[5] = (char) (messageChars[6] ^ 0x27);
                messageChars[2] = (char) (messageChars[5] ^ 0x1a);
                messageChars[39] = (char) (messageChars[6] ^ 0x1d);
                messageChars[16] = (char) (messageChars[5] ^ 0x69);
                messageChars[8] = (char) (messageChars[16] ^ 0x54);
                messageChars[19] = (char) (messageChars[6] ^ 7);
                messageChars[25] = (char) (messageChars[6] ^ 2);
                messageChars[10] = (char) (messageChars[25] ^ 0xd);
                messageChars[17] = (char) (messageChars[9] ^ 0);
                messageChars[20] = (char) (messageChars[17] ^ 0x1d);
                messageChars[3] = (char) (messageChars[25] ^ 0x2e);
                messageChars[35] = (char) (messageChars[25] ^ 0xb);
                messageChars[15] = (char) (messageChars[10] ^ 0x13);
                messageChars[31] = (char) (messageChars[16] ^ 0x53);
                messageChars[11] = (char) (messageChars[32] ^ 0x1f);
                messageChars[4] = (char) (messageChars[35] ^ 0x2e);
                messageChars[38] = (char) (messageChars[9] ^ 4);
                messageChars[30] = (char) (messageChars[35] ^ 0xe);
                messageChars[33] = (char) (messageChars[35] ^ 0xe);
                messageChars[21] = (char) (messageChars[33] ^ 0x49);
                messageChars[22] = (char) (messageChars[9] ^ 0xf);
                messageChars[23] = (char) (messageChars[16] ^ 0x41);
                messageChars[37] = (char) (messageChars[22] ^ 0xe);
                messageChars[18] = (char) (messageChars[15] ^ 0x1c);
                messageChars[0] = (char) (messageChars[20] ^ 0x3c);
                messageChars[24] = (char) (messageChars[37] ^ 1);
                messageChars[42] = (char) (messageChars[37] ^ 0xc);
                messageChars[40] = (char) (messageChars[0] ^ 0x68);
                messageChars[43] = (char) (messageChars[16] ^ 0x4b);
                messageChars[14] = (char) (messageChars[6] ^ 0xb);
                messageChars[12] = (char) (messageChars[14] ^ 0xc);
                messageChars[26] = (char) (messageChars[19] ^ 0xc);
                messageChars[29] = (char) (messageChars[0] ^ 5);
                messageChars[7] = (char) (messageChars[10] ^ 8);
                messageChars[34] = (char) (messageChars[2] ^ 0x3d);
                messageChars[27] = (char) (messageChars[0] ^ 0x2c);
                messageChars[28] = (char) (messageChars[4] ^ 0x65);
                messageChars[41] = (char) (messageChars[37] ^ 0x1b);
                messageChars[13] = (char) (messageChars[17] ^ 0x13);
                messageChars[36] = (char) (messageChars[43] ^ 0x4b);
                messageChars[1] = (char) (messageChars[7] ^ 0x24);
                HiLog.e(tag, cause, new String(messageChars).intern());
                return;
            }
        }
    }

    /**
     * Reports one event per entry of eventTypeMap; all events share methodName, costTime and
     * status, and they are submitted as a single ApiEventBatch. Unlike reportEvent, this method is
     * not synchronized and copies the enabled flag into a local variable first. Its strings come
     * from private decode helpers, each taking a seed computed by a constant integer expression at
     * the call site.
     */
    public static void reportEventMap(Map<String, Integer> eventTypeMap, String methodName, long costTime, int status) {
        // The flag is read once, so a change to it partway through the call does not affect this
        // call.
        boolean reportEnabled = AnalyticsInstance.getInstance().config.reportEnabled;
        // The tag is built before the enabled check because the warning and both catch blocks all
        // use it. The seed argument is a compile-time constant expression, and changing either it
        // or the constant inside decodeLogTag changes every character.
        char[] tagChars = decodeLogTag(331781188 - -1048788628 + 28);
        String tag = new String(tagChars).intern();
        if (!reportEnabled) {
            // When reporting is disabled, the method warns and returns before the map is touched,
            // so a null eventTypeMap is only dereferenced when reporting is on.
            char[] messageChars = decodeDisabledWarning((0x4255222 ^ 0x1716a50) - 29);
            HiLog.w(tag, new String(messageChars).intern());
            return;
        }
        // A null map throws NullPointerException here, outside the try, and it propagates to the
        // caller. An empty map yields an empty list, which is still wrapped and submitted below.
        Iterator<Map.Entry<String, Integer>> iterator = eventTypeMap.entrySet().iterator();
        List<APIEvent> apiEventList = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            String type = entry.getKey();
            Integer count = entry.getValue();
            // The clock is read once per entry, so events in one batch can carry different
            // timestamps, following the map's iteration order.
            String timestamp = String.valueOf(System.currentTimeMillis());
            String appid;
            // Status 200 selects one fixed one-character appid, and any other value, including 0
            // or a negative code, selects the other. For example, status 404 gives errorcode "404"
            // with the failure appid, while status 200 gives errorcode "200" with the success
            // appid.
            if (status == 200) {
                char[] appidChars = decodeSuccessAppid((0x6e3f5355 ^ 0x21f928aa) - 121);
                appid = new String(appidChars).intern();
            } else {
                char[] appidChars = decodeFailureAppid((0x22475996 ^ 0xb39a6d4) - 109);
                appid = new String(appidChars).intern();
            }
            // category and source are decoded again on every iteration even though they do not
            // depend on the entry.
            char[] categoryChars = decodeCategory(367301192 - 147763287 - 19);
            String category = new String(categoryChars).intern();
            char[] sourceChars = decodeSource(1957873151 - 1022519173 + 55);
            String source = new String(sourceChars).intern();
            // errorcode carries the raw status as decimal text, so it always agrees with the appid
            // choice above about whether status was 200.
            String errorcode = String.valueOf(status);
            // String.valueOf(Object) yields the text "null" for a null count rather than throwing:
            // the entry ("x", null) produces value "null", and a count of 3 produces "3".
            String value = String.valueOf(count);
            // Every entry gets the same costTime; a long such as 1500 becomes "1500".
            String exectime = String.valueOf(costTime);
            // type comes from the map key and value from its count; in buildApiEvent these two
            // fields come from state.eventType and a fixed string instead.
            apiEventList.add(new APIEvent(category, timestamp, source, methodName, appid, errorcode, type, value, exectime));
        }
        // Submission failures are handled as in reportEvent: they are logged with this method's
        // tag and never rethrown, and the whole batch is lost.
        try {
            ApiEventBatch eventBatch = new ApiEventBatch(apiEventList);
            TaskExecutor.getInstance().submit(eventBatch);
            return;
        } catch (Exception e) {
            // Error-level log with a fixed message; e itself is not logged.
            char[] messageChars = decodeSendError((0x6c1123e8 ^ 0xf7442af) + 104);
            HiLog.e(tag, new String(messageChars).intern());
            return;
        } catch (NoClassDefFoundError e) {
            // A separate catch is needed because NoClassDefFoundError is not an Exception. The
            // decoded cause string goes in the middle argument of HiLog.e.
            char[] causeChars = decodeClassError(33964515 - -1584210617 + 97);
            String cause = new String(causeChars).intern();
            char[] messageChars = decodeClassErrorDetail(41559979 - -1927399811 - 84);
            HiLog.e(tag, cause, new String(messageChars).intern());
            return;
        }
    }

    /**
     * Each decoder below is private, called only from reportEventMap, and depends only on seed, so
     * equal seeds give equal arrays. Here the single character is seed XOR a constant, cut to 16
     * bits by the cast.
     */
    private static char[] decodeSource(int seed) {
        return new char[]{(char) (0x5e80 ^ seed)};
    }

    /**
     * One character derived from seed. It pairs with decodeFailureAppid, which uses a different
     * constant, for the status-200 choice.
     */
    private static char[] decodeSuccessAppid(int seed) {
        return new char[]{(char) (0x7bb6 ^ seed)};
    }

    /**
     * Six characters. Only slot 0 reads seed; the other slots are chained XORs of slots filled
     * earlier, so changing seed changes all six.
     */
    private static char[] decodeClassError(int seed) {
        char[] chars = new char[6];
        chars[0] = (char) (0x64b4 ^ seed);
        chars[3] = (char) (chars[0] ^ 0x79);
        chars[1] = (char) (chars[0] ^ 0xc);
        chars[4] = (char) (chars[3] ^ 0);
        chars[5] = (char) (chars[4] ^ 4);
        chars[2] = (char) (chars[4] ^ 0x1d);
        return chars;
    }

    private static char[] decodeLogTag(int seed) {
        char[] chars = new char[18];
        // The char cast discards the upper bits of both the 0xffff constant and seed, so only the
        // low 16 bits of the XOR matter.
        chars[15] = (char) (0xffffd290 ^ seed);
        chars[14] = (char) (chars[15] ^ 8);
        chars[6] = (char) (chars[14] ^ 0x3e);
        chars[7] = (char) (chars[15] ^ 1);
        chars[4] = (char) (chars[15] ^ 0x12);
        chars[9] = (char) (chars[6] ^ 0x3d);
        chars[8] = (char) (chars[4] ^ 0x15);
        chars[12] = (char) (chars[8] ^ 0x2b);
        chars[5] = (char) (chars[8] ^ 0x17);
        chars[1] = (char) (chars[4] ^ 0x26);
        chars[16] = (char) (chars[14] ^ 9);
        chars[0] = (char) (chars[9] ^ 0x2e);
        chars[11] = (char) (chars[5] ^ 0x10);
        chars[10] = (char) (chars[9] ^ 0x1d);
        chars[17] = (char) (chars[5] ^ 6);
        chars[2] = (char) (chars[4] ^ 0x3f);
        chars[3] = (char) (chars[15] ^ 0x21);
        chars[13] = (char) (chars[8] ^ 0xc);
        return chars;
    }

    /**
     * Twenty-nine characters seeded at slot 19, used for the error logged when the batch cannot be
     * built or submitted.
     */
    private static char[] decodeSendError(int seed) {
        char[] chars = new char[29];
        chars[19] = (char) (0x61c6 ^ seed);
        chars[9] = (char) (chars[19] ^ 0);
        chars[13] = (char) (chars[19] ^ 0x13);
        chars[5] = (char) (chars[9] ^ 0x20);
        chars[22] = (char) (chars[13] ^ 0x1c);
        chars[4] = (char) (chars[5] ^ 0);
        chars[1] = (char) (chars[5] ^ 4);
        chars[16] = (char) (chars[13] ^ 0x5a);
        chars[25] = (char) (chars[1] ^ 0x21);
        chars[11] = (char) (chars[1] ^ 0x21);
        chars[10] = (char) (chars[1] ^ 0x2c);
        chars[18] = (char) (chars[25] ^ 2);
        chars[26] = (char) (chars[9] ^ 0xc);
        chars[12] = (char) (chars[10] ^ 8);
        chars[23] = (char) (chars[4] ^ 0x28);
        chars[7] = (char) (chars[9] ^ 0);
        chars[14] = (char) (chars[10] ^ 4);
        chars[0] = (char) (chars[16] ^ 0x68);
        chars[15] = (char) (chars[25] ^ 0x1e);
        chars[20] = (char) (chars[26] ^ 0x11);
        chars[6] = (char) (chars[1] ^ 0x23);
        chars[21] = (char) (chars[6] ^ 0x4e);
        chars[3] = (char) (chars[20] ^ 0x36);
        chars[28] = (char) (chars[14] ^ 0x44);
        chars[27] = (char) (chars[26] ^ 1);
        chars[24] = (char) (chars[4] ^ 0x20);
        chars[2] = (char) (chars[10] ^ 0x32);
        chars[17] = (char) (chars[28] ^ 0x48);
        chars[8] = (char) (chars[23] ^ 0x15);
        return chars;
    }

    /**
     * Forty-five characters seeded at slot 44, used for the message logged alongside the
     * NoClassDefFoundError cause.
     */
    private static char[] decodeClassErrorDetail(int seed) {
        char[] chars = new char[45];
        chars[44] = (char) (0xfffff0fb ^ seed);
        chars[3] = (char) (chars[44] ^ 0x63);
        chars[6] = (char) (chars[3] ^ 0x2c);
        chars[7] = (char) (chars[3] ^ 0x2b);
        chars[22] = (char) (chars[7] ^ 0xf);
        chars[43] = (char) (chars[3] ^ 0x29);
        chars[40] = (char) (chars[7] ^ 0x49);
        chars[28] = (char) (chars[40] ^ 0xc);
        chars[29] = (char) (chars[44] ^ 0x6c);
        chars[38] = (char) (chars[40] ^ 0x4d);
        chars[16] = (char) (chars[6] ^ 0x4e);
        chars[37] = (char) (chars[7] ^ 1);
        chars[42] = (char) (chars[44] ^ 0x45);
        chars[33] = (char) (chars[7] ^ 0);
        chars[32] = (char) (chars[29] ^ 0x3e);
        chars[34] = (char) (chars[44] ^ 0x4f);
        chars[35] = (char) (chars[42] ^ 3);
        chars[31] = (char) (chars[6] ^ 0x1d);
        chars[5] = (char) (chars[3] ^ 0xb);
        chars[23] = (char) (chars[7] ^ 8);
        chars[41] = (char) (chars[5] ^ 0x3a);
        chars[25] = (char) (chars[43] ^ 7);
        chars[4] = (char) (chars[38] ^ 0x24);
        chars[8] = (char) (chars[40] ^ 0x54);
        chars[0] = (char) (chars[43] ^ 0x23);
        chars[21] = (char) (chars[41] ^ 0x53);
        chars[1] = (char) (chars[23] ^ 0x2c);
        chars[13] = (char) (chars[42] ^ 0x1e);
        chars[2] = (char) (chars[34] ^ 0x3d);
        chars[26] = (char) (chars[4] ^ 0x2c);
        chars[39] = (char) (chars[3] ^ 0x31);
        chars[27] = (char) (chars[40] ^ 0x44);
        chars[14] = (char) (chars[26] ^ 0);
        chars[18] = (char) (chars[31] ^ 0x1d);
        chars[11] = (char) (chars[31] ^ 0x1f);
        chars[10] = (char) (chars[25] ^ 0xd);
        chars[36] = (char) (chars[31] ^ 0x53);
        chars[17] = (char) (chars[42] ^ 0xd);
        chars[12] = (char) (chars[21] ^ 0x49);
        chars[15] = (char) (chars[31] ^ 1);
        chars[30] = (char) (chars[7] ^ 0);
        chars[20] = (char) (chars[18] ^ 0x1a);
        chars[24] = (char) (chars[0] ^ 0x21);
        chars[19] = (char) (chars[28] ^ 0x45);
        chars[9] = (char) (chars[41] ^ 0x1a);
        return chars;
    }

    /**
     * Single character used for any status other than 200; the high bits of the sign-extended
     * constant vanish in the char cast.
     */
    private static char[] decodeFailureAppid(int seed) {
        return new char[]{(char) (0xfffffee4 ^ seed)};
    }

    /**
     * Forty-three characters seeded at slot 2, logged as the warning when reporting is disabled.
     */
    private static char[] decodeDisabledWarning(int seed) {
        char[] chars = new char[43];
        chars[2] = (char) (0x3830 ^ seed);
        chars[33] = (char) (chars[2] ^ 0xb);
        chars[37] = (char) (chars[33] ^ 0x1c);
        chars[9] = (char) (chars[33] ^ 0x1a);
        chars[41] = (char) (chars[37] ^ 0);
        chars[7] = (char) (chars[41] ^ 0x1e);
        chars[14] = (char) (chars[33] ^ 0x25);
        chars[27] = (char) (chars[9] ^ 0x11);
        chars[5] = (char) (chars[37] ^ 0x1c);
        chars[22] = (char) (chars[7] ^ 5);
        chars[6] = (char) (chars[5] ^ 0xf);
        chars[36] = (char) (chars[6] ^ 0x41);
        chars[39] = (char) (chars[9] ^ 0x17);
        chars[3] = (char) (chars[7] ^ 0x4c);
        chars[17] = (char) (chars[22] ^ 0x49);
        chars[10] = (char) (chars[6] ^ 8);
        chars[28] = (char) (chars[2] ^ 1);
        chars[42] = (char) (chars[10] ^ 0xd);
        chars[16] = (char) (chars[39] ^ 0x17);
        chars[18] = (char) (chars[37] ^ 0x1b);
        chars[11] = (char) (chars[3] ^ 0x43);
        chars[38] = (char) (chars[17] ^ 0x45);
        chars[19] = (char) (chars[33] ^ 0x1d);
        chars[12] = (char) (chars[17] ^ 0x53);
        chars[34] = (char) (chars[14] ^ 0x6c);
        chars[29] = (char) (chars[3] ^ 0xc);
        chars[21] = (char) (chars[29] ^ 0x48);
        chars[15] = (char) (chars[14] ^ 0x22);
        chars[30] = (char) (chars[28] ^ 0x44);
        chars[23] = (char) (chars[22] ^ 0x1a);
        chars[1] = (char) (chars[5] ^ 6);
        chars[32] = (char) (chars[21] ^ 0xb);
        chars[24] = (char) (chars[11] ^ 2);
        chars[8] = (char) (chars[28] ^ 0x1d);
        chars[40] = (char) (chars[28] ^ 0xb);
        chars[31] = (char) (chars[30] ^ 0x44);
        chars[20] = (char) (chars[3] ^ 0);
        chars[13] = (char) (chars[3] ^ 0);
        chars[0] = (char) (chars[22] ^ 0x3d);
        chars[26] = (char) (chars[29] ^ 0x40);
        chars[4] = (char) (chars[26] ^ 0x2d);
        chars[35] = (char) (chars[16] ^ 0);
        chars[25] = (char) (chars[9] ^ 0x16);
        return chars;
    }

    /**
     * Twelve characters seeded at slot 3, used as the category field of every event that
     * reportEventMap builds.
     */
    private static char[] decodeCategory(int seed) {
        char[] chars = new char[12];
        chars[3] = (char) (0xffffe181 ^ seed);
        chars[9] = (char) (chars[3] ^ 0x36);
        chars[6] = (char) (chars[3] ^ 0x36);
        chars[1] = (char) (chars[6] ^ 0x19);
        chars[5] = (char) (chars[6] ^ 0x19);
        chars[8] = (char) (chars[1] ^ 0x14);
        chars[10] = (char) (chars[6] ^ 0x1a);
        chars[7] = (char) (chars[1] ^ 0x2f);
        chars[0] = (char) (chars[6] ^ 0x1b);
        chars[4] = (char) (chars[6] ^ 8);
        chars[2] = (char) (chars[9] ^ 0x1d);
        chars[11] = (char) (chars[2] ^ 0);
        return chars;
    }
}
