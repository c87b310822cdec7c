/*
 * Uploads a list of event records in batches of at most 500. run compares eventType with one fixed
 * type string. On a match it sorts the records by eventId into four category lists and uploads
 * each list under its category name. Otherwise it uploads the whole list under eventType and
 * appId. For each batch, uploadInBatches drops records older than the retention period that
 * NetworkStats reports, then hands the rest to a new ReportUploader with a fresh request id. A
 * batch with no records left is only logged.
 */
package com.huawei.hianalytics.mn.no.config;

import android.text.TextUtils;
import com.huawei.hianalytics.core.common.NetworkStats;
import com.huawei.hianalytics.check.DataChecker;
import com.huawei.hianalytics.report.json.EventRecord;
import com.huawei.hianalytics.core.sdk.logging.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 数据上报任务。
 */
public class ReportTask {

    /**
     * Read only on the non-grouping path in run; the grouping path passes the fixed type string in
     * its place.
     */
    private String appId;

    private String eventType;

    private String region;

    /**
     * Stored as given, not copied; batches are subList views of this list or of lists built from
     * it.
     */
    private List<EventRecord> events;

    /**
     * 构造函数。
     *
     * @param events 待上报数据。
     * @param appId 当前应用Id。
     * @param eventType 事件类型。
     * @param region 地区信息。
     */
    public ReportTask(List<EventRecord> events, String appId, String eventType, String region) {
        this.events = events;
        this.appId = appId;
        this.eventType = eventType;
        this.region = region;
    }

