/*
 * Delivers location updates to a listener while keeping the latest fix from each of two source
 * groups and letting a selection step choose which one to report. A bundle update stores a copy of
 * its Location in cachedLocation when the provider name equals a fixed three-character string, and
 * in pendingLocation otherwise. selectLocation then picks between the two, and shouldDeliver gates
 * the report. Direct onLocationChanged updates skip that selection: they either remove a request
 * that is no longer valid or wrap the Location in a new HwLocationResult for reportLocationResult.
 */
package com.huawei.location.callback;

import android.location.Location;
import android.os.Bundle;

import com.huawei.hms.location.HwLocationResult;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.activity.model.LocationUtil2;
import com.huawei.location.lite.common.exception.LocationServiceException;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.logic.LocationProvider;
import com.huawei.location.utils.LocationReporter;
import com.huawei.secure.android.common.intent.SafeBundle;

public class LocationUpdateCallback5 extends LocationUpdateCallback3 {

    /**
     * Latest copy of a fix whose provider matched the fixed name. It stays null until such a fix
     * arrives and persists across calls, so an older value can still be chosen after later fixes
     * from other sources.
     */
    private Location cachedLocation;
    /**
     * Latest copy of a fix from any other provider; like cachedLocation, it survives between
     * bundles and may be null.
     */
    private Location pendingLocation;

    /**
     * request supplies the transaction id for the reporter builder and is kept, with the listener,
     * for the validity check and delivery.
     */
    public LocationUpdateCallback5(RequestLocationUpdatesRequest request, LocationUpdateListener onResultListener) {
        // The 25 slots are each derived by XOR from the constant or from an earlier slot, so the
        // assignment order must be kept.
        char[] apiChars = new char[25];
        apiChars[20] = (char) (0xffffd8c7 ^ 0xffffd8ab);
        apiChars[14] = (char) (apiChars[20] ^ 5);
        apiChars[24] = (char) (apiChars[14] ^ 2);
        apiChars[23] = (char) (apiChars[20] ^ 0xf);
        apiChars[12] = (char) (apiChars[24] ^ 0xa);
        apiChars[17] = (char) (apiChars[14] ^ 0x2a);
        apiChars[8] = (char) (apiChars[17] ^ 0x1c);
        apiChars[6] = (char) (apiChars[8] ^ 0x30);
        apiChars[21] = (char) (apiChars[6] ^ 0xd);
        apiChars[5] = (char) (apiChars[6] ^ 6);
        apiChars[19] = (char) (apiChars[21] ^ 0xe);
        apiChars[4] = (char) (apiChars[24] ^ 0x1f);
        apiChars[18] = (char) (apiChars[8] ^ 0x3e);
        apiChars[2] = (char) (apiChars[19] ^ 0xf);
        apiChars[3] = (char) (apiChars[17] ^ 0x22);
        apiChars[1] = (char) (apiChars[20] ^ 3);
        apiChars[22] = (char) (apiChars[12] ^ 0);
        apiChars[16] = (char) (apiChars[4] ^ 0x1a);
        apiChars[13] = (char) (apiChars[1] ^ 0x1b);
        apiChars[15] = (char) (apiChars[22] ^ 0xe);
        apiChars[10] = (char) (apiChars[24] ^ 4);
        apiChars[0] = (char) (apiChars[6] ^ 0x23);
        apiChars[7] = (char) (apiChars[5] ^ 7);
        apiChars[9] = (char) (apiChars[14] ^ 5);
        apiChars[11] = (char) (apiChars[0] ^ 0x2f);
        this.resultCallback = new LocationReporter.Builder()
                .withApiName(new String(apiChars).intern())
                .withTransactionId(request.getTid());

        this.router = onResultListener;
        this.request = request;
    }

