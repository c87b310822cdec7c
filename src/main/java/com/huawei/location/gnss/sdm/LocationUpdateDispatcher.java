/*
 * Fans out location fixes from an SdmTracker engine to any number of Android LocationListeners,
 * each filtered by its own minimum time and distance. The constructor creates the engine only when
 * a reflective availability check passes. requestLocationUpdates asks the engine whether the
 * thresholds are supported, wraps the listener in a ThrottledListener, and on the first
 * registration starts the engine with an SdmLocationCallback built around this dispatcher.
 * dispatchLocation hands each fix to every wrapper, and each wrapper decides on its own whether to
 * forward it. removeLocationUpdates drops a wrapper and stops the engine once no wrappers remain.
 */
package com.huawei.location.gnss.sdm;

import android.location.Location;
import android.location.LocationListener;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.ReflectionUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine, the wrapper list and the running flag together decide when startUpdates and
 * stopUpdates are called, so the two calls alternate, beginning with a start.
 */
public class LocationUpdateDispatcher {
    
    
    /**
     * Checks the name built by availabilityKey through ReflectionUtils, logs the outcome under a
     * tag built in place, and returns that same result for the constructor to decide whether an
     * engine exists.
     */
    private static boolean isEngineAvailable() {
        char[] nameChars = availabilityKey(1076396572 - -646799602 - 32);
        boolean isAvailable = ReflectionUtils.isAvailable(new String(nameChars).intern());
        // Each tag character comes from a constant or an earlier slot by XOR, so a slot must be
        // assigned before any slot derived from it.
        char[] tagChars = new char[11];
        tagChars[1] = (char) (0xffffc3d0 ^ 0xffffc3b4);
        tagChars[10] = (char) (tagChars[1] ^ 0x16);
        tagChars[9] = (char) (tagChars[1] ^ 1);
        tagChars[6] = (char) (tagChars[1] ^ 0x12);
        tagChars[0] = (char) (tagChars[9] ^ 0x36);
        tagChars[7] = (char) (tagChars[9] ^ 0xc);
        tagChars[5] = (char) (tagChars[6] ^ 0x19);
        tagChars[2] = (char) (tagChars[0] ^ 0x3e);
        tagChars[3] = (char) (tagChars[1] ^ 0x34);
        tagChars[8] = (char) (tagChars[3] ^ 0x34);
        tagChars[4] = (char) (tagChars[10] ^ 0);
        String tag = new String(tagChars).intern();
        // Success logs at info level and returns true; otherwise control falls through to a
        // warning and false.
        if (isAvailable) {
            char[] messageChars = new char[11];
            messageChars[1] = (char) (0xcc1 ^ 0xcb4);
            messageChars[3] = (char) (messageChars[1] ^ 5);
            messageChars[8] = (char) (messageChars[1] ^ 6);
            messageChars[6] = (char) (messageChars[1] ^ 1);
            messageChars[0] = (char) (messageChars[8] ^ 0);
            messageChars[5] = (char) (messageChars[3] ^ 2);
            messageChars[7] = (char) (messageChars[3] ^ 0x50);
            messageChars[10] = (char) (messageChars[8] ^ 0x1e);
            messageChars[4] = (char) (messageChars[5] ^ 0x1d);
            messageChars[2] = (char) (messageChars[5] ^ 2);
            messageChars[9] = (char) (messageChars[0] ^ 0x17);
            LogLocation.i(tag, new String(messageChars).intern());
            return true;
        }
        char[] messageChars = new char[15];
        messageChars[7] = (char) (0xfffff1e3 ^ 0xfffff193);
        messageChars[3] = (char) (messageChars[7] ^ 0x50);
        messageChars[6] = (char) (messageChars[3] ^ 0x50);
        messageChars[8] = (char) (messageChars[3] ^ 0x4f);
        messageChars[1] = (char) (messageChars[3] ^ 0x4f);
        messageChars[5] = (char) (messageChars[6] ^ 5);
        messageChars[0] = (char) (messageChars[5] ^ 0x1b);
        messageChars[10] = (char) (messageChars[3] ^ 0x54);
        messageChars[11] = (char) (messageChars[8] ^ 0x4f);
        messageChars[2] = (char) (messageChars[10] ^ 0);
        messageChars[4] = (char) (messageChars[10] ^ 7);
        messageChars[14] = (char) (messageChars[1] ^ 2);
        messageChars[12] = (char) (messageChars[4] ^ 0);
        messageChars[13] = (char) (messageChars[6] ^ 0x14);
        messageChars[9] = (char) (messageChars[4] ^ 1);
        LogLocation.w(tag, new String(messageChars).intern());
        return false;
    }

