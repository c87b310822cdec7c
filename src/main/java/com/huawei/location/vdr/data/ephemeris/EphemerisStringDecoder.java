/*
 * Fetches, filters, encrypts, caches and decodes GNSS navigation data for GPS, BDS, Galileo and
 * GLONASS, and turns it into an Ephemeris. loadEphemeris is the entry point: it compares the
 * current GPS total seconds with a stored validity time from getLastValidTime. While that time has
 * not passed, it decrypts a local file, parses it with Gson and hands it to buildEphemeris;
 * otherwise it calls fetchEphemeris. fetchEphemeris is guarded by a static in-flight flag and a
 * 60-second gate, drops navigation entries whose reference time is too far from now, then stores
 * the new validity time and the encrypted response. buildEphemeris delegates to four
 * per-constellation builders, which scale raw fixed-point JSON values and pass navigation arrays
 * to EphemerisParser; JSON keys, log tags and file names are assembled at runtime by XOR chains
 * over char arrays.
 */
package com.huawei.location.vdr.data.ephemeris;

import com.google.gson.JsonSyntaxException;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.vdr.data.ephemeris.net.EphemerisResponse;
import com.huawei.riemann.gnsslocation.core.bean.eph.BdsEphemeris;
import com.huawei.riemann.gnsslocation.core.bean.eph.Ephemeris;
import com.huawei.riemann.gnsslocation.core.bean.eph.GalileoEphemeris;
import com.huawei.riemann.gnsslocation.core.bean.eph.GalileoNav;
import com.huawei.riemann.gnsslocation.core.bean.eph.GalileoTim;
import com.huawei.riemann.gnsslocation.core.bean.eph.GlonassEphemeris;
import com.huawei.riemann.gnsslocation.core.bean.eph.GlonassNav;
import com.huawei.riemann.gnsslocation.core.bean.eph.GlonassTim;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.riemann.gnsslocation.core.bean.eph.BdsIon;
import com.huawei.riemann.gnsslocation.core.bean.eph.BdsNav;
import com.huawei.riemann.gnsslocation.core.bean.eph.BdsTim;
import com.huawei.riemann.gnsslocation.core.bean.eph.GpsEphemeris;
import com.huawei.riemann.gnsslocation.core.bean.eph.GpsIon;
import com.huawei.riemann.gnsslocation.core.bean.eph.GpsNav;
import java.util.ArrayList;
import android.text.TextUtils;
import com.huawei.location.activity.model.LocationUtil2;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.grs.LocationNlpGrsHelper;
import com.huawei.location.lite.common.http.HttpClientEx;
import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;
import com.huawei.location.lite.common.http.request.BaseRequest;
import com.huawei.location.lite.common.http.request.HeadBuilder;
import com.huawei.location.lite.common.http.request.RequestJsonBody;
import com.huawei.location.lite.common.security.LocationSecurityManager;
import com.huawei.location.lite.common.util.GsonUtil;
import com.huawei.location.lite.common.util.PreferencesHelper;
import com.huawei.location.vdr.data.ephemeris.net.EphemerisRequest;
import java.util.UUID;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Instances own only an EphemerisParser. The validity time, the in-flight flag and the last fetch
 * time are static, so every instance sees and changes the same values, and two instances cannot
 * run a fetch at the same time while the flag is set.
 */
public class EphemerisStringDecoder {
    /**
     * Holds the stored validity time. It is compared against GpsWeekTime.getTotalSeconds() values
     * and assigned from earliestSuccessTime. A value of 0 or less means it has not been loaded
     * yet, and getLastValidTime then reads it from preferences.
     */
    private static long lastSyncNanos = 0;
    /**
     * Set to true just before the network request and cleared on every return path inside the
     * 60-second branch of fetchEphemeris. While it is true, fetchEphemeris returns null at once
     * without touching lastFetchTime.
     */
    private static boolean requesting = false;
    private static long lastRequestNanos;
    /**
     * Shared by all four constellation builders and by the filtering loops in fetchEphemeris,
     * which dereference it without a null check; buildEphemeris recreates it if it is null.
     */
    private EphemerisParser helper = new EphemerisParser();

    /**
     * Reads the BDS navigation JSON string and returns the array stored under a seven-character
     * key. Any JSONException, from malformed text or a missing or non-array key, is logged and
     * turned into a new empty JSONArray. Callers therefore test length() and never receive null.
     */
    private JSONArray getBdsNavArray(EphemerisResponse ephemerisResponse) {
        try {
            // The JSONObject constructor throws JSONException on malformed text, so a bad string
            // follows the same catch path as a missing key.
            JSONObject bdsNav = new JSONObject(ephemerisResponse.getBdsNav());
            // The key is built one character at a time. Slot 1 is set first and each later slot is
            // derived from a slot already set, so reordering these lines would read a slot that is
            // still zero.
            char[] keyChars = new char[7];
            keyChars[1] = (char) (0xeab ^ 0xedb);
            keyChars[0] = (char) (keyChars[1] ^ 0x15);
            keyChars[2] = (char) (keyChars[0] ^ 0xd);
            keyChars[4] = (char) (keyChars[0] ^ 0xc);
            keyChars[5] = (char) (keyChars[1] ^ 3);
            keyChars[3] = (char) (keyChars[0] ^ 0x29);
            keyChars[6] = (char) (keyChars[0] ^ 0x11);
            // getJSONArray throws JSONException rather than returning null when the key is absent
            // or holds no array, which sends control to the catch block.
            return bdsNav.getJSONArray(new String(keyChars).intern());
        } catch (JSONException e) {
            // The log text is built from a 25-character prefix followed by the exception message.
            char[] chars = new char[25];
            chars[23] = (char) (0x48eb ^ 0x4885);
            chars[0] = (char) (chars[23] ^ 9);
            chars[14] = (char) (chars[0] ^ 0x29);
            chars[17] = (char) (chars[23] ^ 0xd);
            chars[1] = (char) (chars[17] ^ 6);
            chars[13] = (char) (chars[17] ^ 0x2c);
            chars[8] = (char) (chars[14] ^ 0x38);
            chars[16] = (char) (chars[14] ^ 0x36);
            chars[4] = (char) (chars[0] ^ 3);
            chars[22] = (char) (chars[14] ^ 0x21);
            chars[20] = (char) (chars[8] ^ 2);
            chars[24] = (char) (chars[4] ^ 0x5e);
            chars[2] = (char) (chars[8] ^ 2);
            chars[11] = (char) (chars[14] ^ 4);
            chars[10] = (char) (chars[0] ^ 0x47);
            chars[3] = (char) (chars[4] ^ 0x26);
            chars[18] = (char) (chars[14] ^ 0x2b);
            chars[9] = (char) (chars[11] ^ 0x39);
            chars[7] = (char) (chars[20] ^ 0x15);
            chars[19] = (char) (chars[18] ^ 0x15);
            chars[6] = (char) (chars[22] ^ 0x21);
            chars[5] = (char) (chars[24] ^ 0x49);
            chars[15] = (char) (chars[3] ^ 7);
            chars[21] = (char) (chars[14] ^ 0x27);
            chars[12] = (char) (chars[2] ^ 0x27);
            // String concatenation turns a null exception message into the text "null", so this
            // line cannot fail on a message-less exception.
            String str = new String(chars).intern() + e.getMessage();
            char[] chars2 = new char[11];
            chars2[7] = (char) (0xffff8b8c ^ 0xffff8be5);
            chars2[9] = (char) (chars2[7] ^ 0xc);
            chars2[10] = (char) (chars2[9] ^ 0x17);
            chars2[4] = (char) (chars2[9] ^ 0x17);
            chars2[5] = (char) (chars2[4] ^ 0x1d);
            chars2[2] = (char) (chars2[5] ^ 7);
            chars2[6] = (char) (chars2[5] ^ 0x19);
            chars2[1] = (char) (chars2[4] ^ 2);
            chars2[3] = (char) (chars2[10] ^ 0x22);
            chars2[8] = (char) (chars2[3] ^ 0x34);
            chars2[0] = (char) (chars2[9] ^ 0x20);
            LogLocation.c(new String(chars2).intern(), str);
            // A fresh empty array tells fetchEphemeris that BDS data is missing, because its
            // length() check sees 0.
            return new JSONArray();
        }
    }

    /**
     * Builds the Galileo part from two JSON strings in the response: the time parameters and the
     * navigation list. Missing scalar fields default to 0. A malformed string, or a missing
     * navigation array, throws JSONException to buildEphemeris, which then abandons the whole
     * Ephemeris.
     */
    private GalileoEphemeris buildGalileoEphemeris(EphemerisResponse resp) throws JSONException, JsonSyntaxException {
        JSONObject galTim = new JSONObject(resp.getGalTim());
        GalileoTim.Builder timBuilder = GalileoTim.Builder.aGalileoTim();
        // raw values are scaled fixed-point integers
        char[] timChars = new char[2];
        // The two-character key is built with slot 1 first and slot 0 derived from it.
        timChars[1] = (char) (0xffff97f9 ^ 0xffff97c9);
        timChars[0] = (char) (timChars[1] ^ 0x51);
        // optDouble returns 0.0 when the field is absent, so a missing coefficient becomes 0.
        // Dividing by 2^35 (3.4359738368E10) turns the raw integer into its physical value: a raw
        // 34359738368 becomes 1.0, and a raw 1 becomes about 2.9e-11.
        GalileoTim.Builder timBuilder1 = timBuilder.withA0(galTim.optDouble(new String(timChars).intern(), 0.0) / 3.4359738368E10);
        char[] timChars1 = new char[2];
        timChars1[0] = (char) (0xffffeb5e ^ 0xffffeb3f);
        timChars1[1] = (char) (timChars1[0] ^ 0x50);
        // The second coefficient is scaled by 2^51 (2.251799813685248E15). A raw 2251799813685248
        // gives 1.0, and a raw 4 gives about 1.78e-15.
        GalileoTim.Builder timBuilder2 = timBuilder1.withA1(galTim.optDouble(new String(timChars1).intern(), 0.0)
                / 2.251799813685248E15);
        char[] timChars2 = new char[2];
        timChars2[0] = (char) (0x3a53 ^ 0x3a27);
        timChars2[1] = (char) (timChars2[0] ^ 0x44);
        // The reference time is copied as a raw long without scaling, and it defaults to 0 when
        // the field is absent.
        GalileoTim parseGalTim = timBuilder2.withT0(galTim.optLong(new String(timChars2).intern(), 0L)).build();
        JSONObject galNav = new JSONObject(resp.getGalNav());
        // This local alias would be null if the field were null; buildEphemeris recreates the
        // parser before it calls this method.
        EphemerisParser ephemerisParser = this.helper;
        char[] navChars = new char[7];
        navChars[5] = (char) (0xfffffbb2 ^ 0xfffffbc1);
        navChars[3] = (char) (navChars[5] ^ 0x3f);
        navChars[2] = (char) (navChars[5] ^ 0x1b);
        navChars[1] = (char) (navChars[2] ^ 0x18);
        navChars[4] = (char) (navChars[3] ^ 0x25);
        navChars[6] = (char) (navChars[1] ^ 4);
        navChars[0] = (char) (navChars[3] ^ 0x29);
        // getJSONArray is strict, so a missing navigation array aborts the Galileo build with
        // JSONException instead of producing an empty list.
        GalileoNav[] parseGalileoNavs = ephemerisParser.parseGalileoNavs(galNav.getJSONArray(new String(navChars).intern()));
        char[] chars = new char[19];
        chars[6] = (char) (0xde9 ^ 0xda8);
        chars[13] = (char) (chars[6] ^ 0x28);
        chars[11] = (char) (chars[6] ^ 0x61);
        chars[10] = (char) (chars[13] ^ 0x10);
        chars[18] = (char) (chars[11] ^ 0);
        chars[15] = (char) (chars[11] ^ 0x45);
        chars[16] = (char) (chars[13] ^ 0x49);
        chars[14] = (char) (chars[18] ^ 0x5a);
        chars[12] = (char) (chars[6] ^ 0x32);
        chars[4] = (char) (chars[12] ^ 0x12);
        chars[17] = (char) (chars[10] ^ 0x44);
        chars[1] = (char) (chars[4] ^ 0);
        chars[5] = (char) (chars[6] ^ 0x37);
        chars[9] = (char) (chars[5] ^ 0x17);
        chars[7] = (char) (chars[10] ^ 0xb);
        chars[0] = (char) (chars[12] ^ 0x14);
        chars[2] = (char) (chars[1] ^ 0xd);
        chars[8] = (char) (chars[18] ^ 0x52);
        chars[3] = (char) (chars[10] ^ 0x37);
        // The number of parsed Galileo navigation entries is appended to the log text.
        String str = new String(chars).intern() + parseGalileoNavs.length;
        char[] chars2 = new char[11];
        chars2[2] = (char) (0xffffd596 ^ 0xffffd5fe);
        chars2[8] = (char) (chars2[2] ^ 0xc);
        chars2[7] = (char) (chars2[2] ^ 1);
        chars2[9] = (char) (chars2[2] ^ 0xd);
        chars2[5] = (char) (chars2[8] ^ 0xb);
        chars2[0] = (char) (chars2[5] ^ 0x2a);
        chars2[3] = (char) (chars2[9] ^ 0x35);
        chars2[10] = (char) (chars2[9] ^ 0x17);
        chars2[6] = (char) (chars2[7] ^ 0x1f);
        chars2[4] = (char) (chars2[2] ^ 0x1a);
        chars2[1] = (char) (chars2[3] ^ 0x20);
        LogLocation.f(new String(chars2).intern(), str);
        char[] satChars = new char[9];
        satChars[6] = (char) (0x37a3 ^ 0x37c1);
        satChars[0] = (char) (satChars[6] ^ 0x11);
        satChars[7] = (char) (satChars[0] ^ 0x16);
        satChars[4] = (char) (satChars[6] ^ 0x17);
        satChars[8] = (char) (satChars[0] ^ 1);
        satChars[1] = (char) (satChars[7] ^ 4);
        satChars[3] = (char) (satChars[6] ^ 0x2c);
        satChars[5] = (char) (satChars[4] ^ 0x18);
        satChars[2] = (char) (satChars[6] ^ 0x16);
        // The satellite count comes from the navigation object and defaults to 0 when the field is
        // absent or not numeric.
        int optInt = galNav.optInt(new String(satChars).intern(), 0);
        char[] chars3 = new char[15];
        chars3[3] = (char) (0x238d ^ 0x23cf);
        chars3[13] = (char) (chars3[3] ^ 0x2c);
        chars3[7] = (char) (chars3[13] ^ 0xa);
        chars3[11] = (char) (chars3[7] ^ 0x10);
        chars3[9] = (char) (chars3[11] ^ 0x15);
        chars3[1] = (char) (chars3[13] ^ 1);
        chars3[6] = (char) (chars3[3] ^ 0x23);
        chars3[2] = (char) (chars3[7] ^ 0xa);
        chars3[5] = (char) (chars3[1] ^ 0);
        chars3[14] = (char) (chars3[11] ^ 0x10);
        chars3[0] = (char) (chars3[3] ^ 0x2c);
        chars3[4] = (char) (chars3[3] ^ 0x30);
        chars3[8] = (char) (chars3[7] ^ 7);
        chars3[12] = (char) (chars3[9] ^ 0x28);
        chars3[10] = (char) (chars3[1] ^ 0x1c);
        // The builder gets the satellite count, an indicator field (both default to 0), the parsed
        // navigation entries and the time parameters built above.
        return GalileoEphemeris.Builder.aGalileoEphemeris().withSatNumber(optInt).withNonBroadcastInd(galNav.optInt(new String(chars3).intern(), 0)).withGalileoNavs(parseGalileoNavs).withGalileoTim(parseGalTim).build();
    }

    /**
     * Builds the GLONASS part in the same way as the Galileo part, but its time block has more
     * fields: three scaled coefficients, an id, a week number and a week second. The navigation
     * array sits under a 14-character key rather than the seven-character key used for the other
     * systems.
     */
    private GlonassEphemeris buildGlonassEphemeris(EphemerisResponse resp) throws JSONException, JsonSyntaxException {
        JSONObject gloTim = new JSONObject(resp.getGloTim());
        GlonassTim.Builder timBuilder = GlonassTim.Builder.aGlonassTim();
        // raw values are scaled fixed-point integers
        char[] timChars = new char[2];
        timChars[1] = (char) (0x4a86 ^ 0x4ab6);
        timChars[0] = (char) (timChars[1] ^ 0x51);
        // The constant term uses the same 2^35 scale as Galileo, so a raw 68719476736 becomes 2.0.
        GlonassTim.Builder timBuilder1 = timBuilder.withA0(gloTim.optDouble(new String(timChars).intern(), 0.0) / 3.4359738368E10);
        char[] timChars1 = new char[2];
        timChars1[1] = (char) (0xffffdffa ^ 0xffffdfcb);
        timChars1[0] = (char) (timChars1[1] ^ 0x50);
        GlonassTim.Builder timBuilder2 = timBuilder1.withA1(gloTim.optDouble(new String(timChars1).intern(), 0.0)
                / 2.251799813685248E15);
        char[] timChars2 = new char[2];
        timChars2[1] = (char) (0xffffc7b3 ^ 0xffffc781);
        timChars2[0] = (char) (timChars2[1] ^ 0x53);
        // Dividing by 2^60 and then by 256 gives an overall scale of 2^-68. A raw value of 2^68
        // (about 2.95e20) becomes 1.0.
        GlonassTim.Builder timBuilder3 = timBuilder2.withA2(gloTim.optDouble(new String(timChars2).intern(), 0.0)
                / 1.152921504606847E18 / 256.0);
        char[] timChars3 = new char[8];
        timChars3[2] = (char) (0x6f4d ^ 0x6f3e);
        timChars3[6] = (char) (timChars3[2] ^ 0x3a);
        timChars3[0] = (char) (timChars3[6] ^ 0x2e);
        timChars3[4] = (char) (timChars3[0] ^ 0x33);
        timChars3[1] = (char) (timChars3[2] ^ 0x1d);
        timChars3[7] = (char) (timChars3[4] ^ 0x30);
        timChars3[5] = (char) (timChars3[2] ^ 0x1c);
        timChars3[3] = (char) (timChars3[1] ^ 0x1d);
        // The id is passed through as a raw int, defaulting to 0.
        GlonassTim.Builder timBuilder4 = timBuilder3.withGnssToId(gloTim.optInt(new String(timChars3).intern(), 0));
        char[] timChars4 = new char[10];
        timChars4[0] = (char) (0x2faf ^ 0x2fd8);
        timChars4[8] = (char) (timChars4[0] ^ 0x12);
        timChars4[1] = (char) (timChars4[8] ^ 0);
        timChars4[6] = (char) (timChars4[8] ^ 8);
        timChars4[2] = (char) (timChars4[1] ^ 0);
        timChars4[3] = (char) (timChars4[1] ^ 0xe);
        timChars4[4] = (char) (timChars4[6] ^ 0x23);
        timChars4[9] = (char) (timChars4[1] ^ 0x17);
        timChars4[5] = (char) (timChars4[9] ^ 7);
        timChars4[7] = (char) (timChars4[6] ^ 0xf);
        // The week number is taken raw, with no rollover handling here.
        GlonassTim.Builder timBuilder5 = timBuilder4.withWeekNumber(gloTim.optInt(new String(timChars4).intern(), 0));
        char[] timChars5 = new char[10];
        timChars5[3] = (char) (0x1154 ^ 0x113f);
        timChars5[1] = (char) (timChars5[3] ^ 0xe);
        timChars5[7] = (char) (timChars5[3] ^ 4);
        timChars5[8] = (char) (timChars5[7] ^ 1);
        timChars5[0] = (char) (timChars5[1] ^ 0x12);
        timChars5[6] = (char) (timChars5[3] ^ 8);
        timChars5[9] = (char) (timChars5[8] ^ 0xa);
        timChars5[5] = (char) (timChars5[3] ^ 0xe);
        timChars5[2] = (char) (timChars5[9] ^ 1);
        timChars5[4] = (char) (timChars5[7] ^ 0x3c);
        // The raw week-second field counts units of 16 seconds, so a raw 100 becomes 1600. The
        // multiplication is done in int.
        GlonassTim parseGloTim = timBuilder5.withWeekSecond(gloTim.optInt(new String(timChars5).intern(), 0) * 16).build();
        JSONObject gloNav = new JSONObject(resp.getGloNav());
        EphemerisParser ephemerisParser = this.helper;
        char[] navChars = new char[14];
        navChars[3] = (char) (0x2458 ^ 0x2416);
        navChars[9] = (char) (navChars[3] ^ 0x23);
        navChars[2] = (char) (navChars[9] ^ 2);
        navChars[10] = (char) (navChars[9] ^ 0x21);
        navChars[7] = (char) (navChars[10] ^ 0x38);
        navChars[1] = (char) (navChars[2] ^ 3);
        navChars[6] = (char) (navChars[10] ^ 5);
        navChars[12] = (char) (navChars[2] ^ 0x1c);
        navChars[5] = (char) (navChars[10] ^ 0x3a);
        navChars[13] = (char) (navChars[6] ^ 0x3d);
        navChars[4] = (char) (navChars[3] ^ 0x2f);
        navChars[0] = (char) (navChars[2] ^ 8);
        navChars[8] = (char) (navChars[4] ^ 4);
        navChars[11] = (char) (navChars[10] ^ 0x25);
        // The parser turns each JSON entry into one GlonassNav. getJSONArray throws if the
        // 14-character key is missing, which aborts the GLONASS build.
        GlonassNav[] parseGlonassNavs = ephemerisParser.parseGlonassNavs(gloNav.getJSONArray(new String(navChars).intern()));
        char[] chars = new char[18];
        chars[3] = (char) (0x27fd ^ 0x2793);
        chars[11] = (char) (chars[3] ^ 0x1d);
        chars[17] = (char) (chars[11] ^ 0x53);
        chars[6] = (char) (chars[3] ^ 0x1d);
        chars[0] = (char) (chars[17] ^ 0x67);
        chars[8] = (char) (chars[3] ^ 0xf);
        chars[2] = (char) (chars[3] ^ 1);
        chars[10] = (char) (chars[0] ^ 0x67);
        chars[4] = (char) (chars[3] ^ 0xf);
        chars[12] = (char) (chars[3] ^ 7);
        chars[15] = (char) (chars[8] ^ 0x41);
        chars[13] = (char) (chars[17] ^ 0x5a);
        chars[14] = (char) (chars[10] ^ 0x45);
        chars[16] = (char) (chars[11] ^ 0x4e);
        chars[1] = (char) (chars[4] ^ 0xd);
        chars[7] = (char) (chars[4] ^ 0x2f);
        chars[5] = (char) (chars[12] ^ 0x1a);
        chars[9] = (char) (chars[13] ^ 0xc);
        String str = new String(chars).intern() + parseGlonassNavs.length;
        char[] chars2 = new char[11];
        chars2[1] = (char) (0xffff8e91 ^ 0xffff8ee1);
        chars2[8] = (char) (chars2[1] ^ 0x14);
        chars2[7] = (char) (chars2[1] ^ 0x19);
        chars2[10] = (char) (chars2[7] ^ 0x1b);
        chars2[2] = (char) (chars2[7] ^ 1);
        chars2[4] = (char) (chars2[10] ^ 0);
        chars2[3] = (char) (chars2[2] ^ 0x38);
        chars2[5] = (char) (chars2[1] ^ 0x1f);
        chars2[9] = (char) (chars2[8] ^ 1);
        chars2[6] = (char) (chars2[5] ^ 0x19);
        chars2[0] = (char) (chars2[2] ^ 0x2d);
        LogLocation.f(new String(chars2).intern(), str);
        char[] satChars = new char[9];
        satChars[2] = (char) (0xffffec59 ^ 0xffffec2d);
        satChars[3] = (char) (satChars[2] ^ 0x3a);
        satChars[4] = (char) (satChars[2] ^ 1);
        satChars[6] = (char) (satChars[4] ^ 0x17);
        satChars[0] = (char) (satChars[4] ^ 6);
        satChars[1] = (char) (satChars[3] ^ 0x2f);
        satChars[7] = (char) (satChars[1] ^ 4);
        satChars[5] = (char) (satChars[7] ^ 8);
        satChars[8] = (char) (satChars[3] ^ 0x3c);
        // The satellite count defaults to 0 when absent.
        int optInt = gloNav.optInt(new String(satChars).intern(), 0);
        char[] chars3 = new char[15];
        chars3[5] = (char) (0x47b4 ^ 0x47db);
        chars3[12] = (char) (chars3[5] ^ 0x26);
        chars3[1] = (char) (chars3[5] ^ 0);
        chars3[6] = (char) (chars3[5] ^ 0xe);
        chars3[14] = (char) (chars3[12] ^ 0x2d);
        chars3[7] = (char) (chars3[1] ^ 0xb);
        chars3[4] = (char) (chars3[5] ^ 0x1d);
        chars3[11] = (char) (chars3[6] ^ 0x15);
        chars3[10] = (char) (chars3[12] ^ 0x3a);
        chars3[9] = (char) (chars3[11] ^ 0x15);
        chars3[0] = (char) (chars3[12] ^ 0x27);
        chars3[13] = (char) (chars3[1] ^ 1);
        chars3[2] = (char) (chars3[13] ^ 0);
        chars3[3] = (char) (chars3[12] ^ 0xb);
        chars3[8] = (char) (chars3[9] ^ 2);
        // The indicator field defaults to 0; the builder also gets the parsed navigation entries
        // and the time block.
        return GlonassEphemeris.Builder.aGlonassEphemeris().withSatNumber(optInt).withNonBroadcastInd(gloNav.optInt(new String(chars3).intern(), 0)).withGlonassNavs(parseGlonassNavs).withGlonassTim(parseGloTim).build();
    }