    @Override
    public void onLocationBundle(Bundle bundle) {
        // The HwLocationResult is read from the bundle through SafeBundle, under a 16-character
        // key built the same way.
        SafeBundle safeBundle = new SafeBundle(bundle);
        char[] keyChars = new char[16];
        keyChars[8] = (char) (0xffffcdfb ^ 0xffffcd94);
        keyChars[0] = (char) (keyChars[8] ^ 7);
        keyChars[11] = (char) (keyChars[0] ^ 0xd);
        keyChars[1] = (char) (keyChars[8] ^ 0x18);
        keyChars[10] = (char) (keyChars[11] ^ 0x37);
        keyChars[5] = (char) (keyChars[0] ^ 9);
        keyChars[4] = (char) (keyChars[11] ^ 6);
        keyChars[14] = (char) (keyChars[4] ^ 0xf);
        keyChars[12] = (char) (keyChars[14] ^ 0x1f);
        keyChars[9] = (char) (keyChars[4] ^ 0xd);
        keyChars[3] = (char) (keyChars[8] ^ 0);
        keyChars[6] = (char) (keyChars[5] ^ 0x15);
        keyChars[2] = (char) (keyChars[8] ^ 0x23);
        keyChars[15] = (char) (keyChars[10] ^ 0x26);
        keyChars[13] = (char) (keyChars[1] ^ 2);
        keyChars[7] = (char) (keyChars[4] ^ 0xa);
        HwLocationResult locationResult = (HwLocationResult) safeBundle.h(new String(keyChars).intern());

        // When logLocationResult returns true, neither slot is updated and nothing is reported.
        if (this.logLocationResult(locationResult)) {
            return;
        }

        Location location = locationResult.getLocation();
        // The log line is a fixed 43-character prefix followed by the fix's provider name, written
        // under a 15-character tag.
        char[] messageChars = new char[43];
        messageChars[12] = (char) (0xffffbb9e ^ 0xffffbbd2);
        messageChars[20] = (char) (messageChars[12] ^ 0x60);
        messageChars[37] = (char) (messageChars[20] ^ 0x49);
        messageChars[41] = (char) (messageChars[12] ^ 0x3f);
        messageChars[0] = (char) (messageChars[41] ^ 0x1b);
        messageChars[2] = (char) (messageChars[41] ^ 0x1d);
        messageChars[25] = (char) (messageChars[37] ^ 4);
        messageChars[8] = (char) (messageChars[12] ^ 0x39);
        messageChars[27] = (char) (messageChars[8] ^ 0x1c);
        messageChars[21] = (char) (messageChars[12] ^ 0x6c);
        messageChars[31] = (char) (messageChars[37] ^ 0x15);
        messageChars[26] = (char) (messageChars[2] ^ 0x1a);
        messageChars[1] = (char) (messageChars[21] ^ 0x41);
        messageChars[24] = (char) (messageChars[25] ^ 2);
        messageChars[3] = (char) (messageChars[31] ^ 0x14);
        messageChars[18] = (char) (messageChars[20] ^ 0x43);
        messageChars[23] = (char) (messageChars[18] ^ 0);
        messageChars[30] = (char) (messageChars[26] ^ 0x54);
        messageChars[13] = (char) (messageChars[1] ^ 0xe);
        messageChars[17] = (char) (messageChars[1] ^ 8);
        messageChars[38] = (char) (messageChars[20] ^ 0x5e);
        messageChars[29] = (char) (messageChars[37] ^ 0xb);
        messageChars[16] = (char) (messageChars[23] ^ 0x1b);
        messageChars[9] = (char) (messageChars[29] ^ 0xb);
        messageChars[34] = (char) (messageChars[23] ^ 0x19);
        messageChars[6] = (char) (messageChars[12] ^ 0x3e);
        messageChars[7] = (char) (messageChars[29] ^ 0x28);
        messageChars[14] = (char) (messageChars[38] ^ 0x11);
        messageChars[32] = (char) (messageChars[25] ^ 0x13);
        messageChars[42] = (char) (messageChars[13] ^ 0x4f);
        messageChars[5] = (char) (messageChars[23] ^ 0xa);
        messageChars[4] = (char) (messageChars[21] ^ 0x4c);
        messageChars[35] = (char) (messageChars[37] ^ 0xc);
        messageChars[36] = (char) (messageChars[24] ^ 7);
        messageChars[39] = (char) (messageChars[37] ^ 0x45);
        messageChars[10] = (char) (messageChars[2] ^ 0x1d);
        messageChars[33] = (char) (messageChars[3] ^ 0xb);
        messageChars[11] = (char) (messageChars[35] ^ 0xd);
        messageChars[28] = (char) (messageChars[36] ^ 0xb);
        messageChars[40] = (char) (messageChars[18] ^ 6);
        messageChars[19] = (char) (messageChars[21] ^ 0x4e);
        messageChars[15] = (char) (messageChars[9] ^ 4);
        messageChars[22] = (char) (messageChars[28] ^ 3);
        String message = new String(messageChars).intern() + location.getProvider();
        char[] tagChars = new char[15];
        tagChars[2] = (char) (0xffff9589 ^ 0xffff95cf);
        tagChars[8] = (char) (tagChars[2] ^ 0x27);
        tagChars[14] = (char) (tagChars[2] ^ 0x2d);
        tagChars[4] = (char) (tagChars[8] ^ 0x12);
        tagChars[10] = (char) (tagChars[4] ^ 0x1f);
        tagChars[7] = (char) (tagChars[4] ^ 0x30);
        tagChars[3] = (char) (tagChars[4] ^ 6);
        tagChars[12] = (char) (tagChars[8] ^ 0);
        tagChars[9] = (char) (tagChars[14] ^ 7);
        tagChars[11] = (char) (tagChars[2] ^ 0x24);
        tagChars[6] = (char) (tagChars[14] ^ 0xf);
        tagChars[13] = (char) (tagChars[4] ^ 0x10);
        tagChars[0] = (char) (tagChars[6] ^ 0x2c);
        tagChars[5] = (char) (tagChars[4] ^ 0x16);
        tagChars[1] = (char) (tagChars[5] ^ 0x12);
        LogLocation.f(new String(tagChars).intern(), message);

        String provider = location.getProvider();
        // The comparison is constant.equals(provider), so a null provider falls to the else branch
        // instead of throwing.
        char[] providerChars = new char[3];
        providerChars[1] = (char) (0xffff8e7d ^ 0xffff8e0d);
        providerChars[0] = (char) (providerChars[1] ^ 0x17);
        providerChars[2] = (char) (providerChars[0] ^ 0x14);
        // 按定位来源分别缓存最近一次的位置
        if (new String(providerChars).intern().equals(provider)) {
            // A copy is stored through the Location copy constructor, so later changes to the
            // incoming object or to locationResult leave the slot unchanged.
            cachedLocation = new Location(location);
        } else {
            pendingLocation = new Location(location);
        }

        // 根据策略选择最终要上报的Location
        Location reportLocation = this.selectLocation(cachedLocation, pendingLocation);
        // On the first bundle only one slot has been filled, so selectLocation receives null for
        // the other group. The result's Location is replaced only after shouldDeliver accepts the
        // choice; a rejected choice leaves the result untouched and unsent.
        if (this.shouldDeliver(reportLocation)) {
            // The delivered result therefore carries the selected Location, which may be the
            // stored fix from the other group rather than the one this bundle brought.
            locationResult.setLocation(reportLocation);

            // 只有判单通过才上报
            this.onLocationResult(locationResult);
        }

    }

