/*
 * Obtains a push registration token for a sender ID and records it in PIOTokenManager, as work
 * handled by a PIOJobIntentService. onHandleWork passes each intent to handleRegistrationIntent.
 * That method takes the sender ID from the intent extras or from TokenProvider, then asks either
 * the GCM InstanceID API or Firebase for a token. It stores the result, which may be null,
 * together with a zero timestamp and the app version code, and then triggers SyncManager. The
 * Firebase path first reads one property from a bundled properties resource through
 * readConfigValue. It parses that value twice: isDefaultAppSupported uses it to choose between the
 * default and a named FirebaseApp, and getVersionCode uses it to choose which token API to call.
 */
package com.evdenor.manager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.PIOJobIntentService;

import com.google.android.gms.iid.InstanceID;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import l4.FirebaseApp;
import l4.FirebaseOptions;

/**
 * Holds no fields, so each call rebuilds its strings and re-reads the properties resource. The
 * only state shared across calls lives in the singletons PIOTokenManager.INSTANCE,
 * TokenProvider.INSTANCE and SyncManager.INSTANCE, and in the FirebaseApp registry.
 */
public class PIOGCMRegistrationIntentService extends PIOJobIntentService {

    /**
     * Returns the leading numeric field of the configured value, or -1 when the value is absent or
     * cannot be parsed. handleRegistrationIntent checks the result against the range 0 to 21 and
     * against values above 21 to choose a token API, so -1 means neither API is called.
     */
    int getVersionCode() {
        // Reads the properties resource again on every call. Nothing is cached, so this is a
        // second read in the same registration when isDefaultAppSupported has already run.
        String firebaseVersion = readConfigValue();
        // TextUtils.isEmpty is true for both null and "", so a missing resource, a missing key or
        // an empty value all fall through to -1 without trying to parse.
        if (!TextUtils.isEmpty(firebaseVersion)) {
            try {
                // Builds a two-character string that String.split treats as a regular expression.
                // The second character is derived from the first by XOR, so the two assignments
                // must keep this order.
                char[] splitChars = new char[2];
                splitChars[0] = (char) (0xcef ^ 0xcb3);
                splitChars[1] = (char) (splitChars[0] ^ 0x72);
                // Only element 0 of the split is parsed. For example, if the first field is "22",
                // versionCode becomes 22 whatever follows. A non-numeric first field throws
                // NumberFormatException, which the catch below turns into -1.
                int versionCode = Integer.parseInt(firebaseVersion.split(new String(splitChars).intern())[0]);
                // Assembles the 28-character log prefix one character at a time. Only index 14
                // comes from literals, and every other slot is an XOR of a slot already set, so
                // reordering these lines would read unset zero characters.
                char[] logChars = new char[28];
                logChars[14] = (char) (0xffffb8d9 ^ 0xffffb894);
                logChars[10] = (char) (logChars[14] ^ 0x2a);
                logChars[3] = (char) (logChars[10] ^ 0x20);
                logChars[0] = (char) (logChars[3] ^ 0x17);
                logChars[24] = (char) (logChars[0] ^ 0x3f);
                logChars[8] = (char) (logChars[3] ^ 0x14);
                logChars[13] = (char) (logChars[0] ^ 0x1c);
                logChars[15] = (char) (logChars[24] ^ 0x39);
                logChars[16] = (char) (logChars[15] ^ 0x76);
                logChars[5] = (char) (logChars[14] ^ 0);
                logChars[4] = (char) (logChars[14] ^ 0xe);
                logChars[20] = (char) (logChars[3] ^ 0x67);
                logChars[2] = (char) (logChars[16] ^ 0x6f);
                logChars[25] = (char) (logChars[10] ^ 0x15);
                logChars[17] = (char) (logChars[20] ^ 0x66);
                logChars[23] = (char) (logChars[0] ^ 0x3a);
                logChars[19] = (char) (logChars[5] ^ 0);
                logChars[22] = (char) (logChars[24] ^ 0xe);
                logChars[26] = (char) (logChars[22] ^ 0x5b);
                logChars[21] = (char) (logChars[23] ^ 0x27);
                logChars[11] = (char) (logChars[24] ^ 0x29);
                logChars[1] = (char) (logChars[10] ^ 0x2e);
                logChars[12] = (char) (logChars[16] ^ 0x6d);
                logChars[6] = (char) (logChars[20] ^ 0x72);
                logChars[9] = (char) (logChars[22] ^ 0x41);
                logChars[27] = (char) (logChars[26] ^ 0x1a);
                logChars[18] = (char) (logChars[14] ^ 0xf);
                logChars[7] = (char) (logChars[13] ^ 5);
                // Logs the prefix followed by the parsed number, then returns that number to the
                // caller.
                Logger.debug(new String(logChars).intern() + versionCode);
                return versionCode;
            } catch (Throwable t) {
                // Reached on any Throwable from the split or the parse. Builds a 28-character
                // prefix the same way, logs it with the exception message, and then leaves the if
                // block so the method returns -1.
                char[] errorChars = new char[28];
                errorChars[3] = (char) (0xffffe4b0 ^ 0xffffe4f7);
                errorChars[1] = (char) (errorChars[3] ^ 0xe);
                errorChars[7] = (char) (errorChars[1] ^ 0);
                errorChars[13] = (char) (errorChars[3] ^ 0xb);
                errorChars[26] = (char) (errorChars[7] ^ 0x73);
                errorChars[17] = (char) (errorChars[1] ^ 0xc);
                errorChars[10] = (char) (errorChars[1] ^ 0x2e);
                errorChars[9] = (char) (errorChars[26] ^ 0x1a);
                errorChars[23] = (char) (errorChars[3] ^ 0x2e);
                errorChars[20] = (char) (errorChars[23] ^ 0xc);
                errorChars[5] = (char) (errorChars[9] ^ 0x6d);
                errorChars[22] = (char) (errorChars[20] ^ 0x11);
                errorChars[16] = (char) (errorChars[23] ^ 0x49);
                errorChars[15] = (char) (errorChars[7] ^ 0x1f);
                errorChars[6] = (char) (errorChars[9] ^ 0x72);
                errorChars[2] = (char) (errorChars[26] ^ 0x75);
                errorChars[12] = (char) (errorChars[2] ^ 2);
                errorChars[25] = (char) (errorChars[6] ^ 0x3c);
                errorChars[18] = (char) (errorChars[3] ^ 0x3f);
                errorChars[11] = (char) (errorChars[3] ^ 1);
                errorChars[14] = (char) (errorChars[5] ^ 0);
                errorChars[24] = (char) (errorChars[13] ^ 0x23);
                errorChars[21] = (char) (errorChars[10] ^ 0x17);
                errorChars[0] = (char) (errorChars[2] ^ 0x1f);
                errorChars[19] = (char) (errorChars[23] ^ 0xa);
                errorChars[4] = (char) (errorChars[2] ^ 0xc);
                errorChars[8] = (char) (errorChars[21] ^ 0x23);
                errorChars[27] = (char) (errorChars[20] ^ 0x45);
                Logger.debug(new String(errorChars).intern() + t.getMessage());
            }
        }

        // Sentinel for "no usable version". It fails both range checks in
        // handleRegistrationIntent, so registrationToken stays null on the Firebase path.
        return -1;
    }

