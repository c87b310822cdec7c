/*
 * Builds per-constellation satellite ephemeris objects from a navigation response, and keeps an
 * encrypted local copy of that response up to date. updateEphemeris compares the current GPS time
 * with a stored expiry and uses static fields to throttle retries and to mark an attempt in
 * progress. It then downloads a new response, drops navigation records whose reference time is too
 * far from now, and computes the earliest expiry over GPS, BeiDou, Galileo and GLONASS. It saves
 * that expiry to preferences and the encrypted response to a file. loadEphemeris reads the file
 * back, decrypts and deserializes it, and passes the response through the four builders, which
 * read JSON keys assembled at runtime and scale raw integer fields. The many private char-array
 * helpers each turn an int into a fixed-length character array through XOR chains.
 */
package com.huawei.location.ephemeris;

import com.google.gson.JsonSyntaxException;
import com.huawei.location.ephemeris.net.EphemerisResponse;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.utils.NavParser;
import com.huawei.riemann.location.bean.eph.GlonassEphemeris;
import com.huawei.riemann.location.bean.eph.GlonassNav;
import com.huawei.riemann.location.bean.eph.GlonassTim;
import com.huawei.riemann.location.bean.eph.GpsEphemeris;
import com.huawei.riemann.location.bean.eph.GpsIon;
import com.huawei.riemann.location.bean.eph.GpsNav;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.location.utils.NavJsonParser;
import com.huawei.riemann.location.bean.eph.BdsEphemeris;
import com.huawei.riemann.location.bean.eph.BdsIon;
import com.huawei.riemann.location.bean.eph.BdsNav;
import com.huawei.riemann.location.bean.eph.BdsTim;
import com.huawei.riemann.location.bean.eph.GalileoEphemeris;
import com.huawei.riemann.location.bean.eph.GalileoNav;
import com.huawei.riemann.location.bean.eph.GalileoTim;
import java.util.ArrayList;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.security.LocationSecurityManager;
import com.huawei.location.lite.common.util.GsonUtil;
import com.huawei.location.lite.common.util.PreferencesHelper;
import com.huawei.location.utils.FB;
import com.huawei.riemann.location.bean.eph.Ephemeris;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import android.text.TextUtils;
import com.huawei.location.activity.model.LocationUtil2;
import com.huawei.location.ephemeris.net.EphemerisRequest;
import com.huawei.location.lite.common.grs.LocationNlpGrsHelper;
import com.huawei.location.lite.common.http.HttpClientEx;
import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;
import com.huawei.location.lite.common.http.request.BaseRequest;
import com.huawei.location.lite.common.http.request.HeadBuilder;
import com.huawei.location.lite.common.http.request.RequestJsonBody;
import java.util.UUID;

// Turns the Galileo, GLONASS and GPS navigation responses into ephemeris objects.
public class EphemerisStrings {

    private static long lastUpdateTime;

    private static boolean isInit;

    private static long diffObservationTime;

    /**
     * Parser used only by buildGlonassEphemeris and buildGpsEphemeris. The Galileo and BeiDou
     * builders, and the filtering and expiry steps in updateEphemeris, go through navParser
     * instead, so a change to one parser does not reach the other paths.
     */
    private NavParser decoder = new NavParser();

    /**
     * Returns the Galileo navigation records of a response as a raw JSONArray, so updateEphemeris
     * can filter them in place. Any JSONException is logged and turns into an empty array: the nav
     * string may not be a JSON object, or the key may be absent or hold something other than an
     * array. The caller treats an empty array as a response without Galileo data. updateEphemeris
     * only calls this after checking that the Galileo nav string is not null.
     */
    private JSONArray parseGalNav(EphemerisResponse resp) {
        JSONArray galNav;
        try {
            // Parsing the whole nav string here means a malformed string ends in the catch block
            // below instead of propagating to the caller.
            JSONObject jsonNavirc = new JSONObject(resp.getGalNav());
            // The array key is assembled one character at a time. One seed character comes from a
            // constant XOR, and every other character is derived from it by further XORs, so all
            // seven characters depend on that first assignment.
            char[] cArr = new char[7];
            cArr[2] = (char) (0x2546 ^ 0x252e);
            cArr[5] = (char) (cArr[2] ^ 0x1b);
            cArr[1] = (char) (cArr[5] ^ 3);
            cArr[4] = (char) (cArr[1] ^ 0x19);
            cArr[6] = (char) (cArr[1] ^ 4);
            cArr[3] = (char) (cArr[5] ^ 0x3f);
            cArr[0] = (char) (cArr[2] ^ 0xd);
            // getJSONArray throws JSONException both when the key is missing and when its value is
            // not an array, so either case ends in the empty-array fallback.
            galNav = jsonNavirc.getJSONArray(new String(cArr).intern());
        } catch (JSONException exception) {
            // Prefix of the error log text, assembled the same way as the key; the exception
            // message is appended after it.
            char[] cArr2 = new char[25];
            cArr2[4] = (char) (0xffff9837 ^ 0xffff9856);
            cArr2[5] = (char) (cArr2[4] ^ 0xd);
            cArr2[17] = (char) (cArr2[5] ^ 0xf);
            cArr2[18] = (char) (cArr2[4] ^ 4);
            cArr2[7] = (char) (cArr2[18] ^ 4);
            cArr2[12] = (char) (cArr2[18] ^ 0x36);
            cArr2[13] = (char) (cArr2[4] ^ 0x2e);
            cArr2[14] = (char) (cArr2[4] ^ 0x2f);
            cArr2[3] = (char) (cArr2[14] ^ 9);
            cArr2[1] = (char) (cArr2[4] ^ 4);
            cArr2[10] = (char) (cArr2[4] ^ 0x41);
            cArr2[2] = (char) (cArr2[1] ^ 0x11);
            cArr2[9] = (char) (cArr2[13] ^ 0x3c);
            cArr2[16] = (char) (cArr2[2] ^ 0xc);
            cArr2[8] = (char) (cArr2[10] ^ 0x56);
            cArr2[11] = (char) (cArr2[12] ^ 0x19);
            cArr2[21] = (char) (cArr2[9] ^ 0x1a);
            cArr2[0] = (char) (cArr2[13] ^ 0x28);
            cArr2[19] = (char) (cArr2[3] ^ 0x37);
            cArr2[15] = (char) (cArr2[10] ^ 0x65);
            cArr2[20] = (char) (cArr2[1] ^ 0x11);
            cArr2[24] = (char) (cArr2[16] ^ 0x42);
            cArr2[23] = (char) (cArr2[24] ^ 0x54);
            cArr2[6] = (char) (cArr2[14] ^ 0);
            cArr2[22] = (char) (cArr2[17] ^ 0xc);
            String method = new String(cArr2).intern();
            String message = exception.getMessage();
            StringBuilder append = new StringBuilder().append(method);
            // Log tag for this error line, again built from a single seed character.
            char[] cArr3 = new char[9];
            cArr3[6] = (char) (0xffff9467 ^ 0xffff9412);
            cArr3[8] = (char) (cArr3[6] ^ 0x10);
            cArr3[1] = (char) (cArr3[8] ^ 0x15);
            cArr3[7] = (char) (cArr3[8] ^ 9);
            cArr3[2] = (char) (cArr3[8] ^ 0xd);
            cArr3[5] = (char) (cArr3[2] ^ 0xc);
            cArr3[3] = (char) (cArr3[6] ^ 0x38);
            cArr3[4] = (char) (cArr3[2] ^ 7);
            cArr3[0] = (char) (cArr3[6] ^ 0x30);
            LogLocation.error(new String(cArr3).intern(), append.append(message).toString());
            // An empty array, not null, is returned so callers can test length() directly;
            // updateEphemeris treats a length of zero as a bad response.
            galNav = new JSONArray();
        }
        return galNav;
    }

    /**
     * Builds the GLONASS ephemeris from two JSON strings of the response. The time block supplies
     * three scaled clock terms, a GNSS id, a week number and a week second. The nav block supplies
     * the records plus a satellite count and a non-broadcast indicator. Unlike parseGalNav, errors
     * are not swallowed: a malformed string or a missing nav array throws JSONException, and
     * loadEphemeris then gives up on the whole ephemeris.
     */
    private GlonassEphemeris buildGlonassEphemeris(EphemerisResponse ephemerisContext) throws JSONException, JsonSyntaxException {
        // The time JSON must be present and well formed. Individual fields may be missing, because
        // every read below uses an opt method with a zero default.
        JSONObject timJson = new JSONObject(ephemerisContext.getGloTim());
        GlonassTim.Builder timBuilder = GlonassTim.Builder.aGlonassTim();
        char[] cArr = new char[2];
        cArr[0] = (char) (0xffff8aeb ^ 0xffff8a8a);
        cArr[1] = (char) (cArr[0] ^ 0x51);
        // A0 is read as a raw number and divided by 2^35 (3.4359738368E10), so a raw 68719476736
        // becomes 2.0 and a missing key gives 0.0.
        GlonassTim.Builder timBuilder1 = timBuilder.withA0(timJson.optDouble(new String(cArr).intern(), 0.0d) / 3.4359738368E10);
        char[] cArr1 = new char[2];
        cArr1[1] = (char) (0x7e4a ^ 0x7e7b);
        cArr1[0] = (char) (cArr1[1] ^ 0x50);
        // A1 is divided by 2^51 (2.251799813685248E15); for example, a raw 2^52 yields 2.0.
        GlonassTim.Builder timBuilder2 = timBuilder1.withA1(timJson.optDouble(new String(cArr1).intern(), 0.0d)
                / 2.251799813685248E15);
        char[] cArr2 = new char[2];
        cArr2[0] = (char) (0xffffa673 ^ 0xffffa612);
        cArr2[1] = (char) (cArr2[0] ^ 0x53);
        // A2 is divided by 2^60 and then by 256, an overall factor of 2^68.
        GlonassTim.Builder timBuilder3 = timBuilder2.withA2(timJson.optDouble(new String(cArr2).intern(), 0.0d)
                / 1.152921504606847E18 / 256.0);
        char[] cArr3 = new char[8];
        cArr3[1] = (char) (0x5e19 ^ 0x5e77);
        cArr3[6] = (char) (cArr3[1] ^ 0x27);
        cArr3[4] = (char) (cArr3[1] ^ 0x3a);
        cArr3[2] = (char) (cArr3[4] ^ 0x27);
        cArr3[5] = (char) (cArr3[1] ^ 1);
        cArr3[3] = (char) (cArr3[5] ^ 0x1c);
        cArr3[0] = (char) (cArr3[5] ^ 8);
        cArr3[7] = (char) (cArr3[1] ^ 0xa);
        // GNSS id is taken as an integer without scaling, 0 when the field is absent.
        GlonassTim.Builder timBuilder4 = timBuilder3.withGnssToId(timJson.optInt(new String(cArr3).intern(), 0));
        char[] cArr4 = new char[10];
        cArr4[3] = (char) (0xffffef06 ^ 0xffffef6d);
        cArr4[9] = (char) (cArr4[3] ^ 0x19);
        cArr4[1] = (char) (cArr4[3] ^ 0xe);
        cArr4[2] = (char) (cArr4[9] ^ 0x17);
        cArr4[0] = (char) (cArr4[3] ^ 0x1c);
        cArr4[8] = (char) (cArr4[1] ^ 0);
        cArr4[5] = (char) (cArr4[2] ^ 0x10);
        cArr4[4] = (char) (cArr4[2] ^ 0x2b);
        cArr4[7] = (char) (cArr4[9] ^ 0x10);
        cArr4[6] = (char) (cArr4[8] ^ 8);
        // Week number is copied unscaled, 0 when the field is missing.
        GlonassTim.Builder timBuilder5 = timBuilder4.withWeekNumber(timJson.optInt(new String(cArr4).intern(), 0));
        char[] cArr5 = new char[10];
        cArr5[4] = (char) (0xffffa9d3 ^ 0xffffa980);
        cArr5[9] = (char) (cArr5[4] ^ 0x37);
        cArr5[6] = (char) (cArr5[9] ^ 7);
        cArr5[8] = (char) (cArr5[6] ^ 0xd);
        cArr5[5] = (char) (cArr5[6] ^ 6);
        cArr5[3] = (char) (cArr5[8] ^ 5);
        cArr5[0] = (char) (cArr5[5] ^ 0x12);
        cArr5[2] = (char) (cArr5[6] ^ 6);
        cArr5[7] = (char) (cArr5[8] ^ 1);
        cArr5[1] = (char) (cArr5[5] ^ 0);
        // The raw week-second value is multiplied by 16, so a raw 3600 becomes 57600. The time
        // block is built here, before the nav string is touched.
        GlonassTim glonassTim = timBuilder5.withWeekSecond(timJson.optInt(new String(cArr5).intern(), 0) * 16).build();
        // The nav string is parsed separately, so a malformed GLONASS nav string throws after the
        // time block has already been built; that work is then discarded.
        JSONObject navJson = new JSONObject(ephemerisContext.getGloNav());
        NavParser parser = decoder;
        char[] cArr6 = new char[14];
        cArr6[1] = (char) (0xffffab8a ^ 0xffffabe6);
        cArr6[6] = (char) (cArr6[1] ^ 0x25);
        cArr6[8] = (char) (cArr6[6] ^ 0x2c);
        cArr6[5] = (char) (cArr6[1] ^ 0x1a);
        cArr6[7] = (char) (cArr6[8] ^ 0x11);
        cArr6[0] = (char) (cArr6[8] ^ 2);
        cArr6[11] = (char) (cArr6[5] ^ 0x1f);
        cArr6[2] = (char) (cArr6[8] ^ 0xa);
        cArr6[10] = (char) (cArr6[7] ^ 0x38);
        cArr6[4] = (char) (cArr6[1] ^ 0xd);
        cArr6[9] = (char) (cArr6[10] ^ 0x21);
        cArr6[13] = (char) (cArr6[6] ^ 0x3d);
        cArr6[3] = (char) (cArr6[0] ^ 0x29);
        cArr6[12] = (char) (cArr6[9] ^ 0x1e);
        // getJSONArray throws if the nav array key is absent. The array goes to the decoder field,
        // and the length of its result is what the log line below reports.
        GlonassNav[] glonassNavs = parser.parseGlonassNavs(navJson.getJSONArray(new String(cArr6).intern()));
        char[] cArr7 = new char[18];
        cArr7[12] = (char) (0xffff88b7 ^ 0xffff88de);
        cArr7[13] = (char) (cArr7[12] ^ 0x13);
        cArr7[3] = (char) (cArr7[13] ^ 0x14);
        cArr7[5] = (char) (cArr7[13] ^ 9);
        cArr7[16] = (char) (cArr7[13] ^ 0x47);
        cArr7[7] = (char) (cArr7[13] ^ 0x34);
        cArr7[9] = (char) (cArr7[3] ^ 0x18);
        cArr7[8] = (char) (cArr7[7] ^ 0x2f);
        cArr7[4] = (char) (cArr7[16] ^ 0x5c);
        cArr7[10] = (char) (cArr7[8] ^ 0x41);
        cArr7[11] = (char) (cArr7[7] ^ 0x3d);
        cArr7[2] = (char) (cArr7[4] ^ 0xe);
        cArr7[6] = (char) (cArr7[11] ^ 0);
        cArr7[14] = (char) (cArr7[6] ^ 0x16);
        cArr7[0] = (char) (cArr7[11] ^ 0x34);
        cArr7[15] = (char) (cArr7[9] ^ 0x56);
        cArr7[17] = (char) (cArr7[3] ^ 0x4e);
        cArr7[1] = (char) (cArr7[10] ^ 0x4c);
        // Log text is a fixed prefix followed by the number of parsed GLONASS records.
        String str = new String(cArr7).intern() + glonassNavs.length;
        char[] cArr8 = new char[9];
        cArr8[7] = (char) (0x4925 ^ 0x4949);
        cArr8[0] = (char) (cArr8[7] ^ 0x29);
        cArr8[8] = (char) (cArr8[7] ^ 9);
        cArr8[6] = (char) (cArr8[8] ^ 0x10);
        cArr8[1] = (char) (cArr8[0] ^ 0x35);
        cArr8[3] = (char) (cArr8[0] ^ 8);
        cArr8[2] = (char) (cArr8[1] ^ 0x18);
        cArr8[5] = (char) (cArr8[6] ^ 0x11);
        cArr8[4] = (char) (cArr8[8] ^ 0xa);
        LogLocation.info(new String(cArr8).intern(), str);
        char[] cArr9 = new char[9];
        cArr9[2] = (char) (0xffffd261 ^ 0xffffd215);
        cArr9[4] = (char) (cArr9[2] ^ 1);
        cArr9[1] = (char) (cArr9[2] ^ 0x15);
        cArr9[8] = (char) (cArr9[1] ^ 0x13);
        cArr9[3] = (char) (cArr9[2] ^ 0x3a);
        cArr9[0] = (char) (cArr9[8] ^ 1);
        cArr9[7] = (char) (cArr9[2] ^ 0x11);
        cArr9[5] = (char) (cArr9[7] ^ 8);
        cArr9[6] = (char) (cArr9[5] ^ 0xf);
        // Satellite count read from the nav object, defaulting to 0. It is stored as given and not
        // compared with the number of parsed records.
        int satNumber = navJson.optInt(new String(cArr9).intern(), 0);
        char[] cArr10 = new char[15];
        cArr10[1] = (char) (0xffffec4a ^ 0xffffec25);
        cArr10[10] = (char) (cArr10[1] ^ 0x1c);
        cArr10[8] = (char) (cArr10[10] ^ 0x10);
        cArr10[14] = (char) (cArr10[1] ^ 0xb);
        cArr10[9] = (char) (cArr10[8] ^ 2);
        cArr10[5] = (char) (cArr10[10] ^ 0x1c);
        cArr10[7] = (char) (cArr10[5] ^ 0xb);
        cArr10[12] = (char) (cArr10[8] ^ 0x2a);
        cArr10[6] = (char) (cArr10[14] ^ 5);
        cArr10[2] = (char) (cArr10[8] ^ 0xd);
        cArr10[13] = (char) (cArr10[12] ^ 0x27);
        cArr10[11] = (char) (cArr10[13] ^ 0x1a);
        cArr10[0] = (char) (cArr10[5] ^ 1);
        cArr10[3] = (char) (cArr10[1] ^ 0x2d);
        cArr10[4] = (char) (cArr10[0] ^ 0x1c);
        // Non-broadcast indicator, also 0 when absent.
        int nonBroadcastInd = navJson.optInt(new String(cArr10).intern(), 0);
        // Combines both counts, the parsed records and the time block through the builder into the
        // result.
        return GlonassEphemeris.Builder.aGlonassEphemeris()
                .withSatNumber(satNumber)
                .withNonBroadcastInd(nonBroadcastInd)
                .withGlonassNavs(glonassNavs)
                .withGlonassTim(glonassTim).build();
    }

    /**
     * Builds the GPS ephemeris from the ionosphere JSON and the GPS nav JSON of the response. The
     * ionosphere block gives four A terms, divided by powers of two, and four B terms, multiplied
     * by powers of two, plus a validity flag. The nav block gives the records and a satellite
     * count. Malformed JSON or a missing nav array throws to the caller instead of being logged
     * here.
     */
    private GpsEphemeris buildGpsEphemeris(EphemerisResponse ephemerisContext) throws JSONException, JsonSyntaxException {
        JSONObject jSONObject = new JSONObject(ephemerisContext.getGpsIon());
        GpsIon.Builder ionBuilder = GpsIon.Builder.aGpsIon();
        char[] cArr = new char[2];
        cArr[0] = (char) (0xffffca8d ^ 0xffffcaec);
        cArr[1] = (char) (cArr[0] ^ 0x51);
        // A0 is scaled by 1/2^30 (1.073741824E09); a raw 536870912 gives 0.5.
        GpsIon.Builder ionBuilder1 = ionBuilder.withA0(jSONObject.optDouble(new String(cArr).intern(), 0.0d) / 1.073741824E09);
        char[] cArr1 = new char[2];
        cArr1[1] = (char) (0x19b3 ^ 0x1982);
        cArr1[0] = (char) (cArr1[1] ^ 0x50);
        // A1 is scaled by 1/2^27 (1.34217728E08), so a raw 134217728 gives 1.0.
        GpsIon.Builder ionBuilder2 = ionBuilder1.withA1(jSONObject.optDouble(new String(cArr1).intern(), 0.0d) / 1.34217728E08);
        char[] cArr2 = new char[2];
        cArr2[1] = (char) (0xfffff420 ^ 0xfffff412);
        cArr2[0] = (char) (cArr2[1] ^ 0x53);
        // A2 is scaled by 1/2^24 (1.6777216E07); a raw 8388608 gives 0.5.
        GpsIon.Builder ionBuilder3 = ionBuilder2.withA2(jSONObject.optDouble(new String(cArr2).intern(), 0.0d) / 1.6777216E07);
        char[] cArr3 = new char[2];
        cArr3[1] = (char) (0xffff943e ^ 0xffff940d);
        cArr3[0] = (char) (cArr3[1] ^ 0x52);
        // A3 uses the same 1/2^24 factor as A2.
        GpsIon.Builder ionBuilder4 = ionBuilder3.withA3(jSONObject.optDouble(new String(cArr3).intern(), 0.0d) / 1.6777216E07);
        char[] cArr4 = new char[2];
        cArr4[1] = (char) (0x4ec1 ^ 0x4ef1);
        cArr4[0] = (char) (cArr4[1] ^ 0x52);
        // B0 is an integer multiplied by 2048 (2^11); a raw 5 becomes 10240.
        GpsIon.Builder ionBuilder5 = ionBuilder4.withB0(jSONObject.optInt(new String(cArr4).intern(), 0) * 2048);
        char[] cArr5 = new char[2];
        cArr5[1] = (char) (0xffff80be ^ 0xffff808f);
        cArr5[0] = (char) (cArr5[1] ^ 0x53);
        // B1 is multiplied by 16384 (2^14), so a raw 3 becomes 49152.
        GpsIon.Builder ionBuilder6 = ionBuilder5.withB1(jSONObject.optInt(new String(cArr5).intern(), 0) * 16384);
        char[] cArr6 = new char[2];
        cArr6[1] = (char) (0xffff8994 ^ 0xffff89a6);
        cArr6[0] = (char) (cArr6[1] ^ 0x50);
        // B2 is multiplied by 65536 (2^16); a raw 2 becomes 131072.
        GpsIon.Builder ionBuilder7 = ionBuilder6.withB2(jSONObject.optInt(new String(cArr6).intern(), 0) * 65536);
        char[] cArr7 = new char[2];
        cArr7[0] = (char) (0xffffe003 ^ 0xffffe061);
        cArr7[1] = (char) (cArr7[0] ^ 0x51);
        // B3 uses the same 65536 factor as B2; a missing field stays 0 after scaling.
        GpsIon.Builder ionBuilder8 = ionBuilder7.withB3(jSONObject.optInt(new String(cArr7).intern(), 0) * 65536);
        char[] cArr8 = new char[5];
        cArr8[1] = (char) (0xffff81c5 ^ 0xffff81a4);
        cArr8[0] = (char) (cArr8[1] ^ 0x17);
        cArr8[4] = (char) (cArr8[1] ^ 5);
        cArr8[3] = (char) (cArr8[1] ^ 8);
        cArr8[2] = (char) (cArr8[1] ^ 0xd);
        // The validity flag is read with optBoolean, so a missing flag reads as false.
        GpsIon build = ionBuilder8.withValid(jSONObject.optBoolean(new String(cArr8).intern())).build();
        // The GPS nav string is parsed only after the ionosphere block is complete; if it is
        // malformed, the exception discards that block.
        JSONObject navJson = new JSONObject(ephemerisContext.getGpsNav());
        NavParser parser = decoder;
        char[] cArr9 = new char[7];
        cArr9[3] = (char) (0xfffff90e ^ 0xfffff942);
        cArr9[6] = (char) (cArr9[3] ^ 0x38);
        cArr9[1] = (char) (cArr9[3] ^ 0x3c);
        cArr9[2] = (char) (cArr9[3] ^ 0x24);
        cArr9[4] = (char) (cArr9[3] ^ 0x25);
        cArr9[5] = (char) (cArr9[6] ^ 7);
        cArr9[0] = (char) (cArr9[2] ^ 0xd);
        // The nav array is required: getJSONArray throws JSONException when it is absent, and
        // decoder turns it into the GpsNav array.
        GpsNav[] parseGpsNavs = parser.parseGpsNavs(navJson.getJSONArray(new String(cArr9).intern()));
        char[] cArr10 = new char[14];
        cArr10[7] = (char) (0x2243 ^ 0x2230);
        cArr10[0] = (char) (cArr10[7] ^ 0x34);
        cArr10[1] = (char) (cArr10[7] ^ 3);
        cArr10[5] = (char) (cArr10[1] ^ 6);
        cArr10[3] = (char) (cArr10[0] ^ 9);
        cArr10[8] = (char) (cArr10[0] ^ 0x2e);
        cArr10[10] = (char) (cArr10[8] ^ 0xc);
        cArr10[13] = (char) (cArr10[10] ^ 0x45);
        cArr10[6] = (char) (cArr10[13] ^ 0);
        cArr10[2] = (char) (cArr10[1] ^ 3);
        cArr10[12] = (char) (cArr10[3] ^ 0x73);
        cArr10[9] = (char) (cArr10[12] ^ 0x47);
        cArr10[11] = (char) (cArr10[2] ^ 0x53);
        cArr10[4] = (char) (cArr10[7] ^ 0x12);
        // Log line made of a fixed prefix and the number of parsed GPS records.
        String str = new String(cArr10).intern() + parseGpsNavs.length;
        char[] cArr11 = new char[9];
        cArr11[7] = (char) (0x7893 ^ 0x78ff);
        cArr11[2] = (char) (cArr11[7] ^ 4);
        cArr11[6] = (char) (cArr11[7] ^ 0x19);
        cArr11[3] = (char) (cArr11[7] ^ 0x21);
        cArr11[4] = (char) (cArr11[6] ^ 0x1a);
        cArr11[8] = (char) (cArr11[7] ^ 9);
        cArr11[5] = (char) (cArr11[7] ^ 8);
        cArr11[1] = (char) (cArr11[5] ^ 0x14);
        cArr11[0] = (char) (cArr11[5] ^ 0x21);
        LogLocation.info(new String(cArr11).intern(), str);
        char[] cArr12 = new char[9];
        cArr12[6] = (char) (0x28e7 ^ 0x2885);
        cArr12[4] = (char) (cArr12[6] ^ 0x17);
        cArr12[0] = (char) (cArr12[6] ^ 0x11);
        cArr12[5] = (char) (cArr12[6] ^ 0xf);
        cArr12[3] = (char) (cArr12[6] ^ 0x2c);
        cArr12[2] = (char) (cArr12[4] ^ 1);
        cArr12[1] = (char) (cArr12[2] ^ 0x15);
        cArr12[8] = (char) (cArr12[6] ^ 0x10);
        cArr12[7] = (char) (cArr12[5] ^ 8);
        // Satellite count, 0 if missing. Unlike GLONASS and Galileo, no non-broadcast indicator is
        // read for GPS.
        int satNumber = navJson.optInt(new String(cArr12).intern(), 0);
        return GpsEphemeris.Builder.aGpsEphemeris()
                .withSatNumber(satNumber)
                .withGpsNavs(parseGpsNavs)
                .withGpsIon(build)
                .build();
    }

