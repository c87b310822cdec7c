/*
 * Builds and runs the visitor client on top of RalderelCore. create() refuses to proceed while
 * ApplicationProviderUtil reports a suspended state; otherwise the private constructor plugs a new
 * VisitorApiDelegate into the core, stores the application, configuration and optional
 * notification API, and then starts initialization. create() returns nothing, so callers get no
 * direct reference to the client; the success callback is typed for RalderelVisitorClient.
 * setVisitorName replaces the stored configuration with one carrying the new user name and
 * forwards the name through the delegate's core module, sending failures to logError.
 */
package com.ralderel.sdk.core.internal.visitor;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.InitializeExceptionCallback;
import com.ralderel.sdk.core.callback.InitializeSuccessCallback;
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.internal.RalderelCore;
import com.ralderel.sdk.core.internal.notification.NotificationApi;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.notification.RalderelNotificationApi;
import com.ralderel.sdk.core.visitor.RalderelVisitorClient;

/**
 * Visitor client built on RalderelCore. The constructor is private, so instances come only from
 * create().
 */
public class VisitorClient extends RalderelCore<VisitorApiDelegate> implements RalderelVisitorClient {
    /**
     * Log tag passed to Logger in logError.
     */
    private static final String TAG = VisitorClient.class.getSimpleName();

    private VisitorClient(final Application application,
            final Activity activity,
            final RalderelClientConfiguration ralderelClientConfiguration,
            final RalderelNotificationApi ralderelNotificationApi,
            final InitializeSuccessCallback<RalderelVisitorClient> initializeSuccessCallback,
            final InitializeExceptionCallback initializeExceptionCallback) {
        // Each client gets its own delegate, and through it its own core module once
        // createCoreModule runs.
        super(new VisitorApiDelegate());
        // The application and configuration are stored before initialize runs at the end of the
        // constructor, so initialization works with them.
        setApplication(application);
        setConfiguration(ralderelClientConfiguration);
        // A null notification API is allowed and skips this whole block.
        if (ralderelNotificationApi != null) {
            // Only a NotificationApi is accepted; it receives this client as its core provider
            // before being registered, so it is already wired to the core when it is stored.
            if (ralderelNotificationApi instanceof NotificationApi) {
                ((NotificationApi) ralderelNotificationApi).setCoreProvider(this);
                setNotificationApi(ralderelNotificationApi);
            } else {
                // Any other implementation ends construction with an IllegalStateException whose
                // message is this fixed 52-character text followed by the class name; initialize
                // is never reached, so neither initialization callback fires.
                char[] messagePrefixChars = new char[52];
                // Each character is XORed from one set earlier, and the char cast keeps only the
                // low 16 bits of each result.
                messagePrefixChars[20] = (char) (0xfffff8de ^ 0xfffff8b1);
                messagePrefixChars[10] = (char) (messagePrefixChars[20] ^ 0x1f);
                messagePrefixChars[12] = (char) (messagePrefixChars[20] ^ 0xa);
                messagePrefixChars[37] = (char) (messagePrefixChars[20] ^ 0xc);
                messagePrefixChars[38] = (char) (messagePrefixChars[12] ^ 4);
                messagePrefixChars[19] = (char) (messagePrefixChars[37] ^ 0xa);
                messagePrefixChars[18] = (char) (messagePrefixChars[19] ^ 0x1d);
                messagePrefixChars[3] = (char) (messagePrefixChars[18] ^ 0x15);
                messagePrefixChars[31] = (char) (messagePrefixChars[20] ^ 0x21);
                messagePrefixChars[42] = (char) (messagePrefixChars[18] ^ 0x1a);
                messagePrefixChars[2] = (char) (messagePrefixChars[18] ^ 2);
                messagePrefixChars[11] = (char) (messagePrefixChars[37] ^ 0xf);
                messagePrefixChars[26] = (char) (messagePrefixChars[3] ^ 0x34);
                messagePrefixChars[24] = (char) (messagePrefixChars[10] ^ 0x16);
                messagePrefixChars[5] = (char) (messagePrefixChars[2] ^ 0x1f);
                messagePrefixChars[47] = (char) (messagePrefixChars[10] ^ 0x11);
                messagePrefixChars[36] = (char) (messagePrefixChars[2] ^ 0x1f);
                messagePrefixChars[1] = (char) (messagePrefixChars[5] ^ 7);
                messagePrefixChars[0] = (char) (messagePrefixChars[31] ^ 7);
                messagePrefixChars[43] = (char) (messagePrefixChars[0] ^ 0x67);
                messagePrefixChars[6] = (char) (messagePrefixChars[42] ^ 0xa);
                messagePrefixChars[45] = (char) (messagePrefixChars[31] ^ 0xd);
                messagePrefixChars[41] = (char) (messagePrefixChars[0] ^ 0x26);
                messagePrefixChars[9] = (char) (messagePrefixChars[42] ^ 3);
                messagePrefixChars[51] = (char) (messagePrefixChars[6] ^ 0x44);
                messagePrefixChars[25] = (char) (messagePrefixChars[12] ^ 0x45);
                messagePrefixChars[4] = (char) (messagePrefixChars[43] ^ 0x42);
                messagePrefixChars[13] = (char) (messagePrefixChars[45] ^ 0x2e);
                messagePrefixChars[30] = (char) (messagePrefixChars[26] ^ 0x20);
                messagePrefixChars[40] = (char) (messagePrefixChars[25] ^ 0x49);
                messagePrefixChars[17] = (char) (messagePrefixChars[24] ^ 7);
                messagePrefixChars[14] = (char) (messagePrefixChars[20] ^ 0xa);
                messagePrefixChars[46] = (char) (messagePrefixChars[0] ^ 0x25);
                messagePrefixChars[16] = (char) (messagePrefixChars[42] ^ 0x1a);
                messagePrefixChars[8] = (char) (messagePrefixChars[24] ^ 0xf);
                messagePrefixChars[32] = (char) (messagePrefixChars[24] ^ 9);
                messagePrefixChars[50] = (char) (messagePrefixChars[9] ^ 0x57);
                messagePrefixChars[22] = (char) (messagePrefixChars[14] ^ 0x45);
                messagePrefixChars[28] = (char) (messagePrefixChars[26] ^ 0x37);
                messagePrefixChars[15] = (char) (messagePrefixChars[11] ^ 2);
                messagePrefixChars[35] = (char) (messagePrefixChars[32] ^ 9);
                messagePrefixChars[27] = (char) (messagePrefixChars[18] ^ 0x1a);
                messagePrefixChars[7] = (char) (messagePrefixChars[30] ^ 0x55);
                messagePrefixChars[21] = (char) (messagePrefixChars[5] ^ 7);
                messagePrefixChars[48] = (char) (messagePrefixChars[9] ^ 0x1e);
                messagePrefixChars[29] = (char) (messagePrefixChars[8] ^ 5);
                messagePrefixChars[34] = (char) (messagePrefixChars[51] ^ 0x49);
                messagePrefixChars[33] = (char) (messagePrefixChars[43] ^ 0x5a);
                messagePrefixChars[23] = (char) (messagePrefixChars[32] ^ 0);
                messagePrefixChars[39] = (char) (messagePrefixChars[33] ^ 0);
                messagePrefixChars[44] = (char) (messagePrefixChars[45] ^ 0x63);
                messagePrefixChars[49] = (char) (messagePrefixChars[1] ^ 0x1d);
                // The prefix is joined to getClass().getName() of the rejected object, so the
                // message names the concrete class that was passed in.
                throw new IllegalStateException(new String(messagePrefixChars).intern() + ralderelNotificationApi.getClass().getName());
            }
        }
        // Reached only when the notification API is null or a NotificationApi; it dispatches to
        // the synchronized override below.
        initialize(activity, initializeSuccessCallback, initializeExceptionCallback);
    }