    /**
     * Static and package-visible, taking the dispatcher as an argument. Iterating a
     * CopyOnWriteArrayList walks a snapshot, so registrations added or removed during delivery,
     * even from inside onLocationChanged, throw no ConcurrentModificationException and only affect
     * later fixes.
     */
    static void dispatchLocation(LocationUpdateDispatcher dispatcher, Location location) {
        for (ThrottledListener listener : dispatcher.listeners) {
            // Each wrapper applies its own thresholds, so one fix may reach some listeners and be
            // dropped for others.
            listener.deliverLocation(location);
        }
    }
    /**
     * Stays null when the availability check fails; requestLocationUpdates then returns false
     * before anything dereferences it.
     */
    private SdmTracker engine = null;
    /**
     * Copy-on-write lets dispatchLocation iterate while registrations change; each add or remove
     * copies the backing array.
     */
    private final CopyOnWriteArrayList<ThrottledListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Set only after engine.startUpdates returns, which needs a non-null engine, so the
     * stopUpdates call guarded by this flag cannot reach a null engine.
     */
    private boolean engineActive = false;


    /**
     * The engine is created here or never; without it every request is rejected.
     */
    public LocationUpdateDispatcher() {
        if (isEngineAvailable()) {
            engine = new SdmTracker();
        }
    }

    /**
     * Matches the wrapped LocationListener by reference (==), not equals, and keeps the last
     * match, so only one entry is removed per call. The list's remove then compares wrappers by
     * identity, since ThrottledListener does not override equals. Because requestLocationUpdates
     * removes before adding, a listener has at most one entry through that path.
     */
    private boolean removeListener(@NonNull LocationListener locationListener) {
        ThrottledListener throttledListener = null;
        for (ThrottledListener listener : listeners) {
            if (listener.listener == locationListener) {
                throttledListener = listener;
            }
        }
        if (throttledListener == null) {
            return false;
        }
        return listeners.remove(throttledListener);
    }

