/*
 * Merges location fixes from two sources and passes on one chosen fix through the inherited
 * handler: results posted through postResult, and platform fixes through onLocationChanged. Until
 * onLocationBundle accepts a first result, each source only records its latest fix in
 * pendingLocation or lastLocation2. Either source may also pull message 1002 forward from the
 * 3-second delay the constructor sets. handleMessage2 picks the better of the two stored fixes and
 * routes it back through onLocationBundle, so it passes the same delivery checks as any other
 * bundle. After awaitingFirstResult is cleared, postResult compares each posted fix with
 * lastLocation2 by age and accuracy and queues the winner as message 1001 through
 * sendResultMessage.
 */
package com.huawei.location.callback;

import android.location.Location;
import android.os.Bundle;
import android.os.Message;

import com.huawei.hms.location.HwLocationResult;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.utils.LocationReporter;
import com.huawei.secure.android.common.intent.SafeBundle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Relies on handler, request, router and resultCallback, and on logLocationResult, shouldDeliver,
 * onLocationResult and reportAvailability, all inherited from LocationUpdateCallback3. The three
 * fields below carry state between the posted-result path, the platform-fix path and the handler
 * step, so changing how one method uses them changes the behaviour of the others.
 */
public class LocationUpdateCallback2 extends LocationUpdateCallback3 {
    /**
     * Latest fix taken from postResult while awaitingFirstResult is true. It is read by
     * handleMessage2 and by the trigger check in onLocationChanged. Once the first result is
     * accepted, postResult stops writing it, so it keeps its last value from before acceptance.
     */
    protected Location pendingLocation;

    /**
     * Latest non-null fix from onLocationChanged, stored after its extras and provider have been
     * rewritten. It is the baseline that postResult compares against. A non-null value here makes
     * postResult send message 1002 at once instead of leaving the delayed one in place.
     */
    protected Location lastLocation2;

    /**
     * Starts true and is set to false in onLocationBundle once a result passes the inherited
     * checks; nothing in this class sets it back to true. While true, postResult parks its fix and
     * returns. Once false, postResult compares and dispatches directly, and onLocationChanged no
     * longer touches message 1002.
     */
    protected AtomicBoolean awaitingFirstResult = new AtomicBoolean(true);

    /**
     * requests must be non-null, because its getTid() is read to build the reporter before any
     * field is stored. The constructor builds the reporter, stores the router and request on
     * inherited fields, then arms the first-fix timer.
     */
    public LocationUpdateCallback2(RequestLocationUpdatesRequest requests, LocationUpdateListener routerParam) {
        // Assembles the reporter name one character at a time. Each entry is derived by XOR from
        // an entry set earlier, so the assignment order matters and no single line can be edited
        // in isolation.
        char[] nameChars = new char[25];
        nameChars[15] = (char) (0xffff87de ^ 0xffff87b1);
        nameChars[9] = (char) (nameChars[15] ^ 3);
        nameChars[14] = (char) (nameChars[9] ^ 5);
        nameChars[4] = (char) (nameChars[14] ^ 0x1d);
        nameChars[18] = (char) (nameChars[9] ^ 0xd);
        nameChars[3] = (char) (nameChars[4] ^ 0x15);
        nameChars[0] = (char) (nameChars[3] ^ 0x2d);
        nameChars[24] = (char) (nameChars[3] ^ 0xa);
        nameChars[22] = (char) (nameChars[18] ^ 0);
        nameChars[13] = (char) (nameChars[0] ^ 0x38);
        nameChars[7] = (char) (nameChars[18] ^ 0xf);
        nameChars[10] = (char) (nameChars[0] ^ 0x23);
        nameChars[11] = (char) (nameChars[13] ^ 0x17);
        nameChars[1] = (char) (nameChars[22] ^ 0xe);
        nameChars[20] = (char) (nameChars[4] ^ 0x18);
        nameChars[6] = (char) (nameChars[13] ^ 0x1b);
        nameChars[12] = (char) (nameChars[9] ^ 0xd);
        nameChars[19] = (char) (nameChars[6] ^ 3);
        nameChars[23] = (char) (nameChars[18] ^ 2);
        nameChars[16] = (char) (nameChars[24] ^ 5);
        nameChars[8] = (char) (nameChars[11] ^ 0x3c);
        nameChars[17] = (char) (nameChars[18] ^ 0x22);
        nameChars[2] = (char) (nameChars[20] ^ 0xf);
        nameChars[5] = (char) (nameChars[15] ^ 6);
        nameChars[21] = (char) (nameChars[14] ^ 0xb);
        // The reporter is built from the assembled name plus the transaction id of the incoming
        // request. It is kept in the inherited resultCallback field.
        resultCallback = new LocationReporter.Builder().setName(new String(nameChars).intern()).build(requests.getTid());
        // router and request are stored after the reporter is built; the reporter takes only the
        // tid from requests.
        router = routerParam;
        request = requests;
        // Queues message 1002 on the inherited handler 3000 ms from now. postResult and
        // onLocationChanged check for this pending message with hasMessages(1002) and may replace
        // it with an immediate one. This delayed send is the fallback when neither of them pulls
        // it forward.
        handler.sendEmptyMessageDelayed(1002, 3000L);
    }

