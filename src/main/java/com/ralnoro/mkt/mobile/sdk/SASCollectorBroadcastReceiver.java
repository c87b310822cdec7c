/*
 * Receives two kinds of broadcasts and dispatches on the intent action: one action makes a
 * background thread restore the stored geofences, and the geofence action turns a Play Services
 * geofencing event into logs, preference updates, beacon scans, callbacks and recorded events. Any
 * other action is only logged. onReceive stores the Context in a field so the background Runnable
 * can reach it. handleGeofenceEvent opens the SharedPreferences once per receiver instance and
 * keeps one stored geofence id under a single key. ENTER sets that id and EXIT removes it, so
 * repeated ENTERs for the same id add no new event. All literal text is assembled at run time from
 * XOR chains over char arrays.
 */
package com.ralnoro.mkt.mobile.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.ralnoro.mkt.mobile.sdk.domain.MobileEvent;
import com.ralnoro.mkt.mobile.sdk.domain.SimpleBeacon;
import com.ralnoro.mkt.mobile.sdk.loc.GeofenceManager;
import com.ralnoro.mkt.mobile.sdk.tasks.LoadGeofencesTask;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Broadcast receiver for geofence transition intents and for an action
 * that restores the registered geofences.
 * All strings in this class are assembled from XOR-encoded characters.
 */

public class SASCollectorBroadcastReceiver extends BroadcastReceiver {
    /**
     * Action of the geofence transition intents: the class name followed by a fixed suffix.
     */
    public static final String geofenceAction;
    /**
     * Built from the runtime class object, so it follows the class if it is renamed or moved;
     * every log call in this receiver passes it as the tag.
     */
    private final String logTag = SASCollectorBroadcastReceiver.class.getSimpleName();
    /**
     * Set on each onReceive and read later by the restore thread through the outer instance; a
     * second broadcast on the same instance replaces it before that thread may have read it.
     */
    private Context context = null;
    /**
     * Null until the first geofence event on this instance; handleGeofenceEvent opens it then and
     * reuses it for later events.
     */
    private SharedPreferences prefs = null;

    static {
        // The action is the fully qualified class name plus a suffix, so it is unique to this
        // receiver; the transition PendingIntent has to carry exactly this string for the second
        // branch of onReceive to match it.
        String className = SASCollectorBroadcastReceiver.class.getName();
        // Only the first assignment uses two literals; each later one XORs an already set element,
        // so the statement order matters: moving a line above its source would read a still-zero
        // char and change the suffix.
        char[] suffixChars = new char[20];
        suffixChars[3] = (char) (0xffff90c3 ^ 0xffff908c);
        suffixChars[11] = (char) (suffixChars[3] ^ 0x1d);
        suffixChars[1] = (char) (suffixChars[3] ^ 8);
        suffixChars[9] = (char) (suffixChars[1] ^ 0x18);
        suffixChars[17] = (char) (suffixChars[1] ^ 0xe);
        suffixChars[6] = (char) (suffixChars[3] ^ 1);
        suffixChars[19] = (char) (suffixChars[1] ^ 9);
        suffixChars[14] = (char) (suffixChars[6] ^ 0x1d);
        suffixChars[0] = (char) (suffixChars[6] ^ 0x11);
        suffixChars[13] = (char) (suffixChars[6] ^ 0);
        suffixChars[4] = (char) (suffixChars[1] ^ 1);
        suffixChars[2] = (char) (suffixChars[11] ^ 0x17);
        suffixChars[16] = (char) (suffixChars[19] ^ 0x1a);
        suffixChars[12] = (char) (suffixChars[13] ^ 0xf);
        suffixChars[15] = (char) (suffixChars[0] ^ 0x16);
        suffixChars[8] = (char) (suffixChars[13] ^ 0xb);
        suffixChars[10] = (char) (suffixChars[0] ^ 0xb);
        suffixChars[18] = (char) (suffixChars[14] ^ 0x1c);
        suffixChars[5] = (char) (suffixChars[4] ^ 3);
        suffixChars[7] = (char) (suffixChars[6] ^ 0xd);
        // intern() returns the canonical pooled instance; the comparison in onReceive still uses
        // equals, so matching does not depend on identity.
        geofenceAction = className + new String(suffixChars).intern();
    }

