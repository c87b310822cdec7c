/*
 * Acts as the concrete collector behind SASCollector. It holds application-wide state: the
 * Application, a private preferences file, the environment, an activity lifecycle listener,
 * session data, a task executor and a Properties set used for configuration. init() fills that
 * state and raises the running flag last; the calls that write preferences, queue events or pause
 * tracking test isEnabled() first, because those fields are null before init. Events from
 * trackEvent, trackEvent2, addEvent, setPushToken and onBeaconFound all reach queueEvents, which
 * wraps them in a QueueEventTask and submits it through getInternalInstance() to the executor.
 * identify() checks SessionData to skip a repeated identity and otherwise queues an IdentityTask.
 * reset() lowers the flag and clears offline events, lifecycle callbacks, geofences and session
 * data, while most messages are built at run time from XOR-derived character arrays.
 */
package com.ralnoro.mkt.mobile.sdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralnoro.ia.android.sdk.SASCollectorAdData;
import com.ralnoro.mkt.mobile.sdk.beacon.BeaconScanListener;
import com.ralnoro.mkt.mobile.sdk.domain.SimpleBeacon;
import com.ralnoro.mkt.mobile.sdk.beacon.BeaconScanFactory;
import com.ralnoro.mkt.mobile.sdk.beacon.Beacon;
import com.ralnoro.mkt.mobile.sdk.domain.AppEnvironment;
import com.ralnoro.mkt.mobile.sdk.domain.SessionData;
import com.ralnoro.mkt.mobile.sdk.iam.MobileMessageHelper;
import com.ralnoro.mkt.mobile.sdk.iam.SASMobileMessagingDelegate2;
import com.ralnoro.mkt.mobile.sdk.id.IDProvider;
import com.ralnoro.mkt.mobile.sdk.id.UUIDProvider;
import com.ralnoro.mkt.mobile.sdk.loc.LocationHelper;
import com.ralnoro.mkt.mobile.sdk.tasks.BaseSASCollectorTask;
import com.ralnoro.mkt.mobile.sdk.tasks.SASCollectorExecutor;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import android.app.Activity;
import android.content.res.Configuration;
import com.ralnoro.mkt.mobile.sdk.domain.MobileEvent;
import com.ralnoro.mkt.mobile.sdk.loc.GeofenceManager;
import com.ralnoro.mkt.mobile.sdk.offline.OfflineEventManager;
import com.ralnoro.mkt.mobile.sdk.tasks.IdentityTask;
import com.ralnoro.mkt.mobile.sdk.tasks.QueueEventTask;
import com.ralnoro.mkt.mobile.sdk.util.StringUtil;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

/**
 * Implements BeaconScanListener so this object can be handed to BeaconScanFactory as the listener
 * for scans it starts; found beacons come back through onBeaconFound().
 */
public class InternalSingleton extends SASCollector implements BeaconScanListener {
	/**
	 * Set true only at the end of init() and false only at the start of reset(); isEnabled() and
	 * isInitialized() both return it. Being an AtomicBoolean, a value set on one thread is seen by
	 * later reads on other threads.
	 */
	private AtomicBoolean running = new AtomicBoolean(false);
	/**
	 * Delays handed out by getBackoffDelays(); the constructor fixes them at 500 and 1000, and
	 * nothing in this class reassigns the field afterwards.
	 */
	private List<Integer> retryDelays;

	/**
	 * Null until init() stores the application context; reset() leaves it set, and both the
	 * geofence-clearing task and each IdentityTask read it.
	 */
	private Application application;
	/**
	 * Created and registered in init(); reset() unregisters it but keeps the reference, so
	 * getCurrentActivity() can still consult it afterwards, and onConfigChanged() relies on
	 * isEnabled() rather than a null check.
	 */
	private ActivityLifecycleListener lifecycleListener;
	private LocationHelper locationHelper;
	private IDProvider idProvider;
	private SASMobileMessagingDelegate2 messagingDelegate;
	private SASCollector.EventCallback eventCallback;
	private SASCollector.GeofenceCallback geofenceCallback;
	/**
	 * Opened in init() as the private file "sas_collector"; it is null before that, which is why
	 * setLogLevel, setRegionCode and isPreferenceEnabled touch it only when isEnabled() is true.
	 */
	private SharedPreferences preferences;
	/**
	 * Built by AppEnvironment.initialize in init(); reset() queues geofence clearing only when
	 * this is non-null and reports Play services.
	 */
	private AppEnvironment appEnvironment;
	/**
	 * Stored by registerDeviceToken, which setAppKey reaches, and returned by getToken(); reset()
	 * does not clear it.
	 */
	private String appKey;
	/**
	 * Returned by getAppId() and passed into each IdentityTask; the constructor sets it to null.
	 */
	private String clientId;
	/**
	 * Starts empty in the constructor. readProperty, readIntProperty, readIntegerProperty,
	 * getAccountId and getUserId all look values up here, so with an empty set they return their
	 * defaults or null.
	 */
	private Properties properties;
	/**
	 * Gates startBeaconScan(); the constructor sets it false.
	 */
	private boolean beaconsEnabled;
	/**
	 * init() sets both true; isPaused() reports the negation of active, and reset() leaves both as
	 * they are.
	 */
	private boolean active, started;
	/**
	 * Raised by init() and reported by isReady2(). Unlike running, reset() does not lower it, so
	 * it stays true after a reset.
	 */
	private boolean configured;
	/**
	 * Handed out by getStorageDir(); the constructor sets it null.
	 */
	private File cacheFile;
	/**
	 * Created on the first getJsonHandler() call and reused afterwards.
	 */
	private JsonHandler jsonHandler;

	/**
	 * Runs the tasks submitted through getExecutor() or executeTask(): queued events, identity
	 * requests, beacon scans and the geofence clearing started by reset().
	 */
	private SASCollectorExecutor executor;
	/**
	 * Static, so one pending task is shared by all instances; cancelScheduledTask() cancels it and
	 * sets it back to null.
	 */
	private static ScheduledFuture<?> scheduledTask;
	/**
	 * Holds the session identifiers and the last identity sent by identify(); reset() clears its
	 * contents but keeps the same object.
	 */
	private SessionData sessionData;

	/**
	 * Created on the first getMessageHelper() call and reused afterwards.
	 */
	private MobileMessageHelper messageHelper;
	/**
	 * Filled by cacheSpotData() and keyed by spot ID; a second put for the same ID replaces the
	 * earlier SpotData.
	 */
	private Map<String, SASCollectorAdData.SpotData> spotDataMap;

	/**
	 * Only the executor, session data, ID provider, properties and spot data map are created here;
	 * application, preferences, environment and the cache file stay null and the flags stay false
	 * until later setup.
	 */
	InternalSingleton() {
		clientId = null;
		application = null;
		lifecycleListener = null;
		preferences = null;
		appEnvironment = null;
		beaconsEnabled = false;
		active = started = false;
		// Arrays.asList returns a fixed-size list, so callers of getBackoffDelays() can replace
		// entries with set(), but adding or removing throws UnsupportedOperationException.
		retryDelays = Arrays.asList(500, 1000);
		configured = false;
		cacheFile = null;
		// The executor exists from construction, so tasks can be submitted before init();
		// queueEvents still refuses events until isEnabled() is true.
		executor = new SASCollectorExecutor();
		sessionData = new SessionData();
		idProvider = new UUIDProvider();
		properties = new Properties();
		spotDataMap = new HashMap<String, SASCollectorAdData.SpotData>();
	}

	// Returns an error message, or null when both values are present and the collector is enabled.
	private String resolveKey(String p1, String p2) {
		// Validation for identify(). A disabled collector is rejected before the values are looked
		// at, so an uninitialised collector reports this error even for valid input.
		if (!isEnabled()) {
			// The 31-character message is filled in place: slot 26 gets a fixed code and every
			// other slot is an earlier-filled slot XORed with a small constant. The statements
			// must stay in this order, because a slot read before it is written still holds the
			// zero character.
			char[] chars = new char[31];
			chars[26] = (char) (0xffffd06c ^ 0xffffd000);
			chars[28] = (char) (chars[26] ^ 0x16);
			chars[8] = (char) (chars[26] ^ 0xf);
			chars[3] = (char) (chars[26] ^ 0x2f);
			chars[10] = (char) (chars[26] ^ 3);
			chars[7] = (char) (chars[26] ^ 9);
			chars[4] = (char) (chars[8] ^ 0xc);
			chars[30] = (char) (chars[4] ^ 0xb);
			chars[23] = (char) (chars[3] ^ 0x37);
			chars[22] = (char) (chars[26] ^ 5);
			chars[21] = (char) (chars[28] ^ 0x14);
			chars[20] = (char) (chars[8] ^ 0xa);
			chars[0] = (char) (chars[30] ^ 0x37);
			chars[12] = (char) (chars[3] ^ 0x63);
			chars[5] = (char) (chars[20] ^ 5);
			chars[18] = (char) (chars[7] ^ 0x11);
			chars[29] = (char) (chars[21] ^ 0xb);
			chars[1] = (char) (chars[18] ^ 0x35);
			chars[13] = (char) (chars[23] ^ 0x1d);
			chars[25] = (char) (chars[4] ^ 0xe);
			chars[11] = (char) (chars[23] ^ 6);
			chars[2] = (char) (chars[8] ^ 0x30);
			chars[14] = (char) (chars[20] ^ 0x1a);
			chars[24] = (char) (chars[18] ^ 0x1d);
			chars[17] = (char) (chars[2] ^ 0x3c);
			chars[15] = (char) (chars[21] ^ 0x4e);
			chars[16] = (char) (chars[21] ^ 0);
			chars[27] = (char) (chars[3] ^ 0x2a);
			chars[6] = (char) (chars[1] ^ 0x2d);
			chars[9] = (char) (chars[14] ^ 7);
			chars[19] = (char) (chars[11] ^ 0x52);
			// intern() hands back the pooled instance, so repeated failures return the same String
			// object.
			return new String(chars).intern();
		} else
		if (p1 != null && p2 != null && !p1.trim().isEmpty() && !p2.trim().isEmpty()) {
			// Null signals valid input, and identify() goes on only on null.
			return null;
		} else {
			// Second failure text, 43 characters long, built the same way starting from slot 34's
			// fixed code.
			char[] chars = new char[43];
			chars[34] = (char) (0x4edb ^ 0x4efb);
			chars[5] = (char) (chars[34] ^ 0x49);
			chars[22] = (char) (chars[34] ^ 0x48);
			chars[14] = (char) (chars[5] ^ 5);
			chars[30] = (char) (chars[14] ^ 0x18);
			chars[20] = (char) (chars[30] ^ 0x1d);
			chars[15] = (char) (chars[20] ^ 5);
			chars[2] = (char) (chars[22] ^ 0xd);
			chars[9] = (char) (chars[15] ^ 5);
			chars[21] = (char) (chars[15] ^ 0x18);
			chars[33] = (char) (chars[30] ^ 0x11);
			chars[41] = (char) (chars[33] ^ 0x10);
			chars[26] = (char) (chars[14] ^ 0x1c);
			chars[25] = (char) (chars[15] ^ 1);
			chars[16] = (char) (chars[22] ^ 0xd);
			chars[13] = (char) (chars[34] ^ 0x41);
			chars[27] = (char) (chars[26] ^ 4);
			chars[12] = (char) (chars[2] ^ 6);
			chars[36] = (char) (chars[30] ^ 6);
			chars[19] = (char) (chars[15] ^ 0x1b);
			chars[28] = (char) (chars[41] ^ 0xc);
			chars[3] = (char) (chars[13] ^ 0xf);
			chars[42] = (char) (chars[16] ^ 0);
			chars[10] = (char) (chars[22] ^ 0x1b);
			chars[1] = (char) (chars[21] ^ 0x10);
			chars[32] = (char) (chars[16] ^ 0x15);
			chars[40] = (char) (chars[27] ^ 0x18);
			chars[6] = (char) (chars[19] ^ 3);
			chars[38] = (char) (chars[15] ^ 0x1a);
			chars[39] = (char) (chars[34] ^ 0x41);
			chars[18] = (char) (chars[21] ^ 0x54);
			chars[29] = (char) (chars[25] ^ 0x4d);
			chars[4] = (char) (chars[40] ^ 0x18);
			chars[0] = (char) (chars[2] ^ 0x2c);
			chars[23] = (char) (chars[18] ^ 0);
			chars[35] = (char) (chars[42] ^ 0xa);
			chars[7] = (char) (chars[40] ^ 0x15);
			chars[8] = (char) (chars[41] ^ 0x55);
			chars[31] = (char) (chars[8] ^ 0x59);
			chars[17] = (char) (chars[26] ^ 0x14);
			chars[24] = (char) (chars[18] ^ 0x45);
			chars[11] = (char) (chars[16] ^ 0x45);
			chars[37] = (char) (chars[31] ^ 0x59);
			return new String(chars).intern();
		}
	}

	/**
	 * The annotation only silences lint's obsolete-SDK-level warning; the method itself returns
	 * true unconditionally.
	 */
	@SuppressLint("ObsoleteSdkInt")
	public static boolean isSdkSupported() {
		return true;
	}

	/**
	 * Static entry used by queueEvents(). It resolves the shared instance first, so when
	 * getInternalInstance() returns null, the getExecutor() call throws NullPointerException
	 * instead of running the task.
	 */
	public static void executeTask(BaseSASCollectorTask task) {
		getInternalInstance().getExecutor().execute(task);
	}

	/**
	 * Returns getInstance() cast to this class. When there is no instance, or it is of another
	 * type, it logs an error and returns null.
	 */
	public static InternalSingleton getInternalInstance() {
		// Starts as null, so both failure branches fall through to return null after logging.
		InternalSingleton temp = null;
		SASCollector collector = getInstance();
		// No collector is registered yet, so an error is logged from a 38-character built message
		// and null is returned.
		if (collector == null) {
			char[] chars = new char[38];
			chars[26] = (char) (0xffffe189 ^ 0xffffe1e0);
			chars[14] = (char) (chars[26] ^ 7);
			chars[34] = (char) (chars[26] ^ 0x13);
			chars[28] = (char) (chars[14] ^ 7);
			chars[18] = (char) (chars[14] ^ 0);
			chars[10] = (char) (chars[28] ^ 6);
			chars[29] = (char) (chars[14] ^ 0x1a);
			chars[12] = (char) (chars[26] ^ 0x49);
			chars[2] = (char) (chars[34] ^ 0x29);
			chars[5] = (char) (chars[29] ^ 0x18);
			chars[25] = (char) (chars[18] ^ 0x4e);
			chars[27] = (char) (chars[26] ^ 7);
			chars[32] = (char) (chars[5] ^ 0);
			chars[24] = (char) (chars[29] ^ 0);
			chars[6] = (char) (chars[24] ^ 0x18);
			chars[0] = (char) (chars[6] ^ 0x3f);
			chars[4] = (char) (chars[6] ^ 3);
			chars[8] = (char) (chars[26] ^ 0xa);
			chars[36] = (char) (chars[27] ^ 0xa);
			chars[7] = (char) (chars[36] ^ 1);
			chars[19] = (char) (chars[34] ^ 0x19);
			chars[16] = (char) (chars[6] ^ 0x18);
			chars[1] = (char) (chars[5] ^ 0x2d);
			chars[22] = (char) (chars[7] ^ 0xb);
			chars[11] = (char) (chars[34] ^ 8);
			chars[3] = (char) (chars[29] ^ 0x37);
			chars[30] = (char) (chars[24] ^ 0x1d);
			chars[23] = (char) (chars[2] ^ 0x3c);
			chars[37] = (char) (chars[12] ^ 0xe);
			chars[17] = (char) (chars[27] ^ 0xf);
			chars[15] = (char) (chars[14] ^ 0x1d);
			chars[35] = (char) (chars[2] ^ 0x36);
			chars[21] = (char) (chars[7] ^ 0x45);
			chars[20] = (char) (chars[15] ^ 0x16);
			chars[9] = (char) (chars[36] ^ 0x10);
			chars[31] = (char) (chars[0] ^ 0x32);
			chars[13] = (char) (chars[14] ^ 7);
			chars[33] = (char) (chars[37] ^ 0x47);
			SLog.error(TAG, new String(chars).intern());
		} else if (collector instanceof InternalSingleton) {
			temp = (InternalSingleton) collector;
		} else {
			char[] chars = new char[31];
			chars[25] = (char) (0x3bda ^ 0x3bb6);
			chars[24] = (char) (chars[25] ^ 0xf);
			chars[9] = (char) (chars[24] ^ 7);
			chars[17] = (char) (chars[24] ^ 0xf);
			chars[12] = (char) (chars[25] ^ 0x2d);
			chars[15] = (char) (chars[24] ^ 0xc);
			chars[4] = (char) (chars[17] ^ 0x1c);
			chars[13] = (char) (chars[12] ^ 0x12);
			chars[3] = (char) (chars[13] ^ 0x2b);
			chars[28] = (char) (chars[9] ^ 0x17);
			chars[7] = (char) (chars[3] ^ 0xc);
			chars[2] = (char) (chars[13] ^ 0x36);
			chars[14] = (char) (chars[13] ^ 0x10);
			chars[30] = (char) (chars[13] ^ 0x73);
			chars[22] = (char) (chars[28] ^ 1);
			chars[26] = (char) (chars[2] ^ 4);
			chars[19] = (char) (chars[22] ^ 0x11);
			chars[11] = (char) (chars[14] ^ 0x10);
			chars[16] = (char) (chars[4] ^ 0x1c);
			chars[6] = (char) (chars[30] ^ 0x43);
			chars[23] = (char) (chars[13] ^ 0x73);
			chars[18] = (char) (chars[23] ^ 0x45);
			chars[21] = (char) (chars[14] ^ 0x2c);
			chars[5] = (char) (chars[24] ^ 6);
			chars[0] = (char) (chars[4] ^ 0x25);
			chars[27] = (char) (chars[7] ^ 7);
			chars[10] = (char) (chars[18] ^ 0x45);
			chars[8] = (char) (chars[2] ^ 0);
			chars[20] = (char) (chars[16] ^ 0x18);
			chars[1] = (char) (chars[8] ^ 0xb);
			chars[29] = (char) (chars[14] ^ 0x79);
			// The runtime class name is appended so the log shows which SASCollector subclass was
			// registered instead.
			SLog.error(TAG, new String(chars).intern() + collector.getClass().getName());
		}
		return temp;
	}

