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

public class EphemerisStringDecoder {
    private static long lastSyncNanos = 0;
    private static boolean requesting = false;
    private static long lastRequestNanos;
    private EphemerisParser helper = new EphemerisParser();

    /**
     * This method never throws. Any JSONException from parsing the BDS nav text or reading the
     * array is passed with its message to LogLocation.c and turned into an empty JSONArray. An
     * empty result therefore means either no entries or unparseable input.
     */
    private JSONArray getBdsNavArray(EphemerisResponse ephemerisResponse) {
        try {
            JSONObject bdsNav = new JSONObject(ephemerisResponse.getBdsNav());
            char[] keyChars = new char[7];
            keyChars[1] = (char) (0xeab ^ 0xedb);
            keyChars[0] = (char) (keyChars[1] ^ 0x15);
            keyChars[2] = (char) (keyChars[0] ^ 0xd);
            keyChars[4] = (char) (keyChars[0] ^ 0xc);
            keyChars[5] = (char) (keyChars[1] ^ 3);
            keyChars[3] = (char) (keyChars[0] ^ 0x29);
            keyChars[6] = (char) (keyChars[0] ^ 0x11);
            return bdsNav.getJSONArray(new String(keyChars).intern());
        } catch (JSONException e) {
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
            return new JSONArray();
        }
    }

    /**
     * Builds the Galileo part from two JSON texts in the response. The time block is read first,
     * then the nav array, satellite count and non-broadcast indicator. Missing numeric fields
     * default to 0, while a missing nav array throws.
     */
    private GalileoEphemeris buildGalileoEphemeris(EphemerisResponse resp) throws JSONException, JsonSyntaxException {
        JSONObject galTim = new JSONObject(resp.getGalTim());
        GalileoTim.Builder timBuilder = GalileoTim.Builder.aGalileoTim();
        // raw values are scaled fixed-point integers
        char[] timChars = new char[2];
        timChars[1] = (char) (0xffff97f9 ^ 0xffff97c9);
        timChars[0] = (char) (timChars[1] ^ 0x51);
        // The divisor is 2^35 (34359738368), so a raw 34359738368 gives 1.0 and a raw 2^34 gives
        // 0.5. A missing or non-numeric field falls back to 0.0 and stays 0.0.
        GalileoTim.Builder timBuilder1 = timBuilder.withA0(galTim.optDouble(new String(timChars).intern(), 0.0) / 3.4359738368E10);
        char[] timChars1 = new char[2];
        timChars1[0] = (char) (0xffffeb5e ^ 0xffffeb3f);
        timChars1[1] = (char) (timChars1[0] ^ 0x50);
        // The divisor is 2^51, so a raw 2^50 gives 0.5 and a raw 2^51 gives 1.0. A missing key
        // yields 0.0.
        GalileoTim.Builder timBuilder2 = timBuilder1.withA1(galTim.optDouble(new String(timChars1).intern(), 0.0)
                / 2.251799813685248E15);
        char[] timChars2 = new char[2];
        timChars2[0] = (char) (0x3a53 ^ 0x3a27);
        timChars2[1] = (char) (timChars2[0] ^ 0x44);
        // T0 is taken unscaled as a long. A missing key yields 0.
        GalileoTim parseGalTim = timBuilder2.withT0(galTim.optLong(new String(timChars2).intern(), 0L)).build();
        JSONObject galNav = new JSONObject(resp.getGalNav());
        EphemerisParser ephemerisParser = this.helper;
        char[] navChars = new char[7];
        navChars[5] = (char) (0xfffffbb2 ^ 0xfffffbc1);
        navChars[3] = (char) (navChars[5] ^ 0x3f);
        navChars[2] = (char) (navChars[5] ^ 0x1b);
        navChars[1] = (char) (navChars[2] ^ 0x18);
        navChars[4] = (char) (navChars[3] ^ 0x25);
        navChars[6] = (char) (navChars[1] ^ 4);
        navChars[0] = (char) (navChars[3] ^ 0x29);
        // getJSONArray throws JSONException when the key is absent or not an array, unlike the opt
        // reads above, which default to zero. The exception leaves this method and is handled in
        // buildEphemeris, and the GalileoTim already built is discarded.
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
        // The text passed on carries the count of parsed nav entries, which can be 0 when the
        // array is empty.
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
        // A missing or non-numeric satellite count becomes 0 rather than an error.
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
        return GalileoEphemeris.Builder.aGalileoEphemeris().withSatNumber(optInt).withNonBroadcastInd(galNav.optInt(new String(chars3).intern(), 0)).withGalileoNavs(parseGalileoNavs).withGalileoTim(parseGalTim).build();
    }

