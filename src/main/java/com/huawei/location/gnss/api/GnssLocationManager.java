/*
 * Wraps the platform LocationManager behind a lazily created shared instance, and sends location
 * update requests either to it or to an SdmLocationRequester. requestLocationUpdates checks a
 * permission and validates the request. It then maps the priority to a provider name. When that
 * name matches and the request's extras carry a given flag, the listener goes to the SDM requester
 * and is recorded in a listener list; otherwise it is registered with LocationManager on a looper
 * owned by a dedicated HandlerThread. removeLocationUpdates consults that same list to decide
 * whether the SDM requester must also be told. All strings the class uses are rebuilt at run time
 * by XOR chains over char arrays.
 */
package com.huawei.location.gnss.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.gnss.sdm.SdmLocationRequester;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getInstance hands out one shared instance. Its three synchronized instance methods serialize
 * every access to the lazily created listener list, SDM requester and handler thread, so a request
 * and a removal can never interleave halfway.
 */
public class GnssLocationManager {
    /**
     * Monitor for the double-checked creation in getInstance; a zero-length array is enough
     * because only its identity is used for locking.
     */
    private static final byte[] lock = new byte[0];
    /**
     * Declared volatile so that a thread seeing a non-null value in the unlocked first check also
     * sees the fully constructed object, which the double-checked pattern in getInstance depends
     * on.
     */
    private static volatile GnssLocationManager instance;
    /**
     * Thread whose looper receives the LocationManager callbacks registered by
     * requestLocationUpdates. It is created and started in the constructor, and
     * requestLocationUpdates recreates it only if it finds the field null.
     */
    private HandlerThread handlerThread;
    /**
     * Stays null if the service lookup in the constructor returns something that is not a
     * LocationManager. The methods below dereference it directly, so they depend on the
     * constructor having found the service.
     */
    private LocationManager locationManager;
    /**
     * Created on the first request that takes the SDM path and kept afterwards;
     * removeLocationUpdates calls it only for listeners found in the listener list.
     */
    private SdmLocationRequester sdmRequester;

    /**
     * Listeners currently accepted by the SDM requester. The field stays null until the first SDM
     * request. An entry is added only after sdmRequester has been created and has accepted the
     * listener, so any listener in this list implies that sdmRequester is non-null.
     */
    @Nullable
    private List<LocationListener> listeners = null;

    /**
     * Private, so instances come only from getInstance; it starts the callback thread and looks up
     * the location system service through the context from ContextUtil.
     */
    private GnssLocationManager() {
        // Each string here is assembled by setting one element from an XOR of two constants, then
        // deriving every other element by XOR with an element already filled in. The order of
        // these assignments therefore matters: moving a line above the element it reads would
        // leave that element at its zero default and corrupt the text.
        char[] checked = new char[8];
        checked[2] = (char)(0x5B61 ^ 0x5B02);
        checked[1] = (char)(checked[2] ^ 12);
        checked[3] = (char)(checked[2] ^ 78);
        checked[0] = (char)(checked[1] ^ 35);
        checked[7] = (char)(checked[1] ^ 60);
        checked[4] = (char)(checked[3] ^ 106);
        checked[5] = (char)(checked[4] ^ 9);
        checked[6] = (char)(checked[3] ^ 126);
        // intern returns the pooled copy of the assembled text, so repeated constructions of the
        // same name share one String object.
        String handlerName = new String(checked).intern();

        // The thread is started right away because its looper exists only after start, and
        // requestLocationUpdates later hands that looper to LocationManager.
        HandlerThread thread = new HandlerThread(handlerName);
        handlerThread = thread;
        thread.start();

        // The context comes from ContextUtil rather than a parameter, which is why getInstance
        // needs no arguments.
        Context context = ContextUtil.getContext();

        char[] servicePart = new char[8];
        // The two hex constants share the same upper bits, so the XOR cancels them and the char
        // cast keeps only the low 16 bits. Every literal seed in this class has this form, whereas
        // seedChars and unscrambleAlt take part of theirs from a parameter.
        servicePart[3] = (char)(0xFFFF82BA ^ 0xFFFF82DB);
        servicePart[1] = (char)(servicePart[3] ^ 14);
        servicePart[4] = (char)(servicePart[3] ^ 21);
        servicePart[2] = (char)(servicePart[3] ^ 2);
        servicePart[7] = (char)(servicePart[3] ^ 15);
        servicePart[5] = (char)(servicePart[1] ^ 6);
        servicePart[0] = (char)(servicePart[4] ^ 24);
        servicePart[6] = (char)(servicePart[1] ^ 0);
        String serviceName = new String(servicePart).intern();

        // getSystemService can return any object or null. The instanceof test guards the cast and
        // leaves locationManager null when the result is null or of another type.
        Object serviceObject = context.getSystemService(serviceName);
        if (serviceObject instanceof LocationManager) {
            locationManager = (LocationManager)serviceObject;
        }
    }