    /**
     * Wall-clock time in milliseconds of the last failed update attempt. updateEphemeris refuses
     * to try again within 60 seconds of it. The field starts at 0, so the first attempt in a
     * process is never held back.
     */
    private static long cachedOffset;

    /**
     * JSON-based nav parser shared by the Galileo and BeiDou builders and by the filtering and
     * expiry steps of updateEphemeris. Filtering indexes its output arrays with the same index as
     * the JSON arrays they came from.
     */
    private NavJsonParser navParser = new NavJsonParser();

    /**
     * Same contract as parseGalNav, but for the GLONASS nav string. It returns the array under the
     * assembled key, or logs and returns an empty array when the string cannot be parsed or the
     * key is missing or not an array.
     */
    private JSONArray getGloNavArray(EphemerisResponse response) {
        JSONArray glonassNavArray;
        try {
            // Malformed GLONASS JSON throws here and is caught below.
            JSONObject glonassObj = new JSONObject(response.getGloNav());
            char[] gloNavsKey = new char[14];
            gloNavsKey[9] = (char) (0x2625 ^ 0x2648);
            gloNavsKey[6] = (char) (gloNavsKey[9] ^ 0x24);
            gloNavsKey[13] = (char) (gloNavsKey[9] ^ 0x19);
            gloNavsKey[2] = (char) (gloNavsKey[13] ^ 0x1b);
            gloNavsKey[8] = (char) (gloNavsKey[13] ^ 0x11);
            gloNavsKey[11] = (char) (gloNavsKey[6] ^ 0x20);
            gloNavsKey[0] = (char) (gloNavsKey[13] ^ 0x13);
            gloNavsKey[12] = (char) (gloNavsKey[9] ^ 0x1e);
            gloNavsKey[4] = (char) (gloNavsKey[11] ^ 8);
            gloNavsKey[3] = (char) (gloNavsKey[13] ^ 0x3a);
            gloNavsKey[10] = (char) (gloNavsKey[8] ^ 0x29);
            gloNavsKey[7] = (char) (gloNavsKey[12] ^ 7);
            gloNavsKey[5] = (char) (gloNavsKey[3] ^ 0x38);
            gloNavsKey[1] = (char) (gloNavsKey[8] ^ 9);
            // The 14-character key is rebuilt on every call; intern() makes repeated calls share
            // one canonical String instance.
            glonassNavArray = glonassObj.getJSONArray(new String(gloNavsKey).intern());
        } catch (JSONException e) {
            char[] gloErrorMessage = new char[25];
            gloErrorMessage[7] = (char) (0xffff9f4c ^ 0xffff9f2d);
            gloErrorMessage[12] = (char) (gloErrorMessage[7] ^ 0x32);
            gloErrorMessage[23] = (char) (gloErrorMessage[12] ^ 0x3d);
            gloErrorMessage[4] = (char) (gloErrorMessage[7] ^ 0xd);
            gloErrorMessage[1] = (char) (gloErrorMessage[7] ^ 4);
            gloErrorMessage[21] = (char) (gloErrorMessage[1] ^ 0xc);
            gloErrorMessage[2] = (char) (gloErrorMessage[12] ^ 0x27);
            gloErrorMessage[13] = (char) (gloErrorMessage[21] ^ 0x26);
            gloErrorMessage[17] = (char) (gloErrorMessage[7] ^ 2);
            gloErrorMessage[5] = (char) (gloErrorMessage[21] ^ 6);
            gloErrorMessage[3] = (char) (gloErrorMessage[13] ^ 8);
            gloErrorMessage[18] = (char) (gloErrorMessage[4] ^ 9);
            gloErrorMessage[16] = (char) (gloErrorMessage[5] ^ 0x17);
            gloErrorMessage[0] = (char) (gloErrorMessage[2] ^ 0x13);
            gloErrorMessage[15] = (char) (gloErrorMessage[4] ^ 0x29);
            gloErrorMessage[14] = (char) (gloErrorMessage[18] ^ 0x2b);
            gloErrorMessage[11] = (char) (gloErrorMessage[17] ^ 0x29);
            gloErrorMessage[19] = (char) (gloErrorMessage[1] ^ 0x15);
            gloErrorMessage[8] = (char) (gloErrorMessage[4] ^ 0x1a);
            gloErrorMessage[9] = (char) (gloErrorMessage[15] ^ 0x36);
            gloErrorMessage[20] = (char) (gloErrorMessage[2] ^ 0);
            gloErrorMessage[6] = (char) (gloErrorMessage[8] ^ 0x38);
            gloErrorMessage[24] = (char) (gloErrorMessage[9] ^ 0x49);
            gloErrorMessage[22] = (char) (gloErrorMessage[24] ^ 0x55);
            gloErrorMessage[10] = (char) (gloErrorMessage[1] ^ 0x45);
            // Error text is the assembled prefix followed by the JSONException message.
            String message = new String(gloErrorMessage).intern() + e.getMessage();
            char[] gloLogTag = new char[9];
            gloLogTag[6] = (char) (0xffff9f58 ^ 0xffff9f2d);
            gloLogTag[0] = (char) (gloLogTag[6] ^ 0x30);
            gloLogTag[5] = (char) (gloLogTag[0] ^ 0x21);
            gloLogTag[2] = (char) (gloLogTag[0] ^ 0x2d);
            gloLogTag[7] = (char) (gloLogTag[6] ^ 0x19);
            gloLogTag[8] = (char) (gloLogTag[0] ^ 0x20);
            gloLogTag[1] = (char) (gloLogTag[2] ^ 0x18);
            gloLogTag[4] = (char) (gloLogTag[6] ^ 0x1a);
            gloLogTag[3] = (char) (gloLogTag[6] ^ 0x38);
            LogLocation.error(new String(gloLogTag).intern(), message);
            // An empty result signals failure to updateEphemeris, which then discards the whole
            // response.
            glonassNavArray = new JSONArray();
        }
        return glonassNavArray;
    }

    /**
     * BeiDou version of the same lookup. It returns the nav string's array under a seven-character
     * key, or an empty array after an error log.
     */
    private JSONArray getBdsNavArray(EphemerisResponse response) {
        JSONArray bdsNavArray;
        try {
            JSONObject bdsNavObj = new JSONObject(response.getBdsNav());
            char[] bdsNavsKey = new char[7];
            bdsNavsKey[1] = (char) (0xffffe34b ^ 0xffffe33b);
            bdsNavsKey[5] = (char) (bdsNavsKey[1] ^ 3);
            bdsNavsKey[0] = (char) (bdsNavsKey[1] ^ 0x15);
            bdsNavsKey[4] = (char) (bdsNavsKey[1] ^ 0x19);
            bdsNavsKey[6] = (char) (bdsNavsKey[0] ^ 0x11);
            bdsNavsKey[2] = (char) (bdsNavsKey[4] ^ 1);
            bdsNavsKey[3] = (char) (bdsNavsKey[6] ^ 0x38);
            // A missing or non-array value throws and falls into the catch block.
            bdsNavArray = bdsNavObj.getJSONArray(new String(bdsNavsKey).intern());
        } catch (JSONException e) {
            char[] bdsErrorMessage = new char[25];
            bdsErrorMessage[23] = (char) (0xffffc59f ^ 0xffffc5f1);
            bdsErrorMessage[4] = (char) (bdsErrorMessage[23] ^ 0xa);
            bdsErrorMessage[0] = (char) (bdsErrorMessage[23] ^ 9);
            bdsErrorMessage[9] = (char) (bdsErrorMessage[23] ^ 0x1d);
            bdsErrorMessage[13] = (char) (bdsErrorMessage[0] ^ 0x28);
            bdsErrorMessage[5] = (char) (bdsErrorMessage[0] ^ 0x14);
            bdsErrorMessage[17] = (char) (bdsErrorMessage[5] ^ 0x10);
            bdsErrorMessage[16] = (char) (bdsErrorMessage[4] ^ 0x1c);
            bdsErrorMessage[18] = (char) (bdsErrorMessage[13] ^ 0x2a);
            bdsErrorMessage[22] = (char) (bdsErrorMessage[13] ^ 0x20);
            bdsErrorMessage[14] = (char) (bdsErrorMessage[22] ^ 0x21);
            bdsErrorMessage[12] = (char) (bdsErrorMessage[4] ^ 0x37);
            bdsErrorMessage[8] = (char) (bdsErrorMessage[14] ^ 0x38);
            bdsErrorMessage[7] = (char) (bdsErrorMessage[14] ^ 0x2f);
            bdsErrorMessage[19] = (char) (bdsErrorMessage[17] ^ 0x13);
            bdsErrorMessage[2] = (char) (bdsErrorMessage[13] ^ 0x3b);
            bdsErrorMessage[15] = (char) (bdsErrorMessage[13] ^ 0xa);
            bdsErrorMessage[1] = (char) (bdsErrorMessage[4] ^ 1);
            bdsErrorMessage[3] = (char) (bdsErrorMessage[16] ^ 0x3a);
            bdsErrorMessage[21] = (char) (bdsErrorMessage[0] ^ 0xe);
            bdsErrorMessage[20] = (char) (bdsErrorMessage[8] ^ 2);
            bdsErrorMessage[6] = (char) (bdsErrorMessage[20] ^ 0x3a);
            bdsErrorMessage[24] = (char) (bdsErrorMessage[5] ^ 0x49);
            bdsErrorMessage[11] = (char) (bdsErrorMessage[17] ^ 0x29);
            bdsErrorMessage[10] = (char) (bdsErrorMessage[8] ^ 0x56);
            // String concatenation turns a missing exception message into the literal text null,
            // so the log line is always produced.
            String message = new String(bdsErrorMessage).intern() + e.getMessage();
            char[] bdsLogTag = new char[9];
            bdsLogTag[7] = (char) (0xffffba50 ^ 0xffffba3c);
            bdsLogTag[5] = (char) (bdsLogTag[7] ^ 8);
            bdsLogTag[4] = (char) (bdsLogTag[7] ^ 3);
            bdsLogTag[1] = (char) (bdsLogTag[5] ^ 0x14);
            bdsLogTag[8] = (char) (bdsLogTag[4] ^ 0xa);
            bdsLogTag[0] = (char) (bdsLogTag[1] ^ 0x35);
            bdsLogTag[6] = (char) (bdsLogTag[5] ^ 0x11);
            bdsLogTag[2] = (char) (bdsLogTag[0] ^ 0x2d);
            bdsLogTag[3] = (char) (bdsLogTag[8] ^ 0x28);
            LogLocation.error(new String(bdsLogTag).intern(), message);
            // Returning an empty array instead of null keeps the caller's length checks simple.
            bdsNavArray = new JSONArray();
        }
        return bdsNavArray;
    }

    /**
     * Builds the Galileo ephemeris from the Galileo time JSON and nav JSON. The time block gives
     * two scaled clock terms and a T0 read as a long. The nav block gives the parsed records, a
     * satellite count and a non-broadcast indicator. Malformed JSON or a missing nav array throws
     * JSONException to loadEphemeris, which then abandons the whole ephemeris.
     */
    private GalileoEphemeris parseGalileoEphemeris(EphemerisResponse ephemerisResponse) throws JSONException, JsonSyntaxException {

        // The time JSON must parse; individual fields below fall back to zero when absent.
        JSONObject galileoTimObj = new JSONObject(ephemerisResponse.getGalTim());
        char[] galA0Key = new char[2];
        galA0Key[1] = (char) (0x6a9c ^ 0x6aac);
        galA0Key[0] = (char) (galA0Key[1] ^ 0x51);
        char[] galA1Key = new char[2];
        galA1Key[1] = (char) (0xffffb735 ^ 0xffffb704);
        galA1Key[0] = (char) (galA1Key[1] ^ 0x50);
        // A0 is divided by 2^35 and A1 by 2^51, the same factors buildGlonassEphemeris applies to
        // its time block.
        GalileoTim.Builder galTim = GalileoTim.Builder.aGalileoTim()
                .withA0(galileoTimObj.optDouble(new String(galA0Key).intern(), 0.0) / 3.4359738368E10)
                .withA1(galileoTimObj.optDouble(new String(galA1Key).intern(), 0.0) / 2.251799813685248E15);
        char[] galT0Key = new char[2];
        galT0Key[0] = (char) (0x6a6d ^ 0x6a19);
        galT0Key[1] = (char) (galT0Key[0] ^ 0x44);
        //Galileo时间
        GalileoTim galileoTim = galTim.withT0(galileoTimObj.optLong(new String(galT0Key).intern(), 0L)).build();

        // updateEphemeris reads this same nav string through parseGalNav, but here a parse error
        // propagates instead of producing an empty array.
        JSONObject galNavObj = new JSONObject(ephemerisResponse.getGalNav());
        char[] galNavsKey = new char[7];
        galNavsKey[2] = (char) (0x6ac ^ 0x6c4);
        galNavsKey[1] = (char) (galNavsKey[2] ^ 0x18);
        galNavsKey[5] = (char) (galNavsKey[2] ^ 0x1b);
        galNavsKey[3] = (char) (galNavsKey[1] ^ 0x3c);
        galNavsKey[6] = (char) (galNavsKey[2] ^ 0x1c);
        galNavsKey[0] = (char) (galNavsKey[1] ^ 0x15);
        galNavsKey[4] = (char) (galNavsKey[6] ^ 0x1d);
        // Records are parsed by navParser, not by decoder as for GPS and GLONASS.
        GalileoNav[] gals = navParser.parseGalileoNavs(galNavObj.getJSONArray(new String(galNavsKey).intern()));
        //Galileo星历
        char[] galNavCountMessage = new char[19];
        galNavCountMessage[6] = (char) (0xfffff717 ^ 0xfffff756);
        galNavCountMessage[5] = (char) (galNavCountMessage[6] ^ 0x37);
        galNavCountMessage[12] = (char) (galNavCountMessage[6] ^ 0x32);
        galNavCountMessage[7] = (char) (galNavCountMessage[6] ^ 0x33);
        galNavCountMessage[9] = (char) (galNavCountMessage[6] ^ 0x20);
        galNavCountMessage[11] = (char) (galNavCountMessage[5] ^ 0x56);
        galNavCountMessage[0] = (char) (galNavCountMessage[9] ^ 6);
        galNavCountMessage[15] = (char) (galNavCountMessage[6] ^ 0x24);
        galNavCountMessage[4] = (char) (galNavCountMessage[7] ^ 0x13);
        galNavCountMessage[2] = (char) (galNavCountMessage[9] ^ 0xd);
        galNavCountMessage[13] = (char) (galNavCountMessage[6] ^ 0x28);
        galNavCountMessage[16] = (char) (galNavCountMessage[2] ^ 0x4c);
        galNavCountMessage[8] = (char) (galNavCountMessage[9] ^ 0x13);
        galNavCountMessage[1] = (char) (galNavCountMessage[11] ^ 0x41);
        galNavCountMessage[18] = (char) (galNavCountMessage[6] ^ 0x61);
        galNavCountMessage[3] = (char) (galNavCountMessage[9] ^ 0x2f);
        galNavCountMessage[14] = (char) (galNavCountMessage[4] ^ 0x1b);
        galNavCountMessage[10] = (char) (galNavCountMessage[6] ^ 0x38);
        galNavCountMessage[17] = (char) (galNavCountMessage[9] ^ 0x5c);
        // Info log text: a fixed prefix plus the number of parsed Galileo records.
        String navCountMessage = new String(galNavCountMessage).intern() + gals.length;
        char[] galLogTag = new char[9];
        galLogTag[3] = (char) (0xb1e ^ 0xb53);
        galLogTag[1] = (char) (galLogTag[3] ^ 0x3d);
        galLogTag[4] = (char) (galLogTag[1] ^ 0x1f);
        galLogTag[0] = (char) (galLogTag[1] ^ 0x35);
        galLogTag[5] = (char) (galLogTag[3] ^ 0x29);
        galLogTag[8] = (char) (galLogTag[5] ^ 1);
        galLogTag[7] = (char) (galLogTag[5] ^ 8);
        galLogTag[6] = (char) (galLogTag[1] ^ 5);
        galLogTag[2] = (char) (galLogTag[6] ^ 0x1d);
        LogLocation.info(new String(galLogTag).intern(), navCountMessage);
        char[] galSatNumberKey = new char[9];
        galSatNumberKey[6] = (char) (0x17db ^ 0x17b9);
        galSatNumberKey[5] = (char) (galSatNumberKey[6] ^ 0xf);
        galSatNumberKey[1] = (char) (galSatNumberKey[5] ^ 0xc);
        galSatNumberKey[0] = (char) (galSatNumberKey[6] ^ 0x11);
        galSatNumberKey[8] = (char) (galSatNumberKey[0] ^ 1);
        galSatNumberKey[7] = (char) (galSatNumberKey[1] ^ 4);
        galSatNumberKey[2] = (char) (galSatNumberKey[7] ^ 0x11);
        galSatNumberKey[4] = (char) (galSatNumberKey[6] ^ 0x17);
        galSatNumberKey[3] = (char) (galSatNumberKey[8] ^ 0x3c);
        // Satellite count from the nav object, 0 if the key is absent.
        int satellite = galNavObj.optInt(new String(galSatNumberKey).intern(), 0);
        char[] galNonBroadcastIndKey = new char[15];
        galNonBroadcastIndKey[1] = (char) (0x43fd ^ 0x4392);
        galNonBroadcastIndKey[13] = (char) (galNonBroadcastIndKey[1] ^ 1);
        galNonBroadcastIndKey[7] = (char) (galNonBroadcastIndKey[13] ^ 0xa);
        galNonBroadcastIndKey[2] = (char) (galNonBroadcastIndKey[7] ^ 0xa);
        galNonBroadcastIndKey[12] = (char) (galNonBroadcastIndKey[7] ^ 0x2d);
        galNonBroadcastIndKey[9] = (char) (galNonBroadcastIndKey[1] ^ 0xe);
        galNonBroadcastIndKey[3] = (char) (galNonBroadcastIndKey[9] ^ 0x23);
        galNonBroadcastIndKey[14] = (char) (galNonBroadcastIndKey[2] ^ 0xa);
        galNonBroadcastIndKey[10] = (char) (galNonBroadcastIndKey[9] ^ 0x12);
        galNonBroadcastIndKey[8] = (char) (galNonBroadcastIndKey[2] ^ 0xd);
        galNonBroadcastIndKey[4] = (char) (galNonBroadcastIndKey[7] ^ 0x16);
        galNonBroadcastIndKey[5] = (char) (galNonBroadcastIndKey[12] ^ 0x26);
        galNonBroadcastIndKey[0] = (char) (galNonBroadcastIndKey[7] ^ 0xa);
        galNonBroadcastIndKey[11] = (char) (galNonBroadcastIndKey[14] ^ 0x10);
        galNonBroadcastIndKey[6] = (char) (galNonBroadcastIndKey[13] ^ 0xf);
        // Non-broadcast indicator from the nav object, 0 if the key is absent.
        int indicator = galNavObj.optInt(new String(galNonBroadcastIndKey).intern(), 0);
        return GalileoEphemeris.Builder.aGalileoEphemeris()
                .withSatNumber(satellite)
                .withNonBroadcastInd(indicator)
                .withGalileoNavs(gals)
                .withGalileoTim(galileoTim)
                .build();


    }

