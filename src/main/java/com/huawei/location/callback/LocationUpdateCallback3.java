/*
 * Turns location fixes into router responses, handling them on a private background thread.
 * Platform fixes arrive through onLocationChanged and are wrapped in an HwLocationResult.
 * postResult queues each result as message 1001, and the handler thread hands the Bundle to the
 * subclass's onLocationBundle. onLocationResult checks permission, may let
 * CachedLocationDispatcher take the stored fix, and otherwise records the new fix in lastLocation
 * and LocationCache before reportResult sends JSON to router. The subclass must set router and
 * request before results are reported, and shouldDeliver and selectLocation are helpers it can use
 * to throttle or choose fixes.
 */
package com.huawei.location.callback;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.hms.location.HwLocationResult;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.activity.model.LocationUtil2;
import com.huawei.location.cache.LocationCache;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.GsonUtil;
import com.huawei.location.logic.CachedLocationDispatcher;
import com.huawei.location.resp.LocationAvailabilityInfo;
import com.huawei.location.resp.LocationEntry;
import com.huawei.location.resp.LocationResult2;
import com.huawei.location.resp.ResponseInfo;
import com.huawei.location.router.RouterResponse;
import com.huawei.location.router.entity.StatusInfo;
import com.huawei.location.utils.LocationReporter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base implementing the platform LocationListener interface; subclasses supply
 * onLocationBundle and may override handleMessage2, while the fields below are shared between the
 * handler thread and whatever thread calls postResult, onLocationResult or reportAvailability.
 */
public abstract class LocationUpdateCallback3 implements LocationListener {
    /**
     * Receives every RouterResponse built by reportResult and reportAvailability; neither method
     * checks it for null, so it must be assigned before any result or availability change is
     * reported.
     */
    public LocationUpdateListener router;
    /**
     * Source of the tid, uuid and LocationRequest read by logLocationResult, onLocationResult,
     * reportResult and shouldDeliver; reportResult and shouldDeliver dereference it without a null
     * check.
     */
    protected RequestLocationUpdatesRequest request;
    /**
     * Most recent fix kept by onLocationResult; reportResult puts this fix, not the incoming
     * result's, into the response, and shouldDeliver measures displacement from it.
     */
    public Location lastLocation;
    /**
     * Bound in the constructor to the looper of the thread created there, so every message sent
     * through it is processed one at a time on that thread.
     */
    protected Handler handler;
    /**
     * Optional reporter; when it is non-null, reportResult gives it the LocationResult2 it built
     * and reports with the code string "0".
     */
    protected LocationReporter.Builder resultCallback;

    /**
     * Elapsed-realtime nanoseconds of the last time a stored fix was replaced, not the fix's own
     * timestamp; it starts at construction time, so the first replacement interval is measured
     * from when the callback was created.
     */
    private long lastLocationTime = SystemClock.elapsedRealtimeNanos();

    /**
     * Off by default; only setCacheEnabled turns it on, and while on, onLocationResult offers the
     * stored fix to CachedLocationDispatcher before reporting anything new.
     */
    private boolean cacheEnabled = false;