    /**
     * Creates and initializes a new {@link RalderelVisitorClient}
     * using the given {@link Application}, {@link Activity}, configuration
     * and callbacks.
     *
     * @param application               The application the client is created for.
     * @param activity                  Optional {@link Activity} passed on to the initialization.
     * @param ralderelClientConfiguration  The {@link RalderelClientConfiguration}
     *                                  configures the integration.
     * @param ralderelNotificationApi      An optional notification API; it has to be a {@link NotificationApi}.
     * @param initializeSuccessCallback An optional {@link InitializeSuccessCallback} that
     *                                  gets notified once the client has been
     *                                  initialized successfully.
     * @param initializeErrorCallback   An optional {@link InitializeExceptionCallback} that
     *                                  gets notified if the client could not be
     *                                  initialized.
     */
    public static void create(final Application application,
            final Activity activity,
            final RalderelClientConfiguration ralderelClientConfiguration,
            final RalderelNotificationApi ralderelNotificationApi,
            final InitializeSuccessCallback<RalderelVisitorClient> initializeSuccessCallback,
            final InitializeExceptionCallback initializeErrorCallback) {
        // Checked before any client is built, so a suspended state throws without touching either
        // callback.
        if (ApplicationProviderUtil.isSuspended()) {
            // Subtraction binds tighter than XOR, so the key is (-101 - 2077967977) ^ 0x8b0170f7,
            // and assembleChars turns it into the message text.
            final String errorMsg = new String(assembleChars(-101 - 2077967977 ^ 0x8b0170f7)).intern();
            throw new IllegalStateException(errorMsg);
        }
        // The new client is not kept here; it is built only for what its constructor does.
        new VisitorClient(application, activity, ralderelClientConfiguration, ralderelNotificationApi, initializeSuccessCallback, initializeErrorCallback);
    }

