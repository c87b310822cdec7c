/*
 * Answers a location-availability request from the last known location and then reports the call.
 * onRequest asks the LocationProvider singleton for its last location. It sets status 0 when a
 * location exists and 1001 when none does, wraps the LocationAvailability in a
 * GetLocationAvailabilityResponse, serializes it to JSON and passes it with a status to doExecute.
 * Only after that does it fill the inherited errorCode and reportBuilder and send a report, so the
 * reply always goes out before the report is built. Every log tag, log message and report API name
 * is assembled at runtime from character arrays rather than written as literals.
 */
package com.huawei.location;

import android.location.Location;

import com.huawei.hms.location.LocationAvailability;
import com.huawei.hms.support.api.entity.location.common.LocationBaseRequest;
import com.huawei.hms.support.api.entity.location.locationavailability.GetLocationAvailabilityResponse;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.logic.LocationProvider;
import com.huawei.location.router.RouterResponse;
import com.huawei.location.router.entity.StatusInfo;
import com.huawei.location.utils.EntityJsonCodec;
import com.huawei.location.utils.LocationReporter;

/**
 * Holds no state of its own; each onRequest call overwrites and uses the inherited errorCode and
 * reportBuilder for that request alone.
 */
public class GetAvailabilityTaskCall extends BaseApiRequest {
    private static final String TAG = "GetLocationAvailabilityApi";