    /**
     * Builds the BeiDou ephemeris from three JSON strings: nav, ionosphere and time. Unlike the
     * other constellations, the ionosphere and time blocks are arrays, and each element becomes
     * one BdsIon or BdsTim with its own scaling. Every key comes from a helper method called with
     * a constant integer expression. Only JSONException is declared; it propagates from any
     * malformed string or missing array to loadEphemeris.
     */
    private BdsEphemeris parseBdsEphemeris(EphemerisResponse ephemerisResponse) throws JSONException {

        // All three strings are parsed up front, so a malformed time string fails the call before
        // any nav record is parsed.
        JSONObject bdsNavObj = new JSONObject(ephemerisResponse.getBdsNav());
        JSONObject beiDouIonObj = new JSONObject(ephemerisResponse.getBdsIon());
        JSONObject beiDouTimeObj = new JSONObject(ephemerisResponse.getBdsTim());

        // The helper's argument is a constant expression folded at compile time. The nav array
        // must exist, or getJSONArray throws.
        BdsNav[] bdsNavArray = navParser.parseBdsNavs(bdsNavObj.getJSONArray(new String(bdsNavsKeyChars(1721969683 - 444467685 - 123)).intern()));
        //北斗电离层
        JSONArray beidouIonArray = beiDouIonObj.getJSONArray(new String(bdsIonsKeyChars(146776136 - 31277887 - 3)).intern());
        // Collects one BdsIon per ionosphere array element, in array order.
        ArrayList<BdsIon> bdsIonList = new ArrayList<>();
        // An empty ionosphere array is accepted and yields a zero-length BdsIon array.
        for (int i = 0; i < beidouIonArray.length(); i++) {
            JSONObject beidouIonItemObj = beidouIonArray.optJSONObject(i);
            // Each ionosphere item is scaled like the GPS ionosphere block: A0 by 1/2^30, A1 by
            // 1/2^27, A2 and A3 by 1/2^24, B0 by 2048, B1 by 16384, and B2 and B3 by 65536. Svid
            // adds 1 to the raw value, so raw 0 becomes 1. Toe is multiplied by 8, so raw 450
            // becomes 3600. Missing fields read as zero before this arithmetic, so a missing Svid
            // ends up as 1.
            BdsIon.Builder bdsIonBldr = BdsIon.Builder.aBdsIon()
                    .withA0(beidouIonItemObj.optDouble(new String(a0KeyChars(1286987818 - 641363104 + 94)).intern(), 0.0) / 1.073741824E09)
                    .withA1(beidouIonItemObj.optDouble(new String(a1KeyChars((0x6f2e8c7b ^ 0x188594a0) - 66)).intern(), 0.0) / 1.34217728E08)
                    .withA2(beidouIonItemObj.optDouble(new String(a2KeyChars(-3 - 925914897 ^ 0xa7436534)).intern(), 0.0) / 1.6777216E07)
                    .withA3(beidouIonItemObj.optDouble(new String(a3KeyChars(83 - 230922603 ^ 0x819e65c6)).intern(), 0.0) / 1.6777216E07)
                    .withB0(beidouIonItemObj.optInt(new String(b0KeyChars(738894311 - -2552634 - 87)).intern(), 0) * 2048)
                    .withB1(beidouIonItemObj.optInt(new String(b1KeyChars(-123 - 1541324268 ^ 0xc195282d)).intern(), 0) * 16384)
                    .withB2(beidouIonItemObj.optInt(new String(b2KeyChars(1263185398 - -110147987 - 122)).intern(), 0) * 65536)
                    .withB3(beidouIonItemObj.optInt(new String(b3KeyChars(35 - 750815469 ^ 0xcedf9377)).intern(), 0) * 65536)
                    .withSvid(beidouIonItemObj.optInt(new String(svidKeyChars(-94 - 329660828 ^ 0xfb9a3af2)).intern(), 0) + 1)
                    .withToe(beidouIonItemObj.optInt(new String(toeKeyChars(19 - 428481281 ^ 0x882436c8)).intern(), 0) * 8)
                    .withSvid(beidouIonItemObj.optInt(new String(svidKeyChars(-94 - 329660828 ^ 0xfb9a3af2)).intern(), 0) + 1);
            bdsIonList.add(bdsIonBldr.build());
        }
        // toArray into a presized array fills that array in place and keeps list order.
        BdsIon[] bdsIonArray = new BdsIon[bdsIonList.size()];
        bdsIonList.toArray(bdsIonArray);
        //北斗时间对象
        JSONArray beidouTimeArray = beiDouTimeObj.getJSONArray(new String(bdsTimsKeyChars((0xecae950 ^ 0x6c1a4350) + 114)).intern());
        // Collects one BdsTim per time array element.
        ArrayList<BdsTim> bdsTimList = new ArrayList<>();
        // As with the ionosphere loop, an empty time array is accepted.
        for (int i = 0; i < beidouTimeArray.length(); i++) {
            JSONObject beidouTimeItemObj = beidouTimeArray.optJSONObject(i);
            // Each time item uses the same key helpers and arguments as the ionosphere loop for
            // A0, A1 and A2, but different scales: A0 divided by 2^35, A1 by 2^51, A2 by 2^68
            // (2^60, then 256). DeltaT, GnssToId and WeekNumber are copied as integers. WeekSecond
            // is multiplied by 16, so raw 100 becomes 1600.
            BdsTim.Builder bdsTimBldr = BdsTim.Builder.aBdsTim()
                    .withA0(beidouTimeItemObj.optDouble(new String(a0KeyChars(1286987818 - 641363104 + 94)).intern(), 0.0) / 3.4359738368E10)
                    .withA1(beidouTimeItemObj.optDouble(new String(a1KeyChars((0x6f2e8c7b ^ 0x188594a0) - 66)).intern(), 0.0) / 2.251799813685248E15)
                    .withA2(beidouTimeItemObj.optDouble(new String(a2KeyChars(-3 - 925914897 ^ 0xa7436534)).intern(), 0.0) / 1.152921504606847E18 / 256.0)
                    .withDeltaT(beidouTimeItemObj.optInt(new String(deltaTKeyChars(253932565 - 232892604 - 84)).intern(), 0))
                    .withGnssToId(beidouTimeItemObj.optInt(new String(gnssToIdKeyChars(-31 - 1644712106 ^ 0xe7a70c8c)).intern(), 0))
                    .withWeekNumber(beidouTimeItemObj.optInt(new String(weekNumberKeyChars((0x408ae08f ^ 0x1c2acac2) + 78)).intern(), 0))
                    .withWeekSecond(beidouTimeItemObj.optInt(new String(weekSecondKeyChars(-59 - 1110352507 ^ 0xdb4c3842)).intern(), 0) * 16);
            bdsTimList.add(bdsTimBldr.build());
        }
        // Converted to an array in the same way as the ionosphere list.
        BdsTim[] bdsTimArray = new BdsTim[bdsTimList.size()];
        bdsTimList.toArray(bdsTimArray);
        // Builds the info log text with the number of BeiDou nav records parsed.
        String navCountMessage = new String(bdsNavCountMessageChars(1302687315 - 599874383 - 50)).intern() + bdsNavArray.length;
        LogLocation.info(new String(bdsLogTagChars(32285264 + 276525566 + 106)).intern(), navCountMessage);
        // Satellite count and, on the next line, non-broadcast indicator both come from the nav
        // object and default to 0 when absent.
        int satellite = bdsNavObj.optInt(new String(satNumberKeyChars(580976327 - -157366353 - 51)).intern(), 0);
        int indicator = bdsNavObj.optInt(new String(nonBroadcastIndKeyChars(1409242331 - 1266642840 - 108)).intern(), 0);
        // Assembles the nav records, ionosphere items and time items into the ephemeris.
        return BdsEphemeris.Builder.aBdsEphemeris()
                .withSatNumber(satellite)
                .withNonBroadcastInd(indicator)
                .withBdsNavs(bdsNavArray)
                .withBdsIons(bdsIonArray)
                .withBdsTims(bdsTimArray)
                .build();
    }

    /**
     * Expiry of the cached ephemeris in GPS seconds: the earliest validity end across the four
     * constellations, as last written by updateEphemeris. A value of zero or less means it has not
     * been loaded from preferences yet, so getCurrentMorningTime reads it lazily.
     */
    private static long lastFetchTime;

    /**
     * Set while updateEphemeris is between passing its guards and finishing; a second call in that
     * window returns false at once. Every return after the flag is set clears it again.
     */
    private static boolean initialized;

    /**
     * FB instance; loadEphemeris creates a new one if this field is null.
     */
    private FB fb = new FB();

    // Reads the named array out of the GPS navigation JSON; an empty array on parse errors.
    private JSONArray getGpsNavArray(EphemerisResponse response) {
        // Parse errors in the GPS nav string go to the catch block below.
        try {
            JSONObject object = new JSONObject(response.getGpsNav());
            char[] cs = new char[7];
            cs[0] = (char) (0x61d2 ^ 0x61b7);
            cs[6] = (char) (cs[0] ^ 0x11);
            cs[2] = (char) (cs[6] ^ 0x1c);
            cs[5] = (char) (cs[0] ^ 0x16);
            cs[4] = (char) (cs[6] ^ 0x1d);
            cs[1] = (char) (cs[6] ^ 4);
            cs[3] = (char) (cs[2] ^ 0x24);
            // getJSONArray runs before the return completes, so a missing or non-array key still
            // ends in the catch block.
            return object.getJSONArray(new String(cs).intern());
        } catch (JSONException e) {
            char[] cs = new char[25];
            cs[14] = (char) (0x3732 ^ 0x377c);
            cs[3] = (char) (cs[14] ^ 9);
            cs[17] = (char) (cs[14] ^ 0x2d);
            cs[19] = (char) (cs[3] ^ 0x37);
            cs[4] = (char) (cs[14] ^ 0x3e);
            cs[7] = (char) (cs[4] ^ 0x11);
            cs[2] = (char) (cs[4] ^ 4);
            cs[16] = (char) (cs[14] ^ 0x36);
            cs[20] = (char) (cs[4] ^ 4);
            cs[15] = (char) (cs[7] ^ 0x24);
            cs[6] = (char) (cs[20] ^ 0x3a);
            cs[18] = (char) (cs[19] ^ 0x15);
            cs[0] = (char) (cs[16] ^ 0x1f);
            cs[10] = (char) (cs[19] ^ 0x50);
            cs[12] = (char) (cs[14] ^ 0x1d);
            cs[21] = (char) (cs[6] ^ 0x27);
            cs[1] = (char) (cs[21] ^ 0xc);
            cs[13] = (char) (cs[4] ^ 0x3f);
            cs[9] = (char) (cs[15] ^ 0x36);
            cs[22] = (char) (cs[3] ^ 0x28);
            cs[23] = (char) (cs[14] ^ 0x20);
            cs[24] = (char) (cs[18] ^ 0x5f);
            cs[5] = (char) (cs[16] ^ 0xb);
            cs[8] = (char) (cs[2] ^ 2);
            cs[11] = (char) (cs[23] ^ 0x24);
            // The prefix is followed by the exception message, or by the text null when there is
            // none.
            String s = new String(cs).intern() + e.getMessage();
            char[] cs1 = new char[9];
            cs1[2] = (char) (0xfffff4cd ^ 0xfffff4a5);
            cs1[5] = (char) (cs1[2] ^ 0xc);
            cs1[8] = (char) (cs1[5] ^ 1);
            cs1[0] = (char) (cs1[2] ^ 0x2d);
            cs1[3] = (char) (cs1[5] ^ 0x29);
            cs1[1] = (char) (cs1[2] ^ 0x18);
            cs1[6] = (char) (cs1[8] ^ 0x10);
            cs1[7] = (char) (cs1[1] ^ 0x1c);
            cs1[4] = (char) (cs1[1] ^ 0x1f);
            LogLocation.error(new String(cs1).intern(), s);
            // An empty array tells updateEphemeris that the GPS nav list is unusable.
            return new JSONArray();
        }
    }

    // Loads the stored time from preferences once, then logs and returns it.
    public long getCurrentMorningTime() {
        // Preferences are read only while the cached value is zero or negative. Once a positive
        // expiry is held, later calls use the field alone, and a value set by updateEphemeris is
        // seen without another read. If the stored value is itself zero or negative, the read
        // repeats on every call.
        if (lastFetchTime <= 0L) {
            char[] cs = new char[21];
            cs[12] = (char) (0xffff9af8 ^ 0xffff9a88);
            cs[18] = (char) (cs[12] ^ 0x19);
            cs[0] = (char) (cs[12] ^ 0x15);
            cs[10] = (char) (cs[12] ^ 0x15);
            cs[2] = (char) (cs[0] ^ 0xd);
            cs[9] = (char) (cs[2] ^ 0x37);
            cs[8] = (char) (cs[2] ^ 0x1b);
            cs[7] = (char) (cs[2] ^ 1);
            cs[19] = (char) (cs[7] ^ 4);
            cs[13] = (char) (cs[2] ^ 1);
            cs[14] = (char) (cs[9] ^ 0x2d);
            cs[4] = (char) (cs[2] ^ 5);
            cs[17] = (char) (cs[13] ^ 0x1d);
            cs[11] = (char) (cs[0] ^ 0x1d);
            cs[5] = (char) (cs[0] ^ 0);
            cs[3] = (char) (cs[14] ^ 0x17);
            cs[6] = (char) (cs[5] ^ 0x17);
            cs[16] = (char) (cs[7] ^ 0x36);
            cs[15] = (char) (cs[8] ^ 0x16);
            cs[20] = (char) (cs[14] ^ 0x17);
            cs[1] = (char) (cs[0] ^ 0x15);
            String s = new String(cs).intern();
            // The same assembled string names both the preferences store and the key inside it.
            lastFetchTime = new PreferencesHelper(s).getLong(s);
        }
        char[] cs = new char[16];
        cs[9] = (char) (0xffffe435 ^ 0xffffe461);
        cs[1] = (char) (cs[9] ^ 0x31);
        cs[14] = (char) (cs[9] ^ 0x69);
        cs[11] = (char) (cs[1] ^ 8);
        cs[10] = (char) (cs[11] ^ 4);
        cs[13] = (char) (cs[11] ^ 0x4d);
        cs[12] = (char) (cs[1] ^ 0);
        cs[4] = (char) (cs[1] ^ 0x1d);
        cs[5] = (char) (cs[1] ^ 0x15);
        cs[7] = (char) (cs[1] ^ 0x17);
        cs[8] = (char) (cs[14] ^ 0x58);
        cs[6] = (char) (cs[14] ^ 0x54);
        cs[15] = (char) (cs[6] ^ 0x49);
        cs[3] = (char) (cs[6] ^ 0x2c);
        cs[0] = (char) (cs[6] ^ 0xe);
        cs[2] = (char) (cs[6] ^ 0x1d);
        // Log text is a fixed prefix plus the expiry value; it is logged on every call.
        String s = new String(cs).intern() + lastFetchTime;
        char[] cs1 = new char[9];
        cs1[8] = (char) (0x2905 ^ 0x2960);
        cs1[7] = (char) (cs1[8] ^ 9);
        cs1[0] = (char) (cs1[8] ^ 0x20);
        cs1[4] = (char) (cs1[8] ^ 0xa);
        cs1[5] = (char) (cs1[8] ^ 1);
        cs1[2] = (char) (cs1[5] ^ 0xc);
        cs1[3] = (char) (cs1[0] ^ 8);
        cs1[6] = (char) (cs1[5] ^ 0x11);
        cs1[1] = (char) (cs1[8] ^ 0x15);
        LogLocation.info(new String(cs1).intern(), s);
        // updateEphemeris compares this value with the current GPS seconds to decide whether the
        // cache is still valid.
        return lastFetchTime;
    }

    // Reads the cached file, decrypts its parts and builds the ephemeris of each constellation.
    public Ephemeris loadEphemeris() {
        // Error message logged when the decrypted text is not valid JSON for EphemerisResponse.
        char[] cs = new char[17];
        cs[14] = (char) (0x61a3 ^ 0x61d1);
        cs[9] = (char) (cs[14] ^ 0x13);
        cs[6] = (char) (cs[9] ^ 0x18);
        cs[2] = (char) (cs[6] ^ 0x16);
        cs[5] = (char) (cs[9] ^ 0x12);
        cs[1] = (char) (cs[2] ^ 0x1c);
        cs[13] = (char) (cs[1] ^ 1);
        cs[8] = (char) (cs[2] ^ 0x1b);
        cs[12] = (char) (cs[1] ^ 0x16);
        cs[0] = (char) (cs[8] ^ 0x1e);
        cs[7] = (char) (cs[8] ^ 0x1a);
        cs[4] = (char) (cs[6] ^ 0x59);
        cs[11] = (char) (cs[5] ^ 0x53);
        cs[10] = (char) (cs[13] ^ 0xa);
        cs[3] = (char) (cs[2] ^ 1);
        cs[15] = (char) (cs[3] ^ 1);
        cs[16] = (char) (cs[6] ^ 0xb);
        String s = new String(cs).intern();
        // Name of the cache file, opened through the application context's openFileInput.
        char[] cs1 = new char[7];
        cs1[5] = (char) (0x64bb ^ 0x64cf);
        cs1[0] = (char) (cs1[5] ^ 0x11);
        cs1[3] = (char) (cs1[5] ^ 0x30);
        cs1[4] = (char) (cs1[5] ^ 0x15);
        cs1[6] = (char) (cs1[5] ^ 0x15);
        cs1[1] = (char) (cs1[5] ^ 4);
        cs1[2] = (char) (cs1[4] ^ 9);
        String s1 = new String(cs1).intern();
        // Chunk index for the decrypt loop; it starts at 0, so every chunk from the first one is
        // decrypted.
        int i = 0;
        Ephemeris ephemeris = null;
        String s2;
        // try-with-resources closes the stream on both the normal path and the IOException path. A
        // missing file raises FileNotFoundException, which is an IOException and is handled below.
        try (FileInputStream stream = ContextUtil.getContext().openFileInput(s1)) {
            // Reads in 1024-byte blocks and converts each block to a String with UTF-8 before
            // appending it.
            byte[] bs = new byte[1024];
            StringBuilder builder = new StringBuilder();
            while (true) {
                // read returns -1 at end of stream; the <= 0 test also stops on a zero-length
                // read.
                int read = stream.read(bs);
                if (read <= 0) {
                    break;
                }
                builder.append(new String(bs, 0, read, StandardCharsets.UTF_8));
            }
            s2 = builder.toString();
        } catch (IOException e) {
            // Tag for the log line written when the file cannot be read.
            char[] cs2 = new char[8];
            cs2[6] = (char) (0xffff8429 ^ 0xffff8440);
            cs2[7] = (char) (cs2[6] ^ 5);
            cs2[3] = (char) (cs2[7] ^ 9);
            cs2[2] = (char) (cs2[3] ^ 9);
            cs2[0] = (char) (cs2[2] ^ 0x2a);
            cs2[4] = (char) (cs2[6] ^ 0x3c);
            cs2[1] = (char) (cs2[3] ^ 0xc);
            cs2[5] = (char) (cs2[6] ^ 0x1d);
            String s3 = new String(cs2).intern();
            char[] cs3 = new char[21];
            cs3[5] = (char) (0x6e7c ^ 0x6e1a);
            cs3[6] = (char) (cs3[5] ^ 0x14);
            cs3[20] = (char) (cs3[5] ^ 2);
            cs3[10] = (char) (cs3[6] ^ 0x14);
            cs3[3] = (char) (cs3[6] ^ 0x16);
            cs3[15] = (char) (cs3[3] ^ 2);
            cs3[17] = (char) (cs3[3] ^ 0xd);
            cs3[0] = (char) (cs3[10] ^ 0x14);
            cs3[16] = (char) (cs3[10] ^ 7);
            cs3[9] = (char) (cs3[5] ^ 0x46);
            cs3[13] = (char) (cs3[9] ^ 0x45);
            cs3[7] = (char) (cs3[15] ^ 9);
            cs3[4] = (char) (cs3[3] ^ 0x44);
            cs3[2] = (char) (cs3[9] ^ 0x41);
            cs3[18] = (char) (cs3[17] ^ 5);
            cs3[11] = (char) (cs3[7] ^ 6);
            cs3[1] = (char) (cs3[0] ^ 0x17);
            cs3[19] = (char) (cs3[3] ^ 1);
            cs3[14] = (char) (cs3[9] ^ 0);
            cs3[8] = (char) (cs3[11] ^ 4);
            cs3[12] = (char) (cs3[7] ^ 3);
            LogLocation.error(s3, new String(cs3).intern());
            // null marks the read failure; the branch below then logs and returns without building
            // anything.
            s2 = null;
        }
        // Tag shared by the later info and error logs of this method.
        char[] cs2 = new char[9];
        cs2[1] = (char) (0x307e ^ 0x300e);
        cs2[2] = (char) (cs2[1] ^ 0x18);
        cs2[5] = (char) (cs2[1] ^ 0x14);
        cs2[4] = (char) (cs2[5] ^ 0xb);
        cs2[8] = (char) (cs2[5] ^ 1);
        cs2[6] = (char) (cs2[2] ^ 0x1d);
        cs2[7] = (char) (cs2[4] ^ 3);
        cs2[3] = (char) (cs2[5] ^ 0x29);
        cs2[0] = (char) (cs2[5] ^ 0x21);
        String s3 = new String(cs2).intern();
        // No cached text: the method logs and falls through to return null.
        if (s2 == null) {
            char[] cs3 = new char[32];
            cs3[1] = (char) (0x7973 ^ 0x7916);
            cs3[5] = (char) (cs3[1] ^ 0x20);
            cs3[26] = (char) (cs3[1] ^ 0x16);
            cs3[13] = (char) (cs3[5] ^ 0x36);
            cs3[18] = (char) (cs3[13] ^ 0x1e);
            cs3[4] = (char) (cs3[18] ^ 0x4d);
            cs3[0] = (char) (cs3[26] ^ 1);
            cs3[16] = (char) (cs3[26] ^ 1);
            cs3[6] = (char) (cs3[4] ^ 0x50);
            cs3[27] = (char) (cs3[0] ^ 0x52);
            cs3[21] = (char) (cs3[13] ^ 0);
            cs3[11] = (char) (cs3[6] ^ 2);
            cs3[12] = (char) (cs3[4] ^ 0x49);
            cs3[7] = (char) (cs3[27] ^ 0x48);
            cs3[15] = (char) (cs3[6] ^ 0x36);
            cs3[3] = (char) (cs3[16] ^ 0x16);
            cs3[2] = (char) (cs3[26] ^ 0x12);
            cs3[31] = (char) (cs3[6] ^ 0x1c);
            cs3[23] = (char) (cs3[11] ^ 0x1c);
            cs3[22] = (char) (cs3[3] ^ 0xb);
            cs3[30] = (char) (cs3[4] ^ 0x4c);
            cs3[8] = (char) (cs3[21] ^ 0x16);
            cs3[29] = (char) (cs3[31] ^ 0x19);
            cs3[24] = (char) (cs3[22] ^ 0x4f);
            cs3[14] = (char) (cs3[18] ^ 0x4d);
            cs3[17] = (char) (cs3[1] ^ 0xa);
            cs3[20] = (char) (cs3[4] ^ 0x6a);
            cs3[9] = (char) (cs3[23] ^ 3);
            cs3[25] = (char) (cs3[13] ^ 0x1a);
            cs3[10] = (char) (cs3[31] ^ 9);
            cs3[19] = (char) (cs3[31] ^ 0x4c);
            cs3[28] = (char) (cs3[5] ^ 0x2b);
            LogLocation.info(s3, new String(cs3).intern());
        } else {
            // The constructor argument 3 is the same one updateEphemeris passes when it encrypts
            // the cache.
            LocationSecurityManager manager = new LocationSecurityManager(3);
            // Single-character separator between encrypted chunks, built from one XOR.
            char[] cs3 = {(char) (0x2ff1 ^ 0x2ffb)};
            // String.split treats its argument as a regular expression and drops trailing empty
            // strings, so a separator at the very end does not add an empty last chunk.
            String[] ss = s2.split(new String(cs3).intern());
            StringBuffer buffer = new StringBuffer();
            int length = ss.length;
            // Key string passed to every decrypt call below, assembled like the other strings
            // here.
            char[] cs4 = new char[17];
            cs4[10] = (char) (0xffffd66f ^ 0xffffd626);
            cs4[16] = (char) (cs4[10] ^ 2);
            cs4[12] = (char) (cs4[10] ^ 0xc);
            cs4[11] = (char) (cs4[10] ^ 0x1d);
            cs4[9] = (char) (cs4[10] ^ 5);
            cs4[7] = (char) (cs4[9] ^ 2);
            cs4[13] = (char) (cs4[7] ^ 0x11);
            cs4[3] = (char) (cs4[10] ^ 8);
            cs4[14] = (char) (cs4[3] ^ 0x12);
            cs4[0] = (char) (cs4[3] ^ 0xd);
            cs4[4] = (char) (cs4[0] ^ 0x18);
            cs4[5] = (char) (cs4[12] ^ 0xc);
            cs4[8] = (char) (cs4[11] ^ 0xb);
            cs4[1] = (char) (cs4[14] ^ 0x1c);
            cs4[2] = (char) (cs4[8] ^ 0x1c);
            cs4[6] = (char) (cs4[14] ^ 0x1c);
            cs4[15] = (char) (cs4[6] ^ 0xb);
            String s4 = new String(cs4).intern();
            // With one element, the whole file text is decrypted at once. With several, each chunk
            // is decrypted on its own and the plaintexts are joined in file order, so the chunks
            // must keep the order in which they were encrypted.
            if (length == 1) {
                buffer.append(manager.decrypt(s2, s4));
            } else {
                for (; i < ss.length; i++) {
                    buffer.append(manager.decrypt(ss[i], s4));
                }
            }
            EphemerisResponse response;
            try {
                // Gson maps the joined plaintext onto EphemerisResponse after trimming surrounding
                // whitespace. Gson returns null for empty input, and that case returns null here.
                response = GsonUtil.getInstance().fromJson(buffer.toString().trim(), EphemerisResponse.class);
                if (response == null) {
                    return ephemeris;
                }
            } catch (JsonSyntaxException e) {
                // A syntax error is logged with the message assembled at the top of the method,
                // and the method returns null.
                LogLocation.error(s3, s);
                return ephemeris;
            }
            GpsEphemeris gpsEphemeris;
            BdsEphemeris bdsEphemeris;
            GalileoEphemeris galileoEphemeris;
            GlonassEphemeris glonassEphemeris;
            try {
                // Recreates the FB field if it has been cleared.
                if (fb == null) {
                    fb = new FB();
                }
                // The builders run in a fixed order: GPS, BeiDou, Galileo, GLONASS. The first one
                // that throws stops the rest, so either all four ephemerides are built or the
                // method returns null.
                gpsEphemeris = buildGpsEphemeris(response);
                bdsEphemeris = parseBdsEphemeris(response);
                galileoEphemeris = parseGalileoEphemeris(response);
                glonassEphemeris = buildGlonassEphemeris(response);
            } catch (JSONException e) {
                // Message prefix for a JSON structure error; the exception text follows it.
                char[] cs5 = new char[14];
                cs5[7] = (char) (0x1764 ^ 0x1701);
                cs5[2] = (char) (cs5[7] ^ 0xa);
                cs5[10] = (char) (cs5[7] ^ 0xc);
                cs5[3] = (char) (cs5[7] ^ 0xb);
                cs5[1] = (char) (cs5[10] ^ 0x1a);
                cs5[13] = (char) (cs5[7] ^ 0x5f);
                cs5[4] = (char) (cs5[7] ^ 0x20);
                cs5[11] = (char) (cs5[10] ^ 6);
                cs5[0] = (char) (cs5[4] ^ 0x2f);
                cs5[5] = (char) (cs5[1] ^ 0xb);
                cs5[6] = (char) (cs5[10] ^ 0xa);
                cs5[12] = (char) (cs5[11] ^ 1);
                cs5[8] = (char) (cs5[5] ^ 8);
                cs5[9] = (char) (cs5[8] ^ 4);
                s = new String(cs5).intern() + e.getMessage();
                LogLocation.error(s3, s);
                return ephemeris;
            } catch (JsonSyntaxException e) {
                // JsonSyntaxException is declared by the GPS, Galileo and GLONASS builders and is
                // logged with the generic message.
                LogLocation.error(s3, s);
                return ephemeris;
            }
            // Reached only when all four builders succeeded; every other path returns the initial
            // null.
            ephemeris = Ephemeris.Builder.anEphemeris().withGpsEphemeris(gpsEphemeris).withBdsEphemeris(bdsEphemeris)
                    .withGalileoEphemeris(galileoEphemeris).withGlonassEphemeris(glonassEphemeris).build();
        }
        return ephemeris;
    }

