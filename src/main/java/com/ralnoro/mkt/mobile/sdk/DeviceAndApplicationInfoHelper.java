/*
 * Gathers device, network, screen, locale and session attributes into a string-to-string map for
 * the SDK. collectDeviceInfo fills the static infoCache on its first call with values it reads
 * once: OS release, model and manufacturer, and, when a Context is given, carrier, country and
 * network codes, a device type chosen by screen diagonal, and screen size. On every call it then
 * copies that cache and adds the locale language, the device id from SASCollector and a
 * first-session flag, which it clears in the session data. getCachedInfo reads one cache entry, or
 * returns a fixed default until collectDeviceInfo has run once. Map keys, several values and all
 * log messages are assembled at runtime from XOR-linked character arrays.
 */
package com.ralnoro.mkt.mobile.sdk;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only static state and static methods, so every caller in the process shares the same
 * cache.
 */
public class DeviceAndApplicationInfoHelper {

    /**
     * Tag passed to every SLog call in this class.
     */
    private static final String LOG_TAG = DeviceAndApplicationInfoHelper.class.getSimpleName();
    /**
     * Null until the first collectDeviceInfo call creates it, and nothing in this class sets it
     * back to null. It then holds the entries gathered on that first call. Later calls never write
     * to it, because their per-call entries go to a copy.
     */
    private static Map<String, String> infoCache;

    /**
     * Returns one value from the static cache. Its result depends on call order: before
     * collectDeviceInfo has built the cache it returns a fixed seven-character string, and
     * afterwards it returns whatever the cache holds under a fifteen-character key.
     */
    public static String getCachedInfo() {
        // A null cache means collectDeviceInfo has not run yet, so the fallback string is returned
        // instead of touching the map.
        if (infoCache == null) {
            // One slot is seeded from the XOR of two constants, and each later slot is the XOR of
            // a slot already set with a small offset. A slot read before it is assigned would
            // still be zero, so the order of these assignments is part of the result.
            char[] defaultValueChars = new char[7];
            defaultValueChars[4] = (char) (0x6080 ^ 0x60ef);
            defaultValueChars[1] = (char) (defaultValueChars[4] ^ 1);
            defaultValueChars[3] = (char) (defaultValueChars[1] ^ 0x1c);
            defaultValueChars[0] = (char) (defaultValueChars[4] ^ 0x2e);
            defaultValueChars[5] = (char) (defaultValueChars[1] ^ 7);
            defaultValueChars[6] = (char) (defaultValueChars[3] ^ 0x16);
            defaultValueChars[2] = (char) (defaultValueChars[5] ^ 0xd);
            // intern() returns the pooled copy of the string. Callers comparing with equals are
            // unaffected; only reference comparison would notice.
            return new String(defaultValueChars).intern();
        }

        // The lookup key is rebuilt on each call rather than kept in a field, using the same
        // slot-by-slot XOR scheme.
        char[] cachedInfoKeyChars = new char[15];
        cachedInfoKeyChars[1] = (char) (0x63df ^ 0x63b0);
        cachedInfoKeyChars[0] = (char) (cachedInfoKeyChars[1] ^ 2);
        cachedInfoKeyChars[8] = (char) (cachedInfoKeyChars[0] ^ 1);
        cachedInfoKeyChars[9] = (char) (cachedInfoKeyChars[0] ^ 0xc);
        cachedInfoKeyChars[11] = (char) (cachedInfoKeyChars[0] ^ 0xb);
        cachedInfoKeyChars[7] = (char) (cachedInfoKeyChars[0] ^ 0x1d);
        cachedInfoKeyChars[6] = (char) (cachedInfoKeyChars[1] ^ 0x30);
        cachedInfoKeyChars[14] = (char) (cachedInfoKeyChars[0] ^ 0);
        cachedInfoKeyChars[2] = (char) (cachedInfoKeyChars[14] ^ 0xf);
        cachedInfoKeyChars[4] = (char) (cachedInfoKeyChars[11] ^ 0xa);
        cachedInfoKeyChars[5] = (char) (cachedInfoKeyChars[7] ^ 0x15);
        cachedInfoKeyChars[3] = (char) (cachedInfoKeyChars[5] ^ 0xc);
        cachedInfoKeyChars[12] = (char) (cachedInfoKeyChars[4] ^ 3);
        cachedInfoKeyChars[10] = (char) (cachedInfoKeyChars[9] ^ 0x15);
        cachedInfoKeyChars[13] = (char) (cachedInfoKeyChars[6] ^ 0x2d);
        // HashMap.get gives null when the key is absent. Once the cache exists, a missing entry
        // therefore yields null rather than the seven-character default above.
        return infoCache.get(new String(cachedInfoKeyChars).intern());
    }

