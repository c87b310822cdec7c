/*
 * Reports selected Throwables as analytics events. reportThrowable first drops repeated or
 * message-less resource-limit and class-reference errors, using the shared reportedMessages set.
 * It then checks a stored boolean flag and builds an ordered map of error details, including a
 * stack-trace string from buildReadableMessage and a device JSON string from buildDeviceJson. That
 * map goes to HiAnalyticsUtil once HMSBIInitializer is initialized. Both public entry points are
 * synchronized on the class, so reportedMessages and appContext are read and written under that
 * lock, and the private helpers run only inside reportThrowable.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteFullException;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hms.support.hianalytics.HiAnalyticsUtil;
import com.huawei.hms.utils.HMSBIInitializer;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONObject;

/**
 * Holds only static state and static methods, so every caller in the process shares one duplicate
 * filter and one remembered context.
 */
public final class CrashReporter {
    /**
     * Messages already reported for the two filtered error groups; other Throwable types are never
     * added here and never checked against it.
     */
    private static final Set<String> reportedMessages = new HashSet<>();

    /**
     * Context used to read the flag, initialize BI and look up the package name and app version;
     * set by report, or lazily filled from the analytics config.
     */
    private static Context appContext;

    /**
     * Overwrites appContext unconditionally, even with null; a null here makes reportThrowable
     * fall back to the config context on this same call.
     */
    public static synchronized void report(Context context, Throwable th) {
        appContext = context;
        reportThrowable(th);
    }

