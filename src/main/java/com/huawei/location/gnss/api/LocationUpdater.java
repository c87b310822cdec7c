/*
 * Starts and stops platform location updates for a listener. It turns a request's priority into a
 * provider name, and its interval, displacement, expiration, update count and fastest interval
 * into platform calls. startLocationUpdates checks its inputs and picks the provider. It then
 * tries requestUpdatesReflective, which finds a builder class and a LocationManager method by name
 * and chains calls on them; if one of the five checked reflection exceptions escapes, it falls
 * back to requestUpdates, which calls LocationManager.requestLocationUpdates directly. Both paths
 * deliver callbacks on the main looper, and both public methods lock the instance around the one
 * LocationManager field fetched in the constructor.
 */
package com.huawei.location.gnss.api;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Keeps no record of which listeners are registered: each public call simply forwards to the
 * platform. A listener passed to startLocationUpdates has to be handed to removeUpdates to be
 * detached. Every tag, message and name string this class uses is rebuilt at run time from char
 * arrays filled by XOR chains, not held as literals.
 */
public class LocationUpdater {
    /**
     * Stays null if the constructor's system service lookup returns something other than a
     * LocationManager. Every later use of this field runs inside a try block that catches
     * Exception. A null therefore surfaces as a NullPointerException that the catch blocks turn
     * into a fixed message, not as a crash in the caller.
     */
    private LocationManager locationManager;

    /**
     * Resolves the system service once, at construction. Nothing re-fetches it later, so the
     * object stays in whatever state this lookup leaves it for its whole life.
     */
    public LocationUpdater() {
        Context context = ContextUtil.a();
        // The eight chars of the service name are filled by an XOR chain. Slot 5 is seeded from
        // two constants, and the others are each derived from a slot already set above them. The
        // assignments must keep this order, or a slot would be derived from a still-zero char and
        // the name would change silently.
        char[] serviceChars = new char[8];
        // Both constants share the same upper bits, so those cancel in the XOR. The char cast
        // keeps only the low 16 bits in any case, so only the low halves of the two constants
        // decide the seed.
        serviceChars[5] = (char) (0xffffd1c9 ^ 0xffffd1a0);
        serviceChars[1] = (char) (serviceChars[5] ^ 6);
        serviceChars[7] = (char) (serviceChars[5] ^ 7);
        serviceChars[4] = (char) (serviceChars[5] ^ 0x1d);
        serviceChars[3] = (char) (serviceChars[1] ^ 0xe);
        serviceChars[2] = (char) (serviceChars[7] ^ 0xd);
        serviceChars[0] = (char) (serviceChars[2] ^ 0xf);
        // XOR with zero copies slot 1 unchanged, so slots 6 and 1 end up holding the same char.
        serviceChars[6] = (char) (serviceChars[1] ^ 0);
        // intern() returns the canonical pooled String with the same content. The lookup result is
        // typed Object until the check below narrows it.
        Object systemService = context.getSystemService(new String(serviceChars).intern());
        // instanceof is also false for a null result, so a missing service and a wrong type both
        // leave locationManager null without any exception here.
        if (systemService instanceof LocationManager) {
            this.locationManager = (LocationManager) systemService;
        }
    }

