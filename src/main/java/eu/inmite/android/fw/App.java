/*
 * Sets up the application process: on creation it reads the package's version and debug flag into
 * static fields, reads a secure setting, configures DebugLog, writes two info lines, and then
 * starts Crittercism, Flurry and GAHelper, or StrictMode, depending on those flags. It also
 * overrides getSystemService. Requests that use certain platform manager class names are sent to
 * the superclass under names built at run time. Names containing one particular character are
 * treated as framework service class names: they are created reflectively with the application
 * Context and cached per name. The static accessors return their defaults (false) until onCreate
 * has run, so callers must not rely on them earlier.
 */
package eu.inmite.android.fw;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.crittercism.app.Crittercism;
import com.crittercism.app.CrittercismConfig;
import com.flurry.android.FlurryAgent;

import eu.inmite.android.fw.helper.FlurryHelper;
import eu.inmite.android.fw.helper.GAHelper;
import eu.inmite.android.fw.interfaces.IService;
import eu.inmite.android.fw.utils.UIUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The static state is written only in onCreate, once per process, and is read through the static
 * accessors below.
 */
public class App extends Application {

    /**
     * True only when the installed package's versionCode is above zero; for example, 0 leaves it
     * false. It also stays false if the package lookup fails.
     */
    private static boolean versionValid;
    /**
     * Starts from the manifest's debuggable flag and can later be forced to true by the file check
     * in onCreate; nothing in this class sets it back to false.
     */
    private static boolean debuggable;
    /**
     * Copied from PackageInfo in onCreate; it stays 0 if the lookup throws.
     */
    private static int versionCode;
    /**
     * Copied from PackageInfo in onCreate; it stays null if the lookup throws.
     */
    private static String versionName;
    /**
     * Read from Settings.Secure in onCreate; it stays null if that read throws.
     */
    private static String androidId;

    /**
     * Assigned first thing in onCreate, before any configuration that could throw.
     */
    private static App instance;

    /**
     * Per-name cache of created framework services. It holds only objects implementing IService
     * and is touched only inside the synchronized getSystemService.
     */
    private Map<String, Object> services = new HashMap<String, Object>();

    /**
     * Consulted before Class.forName, so an entry here decides which class is built for a given
     * name.
     */
    private Map<String, Class> serviceClasses = new HashMap<String, Class>();

    public static boolean isDebuggable() {
        return debuggable;
    }

    public static boolean isVersionValid() {
        return versionValid;
    }

    /**
     * Pure negation of isDebuggable, so a build forced into debug mode by the file check also
     * reports false here.
     */
    public static boolean isRelease(){
        return !App.isDebuggable();
    }

	/**
	 * Does nothing on debuggable builds. Otherwise Flurry and GAHelper are each enabled on their
	 * own whenever their resource string is non-empty.
	 */
	protected void initFlurry() {
		if (!App.isDebuggable()) {
			if (!TextUtils.isEmpty(getString(R.string.config_flurry_api_key))) {
				FlurryHelper.enable(getString(R.string.config_flurry_api_key));
				// Set only after FlurryHelper has been enabled with the key, so Flurry also
				// records crashes from uncaught exceptions.
				FlurryAgent.setCaptureUncaughtExceptions(true);
			}

			if (!TextUtils.isEmpty(getString(R.string.ga_trackingId))) {
				GAHelper.enable(true);
				// The application context is handed over, so the helper holds no reference to any
				// activity.
				GAHelper.setContext(getApplicationContext());
			}
		}
	}