    /**
     * Returns null for a null response or when any builder throws JSONException or
     * JsonSyntaxException. The four builders run in the order GPS, BDS, Galileo, GLONASS, and the
     * first failure stops the rest, so no partial Ephemeris is ever returned. Exceptions of other
     * types are not caught here and reach the caller.
     */
    private Ephemeris buildEphemeris(EphemerisResponse ephemerisResponse) {
        char[] tagChars = new char[11];
        tagChars[9] = (char) (0x4f14 ^ 0x4f71);
        tagChars[1] = (char) (tagChars[9] ^ 0x15);
        tagChars[4] = (char) (tagChars[1] ^ 2);
        tagChars[5] = (char) (tagChars[9] ^ 0xa);
        tagChars[2] = (char) (tagChars[4] ^ 0x1a);
        tagChars[8] = (char) (tagChars[4] ^ 0x16);
        tagChars[10] = (char) (tagChars[1] ^ 2);
        tagChars[3] = (char) (tagChars[4] ^ 0x22);
        tagChars[6] = (char) (tagChars[10] ^ 4);
        tagChars[7] = (char) (tagChars[2] ^ 1);
        tagChars[0] = (char) (tagChars[4] ^ 0x37);
        // The tag is assembled before the null check so that both catch blocks can use it.
        String tag = new String(tagChars).intern();
        if (ephemerisResponse == null) {
            return null;
        }
        try {
            // Guards the four builders, which read the parser field without checking it.
            if (helper == null) {
                helper = new EphemerisParser();
            }
            // Every builder reads its JSON strings straight from the response. A malformed or
            // missing string in any constellation aborts the whole chain.
            return Ephemeris.Builder.anEphemeris().withGpsEphemeris(parseGpsEphemeris(ephemerisResponse)).withBdsEphemeris(parseBdsEphemeris(ephemerisResponse)).withGalileoEphemeris(buildGalileoEphemeris(ephemerisResponse)).withGlonassEphemeris(buildGlonassEphemeris(ephemerisResponse)).build();
        } catch (JSONException e) {
            char[] chars = new char[14];
            chars[7] = (char) (0x4f15 ^ 0x4f70);
            chars[9] = (char) (chars[7] ^ 0x11);
            chars[1] = (char) (chars[7] ^ 0x16);
            chars[3] = (char) (chars[9] ^ 0x1a);
            chars[2] = (char) (chars[3] ^ 1);
            chars[6] = (char) (chars[2] ^ 0xc);
            chars[10] = (char) (chars[9] ^ 0x1d);
            chars[8] = (char) (chars[3] ^ 0x1e);
            chars[12] = (char) (chars[1] ^ 0x1d);
            chars[11] = (char) (chars[2] ^ 0);
            chars[0] = (char) (chars[3] ^ 4);
            chars[13] = (char) (chars[2] ^ 0x55);
            chars[4] = (char) (chars[12] ^ 0x2b);
            chars[5] = (char) (chars[11] ^ 0x17);
            LogLocation.c(tag, new String(chars).intern() + e.getMessage());
            return null;
        } catch (JsonSyntaxException e2) {
            char[] chars2 = new char[17];
            chars2[16] = (char) (0x287a ^ 0x2808);
            chars2[1] = (char) (chars2[16] ^ 1);
            chars2[10] = (char) (chars2[1] ^ 0xb);
            chars2[14] = (char) (chars2[16] ^ 0);
            chars2[15] = (char) (chars2[10] ^ 0x17);
            chars2[5] = (char) (chars2[15] ^ 0x1c);
            chars2[6] = (char) (chars2[14] ^ 0xb);
            chars2[3] = (char) (chars2[15] ^ 1);
            chars2[8] = (char) (chars2[6] ^ 0xd);
            chars2[7] = (char) (chars2[5] ^ 0x1d);
            chars2[13] = (char) (chars2[14] ^ 0);
            chars2[11] = (char) (chars2[3] ^ 0x4e);
            chars2[9] = (char) (chars2[8] ^ 0x15);
            chars2[2] = (char) (chars2[13] ^ 0x1d);
            chars2[0] = (char) (chars2[14] ^ 0x18);
            chars2[12] = (char) (chars2[3] ^ 0xb);
            chars2[4] = (char) (chars2[9] ^ 0x41);
            LogLocation.c(tag, new String(chars2).intern());
            return null;
        }
    }

    /**
     * Wall-clock milliseconds of the last fetch that ended without storing new data. It starts at
     * 0, so the first call always passes the 60-second gate because currentTimeMillis() minus 0 is
     * far above 60000.
     */
    private static long lastFetchTime = 0;

    /**
     * Same pattern as getBdsNavArray, applied to the GPS navigation string, but failures are
     * logged through LogLocation.error. The empty array is created up front so the catch block can
     * return it.
     */
    private JSONArray parseGpsNavArray(EphemerisResponse response) {
        JSONArray navArray = new JSONArray();
        try {
            String navString = response.getGpsNav();
            JSONObject navJson = new JSONObject(navString);
            char[] keyChars = new char[7];
            keyChars[4] = (char) (0x3e52 ^ 0x3e3b);
            keyChars[1] = (char) (keyChars[4] ^ 0x19);
            keyChars[3] = (char) (keyChars[1] ^ 0x3c);
            keyChars[6] = (char) (keyChars[4] ^ 0x1d);
            keyChars[5] = (char) (keyChars[3] ^ 0x3f);
            keyChars[2] = (char) (keyChars[5] ^ 0x1b);
            keyChars[0] = (char) (keyChars[4] ^ 0xc);
            // The GPS navigation array sits under a seven-character key; a missing key throws
            // JSONException into the catch block.
            return navJson.getJSONArray(new String(keyChars).intern());
        } catch (JSONException e) {
            char[] messageChars = new char[25];
            messageChars[18] = (char) (0x7db2 ^ 0x7dd7);
            messageChars[5] = (char) (messageChars[18] ^ 0x16);
            messageChars[12] = (char) (messageChars[18] ^ 0x36);
            messageChars[7] = (char) (messageChars[18] ^ 4);
            messageChars[2] = (char) (messageChars[5] ^ 7);
            messageChars[13] = (char) (messageChars[18] ^ 0x2a);
            messageChars[11] = (char) (messageChars[13] ^ 5);
            messageChars[23] = (char) (messageChars[12] ^ 0x3d);
            messageChars[15] = (char) (messageChars[5] ^ 0x36);
            messageChars[16] = (char) (messageChars[2] ^ 0xc);
            messageChars[24] = (char) (messageChars[23] ^ 0x54);
            messageChars[0] = (char) (messageChars[12] ^ 0x34);
            messageChars[14] = (char) (messageChars[2] ^ 0x3a);
            messageChars[19] = (char) (messageChars[14] ^ 0x3e);
            messageChars[22] = (char) (messageChars[13] ^ 0x20);
            messageChars[9] = (char) (messageChars[0] ^ 0x14);
            messageChars[6] = (char) (messageChars[12] ^ 0x1d);
            messageChars[8] = (char) (messageChars[11] ^ 0x3c);
            messageChars[21] = (char) (messageChars[22] ^ 6);
            messageChars[17] = (char) (messageChars[24] ^ 0x59);
            messageChars[4] = (char) (messageChars[5] ^ 3);
            messageChars[20] = (char) (messageChars[24] ^ 0x4e);
            messageChars[1] = (char) (messageChars[18] ^ 0);
            messageChars[3] = (char) (messageChars[0] ^ 0x20);
            messageChars[10] = (char) (messageChars[17] ^ 0x43);
            // The exception message is appended after a 25-character prefix; a null message
            // becomes "null".
            String message = new String(messageChars).intern() + e.getMessage();
            char[] tagChars = new char[11];
            tagChars[8] = (char) (0xffffed57 ^ 0xffffed33);
            tagChars[9] = (char) (tagChars[8] ^ 1);
            tagChars[6] = (char) (tagChars[8] ^ 0x12);
            tagChars[2] = (char) (tagChars[8] ^ 0xc);
            tagChars[0] = (char) (tagChars[2] ^ 0x2d);
            tagChars[3] = (char) (tagChars[0] ^ 0x15);
            tagChars[10] = (char) (tagChars[3] ^ 0x22);
            tagChars[1] = (char) (tagChars[3] ^ 0x20);
            tagChars[5] = (char) (tagChars[6] ^ 0x19);
            tagChars[7] = (char) (tagChars[9] ^ 0xc);
            tagChars[4] = (char) (tagChars[2] ^ 0x1a);
            LogLocation.error(new String(tagChars).intern(), message);
            // The untouched empty array is returned, so callers see length 0 instead of null.
            return navArray;
        }
    }

    /**
     * Builds the GPS part from the ionosphere JSON and the navigation JSON. Both strings must be
     * valid JSON, and the navigation object must hold its array, or JSONException reaches
     * buildEphemeris. Missing scalar fields default to 0, or to false for the validity flag.
     */
    private GpsEphemeris parseGpsEphemeris(EphemerisResponse response) throws JSONException, JsonSyntaxException {
        JSONObject ionJson = new JSONObject(response.getGpsIon());
        // The keys for the first five ionosphere fields are built before the builder chain below
        // uses them.
        char[] a0KeyChars = new char[2];
        a0KeyChars[0] = (char) (0x2bf7 ^ 0x2b96);
        a0KeyChars[1] = (char) (a0KeyChars[0] ^ 0x51);
        char[] a1KeyChars = new char[2];
        a1KeyChars[1] = (char) (0xfffff350 ^ 0xfffff361);
        a1KeyChars[0] = (char) (a1KeyChars[1] ^ 0x50);
        char[] a2KeyChars = new char[2];
        a2KeyChars[1] = (char) (0x65e7 ^ 0x65d5);
        a2KeyChars[0] = (char) (a2KeyChars[1] ^ 0x53);
        char[] a3KeyChars = new char[2];
        a3KeyChars[1] = (char) (0xffffbd87 ^ 0xffffbdb4);
        a3KeyChars[0] = (char) (a3KeyChars[1] ^ 0x52);
        char[] b0KeyChars = new char[2];
        b0KeyChars[0] = (char) (0xffffbd0e ^ 0xffffbd6c);
        b0KeyChars[1] = (char) (b0KeyChars[0] ^ 0x52);
        // The raw alpha terms are divided by 2^30, 2^27, 2^24 and 2^24, and the first beta term is
        // multiplied by 2^11. For example, a raw a0 of 12 becomes about 1.12e-8, and a raw b0 of
        // 10 becomes 20480.
        GpsIon.Builder ionBuilder = GpsIon.Builder.aGpsIon()
                .withA0(ionJson.optDouble(new String(a0KeyChars).intern(), 0.0d) / 1.073741824E9d)
                .withA1(ionJson.optDouble(new String(a1KeyChars).intern(), 0.0d) / 1.34217728E8d)
                .withA2(ionJson.optDouble(new String(a2KeyChars).intern(), 0.0d) / 1.6777216E7d)
                .withA3(ionJson.optDouble(new String(a3KeyChars).intern(), 0.0d) / 1.6777216E7d)
                .withB0(ionJson.optInt(new String(b0KeyChars).intern(), 0) * 2048);

        // Keys for the last three beta terms and for the validity flag.
        char[] b1KeyChars = new char[2];
        b1KeyChars[0] = (char) (0x2575 ^ 0x2517);
        b1KeyChars[1] = (char) (b1KeyChars[0] ^ 0x53);
        char[] b2KeyChars = new char[2];
        b2KeyChars[1] = (char) (0x4e88 ^ 0x4eba);
        b2KeyChars[0] = (char) (b2KeyChars[1] ^ 0x50);
        char[] b3KeyChars = new char[2];
        b3KeyChars[1] = (char) (0xffffc7c1 ^ 0xffffc7f2);
        b3KeyChars[0] = (char) (b3KeyChars[1] ^ 0x51);
        char[] validKeyChars = new char[5];
        validKeyChars[2] = (char) (0x51 ^ 0x3d);
        validKeyChars[0] = (char) (validKeyChars[2] ^ 0x1a);
        validKeyChars[4] = (char) (validKeyChars[2] ^ 8);
        validKeyChars[1] = (char) (validKeyChars[0] ^ 0x17);
        validKeyChars[3] = (char) (validKeyChars[4] ^ 0xd);
        // The remaining beta terms are multiplied by 2^14, 2^16 and 2^16 in int arithmetic; a raw
        // b2 of -3 becomes -196608. optBoolean yields false when the validity field is missing or
        // cannot be read as a boolean.
        GpsIon gpsIon = ionBuilder.withB1(ionJson.optInt(new String(b1KeyChars).intern(), 0) * 16384)
                .withB2(ionJson.optInt(new String(b2KeyChars).intern(), 0) * 65536)
                .withB3(ionJson.optInt(new String(b3KeyChars).intern(), 0) * 65536)
                .withValid(ionJson.optBoolean(new String(validKeyChars).intern()))
                .build();
        // The navigation string is parsed separately from the ionosphere string; either can fail
        // independently with JSONException.
        JSONObject navJson = new JSONObject(response.getGpsNav());
        EphemerisParser ephemerisParser = this.helper;
        char[] navArrayKeyChars = new char[7];
        navArrayKeyChars[5] = (char) (0x7eba ^ 0x7ec9);
        navArrayKeyChars[6] = (char) (navArrayKeyChars[5] ^ 7);
        navArrayKeyChars[4] = (char) (navArrayKeyChars[6] ^ 0x1d);
        navArrayKeyChars[2] = (char) (navArrayKeyChars[6] ^ 0x1c);
        navArrayKeyChars[3] = (char) (navArrayKeyChars[2] ^ 0x24);
        navArrayKeyChars[0] = (char) (navArrayKeyChars[3] ^ 0x29);
        navArrayKeyChars[1] = (char) (navArrayKeyChars[3] ^ 0x3c);
        // The GPS navigation array is read strictly and converted by the shared parser, one GpsNav
        // per JSON entry.
        GpsNav[] gpsNavs = ephemerisParser.parseGpsNavs(navJson.getJSONArray(new String(navArrayKeyChars).intern()));
        char[] messageChars = new char[14];
        messageChars[1] = (char) (0xffffffce ^ 0xffffffbe);
        messageChars[3] = (char) (messageChars[1] ^ 0x3e);
        messageChars[6] = (char) (messageChars[1] ^ 0x50);
        messageChars[13] = (char) (messageChars[6] ^ 0);
        messageChars[12] = (char) (messageChars[13] ^ 0x1d);
        messageChars[7] = (char) (messageChars[1] ^ 3);
        messageChars[8] = (char) (messageChars[7] ^ 0x1a);
        messageChars[0] = (char) (messageChars[6] ^ 0x67);
        messageChars[4] = (char) (messageChars[3] ^ 0x2f);
        messageChars[5] = (char) (messageChars[12] ^ 0x4b);
        messageChars[2] = (char) (messageChars[12] ^ 0x4e);
        messageChars[9] = (char) (messageChars[1] ^ 0xa);
        messageChars[10] = (char) (messageChars[9] ^ 0x1f);
        messageChars[11] = (char) (messageChars[0] ^ 0x67);
        // The parsed GPS entry count is logged.
        String message = new String(messageChars).intern() + gpsNavs.length;
        char[] tagChars = new char[11];
        tagChars[0] = (char) (0x6dbb ^ 0x6dfe);
        tagChars[9] = (char) (tagChars[0] ^ 0x20);
        tagChars[2] = (char) (tagChars[9] ^ 0xd);
        tagChars[7] = (char) (tagChars[2] ^ 1);
        tagChars[1] = (char) (tagChars[2] ^ 0x18);
        tagChars[5] = (char) (tagChars[7] ^ 6);
        tagChars[10] = (char) (tagChars[5] ^ 0x1d);
        tagChars[6] = (char) (tagChars[10] ^ 4);
        tagChars[3] = (char) (tagChars[0] ^ 0x15);
        tagChars[4] = (char) (tagChars[6] ^ 4);
        tagChars[8] = (char) (tagChars[3] ^ 0x34);
        LogLocation.info(new String(tagChars).intern(), message);
        char[] satNumberKeyChars = new char[9];
        satNumberKeyChars[0] = (char) (0xffffc200 ^ 0xffffc273);
        satNumberKeyChars[8] = (char) (satNumberKeyChars[0] ^ 1);
        satNumberKeyChars[7] = (char) (satNumberKeyChars[0] ^ 0x16);
        satNumberKeyChars[4] = (char) (satNumberKeyChars[8] ^ 7);
        satNumberKeyChars[6] = (char) (satNumberKeyChars[0] ^ 0x11);
        satNumberKeyChars[3] = (char) (satNumberKeyChars[6] ^ 0x2c);
        satNumberKeyChars[2] = (char) (satNumberKeyChars[7] ^ 0x11);
        satNumberKeyChars[5] = (char) (satNumberKeyChars[8] ^ 0x1f);
        satNumberKeyChars[1] = (char) (satNumberKeyChars[5] ^ 0xc);
        // Unlike the other three systems, the GPS builder receives no indicator field, only the
        // satellite count, the navigation entries and the ionosphere block.
        return GpsEphemeris.Builder.aGpsEphemeris()
                .withSatNumber(navJson.optInt(new String(satNumberKeyChars).intern(), 0))
                .withGpsNavs(gpsNavs)
                .withGpsIon(gpsIon)
                .build();
    }

    /**
     * Builds the BDS part from three JSON strings: navigation, ionosphere and time. Unlike GPS,
     * both the ionosphere and the time data are arrays, parsed inline into one BdsIon or BdsTim
     * per entry. Any malformed string or missing array throws JSONException.
     */
    private BdsEphemeris parseBdsEphemeris(EphemerisResponse response) throws JSONException {
        JSONObject navJson = new JSONObject(response.getBdsNav());
        JSONObject ionJson = new JSONObject(response.getBdsIon());
        JSONObject timJson = new JSONObject(response.getBdsTim());
        EphemerisParser ephemerisParser = this.helper;
        // Each key helper takes a constant int seed computed with wrapping int arithmetic, and
        // only the low 16 bits of that seed affect the characters it returns.
        char[] navArrayKeyChars = bdsNavArrayKeyChars(1043857136 + 428642984 - 89);
        BdsNav[] bdsNavs = ephemerisParser.parseBdsNavs(navJson.getJSONArray(new String(navArrayKeyChars).intern()));
        char[] ionArrayKeyChars = bdsIonArrayKeyChars(339205269 - 316460726 - 69);
        // A missing ionosphere array throws JSONException here, before any entry is read.
        JSONArray ionArray = ionJson.getJSONArray(new String(ionArrayKeyChars).intern());
        ArrayList<BdsIon> ionList = new ArrayList<>();
        int ionIndex = 0;
        String a2Key;
        String a1Key;
        String a0Key;
        // The coefficient keys are rebuilt on every pass; the last ones are reused for the time parameters below.
        while (true) {
            // The loop ends only through the break below, once the index reaches the array length.
            // An empty array still runs one pass that builds the three coefficient keys.
            int length = ionArray.length();
            a2Key = new String(coefficientA2KeyChars(-45 - 1988650794 ^ 0xc20b1e3c)).intern();
            a1Key = new String(coefficientA1KeyChars(-128 - 1507495783 ^ 0x8a669156)).intern();
            a0Key = new String(coefficientA0KeyChars((0x506f62c ^ 0x40383fd8) - 116)).intern();
            if (ionIndex >= length) {
                break;
            }
            // optJSONObject returns null for an entry that is not an object, and the optDouble
            // calls below would then fail with NullPointerException, which buildEphemeris does not
            // catch.
            JSONObject ionItem = ionArray.optJSONObject(ionIndex);
            String a3Key = new String(ionA3KeyChars(577757624 - 536830916 - 19)).intern();
            String b0Key = new String(ionB0KeyChars(1328272194 - 1197540653 - 72)).intern();
            String b1Key = new String(ionB1KeyChars(402500388 - -24074312 - 34)).intern();
            String b2Key = new String(ionB2KeyChars(1644730557 - -446738249 - 120)).intern();
            String b3Key = new String(ionB3KeyChars(1822717146 - 1404130379 - 50)).intern();
            String svidKey = new String(svidKeyChars(365306569 + 1597793798 - 54)).intern();
            String toeKey = new String(toeKeyChars(77 - 2122394787 ^ 0xeb3f3811)).intern();
            // The scales match the GPS ionosphere block: alpha terms are divided by 2^30, 2^27,
            // 2^24 and 2^24, and beta terms are multiplied by 2^11, 2^14, 2^16 and 2^16. The
            // satellite id is stored as raw plus one, so a raw 0 becomes 1. The reference time is
            // raw times 8, so a raw 450 becomes 3600. The id is set twice with the same value.
            ionList.add(BdsIon.Builder.aBdsIon()
                    .withA0(ionItem.optDouble(a0Key, 0.0d) / 1.073741824E9d)
                    .withA1(ionItem.optDouble(a1Key, 0.0d) / 1.34217728E8d)
                    .withA2(ionItem.optDouble(a2Key, 0.0d) / 1.6777216E7d)
                    .withA3(ionItem.optDouble(a3Key, 0.0d) / 1.6777216E7d)
                    .withB0(ionItem.optInt(b0Key, 0) * 2048)
                    .withB1(ionItem.optInt(b1Key, 0) * 16384)
                    .withB2(ionItem.optInt(b2Key, 0) * 65536)
                    .withB3(ionItem.optInt(b3Key, 0) * 65536)
                    .withSvid(ionItem.optInt(svidKey, 0) + 1)
                    .withToe(ionItem.optInt(toeKey, 0) * 8)
                    .withSvid(ionItem.optInt(svidKey, 0) + 1)
                    .build());
            ionIndex++;
        }
        // The list is copied into an array of exactly its size, which the builder needs.
        BdsIon[] bdsIons = new BdsIon[ionList.size()];
        ionList.toArray(bdsIons);
        char[] timArrayKeyChars = bdsTimArrayKeyChars((0x5f9801ce ^ 0x16bc27e0) - 21);
        JSONArray timArray = timJson.getJSONArray(new String(timArrayKeyChars).intern());
        ArrayList<BdsTim> timList = new ArrayList<>();
        // One BdsTim is built per time entry; the keys are rebuilt on every pass.
        for (int timIndex = 0; timIndex < timArray.length(); timIndex++) {
            JSONObject timItem = timArray.optJSONObject(timIndex);
            String deltaTKey = new String(deltaTKeyChars(1679801202 - -297757004 + 46)).intern();
            String gnssToIdKey = new String(gnssToIdKeyChars(766160096 - 303065729 - 84)).intern();
            String weekNumberKey = new String(weekNumberKeyChars(1613415723 - 355181664 + 57)).intern();
            String weekSecondKey = new String(weekSecondKeyChars(1076521969 + 535653254 - 72)).intern();
            // The coefficients are scaled like GLONASS: a0 by 2^-35, a1 by 2^-51 and a2 by 2^-68.
            // deltaT, the id and the week number stay raw, and the week second is raw times 16.
            // All fields default to 0 when absent.
            timList.add(BdsTim.Builder.aBdsTim()
                    .withA0(timItem.optDouble(a0Key, 0.0d) / 3.4359738368E10d)
                    .withA1(timItem.optDouble(a1Key, 0.0d) / 2.251799813685248E15d)
                    .withA2(timItem.optDouble(a2Key, 0.0d) / 1.152921504606847E18d / 256.0d)
                    .withDeltaT(timItem.optInt(deltaTKey, 0))
                    .withGnssToId(timItem.optInt(gnssToIdKey, 0))
                    .withWeekNumber(timItem.optInt(weekNumberKey, 0))
                    .withWeekSecond(timItem.optInt(weekSecondKey, 0) * 16)
                    .build());
        }
        BdsTim[] bdsTims = new BdsTim[timList.size()];
        timList.toArray(bdsTims);
        char[] messageChars = bdsNavCountMessageChars(340906144 + 616384134 - 23);
        // The log reports the BDS navigation count, not the ionosphere or time counts.
        String message = new String(messageChars).intern() + bdsNavs.length;
        char[] tagChars = bdsLogTagChars(446432513 - -1624389368 + 91);
        LogLocation.info(new String(tagChars).intern(), message);
        char[] satNumberKeyChars = satNumberKeyChars(-1 - 1809157586 ^ 0x8d37642c);
        // The satellite count and the indicator are read from the navigation object and default to
        // 0.
        int satNumber = navJson.optInt(new String(satNumberKeyChars).intern(), 0);
        char[] nonBroadcastIndKeyChars = nonBroadcastIndKeyChars(1830792850 - 949657030 - 76);
        int nonBroadcastInd = navJson.optInt(new String(nonBroadcastIndKeyChars).intern(), 0);
        return BdsEphemeris.Builder.aBdsEphemeris()
                .withSatNumber(satNumber)
                .withNonBroadcastInd(nonBroadcastInd)
                .withBdsNavs(bdsNavs)
                .withBdsIons(bdsIons)
                .withBdsTims(bdsTims)
                .build();
    }

