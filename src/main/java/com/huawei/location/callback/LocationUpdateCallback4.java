/*
 * Takes location fixes from a result bundle or from direct Location callbacks and keeps the latest
 * copy of each in one of two slots. The slot is chosen by comparing the fix's provider name with a
 * three-character constant. After each bundle fix, selectLocation chooses between both slots, and
 * the choice is reported only when isReportable accepts it. onLocationChanged instead branches on
 * LocationUtil2.isRequestExpired. When that returns true, the fix is delivered, either directly or
 * through the superclass. When it returns false, the request is removed from LocationProvider. Log
 * texts and lookup keys are assembled at runtime from XOR-chained char arrays.
 */
package com.huawei.location.callback;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.location.HwLocationResult;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.activity.model.LocationUtil2;
import com.huawei.location.logic.LocationProvider;
import com.huawei.location.lite.common.exception.LocationServiceException;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.secure.android.common.intent.SafeBundle;

/**
 * Location update callback that keeps the latest fix per provider kind.
 */
public class LocationUpdateCallback4 extends LocationUpdateCallback2 {
    /**
     * Copy of the latest fix whose provider did not match the constant. It is null until the first
     * such fix, and the shown code never clears it, so selectLocation may receive an old value
     * here.
     */
    private Location fallbackLocation;
    /**
     * Copy of the latest fix whose provider matched the constant, with the same
     * null-until-first-fix rule as the other slot.
     */
    private Location primaryLocation;

    /**
     * Initialization method
     *
     * @param request location update request
     * @param callbackCenter Location Callback
     */
    public LocationUpdateCallback4(RequestLocationUpdatesRequest request, LocationUpdateListener callbackCenter) {
        super(request, callbackCenter);
    }