    @Override // com.huawei.location.BaseApiRequest
    public void onRequest(String str) {
        // Each entry of tagChars is XORed from a fixed seed at index 13 or from an entry set
        // earlier. The statements must stay in this order: moving one above its source would read
        // an unset char and produce a different tag.
        char[] tagChars = new char[26];
        tagChars[13] = (char) (0xfffff3e6 ^ 0xfffff387);
        tagChars[25] = (char) (tagChars[13] ^ 8);
        tagChars[0] = (char) (tagChars[13] ^ 0x26);
        tagChars[20] = (char) (tagChars[25] ^ 0);
        tagChars[18] = (char) (tagChars[13] ^ 8);
        tagChars[1] = (char) (tagChars[18] ^ 0xc);
        tagChars[23] = (char) (tagChars[25] ^ 0x28);
        tagChars[22] = (char) (tagChars[25] ^ 0x10);
        tagChars[12] = (char) (tagChars[0] ^ 0x31);
        tagChars[8] = (char) (tagChars[23] ^ 0x28);
        tagChars[24] = (char) (tagChars[23] ^ 0x31);
        tagChars[21] = (char) (tagChars[12] ^ 2);
        tagChars[10] = (char) (tagChars[18] ^ 7);
        tagChars[2] = (char) (tagChars[20] ^ 0x1d);
        tagChars[19] = (char) (tagChars[8] ^ 5);
        tagChars[4] = (char) (tagChars[24] ^ 0x1f);
        tagChars[3] = (char) (tagChars[21] ^ 0x38);
        tagChars[16] = (char) (tagChars[8] ^ 8);
        tagChars[5] = (char) (tagChars[3] ^ 0x2f);
        tagChars[14] = (char) (tagChars[21] ^ 0x1d);
        tagChars[9] = (char) (tagChars[22] ^ 0x16);
        tagChars[15] = (char) (tagChars[13] ^ 0xd);
        tagChars[6] = (char) (tagChars[3] ^ 0x2d);
        tagChars[7] = (char) (tagChars[25] ^ 0x1d);
        tagChars[11] = (char) (tagChars[7] ^ 0x35);
        tagChars[17] = (char) (tagChars[16] ^ 3);
        // intern() returns the pooled canonical copy, so repeated requests share one String
        // instead of keeping a new one per call.
        String requestTag = new String(tagChars).intern();
        // The start message is built the same way from a seed at index 19. It is logged with
        // requestTag before any work is done.
        char[] startChars = new char[33];
        startChars[19] = (char) (0xffffa5cf ^ 0xffffa5ad);
        startChars[6] = (char) (startChars[19] ^ 7);
        startChars[17] = (char) (startChars[19] ^ 0xe);
        startChars[13] = (char) (startChars[17] ^ 0x2d);
        startChars[10] = (char) (startChars[13] ^ 6);
        startChars[21] = (char) (startChars[17] ^ 0);
        startChars[14] = (char) (startChars[21] ^ 0x1a);
        startChars[18] = (char) (startChars[21] ^ 0xd);
        startChars[30] = (char) (startChars[14] ^ 0x17);
        startChars[15] = (char) (startChars[19] ^ 3);
        startChars[25] = (char) (startChars[14] ^ 0x22);
        startChars[31] = (char) (startChars[15] ^ 0xd);
        startChars[9] = (char) (startChars[17] ^ 0x4c);
        startChars[23] = (char) (startChars[6] ^ 0x11);
        startChars[7] = (char) (startChars[25] ^ 0x27);
        startChars[16] = (char) (startChars[25] ^ 0x3d);
        startChars[26] = (char) (startChars[15] ^ 0);
        startChars[27] = (char) (startChars[19] ^ 0x11);
        startChars[22] = (char) (startChars[9] ^ 0x49);
        startChars[29] = (char) (startChars[30] ^ 0x22);
        startChars[32] = (char) (startChars[14] ^ 0x1a);
        startChars[11] = (char) (startChars[10] ^ 0x22);
        startChars[3] = (char) (startChars[15] ^ 4);
        startChars[8] = (char) (startChars[19] ^ 0x16);
        startChars[4] = (char) (startChars[18] ^ 0x10);
        startChars[0] = (char) (startChars[32] ^ 3);
        startChars[24] = (char) (startChars[13] ^ 0x38);
        startChars[20] = (char) (startChars[29] ^ 0x2a);
        startChars[12] = (char) (startChars[6] ^ 0x11);
        startChars[5] = (char) (startChars[12] ^ 1);
        startChars[2] = (char) (startChars[23] ^ 0x26);
        startChars[1] = (char) (startChars[14] ^ 0x18);
        startChars[28] = (char) (startChars[5] ^ 0x1e);
        LogLocation.info(requestTag, new String(startChars).intern());
        // Availability depends only on whether the provider holds a last location right now. No
        // fresh fix is requested, so the answer reflects cached state.
        LocationProvider provider = LocationProvider.getInstance();
        LocationAvailability locationAvailability = new LocationAvailability();
        Location location = provider.getLastLocation();
        // This tag is used by both the success and the failure log below, so it is built before
        // the branch.
        char[] logTagChars = new char[17];
        logTagChars[1] = (char) (0x6637 ^ 0x6640);
        logTagChars[3] = (char) (logTagChars[1] ^ 0x18);
        logTagChars[4] = (char) (logTagChars[1] ^ 0x14);
        logTagChars[7] = (char) (logTagChars[1] ^ 0x1e);
        logTagChars[2] = (char) (logTagChars[3] ^ 0x23);
        logTagChars[5] = (char) (logTagChars[1] ^ 0x16);
        logTagChars[12] = (char) (logTagChars[1] ^ 0x19);
        logTagChars[10] = (char) (logTagChars[4] ^ 0x2e);
        logTagChars[11] = (char) (logTagChars[1] ^ 0x16);
        logTagChars[16] = (char) (logTagChars[7] ^ 0x1b);
        logTagChars[15] = (char) (logTagChars[7] ^ 0xc);
        logTagChars[6] = (char) (logTagChars[10] ^ 0x39);
        logTagChars[0] = (char) (logTagChars[1] ^ 0x3f);
        logTagChars[13] = (char) (logTagChars[16] ^ 0x13);
        logTagChars[9] = (char) (logTagChars[3] ^ 1);
        logTagChars[8] = (char) (logTagChars[9] ^ 1);
        logTagChars[14] = (char) (logTagChars[8] ^ 8);
        String tag = new String(logTagChars).intern();
        // For example, with a cached fix the status becomes 0 and an info line is logged. With
        // none, status 1001 is set and an error line is logged, but the method still carries on
        // and sends a response.
        if (location != null) {
            char[] successChars = new char[28];
            successChars[6] = (char) (0xffff891f ^ 0xffff896c);
            successChars[27] = (char) (successChars[6] ^ 0x1f);
            successChars[4] = (char) (successChars[6] ^ 0x1f);
            successChars[16] = (char) (successChars[4] ^ 2);
            successChars[9] = (char) (successChars[6] ^ 0x1f);
            successChars[12] = (char) (successChars[4] ^ 0xd);
            successChars[25] = (char) (successChars[4] ^ 0xa);
            successChars[13] = (char) (successChars[9] ^ 0x18);
            successChars[10] = (char) (successChars[6] ^ 0x1c);
            successChars[26] = (char) (successChars[13] ^ 1);
            successChars[15] = (char) (successChars[10] ^ 0);
            successChars[14] = (char) (successChars[6] ^ 0x1a);
            successChars[18] = (char) (successChars[13] ^ 7);
            successChars[0] = (char) (successChars[13] ^ 0x13);
            successChars[5] = (char) (successChars[14] ^ 8);
            successChars[7] = (char) (successChars[18] ^ 7);
            successChars[1] = (char) (successChars[7] ^ 0x11);
            successChars[3] = (char) (successChars[13] ^ 0x54);
            successChars[22] = (char) (successChars[0] ^ 2);
            successChars[2] = (char) (successChars[4] ^ 0x18);
            successChars[11] = (char) (successChars[12] ^ 2);
            successChars[17] = (char) (successChars[15] ^ 0x4f);
            successChars[20] = (char) (successChars[3] ^ 0x43);
            successChars[23] = (char) (successChars[18] ^ 0);
            successChars[8] = (char) (successChars[23] ^ 0x53);
            successChars[19] = (char) (successChars[26] ^ 0);
            successChars[24] = (char) (successChars[4] ^ 0x1f);
            successChars[21] = (char) (successChars[11] ^ 0);
            LogLocation.info(tag, new String(successChars).intern());
            locationAvailability.setLocationStatus(0);
        } else {
            char[] failureChars = new char[24];
            failureChars[18] = (char) (0xffffb627 ^ 0xffffb641);
            failureChars[9] = (char) (failureChars[18] ^ 0xa);
            failureChars[17] = (char) (failureChars[9] ^ 0x4c);
            failureChars[7] = (char) (failureChars[9] ^ 0x18);
            failureChars[19] = (char) (failureChars[17] ^ 0x41);
            failureChars[6] = (char) (failureChars[7] ^ 7);
            failureChars[3] = (char) (failureChars[18] ^ 0x46);
            failureChars[15] = (char) (failureChars[18] ^ 9);
            failureChars[8] = (char) (failureChars[17] ^ 0);
            failureChars[23] = (char) (failureChars[15] ^ 0xb);
            failureChars[0] = (char) (failureChars[7] ^ 0x13);
            failureChars[1] = (char) (failureChars[17] ^ 0x45);
            failureChars[10] = (char) (failureChars[0] ^ 8);
            failureChars[4] = (char) (failureChars[18] ^ 0xa);
            failureChars[20] = (char) (failureChars[9] ^ 5);
            failureChars[14] = (char) (failureChars[1] ^ 0xc);
            failureChars[21] = (char) (failureChars[17] ^ 0x4c);
            failureChars[22] = (char) (failureChars[0] ^ 2);
            failureChars[11] = (char) (failureChars[9] ^ 0xf);
            failureChars[13] = (char) (failureChars[19] ^ 0x15);
            failureChars[16] = (char) (failureChars[15] ^ 1);
            failureChars[5] = (char) (failureChars[23] ^ 5);
            failureChars[12] = (char) (failureChars[8] ^ 0x41);
            failureChars[2] = (char) (failureChars[5] ^ 0x15);
            LogLocation.error(tag, new String(failureChars).intern());
            // The 1001 no-location status travels inside the response body, not in statusInfo.
            locationAvailability.setLocationStatus(1001);
        }
        // statusInfo carries codes 0 and 0 in both branches, so the router sees a successful call
        // even when availability is 1001.
        StatusInfo statusInfo = new StatusInfo(0, 0, new String(new char[0]).intern());
        GetLocationAvailabilityResponse getLocationAvailabilityResponse = new GetLocationAvailabilityResponse();
        LocationBaseRequest request = new LocationBaseRequest();
        // request is filled from str only so it can be attached to the report below; the response
        // built next does not use it.
        EntityJsonCodec.fromJson(str, request);
        getLocationAvailabilityResponse.setLocationAvailability(locationAvailability);
        // The caller receives the serialized response here, before any of the reporting steps that
        // follow.
        doExecute(new RouterResponse(EntityJsonCodec.toJson(getLocationAvailabilityResponse), statusInfo));
        // errorCode is always "0", including the 1001 case, so the report records success whenever
        // this method reaches its end.
        this.errorCode = String.valueOf(0);
        LocationReporter.Builder builder = this.reportBuilder;
        // The report's API name is assembled the same way from a seed at index 4. As above, each
        // entry depends on one set earlier, so the order must be kept.
        char[] apiNameChars = new char[32];
        apiNameChars[4] = (char) (0x5f70 ^ 0x5f04);
        apiNameChars[21] = (char) (apiNameChars[4] ^ 2);
        apiNameChars[9] = (char) (apiNameChars[4] ^ 0x13);
        apiNameChars[8] = (char) (apiNameChars[4] ^ 0x2b);
        apiNameChars[24] = (char) (apiNameChars[9] ^ 0xb);
        apiNameChars[25] = (char) (apiNameChars[24] ^ 0xd);
        apiNameChars[5] = (char) (apiNameChars[24] ^ 5);
        apiNameChars[0] = (char) (apiNameChars[9] ^ 0x2b);
        apiNameChars[7] = (char) (apiNameChars[9] ^ 9);
        apiNameChars[3] = (char) (apiNameChars[21] ^ 0x17);
        apiNameChars[30] = (char) (apiNameChars[5] ^ 0x1d);
        apiNameChars[11] = (char) (apiNameChars[21] ^ 2);
        apiNameChars[10] = (char) (apiNameChars[8] ^ 0x3a);
        apiNameChars[23] = (char) (apiNameChars[5] ^ 0);
        apiNameChars[6] = (char) (apiNameChars[21] ^ 0x19);
        apiNameChars[12] = (char) (apiNameChars[8] ^ 0x13);
        apiNameChars[13] = (char) (apiNameChars[6] ^ 0);
        apiNameChars[19] = (char) (apiNameChars[9] ^ 9);
        apiNameChars[22] = (char) (apiNameChars[25] ^ 0);
        apiNameChars[18] = (char) (apiNameChars[9] ^ 8);
        apiNameChars[20] = (char) (apiNameChars[24] ^ 0x2d);
        apiNameChars[16] = (char) (apiNameChars[3] ^ 0x15);
        apiNameChars[31] = (char) (apiNameChars[30] ^ 0xd);
        apiNameChars[14] = (char) (apiNameChars[21] ^ 0x15);
        apiNameChars[28] = (char) (apiNameChars[19] ^ 2);
        apiNameChars[17] = (char) (apiNameChars[10] ^ 0xc);
        apiNameChars[26] = (char) (apiNameChars[14] ^ 1);
        apiNameChars[15] = (char) (apiNameChars[24] ^ 0xd);
        apiNameChars[27] = (char) (apiNameChars[8] ^ 0x36);
        apiNameChars[29] = (char) (apiNameChars[16] ^ 0x1d);
        apiNameChars[1] = (char) (apiNameChars[14] ^ 0xc);
        apiNameChars[2] = (char) (apiNameChars[10] ^ 6);
        builder.withApiName(new String(apiNameChars).intern());
        this.reportBuilder.withBaseRequest(request);
        // build() runs only after the API name and base request are set on the builder, so the
        // report carries both along with the errorCode set above.
        this.reportBuilder.build().report(this.errorCode);
    }
}
