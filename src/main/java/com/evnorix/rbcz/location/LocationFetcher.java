package com.evnorix.rbcz.location;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationServices;

import javax.annotation.Nullable;

public
@SuppressLint("MissingPermission")
class LocationFetcher implements LifecycleObserver
{
    private @NonNull Fragment fragment;
    private boolean permissionRequested;
    private LocationCallback callback;
    private FusedLocationProviderClient locationClient;
    private Location lastLocation;
    private @Nullable LocationListener listener;

    LocationFetcher(@NonNull Fragment fragment)
    {
        this.fragment = fragment;
        fragment.getLifecycle().addObserver(this);
        locationClient = LocationServices.getFusedLocationProviderClient(fragment.getContext());
        LocationFetcher$1 locationCallback = new LocationFetcher$1();
        locationCallback.fetcher = this;
        callback = locationCallback;
    }

    static void deliverLocation(LocationFetcher f, Location location) { f.handleLocation(location); }

    private LocationRequest createRequest()
    {
    	return LocationRequest
                .create()
                .setInterval(10000L)
                .setFastestInterval(5000L)
                .setPriority(100);
    }

    private boolean hasLocationPermission()
    {
        return (PackageManager.PERMISSION_GRANTED ==
                ContextCompat.checkSelfPermission(fragment.getContext(),
                	new String(buildCheckChars((0x14d26923 ^ 0x4e3be384) + 18)).intern()));
    }

    private void handleLocation(Location location)
    {
        if (location.getAccuracy() < 500.0F)
        {
            lastLocation = location;
            if (null != listener)
                listener.onLocation(location);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause()
    {
        locationClient.removeLocationUpdates(callback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume()
    {
        if (hasLocationPermission())
            locationClient.requestLocationUpdates(createRequest(), callback, null);
        else if (!permissionRequested)
        {
            permissionRequested = true;
            fragment.requestPermissions(
                new String[] {new String(buildRequestChars(-13 - 392098721 ^ 0xef0a5fb9)).intern()}, 1);
        }
    }

    private char[] buildRequestChars(int seed)
    {
        char[] chars = new char[39];
        chars[13] = (char) (0x5398 ^ seed);
        chars[8] = (char) (chars[13] ^ 3);
        chars[38] = (char) (chars[8] ^ 0x3e);
        chars[32] = (char) (chars[8] ^ 0x3f);
        chars[14] = (char) (chars[13] ^ 0);
        chars[2] = (char) (chars[8] ^ 0x14);
        chars[5] = (char) (chars[14] ^ 0x1a);
        chars[6] = (char) (chars[14] ^ 0x17);
        chars[31] = (char) (chars[14] ^ 0x3f);
        chars[27] = (char) (chars[6] ^ 0x2d);
        chars[35] = (char) (chars[5] ^ 0x3d);
        chars[30] = (char) (chars[31] ^ 0x13);
        chars[16] = (char) (chars[32] ^ 0x20);
        chars[4] = (char) (chars[31] ^ 0x23);
        chars[24] = (char) (chars[6] ^ 0x37);
        chars[21] = (char) (chars[4] ^ 0x2c);
        chars[11] = (char) (chars[8] ^ 0x1d);
        chars[7] = (char) (chars[24] ^ 0x7d);
        chars[1] = (char) (chars[27] ^ 0x27);
        chars[26] = (char) (chars[4] ^ 0x29);
        chars[25] = (char) (chars[38] ^ 0x11);
        chars[15] = (char) (chars[24] ^ 0x3a);
        chars[33] = (char) (chars[11] ^ 0x2e);
        chars[19] = (char) (chars[16] ^ 0x2e);
        chars[34] = (char) (chars[2] ^ 0x25);
        chars[37] = (char) (chars[2] ^ 0x2b);
        chars[3] = (char) (chars[8] ^ 2);
        chars[9] = (char) (chars[14] ^ 0x16);
        chars[18] = (char) (chars[37] ^ 0x61);
        chars[36] = (char) (chars[21] ^ 0xa);
        chars[10] = (char) (chars[24] ^ 0x21);
        chars[12] = (char) (chars[11] ^ 4);
        chars[22] = (char) (chars[21] ^ 6);
        chars[20] = (char) (chars[13] ^ 0x30);
        chars[29] = (char) (chars[34] ^ 4);
        chars[0] = (char) (chars[18] ^ 0x4f);
        chars[23] = (char) (chars[30] ^ 0xc);
        chars[17] = (char) (chars[9] ^ 0xb);
        chars[28] = (char) (chars[1] ^ 0x20);
        return chars;
    }

    private char[] buildCheckChars(int seed)
    {
        char[] chars = new char[39];
        chars[2] = (char) (0xffff8add ^ seed);
        chars[24] = (char) (chars[2] ^ 0x37);
        chars[26] = (char) (chars[2] ^ 0x22);
        chars[25] = (char) (chars[2] ^ 0x3b);
        chars[23] = (char) (chars[26] ^ 0x15);
        chars[37] = (char) (chars[24] ^ 0x1c);
        chars[32] = (char) (chars[25] ^ 0x10);
        chars[18] = (char) (chars[32] ^ 0x61);
        chars[29] = (char) (chars[37] ^ 0xa);
        chars[3] = (char) (chars[25] ^ 0x2d);
        chars[6] = (char) (chars[25] ^ 0x3b);
        chars[9] = (char) (chars[32] ^ 0x2a);
        chars[38] = (char) (chars[32] ^ 1);
        chars[16] = (char) (chars[23] ^ 0x3c);
        chars[27] = (char) (chars[9] ^ 0x2c);
        chars[7] = (char) (chars[37] ^ 0x61);
        chars[5] = (char) (chars[26] ^ 0x2f);
        chars[22] = (char) (chars[5] ^ 0x2c);
        chars[34] = (char) (chars[18] ^ 0x6f);
        chars[31] = (char) (chars[3] ^ 0x3e);
        chars[10] = (char) (chars[29] ^ 0x37);
        chars[35] = (char) (chars[23] ^ 7);
        chars[19] = (char) (chars[18] ^ 0x6f);
        chars[4] = (char) (chars[32] ^ 0x20);
        chars[17] = (char) (chars[5] ^ 7);
        chars[28] = (char) (chars[31] ^ 2);
        chars[14] = (char) (chars[10] ^ 1);
        chars[1] = (char) (chars[27] ^ 0x27);
        chars[11] = (char) (chars[19] ^ 0x2c);
        chars[33] = (char) (chars[4] ^ 0x2c);
        chars[15] = (char) (chars[25] ^ 0x36);
        chars[0] = (char) (chars[9] ^ 4);
        chars[12] = (char) (chars[31] ^ 0x25);
        chars[8] = (char) (chars[34] ^ 0x31);
        chars[21] = (char) (chars[33] ^ 0);
        chars[20] = (char) (chars[2] ^ 0x27);
        chars[36] = (char) (chars[28] ^ 7);
        chars[13] = (char) (chars[34] ^ 0x32);
        chars[30] = (char) (chars[9] ^ 0x3a);
        return chars;
    }

    public interface LocationListener
    {
        public void onLocation(Location location);
    }
}