    /**
     * Half of a 604800-second week, 302400 seconds. Time differences are folded into plus or minus
     * this amount, and a min toe this far ahead of now is moved back a week.
     */
    private static final int GPS_HALF_WEEK_SECONDS = 604800 / 2;

    /**
     * Seconds in one week, 604800; it turns a week count into seconds for the expiry values.
     */
    private static final int GPS_WEEK_SECONDS = 604800;

    /**
     * GPS records more than 7200 seconds (2 hours) from now are dropped. The same 7200 is added to
     * the smallest GPS toe to give the GPS expiry.
     */
    private static final int GPS_MAX_OVER_AGE_SEC = 2 * 3600;

    /**
     * 4200-second limit for BeiDou, used both to filter records and as the offset added for the
     * BeiDou expiry.
     */
    private static final int BDS_MAX_OVER_AGE_SEC = 4200;

    /**
     * 1800-second limit for Galileo, with the same two uses as the BeiDou limit.
     */
    private static final int GAL_MAX_OVER_AGE_SEC = 1800;

    /**
     * 1800-second limit for GLONASS, used in the iod-based filter and added to the GLONASS expiry.
     */
    private static final int GLO_MAX_OVER_AGE_SEC = 1800;

    /**
     * 10800 seconds, three hours, subtracted from the iod-based GLONASS time in both the filter
     * and the expiry step.
     */
    private static final int SECONDS_IN_UTC_MINUS_3 = 10800;

    /**
     * Maximum number of characters of serialized JSON per encrypted chunk when the cache is
     * written.
     */
    private static final int SPLIT_SIZE = 4096;

    /**
     * Refreshes the cached ephemeris if it has expired, and returns whether a valid cache exists
     * afterwards. It returns true at once while the stored expiry is still ahead, and false if an
     * attempt is running or the last failure was under a minute ago. Otherwise it downloads,
     * filters and checks a new response, and returns true only after writing a new cache. Each
     * failed attempt past the guards stamps cachedOffset, so the next one waits at least 60
     * seconds.
     */
    public boolean updateEphemeris() {
        // Separator placed between an error code and its message in the network failure logs.
        final String separator = new String(separatorChars((0x4796160f ^ 0x2e181400) + 125)).intern();
        // Key under which the filtered GPS, BeiDou and Galileo arrays are written back into their
        // nav JSON; GLONASS uses a separately built key.
        final String EPH_NAV_KEY = new String(navKeyChars(-20 - 82883056 ^ 0xd82b47fd)).intern();
        // Wall-clock time is converted to GPS time for the logs and the freshness check.
        long currentTime = System.currentTimeMillis();
        GpsTime currentGpsTime = new GpsTime(currentTime);
        final String everyUpdate = new String(gpsSecondsLogChars((0x5800f061 ^ 0x258f9f3f) - 61)).intern()
            + currentGpsTime.getGpsSeconds();
        final String myTag = new String(logTagChars(502039500 + 315035004 + 32)).intern();
        LogLocation.info(myTag, everyUpdate);

        // Kept for the whole call. Later it decides the GLONASS day shift and whether the computed
        // expiry is still in the future.
        long newEpochGps = currentGpsTime.getGpsSeconds();
        // The cache is still valid while now has not passed the stored expiry; equality counts as
        // valid.
        if (newEpochGps <= getCurrentMorningTime()) {
            LogLocation.info(myTag, new String(stillValidLogChars(848931312 - -436034031 + 5)).intern());
            return true;
        }

        // Another call has set the flag and not yet cleared it.
        if (initialized) {
            return false;
        }

        // Throttle: fewer than 60000 ms since the last failed attempt. For example, a failure at
        // 1000000 ms blocks calls made before 1060000 ms.
        if ((System.currentTimeMillis() - cachedOffset) < 60 * 1000) {
            LogLocation.info(myTag, new String(tooFrequentLogChars(48 - 964204666 ^ 0xea50bde3)).intern());
            return false;
        }

        // Set only after both guards pass; from here on, every return clears it.
        initialized = true;
        // Parameter string passed to EphemerisRequest's constructor.
        final String nGpsTag = new String(requestParamChars((0x1a68f05 ^ 0x420713e1) - 98)).intern();
        EphemerisRequest request = new EphemerisRequest(nGpsTag);
        String requestLog = new String(requestLogChars(1295779578 - 514201805 + 6)).intern();
        String logTAG = new String(netLogTagChars((0x744d0d51 ^ 0x2f2f794f) - 51)).intern();
        LogLocation.info(logTAG, requestLog);

        // Starts as an empty response, so a skipped or failed request still leaves a non-null
        // object for the isSuccess check below.
        EphemerisResponse responses = new EphemerisResponse();
        // The request is serialized with Gson and then parsed by org.json, because RequestJsonBody
        // is built from a JSONObject.
        String jsonStr = GsonUtil.getInstance().toJson(request);
        JSONObject jsonObj = null;
        try {
            // If parsing fails, jsonObj stays null, no request is sent, and the empty response is
            // checked as it is.
            jsonObj = new JSONObject(jsonStr);
        } catch (JSONException e) {
            LogLocation.error(logTAG, new String(jsonErrorChars(82 - 1298938781 ^ 0xfad572dd)).intern());
        }
        if (jsonObj != null) {
            try {
                RequestJsonBody httpRequestBody = new RequestJsonBody.Builder()
                    .build(jsonObj);
                // Service name handed to getGrsUrl to look up the base URL.
                String apiUrl = new String(grsServiceChars(1819864646 - -253559405 - 116)).intern();
                String grsUrl = LocationNlpGrsHelper.getGrsUrl(apiUrl);
                // An empty lookup result skips the request; responses keeps the empty object.
                if (TextUtils.isEmpty(grsUrl)) {
                    LogLocation.error(logTAG, new String(emptyUrlLogChars((0x641bf438 ^ 0x5dffa74) + 54)).intern());
                } else {
                    String pkgName = ContextUtil.getContext().getPackageName();
                    // Each request carries a fresh random UUID as its id, together with the app's
                    // package name.
                    String reqId = String.valueOf(UUID.randomUUID());
                    HeadBuilder headBuilder = new HeadBuilder(reqId)
                        .addPackageName(pkgName);
                    // Request path, appended to the base URL by the request builder.
                    final String url = new String(requestPathChars(82 - 1666135564 ^ 0xd6d9783d)).intern();
                    BaseRequest.Builder mBuilder = new BaseRequest.Builder(url)
                        .setBaseUrl(grsUrl)
                        .setHeadBuilder(headBuilder)
                        .setBody(httpRequestBody);

                    // Synchronous call whose body is mapped to EphemerisResponse. If it throws,
                    // responses keeps the empty object created above.
                    responses = new HttpClientEx().newCall(mBuilder.build())
                        .execute(EphemerisResponse.class);
                    LogLocation.info(logTAG, new String(responseCodeLogChars(1315832904 - 686424209 + 125)).intern()
                        + responses.getApiCode());
                }
            } catch (OnFailureException e) {
                // Failure log: prefix, error code, separator, then the exception message.
                String failureMsg = new String(failureLogChars(390545310 + 1327727485 + 61)).intern()
                    + e.getErrorCode() + separator + e.getMessage();
                LogLocation.error(logTAG, failureMsg);
            } catch (OnErrorException e) {
                // The error log uses getErrorMsg rather than getMessage.
                String errorMsg = new String(errorLogChars(5 - 27813074 ^ 0xfb077c8c)).intern()
                    + e.getErrorCode() + separator + e.getErrorMsg();
                LogLocation.error(logTAG, errorMsg);
            } catch (Exception e) {
                // Any other exception is logged with a fixed message only; its type and text are
                // not included.
                String bodyErrorMsg = new String(exceptionLogChars((0x53513301 ^ 0x7b40981e) - 5)).intern();
                LogLocation.error(logTAG, bodyErrorMsg);
            }
        }

        // Becomes true only if the call reports success and all four nav strings are present.
        boolean updated = false;
        if (!responses.isSuccess()) {
            final String statusMsg = new String(notSuccessLogChars(1732152092 - 588221390 + 40)).intern();
            LogLocation.info(myTag, statusMsg);
        } else {
            // A response only counts when the BeiDou, GPS, Galileo and GLONASS nav strings are present.
            if (responses.getBdsNav() == null || responses.getGpsNav() == null
                    || responses.getGalNav() == null || responses.getGloNav() == null) {
                final String buildMsg = new String(navNullLogChars(1334167439 - 1104131269 + 125)).intern();
                LogLocation.info(myTag, buildMsg);
            } else {
                updated = true;
            }
        }
        // Failed attempt: record the time for the 60-second throttle and clear the in-progress
        // flag before returning.
        if (!updated) {
            cachedOffset = System.currentTimeMillis();
            initialized = false;
            return false;
        }

        // Raw arrays are pulled out so that invalid records can be removed from them in place.
        // Each getter returns an empty array on a parse error.
        JSONArray gps = getGpsNavArray(responses);
        JSONArray bds = getBdsNavArray(responses);
        JSONArray gal = parseGalNav(responses);
        JSONArray glo = getGloNavArray(responses);

        // An empty list for any constellation rejects the whole response.
        if ((gps.length() == 0) || (bds.length() == 0) || (gal.length() == 0) || (glo.length() == 0)) {
            final String wrongRspMsg = new String(emptyNavLogChars(-72 - 312363669 ^ 0xd2d6b885)).intern();
            LogLocation.error(myTag, wrongRspMsg);
            // With responses null, the expiry step below is skipped and earliestEpochValid stays
            // 0. The final check then fails, and the attempt ends on the failure path that stamps
            // cachedOffset.
            responses = null; // retry now
        } else {
            // The clock is read again because the download may have taken some time.
            currentTime = System.currentTimeMillis();
            currentGpsTime = new GpsTime(currentTime);

            // Parsed once before the loop. The loop reads gpsNavs[i] with the same index as gps,
            // so the parsed array must line up element by element with the JSON array.
            GpsNav[] gpsNavs = navParser.parseGpsNavs(gps);
            // Walks from the last index down, so removing element i never shifts an index that is
            // still to be visited.
            for (int i = gps.length() - 1; i >= 0; i--) {
                GpsNav eph = gpsNavs[i];
                // Week difference between now and the record, folded by 1024 below. With current
                // week 1 and record week 1023, the raw -1022 becomes 2.
                int deltaGpsWeek = currentGpsTime.getWeekNumber() - eph.getWeekNumber();
                final int GPS_HALF_WEEK = 512;
                final int POP_AND_REVISE = 1024;
                // A difference above 512 is taken as wrapped and reduced by 1024; for example,
                // 1020 becomes -4.
                if (deltaGpsWeek > GPS_HALF_WEEK) {
                    final String ota = new String(weekRolloverLogChars(111321872 - -1191921103 + 81)).intern();
                    LogLocation.info(myTag, ota);
                    deltaGpsWeek = deltaGpsWeek - POP_AND_REVISE;
                } else if (deltaGpsWeek < -GPS_HALF_WEEK) {
                    // A difference below -512 is raised by 1024; for example, -1022 becomes 2.
                    deltaGpsWeek = deltaGpsWeek + POP_AND_REVISE;
                } else {
                    final String otf = new String(weekInRangeLogChars(-102 - 1977380987 ^ 0xc206faf6)).intern();
                    LogLocation.info(myTag, otf);
                }

                final int GPS_WEEK_PERIOD = 3600 * 24 * 7;
                // Seconds between now and the record's toe, built from the week difference and the
                // two seconds-of-week. Example: week difference 0, second of week 1000 and toe
                // 603000 give -602000, which the fold below turns into 2800.
                int deltaSeconds = deltaGpsWeek * GPS_WEEK_PERIOD + currentGpsTime.getSecondOfWeek() - eph.getToe();
                // A single step in either direction moves the value by one week toward the range
                // of plus or minus half a week; an in-range value is only logged.
                if (deltaSeconds > GPS_HALF_WEEK_SECONDS) {
                    deltaSeconds -= GPS_WEEK_PERIOD;
                } else if (deltaSeconds < -GPS_HALF_WEEK_SECONDS) {
                    deltaSeconds += GPS_WEEK_PERIOD;
                } else {
                    final String accurateValidPeriod =
                        new String(gpsToeInRangeLogChars(2039482678 - 777745391 + 67)).intern();
                    LogLocation.info(myTag, accurateValidPeriod);
                }

                // A record is kept when its toe is within 7200 seconds of now; the 2800 from the
                // example passes, and 7201 would not.
                boolean valid = Math.abs(deltaSeconds) <= GPS_MAX_OVER_AGE_SEC;
                if (!valid) {
                    final String invalidEph = new String(invalidGpsLogChars(1437885599 - 156826288 - 71)).intern();
                    LogLocation.error(myTag, invalidEph + deltaSeconds);
                }
                if (!valid) {
                    // Removal affects only the JSONArray; gpsNavs still holds every parsed record,
                    // which is why its length is logged below as the parsed count.
                    gps.remove(i);
                }
            }

            // Logs the parsed count, then the count remaining after filtering.
            final String startDetectEph = new String(gpsCountLogChars(493704447 + 579307022 + 108)).intern();
            LogLocation.info(myTag, startDetectEph + gpsNavs.length
                + new String(gpsCountSeparatorChars(1962693742 - 1681907438 - 67)).intern() + gps.length());

            // BeiDou filtering compares the current GPS second of week directly with the BeiDou
            // toe, with no week-number term.
            BdsNav[] bdsNavs = navParser.parseBdsNavs(bds);
            // One in-range log text serves both the BeiDou and Galileo loops.
            final String accurateValidPeriod = new String(toeInRangeLogChars(68803753 + 1183302390 + 10)).intern();
            // Reverse iteration again, so that in-place removal does not skip elements.
            for (int i = bds.length() - 1; i >= 0; i--) {
                BdsNav bdsNav = bdsNavs[i];

                final long WEEK_PERIOD = 3600 * 24 * 7;
                // Example: second of week 500 and toe 604000 give -603500, which folds to 1300 and
                // is within the 4200-second limit.
                long deltaSeconds = currentGpsTime.getSecondOfWeek() - bdsNav.getToe();
                if (deltaSeconds > WEEK_PERIOD / 2) {
                    deltaSeconds -= WEEK_PERIOD;
                } else if (deltaSeconds < -WEEK_PERIOD / 2) {
                    deltaSeconds += WEEK_PERIOD;
                } else {
                    LogLocation.info(myTag, accurateValidPeriod);
                }

                // Records more than 4200 seconds from now are removed.
                boolean valid = Math.abs(deltaSeconds) <= BDS_MAX_OVER_AGE_SEC;
                if (!valid) {
                    final String invalidEph = new String(invalidBdsLogChars(74 - 1637371537 ^ 0x876f7445)).intern();
                    LogLocation.error(myTag, invalidEph + deltaSeconds);
                }
                if (!valid) {
                    bds.remove(i);
                }
            }

            // Logs the parsed and remaining BeiDou counts.
            final String startDetectBds = new String(bdsCountLogChars((0x74e53dce ^ 0x471a74c8) - 107)).intern();
            LogLocation.info(myTag, startDetectBds + bdsNavs.length
                + new String(bdsCountSeparatorChars(1329219774 + 443142489 + 90)).intern() + bds.length());

            // The Galileo filter works the same way as the BeiDou one, with an 1800-second limit.
            GalileoNav[] galileoNavs = navParser.parseGalileoNavs(gal);
            for (int i = gal.length() - 1; i >= 0; i--) {
                GalileoNav galElement = galileoNavs[i];
                // Example: second of week 100000 and toe 99000 give 1000, so the record is kept;
                // toe 97000 gives 3000, so it is removed.
                long deltaSeconds = currentGpsTime.getSecondOfWeek() - galElement.getToe();

                final long WEEK_PERIOD = 24 * 3600 * 7;
                if (deltaSeconds > WEEK_PERIOD / 2) {
                    deltaSeconds -= WEEK_PERIOD;
                } else if (deltaSeconds < -WEEK_PERIOD / 2) {
                    deltaSeconds += WEEK_PERIOD;
                } else {
                    LogLocation.info(myTag, accurateValidPeriod);
                }

                // An 1800-second window decides whether the Galileo record stays in gal.
                boolean valid = Math.abs(deltaSeconds) <= GAL_MAX_OVER_AGE_SEC;
                if (!valid) {
                    final String invalidEph = new String(invalidGalLogChars(1832445494 - 312902457 + 64)).intern();
                    LogLocation.error(myTag, invalidEph + deltaSeconds);
                }
                if (!valid) {
                    gal.remove(i);
                }
            }

            final String startDetectGal = new String(galCountLogChars(539803170 + 1466081437 - 112)).intern();
            LogLocation.info(myTag, startDetectGal + galileoNavs.length
                + new String(galCountSeparatorChars(1474279353 - 502371255 - 25)).intern() + gal.length());

            // GLONASS records are judged by getIod instead of a toe; the loop turns it into
            // seconds within a day.
            GlonassNav[] glonassNavs = navParser.parseGlonassNavs(glo);
            for (int i = glo.length() - 1; i >= 0; i--) {
                GlonassNav gloElement = glonassNavs[i];
                final long GLO_DAY_PERIOD = 3600 * 24;
                // Multiplies iod by 900 seconds, subtracts 10800, takes the result modulo a day,
                // and subtracts the current second of week modulo a day. Example: iod 60 gives
                // 54000 - 10800 = 43200; at second of week 130000, whose remainder is 43600, the
                // difference is -400. Java's % keeps the sign, so iod 0 contributes -10800.
                int deltaSeconds = (int) ((gloElement.getIod() * 15 * 60 - SECONDS_IN_UTC_MINUS_3) % GLO_DAY_PERIOD -
                    currentGpsTime.getSecondOfWeek() % GLO_DAY_PERIOD);
                // Folds the difference into plus or minus half a day; unlike the other loops,
                // there is no in-range log.
                if (deltaSeconds > GLO_DAY_PERIOD / 2) {
                    deltaSeconds -= GLO_DAY_PERIOD;
                } else if (deltaSeconds < -GLO_DAY_PERIOD / 2) {
                    deltaSeconds += GLO_DAY_PERIOD;
                }

                // A record within 1800 seconds is kept; the -400 example passes.
                boolean valid = Math.abs(deltaSeconds) <= GLO_MAX_OVER_AGE_SEC;
                if (!valid) {
                    final String invalidEph = new String(invalidGloLogChars(723844540 - 8622970 - 25)).intern();
                    LogLocation.error(myTag, invalidEph + deltaSeconds);
                }
                if (!valid) {
                    glo.remove(i);
                }
            }

            final String startDetectGlo = new String(gloCountLogChars(-114 - 768128943 ^ 0xa89238b9)).intern();
            LogLocation.info(myTag, startDetectGlo + glonassNavs.length
                + new String(gloCountSeparatorChars(92942149 + 270868314 - 61)).intern() + glo.length());

            // Every constellation must keep at least one record after filtering.
            boolean hasValidEph = gps.length() != 0 && bds.length() != 0 && gal.length() != 0 && glo.length() != 0;
            if (!hasValidEph) {
                final String wrongEph = new String(noValidNavLogChars((0x2e8b3dc ^ 0x204d417c) + 21)).intern();
                LogLocation.error(myTag, wrongEph);
                // Same effect as the earlier null assignment: the expiry step is skipped and the
                // attempt fails.
                responses = null; // retry now
            } else {
                try {
                    // Each nav string is parsed again, its array is replaced with the filtered
                    // one, and the result is serialized back, so the cache keeps only records that
                    // passed the filter.
                    final String jsonGps = responses.getGpsNav();
                    JSONObject gpsJsonObject = new JSONObject(jsonGps);
                    gpsJsonObject.put(EPH_NAV_KEY, gps);
                    responses.setGpsNav(gpsJsonObject.toString());

                    final String jsonBds = responses.getBdsNav();
                    JSONObject bdsJsonObject = new JSONObject(jsonBds);
                    bdsJsonObject.put(EPH_NAV_KEY, bds);
                    responses.setBdsNav(bdsJsonObject.toString());

                    final String jsonGal = responses.getGalNav();
                    JSONObject galJsonObject = new JSONObject(jsonGal);
                    galJsonObject.put(EPH_NAV_KEY, gal);
                    responses.setGalNav(galJsonObject.toString());

                    final String jsonGlo = responses.getGloNav();
                    JSONObject gloJsonObject = new JSONObject(jsonGlo);
                    // The GLONASS nav JSON takes its filtered array under its own key.
                    final String key = new String(gloNavKeyChars((0x740e833e ^ 0x7ebf6f6) + 7)).intern();
                    gloJsonObject.put(key, glo);
                    responses.setGloNav(gloJsonObject.toString());
                } catch (JSONException e) {
                    // A failure partway leaves the nav strings already set in their replaced form.
                    // responses is not cleared, so the steps below use whatever state it reached.
                    String parseFail = new String(navPutFailLogChars((0x1f46341d ^ 0x4caea5b4) - 66)).intern();
                    LogLocation.error(myTag, parseFail);
                }
            }
        }

        // Stays 0 unless every constellation parses to a non-empty array below; a value of 0 makes
        // the final check fail.
        long earliestEpochValid = 0L;
        // Arrays are read back from the possibly rewritten response instead of being reused, so
        // the expiry reflects exactly what would be cached.
        if (responses != null) {
            gps = getGpsNavArray(responses);
            GpsNav[] gpsNavs = navParser.parseGpsNavs(gps);
            bds = getBdsNavArray(responses);
            BdsNav[] bdsNavs = navParser.parseBdsNavs(bds);
            gal = parseGalNav(responses);
            GalileoNav[] galileoNavs = navParser.parseGalileoNavs(gal);
            glo = getGloNavArray(responses);
            GlonassNav[] glonassNavs = navParser.parseGlonassNavs(glo);

            // Only the first empty constellation is logged; any empty one skips the expiry
            // calculation.
            if (gpsNavs.length == 0) {
                final String parseFailMsg = new String(gpsParseEmptyLogChars(43 - 341552555 ^ 0x90599084)).intern();
                LogLocation.error(myTag, parseFailMsg);
            } else if (bdsNavs.length == 0) {
                final String parseFailMsg =
                    new String(bdsParseEmptyLogChars(1104917058 - -375724947 - 119)).intern();
                LogLocation.error(myTag, parseFailMsg);
            } else if (galileoNavs.length == 0) {
                final String parseFailMsg = new String(galParseEmptyLogChars((0x4fdcdf6 ^ 0x66e0b124) - 116)).intern();
                LogLocation.error(myTag, parseFailMsg);
            } else if (glonassNavs.length == 0) {
                final String parseFailMsg =
                    new String(gloParseEmptyLogChars(1432370961 - -444617666 + 44)).intern();
                LogLocation.error(myTag, parseFailMsg);
            } else {
                // Smallest toe in each list; the earliest record decides when that constellation's
                // data expires.
                int gpsMinToe = gpsNavs[0].getToe();
                for (int j = 1; j < gpsNavs.length; j++) {
                    gpsMinToe = Math.min(gpsNavs[j].getToe(), gpsMinToe);
                }
                int bdsMinToe = bdsNavs[0].getToe();
                for (int j = 1; j < bdsNavs.length; j++) {
                    bdsMinToe = Math.min(bdsNavs[j].getToe(), bdsMinToe);
                }
                int galMinToe = galileoNavs[0].getToe();
                for (int j = 1; j < galileoNavs.length; j++) {
                    galMinToe = Math.min(galileoNavs[j].getToe(), galMinToe);
                }
                // GLONASS uses the smallest iod. The loop starts at element 0, comparing the first
                // value with itself, which leaves the minimum unchanged.
                int gloMinToe = glonassNavs[0].getIod();
                for (GlonassNav glonassNav : glonassNavs) {
                    gloMinToe = Math.min(glonassNav.getIod(), gloMinToe);
                }
                // Fresh clock reading for the expiry step.
                currentTime = System.currentTimeMillis();
                currentGpsTime = new GpsTime(currentTime);
                // A toe more than half a week ahead of now belongs to the previous week.
                int secondOfWeek = currentGpsTime.getSecondOfWeek();
                if (gpsMinToe - secondOfWeek > GPS_HALF_WEEK_SECONDS) {
                    gpsMinToe -= GPS_WEEK_SECONDS;
                }
                if (bdsMinToe - secondOfWeek > GPS_HALF_WEEK_SECONDS) {
                    bdsMinToe -= GPS_WEEK_SECONDS;
                }
                if (galMinToe - secondOfWeek > GPS_HALF_WEEK_SECONDS) {
                    galMinToe -= GPS_WEEK_SECONDS;
                }
                // Absolute GPS seconds are built from the current week, after the shift above.
                // Example: week 300 with 2 cycles and toe 7200 gives 2348 * 604800 + 7200 + 7200 =
                // 1420084800.
                final long gpsValidUntilSec = gpsMinToe
                    + (currentGpsTime.getWeekNumber() + currentGpsTime.getWeekCycles() * 1024) * GPS_WEEK_SECONDS
                    + GPS_MAX_OVER_AGE_SEC;
                final long bdsValidUntilSec = bdsMinToe
                    + (currentGpsTime.getWeekNumber() + currentGpsTime.getWeekCycles() * 1024) * GPS_WEEK_SECONDS
                    + BDS_MAX_OVER_AGE_SEC;
                // Iod times 900, minus 10800 and a further 18 seconds, plus the current week
                // start, getDayStartSeconds and 1800. Example: iod 60 gives 54000 - 10800 - 18 =
                // 43182 before the week, day and 1800 terms are added. No half-week shift is
                // applied here; the day check below plays that role.
                long gloValidUntilSec = gloMinToe * 15 * 60 - SECONDS_IN_UTC_MINUS_3 - 18
                    + (currentGpsTime.getWeekNumber() + currentGpsTime.getWeekCycles() * 1024) * GPS_WEEK_SECONDS
                    + currentGpsTime.getDayStartSeconds() + GLO_MAX_OVER_AGE_SEC;
                // GLONASS 时间按天计，落后当前时间超过半天时移到下一天
                if (newEpochGps - gloValidUntilSec > 43200) {
                    // Example: if now is 50000 seconds past the computed value, 50000 > 43200, so
                    // one day of 86400 seconds is added.
                    gloValidUntilSec += 86400;
                }
                // Galileo expiry: its min toe plus the current week start plus 1800.
                final long galValidUntilSec = galMinToe + (currentGpsTime.getWeekNumber() + currentGpsTime.getWeekCycles() * 1024) * GPS_WEEK_SECONDS
                    + GAL_MAX_OVER_AGE_SEC;
                final String epochValid = new String(gpsValidLogChars(1919673717 - 92743208 + 115)).intern()
                    + gpsValidUntilSec + new String(bdsValidLogChars(1845291329 - 1237036931 + 25)).intern()
                    + bdsValidUntilSec + new String(galValidLogChars(985010535 - 839851307 - 9)).intern()
                    + galValidUntilSec + new String(gloValidLogChars(-63 - 2082805333 ^ 0xcdf8b609)).intern()
                    + gloValidUntilSec;
                // The cache expiry is the earliest of the four, so the cache counts as stale as
                // soon as any one constellation runs out.
                earliestEpochValid = Math.min(gpsValidUntilSec, bdsValidUntilSec);
                earliestEpochValid = Math.min(earliestEpochValid, gloValidUntilSec);
                earliestEpochValid = Math.min(earliestEpochValid, galValidUntilSec);
                LogLocation.info(myTag, epochValid);
            }
        }

        // The new expiry is stored only if it does not move backwards and lies in the future;
        // otherwise the attempt ends on the failure path.
        if (earliestEpochValid >= lastFetchTime && earliestEpochValid > newEpochGps) {
            // Updating the field lets the next freshness check use it without reading preferences.
            lastFetchTime = earliestEpochValid;
            // 设置历元时间戳
            final String EPH_KEY = new String(epochPrefsKeyChars((0x223b207d ^ 0x220fad18) + 94)).intern();
            // The same assembled string names the preferences store and the key under which the
            // expiry is saved.
            PreferencesHelper prefs = new PreferencesHelper(EPH_KEY);
            prefs.saveLong(EPH_KEY, lastFetchTime);

            final String writeCacheFile = new String(writeCacheLogChars((0x37066d39 ^ 0x9aab3c2) - 56)).intern();
            LogLocation.info(myTag, writeCacheFile);

            // 导航数据需要加密并写入文件
            LocationSecurityManager lsm = new LocationSecurityManager(3);
            // The whole response, with filtered nav strings, is serialized by Gson before
            // encryption.
            String strEph = GsonUtil.getInstance().toJson(responses);
            // Cache file name passed to writeToFile.
            final String cacheName = new String(cacheFileNameChars(64 - 1572611070 ^ 0xed8d10aa)).intern();
            // Key string for every encrypt call below.
            final String encodeKey = new String(encryptKeyChars((0x6cb87134 ^ 0x56a07326) - 77)).intern();
            // Text of up to 4096 characters is encrypted as one piece without a separator; longer
            // text is split first.
            if (strEph.length() > SPLIT_SIZE) {
                // Number of chunks, rounded up: 10000 characters give ceil(2.44) = 3.
                double splitNum = Math.ceil(Double.valueOf(strEph.length()) / Double.valueOf(SPLIT_SIZE));
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < splitNum; i++) {
                    // Chunk i covers the range from i*4096 up to i*4096+4096, and the last chunk
                    // runs to the end. For 10000 characters the ranges are [0,4096), [4096,8192)
                    // and [8192,10000).
                    String tmpStr = strEph.substring(i * SPLIT_SIZE, i == splitNum - 1 ? strEph.length() : i * SPLIT_SIZE + SPLIT_SIZE);
                    // Each chunk is encrypted on its own, so decrypting needs the chunks separated
                    // again in the same order.
                    String dateCiphered = lsm.encrypt(tmpStr, encodeKey);
                    // Every chunk, the last one included, is followed by the separator string.
                    sb.append(dateCiphered + new String(chunkSeparatorChars(2054836507 - 1890359082 + 26)).intern());
                }
                strEph = sb.toString();
            } else {
                // Short text: one encrypted block, with no separator added.
                strEph = lsm.encrypt(strEph, encodeKey);
            }
            // Writes the encrypted text to the cache file.
            LocationUtil2.writeToFile(strEph, cacheName);
            // Success: clear the in-progress flag. cachedOffset is left unchanged, because it is
            // only read to throttle retries after a failure.
            initialized = false;
            return true;
        }

