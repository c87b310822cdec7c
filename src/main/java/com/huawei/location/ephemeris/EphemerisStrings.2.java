package com.huawei.location.ephemeris;

import com.google.gson.JsonSyntaxException;
import com.huawei.location.ephemeris.net.EphemerisResponse;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.utils.NavJsonParser;
import com.huawei.riemann.location.bean.eph.BdsEphemeris;
import com.huawei.riemann.location.bean.eph.BdsIon;
import com.huawei.riemann.location.bean.eph.BdsNav;
import com.huawei.riemann.location.bean.eph.BdsTim;
import com.huawei.riemann.location.bean.eph.GalileoEphemeris;
import com.huawei.riemann.location.bean.eph.GalileoNav;
import com.huawei.riemann.location.bean.eph.GalileoTim;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the JSON text fields of an EphemerisResponse into the ephemeris beans for BeiDou and
 * Galileo, and into raw nav arrays for GLONASS and BeiDou. Scaled fields are converted to physical
 * units here, so callers get ready-to-use values.
 */
public class EphemerisStrings {
    private static long cachedOffset;

    /**
     * One parser per instance, shared by the Galileo and BeiDou paths.
     */
    private NavJsonParser navParser = new NavJsonParser();

    /**
     * Never throws a JSONException and never returns null from the parse path. Malformed text or a
     * missing key is logged and yields an empty array, so callers can loop over the result without
     * a check.
     */
    private JSONArray getGloNavArray(EphemerisResponse response) {
        JSONArray glonassNavArray;
        try {
            JSONObject glonassObj = new JSONObject(response.getGloNav());
            // Each entry is XORed from an entry set on an earlier line, so these assignments must
            // stay in this order. Moving one above its source reads an unset zero char and builds
            // a different key.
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
            // getJSONArray throws when the key is absent or not an array. That lands in the catch
            // below, which turns it into an empty result.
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
            // The logged text is a fixed prefix followed by the exception's own message.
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
            // An empty array stands for "no GLONASS data", which callers cannot tell apart from a
            // real empty list.
            glonassNavArray = new JSONArray();
        }
        return glonassNavArray;
    }

    /**
     * Same contract as getGloNavArray, applied to the BeiDou nav text. A bad or missing field
     * gives an empty array after an error log, never an exception.
     */
    private JSONArray getBdsNavArray(EphemerisResponse response) {
        JSONArray bdsNavArray;
        try {
            JSONObject bdsNavObj = new JSONObject(response.getBdsNav());
            char[] bdsNavsKey = new char[7];
            // Order matters as above: every later entry depends on one already assigned.
            bdsNavsKey[1] = (char) (0xffffe34b ^ 0xffffe33b);
            bdsNavsKey[5] = (char) (bdsNavsKey[1] ^ 3);
            bdsNavsKey[0] = (char) (bdsNavsKey[1] ^ 0x15);
            bdsNavsKey[4] = (char) (bdsNavsKey[1] ^ 0x19);
            bdsNavsKey[6] = (char) (bdsNavsKey[0] ^ 0x11);
            bdsNavsKey[2] = (char) (bdsNavsKey[4] ^ 1);
            bdsNavsKey[3] = (char) (bdsNavsKey[6] ^ 0x38);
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
            bdsNavArray = new JSONArray();
        }
        return bdsNavArray;
    }

    /**
     * Unlike the two array getters, this method lets JSON errors propagate. A missing "navs"-style
     * array or unparseable text aborts the whole Galileo result. Absent scalar fields fall back to
     * 0 instead.
     */
    private GalileoEphemeris parseGalileoEphemeris(EphemerisResponse ephemerisResponse) throws JSONException, JsonSyntaxException {

        JSONObject galileoTimObj = new JSONObject(ephemerisResponse.getGalTim());
        char[] galA0Key = new char[2];
        galA0Key[1] = (char) (0x6a9c ^ 0x6aac);
        galA0Key[0] = (char) (galA0Key[1] ^ 0x51);
        char[] galA1Key = new char[2];
        galA1Key[1] = (char) (0xffffb735 ^ 0xffffb704);
        galA1Key[0] = (char) (galA1Key[1] ^ 0x50);
        // Raw integers are scaled by powers of two: A0 by 2^-35 and A1 by 2^-51. For example, a
        // raw A0 of 34359738368 becomes 1.0, and a missing field stays 0.0.
        GalileoTim.Builder galTim = GalileoTim.Builder.aGalileoTim()
                .withA0(galileoTimObj.optDouble(new String(galA0Key).intern(), 0.0) / 3.4359738368E10)
                .withA1(galileoTimObj.optDouble(new String(galA1Key).intern(), 0.0) / 2.251799813685248E15);
        char[] galT0Key = new char[2];
        galT0Key[0] = (char) (0x6a6d ^ 0x6a19);
        galT0Key[1] = (char) (galT0Key[0] ^ 0x44);
        //Galileo时间
        GalileoTim galileoTim = galTim.withT0(galileoTimObj.optLong(new String(galT0Key).intern(), 0L)).build();

        JSONObject galNavObj = new JSONObject(ephemerisResponse.getGalNav());
        char[] galNavsKey = new char[7];
        galNavsKey[2] = (char) (0x6ac ^ 0x6c4);
        galNavsKey[1] = (char) (galNavsKey[2] ^ 0x18);
        galNavsKey[5] = (char) (galNavsKey[2] ^ 0x1b);
        galNavsKey[3] = (char) (galNavsKey[1] ^ 0x3c);
        galNavsKey[6] = (char) (galNavsKey[2] ^ 0x1c);
        galNavsKey[0] = (char) (galNavsKey[1] ^ 0x15);
        galNavsKey[4] = (char) (galNavsKey[6] ^ 0x1d);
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
        // The count is appended to a fixed prefix. An empty nav array logs 0 and is still returned
        // as a valid ephemeris.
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
        // Satellite count and indicator below come from the nav object, not from the tim object,
        // and each defaults to 0.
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
        int indicator = galNavObj.optInt(new String(galNonBroadcastIndKey).intern(), 0);
        // All four parts are set before build(). The tim part is always non-null here because any
        // parse failure above would already have thrown.
        return GalileoEphemeris.Builder.aGalileoEphemeris()
                .withSatNumber(satellite)
                .withNonBroadcastInd(indicator)
                .withGalileoNavs(gals)
                .withGalileoTim(galileoTim)
                .build();


    }