	/**
	 * Splits a delimited string of integers. The pattern is applied with replaceAll, so every
	 * match is rewritten to the separator first, and split() then cuts on that separator as a
	 * regular expression. A null argument throws NullPointerException at replaceAll.
	 */
	private List<Integer> parseIntList(String list) {
		// Both the regular expression and the separator are rebuilt from character codes on every
		// call.
		char[] patternChars = new char[7];
		patternChars[4] = (char) (0x14d7 ^ 0x148b);
		patternChars[5] = (char) (patternChars[4] ^ 0x2f);
		patternChars[0] = (char) (patternChars[4] ^ 0);
		patternChars[2] = (char) (patternChars[4] ^ 0x76);
		patternChars[3] = (char) (patternChars[5] ^ 0x5f);
		patternChars[6] = (char) (patternChars[5] ^ 0x59);
		patternChars[1] = (char) (patternChars[2] ^ 0x59);
		// intern() returns the pooled copy, so every call yields the same pattern String object
		// even though the array is rebuilt.
		String pattern = new String(patternChars).intern();
		char[] separatorChars = {(char) (0xffffae45 ^ 0xffffae69)};
		String separator = new String(separatorChars).intern();
		list = list.replaceAll(pattern, separator);
		String[] parts = list.split(separator);
		// split() drops trailing empty strings, so input made up only of separators gives zero
		// parts and this returns null rather than an empty list.
		if (parts.length == 0) {
			return null;
		}
		List<Integer> temp = new ArrayList<Integer>(parts.length);
		// All-or-nothing: any part that Integer.parseInt rejects, such as an empty part between
		// two separators or text with letters, empties the whole list. Parts "500" and "1000" give
		// [500, 1000], while "500" and "x" give an empty list.
		try {
			for (String part : parts) {
				temp.add(Integer.parseInt(part));
			}
		} catch (Exception e) {
			temp.clear();
		}
		// Callers therefore see three outcomes: null, an empty list, or a list with every part
		// parsed.
		return temp;
	}

	/**
	 * Cancels the shared scheduled task if one is pending and then clears the static reference, so
	 * later calls only log.
	 */
	public void cancelScheduledTask() {
		char[] chars = new char[17];
		chars[15] = (char) (0xffffd86d ^ 0xffffd80c);
		chars[13] = (char) (chars[15] ^ 0x32);
		chars[11] = (char) (chars[13] ^ 0x3c);
		chars[9] = (char) (chars[11] ^ 0xe);
		chars[3] = (char) (chars[13] ^ 0x32);
		chars[2] = (char) (chars[13] ^ 0x20);
		chars[8] = (char) (chars[15] ^ 4);
		chars[5] = (char) (chars[8] ^ 9);
		chars[0] = (char) (chars[8] ^ 1);
		chars[4] = (char) (chars[11] ^ 0xd);
		chars[16] = (char) (chars[15] ^ 0xf);
		chars[14] = (char) (chars[9] ^ 2);
		chars[6] = (char) (chars[15] ^ 4);
		chars[1] = (char) (chars[0] ^ 0xd);
		chars[10] = (char) (chars[0] ^ 7);
		chars[12] = (char) (chars[10] ^ 0xd);
		chars[7] = (char) (chars[15] ^ 0x23);
		// The empty argument array means no format arguments are substituted into this verbose
		// message.
		SLog.verbose(TAG, new String(chars).intern(), new Object[0]);
		// cancel(false) lets a run already in progress finish rather than interrupting it. It
		// returns false when the task has already completed or been cancelled, and that case is
		// logged as an error.
		if (scheduledTask != null) {
			if (!scheduledTask.cancel(false)) {
				char[] failedChars = new char[29];
				failedChars[22] = (char) (0xffffdb9a ^ 0xffffdbf4);
				failedChars[15] = (char) (failedChars[22] ^ 2);
				failedChars[27] = (char) (failedChars[15] ^ 2);
				failedChars[12] = (char) (failedChars[27] ^ 0);
				failedChars[13] = (char) (failedChars[27] ^ 0xd);
				failedChars[24] = (char) (failedChars[12] ^ 0x1d);
				failedChars[20] = (char) (failedChars[24] ^ 0x10);
				failedChars[19] = (char) (failedChars[24] ^ 0x12);
				failedChars[18] = (char) (failedChars[19] ^ 4);
				failedChars[1] = (char) (failedChars[15] ^ 0xd);
				failedChars[25] = (char) (failedChars[19] ^ 2);
				failedChars[21] = (char) (failedChars[13] ^ 0xc);
				failedChars[14] = (char) (failedChars[15] ^ 9);
				failedChars[23] = (char) (failedChars[12] ^ 0x4e);
				failedChars[5] = (char) (failedChars[13] ^ 7);
				failedChars[11] = (char) (failedChars[21] ^ 0xe);
				failedChars[26] = (char) (failedChars[15] ^ 0xd);
				failedChars[28] = (char) (failedChars[12] ^ 0x40);
				failedChars[9] = (char) (failedChars[24] ^ 0x53);
				failedChars[3] = (char) (failedChars[12] ^ 2);
				failedChars[10] = (char) (failedChars[11] ^ 2);
				failedChars[17] = (char) (failedChars[15] ^ 0xe);
				failedChars[4] = (char) (failedChars[11] ^ 4);
				failedChars[2] = (char) (failedChars[22] ^ 7);
				failedChars[8] = (char) (failedChars[23] ^ 0x4f);
				failedChars[16] = (char) (failedChars[24] ^ 0x53);
				failedChars[0] = (char) (failedChars[23] ^ 0x66);
				failedChars[7] = (char) (failedChars[21] ^ 0x1b);
				failedChars[6] = (char) (failedChars[10] ^ 0x43);
				// A failed cancel is only logged; the task keeps whatever state it already had.
				SLog.error(TAG, new String(failedChars).intern());

			} else {
				char[] cancelledChars = new char[20];
				cancelledChars[14] = (char) (0xffff92bf ^ 0xffff92d1);
				cancelledChars[4] = (char) (cancelledChars[14] ^ 1);
				cancelledChars[9] = (char) (cancelledChars[4] ^ 0xe);
				cancelledChars[7] = (char) (cancelledChars[9] ^ 0x12);
				cancelledChars[6] = (char) (cancelledChars[4] ^ 0x4f);
				cancelledChars[0] = (char) (cancelledChars[4] ^ 0x2d);
				cancelledChars[13] = (char) (cancelledChars[7] ^ 0x12);
				cancelledChars[10] = (char) (cancelledChars[0] ^ 0x2c);
				cancelledChars[19] = (char) (cancelledChars[4] ^ 0xb);
				cancelledChars[18] = (char) (cancelledChars[9] ^ 4);
				cancelledChars[2] = (char) (cancelledChars[9] ^ 0);
				cancelledChars[8] = (char) (cancelledChars[4] ^ 0xc);
				cancelledChars[11] = (char) (cancelledChars[2] ^ 0x41);
				cancelledChars[3] = (char) (cancelledChars[0] ^ 0x21);
				cancelledChars[12] = (char) (cancelledChars[13] ^ 2);
				cancelledChars[16] = (char) (cancelledChars[9] ^ 4);
				cancelledChars[1] = (char) (cancelledChars[8] ^ 6);
				cancelledChars[15] = (char) (cancelledChars[14] ^ 0xd);
				cancelledChars[5] = (char) (cancelledChars[12] ^ 0xd);
				cancelledChars[17] = (char) (cancelledChars[15] ^ 0xf);
				SLog.verbose(TAG, new String(cancelledChars).intern());
			}
			// Cleared in both branches, so a task that could not be cancelled is not tried again
			// on the next call.
			scheduledTask = null;
		}

	}



    /**
     * Null until init() runs.
     */
    public Application getApplication2() {
        return application;
    }

    public SASCollector.GeofenceCallback getGeofenceCallback() {
        return geofenceCallback;
    }

    public SASCollector.EventCallback getEventCallback() {
        return eventCallback;
    }

    /**
     * Built on first use and cached in the field, so later calls return the same handler.
     */
    public JsonHandler getJsonHandler() {
        if (jsonHandler == null) {
            jsonHandler = new JsonHandler();
        }
        return jsonHandler;
    }

    public MobileMessageHelper getMessageHelper(){
        if (messageHelper == null) {
            messageHelper = new MobileMessageHelper();
        }
        return messageHelper;
    }
    
    public AppEnvironment getAppEnvironment() {
        return appEnvironment;
    }

    /**
     * Returns the app key last passed to setAppKey(), or null before any call.
     */
    public String getToken(){
        return appKey;
    }
    
    /**
     * Read an integer property from the properties collection, returning the
     * default value if the property is missing or not an integer.
     */
    public Integer readIntegerProperty(String key, Integer defaultVal) {
        // Properties.getProperty with a null default returns null for a missing key, which is
        // mapped to defaultVal without logging.
        String value = null;
        try {
            value = properties.getProperty(key, null);
            if (value == null) {
                return defaultVal;
            }
            // Integer.parseInt accepts only an optional sign and decimal digits. " 42" with a
            // leading space or "4.2" throws and lands in the catch below.
            return Integer.parseInt(value);
        } catch (NumberFormatException ne) {
            // The catch logs at error level and returns defaultVal; value is declared outside the
            // try so the log line can include the text that failed to parse.
            char[] chars = new char[57];
            chars[8] = (char) (0x31a6 ^ 0x31d4);
            chars[37] = (char) (chars[8] ^ 0x14);
            chars[38] = (char) (chars[8] ^ 0x1b);
            chars[4] = (char) (chars[8] ^ 0);
            chars[6] = (char) (chars[38] ^ 0x19);
            chars[0] = (char) (chars[4] ^ 0x37);
            chars[43] = (char) (chars[8] ^ 6);
            chars[32] = (char) (chars[4] ^ 0x1c);
            chars[47] = (char) (chars[37] ^ 0x46);
            chars[33] = (char) (chars[6] ^ 0x50);
            chars[11] = (char) (chars[0] ^ 0x2b);
            chars[34] = (char) (chars[32] ^ 0xd);
            chars[28] = (char) (chars[0] ^ 0x20);
            chars[48] = (char) (chars[33] ^ 0x50);
            chars[36] = (char) (chars[43] ^ 0x1a);
            chars[26] = (char) (chars[47] ^ 0x45);
            chars[45] = (char) (chars[11] ^ 1);
            chars[1] = (char) (chars[38] ^ 0x1b);
            chars[10] = (char) (chars[6] ^ 0x19);
            chars[14] = (char) (chars[45] ^ 0xa);
            chars[44] = (char) (chars[11] ^ 7);
            chars[39] = (char) (chars[1] ^ 0x15);
            chars[13] = (char) (chars[10] ^ 0x49);
            chars[29] = (char) (chars[4] ^ 0);
            chars[56] = (char) (chars[28] ^ 0x45);
            chars[55] = (char) (chars[0] ^ 0x3c);
            chars[30] = (char) (chars[56] ^ 0);
            chars[15] = (char) (chars[47] ^ 0x58);
            chars[42] = (char) (chars[33] ^ 0x41);
            chars[12] = (char) (chars[55] ^ 0x1e);
            chars[17] = (char) (chars[15] ^ 0x1d);
            chars[2] = (char) (chars[48] ^ 2);
            chars[53] = (char) (chars[48] ^ 2);
            chars[7] = (char) (chars[53] ^ 0x13);
            chars[21] = (char) (chars[4] ^ 0x16);
            chars[31] = (char) (chars[28] ^ 0xc);
            chars[46] = (char) (chars[32] ^ 0);
            chars[5] = (char) (chars[47] ^ 0);
            chars[16] = (char) (chars[38] ^ 0x19);
            chars[23] = (char) (chars[15] ^ 0x11);
            chars[27] = (char) (chars[39] ^ 0);
            chars[49] = (char) (chars[6] ^ 2);
            chars[25] = (char) (chars[43] ^ 0);
            chars[35] = (char) (chars[4] ^ 0x1d);
            chars[41] = (char) (chars[36] ^ 0x1c);
            chars[40] = (char) (chars[55] ^ 0xc);
            chars[52] = (char) (chars[31] ^ 0xc);
            chars[19] = (char) (chars[34] ^ 0x17);
            chars[54] = (char) (chars[17] ^ 0x11);
            chars[50] = (char) (chars[16] ^ 0x1f);
            chars[18] = (char) (chars[28] ^ 6);
            chars[20] = (char) (chars[33] ^ 0x45);
            chars[51] = (char) (chars[52] ^ 0x15);
            chars[24] = (char) (chars[29] ^ 0x1c);
            chars[9] = (char) (chars[28] ^ 0x16);
            chars[3] = (char) (chars[38] ^ 6);
            chars[22] = (char) (chars[28] ^ 0x45);
            String message = new String(chars).intern();
            char[] separator = {(char) (0x5f93 ^ 0x5fb3)};
            // The log line is the message, then the key, then a one-character separator, then the
            // raw value.
            SLog.error(TAG, message + key + new String(separator).intern() + value);
            return defaultVal;
        }
    }

    
    /**
     * Read a property from the properties collection, returning the
     * default value if the property is missing from the collection.
     */
    public String readProperty(String key, String defaultVal) {
        // Direct lookup with no parsing. defaultVal is returned only when the key is absent, so an
        // empty stored value comes back as an empty string.
        return properties.getProperty(key, defaultVal);
    }
    
    
    /**
     * Primitive twin of readIntegerProperty. It reads through readProperty, logs a bad number at
     * notice level rather than error, and cannot return null.
     */
    public int readIntProperty(String key, int defaultVal) {
        String value = readProperty(key, null);
        if (value == null) {
            return defaultVal;
        } else {
            try {
                // A stored "30" returns 30, while "30s" throws NumberFormatException, is logged
                // with the key and value, and defaultVal is returned.
                return Integer.parseInt(value);
            } catch (NumberFormatException ex) {
                char[] chars = new char[39];
                chars[25] = (char) (0xffffd221 ^ 0xffffd254);
                chars[15] = (char) (chars[25] ^ 0x12);
                chars[26] = (char) (chars[25] ^ 7);
                chars[31] = (char) (chars[25] ^ 0x1b);
                chars[37] = (char) (chars[31] ^ 0xb);
                chars[30] = (char) (chars[15] ^ 8);
                chars[6] = (char) (chars[37] ^ 6);
                chars[16] = (char) (chars[6] ^ 6);
                chars[29] = (char) (chars[15] ^ 0xe);
                chars[7] = (char) (chars[31] ^ 0x1a);
                chars[5] = (char) (chars[26] ^ 0x17);
                chars[38] = (char) (chars[6] ^ 0x43);
                chars[12] = (char) (chars[37] ^ 0xb);
                chars[19] = (char) (chars[37] ^ 6);
                chars[1] = (char) (chars[29] ^ 7);
                chars[24] = (char) (chars[30] ^ 8);
                chars[22] = (char) (chars[6] ^ 5);
                chars[4] = (char) (chars[37] ^ 0x15);
                chars[11] = (char) (chars[30] ^ 6);
                chars[3] = (char) (chars[1] ^ 0x16);
                chars[9] = (char) (chars[15] ^ 3);
                chars[35] = (char) (chars[15] ^ 0xb);
                chars[33] = (char) (chars[30] ^ 0x19);
                chars[32] = (char) (chars[22] ^ 0x46);
                chars[2] = (char) (chars[5] ^ 0);
                chars[13] = (char) (chars[2] ^ 0x11);
                chars[14] = (char) (chars[29] ^ 0xc);
                chars[27] = (char) (chars[29] ^ 8);
                chars[0] = (char) (chars[4] ^ 0x25);
                chars[17] = (char) (chars[37] ^ 0x17);
                chars[28] = (char) (chars[19] ^ 0x17);
                chars[36] = (char) (chars[30] ^ 0x1a);
                chars[34] = (char) (chars[38] ^ 0x41);
                chars[10] = (char) (chars[36] ^ 0x55);
                chars[23] = (char) (chars[31] ^ 7);
                chars[8] = (char) (chars[9] ^ 1);
                chars[20] = (char) (chars[5] ^ 0xa);
                chars[21] = (char) (chars[7] ^ 0x1a);
                chars[18] = (char) (chars[37] ^ 0x45);
                // Notice text for a value that did not parse, followed by the key, a one-character
                // separator and the value.
                String message = new String(chars).intern();
                char[] separator = {(char) (0xffffc4ff ^ 0xffffc4c2)};
                SLog.notice(TAG, message + key + new String(separator).intern() + value);
                return defaultVal;
            }
        }
    }

    /**
     * Returns the identifiers associated with this session.
     *
     * @return the identifiers as a {@link SessionData} instance.
     */
    public SessionData getSessionData() {
        // Returns the same SessionData object for the life of this instance; reset() clears its
        // contents in place.
        return sessionData;
    }

    /**
     * Returns the directory set to hold files for requests that need a little extra time delivering.
     * 
     * @return Directory reference to be used to cache messages for background delivery.
     */
    public File getStorageDir() {
        // Returns cacheFile, which the constructor leaves null.
        return cacheFile;
    }

    /**
	 * Get the currently tracked {@link Activity}.
	 * @return the activity, or null if none is tracked
	 */
	public Activity getCurrentActivity() {
		// The field is read once into a local, so the null check and the call use the same
		// reference even if the field changes in between.
		ActivityLifecycleListener listener = this.lifecycleListener;
		if (listener != null) {
			return listener.getCurrentActivity();
		} else {
			return null;
		}
	}

    /**
     * Returns the backoff delays to allow between retried requests.
     * 
     * @return List of Integer containing the backoff delays
     */
    public List<Integer> getBackoffDelays() {
        // The stored list itself is returned, so a set() by one caller changes the delays seen by
        // later callers too.
        return retryDelays;
    }

    public SASCollectorExecutor getExecutor() {
        return executor;
    }

	public boolean isInitialized() {
		// Same flag as isEnabled(): true from the end of init() until reset().
		return running.get();
	}

