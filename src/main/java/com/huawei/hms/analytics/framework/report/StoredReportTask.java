/*
 * Reports events held in storage. reportStored checks the parameter policy and updates the
 * listener with false and no config. It sends any special event alone in real-time mode, then
 * sends stored events in non-realtime batches of 300 when a storage handler exists. If the config
 * lists no service tags for the site, it reads up to 300 events of the request's tag and type on
 * each pass. Otherwise it loads all events of the listed tags at once and slices them. Expired
 * events are pruned from each batch before it is sent.
 */
package com.huawei.hms.analytics.framework.report;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.storage.Event;
import com.huawei.hms.analytics.core.storage.IStorageHandler;
import com.huawei.hms.analytics.framework.config.ICallback;
import com.huawei.hms.analytics.framework.manager.AnalyticsConfigManager;
import com.huawei.hms.analytics.framework.report.model.ReportConfig;

import java.util.ArrayList;
import java.util.List;

public final class StoredReportTask extends EventReportTask {

    public StoredReportTask(List<Event> list, ReportConfig reportConfig, ICallback callback) {
        super(list, reportConfig, callback);
    }

    /**
     * All events for the listed tags are read into one list up front, and each batch is a subList
     * view of it. For 700 events the slices are [0,300), [300,600) and [600,700).
     */
    private void sendByServiceTags(List<String> list) {
        List<Event> readEvents = this.storageHandler.readEvents(list);
        long batchCount = EventReportTask.getBatchCount((long) readEvents.size());
        String str = this.request.serviceTag;
        char[] cArr = new char[15];
        cArr[5] = (char) (0x3d3e ^ 0x3d4c);
        cArr[8] = (char) (cArr[5] ^ 6);
        cArr[2] = (char) (cArr[5] ^ 23);
        cArr[13] = (char) (cArr[8] ^ 78);
        cArr[4] = (char) (cArr[5] ^ 29);
        cArr[3] = (char) (cArr[4] ^ 31);
        cArr[0] = (char) (cArr[5] ^ 82);
        cArr[1] = (char) (cArr[13] ^ 72);
        cArr[12] = (char) (cArr[4] ^ 28);
        cArr[6] = (char) (cArr[1] ^ 6);
        cArr[10] = (char) (cArr[6] ^ 25);
        cArr[11] = (char) (cArr[12] ^ 22);
        cArr[14] = (char) (cArr[0] ^ 0);
        cArr[9] = (char) (cArr[2] ^ 12);
        cArr[7] = (char) (cArr[8] ^ 84);
        // Debug line made of the service tag, a fixed text and the batch count.
        String str2 = str + new String(cArr).intern() + batchCount;
        char[] cArr2 = new char[16];
        cArr2[2] = (char) (0xffffe397 ^ 0xffffe3e7);
        cArr2[4] = (char) (cArr2[2] ^ 2);
        cArr2[13] = (char) (cArr2[4] ^ 23);
        cArr2[0] = (char) (cArr2[2] ^ 34);
        cArr2[3] = (char) (cArr2[0] ^ 61);
        cArr2[15] = (char) (cArr2[13] ^ 17);
        cArr2[12] = (char) (cArr2[4] ^ 31);
        cArr2[14] = (char) (cArr2[13] ^ 11);
        cArr2[7] = (char) (cArr2[3] ^ 28);
        cArr2[11] = (char) (cArr2[3] ^ 1);
        cArr2[5] = (char) (cArr2[14] ^ 26);
        cArr2[1] = (char) (cArr2[4] ^ 23);
        cArr2[8] = (char) (cArr2[11] ^ 29);
        cArr2[6] = (char) (cArr2[1] ^ 36);
        cArr2[10] = (char) (cArr2[5] ^ 19);
        cArr2[9] = (char) (cArr2[7] ^ 26);
        HiLog.d(new String(cArr2).intern(), str2);
        for (int i = 0; ((long) i) < batchCount; i++) {
            int i2 = i * 300;
            // Math.min keeps the last slice within the list when the size is not a multiple of
            // 300.
            List<Event> subList = readEvents.subList(i2, Math.min(readEvents.size(), i2 + 300));
            removeExpiredEvents(subList, true);
            send(subList);
        }
    }