    /**
     * RequiresPermission only feeds lint; nothing here checks the permission at run time.
     */
    @RequiresPermission(anyOf = {"android.permission.ACCESS_FINE_LOCATION"})
    public void removeLocationUpdates(@NonNull LocationListener locationListener) {
        boolean removed = removeListener(locationListener);
        char[] tagChars = new char[11];
        tagChars[7] = (char) (0x3c27 ^ 0x3c4e);
        tagChars[1] = (char) (tagChars[7] ^ 0xd);
        tagChars[0] = (char) (tagChars[1] ^ 0x37);
        tagChars[3] = (char) (tagChars[7] ^ 0x39);
        tagChars[2] = (char) (tagChars[0] ^ 0x3e);
        tagChars[10] = (char) (tagChars[3] ^ 0x22);
        tagChars[5] = (char) (tagChars[2] ^ 2);
        tagChars[4] = (char) (tagChars[2] ^ 0x1f);
        tagChars[8] = (char) (tagChars[3] ^ 0x34);
        tagChars[6] = (char) (tagChars[5] ^ 0x19);
        tagChars[9] = (char) (tagChars[2] ^ 8);
        String tag = new String(tagChars).intern();
        // An unknown listener is logged at debug level and ignored, leaving the engine and its
        // flag untouched.
        if (!removed) {
            char[] messageChars = new char[15];
            messageChars[10] = (char) (0xffffe3f8 ^ 0xffffe39d);
            messageChars[14] = (char) (messageChars[10] ^ 0);
            messageChars[13] = (char) (messageChars[10] ^ 0x13);
            messageChars[0] = (char) (messageChars[13] ^ 0x18);
            messageChars[4] = (char) (messageChars[0] ^ 0);
            messageChars[8] = (char) (messageChars[14] ^ 0x45);
            messageChars[1] = (char) (messageChars[4] ^ 1);
            messageChars[6] = (char) (messageChars[8] ^ 0x45);
            messageChars[5] = (char) (messageChars[10] ^ 0);
            messageChars[3] = (char) (messageChars[10] ^ 0x45);
            messageChars[9] = (char) (messageChars[1] ^ 0x1d);
            messageChars[7] = (char) (messageChars[10] ^ 1);
            messageChars[11] = (char) (messageChars[0] ^ 3);
            messageChars[2] = (char) (messageChars[10] ^ 0x11);
            messageChars[12] = (char) (messageChars[10] ^ 0xa);
            LogLocation.d(tag, new String(messageChars).intern());
            return;
        }
        // The engine stops only when the last wrapper goes. Example: with two listeners, removing
        // one leaves size 1 and the engine running; removing the second empties the list, so
        // stopUpdates runs and the flag resets, letting a later request start it again.
        if (engineActive && listeners.isEmpty()) {
            engine.stopUpdates();
            engineActive = false;
        }
        char[] messageChars = new char[14];
        messageChars[13] = (char) (0x1ca5 ^ 0x1cd6);
        messageChars[4] = (char) (messageChars[13] ^ 5);
        messageChars[10] = (char) (messageChars[13] ^ 0x10);
        messageChars[6] = (char) (messageChars[13] ^ 0x53);
        messageChars[11] = (char) (messageChars[13] ^ 0x16);
        messageChars[2] = (char) (messageChars[6] ^ 0x4d);
        messageChars[3] = (char) (messageChars[4] ^ 0x19);
        messageChars[9] = (char) (messageChars[4] ^ 0x15);
        messageChars[12] = (char) (messageChars[4] ^ 5);
        messageChars[5] = (char) (messageChars[9] ^ 6);
        messageChars[7] = (char) (messageChars[11] ^ 0x16);
        messageChars[1] = (char) (messageChars[10] ^ 6);
        messageChars[0] = (char) (messageChars[10] ^ 0x11);
        messageChars[8] = (char) (messageChars[2] ^ 0x18);
        LogLocation.i(tag, new String(messageChars).intern());
    }

