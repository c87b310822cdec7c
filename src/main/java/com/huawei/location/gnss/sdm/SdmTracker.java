/*
 * Connects one caller token to the Sdm location source by registering a single listener and later
 * removing it. startUpdates always calls stopUpdates first, so at most one listener is registered
 * through this tracker at a time. The shared listener field records the registered listener, and
 * null means nothing is registered. Each location the listener receives is handed to
 * LocationUpdateDispatcher with the callback from the token. isSupported asks Sdm whether a given
 * minimum time and distance can be served, and answers false when no Sdm is present.
 */
package com.huawei.location.gnss.sdm;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.sdm.Sdm;
import com.huawei.location.sdm.SdmLocationListener;

class SdmTracker {
    /**
     * The listener currently registered with sdm. startUpdates sets it just before registering,
     * and stopUpdates clears it only after removing it.
     */
    private SdmLocationListener listener = null;
    /**
     * Created in the constructor; every method checks for null and backs off instead of calling
     * it.
     */
    @Nullable
    private Sdm sdm = null;

    SdmTracker() {
        this.sdm = new Sdm();
    }

    @RequiresPermission(anyOf = "android.permission.ACCESS_FINE_LOCATION")
    void stopUpdates() {
        // A local copy, so the null check and the removal below both use the same listener
        // reference.
        SdmLocationListener currentListener = this.listener;
        // The log tag is built before the branches so that all three outcomes below log under it.
        char[] tagChars = new char[10];
        tagChars[9] = (char) (0xd81 ^ 0xdf3);
        tagChars[7] = (char) (tagChars[9] ^ 2);
        tagChars[0] = (char) (tagChars[9] ^ 0x21);
        tagChars[8] = (char) (tagChars[0] ^ 0x36);
        tagChars[1] = (char) (tagChars[7] ^ 0x14);
        tagChars[5] = (char) (tagChars[1] ^ 5);
        tagChars[6] = (char) (tagChars[1] ^ 0x14);
        tagChars[4] = (char) (tagChars[1] ^ 0x16);
        tagChars[3] = (char) (tagChars[5] ^ 0x36);
        tagChars[2] = (char) (tagChars[1] ^ 9);
        String tag = new String(tagChars).intern();
        // Nothing is registered, so the method only logs at info level and returns, which makes
        // repeated calls a no-op.
        if (currentListener == null) {
            char[] chars = new char[12];
            chars[2] = (char) (0xffffeb7f ^ 0xffffeb5f);
            chars[4] = (char) (chars[2] ^ 0x45);
            chars[3] = (char) (chars[2] ^ 0x4e);
            chars[8] = (char) (chars[4] ^ 0x16);
            chars[10] = (char) (chars[4] ^ 0xa);
            chars[9] = (char) (chars[8] ^ 7);
            chars[1] = (char) (chars[9] ^ 0x1b);
            chars[7] = (char) (chars[1] ^ 0x4f);
            chars[5] = (char) (chars[7] ^ 0x45);
            chars[0] = (char) (chars[2] ^ 0x4e);
            chars[11] = (char) (chars[4] ^ 0x15);
            chars[6] = (char) (chars[2] ^ 0x44);
            LogLocation.info(tag, new String(chars).intern());
            return;
        }
        Sdm currentSdm = this.sdm;
        // Without an Sdm nothing can be removed, so an error is logged and the listener field is
        // left as it was.
        if (currentSdm == null) {
            char[] chars = new char[14];
            chars[12] = (char) (0x14a5 ^ 0x14ca);
            chars[4] = (char) (chars[12] ^ 0xb);
            chars[2] = (char) (chars[4] ^ 0x44);
            chars[6] = (char) (chars[4] ^ 0x44);
            chars[11] = (char) (chars[6] ^ 0x54);
            chars[9] = (char) (chars[4] ^ 0x44);
            chars[5] = (char) (chars[2] ^ 0x4d);
            chars[13] = (char) (chars[6] ^ 0x50);
            chars[10] = (char) (chars[6] ^ 0x53);
            chars[1] = (char) (chars[2] ^ 0x4f);
            chars[3] = (char) (chars[1] ^ 0x1c);
            chars[8] = (char) (chars[2] ^ 0x4f);
            chars[0] = (char) (chars[10] ^ 0x1d);
            chars[7] = (char) (chars[11] ^ 0);
            LogLocation.error(tag, new String(chars).intern());
            return;
        }
        // The listener is removed before the field is cleared, so it is never dropped while still
        // registered.
        currentSdm.removeLocationUpdates(currentListener);
        this.listener = null;
        char[] chars = new char[16];
        chars[7] = (char) (0xffffa2a0 ^ 0xffffa2d0);
        chars[10] = (char) (chars[7] ^ 5);
        chars[9] = (char) (chars[7] ^ 3);
        chars[1] = (char) (chars[10] ^ 0x11);
        chars[8] = (char) (chars[7] ^ 0x50);
        chars[13] = (char) (chars[8] ^ 0x45);
        chars[12] = (char) (chars[1] ^ 7);
        chars[6] = (char) (chars[10] ^ 0x1a);
        chars[15] = (char) (chars[6] ^ 0x1c);
        chars[14] = (char) (chars[15] ^ 0);
        chars[0] = (char) (chars[14] ^ 0);
        chars[2] = (char) (chars[8] ^ 0x4d);
        chars[3] = (char) (chars[12] ^ 0x43);
        chars[4] = (char) (chars[7] ^ 3);
        chars[5] = (char) (chars[12] ^ 0x17);
        chars[11] = (char) (chars[14] ^ 0x10);
        LogLocation.info(tag, new String(chars).intern());
    }

