/*
 * Smooths a stream of activity-recognition results into a current activity type and reports when
 * that type starts or ends. The nested callback receives each result, keeps its
 * probable-activities list, picks the highest-confidence type other than 2 and feeds it to
 * updateState. updateState runs a counter-based state machine over the tracker's fields and
 * requires a run of matching results before it switches type. reportStatus logs each change and
 * forwards it to the RiemannSoftArService singleton. All state lives in the tracker instance, and
 * reset returns it to the state where no result has been received.
 */
package com.huawei.location.activity.model;

import com.huawei.hms.location.entity.activity.ActivityRecognitionResult;
import com.huawei.hms.location.entity.activity.DetectedActivity;
import com.huawei.location.activity.RiemannSoftArService;
import com.huawei.location.base.activity.callback.ARCallback;
import com.huawei.location.lite.common.log.LogLocation;

import java.util.List;

public class ActivityStateTracker {

    // -2: no type received yet, -1: unknown
    private int currentType = -2;

    /**
     * Type of the most recent result. It is written at the start of every updateState call, before
     * any branch reads it.
     */
    private int latestType = -2;

    /**
     * Type that a run of differing results is converging on. It is -2 before any transition has
     * been seen and -1 after a switch completes.
     */
    private int candidateType = -2;

    /**
     * Flag that is 0 or 1. Any result that differs from currentType sets it to 1, and it goes back
     * to 0 once idleCount or stableCount reaches 10.
     */
    private int inTransition = 0;

    /**
     * Number of results that differed from currentType since the transition began. Reaching
     * exactly 10 drops currentType to -1.
     */
    private int candidateCount = 0;

    /**
     * Length of the current run of results equal to candidateType. Reaching 10 commits the
     * candidate as the current type.
     */
    private int stableCount = 0;

    /**
     * Counts results that match currentType while a transition is open. Differing results do not
     * clear it, so matches accumulate across interruptions until 10 of them cancel the transition.
     */
    private int idleCount = 0;

    /**
     * Replaced on every callback with the latest result's list, including a null list.
     */
    public List<DetectedActivity> probableActivities;

    /**
     * Bound to this tracker, so results delivered to this callback update this instance's state.
     */
    private ActivityCallback callback = new ActivityCallback();

    /**
     * Reset
     */
    public void reset() {
        // Does not touch probableActivities or the callback. The next result is again taken as the
        // initial type and reported at once.
        currentType = -2;
        latestType = -2;
        candidateType = -2;
        inTransition = 0;
        candidateCount = 0;
        stableCount = 0;
        idleCount = 0;
    }