    /**
     * Can be called directly without report; in that case the context comes from the
     * AnalyticsInstance config the first time and stays cached in appContext afterwards.
     */
    public static synchronized void reportThrowable(Throwable th) {
        // A null Throwable is ignored before any state changes, so it neither sets appContext nor
        // touches the duplicate set.
        if (th == null) {
            return;
        }
        if (appContext == null) {
            // Only runs while appContext is still null; later calls keep whatever context was
            // cached first.
            appContext = AnalyticsInstance.getInstance().config.context;
        }
        // SQLite blob-too-big and disk-full errors form one group subject to the once-per-message
        // rule below.
        boolean isResourceLimitException = th instanceof SQLiteBlobTooBigException || th instanceof SQLiteFullException;
        // Missing-class and missing-method errors form the second group handled the same way.
        boolean isClassReference = th instanceof NoClassDefFoundError || th instanceof NoSuchMethodError;
        boolean isDuplicateOrNull2 = false;
        // These errors tend to repeat, so each distinct message is reported only once.
        if (isResourceLimitException || isClassReference) {
            String readableMessage = th.getMessage();
            // For these two groups an empty or null message also suppresses the report. Example: a
            // second SQLiteFullException whose message is the same as an earlier one is skipped,
            // and a NoClassDefFoundError with a null message is never sent.
            if (TextUtils.isEmpty(readableMessage) || reportedMessages.contains(readableMessage)) {
                isDuplicateOrNull2 = true;
            } else {
                // The message is recorded before the flag check and before the send, so it counts
                // as reported even if the flag later stops this call.
                reportedMessages.add(readableMessage);
            }
        }
        // Any other Throwable type reaches this point with the flag still false and is reported
        // every time it occurs.
        if (isDuplicateOrNull2) {
            return;
        }
        // Builds the tag string one character at a time; each character is XORed from one assigned
        // earlier, so the assignment order must be kept when editing.
        char[] tagChars = new char[9];
        tagChars[7] = (char) (0xffff95a6 ^ 0xffff95d0);
        tagChars[2] = (char) (tagChars[7] ^ 0x19);
        tagChars[5] = (char) (tagChars[2] ^ 3);
        tagChars[4] = (char) (tagChars[2] ^ 0xe);
        tagChars[1] = (char) (tagChars[2] ^ 3);
        tagChars[8] = (char) (tagChars[7] ^ 0x44);
        tagChars[3] = (char) (tagChars[5] ^ 0xe);
        tagChars[0] = (char) (tagChars[8] ^ 0x55);
        tagChars[6] = (char) (tagChars[2] ^ 0x30);
        String tag = new String(tagChars).intern();
        // The flag key is assembled the same way as the tag, with every index filled from an
        // already-set character.
        char[] flagKeyChars = new char[20];
        flagKeyChars[9] = (char) (0xffffb0bc ^ 0xffffb0d5);
        flagKeyChars[2] = (char) (flagKeyChars[9] ^ 0x36);
        flagKeyChars[15] = (char) (flagKeyChars[9] ^ 8);
        flagKeyChars[19] = (char) (flagKeyChars[15] ^ 5);
        flagKeyChars[11] = (char) (flagKeyChars[15] ^ 0x12);
        flagKeyChars[1] = (char) (flagKeyChars[15] ^ 0x12);
        flagKeyChars[7] = (char) (flagKeyChars[19] ^ 0x1d);
        flagKeyChars[13] = (char) (flagKeyChars[2] ^ 0x3a);
        flagKeyChars[6] = (char) (flagKeyChars[11] ^ 0x1f);
        flagKeyChars[0] = (char) (flagKeyChars[1] ^ 0x1a);
        flagKeyChars[8] = (char) (flagKeyChars[1] ^ 7);
        flagKeyChars[14] = (char) (flagKeyChars[0] ^ 7);
        flagKeyChars[18] = (char) (flagKeyChars[9] ^ 0xc);
        flagKeyChars[12] = (char) (flagKeyChars[19] ^ 0x3b);
        flagKeyChars[17] = (char) (flagKeyChars[2] ^ 0x33);
        flagKeyChars[4] = (char) (flagKeyChars[18] ^ 0xb);
        flagKeyChars[3] = (char) (flagKeyChars[14] ^ 0xf);
        flagKeyChars[5] = (char) (flagKeyChars[1] ^ 0x12);
        flagKeyChars[10] = (char) (flagKeyChars[0] ^ 0xa);
        flagKeyChars[16] = (char) (flagKeyChars[4] ^ 0xc);
        // Reporting continues only when this lookup returns true; true is passed as the last
        // argument.
        if (EventSender.getBoolean(appContext, tag, new String(flagKeyChars).intern(), true)) {
            String exName = th.getClass().getName();
            String readableMessage2 = th.getMessage();
            // Computed from th, but its stack frames may come from th's cause; see
            // buildReadableMessage.
            String exMessage = buildReadableMessage(th);
            AbstractMap<String, String> errorInfo = null;
            // All three strings must be non-empty, otherwise errorInfo stays null and nothing is
            // sent. Example: new RuntimeException() has a null message, so it is never reported
            // even though it passed the filter above.
            if (!(TextUtils.isEmpty(exName) || TextUtils.isEmpty(readableMessage2) || TextUtils.isEmpty(exMessage))) {
                // LinkedHashMap keeps insertion order, so the event receives its entries in the
                // order they are put below.
                errorInfo = new LinkedHashMap<>();
                // The first entry pairs a key and a value that are both fixed strings built from
                // char constants, independent of the Throwable.
                char[] firstKeyChars = new char[7];
                firstKeyChars[1] = (char) (0xfe4 ^ 0xf81);
                firstKeyChars[2] = (char) (firstKeyChars[1] ^ 0x17);
                firstKeyChars[4] = (char) (firstKeyChars[2] ^ 0x1b);
                firstKeyChars[5] = (char) (firstKeyChars[1] ^ 6);
                firstKeyChars[0] = (char) (firstKeyChars[1] ^ 0x16);
                firstKeyChars[6] = (char) (firstKeyChars[4] ^ 0xc);
                firstKeyChars[3] = (char) (firstKeyChars[1] ^ 0x13);
                String firstKey = new String(firstKeyChars).intern();
                char[] firstValueChars = new char[12];
                firstValueChars[1] = (char) (0x262d ^ 0x2643);
                firstValueChars[11] = (char) (firstValueChars[1] ^ 0x1a);
                firstValueChars[6] = (char) (firstValueChars[11] ^ 0x1d);
                firstValueChars[4] = (char) (firstValueChars[1] ^ 0x17);
                firstValueChars[0] = (char) (firstValueChars[1] ^ 0x2f);
                firstValueChars[2] = (char) (firstValueChars[6] ^ 8);
                firstValueChars[8] = (char) (firstValueChars[6] ^ 0x1a);
                firstValueChars[5] = (char) (firstValueChars[1] ^ 0x1a);
                firstValueChars[10] = (char) (firstValueChars[8] ^ 0x1a);
                firstValueChars[9] = (char) (firstValueChars[10] ^ 0x22);
                firstValueChars[7] = (char) (firstValueChars[5] ^ 0x17);
                firstValueChars[3] = (char) (firstValueChars[0] ^ 0x2d);
                errorInfo.put(firstKey, new String(firstValueChars).intern());
                char[] nameKeyChars = new char[14];
                nameKeyChars[0] = (char) (0xffff8dd3 ^ 0xffff8db6);
                nameKeyChars[13] = (char) (nameKeyChars[0] ^ 0);
                nameKeyChars[8] = (char) (nameKeyChars[0] ^ 0xb);
                nameKeyChars[7] = (char) (nameKeyChars[8] ^ 1);
                nameKeyChars[10] = (char) (nameKeyChars[13] ^ 0x11);
                nameKeyChars[5] = (char) (nameKeyChars[13] ^ 0x11);
                nameKeyChars[2] = (char) (nameKeyChars[5] ^ 0x17);
                nameKeyChars[4] = (char) (nameKeyChars[0] ^ 0x15);
                nameKeyChars[3] = (char) (nameKeyChars[10] ^ 0x11);
                nameKeyChars[1] = (char) (nameKeyChars[13] ^ 0x1d);
                nameKeyChars[6] = (char) (nameKeyChars[1] ^ 0x11);
                nameKeyChars[9] = (char) (nameKeyChars[13] ^ 0x3a);
                nameKeyChars[11] = (char) (nameKeyChars[10] ^ 0xd);
                nameKeyChars[12] = (char) (nameKeyChars[7] ^ 0x1f);
                // Stores the fully qualified class name of th.
                errorInfo.put(new String(nameKeyChars).intern(), exName);
                char[] messageKeyChars = new char[17];
                messageKeyChars[5] = (char) (0xffffb762 ^ 0xffffb716);
                messageKeyChars[8] = (char) (messageKeyChars[5] ^ 0x1a);
                messageKeyChars[7] = (char) (messageKeyChars[5] ^ 0x1b);
                messageKeyChars[1] = (char) (messageKeyChars[8] ^ 0x16);
                messageKeyChars[15] = (char) (messageKeyChars[1] ^ 0x1f);
                messageKeyChars[10] = (char) (messageKeyChars[7] ^ 2);
                messageKeyChars[12] = (char) (messageKeyChars[15] ^ 0x14);
                messageKeyChars[6] = (char) (messageKeyChars[12] ^ 0x1a);
                messageKeyChars[0] = (char) (messageKeyChars[7] ^ 0xa);
                messageKeyChars[11] = (char) (messageKeyChars[15] ^ 2);
                messageKeyChars[2] = (char) (messageKeyChars[8] ^ 0xd);
                messageKeyChars[13] = (char) (messageKeyChars[0] ^ 0x16);
                messageKeyChars[16] = (char) (messageKeyChars[11] ^ 0);
                messageKeyChars[9] = (char) (messageKeyChars[1] ^ 0x27);
                messageKeyChars[3] = (char) (messageKeyChars[6] ^ 0xc);
                messageKeyChars[4] = (char) (messageKeyChars[6] ^ 0x19);
                messageKeyChars[14] = (char) (messageKeyChars[2] ^ 2);
                // Stores th's own message, not its cause's.
                errorInfo.put(new String(messageKeyChars).intern(), readableMessage2);
                char[] stackKeyChars = new char[15];
                stackKeyChars[9] = (char) (0x7959 ^ 0x7906);
                stackKeyChars[10] = (char) (stackKeyChars[9] ^ 0x2c);
                stackKeyChars[3] = (char) (stackKeyChars[9] ^ 0x3a);
                stackKeyChars[4] = (char) (stackKeyChars[3] ^ 0x15);
                stackKeyChars[1] = (char) (stackKeyChars[9] ^ 0x27);
                stackKeyChars[12] = (char) (stackKeyChars[4] ^ 0x11);
                stackKeyChars[0] = (char) (stackKeyChars[1] ^ 0x1d);
                stackKeyChars[14] = (char) (stackKeyChars[1] ^ 0x13);
                stackKeyChars[13] = (char) (stackKeyChars[12] ^ 2);
                stackKeyChars[2] = (char) (stackKeyChars[10] ^ 0x10);
                stackKeyChars[8] = (char) (stackKeyChars[10] ^ 0x1d);
                stackKeyChars[7] = (char) (stackKeyChars[10] ^ 0x1c);
                stackKeyChars[11] = (char) (stackKeyChars[12] ^ 0x15);
                stackKeyChars[6] = (char) (stackKeyChars[3] ^ 0xc);
                stackKeyChars[5] = (char) (stackKeyChars[10] ^ 7);
                // Stores the stack text from buildReadableMessage.
                errorInfo.put(new String(stackKeyChars).intern(), exMessage);
                char[] deviceKeyChars = new char[11];
                deviceKeyChars[0] = (char) (0xffffe492 ^ 0xffffe4f1);
                deviceKeyChars[8] = (char) (deviceKeyChars[0] ^ 0x11);
                deviceKeyChars[5] = (char) (deviceKeyChars[0] ^ 0xd);
                deviceKeyChars[9] = (char) (deviceKeyChars[5] ^ 1);
                deviceKeyChars[1] = (char) (deviceKeyChars[5] ^ 1);
                deviceKeyChars[3] = (char) (deviceKeyChars[9] ^ 2);
                deviceKeyChars[6] = (char) (deviceKeyChars[5] ^ 0x31);
                deviceKeyChars[4] = (char) (deviceKeyChars[9] ^ 0);
                deviceKeyChars[2] = (char) (deviceKeyChars[3] ^ 0);
                deviceKeyChars[7] = (char) (deviceKeyChars[4] ^ 0x1f);
                deviceKeyChars[10] = (char) (deviceKeyChars[2] ^ 0x1d);
                // Stores the device JSON; when building it fails this value is an empty string,
                // and the event is still sent.
                errorInfo.put(new String(deviceKeyChars).intern(), buildDeviceJson());
            }
            // Reached non-null only when the map was filled above.
            if (errorInfo != null) {
                // The event is sent only after BI initialization has been requested for
                // appContext.
                if (!HMSBIInitializer.getInstance(appContext).isInit()) {
                    HMSBIInitializer.getInstance(appContext).initBI();
                }
                // The event id is built from char constants with the same XOR scheme as the keys.
                char[] eventIdChars = new char[17];
                eventIdChars[3] = (char) (0x9a3 ^ 0x9e6);
                eventIdChars[0] = (char) (eventIdChars[3] ^ 0x61);
                eventIdChars[7] = (char) (eventIdChars[0] ^ 0x54);
                eventIdChars[8] = (char) (eventIdChars[7] ^ 4);
                eventIdChars[4] = (char) (eventIdChars[0] ^ 0x5c);
                eventIdChars[2] = (char) (eventIdChars[0] ^ 0x65);
                eventIdChars[10] = (char) (eventIdChars[3] ^ 0x2a);
                eventIdChars[6] = (char) (eventIdChars[10] ^ 0xa);
                eventIdChars[12] = (char) (eventIdChars[8] ^ 0x31);
                eventIdChars[11] = (char) (eventIdChars[6] ^ 0xb);
                eventIdChars[5] = (char) (eventIdChars[4] ^ 0x1b);
                eventIdChars[1] = (char) (eventIdChars[12] ^ 0xd);
                eventIdChars[13] = (char) (eventIdChars[11] ^ 0x18);
                eventIdChars[16] = (char) (eventIdChars[4] ^ 0xc);
                eventIdChars[14] = (char) (eventIdChars[7] ^ 0x15);
                eventIdChars[15] = (char) (eventIdChars[14] ^ 0xb);
                eventIdChars[9] = (char) (eventIdChars[13] ^ 0x1f);
                // Sends with the context from the AnalyticsInstance config rather than appContext,
                // so the two contexts can differ when report was given another one.
                HiAnalyticsUtil.getInstance().onNewEvent(AnalyticsInstance.getInstance().config.context, new String(eventIdChars).intern(), errorInfo);
            }
        }
    }