    /**
     * 上报入口：特定事件类型的数据按类别分组后分批上报，其余类型直接分批上报。
     */
    public void run() {
        // The fixed event type that selects the grouping path; it is also passed as the third
        // argument of uploadInBatches on that path.
        char[] deg = new char[19];
        deg[0] = (char) (0x3b9d ^ ((0x27afc274 ^ 0x7a81fe34) - 126));
        deg[17] = (char) (deg[0] ^ 0x3e);
        deg[9] = (char) (deg[17] ^ 2);
        deg[2] = (char) (deg[17] ^ 4);
        deg[18] = (char) (deg[2] ^ 2);
        deg[15] = (char) (deg[17] ^ 0x3e);
        deg[14] = (char) (deg[0] ^ 0x38);
        deg[3] = (char) (deg[15] ^ 0x39);
        deg[16] = (char) (deg[15] ^ 0x2b);
        deg[8] = (char) (deg[0] ^ 0);
        deg[7] = (char) (deg[9] ^ 0x17);
        deg[13] = (char) (deg[9] ^ 0xa);
        deg[10] = (char) (deg[13] ^ 6);
        deg[4] = (char) (deg[2] ^ 4);
        deg[5] = (char) (deg[2] ^ 0x10);
        deg[1] = (char) (deg[16] ^ 0x10);
        deg[12] = (char) (deg[15] ^ 0x39);
        deg[11] = (char) (deg[0] ^ 0x31);
        deg[6] = (char) (deg[9] ^ 0xf);
        String splitType = new String(deg).intern();

        // equals is called on the constant, so a null eventType takes the else branch instead of
        // throwing.
        if (splitType.equals(eventType)) {
            List<EventRecord> firstEvents = new ArrayList<EventRecord>();
            List<EventRecord> secondEvents = new ArrayList<EventRecord>();
            List<EventRecord> thirdEvents = new ArrayList<EventRecord>();
            List<EventRecord> defaultEvents = new ArrayList<EventRecord>();

            // Builds the four category names that eventId is matched against below.
            char[] deg1 = new char[11];
            deg1[9] = (char) (0x58e3 ^ ((0xd8371dc ^ 0x28da29f4) + 88));
            deg1[3] = (char) (deg1[9] ^ 5);
            deg1[4] = (char) (deg1[9] ^ 0x13);
            deg1[2] = (char) (deg1[3] ^ 0);
            deg1[5] = (char) (deg1[9] ^ 0x11);
            deg1[10] = (char) (deg1[2] ^ 0x1f);
            deg1[7] = (char) (deg1[9] ^ 0x15);
            deg1[1] = (char) (deg1[9] ^ 0xa);
            deg1[6] = (char) (deg1[7] ^ 0x1f);
            deg1[8] = (char) (deg1[1] ^ 8);
            deg1[0] = (char) (deg1[5] ^ 0x16);
            String thirdCategory = new String(deg1).intern();

            char[] deg2 = new char[6];
            deg2[4] = (char) (0xffffbe71 ^ (69 - 261748113 ^ 0xe94cb4ab));
            deg2[3] = (char) (deg2[4] ^ 7);
            deg2[2] = (char) (deg2[4] ^ 0xb);
            deg2[1] = (char) (deg2[2] ^ 0x17);
            deg2[0] = (char) (deg2[1] ^ 2);
            deg2[5] = (char) (deg2[2] ^ 0x16);
            String secondCategory = new String(deg2).intern();

            char[] deg3 = new char[5];
            deg3[4] = (char) (0x3a5b ^ ((0x32fe586b ^ 0x15f66260) + 36));
            deg3[1] = (char) (deg3[4] ^ 0x15);
            deg3[0] = (char) (deg3[1] ^ 0xc);
            deg3[2] = (char) (deg3[0] ^ 4);
            deg3[3] = (char) (deg3[2] ^ 7);
            String firstCategory = new String(deg3).intern();

            char[] deg4 = new char[4];
            deg4[0] = (char) (0x4aa4 ^ (892494678 - -938206978 + 115));
            deg4[3] = (char) (deg4[0] ^ 0x1d);
            deg4[1] = (char) (deg4[0] ^ 0x1f);
            deg4[2] = (char) (deg4[0] ^ 0xa);
            String defaultCategory = new String(deg4).intern();

            // 类别为空的数据归入默认类别，未知类别的数据不上报。
            for (EventRecord evt : events) {
                String eventId = evt.getEventId();
                // Checks run in this order, so each record lands in at most one list; a null
                // eventId is caught by isEmpty before any equals call.
                if (TextUtils.isEmpty(eventId) || defaultCategory.equals(eventId)) {
                    defaultEvents.add(evt);
                } else if (firstCategory.equals(eventId)) {
                    firstEvents.add(evt);
                } else if (secondCategory.equals(eventId)) {
                    secondEvents.add(evt);
                } else if (thirdCategory.equals(eventId)) {
                    thirdEvents.add(evt);
                }
            }
            // Uploads run one after another in a fixed order: default, first, second, third. The
            // appId parameter receives splitType here, so both the retention lookup and the
            // uploader see that string instead of the task's appId.
            uploadInBatches(defaultEvents, defaultCategory, splitType);
            uploadInBatches(firstEvents, firstCategory, splitType);
            uploadInBatches(secondEvents, secondCategory, splitType);
            uploadInBatches(thirdEvents, thirdCategory, splitType);
        } else {
            // On this path the task's own type and appId reach the uploader unchanged.
            uploadInBatches(events, eventType, appId);
        }
    }

