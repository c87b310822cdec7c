/*
 * Holds one bounding geofence and an array of region geofences, and renders a short summary of
 * them in toString. The class annotation tags it with a versioned geofence media type string. The
 * getters and setters store and return the given references, the array included, as they are.
 * toString joins a prefix built at runtime, the bounding region's latitude and longitude, a middle
 * text and the region count, and puts one shared placeholder text in place of whichever part is
 * null.
 */
package com.ralnoro.mkt.mobile.sdk.domain;

/**
 * <p>GeofenceContainer is a POJO representation of the data necessary to represent a
 * geofence compatible for use with Google Play Services.</p>
 *
 */
@VersionedAPIData(contentType = "application/vnd.sas.tag.mobile.geofence+json;version=1")
public class GeofenceContainer {

    /**
     * May be null, and toString then prints the placeholder instead of coordinates.
     */
    private SimpleGeofence boundingRegion;

    /**
     * Null is allowed and is printed as the placeholder.
     */
    private SimpleGeofence[] regions;

    public SimpleGeofence getBoundingRegion() {
        return boundingRegion;
    }

    public SimpleGeofence[] getRegions() {
        // Returns the stored array itself, so element changes made through it show up in this
        // object.
        return regions;
    }

    public void setBoundingRegion(SimpleGeofence boundingRegion) {
        this.boundingRegion = boundingRegion;
    }

    public void setRegions(SimpleGeofence[] regions) {
        this.regions = regions;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // Built by XOR chains like the other texts: one constant pair seeds the first entry and
        // the rest derive from entries already set.
        char[] prefix = new char[17];
        prefix[6] = (char) (0xffffbf0e ^ 0xffffbf60);
        prefix[5] = (char) (prefix[6] ^ 7);
        prefix[15] = (char) (prefix[5] ^ 0x53);
        prefix[4] = (char) (prefix[6] ^ 0xa);
        prefix[13] = (char) (prefix[6] ^ 1);
        prefix[10] = (char) (prefix[15] ^ 0x5f);
        prefix[0] = (char) (prefix[5] ^ 0x2b);
        prefix[11] = (char) (prefix[13] ^ 8);
        prefix[16] = (char) (prefix[0] ^ 0x62);
        prefix[3] = (char) (prefix[16] ^ 0x4e);
        prefix[2] = (char) (prefix[4] ^ 0x11);
        prefix[1] = (char) (prefix[0] ^ 0x2d);
        prefix[8] = (char) (prefix[4] ^ 0x44);
        prefix[14] = (char) (prefix[8] ^ 0x4e);
        prefix[9] = (char) (prefix[13] ^ 0x1d);
        prefix[12] = (char) (prefix[2] ^ 0x1c);
        prefix[7] = (char) (prefix[8] ^ 0x47);
        b.append(new String(prefix).intern());

        char[] emptyChars = new char[4];
        emptyChars[2] = (char) (0x4faa ^ 0x4fc6);
        emptyChars[0] = (char) (emptyChars[2] ^ 2);
        emptyChars[1] = (char) (emptyChars[2] ^ 0x19);
        emptyChars[3] = (char) (emptyChars[1] ^ 0x19);
        // Shared by both null cases, so a missing bounding region and missing regions print the
        // same marker.
        String emptyText = new String(emptyChars).intern();

        String boundingData = emptyText;
        if (boundingRegion != null) {
            char[] separator = {(char) (0xffffe4b2 ^ 0xffffe49e)};
            // The two values are concatenated in their default string forms with the one-char
            // separator between them.
            boundingData = boundingRegion.getLatitude() + new String(separator).intern() + boundingRegion.getLongitude();
        }
        b.append(boundingData);
        char[] middle = new char[3];
        middle[0] = (char) (0x2624 ^ 0x2604);
        middle[1] = (char) (middle[0] ^ 0xb);
        middle[2] = (char) (middle[1] ^ 0xb);
        b.append(new String(middle).intern());

        String regionData = emptyText;
        if (regions != null) {
            if (regions == null) {
                char[] fallback = {(char) (0xfffffa6f ^ 0xfffffa5f)};
                regionData = new String(fallback).intern();
            } else {
                char[] suffix = new char[8];
                suffix[5] = (char) (0xffffee7e ^ 0xffffee11);
                suffix[6] = (char) (suffix[5] ^ 1);
                suffix[0] = (char) (suffix[6] ^ 0x4e);
                suffix[3] = (char) (suffix[0] ^ 0x47);
                suffix[1] = (char) (suffix[3] ^ 0x15);
                suffix[7] = (char) (suffix[6] ^ 0x1d);
                suffix[4] = (char) (suffix[5] ^ 6);
                suffix[2] = (char) (suffix[5] ^ 0xa);
                // Only the count is printed, not the regions themselves. An array of 3 gives 3
                // followed by the suffix text, and an empty array gives 0 with the suffix.
                regionData = regions.length + new String(suffix).intern();
            }
        }
        b.append(regionData);
        return b.toString();
    }

}