    /**
     * Returns one line per stack frame, joined by a separator read from a system property; it
     * walks only one level of the cause chain.
     */
    private static String buildReadableMessage(Throwable th) {
        StringBuilder errorBuilder = new StringBuilder();
        Throwable targetEx = th.getCause();
        // When th has a cause, the cause's frames are used instead of th's own. Deeper causes are
        // ignored.
        StackTraceElement[] stackTrace = targetEx != null ? targetEx.getStackTrace() : th.getStackTrace();
        int length = stackTrace.length;
        int i = 0;
        while (i < length) {
            StackTraceElement stackTraceElement = stackTrace[i];
            // The cap is checked before each append, so the result can exceed 204800 characters by
            // one frame and separator. Example: at 204790 characters one more frame is appended,
            // then the next iteration breaks.
            if (errorBuilder.length() >= 204800) {
                break;
            }
            // Trimming removes surrounding whitespace from each frame's text before the separator
            // is added.
            errorBuilder.append(stackTraceElement.toString().trim());
            // Subtraction binds tighter than XOR, so the seed is (-119 - 258148114) XORed with the
            // hex constant; the property name is rebuilt for every frame.
            char[] propertyKeyChars = buildFourteenChars(-119 - 258148114 ^ 0x990e40b2);
            // If the property is unset, StringBuilder.append writes the four characters null in
            // its place.
            errorBuilder.append(System.getProperty(new String(propertyKeyChars).intern()));
            i++;
        }
        return errorBuilder.toString();
    }