    /**
     * Accepts a posted result. Before the first result is accepted, it only parks the fix and may
     * move message 1002 forward. Afterwards it chooses between the posted fix and lastLocation2,
     * writes the winner back into the same result object and queues it through sendResultMessage.
     * result itself is dereferenced without a check, so callers must pass a non-null result.
     */
    @Override
    public void postResult(HwLocationResult result) {
        // Builds the trace message character by character with chained XOR. The current
        // awaitingFirstResult value is appended below, so the trace shows which branch will run.
        char[] messageChars = new char[34];
        messageChars[32] = (char) (0xb92 ^ 0xbe1);
        messageChars[21] = (char) (messageChars[32] ^ 0x5f);
        messageChars[9] = (char) (messageChars[32] ^ 0x1c);
        messageChars[4] = (char) (messageChars[9] ^ 6);
        messageChars[14] = (char) (messageChars[9] ^ 6);
        messageChars[16] = (char) (messageChars[32] ^ 0x16);
        messageChars[3] = (char) (messageChars[16] ^ 0);
        messageChars[2] = (char) (messageChars[3] ^ 6);
        messageChars[30] = (char) (messageChars[2] ^ 0x43);
        messageChars[29] = (char) (messageChars[21] ^ 0x58);
        messageChars[17] = (char) (messageChars[4] ^ 0x49);
        messageChars[0] = (char) (messageChars[21] ^ 0x5e);
        messageChars[13] = (char) (messageChars[21] ^ 0x4b);
        messageChars[25] = (char) (messageChars[17] ^ 0x66);
        messageChars[31] = (char) (messageChars[16] ^ 0xc);
        messageChars[22] = (char) (messageChars[17] ^ 0);
        messageChars[6] = (char) (messageChars[2] ^ 6);
        messageChars[28] = (char) (messageChars[17] ^ 0x53);
        messageChars[33] = (char) (messageChars[13] ^ 0x47);
        messageChars[15] = (char) (messageChars[14] ^ 7);
        messageChars[5] = (char) (messageChars[21] ^ 0x5a);
        messageChars[1] = (char) (messageChars[28] ^ 0x16);
        messageChars[18] = (char) (messageChars[28] ^ 0x1f);
        messageChars[26] = (char) (messageChars[18] ^ 5);
        messageChars[23] = (char) (messageChars[18] ^ 5);
        messageChars[27] = (char) (messageChars[4] ^ 0x1b);
        messageChars[10] = (char) (messageChars[6] ^ 0x16);
        messageChars[24] = (char) (messageChars[27] ^ 1);
        messageChars[11] = (char) (messageChars[33] ^ 0x65);
        messageChars[7] = (char) (messageChars[30] ^ 0);
        messageChars[8] = (char) (messageChars[28] ^ 3);
        messageChars[20] = (char) (messageChars[18] ^ 0xf);
        messageChars[19] = (char) (messageChars[6] ^ 0xa);
        messageChars[12] = (char) (messageChars[30] ^ 0x4e);
        // Concatenating the AtomicBoolean uses its toString, which gives its current true or false
        // value at this moment.
        String logInfo = new String(messageChars).intern() + awaitingFirstResult;
        // The tag is assembled the same way and reused for every trace line in this method.
        char[] tagChars = new char[11];
        tagChars[10] = (char) (0x1b30 ^ 0x1b5b);
        tagChars[0] = (char) (tagChars[10] ^ 0x25);
        tagChars[9] = (char) (tagChars[0] ^ 0x2d);
        tagChars[5] = (char) (tagChars[9] ^ 0xf);
        tagChars[3] = (char) (tagChars[5] ^ 0x2f);
        tagChars[1] = (char) (tagChars[0] ^ 2);
        tagChars[7] = (char) (tagChars[0] ^ 0x2c);
        tagChars[8] = (char) (tagChars[7] ^ 3);
        tagChars[4] = (char) (tagChars[10] ^ 0xa);
        tagChars[6] = (char) (tagChars[9] ^ 0xf);
        tagChars[2] = (char) (tagChars[5] ^ 0x3c);
        String tag = new String(tagChars).intern();
        LogLocation.f(tag, logInfo);
        // Assigned on every branch of the comparison below. It stays unassigned only on the
        // early-return path, where it is never read.
        Location newLocation;
        // First-fix phase: the posted fix is parked instead of delivered, so that handleMessage2
        // can weigh it against lastLocation2.
        if (awaitingFirstResult.get()) {
            // Overwrites any earlier parked fix. If the result carries no location, it overwrites
            // it with null.
            pendingLocation = result.getLocation();
            // Message 1002 is moved to now in two cases: no 1002 is still pending (the delayed one
            // has already been handled or removed), or lastLocation2 already holds a platform fix,
            // so both candidates exist. Otherwise the delayed message is left to run out, which
            // gives onLocationChanged time to supply a second candidate.
            if (!handler.hasMessages(1002) || lastLocation2 != null) {
                // Removing first keeps at most one 1002 queued from this path, so repeated posts
                // do not stack several handler runs.
                handler.removeMessages(1002);
                // sendEmptyMessage enqueues at the current time, so the message is handled after
                // anything already queued rather than inside this call.
                handler.sendEmptyMessage(1002);
            }
            // Nothing is dispatched on this path. Delivery in this phase happens later, through
            // handleMessage2 and onLocationBundle.
            return;
        }
        // Delivery phase: the posted fix is compared with the latest platform fix. The field is
        // read once into oldLocation, so every branch below compares against that same value.
        Location newLocation2 = result.getLocation();
        Location oldLocation = lastLocation2;

        // Branch order: both null goes to the final else; if one is null, the other is used;
        // otherwise the 20-second age window decides first, then accuracy.
        if (newLocation2 != null || oldLocation != null) {
            // The posted result has no location, so the stored platform fix is forwarded in its
            // place.
            if (newLocation2 == null) {
                char[] detailChars = new char[20];
                detailChars[18] = (char) (0xd21 ^ 0xd4d);
                detailChars[6] = (char) (detailChars[18] ^ 5);
                detailChars[11] = (char) (detailChars[18] ^ 0xf);
                detailChars[0] = (char) (detailChars[6] ^ 0x19);
                detailChars[8] = (char) (detailChars[18] ^ 9);
                detailChars[9] = (char) (detailChars[6] ^ 0x25);
                detailChars[15] = (char) (detailChars[11] ^ 0x43);
                detailChars[5] = (char) (detailChars[11] ^ 4);
                detailChars[16] = (char) (detailChars[9] ^ 0x22);
                detailChars[1] = (char) (detailChars[16] ^ 1);
                detailChars[12] = (char) (detailChars[1] ^ 0x4f);
                detailChars[19] = (char) (detailChars[0] ^ 0x1c);
                detailChars[10] = (char) (detailChars[8] ^ 0xa);
                detailChars[2] = (char) (detailChars[6] ^ 0x1a);
                detailChars[7] = (char) (detailChars[11] ^ 0xd);
                detailChars[17] = (char) (detailChars[18] ^ 0x19);
                detailChars[4] = (char) (detailChars[18] ^ 2);
                detailChars[13] = (char) (detailChars[9] ^ 0x25);
                detailChars[14] = (char) (detailChars[9] ^ 0x3f);
                detailChars[3] = (char) (detailChars[12] ^ 0x65);
                // The trace line is written on the same tag before the stored platform fix is
                // chosen.
                LogLocation.f(tag, new String(detailChars).intern());
                newLocation = oldLocation;
            } else if (oldLocation == null) {
                char[] detailChars = new char[17];
                detailChars[5] = (char) (0xffffecf7 ^ 0xffffec92);
                detailChars[1] = (char) (detailChars[5] ^ 4);
                detailChars[11] = (char) (detailChars[5] ^ 0x16);
                detailChars[8] = (char) (detailChars[1] ^ 2);
                detailChars[2] = (char) (detailChars[5] ^ 0x11);
                detailChars[0] = (char) (detailChars[5] ^ 0xb);
                detailChars[9] = (char) (detailChars[8] ^ 0x43);
                detailChars[3] = (char) (detailChars[5] ^ 0xc);
                detailChars[13] = (char) (detailChars[0] ^ 0);
                detailChars[4] = (char) (detailChars[3] ^ 0x1f);
                detailChars[14] = (char) (detailChars[4] ^ 3);
                detailChars[16] = (char) (detailChars[9] ^ 0x4c);
                detailChars[15] = (char) (detailChars[1] ^ 0xd);
                detailChars[12] = (char) (detailChars[2] ^ 0x54);
                detailChars[10] = (char) (detailChars[1] ^ 8);
                detailChars[6] = (char) (detailChars[16] ^ 0x20);
                detailChars[7] = (char) (detailChars[9] ^ 0x4f);
                LogLocation.f(tag, new String(detailChars).intern());
                newLocation = newLocation2;
            } else if (newLocation2.getElapsedRealtimeNanos() > oldLocation.getElapsedRealtimeNanos() + 20000000000L) {
                char[] detailChars = new char[48];
                detailChars[37] = (char) (0x29f4 ^ 0x29d4);
                detailChars[24] = (char) (detailChars[37] ^ 0x72);
                detailChars[32] = (char) (detailChars[37] ^ 0x6e);
                detailChars[25] = (char) (detailChars[24] ^ 0x37);
                detailChars[47] = (char) (detailChars[32] ^ 0x2a);
                detailChars[0] = (char) (detailChars[25] ^ 0xb);
                detailChars[29] = (char) (detailChars[24] ^ 0x3b);
                detailChars[45] = (char) (detailChars[29] ^ 5);
                detailChars[3] = (char) (detailChars[45] ^ 5);
                detailChars[9] = (char) (detailChars[47] ^ 0x13);
                detailChars[12] = (char) (detailChars[24] ^ 0x39);
                detailChars[22] = (char) (detailChars[47] ^ 1);
                detailChars[20] = (char) (detailChars[9] ^ 7);
                detailChars[2] = (char) (detailChars[32] ^ 0x3a);
                detailChars[36] = (char) (detailChars[47] ^ 0x17);
                detailChars[1] = (char) (detailChars[24] ^ 0x33);
                detailChars[39] = (char) (detailChars[37] ^ 0x53);
                detailChars[38] = (char) (detailChars[29] ^ 0);
                detailChars[40] = (char) (detailChars[47] ^ 0x44);
                detailChars[21] = (char) (detailChars[36] ^ 0);
                detailChars[6] = (char) (detailChars[32] ^ 0);
                detailChars[30] = (char) (detailChars[21] ^ 0x1e);
                detailChars[26] = (char) (detailChars[29] ^ 8);
                detailChars[19] = (char) (detailChars[0] ^ 0xf);
                detailChars[23] = (char) (detailChars[20] ^ 0x14);
                detailChars[35] = (char) (detailChars[30] ^ 2);
                detailChars[43] = (char) (detailChars[19] ^ 0x17);
                detailChars[31] = (char) (detailChars[22] ^ 0);
                detailChars[42] = (char) (detailChars[20] ^ 0x1e);
                detailChars[7] = (char) (detailChars[31] ^ 0);
                detailChars[34] = (char) (detailChars[6] ^ 0x20);
                detailChars[18] = (char) (detailChars[43] ^ 0x1a);
                detailChars[15] = (char) (detailChars[47] ^ 7);
                detailChars[27] = (char) (detailChars[29] ^ 5);
                detailChars[14] = (char) (detailChars[42] ^ 1);
                detailChars[10] = (char) (detailChars[21] ^ 0x1c);
                detailChars[46] = (char) (detailChars[37] ^ 0x49);
                detailChars[13] = (char) (detailChars[46] ^ 0x25);
                detailChars[4] = (char) (detailChars[25] ^ 0x13);
                detailChars[8] = (char) (detailChars[19] ^ 0x15);
                detailChars[44] = (char) (detailChars[23] ^ 5);
                detailChars[41] = (char) (detailChars[18] ^ 5);
                detailChars[16] = (char) (detailChars[19] ^ 0x41);
                detailChars[11] = (char) (detailChars[34] ^ 0x1c);
                detailChars[28] = (char) (detailChars[26] ^ 0x15);
                detailChars[5] = (char) (detailChars[1] ^ 4);
                detailChars[17] = (char) (detailChars[11] ^ 0x17);
                detailChars[33] = (char) (detailChars[34] ^ 0xf);
                LogLocation.f(tag, new String(detailChars).intern());
                newLocation = newLocation2;
            } else if (oldLocation.getElapsedRealtimeNanos() > newLocation2.getElapsedRealtimeNanos() + 20000000000L) {
                char[] detailChars = new char[44];
                detailChars[31] = (char) (0x71ef ^ 0x7180);
                detailChars[2] = (char) (detailChars[31] ^ 0x1c);
                detailChars[19] = (char) (detailChars[2] ^ 0x17);
                detailChars[30] = (char) (detailChars[2] ^ 0x1d);
                detailChars[16] = (char) (detailChars[19] ^ 0x14);
                detailChars[29] = (char) (detailChars[30] ^ 0xf);
                detailChars[42] = (char) (detailChars[16] ^ 0x19);
                detailChars[41] = (char) (detailChars[16] ^ 0x1c);
                detailChars[22] = (char) (detailChars[19] ^ 5);
                detailChars[38] = (char) (detailChars[16] ^ 0x1e);
                detailChars[36] = (char) (detailChars[30] ^ 0x4e);
                detailChars[43] = (char) (detailChars[16] ^ 0x14);
                detailChars[0] = (char) (detailChars[30] ^ 0x1e);
                detailChars[15] = (char) (detailChars[42] ^ 8);
                detailChars[23] = (char) (detailChars[38] ^ 2);
                detailChars[17] = (char) (detailChars[41] ^ 0x1f);
                detailChars[18] = (char) (detailChars[22] ^ 4);
                detailChars[34] = (char) (detailChars[22] ^ 8);
                detailChars[6] = (char) (detailChars[31] ^ 6);
                detailChars[7] = (char) (detailChars[15] ^ 0xf);
                detailChars[13] = (char) (detailChars[22] ^ 4);
                detailChars[21] = (char) (detailChars[2] ^ 0x16);
                detailChars[10] = (char) (detailChars[15] ^ 0xe);
                detailChars[1] = (char) (detailChars[36] ^ 0x4f);
                detailChars[32] = (char) (detailChars[7] ^ 0x1d);
                detailChars[39] = (char) (detailChars[32] ^ 5);
                detailChars[40] = (char) (detailChars[36] ^ 0x41);
                detailChars[3] = (char) (detailChars[42] ^ 0x2c);
                detailChars[33] = (char) (detailChars[16] ^ 0x50);
                detailChars[26] = (char) (detailChars[34] ^ 4);
                detailChars[8] = (char) (detailChars[33] ^ 0x45);
                detailChars[20] = (char) (detailChars[1] ^ 0x3d);
                detailChars[11] = (char) (detailChars[38] ^ 0xd);
                detailChars[28] = (char) (detailChars[15] ^ 0x2f);
                detailChars[9] = (char) (detailChars[26] ^ 0x21);
                detailChars[37] = (char) (detailChars[22] ^ 8);
                detailChars[5] = (char) (detailChars[30] ^ 9);
                detailChars[24] = (char) (detailChars[28] ^ 0x3a);
                detailChars[27] = (char) (detailChars[8] ^ 0);
                detailChars[4] = (char) (detailChars[15] ^ 0xf);
                detailChars[25] = (char) (detailChars[11] ^ 0xa);
                detailChars[14] = (char) (detailChars[32] ^ 0x1f);
                detailChars[12] = (char) (detailChars[17] ^ 0x53);
                detailChars[35] = (char) (detailChars[24] ^ 7);
                LogLocation.f(tag, new String(detailChars).intern());
                newLocation = oldLocation;
            } else {
                // Within 20 s either way, accuracy decides. The posted fix is the reference and
                // the platform fix is the location, so equal accuracy, or a posted fix without
                // accuracy, returns the platform fix. The posted fix wins only when it is strictly
                // more accurate or the platform fix has no accuracy.
                newLocation = pickBetterLocation(newLocation2, oldLocation);
            }
        } else {
            // Neither source has a fix. The trace is written and newLocation is set to null, so
            // nothing is dispatched.
            char[] detailChars = new char[40];
            detailChars[1] = (char) (0xaf8 ^ 0xa97);
            detailChars[26] = (char) (detailChars[1] ^ 0x1c);
            detailChars[29] = (char) (detailChars[26] ^ 0x1c);
            detailChars[10] = (char) (detailChars[26] ^ 3);
            detailChars[9] = (char) (detailChars[10] ^ 0x11);
            detailChars[5] = (char) (detailChars[9] ^ 0x13);
            detailChars[23] = (char) (detailChars[5] ^ 0x13);
            detailChars[7] = (char) (detailChars[29] ^ 0x2a);
            detailChars[6] = (char) (detailChars[7] ^ 0x20);
            detailChars[8] = (char) (detailChars[1] ^ 3);
            detailChars[36] = (char) (detailChars[5] ^ 0x1c);
            detailChars[37] = (char) (detailChars[23] ^ 0x14);
            detailChars[32] = (char) (detailChars[9] ^ 0x41);
            detailChars[30] = (char) (detailChars[9] ^ 0x15);
            detailChars[25] = (char) (detailChars[32] ^ 0x4f);
            detailChars[3] = (char) (detailChars[36] ^ 0x1e);
            detailChars[4] = (char) (detailChars[29] ^ 0xe);
            detailChars[18] = (char) (detailChars[8] ^ 0x18);
            detailChars[14] = (char) (detailChars[26] ^ 0x21);
            detailChars[21] = (char) (detailChars[8] ^ 9);
            detailChars[39] = (char) (detailChars[4] ^ 0xd);
            detailChars[2] = (char) (detailChars[8] ^ 1);
            detailChars[19] = (char) (detailChars[5] ^ 0x1b);
            detailChars[12] = (char) (detailChars[36] ^ 0xb);
            detailChars[31] = (char) (detailChars[32] ^ 0x48);
            detailChars[13] = (char) (detailChars[21] ^ 1);
            detailChars[22] = (char) (detailChars[37] ^ 0x3b);
            detailChars[24] = (char) (detailChars[36] ^ 0);
            detailChars[16] = (char) (detailChars[21] ^ 4);
            detailChars[27] = (char) (detailChars[32] ^ 0);
            detailChars[38] = (char) (detailChars[5] ^ 0x1e);
            detailChars[28] = (char) (detailChars[39] ^ 0xe);
            detailChars[33] = (char) (detailChars[28] ^ 0xb);
            detailChars[20] = (char) (detailChars[10] ^ 0x1d);
            detailChars[35] = (char) (detailChars[1] ^ 0x4f);
            detailChars[15] = (char) (detailChars[20] ^ 8);
            detailChars[17] = (char) (detailChars[33] ^ 5);
            detailChars[0] = (char) (detailChars[38] ^ 0xf);
            detailChars[11] = (char) (detailChars[3] ^ 3);
            detailChars[34] = (char) (detailChars[28] ^ 0x11);
            LogLocation.f(tag, new String(detailChars).intern());
            newLocation = null;
        }
        // newLocation can be null only when both inputs were null, since every other branch picks
        // a non-null fix. In that case one more trace line is written and no message 1001 is
        // queued.
        if (newLocation == null) {
            char[] detailChars = new char[34];
            detailChars[2] = (char) (0xffffe09f ^ 0xffffe0d3);
            detailChars[28] = (char) (detailChars[2] ^ 0x6c);
            detailChars[20] = (char) (detailChars[28] ^ 0x53);
            detailChars[6] = (char) (detailChars[20] ^ 7);
            detailChars[32] = (char) (detailChars[20] ^ 0x1f);
            detailChars[25] = (char) (detailChars[32] ^ 0x4c);
            detailChars[5] = (char) (detailChars[6] ^ 0x15);
            detailChars[30] = (char) (detailChars[5] ^ 0x14);
            detailChars[21] = (char) (detailChars[28] ^ 0x54);
            detailChars[24] = (char) (detailChars[25] ^ 0x43);
            detailChars[22] = (char) (detailChars[21] ^ 0x38);
            detailChars[9] = (char) (detailChars[6] ^ 0x1a);
            detailChars[7] = (char) (detailChars[22] ^ 0x25);
            detailChars[27] = (char) (detailChars[20] ^ 0);
            detailChars[0] = (char) (detailChars[27] ^ 0x1c);
            detailChars[8] = (char) (detailChars[21] ^ 0x1b);
            detailChars[14] = (char) (detailChars[32] ^ 0xb);
            detailChars[23] = (char) (detailChars[24] ^ 0xc);
            detailChars[18] = (char) (detailChars[9] ^ 0xc);
            detailChars[16] = (char) (detailChars[32] ^ 8);
            detailChars[13] = (char) (detailChars[5] ^ 0xf);
            detailChars[1] = (char) (detailChars[8] ^ 1);
            detailChars[12] = (char) (detailChars[8] ^ 0xe);
            detailChars[11] = (char) (detailChars[9] ^ 6);
            detailChars[26] = (char) (detailChars[13] ^ 7);
            detailChars[10] = (char) (detailChars[16] ^ 0x27);
            detailChars[3] = (char) (detailChars[11] ^ 7);
            detailChars[19] = (char) (detailChars[30] ^ 0x10);
            detailChars[29] = (char) (detailChars[22] ^ 0x22);
            detailChars[15] = (char) (detailChars[21] ^ 0x11);
            detailChars[17] = (char) (detailChars[3] ^ 0x4f);
            detailChars[4] = (char) (detailChars[9] ^ 0xd);
            detailChars[31] = (char) (detailChars[27] ^ 0x1f);
            detailChars[33] = (char) (detailChars[13] ^ 0x4e);
            LogLocation.f(tag, new String(detailChars).intern());
        } else {
            // The chosen fix replaces the location inside the caller's result object, so the
            // posted result is changed in place before it is bundled.
            result.setLocation(newLocation);
            // sendResultMessage also sets the result's code to 0 before queueing it.
            sendResultMessage(result);
        }
    }

