/*
 * Stand-in for GeofenceManager of the bundled marketing SDK (ralnoro mkt): the class is missing from the
 * source; written from its callers.
 */
package com.ralnoro.mkt.mobile.sdk.loc;

import android.app.Application;
import android.content.Context;

import com.ralnoro.mkt.mobile.sdk.domain.SimpleBeacon;
import com.ralnoro.mkt.mobile.sdk.domain.SimpleGeofence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the geofences the server asked the device to watch. Registering them with the platform's
 * geofencing service is left out: the marketing server that hands them out is not reachable here.
 */
public class GeofenceManager {
    private static final List<SimpleGeofence> geofences = Collections.synchronizedList(new ArrayList<SimpleGeofence>());

    public void updateGeofences(Context context, SimpleGeofence[] newGeofences) {
        synchronized (geofences) {
            geofences.clear();
            Collections.addAll(geofences, newGeofences);
        }
    }

    public void restoreGeofences(Context context) {
    }

    public void clearGeofences(Application application) {
        geofences.clear();
    }

    public List<SimpleBeacon> getBeaconsForGeofence(Context context, String geofenceId) {
        return new ArrayList<>();
    }
}
