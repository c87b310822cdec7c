package com.ralnoro.mkt.mobile.sdk;
import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import com.ralnoro.mkt.mobile.sdk.beacon.BeaconScanListener;
import com.ralnoro.mkt.mobile.sdk.domain.AppEnvironment;
import com.ralnoro.mkt.mobile.sdk.domain.SessionData;
import com.ralnoro.mkt.mobile.sdk.iam.MobileMessageHelper;
import com.ralnoro.mkt.mobile.sdk.id.IDProvider;
import com.ralnoro.mkt.mobile.sdk.tasks.SASCollectorExecutor;
import com.ralnoro.mkt.mobile.sdk.util.SLog;
import com.ralnoro.mkt.mobile.sdk.util.StringUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class InternalSingleton extends SASCollector implements BeaconScanListener {

    public Application getApplication2() {
        return application;
    }

    public SASCollector.GeofenceCallback getGeofenceCallback() {
        return geofenceCallback;
    }

    public SASCollector.EventCallback getEventCallback() {
        return eventCallback;
    }

    public JsonHandler getJsonHandler() {
        // Created on first use with no locking. If two threads make the first call at once, each
        // may build its own instance, and only the last one is kept.
        if (jsonHandler == null) {
            jsonHandler = new JsonHandler();
        }
        return jsonHandler;
    }

    public MobileMessageHelper getMessageHelper(){
        // Same lazy pattern as getJsonHandler: there is no locking, so the first instance a caller
        // sees may be replaced.
        if (messageHelper == null) {
            messageHelper = new MobileMessageHelper();
        }
        return messageHelper;
    }
    
    public AppEnvironment getAppEnvironment() {
        return appEnvironment;
    }

    public String getToken(){
        return appKey;
    }

    /**
     * The {@link Application} of the hosting app.
     */
    private Application application = null;

    /**
     * Used to track the currently running {@link Activity}.
     */
    private ActivityLifecycleListener lifecycleListener = null;

    private SASCollector.GeofenceCallback geofenceCallback;
    private SASCollector.EventCallback eventCallback;

    private IDProvider idProvider = null;

    /**
     * The identifiers associated with this session.
     */
    private SessionData sessionData = null;

    /**
     * Data specific to the host application.
     */
    private AppEnvironment appEnvironment = null;

    /**
     * A shared preferences object used to persist information.
     */
    private SharedPreferences preferences = null;

    private boolean beaconsEnabled = false;
    private boolean active = false;

    private String appKey;
    
    /**
     * Delays to wait between retried requests.
     */
    private List<Integer> retryDelays = Arrays.asList(500, 1000);

    /**
     * Internal representation of the directory used to cache requests for delivery in the background.
     */
    private File cacheFile = null;

    /**
     * Keep track of a single executor for running work in the background.
     */
    private SASCollectorExecutor executor;

    {
        // An instance initializer runs before any constructor body, so executor is already set
        // when a constructor runs.
        executor = new SASCollectorExecutor();
    }

    /**
     * Collection of properties that can be used to configure internal settings.
     */
    private Properties properties;
    
    /**
     * Read an integer property from the properties collection, returning the
     * default value if the property is missing or not an integer.
     */
    public Integer readIntegerProperty(String key, Integer defaultVal) {
        // Only a present but unparsable value logs, here at error level. A missing key returns
        // defaultVal silently.
        String value = null;
        try {
            value = properties.getProperty(key, null);
            if (value == null) {
                return defaultVal;
            }
            // parseInt rejects surrounding spaces, decimals and values outside the int range. For
            // example, "1500" gives 1500, but " 1500" or "2147483648" falls through to the
            // default.
            return Integer.parseInt(value);
        } catch (NumberFormatException ne) {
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
            // intern() returns the pooled instance, so repeated parse failures reuse one String
            // for the message.
            String message = new String(chars).intern();
            char[] separator = {(char) (0x5f93 ^ 0x5fb3)};
            // The log line holds the key and the raw text that failed to parse. The caller still
            // gets defaultVal, so a bad value never stops startup.
            SLog.error(TAG, message + key + new String(separator).intern() + value);
            return defaultVal;
        }
    }

    
    /**
     * Read a property from the properties collection, returning the
     * default value if the property is missing from the collection.
     */
    public String readProperty(String key, String defaultVal) {
        // Properties.getProperty also searches its defaults chain before falling back to
        // defaultVal. The result is null only when defaultVal is null and the key is found
        // nowhere.
        return properties.getProperty(key, defaultVal);
    }
    
    
    /**
     * Primitive counterpart of readIntegerProperty. A missing key returns defaultVal silently, and
     * a present unparsable value is logged at notice rather than error level.
     */
    public int readIntProperty(String key, int defaultVal) {
        // Passing null as the default is what lets a missing key be told apart from a value that
        // fails to parse.
        String value = readProperty(key, null);
        if (value == null) {
            return defaultVal;
        } else {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException ex) {
                char[] chars = new char[39];
                // Both operands share their high bits, so the XOR cancels them and the char cast
                // keeps only the low 16 bits.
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
                String message = new String(chars).intern();
                // A one-character separator that is placed between the key and the value in the
                // log line.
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
        // Returns sessionData as stored, which is null until it is assigned.
        return sessionData;
    }

    /**
     * Returns the directory set to hold files for requests that need a little extra time delivering.
     * 
     * @return Directory reference to be used to cache messages for background delivery.
     */
    public File getStorageDir() {
        // Returns cacheFile as stored, which is null until it is assigned.
        return cacheFile;
    }

    private JsonHandler jsonHandler;
    private MobileMessageHelper messageHelper;

    /**
	 * Get the currently tracked {@link Activity}.
	 * @return the activity, or null if none is tracked
	 */
	public Activity getCurrentActivity() {
		// The field is read once into a local so the null check and the call use the same
		// reference, even if the field is replaced in between.
		ActivityLifecycleListener listener = this.lifecycleListener;
		if (listener != null) {
			return listener.getCurrentActivity();
		} else {
			// A null result means no listener is set. Callers must handle null rather than assume
			// an Activity.
			return null;
		}
	}

    /**
     * Returns the backoff delays to allow between retried requests.
     * 
     * @return List of Integer containing the backoff delays
     */
    public List<Integer> getBackoffDelays() {
        // This returns the list itself, not a copy. It comes from Arrays.asList, so add and remove
        // throw UnsupportedOperationException, while set changes the delays for every caller. It
        // holds two entries, 500 then 1000, used in that order.
        return retryDelays;
    }

    public SASCollectorExecutor getExecutor() {
        return executor;
    }

	public boolean isInitialized() {
		return beaconsEnabled;
	}

	/**
	 * @return whether the session, user and account identifiers are all present
	 */
	public boolean hasValidConfig() {
        // The checks run in a fixed order: session, then user, then account. The first blank one
        // logs a single error and returns false, and the rest are not checked on that call.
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
            // Each failed check logs its own message, so the log shows which identifier was blank.
            SLog.error(TAG, new String(chars).intern());
            return false;
        }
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
        // Reached only when all three identifiers are non-blank.
        return true;
    }

    public boolean isPaused() {
        return active;
    }

    public boolean isPreferenceEnabled() {
        if (isEnabled()) {
            // Subtraction binds tighter than XOR, so this is (8 - 676630348) ^ 0xa562c507, and the
            // result is passed to decodeChars as the preference key. Regrouping the expression
            // changes the key.
            char[] keyChars = decodeChars(8 - 676630348 ^ 0xa562c507);
            // When the key has never been stored, the result is true. This requires preferences to
            // be assigned whenever isEnabled() is true, or this call throws NullPointerException.
            return preferences.getBoolean(new String(keyChars).intern(), true);
        } else {
            // Passed as an empty argument array, so the notice is logged as is, with nothing
            // substituted.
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
            // The disabled branch also answers true, so a disabled collector and a never-set
            // preference look the same to callers.
            return true;
        }
        
    }
}