    // Builds the platform request through reflection and hands it to LocationManager on the main looper.
    private void requestUpdatesReflective(LocationListener locationListener, LocationRequest locationRequest, String provider, long interval, float distance)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        // Every helper call in this method follows one pattern. The int argument is folded
        // arithmetic, the helper XORs it with a fixed constant to seed a single char, and it
        // derives the remaining chars from that seed. The argument and the helper's constant must
        // be changed together, and only the low 16 bits of their XOR survive the char cast.
        char[] prefixChars = reflectiveLogPrefixChars((0x655e7e83 ^ 0x11503f31) - 1);
        // Calls toString() on the request without a null check. startLocationUpdates returns early
        // for a null request, so this method must only be reached through that check.
        String logMessage = new String(prefixChars).intern() + locationRequest.toString();
        char[] logTagChars = reflectiveLogTagChars(1265044408 - -440891281 - 55);
        // The tag and the message are both rebuilt on every call. Nothing is cached, so the cost
        // repeats for each request.
        LogLocation.f(new String(logTagChars).intern(), logMessage);
        // The three slots must match, in order, the three parameter types declared in
        // requestParams further down: the built request, the listener, and the looper.
        Object[] requestArgs = new Object[3];
        char[] classNameChars = builderClassNameChars((0x753e65c ^ 0x54fa545f) - 20);
        // Loads the builder class by a name rebuilt at run time. If the class is absent,
        // ClassNotFoundException propagates and startLocationUpdates falls back to the direct
        // request.
        Class builderClass = Class.forName(new String(classNameChars).intern());
        // Class.newInstance needs an accessible no-argument constructor. IllegalAccessException or
        // InstantiationException here also lead to the fallback path.
        Object builder = builderClass.newInstance();
        // The init method's four parameter types, in this order: String, long, float, boolean. The
        // invoke call below passes provider, interval, distance and Boolean.FALSE in the same
        // order, and reflection boxes the primitives as Long and Float.
        Class[] initParams = new Class[4];
        initParams[0] = String.class;
        // The same long.class reference serves both the fastest interval lookup and the expiration
        // lookup, which each take one long parameter.
        Class<Long> longType = long.class;
        initParams[1] = longType;
        initParams[2] = float.class;
        initParams[3] = boolean.class;
        char[] initNameChars = builderInitMethodChars(20 - 899297507 ^ 0x8ce83baa);
        // getMethod finds only public methods, including inherited ones, with exactly these
        // parameter types. Any mismatch raises NoSuchMethodException, which leads to the fallback
        // path.
        Method initMethod = builderClass.getMethod(new String(initNameChars).intern(), initParams);
        Class[] fastestIntervalParams = {longType};
        char[] fastestIntervalNameChars = fastestIntervalMethodChars(531733628 + 419405062 + 63);
        // This one-long method is later invoked with locationRequest.getFastestInterval().
        Method fastestIntervalMethod = builderClass.getMethod(new String(fastestIntervalNameChars).intern(), fastestIntervalParams);
        Class[] expirationParams = {longType};
        char[] expirationNameChars = expirationMethodChars(856705223 + 1047992681 + 41);
        // This one-long method is later invoked with locationRequest.getExpirationTime().
        Method expirationMethod = builderClass.getMethod(new String(expirationNameChars).intern(), expirationParams);
        Class[] numUpdatesParams = new Class[1];
        // The chained assignment stores int.class in the array and keeps the same reference as
        // intType. The priority lookup further down reuses intType.
        Class intType = numUpdatesParams[0] = int.class;
        char[] numUpdatesNameChars = numUpdatesMethodChars(93 - 980239622 ^ 0xe64c3dd9);
        // This one-int method is later invoked with locationRequest.getNumUpdates().
        Method numUpdatesMethod = builderClass.getMethod(new String(numUpdatesNameChars).intern(), numUpdatesParams);
        Class[] providerParams = {String.class};
        char[] providerNameChars = providerMethodChars((0x4ae2a22c ^ 0x6504d61) - 67);
        // The nested calls run from the innermost outward. Init runs on the new builder, then the
        // expiration, update count and fastest interval calls, and last the String method, which
        // gets the provider again. Each call's return value is the receiver of the next, so every
        // method must return a builder. A null return makes the next invoke throw
        // NullPointerException, which ends at the generic catch with no fallback. For example,
        // interval 5000 and distance 0.0f arrive as init(provider, 5000L, 0.0f, false).
        Object configuredBuilder = builderClass.getMethod(new String(providerNameChars).intern(), providerParams)
                .invoke(fastestIntervalMethod.invoke(numUpdatesMethod.invoke(expirationMethod.invoke(
                        initMethod.invoke(builder, provider, interval, distance, Boolean.FALSE),
                        locationRequest.getExpirationTime()), locationRequest.getNumUpdates()),
                        locationRequest.getFastestInterval()), provider);
        // The priority lookup reuses the int.class reference captured during the update count
        // lookup.
        Class[] priorityParams = {intType};
        char[] priorityNameChars = priorityMethodChars(1084375400 - 834077971 + 102);
        // The result of the priority call, not configuredBuilder, becomes the first argument to
        // the platform method. That method's first parameter is declared as builderClass, so if
        // the result is not a builderClass instance, invoke throws IllegalArgumentException. That
        // exception reaches the generic catch in startLocationUpdates and skips the fallback.
        requestArgs[0] = builderClass.getMethod(new String(priorityNameChars).intern(), priorityParams)
                .invoke(configuredBuilder, locationRequest.getPriority());
        requestArgs[1] = locationListener;
        Class<LocationManager> managerClass = LocationManager.class;
        // These parameter types decide which LocationManager overload getMethod resolves. They
        // must match the order of requestArgs: the built request, then the listener, then the
        // looper.
        Class[] requestParams = {builderClass, LocationListener.class, Looper.class};
        char[] requestNameChars = requestUpdatesMethodChars(973304783 - -197381779 - 67);
        Method requestMethod = managerClass.getMethod(new String(requestNameChars).intern(), requestParams);
        // If locationManager is null, invoking an instance method on it throws
        // NullPointerException from invoke. That is not wrapped, so it reaches the generic catch
        // and not the fallback.
        LocationManager locationManager2 = this.locationManager;
        // The main looper makes the platform deliver listener callbacks on the main thread, as
        // requestUpdates also does.
        requestArgs[2] = Looper.getMainLooper();
        // Method.invoke wraps anything the platform method throws in InvocationTargetException.
        // Even a SecurityException raised inside the platform call therefore takes the fallback
        // path, not the SecurityException catch in startLocationUpdates.
        requestMethod.invoke(locationManager2, requestArgs);
    }

    /**
     * The direct path, reached only after a checked reflection failure in
     * requestUpdatesReflective. It registers the listener for the given provider with the plain
     * four-value LocationManager overload, so expiration, update count, fastest interval and
     * priority are not applied here.
     */
    private void requestUpdates(String provider, long interval, float distance, LocationListener locationListener) {
        // The error tag is built before the attempt, even though it is only used when a catch
        // block runs.
        char[] errorTagChars = errorTagChars(1220046178 - -548012276 - 72);
        String errorTag = new String(errorTagChars).intern();
        char[] prefixChars = requestLogPrefixChars(47972879 + 1560051648 - 54);
        String prefix = new String(prefixChars).intern();
        char[] intervalLabelChars = requestLogIntervalLabelChars(1846293902 + 144823619 + 78);
        String intervalLabel = new String(intervalLabelChars).intern();
        char[] distanceLabelChars = requestLogDistanceLabelChars(-41 - 640907692 ^ 0x977a6139);
        // String concatenation converts the long and the float with their standard string forms.
        // For example, interval 5000 and distance 10.0f show up as 5000 and 10.0, each after its
        // label.
        String logMessage = prefix + provider + intervalLabel + interval + new String(distanceLabelChars).intern() + distance;
        char[] logTagChars = requestLogTagChars(620159267 - -1452946521 + 106);
        // The message is handed to LogLocation.f before the platform call, so it appears even when
        // registration then fails.
        LogLocation.f(new String(logTagChars).intern(), logMessage);
        // Exactly one catch block below assigns this. The success path returns before it is read,
        // which keeps it definitely assigned for the call after the try.
        String errorMessage;
        try {
            // Callbacks are delivered on the main looper. On success the method returns at once
            // and nothing else is handed on.
            this.locationManager.requestLocationUpdates(provider, interval, distance, locationListener, Looper.getMainLooper());
            return;
        } catch (SecurityException e) {
            char[] messageChars = securityExceptionMessageChars(-63 - 43371131 ^ 0xd103b207);
            errorMessage = new String(messageChars).intern();
        } catch (IllegalArgumentException e) {
            char[] messageChars = illegalArgumentMessageChars((0x71a96a48 ^ 0x45bb4698) + 110);
            errorMessage = new String(messageChars).intern();
        } catch (Exception e) {
            char[] messageChars = generalExceptionMessageChars(-70 - 55402775 ^ 0xa8751cd4);
            errorMessage = new String(messageChars).intern();
        }
        // One call serves all three failure branches. Each branch only picks which fixed message
        // goes with the shared tag.
        LogLocation.c(errorTag, errorMessage);
    }

    /**
     * Synchronized on the instance, so it cannot overlap removeUpdates or another start call on
     * the same object. The reflective attempt and any fallback therefore run as one unit.
     */
    public synchronized void startLocationUpdates(RequestLocationUpdatesRequest requestLocationUpdatesRequest, LocationListener locationListener) {
        // A null request or a null listener stops here, after a fixed tag and message are handed
        // to LogLocation.c. Nothing reaches the platform.
        if (requestLocationUpdatesRequest == null || locationListener == null) {
            // The 21-char tag is filled by an XOR chain seeded at slot 10. Each later slot reads
            // only slots assigned above it, so the order of these lines is part of the value.
            char[] tagChars = new char[21];
            tagChars[10] = (char) (0xffffeeb4 ^ 0xffffeedb);
            tagChars[17] = (char) (tagChars[10] ^ 6);
            tagChars[1] = (char) (tagChars[10] ^ 0xe);
            tagChars[3] = (char) (tagChars[17] ^ 0);
            tagChars[2] = (char) (tagChars[10] ^ 0x1b);
            tagChars[7] = (char) (tagChars[3] ^ 0xc);
            tagChars[12] = (char) (tagChars[1] ^ 0xa);
            tagChars[5] = (char) (tagChars[7] ^ 0);
            tagChars[20] = (char) (tagChars[12] ^ 0x19);
            tagChars[15] = (char) (tagChars[5] ^ 0xa);
            tagChars[6] = (char) (tagChars[20] ^ 0x3c);
            tagChars[16] = (char) (tagChars[10] ^ 0x19);
            tagChars[8] = (char) (tagChars[20] ^ 6);
            tagChars[14] = (char) (tagChars[6] ^ 0x3c);
            tagChars[0] = (char) (tagChars[20] ^ 0x3c);
            tagChars[9] = (char) (tagChars[1] ^ 0x16);
            tagChars[18] = (char) (tagChars[1] ^ 5);
            tagChars[13] = (char) (tagChars[8] ^ 0x24);
            tagChars[4] = (char) (tagChars[0] ^ 0x38);
            tagChars[19] = (char) (tagChars[5] ^ 0);
            tagChars[11] = (char) (tagChars[18] ^ 0x16);
            String tag = new String(tagChars).intern();
            // The 43-char message is built the same way, seeded at slot 1, before it is handed off
            // together with the tag.
            char[] messageChars = new char[43];
            messageChars[1] = (char) (0x6e54 ^ 0x6e31);
            messageChars[6] = (char) (messageChars[1] ^ 0x11);
            messageChars[35] = (char) (messageChars[1] ^ 4);
            messageChars[34] = (char) (messageChars[6] ^ 0x54);
            messageChars[33] = (char) (messageChars[1] ^ 9);
            messageChars[38] = (char) (messageChars[34] ^ 0x55);
            messageChars[24] = (char) (messageChars[34] ^ 0x45);
            messageChars[30] = (char) (messageChars[6] ^ 0x11);
            messageChars[40] = (char) (messageChars[34] ^ 0x45);
            messageChars[32] = (char) (messageChars[6] ^ 0x15);
            messageChars[26] = (char) (messageChars[30] ^ 0x45);
            messageChars[0] = (char) (messageChars[6] ^ 6);
            messageChars[23] = (char) (messageChars[38] ^ 3);
            messageChars[9] = (char) (messageChars[40] ^ 6);
            messageChars[25] = (char) (messageChars[24] ^ 0x49);
            messageChars[16] = (char) (messageChars[0] ^ 0);
            messageChars[19] = (char) (messageChars[16] ^ 0x3c);
            messageChars[14] = (char) (messageChars[38] ^ 0x1b);
            messageChars[12] = (char) (messageChars[26] ^ 0x49);
            messageChars[31] = (char) (messageChars[25] ^ 0x4b);
            messageChars[11] = (char) (messageChars[19] ^ 0x3a);
            messageChars[3] = (char) (messageChars[35] ^ 0x14);
            messageChars[41] = (char) (messageChars[24] ^ 0xb);
            messageChars[15] = (char) (messageChars[38] ^ 0x33);
            messageChars[2] = (char) (messageChars[9] ^ 0x12);
            messageChars[39] = (char) (messageChars[31] ^ 0xa);
            messageChars[5] = (char) (messageChars[23] ^ 5);
            messageChars[18] = (char) (messageChars[25] ^ 0x41);
            messageChars[20] = (char) (messageChars[12] ^ 8);
            messageChars[42] = (char) (messageChars[33] ^ 0x18);
            messageChars[7] = (char) (messageChars[16] ^ 0x3e);
            messageChars[4] = (char) (messageChars[15] ^ 0x23);
            messageChars[21] = (char) (messageChars[38] ^ 1);
            messageChars[10] = (char) (messageChars[35] ^ 0);
            messageChars[36] = (char) (messageChars[30] ^ 0x17);
            messageChars[22] = (char) (messageChars[4] ^ 0xc);
            messageChars[13] = (char) (messageChars[40] ^ 0xa);
            messageChars[37] = (char) (messageChars[24] ^ 2);
            messageChars[28] = (char) (messageChars[39] ^ 1);
            messageChars[29] = (char) (messageChars[33] ^ 0);
            messageChars[27] = (char) (messageChars[35] ^ 8);
            messageChars[17] = (char) (messageChars[5] ^ 0x1c);
            messageChars[8] = (char) (messageChars[37] ^ 8);
            // The early return means no request is made and the caller gets no error.
            LogLocation.c(tag, new String(messageChars).intern());
            return;
        }

        // The wrapper can carry a null inner request, which is checked separately from the wrapper
        // itself.
        LocationRequest locationRequest = requestLocationUpdatesRequest.getLocationRequest();
        if (locationRequest == null) {
            // Same length as the tag in the first null branch but built from a different seed and
            // chain, so the two branches do not share a string.
            char[] tagChars = new char[21];
            tagChars[11] = (char) (0x50f6 ^ 0x5084);
            tagChars[4] = (char) (tagChars[11] ^ 4);
            tagChars[8] = (char) (tagChars[4] ^ 2);
            tagChars[12] = (char) (tagChars[8] ^ 0x1f);
            tagChars[15] = (char) (tagChars[4] ^ 0x19);
            tagChars[6] = (char) (tagChars[12] ^ 0x25);
            tagChars[0] = (char) (tagChars[15] ^ 0x21);
            tagChars[9] = (char) (tagChars[4] ^ 1);
            tagChars[3] = (char) (tagChars[0] ^ 0x27);
            tagChars[2] = (char) (tagChars[9] ^ 3);
            tagChars[18] = (char) (tagChars[6] ^ 0x2a);
            tagChars[10] = (char) (tagChars[9] ^ 0x18);
            tagChars[16] = (char) (tagChars[8] ^ 2);
            tagChars[20] = (char) (tagChars[9] ^ 5);
            tagChars[13] = (char) (tagChars[15] ^ 0x3f);
            tagChars[5] = (char) (tagChars[3] ^ 0xc);
            tagChars[14] = (char) (tagChars[4] ^ 4);
            tagChars[7] = (char) (tagChars[8] ^ 0x11);
            tagChars[19] = (char) (tagChars[9] ^ 0x12);
            tagChars[17] = (char) (tagChars[13] ^ 0x39);
            tagChars[1] = (char) (tagChars[16] ^ 0x17);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[43];
            messageChars[35] = (char) (0x3ed2 ^ 0x3eb3);
            messageChars[16] = (char) (messageChars[35] ^ 0x13);
            messageChars[38] = (char) (messageChars[16] ^ 7);
            messageChars[32] = (char) (messageChars[35] ^ 0);
            messageChars[26] = (char) (messageChars[38] ^ 0x55);
            messageChars[14] = (char) (messageChars[35] ^ 0xf);
            messageChars[39] = (char) (messageChars[16] ^ 0x1f);
            messageChars[31] = (char) (messageChars[39] ^ 0xa);
            messageChars[8] = (char) (messageChars[39] ^ 2);
            messageChars[42] = (char) (messageChars[39] ^ 0x19);
            messageChars[11] = (char) (messageChars[39] ^ 0x19);
            messageChars[1] = (char) (messageChars[31] ^ 2);
            messageChars[41] = (char) (messageChars[38] ^ 0x1b);
            messageChars[15] = (char) (messageChars[42] ^ 0x32);
            messageChars[2] = (char) (messageChars[16] ^ 3);
            messageChars[13] = (char) (messageChars[32] ^ 0xe);
            messageChars[3] = (char) (messageChars[32] ^ 0x14);
            messageChars[19] = (char) (messageChars[14] ^ 0x20);
            messageChars[18] = (char) (messageChars[15] ^ 0x2b);
            messageChars[10] = (char) (messageChars[14] ^ 0xf);
            messageChars[4] = (char) (messageChars[13] ^ 0xa);
            messageChars[33] = (char) (messageChars[18] ^ 1);
            messageChars[6] = (char) (messageChars[42] ^ 0);
            messageChars[22] = (char) (messageChars[3] ^ 0x1c);
            messageChars[27] = (char) (messageChars[39] ^ 4);
            messageChars[7] = (char) (messageChars[8] ^ 0x23);
            messageChars[37] = (char) (messageChars[3] ^ 0x12);
            messageChars[24] = (char) (messageChars[35] ^ 4);
            messageChars[23] = (char) (messageChars[16] ^ 4);
            messageChars[40] = (char) (messageChars[1] ^ 0);
            messageChars[29] = (char) (messageChars[19] ^ 0x22);
            messageChars[9] = (char) (messageChars[35] ^ 2);
            messageChars[28] = (char) (messageChars[15] ^ 0x2a);
            messageChars[20] = (char) (messageChars[8] ^ 0xe);
            messageChars[34] = (char) (messageChars[38] ^ 0x55);
            messageChars[30] = (char) (messageChars[40] ^ 0);
            messageChars[21] = (char) (messageChars[39] ^ 0x19);
            messageChars[5] = (char) (messageChars[13] ^ 0x1c);
            messageChars[17] = (char) (messageChars[28] ^ 3);
            messageChars[25] = (char) (messageChars[24] ^ 0x49);
            messageChars[12] = (char) (messageChars[13] ^ 6);
            messageChars[36] = (char) (messageChars[17] ^ 0x1d);
            messageChars[0] = (char) (messageChars[34] ^ 0x52);
            // Returns without requesting updates, as the first null branch does.
            LogLocation.c(tag, new String(messageChars).intern());
            return;
        }
        // The priority alone decides whether any request is made and which provider string is
        // used.
        int priority = locationRequest.getPriority();
        String provider;
        // Only priorities 100, 102, 104 and 300 get a provider. For example, priority 102 builds
        // the provider string below, while priority 105 leaves the empty string and the method
        // returns at the isEmpty check.
        if (priority != 100 && priority != 102 && priority != 104 && priority != 300) {
            provider = "";
        } else {
            // All four accepted priorities get the same seven-char provider string, seeded at slot
            // 5. The priority itself still reaches the builder's priority call on the reflective
            // path.
            char[] providerChars = new char[7];
            providerChars[5] = (char) (0xffffa36e ^ 0xffffa31c);
            providerChars[6] = (char) (providerChars[5] ^ 0x19);
            providerChars[1] = (char) (providerChars[5] ^ 0x17);
            providerChars[4] = (char) (providerChars[6] ^ 4);
            providerChars[0] = (char) (providerChars[1] ^ 0xb);
            providerChars[2] = (char) (providerChars[0] ^ 0x1a);
            providerChars[3] = (char) (providerChars[1] ^ 0x12);
            provider = new String(providerChars).intern();
        }
        // TextUtils.isEmpty is true for the empty string set above. Any other priority therefore
        // returns silently, with no message handed to LogLocation.
        if (TextUtils.isEmpty(provider)) {
            return;
        }
        // A minimum against Long.MAX_VALUE never changes a long. An interval of 5000 stays 5000,
        // and negative values pass through unchanged.
        long min = Math.min(locationRequest.getInterval(), Long.MAX_VALUE);
        // Math.min with Float.MAX_VALUE leaves any finite value as it is, so 10.0f stays 10.0f. A
        // NaN displacement stays NaN, because Math.min returns NaN when either argument is NaN.
        float min2 = Math.min(locationRequest.getSmallestDisplacement(), Float.MAX_VALUE);
        // Reflection failures fall back to the plain LocationManager request; security and other errors stop here.
        fallback: {
            // Only the SecurityException and Exception catches assign these two. Every other catch
            // leaves the block with break, which is what keeps them definitely assigned at the
            // shared call after the try.
            String failureTag;
            String failureMessage;
            try {
                // A normal return means the reflective registration went through, so the direct
                // path below is skipped.
                requestUpdatesReflective(locationListener, locationRequest, provider, min, min2);
                return;
            } catch (ClassNotFoundException e) {
                // Each catch builds its own 21-char tag with a different seed slot and chain. The
                // order of assignments within each block must be kept.
                char[] tagChars = new char[21];
                tagChars[12] = (char) (0xffffdb39 ^ 0xffffdb52);
                tagChars[16] = (char) (tagChars[12] ^ 0x1d);
                tagChars[3] = (char) (tagChars[16] ^ 0x1f);
                tagChars[4] = (char) (tagChars[16] ^ 0);
                tagChars[19] = (char) (tagChars[4] ^ 0x13);
                tagChars[9] = (char) (tagChars[16] ^ 1);
                tagChars[10] = (char) (tagChars[3] ^ 6);
                tagChars[20] = (char) (tagChars[19] ^ 0x17);
                tagChars[17] = (char) (tagChars[9] ^ 0x1e);
                tagChars[11] = (char) (tagChars[9] ^ 5);
                tagChars[0] = (char) (tagChars[19] ^ 0x2b);
                tagChars[2] = (char) (tagChars[9] ^ 3);
                tagChars[6] = (char) (tagChars[12] ^ 0x25);
                tagChars[14] = (char) (tagChars[9] ^ 5);
                tagChars[1] = (char) (tagChars[0] ^ 0x2f);
                tagChars[5] = (char) (tagChars[1] ^ 4);
                tagChars[18] = (char) (tagChars[10] ^ 0xb);
                tagChars[7] = (char) (tagChars[17] ^ 0xc);
                tagChars[15] = (char) (tagChars[7] ^ 0xa);
                tagChars[13] = (char) (tagChars[17] ^ 0x39);
                tagChars[8] = (char) (tagChars[15] ^ 0x1b);
                String tag = new String(tagChars).intern();
                // The 46-char message for this branch is seeded at slot 37. It is handed off
                // before the break.
                char[] messageChars = new char[46];
                messageChars[37] = (char) (0xffff8f81 ^ 0xffff8fc4);
                messageChars[25] = (char) (messageChars[37] ^ 0x29);
                messageChars[33] = (char) (messageChars[25] ^ 3);
                messageChars[23] = (char) (messageChars[25] ^ 0x4c);
                messageChars[16] = (char) (messageChars[25] ^ 0x15);
                messageChars[13] = (char) (messageChars[16] ^ 0x16);
                messageChars[3] = (char) (messageChars[16] ^ 0xc);
                messageChars[35] = (char) (messageChars[33] ^ 1);
                messageChars[6] = (char) (messageChars[33] ^ 0x1b);
                messageChars[44] = (char) (messageChars[13] ^ 0);
                messageChars[15] = (char) (messageChars[6] ^ 0x36);
                messageChars[2] = (char) (messageChars[37] ^ 0x34);
                messageChars[7] = (char) (messageChars[6] ^ 0x38);
                messageChars[41] = (char) (messageChars[25] ^ 0x1c);
                messageChars[26] = (char) (messageChars[6] ^ 0x15);
                messageChars[38] = (char) (messageChars[26] ^ 0x19);
                messageChars[24] = (char) (messageChars[2] ^ 0x32);
                messageChars[18] = (char) (messageChars[44] ^ 0xe);
                messageChars[21] = (char) (messageChars[18] ^ 0x17);
                messageChars[27] = (char) (messageChars[16] ^ 0xa);
                messageChars[42] = (char) (messageChars[2] ^ 5);
                messageChars[31] = (char) (messageChars[3] ^ 1);
                messageChars[10] = (char) (messageChars[18] ^ 0);
                messageChars[40] = (char) (messageChars[38] ^ 0x1d);
                messageChars[28] = (char) (messageChars[35] ^ 0x1d);
                messageChars[12] = (char) (messageChars[24] ^ 0x2a);
                messageChars[1] = (char) (messageChars[10] ^ 4);
                messageChars[0] = (char) (messageChars[3] ^ 7);
                messageChars[17] = (char) (messageChars[41] ^ 0x3e);
                messageChars[11] = (char) (messageChars[28] ^ 7);
                messageChars[19] = (char) (messageChars[15] ^ 0x36);
                messageChars[14] = (char) (messageChars[40] ^ 0xb);
                messageChars[39] = (char) (messageChars[14] ^ 0xd);
                messageChars[20] = (char) (messageChars[18] ^ 8);
                messageChars[32] = (char) (messageChars[20] ^ 0x2f);
                messageChars[22] = (char) (messageChars[41] ^ 0x15);
                messageChars[4] = (char) (messageChars[27] ^ 0x16);
                messageChars[5] = (char) (messageChars[2] ^ 2);
                messageChars[43] = (char) (messageChars[10] ^ 8);
                messageChars[34] = (char) (messageChars[23] ^ 0x55);
                messageChars[36] = (char) (messageChars[2] ^ 0x15);
                messageChars[29] = (char) (messageChars[31] ^ 0x3a);
                messageChars[45] = (char) (messageChars[4] ^ 0xb);
                messageChars[30] = (char) (messageChars[45] ^ 1);
                messageChars[8] = (char) (messageChars[2] ^ 0x1e);
                messageChars[9] = (char) (messageChars[31] ^ 0x17);
                LogLocation.c(tag, new String(messageChars).intern());
                // Leaves the labeled block and continues at the requestUpdates call after it, with
                // the same provider, interval, distance and listener.
                break fallback;
            } catch (IllegalAccessException e) {
                char[] tagChars = new char[21];
                tagChars[19] = (char) (0x6eac ^ 0x6ec9);
                tagChars[1] = (char) (tagChars[19] ^ 4);
                tagChars[13] = (char) (tagChars[19] ^ 0x35);
                tagChars[11] = (char) (tagChars[1] ^ 0x13);
                tagChars[16] = (char) (tagChars[19] ^ 0x13);
                tagChars[0] = (char) (tagChars[11] ^ 0x3c);
                tagChars[15] = (char) (tagChars[16] ^ 0x19);
                tagChars[8] = (char) (tagChars[13] ^ 0x24);
                tagChars[6] = (char) (tagChars[16] ^ 0x38);
                tagChars[18] = (char) (tagChars[16] ^ 0x12);
                tagChars[10] = (char) (tagChars[19] ^ 0xa);
                tagChars[14] = (char) (tagChars[6] ^ 0x3c);
                tagChars[12] = (char) (tagChars[6] ^ 0x25);
                tagChars[4] = (char) (tagChars[16] ^ 0);
                tagChars[9] = (char) (tagChars[18] ^ 0x13);
                tagChars[20] = (char) (tagChars[0] ^ 0x3c);
                tagChars[2] = (char) (tagChars[9] ^ 3);
                tagChars[7] = (char) (tagChars[12] ^ 0xe);
                tagChars[17] = (char) (tagChars[1] ^ 8);
                tagChars[3] = (char) (tagChars[10] ^ 6);
                tagChars[5] = (char) (tagChars[4] ^ 0x13);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[46];
                messageChars[21] = (char) (0x372b ^ 0x375d);
                messageChars[6] = (char) (messageChars[21] ^ 2);
                messageChars[26] = (char) (messageChars[6] ^ 0x18);
                messageChars[10] = (char) (messageChars[26] ^ 0xd);
                messageChars[41] = (char) (messageChars[6] ^ 4);
                messageChars[12] = (char) (messageChars[41] ^ 0x19);
                messageChars[23] = (char) (messageChars[6] ^ 0x54);
                messageChars[11] = (char) (messageChars[23] ^ 0x54);
                messageChars[31] = (char) (messageChars[11] ^ 0x35);
                messageChars[27] = (char) (messageChars[21] ^ 0x13);
                messageChars[30] = (char) (messageChars[12] ^ 5);
                messageChars[15] = (char) (messageChars[12] ^ 0x2b);
                messageChars[38] = (char) (messageChars[11] ^ 0xc);
                messageChars[37] = (char) (messageChars[41] ^ 0x35);
                messageChars[7] = (char) (messageChars[21] ^ 0x3a);
                messageChars[19] = (char) (messageChars[21] ^ 2);
                messageChars[16] = (char) (messageChars[15] ^ 0x3b);
                messageChars[42] = (char) (messageChars[19] ^ 0);
                messageChars[39] = (char) (messageChars[23] ^ 0x43);
                messageChars[8] = (char) (messageChars[41] ^ 0x1f);
                messageChars[17] = (char) (messageChars[38] ^ 0x36);
                messageChars[28] = (char) (messageChars[7] ^ 0x2b);
                messageChars[5] = (char) (messageChars[19] ^ 7);
                messageChars[45] = (char) (messageChars[23] ^ 0x4e);
                messageChars[43] = (char) (messageChars[7] ^ 0x25);
                messageChars[3] = (char) (messageChars[6] ^ 1);
                messageChars[1] = (char) (messageChars[37] ^ 0x20);
                messageChars[33] = (char) (messageChars[11] ^ 0x17);
                messageChars[34] = (char) (messageChars[5] ^ 0x16);
                messageChars[24] = (char) (messageChars[6] ^ 0x3d);
                messageChars[25] = (char) (messageChars[38] ^ 0x14);
                messageChars[0] = (char) (messageChars[10] ^ 0x13);
                messageChars[22] = (char) (messageChars[43] ^ 0xc);
                messageChars[13] = (char) (messageChars[21] ^ 0x19);
                messageChars[20] = (char) (messageChars[45] ^ 7);
                messageChars[2] = (char) (messageChars[11] ^ 5);
                messageChars[14] = (char) (messageChars[21] ^ 0x18);
                messageChars[36] = (char) (messageChars[27] ^ 0x16);
                messageChars[4] = (char) (messageChars[31] ^ 0x24);
                messageChars[35] = (char) (messageChars[19] ^ 7);
                messageChars[18] = (char) (messageChars[35] ^ 0x12);
                messageChars[9] = (char) (messageChars[19] ^ 0x17);
                messageChars[32] = (char) (messageChars[42] ^ 0x17);
                messageChars[40] = (char) (messageChars[4] ^ 0);
                messageChars[44] = (char) (messageChars[32] ^ 0xc);
                messageChars[29] = (char) (messageChars[9] ^ 2);
                LogLocation.c(tag, new String(messageChars).intern());
                // Falls through to the direct request, like the other checked reflection failures.
                break fallback;
            } catch (InstantiationException e) {
                char[] tagChars = new char[21];
                tagChars[4] = (char) (0xc51 ^ 0xc27);
                tagChars[13] = (char) (tagChars[4] ^ 0x26);
                tagChars[14] = (char) (tagChars[4] ^ 4);
                tagChars[7] = (char) (tagChars[14] ^ 0x17);
                tagChars[20] = (char) (tagChars[4] ^ 4);
                tagChars[0] = (char) (tagChars[7] ^ 0x2b);
                tagChars[11] = (char) (tagChars[7] ^ 0x17);
                tagChars[3] = (char) (tagChars[7] ^ 0xc);
                tagChars[12] = (char) (tagChars[20] ^ 0x19);
                tagChars[16] = (char) (tagChars[12] ^ 0x1d);
                tagChars[17] = (char) (tagChars[13] ^ 0x39);
                tagChars[10] = (char) (tagChars[14] ^ 0x1d);
                tagChars[2] = (char) (tagChars[11] ^ 6);
                tagChars[5] = (char) (tagChars[4] ^ 0x13);
                tagChars[8] = (char) (tagChars[7] ^ 0x11);
                tagChars[9] = (char) (tagChars[7] ^ 0x12);
                tagChars[18] = (char) (tagChars[4] ^ 0x12);
                tagChars[1] = (char) (tagChars[10] ^ 0xe);
                tagChars[15] = (char) (tagChars[16] ^ 0x19);
                tagChars[19] = (char) (tagChars[12] ^ 0xe);
                tagChars[6] = (char) (tagChars[5] ^ 0x2b);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[46];
                messageChars[38] = (char) (0xffffd582 ^ 0xffffd5fa);
                messageChars[21] = (char) (messageChars[38] ^ 0xe);
                messageChars[30] = (char) (messageChars[21] ^ 2);
                messageChars[9] = (char) (messageChars[21] ^ 0x15);
                messageChars[12] = (char) (messageChars[30] ^ 0x1d);
                messageChars[10] = (char) (messageChars[30] ^ 0x15);
                messageChars[35] = (char) (messageChars[9] ^ 0xc);
                messageChars[11] = (char) (messageChars[21] ^ 2);
                messageChars[31] = (char) (messageChars[11] ^ 0x1d);
                messageChars[28] = (char) (messageChars[38] ^ 0x19);
                messageChars[37] = (char) (messageChars[21] ^ 0x33);
                messageChars[0] = (char) (messageChars[31] ^ 0x1b);
                messageChars[17] = (char) (messageChars[28] ^ 0x2f);
                messageChars[43] = (char) (messageChars[10] ^ 8);
                messageChars[3] = (char) (messageChars[43] ^ 0x1c);
                messageChars[8] = (char) (messageChars[28] ^ 0xe);
                messageChars[29] = (char) (messageChars[10] ^ 0xf);
                messageChars[18] = (char) (messageChars[21] ^ 0x17);
                messageChars[22] = (char) (messageChars[35] ^ 0xa);
                messageChars[7] = (char) (messageChars[30] ^ 0x38);
                messageChars[16] = (char) (messageChars[11] ^ 0xd);
                messageChars[40] = (char) (messageChars[17] ^ 0x2b);
                messageChars[5] = (char) (messageChars[7] ^ 0x3f);
                messageChars[23] = (char) (messageChars[18] ^ 0x41);
                messageChars[44] = (char) (messageChars[31] ^ 6);
                messageChars[4] = (char) (messageChars[22] ^ 0);
                messageChars[20] = (char) (messageChars[0] ^ 0x1b);
                messageChars[6] = (char) (messageChars[40] ^ 0x11);
                messageChars[36] = (char) (messageChars[21] ^ 0x18);
                messageChars[13] = (char) (messageChars[17] ^ 0x21);
                messageChars[2] = (char) (messageChars[44] ^ 0x1e);
                messageChars[32] = (char) (messageChars[23] ^ 0x41);
                messageChars[26] = (char) (messageChars[11] ^ 7);
                messageChars[24] = (char) (messageChars[16] ^ 0x30);
                messageChars[14] = (char) (messageChars[18] ^ 0xf);
                messageChars[45] = (char) (messageChars[16] ^ 0x17);
                messageChars[39] = (char) (messageChars[29] ^ 0xd);
                messageChars[42] = (char) (messageChars[43] ^ 0x1d);
                messageChars[25] = (char) (messageChars[42] ^ 0x1a);
                messageChars[41] = (char) (messageChars[24] ^ 0x39);
                messageChars[33] = (char) (messageChars[24] ^ 0x3d);
                messageChars[1] = (char) (messageChars[2] ^ 0x14);
                messageChars[27] = (char) (messageChars[38] ^ 0xc);
                messageChars[34] = (char) (messageChars[29] ^ 7);
                messageChars[19] = (char) (messageChars[5] ^ 7);
                messageChars[15] = (char) (messageChars[40] ^ 0x27);
                LogLocation.c(tag, new String(messageChars).intern());
                // Falls through to the direct request.
                break fallback;
            } catch (NoSuchMethodException e) {
                char[] tagChars = new char[21];
                tagChars[18] = (char) (0x5e2f ^ 0x5e4b);
                tagChars[8] = (char) (tagChars[18] ^ 0x10);
                tagChars[17] = (char) (tagChars[18] ^ 0xd);
                tagChars[13] = (char) (tagChars[8] ^ 0x24);
                tagChars[5] = (char) (tagChars[18] ^ 1);
                tagChars[0] = (char) (tagChars[8] ^ 0x3a);
                tagChars[4] = (char) (tagChars[13] ^ 0x26);
                tagChars[12] = (char) (tagChars[0] ^ 0x25);
                tagChars[15] = (char) (tagChars[17] ^ 6);
                tagChars[9] = (char) (tagChars[17] ^ 0x1e);
                tagChars[7] = (char) (tagChars[18] ^ 1);
                tagChars[20] = (char) (tagChars[8] ^ 6);
                tagChars[3] = (char) (tagChars[8] ^ 0x1d);
                tagChars[16] = (char) (tagChars[15] ^ 0x19);
                tagChars[11] = (char) (tagChars[12] ^ 0x19);
                tagChars[19] = (char) (tagChars[15] ^ 0xa);
                tagChars[6] = (char) (tagChars[9] ^ 0x39);
                tagChars[14] = (char) (tagChars[6] ^ 0x3c);
                tagChars[10] = (char) (tagChars[8] ^ 0x1b);
                tagChars[1] = (char) (tagChars[13] ^ 0x31);
                tagChars[2] = (char) (tagChars[0] ^ 0x3a);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[45];
                messageChars[6] = (char) (0xffff96dd ^ 0xffff96a9);
                messageChars[10] = (char) (messageChars[6] ^ 0x15);
                messageChars[5] = (char) (messageChars[10] ^ 0x12);
                messageChars[42] = (char) (messageChars[6] ^ 0x1d);
                messageChars[18] = (char) (messageChars[6] ^ 0x15);
                messageChars[22] = (char) (messageChars[6] ^ 0x11);
                messageChars[44] = (char) (messageChars[22] ^ 0xb);
                messageChars[13] = (char) (messageChars[22] ^ 0xa);
                messageChars[8] = (char) (messageChars[13] ^ 0);
                messageChars[21] = (char) (messageChars[10] ^ 0x17);
                messageChars[40] = (char) (messageChars[44] ^ 0x1e);
                messageChars[32] = (char) (messageChars[44] ^ 0x1a);
                messageChars[37] = (char) (messageChars[42] ^ 0x11);
                messageChars[29] = (char) (messageChars[40] ^ 0x18);
                messageChars[9] = (char) (messageChars[10] ^ 2);
                messageChars[30] = (char) (messageChars[32] ^ 0x39);
                messageChars[25] = (char) (messageChars[22] ^ 0xa);
                messageChars[31] = (char) (messageChars[9] ^ 6);
                messageChars[15] = (char) (messageChars[9] ^ 0x21);
                messageChars[3] = (char) (messageChars[25] ^ 0x1a);
                messageChars[14] = (char) (messageChars[9] ^ 0xd);
                messageChars[43] = (char) (messageChars[8] ^ 0);
                messageChars[35] = (char) (messageChars[25] ^ 0xb);
                messageChars[39] = (char) (messageChars[14] ^ 0xb);
                messageChars[11] = (char) (messageChars[13] ^ 0x1b);
                messageChars[33] = (char) (messageChars[15] ^ 0x2a);
                messageChars[7] = (char) (messageChars[22] ^ 0x29);
                messageChars[2] = (char) (messageChars[7] ^ 0x3d);
                messageChars[26] = (char) (messageChars[39] ^ 0x36);
                messageChars[17] = (char) (messageChars[5] ^ 0x3d);
                messageChars[4] = (char) (messageChars[11] ^ 0x11);
                messageChars[27] = (char) (messageChars[14] ^ 0x1b);
                messageChars[34] = (char) (messageChars[44] ^ 1);
                messageChars[38] = (char) (messageChars[17] ^ 0x2d);
                messageChars[0] = (char) (messageChars[31] ^ 0x17);
                messageChars[19] = (char) (messageChars[4] ^ 0x11);
                messageChars[41] = (char) (messageChars[14] ^ 0x1a);
                messageChars[1] = (char) (messageChars[5] ^ 0x16);
                messageChars[20] = (char) (messageChars[33] ^ 1);
                messageChars[36] = (char) (messageChars[34] ^ 0x2a);
                messageChars[24] = (char) (messageChars[20] ^ 0x27);
                messageChars[12] = (char) (messageChars[19] ^ 0x1d);
                messageChars[16] = (char) (messageChars[4] ^ 0x1c);
                messageChars[28] = (char) (messageChars[3] ^ 0x16);
                messageChars[23] = (char) (messageChars[43] ^ 0x4f);
                LogLocation.c(tag, new String(messageChars).intern());
                // Falls through to the direct request.
                break fallback;
            } catch (InvocationTargetException e) {
                char[] tagChars = new char[21];
                tagChars[15] = (char) (0x7964 ^ 0x790b);
                tagChars[5] = (char) (tagChars[15] ^ 0xa);
                tagChars[16] = (char) (tagChars[15] ^ 0x19);
                tagChars[19] = (char) (tagChars[5] ^ 0);
                tagChars[7] = (char) (tagChars[19] ^ 0);
                tagChars[14] = (char) (tagChars[16] ^ 4);
                tagChars[6] = (char) (tagChars[19] ^ 0x2b);
                tagChars[4] = (char) (tagChars[6] ^ 0x38);
                tagChars[11] = (char) (tagChars[6] ^ 0x3c);
                tagChars[12] = (char) (tagChars[11] ^ 0x19);
                tagChars[10] = (char) (tagChars[14] ^ 0x1d);
                tagChars[3] = (char) (tagChars[12] ^ 2);
                tagChars[9] = (char) (tagChars[4] ^ 1);
                tagChars[17] = (char) (tagChars[16] ^ 0x1f);
                tagChars[18] = (char) (tagChars[12] ^ 0xf);
                tagChars[0] = (char) (tagChars[10] ^ 0x21);
                tagChars[1] = (char) (tagChars[18] ^ 5);
                tagChars[8] = (char) (tagChars[0] ^ 0x3a);
                tagChars[2] = (char) (tagChars[11] ^ 6);
                tagChars[20] = (char) (tagChars[6] ^ 0x3c);
                tagChars[13] = (char) (tagChars[4] ^ 0x26);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[49];
                messageChars[38] = (char) (0x42b9 ^ 0x42dc);
                messageChars[8] = (char) (messageChars[38] ^ 0xa);
                messageChars[43] = (char) (messageChars[38] ^ 0);
                messageChars[7] = (char) (messageChars[43] ^ 0x29);
                messageChars[27] = (char) (messageChars[43] ^ 0xa);
                messageChars[20] = (char) (messageChars[43] ^ 0xc);
                messageChars[31] = (char) (messageChars[8] ^ 6);
                messageChars[2] = (char) (messageChars[8] ^ 0x1e);
                messageChars[22] = (char) (messageChars[2] ^ 0x14);
                messageChars[37] = (char) (messageChars[20] ^ 0xe);
                messageChars[34] = (char) (messageChars[31] ^ 0x3d);
                messageChars[14] = (char) (messageChars[37] ^ 9);
                messageChars[30] = (char) (messageChars[22] ^ 0x11);
                messageChars[48] = (char) (messageChars[34] ^ 0x3a);
                messageChars[26] = (char) (messageChars[31] ^ 0x1f);
                messageChars[23] = (char) (messageChars[2] ^ 0x51);
                messageChars[25] = (char) (messageChars[37] ^ 9);
                messageChars[24] = (char) (messageChars[25] ^ 0x27);
                messageChars[4] = (char) (messageChars[7] ^ 0x29);
                messageChars[40] = (char) (messageChars[38] ^ 0x20);
                messageChars[28] = (char) (messageChars[23] ^ 0x43);
                messageChars[39] = (char) (messageChars[25] ^ 0x1a);
                messageChars[13] = (char) (messageChars[4] ^ 0xa);
                messageChars[16] = (char) (messageChars[27] ^ 0x16);
                messageChars[9] = (char) (messageChars[26] ^ 0x15);
                messageChars[29] = (char) (messageChars[28] ^ 2);
                messageChars[12] = (char) (messageChars[37] ^ 0xe);
                messageChars[17] = (char) (messageChars[48] ^ 0x20);
                messageChars[1] = (char) (messageChars[2] ^ 0x14);
                messageChars[45] = (char) (messageChars[34] ^ 0x20);
                messageChars[35] = (char) (messageChars[20] ^ 8);
                messageChars[5] = (char) (messageChars[7] ^ 0x3f);
                messageChars[10] = (char) (messageChars[7] ^ 0x2d);
                messageChars[36] = (char) (messageChars[16] ^ 0xb);
                messageChars[42] = (char) (messageChars[48] ^ 0xd);
                messageChars[33] = (char) (messageChars[24] ^ 0x27);
                messageChars[0] = (char) (messageChars[34] ^ 0x26);
                messageChars[47] = (char) (messageChars[5] ^ 0x1c);
                messageChars[6] = (char) (messageChars[14] ^ 0x1a);
                messageChars[11] = (char) (messageChars[40] ^ 0x31);
                messageChars[32] = (char) (messageChars[47] ^ 0);
                messageChars[3] = (char) (messageChars[17] ^ 0x3b);
                messageChars[15] = (char) (messageChars[14] ^ 0x2c);
                messageChars[18] = (char) (messageChars[16] ^ 0x18);
                messageChars[19] = (char) (messageChars[20] ^ 0x1d);
                messageChars[44] = (char) (messageChars[10] ^ 0x11);
                messageChars[41] = (char) (messageChars[1] ^ 0x1d);
                messageChars[21] = (char) (messageChars[28] ^ 0x15);
                messageChars[46] = (char) (messageChars[34] ^ 0x3d);
                LogLocation.c(tag, new String(messageChars).intern());
                // The last branch that falls back. The two catches after it end the method
                // instead.
                break fallback;
            } catch (SecurityException e) {
                char[] tagChars = new char[21];
                tagChars[12] = (char) (0xffffc9ed ^ 0xffffc986);
                tagChars[10] = (char) (tagChars[12] ^ 4);
                tagChars[0] = (char) (tagChars[12] ^ 0x25);
                tagChars[15] = (char) (tagChars[12] ^ 4);
                tagChars[6] = (char) (tagChars[12] ^ 0x25);
                tagChars[11] = (char) (tagChars[6] ^ 0x3c);
                tagChars[14] = (char) (tagChars[15] ^ 0x1d);
                tagChars[17] = (char) (tagChars[15] ^ 6);
                tagChars[8] = (char) (tagChars[17] ^ 0x1d);
                tagChars[4] = (char) (tagChars[11] ^ 4);
                tagChars[18] = (char) (tagChars[0] ^ 0x2a);
                tagChars[1] = (char) (tagChars[15] ^ 0xe);
                tagChars[16] = (char) (tagChars[15] ^ 0x19);
                tagChars[20] = (char) (tagChars[8] ^ 6);
                tagChars[2] = (char) (tagChars[18] ^ 0x10);
                tagChars[9] = (char) (tagChars[4] ^ 1);
                tagChars[13] = (char) (tagChars[14] ^ 0x22);
                tagChars[3] = (char) (tagChars[2] ^ 0x1d);
                tagChars[19] = (char) (tagChars[3] ^ 0xc);
                tagChars[7] = (char) (tagChars[4] ^ 0x13);
                tagChars[5] = (char) (tagChars[2] ^ 0x11);
                // Assigned here rather than in a local, because the shared call after the try
                // reads it.
                failureTag = new String(tagChars).intern();
                char[] messageChars = new char[41];
                messageChars[31] = (char) (0x1a04 ^ 0x1a7d);
                messageChars[6] = (char) (messageChars[31] ^ 0xd);
                messageChars[36] = (char) (messageChars[31] ^ 9);
                messageChars[5] = (char) (messageChars[6] ^ 7);
                messageChars[28] = (char) (messageChars[5] ^ 1);
                messageChars[34] = (char) (messageChars[31] ^ 0x1a);
                messageChars[39] = (char) (messageChars[28] ^ 0x1d);
                messageChars[0] = (char) (messageChars[5] ^ 1);
                messageChars[21] = (char) (messageChars[39] ^ 0x19);
                messageChars[14] = (char) (messageChars[0] ^ 0x1c);
                messageChars[37] = (char) (messageChars[14] ^ 0x1a);
                messageChars[19] = (char) (messageChars[6] ^ 0);
                messageChars[26] = (char) (messageChars[39] ^ 0xc);
                messageChars[13] = (char) (messageChars[6] ^ 0x1b);
                messageChars[38] = (char) (messageChars[26] ^ 0xa);
                messageChars[3] = (char) (messageChars[5] ^ 6);
                messageChars[24] = (char) (messageChars[3] ^ 0x26);
                messageChars[9] = (char) (messageChars[24] ^ 0x30);
                messageChars[33] = (char) (messageChars[21] ^ 0xe);
                messageChars[32] = (char) (messageChars[19] ^ 0x31);
                messageChars[2] = (char) (messageChars[13] ^ 0x1e);
                messageChars[22] = (char) (messageChars[9] ^ 6);
                messageChars[27] = (char) (messageChars[2] ^ 4);
                messageChars[12] = (char) (messageChars[24] ^ 0x3a);
                messageChars[10] = (char) (messageChars[19] ^ 0x15);
                messageChars[16] = (char) (messageChars[13] ^ 0x16);
                messageChars[4] = (char) (messageChars[38] ^ 0xc);
                messageChars[17] = (char) (messageChars[5] ^ 0x3d);
                messageChars[20] = (char) (messageChars[17] ^ 0x27);
                messageChars[8] = (char) (messageChars[36] ^ 0x1f);
                messageChars[29] = (char) (messageChars[12] ^ 0);
                messageChars[35] = (char) (messageChars[32] ^ 0x20);
                messageChars[15] = (char) (messageChars[20] ^ 0x2b);
                messageChars[1] = (char) (messageChars[4] ^ 0);
                messageChars[23] = (char) (messageChars[33] ^ 0x58);
                messageChars[11] = (char) (messageChars[6] ^ 0);
                messageChars[40] = (char) (messageChars[28] ^ 0x1c);
                messageChars[7] = (char) (messageChars[28] ^ 0x3e);
                messageChars[25] = (char) (messageChars[6] ^ 0x11);
                messageChars[30] = (char) (messageChars[19] ^ 0);
                messageChars[18] = (char) (messageChars[7] ^ 0x2d);
                failureMessage = new String(messageChars).intern();
            } catch (Exception e) {
                char[] tagChars = new char[21];
                tagChars[19] = (char) (0x4700 ^ 0x4765);
                tagChars[4] = (char) (tagChars[19] ^ 0x13);
                tagChars[17] = (char) (tagChars[4] ^ 0x1f);
                tagChars[5] = (char) (tagChars[19] ^ 0);
                tagChars[9] = (char) (tagChars[5] ^ 0x12);
                tagChars[3] = (char) (tagChars[9] ^ 0x1e);
                tagChars[6] = (char) (tagChars[9] ^ 0x39);
                tagChars[14] = (char) (tagChars[4] ^ 4);
                tagChars[11] = (char) (tagChars[17] ^ 0x1b);
                tagChars[12] = (char) (tagChars[19] ^ 0xe);
                tagChars[1] = (char) (tagChars[3] ^ 8);
                tagChars[16] = (char) (tagChars[4] ^ 0);
                tagChars[7] = (char) (tagChars[17] ^ 0xc);
                tagChars[10] = (char) (tagChars[3] ^ 6);
                tagChars[2] = (char) (tagChars[5] ^ 0x11);
                tagChars[15] = (char) (tagChars[9] ^ 0x18);
                tagChars[0] = (char) (tagChars[9] ^ 0x39);
                tagChars[8] = (char) (tagChars[19] ^ 0x11);
                tagChars[18] = (char) (tagChars[4] ^ 0x12);
                tagChars[13] = (char) (tagChars[6] ^ 0x1e);
                tagChars[20] = (char) (tagChars[11] ^ 0);
                failureTag = new String(tagChars).intern();
                char[] messageChars = new char[39];
                messageChars[0] = (char) (0xffffe5fa ^ 0xffffe588);
                messageChars[25] = (char) (messageChars[0] ^ 6);
                messageChars[19] = (char) (messageChars[0] ^ 6);
                messageChars[37] = (char) (messageChars[0] ^ 0x1d);
                messageChars[28] = (char) (messageChars[0] ^ 0);
                messageChars[29] = (char) (messageChars[19] ^ 0x54);
                messageChars[3] = (char) (messageChars[37] ^ 0x1a);
                messageChars[24] = (char) (messageChars[37] ^ 0);
                messageChars[31] = (char) (messageChars[19] ^ 0xc);
                messageChars[33] = (char) (messageChars[28] ^ 0x17);
                messageChars[26] = (char) (messageChars[24] ^ 7);
                messageChars[34] = (char) (messageChars[37] ^ 0x1f);
                messageChars[14] = (char) (messageChars[34] ^ 0x1e);
                messageChars[16] = (char) (messageChars[0] ^ 0xb);
                messageChars[9] = (char) (messageChars[3] ^ 0x16);
                messageChars[38] = (char) (messageChars[3] ^ 0x1b);
                messageChars[2] = (char) (messageChars[26] ^ 0x19);
                messageChars[21] = (char) (messageChars[14] ^ 0x18);
                messageChars[17] = (char) (messageChars[21] ^ 0x38);
                messageChars[32] = (char) (messageChars[17] ^ 0x2d);
                messageChars[12] = (char) (messageChars[34] ^ 0x19);
                messageChars[7] = (char) (messageChars[33] ^ 0x29);
                messageChars[13] = (char) (messageChars[2] ^ 0x1e);
                messageChars[27] = (char) (messageChars[25] ^ 0x11);
                messageChars[8] = (char) (messageChars[19] ^ 0x1b);
                messageChars[30] = (char) (messageChars[27] ^ 0);
                messageChars[4] = (char) (messageChars[37] ^ 0xa);
                messageChars[22] = (char) (messageChars[30] ^ 0);
                messageChars[1] = (char) (messageChars[0] ^ 0x17);
                messageChars[11] = (char) (messageChars[28] ^ 6);
                messageChars[36] = (char) (messageChars[37] ^ 6);
                messageChars[5] = (char) (messageChars[16] ^ 0xa);
                messageChars[6] = (char) (messageChars[30] ^ 0x11);
                messageChars[20] = (char) (messageChars[11] ^ 0x1d);
                messageChars[18] = (char) (messageChars[6] ^ 0x15);
                messageChars[35] = (char) (messageChars[37] ^ 0x1b);
                messageChars[23] = (char) (messageChars[35] ^ 0x54);
                messageChars[10] = (char) (messageChars[0] ^ 0x13);
                messageChars[15] = (char) (messageChars[20] ^ 0x2b);
                failureMessage = new String(messageChars).intern();
            }
            // Shared by the two branches that stop. The return that follows keeps them from
            // reaching the direct request.
            LogLocation.c(failureTag, failureMessage);
            return;
        }
        // Reached only through one of the break statements, since the reflective success path and
        // the two stopping branches all return inside the block.
        requestUpdates(provider, min, min2, locationListener);
    }

    /**
     * Synchronized like startLocationUpdates, so removal cannot interleave with a start in
     * progress on the same object. The listener is passed straight to the platform, with no check
     * that it was ever registered through this class.
     */
    public synchronized void removeUpdates(LocationListener locationListener) {
        String tag;
        String message;
        try {
            // Any exception here is reported and swallowed, so the caller cannot tell whether
            // removal happened.
            this.locationManager.removeUpdates(locationListener);
            return;
        } catch (IllegalArgumentException e) {
            char[] tagChars = new char[21];
            // The 21-char tag for this branch is seeded at slot 11. Its chain must run in the
            // written order.
            tagChars[11] = (char) (0xffffaeb1 ^ 0xffffaec3);
            tagChars[2] = (char) (tagChars[11] ^ 6);
            tagChars[1] = (char) (tagChars[2] ^ 0x15);
            tagChars[13] = (char) (tagChars[2] ^ 0x24);
            tagChars[7] = (char) (tagChars[11] ^ 0x17);
            tagChars[8] = (char) (tagChars[13] ^ 0x24);
            tagChars[20] = (char) (tagChars[13] ^ 0x22);
            tagChars[3] = (char) (tagChars[20] ^ 0x1b);
            tagChars[12] = (char) (tagChars[8] ^ 0x1f);
            tagChars[19] = (char) (tagChars[12] ^ 0xe);
            tagChars[18] = (char) (tagChars[1] ^ 5);
            tagChars[17] = (char) (tagChars[12] ^ 2);
            tagChars[4] = (char) (tagChars[7] ^ 0x13);
            tagChars[15] = (char) (tagChars[20] ^ 0x1d);
            tagChars[14] = (char) (tagChars[7] ^ 0x17);
            tagChars[0] = (char) (tagChars[12] ^ 0x25);
            tagChars[16] = (char) (tagChars[18] ^ 0x12);
            tagChars[9] = (char) (tagChars[8] ^ 3);
            tagChars[6] = (char) (tagChars[7] ^ 0x2b);
            tagChars[5] = (char) (tagChars[20] ^ 0x17);
            tagChars[10] = (char) (tagChars[0] ^ 0x21);
            tag = new String(tagChars).intern();
            char[] messageChars = new char[39];
            messageChars[27] = (char) (0xb88 ^ 0xbed);
            messageChars[21] = (char) (messageChars[27] ^ 9);
            messageChars[38] = (char) (messageChars[27] ^ 0xb);
            messageChars[24] = (char) (messageChars[38] ^ 9);
            messageChars[2] = (char) (messageChars[38] ^ 3);
            messageChars[35] = (char) (messageChars[27] ^ 0x11);
            messageChars[3] = (char) (messageChars[35] ^ 0x1b);
            messageChars[0] = (char) (messageChars[3] ^ 0x1d);
            messageChars[33] = (char) (messageChars[3] ^ 0xa);
            messageChars[26] = (char) (messageChars[33] ^ 8);
            messageChars[25] = (char) (messageChars[21] ^ 0x19);
            messageChars[16] = (char) (messageChars[33] ^ 9);
            messageChars[34] = (char) (messageChars[0] ^ 2);
            messageChars[32] = (char) (messageChars[2] ^ 0xe);
            messageChars[23] = (char) (messageChars[21] ^ 0x1e);
            messageChars[22] = (char) (messageChars[16] ^ 0x2d);
            messageChars[37] = (char) (messageChars[38] ^ 1);
            messageChars[30] = (char) (messageChars[21] ^ 0x29);
            messageChars[36] = (char) (messageChars[33] ^ 0xc);
            messageChars[19] = (char) (messageChars[23] ^ 0x15);
            messageChars[20] = (char) (messageChars[0] ^ 0x13);
            messageChars[9] = (char) (messageChars[34] ^ 0x11);
            messageChars[17] = (char) (messageChars[0] ^ 0x1e);
            messageChars[10] = (char) (messageChars[23] ^ 6);
            messageChars[4] = (char) (messageChars[3] ^ 0x19);
            messageChars[14] = (char) (messageChars[22] ^ 0x61);
            messageChars[8] = (char) (messageChars[2] ^ 9);
            messageChars[11] = (char) (messageChars[38] ^ 0xb);
            messageChars[1] = (char) (messageChars[3] ^ 0xa);
            messageChars[18] = (char) (messageChars[23] ^ 0x17);
            messageChars[7] = (char) (messageChars[38] ^ 0x1e);
            messageChars[13] = (char) (messageChars[16] ^ 0x40);
            messageChars[31] = (char) (messageChars[11] ^ 0x1d);
            messageChars[29] = (char) (messageChars[18] ^ 0x11);
            messageChars[12] = (char) (messageChars[1] ^ 0x16);
            messageChars[15] = (char) (messageChars[35] ^ 0x3d);
            messageChars[5] = (char) (messageChars[2] ^ 8);
            messageChars[6] = (char) (messageChars[29] ^ 0x21);
            messageChars[28] = (char) (messageChars[20] ^ 0xf);
            message = new String(messageChars).intern();
        } catch (SecurityException e) {
            char[] tagChars = new char[21];
            tagChars[5] = (char) (0x42e7 ^ 0x4282);
            tagChars[14] = (char) (tagChars[5] ^ 0x17);
            tagChars[15] = (char) (tagChars[14] ^ 0x1d);
            tagChars[17] = (char) (tagChars[15] ^ 6);
            tagChars[7] = (char) (tagChars[5] ^ 0);
            tagChars[0] = (char) (tagChars[7] ^ 0x2b);
            tagChars[20] = (char) (tagChars[0] ^ 0x3c);
            tagChars[12] = (char) (tagChars[7] ^ 0xe);
            tagChars[19] = (char) (tagChars[20] ^ 0x17);
            tagChars[9] = (char) (tagChars[15] ^ 0x18);
            tagChars[3] = (char) (tagChars[20] ^ 0x1b);
            tagChars[16] = (char) (tagChars[15] ^ 0x19);
            tagChars[1] = (char) (tagChars[17] ^ 8);
            tagChars[2] = (char) (tagChars[19] ^ 0x11);
            tagChars[18] = (char) (tagChars[7] ^ 1);
            tagChars[6] = (char) (tagChars[3] ^ 0x27);
            tagChars[10] = (char) (tagChars[7] ^ 0xa);
            tagChars[11] = (char) (tagChars[1] ^ 0x13);
            tagChars[4] = (char) (tagChars[0] ^ 0x38);
            tagChars[8] = (char) (tagChars[19] ^ 0x11);
            tagChars[13] = (char) (tagChars[10] ^ 0x3f);
            tag = new String(tagChars).intern();
            char[] messageChars = new char[32];
            messageChars[18] = (char) (0xffff83e8 ^ 0xffff839d);
            messageChars[9] = (char) (messageChars[18] ^ 0x14);
            messageChars[4] = (char) (messageChars[9] ^ 0x17);
            messageChars[2] = (char) (messageChars[9] ^ 0xc);
            messageChars[14] = (char) (messageChars[4] ^ 0x56);
            messageChars[15] = (char) (messageChars[2] ^ 0x3e);
            messageChars[28] = (char) (messageChars[18] ^ 1);
            messageChars[8] = (char) (messageChars[18] ^ 0x11);
            messageChars[21] = (char) (messageChars[28] ^ 0);
            messageChars[22] = (char) (messageChars[18] ^ 0xc);
            messageChars[7] = (char) (messageChars[8] ^ 0x14);
            messageChars[19] = (char) (messageChars[28] ^ 6);
            messageChars[24] = (char) (messageChars[15] ^ 0x2b);
            messageChars[29] = (char) (messageChars[8] ^ 0xd);
            messageChars[17] = (char) (messageChars[24] ^ 0x1b);
            messageChars[1] = (char) (messageChars[24] ^ 0x1d);
            messageChars[6] = (char) (messageChars[24] ^ 0x2d);
            messageChars[0] = (char) (messageChars[2] ^ 0x1f);
            messageChars[27] = (char) (messageChars[28] ^ 4);
            messageChars[12] = (char) (messageChars[6] ^ 0x26);
            messageChars[26] = (char) (messageChars[4] ^ 0x13);
            messageChars[25] = (char) (messageChars[22] ^ 0x1a);
            messageChars[16] = (char) (messageChars[27] ^ 0x15);
            messageChars[13] = (char) (messageChars[2] ^ 0x41);
            messageChars[20] = (char) (messageChars[19] ^ 0x1b);
            messageChars[3] = (char) (messageChars[22] ^ 0x16);
            messageChars[23] = (char) (messageChars[9] ^ 0x24);
            messageChars[30] = (char) (messageChars[26] ^ 0xa);
            messageChars[10] = (char) (messageChars[28] ^ 0);
            messageChars[31] = (char) (messageChars[23] ^ 0x2b);
            messageChars[11] = (char) (messageChars[14] ^ 0x45);
            messageChars[5] = (char) (messageChars[14] ^ 0x45);
            message = new String(messageChars).intern();
        } catch (Exception e) {
            char[] tagChars = new char[21];
            tagChars[9] = (char) (0x29ba ^ 0x29cd);
            tagChars[17] = (char) (tagChars[9] ^ 0x1e);
            tagChars[5] = (char) (tagChars[9] ^ 0x12);
            tagChars[20] = (char) (tagChars[17] ^ 0x1b);
            tagChars[3] = (char) (tagChars[20] ^ 0x1b);
            tagChars[0] = (char) (tagChars[20] ^ 0x3c);
            tagChars[6] = (char) (tagChars[0] ^ 0);
            tagChars[12] = (char) (tagChars[0] ^ 0x25);
            tagChars[2] = (char) (tagChars[0] ^ 0x3a);
            tagChars[10] = (char) (tagChars[2] ^ 0x1b);
            tagChars[13] = (char) (tagChars[6] ^ 0x1e);
            tagChars[7] = (char) (tagChars[17] ^ 0xc);
            tagChars[19] = (char) (tagChars[7] ^ 0);
            tagChars[4] = (char) (tagChars[5] ^ 0x13);
            tagChars[18] = (char) (tagChars[13] ^ 0x34);
            tagChars[11] = (char) (tagChars[3] ^ 0x1b);
            tagChars[14] = (char) (tagChars[19] ^ 0x17);
            tagChars[1] = (char) (tagChars[0] ^ 0x2f);
            tagChars[16] = (char) (tagChars[7] ^ 0x13);
            tagChars[8] = (char) (tagChars[14] ^ 6);
            tagChars[15] = (char) (tagChars[9] ^ 0x18);
            tag = new String(tagChars).intern();
            char[] messageChars = new char[30];
            messageChars[21] = (char) (0x1b6f ^ 0x1b0a);
            messageChars[16] = (char) (messageChars[21] ^ 0x11);
            messageChars[29] = (char) (messageChars[21] ^ 0xb);
            messageChars[26] = (char) (messageChars[21] ^ 0x11);
            messageChars[11] = (char) (messageChars[26] ^ 0x11);
            messageChars[8] = (char) (messageChars[16] ^ 0x10);
            messageChars[5] = (char) (messageChars[8] ^ 1);
            messageChars[22] = (char) (messageChars[11] ^ 0x1d);
            messageChars[13] = (char) (messageChars[29] ^ 0x42);
            messageChars[24] = (char) (messageChars[13] ^ 0x49);
            messageChars[6] = (char) (messageChars[13] ^ 0x79);
            messageChars[14] = (char) (messageChars[6] ^ 0x75);
            messageChars[2] = (char) (messageChars[11] ^ 8);
            messageChars[20] = (char) (messageChars[14] ^ 0);
            messageChars[0] = (char) (messageChars[21] ^ 0x17);
            messageChars[23] = (char) (messageChars[8] ^ 7);
            messageChars[4] = (char) (messageChars[5] ^ 0x13);
            messageChars[19] = (char) (messageChars[2] ^ 0x1f);
            messageChars[3] = (char) (messageChars[20] ^ 0x4f);
            messageChars[17] = (char) (messageChars[5] ^ 0xd);
            messageChars[12] = (char) (messageChars[19] ^ 1);
            messageChars[1] = (char) (messageChars[11] ^ 0);
            messageChars[28] = (char) (messageChars[5] ^ 0xa);
            messageChars[15] = (char) (messageChars[19] ^ 0x1d);
            messageChars[9] = (char) (messageChars[21] ^ 4);
            messageChars[27] = (char) (messageChars[6] ^ 0x3c);
            messageChars[10] = (char) (messageChars[1] ^ 0x11);
            messageChars[25] = (char) (messageChars[10] ^ 4);
            messageChars[7] = (char) (messageChars[17] ^ 0x18);
            messageChars[18] = (char) (messageChars[8] ^ 1);
            message = new String(messageChars).intern();
        }
        // One call serves all three branches; the success path returned before reaching it.
        LogLocation.c(tag, message);
    }

    /**
     * Builds the 18-char method name that requestUpdatesReflective looks up with a single long
     * parameter and invokes with the fastest interval. Slot 2 is the seed, and each later slot
     * reads an earlier one, so these lines cannot be reordered.
     */
    private char[] fastestIntervalMethodChars(int i) {
        char[] chars = new char[18];
        // The caller's argument XORed with this constant, truncated to 16 bits, gives the seed.
        // Changing either one alone changes every char of the name, and the lookup then fails with
        // NoSuchMethodException.
        chars[2] = (char) (0x39b5 ^ i);
        chars[8] = (char) (chars[2] ^ 7);
        chars[6] = (char) (chars[8] ^ 7);
        chars[14] = (char) (chars[2] ^ 6);
        chars[10] = (char) (chars[14] ^ 0x3b);
        chars[15] = (char) (chars[10] ^ 0x3f);
        chars[5] = (char) (chars[8] ^ 0);
        chars[4] = (char) (chars[6] ^ 0x15);
        chars[3] = (char) (chars[15] ^ 0x30);
        chars[17] = (char) (chars[10] ^ 0x25);
        chars[13] = (char) (chars[15] ^ 0x13);
        chars[12] = (char) (chars[10] ^ 0x3d);
        chars[7] = (char) (chars[12] ^ 0x11);
        chars[0] = (char) (chars[2] ^ 7);
        chars[9] = (char) (chars[5] ^ 7);
        chars[11] = (char) (chars[6] ^ 0x1a);
        chars[1] = (char) (chars[11] ^ 0xb);
        chars[16] = (char) (chars[0] ^ 0x12);
        return chars;
    }

    /**
     * Builds the 21-char tag that requestUpdates hands to LogLocation.f with its message. Static,
     * like some other helpers here; none of them reads instance state, so static or not makes no
     * difference to the result.
     */
    private static char[] requestLogTagChars(int i) {
        char[] chars = new char[21];
        // Slot 20 is the seed. Slot 14 copies it through an XOR with zero, and the rest derive
        // from it directly or through other slots.
        chars[20] = (char) (0x1594 ^ i);
        chars[13] = (char) (chars[20] ^ 0x22);
        chars[5] = (char) (chars[20] ^ 0x17);
        chars[16] = (char) (chars[20] ^ 4);
        chars[14] = (char) (chars[20] ^ 0);
        chars[12] = (char) (chars[13] ^ 0x3b);
        chars[2] = (char) (chars[13] ^ 0x24);
        chars[19] = (char) (chars[16] ^ 0x13);
        chars[1] = (char) (chars[20] ^ 0x13);
        chars[6] = (char) (chars[1] ^ 0x2f);
        chars[0] = (char) (chars[14] ^ 0x3c);
        chars[18] = (char) (chars[14] ^ 0x16);
        chars[8] = (char) (chars[6] ^ 0x3a);
        chars[4] = (char) (chars[5] ^ 0x13);
        chars[11] = (char) (chars[13] ^ 0x22);
        chars[10] = (char) (chars[11] ^ 0x1d);
        chars[17] = (char) (chars[1] ^ 8);
        chars[7] = (char) (chars[20] ^ 0x17);
        chars[3] = (char) (chars[18] ^ 0xd);
        chars[15] = (char) (chars[3] ^ 6);
        chars[9] = (char) (chars[19] ^ 0x12);
        return chars;
    }

    /**
     * Builds the 10-char method name that is looked up with one int parameter and invoked with
     * locationRequest.getPriority() on the configured builder.
     */
    private char[] priorityMethodChars(int i) {
        char[] chars = new char[10];
        // The seed goes in slot 0. The other nine slots hang off slots 0, 2, 5 and 9 in the
        // written order.
        chars[0] = (char) (0x3cc8 ^ i);
        chars[9] = (char) (chars[0] ^ 0xa);
        chars[5] = (char) (chars[0] ^ 0x12);
        chars[2] = (char) (chars[9] ^ 0xd);
        chars[4] = (char) (chars[5] ^ 0x14);
        chars[7] = (char) (chars[2] ^ 0x1d);
        chars[1] = (char) (chars[9] ^ 0x1c);
        chars[3] = (char) (chars[2] ^ 0x25);
        chars[6] = (char) (chars[0] ^ 0x1f);
        chars[8] = (char) (chars[9] ^ 0xd);
        return chars;
    }

    /**
     * Builds the 11-char method name that takes one long and is invoked with
     * locationRequest.getExpirationTime() in the builder chain.
     */
    private char[] expirationMethodChars(int i) {
        char[] chars = new char[11];
        // Slot 6 is seeded first. Slots 3, 4, 7 and 5 each depend on the one before, so moving a
        // line breaks the chain.
        chars[6] = (char) (0x6230 ^ i);
        chars[3] = (char) (chars[6] ^ 0x2c);
        chars[4] = (char) (chars[3] ^ 0x3d);
        chars[0] = (char) (chars[6] ^ 0x1a);
        chars[1] = (char) (chars[6] ^ 0xc);
        chars[10] = (char) (chars[3] ^ 0x31);
        chars[7] = (char) (chars[4] ^ 0xa);
        chars[9] = (char) (chars[6] ^ 0x28);
        chars[5] = (char) (chars[7] ^ 2);
        chars[2] = (char) (chars[5] ^ 4);
        chars[8] = (char) (chars[6] ^ 0xc);
        return chars;
    }

    /**
     * Builds the 22-char tag that requestUpdates pairs with whichever failure message its catch
     * selects. It is computed at the start of that method, before the outcome is known.
     */
    private static char[] errorTagChars(int i) {
        char[] chars = new char[22];
        // Slot 12 is the seed. Slots 6 and 11 copy other slots through XOR with zero.
        chars[12] = (char) (0x6e69 ^ i);
        chars[17] = (char) (chars[12] ^ 6);
        chars[1] = (char) (chars[17] ^ 0xe);
        chars[6] = (char) (chars[1] ^ 0);
        chars[0] = (char) (chars[12] ^ 0x2b);
        chars[7] = (char) (chars[1] ^ 1);
        chars[13] = (char) (chars[1] ^ 0xa);
        chars[21] = (char) (chars[6] ^ 0x1d);
        chars[4] = (char) (chars[6] ^ 0x1b);
        chars[9] = (char) (chars[21] ^ 0x13);
        chars[18] = (char) (chars[0] ^ 0x3c);
        chars[3] = (char) (chars[13] ^ 4);
        chars[2] = (char) (chars[4] ^ 0x17);
        chars[8] = (char) (chars[9] ^ 0x2c);
        chars[5] = (char) (chars[21] ^ 0x1b);
        chars[11] = (char) (chars[3] ^ 0);
        chars[10] = (char) (chars[1] ^ 1);
        chars[14] = (char) (chars[3] ^ 0x13);
        chars[19] = (char) (chars[14] ^ 6);
        chars[20] = (char) (chars[0] ^ 0x29);
        chars[16] = (char) (chars[3] ^ 5);
        chars[15] = (char) (chars[12] ^ 0x26);
        return chars;
    }

    /**
     * Builds the 28-char method name looked up with String, long, float and boolean parameters. It
     * is the first call in the builder chain and receives the provider, interval, distance and
     * false.
     */
    private char[] builderInitMethodChars(int i) {
        char[] chars = new char[28];
        // The high bits of the constant only matter together with the argument's high bits, and
        // the char cast drops them. Only the low 16 bits of the XOR seed slot 4.
        chars[4] = (char) (0xfffff4ef ^ i);
        chars[10] = (char) (chars[4] ^ 0x30);
        chars[22] = (char) (chars[10] ^ 0x2b);
        chars[5] = (char) (chars[22] ^ 0xa);
        chars[9] = (char) (chars[22] ^ 2);
        chars[7] = (char) (chars[4] ^ 6);
        chars[13] = (char) (chars[4] ^ 6);
        chars[26] = (char) (chars[22] ^ 0xa);
        chars[21] = (char) (chars[4] ^ 6);
        chars[15] = (char) (chars[21] ^ 0x11);
        chars[14] = (char) (chars[7] ^ 0x17);
        chars[12] = (char) (chars[21] ^ 2);
        chars[0] = (char) (chars[21] ^ 0x11);
        chars[11] = (char) (chars[7] ^ 0x17);
        chars[3] = (char) (chars[4] ^ 0x15);
        chars[18] = (char) (chars[11] ^ 0);
        chars[17] = (char) (chars[0] ^ 0x17);
        chars[24] = (char) (chars[9] ^ 4);
        chars[25] = (char) (chars[26] ^ 1);
        chars[27] = (char) (chars[0] ^ 0x11);
        chars[1] = (char) (chars[24] ^ 0x1b);
        chars[6] = (char) (chars[26] ^ 0x23);
        chars[20] = (char) (chars[22] ^ 0x3f);
        chars[19] = (char) (chars[14] ^ 1);
        chars[16] = (char) (chars[11] ^ 4);
        chars[8] = (char) (chars[16] ^ 0xe);
        chars[2] = (char) (chars[21] ^ 0x17);
        chars[23] = (char) (chars[8] ^ 0x19);
        return chars;
    }

    /**
     * Builds the 39-char message that requestUpdates hands on when requestLocationUpdates throws
     * IllegalArgumentException.
     */
    private static char[] illegalArgumentMessageChars(int i) {
        char[] chars = new char[39];
        // Slot 24 seeds the chain. Slots 1, 11 and 33 copy one another through XOR with zero.
        chars[24] = (char) (0x2d59 ^ i);
        chars[17] = (char) (chars[24] ^ 0xb);
        chars[32] = (char) (chars[24] ^ 4);
        chars[21] = (char) (chars[32] ^ 0xf);
        chars[8] = (char) (chars[17] ^ 9);
        chars[15] = (char) (chars[24] ^ 0x2e);
        chars[1] = (char) (chars[8] ^ 0);
        chars[33] = (char) (chars[1] ^ 0);
        chars[16] = (char) (chars[1] ^ 9);
        chars[27] = (char) (chars[15] ^ 0x2c);
        chars[18] = (char) (chars[21] ^ 9);
        chars[13] = (char) (chars[16] ^ 0x18);
        chars[5] = (char) (chars[24] ^ 2);
        chars[2] = (char) (chars[17] ^ 0x1e);
        chars[36] = (char) (chars[24] ^ 0xe);
        chars[6] = (char) (chars[33] ^ 1);
        chars[7] = (char) (chars[1] ^ 0x37);
        chars[29] = (char) (chars[7] ^ 0x26);
        chars[23] = (char) (chars[27] ^ 0x17);
        chars[30] = (char) (chars[23] ^ 0x37);
        chars[38] = (char) (chars[2] ^ 0x1c);
        chars[26] = (char) (chars[21] ^ 1);
        chars[11] = (char) (chars[33] ^ 0);
        chars[12] = (char) (chars[29] ^ 7);
        chars[20] = (char) (chars[38] ^ 0xf);
        chars[4] = (char) (chars[24] ^ 0x13);
        chars[14] = (char) (chars[6] ^ 0x44);
        chars[34] = (char) (chars[2] ^ 2);
        chars[0] = (char) (chars[29] ^ 0x10);
        chars[3] = (char) (chars[32] ^ 2);
        chars[19] = (char) (chars[13] ^ 0x13);
        chars[25] = (char) (chars[18] ^ 0x10);
        chars[9] = (char) (chars[20] ^ 0x10);
        chars[31] = (char) (chars[38] ^ 0x16);
        chars[28] = (char) (chars[27] ^ 0xb);
        chars[35] = (char) (chars[1] ^ 0x11);
        chars[10] = (char) (chars[4] ^ 1);
        chars[37] = (char) (chars[27] ^ 0xa);
        chars[22] = (char) (chars[31] ^ 0x39);
        return chars;
    }

    /**
     * Builds the 11-char label that requestUpdates places between the provider and the interval
     * value in its message.
     */
    private static char[] requestLogIntervalLabelChars(int i) {
        char[] chars = new char[11];
        // Slot 2 is the seed, and slots 3 and 6 are both derived from it with the same mask, so
        // they hold the same char.
        chars[2] = (char) (0xb72 ^ i);
        chars[0] = (char) (chars[2] ^ 0x41);
        chars[6] = (char) (chars[2] ^ 4);
        chars[1] = (char) (chars[6] ^ 0x49);
        chars[7] = (char) (chars[2] ^ 0);
        chars[3] = (char) (chars[2] ^ 4);
        chars[10] = (char) (chars[1] ^ 0);
        chars[5] = (char) (chars[7] ^ 0x39);
        chars[4] = (char) (chars[3] ^ 7);
        chars[9] = (char) (chars[6] ^ 0x53);
        chars[8] = (char) (chars[1] ^ 0x45);
        return chars;
    }

    /**
     * Builds the 15-char label that requestUpdates places between the interval value and the
     * distance value in its message.
     */
    private static char[] requestLogDistanceLabelChars(int i) {
        char[] chars = new char[15];
        // Slot 8 is the seed. Slots 1 and 14 use the same mask on slot 3, and slots 4 and 10 use
        // the same mask on slot 8, so each pair holds equal chars.
        chars[8] = (char) (0xffffe766 ^ i);
        chars[3] = (char) (chars[8] ^ 0x1d);
        chars[5] = (char) (chars[3] ^ 0x2d);
        chars[1] = (char) (chars[3] ^ 0x49);
        chars[11] = (char) (chars[3] ^ 0xa);
        chars[14] = (char) (chars[3] ^ 0x49);
        chars[13] = (char) (chars[3] ^ 0x53);
        chars[10] = (char) (chars[8] ^ 0x1a);
        chars[9] = (char) (chars[11] ^ 2);
        chars[7] = (char) (chars[1] ^ 0x53);
        chars[6] = (char) (chars[1] ^ 0x49);
        chars[0] = (char) (chars[9] ^ 0x4d);
        chars[2] = (char) (chars[11] ^ 0xe);
        chars[4] = (char) (chars[8] ^ 0x1a);
        chars[12] = (char) (chars[4] ^ 0xb);
        return chars;
    }

    /**
     * Builds the 32-char message that requestUpdates hands on when requestLocationUpdates throws
     * SecurityException.
     */
    private static char[] securityExceptionMessageChars(int i) {
        char[] chars = new char[32];
        // Slot 24 is the seed. Slots 17 and 25 take the same mask from it, and slots 5 and 26 copy
        // slot 16.
        chars[24] = (char) (0xffff8739 ^ i);
        chars[16] = (char) (chars[24] ^ 0x1d);
        chars[17] = (char) (chars[24] ^ 0x1b);
        chars[25] = (char) (chars[24] ^ 0x1b);
        chars[7] = (char) (chars[24] ^ 0x2a);
        chars[0] = (char) (chars[25] ^ 7);
        chars[4] = (char) (chars[17] ^ 0x17);
        chars[10] = (char) (chars[25] ^ 0x16);
        chars[28] = (char) (chars[7] ^ 0x26);
        chars[11] = (char) (chars[17] ^ 6);
        chars[29] = (char) (chars[25] ^ 0xa);
        chars[2] = (char) (chars[29] ^ 0x1b);
        chars[20] = (char) (chars[4] ^ 0x1d);
        chars[5] = (char) (chars[16] ^ 0);
        chars[3] = (char) (chars[24] ^ 0x19);
        chars[15] = (char) (chars[3] ^ 0x32);
        chars[31] = (char) (chars[11] ^ 0xb);
        chars[6] = (char) (chars[20] ^ 0xd);
        chars[18] = (char) (chars[28] ^ 1);
        chars[30] = (char) (chars[11] ^ 0xa);
        chars[13] = (char) (chars[29] ^ 0x1d);
        chars[23] = (char) (chars[24] ^ 0x3d);
        chars[8] = (char) (chars[7] ^ 0x37);
        chars[9] = (char) (chars[18] ^ 4);
        chars[14] = (char) (chars[17] ^ 0x43);
        chars[26] = (char) (chars[16] ^ 0);
        chars[22] = (char) (chars[16] ^ 0x1c);
        chars[21] = (char) (chars[24] ^ 0xc);
        chars[1] = (char) (chars[21] ^ 0x11);
        chars[19] = (char) (chars[9] ^ 3);
        chars[27] = (char) (chars[26] ^ 0x15);
        chars[12] = (char) (chars[0] ^ 0x17);
        return chars;
    }

    /**
     * Builds the 11-char method name that takes one String and is invoked last in the builder
     * chain, with the provider string passed again.
     */
    private char[] providerMethodChars(int i) {
        char[] chars = new char[11];
        // Slot 5 is the seed, and slot 2, derived from it, anchors most of the remaining chars.
        chars[5] = (char) (0xffffef65 ^ i);
        chars[2] = (char) (chars[5] ^ 0x1b);
        chars[9] = (char) (chars[2] ^ 0x11);
        chars[8] = (char) (chars[2] ^ 0x10);
        chars[1] = (char) (chars[8] ^ 1);
        chars[3] = (char) (chars[2] ^ 0x24);
        chars[6] = (char) (chars[9] ^ 0x13);
        chars[0] = (char) (chars[5] ^ 0x1c);
        chars[7] = (char) (chars[1] ^ 0xc);
        chars[4] = (char) (chars[3] ^ 0x22);
        chars[10] = (char) (chars[8] ^ 0x16);
        return chars;
    }

    /**
     * Builds the 13-char method name that takes one int and is invoked with
     * locationRequest.getNumUpdates(). It is also where the int.class reference used by the
     * priority lookup is first captured.
     */
    private char[] numUpdatesMethodChars(int i) {
        char[] chars = new char[13];
        // Slot 3 is the seed. Slot 9 is reached through slot 4 and in turn feeds slots 5 to 8.
        chars[3] = (char) (0xffff86c0 ^ i);
        chars[4] = (char) (chars[3] ^ 0x3b);
        chars[9] = (char) (chars[4] ^ 0x14);
        chars[6] = (char) (chars[9] ^ 0x34);
        chars[7] = (char) (chars[9] ^ 0x11);
        chars[5] = (char) (chars[9] ^ 0xc);
        chars[11] = (char) (chars[6] ^ 0x30);
        chars[1] = (char) (chars[5] ^ 8);
        chars[8] = (char) (chars[9] ^ 5);
        chars[0] = (char) (chars[3] ^ 0x3d);
        chars[10] = (char) (chars[1] ^ 0x11);
        chars[2] = (char) (chars[8] ^ 0x10);
        chars[12] = (char) (chars[5] ^ 0x1e);
        return chars;
    }

    /**
     * Builds the 32-char prefix that starts the requestUpdates message, before the provider, the
     * two labels and the two numbers are appended.
     */
    private static char[] requestLogPrefixChars(int i) {
        char[] chars = new char[32];
        // Slot 8 is the seed. Slots 28 and 17 lead to most of the others, so their lines must stay
        // ahead of the lines that read them.
        chars[8] = (char) (0xffff81f6 ^ i);
        chars[28] = (char) (chars[8] ^ 0xa);
        chars[17] = (char) (chars[28] ^ 0x24);
        chars[9] = (char) (chars[8] ^ 0xc);
        chars[27] = (char) (chars[28] ^ 1);
        chars[18] = (char) (chars[28] ^ 0x35);
        chars[16] = (char) (chars[17] ^ 0x38);
        chars[19] = (char) (chars[18] ^ 0x19);
        chars[31] = (char) (chars[16] ^ 0x59);
        chars[21] = (char) (chars[17] ^ 0x61);
        chars[24] = (char) (chars[19] ^ 0x26);
        chars[3] = (char) (chars[24] ^ 0x1a);
        chars[25] = (char) (chars[28] ^ 0x13);
        chars[20] = (char) (chars[21] ^ 0x1a);
        chars[15] = (char) (chars[3] ^ 0x37);
        chars[10] = (char) (chars[15] ^ 0x23);
        chars[1] = (char) (chars[24] ^ 0xa);
        chars[13] = (char) (chars[20] ^ 0x55);
        chars[7] = (char) (chars[8] ^ 0x23);
        chars[12] = (char) (chars[21] ^ 0x49);
        chars[11] = (char) (chars[19] ^ 0x3d);
        chars[4] = (char) (chars[13] ^ 0xa);
        chars[22] = (char) (chars[10] ^ 0x11);
        chars[2] = (char) (chars[3] ^ 4);
        chars[29] = (char) (chars[9] ^ 0x11);
        chars[26] = (char) (chars[11] ^ 0x1d);
        chars[5] = (char) (chars[10] ^ 0x12);
        chars[23] = (char) (chars[27] ^ 0x16);
        chars[6] = (char) (chars[28] ^ 0x11);
        chars[0] = (char) (chars[3] ^ 7);
        chars[14] = (char) (chars[29] ^ 0x1c);
        chars[30] = (char) (chars[19] ^ 0x73);
        return chars;
    }

    /**
     * Builds the 32-char class name that Class.forName loads in requestUpdatesReflective. That
     * same class object types the first parameter of the platform method looked up by name.
     */
    private char[] builderClassNameChars(int i) {
        char[] chars = new char[32];
        // Slot 4 is the seed. Slots 5 and 13 use the same mask, and slots 14 and 19 follow from
        // them, so several chars repeat by construction.
        chars[4] = (char) (0xffffb180 ^ i);
        chars[5] = (char) (chars[4] ^ 6);
        chars[8] = (char) (chars[4] ^ 3);
        chars[26] = (char) (chars[4] ^ 0xa);
        chars[14] = (char) (chars[5] ^ 6);
        chars[19] = (char) (chars[26] ^ 6);
        chars[0] = (char) (chars[26] ^ 4);
        chars[17] = (char) (chars[0] ^ 0x2d);
        chars[13] = (char) (chars[4] ^ 6);
        chars[18] = (char) (chars[8] ^ 3);
        chars[16] = (char) (chars[8] ^ 0x42);
        chars[25] = (char) (chars[17] ^ 0x1e);
        chars[20] = (char) (chars[16] ^ 0x4f);
        chars[31] = (char) (chars[4] ^ 0x1b);
        chars[22] = (char) (chars[25] ^ 0x3b);
        chars[23] = (char) (chars[17] ^ 0x23);
        chars[7] = (char) (chars[26] ^ 0x4b);
        chars[9] = (char) (chars[19] ^ 0xc);
        chars[21] = (char) (chars[16] ^ 0x5a);
        chars[11] = (char) (chars[22] ^ 8);
        chars[12] = (char) (chars[14] ^ 0x1b);
        chars[15] = (char) (chars[13] ^ 7);
        chars[3] = (char) (chars[4] ^ 0x1d);
        chars[27] = (char) (chars[14] ^ 0x1e);
        chars[2] = (char) (chars[18] ^ 0xb);
        chars[6] = (char) (chars[20] ^ 5);
        chars[1] = (char) (chars[2] ^ 0xa);
        chars[30] = (char) (chars[14] ^ 0x1c);
        chars[28] = (char) (chars[13] ^ 0x1c);
        chars[10] = (char) (chars[9] ^ 0xc);
        chars[29] = (char) (chars[6] ^ 1);
        chars[24] = (char) (chars[9] ^ 1);
        return chars;
    }

    /**
     * Builds the 30-char message that requestUpdates hands on for any exception other than
     * SecurityException and IllegalArgumentException, including a null locationManager.
     */
    private static char[] generalExceptionMessageChars(int i) {
        char[] chars = new char[30];
        // Slot 11 is the seed. Slots 1 and 8 copy slot 5 through XOR with zero.
        chars[11] = (char) (0xffff8212 ^ i);
        chars[0] = (char) (chars[11] ^ 1);
        chars[28] = (char) (chars[0] ^ 0xb);
        chars[5] = (char) (chars[28] ^ 0xa);
        chars[26] = (char) (chars[11] ^ 0x11);
        chars[17] = (char) (chars[5] ^ 0xd);
        chars[23] = (char) (chars[5] ^ 6);
        chars[27] = (char) (chars[17] ^ 1);
        chars[13] = (char) (chars[0] ^ 0x10);
        chars[8] = (char) (chars[5] ^ 0);
        chars[2] = (char) (chars[0] ^ 0x16);
        chars[22] = (char) (chars[27] ^ 0x11);
        chars[12] = (char) (chars[28] ^ 0x1c);
        chars[16] = (char) (chars[12] ^ 7);
        chars[20] = (char) (chars[16] ^ 0x54);
        chars[3] = (char) (chars[26] ^ 0x15);
        chars[1] = (char) (chars[8] ^ 0);
        chars[19] = (char) (chars[13] ^ 6);
        chars[9] = (char) (chars[3] ^ 0x10);
        chars[10] = (char) (chars[8] ^ 0x10);
        chars[24] = (char) (chars[28] ^ 0xa);
        chars[21] = (char) (chars[0] ^ 1);
        chars[14] = (char) (chars[22] ^ 0x58);
        chars[15] = (char) (chars[20] ^ 0x4f);
        chars[18] = (char) (chars[26] ^ 0x11);
        chars[7] = (char) (chars[2] ^ 0x20);
        chars[25] = (char) (chars[23] ^ 0x13);
        chars[6] = (char) (chars[27] ^ 0xd);
        chars[29] = (char) (chars[22] ^ 0x16);
        chars[4] = (char) (chars[10] ^ 1);
        return chars;
    }

    /**
     * Builds the 22-char name of the LocationManager method that requestUpdatesReflective looks up
     * with the builder class, LocationListener and Looper as parameter types.
     */
    private char[] requestUpdatesMethodChars(int i) {
        char[] chars = new char[22];
        // Slot 13 is the seed. Every other slot is reached through slot 10 or slot 0 and their
        // descendants.
        chars[13] = (char) (0x4270 ^ i);
        chars[10] = (char) (chars[13] ^ 0xe);
        chars[0] = (char) (chars[10] ^ 0x13);
        chars[5] = (char) (chars[0] ^ 1);
        chars[12] = (char) (chars[10] ^ 8);
        chars[7] = (char) (chars[12] ^ 0x25);
        chars[6] = (char) (chars[7] ^ 0x38);
        chars[1] = (char) (chars[6] ^ 0x11);
        chars[11] = (char) (chars[12] ^ 0x1d);
        chars[9] = (char) (chars[1] ^ 6);
        chars[14] = (char) (chars[0] ^ 0x1c);
        chars[15] = (char) (chars[1] ^ 0x30);
        chars[16] = (char) (chars[0] ^ 2);
        chars[17] = (char) (chars[15] ^ 0x31);
        chars[4] = (char) (chars[5] ^ 0x16);
        chars[3] = (char) (chars[6] ^ 1);
        chars[19] = (char) (chars[10] ^ 0x15);
        chars[20] = (char) (chars[6] ^ 0x11);
        chars[2] = (char) (chars[16] ^ 1);
        chars[18] = (char) (chars[5] ^ 0x12);
        chars[8] = (char) (chars[5] ^ 0x1c);
        chars[21] = (char) (chars[8] ^ 0x1c);
        return chars;
    }

    /**
     * Builds the 31-char prefix that requestUpdatesReflective puts before
     * locationRequest.toString() in its message.
     */
    private char[] reflectiveLogPrefixChars(int i) {
        char[] chars = new char[31];
        // Slot 0 is the seed. Slots 12 and 20 take the same mask from it, so they hold the same
        // char.
        chars[0] = (char) (0x41c3 ^ i);
        chars[12] = (char) (chars[0] ^ 0x1b);
        chars[14] = (char) (chars[12] ^ 7);
        chars[15] = (char) (chars[0] ^ 0x30);
        chars[20] = (char) (chars[0] ^ 0x1b);
        chars[25] = (char) (chars[20] ^ 0xc);
        chars[7] = (char) (chars[12] ^ 0x25);
        chars[17] = (char) (chars[25] ^ 0x2b);
        chars[13] = (char) (chars[0] ^ 0x1d);
        chars[27] = (char) (chars[13] ^ 6);
        chars[22] = (char) (chars[15] ^ 0x27);
        chars[19] = (char) (chars[15] ^ 0x36);
        chars[26] = (char) (chars[7] ^ 0x2b);
        chars[8] = (char) (chars[7] ^ 0x23);
        chars[16] = (char) (chars[13] ^ 0x16);
        chars[6] = (char) (chars[14] ^ 0x1a);
        chars[21] = (char) (chars[15] ^ 0x34);
        chars[29] = (char) (chars[7] ^ 0x76);
        chars[30] = (char) (chars[6] ^ 0x54);
        chars[18] = (char) (chars[14] ^ 0xf);
        chars[28] = (char) (chars[13] ^ 1);
        chars[4] = (char) (chars[26] ^ 2);
        chars[24] = (char) (chars[14] ^ 0xc);
        chars[3] = (char) (chars[8] ^ 0x1a);
        chars[2] = (char) (chars[30] ^ 0x51);
        chars[23] = (char) (chars[4] ^ 0x45);
        chars[10] = (char) (chars[30] ^ 0x41);
        chars[11] = (char) (chars[18] ^ 0x15);
        chars[5] = (char) (chars[3] ^ 6);
        chars[9] = (char) (chars[23] ^ 0x43);
        chars[1] = (char) (chars[10] ^ 4);
        return chars;
    }

    /**
     * Builds the 21-char tag that requestUpdatesReflective hands to LogLocation.f with its prefix
     * and request text.
     */
    private char[] reflectiveLogTagChars(int i) {
        char[] chars = new char[21];
        // Slot 18 is the seed. Slots 5 and 7 use the same mask on slot 6, and slot 14 copies slot
        // 11, so those pairs match.
        chars[18] = (char) (0xffff8376 ^ i);
        chars[6] = (char) (chars[18] ^ 0x2a);
        chars[11] = (char) (chars[6] ^ 0x3c);
        chars[14] = (char) (chars[11] ^ 0);
        chars[10] = (char) (chars[18] ^ 0xb);
        chars[16] = (char) (chars[18] ^ 0x12);
        chars[9] = (char) (chars[18] ^ 0x13);
        chars[1] = (char) (chars[16] ^ 0x17);
        chars[7] = (char) (chars[6] ^ 0x2b);
        chars[12] = (char) (chars[14] ^ 0x19);
        chars[19] = (char) (chars[9] ^ 0x12);
        chars[3] = (char) (chars[18] ^ 0xd);
        chars[8] = (char) (chars[11] ^ 6);
        chars[5] = (char) (chars[6] ^ 0x2b);
        chars[4] = (char) (chars[3] ^ 0x1f);
        chars[13] = (char) (chars[1] ^ 0x31);
        chars[20] = (char) (chars[19] ^ 0x17);
        chars[15] = (char) (chars[7] ^ 0xa);
        chars[17] = (char) (chars[13] ^ 0x39);
        chars[0] = (char) (chars[10] ^ 0x21);
        chars[2] = (char) (chars[0] ^ 0x3a);
        return chars;
    }
}