    /**
     * Produces a JSON object string of app and device fields, or an empty string if any step
     * inside the try throws.
     */
    private static String buildDeviceJson() {
        // ivAndTag is computed once and later stored under two different keys.
        char[] ivAndTagChars = new char[7];
        ivAndTagChars[5] = (char) (0x39db ^ 0x39b2);
        ivAndTagChars[2] = (char) (ivAndTagChars[5] ^ 0xd);
        ivAndTagChars[4] = (char) (ivAndTagChars[5] ^ 6);
        ivAndTagChars[6] = (char) (ivAndTagChars[5] ^ 0xd);
        ivAndTagChars[0] = (char) (ivAndTagChars[6] ^ 5);
        ivAndTagChars[3] = (char) (ivAndTagChars[0] ^ 0x13);
        ivAndTagChars[1] = (char) (ivAndTagChars[6] ^ 0xa);
        String ivAndTag = new String(ivAndTagChars).intern();
        AnalyticsConfig config = AnalyticsInstance.getInstance().config;
        JSONObject jsonObject = new JSONObject();
        // aaidInfo may be null; in that case, or when its appId is null, an empty string is stored
        // instead.
        AaidInfo aaidInfo = config.aaidInfo;
        String emptyStr = "";
        String appId = emptyStr;
        if (aaidInfo != null) {
            appId = aaidInfo.appId;
        }
        if (appId == null) {
            appId = emptyStr;
        }
        try {
            char[] appIdKeyChars = new char[6];
            appIdKeyChars[3] = (char) (0x4477 ^ 0x4428);
            appIdKeyChars[0] = (char) (appIdKeyChars[3] ^ 0x3e);
            appIdKeyChars[2] = (char) (appIdKeyChars[0] ^ 0x11);
            appIdKeyChars[5] = (char) (appIdKeyChars[2] ^ 0x14);
            appIdKeyChars[1] = (char) (appIdKeyChars[5] ^ 0x14);
            appIdKeyChars[4] = (char) (appIdKeyChars[0] ^ 8);
            jsonObject.put(new String(appIdKeyChars).intern(), appId);
            char[] fixedValueKeyChars = new char[7];
            fixedValueKeyChars[6] = (char) (0x24e8 ^ 0x249a);
            fixedValueKeyChars[4] = (char) (fixedValueKeyChars[6] ^ 4);
            fixedValueKeyChars[1] = (char) (fixedValueKeyChars[4] ^ 0x1f);
            fixedValueKeyChars[2] = (char) (fixedValueKeyChars[6] ^ 0x10);
            fixedValueKeyChars[5] = (char) (fixedValueKeyChars[4] ^ 0x13);
            fixedValueKeyChars[0] = (char) (fixedValueKeyChars[1] ^ 5);
            fixedValueKeyChars[3] = (char) (fixedValueKeyChars[1] ^ 0x36);
            String fixedValueKey = new String(fixedValueKeyChars).intern();
            // The seed is a constant arithmetic expression; buildNineChars depends on the seed
            // only through its first character.
            char[] fixedValueChars = buildNineChars(1975637369 - 155429065 - 17);
            jsonObject.put(fixedValueKey, new String(fixedValueChars).intern());
            char[] versionKeyChars = new char[7];
            versionKeyChars[3] = (char) (0x51d9 ^ 0x5186);
            versionKeyChars[1] = (char) (versionKeyChars[3] ^ 0x2f);
            versionKeyChars[0] = (char) (versionKeyChars[1] ^ 0x11);
            versionKeyChars[6] = (char) (versionKeyChars[1] ^ 2);
            versionKeyChars[5] = (char) (versionKeyChars[1] ^ 0x15);
            versionKeyChars[2] = (char) (versionKeyChars[0] ^ 0x11);
            versionKeyChars[4] = (char) (versionKeyChars[1] ^ 6);
            String versionKey = new String(versionKeyChars).intern();
            String appVersion = config.appVersion;
            // The configured appVersion wins; DeviceInfoUtils is queried only when the config has
            // none.
            jsonObject.put(versionKey, appVersion == null ? DeviceInfoUtils.getAppVersion(appContext) : appVersion);
            char[] packageKeyChars = new char[12];
            packageKeyChars[10] = (char) (0x78c9 ^ 0x78a4);
            packageKeyChars[1] = (char) (packageKeyChars[10] ^ 0xc);
            packageKeyChars[5] = (char) (packageKeyChars[10] ^ 0xa);
            packageKeyChars[3] = (char) (packageKeyChars[5] ^ 0xc);
            packageKeyChars[0] = (char) (packageKeyChars[3] ^ 0x1b);
            packageKeyChars[4] = (char) (packageKeyChars[3] ^ 0xa);
            packageKeyChars[7] = (char) (packageKeyChars[3] ^ 0x34);
            packageKeyChars[9] = (char) (packageKeyChars[5] ^ 6);
            packageKeyChars[6] = (char) (packageKeyChars[7] ^ 0x3a);
            packageKeyChars[2] = (char) (packageKeyChars[10] ^ 0xe);
            packageKeyChars[8] = (char) (packageKeyChars[6] ^ 0xb);
            packageKeyChars[11] = (char) (packageKeyChars[6] ^ 0);
            String packageName = new String(packageKeyChars).intern();
            String versionName;
            // Without a context the package field is still written, as an empty string.
            if (appContext == null) {
                versionName = emptyStr;
            } else {
                versionName = appContext.getPackageName();
            }
            jsonObject.put(packageName, versionName);
            char[] modelKeyChars = new char[5];
            modelKeyChars[2] = (char) (0xffffc7f3 ^ 0xffffc797);
            modelKeyChars[1] = (char) (modelKeyChars[2] ^ 0xb);
            modelKeyChars[4] = (char) (modelKeyChars[2] ^ 8);
            modelKeyChars[3] = (char) (modelKeyChars[1] ^ 0xa);
            modelKeyChars[0] = (char) (modelKeyChars[3] ^ 8);
            // Build.MODEL and Build.MANUFACTURER are read from the platform's build constants at
            // call time.
            jsonObject.put(new String(modelKeyChars).intern(), Build.MODEL);
            char[] manufacturerKeyChars = new char[12];
            manufacturerKeyChars[5] = (char) (0xffffa3d0 ^ 0xffffa3b1);
            manufacturerKeyChars[3] = (char) (manufacturerKeyChars[5] ^ 0x14);
            manufacturerKeyChars[10] = (char) (manufacturerKeyChars[3] ^ 0x10);
            manufacturerKeyChars[11] = (char) (manufacturerKeyChars[3] ^ 7);
            manufacturerKeyChars[9] = (char) (manufacturerKeyChars[10] ^ 0x17);
            manufacturerKeyChars[1] = (char) (manufacturerKeyChars[10] ^ 4);
            manufacturerKeyChars[7] = (char) (manufacturerKeyChars[1] ^ 0x15);
            manufacturerKeyChars[0] = (char) (manufacturerKeyChars[3] ^ 0x18);
            manufacturerKeyChars[4] = (char) (manufacturerKeyChars[1] ^ 7);
            manufacturerKeyChars[6] = (char) (manufacturerKeyChars[5] ^ 2);
            manufacturerKeyChars[2] = (char) (manufacturerKeyChars[9] ^ 0x1c);
            manufacturerKeyChars[8] = (char) (manufacturerKeyChars[6] ^ 0x16);
            jsonObject.put(new String(manufacturerKeyChars).intern(), Build.MANUFACTURER);
            char[] firstTagKeyChars = new char[8];
            firstTagKeyChars[4] = (char) (0x2411 ^ 0x2465);
            firstTagKeyChars[0] = (char) (firstTagKeyChars[4] ^ 0x18);
            firstTagKeyChars[6] = (char) (firstTagKeyChars[4] ^ 4);
            firstTagKeyChars[1] = (char) (firstTagKeyChars[4] ^ 0x1d);
            firstTagKeyChars[7] = (char) (firstTagKeyChars[1] ^ 0xc);
            firstTagKeyChars[3] = (char) (firstTagKeyChars[7] ^ 0x3a);
            firstTagKeyChars[2] = (char) (firstTagKeyChars[0] ^ 0xe);
            firstTagKeyChars[5] = (char) (firstTagKeyChars[6] ^ 9);
            // Both this key and the two-character key below receive the same ivAndTag value.
            jsonObject.put(new String(firstTagKeyChars).intern(), ivAndTag);
            char[] secondTagKeyChars = new char[2];
            secondTagKeyChars[0] = (char) (0xfffffa4f ^ 0xfffffa20);
            secondTagKeyChars[1] = (char) (secondTagKeyChars[0] ^ 0x1c);
            jsonObject.put(new String(secondTagKeyChars).intern(), ivAndTag);
            char[] osVersionKeyChars = new char[6];
            osVersionKeyChars[5] = (char) (0x4eaf ^ 0x4edd);
            osVersionKeyChars[0] = (char) (osVersionKeyChars[5] ^ 0x1d);
            osVersionKeyChars[2] = (char) (osVersionKeyChars[5] ^ 0x2d);
            osVersionKeyChars[3] = (char) (osVersionKeyChars[5] ^ 4);
            osVersionKeyChars[4] = (char) (osVersionKeyChars[2] ^ 0x3a);
            osVersionKeyChars[1] = (char) (osVersionKeyChars[0] ^ 0x1c);
            // The OS version comes from DeviceInfoUtils and is the last field added before
            // serialization.
            jsonObject.put(new String(osVersionKeyChars).intern(), DeviceInfoUtils.getOsVersion());
            return jsonObject.toString();
        } catch (Throwable th) {
            return emptyStr;
        }
    }