    /**
     * Creates a dedicated HandlerThread and a Handler on its looper, so posted results are handled
     * off the caller's thread in arrival order.
     */
    public LocationUpdateCallback3() {
        // The thread name is assembled character by character: one slot is set from a constant
        // XOR, and every other slot is XORed from a slot already filled, so the assignments must
        // keep this order.
        char[] nameChars = new char[14];
        nameChars[3] = (char) (0xffffd081 ^ 0xffffd0e0);
        nameChars[8] = (char) (nameChars[3] ^ 0xd);
        nameChars[7] = (char) (nameChars[3] ^ 0);
        nameChars[11] = (char) (nameChars[3] ^ 0);
        nameChars[9] = (char) (nameChars[8] ^ 0);
        nameChars[6] = (char) (nameChars[3] ^ 0x22);
        nameChars[0] = (char) (nameChars[6] ^ 0xb);
        nameChars[12] = (char) (nameChars[9] ^ 0xf);
        nameChars[13] = (char) (nameChars[3] ^ 0xa);
        nameChars[1] = (char) (nameChars[12] ^ 0x14);
        nameChars[2] = (char) (nameChars[12] ^ 0x21);
        nameChars[10] = (char) (nameChars[13] ^ 9);
        nameChars[4] = (char) (nameChars[8] ^ 0x1f);
        nameChars[5] = (char) (nameChars[12] ^ 6);
        // The name only labels the thread; nothing in this class looks the thread up by name.
        HandlerThread thread = new HandlerThread(String.valueOf(nameChars));
        // The thread has to be started before getLooper, because HandlerThread.getLooper returns
        // null for a thread that is not alive and otherwise blocks until the looper exists.
        thread.start();
        Looper looper = thread.getLooper();
        // This callback runs on the handler thread, so onLocationBundle and handleMessage2 never
        // run concurrently with each other for one instance.
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Code 1001 is what postResult sends; its data Bundle carries the HwLocationResult
                // under the key built there.
                if (message.what == 1001) {
                    onLocationBundle(message.getData());
                } else if (message.what == 1002) {
                    // This class never sends 1002 itself; anything that does reaches
                    // handleMessage2, which is a no-op unless a subclass overrides it.
                    handleMessage2(message);
                } else {
                    // Any other message code is dropped after a warning whose tag and text are
                    // built in place from character arrays in the same way as the thread name.
                    char[] tagChars = new char[14];
                    tagChars[3] = (char) (0x7bfa ^ 0x7b9b);
                    tagChars[9] = (char) (tagChars[3] ^ 0xd);
                    tagChars[2] = (char) (tagChars[3] ^ 0x23);
                    tagChars[13] = (char) (tagChars[9] ^ 7);
                    tagChars[1] = (char) (tagChars[2] ^ 0x35);
                    tagChars[0] = (char) (tagChars[13] ^ 0x23);
                    tagChars[11] = (char) (tagChars[13] ^ 0xa);
                    tagChars[8] = (char) (tagChars[11] ^ 0xd);
                    tagChars[12] = (char) (tagChars[0] ^ 0x2b);
                    tagChars[5] = (char) (tagChars[3] ^ 4);
                    tagChars[4] = (char) (tagChars[11] ^ 0x12);
                    tagChars[7] = (char) (tagChars[13] ^ 0xa);
                    tagChars[10] = (char) (tagChars[9] ^ 0xe);
                    tagChars[6] = (char) (tagChars[5] ^ 0x26);
                    char[] msgChars = new char[19];
                    msgChars[10] = (char) (0x60eb ^ 0x608a);
                    msgChars[4] = (char) (msgChars[10] ^ 0xd);
                    msgChars[13] = (char) (msgChars[10] ^ 0x41);
                    msgChars[3] = (char) (msgChars[13] ^ 0x44);
                    msgChars[8] = (char) (msgChars[3] ^ 0x17);
                    msgChars[1] = (char) (msgChars[13] ^ 0x41);
                    msgChars[7] = (char) (msgChars[10] ^ 4);
                    msgChars[18] = (char) (msgChars[1] ^ 0x13);
                    msgChars[0] = (char) (msgChars[3] ^ 0xc);
                    msgChars[17] = (char) (msgChars[8] ^ 0x1c);
                    msgChars[12] = (char) (msgChars[13] ^ 0x45);
                    msgChars[11] = (char) (msgChars[4] ^ 0xb);
                    msgChars[5] = (char) (msgChars[11] ^ 2);
                    msgChars[14] = (char) (msgChars[3] ^ 1);
                    msgChars[15] = (char) (msgChars[8] ^ 1);
                    msgChars[2] = (char) (msgChars[11] ^ 9);
                    msgChars[6] = (char) (msgChars[17] ^ 0x22);
                    msgChars[16] = (char) (msgChars[10] ^ 0x13);
                    msgChars[9] = (char) (msgChars[5] ^ 0x16);
                    LogLocation.warn(String.valueOf(tagChars), String.valueOf(msgChars));
                }
                // Returning false lets Handler fall through to its own handleMessage, which does
                // nothing for the plain Handler created here, so every message is handled exactly
                // once by this callback.
                return false;
            }
        };
        // Constructed with an explicit looper, so the Handler does not depend on the constructing
        // thread having a looper of its own.
        this.handler = new Handler(looper, callback);
    }


    /**
     * Called on the handler thread with the data of each 1001 message; the result sits in the
     * Bundle under the key postResult builds and may be null if a null result was posted.
     */
    protected abstract void onLocationBundle(Bundle bundle);

    /**
     * Hook for message code 1002; empty here so subclasses that never use that code need not
     * override it.
     */
    protected void handleMessage2(Message message) {
    }

    /**
     * Returns true when the result fails a check and an error has been logged, and false only when
     * the code is 0, a Location is present and request has a non-empty uuid; callers should treat
     * true as reject.
     */
    protected boolean logLocationResult(HwLocationResult hwLocationResult) {
        // The log tag shared by all three error branches is built once, with each character XORed
        // from a constant or an earlier slot.
        char[] tagChars = new char[14];
        tagChars[11] = (char) (0x3fce ^ 0x3faf);
        tagChars[1] = (char) (tagChars[11] ^ 0x16);
        tagChars[13] = (char) (tagChars[11] ^ 0xa);
        tagChars[8] = (char) (tagChars[1] ^ 0x1b);
        tagChars[9] = (char) (tagChars[11] ^ 0xd);
        tagChars[12] = (char) (tagChars[1] ^ 0x14);
        tagChars[2] = (char) (tagChars[12] ^ 0x21);
        tagChars[0] = (char) (tagChars[13] ^ 0x23);
        tagChars[6] = (char) (tagChars[9] ^ 0x2f);
        tagChars[3] = (char) (tagChars[1] ^ 0x16);
        tagChars[4] = (char) (tagChars[8] ^ 0x1f);
        tagChars[5] = (char) (tagChars[6] ^ 0x26);
        tagChars[7] = (char) (tagChars[6] ^ 0x22);
        tagChars[10] = (char) (tagChars[0] ^ 0x2a);
        String s = String.valueOf(tagChars);
        // The null test comes first so getCode is never called on a null result; any non-zero code
        // counts as failure regardless of its value.
        if (hwLocationResult == null || hwLocationResult.getCode() != 0) {
            char[] msgChars = new char[53];
            msgChars[26] = (char) (0xd9c ^ 0xdf4);
            msgChars[12] = (char) (msgChars[26] ^ 6);
            msgChars[14] = (char) (msgChars[12] ^ 0xb);
            msgChars[23] = (char) (msgChars[12] ^ 2);
            msgChars[35] = (char) (msgChars[23] ^ 2);
            msgChars[25] = (char) (msgChars[35] ^ 0x4e);
            msgChars[8] = (char) (msgChars[25] ^ 0x41);
            msgChars[37] = (char) (msgChars[35] ^ 0xb);
            msgChars[48] = (char) (msgChars[26] ^ 0x1e);
            msgChars[33] = (char) (msgChars[25] ^ 0x49);
            msgChars[9] = (char) (msgChars[37] ^ 0x11);
            msgChars[16] = (char) (msgChars[48] ^ 3);
            msgChars[18] = (char) (msgChars[25] ^ 0x54);
            msgChars[41] = (char) (msgChars[16] ^ 1);
            msgChars[11] = (char) (msgChars[41] ^ 0x1b);
            msgChars[28] = (char) (msgChars[48] ^ 0x3a);
            msgChars[50] = (char) (msgChars[48] ^ 0x1a);
            msgChars[19] = (char) (msgChars[12] ^ 0x4e);
            msgChars[51] = (char) (msgChars[8] ^ 8);
            msgChars[49] = (char) (msgChars[25] ^ 0x41);
            msgChars[7] = (char) (msgChars[41] ^ 0x17);
            msgChars[31] = (char) (msgChars[33] ^ 8);
            msgChars[42] = (char) (msgChars[25] ^ 0);
            msgChars[4] = (char) (msgChars[14] ^ 0xe);
            msgChars[10] = (char) (msgChars[31] ^ 8);
            msgChars[29] = (char) (msgChars[33] ^ 6);
            msgChars[20] = (char) (msgChars[42] ^ 0x46);
            msgChars[39] = (char) (msgChars[16] ^ 0);
            msgChars[17] = (char) (msgChars[11] ^ 3);
            msgChars[1] = (char) (msgChars[48] ^ 0x1e);
            msgChars[15] = (char) (msgChars[42] ^ 0x53);
            msgChars[13] = (char) (msgChars[20] ^ 0x34);
            msgChars[44] = (char) (msgChars[1] ^ 0x1b);
            msgChars[32] = (char) (msgChars[13] ^ 0x26);
            msgChars[27] = (char) (msgChars[18] ^ 3);
            msgChars[2] = (char) (msgChars[49] ^ 4);
            msgChars[52] = (char) (msgChars[10] ^ 0xd);
            msgChars[34] = (char) (msgChars[28] ^ 0x23);
            msgChars[43] = (char) (msgChars[25] ^ 0x49);
            msgChars[46] = (char) (msgChars[49] ^ 8);
            msgChars[45] = (char) (msgChars[51] ^ 0x49);
            msgChars[24] = (char) (msgChars[49] ^ 0x4d);
            msgChars[21] = (char) (msgChars[26] ^ 9);
            msgChars[0] = (char) (msgChars[17] ^ 0xf);
            msgChars[6] = (char) (msgChars[46] ^ 6);
            msgChars[5] = (char) (msgChars[42] ^ 0x6c);
            msgChars[47] = (char) (msgChars[0] ^ 0xd);
            msgChars[36] = (char) (msgChars[31] ^ 0x33);
            msgChars[22] = (char) (msgChars[26] ^ 1);
            msgChars[40] = (char) (msgChars[0] ^ 0xf);
            msgChars[30] = (char) (msgChars[13] ^ 0x31);
            msgChars[38] = (char) (msgChars[48] ^ 5);
            msgChars[3] = (char) (msgChars[17] ^ 0xf);
            LogLocation.error(s, String.valueOf(msgChars));
        } else if (hwLocationResult.getLocation() == null) {
            char[] msgChars = new char[42];
            msgChars[32] = (char) (0xffffa481 ^ 0xffffa4ee);
            msgChars[41] = (char) (msgChars[32] ^ 3);
            msgChars[27] = (char) (msgChars[32] ^ 0);
            msgChars[21] = (char) (msgChars[41] ^ 0xd);
            msgChars[13] = (char) (msgChars[32] ^ 0x3d);
            msgChars[3] = (char) (msgChars[32] ^ 0xc);
            msgChars[6] = (char) (msgChars[32] ^ 0);
            msgChars[0] = (char) (msgChars[41] ^ 0xf);
            msgChars[4] = (char) (msgChars[6] ^ 4);
            msgChars[40] = (char) (msgChars[21] ^ 0xd);
            msgChars[19] = (char) (msgChars[21] ^ 0x41);
            msgChars[23] = (char) (msgChars[13] ^ 0x3e);
            msgChars[35] = (char) (msgChars[21] ^ 8);
            msgChars[31] = (char) (msgChars[27] ^ 6);
            msgChars[36] = (char) (msgChars[40] ^ 0x1f);
            msgChars[33] = (char) (msgChars[36] ^ 0x1d);
            msgChars[10] = (char) (msgChars[40] ^ 5);
            msgChars[9] = (char) (msgChars[21] ^ 0x15);
            msgChars[28] = (char) (msgChars[31] ^ 0xa);
            msgChars[8] = (char) (msgChars[4] ^ 0xa);
            msgChars[15] = (char) (msgChars[19] ^ 0x53);
            msgChars[17] = (char) (msgChars[10] ^ 5);
            msgChars[39] = (char) (msgChars[9] ^ 1);
            msgChars[25] = (char) (msgChars[6] ^ 0x4f);
            msgChars[1] = (char) (msgChars[41] ^ 4);
            msgChars[16] = (char) (msgChars[28] ^ 0x16);
            msgChars[20] = (char) (msgChars[19] ^ 0x46);
            msgChars[14] = (char) (msgChars[28] ^ 6);
            msgChars[24] = (char) (msgChars[33] ^ 0x42);
            msgChars[37] = (char) (msgChars[32] ^ 0x4f);
            msgChars[26] = (char) (msgChars[39] ^ 0x19);
            msgChars[38] = (char) (msgChars[17] ^ 2);
            msgChars[11] = (char) (msgChars[37] ^ 0x4f);
            msgChars[7] = (char) (msgChars[41] ^ 0xf);
            msgChars[2] = (char) (msgChars[14] ^ 0);
            msgChars[22] = (char) (msgChars[25] ^ 0x49);
            msgChars[30] = (char) (msgChars[20] ^ 0x12);
            msgChars[29] = (char) (msgChars[2] ^ 4);
            msgChars[18] = (char) (msgChars[32] ^ 0x1b);
            msgChars[12] = (char) (msgChars[16] ^ 0x1b);
            msgChars[34] = (char) (msgChars[27] ^ 0x4f);
            msgChars[5] = (char) (msgChars[22] ^ 0x25);
            LogLocation.error(s, String.valueOf(msgChars));
        } else if (this.request != null && !TextUtils.isEmpty(this.request.getUuid())) {
            return false;
        } else {
            char[] msgChars = new char[44];
            msgChars[26] = (char) (0x43d8 ^ 0x43aa);
            msgChars[6] = (char) (msgChars[26] ^ 0x1d);
            msgChars[4] = (char) (msgChars[26] ^ 0x19);
            msgChars[32] = (char) (msgChars[4] ^ 0x1f);
            msgChars[42] = (char) (msgChars[26] ^ 0x1b);
            msgChars[39] = (char) (msgChars[26] ^ 4);
            msgChars[33] = (char) (msgChars[42] ^ 0x49);
            msgChars[19] = (char) (msgChars[42] ^ 0x49);
            msgChars[11] = (char) (msgChars[39] ^ 0x19);
            msgChars[21] = (char) (msgChars[4] ^ 0xa);
            msgChars[0] = (char) (msgChars[42] ^ 0xa);
            msgChars[13] = (char) (msgChars[0] ^ 0x31);
            msgChars[16] = (char) (msgChars[0] ^ 0x16);
            msgChars[8] = (char) (msgChars[11] ^ 0xe);
            msgChars[14] = (char) (msgChars[8] ^ 4);
            msgChars[17] = (char) (msgChars[6] ^ 3);
            msgChars[27] = (char) (msgChars[16] ^ 0x10);
            msgChars[29] = (char) (msgChars[8] ^ 0x14);
            msgChars[7] = (char) (msgChars[16] ^ 0x16);
            msgChars[18] = (char) (msgChars[14] ^ 0x11);
            msgChars[22] = (char) (msgChars[7] ^ 0xa);
            msgChars[9] = (char) (msgChars[4] ^ 0x1f);
            msgChars[35] = (char) (msgChars[21] ^ 0x12);
            msgChars[37] = (char) (msgChars[11] ^ 6);
            msgChars[36] = (char) (msgChars[11] ^ 0x4f);
            msgChars[15] = (char) (msgChars[33] ^ 0x53);
            msgChars[1] = (char) (msgChars[9] ^ 0x1c);
            msgChars[31] = (char) (msgChars[21] ^ 0x12);
            msgChars[28] = (char) (msgChars[17] ^ 0x1d);
            msgChars[10] = (char) (msgChars[42] ^ 0);
            msgChars[34] = (char) (msgChars[29] ^ 0x1c);
            msgChars[20] = (char) (msgChars[32] ^ 0x12);
            msgChars[25] = (char) (msgChars[11] ^ 0x4f);
            msgChars[23] = (char) (msgChars[28] ^ 0x1d);
            msgChars[40] = (char) (msgChars[37] ^ 8);
            msgChars[2] = (char) (msgChars[27] ^ 0);
            msgChars[41] = (char) (msgChars[17] ^ 0);
            msgChars[5] = (char) (msgChars[40] ^ 0x2d);
            msgChars[24] = (char) (msgChars[7] ^ 0x4f);
            msgChars[12] = (char) (msgChars[20] ^ 8);
            msgChars[43] = (char) (msgChars[41] ^ 8);
            msgChars[30] = (char) (msgChars[6] ^ 0xa);
            msgChars[38] = (char) (msgChars[29] ^ 0x1b);
            msgChars[3] = (char) (msgChars[2] ^ 6);
            LogLocation.error(s, String.valueOf(msgChars));
        }
        // All three logged branches fall through to here, so every rejection returns true.
        return true;
    }

    /**
     * Safe to call from any thread with a looper or none: the result is copied into a Bundle and
     * processed later on the handler thread by onLocationBundle.
     */
    public void postResult(HwLocationResult hwLocationResult) {
        // obtainMessage takes a pooled Message already targeted at this handler with code 1001,
        // which the handler callback routes to onLocationBundle.
        Message obtainMessage = this.handler.obtainMessage(1001);
        Bundle bundle = new Bundle();
        // The Bundle key is assembled from characters here; onLocationBundle implementations must
        // read the result back under the identical key.
        char[] keyChars = new char[16];
        keyChars[14] = (char) (0xffffb045 ^ 0xffffb029);
        keyChars[6] = (char) (keyChars[14] ^ 0x18);
        keyChars[1] = (char) (keyChars[14] ^ 0x1b);
        keyChars[13] = (char) (keyChars[6] ^ 1);
        keyChars[9] = (char) (keyChars[6] ^ 0x1a);
        keyChars[3] = (char) (keyChars[14] ^ 3);
        keyChars[5] = (char) (keyChars[6] ^ 0x15);
        keyChars[8] = (char) (keyChars[6] ^ 0x1b);
        keyChars[12] = (char) (keyChars[14] ^ 0x1f);
        keyChars[0] = (char) (keyChars[8] ^ 7);
        keyChars[4] = (char) (keyChars[6] ^ 0x17);
        keyChars[10] = (char) (keyChars[9] ^ 0x3c);
        keyChars[11] = (char) (keyChars[1] ^ 0x12);
        keyChars[15] = (char) (keyChars[10] ^ 0x26);
        keyChars[7] = (char) (keyChars[10] ^ 0x3b);
        keyChars[2] = (char) (keyChars[13] ^ 0x39);
        // HwLocationResult goes in as a Parcelable, so a null result is stored as null rather than
        // failing here.
        bundle.putParcelable(String.valueOf(keyChars), hwLocationResult);
        obtainMessage.setData(bundle);
        // Once quitLooper has run, the looper no longer processes messages, so results posted
        // after that are not handled.
        this.handler.sendMessage(obtainMessage);
    }

    /**
     * Builds the router response for the stored fix: the status carries the result's message with
     * codes 0 and 0, and the body is JSON holding the location list taken from a LocationResult2
     * built around lastLocation.
     */
    public void reportResult(@NonNull HwLocationResult hwLocationResult) {
        ResponseInfo responseInfo = new ResponseInfo();
        StatusInfo statusInfo = new StatusInfo(0, 0, hwLocationResult.getMessage());
        LocationResult2 locationResult2 = new LocationResult2();
        // The response is built from this.lastLocation, not from hwLocationResult.getLocation();
        // onLocationResult assigns lastLocation just before calling here, so on that path the two
        // match.
        locationResult2.setLocation(this.lastLocation);
        responseInfo.setLocationResult(locationResult2);
        List<LocationEntry> list = new ArrayList<>();
        // Starts as an empty list so the loop below has something to iterate if the response holds
        // no LocationResult2; otherwise the list is whatever LocationResult2 exposes for the
        // location set above.
        if (responseInfo.getLocationResult() != null) {
            list = responseInfo.getLocationResult().getLocationList();
        }
        JSONObject responseJson = new JSONObject();
        try {
            JSONObject resultJson = new JSONObject();
            JSONArray locationArray = new JSONArray();
            // Each entry's Location is converted by LocationUtil2.toJson and appended in list
            // order, so the JSON array keeps the same order as the entries.
            for (LocationEntry entry : list) {
                locationArray.put(LocationUtil2.toJson(entry.getLocation()));
            }
            // Two keys are built from characters, giving a body shaped as outer key mapping to an
            // object whose inner key maps to the location array.
            char[] arrayKeyChars = new char[9];
            arrayKeyChars[3] = (char) (0x3cd9 ^ 0x3cb8);
            arrayKeyChars[1] = (char) (arrayKeyChars[3] ^ 0xe);
            arrayKeyChars[7] = (char) (arrayKeyChars[1] ^ 1);
            arrayKeyChars[4] = (char) (arrayKeyChars[1] ^ 0x1b);
            arrayKeyChars[0] = (char) (arrayKeyChars[7] ^ 2);
            arrayKeyChars[6] = (char) (arrayKeyChars[7] ^ 1);
            arrayKeyChars[8] = (char) (arrayKeyChars[3] ^ 0x12);
            arrayKeyChars[5] = (char) (arrayKeyChars[0] ^ 5);
            arrayKeyChars[2] = (char) (arrayKeyChars[5] ^ 0xa);
            resultJson.put(String.valueOf(arrayKeyChars), locationArray);
            char[] resultKeyChars = new char[14];
            resultKeyChars[13] = (char) (0xffffbd3f ^ 0xffffbd4b);
            resultKeyChars[10] = (char) (resultKeyChars[13] ^ 7);
            resultKeyChars[11] = (char) (resultKeyChars[10] ^ 6);
            resultKeyChars[1] = (char) (resultKeyChars[11] ^ 0x1a);
            resultKeyChars[4] = (char) (resultKeyChars[1] ^ 0x1b);
            resultKeyChars[3] = (char) (resultKeyChars[1] ^ 0xe);
            resultKeyChars[12] = (char) (resultKeyChars[3] ^ 0xd);
            resultKeyChars[6] = (char) (resultKeyChars[10] ^ 0x1c);
            resultKeyChars[9] = (char) (resultKeyChars[4] ^ 0x11);
            resultKeyChars[0] = (char) (resultKeyChars[11] ^ 0x19);
            resultKeyChars[7] = (char) (resultKeyChars[4] ^ 0x1a);
            resultKeyChars[5] = (char) (resultKeyChars[3] ^ 8);
            resultKeyChars[2] = (char) (resultKeyChars[6] ^ 0xc);
            resultKeyChars[8] = (char) (resultKeyChars[11] ^ 0x27);
            responseJson.put(String.valueOf(resultKeyChars), resultJson);
        } catch (JSONException e) {
            char[] tagChars = new char[17];
            tagChars[4] = (char) (0x713b ^ 0x714f);
            tagChars[8] = (char) (tagChars[4] ^ 0x3d);
            tagChars[13] = (char) (tagChars[8] ^ 0x1c);
            tagChars[16] = (char) (tagChars[8] ^ 0x25);
            tagChars[9] = (char) (tagChars[4] ^ 0x1a);
            tagChars[14] = (char) (tagChars[13] ^ 0x21);
            tagChars[15] = (char) (tagChars[9] ^ 7);
            tagChars[3] = (char) (tagChars[16] ^ 0xd);
            tagChars[1] = (char) (tagChars[13] ^ 0x3a);
            tagChars[5] = (char) (tagChars[16] ^ 5);
            tagChars[6] = (char) (tagChars[3] ^ 0xe);
            tagChars[7] = (char) (tagChars[6] ^ 1);
            tagChars[10] = (char) (tagChars[4] ^ 0x1a);
            tagChars[12] = (char) (tagChars[16] ^ 0x1e);
            tagChars[11] = (char) (tagChars[5] ^ 0xc);
            tagChars[0] = (char) (tagChars[9] ^ 0x22);
            tagChars[2] = (char) (tagChars[0] ^ 0x2f);
            char[] msgChars = new char[43];
            msgChars[27] = (char) (0x1b1e ^ 0x1b3e);
            msgChars[12] = (char) (msgChars[27] ^ 0x52);
            msgChars[13] = (char) (msgChars[12] ^ 0x1d);
            msgChars[0] = (char) (msgChars[27] ^ 0x42);
            msgChars[7] = (char) (msgChars[0] ^ 0x16);
            msgChars[41] = (char) (msgChars[27] ^ 0);
            msgChars[23] = (char) (msgChars[13] ^ 0x4f);
            msgChars[38] = (char) (msgChars[13] ^ 6);
            msgChars[15] = (char) (msgChars[23] ^ 0x72);
            msgChars[18] = (char) (msgChars[27] ^ 0x50);
            msgChars[8] = (char) (msgChars[41] ^ 0x49);
            msgChars[26] = (char) (msgChars[8] ^ 0x1d);
            msgChars[28] = (char) (msgChars[0] ^ 8);
            msgChars[40] = (char) (msgChars[23] ^ 0x4e);
            msgChars[4] = (char) (msgChars[41] ^ 0x44);
            msgChars[25] = (char) (msgChars[4] ^ 1);
            msgChars[32] = (char) (msgChars[4] ^ 0x21);
            msgChars[16] = (char) (msgChars[8] ^ 0xc);
            msgChars[10] = (char) (msgChars[27] ^ 0x59);
            msgChars[36] = (char) (msgChars[0] ^ 0x12);
            msgChars[33] = (char) (msgChars[13] ^ 0x17);
            msgChars[37] = (char) (msgChars[13] ^ 0x1b);
            msgChars[21] = (char) (msgChars[23] ^ 0x53);
            msgChars[31] = (char) (msgChars[10] ^ 0x17);
            msgChars[2] = (char) (msgChars[0] ^ 0xb);
            msgChars[39] = (char) (msgChars[8] ^ 6);
            msgChars[20] = (char) (msgChars[36] ^ 0x1e);
            msgChars[22] = (char) (msgChars[21] ^ 0x16);
            msgChars[1] = (char) (msgChars[36] ^ 5);
            msgChars[5] = (char) (msgChars[4] ^ 0x21);
            msgChars[9] = (char) (msgChars[39] ^ 0x1b);
            msgChars[42] = (char) (msgChars[21] ^ 0x5d);
            msgChars[30] = (char) (msgChars[33] ^ 0x17);
            msgChars[29] = (char) (msgChars[27] ^ 0x53);
            msgChars[6] = (char) (msgChars[21] ^ 0x1d);
            msgChars[14] = (char) (msgChars[7] ^ 0x19);
            msgChars[17] = (char) (msgChars[42] ^ 0x5d);
            msgChars[3] = (char) (msgChars[31] ^ 2);
            msgChars[24] = (char) (msgChars[5] ^ 0x22);
            msgChars[35] = (char) (msgChars[42] ^ 0x4b);
            msgChars[34] = (char) (msgChars[41] ^ 0x43);
            msgChars[19] = (char) (msgChars[12] ^ 0x1d);
            msgChars[11] = (char) (msgChars[1] ^ 0x33);
            LogLocation.error(String.valueOf(tagChars), String.valueOf(msgChars));
        }
        // The body is serialized before the log line is built, so the string sent to the router is
        // fixed at this point.
        String responseBody = responseJson.toString();
        // Three labels for the info log line are built from characters, each slot XORed from a
        // constant or an earlier slot.
        char[] prefixChars = new char[23];
        prefixChars[14] = (char) (0xffff820a ^ 0xffff8226);
        prefixChars[6] = (char) (prefixChars[14] ^ 0x43);
        prefixChars[4] = (char) (prefixChars[14] ^ 0x66);
        prefixChars[3] = (char) (prefixChars[6] ^ 3);
        prefixChars[2] = (char) (prefixChars[14] ^ 0x40);
        prefixChars[8] = (char) (prefixChars[4] ^ 0x6a);
        prefixChars[13] = (char) (prefixChars[4] ^ 0x3a);
        prefixChars[9] = (char) (prefixChars[2] ^ 0x18);
        prefixChars[16] = (char) (prefixChars[8] ^ 0x54);
        prefixChars[17] = (char) (prefixChars[8] ^ 0x49);
        prefixChars[5] = (char) (prefixChars[3] ^ 0x1f);
        prefixChars[11] = (char) (prefixChars[6] ^ 0x4f);
        prefixChars[19] = (char) (prefixChars[9] ^ 0x54);
        prefixChars[12] = (char) (prefixChars[16] ^ 0x17);
        prefixChars[0] = (char) (prefixChars[9] ^ 0x17);
        prefixChars[10] = (char) (prefixChars[3] ^ 3);
        prefixChars[20] = (char) (prefixChars[5] ^ 0x1a);
        prefixChars[7] = (char) (prefixChars[11] ^ 0x4e);
        prefixChars[18] = (char) (prefixChars[8] ^ 0x44);
        prefixChars[1] = (char) (prefixChars[10] ^ 0xe);
        prefixChars[15] = (char) (prefixChars[18] ^ 0x44);
        prefixChars[21] = (char) (prefixChars[19] ^ 0x53);
        prefixChars[22] = (char) (prefixChars[16] ^ 0x54);
        char[] uuidLabelChars = new char[10];
        uuidLabelChars[1] = (char) (0xe0e ^ 0xe2e);
        uuidLabelChars[4] = (char) (uuidLabelChars[1] ^ 0x49);
        uuidLabelChars[3] = (char) (uuidLabelChars[4] ^ 0x1c);
        uuidLabelChars[7] = (char) (uuidLabelChars[1] ^ 0x49);
        uuidLabelChars[8] = (char) (uuidLabelChars[4] ^ 0x1a);
        uuidLabelChars[5] = (char) (uuidLabelChars[3] ^ 0x11);
        uuidLabelChars[6] = (char) (uuidLabelChars[7] ^ 0x49);
        uuidLabelChars[2] = (char) (uuidLabelChars[8] ^ 6);
        uuidLabelChars[9] = (char) (uuidLabelChars[1] ^ 0);
        uuidLabelChars[0] = (char) (uuidLabelChars[7] ^ 0x45);
        char[] providerLabelChars = new char[14];
        providerLabelChars[2] = (char) (0xffffce74 ^ 0xffffce04);
        providerLabelChars[7] = (char) (providerLabelChars[2] ^ 0x14);
        providerLabelChars[6] = (char) (providerLabelChars[2] ^ 0x19);
        providerLabelChars[12] = (char) (providerLabelChars[7] ^ 0x17);
        providerLabelChars[1] = (char) (providerLabelChars[7] ^ 0x44);
        providerLabelChars[13] = (char) (providerLabelChars[6] ^ 0x49);
        providerLabelChars[8] = (char) (providerLabelChars[7] ^ 1);
        providerLabelChars[10] = (char) (providerLabelChars[6] ^ 0x49);
        providerLabelChars[9] = (char) (providerLabelChars[7] ^ 0x16);
        providerLabelChars[5] = (char) (providerLabelChars[7] ^ 0x12);
        providerLabelChars[0] = (char) (providerLabelChars[13] ^ 0xc);
        providerLabelChars[11] = (char) (providerLabelChars[0] ^ 0x45);
        providerLabelChars[3] = (char) (providerLabelChars[1] ^ 0x52);
        providerLabelChars[4] = (char) (providerLabelChars[6] ^ 6);
        // Joins tid, uuid and the stored fix's provider; request and lastLocation are dereferenced
        // here without null checks, so both must be set when this method runs.
        String logMessage = String.valueOf(prefixChars) + this.request.getTid() + String.valueOf(uuidLabelChars) + this.request.getUuid() + String.valueOf(providerLabelChars) + this.lastLocation.getProvider();
        char[] logTagChars = new char[14];
        logTagChars[4] = (char) (0x1691 ^ 0x16e2);
        logTagChars[1] = (char) (logTagChars[4] ^ 4);
        logTagChars[3] = (char) (logTagChars[1] ^ 0x16);
        logTagChars[13] = (char) (logTagChars[4] ^ 0x18);
        logTagChars[12] = (char) (logTagChars[3] ^ 2);
        logTagChars[11] = (char) (logTagChars[1] ^ 0x16);
        logTagChars[9] = (char) (logTagChars[4] ^ 0x1f);
        logTagChars[2] = (char) (logTagChars[3] ^ 0x23);
        logTagChars[10] = (char) (logTagChars[9] ^ 0xe);
        logTagChars[7] = (char) (logTagChars[4] ^ 0x12);
        logTagChars[8] = (char) (logTagChars[4] ^ 0x1f);
        logTagChars[0] = (char) (logTagChars[3] ^ 0x29);
        logTagChars[6] = (char) (logTagChars[9] ^ 0x2f);
        logTagChars[5] = (char) (logTagChars[7] ^ 4);
        LogLocation.info(String.valueOf(logTagChars), logMessage);
        // The router receives the JSON body and the status built from the result's message; after
        // this the response is out even if later steps fail.
        this.router.onResponse(new RouterResponse(responseBody, statusInfo));
        // Passes the request's uuid to LocationCache.consumeUpdate only after the router has the
        // response.
        LocationCache.getInstance().consumeUpdate(this.request.getUuid());
        // Reporting is optional and runs last; each call rebuilds the reporter from the builder
        // after setting the same LocationResult2 sent to the router.
        if (this.resultCallback != null) {
            this.resultCallback.setResult(locationResult2);
            this.resultCallback.build().report(String.valueOf(0));
        }
    }

    /**
     * Entry point for a finished result: it aborts when location permission is denied, may let
     * CachedLocationDispatcher take the stored fix instead, and otherwise stores the new fix and
     * calls reportResult.
     */
    public void onLocationResult(@NonNull HwLocationResult hwLocationResult) {
        Location location;
        boolean dispatched = false;
        // The tag used by every log line in this method is built once from characters before any
        // branch runs.
        char[] tagChars = new char[14];
        tagChars[1] = (char) (0xffffce4d ^ 0xffffce3a);
        tagChars[11] = (char) (tagChars[1] ^ 0x16);
        tagChars[3] = (char) (tagChars[11] ^ 0);
        tagChars[2] = (char) (tagChars[1] ^ 0x35);
        tagChars[10] = (char) (tagChars[1] ^ 0x15);
        tagChars[0] = (char) (tagChars[1] ^ 0x3f);
        tagChars[8] = (char) (tagChars[11] ^ 0xd);
        tagChars[6] = (char) (tagChars[10] ^ 0x21);
        tagChars[7] = (char) (tagChars[1] ^ 0x16);
        tagChars[5] = (char) (tagChars[3] ^ 4);
        tagChars[9] = (char) (tagChars[7] ^ 0xd);
        tagChars[4] = (char) (tagChars[10] ^ 0x11);
        tagChars[13] = (char) (tagChars[9] ^ 7);
        tagChars[12] = (char) (tagChars[9] ^ 0xf);
        String s = String.valueOf(tagChars);
        // With permission denied nothing is stored or reported: lastLocation, lastLocationTime and
        // LocationCache keep their previous values.
        if (LocationUtil2.isLocationPermissionDenied()) {
            char[] msgChars = new char[30];
            msgChars[21] = (char) (0xfffff6ef ^ 0xfffff68a);
            msgChars[12] = (char) (msgChars[21] ^ 0xa);
            msgChars[26] = (char) (msgChars[21] ^ 0x16);
            msgChars[18] = (char) (msgChars[12] ^ 1);
            msgChars[6] = (char) (msgChars[26] ^ 0x10);
            msgChars[22] = (char) (msgChars[21] ^ 0x17);
            msgChars[23] = (char) (msgChars[26] ^ 0x1e);
            msgChars[11] = (char) (msgChars[6] ^ 0xf);
            msgChars[15] = (char) (msgChars[22] ^ 6);
            msgChars[29] = (char) (msgChars[6] ^ 0xd);
            msgChars[17] = (char) (msgChars[22] ^ 0x1d);
            msgChars[19] = (char) (msgChars[6] ^ 0x43);
            msgChars[14] = (char) (msgChars[11] ^ 0xd);
            msgChars[5] = (char) (msgChars[19] ^ 0x45);
            msgChars[25] = (char) (msgChars[12] ^ 0x1c);
            msgChars[3] = (char) (msgChars[15] ^ 4);
            msgChars[28] = (char) (msgChars[17] ^ 0);
            msgChars[1] = (char) (msgChars[22] ^ 0x1d);
            msgChars[2] = (char) (msgChars[19] ^ 0);
            msgChars[9] = (char) (msgChars[23] ^ 8);
            msgChars[0] = (char) (msgChars[14] ^ 0xf);
            msgChars[7] = (char) (msgChars[25] ^ 0x1a);
            msgChars[4] = (char) (msgChars[25] ^ 1);
            msgChars[20] = (char) (msgChars[23] ^ 0x1d);
            msgChars[16] = (char) (msgChars[18] ^ 7);
            msgChars[10] = (char) (msgChars[14] ^ 0x41);
            msgChars[13] = (char) (msgChars[21] ^ 6);
            msgChars[27] = (char) (msgChars[26] ^ 0x1a);
            msgChars[8] = (char) (msgChars[23] ^ 0x1e);
            msgChars[24] = (char) (msgChars[18] ^ 7);
            LogLocation.error(s, String.valueOf(msgChars));
            return;
        }
        // With caching on, the last location may be handed to the dispatcher instead of being reported again
        if (this.cacheEnabled && this.lastLocation != null) {
            // The dispatcher receives the request's tid, this callback and a one-element list
            // holding the stored fix; a true return makes location that stored fix, false leaves
            // it null.
            ArrayList<Location> arrayList = new ArrayList<>();
            arrayList.add(this.lastLocation);
            location = CachedLocationDispatcher.getInstance().dispatch(this.request.getTid(), this, arrayList) ? this.lastLocation : null;
        } else {
            location = null;
        }
        // Non-null only when caching is on, a fix was already stored and the dispatcher returned
        // true.
        if (location != null) {
            char[] msgChars = new char[60];
            msgChars[47] = (char) (0xffffb79f ^ 0xffffb7f1);
            msgChars[45] = (char) (msgChars[47] ^ 0x1a);
            msgChars[18] = (char) (msgChars[47] ^ 0x1a);
            msgChars[14] = (char) (msgChars[45] ^ 0x11);
            msgChars[36] = (char) (msgChars[47] ^ 0x1b);
            msgChars[58] = (char) (msgChars[18] ^ 0x17);
            msgChars[48] = (char) (msgChars[58] ^ 6);
            msgChars[26] = (char) (msgChars[58] ^ 0x1b);
            msgChars[13] = (char) (msgChars[48] ^ 0x37);
            msgChars[10] = (char) (msgChars[36] ^ 0x1c);
            msgChars[32] = (char) (msgChars[47] ^ 7);
            msgChars[2] = (char) (msgChars[18] ^ 0x1d);
            msgChars[57] = (char) (msgChars[10] ^ 8);
            msgChars[22] = (char) (msgChars[18] ^ 0x10);
            msgChars[23] = (char) (msgChars[26] ^ 0x58);
            msgChars[30] = (char) (msgChars[32] ^ 0x1d);
            msgChars[24] = (char) (msgChars[30] ^ 0x19);
            msgChars[39] = (char) (msgChars[36] ^ 0x10);
            msgChars[59] = (char) (msgChars[10] ^ 2);
            msgChars[9] = (char) (msgChars[23] ^ 0x54);
            msgChars[11] = (char) (msgChars[9] ^ 0x1b);
            msgChars[17] = (char) (msgChars[9] ^ 0x18);
            msgChars[42] = (char) (msgChars[22] ^ 0x44);
            msgChars[29] = (char) (msgChars[39] ^ 0xc);
            msgChars[37] = (char) (msgChars[39] ^ 0);
            msgChars[1] = (char) (msgChars[36] ^ 0x1d);
            msgChars[44] = (char) (msgChars[32] ^ 6);
            msgChars[20] = (char) (msgChars[42] ^ 0x41);
            msgChars[8] = (char) (msgChars[37] ^ 4);
            msgChars[55] = (char) (msgChars[2] ^ 5);
            msgChars[52] = (char) (msgChars[37] ^ 6);
            msgChars[15] = (char) (msgChars[17] ^ 0x1f);
            msgChars[16] = (char) (msgChars[57] ^ 0x14);
            msgChars[19] = (char) (msgChars[10] ^ 0x49);
            msgChars[40] = (char) (msgChars[13] ^ 0x72);
            msgChars[53] = (char) (msgChars[8] ^ 0);
            msgChars[5] = (char) (msgChars[1] ^ 4);
            msgChars[21] = (char) (msgChars[57] ^ 5);
            msgChars[0] = (char) (msgChars[40] ^ 0x54);
            msgChars[46] = (char) (msgChars[13] ^ 0x72);
            msgChars[38] = (char) (msgChars[22] ^ 0x11);
            msgChars[7] = (char) (msgChars[38] ^ 0x16);
            msgChars[51] = (char) (msgChars[15] ^ 0x53);
            msgChars[54] = (char) (msgChars[13] ^ 0x3e);
            msgChars[41] = (char) (msgChars[53] ^ 0x4d);
            msgChars[34] = (char) (msgChars[54] ^ 9);
            msgChars[6] = (char) (msgChars[55] ^ 3);
            msgChars[25] = (char) (msgChars[53] ^ 0);
            msgChars[31] = (char) (msgChars[37] ^ 0x31);
            msgChars[4] = (char) (msgChars[57] ^ 0x41);
            msgChars[50] = (char) (msgChars[45] ^ 0x10);
            msgChars[56] = (char) (msgChars[30] ^ 0x16);
            msgChars[3] = (char) (msgChars[13] ^ 0x21);
            msgChars[43] = (char) (msgChars[31] ^ 0x3a);
            msgChars[35] = (char) (msgChars[10] ^ 0x38);
            msgChars[49] = (char) (msgChars[20] ^ 4);
            msgChars[28] = (char) (msgChars[45] ^ 0x15);
            msgChars[27] = (char) (msgChars[6] ^ 0x38);
            msgChars[33] = (char) (msgChars[14] ^ 8);
            msgChars[12] = (char) (msgChars[0] ^ 0x1a);
            LogLocation.info(s, String.valueOf(msgChars));
            // lastLocation is non-null whenever this branch runs, so the replacement time is
            // refreshed here even though the same fix is stored again.
            if (this.lastLocation != null) {
                this.lastLocationTime = SystemClock.elapsedRealtimeNanos();
            }
            this.lastLocation = location;
            // LocationCache is set to the fix the dispatcher took, keeping it in step with
            // lastLocation.
            LocationCache.getInstance().setLastLocation(location);
            dispatched = true;
        }
        // After a dispatch the incoming result is ignored entirely: its Location is not stored and
        // reportResult is not called.
        if (dispatched) {
            return;
        }
        // The fix is taken as it is, with no filtering; a result without a Location stores null.
        Location newLocation = hwLocationResult.getLocation();
        // The time is stamped only when an earlier fix exists, so the first fix leaves the
        // construction-time value in place; for example, a fix arriving 3 s after construction
        // keeps lastLocationTime at construction, while the second fix sets it to the moment of
        // replacement.
        if (this.lastLocation != null) {
            this.lastLocationTime = SystemClock.elapsedRealtimeNanos();
        }
        this.lastLocation = newLocation;
        LocationCache.getInstance().setLastLocation(newLocation);
        // Must follow the assignment above because reportResult builds the response and log line
        // from lastLocation.
        reportResult(hwLocationResult);
    }

    /**
     * Takes effect on the next onLocationResult call; it has no effect on results already queued
     * or reported.
     */
    public void setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    /**
     * Sends a body carrying only a LocationAvailabilityInfo: status 0 when available is true and
     * 1001 when it is false.
     */
    public void reportAvailability(boolean available) {
        ResponseInfo responseInfo = new ResponseInfo();
        LocationAvailabilityInfo locationAvailabilityInfo = new LocationAvailabilityInfo();
        int status = available ? 0 : 1001;
        locationAvailabilityInfo.setLocationStatus(status);
        responseInfo.setLocationAvailability(locationAvailabilityInfo);
        // The body is the string that GsonUtil's serializer call w returns for responseInfo.
        String body = GsonUtil.getGson().w(responseInfo);
        char[] msgChars = new char[7];
        msgChars[5] = (char) (0xffff9594 ^ 0xffff95e7);
        msgChars[0] = (char) (msgChars[5] ^ 0);
        msgChars[1] = (char) (msgChars[5] ^ 6);
        msgChars[3] = (char) (msgChars[1] ^ 0x16);
        msgChars[6] = (char) (msgChars[0] ^ 0);
        msgChars[2] = (char) (msgChars[0] ^ 0x10);
        msgChars[4] = (char) (msgChars[1] ^ 0x10);
        // The status codes are 0 and 0 whatever the availability; the availability itself travels
        // only in the body.
        StatusInfo statusInfo = new StatusInfo(0, 0, String.valueOf(msgChars));
        this.router.onResponse(new RouterResponse(body, statusInfo));
    }

    /**
     * Provider state changes are ignored; only fixes delivered through onLocationChanged feed this
     * class.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle bundle) {
    }

    /**
     * Empty hook; neither flag changes any state in this class.
     */
    public void onFlagsChanged(boolean firstFlag, boolean secondFlag) {
    }

    /**
     * Picks between two fixes: if one is null it returns the other, and otherwise it returns
     * preferredLocation only when its elapsed-realtime stamp is within 20 s of now; the age of
     * fallbackLocation is never checked.
     */
    protected Location selectLocation(Location preferredLocation, Location fallbackLocation) {
        char[] tagChars = new char[14];
        tagChars[9] = (char) (0xffffa2cd ^ 0xffffa2a1);
        tagChars[11] = (char) (tagChars[9] ^ 0xd);
        tagChars[10] = (char) (tagChars[9] ^ 0xe);
        tagChars[3] = (char) (tagChars[10] ^ 3);
        tagChars[7] = (char) (tagChars[3] ^ 0);
        tagChars[5] = (char) (tagChars[3] ^ 4);
        tagChars[4] = (char) (tagChars[11] ^ 0x12);
        tagChars[12] = (char) (tagChars[5] ^ 6);
        tagChars[13] = (char) (tagChars[7] ^ 0xa);
        tagChars[2] = (char) (tagChars[7] ^ 0x23);
        tagChars[0] = (char) (tagChars[10] ^ 0x2a);
        tagChars[1] = (char) (tagChars[9] ^ 0x1b);
        tagChars[8] = (char) (tagChars[9] ^ 0);
        tagChars[6] = (char) (tagChars[11] ^ 0x22);
        String s = String.valueOf(tagChars);
        // When preferredLocation is null, fallbackLocation is returned as is, so two nulls give
        // null.
        if (preferredLocation == null) {
            char[] msgChars = new char[24];
            msgChars[12] = (char) (0xffffe929 ^ 0xffffe95d);
            msgChars[10] = (char) (msgChars[12] ^ 0x17);
            msgChars[22] = (char) (msgChars[12] ^ 0x18);
            msgChars[23] = (char) (msgChars[12] ^ 0x18);
            msgChars[0] = (char) (msgChars[12] ^ 0x13);
            msgChars[16] = (char) (msgChars[0] ^ 0x47);
            msgChars[2] = (char) (msgChars[10] ^ 0x10);
            msgChars[4] = (char) (msgChars[2] ^ 0x27);
            msgChars[6] = (char) (msgChars[4] ^ 0x39);
            msgChars[9] = (char) (msgChars[23] ^ 3);
            msgChars[3] = (char) (msgChars[23] ^ 0x1f);
            msgChars[15] = (char) (msgChars[16] ^ 0x4e);
            msgChars[5] = (char) (msgChars[3] ^ 0x16);
            msgChars[14] = (char) (msgChars[16] ^ 0x4f);
            msgChars[19] = (char) (msgChars[5] ^ 0x45);
            msgChars[8] = (char) (msgChars[15] ^ 0x22);
            msgChars[13] = (char) (msgChars[19] ^ 0x49);
            msgChars[21] = (char) (msgChars[14] ^ 0x1a);
            msgChars[11] = (char) (msgChars[12] ^ 0x15);
            msgChars[17] = (char) (msgChars[8] ^ 0x25);
            msgChars[20] = (char) (msgChars[15] ^ 0);
            msgChars[7] = (char) (msgChars[22] ^ 0x1c);
            msgChars[1] = (char) (msgChars[3] ^ 0x1d);
            msgChars[18] = (char) (msgChars[5] ^ 0x16);
            LogLocation.info(s, String.valueOf(msgChars));
            return fallbackLocation;
        } else if (fallbackLocation == null) {
            char[] msgChars = new char[23];
            msgChars[15] = (char) (0x594a ^ 0x596a);
            msgChars[13] = (char) (msgChars[15] ^ 0x4f);
            msgChars[7] = (char) (msgChars[13] ^ 0x23);
            msgChars[17] = (char) (msgChars[13] ^ 0x1c);
            msgChars[5] = (char) (msgChars[13] ^ 2);
            msgChars[19] = (char) (msgChars[17] ^ 0x1d);
            msgChars[12] = (char) (msgChars[17] ^ 0x1a);
            msgChars[16] = (char) (msgChars[12] ^ 0);
            msgChars[4] = (char) (msgChars[7] ^ 0x29);
            msgChars[20] = (char) (msgChars[12] ^ 0x1c);
            msgChars[21] = (char) (msgChars[20] ^ 0x19);
            msgChars[8] = (char) (msgChars[12] ^ 6);
            msgChars[2] = (char) (msgChars[5] ^ 0x1d);
            msgChars[10] = (char) (msgChars[16] ^ 8);
            msgChars[18] = (char) (msgChars[4] ^ 0x45);
            msgChars[22] = (char) (msgChars[5] ^ 1);
            msgChars[11] = (char) (msgChars[5] ^ 0x19);
            msgChars[3] = (char) (msgChars[7] ^ 0x18);
            msgChars[0] = (char) (msgChars[4] ^ 0xb);
            msgChars[1] = (char) (msgChars[13] ^ 3);
            msgChars[9] = (char) (msgChars[8] ^ 0xc);
            msgChars[6] = (char) (msgChars[8] ^ 0x1f);
            msgChars[14] = (char) (msgChars[18] ^ 0x4e);
            LogLocation.info(s, String.valueOf(msgChars));
            return preferredLocation;
        } else if (preferredLocation.getElapsedRealtimeNanos() >= SystemClock.elapsedRealtimeNanos() - 20000000000L) {
            // The preferred location is at most 20 seconds old
            char[] msgChars = new char[22];
            msgChars[21] = (char) (0xffffa7cc ^ 0xffffa7be);
            msgChars[8] = (char) (msgChars[21] ^ 6);
            msgChars[11] = (char) (msgChars[8] ^ 0x1a);
            msgChars[10] = (char) (msgChars[11] ^ 1);
            msgChars[4] = (char) (msgChars[8] ^ 0x38);
            msgChars[9] = (char) (msgChars[10] ^ 6);
            msgChars[20] = (char) (msgChars[8] ^ 0x11);
            msgChars[13] = (char) (msgChars[4] ^ 0x25);
            msgChars[12] = (char) (msgChars[8] ^ 0x54);
            msgChars[17] = (char) (msgChars[12] ^ 0x45);
            msgChars[7] = (char) (msgChars[21] ^ 0x13);
            msgChars[2] = (char) (msgChars[11] ^ 0x1d);
            msgChars[5] = (char) (msgChars[9] ^ 6);
            msgChars[1] = (char) (msgChars[12] ^ 0x4e);
            msgChars[19] = (char) (msgChars[4] ^ 0x38);
            msgChars[18] = (char) (msgChars[1] ^ 0x1a);
            msgChars[0] = (char) (msgChars[17] ^ 2);
            msgChars[6] = (char) (msgChars[18] ^ 0x17);
            msgChars[14] = (char) (msgChars[0] ^ 0x14);
            msgChars[15] = (char) (msgChars[2] ^ 0x53);
            msgChars[16] = (char) (msgChars[9] ^ 0xb);
            msgChars[3] = (char) (msgChars[18] ^ 7);
            LogLocation.info(s, String.valueOf(msgChars));
            return preferredLocation;
        } else {
            char[] msgChars = new char[26];
            msgChars[0] = (char) (0xffff9dcd ^ 0xffff9da3);
            msgChars[12] = (char) (msgChars[0] ^ 0x1a);
            msgChars[9] = (char) (msgChars[12] ^ 0x1b);
            msgChars[14] = (char) (msgChars[0] ^ 1);
            msgChars[15] = (char) (msgChars[0] ^ 0);
            msgChars[21] = (char) (msgChars[0] ^ 0xb);
            msgChars[7] = (char) (msgChars[9] ^ 0x4f);
            msgChars[25] = (char) (msgChars[21] ^ 0x17);
            msgChars[23] = (char) (msgChars[25] ^ 6);
            msgChars[1] = (char) (msgChars[15] ^ 0xb);
            msgChars[4] = (char) (msgChars[0] ^ 1);
            msgChars[11] = (char) (msgChars[14] ^ 0xe);
            msgChars[2] = (char) (msgChars[4] ^ 0x1b);
            msgChars[6] = (char) (msgChars[9] ^ 4);
            msgChars[22] = (char) (msgChars[14] ^ 0x1b);
            msgChars[16] = (char) (msgChars[14] ^ 0x4f);
            msgChars[20] = (char) (msgChars[1] ^ 7);
            msgChars[8] = (char) (msgChars[6] ^ 7);
            msgChars[17] = (char) (msgChars[0] ^ 7);
            msgChars[18] = (char) (msgChars[14] ^ 0x1c);
            msgChars[24] = (char) (msgChars[1] ^ 0);
            msgChars[5] = (char) (msgChars[20] ^ 0x10);
            msgChars[10] = (char) (msgChars[5] ^ 0x11);
            msgChars[13] = (char) (msgChars[22] ^ 0x1d);
            msgChars[3] = (char) (msgChars[15] ^ 0x19);
            msgChars[19] = (char) (msgChars[4] ^ 0x4f);
            LogLocation.info(s, String.valueOf(msgChars));
            return fallbackLocation;
        }
    }

    /**
     * Platform callback; the fix is wrapped and handed to postResult so processing moves to the
     * handler thread instead of running on the thread that called the listener.
     */
    @Override
    public void onLocationChanged(Location location) {
        char[] tagChars = new char[14];
        tagChars[9] = (char) (0x7120 ^ 0x714c);
        tagChars[3] = (char) (tagChars[9] ^ 0xd);
        tagChars[4] = (char) (tagChars[3] ^ 0x12);
        tagChars[13] = (char) (tagChars[3] ^ 0xa);
        tagChars[12] = (char) (tagChars[13] ^ 8);
        tagChars[6] = (char) (tagChars[13] ^ 0x28);
        tagChars[5] = (char) (tagChars[9] ^ 9);
        tagChars[0] = (char) (tagChars[12] ^ 0x2b);
        tagChars[8] = (char) (tagChars[4] ^ 0x1f);
        tagChars[10] = (char) (tagChars[9] ^ 0xe);
        tagChars[11] = (char) (tagChars[3] ^ 0);
        tagChars[2] = (char) (tagChars[5] ^ 0x27);
        tagChars[7] = (char) (tagChars[6] ^ 0x22);
        tagChars[1] = (char) (tagChars[2] ^ 0x35);
        char[] msgChars = new char[24];
        msgChars[3] = (char) (0xffff99d6 ^ 0xffff99a5);
        msgChars[0] = (char) (msgChars[3] ^ 0x14);
        msgChars[9] = (char) (msgChars[0] ^ 0x13);
        msgChars[17] = (char) (msgChars[9] ^ 0x17);
        msgChars[22] = (char) (msgChars[9] ^ 1);
        msgChars[10] = (char) (msgChars[3] ^ 0x1a);
        msgChars[19] = (char) (msgChars[0] ^ 0x14);
        msgChars[20] = (char) (msgChars[10] ^ 0x1a);
        msgChars[15] = (char) (msgChars[0] ^ 0x12);
        msgChars[4] = (char) (msgChars[20] ^ 0x53);
        msgChars[23] = (char) (msgChars[10] ^ 5);
        msgChars[1] = (char) (msgChars[9] ^ 0x1a);
        msgChars[2] = (char) (msgChars[15] ^ 6);
        msgChars[14] = (char) (msgChars[20] ^ 0);
        msgChars[12] = (char) (msgChars[22] ^ 0x1b);
        msgChars[7] = (char) (msgChars[3] ^ 0x10);
        msgChars[21] = (char) (msgChars[1] ^ 8);
        msgChars[13] = (char) (msgChars[2] ^ 0x53);
        msgChars[8] = (char) (msgChars[20] ^ 0x12);
        msgChars[5] = (char) (msgChars[3] ^ 0x1f);
        msgChars[6] = (char) (msgChars[9] ^ 0x1b);
        msgChars[16] = (char) (msgChars[0] ^ 4);
        msgChars[11] = (char) (msgChars[16] ^ 0xc);
        msgChars[18] = (char) (msgChars[8] ^ 4);
        LogLocation.info(String.valueOf(tagChars), String.valueOf(msgChars));
        // The fresh HwLocationResult gets only its Location; any other field onLocationBundle
        // reads keeps the value HwLocationResult gives it by default.
        HwLocationResult hwLocationResult = new HwLocationResult();
        hwLocationResult.setLocation(location);
        postResult(hwLocationResult);
    }

    /**
     * Gate a subclass can apply before accepting a fix; the checks run in a fixed order and the
     * first failing one returns false. With no stored fix it returns true before the interval,
     * update count, displacement and expiry checks, so a first fix is accepted whenever a
     * LocationRequest exists.
     */
    protected boolean shouldDeliver(@NonNull Location location) {
        LocationRequest locationRequest = this.request.getLocationRequest();
        // The log tag text comes from decodeStringD called with a value computed by int arithmetic
        // at the call site; every message in this method is built the same way from one of the
        // other helpers.
        String s = String.valueOf(decodeStringD(1583368157 - 48656518 + 86));
        // Without a LocationRequest there are no rules to check, so the fix is refused and the
        // refusal is logged.
        if (locationRequest == null) {
            LogLocation.info(s, String.valueOf(decodeStringE(2139456062 - 1546662281 + 2)));
            return false;
        } else if (this.lastLocation == null) {
            return true;
        } else {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            long lastTime = this.lastLocationTime;
            // Integer division truncates to whole milliseconds, so 1,999,999 ns counts as 1 ms.
            long elapsedMillis = (elapsedRealtimeNanos - lastTime) / 1000000;
            // The smaller of interval and fastest interval sets the pace. Example: interval 10000
            // and fastest 5000 give 5000, so the threshold is 4000 ms; interval 5000 and fastest
            // 1000 give 1000, so the threshold is 900 ms.
            double min = Math.min((double) locationRequest.getInterval(), (double) locationRequest.getFastestInterval());
            // Minimum spacing: one second less than the interval, or 90% of it for intervals under two seconds
            double threshold = min >= 2000.0d ? min - 1000.0d : 0.9d * min;
            // A fix arriving sooner than the threshold after the last replacement is refused and
            // the log records the elapsed milliseconds and the fix's provider; for example, 3500
            // ms against a 4000 ms threshold is refused.
            if (elapsedMillis < threshold) {
                LogLocation.error(s, String.valueOf(decodeStringC(-125 - 1942472696 ^ 0xa1189739)) + elapsedMillis + String.valueOf(decodeStringG(1193832934 - 413597048 + 86)) + location.getProvider());
                return false;
            } else if (locationRequest.getNumUpdates() < 1) {
                LogLocation.error(s, String.valueOf(decodeStringF(113 - 595166405 ^ 0x845187b9)));
                return false;
            } else {
                double smallestDisplacement = (double) locationRequest.getSmallestDisplacement();
                // Only a positive smallest displacement is enforced; distanceTo returns meters,
                // and a move exactly equal to the limit is refused too, so a limit of 10 m refuses
                // a move of 10 m and accepts 10.5 m.
                if (smallestDisplacement > 0.0d && ((double) location.distanceTo(this.lastLocation)) <= smallestDisplacement) {
                    LogLocation.info(s, String.valueOf(decodeStringB(-76 - 591231210 ^ 0x91eecbf8)));
                    return false;
                } else if (locationRequest.getExpirationTime() < SystemClock.elapsedRealtime()) {
                    LogLocation.info(s, String.valueOf(decodeStringA(-109 - 952709747 ^ 0xc4634930)));
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Stops the handler thread's looper with quitSafely, which lets messages already due be
     * handled and then ends the loop; postResult calls made afterwards are not processed.
     */
    public void quitLooper() {
        Handler handler = this.handler;
        // Guards against a missing handler so the method can be called even if the handler field
        // was cleared.
        if (handler != null && handler.getLooper() != null) {
            this.handler.getLooper().quitSafely();
            // The info log tag and message confirming the quit are built from character arrays in
            // the same way as elsewhere in this class.
            char[] tagChars = new char[14];
            tagChars[5] = (char) (0x6cfe ^ 0x6c9b);
            tagChars[3] = (char) (tagChars[5] ^ 4);
            tagChars[9] = (char) (tagChars[3] ^ 0xd);
            tagChars[7] = (char) (tagChars[3] ^ 0);
            tagChars[11] = (char) (tagChars[7] ^ 0);
            tagChars[6] = (char) (tagChars[11] ^ 0x22);
            tagChars[4] = (char) (tagChars[5] ^ 0x16);
            tagChars[8] = (char) (tagChars[3] ^ 0xd);
            tagChars[1] = (char) (tagChars[7] ^ 0x16);
            tagChars[10] = (char) (tagChars[6] ^ 0x21);
            tagChars[2] = (char) (tagChars[4] ^ 0x31);
            tagChars[0] = (char) (tagChars[11] ^ 0x29);
            tagChars[13] = (char) (tagChars[2] ^ 0x29);
            tagChars[12] = (char) (tagChars[2] ^ 0x21);
            char[] msgChars = new char[18];
            msgChars[5] = (char) (0x7e06 ^ 0x7e63);
            msgChars[4] = (char) (msgChars[5] ^ 9);
            msgChars[13] = (char) (msgChars[4] ^ 0xd);
            msgChars[16] = (char) (msgChars[5] ^ 9);
            msgChars[15] = (char) (msgChars[13] ^ 4);
            msgChars[7] = (char) (msgChars[4] ^ 0x4c);
            msgChars[0] = (char) (msgChars[4] ^ 4);
            msgChars[9] = (char) (msgChars[0] ^ 0x1d);
            msgChars[10] = (char) (msgChars[7] ^ 0x49);
            msgChars[12] = (char) (msgChars[4] ^ 0x3f);
            msgChars[2] = (char) (msgChars[15] ^ 0xb);
            msgChars[3] = (char) (msgChars[7] ^ 0x44);
            msgChars[8] = (char) (msgChars[5] ^ 0x14);
            msgChars[11] = (char) (msgChars[0] ^ 0x1c);
            msgChars[6] = (char) (msgChars[15] ^ 0x17);
            msgChars[17] = (char) (msgChars[4] ^ 0x15);
            msgChars[1] = (char) (msgChars[11] ^ 0x15);
            msgChars[14] = (char) (msgChars[16] ^ 0xa);
            LogLocation.info(String.valueOf(tagChars), String.valueOf(msgChars));
        }
    }

    /**
     * Builds the text for one shouldDeliver log line: the seed is XORed with a constant into one
     * slot, and every other slot is XORed from a slot filled before it, so the same seed always
     * yields the same characters.
     */
    private static char[] decodeStringA(int i) {
        char[] chars = new char[47];
        chars[12] = (char) (i ^ 33913);
        chars[37] = (char) (chars[12] ^ 0);
        chars[4] = (char) (chars[37] ^ 27);
        chars[0] = (char) (chars[37] ^ 27);
        chars[6] = (char) (chars[37] ^ 73);
        chars[42] = (char) (chars[12] ^ 29);
        chars[28] = (char) (chars[6] ^ 84);
        chars[22] = (char) (chars[0] ^ 23);
        chars[9] = (char) (chars[4] ^ 17);
        chars[16] = (char) (chars[6] ^ 70);
        chars[46] = (char) (chars[28] ^ 0);
        chars[31] = (char) (chars[0] ^ 28);
        chars[14] = (char) (chars[22] ^ 11);
        chars[10] = (char) (chars[6] ^ 65);
        chars[27] = (char) (chars[37] ^ 8);
        chars[26] = (char) (chars[22] ^ 23);
        chars[7] = (char) (chars[26] ^ 30);
        chars[38] = (char) (chars[27] ^ 18);
        chars[3] = (char) (chars[7] ^ 3);
        chars[44] = (char) (chars[10] ^ 12);
        chars[5] = (char) (chars[28] ^ 0);
        chars[1] = (char) (chars[31] ^ 11);
        chars[34] = (char) (chars[4] ^ 31);
        chars[30] = (char) (chars[22] ^ 10);
        chars[25] = (char) (chars[6] ^ 73);
        chars[45] = (char) (chars[1] ^ 0);
        chars[19] = (char) (chars[0] ^ 30);
        chars[43] = (char) (chars[6] ^ 0);
        chars[18] = (char) (chars[16] ^ 15);
        chars[32] = (char) (chars[7] ^ 56);
        chars[29] = (char) (chars[34] ^ 4);
        chars[39] = (char) (chars[16] ^ 70);
        chars[41] = (char) (chars[34] ^ 2);
        chars[24] = (char) (chars[19] ^ 28);
        chars[33] = (char) (chars[38] ^ 26);
        chars[15] = (char) (chars[29] ^ 73);
        chars[23] = (char) (chars[5] ^ 12);
        chars[20] = (char) (chars[22] ^ 73);
        chars[17] = (char) (chars[29] ^ 8);
        chars[36] = (char) (chars[22] ^ 69);
        chars[11] = (char) (chars[22] ^ 17);
        chars[40] = (char) (chars[20] ^ 66);
        chars[21] = (char) (chars[27] ^ 65);
        chars[13] = (char) (chars[29] ^ 6);
        chars[35] = (char) (chars[17] ^ 4);
        chars[2] = (char) (chars[25] ^ 25);
        chars[8] = (char) (chars[30] ^ 0);
        return chars;
    }

    /**
     * Same scheme as decodeStringA with its own length and constants; shouldDeliver uses its
     * output when a fix is refused for being too close to the stored one.
     */
    private static char[] decodeStringB(int i) {
        char[] chars = new char[44];
        chars[22] = (char) (i ^ 19807);
        chars[17] = (char) (chars[22] ^ 12);
        chars[7] = (char) (chars[22] ^ 1);
        chars[40] = (char) (chars[22] ^ 77);
        chars[33] = (char) (chars[40] ^ 0);
        chars[38] = (char) (chars[40] ^ 79);
        chars[8] = (char) (chars[7] ^ 3);
        chars[26] = (char) (chars[7] ^ 5);
        chars[36] = (char) (chars[33] ^ 0);
        chars[41] = (char) (chars[7] ^ 1);
        chars[39] = (char) (chars[41] ^ 25);
        chars[16] = (char) (chars[39] ^ 18);
        chars[14] = (char) (chars[39] ^ 26);
        chars[37] = (char) (chars[14] ^ 0);
        chars[43] = (char) (chars[22] ^ 25);
        chars[32] = (char) (chars[14] ^ 11);
        chars[35] = (char) (chars[41] ^ 30);
        chars[31] = (char) (chars[39] ^ 23);
        chars[34] = (char) (chars[40] ^ 73);
        chars[27] = (char) (chars[34] ^ 26);
        chars[11] = (char) (chars[36] ^ 84);
        chars[1] = (char) (chars[37] ^ 11);
        chars[25] = (char) (chars[27] ^ 55);
        chars[15] = (char) (chars[8] ^ 79);
        chars[19] = (char) (chars[37] ^ 2);
        chars[24] = (char) (chars[37] ^ 0);
        chars[29] = (char) (chars[26] ^ 8);
        chars[30] = (char) (chars[17] ^ 15);
        chars[23] = (char) (chars[41] ^ 4);
        chars[20] = (char) (chars[16] ^ 74);
        chars[5] = (char) (chars[31] ^ 23);
        chars[10] = (char) (chars[15] ^ 65);
        chars[3] = (char) (chars[32] ^ 10);
        chars[21] = (char) (chars[40] ^ 0);
        chars[4] = (char) (chars[34] ^ 27);
        chars[6] = (char) (chars[20] ^ 12);
        chars[9] = (char) (chars[23] ^ 10);
        chars[42] = (char) (chars[5] ^ 17);
        chars[12] = (char) (chars[19] ^ 5);
        chars[0] = (char) (chars[24] ^ 28);
        chars[18] = (char) (chars[3] ^ 6);
        chars[28] = (char) (chars[35] ^ 7);
        chars[13] = (char) (chars[7] ^ 3);
        chars[2] = (char) (chars[26] ^ 25);
        return chars;
    }

    /**
     * Same scheme; its text begins the log line for a fix that arrived before the interval
     * threshold, and shouldDeliver appends the elapsed milliseconds to it.
     */
    private static char[] decodeStringC(int i) {
        char[] chars = new char[40];
        chars[9] = (char) (i ^ 41169);
        chars[6] = (char) (chars[9] ^ 67);
        chars[7] = (char) (chars[9] ^ 15);
        chars[18] = (char) (chars[6] ^ 73);
        chars[2] = (char) (chars[6] ^ 80);
        chars[16] = (char) (chars[18] ^ 15);
        chars[19] = (char) (chars[9] ^ 15);
        chars[38] = (char) (chars[7] ^ 31);
        chars[36] = (char) (chars[2] ^ 80);
        chars[5] = (char) (chars[16] ^ 18);
        chars[4] = (char) (chars[38] ^ 1);
        chars[25] = (char) (chars[4] ^ 23);
        chars[3] = (char) (chars[25] ^ 10);
        chars[26] = (char) (chars[19] ^ 40);
        chars[32] = (char) (chars[5] ^ 17);
        chars[22] = (char) (chars[16] ^ 18);
        chars[14] = (char) (chars[26] ^ 42);
        chars[23] = (char) (chars[16] ^ 15);
        chars[21] = (char) (chars[19] ^ 76);
        chars[28] = (char) (chars[19] ^ 10);
        chars[0] = (char) (chars[23] ^ 27);
        chars[39] = (char) (chars[0] ^ 82);
        chars[8] = (char) (chars[5] ^ 27);
        chars[35] = (char) (chars[2] ^ 21);
        chars[29] = (char) (chars[21] ^ 70);
        chars[11] = (char) (chars[5] ^ 0);
        chars[24] = (char) (chars[8] ^ 2);
        chars[27] = (char) (chars[38] ^ 26);
        chars[30] = (char) (chars[16] ^ 3);
        chars[10] = (char) (chars[0] ^ 19);
        chars[1] = (char) (chars[39] ^ 69);
        chars[34] = (char) (chars[5] ^ 23);
        chars[31] = (char) (chars[2] ^ 2);
        chars[17] = (char) (chars[34] ^ 2);
        chars[37] = (char) (chars[26] ^ 45);
        chars[20] = (char) (chars[29] ^ 74);
        chars[15] = (char) (chars[19] ^ 76);
        chars[13] = (char) (chars[30] ^ 10);
        chars[12] = (char) (chars[9] ^ 10);
        chars[33] = (char) (chars[19] ^ 2);
        return chars;
    }

    /**
     * Same scheme, giving the fourteen-character tag that every log call in shouldDeliver uses.
     */
    private static char[] decodeStringD(int i) {
        char[] chars = new char[14];
        chars[13] = (char) (i ^ 55238);
        chars[3] = (char) (chars[13] ^ 10);
        chars[5] = (char) (chars[3] ^ 4);
        chars[4] = (char) (chars[5] ^ 22);
        chars[0] = (char) (chars[5] ^ 45);
        chars[8] = (char) (chars[0] ^ 36);
        chars[12] = (char) (chars[8] ^ 15);
        chars[2] = (char) (chars[5] ^ 39);
        chars[9] = (char) (chars[13] ^ 7);
        chars[10] = (char) (chars[0] ^ 42);
        chars[1] = (char) (chars[9] ^ 27);
        chars[6] = (char) (chars[5] ^ 38);
        chars[11] = (char) (chars[8] ^ 13);
        chars[7] = (char) (chars[10] ^ 3);
        return chars;
    }

    /**
     * Same scheme; shouldDeliver logs its text when the request carries no LocationRequest.
     */
    private static char[] decodeStringE(int i) {
        char[] chars = new char[45];
        chars[30] = (char) (i ^ 20709);
        chars[41] = (char) (chars[30] ^ 60);
        chars[23] = (char) (chars[41] ^ 1);
        chars[32] = (char) (chars[30] ^ 35);
        chars[21] = (char) (chars[30] ^ 114);
        chars[13] = (char) (chars[30] ^ 61);
        chars[7] = (char) (chars[13] ^ 3);
        chars[0] = (char) (chars[32] ^ 3);
        chars[16] = (char) (chars[7] ^ 10);
        chars[20] = (char) (chars[23] ^ 67);
        chars[11] = (char) (chars[13] ^ 27);
        chars[10] = (char) (chars[0] ^ 19);
        chars[29] = (char) (chars[23] ^ 1);
        chars[1] = (char) (chars[29] ^ 11);
        chars[34] = (char) (chars[16] ^ 3);
        chars[6] = (char) (chars[32] ^ 81);
        chars[33] = (char) (chars[23] ^ 26);
        chars[43] = (char) (chars[32] ^ 29);
        chars[40] = (char) (chars[33] ^ 85);
        chars[27] = (char) (chars[11] ^ 29);
        chars[24] = (char) (chars[10] ^ 2);
        chars[28] = (char) (chars[13] ^ 0);
        chars[37] = (char) (chars[33] ^ 85);
        chars[14] = (char) (chars[7] ^ 2);
        chars[18] = (char) (chars[0] ^ 27);
        chars[2] = (char) (chars[1] ^ 21);
        chars[3] = (char) (chars[30] ^ 61);
        chars[19] = (char) (chars[6] ^ 76);
        chars[44] = (char) (chars[41] ^ 2);
        chars[15] = (char) (chars[6] ^ 0);
        chars[22] = (char) (chars[44] ^ 0);
        chars[26] = (char) (chars[19] ^ 24);
        chars[8] = (char) (chars[30] ^ 61);
        chars[17] = (char) (chars[41] ^ 15);
        chars[36] = (char) (chars[14] ^ 26);
        chars[5] = (char) (chars[0] ^ 6);
        chars[9] = (char) (chars[28] ^ 12);
        chars[42] = (char) (chars[13] ^ 26);
        chars[25] = (char) (chars[13] ^ 14);
        chars[35] = (char) (chars[13] ^ 28);
        chars[38] = (char) (chars[6] ^ 73);
        chars[39] = (char) (chars[21] ^ 83);
        chars[12] = (char) (chars[23] ^ 6);
        chars[4] = (char) (chars[44] ^ 30);
        chars[31] = (char) (chars[23] ^ 10);
        return chars;
    }

    /**
     * Same scheme; shouldDeliver logs its text when the request's remaining update count is below
     * one.
     */
    private static char[] decodeStringF(int i) {
        char[] chars = new char[35];
        chars[28] = (char) (i ^ 64628);
        chars[1] = (char) (chars[28] ^ 4);
        chars[27] = (char) (chars[1] ^ 1);
        chars[21] = (char) (chars[1] ^ 69);
        chars[3] = (char) (chars[21] ^ 79);
        chars[7] = (char) (chars[27] ^ 8);
        chars[13] = (char) (chars[7] ^ 3);
        chars[34] = (char) (chars[28] ^ 80);
        chars[32] = (char) (chars[7] ^ 80);
        chars[23] = (char) (chars[3] ^ 26);
        chars[29] = (char) (chars[23] ^ 1);
        chars[8] = (char) (chars[34] ^ 94);
        chars[22] = (char) (chars[13] ^ 1);
        chars[26] = (char) (chars[32] ^ 76);
        chars[11] = (char) (chars[26] ^ 4);
        chars[0] = (char) (chars[28] ^ 19);
        chars[15] = (char) (chars[21] ^ 0);
        chars[20] = (char) (chars[21] ^ 12);
        chars[31] = (char) (chars[1] ^ 69);
        chars[14] = (char) (chars[11] ^ 26);
        chars[6] = (char) (chars[22] ^ 78);
        chars[33] = (char) (chars[1] ^ 69);
        chars[16] = (char) (chars[6] ^ 70);
        chars[17] = (char) (chars[8] ^ 14);
        chars[18] = (char) (chars[23] ^ 28);
        chars[9] = (char) (chars[27] ^ 7);
        chars[25] = (char) (chars[1] ^ 48);
        chars[19] = (char) (chars[13] ^ 3);
        chars[4] = (char) (chars[15] ^ 82);
        chars[5] = (char) (chars[26] ^ 4);
        chars[24] = (char) (chars[3] ^ 2);
        chars[12] = (char) (chars[27] ^ 13);
        chars[30] = (char) (chars[13] ^ 10);
        chars[2] = (char) (chars[29] ^ 4);
        chars[10] = (char) (chars[13] ^ 14);
        return chars;
    }

    /**
     * Same scheme; its text sits between the elapsed milliseconds and the provider name in the
     * too-soon log line.
     */
    private static char[] decodeStringG(int i) {
        char[] chars = new char[14];
        chars[8] = (char) (i ^ 29857);
        chars[10] = (char) (chars[8] ^ 69);
        chars[3] = (char) (chars[8] ^ 23);
        chars[11] = (char) (chars[8] ^ 12);
        chars[5] = (char) (chars[10] ^ 86);
        chars[7] = (char) (chars[5] ^ 18);
        chars[13] = (char) (chars[11] ^ 73);
        chars[1] = (char) (chars[5] ^ 86);
        chars[2] = (char) (chars[5] ^ 6);
        chars[4] = (char) (chars[2] ^ 31);
        chars[12] = (char) (chars[11] ^ 26);
        chars[9] = (char) (chars[5] ^ 4);
        chars[0] = (char) (chars[12] ^ 95);
        chars[6] = (char) (chars[3] ^ 27);
        return chars;
    }
}