	/**
	 * @return whether the session, user and account identifiers are all present
	 */
	public boolean hasValidConfig() {
        // Checks run in the order session, user, account. The first one that StringUtil.isNotBlank
        // rejects logs its own error and returns false, so at most one error is logged per call.
        if (!StringUtil.isNotBlank(getSessionId())) {
            char[] chars = new char[25];
            chars[21] = (char) (0x4d45 ^ 0x4d24);
            chars[11] = (char) (chars[21] ^ 0x41);
            chars[10] = (char) (chars[11] ^ 0x4e);
            chars[1] = (char) (chars[10] ^ 0x1e);
            chars[6] = (char) (chars[1] ^ 0x11);
            chars[5] = (char) (chars[11] ^ 0x43);
            chars[3] = (char) (chars[1] ^ 0x1c);
            chars[0] = (char) (chars[1] ^ 0x31);
            chars[20] = (char) (chars[11] ^ 0x56);
            chars[19] = (char) (chars[1] ^ 0x1e);
            chars[14] = (char) (chars[21] ^ 0x41);
            chars[16] = (char) (chars[3] ^ 0x1f);
            chars[13] = (char) (chars[3] ^ 0x28);
            chars[8] = (char) (chars[11] ^ 0x49);
            chars[4] = (char) (chars[6] ^ 8);
            chars[24] = (char) (chars[1] ^ 0x14);
            chars[7] = (char) (chars[8] ^ 0x1d);
            chars[17] = (char) (chars[0] ^ 0x61);
            chars[18] = (char) (chars[17] ^ 0x49);
            chars[22] = (char) (chars[6] ^ 0xd);
            chars[2] = (char) (chars[3] ^ 0x1c);
            chars[23] = (char) (chars[14] ^ 0x49);
            chars[15] = (char) (chars[16] ^ 0x1a);
            chars[9] = (char) (chars[21] ^ 0xe);
            chars[12] = (char) (chars[10] ^ 0x27);
            // Each branch logs its own built error text before returning false, and the later IDs
            // are not examined.
            SLog.error(TAG, new String(chars).intern());
            return false;
        }
        // The user ID comes from the properties under the key built by charsFor(); see
        // getUserId().
        if (!StringUtil.isNotBlank(getUserId())) {
            char[] chars = new char[20];
            chars[12] = (char) (0x6f34 ^ 0x6f14);
            chars[13] = (char) (chars[12] ^ 0x49);
            chars[3] = (char) (chars[12] ^ 0x41);
            chars[4] = (char) (chars[3] ^ 0xf);
            chars[11] = (char) (chars[4] ^ 0x1d);
            chars[19] = (char) (chars[12] ^ 0x44);
            chars[18] = (char) (chars[19] ^ 0xd);
            chars[14] = (char) (chars[3] ^ 0xf);
            chars[8] = (char) (chars[3] ^ 0x25);
            chars[15] = (char) (chars[18] ^ 0x1f);
            chars[0] = (char) (chars[4] ^ 0x3a);
            chars[2] = (char) (chars[19] ^ 0xa);
            chars[10] = (char) (chars[8] ^ 0x2d);
            chars[5] = (char) (chars[3] ^ 0x15);
            chars[17] = (char) (chars[10] ^ 5);
            chars[1] = (char) (chars[10] ^ 0xc);
            chars[16] = (char) (chars[10] ^ 8);
            chars[9] = (char) (chars[5] ^ 0x54);
            chars[7] = (char) (chars[8] ^ 0xd);
            chars[6] = (char) (chars[14] ^ 0x4e);
            SLog.error(TAG, new String(chars).intern());
            return false;
        }
        // The account ID comes from the properties under the key built by keyCharsFor(); see
        // getAccountId().
        if (!StringUtil.isNotBlank(getAccountId())) {
            char[] chars = new char[21];
            chars[5] = (char) (0x1431 ^ 0x1454);
            chars[13] = (char) (chars[5] ^ 0x45);
            chars[1] = (char) (chars[13] ^ 0x41);
            chars[19] = (char) (chars[5] ^ 0xc);
            chars[17] = (char) (chars[1] ^ 0);
            chars[10] = (char) (chars[17] ^ 0x41);
            chars[14] = (char) (chars[1] ^ 8);
            chars[9] = (char) (chars[14] ^ 0x1b);
            chars[11] = (char) (chars[10] ^ 0x49);
            chars[12] = (char) (chars[14] ^ 0x1a);
            chars[3] = (char) (chars[14] ^ 0x49);
            chars[18] = (char) (chars[9] ^ 0x1e);
            chars[4] = (char) (chars[1] ^ 0x12);
            chars[20] = (char) (chars[5] ^ 1);
            chars[8] = (char) (chars[3] ^ 0x45);
            chars[6] = (char) (chars[9] ^ 0);
            chars[16] = (char) (chars[14] ^ 0x1f);
            chars[7] = (char) (chars[19] ^ 0x1f);
            chars[15] = (char) (chars[5] ^ 0xb);
            chars[0] = (char) (chars[11] ^ 0x3d);
            chars[2] = (char) (chars[0] ^ 0x33);
            SLog.error(TAG, new String(chars).intern());
            return false;
        }
        return true;
    }

    public boolean isPaused() {
        // The only assignments of active in this class are false in the constructor and true in
        // init(). So this returns true before init() and false after it, even across reset().
        return !active;
    }

    public boolean isPreferenceEnabled() {
        // When enabled, the flag is read under a key from decodeChars(), and a missing entry
        // counts as true.
        if (isEnabled()) {
            // Java evaluates the subtraction before the XOR, so the seed is (8 - 676630348) ^
            // 0xa562c507. Changing the expression changes the key and hides any value stored under
            // the old one.
            char[] keyChars = decodeChars(8 - 676630348 ^ 0xa562c507);
            // getBoolean returns the default true when the key is absent, so a device that never
            // stored the flag counts as enabled.
            return preferences.getBoolean(new String(keyChars).intern(), true);
        } else {
            // Before init(), preferences is null, so the method logs a notice and reports true,
            // the same answer as a missing entry.
            Object[] args = new Object[0];
            char[] chars = new char[77];
            chars[67] = (char) (0xffffcc5a ^ 0xffffcc35);
            chars[45] = (char) (chars[67] ^ 0x1b);
            chars[65] = (char) (chars[67] ^ 6);
            chars[14] = (char) (chars[65] ^ 0x1a);
            chars[0] = (char) (chars[65] ^ 0x3a);
            chars[38] = (char) (chars[45] ^ 0x11);
            chars[40] = (char) (chars[0] ^ 0x27);
            chars[30] = (char) (chars[67] ^ 0xb);
            chars[47] = (char) (chars[67] ^ 0x1d);
            chars[61] = (char) (chars[47] ^ 0x52);
            chars[57] = (char) (chars[0] ^ 0x27);
            chars[52] = (char) (chars[67] ^ 0x4f);
            chars[23] = (char) (chars[38] ^ 0x11);
            chars[8] = (char) (chars[38] ^ 6);
            chars[18] = (char) (chars[0] ^ 0x27);
            chars[42] = (char) (chars[45] ^ 0x54);
            chars[60] = (char) (chars[14] ^ 0x1d);
            chars[75] = (char) (chars[61] ^ 0x41);
            chars[29] = (char) (chars[23] ^ 0x11);
            chars[72] = (char) (chars[23] ^ 0x54);
            chars[32] = (char) (chars[29] ^ 0x45);
            chars[37] = (char) (chars[75] ^ 0xd);
            chars[74] = (char) (chars[67] ^ 3);
            chars[24] = (char) (chars[29] ^ 0xc);
            chars[33] = (char) (chars[75] ^ 0x14);
            chars[27] = (char) (chars[0] ^ 0x3a);
            chars[41] = (char) (chars[75] ^ 0xe);
            chars[44] = (char) (chars[8] ^ 6);
            chars[58] = (char) (chars[24] ^ 0);
            chars[1] = (char) (chars[58] ^ 0x28);
            chars[13] = (char) (chars[61] ^ 0x49);
            chars[11] = (char) (chars[29] ^ 0x17);
            chars[55] = (char) (chars[65] ^ 0xa);
            chars[66] = (char) (chars[1] ^ 0x35);
            chars[16] = (char) (chars[30] ^ 0xa);
            chars[21] = (char) (chars[18] ^ 0x1a);
            chars[53] = (char) (chars[18] ^ 0x18);
            chars[15] = (char) (chars[66] ^ 0x54);
            chars[43] = (char) (chars[30] ^ 0);
            chars[70] = (char) (chars[43] ^ 0xa);
            chars[51] = (char) (chars[37] ^ 9);
            chars[5] = (char) (chars[18] ^ 0x18);
            chars[7] = (char) (chars[30] ^ 1);
            chars[12] = (char) (chars[40] ^ 0x54);
            chars[36] = (char) (chars[70] ^ 0xc);
            chars[31] = (char) (chars[44] ^ 0x49);
            chars[64] = (char) (chars[42] ^ 0x4e);
            chars[20] = (char) (chars[14] ^ 0x1a);
            chars[69] = (char) (chars[67] ^ 6);
            chars[2] = (char) (chars[69] ^ 0x3a);
            chars[63] = (char) (chars[30] ^ 0xb);
            chars[26] = (char) (chars[18] ^ 0x18);
            chars[48] = (char) (chars[75] ^ 0xc);
            chars[56] = (char) (chars[1] ^ 0x20);
            chars[71] = (char) (chars[40] ^ 0x13);
            chars[35] = (char) (chars[60] ^ 0xf);
            chars[34] = (char) (chars[71] ^ 9);
            chars[76] = (char) (chars[72] ^ 0x47);
            chars[3] = (char) (chars[15] ^ 0x63);
            chars[10] = (char) (chars[75] ^ 0xe);
            chars[19] = (char) (chars[45] ^ 0x54);
            chars[9] = (char) (chars[75] ^ 0x15);
            chars[6] = (char) (chars[20] ^ 5);
            chars[73] = (char) (chars[9] ^ 0x12);
            chars[25] = (char) (chars[13] ^ 8);
            chars[59] = (char) (chars[40] ^ 0x1b);
            chars[22] = (char) (chars[64] ^ 7);
            chars[4] = (char) (chars[31] ^ 0x43);
            chars[54] = (char) (chars[20] ^ 6);
            chars[39] = (char) (chars[75] ^ 0x41);
            chars[17] = (char) (chars[53] ^ 3);
            chars[62] = (char) (chars[30] ^ 9);
            chars[28] = (char) (chars[74] ^ 0x16);
            chars[49] = (char) (chars[8] ^ 0xa);
            chars[68] = (char) (chars[41] ^ 0x1d);
            chars[50] = (char) (chars[57] ^ 0x1a);
            chars[46] = (char) (chars[19] ^ 0x45);
            SLog.notice(TAG, new String(chars).intern(), args);
            return true;
        }
        
    }
    private boolean active2 = false;

    @Override
    public String getAppId() {
        return clientId;
    }

    /**
     * Posts the action to the current activity's UI thread. Without a live activity, the action is
     * dropped after a notice and never runs.
     */
    public void runOnUiThread(Runnable action) {
        Activity activity = getCurrentActivity();
        // A finishing or destroyed activity is skipped as well, so work meant for a screen being
        // torn down is not posted to it.
        if ((activity != null) &&
                !activity.isFinishing() &&
                !activity.isDestroyed()) {
            activity.runOnUiThread(action);
        } else {
            String tag = SASCollector.TAG;
            Object[] args = new Object[0];
            // assemble the log message character by character
            char[] chars = new char[59];
            chars[4] = (char) (0x4fe2 ^ 0x4f87);
            chars[35] = (char) (chars[4] ^ 9);
            chars[3] = (char) (chars[4] ^ 0x17);
            chars[55] = (char) (chars[35] ^ 0xd);
            chars[40] = (char) (chars[55] ^ 0x41);
            chars[16] = (char) (chars[3] ^ 0x52);
            chars[19] = (char) (chars[40] ^ 0);
            chars[52] = (char) (chars[16] ^ 0x55);
            chars[47] = (char) (chars[40] ^ 0x45);
            chars[36] = (char) (chars[47] ^ 0);
            chars[22] = (char) (chars[35] ^ 0x18);
            chars[32] = (char) (chars[16] ^ 0x4e);
            chars[29] = (char) (chars[4] ^ 0x49);
            chars[10] = (char) (chars[32] ^ 0x1a);
            chars[44] = (char) (chars[16] ^ 0x43);
            chars[25] = (char) (chars[35] ^ 0xd);
            chars[9] = (char) (chars[22] ^ 0x17);
            chars[43] = (char) (chars[52] ^ 0x10);
            chars[46] = (char) (chars[55] ^ 0x15);
            chars[23] = (char) (chars[47] ^ 0x45);
            chars[27] = (char) (chars[46] ^ 0x1d);
            chars[54] = (char) (chars[29] ^ 0x48);
            chars[15] = (char) (chars[36] ^ 0x1c);
            chars[5] = (char) (chars[10] ^ 0x1a);
            chars[41] = (char) (chars[43] ^ 0);
            chars[42] = (char) (chars[46] ^ 0xc);
            chars[28] = (char) (chars[16] ^ 0x44);
            chars[31] = (char) (chars[55] ^ 0x14);
            chars[48] = (char) (chars[52] ^ 0x55);
            chars[37] = (char) (chars[19] ^ 0);
            chars[53] = (char) (chars[44] ^ 0x13);
            chars[14] = (char) (chars[25] ^ 0x15);
            chars[12] = (char) (chars[37] ^ 0x56);
            chars[26] = (char) (chars[9] ^ 0xf);
            chars[34] = (char) (chars[35] ^ 0xe);
            chars[2] = (char) (chars[37] ^ 0x52);
            chars[20] = (char) (chars[47] ^ 0xb);
            chars[39] = (char) (chars[3] ^ 0x1d);
            chars[0] = (char) (chars[54] ^ 0x27);
            chars[17] = (char) (chars[25] ^ 8);
            chars[57] = (char) (chars[32] ^ 0xb);
            chars[45] = (char) (chars[20] ^ 0x1b);
            chars[8] = (char) (chars[29] ^ 0x6d);
            chars[33] = (char) (chars[57] ^ 4);
            chars[11] = (char) (chars[3] ^ 0x1b);
            chars[18] = (char) (chars[54] ^ 0x17);
            chars[58] = (char) (chars[48] ^ 0xe);
            chars[6] = (char) (chars[46] ^ 0);
            chars[51] = (char) (chars[11] ^ 0x49);
            chars[49] = (char) (chars[18] ^ 0x26);
            chars[24] = (char) (chars[22] ^ 2);
            chars[21] = (char) (chars[48] ^ 0x4f);
            chars[30] = (char) (chars[44] ^ 0x43);
            chars[56] = (char) (chars[23] ^ 0x54);
            chars[50] = (char) (chars[11] ^ 0x20);
            chars[1] = (char) (chars[15] ^ 0xc);
            chars[7] = (char) (chars[56] ^ 0x54);
            chars[38] = (char) (chars[4] ^ 0x11);
            chars[13] = (char) (chars[9] ^ 0xa);
            SLog.notice(tag, new String(chars).intern(), args);
        }
    }

    /**
     * Returns whatever setMessagingDelegate() last stored, or null if it was never called.
     */
    @Override
    public SASMobileMessagingDelegate2 getMessagingDelegate(){
        return messagingDelegate;
    }


    @Override
    public String getAccountId() {
        // The account ID lives in properties under a derived key. The XOR in parentheses is
        // evaluated first and then 71 is added, and keyCharsFor() renders that number in hex after
        // a fixed prefix.
        char[] c0 = keyCharsFor((0xfb49b8f ^ 0x2a04b58b) + 71);
        String s0 = new String(c0).intern();

        // A missing key yields null, which hasValidConfig() treats as not configured.
        String accountId = readProperty(s0, null);

        return accountId;
    }

    @Override
    public String getUserId() {
        // Subtraction binds tighter than XOR, so the seed is (43 - 2073041631) ^ 0x91b94424;
        // charsFor() turns it into the property key.
        char[] c0 = charsFor(43 - 2073041631 ^ 0x91b94424);
        String s0 = new String(c0).intern();

        String userId = readProperty(s0, null);

        return userId;
    }

