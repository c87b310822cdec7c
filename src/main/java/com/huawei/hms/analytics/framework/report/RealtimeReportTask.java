/*
 * Sends a given list of events in real-time mode, using the request, callback and send machinery
 * of EventReportTask. reportRealtime checks the parameter policy and updates the service listener.
 * It then sends any special event alone with the realtime flag set. The remaining events go out in
 * batches of 300 with the flag cleared.
 */
package com.huawei.hms.analytics.framework.report;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.storage.Event;
import com.huawei.hms.analytics.framework.config.ICallback;
import com.huawei.hms.analytics.framework.report.model.ReportConfig;

import java.util.ArrayList;
import java.util.List;

public final class RealtimeReportTask extends EventReportTask {

    public RealtimeReportTask(List<Event> list, ReportConfig reportConfig, ICallback callback) {
        super(list, reportConfig, callback);
    }

    /**
     * Batch i starts at offset i * 300, so the first three batches start at 0, 300 and 600. A
     * failing batch is logged as a warning and the loop moves on to the next one.
     */
    private void sendBatches() {
        long batchCount = EventReportTask.getBatchCount((long) this.events.size());
        // Reset because the special-event send in reportRealtime may have left both flags set to
        // true.
        this.request.realtime = false;
        this.callback.setStopEventReport(false);
        for (int i = 0; i < batchCount; i++) {
            List<Event> takeBatch = takeBatch(i * 300);
            try {
                send(takeBatch);
            } catch (IllegalArgumentException e) {
                char[] cArr = new char[13];
                cArr[6] = (char) (0x292 ^ 0x2c2);
                cArr[1] = (char) (cArr[6] ^ 53);
                cArr[10] = (char) (cArr[1] ^ 0);
                cArr[5] = (char) (cArr[10] ^ 11);
                cArr[9] = (char) (cArr[6] ^ 51);
                cArr[7] = (char) (cArr[5] ^ 28);
                cArr[4] = (char) (cArr[1] ^ 10);
                cArr[2] = (char) (cArr[5] ^ 9);
                cArr[11] = (char) (cArr[1] ^ 22);
                cArr[0] = (char) (cArr[10] ^ 23);
                cArr[3] = (char) (cArr[5] ^ 7);
                cArr[12] = (char) (cArr[1] ^ 22);
                cArr[8] = (char) (cArr[9] ^ 12);
                HiLog.w(new String(cArr).intern(), e.getMessage());
            }
        }
    }

    public final void reportRealtime() {
        // When the policy check fails, nothing is sent and the listener is not updated.
        if (checkParamsPolicy()) {
            updateServiceListener(true, this.request.config);
            try {
                Event specialEvent = getSpecialEvent();
                if (specialEvent != null) {
                    List<Event> arrayList = new ArrayList<>(1);
                    arrayList.add(specialEvent);
                    this.request.realtime = true;
                    this.callback.setStopEventReport(true);
                    send(arrayList);
                }
            } catch (IllegalArgumentException e) {
                char[] cArr = new char[13];
                cArr[11] = (char) (0x347c ^ 0x340f);
                cArr[5] = (char) (cArr[11] ^ 29);
                cArr[12] = (char) (cArr[5] ^ 29);
                cArr[10] = (char) (cArr[5] ^ 11);
                cArr[3] = (char) (cArr[10] ^ 12);
                cArr[4] = (char) (cArr[12] ^ 28);
                cArr[6] = (char) (cArr[12] ^ 35);
                cArr[0] = (char) (cArr[5] ^ 28);
                cArr[9] = (char) (cArr[0] ^ 17);
                cArr[7] = (char) (cArr[6] ^ 34);
                cArr[1] = (char) (cArr[7] ^ 23);
                cArr[2] = (char) (cArr[4] ^ 8);
                cArr[8] = (char) (cArr[1] ^ 10);
                HiLog.e(new String(cArr).intern(), e.getMessage());
                return;
            }
            sendBatches();
        }
    }
}