    /**
     * Handles a location result delivered in a bundle.
     *
     * @param locationBundle bundle holding the result
     */
    @Override
    protected void onLocationBundle(Bundle locationBundle) {
        // The incoming bundle is wrapped in SafeBundle, and the result object is fetched from the
        // wrapper by a key built below.
        SafeBundle safeBundle = new SafeBundle(locationBundle);
        char[] resultKeyChars = new char[16];
        // Each entry is derived from entries set earlier, starting from one seed, so these
        // assignments cannot be reordered without changing the key.
        resultKeyChars[4] = (char) (0x4466 ^ 0x4405);
        resultKeyChars[7] = (char) (resultKeyChars[4] ^ 0xa);
        resultKeyChars[10] = (char) (resultKeyChars[7] ^ 0x3b);
        resultKeyChars[5] = (char) (resultKeyChars[10] ^ 0x33);
        resultKeyChars[9] = (char) (resultKeyChars[10] ^ 0x3c);
        resultKeyChars[2] = (char) (resultKeyChars[9] ^ 0x22);
        resultKeyChars[8] = (char) (resultKeyChars[5] ^ 0xe);
        resultKeyChars[13] = (char) (resultKeyChars[7] ^ 0x1c);
        resultKeyChars[0] = (char) (resultKeyChars[7] ^ 1);
        resultKeyChars[3] = (char) (resultKeyChars[13] ^ 0x1a);
        resultKeyChars[11] = (char) (resultKeyChars[8] ^ 0xa);
        resultKeyChars[15] = (char) (resultKeyChars[0] ^ 0x1c);
        resultKeyChars[6] = (char) (resultKeyChars[2] ^ 0x38);
        resultKeyChars[1] = (char) (resultKeyChars[10] ^ 0x25);
        resultKeyChars[12] = (char) (resultKeyChars[4] ^ 0x10);
        resultKeyChars[14] = (char) (resultKeyChars[2] ^ 0x20);
        // The fetched value is cast to HwLocationResult, so any other stored type fails here with
        // a ClassCastException.
        final HwLocationResult result = (HwLocationResult) safeBundle.h(new String(resultKeyChars).intern());
        // When isInvalidResult rejects the result, the method returns before either slot changes
        // or anything is reported.
        if (isInvalidResult(result)) return;

        Location location = result.getLocation();
        // Log prefix built the same way; the fix's provider name is appended to it below.
        char[] messageChars = new char[43];
        messageChars[20] = (char) (0x2d83 ^ 0x2daf);
        messageChars[25] = (char) (messageChars[20] ^ 0x4d);
        messageChars[2] = (char) (messageChars[25] ^ 0xf);
        messageChars[11] = (char) (messageChars[25] ^ 5);
        messageChars[4] = (char) (messageChars[11] ^ 8);
        messageChars[24] = (char) (messageChars[20] ^ 0x4f);
        messageChars[7] = (char) (messageChars[11] ^ 0x22);
        messageChars[41] = (char) (messageChars[24] ^ 0x10);
        messageChars[15] = (char) (messageChars[4] ^ 0xd);
        messageChars[30] = (char) (messageChars[20] ^ 0xc);
        messageChars[23] = (char) (messageChars[2] ^ 1);
        messageChars[9] = (char) (messageChars[11] ^ 1);
        messageChars[13] = (char) (messageChars[23] ^ 0);
        messageChars[28] = (char) (messageChars[4] ^ 3);
        messageChars[17] = (char) (messageChars[2] ^ 7);
        messageChars[39] = (char) (messageChars[2] ^ 0x4e);
        messageChars[18] = (char) (messageChars[41] ^ 0x1c);
        messageChars[27] = (char) (messageChars[4] ^ 5);
        messageChars[1] = (char) (messageChars[2] ^ 0xf);
        messageChars[8] = (char) (messageChars[28] ^ 0x1a);
        messageChars[40] = (char) (messageChars[27] ^ 0);
        messageChars[6] = (char) (messageChars[15] ^ 0x13);
        messageChars[0] = (char) (messageChars[13] ^ 7);
        messageChars[19] = (char) (messageChars[4] ^ 2);
        messageChars[26] = (char) (messageChars[19] ^ 0x1a);
        messageChars[5] = (char) (messageChars[28] ^ 0xa);
        messageChars[34] = (char) (messageChars[15] ^ 0x17);
        messageChars[35] = (char) (messageChars[11] ^ 0xd);
        messageChars[16] = (char) (messageChars[18] ^ 0x1b);
        messageChars[42] = (char) (messageChars[30] ^ 0);
        messageChars[36] = (char) (messageChars[20] ^ 0x48);
        messageChars[12] = (char) (messageChars[19] ^ 0x22);
        messageChars[14] = (char) (messageChars[20] ^ 0x4f);
        messageChars[29] = (char) (messageChars[17] ^ 7);
        messageChars[10] = (char) (messageChars[30] ^ 0x53);
        messageChars[33] = (char) (messageChars[36] ^ 0xb);
        messageChars[22] = (char) (messageChars[39] ^ 0x4c);
        messageChars[32] = (char) (messageChars[9] ^ 0x17);
        messageChars[31] = (char) (messageChars[9] ^ 0x15);
        messageChars[3] = (char) (messageChars[20] ^ 0x48);
        messageChars[37] = (char) (messageChars[6] ^ 0x17);
        messageChars[38] = (char) (messageChars[31] ^ 2);
        messageChars[21] = (char) (messageChars[6] ^ 0x52);
        String message = new String(messageChars).intern() + location.getProvider();
        char[] temp = new char[17];
        // Log tag, built from its own seed and chain.
        temp[5] = (char) (0xfffffab4 ^ 0xfffffaf2);
        temp[11] = (char) (temp[5] ^ 0x2a);
        temp[3] = (char) (temp[11] ^ 9);
        temp[16] = (char) (temp[3] ^ 0xe);
        temp[8] = (char) (temp[11] ^ 0x2b);
        temp[1] = (char) (temp[5] ^ 0x33);
        temp[2] = (char) (temp[11] ^ 0x1f);
        temp[14] = (char) (temp[3] ^ 4);
        temp[10] = (char) (temp[5] ^ 0x27);
        temp[13] = (char) (temp[1] ^ 0x17);
        temp[15] = (char) (temp[11] ^ 0xf);
        temp[12] = (char) (temp[14] ^ 0xd);
        temp[6] = (char) (temp[12] ^ 3);
        temp[7] = (char) (temp[11] ^ 0x1e);
        temp[4] = (char) (temp[6] ^ 0xb);
        temp[9] = (char) (temp[2] ^ 0x30);
        temp[0] = (char) (temp[16] ^ 0x2d);
        String s4 = new String(temp).intern();
        LogLocation.info(s4, message);

        String provider = location.getProvider();
        char[] providerChars = new char[3];
        // Three-character provider constant. Calling equals on the constant means a null provider
        // goes to the else branch and lands in fallbackLocation.
        providerChars[1] = (char) (0x1104 ^ 0x1174);
        providerChars[0] = (char) (providerChars[1] ^ 0x17);
        providerChars[2] = (char) (providerChars[0] ^ 0x14);
        if (new String(providerChars).intern().equals(provider)) {
            // Android's copy constructor stores a separate Location, so later changes to the
            // incoming object do not reach the slot.
            primaryLocation = new Location(location);
        } else {
            fallbackLocation = new Location(location);
        }

        // The choice uses both slots, so a fix from one provider kind can be reported together
        // with, or instead of, the older fix kept from the other kind.
        Location resultLocation = selectLocation(primaryLocation, fallbackLocation);
        if (isReportable(resultLocation)) {
            // The chosen location replaces the one that arrived, so the report carries the
            // selected fix.
            result.setLocation(resultLocation);
            // The awaiting-first-result flag is cleared before reportResult runs. When
            // isReportable rejects the choice, both the flag and the report are left alone,
            // although the slots were already updated.
            awaitingFirstResult.set(false);
            reportResult(result);
        }
    }

