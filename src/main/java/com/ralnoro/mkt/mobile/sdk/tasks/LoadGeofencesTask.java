/*
 * Refreshes the device's registered geofences from regions the server returns for a given
 * location. run() first cancels the collector's scheduled task, then stops early if Play Services
 * is unavailable. Otherwise it fetches a GeofenceContainer for the location's latitude and
 * longitude, gathers its regions plus the optional bounding region into one list, and hands that
 * list to a new GeofenceManager. A null response is only logged. Any Throwable from these steps is
 * logged twice and does not leave run().
 */
package com.ralnoro.mkt.mobile.sdk.tasks;

import android.content.Context;
import android.location.Location;

import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.SASCollector;
import com.ralnoro.mkt.mobile.sdk.domain.GeofenceContainer;
import com.ralnoro.mkt.mobile.sdk.domain.SimpleGeofence;
import com.ralnoro.mkt.mobile.sdk.loc.GeofenceManager;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServices;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServicesFactory;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Task to load geofences from the server.
 * 
 */
public class LoadGeofencesTask extends BaseSASCollectorTask {
	private final String tag = LoadGeofencesTask.class.getSimpleName();

	/**
	 * Used only to pass to GeofenceManager.updateGeofences.
	 */
	private Context context;
	/**
	 * Must be non-null by the time run() executes, because only its latitude and longitude are
	 * read there.
	 */
	private Location location;
	
	/**
	 * Constructor
	 * 
	 * @param context
	 * @param location
	 */
	public LoadGeofencesTask(Context context, Location location) {
		// Stores both arguments without checks; a null location fails only later, inside run().
		this.location = location;
		this.context = context;
	}
	