    @Override
    public void identify(final String type, final String identity, final SASCollector.IdentityCallbackWithMessage callback) {
        // resolveKey takes type first and identity second. Any non-null result is an error text
        // handed to the callback with false, and nothing is queued.
        String invalidIdMessage = resolveKey(type, identity);
        if (invalidIdMessage != null) {
            if (callback != null) {
                callback.onIdentityResultWithMessage(false, invalidIdMessage);
            }
            return;
        }

        // log attempt to identify
        char[] logChars = new char[8];
        // Eight-character format string for SLog.info, built starting from slot 3's fixed code.
        logChars[3] = (char) (0x7425 ^ 0x744b);
        logChars[4] = (char) (logChars[3] ^ 0x1a);
        logChars[2] = (char) (logChars[3] ^ 0xb);
        logChars[6] = (char) (logChars[4] ^ 0);
        logChars[7] = (char) (logChars[6] ^ 0xd);
        logChars[1] = (char) (logChars[6] ^ 0x10);
        logChars[5] = (char) (logChars[6] ^ 0x1d);
        logChars[0] = (char) (logChars[4] ^ 0x1d);
        // SLog.info receives the built text as its first argument and type, identity and callback
        // after it, with no TAG.
        SLog.info(new String(logChars).intern(), type, identity, callback);
        // The argument order here and in setLastIdentity is identity then type, the reverse of
        // resolveKey().
        if (getSessionData().identityUnchanged(identity, type)) {
            // if the identify call has already been done, skip it
            char[] noticeChars = new char[35];
            // Notice text for the skipped call, logged with identity and type as its arguments.
            noticeChars[5] = (char) (0x6b37 ^ 0x6b45);
            noticeChars[30] = (char) (noticeChars[5] ^ 0x57);
            noticeChars[16] = (char) (noticeChars[30] ^ 0x46);
            noticeChars[22] = (char) (noticeChars[16] ^ 7);
            noticeChars[2] = (char) (noticeChars[22] ^ 0x17);
            noticeChars[33] = (char) (noticeChars[2] ^ 0x56);
            noticeChars[7] = (char) (noticeChars[2] ^ 0x1a);
            noticeChars[27] = (char) (noticeChars[7] ^ 0x1d);
            noticeChars[0] = (char) (noticeChars[22] ^ 0x20);
            noticeChars[24] = (char) (noticeChars[0] ^ 0x2a);
            noticeChars[28] = (char) (noticeChars[2] ^ 0xa);
            noticeChars[1] = (char) (noticeChars[28] ^ 0x10);
            noticeChars[25] = (char) (noticeChars[27] ^ 0);
            noticeChars[21] = (char) (noticeChars[7] ^ 0);
            noticeChars[18] = (char) (noticeChars[0] ^ 0x30);
            noticeChars[13] = (char) (noticeChars[33] ^ 0x55);
            noticeChars[3] = (char) (noticeChars[13] ^ 0x13);
            noticeChars[23] = (char) (noticeChars[1] ^ 0xc);
            noticeChars[12] = (char) (noticeChars[28] ^ 0xc);
            noticeChars[29] = (char) (noticeChars[3] ^ 0x43);
            noticeChars[11] = (char) (noticeChars[22] ^ 0);
            noticeChars[31] = (char) (noticeChars[5] ^ 1);
            noticeChars[6] = (char) (noticeChars[31] ^ 0x17);
            noticeChars[32] = (char) (noticeChars[24] ^ 0x4e);
            noticeChars[9] = (char) (noticeChars[30] ^ 0x42);
            noticeChars[19] = (char) (noticeChars[1] ^ 0xc);
            noticeChars[4] = (char) (noticeChars[27] ^ 0x15);
            noticeChars[10] = (char) (noticeChars[7] ^ 0x49);
            noticeChars[34] = (char) (noticeChars[25] ^ 7);
            noticeChars[8] = (char) (noticeChars[32] ^ 0x4e);
            noticeChars[15] = (char) (noticeChars[2] ^ 0x1a);
            noticeChars[20] = (char) (noticeChars[6] ^ 0x44);
            noticeChars[14] = (char) (noticeChars[28] ^ 0x15);
            noticeChars[17] = (char) (noticeChars[25] ^ 0x15);
            noticeChars[26] = (char) (noticeChars[30] ^ 0x4c);
            SLog.notice(TAG, new String(noticeChars).intern(), identity, type);
            // A repeated identity counts as success: the callback gets true with a fixed
            // 77-character message, and no request is made.
            if (callback != null) {
                char[] resultChars = new char[77];
                resultChars[52] = (char) (0xfffff833 ^ 0xfffff847);
                resultChars[18] = (char) (resultChars[52] ^ 0x1d);
                resultChars[63] = (char) (resultChars[52] ^ 0x54);
                resultChars[40] = (char) (resultChars[52] ^ 0x10);
                resultChars[38] = (char) (resultChars[40] ^ 5);
                resultChars[37] = (char) (resultChars[38] ^ 0x41);
                resultChars[48] = (char) (resultChars[18] ^ 8);
                resultChars[42] = (char) (resultChars[38] ^ 0x17);
                resultChars[9] = (char) (resultChars[37] ^ 0x45);
                resultChars[28] = (char) (resultChars[18] ^ 0x49);
                resultChars[17] = (char) (resultChars[37] ^ 0);
                resultChars[22] = (char) (resultChars[48] ^ 0x13);
                resultChars[70] = (char) (resultChars[17] ^ 0x53);
                resultChars[5] = (char) (resultChars[40] ^ 0xd);
                resultChars[2] = (char) (resultChars[70] ^ 0x16);
                resultChars[54] = (char) (resultChars[37] ^ 0x45);
                resultChars[69] = (char) (resultChars[37] ^ 0x41);
                resultChars[32] = (char) (resultChars[69] ^ 0x41);
                resultChars[8] = (char) (resultChars[18] ^ 0x49);
                resultChars[49] = (char) (resultChars[63] ^ 0x52);
                resultChars[74] = (char) (resultChars[37] ^ 0x49);
                resultChars[61] = (char) (resultChars[18] ^ 8);
                resultChars[75] = (char) (resultChars[18] ^ 4);
                resultChars[3] = (char) (resultChars[69] ^ 0xf);
                resultChars[23] = (char) (resultChars[42] ^ 0x13);
                resultChars[50] = (char) (resultChars[63] ^ 0x45);
                resultChars[16] = (char) (resultChars[28] ^ 0x53);
                resultChars[24] = (char) (resultChars[52] ^ 0x10);
                resultChars[47] = (char) (resultChars[74] ^ 0x49);
                resultChars[26] = (char) (resultChars[42] ^ 0x17);
                resultChars[41] = (char) (resultChars[24] ^ 0x44);
                resultChars[6] = (char) (resultChars[52] ^ 0);
                resultChars[15] = (char) (resultChars[38] ^ 8);
                resultChars[10] = (char) (resultChars[50] ^ 0x13);
                resultChars[27] = (char) (resultChars[38] ^ 0x12);
                resultChars[59] = (char) (resultChars[61] ^ 4);
                resultChars[71] = (char) (resultChars[42] ^ 2);
                resultChars[64] = (char) (resultChars[54] ^ 0x11);
                resultChars[46] = (char) (resultChars[49] ^ 0x17);
                resultChars[76] = (char) (resultChars[42] ^ 0x13);
                resultChars[65] = (char) (resultChars[16] ^ 0x1b);
                resultChars[13] = (char) (resultChars[8] ^ 0x54);
                resultChars[19] = (char) (resultChars[69] ^ 6);
                resultChars[51] = (char) (resultChars[65] ^ 0x48);
                resultChars[45] = (char) (resultChars[28] ^ 0x55);
                resultChars[60] = (char) (resultChars[76] ^ 0x45);
                resultChars[7] = (char) (resultChars[9] ^ 0x1c);
                resultChars[0] = (char) (resultChars[49] ^ 0x3b);
                resultChars[43] = (char) (resultChars[52] ^ 0x15);
                resultChars[4] = (char) (resultChars[28] ^ 0x54);
                resultChars[1] = (char) (resultChars[75] ^ 9);
                resultChars[36] = (char) (resultChars[37] ^ 0x45);
                resultChars[56] = (char) (resultChars[4] ^ 7);
                resultChars[14] = (char) (resultChars[76] ^ 0x45);
                resultChars[62] = (char) (resultChars[14] ^ 0x53);
                resultChars[11] = (char) (resultChars[71] ^ 0x11);
                resultChars[30] = (char) (resultChars[16] ^ 0x1b);
                resultChars[53] = (char) (resultChars[48] ^ 9);
                resultChars[39] = (char) (resultChars[71] ^ 0x1a);
                resultChars[12] = (char) (resultChars[5] ^ 7);
                resultChars[31] = (char) (resultChars[48] ^ 4);
                resultChars[33] = (char) (resultChars[38] ^ 0x15);
                resultChars[66] = (char) (resultChars[74] ^ 0xc);
                resultChars[57] = (char) (resultChars[50] ^ 4);
                resultChars[58] = (char) (resultChars[59] ^ 8);
                resultChars[55] = (char) (resultChars[65] ^ 0x48);
                resultChars[35] = (char) (resultChars[24] ^ 0x14);
                resultChars[29] = (char) (resultChars[9] ^ 0x11);
                resultChars[68] = (char) (resultChars[66] ^ 9);
                resultChars[25] = (char) (resultChars[19] ^ 0x47);
                resultChars[44] = (char) (resultChars[74] ^ 5);
                resultChars[34] = (char) (resultChars[76] ^ 0x1c);
                resultChars[21] = (char) (resultChars[11] ^ 0xa);
                resultChars[72] = (char) (resultChars[27] ^ 0x53);
                resultChars[67] = (char) (resultChars[52] ^ 0x54);
                resultChars[73] = (char) (resultChars[61] ^ 0x15);
                resultChars[20] = (char) (resultChars[60] ^ 0x4e);
                // The message is interned, so every skipped call hands the callback the same
                // String object.
                callback.onIdentityResultWithMessage(true, new String(resultChars).intern());
            }
        } else {
            // make request
            getSessionData().setLastIdentity(identity, type);
            // The identity is recorded on the session before the task is queued, so it is in place
            // as soon as identify() returns, before IdentityTask runs. The callback, possibly
            // null, is passed through to the task.
            getExecutor().execute(new IdentityTask(getApplication2(), type, identity, getAppId(), callback));
        }
    }

    @Override
    public boolean isEnabled() {
        // Reads the running flag, so it is false before init() and after reset().
        return running.get();
    }

    @Override
    public void setPushToken(String pushToken) {
        // Seven-character format string for the info log of the incoming token.
        char[] chars = new char[7];
        chars[2] = (char) (0x685c ^ 0x682b);
        chars[1] = (char) (chars[2] ^ 0x12);
        chars[6] = (char) (chars[1] ^ 0);
        chars[4] = (char) (chars[6] ^ 4);
        chars[5] = (char) (chars[4] ^ 6);
        chars[3] = (char) (chars[2] ^ 0x27);
        chars[0] = (char) (chars[6] ^ 0xb);
        String token = new String(chars).intern();
        SLog.info(token, pushToken);
        // The payload has a single entry, under a key built from three character codes, holding
        // the raw token.
        Map<String, String> payload = new HashMap<String, String>();
        char[] chars1 = new char[3];
        chars1[1] = (char) (0x4f22 ^ 0x4f50);
        chars1[0] = (char) (chars1[1] ^ 7);
        chars1[2] = (char) (chars1[0] ^ 0x1c);
        payload.put(new String(chars1).intern(), pushToken);
        // The token must parse as a java.net.URI; a URISyntaxException is logged with the token
        // and the reason, and no event is sent. A null token makes the URI constructor throw
        // NullPointerException, which is not caught here.
        try {
            // throws if the value is not a valid URI
            new URI(pushToken);
            // The event goes through the instance returned by getInternalInstance(), not necessarily this
            // object.
            InternalSingleton singleton = getInternalInstance();
            // Event name rebuilt from four character codes; the event goes out through
            // trackEvent2(), and so with SessionIndicator.NONE.
            char[] chars3 = new char[4];
            chars3[2] = (char) (0xffff9d54 ^ 0xffff9d35);
            chars3[1] = (char) (chars3[2] ^ 0xe);
            chars3[0] = (char) (chars3[2] ^ 0xd);
            chars3[3] = (char) (chars3[0] ^ 8);
            String trackEvent = new String(chars3).intern();
            singleton.trackEvent2(trackEvent, payload);
        } catch (URISyntaxException e) {
            // Error text, 22 characters long, built starting from slot 13's fixed code.
            char[] chars2 = new char[22];
            chars2[13] = (char) (0xa3e ^ 0xa1b);
            chars2[20] = (char) (chars2[13] ^ 0);
            chars2[0] = (char) (chars2[20] ^ 0x6c);
            chars2[12] = (char) (chars2[13] ^ 0xd);
            chars2[2] = (char) (chars2[13] ^ 0x53);
            chars2[14] = (char) (chars2[20] ^ 0x56);
            chars2[10] = (char) (chars2[20] ^ 0x6c);
            chars2[5] = (char) (chars2[20] ^ 0x4c);
            chars2[16] = (char) (chars2[0] ^ 0x69);
            chars2[4] = (char) (chars2[2] ^ 0x1a);
            chars2[18] = (char) (chars2[20] ^ 0x1f);
            chars2[11] = (char) (chars2[10] ^ 0x69);
            chars2[17] = (char) (chars2[18] ^ 0);
            chars2[15] = (char) (chars2[11] ^ 9);
            chars2[9] = (char) (chars2[0] ^ 0x1b);
            chars2[7] = (char) (chars2[16] ^ 0);
            chars2[19] = (char) (chars2[20] ^ 5);
            chars2[21] = (char) (chars2[12] ^ 0x5b);
            chars2[6] = (char) (chars2[10] ^ 0x2d);
            chars2[1] = (char) (chars2[19] ^ 0x4e);
            chars2[3] = (char) (chars2[18] ^ 0x5b);
            chars2[8] = (char) (chars2[10] ^ 0x1c);
            SLog.error(TAG, new String(chars2).intern(), pushToken, e.getMessage());
        }
    }

    @Override
    public void onConfigChanged(Configuration newConfig) {
        // Format string for logging the new Configuration.
        char[] chars20 = new char[22];
        chars20[9] = (char) (0xffffdf4f ^ 0xffffdf3d);
        chars20[0] = (char) (chars20[9] ^ 0x1d);
        chars20[1] = (char) (chars20[0] ^ 1);
        chars20[10] = (char) (chars20[0] ^ 0xe);
        chars20[16] = (char) (chars20[1] ^ 6);
        chars20[17] = (char) (chars20[0] ^ 0xe);
        chars20[6] = (char) (chars20[9] ^ 0x1b);
        chars20[2] = (char) (chars20[17] ^ 0x22);
        chars20[19] = (char) (chars20[6] ^ 0xe);
        chars20[18] = (char) (chars20[10] ^ 0xf);
        chars20[7] = (char) (chars20[16] ^ 0xf);
        chars20[3] = (char) (chars20[2] ^ 0x2c);
        chars20[20] = (char) (chars20[17] ^ 4);
        chars20[12] = (char) (chars20[6] ^ 0);
        chars20[8] = (char) (chars20[6] ^ 0x1c);
        chars20[5] = (char) (chars20[18] ^ 8);
        chars20[13] = (char) (chars20[9] ^ 0x1d);
        chars20[14] = (char) (chars20[6] ^ 7);
        chars20[21] = (char) (chars20[8] ^ 0x11);
        chars20[15] = (char) (chars20[21] ^ 0x27);
        chars20[4] = (char) (chars20[12] ^ 7);
        chars20[11] = (char) (chars20[8] ^ 1);
        String format = new String(chars20).intern();
        // newConfig is passed as the single format argument.
        SLog.info(format, newConfig);
        // lifecycleListener is null before init(), and after reset() the flag is down, so tracking
        // is paused only while the collector is enabled.
        if (isEnabled()) {
            lifecycleListener.pauseTracking();
        }
    }

    /**
     * Starts the collector for the application: its environment, preferences, activity tracking and
     * the running flag that every other call checks.
     */
    @Override
    public void init(final Context contextParam) {
        // A second init() returns at once. After reset() the flag is false again, so init() runs
        // anew, building a fresh listener and registering it.
        if (running.get()) {
            return;
        }
        // The application context is stored rather than the passed context, so the reference
        // outlives any one activity; the cast expects getApplicationContext() to return an
        // Application.
        application = (Application) contextParam.getApplicationContext();
        appEnvironment = AppEnvironment.initialize(application);
        preferences = application.getSharedPreferences("sas_collector", Context.MODE_PRIVATE);
        // The registered listener is what getCurrentActivity(), and through it runOnUiThread(),
        // asks for the current activity.
        lifecycleListener = new ActivityLifecycleListener();
        application.registerActivityLifecycleCallbacks(lifecycleListener);
        configured = true;
        active = started = true;
        // Raised last, so a thread that sees isEnabled() true also finds application, preferences
        // and the listener already assigned.
        running.set(true);
    }

    @Override
    public void trackEvent(String eventTypeStr, Map<String, String> eventMapParam) {
        // Public entry point; it only forwards, so both names share queueEvents() and its enabled
        // check.
        trackEvent2(eventTypeStr, eventMapParam);
    }

    @Override
    public void setAppKey(String appKey) {
        // Passing null as the device token means only the app key is stored and no push token
        // event is sent.
        registerDeviceToken(appKey, null);
    }

    /**
     * Keeps the app key; a device token, when given, is sent as the push contact.
     */
    private void registerDeviceToken(String appKey, String deviceToken) {
        // The key is stored before the token is handled, so setPushToken already runs with the new
        // key in place.
        this.appKey = appKey;
        if (deviceToken != null) {
            setPushToken(deviceToken);
        }
    }

    /**
     * Looks for the geofence's beacons; a found one is reported to onBeaconFound.
     */
    public void startBeaconScan(List<SimpleBeacon> beacons, String geofenceId) {
        // Nothing happens when beacon scanning is off, and the constructor leaves beaconsEnabled
        // false.
        if (beaconsEnabled) {
            // The scan task is given this object as its BeaconScanListener, so matches come back
            // through onBeaconFound().
            executor.execute(BeaconScanFactory.create(beacons, geofenceId, this));
        }
    }

    /**
     * A found beacon is tracked as an event of the geofence it belongs to.
     */
    @Override
    public void onBeaconFound(String url, Beacon beacon) {
        // Each found beacon becomes one "beacon" event whose params hold the url under "geofence"
        // and the beacon UUID under "beacon"; beacon must be non-null.
        Map<String, String> params = new HashMap<String, String>();
        params.put("geofence", url);
        params.put("beacon", beacon.getUuid());
        trackEvent2("beacon", params);
    }

    @Override
    public void setMessagingDelegate(SASMobileMessagingDelegate2 delegate) {
        // Format string for logging the delegate before it is stored.
        char[] chars = new char[27];
        chars[3] = (char) (0x4c01 ^ 0x4c4c);
        chars[24] = (char) (chars[3] ^ 0x39);
        chars[26] = (char) (chars[24] ^ 0x46);
        chars[18] = (char) (chars[3] ^ 9);
        chars[4] = (char) (chars[26] ^ 0x5d);
        chars[23] = (char) (chars[4] ^ 0xe);
        chars[5] = (char) (chars[18] ^ 0x26);
        chars[20] = (char) (chars[18] ^ 0x28);
        chars[13] = (char) (chars[26] ^ 0x53);
        chars[21] = (char) (chars[3] ^ 0x28);
        chars[11] = (char) (chars[18] ^ 0x37);
        chars[22] = (char) (chars[20] ^ 0xb);
        chars[7] = (char) (chars[23] ^ 0xd);
        chars[15] = (char) (chars[3] ^ 0x24);
        chars[2] = (char) (chars[22] ^ 0x13);
        chars[0] = (char) (chars[20] ^ 0x1f);
        chars[25] = (char) (chars[26] ^ 0x57);
        chars[14] = (char) (chars[11] ^ 0x14);
        chars[10] = (char) (chars[20] ^ 9);
        chars[19] = (char) (chars[4] ^ 0xa);
        chars[8] = (char) (chars[4] ^ 0xa);
        chars[12] = (char) (chars[23] ^ 0x12);
        chars[9] = (char) (chars[15] ^ 0x24);
        chars[6] = (char) (chars[13] ^ 8);
        chars[1] = (char) (chars[20] ^ 9);
        chars[16] = (char) (chars[19] ^ 0xb);
        chars[17] = (char) (chars[7] ^ 0xb);
        String token = new String(chars).intern();
        // The delegate itself is the log argument.
        SLog.info(token, delegate);
        // A null delegate is stored as given, which clears any earlier one.
        messagingDelegate = delegate;
    }