    @Override
    public synchronized void setVisitorName(final String username) {
        throwIfNotReady();

        // The builder starts from the current configuration, so only the user name differs, and
        // the field is replaced with a new object rather than changed in place.
        this.configuration = new RalderelClientConfiguration.Builder(configuration).withUserName(username).build();

        // The configuration is updated before sending, so the new name stays stored even when
        // sendEvent2 reports an error; success goes to the empty onSuccess and errors go to
        // logError.
        this.apiDelegate.getCoreApiModule().sendEvent2(username, result -> onSuccess(username, result), VisitorClient::logError);
    }

    /**
     * Receives the sent name and the result but does nothing with either.
     */
    private static void onSuccess(final String userNameSentToJS, Void result) {
    }

    /**
     * Only adds the instance lock around the inherited initialization; the constructor calls this
     * same override.
     */
    @Override
    public synchronized void initialize(@Nullable final Activity activity,
            @Nullable final InitializeSuccessCallback initializeSuccessCallback,
            @Nullable final InitializeExceptionCallback initializeExceptionCallback) {
        super.initialize(activity, initializeSuccessCallback, initializeExceptionCallback);
    }

    /**
     * Logs errorType and debugInfo, each after a fixed text built here, under one format string;
     * apiError and e are not included.
     */
    private static void logError(RalderelClientErrorType errorType, String debugInfo, String apiError, String e) {
        // The argument order is the first fixed text, errorType, the second fixed text, then
        // debugInfo, and they are passed to Logger in that order.
        Object[] logArgs = new Object[4];
        // Eight characters chained by XOR from index 0; the char cast keeps only the low 16 bits
        // of each result.
        char[] leadingArgChars = new char[8];
        leadingArgChars[0] = (char) (0xffffae3d ^ 0xffffae1d);
        leadingArgChars[4] = (char) (leadingArgChars[0] ^ 0x4f);
        leadingArgChars[5] = (char) (leadingArgChars[0] ^ 0x52);
        leadingArgChars[2] = (char) (leadingArgChars[5] ^ 0);
        leadingArgChars[1] = (char) (leadingArgChars[0] ^ 0x65);
        leadingArgChars[6] = (char) (leadingArgChars[2] ^ 0x48);
        leadingArgChars[3] = (char) (leadingArgChars[2] ^ 0);
        leadingArgChars[7] = (char) (leadingArgChars[0] ^ 0);
        // Interning returns the pooled instance for equal text, so repeated logging reuses one
        // String.
        logArgs[0] = new String(leadingArgChars).intern();
        logArgs[1] = errorType;
        // Ten characters, with index 1 set first and the rest derived from it or from index 3.
        char[] middleArgChars = new char[10];
        middleArgChars[1] = (char) (0xffffd380 ^ 0xffffd3a0);
        middleArgChars[2] = (char) (middleArgChars[1] ^ 0x72);
        middleArgChars[3] = (char) (middleArgChars[1] ^ 0x45);
        middleArgChars[6] = (char) (middleArgChars[1] ^ 0x4f);
        middleArgChars[8] = (char) (middleArgChars[1] ^ 0x1a);
        middleArgChars[0] = (char) (middleArgChars[1] ^ 0x1b);
        middleArgChars[9] = (char) (middleArgChars[3] ^ 0x45);
        middleArgChars[5] = (char) (middleArgChars[1] ^ 0x53);
        middleArgChars[4] = (char) (middleArgChars[3] ^ 4);
        middleArgChars[7] = (char) (middleArgChars[1] ^ 0x4e);
        logArgs[2] = new String(middleArgChars).intern();
        logArgs[3] = debugInfo;
        // Twenty-five characters rooted at index 12; the result is the format string handed to
        // Logger.
        char[] formatChars = new char[25];
        formatChars[12] = (char) (0xffffbc28 ^ 0xffffbc5c);
        formatChars[0] = (char) (formatChars[12] ^ 0x32);
        formatChars[3] = (char) (formatChars[0] ^ 0x2a);
        formatChars[8] = (char) (formatChars[12] ^ 0x1b);
        formatChars[1] = (char) (formatChars[12] ^ 0x15);
        formatChars[6] = (char) (formatChars[3] ^ 0x4c);
        formatChars[13] = (char) (formatChars[0] ^ 0x66);
        formatChars[14] = (char) (formatChars[1] ^ 0xf);
        formatChars[11] = (char) (formatChars[0] ^ 0x23);
        formatChars[20] = (char) (formatChars[6] ^ 0x41);
        formatChars[5] = (char) (formatChars[13] ^ 0x44);
        formatChars[17] = (char) (formatChars[8] ^ 0xa);
        formatChars[24] = (char) (formatChars[5] ^ 0x4a);
        formatChars[2] = (char) (formatChars[1] ^ 8);
        formatChars[15] = (char) (formatChars[13] ^ 0x41);
        formatChars[7] = (char) (formatChars[17] ^ 0x11);
        formatChars[23] = (char) (formatChars[13] ^ 0x41);
        formatChars[18] = (char) (formatChars[5] ^ 0);
        formatChars[10] = (char) (formatChars[15] ^ 0x12);
        formatChars[22] = (char) (formatChars[6] ^ 0x45);
        formatChars[19] = (char) (formatChars[7] ^ 0x54);
        formatChars[4] = (char) (formatChars[19] ^ 0x45);
        formatChars[16] = (char) (formatChars[7] ^ 0x19);
        formatChars[9] = (char) (formatChars[10] ^ 0x53);
        formatChars[21] = (char) (formatChars[15] ^ 0x13);
        // Logger receives TAG, the format and all four arguments as one array.
        Logger.logErrorMessage(TAG, new String(formatChars).intern(), logArgs);
    }

