/*
 * Resolves the endpoint URL for a named service, either through GrsClient or from Config, with a
 * five-second wait and a fallback country. The public entry points choose a country and a
 * four-character key and call getGrsUrlWithTimeout, which runs fetchGrsUrl on a new thread.
 * fetchGrsUrl maps known service names onto shared lookup names and goes through
 * getGrsUrlWithFallback, which tries queryGrsUrl with the given country and then fallbackGrsUrl.
 * queryGrsUrl uses GrsClient when SDKComponentType.getComponentType() returns 100 and Config
 * otherwise. The class has no fields, so calls share no state; getDefaultGrsUrl alone calls
 * queryGrsUrl directly, with no thread, timeout or fallback.
 */
package com.huawei.location.lite.common.grs;

import android.text.TextUtils;

import com.huawei.hms.commonkit.config.Config;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.DeviceInfoUtil;
import com.huawei.location.lite.common.util.SDKComponentType;
import com.huawei.location.lite.common.util.TelephonyUtil;
import com.huawei.location.lite.common.util.country.CountryCodeUtil;
import com.huawei.location.lite.common.util.country.CountryConfig;

import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Text values in this class are assembled at runtime from XOR-masked characters.
public class LocationNlpGrsHelper {
    /**
     * Second attempt, run only after queryGrsUrl gave an empty result for the caller's country. It
     * retries queryGrsUrl with one fixed two-character country in three cases: the service equals
     * the name from buildFallbackServiceName; or the country differs from a seven-character
     * constant and either the package or the service equals a fourteen-character constant; or the
     * service equals the name from buildComponentServiceName while the component type is 100. In
     * every other case it returns null. The service and package arguments are passed through
     * unchanged on each retry.
     */
    private static String fallbackGrsUrl(String country, String serviceName, String packageName) {
        // Countries that CountryConfig reports as supported get no retry at all. Because
        // getGrsUrlWithFallback returns this method's result as it stands, a primary lookup that
        // gave an empty string ends as null for these countries.
        if (CountryConfig.isSupportedCountry(country)) {
            return null;
        }
        // The seed is a constant expression folded at compile time: the XOR in parentheses is
        // evaluated first, then 12 is subtracted. buildFallbackServiceName XORs that seed into its
        // first character and derives the rest from it, so changing the seed changes the whole
        // name. TextUtils.equals compares by content and treats two nulls as equal, so a null
        // serviceName does not match this non-null name.
        boolean isFallbackService = TextUtils.equals(serviceName,
                new String(buildFallbackServiceName((0x1a7ec256 ^ 0x66390184) - 12)).intern());
        // The two-character country is built before the first branch because all three retry paths
        // below use the same value. Index 1 is derived from index 0, so index 0 must be assigned
        // first.
        char[] countryChars = new char[2];
        countryChars[0] = (char) (0x37d6 ^ 0x3785);
        countryChars[1] = (char) (countryChars[0] ^ 0x14);
        String fallbackCountry = new String(countryChars).intern();
        // First retry case: checked before the country test below, so it applies whatever the
        // country is, as long as CountryConfig did not already end the method.
        if (isFallbackService) {
            return queryGrsUrl(fallbackCountry, serviceName, packageName);
        }

        // The seven characters are filled in a scrambled order, but each one reads only an index
        // assigned on an earlier line (indices 0 and 6 are read after they are set). Reordering
        // these lines would read a still-zero char.
        char[] excludedCountryChars = new char[7];
        excludedCountryChars[0] = (char) (0x1457 ^ 0x1402);
        excludedCountryChars[3] = (char) (excludedCountryChars[0] ^ 0x1b);
        excludedCountryChars[1] = (char) (excludedCountryChars[0] ^ 0x1b);
        excludedCountryChars[6] = (char) (excludedCountryChars[0] ^ 0x1b);
        excludedCountryChars[4] = (char) (excludedCountryChars[0] ^ 0x1a);
        excludedCountryChars[5] = (char) (excludedCountryChars[6] ^ 0x19);
        excludedCountryChars[2] = (char) (excludedCountryChars[0] ^ 0x1e);
        // The package and service test runs only when the country is not equal to this
        // seven-character constant; for that country the method goes straight on to the component
        // check.
        if (!TextUtils.equals(new String(excludedCountryChars).intern(), country)) {
            // Fourteen characters, each derived by XOR from an index assigned on a line above it;
            // the chain starts at index 6.
            char[] sharedNameChars = new char[14];
            sharedNameChars[6] = (char) (0xffffb353 ^ 0xffffb305);
            sharedNameChars[0] = (char) (sharedNameChars[6] ^ 0x1a);
            sharedNameChars[5] = (char) (sharedNameChars[0] ^ 0x1e);
            sharedNameChars[3] = (char) (sharedNameChars[5] ^ 0x1);
            sharedNameChars[7] = (char) (sharedNameChars[3] ^ 0x16);
            sharedNameChars[12] = (char) (sharedNameChars[6] ^ 0x2);
            sharedNameChars[4] = (char) (sharedNameChars[5] ^ 0x17);
            sharedNameChars[10] = (char) (sharedNameChars[6] ^ 0x19);
            sharedNameChars[8] = (char) (sharedNameChars[4] ^ 0x17);
            sharedNameChars[13] = (char) (sharedNameChars[6] ^ 0x13);
            sharedNameChars[2] = (char) (sharedNameChars[0] ^ 0xb);
            sharedNameChars[9] = (char) (sharedNameChars[13] ^ 0x17);
            sharedNameChars[1] = (char) (sharedNameChars[7] ^ 0xa);
            sharedNameChars[11] = (char) (sharedNameChars[2] ^ 0x12);
            String sharedName = new String(sharedNameChars).intern();
            // A match on either argument is enough, so the same constant is accepted as a package
            // key or as a service name.
            if (TextUtils.equals(packageName, sharedName) || TextUtils.equals(serviceName, sharedName)) {
                return queryGrsUrl(fallbackCountry, serviceName, packageName);
            }
        }
        // Operator precedence matters in the seed: additive operators bind tighter than XOR in
        // Java, so this is (-118 - 1895064423) XOR the hex constant. Adding parentheses around the
        // right-hand operands would give a different seed and a different name.
        String componentService = new String(buildComponentServiceName(-118 - 1895064423 ^ 0x8a1a80e1)).intern();
        // Both conditions must hold. Since queryGrsUrl also branches on component type 100, this
        // retry always goes through its GrsClient path, never the Config path.
        if (TextUtils.equals(serviceName, componentService) && SDKComponentType.getComponentType() == 100) {
            return queryGrsUrl(fallbackCountry, serviceName, packageName);
        }
        // None of the three cases matched, so the caller gets null rather than the empty string
        // that the primary lookup may have produced.
        return null;
    }

    /**
     * Two-step lookup used by fetchGrsUrl. A non-empty result from the caller's country is
     * returned as it is; otherwise the result of fallbackGrsUrl is returned, which may be null
     * even when queryGrsUrl returned an empty string.
     */
    private static String getGrsUrlWithFallback(String country, String serviceName, String packageName) {
        String url = queryGrsUrl(country, serviceName, packageName);
        // TextUtils.isEmpty treats null and the empty string alike, so both move on to the
        // fallback.
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return fallbackGrsUrl(country, serviceName, packageName);
    }

    /**
     * Public entry point that takes the country from CountryCodeUtil and pairs the service name
     * with a four-character key built here. It goes through getGrsUrlWithTimeout, so the calling
     * thread blocks for up to five seconds and gets null on timeout, interruption or a failed
     * lookup.
     */
    public static String getServiceUrl(String serviceName) {
        String country = CountryCodeUtil.getCountryCode();
        // The key is built in the order 2, 1, 3, 0 because index 2 seeds the chain and every other
        // character is derived from an index already set. XOR with 0 on the next line copies index
        // 2 into index 1.
        char[] keyChars = new char[4];
        keyChars[2] = (char) (0x5fe1 ^ 0x5fae);
        keyChars[1] = (char) (keyChars[2] ^ 0);
        keyChars[3] = (char) (keyChars[2] ^ 0x1b);
        keyChars[0] = (char) (keyChars[1] ^ 0x1d);
        // The country is passed first and the key last, matching the parameter order of
        // getGrsUrlWithTimeout.
        return getGrsUrlWithTimeout(country, serviceName, new String(keyChars).intern());
    }

