/*
 * Decides whether an ephemeris refresh may run, based on four debounced yes/no conditions. start
 * posts message 11 to a Handler on the given Looper, and handleMessage runs init there; init
 * obtains an ISoftARManager from RouterTaskHandler, subscribes arCallback, and allocates four
 * two-slot record arrays plus a TileStore. The callback stores the latest activity type in
 * activityType, which checkRequest reads. checkRequest runs at most once per second: it passes
 * screen state, the negated permission check, an activity-and-speed test and tile presence through
 * updateRecords, and calls updateEphemeris only when all four debounced results are true. stop
 * unsubscribes and drops the handler, so a later start runs init again.
 */
package com.huawei.location.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.huawei.hms.location.entity.activity.ActivityRecognitionResult;
import com.huawei.hms.location.entity.activity.DetectedActivity;
import com.huawei.location.base.activity.ISoftARManager;
import com.huawei.location.base.activity.callback.ARCallback;
import com.huawei.location.ephemeris.EphemerisStrings;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.android.receiver.ScreenStatusBroadcastReceiver;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.PermissionUtil;
import com.huawei.location.router.RouterTaskHandler;
import com.huawei.location.router.entity.IRouterResponse;
import com.huawei.location.router.entity.RouterRequest;
import com.huawei.location.sdm.Config;
import com.huawei.location.tiles.store.TileStore;

import java.util.UUID;

public class ActivityLocationController {

    /**
     * Compared with activityType in checkRequest. For this value or CHOOSE_WALK_ACTIVITY_TYPE, the
     * speed test passes unless config exists and the speed reaches its threshold.
     */
    private final int CHOOSE_DRIVE_ACTIVITY_TYPE = 3;

    private final int CHOOSE_WALK_ACTIVITY_TYPE = 7;

    /**
     * Fallback count a candidate needs when the stored record was itself promoted earlier (valid
     * false) and the new value is false. config.getLongThreshold overrides it when config is set.
     */
    private final int SCREEN_OFF_THRESHOLD = 10;

    /**
     * Fallback count for any switch to true, and for any switch away from a record whose valid is
     * still true. config.getShortThreshold overrides it.
     */
    private final int SCREEN_ON_THRESHOLD = 3;

    /**
     * Value of activityType before any callback arrives and after stop. It matches neither
     * activity constant, so checkRequest then takes the other branch of the speed test.
     */
    private final int UNKNOWN_ACTIVITY_TYPE = -1;

    /**
     * Passed to requestActivityUpdates in init as the update interval.
     */
    private final long ACTIVITY_REQUEST_INTERVAL = 1000L;

    /**
     * Debounce slots for whether the TileStore holds a tile at the checked position. Slot 0 is the
     * accepted state and slot 1 a pending differing value.
     */
    private ActivityRecord[] distanceRecords;

    /**
     * Supplied by start. checkRequest returns false when it is null, even if all four conditions
     * pass.
     */
    private EphemerisStrings ephemerisManager;

    /**
     * Receives activity results from activityManager and only updates activityType; checkRequest
     * consumes that value on its next evaluated call.
     */
    private ARCallback arCallback = new ARCallback() {
        @Override
        public void onActivityRecognition(ActivityRecognitionResult activityResult) {
            // Builds a log tag and then a message character by character. Each slot is XORed from
            // a seed slot or an earlier slot, so changing one constant alters every slot chained
            // to it.
            char[] tagChars = new char[17];
            tagChars[1] = (char) (0x57b1 ^ 0x57f5);
            tagChars[14] = (char) (tagChars[1] ^ 0x23);
            tagChars[8] = (char) (tagChars[14] ^ 0x15);
            tagChars[16] = (char) (tagChars[1] ^ 0x36);
            tagChars[4] = (char) (tagChars[14] ^ 0x12);
            tagChars[5] = (char) (tagChars[16] ^ 2);
            tagChars[0] = (char) (tagChars[14] ^ 0x34);
            tagChars[9] = (char) (tagChars[1] ^ 0x30);
            tagChars[15] = (char) (tagChars[16] ^ 0x17);
            tagChars[11] = (char) (tagChars[8] ^ 0x13);
            tagChars[2] = (char) (tagChars[4] ^ 0x38);
            tagChars[6] = (char) (tagChars[15] ^ 0x15);
            tagChars[13] = (char) (tagChars[11] ^ 0);
            tagChars[3] = (char) (tagChars[16] ^ 0x21);
            tagChars[10] = (char) (tagChars[11] ^ 0x2c);
            tagChars[7] = (char) (tagChars[10] ^ 0x22);
            tagChars[12] = (char) (tagChars[8] ^ 0x1c);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[21];
            msgChars[17] = (char) (0x4e6 ^ 0x492);
            msgChars[3] = (char) (msgChars[17] ^ 0x17);
            msgChars[16] = (char) (msgChars[17] ^ 0x1d);
            msgChars[18] = (char) (msgChars[3] ^ 0xa);
            msgChars[1] = (char) (msgChars[17] ^ 0x1a);
            msgChars[12] = (char) (msgChars[3] ^ 0);
            msgChars[10] = (char) (msgChars[1] ^ 0x3c);
            msgChars[19] = (char) (msgChars[16] ^ 6);
            msgChars[8] = (char) (msgChars[1] ^ 0x1a);
            msgChars[11] = (char) (msgChars[17] ^ 0x11);
            msgChars[0] = (char) (msgChars[12] ^ 0xc);
            msgChars[13] = (char) (msgChars[10] ^ 0x3d);
            msgChars[7] = (char) (msgChars[11] ^ 0xc);
            msgChars[2] = (char) (msgChars[11] ^ 0x24);
            msgChars[6] = (char) (msgChars[17] ^ 2);
            msgChars[4] = (char) (msgChars[12] ^ 0x17);
            msgChars[20] = (char) (msgChars[12] ^ 0xd);
            msgChars[15] = (char) (msgChars[13] ^ 1);
            msgChars[5] = (char) (msgChars[8] ^ 0x1d);
            msgChars[14] = (char) (msgChars[12] ^ 4);
            msgChars[9] = (char) (msgChars[14] ^ 0x1e);
            LogLocation.info(tag, new String(msgChars).intern());
            // A null result, null list or empty list leaves activityType at its previous value.
            if (activityResult == null || activityResult.getProbableActivities() == null
                || activityResult.getProbableActivities().size() <= 0) {
                return;
            }
            // The first entry is taken as the main activity. A null entry keeps the previous type
            // but still goes on to the check below.
            DetectedActivity major = activityResult.getProbableActivities().get(0);
            if (major != null) {
                activityType = major.getType();
            }
            // The second entry matters only when the main type is 2; any other main type is final.
            if (activityType != 2) {
                return;
            }
            // A lone type-2 entry leaves activityType at 2, which matches neither activity
            // constant.
            if (activityResult.getProbableActivities().size() <= 1) {
                return;
            }
            // With type 2 first and a second entry present, activityType becomes the second
            // entry's type. For example, types [2, 3] yield 3, which matches
            // CHOOSE_DRIVE_ACTIVITY_TYPE in checkRequest.
            DetectedActivity second = activityResult.getProbableActivities().get(1);
            if (second != null) {
                activityType = second.getType();
            }
        }
    };