    /**
     * Returns false and registers nothing when there is no engine or isSupported rejects the
     * thresholds; otherwise replaces any earlier registration of the same listener object and
     * returns true.
     */
    @RequiresPermission(anyOf = {"android.permission.ACCESS_FINE_LOCATION"})
    public boolean requestLocationUpdates(
            long minTimeMs,
            float minDistance,
            @NonNull LocationListener listener) {

        char[] tagChars = new char[11];
        tagChars[9] = (char) (0xffffcd77 ^ 0xffffcd12);
        tagChars[7] = (char) (tagChars[9] ^ 0xc);
        tagChars[8] = (char) (tagChars[9] ^ 1);
        tagChars[0] = (char) (tagChars[9] ^ 0x36);
        tagChars[1] = (char) (tagChars[8] ^ 0);
        tagChars[2] = (char) (tagChars[8] ^ 9);
        tagChars[3] = (char) (tagChars[8] ^ 0x34);
        tagChars[6] = (char) (tagChars[7] ^ 0x1f);
        tagChars[10] = (char) (tagChars[3] ^ 0x22);
        tagChars[5] = (char) (tagChars[10] ^ 0x1d);
        tagChars[4] = (char) (tagChars[0] ^ 0x21);
        String tag = new String(tagChars).intern();

        boolean supported;
        // Testing for null first keeps isSupported from being called on a missing engine.
        if (engine == null) {
            char[] messageChars = new char[15];
            messageChars[11] = (char) (0xffffc9da ^ 0xffffc9fa);
            messageChars[7] = (char) (messageChars[11] ^ 0x50);
            messageChars[1] = (char) (messageChars[7] ^ 0x1f);
            messageChars[6] = (char) (messageChars[7] ^ 0);
            messageChars[8] = (char) (messageChars[11] ^ 0x4f);
            messageChars[13] = (char) (messageChars[1] ^ 0xb);
            messageChars[12] = (char) (messageChars[8] ^ 0x1c);
            messageChars[9] = (char) (messageChars[12] ^ 1);
            messageChars[14] = (char) (messageChars[11] ^ 0x4d);
            messageChars[3] = (char) (messageChars[6] ^ 0x50);
            messageChars[0] = (char) (messageChars[12] ^ 0x1d);
            messageChars[10] = (char) (messageChars[14] ^ 0x19);
            messageChars[4] = (char) (messageChars[7] ^ 3);
            messageChars[5] = (char) (messageChars[3] ^ 0x55);
            messageChars[2] = (char) (messageChars[12] ^ 7);
            LogLocation.d(tag, new String(messageChars).intern());
            supported = false;
        } else {
            supported = engine.isSupported(minTimeMs, minDistance);
        }
        // This return comes before removeListener, so a rejected request leaves an earlier
        // registration of the same listener in place with its old thresholds.
        if (!supported) {
            return false;
        }

        // Re-registering replaces the wrapper instead of adding a second one; the new wrapper
        // starts with fresh time and position history, so its next fix is judged as a first fix.
        // The warning below only records the replacement.
        boolean removed = removeListener(listener);
        if (removed) {
            char[] messageChars = new char[17];
            messageChars[11] = (char) (0xffff8d1f ^ 0xffff8d7a);
            messageChars[15] = (char) (messageChars[11] ^ 0x16);
            messageChars[4] = (char) (messageChars[11] ^ 0xc);
            messageChars[1] = (char) (messageChars[11] ^ 0x10);
            messageChars[6] = (char) (messageChars[1] ^ 0x14);
            messageChars[2] = (char) (messageChars[1] ^ 5);
            messageChars[3] = (char) (messageChars[11] ^ 9);
            messageChars[5] = (char) (messageChars[15] ^ 0x10);
            messageChars[10] = (char) (messageChars[5] ^ 0x11);
            messageChars[7] = (char) (messageChars[10] ^ 6);
            messageChars[14] = (char) (messageChars[1] ^ 0x10);
            messageChars[0] = (char) (messageChars[2] ^ 0x14);
            messageChars[16] = (char) (messageChars[14] ^ 0x11);
            messageChars[8] = (char) (messageChars[3] ^ 9);
            messageChars[13] = (char) (messageChars[10] ^ 7);
            messageChars[12] = (char) (messageChars[15] ^ 2);
            messageChars[9] = (char) (messageChars[16] ^ 0x54);
            LogLocation.w(tag, new String(messageChars).intern());
        }

        ThrottledListener throttledListener =
                new ThrottledListener(minTimeMs, minDistance, listener);

        // The list cannot be empty right after this add, so starting the engine below depends only
        // on engineActive.
        listeners.add(throttledListener);

        if (!engineActive && !listeners.isEmpty()) {
            // A new callback, holding this dispatcher, is made on each start.
            engine.startUpdates(new SdmLocationCallback(this));
            engineActive = true;
        }

        char[] messageChars = new char[15];
        messageChars[8] = (char) (0xffffc98c ^ 0xffffc9ff);
        messageChars[2] = (char) (messageChars[8] ^ 2);
        messageChars[4] = (char) (messageChars[2] ^ 0x14);
        messageChars[7] = (char) (messageChars[8] ^ 0x53);
        messageChars[12] = (char) (messageChars[7] ^ 0x45);
        messageChars[10] = (char) (messageChars[2] ^ 0x12);
        messageChars[13] = (char) (messageChars[4] ^ 0x16);
        messageChars[0] = (char) (messageChars[8] ^ 1);
        messageChars[9] = (char) (messageChars[0] ^ 7);
        messageChars[14] = (char) (messageChars[8] ^ 0);
        messageChars[5] = (char) (messageChars[9] ^ 6);
        messageChars[3] = (char) (messageChars[4] ^ 0x10);
        messageChars[11] = (char) (messageChars[10] ^ 0);
        messageChars[6] = (char) (messageChars[3] ^ 1);
        messageChars[1] = (char) (messageChars[6] ^ 0x11);
        LogLocation.i(tag, new String(messageChars).intern());

        return true;
    }