    // Builds the characters of the message thrown by create() from the given key.
    private static char[] assembleChars(int key) {
        // Only the low 16 bits of the key matter: index 44 is set first from the key, and each of
        // the other 48 entries is XORed from one already set, so all 49 positions are filled and
        // every character shifts with the key.
        char[] chars = new char[49];
        chars[44] = (char) (0xffffc9a0 ^ key);
        chars[23] = (char) (chars[44] ^ 0x16);
        chars[20] = (char) (chars[23] ^ 0x53);
        chars[42] = (char) (chars[44] ^ 6);
        chars[22] = (char) (chars[20] ^ 0x4e);
        chars[10] = (char) (chars[42] ^ 0xa);
        chars[25] = (char) (chars[42] ^ 2);
        chars[9] = (char) (chars[10] ^ 0x1a);
        chars[45] = (char) (chars[25] ^ 0);
        chars[27] = (char) (chars[25] ^ 2);
        chars[16] = (char) (chars[44] ^ 0xc);
        chars[5] = (char) (chars[25] ^ 0xd);
        chars[26] = (char) (chars[16] ^ 7);
        chars[46] = (char) (chars[10] ^ 0x1d);
        chars[48] = (char) (chars[16] ^ 0xd);
        chars[40] = (char) (chars[5] ^ 0x15);
        chars[14] = (char) (chars[40] ^ 0x3a);
        chars[17] = (char) (chars[45] ^ 4);
        chars[15] = (char) (chars[17] ^ 9);
        chars[35] = (char) (chars[45] ^ 0xd);
        chars[33] = (char) (chars[26] ^ 0x4e);
        chars[3] = (char) (chars[5] ^ 2);
        chars[36] = (char) (chars[16] ^ 0x1b);
        chars[30] = (char) (chars[45] ^ 0x16);
        chars[37] = (char) (chars[33] ^ 0x45);
        chars[41] = (char) (chars[42] ^ 0x43);
        chars[29] = (char) (chars[44] ^ 0x45);
        chars[13] = (char) (chars[15] ^ 0x1e);
        chars[0] = (char) (chars[48] ^ 0x25);
        chars[43] = (char) (chars[5] ^ 0x1e);
        chars[7] = (char) (chars[41] ^ 0x76);
        chars[31] = (char) (chars[48] ^ 5);
        chars[24] = (char) (chars[33] ^ 0x54);
        chars[39] = (char) (chars[33] ^ 0x44);
        chars[21] = (char) (chars[30] ^ 0x1e);
        chars[34] = (char) (chars[15] ^ 0xd);
        chars[2] = (char) (chars[23] ^ 0x26);
        chars[12] = (char) (chars[0] ^ 0x2e);
        chars[18] = (char) (chars[7] ^ 0x38);
        chars[8] = (char) (chars[22] ^ 7);
        chars[4] = (char) (chars[2] ^ 0x37);
        chars[1] = (char) (chars[0] ^ 0x61);
        chars[19] = (char) (chars[13] ^ 6);
        chars[38] = (char) (chars[46] ^ 0x15);
        chars[47] = (char) (chars[18] ^ 0xb);
        chars[28] = (char) (chars[12] ^ 0xa);
        chars[32] = (char) (chars[23] ^ 0);
        chars[6] = (char) (chars[31] ^ 0x14);
        chars[11] = (char) (chars[41] ^ 0x54);
        // Returns a fresh array on each call; create() turns it into a String and interns it.
        return chars;
    }

}