    /**
     * Set by init only when the router response is an ISoftARManager; otherwise any earlier
     * manager is kept.
     */
    private ISoftARManager activityManager;

    /**
     * Written by arCallback and reset by stop; read and logged on each evaluated checkRequest.
     */
    private int activityType = UNKNOWN_ACTIVITY_TYPE;

    /**
     * Cached outcome of the last full evaluation. Calls arriving within one second of it return
     * this value unchanged.
     */
    private boolean lastResult;

    /**
     * Starts at zero, so the first checkRequest passes the one-second gate and is fully evaluated.
     */
    private long lastUpdateTime = 0;

    /**
     * Created by init. Until then checkRequest treats the tile condition as false.
     */
    private TileStore areaChecker;

    /**
     * Optional. When null, updateRecords uses the fallback thresholds and the speed test in
     * checkRequest follows its null-config rules.
     */
    private Config config;

    private EventHandler handler;

    /**
     * Debounce slots for the negated PermissionUtil check, laid out like distanceRecords.
     */
    private ActivityRecord[] permissionRecords;

    /**
     * Debounce slots for the screen state read from ScreenStatusBroadcastReceiver.
     */
    private ActivityRecord[] screenRecords;

    /**
     * Debounce slots for the combined activity-and-speed test.
     */
    private ActivityRecord[] speedRecords;

    /**
     * Runs on the handler's looper through message 11. It subscribes to activity updates and
     * replaces all four record arrays with empty ones, so every debounce history restarts and the
     * next update of each condition adopts its input at once.
     */
    private void init() {
        // Each call creates a new random key, which goes to the router together with an empty
        // parameter string and the name built by decodeCharsTwentySix.
        String activitySetKey = UUID.randomUUID().toString();
        String activityParams = "";
        String sdm = new String(decodeCharsTwentySix(197279508 - -1366875001 + 27)).intern();
        RouterRequest routerRequest = new RouterRequest(sdm, activityParams, activitySetKey, null);
        IRouterResponse routerResponse = RouterTaskHandler.getInstance().execute(routerRequest);
        // Any response that is not an ISoftARManager, including null, is ignored here.
        if (routerResponse instanceof ISoftARManager) {
            activityManager = (ISoftARManager) routerResponse;
        }
        // Calling init again re-requests updates with the same callback object.
        if (activityManager != null) {
            activityManager.requestActivityUpdates(ACTIVITY_REQUEST_INTERVAL, arCallback);
        }

        // Each array has the two slots updateRecords requires; a missing or shorter array makes
        // updateRecords call init instead.
        screenRecords = new ActivityRecord[2];
        permissionRecords = new ActivityRecord[2];
        speedRecords = new ActivityRecord[2];
        distanceRecords = new ActivityRecord[2];

        // Built with the fixed arguments 25 and 30. Its hasTileAt result is the raw distance
        // condition.
        areaChecker = new TileStore(25, 30);
    }

