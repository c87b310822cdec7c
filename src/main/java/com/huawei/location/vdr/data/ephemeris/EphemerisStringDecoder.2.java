package com.huawei.location.vdr.data.ephemeris;

import com.google.gson.JsonSyntaxException;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.vdr.data.ephemeris.net.EphemerisResponse;
import com.huawei.riemann.gnsslocation.core.bean.eph.BdsEphemeris;
import com.huawei.riemann.gnsslocation.core.bean.eph.BdsIon;
import com.huawei.riemann.gnsslocation.core.bean.eph.BdsNav;
import com.huawei.riemann.gnsslocation.core.bean.eph.BdsTim;
import com.huawei.riemann.gnsslocation.core.bean.eph.GpsEphemeris;
import com.huawei.riemann.gnsslocation.core.bean.eph.GpsIon;
import com.huawei.riemann.gnsslocation.core.bean.eph.GpsNav;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the JSON held by an {@link EphemerisResponse} into GNSS ephemeris beans.
 */
public class EphemerisStringDecoder {

    /**
     * Static, so the value is shared by every decoder instance in the process.
     */
    private static long lastFetchTime = 0;

    /**
     * One parser per decoder, reused for both the GPS and BeiDou navigation arrays.
     */
    private EphemerisParser helper = new EphemerisParser();

    /**
     * Reads the GPS navigation array from the response. Any JSONException, whether from malformed
     * text or a missing key, is logged and turns into an empty array, so callers never see the
     * exception.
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
            // The exception message is appended, so the log line carries the parser's own reason
            // for failing.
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
            // This fresh empty array is returned only on failure. The success path returns the
            // parsed array directly.
            return navArray;
        }
    }

    /**
     * Builds the GPS ephemeris from the ionosphere and navigation JSON. Unlike the array readers,
     * this method lets JSONException escape when either string is not valid JSON or the navigation
     * array key is missing. Absent scalar fields fall back to defaults instead.
     */
    private GpsEphemeris parseGpsEphemeris(EphemerisResponse response) throws JSONException, JsonSyntaxException {
        JSONObject ionJson = new JSONObject(response.getGpsIon());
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
        // Raw ionosphere integers are scaled to physical units here: the a terms are divided by
        // 2^30, 2^27, 2^24 and 2^24, the b terms multiplied by 2^11, 2^14, 2^16 and 2^16. For
        // example, a raw a0 of 536870912 becomes 0.5 and a raw b0 of 3 becomes 6144. A missing key
        // gives 0 for that term.
        GpsIon.Builder ionBuilder = GpsIon.Builder.aGpsIon()
                .withA0(ionJson.optDouble(new String(a0KeyChars).intern(), 0.0d) / 1.073741824E9d)
                .withA1(ionJson.optDouble(new String(a1KeyChars).intern(), 0.0d) / 1.34217728E8d)
                .withA2(ionJson.optDouble(new String(a2KeyChars).intern(), 0.0d) / 1.6777216E7d)
                .withA3(ionJson.optDouble(new String(a3KeyChars).intern(), 0.0d) / 1.6777216E7d)
                .withB0(ionJson.optInt(new String(b0KeyChars).intern(), 0) * 2048);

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
        // The b products are int arithmetic, so b2 and b3 raw values must stay within ±32767 or
        // the result wraps. For example, 32768 * 65536 overflows. The valid flag is false when its
        // key is absent.
        GpsIon gpsIon = ionBuilder.withB1(ionJson.optInt(new String(b1KeyChars).intern(), 0) * 16384)
                .withB2(ionJson.optInt(new String(b2KeyChars).intern(), 0) * 65536)
                .withB3(ionJson.optInt(new String(b3KeyChars).intern(), 0) * 65536)
                .withValid(ionJson.optBoolean(new String(validKeyChars).intern()))
                .build();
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
        // The parser turns the navigation array into beans. Its length is logged below as a count,
        // not checked against the satellite number.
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
        // The count is appended to a fixed prefix. An empty array logs 0.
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
        // The satellite number is read independently of the parsed navigation entries and is 0
        // when absent.
        return GpsEphemeris.Builder.aGpsEphemeris()
                .withSatNumber(navJson.optInt(new String(satNumberKeyChars).intern(), 0))
                .withGpsNavs(gpsNavs)
                .withGpsIon(gpsIon)
                .build();
    }

