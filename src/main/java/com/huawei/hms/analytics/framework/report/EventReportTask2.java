/*
 * Sends one app's events of one type right away on a worker thread. run builds an immediate
 * ReportConfig, may append stored events of the same type to the caller's list, and passes the
 * list to ImmediateReportSender. notifyResult is called with the current time when that sender
 * rejects its parameters or its send throws IllegalArgumentException; a completed send returns
 * without calling it.
 */
package com.huawei.hms.analytics.framework.report;

import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.storage.Event;
import com.huawei.hms.analytics.framework.config.ICallback;
import com.huawei.hms.analytics.framework.manager.AnalyticsConfigManager;
import com.huawei.hms.analytics.framework.report.model.ReportConfig;

import java.util.List;

public final class EventReportTask2 implements Runnable {

    String appId;

    ICallback callback;

    String eventType;

    /**
     * Owned by the caller and appended to in place by run, so it must be a mutable list.
     */
    List<Event> events;

    public EventReportTask2(String appId, String eventType, List<Event> events, ICallback callback) {
        this.appId = appId;
        this.eventType = eventType;
        this.events = events;
        this.callback = callback;
    }

    @Override
    public void run() {

        // callback must be non-null here, because isStopEvent is called on it without a check.
        ReportConfig reportConfig = new ReportConfig();
        reportConfig.immediate = true;
        reportConfig.appId = appId;
        reportConfig.eventType = eventType;
        reportConfig.serviceConfig = AnalyticsConfigManager.getInstance().getConfig(appId).getServiceConfig();

        // 未停止事件时，合并取出的同类事件一起发送，否则只发送传入的事件
        if (!callback.isStopEvent()) {
            List<Event> storedEvents = EventStore.getEvents(appId, eventType, true);
            if (storedEvents != null) {
                // When there is exactly one incoming event and it has a push flag, stored events
                // with the same flag are skipped. Example: incoming flag A and stored flags A, B
                // and none adds only the B event and the flagless one, because A never equals
                // null.
                if (events.size() == 1) {
                    String pushEvtFlag = events.get(0).getPushEvtFlag();
                    if (!TextUtils.isEmpty(pushEvtFlag)) {
                        for (Event event : storedEvents) {
                            if (!pushEvtFlag.equals(event.getPushEvtFlag())) {
                                events.add(event);
                            }
                        }
                    } else {
                        events.addAll(storedEvents);
                    }
                } else {
                    events.addAll(storedEvents);
                }
            }
        }

        EventReportTask task = new ImmediateReportSender(events, reportConfig, callback);
        // A completed send returns early. A failed policy check and a caught
        // IllegalArgumentException both fall through to notifyResult. Any other runtime exception
        // leaves run without calling it.
        if (task.checkParamsPolicy()) {
            task.updateServiceListener(false, null);
            try {
                task.sendAll();
                return;
            } catch (IllegalArgumentException ex) {
                // The log tag is built from a char array at run time and interned before the
                // exception message is logged under it.
                char[] tagChars = new char[16];
                tagChars[9] = (char) (0xffffd30e ^ 0xffffd367);
                tagChars[10] = (char) (tagChars[9] ^ 0xe);
                tagChars[11] = (char) (tagChars[10] ^ 9);
                tagChars[4] = (char) (tagChars[10] ^ 0x15);
                tagChars[2] = (char) (tagChars[11] ^ 0x1e);
                tagChars[6] = (char) (tagChars[4] ^ 0x33);
                tagChars[8] = (char) (tagChars[11] ^ 0x1d);
                tagChars[14] = (char) (tagChars[4] ^ 0x1c);
                tagChars[12] = (char) (tagChars[4] ^ 0x1f);
                tagChars[1] = (char) (tagChars[11] ^ 0xb);
                tagChars[0] = (char) (tagChars[2] ^ 0x22);
                tagChars[13] = (char) (tagChars[6] ^ 0x24);
                tagChars[3] = (char) (tagChars[0] ^ 0x3d);
                tagChars[15] = (char) (tagChars[1] ^ 0x11);
                tagChars[5] = (char) (tagChars[0] ^ 0x26);
                tagChars[7] = (char) (tagChars[2] ^ 3);
                HiLog.e(new String(tagChars).intern(), ex.getMessage());
            }
        }
        task.notifyResult(System.currentTimeMillis());
    }
}