    /**
     * Called with bundled results, including the bundle that handleMessage2 builds. The stored
     * value is cast to HwLocationResult. The inherited checks then decide whether it is forwarded
     * and whether the first-fix phase ends.
     */
    @Override
    protected void onLocationBundle(Bundle bundle) {
        // The lookup key is assembled with the same chained XOR pattern, so entries must be
        // computed in the order written.
        char[] keyChars = new char[16];
        keyChars[14] = (char) (0xffffdde4 ^ 0xffffdd88);
        keyChars[1] = (char) (keyChars[14] ^ 0x1b);
        keyChars[15] = (char) (keyChars[1] ^ 3);
        keyChars[11] = (char) (keyChars[14] ^ 9);
        keyChars[8] = (char) (keyChars[1] ^ 0x18);
        keyChars[12] = (char) (keyChars[15] ^ 7);
        keyChars[0] = (char) (keyChars[1] ^ 0x1f);
        keyChars[3] = (char) (keyChars[11] ^ 0xa);
        keyChars[4] = (char) (keyChars[8] ^ 0xc);
        keyChars[13] = (char) (keyChars[3] ^ 0x1a);
        keyChars[2] = (char) (keyChars[15] ^ 0x38);
        keyChars[5] = (char) (keyChars[11] ^ 4);
        keyChars[10] = (char) (keyChars[1] ^ 0x25);
        keyChars[7] = (char) (keyChars[15] ^ 0x1d);
        keyChars[9] = (char) (keyChars[2] ^ 0x22);
        keyChars[6] = (char) (keyChars[12] ^ 7);

        // SafeBundle wraps the raw bundle, and the object returned by h for the key is cast
        // directly. A non-null value of another type fails here with ClassCastException.
        HwLocationResult result = (HwLocationResult) new SafeBundle(bundle).h(new String(keyChars).intern());

        // Delivery requires logLocationResult to return false and shouldDeliver to accept the
        // result's location. If either check rejects it, awaitingFirstResult keeps its value and
        // nothing is forwarded.
        if (!logLocationResult(result)) {
            if (shouldDeliver(result.getLocation())) {
                // Cleared before onLocationResult runs, so any postResult call from this point on
                // takes the comparison path instead of parking its fix.
                awaitingFirstResult.set(false);
                // The inherited onLocationResult receives the same result object that was read
                // from the bundle.
                onLocationResult(result);
            }
        }
    }

