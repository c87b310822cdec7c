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

// Turns the Galileo, GLONASS and GPS navigation responses into ephemeris objects.
public class EphemerisStrings {

    private static long lastUpdateTime;

    private static boolean isInit;

    private static long diffObservationTime;

    /**
     * One parser instance is shared by the GLONASS and GPS builders below.
     */
    private NavParser decoder = new NavParser();

    /**
     * Never returns null. If the response text is not valid JSON or lacks the expected array, the
     * error is logged and an empty array is returned. Only JSONException is caught; any other
     * exception reaches the caller.
     */
    private JSONArray parseGalNav(EphemerisResponse resp) {
        JSONArray galNav;
        try {
            JSONObject jsonNavirc = new JSONObject(resp.getGalNav());
            // The lookup key is rebuilt from XOR steps on every call. Each slot is derived from
            // one set earlier, so reordering these assignments changes the key.
            char[] cArr = new char[7];
            cArr[2] = (char) (0x2546 ^ 0x252e);
            cArr[5] = (char) (cArr[2] ^ 0x1b);
            cArr[1] = (char) (cArr[5] ^ 3);
            cArr[4] = (char) (cArr[1] ^ 0x19);
            cArr[6] = (char) (cArr[1] ^ 4);
            cArr[3] = (char) (cArr[5] ^ 0x3f);
            cArr[0] = (char) (cArr[2] ^ 0xd);
            // getJSONArray throws when the key is absent or not an array, which sends control to
            // the catch block below.
            galNav = jsonNavirc.getJSONArray(new String(cArr).intern());
        } catch (JSONException exception) {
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
            // The exception text is appended after the assembled prefix. A null message is
            // appended as the text "null".
            String message = exception.getMessage();
            StringBuilder append = new StringBuilder().append(method);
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
            // An empty array lets callers iterate the result without a null check.
            galNav = new JSONArray();
        }
        return galNav;
    }

    /**
     * Builds the time part first and the navigation part second. Any JSONException from parsing
     * either part propagates, so no partly built ephemeris is ever returned. Missing numeric time
     * fields default to 0 rather than failing.
     */
    private GlonassEphemeris buildGlonassEphemeris(EphemerisResponse ephemerisContext) throws JSONException, JsonSyntaxException {
        JSONObject timJson = new JSONObject(ephemerisContext.getGloTim());
        GlonassTim.Builder timBuilder = GlonassTim.Builder.aGlonassTim();
        char[] cArr = new char[2];
        cArr[0] = (char) (0xffff8aeb ^ 0xffff8a8a);
        cArr[1] = (char) (cArr[0] ^ 0x51);
        // Raw fixed-point counts become scaled values by dividing by powers of two. Here the
        // divisor is 2^35, so a raw 68719476736 becomes 2.0.
        GlonassTim.Builder timBuilder1 = timBuilder.withA0(timJson.optDouble(new String(cArr).intern(), 0.0d) / 3.4359738368E10);
        char[] cArr1 = new char[2];
        cArr1[1] = (char) (0x7e4a ^ 0x7e7b);
        cArr1[0] = (char) (cArr1[1] ^ 0x50);
        // The divisor is 2^51.
        GlonassTim.Builder timBuilder2 = timBuilder1.withA1(timJson.optDouble(new String(cArr1).intern(), 0.0d)
                / 2.251799813685248E15);
        char[] cArr2 = new char[2];
        cArr2[0] = (char) (0xffffa673 ^ 0xffffa612);
        cArr2[1] = (char) (cArr2[0] ^ 0x53);
        // The divisor is 2^60 followed by 256, so 2^68 in total. A raw value of 2^68 yields 1.0.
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
        // The raw count is multiplied by 16 in int arithmetic. A raw 3600 gives 57600. Raw values
        // above 134217727 wrap around.
        GlonassTim glonassTim = timBuilder5.withWeekSecond(timJson.optInt(new String(cArr5).intern(), 0) * 16).build();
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
        // Unlike the optional fields, this array is required: a missing key throws out of the
        // method.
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
        // The logged message is the assembled prefix followed by the number of parsed navigation
        // records.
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
        // The satellite count is read separately from the JSON. It is not checked against
        // glonassNavs.length, and it defaults to 0 when absent.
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
        // Defaults to 0 when the key is missing.
        int nonBroadcastInd = navJson.optInt(new String(cArr10).intern(), 0);
        return GlonassEphemeris.Builder.aGlonassEphemeris()
                .withSatNumber(satNumber)
                .withNonBroadcastInd(nonBroadcastInd)
                .withGlonassNavs(glonassNavs)
                .withGlonassTim(glonassTim).build();
    }