    /**
     * Method for callback location
     *
     * @param location Location Type
     */
    @Override
    public void onLocationChanged(Location location) {
        // Entry log message built from an XOR chain, logged below under a tag that every log in
        // this method shares.
        char[] messageChars = new char[34];
        messageChars[16] = (char) (0x6ed5 ^ 0x6eba);
        messageChars[13] = (char) (messageChars[16] ^ 0x1c);
        messageChars[23] = (char) (messageChars[16] ^ 0x4f);
        messageChars[19] = (char) (messageChars[16] ^ 0x1b);
        messageChars[15] = (char) (messageChars[19] ^ 0x18);
        messageChars[17] = (char) (messageChars[13] ^ 0x10);
        messageChars[32] = (char) (messageChars[16] ^ 0x1a);
        messageChars[21] = (char) (messageChars[17] ^ 0xc);
        messageChars[14] = (char) (messageChars[17] ^ 0x43);
        messageChars[0] = (char) (messageChars[32] ^ 0x13);
        messageChars[20] = (char) (messageChars[23] ^ 0x49);
        messageChars[26] = (char) (messageChars[17] ^ 0);
        messageChars[6] = (char) (messageChars[14] ^ 0x4f);
        messageChars[18] = (char) (messageChars[13] ^ 0x12);
        messageChars[2] = (char) (messageChars[0] ^ 0x15);
        messageChars[30] = (char) (messageChars[26] ^ 0x10);
        messageChars[8] = (char) (messageChars[13] ^ 0x34);
        messageChars[5] = (char) (messageChars[16] ^ 0x29);
        messageChars[25] = (char) (messageChars[15] ^ 0x19);
        messageChars[11] = (char) (messageChars[15] ^ 2);
        messageChars[12] = (char) (messageChars[13] ^ 0);
        messageChars[3] = (char) (messageChars[18] ^ 4);
        messageChars[33] = (char) (messageChars[12] ^ 0x1f);
        messageChars[9] = (char) (messageChars[32] ^ 0x55);
        messageChars[31] = (char) (messageChars[18] ^ 7);
        messageChars[1] = (char) (messageChars[16] ^ 0x1a);
        messageChars[24] = (char) (messageChars[13] ^ 0);
        messageChars[7] = (char) (messageChars[13] ^ 1);
        messageChars[10] = (char) (messageChars[11] ^ 9);
        messageChars[22] = (char) (messageChars[14] ^ 0x4e);
        messageChars[28] = (char) (messageChars[25] ^ 0x10);
        messageChars[29] = (char) (messageChars[18] ^ 0x12);
        messageChars[4] = (char) (messageChars[18] ^ 5);
        messageChars[27] = (char) (messageChars[33] ^ 0xf);
        String s1 = new String(messageChars).intern();
        char[] temp = new char[17];
        temp[8] = (char) (0x66e0 ^ 0x66a7);
        temp[13] = (char) (temp[8] ^ 0x25);
        temp[4] = (char) (temp[8] ^ 0x23);
        temp[5] = (char) (temp[13] ^ 0x24);
        temp[12] = (char) (temp[4] ^ 8);
        temp[9] = (char) (temp[8] ^ 4);
        temp[10] = (char) (temp[5] ^ 0x27);
        temp[3] = (char) (temp[12] ^ 9);
        temp[16] = (char) (temp[12] ^ 7);
        temp[15] = (char) (temp[4] ^ 7);
        temp[6] = (char) (temp[15] ^ 0xc);
        temp[7] = (char) (temp[10] ^ 0x13);
        temp[14] = (char) (temp[6] ^ 0xe);
        temp[2] = (char) (temp[7] ^ 1);
        temp[1] = (char) (temp[4] ^ 0x11);
        temp[11] = (char) (temp[12] ^ 0);
        temp[0] = (char) (temp[9] ^ 5);
        String s2 = new String(temp).intern();
        LogLocation.info(s2, s1);
        // Only the true branch delivers the fix; the false branch removes the request and delivers
        // nothing.
        if (LocationUtil2.isRequestExpired(request)) {
            String provider = location.getProvider();
            char[] providerChars = new char[3];
            // A separate three-character provider constant, built by its own chain.
            providerChars[2] = (char) (0x37f6 ^ 0x3785);
            providerChars[1] = (char) (providerChars[2] ^ 3);
            providerChars[0] = (char) (providerChars[1] ^ 0x17);
            // TextUtils.equals compares with null tolerance; since the constant is never null, a
            // null provider is treated as a mismatch and goes to the superclass.
            if (TextUtils.equals(new String(providerChars).intern(), provider)) {
                char[] logChars = new char[23];
                logChars[12] = (char) (0x7ec ^ 0x79a);
                logChars[21] = (char) (logChars[12] ^ 0x19);
                logChars[11] = (char) (logChars[12] ^ 0x1f);
                logChars[9] = (char) (logChars[11] ^ 8);
                logChars[18] = (char) (logChars[11] ^ 0x1a);
                logChars[13] = (char) (logChars[11] ^ 0xc);
                logChars[15] = (char) (logChars[9] ^ 6);
                logChars[5] = (char) (logChars[12] ^ 0);
                logChars[7] = (char) (logChars[18] ^ 0x53);
                logChars[1] = (char) (logChars[9] ^ 4);
                logChars[8] = (char) (logChars[11] ^ 7);
                logChars[19] = (char) (logChars[12] ^ 0x56);
                logChars[14] = (char) (logChars[19] ^ 0);
                logChars[16] = (char) (logChars[1] ^ 0xb);
                logChars[10] = (char) (logChars[18] ^ 7);
                logChars[3] = (char) (logChars[14] ^ 0x45);
                logChars[17] = (char) (logChars[13] ^ 0x16);
                logChars[6] = (char) (logChars[14] ^ 0x45);
                logChars[2] = (char) (logChars[9] ^ 2);
                logChars[20] = (char) (logChars[14] ^ 0x4c);
                logChars[0] = (char) (logChars[18] ^ 1);
                logChars[22] = (char) (logChars[11] ^ 0xa);
                logChars[4] = (char) (logChars[21] ^ 6);
                LogLocation.info(s2, new String(logChars).intern());
                // A matching fix is wrapped in a fresh HwLocationResult and sent with
                // sendResultMessage, bypassing both the slots and the superclass.
                HwLocationResult result = new HwLocationResult();
                result.setLocation(location);
                sendResultMessage(result);
                // The return keeps super.onLocationChanged from also handling a fix that was
                // already sent.
                return;
            }
            // Non-matching providers are handed to the inherited handling unchanged.
            super.onLocationChanged(location);
            return;
        }
        try {
            // The request is removed by its UUID, and a success message is logged only when
            // removal does not throw.
            LocationProvider.getInstance().removeRequest(request.getUuid());
            char[] cs3 = new char[29];
            cs3[16] = (char) (0xffff967b ^ 0xffff9614);
            cs3[6] = (char) (cs3[16] ^ 0x1b);
            cs3[14] = (char) (cs3[6] ^ 0);
            cs3[9] = (char) (cs3[6] ^ 0xc);
            cs3[23] = (char) (cs3[9] ^ 0xa);
            cs3[27] = (char) (cs3[9] ^ 0xe);
            cs3[26] = (char) (cs3[14] ^ 0x1b);
            cs3[22] = (char) (cs3[27] ^ 0x56);
            cs3[24] = (char) (cs3[14] ^ 0x11);
            cs3[5] = (char) (cs3[6] ^ 7);
            cs3[28] = (char) (cs3[22] ^ 0x45);
            cs3[3] = (char) (cs3[14] ^ 1);
            cs3[13] = (char) (cs3[24] ^ 4);
            cs3[25] = (char) (cs3[16] ^ 2);
            cs3[11] = (char) (cs3[16] ^ 6);
            cs3[20] = (char) (cs3[3] ^ 0x1b);
            cs3[15] = (char) (cs3[5] ^ 0x1a);
            cs3[7] = (char) (cs3[25] ^ 0x4d);
            cs3[0] = (char) (cs3[5] ^ 1);
            cs3[10] = (char) (cs3[5] ^ 3);
            cs3[12] = (char) (cs3[16] ^ 0x1d);
            cs3[18] = (char) (cs3[14] ^ 0x54);
            cs3[17] = (char) (cs3[28] ^ 0xb);
            cs3[21] = (char) (cs3[23] ^ 0x16);
            cs3[1] = (char) (cs3[27] ^ 0x13);
            cs3[2] = (char) (cs3[9] ^ 9);
            cs3[8] = (char) (cs3[15] ^ 0xc);
            cs3[4] = (char) (cs3[20] ^ 0xb);
            cs3[19] = (char) (cs3[3] ^ 0x14);
            LogLocation.info(s2, new String(cs3).intern());
        } catch (LocationServiceException e) {
            char[] cs2 = new char[30];
            cs2[13] = (char) (0x5c1b ^ 0x5c75);
            cs2[3] = (char) (cs2[13] ^ 1);
            cs2[6] = (char) (cs2[3] ^ 3);
            cs2[16] = (char) (cs2[3] ^ 0x1d);
            cs2[7] = (char) (cs2[13] ^ 1);
            cs2[20] = (char) (cs2[7] ^ 0xa);
            cs2[10] = (char) (cs2[6] ^ 0x18);
            cs2[19] = (char) (cs2[7] ^ 0xc);
            cs2[27] = (char) (cs2[19] ^ 0xa);
            cs2[14] = (char) (cs2[6] ^ 0x3f);
            cs2[17] = (char) (cs2[19] ^ 0x15);
            cs2[0] = (char) (cs2[3] ^ 0x1b);
            cs2[2] = (char) (cs2[17] ^ 4);
            cs2[18] = (char) (cs2[20] ^ 0xc);
            cs2[1] = (char) (cs2[14] ^ 0x3b);
            cs2[21] = (char) (cs2[10] ^ 0x31);
            cs2[24] = (char) (cs2[17] ^ 0x13);
            cs2[23] = (char) (cs2[18] ^ 0xa);
            cs2[29] = (char) (cs2[6] ^ 2);
            cs2[25] = (char) (cs2[14] ^ 0x23);
            cs2[8] = (char) (cs2[24] ^ 6);
            cs2[28] = (char) (cs2[2] ^ 0x1d);
            cs2[15] = (char) (cs2[25] ^ 0x15);
            cs2[5] = (char) (cs2[27] ^ 0x49);
            cs2[11] = (char) (cs2[27] ^ 0);
            cs2[12] = (char) (cs2[23] ^ 0xc);
            cs2[22] = (char) (cs2[19] ^ 0x1b);
            cs2[9] = (char) (cs2[10] ^ 0x15);
            cs2[4] = (char) (cs2[14] ^ 0x24);
            cs2[26] = (char) (cs2[1] ^ 0x1c);
            LogLocation.error(s2, new String(cs2).intern());
        }
    }
}
