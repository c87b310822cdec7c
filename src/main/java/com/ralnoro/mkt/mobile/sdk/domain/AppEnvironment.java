/*
 * Probes the running app and device once and keeps the findings as boolean flags that callers read
 * later through the has getters. The static initialize method is the only way to get an instance.
 * It checks a permission whose name buildChars builds at runtime, asks the package manager whether
 * the collector service resolves, and queries Google Play services availability. It then tests for
 * the AndroidX FragmentActivity class and for the Gson class. The class probes sit in try blocks
 * whose ClassNotFoundException handlers log through SLog and leave the flag false. The flags are
 * private, have no setters and are written only inside initialize.
 */
package com.ralnoro.mkt.mobile.sdk.domain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;
import com.ralnoro.mkt.mobile.sdk.SASCollectorIntentService;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.List;

/**
 * <p>The AppEnvironment class evaluates the app and device environment upon
 * which the SDK is running.</p>
 *
 */
public class AppEnvironment {
    /**
     * Used as the log tag for every SLog call in initialize.
     */
    public static final String TAG = "AppEnvironment";
    
    /**
     * Whether or not the application has access to use Internet resources.
     */
    private boolean internetPermissions = false;
    /**
     * Whether or not the application has access to use location services
     */
    private boolean locationPermissions = false;
    
    /**
     * Whether or not Google Play services are available on the device
     */
    private boolean playServices = false;
    
    /**
     * Whether or not the SDK IntentService is available to the app
     */
    private boolean sdkIntentService = false;
    
    /**
     * Whether or not the AndroidX fragment classes are available in the application
     */
    private boolean jetpackFragments = false;
    /**
     * Whether or not GSON is available in the application
     */
    private boolean gsonAvailable = false;
    /**
     * Private constructor. Instances are created through initialize.
     */
    private AppEnvironment() {
    
    }