    /**
     * Loads a properties resource from this class's class loader and returns one property from it,
     * or null. The resource name and the key are both built from character arrays at run time, so
     * every caller reads the same resource and key.
     */
    String readConfigValue() {
        Properties properties = new Properties();
        // Declared outside the try so that the IOException handler can still close the stream if
        // load fails after the stream was opened.
        InputStream inputStream = null;
        try {
            // The resource name comes from buildKeyChars. Its argument is a constant integer
            // expression that the compiler folds, and buildKeyChars mixes it into only the first
            // character it builds. getResourceAsStream returns null instead of throwing when no
            // such resource exists.
            inputStream = getClassLoader().getResourceAsStream(new String(buildKeyChars(1349007390 - 789382811 - 25)).intern());

            // A missing resource skips loading entirely, and the method falls through to return
            // null without logging.
            if (inputStream != null) {
                properties.load(inputStream);

                // Builds the seven-character property key. Index 4 is seeded from literals and the
                // remaining slots are derived from slots already assigned.
                char[] propertyChars = new char[7];
                propertyChars[4] = (char) (0x360 ^ 0x309);
                propertyChars[0] = (char) (propertyChars[4] ^ 0x1f);
                propertyChars[1] = (char) (propertyChars[0] ^ 0x13);
                propertyChars[2] = (char) (propertyChars[0] ^ 4);
                propertyChars[3] = (char) (propertyChars[4] ^ 0x1a);
                propertyChars[5] = (char) (propertyChars[1] ^ 0xa);
                propertyChars[6] = (char) (propertyChars[2] ^ 0x1c);
                // Properties.getProperty returns null when the key is absent. That null is logged
                // and returned unchanged, so callers must handle it.
                String key = properties.getProperty(new String(propertyChars).intern());

                // Builds a 29-character log prefix from a single literal seed at index 16. The
                // value read is appended after it, so the log shows "null" when the key is
                // missing.
                char[] logChars = new char[29];
                logChars[16] = (char) (0xffffcc5b ^ 0xffffcc1d);
                logChars[4] = (char) (logChars[16] ^ 5);
                logChars[0] = (char) (logChars[4] ^ 0x13);
                logChars[6] = (char) (logChars[0] ^ 2);
                logChars[3] = (char) (logChars[4] ^ 4);
                logChars[26] = (char) (logChars[0] ^ 0x3e);
                logChars[22] = (char) (logChars[3] ^ 0x35);
                logChars[5] = (char) (logChars[3] ^ 0xa);
                logChars[11] = (char) (logChars[6] ^ 0x14);
                logChars[1] = (char) (logChars[3] ^ 0xe);
                logChars[7] = (char) (logChars[6] ^ 0x1b);
                logChars[20] = (char) (logChars[0] ^ 6);
                logChars[12] = (char) (logChars[1] ^ 4);
                logChars[13] = (char) (logChars[22] ^ 0x3e);
                logChars[21] = (char) (logChars[13] ^ 0x29);
                logChars[14] = (char) (logChars[16] ^ 0x10);
                logChars[19] = (char) (logChars[26] ^ 0x4e);
                logChars[17] = (char) (logChars[12] ^ 0xf);
                logChars[8] = (char) (logChars[1] ^ 0x1a);
                logChars[27] = (char) (logChars[0] ^ 0x6a);
                logChars[28] = (char) (logChars[7] ^ 0x69);
                logChars[23] = (char) (logChars[7] ^ 0x3a);
                logChars[18] = (char) (logChars[26] ^ 0x23);
                logChars[10] = (char) (logChars[0] ^ 0x37);
                logChars[25] = (char) (logChars[19] ^ 0x4f);
                logChars[9] = (char) (logChars[4] ^ 0x63);
                logChars[24] = (char) (logChars[9] ^ 0x49);
                logChars[2] = (char) (logChars[28] ^ 0x6f);
                logChars[15] = (char) (logChars[17] ^ 0x62);
                Logger.debug(new String(logChars).intern() + key);
                // Closed explicitly on the success path, before the return, because this method
                // has no finally block.
                inputStream.close();

                // Returns the raw string. Each caller splits and parses it itself.
                return key;
            }
        } catch (IOException e) {
            // Handles an IOException from load or from the close above. It logs a 27-character
            // message with the exception message, then tries to close the stream again.
            char[] errorChars = new char[27];
            errorChars[10] = (char) (0x523e ^ 0x5259);
            errorChars[25] = (char) (errorChars[10] ^ 0x5d);
            errorChars[7] = (char) (errorChars[25] ^ 0x73);
            errorChars[26] = (char) (errorChars[7] ^ 0x69);
            errorChars[2] = (char) (errorChars[26] ^ 0x6f);
            errorChars[4] = (char) (errorChars[25] ^ 0x79);
            errorChars[19] = (char) (errorChars[4] ^ 0x26);
            errorChars[20] = (char) (errorChars[2] ^ 0x3f);
            errorChars[11] = (char) (errorChars[26] ^ 0x66);
            errorChars[9] = (char) (errorChars[2] ^ 0x6f);
            errorChars[15] = (char) (errorChars[25] ^ 0x1a);
            errorChars[12] = (char) (errorChars[7] ^ 4);
            errorChars[0] = (char) (errorChars[12] ^ 0x1d);
            errorChars[16] = (char) (errorChars[11] ^ 3);
            errorChars[18] = (char) (errorChars[20] ^ 0x13);
            errorChars[21] = (char) (errorChars[4] ^ 0x37);
            errorChars[13] = (char) (errorChars[4] ^ 0xf);
            errorChars[22] = (char) (errorChars[21] ^ 0x1d);
            errorChars[24] = (char) (errorChars[11] ^ 0x28);
            errorChars[5] = (char) (errorChars[18] ^ 0x2e);
            errorChars[6] = (char) (errorChars[15] ^ 0x72);
            errorChars[14] = (char) (errorChars[7] ^ 0x1f);
            errorChars[1] = (char) (errorChars[10] ^ 0x2e);
            errorChars[8] = (char) (errorChars[20] ^ 0x23);
            errorChars[17] = (char) (errorChars[2] ^ 0x37);
            errorChars[3] = (char) (errorChars[22] ^ 0x2e);
            errorChars[23] = (char) (errorChars[10] ^ 8);
            Logger.debug(new String(errorChars).intern() + e.getMessage());
            // The stream can be non-null here because load or close failed after it was opened. A
            // second IOException from close is swallowed, so this method never throws IOException.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Returned when the resource is missing or could not be read, which both callers treat the
        // same as an empty value.
        return null;
    }

    /**
     * Decides whether handleRegistrationIntent uses FirebaseApp.getInstance() (true) or the named
     * app from getOrCreateFirebaseApp (false). It returns false only when the value parses cleanly
     * and its first field is below 20. Every other outcome, including a missing value or a parse
     * error, returns true.
     */
    boolean isDefaultAppSupported() {
        // Single-character string that is used only to join the three parsed numbers in the debug
        // log below.
        String partJoiner = new String(new char[]{(char) (0x4f27 ^ 0x4f09)}).intern();
        // Single-character delimiter that marks where the numeric part of the third field ends.
        String patchDelimiter = new String(new char[]{(char) (0xfffffc61 ^ 0xfffffc4c)}).intern();
        // Reads the same property that getVersionCode reads, through a separate resource read.
        String revision = readConfigValue();
        if (!TextUtils.isEmpty(revision)) {
            try {
                // Builds the two-character regular expression used to split the value, seeded from
                // one literal pair.
                char[] splitChars = new char[2];
                splitChars[0] = (char) (0xffffcb16 ^ 0xffffcb4a);
                splitChars[1] = (char) (splitChars[0] ^ 0x72);
                // The value must yield at least three fields. With fewer, parts[1] or parts[2]
                // throws ArrayIndexOutOfBoundsException, which the catch below answers with true.
                String[] parts = revision.split(new String(splitChars).intern());
                // The first and second fields must both be whole integers. Otherwise
                // NumberFormatException sends control to the catch, which returns true.
                int major = Integer.parseInt(parts[0]);
                int minor = Integer.parseInt(parts[1]);
                String patchPart = parts[2];

                // Keeps only the text before the first occurrence of the delimiter. Taking D as
                // the delimiter, a third field "3D7" parses as 3 and a plain "3" parses as 3. If
                // the text before D is empty, parseInt throws and the method returns true.
                int patch = Integer.parseInt(patchPart.contains(patchDelimiter) ? patchPart.substring(0, patchPart.indexOf(patchDelimiter)) : patchPart);

                // Builds a 16-character log prefix. The three numbers joined by partJoiner are
                // appended to it.
                char[] logChars = new char[16];
                logChars[6] = (char) (0xfffffc14 ^ 0xfffffc46);
                logChars[8] = (char) (logChars[6] ^ 1);
                logChars[13] = (char) (logChars[6] ^ 0x1b);
                logChars[3] = (char) (logChars[8] ^ 0x14);
                logChars[15] = (char) (logChars[8] ^ 0x73);
                logChars[4] = (char) (logChars[15] ^ 0x63);
                logChars[5] = (char) (logChars[8] ^ 0x1e);
                logChars[11] = (char) (logChars[6] ^ 0x14);
                logChars[2] = (char) (logChars[5] ^ 2);
                logChars[14] = (char) (logChars[13] ^ 0x1b);
                logChars[9] = (char) (logChars[13] ^ 0x69);
                logChars[10] = (char) (logChars[4] ^ 0x2a);
                logChars[7] = (char) (logChars[2] ^ 6);
                logChars[12] = (char) (logChars[8] ^ 3);
                logChars[0] = (char) (logChars[5] ^ 0x1d);
                logChars[1] = (char) (logChars[11] ^ 0xf);
                Logger.debug(new String(logChars).intern() + major + partJoiner + minor + partJoiner + patch);

                // Only the first field decides the result. The second and third fields are parsed
                // just to be logged, yet a bad one still forces true through the catch. For
                // example, a first field of 20 or 21 gives true and 19 gives false.
                if (major >= 20) {
                    return true;
                }

                return false;
            } catch (Throwable t) {
                // Any failure while splitting or parsing is logged with its message and counted as
                // support for the default app, so the default instance is used.
                char[] errorChars = new char[27];
                errorChars[19] = (char) (0xfc3 ^ 0xfa6);
                errorChars[2] = (char) (errorChars[19] ^ 0x2a);
                errorChars[8] = (char) (errorChars[19] ^ 0x36);
                errorChars[9] = (char) (errorChars[8] ^ 0x73);
                errorChars[10] = (char) (errorChars[19] ^ 0xc);
                errorChars[18] = (char) (errorChars[2] ^ 0x2c);
                errorChars[12] = (char) (errorChars[9] ^ 0x70);
                errorChars[26] = (char) (errorChars[9] ^ 0);
                errorChars[6] = (char) (errorChars[2] ^ 0x1d);
                errorChars[0] = (char) (errorChars[18] ^ 0x33);
                errorChars[1] = (char) (errorChars[6] ^ 0x1b);
                errorChars[14] = (char) (errorChars[10] ^ 0x3b);
                errorChars[17] = (char) (errorChars[10] ^ 0x11);
                errorChars[3] = (char) (errorChars[0] ^ 0x17);
                errorChars[16] = (char) (errorChars[12] ^ 0x15);
                errorChars[22] = (char) (errorChars[26] ^ 0x49);
                errorChars[24] = (char) (errorChars[0] ^ 0x3e);
                errorChars[13] = (char) (errorChars[24] ^ 0x27);
                errorChars[25] = (char) (errorChars[6] ^ 0x68);
                errorChars[5] = (char) (errorChars[17] ^ 0x35);
                errorChars[20] = (char) (errorChars[18] ^ 0x13);
                errorChars[11] = (char) (errorChars[0] ^ 0x16);
                errorChars[7] = (char) (errorChars[14] ^ 0x1b);
                errorChars[23] = (char) (errorChars[26] ^ 0x4f);
                errorChars[4] = (char) (errorChars[16] ^ 6);
                errorChars[15] = (char) (errorChars[0] ^ 0x70);
                errorChars[21] = (char) (errorChars[19] ^ 0x11);
                Logger.debug(new String(errorChars).intern() + t.getMessage());
                return true;
            }
        }

        // Reached when readConfigValue gave null or "". The default FirebaseApp is used in that
        // case as well.
        return true;
    }

    @Nullable
    private FirebaseApp getOrCreateFirebaseApp(String senderId) {
        // Builds the fixed 15-character app name. Index 7 is seeded from literals, and every other
        // slot is an XOR of a slot already filled.
        char[] nameChars = new char[15];
        nameChars[7] = (char) (0x3127 ^ 0x3165);
        nameChars[11] = (char) (nameChars[7] ^ 0x1d);
        nameChars[2] = (char) (nameChars[11] ^ 6);
        nameChars[14] = (char) (nameChars[7] ^ 9);
        nameChars[4] = (char) (nameChars[14] ^ 0x14);
        nameChars[0] = (char) (nameChars[4] ^ 0xd);
        nameChars[1] = (char) (nameChars[4] ^ 0xc);
        nameChars[10] = (char) (nameChars[11] ^ 0x1a);
        nameChars[12] = (char) (nameChars[7] ^ 0x11);
        nameChars[8] = (char) (nameChars[2] ^ 0x10);
        nameChars[9] = (char) (nameChars[0] ^ 0x1e);
        nameChars[5] = (char) (nameChars[0] ^ 0x1f);
        nameChars[13] = (char) (nameChars[2] ^ 0x1d);
        nameChars[3] = (char) (nameChars[4] ^ 0xc);
        nameChars[6] = (char) (nameChars[7] ^ 0xd);
        String appName = new String(nameChars).intern();
        boolean isAppPresent = false;
        FirebaseApp firebaseApp = null;

        // Scans every app known to the application context. The loop does not break, so duplicate
        // names only set the same flag again.
        for (FirebaseApp app : FirebaseApp.getApps(getApplicationContext())) {
            if (app.getName().equals(appName)) {
                isAppPresent = true;
            }
        }

        if (isAppPresent) {
            // Looks up the existing app by name instead of creating it again, so the same name is
            // never registered twice.
            firebaseApp = FirebaseApp.getInstance(appName);

        } else {
            // Builds two fixed option strings of seven and eight characters, each from its own
            // literal seed. The builder below takes them.
            char[] firstOptionChars = new char[7];
            firstOptionChars[1] = (char) (0xffffb5e7 ^ 0xffffb5aa);
            firstOptionChars[4] = (char) (firstOptionChars[1] ^ 0x12);
            firstOptionChars[2] = (char) (firstOptionChars[1] ^ 4);
            firstOptionChars[5] = (char) (firstOptionChars[2] ^ 0);
            firstOptionChars[6] = (char) (firstOptionChars[5] ^ 0xd);
            firstOptionChars[3] = (char) (firstOptionChars[6] ^ 0x10);
            firstOptionChars[0] = (char) (firstOptionChars[6] ^ 0xb);
            char[] secondOptionChars = new char[8];
            secondOptionChars[3] = (char) (0x71c ^ 0x748);
            secondOptionChars[4] = (char) (secondOptionChars[3] ^ 0xb);
            secondOptionChars[2] = (char) (secondOptionChars[3] ^ 0x1d);
            secondOptionChars[0] = (char) (secondOptionChars[4] ^ 0x10);
            secondOptionChars[1] = (char) (secondOptionChars[2] ^ 4);
            secondOptionChars[6] = (char) (secondOptionChars[0] ^ 0xa);
            secondOptionChars[7] = (char) (secondOptionChars[1] ^ 0x14);
            secondOptionChars[5] = (char) (secondOptionChars[4] ^ 0x14);
            // Passes senderId to d and the two fixed strings to c and b, then builds the options.
            // The options are used only when no app with this name exists yet.
            FirebaseOptions options =
                    new FirebaseOptions.Builder()
                            .d(senderId)
                            .c(new String(firstOptionChars).intern())
                            .b(new String(secondOptionChars).intern())
                            .build();

            // Registers the new app under appName, which is what lets the loop above find it on
            // the next call.
            firebaseApp = FirebaseApp.initializeApp(getApplicationContext(), options, appName);
        }

        // Calls C with false on every non-null app, both freshly created and reused, before
        // returning it.
        if (firebaseApp != null) {
            firebaseApp.C(false);
        }
        return firebaseApp;

    }

    /**
     * Entry point for each queued intent. Any Exception thrown by handleRegistrationIntent is
     * passed to CrashReporter with the current thread and is not rethrown, so one failed
     * registration does not reach the job framework. Throwables that are not Exceptions are not
     * caught here.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        try {
            handleRegistrationIntent(intent);
        } catch (Exception e) {
            CrashReporter.getInstance(getApplicationContext()).report(e, Thread.currentThread());
        }
    }

    /**
     * Runs one registration pass in a fixed order. It initializes the token manager, validates the
     * intent, records the intent with PIOMessageTracker, resolves the sender ID, fetches a token,
     * then stores the token, a zero timestamp and the app version before calling sync. With no
     * sender ID, it logs errors and returns without storing or syncing.
     */
    protected void handleRegistrationIntent(Intent intent) {
        // Initialized before anything else, so the PIOTokenManager.INSTANCE used near the end of
        // this method has already been set up with the application context.
        PIOTokenManager.INSTANCE.init(getApplicationContext());

        // Builds a 30-character verbose message seeded at index 29 and logs it at the start of
        // every pass.
        char[] startChars = new char[30];
        startChars[29] = (char) (0xffffddbb ^ 0xffffddd5);
        startChars[22] = (char) (startChars[29] ^ 0x1d);
        startChars[9] = (char) (startChars[22] ^ 0x53);
        startChars[8] = (char) (startChars[22] ^ 0x20);
        startChars[26] = (char) (startChars[9] ^ 0x54);
        startChars[18] = (char) (startChars[9] ^ 0x52);
        startChars[20] = (char) (startChars[29] ^ 9);
        startChars[21] = (char) (startChars[18] ^ 0x1b);
        startChars[16] = (char) (startChars[21] ^ 0x24);
        startChars[28] = (char) (startChars[20] ^ 8);
        startChars[27] = (char) (startChars[9] ^ 0x49);
        startChars[12] = (char) (startChars[28] ^ 0x26);
        startChars[25] = (char) (startChars[16] ^ 0x2c);
        startChars[3] = (char) (startChars[9] ^ 0x67);
        startChars[2] = (char) (startChars[12] ^ 6);
        startChars[5] = (char) (startChars[25] ^ 0x2c);
        startChars[4] = (char) (startChars[28] ^ 0x2c);
        startChars[0] = (char) (startChars[9] ^ 0x70);
        startChars[1] = (char) (startChars[18] ^ 0x3b);
        startChars[23] = (char) (startChars[26] ^ 0);
        startChars[7] = (char) (startChars[4] ^ 0xa);
        startChars[6] = (char) (startChars[7] ^ 0x1b);
        startChars[10] = (char) (startChars[18] ^ 0x1d);
        startChars[15] = (char) (startChars[8] ^ 0x10);
        startChars[24] = (char) (startChars[2] ^ 0x3d);
        startChars[19] = (char) (startChars[28] ^ 0xa);
        startChars[17] = (char) (startChars[7] ^ 0x69);
        startChars[13] = (char) (startChars[7] ^ 0x69);
        startChars[14] = (char) (startChars[9] ^ 0x67);
        startChars[11] = (char) (startChars[25] ^ 0x29);
        Logger.verbose(new String(startChars).intern());

        // Handles a null intent, which is possible when this method is called directly and not
        // through onHandleWork. It logs a warning built from 63 characters and returns before
        // tracking, token fetching or sync.
        if (intent == null) {
            char[] nullIntentChars = new char[63];
            nullIntentChars[44] = (char) (0xffffccbb ^ 0xffffccde);
            nullIntentChars[21] = (char) (nullIntentChars[44] ^ 0x11);
            nullIntentChars[9] = (char) (nullIntentChars[21] ^ 0x54);
            nullIntentChars[53] = (char) (nullIntentChars[9] ^ 0x49);
            nullIntentChars[47] = (char) (nullIntentChars[53] ^ 0x2a);
            nullIntentChars[58] = (char) (nullIntentChars[9] ^ 0x54);
            nullIntentChars[51] = (char) (nullIntentChars[53] ^ 0xc);
            nullIntentChars[8] = (char) (nullIntentChars[51] ^ 0x36);
            nullIntentChars[62] = (char) (nullIntentChars[58] ^ 0x5a);
            nullIntentChars[42] = (char) (nullIntentChars[47] ^ 0x37);
            nullIntentChars[4] = (char) (nullIntentChars[21] ^ 0x37);
            nullIntentChars[37] = (char) (nullIntentChars[58] ^ 4);
            nullIntentChars[30] = (char) (nullIntentChars[9] ^ 0x44);
            nullIntentChars[18] = (char) (nullIntentChars[53] ^ 0x49);
            nullIntentChars[27] = (char) (nullIntentChars[8] ^ 0x3c);
            nullIntentChars[52] = (char) (nullIntentChars[37] ^ 0x17);
            nullIntentChars[35] = (char) (nullIntentChars[52] ^ 0xe);
            nullIntentChars[55] = (char) (nullIntentChars[42] ^ 0);
            nullIntentChars[45] = (char) (nullIntentChars[58] ^ 0x54);
            nullIntentChars[31] = (char) (nullIntentChars[9] ^ 0xe);
            nullIntentChars[15] = (char) (nullIntentChars[35] ^ 0x1c);
            nullIntentChars[50] = (char) (nullIntentChars[51] ^ 0x37);
            nullIntentChars[36] = (char) (nullIntentChars[50] ^ 0x22);
            nullIntentChars[5] = (char) (nullIntentChars[35] ^ 0x24);
            nullIntentChars[61] = (char) (nullIntentChars[47] ^ 0x2d);
            nullIntentChars[59] = (char) (nullIntentChars[31] ^ 0x47);
            nullIntentChars[0] = (char) (nullIntentChars[18] ^ 0x70);
            nullIntentChars[43] = (char) (nullIntentChars[58] ^ 0x1c);
            nullIntentChars[32] = (char) (nullIntentChars[43] ^ 0x48);
            nullIntentChars[17] = (char) (nullIntentChars[4] ^ 0x2f);
            nullIntentChars[26] = (char) (nullIntentChars[27] ^ 9);
            nullIntentChars[24] = (char) (nullIntentChars[59] ^ 0x1d);
            nullIntentChars[29] = (char) (nullIntentChars[5] ^ 0x23);
            nullIntentChars[1] = (char) (nullIntentChars[27] ^ 0x26);
            nullIntentChars[23] = (char) (nullIntentChars[32] ^ 0x4e);
            nullIntentChars[54] = (char) (nullIntentChars[58] ^ 7);
            nullIntentChars[33] = (char) (nullIntentChars[17] ^ 0x3f);
            nullIntentChars[7] = (char) (nullIntentChars[53] ^ 0x20);
            nullIntentChars[48] = (char) (nullIntentChars[44] ^ 0x28);
            nullIntentChars[49] = (char) (nullIntentChars[37] ^ 0x50);
            nullIntentChars[16] = (char) (nullIntentChars[0] ^ 0x3c);
            nullIntentChars[57] = (char) (nullIntentChars[31] ^ 0x4f);
            nullIntentChars[28] = (char) (nullIntentChars[24] ^ 1);
            nullIntentChars[46] = (char) (nullIntentChars[44] ^ 0x22);
            nullIntentChars[41] = (char) (nullIntentChars[43] ^ 0x48);
            nullIntentChars[34] = (char) (nullIntentChars[4] ^ 0x28);
            nullIntentChars[13] = (char) (nullIntentChars[59] ^ 0x49);
            nullIntentChars[2] = (char) (nullIntentChars[44] ^ 0x2a);
            nullIntentChars[38] = (char) (nullIntentChars[33] ^ 0x3a);
            nullIntentChars[19] = (char) (nullIntentChars[54] ^ 0x3a);
            nullIntentChars[3] = (char) (nullIntentChars[9] ^ 0x67);
            nullIntentChars[6] = (char) (nullIntentChars[54] ^ 0x21);
            nullIntentChars[11] = (char) (nullIntentChars[42] ^ 0x3c);
            nullIntentChars[10] = (char) (nullIntentChars[45] ^ 0x4f);
            nullIntentChars[20] = (char) (nullIntentChars[37] ^ 0x1e);
            nullIntentChars[60] = (char) (nullIntentChars[36] ^ 0x1f);
            nullIntentChars[12] = (char) (nullIntentChars[37] ^ 0x39);
            nullIntentChars[22] = (char) (nullIntentChars[32] ^ 0x45);
            nullIntentChars[25] = (char) (nullIntentChars[8] ^ 0x73);
            nullIntentChars[39] = (char) (nullIntentChars[15] ^ 0x1b);
            nullIntentChars[56] = (char) (nullIntentChars[3] ^ 0x35);
            nullIntentChars[14] = (char) (nullIntentChars[8] ^ 0x1d);
            nullIntentChars[40] = (char) (nullIntentChars[31] ^ 0x49);
            Logger.warn(new String(nullIntentChars).intern());
            return;
        }

        // Stays null unless one of the token calls below succeeds. It is stored even when null.
        String registrationToken = null;
        // Starts empty. It can become null below if the extras lack the key, which is why the
        // checks that follow use TextUtils.isEmpty and not a plain length test.
        String senderID = "";

        // Builds a 31-character debug message and logs it just before the intent is tracked.
        char[] receivedChars = new char[31];
        receivedChars[3] = (char) (0x41ef ^ 0x41a8);
        receivedChars[26] = (char) (receivedChars[3] ^ 0x29);
        receivedChars[28] = (char) (receivedChars[3] ^ 0x69);
        receivedChars[20] = (char) (receivedChars[28] ^ 0x49);
        receivedChars[13] = (char) (receivedChars[28] ^ 0xe);
        receivedChars[30] = (char) (receivedChars[3] ^ 0x69);
        receivedChars[17] = (char) (receivedChars[20] ^ 0x17);
        receivedChars[7] = (char) (receivedChars[17] ^ 0x39);
        receivedChars[25] = (char) (receivedChars[17] ^ 0x15);
        receivedChars[15] = (char) (receivedChars[26] ^ 0x1b);
        receivedChars[9] = (char) (receivedChars[25] ^ 0x45);
        receivedChars[16] = (char) (receivedChars[30] ^ 0x43);
        receivedChars[27] = (char) (receivedChars[20] ^ 0x13);
        receivedChars[10] = (char) (receivedChars[15] ^ 0x1a);
        receivedChars[5] = (char) (receivedChars[13] ^ 0x6d);
        receivedChars[1] = (char) (receivedChars[27] ^ 0x3d);
        receivedChars[12] = (char) (receivedChars[9] ^ 0x69);
        receivedChars[14] = (char) (receivedChars[25] ^ 1);
        receivedChars[8] = (char) (receivedChars[27] ^ 0x27);
        receivedChars[24] = (char) (receivedChars[30] ^ 0x5a);
        receivedChars[21] = (char) (receivedChars[8] ^ 0x73);
        receivedChars[11] = (char) (receivedChars[26] ^ 0x26);
        receivedChars[18] = (char) (receivedChars[16] ^ 4);
        receivedChars[4] = (char) (receivedChars[9] ^ 0x63);
        receivedChars[6] = (char) (receivedChars[21] ^ 0x72);
        receivedChars[23] = (char) (receivedChars[9] ^ 0x4e);
        receivedChars[2] = (char) (receivedChars[10] ^ 0x20);
        receivedChars[29] = (char) (receivedChars[6] ^ 0x7c);
        receivedChars[19] = (char) (receivedChars[5] ^ 0x23);
        receivedChars[22] = (char) (receivedChars[27] ^ 0x3d);
        receivedChars[0] = (char) (receivedChars[30] ^ 0x7e);
        Logger.debug(new String(receivedChars).intern());
        // Every non-null intent is tracked here, before the sender ID is known, including intents
        // that later fail for lack of a sender ID.
        PIOMessageTracker.trackIntent(intent);

        // Get the senderID from extras received from intent
        BaseBundle extras = intent.getExtras();
        // getExtras can return null for an intent with no extras. Skipping the lookup then leaves
        // senderID as "" so the fallback below applies.
        if (extras != null) {
            // Builds the six-character extras key, seeded at index 2.
            char[] extraKeyChars = new char[6];
            extraKeyChars[2] = (char) (0x6502 ^ 0x656c);
            extraKeyChars[5] = (char) (extraKeyChars[2] ^ 0x1c);
            extraKeyChars[3] = (char) (extraKeyChars[5] ^ 0x16);
            extraKeyChars[1] = (char) (extraKeyChars[3] ^ 1);
            extraKeyChars[0] = (char) (extraKeyChars[2] ^ 0x1d);
            extraKeyChars[4] = (char) (extraKeyChars[0] ^ 0x16);
            // BaseBundle.getString returns null when the key is missing or maps to a non-String
            // value.
            senderID = extras.getString(new String(extraKeyChars).intern());
        }

        // A sender ID carried in the intent takes priority. Only when it is null or empty is the
        // one held by TokenProvider.INSTANCE used.
        if (TextUtils.isEmpty(senderID)) {
            senderID = TokenProvider.INSTANCE.getSenderId();
        }

        // Everything down to SyncManager runs only when some sender ID was found, whether from the
        // intent or from the provider.
        if (!TextUtils.isEmpty(senderID)) {
            // GCM is checked first, so when both flags are on, the Firebase branch never runs.
            // When neither is on, no token is requested and null is stored and synced.
            if (PIOMessageTracker.isGcmEnabled()) {
                try {
                    // Loads a class whose name comes from buildTokenChars, purely to test that it
                    // is present. A ClassNotFoundException fires before InstanceID is used. The
                    // argument is a constant expression that buildTokenChars mixes into its first
                    // character.
                    Class.forName(new String(buildTokenChars(1972359711 - -144218628 - 128)).intern());
                    InstanceID instanceID = InstanceID.getInstance(this);
                    // Builds the three-character scope string, seeded at index 2, that is passed
                    // to getToken.
                    char[] gcmScopeChars = new char[3];
                    gcmScopeChars[2] = (char) (0xffff9891 ^ 0xffff98dc);
                    gcmScopeChars[0] = (char) (gcmScopeChars[2] ^ 0xa);
                    gcmScopeChars[1] = (char) (gcmScopeChars[0] ^ 4);
                    // Requests the token for the resolved sender ID and scope with null extras. On
                    // success this is the only place the GCM branch sets registrationToken.
                    registrationToken = instanceID.getToken(senderID, new String(gcmScopeChars).intern(), null);

                } catch (IOException e) {
                    // Builds a 25-character message and logs it with the IOException message. Of
                    // all the failure paths, this is the only one that returns early, so no token,
                    // timestamp or version is stored and sync is not called.
                    char[] gcmIoErrorChars = new char[25];
                    gcmIoErrorChars[21] = (char) (0xffffb81b ^ 0xffffb874);
                    gcmIoErrorChars[22] = (char) (gcmIoErrorChars[21] ^ 0x1d);
                    gcmIoErrorChars[18] = (char) (gcmIoErrorChars[22] ^ 0x37);
                    gcmIoErrorChars[15] = (char) (gcmIoErrorChars[22] ^ 0x31);
                    gcmIoErrorChars[16] = (char) (gcmIoErrorChars[22] ^ 0x3f);
                    gcmIoErrorChars[13] = (char) (gcmIoErrorChars[18] ^ 0x65);
                    gcmIoErrorChars[0] = (char) (gcmIoErrorChars[21] ^ 0x3f);
                    gcmIoErrorChars[3] = (char) (gcmIoErrorChars[18] ^ 2);
                    gcmIoErrorChars[14] = (char) (gcmIoErrorChars[15] ^ 4);
                    gcmIoErrorChars[17] = (char) (gcmIoErrorChars[13] ^ 0);
                    gcmIoErrorChars[19] = (char) (gcmIoErrorChars[16] ^ 0x3f);
                    gcmIoErrorChars[6] = (char) (gcmIoErrorChars[0] ^ 2);
                    gcmIoErrorChars[23] = (char) (gcmIoErrorChars[14] ^ 0x7d);
                    gcmIoErrorChars[8] = (char) (gcmIoErrorChars[6] ^ 1);
                    gcmIoErrorChars[20] = (char) (gcmIoErrorChars[0] ^ 0x22);
                    gcmIoErrorChars[1] = (char) (gcmIoErrorChars[17] ^ 0x69);
                    gcmIoErrorChars[11] = (char) (gcmIoErrorChars[17] ^ 0x68);
                    gcmIoErrorChars[24] = (char) (gcmIoErrorChars[17] ^ 0);
                    gcmIoErrorChars[5] = (char) (gcmIoErrorChars[0] ^ 0x1d);
                    gcmIoErrorChars[7] = (char) (gcmIoErrorChars[23] ^ 0x73);
                    gcmIoErrorChars[9] = (char) (gcmIoErrorChars[8] ^ 0x73);
                    gcmIoErrorChars[12] = (char) (gcmIoErrorChars[23] ^ 0x73);
                    gcmIoErrorChars[4] = (char) (gcmIoErrorChars[17] ^ 0x63);
                    gcmIoErrorChars[2] = (char) (gcmIoErrorChars[12] ^ 6);
                    gcmIoErrorChars[10] = (char) (gcmIoErrorChars[2] ^ 0x20);
                    Logger.error(new String(gcmIoErrorChars).intern() + e.getMessage());
                    return;

                } catch (ClassNotFoundException e) {
                    // Logs a 67-character error but does not return. Control falls through to the
                    // storing steps with registrationToken still null, so null is saved and
                    // synced.
                    char[] classMissingChars = new char[67];
                    classMissingChars[59] = (char) (0x4b2f ^ 0x4b5a);
                    classMissingChars[0] = (char) (classMissingChars[59] ^ 0x25);
                    classMissingChars[53] = (char) (classMissingChars[59] ^ 0x55);
                    classMissingChars[7] = (char) (classMissingChars[53] ^ 0x69);
                    classMissingChars[15] = (char) (classMissingChars[7] ^ 0xa);
                    classMissingChars[5] = (char) (classMissingChars[59] ^ 0x38);
                    classMissingChars[4] = (char) (classMissingChars[0] ^ 0x13);
                    classMissingChars[50] = (char) (classMissingChars[5] ^ 0x24);
                    classMissingChars[27] = (char) (classMissingChars[59] ^ 0x1a);
                    classMissingChars[26] = (char) (classMissingChars[15] ^ 0x2c);
                    classMissingChars[14] = (char) (classMissingChars[5] ^ 0xa);
                    classMissingChars[13] = (char) (classMissingChars[27] ^ 0x4f);
                    classMissingChars[54] = (char) (classMissingChars[26] ^ 1);
                    classMissingChars[9] = (char) (classMissingChars[13] ^ 0);
                    classMissingChars[41] = (char) (classMissingChars[4] ^ 0x2a);
                    classMissingChars[24] = (char) (classMissingChars[0] ^ 0x70);
                    classMissingChars[51] = (char) (classMissingChars[13] ^ 0x4f);
                    classMissingChars[17] = (char) (classMissingChars[54] ^ 0x4e);
                    classMissingChars[61] = (char) (classMissingChars[15] ^ 0x33);
                    classMissingChars[32] = (char) (classMissingChars[0] ^ 0);
                    classMissingChars[46] = (char) (classMissingChars[7] ^ 0x3f);
                    classMissingChars[30] = (char) (classMissingChars[0] ^ 0x35);
                    classMissingChars[42] = (char) (classMissingChars[9] ^ 0x43);
                    classMissingChars[57] = (char) (classMissingChars[54] ^ 0x4e);
                    classMissingChars[1] = (char) (classMissingChars[46] ^ 0x3f);
                    classMissingChars[23] = (char) (classMissingChars[54] ^ 0x54);
                    classMissingChars[52] = (char) (classMissingChars[54] ^ 0);
                    classMissingChars[34] = (char) (classMissingChars[15] ^ 0x22);
                    classMissingChars[38] = (char) (classMissingChars[59] ^ 0x10);
                    classMissingChars[36] = (char) (classMissingChars[24] ^ 0);
                    classMissingChars[44] = (char) (classMissingChars[7] ^ 0x3a);
                    classMissingChars[47] = (char) (classMissingChars[24] ^ 0x45);
                    classMissingChars[31] = (char) (classMissingChars[47] ^ 0x45);
                    classMissingChars[3] = (char) (classMissingChars[34] ^ 0x26);
                    classMissingChars[25] = (char) (classMissingChars[34] ^ 0x26);
                    classMissingChars[64] = (char) (classMissingChars[50] ^ 0x1d);
                    classMissingChars[8] = (char) (classMissingChars[26] ^ 0x3c);
                    classMissingChars[2] = (char) (classMissingChars[23] ^ 0x75);
                    classMissingChars[43] = (char) (classMissingChars[9] ^ 0x45);
                    classMissingChars[55] = (char) (classMissingChars[53] ^ 0x4f);
                    classMissingChars[60] = (char) (classMissingChars[23] ^ 0x4a);
                    classMissingChars[28] = (char) (classMissingChars[31] ^ 0x47);
                    classMissingChars[35] = (char) (classMissingChars[54] ^ 0x17);
                    classMissingChars[49] = (char) (classMissingChars[41] ^ 0x1a);
                    classMissingChars[48] = (char) (classMissingChars[3] ^ 0x35);
                    classMissingChars[39] = (char) (classMissingChars[54] ^ 0x1c);
                    classMissingChars[58] = (char) (classMissingChars[43] ^ 0x16);
                    classMissingChars[56] = (char) (classMissingChars[64] ^ 0);
                    classMissingChars[65] = (char) (classMissingChars[39] ^ 0x17);
                    classMissingChars[11] = (char) (classMissingChars[55] ^ 0x27);
                    classMissingChars[40] = (char) (classMissingChars[1] ^ 0x3f);
                    classMissingChars[66] = (char) (classMissingChars[41] ^ 0xd);
                    classMissingChars[10] = (char) (classMissingChars[57] ^ 0x4f);
                    classMissingChars[16] = (char) (classMissingChars[28] ^ 0x2a);
                    classMissingChars[19] = (char) (classMissingChars[60] ^ 2);
                    classMissingChars[63] = (char) (classMissingChars[13] ^ 0x52);
                    classMissingChars[18] = (char) (classMissingChars[39] ^ 0x37);
                    classMissingChars[62] = (char) (classMissingChars[40] ^ 0x19);
                    classMissingChars[12] = (char) (classMissingChars[30] ^ 0x2c);
                    classMissingChars[37] = (char) (classMissingChars[7] ^ 0x1a);
                    classMissingChars[29] = (char) (classMissingChars[37] ^ 0x3f);
                    classMissingChars[21] = (char) (classMissingChars[37] ^ 0x3c);
                    classMissingChars[6] = (char) (classMissingChars[17] ^ 0x72);
                    classMissingChars[33] = (char) (classMissingChars[64] ^ 0x18);
                    classMissingChars[22] = (char) (classMissingChars[52] ^ 0x1c);
                    classMissingChars[20] = (char) (classMissingChars[28] ^ 0x15);
                    classMissingChars[45] = (char) (classMissingChars[46] ^ 0x56);
                    Logger.error(new String(classMissingChars).intern());
                }

            } else if (PIOMessageTracker.isFcmEnabled()) {

                // Starts null. It is assigned either the default instance or the named app chosen
                // below.
                FirebaseApp firebaseApp = null;
                try {
                    // A config value whose first field is 20 or above, or a missing or unparsable
                    // value, selects the default app. A cleanly parsed first field below 20
                    // creates or reuses the named app built from senderID.
                    if (isDefaultAppSupported()) {
                        firebaseApp = FirebaseApp.getInstance();

                    } else {
                        firebaseApp = getOrCreateFirebaseApp(senderID);
                    }

                    if (firebaseApp != null) {
                        // Reads the properties resource again and parses its first field. The
                        // result picks which of the two token calls below runs.
                        int firebaseVersionCode = getVersionCode();
                        // The range is inclusive on both ends. For example, 0 and 21 use
                        // FirebaseInstanceId, 22 uses FirebaseMessaging, and -1 from a missing or
                        // unparsable value matches neither, leaving registrationToken null without
                        // any log.
                        if (firebaseVersionCode >= 0 && firebaseVersionCode <= 21) {
                            // Unlike the branch below, this call is bound to the FirebaseApp
                            // selected above.
                            FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance(firebaseApp);
                            // Builds the three-character scope for FirebaseInstanceId.getToken,
                            // seeded at index 2.
                            char[] fcmScopeChars = new char[3];
                            fcmScopeChars[2] = (char) (0xffffb511 ^ 0xffffb55c);
                            fcmScopeChars[1] = (char) (fcmScopeChars[2] ^ 0xe);
                            fcmScopeChars[0] = (char) (fcmScopeChars[1] ^ 5);
                            registrationToken = instanceID.getToken(senderID, new String(fcmScopeChars).intern());

                        } else if (firebaseVersionCode > 21) {
                            // Waits on the task from FirebaseMessaging.getInstance().getToken()
                            // through Tasks.await and takes its result as the token. This uses the
                            // default FirebaseMessaging instance even when firebaseApp is the
                            // named app.
                            String firebaseToken = m3.Tasks.await(FirebaseMessaging.getInstance().getToken());
                            registrationToken = firebaseToken;
                        }

                    } else {
                        // A null app is turned into an Exception carrying a 27-character message.
                        // The Throwable handler below catches and logs it, so it never reaches
                        // onHandleWork.
                        char[] noAppChars = new char[27];
                        noAppChars[15] = (char) (0x6f3d ^ 0x6f1d);
                        noAppChars[26] = (char) (noAppChars[15] ^ 0x44);
                        noAppChars[0] = (char) (noAppChars[26] ^ 0x22);
                        noAppChars[5] = (char) (noAppChars[15] ^ 0x41);
                        noAppChars[1] = (char) (noAppChars[26] ^ 0xd);
                        noAppChars[8] = (char) (noAppChars[26] ^ 0x25);
                        noAppChars[14] = (char) (noAppChars[0] ^ 0x32);
                        noAppChars[25] = (char) (noAppChars[5] ^ 4);
                        noAppChars[16] = (char) (noAppChars[14] ^ 0x1d);
                        noAppChars[2] = (char) (noAppChars[16] ^ 0x1b);
                        noAppChars[3] = (char) (noAppChars[26] ^ 1);
                        noAppChars[11] = (char) (noAppChars[16] ^ 0x49);
                        noAppChars[9] = (char) (noAppChars[26] ^ 0x14);
                        noAppChars[17] = (char) (noAppChars[14] ^ 0x1a);
                        noAppChars[20] = (char) (noAppChars[5] ^ 8);
                        noAppChars[24] = (char) (noAppChars[25] ^ 0x1f);
                        noAppChars[12] = (char) (noAppChars[25] ^ 0xb);
                        noAppChars[6] = (char) (noAppChars[3] ^ 0x16);
                        noAppChars[19] = (char) (noAppChars[11] ^ 0x54);
                        noAppChars[22] = (char) (noAppChars[8] ^ 0x2d);
                        noAppChars[7] = (char) (noAppChars[25] ^ 0);
                        noAppChars[21] = (char) (noAppChars[8] ^ 0x20);
                        noAppChars[10] = (char) (noAppChars[16] ^ 0x19);
                        noAppChars[4] = (char) (noAppChars[8] ^ 0x23);
                        noAppChars[13] = (char) (noAppChars[22] ^ 3);
                        noAppChars[23] = (char) (noAppChars[11] ^ 0x49);
                        noAppChars[18] = (char) (noAppChars[14] ^ 0x1d);
                        throw new Exception(new String(noAppChars).intern());
                    }

                } catch (IOException e) {
                    // Logs the IOException message with a 25-character prefix. Unlike the GCM
                    // IOException path, it does not return, so the null token is still stored and
                    // synced.
                    char[] fcmIoErrorChars = new char[25];
                    fcmIoErrorChars[7] = (char) (0xffffb163 ^ 0xffffb12a);
                    fcmIoErrorChars[24] = (char) (fcmIoErrorChars[7] ^ 0x69);
                    fcmIoErrorChars[13] = (char) (fcmIoErrorChars[24] ^ 0);
                    fcmIoErrorChars[9] = (char) (fcmIoErrorChars[13] ^ 0);
                    fcmIoErrorChars[19] = (char) (fcmIoErrorChars[7] ^ 0x3b);
                    fcmIoErrorChars[6] = (char) (fcmIoErrorChars[13] ^ 0x72);
                    fcmIoErrorChars[5] = (char) (fcmIoErrorChars[19] ^ 0x3f);
                    fcmIoErrorChars[18] = (char) (fcmIoErrorChars[19] ^ 0x37);
                    fcmIoErrorChars[0] = (char) (fcmIoErrorChars[5] ^ 0x1d);
                    fcmIoErrorChars[21] = (char) (fcmIoErrorChars[18] ^ 0x2a);
                    fcmIoErrorChars[15] = (char) (fcmIoErrorChars[6] ^ 0x11);
                    fcmIoErrorChars[17] = (char) (fcmIoErrorChars[15] ^ 0x63);
                    fcmIoErrorChars[16] = (char) (fcmIoErrorChars[17] ^ 0x6d);
                    fcmIoErrorChars[12] = (char) (fcmIoErrorChars[6] ^ 0x1b);
                    fcmIoErrorChars[14] = (char) (fcmIoErrorChars[19] ^ 0x34);
                    fcmIoErrorChars[20] = (char) (fcmIoErrorChars[6] ^ 0x20);
                    fcmIoErrorChars[3] = (char) (fcmIoErrorChars[18] ^ 2);
                    fcmIoErrorChars[4] = (char) (fcmIoErrorChars[13] ^ 0x63);
                    fcmIoErrorChars[10] = (char) (fcmIoErrorChars[12] ^ 0x26);
                    fcmIoErrorChars[23] = (char) (fcmIoErrorChars[5] ^ 0x77);
                    fcmIoErrorChars[8] = (char) (fcmIoErrorChars[17] ^ 0x73);
                    fcmIoErrorChars[22] = (char) (fcmIoErrorChars[10] ^ 0x1d);
                    fcmIoErrorChars[1] = (char) (fcmIoErrorChars[24] ^ 0x69);
                    fcmIoErrorChars[2] = (char) (fcmIoErrorChars[9] ^ 0x6f);
                    fcmIoErrorChars[11] = (char) (fcmIoErrorChars[9] ^ 0x68);
                    Logger.error(new String(fcmIoErrorChars).intern() + e.getMessage());
                } catch (Throwable e) {
                    // Catches everything else from the Firebase calls, including the thrown
                    // Exception above and failures from Tasks.await. It logs the message with a
                    // 38-character prefix, and the flow continues to store the null token.
                    char[] fcmErrorChars = new char[38];
                    fcmErrorChars[25] = (char) (0xffffaeb7 ^ 0xffffaed6);
                    fcmErrorChars[12] = (char) (fcmErrorChars[25] ^ 0x28);
                    fcmErrorChars[16] = (char) (fcmErrorChars[12] ^ 0x3b);
                    fcmErrorChars[26] = (char) (fcmErrorChars[25] ^ 0xd);
                    fcmErrorChars[32] = (char) (fcmErrorChars[16] ^ 0x52);
                    fcmErrorChars[19] = (char) (fcmErrorChars[25] ^ 0x41);
                    fcmErrorChars[1] = (char) (fcmErrorChars[16] ^ 0x3b);
                    fcmErrorChars[14] = (char) (fcmErrorChars[25] ^ 0x24);
                    fcmErrorChars[8] = (char) (fcmErrorChars[26] ^ 0x3f);
                    fcmErrorChars[36] = (char) (fcmErrorChars[12] ^ 0x73);
                    fcmErrorChars[33] = (char) (fcmErrorChars[25] ^ 0x27);
                    fcmErrorChars[11] = (char) (fcmErrorChars[1] ^ 1);
                    fcmErrorChars[24] = (char) (fcmErrorChars[8] ^ 0x3a);
                    fcmErrorChars[9] = (char) (fcmErrorChars[14] ^ 0x65);
                    fcmErrorChars[18] = (char) (fcmErrorChars[25] ^ 0x13);
                    fcmErrorChars[4] = (char) (fcmErrorChars[11] ^ 0xb);
                    fcmErrorChars[6] = (char) (fcmErrorChars[9] ^ 0x72);
                    fcmErrorChars[21] = (char) (fcmErrorChars[24] ^ 7);
                    fcmErrorChars[15] = (char) (fcmErrorChars[4] ^ 0x31);
                    fcmErrorChars[28] = (char) (fcmErrorChars[33] ^ 0x3c);
                    fcmErrorChars[7] = (char) (fcmErrorChars[6] ^ 0x1b);
                    fcmErrorChars[34] = (char) (fcmErrorChars[9] ^ 0x63);
                    fcmErrorChars[37] = (char) (fcmErrorChars[28] ^ 0x5a);
                    fcmErrorChars[10] = (char) (fcmErrorChars[7] ^ 0x26);
                    fcmErrorChars[13] = (char) (fcmErrorChars[34] ^ 0x63);
                    fcmErrorChars[20] = (char) (fcmErrorChars[10] ^ 6);
                    fcmErrorChars[2] = (char) (fcmErrorChars[12] ^ 6);
                    fcmErrorChars[5] = (char) (fcmErrorChars[19] ^ 0x6d);
                    fcmErrorChars[35] = (char) (fcmErrorChars[24] ^ 0x24);
                    fcmErrorChars[23] = (char) (fcmErrorChars[13] ^ 0x54);
                    fcmErrorChars[3] = (char) (fcmErrorChars[25] ^ 0x26);
                    fcmErrorChars[17] = (char) (fcmErrorChars[23] ^ 0x1b);
                    fcmErrorChars[27] = (char) (fcmErrorChars[37] ^ 0x49);
                    fcmErrorChars[0] = (char) (fcmErrorChars[36] ^ 0x6a);
                    fcmErrorChars[31] = (char) (fcmErrorChars[37] ^ 0x47);
                    fcmErrorChars[30] = (char) (fcmErrorChars[34] ^ 0x2d);
                    fcmErrorChars[29] = (char) (fcmErrorChars[34] ^ 0x2a);
                    fcmErrorChars[22] = (char) (fcmErrorChars[35] ^ 0x24);
                    Logger.error(new String(fcmErrorChars).intern() + e.getMessage());
                }
            }

            // Builds a 28-character prefix and logs the token, which may be null, on every path
            // that reaches this point.
            char[] tokenLogChars = new char[28];
            tokenLogChars[4] = (char) (0x62fc ^ 0x62bf);
            tokenLogChars[11] = (char) (tokenLogChars[4] ^ 0xb);
            tokenLogChars[12] = (char) (tokenLogChars[4] ^ 0xa);
            tokenLogChars[15] = (char) (tokenLogChars[4] ^ 0x26);
            tokenLogChars[10] = (char) (tokenLogChars[4] ^ 0x2c);
            tokenLogChars[22] = (char) (tokenLogChars[12] ^ 0x26);
            tokenLogChars[20] = (char) (tokenLogChars[15] ^ 0x45);
            tokenLogChars[16] = (char) (tokenLogChars[22] ^ 0x19);
            tokenLogChars[13] = (char) (tokenLogChars[4] ^ 0x63);
            tokenLogChars[1] = (char) (tokenLogChars[11] ^ 1);
            tokenLogChars[21] = (char) (tokenLogChars[12] ^ 0x1d);
            tokenLogChars[14] = (char) (tokenLogChars[12] ^ 0xd);
            tokenLogChars[5] = (char) (tokenLogChars[12] ^ 4);
            tokenLogChars[7] = (char) (tokenLogChars[15] ^ 0x2c);
            tokenLogChars[27] = (char) (tokenLogChars[21] ^ 0x74);
            tokenLogChars[3] = (char) (tokenLogChars[5] ^ 0xa);
            tokenLogChars[8] = (char) (tokenLogChars[21] ^ 7);
            tokenLogChars[9] = (char) (tokenLogChars[16] ^ 0x56);
            tokenLogChars[0] = (char) (tokenLogChars[3] ^ 0x17);
            tokenLogChars[26] = (char) (tokenLogChars[9] ^ 0x1a);
            tokenLogChars[18] = (char) (tokenLogChars[5] ^ 0x2e);
            tokenLogChars[25] = (char) (tokenLogChars[10] ^ 1);
            tokenLogChars[6] = (char) (tokenLogChars[22] ^ 0x3d);
            tokenLogChars[23] = (char) (tokenLogChars[16] ^ 0x1d);
            tokenLogChars[17] = (char) (tokenLogChars[1] ^ 0x20);
            tokenLogChars[2] = (char) (tokenLogChars[25] ^ 0x21);
            tokenLogChars[24] = (char) (tokenLogChars[27] ^ 0x45);
            tokenLogChars[19] = (char) (tokenLogChars[15] ^ 0);
            Logger.debug(new String(tokenLogChars).intern() + registrationToken);

            // The same singleton initialized at the top of this method. The token, the timestamp
            // and the version are all written to it before sync runs.
            PIOTokenManager gcmTokenManager = PIOTokenManager.INSTANCE;

            // Overwrites the stored token with this pass's result, null included. A failed fetch
            // therefore replaces any earlier token in the manager.
            gcmTokenManager.setRegistrationToken(registrationToken);
            // Sets the timestamp to 0 with every new token.
            gcmTokenManager.setTokenTimestamp(0L);

            int appVersion;
            try {
                // Looks up this app's own package with flags 0. Its versionCode is what gets
                // stored.
                appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // Falls back to 0 when the package manager cannot find this package, and logs the
                // reason with a 25-character prefix.
                appVersion = 0;
                char[] packageErrorChars = new char[25];
                packageErrorChars[4] = (char) (0x5572 ^ 0x5531);
                packageErrorChars[11] = (char) (packageErrorChars[4] ^ 0xb);
                packageErrorChars[23] = (char) (packageErrorChars[4] ^ 0x79);
                packageErrorChars[22] = (char) (packageErrorChars[11] ^ 0x26);
                packageErrorChars[17] = (char) (packageErrorChars[22] ^ 0xb);
                packageErrorChars[2] = (char) (packageErrorChars[22] ^ 0x21);
                packageErrorChars[10] = (char) (packageErrorChars[17] ^ 0xa);
                packageErrorChars[0] = (char) (packageErrorChars[10] ^ 0x3f);
                packageErrorChars[5] = (char) (packageErrorChars[2] ^ 2);
                packageErrorChars[9] = (char) (packageErrorChars[22] ^ 0x4e);
                packageErrorChars[6] = (char) (packageErrorChars[22] ^ 0x3c);
                packageErrorChars[8] = (char) (packageErrorChars[5] ^ 0x1e);
                packageErrorChars[7] = (char) (packageErrorChars[6] ^ 0x1b);
                packageErrorChars[20] = (char) (packageErrorChars[5] ^ 0x24);
                packageErrorChars[13] = (char) (packageErrorChars[10] ^ 0x4f);
                packageErrorChars[1] = (char) (packageErrorChars[7] ^ 0);
                packageErrorChars[12] = (char) (packageErrorChars[4] ^ 0xa);
                packageErrorChars[18] = (char) (packageErrorChars[5] ^ 0x3d);
                packageErrorChars[24] = (char) (packageErrorChars[4] ^ 0x63);
                packageErrorChars[21] = (char) (packageErrorChars[17] ^ 0xa);
                packageErrorChars[3] = (char) (packageErrorChars[21] ^ 0x28);
                packageErrorChars[15] = (char) (packageErrorChars[12] ^ 0x31);
                packageErrorChars[19] = (char) (packageErrorChars[9] ^ 0x54);
                packageErrorChars[14] = (char) (packageErrorChars[18] ^ 0x35);
                packageErrorChars[16] = (char) (packageErrorChars[13] ^ 0x43);
                Logger.debug(new String(packageErrorChars).intern() + e.getMessage());
            }

            // Written after the token and the timestamp, so all three values are in place before
            // the sync call below.
            gcmTokenManager.setAppVersion(appVersion);

            // Runs last, so the sync sees the token, timestamp and version written just above. It
            // is skipped only when there is no sender ID or on the GCM IOException return.
            SyncManager.INSTANCE.sync();

        } else {
            // No sender ID in the intent or in TokenProvider. Two error messages, of 46 and 40
            // characters, are logged. Nothing is written to the token manager and sync is not
            // called.
            char[] emptySenderChars = new char[46];
            emptySenderChars[26] = (char) (0xcfa ^ 0xc88);
            emptySenderChars[38] = (char) (emptySenderChars[26] ^ 0x52);
            emptySenderChars[12] = (char) (emptySenderChars[26] ^ 0x3b);
            emptySenderChars[14] = (char) (emptySenderChars[38] ^ 0x67);
            emptySenderChars[21] = (char) (emptySenderChars[12] ^ 0x69);
            emptySenderChars[6] = (char) (emptySenderChars[12] ^ 0x1b);
            emptySenderChars[28] = (char) (emptySenderChars[6] ^ 0x72);
            emptySenderChars[17] = (char) (emptySenderChars[6] ^ 0x7d);
            emptySenderChars[31] = (char) (emptySenderChars[17] ^ 0x41);
            emptySenderChars[9] = (char) (emptySenderChars[6] ^ 0x72);
            emptySenderChars[23] = (char) (emptySenderChars[31] ^ 0x1c);
            emptySenderChars[7] = (char) (emptySenderChars[28] ^ 0x69);
            emptySenderChars[1] = (char) (emptySenderChars[17] ^ 0x66);
            emptySenderChars[37] = (char) (emptySenderChars[14] ^ 3);
            emptySenderChars[42] = (char) (emptySenderChars[17] ^ 0xf);
            emptySenderChars[24] = (char) (emptySenderChars[37] ^ 0x36);
            emptySenderChars[15] = (char) (emptySenderChars[37] ^ 7);
            emptySenderChars[43] = (char) (emptySenderChars[21] ^ 0x53);
            emptySenderChars[30] = (char) (emptySenderChars[15] ^ 0x26);
            emptySenderChars[44] = (char) (emptySenderChars[24] ^ 0x17);
            emptySenderChars[19] = (char) (emptySenderChars[1] ^ 0xa);
            emptySenderChars[10] = (char) (emptySenderChars[21] ^ 0x4f);
            emptySenderChars[4] = (char) (emptySenderChars[24] ^ 0x31);
            emptySenderChars[40] = (char) (emptySenderChars[44] ^ 0xa);
            emptySenderChars[5] = (char) (emptySenderChars[15] ^ 0xe);
            emptySenderChars[32] = (char) (emptySenderChars[28] ^ 0x44);
            emptySenderChars[34] = (char) (emptySenderChars[15] ^ 0x31);
            emptySenderChars[11] = (char) (emptySenderChars[38] ^ 0x68);
            emptySenderChars[25] = (char) (emptySenderChars[21] ^ 0x4f);
            emptySenderChars[3] = (char) (emptySenderChars[11] ^ 0xf);
            emptySenderChars[2] = (char) (emptySenderChars[17] ^ 0x60);
            emptySenderChars[0] = (char) (emptySenderChars[28] ^ 0x70);
            emptySenderChars[18] = (char) (emptySenderChars[7] ^ 0xf);
            emptySenderChars[27] = (char) (emptySenderChars[43] ^ 0x49);
            emptySenderChars[8] = (char) (emptySenderChars[21] ^ 0x73);
            emptySenderChars[36] = (char) (emptySenderChars[7] ^ 0);
            emptySenderChars[16] = (char) (emptySenderChars[5] ^ 0);
            emptySenderChars[22] = (char) (emptySenderChars[7] ^ 0xc);
            emptySenderChars[35] = (char) (emptySenderChars[19] ^ 0x63);
            emptySenderChars[41] = (char) (emptySenderChars[11] ^ 0x3c);
            emptySenderChars[33] = (char) (emptySenderChars[17] ^ 0x4a);
            emptySenderChars[13] = (char) (emptySenderChars[44] ^ 0x45);
            emptySenderChars[29] = (char) (emptySenderChars[17] ^ 0x7c);
            emptySenderChars[20] = (char) (emptySenderChars[22] ^ 8);
            emptySenderChars[45] = (char) (emptySenderChars[6] ^ 0x26);
            emptySenderChars[39] = (char) (emptySenderChars[8] ^ 0x3d);
            Logger.error(new String(emptySenderChars).intern());
            // Second error message for the same case, built from its own seed at index 33 and
            // logged right after the first.
            char[] emptySenderHintChars = new char[40];
            emptySenderHintChars[33] = (char) (0x5205 ^ 0x5260);
            emptySenderHintChars[24] = (char) (emptySenderHintChars[33] ^ 2);
            emptySenderHintChars[34] = (char) (emptySenderHintChars[33] ^ 0x45);
            emptySenderHintChars[7] = (char) (emptySenderHintChars[33] ^ 0x2c);
            emptySenderHintChars[28] = (char) (emptySenderHintChars[33] ^ 1);
            emptySenderHintChars[17] = (char) (emptySenderHintChars[7] ^ 0x2b);
            emptySenderHintChars[20] = (char) (emptySenderHintChars[17] ^ 0x42);
            emptySenderHintChars[5] = (char) (emptySenderHintChars[33] ^ 0x28);
            emptySenderHintChars[10] = (char) (emptySenderHintChars[24] ^ 8);
            emptySenderHintChars[39] = (char) (emptySenderHintChars[33] ^ 0xb);
            emptySenderHintChars[9] = (char) (emptySenderHintChars[17] ^ 0x42);
            emptySenderHintChars[3] = (char) (emptySenderHintChars[33] ^ 0x22);
            emptySenderHintChars[6] = (char) (emptySenderHintChars[24] ^ 0x35);
            emptySenderHintChars[27] = (char) (emptySenderHintChars[34] ^ 0);
            emptySenderHintChars[8] = (char) (emptySenderHintChars[3] ^ 0x14);
            emptySenderHintChars[30] = (char) (emptySenderHintChars[6] ^ 0x24);
            emptySenderHintChars[16] = (char) (emptySenderHintChars[9] ^ 0x41);
            emptySenderHintChars[25] = (char) (emptySenderHintChars[7] ^ 0x2c);
            emptySenderHintChars[29] = (char) (emptySenderHintChars[34] ^ 0x45);
            emptySenderHintChars[31] = (char) (emptySenderHintChars[20] ^ 0x49);
            emptySenderHintChars[15] = (char) (emptySenderHintChars[31] ^ 7);
            emptySenderHintChars[11] = (char) (emptySenderHintChars[5] ^ 5);
            emptySenderHintChars[38] = (char) (emptySenderHintChars[27] ^ 0x45);
            emptySenderHintChars[0] = (char) (emptySenderHintChars[38] ^ 0x35);
            emptySenderHintChars[22] = (char) (emptySenderHintChars[3] ^ 0x28);
            emptySenderHintChars[4] = (char) (emptySenderHintChars[29] ^ 0x26);
            emptySenderHintChars[13] = (char) (emptySenderHintChars[17] ^ 0x42);
            emptySenderHintChars[35] = (char) (emptySenderHintChars[28] ^ 0x10);
            emptySenderHintChars[18] = (char) (emptySenderHintChars[16] ^ 0xd);
            emptySenderHintChars[21] = (char) (emptySenderHintChars[0] ^ 0x24);
            emptySenderHintChars[12] = (char) (emptySenderHintChars[38] ^ 0x2c);
            emptySenderHintChars[14] = (char) (emptySenderHintChars[13] ^ 0x75);
            emptySenderHintChars[2] = (char) (emptySenderHintChars[24] ^ 0x28);
            emptySenderHintChars[23] = (char) (emptySenderHintChars[2] ^ 0x6f);
            emptySenderHintChars[32] = (char) (emptySenderHintChars[21] ^ 0x17);
            emptySenderHintChars[37] = (char) (emptySenderHintChars[33] ^ 0xe);
            emptySenderHintChars[36] = (char) (emptySenderHintChars[4] ^ 0x2c);
            emptySenderHintChars[26] = (char) (emptySenderHintChars[34] ^ 0x54);
            emptySenderHintChars[19] = (char) (emptySenderHintChars[10] ^ 0xa);
            emptySenderHintChars[1] = (char) (emptySenderHintChars[27] ^ 0x69);
            Logger.error(new String(emptySenderHintChars).intern());
        }
    }

    /**
     * Builds the 29-character resource name for readConfigValue. Only c[9] uses xorKey, and every
     * other slot is an XOR of a slot already set. Any other argument therefore changes all 29
     * characters, and assignments that refer to a slot must come after the line that sets it.
     */
    private char[] buildKeyChars(int xorKey) {
        char[] c = new char[29];
        // The only use of the argument. Everything that follows is fixed relative to this first
        // character.
        c[9] = (char) (12551 ^ xorKey);
        c[13] = (char) (c[9] ^ 12);
        c[17] = (char) (c[9] ^ 10);
        c[25] = (char) (c[9] ^ 25);
        c[23] = (char) (c[17] ^ 2);
        c[20] = (char) (c[25] ^ 6);
        c[8] = (char) (c[25] ^ 89);
        c[7] = (char) (c[17] ^ 2);
        c[26] = (char) (c[8] ^ 68);
        c[11] = (char) (c[7] ^ 22);
        c[19] = (char) (c[17] ^ 23);
        c[2] = (char) (c[9] ^ 31);
        c[16] = (char) (c[9] ^ 3);
        c[24] = (char) (c[8] ^ 95);
        c[3] = (char) (c[8] ^ 72);
        c[4] = (char) (c[25] ^ 22);
        c[5] = (char) (c[7] ^ 4);
        c[0] = (char) (c[25] ^ 18);
        c[15] = (char) (c[24] ^ 27);
        c[6] = (char) (c[3] ^ 22);
        c[28] = (char) (c[25] ^ 7);
        c[18] = (char) (c[17] ^ 73);
        c[21] = (char) (c[8] ^ 66);
        c[14] = (char) (c[5] ^ 6);
        c[10] = (char) (c[26] ^ 12);
        c[1] = (char) (c[11] ^ 26);
        c[22] = (char) (c[20] ^ 2);
        c[27] = (char) (c[1] ^ 12);
        c[12] = (char) (c[8] ^ 94);
        // Returns the raw array. The caller wraps it in a String and interns it, so repeated calls
        // share one pooled instance.
        return c;
    }

    /**
     * Builds the 37-character class name that handleRegistrationIntent passes to Class.forName. As
     * in buildKeyChars, the seed enters only cArr[3], and the other 36 slots come from chained
     * XORs of slots already filled, in the order written.
     */
    private char[] buildTokenChars(int seed) {
        char[] cArr = new char[37];
        // The only slot that reads the seed. A different seed shifts every derived character, and
        // the Class.forName probe would then fail with ClassNotFoundException.
        cArr[3] = (char) (27533 ^ seed);
        cArr[19] = (char) (cArr[3] ^ 73);
        cArr[15] = (char) (cArr[19] ^ 8);
        cArr[1] = (char) (cArr[3] ^ 65);
        cArr[22] = (char) (cArr[3] ^ 0);
        cArr[2] = (char) (cArr[15] ^ 2);
        cArr[32] = (char) (cArr[2] ^ 3);
        cArr[6] = (char) (cArr[2] ^ 2);
        cArr[26] = (char) (cArr[6] ^ 65);
        cArr[33] = (char) (cArr[1] ^ 12);
        cArr[14] = (char) (cArr[1] ^ 29);
        cArr[30] = (char) (cArr[22] ^ 90);
        cArr[13] = (char) (cArr[1] ^ 11);
        cArr[21] = (char) (cArr[22] ^ 93);
        cArr[29] = (char) (cArr[21] ^ 0);
        cArr[17] = (char) (cArr[29] ^ 23);
        cArr[24] = (char) (cArr[19] ^ 14);
        cArr[8] = (char) (cArr[17] ^ 8);
        cArr[11] = (char) (cArr[29] ^ 18);
        cArr[10] = (char) (cArr[6] ^ 65);
        cArr[31] = (char) (cArr[6] ^ 14);
        cArr[23] = (char) (cArr[22] ^ 71);
        cArr[12] = (char) (cArr[33] ^ 13);
        cArr[9] = (char) (cArr[15] ^ 10);
        cArr[0] = (char) (cArr[6] ^ 12);
        cArr[20] = (char) (cArr[8] ^ 1);
        cArr[36] = (char) (cArr[19] ^ 35);
        cArr[16] = (char) (cArr[24] ^ 0);
        cArr[18] = (char) (cArr[36] ^ 106);
        cArr[4] = (char) (cArr[1] ^ 8);
        cArr[5] = (char) (cArr[33] ^ 12);
        cArr[28] = (char) (cArr[15] ^ 1);
        cArr[25] = (char) (cArr[17] ^ 0);
        cArr[34] = (char) (cArr[19] ^ 2);
        cArr[27] = (char) (cArr[34] ^ 44);
        cArr[35] = (char) (cArr[23] ^ 32);
        cArr[7] = (char) (cArr[21] ^ 20);
        // Returned unchanged. The caller converts it to an interned String before passing it to
        // Class.forName.
        return cArr;
    }
}