    /**
     * Debounces one boolean condition and returns the accepted value. The first call adopts its
     * input at once. A differing input starts a candidate with count 1, each further differing
     * input adds one, and once the count reaches the threshold the candidate replaces slot 0 with
     * valid false. An input equal to slot 0 discards any candidate, so the differing inputs must
     * be consecutive.
     */
    private boolean updateRecords(ActivityRecord[] records, boolean currentResult) {
        // Records are not allocated yet (checkRequest ran before message 11 was handled), or the
        // array is too short. init then runs on the caller's thread and false is reported for this
        // round.
        if (records == null || records.length < 2) {
            init();
            return false;
        }

        // Log tag assembled from one seed slot by XOR chains; all messages logged below share it.
        char[] tagChars = new char[17];
        tagChars[7] = (char) (0xffffc509 ^ 0xffffc566);
        tagChars[15] = (char) (tagChars[7] ^ 0xa);
        tagChars[9] = (char) (tagChars[7] ^ 0x1b);
        tagChars[5] = (char) (tagChars[7] ^ 0x1f);
        tagChars[14] = (char) (tagChars[7] ^ 8);
        tagChars[8] = (char) (tagChars[14] ^ 0x15);
        tagChars[6] = (char) (tagChars[5] ^ 0);
        tagChars[3] = (char) (tagChars[6] ^ 0x23);
        tagChars[13] = (char) (tagChars[7] ^ 0xe);
        tagChars[12] = (char) (tagChars[13] ^ 0xf);
        tagChars[1] = (char) (tagChars[7] ^ 0x2b);
        tagChars[2] = (char) (tagChars[6] ^ 0x3d);
        tagChars[4] = (char) (tagChars[6] ^ 5);
        tagChars[11] = (char) (tagChars[5] ^ 0x11);
        tagChars[16] = (char) (tagChars[8] ^ 0);
        tagChars[0] = (char) (tagChars[16] ^ 0x21);
        tagChars[10] = (char) (tagChars[2] ^ 0);
        String tag = new String(tagChars).intern();

        // No accepted state yet, so the input becomes the accepted state and is returned
        // immediately.
        if (records[0] == null) {
            char[] msgChars = new char[31];
            msgChars[0] = (char) (0xffff89f0 ^ 0xffff8983);
            msgChars[25] = (char) (msgChars[0] ^ 7);
            msgChars[12] = (char) (msgChars[0] ^ 7);
            msgChars[21] = (char) (msgChars[0] ^ 0x15);
            msgChars[14] = (char) (msgChars[25] ^ 0);
            msgChars[10] = (char) (msgChars[25] ^ 0x54);
            msgChars[18] = (char) (msgChars[10] ^ 0x10);
            msgChars[24] = (char) (msgChars[21] ^ 0x15);
            msgChars[8] = (char) (msgChars[25] ^ 6);
            msgChars[3] = (char) (msgChars[14] ^ 0x54);
            msgChars[11] = (char) (msgChars[18] ^ 0x43);
            msgChars[2] = (char) (msgChars[12] ^ 0x19);
            msgChars[16] = (char) (msgChars[25] ^ 7);
            msgChars[15] = (char) (msgChars[25] ^ 1);
            msgChars[30] = (char) (msgChars[2] ^ 8);
            msgChars[17] = (char) (msgChars[12] ^ 0x2f);
            msgChars[23] = (char) (msgChars[25] ^ 6);
            msgChars[19] = (char) (msgChars[17] ^ 6);
            msgChars[28] = (char) (msgChars[30] ^ 0xc);
            msgChars[20] = (char) (msgChars[11] ^ 0x53);
            msgChars[7] = (char) (msgChars[8] ^ 0x1d);
            msgChars[27] = (char) (msgChars[2] ^ 0x19);
            msgChars[22] = (char) (msgChars[11] ^ 0x1a);
            msgChars[5] = (char) (msgChars[27] ^ 0x11);
            msgChars[1] = (char) (msgChars[19] ^ 0x39);
            msgChars[26] = (char) (msgChars[21] ^ 0x46);
            msgChars[9] = (char) (msgChars[26] ^ 0x44);
            msgChars[4] = (char) (msgChars[15] ^ 7);
            msgChars[29] = (char) (msgChars[9] ^ 9);
            msgChars[13] = (char) (msgChars[26] ^ 0x41);
            msgChars[6] = (char) (msgChars[19] ^ 0x3e);
            LogLocation.info(tag, new String(msgChars).intern());
            // count starts at 1. valid keeps its default true, so the first switch away from this
            // state uses the short threshold.
            records[0] = new ActivityRecord();
            records[0].active = currentResult;
            records[0].count++;
        } else if (records[0].active != currentResult) {
            // First differing input: a candidate is created with count 1 and the threshold is not
            // checked on this call, so a switch needs at least two differing calls.
            if (records[1] == null) {
                char[] msgChars = new char[31];
                msgChars[12] = (char) (0xfffffcf8 ^ 0xfffffc8c);
                msgChars[21] = (char) (msgChars[12] ^ 0x12);
                msgChars[22] = (char) (msgChars[12] ^ 0x1d);
                msgChars[8] = (char) (msgChars[22] ^ 0x1b);
                msgChars[10] = (char) (msgChars[8] ^ 0x52);
                msgChars[6] = (char) (msgChars[10] ^ 0x43);
                msgChars[17] = (char) (msgChars[12] ^ 0x2f);
                msgChars[29] = (char) (msgChars[10] ^ 0x4d);
                msgChars[26] = (char) (msgChars[6] ^ 0x43);
                msgChars[20] = (char) (msgChars[10] ^ 0);
                msgChars[30] = (char) (msgChars[10] ^ 0x45);
                msgChars[18] = (char) (msgChars[30] ^ 0x54);
                msgChars[14] = (char) (msgChars[17] ^ 0x2f);
                msgChars[1] = (char) (msgChars[6] ^ 7);
                msgChars[9] = (char) (msgChars[30] ^ 1);
                msgChars[7] = (char) (msgChars[22] ^ 6);
                msgChars[24] = (char) (msgChars[22] ^ 0x1a);
                msgChars[28] = (char) (msgChars[22] ^ 0);
                msgChars[19] = (char) (msgChars[24] ^ 0x2e);
                msgChars[5] = (char) (msgChars[30] ^ 0);
                msgChars[3] = (char) (msgChars[7] ^ 0x4f);
                msgChars[16] = (char) (msgChars[5] ^ 0x16);
                msgChars[27] = (char) (msgChars[28] ^ 0x1d);
                msgChars[11] = (char) (msgChars[28] ^ 0x1a);
                msgChars[2] = (char) (msgChars[9] ^ 9);
                msgChars[15] = (char) (msgChars[30] ^ 0x10);
                msgChars[4] = (char) (msgChars[1] ^ 0x16);
                msgChars[23] = (char) (msgChars[6] ^ 0x11);
                msgChars[0] = (char) (msgChars[2] ^ 0x1e);
                msgChars[13] = (char) (msgChars[8] ^ 0x13);
                msgChars[25] = (char) (msgChars[1] ^ 0x10);
                LogLocation.info(tag, new String(msgChars).intern());
                records[1] = new ActivityRecord();
                records[1].active = currentResult;
                records[1].count++;
            } else {
                records[1].count++;
                // Worked example without config: accepted false with valid true. Three true inputs
                // give counts 1, 2 and 3, and the third reaches 3, so true is accepted. Switching
                // back then has valid false and input false, so ten consecutive false inputs are
                // needed.
                int threshold = (records[0].valid || currentResult)
                    ? SCREEN_ON_THRESHOLD : SCREEN_OFF_THRESHOLD;
                // With config set, its short and long thresholds replace 3 and 10 under the same
                // rule.
                if (config != null) {
                    threshold = (records[0].valid || currentResult)
                        ? config.getShortThreshold() : config.getLongThreshold();
                }

                // The count is checked only after the increment in this branch, so a threshold of
                // 0 or 1 still takes effect on the second differing input, not the first.
                if (records[1].count >= threshold) {
                    char[] msgChars = new char[18];
                    msgChars[6] = (char) (0x53fb ^ 0x539a);
                    msgChars[3] = (char) (msgChars[6] ^ 0x41);
                    msgChars[10] = (char) (msgChars[6] ^ 0x41);
                    msgChars[17] = (char) (msgChars[3] ^ 0x44);
                    msgChars[14] = (char) (msgChars[17] ^ 0xa);
                    msgChars[15] = (char) (msgChars[3] ^ 0x47);
                    msgChars[8] = (char) (msgChars[14] ^ 0x1b);
                    msgChars[13] = (char) (msgChars[3] ^ 0x41);
                    msgChars[9] = (char) (msgChars[13] ^ 0x12);
                    msgChars[16] = (char) (msgChars[10] ^ 0x45);
                    msgChars[7] = (char) (msgChars[9] ^ 7);
                    msgChars[1] = (char) (msgChars[8] ^ 0x11);
                    msgChars[11] = (char) (msgChars[17] ^ 7);
                    msgChars[0] = (char) (msgChars[17] ^ 0x17);
                    msgChars[12] = (char) (msgChars[13] ^ 9);
                    msgChars[2] = (char) (msgChars[1] ^ 9);
                    msgChars[5] = (char) (msgChars[16] ^ 0x11);
                    msgChars[4] = (char) (msgChars[3] ^ 0x53);
                    LogLocation.info(tag, new String(msgChars).intern());
                    // The candidate object itself becomes the accepted state and keeps its count.
                    records[0] = records[1];
                    // valid false marks the state as promoted, so a later switch from it to false
                    // needs the long threshold.
                    records[0].valid = false;
                    records[1] = null;
                }
            }
        } else {
            // Input matches the accepted state: its count grows, and a pending candidate is
            // dropped because the run of differing inputs is broken.
            records[0].count++;
            // Only a pending candidate triggers this log line and reset.
            if (records[1] != null) {
                char[] msgChars = new char[21];
                msgChars[7] = (char) (0xffffda63 ^ 0xffffda17);
                msgChars[12] = (char) (msgChars[7] ^ 7);
                msgChars[13] = (char) (msgChars[7] ^ 0);
                msgChars[15] = (char) (msgChars[13] ^ 0);
                msgChars[4] = (char) (msgChars[13] ^ 0x10);
                msgChars[1] = (char) (msgChars[12] ^ 0x17);
                msgChars[3] = (char) (msgChars[4] ^ 0x44);
                msgChars[0] = (char) (msgChars[3] ^ 0x53);
                msgChars[14] = (char) (msgChars[7] ^ 0x15);
                msgChars[20] = (char) (msgChars[1] ^ 0x39);
                msgChars[11] = (char) (msgChars[15] ^ 0x54);
                msgChars[17] = (char) (msgChars[4] ^ 0x17);
                msgChars[10] = (char) (msgChars[17] ^ 0xa);
                msgChars[5] = (char) (msgChars[0] ^ 0x16);
                msgChars[2] = (char) (msgChars[4] ^ 9);
                msgChars[19] = (char) (msgChars[1] ^ 0x55);
                msgChars[16] = (char) (msgChars[14] ^ 0x14);
                msgChars[6] = (char) (msgChars[7] ^ 7);
                msgChars[8] = (char) (msgChars[10] ^ 0xb);
                msgChars[18] = (char) (msgChars[6] ^ 0x28);
                msgChars[9] = (char) (msgChars[0] ^ 0x1c);
                LogLocation.info(tag, new String(msgChars).intern());
                records[1] = null;
            }
        }

        // Slot 0 is never null here, because each branch above either set it or found it set.
        return records[0].active;
    }

