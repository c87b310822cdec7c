/*
 * Moves pending events of one app and type into persistent storage and then starts a report over
 * what is stored. The storage handler is looked up once, at construction time. run first logs the
 * app id. It stops early when the callback says the AAID has changed or when no handler was found.
 * Otherwise it writes the pending events through insertEx and hands a fresh ReportConfig to
 * StoredReportTask. The write must come before reportStored so that the just-fetched events are in
 * storage when reporting starts.
 */
package com.huawei.hms.analytics.framework.report;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.storage.Event;
import com.huawei.hms.analytics.core.storage.IStorageHandler;
import com.huawei.hms.analytics.framework.config.ICallback;
import com.huawei.hms.analytics.framework.manager.AnalyticsConfigManager;
import com.huawei.hms.analytics.framework.report.model.ReportConfig;
import com.huawei.hms.analytics.framework.storage.StorageHandlerFactory;

import java.util.List;

public final class EventUploadTask2 implements Runnable {

    private String appId;

    private ICallback callback;

    /**
     * Resolved once in the constructor, so a handler that becomes available later is not picked up
     * by this task instance.
     */
    private IStorageHandler storageHandler;

    private String eventType;

    public EventUploadTask2(String appId, String eventType, ICallback iCallback) {
        this.appId = appId;
        this.eventType = eventType;
        this.callback = iCallback;

        storageHandler = StorageHandlerFactory.getStorageHandler(appId);
    }

    @Override
    public void run() {
        // The debug prefix and the tag are assembled from char arrays at run time. The tag is
        // reused for the info log in the AAID branch.
        char[] prefixChars = new char[28];
        prefixChars[27] = (char) (0x3539 ^ 0x3519);
        prefixChars[26] = (char) (prefixChars[27] ^ 0x1a);
        prefixChars[12] = (char) (prefixChars[27] ^ 0x4e);
        prefixChars[11] = (char) (prefixChars[26] ^ 0x53);
        prefixChars[19] = (char) (prefixChars[12] ^ 0x18);
        prefixChars[22] = (char) (prefixChars[12] ^ 0xb);
        prefixChars[18] = (char) (prefixChars[11] ^ 0x1b);
        prefixChars[17] = (char) (prefixChars[22] ^ 0);
        prefixChars[9] = (char) (prefixChars[27] ^ 0x4e);
        prefixChars[21] = (char) (prefixChars[9] ^ 0xd);
        prefixChars[15] = (char) (prefixChars[12] ^ 0x4e);
        prefixChars[24] = (char) (prefixChars[27] ^ 0x41);
        prefixChars[6] = (char) (prefixChars[9] ^ 0x4e);
        prefixChars[23] = (char) (prefixChars[17] ^ 0x31);
        prefixChars[20] = (char) (prefixChars[22] ^ 0xc);
        prefixChars[8] = (char) (prefixChars[11] ^ 0x1c);
        prefixChars[13] = (char) (prefixChars[19] ^ 0x11);
        prefixChars[4] = (char) (prefixChars[11] ^ 0x1b);
        prefixChars[14] = (char) (prefixChars[18] ^ 0x5e);
        prefixChars[1] = (char) (prefixChars[20] ^ 0xc);
        prefixChars[3] = (char) (prefixChars[17] ^ 0xa);
        prefixChars[5] = (char) (prefixChars[9] ^ 0x1a);
        prefixChars[7] = (char) (prefixChars[9] ^ 0x1c);
        prefixChars[16] = (char) (prefixChars[19] ^ 5);
        prefixChars[2] = (char) (prefixChars[7] ^ 2);
        prefixChars[10] = (char) (prefixChars[14] ^ 0x42);
        prefixChars[0] = (char) (prefixChars[8] ^ 7);
        prefixChars[25] = (char) (prefixChars[15] ^ 0x47);
        String prefix = new String(prefixChars).intern();
        // The logged message is the prefix followed directly by the app id, with nothing between
        // them.
        String message = new StringBuilder(prefix).append(appId).toString();
        char[] tagChars = new char[13];
        tagChars[8] = (char) (0x1999 ^ 0x19ea);
        tagChars[3] = (char) (tagChars[8] ^ 0x1c);
        tagChars[9] = (char) (tagChars[3] ^ 0x1c);
        tagChars[7] = (char) (tagChars[8] ^ 0x1a);
        tagChars[12] = (char) (tagChars[8] ^ 0x1d);
        tagChars[11] = (char) (tagChars[12] ^ 1);
        tagChars[4] = (char) (tagChars[7] ^ 0x1b);
        tagChars[6] = (char) (tagChars[9] ^ 0x3e);
        tagChars[5] = (char) (tagChars[12] ^ 0x1a);
        tagChars[2] = (char) (tagChars[11] ^ 0x1f);
        tagChars[0] = (char) (tagChars[7] ^ 0x3b);
        tagChars[10] = (char) (tagChars[9] ^ 0x1a);
        tagChars[1] = (char) (tagChars[8] ^ 0x16);
        String tag = new String(tagChars).intern();
        HiLog.d(tag, message);
        // A null callback skips this check. When the callback reports a changed AAID, the task
        // only logs and ends: nothing is fetched, stored or reported.
        if (callback != null && callback.isAAIDChanged(appId, true)) {
            char[] messageChars = new char[12];
            messageChars[11] = (char) (0x69dc ^ 0x69b8);
            messageChars[0] = (char) (messageChars[11] ^ 5);
            messageChars[9] = (char) (messageChars[0] ^ 6);
            messageChars[10] = (char) (messageChars[0] ^ 4);
            messageChars[2] = (char) (messageChars[11] ^ 0xd);
            messageChars[7] = (char) (messageChars[9] ^ 6);
            messageChars[8] = (char) (messageChars[9] ^ 9);
            messageChars[4] = (char) (messageChars[2] ^ 0x49);
            messageChars[5] = (char) (messageChars[9] ^ 4);
            messageChars[3] = (char) (messageChars[7] ^ 5);
            messageChars[6] = (char) (messageChars[0] ^ 9);
            messageChars[1] = (char) (messageChars[2] ^ 8);
            HiLog.i(tag, new String(messageChars).intern());
            return;
        }

        // This check comes after the AAID test, so a changed AAID ends the run even when storage
        // exists.
        if (storageHandler == null) {
            return;
        }

        // 取出该应用和类型的事件，如有则写入存储
        List<Event> storedEvents = EventStore.getEvents(appId, eventType, false);
        // Only a non-empty list is written. For null or empty results the report below still runs.
        if (storedEvents != null && storedEvents.size() > 0) {
            storageHandler.insertEx(storedEvents);
        }

        // 按指定事件类型开始上报
        ReportConfig reportConfig = new ReportConfig();
        // immediate is left unset and the event list passed on is null, unlike EventReportTask2,
        // which sets immediate and hands over its list.
        reportConfig.appId = appId;
        reportConfig.eventType = eventType;
        reportConfig.serviceConfig = AnalyticsConfigManager.getInstance().getConfig(appId).getServiceConfig();
        new StoredReportTask(null, reportConfig, callback).reportStored();
    }
}