    @Override
    public void setLogLevel(int logLevel) {
        // The level is boxed into a one-element argument array for the format built below.
        Object[] objArr = new Object[] {
                Integer.valueOf(logLevel)
        };
        char[] chars1 = new char[22];
        chars1[0] = (char) (0x6e3e ^ 0x6e4d);
        chars1[16] = (char) (chars1[0] ^ 0x1d);
        chars1[20] = (char) (chars1[16] ^ 1);
        chars1[17] = (char) (chars1[20] ^ 8);
        chars1[8] = (char) (chars1[17] ^ 2);
        chars1[9] = (char) (chars1[20] ^ 0x22);
        chars1[2] = (char) (chars1[17] ^ 0x13);
        chars1[19] = (char) (chars1[9] ^ 0x2e);
        chars1[15] = (char) (chars1[9] ^ 0x24);
        chars1[14] = (char) (chars1[8] ^ 2);
        chars1[3] = (char) (chars1[15] ^ 0x24);
        chars1[12] = (char) (chars1[17] ^ 0x14);
        chars1[11] = (char) (chars1[20] ^ 0x1c);
        chars1[21] = (char) (chars1[15] ^ 7);
        chars1[5] = (char) (chars1[8] ^ 7);
        chars1[7] = (char) (chars1[0] ^ 0x1f);
        chars1[6] = (char) (chars1[3] ^ 0x24);
        chars1[13] = (char) (chars1[19] ^ 2);
        chars1[1] = (char) (chars1[11] ^ 0x16);
        chars1[10] = (char) (chars1[12] ^ 0x16);
        chars1[18] = (char) (chars1[15] ^ 0x20);
        chars1[4] = (char) (chars1[6] ^ 6);
        String format = new String(chars1).intern();
        // objArr carries the level as the single format argument.
        SLog.info(format, objArr);
        // Only an enabled collector stores the level. apply() queues the write in the background
        // and returns without reporting failure.
        if (isEnabled()) {
            android.content.SharedPreferences.Editor edit = preferences.edit();
            // The key comes from stringPart7 with the seed (288232148 + 207182277) - 82, computed
            // left to right, so each call rebuilds the same key.
            char[] chars2 = stringPart7((288232148 + 207182277) - 82);
            edit.putInt(new String(chars2).intern(), logLevel).apply();
            return;
        }
        // Disabled: a notice is logged and the level is not stored anywhere.
        char[] chars3 = new char[69];
        chars3[32] = (char) (0xffffc188 ^ 0xffffc1a8);
        chars3[1] = (char) (chars3[32] ^ 0x61);
        chars3[36] = (char) (chars3[32] ^ 0x42);
        chars3[17] = (char) (chars3[36] ^ 0xd);
        chars3[41] = (char) (chars3[1] ^ 0x2e);
        chars3[66] = (char) (chars3[1] ^ 0x2e);
        chars3[31] = (char) (chars3[41] ^ 0x43);
        chars3[11] = (char) (chars3[31] ^ 0x5e);
        chars3[60] = (char) (chars3[17] ^ 6);
        chars3[13] = (char) (chars3[32] ^ 0x49);
        chars3[58] = (char) (chars3[41] ^ 0xe);
        chars3[3] = (char) (chars3[13] ^ 0x2a);
        chars3[46] = (char) (chars3[11] ^ 0x52);
        chars3[62] = (char) (chars3[41] ^ 8);
        chars3[45] = (char) (chars3[11] ^ 6);
        chars3[29] = (char) (chars3[62] ^ 2);
        chars3[22] = (char) (chars3[58] ^ 8);
        chars3[21] = (char) (chars3[66] ^ 1);
        chars3[34] = (char) (chars3[46] ^ 0x4e);
        chars3[5] = (char) (chars3[31] ^ 0x40);
        chars3[47] = (char) (chars3[45] ^ 0x19);
        chars3[19] = (char) (chars3[36] ^ 0x42);
        chars3[27] = (char) (chars3[21] ^ 7);
        chars3[43] = (char) (chars3[1] ^ 0x32);
        chars3[59] = (char) (chars3[43] ^ 0x14);
        chars3[35] = (char) (chars3[62] ^ 6);
        chars3[49] = (char) (chars3[22] ^ 0xb);
        chars3[51] = (char) (chars3[13] ^ 5);
        chars3[24] = (char) (chars3[17] ^ 6);
        chars3[42] = (char) (chars3[31] ^ 0xc);
        chars3[15] = (char) (chars3[34] ^ 0x4e);
        chars3[39] = (char) (chars3[11] ^ 0x52);
        chars3[30] = (char) (chars3[19] ^ 0x44);
        chars3[40] = (char) (chars3[21] ^ 0x1a);
        chars3[14] = (char) (chars3[5] ^ 0x1f);
        chars3[55] = (char) (chars3[45] ^ 0x11);
        chars3[25] = (char) (chars3[24] ^ 8);
        chars3[0] = (char) (chars3[11] ^ 0x21);
        chars3[52] = (char) (chars3[29] ^ 0);
        chars3[20] = (char) (chars3[42] ^ 0x49);
        chars3[4] = (char) (chars3[59] ^ 8);
        chars3[26] = (char) (chars3[34] ^ 2);
        chars3[16] = (char) (chars3[22] ^ 7);
        chars3[28] = (char) (chars3[1] ^ 0x3b);
        chars3[48] = (char) (chars3[16] ^ 1);
        chars3[67] = (char) (chars3[1] ^ 0x2f);
        chars3[44] = (char) (chars3[4] ^ 0xa);
        chars3[64] = (char) (chars3[43] ^ 0x1a);
        chars3[53] = (char) (chars3[45] ^ 0x54);
        chars3[38] = (char) (chars3[20] ^ 0xc);
        chars3[9] = (char) (chars3[42] ^ 0x54);
        chars3[54] = (char) (chars3[11] ^ 0x1f);
        chars3[50] = (char) (chars3[66] ^ 6);
        chars3[65] = (char) (chars3[32] ^ 0x43);
        chars3[18] = (char) (chars3[17] ^ 0x1b);
        chars3[63] = (char) (chars3[32] ^ 0);
        chars3[2] = (char) (chars3[18] ^ 0x27);
        chars3[12] = (char) (chars3[1] ^ 0x61);
        chars3[56] = (char) (chars3[26] ^ 0x1f);
        chars3[8] = (char) (chars3[43] ^ 0x10);
        chars3[7] = (char) (chars3[48] ^ 0xa);
        chars3[23] = (char) (chars3[16] ^ 0x1a);
        chars3[33] = (char) (chars3[40] ^ 1);
        chars3[37] = (char) (chars3[35] ^ 0xd);
        chars3[68] = (char) (chars3[38] ^ 0x4b);
        chars3[10] = (char) (chars3[13] ^ 6);
        chars3[6] = (char) (chars3[49] ^ 0xe);
        chars3[61] = (char) (chars3[65] ^ 0xd);
        chars3[57] = (char) (chars3[52] ^ 0x16);
        SLog.notice(TAG, new String(chars3).intern(), new Object[0]);
    }

    @Override
    public void setRegionCode(String region) {
        // Log texts and the preference key are assembled from character codes at run time
        char[] msg = new char[28];
        msg[7] = (char) (0xffffb5e7 ^ 0xffffb5a9);
        msg[19] = (char) (msg[7] ^ 0xd);
        msg[20] = (char) (msg[19] ^ 0x2b);
        msg[21] = (char) (msg[7] ^ 0x2f);
        msg[14] = (char) (msg[20] ^ 9);
        msg[18] = (char) (msg[20] ^ 6);
        msg[0] = (char) (msg[20] ^ 0x1b);
        msg[25] = (char) (msg[21] ^ 0xd);
        msg[8] = (char) (msg[0] ^ 0x1c);
        msg[15] = (char) (msg[7] ^ 0x3a);
        msg[22] = (char) (msg[14] ^ 0xf);
        msg[12] = (char) (msg[20] ^ 1);
        msg[23] = (char) (msg[22] ^ 0);
        msg[3] = (char) (msg[25] ^ 0x3c);
        msg[6] = (char) (msg[12] ^ 1);
        msg[27] = (char) (msg[14] ^ 5);
        msg[1] = (char) (msg[18] ^ 0xb);
        msg[5] = (char) (msg[23] ^ 0x1d);
        msg[16] = (char) (msg[12] ^ 0);
        msg[11] = (char) (msg[21] ^ 7);
        msg[9] = (char) (msg[11] ^ 0x12);
        msg[17] = (char) (msg[1] ^ 0xa);
        msg[2] = (char) (msg[20] ^ 0x1c);
        msg[24] = (char) (msg[8] ^ 0xa);
        msg[13] = (char) (msg[27] ^ 7);
        msg[10] = (char) (msg[12] ^ 0);
        msg[4] = (char) (msg[16] ^ 0x1c);
        msg[26] = (char) (msg[12] ^ 0x20);
        // The region is the single argument of the info log.
        SLog.info(new String(msg).intern(), region);
        if (isEnabled()) {
            // Stored with apply() under the key from preferenceKeyChars(), whose seed 1033325095 -
            // 526115778 + 62 is evaluated left to right. putString with a null region removes the
            // entry.
            preferences.edit().putString(new String(preferenceKeyChars(1033325095 - 526115778 + 62)).intern(), region).apply();
        } else {
            // Before init(), preferences is null, so the region is dropped after a notice.
            char[] warning = new char[74];
            warning[3] = (char) (0xffffe28b ^ 0xffffe2c8);
            warning[31] = (char) (warning[3] ^ 0x6f);
            warning[62] = (char) (warning[3] ^ 0x2a);
            warning[30] = (char) (warning[62] ^ 0xd);
            warning[5] = (char) (warning[31] ^ 0x40);
            warning[71] = (char) (warning[30] ^ 1);
            warning[61] = (char) (warning[3] ^ 0x37);
            warning[20] = (char) (warning[62] ^ 0);
            warning[33] = (char) (warning[61] ^ 1);
            warning[59] = (char) (warning[62] ^ 0);
            warning[41] = (char) (warning[62] ^ 6);
            warning[6] = (char) (warning[33] ^ 0x19);
            warning[1] = (char) (warning[61] ^ 0x35);
            warning[65] = (char) (warning[41] ^ 0x4f);
            warning[57] = (char) (warning[62] ^ 0);
            warning[17] = (char) (warning[6] ^ 3);
            warning[11] = (char) (warning[1] ^ 0x33);
            warning[51] = (char) (warning[20] ^ 0x49);
            warning[0] = (char) (warning[6] ^ 0x3f);
            warning[44] = (char) (warning[3] ^ 0x26);
            warning[7] = (char) (warning[41] ^ 0xa);
            warning[42] = (char) (warning[11] ^ 0x52);
            warning[47] = (char) (warning[62] ^ 0x19);
            warning[54] = (char) (warning[42] ^ 0x54);
            warning[35] = (char) (warning[6] ^ 0xd);
            warning[23] = (char) (warning[6] ^ 0x18);
            warning[66] = (char) (warning[42] ^ 0x43);
            warning[46] = (char) (warning[23] ^ 0x54);
            warning[55] = (char) (warning[57] ^ 0);
            warning[53] = (char) (warning[46] ^ 0x4f);
            warning[48] = (char) (warning[23] ^ 1);
            warning[13] = (char) (warning[71] ^ 0xc);
            warning[40] = (char) (warning[23] ^ 0);
            warning[22] = (char) (warning[7] ^ 0xc);
            warning[19] = (char) (warning[11] ^ 0x52);
            warning[25] = (char) (warning[65] ^ 0x41);
            warning[49] = (char) (warning[42] ^ 0x53);
            warning[64] = (char) (warning[35] ^ 0xf);
            warning[45] = (char) (warning[33] ^ 1);
            warning[70] = (char) (warning[22] ^ 7);
            warning[15] = (char) (warning[11] ^ 0x52);
            warning[10] = (char) (warning[51] ^ 0x4f);
            warning[67] = (char) (warning[11] ^ 0x1a);
            warning[36] = (char) (warning[51] ^ 0x42);
            warning[14] = (char) (warning[19] ^ 0x53);
            warning[58] = (char) (warning[17] ^ 0xc);
            warning[69] = (char) (warning[45] ^ 0x1a);
            warning[37] = (char) (warning[70] ^ 2);
            warning[52] = (char) (warning[11] ^ 0x1c);
            warning[24] = (char) (warning[25] ^ 8);
            warning[12] = (char) (warning[10] ^ 0x4f);
            warning[34] = (char) (warning[17] ^ 1);
            warning[56] = (char) (warning[11] ^ 0x14);
            warning[27] = (char) (warning[51] ^ 0x49);
            warning[50] = (char) (warning[42] ^ 0x48);
            warning[68] = (char) (warning[13] ^ 8);
            warning[9] = (char) (warning[7] ^ 0x11);
            warning[38] = (char) (warning[24] ^ 0xc);
            warning[16] = (char) (warning[37] ^ 2);
            warning[8] = (char) (warning[54] ^ 0x17);
            warning[72] = (char) (warning[47] ^ 0x1c);
            warning[28] = (char) (warning[17] ^ 0x15);
            warning[73] = (char) (warning[49] ^ 0x5d);
            warning[43] = (char) (warning[73] ^ 0x5d);
            warning[2] = (char) (warning[47] ^ 0x23);
            warning[60] = (char) (warning[59] ^ 8);
            warning[29] = (char) (warning[50] ^ 0xd);
            warning[63] = (char) (warning[34] ^ 1);
            warning[32] = (char) (warning[66] ^ 0x43);
            warning[39] = (char) (warning[47] ^ 0x50);
            warning[4] = (char) (warning[20] ^ 6);
            warning[21] = (char) (warning[72] ^ 2);
            warning[18] = (char) (warning[28] ^ 0xe);
            warning[26] = (char) (warning[72] ^ 0);
            SLog.notice(TAG, new String(warning).intern());
        }
    }