    @RequiresPermission(anyOf = "android.permission.ACCESS_FINE_LOCATION")
    void startUpdates(@NonNull Token2 token) {
        // Removes any earlier listener first, so a repeated start does not leave two listeners
        // delivering locations.
        stopUpdates();
        Sdm currentSdm = this.sdm;
        char[] tagChars = new char[10];
        tagChars[6] = (char) (0xfffff4b5 ^ 0xfffff4c5);
        tagChars[1] = (char) (tagChars[6] ^ 0x14);
        tagChars[4] = (char) (tagChars[6] ^ 2);
        tagChars[9] = (char) (tagChars[1] ^ 0x16);
        tagChars[7] = (char) (tagChars[4] ^ 2);
        tagChars[5] = (char) (tagChars[4] ^ 0x13);
        tagChars[3] = (char) (tagChars[6] ^ 0x27);
        tagChars[2] = (char) (tagChars[9] ^ 0x1f);
        tagChars[8] = (char) (tagChars[4] ^ 0x17);
        tagChars[0] = (char) (tagChars[4] ^ 0x21);
        String tag = new String(tagChars).intern();
        // With no Sdm an error is logged and no listener is created or stored, so the tracker
        // stays idle.
        if (currentSdm == null) {
            char[] chars = new char[15];
            chars[6] = (char) (0x3f1e ^ 0x3f3e);
            chars[0] = (char) (chars[6] ^ 0x4e);
            chars[12] = (char) (chars[0] ^ 0xf);
            chars[7] = (char) (chars[6] ^ 0x54);
            chars[1] = (char) (chars[12] ^ 0xe);
            chars[8] = (char) (chars[7] ^ 0x1b);
            chars[9] = (char) (chars[7] ^ 0x54);
            chars[3] = (char) (chars[1] ^ 0x1c);
            chars[5] = (char) (chars[1] ^ 2);
            chars[2] = (char) (chars[3] ^ 0x53);
            chars[13] = (char) (chars[1] ^ 0x1d);
            chars[4] = (char) (chars[7] ^ 0x10);
            chars[10] = (char) (chars[9] ^ 0x53);
            chars[14] = (char) (chars[5] ^ 0x19);
            chars[11] = (char) (chars[12] ^ 0x15);
            LogLocation.error(tag, new String(chars).intern());
            return;
        }
        SdmLocationListener newListener = new SdmLocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The token is cast to SdmUpdateToken each time a location arrives, so a token of
                // another Token2 type fails here with a ClassCastException rather than when the
                // request is made.
                LocationUpdateDispatcher.dispatchLocation(((SdmUpdateToken) token).callback, location);
            }
        };
        // Stored before the request so that a later stopUpdates can find it and remove it.
        this.listener = newListener;
        currentSdm.requestLocationUpdates(newListener);
        char[] chars = new char[17];
        chars[14] = (char) (0x3e13 ^ 0x3e76);
        chars[16] = (char) (chars[14] ^ 0x16);
        chars[3] = (char) (chars[16] ^ 0x53);
        chars[4] = (char) (chars[3] ^ 0x53);
        chars[2] = (char) (chars[16] ^ 0x1e);
        chars[7] = (char) (chars[16] ^ 1);
        chars[6] = (char) (chars[2] ^ 0xc);
        chars[0] = (char) (chars[14] ^ 0x16);
        chars[13] = (char) (chars[2] ^ 0xe);
        chars[10] = (char) (chars[13] ^ 0x10);
        chars[15] = (char) (chars[6] ^ 0x12);
        chars[9] = (char) (chars[16] ^ 0x53);
        chars[1] = (char) (chars[14] ^ 1);
        chars[12] = (char) (chars[10] ^ 0x10);
        chars[8] = (char) (chars[12] ^ 0x17);
        chars[11] = (char) (chars[1] ^ 0x11);
        chars[5] = (char) (chars[11] ^ 1);
        LogLocation.info(tag, new String(chars).intern());
    }

    /**
     * Reports false when there is no Sdm, and otherwise passes both limits straight to
     * Sdm.support.
     */
    boolean isSupported(long minTime, float minDistance) {
        Sdm currentSdm = this.sdm;
        if (currentSdm == null) {
            return false;
        }
        return currentSdm.support(minTime, minDistance);
    }

    /**
     * Has no members; it only types the token argument, which startUpdates later casts to
     * SdmUpdateToken.
     */
    interface Token2 {
    }
}