        // Failure path, reached when no expiry was computed or the computed one was not usable:
        // stamps the throttle time and then clears the flag.
        cachedOffset = System.currentTimeMillis();
        final String checkFail = new String(checkFailLogChars(1124194047 - -953716766 + 48)).intern();
        LogLocation.info(myTag, checkFail);
        initialized = false;
        return false;
    }

    /**
     * Returns nine characters derived from an int. Index 2 is 0x14d0 XOR the argument, and every
     * other index is that seed XORed with a fixed constant through a chain of assignments. Only
     * the low 16 bits of the argument matter, because of the char cast.
     */
    private char[] decodeNineChars(int i) {
        char[] chars = new char[9];
        chars[2] = (char) (0x14d0 ^ i);
        chars[6] = (char) (chars[2] ^ 0x1d);
        chars[7] = (char) (chars[2] ^ 4);
        chars[5] = (char) (chars[2] ^ 0xc);
        chars[1] = (char) (chars[7] ^ 0x1c);
        chars[4] = (char) (chars[7] ^ 3);
        chars[3] = (char) (chars[7] ^ 0x21);
        chars[0] = (char) (chars[4] ^ 0x2a);
        chars[8] = (char) (chars[4] ^ 0xa);
        return chars;
    }

    /**
     * Fills 23 characters from one seed at index 0, 0xFFFFF05C XOR key. The rest follow by XOR
     * chains, so each character equals the seed XOR a constant. Indices 2 and 12 both come from
     * c[0] ^ 14 and are always equal; c[9] copies c[20] and c[16] copies c[21].
     */
    private char[] decodeChunk23(int key) {
        char[] c = new char[23];
        c[0] = (char) (0xFFFFF05C ^ key);
        c[6] = (char) (c[0] ^ 2);
        c[21] = (char) (c[6] ^ 14);
        c[4] = (char) (c[0] ^ 11);
        c[20] = (char) (c[21] ^ 6);
        c[19] = (char) (c[4] ^ 28);
        c[1] = (char) (c[6] ^ 14);
        c[8] = (char) (c[20] ^ 12);
        c[15] = (char) (c[20] ^ 5);
        c[9] = (char) (c[20] ^ 0);
        c[12] = (char) (c[0] ^ 14);
        c[22] = (char) (c[15] ^ 2);
        c[13] = (char) (c[0] ^ 16);
        c[7] = (char) (c[15] ^ 27);
        c[2] = (char) (c[0] ^ 14);
        c[17] = (char) (c[12] ^ 14);
        c[16] = (char) (c[21] ^ 0);
        c[3] = (char) (c[9] ^ 71);
        c[11] = (char) (c[12] ^ 5);
        c[10] = (char) (c[13] ^ 93);
        c[14] = (char) (c[2] ^ 67);
        c[18] = (char) (c[9] ^ 8);
        c[5] = (char) (c[15] ^ 25);
        return c;
    }

    /**
     * Fills 14 characters from a seed at index 2, 0x75A0 XOR key. Following the chains, c[13] =
     * c[6]^61 = c[2]^27 = c[7], so those two positions always match.
     */
    private char[] decodeChunk14(int key) {
        char[] c = new char[14];
        c[2] = (char) (0x75A0 ^ key);
        c[9] = (char) (c[2] ^ 2);
        c[1] = (char) (c[2] ^ 3);
        c[0] = (char) (c[2] ^ 8);
        c[6] = (char) (c[2] ^ 38);
        c[5] = (char) (c[9] ^ 27);
        c[8] = (char) (c[1] ^ 9);
        c[4] = (char) (c[1] ^ 13);
        c[7] = (char) (c[9] ^ 25);
        c[12] = (char) (c[8] ^ 22);
        c[11] = (char) (c[1] ^ 5);
        c[10] = (char) (c[7] ^ 56);
        c[3] = (char) (c[5] ^ 56);
        c[13] = (char) (c[6] ^ 61);
        return c;
    }

    /**
     * Fills 27 characters from a seed at index 4, 0x7C3B XOR key. Each line reads only indices
     * already assigned, so the order of the lines matters: moving one earlier would read an unset
     * '\0'. c[3] and c[7] are both c[14] ^ 78.
     */
    private char[] decodeChunk27Alt(int key) {
        char[] c = new char[27];
        c[4] = (char) (0x7C3B ^ key);
        c[11] = (char) (c[4] ^ 4);
        c[10] = (char) (c[11] ^ 21);
        c[2] = (char) (c[10] ^ 3);
        c[20] = (char) (c[11] ^ 65);
        c[26] = (char) (c[20] ^ 76);
        c[16] = (char) (c[10] ^ 21);
        c[19] = (char) (c[10] ^ 16);
        c[14] = (char) (c[2] ^ 25);
        c[12] = (char) (c[2] ^ 87);
        c[17] = (char) (c[10] ^ 24);
        c[15] = (char) (c[2] ^ 1);
        c[18] = (char) (c[17] ^ 5);
        c[1] = (char) (c[17] ^ 9);
        c[21] = (char) (c[16] ^ 15);
        c[3] = (char) (c[14] ^ 78);
        c[0] = (char) (c[17] ^ 2);
        c[25] = (char) (c[17] ^ 13);
        c[24] = (char) (c[0] ^ 9);
        c[5] = (char) (c[20] ^ 80);
        c[8] = (char) (c[24] ^ 3);
        c[9] = (char) (c[21] ^ 15);
        c[23] = (char) (c[1] ^ 69);
        c[7] = (char) (c[14] ^ 78);
        c[22] = (char) (c[9] ^ 14);
        c[13] = (char) (c[11] ^ 8);
        c[6] = (char) (c[21] ^ 6);
        return c;
    }

    /**
     * Fills nine characters seeded at index 2, 0x02E1 XOR key. c[1] = c[3]^83 undoes the XOR that
     * produced c[3] from c[8], so c[1] equals c[8]; c[5] copies c[1], and c[7] equals c[3].
     */
    private char[] decodeChunk9(int key) {
        char[] c = new char[9];
        c[2] = (char) (0x02E1 ^ key);
        c[8] = (char) (c[2] ^ 77);
        c[3] = (char) (c[8] ^ 83);
        c[1] = (char) (c[3] ^ 83);
        c[5] = (char) (c[1] ^ 0);
        c[6] = (char) (c[1] ^ 73);
        c[4] = (char) (c[1] ^ 71);
        c[7] = (char) (c[1] ^ 83);
        c[0] = (char) (c[1] ^ 12);
        return c;
    }

    /**
     * Fills six characters from a seed at index 0, 0x0B61 XOR key. The derived XOR offsets from
     * the seed are 1, 16, 5, 8 and 48.
     */
    private char[] decodeChunk6(int key) {
        char[] c = new char[6];
        c[0] = (char) (0x0B61 ^ key);
        c[1] = (char) (c[0] ^ 1);
        c[3] = (char) (c[1] ^ 17);
        c[4] = (char) (c[0] ^ 5);
        c[2] = (char) (c[4] ^ 13);
        c[5] = (char) (c[1] ^ 49);
        return c;
    }

    /**
     * Fills 14 characters seeded at index 9, 0x6A40 XOR key. The XOR constants cancel along
     * several chains: c[4] equals the seed c[9], c[11] equals c[10], and c[12] equals c[7].
     */
    private char[] decodeChunk14Alt(int key) {
        char[] c = new char[14];
        c[9] = (char) (0x6A40 ^ key);
        c[1] = (char) (c[9] ^ 5);
        c[0] = (char) (c[1] ^ 43);
        c[13] = (char) (c[0] ^ 122);
        c[3] = (char) (c[9] ^ 61);
        c[7] = (char) (c[13] ^ 29);
        c[6] = (char) (c[3] ^ 49);
        c[10] = (char) (c[13] ^ 91);
        c[5] = (char) (c[6] ^ 8);
        c[4] = (char) (c[6] ^ 12);
        c[8] = (char) (c[6] ^ 1);
        c[11] = (char) (c[7] ^ 70);
        c[12] = (char) (c[10] ^ 70);
        c[2] = (char) (c[9] ^ 6);
        return c;
    }

    /**
     * Fills 27 characters from a seed at index 12, 0xFFFFFF06 XOR key. c[18] = c[11]^12 and c[9] =
     * c[18]^12, so c[9] always equals c[11].
     */
    private char[] decodeChunk27(int key) {
        char[] c = new char[27];
        c[12] = (char) (0xFFFFFF06 ^ key);
        c[14] = (char) (c[12] ^ 21);
        c[0] = (char) (c[12] ^ 23);
        c[17] = (char) (c[12] ^ 2);
        c[8] = (char) (c[12] ^ 30);
        c[11] = (char) (c[8] ^ 11);
        c[2] = (char) (c[14] ^ 17);
        c[15] = (char) (c[8] ^ 3);
        c[22] = (char) (c[2] ^ 21);
        c[4] = (char) (c[22] ^ 14);
        c[18] = (char) (c[11] ^ 12);
        c[20] = (char) (c[18] ^ 73);
        c[3] = (char) (c[8] ^ 78);
        c[26] = (char) (c[14] ^ 1);
        c[24] = (char) (c[15] ^ 1);
        c[7] = (char) (c[17] ^ 27);
        c[25] = (char) (c[0] ^ 2);
        c[21] = (char) (c[12] ^ 22);
        c[23] = (char) (c[2] ^ 29);
        c[19] = (char) (c[22] ^ 18);
        c[13] = (char) (c[12] ^ 24);
        c[16] = (char) (c[23] ^ 12);
        c[6] = (char) (c[22] ^ 13);
        c[1] = (char) (c[20] ^ 69);
        c[5] = (char) (c[4] ^ 1);
        c[9] = (char) (c[18] ^ 12);
        c[10] = (char) (c[25] ^ 69);
        return c;
    }

    /**
     * Fills 16 characters seeded at index 11, 0xFFFF95EC XOR key; c[12] is c[7] XOR 0, a plain
     * copy.
     */
    private char[] decodeChunk16(int key) {
        char[] c = new char[16];
        c[11] = (char) (0xFFFF95EC ^ key);
        c[7] = (char) (c[11] ^ 70);
        c[2] = (char) (c[11] ^ 18);
        c[8] = (char) (c[2] ^ 28);
        c[12] = (char) (c[7] ^ 0);
        c[14] = (char) (c[11] ^ 7);
        c[1] = (char) (c[12] ^ 69);
        c[4] = (char) (c[14] ^ 4);
        c[0] = (char) (c[8] ^ 10);
        c[10] = (char) (c[8] ^ 4);
        c[6] = (char) (c[14] ^ 15);
        c[13] = (char) (c[8] ^ 12);
        c[5] = (char) (c[7] ^ 69);
        c[15] = (char) (c[7] ^ 89);
        c[9] = (char) (c[6] ^ 15);
        c[3] = (char) (c[1] ^ 18);
        return c;
    }

    /**
     * Fills 25 characters from a seed at index 23, 0x0447 XOR key. The chains fan out from the
     * seed through c[19] and c[16], so changing a bit in the low 16 bits of the key flips that bit
     * in every position.
     */
    private char[] decodeChunk25(int key) {
        char[] c = new char[25];
        c[23] = (char) (0x0447 ^ key);
        c[19] = (char) (c[23] ^ 23);
        c[16] = (char) (c[19] ^ 68);
        c[2] = (char) (c[16] ^ 104);
        c[14] = (char) (c[16] ^ 83);
        c[6] = (char) (c[19] ^ 72);
        c[21] = (char) (c[23] ^ 83);
        c[13] = (char) (c[14] ^ 29);
        c[20] = (char) (c[6] ^ 73);
        c[15] = (char) (c[21] ^ 69);
        c[4] = (char) (c[13] ^ 26);
        c[8] = (char) (c[15] ^ 23);
        c[11] = (char) (c[19] ^ 20);
        c[3] = (char) (c[8] ^ 6);
        c[0] = (char) (c[21] ^ 68);
        c[9] = (char) (c[8] ^ 23);
        c[1] = (char) (c[13] ^ 1);
        c[12] = (char) (c[11] ^ 31);
        c[17] = (char) (c[11] ^ 19);
        c[22] = (char) (c[2] ^ 33);
        c[7] = (char) (c[6] ^ 12);
        c[18] = (char) (c[17] ^ 12);
        c[10] = (char) (c[19] ^ 23);
        c[5] = (char) (c[20] ^ 21);
        c[24] = (char) (c[3] ^ 84);
        return c;
    }

    /**
     * Fills 20 characters seeded at index 3, 0x759E XOR key. c[6] and c[14] are both c[4] ^ 11,
     * and c[7] copies c[16].
     */
    private char[] decodeChunk20(int key) {
        char[] c = new char[20];
        c[3] = (char) (0x759E ^ key);
        c[15] = (char) (c[3] ^ 19);
        c[16] = (char) (c[15] ^ 68);
        c[4] = (char) (c[3] ^ 18);
        c[18] = (char) (c[16] ^ 17);
        c[2] = (char) (c[18] ^ 69);
        c[11] = (char) (c[16] ^ 18);
        c[8] = (char) (c[4] ^ 72);
        c[6] = (char) (c[4] ^ 11);
        c[9] = (char) (c[4] ^ 80);
        c[1] = (char) (c[9] ^ 80);
        c[14] = (char) (c[4] ^ 11);
        c[12] = (char) (c[4] ^ 69);
        c[13] = (char) (c[15] ^ 5);
        c[7] = (char) (c[16] ^ 0);
        c[19] = (char) (c[4] ^ 87);
        c[5] = (char) (c[18] ^ 84);
        c[0] = (char) (c[19] ^ 80);
        c[10] = (char) (c[11] ^ 3);
        c[17] = (char) (c[0] ^ 87);
        return c;
    }

    /**
     * Three characters: index 2 is 0xFFFFD3BF XOR key, and indices 0 and 1 are that value XORed
     * with 17 and 10.
     */
    private char[] decodeChunk3(int key) {
        char[] c = new char[3];
        c[2] = (char) (0xFFFFD3BF ^ key);
        c[0] = (char) (c[2] ^ 17);
        c[1] = (char) (c[2] ^ 10);
        return c;
    }

    /**
     * Fills 17 characters from a seed at index 7, 0x018B XOR key. Every other position is reached
     * through c[15] and its descendants, so all depend on the same low 16 bits of the key.
     */
    private char[] decodeChunk17(int key) {
        char[] c = new char[17];
        c[7] = (char) (0x018B ^ key);
        c[15] = (char) (c[7] ^ 10);
        c[14] = (char) (c[15] ^ 23);
        c[16] = (char) (c[15] ^ 15);
        c[13] = (char) (c[16] ^ 20);
        c[2] = (char) (c[13] ^ 28);
        c[9] = (char) (c[13] ^ 19);
        c[8] = (char) (c[14] ^ 12);
        c[6] = (char) (c[9] ^ 3);
        c[3] = (char) (c[2] ^ 2);
        c[1] = (char) (c[14] ^ 28);
        c[0] = (char) (c[16] ^ 7);
        c[10] = (char) (c[2] ^ 10);
        c[11] = (char) (c[15] ^ 16);
        c[12] = (char) (c[1] ^ 10);
        c[4] = (char) (c[16] ^ 31);
        c[5] = (char) (c[15] ^ 13);
        return c;
    }

    /**
     * Five characters seeded at index 2, 0xFFFF9CCC XOR key. c[3] and c[4] are both c[2] ^ 29, so
     * they are always equal.
     */
    private char[] decodeChunk5(int key) {
        char[] c = new char[5];
        c[2] = (char) (0xFFFF9CCC ^ key);
        c[3] = (char) (c[2] ^ 29);
        c[1] = (char) (c[2] ^ 9);
        c[0] = (char) (c[3] ^ 18);
        c[4] = (char) (c[2] ^ 29);
        return c;
    }

    /**
     * Seven characters seeded at index 0, 0xFFFFAA06 XOR key. c[6] copies c[0] and c[1] copies
     * c[4] through XORs with 0.
     */
    private char[] decodeChunk7(int key) {
        char[] c = new char[7];
        c[0] = (char) (0xFFFFAA06 ^ key);
        c[4] = (char) (c[0] ^ 29);
        c[6] = (char) (c[0] ^ 0);
        c[1] = (char) (c[4] ^ 0);
        c[2] = (char) (c[6] ^ 25);
        c[5] = (char) (c[2] ^ 30);
        c[3] = (char) (c[6] ^ 56);
        return c;
    }

    /**
     * Fills 31 characters from a seed at index 30, 0xFFFF9109 XOR key. c[10] and c[16] are both
     * c[30] ^ 11 and always match.
     */
    private char[] decodeChunk31(int key) {
        char[] c = new char[31];
        c[30] = (char) (0xFFFF9109 ^ key);
        c[16] = (char) (c[30] ^ 11);
        c[17] = (char) (c[30] ^ 78);
        c[10] = (char) (c[30] ^ 11);
        c[3] = (char) (c[17] ^ 84);
        c[2] = (char) (c[17] ^ 76);
        c[27] = (char) (c[10] ^ 17);
        c[12] = (char) (c[16] ^ 21);
        c[24] = (char) (c[3] ^ 23);
        c[13] = (char) (c[27] ^ 27);
        c[6] = (char) (c[24] ^ 10);
        c[1] = (char) (c[17] ^ 73);
        c[22] = (char) (c[1] ^ 44);
        c[11] = (char) (c[24] ^ 16);
        c[21] = (char) (c[10] ^ 43);
        c[7] = (char) (c[11] ^ 29);
        c[29] = (char) (c[1] ^ 6);
        c[19] = (char) (c[29] ^ 60);
        c[8] = (char) (c[13] ^ 8);
        c[26] = (char) (c[11] ^ 3);
        c[4] = (char) (c[21] ^ 43);
        c[9] = (char) (c[11] ^ 33);
        c[25] = (char) (c[7] ^ 11);
        c[14] = (char) (c[17] ^ 78);
        c[0] = (char) (c[21] ^ 40);
        c[20] = (char) (c[16] ^ 42);
        c[23] = (char) (c[12] ^ 8);
        c[18] = (char) (c[6] ^ 35);
        c[15] = (char) (c[3] ^ 7);
        c[5] = (char) (c[22] ^ 55);
        c[28] = (char) (c[20] ^ 38);
        return c;
    }

    /**
     * Fills 27 characters seeded at index 25, 0xFFFFC274 XOR key. Three lines XOR with 0: c[11]
     * copies c[9], c[14] copies c[21], and c[12] copies c[7].
     */
    private char[] decodeChunk27Alt2(int key) {
        char[] c = new char[27];
        c[25] = (char) (0xFFFFC274 ^ key);
        c[9] = (char) (c[25] ^ 17);
        c[21] = (char) (c[25] ^ 30);
        c[26] = (char) (c[9] ^ 18);
        c[11] = (char) (c[9] ^ 0);
        c[14] = (char) (c[21] ^ 0);
        c[7] = (char) (c[9] ^ 65);
        c[22] = (char) (c[26] ^ 28);
        c[24] = (char) (c[26] ^ 20);
        c[18] = (char) (c[25] ^ 25);
        c[12] = (char) (c[7] ^ 0);
        c[8] = (char) (c[21] ^ 10);
        c[1] = (char) (c[11] ^ 4);
        c[16] = (char) (c[24] ^ 6);
        c[15] = (char) (c[22] ^ 25);
        c[17] = (char) (c[1] ^ 9);
        c[19] = (char) (c[7] ^ 68);
        c[0] = (char) (c[24] ^ 9);
        c[5] = (char) (c[8] ^ 20);
        c[20] = (char) (c[24] ^ 71);
        c[23] = (char) (c[19] ^ 68);
        c[4] = (char) (c[19] ^ 1);
        c[13] = (char) (c[1] ^ 12);
        c[2] = (char) (c[16] ^ 22);
        c[10] = (char) (c[26] ^ 7);
        c[3] = (char) (c[4] ^ 69);
        c[6] = (char) (c[0] ^ 6);
        return c;
    }

    /**
     * Fills nine characters from a seed at index 7, 0xFFFF9104 XOR key. The remaining positions
     * hang off c[5], c[2], c[6] and c[4] in the order written.
     */
    private char[] decodeChunk9Alt(int key) {
        char[] c = new char[9];
        c[7] = (char) (0xFFFF9104 ^ key);
        c[5] = (char) (c[7] ^ 8);
        c[2] = (char) (c[7] ^ 4);
        c[6] = (char) (c[5] ^ 17);
        c[0] = (char) (c[7] ^ 41);
        c[3] = (char) (c[6] ^ 56);
        c[4] = (char) (c[2] ^ 7);
        c[1] = (char) (c[4] ^ 31);
        c[8] = (char) (c[1] ^ 21);
        return c;
    }

    /**
     * Produces 34 characters. The key is XORed once with 0xffffe7da into result, which seeds index
     * 18 after the char cast; every other position is a chain of XORs from there.
     */
    private char[] decodeChars01(int key) {
        final int result = key ^ 0xffffe7da;
        char[] decodedChars = new char[34];

        decodedChars[18] = (char) result;
        decodedChars[16] = (char) (result ^ 0x1d);
        decodedChars[10] = (char) (result ^ 0x20);
        decodedChars[12] = (char) (decodedChars[16] ^ 0xa);
        decodedChars[23] = (char) (decodedChars[16] ^ 0x16);
        decodedChars[0] = (char) (decodedChars[12] ^ 0x16);
        decodedChars[29] = (char) (decodedChars[23] ^ 0xb);
        decodedChars[4] = (char) (decodedChars[29] ^ 0x11);
        decodedChars[11] = (char) (decodedChars[23] ^ 0x1c);
        decodedChars[30] = (char) (decodedChars[29] ^ 0x45);
        decodedChars[19] = (char) (decodedChars[0] ^ 0x14);
        decodedChars[7] = (char) (decodedChars[10] ^ 0x65);
        decodedChars[31] = (char) (decodedChars[23] ^ 0x7);
        decodedChars[21] = (char) (decodedChars[16] ^ 0x11);
        decodedChars[6] = (char) (decodedChars[0] ^ 0x48);
        decodedChars[13] = (char) (decodedChars[30] ^ 0x4f);
        decodedChars[8] = (char) (decodedChars[29] ^ 0x2a);
        decodedChars[32] = (char) (decodedChars[4] ^ 0x7);
        decodedChars[33] = (char) (decodedChars[0] ^ 0x44);
        decodedChars[24] = (char) (decodedChars[16] ^ 0x42);
        decodedChars[25] = (char) (decodedChars[4] ^ 0x54);
        decodedChars[2] = (char) (decodedChars[31] ^ 0x21);
        decodedChars[15] = (char) (decodedChars[8] ^ 0xa);
        decodedChars[1] = (char) (decodedChars[12] ^ 0x1d);
        decodedChars[14] = (char) (decodedChars[1] ^ 0x1d);
        decodedChars[9] = (char) (decodedChars[18] ^ 0xb);
        decodedChars[22] = (char) (decodedChars[18] ^ 0xa);
        decodedChars[20] = (char) (decodedChars[16] ^ 0xc);
        decodedChars[26] = (char) (decodedChars[20] ^ 0x17);
        decodedChars[28] = (char) (decodedChars[26] ^ 0x7);
        decodedChars[27] = (char) (decodedChars[8] ^ 0x20);
        decodedChars[3] = (char) (decodedChars[26] ^ 0x17);
        decodedChars[5] = (char) (decodedChars[4] ^ 0x4);
        decodedChars[17] = (char) (decodedChars[7] ^ 0x43);
        return decodedChars;
    }

    /**
     * Produces 17 characters seeded at index 3 from key ^ 0xffffab74. c[6] is a direct copy of
     * c[3], and c[16] = c[6]^0 copies it again.
     */
    private char[] decodeChars02(int key) {
        final int result = key ^ 0xffffab74;
        char[] decodedChars = new char[17];

        decodedChars[3] = (char) result;
        decodedChars[6] = (char) decodedChars[3];
        decodedChars[9] = (char) (decodedChars[6] ^ 0x16);
        decodedChars[14] = (char) (decodedChars[3] ^ 0x7);
        decodedChars[2] = (char) (decodedChars[14] ^ 0x2);
        decodedChars[1] = (char) (decodedChars[2] ^ 0x5);
        decodedChars[7] = (char) (decodedChars[2] ^ 0x4b);
        decodedChars[16] = (char) (decodedChars[6] ^ 0x0);
        decodedChars[5] = (char) (decodedChars[2] ^ 0x1c);
        decodedChars[15] = (char) (decodedChars[5] ^ 0x18);
        decodedChars[13] = (char) (decodedChars[7] ^ 0x54);
        decodedChars[0] = (char) (decodedChars[5] ^ 0x2);
        decodedChars[10] = (char) (decodedChars[0] ^ 0x16);
        decodedChars[8] = (char) (decodedChars[14] ^ 0xc);
        decodedChars[4] = (char) (decodedChars[14] ^ 0x6);
        decodedChars[12] = (char) (decodedChars[7] ^ 0x50);
        decodedChars[11] = (char) (decodedChars[4] ^ 0xa);
        return decodedChars;
    }

    /**
     * Produces 19 characters with index 2 as the seed, key ^ 0xffffee47. Most positions branch
     * from c[14] and c[5], both one XOR away from the seed.
     */
    private char[] decodeChars03(int key) {
        final int result = key ^ 0xffffee47;
        char[] decodedChars = new char[19];

        decodedChars[2] = (char) result;
        decodedChars[6] = (char) (decodedChars[2] ^ 0x18);
        decodedChars[14] = (char) (decodedChars[2] ^ 0x54);
        decodedChars[8] = (char) (decodedChars[14] ^ 0x4e);
        decodedChars[5] = (char) (decodedChars[2] ^ 0x1a);
        decodedChars[7] = (char) (decodedChars[5] ^ 0x7);
        decodedChars[12] = (char) (decodedChars[14] ^ 0x50);
        decodedChars[11] = (char) (decodedChars[5] ^ 0xb);
        decodedChars[1] = (char) (decodedChars[14] ^ 0x45);
        decodedChars[4] = (char) (decodedChars[14] ^ 0x4f);
        decodedChars[18] = (char) (decodedChars[5] ^ 0xf);
        decodedChars[9] = (char) (decodedChars[18] ^ 0x4);
        decodedChars[3] = (char) (decodedChars[18] ^ 0x41);
        decodedChars[16] = (char) (decodedChars[4] ^ 0xe);
        decodedChars[15] = (char) (decodedChars[11] ^ 0x1);
        decodedChars[0] = (char) (decodedChars[1] ^ 0x2);
        decodedChars[17] = (char) (decodedChars[18] ^ 0x15);
        decodedChars[13] = (char) (decodedChars[9] ^ 0xd);
        decodedChars[10] = (char) (decodedChars[4] ^ 0x4f);
        return decodedChars;
    }

    /**
     * Produces ten characters from key ^ 0x657f at index 0. c[1] and c[2] are plain copies of
     * c[5].
     */
    private char[] decodeChars04(int key) {
        final int result = key ^ 0x657f;
        char[] decodedChars = new char[10];

        decodedChars[0] = (char) result;
        decodedChars[5] = (char) (decodedChars[0] ^ 0x12);
        decodedChars[1] = (char) decodedChars[5];
        decodedChars[6] = (char) (decodedChars[1] ^ 0x6);
        decodedChars[4] = (char) (decodedChars[0] ^ 0x24);
        decodedChars[7] = (char) (decodedChars[5] ^ 0xa);
        decodedChars[9] = (char) (decodedChars[0] ^ 0x13);
        decodedChars[3] = (char) (decodedChars[1] ^ 0xe);
        decodedChars[2] = (char) decodedChars[5];
        decodedChars[8] = (char) (decodedChars[0] ^ 0x19);
        return decodedChars;
    }

    /**
     * Two characters: the seed key ^ 0xffffe423 and the same value XORed with 0x51.
     */
    private char[] decodeChars05(int key) {
        final int result = key ^ 0xffffe423;
        char[] decodedChars = new char[2];

        decodedChars[0] = (char) result;
        decodedChars[1] = (char) (decodedChars[0] ^ 0x51);
        return decodedChars;
    }

    /**
     * Produces 23 characters seeded at index 1, key ^ 0x4e42. c[9] = c[1]^0x61 and c[22] =
     * c[9]^0x61, so c[22] equals c[1]; c[20] and c[15] copy that same value.
     */
    private char[] decodeChars06(int key) {
        final int result = key ^ 0x4e42;
        char[] decodedChars = new char[23];

        decodedChars[1] = (char) result;
        decodedChars[21] = (char) (decodedChars[1] ^ 0x1d);
        decodedChars[9] = (char) (decodedChars[1] ^ 0x61);
        decodedChars[22] = (char) (decodedChars[9] ^ 0x61);
        decodedChars[11] = (char) (decodedChars[22] ^ 0x52);
        decodedChars[2] = (char) (decodedChars[21] ^ 0x5a);
        decodedChars[0] = (char) (decodedChars[22] ^ 0xc);
        decodedChars[18] = (char) (decodedChars[22] ^ 0x5a);
        decodedChars[17] = (char) (decodedChars[21] ^ 0x54);
        decodedChars[14] = (char) (decodedChars[1] ^ 0x53);
        decodedChars[3] = (char) (decodedChars[17] ^ 0x5);
        decodedChars[7] = (char) (decodedChars[1] ^ 0x6f);
        decodedChars[16] = (char) (decodedChars[18] ^ 0x9);
        decodedChars[5] = (char) (decodedChars[9] ^ 0xb);
        decodedChars[4] = (char) (decodedChars[14] ^ 0x1c);
        decodedChars[12] = (char) (decodedChars[22] ^ 0x41);
        decodedChars[19] = (char) (decodedChars[16] ^ 0x16);
        decodedChars[10] = (char) (decodedChars[2] ^ 0x15);
        decodedChars[20] = (char) decodedChars[22];
        decodedChars[13] = (char) (decodedChars[7] ^ 0x36);
        decodedChars[8] = (char) (decodedChars[1] ^ 0x6e);
        decodedChars[15] = (char) decodedChars[1];
        decodedChars[6] = (char) (decodedChars[2] ^ 0x34);
        return decodedChars;
    }

    /**
     * Two characters: the seed key ^ 0x676d and that value XORed with 0x50.
     */
    private char[] decodeChars07(int key) {
        final int result = key ^ 0x676d;
        char[] decodedChars = new char[2];

        decodedChars[0] = (char) result;
        decodedChars[1] = (char) (decodedChars[0] ^ 0x50);
        return decodedChars;
    }

    /**
     * Produces 21 characters seeded at index 7, key ^ 0x754b. c[1] and c[20] are both c[7] ^ 0x56,
     * c[13] copies c[20], and c[9] copies c[10].
     */
    private char[] decodeChars08(int key) {
        final int result = key ^ 0x754b;
        char[] decodedChars = new char[21];

        decodedChars[7] = (char) result;
        decodedChars[20] = (char) (decodedChars[7] ^ 0x56);
        decodedChars[17] = (char) (decodedChars[7] ^ 0x13);
        decodedChars[13] = (char) decodedChars[20];
        decodedChars[0] = (char) (decodedChars[17] ^ 0x49);
        decodedChars[3] = (char) (decodedChars[7] ^ 0x6);
        decodedChars[18] = (char) (decodedChars[0] ^ 0xc);
        decodedChars[10] = (char) (decodedChars[0] ^ 0x5e);
        decodedChars[4] = (char) (decodedChars[20] ^ 0x53);
        decodedChars[8] = (char) (decodedChars[17] ^ 0x24);
        decodedChars[5] = (char) (decodedChars[20] ^ 0x6e);
        decodedChars[11] = (char) (decodedChars[13] ^ 0x41);
        decodedChars[12] = (char) (decodedChars[17] ^ 0x1c);
        decodedChars[16] = (char) (decodedChars[8] ^ 0x3b);
        decodedChars[6] = (char) (decodedChars[18] ^ 0x41);
        decodedChars[19] = (char) (decodedChars[18] ^ 0x1d);
        decodedChars[1] = (char) (decodedChars[7] ^ 0x56);
        decodedChars[14] = (char) (decodedChars[6] ^ 0x12);
        decodedChars[9] = (char) decodedChars[10];
        decodedChars[2] = (char) (decodedChars[17] ^ 0x2);
        decodedChars[15] = (char) (decodedChars[2] ^ 0xe);
        return decodedChars;
    }

    /**
     * A single character: the low 16 bits of key ^ 0xffffba01.
     */
    private char[] decodeChars09(int key) {
        final int result = key ^ 0xffffba01;
        char[] decodedChars = new char[1];

        decodedChars[0] = (char) result;
        return decodedChars;
    }

    /**
     * Produces 22 characters seeded at index 18, key ^ 0xfffff2d4. c[0] and c[3] are both c[2] ^
     * 0xd and always equal.
     */
    private char[] decodeChars10(int key) {
        final int result = key ^ 0xfffff2d4;
        char[] decodedChars = new char[22];

        decodedChars[18] = (char) result;
        decodedChars[2] = (char) (decodedChars[18] ^ 0x9);
        decodedChars[15] = (char) (decodedChars[2] ^ 0x1c);
        decodedChars[4] = (char) (decodedChars[15] ^ 0x19);
        decodedChars[3] = (char) (decodedChars[2] ^ 0xd);
        decodedChars[0] = (char) (decodedChars[2] ^ 0xd);
        decodedChars[8] = (char) (decodedChars[4] ^ 0x1e);
        decodedChars[14] = (char) (decodedChars[3] ^ 0xa);
        decodedChars[10] = (char) (decodedChars[14] ^ 0x6);
        decodedChars[21] = (char) (decodedChars[18] ^ 0x5);
        decodedChars[7] = (char) (decodedChars[15] ^ 0x1d);
        decodedChars[11] = (char) (decodedChars[14] ^ 0x1c);
        decodedChars[20] = (char) (decodedChars[14] ^ 0x6);
        decodedChars[19] = (char) (decodedChars[18] ^ 0xd);
        decodedChars[17] = (char) (decodedChars[20] ^ 0x1f);
        decodedChars[1] = (char) (decodedChars[3] ^ 0x15);
        decodedChars[16] = (char) (decodedChars[2] ^ 0x48);
        decodedChars[12] = (char) (decodedChars[3] ^ 0x45);
        decodedChars[6] = (char) (decodedChars[2] ^ 0x1a);
        decodedChars[5] = (char) (decodedChars[15] ^ 0x11);
        decodedChars[9] = (char) (decodedChars[1] ^ 0x50);
        decodedChars[13] = (char) (decodedChars[9] ^ 0x4e);
        return decodedChars;
    }

    /**
     * Two characters with the seed key ^ 0xffffcdea at index 1; index 0 is that value XORed with
     * 0x53.
     */
    private char[] decodeChars11(int key) {
        final int result = key ^ 0xffffcdea;
        char[] decodedChars = new char[2];

        decodedChars[1] = (char) result;
        decodedChars[0] = (char) (decodedChars[1] ^ 0x53);
        return decodedChars;
    }

    /**
     * Four characters seeded at index 2, key ^ 0xfffffc9d; c[0] and c[1] branch off c[3].
     */
    private char[] decodeChars12(int key) {
        final int result = key ^ 0xfffffc9d;
        char[] decodedChars = new char[4];

        decodedChars[2] = (char) result;
        decodedChars[3] = (char) (decodedChars[2] ^ 0xd);
        decodedChars[0] = (char) (decodedChars[3] ^ 0x17);
        decodedChars[1] = (char) (decodedChars[3] ^ 0x12);
        return decodedChars;
    }

    /**
     * Produces 24 characters seeded at index 11, key ^ 0x381. c[15] copies c[5] and c[22] copies
     * c[16].
     */
    private char[] decodeChars13(int key) {
        final int result = key ^ 0x381;
        char[] decodedChars = new char[24];

        decodedChars[11] = (char) result;
        decodedChars[19] = (char) (decodedChars[11] ^ 0x13);
        decodedChars[12] = (char) (decodedChars[19] ^ 0x4);
        decodedChars[8] = (char) (decodedChars[19] ^ 0x1e);
        decodedChars[5] = (char) (decodedChars[11] ^ 0x45);
        decodedChars[23] = (char) (decodedChars[8] ^ 0xc);
        decodedChars[0] = (char) (decodedChars[5] ^ 0x4c);
        decodedChars[1] = (char) (decodedChars[5] ^ 0x4f);
        decodedChars[21] = (char) (decodedChars[19] ^ 0x1a);
        decodedChars[9] = (char) (decodedChars[19] ^ 0x13);
        decodedChars[4] = (char) (decodedChars[23] ^ 0x8);
        decodedChars[16] = (char) (decodedChars[4] ^ 0x5);
        decodedChars[15] = (char) decodedChars[5];
        decodedChars[13] = (char) (decodedChars[12] ^ 0x1b);
        decodedChars[17] = (char) (decodedChars[5] ^ 0x53);
        decodedChars[18] = (char) (decodedChars[0] ^ 0x4c);
        decodedChars[3] = (char) (decodedChars[0] ^ 0xd);
        decodedChars[14] = (char) (decodedChars[12] ^ 0x1);
        decodedChars[22] = (char) decodedChars[16];
        decodedChars[7] = (char) (decodedChars[13] ^ 0x19);
        decodedChars[20] = (char) (decodedChars[16] ^ 0x8);
        decodedChars[10] = (char) (decodedChars[3] ^ 0xc);
        decodedChars[6] = (char) (decodedChars[10] ^ 0x8);
        decodedChars[2] = (char) (decodedChars[20] ^ 0x2);
        return decodedChars;
    }

    /**
     * Two characters: key ^ 0x18f8, then that value XORed with 0x50.
     */
    private char[] decodeChars14(int key) {
        final int result = key ^ 0x18f8;
        char[] decodedChars = new char[2];

        decodedChars[0] = (char) result;
        decodedChars[1] = (char) (decodedChars[0] ^ 0x50);
        return decodedChars;
    }

    /**
     * Produces 26 characters seeded at index 15, key ^ 0xffffda26. c[1], c[4] and c[22] are all
     * c[20] ^ 0x45; c[6] and c[9] are both c[22] ^ 0xd; c[12] copies c[10] and c[0] copies c[3].
     */
    private char[] decodeChars15(int key) {
        final int result = key ^ 0xffffda26;
        char[] decodedChars = new char[26];

        decodedChars[15] = (char) result;
        decodedChars[10] = (char) (decodedChars[15] ^ 0x16);
        decodedChars[19] = (char) (decodedChars[10] ^ 0x11);
        decodedChars[16] = (char) (decodedChars[15] ^ 0x53);
        decodedChars[2] = (char) (decodedChars[19] ^ 0x12);
        decodedChars[20] = (char) decodedChars[16];
        decodedChars[21] = (char) (decodedChars[2] ^ 0x14);
        decodedChars[1] = (char) (decodedChars[20] ^ 0x45);
        decodedChars[5] = (char) (decodedChars[19] ^ 0x7);
        decodedChars[22] = (char) (decodedChars[20] ^ 0x45);
        decodedChars[25] = (char) (decodedChars[16] ^ 0x59);
        decodedChars[9] = (char) (decodedChars[22] ^ 0xd);
        decodedChars[12] = (char) decodedChars[10];
        decodedChars[3] = (char) (decodedChars[1] ^ 0x17);
        decodedChars[0] = (char) decodedChars[3];
        decodedChars[11] = (char) (decodedChars[19] ^ 0x19);
        decodedChars[18] = (char) (decodedChars[15] ^ 0x1c);
        decodedChars[8] = (char) (decodedChars[25] ^ 0x9);
        decodedChars[6] = (char) (decodedChars[22] ^ 0xd);
        decodedChars[13] = (char) (decodedChars[6] ^ 0x1a);
        decodedChars[17] = (char) (decodedChars[21] ^ 0x1c);
        decodedChars[24] = (char) (decodedChars[10] ^ 0x1);
        decodedChars[14] = (char) (decodedChars[3] ^ 0x1b);
        decodedChars[4] = (char) (decodedChars[20] ^ 0x45);
        decodedChars[7] = (char) (decodedChars[11] ^ 0x28);
        decodedChars[23] = (char) (decodedChars[11] ^ 0xc);
        return decodedChars;
    }

    /**
     * Produces 14 characters seeded at index 6, key ^ 0x12f2; c[11] and c[13] are plain copies of
     * c[6].
     */
    private char[] decodeChars16(int key) {
        final int result = key ^ 0x12f2;
        char[] decodedChars = new char[14];

        decodedChars[6] = (char) result;
        decodedChars[13] = (char) decodedChars[6];
        decodedChars[8] = (char) (decodedChars[6] ^ 0x49);
        decodedChars[11] = (char) decodedChars[6];
        decodedChars[1] = (char) (decodedChars[8] ^ 0xd);
        decodedChars[7] = (char) (decodedChars[6] ^ 0x53);
        decodedChars[0] = (char) (decodedChars[13] ^ 0x62);
        decodedChars[4] = (char) (decodedChars[0] ^ 0x23);
        decodedChars[5] = (char) (decodedChars[8] ^ 0x1f);
        decodedChars[12] = (char) (decodedChars[0] ^ 0x7f);
        decodedChars[2] = (char) (decodedChars[8] ^ 0x1a);
        decodedChars[3] = (char) (decodedChars[7] ^ 0x3d);
        decodedChars[10] = (char) (decodedChars[13] ^ 0x45);
        decodedChars[9] = (char) (decodedChars[3] ^ 0x34);
        return decodedChars;
    }

    /**
     * Produces 22 characters from key ^ 0x1a10 at index 11. c[1] and c[21] are both c[10] ^ 0x52,
     * and c[13] copies c[4].
     */
    private char[] decodeChars17(int key) {
        final int result = key ^ 0x1a10;
        char[] decodedChars = new char[22];

        decodedChars[11] = (char) result;
        decodedChars[9] = (char) (decodedChars[11] ^ 0x13);
        decodedChars[0] = (char) (decodedChars[11] ^ 0x4d);
        decodedChars[16] = (char) (decodedChars[11] ^ 0x8);
        decodedChars[10] = (char) (decodedChars[16] ^ 0x1b);
        decodedChars[19] = (char) (decodedChars[0] ^ 0xc);
        decodedChars[6] = (char) (decodedChars[0] ^ 0x4d);
        decodedChars[8] = (char) (decodedChars[16] ^ 0x28);
        decodedChars[1] = (char) (decodedChars[10] ^ 0x52);
        decodedChars[5] = (char) (decodedChars[16] ^ 0x27);
        decodedChars[14] = (char) (decodedChars[5] ^ 0x6e);
        decodedChars[21] = (char) (decodedChars[10] ^ 0x52);
        decodedChars[4] = (char) (decodedChars[5] ^ 0x3d);
        decodedChars[7] = (char) (decodedChars[6] ^ 0x17);
        decodedChars[17] = (char) (decodedChars[10] ^ 0x8);
        decodedChars[3] = (char) (decodedChars[11] ^ 0x5);
        decodedChars[13] = (char) (decodedChars[4] ^ 0x0);
        decodedChars[12] = (char) (decodedChars[10] ^ 0xb);
        decodedChars[20] = (char) (decodedChars[13] ^ 0x4e);
        decodedChars[15] = (char) (decodedChars[19] ^ 0x53);
        decodedChars[18] = (char) (decodedChars[21] ^ 0x45);
        decodedChars[2] = (char) (decodedChars[6] ^ 0x3);
        return decodedChars;
    }

    /**
     * Produces 16 characters seeded at index 6, key ^ 0xfffff44b. Each line reads only earlier
     * assigned positions, so the lines cannot be reordered freely.
     */
    private char[] decodeChars18(int key) {
        final int result = key ^ 0xfffff44b;
        char[] decodedChars = new char[16];

        decodedChars[6] = (char) result;
        decodedChars[9] = (char) (decodedChars[6] ^ 0xa);
        decodedChars[5] = (char) (decodedChars[6] ^ 0x3d);
        decodedChars[3] = (char) (decodedChars[9] ^ 0x13);
        decodedChars[12] = (char) (decodedChars[9] ^ 0x1b);
        decodedChars[14] = (char) (decodedChars[5] ^ 0x20);
        decodedChars[15] = (char) (decodedChars[9] ^ 0x48);
        decodedChars[1] = (char) (decodedChars[14] ^ 0x45);
        decodedChars[0] = (char) (decodedChars[9] ^ 0x5e);
        decodedChars[8] = (char) (decodedChars[0] ^ 0x45);
        decodedChars[7] = (char) (decodedChars[6] ^ 0x8);
        decodedChars[4] = (char) (decodedChars[8] ^ 0x5);
        decodedChars[10] = (char) (decodedChars[15] ^ 0x5f);
        decodedChars[2] = (char) (decodedChars[14] ^ 0x2);
        decodedChars[13] = (char) (decodedChars[1] ^ 0x4d);
        decodedChars[11] = (char) (decodedChars[2] ^ 0x33);
        return decodedChars;
    }

    /**
     * Produces seven characters seeded at index 5, key ^ 0x5d75. c[4] = c[2]^7 and c[2] = c[0]^7,
     * so c[4] equals c[0].
     */
    private char[] decodeChars19(int key) {
        final int result = key ^ 0x5d75;
        char[] decodedChars = new char[7];

        decodedChars[5] = (char) result;
        decodedChars[1] = (char) (decodedChars[5] ^ 0x1c);
        decodedChars[0] = (char) (decodedChars[5] ^ 0x1a);
        decodedChars[2] = (char) (decodedChars[0] ^ 0x7);
        decodedChars[6] = (char) (decodedChars[0] ^ 0x1d);
        decodedChars[3] = (char) (decodedChars[6] ^ 0x38);
        decodedChars[4] = (char) (decodedChars[2] ^ 0x7);
        return decodedChars;
    }

    /**
     * Produces 15 characters seeded at index 10, key ^ 0xffffe4a4; c[9] is a direct copy of c[6].
     */
    private char[] decodeChars20(int key) {
        final int result = key ^ 0xffffe4a4;
        char[] decodedChars = new char[15];

        decodedChars[10] = (char) result;
        decodedChars[14] = (char) (decodedChars[10] ^ 0x17);
        decodedChars[6] = (char) (decodedChars[10] ^ 0x12);
        decodedChars[9] = (char) decodedChars[6];
        decodedChars[7] = (char) (decodedChars[9] ^ 0x5);
        decodedChars[13] = (char) (decodedChars[9] ^ 0xf);
        decodedChars[4] = (char) (decodedChars[7] ^ 0x16);
        decodedChars[8] = (char) (decodedChars[13] ^ 0xd);
        decodedChars[5] = (char) (decodedChars[14] ^ 0xb);
        decodedChars[11] = (char) (decodedChars[14] ^ 0x10);
        decodedChars[0] = (char) (decodedChars[10] ^ 0x1d);
        decodedChars[12] = (char) (decodedChars[7] ^ 0x2d);
        decodedChars[3] = (char) (decodedChars[0] ^ 0x2c);
        decodedChars[1] = (char) (decodedChars[3] ^ 0x2d);
        decodedChars[2] = (char) (decodedChars[6] ^ 0xf);
        return decodedChars;
    }

    /**
     * Fills 15 characters with index 2 = key ^ 0xffffdb0a. c[6] = c[7]^0x53 undoes the XOR that
     * made c[7], so c[6] equals c[2]; c[12] copies c[14].
     */
    private char[] decodeSegment(int key) {
        char[] chars = new char[15];
        chars[2] = (char) (key ^ 0xffffdb0a);
        chars[7] = (char) (chars[2] ^ 0x53);
        chars[4] = (char) (chars[2] ^ 0x12);
        chars[14] = (char) (chars[4] ^ 0x41);
        chars[8] = (char) (chars[14] ^ 0x53);
        chars[6] = (char) (chars[7] ^ 0x53);
        chars[10] = (char) (chars[7] ^ 0x5a);
        chars[5] = (char) (chars[2] ^ 5);
        chars[9] = (char) (chars[8] ^ 0x1a);
        chars[13] = (char) (chars[8] ^ 0x4e);
        chars[1] = (char) (chars[7] ^ 0x50);
        chars[0] = (char) (chars[7] ^ 0x47);
        chars[12] = (char) (chars[14] ^ 0);
        chars[3] = (char) (chars[10] ^ 0x34);
        chars[11] = (char) (chars[10] ^ 0x1f);
        return chars;
    }

    /**
     * Fills 15 characters seeded at index 1, key ^ 0x7f0a. c[7] and c[12] are both c[4] ^ 0x41.
     */
    private char[] decodeSegment2(int key) {
        char[] chars = new char[15];
        chars[1] = (char) (key ^ 0x7f0a);
        chars[0] = (char) (chars[1] ^ 0xb);
        chars[5] = (char) (chars[1] ^ 0x1a);
        chars[4] = (char) (chars[1] ^ 0xd);
        chars[7] = (char) (chars[4] ^ 0x41);
        chars[11] = (char) (chars[4] ^ 4);
        chars[3] = (char) (chars[5] ^ 0x38);
        chars[12] = (char) (chars[4] ^ 0x41);
        chars[8] = (char) (chars[3] ^ 0x3d);
        chars[6] = (char) (chars[5] ^ 5);
        chars[13] = (char) (chars[0] ^ 0x5a);
        chars[9] = (char) (chars[12] ^ 0x49);
        chars[10] = (char) (chars[6] ^ 9);
        chars[14] = (char) (chars[9] ^ 0x49);
        chars[2] = (char) (chars[13] ^ 0x52);
        return chars;
    }

    /**
     * Fills ten characters seeded at index 1, key ^ 0x2afe; c[8] copies c[2] through an XOR with
     * 0.
     */
    private char[] decodeSegment3(int key) {
        char[] chars = new char[10];
        chars[1] = (char) (key ^ 0x2afe);
        chars[9] = (char) (chars[1] ^ 0x17);
        chars[6] = (char) (chars[9] ^ 0x1f);
        chars[7] = (char) (chars[9] ^ 0x10);
        chars[2] = (char) (chars[6] ^ 8);
        chars[0] = (char) (chars[2] ^ 0x12);
        chars[8] = (char) (chars[2] ^ 0);
        chars[5] = (char) (chars[8] ^ 0x10);
        chars[3] = (char) (chars[5] ^ 0x1e);
        chars[4] = (char) (chars[2] ^ 0x2b);
        return chars;
    }

    /**
     * Fills seven characters from key ^ 0xffffcc80 at index 2. The derived characters come from
     * c[0], c[6] and c[1].
     */
    private char[] decodeSegment4(int key) {
        char[] chars = new char[7];
        chars[2] = (char) (key ^ 0xffffcc80);
        chars[0] = (char) (chars[2] ^ 0xd);
        chars[6] = (char) (chars[2] ^ 9);
        chars[1] = (char) (chars[6] ^ 0x11);
        chars[4] = (char) (chars[0] ^ 4);
        chars[5] = (char) (chars[1] ^ 4);
        chars[3] = (char) (chars[0] ^ 0x21);
        return chars;
    }

    /**
     * Fills seven characters from key ^ 0xa64 at index 0. c[4] feeds c[3] and c[6], and c[6] in
     * turn feeds c[2] and c[1].
     */
    private char[] decodeSegment5(int key) {
        char[] chars = new char[7];
        chars[0] = (char) (key ^ 0xa64);
        chars[4] = (char) (chars[0] ^ 0xc);
        chars[3] = (char) (chars[4] ^ 0x25);
        chars[6] = (char) (chars[4] ^ 0x1d);
        chars[5] = (char) (chars[0] ^ 0x16);
        chars[2] = (char) (chars[6] ^ 0x1c);
        chars[1] = (char) (chars[2] ^ 0x18);
        return chars;
    }

    /**
     * Fills eight characters seeded at index 4, key ^ 0xffffa3ef. Every later position descends
     * from c[3] or c[5].
     */
    private char[] decodeSegment6(int key) {
        char[] chars = new char[8];
        chars[4] = (char) (key ^ 0xffffa3ef);
        chars[3] = (char) (chars[4] ^ 0x27);
        chars[7] = (char) (chars[3] ^ 0x17);
        chars[5] = (char) (chars[3] ^ 0x1c);
        chars[1] = (char) (chars[5] ^ 1);
        chars[0] = (char) (chars[5] ^ 8);
        chars[2] = (char) (chars[1] ^ 0x1d);
        chars[6] = (char) (chars[5] ^ 0x26);
        return chars;
    }

    /**
     * Fills 22 characters seeded at index 2, key ^ 0xef1. c[5] copies c[2]; c[13] = c[3]^0x3b =
     * c[5]; and c[12] = c[17]^0x53 = c[2]. So positions 2, 5, 12 and 13 always hold the same
     * character.
     */
    private char[] decodeSegment7(int key) {
        char[] chars = new char[22];
        chars[2] = (char) (key ^ 0xef1);
        chars[17] = (char) (chars[2] ^ 0x53);
        chars[5] = (char) (chars[2] ^ 0);
        chars[6] = (char) (chars[5] ^ 7);
        chars[15] = (char) (chars[6] ^ 0x1d);
        chars[16] = (char) (chars[6] ^ 7);
        chars[9] = (char) (chars[2] ^ 0x17);
        chars[1] = (char) (chars[5] ^ 1);
        chars[18] = (char) (chars[6] ^ 0x1a);
        chars[3] = (char) (chars[5] ^ 0x3b);
        chars[13] = (char) (chars[3] ^ 0x3b);
        chars[11] = (char) (chars[18] ^ 0xb);
        chars[20] = (char) (chars[17] ^ 0x4c);
        chars[19] = (char) (chars[2] ^ 6);
        chars[12] = (char) (chars[17] ^ 0x53);
        chars[8] = (char) (chars[16] ^ 0x17);
        chars[10] = (char) (chars[8] ^ 0x16);
        chars[0] = (char) (chars[9] ^ 3);
        chars[14] = (char) (chars[3] ^ 0x68);
        chars[21] = (char) (chars[8] ^ 8);
        chars[4] = (char) (chars[8] ^ 0xb);
        chars[7] = (char) (chars[8] ^ 0x25);
        return chars;
    }

    /**
     * Fills 14 characters seeded at index 2, key ^ 0xffffbfb3. c[8] and c[12] are both c[2] ^
     * 0x16.
     */
    private char[] decodeSegment8(int key) {
        char[] chars = new char[14];
        chars[2] = (char) (key ^ 0xffffbfb3);
        chars[8] = (char) (chars[2] ^ 0x16);
        chars[9] = (char) (chars[8] ^ 0x31);
        chars[7] = (char) (chars[2] ^ 1);
        chars[6] = (char) (chars[2] ^ 0x1a);
        chars[0] = (char) (chars[7] ^ 0x15);
        chars[10] = (char) (chars[0] ^ 0xe);
        chars[12] = (char) (chars[2] ^ 0x16);
        chars[11] = (char) (chars[2] ^ 0x1e);
        chars[1] = (char) (chars[2] ^ 3);
        chars[4] = (char) (chars[9] ^ 0x2c);
        chars[5] = (char) (chars[8] ^ 0x15);
        chars[3] = (char) (chars[11] ^ 0x28);
        chars[13] = (char) (chars[9] ^ 0x6e);
        return chars;
    }

    /**
     * Two characters: key ^ 0x69d6, then that value XORed with 0x53.
     */
    private char[] decodeSegment9(int key) {
        char[] chars = new char[2];
        chars[0] = (char) (key ^ 0x69d6);
        chars[1] = (char) (chars[0] ^ 0x53);
        return chars;
    }

    /**
     * Fills 14 characters seeded at index 13, key ^ 0x6995. c[10] and c[11] are both c[13] ^ 0x5b.
     */
    private char[] decodeSegment10(int key) {
        char[] chars = new char[14];
        chars[13] = (char) (key ^ 0x6995);
        chars[11] = (char) (chars[13] ^ 0x5b);
        chars[8] = (char) (chars[13] ^ 0x59);
        chars[10] = (char) (chars[13] ^ 0x5b);
        chars[2] = (char) (chars[8] ^ 0x17);
        chars[5] = (char) (chars[13] ^ 0x50);
        chars[7] = (char) (chars[13] ^ 0x1d);
        chars[1] = (char) (chars[8] ^ 0x14);
        chars[0] = (char) (chars[7] ^ 0x47);
        chars[6] = (char) (chars[5] ^ 8);
        chars[9] = (char) (chars[11] ^ 0xf);
        chars[12] = (char) (chars[1] ^ 0x50);
        chars[4] = (char) (chars[7] ^ 0x49);
        chars[3] = (char) (chars[13] ^ 0x69);
        return chars;
    }

    /**
     * Fills 16 characters seeded at index 5, key ^ 0x3992. The chains run through c[4], c[14] and
     * c[3] before reaching the rest.
     */
    private char[] decodeSegment11(int key) {
        char[] chars = new char[16];
        chars[5] = (char) (key ^ 0x3992);
        chars[11] = (char) (chars[5] ^ 0x11);
        chars[4] = (char) (chars[5] ^ 0x36);
        chars[14] = (char) (chars[5] ^ 0x20);
        chars[2] = (char) (chars[14] ^ 7);
        chars[8] = (char) (chars[4] ^ 0x1a);
        chars[10] = (char) (chars[2] ^ 7);
        chars[3] = (char) (chars[5] ^ 0x21);
        chars[9] = (char) (chars[4] ^ 1);
        chars[7] = (char) (chars[14] ^ 0x15);
        chars[13] = (char) (chars[4] ^ 0x1e);
        chars[6] = (char) (chars[8] ^ 0x11);
        chars[12] = (char) (chars[10] ^ 0xc);
        chars[15] = (char) (chars[3] ^ 0x5e);
        chars[1] = (char) (chars[3] ^ 0x44);
        chars[0] = (char) (chars[6] ^ 0x54);
        return chars;
    }

    /**
     * Fills seven characters seeded at index 6, key ^ 0x21c7, with c[1] and c[2] as the
     * intermediate sources.
     */
    private char[] decodeSegment12(int key) {
        char[] chars = new char[7];
        chars[6] = (char) (key ^ 0x21c7);
        chars[1] = (char) (chars[6] ^ 4);
        chars[2] = (char) (chars[6] ^ 0x1c);
        chars[3] = (char) (chars[1] ^ 0x3c);
        chars[0] = (char) (chars[2] ^ 0xd);
        chars[5] = (char) (chars[1] ^ 3);
        chars[4] = (char) (chars[2] ^ 1);
        return chars;
    }

    /**
     * Fills 20 characters seeded at index 16, key ^ 0x6724. c[6] copies c[16], c[19] copies c[4],
     * c[8] copies c[13], and c[18] = c[2]^0xa equals c[13] as well.
     */
    private char[] decodeSegment13(int key) {
        char[] chars = new char[20];
        chars[16] = (char) (key ^ 0x6724);
        chars[2] = (char) (chars[16] ^ 6);
        chars[10] = (char) (chars[2] ^ 6);
        chars[9] = (char) (chars[2] ^ 0x4f);
        chars[5] = (char) (chars[16] ^ 0x1d);
        chars[1] = (char) (chars[10] ^ 5);
        chars[17] = (char) (chars[10] ^ 0x1b);
        chars[7] = (char) (chars[17] ^ 0x1f);
        chars[11] = (char) (chars[17] ^ 1);
        chars[0] = (char) (chars[5] ^ 0x17);
        chars[12] = (char) (chars[11] ^ 0x53);
        chars[14] = (char) (chars[16] ^ 0x11);
        chars[4] = (char) (chars[7] ^ 9);
        chars[3] = (char) (chars[17] ^ 7);
        chars[13] = (char) (chars[2] ^ 0xa);
        chars[19] = (char) (chars[4] ^ 0);
        chars[8] = (char) (chars[13] ^ 0);
        chars[6] = (char) (chars[16] ^ 0);
        chars[18] = (char) (chars[2] ^ 0xa);
        chars[15] = (char) (chars[16] ^ 0x19);
        return chars;
    }

    /**
     * Fills 16 characters seeded at index 15, key ^ 0x5f5f. c[10] and c[14] are both c[12] ^ 0xc.
     */
    private char[] decodeSegment14(int key) {
        char[] chars = new char[16];
        chars[15] = (char) (key ^ 0x5f5f);
        chars[6] = (char) (chars[15] ^ 0x42);
        chars[0] = (char) (chars[6] ^ 0x54);
        chars[12] = (char) (chars[6] ^ 0x11);
        chars[1] = (char) (chars[15] ^ 0x1a);
        chars[2] = (char) (chars[6] ^ 0x1f);
        chars[10] = (char) (chars[12] ^ 0xc);
        chars[13] = (char) (chars[2] ^ 0xa);
        chars[3] = (char) (chars[10] ^ 9);
        chars[4] = (char) (chars[3] ^ 3);
        chars[14] = (char) (chars[12] ^ 0xc);
        chars[7] = (char) (chars[13] ^ 0x1d);
        chars[5] = (char) (chars[0] ^ 0x69);
        chars[8] = (char) (chars[10] ^ 0xc);
        chars[9] = (char) (chars[10] ^ 0x17);
        chars[11] = (char) (chars[4] ^ 0x3b);
        return chars;
    }

    /**
     * Fills 14 characters seeded at index 13, key ^ 0x6300. c[7] and c[10] are linked through
     * c[11] with XORs of 0x46.
     */
    private char[] decodeSegment15(int key) {
        char[] chars = new char[14];
        chars[13] = (char) (key ^ 0x6300);
        chars[4] = (char) (chars[13] ^ 0x54);
        chars[8] = (char) (chars[13] ^ 0x59);
        chars[1] = (char) (chars[8] ^ 5);
        chars[5] = (char) (chars[1] ^ 0xc);
        chars[11] = (char) (chars[4] ^ 0xf);
        chars[12] = (char) (chars[13] ^ 0x1d);
        chars[2] = (char) (chars[12] ^ 0x4c);
        chars[9] = (char) (chars[5] ^ 4);
        chars[0] = (char) (chars[5] ^ 0x2a);
        chars[6] = (char) (chars[0] ^ 0x22);
        chars[7] = (char) (chars[11] ^ 0x46);
        chars[3] = (char) (chars[6] ^ 0x31);
        chars[10] = (char) (chars[7] ^ 0x46);
        return chars;
    }

    /**
     * Fills 23 characters seeded at index 9, key ^ 0x23a8; c[15] copies c[1] through an XOR with
     * 0.
     */
    private char[] decodeSegment16(int key) {
        char[] chars = new char[23];
        chars[9] = (char) (key ^ 0x23a8);
        chars[4] = (char) (chars[9] ^ 0x2d);
        chars[19] = (char) (chars[4] ^ 9);
        chars[21] = (char) (chars[4] ^ 0x51);
        chars[22] = (char) (chars[4] ^ 0x4c);
        chars[1] = (char) (chars[9] ^ 0x61);
        chars[15] = (char) (chars[1] ^ 0);
        chars[7] = (char) (chars[19] ^ 0x2a);
        chars[13] = (char) (chars[21] ^ 0x44);
        chars[17] = (char) (chars[4] ^ 5);
        chars[2] = (char) (chars[19] ^ 2);
        chars[3] = (char) (chars[13] ^ 0x18);
        chars[20] = (char) (chars[7] ^ 0x6f);
        chars[6] = (char) (chars[20] ^ 0x73);
        chars[0] = (char) (chars[1] ^ 0xc);
        chars[8] = (char) (chars[13] ^ 0x37);
        chars[11] = (char) (chars[7] ^ 0x3d);
        chars[5] = (char) (chars[9] ^ 0xb);
        chars[14] = (char) (chars[7] ^ 0x3c);
        chars[16] = (char) (chars[13] ^ 0xa);
        chars[12] = (char) (chars[11] ^ 0x13);
        chars[10] = (char) (chars[5] ^ 0x38);
        chars[18] = (char) (chars[0] ^ 0x56);
        return chars;
    }

    /**
     * Fills 16 characters seeded at index 2, key ^ 0x7387; c[1] copies c[4] through an XOR with 0.
     */
    private char[] decodeSegment17(int key) {
        char[] chars = new char[16];
        chars[2] = (char) (key ^ 0x7387);
        chars[9] = (char) (chars[2] ^ 0x3f);
        chars[4] = (char) (chars[9] ^ 0x3d);
        chars[1] = (char) (chars[4] ^ 0);
        chars[11] = (char) (chars[1] ^ 0x1c);
        chars[13] = (char) (chars[2] ^ 5);
        chars[0] = (char) (chars[1] ^ 0x21);
        chars[12] = (char) (chars[0] ^ 0x39);
        chars[7] = (char) (chars[0] ^ 0x3f);
        chars[10] = (char) (chars[12] ^ 0x13);
        chars[5] = (char) (chars[13] ^ 0xc);
        chars[14] = (char) (chars[9] ^ 0x30);
        chars[6] = (char) (chars[1] ^ 0x2b);
        chars[8] = (char) (chars[1] ^ 6);
        chars[15] = (char) (chars[0] ^ 0x2a);
        chars[3] = (char) (chars[6] ^ 0x2c);
        return chars;
    }

    /**
     * Fills 28 characters seeded at index 9, key ^ 0xffffdea6. c[25] copies c[9], and c[14] =
     * c[10]^0x45 also returns to c[9].
     */
    private char[] decodeSegment18(int key) {
        char[] chars = new char[28];
        chars[9] = (char) (key ^ 0xffffdea6);
        chars[10] = (char) (chars[9] ^ 0x45);
        chars[25] = (char) (chars[9] ^ 0);
        chars[0] = (char) (chars[9] ^ 2);
        chars[5] = (char) (chars[9] ^ 0xb);
        chars[8] = (char) (chars[10] ^ 0x4e);
        chars[27] = (char) (chars[8] ^ 0x1d);
        chars[4] = (char) (chars[9] ^ 0xa);
        chars[6] = (char) (chars[5] ^ 2);
        chars[13] = (char) (chars[8] ^ 6);
        chars[26] = (char) (chars[10] ^ 0x53);
        chars[21] = (char) (chars[9] ^ 0x16);
        chars[3] = (char) (chars[21] ^ 0x53);
        chars[7] = (char) (chars[21] ^ 0x1a);
        chars[1] = (char) (chars[6] ^ 9);
        chars[11] = (char) (chars[26] ^ 0x16);
        chars[24] = (char) (chars[13] ^ 0xb);
        chars[15] = (char) (chars[7] ^ 4);
        chars[16] = (char) (chars[0] ^ 2);
        chars[23] = (char) (chars[3] ^ 0x43);
        chars[2] = (char) (chars[26] ^ 7);
        chars[18] = (char) (chars[8] ^ 7);
        chars[19] = (char) (chars[18] ^ 0x1a);
        chars[14] = (char) (chars[10] ^ 0x45);
        chars[22] = (char) (chars[11] ^ 0x10);
        chars[20] = (char) (chars[23] ^ 0x43);
        chars[17] = (char) (chars[1] ^ 0x17);
        chars[12] = (char) (chars[17] ^ 2);
        return chars;
    }

    /**
     * Fills 27 characters seeded at index 1, key ^ 0xffff929a. c[3] and c[12] are both c[5] ^
     * 0x50, and c[13] and c[18] are both c[24] ^ 0xe.
     */
    private char[] decodeSegment19(int key) {
        char[] chars = new char[27];
        chars[1] = (char) (key ^ 0xffff929a);
        chars[19] = (char) (chars[1] ^ 1);
        chars[5] = (char) (chars[19] ^ 0x14);
        chars[20] = (char) (chars[1] ^ 0x45);
        chars[2] = (char) (chars[20] ^ 0x57);
        chars[24] = (char) (chars[5] ^ 0x17);
        chars[10] = (char) (chars[24] ^ 0x13);
        chars[4] = (char) (chars[24] ^ 2);
        chars[21] = (char) (chars[5] ^ 0x1e);
        chars[22] = (char) (chars[4] ^ 0xa);
        chars[14] = (char) (chars[2] ^ 0x19);
        chars[13] = (char) (chars[24] ^ 0xe);
        chars[26] = (char) (chars[2] ^ 0x18);
        chars[8] = (char) (chars[2] ^ 0x13);
        chars[12] = (char) (chars[5] ^ 0x50);
        chars[16] = (char) (chars[20] ^ 0x41);
        chars[3] = (char) (chars[5] ^ 0x50);
        chars[9] = (char) (chars[4] ^ 4);
        chars[18] = (char) (chars[24] ^ 0xe);
        chars[15] = (char) (chars[19] ^ 0x12);
        chars[25] = (char) (chars[1] ^ 9);
        chars[7] = (char) (chars[18] ^ 0x49);
        chars[23] = (char) (chars[14] ^ 0x4e);
        chars[17] = (char) (chars[21] ^ 2);
        chars[6] = (char) (chars[26] ^ 7);
        chars[0] = (char) (chars[5] ^ 0x1e);
        chars[11] = (char) (chars[10] ^ 0x15);
        return chars;
    }

    /**
     * Fills ten characters seeded at index 6, key ^ 0x6f44. The derived positions come from c[8],
     * c[2], c[1] and c[5].
     */
    private char[] decodeSegment20(int key) {
        char[] chars = new char[10];
        chars[6] = (char) (key ^ 0x6f44);
        chars[8] = (char) (chars[6] ^ 0x58);
        chars[2] = (char) (chars[6] ^ 0x16);
        chars[1] = (char) (chars[2] ^ 3);
        chars[4] = (char) (chars[1] ^ 0x19);
        chars[5] = (char) (chars[6] ^ 8);
        chars[3] = (char) (chars[6] ^ 0x31);
        chars[7] = (char) (chars[5] ^ 0x4d);
        chars[9] = (char) (chars[2] ^ 0x53);
        chars[0] = (char) (chars[8] ^ 0x5a);
        return chars;
    }

    /**
     * Fills 16 characters seeded at index 0, key ^ 0xffff9fcb. c[13] copies c[4] and c[10] copies
     * c[1].
     */
    private char[] decodeSegment21(int key) {
        char[] chars = new char[16];
        chars[0] = (char) (key ^ 0xffff9fcb);
        chars[15] = (char) (chars[0] ^ 9);
        chars[4] = (char) (chars[0] ^ 7);
        chars[7] = (char) (chars[4] ^ 0x45);
        chars[6] = (char) (chars[7] ^ 0x4e);
        chars[5] = (char) (chars[6] ^ 0xb);
        chars[3] = (char) (chars[5] ^ 0x12);
        chars[8] = (char) (chars[7] ^ 0x4f);
        chars[9] = (char) (chars[5] ^ 0xb);
        chars[2] = (char) (chars[5] ^ 0x11);
        chars[14] = (char) (chars[3] ^ 0x12);
        chars[11] = (char) (chars[5] ^ 0x45);
        chars[1] = (char) (chars[6] ^ 0xb);
        chars[13] = (char) (chars[4] ^ 0);
        chars[12] = (char) (chars[15] ^ 0x1c);
        chars[10] = (char) (chars[1] ^ 0);
        return chars;
    }

    /**
     * Builds 28 characters from 0xffffb21a ^ mask at index 11. c[1] and c[21] are both c[11] ^
     * 0xf, and c[27] copies c[11].
     */
    private char[] decodeChars28(int mask) {
        char[] chars = new char[28];
        chars[11] = (char)(0xffffb21a ^ mask);
        chars[1] = (char)(chars[11] ^ 0xf);
        chars[21] = (char)(chars[11] ^ 0xf);
        chars[0] = (char)(chars[1] ^ 0x41);
        chars[27] = (char)(chars[11] ^ 0);
        chars[6] = (char)(chars[27] ^ 0x13);
        chars[4] = (char)(chars[27] ^ 0x16);
        chars[20] = (char)(chars[0] ^ 0x48);
        chars[15] = (char)(chars[27] ^ 0xf);
        chars[12] = (char)(chars[6] ^ 6);
        chars[7] = (char)(chars[6] ^ 0x19);
        chars[22] = (char)(chars[20] ^ 0x14);
        chars[2] = (char)(chars[0] ^ 0x4a);
        chars[25] = (char)(chars[0] ^ 0x4e);
        chars[14] = (char)(chars[11] ^ 0xe);
        chars[10] = (char)(chars[12] ^ 0x17);
        chars[18] = (char)(chars[6] ^ 0x43);
        chars[19] = (char)(chars[11] ^ 0x4e);
        chars[13] = (char)(chars[6] ^ 0x1b);
        chars[26] = (char)(chars[15] ^ 0x1a);
        chars[16] = (char)(chars[27] ^ 0x4e);
        chars[5] = (char)(chars[18] ^ 0x5e);
        chars[3] = (char)(chars[18] ^ 0x45);
        chars[17] = (char)(chars[11] ^ 0x17);
        chars[24] = (char)(chars[18] ^ 0x75);
        chars[8] = (char)(chars[14] ^ 3);
        chars[23] = (char)(chars[0] ^ 0x5c);
        chars[9] = (char)(chars[24] ^ 0x2b);
        return chars;
    }

    /**
     * Builds nine characters from 0x3691 ^ mask at index 2. The other positions descend from c[0]
     * and c[8].
     */
    private char[] decodeChars9(int mask) {
        char[] chars = new char[9];
        chars[2] = (char)(0x3691 ^ mask);
        chars[0] = (char)(chars[2] ^ 7);
        chars[1] = (char)(chars[0] ^ 0x12);
        chars[8] = (char)(chars[0] ^ 1);
        chars[5] = (char)(chars[8] ^ 0x1f);
        chars[4] = (char)(chars[8] ^ 7);
        chars[6] = (char)(chars[4] ^ 0x17);
        chars[7] = (char)(chars[1] ^ 4);
        chars[3] = (char)(chars[8] ^ 0x3c);
        return chars;
    }

    /**
     * Builds 36 characters from 0xffffc337 ^ mask at index 1. c[16] copies c[31], and c[24] and
     * c[29] are both c[12] ^ 6.
     */
    private char[] decodeChars36(int mask) {
        char[] chars = new char[36];
        chars[1] = (char)(0xffffc337 ^ mask);
        chars[21] = (char)(chars[1] ^ 0x1f);
        chars[20] = (char)(chars[1] ^ 0xa);
        chars[9] = (char)(chars[1] ^ 1);
        chars[33] = (char)(chars[9] ^ 7);
        chars[31] = (char)(chars[21] ^ 0x15);
        chars[16] = (char)(chars[31] ^ 0);
        chars[34] = (char)(chars[16] ^ 0x16);
        chars[22] = (char)(chars[31] ^ 0x11);
        chars[12] = (char)(chars[21] ^ 0x19);
        chars[15] = (char)(chars[1] ^ 0x1d);
        chars[24] = (char)(chars[12] ^ 6);
        chars[10] = (char)(chars[21] ^ 0x36);
        chars[27] = (char)(chars[9] ^ 0x4e);
        chars[29] = (char)(chars[12] ^ 6);
        chars[11] = (char)(chars[9] ^ 0xf);
        chars[2] = (char)(chars[29] ^ 0x27);
        chars[26] = (char)(chars[10] ^ 0x7c);
        chars[18] = (char)(chars[16] ^ 0x1d);
        chars[7] = (char)(chars[24] ^ 0x4f);
        chars[13] = (char)(chars[18] ^ 0x14);
        chars[32] = (char)(chars[2] ^ 0x68);
        chars[19] = (char)(chars[10] ^ 0x25);
        chars[23] = (char)(chars[31] ^ 0xc);
        chars[3] = (char)(chars[33] ^ 0x1d);
        chars[17] = (char)(chars[33] ^ 0x2c);
        chars[4] = (char)(chars[11] ^ 0x15);
        chars[14] = (char)(chars[20] ^ 0x10);
        chars[6] = (char)(chars[4] ^ 0x58);
        chars[8] = (char)(chars[23] ^ 0x26);
        chars[5] = (char)(chars[13] ^ 0x1c);
        chars[35] = (char)(chars[26] ^ 0x1a);
        chars[28] = (char)(chars[4] ^ 0x17);
        chars[0] = (char)(chars[9] ^ 0xa);
        chars[30] = (char)(chars[26] ^ 0x5e);
        chars[25] = (char)(chars[33] ^ 7);
        return chars;
    }

    /**
     * Builds 21 characters from 0xdcf ^ mask at index 17. c[7] copies c[19], c[3] copies c[8], and
     * c[12] copies c[3].
     */
    private char[] decodeChars21(int mask) {
        char[] chars = new char[21];
        chars[17] = (char)(0xdcf ^ mask);
        chars[19] = (char)(chars[17] ^ 0xc);
        chars[0] = (char)(chars[19] ^ 0x15);
        chars[15] = (char)(chars[19] ^ 3);
        chars[6] = (char)(chars[0] ^ 2);
        chars[4] = (char)(chars[15] ^ 3);
        chars[8] = (char)(chars[6] ^ 1);
        chars[18] = (char)(chars[0] ^ 0x1c);
        chars[9] = (char)(chars[6] ^ 2);
        chars[7] = (char)(chars[19] ^ 0);
        chars[3] = (char)(chars[8] ^ 0);
        chars[20] = (char)(chars[15] ^ 2);
        chars[10] = (char)(chars[7] ^ 0xa);
        chars[2] = (char)(chars[0] ^ 2);
        chars[5] = (char)(chars[15] ^ 0x46);
        chars[12] = (char)(chars[3] ^ 0);
        chars[13] = (char)(chars[10] ^ 0xa);
        chars[16] = (char)(chars[19] ^ 4);
        chars[14] = (char)(chars[17] ^ 0x49);
        chars[1] = (char)(chars[15] ^ 7);
        chars[11] = (char)(chars[13] ^ 0xb);
        return chars;
    }

    /**
     * Builds 40 characters from 0xffffb60e ^ mask at index 13. c[34] copies c[13], c[3] and c[17]
     * are both c[13] ^ 0x12, and c[9] copies c[15].
     */
    private char[] decodeChars40(int mask) {
        char[] chars = new char[40];
        chars[13] = (char)(0xffffb60e ^ mask);
        chars[34] = (char)(chars[13] ^ 0);
        chars[17] = (char)(chars[13] ^ 0x12);
        chars[1] = (char)(chars[34] ^ 9);
        chars[3] = (char)(chars[13] ^ 0x12);
        chars[6] = (char)(chars[1] ^ 0x43);
        chars[22] = (char)(chars[1] ^ 0x20);
        chars[23] = (char)(chars[13] ^ 0x28);
        chars[39] = (char)(chars[23] ^ 0x2a);
        chars[14] = (char)(chars[39] ^ 1);
        chars[38] = (char)(chars[13] ^ 3);
        chars[30] = (char)(chars[38] ^ 0xc);
        chars[31] = (char)(chars[13] ^ 9);
        chars[4] = (char)(chars[30] ^ 0x1d);
        chars[15] = (char)(chars[34] ^ 0x14);
        chars[9] = (char)(chars[15] ^ 0);
        chars[24] = (char)(chars[14] ^ 0x20);
        chars[20] = (char)(chars[34] ^ 0x2c);
        chars[12] = (char)(chars[22] ^ 0x3c);
        chars[27] = (char)(chars[22] ^ 0x2a);
        chars[0] = (char)(chars[12] ^ 0x17);
        chars[36] = (char)(chars[27] ^ 0xc);
        chars[19] = (char)(chars[13] ^ 0x46);
        chars[5] = (char)(chars[23] ^ 0x3e);
        chars[21] = (char)(chars[38] ^ 0x36);
        chars[7] = (char)(chars[15] ^ 0x52);
        chars[26] = (char)(chars[13] ^ 5);
        chars[32] = (char)(chars[3] ^ 0x1a);
        chars[8] = (char)(chars[26] ^ 0x17);
        chars[37] = (char)(chars[13] ^ 0xa);
        chars[16] = (char)(chars[24] ^ 0x65);
        chars[25] = (char)(chars[4] ^ 0xc);
        chars[29] = (char)(chars[24] ^ 0x31);
        chars[2] = (char)(chars[21] ^ 0x1b);
        chars[11] = (char)(chars[17] ^ 0x1a);
        chars[33] = (char)(chars[29] ^ 0x54);
        chars[18] = (char)(chars[12] ^ 0x1c);
        chars[28] = (char)(chars[18] ^ 0x1f);
        chars[35] = (char)(chars[1] ^ 0xe);
        chars[10] = (char)(chars[31] ^ 0xe);
        return chars;
    }

    /**
     * Fills a 15-element array from 0x5e72 ^ mask at index 13. Each later line reads only
     * positions already assigned.
     */
    private char[] decodeChars24(int mask) {
        char[] chars = new char[15];
        chars[13] = (char)(0x5e72 ^ mask);
        chars[0] = (char)(chars[13] ^ 0x5a);
        chars[9] = (char)(chars[0] ^ 0xe);
        chars[2] = (char)(chars[9] ^ 5);
        chars[8] = (char)(chars[0] ^ 0x14);
        chars[14] = (char)(chars[8] ^ 0x53);
        chars[11] = (char)(chars[0] ^ 2);
        chars[3] = (char)(chars[14] ^ 0x6e);
        chars[10] = (char)(chars[14] ^ 0x5a);
        chars[12] = (char)(chars[9] ^ 0x49);
        chars[5] = (char)(chars[9] ^ 0x1f);
        chars[4] = (char)(chars[3] ^ 0x2f);
        chars[1] = (char)(chars[12] ^ 0x41);
        chars[7] = (char)(chars[10] ^ 0x5a);
        chars[6] = (char)(chars[12] ^ 0x53);
        return chars;
    }

    /**
     * Builds 47 characters from 0x1326 ^ mask at index 25. c[18] and c[26] are both c[25] ^ 8;
     * c[7] copies c[26]; and c[34], c[22] and c[36] copy c[0], c[4] and c[6].
     */
    private char[] decodeChars47(int mask) {
        char[] chars = new char[47];
        chars[25] = (char)(0x1326 ^ mask);
        chars[0] = (char)(chars[25] ^ 6);
        chars[24] = (char)(chars[25] ^ 0x15);
        chars[26] = (char)(chars[25] ^ 8);
        chars[18] = (char)(chars[25] ^ 8);
        chars[31] = (char)(chars[0] ^ 0xb);
        chars[7] = (char)(chars[26] ^ 0);
        chars[5] = (char)(chars[7] ^ 7);
        chars[37] = (char)(chars[26] ^ 0x49);
        chars[44] = (char)(chars[7] ^ 7);
        chars[46] = (char)(chars[26] ^ 0x1a);
        chars[1] = (char)(chars[25] ^ 4);
        chars[3] = (char)(chars[18] ^ 0x49);
        chars[40] = (char)(chars[1] ^ 2);
        chars[45] = (char)(chars[18] ^ 0x1d);
        chars[16] = (char)(chars[45] ^ 0x11);
        chars[34] = (char)(chars[0] ^ 0);
        chars[35] = (char)(chars[24] ^ 0x15);
        chars[15] = (char)(chars[45] ^ 0x19);
        chars[32] = (char)(chars[3] ^ 0x4c);
        chars[11] = (char)(chars[31] ^ 9);
        chars[6] = (char)(chars[0] ^ 0xb);
        chars[17] = (char)(chars[40] ^ 0x15);
        chars[4] = (char)(chars[40] ^ 8);
        chars[8] = (char)(chars[7] ^ 7);
        chars[27] = (char)(chars[15] ^ 3);
        chars[30] = (char)(chars[16] ^ 0xc);
        chars[43] = (char)(chars[40] ^ 2);
        chars[19] = (char)(chars[4] ^ 0x1c);
        chars[38] = (char)(chars[6] ^ 0xd);
        chars[13] = (char)(chars[35] ^ 9);
        chars[42] = (char)(chars[3] ^ 0x4d);
        chars[39] = (char)(chars[30] ^ 0x1b);
        chars[9] = (char)(chars[26] ^ 0xc);
        chars[14] = (char)(chars[35] ^ 4);
        chars[22] = (char)(chars[4] ^ 0);
        chars[2] = (char)(chars[1] ^ 0x11);
        chars[21] = (char)(chars[46] ^ 0x10);
        chars[36] = (char)(chars[6] ^ 0);
        chars[28] = (char)(chars[7] ^ 0x1a);
        chars[10] = (char)(chars[22] ^ 0x4f);
        chars[12] = (char)(chars[40] ^ 0x17);
        chars[29] = (char)(chars[44] ^ 0x4e);
        chars[20] = (char)(chars[0] ^ 0x47);
        chars[23] = (char)(chars[6] ^ 2);
        chars[33] = (char)(chars[27] ^ 0xb);
        chars[41] = (char)(chars[27] ^ 0x1b);
        return chars;
    }

    /**
     * Builds 15 characters from 0x48f9 ^ mask at index 0. c[12] and c[14] are both c[0] ^ 0x42,
     * and c[7] copies c[12].
     */
    private char[] decodeChars15b(int mask) {
        char[] chars = new char[15];
        chars[0] = (char)(0x48f9 ^ mask);
        chars[12] = (char)(chars[0] ^ 0x42);
        chars[2] = (char)(chars[12] ^ 0x53);
        chars[14] = (char)(chars[0] ^ 0x42);
        chars[1] = (char)(chars[12] ^ 0x44);
        chars[8] = (char)(chars[0] ^ 0x11);
        chars[10] = (char)(chars[1] ^ 0x1e);
        chars[9] = (char)(chars[10] ^ 0x13);
        chars[3] = (char)(chars[2] ^ 0x3d);
        chars[5] = (char)(chars[8] ^ 5);
        chars[4] = (char)(chars[14] ^ 0x41);
        chars[6] = (char)(chars[1] ^ 0x17);
        chars[13] = (char)(chars[3] ^ 0x73);
        chars[7] = (char)(chars[12] ^ 0);
        chars[11] = (char)(chars[10] ^ 0x1f);
        return chars;
    }

    /**
     * Two characters: index 1 is 0xffff94fa ^ mask and index 0 is that value XORed with 0x52.
     */
    private char[] decodeChars2(int mask) {
        char[] chars = new char[2];
        chars[1] = (char)(0xffff94fa ^ mask);
        chars[0] = (char)(chars[1] ^ 0x52);
        return chars;
    }

    /**
     * Same shape as decodeChars2, but with the seed constant 0x31d.
     */
    private char[] decodeChars2b(int mask) {
        char[] chars = new char[2];
        chars[1] = (char)(0x31d ^ mask);
        chars[0] = (char)(chars[1] ^ 0x52);
        return chars;
    }

    /**
     * Fills a 20-element array from 0xffffe97e ^ mask at index 4; c[1] copies c[8].
     */
    private char[] decodeChars22(int mask) {
        char[] chars = new char[20];
        chars[4] = (char)(0xffffe97e ^ mask);
        chars[8] = (char)(chars[4] ^ 0x2b);
        chars[9] = (char)(chars[8] ^ 0x17);
        chars[7] = (char)(chars[8] ^ 7);
        chars[19] = (char)(chars[8] ^ 0x57);
        chars[10] = (char)(chars[19] ^ 0x76);
        chars[2] = (char)(chars[10] ^ 0x21);
        chars[15] = (char)(chars[19] ^ 0xc);
        chars[14] = (char)(chars[10] ^ 0x64);
        chars[16] = (char)(chars[8] ^ 0x45);
        chars[12] = (char)(chars[9] ^ 0x14);
        chars[13] = (char)(chars[7] ^ 4);
        chars[18] = (char)(chars[13] ^ 0x57);
        chars[3] = (char)(chars[9] ^ 0x19);
        chars[1] = (char)(chars[8] ^ 0);
        chars[6] = (char)(chars[9] ^ 0x1f);
        chars[0] = (char)(chars[6] ^ 0x1a);
        chars[5] = (char)(chars[3] ^ 0x1e);
        chars[11] = (char)(chars[14] ^ 0x49);
        chars[17] = (char)(chars[16] ^ 0x15);
        return chars;
    }

    /**
     * Builds 21 characters from 0xffff8daa ^ mask at index 7. c[4] and c[19] are both c[6] ^ 0x1f;
     * c[10] and c[20] copy c[3]; and c[13] copies c[7].
     */
    private char[] decodeChars21b(int mask) {
        char[] chars = new char[21];
        chars[7] = (char)(0xffff8daa ^ mask);
        chars[6] = (char)(chars[7] ^ 0x1b);
        chars[15] = (char)(chars[6] ^ 0x17);
        chars[19] = (char)(chars[6] ^ 0x1f);
        chars[2] = (char)(chars[15] ^ 0xd);
        chars[1] = (char)(chars[19] ^ 0x1d);
        chars[4] = (char)(chars[6] ^ 0x1f);
        chars[8] = (char)(chars[15] ^ 0x16);
        chars[16] = (char)(chars[8] ^ 0x2c);
        chars[3] = (char)(chars[4] ^ 8);
        chars[10] = (char)(chars[3] ^ 0);
        chars[12] = (char)(chars[16] ^ 0x2f);
        chars[20] = (char)(chars[3] ^ 0);
        chars[5] = (char)(chars[12] ^ 0x15);
        chars[18] = (char)(chars[20] ^ 0xc);
        chars[13] = (char)(chars[7] ^ 0);
        chars[11] = (char)(chars[7] ^ 0x11);
        chars[17] = (char)(chars[19] ^ 0x19);
        chars[0] = (char)(chars[16] ^ 0x3a);
        chars[14] = (char)(chars[19] ^ 0x1f);
        chars[9] = (char)(chars[6] ^ 0x2d);
        return chars;
    }

    /**
     * Builds 27 characters from 0xffffcd3f ^ mask at index 16. c[3], c[7] and c[20] are all c[24]
     * ^ 0x42.
     */
    private char[] decodeChars27(int mask) {
        char[] chars = new char[27];
        chars[16] = (char)(0xffffcd3f ^ mask);
        chars[14] = (char)(chars[16] ^ 0xf);
        chars[1] = (char)(chars[14] ^ 0xb);
        chars[15] = (char)(chars[16] ^ 0x17);
        chars[4] = (char)(chars[16] ^ 4);
        chars[10] = (char)(chars[14] ^ 0x1a);
        chars[19] = (char)(chars[10] ^ 0x10);
        chars[24] = (char)(chars[19] ^ 6);
        chars[7] = (char)(chars[24] ^ 0x42);
        chars[3] = (char)(chars[24] ^ 0x42);
        chars[8] = (char)(chars[16] ^ 5);
        chars[25] = (char)(chars[14] ^ 0xa);
        chars[17] = (char)(chars[25] ^ 8);
        chars[6] = (char)(chars[3] ^ 0x48);
        chars[20] = (char)(chars[24] ^ 0x42);
        chars[9] = (char)(chars[8] ^ 5);
        chars[12] = (char)(chars[1] ^ 0x45);
        chars[0] = (char)(chars[9] ^ 0xf);
        chars[26] = (char)(chars[16] ^ 0x12);
        chars[21] = (char)(chars[8] ^ 0xa);
        chars[23] = (char)(chars[10] ^ 0x54);
        chars[2] = (char)(chars[12] ^ 0x57);
        chars[5] = (char)(chars[16] ^ 0x11);
        chars[22] = (char)(chars[9] ^ 0xe);
        chars[18] = (char)(chars[9] ^ 8);
        chars[11] = (char)(chars[14] ^ 0xf);
        chars[13] = (char)(chars[1] ^ 0xc);
        return chars;
    }

    /**
     * Two characters: 0x73d8 ^ mask at index 1, and that value XORed with 0x51 at index 0.
     */
    private char[] decodeChars2c(int mask) {
        char[] chars = new char[2];
        chars[1] = (char)(0x73d8 ^ mask);
        chars[0] = (char)(chars[1] ^ 0x51);
        return chars;
    }

    /**
     * Fills a 14-element array from 0xffffc598 ^ mask at index 8; c[11] copies c[10] through an
     * XOR with 0.
     */
    private char[] decodeChars23(int mask) {
        char[] chars = new char[14];
        chars[8] = (char)(0xffffc598 ^ mask);
        chars[10] = (char)(chars[8] ^ 2);
        chars[9] = (char)(chars[10] ^ 0xf);
        chars[3] = (char)(chars[9] ^ 0x3d);
        chars[6] = (char)(chars[9] ^ 0xc);
        chars[12] = (char)(chars[8] ^ 0x44);
        chars[11] = (char)(chars[10] ^ 0);
        chars[4] = (char)(chars[3] ^ 0x3d);
        chars[1] = (char)(chars[6] ^ 1);
        chars[13] = (char)(chars[12] ^ 0x1d);
        chars[5] = (char)(chars[13] ^ 0x50);
        chars[2] = (char)(chars[4] ^ 0x1a);
        chars[7] = (char)(chars[2] ^ 0x53);
        chars[0] = (char)(chars[11] ^ 0x24);
        return chars;
    }
}