    /**
     * Returns at once on an empty list; otherwise each batch gets its own request id, timestamp,
     * retention lookup and uploader.
     */
    private void uploadInBatches(List<EventRecord> data, String type, String appId) {
        if (data.isEmpty()) {
            // 若待上报数据为空，直接返回执行完成。
            return;
        }
        int len = data.size();
        // Ceiling division gives the number of batches: with 1201 records, (1201 + 499) / 500 = 3,
        // covering 0–500, 500–1000 and 1000–1201.
        int count = (len + 499) / 500;
        for (int i = 0; i < count; i++) {
            int start = i * 500;
            int end = Math.min(len, start + 500);
            // A view backed by data, so data must not be structurally changed while the loop runs.
            List<EventRecord> subList = data.subList(start, end);

            char[] deg3 = {(char) (0x7d0a ^ (2018803260 - 1432682880 + 107))};
            String tag = new String(deg3).intern();

            // Removes every occurrence of a one-character string from a random UUID, giving each
            // batch a separate request id.
            String requestId = UUID.randomUUID().toString().replace(tag, new String(new char[0]).intern());
            long now = System.currentTimeMillis();
            // Looked up again for every batch, so later batches see any change made in between.
            int retention = NetworkStats.getRetentionDays(appId, type);
            // The long literal makes the product long, so the day count cannot overflow int; 7
            // days gives 7 × 86400000 = 604800000 ms.
            long retentionMillis = retention * 86400000L;
            // 过滤已超过保留期限的数据。
            List<EventRecord> internal = new ArrayList<EventRecord>();
            for (EventRecord evt : subList) {
                // Each record's time is checked against this batch's now and retention window;
                // only records that are not expired are kept.
                if (!DataChecker.isExpired(evt.getEventTime(), now, retentionMillis)) {
                    internal.add(evt);
                }
            }
            if (internal.size() > 0) {
                // One uploader per non-empty batch; the batch's request id and its filtered
                // records go with it.
                new ReportUploader(appId, type, region, internal, requestId).execute();
            } else {

                // Reached when every record in the batch is expired; nothing is sent, and a fixed
                // message is logged under a fixed tag.
                char[] deg1 = new char[19];
                deg1[6] = (char) (0x5f8c ^ ((0x2de98d8d ^ 0x48dd236) + 48));
                deg1[3] = (char) (deg1[6] ^ 6);
                deg1[11] = (char) (deg1[3] ^ 4);
                deg1[15] = (char) (deg1[3] ^ 5);
                deg1[10] = (char) (deg1[15] ^ 0x1e);
                deg1[16] = (char) (deg1[6] ^ 0xb);
                deg1[8] = (char) (deg1[11] ^ 0xb);
                deg1[0] = (char) (deg1[16] ^ 0x28);
                deg1[1] = (char) (deg1[8] ^ 0xf);
                deg1[17] = (char) (deg1[0] ^ 0x21);
                deg1[4] = (char) (deg1[15] ^ 0x2b);
                deg1[9] = (char) (deg1[15] ^ 0xd);
                deg1[7] = (char) (deg1[0] ^ 0x25);
                deg1[2] = (char) (deg1[8] ^ 0x1a);
                deg1[13] = (char) (deg1[7] ^ 0);
                deg1[18] = (char) (deg1[11] ^ 0x17);
                deg1[5] = (char) (deg1[4] ^ 0x3d);
                deg1[14] = (char) (deg1[3] ^ 0xf);
                deg1[12] = (char) (deg1[0] ^ 0xc);
                String logTag = new String(deg1).intern();

                char[] deg = new char[25];
                deg[10] = (char) (0xd3c ^ (1407155313 + 205754622 - 83));
                deg[6] = (char) (deg[10] ^ 0x41);
                deg[14] = (char) (deg[10] ^ 0x4f);
                deg[22] = (char) (deg[10] ^ 0x4c);
                deg[5] = (char) (deg[6] ^ 0x15);
                deg[20] = (char) (deg[22] ^ 2);
                deg[12] = (char) (deg[10] ^ 0x45);
                deg[2] = (char) (deg[5] ^ 0x54);
                deg[8] = (char) (deg[5] ^ 0);
                deg[3] = (char) (deg[20] ^ 0xa);
                deg[15] = (char) (deg[14] ^ 0x1d);
                deg[7] = (char) (deg[15] ^ 0x52);
                deg[9] = (char) (deg[7] ^ 0x4f);
                deg[13] = (char) (deg[15] ^ 2);
                deg[1] = (char) (deg[22] ^ 3);
                deg[21] = (char) (deg[5] ^ 0x10);
                deg[4] = (char) (deg[15] ^ 0x13);
                deg[23] = (char) (deg[7] ^ 0x45);
                deg[16] = (char) (deg[8] ^ 0);
                deg[0] = (char) (deg[22] ^ 0x22);
                deg[11] = (char) (deg[6] ^ 0x13);
                deg[19] = (char) (deg[16] ^ 0x15);
                deg[24] = (char) (deg[14] ^ 0x1d);
                deg[17] = (char) (deg[24] ^ 0x52);
                deg[18] = (char) (deg[22] ^ 4);
                String msg = new String(deg).intern();

                Logger2.log(logTag, msg);
            }
        }
    }
}