    /**
     * Initializes and inspects the runtime Android environment for attributes and configurations
     * needed to run the SDK.
     *
     * @param context the android context object
     * @return an AppEnvironment instance
     */
    public static AppEnvironment initialize(Context context) {
        // A fresh instance is filled in field by field, and every flag starts false, so a probe
        // that is skipped or fails leaves its capability reported as absent.
        AppEnvironment appEnvironment = new AppEnvironment();
        // The permission name comes from buildChars with a seed of 963240795 + 900929940 - 56 =
        // 1864170679, which stays below Integer.MAX_VALUE, so the int sum does not overflow.
        // checkCallingOrSelfPermission covers both the calling process and this app, and only
        // PERMISSION_GRANTED makes the flag true.
        appEnvironment.internetPermissions = context.checkCallingOrSelfPermission(
                new String(buildChars(963240795 + 900929940 - 56)).intern()) == PackageManager.PERMISSION_GRANTED;
        // An explicit Intent naming SASCollectorIntentService resolves only when the app manifest
        // declares that service, so a non-empty query result means the service is registered.
        Intent service = new Intent(context, SASCollectorIntentService.class);
        List<ResolveInfo> reg= context.getPackageManager().queryIntentServices(service, 0);
        // The null check keeps size from being read on a null list.
        appEnvironment.sdkIntentService =  (reg != null) && (reg.size() > 0);

        try {
            // This branch never runs. Its throw lets the compiler accept the catch of the checked
            // ClassNotFoundException below, which Java rejects when the try body cannot throw it.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Touches both the Play services availability class and the location API, so this
            // block needs both libraries present at runtime.
            int play = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
            // isGooglePlayServicesAvailable returns a ConnectionResult code. Any code other than
            // SUCCESS, such as one saying an update is required, leaves the flag false.
            appEnvironment.playServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (ClassNotFoundException e) {
            // The log text is built char by char. The first entry is the XOR of two constants, and
            // every later entry XORs an entry already assigned with a constant, so the order of
            // the assignments must be kept when editing.
            char[] message = new char[59];
            message[1] = (char) (0x1390 ^ 0x13fc);
            message[4] = (char) (message[1] ^ 0x4c);
            message[40] = (char) (message[1] ^ 0x22);
            message[46] = (char) (message[4] ^ 0x4e);
            message[19] = (char) (message[40] ^ 0x38);
            message[3] = (char) (message[46] ^ 0x17);
            message[20] = (char) (message[19] ^ 0x17);
            message[42] = (char) (message[4] ^ 0x54);
            message[51] = (char) (message[40] ^ 0x2b);
            message[24] = (char) (message[51] ^ 7);
            message[0] = (char) (message[19] ^ 0x26);
            message[8] = (char) (message[19] ^ 0);
            message[37] = (char) (message[8] ^ 0x17);
            message[25] = (char) (message[1] ^ 0);
            message[15] = (char) (message[4] ^ 0x4f);
            message[55] = (char) (message[0] ^ 0x3f);
            message[21] = (char) (message[15] ^ 6);
            message[56] = (char) (message[21] ^ 7);
            message[10] = (char) (message[19] ^ 0x15);
            message[39] = (char) (message[3] ^ 0xa);
            message[22] = (char) (message[19] ^ 0x1a);
            message[38] = (char) (message[42] ^ 7);
            message[45] = (char) (message[55] ^ 0x1a);
            message[17] = (char) (message[0] ^ 0x70);
            message[43] = (char) (message[38] ^ 0x35);
            message[32] = (char) (message[20] ^ 0x15);
            message[44] = (char) (message[0] ^ 0x3f);
            message[49] = (char) (message[19] ^ 0xe);
            message[18] = (char) (message[43] ^ 0x27);
            message[50] = (char) (message[22] ^ 0xf);
            message[6] = (char) (message[20] ^ 4);
            message[23] = (char) (message[49] ^ 0x19);
            message[47] = (char) (message[55] ^ 0xb);
            message[7] = (char) (message[47] ^ 0x16);
            message[54] = (char) (message[20] ^ 8);
            message[48] = (char) (message[8] ^ 0x33);
            message[35] = (char) (message[21] ^ 0x2a);
            message[53] = (char) (message[22] ^ 0x18);
            message[33] = (char) (message[54] ^ 6);
            message[16] = (char) (message[22] ^ 0x18);
            message[29] = (char) (message[48] ^ 0x30);
            message[26] = (char) (message[16] ^ 0x11);
            message[14] = (char) (message[26] ^ 0xb);
            message[5] = (char) (message[35] ^ 0x10);
            message[30] = (char) (message[23] ^ 4);
            message[58] = (char) (message[46] ^ 0x4e);
            message[12] = (char) (message[18] ^ 0x12);
            message[52] = (char) (message[33] ^ 0x1f);
            message[2] = (char) (message[24] ^ 3);
            message[9] = (char) (message[30] ^ 0xc);
            message[36] = (char) (message[43] ^ 0x2a);
            message[28] = (char) (message[14] ^ 0xa);
            message[31] = (char) (message[44] ^ 0x4f);
            message[34] = (char) (message[25] ^ 0x4c);
            message[13] = (char) (message[54] ^ 0x49);
            message[27] = (char) (message[8] ^ 0x56);
            message[11] = (char) (message[40] ^ 0x2b);
            message[57] = (char) (message[30] ^ 0x5f);
            message[41] = (char) (message[8] ^ 0x19);
            // The exception's localized message is appended after the built text.
            SLog.verbose(TAG, new String(message).intern() + e.getLocalizedMessage());
        }
        // Built the same way as the message above, this text is the format for the summary line.
        char[] format = new char[88];
        format[79] = (char) (0x6d3 ^ 0x6b6);
        format[17] = (char) (format[79] ^ 0xc);
        format[58] = (char) (format[17] ^ 0xc);
        format[13] = (char) (format[79] ^ 0x11);
        format[65] = (char) (format[13] ^ 0x49);
        format[63] = (char) (format[79] ^ 0);
        format[5] = (char) (format[17] ^ 0x1f);
        format[38] = (char) (format[58] ^ 0x40);
        format[1] = (char) (format[13] ^ 4);
        format[10] = (char) (format[65] ^ 0x50);
        format[59] = (char) (format[38] ^ 0x57);
        format[80] = (char) (format[63] ^ 0x17);
        format[53] = (char) (format[80] ^ 0x22);
        format[32] = (char) (format[1] ^ 0x15);
        format[36] = (char) (format[38] ^ 0x51);
        format[21] = (char) (format[79] ^ 9);
        format[67] = (char) (format[79] ^ 0x16);
        format[25] = (char) (format[5] ^ 0x12);
        format[46] = (char) (format[1] ^ 0x19);
        format[4] = (char) (format[21] ^ 2);
        format[8] = (char) (format[17] ^ 6);
        format[82] = (char) (format[25] ^ 0xd);
        format[73] = (char) (format[53] ^ 0x3e);
        format[3] = (char) (format[36] ^ 0x31);
        format[18] = (char) (format[5] ^ 2);
        format[29] = (char) (format[65] ^ 0x74);
        format[37] = (char) (format[38] ^ 0x18);
        format[57] = (char) (format[25] ^ 0x37);
        format[6] = (char) (format[1] ^ 0x19);
        format[47] = (char) (format[6] ^ 6);
        format[7] = (char) (format[46] ^ 0x1b);
        format[43] = (char) (format[38] ^ 0x46);
        format[86] = (char) (format[38] ^ 0);
        format[69] = (char) (format[59] ^ 0x21);
        format[70] = (char) (format[79] ^ 0x21);
        format[30] = (char) (format[5] ^ 0x18);
        format[15] = (char) (format[4] ^ 7);
        format[9] = (char) (format[32] ^ 0xb);
        format[52] = (char) (format[18] ^ 0x54);
        format[31] = (char) (format[7] ^ 6);
        format[16] = (char) (format[6] ^ 7);
        format[42] = (char) (format[7] ^ 0x1d);
        format[40] = (char) (format[67] ^ 0x53);
        format[22] = (char) (format[43] ^ 0xa);
        format[62] = (char) (format[29] ^ 0x2a);
        format[87] = (char) (format[25] ^ 0x17);
        format[74] = (char) (format[67] ^ 7);
        format[61] = (char) (format[87] ^ 0x1a);
        format[83] = (char) (format[46] ^ 0xa);
        format[78] = (char) (format[79] ^ 0x36);
        format[75] = (char) (format[67] ^ 0x16);
        format[66] = (char) (format[9] ^ 0x4b);
        format[28] = (char) (format[42] ^ 0x4f);
        format[24] = (char) (format[6] ^ 0xc);
        format[41] = (char) (format[3] ^ 9);
        format[60] = (char) (format[10] ^ 0x1b);
        format[77] = (char) (format[67] ^ 7);
        format[0] = (char) (format[86] ^ 0x64);
        format[35] = (char) (format[22] ^ 0xc);
        format[85] = (char) (format[32] ^ 0x58);
        format[45] = (char) (format[37] ^ 0x49);
        format[71] = (char) (format[65] ^ 0x76);
        format[48] = (char) (format[79] ^ 0xb);
        format[76] = (char) (format[87] ^ 0x1d);
        format[33] = (char) (format[17] ^ 0x1b);
        format[56] = (char) (format[21] ^ 0x15);
        format[11] = (char) (format[30] ^ 0xb);
        format[81] = (char) (format[66] ^ 0x53);
        format[19] = (char) (format[38] ^ 0x4c);
        format[64] = (char) (format[10] ^ 0x1e);
        format[72] = (char) (format[73] ^ 0x27);
        format[20] = (char) (format[11] ^ 4);
        format[39] = (char) (format[76] ^ 0x1d);
        format[12] = (char) (format[69] ^ 0x3d);
        format[68] = (char) (format[48] ^ 0x4e);
        format[14] = (char) (format[45] ^ 0x54);
        format[54] = (char) (format[30] ^ 2);
        format[34] = (char) (format[4] ^ 0);
        format[44] = (char) (format[63] ^ 4);
        format[26] = (char) (format[54] ^ 0x42);
        format[23] = (char) (format[9] ^ 0x14);
        format[84] = (char) (format[37] ^ 0x58);
        format[2] = (char) (format[58] ^ 0x15);
        format[51] = (char) (format[20] ^ 0x12);
        format[49] = (char) (format[21] ^ 0x51);
        format[50] = (char) (format[64] ^ 0x56);
        format[55] = (char) (format[26] ^ 0x4f);
        format[27] = (char) (format[38] ^ 5);
        // Logs the four flags gathered so far as arguments after the format text. It runs before
        // the fragment and Gson probes, so those two results are not part of this line.
        SLog.verbose(TAG, new String(format).intern(),
                appEnvironment.internetPermissions, appEnvironment.locationPermissions, appEnvironment.playServices,
                appEnvironment.sdkIntentService);
        try {
            // As above, the throw that never runs keeps the catch clause legal.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // getModifiers on FragmentActivity.class needs the AndroidX fragment class at runtime.
            // Reaching the next line is what marks fragments as present.
            int frager = FragmentActivity.class.getModifiers();
            appEnvironment.jetpackFragments = true;
        } catch (ClassNotFoundException e) {
            // Same XOR construction as the other log texts. Here the message is logged without the
            // exception text.
            char[] message = new char[32];
            message[18] = (char) (0x2971 ^ 0x291f);
            message[7] = (char) (message[18] ^ 0x4e);
            message[1] = (char) (message[7] ^ 0x45);
            message[8] = (char) (message[7] ^ 0x46);
            message[9] = (char) (message[1] ^ 0x17);
            message[10] = (char) (message[7] ^ 0x41);
            message[2] = (char) (message[1] ^ 0x11);
            message[26] = (char) (message[2] ^ 0x18);
            message[28] = (char) (message[8] ^ 4);
            message[22] = (char) (message[18] ^ 0xf);
            message[0] = (char) (message[28] ^ 0x28);
            message[16] = (char) (message[10] ^ 0x12);
            message[20] = (char) (message[28] ^ 0x16);
            message[30] = (char) (message[28] ^ 7);
            message[4] = (char) (message[28] ^ 3);
            message[5] = (char) (message[0] ^ 0x29);
            message[29] = (char) (message[18] ^ 2);
            message[27] = (char) (message[29] ^ 0xd);
            message[23] = (char) (message[9] ^ 4);
            message[31] = (char) (message[1] ^ 0x4b);
            message[11] = (char) (message[31] ^ 0x49);
            message[14] = (char) (message[7] ^ 0x4e);
            message[19] = (char) (message[10] ^ 0xe);
            message[25] = (char) (message[9] ^ 0x1b);
            message[3] = (char) (message[9] ^ 2);
            message[17] = (char) (message[14] ^ 0x4e);
            message[24] = (char) (message[2] ^ 0x15);
            message[21] = (char) (message[2] ^ 0x54);
            message[13] = (char) (message[20] ^ 0x11);
            message[6] = (char) (message[23] ^ 0x1d);
            message[15] = (char) (message[13] ^ 0x11);
            message[12] = (char) (message[2] ^ 0x19);
            SLog.verbose(TAG, new String(message).intern());
            // Restates the default false, so the flag is explicit on this path.
            appEnvironment.jetpackFragments = false;
        }

        try {
            // Kept for symmetry with the other probes. Class.forName already declares
            // ClassNotFoundException.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The lookup goes by name, so this code compiles without Gson on the classpath and the
            // lookup throws ClassNotFoundException when Gson is absent.
            Class.forName("com.google.gson.Gson");
            appEnvironment.gsonAvailable = true;
        } catch (ClassNotFoundException e) {
            // XOR-built log text. Unlike the fragment handler, this one leaves gsonAvailable at
            // its default false without restating it.
            char[] message = new char[32];
            message[5] = (char) (0x3ad1 ^ 0x3aa4);
            message[15] = (char) (message[5] ^ 6);
            message[6] = (char) (message[15] ^ 0x1a);
            message[26] = (char) (message[15] ^ 0x1f);
            message[11] = (char) (message[15] ^ 0x53);
            message[14] = (char) (message[6] ^ 8);
            message[13] = (char) (message[26] ^ 0);
            message[10] = (char) (message[15] ^ 1);
            message[19] = (char) (message[14] ^ 0xe);
            message[25] = (char) (message[19] ^ 6);
            message[4] = (char) (message[13] ^ 0x2e);
            message[21] = (char) (message[25] ^ 0x49);
            message[1] = (char) (message[15] ^ 0);
            message[23] = (char) (message[21] ^ 0x56);
            message[12] = (char) (message[6] ^ 0xa);
            message[22] = (char) (message[15] ^ 0x12);
            message[7] = (char) (message[25] ^ 5);
            message[20] = (char) (message[22] ^ 0x15);
            message[24] = (char) (message[13] ^ 0xd);
            message[18] = (char) (message[10] ^ 0x1c);
            message[28] = (char) (message[1] ^ 0x11);
            message[31] = (char) (message[28] ^ 0x4c);
            message[9] = (char) (message[18] ^ 0xb);
            message[16] = (char) (message[31] ^ 0x5d);
            message[27] = (char) (message[14] ^ 0);
            message[2] = (char) (message[4] ^ 0x2d);
            message[3] = (char) (message[4] ^ 0x2c);
            message[8] = (char) (message[20] ^ 0x10);
            message[17] = (char) (message[5] ^ 0x55);
            message[29] = (char) (message[31] ^ 0x42);
            message[0] = (char) (message[2] ^ 0x28);
            message[30] = (char) (message[2] ^ 0xa);
            SLog.verbose(TAG, new String(message).intern());
        }
       
        // Returned with every flag that no probe set still false.
        return appEnvironment;
    }

    public boolean hasGSONAvailable() {
        // True only when the Class.forName lookup of Gson succeeded during initialize.
        return gsonAvailable;
    }
    
    /**
     * Whether or not the application has access to use Internet resources.
     *
     * @return a boolean value indicating Internet permissions presence
     */
    public boolean hasInternetPermissions() {
        // Reflects the permission result captured in initialize. This getter does not re-check, so
        // it does not see a later change.
        return internetPermissions;
    }

    /**
     * whether or not the AndroidX fragment classes are available to the app
     * 
     * @return a boolean value indicating AndroidX fragment presence
     */
    public boolean hasJetpackFragments() {
        // True only when the FragmentActivity reference in initialize completed without reaching
        // the catch.
        return jetpackFragments;
    }
    /**
     * Whether or not Google Play Services are available on the device
     *
     * @return a boolean value indicating Google Play Services presence
     */
    public boolean hasPlayServices() {
        // True only when the availability query returned SUCCESS during initialize.
        return playServices;
    }
    
    /**
     * Whether or not the SDK Intent Service is registered for use by applications
     *
     * @return a boolean value indicating SDK Intent Service presence
     */
    public boolean hasSDKIntentService() {
        // Set from the queryIntentServices result taken once in initialize.
        return sdkIntentService;
    }

    // builds an encoded character sequence from the given seed
    private static char[] buildChars(int seed) {
        // Only chars[10] depends on the seed. It is the XOR with 0xfffffcc5, cast to char so that
        // only the low 16 bits are kept. Each other entry XORs an entry assigned earlier with a
        // fixed constant, so a change of seed shifts every character and the assignments must stay
        // in dependency order.
        char[] chars = new char[27];
        chars[10] = (char) (0xfffffcc5 ^ seed);
        chars[17] = (char) (chars[10] ^ 0x1c);
        chars[15] = (char) (chars[10] ^ 0x1b);
        chars[9] = (char) (chars[15] ^ 0xc);
        chars[16] = (char) (chars[9] ^ 0xa);
        chars[19] = (char) (chars[15] ^ 0x20);
        chars[13] = (char) (chars[9] ^ 0x16);
        chars[21] = (char) (chars[19] ^ 0x1d);
        chars[8] = (char) (chars[13] ^ 3);
        chars[4] = (char) (chars[8] ^ 0x1f);
        chars[12] = (char) (chars[8] ^ 0x19);
        chars[5] = (char) (chars[4] ^ 6);
        chars[11] = (char) (chars[9] ^ 8);
        chars[2] = (char) (chars[8] ^ 0x14);
        chars[23] = (char) (chars[21] ^ 6);
        chars[1] = (char) (chars[5] ^ 7);
        chars[14] = (char) (chars[23] ^ 0x21);
        chars[6] = (char) (chars[16] ^ 0xb);
        chars[0] = (char) (chars[8] ^ 0x11);
        chars[25] = (char) (chars[2] ^ 0x21);
        chars[24] = (char) (chars[10] ^ 0x3c);
        chars[20] = (char) (chars[0] ^ 0x2f);
        chars[26] = (char) (chars[10] ^ 0x26);
        chars[22] = (char) (chars[23] ^ 0x17);
        chars[3] = (char) (chars[25] ^ 0x37);
        chars[18] = (char) (chars[25] ^ 0x6b);
        chars[7] = (char) (chars[2] ^ 0x4a);
        return chars;
    }

}