    /**
     * Double-checked locking: the first unsynchronized read keeps the common case lock-free. The
     * second read inside the lock stops two threads that both saw null from each building an
     * instance and starting a second HandlerThread.
     */
    public static GnssLocationManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new GnssLocationManager();
                }
            }
        }
        // No other code in this class assigns the field, so every caller receives the same
        // instance.
        return instance;
    }

    /**
     * Delegates to LocationManager for the given provider. A SecurityException becomes a logged
     * error and a null result. Any other exception reaches the caller, and null is also returned
     * when the platform has no cached fix for that provider.
     */
    public synchronized Location getLastKnownLocation(String provider) {
        Location location = null;

        try {
            // Unlike the two update methods, this one checks no permission first, so the catch
            // below is its only handling of missing access.
            location = locationManager.getLastKnownLocation(provider);
        } catch (SecurityException exception) {
            // The title and message are built only on this failure path, so a successful lookup
            // spends nothing on them.
            char[] titlePart = new char[10];
            titlePart[7] = (char)(0x2FC1 ^ 0x2FA4);
            titlePart[9] = (char)(titlePart[7] ^ 17);
            titlePart[5] = (char)(titlePart[9] ^ 24);
            titlePart[4] = (char)(titlePart[7] ^ 38);
            titlePart[8] = (char)(titlePart[7] ^ 11);
            titlePart[6] = (char)(titlePart[9] ^ 29);
            titlePart[2] = (char)(titlePart[6] ^ 26);
            titlePart[0] = (char)(titlePart[7] ^ 34);
            titlePart[3] = (char)(titlePart[5] ^ 31);
            titlePart[1] = (char)(titlePart[2] ^ 29);
            String title = new String(titlePart).intern();

            char[] messagePart = new char[40];
            messagePart[12] = (char)(0x366B ^ 0x3627);
            messagePart[18] = (char)(messagePart[12] ^ 35);
            messagePart[29] = (char)(messagePart[12] ^ 53);
            messagePart[22] = (char)(messagePart[29] ^ 10);
            messagePart[6] = (char)(messagePart[12] ^ 56);
            messagePart[2] = (char)(messagePart[6] ^ 0);
            messagePart[0] = (char)(messagePart[12] ^ 43);
            messagePart[28] = (char)(messagePart[22] ^ 7);
            messagePart[10] = (char)(messagePart[29] ^ 14);
            messagePart[14] = (char)(messagePart[29] ^ 26);
            messagePart[31] = (char)(messagePart[22] ^ 22);
            messagePart[20] = (char)(messagePart[0] ^ 75);
            messagePart[13] = (char)(messagePart[22] ^ 28);
            messagePart[11] = (char)(messagePart[31] ^ 11);
            messagePart[19] = (char)(messagePart[10] ^ 25);
            messagePart[16] = (char)(messagePart[14] ^ 23);
            messagePart[33] = (char)(messagePart[28] ^ 23);
            messagePart[21] = (char)(messagePart[19] ^ 78);
            messagePart[36] = (char)(messagePart[33] ^ 23);
            messagePart[25] = (char)(messagePart[14] ^ 22);
            messagePart[26] = (char)(messagePart[29] ^ 11);
            messagePart[30] = (char)(messagePart[28] ^ 84);
            messagePart[39] = (char)(messagePart[33] ^ 13);
            messagePart[38] = (char)(messagePart[28] ^ 27);
            messagePart[35] = (char)(messagePart[29] ^ 9);
            messagePart[17] = (char)(messagePart[33] ^ 10);
            messagePart[15] = (char)(messagePart[29] ^ 24);
            messagePart[4] = (char)(messagePart[36] ^ 21);
            messagePart[7] = (char)(messagePart[39] ^ 37);
            messagePart[5] = (char)(messagePart[28] ^ 7);
            messagePart[34] = (char)(messagePart[10] ^ 18);
            messagePart[37] = (char)(messagePart[7] ^ 34);
            messagePart[32] = (char)(messagePart[34] ^ 29);
            messagePart[24] = (char)(messagePart[4] ^ 2);
            messagePart[8] = (char)(messagePart[21] ^ 78);
            messagePart[23] = (char)(messagePart[4] ^ 4);
            messagePart[1] = (char)(messagePart[22] ^ 22);
            messagePart[27] = (char)(messagePart[36] ^ 29);
            messagePart[3] = (char)(messagePart[6] ^ 56);
            messagePart[9] = (char)(messagePart[7] ^ 36);
            String message = new String(messagePart).intern();

            // Neither the exception nor its message is logged or rethrown; only the fixed tag and
            // message are recorded.
            LogLocation.error(title, message);
            // Keeps the failure result explicit: callers get null both when access is denied and
            // when the provider has no fix, and cannot tell the two cases apart.
            location = null;
        }

        return location;
    }

    /**
     * Stops updates for a listener wherever requestLocationUpdates sent it. After an info log and
     * a permission check, the method asks the listener list whether the SDM requester owns this
     * listener. If it does, both the SDM requester and LocationManager drop it; otherwise only
     * LocationManager does. When the permission is missing, the method logs and removes nothing,
     * so the listener keeps receiving any updates already registered.
     */
    public synchronized void removeLocationUpdates(@NonNull LocationListener listener) {
        // The log tag and message are built unconditionally, so every call leaves an info entry
        // before the permission check.
        char[] logTagChars = new char[10];
        logTagChars[8] = (char)(0x5E57 ^ 0x5E39);
        logTagChars[3] = (char)(logTagChars[8] ^ 29);
        logTagChars[5] = (char)(logTagChars[3] ^ 31);
        logTagChars[6] = (char)(logTagChars[3] ^ 26);
        logTagChars[9] = (char)(logTagChars[5] ^ 24);
        logTagChars[4] = (char)(logTagChars[5] ^ 47);
        logTagChars[7] = (char)(logTagChars[8] ^ 11);
        logTagChars[0] = (char)(logTagChars[8] ^ 41);
        logTagChars[2] = (char)(logTagChars[3] ^ 0);
        logTagChars[1] = (char)(logTagChars[5] ^ 2);
        String logTag = new String(logTagChars).intern();

        char[] logMsgChars = new char[21];
        logMsgChars[7] = (char)(0x68B4 ^ 0x68DB);
        logMsgChars[12] = (char)(logMsgChars[7] ^ 0);
        logMsgChars[11] = (char)(logMsgChars[12] ^ 6);
        logMsgChars[18] = (char)(logMsgChars[12] ^ 27);
        logMsgChars[15] = (char)(logMsgChars[18] ^ 4);
        logMsgChars[20] = (char)(logMsgChars[7] ^ 28);
        logMsgChars[19] = (char)(logMsgChars[20] ^ 22);
        logMsgChars[17] = (char)(logMsgChars[18] ^ 21);
        logMsgChars[5] = (char)(logMsgChars[18] ^ 17);
        logMsgChars[9] = (char)(logMsgChars[19] ^ 4);
        logMsgChars[3] = (char)(logMsgChars[5] ^ 10);
        logMsgChars[4] = (char)(logMsgChars[3] ^ 25);
        logMsgChars[13] = (char)(logMsgChars[19] ^ 11);
        logMsgChars[2] = (char)(logMsgChars[11] ^ 4);
        logMsgChars[1] = (char)(logMsgChars[20] ^ 22);
        logMsgChars[14] = (char)(logMsgChars[11] ^ 60);
        logMsgChars[6] = (char)(logMsgChars[3] ^ 35);
        logMsgChars[16] = (char)(logMsgChars[14] ^ 49);
        logMsgChars[8] = (char)(logMsgChars[3] ^ 12);
        logMsgChars[10] = (char)(logMsgChars[18] ^ 0);
        logMsgChars[0] = (char)(logMsgChars[4] ^ 4);
        // The message string is passed inline because it is used only once.
        LogLocation.info(logTag, new String(logMsgChars).intern());

        Context context = ContextUtil.getContext();

        // The permission name comes from seedChars. The seed expression evaluates to 691371531,
        // and only the low 16 bits of its XOR reach the array through the char cast. Changing
        // either operand changes every character, because seedChars derives all 39 from that one
        // seed.
        char[] permissionChars = this.seedChars(791844939 - 100473447 + 39);
        String permission = new String(permissionChars).intern();

        // PermissionUtil is queried with the same context source that the constructor used; a
        // false answer ends the method after the error log below.
        if (!PermissionUtil.hasPermission(context, permission)) {
            char[] warnTagChars = new char[10];
            warnTagChars[9] = (char)(0x1761 ^ 0x1715);
            warnTagChars[2] = (char)(warnTagChars[9] ^ 7);
            warnTagChars[6] = (char)(warnTagChars[9] ^ 29);
            warnTagChars[0] = (char)(warnTagChars[2] ^ 52);
            warnTagChars[7] = (char)(warnTagChars[0] ^ 34);
            warnTagChars[8] = (char)(warnTagChars[0] ^ 41);
            warnTagChars[4] = (char)(warnTagChars[6] ^ 42);
            warnTagChars[1] = (char)(warnTagChars[6] ^ 7);
            warnTagChars[3] = (char)(warnTagChars[9] ^ 7);
            warnTagChars[5] = (char)(warnTagChars[8] ^ 2);
            String warnTag = new String(warnTagChars).intern();

            char[] warnMsgChars = new char[24];
            warnMsgChars[19] = (char)(0xFFFFE5A6 ^ 0xFFFFE586);
            warnMsgChars[11] = (char)(warnMsgChars[19] ^ 82);
            warnMsgChars[12] = (char)(warnMsgChars[11] ^ 31);
            warnMsgChars[23] = (char)(warnMsgChars[19] ^ 76);
            warnMsgChars[15] = (char)(warnMsgChars[11] ^ 1);
            warnMsgChars[3] = (char)(warnMsgChars[12] ^ 14);
            warnMsgChars[13] = (char)(warnMsgChars[3] ^ 10);
            warnMsgChars[14] = (char)(warnMsgChars[12] ^ 30);
            warnMsgChars[7] = (char)(warnMsgChars[11] ^ 30);
            warnMsgChars[5] = (char)(warnMsgChars[23] ^ 63);
            warnMsgChars[18] = (char)(warnMsgChars[23] ^ 2);
            warnMsgChars[21] = (char)(warnMsgChars[13] ^ 8);
            warnMsgChars[10] = (char)(warnMsgChars[18] ^ 11);
            warnMsgChars[17] = (char)(warnMsgChars[10] ^ 10);
            warnMsgChars[0] = (char)(warnMsgChars[12] ^ 14);
            warnMsgChars[6] = (char)(warnMsgChars[12] ^ 8);
            warnMsgChars[8] = (char)(warnMsgChars[10] ^ 3);
            warnMsgChars[20] = (char)(warnMsgChars[19] ^ 70);
            warnMsgChars[4] = (char)(warnMsgChars[0] ^ 8);
            warnMsgChars[2] = (char)(warnMsgChars[21] ^ 4);
            warnMsgChars[22] = (char)(warnMsgChars[0] ^ 10);
            warnMsgChars[16] = (char)(warnMsgChars[8] ^ 15);
            warnMsgChars[1] = (char)(warnMsgChars[19] ^ 72);
            warnMsgChars[9] = (char)(warnMsgChars[2] ^ 53);
            String warnMsg = new String(warnMsgChars).intern();

            // After this error log the method ends without touching the listener list, the SDM
            // requester or LocationManager.
            LogLocation.error(warnTag, warnMsg);
        } else {
            // Read once into a local, so the null test and the removal use the same list
            // reference.
            List<LocationListener> currentListeners = this.listeners;
            // remove reports whether the listener was present and takes it out in the same step.
            // The short-circuit && keeps remove from running on a null list, which is the state
            // before any SDM request has been made.
            if (currentListeners != null && currentListeners.remove(listener)) {
                // sdmRequester is non-null here because a listener enters the list only after the
                // requester has been created and has accepted it. Clearing LocationManager as well
                // covers a listener that an earlier request registered there before a later
                // request took the SDM path.
                this.sdmRequester.removeLocationUpdates(listener);
                this.locationManager.removeUpdates(listener);
            } else {
                // Listeners not found in the list are handed only to LocationManager; this
                // includes every call made before any SDM request.
                this.locationManager.removeUpdates(listener);
            }
        }
    }
    /**
     * Registers a listener for the updates described by request. The steps run in a fixed order,
     * and each can stop the call with a logged error: permission check, validation of tid and of
     * the inner LocationRequest, a summary log, mapping the priority to a provider, then either
     * the SDM path or LocationManager on the handler thread's looper. Nothing is returned, so
     * callers learn of a rejected request only from the logs.
     */
    public synchronized void requestLocationUpdates(@NonNull RequestLocationUpdatesRequest request, LocationListener locationListener) {
        // The permission name comes from unscrambleAlt, a separate 39-element builder from the one
        // removeLocationUpdates uses. Its seed is the XOR of two hex constants plus 9, and only
        // the low 16 bits of its XOR with the constant inside unscrambleAlt survive the char cast.
        char[] permissionChars = this.unscrambleAlt((0x4097570D ^ 0x4718A384) + 9);
        Context context = ContextUtil.getContext();
        String permission = new String(permissionChars).intern();

        // This check comes before the request is read at all, so an invalid request from a caller
        // without the permission logs only the permission error.
        if (!PermissionUtil.hasPermission(context, permission)) {
            char[] tagChars = new char[10];
            tagChars[6] = (char)(0xFFFFB8FD ^ 0xFFFFB894);
            tagChars[8] = (char)(tagChars[6] ^ 7);
            tagChars[5] = (char)(tagChars[8] ^ 2);
            tagChars[3] = (char)(tagChars[6] ^ 26);
            tagChars[4] = (char)(tagChars[8] ^ 45);
            tagChars[1] = (char)(tagChars[4] ^ 45);
            tagChars[9] = (char)(tagChars[6] ^ 29);
            tagChars[7] = (char)(tagChars[3] ^ 22);
            tagChars[2] = (char)(tagChars[8] ^ 29);
            tagChars[0] = (char)(tagChars[9] ^ 51);
            String tag = new String(tagChars).intern();

            char[] messageChars = new char[24];
            messageChars[12] = (char)(0x6C1C ^ 0x6C71);
            messageChars[13] = (char)(messageChars[12] ^ 4);
            messageChars[17] = (char)(messageChars[12] ^ 2);
            messageChars[0] = (char)(messageChars[13] ^ 10);
            messageChars[8] = (char)(messageChars[17] ^ 9);
            messageChars[16] = (char)(messageChars[13] ^ 0);
            messageChars[5] = (char)(messageChars[12] ^ 62);
            messageChars[11] = (char)(messageChars[5] ^ 33);
            messageChars[21] = (char)(messageChars[12] ^ 12);
            messageChars[14] = (char)(messageChars[0] ^ 16);
            messageChars[20] = (char)(messageChars[21] ^ 7);
            messageChars[7] = (char)(messageChars[11] ^ 30);
            messageChars[18] = (char)(messageChars[5] ^ 61);
            messageChars[22] = (char)(messageChars[20] ^ 15);
            messageChars[10] = (char)(messageChars[16] ^ 12);
            messageChars[4] = (char)(messageChars[17] ^ 4);
            messageChars[23] = (char)(messageChars[11] ^ 30);
            messageChars[9] = (char)(messageChars[5] ^ 3);
            messageChars[19] = (char)(messageChars[20] ^ 70);
            messageChars[2] = (char)(messageChars[14] ^ 22);
            messageChars[15] = (char)(messageChars[12] ^ 30);
            messageChars[6] = (char)(messageChars[11] ^ 23);
            messageChars[3] = (char)(messageChars[18] ^ 13);
            messageChars[1] = (char)(messageChars[20] ^ 14);
            String message = new String(messageChars).intern();

            LogLocation.error(tag, message);
            // Returning here leaves every field untouched, so a denied call creates no list,
            // requester or thread.
            return;
        }

        // The inner LocationRequest is fetched once and reused for every later field read.
        LocationRequest locationRequest = request.getLocationRequest();
        // TextUtils.isEmpty treats a null tid and a zero-length tid alike, so both are rejected
        // here, together with a missing LocationRequest.
        if (TextUtils.isEmpty(request.getTid()) || locationRequest == null) {
            char[] tagChars = new char[10];
            tagChars[3] = (char)(0xFFFFA170 ^ 0xFFFFA103);
            tagChars[6] = (char)(tagChars[3] ^ 26);
            tagChars[5] = (char)(tagChars[3] ^ 31);
            tagChars[1] = (char)(tagChars[6] ^ 7);
            tagChars[0] = (char)(tagChars[3] ^ 52);
            tagChars[2] = (char)(tagChars[6] ^ 26);
            tagChars[8] = (char)(tagChars[5] ^ 2);
            tagChars[9] = (char)(tagChars[3] ^ 7);
            tagChars[4] = (char)(tagChars[9] ^ 55);
            tagChars[7] = (char)(tagChars[4] ^ 38);
            String tag = new String(tagChars).intern();

            char[] messageChars = new char[40];
            messageChars[32] = (char)(0xFFFF9D7B ^ 0xFFFF9D5B);
            messageChars[12] = (char)(messageChars[32] ^ 73);
            messageChars[29] = (char)(messageChars[32] ^ 0);
            messageChars[6] = (char)(messageChars[29] ^ 84);
            messageChars[38] = (char)(messageChars[29] ^ 73);
            messageChars[18] = (char)(messageChars[29] ^ 65);
            messageChars[5] = (char)(messageChars[29] ^ 83);
            messageChars[19] = (char)(messageChars[5] ^ 7);
            messageChars[10] = (char)(messageChars[12] ^ 8);
            messageChars[35] = (char)(messageChars[5] ^ 5);
            messageChars[13] = (char)(messageChars[29] ^ 79);
            messageChars[1] = (char)(messageChars[19] ^ 17);
            messageChars[21] = (char)(messageChars[13] ^ 28);
            messageChars[9] = (char)(messageChars[1] ^ 6);
            messageChars[17] = (char)(messageChars[13] ^ 11);
            messageChars[3] = (char)(messageChars[10] ^ 20);
            messageChars[39] = (char)(messageChars[17] ^ 0);
            messageChars[22] = (char)(messageChars[3] ^ 39);
            messageChars[30] = (char)(messageChars[9] ^ 10);
            messageChars[20] = (char)(messageChars[13] ^ 10);
            messageChars[37] = (char)(messageChars[3] ^ 25);
            messageChars[2] = (char)(messageChars[20] ^ 20);
            messageChars[24] = (char)(messageChars[12] ^ 24);
            messageChars[27] = (char)(messageChars[18] ^ 18);
            messageChars[14] = (char)(messageChars[10] ^ 15);
            messageChars[7] = (char)(messageChars[24] ^ 61);
            messageChars[4] = (char)(messageChars[10] ^ 4);
            messageChars[11] = (char)(messageChars[2] ^ 5);
            messageChars[26] = (char)(messageChars[17] ^ 1);
            messageChars[31] = (char)(messageChars[18] ^ 18);
            messageChars[25] = (char)(messageChars[37] ^ 25);
            messageChars[0] = (char)(messageChars[11] ^ 6);
            messageChars[33] = (char)(messageChars[10] ^ 8);
            messageChars[36] = (char)(messageChars[25] ^ 20);
            messageChars[28] = (char)(messageChars[12] ^ 29);
            messageChars[16] = (char)(messageChars[36] ^ 17);
            messageChars[8] = (char)(messageChars[21] ^ 28);
            messageChars[34] = (char)(messageChars[12] ^ 7);
            messageChars[15] = (char)(messageChars[6] ^ 33);
            messageChars[23] = (char)(messageChars[28] ^ 17);
            String message = new String(messageChars).intern();

            // This error log is the only trace of a rejected request; the listener is neither
            // stored nor registered.
            LogLocation.error(tag, message);
            return;
        }

        // This string and the next two are fixed pieces of a one-line log summary of priority,
        // interval and smallest displacement. They are built only once the request has passed
        // validation.
        char[] prefixChars = new char[36];
        prefixChars[28] = (char)(0x6154 ^ 0x6126);
        prefixChars[3] = (char)(prefixChars[28] ^ 7);
        prefixChars[29] = (char)(prefixChars[3] ^ 28);
        prefixChars[26] = (char)(prefixChars[29] ^ 0);
        prefixChars[8] = (char)(prefixChars[29] ^ 6);
        prefixChars[5] = (char)(prefixChars[8] ^ 28);
        prefixChars[33] = (char)(prefixChars[29] ^ 0);
        prefixChars[18] = (char)(prefixChars[28] ^ 19);
        prefixChars[35] = (char)(prefixChars[8] ^ 79);
        prefixChars[1] = (char)(prefixChars[5] ^ 22);
        prefixChars[21] = (char)(prefixChars[1] ^ 22);
        prefixChars[15] = (char)(prefixChars[26] ^ 60);
        prefixChars[20] = (char)(prefixChars[33] ^ 12);
        prefixChars[0] = (char)(prefixChars[20] ^ 23);
        prefixChars[7] = (char)(prefixChars[35] ^ 108);
        prefixChars[23] = (char)(prefixChars[0] ^ 82);
        prefixChars[31] = (char)(prefixChars[33] ^ 16);
        prefixChars[2] = (char)(prefixChars[29] ^ 24);
        prefixChars[11] = (char)(prefixChars[3] ^ 1);
        prefixChars[6] = (char)(prefixChars[5] ^ 7);
        prefixChars[22] = (char)(prefixChars[3] ^ 89);
        prefixChars[12] = (char)(prefixChars[15] ^ 60);
        prefixChars[27] = (char)(prefixChars[5] ^ 28);
        prefixChars[4] = (char)(prefixChars[12] ^ 12);
        prefixChars[24] = (char)(prefixChars[18] ^ 17);
        prefixChars[32] = (char)(prefixChars[11] ^ 84);
        prefixChars[34] = (char)(prefixChars[2] ^ 2);
        prefixChars[19] = (char)(prefixChars[29] ^ 29);
        prefixChars[16] = (char)(prefixChars[1] ^ 21);
        prefixChars[17] = (char)(prefixChars[4] ^ 1);
        prefixChars[9] = (char)(prefixChars[8] ^ 12);
        prefixChars[25] = (char)(prefixChars[35] ^ 82);
        prefixChars[13] = (char)(prefixChars[9] ^ 12);
        prefixChars[10] = (char)(prefixChars[13] ^ 14);
        prefixChars[30] = (char)(prefixChars[25] ^ 6);
        prefixChars[14] = (char)(prefixChars[0] ^ 28);
        String summaryPrefix = new String(prefixChars).intern();

        // Read here only for the log line; the provider choice below reads the priority again.
        int priority = locationRequest.getPriority();
        char[] tagChars = new char[14];
        tagChars[7] = (char)(0x2C3D ^ 0x2C4B);
        tagChars[10] = (char)(tagChars[7] ^ 86);
        tagChars[1] = (char)(tagChars[7] ^ 86);
        tagChars[0] = (char)(tagChars[7] ^ 90);
        tagChars[2] = (char)(tagChars[1] ^ 73);
        tagChars[11] = (char)(tagChars[2] ^ 0);
        tagChars[4] = (char)(tagChars[10] ^ 84);
        tagChars[6] = (char)(tagChars[0] ^ 94);
        tagChars[12] = (char)(tagChars[10] ^ 83);
        tagChars[8] = (char)(tagChars[11] ^ 8);
        tagChars[5] = (char)(tagChars[1] ^ 69);
        tagChars[9] = (char)(tagChars[1] ^ 76);
        tagChars[3] = (char)(tagChars[2] ^ 7);
        tagChars[13] = (char)(tagChars[8] ^ 65);
        String priorityTag = new String(tagChars).intern();

        long interval = locationRequest.getInterval();
        char[] intervalTagChars = new char[26];
        intervalTagChars[14] = (char)(0x4EC4 ^ 0x4EA8);
        intervalTagChars[13] = (char)(intervalTagChars[14] ^ 28);
        intervalTagChars[19] = (char)(intervalTagChars[14] ^ 9);
        intervalTagChars[3] = (char)(intervalTagChars[14] ^ 1);
        intervalTagChars[17] = (char)(intervalTagChars[14] ^ 9);
        intervalTagChars[12] = (char)(intervalTagChars[19] ^ 22);
        intervalTagChars[11] = (char)(intervalTagChars[17] ^ 12);
        intervalTagChars[24] = (char)(intervalTagChars[14] ^ 31);
        intervalTagChars[1] = (char)(intervalTagChars[24] ^ 83);
        intervalTagChars[7] = (char)(intervalTagChars[19] ^ 0);
        intervalTagChars[6] = (char)(intervalTagChars[12] ^ 31);
        intervalTagChars[16] = (char)(intervalTagChars[14] ^ 15);
        intervalTagChars[5] = (char)(intervalTagChars[17] ^ 9);
        intervalTagChars[15] = (char)(intervalTagChars[13] ^ 17);
        intervalTagChars[25] = (char)(intervalTagChars[5] ^ 76);
        intervalTagChars[2] = (char)(intervalTagChars[13] ^ 3);
        intervalTagChars[20] = (char)(intervalTagChars[11] ^ 7);
        intervalTagChars[23] = (char)(intervalTagChars[6] ^ 5);
        intervalTagChars[10] = (char)(intervalTagChars[5] ^ 40);
        intervalTagChars[4] = (char)(intervalTagChars[25] ^ 65);
        intervalTagChars[18] = (char)(intervalTagChars[16] ^ 14);
        intervalTagChars[21] = (char)(intervalTagChars[13] ^ 4);
        intervalTagChars[9] = (char)(intervalTagChars[18] ^ 25);
        intervalTagChars[22] = (char)(intervalTagChars[21] ^ 84);
        intervalTagChars[8] = (char)(intervalTagChars[25] ^ 83);
        intervalTagChars[0] = (char)(intervalTagChars[16] ^ 79);
        String intervalTag = new String(intervalTagChars).intern();

        // String concatenation turns each numeric value into its standard decimal text. The
        // summary reads prefix, priority, tag, interval, tag, displacement, in that order.
        String extrasInfo = summaryPrefix
                + priority
                + priorityTag
                + interval
                + intervalTag
                + locationRequest.getSmallestDisplacement();

        char[] infoTagChars = new char[10];
        infoTagChars[8] = (char)(0xFFFFFA53 ^ 0xFFFFFA3D);
        infoTagChars[3] = (char)(infoTagChars[8] ^ 29);
        infoTagChars[9] = (char)(infoTagChars[8] ^ 26);
        infoTagChars[2] = (char)(infoTagChars[8] ^ 29);
        infoTagChars[7] = (char)(infoTagChars[3] ^ 22);
        infoTagChars[5] = (char)(infoTagChars[8] ^ 2);
        infoTagChars[4] = (char)(infoTagChars[2] ^ 48);
        infoTagChars[1] = (char)(infoTagChars[7] ^ 11);
        infoTagChars[0] = (char)(infoTagChars[1] ^ 41);
        infoTagChars[6] = (char)(infoTagChars[3] ^ 26);
        String infoTag = new String(infoTagChars).intern();
        // Logged at info level for every validated request before the provider is chosen, so
        // requests later dropped for an unsupported priority still appear here.
        LogLocation.info(infoTag, extrasInfo);

        String provider;
        // Only four priority values are accepted. 100, 200 and 400 share one three-character
        // provider name, and 105 gets a seven-character one. A priority of 102, for example, falls
        // to the else branch, which yields an empty provider and the early return below.
        int priorityValue = locationRequest.getPriority();
        if (priorityValue == 100 || priorityValue == 200 || priorityValue == 400) {
            char[] providerChars = new char[3];
            providerChars[1] = (char)(0xFFFF8BDA ^ 0xFFFF8BAA);
            providerChars[0] = (char)(providerChars[1] ^ 23);
            providerChars[2] = (char)(providerChars[1] ^ 0x03);
            provider = new String(providerChars).intern();
        } else if (priorityValue == 105) {
            char[] providerChars = new char[7];
            providerChars[2] = (char)(0x4269 ^ 0x421A);
            providerChars[6] = (char)(providerChars[2] ^ 22);
            providerChars[5] = (char)(providerChars[6] ^ 19);
            providerChars[0] = (char)(providerChars[2] ^ 3);
            providerChars[4] = (char)(providerChars[5] ^ 31);
            providerChars[1] = (char)(providerChars[2] ^ 18);
            providerChars[3] = (char)(providerChars[2] ^ 0);
            provider = new String(providerChars).intern();
        } else {
            // A zero-length array gives an empty provider name, which the isEmpty check that
            // follows rejects.
            char[] emptyChars = new char[0];
            provider = new String(emptyChars).intern();
        }

        // Unsupported priorities end here with an error log, before any listener list, SDM
        // requester or thread is created.
        if (TextUtils.isEmpty(provider)) {
            char[] warnTagChars = new char[10];
            warnTagChars[9] = (char)(0xFFFFC879 ^ 0xFFFFC80D);
            warnTagChars[7] = (char)(warnTagChars[9] ^ 17);
            warnTagChars[5] = (char)(warnTagChars[7] ^ 9);
            warnTagChars[8] = (char)(warnTagChars[9] ^ 26);
            warnTagChars[4] = (char)(warnTagChars[7] ^ 38);
            warnTagChars[6] = (char)(warnTagChars[5] ^ 5);
            warnTagChars[3] = (char)(warnTagChars[5] ^ 31);
            warnTagChars[0] = (char)(warnTagChars[5] ^ 43);
            warnTagChars[2] = (char)(warnTagChars[8] ^ 29);
            warnTagChars[1] = (char)(warnTagChars[4] ^ 45);
            String warnTag = new String(warnTagChars).intern();

            char[] notifyChars = new char[19];
            notifyChars[5] = (char)(0xFFFFFFBA ^ 0xFFFFFFD3);
            notifyChars[17] = (char)(notifyChars[5] ^ 0);
            notifyChars[8] = (char)(notifyChars[5] ^ 73);
            notifyChars[16] = (char)(notifyChars[17] ^ 5);
            notifyChars[9] = (char)(notifyChars[17] ^ 0);
            notifyChars[13] = (char)(notifyChars[9] ^ 7);
            notifyChars[0] = (char)(notifyChars[13] ^ 30);
            notifyChars[7] = (char)(notifyChars[16] ^ 21);
            notifyChars[12] = (char)(notifyChars[5] ^ 0);
            notifyChars[15] = (char)(notifyChars[7] ^ 24);
            notifyChars[18] = (char)(notifyChars[17] ^ 13);
            notifyChars[6] = (char)(notifyChars[15] ^ 21);
            notifyChars[3] = (char)(notifyChars[13] ^ 1);
            notifyChars[14] = (char)(notifyChars[12] ^ 31);
            notifyChars[10] = (char)(notifyChars[12] ^ 26);
            notifyChars[2] = (char)(notifyChars[5] ^ 0);
            notifyChars[1] = (char)(notifyChars[5] ^ 27);
            notifyChars[11] = (char)(notifyChars[10] ^ 83);
            notifyChars[4] = (char)(notifyChars[9] ^ 27);
            String notifyMsg = new String(notifyChars).intern();
            LogLocation.error(warnTag, notifyMsg);
            // Returning here means the listener is never registered anywhere for this request.
            return;
        }

        // Requests flagged through their extras are served by the SDM requester when it accepts them.
        char[] sdmProviderChars = new char[3];
        // A second three-character name is built for comparison. Only a provider equal to it can
        // take the SDM path, so priority 105, whose provider has seven characters, always goes to
        // LocationManager.
        sdmProviderChars[0] = (char)(0xFFFF8BCD ^ 0xFFFF8BAA);
        sdmProviderChars[2] = (char)(sdmProviderChars[0] ^ 20);
        sdmProviderChars[1] = (char)(sdmProviderChars[2] ^ 3);
        if (provider.equals(new String(sdmProviderChars).intern())) {
            // A null extras map turns the SDM path off instead of being dereferenced.
            Map<String, String> extras = locationRequest.getExtras();
            boolean useSdm;
            if (extras == null) {
                useSdm = false;
            } else {
                char[] extraKeyChars = new char[15];
                extraKeyChars[3] = (char)(0xFFFFD8F3 ^ 0xFFFFD896);
                extraKeyChars[11] = (char)(extraKeyChars[3] ^ 4);
                extraKeyChars[5] = (char)(extraKeyChars[3] ^ 34);
                extraKeyChars[14] = (char)(extraKeyChars[5] ^ 34);
                extraKeyChars[1] = (char)(extraKeyChars[14] ^ 16);
                extraKeyChars[9] = (char)(extraKeyChars[3] ^ 32);
                extraKeyChars[12] = (char)(extraKeyChars[9] ^ 39);
                extraKeyChars[13] = (char)(extraKeyChars[14] ^ 9);
                extraKeyChars[0] = (char)(extraKeyChars[14] ^ 54);
                extraKeyChars[10] = (char)(extraKeyChars[0] ^ 61);
                extraKeyChars[6] = (char)(extraKeyChars[11] ^ 15);
                extraKeyChars[2] = (char)(extraKeyChars[0] ^ 35);
                extraKeyChars[4] = (char)(extraKeyChars[3] ^ 23);
                extraKeyChars[8] = (char)(extraKeyChars[12] ^ 17);
                extraKeyChars[7] = (char)(extraKeyChars[13] ^ 31);
                // The value is looked up under a fixed 15-character key; a missing key yields
                // null.
                Object extraValue = extras.get(new String(extraKeyChars).intern());
                char[] expectedValueChars = {(char)(0x6A63 ^ 0x6A52)};
                // equals is called on the freshly built one-character string, so a null or
                // non-String value simply gives false; only an exact match of that single
                // character turns the SDM path on.
                useSdm = new String(expectedValueChars).intern().equals(extraValue);
            }
            if (useSdm) {
                // Both are created lazily under the method's lock, so concurrent first requests
                // cannot produce two lists or two requesters.
                if (listeners == null) {
                    listeners = new ArrayList();
                }
                if (sdmRequester == null) {
                    sdmRequester = new SdmLocationRequester();
                }
                // The SDM requester receives the interval, displacement and listener, but not the
                // provider or the looper. A false return falls through to the LocationManager
                // registration below, so the request is still served.
                if (sdmRequester.requestLocationUpdates(locationRequest.getInterval(), locationRequest.getSmallestDisplacement(), locationListener)) {
                    // Removing before adding keeps at most one entry per listener, and a repeated
                    // request moves it to the end of the list. Without the removal,
                    // ArrayList.remove in removeLocationUpdates would clear only the first copy
                    // and leave the listener recorded.
                    listeners.remove(locationListener);
                    listeners.add(locationListener);
                    // Returning here means this call does not also register a listener with
                    // LocationManager once the SDM requester has it.
                    return;
                }
            }
        }

        // The constructor already starts a thread, so this branch runs only if the field is null
        // at this point. The replacement is named by its own XOR chain and started before its
        // looper is requested; getLooper on a started HandlerThread waits until the looper is
        // ready.
        if (handlerThread == null) {
            char[] threadNameChars = new char[8];
            threadNameChars[3] = (char)(0xFFFFD4C5 ^ 0xFFFFD4E8);
            threadNameChars[4] = (char)(threadNameChars[3] ^ 0x6A);
            threadNameChars[5] = (char)(threadNameChars[4] ^ 0x09);
            threadNameChars[0] = (char)(threadNameChars[3] ^ 0x61);
            threadNameChars[6] = (char)(threadNameChars[4] ^ 0x14);
            threadNameChars[2] = (char)(threadNameChars[4] ^ 0x24);
            threadNameChars[1] = (char)(threadNameChars[4] ^ 0x28);
            threadNameChars[7] = (char)(threadNameChars[3] ^ 0x7E);
            String threadName = new String(threadNameChars).intern();
            handlerThread = new HandlerThread(threadName);
            handlerThread.start();
        }

        try {
            // Callbacks arrive on the handler thread's looper rather than the caller's thread, so
            // listeners must tolerate being called from that thread. The listener is not added to
            // the listener list here, which is how removeLocationUpdates later knows to skip the
            // SDM requester.
            this.locationManager.requestLocationUpdates(
                    provider,
                    locationRequest.getInterval(),
                    locationRequest.getSmallestDisplacement(),
                    locationListener,
                    this.handlerThread.getLooper()
            );
        } catch (SecurityException e) {
            // Each of the three catch blocks only builds a tag and a message and logs them. None
            // of them rethrows, so any failure of this registration shows up only in the logs.
            char[] errorTagChars = new char[10];
            errorTagChars[6] = (char)(0xFFFF8F9B ^ 0xFFFF8FF2);
            errorTagChars[0] = (char)(errorTagChars[6] ^ 46);
            errorTagChars[7] = (char)(errorTagChars[6] ^ 12);
            errorTagChars[9] = (char)(errorTagChars[6] ^ 29);
            errorTagChars[2] = (char)(errorTagChars[6] ^ 26);
            errorTagChars[4] = (char)(errorTagChars[6] ^ 42);
            errorTagChars[1] = (char)(errorTagChars[6] ^ 7);
            errorTagChars[5] = (char)(errorTagChars[1] ^ 2);
            errorTagChars[3] = (char)(errorTagChars[4] ^ 48);
            errorTagChars[8] = (char)(errorTagChars[9] ^ 26);
            String errorTag = new String(errorTagChars).intern();

            char[] errorMsgChars = new char[62];
            errorMsgChars[7] = (char)(0xFFFFA846 ^ 0xFFFFA828);
            errorMsgChars[54] = (char)(errorMsgChars[7] ^ 22);
            errorMsgChars[2] = (char)(errorMsgChars[7] ^ 13);
            errorMsgChars[3] = (char)(errorMsgChars[54] ^ 25);
            errorMsgChars[22] = (char)(errorMsgChars[7] ^ 26);
            errorMsgChars[40] = (char)(errorMsgChars[22] ^ 28);
            errorMsgChars[30] = (char)(errorMsgChars[40] ^ 6);
            errorMsgChars[35] = (char)(errorMsgChars[30] ^ 26);
            errorMsgChars[44] = (char)(errorMsgChars[54] ^ 88);
            errorMsgChars[57] = (char)(errorMsgChars[30] ^ 30);
            errorMsgChars[59] = (char)(errorMsgChars[22] ^ 29);
            errorMsgChars[32] = (char)(errorMsgChars[40] ^ 24);
            errorMsgChars[31] = (char)(errorMsgChars[7] ^ 59);
            errorMsgChars[9] = (char)(errorMsgChars[3] ^ 0);
            errorMsgChars[61] = (char)(errorMsgChars[30] ^ 0);
            errorMsgChars[43] = (char)(errorMsgChars[7] ^ 25);
            errorMsgChars[27] = (char)(errorMsgChars[54] ^ 12);
            errorMsgChars[21] = (char)(errorMsgChars[2] ^ 16);
            errorMsgChars[6] = (char)(errorMsgChars[40] ^ 7);
            errorMsgChars[52] = (char)(errorMsgChars[2] ^ 26);
            errorMsgChars[39] = (char)(errorMsgChars[44] ^ 84);
            errorMsgChars[60] = (char)(errorMsgChars[6] ^ 0);
            errorMsgChars[15] = (char)(errorMsgChars[3] ^ 65);
            errorMsgChars[14] = (char)(errorMsgChars[31] ^ 39);
            errorMsgChars[38] = (char)(errorMsgChars[35] ^ 84);
            errorMsgChars[49] = (char)(errorMsgChars[2] ^ 17);
            errorMsgChars[0] = (char)(errorMsgChars[35] ^ 56);
            errorMsgChars[48] = (char)(errorMsgChars[14] ^ 7);
            errorMsgChars[58] = (char)(errorMsgChars[49] ^ 6);
            errorMsgChars[36] = (char)(errorMsgChars[44] ^ 69);
            errorMsgChars[37] = (char)(errorMsgChars[0] ^ 63);
            errorMsgChars[19] = (char)(errorMsgChars[21] ^ 6);
            errorMsgChars[53] = (char)(errorMsgChars[61] ^ 43);
            errorMsgChars[45] = (char)(errorMsgChars[6] ^ 60);
            errorMsgChars[16] = (char)(errorMsgChars[39] ^ 6);
            errorMsgChars[13] = (char)(errorMsgChars[30] ^ 11);
            errorMsgChars[56] = (char)(errorMsgChars[38] ^ 69);
            errorMsgChars[4] = (char)(errorMsgChars[31] ^ 33);
            errorMsgChars[20] = (char)(errorMsgChars[27] ^ 17);
            errorMsgChars[28] = (char)(errorMsgChars[37] ^ 26);
            errorMsgChars[46] = (char)(errorMsgChars[32] ^ 21);
            errorMsgChars[33] = (char)(errorMsgChars[7] ^ 10);
            errorMsgChars[25] = (char)(errorMsgChars[0] ^ 47);
            errorMsgChars[11] = (char)(errorMsgChars[35] ^ 21);
            errorMsgChars[1] = (char)(errorMsgChars[58] ^ 27);
            errorMsgChars[51] = (char)(errorMsgChars[49] ^ 6);
            errorMsgChars[29] = (char)(errorMsgChars[43] ^ 24);
            errorMsgChars[24] = (char)(errorMsgChars[4] ^ 27);
            errorMsgChars[42] = (char)(errorMsgChars[19] ^ 26);
            errorMsgChars[5] = (char)(errorMsgChars[57] ^ 25);
            errorMsgChars[23] = (char)(errorMsgChars[36] ^ 41);
            errorMsgChars[8] = (char)(errorMsgChars[49] ^ 63);
            errorMsgChars[50] = (char)(errorMsgChars[51] ^ 29);
            errorMsgChars[12] = (char)(errorMsgChars[49] ^ 21);
            errorMsgChars[10] = (char)(errorMsgChars[30] ^ 0);
            errorMsgChars[55] = (char)(errorMsgChars[40] ^ 11);
            errorMsgChars[18] = (char)(errorMsgChars[10] ^ 31);
            errorMsgChars[34] = (char)(errorMsgChars[48] ^ 20);
            errorMsgChars[17] = (char)(errorMsgChars[32] ^ 21);
            errorMsgChars[41] = (char)(errorMsgChars[25] ^ 17);
            errorMsgChars[26] = (char)(errorMsgChars[58] ^ 21);
            errorMsgChars[47] = (char)(errorMsgChars[13] ^ 6);
            String errorMsg = new String(errorMsgChars).intern();

            // Only the fixed message is logged; the exception object is discarded.
            LogLocation.error(errorTag, errorMsg);

        } catch (IllegalArgumentException e) {
            char[] errorTagChars = new char[10];
            errorTagChars[4] = (char)(0x0E38 ^ 0x0E7B);
            errorTagChars[3] = (char)(errorTagChars[4] ^ 48);
            errorTagChars[5] = (char)(errorTagChars[3] ^ 31);
            errorTagChars[2] = (char)(errorTagChars[5] ^ 31);
            errorTagChars[8] = (char)(errorTagChars[5] ^ 02);
            errorTagChars[1] = (char)(errorTagChars[5] ^ 02);
            errorTagChars[0] = (char)(errorTagChars[5] ^ 43);
            errorTagChars[9] = (char)(errorTagChars[5] ^ 24);
            errorTagChars[6] = (char)(errorTagChars[8] ^ 7);
            errorTagChars[7] = (char)(errorTagChars[2] ^ 22);
            String errorTag = new String(errorTagChars).intern();

            char[] errorMsgChars = new char[69];
            errorMsgChars[53] = (char)(0x5224 ^ 0x5256);
            errorMsgChars[59] = (char)(errorMsgChars[53] ^ 6);
            errorMsgChars[35] = (char)(errorMsgChars[53] ^ 6);
            errorMsgChars[37] = (char)(errorMsgChars[53] ^ 1);
            errorMsgChars[24] = (char)(errorMsgChars[37] ^ 28);
            errorMsgChars[0] = (char)(errorMsgChars[24] ^ 35);
            errorMsgChars[19] = (char)(errorMsgChars[37] ^ 6);
            errorMsgChars[4] = (char)(errorMsgChars[0] ^ 56);
            errorMsgChars[26] = (char)(errorMsgChars[53] ^ 19);
            errorMsgChars[18] = (char)(errorMsgChars[26] ^ 16);
            errorMsgChars[66] = (char)(errorMsgChars[0] ^ 37);
            errorMsgChars[56] = (char)(errorMsgChars[53] ^ 31);
            errorMsgChars[68] = (char)(errorMsgChars[24] ^ 1);
            errorMsgChars[14] = (char)(errorMsgChars[59] ^ 6);
            errorMsgChars[22] = (char)(errorMsgChars[24] ^ 27);
            errorMsgChars[55] = (char)(errorMsgChars[66] ^ 28);
            errorMsgChars[49] = (char)(errorMsgChars[14] ^ 21);
            errorMsgChars[28] = (char)(errorMsgChars[26] ^ 8);
            errorMsgChars[13] = (char)(errorMsgChars[22] ^ 17);
            errorMsgChars[65] = (char)(errorMsgChars[14] ^ 6);
            errorMsgChars[8] = (char)(errorMsgChars[35] ^ 57);
            errorMsgChars[16] = (char)(errorMsgChars[65] ^ 6);
            errorMsgChars[42] = (char)(errorMsgChars[18] ^ 30);
            errorMsgChars[39] = (char)(errorMsgChars[16] ^ 6);
            errorMsgChars[52] = (char)(errorMsgChars[0] ^ 13);
            errorMsgChars[21] = (char)(errorMsgChars[39] ^ 7);
            errorMsgChars[40] = (char)(errorMsgChars[59] ^ 28);
            errorMsgChars[62] = (char)(errorMsgChars[21] ^ 16);
            errorMsgChars[46] = (char)(errorMsgChars[37] ^ 31);
            errorMsgChars[23] = (char)(errorMsgChars[40] ^ 36);
            errorMsgChars[29] = (char)(errorMsgChars[35] ^ 27);
            errorMsgChars[5] = (char)(errorMsgChars[49] ^ 14);
            errorMsgChars[34] = (char)(errorMsgChars[49] ^ 6);
            errorMsgChars[67] = (char)(errorMsgChars[56] ^ 2);
            errorMsgChars[63] = (char)(errorMsgChars[34] ^ 4);
            errorMsgChars[45] = (char)(errorMsgChars[52] ^ 8);
            errorMsgChars[2] = (char)(errorMsgChars[26] ^ 2);
            errorMsgChars[25] = (char)(errorMsgChars[53] ^ 17);
            errorMsgChars[31] = (char)(errorMsgChars[19] ^ 32);
            errorMsgChars[44] = (char)(errorMsgChars[4] ^ 84);
            errorMsgChars[7] = (char)(errorMsgChars[67] ^ 1);
            errorMsgChars[43] = (char)(errorMsgChars[19] ^ 2);
            errorMsgChars[32] = (char)(errorMsgChars[4] ^ 4);
            errorMsgChars[36] = (char)(errorMsgChars[35] ^ 17);
            errorMsgChars[58] = (char)(errorMsgChars[26] ^ 15);
            errorMsgChars[61] = (char)(errorMsgChars[21] ^ 11);
            errorMsgChars[57] = (char)(errorMsgChars[14] ^ 23);
            errorMsgChars[9] = (char)(errorMsgChars[18] ^ 16);
            errorMsgChars[51] = (char)(errorMsgChars[14] ^ 30);
            errorMsgChars[6] = (char)(errorMsgChars[40] ^ 7);
            errorMsgChars[1] = (char)(errorMsgChars[13] ^ 10);
            errorMsgChars[11] = (char)(errorMsgChars[26] ^ 0);
            errorMsgChars[3] = (char)(errorMsgChars[61] ^ 25);
            errorMsgChars[48] = (char)(errorMsgChars[43] ^ 18);
            errorMsgChars[20] = (char)(errorMsgChars[29] ^ 10);
            errorMsgChars[54] = (char)(errorMsgChars[49] ^ 0);
            errorMsgChars[15] = (char)(errorMsgChars[40] ^ 72);
            errorMsgChars[50] = (char)(errorMsgChars[62] ^ 2);
            errorMsgChars[38] = (char)(errorMsgChars[5] ^ 73);
            errorMsgChars[17] = (char)(errorMsgChars[14] ^ 23);
            errorMsgChars[47] = (char)(errorMsgChars[54] ^ 11);
            errorMsgChars[27] = (char)(errorMsgChars[20] ^ 17);
            errorMsgChars[60] = (char)(errorMsgChars[6] ^ 42);
            errorMsgChars[33] = (char)(errorMsgChars[13] ^ 01);
            errorMsgChars[41] = (char)(errorMsgChars[13] ^ 23);
            errorMsgChars[10] = (char)(errorMsgChars[5] ^ 07);
            errorMsgChars[64] = (char)(errorMsgChars[41] ^ 02);
            errorMsgChars[30] = (char)(errorMsgChars[47] ^ 02);
            errorMsgChars[12] = (char)(errorMsgChars[9] ^ 6);
            String errorMsg = new String(errorMsgChars).intern();

            LogLocation.error(errorTag, errorMsg);
        } catch (Exception e) {
            char[] errorTagChars = new char[10];
            errorTagChars[6] = (char)(0xAA86 ^ 0xAAEF);
            errorTagChars[9] = (char)(errorTagChars[6] ^ 29);
            errorTagChars[8] = (char)(errorTagChars[9] ^ 26);
            errorTagChars[5] = (char)(errorTagChars[8] ^ 02);
            errorTagChars[7] = (char)(errorTagChars[5] ^ 9);
            errorTagChars[3] = (char)(errorTagChars[5] ^ 31);
            errorTagChars[2] = (char)(errorTagChars[5] ^ 31);
            errorTagChars[4] = (char)(errorTagChars[5] ^ 47);
            errorTagChars[0] = (char)(errorTagChars[3] ^ 52);
            errorTagChars[1] = (char)(errorTagChars[6] ^ 7);
            String errorTag = new String(errorTagChars).intern();

            char[] errorMsgChars = new char[60];
            errorMsgChars[49] = (char)(0x4F58 ^ 0x4F2A);
            errorMsgChars[18] = (char)(errorMsgChars[49] ^ 3);
            errorMsgChars[22] = (char)(errorMsgChars[18] ^ 5);
            errorMsgChars[48] = (char)(errorMsgChars[22] ^ 17);
            errorMsgChars[6] = (char)(errorMsgChars[18] ^ 30);
            errorMsgChars[8] = (char)(errorMsgChars[22] ^ 57);
            errorMsgChars[50] = (char)(errorMsgChars[6] ^ 79);
            errorMsgChars[30] = (char)(errorMsgChars[6] ^ 1);
            errorMsgChars[43] = (char)(errorMsgChars[30] ^ 25);
            errorMsgChars[35] = (char)(errorMsgChars[6] ^ 27);
            errorMsgChars[37] = (char)(errorMsgChars[50] ^ 83);
            errorMsgChars[31] = (char)(errorMsgChars[22] ^ 33);
            errorMsgChars[45] = (char)(errorMsgChars[50] ^ 79);
            errorMsgChars[15] = (char)(errorMsgChars[43] ^ 87);
            errorMsgChars[19] = (char)(errorMsgChars[31] ^ 32);
            errorMsgChars[51] = (char)(errorMsgChars[48] ^ 0);
            errorMsgChars[25] = (char)(errorMsgChars[31] ^ 54);
            errorMsgChars[17] = (char)(errorMsgChars[19] ^ 16);
            errorMsgChars[5] = (char)(errorMsgChars[22] ^ 29);
            errorMsgChars[9] = (char)(errorMsgChars[35] ^ 21);
            errorMsgChars[10] = (char)(errorMsgChars[17] ^ 11);
            errorMsgChars[41] = (char)(errorMsgChars[43] ^ 05);
            errorMsgChars[59] = (char)(errorMsgChars[22] ^ 26);
            errorMsgChars[56] = (char)(errorMsgChars[10] ^ 26);
            errorMsgChars[34] = (char)(errorMsgChars[56] ^ 21);
            errorMsgChars[4] = (char)(errorMsgChars[50] ^ 84);
            errorMsgChars[52] = (char)(errorMsgChars[8] ^ 53);
            errorMsgChars[33] = (char)(errorMsgChars[51] ^ 01);
            errorMsgChars[32] = (char)(errorMsgChars[33] ^ 20);
            errorMsgChars[1] = (char)(errorMsgChars[10] ^ 01);
            errorMsgChars[36] = (char)(errorMsgChars[01] ^ 10);
            errorMsgChars[16] = (char)(errorMsgChars[8] ^ 63);
            errorMsgChars[24] = (char)(errorMsgChars[17] ^ 10);
            errorMsgChars[57] = (char)(errorMsgChars[56] ^ 29);
            errorMsgChars[13] = (char)(errorMsgChars[52] ^ 29);
            errorMsgChars[12] = (char)(errorMsgChars[37] ^ 20);
            errorMsgChars[23] = (char)(errorMsgChars[59] ^ 34);
            errorMsgChars[14] = (char)(errorMsgChars[25] ^ 17);
            errorMsgChars[42] = (char)(errorMsgChars[9] ^ 14);
            errorMsgChars[54] = (char)(errorMsgChars[59] ^ 11);
            errorMsgChars[55] = (char)(errorMsgChars[56] ^ 4);
            errorMsgChars[29] = (char)(errorMsgChars[51] ^ 10);
            errorMsgChars[46] = (char)(errorMsgChars[43] ^ 3);
            errorMsgChars[28] = (char)(errorMsgChars[01] ^ 06);
            errorMsgChars[47] = (char)(errorMsgChars[36] ^ 13);
            errorMsgChars[27] = (char)(errorMsgChars[8] ^ 57);
            errorMsgChars[07] = (char)(errorMsgChars[34] ^ 15);
            errorMsgChars[21] = (char)(errorMsgChars[57] ^ 26);
            errorMsgChars[2] = (char)(errorMsgChars[43] ^ 20);
            errorMsgChars[11] = (char)(errorMsgChars[24] ^ 14);
            errorMsgChars[44] = (char)(errorMsgChars[50] ^ 00);
            errorMsgChars[58] = (char)(errorMsgChars[31] ^ 58);
            errorMsgChars[38] = (char)(errorMsgChars[46] ^ 84);
            errorMsgChars[26] = (char)(errorMsgChars[42] ^ 14);
            errorMsgChars[40] = (char)(errorMsgChars[23] ^ 36);
            errorMsgChars[03] = (char)(errorMsgChars[44] ^ 65);
            errorMsgChars[53] = (char)(errorMsgChars[52] ^ 27);
            errorMsgChars[39] = (char)(errorMsgChars[49] ^ 6);
            errorMsgChars[20] = (char)(errorMsgChars[45] ^ 10);
            errorMsgChars[0] = (char)(errorMsgChars[55] ^ 60);
            String errorMsg = new String(errorMsgChars).intern();

            LogLocation.error(errorTag, errorMsg);
        }
    }

    /**
     * Builds a 39-character array in which every element is derived, directly or through a chain
     * of XORs, from chars[3], and chars[3] alone depends on seed. The seed therefore fixes the
     * whole text, and one wrong bit in it alters every character. removeLocationUpdates is its
     * only caller in this class.
     */
    private char[] seedChars(int seed) {
        char[] chars = new char[39];
        // Only the low 16 bits of 0x7E79 ^ seed survive the char cast, so seeds that differ only
        // above bit 15 give the same result.
        chars[3] = (char)((0x7E79 ^ seed));
        chars[4] = (char)(chars[3] ^ 29);
        chars[29] = (char)(chars[3] ^ 55);
        chars[17] = (char)(chars[29] ^ 43);
        chars[7] = (char)(chars[17] ^ 64);
        chars[9] = (char)(chars[29] ^ 32);
        chars[18] = (char)(chars[7] ^ 0);
        chars[34] = (char)(chars[9] ^ 36);
        chars[33] = (char)(chars[3] ^ 49);
        chars[37] = (char)(chars[33] ^ 12);
        chars[20] = (char)(chars[33] ^ 0);
        chars[6] = (char)(chars[37] ^ 43);
        chars[16] = (char)(chars[20] ^ 44);
        chars[14] = (char)(chars[9] ^ 22);
        chars[15] = (char)(chars[20] ^ 42);
        chars[19] = (char)(chars[14] ^ 50);
        chars[23] = (char)(chars[6] ^ 55);
        chars[26] = (char)(chars[19] ^ 7);
        chars[11] = (char)(chars[15] ^ 4);
        chars[28] = (char)(chars[19] ^ 15);
        chars[21] = (char)(chars[17] ^ 45);
        chars[27] = (char)(chars[17] ^ 39);
        chars[1] = (char)(chars[37] ^ 33);
        chars[38] = (char)(chars[3] ^ 60);
        chars[13] = (char)(chars[4] ^ 28);
        chars[5] = (char)(chars[23] ^ 58);
        chars[32] = (char)(chars[29] ^ 10);
        chars[0] = (char)(chars[34] ^ 32);
        chars[12] = (char)(chars[32] ^ 38);
        chars[30] = (char)(chars[11] ^ 50);
        chars[35] = (char)(chars[20] ^ 23);
        chars[22] = (char)(chars[3] ^ 55);
        chars[25] = (char)(chars[29] ^ 26);
        chars[31] = (char)(chars[5] ^ 37);
        chars[8] = (char)(chars[0] ^ 17);
        chars[10] = (char)(chars[17] ^ 28);
        chars[2] = (char)(chars[34] ^ 37);
        chars[36] = (char)(chars[15] ^ 32);
        chars[24] = (char)(chars[23] ^ 0);
        // A fresh array is returned on each call; the caller turns it into an interned String.
        return chars;
    }

    /**
     * Uses the same scheme as seedChars with different constants and order: chars[35] alone reads
     * seed, and all 39 elements follow from it. requestLocationUpdates is its only caller in this
     * class.
     */
    private char[] unscrambleAlt(int seed) {
        char[] chars = new char[39];
        // As in seedChars, the char cast keeps only the low 16 bits of the XOR, so the upper
        // halves of both the constant and the seed have no effect on any character.
        chars[35] = ((char)(0xFFFFF4C6 ^ seed));
        chars[38] = (((char)(chars[35] ^ 26)));
        chars[7] = (((char)(chars[35] ^ 0x7A)));
        chars[17] = (((char)(chars[38] ^ 32)));
        chars[24] = (((char)(chars[38] ^ 29)));
        chars[22] = (((char)(chars[38] ^ 11)));
        chars[36] = (((char)(chars[17] ^ 39)));
        chars[16] = (((char)(chars[17] ^ 01)));
        chars[14] = (((char)(chars[24] ^ 32)));
        chars[5] = (((char)(chars[35] ^ 61)));
        chars[0] = (((char)(chars[35] ^ 0x35)));
        chars[27] = (((char)(chars[22] ^ 12)));
        chars[31] = (((char)(chars[27] ^ 05)));
        chars[11] = (((char)(chars[22] ^ 40)));
        chars[8] = (((char)(chars[24] ^ 35)));
        chars[9] = (((char)(chars[11] ^ 8)));
        chars[29] = (((char)(chars[31] ^ 9)));
        chars[12] = (((char)(chars[36] ^ 32)));
        chars[21] = (((char)(chars[31] ^ 15)));
        chars[2] = (((char)(chars[22] ^ 33)));
        chars[30] = (((char)(chars[9] ^ 58)));
        chars[32] = (((char)(chars[24] ^ 28)));
        chars[33] = (((char)(chars[7] ^ 0x6D)));
        chars[37] = (((char)(chars[16] ^ 32)));
        chars[34] = (((char)(chars[30] ^ 30)));
        chars[4] = (((char)(chars[24] ^ 60)));
        chars[23] = (((char)(chars[22] ^ 22)));
        chars[18] = (((char)(chars[14] ^ 93)));
        chars[10] = (((char)(chars[24] ^ 33)));
        chars[1] = (((char)(chars[11] ^ 3)));
        chars[26] = (((char)(chars[4] ^ 41)));
        chars[20] = (((char)(chars[7] ^ 0x6D)));
        chars[15] = (((char)(chars[12] ^ 0)));
        chars[19] = (((char)(chars[33] ^ 02)));
        chars[13] = (((char)(chars[35] ^ 39)));
        chars[25] = (((char)(chars[2] ^ 59)));
        chars[3] = (((char)(chars[26] ^ 52)));
        chars[6] = (((char)(chars[24] ^ 55)));
        chars[28] = (((char)(chars[10] ^ 60)));
        // Each call returns a new array, so the caller may hold or discard it without affecting
        // later calls.
        return chars;
    }
}
