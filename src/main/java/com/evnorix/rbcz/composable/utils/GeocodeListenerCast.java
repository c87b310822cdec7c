package com.evnorix.rbcz.composable.utils;

import android.location.Geocoder;

public final class GeocodeListenerCast {

    // Casts the given object to a Geocoder.GeocodeListener.
    public static Geocoder.GeocodeListener asGeocodeListener(Object geocodeListener) {
        // Unchecked cast: any non-listener object throws ClassCastException, and null passes
        // through unchanged.
        return (Geocoder.GeocodeListener) geocodeListener;
    }

}
