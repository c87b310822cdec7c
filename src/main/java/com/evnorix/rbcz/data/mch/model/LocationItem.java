/*
 * An immutable latitude and longitude pair. The no-argument constructor delegates to the
 * two-argument one with (0, 0).
 */
package com.evnorix.rbcz.data.mch.model;

public class LocationItem {

    public final double latitude;
    public final double longitude;


    public LocationItem() {
        this(0, 0);
    }

    public LocationItem(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

}