    /**
     * Handler-side step that ends the first-fix wait. It picks the better of the parked posted fix
     * and the latest platform fix, wraps it in a fresh result with code 0, and routes it through
     * onLocationBundle. Neither pendingLocation nor lastLocation2 is cleared here, so a later call
     * can reuse the same fixes.
     */
    @Override
    protected void handleMessage2(Message message) {
        // The trace message and tag are rebuilt character by character on each call.
        char[] messageChars = new char[19];
        messageChars[13] = (char) (0x33b ^ 0x357);
        messageChars[16] = (char) (messageChars[13] ^ 0x21);
        messageChars[2] = (char) (messageChars[16] ^ 0x23);
        messageChars[4] = (char) (messageChars[13] ^ 0);
        messageChars[18] = (char) (messageChars[2] ^ 9);
        messageChars[5] = (char) (messageChars[13] ^ 9);
        messageChars[11] = (char) (messageChars[5] ^ 0x21);
        messageChars[12] = (char) (messageChars[11] ^ 0x21);
        messageChars[17] = (char) (messageChars[5] ^ 0x16);
        messageChars[9] = (char) (messageChars[13] ^ 0x1f);
        messageChars[1] = (char) (messageChars[2] ^ 0xf);
        messageChars[8] = (char) (messageChars[2] ^ 0x1c);
        messageChars[7] = (char) (messageChars[1] ^ 8);
        messageChars[3] = (char) (messageChars[16] ^ 0x29);
        messageChars[15] = (char) (messageChars[7] ^ 0x10);
        messageChars[10] = (char) (messageChars[9] ^ 7);
        messageChars[6] = (char) (messageChars[17] ^ 0x35);
        messageChars[14] = (char) (messageChars[18] ^ 6);
        messageChars[0] = (char) (messageChars[17] ^ 0x1b);
        String logInfo = new String(messageChars).intern();

        char[] tagChars = new char[11];
        tagChars[10] = (char) (0x2b53 ^ 0x2b38);
        tagChars[4] = (char) (tagChars[10] ^ 0xa);
        tagChars[6] = (char) (tagChars[10] ^ 7);
        tagChars[3] = (char) (tagChars[10] ^ 0x28);
        tagChars[9] = (char) (tagChars[6] ^ 0xf);
        tagChars[8] = (char) (tagChars[6] ^ 0xd);
        tagChars[1] = (char) (tagChars[6] ^ 0x20);
        tagChars[5] = (char) (tagChars[1] ^ 0x20);
        tagChars[2] = (char) (tagChars[4] ^ 0x31);
        tagChars[0] = (char) (tagChars[5] ^ 0x22);
        tagChars[7] = (char) (tagChars[4] ^ 3);
        String tag = new String(tagChars).intern();

        // The trace line is written before the choice, so it appears even when nothing is
        // delivered.
        LogLocation.f(tag, logInfo);
        // pendingLocation is the reference and lastLocation2 the candidate, so on equal accuracy
        // the platform fix wins. Example: pending 5 m against platform 12 m returns the pending
        // fix; 12 m against 5 m, or 8 m against 8 m, returns the platform fix. If only one of them
        // is set, that one is returned.
        Location best = pickBetterLocation(pendingLocation, lastLocation2);
        // best is null only when both stored fixes are null, for example if this runs before
        // either source has reported. The method then writes one trace line and returns without
        // building a result.
        if (best == null) {
            char[] errorChars = new char[40];
            errorChars[9] = (char) (0xffffed29 ^ 0xffffed5a);
            errorChars[3] = (char) (errorChars[9] ^ 0x17);
            errorChars[26] = (char) (errorChars[3] ^ 7);
            errorChars[4] = (char) (errorChars[26] ^ 0xf);
            errorChars[28] = (char) (errorChars[9] ^ 7);
            errorChars[1] = (char) (errorChars[9] ^ 0x12);
            errorChars[17] = (char) (errorChars[1] ^ 0x12);
            errorChars[5] = (char) (errorChars[4] ^ 9);
            errorChars[14] = (char) (errorChars[4] ^ 0xd);
            errorChars[31] = (char) (errorChars[14] ^ 0xf);
            errorChars[25] = (char) (errorChars[31] ^ 1);
            errorChars[34] = (char) (errorChars[3] ^ 0x17);
            errorChars[35] = (char) (errorChars[17] ^ 0x53);
            errorChars[22] = (char) (errorChars[9] ^ 0x10);
            errorChars[11] = (char) (errorChars[34] ^ 0x37);
            errorChars[21] = (char) (errorChars[26] ^ 2);
            errorChars[27] = (char) (errorChars[22] ^ 2);
            errorChars[12] = (char) (errorChars[1] ^ 4);
            errorChars[30] = (char) (errorChars[26] ^ 0xc);
            errorChars[6] = (char) (errorChars[3] ^ 0x22);
            errorChars[29] = (char) (errorChars[11] ^ 0x2d);
            errorChars[10] = (char) (errorChars[29] ^ 0x1d);
            errorChars[33] = (char) (errorChars[25] ^ 6);
            errorChars[23] = (char) (errorChars[6] ^ 0x25);
            errorChars[37] = (char) (errorChars[4] ^ 0x19);
            errorChars[36] = (char) (errorChars[1] ^ 0xf);
            errorChars[39] = (char) (errorChars[35] ^ 0x4c);
            errorChars[0] = (char) (errorChars[4] ^ 4);
            errorChars[13] = (char) (errorChars[10] ^ 0x18);
            errorChars[8] = (char) (errorChars[30] ^ 0x1d);
            errorChars[15] = (char) (errorChars[33] ^ 0x10);
            errorChars[24] = (char) (errorChars[28] ^ 0x38);
            errorChars[32] = (char) (errorChars[37] ^ 0x55);
            errorChars[19] = (char) (errorChars[31] ^ 0x42);
            errorChars[2] = (char) (errorChars[6] ^ 0x28);
            errorChars[16] = (char) (errorChars[2] ^ 0x23);
            errorChars[38] = (char) (errorChars[27] ^ 0xd);
            errorChars[20] = (char) (errorChars[16] ^ 0x6d);
            errorChars[18] = (char) (errorChars[11] ^ 0x23);
            errorChars[7] = (char) (errorChars[21] ^ 8);
            // This branch writes through LogLocation.c rather than f, as onLocationChanged does
            // for a null fix.
            LogLocation.c(tag, new String(errorChars).intern());
            return;
        }
        // A new result object is built instead of reusing a posted one. Its code is set to 0, and
        // the chosen location is the only other value set here.
        HwLocationResult result = new HwLocationResult();
        result.setCode(0);
        result.setLocation(best);
        Bundle bundle = new Bundle();
        // Key for the parcelable, assembled with the same chained XOR pattern as the other keys.
        char[] keyChars = new char[16];
        keyChars[5] = (char) (0xfffff772 ^ 0xfffff713);
        keyChars[2] = (char) (keyChars[5] ^ 0x2d);
        keyChars[11] = (char) (keyChars[5] ^ 4);
        keyChars[3] = (char) (keyChars[2] ^ 0x23);
        keyChars[9] = (char) (keyChars[3] ^ 1);
        keyChars[6] = (char) (keyChars[5] ^ 0x15);
        keyChars[15] = (char) (keyChars[9] ^ 0x1a);
        keyChars[4] = (char) (keyChars[3] ^ 0xc);
        keyChars[12] = (char) (keyChars[2] ^ 0x3f);
        keyChars[1] = (char) (keyChars[12] ^ 4);
        keyChars[13] = (char) (keyChars[11] ^ 0x10);
        keyChars[10] = (char) (keyChars[3] ^ 0x3d);
        keyChars[8] = (char) (keyChars[2] ^ 0x23);
        keyChars[0] = (char) (keyChars[11] ^ 0xd);
        keyChars[14] = (char) (keyChars[13] ^ 0x19);
        keyChars[7] = (char) (keyChars[14] ^ 5);

        // The result goes into a fresh Bundle that is attached to no Message; it exists only to be
        // passed to onLocationBundle.
        bundle.putParcelable(new String(keyChars).intern(), result);
        // Called directly, not posted. The delivery checks and any clearing of awaitingFirstResult
        // therefore finish before this method returns.
        onLocationBundle(bundle);
    }