    /**
     * Exactly one of three branches runs: the restore action, the geofence transition action, or a
     * notice log for anything else; null intent actions fall through to the last branch.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The anonymous Runnable below reads this field instead of the parameter, so the
        // assignment has to come before the thread starts.
        this.context = context;
        String intentAction = intent.getAction();
        // The argument is a constant int expression evaluated by the compiler; actionChars derives
        // its first char from it, and every other char from that first one.
        char[] actionChars = actionChars(1123040616 - -1023367046 + 79);

        // The built string is the receiver of equals, so a null action yields false here rather
        // than a NullPointerException.
        if (new String(actionChars).intern().equals(intentAction)) {
            // As in the static block, the first element comes from two literals and each later
            // element from one set earlier, so reordering these lines changes the message.
            char[] msgChars = new char[23];
            msgChars[14] = (char) (0xffffeec1 ^ 0xffffeea5);
            msgChars[21] = (char) (msgChars[14] ^ 0);
            msgChars[17] = (char) (msgChars[21] ^ 1);
            msgChars[3] = (char) (msgChars[21] ^ 0x10);
            msgChars[15] = (char) (msgChars[17] ^ 0);
            msgChars[11] = (char) (msgChars[15] ^ 0x11);
            msgChars[4] = (char) (msgChars[17] ^ 0x45);
            msgChars[6] = (char) (msgChars[4] ^ 0x4f);
            msgChars[16] = (char) (msgChars[11] ^ 0);
            msgChars[19] = (char) (msgChars[14] ^ 0x10);
            msgChars[1] = (char) (msgChars[16] ^ 0x1b);
            msgChars[13] = (char) (msgChars[21] ^ 0x44);
            msgChars[2] = (char) (msgChars[6] ^ 0);
            msgChars[9] = (char) (msgChars[14] ^ 8);
            msgChars[22] = (char) (msgChars[15] ^ 0x4b);
            msgChars[12] = (char) (msgChars[14] ^ 1);
            msgChars[7] = (char) (msgChars[17] ^ 8);
            msgChars[20] = (char) (msgChars[14] ^ 1);
            msgChars[10] = (char) (msgChars[19] ^ 0x11);
            msgChars[8] = (char) (msgChars[7] ^ 0x1d);
            msgChars[0] = (char) (msgChars[1] ^ 0x2d);
            msgChars[5] = (char) (msgChars[15] ^ 0x26);
            msgChars[18] = (char) (msgChars[9] ^ 0xf);
            // Logged before the thread starts, so the log only shows that the restore was
            // requested, not that it finished.
            SLog.verbose(logTag, new String(msgChars).intern());
            // Restoring runs on a new unmanaged thread, so onReceive returns at once; nothing
            // joins the thread or reports its result back.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A fresh GeofenceManager is created per restore; no manager instance is
                    // shared between broadcasts.
                    GeofenceManager manager = new GeofenceManager();
                    manager.restoreGeofences(SASCollectorBroadcastReceiver.this.context);
                }
            }).start();
        }
        else if (geofenceAction.equals(intent.getAction())) {
            // GeofencingEvent.fromIntent(intent) is the only source of the event data below. All later
            // reads go through its single-letter accessors.
            GeofencingEvent event = GeofencingEvent.fromIntent(intent);

            // When event.hasError() is true, only event.getErrorCode() is logged, and handleGeofenceEvent is not
            // called for this intent.
            if (event.hasError()) {
                // The error message is the 27-char string with the numeric code from
                // event.getErrorCode() appended by string concatenation.
                char[] msgChars = new char[27];
                msgChars[25] = (char) (0x1e88 ^ 0x1eb2);
                msgChars[1] = (char) (msgChars[25] ^ 0x48);
                msgChars[4] = (char) (msgChars[1] ^ 0);
                msgChars[14] = (char) (msgChars[25] ^ 0x54);
                msgChars[0] = (char) (msgChars[4] ^ 0x37);
                msgChars[6] = (char) (msgChars[1] ^ 0x1b);
                msgChars[22] = (char) (msgChars[6] ^ 0xc);
                msgChars[9] = (char) (msgChars[1] ^ 0x15);
                msgChars[17] = (char) (msgChars[1] ^ 0x1c);
                msgChars[11] = (char) (msgChars[22] ^ 0xa);
                msgChars[19] = (char) (msgChars[4] ^ 0x52);
                msgChars[24] = (char) (msgChars[11] ^ 0x1b);
                msgChars[5] = (char) (msgChars[9] ^ 0x47);
                msgChars[18] = (char) (msgChars[14] ^ 9);
                msgChars[12] = (char) (msgChars[22] ^ 3);
                msgChars[15] = (char) (msgChars[25] ^ 0x59);
                msgChars[21] = (char) (msgChars[18] ^ 0x11);
                msgChars[26] = (char) (msgChars[5] ^ 0);
                msgChars[2] = (char) (msgChars[6] ^ 0x1b);
                msgChars[3] = (char) (msgChars[18] ^ 8);
                msgChars[16] = (char) (msgChars[4] ^ 0x1b);
                msgChars[7] = (char) (msgChars[18] ^ 9);
                msgChars[20] = (char) (msgChars[3] ^ 0xa);
                msgChars[10] = (char) (msgChars[25] ^ 0x5f);
                msgChars[13] = (char) (msgChars[1] ^ 0x17);
                msgChars[23] = (char) (msgChars[14] ^ 0);
                msgChars[8] = (char) (msgChars[16] ^ 0x49);
                SLog.error(logTag, new String(msgChars).intern() + event.getErrorCode());
            }
            else {
                // Passes the Context parameter directly; handleGeofenceEvent does not depend on
                // the field set above.
                handleGeofenceEvent(context, event);
            }
        }
        else {
            // Reached for an unmatched or null action; the action is appended to the message, so a
            // null action is logged as the text null.
            char[] msgChars = new char[26];
            msgChars[11] = (char) (0x3066 ^ 0x300f);
            msgChars[15] = (char) (msgChars[11] ^ 7);
            msgChars[21] = (char) (msgChars[11] ^ 0);
            msgChars[17] = (char) (msgChars[15] ^ 0x4e);
            msgChars[24] = (char) (msgChars[17] ^ 0x1a);
            msgChars[14] = (char) (msgChars[24] ^ 0x5f);
            msgChars[25] = (char) (msgChars[21] ^ 0x49);
            msgChars[2] = (char) (msgChars[15] ^ 0xb);
            msgChars[23] = (char) (msgChars[21] ^ 7);
            msgChars[19] = (char) (msgChars[2] ^ 6);
            msgChars[18] = (char) (msgChars[17] ^ 0x41);
            msgChars[5] = (char) (msgChars[23] ^ 0xb);
            msgChars[16] = (char) (msgChars[5] ^ 0x11);
            msgChars[6] = (char) (msgChars[16] ^ 0x17);
            msgChars[3] = (char) (msgChars[17] ^ 0x58);
            msgChars[7] = (char) (msgChars[16] ^ 0);
            msgChars[0] = (char) (msgChars[24] ^ 0x6f);
            msgChars[1] = (char) (msgChars[6] ^ 0xd);
            msgChars[20] = (char) (msgChars[14] ^ 0x11);
            msgChars[9] = (char) (msgChars[25] ^ 0x44);
            msgChars[22] = (char) (msgChars[7] ^ 0x1b);
            msgChars[8] = (char) (msgChars[7] ^ 0x11);
            msgChars[12] = (char) (msgChars[18] ^ 0xf);
            msgChars[10] = (char) (msgChars[7] ^ 0x54);
            msgChars[4] = (char) (msgChars[20] ^ 4);
            msgChars[13] = (char) (msgChars[10] ^ 0x54);
            SLog.notice(logTag, new String(msgChars).intern() + intent.getAction());
        }
    }

    /**
     * Handles one event: it ensures prefs is open, cancels the singleton's scheduled task, then
     * walks each triggering geofence. The reserved id is handled separately and skipped. Other ids
     * update the stored id, start beacon scans, call the geofence callback and, when a tag is set,
     * record a SASCollectorEvent. The transition code is read once and applies to every geofence
     * in the list.
     */
    private void handleGeofenceEvent(Context context, GeofencingEvent event) {

        // Lazy opening means a receiver instance reads the preference file from disk only on its
        // first geofence event.
        if (prefs == null) {
            // The seed is evaluated left to right as int arithmetic; prefsNameChars derives every
            // char of the file name from it.
            char[] nameChars = prefsNameChars(482039386 - 238401676 - 14);
            prefs = context.getSharedPreferences(new String(nameChars).intern(), Context.MODE_PRIVATE);
        }

        // Called on every geofence event, before any geofence in the list is looked at, and also
        // when the list turns out to be null.
        InternalSingleton.getInternalInstance().cancelScheduledTask();

        // A single transition code applies to the whole list, so one event never mixes ENTER and
        // EXIT for different geofences.
        int transitionCode = event.getGeofenceTransition();
        List<Geofence> triggeredGeofences = event.getTriggeringGeofences();
        // One manager serves the whole loop; it is used only for the beacon lookup in the ENTER
        // case.
        GeofenceManager geofenceManager = new GeofenceManager();

        // A null list skips all per-geofence work; an empty list runs the loop zero times, so
        // neither adds events.
        if (triggeredGeofences != null) {
            for (Geofence geofence : triggeredGeofences) {
                // The log prefix is rebuilt on every iteration; its XOR chain starts from two
                // literals, as do the others in this file.
                char[] prefixChars = new char[21];
                prefixChars[13] = (char) (0x7912 ^ 0x7961);
                prefixChars[11] = (char) (prefixChars[13] ^ 0x12);
                prefixChars[19] = (char) (prefixChars[13] ^ 0x49);
                prefixChars[3] = (char) (prefixChars[13] ^ 0x15);
                prefixChars[15] = (char) (prefixChars[3] ^ 0x12);
                prefixChars[7] = (char) (prefixChars[11] ^ 4);
                prefixChars[6] = (char) (prefixChars[19] ^ 0x59);
                prefixChars[18] = (char) (prefixChars[7] ^ 0xb);
                prefixChars[5] = (char) (prefixChars[18] ^ 0);
                prefixChars[4] = (char) (prefixChars[6] ^ 6);
                prefixChars[8] = (char) (prefixChars[3] ^ 0x46);
                prefixChars[12] = (char) (prefixChars[18] ^ 0);
                prefixChars[2] = (char) (prefixChars[8] ^ 0x4f);
                prefixChars[17] = (char) (prefixChars[3] ^ 9);
                prefixChars[16] = (char) (prefixChars[12] ^ 7);
                prefixChars[0] = (char) (prefixChars[3] ^ 0x21);
                prefixChars[9] = (char) (prefixChars[11] ^ 0x15);
                prefixChars[20] = (char) (prefixChars[3] ^ 0x46);
                prefixChars[14] = (char) (prefixChars[19] ^ 0x53);
                prefixChars[10] = (char) (prefixChars[14] ^ 0x1b);
                prefixChars[1] = (char) (prefixChars[12] ^ 0xb);
                String prefix = new String(prefixChars).intern();
                String requestId = geofence.getRequestId();
                // A one-char separator placed between the request id and the transition code in
                // the verbose log line.
                char[] separatorChars = {(char) (0xffffdd2c ^ 0xffffdd0c)};
                // Every triggering geofence is logged, including the reserved one, before any
                // branching on its id.
                SLog.verbose(logTag, prefix + requestId + new String(separatorChars).intern() + transitionCode);

                // One reserved geofence id triggers a reload of the geofences when it is exited
                char[] reservedIdChars = new char[5];
                // The reserved id is compared with equals against each request id; this only holds
                // if GeofenceManager registers a geofence under the same text.
                reservedIdChars[2] = (char) (0x4592 ^ 0x45d6);
                reservedIdChars[0] = (char) (reservedIdChars[2] ^ 0xd);
                reservedIdChars[4] = (char) (reservedIdChars[0] ^ 0x11);
                reservedIdChars[3] = (char) (reservedIdChars[2] ^ 1);
                reservedIdChars[1] = (char) (reservedIdChars[3] ^ 0xb);
                if (geofence.getRequestId().equals(new String(reservedIdChars).intern())) {
                    // Only EXIT of the reserved geofence starts a reload; ENTER or DWELL for it
                    // does nothing beyond the log above.
                    if (transitionCode == com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT) {
                        // May be null if the event carries no location; it is handed to
                        // LoadGeofencesTask without a check.
                        Location location = event.getTriggeringLocation();
                        // Passes the location from event.getTriggeringLocation() along with the application to
                        // LoadGeofencesTask.
                        InternalSingleton.executeTask(new LoadGeofencesTask(InternalSingleton.getInternalInstance().getApplication2(), location));
                    }
                    // The reserved geofence never touches the stored id, never calls the geofence
                    // callback and never produces a SASCollectorEvent, whatever the transition.
                    continue;
                }
                // Stays null unless the geofence is a new ENTER or an EXIT; only a non-null tag
                // leads to a recorded event after the switch.
                String localyticsTag = null;
                // Java binds subtraction tighter than XOR, so the seed is (97 - 771012255) ^
                // 0xa51df0c7; prefKeyChars builds the key from it.
                char[] keyChars = prefKeyChars(97 - 771012255 ^ 0xa51df0c7);
                // One fixed key for all geofences, so the preferences hold at most one current
                // geofence id at a time.
                String geofencePrefKey = new String(keyChars).intern();

                switch (transitionCode) {
                    case com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER:
                        // Returns null when no id is stored, which happens on the first ENTER and
                        // after any EXIT has removed the key.
                        String id = prefs.getString(geofencePrefKey, null);

                        // Example: ENTER A with nothing stored saves A and sets the tag; a second
                        // ENTER A before any EXIT finds A stored, only logs and sets no tag; a
                        // later ENTER B overwrites A with B and sets the tag again.
                        if (id == null || !id.equals(geofence.getRequestId())) {
                            // apply() writes asynchronously, so a read on the same
                            // SharedPreferences instance right after already sees the new value
                            // even before it reaches disk.
                            prefs.edit().putString(geofencePrefKey, geofence.getRequestId()).apply();
                            char[] eventNameChars = new char[14];
                            eventNameChars[11] = (char) (0x551d ^ 0x5573);
                            eventNameChars[5] = (char) (eventNameChars[11] ^ 0x31);
                            eventNameChars[2] = (char) (eventNameChars[11] ^ 0x1a);
                            eventNameChars[3] = (char) (eventNameChars[11] ^ 0xb);
                            eventNameChars[4] = (char) (eventNameChars[3] ^ 0x17);
                            eventNameChars[6] = (char) (eventNameChars[3] ^ 2);
                            eventNameChars[0] = (char) (eventNameChars[5] ^ 0x3a);
                            eventNameChars[7] = (char) (eventNameChars[0] ^ 0);
                            eventNameChars[13] = (char) (eventNameChars[7] ^ 0);
                            eventNameChars[8] = (char) (eventNameChars[13] ^ 0xa);
                            eventNameChars[12] = (char) (eventNameChars[11] ^ 0xd);
                            eventNameChars[9] = (char) (eventNameChars[7] ^ 3);
                            eventNameChars[1] = (char) (eventNameChars[0] ^ 0xb);
                            eventNameChars[10] = (char) (eventNameChars[1] ^ 0xb);
                            localyticsTag = new String(eventNameChars).intern();
                        }
                        else {
                            // A repeated ENTER for the stored id is logged with the request id as
                            // an extra argument instead of being appended.
                            char[] msgChars = new char[53];
                            msgChars[10] = (char) (0xfffff8ec ^ 0xfffff889);
                            msgChars[48] = (char) (msgChars[10] ^ 0);
                            msgChars[6] = (char) (msgChars[10] ^ 0xb);
                            msgChars[29] = (char) (msgChars[10] ^ 0x4c);
                            msgChars[28] = (char) (msgChars[29] ^ 0x5a);
                            msgChars[40] = (char) (msgChars[29] ^ 0x47);
                            msgChars[44] = (char) (msgChars[40] ^ 7);
                            msgChars[9] = (char) (msgChars[48] ^ 3);
                            msgChars[2] = (char) (msgChars[40] ^ 0);
                            msgChars[32] = (char) (msgChars[9] ^ 0xa);
                            msgChars[21] = (char) (msgChars[2] ^ 0x1a);
                            msgChars[8] = (char) (msgChars[2] ^ 0x4e);
                            msgChars[7] = (char) (msgChars[10] ^ 2);
                            msgChars[3] = (char) (msgChars[21] ^ 0x1b);
                            msgChars[50] = (char) (msgChars[21] ^ 0x17);
                            msgChars[34] = (char) (msgChars[10] ^ 0);
                            msgChars[18] = (char) (msgChars[8] ^ 0x4e);
                            msgChars[45] = (char) (msgChars[21] ^ 7);
                            msgChars[46] = (char) (msgChars[29] ^ 9);
                            msgChars[27] = (char) (msgChars[50] ^ 0x46);
                            msgChars[19] = (char) (msgChars[44] ^ 0x1a);
                            msgChars[33] = (char) (msgChars[29] ^ 0x5b);
                            msgChars[13] = (char) (msgChars[34] ^ 0);
                            msgChars[51] = (char) (msgChars[10] ^ 0);
                            msgChars[17] = (char) (msgChars[7] ^ 6);
                            msgChars[49] = (char) (msgChars[28] ^ 0x1d);
                            msgChars[16] = (char) (msgChars[27] ^ 0x57);
                            msgChars[42] = (char) (msgChars[28] ^ 7);
                            msgChars[14] = (char) (msgChars[6] ^ 0x4e);
                            msgChars[15] = (char) (msgChars[40] ^ 0x1a);
                            msgChars[23] = (char) (msgChars[42] ^ 0x1b);
                            msgChars[0] = (char) (msgChars[28] ^ 0x3a);
                            msgChars[11] = (char) (msgChars[44] ^ 7);
                            msgChars[12] = (char) (msgChars[46] ^ 0x43);
                            msgChars[4] = (char) (msgChars[29] ^ 0x5b);
                            msgChars[31] = (char) (msgChars[13] ^ 4);
                            msgChars[38] = (char) (msgChars[23] ^ 0x4f);
                            msgChars[52] = (char) (msgChars[49] ^ 0x40);
                            msgChars[39] = (char) (msgChars[19] ^ 0x1a);
                            msgChars[22] = (char) (msgChars[51] ^ 0xc);
                            msgChars[1] = (char) (msgChars[15] ^ 0x13);
                            msgChars[20] = (char) (msgChars[13] ^ 0xc);
                            msgChars[41] = (char) (msgChars[28] ^ 0x53);
                            msgChars[5] = (char) (msgChars[34] ^ 0xc);
                            msgChars[25] = (char) (msgChars[5] ^ 0x49);
                            msgChars[47] = (char) (msgChars[9] ^ 0);
                            msgChars[35] = (char) (msgChars[0] ^ 0x28);
                            msgChars[37] = (char) (msgChars[16] ^ 0xb);
                            msgChars[36] = (char) (msgChars[35] ^ 5);
                            msgChars[24] = (char) (msgChars[18] ^ 0);
                            msgChars[26] = (char) (msgChars[48] ^ 0x4d);
                            msgChars[30] = (char) (msgChars[25] ^ 0);
                            msgChars[43] = (char) (msgChars[45] ^ 0x1b);
                            SLog.verbose(logTag, new String(msgChars).intern(), new Object[] {geofence.getRequestId()});
                        }

                        // The beacon lookup and scan run for every ENTER, repeated or not; only
                        // the event recording is suppressed for repeats.
                        List<SimpleBeacon> simpleBeacons = geofenceManager.getBeaconsForGeofence(context, geofence.getRequestId());

                        // A scan is started only for a non-null, non-empty list; the request id is
                        // passed along with the beacons.
                        if (simpleBeacons != null && simpleBeacons.size() > 0) {
                            SASCollector collector = SASCollector.getInstance();
                            ((InternalSingleton)collector).startBeaconScan(simpleBeacons, geofence.getRequestId());
                        }
                        else {
                            // The no-beacons message has the request id appended to it.
                            char[] msgChars = new char[34];
                            msgChars[23] = (char) (0x4e86 ^ 0x4ee9);
                            msgChars[13] = (char) (msgChars[23] ^ 8);
                            msgChars[1] = (char) (msgChars[23] ^ 0);
                            msgChars[12] = (char) (msgChars[13] ^ 2);
                            msgChars[4] = (char) (msgChars[13] ^ 2);
                            msgChars[27] = (char) (msgChars[1] ^ 0xa);
                            msgChars[21] = (char) (msgChars[12] ^ 0x45);
                            msgChars[5] = (char) (msgChars[27] ^ 4);
                            msgChars[6] = (char) (msgChars[5] ^ 2);
                            msgChars[17] = (char) (msgChars[21] ^ 0x45);
                            msgChars[2] = (char) (msgChars[27] ^ 0x45);
                            msgChars[22] = (char) (msgChars[17] ^ 3);
                            msgChars[29] = (char) (msgChars[17] ^ 0xc);
                            msgChars[7] = (char) (msgChars[22] ^ 9);
                            msgChars[11] = (char) (msgChars[7] ^ 0x1d);
                            msgChars[19] = (char) (msgChars[21] ^ 0x45);
                            msgChars[14] = (char) (msgChars[7] ^ 6);
                            msgChars[15] = (char) (msgChars[2] ^ 0x53);
                            msgChars[33] = (char) (msgChars[13] ^ 0x47);
                            msgChars[28] = (char) (msgChars[12] ^ 2);
                            msgChars[24] = (char) (msgChars[5] ^ 0x13);
                            msgChars[32] = (char) (msgChars[28] ^ 0x5d);
                            msgChars[8] = (char) (msgChars[13] ^ 9);
                            msgChars[3] = (char) (msgChars[6] ^ 1);
                            msgChars[25] = (char) (msgChars[32] ^ 0x1a);
                            msgChars[9] = (char) (msgChars[12] ^ 0x16);
                            msgChars[18] = (char) (msgChars[9] ^ 1);
                            msgChars[31] = (char) (msgChars[6] ^ 0xd);
                            msgChars[16] = (char) (msgChars[12] ^ 0x11);
                            msgChars[20] = (char) (msgChars[3] ^ 6);
                            msgChars[0] = (char) (msgChars[5] ^ 0x2f);
                            msgChars[30] = (char) (msgChars[12] ^ 0xa);
                            msgChars[26] = (char) (msgChars[33] ^ 0x52);
                            msgChars[10] = (char) (msgChars[16] ^ 0x54);
                            SLog.verbose(logTag, new String(msgChars).intern() + geofence.getRequestId());
                        }

                        // The callback is fetched twice; if it is not null it is called for every
                        // ENTER, including repeated ones that recorded no event.
                        if (InternalSingleton.getInternalInstance().getGeofenceCallback() != null) {
                            InternalSingleton.getInternalInstance().getGeofenceCallback().onGeofenceEntered(geofence.getRequestId());
                        }
                        break;
                    // EXIT removes the key without checking which id it holds, so exiting geofence
                    // B while A is stored also clears A, and the next ENTER of A records a new
                    // event.
                    case com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT:
                        prefs.edit().remove(geofencePrefKey).apply();

                        // Callback runs after the stored id is removed; as for ENTER, a null
                        // callback is skipped.
                        if (InternalSingleton.getInternalInstance().getGeofenceCallback() != null) {
                            InternalSingleton.getInternalInstance().getGeofenceCallback().onGeofenceExited(geofence.getRequestId());
                        }

                        // EXIT always sets the tag, so every non-reserved EXIT records an event,
                        // even without an earlier ENTER.
                        char[] eventNameChars = new char[13];
                        eventNameChars[4] = (char) (0xffffcd76 ^ 0xffffcd29);
                        eventNameChars[7] = (char) (eventNameChars[4] ^ 0x30);
                        eventNameChars[9] = (char) (eventNameChars[7] ^ 0xa);
                        eventNameChars[5] = (char) (eventNameChars[4] ^ 0x38);
                        eventNameChars[12] = (char) (eventNameChars[5] ^ 2);
                        eventNameChars[6] = (char) (eventNameChars[12] ^ 0);
                        eventNameChars[11] = (char) (eventNameChars[4] ^ 0x3c);
                        eventNameChars[1] = (char) (eventNameChars[6] ^ 0x1d);
                        eventNameChars[2] = (char) (eventNameChars[4] ^ 0x36);
                        eventNameChars[3] = (char) (eventNameChars[2] ^ 0x1d);
                        eventNameChars[8] = (char) (eventNameChars[11] ^ 5);
                        eventNameChars[10] = (char) (eventNameChars[5] ^ 9);
                        eventNameChars[0] = (char) (eventNameChars[3] ^ 0x11);
                        localyticsTag = new String(eventNameChars).intern();
                        break;
                    // DWELL and any other code only log; the tag stays null, so no event is
                    // recorded and neither callback runs.
                    default:
                        char[] msgChars = new char[22];
                        msgChars[11] = (char) (0x5d97 ^ 0x5de3);
                        msgChars[18] = (char) (msgChars[11] ^ 0x1d);
                        msgChars[0] = (char) (msgChars[18] ^ 0x2d);
                        msgChars[3] = (char) (msgChars[11] ^ 0x17);
                        msgChars[16] = (char) (msgChars[18] ^ 0);
                        msgChars[8] = (char) (msgChars[18] ^ 7);
                        msgChars[13] = (char) (msgChars[11] ^ 0x15);
                        msgChars[10] = (char) (msgChars[0] ^ 0x64);
                        msgChars[14] = (char) (msgChars[8] ^ 0);
                        msgChars[7] = (char) (msgChars[8] ^ 7);
                        msgChars[9] = (char) (msgChars[7] ^ 0xe);
                        msgChars[19] = (char) (msgChars[9] ^ 8);
                        msgChars[12] = (char) (msgChars[18] ^ 0x1b);
                        msgChars[2] = (char) (msgChars[8] ^ 0x1d);
                        msgChars[21] = (char) (msgChars[14] ^ 0x40);
                        msgChars[17] = (char) (msgChars[16] ^ 0x1d);
                        msgChars[4] = (char) (msgChars[14] ^ 0xf);
                        msgChars[20] = (char) (msgChars[18] ^ 7);
                        msgChars[5] = (char) (msgChars[14] ^ 0x1c);
                        msgChars[6] = (char) (msgChars[12] ^ 0x16);
                        msgChars[1] = (char) (msgChars[14] ^ 7);
                        msgChars[15] = (char) (msgChars[0] ^ 0x37);
                        SLog.verbose(logTag, new String(msgChars).intern());
                }

                // Reached for a new ENTER or any EXIT; a fresh map is built per geofence, so
                // attributes never leak between iterations.
                if (localyticsTag != null) {
                    Map<String, String> eventAttributes = new HashMap<>();
                    // The single attribute maps this fixed key to the geofence request id; the
                    // event name alone tells ENTER from EXIT.
                    char[] attrKeyChars = new char[11];
                    attrKeyChars[0] = (char) (0x51fe ^ 0x5199);
                    attrKeyChars[5] = (char) (attrKeyChars[0] ^ 9);
                    attrKeyChars[7] = (char) (attrKeyChars[0] ^ 2);
                    attrKeyChars[6] = (char) (attrKeyChars[5] ^ 0xd);
                    attrKeyChars[2] = (char) (attrKeyChars[0] ^ 8);
                    attrKeyChars[1] = (char) (attrKeyChars[2] ^ 0xa);
                    attrKeyChars[4] = (char) (attrKeyChars[1] ^ 0);
                    attrKeyChars[10] = (char) (attrKeyChars[0] ^ 3);
                    attrKeyChars[9] = (char) (attrKeyChars[1] ^ 0xc);
                    attrKeyChars[8] = (char) (attrKeyChars[5] ^ 0x31);
                    attrKeyChars[3] = (char) (attrKeyChars[4] ^ 3);
                    eventAttributes.put(new String(attrKeyChars).intern(), geofence.getRequestId());
                    // The event name is the tag chosen in the switch: one value for a new ENTER,
                    // another for EXIT.
                    SASCollectorEvent event2 = new SASCollectorEvent(localyticsTag, eventAttributes);

                    // NO_NEW_SESSION is passed so recording a geofence event does not itself ask
                    // for a new session.
                    InternalSingleton.getInternalInstance().addEvent(event2, MobileEvent.SessionIndicator.NO_NEW_SESSION);
                }
            }
        }
    }