    /**
     * Logs currentType rather than the type argument. An end report is made before currentType is
     * cleared, so it shows the type being dropped, and a start report shows the new type. After
     * logging, the type and status passed in go to RiemannSoftArService.onStatusChanged.
     */
    private void reportStatus(int type, int status) {
        char[] messageChars = new char[21];
        messageChars[15] = (char) (0xffff97b4 ^ 0xffff9794);
        messageChars[5] = (char) (messageChars[15] ^ 0x54);
        messageChars[16] = (char) (messageChars[15] ^ 0x49);
        messageChars[12] = (char) (messageChars[15] ^ 0x41);
        messageChars[10] = (char) (messageChars[15] ^ 0x53);
        messageChars[11] = (char) (messageChars[15] ^ 0x54);
        messageChars[8] = (char) (messageChars[5] ^ 0x54);
        messageChars[3] = (char) (messageChars[12] ^ 0xe);
        messageChars[14] = (char) (messageChars[16] ^ 0x1c);
        messageChars[0] = (char) (messageChars[3] ^ 0x1d);
        messageChars[7] = (char) (messageChars[3] ^ 0xffffff6e);
        messageChars[9] = (char) (messageChars[0] ^ 0x52);
        messageChars[4] = (char) (messageChars[11] ^ 6);
        messageChars[13] = (char) (messageChars[9] ^ 0x54);
        messageChars[17] = (char) (messageChars[13] ^ 7);
        messageChars[18] = (char) (messageChars[5] ^ 0x54);
        messageChars[2] = (char) (messageChars[16] ^ 0x19);
        messageChars[1] = (char) (messageChars[11] ^ 0x11);
        messageChars[6] = (char) (messageChars[7] ^ 0xffffff21);
        messageChars[20] = (char) (messageChars[6] ^ 0);
        messageChars[19] = (char) (messageChars[11] ^ 0x4e);
        String messagePrefix = new String(messageChars).intern();
        char[] statusLabelChars = new char[14];
        statusLabelChars[5] = (char) (0x62fd ^ 0x62b2);
        statusLabelChars[2] = (char) (statusLabelChars[5] ^ 0x21);
        statusLabelChars[7] = (char) (statusLabelChars[2] ^ 0x1a);
        statusLabelChars[1] = (char) (statusLabelChars[2] ^ 7);
        statusLabelChars[13] = (char) (statusLabelChars[7] ^ 0x54);
        statusLabelChars[3] = (char) (statusLabelChars[2] ^ 0x21);
        statusLabelChars[0] = (char) (statusLabelChars[3] ^ 0x6f);
        statusLabelChars[4] = (char) (statusLabelChars[7] ^ 6);
        statusLabelChars[8] = (char) (statusLabelChars[13] ^ 0);
        statusLabelChars[6] = (char) (statusLabelChars[5] ^ 0x3a);
        statusLabelChars[10] = (char) (statusLabelChars[2] ^ 0x1d);
        statusLabelChars[11] = (char) (statusLabelChars[10] ^ 0x53);
        statusLabelChars[9] = (char) (statusLabelChars[3] ^ 0x26);
        statusLabelChars[12] = (char) (statusLabelChars[11] ^ 0x1a);
        // The message joins the assembled prefix, currentType, the assembled status label and the
        // status, in that order.
        String message = messagePrefix + currentType + new String(statusLabelChars).intern() + status;
        char[] tagChars = new char[10];
        tagChars[1] = (char) (0x47d2 ^ 0x4786);
        tagChars[6] = (char) (tagChars[1] ^ 0x3d);
        tagChars[8] = (char) (tagChars[1] ^ 0x31);
        tagChars[7] = (char) (tagChars[1] ^ 0x30);
        tagChars[0] = (char) (tagChars[1] ^ 0x15);
        tagChars[5] = (char) (tagChars[0] ^ 0x37);
        tagChars[9] = (char) (tagChars[6] ^ 0x1b);
        tagChars[2] = (char) (tagChars[7] ^ 0x34);
        tagChars[3] = (char) (tagChars[5] ^ 4);
        tagChars[4] = (char) (tagChars[8] ^ 0xa);
        LogLocation.f(new String(tagChars).intern(), message);
        RiemannSoftArService.getInstance().onStatusChanged(type, status);
    }

