/*
 * Obtains a device location once per helper instance and feeds it into geofence loading.
 * requestLocation rejects a null context, a repeated call, a missing SDK intent service and an
 * ungranted permission, then clears the enabled flag and calls fetchLastLocation. That method
 * reads cached fixes from two providers. A fix under one minute old from the first goes straight
 * to a LoadGeofencesTask. A fresh, accurate fix from the second is sent to
 * SASCollectorIntentService, and otherwise a single update is requested from the best enabled
 * provider, delivered to that same service. Log texts, provider names, the service name and
 * permission names are rebuilt at run time by the private char-array methods, each chaining XORs
 * from one int seed.
 */
package com.ralnoro.mkt.mobile.sdk.loc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.SASCollectorIntentService;
import com.ralnoro.mkt.mobile.sdk.tasks.LoadGeofencesTask;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.concurrent.TimeUnit;

/**
 * The enabled flag is the only mutable state, so one instance serves at most one request that gets
 * past the guards; a further request needs a new instance.
 */
public class LocationHelper {
    /**
     * Tag passed to all SLog calls in this class, so every message from this helper can be
     * filtered under one name.
     */
    private static final String logTag = "LocationHelper";
    /**
     * Starts true and is only ever set to false, in requestLocation after all of its guards pass;
     * nothing in this class sets it back.
     */
    private boolean enabled = true;