    /**
     * Builds the BeiDou ephemeris from three JSON strings. All three are parsed before any array
     * is read, so one malformed string fails the whole call with JSONException and nothing partial
     * is returned.
     */
    private BdsEphemeris parseBdsEphemeris(EphemerisResponse response) throws JSONException {
        JSONObject navJson = new JSONObject(response.getBdsNav());
        JSONObject ionJson = new JSONObject(response.getBdsIon());
        JSONObject timJson = new JSONObject(response.getBdsTim());
        EphemerisParser ephemerisParser = this.helper;
        // getJSONArray throws when the key is missing or not an array. That aborts the method; it
        // does not yield an empty result.
        char[] navArrayKeyChars = bdsNavArrayKeyChars(1043857136 + 428642984 - 89);
        BdsNav[] bdsNavs = ephemerisParser.parseBdsNavs(navJson.getJSONArray(new String(navArrayKeyChars).intern()));
        char[] ionArrayKeyChars = bdsIonArrayKeyChars(339205269 - 316460726 - 69);
        JSONArray ionArray = ionJson.getJSONArray(new String(ionArrayKeyChars).intern());
        ArrayList<BdsIon> ionList = new ArrayList<>();
        int ionIndex = 0;
        String a2Key;
        String a1Key;
        String a0Key;
        // The coefficient keys are rebuilt on every pass; the last ones are reused for the time parameters below.
        while (true) {
            int length = ionArray.length();
            a2Key = new String(coefficientA2KeyChars(-45 - 1988650794 ^ 0xc20b1e3c)).intern();
            a1Key = new String(coefficientA1KeyChars(-128 - 1507495783 ^ 0x8a669156)).intern();
            a0Key = new String(coefficientA0KeyChars((0x506f62c ^ 0x40383fd8) - 116)).intern();
            // The three keys are assigned before this exit test, so they are set even when the
            // ionosphere array is empty and the loop body never runs. The time loop below depends
            // on that.
            if (ionIndex >= length) {
                break;
            }
            // optJSONObject returns null for an element that is not an object, and the optDouble
            // calls below then throw NullPointerException. Every element must be a JSON object.
            JSONObject ionItem = ionArray.optJSONObject(ionIndex);
            String a3Key = new String(ionA3KeyChars(577757624 - 536830916 - 19)).intern();
            String b0Key = new String(ionB0KeyChars(1328272194 - 1197540653 - 72)).intern();
            String b1Key = new String(ionB1KeyChars(402500388 - -24074312 - 34)).intern();
            String b2Key = new String(ionB2KeyChars(1644730557 - -446738249 - 120)).intern();
            String b3Key = new String(ionB3KeyChars(1822717146 - 1404130379 - 50)).intern();
            String svidKey = new String(svidKeyChars(365306569 + 1597793798 - 54)).intern();
            String toeKey = new String(toeKeyChars(77 - 2122394787 ^ 0xeb3f3811)).intern();
            // These are the same scale factors as the GPS ionosphere, applied to each element. The
            // svid is stored one higher than the raw value, so a raw 0 becomes 1. A missing svid
            // therefore also yields 1, not 0. toe is in units of 8, so a raw 450 becomes 3600.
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
        // toArray fills the pre-sized array in list order, so the ionosphere entries keep the
        // order of the JSON array.
        BdsIon[] bdsIons = new BdsIon[ionList.size()];
        ionList.toArray(bdsIons);
        char[] timArrayKeyChars = bdsTimArrayKeyChars((0x5f9801ce ^ 0x16bc27e0) - 21);
        JSONArray timArray = timJson.getJSONArray(new String(timArrayKeyChars).intern());
        ArrayList<BdsTim> timList = new ArrayList<>();
        // Elements are read in JSON order, and each must be an object for the same reason as in
        // the ionosphere loop.
        for (int timIndex = 0; timIndex < timArray.length(); timIndex++) {
            JSONObject timItem = timArray.optJSONObject(timIndex);
            String deltaTKey = new String(deltaTKeyChars(1679801202 - -297757004 + 46)).intern();
            String gnssToIdKey = new String(gnssToIdKeyChars(766160096 - 303065729 - 84)).intern();
            String weekNumberKey = new String(weekNumberKeyChars(1613415723 - 355181664 + 57)).intern();
            String weekSecondKey = new String(weekSecondKeyChars(1076521969 + 535653254 - 72)).intern();
            // The time coefficients use different scales from the ionosphere: a0 is divided by
            // 2^35, a1 by 2^51 and a2 by 2^60 then 256, which is 2^68 in total. The week second is
            // in units of 16, so a raw 37800 becomes 604800. Integer fields without a key default
            // to 0.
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
        // The logged count is the number of navigation entries, not ionosphere or time entries.
        String message = new String(messageChars).intern() + bdsNavs.length;
        char[] tagChars = bdsLogTagChars(446432513 - -1624389368 + 91);
        LogLocation.info(new String(tagChars).intern(), message);
        char[] satNumberKeyChars = satNumberKeyChars(-1 - 1809157586 ^ 0x8d37642c);
        // Both counters default to 0 when their keys are absent. They are taken as given and are
        // not compared with the array lengths.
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
     * Reads the Galileo navigation array with the same fallback as the GPS reader: a parse failure
     * is logged and an empty array is returned.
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
     * Reads the GLONASS navigation array. The fallback is the same: on JSONException it logs and
     * returns an empty array, so a missing key looks the same to callers as an empty list.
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
}