	/**
	 * Runs only when versionValid is true and the app key resource is non-empty. Any exception
	 * from setup is logged as a warning, so a reporting failure never stops onCreate.
	 */
	protected void initCrittercism() {
		if (App.isVersionValid()) {
			if (!TextUtils.isEmpty(getString(R.string.config_crittercism_app_key))) {
				try {
					CrittercismConfig config = new CrittercismConfig();
					// Logcat lines are attached to reports, and the version code is added to the
					// reported version string.
					config.setLogcatReportingEnabled(true);
					config.setVersionCodeToBeIncludedInVersionString(true);
					Crittercism.initialize(getApplicationContext(),
							getString(R.string.config_crittercism_app_key), config);
				} catch (Exception e) {
					// Builds the warning text one char at a time. Each element is a constant XOR
					// or an XOR of an element set on an earlier line, so reordering these
					// assignments changes the result. The final string is interned.
					char[] chars = new char[23];
					chars[19] = (char) (0xffffb86f ^ 0xffffb806);
					chars[7] = (char) (chars[19] ^ 0xa);
					chars[17] = (char) (chars[7] ^ 5);
					chars[21] = (char) (chars[17] ^ 3);
					chars[3] = (char) (chars[17] ^ 0x12);
					chars[0] = (char) (chars[19] ^ 0x2a);
					chars[12] = (char) (chars[17] ^ 0xf);
					chars[13] = (char) (chars[3] ^ 0x1a);
					chars[16] = (char) (chars[21] ^ 0x45);
					chars[20] = (char) (chars[17] ^ 0xa);
					chars[14] = (char) (chars[12] ^ 0);
					chars[10] = (char) (chars[21] ^ 8);
					chars[9] = (char) (chars[17] ^ 0x15);
					chars[5] = (char) (chars[14] ^ 0xc);
					chars[4] = (char) (chars[7] ^ 0x17);
					chars[18] = (char) (chars[19] ^ 8);
					chars[2] = (char) (chars[16] ^ 0x49);
					chars[22] = (char) (chars[19] ^ 0xd);
					chars[6] = (char) (chars[5] ^ 0x17);
					chars[1] = (char) (chars[19] ^ 0x1b);
					chars[11] = (char) (chars[12] ^ 0x49);
					chars[8] = (char) (chars[19] ^ 0);
					chars[15] = (char) (chars[0] ^ 0x37);
					// The exception is passed along, so its stack trace goes into the warning.
					DebugLog.w(new String(chars).intern(), e);
				}
			}
		}
	}