    /**
     * Called only from requestLocation, with enabled already false, so an early return here leaves
     * the instance unable to try again. The context parameter is used for the system service and
     * for starting the service, but the permission check below uses a different context.
     */
    private void fetchLastLocation(Context context) {
        // The activity held by InternalSingleton is used for the permission check, not the context
        // passed in; when no activity is current the check is skipped and the lookup goes ahead.
        Context currentContext = InternalSingleton.getInternalInstance().getCurrentActivity();
        // Only a result other than PERMISSION_GRANTED stops the lookup. The name comes from
        // selfPermissionChars, and intern() returns the pooled instance so repeated calls share
        // one String.
        if (currentContext != null && currentContext.checkSelfPermission(new String(selfPermissionChars(-28 - 805951942 ^ 0x9c99bb36)).intern()) != PackageManager.PERMISSION_GRANTED) {
            // Returns before any provider is queried, so neither the service nor LoadGeofencesTask
            // receives anything on this path.
            SLog.error(logTag, new String(permissionDeniedLogChars(125 - 153067128 ^ 0x9f6bb42e)).intern());
            return;
        }
        // Verbose trace emitted once the permission check has passed, before any provider is read.
        SLog.verbose(logTag, new String(fetchStartLogChars(1299248349 - 370599288 + 62)).intern());
        // Built up front but used only on the second-provider path and the single-update path; the
        // first-provider path hands its fix to LoadGeofencesTask and drops this intent.
        Intent serviceIntent = new Intent(context, SASCollectorIntentService.class);
        // Both the direct startService call and the PendingIntent delivery carry this same action.
        serviceIntent.setAction(SASCollectorIntentService.locationAction);
        // The one string serves two roles: the system service name passed to getSystemService and
        // the extra key the location is stored under. Changing it changes both.
        String PROVIDER_EXTRA = new String(locationServiceChars(1974073055 - 1062321967 + 85)).intern();
        // The result is cast directly to LocationManager, so the name built above must select the
        // location service.
        LocationManager mLocationManager = (LocationManager)context.getSystemService(PROVIDER_EXTRA);
        // getLastKnownLocation returns a cached fix without starting any new request, and may
        // return null. The provider name comes from firstProviderChars.
        Location lastLocation = mLocationManager.getLastKnownLocation(new String(firstProviderChars(1044048948 - -743445408 - 67)).intern());
        // Age is the wall clock minus the fix time, and one minute is 60,000 ms. A fix taken 45 s
        // ago gives 45,000, which counts as fresh and is used with no accuracy limit. A fix
        // exactly 60 s old gives 60,000, which counts as stale because the test is >=. A null fix
        // short-circuits before getTime is called.
        if (lastLocation == null || System.currentTimeMillis() - lastLocation.getTime() >= TimeUnit.MINUTES.toMillis(1)) {
            // Reached only when the first provider had no fix or a stale one. The second provider
            // name comes from secondProviderChars.
            lastLocation = mLocationManager.getLastKnownLocation(new String(secondProviderChars(524256140 + 363474748 + 43)).intern());
            // Stricter than the first provider: the fix must be under one minute old and have an
            // accuracy radius under 50. A fix 30 s old with accuracy 20 passes. The same fix with
            // accuracy exactly 50 fails the strict comparison and falls through to the
            // single-update request.
            if (lastLocation != null && System.currentTimeMillis() - lastLocation.getTime() < TimeUnit.MINUTES.toMillis(1) && lastLocation.getAccuracy() < 50) {
                // The accuracy value is appended to the built message.
                SLog.verbose(logTag, new String(secondLocationLogChars(396315702 + 1110746473 + 102)).intern() + lastLocation.getAccuracy());
                // Location is Parcelable, so it can ride in the intent under the key built from
                // locationServiceChars.
                serviceIntent.putExtra(PROVIDER_EXTRA, lastLocation);
                // The service gets this fix directly; no single update is requested on this path.
                context.startService(serviceIntent);
                // Returning here keeps the code below from also requesting a live update for a fix
                // that was already accepted.
                return;
            }
            // A default Criteria sets no accuracy or power requirement, so any enabled provider
            // qualifies. The same object is reused for requestSingleUpdate, so the provider chosen
            // there follows the same open criteria.
            Criteria criteria = new Criteria();
            // Passing true limits the choice to enabled providers; the result is null when none is
            // enabled.
            String provider = mLocationManager.getBestProvider(criteria, true);
            if (provider != null) {
                // Logs the chosen provider name before the update is requested.
                SLog.verbose(logTag, new String(bestProviderLogChars(192851571 - -193571516 - 63)).intern() + provider);
                // With request code 0 and FLAG_UPDATE_CURRENT, a matching PendingIntent for this
                // service intent is reused and its extras replaced rather than duplicated.
                // A mutability flag is required for PendingIntents on Android 12 and later, and
                // FLAG_MUTABLE lets the system add the location extra. The
                // update is delivered to SASCollectorIntentService, not handled here.
                mLocationManager.requestSingleUpdate(criteria, PendingIntent.getService(context, 0, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
            } else {
                // With no enabled provider the method ends without starting the service or a task,
                // and because enabled is already false this instance will not try again.
                SLog.warn(logTag, new String(noProviderLogChars(190638766 + 983314988 - 90)).intern());
            }
        } else {
            // Only the accuracy is logged on this path; the fix is used whatever its accuracy, as
            // long as it is under a minute old.
            SLog.verbose(logTag, new String(firstLocationLogChars(-71 - 1832553835 ^ 0x8900c677)).intern() + lastLocation.getAccuracy());
            // The fix goes to geofence loading through InternalSingleton.executeTask. The service
            // intent prepared above is never started on this path.
            InternalSingleton.executeTask(new LoadGeofencesTask(context, lastLocation));
        }
    }

    /**
     * Attempts to get a recent location and use it for geofencing. If no recent location is available, a single
     * location update is requested.
     *
     * @param context the context used to access location services.
     */
    public void requestLocation(Context context) {

        // A null context only logs and returns, leaving enabled true, so a later call with a real
        // context can still proceed.
        if (context == null) {
            char[] message = new char[46];
            // Both constants share their upper bits, so the XOR leaves a small value, and the char
            // cast keeps only the low 16 bits. This element seeds the rest of the message.
            message[43] = (char) (0xfffffb92 ^ 0xfffffbf3);
            // Derived from message[43], so this line has to stay below the seed assignment. The
            // same rule holds for every chained line in this block.
            message[28] = (char) (message[43] ^ 0x14);
            message[3] = (char) (message[43] ^ 0xd);
            message[44] = (char) (message[3] ^ 0x18);
            message[10] = (char) (message[3] ^ 0x14);
            message[40] = (char) (message[43] ^ 0x34);
            message[23] = (char) (message[3] ^ 3);
            message[1] = (char) (message[40] ^ 0x20);
            message[0] = (char) (message[10] ^ 0x36);
            message[7] = (char) (message[1] ^ 0x1b);
            message[33] = (char) (message[0] ^ 0x21);
            message[16] = (char) (message[28] ^ 3);
            message[26] = (char) (message[28] ^ 0x10);
            message[18] = (char) (message[40] ^ 0x31);
            message[27] = (char) (message[26] ^ 0x14);
            message[11] = (char) (message[23] ^ 0x1b);
            message[21] = (char) (message[7] ^ 0x4e);
            message[8] = (char) (message[40] ^ 0x21);
            message[34] = (char) (message[16] ^ 0x15);
            message[9] = (char) (message[0] ^ 0x2b);
            message[15] = (char) (message[26] ^ 0xa);
            message[25] = (char) (message[40] ^ 0x27);
            message[5] = (char) (message[43] ^ 2);
            message[45] = (char) (message[10] ^ 0x1d);
            message[30] = (char) (message[27] ^ 2);
            message[13] = (char) (message[3] ^ 0x1c);
            message[39] = (char) (message[18] ^ 0xa);
            message[37] = (char) (message[5] ^ 0xa);
            message[31] = (char) (message[15] ^ 0x1b);
            message[12] = (char) (message[43] ^ 0x41);
            message[42] = (char) (message[30] ^ 0x17);
            message[6] = (char) (message[8] ^ 0x1b);
            // XOR with 0 copies message[6] unchanged, so positions 38 and 6 always hold the same
            // character.
            message[38] = (char) (message[6] ^ 0);
            message[32] = (char) (message[18] ^ 0x28);
            message[2] = (char) (message[40] ^ 0x39);
            message[41] = (char) (message[32] ^ 0x3c);
            message[36] = (char) (message[38] ^ 0x1b);
            message[19] = (char) (message[30] ^ 0x16);
            message[35] = (char) (message[6] ^ 0xe);
            message[29] = (char) (message[2] ^ 9);
            message[24] = (char) (message[36] ^ 0x54);
            message[22] = (char) (message[29] ^ 0x11);
            message[20] = (char) (message[24] ^ 0x44);
            message[14] = (char) (message[24] ^ 0x52);
            message[4] = (char) (message[31] ^ 0x54);
            message[17] = (char) (message[43] ^ 8);
            // new String copies the assembled characters, and intern() returns the pooled
            // instance. The error is logged before returning.
            SLog.error(logTag, new String(message).intern());
            return;
        }

        // Once a request has passed every guard, later calls on this instance end here, logged
        // only at verbose level because a repeat is expected use.
        if (!enabled) {
            // Built the same way as the null-context message: one seed element, then chained XORs
            // in dependency order.
            char[] message = new char[44];
            message[43] = (char) (0xffff9024 ^ 0xffff900a);
            message[12] = (char) (message[43] ^ 0x4a);
            message[21] = (char) (message[12] ^ 0xa);
            message[0] = (char) (message[21] ^ 0x2f);
            message[35] = (char) (message[12] ^ 0xa);
            message[14] = (char) (message[43] ^ 0xe);
            message[22] = (char) (message[12] ^ 0x10);
            message[28] = (char) (message[14] ^ 0x4c);
            message[10] = (char) (message[28] ^ 9);
            message[24] = (char) (message[35] ^ 0x4e);
            message[8] = (char) (message[22] ^ 0x18);
            message[18] = (char) (message[43] ^ 0x47);
            message[36] = (char) (message[10] ^ 0x45);
            message[40] = (char) (message[0] ^ 0x20);
            message[26] = (char) (message[14] ^ 0x4f);
            message[19] = (char) (message[43] ^ 0x4a);
            message[30] = (char) (message[22] ^ 0x17);
            message[11] = (char) (message[19] ^ 5);
            message[27] = (char) (message[12] ^ 0x44);
            message[1] = (char) (message[22] ^ 4);
            message[6] = (char) (message[11] ^ 0x41);
            message[39] = (char) (message[6] ^ 0x44);
            message[20] = (char) (message[35] ^ 0xb);
            message[7] = (char) (message[24] ^ 0x41);
            message[25] = (char) (message[28] ^ 2);
            message[16] = (char) (message[7] ^ 4);
            message[37] = (char) (message[25] ^ 0x1b);
            message[13] = (char) (message[26] ^ 0x16);
            message[3] = (char) (message[35] ^ 0x4e);
            message[33] = (char) (message[35] ^ 7);
            message[15] = (char) (message[27] ^ 0x52);
            message[23] = (char) (message[43] ^ 2);
            message[34] = (char) (message[8] ^ 3);
            message[29] = (char) (message[21] ^ 1);
            message[38] = (char) (message[11] ^ 0x11);
            message[42] = (char) (message[11] ^ 4);
            message[41] = (char) (message[3] ^ 0x54);
            message[31] = (char) (message[43] ^ 0x4f);
            message[4] = (char) (message[0] ^ 0x28);
            message[17] = (char) (message[16] ^ 0x16);
            message[2] = (char) (message[29] ^ 0x1f);
            message[32] = (char) (message[6] ^ 0x54);
            message[5] = (char) (message[37] ^ 6);
            message[9] = (char) (message[39] ^ 0x16);
            // Verbose rather than error, matching the view of a repeat call as routine.
            SLog.verbose(logTag, new String(message).intern());
            return;
        }

        // Both delivery paths through SASCollectorIntentService need the service declared. This
        // guard also blocks the first-provider path, which uses only LoadGeofencesTask, so no
        // location work happens without the service. enabled stays true, so the call can be
        // retried.
        if (!InternalSingleton.getInternalInstance().getAppEnvironment().hasSDKIntentService()) {
            // This longer message follows the same scheme. Its seed is message[35], and later
            // lines read earlier elements, so the statement order cannot be shuffled.
            char[] message = new char[79];
            message[35] = (char) (0xffffe322 ^ 0xffffe345);
            message[12] = (char) (message[35] ^ 0x2e);
            message[78] = (char) (message[12] ^ 0x67);
            message[75] = (char) (message[78] ^ 0x4f);
            message[31] = (char) (message[78] ^ 0x5a);
            message[42] = (char) (message[78] ^ 0x4a);
            message[22] = (char) (message[75] ^ 8);
            message[5] = (char) (message[22] ^ 5);
            message[57] = (char) (message[42] ^ 0x15);
            message[4] = (char) (message[75] ^ 0xe);
            message[14] = (char) (message[4] ^ 0x1b);
            message[51] = (char) (message[42] ^ 0x44);
            message[20] = (char) (message[35] ^ 0x15);
            message[60] = (char) (message[75] ^ 0x12);
            message[48] = (char) (message[51] ^ 0x42);
            message[21] = (char) (message[42] ^ 0x12);
            message[36] = (char) (message[51] ^ 0x49);
            message[28] = (char) (message[75] ^ 0x41);
            message[69] = (char) (message[35] ^ 8);
            message[24] = (char) (message[5] ^ 9);
            // XOR with 0 makes message[40] an exact copy of message[20].
            message[40] = (char) (message[20] ^ 0);
            message[34] = (char) (message[48] ^ 7);
            message[26] = (char) (message[36] ^ 0);
            message[38] = (char) (message[14] ^ 0);
            message[55] = (char) (message[69] ^ 0x1d);
            message[71] = (char) (message[24] ^ 0x45);
            message[7] = (char) (message[57] ^ 0x14);
            message[53] = (char) (message[78] ^ 0x41);
            message[72] = (char) (message[42] ^ 0x11);
            message[63] = (char) (message[20] ^ 0x1e);
            message[39] = (char) (message[40] ^ 0x17);
            // Another zero XOR: message[11] equals message[20], and therefore also message[40].
            message[11] = (char) (message[20] ^ 0);
            message[52] = (char) (message[31] ^ 0);
            message[65] = (char) (message[55] ^ 0x11);
            message[50] = (char) (message[34] ^ 0);
            message[37] = (char) (message[55] ^ 1);
            message[61] = (char) (message[22] ^ 0x1d);
            message[23] = (char) (message[4] ^ 0xc);
            message[18] = (char) (message[21] ^ 0x25);
            message[73] = (char) (message[31] ^ 4);
            message[6] = (char) (message[12] ^ 0x25);
            message[59] = (char) (message[48] ^ 7);
            message[43] = (char) (message[31] ^ 0x58);
            message[47] = (char) (message[63] ^ 0xd);
            message[29] = (char) (message[71] ^ 0x4e);
            message[77] = (char) (message[11] ^ 0x17);
            message[44] = (char) (message[21] ^ 0x56);
            message[3] = (char) (message[24] ^ 0x26);
            message[17] = (char) (message[78] ^ 0x5a);
            message[76] = (char) (message[72] ^ 1);
            message[46] = (char) (message[7] ^ 0xb);
            message[49] = (char) (message[11] ^ 0x1e);
            message[0] = (char) (message[55] ^ 0x21);
            message[16] = (char) (message[44] ^ 0x4e);
            message[1] = (char) (message[11] ^ 0x33);
            message[9] = (char) (message[42] ^ 0x10);
            message[45] = (char) (message[55] ^ 7);
            message[8] = (char) (message[3] ^ 0x20);
            message[54] = (char) (message[1] ^ 0x61);
            message[10] = (char) (message[53] ^ 0);
            message[30] = (char) (message[17] ^ 0x1b);
            message[70] = (char) (message[17] ^ 0x1a);
            message[68] = (char) (message[21] ^ 0x1f);
            message[27] = (char) (message[38] ^ 7);
            message[32] = (char) (message[1] ^ 0x61);
            message[33] = (char) (message[55] ^ 0);
            message[41] = (char) (message[1] ^ 0x24);
            message[25] = (char) (message[47] ^ 0x41);
            message[13] = (char) (message[72] ^ 0x1b);
            message[2] = (char) (message[22] ^ 0x3a);
            message[15] = (char) (message[6] ^ 9);
            message[66] = (char) (message[60] ^ 0x12);
            message[58] = (char) (message[69] ^ 0x1a);
            message[62] = (char) (message[17] ^ 0x54);
            message[19] = (char) (message[9] ^ 0x11);
            message[74] = (char) (message[33] ^ 0x16);
            message[64] = (char) (message[39] ^ 0xa);
            message[67] = (char) (message[57] ^ 5);
            message[56] = (char) (message[45] ^ 0x10);
            // Logged as an error and followed by a return, with enabled left true.
            SLog.error(logTag, new String(message).intern());
            return;
        }

        // checkCallingOrSelfPermission passes if either the IPC caller or this process holds the
        // permission, and it runs on the passed context. fetchLastLocation checks again on the
        // current activity with a name from selfPermissionChars.
        if (context.checkCallingOrSelfPermission(new String(callingPermissionChars(110479638 - -1865349775 - 3)).intern()) != PackageManager.PERMISSION_GRANTED) {
            // The seed here is message[73], and the remaining characters chain from it as in the
            // other messages.
            char[] message = new char[82];
            message[73] = (char) (0xffffcf68 ^ 0xffffcf06);
            message[50] = (char) (message[73] ^ 0xf);
            message[13] = (char) (message[50] ^ 0x2e);
            message[3] = (char) (message[73] ^ 0x2b);
            message[6] = (char) (message[3] ^ 0x1a);
            message[52] = (char) (message[50] ^ 0xd);
            message[33] = (char) (message[3] ^ 0x36);
            message[16] = (char) (message[73] ^ 0x3a);
            message[42] = (char) (message[3] ^ 0x2b);
            message[53] = (char) (message[42] ^ 0xb);
            message[20] = (char) (message[6] ^ 0x7f);
            message[19] = (char) (message[16] ^ 0x1a);
            message[32] = (char) (message[42] ^ 7);
            message[79] = (char) (message[6] ^ 0x2b);
            message[40] = (char) (message[20] ^ 0x52);
            message[22] = (char) (message[79] ^ 0x11);
            message[0] = (char) (message[32] ^ 0x28);
            message[25] = (char) (message[0] ^ 0x28);
            message[39] = (char) (message[33] ^ 0x14);
            message[54] = (char) (message[32] ^ 0x49);
            message[59] = (char) (message[19] ^ 0x2b);
            message[4] = (char) (message[32] ^ 0x3a);
            message[74] = (char) (message[13] ^ 0x6f);
            message[63] = (char) (message[22] ^ 0x16);
            message[57] = (char) (message[25] ^ 0x49);
            message[29] = (char) (message[54] ^ 0x4f);
            message[70] = (char) (message[39] ^ 0x13);
            message[48] = (char) (message[6] ^ 0x2a);
            message[51] = (char) (message[52] ^ 0xe);
            message[31] = (char) (message[16] ^ 0x74);
            message[62] = (char) (message[29] ^ 0xa);
            message[34] = (char) (message[48] ^ 0x55);
            message[30] = (char) (message[20] ^ 0x4e);
            message[66] = (char) (message[31] ^ 0x4c);
            message[18] = (char) (message[40] ^ 0x3d);
            message[10] = (char) (message[74] ^ 0x65);
            message[1] = (char) (message[34] ^ 0x63);
            message[17] = (char) (message[13] ^ 6);
            message[24] = (char) (message[42] ^ 3);
            message[47] = (char) (message[70] ^ 0x54);
            message[72] = (char) (message[31] ^ 0x4f);
            message[11] = (char) (message[13] ^ 0x10);
            message[8] = (char) (message[32] ^ 0x20);
            message[81] = (char) (message[53] ^ 0x4b);
            message[65] = (char) (message[10] ^ 0x65);
            message[12] = (char) (message[18] ^ 3);
            message[58] = (char) (message[57] ^ 0x52);
            message[5] = (char) (message[42] ^ 0x3d);
            message[76] = (char) (message[81] ^ 0x5e);
            message[68] = (char) (message[34] ^ 0x43);
            message[28] = (char) (message[48] ^ 0x1c);
            message[7] = (char) (message[58] ^ 0x34);
            // Zero XOR: message[38] always matches message[20].
            message[38] = (char) (message[20] ^ 0);
            message[2] = (char) (message[50] ^ 0x22);
            message[64] = (char) (message[40] ^ 6);
            message[26] = (char) (message[29] ^ 0x1c);
            message[43] = (char) (message[58] ^ 6);
            message[27] = (char) (message[19] ^ 0x3d);
            message[75] = (char) (message[58] ^ 7);
            message[77] = (char) (message[79] ^ 0x10);
            message[80] = (char) (message[3] ^ 0x20);
            message[36] = (char) (message[32] ^ 6);
            message[14] = (char) (message[48] ^ 0x36);
            message[37] = (char) (message[17] ^ 0x3d);
            message[78] = (char) (message[73] ^ 0xf);
            message[67] = (char) (message[19] ^ 0x21);
            message[46] = (char) (message[7] ^ 0x6a);
            message[23] = (char) (message[5] ^ 0x21);
            message[9] = (char) (message[22] ^ 0x2b);
            // Zero XOR: message[44] always matches message[80].
            message[44] = (char) (message[80] ^ 0);
            message[56] = (char) (message[18] ^ 0x20);
            message[71] = (char) (message[59] ^ 0xc);
            message[15] = (char) (message[80] ^ 0x24);
            message[45] = (char) (message[71] ^ 0xd);
            message[41] = (char) (message[79] ^ 0x15);
            message[55] = (char) (message[45] ^ 0x10);
            message[69] = (char) (message[55] ^ 0x15);
            message[21] = (char) (message[79] ^ 4);
            message[60] = (char) (message[57] ^ 0x51);
            // Zero XOR: message[49] always matches message[30].
            message[49] = (char) (message[30] ^ 0);
            message[61] = (char) (message[71] ^ 0x1c);
            message[35] = (char) (message[65] ^ 0x4e);
            // A failed permission check logs an error and leaves enabled true, so the request can
            // be made again once the permission is granted.
            SLog.error(logTag, new String(message).intern());
            return;
        }

        // Only one location request is made per helper instance.
        enabled = false;
        // Runs with enabled already false, so even if fetchLastLocation finds no provider or is
        // denied, this instance will not start another request.
        fetchLastLocation(context);
    }

    /**
     * Builds the 39-character permission name checked against the current activity. Element 21 is
     * the seed and every other assigned element is the seed XOR a fixed constant, so changing the
     * argument flips the same bits in all of them. Only the low 16 bits of i matter: i and i +
     * 65536 give the same array.
     */
    private static char[] selfPermissionChars(int i) { char[] charArray = new char[39]; charArray[21] = (char) (0xffff9d6b ^ i); charArray[19] = (char) (charArray[21] ^ 2); charArray[6] = (char) (charArray[21] ^ 0x27); charArray[27] = (char) (charArray[6] ^ 0x2d); charArray[4] = (char) (charArray[21] ^ 0x2c); charArray[0] = (char) (charArray[4] ^ 0xe); charArray[14] = (char) (charArray[19] ^ 0x32); charArray[36] = (char) (charArray[27] ^ 0); charArray[25] = (char) (charArray[6] ^ 0x3b); charArray[35] = (char) (charArray[0] ^ 0x35); charArray[20] = (char) (charArray[4] ^ 0x2c); charArray[10] = (char) (charArray[21] ^ 0x31); charArray[34] = (char) (charArray[36] ^ 8); charArray[7] = (char) (charArray[21] ^ 0x6d); charArray[32] = (char) (charArray[34] ^ 0xe); charArray[5] = (char) (charArray[25] ^ 0x36); charArray[29] = (char) (charArray[7] ^ 0x6b); charArray[28] = (char) (charArray[0] ^ 0x2f); charArray[9] = (char) (charArray[21] ^ 0x26); charArray[22] = (char) (charArray[32] ^ 0xa); charArray[26] = (char) (charArray[6] ^ 0x22); charArray[11] = (char) (charArray[14] ^ 0x1e); charArray[37] = (char) (charArray[36] ^ 6); charArray[33] = (char) (charArray[32] ^ 0xc); charArray[12] = (char) (charArray[10] ^ 0x1b); charArray[8] = (char) (charArray[20] ^ 0x33); charArray[23] = (char) (charArray[25] ^ 0xc); charArray[38] = (char) (charArray[29] ^ 0xb); charArray[1] = (char) (charArray[7] ^ 0x40); charArray[2] = (char) (charArray[14] ^ 0x17); charArray[24] = (char) (charArray[6] ^ 0x37); charArray[18] = (char) (charArray[2] ^ 0x4a); charArray[30] = (char) (charArray[25] ^ 0); charArray[17] = (char) (charArray[8] ^ 0x1e); charArray[31] = (char) (charArray[24] ^ 0x1f); charArray[15] = (char) (charArray[38] ^ 0x27); charArray[16] = (char) (charArray[28] ^ 0x21); charArray[3] = (char) (charArray[31] ^ 0x3e); charArray[13] = (char) (charArray[22] ^ 0x36); return charArray; }
    /**
     * Builds the 31-character prefix logged with the accuracy of an accepted second-provider fix.
     * Element 10 is the seed; the rest chain from it with constant XORs.
     */
    private static char[] secondLocationLogChars(int i) { char[] charArray = new char[31]; charArray[10] = (char) (0xfffff260 ^ i); charArray[13] = (char) (charArray[10] ^ 0x2b); charArray[30] = (char) (charArray[13] ^ 0x6e); charArray[26] = (char) (charArray[10] ^ 0xc); charArray[23] = (char) (charArray[30] ^ 0x43); charArray[16] = (char) (charArray[13] ^ 0x39); charArray[20] = (char) (charArray[30] ^ 0); charArray[14] = (char) (charArray[20] ^ 0x45); charArray[8] = (char) (charArray[23] ^ 0); charArray[1] = (char) (charArray[8] ^ 0x10); charArray[25] = (char) (charArray[1] ^ 7); charArray[7] = (char) (charArray[14] ^ 4); charArray[6] = (char) (charArray[1] ^ 0x10); charArray[15] = (char) (charArray[26] ^ 0x1d); charArray[11] = (char) (charArray[20] ^ 0x44); charArray[18] = (char) (charArray[15] ^ 6); charArray[5] = (char) (charArray[15] ^ 0x54); charArray[19] = (char) (charArray[11] ^ 0xf); charArray[17] = (char) (charArray[1] ^ 0x1c); charArray[0] = (char) (charArray[1] ^ 0x26); charArray[21] = (char) (charArray[6] ^ 0xf); charArray[29] = (char) (charArray[15] ^ 0x4e); charArray[28] = (char) (charArray[1] ^ 0x1d); charArray[2] = (char) (charArray[28] ^ 7); charArray[4] = (char) (charArray[18] ^ 0x15); charArray[12] = (char) (charArray[14] ^ 0x45); charArray[9] = (char) (charArray[12] ^ 0x48); charArray[22] = (char) (charArray[26] ^ 6); charArray[27] = (char) (charArray[25] ^ 0x1b); charArray[24] = (char) (charArray[20] ^ 0x41); charArray[3] = (char) (charArray[29] ^ 0x54); return charArray; }
    /**
     * Builds the 31-character warning logged when getBestProvider returns null. Element 2 is the
     * seed. The constant has no upper bits set, but the char cast still keeps only the low 16 bits
     * of the XOR with i.
     */
    private static char[] noProviderLogChars(int i) { char[] charArray = new char[31]; charArray[2] = (char) (0x1ca0 ^ i); charArray[30] = (char) (charArray[2] ^ 0xe); charArray[12] = (char) (charArray[30] ^ 0x5e); charArray[10] = (char) (charArray[30] ^ 0x40); charArray[5] = (char) (charArray[30] ^ 0x4d); charArray[17] = (char) (charArray[30] ^ 0x4a); charArray[8] = (char) (charArray[30] ^ 0x47); charArray[28] = (char) (charArray[8] ^ 5); charArray[18] = (char) (charArray[2] ^ 0x45); charArray[20] = (char) (charArray[30] ^ 0xe); charArray[15] = (char) (charArray[20] ^ 0x56); charArray[29] = (char) (charArray[10] ^ 0xb); charArray[13] = (char) (charArray[10] ^ 0x1c); charArray[19] = (char) (charArray[2] ^ 0x52); charArray[7] = (char) (charArray[19] ^ 6); charArray[6] = (char) (charArray[30] ^ 0x4f); charArray[25] = (char) (charArray[15] ^ 0x1a); charArray[26] = (char) (charArray[7] ^ 0x15); charArray[16] = (char) (charArray[13] ^ 0x1b); charArray[4] = (char) (charArray[17] ^ 0xb); charArray[14] = (char) (charArray[7] ^ 0x1b); charArray[1] = (char) (charArray[29] ^ 0xa); charArray[9] = (char) (charArray[15] ^ 0x19); charArray[0] = (char) (charArray[14] ^ 0x21); charArray[23] = (char) (charArray[1] ^ 0xe); charArray[27] = (char) (charArray[0] ^ 0x2c); charArray[3] = (char) (charArray[29] ^ 9); charArray[11] = (char) (charArray[28] ^ 0x4c); charArray[24] = (char) (charArray[27] ^ 0xb); charArray[21] = (char) (charArray[17] ^ 5); charArray[22] = (char) (charArray[20] ^ 0x56); return charArray; }
    /**
     * Builds the seven-character second provider name used for the fallback lookup. Element 2 is
     * the seed, and elements 6 and 4 come through a two-step chain via element 5.
     */
    private static char[] secondProviderChars(int i) { char[] charArray = new char[7]; charArray[2] = (char) (0xffffb287 ^ i); charArray[5] = (char) (charArray[2] ^ 6); charArray[3] = (char) (charArray[5] ^ 5); charArray[6] = (char) (charArray[5] ^ 0x19); charArray[1] = (char) (charArray[5] ^ 0x17); charArray[0] = (char) (charArray[1] ^ 0xb); charArray[4] = (char) (charArray[6] ^ 4); return charArray; }
    /**
     * Builds the 17-character prefix logged before the best provider name. Element 3 is the seed,
     * and element 16 feeds several others, so its line must come early.
     */
    private static char[] bestProviderLogChars(int i) { char[] charArray = new char[17]; charArray[3] = (char) (0x5884 ^ i); charArray[7] = (char) (charArray[3] ^ 0x1b); charArray[16] = (char) (charArray[3] ^ 0x54); charArray[10] = (char) (charArray[16] ^ 0x44); charArray[1] = (char) (charArray[16] ^ 0x45); charArray[5] = (char) (charArray[7] ^ 0x1f); charArray[15] = (char) (charArray[1] ^ 0x16); charArray[12] = (char) (charArray[3] ^ 6); charArray[4] = (char) (charArray[5] ^ 0x50); charArray[9] = (char) (charArray[15] ^ 0x1a); charArray[8] = (char) (charArray[9] ^ 0x1f); charArray[13] = (char) (charArray[10] ^ 0x44); charArray[11] = (char) (charArray[10] ^ 1); charArray[0] = (char) (charArray[10] ^ 0x26); charArray[2] = (char) (charArray[7] ^ 0x1c); charArray[6] = (char) (charArray[4] ^ 0x52); charArray[14] = (char) (charArray[16] ^ 0x49); return charArray; }
    /**
     * Builds the 64-character error logged when the current activity lacks the permission. Several
     * elements are zero-XOR copies of element 7 or of other elements, so those positions hold
     * equal characters.
     */
    private static char[] permissionDeniedLogChars(int i) { char[] charArray = new char[64]; charArray[7] = (char) (0xffffd645 ^ i); charArray[57] = (char) (charArray[7] ^ 0x1b); charArray[27] = (char) (charArray[7] ^ 0); charArray[39] = (char) (charArray[57] ^ 0x55); charArray[0] = (char) (charArray[7] ^ 0x22); charArray[48] = (char) (charArray[0] ^ 0x20); charArray[55] = (char) (charArray[7] ^ 0); charArray[29] = (char) (charArray[55] ^ 0xb); charArray[34] = (char) (charArray[7] ^ 0); charArray[4] = (char) (charArray[39] ^ 0x54); charArray[36] = (char) (charArray[0] ^ 0x2e); charArray[20] = (char) (charArray[27] ^ 0); charArray[19] = (char) (charArray[4] ^ 0x54); charArray[2] = (char) (charArray[55] ^ 0xd); charArray[12] = (char) (charArray[20] ^ 3); charArray[56] = (char) (charArray[29] ^ 0x45); charArray[50] = (char) (charArray[56] ^ 0x43); charArray[23] = (char) (charArray[12] ^ 0x4d); charArray[18] = (char) (charArray[23] ^ 0x4e); charArray[44] = (char) (charArray[48] ^ 9); charArray[46] = (char) (charArray[56] ^ 0x54); charArray[5] = (char) (charArray[44] ^ 0xc); charArray[16] = (char) (charArray[57] ^ 0x1c); charArray[35] = (char) (charArray[0] ^ 0x2d); charArray[47] = (char) (charArray[55] ^ 0x4e); charArray[33] = (char) (charArray[48] ^ 0x19); charArray[10] = (char) (charArray[29] ^ 0); charArray[59] = (char) (charArray[48] ^ 8); charArray[15] = (char) (charArray[33] ^ 6); charArray[6] = (char) (charArray[23] ^ 0x4f); charArray[40] = (char) (charArray[36] ^ 0x10); charArray[13] = (char) (charArray[50] ^ 0xa); charArray[3] = (char) (charArray[35] ^ 0); charArray[42] = (char) (charArray[44] ^ 0x14); charArray[28] = (char) (charArray[59] ^ 0x10); charArray[30] = (char) (charArray[20] ^ 0xa); charArray[38] = (char) (charArray[56] ^ 0x45); charArray[41] = (char) (charArray[59] ^ 1); charArray[62] = (char) (charArray[47] ^ 0x45); charArray[9] = (char) (charArray[62] ^ 0x15); charArray[54] = (char) (charArray[47] ^ 0x4f); charArray[22] = (char) (charArray[44] ^ 0x11); charArray[60] = (char) (charArray[34] ^ 0xf); charArray[58] = (char) (charArray[33] ^ 5); charArray[8] = (char) (charArray[36] ^ 0x42); charArray[14] = (char) (charArray[10] ^ 0x16); charArray[11] = (char) (charArray[10] ^ 0x17); charArray[26] = (char) (charArray[13] ^ 8); charArray[45] = (char) (charArray[59] ^ 0x17); charArray[21] = (char) (charArray[39] ^ 0x4f); charArray[52] = (char) (charArray[42] ^ 5); charArray[43] = (char) (charArray[12] ^ 0x18); charArray[49] = (char) (charArray[39] ^ 0x4f); charArray[53] = (char) (charArray[9] ^ 0x19); charArray[1] = (char) (charArray[4] ^ 0x1b); charArray[31] = (char) (charArray[30] ^ 0x48); charArray[51] = (char) (charArray[35] ^ 0); charArray[25] = (char) (charArray[58] ^ 2); charArray[63] = (char) (charArray[51] ^ 0x4f); charArray[24] = (char) (charArray[52] ^ 0x13); charArray[61] = (char) (charArray[39] ^ 0x54); charArray[32] = (char) (charArray[12] ^ 0x4d); charArray[17] = (char) (charArray[57] ^ 0x1a); charArray[37] = (char) (charArray[45] ^ 0x1f); return charArray; }
    /**
     * Builds the three-character first provider name. Element 0 is the seed, element 2 derives
     * from it, and element 1 from element 2, so that assignment order is required.
     */
    private static char[] firstProviderChars(int i) { char[] charArray = new char[3]; charArray[0] = (char) (0xfffffff6 ^ i); charArray[2] = (char) (charArray[0] ^ 0x14); charArray[1] = (char) (charArray[2] ^ 3); return charArray; }
    /**
     * Builds the 48-character verbose message logged when the lookup starts. Element 24 is the
     * seed, and element 36 acts as a secondary hub that many other elements derive from.
     */
    private static char[] fetchStartLogChars(int i) { char[] charArray = new char[48]; charArray[24] = (char) (0xfd7 ^ i); charArray[36] = (char) (charArray[24] ^ 0x1d); charArray[10] = (char) (charArray[24] ^ 0x54); charArray[37] = (char) (charArray[36] ^ 6); charArray[21] = (char) (charArray[36] ^ 0x19); charArray[12] = (char) (charArray[10] ^ 0x4f); charArray[38] = (char) (charArray[36] ^ 7); charArray[27] = (char) (charArray[36] ^ 0x1f); charArray[17] = (char) (charArray[27] ^ 0x19); charArray[22] = (char) (charArray[37] ^ 0xb); charArray[47] = (char) (charArray[21] ^ 0x5e); charArray[19] = (char) (charArray[38] ^ 0x4e); charArray[34] = (char) (charArray[21] ^ 0x11); charArray[3] = (char) (charArray[21] ^ 5); charArray[5] = (char) (charArray[12] ^ 0x1c); charArray[39] = (char) (charArray[37] ^ 0x4f); charArray[29] = (char) (charArray[36] ^ 8); charArray[46] = (char) (charArray[29] ^ 0x13); charArray[43] = (char) (charArray[17] ^ 0xe); charArray[2] = (char) (charArray[38] ^ 0x1f); charArray[25] = (char) (charArray[36] ^ 0xc); charArray[26] = (char) (charArray[47] ^ 0xe); charArray[9] = (char) (charArray[17] ^ 8); charArray[42] = (char) (charArray[26] ^ 0x4e); charArray[18] = (char) (charArray[37] ^ 1); charArray[45] = (char) (charArray[36] ^ 0xc); charArray[35] = (char) (charArray[38] ^ 0x1a); charArray[8] = (char) (charArray[36] ^ 7); charArray[4] = (char) (charArray[36] ^ 0xc); charArray[13] = (char) (charArray[5] ^ 0x10); charArray[16] = (char) (charArray[42] ^ 7); charArray[41] = (char) (charArray[13] ^ 2); charArray[7] = (char) (charArray[18] ^ 7); charArray[31] = (char) (charArray[42] ^ 2); charArray[0] = (char) (charArray[21] ^ 0x22); charArray[44] = (char) (charArray[26] ^ 0x47); charArray[6] = (char) (charArray[31] ^ 0x18); charArray[30] = (char) (charArray[39] ^ 0); charArray[28] = (char) (charArray[12] ^ 6); charArray[23] = (char) (charArray[46] ^ 0x13); charArray[20] = (char) (charArray[30] ^ 0x55); charArray[1] = (char) (charArray[3] ^ 0x10); charArray[14] = (char) (charArray[39] ^ 0x41); charArray[40] = (char) (charArray[35] ^ 0x19); charArray[11] = (char) (charArray[26] ^ 0x4c); charArray[32] = (char) (charArray[35] ^ 0x1b); charArray[15] = (char) (charArray[36] ^ 0x1d); charArray[33] = (char) (charArray[18] ^ 0xd); return charArray; }
    /**
     * Builds the 27-character prefix logged with the accuracy of an accepted first-provider fix.
     * Element 25 is the seed. Elements 5 and 12 use the same XOR from element 3 and so are always
     * equal.
     */
    private static char[] firstLocationLogChars(int i) { char[] charArray = new char[27]; charArray[25] = (char) (0xffffb403 ^ i); charArray[13] = (char) (charArray[25] ^ 0x7d); charArray[3] = (char) (charArray[25] ^ 0x54); charArray[10] = (char) (charArray[3] ^ 0xb); charArray[5] = (char) (charArray[3] ^ 0x4e); charArray[12] = (char) (charArray[3] ^ 0x4e); charArray[19] = (char) (charArray[10] ^ 6); charArray[4] = (char) (charArray[25] ^ 0x5d); charArray[18] = (char) (charArray[3] ^ 1); charArray[6] = (char) (charArray[13] ^ 0x24); charArray[21] = (char) (charArray[4] ^ 0x13); charArray[22] = (char) (charArray[4] ^ 0xe); charArray[7] = (char) (charArray[18] ^ 0xe); charArray[2] = (char) (charArray[7] ^ 8); charArray[23] = (char) (charArray[3] ^ 1); charArray[26] = (char) (charArray[18] ^ 0x4f); charArray[14] = (char) (charArray[18] ^ 0x3f); charArray[8] = (char) (charArray[21] ^ 0x17); charArray[24] = (char) (charArray[4] ^ 9); charArray[1] = (char) (charArray[8] ^ 0x10); charArray[11] = (char) (charArray[19] ^ 7); charArray[9] = (char) (charArray[25] ^ 0x52); charArray[16] = (char) (charArray[26] ^ 0); charArray[15] = (char) (charArray[21] ^ 0x27); charArray[20] = (char) (charArray[9] ^ 9); charArray[17] = (char) (charArray[12] ^ 0x4c); charArray[0] = (char) (charArray[14] ^ 5); return charArray; }
    /**
     * Builds the eight-character string used both as the system service name and as the location
     * extra key. Elements 1 and 6 are the seed XOR 1 and always match.
     */
    private static char[] locationServiceChars(int i) { char[] charArray = new char[8]; charArray[7] = (char) (0x386b ^ i); charArray[1] = (char) (charArray[7] ^ 1); charArray[6] = (char) (charArray[7] ^ 1); charArray[5] = (char) (charArray[7] ^ 7); charArray[4] = (char) (charArray[5] ^ 0x1d); charArray[3] = (char) (charArray[5] ^ 8); charArray[0] = (char) (charArray[1] ^ 3); charArray[2] = (char) (charArray[0] ^ 0xf); return charArray; }
    /**
     * Builds the 39-character permission name for checkCallingOrSelfPermission. Unlike the other
     * builders it is an instance method, yet it reads no field, so its output depends only on the
     * argument. Element 8 is the seed.
     */
    private char[] callingPermissionChars(int i) { char[] charArray = new char[39]; charArray[8] = (char) (0xffffc3d2 ^ i); charArray[30] = (char) (charArray[8] ^ 0x2f); charArray[35] = (char) (charArray[30] ^ 0xb); charArray[23] = (char) (charArray[35] ^ 7); charArray[25] = (char) (charArray[30] ^ 0); charArray[3] = (char) (charArray[23] ^ 0x21); charArray[0] = (char) (charArray[8] ^ 0x11); charArray[1] = (char) (charArray[0] ^ 0xf); charArray[21] = (char) (charArray[0] ^ 0x22); charArray[9] = (char) (charArray[0] ^ 4); charArray[22] = (char) (charArray[25] ^ 0x1a); charArray[7] = (char) (charArray[23] ^ 0x7d); charArray[32] = (char) (charArray[7] ^ 0x61); charArray[10] = (char) (charArray[30] ^ 0x2d); charArray[19] = (char) (charArray[21] ^ 2); charArray[2] = (char) (charArray[35] ^ 0x30); charArray[29] = (char) (charArray[8] ^ 0x35); charArray[13] = (char) (charArray[30] ^ 0x2c); charArray[36] = (char) (charArray[0] ^ 0x28); charArray[27] = (char) (charArray[22] ^ 0xc); charArray[6] = (char) (charArray[25] ^ 0x3b); charArray[5] = (char) (charArray[2] ^ 0xd); charArray[18] = (char) (charArray[10] ^ 0x5c); charArray[26] = (char) (charArray[22] ^ 3); charArray[11] = (char) (charArray[9] ^ 8); charArray[15] = (char) (charArray[19] ^ 0x28); charArray[34] = (char) (charArray[11] ^ 0x2c); charArray[31] = (char) (charArray[26] ^ 0xa); charArray[4] = (char) (charArray[35] ^ 0x3b); charArray[37] = (char) (charArray[35] ^ 0x1b); charArray[14] = (char) (charArray[13] ^ 0); charArray[24] = (char) (charArray[2] ^ 0x37); charArray[38] = (char) (charArray[1] ^ 0x20); charArray[20] = (char) (charArray[6] ^ 0x27); charArray[33] = (char) (charArray[22] ^ 6); charArray[16] = (char) (charArray[31] ^ 0x23); charArray[12] = (char) (charArray[33] ^ 0x2a); charArray[17] = (char) (charArray[2] ^ 0xa); charArray[28] = (char) (charArray[13] ^ 0x3d); return charArray; }
}