    /**
     * Same shape as buildGalileoEphemeris. The time block adds an A2 term, a GNSS time id, a week
     * number and a week second, and the same failure rules apply.
     */
    private GlonassEphemeris buildGlonassEphemeris(EphemerisResponse resp) throws JSONException, JsonSyntaxException {
        JSONObject gloTim = new JSONObject(resp.getGloTim());
        GlonassTim.Builder timBuilder = GlonassTim.Builder.aGlonassTim();
        // raw values are scaled fixed-point integers
        char[] timChars = new char[2];
        timChars[1] = (char) (0x4a86 ^ 0x4ab6);
        timChars[0] = (char) (timChars[1] ^ 0x51);
        // Same 2^35 divisor as the A0 scaling in buildGalileoEphemeris. A raw 2^34 gives 0.5.
        GlonassTim.Builder timBuilder1 = timBuilder.withA0(gloTim.optDouble(new String(timChars).intern(), 0.0) / 3.4359738368E10);
        char[] timChars1 = new char[2];
        timChars1[1] = (char) (0xffffdffa ^ 0xffffdfcb);
        timChars1[0] = (char) (timChars1[1] ^ 0x50);
        // Same 2^51 divisor as the A1 scaling in buildGalileoEphemeris.
        GlonassTim.Builder timBuilder2 = timBuilder1.withA1(gloTim.optDouble(new String(timChars1).intern(), 0.0)
                / 2.251799813685248E15);
        char[] timChars2 = new char[2];
        timChars2[1] = (char) (0xffffc7b3 ^ 0xffffc781);
        timChars2[0] = (char) (timChars2[1] ^ 0x53);
        // Dividing by 2^60 and then by 256 is one division by 2^68. A raw 2^67 gives 0.5, and a
        // missing key gives 0.0.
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
        // optInt returns 0 when the key is missing or not convertible, so no exception comes from
        // this read.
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
        // The week second is multiplied by 16 in int arithmetic, so a raw 100 becomes 1600. A raw
        // value above 134217727 (Integer.MAX_VALUE / 16) wraps around instead of failing. A
        // missing key gives 0.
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
        // As with Galileo, a missing or non-array nav entry throws JSONException out to
        // buildEphemeris. The GlonassTim built above is then discarded.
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
        // A missing or non-numeric satellite count becomes 0 rather than an error.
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
        return GlonassEphemeris.Builder.aGlonassEphemeris().withSatNumber(optInt).withNonBroadcastInd(gloNav.optInt(new String(chars3).intern(), 0)).withGlonassNavs(parseGlonassNavs).withGlonassTim(parseGloTim).build();
    }

    /**
     * Returns null for a null response and for any JSONException or JsonSyntaxException raised
     * while building. Callers must treat null as no ephemeris available.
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
        String tag = new String(tagChars).intern();
        if (ephemerisResponse == null) {
            return null;
        }
        try {
            // helper is not final, so it is recreated here if it was cleared. Both build methods
            // read this.helper after this point.
            if (helper == null) {
                helper = new EphemerisParser();
            }
            // The four constellations are parsed left to right in one chain. The first
            // JSONException or JsonSyntaxException abandons the rest, so the caller gets either a
            // complete Ephemeris or null, never a partial one.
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
}
