/*
 * Stand-in for SimpleGeofence of the bundled marketing SDK (ralnoro mkt): the class is missing from the
 * source; written from its callers.
 */
package com.ralnoro.mkt.mobile.sdk.domain;

/**
 * A circular region the server asks the device to watch.
 */
public class SimpleGeofence {
    private String id;
    private double latitude;
    private double longitude;
    private float radius;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
