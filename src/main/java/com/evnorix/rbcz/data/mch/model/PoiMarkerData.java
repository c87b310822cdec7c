/*
 * Holds display data for one map point: name, address, distance and opening text as strings plus
 * an int id for its type name, all set once by the constructor and read only through getters.
 */
package com.evnorix.rbcz.data.mch.model;

public class PoiMarkerData {

    private String name;
    private int typeNameResId;
    private String address;
    private String distance;
    private String openUntil;

    public PoiMarkerData(String name, int typeNameResId, String address, String distance, String openUntil) {
        this.name = name;
        this.typeNameResId = typeNameResId;
        this.address = address;
        this.distance = distance;
        this.openUntil = openUntil;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getName() {
        return name;
    }

    public String getOpenUntil() {
        return openUntil;
    }

    public int getTypeNameResId() {
        return typeNameResId;
    }

}