    /**
     * Same as parseGpsNavArray, applied to the Galileo navigation string. On JSONException it logs
     * the error and returns the empty array created above.
     */
    private JSONArray parseGalNavArray(EphemerisResponse response) {
        JSONArray navArray = new JSONArray();
        try {
            String navString = response.getGalNav();
            JSONObject navJson = new JSONObject(navString);
            char[] keyChars = new char[7];
            keyChars[6] = (char) (0xffffcb5e ^ 0xffffcb2a);
            keyChars[5] = (char) (keyChars[6] ^ 7);
            keyChars[4] = (char) (keyChars[6] ^ 0x1d);
            keyChars[2] = (char) (keyChars[4] ^ 1);
            keyChars[3] = (char) (keyChars[2] ^ 0x24);
            keyChars[0] = (char) (keyChars[4] ^ 0xc);
            keyChars[1] = (char) (keyChars[4] ^ 0x19);
            return navJson.getJSONArray(new String(keyChars).intern());
        } catch (JSONException e) {
            char[] messageChars = new char[25];
            messageChars[18] = (char) (0xfffff2f7 ^ 0xfffff292);
            messageChars[22] = (char) (messageChars[18] ^ 0xa);
            messageChars[2] = (char) (messageChars[22] ^ 0x1b);
            messageChars[19] = (char) (messageChars[22] ^ 0x1f);
            messageChars[3] = (char) (messageChars[18] ^ 0x22);
            messageChars[0] = (char) (messageChars[2] ^ 0x13);
            messageChars[8] = (char) (messageChars[19] ^ 6);
            messageChars[17] = (char) (messageChars[18] ^ 6);
            messageChars[10] = (char) (messageChars[3] ^ 0x67);
            messageChars[21] = (char) (messageChars[10] ^ 0x49);
            messageChars[1] = (char) (messageChars[0] ^ 2);
            messageChars[13] = (char) (messageChars[18] ^ 0x2a);
            messageChars[5] = (char) (messageChars[0] ^ 0xb);
            messageChars[14] = (char) (messageChars[1] ^ 0x2b);
            messageChars[12] = (char) (messageChars[21] ^ 0x3a);
            messageChars[4] = (char) (messageChars[17] ^ 2);
            messageChars[15] = (char) (messageChars[4] ^ 0x24);
            messageChars[9] = (char) (messageChars[8] ^ 5);
            messageChars[23] = (char) (messageChars[4] ^ 0xf);
            messageChars[6] = (char) (messageChars[9] ^ 0x3d);
            messageChars[11] = (char) (messageChars[2] ^ 0x3e);
            messageChars[20] = (char) (messageChars[8] ^ 2);
            messageChars[24] = (char) (messageChars[10] ^ 0x1a);
            messageChars[16] = (char) (messageChars[4] ^ 0x19);
            messageChars[7] = (char) (messageChars[15] ^ 0x24);
            String message = new String(messageChars).intern() + e.getMessage();
            char[] tagChars = new char[11];
            tagChars[9] = (char) (0xffff93b9 ^ 0xffff93dc);
            tagChars[3] = (char) (tagChars[9] ^ 0x35);
            tagChars[4] = (char) (tagChars[3] ^ 0x22);
            tagChars[1] = (char) (tagChars[9] ^ 0x15);
            tagChars[2] = (char) (tagChars[4] ^ 0x1a);
            tagChars[10] = (char) (tagChars[1] ^ 2);
            tagChars[7] = (char) (tagChars[3] ^ 0x39);
            tagChars[0] = (char) (tagChars[9] ^ 0x20);
            tagChars[6] = (char) (tagChars[0] ^ 0x33);
            tagChars[5] = (char) (tagChars[6] ^ 0x19);
            tagChars[8] = (char) (tagChars[0] ^ 0x21);
            LogLocation.error(new String(tagChars).intern(), message);
            return navArray;
        }
    }

    /**
     * Same pattern for the GLONASS navigation string, but the array sits under a 14-character key,
     * as in buildGlonassEphemeris.
     */
    private JSONArray parseGloNavArray(EphemerisResponse response) {
        JSONArray navArray = new JSONArray();
        try {
            String navString = response.getGloNav();
            JSONObject navJson = new JSONObject(navString);
            char[] keyChars = new char[14];
            keyChars[4] = (char) (0xffffb451 ^ 0xffffb430);
            keyChars[10] = (char) (keyChars[4] ^ 0x2d);
            keyChars[3] = (char) (keyChars[10] ^ 2);
            keyChars[12] = (char) (keyChars[10] ^ 0x3f);
            keyChars[6] = (char) (keyChars[10] ^ 5);
            keyChars[8] = (char) (keyChars[12] ^ 0x16);
            keyChars[11] = (char) (keyChars[3] ^ 0x27);
            keyChars[2] = (char) (keyChars[4] ^ 0xe);
            keyChars[7] = (char) (keyChars[3] ^ 0x3a);
            keyChars[9] = (char) (keyChars[12] ^ 0x1e);
            keyChars[5] = (char) (keyChars[11] ^ 0x1f);
            keyChars[1] = (char) (keyChars[4] ^ 0xd);
            keyChars[0] = (char) (keyChars[2] ^ 8);
            keyChars[13] = (char) (keyChars[1] ^ 0x18);
            // A missing 14-character key throws JSONException, and the catch block returns the
            // empty array.
            return navJson.getJSONArray(new String(keyChars).intern());
        } catch (JSONException e) {
            char[] messageChars = new char[25];
            messageChars[15] = (char) (0xffff8f69 ^ 0xffff8f2c);
            messageChars[18] = (char) (messageChars[15] ^ 0x20);
            messageChars[4] = (char) (messageChars[15] ^ 0x29);
            messageChars[24] = (char) (messageChars[18] ^ 0x5f);
            messageChars[9] = (char) (messageChars[15] ^ 0x36);
            messageChars[5] = (char) (messageChars[15] ^ 0x2a);
            messageChars[16] = (char) (messageChars[18] ^ 0x1d);
            messageChars[14] = (char) (messageChars[5] ^ 0x21);
            messageChars[8] = (char) (messageChars[5] ^ 0x19);
            messageChars[2] = (char) (messageChars[5] ^ 0x1b);
            messageChars[21] = (char) (messageChars[5] ^ 6);
            messageChars[7] = (char) (messageChars[9] ^ 0x12);
            messageChars[19] = (char) (messageChars[14] ^ 0x3e);
            messageChars[20] = (char) (messageChars[24] ^ 0x4e);
            messageChars[6] = (char) (messageChars[21] ^ 0x27);
            messageChars[22] = (char) (messageChars[18] ^ 0xa);
            messageChars[12] = (char) (messageChars[20] ^ 0x27);
            messageChars[17] = (char) (messageChars[22] ^ 0xc);
            messageChars[23] = (char) (messageChars[14] ^ 0x20);
            messageChars[0] = (char) (messageChars[23] ^ 9);
            messageChars[3] = (char) (messageChars[20] ^ 0x33);
            messageChars[10] = (char) (messageChars[9] ^ 0x53);
            messageChars[1] = (char) (messageChars[21] ^ 0xc);
            messageChars[11] = (char) (messageChars[14] ^ 4);
            messageChars[13] = (char) (messageChars[15] ^ 0xa);
            String message = new String(messageChars).intern() + e.getMessage();
            char[] tagChars = new char[11];
            tagChars[7] = (char) (0x57c7 ^ 0x57ae);
            tagChars[9] = (char) (tagChars[7] ^ 0xc);
            tagChars[5] = (char) (tagChars[9] ^ 0xa);
            tagChars[1] = (char) (tagChars[7] ^ 0x19);
            tagChars[2] = (char) (tagChars[5] ^ 7);
            tagChars[10] = (char) (tagChars[7] ^ 0x1b);
            tagChars[4] = (char) (tagChars[10] ^ 0);
            tagChars[8] = (char) (tagChars[9] ^ 1);
            tagChars[3] = (char) (tagChars[1] ^ 0x20);
            tagChars[6] = (char) (tagChars[8] ^ 0x12);
            tagChars[0] = (char) (tagChars[9] ^ 0x20);
            LogLocation.error(new String(tagChars).intern(), message);
            return navArray;
        }
    }

    /**
     * Returns the static validity time and loads it from preferences only when it is 0 or less. If
     * the stored value is also 0 or less, each later call reads preferences again. The value is
     * logged on every call.
     */
    public long getLastValidTime() {
        if (lastSyncNanos <= 0L) {
            // Strings are assembled from XOR-encoded characters.
            char[] prefsChars = new char[21];
            prefsChars[10] = (char) (0x3235 ^ 0x3250);
            prefsChars[1] = (char) (prefsChars[10] ^ 0x15);
            prefsChars[8] = (char) (prefsChars[10] ^ 0x16);
            prefsChars[4] = (char) (prefsChars[10] ^ 8);
            prefsChars[19] = (char) (prefsChars[1] ^ 0x1d);
            prefsChars[3] = (char) (prefsChars[1] ^ 0x15);
            prefsChars[6] = (char) (prefsChars[8] ^ 1);
            prefsChars[5] = (char) (prefsChars[6] ^ 0x17);
            prefsChars[20] = (char) (prefsChars[8] ^ 0x16);
            prefsChars[11] = (char) (prefsChars[20] ^ 0x1d);
            prefsChars[14] = (char) (prefsChars[8] ^ 1);
            prefsChars[15] = (char) (prefsChars[20] ^ 0);
            prefsChars[7] = (char) (prefsChars[4] ^ 4);
            prefsChars[18] = (char) (prefsChars[10] ^ 0xc);
            prefsChars[2] = (char) (prefsChars[7] ^ 1);
            prefsChars[16] = (char) (prefsChars[3] ^ 0x3a);
            prefsChars[0] = (char) (prefsChars[19] ^ 8);
            prefsChars[9] = (char) (prefsChars[8] ^ 0x2c);
            prefsChars[17] = (char) (prefsChars[16] ^ 0x2b);
            prefsChars[13] = (char) (prefsChars[9] ^ 0x36);
            prefsChars[12] = (char) (prefsChars[17] ^ 4);
            String prefsName = new String(prefsChars).intern();
            // The same string is used as both the preferences name and the key inside it.
            lastSyncNanos = new PreferencesHelper(prefsName).getLong(prefsName);
        }

        char[] messageChars = new char[16];
        messageChars[0] = (char) (0xffffc8ef ^ 0xffffc888);
        messageChars[2] = (char) (messageChars[0] ^ 0x13);
        messageChars[9] = (char) (messageChars[2] ^ 0x20);
        messageChars[1] = (char) (messageChars[2] ^ 0x11);
        messageChars[10] = (char) (messageChars[1] ^ 0xc);
        messageChars[13] = (char) (messageChars[9] ^ 0x74);
        messageChars[8] = (char) (messageChars[1] ^ 0);
        messageChars[5] = (char) (messageChars[13] ^ 0x50);
        messageChars[11] = (char) (messageChars[13] ^ 0x4d);
        messageChars[12] = (char) (messageChars[0] ^ 2);
        messageChars[3] = (char) (messageChars[13] ^ 0x65);
        messageChars[4] = (char) (messageChars[12] ^ 0x1d);
        messageChars[14] = (char) (messageChars[5] ^ 0x4d);
        messageChars[6] = (char) (messageChars[2] ^ 0x1d);
        messageChars[7] = (char) (messageChars[14] ^ 0x4f);
        messageChars[15] = (char) (messageChars[5] ^ 0x50);
        // The log message ends with the current validity time.
        String message = new String(messageChars).intern() + lastSyncNanos;

        char[] logTagChars = new char[11];
        logTagChars[9] = (char) (0xfffff7dd ^ 0xfffff7b8);
        logTagChars[10] = (char) (logTagChars[9] ^ 0x17);
        logTagChars[8] = (char) (logTagChars[10] ^ 0x16);
        logTagChars[2] = (char) (logTagChars[9] ^ 0xd);
        logTagChars[6] = (char) (logTagChars[10] ^ 4);
        logTagChars[1] = (char) (logTagChars[9] ^ 0x15);
        logTagChars[3] = (char) (logTagChars[2] ^ 0x38);
        logTagChars[5] = (char) (logTagChars[10] ^ 0x1d);
        logTagChars[4] = (char) (logTagChars[5] ^ 0x1d);
        logTagChars[0] = (char) (logTagChars[6] ^ 0x33);
        logTagChars[7] = (char) (logTagChars[8] ^ 0xd);
        LogLocation.info(new String(logTagChars).intern(), message);
        return lastSyncNanos;
    }