    /**
     * Static, with the tracker passed in; the nested callback calls it with its enclosing
     * instance. Worked example from currentType 3 with no candidate, receiving eleven results of
     * type 7 in a row. The first records 7 as candidate, and by the tenth stableCount is 9. On the
     * tenth, candidateCount also hits 10, so type 3 is reported with status 2 and currentType
     * becomes -1. On the eleventh, stableCount reaches 10, so 7 becomes current and is reported
     * with status 1.
     */
    static void updateState(ActivityStateTracker activityStateTracker, int type) {
        char[] resultLabelChars = new char[18];
        resultLabelChars[13] = (char) (0xffffb9ff ^ 0xffffb9b3);
        resultLabelChars[9] = (char) (resultLabelChars[13] ^ 0x1e);
        resultLabelChars[2] = (char) (resultLabelChars[9] ^ 0x17);
        resultLabelChars[3] = (char) (resultLabelChars[9] ^ 6);
        resultLabelChars[0] = (char) (resultLabelChars[3] ^ 0x74);
        resultLabelChars[15] = (char) (resultLabelChars[3] ^ 0x74);
        resultLabelChars[6] = (char) (resultLabelChars[3] ^ 0x11);
        resultLabelChars[7] = (char) (resultLabelChars[15] ^ 0x77);
        resultLabelChars[14] = (char) (resultLabelChars[7] ^ 3);
        resultLabelChars[16] = (char) (resultLabelChars[9] ^ 0x68);
        resultLabelChars[10] = (char) (resultLabelChars[7] ^ 0x12);
        resultLabelChars[4] = (char) (resultLabelChars[9] ^ 0x72);
        resultLabelChars[1] = (char) (resultLabelChars[4] ^ 0x67);
        resultLabelChars[8] = (char) (resultLabelChars[6] ^ 0x65);
        resultLabelChars[17] = (char) (resultLabelChars[4] ^ 0);
        resultLabelChars[11] = (char) (resultLabelChars[3] ^ 7);
        resultLabelChars[5] = (char) (resultLabelChars[2] ^ 0xb);
        resultLabelChars[12] = (char) (resultLabelChars[4] ^ 0x75);
        String resultLabel = new String(resultLabelChars).intern();
        char[] currentLabelChars = new char[20];
        currentLabelChars[8] = (char) (0x23a7 ^ 0x23f4);
        currentLabelChars[17] = (char) (currentLabelChars[8] ^ 0x73);
        currentLabelChars[5] = (char) (currentLabelChars[17] ^ 0x45);
        currentLabelChars[3] = (char) (currentLabelChars[8] ^ 0x21);
        currentLabelChars[7] = (char) (currentLabelChars[17] ^ 0x54);
        currentLabelChars[0] = (char) (currentLabelChars[17] ^ 0);
        currentLabelChars[4] = (char) (currentLabelChars[7] ^ 6);
        currentLabelChars[6] = (char) (currentLabelChars[0] ^ 0x4e);
        currentLabelChars[14] = (char) (currentLabelChars[5] ^ 0x45);
        currentLabelChars[19] = (char) (currentLabelChars[17] ^ 0);
        currentLabelChars[12] = (char) (currentLabelChars[5] ^ 0x10);
        currentLabelChars[16] = (char) (currentLabelChars[5] ^ 0x16);
        currentLabelChars[15] = (char) (currentLabelChars[0] ^ 0x49);
        currentLabelChars[11] = (char) (currentLabelChars[5] ^ 0x11);
        currentLabelChars[9] = (char) (currentLabelChars[3] ^ 6);
        currentLabelChars[18] = (char) (currentLabelChars[16] ^ 0x49);
        currentLabelChars[2] = (char) (currentLabelChars[4] ^ 7);
        currentLabelChars[13] = (char) (currentLabelChars[15] ^ 0x1a);
        currentLabelChars[1] = (char) (currentLabelChars[19] ^ 0x43);
        currentLabelChars[10] = (char) (currentLabelChars[17] ^ 0x41);
        String message = resultLabel + type + new String(currentLabelChars).intern()
            + activityStateTracker.currentType;
        char[] tagChars = new char[10];
        tagChars[8] = (char) (0xffffc247 ^ 0xffffc222);
        tagChars[6] = (char) (tagChars[8] ^ 0xc);
        tagChars[3] = (char) (tagChars[6] ^ 0x1b);
        tagChars[9] = (char) (tagChars[8] ^ 0x17);
        tagChars[7] = (char) (tagChars[6] ^ 0xd);
        tagChars[4] = (char) (tagChars[8] ^ 0xa);
        tagChars[0] = (char) (tagChars[7] ^ 0x25);
        tagChars[2] = (char) (tagChars[0] ^ 0x11);
        tagChars[1] = (char) (tagChars[8] ^ 0x31);
        tagChars[5] = (char) (tagChars[7] ^ 0x12);
        LogLocation.f(new String(tagChars).intern(), message);
        // Recorded first so that the candidate comparison below sees this result.
        activityStateTracker.latestType = type;

        // When the service newly started, init current activity type
        if (activityStateTracker.currentType == -2) {
            // The first result after construction or reset becomes current immediately, with no
            // smoothing, and is reported with status 1.
            activityStateTracker.currentType = type;
            activityStateTracker.reportStatus(type, 1);
        } else if (type == activityStateTracker.currentType) {
            // A result that matches currentType outside a transition changes nothing.
            if (activityStateTracker.inTransition != 0) {
                activityStateTracker.idleCount++;
                // If count is satisfied with the threshold, just consider activity is stable
                if (activityStateTracker.idleCount >= 10) {
                    activityStateTracker.inTransition = 0;
                    activityStateTracker.candidateCount = 0;
                    activityStateTracker.stableCount = 0;
                    activityStateTracker.idleCount = 0;
                }
            }
        } else {
            // Any differing result opens or continues a transition, even one arriving right after
            // a switch has completed.
            activityStateTracker.candidateCount++;
            activityStateTracker.inTransition = 1;

            // Just set the result to the candidate type
            if (activityStateTracker.candidateType == -2
                || (activityStateTracker.candidateType == -1 && type != -1)) {
                // This result is only recorded as the candidate and is not counted toward
                // stableCount. A -1 result arriving while the candidate is -1 goes to the counting
                // branch below instead.
                activityStateTracker.candidateType = type;
            } else {
                // The test uses equality rather than >=, so the end of currentType is reported at
                // most once per transition. It is skipped when currentType is already -1, so a
                // switch away from -1 emits no status 2.
                if (activityStateTracker.candidateCount == 10
                    && activityStateTracker.currentType != -1) {
                    activityStateTracker.reportStatus(activityStateTracker.currentType, 2);
                    // set tag to unknown;
                    activityStateTracker.currentType = -1;
                }

                // if latest type equal to the candidate type, just add the stable count
                if (activityStateTracker.latestType == activityStateTracker.candidateType) {
                    // The current result extends the run, since latestType was set to it at the
                    // top of this method.
                    activityStateTracker.stableCount++;
                } else {
                    // reset the candidate type and stable count
                    activityStateTracker.candidateType = activityStateTracker.latestType;
                    // The result that broke the run starts a new run of one. An alternating
                    // sequence such as 7, 5, 7, 5 therefore never gets past 1, and only the drop
                    // to -1 at candidateCount 10 takes effect.
                    activityStateTracker.stableCount = 1;
                }

                // After the count satisfied with the threshold, consider the activity is stable.
                if (activityStateTracker.stableCount >= 10) {
                    // Clears every counter and the flag so that the new current type starts with
                    // no pending transition.
                    activityStateTracker.inTransition = 0;
                    activityStateTracker.candidateCount = 0;
                    activityStateTracker.stableCount = 0;
                    activityStateTracker.idleCount = 0;

                    // Consider finally changes the tag
                    activityStateTracker.currentType = activityStateTracker.candidateType;
                    // Cleared to -1, so the next differing result other than -1 again takes the
                    // record-only branch above.
                    activityStateTracker.candidateType = -1;

                    // set new tag now;
                    activityStateTracker.reportStatus(activityStateTracker.currentType, 1);
                }
            }
        }
    }