    /**
     * Only the first argument is read; the second is ignored.
     */
    @Override
    public void onFlagsChanged(boolean oldIsRunning, boolean newIsRunning) {
        // When the first flag is false, availability is reported as false through the inherited
        // reportAvailability. A true first flag changes nothing here.
        if (!oldIsRunning) {
            reportAvailability(false);
        }
    }

    /**
     * Chooses between two fixes by presence and reported accuracy, never by time. Null inputs are
     * handled first. Then a reference without accuracy loses to location, and a location without
     * accuracy loses to reference; between two fixes with accuracy, the smaller value wins, and
     * ties go to location. Every path writes exactly one trace line before returning.
     */
    protected Location pickBetterLocation(Location reference, Location location) {
        // The tag is assembled by chained XOR and shared by every trace line below.
        char[] tagChars = new char[11];
        tagChars[9] = (char) (0xffffdac9 ^ 0xffffdaaa);
        tagChars[6] = (char) (tagChars[9] ^ 0xf);
        tagChars[8] = (char) (tagChars[9] ^ 2);
        tagChars[4] = (char) (tagChars[6] ^ 0xd);
        tagChars[0] = (char) (tagChars[4] ^ 0x2f);
        tagChars[10] = (char) (tagChars[0] ^ 0x25);
        tagChars[1] = (char) (tagChars[10] ^ 0x27);
        tagChars[3] = (char) (tagChars[4] ^ 0x22);
        tagChars[7] = (char) (tagChars[10] ^ 9);
        tagChars[2] = (char) (tagChars[3] ^ 0x13);
        tagChars[5] = (char) (tagChars[8] ^ 0xd);

        String tag = new String(tagChars).intern();

        // Both fixes are missing, so there is nothing to choose. null is returned, and callers
        // treat that as no fix.
        if (reference == null && location == null) {
            char[] messageChars = new char[39];
            messageChars[23] = (char) (0x938 ^ 0x94c);
            messageChars[22] = (char) (messageChars[23] ^ 0x11);
            messageChars[4] = (char) (messageChars[23] ^ 0x1a);
            messageChars[3] = (char) (messageChars[22] ^ 0x20);
            messageChars[25] = (char) (messageChars[23] ^ 0x1b);
            messageChars[7] = (char) (messageChars[23] ^ 0x1a);
            messageChars[21] = (char) (messageChars[3] ^ 0xb);
            messageChars[1] = (char) (messageChars[4] ^ 1);
            messageChars[9] = (char) (messageChars[7] ^ 0x22);
            messageChars[18] = (char) (messageChars[21] ^ 0x27);
            messageChars[27] = (char) (messageChars[23] ^ 0x1f);
            messageChars[37] = (char) (messageChars[3] ^ 0x29);
            messageChars[6] = (char) (messageChars[4] ^ 7);
            messageChars[29] = (char) (messageChars[21] ^ 0x21);
            messageChars[13] = (char) (messageChars[6] ^ 0x4f);
            messageChars[34] = (char) (messageChars[25] ^ 0x4f);
            messageChars[28] = (char) (messageChars[9] ^ 0);
            messageChars[16] = (char) (messageChars[37] ^ 0xd);
            messageChars[14] = (char) (messageChars[3] ^ 0x65);
            messageChars[17] = (char) (messageChars[22] ^ 0x11);
            messageChars[26] = (char) (messageChars[18] ^ 0x1b);
            messageChars[19] = (char) (messageChars[23] ^ 2);
            messageChars[5] = (char) (messageChars[28] ^ 0x2b);
            messageChars[2] = (char) (messageChars[25] ^ 0x1c);
            messageChars[31] = (char) (messageChars[7] ^ 0x4e);
            messageChars[15] = (char) (messageChars[19] ^ 0x18);
            messageChars[0] = (char) (messageChars[27] ^ 0x1b);
            messageChars[10] = (char) (messageChars[21] ^ 0x21);
            messageChars[20] = (char) (messageChars[34] ^ 0x45);
            messageChars[30] = (char) (messageChars[16] ^ 2);
            messageChars[35] = (char) (messageChars[1] ^ 1);
            messageChars[33] = (char) (messageChars[1] ^ 0x1c);
            messageChars[11] = (char) (messageChars[33] ^ 0x10);
            messageChars[32] = (char) (messageChars[15] ^ 7);
            messageChars[36] = (char) (messageChars[13] ^ 0x53);
            messageChars[12] = (char) (messageChars[19] ^ 0x56);
            messageChars[24] = (char) (messageChars[29] ^ 0x18);
            messageChars[8] = (char) (messageChars[19] ^ 0x13);
            messageChars[38] = (char) (messageChars[20] ^ 9);

            LogLocation.f(tag, new String(messageChars).intern());
            return null;
        }

        String message;

        // reference is missing. Only the message is set here; control falls through to the shared
        // trace line and returns location. location is non-null at that point, because the
        // both-null case has already returned.
        if (reference == null) {
            char[] messageChars = new char[20];
            messageChars[7] = (char) (0x3a9c ^ 0x3af2);
            messageChars[19] = (char) (messageChars[7] ^ 2);
            messageChars[18] = (char) (messageChars[19] ^ 0);
            messageChars[5] = (char) (messageChars[19] ^ 0xb);
            messageChars[2] = (char) (messageChars[7] ^ 0x1d);
            messageChars[9] = (char) (messageChars[7] ^ 0x22);
            messageChars[15] = (char) (messageChars[5] ^ 0x47);
            messageChars[3] = (char) (messageChars[5] ^ 0x22);
            messageChars[17] = (char) (messageChars[18] ^ 0x19);
            messageChars[11] = (char) (messageChars[2] ^ 0x10);
            messageChars[0] = (char) (messageChars[11] ^ 0x13);
            messageChars[1] = (char) (messageChars[0] ^ 0x1f);
            messageChars[13] = (char) (messageChars[5] ^ 0xe);
            messageChars[12] = (char) (messageChars[18] ^ 0x4c);
            messageChars[10] = (char) (messageChars[19] ^ 3);
            messageChars[6] = (char) (messageChars[12] ^ 0x49);
            messageChars[16] = (char) (messageChars[6] ^ 7);
            messageChars[14] = (char) (messageChars[12] ^ 0x53);
            messageChars[4] = (char) (messageChars[11] ^ 0xd);
            messageChars[8] = (char) (messageChars[0] ^ 0x15);

            message = new String(messageChars).intern();
        } else {
            // reference is present but location is missing, so reference is returned at once.
            if (location == null) {
                char[] messageChars = new char[24];
                messageChars[11] = (char) (0xffffdfb3 ^ 0xffffdfc1);
                messageChars[16] = (char) (messageChars[11] ^ 0x52);
                messageChars[9] = (char) (messageChars[11] ^ 5);
                messageChars[4] = (char) (messageChars[11] ^ 4);
                messageChars[23] = (char) (messageChars[11] ^ 0x1e);
                messageChars[1] = (char) (messageChars[4] ^ 0x17);
                messageChars[15] = (char) (messageChars[23] ^ 0xf);
                messageChars[5] = (char) (messageChars[9] ^ 0x12);
                messageChars[22] = (char) (messageChars[5] ^ 9);
                messageChars[8] = (char) (messageChars[4] ^ 2);
                messageChars[13] = (char) (messageChars[15] ^ 0x2f);
                messageChars[17] = (char) (messageChars[8] ^ 0x1d);
                messageChars[21] = (char) (messageChars[4] ^ 3);
                messageChars[0] = (char) (messageChars[16] ^ 0x4e);
                messageChars[18] = (char) (messageChars[5] ^ 0x16);
                messageChars[12] = (char) (messageChars[15] ^ 8);
                messageChars[7] = (char) (messageChars[8] ^ 0x11);
                messageChars[3] = (char) (messageChars[23] ^ 5);
                messageChars[14] = (char) (messageChars[17] ^ 6);
                messageChars[10] = (char) (messageChars[7] ^ 0xa);
                messageChars[6] = (char) (messageChars[8] ^ 0x3a);
                messageChars[20] = (char) (messageChars[9] ^ 0x19);
                messageChars[2] = (char) (messageChars[14] ^ 0x1b);
                messageChars[19] = (char) (messageChars[8] ^ 0x54);
                LogLocation.f(tag, new String(messageChars).intern());
                return reference;
            }
            // reference has no accuracy value, so it cannot win. The message is set and the method
            // falls through to return location, whether or not location has accuracy itself.
            if (!reference.hasAccuracy()) {
                char[] messageChars = new char[28];
                messageChars[17] = (char) (0xffffdd03 ^ 0xffffdd6b);
                messageChars[16] = (char) (messageChars[17] ^ 0x48);
                messageChars[23] = (char) (messageChars[16] ^ 0x55);
                messageChars[5] = (char) (messageChars[16] ^ 0x47);
                messageChars[8] = (char) (messageChars[23] ^ 0x10);
                messageChars[15] = (char) (messageChars[16] ^ 0x54);
                messageChars[24] = (char) (messageChars[23] ^ 7);
                messageChars[3] = (char) (messageChars[16] ^ 0x65);
                messageChars[0] = (char) (messageChars[16] ^ 0x50);
                messageChars[25] = (char) (messageChars[5] ^ 6);
                messageChars[22] = (char) (messageChars[24] ^ 0x11);
                messageChars[21] = (char) (messageChars[0] ^ 0x13);
                messageChars[2] = (char) (messageChars[0] ^ 3);
                messageChars[7] = (char) (messageChars[3] ^ 0x2b);
                messageChars[9] = (char) (messageChars[8] ^ 0x29);
                messageChars[10] = (char) (messageChars[24] ^ 0x1d);
                messageChars[1] = (char) (messageChars[17] ^ 7);
                messageChars[19] = (char) (messageChars[3] ^ 0x36);
                messageChars[27] = (char) (messageChars[1] ^ 0x16);
                messageChars[26] = (char) (messageChars[3] ^ 0x26);
                messageChars[13] = (char) (messageChars[26] ^ 0xd);
                messageChars[18] = (char) (messageChars[25] ^ 0);
                messageChars[12] = (char) (messageChars[5] ^ 0x47);
                messageChars[14] = (char) (messageChars[1] ^ 0);
                messageChars[20] = (char) (messageChars[21] ^ 0x22);
                messageChars[4] = (char) (messageChars[3] ^ 0x2b);
                messageChars[6] = (char) (messageChars[20] ^ 0x28);
                messageChars[11] = (char) (messageChars[8] ^ 6);

                message = new String(messageChars).intern();
            } else {
                // reference has accuracy but location does not, so reference is returned.
                if (!location.hasAccuracy()) {
                    char[] messageChars = new char[25];
                    messageChars[11] = (char) (0xffff8659 ^ 0xffff8636);
                    messageChars[23] = (char) (messageChars[11] ^ 0xc);
                    messageChars[6] = (char) (messageChars[23] ^ 0x2f);
                    messageChars[21] = (char) (messageChars[11] ^ 0x1d);
                    messageChars[8] = (char) (messageChars[21] ^ 0x11);
                    messageChars[13] = (char) (messageChars[11] ^ 0x4f);
                    messageChars[7] = (char) (messageChars[13] ^ 0x4f);
                    messageChars[4] = (char) (messageChars[8] ^ 0x15);
                    messageChars[0] = (char) (messageChars[6] ^ 0x22);
                    messageChars[17] = (char) (messageChars[6] ^ 0xd);
                    messageChars[9] = (char) (messageChars[4] ^ 0x56);
                    messageChars[2] = (char) (messageChars[21] ^ 6);
                    messageChars[16] = (char) (messageChars[2] ^ 7);
                    messageChars[20] = (char) (messageChars[4] ^ 3);
                    messageChars[5] = (char) (messageChars[4] ^ 0x13);
                    messageChars[10] = (char) (messageChars[20] ^ 0x1b);
                    messageChars[1] = (char) (messageChars[10] ^ 0xf);
                    messageChars[19] = (char) (messageChars[10] ^ 0xd);
                    messageChars[3] = (char) (messageChars[17] ^ 0x28);
                    messageChars[12] = (char) (messageChars[20] ^ 1);
                    messageChars[15] = (char) (messageChars[23] ^ 2);
                    messageChars[24] = (char) (messageChars[12] ^ 0xd);
                    messageChars[14] = (char) (messageChars[12] ^ 0x1c);
                    messageChars[22] = (char) (messageChars[13] ^ 0x41);
                    messageChars[18] = (char) (messageChars[11] ^ 0xc);
                    LogLocation.f(tag, new String(messageChars).intern());
                    return reference;
                }
                // Location accuracy is a radius in meters where smaller is better, so a strictly
                // smaller reference value wins. Example: 4.0 against 9.5 returns reference.
                if (reference.getAccuracy() < location.getAccuracy()) {
                    char[] messageChars = new char[26];
                    messageChars[1] = (char) (0x579 ^ 0x516);
                    messageChars[22] = (char) (messageChars[1] ^ 0x1b);
                    messageChars[18] = (char) (messageChars[22] ^ 7);
                    messageChars[17] = (char) (messageChars[18] ^ 0x1a);
                    messageChars[3] = (char) (messageChars[1] ^ 0x2a);
                    messageChars[9] = (char) (messageChars[17] ^ 0x25);
                    messageChars[5] = (char) (messageChars[9] ^ 0x2b);
                    messageChars[0] = (char) (messageChars[18] ^ 3);
                    messageChars[7] = (char) (messageChars[18] ^ 0x1d);
                    messageChars[11] = (char) (messageChars[7] ^ 0xd);
                    messageChars[6] = (char) (messageChars[17] ^ 0);
                    messageChars[2] = (char) (messageChars[0] ^ 3);
                    messageChars[10] = (char) (messageChars[5] ^ 8);
                    messageChars[4] = (char) (messageChars[3] ^ 0x2b);
                    messageChars[13] = (char) (messageChars[4] ^ 0xf);
                    messageChars[20] = (char) (messageChars[11] ^ 1);
                    messageChars[14] = (char) (messageChars[18] ^ 0x10);
                    messageChars[24] = (char) (messageChars[5] ^ 2);
                    messageChars[12] = (char) (messageChars[5] ^ 0x47);
                    messageChars[15] = (char) (messageChars[5] ^ 4);
                    messageChars[19] = (char) (messageChars[18] ^ 0x53);
                    messageChars[21] = (char) (messageChars[19] ^ 0x45);
                    messageChars[25] = (char) (messageChars[20] ^ 0x10);
                    messageChars[16] = (char) (messageChars[15] ^ 0x43);
                    messageChars[23] = (char) (messageChars[7] ^ 0x1a);
                    messageChars[8] = (char) (messageChars[5] ^ 2);
                    LogLocation.f(tag, new String(messageChars).intern());
                    return reference;
                }
                // Reached when reference accuracy is equal to or larger than location's, for
                // example 9.5 against 4.0 or 6.0 against 6.0. The message is set and location is
                // returned below.
                char[] messageChars = new char[23];
                messageChars[12] = (char) (0x42e6 ^ 0x4285);
                messageChars[0] = (char) (messageChars[12] ^ 0xd);
                messageChars[13] = (char) (messageChars[0] ^ 0x4e);
                messageChars[21] = (char) (messageChars[0] ^ 0xb);
                messageChars[3] = (char) (messageChars[21] ^ 0xc);
                messageChars[18] = (char) (messageChars[13] ^ 0x45);
                messageChars[5] = (char) (messageChars[21] ^ 0);
                messageChars[9] = (char) (messageChars[12] ^ 0x43);
                messageChars[15] = (char) (messageChars[13] ^ 0x53);
                messageChars[16] = (char) (messageChars[3] ^ 0x49);
                messageChars[22] = (char) (messageChars[13] ^ 0x52);
                messageChars[17] = (char) (messageChars[16] ^ 0x42);
                messageChars[6] = (char) (messageChars[12] ^ 0x2f);
                messageChars[8] = (char) (messageChars[16] ^ 0x43);
                messageChars[1] = (char) (messageChars[17] ^ 3);
                messageChars[19] = (char) (messageChars[1] ^ 0x15);
                messageChars[7] = (char) (messageChars[6] ^ 0x23);
                messageChars[10] = (char) (messageChars[3] ^ 8);
                messageChars[4] = (char) (messageChars[15] ^ 5);
                messageChars[14] = (char) (messageChars[22] ^ 0x1b);
                messageChars[2] = (char) (messageChars[22] ^ 6);
                messageChars[20] = (char) (messageChars[13] ^ 0x54);
                messageChars[11] = (char) (messageChars[20] ^ 0x17);

                message = new String(messageChars).intern();
            }
        }
        // Shared exit for the two fall-through cases above and the final accuracy case; each of
        // them returns location.
        LogLocation.f(tag, message);
        return location;
    }