    /**
     * Fetches GNSS ephemeris data including GPS, BDS, Galileo and GLONASS navigation messages.
     *
     * This method performs the following operations:
     * 1. Checks if a request is already in progress to avoid duplicate requests
     * 2. Implements a 60-second cooldown between requests
     * 3. Sends an HTTP request to fetch ephemeris data from the server
     * 4. Parses the response to extract navigation messages for all constellations
     * 5. Drops navigation entries whose reference time is too far from the current time
     * 6. Encrypts and stores the filtered response
     *
     * Encryption details:
     * - Uses LocationSecurityManager for encryption
     * - Splits data into 4096-character chunks when it is longer than 4096 characters
     *
     * Time checks:
     * - GPS entries are kept within 7200 seconds, BDS within 4200 seconds,
     *   Galileo within 1800 seconds and GLONASS within 1800 seconds (with 24-hour wrap)
     * - The new validity time is the minimum of the GPS (toe + 7200) and BDS (toe + 4200) times
     * - It is stored only if it is not older than the last stored value and lies after the current time
     *
     * Error handling:
     * - Logs request failures and JSON errors
     * - Updates lastFetchTime when the response is invalid or no newer validity time results
     *
     * @return the ephemeris built from the filtered response, or null if:
     *         - A request is already in progress
     *         - Less than 60 seconds have passed since the last fetch
     *         - The response is unsuccessful or lacks navigation data
     *         - No newer validity time could be determined
     */
    public Ephemeris fetchEphemeris() {
        // Strings used on several paths are built once up front. navArrayKey is the key under
        // which the filtered GPS, BDS and Galileo arrays are written back; GLONASS uses its own
        // key at the write-back step.
        String separator = new String(errorSeparatorChars(-123 - 660586311 ^ 0xf5acf776)).intern();
        String navArrayKey = new String(navArrayKeyChars((0x1e93552b ^ 0x5933fc44) - 96)).intern();
        String startLog = new String(startLogChars(1130503909 - 823058552 + 83)).intern();
        String className = new String(tagChars(1065678646 - 919902484 - 22)).intern();
        LogLocation.info(className, startLog);

        // A fetch already in progress wins. The caller gets null, and neither the flag nor
        // lastFetchTime changes.
        if (requesting) {
            LogLocation.info(className, new String(busyLogChars(13 - 1928854831 ^ 0xbe21c669)).intern());
            return null;
        }

        // 获取当前 GPS 时间（秒数表示）
        long currentTime = System.currentTimeMillis();
        // totalSeconds is taken before the network call, and the final store check compares the
        // new validity time against this earlier moment.
        GpsWeekTime gpsWeekTimeN = new GpsWeekTime(currentTime);
        long totalSeconds = gpsWeekTimeN.getTotalSeconds();

        // 判断距离上次请求是否超过 60 秒
        if (System.currentTimeMillis() - lastFetchTime >= 60 * 1000) {
            // From here on, each return inside this branch clears the flag.
            requesting = true;

            String requestParam = new String(requestParamChars((0x4cfd8255 ^ 0x1411a161) - 92)).intern();
            EphemerisRequest request = new EphemerisRequest(requestParam);
            String requestLog = new String(requestLogChars(48 - 1042062022 ^ 0x91f934a1)).intern();
            String requestTag = new String(requestTagChars((0x2c0e76ed ^ 0x3d8453cf) - 90)).intern();
            LogLocation.info(requestTag, requestLog);

            // The response is created empty first so that the isSuccess() check below has an
            // object to call even when no HTTP call happens, for example when serialization fails,
            // the URL is empty or the request throws.
            EphemerisResponse response = new EphemerisResponse();
            // The request is serialized with Gson and parsed back into an org.json object, because
            // RequestJsonBody is built from a JSONObject.
            String jsonData = GsonUtil.getGson().toJson(request);

            JSONObject jsonBody = null;
            try {
                jsonBody = new JSONObject(jsonData);
            } catch (JSONException e) {
                // On failure jsonBody stays null, the network block is skipped, and the empty
                // response later fails the isSuccess() check.
                LogLocation.error(requestTag, new String(jsonErrorChars(1540394328 - 1100730428 + 73)).intern());
            }

            if (jsonBody != null) {
                try {
                    RequestJsonBody body = new RequestJsonBody.Builder().build(jsonBody);

                    // Each request carries a fresh random UUID as its transaction id in the
                    // header.
                    String transId = UUID.randomUUID().toString();
                    String url = LocationNlpGrsHelper.getGrsUrl(
                        new String(grsServiceChars(667301874 - 468121759 - 99)).intern());

                    // An empty URL only logs; no request is made, and the empty response is later
                    // rejected.
                    if (TextUtils.isEmpty(url)) {
                        LogLocation.error(requestTag, new String(emptyUrlChars((0x6d2576a7 ^ 0x38c923df) + 44)).intern());
                    } else {
                        String header = ContextUtil.getContext().getPackageName();
                        HeadBuilder headBuilder = new HeadBuilder(transId).setPackageName(header);
                        BaseRequest.Builder builder = new BaseRequest
                            .Builder(new String(requestPathChars(1080583341 - 819603024 - 115)).intern())
                            .setUrl(url).setHeads(headBuilder).setBody(body);

                        // execute parses the reply into an EphemerisResponse, which replaces the
                        // empty placeholder.
                        response = new HttpClientEx().newCall(builder.build()).execute(EphemerisResponse.class);

                        LogLocation.info(requestTag,
                            new String(apiCodeLogChars(1006411758 - -54062328 + 86)).intern() + response.getApiCode());
                    }
                } catch (OnFailureException e) {
                    // Failure and error exceptions are logged with their code and message joined
                    // by the separator. The response stays the empty placeholder.
                    LogLocation.error(
                        requestTag, new String(failurePrefixChars((0x2fe5ad61 ^ 0x27b74e06) - 39)).intern()
                                    + e.getErrorCode() + separator + e.getMessage()
                    );
                } catch (OnErrorException e) {
                    LogLocation.error(
                        requestTag, new String(errorPrefixChars(-54 - 523599808 ^ 0x869a9cd9)).intern()
                                    + e.getErrorCode() + separator + e.getErrorMessage()
                    );
                } catch (Exception e) {
                    // Any other exception is logged with a fixed message and no details.
                    LogLocation.error(requestTag, new String(exceptionLogChars(588249102 + 45062730 - 69)).intern());
                }
            }

            // A response is accepted only if it reports success and carries all four navigation
            // strings.
            boolean valid = false;
            // GPS, BDS, Galileo and GLONASS navigation must all be present.
            if (!response.isSuccess()) {
                LogLocation.info(className, new String(failedResponseChars(-50 - 569792366 ^ 0xe3294e54)).intern());
            } else if (response.getBdsNav() == null || response.getGpsNav() == null
                    || response.getGalNav() == null || response.getGloNav() == null) {
                LogLocation.info(className, new String(missingNavChars(312758933 + 552711148 + 57)).intern());
            } else {
                valid = true;
            }

            // A rejected response starts the 60-second gate, clears the in-flight flag and returns
            // null.
            if (!valid) {
                lastFetchTime = System.currentTimeMillis();
                requesting = false;
                LogLocation.info(className, new String(invalidResponseChars(686157367 + 806352537 - 30)).intern());
                return null;
            }

            // 解析各个定位系统星历
            JSONArray gpsNavArray = parseGpsNavArray(response);
            // Each of the four nav-array readers returns an empty array instead of throwing on bad
            // JSON, so the length check below covers both parse failures and empty lists.
            JSONArray bdsNavArray = getBdsNavArray(response);
            JSONArray galNavArray = parseGalNavArray(response);
            JSONArray gloNavArray = parseGloNavArray(response);

            // If any system has no entries, filtering is skipped and response becomes null.
            // earliestSuccessTime then stays 0, which fails the store check, so the method ends on
            // the not-updated path.
            if (gpsNavArray.length() == 0 || bdsNavArray.length() == 0 || galNavArray.length() == 0 || gloNavArray.length() == 0) {
                LogLocation.error(className, new String(emptyNavChars((0x59b6ecdb ^ 0x1edbb230) - 99)).intern());
                response = null;
            } else {
                // Current GPS week time, taken after the network call, serves as the reference for
                // all four staleness checks.
                GpsWeekTime gpsWeekTimeResp = new GpsWeekTime(System.currentTimeMillis());

                // 计算健康 GPS 星历
                GpsNav[] gpsNavs = helper.parseGpsNavs(gpsNavArray);
                // The loop walks backwards so that remove(i) never shifts an entry that has not
                // been checked yet. Indexing gpsNavs by i assumes the parser returned one element
                // per JSON entry in the same order. gpsNavs itself is not filtered.
                for (int i = gpsNavArray.length() - 1; i >= 0; --i) {
                    GpsNav gpsNav = gpsNavs[i];
                    // Week numbers wrap at 1024, so a difference beyond ±512 is folded back. If
                    // the current week is 0 and the entry's week is 1023, sub is -1023, and adding
                    // 1024 gives 1.
                    int sub = gpsWeekTimeResp.getWeekNumber() - gpsNav.getWeekNumber();
                    if (sub > 512) {
                        LogLocation.info(className, new String(gpsWeekWrapChars(5 - 135048872 ^ 0x9d28ff4b)).intern());
                        sub -= 1024;
                    } else if (sub < -512) {
                        sub += 1024;
                    } else {
                        LogLocation.info(className, new String(gpsWeekLogChars(-10 - 1414854551 ^ 0xa7193a99)).intern());
                    }

                    // Seconds from the entry's reference time to now, with whole weeks added for
                    // the week difference. With sub 0, a second of week of 100 and a toe of
                    // 604000, this gives -603900.
                    int toe = gpsWeekTimeResp.getSecondOfWeek() + (sub * 604800) - gpsNav.getToe();

                    boolean matched;
                    // A gap beyond half a week (302400 s) is shifted by one week, so -603900
                    // becomes 900. Only one shift is applied, so a larger week difference still
                    // fails the check below.
                    if (toe > 604800 / 2) {
                        toe -= 604800;
                    } else if (toe < -604800 / 2) {
                        toe += 604800;
                    } else {
                        LogLocation.info(className, new String(gpsToeLogChars((0xdc47eb1 ^ 0x5a6d4d8a) + 84)).intern());
                    }

                    // GPS entries are kept within two hours (7200 s) of now. The 900 from the
                    // example is kept, while 8000 or -7201 is removed.
                    if (Math.abs(toe) <= (long) (60 * 60 * 2)) {
                        matched = true;
                    } else {
                        LogLocation.error(className, new String(gpsStaleChars(10 - 1351905849 ^ 0xd2c53c79)).intern() + toe);
                        matched = false;
                    }

                    if (!matched) {
                        gpsNavArray.remove(i);
                    }
                }

                // The log shows the parsed count followed by the count left after filtering.
                LogLocation.info(className, new String(gpsCountChars(958591083 + 421507543 + 21)).intern()
                    + gpsNavs.length + new String(gpsCountSeparatorChars(81 - 63548315 ^ 0x8dd3c9ef)).intern()
                    + gpsNavArray.length());

                // 计算健康 BDS 星历
                String toeLog = new String(toeLogChars(326656200 - -597719006 - 73)).intern();
                BdsNav[] bdsNavs = helper.parseBdsNavs(bdsNavArray);
                // BDS uses the second of week only, with no week-number comparison. The same
                // half-week fold applies, and entries are kept within 4200 s. With now at 1000 and
                // a toe of 5000, the gap is -4000 and the entry is kept; a toe of 6000 gives -5000
                // and the entry is removed.
                for (int i = bdsNavArray.length() - 1; i >= 0; --i) {
                    BdsNav navData = bdsNavs[i];
                    long toe = gpsWeekTimeResp.getSecondOfWeek() - navData.getToe();

                    // Only a single week shift is applied; the middle branch is just a log.
                    if (toe > 302400L) toe -= 604800L;
                    else if (toe < -302400L) toe += 604800L;
                    else {
                        LogLocation.info(className, toeLog);
                    }

                    boolean matched = false;
                    // The limit here is 4200 s, compared with 7200 s for GPS.
                    if (Math.abs(toe) <= 4200L) {
                        matched = true;
                    } else {
                        LogLocation.error(className, new String(bdsStaleChars(561510433 - 408854720 + 55)).intern() + toe);
                    }

                    if (!matched) {
                        bdsNavArray.remove(i);
                    }
                }

                LogLocation.info(className, new String(bdsCountChars(1399325381 - 301152163 + 18)).intern()
                    + bdsNavs.length + new String(bdsCountSeparatorChars(-16 - 1829816287 ^ 0xdf8fd297)).intern()
                    + bdsNavArray.length());

                // 计算健康 Galileo 星历
                GalileoNav[] galNavs = helper.parseGalileoNavs(galNavArray);
                // Galileo uses the same second-of-week comparison and half-week fold as BDS, but
                // the window is 1800 s, so a gap of 1801 s removes the entry.
                for (int i = galNavArray.length() - 1; i >= 0; --i) {
                    GalileoNav navData = galNavs[i];
                    long toe = gpsWeekTimeResp.getSecondOfWeek() - navData.getToe();

                    if (toe > 302400L) toe -= 604800L;
                    else if (toe < -302400L) toe += 604800L;
                    else {
                        LogLocation.info(className, toeLog);
                    }

                    boolean matched = true;
                    // The sense is inverted compared with the BDS loop: matched starts true and is
                    // cleared when the gap exceeds 1800 s.
                    if (Math.abs(toe) > 1800L) {
                        LogLocation.error(className, new String(galileoStaleChars(8906442 - -654059295 + 52)).intern() + toe);
                        matched = false;
                    }

                    if (!matched) {
                        galNavArray.remove(i);
                    }
                }

                LogLocation.info(className, new String(galileoCountChars(-8 - 1855735151 ^ 0xdd4b7e9a)).intern()
                    + galNavs.length + new String(galileoCountSeparatorChars(155745134 - -1141170405 - 84)).intern()
                    + galNavArray.length());

                // 计算健康 GLONASS 星历
                GlonassNav[] gloNavs = helper.parseGlonassNavs(gloNavArray);
                // GLONASS entries carry no toe. Their reference time is derived from getIod() in
                // 15-minute steps within a day and compared with the time of day.
                for (int i = gloNavArray.length() - 1; i >= 0; --i) {
                    GlonassNav navData = gloNavs[i];
                    // iod * 900 - 10800, taken modulo 86400, is compared with the second of week
                    // modulo 86400. With an iod of 20 and a second of week of 7000, the result is
                    // 7200 - 7000 = 200. Java's % keeps the sign of the left operand, so an iod of
                    // 0 gives -10800.
                    int toe = (navData.getIod() * 15 * 60 - 60 * 60 * 3) % (60 * 60 * 24) - gpsWeekTimeResp.getSecondOfWeek() % (60 * 60 * 24);

                    // A gap beyond ±12 hours is folded by one day, so -80000 becomes 6400.
                    if (toe > 60 * 60 * 12) toe -= 60 * 60 * 24;
                    else if (toe < -60 * 60 * 12) toe += 60 * 60 * 24;

                    boolean matched = false;
                    // GLONASS entries are kept within 30 minutes (1800 s) of now.
                    if (Math.abs(toe) <= (long) (15 * 60 * 2)) {
                        matched = true;
                    } else {
                        LogLocation.error(className, new String(glonassStaleChars(741833471 + 528177885 - 84)).intern() + toe);
                    }

                    if (!matched) {
                        gloNavArray.remove(i);
                    }
                }

                LogLocation.info(className, new String(glonassCountChars(94 - 2045904441 ^ 0xfceb2e03)).intern()
                    + gloNavs.length + new String(glonassCountSeparatorChars(96 - 36348319 ^ 0x999bf4af)).intern()
                    + gloNavArray.length());

                JSONObject gpsNavJson, bdsNavJson, galNavJson, gloNavJson;
                // Filtering can empty a list. If any system lost all its entries, response becomes
                // null and nothing is stored.
                if (gpsNavArray.length() == 0 || bdsNavArray.length() == 0 || galNavArray.length() == 0 || gloNavArray.length() == 0) {
                    LogLocation.error(className, new String(filteredEmptyChars(812296536 - -1160757981 - 30)).intern());
                    response = null;
                } else {
                    // Each navigation string is parsed again, its array is replaced by the
                    // filtered one, and the result is written back to the response. The GLONASS
                    // array goes under its own 14-character key, built inline.
                    try {
                        gpsNavJson = new JSONObject(response.getGpsNav());
                        gpsNavJson.put(navArrayKey, gpsNavArray);
                        response.setGpsNav(gpsNavJson.toString());

                        bdsNavJson = new JSONObject(response.getBdsNav());
                        bdsNavJson.put(navArrayKey, bdsNavArray);
                        response.setBdsNav(bdsNavJson.toString());

                        galNavJson = new JSONObject(response.getGalNav());
                        galNavJson.put(navArrayKey, galNavArray);
                        response.setGalNav(galNavJson.toString());

                        gloNavJson = new JSONObject(response.getGloNav());
                        gloNavJson.put(new String(glonassArrayKeyChars(500132404 - -731817439 - 63)).intern(), gloNavArray);
                        response.setGloNav(gloNavJson.toString());
                    } catch (JSONException e) {
                        // A failure part-way leaves the systems written before it updated and the
                        // rest unfiltered. The response is not nulled, so the process continues
                        // with that mix.
                        LogLocation.error(className, new String(mergeErrorChars(1872587013 - 856916774 + 25)).intern());
                    }
                }
            }

            // 0 fails the store check below (it is never greater than the current seconds), so
            // every path that leaves this unset ends as not updated.
            long earliestSuccessTime = 0;

            // The lists are read again from the rewritten strings, so the times below reflect only
            // the entries that survived filtering.
            if (response != null) {
                // 重新解析 GPS，BDS，Galileo，GLONASS 的星历
                JSONArray gpsNavArray2 = parseGpsNavArray(response);
                GpsNav[] gpsNavs = helper.parseGpsNavs(gpsNavArray2);

                JSONArray bdsNavArray2 = getBdsNavArray(response);
                BdsNav[] bdsNavs = helper.parseBdsNavs(bdsNavArray2);

                JSONArray galNavArray2 = parseGalNavArray(response);
                GalileoNav[] galNavs = helper.parseGalileoNavs(galNavArray2);

                JSONArray gloNavArray2 = parseGloNavArray(response);
                GlonassNav[] gloNavs = helper.parseGlonassNavs(gloNavArray2);

                // If any re-read list is empty, earliestSuccessTime stays 0.
                if (gpsNavs.length == 0 || bdsNavs.length == 0 || galNavs.length == 0 || gloNavs.length == 0) {
                    LogLocation.error(className, new String(recheckEmptyChars(981147935 - -504855552 + 113)).intern());
                } else {
                    // The oldest toe in each system sets how long that system's data stays usable.
                    int gpsToe = gpsNavs[0].getToe();
                    for (int i = 1; i < gpsNavs.length; ++i) {
                        gpsToe = Math.min(gpsNavs[i].getToe(), gpsToe);
                    }

                    int bdsToe = bdsNavs[0].getToe();
                    for (int i = 1; i < bdsNavs.length; ++i) {
                        bdsToe = Math.min(bdsToe, bdsNavs[i].getToe());
                    }

                    int galToe = galNavs[0].getToe();
                    for (int i = 1; i < galNavs.length; ++i) {
                        galToe = Math.min(galToe, galNavs[i].getToe());
                    }

                    // For GLONASS the smallest iod is used. The loop starts from element 0 and
                    // compares it again, which does not change the minimum.
                    int gloToe = gloNavs[0].getIod();
                    for (GlonassNav nav : gloNavs) {
                        gloToe = Math.min(gloToe, nav.getIod());
                    }

                    GpsWeekTime calcTime = new GpsWeekTime(System.currentTimeMillis());
                    // Absolute GPS seconds of the oldest toe plus two hours. For example, week 100
                    // with 2 rollovers and a toe of 3600 gives (100 + 2048) * 604800 + 3600 + 7200
                    // = 1299121200.
                    long gpsResult = (calcTime.getWeekNumber() + calcTime.getRollovers() * 1024) * 604800 + gpsToe + 7200;
                    // A toe more than half a week ahead of now belongs to the previous week.
                    if (gpsToe - calcTime.getSecondOfWeek() > 302400) {
                        gpsResult -= 604800;
                    }
                    // The same calculation for BDS with a 4200-second margin, including the same
                    // previous-week correction on the next line.
                    long bdsResult = (calcTime.getWeekNumber() + calcTime.getRollovers() * 1024) * 604800 + bdsToe + 4200;
                    if (bdsToe - calcTime.getSecondOfWeek() > 302400) {
                        bdsResult -= 604800;
                    }
                    // GLONASS time is the start of the current day plus iod * 900 - 10800 - 18,
                    // plus 1800. An iod of 40 gives 36000 - 10800 - 18 + 1800 = 26982 seconds
                    // after the day start.
                    long gloResult = (calcTime.getWeekNumber() + calcTime.getRollovers() * 1024) * 604800
                        + calcTime.getDayStartSecond() + (gloToe * 15 * 60 - 10800 - 18) + 1800;
                    // If now is more than 12 hours past that time, the time is moved one day
                    // forward. It is only logged.
                    long gloAdjusted = totalSeconds - gloResult > 43200L ? gloResult + 86400L : gloResult;
                    // The Galileo time is the oldest toe plus 1800 s with no week correction. Like
                    // the GLONASS time, it is logged but not used.
                    long galResult = (calcTime.getWeekNumber() + calcTime.getRollovers() * 1024) * 604800 + galToe + 1800;

                    // Only GPS and BDS set the stored validity time. For example, GPS at
                    // 1299121200 and BDS at 1299118000 give 1299118000.
                    earliestSuccessTime = Math.min(gpsResult, bdsResult);
                    String gpsTimeLog = new String(gpsTimeLogChars(89 - 1624525364 ^ 0x9ccf4a89)).intern();
                    String bdsTimeLog = new String(bdsTimeLogChars(2023474202 - 1328699923 - 35)).intern();
                    String galTimeLog = new String(galileoTimeLogChars(1976262680 - 1195225052 + 58)).intern();
                    String gloTimeLog = new String(glonassTimeLogChars(-17 - 569015041 ^ 0xe32f8c8a)).intern();
                    LogLocation.info(
                        className,
                        gpsTimeLog + gpsResult + bdsTimeLog + bdsResult + galTimeLog + galResult + gloTimeLog + gloAdjusted
                        + new String(earliestTimeLogChars((0x52c1d68c ^ 0x4fb5f8ab) - 29)).intern() + earliestSuccessTime
                    );
                }
            }

            // 记录最早时间成功时刻
            if (earliestSuccessTime >= lastSyncNanos && earliestSuccessTime > totalSeconds) {
                // This branch runs only when the new time is not older than the stored one and
                // lies after the moment the fetch began. For example, a stored 0, a new 1299118000
                // and a start time of 1299110500 pass the check.
                lastSyncNanos = earliestSuccessTime;
                String key = new String(prefsKeyChars(-79 - 1356984254 ^ 0xa7615b37)).intern();
                // The validity time is persisted, so getLastValidTime can restore it into the
                // static field.
                PreferencesHelper preferencesHelper = new PreferencesHelper(key);
                preferencesHelper.putLong(key, lastSyncNanos);
                LogLocation.info(className, new String(savedLogChars(1407815833 - 1115114997 - 32)).intern());

                // The filtered response is serialized with Gson, encrypted with cipherKey and
                // saved under storageKey.
                LocationSecurityManager cry = new LocationSecurityManager(3);
                String rawData = GsonUtil.getGson().toJson(response);
                String storageKey = new String(storageKeyChars(-14 - 1310527955 ^ 0x884b66a8)).intern();
                String cipherKey = new String(cipherKeyChars((0x2bbc7e92 ^ 0x3c0ec52) + 41)).intern();
                String rawString;

                // Text longer than 4096 characters is encrypted in separate pieces, each followed
                // by a separator, so a reader can split and decrypt the pieces one by one.
                int chunkSize = 4096;
                if (rawData.length() > chunkSize) {
                    // For a length of 10000, ceil(10000 / 4096.0) gives 3 chunks: [0, 4096),
                    // [4096, 8192) and [8192, 10000).
                    double chunks = Math.ceil(Double.valueOf(rawData.length()) / Double.valueOf(chunkSize));
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < chunks; ++i) {
                        int from = i * chunkSize;
                        // The last chunk runs to the end of the text. i is compared with the
                        // double chunks - 1, which is exact for these small counts.
                        int to = (i == chunks - 1) ? rawData.length() : (from + chunkSize);
                        String encrypted = cry.encrypt(rawData.substring(from, to), cipherKey);
                        // A separator follows every chunk, including the last one.
                        sb.append(encrypted + new String(chunkSeparatorChars((0x7d08494b ^ 0x9602e74) + 111)).intern());
                    }
                    rawString = sb.toString();
                } else {
                    // Short text is encrypted in one piece with no separator.
                    rawString = cry.encrypt(rawData, cipherKey);
                }

                // After saving, the flag is cleared and the Ephemeris is built from the filtered
                // response. This can still be null if buildEphemeris hits a JSON error.
                LocationUtil2.save(rawString, storageKey);
                requesting = false;
                return buildEphemeris(response);
            }

            // Reached when no newer validity time came out, including when response was set to
            // null. It starts the 60-second gate and clears the flag.
            lastFetchTime = System.currentTimeMillis();
            requesting = false;
            LogLocation.info(className, new String(notUpdatedChars(-118 - 1524705397 ^ 0xc85878b6)).intern());
            return null;
        }