    /**
     * Same path as getServiceUrl, but the caller supplies the country instead of CountryCodeUtil.
     * A null country passes through to queryGrsUrl, whose GrsClient branch calls toUpperCase on
     * it.
     */
    public static String getGrsUrlForService(String country, String serviceName) {
        // Index 3 seeds this chain and the other indices follow in the order 2, 1, 0, each read
        // only after it is set.
        char[] keyChars = new char[4];
        keyChars[3] = (char) (0x5abe ^ 0x5aea);
        keyChars[2] = (char) (keyChars[3] ^ 0x1b);
        keyChars[1] = (char) (keyChars[2] ^ 0);
        keyChars[0] = (char) (keyChars[1] ^ 0x1d);
        return getGrsUrlWithTimeout(country, serviceName, new String(keyChars).intern());
    }

    /**
     * Runs fetchGrsUrl on a new thread and waits at most five seconds for it. The result is null
     * when the wait is interrupted, when fetchGrsUrl throws, or when time runs out; each case logs
     * its own fixed error message. A final info line with the service name and the result is
     * written in every case, including null.
     */
    public static String getGrsUrlWithTimeout(String country, String serviceName, String packageName) {
        // The tag is built before the try block because all three catch branches and the final
        // info log use it.
        char[] tagChars = new char[20];
        tagChars[17] = (char) (0x6139 ^ 0x6149);
        tagChars[7] = (char) (tagChars[17] ^ 0x1e);
        tagChars[1] = (char) (tagChars[7] ^ 0x1);
        tagChars[19] = (char) (tagChars[17] ^ 0x2);
        tagChars[5] = (char) (tagChars[17] ^ 0x19);
        tagChars[2] = (char) (tagChars[19] ^ 0x11);
        tagChars[3] = (char) (tagChars[7] ^ 0xf);
        tagChars[13] = (char) (tagChars[3] ^ 0x12);
        tagChars[10] = (char) (tagChars[5] ^ 0x19);
        tagChars[16] = (char) (tagChars[1] ^ 0x3);
        tagChars[15] = (char) (tagChars[13] ^ 0x16);
        tagChars[11] = (char) (tagChars[10] ^ 0x37);
        tagChars[9] = (char) (tagChars[3] ^ 0xd);
        tagChars[0] = (char) (tagChars[17] ^ 0x3c);
        tagChars[6] = (char) (tagChars[5] ^ 0x6);
        tagChars[12] = (char) (tagChars[13] ^ 0x1);
        tagChars[18] = (char) (tagChars[11] ^ 0x22);
        tagChars[8] = (char) (tagChars[11] ^ 0x9);
        tagChars[14] = (char) (tagChars[3] ^ 0x29);
        tagChars[4] = (char) (tagChars[13] ^ 0x7);
        String tag = new String(tagChars).intern();
        // Note the argument order: fetchGrsUrl takes the service name first and the country
        // second, the reverse of this method's parameters. The lambda is a Callable, so the
        // checked Exception that fetchGrsUrl declares is allowed here and reaches the caller as an
        // ExecutionException from get().
        FutureTask<String> task = new FutureTask<>(() -> fetchGrsUrl(serviceName, country, packageName));
        // Stays null if any catch branch runs, and that null is what the method returns.
        String url = null;
        try {
            // The lookup runs on a separate thread; get() waits for its result.
            new Thread(task).start();
            // The five-second bound applies to get(), so a slow lookup ends in the timeout branch.
            url = task.get(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Interrupted while waiting: a thirty-seven-character message is built and logged
            // under the shared tag. Nothing cancels the task, so the worker thread still runs
            // fetchGrsUrl to its end and its result is not used.
            char[] messageChars = new char[37];
            messageChars[7] = (char) (0x1769 ^ 0x1706);
            messageChars[2] = (char) (messageChars[7] ^ 0x1b);
            messageChars[10] = (char) (messageChars[7] ^ 0x2e);
            messageChars[1] = (char) (messageChars[2] ^ 0x11);
            messageChars[18] = (char) (messageChars[2] ^ 0x12);
            messageChars[20] = (char) (messageChars[10] ^ 0x35);
            messageChars[13] = (char) (messageChars[18] ^ 0x14);
            messageChars[12] = (char) (messageChars[20] ^ 0x10);
            messageChars[30] = (char) (messageChars[13] ^ 0x0);
            messageChars[33] = (char) (messageChars[20] ^ 0x6);
            messageChars[11] = (char) (messageChars[1] ^ 0x1);
            messageChars[14] = (char) (messageChars[10] ^ 0x24);
            messageChars[29] = (char) (messageChars[1] ^ 0x17);
            messageChars[27] = (char) (messageChars[33] ^ 0x6);
            messageChars[25] = (char) (messageChars[10] ^ 0x28);
            messageChars[23] = (char) (messageChars[2] ^ 0x11);
            messageChars[5] = (char) (messageChars[25] ^ 0x1a);
            messageChars[3] = (char) (messageChars[5] ^ 0x34);
            messageChars[24] = (char) (messageChars[13] ^ 0x52);
            messageChars[17] = (char) (messageChars[10] ^ 0x61);
            messageChars[15] = (char) (messageChars[30] ^ 0x1);
            messageChars[9] = (char) (messageChars[33] ^ 0x6);
            messageChars[34] = (char) (messageChars[2] ^ 0x6);
            messageChars[31] = (char) (messageChars[5] ^ 0x53);
            messageChars[4] = (char) (messageChars[1] ^ 0x17);
            messageChars[8] = (char) (messageChars[27] ^ 0x7);
            messageChars[21] = (char) (messageChars[33] ^ 0x7);
            messageChars[28] = (char) (messageChars[34] ^ 0x17);
            messageChars[35] = (char) (messageChars[24] ^ 0x4f);
            messageChars[22] = (char) (messageChars[23] ^ 0x17);
            messageChars[36] = (char) (messageChars[10] ^ 0x33);
            messageChars[16] = (char) (messageChars[27] ^ 0x7);
            messageChars[19] = (char) (messageChars[29] ^ 0x7);
            messageChars[26] = (char) (messageChars[31] ^ 0x4e);
            messageChars[6] = (char) (messageChars[33] ^ 0x3a);
            messageChars[0] = (char) (messageChars[21] ^ 0x12);
            messageChars[32] = (char) (messageChars[10] ^ 0x24);
            LogLocation.error(tag, new String(messageChars).intern());
            // Catching InterruptedException clears the thread's interrupt flag; setting it again
            // lets code further up the calling thread still see the interruption.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            // Any exception thrown inside fetchGrsUrl arrives here wrapped, for example a
            // NullPointerException from calling hashCode on a null service name. Only a fixed
            // message is logged; the cause held in the exception is not included in it.
            char[] messageChars = new char[35];
            messageChars[30] = (char) (0x7ba3 ^ 0x7bc6);
            messageChars[28] = (char) (messageChars[30] ^ 0x6);
            messageChars[24] = (char) (messageChars[30] ^ 0x45);
            messageChars[3] = (char) (messageChars[28] ^ 0x24);
            messageChars[25] = (char) (messageChars[24] ^ 0x45);
            messageChars[2] = (char) (messageChars[25] ^ 0x11);
            messageChars[13] = (char) (messageChars[2] ^ 0x6);
            messageChars[18] = (char) (messageChars[25] ^ 0x3);
            messageChars[21] = (char) (messageChars[28] ^ 0x16);
            messageChars[29] = (char) (messageChars[24] ^ 0x0);
            messageChars[10] = (char) (messageChars[29] ^ 0x61);
            messageChars[12] = (char) (messageChars[29] ^ 0x44);
            messageChars[0] = (char) (messageChars[29] ^ 0x47);
            messageChars[7] = (char) (messageChars[21] ^ 0x1a);
            messageChars[14] = (char) (messageChars[21] ^ 0x10);
            messageChars[6] = (char) (messageChars[24] ^ 0x68);
            messageChars[9] = (char) (messageChars[3] ^ 0x33);
            messageChars[27] = (char) (messageChars[14] ^ 0x0);
            messageChars[20] = (char) (messageChars[18] ^ 0x12);
            messageChars[8] = (char) (messageChars[10] ^ 0x32);
            messageChars[11] = (char) (messageChars[25] ^ 0x1);
            messageChars[5] = (char) (messageChars[28] ^ 0x10);
            messageChars[22] = (char) (messageChars[3] ^ 0x35);
            messageChars[31] = (char) (messageChars[28] ^ 0x11);
            messageChars[33] = (char) (messageChars[13] ^ 0x1d);
            messageChars[17] = (char) (messageChars[29] ^ 0x0);
            messageChars[23] = (char) (messageChars[18] ^ 0x3);
            messageChars[15] = (char) (messageChars[24] ^ 0x53);
            messageChars[1] = (char) (messageChars[22] ^ 0x17);
            messageChars[19] = (char) (messageChars[25] ^ 0x10);
            messageChars[4] = (char) (messageChars[17] ^ 0x52);
            messageChars[32] = (char) (messageChars[21] ^ 0x7);
            messageChars[16] = (char) (messageChars[29] ^ 0x53);
            messageChars[26] = (char) (messageChars[1] ^ 0x1d);
            messageChars[34] = (char) (messageChars[32] ^ 0x0);
            LogLocation.error(tag, new String(messageChars).intern());
        } catch (TimeoutException e) {
            // get() gave up after five seconds. The task is not cancelled, so the lookup thread
            // keeps running in the background and its eventual result is dropped.
            char[] messageChars = new char[38];
            messageChars[7] = (char) (0xfffff0f6 ^ 0xfffff099);
            messageChars[9] = (char) (messageChars[7] ^ 0x1b);
            messageChars[27] = (char) (messageChars[7] ^ 0x2);
            messageChars[26] = (char) (messageChars[9] ^ 0x1d);
            messageChars[0] = (char) (messageChars[9] ^ 0x13);
            messageChars[33] = (char) (messageChars[7] ^ 0xa);
            messageChars[1] = (char) (messageChars[9] ^ 0x11);
            messageChars[15] = (char) (messageChars[7] ^ 0x1c);
            messageChars[36] = (char) (messageChars[33] ^ 0xa);
            messageChars[30] = (char) (messageChars[15] ^ 0x6);
            messageChars[12] = (char) (messageChars[1] ^ 0x1);
            messageChars[13] = (char) (messageChars[0] ^ 0x15);
            messageChars[35] = (char) (messageChars[13] ^ 0x0);
            messageChars[18] = (char) (messageChars[1] ^ 0x3);
            messageChars[29] = (char) (messageChars[36] ^ 0x20);
            messageChars[3] = (char) (messageChars[7] ^ 0x28);
            messageChars[11] = (char) (messageChars[7] ^ 0xb);
            messageChars[28] = (char) (messageChars[3] ^ 0x22);
            messageChars[25] = (char) (messageChars[35] ^ 0x6);
            messageChars[23] = (char) (messageChars[29] ^ 0x2a);
            messageChars[32] = (char) (messageChars[13] ^ 0x52);
            messageChars[5] = (char) (messageChars[25] ^ 0x7);
            messageChars[6] = (char) (messageChars[5] ^ 0x3b);
            messageChars[19] = (char) (messageChars[13] ^ 0x7);
            messageChars[14] = (char) (messageChars[11] ^ 0x1);
            messageChars[16] = (char) (messageChars[6] ^ 0x3b);
            messageChars[8] = (char) (messageChars[26] ^ 0x1a);
            messageChars[10] = (char) (messageChars[26] ^ 0x28);
            messageChars[21] = (char) (messageChars[19] ^ 0x0);
            messageChars[2] = (char) (messageChars[6] ^ 0x3c);
            messageChars[4] = (char) (messageChars[28] ^ 0x17);
            messageChars[24] = (char) (messageChars[15] ^ 0x53);
            messageChars[20] = (char) (messageChars[7] ^ 0x1b);
            messageChars[17] = (char) (messageChars[0] ^ 0x47);
            messageChars[31] = (char) (messageChars[4] ^ 0x6);
            messageChars[34] = (char) (messageChars[30] ^ 0x7);
            messageChars[22] = (char) (messageChars[9] ^ 0x6);
            messageChars[37] = (char) (messageChars[20] ^ 0x6);
            LogLocation.error(tag, new String(messageChars).intern());
        }

        // The result log is built after the try block so it runs on success and after every caught
        // exception alike.
        char[] prefixChars = new char[38];
        prefixChars[24] = (char) (0xffffd926 ^ 0xffffd95f);
        prefixChars[21] = (char) (prefixChars[24] ^ 0x18);
        prefixChars[28] = (char) (prefixChars[24] ^ 0xb);
        prefixChars[35] = (char) (prefixChars[24] ^ 0x14);
        prefixChars[1] = (char) (prefixChars[28] ^ 0x17);
        prefixChars[25] = (char) (prefixChars[1] ^ 0x45);
        prefixChars[9] = (char) (prefixChars[35] ^ 0x19);
        prefixChars[29] = (char) (prefixChars[35] ^ 0x1b);
        prefixChars[12] = (char) (prefixChars[28] ^ 0x16);
        prefixChars[10] = (char) (prefixChars[35] ^ 0x2c);
        prefixChars[3] = (char) (prefixChars[24] ^ 0x3e);
        prefixChars[5] = (char) (prefixChars[28] ^ 0x1);
        prefixChars[33] = (char) (prefixChars[10] ^ 0xf);
        prefixChars[30] = (char) (prefixChars[35] ^ 0x4);
        prefixChars[4] = (char) (prefixChars[30] ^ 0x1b);
        prefixChars[19] = (char) (prefixChars[30] ^ 0x0);
        prefixChars[7] = (char) (prefixChars[3] ^ 0x28);
        prefixChars[23] = (char) (prefixChars[1] ^ 0x9);
        prefixChars[15] = (char) (prefixChars[24] ^ 0xa);
        prefixChars[17] = (char) (prefixChars[29] ^ 0x56);
        prefixChars[22] = (char) (prefixChars[24] ^ 0x15);
        prefixChars[11] = (char) (prefixChars[19] ^ 0xd);
        prefixChars[31] = (char) (prefixChars[5] ^ 0x10);
        prefixChars[8] = (char) (prefixChars[28] ^ 0x1);
        prefixChars[37] = (char) (prefixChars[1] ^ 0x5f);
        prefixChars[27] = (char) (prefixChars[15] ^ 0x16);
        prefixChars[36] = (char) (prefixChars[3] ^ 0x22);
        prefixChars[26] = (char) (prefixChars[17] ^ 0x53);
        prefixChars[16] = (char) (prefixChars[31] ^ 0x10);
        prefixChars[6] = (char) (prefixChars[33] ^ 0x6);
        prefixChars[0] = (char) (prefixChars[1] ^ 0x2);
        prefixChars[20] = (char) (prefixChars[12] ^ 0xa);
        prefixChars[18] = (char) (prefixChars[33] ^ 0x28);
        prefixChars[13] = (char) (prefixChars[18] ^ 0x14);
        prefixChars[14] = (char) (prefixChars[15] ^ 0x16);
        prefixChars[32] = (char) (prefixChars[13] ^ 0x17);
        prefixChars[34] = (char) (prefixChars[35] ^ 0xc);
        prefixChars[2] = (char) (prefixChars[28] ^ 0x6);
        String resultPrefix = new String(prefixChars).intern();
        char[] separatorChars = new char[7];
        separatorChars[5] = (char) (0x2903 ^ 0x2977);
        separatorChars[3] = (char) (separatorChars[5] ^ 0x1b);
        separatorChars[0] = (char) (separatorChars[3] ^ 0x43);
        separatorChars[2] = (char) (separatorChars[0] ^ 0x44);
        separatorChars[4] = (char) (separatorChars[3] ^ 0x1c);
        separatorChars[1] = (char) (separatorChars[2] ^ 0x48);
        separatorChars[6] = (char) (separatorChars[0] ^ 0x16);
        String separator = new String(separatorChars).intern();
        // String concatenation writes a null url as the text null, so failed lookups still produce
        // this line.
        LogLocation.info(tag, resultPrefix + serviceName + separator + url);
        return url;
    }

    /**
     * Single lookup for one country, service and key. When the component type is 100 it asks
     * GrsClient with the country set on a GrsBaseInfo; otherwise it formats a key from service,
     * package and country and reads it from Config. Either result is logged at debug level and
     * returned unchanged, so it may be null or empty; callers such as getGrsUrlWithFallback decide
     * what an empty value means.
     */
    private static String queryGrsUrl(String country, String serviceName, String packageName) {
        String url;
        if (SDKComponentType.getComponentType() == 100) {
            // A new GrsBaseInfo is made on each call. Two specific service names get the country
            // as issue country, and every other name gets it as service country; the two checks
            // below choose between these.
            GrsBaseInfo grsBaseInfo = new GrsBaseInfo();
            char[] firstIssueServiceChars = new char[9];
            firstIssueServiceChars[4] = (char) (0xffffdc7a ^ 0xffffdc28);
            firstIssueServiceChars[3] = (char) (firstIssueServiceChars[4] ^ 0x17);
            firstIssueServiceChars[1] = (char) (firstIssueServiceChars[4] ^ 0x1b);
            firstIssueServiceChars[0] = (char) (firstIssueServiceChars[3] ^ 0x16);
            firstIssueServiceChars[7] = (char) (firstIssueServiceChars[1] ^ 0x1d);
            firstIssueServiceChars[6] = (char) (firstIssueServiceChars[4] ^ 0x7);
            firstIssueServiceChars[8] = (char) (firstIssueServiceChars[7] ^ 0x11);
            firstIssueServiceChars[2] = (char) (firstIssueServiceChars[8] ^ 0x11);
            firstIssueServiceChars[5] = (char) (firstIssueServiceChars[2] ^ 0x1b);
            // Matching the first name skips the second check and goes straight to setIssueCountry
            // in the outer else.
            if (!TextUtils.equals(serviceName, new String(firstIssueServiceChars).intern())) {
                char[] secondIssueServiceChars = new char[15];
                secondIssueServiceChars[2] = (char) (0xffffb4ce ^ 0xffffb48f);
                secondIssueServiceChars[3] = (char) (secondIssueServiceChars[2] ^ 0xf);
                secondIssueServiceChars[6] = (char) (secondIssueServiceChars[3] ^ 0x17);
                secondIssueServiceChars[13] = (char) (secondIssueServiceChars[2] ^ 0x15);
                secondIssueServiceChars[4] = (char) (secondIssueServiceChars[6] ^ 0x18);
                secondIssueServiceChars[11] = (char) (secondIssueServiceChars[6] ^ 0x16);
                secondIssueServiceChars[10] = (char) (secondIssueServiceChars[2] ^ 0x13);
                secondIssueServiceChars[1] = (char) (secondIssueServiceChars[4] ^ 0x8);
                secondIssueServiceChars[12] = (char) (secondIssueServiceChars[2] ^ 0x14);
                secondIssueServiceChars[14] = (char) (secondIssueServiceChars[3] ^ 0xb);
                secondIssueServiceChars[0] = (char) (secondIssueServiceChars[11] ^ 0x7);
                secondIssueServiceChars[7] = (char) (secondIssueServiceChars[4] ^ 0x15);
                secondIssueServiceChars[9] = (char) (secondIssueServiceChars[12] ^ 0x16);
                secondIssueServiceChars[8] = (char) (secondIssueServiceChars[2] ^ 0x8);
                secondIssueServiceChars[5] = (char) (secondIssueServiceChars[9] ^ 0xf);
                String secondIssueService = new String(secondIssueServiceChars).intern();
                if (!TextUtils.equals(serviceName, secondIssueService)) {
                    // Locale.ROOT keeps the upper-casing the same under any device locale, so a
                    // lower-case country code turns into the same upper-case letters everywhere. A
                    // null country throws a NullPointerException here.
                    grsBaseInfo.setSerCountry(country.toUpperCase(Locale.ROOT));
                } else {
                    // The second name also gets the issue country, the same as the first name in
                    // the outer else.
                    grsBaseInfo.setIssueCountry(country.toUpperCase(Locale.ROOT));
                }
            } else {
                grsBaseInfo.setIssueCountry(country.toUpperCase(Locale.ROOT));
            }
            // A new GrsClient is made on every lookup from the application context and the
            // GrsBaseInfo filled above; the service name and the key are passed in that order.
            url = new GrsClient(ContextUtil.getContext(), grsBaseInfo).synGetGrsUrl(serviceName, packageName);
        } else {
            // Locale.ENGLISH keeps String.format from applying device-specific formatting to the
            // key, so the key text does not depend on the user's locale.
            Locale locale = Locale.ENGLISH;
            char[] formatChars = new char[25];
            formatChars[6] = (char) (0xfffffe6f ^ 0xfffffe4a);
            formatChars[22] = (char) (formatChars[6] ^ 0x18);
            formatChars[17] = (char) (formatChars[22] ^ 0x48);
            formatChars[15] = (char) (formatChars[6] ^ 0x66);
            formatChars[12] = (char) (formatChars[6] ^ 0x56);
            formatChars[13] = (char) (formatChars[22] ^ 0x58);
            formatChars[24] = (char) (formatChars[6] ^ 0x56);
            formatChars[3] = (char) (formatChars[22] ^ 0x7);
            formatChars[14] = (char) (formatChars[24] ^ 0x1);
            formatChars[7] = (char) (formatChars[14] ^ 0x1);
            formatChars[1] = (char) (formatChars[3] ^ 0x48);
            formatChars[21] = (char) (formatChars[6] ^ 0x5c);
            formatChars[19] = (char) (formatChars[24] ^ 0x7);
            formatChars[23] = (char) (formatChars[7] ^ 0x56);
            formatChars[4] = (char) (formatChars[21] ^ 0x56);
            formatChars[20] = (char) (formatChars[1] ^ 0x0);
            formatChars[18] = (char) (formatChars[21] ^ 0x17);
            formatChars[16] = (char) (formatChars[23] ^ 0x4a);
            formatChars[10] = (char) (formatChars[23] ^ 0x56);
            formatChars[5] = (char) (formatChars[15] ^ 0x6c);
            formatChars[2] = (char) (formatChars[5] ^ 0x5c);
            formatChars[9] = (char) (formatChars[7] ^ 0x56);
            formatChars[0] = (char) (formatChars[14] ^ 0x15);
            formatChars[8] = (char) (formatChars[6] ^ 0xa);
            formatChars[11] = (char) (formatChars[3] ^ 0x5);
            // The arguments are given in the order service, package, country, which must match the
            // placeholders in the twenty-five-character format string. A null argument is
            // formatted as the text null rather than throwing.
            Object[] args = {serviceName, packageName, country};
            String configKey = String.format(locale, new String(formatChars).intern(), args);

            char[] configGroupChars = new char[3];
            configGroupChars[1] = (char) (0xffffb12e ^ 0xffffb17c);
            configGroupChars[0] = (char) (configGroupChars[1] ^ 0x15);
            configGroupChars[2] = (char) (configGroupChars[0] ^ 0x14);
            // The three-character group is built fresh for each call; Config.getString looks up
            // the formatted key within it.
            url = Config.getString(new String(configGroupChars).intern(), configKey);
        }

        // The four labels below are joined with the service name, url, package key and country
        // into a single debug message.
        char[] requestPrefixChars = new char[30];
        requestPrefixChars[9] = (char) (0x3a66 ^ 0x3a12);
        requestPrefixChars[17] = (char) (requestPrefixChars[9] ^ 0x54);
        requestPrefixChars[26] = (char) (requestPrefixChars[9] ^ 0x15);
        requestPrefixChars[18] = (char) (requestPrefixChars[17] ^ 0x53);
        requestPrefixChars[8] = (char) (requestPrefixChars[17] ^ 0x53);
        requestPrefixChars[7] = (char) (requestPrefixChars[9] ^ 0x1b);
        requestPrefixChars[1] = (char) (requestPrefixChars[9] ^ 0x11);
        requestPrefixChars[11] = (char) (requestPrefixChars[1] ^ 0x1);
        requestPrefixChars[23] = (char) (requestPrefixChars[1] ^ 0x6);
        requestPrefixChars[19] = (char) (requestPrefixChars[11] ^ 0x1);
        requestPrefixChars[21] = (char) (requestPrefixChars[9] ^ 0x2);
        requestPrefixChars[5] = (char) (requestPrefixChars[23] ^ 0x10);
        requestPrefixChars[16] = (char) (requestPrefixChars[19] ^ 0x16);
        requestPrefixChars[20] = (char) (requestPrefixChars[8] ^ 0x1);
        requestPrefixChars[12] = (char) (requestPrefixChars[7] ^ 0xb);
        requestPrefixChars[2] = (char) (requestPrefixChars[17] ^ 0x54);
        requestPrefixChars[3] = (char) (requestPrefixChars[18] ^ 0x34);
        requestPrefixChars[4] = (char) (requestPrefixChars[9] ^ 0x6);
        requestPrefixChars[6] = (char) (requestPrefixChars[17] ^ 0x68);
        requestPrefixChars[14] = (char) (requestPrefixChars[17] ^ 0x45);
        requestPrefixChars[25] = (char) (requestPrefixChars[21] ^ 0x38);
        requestPrefixChars[28] = (char) (requestPrefixChars[5] ^ 0x16);
        requestPrefixChars[0] = (char) (requestPrefixChars[11] ^ 0x3);
        requestPrefixChars[13] = (char) (requestPrefixChars[26] ^ 0x13);
        requestPrefixChars[29] = (char) (requestPrefixChars[12] ^ 0x5e);
        requestPrefixChars[10] = (char) (requestPrefixChars[26] ^ 0x20);
        requestPrefixChars[15] = (char) (requestPrefixChars[4] ^ 0x1);
        requestPrefixChars[27] = (char) (requestPrefixChars[26] ^ 0xc);
        requestPrefixChars[24] = (char) (requestPrefixChars[11] ^ 0x1);
        requestPrefixChars[22] = (char) (requestPrefixChars[24] ^ 0xc);
        String requestPrefix = new String(requestPrefixChars).intern();
        char[] urlLabelChars = new char[7];
        urlLabelChars[3] = (char) (0xffffc221 ^ 0xffffc24e);
        urlLabelChars[2] = (char) (urlLabelChars[3] ^ 0x7);
        urlLabelChars[5] = (char) (urlLabelChars[3] ^ 0x1b);
        urlLabelChars[1] = (char) (urlLabelChars[3] ^ 0x4f);
        urlLabelChars[6] = (char) (urlLabelChars[2] ^ 0x52);
        urlLabelChars[4] = (char) (urlLabelChars[5] ^ 0x7);
        urlLabelChars[0] = (char) (urlLabelChars[4] ^ 0x5f);
        String urlLabel = new String(urlLabelChars).intern();

        char[] keyLabelChars = new char[15];
        keyLabelChars[10] = (char) (0xffff9d7e ^ 0xffff9d0d);
        keyLabelChars[3] = (char) (keyLabelChars[10] ^ 0x17);
        keyLabelChars[1] = (char) (keyLabelChars[3] ^ 0x44);
        keyLabelChars[9] = (char) (keyLabelChars[10] ^ 0x16);
        keyLabelChars[5] = (char) (keyLabelChars[3] ^ 0x16);
        keyLabelChars[7] = (char) (keyLabelChars[10] ^ 0x0);
        keyLabelChars[12] = (char) (keyLabelChars[10] ^ 0x16);
        keyLabelChars[13] = (char) (keyLabelChars[7] ^ 0xa);
        keyLabelChars[8] = (char) (keyLabelChars[13] ^ 0xa);
        keyLabelChars[11] = (char) (keyLabelChars[3] ^ 0x2f);
        keyLabelChars[6] = (char) (keyLabelChars[8] ^ 0x16);
        keyLabelChars[0] = (char) (keyLabelChars[5] ^ 0x5e);
        keyLabelChars[14] = (char) (keyLabelChars[5] ^ 0x48);
        keyLabelChars[2] = (char) (keyLabelChars[12] ^ 0x4);
        keyLabelChars[4] = (char) (keyLabelChars[13] ^ 0x1d);
        String keyLabel = new String(keyLabelChars).intern();

        char[] countryLabelChars = new char[14];
        countryLabelChars[4] = (char) (0xffffc13a ^ 0xffffc14f);
        countryLabelChars[11] = (char) (countryLabelChars[4] ^ 0x11);
        countryLabelChars[6] = (char) (countryLabelChars[4] ^ 0x1);
        countryLabelChars[8] = (char) (countryLabelChars[11] ^ 0x1d);
        countryLabelChars[5] = (char) (countryLabelChars[4] ^ 0x1b);
        countryLabelChars[7] = (char) (countryLabelChars[6] ^ 0x6);
        countryLabelChars[10] = (char) (countryLabelChars[8] ^ 0x16);
        countryLabelChars[0] = (char) (countryLabelChars[6] ^ 0x58);
        countryLabelChars[13] = (char) (countryLabelChars[5] ^ 0x54);
        countryLabelChars[2] = (char) (countryLabelChars[5] ^ 0xd);
        countryLabelChars[12] = (char) (countryLabelChars[5] ^ 0xb);
        countryLabelChars[1] = (char) (countryLabelChars[13] ^ 0x1a);
        countryLabelChars[9] = (char) (countryLabelChars[0] ^ 0x6f);
        countryLabelChars[3] = (char) (countryLabelChars[7] ^ 0x1d);
        // The url is added as it stands, so a null result appears in the message as the text null.
        String message = requestPrefix + serviceName + urlLabel + url + keyLabel + packageName
                + new String(countryLabelChars).intern() + country;

        char[] tagChars = new char[20];
        tagChars[4] = (char) (0x7f47 ^ 0x7f33);
        tagChars[10] = (char) (tagChars[4] ^ 0x4);
        tagChars[17] = (char) (tagChars[4] ^ 0x4);
        tagChars[16] = (char) (tagChars[17] ^ 0x1c);
        tagChars[7] = (char) (tagChars[17] ^ 0x1e);
        tagChars[13] = (char) (tagChars[7] ^ 0x1d);
        tagChars[8] = (char) (tagChars[10] ^ 0x3e);
        tagChars[12] = (char) (tagChars[17] ^ 0x2);
        tagChars[6] = (char) (tagChars[17] ^ 0x1f);
        tagChars[0] = (char) (tagChars[10] ^ 0x3c);
        tagChars[1] = (char) (tagChars[16] ^ 0x3);
        tagChars[15] = (char) (tagChars[10] ^ 0x15);
        tagChars[11] = (char) (tagChars[0] ^ 0xb);
        tagChars[18] = (char) (tagChars[4] ^ 0x11);
        tagChars[14] = (char) (tagChars[6] ^ 0x27);
        tagChars[5] = (char) (tagChars[10] ^ 0x19);
        tagChars[9] = (char) (tagChars[16] ^ 0x0);
        tagChars[19] = (char) (tagChars[6] ^ 0x1d);
        tagChars[2] = (char) (tagChars[11] ^ 0x24);
        tagChars[3] = (char) (tagChars[16] ^ 0xd);
        // The tag for this debug line is built separately from the one in getGrsUrlWithTimeout.
        LogLocation.debug(new String(tagChars).intern(), message);
        // Returned without any check; an empty or null url is passed back to the caller.
        return url;
    }

    /**
     * Looks up one fixed service with a fixed key and a fixed seven-character country. It calls
     * queryGrsUrl directly on the caller's thread, so unlike getServiceUrl there is no five-second
     * limit and no fallback country.
     */
    public static String getDefaultGrsUrl() {
        // The seed is (-91 - 73400583) XOR the hex constant, because subtraction binds tighter
        // than XOR; buildDefaultServiceName mixes it into its first character.
        String defaultService = new String(buildDefaultServiceName(-91 - 73400583 ^ 0xd7800cbc)).intern();
        char[] keyChars = new char[4];
        keyChars[3] = (char) (0xfffff24c ^ 0xfffff218);
        keyChars[0] = (char) (keyChars[3] ^ 6);
        keyChars[2] = (char) (keyChars[0] ^ 0x1d);
        keyChars[1] = (char) (keyChars[0] ^ 0x1d);
        String key = new String(keyChars).intern();
        // Index 2 seeds the country chain; index 1 is set before indices 4 and 6, which are
        // derived from it.
        char[] countryChars = new char[7];
        countryChars[2] = (char) (0xffffbd78 ^ 0xffffbd33);
        countryChars[5] = (char) (countryChars[2] ^ 0x1c);
        countryChars[3] = (char) (countryChars[2] ^ 5);
        countryChars[0] = (char) (countryChars[5] ^ 2);
        countryChars[1] = (char) (countryChars[2] ^ 5);
        countryChars[4] = (char) (countryChars[1] ^ 1);
        countryChars[6] = (char) (countryChars[1] ^ 0);
        // The country goes first and the key last, matching queryGrsUrl's parameter order.
        return queryGrsUrl(new String(countryChars).intern(), defaultService, key);
    }

    /**
     * Task body run by getGrsUrlWithTimeout. It maps the service name to an index from 0 to 6, or
     * -1 when the name is not recognised, and the index chooses the lookup: a grouped service
     * name, a common service name, a direct Config read, or the arguments unchanged. If that gives
     * an empty result, one service on one device type and SIM operator is retried with a fixed
     * country.
     */
    private static String fetchGrsUrl(String serviceName, String country, String packageName) throws Exception {
        serviceName.hashCode();
        // A null serviceName throws a NullPointerException at these calls; FutureTask catches it,
        // and getGrsUrlWithTimeout then logs it as an execution failure.
        int serviceHash = serviceName.hashCode();
        // Built before the switch because it is used twice: in the case for hash 514974498 and in
        // the retry check after the lookup.
        char[] deviceServiceChars = new char[14];
        deviceServiceChars[8] = (char) (0x50b7 ^ 0x50e5);
        deviceServiceChars[12] = (char) (deviceServiceChars[8] ^ 6);
        deviceServiceChars[3] = (char) (deviceServiceChars[8] ^ 1);
        deviceServiceChars[11] = (char) (deviceServiceChars[8] ^ 7);
        deviceServiceChars[10] = (char) (deviceServiceChars[11] ^ 0x1a);
        deviceServiceChars[5] = (char) (deviceServiceChars[3] ^ 1);
        deviceServiceChars[13] = (char) (deviceServiceChars[10] ^ 0xa);
        deviceServiceChars[7] = (char) (deviceServiceChars[8] ^ 0x17);
        deviceServiceChars[0] = (char) (deviceServiceChars[8] ^ 0x1e);
        deviceServiceChars[1] = (char) (deviceServiceChars[12] ^ 0x1b);
        deviceServiceChars[4] = (char) (deviceServiceChars[8] ^ 0x17);
        deviceServiceChars[9] = (char) (deviceServiceChars[5] ^ 0);
        deviceServiceChars[6] = (char) (deviceServiceChars[0] ^ 0x1a);
        deviceServiceChars[2] = (char) (deviceServiceChars[1] ^ 8);
        String deviceService = new String(deviceServiceChars).intern();
        // -1 means no recognised name and selects the default branch of the second switch.
        int serviceIndex = -1;
        // The hash only narrows the search to one candidate name; each case still calls equals,
        // because different strings can share a hash, and a hash match with another name leaves
        // the index at -1.
        switch (serviceHash) {
            case -2024253630: {
                char[] nameChars = new char[9];
                nameChars[1] = (char) (0x505e ^ 0x5017);
                nameChars[3] = (char) (nameChars[1] ^ 0xc);
                nameChars[7] = (char) (nameChars[1] ^ 0x1d);
                nameChars[8] = (char) (nameChars[7] ^ 0x11);
                nameChars[0] = (char) (nameChars[8] ^ 0x16);
                nameChars[4] = (char) (nameChars[1] ^ 0x1b);
                nameChars[5] = (char) (nameChars[3] ^ 0xa);
                nameChars[6] = (char) (nameChars[8] ^ 0x10);
                nameChars[2] = (char) (nameChars[6] ^ 0x1);
                if (serviceName.equals(new String(nameChars).intern())) {
                    serviceIndex = 0;
                }
                break;
            }
            case -1725663847: {
                char[] nameChars = new char[10];
                nameChars[3] = (char) (0x5b32 ^ 0x5b77);
                nameChars[1] = (char) (nameChars[3] ^ 0xc);
                nameChars[7] = (char) (nameChars[3] ^ 0x10);
                nameChars[5] = (char) (nameChars[7] ^ 0x7);
                nameChars[0] = (char) (nameChars[7] ^ 0x1d);
                nameChars[8] = (char) (nameChars[1] ^ 0x1d);
                nameChars[4] = (char) (nameChars[8] ^ 0x1b);
                nameChars[9] = (char) (nameChars[4] ^ 0xa);
                nameChars[6] = (char) (nameChars[9] ^ 0xa);
                nameChars[2] = (char) (nameChars[0] ^ 0xf);
                if (serviceName.equals(new String(nameChars).intern())) {
                    serviceIndex = 1;
                }
                break;
            }
            case 394921051: {
                char[] nameChars = new char[15];
                nameChars[5] = (char) (0x35cf ^ 0x3583);
                nameChars[1] = (char) (nameChars[5] ^ 0x5);
                nameChars[12] = (char) (nameChars[1] ^ 0x1c);
                nameChars[3] = (char) (nameChars[1] ^ 0x7);
                nameChars[0] = (char) (nameChars[5] ^ 0x4);
                nameChars[10] = (char) (nameChars[5] ^ 0x1e);
                nameChars[2] = (char) (nameChars[5] ^ 0xd);
                nameChars[9] = (char) (nameChars[0] ^ 0xb);
                nameChars[14] = (char) (nameChars[9] ^ 0x6);
                nameChars[4] = (char) (nameChars[12] ^ 0x14);
                nameChars[11] = (char) (nameChars[14] ^ 0xa);
                nameChars[13] = (char) (nameChars[1] ^ 0x1d);
                nameChars[8] = (char) (nameChars[0] ^ 0x1);
                nameChars[6] = (char) (nameChars[11] ^ 0x16);
                nameChars[7] = (char) (nameChars[11] ^ 0x1b);
                if (serviceName.equals(new String(nameChars).intern())) {
                    serviceIndex = 2;
                }
                break;
            }
            // This case compares against deviceService from above instead of building the name
            // again.
            case 514974498:
                if (serviceName.equals(deviceService)) {
                    serviceIndex = 3;
                }
                break;
            case 979105389: {
                char[] nameChars = new char[8];
                nameChars[3] = (char) (0xffffe03f ^ 0xffffe06d);
                nameChars[1] = (char) (nameChars[3] ^ 0x13);
                nameChars[4] = (char) (nameChars[3] ^ 0x1d);
                nameChars[7] = (char) (nameChars[4] ^ 0xa);
                nameChars[6] = (char) (nameChars[7] ^ 0x11);
                nameChars[0] = (char) (nameChars[4] ^ 0x2);
                nameChars[5] = (char) (nameChars[6] ^ 0x1);
                nameChars[2] = (char) (nameChars[3] ^ 0x2);
                if (serviceName.equals(new String(nameChars).intern())) {
                    serviceIndex = 4;
                }
                break;
            }
            case 980023935: {
                char[] nameChars = new char[14];
                nameChars[7] = (char) (0xfffff690 ^ 0xfffff6de);
                nameChars[10] = (char) (nameChars[7] ^ 0x1);
                nameChars[12] = (char) (nameChars[7] ^ 0x1a);
                nameChars[9] = (char) (nameChars[12] ^ 0x6);
                nameChars[13] = (char) (nameChars[10] ^ 0xa);
                nameChars[8] = (char) (nameChars[13] ^ 0x11);
                nameChars[5] = (char) (nameChars[12] ^ 0x19);
                nameChars[2] = (char) (nameChars[12] ^ 0x6);
                nameChars[3] = (char) (nameChars[5] ^ 0x8);
                nameChars[1] = (char) (nameChars[5] ^ 0xa);
                nameChars[11] = (char) (nameChars[3] ^ 0x10);
                nameChars[6] = (char) (nameChars[3] ^ 0x0);
                nameChars[4] = (char) (nameChars[11] ^ 0x10);
                nameChars[0] = (char) (nameChars[4] ^ 0x4);
                if (serviceName.equals(new String(nameChars).intern())) {
                    serviceIndex = 5;
                }
                break;
            }
            case 1753801149:
                // The seed is the parenthesised XOR minus 15; buildConfigServiceName turns it into
                // the name that selects index 6.
                if (serviceName.equals(new String(buildConfigServiceName((0x699973ac ^ 0x61895029) - 15)).intern())) {
                    serviceIndex = 6;
                }
                break;
            default:
                break;
        }
        // Plain subtraction, folded at compile time; the common name is built once here and used
        // by cases 2 to 5 and by the retry at the end.
        String commonService = new String(buildCommonServiceName(2034263926 - 139520615 - 16)).intern();

        String url;
        // Cases 0 and 1 share one target and cases 2 to 5 share another; within each group the
        // original service name is passed as the key, so the caller's packageName is not used.
        switch (serviceIndex) {
            case 0:
            case 1:
                // The service passed on is the grouped name from buildGroupedServiceName, and the
                // original serviceName takes the package-key position of getGrsUrlWithFallback.
                url = getGrsUrlWithFallback(country,
                        new String(buildGroupedServiceName((0x73ff76cb ^ 0x1ad8e8ab) + 102)).intern(), serviceName);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                // Four different service names all resolve through the common service, each using
                // its own name as the key.
                url = getGrsUrlWithFallback(country, commonService, serviceName);
                break;
            // Index 6 reads Config directly, with no GrsClient call and no fallback country. The
            // key is built with Locale.ENGLISH from an eleven-character format, the service name
            // and a four-character suffix, and looked up in a three-character group.
            case 6: {
                char[] suffixChars = new char[4];
                suffixChars[2] = (char) (0xffffacde ^ 0xffffac91);
                suffixChars[0] = (char) (suffixChars[2] ^ 0x1d);
                suffixChars[3] = (char) (suffixChars[2] ^ 0x1b);
                suffixChars[1] = (char) (suffixChars[0] ^ 0x1d);
                String suffix = new String(suffixChars).intern();

                char[] formatChars = new char[11];
                formatChars[0] = (char) (0x64ca ^ 0x64ad);
                formatChars[7] = (char) (formatChars[0] ^ 0x14);
                formatChars[3] = (char) (formatChars[7] ^ 0x49);
                formatChars[8] = (char) (formatChars[0] ^ 0x48);
                formatChars[1] = (char) (formatChars[7] ^ 0x1);
                formatChars[10] = (char) (formatChars[8] ^ 0x5c);
                formatChars[6] = (char) (formatChars[8] ^ 0xa);
                formatChars[2] = (char) (formatChars[1] ^ 0x1);
                formatChars[4] = (char) (formatChars[2] ^ 0x5c);
                formatChars[5] = (char) (formatChars[4] ^ 0x0);
                formatChars[9] = (char) (formatChars[3] ^ 0x1f);
                // The order is service name first, then suffix; it must match the placeholders in
                // the format string.
                Object[] args = {serviceName, suffix};
                String configKey = String.format(Locale.ENGLISH, new String(formatChars).intern(), args);

                char[] configGroupChars = new char[3];
                configGroupChars[0] = (char) (0xffffa68c ^ 0xffffa6cb);
                configGroupChars[1] = (char) (configGroupChars[0] ^ 0x15);
                configGroupChars[2] = (char) (configGroupChars[0] ^ 0x14);

                url = Config.getString(new String(configGroupChars).intern(), configKey);
                break;
            }
            default:
                // Unrecognised names are looked up as given, with the caller's country, service
                // and package key.
                url = getGrsUrlWithFallback(country, serviceName, packageName);
                break;
        }
        // A non-empty url from any branch is returned here; null or empty goes on to the retry
        // check below.
        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        // Retry with a fixed country for one service on a specific device type and operator.
        if (serviceName.equals(deviceService) && DeviceInfoUtil.getDeviceType(ContextUtil.getContext()) == 8) {
            // The tag and the thirty-six-character message are built only on this path, so other
            // services do not pay for them; the info line is logged before the operator check.
            char[] tagChars = new char[20];
            tagChars[1] = (char) (0xffffbc28 ^ 0xffffbc47);
            tagChars[14] = (char) (tagChars[1] ^ 0x27);
            tagChars[7] = (char) (tagChars[1] ^ 0x1);
            tagChars[12] = (char) (tagChars[7] ^ 0x1c);
            tagChars[10] = (char) (tagChars[14] ^ 0x38);
            tagChars[6] = (char) (tagChars[1] ^ 0x0);
            tagChars[11] = (char) (tagChars[6] ^ 0x28);
            tagChars[19] = (char) (tagChars[10] ^ 0x2);
            tagChars[18] = (char) (tagChars[10] ^ 0x15);
            tagChars[5] = (char) (tagChars[12] ^ 0x1b);
            tagChars[2] = (char) (tagChars[19] ^ 0x11);
            tagChars[17] = (char) (tagChars[2] ^ 0x13);
            tagChars[0] = (char) (tagChars[14] ^ 0x4);
            tagChars[16] = (char) (tagChars[7] ^ 0x2);
            tagChars[13] = (char) (tagChars[17] ^ 0x3);
            tagChars[3] = (char) (tagChars[12] ^ 0x13);
            tagChars[15] = (char) (tagChars[10] ^ 0x15);
            tagChars[9] = (char) (tagChars[18] ^ 0x9);
            tagChars[4] = (char) (tagChars[1] ^ 0x1b);
            tagChars[8] = (char) (tagChars[12] ^ 0x3c);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[36];
            messageChars[35] = (char) (0x768a ^ 0x76a3);
            messageChars[5] = (char) (messageChars[35] ^ 0x40);
            messageChars[18] = (char) (messageChars[5] ^ 0xc);
            messageChars[23] = (char) (messageChars[18] ^ 0x6);
            messageChars[33] = (char) (messageChars[5] ^ 0xa);
            messageChars[7] = (char) (messageChars[23] ^ 0x43);
            messageChars[24] = (char) (messageChars[18] ^ 0x4);
            messageChars[21] = (char) (messageChars[35] ^ 0x5a);
            messageChars[9] = (char) (messageChars[21] ^ 0x6);
            messageChars[14] = (char) (messageChars[23] ^ 0x6);
            messageChars[0] = (char) (messageChars[23] ^ 0xb);
            messageChars[31] = (char) (messageChars[0] ^ 0x25);
            messageChars[22] = (char) (messageChars[7] ^ 0x0);
            messageChars[4] = (char) (messageChars[35] ^ 0x9);
            messageChars[32] = (char) (messageChars[24] ^ 0x2);
            messageChars[16] = (char) (messageChars[22] ^ 0x49);
            messageChars[19] = (char) (messageChars[23] ^ 0x43);
            messageChars[28] = (char) (messageChars[16] ^ 0xe);
            messageChars[13] = (char) (messageChars[21] ^ 0x17);
            messageChars[3] = (char) (messageChars[16] ^ 0x1d);
            messageChars[27] = (char) (messageChars[19] ^ 0x0);
            messageChars[26] = (char) (messageChars[7] ^ 0xc);
            messageChars[2] = (char) (messageChars[16] ^ 0x1a);
            messageChars[34] = (char) (messageChars[28] ^ 0x4f);
            messageChars[6] = (char) (messageChars[9] ^ 0x6);
            messageChars[11] = (char) (messageChars[16] ^ 0x5);
            messageChars[30] = (char) (messageChars[16] ^ 0x1d);
            messageChars[17] = (char) (messageChars[4] ^ 0x43);
            messageChars[15] = (char) (messageChars[33] ^ 0x15);
            messageChars[10] = (char) (messageChars[13] ^ 0x8);
            messageChars[25] = (char) (messageChars[19] ^ 0x52);
            messageChars[8] = (char) (messageChars[22] ^ 0x4e);
            messageChars[29] = (char) (messageChars[25] ^ 0x17);
            messageChars[20] = (char) (messageChars[6] ^ 0x1a);
            messageChars[12] = (char) (messageChars[14] ^ 0x49);
            messageChars[1] = (char) (messageChars[14] ^ 0xa);
            LogLocation.info(tag, new String(messageChars).intern());

            // The operator check runs after the log, so the message is written even when the
            // operator does not match and no retry follows.
            String operatorCode = TelephonyUtil.getSimOperatorCode();
            char[] operatorChars = new char[3];
            operatorChars[1] = (char) (0xaa1 ^ 0xa97);
            operatorChars[2] = (char) (operatorChars[1] ^ 6);
            operatorChars[0] = (char) (operatorChars[1] ^ 2);
            // Calling equals on the constant means a null operator code simply does not match,
            // instead of throwing.
            if (new String(operatorChars).intern().equals(operatorCode)) {
                char[] countryChars = new char[2];
                countryChars[1] = (char) (0xffffe102 ^ 0xffffe14c);
                countryChars[0] = (char) (countryChars[1] ^ 0xd);
                // The retry uses a different two-character country with the common service, and
                // its result replaces url even when it is empty again.
                url = getGrsUrlWithFallback(new String(countryChars).intern(), commonService, serviceName);
            }
        }
        // Returns whatever the last lookup gave: the first result when the retry conditions fail,
        // or the retry result; either may be null or empty.
        return url;
    }

    /**
     * Builds the thirty-character common service name. The seed is XORed into index 12 and every
     * other index is derived by XOR from one already set, so each character depends on the seed;
     * callers pass the constant expression they need. A new array is returned on each call.
     */
    private static char[] buildCommonServiceName(int seed) {
        char[] chars = new char[30];
        chars[12] = (char) (0x7c90 ^ seed);
        chars[28] = (char) (chars[12] ^ 0xc);
        chars[25] = (char) (chars[28] ^ 0x11);
        chars[20] = (char) (chars[12] ^ 0xa);
        chars[11] = (char) (chars[20] ^ 0x9);
        chars[15] = (char) (chars[25] ^ 0x6);
        chars[19] = (char) (chars[12] ^ 0x41);
        chars[3] = (char) (chars[12] ^ 0x41);
        chars[8] = (char) (chars[11] ^ 0x9);
        chars[22] = (char) (chars[28] ^ 0x17);
        chars[14] = (char) (chars[15] ^ 0x15);
        chars[2] = (char) (chars[28] ^ 0xe);
        chars[27] = (char) (chars[28] ^ 0xa);
        chars[7] = (char) (chars[22] ^ 0x3);
        chars[26] = (char) (chars[20] ^ 0x13);
        chars[0] = (char) (chars[27] ^ 0xa);
        chars[4] = (char) (chars[8] ^ 0xd);
        chars[17] = (char) (chars[4] ^ 0x7);
        chars[13] = (char) (chars[0] ^ 0x0);
        chars[21] = (char) (chars[0] ^ 0x1b);
        chars[16] = (char) (chars[0] ^ 0xa);
        chars[18] = (char) (chars[13] ^ 0xd);
        chars[23] = (char) (chars[4] ^ 0x3b);
        chars[9] = (char) (chars[8] ^ 0xc);
        chars[5] = (char) (chars[16] ^ 0x1c);
        chars[29] = (char) (chars[27] ^ 0xc);
        chars[10] = (char) (chars[2] ^ 0x43);
        chars[6] = (char) (chars[11] ^ 0xd);
        chars[24] = (char) (chars[4] ^ 0xd);
        chars[1] = (char) (chars[25] ^ 0x1d);
        return chars;
    }

    /**
     * Builds the fifteen-character name compared in fallbackGrsUrl. The seed sets index 5 and the
     * chain continues from there; every line reads only an index assigned above it.
     */
    private static char[] buildComponentServiceName(int seed) {
        char[] chars = new char[15];
        chars[5] = (char) (0x1cb7 ^ seed);
        chars[7] = (char) (chars[5] ^ 0x2);
        chars[9] = (char) (chars[7] ^ 0x1e);
        chars[3] = (char) (chars[9] ^ 0x47);
        chars[2] = (char) (chars[3] ^ 0x43);
        chars[13] = (char) (chars[9] ^ 0x4);
        chars[10] = (char) (chars[13] ^ 0x43);
        chars[1] = (char) (chars[2] ^ 0x2);
        chars[0] = (char) (chars[2] ^ 0xe);
        chars[14] = (char) (chars[1] ^ 0x1c);
        chars[12] = (char) (chars[2] ^ 0x1e);
        chars[6] = (char) (chars[14] ^ 0x12);
        chars[4] = (char) (chars[7] ^ 0x1f);
        chars[11] = (char) (chars[5] ^ 0x1);
        chars[8] = (char) (chars[6] ^ 0x4);
        return chars;
    }

    /**
     * Builds the twenty-three-character grouped name used for cases 0 and 1 of fetchGrsUrl. Index
     * 13 takes the seed and all other indices follow from it, so the order of the assignments must
     * be kept.
     */
    private static char[] buildGroupedServiceName(int seed) {
        char[] chars = new char[23];
        chars[13] = (char) (0xffff9eb5 ^ seed);
        chars[11] = (char) (chars[13] ^ 0x1b);
        chars[7] = (char) (chars[11] ^ 0x1f);
        chars[21] = (char) (chars[7] ^ 0x18);
        chars[14] = (char) (chars[21] ^ 0x41);
        chars[18] = (char) (chars[7] ^ 0x16);
        chars[17] = (char) (chars[7] ^ 0x14);
        chars[0] = (char) (chars[11] ^ 0xb);
        chars[15] = (char) (chars[0] ^ 0xf);
        chars[8] = (char) (chars[13] ^ 0x16);
        chars[22] = (char) (chars[7] ^ 0x19);
        chars[12] = (char) (chars[7] ^ 0x1a);
        chars[20] = (char) (chars[0] ^ 0xa);
        chars[10] = (char) (chars[18] ^ 0x4f);
        chars[6] = (char) (chars[20] ^ 0x8);
        chars[3] = (char) (chars[8] ^ 0x4b);
        chars[1] = (char) (chars[18] ^ 0xe);
        chars[16] = (char) (chars[6] ^ 0xe);
        chars[19] = (char) (chars[20] ^ 0x1d);
        chars[9] = (char) (chars[22] ^ 0x7);
        chars[2] = (char) (chars[18] ^ 0xc);
        chars[4] = (char) (chars[0] ^ 0xb);
        chars[5] = (char) (chars[10] ^ 0x5b);
        return chars;
    }

    /**
     * Builds the twenty-three-character name for the first retry case in fallbackGrsUrl. Index 12
     * takes the seed; each later line XORs an index already set with a fixed value.
     */
    private static char[] buildFallbackServiceName(int seed) {
        char[] chars = new char[23];
        chars[12] = (char) (0xffffc3ab ^ seed);
        chars[19] = (char) (chars[12] ^ 0x19);
        chars[0] = (char) (chars[19] ^ 0x17);
        chars[21] = (char) (chars[19] ^ 0x1b);
        chars[6] = (char) (chars[19] ^ 0x15);
        chars[14] = (char) (chars[0] ^ 0x4d);
        chars[20] = (char) (chars[19] ^ 0x1d);
        chars[13] = (char) (chars[21] ^ 0x1c);
        chars[8] = (char) (chars[12] ^ 0x8);
        chars[17] = (char) (chars[12] ^ 0xe);
        chars[4] = (char) (chars[8] ^ 0xd);
        chars[3] = (char) (chars[21] ^ 0x41);
        chars[18] = (char) (chars[13] ^ 0x12);
        chars[16] = (char) (chars[0] ^ 0xc);
        chars[7] = (char) (chars[18] ^ 0x16);
        chars[5] = (char) (chars[3] ^ 0x5b);
        chars[22] = (char) (chars[6] ^ 0xf);
        chars[11] = (char) (chars[5] ^ 0x1d);
        chars[2] = (char) (chars[6] ^ 0xc);
        chars[9] = (char) (chars[14] ^ 0x47);
        chars[10] = (char) (chars[8] ^ 0x4b);
        chars[15] = (char) (chars[4] ^ 0x4);
        chars[1] = (char) (chars[16] ^ 0x0);
        return chars;
    }

    /**
     * Builds the nineteen-character name that maps to index 6 in fetchGrsUrl. Index 14 is seeded
     * first, and the other indices are derived from it in an order where no line reads an unset
     * char.
     */
    private static char[] buildConfigServiceName(int seed) {
        char[] chars = new char[19];
        chars[14] = (char) (0x2358 ^ seed);
        chars[6] = (char) (chars[14] ^ 0x4f);
        chars[2] = (char) (chars[6] ^ 0xc);
        chars[9] = (char) (chars[2] ^ 0x4);
        chars[8] = (char) (chars[2] ^ 0x8);
        chars[7] = (char) (chars[14] ^ 0x59);
        chars[3] = (char) (chars[6] ^ 0x4f);
        chars[0] = (char) (chars[9] ^ 0xa);
        chars[17] = (char) (chars[6] ^ 0x3);
        chars[12] = (char) (chars[14] ^ 0x43);
        chars[1] = (char) (chars[17] ^ 0xd);
        chars[10] = (char) (chars[9] ^ 0x47);
        chars[16] = (char) (chars[12] ^ 0x2);
        chars[18] = (char) (chars[7] ^ 0x12);
        chars[4] = (char) (chars[0] ^ 0xb);
        chars[5] = (char) (chars[18] ^ 0x10);
        chars[13] = (char) (chars[17] ^ 0x11);
        chars[15] = (char) (chars[1] ^ 0x0);
        chars[11] = (char) (chars[17] ^ 0xa);
        return chars;
    }

    /**
     * Builds the twenty-three-character service name used by getDefaultGrsUrl. Index 11 is seeded
     * from the caller's value and the others follow in dependency order, ending with index 13.
     */
    private static char[] buildDefaultServiceName(int seed) {
        char[] chars = new char[23];
        chars[11] = (char) (0xfffff24a ^ seed);
        chars[3] = (char) (chars[11] ^ 0x46);
        chars[21] = (char) (chars[3] ^ 0x41);
        chars[7] = (char) (chars[21] ^ 0x18);
        chars[2] = (char) (chars[7] ^ 0x1a);
        chars[18] = (char) (chars[7] ^ 0x16);
        chars[10] = (char) (chars[2] ^ 0x43);
        chars[5] = (char) (chars[7] ^ 0x2);
        chars[17] = (char) (chars[7] ^ 0x14);
        chars[8] = (char) (chars[5] ^ 0x10);
        chars[20] = (char) (chars[21] ^ 0x6);
        chars[16] = (char) (chars[2] ^ 0x2);
        chars[4] = (char) (chars[16] ^ 0x7);
        chars[6] = (char) (chars[4] ^ 0x9);
        chars[1] = (char) (chars[10] ^ 0x41);
        chars[15] = (char) (chars[8] ^ 0x9);
        chars[12] = (char) (chars[17] ^ 0xe);
        chars[9] = (char) (chars[16] ^ 0x6);
        chars[0] = (char) (chars[8] ^ 0x6);
        chars[14] = (char) (chars[10] ^ 0x0);
        chars[22] = (char) (chars[1] ^ 0x1);
        chars[19] = (char) (chars[12] ^ 0x19);
        chars[13] = (char) (chars[15] ^ 0x1f);
        return chars;
    }
}