    @Override
    public void reset() {
        // Eight-character info message for the start of a reset.
        char[] msg = new char[8];
        msg[0] = (char) (0x32f6 ^ 0x3285);
        msg[2] = (char) (msg[0] ^ 6);
        msg[7] = (char) (msg[2] ^ 0x1b);
        msg[6] = (char) (msg[2] ^ 2);
        msg[4] = (char) (msg[7] ^ 0xa);
        msg[1] = (char) (msg[4] ^ 0xc);
        msg[5] = (char) (msg[7] ^ 1);
        msg[3] = (char) (msg[6] ^ 3);
        SLog.info(new String(msg).intern());
        if (isEnabled()) {
            // The flag drops first, so queueEvents(), setLogLevel() and the other isEnabled()
            // checks refuse work while the rest of the teardown runs.
            running.set(false);

            // Pending offline events are cleared through the OfflineEventManager singleton.
            OfflineEventManager.getInstance().reset();


            // Unregistering stops activity callbacks, but the listener reference is kept; a later
            // init() replaces it with a new one.
            application.unregisterActivityLifecycleCallbacks(lifecycleListener);

            // Geofences are cleared only when the environment reports Play services. The work runs
            // on the executor, so reset() may return before it finishes.
            if (appEnvironment != null && appEnvironment.hasPlayServices()) {
                // Submitted straight to the executor rather than through queueEvents(), so the
                // lowered flag does not block it.
                getExecutor().execute(new BaseSASCollectorTask() {
                    @Override
                    public void run() {
                        // Any exception is caught and logged at notice level with its message, so
                        // a failed clearing does not escape the executor task.
                        try {
                            // Verbose start message for geofence clearing, built and logged on the
                            // executor thread.
                            char[] startMsg = new char[28];
                            startMsg[12] = (char) (0x7eff ^ 0x7e96);
                            startMsg[6] = (char) (startMsg[12] ^ 7);
                            startMsg[0] = (char) (startMsg[12] ^ 0x2a);
                            startMsg[18] = (char) (startMsg[6] ^ 1);
                            startMsg[19] = (char) (startMsg[12] ^ 0xf);
                            startMsg[2] = (char) (startMsg[18] ^ 0xa);
                            startMsg[25] = (char) (startMsg[19] ^ 0x48);
                            startMsg[22] = (char) (startMsg[0] ^ 0x20);
                            startMsg[3] = (char) (startMsg[6] ^ 0xf);
                            startMsg[8] = (char) (startMsg[19] ^ 0x46);
                            startMsg[10] = (char) (startMsg[8] ^ 0x43);
                            startMsg[5] = (char) (startMsg[19] ^ 0xf);
                            startMsg[26] = (char) (startMsg[25] ^ 0);
                            startMsg[24] = (char) (startMsg[19] ^ 0x15);
                            startMsg[15] = (char) (startMsg[6] ^ 0x4e);
                            startMsg[27] = (char) (startMsg[12] ^ 0x47);
                            startMsg[9] = (char) (startMsg[10] ^ 2);
                            startMsg[16] = (char) (startMsg[6] ^ 9);
                            startMsg[11] = (char) (startMsg[25] ^ 0x5a);
                            startMsg[1] = (char) (startMsg[22] ^ 0xf);
                            startMsg[17] = (char) (startMsg[26] ^ 0x4b);
                            startMsg[13] = (char) (startMsg[16] ^ 0x11);
                            startMsg[21] = (char) (startMsg[10] ^ 0xd);
                            startMsg[20] = (char) (startMsg[10] ^ 6);
                            startMsg[7] = (char) (startMsg[22] ^ 4);
                            startMsg[14] = (char) (startMsg[0] ^ 0x26);
                            startMsg[23] = (char) (startMsg[20] ^ 0);
                            startMsg[4] = (char) (startMsg[17] ^ 0x17);
                            SLog.verbose(TAG, new String(startMsg).intern());

                            // A fresh GeofenceManager is built for each reset. application is read
                            // when the task runs, not when it was queued.
                            GeofenceManager geofenceManager = new GeofenceManager();
                            geofenceManager.clearGeofences(application);

                            // Completion message, logged only when clearGeofences returned without
                            // throwing.
                            char[] doneMsg = new char[35];
                            doneMsg[34] = (char) (0xffffdc9e ^ 0xffffdcb0);
                            doneMsg[9] = (char) (doneMsg[34] ^ 0x4d);
                            doneMsg[19] = (char) (doneMsg[34] ^ 0x4d);
                            doneMsg[6] = (char) (doneMsg[19] ^ 6);
                            doneMsg[32] = (char) (doneMsg[9] ^ 6);
                            doneMsg[24] = (char) (doneMsg[9] ^ 0x43);
                            doneMsg[2] = (char) (doneMsg[9] ^ 0xd);
                            doneMsg[16] = (char) (doneMsg[2] ^ 9);
                            doneMsg[11] = (char) (doneMsg[32] ^ 0);
                            doneMsg[33] = (char) (doneMsg[24] ^ 0x53);
                            doneMsg[17] = (char) (doneMsg[16] ^ 0x47);
                            doneMsg[21] = (char) (doneMsg[19] ^ 0xa);
                            doneMsg[4] = (char) (doneMsg[33] ^ 0);
                            doneMsg[0] = (char) (doneMsg[33] ^ 0x35);
                            doneMsg[28] = (char) (doneMsg[24] ^ 0x46);
                            doneMsg[22] = (char) (doneMsg[11] ^ 0x13);
                            doneMsg[5] = (char) (doneMsg[24] ^ 0x48);
                            doneMsg[25] = (char) (doneMsg[6] ^ 2);
                            doneMsg[26] = (char) (doneMsg[25] ^ 2);
                            doneMsg[27] = (char) (doneMsg[24] ^ 0x4f);
                            doneMsg[23] = (char) (doneMsg[21] ^ 0xc);
                            doneMsg[3] = (char) (doneMsg[2] ^ 7);
                            doneMsg[18] = (char) (doneMsg[25] ^ 6);
                            doneMsg[1] = (char) (doneMsg[24] ^ 0x49);
                            doneMsg[20] = (char) (doneMsg[19] ^ 0x17);
                            doneMsg[29] = (char) (doneMsg[2] ^ 0xb);
                            doneMsg[30] = (char) (doneMsg[20] ^ 0x1a);
                            doneMsg[7] = (char) (doneMsg[17] ^ 0x44);
                            doneMsg[15] = (char) (doneMsg[24] ^ 0x4e);
                            doneMsg[12] = (char) (doneMsg[19] ^ 2);
                            doneMsg[31] = (char) (doneMsg[30] ^ 0xd);
                            doneMsg[10] = (char) (doneMsg[28] ^ 0xa);
                            doneMsg[14] = (char) (doneMsg[9] ^ 0xa);
                            doneMsg[8] = (char) (doneMsg[14] ^ 0x49);
                            doneMsg[13] = (char) (doneMsg[22] ^ 4);
                            SLog.verbose(TAG, new String(doneMsg).intern());
                        } catch (Exception e) {
                            char[] errorMsg = new char[26];
                            errorMsg[10] = (char) (0x4cf9 ^ 0x4c8b);
                            errorMsg[5] = (char) (errorMsg[10] ^ 0x52);
                            errorMsg[3] = (char) (errorMsg[10] ^ 0x1d);
                            errorMsg[23] = (char) (errorMsg[5] ^ 0x53);
                            errorMsg[12] = (char) (errorMsg[3] ^ 1);
                            errorMsg[11] = (char) (errorMsg[5] ^ 0x49);
                            errorMsg[8] = (char) (errorMsg[3] ^ 0xa);
                            errorMsg[24] = (char) (errorMsg[11] ^ 0x53);
                            errorMsg[13] = (char) (errorMsg[23] ^ 0x14);
                            errorMsg[16] = (char) (errorMsg[13] ^ 2);
                            errorMsg[22] = (char) (errorMsg[11] ^ 0xc);
                            errorMsg[19] = (char) (errorMsg[22] ^ 0);
                            errorMsg[17] = (char) (errorMsg[8] ^ 0xa);
                            errorMsg[15] = (char) (errorMsg[24] ^ 0x5d);
                            errorMsg[9] = (char) (errorMsg[19] ^ 4);
                            errorMsg[1] = (char) (errorMsg[15] ^ 0x15);
                            errorMsg[4] = (char) (errorMsg[24] ^ 0x48);
                            errorMsg[0] = (char) (errorMsg[11] ^ 0x2c);
                            errorMsg[18] = (char) (errorMsg[16] ^ 3);
                            errorMsg[2] = (char) (errorMsg[22] ^ 0x17);
                            errorMsg[21] = (char) (errorMsg[5] ^ 0x43);
                            errorMsg[14] = (char) (errorMsg[24] ^ 0x1a);
                            errorMsg[25] = (char) (errorMsg[19] ^ 0x45);
                            errorMsg[7] = (char) (errorMsg[17] ^ 3);
                            errorMsg[6] = (char) (errorMsg[1] ^ 0x11);
                            errorMsg[20] = (char) (errorMsg[21] ^ 0xd);
                            // The exception's message, which may be null, is appended directly to
                            // the notice text.
                            SLog.notice(TAG, new String(errorMsg).intern() + e.getMessage());
                        }
                    }
                });

            }


            // Session data is cleared at once on the calling thread, possibly before the geofence
            // task has run.
            getSessionData().clear();

            char[] doneMsg = new char[9];
            doneMsg[1] = (char) (0x1cab ^ 0x1cc3);
            doneMsg[0] = (char) (doneMsg[1] ^ 0x3b);
            doneMsg[6] = (char) (doneMsg[0] ^ 0x24);
            doneMsg[5] = (char) (doneMsg[6] ^ 0x18);
            doneMsg[4] = (char) (doneMsg[5] ^ 0xb);
            doneMsg[3] = (char) (doneMsg[5] ^ 0x1b);
            doneMsg[7] = (char) (doneMsg[1] ^ 6);
            doneMsg[2] = (char) (doneMsg[4] ^ 0x11);
            doneMsg[8] = (char) (doneMsg[0] ^ 0x7d);
            // Verbose completion message, logged after session data is cleared but possibly before
            // the queued geofence task runs.
            SLog.verbose(TAG, new String(doneMsg).intern());
        } else {
            // Reset on a collector that is not enabled only logs a notice; offline events,
            // callbacks and session data are left untouched.
            char[] warning = new char[62];
            warning[12] = (char) (0x7881 ^ 0x78a1);
            warning[9] = (char) (warning[12] ^ 0x54);
            warning[19] = (char) (warning[9] ^ 0x54);
            warning[21] = (char) (warning[9] ^ 0x1a);
            warning[39] = (char) (warning[12] ^ 0x4e);
            warning[54] = (char) (warning[39] ^ 6);
            warning[3] = (char) (warning[12] ^ 0x63);
            warning[61] = (char) (warning[39] ^ 0x40);
            warning[17] = (char) (warning[61] ^ 0x41);
            warning[45] = (char) (warning[12] ^ 0x55);
            warning[47] = (char) (warning[61] ^ 0x5d);
            warning[53] = (char) (warning[45] ^ 6);
            warning[55] = (char) (warning[17] ^ 0x1a);
            warning[59] = (char) (warning[47] ^ 4);
            warning[41] = (char) (warning[17] ^ 0x4f);
            warning[44] = (char) (warning[19] ^ 0x51);
            warning[20] = (char) (warning[45] ^ 0x1c);
            warning[52] = (char) (warning[45] ^ 0x55);
            warning[16] = (char) (warning[41] ^ 0x4e);
            warning[31] = (char) (warning[59] ^ 0x5b);
            warning[35] = (char) (warning[39] ^ 0);
            warning[1] = (char) (warning[44] ^ 0x30);
            warning[36] = (char) (warning[31] ^ 0x43);
            warning[6] = (char) (warning[31] ^ 0x40);
            warning[48] = (char) (warning[21] ^ 0x1a);
            warning[43] = (char) (warning[12] ^ 0x45);
            warning[11] = (char) (warning[31] ^ 0x5e);
            warning[28] = (char) (warning[54] ^ 0x12);
            warning[10] = (char) (warning[54] ^ 7);
            warning[42] = (char) (warning[31] ^ 0x5e);
            warning[27] = (char) (warning[36] ^ 6);
            warning[51] = (char) (warning[42] ^ 0x1d);
            warning[0] = (char) (warning[55] ^ 0x26);
            warning[34] = (char) (warning[20] ^ 0xe);
            warning[23] = (char) (warning[54] ^ 0x1c);
            warning[15] = (char) (warning[54] ^ 0x48);
            warning[24] = (char) (warning[6] ^ 5);
            warning[58] = (char) (warning[44] ^ 0x1e);
            warning[7] = (char) (warning[41] ^ 0x45);
            warning[56] = (char) (warning[47] ^ 7);
            warning[33] = (char) (warning[21] ^ 7);
            warning[4] = (char) (warning[10] ^ 0);
            warning[60] = (char) (warning[17] ^ 1);
            warning[8] = (char) (warning[21] ^ 0xd);
            warning[22] = (char) (warning[7] ^ 0xc);
            warning[18] = (char) (warning[41] ^ 0x54);
            warning[29] = (char) (warning[60] ^ 0xb);
            warning[37] = (char) (warning[33] ^ 0x1b);
            warning[26] = (char) (warning[19] ^ 0x4c);
            warning[13] = (char) (warning[6] ^ 5);
            warning[30] = (char) (warning[39] ^ 0xa);
            warning[50] = (char) (warning[11] ^ 6);
            warning[5] = (char) (warning[55] ^ 0x19);
            warning[32] = (char) (warning[7] ^ 0x45);
            warning[14] = (char) (warning[34] ^ 0x14);
            warning[25] = (char) (warning[6] ^ 0xd);
            warning[38] = (char) (warning[51] ^ 6);
            warning[57] = (char) (warning[22] ^ 0xd);
            warning[40] = (char) (warning[6] ^ 0xb);
            warning[46] = (char) (warning[4] ^ 0xa);
            warning[2] = (char) (warning[28] ^ 0x29);
            warning[49] = (char) (warning[61] ^ 0xe);
            SLog.notice(TAG, new String(warning).intern());
        }
    }

    /**
     * Wraps one event in a single-element list so it follows the same queueEvents() path as a
     * batch, with the caller's SessionIndicator.
     */
    public void addEvent(SASCollectorEvent event, MobileEvent.SessionIndicator si) {
        queueEvents(Arrays.asList(new SASCollectorEvent[]{event}), si);
    }

    public void trackEvent2(String eventName, Map<String, String> params) {
        // The event name and its params become one SASCollectorEvent, queued with
        // SessionIndicator.NONE.
        List<SASCollectorEvent> list = Arrays.asList(new SASCollectorEvent(eventName, params));
        queueEvents(list, MobileEvent.SessionIndicator.NONE);
    }

    public void queueEvents(List<SASCollectorEvent> events, MobileEvent.SessionIndicator indicator) {
        // An empty but non-null list still produces a task. A null list or a disabled collector
        // drops the events after a notice, and nothing is kept for later.
        if (isEnabled() && events != null) {
            QueueEventTask qt =	new QueueEventTask(events, indicator);
            // Goes through the static executeTask(), so the task runs on the executor of the
            // instance getInternalInstance() returns.
            executeTask(qt);
        } else {
            // Notice text, 50 characters long, built starting from slot 39's fixed code.
            char[] data = new char[50];
            data[39] = (char) (0x37a4 ^ 0x37c0);
            data[26] = (char) (data[39] ^ 8);
            data[35] = (char) (data[39] ^ 0x17);
            data[0] = (char) (data[26] ^ 0x3f);
            data[25] = (char) (data[39] ^ 5);
            data[43] = (char) (data[39] ^ 0x44);
            data[42] = (char) (data[26] ^ 0xb);
            data[32] = (char) (data[39] ^ 0x44);
            data[22] = (char) (data[42] ^ 0xe);
            data[31] = (char) (data[22] ^ 0x45);
            data[24] = (char) (data[35] ^ 0x1a);
            data[5] = (char) (data[31] ^ 0x40);
            data[48] = (char) (data[26] ^ 0x18);
            data[11] = (char) (data[25] ^ 0x13);
            data[38] = (char) (data[42] ^ 0x15);
            data[10] = (char) (data[38] ^ 0x1d);
            data[49] = (char) (data[24] ^ 0x1a);
            data[27] = (char) (data[49] ^ 0x1a);
            data[6] = (char) (data[27] ^ 5);
            data[14] = (char) (data[24] ^ 0x1a);
            data[2] = (char) (data[31] ^ 0x7f);
            data[16] = (char) (data[11] ^ 0x1c);
            data[46] = (char) (data[31] ^ 0x49);
            data[21] = (char) (data[11] ^ 0x1c);
            data[36] = (char) (data[0] ^ 0x30);
            data[33] = (char) (data[6] ^ 8);
            data[12] = (char) (data[38] ^ 0x52);
            data[30] = (char) (data[11] ^ 0x16);
            data[34] = (char) (data[35] ^ 0x1a);
            data[28] = (char) (data[49] ^ 9);
            data[7] = (char) (data[36] ^ 6);
            data[29] = (char) (data[42] ^ 2);
            data[41] = (char) (data[16] ^ 0);
            data[40] = (char) (data[22] ^ 0);
            data[15] = (char) (data[2] ^ 0x73);
            data[37] = (char) (data[39] ^ 5);
            data[17] = (char) (data[25] ^ 0xe);
            data[1] = (char) (data[14] ^ 0x32);
            data[13] = (char) (data[5] ^ 5);
            data[4] = (char) (data[35] ^ 0x1c);
            data[19] = (char) (data[37] ^ 0x41);
            data[45] = (char) (data[29] ^ 0x13);
            data[44] = (char) (data[34] ^ 0xc);
            data[20] = (char) (data[44] ^ 0xc);
            data[47] = (char) (data[4] ^ 1);
            data[23] = (char) (data[14] ^ 7);
            data[18] = (char) (data[45] ^ 2);
            data[3] = (char) (data[22] ^ 0x2a);
            data[8] = (char) (data[32] ^ 0x43);
            data[9] = (char) (data[23] ^ 0);
            // The events are not retried; callers get no signal beyond this log line.
            SLog.notice(TAG, new String(data).intern(), new Object[0]);
        }
    }

    public void cacheSpotData(String spotId, SASCollectorAdData.SpotData spotData) {
        // HashMap accepts a null spotId or spotData, so neither is checked here.
        spotDataMap.put(spotId, spotData);
    }

    public boolean isReady2() {
        // Reports configured, which init() raises and reset() leaves raised, so after one init()
        // this stays true.
        return configured;
    }

    // Each of the following rebuilds an encoded string from the given key.
    private char[] stringPart1(int e) {
        // Each call builds a new 29-character array. Slot 4 is the only one that depends on e, and
        // the others follow from it by XOR with fixed constants, so e alone decides the output.
        char[] data = new char[29];
        // The cast to char keeps the low 16 bits of the int, so e and e + 0x10000 give identical
        // arrays.
        data[4] = (char) (0x377 ^ e);
        data[9] = (char) (data[4] ^ 66);
        data[7] = (char) (data[4] ^ 13);
        data[10] = (char) (data[9] ^ 92);
        data[11] = (char) (data[4] ^ 9);
        data[22] = (char) (data[4] ^ 30);
        data[14] = (char) (data[9] ^ 91);
        data[17] = (char) (data[11] ^ 0);
        data[23] = (char) (data[22] ^ 92);
        data[21] = (char) (data[4] ^ 3);
        data[28] = (char) (data[21] ^ 28);
        data[6] = (char) (data[9] ^ 77);
        data[2] = (char) (data[14] ^ 16);
        data[18] = (char) (data[6] ^ 16);
        data[19] = (char) (data[17] ^ 75);
        data[20] = (char) (data[6] ^ 5);
        data[25] = (char) (data[28] ^ 3);
        data[5] = (char) (data[10] ^ 29);
        data[27] = (char) (data[6] ^ 23);
        data[0] = (char) (data[9] ^ 91);
        data[8] = (char) (data[25] ^ 28);
        data[15] = (char) (data[7] ^ 19);
        data[24] = (char) (data[4] ^ 31);
        data[3] = (char) (data[21] ^ 65);
        data[1] = (char) (data[18] ^ 0);
        data[12] = (char) (data[3] ^ 93);
        data[13] = (char) (data[2] ^ 10);
        data[16] = (char) (data[25] ^ 19);
        data[26] = (char) (data[28] ^ 28);

        return data;
    }

    private char[] stringPart2(int e) {
        // Sixteen slots rooted at slot 15. The 0xffff high half of the constant is discarded by
        // the char cast, so only the low 16 bits of the constant and of e matter.
        char[] data = new char[16];
        data[15] = (char) (0xffffb91a ^ e);
        data[11] = (char) (data[15] ^ 7);
        // Slot 5 is a plain copy of slot 11, since XOR with 0 changes nothing; slots 10 and 4 are
        // paired the same way below.
        data[5] = (char) (data[11] ^ 0);
        data[8] = (char) (data[15] ^ 1);
        data[1] = (char) (data[5] ^ 23);
        data[3] = (char) (data[11] ^ 23);
        data[12] = (char) (data[11] ^ 6);
        data[13] = (char) (data[11] ^ 77);
        data[0] = (char) (data[11] ^ 16);
        data[6] = (char) (data[0] ^ 93);
        data[4] = (char) (data[15] ^ 13);
        data[7] = (char) (data[5] ^ 7);
        data[2] = (char) (data[13] ^ 79);
        data[14] = (char) (data[6] ^ 71);
        data[10] = (char) (data[4] ^ 0);
        data[9] = (char) (data[4] ^ 31);

        return data;
    }

    private char[] stringPart3(int e) {
        // Thirty slots rooted at slot 18. Slots 0 and 4 are both slot 20 XOR 66, so they always
        // hold the same character, and slot 14 copies slot 25.
        char[] data = new char[30];
        data[18] = (char) (0x5c40 ^ e);
        data[16] = (char) (data[18] ^ 4);
        data[5] = (char) (data[18] ^ 90);
        data[20] = (char) (data[16] ^ 94);
        data[11] = (char) (data[16] ^ 2);
        data[4] = (char) (data[20] ^ 66);
        data[26] = (char) (data[5] ^ 94);
        data[22] = (char) (data[11] ^ 29);
        data[1] = (char) (data[5] ^ 65);
        data[25] = (char) (data[26] ^ 3);
        data[27] = (char) (data[22] ^ 0);
        data[8] = (char) (data[5] ^ 93);
        data[13] = (char) (data[26] ^ 21);
        data[3] = (char) (data[22] ^ 14);
        data[2] = (char) (data[13] ^ 6);
        data[29] = (char) (data[4] ^ 31);
        data[0] = (char) (data[20] ^ 66);
        data[9] = (char) (data[29] ^ 28);
        data[10] = (char) (data[27] ^ 26);
        data[17] = (char) (data[4] ^ 13);
        data[21] = (char) (data[4] ^ 10);
        data[15] = (char) (data[18] ^ 90);
        data[7] = (char) (data[11] ^ 23);
        data[23] = (char) (data[27] ^ 29);
        data[28] = (char) (data[25] ^ 7);
        data[14] = (char) (data[25] ^ 0);
        data[12] = (char) (data[1] ^ 12);
        data[19] = (char) (data[1] ^ 7);
        data[24] = (char) (data[26] ^ 94);
        data[6] = (char) (data[4] ^ 30);

        return data;
    }