    /**
     * Unsubscribes arCallback, removes any pending message 11 and drops the handler. records,
     * areaChecker and activityManager are kept, but a later start re-runs init, which replaces the
     * records.
     */
    public void stop() {
        if (activityManager != null) {
            activityManager.removeActivityUpdates(arCallback);
            // activityType is reset only when a manager existed; without one it keeps whatever
            // value it had.
            activityType = UNKNOWN_ACTIVITY_TYPE;
        }

        // Removing message 11 cancels an init that start queued but the looper has not yet run.
        if (handler != null) {
            handler.removeMessages(11);
        }
        // The next start therefore creates a new handler on the looper it is given.
        handler = null;
    }

    /**
     * Stores config and the EphemerisStrings instance on every call, then schedules init on the
     * handler's looper. The handler is created only when absent, so a repeated start without stop
     * keeps the first looper. If message 11 is still pending, only a log line is written.
     * Otherwise a new message is sent, so a start after init has already run triggers init again.
     */
    public void start(Looper looper, EphemerisStrings ephemerisStrings, Config config) {
        this.config = config;
        this.ephemerisManager = ephemerisStrings;
        if (handler == null) {
            handler = new EventHandler(looper);
        }
        // An init is already queued; sending another message would run init twice.
        if (handler.hasMessages(11)) {
            char[] tagChars = new char[17];
            tagChars[4] = (char) (0x2f28 ^ 0x2f5d);
            tagChars[3] = (char) (tagChars[4] ^ 0x26);
            tagChars[1] = (char) (tagChars[4] ^ 0x31);
            tagChars[9] = (char) (tagChars[3] ^ 0x27);
            tagChars[7] = (char) (tagChars[4] ^ 0x1a);
            tagChars[11] = (char) (tagChars[7] ^ 0xe);
            tagChars[10] = (char) (tagChars[7] ^ 0x22);
            tagChars[0] = (char) (tagChars[10] ^ 0x1e);
            tagChars[13] = (char) (tagChars[1] ^ 0x25);
            tagChars[12] = (char) (tagChars[9] ^ 0x1a);
            tagChars[15] = (char) (tagChars[1] ^ 0x21);
            tagChars[14] = (char) (tagChars[0] ^ 0x34);
            tagChars[16] = (char) (tagChars[9] ^ 6);
            tagChars[6] = (char) (tagChars[12] ^ 0x1e);
            tagChars[5] = (char) (tagChars[11] ^ 0x11);
            tagChars[8] = (char) (tagChars[10] ^ 0x3f);
            tagChars[2] = (char) (tagChars[7] ^ 0x22);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[23];
            msgChars[9] = (char) (0x4042 ^ 0x4027);
            msgChars[5] = (char) (msgChars[9] ^ 3);
            msgChars[6] = (char) (msgChars[5] ^ 7);
            msgChars[3] = (char) (msgChars[6] ^ 0x15);
            msgChars[11] = (char) (msgChars[3] ^ 0x58);
            msgChars[17] = (char) (msgChars[6] ^ 0);
            msgChars[0] = (char) (msgChars[9] ^ 0xc);
            msgChars[18] = (char) (msgChars[5] ^ 0x15);
            msgChars[12] = (char) (msgChars[6] ^ 2);
            msgChars[10] = (char) (msgChars[11] ^ 0x48);
            msgChars[20] = (char) (msgChars[18] ^ 0x1e);
            msgChars[7] = (char) (msgChars[5] ^ 0xf);
            msgChars[14] = (char) (msgChars[6] ^ 0x1b);
            msgChars[15] = (char) (msgChars[6] ^ 0x41);
            msgChars[13] = (char) (msgChars[18] ^ 0x12);
            msgChars[2] = (char) (msgChars[18] ^ 0x1a);
            msgChars[4] = (char) (msgChars[18] ^ 0x53);
            msgChars[1] = (char) (msgChars[12] ^ 0xd);
            msgChars[21] = (char) (msgChars[12] ^ 0x10);
            msgChars[8] = (char) (msgChars[5] ^ 0xa);
            msgChars[16] = (char) (msgChars[14] ^ 0x12);
            msgChars[22] = (char) (msgChars[12] ^ 4);
            msgChars[19] = (char) (msgChars[14] ^ 0x5a);
            LogLocation.info(tag, new String(msgChars).intern());
            return;
        }
        // init runs later, when the looper handles message 11, not during this call.
        handler.sendEmptyMessage(11);
    }