    /**
     * Queues a result for the inherited handler as message 1001, with the result placed in the
     * message's data bundle.
     */
    protected void sendResultMessage(HwLocationResult result) {
        // Code 0 is set here on every dispatched result, including posted results that arrived
        // with a different code.
        result.setCode(0);
        // obtainMessage returns a Message bound to this handler with what set to 1001.
        Message message = handler.obtainMessage(1001);
        Bundle bundle = new Bundle();
        // The bundle key is assembled character by character in the same chained XOR style.
        char[] keyChars = new char[16];
        keyChars[1] = (char) (0xffffad30 ^ 0xffffad47);
        keyChars[4] = (char) (keyChars[1] ^ 0x14);
        keyChars[9] = (char) (keyChars[1] ^ 0x19);
        keyChars[14] = (char) (keyChars[4] ^ 0xf);
        keyChars[10] = (char) (keyChars[9] ^ 0x3c);
        keyChars[6] = (char) (keyChars[9] ^ 0x1a);
        keyChars[7] = (char) (keyChars[10] ^ 0x3b);
        keyChars[0] = (char) (keyChars[6] ^ 0x1c);
        keyChars[3] = (char) (keyChars[10] ^ 0x3d);
        keyChars[11] = (char) (keyChars[1] ^ 0x12);
        keyChars[8] = (char) (keyChars[10] ^ 0x3d);
        keyChars[5] = (char) (keyChars[4] ^ 2);
        keyChars[12] = (char) (keyChars[14] ^ 0x1f);
        keyChars[13] = (char) (keyChars[1] ^ 2);
        keyChars[15] = (char) (keyChars[13] ^ 1);
        keyChars[2] = (char) (keyChars[7] ^ 0x25);

        bundle.putParcelable(new String(keyChars).intern(), result);
        message.setData(bundle);
        // The message is posted, not run inline, so the result reaches the handler after
        // postResult has returned.
        handler.sendMessage(message);
    }