    /**
     * Returns the single callback created with this tracker.
     */
    public ActivityCallback getCallback() {
        return callback;
    }

    public class ActivityCallback implements ARCallback {
        /**
         * Private, so only code within the enclosing tracker can create it.
         */
        private ActivityCallback() {}

        @Override
        public void onActivityRecognition(ActivityRecognitionResult activityRecognitionResult) {
            // Overwrites the tracker's shared list before the null check, so a null list is stored
            // as well.
            probableActivities = activityRecognitionResult.getProbableActivities();

            // A result without a list is logged and ignored, with no state change or status
            // report.
            if (probableActivities == null) {
                char[] tagChars = new char[10];
                tagChars[3] = (char) (0xffffa9dc ^ 0xffffa9ae);
                tagChars[5] = (char) (tagChars[3] ^ 4);
                tagChars[2] = (char) (tagChars[3] ^ 0x22);
                tagChars[0] = (char) (tagChars[3] ^ 0x33);
                tagChars[9] = (char) (tagChars[0] ^ 0x33);
                tagChars[8] = (char) (tagChars[5] ^ 0x13);
                tagChars[6] = (char) (tagChars[8] ^ 0xc);
                tagChars[4] = (char) (tagChars[5] ^ 0x19);
                tagChars[7] = (char) (tagChars[9] ^ 0x16);
                tagChars[1] = (char) (tagChars[0] ^ 0x15);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[27];
                messageChars[7] = (char) (0xcd1 ^ 0xcb5);
                messageChars[14] = (char) (messageChars[7] ^ 0x10);
                messageChars[1] = (char) (messageChars[14] ^ 0x11);
                messageChars[8] = (char) (messageChars[14] ^ 0x35);
                messageChars[20] = (char) (messageChars[1] ^ 0x16);
                messageChars[0] = (char) (messageChars[1] ^ 1);
                messageChars[19] = (char) (messageChars[1] ^ 0xc);
                messageChars[11] = (char) (messageChars[19] ^ 0);
                messageChars[17] = (char) (messageChars[11] ^ 0x1a);
                messageChars[23] = (char) (messageChars[8] ^ 0x34);
                messageChars[13] = (char) (messageChars[7] ^ 0xd);
                messageChars[3] = (char) (messageChars[19] ^ 0xc);
                messageChars[24] = (char) (messageChars[19] ^ 5);
                messageChars[21] = (char) (messageChars[1] ^ 0x45);
                messageChars[9] = (char) (messageChars[23] ^ 0x16);
                messageChars[15] = (char) (messageChars[24] ^ 5);
                messageChars[16] = (char) (messageChars[19] ^ 0xc);
                messageChars[25] = (char) (messageChars[16] ^ 9);
                messageChars[18] = (char) (messageChars[24] ^ 0x4c);
                messageChars[2] = (char) (messageChars[19] ^ 0x1d);
                messageChars[26] = (char) (messageChars[13] ^ 0x47);
                messageChars[10] = (char) (messageChars[3] ^ 0x11);
                messageChars[6] = (char) (messageChars[0] ^ 1);
                messageChars[22] = (char) (messageChars[0] ^ 0xa);
                messageChars[12] = (char) (messageChars[11] ^ 0x1f);
                messageChars[5] = (char) (messageChars[22] ^ 0x1a);
                messageChars[4] = (char) (messageChars[16] ^ 6);
                LogLocation.c(tag, new String(messageChars).intern());
                return;
            }

            // Get the activity recognition result with the highest confidence, skipping type 2
            int activityType = -1;
            // Starts at -1 so that any entry with confidence 0 or more can win. Strict
            // greater-than keeps the earliest of tied entries, so entries (2, 90), (7, 60), (3,
            // 60) yield 7. An empty list, or one holding only type 2 entries, passes -1 on.
            int maxConfidence = -1;
            for (int index = 0; index < probableActivities.size(); index++) {
                if (probableActivities.get(index).getType() != 2
                    && probableActivities.get(index).getConfidence() > maxConfidence) {
                    activityType = probableActivities.get(index).getType();
                    maxConfidence = probableActivities.get(index).getConfidence();
                }
            }

            // Passes the enclosing tracker explicitly because updateState is static.
            updateState(ActivityStateTracker.this, activityType);
        }
    }
}
