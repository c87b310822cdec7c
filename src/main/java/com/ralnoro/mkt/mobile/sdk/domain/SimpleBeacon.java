/*
 * Stand-in for SimpleBeacon of the bundled marketing SDK (ralnoro mkt): the class is missing from the
 * source; written from its callers.
 */
package com.ralnoro.mkt.mobile.sdk.domain;

/**
 * A beacon to look for inside a geofence.
 */
public class SimpleBeacon {
    private String beaconUUID;

    public String getBeaconUUID() {
        return beaconUUID;
    }

    public void setBeaconUUID(String beaconUUID) {
        this.beaconUUID = beaconUUID;
    }
}
