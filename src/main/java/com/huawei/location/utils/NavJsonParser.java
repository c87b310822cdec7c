/*
 * Converts JSON arrays of navigation records into arrays of GLONASS, GPS, Galileo and BeiDou
 * navigation beans, with one public parse method per bean type. Each parse method walks its array
 * in index order and sends every element through a builder, reading one field at a time. Raw
 * integer counts are rescaled by powers of two, by pi, or by fixed factors before they reach the
 * builder. Field names are never written as literals: before each lookup, a private helper fills a
 * char array from an int seed computed at the call site, and that array becomes the key. The class
 * has no fields, so calls don't affect one another and can come in any order.
 */
package com.huawei.location.utils;

import com.huawei.riemann.location.bean.eph.BdsNav;
import com.huawei.riemann.location.bean.eph.GalileoNav;
import com.huawei.riemann.location.bean.eph.GlonassNav;
import com.huawei.riemann.location.bean.eph.GpsNav;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields. Every method depends only on its argument and on local values.
 */
public class NavJsonParser {
    public NavJsonParser() {
    }

    /**
     * Returns one bean per element of array, in the same order, and an empty array gives a
     * zero-length result. array must not be null, and each element must be a JSON object, because
     * optJSONObject returns null for anything else. A missing or unparsable field falls back to 0,
     * so a scaled field ends up 0.0 and svid ends up 1.
     */
    public GlonassNav[] parseGlonassNavs(JSONArray array) {
        // Collects the built beans in array order, and the list is copied into a typed array once
        // the loop ends.
        List<GlonassNav> glonassNavs = new ArrayList();

        for(int i = 0; i < array.length(); ++i) {
            JSONObject jsonObj = array.optJSONObject(i);
            // The with-calls are chained by assigning each returned builder back to builder, so
            // the next call always goes to the object the previous call returned.
            com.huawei.riemann.location.bean.eph.GlonassNav.Builder builder = GlonassNav.Builder.aGlonassNav();
            // Raw broadcast values are scaled to physical units.
            char[] keyChars = glonassDeltaTauKey(632760402 - 261874214 - 113);
            // The key string is rebuilt and interned again for every element. Interning doesn't
            // change the lookup, because JSONObject matches keys by content. Dividing by 2^30
            // turns raw 1073741824 into 1.0 and raw -536870912 into -0.5.
            builder = builder.withDeltaTau(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 30.0D));
            // Each seed is int arithmetic on constants. The helper keeps only the low 16 bits of
            // seed XOR its own constant, so changing either number changes the key. A wrong key
            // raises no error: the lookup just returns the default 0.
            keyChars = glonassEnKey(877526139 - 276464982 - 116);
            // Stored as read, with no scaling. A missing key gives 0.
            builder = builder.withEn(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = glonassGammaKey((0x62f6fc50 ^ 0x251d884f) + 2);
            // Scaled by 2^-40, so raw 1099511627776 gives 1.0 and raw 1 gives about 9.09e-13.
            builder = builder.withGamma(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 40.0D));
            keyChars = glonassHealthKey((0x5e95265d ^ 0x90c75ef) - 13);
            // Passed through as an int with no scaling.
            builder = builder.withHealth(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = glonassIodKey((0x192e9a9 ^ 0xcce164f) - 37);
            // Unscaled int. Missing gives 0.
            builder = builder.withIod(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = glonassMKey(1463491106 - -200740138 + 92);
            // Unscaled int, read through a one-character key.
            builder = builder.withM(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = glonassP1Key(346327044 + 111267104 - 21);
            // The two values read here and just below are plain ints. Their keys are two
            // characters long.
            builder = builder.withP1(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = glonassP2Key(1329886628 - 1000101458 - 4);
            builder = builder.withP2(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = glonassSvidKey(46 - 1033568903 ^ 0xa02d4105);
            // The raw number is shifted up by one, so raw 0 becomes 1 and raw 23 becomes 24. An
            // absent field still yields 1, not 0.
            builder = builder.withSvid(jsonObj.optInt(new String(keyChars).intern(), 0) + 1);
            keyChars = glonassTaunKey(633402517 - -276986357 - 54);
            // Same 2^-30 scale as the first field of this loop: raw 1073741824 gives 1.0.
            builder = builder.withTaun(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 30.0D));
            keyChars = glonassXKey(16 - 1410180887 ^ 0xbf99801c);
            // Position uses 2^-11, so raw 2048 gives 1.0 and raw 10240 gives 5.0. The Y and Z axes
            // below use the same factor.
            builder = builder.withX(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 11.0D));
            keyChars = glonassXDotKey(72 - 1997807001 ^ 0xf0d13044);
            // Velocity uses 2^-20, so raw 1048576 gives 1.0. The other two velocity axes match.
            builder = builder.withXDot(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 20.0D));
            keyChars = glonassXDotDotKey(58 - 1397627043 ^ 0xfca7b6fa);
            // Acceleration uses 2^-30, as do the YDotDot and ZDotDot values read further down.
            builder = builder.withXDotDot(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 30.0D));
            keyChars = glonassYKey(1036909032 - -90343885 + 28);
            // Y axis. Keep its divisor equal to the X axis divisor so the three coordinates stay
            // in one unit.
            builder = builder.withY(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 11.0D));
            keyChars = glonassYDotKey((0x6aaf0302 ^ 0x55a861d5) - 47);
            builder = builder.withYDot(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 20.0D));
            keyChars = glonassYDotDotKey(89985801 - -21169970 - 105);
            // Same divisor as the X and Z acceleration terms.
            builder = builder.withYDotDot(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 30.0D));
            keyChars = glonassZKey(44 - 1055781061 ^ 0xed8c4d17);
            // Z axis position, read the same way as X and Y.
            builder = builder.withZ(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 11.0D));
            keyChars = glonassZDotKey((0x13df77ab ^ 0x1693d003) + 19);
            builder = builder.withZDot(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 20.0D));
            keyChars = glonassZDotDotKey(2084463600 - 235054759 + 112);
            // Last field of the record. Every with-call must run before build, because build is
            // called once per element and the result is added to the list.
            builder = builder.withZDotDot(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 30.0D));
            glonassNavs.add(builder.build());
        }

        // Sizing the array to the list lets toArray fill this array instead of allocating a new
        // one, so the array returned is the one created here.
        GlonassNav[] glonassNavsArr = new GlonassNav[glonassNavs.size()];
        glonassNavs.toArray(glonassNavsArr);
        return glonassNavsArr;
    }

    /**
     * Takes the same approach as the GLONASS parser: the same preconditions on array, result order
     * and defaults of 0, and an added svid offset of one. Several fields are multiplied by pi
     * after the power-of-two scaling, and the two time fields are multiplied by 16.
     */
    public GpsNav[] parseGpsNavs(JSONArray array) {
        List<GpsNav> gpsNavs = new ArrayList();

        for(int i = 0; i < array.length(); ++i) {
            JSONObject jsonObj = array.optJSONObject(i);
            com.huawei.riemann.location.bean.eph.GpsNav.Builder builder = GpsNav.Builder.aGpsNav();
            char[] keyChars = gpsAccKey(-60 - 290536492 ^ 0xbf02fada);
            // Unscaled int. Missing gives 0.
            builder = builder.withAcc(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = gpsAf0Key((0x4afd910f ^ 0x60e0d345) + 118);
            // Scaled by 2^-31, so raw 2147483648 gives 1.0 and raw 1073741824 gives 0.5.
            builder = builder.withAf0(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D));
            keyChars = gpsAf1Key(2068910256 - 1483651265 - 104);
            // Scaled by 2^-43, twelve powers of two finer than the term above.
            builder = builder.withAf1(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 43.0D));
            keyChars = gpsAf2Key(16 - 2113487894 ^ 0xd8ff61aa);
            // Scaled by 2^-55, so a raw value of 2^55 gives 1.0.
            builder = builder.withAf2(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 55.0D));
            keyChars = gpsAodoKey(1591658482 - 299520895 + 90);
            // Unscaled int.
            builder = builder.withAodo(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = gpsCicKey((0x6ae31b9b ^ 0x607426e1) - 62);
            // Both inclination correction terms use 2^-29, so raw 536870912 gives 1.0.
            builder = builder.withCic(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 29.0D));
            keyChars = gpsCisKey(-22 - 1381939450 ^ 0xb2a4e48a);
            builder = builder.withCis(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 29.0D));
            keyChars = gpsCrsKey(16 - 867472148 ^ 0xc97d5e87);
            // The two radius correction terms use 2^-5, so raw 32 gives 1.0 and raw 100 gives
            // 3.125.
            builder = builder.withCrs(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 5.0D));
            keyChars = gpsCrcKey(1346046593 - 508395374 + 74);
            builder = builder.withCrc(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 5.0D));
            keyChars = gpsCucKey(31 - 820302303 ^ 0x80f4a4aa);
            // The two latitude correction terms share the 2^-29 scale of the inclination terms.
            builder = builder.withCuc(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 29.0D));
            keyChars = gpsCusKey(1881514412 - 486908004 - 27);
            builder = builder.withCus(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 29.0D));
            keyChars = gpsDeltaNKey(-17 - 1437748958 ^ 0xca6d5285);
            // Scaled by 2^-43 and then multiplied by pi, so raw 2^43 gives pi (3.14159…) and raw
            // 2^42 gives pi/2.
            builder = builder.withDeltaN(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 43.0D) * 3.141592653589793D);
            keyChars = gpsEccKey(95 - 1335322902 ^ 0x850558ba);
            // Scaled by 2^-33 with no pi factor, so raw 4294967296 (2^32) gives 0.5.
            builder = builder.withEcc(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 33.0D));
            keyChars = gpsTow23bKey(56 - 1212590738 ^ 0xefe31e26);
            // Multiplied by 4 and then divided by 50, both in double arithmetic, so raw 50 gives
            // 4.0 and raw 1 gives 0.08.
            builder = builder.withGpsTow23b(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) * 4.0D / 50.0D);
            keyChars = gpsGroupDelayKey(191419414 - 142762776 + 87);
            // Scaled by 2^-31, the same factor as the first clock term.
            builder = builder.withGroupDelay(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D));
            keyChars = gpsHealthKey(112 - 2092530931 ^ 0xbd441acd);
            // Unscaled int.
            builder = builder.withHealth(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = gpsI0Key(92194767 + 713821834 + 48);
            // Scaled by 2^-31 and then by pi, so raw 2^30 gives pi/2, about 1.5708.
            builder = builder.withI0(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D) * 3.141592653589793D);
            keyChars = gpsIdotKey(-83 - 556128493 ^ 0xaa36ea94);
            // Rate term: 2^-43 times pi, the same as the motion correction term above.
            builder = builder.withIdot(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 43.0D) * 3.141592653589793D);
            keyChars = gpsIodcKey(1353156511 - 152461295 - 38);
            // The two issue counters read here and just below are stored unscaled.
            builder = builder.withIodc(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = gpsIodeKey(1350082557 - -196777661 + 100);
            builder = builder.withIode(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = gpsM0Key(1783473331 - 154199688 - 13);
            // The three angle terms read here and on the next two reads all use 2^-31 times pi, so
            // raw 2147483648 gives pi.
            builder = builder.withM0(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D) * 3.141592653589793D);
            keyChars = gpsOmegaKey(736538813 - 200361464 + 72);
            builder = builder.withOmega(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D) * 3.141592653589793D);
            keyChars = gpsOmega0Key(1705885434 - 1445404077 - 39);
            builder = builder.withOmega0(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D) * 3.141592653589793D);
            keyChars = gpsOmegaDotKey((0x548f6c88 ^ 0x26508284) + 75);
            // Rate term: 2^-43 times pi.
            builder = builder.withOmegaDot(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 43.0D) * 3.141592653589793D);
            keyChars = gpsSqrtAKey(2085269139 - 1755237870 - 88);
            // Scaled by 2^-19, so raw 2621440000 (5000 × 524288) gives 5000.0. Reading it as a
            // double keeps values beyond the int range.
            builder = builder.withSqrtA(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 19.0D));
            keyChars = gpsSvidKey(109 - 1409140285 ^ 0xeb4f0989);
            // Offset by one, as in every parser here: raw 0 becomes 1.
            builder = builder.withSvid(jsonObj.optInt(new String(keyChars).intern(), 0) + 1);
            keyChars = gpsTocKey(194545260 - 102543222 - 87);
            // Multiplied by 16 in int arithmetic, so raw 225 gives 3600. A raw value above
            // 134217727 wraps past the int range.
            builder = builder.withToc(jsonObj.optInt(new String(keyChars).intern(), 0) * 16);
            keyChars = gpsToeKey(-61 - 1789535304 ^ 0xa208ba56);
            // Same factor of 16 and the same int range as the value above.
            builder = builder.withToe(jsonObj.optInt(new String(keyChars).intern(), 0) * 16);
            keyChars = gpsWeekNumberKey((0x1d77f4d3 ^ 0x63f1880e) + 97);
            // Stored unscaled, with no offset or modulus.
            builder = builder.withWeekNumber(jsonObj.optInt(new String(keyChars).intern(), 0));
            gpsNavs.add(builder.build());
        }

        GpsNav[] gpsNavsArr = new GpsNav[gpsNavs.size()];
        gpsNavs.toArray(gpsNavsArr);
        return gpsNavsArr;
    }

    /**
     * Follows the GPS parser's shape and scales. It adds two clock model fields and uses a factor
     * of 60 for the two time fields.
     */
    public GalileoNav[] parseGalileoNavs(JSONArray array) {
        List<GalileoNav> galileoNavs = new ArrayList();

        for(int i = 0; i < array.length(); ++i) {
            JSONObject jsonObj = array.optJSONObject(i);
            com.huawei.riemann.location.bean.eph.GalileoNav.Builder builder = GalileoNav.Builder.aGalileoNav();
            // The Galileo af0 value read just below is divided by 2^34.
            char[] keyChars = galileoAf0Key(1776086732 - -135269571 + 2);
            // Galileo clock terms use 2^-34, 2^-46 and 2^-59. The first two are three powers of
            // two finer than the matching GPS term, and af2 is four finer. Raw 2^34 gives 1.0.
            builder = builder.withAf0(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 34.0D));
            keyChars = galileoAf1Key((0x54027385 ^ 0x1d39ebc9) - 91);
            // Scaled by 2^-46, so raw 2^46 gives 1.0.
            builder = builder.withAf1(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 46.0D));
            keyChars = galileoAf2Key(1516769183 - 1489557216 + 37);
            // Scaled by 2^-59, the finest clock scale in this parser.
            builder = builder.withAf2(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 59.0D));
            keyChars = galileoCicKey(1809774895 - 712243154 + 84);
            // The harmonic correction terms read here and on the next several reads use the same
            // factors as the GPS parser: 2^-29 for angles and 2^-5 for radius.
            builder = builder.withCic(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 29.0D));
            keyChars = galileoCisKey(55903618 + 753516839 - 122);
            builder = builder.withCis(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 29.0D));
            keyChars = galileoCrcKey((0x53ba6953 ^ 0x772b367b) + 85);
            // Radius term: raw 64 gives 2.0.
            builder = builder.withCrc(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 5.0D));
            keyChars = galileoCrsKey(249020763 + 678230616 - 48);
            builder = builder.withCrs(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 5.0D));
            keyChars = galileoCucKey(1204869723 - 46965377 - 29);
            builder = builder.withCuc(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 29.0D));
            keyChars = galileoCusKey(583948704 - 301523607 + 36);
            builder = builder.withCus(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 29.0D));
            keyChars = galileoDeltaNKey(2115526431 - 1309315425 - 45);
            // 2^-43 times pi: raw 2^43 gives pi.
            builder = builder.withDeltaN(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 43.0D) * 3.141592653589793D);
            keyChars = galileoEccKey(-101 - 598064968 ^ 0xddb5da6e);
            // Scaled by 2^-33, so raw 2^33 gives 1.0.
            builder = builder.withEcc(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 33.0D));
            keyChars = galileoGroupDelayKey(1393432249 + 559629832 - 8);
            // Scaled by 2^-32, one power of two finer than the GPS group delay.
            builder = builder.withGroupDelay(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 32.0D));
            keyChars = galileoHealthKey(1076912662 + 809914991 - 52);
            builder = builder.withHealth(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = galileoI0Key(918480140 - 387082653 + 76);
            // The angle terms from here through the Omega0 read use 2^-31 times pi.
            builder = builder.withI0(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D) * 3.141592653589793D);
            keyChars = galileoIDotKey(18 - 1771661909 ^ 0xd43655c3);
            // Rate term: 2^-43 times pi.
            builder = builder.withIDot(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 43.0D) * 3.141592653589793D);
            keyChars = galileoIodcKey(612909231 - -35065583 - 48);
            // The two issue counters stay unscaled.
            builder = builder.withIodc(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = galileoIodeKey(744822345 - -38056301 + 28);
            builder = builder.withIode(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = galileoM0Key(1140606309 - 716446066 + 116);
            builder = builder.withM0(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D) * 3.141592653589793D);
            keyChars = galileoOmegaKey(376523086 - -1194145388 + 105);
            builder = builder.withOmega(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D) * 3.141592653589793D);
            keyChars = galileoOmega0Key(-74 - 1750609149 ^ 0xa98c58d7);
            builder = builder.withOmega0(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D) * 3.141592653589793D);
            keyChars = galileoOmegaDotKey(995238851 - 951076401 - 71);
            builder = builder.withOmegaDot(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 43.0D) * 3.141592653589793D);
            keyChars = galileoSqrtAKey(1130120040 - 753731370 + 91);
            // Scaled by 2^-19, as in the GPS parser.
            builder = builder.withSqrtA(jsonObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 19.0D));
            keyChars = galileoSvidKey(171827450 + 484293743 - 64);
            // Raw 0 becomes 1, and a missing field also gives 1.
            builder = builder.withSvid(jsonObj.optInt(new String(keyChars).intern(), 0) + 1);
            keyChars = galileoTocKey(841784770 + 862915463 + 11);
            // Multiplied by 60 in int arithmetic, so raw 10 gives 600. A raw value above 35791394
            // wraps past the int range.
            builder = builder.withToc(jsonObj.optInt(new String(keyChars).intern(), 0) * 60);
            keyChars = galileoToeKey(1293870350 - -137748797 - 18);
            // Same factor of 60 as the value above.
            builder = builder.withToe(jsonObj.optInt(new String(keyChars).intern(), 0) * 60);
            keyChars = galileoNumClockModelKey(75 - 871141920 ^ 0xfc956c97);
            // The two clock model fields read here and just below are stored as plain ints.
            builder = builder.withNumClockModel(jsonObj.optInt(new String(keyChars).intern(), 0));
            keyChars = galileoClockModelIdKey(2014574969 - 342744635 + 18);
            builder = builder.withClockModelId(jsonObj.optInt(new String(keyChars).intern(), 0));
            galileoNavs.add(builder.build());
        }

        GalileoNav[] galileoNavsArr = new GalileoNav[galileoNavs.size()];
        galileoNavs.toArray(galileoNavsArr);
        return galileoNavsArr;
    }

    /**
     * Follows the GPS parser's shape with its own scales: finer clock and harmonic terms, an af2
     * factor of 2^-66, a group delay divided by 10^10, and a factor of 8 for the two time fields.
     */
    public BdsNav[] parseBdsNavs(JSONArray bdsJSONArr) {
        List<BdsNav> bdsJSONArrTmp = new ArrayList();

        for(int i = 0; i < bdsJSONArr.length(); ++i) {
            JSONObject bdsJSONObj = bdsJSONArr.optJSONObject(i);
            com.huawei.riemann.location.bean.eph.BdsNav.Builder builder = BdsNav.Builder.aBdsNav();
            char[] keyChars = bdsAccKey(1773805966 - 301521181 + 90);
            // Unscaled int.
            builder = builder.withAcc(bdsJSONObj.optInt(new String(keyChars).intern(), 0));
            keyChars = bdsAf0Key(79 - 1221187518 ^ 0xc620bc66);
            // Scaled by 2^-33, two powers of two finer than GPS, so raw 2^33 gives 1.0.
            builder = builder.withAf0(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 33.0D));
            keyChars = bdsAf1Key(53422752 + 1596858944 + 19);
            // Scaled by 2^-50.
            builder = builder.withAf1(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 50.0D));
            keyChars = bdsAf2Key(1223727222 + 457700413 + 104);
            // Dividing by 2^60 and then by 64 scales by 2^-66 overall, so raw 64 gives 2^-60.
            builder = builder.withAf2(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 60.0D) / 64.0D);
            keyChars = bdsAodcKey(-81 - 1224140326 ^ 0xe876f31b);
            // The two age fields read here and just below are plain ints.
            builder = builder.withAodc(bdsJSONObj.optInt(new String(keyChars).intern(), 0));
            keyChars = bdsAodeKey(90 - 492530581 ^ 0xb2be6d25);
            builder = builder.withAode(bdsJSONObj.optInt(new String(keyChars).intern(), 0));
            keyChars = bdsCicKey(16 - 1739382497 ^ 0xcc6dfcea);
            // Inclination and latitude correction terms use 2^-31 here, not the 2^-29 of the GPS
            // and Galileo parsers.
            builder = builder.withCic(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D));
            keyChars = bdsCisKey(667835289 - 392628514 - 28);
            builder = builder.withCis(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D));
            keyChars = bdsCrsKey(1815534971 - 641270770 - 121);
            // Radius terms use 2^-6, so raw 64 gives 1.0 and raw 100 gives 1.5625.
            builder = builder.withCrs(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 6.0D));
            keyChars = bdsCrcKey(477399813 + 268893058 + 104);
            builder = builder.withCrc(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 6.0D));
            keyChars = bdsCucKey(662846441 - -529914682 - 120);
            builder = builder.withCuc(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D));
            keyChars = bdsCusKey(768790107 + 856893379 - 87);
            builder = builder.withCus(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D));
            keyChars = bdsDeltaNKey(47 - 280899480 ^ 0xab7784d3);
            // 2^-43 times pi, as in the other parsers.
            builder = builder.withDeltaN(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 43.0D) * 3.141592653589793D);
            keyChars = bdsEccKey((0x84f855a ^ 0x642cd3bd) - 16);
            // Scaled by 2^-33.
            builder = builder.withEcc(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 33.0D));
            keyChars = bdsGroupDelayKey(1153852007 - -348002777 + 45);
            // Read with optInt, unlike the other scaled fields, so a fractional JSON number is cut
            // to an int before dividing by 10^10. Raw 25 gives 2.5e-9.
            builder = builder.withGroupDelay(bdsJSONObj.optInt(new String(keyChars).intern(), 0) / Math.pow(10.0D, 10.0D));
            keyChars = bdsHealthKey(105 - 427517724 ^ 0x84a0d962);
            // Unscaled int.
            builder = builder.withHealth(bdsJSONObj.optInt(new String(keyChars).intern(), 0));
            keyChars = bdsI0Key(-109 - 1164524111 ^ 0x8216b847);
            // The angle and rate terms from here through the OmegaDot read follow the pi scaling
            // used by the GPS parser.
            builder = builder.withI0(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D) * 3.141592653589793D);
            keyChars = bdsIDotKey(5 - 1326778787 ^ 0x93eea957);
            builder = builder.withIDot(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 43.0D) * 3.141592653589793D);
            keyChars = bdsM0Key(72 - 261989895 ^ 0xc30df22e);
            builder = builder.withM0(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D) * 3.141592653589793D);
            keyChars = bdsOmegaKey(1438254506 + 299930095 + 115);
            builder = builder.withOmega(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D) * 3.141592653589793D);
            keyChars = bdsOmega0Key((0x79e0c6f1 ^ 0x189e4dfd) + 13);
            builder = builder.withOmega0(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 31.0D) * 3.141592653589793D);
            keyChars = bdsOmegaDotKey(1953740099 - 1062310124 - 83);
            builder = builder.withOmegaDot(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 43.0D) * 3.141592653589793D);
            keyChars = bdsSqrtAKey(59 - 1673998615 ^ 0xe3541c48);
            // Scaled by 2^-19.
            builder = builder.withSqrtA(bdsJSONObj.optDouble(new String(keyChars).intern(), 0.0D) / Math.pow(2.0D, 19.0D));
            keyChars = bdsSvidKey(908094127 - 87740627 + 3);
            // Offset by one: raw 0 becomes 1.
            builder = builder.withSvid(bdsJSONObj.optInt(new String(keyChars).intern(), 0) + 1);
            keyChars = bdsTocKey(1596490897 - 318060614 - 50);
            // Multiplied by 8 in int arithmetic, so raw 450 gives 3600. A raw value above
            // 268435455 wraps past the int range.
            builder = builder.withToc(bdsJSONObj.optInt(new String(keyChars).intern(), 0) * 8);
            keyChars = bdsToeKey((0x22edb8eb ^ 0x3cce2d76) + 42);
            // Same factor of 8 as the value above.
            builder = builder.withToe(bdsJSONObj.optInt(new String(keyChars).intern(), 0) * 8);
            bdsJSONArrTmp.add(builder.build());
        }

        // Fills a typed array of exactly the list's size, so the array created here is the one
        // returned.
        BdsNav[] bdsJSONArrTmpArr = new BdsNav[bdsJSONArrTmp.size()];
        bdsJSONArrTmp.toArray(bdsJSONArrTmpArr);
        return bdsJSONArrTmpArr;
    }

    // Each helper below rebuilds the characters of one JSON field name from its seed.
    private char[] gpsCrsKey(int seed) {
        // Position 1 is taken from the seed, position 2 from position 1, and position 0 from
        // position 2, so these steps must stay in this order. The char cast keeps only the low 16
        // bits of each XOR result.
        char[] chars = new char[3];
        chars[1] = (char)(12809 ^ seed);
        chars[2] = (char)(chars[1] ^ 1);
        chars[0] = (char)(chars[2] ^ 16);
        return chars;
    }

    private char[] gpsTocKey(int seed) {
        // Position 0 comes from the seed, then 2 from 0 and 1 from 2. Each step reads only a
        // position already assigned.
        char[] chars = new char[3];
        chars[0] = (char)(-10517 ^ seed);
        chars[2] = (char)(chars[0] ^ 23);
        chars[1] = (char)(chars[2] ^ 12);
        return chars;
    }

    private char[] glonassXKey(int seed) {
        // A single character, taken straight from the low 16 bits of the seed XOR the constant.
        char[] chars = new char[1];
        chars[0] = (char)(-10083 ^ seed);
        return chars;
    }

    private char[] glonassTaunKey(int seed) {
        // Position 0 comes from the seed. Positions 1 and 2 follow in a chain, and position 3
        // comes from position 0.
        char[] chars = new char[4];
        chars[0] = (char)(28192 ^ seed);
        chars[1] = (char)(chars[0] ^ 21);
        chars[2] = (char)(chars[1] ^ 20);
        chars[3] = (char)(chars[0] ^ 26);
        return chars;
    }

    private char[] galileoCicKey(int seed) {
        // Position 2 comes from the seed. XOR with 0 copies it into position 0, and position 1
        // comes from position 2.
        char[] chars = new char[3];
        chars[2] = (char)(466 ^ seed);
        chars[0] = (char)(chars[2] ^ 0);
        chars[1] = (char)(chars[2] ^ 10);
        return chars;
    }

    private char[] bdsTocKey(int seed) {
        // Position 0 comes from the seed, and both other positions are derived directly from it.
        char[] chars = new char[3];
        chars[0] = (char)(19565 ^ seed);
        chars[1] = (char)(chars[0] ^ 27);
        chars[2] = (char)(chars[0] ^ 23);
        return chars;
    }

    private char[] galileoIodeKey(int seed) {
        // A chain of four: 2 from the seed, then 1, 3 and 0 in turn, each from the one before.
        char[] chars = new char[4];
        chars[2] = (char)(-14410 ^ seed);
        chars[1] = (char)(chars[2] ^ 11);
        chars[3] = (char)(chars[1] ^ 10);
        chars[0] = (char)(chars[3] ^ 12);
        return chars;
    }

    private char[] bdsAf0Key(int seed) {
        // Filled back to front: 2 from the seed, then 1 from 2, then 0 from 1.
        char[] chars = new char[3];
        chars[2] = (char)(-27449 ^ seed);
        chars[1] = (char)(chars[2] ^ 86);
        chars[0] = (char)(chars[1] ^ 7);
        return chars;
    }

    private char[] bdsCicKey(int seed) {
        // Position 1 comes from the seed. Positions 2 and 0 apply the same XOR to it, so they hold
        // the same character.
        char[] chars = new char[3];
        chars[1] = (char)(-8788 ^ seed);
        chars[2] = (char)(chars[1] ^ 10);
        chars[0] = (char)(chars[1] ^ 10);
        return chars;
    }

    private char[] bdsGroupDelayKey(int seed) {
        char[] chars = new char[10];
        chars[4] = (char)(31773 ^ seed);
        chars[3] = (char)(chars[4] ^ 5);
        chars[5] = (char)(chars[4] ^ 52);
        chars[8] = (char)(chars[4] ^ 17);
        chars[0] = (char)(chars[4] ^ 23);
        chars[9] = (char)(chars[4] ^ 9);
        chars[6] = (char)(chars[0] ^ 2);
        chars[2] = (char)(chars[5] ^ 43);
        chars[1] = (char)(chars[6] ^ 23);
        chars[7] = (char)(chars[8] ^ 13);
        return chars;
    }

    private char[] galileoOmegaDotKey(int seed) {
        // Position 7 comes from the seed. Position 3 is derived from it next, because four later
        // positions read position 3 and position 0 reads position 5.
        char[] chars = new char[8];
        chars[7] = (char)(-8897 ^ seed);
        chars[3] = (char)(chars[7] ^ 19);
        chars[5] = (char)(chars[3] ^ 35);
        chars[4] = (char)(chars[7] ^ 21);
        chars[6] = (char)(chars[3] ^ 8);
        chars[2] = (char)(chars[3] ^ 2);
        chars[1] = (char)(chars[3] ^ 10);
        chars[0] = (char)(chars[5] ^ 43);
        return chars;
    }

    private char[] gpsCisKey(int seed) {
        // Position 0 comes from the seed, then 2 from 0, then 1 from 2.
        char[] chars = new char[3];
        chars[0] = (char)(-24039 ^ seed);
        chars[2] = (char)(chars[0] ^ 16);
        chars[1] = (char)(chars[2] ^ 26);
        return chars;
    }

    private char[] galileoAf1Key(int seed) {
        // Position 2 comes from the seed, and the other two come directly from it.
        char[] chars = new char[3];
        chars[2] = (char)(-26688 ^ seed);
        chars[0] = (char)(chars[2] ^ 80);
        chars[1] = (char)(chars[2] ^ 87);
        return chars;
    }

    private char[] bdsAodcKey(int seed) {
        // Position 2 comes from the seed. Positions 0 and 1 come from it, and position 3 comes
        // from position 1.
        char[] chars = new char[4];
        chars[2] = (char)(-5386 ^ seed);
        chars[0] = (char)(chars[2] ^ 5);
        chars[1] = (char)(chars[2] ^ 11);
        chars[3] = (char)(chars[1] ^ 12);
        return chars;
    }

    private char[] gpsCucKey(int seed) {
        // Position 0 comes from the seed. XOR with 0 copies it into position 2, and position 1
        // takes a different XOR of position 0.
        char[] chars = new char[3];
        chars[0] = (char)(-30071 ^ seed);
        chars[2] = (char)(chars[0] ^ 0);
        chars[1] = (char)(chars[0] ^ 22);
        return chars;
    }

    private char[] gpsWeekNumberKey(int seed) {
        // Ten characters built from position 1. The longest chain runs 1, 7, 9, 2, 5, so
        // reordering these steps would read positions that are still zero.
        char[] chars = new char[10];
        chars[1] = (char)(32091 ^ seed);
        chars[8] = (char)(chars[1] ^ 0);
        chars[3] = (char)(chars[8] ^ 14);
        chars[7] = (char)(chars[1] ^ 7);
        chars[9] = (char)(chars[7] ^ 16);
        chars[0] = (char)(chars[9] ^ 5);
        chars[6] = (char)(chars[8] ^ 8);
        chars[2] = (char)(chars[9] ^ 23);
        chars[5] = (char)(chars[2] ^ 16);
        chars[4] = (char)(chars[8] ^ 43);
        return chars;
    }

    private char[] galileoEccKey(int seed) {
        // Position 2 comes from the seed and is copied into position 1 by XOR with 0. Position 0
        // differs from it.
        char[] chars = new char[3];
        chars[2] = (char)(-26018 ^ seed);
        chars[1] = (char)(chars[2] ^ 0);
        chars[0] = (char)(chars[2] ^ 6);
        return chars;
    }

    private char[] glonassYDotDotKey(int seed) {
        // Seven characters from position 2. Positions 4 and 5 are XOR-0 copies of 1 and 2, so they
        // repeat those characters.
        char[] chars = new char[7];
        chars[2] = (char)(6589 ^ seed);
        chars[3] = (char)(chars[2] ^ 27);
        chars[0] = (char)(chars[3] ^ 13);
        chars[1] = (char)(chars[2] ^ 43);
        chars[6] = (char)(chars[1] ^ 48);
        chars[4] = (char)(chars[1] ^ 0);
        chars[5] = (char)(chars[2] ^ 0);
        return chars;
    }

    private char[] gpsAf2Key(int seed) {
        // Position 0 comes from the seed, and positions 1 and 2 each come directly from it.
        char[] chars = new char[3];
        chars[0] = (char)(-9679 ^ seed);
        chars[1] = (char)(chars[0] ^ 7);
        chars[2] = (char)(chars[0] ^ 83);
        return chars;
    }

    private char[] gpsSvidKey(int seed) {
        // Position 2 comes from the seed. Positions 0 and 1 come from it, and position 3 comes
        // from position 1.
        char[] chars = new char[4];
        chars[2] = (char)(13264 ^ seed);
        chars[0] = (char)(chars[2] ^ 26);
        chars[1] = (char)(chars[2] ^ 31);
        chars[3] = (char)(chars[1] ^ 18);
        return chars;
    }

    private char[] bdsSqrtAKey(int seed) {
        // Position 1 comes from the seed. Positions 4 and 0 come from it, then 3 from 4 and 2 from
        // 0.
        char[] chars = new char[5];
        chars[1] = (char)(-11491 ^ seed);
        chars[4] = (char)(chars[1] ^ 48);
        chars[0] = (char)(chars[1] ^ 2);
        chars[3] = (char)(chars[4] ^ 53);
        chars[2] = (char)(chars[0] ^ 1);
        return chars;
    }

    private char[] glonassZDotDotKey(int seed) {
        // Position 5 comes from the seed. Positions 3 and 6 apply the same XOR to it and so match.
        // The remaining positions chain off 0 and 3.
        char[] chars = new char[7];
        chars[5] = (char)(-16938 ^ seed);
        chars[3] = (char)(chars[5] ^ 27);
        chars[6] = (char)(chars[5] ^ 27);
        chars[0] = (char)(chars[5] ^ 21);
        chars[4] = (char)(chars[0] ^ 62);
        chars[2] = (char)(chars[3] ^ 27);
        chars[1] = (char)(chars[2] ^ 43);
        return chars;
    }

    private char[] galileoI0Key(int seed) {
        // Two characters: position 0 comes from the seed and position 1 comes from position 0.
        char[] chars = new char[2];
        chars[0] = (char)(31698 ^ seed);
        chars[1] = (char)(chars[0] ^ 89);
        return chars;
    }

    private char[] glonassZKey(int seed) {
        // One character, taken directly from the seed.
        char[] chars = new char[1];
        chars[0] = (char)(16906 ^ seed);
        return chars;
    }

    private char[] gpsOmegaKey(int seed) {
        // Position 4 comes from the seed and position 1 from it. The three remaining positions all
        // come from position 1, so position 1 must be set before them.
        char[] chars = new char[5];
        chars[4] = (char)(27500 ^ seed);
        chars[1] = (char)(chars[4] ^ 12);
        chars[3] = (char)(chars[1] ^ 10);
        chars[2] = (char)(chars[1] ^ 8);
        chars[0] = (char)(chars[1] ^ 2);
        return chars;
    }

    private char[] bdsCucKey(int seed) {
        // Position 0 comes from the seed and is copied into position 2. Position 1 comes from
        // position 2.
        char[] chars = new char[3];
        chars[0] = (char)(5832 ^ seed);
        chars[2] = (char)(chars[0] ^ 0);
        chars[1] = (char)(chars[2] ^ 22);
        return chars;
    }

    private char[] gpsEccKey(int seed) {
        // Position 1 comes from the seed, 0 from 1, and 2 from 0. The two XORs by 6 cancel, so
        // position 2 equals position 1.
        char[] chars = new char[3];
        chars[1] = (char)(-12400 ^ seed);
        chars[0] = (char)(chars[1] ^ 6);
        chars[2] = (char)(chars[0] ^ 6);
        return chars;
    }

    private char[] gpsCrcKey(int seed) {
        // Position 2 comes from the seed and is copied into position 0. Position 1 comes from
        // position 0.
        char[] chars = new char[3];
        chars[2] = (char)(-29890 ^ seed);
        chars[0] = (char)(chars[2] ^ 0);
        chars[1] = (char)(chars[0] ^ 17);
        return chars;
    }

    private char[] galileoIodcKey(int seed) {
        // Position 2 comes from the seed, and the other three come directly from it in any order.
        char[] chars = new char[4];
        chars[2] = (char)(20234 ^ seed);
        chars[1] = (char)(chars[2] ^ 11);
        chars[3] = (char)(chars[2] ^ 7);
        chars[0] = (char)(chars[2] ^ 13);
        return chars;
    }

    private char[] gpsGroupDelayKey(int seed) {
        // Ten characters from position 4. Position 2 comes next, because positions 6, 7 and 0 read
        // it, and 9 reads 6. Positions 3, 1, 5 and 8 form a second chain.
        char[] chars = new char[10];
        chars[4] = (char)(28965 ^ seed);
        chars[2] = (char)(chars[4] ^ 31);
        chars[6] = (char)(chars[2] ^ 10);
        chars[9] = (char)(chars[6] ^ 28);
        chars[3] = (char)(chars[4] ^ 5);
        chars[1] = (char)(chars[3] ^ 7);
        chars[5] = (char)(chars[3] ^ 49);
        chars[7] = (char)(chars[2] ^ 3);
        chars[0] = (char)(chars[2] ^ 8);
        chars[8] = (char)(chars[5] ^ 37);
        return chars;
    }

    private char[] galileoOmega0Key(int seed) {
        // Position 2 comes from the seed. Position 5 has to precede 4, and 4 has to precede 3.
        char[] chars = new char[6];
        chars[2] = (char)(-30197 ^ seed);
        chars[5] = (char)(chars[2] ^ 85);
        chars[1] = (char)(chars[2] ^ 8);
        chars[4] = (char)(chars[5] ^ 81);
        chars[3] = (char)(chars[4] ^ 6);
        chars[0] = (char)(chars[2] ^ 10);
        return chars;
    }

    private char[] galileoDeltaNKey(int seed) {
        // Position 3 comes from the seed. Then 1, 2 and 0 form a chain, 4 comes from 3, and 5
        // comes from 0.
        char[] chars = new char[6];
        chars[3] = (char)(-12827 ^ seed);
        chars[1] = (char)(chars[3] ^ 17);
        chars[2] = (char)(chars[1] ^ 9);
        chars[0] = (char)(chars[2] ^ 8);
        chars[4] = (char)(chars[3] ^ 21);
        chars[5] = (char)(chars[0] ^ 42);
        return chars;
    }

    private char[] glonassXDotKey(int seed) {
        // Position 1 comes from the seed, and the other three come directly from it.
        char[] chars = new char[4];
        chars[1] = (char)(-11601 ^ seed);
        chars[3] = (char)(chars[1] ^ 48);
        chars[0] = (char)(chars[1] ^ 60);
        chars[2] = (char)(chars[1] ^ 43);
        return chars;
    }

    private char[] glonassYDotKey(int seed) {
        // Position 1 comes from the seed. Positions 3, 2 and 0 each come from it with their own
        // XOR constants.
        char[] chars = new char[4];
        chars[1] = (char)(25324 ^ seed);
        chars[3] = (char)(chars[1] ^ 48);
        chars[2] = (char)(chars[1] ^ 43);
        chars[0] = (char)(chars[1] ^ 61);
        return chars;
    }

    private char[] glonassSvidKey(int seed) {
        // Position 3 comes from the seed, 0 from 3, and then 1 and 2 from 0.
        char[] chars = new char[4];
        chars[3] = (char)(-17210 ^ seed);
        chars[0] = (char)(chars[3] ^ 23);
        chars[1] = (char)(chars[0] ^ 5);
        chars[2] = (char)(chars[0] ^ 26);
        return chars;
    }

    private char[] bdsDeltaNKey(int seed) {
        // Position 5 comes from the seed. Four positions come straight from it, and position 3
        // comes from position 4.
        char[] chars = new char[6];
        chars[5] = (char)(21514 ^ seed);
        chars[2] = (char)(chars[5] ^ 34);
        chars[4] = (char)(chars[5] ^ 47);
        chars[1] = (char)(chars[5] ^ 43);
        chars[3] = (char)(chars[4] ^ 21);
        chars[0] = (char)(chars[5] ^ 42);
        return chars;
    }

    private char[] gpsIdotKey(int seed) {
        // Position 2 comes from the seed, 0 from 2, then 1 and 3 from 0.
        char[] chars = new char[4];
        chars[2] = (char)(-13253 ^ seed);
        chars[0] = (char)(chars[2] ^ 6);
        chars[1] = (char)(chars[0] ^ 13);
        chars[3] = (char)(chars[0] ^ 29);
        return chars;
    }

    private char[] galileoToeKey(int seed) {
        // Position 0 comes from the seed, 2 from 0, and 1 from 2.
        char[] chars = new char[3];
        chars[0] = (char)(-14771 ^ seed);
        chars[2] = (char)(chars[0] ^ 17);
        chars[1] = (char)(chars[2] ^ 10);
        return chars;
    }

    private char[] bdsHealthKey(int seed) {
        // Position 2 comes from the seed. Positions 3 and 1 come from it, then 4 and 5 from 3, and
        // 0 from 1.
        char[] chars = new char[6];
        chars[2] = (char)(16462 ^ seed);
        chars[3] = (char)(chars[2] ^ 13);
        chars[1] = (char)(chars[2] ^ 4);
        chars[4] = (char)(chars[3] ^ 24);
        chars[5] = (char)(chars[3] ^ 4);
        chars[0] = (char)(chars[1] ^ 13);
        return chars;
    }

    private char[] bdsCisKey(int seed) {
        // Position 2 comes from the seed, and positions 0 and 1 each come directly from it.
        char[] chars = new char[3];
        chars[2] = (char)(21032 ^ seed);
        chars[0] = (char)(chars[2] ^ 16);
        chars[1] = (char)(chars[2] ^ 26);
        return chars;
    }

    private char[] galileoHealthKey(int seed) {
        // Position 5 comes from the seed. Positions 3 and 2 come from it, then 0 and 4 from 3, and
        // 1 from 2.
        char[] chars = new char[6];
        chars[5] = (char)(-19399 ^ seed);
        chars[3] = (char)(chars[5] ^ 4);
        chars[2] = (char)(chars[5] ^ 9);
        chars[0] = (char)(chars[3] ^ 4);
        chars[4] = (char)(chars[3] ^ 24);
        chars[1] = (char)(chars[2] ^ 4);
        return chars;
    }

    private char[] bdsOmegaDotKey(int seed) {
        // Eight characters from position 1. Positions 0 and 6 apply the same XOR to it, so they
        // match. Position 2 reads 0 and position 4 reads 3.
        char[] chars = new char[8];
        chars[1] = (char)(9321 ^ seed);
        chars[0] = (char)(chars[1] ^ 2);
        chars[3] = (char)(chars[1] ^ 10);
        chars[5] = (char)(chars[1] ^ 41);
        chars[7] = (char)(chars[1] ^ 25);
        chars[2] = (char)(chars[0] ^ 10);
        chars[6] = (char)(chars[1] ^ 2);
        chars[4] = (char)(chars[3] ^ 6);
        return chars;
    }

    private char[] glonassHealthKey(int seed) {
        // Position 3 comes from the seed and position 5 from 3. Position 0 is an XOR-0 copy of
        // position 5.
        char[] chars = new char[6];
        chars[3] = (char)(21449 ^ seed);
        chars[5] = (char)(chars[3] ^ 4);
        chars[1] = (char)(chars[5] ^ 13);
        chars[4] = (char)(chars[3] ^ 24);
        chars[2] = (char)(chars[5] ^ 9);
        chars[0] = (char)(chars[5] ^ 0);
        return chars;
    }

    private char[] bdsToeKey(int seed) {
        // Position 1 comes from the seed, and positions 0 and 2 come directly from it.
        char[] chars = new char[3];
        chars[1] = (char)(-27224 ^ seed);
        chars[0] = (char)(chars[1] ^ 27);
        chars[2] = (char)(chars[1] ^ 10);
        return chars;
    }

    private char[] gpsIodeKey(int seed) {
        // Position 1 comes from the seed. Positions 3 and 0 come from it, and 2 comes from 3.
        char[] chars = new char[4];
        chars[1] = (char)(14193 ^ seed);
        chars[3] = (char)(chars[1] ^ 10);
        chars[0] = (char)(chars[1] ^ 6);
        chars[2] = (char)(chars[3] ^ 1);
        return chars;
    }

    private char[] gpsAf1Key(int seed) {
        // A straight chain: 0 from the seed, 1 from 0, 2 from 1.
        char[] chars = new char[3];
        chars[0] = (char)(22502 ^ seed);
        chars[1] = (char)(chars[0] ^ 7);
        chars[2] = (char)(chars[1] ^ 87);
        return chars;
    }

    private char[] galileoM0Key(int seed) {
        // Filled back to front: position 1 comes from the seed and position 0 from position 1.
        char[] chars = new char[2];
        chars[1] = (char)(11351 ^ seed);
        chars[0] = (char)(chars[1] ^ 93);
        return chars;
    }

    private char[] glonassP2Key(int seed) {
        // Position 1 comes from the seed, and position 0 is derived from it.
        char[] chars = new char[2];
        chars[1] = (char)(8060 ^ seed);
        chars[0] = (char)(chars[1] ^ 66);
        return chars;
    }

    private char[] bdsAf2Key(int seed) {
        // Position 1 comes from the seed, then 2 from 1, then 0 from 2.
        char[] chars = new char[3];
        chars[1] = (char)(-29315 ^ seed);
        chars[2] = (char)(chars[1] ^ 84);
        chars[0] = (char)(chars[2] ^ 83);
        return chars;
    }

    private char[] bdsCusKey(int seed) {
        // Position 0 comes from the seed, 2 from 0, and 1 from 2.
        char[] chars = new char[3];
        chars[0] = (char)(-2652 ^ seed);
        chars[2] = (char)(chars[0] ^ 16);
        chars[1] = (char)(chars[2] ^ 6);
        return chars;
    }

    private char[] galileoAf2Key(int seed) {
        // Position 1 comes from the seed, 0 from 1, and 2 from 0.
        char[] chars = new char[3];
        chars[1] = (char)(14466 ^ seed);
        chars[0] = (char)(chars[1] ^ 7);
        chars[2] = (char)(chars[0] ^ 83);
        return chars;
    }

    private char[] bdsCrcKey(int seed) {
        // Position 2 comes from the seed and is copied into position 0. Position 1 comes from
        // position 0.
        char[] chars = new char[3];
        chars[2] = (char)(-31092 ^ seed);
        chars[0] = (char)(chars[2] ^ 0);
        chars[1] = (char)(chars[0] ^ 17);
        return chars;
    }

    private char[] gpsHealthKey(int seed) {
        // Position 5 comes from the seed. Position 0 is reached through position 1 with two XORs
        // by 13, so it equals position 5. Positions 3 and 2 then read position 0.
        char[] chars = new char[6];
        chars[5] = (char)(-26152 ^ seed);
        chars[1] = (char)(chars[5] ^ 13);
        chars[0] = (char)(chars[1] ^ 13);
        chars[4] = (char)(chars[5] ^ 28);
        chars[3] = (char)(chars[0] ^ 4);
        chars[2] = (char)(chars[0] ^ 9);
        return chars;
    }

    private char[] gpsTow23bKey(int seed) {
        // Nine characters from position 0. Position 3 must be set before 8 and 1, and 8 before 5.
        // Position 6 feeds 7, and 2 feeds 4.
        char[] chars = new char[9];
        chars[0] = (char)(19431 ^ seed);
        chars[3] = (char)(chars[0] ^ 51);
        chars[8] = (char)(chars[3] ^ 54);
        chars[6] = (char)(chars[0] ^ 85);
        chars[7] = (char)(chars[6] ^ 1);
        chars[1] = (char)(chars[3] ^ 36);
        chars[5] = (char)(chars[8] ^ 21);
        chars[2] = (char)(chars[0] ^ 20);
        chars[4] = (char)(chars[2] ^ 28);
        return chars;
    }

    private char[] gpsAf0Key(int seed) {
        // Position 2 comes from the seed, and positions 1 and 0 come directly from it.
        char[] chars = new char[3];
        chars[2] = (char)(17136 ^ seed);
        chars[1] = (char)(chars[2] ^ 86);
        chars[0] = (char)(chars[2] ^ 81);
        return chars;
    }

    private char[] bdsEccKey(int seed) {
        // Position 0 comes from the seed. Positions 1 and 2 apply the same XOR to it, so they hold
        // the same character.
        char[] chars = new char[3];
        chars[0] = (char)(22194 ^ seed);
        chars[1] = (char)(chars[0] ^ 6);
        chars[2] = (char)(chars[0] ^ 6);
        return chars;
    }

    private char[] glonassZDotKey(int seed) {
        // Position 0 comes from the seed. Positions 2 and 3 come from it, and 1 comes from 2.
        char[] chars = new char[4];
        chars[0] = (char)(-22591 ^ seed);
        chars[2] = (char)(chars[0] ^ 21);
        chars[3] = (char)(chars[0] ^ 14);
        chars[1] = (char)(chars[2] ^ 43);
        return chars;
    }

    private char[] galileoAf0Key(int seed) {
        // Position 0 comes from the seed, 2 from 0, and 1 from 2.
        char[] chars = new char[3];
        chars[0] = (char)(-1040 ^ seed);
        chars[2] = (char)(chars[0] ^ 81);
        chars[1] = (char)(chars[2] ^ 86);
        return chars;
    }

    private char[] galileoCucKey(int seed) {
        // Position 1 comes from the seed and 2 from 1. Position 0 is an XOR-0 copy of position 2.
        char[] chars = new char[3];
        chars[1] = (char)(14280 ^ seed);
        chars[2] = (char)(chars[1] ^ 22);
        chars[0] = (char)(chars[2] ^ 0);
        return chars;
    }

    private char[] bdsAccKey(int seed) {
        // Position 2 comes from the seed, 0 is derived from it, and 1 is an XOR-0 copy of it.
        char[] chars = new char[3];
        chars[2] = (char)(18600 ^ seed);
        chars[0] = (char)(chars[2] ^ 2);
        chars[1] = (char)(chars[2] ^ 0);
        return chars;
    }

    private char[] bdsI0Key(int seed) {
        // Two characters: position 0 comes from the seed and position 1 comes from position 0.
        char[] chars = new char[2];
        chars[0] = (char)(32106 ^ seed);
        chars[1] = (char)(chars[0] ^ 89);
        return chars;
    }

    private char[] gpsCusKey(int seed) {
        // Position 0 comes from the seed, 2 from 0, and 1 from 2.
        char[] chars = new char[3];
        chars[0] = (char)(334 ^ seed);
        chars[2] = (char)(chars[0] ^ 16);
        chars[1] = (char)(chars[2] ^ 6);
        return chars;
    }

    private char[] gpsCicKey(int seed) {
        // Position 0 comes from the seed and is copied into position 2. Position 1 takes a
        // different XOR of position 0.
        char[] chars = new char[3];
        chars[0] = (char)(15711 ^ seed);
        chars[2] = (char)(chars[0] ^ 0);
        chars[1] = (char)(chars[0] ^ 10);
        return chars;
    }

    private char[] glonassP1Key(int seed) {
        // Position 1 comes from the seed, and position 0 is derived from it.
        char[] chars = new char[2];
        chars[1] = (char)(21822 ^ seed);
        chars[0] = (char)(chars[1] ^ 65);
        return chars;
    }

    private char[] galileoSqrtAKey(int seed) {
        // Position 3 comes from the seed. Positions 2 and 4 come from it, then 0 from 2 and 1 from
        // 4.
        char[] chars = new char[5];
        chars[3] = (char)(15597 ^ seed);
        chars[2] = (char)(chars[3] ^ 6);
        chars[4] = (char)(chars[3] ^ 53);
        chars[0] = (char)(chars[2] ^ 1);
        chars[1] = (char)(chars[4] ^ 48);
        return chars;
    }

    private char[] bdsCrsKey(int seed) {
        // Position 1 comes from the seed, then 2 from 1, then 0 from 2.
        char[] chars = new char[3];
        chars[1] = (char)(-9886 ^ seed);
        chars[2] = (char)(chars[1] ^ 1);
        chars[0] = (char)(chars[2] ^ 16);
        return chars;
    }

    private char[] gpsOmega0Key(int seed) {
        // Position 3 comes from the seed. The chain 1, 4, 2, 5 must keep this order, and 0 comes
        // straight from 3.
        char[] chars = new char[6];
        chars[3] = (char)(-24255 ^ seed);
        chars[1] = (char)(chars[3] ^ 10);
        chars[4] = (char)(chars[1] ^ 12);
        chars[2] = (char)(chars[4] ^ 4);
        chars[0] = (char)(chars[3] ^ 8);
        chars[5] = (char)(chars[2] ^ 85);
        return chars;
    }

    private char[] galileoIDotKey(int seed) {
        // Fourteen characters from position 10. Positions 7 and 13 share the same XOR and match,
        // and 1 is an XOR-0 copy of 5. Every other position reads one set earlier in this
        // sequence.
        char[] chars = new char[14];
        chars[10] = (char)(-16368 ^ seed);
        chars[7] = (char)(chars[10] ^ 26);
        chars[13] = (char)(chars[10] ^ 26);
        chars[9] = (char)(chars[7] ^ 27);
        chars[2] = (char)(chars[7] ^ 23);
        chars[4] = (char)(chars[10] ^ 7);
        chars[12] = (char)(chars[2] ^ 12);
        chars[6] = (char)(chars[10] ^ 15);
        chars[11] = (char)(chars[6] ^ 37);
        chars[3] = (char)(chars[13] ^ 24);
        chars[5] = (char)(chars[2] ^ 13);
        chars[1] = (char)(chars[5] ^ 0);
        chars[0] = (char)(chars[11] ^ 45);
        chars[8] = (char)(chars[13] ^ 29);
        return chars;
    }

    private char[] gpsI0Key(int seed) {
        // Two characters: position 0 comes from the seed and position 1 comes from position 0.
        char[] chars = new char[2];
        chars[0] = (char)(-10528 ^ seed);
        chars[1] = (char)(chars[0] ^ 89);
        return chars;
    }

    private char[] galileoCisKey(int seed) {
        // Position 2 comes from the seed, 1 from 2, and 0 from 1.
        char[] chars = new char[3];
        chars[2] = (char)(-14756 ^ seed);
        chars[1] = (char)(chars[2] ^ 26);
        chars[0] = (char)(chars[1] ^ 10);
        return chars;
    }

    private char[] gpsSqrtAKey(int seed) {
        // Position 4 comes from the seed. Then 3 and 0 chain from it, and 2 and 1 chain from it
        // separately.
        char[] chars = new char[5];
        chars[4] = (char)(-8180 ^ seed);
        chars[3] = (char)(chars[4] ^ 53);
        chars[0] = (char)(chars[3] ^ 7);
        chars[2] = (char)(chars[4] ^ 51);
        chars[1] = (char)(chars[2] ^ 3);
        return chars;
    }

    private char[] gpsToeKey(int seed) {
        // Position 0 comes from the seed, and positions 1 and 2 come directly from it.
        char[] chars = new char[3];
        chars[0] = (char)(24921 ^ seed);
        chars[1] = (char)(chars[0] ^ 27);
        chars[2] = (char)(chars[0] ^ 17);
        return chars;
    }

    private char[] galileoTocKey(int seed) {
        // Filled back to front: 2 from the seed, 1 from 2, 0 from 1.
        char[] chars = new char[3];
        chars[2] = (char)(-22217 ^ seed);
        chars[1] = (char)(chars[2] ^ 12);
        chars[0] = (char)(chars[1] ^ 27);
        return chars;
    }

    private char[] glonassDeltaTauKey(int seed) {
        // Nine characters from position 3. Four positions come straight from it, then 1 from 8, 7
        // and 2 from 6, and 4 from 2.
        char[] chars = new char[9];
        chars[3] = (char)(17871 ^ seed);
        chars[8] = (char)(chars[3] ^ 26);
        chars[6] = (char)(chars[3] ^ 21);
        chars[5] = (char)(chars[3] ^ 32);
        chars[1] = (char)(chars[8] ^ 11);
        chars[7] = (char)(chars[6] ^ 20);
        chars[2] = (char)(chars[6] ^ 13);
        chars[0] = (char)(chars[3] ^ 16);
        chars[4] = (char)(chars[2] ^ 13);
        return chars;
    }

    private char[] galileoCusKey(int seed) {
        // Position 2 comes from the seed, and positions 0 and 1 each come directly from it.
        char[] chars = new char[3];
        chars[2] = (char)(30558 ^ seed);
        chars[0] = (char)(chars[2] ^ 16);
        chars[1] = (char)(chars[2] ^ 6);
        return chars;
    }

    private char[] galileoGroupDelayKey(int seed) {
        // Ten characters from position 2. Positions 4 and 3 must be set before 8, 0, 7 and 5, and
        // 7 before 6.
        char[] chars = new char[10];
        chars[2] = (char)(23766 ^ seed);
        chars[4] = (char)(chars[2] ^ 31);
        chars[3] = (char)(chars[2] ^ 26);
        chars[9] = (char)(chars[2] ^ 22);
        chars[8] = (char)(chars[4] ^ 17);
        chars[1] = (char)(chars[2] ^ 29);
        chars[7] = (char)(chars[3] ^ 25);
        chars[5] = (char)(chars[3] ^ 49);
        chars[0] = (char)(chars[4] ^ 23);
        chars[6] = (char)(chars[7] ^ 9);
        return chars;
    }

    private char[] glonassYKey(int seed) {
        // One character, taken directly from the seed.
        char[] chars = new char[1];
        chars[0] = (char)(-31832 ^ seed);
        return chars;
    }

    private char[] glonassGammaKey(int seed) {
        // Position 1 comes from the seed, 3 from 1, and 0 from 3. Position 2 undoes the last XOR
        // and so equals position 3. Position 4 comes from position 0.
        char[] chars = new char[5];
        chars[1] = (char)(29760 ^ seed);
        chars[3] = (char)(chars[1] ^ 12);
        chars[0] = (char)(chars[3] ^ 10);
        chars[2] = (char)(chars[0] ^ 10);
        chars[4] = (char)(chars[0] ^ 6);
        return chars;
    }

    private char[] bdsSvidKey(int seed) {
        // Position 1 comes from the seed, and the other three come directly from it.
        char[] chars = new char[4];
        chars[1] = (char)(-26199 ^ seed);
        chars[2] = (char)(chars[1] ^ 31);
        chars[3] = (char)(chars[1] ^ 18);
        chars[0] = (char)(chars[1] ^ 5);
        return chars;
    }

    private char[] gpsM0Key(int seed) {
        // Two characters: position 0 comes from the seed and position 1 comes from position 0.
        char[] chars = new char[2];
        chars[0] = (char)(-16781 ^ seed);
        chars[1] = (char)(chars[0] ^ 93);
        return chars;
    }

    private char[] glonassEnKey(int seed) {
        // Position 0 comes from the seed, and position 1 is derived from it.
        char[] chars = new char[2];
        chars[0] = (char)(30420 ^ seed);
        chars[1] = (char)(chars[0] ^ 11);
        return chars;
    }

    private char[] bdsAodeKey(int seed) {
        // Position 2 comes from the seed. Positions 3 and 0 come from it, and 1 comes from 3.
        char[] chars = new char[4];
        chars[2] = (char)(-1660 ^ seed);
        chars[3] = (char)(chars[2] ^ 1);
        chars[0] = (char)(chars[2] ^ 5);
        chars[1] = (char)(chars[3] ^ 10);
        return chars;
    }

    private char[] galileoCrsKey(int seed) {
        // Position 0 comes from the seed, 2 from 0, and 1 from 2.
        char[] chars = new char[3];
        chars[0] = (char)(-17440 ^ seed);
        chars[2] = (char)(chars[0] ^ 16);
        chars[1] = (char)(chars[2] ^ 1);
        return chars;
    }

    private char[] galileoClockModelIdKey(int seed) {
        // Twelve characters from position 2. Position 11 is derived first, because 1, 0 and 8 read
        // it. Later, 5 reads 8 and 3 reads 5, so those three steps keep their order.
        char[] chars = new char[12];
        chars[2] = (char)(6975 ^ seed);
        chars[11] = (char)(chars[2] ^ 43);
        chars[1] = (char)(chars[11] ^ 40);
        chars[0] = (char)(chars[11] ^ 39);
        chars[4] = (char)(chars[2] ^ 4);
        chars[9] = (char)(chars[2] ^ 3);
        chars[8] = (char)(chars[11] ^ 33);
        chars[7] = (char)(chars[4] ^ 15);
        chars[6] = (char)(chars[8] ^ 10);
        chars[10] = (char)(chars[7] ^ 45);
        chars[5] = (char)(chars[8] ^ 40);
        chars[3] = (char)(chars[5] ^ 46);
        return chars;
    }

    private char[] gpsAodoKey(int seed) {
        // Position 0 comes from the seed, 2 from 0, and 1 from 2. Position 3 is an XOR-0 copy of
        // position 1.
        char[] chars = new char[4];
        chars[0] = (char)(29868 ^ seed);
        chars[2] = (char)(chars[0] ^ 5);
        chars[1] = (char)(chars[2] ^ 11);
        chars[3] = (char)(chars[1] ^ 0);
        return chars;
    }

    private char[] gpsDeltaNKey(int seed) {
        // Position 5 comes from the seed. The chain 0, 2, 1, 3 must keep this order, and 4 comes
        // straight from 5.
        char[] chars = new char[6];
        chars[5] = (char)(-7206 ^ seed);
        chars[0] = (char)(chars[5] ^ 42);
        chars[2] = (char)(chars[0] ^ 8);
        chars[4] = (char)(chars[5] ^ 47);
        chars[1] = (char)(chars[2] ^ 9);
        chars[3] = (char)(chars[1] ^ 17);
        return chars;
    }

    private char[] galileoOmegaKey(int seed) {
        // Position 4 comes from the seed and 1 from it. Positions 0, 3 and 2 all read position 1.
        char[] chars = new char[5];
        chars[4] = (char)(-32702 ^ seed);
        chars[1] = (char)(chars[4] ^ 12);
        chars[0] = (char)(chars[1] ^ 2);
        chars[3] = (char)(chars[1] ^ 10);
        chars[2] = (char)(chars[1] ^ 8);
        return chars;
    }

    private char[] glonassXDotDotKey(int seed) {
        // Position 0 comes from the seed and 2 from 0. Position 5 copies 2, and positions 3 and 6
        // apply the same XOR to 5, so they match.
        char[] chars = new char[7];
        chars[0] = (char)(20757 ^ seed);
        chars[2] = (char)(chars[0] ^ 23);
        chars[5] = (char)(chars[2] ^ 0);
        chars[3] = (char)(chars[5] ^ 27);
        chars[6] = (char)(chars[5] ^ 27);
        chars[1] = (char)(chars[2] ^ 43);
        chars[4] = (char)(chars[0] ^ 60);
        return chars;
    }

    private char[] bdsAf1Key(int seed) {
        // Position 2 comes from the seed, and positions 0 and 1 each come directly from it.
        char[] chars = new char[3];
        chars[2] = (char)(19650 ^ seed);
        chars[0] = (char)(chars[2] ^ 80);
        chars[1] = (char)(chars[2] ^ 87);
        return chars;
    }

    private char[] glonassMKey(int seed) {
        // One character, taken directly from the seed.
        char[] chars = new char[1];
        chars[0] = (char)(10181 ^ seed);
        return chars;
    }

    private char[] gpsAccKey(int seed) {
        // Position 0 comes from the seed. Positions 2 and 1 apply the same XOR to it, so they hold
        // the same character.
        char[] chars = new char[3];
        chars[0] = (char)(14627 ^ seed);
        chars[2] = (char)(chars[0] ^ 2);
        chars[1] = (char)(chars[0] ^ 2);
        return chars;
    }

    private char[] glonassIodKey(int seed) {
        // Position 2 comes from the seed, 0 from 2, and 1 from 0.
        char[] chars = new char[3];
        chars[2] = (char)(-91 ^ seed);
        chars[0] = (char)(chars[2] ^ 13);
        chars[1] = (char)(chars[0] ^ 6);
        return chars;
    }

    private char[] gpsIodcKey(int seed) {
        // Position 0 comes from the seed. Positions 3 and 1 come from it, and 2 comes from 3.
        char[] chars = new char[4];
        chars[0] = (char)(10211 ^ seed);
        chars[3] = (char)(chars[0] ^ 10);
        chars[1] = (char)(chars[0] ^ 6);
        chars[2] = (char)(chars[3] ^ 7);
        return chars;
    }

    private char[] galileoCrcKey(int seed) {
        // Position 0 comes from the seed and is copied into position 2. Position 1 comes from
        // position 2.
        char[] chars = new char[3];
        chars[0] = (char)(24350 ^ seed);
        chars[2] = (char)(chars[0] ^ 0);
        chars[1] = (char)(chars[2] ^ 17);
        return chars;
    }

    private char[] galileoSvidKey(int seed) {
        // Position 3 comes from the seed, and positions 1, 0 and 2 each come directly from it.
        char[] chars = new char[4];
        chars[3] = (char)(-25267 ^ seed);
        chars[1] = (char)(chars[3] ^ 18);
        chars[0] = (char)(chars[3] ^ 23);
        chars[2] = (char)(chars[3] ^ 13);
        return chars;
    }

    private char[] galileoNumClockModelKey(int seed) {
        // Thirteen characters from position 5. Position 8 must follow 7 and precede 10, 4 and,
        // through 10, position 2. Position 12 must precede 11.
        char[] chars = new char[13];
        chars[5] = (char)(723 ^ seed);
        chars[3] = (char)(chars[5] ^ 44);
        chars[0] = (char)(chars[5] ^ 1);
        chars[7] = (char)(chars[5] ^ 4);
        chars[6] = (char)(chars[5] ^ 12);
        chars[9] = (char)(chars[0] ^ 1);
        chars[12] = (char)(chars[3] ^ 47);
        chars[8] = (char)(chars[7] ^ 38);
        chars[10] = (char)(chars[8] ^ 41);
        chars[11] = (char)(chars[12] ^ 9);
        chars[2] = (char)(chars[10] ^ 9);
        chars[1] = (char)(chars[5] ^ 26);
        chars[4] = (char)(chars[8] ^ 33);
        return chars;
    }

    private char[] bdsOmega0Key(int seed) {
        // Position 3 comes from the seed. The chain 2, 1, 5, 0 must keep this order, and 4 reads
        // 2.
        char[] chars = new char[6];
        chars[3] = (char)(-29826 ^ seed);
        chars[2] = (char)(chars[3] ^ 2);
        chars[1] = (char)(chars[2] ^ 8);
        chars[5] = (char)(chars[1] ^ 93);
        chars[4] = (char)(chars[2] ^ 4);
        chars[0] = (char)(chars[5] ^ 95);
        return chars;
    }

    private char[] bdsOmegaKey(int seed) {
        // Position 3 comes from the seed. Positions 2, 1 and 0 come from it, and 4 comes from 2.
        char[] chars = new char[5];
        chars[3] = (char)(-26517 ^ seed);
        chars[2] = (char)(chars[3] ^ 2);
        chars[1] = (char)(chars[3] ^ 10);
        chars[4] = (char)(chars[2] ^ 4);
        chars[0] = (char)(chars[3] ^ 8);
        return chars;
    }

    private char[] bdsIDotKey(int seed) {
        // Fourteen characters from position 12. Positions 10 and 1 share an XOR and match.
        // Positions 4 and 8 are XOR-0 copies of 0, so they must come after it.
        char[] chars = new char[14];
        chars[12] = (char)(24410 ^ seed);
        chars[3] = (char)(chars[12] ^ 3);
        chars[10] = (char)(chars[12] ^ 1);
        chars[0] = (char)(chars[12] ^ 6);
        chars[2] = (char)(chars[12] ^ 12);
        chars[1] = (char)(chars[12] ^ 1);
        chars[9] = (char)(chars[10] ^ 1);
        chars[13] = (char)(chars[10] ^ 26);
        chars[4] = (char)(chars[0] ^ 0);
        chars[7] = (char)(chars[0] ^ 29);
        chars[11] = (char)(chars[1] ^ 42);
        chars[6] = (char)(chars[13] ^ 21);
        chars[8] = (char)(chars[4] ^ 0);
        chars[5] = (char)(chars[7] ^ 26);
        return chars;
    }

    private char[] bdsM0Key(int seed) {
        // Position 1 comes from the seed, and position 0 is derived from it.
        char[] chars = new char[2];
        chars[1] = (char)(-22433 ^ seed);
        chars[0] = (char)(chars[1] ^ 93);
        return chars;
    }

    private char[] gpsOmegaDotKey(int seed) {
        // Eight characters from position 0. The chain 1, 5, 4, 6 must keep this order, and both 7
        // and 3 read position 6.
        char[] chars = new char[8];
        chars[0] = (char)(-4552 ^ seed);
        chars[2] = (char)(chars[0] ^ 10);
        chars[1] = (char)(chars[0] ^ 2);
        chars[5] = (char)(chars[1] ^ 41);
        chars[4] = (char)(chars[5] ^ 37);
        chars[6] = (char)(chars[4] ^ 14);
        chars[7] = (char)(chars[6] ^ 27);
        chars[3] = (char)(chars[6] ^ 8);
        return chars;
    }

}