    /**
     * Three separate JSON texts are parsed up front. Any one being malformed throws before any
     * bean is built.
     */
    private BdsEphemeris parseBdsEphemeris(EphemerisResponse ephemerisResponse) throws JSONException {

        JSONObject bdsNavObj = new JSONObject(ephemerisResponse.getBdsNav());
        JSONObject beiDouIonObj = new JSONObject(ephemerisResponse.getBdsIon());
        JSONObject beiDouTimeObj = new JSONObject(ephemerisResponse.getBdsTim());

        // A missing nav array throws a JSONException, which is passed on to the caller.
        BdsNav[] bdsNavArray = navParser.parseBdsNavs(bdsNavObj.getJSONArray(new String(bdsNavsKeyChars(1721969683 - 444467685 - 123)).intern()));
        //北斗电离层
        JSONArray beidouIonArray = beiDouIonObj.getJSONArray(new String(bdsIonsKeyChars(146776136 - 31277887 - 3)).intern());
        // One BdsIon per element of the array, in array order. An empty array yields a zero-length
        // BdsIon[], not null.
        ArrayList<BdsIon> bdsIonList = new ArrayList<>();
        for (int i = 0; i < beidouIonArray.length(); i++) {
            JSONObject beidouIonItemObj = beidouIonArray.optJSONObject(i);
            // Alpha terms are divided by powers of two: A0 by 2^30, A1 by 2^27, and A2 and A3 by
            // 2^24. Beta terms are multiplied: B0 by 2^11, B1 by 2^14, and B2 and B3 by 2^16. For
            // example, a raw B1 of 3 becomes 49152. Svid is shifted by one, so a raw 0 or an
            // absent svid becomes 1. Toe is multiplied by 8. The int multiplications are done in
            // int, so a raw value large enough to exceed the int range wraps.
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
        // Sized from the list so toArray fills this array in place rather than allocating a new
        // one.
        BdsIon[] bdsIonArray = new BdsIon[bdsIonList.size()];
        bdsIonList.toArray(bdsIonArray);
        //北斗时间对象
        JSONArray beidouTimeArray = beiDouTimeObj.getJSONArray(new String(bdsTimsKeyChars((0xecae950 ^ 0x6c1a4350) + 114)).intern());
        ArrayList<BdsTim> bdsTimList = new ArrayList<>();
        for (int i = 0; i < beidouTimeArray.length(); i++) {
            JSONObject beidouTimeItemObj = beidouTimeArray.optJSONObject(i);
            // A0 is scaled by 2^-35 and A1 by 2^-51. A2 is divided by 2^60 and then by 256, which
            // is 2^-68 in total: a raw A2 of 2^68 gives 1.0. WeekSecond is multiplied by 16, so a
            // raw 100 becomes 1600. DeltaT, GnssToId and WeekNumber pass through unscaled. Every
            // absent field becomes 0.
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
        // As with the ion list, an empty source array gives an empty BdsTim[] rather than null.
        BdsTim[] bdsTimArray = new BdsTim[bdsTimList.size()];
        bdsTimList.toArray(bdsTimArray);
        // Only the nav count is logged. The ion and tim counts are not.
        String navCountMessage = new String(bdsNavCountMessageChars(1302687315 - 599874383 - 50)).intern() + bdsNavArray.length;
        LogLocation.info(new String(bdsLogTagChars(32285264 + 276525566 + 106)).intern(), navCountMessage);
        // Satellite count and indicator are read from the nav object and default to 0 when absent.
        int satellite = bdsNavObj.optInt(new String(satNumberKeyChars(580976327 - -157366353 - 51)).intern(), 0);
        int indicator = bdsNavObj.optInt(new String(nonBroadcastIndKeyChars(1409242331 - 1266642840 - 108)).intern(), 0);
        return BdsEphemeris.Builder.aBdsEphemeris()
                .withSatNumber(satellite)
                .withNonBroadcastInd(indicator)
                .withBdsNavs(bdsNavArray)
                .withBdsIons(bdsIonArray)
                .withBdsTims(bdsTimArray)
                .build();
    }

}
