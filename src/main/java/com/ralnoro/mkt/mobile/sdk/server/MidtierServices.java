/*
 * Stand-in for MidtierServices of the bundled marketing SDK (ralnoro mkt): the class is missing from the
 * source; written from its callers.
 */
package com.ralnoro.mkt.mobile.sdk.server;

import com.ralnoro.mkt.mobile.sdk.domain.AdRequestRedirect;
import com.ralnoro.mkt.mobile.sdk.domain.ErrorData;
import com.ralnoro.mkt.mobile.sdk.domain.EventList;
import com.ralnoro.mkt.mobile.sdk.domain.GeofenceContainer;
import com.ralnoro.mkt.mobile.sdk.domain.IdentityData;

/**
 * The SDK's client of the marketing ("midtier") server. That server is an outside host that is not
 * reachable from here: every request fails with MidtierServicesException, and the SDK keeps its
 * events queued offline.
 */
public class MidtierServices {
    private static final int NOT_REACHABLE = 503;

    private static MidtierServicesException notReachable() {
        ErrorData data = new ErrorData();
        data.setCode(NOT_REACHABLE);
        data.setMessage("the marketing server is not reachable");
        return new MidtierServicesException(data);
    }

    public boolean isServerReachable() throws MidtierServicesException {
        return false;
    }

    public boolean hasSessionCookie() {
        return false;
    }

    public void sendEvents(EventList events) throws MidtierServicesException {
        throw notReachable();
    }

    public void postIdentity(String key, IdentityData identity) throws MidtierServicesException {
        throw notReachable();
    }

    public void deleteResource(String deviceId, String token) throws MidtierServicesException {
        throw notReachable();
    }

    public void deleteWithFlag(String identity, boolean removeDeviceData) throws MidtierServicesException {
        throw notReachable();
    }

    public GeofenceContainer fetchGeofences(double latitude, double longitude) throws MidtierServicesException {
        throw notReachable();
    }

    public AdRequestRedirect fetchAdRedirect(String adUrl, String appId, String sessionId) throws MidtierServicesException {
        throw notReachable();
    }
}