	/**
	 * Launches MT Services load geofences service call. 
	 * 
	 */
	@Override
	public void run() {
		// Created outside the try, so a failure from create() is not caught by the Throwable
		// handler below.
		MidtierServices srvc = MidtierServicesFactory.create();
		// Everything in this block, including the cast of the collector instance, is covered by
		// the Throwable catch. A collector that is not an InternalSingleton therefore gives a
		// logged ClassCastException rather than a crash.
		try {
			((InternalSingleton)SASCollector.getInstance()).cancelScheduledTask();
			
			// The scheduled task has already been cancelled at this point, so it stays cancelled
			// even when the method returns early here.
			if (!InternalSingleton.getInternalInstance().getAppEnvironment().hasPlayServices()) {
				// Builds a 59-character notice at runtime, each element XOR-derived from a
				// constant or an earlier element, so the assignment order must be kept.
				char[] noPlayServicesChars = new char[59];
				noPlayServicesChars[43] = (char) (0xffffacee ^ 0xffffacce);
				noPlayServicesChars[5] = (char) (noPlayServicesChars[43] ^ 0x53);
				noPlayServicesChars[56] = (char) (noPlayServicesChars[43] ^ 0x45);
				noPlayServicesChars[48] = (char) (noPlayServicesChars[5] ^ 0x11);
				noPlayServicesChars[33] = (char) (noPlayServicesChars[48] ^ 7);
				noPlayServicesChars[23] = (char) (noPlayServicesChars[33] ^ 4);
				noPlayServicesChars[51] = (char) (noPlayServicesChars[48] ^ 0x13);
				noPlayServicesChars[21] = (char) (noPlayServicesChars[43] ^ 0x49);
				noPlayServicesChars[10] = (char) (noPlayServicesChars[23] ^ 2);
				noPlayServicesChars[11] = (char) (noPlayServicesChars[43] ^ 0x45);
				noPlayServicesChars[55] = (char) (noPlayServicesChars[33] ^ 0xc);
				noPlayServicesChars[29] = (char) (noPlayServicesChars[55] ^ 0xe);
				noPlayServicesChars[50] = (char) (noPlayServicesChars[51] ^ 0x51);
				noPlayServicesChars[32] = (char) (noPlayServicesChars[51] ^ 0x17);
				noPlayServicesChars[8] = (char) (noPlayServicesChars[21] ^ 0x1f);
				noPlayServicesChars[41] = (char) (noPlayServicesChars[32] ^ 0xa);
				noPlayServicesChars[4] = (char) (noPlayServicesChars[51] ^ 0x51);
				noPlayServicesChars[37] = (char) (noPlayServicesChars[50] ^ 0x53);
				noPlayServicesChars[15] = (char) (noPlayServicesChars[37] ^ 0x1c);
				noPlayServicesChars[57] = (char) (noPlayServicesChars[29] ^ 3);
				noPlayServicesChars[36] = (char) (noPlayServicesChars[41] ^ 9);
				noPlayServicesChars[38] = (char) (noPlayServicesChars[55] ^ 0x49);
				noPlayServicesChars[47] = (char) (noPlayServicesChars[55] ^ 0x49);
				noPlayServicesChars[22] = (char) (noPlayServicesChars[32] ^ 0xa);
				noPlayServicesChars[0] = (char) (noPlayServicesChars[32] ^ 0x36);
				noPlayServicesChars[45] = (char) (noPlayServicesChars[11] ^ 0xa);
				noPlayServicesChars[6] = (char) (noPlayServicesChars[5] ^ 0x16);
				noPlayServicesChars[53] = (char) (noPlayServicesChars[55] ^ 0xc);
				noPlayServicesChars[42] = (char) (noPlayServicesChars[53] ^ 9);
				noPlayServicesChars[31] = (char) (noPlayServicesChars[38] ^ 0x4f);
				noPlayServicesChars[14] = (char) (noPlayServicesChars[8] ^ 0x18);
				noPlayServicesChars[58] = (char) (noPlayServicesChars[48] ^ 0x4c);
				noPlayServicesChars[27] = (char) (noPlayServicesChars[15] ^ 0x43);
				noPlayServicesChars[16] = (char) (noPlayServicesChars[58] ^ 0x5a);
				noPlayServicesChars[25] = (char) (noPlayServicesChars[21] ^ 5);
				noPlayServicesChars[9] = (char) (noPlayServicesChars[45] ^ 6);
				noPlayServicesChars[49] = (char) (noPlayServicesChars[16] ^ 0x11);
				noPlayServicesChars[2] = (char) (noPlayServicesChars[16] ^ 0x15);
				noPlayServicesChars[28] = (char) (noPlayServicesChars[48] ^ 0x42);
				noPlayServicesChars[44] = (char) (noPlayServicesChars[33] ^ 0xb);
				noPlayServicesChars[30] = (char) (noPlayServicesChars[51] ^ 0x14);
				noPlayServicesChars[35] = (char) (noPlayServicesChars[15] ^ 0xc);
				noPlayServicesChars[24] = (char) (noPlayServicesChars[30] ^ 7);
				noPlayServicesChars[3] = (char) (noPlayServicesChars[21] ^ 0x10);
				noPlayServicesChars[12] = (char) (noPlayServicesChars[44] ^ 0x1d);
				noPlayServicesChars[40] = (char) (noPlayServicesChars[37] ^ 0x1a);
				noPlayServicesChars[13] = (char) (noPlayServicesChars[41] ^ 0x4c);
				noPlayServicesChars[18] = (char) (noPlayServicesChars[15] ^ 0xe);
				noPlayServicesChars[7] = (char) (noPlayServicesChars[28] ^ 0x52);
				noPlayServicesChars[1] = (char) (noPlayServicesChars[5] ^ 0x1f);
				noPlayServicesChars[46] = (char) (noPlayServicesChars[3] ^ 0xd);
				noPlayServicesChars[39] = (char) (noPlayServicesChars[36] ^ 0x12);
				noPlayServicesChars[26] = (char) (noPlayServicesChars[23] ^ 4);
				noPlayServicesChars[17] = (char) (noPlayServicesChars[57] ^ 0x44);
				noPlayServicesChars[34] = (char) (noPlayServicesChars[49] ^ 0xb);
				noPlayServicesChars[20] = (char) (noPlayServicesChars[18] ^ 0);
				noPlayServicesChars[19] = (char) (noPlayServicesChars[49] ^ 0x13);
				noPlayServicesChars[52] = (char) (noPlayServicesChars[19] ^ 3);
				noPlayServicesChars[54] = (char) (noPlayServicesChars[13] ^ 0x52);
				SLog.notice(tag, new String(noPlayServicesChars).intern());
				// Returns before any server call, so GeofenceManager is not invoked and the
				// geofences stay as they were.
				return;
			}
				
			// A null location throws a NullPointerException here, which the Throwable catch logs.
			GeofenceContainer response = srvc.fetchGeofences(location.getLatitude(), location.getLongitude());
			
			// Only a non-null response updates geofences; a null one is just logged at verbose
			// level.
			if (response != null) {
				// Convert list of SimpleGeofence
				List<SimpleGeofence> listGeofences = new ArrayList<SimpleGeofence>();
				// Null regions are treated as empty. For example, three regions plus a bounding
				// region give four geofences, with the bounding region last.
				if (response.getRegions() != null) {
					for (SimpleGeofence g : response.getRegions()) {
						listGeofences.add(g);
					}
				}
				
				// Add bounding region
				if (response.getBoundingRegion() != null) {
					// The bounding region gets a fixed five-character id built at runtime,
					// replacing any id it arrived with. This changes the response object itself.
					char[] boundingIdChars = new char[5];
					boundingIdChars[3] = (char) (0xffffd335 ^ 0xffffd370);
					boundingIdChars[1] = (char) (boundingIdChars[3] ^ 0xb);
					boundingIdChars[0] = (char) (boundingIdChars[1] ^ 7);
					boundingIdChars[4] = (char) (boundingIdChars[0] ^ 0x11);
					boundingIdChars[2] = (char) (boundingIdChars[3] ^ 1);
					response.getBoundingRegion().setId(new String(boundingIdChars).intern());
					// Appended after the regular regions, so it always comes last in the array.
					listGeofences.add(response.getBoundingRegion());
				}
				
				GeofenceManager mgr = new GeofenceManager();
				// Called even when the list is empty, that is, with null or empty regions and no
				// bounding region, so the manager then receives a zero-length array.
				mgr.updateGeofences(context, listGeofences.toArray(new SimpleGeofence[0]));
			} else {
				// Builds the 36-character message logged when the server returns no container.
				char[] emptyResponseChars = new char[36];
				emptyResponseChars[9] = (char) (0xc43 ^ 0xc20);
				emptyResponseChars[31] = (char) (emptyResponseChars[9] ^ 0x43);
				emptyResponseChars[26] = (char) (emptyResponseChars[9] ^ 0x43);
				emptyResponseChars[11] = (char) (emptyResponseChars[9] ^ 0x10);
				emptyResponseChars[15] = (char) (emptyResponseChars[26] ^ 0x41);
				emptyResponseChars[16] = (char) (emptyResponseChars[26] ^ 0x49);
				emptyResponseChars[0] = (char) (emptyResponseChars[15] ^ 0x2f);
				emptyResponseChars[28] = (char) (emptyResponseChars[31] ^ 0x48);
				emptyResponseChars[34] = (char) (emptyResponseChars[16] ^ 0x19);
				emptyResponseChars[3] = (char) (emptyResponseChars[0] ^ 0x29);
				emptyResponseChars[13] = (char) (emptyResponseChars[3] ^ 6);
				emptyResponseChars[12] = (char) (emptyResponseChars[13] ^ 0x41);
				emptyResponseChars[6] = (char) (emptyResponseChars[34] ^ 0x16);
				emptyResponseChars[35] = (char) (emptyResponseChars[0] ^ 0x60);
				emptyResponseChars[32] = (char) (emptyResponseChars[16] ^ 8);
				emptyResponseChars[1] = (char) (emptyResponseChars[11] ^ 0x1c);
				emptyResponseChars[24] = (char) (emptyResponseChars[3] ^ 8);
				emptyResponseChars[20] = (char) (emptyResponseChars[1] ^ 3);
				emptyResponseChars[25] = (char) (emptyResponseChars[1] ^ 0x1d);
				emptyResponseChars[23] = (char) (emptyResponseChars[15] ^ 7);
				emptyResponseChars[29] = (char) (emptyResponseChars[9] ^ 0xa);
				emptyResponseChars[17] = (char) (emptyResponseChars[9] ^ 0xf);
				emptyResponseChars[8] = (char) (emptyResponseChars[26] ^ 0x4e);
				emptyResponseChars[2] = (char) (emptyResponseChars[32] ^ 0x41);
				emptyResponseChars[7] = (char) (emptyResponseChars[29] ^ 0xc);
				emptyResponseChars[27] = (char) (emptyResponseChars[23] ^ 0x12);
				emptyResponseChars[4] = (char) (emptyResponseChars[0] ^ 0x2b);
				emptyResponseChars[19] = (char) (emptyResponseChars[3] ^ 5);
				emptyResponseChars[33] = (char) (emptyResponseChars[32] ^ 0x11);
				emptyResponseChars[30] = (char) (emptyResponseChars[17] ^ 0x1f);
				emptyResponseChars[22] = (char) (emptyResponseChars[7] ^ 0x45);
				emptyResponseChars[5] = (char) (emptyResponseChars[25] ^ 0x1d);
				emptyResponseChars[18] = (char) (emptyResponseChars[1] ^ 0xe);
				emptyResponseChars[21] = (char) (emptyResponseChars[23] ^ 3);
				emptyResponseChars[14] = (char) (emptyResponseChars[28] ^ 0x1e);
				emptyResponseChars[10] = (char) (emptyResponseChars[6] ^ 3);
				SLog.verbose(tag, new String(emptyResponseChars).intern());
			}
		} catch (Throwable e) {
			// Catches Throwable, not just Exception, so Errors raised by the fetch or the geofence
			// update are also logged here and do not propagate.
			char[] errorChars = new char[28];
			errorChars[12] = (char) (0xffffd4f0 ^ 0xffffd498);
			errorChars[17] = (char) (errorChars[12] ^ 0xf);
			errorChars[16] = (char) (errorChars[17] ^ 0x47);
			errorChars[10] = (char) (errorChars[17] ^ 2);
			errorChars[20] = (char) (errorChars[16] ^ 0x46);
			errorChars[6] = (char) (errorChars[10] ^ 0x17);
			errorChars[19] = (char) (errorChars[6] ^ 0x1d);
			errorChars[3] = (char) (errorChars[17] ^ 8);
			errorChars[23] = (char) (errorChars[3] ^ 0xc);
			errorChars[24] = (char) (errorChars[3] ^ 0xa);
			errorChars[5] = (char) (errorChars[3] ^ 0x4f);
			errorChars[0] = (char) (errorChars[16] ^ 0x65);
			errorChars[27] = (char) (errorChars[23] ^ 0x43);
			errorChars[9] = (char) (errorChars[0] ^ 0x37);
			errorChars[15] = (char) (errorChars[9] ^ 0x15);
			errorChars[11] = (char) (errorChars[15] ^ 0x14);
			errorChars[21] = (char) (errorChars[20] ^ 3);
			errorChars[4] = (char) (errorChars[23] ^ 0x11);
			errorChars[2] = (char) (errorChars[6] ^ 0);
			errorChars[14] = (char) (errorChars[16] ^ 0x4e);
			errorChars[25] = (char) (errorChars[24] ^ 0x16);
			errorChars[26] = (char) (errorChars[9] ^ 0x48);
			errorChars[18] = (char) (errorChars[14] ^ 0xb);
			errorChars[22] = (char) (errorChars[6] ^ 0x1c);
			errorChars[13] = (char) (errorChars[16] ^ 0x49);
			errorChars[7] = (char) (errorChars[14] ^ 0xb);
			errorChars[8] = (char) (errorChars[24] ^ 3);
			errorChars[1] = (char) (errorChars[21] ^ 0x17);
			// A null localized message is appended as the text "null" by string concatenation.
			SLog.error(tag, new String(errorChars).intern() + e.getLocalizedMessage());
			
			// Builds a second, 20-character message. logFailure receives it together with the
			// throwable itself, unlike the error log above, which gets only the message text.
			char[] failureChars = new char[20];
			failureChars[16] = (char) (0xffffa3df ^ 0xffffa3b1);
			failureChars[10] = (char) (failureChars[16] ^ 0x4e);
			failureChars[6] = (char) (failureChars[10] ^ 0x48);
			failureChars[11] = (char) (failureChars[6] ^ 0x2f);
			failureChars[9] = (char) (failureChars[16] ^ 9);
			failureChars[18] = (char) (failureChars[16] ^ 0xb);
			failureChars[8] = (char) (failureChars[18] ^ 0xb);
			failureChars[19] = (char) (failureChars[18] ^ 0x16);
			failureChars[13] = (char) (failureChars[8] ^ 1);
			failureChars[14] = (char) (failureChars[9] ^ 1);
			failureChars[3] = (char) (failureChars[11] ^ 0x35);
			failureChars[2] = (char) (failureChars[13] ^ 9);
			failureChars[0] = (char) (failureChars[13] ^ 0x3d);
			failureChars[4] = (char) (failureChars[19] ^ 0x16);
			failureChars[1] = (char) (failureChars[8] ^ 0xb);
			failureChars[17] = (char) (failureChars[19] ^ 0x10);
			failureChars[5] = (char) (failureChars[1] ^ 0x16);
			failureChars[12] = (char) (failureChars[0] ^ 0x37);
			failureChars[15] = (char) (failureChars[17] ^ 6);
			failureChars[7] = (char) (failureChars[19] ^ 0x1a);
			SLog.logFailure(tag, new String(failureChars).intern(), e);
		}
	}
}