    /**
     * Returns whether the ephemeris update ran and succeeded, evaluating the conditions at most
     * once per second. Latitude and longitude feed only the tile test, and oriSpeed feeds only the
     * speed test.
     */
    public boolean checkRequest(double latitude, double longitude, float oriSpeed) {
        long currentTime = System.currentTimeMillis();
        boolean timeThreshold = false;
        // More than 1000 ms must have passed; a call at exactly 1000 ms is still throttled.
        // Throttled calls feed no record, so debounce counts advance only on evaluated calls.
        long spendTime = currentTime - lastUpdateTime;
        if (spendTime > 1000L) {
            lastUpdateTime = currentTime;
            timeThreshold = true;
        }
        // Log tag built by its helper and reused for every log line in this method.
        String sdm = new String(decodeCharsSeventeen(2096901479 - 344579051 + 1)).intern();
        // Throttled: the previous outcome is logged and returned without calling updateEphemeris
        // again.
        if (!timeThreshold) {
            String shutdown = new String(decodeCharsTwentyFour(688595499 - 458661673 - 30));
            LogLocation.info(sdm, shutdown.intern() + lastResult);
            return lastResult;
        }

        // Static read of the screen state; true counts toward the screen condition.
        boolean screenOn = ScreenStatusBroadcastReceiver.isScreenOn2();
        boolean screenResult = updateRecords(screenRecords, screenOn);

        // The result of PermissionUtil.checkPermission for this package is negated before
        // debouncing, so this condition holds when that check returns false.
        boolean permissionRequest = !PermissionUtil.checkPermission(ContextUtil.getContext().getPackageName());
        boolean permissionResult = updateRecords(permissionRecords, permissionRequest);

        boolean speedResult = false;

        // Logs the current activityType after a label built by its helper.
        String activityTypeString = new String(decodeCharsFifteen(-3 - 770075974 ^ 0xcc9d6ff5));
        LogLocation.info(sdm, activityTypeString.intern() + activityType);

        // For the two activity types, the test fails only if config exists and the speed is at
        // least its threshold; a NaN speed passes because the comparison is written as
        // not-greater-or-equal. For any other type, including -1, the test passes only if config
        // exists and the speed is below the threshold, so a null config or a NaN speed fails.
        if (activityType == CHOOSE_DRIVE_ACTIVITY_TYPE || activityType == CHOOSE_WALK_ACTIVITY_TYPE) {
            if (config == null || !(oriSpeed >= config.getSpeedThreshold())) {
                speedResult = true;
            }
        } else if (config != null && oriSpeed < config.getSpeedThreshold()) {
            // Logs the speed that was below the configured threshold.
            activityTypeString = new String(decodeCharsSeven((0x56ccbc03 ^ 0x376efcad) - 65));
            LogLocation.info(sdm, activityTypeString.intern() + oriSpeed);
            speedResult = true;
        }

        // The raw activity-and-speed value is replaced by its debounced value.
        speedResult = updateRecords(speedRecords, speedResult);

        // Stays false while areaChecker is null; otherwise it is the TileStore lookup at this
        // position.
        boolean firstBootResult = false;
        if (areaChecker != null) {
            firstBootResult = areaChecker.hasTileAt(latitude, longitude);
        }
        // Tile presence goes through the same debounce, so a change to true counts as a switch to
        // true and uses the short threshold.
        boolean distanceResult = updateRecords(distanceRecords, firstBootResult);
        // All four debounced results must be true. Any false result makes the outcome false
        // without touching ephemerisManager.
        boolean result = distanceResult;
        result &= screenResult;
        result &= permissionResult;
        result &= speedResult;

        lastResult = result;
        if (lastResult) {
            // No EphemerisStrings was supplied through start, so false is both cached and
            // returned.
            if (ephemerisManager == null) {
                lastResult = false;
                return false;
            }
            // The update's own return value becomes the result and the cached value, so a failed
            // update also yields false for throttled calls during the following second.
            lastResult = ephemerisManager.updateEphemeris();
            String resultString;
            if (lastResult) {
                resultString = new String(decodeCharsNine(491313955 - -1056953196 - 83)).intern();
            } else {
                resultString = new String(decodeCharsThirtyEightAlt(-51 - 563593459 ^ 0xbafacd74)).intern();
            }
            LogLocation.info(sdm, resultString);
            return lastResult;
        }
        // Failure summary: labels are built from the helpers, and the four debounced results are
        // logged in the order screen, permission, speed, distance.
        String summaryString = new String(decodeCharsThirtyEight(237427110 - -1140718839 - 7)).intern();
        String screenString = new String(decodeCharsSixteen(-11 - 2141010143 ^ 0xf2804d4e));
        String permissionString = new String(decodeCharsSix(1869707269 - 898761540 + 49));
        String speedString = new String(decodeCharsEight(-40 - 2141347994 ^ 0xcce226cb));
        String distanceString = new String(decodeCharOne(892329558 - 585041132 - 14));
        LogLocation.info(sdm, summaryString + screenResult + screenString.intern()
            + permissionResult + permissionString.intern() + speedResult
            + speedString.intern() + distanceResult + distanceString.intern());
        // lastResult is false here, since the true path returned above.
        return lastResult;
    }

    /**
     * Holds a check result and how many times in a row it was seen.
     */
    static class ActivityRecord {
        /**
         * The boolean value this record stands for.
         */
        boolean active;

        /**
         * Consecutive inputs counted for this value; only the candidate's count is compared with a
         * threshold.
         */
        int count;

        /**
         * True for every newly created record and cleared when a candidate is promoted.
         * updateRecords reads it on slot 0 to choose between the short and long threshold.
         */
        boolean valid = true;
    }

