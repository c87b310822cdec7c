package com.ralnoro.mkt.mobile.sdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;

import com.ralnoro.ia.android.sdk.SASCollectorAdData;
import com.ralnoro.mkt.mobile.sdk.beacon.BeaconScanListener;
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

/**
 * Concrete collector holding the state behind SASCollector; callers reach it through
 * getInternalInstance, which casts the shared instance.
 */
public class InternalSingleton extends SASCollector implements BeaconScanListener {
	/**
	 * Atomic so the running state can be read and changed from more than one thread.
	 */
	private AtomicBoolean running = new AtomicBoolean(false);
	private List<Integer> retryDelays;

	private Application application;
	private ActivityLifecycleListener lifecycleListener;
	private LocationHelper locationHelper;
	private IDProvider idProvider;
	private SASMobileMessagingDelegate2 messagingDelegate;
	private SASCollector.EventCallback eventCallback;
	private SASCollector.GeofenceCallback geofenceCallback;
	private SharedPreferences preferences;
	private AppEnvironment appEnvironment;
	private String appKey;
	private String clientId;
	private Properties properties;
	private boolean beaconsEnabled;
	private boolean active, started;
	private boolean configured;
	private File cacheFile;
	private JsonHandler jsonHandler;

	private SASCollectorExecutor executor;
	/**
	 * Static, so one pending task is shared by every instance; it is cancelled and cleared only
	 * through cancelScheduledTask.
	 */
	private static ScheduledFuture<?> scheduledTask;
	private SessionData sessionData;

	private MobileMessageHelper messageHelper;
	private Map<String, SASCollectorAdData.SpotData> spotDataMap;

	/**
	 * Only the executor, session data, ID provider and properties are created here; application,
	 * preferences, environment and the cache file stay null and the flags stay false until later
	 * setup.
	 */
	InternalSingleton() {
		clientId = null;
		application = null;
		lifecycleListener = null;
		preferences = null;
		appEnvironment = null;
		beaconsEnabled = false;
		active = started = false;
		// Fixed-size list from Arrays.asList: entries may be replaced but adding or removing
		// throws UnsupportedOperationException.
		retryDelays = Arrays.asList(500, 1000);
		configured = false;
		cacheFile = null;
		executor = new SASCollectorExecutor();
		sessionData = new SessionData();
		// UUIDProvider is the default ID source.
		idProvider = new UUIDProvider();
		properties = new Properties();
	}

	// Returns an error message, or null when both values are present and the collector is enabled.
	private String resolveKey(String p1, String p2) {
		// The disabled check comes first, so a disabled collector reports that error even when
		// both values are present.
		if (!isEnabled()) {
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
			return new String(chars).intern();
		} else
		if (p1 != null && p2 != null && !p1.trim().isEmpty() && !p2.trim().isEmpty()) {
			// Whitespace-only values count as missing because both are trimmed before the
			// emptiness test.
			return null;
		} else {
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
	 * Always true; the lint suppression only silences the obsolete-SDK-check warning for this
	 * method.
	 */
	@SuppressLint("ObsoleteSdkInt")
	public static boolean isSdkSupported() {
		return true;
	}

	public static void executeTask(BaseSASCollectorTask task) {
		// getInternalInstance can return null, so calling this before an InternalSingleton is the
		// registered instance throws NullPointerException.
		getInternalInstance().getExecutor().execute(task);
	}

	/**
	 * Returns the shared collector only when it is an InternalSingleton.
	 */
	public static InternalSingleton getInternalInstance() {
		InternalSingleton temp = null;
		SASCollector collector = getInstance();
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
			// The concrete class name is appended so the log shows which subclass was found
			// instead.
			SLog.error(TAG, new String(chars).intern() + collector.getClass().getName());
		}
		// Null both when no collector exists and when it is some other SASCollector subclass; each
		// case logs an error first.
		return temp;
	}

	/**
	 * Parses a delimited string of integers; the result is null, empty or fully parsed, never
	 * partly filled.
	 */
	private List<Integer> parseIntList(String list) {
		char[] patternChars = new char[7];
		patternChars[4] = (char) (0x14d7 ^ 0x148b);
		patternChars[5] = (char) (patternChars[4] ^ 0x2f);
		patternChars[0] = (char) (patternChars[4] ^ 0);
		patternChars[2] = (char) (patternChars[4] ^ 0x76);
		patternChars[3] = (char) (patternChars[5] ^ 0x5f);
		patternChars[6] = (char) (patternChars[5] ^ 0x59);
		patternChars[1] = (char) (patternChars[2] ^ 0x59);
		String pattern = new String(patternChars).intern();
		char[] separatorChars = {(char) (0xffffae45 ^ 0xffffae69)};
		String separator = new String(separatorChars).intern();
		// replaceAll treats the pattern as a regular expression; every match becomes the separator
		// so the split below sees one delimiter form.
		list = list.replaceAll(pattern, separator);
		String[] parts = list.split(separator);
		// split drops trailing empty strings, so an input made only of separators yields no parts
		// and null is returned; a null input throws before this point.
		if (parts.length == 0) {
			return null;
		}
		// Sized to the part count, since at most one value is added per part.
		List<Integer> temp = new ArrayList<Integer>(parts.length);
		try {
			for (String part : parts) {
				temp.add(Integer.parseInt(part));
			}
		} catch (Exception e) {
			temp.clear();
		}
		return temp;
	}

	/**
	 * Cancels the static scheduled task if one is set and logs the outcome; with no task set it
	 * only logs.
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
		SLog.verbose(TAG, new String(chars).intern(), new Object[0]);
		if (scheduledTask != null) {
			// cancel(false) lets a task that is already running finish rather than interrupting
			// it; false is returned when the task has already completed or been cancelled, and
			// only an error is logged then.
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
			// Cleared whether or not cancel succeeded, so a repeated call finds null and only logs
			// the opening verbose line.
			scheduledTask = null;
		}

	}

}