    /**
     * The annotation only quiets lint about the API level; no API-level check is made at run time
     * in this method.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected void setupStrictMode() {
        // The early return limits StrictMode to builds whose versionCode is 0 or whose package
        // lookup failed.
        if (App.isVersionValid()) {
            return;
        }

        // show notification in log when there is something blocking
        StrictMode.ThreadPolicy.Builder threadPolicyBuilder = new StrictMode.ThreadPolicy.Builder();
        // Every thread check is turned on, but the penalties only log and flash the screen;
        // nothing here kills the process.
        threadPolicyBuilder.detectAll();
        threadPolicyBuilder.penaltyLog();
        threadPolicyBuilder.penaltyFlashScreen();
        StrictMode.setThreadPolicy(threadPolicyBuilder.build());

        // see where we are losing resources
        StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder();
        // The VM policy looks only for SQLite and Closeable objects that were never closed, and it
        // only logs them.
        vmPolicyBuilder.detectLeakedSqlLiteObjects();
        vmPolicyBuilder.detectLeakedClosableObjects();
        vmPolicyBuilder.penaltyLog();
        StrictMode.setVmPolicy(vmPolicyBuilder.build());
    }

    /**
     * Requests are checked in this order: five platform manager class names, then framework names,
     * then the plain superclass lookup. Being synchronized keeps the check-then-create on the
     * services map atomic, so two threads asking for the same framework name get one instance.
     */
    @Override
    public synchronized Object getSystemService(String name) {
        // The match is on the fully qualified class name, for example
        // AlarmManager.class.getName(). The real lookup name is rebuilt from the char array below
        // in the same chained-XOR way as above.
        if (AlarmManager.class.getName().equals(name)) {
            char[] chars = new char[5];
            chars[4] = (char) (0x1455 ^ 0x1438);
            chars[3] = (char) (chars[4] ^ 0x1f);
            chars[2] = (char) (chars[3] ^ 0x13);
            chars[1] = (char) (chars[4] ^ 1);
            chars[0] = (char) (chars[3] ^ 0x13);
            // The cast throws ClassCastException if the superclass returns some other type for
            // that name.
            return (AlarmManager) super.getSystemService(new String(chars).intern());
        }
        else if (NotificationManager.class.getName().equals(name)) {
            // Same pattern for NotificationManager: a 12-char lookup name built by chained XOR,
            // then a cast result.
            char[] chars = new char[12];
            chars[6] = (char) (0xffffdcba ^ 0xffffdcd9);
            chars[1] = (char) (chars[6] ^ 0xc);
            chars[10] = (char) (chars[1] ^ 0);
            chars[4] = (char) (chars[10] ^ 9);
            chars[11] = (char) (chars[4] ^ 8);
            chars[3] = (char) (chars[6] ^ 0xa);
            chars[5] = (char) (chars[11] ^ 7);
            chars[2] = (char) (chars[1] ^ 0x1b);
            chars[7] = (char) (chars[11] ^ 0xf);
            chars[9] = (char) (chars[6] ^ 0xa);
            chars[0] = (char) (chars[1] ^ 1);
            chars[8] = (char) (chars[5] ^ 0x1d);
            return (NotificationManager) super.getSystemService(new String(chars).intern());
        }
        else if (TelephonyManager.class.getName().equals(name)) {
            // Same pattern for TelephonyManager, with a 5-char name.
            char[] chars = new char[5];
            chars[4] = (char) (0x6755 ^ 0x6730);
            chars[3] = (char) (chars[4] ^ 0xb);
            chars[2] = (char) (chars[3] ^ 1);
            chars[1] = (char) (chars[4] ^ 0xd);
            chars[0] = (char) (chars[4] ^ 0x15);
            return (TelephonyManager) super.getSystemService(new String(chars).intern());
        }
        else if (InputMethodManager.class.getName().equals(name)) {
            // Same pattern for InputMethodManager, with a 12-char name.
            char[] chars = new char[12];
            chars[7] = (char) (0x523e ^ 0x525b);
            chars[10] = (char) (chars[7] ^ 0xa);
            chars[5] = (char) (chars[10] ^ 0x30);
            chars[6] = (char) (chars[5] ^ 0x32);
            chars[9] = (char) (chars[6] ^ 5);
            chars[0] = (char) (chars[9] ^ 1);
            chars[2] = (char) (chars[6] ^ 0x1d);
            chars[1] = (char) (chars[2] ^ 0x1e);
            chars[11] = (char) (chars[2] ^ 0x14);
            chars[4] = (char) (chars[5] ^ 0x2b);
            chars[3] = (char) (chars[2] ^ 5);
            chars[8] = (char) (chars[0] ^ 0x1d);
            return (InputMethodManager) super.getSystemService(new String(chars).intern());
        }
        else if (LocationManager.class.getName().equals(name)) {
            // Same pattern for LocationManager, with an 8-char name.
            char[] chars = new char[8];
            chars[0] = (char) (0xce1 ^ 0xc8d);
            chars[1] = (char) (chars[0] ^ 3);
            chars[5] = (char) (chars[1] ^ 6);
            chars[2] = (char) (chars[1] ^ 0xc);
            chars[6] = (char) (chars[0] ^ 3);
            chars[3] = (char) (chars[5] ^ 8);
            chars[4] = (char) (chars[6] ^ 0x1b);
            chars[7] = (char) (chars[2] ^ 0xd);
            return (LocationManager) super.getSystemService(new String(chars).intern());
        }

        // grab framework services
        char[] separator = {(char) (0xffffada6 ^ 0xffffad88)};
        // Only names containing this one-char string take the framework path; all others skip to
        // the superclass call at the end. A null name gets past the equals checks above, which
        // return false, and throws NullPointerException here.
        if (name.contains(new String(separator).intern())) {
            // After the first successful creation, every later request for the name returns the
            // same cached object.
            if (services.containsKey(name)) {
                return services.get(name);
            }
            try {
                // The class must have a public constructor taking a Context, because
                // getConstructor finds only public constructors.
                Class clazz = serviceClasses.containsKey(name) ? serviceClasses.get(name) : Class.forName(name);
                Object service = clazz.getConstructor(Context.class).newInstance(getApplicationContext());
                if (service instanceof IService) {
                    // Caching happens only after the instanceof check, so an object that does not
                    // implement IService is never stored.
                    services.put(name, service);
                }
                else {
                    // Builds the message for objects that are not IService. Because this throw is
                    // inside the try, the generic catch below catches it and throws a new
                    // IllegalArgumentException, with its own text plus the name, keeping this one
                    // as the cause.
                    char[] chars = new char[51];
                    chars[44] = (char) (0xffff802f ^ 0xffff805b);
                    chars[33] = (char) (chars[44] ^ 0x3d);
                    chars[49] = (char) (chars[33] ^ 0x2a);
                    chars[43] = (char) (chars[44] ^ 0x1a);
                    chars[42] = (char) (chars[49] ^ 0xa);
                    chars[3] = (char) (chars[49] ^ 0x16);
                    chars[24] = (char) (chars[43] ^ 3);
                    chars[29] = (char) (chars[44] ^ 0x11);
                    chars[5] = (char) (chars[44] ^ 7);
                    chars[0] = (char) (chars[43] ^ 0x3c);
                    chars[28] = (char) (chars[33] ^ 0x24);
                    chars[15] = (char) (chars[28] ^ 0xe);
                    chars[32] = (char) (chars[3] ^ 0x55);
                    chars[7] = (char) (chars[5] ^ 0x16);
                    chars[1] = (char) (chars[43] ^ 0xb);
                    chars[13] = (char) (chars[5] ^ 5);
                    chars[10] = (char) (chars[5] ^ 0);
                    chars[35] = (char) (chars[28] ^ 8);
                    chars[21] = (char) (chars[0] ^ 0x26);
                    chars[47] = (char) (chars[33] ^ 0x2f);
                    chars[34] = (char) (chars[44] ^ 0x27);
                    chars[31] = (char) (chars[44] ^ 0);
                    chars[17] = (char) (chars[29] ^ 0x45);
                    chars[8] = (char) (chars[33] ^ 0x2d);
                    chars[11] = (char) (chars[32] ^ 0x45);
                    chars[25] = (char) (chars[11] ^ 0x15);
                    chars[6] = (char) (chars[49] ^ 0x17);
                    chars[40] = (char) (chars[7] ^ 0);
                    chars[14] = (char) (chars[29] ^ 0xc);
                    chars[36] = (char) (chars[3] ^ 7);
                    chars[50] = (char) (chars[5] ^ 0x16);
                    chars[22] = (char) (chars[42] ^ 0x49);
                    chars[12] = (char) (chars[34] ^ 0x21);
                    chars[20] = (char) (chars[15] ^ 0x10);
                    chars[30] = (char) (chars[47] ^ 8);
                    chars[16] = (char) (chars[5] ^ 0x16);
                    chars[4] = (char) (chars[16] ^ 0);
                    chars[39] = (char) (chars[31] ^ 0x17);
                    chars[37] = (char) (chars[12] ^ 4);
                    chars[19] = (char) (chars[3] ^ 0);
                    chars[41] = (char) (chars[31] ^ 0x54);
                    chars[38] = (char) (chars[3] ^ 0x1c);
                    chars[46] = (char) (chars[39] ^ 0x11);
                    chars[23] = (char) (chars[22] ^ 0x49);
                    chars[18] = (char) (chars[24] ^ 0);
                    chars[2] = (char) (chars[49] ^ 0x12);
                    chars[26] = (char) (chars[36] ^ 0x1e);
                    chars[27] = (char) (chars[30] ^ 0xb);
                    chars[48] = (char) (chars[34] ^ 0x32);
                    chars[9] = (char) (chars[20] ^ 0x53);
                    chars[45] = (char) (chars[8] ^ 1);
                    throw new IllegalArgumentException(new String(chars).intern());
                }
                // Builds two fixed text pieces by chained XOR, used only to compose the verbose
                // creation log line.
                char[] prefixChars = new char[52];
                prefixChars[12] = (char) (0x846 ^ 0x82b);
                prefixChars[26] = (char) (prefixChars[12] ^ 3);
                prefixChars[46] = (char) (prefixChars[26] ^ 0x1c);
                prefixChars[49] = (char) (prefixChars[46] ^ 0x11);
                prefixChars[30] = (char) (prefixChars[26] ^ 0);
                prefixChars[6] = (char) (prefixChars[26] ^ 0x1a);
                prefixChars[14] = (char) (prefixChars[26] ^ 0xb);
                prefixChars[38] = (char) (prefixChars[30] ^ 0x1b);
                prefixChars[2] = (char) (prefixChars[6] ^ 4);
                prefixChars[31] = (char) (prefixChars[30] ^ 0x1a);
                prefixChars[51] = (char) (prefixChars[14] ^ 0x45);
                prefixChars[39] = (char) (prefixChars[51] ^ 0x53);
                prefixChars[5] = (char) (prefixChars[46] ^ 0x17);
                prefixChars[13] = (char) (prefixChars[14] ^ 0x36);
                prefixChars[7] = (char) (prefixChars[30] ^ 0x3d);
                prefixChars[1] = (char) (prefixChars[2] ^ 0);
                prefixChars[41] = (char) (prefixChars[39] ^ 0x1c);
                prefixChars[50] = (char) (prefixChars[26] ^ 0xb);
                prefixChars[9] = (char) (prefixChars[31] ^ 7);
                prefixChars[3] = (char) (prefixChars[38] ^ 0x5b);
                prefixChars[10] = (char) (prefixChars[5] ^ 0x11);
                prefixChars[15] = (char) (prefixChars[5] ^ 0x17);
                prefixChars[8] = (char) (prefixChars[26] ^ 0x17);
                prefixChars[27] = (char) (prefixChars[51] ^ 0x53);
                prefixChars[44] = (char) (prefixChars[3] ^ 0x5d);
                prefixChars[24] = (char) (prefixChars[15] ^ 0x52);
                prefixChars[16] = (char) (prefixChars[51] ^ 0x56);
                prefixChars[4] = (char) (prefixChars[24] ^ 0x47);
                prefixChars[34] = (char) (prefixChars[31] ^ 0);
                prefixChars[33] = (char) (prefixChars[7] ^ 0x32);
                prefixChars[36] = (char) (prefixChars[4] ^ 0x47);
                prefixChars[23] = (char) (prefixChars[38] ^ 0x58);
                prefixChars[37] = (char) (prefixChars[15] ^ 0x11);
                prefixChars[17] = (char) (prefixChars[26] ^ 7);
                prefixChars[48] = (char) (prefixChars[15] ^ 0x1b);
                prefixChars[45] = (char) (prefixChars[34] ^ 0x11);
                prefixChars[35] = (char) (prefixChars[26] ^ 0xb);
                prefixChars[29] = (char) (prefixChars[13] ^ 0x32);
                prefixChars[18] = (char) (prefixChars[37] ^ 0);
                prefixChars[19] = (char) (prefixChars[34] ^ 0x11);
                prefixChars[43] = (char) (prefixChars[18] ^ 0x43);
                prefixChars[22] = (char) (prefixChars[12] ^ 0x4d);
                prefixChars[42] = (char) (prefixChars[26] ^ 3);
                prefixChars[40] = (char) (prefixChars[10] ^ 0);
                prefixChars[32] = (char) (prefixChars[50] ^ 0xc);
                prefixChars[47] = (char) (prefixChars[12] ^ 0x1b);
                prefixChars[21] = (char) (prefixChars[6] ^ 0x5d);
                prefixChars[28] = (char) (prefixChars[9] ^ 7);
                prefixChars[0] = (char) (prefixChars[49] ^ 0x22);
                prefixChars[11] = (char) (prefixChars[1] ^ 0x15);
                prefixChars[20] = (char) (prefixChars[9] ^ 0x5b);
                prefixChars[25] = (char) (prefixChars[9] ^ 0x1a);
                String prefix = new String(prefixChars).intern();
                char[] objChars = new char[11];
                objChars[3] = (char) (0xffffedaa ^ 0xffffed8a);
                objChars[9] = (char) (objChars[3] ^ 0x54);
                objChars[2] = (char) (objChars[9] ^ 7);
                objChars[7] = (char) (objChars[3] ^ 0x45);
                objChars[4] = (char) (objChars[7] ^ 0xa);
                objChars[0] = (char) (objChars[3] ^ 0);
                objChars[8] = (char) (objChars[7] ^ 6);
                objChars[5] = (char) (objChars[3] ^ 0x42);
                objChars[1] = (char) (objChars[8] ^ 2);
                objChars[10] = (char) (objChars[2] ^ 0x53);
                objChars[6] = (char) (objChars[5] ^ 8);
                // The line reads as prefix, name, joining text, then service.toString(). It is
                // logged only on first creation, because cache hits return earlier.
                DebugLog.v(prefix + name + new String(objChars).intern() + service.toString());
                return service;
            }
            catch (ClassNotFoundException e) {
                // Reached when there is no serviceClasses entry and Class.forName cannot find the
                // name. This catch must come before the generic Exception catch, or Java rejects
                // it as unreachable.
                char[] chars = new char[39];
                chars[7] = (char) (0xffff9e8d ^ 0xffff9ee8);
                chars[21] = (char) (chars[7] ^ 0x16);
                chars[31] = (char) (chars[7] ^ 0x45);
                chars[25] = (char) (chars[31] ^ 0x41);
                chars[33] = (char) (chars[7] ^ 0xa);
                chars[16] = (char) (chars[31] ^ 0x45);
                chars[17] = (char) (chars[31] ^ 0);
                chars[1] = (char) (chars[21] ^ 0x16);
                chars[37] = (char) (chars[25] ^ 0x5b);
                chars[28] = (char) (chars[7] ^ 0xb);
                chars[11] = (char) (chars[37] ^ 0x5f);
                chars[10] = (char) (chars[21] ^ 0);
                chars[18] = (char) (chars[11] ^ 6);
                chars[20] = (char) (chars[17] ^ 0x41);
                chars[15] = (char) (chars[37] ^ 0x59);
                chars[36] = (char) (chars[10] ^ 0x17);
                chars[14] = (char) (chars[18] ^ 0xa);
                chars[5] = (char) (chars[36] ^ 0x17);
                chars[22] = (char) (chars[5] ^ 0);
                chars[19] = (char) (chars[15] ^ 0xf);
                chars[35] = (char) (chars[10] ^ 0x1d);
                chars[2] = (char) (chars[35] ^ 0x1f);
                chars[38] = (char) (chars[14] ^ 0x49);
                chars[32] = (char) (chars[22] ^ 0x15);
                chars[13] = (char) (chars[38] ^ 0x56);
                chars[34] = (char) (chars[35] ^ 0x1b);
                chars[9] = (char) (chars[34] ^ 0x55);
                chars[3] = (char) (chars[16] ^ 0x10);
                chars[29] = (char) (chars[10] ^ 0x1c);
                chars[12] = (char) (chars[9] ^ 0x52);
                chars[4] = (char) (chars[25] ^ 4);
                chars[27] = (char) (chars[38] ^ 0);
                chars[6] = (char) (chars[36] ^ 0x10);
                chars[24] = (char) (chars[22] ^ 4);
                chars[26] = (char) (chars[36] ^ 0x17);
                chars[0] = (char) (chars[6] ^ 0x26);
                chars[30] = (char) (chars[14] ^ 0x1d);
                chars[23] = (char) (chars[27] ^ 0);
                chars[8] = (char) (chars[21] ^ 0x17);
                // The requested name is appended to the built text, and the original exception is
                // kept as the cause.
                throw new IllegalArgumentException(new String(chars).intern() + name, e);
            }
            catch (Exception e) {
                // Covers every other reflective failure, such as no public Context constructor, an
                // abstract class, or a constructor that throws, plus the non-IService exception
                // above.
                char[] chars = new char[37];
                chars[12] = (char) (0xffffdd68 ^ 0xffffdd09);
                chars[30] = (char) (chars[12] ^ 0x13);
                chars[33] = (char) (chars[12] ^ 2);
                chars[5] = (char) (chars[30] ^ 6);
                chars[28] = (char) (chars[33] ^ 0x10);
                chars[31] = (char) (chars[12] ^ 0x17);
                chars[7] = (char) (chars[30] ^ 0x1b);
                chars[2] = (char) (chars[28] ^ 0x1d);
                chars[17] = (char) (chars[2] ^ 0x4e);
                chars[34] = (char) (chars[7] ^ 0xc);
                chars[15] = (char) (chars[7] ^ 0x13);
                chars[11] = (char) (chars[15] ^ 0x13);
                chars[6] = (char) (chars[11] ^ 0x49);
                chars[21] = (char) (chars[34] ^ 0x10);
                chars[19] = (char) (chars[7] ^ 0xc);
                chars[29] = (char) (chars[12] ^ 4);
                chars[24] = (char) (chars[2] ^ 0x1a);
                chars[14] = (char) (chars[21] ^ 0x1c);
                chars[8] = (char) (chars[7] ^ 7);
                chars[4] = (char) (chars[14] ^ 6);
                chars[23] = (char) (chars[6] ^ 0x53);
                chars[27] = (char) (chars[33] ^ 0x43);
                chars[36] = (char) (chars[11] ^ 0x49);
                chars[3] = (char) (chars[11] ^ 7);
                chars[32] = (char) (chars[23] ^ 0x1a);
                chars[25] = (char) (chars[34] ^ 0);
                chars[20] = (char) (chars[25] ^ 0x14);
                chars[1] = (char) (chars[33] ^ 2);
                chars[13] = (char) (chars[6] ^ 0x4c);
                chars[22] = (char) (chars[20] ^ 0x14);
                chars[35] = (char) (chars[20] ^ 0x4b);
                chars[0] = (char) (chars[11] ^ 0x2a);
                chars[16] = (char) (chars[1] ^ 4);
                chars[18] = (char) (chars[29] ^ 0x17);
                chars[9] = (char) (chars[17] ^ 0x49);
                chars[10] = (char) (chars[15] ^ 0xe);
                chars[26] = (char) (chars[19] ^ 1);
                throw new IllegalArgumentException(new String(chars).intern() + name, e);
            }
        }

        // Every name that matched none of the cases above is resolved by the platform.
        return super.getSystemService(name);
    }