    /**
     * Bound to the Looper passed to start. Its only job is to run init for message 11, so record
     * setup happens on that looper's thread.
     */
    class EventHandler extends Handler {
        EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Other message codes are ignored.
            if (msg.what == 11) {
                init();
            }
        }
    }

    // The helpers below rebuild encoded character sequences from the given key.

    private static char[] decodeCharsSix(int offsetValue) {
        // Returns a new six-character array. Slot 5 is the constant XORed with the argument and
        // truncated to 16 bits by the cast, and every other slot is a fixed XOR away from slot 5
        // or slot 1, so the whole text depends on that one seed. Used after the permission result
        // in the summary line.
        char[] decodeCharsResult = new char[6];
        decodeCharsResult[5] = (char) (0x74a9 ^ offsetValue);
        decodeCharsResult[0] = (char) (decodeCharsResult[5] ^ 6);
        decodeCharsResult[4] = (char) (decodeCharsResult[5] ^ 41);
        decodeCharsResult[1] = (char) (decodeCharsResult[5] ^ 96);
        decodeCharsResult[2] = (char) (decodeCharsResult[5] ^ 123);
        decodeCharsResult[3] = (char) (decodeCharsResult[1] ^ 90);
        return decodeCharsResult;
    }

    /**
     * Fifteen characters chained from slot 12, seeded the same way. Used as the label before the
     * logged activity type.
     */
    private static char[] decodeCharsFifteen(int offsetValue) {
        char[] decodeCharsResult = new char[15];
        decodeCharsResult[12] = (char) (0xfffffd27 ^ offsetValue);
        decodeCharsResult[5] = (char) (decodeCharsResult[12] ^ 11);
        decodeCharsResult[2] = (char) (decodeCharsResult[5] ^ 28);
        decodeCharsResult[13] = (char) (decodeCharsResult[2] ^ 72);
        decodeCharsResult[7] = (char) (decodeCharsResult[12] ^ 36);
        decodeCharsResult[0] = (char) (decodeCharsResult[5] ^ 13);
        decodeCharsResult[9] = (char) (decodeCharsResult[0] ^ 55);
        decodeCharsResult[11] = (char) (decodeCharsResult[13] ^ 74);
        decodeCharsResult[8] = (char) (decodeCharsResult[11] ^ 34);
        decodeCharsResult[3] = (char) (decodeCharsResult[9] ^ 38);
        decodeCharsResult[1] = (char) (decodeCharsResult[2] ^ 7);
        decodeCharsResult[14] = (char) (decodeCharsResult[13] ^ 26);
        decodeCharsResult[6] = (char) (decodeCharsResult[5] ^ 26);
        decodeCharsResult[10] = (char) (decodeCharsResult[3] ^ 11);
        decodeCharsResult[4] = (char) (decodeCharsResult[12] ^ 0);
        return decodeCharsResult;
    }

    /**
     * Twenty-four characters chained from slot 17. Used by checkRequest for the throttled-path
     * message, followed by lastResult.
     */
    private static char[] decodeCharsTwentyFour(int offsetValue) {
        char[] decodeCharsResult = new char[24];
        decodeCharsResult[17] = (char) (0xffff8294 ^ offsetValue);
        decodeCharsResult[9] = (char) (decodeCharsResult[17] ^ 0x50);
        decodeCharsResult[23] = (char) (decodeCharsResult[9] ^ 0);
        decodeCharsResult[10] = (char) (decodeCharsResult[9] ^ 0x54);
        decodeCharsResult[0] = (char) (decodeCharsResult[10] ^ 7);
        decodeCharsResult[12] = (char) (decodeCharsResult[23] ^ 0x4d);
        decodeCharsResult[11] = (char) (decodeCharsResult[12] ^ 0x04);
        decodeCharsResult[2] = (char) (decodeCharsResult[12] ^ 0);
        decodeCharsResult[5] = (char) (decodeCharsResult[9] ^ 0x48);
        decodeCharsResult[16] = (char) (decodeCharsResult[5] ^ 0x1d);
        decodeCharsResult[1] = (char) (decodeCharsResult[17] ^ 0x14);
        decodeCharsResult[3] = (char) (decodeCharsResult[1] ^ 0x44);
        decodeCharsResult[15] = (char) (decodeCharsResult[23] ^ 0x53);
        decodeCharsResult[4] = (char) (decodeCharsResult[9] ^ 0x43);
        decodeCharsResult[7] = (char) (decodeCharsResult[4] ^ 0);
        decodeCharsResult[21] = (char) (decodeCharsResult[10] ^ 0);
        decodeCharsResult[13] = (char) (decodeCharsResult[3] ^ 0x45);
        decodeCharsResult[19] = (char) (decodeCharsResult[0] ^ 0x1c);
        decodeCharsResult[14] = (char) (decodeCharsResult[3] ^ 0);
        decodeCharsResult[20] = (char) (decodeCharsResult[14] ^ 0x52);
        decodeCharsResult[18] = (char) (decodeCharsResult[13] ^ 0x15);
        decodeCharsResult[8] = (char) (decodeCharsResult[3] ^ 0x4b);
        decodeCharsResult[6] = (char) (decodeCharsResult[18] ^ 0x15);
        decodeCharsResult[22] = (char) (decodeCharsResult[16] ^ 0x4f);
        return decodeCharsResult;
    }

    /**
     * Thirty-eight characters chained from slot 15. Forms the leading part of the summary line
     * when the check fails.
     */
    private static char[] decodeCharsThirtyEight(int offsetValue) {
        char[] decodeCharsResult = new char[38];
        decodeCharsResult[15] = (char) (0xffffd6f7 ^ offsetValue);
        decodeCharsResult[16] = (char) (decodeCharsResult[15] ^ 7);
        decodeCharsResult[28] = (char) (decodeCharsResult[16] ^ 70);
        decodeCharsResult[29] = (char) (decodeCharsResult[15] ^ 65);
        decodeCharsResult[18] = (char) (decodeCharsResult[16] ^ 3);
        decodeCharsResult[1] = (char) (decodeCharsResult[29] ^ 68);
        decodeCharsResult[19] = (char) (decodeCharsResult[28] ^ 82);
        decodeCharsResult[0] = (char) (decodeCharsResult[15] ^ 18);
        decodeCharsResult[35] = (char) (decodeCharsResult[19] ^ 23);
        decodeCharsResult[4] = (char) (decodeCharsResult[19] ^ 27);
        decodeCharsResult[26] = (char) (decodeCharsResult[18] ^ 13);
        decodeCharsResult[37] = (char) (decodeCharsResult[15] ^ 58);
        decodeCharsResult[10] = (char) (decodeCharsResult[29] ^ 0);
        decodeCharsResult[6] = (char) (decodeCharsResult[10] ^ 0);
        decodeCharsResult[31] = (char) (decodeCharsResult[15] ^ 18);
        decodeCharsResult[27] = (char) (decodeCharsResult[6] ^ 26);
        decodeCharsResult[5] = (char) (decodeCharsResult[15] ^ 18);
        decodeCharsResult[2] = (char) (decodeCharsResult[35] ^ 8);
        decodeCharsResult[33] = (char) (decodeCharsResult[16] ^ 0x14);
        decodeCharsResult[30] = (char) (decodeCharsResult[10] ^ 0);
        decodeCharsResult[9] = (char) (decodeCharsResult[31] ^ 0x17);
        decodeCharsResult[3] = (char) (decodeCharsResult[16] ^ 70);
        decodeCharsResult[8] = (char) (decodeCharsResult[27] ^ 91);
        decodeCharsResult[14] = (char) (decodeCharsResult[10] ^ 0);
        decodeCharsResult[23] = (char) (decodeCharsResult[5] ^ 28);
        decodeCharsResult[32] = (char) (decodeCharsResult[5] ^ 16);
        decodeCharsResult[17] = (char) (decodeCharsResult[30] ^ 0x54);
        decodeCharsResult[21] = (char) (decodeCharsResult[8] ^ 18);
        decodeCharsResult[11] = (char) (decodeCharsResult[26] ^ 11);
        decodeCharsResult[24] = (char) (decodeCharsResult[3] ^ 79);
        decodeCharsResult[22] = (char) (decodeCharsResult[2] ^ 0);
        decodeCharsResult[20] = (char) (decodeCharsResult[35] ^ 0x45);
        decodeCharsResult[7] = (char) (decodeCharsResult[11] ^ 1);
        decodeCharsResult[13] = (char) (decodeCharsResult[19] ^ 8);
        decodeCharsResult[36] = (char) (decodeCharsResult[7] ^ 12);
        decodeCharsResult[34] = (char) (decodeCharsResult[29] ^ 0x45);
        decodeCharsResult[12] = (char) (decodeCharsResult[7] ^ 3);
        decodeCharsResult[25] = (char) (decodeCharsResult[32] ^ 23);
        return decodeCharsResult;
    }

    /**
     * Eight characters chained from slot 3. Placed after the speed result in the summary line.
     */
    private static char[] decodeCharsEight(int offsetValue) {
        char[] decodeCharsResult = new char[8];
        decodeCharsResult[3] = (char) (0xffffb981 ^ offsetValue);
        decodeCharsResult[7] = (char) (decodeCharsResult[3] ^ 47);
        decodeCharsResult[5] = (char) (decodeCharsResult[3] ^ 24);
        decodeCharsResult[0] = (char) (decodeCharsResult[7] ^ 6);
        decodeCharsResult[4] = (char) (decodeCharsResult[0] ^ 52);
        decodeCharsResult[2] = (char) (decodeCharsResult[4] ^ 73);
        decodeCharsResult[6] = (char) (decodeCharsResult[3] ^ 17);
        decodeCharsResult[1] = (char) (decodeCharsResult[0] ^ 102);
        return decodeCharsResult;
    }

    /**
     * Twenty-six characters chained from slot 4; init passes the result as the router request
     * name. Unlike the other helpers it is an instance method, though it reads no fields.
     */
    private char[] decodeCharsTwentySix(int offsetValue) {
        char[] decodeCharsResult = new char[26];
        decodeCharsResult[4] = (char) (0x1adc ^ offsetValue);
        decodeCharsResult[14] = (char) (decodeCharsResult[4] ^ 7);
        decodeCharsResult[0] = (char) (decodeCharsResult[4] ^ 24);
        decodeCharsResult[18] = (char) (decodeCharsResult[4] ^ 21);
        decodeCharsResult[15] = (char) (decodeCharsResult[18] ^ 21);
        decodeCharsResult[19] = (char) (decodeCharsResult[0] ^ 28);
        decodeCharsResult[20] = (char) (decodeCharsResult[0] ^ 24);
        decodeCharsResult[3] = (char) (decodeCharsResult[4] ^ 21);
        decodeCharsResult[10] = (char) (decodeCharsResult[18] ^ 4);
        decodeCharsResult[16] = (char) (decodeCharsResult[15] ^ 53);
        decodeCharsResult[5] = (char) (decodeCharsResult[0] ^ 5);
        decodeCharsResult[23] = (char) (decodeCharsResult[15] ^ 39);
        decodeCharsResult[6] = (char) (decodeCharsResult[0] ^ 3);
        decodeCharsResult[8] = (char) (decodeCharsResult[0] ^ 66);
        decodeCharsResult[1] = (char) (decodeCharsResult[4] ^ 27);
        decodeCharsResult[9] = (char) (decodeCharsResult[6] ^ 29);
        decodeCharsResult[17] = (char) (decodeCharsResult[5] ^ 13);
        decodeCharsResult[21] = (char) (decodeCharsResult[1] ^ 10);
        decodeCharsResult[11] = (char) (decodeCharsResult[6] ^ 30);
        decodeCharsResult[22] = (char) (decodeCharsResult[6] ^ 29);
        decodeCharsResult[25] = (char) (decodeCharsResult[16] ^ 12);
        decodeCharsResult[24] = (char) (decodeCharsResult[4] ^ 48);
        decodeCharsResult[2] = (char) (decodeCharsResult[23] ^ 48);
        decodeCharsResult[7] = (char) (decodeCharsResult[23] ^ 61);
        decodeCharsResult[13] = (char) (decodeCharsResult[17] ^ 1);
        decodeCharsResult[12] = (char) (decodeCharsResult[3] ^ 20);
        return decodeCharsResult;
    }

    /**
     * A single character from the XOR of the constant and the argument. Ends the summary line
     * after the distance result.
     */
    private static char[] decodeCharOne(int offsetValue) {
        char[] decodeCharsResult = new char[1];
        decodeCharsResult[0] = (char) (0xffffd901 ^ offsetValue);
        return decodeCharsResult;
    }

    /**
     * Seven characters chained from slot 2. Used as the label before the logged speed in
     * checkRequest.
     */
    private static char[] decodeCharsSeven(int offsetValue) {
        char[] decodeCharsResult = new char[7];
        decodeCharsResult[2] = (char) (0x4008 ^ offsetValue);
        decodeCharsResult[4] = (char) (decodeCharsResult[2] ^ 1);
        decodeCharsResult[1] = (char) (decodeCharsResult[4] ^ 20);
        decodeCharsResult[3] = (char) (decodeCharsResult[4] ^ 1);
        decodeCharsResult[0] = (char) (decodeCharsResult[2] ^ 22);
        decodeCharsResult[6] = (char) (decodeCharsResult[0] ^ 83);
        decodeCharsResult[5] = (char) (decodeCharsResult[0] ^ 73);
        return decodeCharsResult;
    }

    /**
     * Thirty-eight characters chained from slot 17. Logged when updateEphemeris returns false.
     */
    private static char[] decodeCharsThirtyEightAlt(int offsetValue) {
        char[] decodeCharsResult = new char[38];
        decodeCharsResult[17] = (char) (0xfffff3c6 ^ offsetValue);
        decodeCharsResult[4] = (char) (decodeCharsResult[17] ^ 1);
        decodeCharsResult[5] = (char) (decodeCharsResult[17] ^ 27);
        decodeCharsResult[29] = (char) (decodeCharsResult[4] ^ 8);
        decodeCharsResult[34] = (char) (decodeCharsResult[17] ^ 9);
        decodeCharsResult[27] = (char) (decodeCharsResult[34] ^ 21);
        decodeCharsResult[1] = (char) (decodeCharsResult[5] ^ 23);
        decodeCharsResult[24] = (char) (decodeCharsResult[34] ^ 65);
        decodeCharsResult[36] = (char) (decodeCharsResult[5] ^ 31);
        decodeCharsResult[26] = (char) (decodeCharsResult[5] ^ 28);
        decodeCharsResult[30] = (char) (decodeCharsResult[29] ^ 23);
        decodeCharsResult[19] = (char) (decodeCharsResult[4] ^ 6);
        decodeCharsResult[2] = (char) (decodeCharsResult[19] ^ 2);
        decodeCharsResult[32] = (char) (decodeCharsResult[26] ^ 6);
        decodeCharsResult[10] = (char) (decodeCharsResult[26] ^ 79);
        decodeCharsResult[15] = (char) (decodeCharsResult[30] ^ 51);
        decodeCharsResult[18] = (char) (decodeCharsResult[4] ^ 36);
        decodeCharsResult[22] = (char) (decodeCharsResult[34] ^ 13);
        decodeCharsResult[16] = (char) (decodeCharsResult[29] ^ 17);
        decodeCharsResult[14] = (char) (decodeCharsResult[22] ^ 76);
        decodeCharsResult[12] = (char) (decodeCharsResult[24] ^ 65);
        decodeCharsResult[13] = (char) (decodeCharsResult[12] ^ 27);
        decodeCharsResult[3] = (char) (decodeCharsResult[10] ^ 0);
        decodeCharsResult[9] = (char) (decodeCharsResult[29] ^ 5);
        decodeCharsResult[20] = (char) (decodeCharsResult[30] ^ 18);
        decodeCharsResult[6] = (char) (decodeCharsResult[4] ^ 73);
        decodeCharsResult[11] = (char) (decodeCharsResult[27] ^ 23);
        decodeCharsResult[21] = (char) (decodeCharsResult[22] ^ 25);
        decodeCharsResult[37] = (char) (decodeCharsResult[22] ^ 9);
        decodeCharsResult[8] = (char) (decodeCharsResult[37] ^ 4);
        decodeCharsResult[33] = (char) (decodeCharsResult[22] ^ 0);
        decodeCharsResult[25] = (char) (decodeCharsResult[32] ^ 7);
        decodeCharsResult[31] = (char) (decodeCharsResult[19] ^ 14);
        decodeCharsResult[35] = (char) (decodeCharsResult[4] ^ 11);
        decodeCharsResult[28] = (char) (decodeCharsResult[10] ^ 0);
        decodeCharsResult[23] = (char) (decodeCharsResult[9] ^ 1);
        decodeCharsResult[7] = (char) (decodeCharsResult[1] ^ 6);
        decodeCharsResult[0] = (char) (decodeCharsResult[26] ^ 28);
        return decodeCharsResult;
    }

    /**
     * Seventeen characters chained from slot 1. Used as the log tag of checkRequest.
     */
    private static char[] decodeCharsSeventeen(int offsetValue) {
        char[] decodeCharsResult = new char[17];
        decodeCharsResult[1] = (char) (0x5139 ^ offsetValue);
        decodeCharsResult[6] = (char) (decodeCharsResult[1] ^ 52);
        decodeCharsResult[15] = (char) (decodeCharsResult[6] ^ 21);
        decodeCharsResult[12] = (char) (decodeCharsResult[1] ^ 42);
        decodeCharsResult[5] = (char) (decodeCharsResult[12] ^ 30);
        decodeCharsResult[4] = (char) (decodeCharsResult[1] ^ 49);
        decodeCharsResult[7] = (char) (decodeCharsResult[5] ^ 31);
        decodeCharsResult[10] = (char) (decodeCharsResult[15] ^ 40);
        decodeCharsResult[14] = (char) (decodeCharsResult[6] ^ 23);
        decodeCharsResult[0] = (char) (decodeCharsResult[5] ^ 35);
        decodeCharsResult[3] = (char) (decodeCharsResult[6] ^ 35);
        decodeCharsResult[11] = (char) (decodeCharsResult[6] ^ 17);
        decodeCharsResult[16] = (char) (decodeCharsResult[6] ^ 2);
        decodeCharsResult[13] = (char) (decodeCharsResult[4] ^ 20);
        decodeCharsResult[9] = (char) (decodeCharsResult[11] ^ 21);
        decodeCharsResult[8] = (char) (decodeCharsResult[5] ^ 2);
        decodeCharsResult[2] = (char) (decodeCharsResult[7] ^ 34);
        return decodeCharsResult;
    }

    /**
     * Nine characters chained from slot 4. Logged when updateEphemeris returns true.
     */
    private static char[] decodeCharsNine(int offsetValue) {
        char[] decodeCharsResult = new char[9];
        decodeCharsResult[4] = (char) (0xffffae55 ^ offsetValue);
        decodeCharsResult[8] = (char) (decodeCharsResult[4] ^ 2);
        decodeCharsResult[5] = (char) (decodeCharsResult[4] ^ 26);
        decodeCharsResult[3] = (char) (decodeCharsResult[4] ^ 73);
        decodeCharsResult[0] = (char) (decodeCharsResult[3] ^ 83);
        decodeCharsResult[7] = (char) (decodeCharsResult[0] ^ 28);
        decodeCharsResult[6] = (char) (decodeCharsResult[5] ^ 83);
        decodeCharsResult[1] = (char) (decodeCharsResult[4] ^ 13);
        decodeCharsResult[2] = (char) (decodeCharsResult[0] ^ 30);
        return decodeCharsResult;
    }

    /**
     * Sixteen characters chained from slot 11. Placed after the screen result in the summary line.
     */
    private static char[] decodeCharsSixteen(int offsetValue) {
        char[] decodeCharsResult = new char[16];
        decodeCharsResult[11] = (char) (0xffff8a37 ^ offsetValue);
        decodeCharsResult[8] = (char) (decodeCharsResult[11] ^ 10);
        decodeCharsResult[14] = (char) (decodeCharsResult[11] ^ 11);
        decodeCharsResult[4] = (char) (decodeCharsResult[14] ^ 23);
        decodeCharsResult[10] = (char) (decodeCharsResult[14] ^ 22);
        decodeCharsResult[7] = (char) (decodeCharsResult[10] ^ 0);
        decodeCharsResult[15] = (char) (decodeCharsResult[4] ^ 40);
        decodeCharsResult[9] = (char) (decodeCharsResult[4] ^ 20);
        decodeCharsResult[1] = (char) (decodeCharsResult[11] ^ 84);
        decodeCharsResult[13] = (char) (decodeCharsResult[8] ^ 11);
        decodeCharsResult[12] = (char) (decodeCharsResult[4] ^ 6);
        decodeCharsResult[5] = (char) (decodeCharsResult[14] ^ 34);
        decodeCharsResult[0] = (char) (decodeCharsResult[8] ^ 56);
        decodeCharsResult[6] = (char) (decodeCharsResult[11] ^ 0);
        decodeCharsResult[2] = (char) (decodeCharsResult[6] ^ 79);
        decodeCharsResult[3] = (char) (decodeCharsResult[12] ^ 28);
        return decodeCharsResult;
    }
}