    // Builds the name passed to the availability check in isEngineAvailable().
    private static char[] availabilityKey(int seed) {
        // Every character derives through the XOR chain from chars[16], the only slot that uses
        // seed, so a different seed changes the whole name; the char cast keeps only the low 16
        // bits.
        char[] chars = new char[27];
        chars[16] = (char) (0xffffe287 ^ seed);
        chars[12] = (char) (chars[16] ^ 6);
        chars[14] = (char) (chars[16] ^ 8);
        chars[18] = (char) (chars[16] ^ 7);
        chars[20] = (char) (chars[14] ^ 0x12);
        chars[22] = (char) (chars[20] ^ 0x1e);
        chars[24] = (char) (chars[16] ^ 0x3a);
        chars[6] = (char) (chars[22] ^ 0xc);
        chars[11] = (char) (chars[16] ^ 5);
        chars[15] = (char) (chars[12] ^ 0x1b);
        chars[23] = (char) (chars[18] ^ 0x40);
        chars[10] = (char) (chars[6] ^ 0x4f);
        chars[5] = (char) (chars[22] ^ 0x18);
        chars[0] = (char) (chars[22] ^ 0xe);
        chars[8] = (char) (chars[5] ^ 0x10);
        chars[13] = (char) (chars[10] ^ 0x4d);
        chars[25] = (char) (chars[16] ^ 0xd);
        chars[3] = (char) (chars[8] ^ 0x4b);
        chars[2] = (char) (chars[11] ^ 1);
        chars[1] = (char) (chars[12] ^ 0);
        chars[19] = (char) (chars[2] ^ 0x43);
        chars[26] = (char) (chars[22] ^ 0);
        chars[17] = (char) (chars[8] ^ 0xa);
        chars[9] = (char) (chars[22] ^ 4);
        chars[4] = (char) (chars[14] ^ 9);
        chars[21] = (char) (chars[24] ^ 0x37);
        chars[7] = (char) (chars[17] ^ 0x18);
        return chars;
    }

    /**
     * Holds one listener, its thresholds and the last fix it forwarded; this state is per wrapper,
     * so listeners never affect each other's filtering.
     */
    private static class ThrottledListener {

        @NonNull
        private final LocationListener listener;
        /**
         * minDistance is in metres, as returned by Location.distanceBetween; minTimeMs is compared
         * with wall-clock differences in milliseconds.
         */
        private final float minDistance;
        private final long minTimeMs;

        /**
         * Starts at latitude 0, longitude 0, so a first fix within minDistance metres of that
         * point is dropped.
         */
        @NonNull
        private GeoPoint lastPoint = new GeoPoint();
        /**
         * Zero makes the first time difference equal to the current epoch milliseconds, so the
         * first fix passes the time check for any realistic minTimeMs.
         */
        private long lastReportTime = 0;

        ThrottledListener(
                long minTimeMs,
                float minDistance,
                @NonNull LocationListener listener) {

            this.minTimeMs = minTimeMs;
            this.minDistance = minDistance;
            this.listener = listener;
        }