    /**
     * Same structure as the GLONASS builder: the ionosphere block is built first, then the
     * navigation block. JSONException from either part propagates to the caller.
     */
    private GpsEphemeris buildGpsEphemeris(EphemerisResponse ephemerisContext) throws JSONException, JsonSyntaxException {
        JSONObject jSONObject = new JSONObject(ephemerisContext.getGpsIon());
        GpsIon.Builder ionBuilder = GpsIon.Builder.aGpsIon();
        char[] cArr = new char[2];
        cArr[0] = (char) (0xffffca8d ^ 0xffffcaec);
        cArr[1] = (char) (cArr[0] ^ 0x51);
        // The A coefficients are divided by powers of two: 2^30 here, 2^27 for A1, and 2^24 for A2
        // and A3. A raw 3 becomes about 2.79e-9.
        GpsIon.Builder ionBuilder1 = ionBuilder.withA0(jSONObject.optDouble(new String(cArr).intern(), 0.0d) / 1.073741824E09);
        char[] cArr1 = new char[2];
        cArr1[1] = (char) (0x19b3 ^ 0x1982);
        cArr1[0] = (char) (cArr1[1] ^ 0x50);
        GpsIon.Builder ionBuilder2 = ionBuilder1.withA1(jSONObject.optDouble(new String(cArr1).intern(), 0.0d) / 1.34217728E08);
        char[] cArr2 = new char[2];
        cArr2[1] = (char) (0xfffff420 ^ 0xfffff412);
        cArr2[0] = (char) (cArr2[1] ^ 0x53);
        GpsIon.Builder ionBuilder3 = ionBuilder2.withA2(jSONObject.optDouble(new String(cArr2).intern(), 0.0d) / 1.6777216E07);
        char[] cArr3 = new char[2];
        cArr3[1] = (char) (0xffff943e ^ 0xffff940d);
        cArr3[0] = (char) (cArr3[1] ^ 0x52);
        GpsIon.Builder ionBuilder4 = ionBuilder3.withA3(jSONObject.optDouble(new String(cArr3).intern(), 0.0d) / 1.6777216E07);
        char[] cArr4 = new char[2];
        cArr4[1] = (char) (0x4ec1 ^ 0x4ef1);
        cArr4[0] = (char) (cArr4[1] ^ 0x52);
        // The B coefficients are multiplied instead: 2^11 here, 2^14 for B1, and 2^16 for B2 and
        // B3. A raw 5 gives 10240. These products use int arithmetic, so large raw values wrap.
        GpsIon.Builder ionBuilder5 = ionBuilder4.withB0(jSONObject.optInt(new String(cArr4).intern(), 0) * 2048);
        char[] cArr5 = new char[2];
        cArr5[1] = (char) (0xffff80be ^ 0xffff808f);
        cArr5[0] = (char) (cArr5[1] ^ 0x53);
        GpsIon.Builder ionBuilder6 = ionBuilder5.withB1(jSONObject.optInt(new String(cArr5).intern(), 0) * 16384);
        char[] cArr6 = new char[2];
        cArr6[1] = (char) (0xffff8994 ^ 0xffff89a6);
        cArr6[0] = (char) (cArr6[1] ^ 0x50);
        // With a factor of 65536, any raw value above 32767 or below -32768 overflows int.
        GpsIon.Builder ionBuilder7 = ionBuilder6.withB2(jSONObject.optInt(new String(cArr6).intern(), 0) * 65536);
        char[] cArr7 = new char[2];
        cArr7[0] = (char) (0xffffe003 ^ 0xffffe061);
        cArr7[1] = (char) (cArr7[0] ^ 0x51);
        GpsIon.Builder ionBuilder8 = ionBuilder7.withB3(jSONObject.optInt(new String(cArr7).intern(), 0) * 65536);
        char[] cArr8 = new char[5];
        cArr8[1] = (char) (0xffff81c5 ^ 0xffff81a4);
        cArr8[0] = (char) (cArr8[1] ^ 0x17);
        cArr8[4] = (char) (cArr8[1] ^ 5);
        cArr8[3] = (char) (cArr8[1] ^ 8);
        cArr8[2] = (char) (cArr8[1] ^ 0xd);
        // optBoolean returns false when the key is missing or its value cannot be read as a
        // boolean, so the ionosphere block is then marked not valid.
        GpsIon build = ionBuilder8.withValid(jSONObject.optBoolean(new String(cArr8).intern())).build();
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
        // This array is required: a missing key throws JSONException out of the method.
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
        // The logged message is the assembled prefix plus the count of parsed GPS navigation
        // records.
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
        // Defaults to 0 when absent. It is taken as given, not derived from parseGpsNavs.length.
        int satNumber = navJson.optInt(new String(cArr12).intern(), 0);
        return GpsEphemeris.Builder.aGpsEphemeris()
                .withSatNumber(satNumber)
                .withGpsNavs(parseGpsNavs)
                .withGpsIon(build)
                .build();
    }

}
