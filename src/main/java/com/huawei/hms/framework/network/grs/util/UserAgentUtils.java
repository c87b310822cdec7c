/*
 * Formats HTTP user-agent strings from the app package name, app version, OS release, device
 * model, a fixed prefix and an optional extra-info field. buildUserAgent puts the caller's
 * component text between two fixed format fragments and fills six arguments in one String.format
 * call. When ContextHolder has an application context, that context is used for both package name
 * and version lookups. A null context switches to a shorter pattern that takes only the prefix.
 */
package com.huawei.hms.framework.network.grs.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;

import java.util.Locale;

public class UserAgentUtils {
    /**
     * The prefix is rebuilt on each call from a seed computed at runtime; intern makes repeated
     * calls return the same String instance.
     */
    public static String getUserAgentPrefix() {
        char[] prefixChars = charsFromSeed((1535260226 ^ 1552455820) + 70);
        return new String(prefixChars).intern();
    }

    /**
     * A thin alias; it forwards all three arguments unchanged to buildUserAgent.
     */
    public static String getUserAgent(Context context, String component, String extraInfo) {
        return buildUserAgent(context, component, extraInfo);
    }

    /**
     * Yields versionName from the package info, or the zero-length string when the context is null
     * or the package is not found.
     */
    public static String getAppVersion(Context context) {
        char[] emptyChars = new char[0];
        String empty = new String(emptyChars).intern();
        if (context == null) {
            return empty;
        }
        // The application context takes priority over the caller's context whenever one is held,
        // so both lookups use the same package.
        if (ContextHolder.getAppContext() != null) {
            context = ContextHolder.getAppContext();
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(context.getPackageName(), 16384).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            char[] tagChars = new char[9];
            tagChars[6] = (char) (14845 ^ 14729);
            tagChars[8] = (char) (tagChars[6] ^ 24);
            tagChars[1] = (char) (tagChars[6] ^ 19);
            tagChars[3] = (char) (tagChars[8] ^ 2);
            tagChars[4] = (char) (tagChars[8] ^ 24);
            tagChars[7] = (char) (tagChars[8] ^ 5);
            tagChars[0] = (char) (tagChars[6] ^ 53);
            tagChars[2] = (char) (tagChars[8] ^ 9);
            tagChars[5] = (char) (tagChars[6] ^ 33);
            Logger.w(new String(tagChars).intern(), empty, e);
            return empty;
        }
    }