    /**
     * The steps run in a fixed order: record the instance, read the package flags, apply the
     * force-debug override, configure logging, log status, and then start the services that read
     * those flags.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Set before anything else, so the instance is recorded even if a later step throws.
        App.instance = this;

        try {
            // try to load initial package info to retrieve versionCode
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Example: versionCode 12 gives versionValid true, so Crittercism may start and
            // StrictMode is skipped; versionCode 0 gives the reverse.
            App.versionValid = pi.versionCode > 0;
            App.versionCode = pi.versionCode;
            App.versionName = pi.versionName;
            // Bitmask test: any flags value with the FLAG_DEBUGGABLE bit set yields true, whatever
            // other bits are present.
            App.debuggable = (pi.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, all four version fields keep their defaults, so versionValid
            // and debuggable both stay false.
            DebugLog.e(e.getMessage(), e);
        }

        // Reads a secure setting whose key is built below by chained XOR; a failure is only logged
        // and leaves androidId null.
        try {
            ContentResolver resolver = getContentResolver();
            char[] idKeyChars = new char[10];
            idKeyChars[0] = (char) (0x3053 ^ 0x3032);
            idKeyChars[8] = (char) (idKeyChars[0] ^ 8);
            idKeyChars[6] = (char) (idKeyChars[0] ^ 5);
            idKeyChars[9] = (char) (idKeyChars[8] ^ 0xd);
            idKeyChars[1] = (char) (idKeyChars[0] ^ 0xf);
            idKeyChars[4] = (char) (idKeyChars[1] ^ 1);
            idKeyChars[5] = (char) (idKeyChars[1] ^ 7);
            idKeyChars[3] = (char) (idKeyChars[5] ^ 0x1b);
            idKeyChars[2] = (char) (idKeyChars[4] ^ 0xb);
            idKeyChars[7] = (char) (idKeyChars[2] ^ 0x3b);
            App.androidId = Settings.Secure.getString(resolver, new String(idKeyChars).intern());
        } catch(Exception e) {
            DebugLog.e(e.getMessage(), e);
        }

        try {
            // Only when the config bool is true, this checks whether a file with a run-time built
            // name exists directly in the external storage root. If it does, debuggable becomes
            // true, which turns on debug logging and skips Flurry and GAHelper.
            if (getResources().getBoolean(R.bool.config_fw_allowForceDebug)) {
                File external = Environment.getExternalStorageDirectory();
                char[] debugTagChars = new char[5];
                debugTagChars[1] = (char) (0x444 ^ 0x421);
                debugTagChars[2] = (char) (debugTagChars[1] ^ 7);
                debugTagChars[3] = (char) (debugTagChars[1] ^ 0x10);
                debugTagChars[0] = (char) (debugTagChars[3] ^ 0x11);
                debugTagChars[4] = (char) (debugTagChars[3] ^ 0x12);
                String debugTag = new String(debugTagChars).intern();
                if (new File(external, debugTag).exists()) {
                    App.debuggable = true;
                }
            }
        }
        catch (Exception e) {
            // Any failure, for example a storage access exception, is logged and leaves debuggable
            // as the manifest set it.
            DebugLog.e(e.getMessage(), e);
        }

        // This reads debuggable only after the force-debug check, so a forced build also gets full
        // debug logging.
        if (App.isDebuggable()) {
            /**
             * Logger debug settings
             */
            DebugLog.setDebugLoggingEnabled(true);
        }
        else {
            // Enum.valueOf requires the resource text to match a Levels constant name exactly;
            // otherwise it throws IllegalArgumentException, and this line is not inside a try.
            DebugLog.setLoggingLevel(DebugLog.Levels.valueOf(getString(R.string.config_fw_logLevelForNonDebugBuilds)));
        }

        /**
         * Set standard logtag
         */
        if (!TextUtils.isEmpty(getString(R.string.config_fw_logtag))) {
            // The default tag is replaced only when the resource is non-empty; an empty value
            // keeps DebugLog's own default.
            DebugLog.setDefaultLogTag(getString(R.string.config_fw_logtag));
        }

        // Two labels are built by chained XOR and joined with the two flags. The logged line is
        // label, isRelease as "true" or "false", label, then isVersionValid.
        char[] releaseChars = new char[28];
        releaseChars[2] = (char) (0xffffe84c ^ 0xffffe83c);
        releaseChars[17] = (char) (releaseChars[2] ^ 0x11);
        releaseChars[22] = (char) (releaseChars[17] ^ 0x14);
        releaseChars[12] = (char) (releaseChars[22] ^ 0x55);
        releaseChars[19] = (char) (releaseChars[22] ^ 0x10);
        releaseChars[27] = (char) (releaseChars[17] ^ 0x41);
        releaseChars[16] = (char) (releaseChars[27] ^ 0x45);
        releaseChars[7] = (char) (releaseChars[16] ^ 0x17);
        releaseChars[26] = (char) (releaseChars[17] ^ 0x5b);
        releaseChars[21] = (char) (releaseChars[12] ^ 0x42);
        releaseChars[0] = (char) (releaseChars[16] ^ 0x24);
        releaseChars[13] = (char) (releaseChars[12] ^ 0x52);
        releaseChars[23] = (char) (releaseChars[12] ^ 0x49);
        releaseChars[8] = (char) (releaseChars[2] ^ 4);
        releaseChars[5] = (char) (releaseChars[16] ^ 0x11);
        releaseChars[25] = (char) (releaseChars[2] ^ 0x14);
        releaseChars[6] = (char) (releaseChars[27] ^ 0x41);
        releaseChars[18] = (char) (releaseChars[0] ^ 0x32);
        releaseChars[10] = (char) (releaseChars[18] ^ 0x17);
        releaseChars[15] = (char) (releaseChars[22] ^ 0x19);
        releaseChars[1] = (char) (releaseChars[17] ^ 0x11);
        releaseChars[3] = (char) (releaseChars[6] ^ 0x41);
        releaseChars[24] = (char) (releaseChars[22] ^ 0x19);
        releaseChars[9] = (char) (releaseChars[25] ^ 1);
        releaseChars[14] = (char) (releaseChars[25] ^ 1);
        releaseChars[20] = (char) (releaseChars[2] ^ 0x50);
        releaseChars[11] = (char) (releaseChars[23] ^ 0x45);
        releaseChars[4] = (char) (releaseChars[0] ^ 0x32);
        char[] versionValidChars = new char[15];
        versionValidChars[5] = (char) (0x2f65 ^ 0x2f00);
        versionValidChars[12] = (char) (versionValidChars[5] ^ 1);
        versionValidChars[11] = (char) (versionValidChars[12] ^ 8);
        versionValidChars[14] = (char) (versionValidChars[11] ^ 0x4c);
        versionValidChars[8] = (char) (versionValidChars[5] ^ 7);
        versionValidChars[9] = (char) (versionValidChars[14] ^ 0x55);
        versionValidChars[4] = (char) (versionValidChars[5] ^ 0x13);
        versionValidChars[13] = (char) (versionValidChars[8] ^ 0x58);
        versionValidChars[2] = (char) (versionValidChars[8] ^ 0xf);
        versionValidChars[1] = (char) (versionValidChars[5] ^ 0x45);
        versionValidChars[7] = (char) (versionValidChars[14] ^ 0);
        versionValidChars[10] = (char) (versionValidChars[14] ^ 0x49);
        versionValidChars[3] = (char) (versionValidChars[10] ^ 8);
        versionValidChars[6] = (char) (versionValidChars[5] ^ 0xb);
        versionValidChars[0] = (char) (versionValidChars[6] ^ 0x42);
        StringBuilder sb = new StringBuilder()
                .append(new String(releaseChars).intern()).append(App.isRelease())
                .append(new String(versionValidChars).intern()).append(App.isVersionValid());
        // This logs the final flag values, after both the package read and the force-debug
        // override.
        DebugLog.i(sb.toString());

        // Composes a label, the density name from UIUtils, a one-char separator, and the screen
        // size name into one info line.
        char[] screenChars = new char[20];
        screenChars[14] = (char) (0x42c8 ^ 0x42a1);
        screenChars[17] = (char) (screenChars[14] ^ 6);
        screenChars[5] = (char) (screenChars[14] ^ 0xc);
        screenChars[15] = (char) (screenChars[5] ^ 0xb);
        screenChars[9] = (char) (screenChars[15] ^ 0x1c);
        screenChars[7] = (char) (screenChars[5] ^ 0x16);
        screenChars[2] = (char) (screenChars[9] ^ 4);
        screenChars[8] = (char) (screenChars[7] ^ 0x10);
        screenChars[16] = (char) (screenChars[7] ^ 0x15);
        screenChars[4] = (char) (screenChars[2] ^ 0x15);
        screenChars[13] = (char) (screenChars[9] ^ 0x52);
        screenChars[12] = (char) (screenChars[5] ^ 0xb);
        screenChars[1] = (char) (screenChars[12] ^ 0xb);
        screenChars[6] = (char) (screenChars[4] ^ 0x43);
        screenChars[19] = (char) (screenChars[6] ^ 0);
        screenChars[0] = (char) (screenChars[12] ^ 0x2a);
        screenChars[11] = (char) (screenChars[5] ^ 0);
        screenChars[10] = (char) (screenChars[17] ^ 0xa);
        screenChars[3] = (char) (screenChars[7] ^ 0x1a);
        screenChars[18] = (char) (screenChars[15] ^ 0x54);
        char[] spaceChars = {(char) (0x4a08 ^ 0x4a27)};
        sb = new StringBuilder()
            .append(new String(screenChars).intern()).append(UIUtils.getDensityName(this))
            .append(new String(spaceChars).intern()).append(UIUtils.getScreenSizeName(this));
        // After this line come initCrittercism, initFlurry and setupStrictMode. They read
        // versionValid and debuggable, which are final only at this point, so those calls must
        // stay after the package read and the file check.
        DebugLog.i(sb.toString());

        /**
         * Crittercism for having live reports
         */
		initCrittercism();

        /**
         * Flurry integration
         */
		initFlurry();

        /**
         * Strict mode when the version code is not valid
         */
        setupStrictMode();
    }

}