    @Override
    public void onFlagsChanged(boolean providerEnabled, boolean locationEnabled) {
        // Only providerEnabled is checked here. locationEnabled is ignored, so a disabled location
        // switch with the provider still on reports nothing.
        if (providerEnabled) {
            return;
        }
        // 当provider状态发生变化的时候上报变化信息
        this.reportAvailability(false);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Logs a fixed 30-character message under a 15-character tag; the same tag is reused for
        // the removal outcome below.
        char[] messageChars = new char[30];
        messageChars[15] = (char) (0x321e ^ 0x326a);
        messageChars[2] = (char) (messageChars[15] ^ 7);
        messageChars[7] = (char) (messageChars[15] ^ 0x1a);
        messageChars[17] = (char) (messageChars[7] ^ 1);
        messageChars[16] = (char) (messageChars[17] ^ 6);
        messageChars[18] = (char) (messageChars[16] ^ 7);
        messageChars[19] = (char) (messageChars[7] ^ 0x4e);
        messageChars[21] = (char) (messageChars[19] ^ 0x55);
        messageChars[29] = (char) (messageChars[2] ^ 0x1f);
        messageChars[14] = (char) (messageChars[15] ^ 0x15);
        messageChars[23] = (char) (messageChars[19] ^ 0x43);
        messageChars[11] = (char) (messageChars[29] ^ 0);
        messageChars[3] = (char) (messageChars[29] ^ 9);
        messageChars[0] = (char) (messageChars[23] ^ 5);
        messageChars[12] = (char) (messageChars[11] ^ 3);
        messageChars[20] = (char) (messageChars[21] ^ 6);
        messageChars[25] = (char) (messageChars[2] ^ 0);
        messageChars[28] = (char) (messageChars[12] ^ 0x1a);
        messageChars[24] = (char) (messageChars[19] ^ 0x45);
        messageChars[1] = (char) (messageChars[25] ^ 6);
        messageChars[22] = (char) (messageChars[1] ^ 0x16);
        messageChars[27] = (char) (messageChars[19] ^ 0x46);
        messageChars[10] = (char) (messageChars[28] ^ 0x55);
        messageChars[5] = (char) (messageChars[21] ^ 0x55);
        messageChars[8] = (char) (messageChars[18] ^ 0x1d);
        messageChars[13] = (char) (messageChars[8] ^ 0x10);
        messageChars[6] = (char) (messageChars[7] ^ 9);
        messageChars[9] = (char) (messageChars[29] ^ 0x1f);
        messageChars[4] = (char) (messageChars[27] ^ 2);
        messageChars[26] = (char) (messageChars[11] ^ 0x1f);
        String message = new String(messageChars).intern();
        char[] tagChars = new char[15];
        tagChars[2] = (char) (0x1aae ^ 0x1ae8);
        tagChars[11] = (char) (tagChars[2] ^ 0x24);
        tagChars[12] = (char) (tagChars[2] ^ 0x27);
        tagChars[10] = (char) (tagChars[11] ^ 0xe);
        tagChars[13] = (char) (tagChars[12] ^ 2);
        tagChars[8] = (char) (tagChars[10] ^ 0xd);
        tagChars[9] = (char) (tagChars[12] ^ 0xd);
        tagChars[4] = (char) (tagChars[8] ^ 0x12);
        tagChars[6] = (char) (tagChars[9] ^ 8);
        tagChars[1] = (char) (tagChars[9] ^ 0x1b);
        tagChars[7] = (char) (tagChars[8] ^ 0x22);
        tagChars[0] = (char) (tagChars[10] ^ 0x24);
        tagChars[3] = (char) (tagChars[0] ^ 0x3d);
        tagChars[14] = (char) (tagChars[7] ^ 0x28);
        tagChars[5] = (char) (tagChars[1] ^ 0x12);
        String tag = new String(tagChars).intern();
        LogLocation.f(tag, message);
        // 请求不再有效时移除该请求，不再上报
        if (!LocationUtil2.isRequestValid(this.request)) {
            // Removal uses the request's uuid on the object from LocationProvider.getInstance().
            // Success is logged with f, and a LocationServiceException is caught and logged with
            // c, so neither outcome escapes this callback.
            try {
                LocationProvider.getInstance().removeRequest(this.request.getUuid());
                char[] successChars = new char[29];
                successChars[9] = (char) (0x1bca ^ 0x1bb2);
                successChars[15] = (char) (successChars[9] ^ 0x11);
                successChars[26] = (char) (successChars[9] ^ 0x17);
                successChars[22] = (char) (successChars[9] ^ 0x58);
                successChars[2] = (char) (successChars[15] ^ 0x18);
                successChars[6] = (char) (successChars[2] ^ 5);
                successChars[14] = (char) (successChars[15] ^ 0x1d);
                successChars[23] = (char) (successChars[22] ^ 0x52);
                successChars[13] = (char) (successChars[26] ^ 0xe);
                successChars[18] = (char) (successChars[6] ^ 0x54);
                successChars[10] = (char) (successChars[13] ^ 0x11);
                successChars[21] = (char) (successChars[10] ^ 0x14);
                successChars[20] = (char) (successChars[23] ^ 0x1c);
                successChars[0] = (char) (successChars[22] ^ 0x52);
                successChars[17] = (char) (successChars[10] ^ 0x1e);
                successChars[11] = (char) (successChars[2] ^ 0x18);
                successChars[25] = (char) (successChars[11] ^ 4);
                successChars[27] = (char) (successChars[21] ^ 0x12);
                successChars[19] = (char) (successChars[14] ^ 0x15);
                successChars[7] = (char) (successChars[22] ^ 0);
                successChars[3] = (char) (successChars[22] ^ 0x55);
                successChars[16] = (char) (successChars[26] ^ 0);
                successChars[4] = (char) (successChars[13] ^ 4);
                successChars[24] = (char) (successChars[18] ^ 0x45);
                successChars[1] = (char) (successChars[16] ^ 0xa);
                successChars[8] = (char) (successChars[0] ^ 0x17);
                successChars[28] = (char) (successChars[0] ^ 0x17);
                successChars[12] = (char) (successChars[4] ^ 0x17);
                successChars[5] = (char) (successChars[24] ^ 0x16);
                LogLocation.f(tag, new String(successChars).intern());
            } catch (LocationServiceException e) {
                // Only the fixed failure message is logged; the caught exception itself is not
                // passed to the log.
                char[] failureChars = new char[30];
                failureChars[10] = (char) (0xffffff3f ^ 0xffffff4b);
                failureChars[5] = (char) (failureChars[10] ^ 0x54);
                failureChars[2] = (char) (failureChars[10] ^ 6);
                failureChars[19] = (char) (failureChars[2] ^ 0x11);
                failureChars[17] = (char) (failureChars[5] ^ 0x56);
                failureChars[7] = (char) (failureChars[10] ^ 0x1b);
                failureChars[29] = (char) (failureChars[2] ^ 0x1c);
                failureChars[26] = (char) (failureChars[19] ^ 0x17);
                failureChars[23] = (char) (failureChars[10] ^ 0x17);
                failureChars[8] = (char) (failureChars[7] ^ 0xc);
                failureChars[16] = (char) (failureChars[17] ^ 4);
                failureChars[18] = (char) (failureChars[16] ^ 0x1b);
                failureChars[20] = (char) (failureChars[10] ^ 0x11);
                failureChars[12] = (char) (failureChars[17] ^ 0x19);
                failureChars[14] = (char) (failureChars[26] ^ 0x27);
                failureChars[6] = (char) (failureChars[12] ^ 3);
                failureChars[9] = (char) (failureChars[20] ^ 4);
                failureChars[11] = (char) (failureChars[23] ^ 0xa);
                failureChars[25] = (char) (failureChars[16] ^ 2);
                failureChars[13] = (char) (failureChars[26] ^ 0x1a);
                failureChars[27] = (char) (failureChars[11] ^ 0);
                failureChars[22] = (char) (failureChars[11] ^ 0x11);
                failureChars[15] = (char) (failureChars[23] ^ 6);
                failureChars[0] = (char) (failureChars[9] ^ 0x15);
                failureChars[3] = (char) (failureChars[8] ^ 0xc);
                failureChars[4] = (char) (failureChars[2] ^ 5);
                failureChars[28] = (char) (failureChars[22] ^ 0x17);
                failureChars[21] = (char) (failureChars[7] ^ 0x2a);
                failureChars[24] = (char) (failureChars[21] ^ 0x20);
                failureChars[1] = (char) (failureChars[9] ^ 9);
                LogLocation.c(tag, new String(failureChars).intern());
            }
            // The method returns after either outcome, so a Location for an invalid request is
            // never reported.
            return;
        }
        // A valid request gets a fresh HwLocationResult holding only this Location. Unlike
        // onLocationBundle, no slot is updated and shouldDeliver is not called before
        // reportLocationResult.
        HwLocationResult locationResult = new HwLocationResult();
        locationResult.setLocation(location);
        this.reportLocationResult(locationResult);
    }
}