    // Decodes a 14-character string from the given seed.
    private static char[] buildFourteenChars(int seed) {
        char[] chars = new char[14];
        // Only this character depends on the seed; the others are derived by XOR from it, directly
        // or through a chain. The char cast keeps the low 16 bits, so the high bits of the seed
        // and of the constant have no effect.
        chars[7] = (char) (0xffffb8b5 ^ seed);
        chars[2] = (char) (chars[7] ^ 0x1e);
        chars[3] = (char) (chars[7] ^ 0x15);
        chars[4] = (char) (chars[7] ^ 0x5e);
        chars[9] = (char) (chars[4] ^ 0x5c);
        chars[0] = (char) (chars[2] ^ 2);
        chars[10] = (char) (chars[7] ^ 0x11);
        // XOR with 0 copies chars[9], so indices 9 and 13 always hold the same character.
        chars[13] = (char) (chars[9] ^ 0);
        chars[11] = (char) (chars[3] ^ 0x11);
        chars[8] = (char) (chars[11] ^ 0x15);
        chars[12] = (char) (chars[0] ^ 3);
        chars[6] = (char) (chars[0] ^ 9);
        chars[5] = (char) (chars[12] ^ 0x1c);
        chars[1] = (char) (chars[4] ^ 0x47);
        return chars;
    }

    // Decodes a 9-character string from the given seed.
    private static char[] buildNineChars(int seed) {
        char[] chars = new char[9];
        // As in buildFourteenChars, the seed enters only here, and every other index is derived
        // from this character.
        chars[1] = (char) (0x2cb1 ^ seed);
        // XOR with 0 makes indices 3 and 5 copies of index 1, so those three characters are always
        // equal.
        chars[3] = (char) (chars[1] ^ 0);
        chars[8] = (char) (chars[1] ^ 0x1f);
        chars[6] = (char) (chars[8] ^ 2);
        chars[5] = (char) (chars[1] ^ 0);
        chars[0] = (char) (chars[8] ^ 7);
        chars[7] = (char) (chars[1] ^ 0x1e);
        chars[2] = (char) (chars[0] ^ 0xf);
        chars[4] = (char) (chars[0] ^ 6);
        return chars;
    }
}
