/*
 * Delivers location updates that arrive as Bundles to a listener, dropping results that fail the
 * inherited checks, and reports loss of availability when the provider or the location switch is
 * off. The constructor prepares a LocationReporter builder named by a fixed API string and tagged
 * with the request's transaction id. It then stores the listener and request in inherited fields
 * for the later callbacks. onLocationBundle unpacks a HwLocationResult, lets logLocationResult end
 * handling early, and passes the result on only when shouldDeliver accepts its Location.
 */
package com.huawei.location.callback;

import android.location.Location;
import android.os.Bundle;

import com.huawei.hms.location.HwLocationResult;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.utils.LocationReporter;
import com.huawei.secure.android.common.intent.SafeBundle;

public class LocationReportCallback extends LocationUpdateCallback3 {

    /**
     * request must be non-null, because its transaction id is read here.
     */
    public LocationReportCallback(RequestLocationUpdatesRequest request, LocationUpdateListener onResultListener) {
        // Each of the 25 characters is XORed from the constant or from a slot filled earlier, so
        // the order of these assignments matters; reordering them would read a slot that is still
        // zero.
        char[] apiChars = new char[25];
        apiChars[17] = (char) (0xfffff6c1 ^ 0xfffff682);
        apiChars[22] = (char) (apiChars[17] ^ 0x22);
        apiChars[1] = (char) (apiChars[22] ^ 0xe);
        apiChars[24] = (char) (apiChars[17] ^ 0x28);
        apiChars[19] = (char) (apiChars[17] ^ 0x2f);
        apiChars[0] = (char) (apiChars[19] ^ 0x20);
        apiChars[11] = (char) (apiChars[17] ^ 0x20);
        apiChars[7] = (char) (apiChars[24] ^ 5);
        apiChars[10] = (char) (apiChars[1] ^ 0);
        apiChars[15] = (char) (apiChars[0] ^ 0x23);
        apiChars[18] = (char) (apiChars[22] ^ 0);
        apiChars[4] = (char) (apiChars[10] ^ 0x1b);
        apiChars[12] = (char) (apiChars[24] ^ 0xa);
        apiChars[16] = (char) (apiChars[24] ^ 5);
        apiChars[5] = (char) (apiChars[24] ^ 2);
        apiChars[9] = (char) (apiChars[17] ^ 0x2f);
        apiChars[3] = (char) (apiChars[17] ^ 0x22);
        apiChars[20] = (char) (apiChars[22] ^ 0xd);
        apiChars[6] = (char) (apiChars[22] ^ 0xe);
        apiChars[8] = (char) (apiChars[3] ^ 0x3e);
        apiChars[2] = (char) (apiChars[19] ^ 0xf);
        apiChars[21] = (char) (apiChars[6] ^ 0xd);
        apiChars[23] = (char) (apiChars[11] ^ 0);
        apiChars[13] = (char) (apiChars[16] ^ 0x1a);
        apiChars[14] = (char) (apiChars[3] ^ 8);
        // The builder keeps the API name and transaction id, so results reported later through
        // resultCallback carry them.
        this.resultCallback = new LocationReporter.Builder()
                .withApiName(new String(apiChars).intern())
                .withTransactionId(request.getTid());

        this.router = onResultListener;
        this.request = request;
    }