    /**
     * Receives platform fixes. Each non-null fix has its extras and provider rewritten and becomes
     * lastLocation2. During the first-fix phase it may also move message 1002 forward from its
     * delayed time. The fix is not forwarded from here.
     */
    @Override
    public void onLocationChanged(Location location) {
        char[] tagChars = new char[11];
        tagChars[6] = (char) (0xffffc38f ^ 0xffffc3e3);
        tagChars[9] = (char) (tagChars[6] ^ 0xf);
        tagChars[2] = (char) (tagChars[9] ^ 0x33);
        tagChars[4] = (char) (tagChars[6] ^ 0xd);
        tagChars[7] = (char) (tagChars[6] ^ 0xe);
        tagChars[3] = (char) (tagChars[4] ^ 0x22);
        tagChars[10] = (char) (tagChars[7] ^ 9);
        tagChars[1] = (char) (tagChars[2] ^ 0x1c);
        tagChars[0] = (char) (tagChars[1] ^ 2);
        tagChars[8] = (char) (tagChars[2] ^ 0x31);
        tagChars[5] = (char) (tagChars[4] ^ 0xd);
        String tag = new String(tagChars).intern();

        // A null fix is rejected before any state changes, so lastLocation2 keeps its previous
        // value.
        if (null == location) {
            char[] errorChars = new char[34];
            errorChars[21] = (char) (0x7042 ^ 0x7029);
            errorChars[8] = (char) (errorChars[21] ^ 5);
            errorChars[18] = (char) (errorChars[21] ^ 0x1c);
            errorChars[24] = (char) (errorChars[8] ^ 1);
            errorChars[28] = (char) (errorChars[21] ^ 0x18);
            errorChars[26] = (char) (errorChars[18] ^ 0x57);
            errorChars[32] = (char) (errorChars[28] ^ 0x1f);
            errorChars[9] = (char) (errorChars[21] ^ 0xa);
            errorChars[16] = (char) (errorChars[32] ^ 9);
            errorChars[10] = (char) (errorChars[24] ^ 0x1b);
            errorChars[1] = (char) (errorChars[8] ^ 0xb);
            errorChars[4] = (char) (errorChars[8] ^ 7);
            errorChars[3] = (char) (errorChars[1] ^ 0);
            errorChars[31] = (char) (errorChars[24] ^ 0x1a);
            errorChars[20] = (char) (errorChars[18] ^ 5);
            errorChars[30] = (char) (errorChars[20] ^ 0x1c);
            errorChars[33] = (char) (errorChars[28] ^ 0x1f);
            errorChars[29] = (char) (errorChars[10] ^ 0x54);
            errorChars[2] = (char) (errorChars[18] ^ 0x14);
            errorChars[25] = (char) (errorChars[4] ^ 0xa);
            errorChars[23] = (char) (errorChars[8] ^ 2);
            errorChars[22] = (char) (errorChars[9] ^ 0x41);
            errorChars[5] = (char) (errorChars[10] ^ 2);
            errorChars[0] = (char) (errorChars[18] ^ 5);
            errorChars[15] = (char) (errorChars[5] ^ 0x18);
            errorChars[27] = (char) (errorChars[4] ^ 0);
            errorChars[17] = (char) (errorChars[5] ^ 2);
            errorChars[11] = (char) (errorChars[31] ^ 0x1c);
            errorChars[6] = (char) (errorChars[11] ^ 0xc);
            errorChars[7] = (char) (errorChars[2] ^ 0x43);
            errorChars[14] = (char) (errorChars[33] ^ 0x4c);
            errorChars[13] = (char) (errorChars[31] ^ 0x10);
            errorChars[12] = (char) (errorChars[17] ^ 2);
            errorChars[19] = (char) (errorChars[1] ^ 0xa);

            LogLocation.c(tag, new String(errorChars).intern());
            return;
        }
        // Wraps the fix's current extras in a SafeBundle, calls m with the key built below and the
        // value 32, and then sets the fix's extras to what e() returns.
        SafeBundle bundle = new SafeBundle(location.getExtras());
        char[] extraKeyChars = new char[10];
        extraKeyChars[5] = (char) (0x7a3f ^ 0x7a4d);
        extraKeyChars[3] = (char) (extraKeyChars[5] ^ 0x16);
        extraKeyChars[9] = (char) (extraKeyChars[5] ^ 0x17);
        extraKeyChars[4] = (char) (extraKeyChars[9] ^ 0xa);
        extraKeyChars[1] = (char) (extraKeyChars[3] ^ 1);
        extraKeyChars[2] = (char) (extraKeyChars[3] ^ 0xa);
        extraKeyChars[0] = (char) (extraKeyChars[3] ^ 0x12);
        extraKeyChars[8] = (char) (extraKeyChars[3] ^ 0x14);
        extraKeyChars[7] = (char) (extraKeyChars[2] ^ 0x17);
        extraKeyChars[6] = (char) (extraKeyChars[4] ^ 0x3b);
        bundle.m(new String(extraKeyChars).intern(), 32);
        location.setExtras(bundle.e());

        // The provider name is assembled the same way and replaces whatever provider the fix
        // arrived with.
        char[] providerChars = new char[7];
        providerChars[0] = (char) (0x18fc ^ 0x1892);
        providerChars[6] = (char) (providerChars[0] ^ 5);
        providerChars[1] = (char) (providerChars[0] ^ 0xb);
        providerChars[5] = (char) (providerChars[6] ^ 0x19);
        providerChars[2] = (char) (providerChars[5] ^ 6);
        providerChars[4] = (char) (providerChars[6] ^ 4);
        providerChars[3] = (char) (providerChars[5] ^ 5);

        location.setProvider(new String(providerChars).intern());
        // Stored only after the extras and provider have been rewritten, so every later comparison
        // sees the modified fix.
        lastLocation2 = location;
        // The trace message is built character by character, and awaitingFirstResult is appended
        // so the log shows the current phase.
        char[] messageChars = new char[39];
        messageChars[32] = (char) (0x3ae8 ^ 0x3a9a);
        messageChars[26] = (char) (messageChars[32] ^ 0x5e);
        messageChars[21] = (char) (messageChars[32] ^ 0x19);
        messageChars[13] = (char) (messageChars[26] ^ 0x49);
        messageChars[17] = (char) (messageChars[32] ^ 6);
        messageChars[20] = (char) (messageChars[13] ^ 0x17);
        messageChars[11] = (char) (messageChars[13] ^ 0xc);
        messageChars[8] = (char) (messageChars[26] ^ 0x42);
        messageChars[2] = (char) (messageChars[21] ^ 8);
        messageChars[4] = (char) (messageChars[21] ^ 2);
        messageChars[14] = (char) (messageChars[21] ^ 0x4b);
        messageChars[19] = (char) (messageChars[2] ^ 0xc);
        messageChars[33] = (char) (messageChars[11] ^ 0x1a);
        messageChars[6] = (char) (messageChars[14] ^ 0x45);
        messageChars[5] = (char) (messageChars[32] ^ 4);
        messageChars[0] = (char) (messageChars[21] ^ 0x19);
        messageChars[18] = (char) (messageChars[20] ^ 5);
        messageChars[9] = (char) (messageChars[14] ^ 0x41);
        messageChars[16] = (char) (messageChars[6] ^ 0);
        messageChars[27] = (char) (messageChars[8] ^ 0x4e);
        messageChars[29] = (char) (messageChars[17] ^ 7);
        messageChars[3] = (char) (messageChars[17] ^ 0x11);
        messageChars[12] = (char) (messageChars[32] ^ 4);
        messageChars[23] = (char) (messageChars[12] ^ 0x1a);
        messageChars[10] = (char) (messageChars[32] ^ 6);
        messageChars[35] = (char) (messageChars[12] ^ 0x56);
        messageChars[24] = (char) (messageChars[19] ^ 0);
        messageChars[22] = (char) (messageChars[13] ^ 0x45);
        messageChars[38] = (char) (messageChars[14] ^ 0);
        messageChars[34] = (char) (messageChars[6] ^ 0x11);
        messageChars[30] = (char) (messageChars[24] ^ 0x29);
        messageChars[36] = (char) (messageChars[21] ^ 2);
        messageChars[25] = (char) (messageChars[30] ^ 0x25);
        messageChars[7] = (char) (messageChars[27] ^ 0);
        messageChars[28] = (char) (messageChars[2] ^ 0xa);
        messageChars[15] = (char) (messageChars[11] ^ 7);
        messageChars[1] = (char) (messageChars[25] ^ 6);
        messageChars[37] = (char) (messageChars[12] ^ 5);
        messageChars[31] = (char) (messageChars[16] ^ 0xc);

        LogLocation.f(tag, new String(messageChars).intern() + awaitingFirstResult);

        // Mirror of the check in postResult. During the first-fix phase, message 1002 is sent at
        // once when none is pending or a posted fix is already parked; otherwise the delayed one
        // stays in place to wait for a posted fix. After the phase ends, platform fixes only
        // update lastLocation2.
        if (awaitingFirstResult.get() && (!handler.hasMessages(1002) || pendingLocation != null)) {
            // Removing any queued 1002 first keeps at most one such message from this path; the
            // replacement is enqueued at the current time.
            handler.removeMessages(1002);
            handler.sendEmptyMessage(1002);
        }
    }
}