    private void sendStoredEvents() {
        // The flags are cleared because the special-event send in reportStored may have set them.
        this.request.realtime = false;
        this.callback.setStopEventReport(false);
        // A null list here would throw, and the catch in reportStored would log it.
        List<String> serviceTagsByElbHeader = AnalyticsConfigManager.getInstance().getConfig(this.request.serviceTag).getServiceTagsByElbHeader(this.request.config.getSite());
        if (serviceTagsByElbHeader.size() == 0) {
            char[] cArr2 = new char[16];
            cArr2[4] = (char) (0x46f0 ^ 0x4682);
            cArr2[15] = (char) (cArr2[4] ^ 6);
            cArr2[9] = (char) (cArr2[4] ^ 27);
            cArr2[0] = (char) (cArr2[9] ^ 59);
            cArr2[2] = (char) (cArr2[9] ^ 25);
            cArr2[12] = (char) (cArr2[15] ^ 25);
            cArr2[1] = (char) (cArr2[9] ^ 12);
            cArr2[5] = (char) (cArr2[12] ^ 25);
            cArr2[6] = (char) (cArr2[4] ^ 51);
            cArr2[3] = (char) (cArr2[2] ^ 31);
            cArr2[11] = (char) (cArr2[15] ^ 26);
            cArr2[7] = (char) (cArr2[11] ^ 29);
            cArr2[8] = (char) (cArr2[12] ^ 30);
            cArr2[13] = (char) (cArr2[7] ^ 22);
            cArr2[14] = (char) (cArr2[4] ^ 28);
            cArr2[10] = (char) (cArr2[9] ^ 14);
            String str2 = new String(cArr2).intern();
            String str3 = this.request.serviceTag;
            char[] cArr3 = new char[15];
            cArr3[7] = (char) (0xffffac8e ^ 0xffffacae);
            cArr3[8] = (char) (cArr3[7] ^ 67);
            cArr3[5] = (char) (cArr3[8] ^ 17);
            cArr3[1] = (char) (cArr3[5] ^ 0);
            cArr3[9] = (char) (cArr3[8] ^ 12);
            cArr3[3] = (char) (cArr3[7] ^ 80);
            cArr3[10] = (char) (cArr3[5] ^ 7);
            cArr3[2] = (char) (cArr3[8] ^ 6);
            cArr3[13] = (char) (cArr3[1] ^ 'H');
            cArr3[12] = (char) (cArr3[5] ^ 6);
            cArr3[4] = (char) (cArr3[1] ^ 29);
            cArr3[11] = (char) (cArr3[10] ^ 27);
            cArr3[0] = (char) (cArr3[7] ^ 0);
            cArr3[6] = (char) (cArr3[12] ^ 0);
            cArr3[14] = (char) (cArr3[3] ^ 'P');
            String intern = new String(cArr3).intern();
            // The count only decides how many passes run.
            long count = this.storageHandler.count(str3);
            String str4 = this.request.serviceTag;
            StringBuilder append = new StringBuilder(str4).append(intern);
            StringBuilder append2 = append.append(count);
            HiLog.d(str2, append2.toString());
            long batchCount = EventReportTask.getBatchCount(count);
            for (int i = 0; ((long) i) < batchCount; i++) {
                IStorageHandler iStorageHandler = this.storageHandler;
                ReportConfig reportConfig = this.request;
                // The read takes no offset, so each pass gets whatever the store returns for this
                // tag and event type at that moment.
                List<Event> readEvents = iStorageHandler.readEvents(reportConfig.serviceTag, reportConfig.eventType, 300);
                removeExpiredEvents(readEvents, true);
                send(readEvents);
            }
            return;
        }
        sendByServiceTags(serviceTagsByElbHeader);
    }

    /**
     * Built before the policy check because it serves as the log tag for both error paths below.
     */
    public final void reportStored() {
        char[] cArr = new char[16];
        cArr[13] = (char) (0xffff827b ^ 0xffff821e);
        cArr[2] = (char) (cArr[13] ^ 21);
        cArr[0] = (char) (cArr[13] ^ 55);
        cArr[5] = (char) (cArr[0] ^ 38);
        cArr[7] = (char) (cArr[13] ^ 22);
        cArr[1] = (char) (cArr[0] ^ 55);
        cArr[4] = (char) (cArr[1] ^ 23);
        cArr[6] = (char) (cArr[0] ^ 19);
        cArr[10] = (char) (cArr[7] ^ 20);
        cArr[8] = (char) (cArr[10] ^ 20);
        cArr[15] = (char) (cArr[1] ^ 17);
        cArr[11] = (char) (cArr[5] ^ 26);
        cArr[9] = (char) (cArr[11] ^ 7);
        cArr[14] = (char) (cArr[0] ^ 60);
        cArr[12] = (char) (cArr[4] ^ 31);
        cArr[3] = (char) (cArr[4] ^ 29);
        String intern = new String(cArr).intern();
        if (!checkParamsPolicy()) {
            return;
        }
        // Unlike the realtime path, the listener gets false and no config.
        updateServiceListener(false, null);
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
            HiLog.e(intern, e.getMessage());
            notifyResult(System.currentTimeMillis());
        }
        // Without a storage handler, only the special event can be sent.
        if (this.storageHandler != null) {
            try {
                sendStoredEvents();
            } catch (Exception e2) {
                char[] cArr2 = new char[19];
                cArr2[8] = (char) (0xffff9685 ^ 0xffff96e4);
                cArr2[11] = (char) (cArr2[8] ^ 'A');
                cArr2[12] = (char) (cArr2[11] ^ 70);
                cArr2[6] = (char) (cArr2[8] ^ 65);
                cArr2[2] = (char) (cArr2[11] ^ 76);
                cArr2[10] = (char) (cArr2[6] ^ 65);
                cArr2[9] = (char) (cArr2[2] ^ 24);
                cArr2[1] = (char) (cArr2[8] ^ 17);
                cArr2[15] = (char) (cArr2[11] ^ 76);
                cArr2[0] = (char) (cArr2[6] ^ 'U');
                cArr2[4] = (char) (cArr2[8] ^ 0);
                cArr2[17] = (char) (cArr2[8] ^ 5);
                cArr2[7] = (char) (cArr2[9] ^ 16);
                cArr2[3] = (char) (cArr2[7] ^ 11);
                cArr2[14] = (char) (cArr2[0] ^ 28);
                cArr2[13] = (char) (cArr2[9] ^ 21);
                cArr2[18] = (char) (cArr2[3] ^ 'A');
                cArr2[5] = (char) (cArr2[11] ^ 68);
                cArr2[16] = (char) (cArr2[8] ^ 4);
                HiLog.e(intern, new String(cArr2).intern());
            }
        }
    }
}
