/*
 * Splits cached analytics events into slices of at most 500 and hands each slice to an UploadTask,
 * leaving out events for which ExpiryChecker reports the timestamp as expired. When the stored
 * category equals one built-in value, the events are first sorted into four lists by session id,
 * and each list is uploaded under its own type string with that built-in value as the tag. For any
 * other category, the whole list is uploaded with the category as the type and appId as the tag.
 * Every constant string is rebuilt at call time by a private method that XOR-chains characters
 * from an integer seed, and the result is interned.
 */
package com.huawei.hms.hatool;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class EventDispatcher2 {
    /**
     * The caller's list is used directly. uploadBatches works on subList views of the lists it
     * receives, so this list must not be structurally changed while dispatchEvents runs.
     */
    private List<CacheEvent> events;

    private String appId;

    private String category;

    private String serverUrl;

    /**
     * All four references are stored as given and are not copied. serverUrl is passed unchanged to
     * every UploadTask this instance creates.
     */
    public EventDispatcher2(List<CacheEvent> events, String appId, String category, String serverUrl) {
        this.events = events;
        this.appId = appId;
        this.category = category;
        this.serverUrl = serverUrl;
    }


    /**
     * Note the argument order in the non-grouped path: the category becomes uploadBatches'
     * eventType and appId becomes its tag. In the grouped path, the per-type string is the
     * eventType and the built-in category string is the tag.
     */
    public void dispatchEvents() {
        // This string is compared with the category to choose the path. It is also reused below as
        // the tag for all four per-type uploads.
        String groupedCategory = new String(groupedCategoryChars((0x3eeeb4a3 ^ 0x1255b4ec) - 74)).intern();
        if (!groupedCategory.equals(this.category)) {
            uploadBatches(this.events, this.category, this.appId);
            return;
        }

        // events of this category are split by type and uploaded per type
        List<CacheEvent> defaultEvents = new ArrayList<>();
        List<CacheEvent> firstTypeEvents = new ArrayList<>();
        List<CacheEvent> secondTypeEvents = new ArrayList<>();
        List<CacheEvent> thirdTypeEvents = new ArrayList<>();
        Iterator<CacheEvent> iterator = this.events.iterator();
        while (iterator.hasNext()) {
            CacheEvent event = iterator.next();
            String sessionId = event.getSessionId();
            String defaultType = new String(defaultTypeChars((0x363e238 ^ 0x788f2b19) - 95)).intern();
            // TextUtils.isEmpty is true for null and for "", so events without a session id fall
            // into the default list along with events whose id matches the default string. An id
            // that matches none of the four strings puts the event in no list, so this call does
            // not upload it.
            if (TextUtils.isEmpty(sessionId) || defaultType.equals(sessionId)) {
                defaultEvents.add(event);
            } else {
                String firstType = new String(firstTypeChars(-72 - 960678635 ^ 0x9cef9e48)).intern();
                if (firstType.equals(sessionId)) {
                    firstTypeEvents.add(event);
                } else {
                    String secondType = new String(secondTypeChars(1488838201 - 937297681 - 42)).intern();
                    if (secondType.equals(sessionId)) {
                        secondTypeEvents.add(event);
                    } else {
                        String thirdType = new String(thirdTypeChars(-10 - 179330922 ^ 0xfef647bc)).intern();
                        if (thirdType.equals(sessionId)) {
                            thirdTypeEvents.add(event);
                        }
                    }
                }
            }


        }
        // Each call passes the same string that was used for matching as the eventType, so the
        // type an event is uploaded under equals the session id it matched. A list that stays
        // empty returns at the top of uploadBatches and creates no task.
        uploadBatches(defaultEvents, new String(defaultTypeChars((0x363e238 ^ 0x788f2b19) - 95)).intern(), groupedCategory);
        uploadBatches(firstTypeEvents, new String(firstTypeChars(-72 - 960678635 ^ 0x9cef9e48)).intern(), groupedCategory);
        uploadBatches(secondTypeEvents, new String(secondTypeChars(1488838201 - 937297681 - 42)).intern(), groupedCategory);
        uploadBatches(thirdTypeEvents, new String(thirdTypeChars(-10 - 179330922 ^ 0xfef647bc)).intern(), groupedCategory);
    }


    /**
     * For an empty list it returns at once, before any UUID, time or rule lookup. Otherwise each
     * slice of up to 500 events gets its own batch id, timestamp and expiry filter, and at most
     * one upload.
     */
    private void uploadBatches(List<CacheEvent> eventList, String eventType, String tag) {
        if (eventList.isEmpty()) {
            return;
        }
        // Example: 1200 events give (1200 + 499) / 500 = 3 batches, covering 0-500, 500-1000 and
        // 1000-1200. Math.min clips the last batch.
        int batchCount = (eventList.size() + 499) / 500;


        for (int batchIndex = 0; batchIndex < batchCount; batchIndex++) {
            List<CacheEvent> batch = eventList.subList(batchIndex * 500, Math.min(eventList.size(), (batchIndex + 1) * 500));
            // A fresh random UUID is made for each slice. Slices of one call therefore never share
            // a batch id, even when they go to the same tag and type.
            String uuid = UUID.randomUUID().toString();
            String replaceTarget = new String(uuidTargetChars(3 - 1519351430 ^ 0x9a1d802b)).intern();
            String batchId = uuid.replace(replaceTarget, new String(uuidReplacementChars((0x3e895597 ^ 0x59e3bd4c) + 20)).intern());
            // The clock is read once per slice, so every event in a slice is judged against the
            // same instant.
            long currentTimeMillis = System.currentTimeMillis();

            // retry period is configured in days and converted to milliseconds
            long retryPeriod = RuleAccessor.getRetryCount(tag, eventType) * 86400000L;

            List<CacheEvent> pendingEvents = new ArrayList<>();
            for (CacheEvent cacheEvent : batch) {
                // Example: if RuleAccessor returns 3, retryPeriod is 3 × 86,400,000 = 259,200,000
                // ms. The value checked against now and that period is the one from the event's
                // getCategory(). Events found not expired are kept in their original order.
                if (!ExpiryChecker.isTimestampExpired(cacheEvent.getCategory(), currentTimeMillis, retryPeriod)) {
                    pendingEvents.add(cacheEvent);
                }
            }
            // If every event in the slice was filtered out, an error is logged and no UploadTask
            // is built. The loop then continues with the next slice.
            if (pendingEvents.size() > 0) {
                new UploadTask(tag, eventType, this.serverUrl, pendingEvents, batchId).upload();
            } else {
                Logger2.e(new String(logTagChars(117 - 1460693425 ^ 0xf8b7d53d)).intern(), new String(emptyBatchMessageChars((0x7a6ac002 ^ 0x3daba833) - 39)).intern());
            }
        }
    }

    // the following methods decode the obfuscated string constants
    private static char[] uuidTargetChars(int seed) {
        // Returns one character, the seed XOR 2427. It is the target passed to String.replace when
        // the batch id is built.
        char[] chars = new char[1];
        chars[0] = (char) (seed ^ 2427);
        return chars;
    }

    /**
     * Only slot 16 comes straight from the seed. Every other slot is an earlier slot XOR a small
     * constant, so the assignments must run in this order, and changing the seed or any constant
     * changes the whole 19-character string.
     */
    private static char[] groupedCategoryChars(int seed) {
        char[] chars = new char[19];
        chars[16] = (char) (seed ^ 113);
        chars[17] = (char) (chars[16] ^ 21);
        chars[13] = (char) (chars[17] ^ 8);
        chars[18] = (char) (chars[17] ^ 6);
        chars[6] = (char) (chars[16] ^ 24);
        chars[7] = (char) (chars[17] ^ 21);
        chars[11] = (char) (chars[6] ^ 2);
        chars[0] = (char) (chars[18] ^ 56);
        chars[2] = (char) (chars[7] ^ 17);
        chars[9] = (char) (chars[0] ^ 60);
        chars[14] = (char) (chars[0] ^ 56);
        chars[8] = (char) (chars[11] ^ 49);
        chars[1] = (char) (chars[8] ^ 59);
        chars[4] = (char) (chars[11] ^ 15);
        chars[10] = (char) (chars[13] ^ 6);
        chars[15] = (char) (chars[13] ^ 54);
        chars[12] = (char) (chars[10] ^ 9);
        chars[3] = (char) (chars[15] ^ 57);
        chars[5] = (char) (chars[12] ^ 19);
        return chars;
    }

    /**
     * Builds the 25-character message that is logged when a slice has no events left, starting
     * from slot 12 and chaining the other slots from it.
     */
    private static char[] emptyBatchMessageChars(int seed) {
        char[] chars = new char[25];
        chars[12] = (char) (seed ^ 26735);
        chars[13] = (char) (chars[12] ^ 21);
        chars[14] = (char) (chars[13] ^ 31);
        chars[10] = (char) (chars[14] ^ 79);
        chars[8] = (char) (chars[13] ^ 4);
        chars[6] = (char) (chars[10] ^ 65);
        chars[3] = (char) (chars[6] ^ 5);
        chars[21] = (char) (chars[12] ^ 1);
        chars[5] = (char) (chars[10] ^ 84);
        chars[18] = (char) (chars[3] ^ 12);
        chars[4] = (char) (chars[5] ^ 21);
        chars[22] = (char) (chars[14] ^ 3);
        chars[15] = (char) (chars[6] ^ 19);
        chars[20] = (char) (chars[8] ^ 26);
        chars[0] = (char) (chars[4] ^ 47);
        chars[11] = (char) (chars[4] ^ 19);
        chars[23] = (char) (chars[20] ^ 11);
        chars[19] = (char) (chars[3] ^ 5);
        chars[2] = (char) (chars[10] ^ 0);
        chars[17] = (char) (chars[6] ^ 65);
        chars[16] = (char) (chars[19] ^ 21);
        chars[1] = (char) (chars[12] ^ 10);
        chars[24] = (char) (chars[15] ^ 0);
        chars[7] = (char) (chars[24] ^ 82);
        chars[9] = (char) (chars[18] ^ 7);

        return chars;
    }


    private static char[] uuidReplacementChars(int seed) {
        char[] chars = new char[0];
        return chars;
    }

    /**
     * Builds the 6-character log tag used with the empty-slice message. Slots 1 to 4 come from
     * slot 0, and slot 5 comes from slot 2.
     */
    private static char[] logTagChars(int seed) {
        char[] chars = new char[6];
        chars[0] = (char) (seed ^ 17297);
        chars[1] = (char) (chars[0] ^ 5);
        chars[2] = (char) (chars[0] ^ 27);
        chars[4] = (char) (chars[0] ^ 12);
        chars[3] = (char) (chars[0] ^ 59);
        chars[5] = (char) (chars[2] ^ 24);
        return chars;
    }

    /**
     * Builds the 5-character session-id string for the first extra type, starting from slot 3. The
     * same seed expression is used when matching and when uploading, so both use the same text.
     */
    private static char[] firstTypeChars(int seed) {
        char[] chars = new char[5];
        chars[3] = (char) (seed ^ -21781);
        chars[4] = (char) (chars[3] ^ 26);
        chars[1] = (char) (chars[3] ^ 15);
        chars[0] = (char) (chars[3] ^ 3);
        chars[2] = (char) (chars[1] ^ 8);
        return chars;
    }

    /**
     * Builds the 4-character default-type string. Events with this session id, or with none at
     * all, are grouped with it.
     */
    private static char[] defaultTypeChars(int seed) {
        char[] chars = new char[4];
        chars[1] = (char) (seed ^ -14158);
        chars[0] = (char) (chars[1] ^ 31);
        chars[2] = (char) (chars[1] ^ 21);
        chars[3] = (char) (chars[2] ^ 23);
        return chars;
    }

    /**
     * Builds the 11-character string for the third extra type, starting from slot 10.
     */
    private static char[] thirdTypeChars(int seed) {
        char[] chars = new char[11];
        chars[10] = (char) (seed ^ -6327);
        chars[4] = (char) (chars[10] ^ 9);
        chars[3] = (char) (chars[10] ^ 31);
        chars[2] = (char) (chars[3] ^ 0);
        chars[9] = (char) (chars[4] ^ 19);
        chars[1] = (char) (chars[2] ^ 15);
        chars[5] = (char) (chars[2] ^ 20);
        chars[7] = (char) (chars[2] ^ 16);
        chars[0] = (char) (chars[10] ^ 29);
        chars[6] = (char) (chars[7] ^ 31);
        chars[8] = (char) (chars[5] ^ 19);
        return chars;
    }

    /**
     * Builds the 6-character string for the second extra type, starting from slot 2.
     */
    private static char[] secondTypeChars(int seed) {
        char[] chars = new char[6];
        chars[2] = (char) (seed ^ -10597);
        chars[1] = (char) (chars[2] ^ 23);
        chars[3] = (char) (chars[2] ^ 12);
        chars[4] = (char) (chars[3] ^ 7);
        chars[5] = (char) (chars[2] ^ 22);
        chars[0] = (char) (chars[5] ^ 3);
        return chars;
    }
}