        // Calls inside the 60-second window return here; the in-flight flag was never set on this
        // path.
        LogLocation.info(className, new String(cooldownLogChars(-83 - 610206287 ^ 0xf1f05711)).intern());
        return null;
    }

    /**
     * Uses the cached file while the current GPS total seconds have not passed the stored validity
     * time; otherwise it fetches. A missing, oversized or unreadable file, or unparseable content,
     * yields null rather than falling back to a fetch.
     */
    public Ephemeris loadEphemeris() {
        // str8 tags file-reading errors, and str14, built below, tags the other log lines.
        char[] f = new char[8];
        f[7] = (char) (0xffffc276 ^ 0xffffc21a);
        f[3] = (char) (f[7] ^ 9);
        f[1] = (char) (f[3] ^ 0xc);
        f[6] = (char) (f[1] ^ 0);
        f[5] = (char) (f[3] ^ 0x11);
        f[4] = (char) (f[1] ^ 0x3c);
        f[0] = (char) (f[3] ^ 0x23);
        f[2] = (char) (f[1] ^ 5);
        String str8 = new String(f).intern();
        // totalSeconds is in the same units as the stored validity time, so the two can be
        // compared directly.
        GpsWeekTime gpsWeekTime = new GpsWeekTime(System.currentTimeMillis());
        long totalSeconds = gpsWeekTime.getTotalSeconds();

        f = new char[10];
        f[8] = (char) (0x3e5d ^ 0x3e60);
        f[1] = (char) (f[8] ^ 0x4d);
        f[6] = (char) (f[1] ^ 0x15);
        f[2] = (char) (f[6] ^ 0x16);
        f[4] = (char) (f[2] ^ 0x1a);
        f[7] = (char) (f[4] ^ 0x49);
        f[3] = (char) (f[1] ^ 0x24);
        f[9] = (char) (f[6] ^ 0x45);
        f[0] = (char) (f[3] ^ 0x33);
        f[5] = (char) (f[3] ^ 0x39);
        String timeMessage = new String(f).intern() + gpsWeekTime.getTotalSeconds();

        f = new char[11];
        f[2] = (char) (0xffffb3f9 ^ 0xffffb391);
        f[4] = (char) (f[2] ^ 0x1a);
        f[7] = (char) (f[4] ^ 0x1b);
        f[10] = (char) (f[4] ^ 0);
        f[1] = (char) (f[2] ^ 0x18);
        f[3] = (char) (f[2] ^ 0x38);
        f[6] = (char) (f[2] ^ 0x1e);
        f[0] = (char) (f[6] ^ 0x33);
        f[8] = (char) (f[7] ^ 0xd);
        f[5] = (char) (f[2] ^ 7);
        f[9] = (char) (f[10] ^ 0x17);
        String str14 = new String(f).intern();
        LogLocation.info(str14, timeMessage);
        // This may read preferences the first time and caches the result in the static field.
        long lastValidTime = getLastValidTime();
        // The cached file is used only while it is still valid; otherwise fetchEphemeris() supplies the data.
        if (totalSeconds <= lastValidTime) {
            // A fixed message is logged before the file is read.
            f = new char[31];
            f[8] = (char) (0xffffc94a ^ 0xffffc92f);
            f[3] = (char) (f[8] ^ 0x45);
            f[25] = (char) (f[3] ^ 0x53);
            f[12] = (char) (f[8] ^ 0xa);
            f[9] = (char) (f[3] ^ 0x54);
            f[28] = (char) (f[12] ^ 0xa);
            f[22] = (char) (f[25] ^ 0x16);
            f[7] = (char) (f[8] ^ 2);
            f[23] = (char) (f[25] ^ 1);
            f[11] = (char) (f[22] ^ 9);
            f[6] = (char) (f[12] ^ 0x4f);
            f[26] = (char) (f[7] ^ 0x47);
            f[18] = (char) (f[28] ^ 0x15);
            f[5] = (char) (f[3] ^ 0x4f);
            f[24] = (char) (f[12] ^ 6);
            f[19] = (char) (f[8] ^ 0xd);
            f[16] = (char) (f[26] ^ 0);
            f[1] = (char) (f[11] ^ 0x1e);
            f[10] = (char) (f[23] ^ 0x52);
            f[14] = (char) (f[6] ^ 0x41);
            f[27] = (char) (f[11] ^ 4);
            f[2] = (char) (f[12] ^ 0x16);
            f[21] = (char) (f[10] ^ 0x4d);
            f[0] = (char) (f[18] ^ 4);
            f[13] = (char) (f[24] ^ 0xa);
            f[20] = (char) (f[26] ^ 0x45);
            f[29] = (char) (f[9] ^ 6);
            f[30] = (char) (f[10] ^ 0x45);
            f[4] = (char) (f[25] ^ 7);
            f[17] = (char) (f[26] ^ 0x65);
            f[15] = (char) (f[22] ^ 9);
            LogLocation.info(str14, new String(f).intern());

            // Seven-character name of the app-private file opened below.
            f = new char[7];
            f[1] = (char) (0x1335 ^ 0x1345);
            f[6] = (char) (f[1] ^ 0x11);
            f[0] = (char) (f[6] ^ 4);
            f[2] = (char) (f[0] ^ 0xd);
            f[4] = (char) (f[6] ^ 0);
            f[5] = (char) (f[0] ^ 0x11);
            f[3] = (char) (f[4] ^ 0x25);
            String str13 = new String(f).intern();

            Ephemeris ephemeris = null;
            String inputStr;
            // try-with-resources closes the stream on every path. A missing file makes
            // openFileInput throw FileNotFoundException, an IOException, which leads to the catch
            // block and a null result.
            try (FileInputStream in = ContextUtil.getContext().openFileInput(str13)) {
                // available() is checked against 20971520 bytes (20 * 1024 * 1024). Anything
                // larger is rejected before reading.
                if (in.available() >= 0 && in.available() <= 20971520) {
                    // The file is read in 1024-byte blocks until read() returns 0 or -1, and each
                    // block is decoded as UTF-8 and appended.
                    byte[] temp = new byte[1024];
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        int read = in.read(temp);
                        if (read <= 0) {
                            break;
                        }
                        sb.append(new String(temp, 0, read, StandardCharsets.UTF_8));
                    }
                    inputStr = sb.toString();
                } else {
                    f = new char[33];
                    f[27] = (char) (0xffffebff ^ 0xffffeb93);
                    f[1] = (char) (f[27] ^ 5);
                    f[11] = (char) (f[27] ^ 0x1e);
                    f[12] = (char) (f[27] ^ 9);
                    f[26] = (char) (f[1] ^ 0);
                    f[25] = (char) (f[1] ^ 0x49);
                    f[8] = (char) (f[12] ^ 0x11);
                    f[24] = (char) (f[26] ^ 0x1a);
                    f[0] = (char) (f[27] ^ 0x2a);
                    f[30] = (char) (f[1] ^ 0xe);
                    f[32] = (char) (f[8] ^ 0x18);
                    f[16] = (char) (f[27] ^ 0);
                    f[4] = (char) (f[27] ^ 0x25);
                    f[23] = (char) (f[16] ^ 5);
                    f[2] = (char) (f[32] ^ 0);
                    f[14] = (char) (f[12] ^ 8);
                    f[18] = (char) (f[30] ^ 9);
                    f[31] = (char) (f[12] ^ 4);
                    f[19] = (char) (f[0] ^ 0x21);
                    f[7] = (char) (f[4] ^ 0x3c);
                    f[10] = (char) (f[0] ^ 0x32);
                    f[9] = (char) (f[16] ^ 0x3f);
                    f[20] = (char) (f[7] ^ 1);
                    f[3] = (char) (f[27] ^ 9);
                    f[21] = (char) (f[31] ^ 9);
                    f[6] = (char) (f[30] ^ 0x17);
                    f[22] = (char) (f[30] ^ 0x47);
                    f[17] = (char) (f[14] ^ 8);
                    f[5] = (char) (f[12] ^ 0xb);
                    f[28] = (char) (f[2] ^ 0);
                    f[13] = (char) (f[19] ^ 6);
                    f[15] = (char) (f[1] ^ 0x49);
                    f[29] = (char) (f[11] ^ 0x17);
                    // The error is logged under the file tag; inputStr stays null, so null is
                    // returned further down.
                    LogLocation.error(str8, new String(f).intern());
                    inputStr = null;
                }
            } catch (IOException e) {
                f = new char[21];
                f[8] = (char) (0x3879 ^ 0x3814);
                f[18] = (char) (f[8] ^ 1);
                f[9] = (char) (f[8] ^ 0x4d);
                f[4] = (char) (f[18] ^ 0x4c);
                f[10] = (char) (f[18] ^ 0xa);
                f[13] = (char) (f[9] ^ 0x45);
                f[7] = (char) (f[9] ^ 0x4f);
                f[20] = (char) (f[7] ^ 0xb);
                f[15] = (char) (f[13] ^ 3);
                f[19] = (char) (f[4] ^ 0x45);
                f[16] = (char) (f[18] ^ 0xd);
                f[1] = (char) (f[13] ^ 0);
                f[3] = (char) (f[18] ^ 8);
                f[0] = (char) (f[3] ^ 0x16);
                f[14] = (char) (f[9] ^ 0);
                f[11] = (char) (f[8] ^ 4);
                f[5] = (char) (f[4] ^ 0x46);
                f[17] = (char) (f[13] ^ 0xc);
                f[12] = (char) (f[7] ^ 3);
                f[6] = (char) (f[12] ^ 0x1e);
                f[2] = (char) (f[13] ^ 4);
                LogLocation.error(str8, new String(f).intern());
                inputStr = null;
            }

            // With no input the method logs and returns the still-null ephemeris.
            if (inputStr == null) {
                f = new char[32];
                f[27] = (char) (0xffffa77f ^ 0xffffa75f);
                f[29] = (char) (f[27] ^ 0x55);
                f[8] = (char) (f[27] ^ 0x45);
                f[22] = (char) (f[27] ^ 0x4f);
                f[9] = (char) (f[8] ^ 8);
                f[4] = (char) (f[8] ^ 0x45);
                f[10] = (char) (f[9] ^ 8);
                f[19] = (char) (f[27] ^ 0);
                f[0] = (char) (f[10] ^ 0x17);
                f[15] = (char) (f[19] ^ 0x66);
                f[7] = (char) (f[29] ^ 0x1d);
                f[16] = (char) (f[10] ^ 0x17);
                f[18] = (char) (f[0] ^ 0x1f);
                f[17] = (char) (f[9] ^ 2);
                f[26] = (char) (f[22] ^ 0x1c);
                f[30] = (char) (f[4] ^ 0x4c);
                f[12] = (char) (f[29] ^ 0x1c);
                f[20] = (char) (f[17] ^ 0x25);
                f[14] = (char) (f[15] ^ 0x66);
                f[24] = (char) (f[8] ^ 0x45);
                f[25] = (char) (f[9] ^ 4);
                f[3] = (char) (f[27] ^ 0x44);
                f[2] = (char) (f[7] ^ 9);
                f[1] = (char) (f[0] ^ 0x17);
                f[11] = (char) (f[18] ^ 0x1f);
                f[21] = (char) (f[7] ^ 0x1b);
                f[6] = (char) (f[18] ^ 0x1d);
                f[28] = (char) (f[14] ^ 0x4e);
                f[5] = (char) (f[16] ^ 0x37);
                f[13] = (char) (f[27] ^ 0x53);
                f[23] = (char) (f[22] ^ 1);
                f[31] = (char) (f[16] ^ 0x1e);
                LogLocation.info(str14, new String(f).intern());
            } else {
                // The same manager setting is used here as for the encryption in fetchEphemeris.
                LocationSecurityManager locationSecurityManager = new LocationSecurityManager(3);
                // The cached text may hold several separately encrypted segments.
                String[] split = inputStr.split(new String(new char[]{(char) (0xffffaa2c ^ 0xffffaa26)}).intern());
                StringBuffer stringBuffer = new StringBuffer();
                int length = split.length;
                f = new char[17];
                f[16] = (char) (0xffff9c35 ^ 0xffff9c7e);
                f[7] = (char) (f[16] ^ 5);
                f[0] = (char) (f[7] ^ 2);
                f[3] = (char) (f[7] ^ 0xf);
                f[14] = (char) (f[0] ^ 0x1f);
                f[9] = (char) (f[16] ^ 7);
                f[5] = (char) (f[3] ^ 8);
                f[4] = (char) (f[9] ^ 0x18);
                f[1] = (char) (f[5] ^ 6);
                f[8] = (char) (f[16] ^ 0x14);
                f[13] = (char) (f[8] ^ 0);
                f[11] = (char) (f[5] ^ 0x1d);
                f[2] = (char) (f[14] ^ 0x10);
                f[10] = (char) (f[2] ^ 0xa);
                f[6] = (char) (f[0] ^ 3);
                f[15] = (char) (f[0] ^ 8);
                f[12] = (char) (f[15] ^ 1);
                String str17 = new String(f).intern();
                // With one piece the whole text is decrypted as is. Otherwise each piece is
                // decrypted in order and the plaintexts are concatenated, which reverses
                // chunk-by-chunk encryption.
                if (length == 1) {
                    stringBuffer.append(locationSecurityManager.decrypt(inputStr, str17));
                } else {
                    for (int i = 0; i < split.length; i++) {
                        stringBuffer.append(locationSecurityManager.decrypt(split[i], str17));
                    }
                }
                EphemerisResponse ephemerisResponse;
                try {
                    // The decrypted text is trimmed before Gson parses it. A syntax error logs a
                    // message and returns null.
                    ephemerisResponse = GsonUtil.getGson().fromJson(stringBuffer.toString().trim(), EphemerisResponse.class);
                } catch (JsonSyntaxException e) {
                    f = new char[17];
                    f[4] = (char) (0xfffffe52 ^ 0xfffffe72);
                    f[0] = (char) (f[4] ^ 0x4a);
                    f[3] = (char) (f[0] ^ 4);
                    f[2] = (char) (f[4] ^ 0x4f);
                    f[9] = (char) (f[4] ^ 0x41);
                    f[14] = (char) (f[2] ^ 0x1d);
                    f[5] = (char) (f[3] ^ 0x1d);
                    f[1] = (char) (f[4] ^ 0x53);
                    f[13] = (char) (f[2] ^ 0x1d);
                    f[16] = (char) (f[5] ^ 1);
                    f[15] = (char) (f[9] ^ 0xe);
                    f[10] = (char) (f[5] ^ 0xb);
                    f[7] = (char) (f[13] ^ 0x1c);
                    f[6] = (char) (f[0] ^ 0x13);
                    f[8] = (char) (f[6] ^ 0xd);
                    f[12] = (char) (f[4] ^ 0x45);
                    f[11] = (char) (f[15] ^ 0x4f);
                    LogLocation.error(str14, new String(f).intern());
                    return ephemeris;
                }
                // buildEphemeris returns null for a null result from Gson or for bad JSON inside
                // the response strings.
                ephemeris = buildEphemeris(ephemerisResponse);
            }
            return ephemeris;
        }
        // Expired data triggers a fetch. That call may itself return null when a fetch is in
        // progress or the 60-second gate is closed.
        return fetchEphemeris();
    }

    /**
     * Returns a new 21-character array. Slot 17 is set first from the seed, and each other slot is
     * derived by XOR from one set earlier, so each char is the seed XOR a fixed constant. Because
     * of the char cast, only the low 16 bits of the seed matter. Slots 0 and 10 always match, as
     * do 7 and 18, and 15 and 20.
     */
    private char[] decodeSegment21(int x) {
        char[] f = new char[21];
        f[17] = (char) (0x54b0 ^ x);
        f[6] = (char) (f[17] ^ 6);
        f[3] = (char) (f[17] ^ 0x11);
        f[18] = (char) (f[6] ^ 0x1b);
        f[14] = (char) (f[3] ^ 0x17);
        f[7] = (char) (f[18] ^ 0);
        f[13] = (char) (f[3] ^ 0xc);
        f[0] = (char) (f[13] ^ 0xc);
        f[10] = (char) (f[13] ^ 0xc);
        f[5] = (char) (f[6] ^ 0x17);
        f[2] = (char) (f[6] ^ 0x1a);
        f[16] = (char) (f[6] ^ 0x2d);
        f[19] = (char) (f[13] ^ 4);
        f[11] = (char) (f[3] ^ 0x1d);
        f[15] = (char) (f[19] ^ 8);
        f[4] = (char) (f[6] ^ 0x1f);
        f[8] = (char) (f[10] ^ 0x16);
        f[1] = (char) (f[19] ^ 0x1d);
        f[9] = (char) (f[18] ^ 0x36);
        f[12] = (char) (f[5] ^ 0x15);
        f[20] = (char) (f[19] ^ 8);
        return f;
    }

    /**
     * Builds 40 characters anchored at slot 28. The anchor constant 0xffffbd15 loses its high bits
     * in the char cast and acts as 0xbd15. Slots 4 and 8 always match, as do 9 and 15. XORing the
     * seed with d XORs every char it sets with the low 16 bits of d.
     */
    private char[] decodeSegment40(int x) {
        char[] f = new char[40];
        f[28] = (char) (0xffffbd15 ^ x);
        f[25] = (char) (f[28] ^ 8);
        f[9] = (char) (f[28] ^ 2);
        f[18] = (char) (f[9] ^ 0x1d);
        f[39] = (char) (f[28] ^ 0x14);
        f[4] = (char) (f[18] ^ 0x1b);
        f[8] = (char) (f[18] ^ 0x1b);
        f[13] = (char) (f[9] ^ 0x14);
        f[35] = (char) (f[9] ^ 0x13);
        f[34] = (char) (f[4] ^ 0x12);
        f[22] = (char) (f[13] ^ 0x29);
        f[1] = (char) (f[13] ^ 9);
        f[17] = (char) (f[13] ^ 0x12);
        f[21] = (char) (f[17] ^ 0x27);
        f[26] = (char) (f[22] ^ 0x2c);
        f[30] = (char) (f[1] ^ 6);
        f[0] = (char) (f[21] ^ 0x37);
        f[33] = (char) (f[39] ^ 0x44);
        f[24] = (char) (f[9] ^ 0x37);
        f[23] = (char) (f[25] ^ 0x36);
        f[27] = (char) (f[9] ^ 0x17);
        f[11] = (char) (f[24] ^ 0x2b);
        f[3] = (char) (f[1] ^ 0x1b);
        f[31] = (char) (f[0] ^ 0xb);
        f[29] = (char) (f[33] ^ 0x54);
        f[37] = (char) (f[3] ^ 0x18);
        f[10] = (char) (f[24] ^ 0x24);
        f[5] = (char) (f[22] ^ 0x3f);
        f[15] = (char) (f[28] ^ 2);
        f[20] = (char) (f[35] ^ 0x2b);
        f[32] = (char) (f[24] ^ 0x2b);
        f[6] = (char) (f[17] ^ 0x58);
        f[16] = (char) (f[4] ^ 0x54);
        f[36] = (char) (f[34] ^ 0xf);
        f[14] = (char) (f[23] ^ 0x2b);
        f[38] = (char) (f[16] ^ 0x45);
        f[7] = (char) (f[14] ^ 0x45);
        f[19] = (char) (f[13] ^ 0x46);
        f[2] = (char) (f[39] ^ 0x2c);
        f[12] = (char) (f[25] ^ 0xb);
        return f;
    }

    /**
     * Builds 11 characters from slot 4, and slot 10 is an exact copy of it. Every assignment reads
     * only slots set above it, so the lines must keep their order.
     */
    private char[] decodeSegment11(int x) {
        char[] f = new char[11];
        f[4] = (char) (0x3c26 ^ x);
        f[1] = (char) (f[4] ^ 2);
        f[9] = (char) (f[1] ^ 0x15);
        f[7] = (char) (f[4] ^ 0x1b);
        f[8] = (char) (f[7] ^ 0xd);
        f[5] = (char) (f[1] ^ 0x1f);
        f[10] = (char) (f[4] ^ 0);
        f[6] = (char) (f[10] ^ 4);
        f[2] = (char) (f[7] ^ 1);
        f[3] = (char) (f[10] ^ 0x22);
        f[0] = (char) (f[4] ^ 0x37);
        return f;
    }

    /**
     * The two characters always differ by 0x50, whatever the seed; the high bits of 0xffffe12e are
     * dropped by the char cast.
     */
    private char[] decodeSegment2(int x) {
        char[] f = new char[2];
        f[0] = (char) (0xffffe12e ^ x);
        f[1] = (char) (f[0] ^ 0x50);
        return f;
    }

    /**
     * Builds nine characters anchored at slot 0. Slots 1 and 5 are both slot 4 XOR 0x47, so they
     * are always equal.
     */
    private char[] decodeSegment9(int x) {
        char[] f = new char[9];
        f[0] = (char) (0xffffb764 ^ x);
        f[6] = (char) (f[0] ^ 0x45);
        f[2] = (char) (f[6] ^ 4);
        f[4] = (char) (f[0] ^ 0x4b);
        f[3] = (char) (f[6] ^ 0x1a);
        f[5] = (char) (f[4] ^ 0x47);
        f[8] = (char) (f[3] ^ 0x53);
        f[1] = (char) (f[4] ^ 0x47);
        f[7] = (char) (f[4] ^ 0x14);
        return f;
    }

    /**
     * Builds 47 characters anchored at slot 22 (1749 XOR the seed). Slot 4 copies the anchor, 11
     * copies 43, 44 copies 23, and 14 and 33 are both slot 3 XOR 69, as are 31 and 32 from slot 39
     * XOR 30.
     */
    private char[] buildChars47(int i) {
        char[] chars = new char[47];
        chars[22] = (char) (1749 ^ i);
        chars[27] = (char) (chars[22] ^ 1);
        chars[39] = (char) (chars[22] ^ 29);
        chars[38] = (char) (chars[22] ^ 14);
        chars[32] = (char) (chars[39] ^ 30);
        chars[42] = (char) (chars[22] ^ 2);
        chars[43] = (char) (chars[22] ^ 10);
        chars[3] = (char) (chars[32] ^ 76);
        chars[14] = (char) (chars[3] ^ 69);
        chars[20] = (char) (chars[14] ^ 69);
        chars[4] = (char) (chars[22] ^ 0);
        chars[25] = (char) (chars[14] ^ 4);
        chars[31] = (char) (chars[39] ^ 30);
        chars[40] = (char) (chars[27] ^ 9);
        chars[24] = (char) (chars[27] ^ 26);
        chars[2] = (char) (chars[40] ^ 19);
        chars[18] = (char) (chars[14] ^ 12);
        chars[1] = (char) (chars[27] ^ 11);
        chars[15] = (char) (chars[25] ^ 12);
        chars[17] = (char) (chars[20] ^ 82);
        chars[13] = (char) (chars[42] ^ 5);
        chars[0] = (char) (chars[20] ^ 71);
        chars[30] = (char) (chars[15] ^ 4);
        chars[9] = (char) (chars[32] ^ 9);
        chars[12] = (char) (chars[39] ^ 2);
        chars[45] = (char) (chars[30] ^ 29);
        chars[19] = (char) (chars[9] ^ 22);
        chars[35] = (char) (chars[43] ^ 4);
        chars[23] = (char) (chars[9] ^ 11);
        chars[21] = (char) (chars[43] ^ 6);
        chars[36] = (char) (chars[1] ^ 9);
        chars[33] = (char) (chars[3] ^ 69);
        chars[8] = (char) (chars[31] ^ 2);
        chars[7] = (char) (chars[23] ^ 7);
        chars[46] = (char) (chars[31] ^ 31);
        chars[34] = (char) (chars[33] ^ 2);
        chars[10] = (char) (chars[25] ^ 65);
        chars[29] = (char) (chars[32] ^ 76);
        chars[37] = (char) (chars[40] ^ 71);
        chars[6] = (char) (chars[13] ^ 4);
        chars[41] = (char) (chars[31] ^ 25);
        chars[28] = (char) (chars[17] ^ 1);
        chars[26] = (char) (chars[13] ^ 1);
        chars[5] = (char) (chars[29] ^ 78);
        chars[11] = (char) (chars[43] ^ 0);
        chars[44] = (char) (chars[23] ^ 0);
        chars[16] = (char) (chars[29] ^ 69);
        return chars;
    }

    /**
     * Builds 36 characters from slot 13. The negative constant -7380 contributes only its low 16
     * bits through the char cast. Slots 19 and 28 always match, as do 1 and 24, and 7 and 35.
     */
    private char[] buildChars36(int i) {
        char[] chars = new char[36];
        chars[13] = (char) (-7380 ^ i);
        chars[19] = (char) (chars[13] ^ 15);
        chars[33] = (char) (chars[19] ^ 10);
        chars[28] = (char) (chars[13] ^ 15);
        chars[14] = (char) (chars[19] ^ 22);
        chars[4] = (char) (chars[28] ^ 23);
        chars[31] = (char) (chars[19] ^ 6);
        chars[24] = (char) (chars[13] ^ 3);
        chars[21] = (char) (chars[14] ^ 5);
        chars[16] = (char) (chars[14] ^ 16);
        chars[30] = (char) (chars[33] ^ 13);
        chars[11] = (char) (chars[14] ^ 20);
        chars[10] = (char) (chars[30] ^ 34);
        chars[5] = (char) (chars[21] ^ 0);
        chars[2] = (char) (chars[28] ^ 43);
        chars[8] = (char) (chars[24] ^ 32);
        chars[9] = (char) (chars[31] ^ 11);
        chars[20] = (char) (chars[21] ^ 21);
        chars[26] = (char) (chars[16] ^ 95);
        chars[1] = (char) (chars[13] ^ 3);
        chars[3] = (char) (chars[2] ^ 60);
        chars[6] = (char) (chars[4] ^ 88);
        chars[32] = (char) (chars[3] ^ 84);
        chars[17] = (char) (chars[5] ^ 53);
        chars[0] = (char) (chars[19] ^ 7);
        chars[25] = (char) (chars[14] ^ 27);
        chars[22] = (char) (chars[32] ^ 84);
        chars[35] = (char) (chars[10] ^ 102);
        chars[23] = (char) (chars[20] ^ 12);
        chars[29] = (char) (chars[32] ^ 79);
        chars[18] = (char) (chars[2] ^ 48);
        chars[7] = (char) (chars[10] ^ 102);
        chars[34] = (char) (chars[29] ^ 28);
        chars[15] = (char) (chars[23] ^ 27);
        chars[27] = (char) (chars[0] ^ 68);
        chars[12] = (char) (chars[6] ^ 69);
        return chars;
    }

    /**
     * Returns two characters that always differ by 83; only the low 16 bits of -30988 XOR the seed
     * survive the cast.
     */
    private char[] buildChars2(int i) {
        char[] chars = new char[2];
        chars[0] = (char) (-30988 ^ i);
        chars[1] = (char) (chars[0] ^ 83);
        return chars;
    }

    /**
     * Builds 49 characters anchored at slot 40. Slots 9 and 10 match, 46 and 48 match, and 19 and
     * 26 copy 32 and 41. Reordering the lines would read unset zero slots.
     */
    private char[] buildChars49(int i) {
        char[] chars = new char[49];
        chars[40] = (char) (-21974 ^ i);
        chars[0] = (char) (chars[40] ^ 23);
        chars[32] = (char) (chars[0] ^ 6);
        chars[41] = (char) (chars[32] ^ 6);
        chars[2] = (char) (chars[32] ^ 5);
        chars[17] = (char) (chars[2] ^ 20);
        chars[46] = (char) (chars[32] ^ 17);
        chars[9] = (char) (chars[2] ^ 30);
        chars[28] = (char) (chars[9] ^ 79);
        chars[10] = (char) (chars[2] ^ 30);
        chars[36] = (char) (chars[28] ^ 80);
        chars[19] = (char) (chars[32] ^ 0);
        chars[48] = (char) (chars[32] ^ 17);
        chars[7] = (char) (chars[17] ^ 69);
        chars[26] = (char) (chars[41] ^ 0);
        chars[35] = (char) (chars[10] ^ 10);
        chars[33] = (char) (chars[28] ^ 89);
        chars[1] = (char) (chars[48] ^ 0);
        chars[30] = (char) (chars[36] ^ 29);
        chars[38] = (char) (chars[33] ^ 28);
        chars[37] = (char) (chars[7] ^ 72);
        chars[39] = (char) (chars[2] ^ 28);
        chars[24] = (char) (chars[33] ^ 13);
        chars[44] = (char) (chars[2] ^ 81);
        chars[42] = (char) (chars[28] ^ 73);
        chars[34] = (char) (chars[37] ^ 72);
        chars[12] = (char) (chars[48] ^ 3);
        chars[29] = (char) (chars[37] ^ 13);
        chars[22] = (char) (chars[32] ^ 6);
        chars[20] = (char) (chars[29] ^ 73);
        chars[27] = (char) (chars[26] ^ 28);
        chars[31] = (char) (chars[10] ^ 31);
        chars[3] = (char) (chars[31] ^ 5);
        chars[11] = (char) (chars[7] ^ 0);
        chars[18] = (char) (chars[2] ^ 31);
        chars[6] = (char) (chars[1] ^ 17);
        chars[14] = (char) (chars[37] ^ 13);
        chars[25] = (char) (chars[27] ^ 27);
        chars[43] = (char) (chars[1] ^ 22);
        chars[45] = (char) (chars[31] ^ 24);
        chars[13] = (char) (chars[44] ^ 82);
        chars[47] = (char) (chars[35] ^ 23);
        chars[15] = (char) (chars[39] ^ 28);
        chars[16] = (char) (chars[31] ^ 5);
        chars[5] = (char) (chars[10] ^ 28);
        chars[4] = (char) (chars[24] ^ 17);
        chars[21] = (char) (chars[9] ^ 79);
        chars[23] = (char) (chars[41] ^ 23);
        chars[8] = (char) (chars[5] ^ 7);
        return chars;
    }

    /**
     * Builds 14 characters anchored at slot 6 (3704 XOR the seed), with slot 9 an exact copy of
     * slot 4. Each char tracks the seed's low 16 bits.
     */
    private char[] buildChars14FromSlot6(int i) {
        char[] chars = new char[14];
        chars[6] = (char) (3704 ^ i);
        chars[3] = (char) (chars[6] ^ 49);
        chars[11] = (char) (chars[3] ^ 50);
        chars[2] = (char) (chars[6] ^ 9);
        chars[4] = (char) (chars[11] ^ 15);
        chars[5] = (char) (chars[4] ^ 4);
        chars[9] = (char) (chars[4] ^ 0);
        chars[7] = (char) (chars[2] ^ 76);
        chars[10] = (char) (chars[2] ^ 10);
        chars[0] = (char) (chars[7] ^ 103);
        chars[1] = (char) (chars[10] ^ 7);
        chars[8] = (char) (chars[11] ^ 2);
        chars[12] = (char) (chars[5] ^ 77);
        chars[13] = (char) (chars[1] ^ 92);
        return chars;
    }

    /**
     * Builds 14 characters anchored at slot 0. Slots 10 and 11 are both the anchor XOR 1, and
     * slots 7 and 12 are both the anchor XOR 71, so each pair always matches.
     */
    private char[] buildChars14FromSlot0(int i) {
        char[] chars = new char[14];
        chars[0] = (char) (-20017 ^ i);
        chars[10] = (char) (chars[0] ^ 1);
        chars[8] = (char) (chars[0] ^ 3);
        chars[7] = (char) (chars[0] ^ 71);
        chars[3] = (char) (chars[7] ^ 116);
        chars[11] = (char) (chars[0] ^ 1);
        chars[9] = (char) (chars[8] ^ 13);
        chars[2] = (char) (chars[10] ^ 21);
        chars[4] = (char) (chars[2] ^ 26);
        chars[5] = (char) (chars[3] ^ 57);
        chars[1] = (char) (chars[7] ^ 80);
        chars[6] = (char) (chars[0] ^ 2);
        chars[12] = (char) (chars[0] ^ 71);
        chars[13] = (char) (chars[4] ^ 84);
        return chars;
    }

    /**
     * Builds 28 characters anchored at slot 6. Slots 12 and 26 are both slot 19 XOR 91, and slot
     * 15 copies slot 21, whatever the seed.
     */
    private char[] buildChars28(int i) {
        char[] chars = new char[28];
        chars[6] = (char) (15768 ^ i);
        chars[2] = (char) (chars[6] ^ 23);
        chars[1] = (char) (chars[6] ^ 28);
        chars[19] = (char) (chars[2] ^ 74);
        chars[12] = (char) (chars[19] ^ 91);
        chars[9] = (char) (chars[19] ^ 64);
        chars[13] = (char) (chars[19] ^ 70);
        chars[27] = (char) (chars[12] ^ 21);
        chars[20] = (char) (chars[27] ^ 6);
        chars[21] = (char) (chars[2] ^ 11);
        chars[11] = (char) (chars[2] ^ 4);
        chars[15] = (char) (chars[21] ^ 0);
        chars[23] = (char) (chars[19] ^ 92);
        chars[7] = (char) (chars[19] ^ 68);
        chars[18] = (char) (chars[20] ^ 86);
        chars[10] = (char) (chars[1] ^ 13);
        chars[24] = (char) (chars[6] ^ 54);
        chars[25] = (char) (chars[18] ^ 80);
        chars[22] = (char) (chars[9] ^ 28);
        chars[16] = (char) (chars[12] ^ 91);
        chars[3] = (char) (chars[10] ^ 23);
        chars[4] = (char) (chars[16] ^ 88);
        chars[0] = (char) (chars[18] ^ 30);
        chars[5] = (char) (chars[1] ^ 1);
        chars[8] = (char) (chars[6] ^ 30);
        chars[17] = (char) (chars[21] ^ 24);
        chars[14] = (char) (chars[7] ^ 4);
        chars[26] = (char) (chars[19] ^ 91);
        return chars;
    }

    /**
     * Builds 23 characters anchored at slot 15. Slots 4 and 11 are both the anchor XOR 4, and slot
     * 10 copies slot 14.
     */
    private char[] buildChars23(int i) {
        char[] chars = new char[23];
        chars[15] = (char) (16028 ^ i);
        chars[7] = (char) (chars[15] ^ 27);
        chars[4] = (char) (chars[15] ^ 4);
        chars[2] = (char) (chars[7] ^ 26);
        chars[14] = (char) (chars[15] ^ 66);
        chars[18] = (char) (chars[15] ^ 13);
        chars[11] = (char) (chars[15] ^ 4);
        chars[19] = (char) (chars[18] ^ 21);
        chars[13] = (char) (chars[11] ^ 27);
        chars[9] = (char) (chars[11] ^ 1);
        chars[3] = (char) (chars[11] ^ 70);
        chars[10] = (char) (chars[14] ^ 0);
        chars[6] = (char) (chars[3] ^ 79);
        chars[22] = (char) (chars[11] ^ 6);
        chars[20] = (char) (chars[14] ^ 71);
        chars[16] = (char) (chars[6] ^ 14);
        chars[1] = (char) (chars[9] ^ 6);
        chars[17] = (char) (chars[7] ^ 20);
        chars[0] = (char) (chars[4] ^ 11);
        chars[5] = (char) (chars[18] ^ 20);
        chars[21] = (char) (chars[4] ^ 7);
        chars[8] = (char) (chars[4] ^ 13);
        chars[12] = (char) (chars[22] ^ 3);
        return chars;
    }

    /**
     * Builds 17 characters anchored at slot 16 from the low 16 bits of -27998 XOR the seed; slot
     * 10 copies slot 5.
     */
    private char[] buildChars17(int i) {
        char[] chars = new char[17];
        chars[16] = (char) (-27998 ^ i);
        chars[5] = (char) (chars[16] ^ 2);
        chars[1] = (char) (chars[5] ^ 6);
        chars[9] = (char) (chars[5] ^ 5);
        chars[10] = (char) (chars[5] ^ 0);
        chars[13] = (char) (chars[1] ^ 16);
        chars[7] = (char) (chars[16] ^ 5);
        chars[11] = (char) (chars[5] ^ 29);
        chars[3] = (char) (chars[5] ^ 8);
        chars[8] = (char) (chars[10] ^ 22);
        chars[2] = (char) (chars[5] ^ 10);
        chars[0] = (char) (chars[1] ^ 3);
        chars[14] = (char) (chars[5] ^ 26);
        chars[6] = (char) (chars[7] ^ 1);
        chars[4] = (char) (chars[6] ^ 27);
        chars[15] = (char) (chars[2] ^ 7);
        chars[12] = (char) (chars[7] ^ 11);
        return chars;
    }

    /**
     * Builds seven characters anchored at slot 3. Slot 1 is slot 6 XOR 29 and slot 6 is slot 4 XOR
     * 29, so slots 1 and 4 are always equal.
     */
    private char[] buildChars7(int i) {
        char[] chars = new char[7];
        chars[3] = (char) (9813 ^ i);
        chars[0] = (char) (chars[3] ^ 56);
        chars[2] = (char) (chars[3] ^ 33);
        chars[4] = (char) (chars[3] ^ 37);
        chars[6] = (char) (chars[4] ^ 29);
        chars[5] = (char) (chars[2] ^ 30);
        chars[1] = (char) (chars[6] ^ 29);
        return chars;
    }

    /**
     * Builds 15 characters anchored at slot 8. Slots 7 and 14 are both slot 4 XOR 65, so they
     * always match.
     */
    private char[] buildChars15(int i) {
        char[] chars = new char[15];
        chars[8] = (char) (-15264 ^ i);
        chars[4] = (char) (chars[8] ^ 18);
        chars[9] = (char) (chars[4] ^ 8);
        chars[12] = (char) (chars[8] ^ 83);
        chars[2] = (char) (chars[12] ^ 76);
        chars[0] = (char) (chars[8] ^ 20);
        chars[7] = (char) (chars[4] ^ 65);
        chars[5] = (char) (chars[7] ^ 86);
        chars[13] = (char) (chars[12] ^ 29);
        chars[10] = (char) (chars[5] ^ 12);
        chars[6] = (char) (chars[9] ^ 26);
        chars[14] = (char) (chars[4] ^ 65);
        chars[1] = (char) (chars[13] ^ 92);
        chars[11] = (char) (chars[9] ^ 12);
        chars[3] = (char) (chars[9] ^ 39);
        return chars;
    }

    /**
     * Builds 14 characters anchored at slot 2 (4027 XOR the seed). Slots 7 and 13 are both slot 1
     * XOR 24 and always match.
     */
    private char[] buildChars14FromSlot2(int i) {
        char[] chars = new char[14];
        chars[2] = (char) (4027 ^ i);
        chars[1] = (char) (chars[2] ^ 3);
        chars[3] = (char) (chars[1] ^ 34);
        chars[13] = (char) (chars[1] ^ 24);
        chars[7] = (char) (chars[1] ^ 24);
        chars[0] = (char) (chars[13] ^ 19);
        chars[12] = (char) (chars[13] ^ 7);
        chars[9] = (char) (chars[13] ^ 25);
        chars[4] = (char) (chars[9] ^ 12);
        chars[11] = (char) (chars[2] ^ 6);
        chars[10] = (char) (chars[7] ^ 56);
        chars[6] = (char) (chars[0] ^ 46);
        chars[8] = (char) (chars[1] ^ 9);
        chars[5] = (char) (chars[4] ^ 23);
        return chars;
    }

    /**
     * Builds 25 characters anchored at slot 13. Slot 0 copies slot 19, and slots 9 and 15 are both
     * slot 21 XOR 69.
     */
    private char[] buildChars25(int i) {
        char[] chars = new char[25];
        chars[13] = (char) (-29358 ^ i);
        chars[10] = (char) (chars[13] ^ 29);
        chars[3] = (char) (chars[10] ^ 7);
        chars[19] = (char) (chars[3] ^ 16);
        chars[0] = (char) (chars[19] ^ 0);
        chars[24] = (char) (chars[13] ^ 78);
        chars[16] = (char) (chars[10] ^ 83);
        chars[18] = (char) (chars[16] ^ 79);
        chars[17] = (char) (chars[18] ^ 12);
        chars[4] = (char) (chars[13] ^ 26);
        chars[2] = (char) (chars[0] ^ 44);
        chars[22] = (char) (chars[16] ^ 73);
        chars[5] = (char) (chars[0] ^ 20);
        chars[6] = (char) (chars[3] ^ 88);
        chars[21] = (char) (chars[17] ^ 67);
        chars[23] = (char) (chars[3] ^ 7);
        chars[1] = (char) (chars[16] ^ 79);
        chars[12] = (char) (chars[23] ^ 28);
        chars[7] = (char) (chars[5] ^ 80);
        chars[11] = (char) (chars[17] ^ 19);
        chars[14] = (char) (chars[1] ^ 28);
        chars[8] = (char) (chars[21] ^ 82);
        chars[9] = (char) (chars[21] ^ 69);
        chars[20] = (char) (chars[0] ^ 1);
        chars[15] = (char) (chars[21] ^ 69);
        return chars;
    }

    /**
     * Builds 29 characters anchored at slot 14. Slot 12 copies 5 and slot 8 copies 12, so slots 5,
     * 8 and 12 hold the same character.
     */
    private char[] buildChars29(int i) {
        char[] chars = new char[29];
        chars[14] = (char) (16036 ^ i);
        chars[22] = (char) (chars[14] ^ 13);
        chars[21] = (char) (chars[14] ^ 22);
        chars[9] = (char) (chars[21] ^ 5);
        chars[19] = (char) (chars[14] ^ 9);
        chars[5] = (char) (chars[21] ^ 29);
        chars[13] = (char) (chars[14] ^ 5);
        chars[15] = (char) (chars[5] ^ 42);
        chars[18] = (char) (chars[5] ^ 10);
        chars[16] = (char) (chars[19] ^ 29);
        chars[4] = (char) (chars[16] ^ 4);
        chars[26] = (char) (chars[13] ^ 4);
        chars[10] = (char) (chars[26] ^ 11);
        chars[23] = (char) (chars[10] ^ 29);
        chars[17] = (char) (chars[13] ^ 9);
        chars[20] = (char) (chars[22] ^ 12);
        chars[27] = (char) (chars[4] ^ 6);
        chars[3] = (char) (chars[15] ^ 101);
        chars[6] = (char) (chars[10] ^ 78);
        chars[11] = (char) (chars[20] ^ 9);
        chars[24] = (char) (chars[16] ^ 80);
        chars[28] = (char) (chars[4] ^ 17);
        chars[12] = (char) (chars[5] ^ 0);
        chars[8] = (char) (chars[12] ^ 0);
        chars[1] = (char) (chars[26] ^ 23);
        chars[2] = (char) (chars[11] ^ 21);
        chars[25] = (char) (chars[8] ^ 7);
        chars[7] = (char) (chars[21] ^ 22);
        chars[0] = (char) (chars[28] ^ 17);
        return chars;
    }

    /**
     * Builds 58 characters anchored at slot 22. The parameter is copied into seed only for the
     * anchor. Slot 27 copies the anchor, and slots 35 and 50 are both slot 3 XOR 23.
     */
    private char[] decodeTableT(int t) {
        char[] t2 = new char[58];
        int seed = t;
        t2[22] = (char) (-6949 ^ seed);
        t2[56] = (char) (t2[22] ^ 27);
        t2[11] = (char) (t2[22] ^ 7);
        t2[51] = (char) (t2[56] ^ 27);
        t2[3] = (char) (t2[51] ^ 12);
        t2[50] = (char) (t2[3] ^ 23);
        t2[43] = (char) (t2[56] ^ 82);
        t2[35] = (char) (t2[3] ^ 23);
        t2[26] = (char) (t2[3] ^ 9);
        t2[13] = (char) (t2[35] ^ 17);
        t2[1] = (char) (t2[22] ^ 25);
        t2[27] = (char) (t2[22] ^ 0);
        t2[24] = (char) (t2[43] ^ 86);
        t2[9] = (char) (t2[22] ^ 73);
        t2[34] = (char) (t2[3] ^ 16);
        t2[39] = (char) (t2[51] ^ 4);
        t2[20] = (char) (t2[51] ^ 26);
        t2[41] = (char) (t2[9] ^ 84);
        t2[28] = (char) (t2[50] ^ 22);
        t2[19] = (char) (t2[24] ^ 31);
        t2[14] = (char) (t2[1] ^ 28);
        t2[15] = (char) (t2[13] ^ 12);
        t2[8] = (char) (t2[11] ^ 29);
        t2[47] = (char) (t2[11] ^ 11);
        t2[12] = (char) (t2[11] ^ 78);
        t2[31] = (char) (t2[9] ^ 82);
        t2[32] = (char) (t2[22] ^ 12);
        t2[16] = (char) (t2[9] ^ 85);
        t2[5] = (char) (t2[11] ^ 11);
        t2[23] = (char) (t2[20] ^ 29);
        t2[37] = (char) (t2[12] ^ 0);
        t2[54] = (char) (t2[26] ^ 4);
        t2[40] = (char) (t2[26] ^ 28);
        t2[45] = (char) (t2[54] ^ 24);
        t2[48] = (char) (t2[26] ^ 1);
        t2[52] = (char) (t2[54] ^ 27);
        t2[18] = (char) (t2[52] ^ 83);
        t2[17] = (char) (t2[34] ^ 17);
        t2[36] = (char) (t2[47] ^ 11);
        t2[29] = (char) (t2[27] ^ 69);
        t2[21] = (char) (t2[18] ^ 0);
        t2[53] = (char) (t2[13] ^ 67);
        t2[55] = (char) (t2[39] ^ 8);
        t2[42] = (char) (t2[35] ^ 11);
        t2[38] = (char) (t2[27] ^ 12);
        t2[49] = (char) (t2[8] ^ 22);
        t2[33] = (char) (t2[23] ^ 26);
        t2[7] = (char) (t2[53] ^ 73);
        t2[4] = (char) (t2[56] ^ 31);
        t2[6] = (char) (t2[48] ^ 31);
        t2[2] = (char) (t2[39] ^ 5);
        t2[25] = (char) (t2[5] ^ 4);
        t2[57] = (char) (t2[39] ^ 8);
        t2[46] = (char) (t2[54] ^ 0);
        t2[30] = (char) (t2[38] ^ 69);
        t2[0] = (char) (t2[34] ^ 16);
        t2[10] = (char) (t2[28] ^ 13);
        t2[44] = (char) (t2[25] ^ 4);
        return t2;
    }

    /**
     * Builds 16 characters anchored at slot 15 (55350 XOR the seed). Slots 3 and 12 match, 11
     * copies 7, and 14 copies 4.
     */
    private char[] decodeTableU(int u) {
        char[] u2 = new char[16];
        int seed = u;
        u2[15] = (char) (55350 ^ seed);
        u2[0] = (char) (u2[15] ^ 9);
        u2[3] = (char) (u2[0] ^ 21);
        u2[12] = (char) (u2[0] ^ 21);
        u2[7] = (char) (u2[3] ^ 87);
        u2[13] = (char) (u2[3] ^ 18);
        u2[11] = (char) (u2[7] ^ 0);
        u2[6] = (char) (u2[15] ^ 5);
        u2[8] = (char) (u2[7] ^ 79);
        u2[2] = (char) (u2[13] ^ 17);
        u2[10] = (char) (u2[2] ^ 17);
        u2[4] = (char) (u2[7] ^ 69);
        u2[1] = (char) (u2[6] ^ 11);
        u2[5] = (char) (u2[8] ^ 10);
        u2[9] = (char) (u2[1] ^ 11);
        u2[14] = (char) (u2[4] ^ 0);
        return u2;
    }

    /**
     * Builds ten characters anchored at slot 5. Slot 2 copies the anchor and slot 1 is slot 2 XOR
     * 14 XOR 14, so slots 1, 2 and 5 are always equal.
     */
    private char[] decodeTableV(int v) {
        char[] v2 = new char[10];
        int seed = v;
        v2[5] = (char) (55114 ^ seed);
        v2[2] = (char) (v2[5] ^ 0);
        v2[3] = (char) (v2[2] ^ 14);
        v2[1] = (char) (v2[3] ^ 14);
        v2[4] = (char) (v2[3] ^ 56);
        v2[6] = (char) (v2[1] ^ 6);
        v2[8] = (char) (v2[5] ^ 11);
        v2[7] = (char) (v2[2] ^ 10);
        v2[9] = (char) (v2[2] ^ 1);
        v2[0] = (char) (v2[7] ^ 24);
        return v2;
    }

    /**
     * Builds 15 characters anchored at slot 8. Slot 14 copies slot 7 and slot 6 copies slot 2.
     */
    private char[] decodeTableW(int w) {
        char[] w2 = new char[15];
        int seed = w;
        w2[8] = (char) (41508 ^ seed);
        w2[7] = (char) (w2[8] ^ 83);
        w2[14] = (char) (w2[7] ^ 0);
        w2[5] = (char) (w2[8] ^ 5);
        w2[4] = (char) (w2[7] ^ 65);
        w2[2] = (char) (w2[14] ^ 83);
        w2[3] = (char) (w2[5] ^ 56);
        w2[0] = (char) (w2[8] ^ 20);
        w2[10] = (char) (w2[14] ^ 90);
        w2[9] = (char) (w2[2] ^ 26);
        w2[12] = (char) (w2[2] ^ 83);
        w2[13] = (char) (w2[14] ^ 29);
        w2[11] = (char) (w2[7] ^ 69);
        w2[6] = (char) (w2[2] ^ 0);
        w2[1] = (char) (w2[7] ^ 80);
        return w2;
    }

    /**
     * Returns three characters: the anchor 60367 XOR the seed, and the anchor XOR 27 and XOR 17.
     */
    private char[] decodeTableX(int x) {
        char[] x2 = new char[3];
        int seed = x;
        x2[0] = (char) (60367 ^ seed);
        x2[1] = (char) (x2[0] ^ 27);
        x2[2] = (char) (x2[0] ^ 17);
        return x2;
    }

    /**
     * Builds 34 characters anchored at slot 13. Slots 1 and 27 copy it, and slot 22 is slot 33 XOR
     * 79, where slot 33 is slot 27 XOR 79, so slot 22 matches them too.
     */
    private char[] decodeTableY(int y) {
        char[] y2 = new char[34];
        int seed = y;
        y2[13] = (char) (7356 ^ seed);
        y2[11] = (char) (y2[13] ^ 29);
        y2[23] = (char) (y2[11] ^ 28);
        y2[20] = (char) (y2[13] ^ 27);
        y2[5] = (char) (y2[23] ^ 30);
        y2[1] = (char) (y2[13] ^ 0);
        y2[27] = (char) (y2[13] ^ 0);
        y2[31] = (char) (y2[11] ^ 27);
        y2[10] = (char) (y2[5] ^ 53);
        y2[29] = (char) (y2[5] ^ 21);
        y2[33] = (char) (y2[27] ^ 79);
        y2[16] = (char) (y2[20] ^ 12);
        y2[19] = (char) (y2[33] ^ 80);
        y2[4] = (char) (y2[1] ^ 27);
        y2[15] = (char) (y2[1] ^ 42);
        y2[22] = (char) (y2[33] ^ 79);
        y2[30] = (char) (y2[23] ^ 78);
        y2[9] = (char) (y2[16] ^ 22);
        y2[12] = (char) (y2[19] ^ 2);
        y2[32] = (char) (y2[4] ^ 7);
        y2[24] = (char) (y2[31] ^ 83);
        y2[26] = (char) (y2[5] ^ 19);
        y2[2] = (char) (y2[16] ^ 48);
        y2[3] = (char) (y2[33] ^ 84);
        y2[0] = (char) (y2[27] ^ 11);
        y2[6] = (char) (y2[19] ^ 92);
        y2[25] = (char) (y2[24] ^ 26);
        y2[28] = (char) (y2[5] ^ 20);
        y2[7] = (char) (y2[5] ^ 80);
        y2[14] = (char) (y2[20] ^ 6);
        y2[21] = (char) (y2[33] ^ 73);
        y2[8] = (char) (y2[14] ^ 61);
        y2[18] = (char) (y2[2] ^ 45);
        y2[17] = (char) (y2[3] ^ 23);
        return y2;
    }

    /**
     * Returns two characters that always differ by 81, anchored at 8255 XOR the seed.
     */
    private char[] decodeTableZ(int z) {
        char[] z2 = new char[2];
        int seed = z;
        z2[0] = (char) (8255 ^ seed);
        z2[1] = (char) (z2[0] ^ 81);
        return z2;
    }

    /**
     * Returns four characters anchored at slot 3 (35069 XOR the seed); slots 0 and 1 both derive
     * from slot 2.
     */
    private char[] decodeTableA(int a) {
        char[] a2 = new char[4];
        int seed = a;
        a2[3] = (char) (35069 ^ seed);
        a2[2] = (char) (a2[3] ^ 13);
        a2[0] = (char) (a2[2] ^ 26);
        a2[1] = (char) (a2[2] ^ 31);
        return a2;
    }

    /**
     * Builds 21 characters anchored at slot 2. Slots 7 and 19 are both slot 20 XOR 1, so they
     * always match.
     */
    private char[] decodeTableAa(int key) {
        char[] table = new char[21];
        int seed = key;
        table[2] = (char) (24314 ^ seed);
        table[8] = (char) (table[2] ^ 1);
        table[17] = (char) (table[8] ^ 26);
        table[20] = (char) (table[17] ^ 13);
        table[6] = (char) (table[20] ^ 22);
        table[5] = (char) (table[17] ^ 73);
        table[19] = (char) (table[20] ^ 1);
        table[14] = (char) (table[8] ^ 83);
        table[12] = (char) (table[19] ^ 22);
        table[7] = (char) (table[20] ^ 1);
        table[0] = (char) (table[5] ^ 80);
        table[1] = (char) (table[6] ^ 19);
        table[11] = (char) (table[0] ^ 30);
        table[15] = (char) (table[0] ^ 22);
        table[9] = (char) (table[17] ^ 25);
        table[16] = (char) (table[14] ^ 65);
        table[10] = (char) (table[12] ^ 28);
        table[18] = (char) (table[6] ^ 30);
        table[13] = (char) (table[8] ^ 22);
        table[3] = (char) (table[15] ^ 21);
        table[4] = (char) (table[5] ^ 69);
        return table;
    }

    /**
     * Builds seven characters anchored at slot 4 (3571 XOR the seed). Every other slot derives
     * from slot 4, 5 or 2, which are set first.
     */
    private char[] decodeTableAb(int key) {
        char[] table = new char[7];
        int seed = key;
        table[4] = (char) (3571 ^ seed);
        table[5] = (char) (table[4] ^ 26);
        table[6] = (char) (table[5] ^ 7);
        table[1] = (char) (table[4] ^ 6);
        table[2] = (char) (table[5] ^ 29);
        table[3] = (char) (table[5] ^ 63);
        table[0] = (char) (table[2] ^ 7);
        return table;
    }

    /**
     * Builds five characters anchored at slot 0 (8857 XOR the seed). The others derive from slots
     * 0 and 1.
     */
    private char[] decodeTableAc(int key) {
        char[] table = new char[5];
        int seed = key;
        table[0] = (char) (8857 ^ seed);
        table[1] = (char) (table[0] ^ 6);
        table[4] = (char) (table[0] ^ 18);
        table[3] = (char) (table[1] ^ 20);
        table[2] = (char) (table[1] ^ 9);
        return table;
    }

    /**
     * Builds 15 characters anchored at slot 2. Slot 9 is the anchor XOR 15, and slots 0 and 13 are
     * slot 9 XOR 15, so slots 0, 2 and 13 always match.
     */
    private char[] decodeTableAd(int l) {
        char[] l2 = new char[15];
        int seed = l;
        l2[2] = (char) (4334 ^ seed);
        l2[9] = (char) (l2[2] ^ 15);
        l2[3] = (char) (l2[2] ^ 44);
        l2[0] = (char) (l2[9] ^ 15);
        l2[14] = (char) (l2[9] ^ 5);
        l2[1] = (char) (l2[0] ^ 1);
        l2[10] = (char) (l2[0] ^ 29);
        l2[6] = (char) (l2[0] ^ 15);
        l2[12] = (char) (l2[1] ^ 38);
        l2[7] = (char) (l2[6] ^ 5);
        l2[13] = (char) (l2[9] ^ 15);
        l2[4] = (char) (l2[2] ^ 28);
        l2[8] = (char) (l2[4] ^ 17);
        l2[11] = (char) (l2[0] ^ 26);
        l2[5] = (char) (l2[14] ^ 11);
        return l2;
    }

    /**
     * Builds 20 characters anchored at slot 5 (44643 XOR the seed); slot 2 copies slot 1.
     */
    private char[] decodeTableAe(int l) {
        char[] l2 = new char[20];
        int seed = l;
        l2[5] = (char) (44643 ^ seed);
        l2[15] = (char) (l2[5] ^ 75);
        l2[17] = (char) (l2[5] ^ 64);
        l2[18] = (char) (l2[15] ^ 15);
        l2[11] = (char) (l2[17] ^ 92);
        l2[1] = (char) (l2[15] ^ 91);
        l2[16] = (char) (l2[18] ^ 17);
        l2[9] = (char) (l2[11] ^ 27);
        l2[12] = (char) (l2[1] ^ 3);
        l2[13] = (char) (l2[15] ^ 88);
        l2[10] = (char) (l2[13] ^ 34);
        l2[2] = (char) (l2[1] ^ 0);
        l2[8] = (char) (l2[18] ^ 84);
        l2[4] = (char) (l2[8] ^ 43);
        l2[14] = (char) (l2[13] ^ 70);
        l2[6] = (char) (l2[12] ^ 11);
        l2[19] = (char) (l2[15] ^ 12);
        l2[7] = (char) (l2[11] ^ 11);
        l2[3] = (char) (l2[14] ^ 75);
        l2[0] = (char) (l2[2] ^ 18);
        return l2;
    }

    /**
     * Builds 58 characters anchored at slot 35. Slot 31 copies the anchor and slot 3 copies slot
     * 0. Each assignment depends on slots set above it.
     */
    private char[] decodeTableAf(int l) {
        char[] l2 = new char[58];
        int seed = l;
        l2[35] = (char) (45009 ^ seed);
        l2[31] = (char) (l2[35] ^ 0);
        l2[33] = (char) (l2[31] ^ 6);
        l2[0] = (char) (l2[31] ^ 23);
        l2[49] = (char) (l2[35] ^ 23);
        l2[2] = (char) (l2[31] ^ 26);
        l2[29] = (char) (l2[31] ^ 94);
        l2[1] = (char) (l2[35] ^ 2);
        l2[11] = (char) (l2[0] ^ 11);
        l2[17] = (char) (l2[35] ^ 22);
        l2[30] = (char) (l2[33] ^ 84);
        l2[15] = (char) (l2[49] ^ 10);
        l2[32] = (char) (l2[17] ^ 1);
        l2[51] = (char) (l2[0] ^ 12);
        l2[48] = (char) (l2[1] ^ 29);
        l2[23] = (char) (l2[11] ^ 22);
        l2[7] = (char) (l2[35] ^ 27);
        l2[34] = (char) (l2[30] ^ 85);
        l2[13] = (char) (l2[7] ^ 10);
        l2[50] = (char) (l2[1] ^ 2);
        l2[45] = (char) (l2[48] ^ 29);
        l2[26] = (char) (l2[33] ^ 6);
        l2[52] = (char) (l2[33] ^ 7);
        l2[57] = (char) (l2[48] ^ 8);
        l2[20] = (char) (l2[52] ^ 0);
        l2[40] = (char) (l2[7] ^ 25);
        l2[24] = (char) (l2[33] ^ 4);
        l2[55] = (char) (l2[11] ^ 11);
        l2[38] = (char) (l2[33] ^ 17);
        l2[12] = (char) (l2[2] ^ 72);
        l2[53] = (char) (l2[52] ^ 83);
        l2[27] = (char) (l2[20] ^ 22);
        l2[14] = (char) (l2[55] ^ 9);
        l2[28] = (char) (l2[49] ^ 1);
        l2[18] = (char) (l2[34] ^ 85);
        l2[43] = (char) (l2[51] ^ 73);
        l2[19] = (char) (l2[50] ^ 27);
        l2[42] = (char) (l2[7] ^ 16);
        l2[39] = (char) (l2[1] ^ 29);
        l2[21] = (char) (l2[20] ^ 83);
        l2[4] = (char) (l2[18] ^ 77);
        l2[36] = (char) (l2[45] ^ 30);
        l2[6] = (char) (l2[19] ^ 27);
        l2[25] = (char) (l2[19] ^ 0);
        l2[47] = (char) (l2[26] ^ 23);
        l2[54] = (char) (l2[28] ^ 12);
        l2[41] = (char) (l2[14] ^ 24);
        l2[9] = (char) (l2[42] ^ 89);
        l2[44] = (char) (l2[47] ^ 0);
        l2[3] = (char) (l2[0] ^ 0);
        l2[8] = (char) (l2[47] ^ 22);
        l2[5] = (char) (l2[30] ^ 69);
        l2[16] = (char) (l2[30] ^ 85);
        l2[46] = (char) (l2[52] ^ 27);
        l2[56] = (char) (l2[19] ^ 27);
        l2[10] = (char) (l2[33] ^ 29);
        l2[37] = (char) (l2[19] ^ 73);
        l2[22] = (char) (l2[48] ^ 8);
        return l2;
    }

    /**
     * Builds 50 characters anchored at slot 10. Slots 23 and 42 are both slot 35 XOR 82, and slot
     * 29 copies slot 13.
     */
    private char[] decodeTableAg(int l) {
        char[] l2 = new char[50];
        int seed = l;
        l2[10] = (char) (50390 ^ seed);
        l2[30] = (char) (l2[10] ^ 4);
        l2[5] = (char) (l2[30] ^ 10);
        l2[12] = (char) (l2[5] ^ 4);
        l2[38] = (char) (l2[12] ^ 3);
        l2[2] = (char) (l2[38] ^ 31);
        l2[31] = (char) (l2[2] ^ 26);
        l2[33] = (char) (l2[12] ^ 31);
        l2[16] = (char) (l2[38] ^ 6);
        l2[35] = (char) (l2[30] ^ 69);
        l2[44] = (char) (l2[2] ^ 4);
        l2[4] = (char) (l2[35] ^ 76);
        l2[26] = (char) (l2[38] ^ 29);
        l2[9] = (char) (l2[16] ^ 26);
        l2[23] = (char) (l2[35] ^ 82);
        l2[42] = (char) (l2[35] ^ 82);
        l2[48] = (char) (l2[31] ^ 31);
        l2[49] = (char) (l2[16] ^ 11);
        l2[32] = (char) (l2[26] ^ 5);
        l2[37] = (char) (l2[12] ^ 27);
        l2[6] = (char) (l2[26] ^ 20);
        l2[11] = (char) (l2[32] ^ 3);
        l2[21] = (char) (l2[44] ^ 95);
        l2[39] = (char) (l2[11] ^ 22);
        l2[46] = (char) (l2[9] ^ 28);
        l2[41] = (char) (l2[48] ^ 23);
        l2[28] = (char) (l2[23] ^ 28);
        l2[3] = (char) (l2[10] ^ 15);
        l2[43] = (char) (l2[9] ^ 29);
        l2[8] = (char) (l2[38] ^ 72);
        l2[18] = (char) (l2[49] ^ 12);
        l2[22] = (char) (l2[41] ^ 69);
        l2[34] = (char) (l2[35] ^ 89);
        l2[14] = (char) (l2[3] ^ 28);
        l2[7] = (char) (l2[38] ^ 12);
        l2[47] = (char) (l2[16] ^ 11);
        l2[40] = (char) (l2[43] ^ 4);
        l2[15] = (char) (l2[34] ^ 12);
        l2[13] = (char) (l2[26] ^ 85);
        l2[24] = (char) (l2[38] ^ 13);
        l2[36] = (char) (l2[6] ^ 4);
        l2[27] = (char) (l2[24] ^ 23);
        l2[45] = (char) (l2[43] ^ 73);
        l2[29] = (char) (l2[13] ^ 0);
        l2[1] = (char) (l2[27] ^ 29);
        l2[19] = (char) (l2[28] ^ 0);
        l2[0] = (char) (l2[9] ^ 16);
        l2[17] = (char) (l2[46] ^ 6);
        l2[20] = (char) (l2[5] ^ 8);
        l2[25] = (char) (l2[34] ^ 13);
        return l2;
    }

    /**
     * Builds 17 characters anchored at slot 6 (37501 XOR the seed); slot 3 copies the anchor.
     */
    private char[] decodeTableAh(int l) {
        char[] l2 = new char[17];
        int seed = l;
        l2[6] = (char) (37501 ^ seed);
        l2[3] = (char) (l2[6] ^ 0);
        l2[15] = (char) (l2[6] ^ 1);
        l2[7] = (char) (l2[3] ^ 78);
        l2[0] = (char) (l2[15] ^ 26);
        l2[16] = (char) (l2[15] ^ 1);
        l2[12] = (char) (l2[3] ^ 30);
        l2[14] = (char) (l2[6] ^ 7);
        l2[13] = (char) (l2[14] ^ 29);
        l2[4] = (char) (l2[12] ^ 31);
        l2[9] = (char) (l2[7] ^ 88);
        l2[1] = (char) (l2[7] ^ 78);
        l2[11] = (char) (l2[0] ^ 16);
        l2[2] = (char) (l2[16] ^ 5);
        l2[5] = (char) (l2[7] ^ 87);
        l2[10] = (char) (l2[3] ^ 13);
        l2[8] = (char) (l2[16] ^ 11);
        return l2;
    }

    /**
     * Builds 28 characters anchored at slot 8 (0x42EA XOR the seed). Slots 9 and 11 are both the
     * anchor XOR 0xb, and slot 26 copies slot 19.
     */
    private char[] decodeXorChainOne(int seed) {
        char[] chars = new char[28];
        chars[8] = (char) (0x42EA ^ seed);
        chars[11] = (char) (chars[8] ^ 0xb);
        chars[17] = (char) (chars[8] ^ 0x1c);
        chars[12] = (char) (chars[17] ^ 2);
        chars[24] = (char) (chars[17] ^ 0x11);
        chars[19] = (char) (chars[11] ^ 0x16);
        chars[9] = (char) (chars[8] ^ 0xb);
        chars[4] = (char) (chars[19] ^ 0x1c);
        chars[7] = (char) (chars[11] ^ 0xc);
        chars[20] = (char) (chars[11] ^ 0x45);
        chars[21] = (char) (chars[20] ^ 0x53);
        chars[14] = (char) (chars[7] ^ 0xc);
        chars[10] = (char) (chars[11] ^ 0x45);
        chars[23] = (char) (chars[17] ^ 0x11);
        chars[25] = (char) (chars[4] ^ 0xa);
        chars[5] = (char) (chars[4] ^ 1);
        chars[6] = (char) (chars[9] ^ 9);
        chars[15] = (char) (chars[20] ^ 0x4d);
        chars[18] = (char) (chars[19] ^ 0x1a);
        chars[27] = (char) (chars[8] ^ 0x1d);
        chars[0] = (char) (chars[23] ^ 4);
        chars[1] = (char) (chars[6] ^ 9);
        chars[13] = (char) (chars[10] ^ 0x48);
        chars[2] = (char) (chars[27] ^ 7);
        chars[16] = (char) (chars[10] ^ 0x45);
        chars[26] = (char) (chars[19] ^ 0);
        chars[22] = (char) (chars[24] ^ 0x16);
        chars[3] = (char) (chars[18] ^ 0x49);
        return chars;
    }

    /**
     * Builds 31 characters anchored at slot 24; the high bits of 0xFFFFE59B are lost in the cast.
     * Slots 3 and 27 are both the anchor XOR 0x17, and slots 4 and 10 copy slot 25.
     */
    private char[] decodeXorChainTwo(int seed) {
        char[] chars = new char[31];
        chars[24] = (char) (0xFFFFE59B ^ seed);
        chars[9] = (char) (chars[24] ^ 0x31);
        chars[16] = (char) (chars[9] ^ 0x37);
        chars[5] = (char) (chars[16] ^ 0x17);
        chars[2] = (char) (chars[24] ^ 0xf);
        chars[3] = (char) (chars[24] ^ 0x17);
        chars[6] = (char) (chars[9] ^ 0x3b);
        chars[26] = (char) (chars[24] ^ 0x13);
        chars[23] = (char) (chars[5] ^ 0xa);
        chars[28] = (char) (chars[26] ^ 0x19);
        chars[29] = (char) (chars[23] ^ 0x17);
        chars[27] = (char) (chars[24] ^ 0x17);
        chars[13] = (char) (chars[2] ^ 3);
        chars[19] = (char) (chars[26] ^ 0x23);
        chars[17] = (char) (chars[26] ^ 0x50);
        chars[25] = (char) (chars[3] ^ 0x11);
        chars[7] = (char) (chars[29] ^ 1);
        chars[0] = (char) (chars[19] ^ 0x35);
        chars[4] = (char) (chars[25] ^ 0);
        chars[18] = (char) (chars[23] ^ 0x32);
        chars[15] = (char) (chars[2] ^ 0x1f);
        chars[12] = (char) (chars[7] ^ 0x1e);
        chars[30] = (char) (chars[9] ^ 0x3c);
        chars[20] = (char) (chars[17] ^ 0x6f);
        chars[8] = (char) (chars[20] ^ 0x28);
        chars[14] = (char) (chars[9] ^ 0x3c);
        chars[11] = (char) (chars[27] ^ 7);
        chars[1] = (char) (chars[7] ^ 7);
        chars[10] = (char) (chars[25] ^ 0);
        chars[21] = (char) (chars[3] ^ 0x3a);
        chars[22] = (char) (chars[16] ^ 0x20);
        return chars;
    }

    /**
     * Builds 14 characters anchored at slot 1. Slots 10 and 11 are both slot 8 XOR 2, so they
     * always match.
     */
    private char[] decodeXorChainThree(int seed) {
        char[] chars = new char[14];
        chars[1] = (char) (0x57FC ^ seed);
        chars[5] = (char) (chars[1] ^ 9);
        chars[6] = (char) (chars[5] ^ 8);
        chars[8] = (char) (chars[5] ^ 9);
        chars[9] = (char) (chars[1] ^ 0xd);
        chars[7] = (char) (chars[1] ^ 0x44);
        chars[11] = (char) (chars[8] ^ 2);
        chars[13] = (char) (chars[1] ^ 0x59);
        chars[2] = (char) (chars[13] ^ 0x4e);
        chars[3] = (char) (chars[5] ^ 0x39);
        chars[4] = (char) (chars[6] ^ 0xc);
        chars[0] = (char) (chars[7] ^ 0x62);
        chars[12] = (char) (chars[5] ^ 0x4d);
        chars[10] = (char) (chars[8] ^ 2);
        return chars;
    }

    /**
     * Builds 20 characters anchored at slot 10. Slots 3 and 7 are both slot 13 XOR 0x49.
     */
    private char[] decodeXorChainFour(int seed) {
        char[] chars = new char[20];
        chars[10] = (char) (0xFFFF9DE4 ^ seed);
        chars[2] = (char) (chars[10] ^ 3);
        chars[11] = (char) (chars[10] ^ 0x15);
        chars[13] = (char) (chars[2] ^ 0x1e);
        chars[5] = (char) (chars[2] ^ 7);
        chars[3] = (char) (chars[13] ^ 0x49);
        chars[17] = (char) (chars[10] ^ 0x18);
        chars[15] = (char) (chars[17] ^ 0x1a);
        chars[19] = (char) (chars[5] ^ 0x14);
        chars[9] = (char) (chars[17] ^ 0xd);
        chars[7] = (char) (chars[13] ^ 0x49);
        chars[1] = (char) (chars[13] ^ 0xc);
        chars[6] = (char) (chars[9] ^ 9);
        chars[4] = (char) (chars[2] ^ 0x12);
        chars[18] = (char) (chars[15] ^ 0x1f);
        chars[12] = (char) (chars[6] ^ 0x48);
        chars[16] = (char) (chars[3] ^ 0x41);
        chars[0] = (char) (chars[3] ^ 0x4e);
        chars[8] = (char) (chars[3] ^ 0x44);
        chars[14] = (char) (chars[2] ^ 0x19);
        return chars;
    }

    /**
     * Builds 21 characters anchored at slot 3. Slots 13 and 20 are both the anchor XOR 0x50.
     */
    private char[] decodeXorChainFive(int seed) {
        char[] chars = new char[21];
        chars[3] = (char) (0xFFFF9D29 ^ seed);
        chars[8] = (char) (chars[3] ^ 0x31);
        chars[4] = (char) (chars[3] ^ 3);
        chars[18] = (char) (chars[8] ^ 0x61);
        chars[13] = (char) (chars[3] ^ 0x50);
        chars[2] = (char) (chars[3] ^ 0x17);
        chars[9] = (char) (chars[18] ^ 0x52);
        chars[19] = (char) (chars[4] ^ 0x4e);
        chars[5] = (char) (chars[19] ^ 0x73);
        chars[14] = (char) (chars[2] ^ 0x14);
        chars[0] = (char) (chars[2] ^ 0x4b);
        chars[20] = (char) (chars[3] ^ 0x50);
        chars[16] = (char) (chars[3] ^ 0xa);
        chars[7] = (char) (chars[0] ^ 0x5a);
        chars[1] = (char) (chars[7] ^ 0x56);
        chars[11] = (char) (chars[9] ^ 0x13);
        chars[6] = (char) (chars[18] ^ 0x41);
        chars[15] = (char) (chars[8] ^ 0x28);
        chars[10] = (char) (chars[2] ^ 0x15);
        chars[12] = (char) (chars[4] ^ 0xa);
        chars[17] = (char) (chars[15] ^ 0xc);
        return chars;
    }

    /**
     * Builds seven characters anchored at slot 3; the rest derive from slots 0 and 2 after those
     * are set.
     */
    private char[] decodeXorChainSix(int seed) {
        char[] chars = new char[7];
        chars[3] = (char) (0xFFFF9173 ^ seed);
        chars[0] = (char) (chars[3] ^ 0x29);
        chars[2] = (char) (chars[0] ^ 0xd);
        chars[6] = (char) (chars[3] ^ 0x38);
        chars[1] = (char) (chars[2] ^ 0x18);
        chars[5] = (char) (chars[0] ^ 0x16);
        chars[4] = (char) (chars[2] ^ 1);
        return chars;
    }

    /**
     * Builds 20 characters anchored at slot 4. Slot 14 copies slot 6, 18 copies 10, and 12 copies
     * 16.
     */
    private char[] decodeXorChainSeven(int seed) {
        char[] chars = new char[20];
        chars[4] = (char) (0x32A3 ^ seed);
        chars[6] = (char) (chars[4] ^ 0xb);
        chars[13] = (char) (chars[6] ^ 0xf);
        chars[14] = (char) (chars[6] ^ 0);
        chars[7] = (char) (chars[6] ^ 0x4e);
        chars[2] = (char) (chars[14] ^ 0x1a);
        chars[16] = (char) (chars[4] ^ 0x45);
        chars[5] = (char) (chars[2] ^ 0x11);
        chars[1] = (char) (chars[14] ^ 0xb);
        chars[3] = (char) (chars[4] ^ 0x12);
        chars[11] = (char) (chars[14] ^ 0x5c);
        chars[17] = (char) (chars[1] ^ 0x50);
        chars[15] = (char) (chars[17] ^ 0x51);
        chars[10] = (char) (chars[11] ^ 3);
        chars[0] = (char) (chars[7] ^ 0x42);
        chars[18] = (char) (chars[10] ^ 0);
        chars[12] = (char) (chars[16] ^ 0);
        chars[19] = (char) (chars[17] ^ 7);
        chars[8] = (char) (chars[7] ^ 0xd);
        chars[9] = (char) (chars[18] ^ 4);
        return chars;
    }

    /**
     * Builds eight characters anchored at slot 3. Slot 2 is slot 7 XOR 0x17 and slot 7 is the
     * anchor XOR 0x17, so slots 2 and 3 always match.
     */
    private char[] decodeXorChainEight(int seed) {
        char[] chars = new char[8];
        chars[3] = (char) (0x4278 ^ seed);
        chars[1] = (char) (chars[3] ^ 0x1d);
        chars[7] = (char) (chars[3] ^ 0x17);
        chars[5] = (char) (chars[1] ^ 1);
        chars[4] = (char) (chars[5] ^ 0x3b);
        chars[2] = (char) (chars[7] ^ 0x17);
        chars[6] = (char) (chars[1] ^ 0x27);
        chars[0] = (char) (chars[5] ^ 8);
        return chars;
    }

    /**
     * Returns a single character: the low 16 bits of 0x67A4 XOR the seed.
     */
    private char[] decodeXorChainNine(int seed) {
        char[] chars = new char[1];
        chars[0] = (char) (0x67A4 ^ seed);
        return chars;
    }

    /**
     * Builds 14 characters anchored at slot 6. Slot 13 copies it, and slots 2 and 7 are both slot
     * 12 XOR 0x4e.
     */
    private char[] decodeXorChainTen(int seed) {
        char[] chars = new char[14];
        chars[6] = (char) (0x172F ^ seed);
        chars[13] = (char) (chars[6] ^ 0);
        chars[4] = (char) (chars[6] ^ 0x41);
        chars[9] = (char) (chars[13] ^ 0x5a);
        chars[12] = (char) (chars[6] ^ 0x1d);
        chars[10] = (char) (chars[6] ^ 0x45);
        chars[8] = (char) (chars[6] ^ 0x49);
        chars[0] = (char) (chars[4] ^ 0x23);
        chars[11] = (char) (chars[12] ^ 0x1d);
        chars[3] = (char) (chars[8] ^ 0x27);
        chars[1] = (char) (chars[11] ^ 0x44);
        chars[7] = (char) (chars[12] ^ 0x4e);
        chars[2] = (char) (chars[12] ^ 0x4e);
        chars[5] = (char) (chars[6] ^ 0x56);
        return chars;
    }

    /**
     * Returns two characters that always differ by 0x51; slot 1 is set first.
     */
    private char[] decodeXorChainEleven(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xFFFFC9B0 ^ seed);
        chars[0] = (char) (chars[1] ^ 0x51);
        return chars;
    }

    /**
     * Builds 22 characters anchored at slot 10. Slot 20 copies it, and slots 9, 12 and 16 are all
     * slot 3 XOR 0x45.
     */
    private char[] decodeXorChainTwelve(int seed) {
        char[] chars = new char[22];
        chars[10] = (char) (0x6C7E ^ seed);
        chars[20] = (char) (chars[10] ^ 0);
        chars[4] = (char) (chars[10] ^ 4);
        chars[3] = (char) (chars[20] ^ 0xc);
        chars[6] = (char) (chars[20] ^ 0x1b);
        chars[12] = (char) (chars[3] ^ 0x45);
        chars[14] = (char) (chars[4] ^ 2);
        chars[5] = (char) (chars[10] ^ 0xc);
        chars[18] = (char) (chars[20] ^ 8);
        chars[16] = (char) (chars[3] ^ 0x45);
        chars[2] = (char) (chars[16] ^ 0x48);
        chars[15] = (char) (chars[14] ^ 0x1b);
        chars[11] = (char) (chars[20] ^ 0x1a);
        chars[17] = (char) (chars[11] ^ 5);
        chars[0] = (char) (chars[6] ^ 0x17);
        chars[19] = (char) (chars[16] ^ 0x4c);
        chars[7] = (char) (chars[14] ^ 6);
        chars[9] = (char) (chars[3] ^ 0x45);
        chars[13] = (char) (chars[7] ^ 7);
        chars[21] = (char) (chars[3] ^ 1);
        chars[1] = (char) (chars[16] ^ 0x50);
        chars[8] = (char) (chars[21] ^ 0x17);
        return chars;
    }

    /**
     * Builds ten characters anchored at slot 6. Slots 2 and 8 are both the anchor XOR 8, and slot
     * 1 copies 8, so those three always match.
     */
    private char[] decodeXorChainThirteen(int seed) {
        char[] chars = new char[10];
        chars[6] = (char) (0x2169 ^ seed);
        chars[8] = (char) (chars[6] ^ 8);
        chars[3] = (char) (chars[6] ^ 6);
        chars[0] = (char) (chars[8] ^ 0x12);
        chars[4] = (char) (chars[8] ^ 0x2b);
        chars[1] = (char) (chars[8] ^ 0);
        chars[7] = (char) (chars[3] ^ 9);
        chars[2] = (char) (chars[6] ^ 8);
        chars[9] = (char) (chars[1] ^ 0x17);
        chars[5] = (char) (chars[6] ^ 0x18);
        return chars;
    }

    /**
     * Builds 19 characters anchored at slot 16. Slot 18 copies it and slot 3 copies slot 10.
     */
    private char[] decodeXorChainFourteen(int seed) {
        char[] chars = new char[19];
        chars[16] = (char) (0x51AA ^ seed);
        chars[18] = (char) (chars[16] ^ 0);
        chars[11] = (char) (chars[16] ^ 4);
        chars[17] = (char) (chars[11] ^ 0x11);
        chars[7] = (char) (chars[17] ^ 0x1d);
        chars[4] = (char) (chars[7] ^ 6);
        chars[6] = (char) (chars[11] ^ 9);
        chars[14] = (char) (chars[6] ^ 0x4c);
        chars[1] = (char) (chars[7] ^ 0xc);
        chars[5] = (char) (chars[14] ^ 0x4e);
        chars[12] = (char) (chars[17] ^ 4);
        chars[10] = (char) (chars[16] ^ 0x41);
        chars[0] = (char) (chars[18] ^ 6);
        chars[13] = (char) (chars[14] ^ 0x48);
        chars[8] = (char) (chars[1] ^ 0xb);
        chars[3] = (char) (chars[10] ^ 0);
        chars[15] = (char) (chars[18] ^ 5);
        chars[2] = (char) (chars[7] ^ 0x1d);
        chars[9] = (char) (chars[7] ^ 0xc);
        return chars;
    }

    /**
     * Builds 22 characters anchored at slot 5. Slot 3 is the anchor XOR 0x3b, and slots 13 and 16
     * are slot 3 XOR 0x3b, so they equal the anchor; slot 2 copies 13 as well.
     */
    private char[] decodeXorChainFifteen(int seed) {
        char[] chars = new char[22];
        chars[5] = (char) (0x55D7 ^ seed);
        chars[14] = (char) (chars[5] ^ 0x53);
        chars[3] = (char) (chars[5] ^ 0x3b);
        chars[8] = (char) (chars[5] ^ 0x17);
        chars[13] = (char) (chars[3] ^ 0x3b);
        chars[11] = (char) (chars[5] ^ 0x16);
        chars[15] = (char) (chars[13] ^ 0x1a);
        chars[18] = (char) (chars[11] ^ 0xb);
        chars[6] = (char) (chars[18] ^ 0x1a);
        chars[2] = (char) (chars[13] ^ 0);
        chars[1] = (char) (chars[3] ^ 0x3a);
        chars[7] = (char) (chars[3] ^ 9);
        chars[21] = (char) (chars[3] ^ 0x24);
        chars[12] = (char) (chars[1] ^ 1);
        chars[19] = (char) (chars[7] ^ 0x34);
        chars[4] = (char) (chars[11] ^ 0xa);
        chars[17] = (char) (chars[14] ^ 0);
        chars[10] = (char) (chars[13] ^ 1);
        chars[20] = (char) (chars[13] ^ 0x1f);
        chars[16] = (char) (chars[3] ^ 0x3b);
        chars[9] = (char) (chars[2] ^ 0x17);
        chars[0] = (char) (chars[3] ^ 0x2f);
        return chars;
    }

    /**
     * Builds nine characters anchored at slot 4 (0x1674 XOR the seed); the others follow from
     * slots 4, 5, 7 and 2.
     */
    private char[] decodeXorChainSixteen(int seed) {
        char[] chars = new char[9];
        chars[4] = (char) (0x1674 ^ seed);
        chars[5] = (char) (chars[4] ^ 0x18);
        chars[2] = (char) (chars[4] ^ 1);
        chars[0] = (char) (chars[4] ^ 6);
        chars[7] = (char) (chars[5] ^ 8);
        chars[6] = (char) (chars[7] ^ 7);
        chars[3] = (char) (chars[7] ^ 0x2b);
        chars[1] = (char) (chars[2] ^ 0x15);
        chars[8] = (char) (chars[5] ^ 0x1f);
        return chars;
    }

    /**
     * Builds 22 characters anchored at slot 20. Slot 15 copies slot 4 and slot 6 copies slot 11.
     */
    private char[] decodeXorChainSeventeen(int seed) {
        char[] chars = new char[22];
        chars[20] = (char) (0xFFFFEABB ^ seed);
        chars[21] = (char) (chars[20] ^ 0x1d);
        chars[18] = (char) (chars[21] ^ 0x45);
        chars[7] = (char) (chars[18] ^ 0x13);
        chars[10] = (char) (chars[20] ^ 0x4f);
        chars[17] = (char) (chars[20] ^ 0x47);
        chars[5] = (char) (chars[7] ^ 0x38);
        chars[4] = (char) (chars[17] ^ 9);
        chars[11] = (char) (chars[7] ^ 0x17);
        chars[16] = (char) (chars[18] ^ 0xc);
        chars[19] = (char) (chars[11] ^ 0x41);
        chars[0] = (char) (chars[11] ^ 0x4d);
        chars[8] = (char) (chars[11] ^ 0x20);
        chars[15] = (char) (chars[4] ^ 0);
        chars[14] = (char) (chars[15] ^ 0x53);
        chars[12] = (char) (chars[16] ^ 0x10);
        chars[3] = (char) (chars[8] ^ 0x25);
        chars[9] = (char) (chars[3] ^ 0x16);
        chars[2] = (char) (chars[8] ^ 0x23);
        chars[13] = (char) (chars[20] ^ 0x4e);
        chars[6] = (char) (chars[11] ^ 0);
        chars[1] = (char) (chars[4] ^ 0x53);
        return chars;
    }

    /**
     * Builds 16 characters anchored at slot 1 (0x69C4 XOR the seed); slot 14 copies slot 10.
     */
    private char[] decodeXorChainEighteen(int seed) {
        char[] chars = new char[16];
        chars[1] = (char) (0x69C4 ^ seed);
        chars[10] = (char) (chars[1] ^ 0x45);
        chars[5] = (char) (chars[10] ^ 0x20);
        chars[11] = (char) (chars[1] ^ 0x74);
        chars[2] = (char) (chars[5] ^ 0x27);
        chars[13] = (char) (chars[5] ^ 0x28);
        chars[0] = (char) (chars[11] ^ 0x78);
        chars[7] = (char) (chars[13] ^ 0x1d);
        chars[14] = (char) (chars[10] ^ 0);
        chars[12] = (char) (chars[5] ^ 0x2c);
        chars[8] = (char) (chars[11] ^ 0x3d);
        chars[15] = (char) (chars[0] ^ 0x16);
        chars[9] = (char) (chars[0] ^ 0x5e);
        chars[6] = (char) (chars[0] ^ 0x54);
        chars[4] = (char) (chars[10] ^ 0x16);
        chars[3] = (char) (chars[11] ^ 0x30);
        return chars;
    }

    /**
     * Builds 16 characters anchored at slot 13 (0x24A1 XOR the seed); slot 10 copies slot 5.
     */
    private char[] decodeXorChainNineteen(int seed) {
        char[] chars = new char[16];
        chars[13] = (char) (0x24A1 ^ seed);
        chars[2] = (char) (chars[13] ^ 5);
        chars[14] = (char) (chars[13] ^ 0xa);
        chars[5] = (char) (chars[2] ^ 9);
        chars[11] = (char) (chars[14] ^ 0x11);
        chars[6] = (char) (chars[5] ^ 0x20);
        chars[4] = (char) (chars[14] ^ 0xd);
        chars[1] = (char) (chars[13] ^ 7);
        chars[9] = (char) (chars[11] ^ 0x21);
        chars[15] = (char) (chars[2] ^ 9);
        chars[12] = (char) (chars[6] ^ 0x33);
        chars[8] = (char) (chars[2] ^ 4);
        chars[3] = (char) (chars[2] ^ 5);
        chars[10] = (char) (chars[5] ^ 0);
        chars[7] = (char) (chars[15] ^ 0x15);
        chars[0] = (char) (chars[12] ^ 0x39);
        return chars;
    }

    /**
     * Builds 15 characters anchored at slot 9. The high bits of 0xFFFFD44F vanish in the cast.
     */
    private char[] decodeXorChainTwenty(int seed) {
        char[] chars = new char[15];
        chars[9] = (char) (0xFFFFD44F ^ seed);
        chars[4] = (char) (chars[9] ^ 8);
        chars[6] = (char) (chars[9] ^ 0x1a);
        chars[5] = (char) (chars[4] ^ 0x17);
        chars[11] = (char) (chars[9] ^ 0xc);
        chars[3] = (char) (chars[9] ^ 0x27);
        chars[2] = (char) (chars[5] ^ 0x19);
        chars[12] = (char) (chars[3] ^ 0x6e);
        chars[14] = (char) (chars[9] ^ 0x49);
        chars[0] = (char) (chars[3] ^ 0x29);
        chars[1] = (char) (chars[3] ^ 0x22);
        chars[8] = (char) (chars[4] ^ 0x12);
        chars[13] = (char) (chars[5] ^ 0x4b);
        chars[7] = (char) (chars[8] ^ 0x53);
        chars[10] = (char) (chars[6] ^ 9);
        return chars;
    }

    /**
     * Builds 27 characters anchored at slot 4. Slots 7 and 23 are both slot 3 XOR 0x49, so they
     * always match.
     */
    private char[] decodeXorChainTwentyOne(int seed) {
        char[] chars = new char[27];
        chars[4] = (char) (0xFFFFE65B ^ seed);
        chars[2] = (char) (chars[4] ^ 0x1b);
        chars[17] = (char) (chars[4] ^ 0x1d);
        chars[21] = (char) (chars[2] ^ 0x12);
        chars[24] = (char) (chars[17] ^ 0x1e);
        chars[3] = (char) (chars[21] ^ 0x46);
        chars[22] = (char) (chars[3] ^ 0x41);
        chars[18] = (char) (chars[2] ^ 0x1d);
        chars[23] = (char) (chars[3] ^ 0x49);
        chars[26] = (char) (chars[18] ^ 0xd);
        chars[10] = (char) (chars[22] ^ 0x41);
        chars[15] = (char) (chars[21] ^ 0xb);
        chars[13] = (char) (chars[10] ^ 0x48);
        chars[19] = (char) (chars[18] ^ 0x1a);
        chars[25] = (char) (chars[19] ^ 0x16);
        chars[6] = (char) (chars[21] ^ 0xa);
        chars[11] = (char) (chars[6] ^ 9);
        chars[1] = (char) (chars[15] ^ 8);
        chars[16] = (char) (chars[19] ^ 0x16);
        chars[20] = (char) (chars[16] ^ 0x45);
        chars[7] = (char) (chars[3] ^ 0x49);
        chars[14] = (char) (chars[17] ^ 0x17);
        chars[5] = (char) (chars[24] ^ 2);
        chars[12] = (char) (chars[18] ^ 0x19);
        chars[8] = (char) (chars[1] ^ 0xb);
        chars[9] = (char) (chars[19] ^ 0x16);
        chars[0] = (char) (chars[4] ^ 8);
        return chars;
    }

    /**
     * Builds seven characters from slot 4 (the seed XOR 0xffff88d6, which acts as 0x88d6 after the
     * cast). Slot 1 is slot 4 XOR 17 and slot 6 is slot 1 XOR 17, so slots 4 and 6 are equal.
     */
    private char[] charsForSeed88d6(int i) {
        char[] cArr = new char[7];
        cArr[4] = (char)(i ^ 0xffff88d6);
        cArr[1] = (char)(cArr[4] ^ 17);
        cArr[6] = (char)(cArr[1] ^ 17);
        cArr[5] = (char)(cArr[4] ^ 21);
        cArr[2] = (char)(cArr[4] ^ 9);
        cArr[0] = (char)(cArr[5] ^ 17);
        cArr[3] = (char)(cArr[4] ^ 37);
        return cArr;
    }

    /**
     * Builds 14 characters anchored at slot 11. Slots 7 and 12 are both slot 9 XOR 73.
     */
    private char[] charsForSeedD5ee(int i) {
        char[] cArr = new char[14];
        cArr[11] = (char)(i ^ 0xffffd5ee);
        cArr[0] = (char)(cArr[11] ^ 33);
        cArr[13] = (char)(cArr[0] ^ 122);
        cArr[9] = (char)(cArr[13] ^ 84);
        cArr[12] = (char)(cArr[9] ^ 73);
        cArr[6] = (char)(cArr[0] ^ 34);
        cArr[3] = (char)(cArr[6] ^ 49);
        cArr[2] = (char)(cArr[6] ^ 10);
        cArr[1] = (char)(cArr[11] ^ 10);
        cArr[5] = (char)(cArr[6] ^ 8);
        cArr[8] = (char)(cArr[1] ^ 8);
        cArr[4] = (char)(cArr[2] ^ 6);
        cArr[7] = (char)(cArr[9] ^ 73);
        cArr[10] = (char)(cArr[12] ^ 70);
        return cArr;
    }

    /**
     * Returns two characters that differ by 83; slot 1 is the seed XOR 891.
     */
    private char[] charsForSeed37b(int i) {
        char[] cArr = new char[2];
        cArr[1] = (char)(i ^ 891);
        cArr[0] = (char)(cArr[1] ^ 83);
        return cArr;
    }

    /**
     * Returns two characters that differ by 80; slot 1 is the seed XOR 18364.
     */
    private char[] charsForSeed47bc(int i) {
        char[] cArr = new char[2];
        cArr[1] = (char)(i ^ 18364);
        cArr[0] = (char)(cArr[1] ^ 80);
        return cArr;
    }

    /**
     * Returns two characters that differ by 82; slot 1 is the seed XOR 32210.
     */
    private char[] charsForSeed7dd2(int i) {
        char[] cArr = new char[2];
        cArr[1] = (char)(i ^ 32210);
        cArr[0] = (char)(cArr[1] ^ 82);
        return cArr;
    }

    /**
     * Builds seven characters anchored at slot 6; the others derive from slots 6, 2, 1 and 0 in
     * turn.
     */
    private char[] charsForSeedA97b(int i) {
        char[] cArr = new char[7];
        cArr[6] = (char)(i ^ 0xffffa97b);
        cArr[2] = (char)(cArr[6] ^ 28);
        cArr[1] = (char)(cArr[2] ^ 24);
        cArr[0] = (char)(cArr[6] ^ 17);
        cArr[5] = (char)(cArr[1] ^ 3);
        cArr[3] = (char)(cArr[0] ^ 41);
        cArr[4] = (char)(cArr[1] ^ 25);
        return cArr;
    }

    /**
     * Builds 11 characters anchored at slot 8 (the seed XOR 24168); slot 9 differs from it only in
     * the lowest bit.
     */
    private char[] charsForSeed5e68(int i) {
        char[] cArr = new char[11];
        cArr[8] = (char)(i ^ 24168);
        cArr[9] = (char)(cArr[8] ^ 1);
        cArr[7] = (char)(cArr[9] ^ 12);
        cArr[3] = (char)(cArr[8] ^ 52);
        cArr[0] = (char)(cArr[3] ^ 21);
        cArr[2] = (char)(cArr[8] ^ 12);
        cArr[1] = (char)(cArr[3] ^ 32);
        cArr[4] = (char)(cArr[2] ^ 26);
        cArr[10] = (char)(cArr[7] ^ 27);
        cArr[5] = (char)(cArr[9] ^ 10);
        cArr[6] = (char)(cArr[0] ^ 51);
        return cArr;
    }

    /**
     * Builds 23 characters anchored at slot 7 (the seed XOR 23472); slot 1 copies slot 20.
     */
    private char[] charsForSeed5bb0(int i) {
        char[] cArr = new char[23];
        cArr[7] = (char)(i ^ 23472);
        cArr[3] = (char)(cArr[7] ^ 46);
        cArr[17] = (char)(cArr[3] ^ 8);
        cArr[5] = (char)(cArr[17] ^ 35);
        cArr[11] = (char)(cArr[17] ^ 27);
        cArr[12] = (char)(cArr[11] ^ 19);
        cArr[21] = (char)(cArr[5] ^ 119);
        cArr[18] = (char)(cArr[17] ^ 19);
        cArr[10] = (char)(cArr[18] ^ 8);
        cArr[4] = (char)(cArr[17] ^ 5);
        cArr[20] = (char)(cArr[18] ^ 90);
        cArr[13] = (char)(cArr[11] ^ 11);
        cArr[2] = (char)(cArr[5] ^ 45);
        cArr[19] = (char)(cArr[7] ^ 42);
        cArr[9] = (char)(cArr[20] ^ 97);
        cArr[15] = (char)(cArr[3] ^ 65);
        cArr[6] = (char)(cArr[11] ^ 33);
        cArr[8] = (char)(cArr[2] ^ 41);
        cArr[1] = (char)(cArr[20] ^ 0);
        cArr[0] = (char)(cArr[15] ^ 12);
        cArr[14] = (char)(cArr[5] ^ 57);
        cArr[16] = (char)(cArr[18] ^ 9);
        cArr[22] = (char)(cArr[2] ^ 71);
        return cArr;
    }

    /**
     * Builds 23 characters anchored at slot 5. Slots 1 and 22 are both slot 6 XOR 115, and slot 15
     * copies 22, so all three match.
     */
    private char[] charsForSeedAa24(int i) {
        char[] cArr = new char[23];
        cArr[5] = (char)(i ^ 0xffffaa24);
        cArr[6] = (char)(cArr[5] ^ 25);
        cArr[1] = (char)(cArr[6] ^ 115);
        cArr[19] = (char)(cArr[1] ^ 69);
        cArr[11] = (char)(cArr[6] ^ 33);
        cArr[22] = (char)(cArr[6] ^ 115);
        cArr[17] = (char)(cArr[1] ^ 73);
        cArr[2] = (char)(cArr[17] ^ 14);
        cArr[0] = (char)(cArr[2] ^ 75);
        cArr[10] = (char)(cArr[22] ^ 82);
        cArr[18] = (char)(cArr[6] ^ 41);
        cArr[15] = (char)(cArr[22] ^ 0);
        cArr[3] = (char)(cArr[6] ^ 63);
        cArr[8] = (char)(cArr[2] ^ 41);
        cArr[12] = (char)(cArr[11] ^ 19);
        cArr[4] = (char)(cArr[18] ^ 21);
        cArr[7] = (char)(cArr[18] ^ 53);
        cArr[21] = (char)(cArr[5] ^ 119);
        cArr[20] = (char)(cArr[7] ^ 111);
        cArr[14] = (char)(cArr[10] ^ 1);
        cArr[16] = (char)(cArr[19] ^ 22);
        cArr[13] = (char)(cArr[2] ^ 30);
        cArr[9] = (char)(cArr[20] ^ 97);
        return cArr;
    }

    /**
     * Builds 16 characters anchored at slot 11. Slots 1 and 4 are both the anchor XOR 3, and slot
     * 5 copies slot 1.
     */
    private char[] charsForSeed33e9(int i) {
        char[] cArr = new char[16];
        cArr[11] = (char)(i ^ 13289);
        cArr[13] = (char)(cArr[11] ^ 2);
        cArr[4] = (char)(cArr[11] ^ 3);
        cArr[1] = (char)(cArr[11] ^ 3);
        cArr[6] = (char)(cArr[1] ^ 11);
        cArr[5] = (char)(cArr[1] ^ 0);
        cArr[8] = (char)(cArr[4] ^ 13);
        cArr[15] = (char)(cArr[1] ^ 28);
        cArr[9] = (char)(cArr[15] ^ 24);
        cArr[0] = (char)(cArr[5] ^ 7);
        cArr[12] = (char)(cArr[8] ^ 72);
        cArr[7] = (char)(cArr[12] ^ 0);
        cArr[3] = (char)(cArr[9] ^ 22);
        cArr[10] = (char)(cArr[3] ^ 27);
        cArr[14] = (char)(cArr[12] ^ 65);
        cArr[2] = (char)(cArr[13] ^ 16);
        return cArr;
    }

    /**
     * Returns two characters that differ by 82; slot 1 comes from the seed XOR 0xffffcdfd, whose
     * high bits are dropped.
     */
    private char[] charsForSeedCdfd(int i) {
        char[] cArr = new char[2];
        cArr[1] = (char)(i ^ 0xffffcdfd);
        cArr[0] = (char)(cArr[1] ^ 82);
        return cArr;
    }

    /**
     * Builds 16 characters anchored at slot 1. Slots 10 and 14 are both the anchor XOR 69.
     */
    private char[] charsForSeedB056(int i) {
        char[] cArr = new char[16];
        cArr[1] = (char)(i ^ 0xffffb056);
        cArr[15] = (char)(cArr[1] ^ 26);
        cArr[6] = (char)(cArr[15] ^ 66);
        cArr[9] = (char)(cArr[6] ^ 10);
        cArr[10] = (char)(cArr[1] ^ 69);
        cArr[14] = (char)(cArr[1] ^ 69);
        cArr[13] = (char)(cArr[6] ^ 21);
        cArr[3] = (char)(cArr[13] ^ 12);
        cArr[8] = (char)(cArr[10] ^ 12);
        cArr[0] = (char)(cArr[9] ^ 94);
        cArr[12] = (char)(cArr[6] ^ 17);
        cArr[4] = (char)(cArr[6] ^ 20);
        cArr[5] = (char)(cArr[4] ^ 41);
        cArr[11] = (char)(cArr[3] ^ 53);
        cArr[2] = (char)(cArr[14] ^ 2);
        cArr[7] = (char)(cArr[0] ^ 92);
        return cArr;
    }

    /**
     * Builds six characters anchored at slot 5 (the seed XOR 9400); slots 0, 1 and 4 all derive
     * from slot 2.
     */
    private char[] charsForSeed24b8(int i) {
        char[] cArr = new char[6];
        cArr[5] = (char)(i ^ 9400);
        cArr[3] = (char)(cArr[5] ^ 32);
        cArr[2] = (char)(cArr[3] ^ 24);
        cArr[4] = (char)(cArr[2] ^ 13);
        cArr[0] = (char)(cArr[2] ^ 8);
        cArr[1] = (char)(cArr[2] ^ 9);
        return cArr;
    }

    /**
     * Builds 16 characters anchored at slot 12 (the seed XOR 2061); the others follow from slots
     * set above them.
     */
    private char[] charsForSeed80d(int i) {
        char[] cArr = new char[16];
        cArr[12] = (char)(i ^ 2061);
        cArr[2] = (char)(cArr[12] ^ 14);
        cArr[5] = (char)(cArr[2] ^ 34);
        cArr[9] = (char)(cArr[2] ^ 21);
        cArr[3] = (char)(cArr[12] ^ 5);
        cArr[13] = (char)(cArr[3] ^ 1);
        cArr[8] = (char)(cArr[13] ^ 4);
        cArr[7] = (char)(cArr[8] ^ 25);
        cArr[4] = (char)(cArr[8] ^ 6);
        cArr[11] = (char)(cArr[9] ^ 38);
        cArr[10] = (char)(cArr[2] ^ 2);
        cArr[1] = (char)(cArr[2] ^ 71);
        cArr[14] = (char)(cArr[12] ^ 12);
        cArr[0] = (char)(cArr[5] ^ 105);
        cArr[6] = (char)(cArr[8] ^ 17);
        cArr[15] = (char)(cArr[7] ^ 74);
        return cArr;
    }

    /**
     * Builds 15 characters anchored at slot 1; the constant 0xffffcb50 acts as its low 16 bits.
     */
    private char[] charsForSeedCb50(int i) {
        char[] cArr = new char[15];
        cArr[1] = (char)(i ^ 0xffffcb50);
        cArr[2] = (char)(cArr[1] ^ 23);
        cArr[5] = (char)(cArr[1] ^ 18);
        cArr[11] = (char)(cArr[5] ^ 19);
        cArr[10] = (char)(cArr[11] ^ 31);
        cArr[9] = (char)(cArr[2] ^ 26);
        cArr[14] = (char)(cArr[11] ^ 69);
        cArr[4] = (char)(cArr[14] ^ 65);
        cArr[8] = (char)(cArr[11] ^ 22);
        cArr[0] = (char)(cArr[1] ^ 6);
        cArr[6] = (char)(cArr[10] ^ 9);
        cArr[3] = (char)(cArr[8] ^ 61);
        cArr[7] = (char)(cArr[6] ^ 83);
        cArr[12] = (char)(cArr[8] ^ 83);
        cArr[13] = (char)(cArr[7] ^ 29);
        return cArr;
    }

    /**
     * Builds 16 characters anchored at slot 5 (the seed XOR 11875).
     */
    private char[] charsForSeed2e63(int i) {
        char[] cArr = new char[16];
        cArr[5] = (char)(i ^ 11875);
        cArr[0] = (char)(cArr[5] ^ 69);
        cArr[3] = (char)(cArr[5] ^ 17);
        cArr[10] = (char)(cArr[0] ^ 65);
        cArr[8] = (char)(cArr[3] ^ 44);
        cArr[1] = (char)(cArr[8] ^ 116);
        cArr[2] = (char)(cArr[10] ^ 8);
        cArr[6] = (char)(cArr[3] ^ 10);
        cArr[4] = (char)(cArr[1] ^ 80);
        cArr[7] = (char)(cArr[8] ^ 49);
        cArr[15] = (char)(cArr[4] ^ 74);
        cArr[12] = (char)(cArr[8] ^ 2);
        cArr[11] = (char)(cArr[15] ^ 95);
        cArr[9] = (char)(cArr[3] ^ 17);
        cArr[13] = (char)(cArr[2] ^ 1);
        cArr[14] = (char)(cArr[0] ^ 94);
        return cArr;
    }

    /**
     * Builds 14 characters anchored at slot 11. Slot 10 copies slot 6, and slots 1 and 5 are
     * equal.
     */
    private char[] charsForSeedFcc1(int i) {
        char[] cArr = new char[14];
        cArr[11] = (char)(i ^ 0xfffffcc1);
        cArr[0] = (char)(cArr[11] ^ 10);
        cArr[1] = (char)(cArr[11] ^ 29);
        cArr[5] = (char)(cArr[1] ^ 0);
        cArr[7] = (char)(cArr[1] ^ 2);
        cArr[6] = (char)(cArr[0] ^ 14);
        cArr[2] = (char)(cArr[6] ^ 26);
        cArr[4] = (char)(cArr[11] ^ 21);
        cArr[10] = (char)(cArr[6] ^ 0);
        cArr[12] = (char)(cArr[2] ^ 22);
        cArr[8] = (char)(cArr[1] ^ 21);
        cArr[3] = (char)(cArr[1] ^ 53);
        cArr[13] = (char)(cArr[12] ^ 95);
        cArr[9] = (char)(cArr[0] ^ 51);
        return cArr;
    }
}