    /**
     * Builds the 36-char restore action from a seed: the seed XOR a fixed literal gives one char,
     * cast to char so only the low 16 bits remain, and each other char is a fixed XOR of one
     * already set, so the seed fixes the whole string.
     */
    private char[] actionChars(int seed) {
        char[] chars = new char[36];
        // This first assignment must stay first, because every later element depends on it
        // directly or through a chain.
        chars[34] = (char) (0xffff9578 ^ seed);
        chars[4] = (char) (chars[34] ^ 0x2a);
        chars[1] = (char) (chars[4] ^ 1);
        chars[22] = (char) (chars[1] ^ 0x2c);
        chars[21] = (char) (chars[1] ^ 0x40);
        chars[35] = (char) (chars[34] ^ 1);
        chars[12] = (char) (chars[22] ^ 0x2c);
        chars[25] = (char) (chars[34] ^ 0x11);
        chars[8] = (char) (chars[1] ^ 7);
        chars[27] = (char) (chars[21] ^ 0x6d);
        chars[6] = (char) (chars[4] ^ 0xb);
        chars[32] = (char) (chars[12] ^ 0x2b);
        chars[16] = (char) (chars[34] ^ 0x26);
        chars[2] = (char) (chars[27] ^ 0x27);
        chars[9] = (char) (chars[25] ^ 0x3a);
        chars[10] = (char) (chars[1] ^ 0x1a);
        chars[24] = (char) (chars[21] ^ 0x61);
        chars[19] = (char) (chars[4] ^ 0);
        chars[26] = (char) (chars[32] ^ 0x1a);
        chars[30] = (char) (chars[16] ^ 0x33);
        chars[20] = (char) (chars[16] ^ 0xd);
        chars[5] = (char) (chars[2] ^ 0xd);
        chars[17] = (char) (chars[5] ^ 0x1d);
        chars[23] = (char) (chars[25] ^ 0x1b);
        chars[31] = (char) (chars[32] ^ 9);
        chars[15] = (char) (chars[16] ^ 2);
        chars[0] = (char) (chars[24] ^ 0x2e);
        chars[28] = (char) (chars[1] ^ 0x21);
        chars[29] = (char) (chars[12] ^ 0x23);
        chars[14] = (char) (chars[21] ^ 0);
        chars[3] = (char) (chars[35] ^ 0x36);
        chars[11] = (char) (chars[4] ^ 0xa);
        chars[13] = (char) (chars[1] ^ 0x1a);
        chars[18] = (char) (chars[32] ^ 0x2c);
        chars[7] = (char) (chars[34] ^ 0x6b);
        chars[33] = (char) (chars[16] ^ 0x37);
        return chars;
    }

