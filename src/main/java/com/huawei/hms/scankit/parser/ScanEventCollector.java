/*
 * Gathers timing and result data for each scan, groups it by request id, and hands one aggregated
 * statistics map per id to EventReporter. A caller gets an EventRecord from newRecord when a scan
 * starts and passes it, with the results, to recordScan; when the setting is enabled, recordScan
 * fills in end time, flag, type and type form and queues the record in batcher. EventBatcher keeps
 * records in two swapping lists and schedules a FlushTask on its Timer one second after the first
 * record of a batch. flush hands the full list to report, which builds each map from infoMap plus
 * counts, durations and histograms. The fields lastRecordTime, sessionId and requestId are shared
 * across calls, so scans close together in time share ids.
 */
package com.huawei.hms.scankit.parser;

import android.os.Bundle;
import android.util.SparseArray;

import com.huawei.hms.feature.DynamicModuleInitializer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hms.scankit.util.ScanLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class ScanEventCollector extends EnvironmentInfo {

    /**
     * Mutable per-scan record. Its constructor and most setters are private, so only the outer
     * class fills it in; setters return this so recordScan can chain them. setCode is public so
     * outside code can set a result code, and report counts every nonzero code as failed.
     */
    public static class EventRecord {
        private long startTime;
        private long endTime;
        private String sessionId;
        private String requestId;
        private boolean hasResult;
        private int resultCount;
        private int code;
        private String type;
        private String typeForm;
        private boolean flagged;

        /**
         * startTime is the moment newRecord ran. endTime stays 0 until recordScan sets it, and
         * recordScan sets it before it queues the record.
         */
        private EventRecord(long startTime, String sessionId, String requestId, boolean hasResult, int resultCount, int code) {
            this.startTime = startTime;
            this.sessionId = sessionId;
            this.requestId = requestId;
            this.hasResult = hasResult;
            this.resultCount = resultCount;
            this.code = code;
        }

        private EventRecord setType(String type) {
            this.type = type;
            return this;
        }

        private EventRecord setTypeForm(String typeForm) {
            this.typeForm = typeForm;
            return this;
        }

        private EventRecord setFlagged(boolean flagged) {
            this.flagged = flagged;
            return this;
        }

        private EventRecord setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public EventRecord setCode(int code) {
            this.code = code;
            return this;
        }
    }

    /**
     * Set once in the constructor when the page name matches a fixed string; it makes newRecord
     * give each record its own ids.
     */
    private boolean dateMode = false;
    /**
     * Written by both newRecord and recordScan, hence volatile. It starts at 0, so the first
     * newRecord always sees a gap over 1500 ms and creates ids.
     */
    private volatile long lastRecordTime;
    private volatile String sessionId;
    private volatile String requestId;

    /**
     * Takes the context from DynamicModuleInitializer, stores the page name in the inherited
     * infoMap and decides dateMode. Keys and compared strings are char arrays computed by XOR at
     * run time.
     */
    public ScanEventCollector(Bundle bundle, String pageName) {
        super(bundle, DynamicModuleInitializer.getContext().getApplicationContext());
        char[] infoKey = new char[7];
        infoKey[2] = (char) (0x4ad2 ^ 0x4abb);
        infoKey[6] = (char) (infoKey[2] ^ 0xc);
        infoKey[0] = (char) (infoKey[6] ^ 4);
        infoKey[3] = (char) (infoKey[2] ^ 0x27);
        infoKey[4] = (char) (infoKey[0] ^ 0);
        infoKey[1] = (char) (infoKey[0] ^ 0x11);
        infoKey[5] = (char) (infoKey[6] ^ 8);
        // report copies infoMap into every event map, so this page name appears in every report
        // from this collector.
        infoMap.put(new String(infoKey).intern(), pageName);
        char[] datePageName = new char[9];
        datePageName[1] = (char) (0xe4f ^ 0xe27);
        datePageName[7] = (char) (datePageName[1] ^ 0xc);
        datePageName[2] = (char) (datePageName[1] ^ 7);
        datePageName[3] = (char) (datePageName[7] ^ 0x10);
        datePageName[0] = (char) (datePageName[2] ^ 0x3f);
        datePageName[8] = (char) (datePageName[0] ^ 0x35);
        datePageName[4] = (char) (datePageName[1] ^ 7);
        datePageName[6] = (char) (datePageName[8] ^ 0xa);
        datePageName[5] = (char) (datePageName[2] ^ 0x22);
        // equals is called on the built string, so a null pageName just leaves dateMode false.
        if (new String(datePageName).intern().equals(pageName)) {
            dateMode = true;
        }
    }

    /**
     * Stores val under a second fixed key; a later call overwrites it. report reads infoMap when a
     * flush runs, not when a record is queued, so a value put here also shows up for records
     * already waiting in the batch.
     */
    public void putInfo(String val) {
        char[] infoKey = new char[6];
        infoKey[3] = (char) (0x3d4f ^ 0x3d2e);
        infoKey[0] = (char) (infoKey[3] ^ 0);
        infoKey[2] = (char) (infoKey[0] ^ 6);
        infoKey[5] = (char) (infoKey[0] ^ 8);
        infoKey[4] = (char) (infoKey[0] ^ 0x11);
        infoKey[1] = (char) (infoKey[5] ^ 5);
        infoMap.put(new String(infoKey).intern(), val);
    }

    /**
     * Never throws. In dateMode it makes fresh ids each time; otherwise it reuses the shared ids
     * within the 1500 ms window. Example: ids set at 10000 ms, a newRecord at 10800 reuses them,
     * recordScan ending at 11000 moves lastRecordTime, a newRecord at 12400 still reuses them (gap
     * 1400), and one at 12600 makes new ones.
     */
    public EventRecord newRecord(boolean hasResult, int resultCount) {
        long currentTime = System.currentTimeMillis();
        try {
            if (dateMode) {
                // The session id is the current time formatted in UTC with the pattern from
                // patternChars, and the request id is a random UUID. Neither goes into the shared
                // fields and lastRecordTime is left alone, so report later emits one event for
                // each such record.
                return new EventRecord(currentTime, new UtcDateFormat(this, new String(patternChars(1571465412 - -389512137 - 122)).intern()).format(currentTime), UUID.randomUUID().toString(), hasResult, resultCount, 0);
            }
            // Session and request ids are reused for records less than 1500 ms apart
            if (currentTime - lastRecordTime > 1500) {
                // The same pattern as dateMode, formatted in local time; the work is done before
                // the fields are touched.
                String sessionIdString = new LocalDateFormat(this, new String(patternChars(1571465412 - -389512137 - 122)).intern()).format(currentTime);
                String requestIdString = UUID.randomUUID().toString();
                // Tested again after the ids are built, reading lastRecordTime afresh, since
                // another caller may have moved it in between.
                if (currentTime - lastRecordTime > 1500) {
                    sessionId = sessionIdString;
                    requestId = requestIdString;
                    lastRecordTime = currentTime;
                }
            }
            // Uses the current field values, which are the ids just created or the ones reused
            // within the window.
            return new EventRecord(currentTime, sessionId, requestId, hasResult, resultCount, 0);
        } catch (Exception e) {
            // On any failure, logs a fixed tag and message and still returns a record with
            // whatever ids the fields hold. Before the first successful call these ids are null.
            ScanLogger.logError(new String(tagChars((0x21ff8a10 ^ 0x42a06b2f) - 59)).intern(), new String(messageChars(1906459872 - 1052413419 - 116)).intern());
            return new EventRecord(currentTime, sessionId, requestId, hasResult, resultCount, 0);
        }
    }

    /**
     * Completes a record and queues it. A null record or a null element in results throws
     * NullPointerException, which is caught and logged, and then nothing is queued.
     */
    public void recordScan(HmsScan[] results, EventRecord record) {
        char[] tagName = new char[10];
        tagName[8] = (char) (0xfffff8f0 ^ 0xfffff8c0);
        tagName[1] = (char) (tagName[8] ^ 0x51);
        tagName[7] = (char) (tagName[1] ^ 0x51);
        tagName[3] = (char) (tagName[7] ^ 0x5f);
        tagName[9] = (char) (tagName[7] ^ 1);
        tagName[5] = (char) (tagName[3] ^ 0x59);
        tagName[0] = (char) (tagName[8] ^ 0x78);
        tagName[6] = (char) (tagName[3] ^ 0x5f);
        tagName[4] = (char) (tagName[8] ^ 0x57);
        tagName[2] = (char) (tagName[5] ^ 0x7a);
        // Used only by the two catch branches for logging.
        String TAG = new String(tagName).intern();
        try {
            // Defaults from EnvironmentInfo, used when results is null or empty.
            String typeStr = EnvironmentInfo.unknownFormat;
            String typeFormStr = EnvironmentInfo.otherType;
            // When the setting is off, nothing is queued and lastRecordTime stays as it is, so the
            // id window is not extended.
            if (isSettingEnabled()) {
                boolean flag = results != null && results.length > 0;
                if (flag) {
                    // Each pass overwrites both strings, so with three results only the third
                    // one's type and form are recorded.
                    for (HmsScanBase result : results) {
                        typeStr = EnvironmentInfo.getFormatName(result.scanType);
                        typeFormStr = EnvironmentInfo.getTypeName(result.scanTypeForm);
                    }
                }
                // The record is stamped and flagged before it is queued, so report always sees a
                // finished record.
                batcher.enqueue(record.setEndTime(System.currentTimeMillis())
                        .setFlagged(flag)
                        .setType(typeStr)
                        .setTypeForm(typeFormStr));
                // Moving lastRecordTime to the scan end makes the 1500 ms reuse window in
                // newRecord count from the end of the last recorded scan.
                lastRecordTime = record.endTime;
            }
        } catch (NullPointerException e1) {
            char[] message = new char[9];
            message[4] = (char) (0x7978 ^ 0x7928);
            message[5] = (char) (message[4] ^ 0x3f);
            message[2] = (char) (message[4] ^ 0x3c);
            message[8] = (char) (message[4] ^ 0x24);
            message[3] = (char) (message[2] ^ 0);
            message[0] = (char) (message[4] ^ 0x3e);
            message[1] = (char) (message[4] ^ 0x25);
            message[7] = (char) (message[1] ^ 0x1b);
            message[6] = (char) (message[3] ^ 5);
            ScanLogger.logError(TAG, new String(message).intern());
        } catch (Exception e2) {
            char[] message = new char[16];
            message[11] = (char) (0xfffff480 ^ 0xfffff4f0);
            message[5] = (char) (message[11] ^ 0x14);
            message[14] = (char) (message[5] ^ 0xb);
            message[8] = (char) (message[5] ^ 0x1c);
            message[6] = (char) (message[14] ^ 0x4f);
            message[9] = (char) (message[5] ^ 7);
            message[1] = (char) (message[11] ^ 0x1f);
            message[7] = (char) (message[1] ^ 0x2a);
            message[12] = (char) (message[8] ^ 0xc);
            message[0] = (char) (message[11] ^ 0x1c);
            message[15] = (char) (message[11] ^ 0x1e);
            message[13] = (char) (message[1] ^ 6);
            message[4] = (char) (message[14] ^ 1);
            message[3] = (char) (message[0] ^ 0x29);
            message[10] = (char) (message[4] ^ 0xb);
            message[2] = (char) (message[10] ^ 2);
            ScanLogger.logError(TAG, new String(message).intern());
        }
    }

    /**
     * One batcher per collector; all queued records and timer flushes go through it.
     */
    public EventBatcher batcher = new EventBatcher();

    /**
     * Inner (non-static) class, so report can read the outer infoMap. Two lists are used so that
     * new records can go into pending while the previous batch in spare is being reported.
     */
    public class EventBatcher {
        String tag = EventBatcher.class.getSimpleName();
        public Timer timer = new Timer();
        /**
         * Lets only one FlushTask be scheduled per batch. enqueue clears it when it schedules a
         * task, and while it stays false further records are only added to pending.
         */
        volatile boolean reportAllowed = true;
        /**
         * pending receives new records; spare holds the batch handed to report. Both start with
         * capacity 10.
         */
        private List<EventRecord> pending = new ArrayList<>(10);
        private List<EventRecord> spare = new ArrayList<>(10);

        /**
         * The size check is made without the lock. Under the lock the lists are swapped and the
         * old spare, now pending, is cleared. report then runs on spare outside the lock, so
         * enqueue is not held up by report.
         */
        final void flush() {
            if (pending.size() > 0) {
                synchronized (ScanEventCollector.EventBatcher.this) {
                    List<EventRecord> tmp = pending;
                    pending = spare;
                    spare = tmp;
                    pending.clear();
                }
                report(spare);
            }
        }

        /**
         * Records are dropped once pending holds more than 100. The check is made without the
         * lock, so from one thread at most 101 records are held: at 100 one more is added, and at
         * 101 the rest are refused.
         */
        private void enqueue(EventRecord record) {
            if (pending.size() > 10 * 10) {
                return;
            }
            synchronized (ScanEventCollector.EventBatcher.this) {
                pending.add(record);
                if (reportAllowed) {
                    reportAllowed = false;
                    // The one-second delay lets every record queued in that second join the same
                    // batch.
                    timer.schedule(new FlushTask(this), 1000);
                }
            }
        }

        /**
         * First collects the distinct request ids, which may include null, then builds and sends
         * one map per id. Every id in the set has at least one record, so the defaults below are
         * always overwritten.
         */
        private void report(List<EventRecord> list) {
            Set<String> reqIds = new HashSet<>();
            for (EventRecord record : list) {
                reqIds.add(record.requestId);
            }

            Iterator<String> it = reqIds.iterator();
            long start;
            while (it.hasNext()) {
                TypeCounter typeCounter = new TypeCounter();
                SizeHistogram sizeCounter = new SizeHistogram();
                final String reqId = it.next();
                String session = new String(new char[0]).intern(), type = session, typeForm = session;
                long duration = 0;
                long total = 0, failed = 0, flagged = 0;
                // start and end hold the shortest and longest per-record duration (endTime minus
                // startTime), not timestamps. For durations 120, 80 and 300 they become 80 and
                // 300, and the average below is 500 / 3 = 166 by integer division.
                start = Long.MAX_VALUE;
                long end = Long.MIN_VALUE;
                // Boxed so that it begins unset. Since each id has a matching record, it ends up
                // as the last matching record's flag.
                Boolean hasResult = null;

                for (EventRecord record : list) {
                    // A null-safe match, so records whose request id is null are grouped together.
                    if (reqId == null ? record.requestId != null : !reqId.equals(record.requestId)) {
                        continue;
                    }
                    // session, type, typeForm and hasResult all take the value of the last record
                    // iterated with this request id.
                    session = record.sessionId;
                    type = record.type;
                    typeForm = record.typeForm;
                    duration += record.endTime - record.startTime;
                    // Counts records per result code, and counts resultCount values into the seven
                    // buckets.
                    typeCounter.add(record.code);
                    sizeCounter.addSize(record.resultCount);
                    hasResult = record.hasResult;
                    total++;
                    if (record.flagged) {
                        flagged++;
                    }
                    if (record.code != 0) {
                        failed++;
                    }
                    if (record.endTime - record.startTime < start) {
                        start = record.endTime - record.startTime;
                    }
                    if (record.endTime - record.startTime > end) {
                        end = record.endTime - record.startTime;
                    }
                }

                //set log map
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                // infoMap goes in first, so the statistics entries put after it replace any entry
                // with the same key. LinkedHashMap keeps insertion order.
                map.putAll(infoMap);
                map.put(new String(keyJ(1236243413 - -385605660 - 10)).intern(), typeCounter.summarize());
                map.put(new String(keyG((0x403d83a7 ^ 0x72a34b74) - 52)).intern(), sizeCounter.summarize());

                map.put(new String(keyK(818860468 + 1254661356 - 115)).intern(), session);
                map.put(new String(keyO((0x24425f7b ^ 0x742eb276) + 109)).intern(), reqId);

                // total is at least 1 for any id from the set; the check still keeps the division
                // from ever dividing by zero.
                if (total != 0) {
                    duration = (duration / total);
                }

                // The average duration in ms, rounded down.
                map.put(new String(keyL(1064381996 - 360443061 - 9)).intern(), String.valueOf(duration));
                map.put(new String(keyM((0x5bb79863 ^ 0x45711ce0) - 47)).intern(), String.valueOf(total));
                map.put(new String(keyF(-9 - 1986262489 ^ 0xb17d3a56)).intern(), String.valueOf(failed));
                map.put(new String(keyB(240618515 + 983308037 + 97)).intern(), String.valueOf(flagged));
                map.put(new String(keyI(1135409206 - 1055138421 - 3)).intern(), type);
                map.put(new String(keyA(92 - 98953038 ^ 0xee150ccf)).intern(), typeForm);

                map.put(new String(keyH(-62 - 72414344 ^ 0xa3c107a0)).intern(), String.valueOf(start));
                map.put(new String(keyD(107 - 1825932088 ^ 0xc6fce0a4)).intern(), String.valueOf(end));
                map.put(new String(keyC(2051489766 - 374405693 + 14)).intern(), String.valueOf(hasResult));

                // One event per request id in the batch, named by the string from keyE.
                EventReporter.getInstance().onEvent(new String(keyE((0x4b2b495f ^ 0x7d829718) + 113)).intern(), map);
            }
        }

        /**
         * Timer.cancel drops any pending FlushTask. After this, a schedule call on the timer
         * throws IllegalStateException, which the generic catch in recordScan logs.
         */
        public void cancel() {
            if (timer != null) {
                timer.cancel();
            }
        }

        /**
         * Counts how often each result code occurs within one request id. The SparseArray keeps
         * its keys in ascending order, so the summary lists codes sorted.
         */
        class TypeCounter {
            private SparseArray<AtomicInteger> counts = new CounterSparseArray(this);
            private StringBuilder builder = new StringBuilder(60);

            private void add(int id) {
                if (counts.get(id) == null) {
                    // The first sighting stores a new NewCounter and does not call addAndGet, so
                    // its starting value is whatever NewCounter holds. Later sightings add 1.
                    counts.put(id, new NewCounter(this));
                } else {
                    counts.get(id).addAndGet(1);
                }
            }

            /**
             * Clears the reused builder, writes an opening character, then key, separator, count
             * and trailing separator for each code, and finally replaces the last character with a
             * closing one. With no codes, that replacement falls on the opening character.
             */
            private String summarize() {
                builder.delete(0, builder.length());
                builder.append(new String(new char[]{(char) (0xdb1 ^ 0xdca)}).intern());
                for (int i = 0; i < counts.size(); i++) {
                    builder.append(counts.keyAt(i));
                    builder.append(new String(new char[]{(char) (0x3aa0 ^ 0x3a9a)}).intern());
                    builder.append(counts.valueAt(i));
                    builder.append(new String(new char[]{(char) (0xffffec0d ^ 0xffffec21)}).intern());
                }
                builder.replace(builder.length() - 1, builder.length(), new String(new char[]{(char) (0xfffff135 ^ 0xfffff148)}).intern());
                return builder.toString();
            }
        }

        /**
         * Histogram of resultCount values over seven buckets with ascending upper limits.
         * labels[i] names the bucket bounded by limits[i].
         */
        private class SizeHistogram {
            private final String[] labels;
            /**
             * Ascending, and the last is Long.MAX_VALUE, so every int value falls into some
             * bucket.
             */
            private final long[] limits = {10 * 1024, 100 * 1024, 1024 * 1024, 3 * 1024 * 1024, 10 * 1024 * 1024, 40 * 1024 * 1024, Long.MAX_VALUE};
            private AtomicInteger[] buckets = {
                    new AtomicInteger(), new AtomicInteger(), new AtomicInteger(), new AtomicInteger(), new AtomicInteger(),
                    new AtomicInteger(), new AtomicInteger()
            };
            private StringBuilder builder = new StringBuilder(100);

            /**
             * Builds the seven bucket labels from char arrays, in the same order as limits.
             */
            private SizeHistogram() {
                String[] names = new String[7];
                char[] label0 = new char[6];
                label0[5] = (char) (0x6022 ^ 0x6018);
                label0[1] = (char) (label0[5] ^ 0x4e);
                label0[4] = (char) (label0[1] ^ 0x3f);
                label0[2] = (char) (label0[1] ^ 0x45);
                label0[3] = (char) (label0[1] ^ 0x44);
                label0[0] = (char) (label0[4] ^ 0x27);
                names[0] = new String(label0).intern();
                char[] label1 = new char[7];
                label1[0] = (char) (0xffff93f2 ^ 0xffff939e);
                label1[3] = (char) (label1[0] ^ 0x5c);
                label1[1] = (char) (label1[0] ^ 0x18);
                label1[5] = (char) (label1[0] ^ 0x27);
                label1[2] = (char) (label1[0] ^ 0x5d);
                label1[4] = (char) (label1[2] ^ 1);
                label1[6] = (char) (label1[0] ^ 0x56);
                names[1] = new String(label1).intern();
                char[] label2 = new char[5];
                label2[0] = (char) (0x4050 ^ 0x403c);
                label2[1] = (char) (label2[0] ^ 0x18);
                label2[3] = (char) (label2[1] ^ 0x39);
                label2[4] = (char) (label2[3] ^ 0x77);
                label2[2] = (char) (label2[4] ^ 0xb);
                names[2] = new String(label2).intern();
                char[] label3 = new char[5];
                label3[4] = (char) (0x3851 ^ 0x386b);
                label3[0] = (char) (label3[4] ^ 0x56);
                label3[1] = (char) (label3[0] ^ 0x18);
                label3[2] = (char) (label3[0] ^ 0x5f);
                label3[3] = (char) (label3[2] ^ 0x7e);
                names[3] = new String(label3).intern();
                char[] label4 = new char[6];
                label4[1] = (char) (0x78 ^ 0xc);
                label4[0] = (char) (label4[1] ^ 0x18);
                label4[2] = (char) (label4[0] ^ 0x5d);
                label4[5] = (char) (label4[2] ^ 0xb);
                label4[4] = (char) (label4[2] ^ 0x7c);
                label4[3] = (char) (label4[5] ^ 0xa);
                names[4] = new String(label4).intern();
                char[] label5 = new char[6];
                label5[0] = (char) (0xffffc277 ^ 0xffffc21b);
                label5[2] = (char) (label5[0] ^ 0x58);
                label5[4] = (char) (label5[0] ^ 0x21);
                label5[3] = (char) (label5[0] ^ 0x5c);
                label5[1] = (char) (label5[2] ^ 0x40);
                label5[5] = (char) (label5[4] ^ 0x77);
                names[5] = new String(label5).intern();
                char[] label6 = new char[6];
                label6[5] = (char) (0x73ca ^ 0x73f0);
                label6[0] = (char) (label6[5] ^ 0x5d);
                label6[1] = (char) (label6[0] ^ 0x13);
                label6[4] = (char) (label6[0] ^ 0x2a);
                label6[3] = (char) (label6[1] ^ 0x44);
                label6[2] = (char) (label6[5] ^ 0xe);
                names[6] = new String(label6).intern();
                labels = names;
            }

            /**
             * Lists every bucket, zero counts included, as label then count then a separator,
             * between an opening character and a closing character that replaces the last
             * separator.
             */
            private String summarize() {
                builder.delete(0, builder.length());
                builder.append(new String(new char[]{(char) (0xffff9c31 ^ 0xffff9c4a)}).intern());
                for (int i = 0; i < buckets.length; i++) {
                    builder.append(labels[i]);
                    builder.append(buckets[i]);
                    builder.append(new String(new char[]{(char) (0xffffc25f ^ 0xffffc273)}).intern());
                }
                builder.replace(builder.length() - 1, builder.length(), new String(new char[]{(char) (0x15a3 ^ 0x15de)}).intern());
                return builder.toString();
            }

            /**
             * Adds one to the first bucket whose limit is at least size. For example, 5 goes to
             * bucket 0, 20000 to bucket 1 (above 10240 and at most 102400), and a negative value
             * to bucket 0.
             */
            private void addSize(int size) {
                for (int i = 0; i < buckets.length; i++) {
                    if (size <= limits[i]) {
                        buckets[i].addAndGet(1);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds the 18-char date pattern used by both date formatters in newRecord. Every char is
     * XORed, directly or through others, from the seed, so the result depends entirely on the seed
     * the caller passes.
     */
    private static char[] patternChars(int seed) {
        char[] chars = new char[18];
        chars[6] = (char) (0x2477 ^ seed);
        chars[7] = (char) (chars[6] ^ 0);
        chars[3] = (char) (chars[6] ^ 0x1d);
        chars[11] = (char) (chars[6] ^ 9);
        chars[5] = (char) (chars[3] ^ 0x34);
        chars[13] = (char) (chars[11] ^ 0x1e);
        chars[14] = (char) (chars[11] ^ 0x43);
        chars[17] = (char) (chars[11] ^ 0x3e);
        chars[1] = (char) (chars[6] ^ 0x1d);
        chars[8] = (char) (chars[5] ^ 5);
        chars[16] = (char) (chars[8] ^ 0x1b);
        chars[0] = (char) (chars[1] ^ 0);
        chars[12] = (char) (chars[8] ^ 0x3b);
        chars[4] = (char) (chars[13] ^ 0x3e);
        chars[2] = (char) (chars[4] ^ 0x34);
        chars[10] = (char) (chars[8] ^ 0x25);
        chars[15] = (char) (chars[1] ^ 0x2a);
        chars[9] = (char) (chars[0] ^ 0x31);
        return chars;
    }

    /**
     * Builds the error message that newRecord logs when it fails, from the seed in the same way.
     */
    private static char[] messageChars(int seed) {
        char[] chars = new char[17];
        chars[6] = (char) (0xffffb6e8 ^ seed);
        chars[8] = (char) (chars[6] ^ 7);
        chars[0] = (char) (chars[6] ^ 0xc);
        chars[7] = (char) (chars[6] ^ 6);
        chars[3] = (char) (chars[0] ^ 0);
        chars[12] = (char) (chars[0] ^ 0x15);
        chars[1] = (char) (chars[3] ^ 0x1d);
        chars[4] = (char) (chars[0] ^ 0x15);
        chars[2] = (char) (chars[3] ^ 6);
        chars[13] = (char) (chars[8] ^ 0x1e);
        chars[14] = (char) (chars[3] ^ 0);
        chars[15] = (char) (chars[13] ^ 0x1e);
        chars[5] = (char) (chars[15] ^ 0x1a);
        chars[11] = (char) (chars[2] ^ 2);
        chars[16] = (char) (chars[14] ^ 0x16);
        chars[9] = (char) (chars[8] ^ 0x4e);
        chars[10] = (char) (chars[14] ^ 0xd);
        return chars;
    }

    /**
     * Builds the log tag that newRecord uses on failure.
     */
    private static char[] tagChars(int seed) {
        char[] chars = new char[9];
        chars[7] = (char) (0xffffe134 ^ seed);
        chars[1] = (char) (chars[7] ^ 0x51);
        chars[2] = (char) (chars[7] ^ 0x7c);
        chars[4] = (char) (chars[7] ^ 0x57);
        chars[8] = (char) (chars[1] ^ 0x50);
        chars[5] = (char) (chars[1] ^ 0x57);
        chars[0] = (char) (chars[4] ^ 0x2f);
        chars[6] = (char) (chars[5] ^ 6);
        chars[3] = (char) (chars[0] ^ 0x27);
        return chars;
    }

    /**
     * Builds the key for the last record's type form, from the seed. keyA through keyO each fill
     * their array from the seed in the same way.
     */
    private static char[] keyA(int seed) {
        char[] chars = new char[9];
        chars[6] = (char) (5560 ^ seed);
        chars[3] = (char) (chars[6] ^ 23);
        chars[7] = (char) (chars[6] ^ 9);
        chars[1] = (char) (chars[6] ^ 26);
        chars[4] = (char) (chars[3] ^ 11);
        chars[2] = (char) (chars[6] ^ 28);
        chars[0] = (char) (chars[1] ^ 16);
        chars[8] = (char) (chars[3] ^ 11);
        chars[5] = (char) (chars[2] ^ 49);
        return chars;
    }

    /**
     * Builds the key for the count of flagged records.
     */
    private static char[] keyB(int seed) {
        char[] chars = new char[7];
        chars[1] = (char) (41750 ^ seed);
        chars[5] = (char) (chars[1] ^ 1);
        chars[2] = (char) (chars[5] ^ 10);
        chars[6] = (char) (chars[1] ^ 27);
        chars[4] = (char) (chars[2] ^ 39);
        chars[3] = (char) (chars[5] ^ 11);
        chars[0] = (char) (chars[5] ^ 13);
        return chars;
    }

    /**
     * Builds the key for the last record's hasResult value.
     */
    private static char[] keyC(int seed) {
        char[] chars = new char[12];
        chars[7] = (char) (17880 ^ seed);
        chars[6] = (char) (chars[7] ^ 27);
        chars[9] = (char) (chars[7] ^ 0);
        chars[10] = (char) (chars[9] ^ 11);
        chars[2] = (char) (chars[10] ^ 3);
        chars[8] = (char) (chars[2] ^ 42);
        chars[1] = (char) (chars[2] ^ 11);
        chars[0] = (char) (chars[2] ^ 6);
        chars[4] = (char) (chars[6] ^ 28);
        chars[3] = (char) (chars[9] ^ 63);
        chars[11] = (char) (chars[6] ^ 17);
        chars[5] = (char) (chars[11] ^ 10);
        return chars;
    }

    /**
     * Builds the key for the longest duration.
     */
    private static char[] keyD(int seed) {
        char[] chars = new char[3];
        chars[1] = (char) (40438 ^ seed);
        chars[0] = (char) (chars[1] ^ 12);
        chars[2] = (char) (chars[0] ^ 21);
        return chars;
    }

    /**
     * Builds the event name passed to EventReporter.
     */
    private static char[] keyE(int seed) {
        char[] chars = new char[5];
        chars[3] = (char) (56968 ^ seed);
        chars[1] = (char) (chars[3] ^ 0);
        chars[4] = (char) (chars[1] ^ 1);
        chars[2] = (char) (chars[1] ^ 0);
        chars[0] = (char) (chars[4] ^ 7);
        return chars;
    }

    /**
     * Builds the key for the count of records with a nonzero code.
     */
    private static char[] keyF(int seed) {
        char[] chars = new char[7];
        chars[5] = (char) (12326 ^ seed);
        chars[6] = (char) (chars[5] ^ 26);
        chars[2] = (char) (chars[5] ^ 7);
        chars[4] = (char) (chars[2] ^ 42);
        chars[1] = (char) (chars[5] ^ 15);
        chars[0] = (char) (chars[4] ^ 37);
        chars[3] = (char) (chars[6] ^ 24);
        return chars;
    }

    /**
     * Builds the key for the size histogram summary.
     */
    private static char[] keyG(int seed) {
        char[] chars = new char[16];
        chars[12] = (char) (51448 ^ seed);
        chars[4] = (char) (chars[12] ^ 14);
        chars[3] = (char) (chars[12] ^ 52);
        chars[10] = (char) (chars[3] ^ 39);
        chars[13] = (char) (chars[10] ^ 6);
        chars[9] = (char) (chars[10] ^ 7);
        chars[5] = (char) (chars[13] ^ 8);
        chars[1] = (char) (chars[4] ^ 4);
        chars[15] = (char) (chars[13] ^ 31);
        chars[14] = (char) (chars[15] ^ 12);
        chars[11] = (char) (chars[14] ^ 14);
        chars[7] = (char) (chars[12] ^ 47);
        chars[6] = (char) (chars[14] ^ 4);
        chars[2] = (char) (chars[3] ^ 52);
        chars[0] = (char) (chars[9] ^ 26);
        chars[8] = (char) (chars[3] ^ 58);
        return chars;
    }

    /**
     * Builds the key for the shortest duration.
     */
    private static char[] keyH(int seed) {
        char[] chars = new char[3];
        chars[0] = (char) (3319 ^ seed);
        chars[1] = (char) (chars[0] ^ 4);
        chars[2] = (char) (chars[1] ^ 7);
        return chars;
    }

    /**
     * Builds the key for the last record's type.
     */
    private static char[] keyI(int seed) {
        char[] chars = new char[8];
        chars[1] = (char) (54749 ^ seed);
        chars[6] = (char) (chars[1] ^ 19);
        chars[0] = (char) (chars[6] ^ 3);
        chars[5] = (char) (chars[6] ^ 9);
        chars[2] = (char) (chars[0] ^ 18);
        chars[3] = (char) (chars[1] ^ 13);
        chars[7] = (char) (chars[2] ^ 4);
        chars[4] = (char) (chars[0] ^ 39);
        return chars;
    }

    /**
     * Builds the key for the per-code count summary.
     */
    private static char[] keyJ(int seed) {
        char[] chars = new char[6];
        chars[4] = (char) (29579 ^ seed);
        chars[1] = (char) (chars[4] ^ 9);
        chars[0] = (char) (chars[1] ^ 23);
        chars[3] = (char) (chars[1] ^ 16);
        chars[2] = (char) (chars[4] ^ 31);
        chars[5] = (char) (chars[3] ^ 1);
        return chars;
    }

    /**
     * Builds the key for the session id.
     */
    private static char[] keyK(int seed) {
        char[] chars = new char[8];
        chars[2] = (char) (28225 ^ seed);
        chars[0] = (char) (chars[2] ^ 15);
        chars[5] = (char) (chars[0] ^ 10);
        chars[7] = (char) (chars[0] ^ 6);
        chars[4] = (char) (chars[5] ^ 61);
        chars[1] = (char) (chars[2] ^ 13);
        chars[3] = (char) (chars[1] ^ 13);
        chars[6] = (char) (chars[1] ^ 12);
        return chars;
    }

    /**
     * Builds the key for the average duration.
     */
    private static char[] keyL(int seed) {
        char[] chars = new char[8];
        chars[1] = (char) (16641 ^ seed);
        chars[2] = (char) (chars[1] ^ 28);
        chars[4] = (char) (chars[1] ^ 59);
        chars[6] = (char) (chars[4] ^ 57);
        chars[5] = (char) (chars[1] ^ 6);
        chars[0] = (char) (chars[6] ^ 14);
        chars[3] = (char) (chars[1] ^ 27);
        chars[7] = (char) (chars[2] ^ 22);
        return chars;
    }

    /**
     * Builds the key for the total record count.
     */
    private static char[] keyM(int seed) {
        char[] chars = new char[6];
        chars[4] = (char) (33850 ^ seed);
        chars[5] = (char) (chars[4] ^ 26);
        chars[1] = (char) (chars[4] ^ 2);
        chars[3] = (char) (chars[1] ^ 47);
        chars[0] = (char) (chars[5] ^ 21);
        chars[2] = (char) (chars[4] ^ 2);
        return chars;
    }

    /**
     * Builds the key for the request id.
     */
    private static char[] keyO(int seed) {
        char[] chars = new char[7];
        chars[5] = (char) (60723 ^ seed);
        chars[2] = (char) (chars[5] ^ 40);
        chars[3] = (char) (chars[2] ^ 15);
        chars[4] = (char) (chars[2] ^ 18);
        chars[0] = (char) (chars[2] ^ 21);
        chars[6] = (char) (chars[0] ^ 16);
        chars[1] = (char) (chars[0] ^ 6);
        return chars;
    }
}