        /**
         * Both tests use strict less-than, so a fix exactly at a threshold is forwarded, and
         * dropped fixes change no state. Example: minTimeMs 1000, minDistance 10, last forward at
         * 5000 ms; a fix at 5400 ms is dropped with difference 400; one at 6200 ms and 6 m away is
         * dropped by distance; one at 6500 ms and 12 m from the last forwarded point is delivered
         * and becomes the new reference.
         */
        void deliverLocation(Location location) {

            long now = System.currentTimeMillis();
            // Math.abs treats a wall clock that moved backwards as elapsed time: last report at
            // 10000, now 9700, gives 300.
            long timeDiff = Math.abs(now - lastReportTime);

            char[] tagChars = new char[11];
            tagChars[9] = (char) (0x714c ^ 0x7129);
            tagChars[5] = (char) (tagChars[9] ^ 0xa);
            tagChars[6] = (char) (tagChars[9] ^ 0x13);
            tagChars[4] = (char) (tagChars[5] ^ 0x1d);
            tagChars[8] = (char) (tagChars[9] ^ 1);
            tagChars[2] = (char) (tagChars[9] ^ 8);
            tagChars[10] = (char) (tagChars[6] ^ 4);
            tagChars[0] = (char) (tagChars[6] ^ 0x25);
            tagChars[3] = (char) (tagChars[4] ^ 0x22);
            tagChars[1] = (char) (tagChars[2] ^ 9);
            tagChars[7] = (char) (tagChars[9] ^ 0xc);
            String tag = new String(tagChars).intern();

            // Checking time first skips building a GeoPoint for fixes dropped by time; the debug
            // line appends the measured difference.
            if (timeDiff < minTimeMs) {
                char[] messageChars = new char[42];
                messageChars[8] = (char) (0x6954 ^ 0x6978);
                messageChars[41] = (char) (messageChars[8] ^ 0x16);
                messageChars[6] = (char) (messageChars[41] ^ 0x5f);
                messageChars[9] = (char) (messageChars[41] ^ 0x1a);
                messageChars[25] = (char) (messageChars[6] ^ 3);
                messageChars[20] = (char) (messageChars[8] ^ 0x44);
                messageChars[22] = (char) (messageChars[41] ^ 0x59);
                messageChars[23] = (char) (messageChars[22] ^ 8);
                messageChars[35] = (char) (messageChars[41] ^ 0x57);
                messageChars[1] = (char) (messageChars[9] ^ 0x4f);
                messageChars[7] = (char) (messageChars[35] ^ 9);
                messageChars[13] = (char) (messageChars[1] ^ 0xa);
                messageChars[27] = (char) (messageChars[25] ^ 0xf);
                messageChars[33] = (char) (messageChars[20] ^ 0x1c);
                messageChars[16] = (char) (messageChars[6] ^ 4);
                messageChars[19] = (char) (messageChars[16] ^ 2);
                messageChars[32] = (char) (messageChars[23] ^ 0x4b);
                messageChars[40] = (char) (messageChars[35] ^ 0xb);
                messageChars[38] = (char) (messageChars[16] ^ 8);
                messageChars[5] = (char) (messageChars[19] ^ 6);
                messageChars[0] = (char) (messageChars[33] ^ 0x1a);
                messageChars[31] = (char) (messageChars[41] ^ 0x14);
                messageChars[4] = (char) (messageChars[22] ^ 0xd);
                messageChars[2] = (char) (messageChars[38] ^ 0x1d);
                messageChars[36] = (char) (messageChars[16] ^ 4);
                messageChars[11] = (char) (messageChars[27] ^ 7);
                messageChars[24] = (char) (messageChars[31] ^ 0xe);
                messageChars[21] = (char) (messageChars[22] ^ 6);
                messageChars[18] = (char) (messageChars[6] ^ 0x45);
                messageChars[26] = (char) (messageChars[11] ^ 0xf);
                messageChars[3] = (char) (messageChars[20] ^ 0x48);
                messageChars[34] = (char) (messageChars[23] ^ 2);
                messageChars[28] = (char) (messageChars[41] ^ 0x56);
                messageChars[29] = (char) (messageChars[40] ^ 3);
                messageChars[30] = (char) (messageChars[4] ^ 0xa);
                messageChars[12] = (char) (messageChars[1] ^ 0x1b);
                messageChars[39] = (char) (messageChars[20] ^ 0xe);
                messageChars[17] = (char) (messageChars[29] ^ 9);
                messageChars[15] = (char) (messageChars[33] ^ 2);
                messageChars[10] = (char) (messageChars[39] ^ 0xf);
                messageChars[14] = (char) (messageChars[8] ^ 0x5e);
                messageChars[37] = (char) (messageChars[21] ^ 0x21);
                LogLocation.d(tag, new String(messageChars).intern() + timeDiff);
                return;
            }

            // Only latitude and longitude are kept; altitude and accuracy play no part in the
            // filter.
            GeoPoint currentPoint =
                    new GeoPoint(location.getLatitude(), location.getLongitude());

            float distance =
                    GeoPoint.distanceBetween(lastPoint, currentPoint);

            // With minDistance 0 this never holds, since distances are not negative, so only the
            // time filter applies.
            if (distance < minDistance) {
                char[] messageChars = new char[46];
                messageChars[39] = (char) (0x4805 ^ 0x4866);
                messageChars[17] = (char) (messageChars[39] ^ 6);
                messageChars[0] = (char) (messageChars[39] ^ 0xd);
                messageChars[35] = (char) (messageChars[39] ^ 0x10);
                messageChars[41] = (char) (messageChars[39] ^ 0x27);
                messageChars[45] = (char) (messageChars[35] ^ 0x49);
                messageChars[37] = (char) (messageChars[0] ^ 0xf);
                messageChars[9] = (char) (messageChars[37] ^ 0x41);
                messageChars[44] = (char) (messageChars[9] ^ 0x46);
                messageChars[13] = (char) (messageChars[0] ^ 0x1a);
                messageChars[20] = (char) (messageChars[41] ^ 0x2c);
                messageChars[26] = (char) (messageChars[13] ^ 0x15);
                messageChars[5] = (char) (messageChars[26] ^ 4);
                messageChars[2] = (char) (messageChars[35] ^ 7);
                messageChars[15] = (char) (messageChars[0] ^ 0);
                messageChars[24] = (char) (messageChars[37] ^ 0x41);
                messageChars[33] = (char) (messageChars[5] ^ 1);
                messageChars[40] = (char) (messageChars[39] ^ 6);
                messageChars[18] = (char) (messageChars[2] ^ 0x54);
                messageChars[10] = (char) (messageChars[20] ^ 0xc);
                messageChars[19] = (char) (messageChars[18] ^ 0x43);
                messageChars[3] = (char) (messageChars[9] ^ 0);
                messageChars[43] = (char) (messageChars[17] ^ 3);
                messageChars[42] = (char) (messageChars[19] ^ 0xa);
                messageChars[23] = (char) (messageChars[43] ^ 0xd);
                messageChars[16] = (char) (messageChars[9] ^ 0x43);
                messageChars[31] = (char) (messageChars[20] ^ 0x46);
                messageChars[22] = (char) (messageChars[37] ^ 2);
                messageChars[34] = (char) (messageChars[41] ^ 0x2d);
                messageChars[1] = (char) (messageChars[42] ^ 6);
                messageChars[8] = (char) (messageChars[9] ^ 0xc);
                messageChars[21] = (char) (messageChars[17] ^ 0);
                messageChars[32] = (char) (messageChars[45] ^ 0x1a);
                messageChars[29] = (char) (messageChars[21] ^ 0);
                messageChars[30] = (char) (messageChars[20] ^ 0xc);
                messageChars[4] = (char) (messageChars[3] ^ 0x4e);
                messageChars[28] = (char) (messageChars[32] ^ 0x4c);
                messageChars[11] = (char) (messageChars[42] ^ 0);
                messageChars[6] = (char) (messageChars[19] ^ 6);
                messageChars[12] = (char) (messageChars[6] ^ 0x16);
                messageChars[36] = (char) (messageChars[6] ^ 0x11);
                messageChars[25] = (char) (messageChars[15] ^ 8);
                messageChars[38] = (char) (messageChars[39] ^ 0xd);
                messageChars[27] = (char) (messageChars[2] ^ 0x1d);
                messageChars[7] = (char) (messageChars[38] ^ 0xa);
                messageChars[14] = (char) (messageChars[32] ^ 0x41);
                LogLocation.d(tag, new String(messageChars).intern() + distance);
                return;
            }

            // Both fields update together, only after both checks pass and before the listener
            // call, so a fix counts as reported even if onLocationChanged throws.
            lastReportTime = now;
            lastPoint = currentPoint;

            listener.onLocationChanged(location);
        }

        /**
         * Immutable coordinates in degrees, used only as the reference point for the distance
         * check.
         */
        private static class GeoPoint {

            private final double latitude;
            private final double longitude;

            GeoPoint() {
                this(0.0, 0.0);
            }

            GeoPoint(final double lat, final double lng) {
                this.latitude = lat;
                this.longitude = lng;
            }

            /**
             * Location.distanceBetween writes the distance in metres into result[0]; one slot
             * suffices because the bearings it can also report are not needed.
             */
            static float distanceBetween(@NonNull GeoPoint p1, @NonNull GeoPoint p2) {
                float[] result = new float[1];
                Location.distanceBetween(p1.latitude, p1.longitude, p2.latitude, p2.longitude, result);
                return result[0];
            }
        }
    }
}