    /**
     * Builds the 13-char preference key the same way: a seed-derived first char, then fixed XOR
     * steps whose order matters because each reads an element set earlier.
     */
    private char[] prefKeyChars(int seed) {
        char[] chars = new char[13];
        chars[1] = (char) (0xffffb970 ^ seed);
        chars[3] = (char) (chars[1] ^ 7);
        chars[5] = (char) (chars[3] ^ 0x1c);
        chars[9] = (char) (chars[3] ^ 0x17);
        chars[0] = (char) (chars[9] ^ 6);
        chars[6] = (char) (chars[3] ^ 6);
        chars[7] = (char) (chars[1] ^ 0x5b);
        chars[12] = (char) (chars[7] ^ 0x4b);
        chars[10] = (char) (chars[5] ^ 0);
        chars[8] = (char) (chars[3] ^ 0x14);
        chars[4] = (char) (chars[10] ^ 0xb);
        chars[2] = (char) (chars[8] ^ 0x14);
        chars[11] = (char) (chars[3] ^ 0x11);
        return chars;
    }

    /**
     * Builds the 35-char SharedPreferences file name; handleGeofenceEvent opens it in
     * MODE_PRIVATE, so only the app's own user id can access the file.
     */
    private char[] prefsNameChars(int seed) {
        char[] chars = new char[35];
        // The int result is cast to char, so only its low 16 bits become the first char; every
        // later element is a fixed XOR of it or of a char derived from it.
        chars[33] = (char) (0xffff9daf ^ seed);
        chars[30] = (char) (chars[33] ^ 0xa);
        chars[1] = (char) (chars[33] ^ 0);
        chars[32] = (char) (chars[1] ^ 0x1b);
        chars[29] = (char) (chars[30] ^ 9);
        chars[11] = (char) (chars[30] ^ 0x4b);
        chars[19] = (char) (chars[29] ^ 0x1f);
        chars[15] = (char) (chars[33] ^ 6);
        chars[31] = (char) (chars[11] ^ 0x4d);
        chars[27] = (char) (chars[29] ^ 3);
        chars[8] = (char) (chars[31] ^ 0xe);
        chars[7] = (char) (chars[11] ^ 0);
        chars[18] = (char) (chars[29] ^ 0x42);
        chars[25] = (char) (chars[19] ^ 0x20);
        chars[10] = (char) (chars[30] ^ 0x11);
        chars[24] = (char) (chars[11] ^ 0x6f);
        chars[5] = (char) (chars[7] ^ 0x4f);
        chars[28] = (char) (chars[30] ^ 9);
        chars[34] = (char) (chars[28] ^ 0x1e);
        chars[22] = (char) (chars[10] ^ 0x5a);
        chars[13] = (char) (chars[33] ^ 0);
        chars[23] = (char) (chars[28] ^ 0x3f);
        chars[21] = (char) (chars[32] ^ 0x1f);
        chars[0] = (char) (chars[23] ^ 0x30);
        chars[6] = (char) (chars[5] ^ 0x12);
        chars[16] = (char) (chars[13] ^ 3);
        chars[20] = (char) (chars[25] ^ 0x37);
        chars[9] = (char) (chars[0] ^ 8);
        chars[4] = (char) (chars[27] ^ 0x1c);
        chars[3] = (char) (chars[34] ^ 0x5c);
        chars[2] = (char) (chars[1] ^ 2);
        chars[17] = (char) (chars[16] ^ 9);
        chars[14] = (char) (chars[20] ^ 6);
        chars[12] = (char) (chars[4] ^ 0x1e);
        chars[26] = (char) (chars[34] ^ 0x31);
        return chars;
    }
}