    @Override
    protected void onLocationBundle(Bundle bundle) {
        // Builds the log tag and then a fixed 15-character message the same way, and logs the
        // arrival of each bundle before it is read.
        char[] tagChars = new char[16];
        tagChars[10] = (char) (0x172d ^ 0x1741);
        tagChars[5] = (char) (tagChars[10] ^ 1);
        tagChars[3] = (char) (tagChars[10] ^ 3);
        tagChars[8] = (char) (tagChars[5] ^ 0x2e);
        tagChars[11] = (char) (tagChars[8] ^ 0x2f);
        tagChars[1] = (char) (tagChars[11] ^ 0x1b);
        tagChars[7] = (char) (tagChars[8] ^ 0x2d);
        tagChars[14] = (char) (tagChars[10] ^ 0xf);
        tagChars[6] = (char) (tagChars[11] ^ 3);
        tagChars[12] = (char) (tagChars[7] ^ 0xc);
        tagChars[2] = (char) (tagChars[6] ^ 0x2c);
        tagChars[13] = (char) (tagChars[10] ^ 0xd);
        tagChars[15] = (char) (tagChars[3] ^ 4);
        tagChars[4] = (char) (tagChars[13] ^ 0xc);
        tagChars[9] = (char) (tagChars[8] ^ 0x22);
        tagChars[0] = (char) (tagChars[7] ^ 0x26);
        String tag = new String(tagChars).intern();
        char[] messageChars = new char[15];
        messageChars[6] = (char) (0xffff9209 ^ 0xffff927b);
        messageChars[1] = (char) (messageChars[6] ^ 0x13);
        messageChars[3] = (char) (messageChars[6] ^ 0x16);
        messageChars[11] = (char) (messageChars[3] ^ 0x10);
        messageChars[8] = (char) (messageChars[3] ^ 0xb);
        messageChars[14] = (char) (messageChars[8] ^ 1);
        messageChars[7] = (char) (messageChars[1] ^ 0x2d);
        messageChars[4] = (char) (messageChars[11] ^ 0x18);
        messageChars[9] = (char) (messageChars[14] ^ 0xd);
        messageChars[0] = (char) (messageChars[11] ^ 0x1c);
        messageChars[10] = (char) (messageChars[3] ^ 5);
        messageChars[5] = (char) (messageChars[9] ^ 6);
        messageChars[2] = (char) (messageChars[8] ^ 1);
        messageChars[13] = (char) (messageChars[1] ^ 0xe);
        messageChars[12] = (char) (messageChars[3] ^ 0xd);
        LogLocation.f(tag, new String(messageChars).intern());
        // SafeBundle wraps the raw Bundle and the value is read through it: h returns the entry
        // stored under the 16-character key, which is cast to HwLocationResult.
        SafeBundle safeBundle = new SafeBundle(bundle);
        char[] keyChars = new char[16];
        keyChars[11] = (char) (0x7915 ^ 0x7970);
        keyChars[8] = (char) (keyChars[11] ^ 0xa);
        keyChars[10] = (char) (keyChars[11] ^ 0x37);
        keyChars[15] = (char) (keyChars[10] ^ 0x26);
        keyChars[12] = (char) (keyChars[10] ^ 0x21);
        keyChars[2] = (char) (keyChars[8] ^ 0x23);
        keyChars[1] = (char) (keyChars[11] ^ 0x12);
        keyChars[13] = (char) (keyChars[15] ^ 1);
        keyChars[3] = (char) (keyChars[1] ^ 0x18);
        keyChars[5] = (char) (keyChars[13] ^ 0x14);
        keyChars[14] = (char) (keyChars[15] ^ 0x18);
        keyChars[0] = (char) (keyChars[2] ^ 0x24);
        keyChars[9] = (char) (keyChars[10] ^ 0x3c);
        keyChars[6] = (char) (keyChars[1] ^ 3);
        keyChars[7] = (char) (keyChars[8] ^ 6);
        keyChars[4] = (char) (keyChars[8] ^ 0xc);
        HwLocationResult locationResult = (HwLocationResult) safeBundle.h(new String(keyChars).intern());

        // A true return ends handling here, before getLocation is called on the result.
        if (this.logLocationResult(locationResult)) {
            return;
        }

        Location location = locationResult.getLocation();

        // Only a Location accepted by shouldDeliver reaches the listener; any other is dropped
        // without a report.
        if (this.shouldDeliver(location)) {
            this.onLocationResult(locationResult);
        }
    }

    @Override
    public void onFlagsChanged(boolean providerEnabled, boolean locationEnabled) {
        // Availability is reported as false whenever either flag is off; for example,
        // providerEnabled true with locationEnabled false still reports. Nothing is sent when both
        // are on, so a return to full availability is not reported here.
        if (providerEnabled && locationEnabled) {
            return;
        }
        // 当provider状态发生变化的时候上报变化信息
        this.reportAvailability(false);
    }

}