    /**
     * The component is placed directly into the format pattern, so any '%' inside it is read by
     * String.format as a format specifier.
     */
    public static String buildUserAgent(Context context, String component, String extraInfo) {
        if (context == null) {
            // Without a context no package data can be read, so only the component, a
            // three-character suffix and the prefix argument are used.
            Locale locale = Locale.ROOT;
            char[] suffixChars = new char[3];
            suffixChars[2] = (char) (-17573 ^ -17624);
            suffixChars[0] = (char) (suffixChars[2] ^ 92);
            suffixChars[1] = (char) (suffixChars[2] ^ 86);
            return String.format(locale, component + new String(suffixChars).intern(), getUserAgentPrefix());
        }
        // Picks the package name source the same way getAppVersion picks its context, keeping name
        // and version consistent.
        String packageName = (ContextHolder.getAppContext() == null ? context : ContextHolder.getAppContext())
                .getPackageName();
        String appVersion = getAppVersion(context);
        String osVersion = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        // Locale.ROOT keeps the formatted output from changing with the device locale.
        Locale locale = Locale.ROOT;
        // Only headChars[12] is seeded directly; every other slot XORs a slot filled earlier, so
        // the assignment order matters.
        char[] headChars = new char[30];
        headChars[12] = (char) (22079 ^ 22020);
        headChars[3] = (char) (headChars[12] ^ 30);
        headChars[10] = (char) (headChars[12] ^ 78);
        headChars[20] = (char) (headChars[10] ^ 17);
        headChars[8] = (char) (headChars[12] ^ 82);
        headChars[9] = (char) (headChars[10] ^ 27);
        headChars[11] = (char) (headChars[9] ^ 22);
        headChars[28] = (char) (headChars[10] ^ 92);
        headChars[23] = (char) (headChars[3] ^ 86);
        headChars[16] = (char) (headChars[9] ^ 10);
        headChars[29] = (char) (headChars[10] ^ 85);
        headChars[19] = (char) (headChars[10] ^ 28);
        headChars[21] = (char) (headChars[19] ^ 73);
        headChars[18] = (char) (headChars[29] ^ 79);
        headChars[7] = (char) (headChars[11] ^ 52);
        headChars[17] = (char) (headChars[10] ^ 7);
        headChars[13] = (char) (headChars[28] ^ 9);
        headChars[15] = (char) (headChars[7] ^ 34);
        headChars[26] = (char) (headChars[29] ^ 5);
        headChars[24] = (char) (headChars[19] ^ 82);
        headChars[14] = (char) (headChars[8] ^ 40);
        headChars[22] = (char) (headChars[19] ^ 76);
        headChars[27] = (char) (headChars[23] ^ 0);
        headChars[1] = (char) (headChars[26] ^ 86);
        headChars[0] = (char) (headChars[19] ^ 76);
        headChars[6] = (char) (headChars[12] ^ 19);
        headChars[25] = (char) (headChars[6] ^ 8);
        headChars[2] = (char) (headChars[28] ^ 6);
        headChars[5] = (char) (headChars[6] ^ 8);
        headChars[4] = (char) (headChars[1] ^ 0);
        String head = new String(headChars).intern();
        char[] tailChars = new char[6];
        tailChars[5] = (char) (-17963 ^ -18010);
        tailChars[2] = (char) (tailChars[5] ^ 0);
        tailChars[0] = (char) (tailChars[2] ^ 92);
        tailChars[4] = (char) (tailChars[5] ^ 86);
        tailChars[3] = (char) (tailChars[5] ^ 83);
        tailChars[1] = (char) (tailChars[2] ^ 86);
        // The final pattern is head, then component, then tail; the six-slot args array below
        // supplies its arguments in order.
        String format = head + component + new String(tailChars).intern();
        Object[] args = new Object[6];
        args[0] = packageName;
        args[1] = appVersion;
        args[2] = osVersion;
        args[3] = model;
        args[4] = getUserAgentPrefix();
        // TextUtils.isEmpty treats both null and "" as empty, so either one is replaced by the
        // built-in default text.
        if (TextUtils.isEmpty(extraInfo)) {
            char[] defaultChars = new char[15];
            defaultChars[5] = (char) (381 ^ 271);
            defaultChars[4] = (char) (defaultChars[5] ^ 23);
            defaultChars[2] = (char) (defaultChars[5] ^ 45);
            defaultChars[7] = (char) (defaultChars[2] ^ 54);
            defaultChars[8] = (char) (defaultChars[2] ^ 60);
            defaultChars[1] = (char) (defaultChars[8] ^ 12);
            defaultChars[12] = (char) (defaultChars[4] ^ 4);
            defaultChars[0] = (char) (defaultChars[8] ^ 13);
            defaultChars[9] = (char) (defaultChars[0] ^ 11);
            defaultChars[11] = (char) (defaultChars[12] ^ 15);
            defaultChars[13] = (char) (defaultChars[11] ^ 3);
            defaultChars[14] = (char) (defaultChars[11] ^ 11);
            defaultChars[10] = (char) (defaultChars[2] ^ 0);
            defaultChars[6] = (char) (defaultChars[13] ^ 27);
            defaultChars[3] = (char) (defaultChars[9] ^ 22);
            extraInfo = new String(defaultChars).intern();
        }
        args[5] = extraInfo;
        // Fills the pattern with package name, app version, OS release, model, prefix and extra
        // info, in that order.
        return String.format(locale, format, args);
    }

    // Decodes an obfuscated string from the given seed.
    private static char[] charsFromSeed(int i) {
        // Only cArr[2] depends on the seed, truncated to 16 bits by the char cast; the rest follow
        // by XOR from slots already set.
        char[] cArr = new char[9];
        cArr[2] = (char) (i ^ -20700);
        cArr[7] = (char) (cArr[2] ^ 0);
        cArr[3] = (char) (cArr[2] ^ 30);
        cArr[4] = (char) (cArr[2] ^ 2);
        cArr[8] = (char) (cArr[3] ^ 30);
        cArr[0] = (char) (cArr[4] ^ 4);
        cArr[1] = (char) (cArr[7] ^ 30);
        cArr[6] = (char) (cArr[1] ^ 29);
        cArr[5] = (char) (cArr[0] ^ 24);
        return cArr;
    }
}