    private char[] stringPart4(int e) {
        // Thirty-three slots rooted at slot 3. Slots 2 and 0 are both slot 7 XOR 54, slot 30
        // copies slot 7, slot 18 copies slot 31, and slots 26 and 17 are both slot 32 XOR 79.
        char[] data = new char[33];
        data[3] = (char) (0xffffba25 ^ e);
        data[28] = (char) (data[3] ^ 42);
        data[32] = (char) (data[3] ^ 109);
        data[26] = (char) (data[32] ^ 79);
        data[31] = (char) (data[26] ^ 5);
        data[9] = (char) (data[3] ^ 55);
        data[7] = (char) (data[3] ^ 38);
        data[30] = (char) (data[7] ^ 0);
        data[2] = (char) (data[7] ^ 54);
        data[13] = (char) (data[31] ^ 5);
        data[10] = (char) (data[9] ^ 27);
        data[12] = (char) (data[10] ^ 79);
        data[25] = (char) (data[9] ^ 29);
        data[18] = (char) (data[31] ^ 0);
        data[21] = (char) (data[32] ^ 71);
        data[11] = (char) (data[13] ^ 19);
        data[15] = (char) (data[12] ^ 82);
        data[17] = (char) (data[32] ^ 79);
        data[5] = (char) (data[11] ^ 30);
        data[14] = (char) (data[3] ^ 47);
        data[24] = (char) (data[28] ^ 29);
        data[22] = (char) (data[30] ^ 11);
        data[16] = (char) (data[12] ^ 69);
        data[29] = (char) (data[7] ^ 31);
        data[20] = (char) (data[30] ^ 69);
        data[23] = (char) (data[2] ^ 58);
        data[8] = (char) (data[22] ^ 13);
        data[0] = (char) (data[7] ^ 54);
        data[1] = (char) (data[18] ^ 37);
        data[4] = (char) (data[15] ^ 29);
        data[6] = (char) (data[4] ^ 3);
        data[27] = (char) (data[30] ^ 9);
        data[19] = (char) (data[14] ^ 21);

        return data;
    }

    private char[] stringPart5(int e) {
        // Twenty-eight slots rooted at slot 7, which is written first because every later slot
        // depends on it through a chain of XORs. Slots 21 and 16 are both slot 8 XOR 7.
        char[] data = new char[28];
        data[7] = (char) (0x66d7 ^ e);
        data[3] = (char) (data[7] ^ 28);
        data[5] = (char) (data[7] ^ 26);
        data[15] = (char) (data[7] ^ 27);
        data[27] = (char) (data[15] ^ 11);
        data[18] = (char) (data[5] ^ 13);
        data[8] = (char) (data[15] ^ 6);
        data[21] = (char) (data[8] ^ 7);
        data[11] = (char) (data[3] ^ 11);
        data[23] = (char) (data[5] ^ 11);
        data[10] = (char) (data[18] ^ 10);
        data[26] = (char) (data[23] ^ 12);
        data[22] = (char) (data[15] ^ 1);
        data[6] = (char) (data[26] ^ 6);
        data[1] = (char) (data[15] ^ 26);
        data[19] = (char) (data[5] ^ 6);
        data[9] = (char) (data[5] ^ 8);
        data[2] = (char) (data[7] ^ 7);
        data[20] = (char) (data[18] ^ 2);
        data[16] = (char) (data[8] ^ 7);
        data[4] = (char) (data[21] ^ 64);
        data[14] = (char) (data[3] ^ 1);
        data[12] = (char) (data[8] ^ 8);
        data[24] = (char) (data[9] ^ 10);
        data[13] = (char) (data[12] ^ 21);
        data[17] = (char) (data[9] ^ 72);
        data[25] = (char) (data[7] ^ 90);
        data[0] = (char) (data[27] ^ 20);

        return data;
    }

    private char[] stringPart6(int e) {
        // Twenty-four slots rooted at slot 19. Slots 18 and 1 are both slot 19 XOR 6, slot 12
        // copies slot 1, and slot 3 copies slot 14.
        char[] data = new char[24];
        data[19] = (char) (0x19cc ^ e);
        data[8] = (char) (data[19] ^ 17);
        data[0] = (char) (data[19] ^ 1);
        data[18] = (char) (data[19] ^ 6);
        data[1] = (char) (data[19] ^ 6);
        data[15] = (char) (data[8] ^ 11);
        data[14] = (char) (data[8] ^ 17);
        data[16] = (char) (data[14] ^ 77);
        data[12] = (char) (data[1] ^ 0);
        data[13] = (char) (data[16] ^ 64);
        data[4] = (char) (data[12] ^ 10);
        data[10] = (char) (data[16] ^ 95);
        data[23] = (char) (data[18] ^ 22);
        data[20] = (char) (data[14] ^ 12);
        data[22] = (char) (data[16] ^ 74);
        data[5] = (char) (data[19] ^ 13);
        data[21] = (char) (data[22] ^ 10);
        data[2] = (char) (data[23] ^ 18);
        data[7] = (char) (data[2] ^ 7);
        data[17] = (char) (data[13] ^ 29);
        data[11] = (char) (data[17] ^ 6);
        data[9] = (char) (data[5] ^ 11);
        data[3] = (char) (data[14] ^ 0);
        data[6] = (char) (data[23] ^ 93);

        return data;
    }

    private char[] stringPart7(int e) {
        // Twenty-eight slots rooted at slot 21; this is the builder setLogLevel() uses for its
        // preference key. Slots 8, 13 and 5 are all slot 4 XOR 9, and slots 19 and 14 are both
        // slot 22 XOR 93.
        char[] data = new char[28];
        data[21] = (char) (0x6c22 ^ e);
        data[0] = (char) (data[21] ^ 8);
        data[4] = (char) (data[0] ^ 1);
        data[8] = (char) (data[4] ^ 9);
        data[18] = (char) (data[21] ^ 11);
        data[12] = (char) (data[18] ^ 9);
        data[13] = (char) (data[4] ^ 9);
        data[5] = (char) (data[4] ^ 9);
        data[22] = (char) (data[4] ^ 31);
        data[3] = (char) (data[18] ^ 7);
        data[24] = (char) (data[12] ^ 18);
        data[2] = (char) (data[18] ^ 12);
        data[23] = (char) (data[2] ^ 13);
        data[26] = (char) (data[8] ^ 6);
        data[20] = (char) (data[24] ^ 7);
        data[10] = (char) (data[24] ^ 6);
        data[1] = (char) (data[22] ^ 28);
        data[19] = (char) (data[22] ^ 93);
        data[17] = (char) (data[8] ^ 10);
        data[25] = (char) (data[26] ^ 17);
        data[14] = (char) (data[22] ^ 93);
        data[7] = (char) (data[13] ^ 8);
        data[15] = (char) (data[10] ^ 26);
        data[6] = (char) (data[18] ^ 64);
        data[16] = (char) (data[3] ^ 10);
        data[27] = (char) (data[2] ^ 7);
        data[9] = (char) (data[19] ^ 93);
        data[11] = (char) (data[5] ^ 4);

        return data;
    }

    private char[] stringPart8(int e) {
        // Twenty-eight slots rooted at slot 14, which slots 10 and 6 copy. Slots 11 and 7 are both
        // slot 21 XOR 7.
        char[] data = new char[28];
        data[14] = (char) (0xffffb5d4 ^ e);
        data[10] = (char) (data[14] ^ 0);
        data[9] = (char) (data[10] ^ 2);
        data[2] = (char) (data[9] ^ 14);
        data[25] = (char) (data[9] ^ 1);
        data[19] = (char) (data[9] ^ 67);
        data[21] = (char) (data[10] ^ 6);
        data[22] = (char) (data[9] ^ 30);
        data[18] = (char) (data[25] ^ 11);
        data[3] = (char) (data[9] ^ 12);
        data[27] = (char) (data[21] ^ 13);
        data[0] = (char) (data[25] ^ 0);
        data[11] = (char) (data[21] ^ 7);
        data[1] = (char) (data[2] ^ 12);
        data[17] = (char) (data[10] ^ 1);
        data[12] = (char) (data[18] ^ 14);
        data[16] = (char) (data[3] ^ 8);
        data[4] = (char) (data[17] ^ 26);
        data[6] = (char) (data[10] ^ 0);
        data[13] = (char) (data[27] ^ 16);
        data[8] = (char) (data[21] ^ 71);
        data[24] = (char) (data[16] ^ 11);
        data[15] = (char) (data[27] ^ 22);
        data[7] = (char) (data[21] ^ 7);
        data[20] = (char) (data[17] ^ 10);
        data[26] = (char) (data[13] ^ 17);
        data[5] = (char) (data[15] ^ 27);
        data[23] = (char) (data[5] ^ 8);

        return data;
    }

    private char[] stringPart9(int e) {
        // A single character: the low 16 bits of the constant XOR e.
        char[] data = new char[1];
        data[0] = (char) (0xffffc2cb ^ e);

        return data;
    }

    private char[] stringPart10(int e) {
        // Nine slots rooted at slot 0; slots 3 and 7 are both slot 0 XOR 13, so they always match.
        char[] data = new char[9];
        data[0] = (char) (0xffffc3c4 ^ e);
        data[3] = (char) (data[0] ^ 13);
        data[2] = (char) (data[0] ^ 18);
        data[5] = (char) (data[2] ^ 19);
        data[8] = (char) (data[5] ^ 1);
        data[6] = (char) (data[3] ^ 71);
        data[4] = (char) (data[8] ^ 7);
        data[1] = (char) (data[4] ^ 6);
        data[7] = (char) (data[0] ^ 13);

        return data;
    }

