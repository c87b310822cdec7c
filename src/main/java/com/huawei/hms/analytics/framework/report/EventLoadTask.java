/*
 * A Runnable that gathers events for one service tag and hands them to real-time reporting. With
 * no supplied list it drains that tag's stored events, reading them and then deleting them from
 * storage. With a supplied list it turns each JSONObject into an Event stamped with the current
 * session and passes Event items through unchanged. It then calls SyncManager.countDown with a
 * fixed name. Finally it either starts a RealtimeReportTask or, when there is nothing to send,
 * tells the tag's service listener true with the config.
 */
package com.huawei.hms.analytics.framework.report;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.storage.Event;
import com.huawei.hms.analytics.core.storage.IStorageHandler;
import com.huawei.hms.analytics.framework.SyncManager;
import com.huawei.hms.analytics.framework.config.ICallback;
import com.huawei.hms.analytics.framework.manager.AnalyticsConfigManager;
import com.huawei.hms.analytics.framework.report.model.ReportConfig;
import com.huawei.hms.analytics.framework.session.SessionManager2;
import com.huawei.hms.analytics.framework.session.SessionManager3;
import com.huawei.hms.analytics.framework.storage.StorageHandlerFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class EventLoadTask implements Runnable {

    private final ICallback callback;
    private final ReportConfig config;
    /**
     * Typed List<?> because items may be JSONObject or Event; null when the two-argument
     * constructor is used.
     */
    private List<?> events;

    /**
     * Without an event list, run falls back to reading the tag's events from storage.
     */
    public EventLoadTask(ReportConfig reportConfig, ICallback iCallback) {
        this.config = reportConfig;
        this.callback = iCallback;
    }

    public EventLoadTask(ReportConfig reportConfig, List<?> list, ICallback iCallback) {
        this.config = reportConfig;
        this.events = list;
        this.callback = iCallback;
    }

    @Override
    public final void run() {
        List<Event> arrayList;
        List<?> list = this.events;
        // A null list and an empty list are treated alike, both taking the storage path.
        if (list == null || list.size() <= 0) {
            String str = this.config.serviceTag;
            IStorageHandler handler = StorageHandlerFactory.getHandler(str);
            // With no handler registered for the tag, arrayList stays null and run ends by
            // notifying the listener instead of reporting.
            if (handler != null) {
                List<Event> readEvents = handler.readEvents(str);
                // When storage holds nothing, an info line with the tag appended is logged and
                // nothing is deleted or reported.
                if (readEvents == null || readEvents.size() == 0) {
                    char[] cArr2 = new char[31];
                    cArr2[7] = (char) (0xffffab27 ^ 0xffffab07);
                    cArr2[22] = (char) (cArr2[7] ^ 84);
                    cArr2[15] = (char) (cArr2[22] ^ 19);
                    cArr2[8] = (char) (cArr2[15] ^ 11);
                    cArr2[13] = (char) (cArr2[15] ^ 21);
                    cArr2[4] = (char) (cArr2[8] ^ 13);
                    cArr2[6] = (char) (cArr2[8] ^ 9);
                    cArr2[29] = (char) (cArr2[13] ^ 72);
                    cArr2[5] = (char) (cArr2[4] ^ 23);
                    cArr2[3] = (char) (cArr2[15] ^ 15);
                    cArr2[21] = (char) (cArr2[13] ^ 19);
                    cArr2[2] = (char) (cArr2[7] ^ 0);
                    cArr2[10] = (char) (cArr2[2] ^ 83);
                    cArr2[23] = (char) (cArr2[8] ^ 13);
                    cArr2[24] = (char) (cArr2[22] ^ 90);
                    cArr2[0] = (char) (cArr2[2] ^ 78);
                    cArr2[1] = (char) (cArr2[22] ^ 27);
                    cArr2[30] = (char) (cArr2[0] ^ 78);
                    cArr2[9] = (char) (cArr2[7] ^ 'A');
                    cArr2[12] = (char) (cArr2[29] ^ 26);
                    cArr2[27] = (char) (cArr2[1] ^ 14);
                    cArr2[25] = (char) (cArr2[6] ^ 'E');
                    cArr2[19] = (char) (cArr2[3] ^ 72);
                    cArr2[14] = (char) (cArr2[25] ^ 'E');
                    cArr2[26] = (char) (cArr2[25] ^ 84);
                    cArr2[28] = (char) (cArr2[3] ^ 15);
                    cArr2[20] = (char) (cArr2[7] ^ 'D');
                    cArr2[17] = (char) (cArr2[15] ^ 8);
                    cArr2[16] = (char) (cArr2[19] ^ 'I');
                    cArr2[18] = (char) (cArr2[19] ^ 'N');
                    cArr2[11] = (char) (cArr2[9] ^ 21);
                    String str2 = new String(cArr2).intern();
                    StringBuilder sb = new StringBuilder(str2);
                    char[] cArr3 = new char[12];
                    cArr3[8] = (char) (0x4a10 ^ 0x4a60);
                    cArr3[3] = (char) (cArr3[8] ^ 25);
                    cArr3[4] = (char) (cArr3[3] ^ 6);
                    cArr3[9] = (char) (cArr3[4] ^ 0);
                    cArr3[6] = (char) (cArr3[9] ^ 61);
                    cArr3[1] = (char) (cArr3[4] ^ 10);
                    cArr3[2] = (char) (cArr3[9] ^ 8);
                    cArr3[10] = (char) (cArr3[2] ^ 21);
                    cArr3[0] = (char) (cArr3[6] ^ 32);
                    cArr3[11] = (char) (cArr3[3] ^ 29);
                    cArr3[5] = (char) (cArr3[2] ^ 9);
                    cArr3[7] = (char) (cArr3[4] ^ 10);
                    HiLog.i(new String(cArr3).intern(), sb.append(str).toString());
                    arrayList = null;
                } else {
                    // Stored events are deleted before they are handed to reporting; nothing here
                    // puts them back if reporting later fails.
                    handler.deleteByTag(str);
                    arrayList = readEvents;
                }
            } else {
                arrayList = null;
            }
        } else {
            // One timestamp is used for the session lookup, so every event built in this pass
            // shares the same session id and active flag.
            long currentTimeMillis = System.currentTimeMillis();
            SessionManager3 session = SessionManager2.getInstance().getSession(this.config.serviceTag, currentTimeMillis);
            String sessionId = session.getSessionId();
            boolean isSessionActive = session.isSessionActive();
            arrayList = new ArrayList<>();
            // Items that are neither JSONObject nor Event are skipped with no log.
            for (Object next : this.events) {
                if (next instanceof JSONObject) {
                    JSONObject jSONObject = (JSONObject) next;
                    char[] cArr4 = new char[8];
                    cArr4[6] = (char) (0xffffd6dd ^ 0xffffd694);
                    cArr4[4] = (char) (cArr4[6] ^ 39);
                    cArr4[5] = (char) (cArr4[6] ^ 61);
                    cArr4[3] = (char) (cArr4[4] ^ 11);
                    cArr4[0] = (char) (cArr4[6] ^ 23);
                    cArr4[1] = (char) (cArr4[3] ^ 0);
                    cArr4[7] = (char) (cArr4[0] ^ 58);
                    cArr4[2] = (char) (cArr4[0] ^ '(');
                    // remove both reads each of the three fields and strips it, so those fields do
                    // not appear again in the serialized content. A missing key gives null; a
                    // non-String value throws ClassCastException.
                    String str5 = (String) jSONObject.remove(new String(cArr4).intern());
                    char[] cArr5 = new char[3];
                    cArr5[1] = (char) (0x257e ^ 0x2517);
                    cArr5[0] = (char) (cArr5[1] ^ '7');
                    cArr5[2] = (char) (cArr5[1] ^ 13);
                    String str7 = (String) jSONObject.remove(new String(cArr5).intern());
                    char[] cArr6 = new char[4];
                    cArr6[1] = (char) (0xffffcdce ^ 0xffffcdbe);
                    cArr6[0] = (char) (cArr6[1] ^ 46);
                    cArr6[2] = (char) (cArr6[1] ^ 25);
                    cArr6[3] = (char) (cArr6[0] ^ 58);
                    String str9 = (String) jSONObject.remove(new String(cArr6).intern());
                    Event event = new Event();
                    event.setServiceTag(this.config.serviceTag);
                    event.setEvtType(this.config.eventType);
                    event.setEvtId(str5);
                    // Event time is read per event, so events in one batch can carry slightly
                    // different times.
                    event.setEvtTime(String.valueOf(System.currentTimeMillis()));
                    // The active flag goes into sessionid as the text "true" or "false", and the
                    // session id goes into sessionName.
                    event.setSessionid(String.valueOf(isSessionActive));
                    event.setSessionName(sessionId);
                    event.setAssociationid(str7);
                    event.setPid(str9);
                    // Serialized after the removals, so for an object with those three keys plus
                    // two others, the content holds only the two others.
                    event.setContent(jSONObject.toString());
                    arrayList.add(event);
                } else if (next instanceof Event) {
                    arrayList.add((Event) next);
                }
            }
        }
        // countDown runs on every path, including the empty, no-handler and JSON paths, before any
        // reporting starts.
        SyncManager instance = SyncManager.getInstance();
        char[] cArr7 = new char[13];
        cArr7[3] = (char) (0xffffea0d ^ 0xffffea64);
        cArr7[12] = (char) (cArr7[3] ^ 12);
        cArr7[2] = (char) (cArr7[12] ^ 2);
        cArr7[8] = (char) (cArr7[12] ^ 13);
        cArr7[6] = (char) (cArr7[3] ^ 54);
        cArr7[11] = (char) (cArr7[3] ^ 14);
        cArr7[1] = (char) (cArr7[11] ^ 2);
        cArr7[5] = (char) (cArr7[11] ^ 9);
        cArr7[9] = (char) (cArr7[12] ^ 4);
        cArr7[10] = (char) (cArr7[11] ^ 9);
        cArr7[0] = (char) (cArr7[2] ^ 21);
        cArr7[7] = (char) (cArr7[0] ^ 17);
        cArr7[4] = (char) (cArr7[2] ^ 8);
        instance.countDown(new String(cArr7).intern());
        // An empty but non-null list, such as a supplied list with no JSONObject or Event items,
        // is still passed to RealtimeReportTask.
        if (arrayList != null) {
            new RealtimeReportTask(arrayList, this.config, this.callback).reportRealtime();
            return;
        }
        ReportConfig reportConfig = this.config;
        String str10 = reportConfig.serviceTag;
        // Reached only when no events were obtained from storage: the listener gets true and the
        // report's config.
        AnalyticsConfigManager.getInstance().getConfig(str10).serviceListener(true, reportConfig.config);
    }
}