    /*
    Static device information is cached once in infoCache; the session fields are added
    to a fresh copy of it on every call.
    */
    public static Map<String, String> collectDeviceInfo(Context context) {
        // The cache is built only once, so whatever the first call sees fixes the static entries
        // for the life of the class. If that first call passes a null context, the carrier,
        // network-code, device-type and screen entries are never added, even when later calls
        // supply a context.
        if (infoCache == null) {
            // The map is created before any entry is computed, so a failure further down still
            // leaves a non-null, partly filled cache that later calls will not refill.
            infoCache = new HashMap<String, String>();
            // Builds the text of the warning logged when the cache is first filled. The two seed
            // constants share their high bits, so those bits cancel and only the low bits decide
            // the first character.
            char[] messageChars = new char[15];
            messageChars[11] = (char) (0xffffd84c ^ 0xffffd876);
            messageChars[7] = (char) (messageChars[11] ^ 0x49);
            messageChars[12] = (char) (messageChars[11] ^ 0x1a);
            messageChars[5] = (char) (messageChars[11] ^ 0x5f);
            messageChars[1] = (char) (messageChars[7] ^ 0x37);
            messageChars[13] = (char) (messageChars[11] ^ 0x1f);
            messageChars[2] = (char) (messageChars[12] ^ 0x6b);
            messageChars[10] = (char) (messageChars[5] ^ 0xb);
            messageChars[8] = (char) (messageChars[2] ^ 0x22);
            messageChars[14] = (char) (messageChars[7] ^ 0);
            messageChars[0] = (char) (messageChars[12] ^ 0x73);
            messageChars[4] = (char) (messageChars[5] ^ 0x33);
            messageChars[9] = (char) (messageChars[2] ^ 0x24);
            messageChars[6] = (char) (messageChars[12] ^ 0x52);
            messageChars[3] = (char) (messageChars[7] ^ 0x53);
            String message = new String(messageChars).intern();
            // One-element argument array passed to SLog.warn together with the message.
            Object[] messageArgs = new Object[1];
            // The seed is a constant int expression whose terms stay inside the int range, so
            // nothing overflows. buildChars keeps only the low 16 bits of its XOR with the seed.
            char[] loggedValueChars = buildChars(1022350449 - 20368946 - 31);
            // The assignment expression stores the built string in the argument array and in
            // loggedValue at once. The value that is logged is therefore the same one cached a few
            // lines below.
            String loggedValue = (String) (messageArgs[0] = new String(loggedValueChars).intern());
            // This warning is logged once per cache build, not on every collectDeviceInfo call.
            SLog.warn(LOG_TAG, message, messageArgs);

            // Key under which the logged value is cached. Its slots are filled by the same kind of
            // XOR chain, seeded from two constants whose high bits cancel.
            char[] loggedKeyChars = new char[18];
            loggedKeyChars[8] = (char) (0xffffdbd2 ^ 0xffffdbb6);
            loggedKeyChars[0] = (char) (loggedKeyChars[8] ^ 9);
            loggedKeyChars[2] = (char) (loggedKeyChars[0] ^ 0xf);
            loggedKeyChars[4] = (char) (loggedKeyChars[2] ^ 0xe);
            loggedKeyChars[13] = (char) (loggedKeyChars[0] ^ 0x1f);
            loggedKeyChars[1] = (char) (loggedKeyChars[0] ^ 2);
            loggedKeyChars[9] = (char) (loggedKeyChars[8] ^ 0xf);
            loggedKeyChars[5] = (char) (loggedKeyChars[2] ^ 7);
            loggedKeyChars[17] = (char) (loggedKeyChars[9] ^ 5);
            loggedKeyChars[16] = (char) (loggedKeyChars[8] ^ 0xb);
            loggedKeyChars[12] = (char) (loggedKeyChars[5] ^ 0);
            loggedKeyChars[6] = (char) (loggedKeyChars[5] ^ 0x3a);
            loggedKeyChars[10] = (char) (loggedKeyChars[13] ^ 0x2d);
            loggedKeyChars[11] = (char) (loggedKeyChars[9] ^ 0x1d);
            loggedKeyChars[7] = (char) (loggedKeyChars[0] ^ 0x1e);
            loggedKeyChars[14] = (char) (loggedKeyChars[6] ^ 0x2c);
            loggedKeyChars[15] = (char) (loggedKeyChars[1] ^ 6);
            loggedKeyChars[3] = (char) (loggedKeyChars[4] ^ 5);
            // First cache entry. It is added whether or not a context was passed.
            infoCache.put(new String(loggedKeyChars).intern(), loggedValue);

            // Builds a fifteen-character key and, below, a seven-character value; both lengths
            // match those used by getCachedInfo.
            char[] cachedInfoKeyChars = new char[15];
            cachedInfoKeyChars[1] = (char) (0xffff8e1d ^ 0xffff8e72);
            cachedInfoKeyChars[9] = (char) (cachedInfoKeyChars[1] ^ 0xe);
            cachedInfoKeyChars[10] = (char) (cachedInfoKeyChars[1] ^ 0x1b);
            cachedInfoKeyChars[13] = (char) (cachedInfoKeyChars[10] ^ 6);
            cachedInfoKeyChars[6] = (char) (cachedInfoKeyChars[1] ^ 0x30);
            cachedInfoKeyChars[5] = (char) (cachedInfoKeyChars[10] ^ 0x11);
            cachedInfoKeyChars[7] = (char) (cachedInfoKeyChars[9] ^ 0x11);
            cachedInfoKeyChars[4] = (char) (cachedInfoKeyChars[10] ^ 0x18);
            cachedInfoKeyChars[8] = (char) (cachedInfoKeyChars[6] ^ 0x33);
            cachedInfoKeyChars[14] = (char) (cachedInfoKeyChars[4] ^ 1);
            cachedInfoKeyChars[3] = (char) (cachedInfoKeyChars[4] ^ 5);
            cachedInfoKeyChars[12] = (char) (cachedInfoKeyChars[7] ^ 0x1f);
            cachedInfoKeyChars[11] = (char) (cachedInfoKeyChars[12] ^ 9);
            cachedInfoKeyChars[0] = (char) (cachedInfoKeyChars[14] ^ 0);
            cachedInfoKeyChars[2] = (char) (cachedInfoKeyChars[9] ^ 3);
            String cachedInfoKey = new String(cachedInfoKeyChars).intern();
            char[] cachedInfoValueChars = new char[7];
            // Both seed constants have all high bits set, so the XOR clears them and leaves a
            // small character code as the first slot.
            cachedInfoValueChars[4] = (char) (0xffffffd5 ^ 0xffffffba);
            cachedInfoValueChars[5] = (char) (cachedInfoValueChars[4] ^ 6);
            cachedInfoValueChars[1] = (char) (cachedInfoValueChars[5] ^ 7);
            cachedInfoValueChars[2] = (char) (cachedInfoValueChars[1] ^ 0xa);
            cachedInfoValueChars[3] = (char) (cachedInfoValueChars[2] ^ 0x16);
            cachedInfoValueChars[6] = (char) (cachedInfoValueChars[1] ^ 0xa);
            cachedInfoValueChars[0] = (char) (cachedInfoValueChars[6] ^ 0x25);
            // Second constant entry. Like the one at 104, it does not depend on the device or the
            // context.
            infoCache.put(cachedInfoKey, new String(cachedInfoValueChars).intern());

            //get system version
            char[] releaseKeyChars = new char[23];
            // Key for the OS release string. The seed comes from slot 6, and the other 22 slots
            // are derived from it through chains of earlier slots.
            releaseKeyChars[6] = (char) (0xffffae74 ^ 0xffffae2b);
            releaseKeyChars[12] = (char) (releaseKeyChars[6] ^ 0x30);
            releaseKeyChars[17] = (char) (releaseKeyChars[6] ^ 0x3a);
            releaseKeyChars[9] = (char) (releaseKeyChars[6] ^ 0x3e);
            releaseKeyChars[20] = (char) (releaseKeyChars[9] ^ 8);
            releaseKeyChars[13] = (char) (releaseKeyChars[9] ^ 0x13);
            releaseKeyChars[22] = (char) (releaseKeyChars[13] ^ 0x1c);
            releaseKeyChars[14] = (char) (releaseKeyChars[20] ^ 4);
            releaseKeyChars[10] = (char) (releaseKeyChars[14] ^ 0x19);
            releaseKeyChars[5] = (char) (releaseKeyChars[13] ^ 0x17);
            releaseKeyChars[3] = (char) (releaseKeyChars[14] ^ 4);
            releaseKeyChars[2] = (char) (releaseKeyChars[22] ^ 0xc);
            releaseKeyChars[11] = (char) (releaseKeyChars[17] ^ 3);
            releaseKeyChars[15] = (char) (releaseKeyChars[11] ^ 0x39);
            releaseKeyChars[19] = (char) (releaseKeyChars[3] ^ 0x1a);
            releaseKeyChars[4] = (char) (releaseKeyChars[12] ^ 3);
            releaseKeyChars[21] = (char) (releaseKeyChars[11] ^ 9);
            releaseKeyChars[8] = (char) (releaseKeyChars[11] ^ 0xa);
            releaseKeyChars[7] = (char) (releaseKeyChars[19] ^ 3);
            releaseKeyChars[1] = (char) (releaseKeyChars[10] ^ 0x1b);
            releaseKeyChars[16] = (char) (releaseKeyChars[21] ^ 0x19);
            releaseKeyChars[18] = (char) (releaseKeyChars[16] ^ 4);
            releaseKeyChars[0] = (char) (releaseKeyChars[20] ^ 4);
            // Build.VERSION.RELEASE is the user-visible Android version string. It is stored as
            // reported, without parsing.
            infoCache.put(new String(releaseKeyChars).intern(), android.os.Build.VERSION.RELEASE);

            // Key for the device model. Several slots reuse slot 18 or slot 0 with different
            // offsets, so changing one seed changes most of the key.
            char[] modelKeyChars = new char[19];
            modelKeyChars[18] = (char) (0xffffde5a ^ 0xffffde36);
            modelKeyChars[16] = (char) (modelKeyChars[18] ^ 8);
            modelKeyChars[0] = (char) (modelKeyChars[16] ^ 9);
            modelKeyChars[13] = (char) (modelKeyChars[0] ^ 0x32);
            modelKeyChars[10] = (char) (modelKeyChars[18] ^ 5);
            modelKeyChars[7] = (char) (modelKeyChars[0] ^ 9);
            modelKeyChars[17] = (char) (modelKeyChars[18] ^ 9);
            modelKeyChars[2] = (char) (modelKeyChars[16] ^ 6);
            modelKeyChars[4] = (char) (modelKeyChars[18] ^ 0);
            modelKeyChars[14] = (char) (modelKeyChars[0] ^ 0);
            modelKeyChars[11] = (char) (modelKeyChars[13] ^ 0x3c);
            modelKeyChars[5] = (char) (modelKeyChars[18] ^ 9);
            modelKeyChars[3] = (char) (modelKeyChars[17] ^ 0xc);
            modelKeyChars[9] = (char) (modelKeyChars[7] ^ 0x12);
            modelKeyChars[8] = (char) (modelKeyChars[18] ^ 9);
            modelKeyChars[6] = (char) (modelKeyChars[0] ^ 0x32);
            modelKeyChars[1] = (char) (modelKeyChars[16] ^ 0xb);
            modelKeyChars[15] = (char) (modelKeyChars[18] ^ 3);
            modelKeyChars[12] = (char) (modelKeyChars[15] ^ 0xa);
            // Build.MODEL is stored as reported by the platform.
            infoCache.put(new String(modelKeyChars).intern(), android.os.Build.MODEL);

            // Key for the manufacturer entry, built by the same slot-by-slot XOR scheme.
            char[] manufacturerKeyChars = new char[17];
            manufacturerKeyChars[10] = (char) (0x599d ^ 0x59f4);
            manufacturerKeyChars[16] = (char) (manufacturerKeyChars[10] ^ 0xe);
            manufacturerKeyChars[1] = (char) (manufacturerKeyChars[16] ^ 8);
            manufacturerKeyChars[13] = (char) (manufacturerKeyChars[16] ^ 0x38);
            manufacturerKeyChars[15] = (char) (manufacturerKeyChars[10] ^ 0xf);
            manufacturerKeyChars[11] = (char) (manufacturerKeyChars[16] ^ 4);
            manufacturerKeyChars[8] = (char) (manufacturerKeyChars[16] ^ 2);
            manufacturerKeyChars[2] = (char) (manufacturerKeyChars[8] ^ 7);
            manufacturerKeyChars[4] = (char) (manufacturerKeyChars[16] ^ 0xb);
            manufacturerKeyChars[0] = (char) (manufacturerKeyChars[8] ^ 8);
            manufacturerKeyChars[5] = (char) (manufacturerKeyChars[15] ^ 3);
            manufacturerKeyChars[7] = (char) (manufacturerKeyChars[5] ^ 1);
            manufacturerKeyChars[14] = (char) (manufacturerKeyChars[8] ^ 8);
            manufacturerKeyChars[6] = (char) (manufacturerKeyChars[5] ^ 0x3a);
            manufacturerKeyChars[12] = (char) (manufacturerKeyChars[6] ^ 0x3a);
            manufacturerKeyChars[3] = (char) (manufacturerKeyChars[2] ^ 0xb);
            manufacturerKeyChars[9] = (char) (manufacturerKeyChars[1] ^ 0x19);
            // Build.MANUFACTURER is stored as reported. This is the last entry that does not need
            // a context.
            infoCache.put(new String(manufacturerKeyChars).intern(), android.os.Build.MANUFACTURER);
            // Everything in this branch needs system services and so runs only with a Context.
            // Without one, the cache holds just the two constant entries and the three
            // Build-derived entries.
            if (null != context) {

                // this string is both the telephony service name and the default device type
                char[] serviceChars = new char[5];
                serviceChars[0] = (char) (0x5abd ^ 0x5acd);
                serviceChars[4] = (char) (serviceChars[0] ^ 0x15);
                serviceChars[3] = (char) (serviceChars[4] ^ 0xb);
                serviceChars[2] = (char) (serviceChars[4] ^ 0xa);
                serviceChars[1] = (char) (serviceChars[2] ^ 7);
                // deviceType starts as this service-name string and is replaced only when the
                // screen diagonal reaches the large-device threshold below.
                String deviceType = new String(serviceChars).intern();
                // getSystemService returns an Object, so the result is cast. A null return skips
                // all carrier and network-code entries but still lets the screen section run.
                TelephonyManager manager = (TelephonyManager) context.getSystemService(deviceType);
                if (manager != null) {
                    // The carrier name is stored only when it is non-null and non-empty, so a
                    // device without a registered network gets no carrier entry at all rather than
                    // an empty one.
                    String carrierName = manager.getNetworkOperatorName();
                    if (carrierName != null && carrierName.length() > 0) {
                        char[] carrierKeyChars = new char[19];
                        carrierKeyChars[3] = (char) (0xffffe1d5 ^ 0xffffe1bc);
                        carrierKeyChars[14] = (char) (carrierKeyChars[3] ^ 0x36);
                        carrierKeyChars[17] = (char) (carrierKeyChars[3] ^ 4);
                        carrierKeyChars[12] = (char) (carrierKeyChars[14] ^ 0x3a);
                        carrierKeyChars[1] = (char) (carrierKeyChars[17] ^ 2);
                        carrierKeyChars[15] = (char) (carrierKeyChars[12] ^ 0xb);
                        carrierKeyChars[10] = (char) (carrierKeyChars[15] ^ 0x1c);
                        carrierKeyChars[11] = (char) (carrierKeyChars[1] ^ 6);
                        carrierKeyChars[7] = (char) (carrierKeyChars[15] ^ 0xd);
                        carrierKeyChars[2] = (char) (carrierKeyChars[12] ^ 7);
                        carrierKeyChars[4] = (char) (carrierKeyChars[12] ^ 9);
                        carrierKeyChars[9] = (char) (carrierKeyChars[12] ^ 0x17);
                        carrierKeyChars[0] = (char) (carrierKeyChars[1] ^ 2);
                        carrierKeyChars[5] = (char) (carrierKeyChars[9] ^ 0x17);
                        carrierKeyChars[16] = (char) (carrierKeyChars[3] ^ 8);
                        carrierKeyChars[18] = (char) (carrierKeyChars[10] ^ 0x17);
                        carrierKeyChars[8] = (char) (carrierKeyChars[18] ^ 4);
                        carrierKeyChars[13] = (char) (carrierKeyChars[5] ^ 0x17);
                        carrierKeyChars[6] = (char) (carrierKeyChars[5] ^ 0x3a);
                        // The operator name is fetched again for the stored value instead of
                        // reusing carrierName.
                        infoCache.put(new String(carrierKeyChars).intern(), manager.getNetworkOperatorName());
                    }
                    // getNetworkOperator returns the numeric operator string, with the three-digit
                    // mobile country code first and the network code after it.
                    String manNetworkOperator = manager.getNetworkOperator();
                    if (manNetworkOperator != null) {
                        // The substring calls can throw for operator strings shorter than three
                        // characters. Catching here keeps the failure from aborting the rest of
                        // the cache build, and the screen section still runs.
                        try {
                            // Example: an operator of "310260" splits into country code "310" here
                            // and network code "260" on the next line.
                            String mobileCountryCode = manNetworkOperator.substring(0, 3);
                            // substring(3) takes everything after the country code, so two- and
                            // three-digit network codes are both kept whole.
                            String mobileNetworkCode = manNetworkOperator.substring(3);

                            // For an operator of exactly three characters the country code is
                            // stored, while the network code below is empty and skipped.
                            if (mobileCountryCode != null && mobileCountryCode.length() > 0) {
                                char[] countryCodeKeyChars = new char[19];
                                countryCodeKeyChars[8] = (char) (0xffffd991 ^ 0xffffd9fe);
                                countryCodeKeyChars[2] = (char) (countryCodeKeyChars[8] ^ 0xd);
                                countryCodeKeyChars[18] = (char) (countryCodeKeyChars[8] ^ 0xa);
                                countryCodeKeyChars[1] = (char) (countryCodeKeyChars[18] ^ 0xa);
                                countryCodeKeyChars[0] = (char) (countryCodeKeyChars[1] ^ 2);
                                countryCodeKeyChars[14] = (char) (countryCodeKeyChars[1] ^ 0x30);
                                countryCodeKeyChars[4] = (char) (countryCodeKeyChars[8] ^ 3);
                                countryCodeKeyChars[11] = (char) (countryCodeKeyChars[1] ^ 0x1b);
                                countryCodeKeyChars[17] = (char) (countryCodeKeyChars[4] ^ 8);
                                countryCodeKeyChars[13] = (char) (countryCodeKeyChars[17] ^ 0x1d);
                                countryCodeKeyChars[9] = (char) (countryCodeKeyChars[11] ^ 1);
                                countryCodeKeyChars[10] = (char) (countryCodeKeyChars[11] ^ 0x1a);
                                countryCodeKeyChars[7] = (char) (countryCodeKeyChars[9] ^ 0x16);
                                countryCodeKeyChars[5] = (char) (countryCodeKeyChars[0] ^ 8);
                                countryCodeKeyChars[12] = (char) (countryCodeKeyChars[13] ^ 0xb);
                                countryCodeKeyChars[15] = (char) (countryCodeKeyChars[10] ^ 0xd);
                                countryCodeKeyChars[6] = (char) (countryCodeKeyChars[9] ^ 0x2a);
                                countryCodeKeyChars[16] = (char) (countryCodeKeyChars[12] ^ 0x1d);
                                countryCodeKeyChars[3] = (char) (countryCodeKeyChars[18] ^ 0xc);
                                // Country code entry, stored only when the split succeeded.
                                infoCache.put(new String(countryCodeKeyChars).intern(), mobileCountryCode);
                            }
                            // Example: "310" gives an empty string here, so only the country code
                            // is cached, while "31" throws in the split above and neither entry is
                            // written.
                            if (mobileNetworkCode != null && mobileNetworkCode.length() > 0) {
                                char[] networkCodeKeyChars = new char[19];
                                networkCodeKeyChars[13] = (char) (0x3d6c ^ 0x3d07);
                                networkCodeKeyChars[18] = (char) (networkCodeKeyChars[13] ^ 0xe);
                                networkCodeKeyChars[7] = (char) (networkCodeKeyChars[13] ^ 5);
                                networkCodeKeyChars[14] = (char) (networkCodeKeyChars[7] ^ 0x31);
                                networkCodeKeyChars[8] = (char) (networkCodeKeyChars[13] ^ 0xe);
                                networkCodeKeyChars[5] = (char) (networkCodeKeyChars[8] ^ 0);
                                networkCodeKeyChars[10] = (char) (networkCodeKeyChars[5] ^ 0x12);
                                networkCodeKeyChars[4] = (char) (networkCodeKeyChars[10] ^ 0x1b);
                                networkCodeKeyChars[9] = (char) (networkCodeKeyChars[4] ^ 0x18);
                                networkCodeKeyChars[6] = (char) (networkCodeKeyChars[10] ^ 0x28);
                                networkCodeKeyChars[15] = (char) (networkCodeKeyChars[10] ^ 0x14);
                                networkCodeKeyChars[16] = (char) (networkCodeKeyChars[18] ^ 0xa);
                                networkCodeKeyChars[12] = (char) (networkCodeKeyChars[13] ^ 0x19);
                                networkCodeKeyChars[1] = (char) (networkCodeKeyChars[9] ^ 0x1b);
                                networkCodeKeyChars[17] = (char) (networkCodeKeyChars[9] ^ 0x10);
                                networkCodeKeyChars[3] = (char) (networkCodeKeyChars[14] ^ 0x36);
                                networkCodeKeyChars[11] = (char) (networkCodeKeyChars[14] ^ 0x30);
                                networkCodeKeyChars[2] = (char) (networkCodeKeyChars[1] ^ 0xd);
                                networkCodeKeyChars[0] = (char) (networkCodeKeyChars[15] ^ 0xe);
                                // Network code entry. With the country code, it reflects the
                                // network registered when the cache was built.
                                infoCache.put(new String(networkCodeKeyChars).intern(), mobileNetworkCode);
                            }
                        } catch (Exception e) {
                            // Message for a failed split. The raw operator string is appended to
                            // it, so an empty or short value shows up in the log.
                            char[] errorChars = new char[26];
                            errorChars[6] = (char) (0x32e1 ^ 0x3285);
                            errorChars[11] = (char) (errorChars[6] ^ 0x13);
                            errorChars[2] = (char) (errorChars[6] ^ 0x12);
                            errorChars[18] = (char) (errorChars[6] ^ 1);
                            errorChars[8] = (char) (errorChars[18] ^ 0xb);
                            errorChars[23] = (char) (errorChars[6] ^ 0x16);
                            errorChars[19] = (char) (errorChars[11] ^ 5);
                            errorChars[16] = (char) (errorChars[23] ^ 0x1d);
                            errorChars[0] = (char) (errorChars[18] ^ 0x2c);
                            errorChars[7] = (char) (errorChars[16] ^ 0x4f);
                            errorChars[22] = (char) (errorChars[19] ^ 0x1d);
                            errorChars[24] = (char) (errorChars[2] ^ 0x4c);
                            errorChars[25] = (char) (errorChars[0] ^ 0x69);
                            errorChars[13] = (char) (errorChars[18] ^ 0x17);
                            errorChars[5] = (char) (errorChars[2] ^ 0x1f);
                            errorChars[17] = (char) (errorChars[2] ^ 6);
                            errorChars[12] = (char) (errorChars[13] ^ 0x1d);
                            errorChars[3] = (char) (errorChars[22] ^ 0xe);
                            errorChars[21] = (char) (errorChars[8] ^ 0x1a);
                            errorChars[15] = (char) (errorChars[8] ^ 0x4e);
                            errorChars[9] = (char) (errorChars[24] ^ 0x5f);
                            errorChars[20] = (char) (errorChars[7] ^ 0x41);
                            errorChars[10] = (char) (errorChars[23] ^ 6);
                            errorChars[4] = (char) (errorChars[16] ^ 3);
                            errorChars[14] = (char) (errorChars[16] ^ 4);
                            errorChars[1] = (char) (errorChars[13] ^ 0x1c);
                            // Logged at notice level. The exception itself is not logged or
                            // rethrown.
                            SLog.notice(LOG_TAG, new String(errorChars).intern() + manNetworkOperator);
                        }
                    }
                }

                //screen size
                char[] windowServiceChars = new char[6];
                // Name of the window system service, used to get the default display.
                windowServiceChars[2] = (char) (0x2c07 ^ 0x2c69);
                windowServiceChars[5] = (char) (windowServiceChars[2] ^ 0x19);
                windowServiceChars[1] = (char) (windowServiceChars[5] ^ 0x1e);
                windowServiceChars[0] = (char) (windowServiceChars[5] ^ 0);
                windowServiceChars[3] = (char) (windowServiceChars[0] ^ 0x13);
                windowServiceChars[4] = (char) (windowServiceChars[5] ^ 0x18);
                // The cast and the getDefaultDisplay call below assume the service is present;
                // unlike the telephony service, there is no null check here.
                WindowManager wm = (WindowManager) context.getSystemService(new String(windowServiceChars).intern());
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                // getSize fills the Point with the display size in pixels. Those numbers become
                // the stored width and height, while the metrics below are used only for the
                // diagonal.
                display.getSize(size);
                DisplayMetrics metrics = new DisplayMetrics();
                // getMetrics supplies pixel counts and the physical dots per inch on each axis,
                // which are needed to turn pixels into inches.
                display.getMetrics(metrics);
                // heightPixels is an int and ydpi a float, so this is float division giving inches
                // along each axis. A dpi of zero yields Infinity, not an exception, which the
                // comparison below counts as large; if pixels are zero too, the NaN result
                // compares false.
                float yInches = metrics.heightPixels / metrics.ydpi;
                float xInches = metrics.widthPixels / metrics.xdpi;
                // Pythagoras on the two side lengths gives the diagonal in inches, the usual way
                // screen size is quoted.
                double diagonalInches = Math.sqrt(Math.pow(yInches, 2) + Math.pow(xInches, 2));
                // Example: 1600 by 2560 pixels at 280 dpi gives 5.71 by 9.14 inches and a diagonal
                // near 10.78, so the large type is used. 1080 by 2340 at 400 dpi gives about 6.44
                // and keeps the default type.
                if (diagonalInches >= 6.5) { // 6.5inch device or bigger
                    char[] largeDeviceTypeChars = new char[6];
                    largeDeviceTypeChars[4] = (char) (0x6659 ^ 0x663c);
                    largeDeviceTypeChars[2] = (char) (largeDeviceTypeChars[4] ^ 7);
                    largeDeviceTypeChars[3] = (char) (largeDeviceTypeChars[4] ^ 9);
                    largeDeviceTypeChars[1] = (char) (largeDeviceTypeChars[2] ^ 3);
                    largeDeviceTypeChars[0] = (char) (largeDeviceTypeChars[4] ^ 0x11);
                    largeDeviceTypeChars[5] = (char) (largeDeviceTypeChars[0] ^ 0);
                    // Overwrites the default only for large screens. Smaller screens keep the
                    // telephony service-name string built earlier.
                    deviceType = new String(largeDeviceTypeChars).intern();
                }
                // Key for the device type. The entry is written on every cache build that has a
                // context, whichever type was chosen.
                char[] deviceTypeKeyChars = new char[18];
                deviceTypeKeyChars[1] = (char) (0xffffbca8 ^ 0xffffbcc7);
                deviceTypeKeyChars[5] = (char) (deviceTypeKeyChars[1] ^ 0xa);
                deviceTypeKeyChars[2] = (char) (deviceTypeKeyChars[1] ^ 0xd);
                deviceTypeKeyChars[14] = (char) (deviceTypeKeyChars[1] ^ 0x1b);
                deviceTypeKeyChars[4] = (char) (deviceTypeKeyChars[1] ^ 3);
                deviceTypeKeyChars[7] = (char) (deviceTypeKeyChars[14] ^ 0x10);
                deviceTypeKeyChars[0] = (char) (deviceTypeKeyChars[14] ^ 0x19);
                deviceTypeKeyChars[16] = (char) (deviceTypeKeyChars[5] ^ 0x15);
                deviceTypeKeyChars[13] = (char) (deviceTypeKeyChars[7] ^ 0x3b);
                deviceTypeKeyChars[11] = (char) (deviceTypeKeyChars[7] ^ 7);
                deviceTypeKeyChars[8] = (char) (deviceTypeKeyChars[0] ^ 8);
                deviceTypeKeyChars[3] = (char) (deviceTypeKeyChars[4] ^ 5);
                deviceTypeKeyChars[15] = (char) (deviceTypeKeyChars[1] ^ 0x16);
                deviceTypeKeyChars[12] = (char) (deviceTypeKeyChars[13] ^ 0x3a);
                deviceTypeKeyChars[9] = (char) (deviceTypeKeyChars[15] ^ 0xf);
                deviceTypeKeyChars[6] = (char) (deviceTypeKeyChars[12] ^ 0x3a);
                deviceTypeKeyChars[17] = (char) (deviceTypeKeyChars[12] ^ 0);
                deviceTypeKeyChars[10] = (char) (deviceTypeKeyChars[1] ^ 6);
                // Stores either the default or the large-device string as decided above.
                infoCache.put(new String(deviceTypeKeyChars).intern(), deviceType);

                // Height and width come from the Point filled by getSize, converted to decimal
                // strings. Example: a y of 2340 is stored as "2340".
                String screenHeight = Integer.toString(size.y);
                char[] heightKeyChars = new char[20];
                heightKeyChars[6] = (char) (0x35a7 ^ 0x35f8);
                heightKeyChars[4] = (char) (heightKeyChars[6] ^ 0x33);
                heightKeyChars[10] = (char) (heightKeyChars[6] ^ 0x3a);
                heightKeyChars[13] = (char) (heightKeyChars[6] ^ 0);
                heightKeyChars[11] = (char) (heightKeyChars[10] ^ 0);
                heightKeyChars[8] = (char) (heightKeyChars[4] ^ 0xf);
                heightKeyChars[12] = (char) (heightKeyChars[8] ^ 0xd);
                heightKeyChars[3] = (char) (heightKeyChars[11] ^ 0xc);
                heightKeyChars[16] = (char) (heightKeyChars[4] ^ 5);
                heightKeyChars[0] = (char) (heightKeyChars[6] ^ 0x32);
                heightKeyChars[19] = (char) (heightKeyChars[12] ^ 0x1a);
                heightKeyChars[14] = (char) (heightKeyChars[8] ^ 0xb);
                heightKeyChars[5] = (char) (heightKeyChars[19] ^ 0x11);
                heightKeyChars[17] = (char) (heightKeyChars[5] ^ 2);
                heightKeyChars[15] = (char) (heightKeyChars[5] ^ 0);
                heightKeyChars[7] = (char) (heightKeyChars[5] ^ 0x16);
                heightKeyChars[1] = (char) (heightKeyChars[17] ^ 8);
                heightKeyChars[9] = (char) (heightKeyChars[5] ^ 0x17);
                heightKeyChars[18] = (char) (heightKeyChars[17] ^ 0xf);
                heightKeyChars[2] = (char) (heightKeyChars[12] ^ 0xc);
                // Screen height entry, in pixels as reported by getSize.
                infoCache.put(new String(heightKeyChars).intern(), screenHeight);

                // Width comes from the x coordinate of the same Point, so both values describe one
                // orientation at the moment the cache was built.
                String screenWidth = Integer.toString(size.x);
                char[] widthKeyChars = new char[19];
                widthKeyChars[5] = (char) (0x598 ^ 0x5fd);
                widthKeyChars[18] = (char) (widthKeyChars[5] ^ 0xd);
                widthKeyChars[10] = (char) (widthKeyChars[18] ^ 0xd);
                widthKeyChars[8] = (char) (widthKeyChars[18] ^ 0xb);
                widthKeyChars[15] = (char) (widthKeyChars[8] ^ 0xa);
                widthKeyChars[12] = (char) (widthKeyChars[8] ^ 0xd);
                widthKeyChars[13] = (char) (widthKeyChars[8] ^ 0x3c);
                widthKeyChars[4] = (char) (widthKeyChars[8] ^ 0xf);
                widthKeyChars[0] = (char) (widthKeyChars[5] ^ 8);
                widthKeyChars[17] = (char) (widthKeyChars[13] ^ 0x2b);
                widthKeyChars[1] = (char) (widthKeyChars[12] ^ 1);
                widthKeyChars[2] = (char) (widthKeyChars[8] ^ 1);
                widthKeyChars[11] = (char) (widthKeyChars[0] ^ 8);
                widthKeyChars[7] = (char) (widthKeyChars[2] ^ 0x11);
                widthKeyChars[9] = (char) (widthKeyChars[13] ^ 0x2d);
                widthKeyChars[3] = (char) (widthKeyChars[11] ^ 0xc);
                widthKeyChars[14] = (char) (widthKeyChars[18] ^ 0x1f);
                widthKeyChars[6] = (char) (widthKeyChars[5] ^ 0x3a);
                widthKeyChars[16] = (char) (widthKeyChars[2] ^ 6);
                // Screen width entry, the last context-dependent value placed in the cache.
                infoCache.put(new String(widthKeyChars).intern(), screenWidth);
            } else {
                // Notice logged when the cache is built without a context. The cache is still
                // marked as built, so this message appears at most once.
                char[] noContextChars = new char[61];
                noContextChars[51] = (char) (0x6f18 ^ 0x6f68);
                noContextChars[28] = (char) (noContextChars[51] ^ 0x15);
                noContextChars[25] = (char) (noContextChars[28] ^ 0xa);
                noContextChars[41] = (char) (noContextChars[25] ^ 6);
                noContextChars[18] = (char) (noContextChars[25] ^ 1);
                noContextChars[19] = (char) (noContextChars[25] ^ 0xe);
                noContextChars[21] = (char) (noContextChars[19] ^ 0xd);
                noContextChars[58] = (char) (noContextChars[21] ^ 0x18);
                noContextChars[32] = (char) (noContextChars[41] ^ 4);
                noContextChars[56] = (char) (noContextChars[28] ^ 1);
                noContextChars[42] = (char) (noContextChars[21] ^ 9);
                noContextChars[45] = (char) (noContextChars[19] ^ 0xe);
                noContextChars[2] = (char) (noContextChars[28] ^ 0xb);
                noContextChars[46] = (char) (noContextChars[21] ^ 0x1e);
                noContextChars[16] = (char) (noContextChars[42] ^ 0x45);
                noContextChars[52] = (char) (noContextChars[42] ^ 9);
                noContextChars[57] = (char) (noContextChars[41] ^ 8);
                noContextChars[43] = (char) (noContextChars[19] ^ 0x13);
                noContextChars[0] = (char) (noContextChars[56] ^ 0x27);
                noContextChars[11] = (char) (noContextChars[46] ^ 0x1c);
                noContextChars[7] = (char) (noContextChars[32] ^ 0x4d);
                noContextChars[60] = (char) (noContextChars[28] ^ 0x4b);
                noContextChars[23] = (char) (noContextChars[43] ^ 0x52);
                noContextChars[37] = (char) (noContextChars[41] ^ 0xa);
                noContextChars[6] = (char) (noContextChars[16] ^ 0x54);
                noContextChars[53] = (char) (noContextChars[45] ^ 0xe);
                noContextChars[38] = (char) (noContextChars[25] ^ 0xe);
                noContextChars[33] = (char) (noContextChars[23] ^ 0x49);
                noContextChars[13] = (char) (noContextChars[7] ^ 0x4c);
                noContextChars[1] = (char) (noContextChars[52] ^ 3);
                noContextChars[31] = (char) (noContextChars[25] ^ 0x1d);
                noContextChars[24] = (char) (noContextChars[21] ^ 0x18);
                noContextChars[20] = (char) (noContextChars[41] ^ 0xb);
                noContextChars[29] = (char) (noContextChars[60] ^ 0x5a);
                noContextChars[3] = (char) (noContextChars[25] ^ 0x1b);
                noContextChars[49] = (char) (noContextChars[25] ^ 6);
                noContextChars[26] = (char) (noContextChars[45] ^ 0x4f);
                noContextChars[17] = (char) (noContextChars[29] ^ 1);
                noContextChars[47] = (char) (noContextChars[43] ^ 0x52);
                noContextChars[48] = (char) (noContextChars[25] ^ 0xb);
                noContextChars[12] = (char) (noContextChars[29] ^ 1);
                noContextChars[54] = (char) (noContextChars[17] ^ 0xc);
                noContextChars[34] = (char) (noContextChars[0] ^ 0x2d);
                noContextChars[22] = (char) (noContextChars[52] ^ 9);
                noContextChars[59] = (char) (noContextChars[25] ^ 0xe);
                noContextChars[10] = (char) (noContextChars[59] ^ 0x41);
                noContextChars[15] = (char) (noContextChars[56] ^ 0x48);
                noContextChars[40] = (char) (noContextChars[24] ^ 6);
                noContextChars[27] = (char) (noContextChars[13] ^ 8);
                noContextChars[55] = (char) (noContextChars[11] ^ 0x4e);
                noContextChars[5] = (char) (noContextChars[3] ^ 0xc);
                noContextChars[14] = (char) (noContextChars[55] ^ 0x4c);
                noContextChars[50] = (char) (noContextChars[52] ^ 0x1f);
                noContextChars[35] = (char) (noContextChars[26] ^ 0x45);
                noContextChars[30] = (char) (noContextChars[48] ^ 1);
                noContextChars[36] = (char) (noContextChars[55] ^ 0);
                noContextChars[4] = (char) (noContextChars[31] ^ 0x17);
                noContextChars[9] = (char) (noContextChars[14] ^ 0x1f);
                noContextChars[39] = (char) (noContextChars[13] ^ 0x1e);
                noContextChars[44] = (char) (noContextChars[51] ^ 0x50);
                noContextChars[8] = (char) (noContextChars[54] ^ 0x10);
                SLog.notice(LOG_TAG, new String(noContextChars).intern());
            }
        }

        // copy from infoCache to result
        Map<String, String> result = new HashMap<String, String>();
        // The copy receives every cached entry, including any partial set left by a cache build
        // that had no context.
        result.putAll(infoCache);

        // override result
        if (context != null && context.getResources() != null && context.getResources().getConfiguration() != null) {
            Locale locale = null;
            // getLocales returns the ordered locale preference list, available from API level 24.
            // Only whether it has a first element decides which branch runs.
            LocaleList localeList = context.getResources().getConfiguration().getLocales();
            if (localeList != null && localeList.size() > 0) {
                locale = localeList.get(0);
            }

            if (locale != null) {
                // The language is read from the configuration's locale field, not from the list
                // entry chosen above. getLanguageCode lowercases it and maps a null locale to an
                // empty string.
                String language = getLanguageCode(context.getResources().getConfiguration().locale);
                char[] localeKeyChars = new char[19];
                localeKeyChars[10] = (char) (0xfffff87d ^ 0xfffff822);
                localeKeyChars[7] = (char) (localeKeyChars[10] ^ 0x3e);
                localeKeyChars[15] = (char) (localeKeyChars[10] ^ 0x2a);
                localeKeyChars[18] = (char) (localeKeyChars[10] ^ 0x3a);
                localeKeyChars[6] = (char) (localeKeyChars[10] ^ 0);
                localeKeyChars[9] = (char) (localeKeyChars[6] ^ 0x2f);
                localeKeyChars[11] = (char) (localeKeyChars[18] ^ 9);
                localeKeyChars[13] = (char) (localeKeyChars[9] ^ 0x1e);
                localeKeyChars[4] = (char) (localeKeyChars[6] ^ 0x33);
                localeKeyChars[1] = (char) (localeKeyChars[18] ^ 0xa);
                localeKeyChars[17] = (char) (localeKeyChars[9] ^ 0x17);
                localeKeyChars[0] = (char) (localeKeyChars[10] ^ 0x32);
                localeKeyChars[3] = (char) (localeKeyChars[4] ^ 5);
                localeKeyChars[16] = (char) (localeKeyChars[6] ^ 0x3e);
                localeKeyChars[12] = (char) (localeKeyChars[15] ^ 0x14);
                localeKeyChars[14] = (char) (localeKeyChars[3] ^ 0xe);
                localeKeyChars[2] = (char) (localeKeyChars[13] ^ 0xc);
                localeKeyChars[5] = (char) (localeKeyChars[16] ^ 4);
                localeKeyChars[8] = (char) (localeKeyChars[1] ^ 0x1f);
                // The same language code is stored under two different keys, a nineteen-character
                // and a twenty-two-character one.
                result.put(new String(localeKeyChars).intern(), language);
                char[] languageKeyChars = new char[22];
                languageKeyChars[15] = (char) (0x162 ^ 0x103);
                languageKeyChars[1] = (char) (languageKeyChars[15] ^ 0xe);
                languageKeyChars[2] = (char) (languageKeyChars[15] ^ 3);
                languageKeyChars[6] = (char) (languageKeyChars[2] ^ 0x3d);
                languageKeyChars[20] = (char) (languageKeyChars[1] ^ 8);
                languageKeyChars[3] = (char) (languageKeyChars[20] ^ 0xe);
                languageKeyChars[18] = (char) (languageKeyChars[20] ^ 0x12);
                languageKeyChars[16] = (char) (languageKeyChars[2] ^ 0xc);
                languageKeyChars[10] = (char) (languageKeyChars[2] ^ 0xb);
                languageKeyChars[19] = (char) (languageKeyChars[2] ^ 3);
                languageKeyChars[13] = (char) (languageKeyChars[18] ^ 0x2a);
                languageKeyChars[7] = (char) (languageKeyChars[16] ^ 0xa);
                languageKeyChars[0] = (char) (languageKeyChars[6] ^ 0x32);
                languageKeyChars[5] = (char) (languageKeyChars[20] ^ 2);
                languageKeyChars[17] = (char) (languageKeyChars[2] ^ 5);
                languageKeyChars[12] = (char) (languageKeyChars[20] ^ 2);
                languageKeyChars[14] = (char) (languageKeyChars[16] ^ 2);
                languageKeyChars[9] = (char) (languageKeyChars[18] ^ 3);
                languageKeyChars[11] = (char) (languageKeyChars[10] ^ 0xa);
                languageKeyChars[21] = (char) (languageKeyChars[18] ^ 0x10);
                languageKeyChars[8] = (char) (languageKeyChars[18] ^ 0x10);
                languageKeyChars[4] = (char) (languageKeyChars[11] ^ 0xf);
                // Second copy of the language code. Both keys are refreshed on each call, so a
                // locale change shows up without rebuilding the cache.
                result.put(new String(languageKeyChars).intern(), language);
            } else {
                // Notice for a configuration whose locale list is null or empty. The result then
                // has no language entries.
                char[] noLocaleChars = new char[35];
                noLocaleChars[17] = (char) (0x5d52 ^ 0x5d3c);
                noLocaleChars[32] = (char) (noLocaleChars[17] ^ 2);
                noLocaleChars[19] = (char) (noLocaleChars[32] ^ 0x4c);
                noLocaleChars[16] = (char) (noLocaleChars[17] ^ 7);
                noLocaleChars[23] = (char) (noLocaleChars[19] ^ 0x52);
                noLocaleChars[28] = (char) (noLocaleChars[16] ^ 5);
                noLocaleChars[20] = (char) (noLocaleChars[16] ^ 0xa);
                noLocaleChars[6] = (char) (noLocaleChars[32] ^ 0x4c);
                noLocaleChars[12] = (char) (noLocaleChars[16] ^ 0x1d);
                noLocaleChars[34] = (char) (noLocaleChars[32] ^ 0x42);
                noLocaleChars[33] = (char) (noLocaleChars[16] ^ 0xc);
                noLocaleChars[5] = (char) (noLocaleChars[12] ^ 0x11);
                noLocaleChars[13] = (char) (noLocaleChars[19] ^ 0x45);
                noLocaleChars[27] = (char) (noLocaleChars[33] ^ 0x45);
                noLocaleChars[30] = (char) (noLocaleChars[34] ^ 0x4d);
                noLocaleChars[10] = (char) (noLocaleChars[34] ^ 0x4a);
                noLocaleChars[0] = (char) (noLocaleChars[17] ^ 0x3b);
                noLocaleChars[21] = (char) (noLocaleChars[33] ^ 0x10);
                noLocaleChars[22] = (char) (noLocaleChars[27] ^ 0x52);
                noLocaleChars[29] = (char) (noLocaleChars[22] ^ 0x1d);
                noLocaleChars[14] = (char) (noLocaleChars[13] ^ 0x17);
                noLocaleChars[24] = (char) (noLocaleChars[28] ^ 9);
                noLocaleChars[11] = (char) (noLocaleChars[30] ^ 6);
                noLocaleChars[3] = (char) (noLocaleChars[27] ^ 0x42);
                noLocaleChars[8] = (char) (noLocaleChars[21] ^ 0x1a);
                noLocaleChars[9] = (char) (noLocaleChars[16] ^ 0x49);
                noLocaleChars[31] = (char) (noLocaleChars[32] ^ 0xd);
                noLocaleChars[26] = (char) (noLocaleChars[34] ^ 0x5a);
                noLocaleChars[2] = (char) (noLocaleChars[11] ^ 4);
                noLocaleChars[4] = (char) (noLocaleChars[20] ^ 0xf);
                noLocaleChars[18] = (char) (noLocaleChars[8] ^ 0xa);
                noLocaleChars[7] = (char) (noLocaleChars[16] ^ 0x1d);
                noLocaleChars[25] = (char) (noLocaleChars[5] ^ 0xb);
                noLocaleChars[1] = (char) (noLocaleChars[28] ^ 2);
                noLocaleChars[15] = (char) (noLocaleChars[8] ^ 2);
                SLog.notice(LOG_TAG, new String(noLocaleChars).intern());
            }
        } else {
            // Notice for a null context, or one without resources or a configuration. The cache
            // copy is still returned with the device id and session entries added below.
            char[] noConfigurationChars = new char[57];
            noConfigurationChars[38] = (char) (0xffffa979 ^ 0xffffa915);
            noConfigurationChars[54] = (char) (noConfigurationChars[38] ^ 0x18);
            noConfigurationChars[27] = (char) (noConfigurationChars[38] ^ 9);
            noConfigurationChars[19] = (char) (noConfigurationChars[27] ^ 0x45);
            noConfigurationChars[5] = (char) (noConfigurationChars[19] ^ 0x45);
            noConfigurationChars[16] = (char) (noConfigurationChars[38] ^ 5);
            noConfigurationChars[51] = (char) (noConfigurationChars[38] ^ 0x4c);
            noConfigurationChars[46] = (char) (noConfigurationChars[38] ^ 2);
            noConfigurationChars[18] = (char) (noConfigurationChars[5] ^ 0);
            noConfigurationChars[9] = (char) (noConfigurationChars[5] ^ 0x45);
            noConfigurationChars[32] = (char) (noConfigurationChars[18] ^ 8);
            noConfigurationChars[39] = (char) (noConfigurationChars[5] ^ 4);
            noConfigurationChars[37] = (char) (noConfigurationChars[16] ^ 0);
            noConfigurationChars[4] = (char) (noConfigurationChars[46] ^ 2);
            noConfigurationChars[2] = (char) (noConfigurationChars[5] ^ 4);
            noConfigurationChars[35] = (char) (noConfigurationChars[51] ^ 0x56);
            noConfigurationChars[15] = (char) (noConfigurationChars[18] ^ 8);
            noConfigurationChars[34] = (char) (noConfigurationChars[18] ^ 4);
            noConfigurationChars[20] = (char) (noConfigurationChars[51] ^ 0x4c);
            noConfigurationChars[33] = (char) (noConfigurationChars[34] ^ 0x41);
            noConfigurationChars[28] = (char) (noConfigurationChars[9] ^ 0);
            noConfigurationChars[24] = (char) (noConfigurationChars[54] ^ 1);
            noConfigurationChars[30] = (char) (noConfigurationChars[27] ^ 0x17);
            noConfigurationChars[10] = (char) (noConfigurationChars[28] ^ 0x44);
            noConfigurationChars[45] = (char) (noConfigurationChars[19] ^ 0x4f);
            noConfigurationChars[3] = (char) (noConfigurationChars[45] ^ 0xd);
            noConfigurationChars[21] = (char) (noConfigurationChars[39] ^ 0);
            noConfigurationChars[0] = (char) (noConfigurationChars[27] ^ 0x30);
            noConfigurationChars[26] = (char) (noConfigurationChars[45] ^ 8);
            noConfigurationChars[40] = (char) (noConfigurationChars[15] ^ 0xf);
            noConfigurationChars[17] = (char) (noConfigurationChars[4] ^ 2);
            noConfigurationChars[23] = (char) (noConfigurationChars[40] ^ 5);
            noConfigurationChars[29] = (char) (noConfigurationChars[0] ^ 0x33);
            noConfigurationChars[44] = (char) (noConfigurationChars[21] ^ 2);
            noConfigurationChars[12] = (char) (noConfigurationChars[37] ^ 0x1d);
            noConfigurationChars[36] = (char) (noConfigurationChars[28] ^ 0x41);
            noConfigurationChars[50] = (char) (noConfigurationChars[30] ^ 6);
            noConfigurationChars[8] = (char) (noConfigurationChars[40] ^ 0xd);
            noConfigurationChars[48] = (char) (noConfigurationChars[18] ^ 0);
            noConfigurationChars[6] = (char) (noConfigurationChars[21] ^ 0x41);
            noConfigurationChars[22] = (char) (noConfigurationChars[20] ^ 2);
            noConfigurationChars[43] = (char) (noConfigurationChars[37] ^ 0x49);
            noConfigurationChars[7] = (char) (noConfigurationChars[24] ^ 1);
            noConfigurationChars[14] = (char) (noConfigurationChars[17] ^ 0x1c);
            noConfigurationChars[53] = (char) (noConfigurationChars[48] ^ 4);
            noConfigurationChars[13] = (char) (noConfigurationChars[38] ^ 9);
            noConfigurationChars[56] = (char) (noConfigurationChars[9] ^ 0xe);
            noConfigurationChars[55] = (char) (noConfigurationChars[44] ^ 2);
            noConfigurationChars[25] = (char) (noConfigurationChars[30] ^ 0x13);
            noConfigurationChars[47] = (char) (noConfigurationChars[24] ^ 1);
            noConfigurationChars[11] = (char) (noConfigurationChars[55] ^ 4);
            noConfigurationChars[1] = (char) (noConfigurationChars[25] ^ 0xf);
            noConfigurationChars[41] = (char) (noConfigurationChars[34] ^ 0xd);
            noConfigurationChars[49] = (char) (noConfigurationChars[7] ^ 0xc);
            noConfigurationChars[52] = (char) (noConfigurationChars[37] ^ 0xd);
            noConfigurationChars[31] = (char) (noConfigurationChars[52] ^ 0xb);
            noConfigurationChars[42] = (char) (noConfigurationChars[52] ^ 1);
            SLog.notice(LOG_TAG, new String(noConfigurationChars).intern());
        }

        // overrides
        String deviceId = SASCollector.getInstance().getDeviceId();
        char[] deviceIdKeyChars = new char[18];
        deviceIdKeyChars[12] = (char) (0x7001 ^ 0x7064);
        deviceIdKeyChars[1] = (char) (deviceIdKeyChars[12] ^ 0xa);
        deviceIdKeyChars[4] = (char) (deviceIdKeyChars[1] ^ 3);
        deviceIdKeyChars[2] = (char) (deviceIdKeyChars[12] ^ 7);
        deviceIdKeyChars[7] = (char) (deviceIdKeyChars[2] ^ 3);
        deviceIdKeyChars[6] = (char) (deviceIdKeyChars[7] ^ 0x3e);
        deviceIdKeyChars[3] = (char) (deviceIdKeyChars[1] ^ 6);
        deviceIdKeyChars[8] = (char) (deviceIdKeyChars[3] ^ 0x19);
        deviceIdKeyChars[10] = (char) (deviceIdKeyChars[1] ^ 0x30);
        deviceIdKeyChars[5] = (char) (deviceIdKeyChars[3] ^ 0xc);
        deviceIdKeyChars[11] = (char) (deviceIdKeyChars[5] ^ 0x13);
        deviceIdKeyChars[16] = (char) (deviceIdKeyChars[12] ^ 0xa);
        deviceIdKeyChars[0] = (char) (deviceIdKeyChars[5] ^ 8);
        deviceIdKeyChars[17] = (char) (deviceIdKeyChars[5] ^ 0xb);
        deviceIdKeyChars[14] = (char) (deviceIdKeyChars[7] ^ 0x12);
        deviceIdKeyChars[9] = (char) (deviceIdKeyChars[17] ^ 0x1e);
        deviceIdKeyChars[15] = (char) (deviceIdKeyChars[3] ^ 0);
        deviceIdKeyChars[13] = (char) (deviceIdKeyChars[2] ^ 0x10);
        // HashMap accepts null values, so a null device id is stored as a null entry rather than
        // being skipped.
        result.put(new String(deviceIdKeyChars).intern(), deviceId);

        // Reads the first-session flag from the shared session data. The flag is cleared below, so
        // the answer depends on how many earlier calls saw it set.
        boolean isFirstSession = InternalSingleton.getInternalInstance().getSessionData().isFirstSession();
        char[] firstSessionKeyChars = new char[13];
        firstSessionKeyChars[6] = (char) (0x1d9d ^ 0x1def);
        firstSessionKeyChars[9] = (char) (firstSessionKeyChars[6] ^ 6);
        firstSessionKeyChars[11] = (char) (firstSessionKeyChars[9] ^ 0);
        firstSessionKeyChars[1] = (char) (firstSessionKeyChars[9] ^ 0x1d);
        firstSessionKeyChars[7] = (char) (firstSessionKeyChars[11] ^ 0x2b);
        firstSessionKeyChars[5] = (char) (firstSessionKeyChars[9] ^ 0x1b);
        firstSessionKeyChars[2] = (char) (firstSessionKeyChars[9] ^ 7);
        firstSessionKeyChars[8] = (char) (firstSessionKeyChars[9] ^ 7);
        firstSessionKeyChars[4] = (char) (firstSessionKeyChars[1] ^ 0x1d);
        firstSessionKeyChars[10] = (char) (firstSessionKeyChars[1] ^ 8);
        firstSessionKeyChars[12] = (char) (firstSessionKeyChars[8] ^ 0x16);
        firstSessionKeyChars[0] = (char) (firstSessionKeyChars[7] ^ 0x29);
        firstSessionKeyChars[3] = (char) (firstSessionKeyChars[2] ^ 0x1a);
        // A single key is used for both session values; only the value written under it differs
        // between the branches.
        String key = new String(firstSessionKeyChars).intern();
        // Example: two calls in a row during a first session give the three-character value on the
        // first call and the nine-character value on the second.
        if (isFirstSession) {
            char[] firstSessionValueChars = new char[3];
            firstSessionValueChars[1] = (char) (0x2a66 ^ 0x2a03);
            firstSessionValueChars[2] = (char) (firstSessionValueChars[1] ^ 0x12);
            firstSessionValueChars[0] = (char) (firstSessionValueChars[2] ^ 0x19);
            result.put(key, new String(firstSessionValueChars).intern());
            // Clearing the flag after writing the value makes collectDeviceInfo change shared
            // session state. Calling it only to read device info still uses up the first-session
            // marker.
            InternalSingleton.getInternalInstance().getSessionData().setFirstSession(false);
        } else {
            char[] laterSessionValueChars = new char[9];
            laterSessionValueChars[3] = (char) (0x2014 ^ 0x2061);
            laterSessionValueChars[2] = (char) (laterSessionValueChars[3] ^ 1);
            laterSessionValueChars[7] = (char) (laterSessionValueChars[2] ^ 0x1a);
            laterSessionValueChars[0] = (char) (laterSessionValueChars[2] ^ 6);
            laterSessionValueChars[5] = (char) (laterSessionValueChars[3] ^ 0x1b);
            laterSessionValueChars[1] = (char) (laterSessionValueChars[7] ^ 0xb);
            laterSessionValueChars[8] = (char) (laterSessionValueChars[5] ^ 9);
            laterSessionValueChars[6] = (char) (laterSessionValueChars[8] ^ 0xe);
            laterSessionValueChars[4] = (char) (laterSessionValueChars[1] ^ 0x17);
            // Value for any session after the flag has been cleared.
            result.put(key, new String(laterSessionValueChars).intern());
        }

        // The caller gets a fresh map on each call. Session and locale entries are current, while
        // device entries reflect the first call.
        return result;
    }

    /**
     * Returns the lowercase language code of the given locale, or an empty string when the locale
     * is null, so callers never get null from it.
     */
    private static String getLanguageCode(Locale locale) {
        if (locale == null) {
            return "".intern();
        }
        // toLowerCase with no argument uses the default locale's case rules.
        String languageCode = locale.getLanguage().toLowerCase();
        return languageCode;
    }

    // Builds a six-character value from the given seed.
    private static char[] buildChars(int seed) {
        // Only slot 0 depends on the seed, and the other five slots are fixed XOR offsets from it
        // or from each other. A single seed value therefore fixes all six characters.
        char[] chars = new char[6];
        // The int XOR is narrowed to char, which keeps its low 16 bits. Seeds that differ only
        // above bit 15 give the same characters.
        chars[0] = (char) (0x611 ^ seed);
        chars[3] = (char) (chars[0] ^ 6);
        chars[1] = (char) (chars[0] ^ 0x1f);
        chars[5] = (char) (chars[1] ^ 0x1e);
        chars[2] = (char) (chars[3] ^ 0xf);
        chars[4] = (char) (chars[5] ^ 0x1e);
        // The array is returned without interning or copying; the caller wraps it in a String.
        return chars;
    }
}