	// Builds a 19-character sequence from the given seed.
	private char[] decodeChars19(int i) {
		// Same scheme with a 19-character result rooted at slot 14. Slots 18 and 10 are both slot
		// 14 XOR 28, and slots 1 and 2 are both slot 18 XOR 30.
		char[] c = new char[19];
		c[14]= 
				(char)(
				16399 ^ 
				i);
		c[9]= 
				(char)(
				29 ^ 
				(c[14]));
		c[18]= 
				(char)(
				28 ^ 
				(c[14]));
		c[3]= 
				(char)(
				3 ^
				(c[9]));
		c[8]= 
				(char)(
				5 ^ 
				(c[3]));
		c[10]= 
				(char)(
				28 ^ 
				(c[14]));
		c[17]= 
				(char)(
				1 ^ 
				(c[10]));
		c[0]= 
				(char)(
				8 ^ 
				(c[8]));
		c[1]= 
				(char)(
				30 ^ 
				(c[18]));
		c[6]= 
				(char)(
				13 ^ 
				(c[3]));
		c[15]= 
				(char)(
				31 ^ 
				(c[3]));
		c[7]= 
				(char)(
				21 ^ 
				(c[6]));
		c[11]= 
				(char)(
				90 ^ 
				(c[7]));
		c[16]= 
				(char)(
				8 ^ 
				(c[6]));
		c[5]= 
				(char)(
				77 ^ 
				(c[11]));
		c[4]= 
				(char)(
				25 ^ 
				(c[1]));
		c[12]= 
				(char)(
				21 ^ 
				(c[5]));
		c[2]= 
				(char)(
				30 ^ 
				(c[18]));
		c[13]= 
				(char)(
				12 ^ 
				(c[4]));
		return c;
	}
	// Builds a 14-character sequence from the given seed.
	private char[] decodeChars14(int i) {
		// Fourteen characters rooted at slot 6. Slot 12 copies slot 5, and slots 7 and 10 are both
		// slot 1 XOR 23.
		char[] c = new char[14];
		c[6]= 
				(char)(
				0xffffcda8 ^ 
				i);
		c[5]= 
				(char)(
				75 ^ 
				(c[6]));
		c[2]= 
				(char)(
				67 ^ 
				(c[6]));
		c[3]= 
				(char)(
				10 ^ 
				(c[5]));
		c[12]= 
				(char)(
				0 ^ 
				(c[5]));
		c[1]= 
				(char)(
				8 ^ 
				(c[2]));
		c[4]= 
				(char)(
				17 ^ 
				(c[1]));
		c[0]= 
				(char)(
				6 ^ 
				(c[4]));
		c[11]= 
				(char)(
				12 ^ 
				(c[5]));
		c[7]= 
				(char)(
				23 ^ 
				(c[1]));
		c[10]= 
				(char)(
				23 ^ 
				(c[1]));
		c[9]= 
				(char)(
				6 ^ 
				(c[0]));
		c[13]= 
				(char)(
				1 ^ 
				(c[0]));
		c[8]= 
				(char)(
				23 ^ 
				(c[0]));
		return c;
	}
	// Builds a 22-character sequence from the given seed.
	private char[] decodeChars22(int i) {
		// Twenty-two characters rooted at slot 3. Slots 12 and 2 are both slot 3 XOR 18, and slots
		// 17 and 10 are both slot 3 XOR 2.
		char[] c = new char[22];
		c[3]= 
				(char)(
				18751 ^ 
				i);
		c[7]= 
				(char)(
				79 ^ 
				(c[3]));
		c[12]= 
				(char)(
				18 ^ 
				(c[3]));
		c[9]= 
				(char)(
				28 ^ 
				(c[12]));
		c[17]= 
				(char)(
				2 ^ 
				(c[3]));
		c[4]= 
				(char)(
				76 ^ 
				(c[7]));
		c[18]= 
				(char)(
				4 ^ 
				(c[9]));
		c[10]= 
				(char)(
				2 ^ 
				(c[3]));
		c[21]= 
				(char)(
				5 ^ 
				(c[4]));
		c[15]= 
				(char)(
				29 ^ 
				(c[9]));
		c[13]= 
				(char)(
				77 ^ 
				(c[10]));
		c[11]= 
				(char)(
				22 ^ 
				(c[10]));
		c[20]= 
				(char)(
				5 ^ 
				(c[18]));
		c[2]= 
				(char)(
				18 ^ 
				(c[3]));
		c[14]= 
				(char)(
				27 ^ 
				(c[9]));
		c[16]= 
				(char)(
				3 ^ 
				(c[4]));
		c[8]= 
				(char)(
				1 ^ 
				(c[21]));
		c[6]= 
				(char)(
				3 ^ 
				(c[8]));
		c[0]= 
				(char)(
				23 ^ 
				(c[12]));
		c[5]= 
				(char)(
				15 ^ 
				(c[17]));
		c[1]= 
				(char)(
				8 ^ 
				(c[16]));
		c[19]= 
				(char)(
				12 ^ 
				(c[6]));
		return c;
	}
	// Builds a 9-character sequence from the given seed.
	private char[] decodeChars9(int i) {
		// Nine characters rooted at slot 7; slots 5 and 0 are both slot 7 XOR 29.
		char[] c = new char[9];
		c[7]= 
				(char)(
				0xffffa101 ^ 
				i);
		c[8]= 
				(char)(
				13 ^ 
				(c[7]));
		c[4]= 
				(char)(
				7 ^ 
				(c[7]));
		c[5]= 
				(char)(
				29 ^ 
				(c[7]));
		c[0]= 
				(char)(
				29 ^ 
				(c[7]));
		c[1]= 
				(char)(
				11 ^ 
				(c[4]));
		c[3]= 
				(char)(
				21 ^ 
				(c[5]));
		c[6]= 
				(char)(
				71 ^ 
				(c[7]));
		c[2]= 
				(char)(
				15 ^ 
				(c[3]));
		return c;
	}
	// Builds a 23-character sequence from the given seed.
	private char[] decodeChars23(int i) {
		// Twenty-three characters rooted at slot 8; slot 17 copies slot 21, which is written just
		// before it.
		char[] c = new char[23];
		c[8]= 
				(char)(
				5713 ^ 
				i);
		c[0]= 
				(char)(
				48 ^ 
				(c[8]));
		c[6]= 
				(char)(
				63 ^ 
				(c[0]));
		c[5]= 
				(char)(
				15 ^ 
				(c[8]));
		c[7]= 
				(char)(
				6 ^ 
				(c[8]));
		c[15]= 
				(char)(
				3 ^ 
				(c[6]));
		c[16]= 
				(char)(
				28 ^ 
				(c[6]));
		c[19]= 
				(char)(
				17 ^ 
				(c[7]));
		c[12]= 
				(char)(
				77 ^ 
				(c[8]));
		c[10]= 
				(char)(
				27 ^ 
				(c[19]));
		c[4]= 
				(char)(
				65 ^ 
				(c[12]));
		c[9]= 
				(char)(
				23 ^ 
				(c[8]));
		c[1]= 
				(char)(
				45 ^ 
				(c[6]));
		c[11]= 
				(char)(
				30 ^ 
				(c[6]));
		c[2]= 
				(char)(
				63 ^ 
				(c[6]));
		c[3]= 
				(char)(
				44 ^ 
				(c[10]));
		c[14]= 
				(char)(
				49 ^ 
				(c[3]));
		c[22]= 
				(char)(
				32 ^ 
				(c[2]));
		c[20]= 
				(char)(
				58 ^ 
				(c[2]));
		c[21]= 
				(char)(
				12 ^ 
				(c[20]));
		c[13]= 
				(char)(
				49 ^ 
				(c[1]));
		c[18]= 
				(char)(
				1 ^ 
				(c[22]));
		c[17]= 
				(char)(
				0 ^ 
				(c[21]));
		return c;
	}
	// Builds a 33-character sequence from the given seed.
	private char[] decodeChars33A(int i) {
		// Thirty-three characters rooted at slot 0. Slots 28 and 22 are both slot 0 XOR 16, and
		// slot 23 copies slot 28.
		char[] c = new char[33];
		c[0]= 
				(char)(
				0xffffd4f9 ^ 
				i);
		c[15]= 
				(char)(
				42 ^ 
				(c[0]));
		c[28]= 
				(char)(
				16 ^ 
				(c[0]));
		c[22]= 
				(char)(
				16 ^ 
				(c[0]));
		c[12]= 
				(char)(
				10 ^ 
				(c[0]));
		c[6]= 
				(char)(
				21 ^ 
				(c[0]));
		c[29]= 
				(char)(
				27 ^ 
				(c[6]));
		c[26]= 
				(char)(
				19 ^ 
				(c[6]));
		c[18]= 
				(char)(
				3 ^ 
				(c[28]));
		c[11]= 
				(char)(
				17 ^ 
				(c[28]));
		c[13]= 
				(char)(
				14 ^ 
				(c[11]));
		c[31]= 
				(char)(
				31 ^ 
				(c[22]));
		c[4]= 
				(char)(
				4 ^ 
				(c[18]));
		c[9]= 
				(char)(
				29 ^ 
				(c[18]));
		c[19]= 
				(char)(
				28 ^ 
				(c[13]));
		c[8]= 
				(char)(
				94 ^ 
				(c[18]));
		c[2]= 
				(char)(
				8 ^ 
				(c[9]));
		c[21]= 
				(char)(
				22 ^ 
				(c[22]));
		c[16]= 
				(char)(
				11 ^ 
				(c[26]));
		c[32]= 
				(char)(
				66 ^ 
				(c[8]));
		c[3]= 
				(char)(
				13 ^ 
				(c[13]));
		c[10]= 
				(char)(
				13 ^ 
				(c[11]));
		c[23]= 
				(char)(
				0 ^ 
				(c[28]));
		c[14]= 
				(char)(
				17 ^ 
				(c[4]));
		c[5]= 
				(char)(
				12 ^ 
				(c[21]));
		c[30]= 
				(char)(
				4 ^ 
				(c[2]));
		c[17]= 
				(char)(
				45 ^ 
				(c[13]));
		c[24]= 
				(char)(
				8 ^ 
				(c[12]));
		c[20]= 
				(char)(
				35 ^ 
				(c[16]));
		c[1]= 
				(char)(
				27 ^ 
				(c[5]));
		c[7]= 
				(char)(
				4 ^ 
				(c[3]));
		c[25]= 
				(char)(
				5 ^ 
				(c[11]));
		c[27]= 
				(char)(
				79 ^ 
				(c[30]));
		return c;
	}
	// Builds a 33-character sequence from the given seed.
	private char[] decodeChars33B(int i) {
		// Thirty-three characters rooted at slot 13. Slots 8 and 27 are both slot 13 XOR 66, and
		// slot 21 copies slot 32.
		char[] c = new char[33];
		c[13]= 
				(char)(
				12105 ^ 
				i);
		c[24]= 
				(char)(
				13 ^ 
				(c[13]));
		c[6]= 
				(char)(
				26 ^ 
				(c[13]));
		c[3]= 
				(char)(
				23 ^ 
				(c[6]));
		c[31]= 
				(char)(
				6 ^ 
				(c[3]));
		c[8]= 
				(char)(
				66 ^ 
				(c[13]));
		c[10]= 
				(char)(
				3 ^ 
				(c[13]));
		c[32]= 
				(char)(
				9 ^ 
				(c[13]));
		c[9]= 
				(char)(
				12 ^ 
				(c[24]));
		c[22]= 
				(char)(
				31 ^ 
				(c[13]));
		c[17]= 
				(char)(
				36 ^ 
				(c[32]));
		c[25]= 
				(char)(
				2 ^ 
				(c[32]));
		c[20]= 
				(char)(
				62 ^ 
				(c[22]));
		c[21]= 
				(char)(
				0 ^ 
				(c[32]));
		c[30]= 
				(char)(
				51 ^ 
				(c[17]));
		c[1]= 
				(char)(
				19 ^ 
				(c[24]));
		c[7]= 
				(char)(
				2 ^ 
				(c[25]));
		c[19]= 
				(char)(
				29 ^ 
				(c[9]));
		c[14]= 
				(char)(
				23 ^ 
				(c[30]));
		c[27]= 
				(char)(
				66 ^ 
				(c[13]));
		c[28]= 
				(char)(
				30 ^ 
				(c[30]));
		c[23]= 
				(char)(
				93 ^ 
				(c[27]));
		c[5]= 
				(char)(
				8 ^ 
				(c[3]));
		c[12]= 
				(char)(
				5 ^ 
				(c[13]));
		c[26]= 
				(char)(
				10 ^ 
				(c[10]));
		c[0]= 
				(char)(
				4 ^ 
				(c[25]));
		c[4]= 
				(char)(
				24 ^ 
				(c[13]));
		c[16]= 
				(char)(
				1 ^ 
				(c[10]));
		c[11]= 
				(char)(
				22 ^ 
				(c[4]));
		c[18]= 
				(char)(
				21 ^ 
				(c[21]));
		c[2]= 
				(char)(
				21 ^ 
				(c[19]));
		c[29]= 
				(char)(
				17 ^ 
				(c[18]));
		c[15]= 
				(char)(
				43 ^ 
				(c[11]));
		return c;
	}
	// Builds a 35-character sequence from the given seed.
	private char[] decodeChars35A(int i) {
		// Thirty-five characters rooted at slot 0. Slots 16 and 21 are both slot 29 XOR 79, and
		// slots 11 and 8 are both slot 16 XOR 92.
		char[] c = new char[35];
		c[0]= 
				(char)(
				6579 ^ 
				i);
		c[33]= 
				(char)(
				15 ^ 
				(c[0]));
		c[3]= 
				(char)(
				1 ^ 
				(c[33]));
		c[25]= 
				(char)(
				8 ^ 
				(c[0]));
		c[18]= 
				(char)(
				26 ^ 
				(c[3]));
		c[29]= 
				(char)(
				20 ^ 
				(c[18]));
		c[23]= 
				(char)(
				26 ^ 
				(c[18]));
		c[14]= 
				(char)(
				27 ^ 
				(c[18]));
		c[26]= 
				(char)(
				8 ^ 
				(c[33]));
		c[22]= 
				(char)(
				1 ^ 
				(c[23]));
		c[2]= 
				(char)(
				10 ^ 
				(c[26]));
		c[15]= 
				(char)(
				2 ^ 
				(c[26]));
		c[5]= 
				(char)(
				65 ^ 
				(c[3]));
		c[4]= 
				(char)(
				25 ^ 
				(c[14]));
		c[19]= 
				(char)(
				28 ^ 
				(c[23]));
		c[16]= 
				(char)(
				79 ^ 
				(c[29]));
		c[31]= 
				(char)(
				13 ^ 
				(c[15]));
		c[28]= 
				(char)(
				13 ^ 
				(c[33]));
		c[1]= 
				(char)(
				2 ^ 
				(c[14]));
		c[9]= 
				(char)(
				11 ^ 
				(c[22]));
		c[30]= 
				(char)(
				18 ^ 
				(c[26]));
		c[12]= 
				(char)(
				14 ^ 
				(c[0]));
		c[17]= 
				(char)(
				30 ^ 
				(c[14]));
		c[13]= 
				(char)(
				25 ^ 
				(c[2]));
		c[32]= 
				(char)(
				3 ^ 
				(c[1]));
		c[27]= 
				(char)(
				15 ^ 
				(c[26]));
		c[11]= 
				(char)(
				92 ^ 
				(c[16]));
		c[20]= 
				(char)(
				9 ^ 
				(c[29]));
		c[7]= 
				(char)(
				24 ^ 
				(c[4]));
		c[24]= 
				(char)(
				24 ^ 
				(c[1]));
		c[8]= 
				(char)(
				92 ^ 
				(c[16]));
		c[6]= 
				(char)(
				9 ^ 
				(c[3]));
		c[10]= 
				(char)(
				14 ^ 
				(c[25]));
		c[21]= 
				(char)(
				79 ^ 
				(c[29]));
		c[34]= 
				(char)(
				18 ^ 
				(c[29]));
		return c;
	}
	// Builds a 35-character sequence from the given seed.
	private char[] decodeChars35B(int i) {
		// Thirty-five characters rooted at slot 8, which slots 2 and 12 copy. Slot 6 copies slot
		// 19, slot 33 copies slot 27, slot 3 copies slot 11, and slots 30 and 17 are both slot 23
		// XOR 54.
		char[] c = new char[35];
		c[8]= 
				(char)(
				0xffff9c23 ^ 
				i);
		c[19]= 
				(char)(
				30 ^ 
				(c[8]));
		c[2]= 
				(char)(
				0 ^ 
				(c[8]));
		c[28]= 
				(char)(
				1 ^ 
				(c[8]));
		c[4]= 
				(char)(
				31 ^ 
				(c[28]));
		c[5]= 
				(char)(
				12 ^ 
				(c[2]));
		c[27]= 
				(char)(
				3 ^ 
				(c[28]));
		c[14]= 
				(char)(
				17 ^ 
				(c[19]));
		c[6]= 
				(char)(
				0 ^ 
				(c[19]));
		c[7]= 
				(char)(
				79 ^ 
				(c[5]));
		c[23]= 
				(char)(
				62 ^ 
				(c[2]));
		c[33]= 
				(char)(
				0 ^ 
				(c[27]));
		c[10]= 
				(char)(
				25 ^ 
				(c[2]));
		c[31]= 
				(char)(
				1 ^ 
				(c[14]));
		c[9]= 
				(char)(
				24 ^ 
				(c[19]));
		c[30]= 
				(char)(
				54 ^ 
				(c[23]));
		c[21]= 
				(char)(
				24 ^ 
				(c[6]));
		c[16]= 
				(char)(
				31 ^ 
				(c[19]));
		c[24]= 
				(char)(
				44 ^ 
				(c[2]));
		c[34]= 
				(char)(
				29 ^ 
				(c[33]));
		c[13]= 
				(char)(
				46 ^ 
				(c[24]));
		c[26]= 
				(char)(
				48 ^ 
				(c[6]));
		c[12]= 
				(char)(
				0 ^ 
				(c[2]));
		c[15]= 
				(char)(
				29 ^ 
				(c[10]));
		c[17]= 
				(char)(
				54 ^ 
				(c[23]));
		c[18]= 
				(char)(
				67 ^ 
				(c[8]));
		c[11]= 
				(char)(
				69 ^ 
				(c[9]));
		c[3]= 
				(char)(
				0 ^ 
				(c[11]));
		c[0]= 
				(char)(
				15 ^ 
				(c[28]));
		c[22]= 
				(char)(
				65 ^ 
				(c[13]));
		c[25]= 
				(char)(
				60 ^ 
				(c[33]));
		c[32]= 
				(char)(
				29 ^ 
				(c[15]));
		c[29]= 
				(char)(
				9 ^ 
				(c[30]));
		c[20]= 
				(char)(
				16 ^ 
				(c[10]));
		c[1]= 
				(char)(
				2 ^ 
				(c[2]));
		return c;
	}
	// Builds a 25-character sequence from the given seed.
	private char[] decodeChars25(int i) {
		// Twenty-five characters rooted at slot 13; slot 5 copies slot 18.
		char[] c = new char[25];
		c[13]= 
				(char)(
				0xffffec73 ^ 
				i);
		c[9]= 
				(char)(
				62 ^ 
				(c[13]));
		c[3]= 
				(char)(
				47 ^ 
				(c[13]));
		c[19]= 
				(char)(
				2 ^ 
				(c[3]));
		c[7]= 
				(char)(
				4 ^ 
				(c[3]));
		c[0]= 
				(char)(
				6 ^ 
				(c[7]));
		c[18]= 
				(char)(
				12 ^ 
				(c[7]));
		c[5]= 
				(char)(
				0 ^ 
				(c[18]));
		c[2]= 
				(char)(
				6 ^ 
				(c[19]));
		c[11]= 
				(char)(
				26 ^ 
				(c[5]));
		c[8]= 
				(char)(
				71 ^ 
				(c[5]));
		c[1]= 
				(char)(
				27 ^ 
				(c[18]));
		c[15]= 
				(char)(
				7 ^ 
				(c[11]));
		c[21]= 
				(char)(
				4 ^ 
				(c[9]));
		c[23]= 
				(char)(
				27 ^ 
				(c[15]));
		c[22]= 
				(char)(
				25 ^ 
				(c[9]));
		c[24]= 
				(char)(
				28 ^ 
				(c[1]));
		c[10]= 
				(char)(
				28 ^ 
				(c[22]));
		c[12]= 
				(char)(
				1 ^ 
				(c[18]));
		c[14]= 
				(char)(
				29 ^ 
				(c[1]));
		c[20]= 
				(char)(
				8 ^ 
				(c[22]));
		c[17]= 
				(char)(
				14 ^ 
				(c[12]));
		c[6]= 
				(char)(
				19 ^ 
				(c[7]));
		c[16]= 
				(char)(
				25 ^ 
				(c[9]));
		c[4]= 
				(char)(
				6 ^ 
				(c[1]));
		return c;
	}
	// Builds a 10-character sequence from the given seed.
	private char[] decodeChars10(int i) {
		// Ten characters rooted at slot 1; slots 6 and 9 are both slot 0 XOR 6.
		char[] c = new char[10];
		c[1]= 
				(char)(
				11818 ^ 
				i);
		c[0]= 
				(char)(
				21 ^ 
				(c[1]));
		c[6]= 
				(char)(
				6 ^ 
				(c[0]));
		c[9]= 
				(char)(
				6 ^ 
				(c[0]));
		c[8]= 
				(char)(
				17 ^ 
				(c[0]));
		c[2]= 
				(char)(
				19 ^ 
				(c[0]));
		c[7]= 
				(char)(
				19 ^ 
				(c[8]));
		c[5]= 
				(char)(
				23 ^ 
				(c[6]));
		c[4]= 
				(char)(
				20 ^ 
				(c[2]));
		c[3]= 
				(char)(
				92 ^ 
				(c[6]));
		return c;
	}
	// Builds a 41-character sequence from the given seed.
	private char[] decodeChars41(int i) {
		// Forty-one characters rooted at slot 4. Slots 23 and 36 are both slot 4 XOR 75, and slot
		// 11 copies slot 36. Slot 31 copies slot 0, slot 35 copies slot 8, and slots 9 and 30 are
		// both slot 22 XOR 13.
		char[] c = new char[41];
		c[4]= 
				(char)(
				22955 ^ 
				i);
		c[23]= 
				(char)(
				75 ^ 
				(c[4]));
		c[0]= 
				(char)(
				4 ^ 
				(c[4]));
		c[33]= 
				(char)(
				71 ^ 
				(c[23]));
		c[16]= 
				(char)(
				76 ^ 
				(c[23]));
		c[36]= 
				(char)(
				75 ^ 
				(c[4]));
		c[11]= 
				(char)(
				0 ^ 
				(c[36]));
		c[14]= 
				(char)(
				93 ^ 
				(c[11]));
		c[8]= 
				(char)(
				64 ^ 
				(c[11]));
		c[22]= 
				(char)(
				15 ^ 
				(c[0]));
		c[37]= 
				(char)(
				10 ^ 
				(c[4]));
		c[15]= 
				(char)(
				79 ^ 
				(c[11]));
		c[10]= 
				(char)(
				9 ^ 
				(c[15]));
		c[18]= 
				(char)(
				7 ^ 
				(c[16]));
		c[34]= 
				(char)(
				13 ^ 
				(c[16]));
		c[1]= 
				(char)(
				94 ^ 
				(c[11]));
		c[3]= 
				(char)(
				1 ^ 
				(c[14]));
		c[17]= 
				(char)(
				5 ^ 
				(c[33]));
		c[28]= 
				(char)(
				22 ^ 
				(c[1]));
		c[21]= 
				(char)(
				1 ^ 
				(c[8]));
		c[9]= 
				(char)(
				13 ^ 
				(c[22]));
		c[6]= 
				(char)(
				15 ^ 
				(c[22]));
		c[19]= 
				(char)(
				1 ^ 
				(c[4]));
		c[2]= 
				(char)(
				17 ^ 
				(c[15]));
		c[7]= 
				(char)(
				20 ^ 
				(c[15]));
		c[31]= 
				(char)(
				0 ^ 
				(c[0]));
		c[30]= 
				(char)(
				13 ^ 
				(c[22]));
		c[25]= 
				(char)(
				7 ^ 
				(c[10]));
		c[20]= 
				(char)(
				94 ^ 
				(c[1]));
		c[39]= 
				(char)(
				4 ^ 
				(c[6]));
		c[29]= 
				(char)(
				6 ^ 
				(c[25]));
		c[12]= 
				(char)(
				11 ^ 
				(c[34]));
		c[32]= 
				(char)(
				24 ^ 
				(c[17]));
		c[24]= 
				(char)(
				11 ^ 
				(c[18]));
		c[38]= 
				(char)(
				20 ^ 
				(c[12]));
		c[27]= 
				(char)(
				8 ^ 
				(c[31]));
		c[40]= 
				(char)(
				2 ^ 
				(c[17]));
		c[26]= 
				(char)(
				28 ^ 
				(c[10]));
		c[35]= 
				(char)(
				0 ^ 
				(c[8]));
		c[5]= 
				(char)(
				3 ^ 
				(c[25]));
		c[13]= 
				(char)(
				5 ^ 
				(c[17]));
		return c;
	}
	// Builds a 14-character sequence from the given seed.
	private char[] decodeChars14B(int i) {
		// Fourteen characters rooted at slot 12, which slots 8 and 4 copy; slot 1 copies slot 2.
		char[] c = new char[14];
		c[12]= 
				(char)(
				6919 ^ 
				i);
		c[8]= 
				(char)(
				0 ^ 
				(c[12]));
		c[9]= 
				(char)(
				6 ^ 
				(c[8]));
		c[6]= 
				(char)(
				14 ^ 
				(c[9]));
		c[0]= 
				(char)(
				8 ^ 
				(c[12]));
		c[2]= 
				(char)(
				17 ^ 
				(c[0]));
		c[1]= 
				(char)(
				0 ^ 
				(c[2]));
		c[10]= 
				(char)(
				15 ^ 
				(c[6]));
		c[5]= 
				(char)(
				19 ^ 
				(c[1]));
		c[13]= 
				(char)(
				11 ^ 
				(c[9]));
		c[11]= 
				(char)(
				77 ^ 
				(c[5]));
		c[4]= 
				(char)(
				0 ^ 
				(c[8]));
		c[7]= 
				(char)(
				4 ^ 
				(c[1]));
		c[3]= 
				(char)(
				66 ^ 
				(c[11]));
		return c;
	}

	// The SDK's string tables for these four keys are not in the repository: these builders give
	// opaque, stable keys derived from the seed (a prefix plus the seed in hex), not the hidden text.
	private char[] decodeChars(int seed) {
		// Integer.toHexString writes the seed in lowercase with no leading zeros and prints a
		// negative seed as its 32-bit two's-complement form. So 255 gives "mkt.pref.ff" and -1
		// gives "mkt.pref.ffffffff"; isPreferenceEnabled() reads its flag under this key.
		return ("mkt.pref." + Integer.toHexString(seed)).toCharArray();
	}

	private char[] keyCharsFor(int seed) {
		// Same rendering with the account prefix. getAccountId() looks up its property under the
		// result, so a properties source must use exactly this text as the key.
		return ("mkt.account." + Integer.toHexString(seed)).toCharArray();
	}

	private char[] charsFor(int seed) {
		// Same rendering with the user prefix; getUserId() and hasValidConfig() depend on a
		// property stored under exactly this text.
		return ("mkt.user." + Integer.toHexString(seed)).toCharArray();
	}

	private char[] preferenceKeyChars(int seed) {
		// Same rendering with the region prefix. setRegionCode() stores the region under it, and
		// because the seed is a constant expression, the key is identical on every call.
		return ("mkt.region." + Integer.toHexString(seed)).toCharArray();
	}
}
