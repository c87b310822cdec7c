/*
 * Turns JSON arrays of raw broadcast ephemeris records for four satellite systems into arrays of
 * GlonassNav, GpsNav, GalileoNav and BdsNav objects. Each public parse method walks its array in
 * index order. For each element it reads every field with optInt or optDouble, scales the raw
 * count by a fixed factor and passes the result to the matching builder. The field keys are not
 * literals: each comes from a private method that rebuilds a char array from an int seed computed
 * at the call site, which is then turned into an interned String. The class has no fields, so the
 * four parse methods share no state and can be called in any order.
 */
package com.huawei.location.vdr.data.ephemeris;

import com.huawei.riemann.gnsslocation.core.bean.eph.BdsNav;
import com.huawei.riemann.gnsslocation.core.bean.eph.GalileoNav;
import com.huawei.riemann.gnsslocation.core.bean.eph.GlonassNav;
import com.huawei.riemann.gnsslocation.core.bean.eph.GpsNav;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of parse calls; every result depends only
 * on the JSONArray passed in.
 */
public class EphemerisParser {
    /**
     * 解析Glonass卫星星历
     */
    public GlonassNav[] parseGlonassNavs(JSONArray glonassNavData) {
        // Builders are added in input order and later copied into a typed array, so output index i
        // always corresponds to input element i.
        List<GlonassNav> list = new ArrayList<>();
        // The argument must be non-null because length() is called on it directly; an empty array
        // skips the loop and yields a zero-length result.
        for (int i = 0; i < glonassNavData.length(); i++) {
            // optJSONObject returns null for an element that is not a JSON object, and the reads
            // below use glonassData without a check, so every element must be an object.
            JSONObject glonassData = glonassNavData.optJSONObject(i);
            // Each field is read with a default of 0, so a missing or non-numeric key yields 0
            // after scaling. In each seed expression, + and - bind tighter than ^, so 20 -
            // 372161109 ^ 0x8ae91b38 means (20 - 372161109) ^ 0x8ae91b38. Divisors are powers of
            // two: X, Y and Z divide by 2048 (2^11), the Dot fields by 2^20, the DotDot and tau
            // fields by 2^30 and gamma by 2^40; a raw X of 4096 becomes 2.0. svid is raw plus one,
            // so raw 0 and an absent key both give 1.
            list.add(GlonassNav.Builder.aGlonassNav()
                    .withDeltaTau(glonassData.optDouble(
                            new String(glonassDeltaTauKey(20 - 372161109 ^ 0x8ae91b38)).intern(), 0)
                            / 1073741824.0)
                    .withEn(glonassData.optInt(
                            new String(glonassEnKey(37 - 81974321 ^ 0x99bcbb68)).intern(), 0))
                    .withGamma(glonassData.optDouble(
                            new String(glonassGammaKey(913576525 + 134238836 + 39)).intern(), 0)
                            / 1099511627776.0)
                    .withHealth(glonassData.optInt(
                            new String(glonassHealthKey(1410114083 - 1043792026 + 42)).intern(), 0))
                    .withIod(glonassData.optInt(
                            new String(glonassIodKey(1231030351 + 530674292 - 34)).intern(), 0))
                    .withM(glonassData.optInt(
                            new String(glonassMKey(-14 - 908996848 ^ 0xc223c140)).intern(), 0))
                    .withP1(glonassData.optInt(
                            new String(glonassP1Key((0x5f713ad9 ^ 0x22201dc4) - 65)).intern(), 0))
                    .withP2(glonassData.optInt(
                            new String(glonassP2Key(192970989 + 575951244 - 69)).intern(), 0))
                    .withSvid(glonassData.optInt(
                            new String(glonassSvidKey(1381298044 + 499378275 - 15)).intern(), 0) + 1)
                    .withTaun(glonassData.optDouble(
                            new String(glonassTaunKey(63451989 - -261653290 - 2)).intern(), 0)
                            / 1073741824.0)
                    .withX(glonassData.optDouble(
                            new String(glonassXKey(2027757473 - 108222593 + 92)).intern(), 0) / 2048.0)
                    .withXDot(glonassData.optDouble(
                            new String(glonassXDotKey((0x4b841cee ^ 0x4cc7b51f) + 37)).intern(), 0)
                            / 1048576.0)
                    .withXDotDot(glonassData.optDouble(
                            new String(glonassXDotDotKey(1536680385 + 118715467 - 12)).intern(), 0)
                            / 1073741824.0)
                    .withY(glonassData.optDouble(
                            new String(glonassYKey(1451677903 - -156164267 + 119)).intern(), 0) / 2048.0)
                    .withYDot(glonassData.optDouble(
                            new String(glonassYDotKey(-56 - 294858719 ^ 0xd70939d3)).intern(), 0)
                            / 1048576.0)
                    .withYDotDot(glonassData.optDouble(
                            new String(glonassYDotDotKey(-98 - 98342921 ^ 0xd46a4aa4)).intern(), 0)
                            / 1073741824.0)
                    .withZ(glonassData.optDouble(
                            new String(glonassZKey(120057598 - -227823034 + 83)).intern(), 0) / 2048.0)
                    .withZDot(glonassData.optDouble(
                            new String(glonassZDotKey(1443614201 - 931887542 - 20)).intern(), 0)
                            / 1048576.0)
                    .withZDotDot(glonassData.optDouble(
                            new String(glonassZDotDotKey((0x52bc1fa4 ^ 0x5466b360) + 99)).intern(), 0)
                            / 1073741824.0)
                    .build());
        }

        // list.toArray fills this array in place and returns it, because its length equals the
        // list size.
        GlonassNav[] glonassNavs = new GlonassNav[list.size()];
        return list.toArray(glonassNavs);
    }

    /**
     * 解析GPS卫星星历
     */
    public GpsNav[] parseGpsNavs(JSONArray gpsNavData) {
        // Same shape as the GLONASS loop: one built object per element, with no sorting or
        // deduplication, so two records with the same svid both appear in the result.
        List<GpsNav> list = new ArrayList<>();
        // Requires a non-null array; an empty array returns an empty GpsNav array.
        for (int i = 0; i < gpsNavData.length(); i++) {
            // Every field read below calls its key method again, so each element allocates a new
            // char array and String per field. intern() then returns the pooled instance equal to
            // that String, so the lookups share one String per distinct key. A non-object element
            // yields null here, and callers must pass objects only.
            JSONObject gpsData = gpsNavData.optJSONObject(i);
            // af0, af1 and af2 divide by 2^31, 2^43 and 2^55. Cic, Cis, Cuc and Cus divide by
            // 2^29, Crs and Crc by 2^5, ecc by 2^33, sqrtA by 2^19 and groupDelay by 2^31. deltaN,
            // i0, idot, m0, omega, omega0 and omegaDot are scaled and then multiplied by Math.PI,
            // so a raw i0 of 1073741824 yields 0.5 times π. toc and toe are multiplied by 16, and
            // gpsTow23b is multiplied by 4/50, so raw 100 becomes 8.0.
            list.add(GpsNav.Builder.aGpsNav()
                    .withAcc(gpsData.optInt(
                            new String(gpsAccKey((0x71adc079 ^ 0x68d82f48) - 41)).intern(), 0))
                    .withAf0(gpsData.optDouble(
                            new String(gpsAf0Key(613565906 - -909411492 - 45)).intern(), 0) / 2147483648.0)
                    .withAf1(gpsData.optDouble(
                            new String(gpsAf1Key(378105491 - -1505945776 - 78)).intern(), 0)
                            / 8796093022208.0)
                    .withAf2(gpsData.optDouble(
                            new String(gpsAf2Key((0x390a270d ^ 0x5f4445df) + 125)).intern(), 0)
                            / 36028797018963968.0)
                    .withAodo(gpsData.optInt(
                            new String(gpsAodoKey((0x68ed9503 ^ 0x390ba466) - 75)).intern(), 0))
                    .withCic(gpsData.optDouble(
                            new String(gpsCicKey(1691875018 - 1253050444 + 102)).intern(), 0) / 536870912.0)
                    .withCis(gpsData.optDouble(
                            new String(gpsCisKey(42 - 2002184442 ^ 0xa817f744)).intern(), 0) / 536870912.0)
                    .withCrs(gpsData.optDouble(
                            new String(gpsCrsKey((0x497f3556 ^ 0x5fdefc6d) + 2)).intern(), 0) / 32.0)
                    .withCrc(gpsData.optDouble(
                            new String(gpsCrcKey(546303701 - -1511880888 - 128)).intern(), 0) / 32.0)
                    .withCuc(gpsData.optDouble(
                            new String(gpsCucKey(204903399 - -59139669 - 88)).intern(), 0) / 536870912.0)
                    .withCus(gpsData.optDouble(
                            new String(gpsCusKey((0x516d671b ^ 0xa558c27) + 8)).intern(), 0) / 536870912.0)
                    .withDeltaN(gpsData.optDouble(
                            new String(gpsDeltaNKey(869576423 - 504384751 - 33)).intern(), 0)
                            / 8796093022208.0 * Math.PI)
                    .withEcc(gpsData.optDouble(
                            new String(gpsEccKey(2068725936 - 1954189134 - 82)).intern(), 0) / 8589934592.0)
                    .withGpsTow23b(gpsData.optDouble(
                            new String(gpsTow23bKey((0x381325b ^ 0x5cd7d618) - 57)).intern(), 0) * 4.0
                            / 50.0)
                    .withGroupDelay(gpsData.optDouble(
                            new String(gpsGroupDelayKey(99 - 1880091339 ^ 0x9f204969)).intern(), 0)
                            / 2147483648.0)
                    .withHealth(gpsData.optInt(
                            new String(gpsHealthKey(90231874 - -1522984577 - 87)).intern(), 0))
                    .withI0(gpsData.optDouble(
                            new String(gpsI0Key(94584431 - -1062060751 + 53)).intern(), 0)
                            / 2147483648.0 * Math.PI)
                    .withIdot(gpsData.optDouble(
                            new String(gpsIdotKey(-49 - 224330819 ^ 0xb5a5b48b)).intern(), 0)
                            / 8796093022208.0 * Math.PI)
                    .withIodc(gpsData.optInt(
                            new String(gpsIodcKey((0xd3fc437 ^ 0x26dfd34) + 15)).intern(), 0))
                    .withIode(gpsData.optInt(
                            new String(gpsIodeKey((0x368f8366 ^ 0x49cef2a0) + 58)).intern(), 0))
                    .withM0(gpsData.optDouble(
                            new String(gpsM0Key(84 - 160943158 ^ 0xed44bb5e)).intern(), 0)
                            / 2147483648.0 * Math.PI)
                    .withOmega(gpsData.optDouble(
                            new String(gpsOmegaKey((0x630ae696 ^ 0x28839fa2) - 41)).intern(), 0)
                            / 2147483648.0 * Math.PI)
                    .withOmega0(gpsData.optDouble(
                            new String(gpsOmega0Key(-68 - 1503992345 ^ 0xdaa42897)).intern(), 0)
                            / 2147483648.0 * Math.PI)
                    .withOmegaDot(gpsData.optDouble(
                            new String(gpsOmegaDotKey(1431420259 - 429697894 - 104)).intern(), 0)
                            / 8796093022208.0 * Math.PI)
                    .withSqrtA(gpsData.optDouble(
                            new String(gpsSqrtAKey(1802570122 - 761378735 + 3)).intern(), 0) / 524288.0)
                    .withSvid(gpsData.optInt(
                            new String(gpsSvidKey(-1 - 1714377938 ^ 0xe9dfed93)).intern(), 0) + 1)
                    .withToc(gpsData.optInt(
                            new String(gpsTocKey(1483575327 - 1268328704 + 122)).intern(), 0) * 16)
                    .withToe(gpsData.optInt(
                            new String(gpsToeKey(350860217 + 9183919 + 51)).intern(), 0) * 16)
                    .withWeekNumber(gpsData.optInt(
                            new String(gpsWeekNumberKey(112 - 1293973622 ^ 0x8cf7b6cc)).intern(), 0))
                    .build());
        }

        // The array handed back is independent of the local list, which goes out of scope when the
        // method returns.
        GpsNav[] gpsNavs = new GpsNav[list.size()];
        return list.toArray(gpsNavs);
    }

    /**
     * 解析Galileo卫星星历
     */
    public GalileoNav[] parseGalileoNavs(JSONArray galileoNavData) {
        // Collects one GalileoNav per element, in input order.
        List<GalileoNav> list = new ArrayList<>();
        // A null array is not accepted, while an empty one returns a zero-length result.
        for (int i = 0; i < galileoNavData.length(); i++) {
            // Must be a JSON object, since the builder chain dereferences it directly.
            JSONObject galileoData = galileoNavData.optJSONObject(i);
            // af0, af1 and af2 divide by 2^34, 2^46 and 2^59, and groupDelay divides by 2^32. toc
            // and toe are multiplied by 60 rather than 16, so raw 10 becomes 600. The harmonic,
            // eccentricity and sqrtA fields and the π-multiplied fields use the same divisors as
            // the GPS parser. numClockModel, clockModelId, health, iodc and iode are copied as
            // read, and svid is raw plus one.
            list.add(GalileoNav.Builder.aGalileoNav()
                    .withAf0(galileoData.optDouble(
                            new String(galileoAf0Key(386797998 + 1406533483 + 17)).intern(), 0)
                            / 17179869184.0)
                    .withAf1(galileoData.optDouble(
                            new String(galileoAf1Key((0x7b212061 ^ 0x5b427f27) - 86)).intern(), 0)
                            / 70368744177664.0)
                    .withAf2(galileoData.optDouble(
                            new String(galileoAf2Key(951893550 - -834438614 + 20)).intern(), 0)
                            / 576460752303423488.0)
                    .withCic(galileoData.optDouble(
                            new String(galileoCicKey(233344919 - -1833142097 - 52)).intern(), 0)
                            / 536870912.0)
                    .withCis(galileoData.optDouble(
                            new String(galileoCisKey(875369993 - 429124677 - 27)).intern(), 0)
                            / 536870912.0)
                    .withCrc(galileoData.optDouble(
                            new String(galileoCrcKey((0x5923fa25 ^ 0x20019dfd) + 32)).intern(), 0) / 32.0)
                    .withCrs(galileoData.optDouble(
                            new String(galileoCrsKey(492196578 + 334465156 - 37)).intern(), 0) / 32.0)
                    .withCuc(galileoData.optDouble(
                            new String(galileoCucKey(25 - 2050878442 ^ 0xcbbd660c)).intern(), 0)
                            / 536870912.0)
                    .withCus(galileoData.optDouble(
                            new String(galileoCusKey((0x58a7ba29 ^ 0x7164d9de) + 40)).intern(), 0)
                            / 536870912.0)
                    .withDeltaN(galileoData.optDouble(
                            new String(galileoDeltaNKey(403280264 + 397639192 + 50)).intern(), 0)
                            / 8796093022208.0 * Math.PI)
                    .withEcc(galileoData.optDouble(
                            new String(galileoEccKey((0x44a6fd7a ^ 0x4dab4a18) + 120)).intern(), 0)
                            / 8589934592.0)
                    .withGroupDelay(galileoData.optDouble(
                            new String(galileoGroupDelayKey((0x68aacdb0 ^ 0x2cf9def9) + 79)).intern(), 0)
                            / 4294967296.0)
                    .withHealth(galileoData.optInt(
                            new String(galileoHealthKey(-107 - 2054279281 ^ 0xbe921f15)).intern(), 0))
                    .withI0(galileoData.optDouble(
                            new String(galileoI0Key(99 - 603752772 ^ 0xd36cf811)).intern(), 0)
                            / 2147483648.0 * Math.PI)
                    .withIDot(galileoData.optDouble(
                            new String(galileoIDotKey(1006885189 - -1127100125 + 40)).intern(), 0)
                            / 8796093022208.0 * Math.PI)
                    .withIodc(galileoData.optInt(
                            new String(galileoIodcKey(-101 - 1751132632 ^ 0x8552dc30)).intern(), 0))
                    .withIode(galileoData.optInt(
                            new String(galileoIodeKey(27 - 708931535 ^ 0xc7e4cdf1)).intern(), 0))
                    .withM0(galileoData.optDouble(
                            new String(galileoM0Key((0x4830d146 ^ 0x3eae2d24) - 123)).intern(), 0)
                            / 2147483648.0 * Math.PI)
                    .withOmega(galileoData.optDouble(
                            new String(galileoOmegaKey(330653591 - -379193693 - 111)).intern(), 0)
                            / 2147483648.0 * Math.PI)
                    .withOmega0(galileoData.optDouble(
                            new String(galileoOmega0Key((0xb46033c ^ 0x37041681) + 125)).intern(), 0)
                            / 2147483648.0 * Math.PI)
                    .withOmegaDot(galileoData.optDouble(
                            new String(galileoOmegaDotKey((0x24fb15f1 ^ 0x7507ce0c) - 95)).intern(), 0)
                            / 8796093022208.0 * Math.PI)
                    .withSqrtA(galileoData.optDouble(
                            new String(galileoSqrtAKey(368495717 - -1088894841 + 81)).intern(), 0)
                            / 524288.0)
                    .withSvid(galileoData.optInt(
                            new String(galileoSvidKey((0x33fde247 ^ 0x13648776) - 126)).intern(), 0) + 1)
                    .withToc(galileoData.optInt(
                            new String(galileoTocKey(-16 - 518196360 ^ 0xc78ed09f)).intern(), 0) * 60)
                    .withToe(galileoData.optInt(
                            new String(galileoToeKey((0x4fdafea5 ^ 0x1f7a6168) + 19)).intern(), 0) * 60)
                    .withNumClockModel(galileoData.optInt(
                            new String(galileoNumClockModelKey(58 - 440615442 ^ 0x8e37b0d8)).intern(), 0))
                    .withClockModelId(galileoData.optInt(
                            new String(galileoClockModelIdKey((0x3e9f41fb ^ 0xdc01fcb) + 30)).intern(), 0))
                    .build());
        }

        // toArray returns this same array because it is exactly as long as the list.
        GalileoNav[] galileoNavs = new GalileoNav[list.size()];
        return list.toArray(galileoNavs);
    }

    /**
     * 解析北斗卫星星历
     */
    public BdsNav[] parseBdsNavs(JSONArray bdsNavData) {
        // Collects one BdsNav per element, in input order.
        List<BdsNav> list = new ArrayList<>();
        // An empty array skips the loop; a null array is rejected by the direct length() call.
        for (int i = 0; i < bdsNavData.length(); i++) {
            // Elements must be JSON objects, since optJSONObject gives null otherwise and the
            // builder chain uses the value unchecked.
            JSONObject bdsData = bdsNavData.optJSONObject(i);
            // af0 and af1 divide by 2^33 and 2^50, and af2 by 2^60 and then 64, which is 2^66 in
            // total. Cic, Cis, Cuc and Cus divide by 2^31, and Crs and Crc by 64. groupDelay is
            // read with optInt, so any fractional part in the JSON is dropped before dividing by
            // 10^10; raw 25 becomes 2.5e-9. toc and toe are multiplied by 8, so raw 450 gives
            // 3600.
            list.add(BdsNav.Builder.aBdsNav()
                    .withAcc(bdsData.optInt(
                            new String(bdsAccKey(-60 - 875414728 ^ 0xf5f40e4b)).intern(), 0))
                    .withAf0(bdsData.optDouble(
                            new String(bdsAf0Key(51697514 - -135505428 + 101)).intern(), 0) / 8589934592.0)
                    .withAf1(bdsData.optDouble(
                            new String(bdsAf1Key(103 - 931444166 ^ 0x816afbd4)).intern(), 0)
                            / 1125899906842624.0)
                    .withAf2(bdsData.optDouble(
                            new String(bdsAf2Key((0x24216fdc ^ 0x25541b58) + 2)).intern(), 0)
                            / 1152921504606846976.0 / 64.0)
                    .withAodc(bdsData.optInt(
                            new String(bdsAodcKey((0x171c14a8 ^ 0x619f38ae) - 46)).intern(), 0))
                    .withAode(bdsData.optInt(
                            new String(bdsAodeKey((0x617966d9 ^ 0x7a1e0fa9) - 120)).intern(), 0))
                    .withCic(bdsData.optDouble(
                            new String(bdsCicKey(1570933612 - 344971668 + 84)).intern(), 0) / 2147483648.0)
                    .withCis(bdsData.optDouble(
                            new String(bdsCisKey(384552113 - -602457465 + 62)).intern(), 0) / 2147483648.0)
                    .withCrs(bdsData.optDouble(
                            new String(bdsCrsKey(2052795446 - 1734136557 + 44)).intern(), 0) / 64.0)
                    .withCrc(bdsData.optDouble(
                            new String(bdsCrcKey(2092761998 - 1507462829 - 17)).intern(), 0) / 64.0)
                    .withCuc(bdsData.optDouble(
                            new String(bdsCucKey((0x332d78e2 ^ 0x2a57b8ba) + 21)).intern(), 0)
                            / 2147483648.0)
                    .withCus(bdsData.optDouble(
                            new String(bdsCusKey((0x1c4a5940 ^ 0x1d0b6c9) - 115)).intern(), 0)
                            / 2147483648.0)
                    .withDeltaN(bdsData.optDouble(
                            new String(bdsDeltaNKey(1931064076 - 217753902 + 69)).intern(), 0)
                            / 8796093022208.0 * Math.PI)
                    .withEcc(bdsData.optDouble(
                            new String(bdsEccKey(-5 - 645081795 ^ 0xf797861c)).intern(), 0)
                            / 8589934592.0)
                    .withGroupDelay(bdsData.optInt(
                            new String(bdsGroupDelayKey(1749706355 + 298296785 + 117)).intern(), 0)
                            / Math.pow(10, 10))
                    .withHealth(bdsData.optInt(
                            new String(bdsHealthKey(2010491888 + 133958857 + 98)).intern(), 0))
                    .withI0(bdsData.optDouble(
                            new String(bdsI0Key(2138366853 - 161416191 + 54)).intern(), 0)
                            / 2147483648.0 * Math.PI)
                    .withIDot(bdsData.optDouble(
                            new String(bdsIDotKey(453483971 + 611025059 - 71)).intern(), 0)
                            / 8796093022208.0 * Math.PI)
                    .withM0(bdsData.optDouble(
                            new String(bdsM0Key(2067470719 - 159783658 - 97)).intern(), 0)
                            / 2147483648.0 * Math.PI)
                    .withOmega(bdsData.optDouble(
                            new String(bdsOmegaKey(92 - 2084130409 ^ 0x8fc8ca33)).intern(), 0)
                            / 2147483648.0 * Math.PI)
                    .withOmega0(bdsData.optDouble(
                            new String(bdsOmega0Key(1135697717 - 1014909440 + 55)).intern(), 0)
                            / 2147483648.0 * Math.PI)
                    .withOmegaDot(bdsData.optDouble(
                            new String(bdsOmegaDotKey(256090626 - -1693491603 + 25)).intern(), 0)
                            / 8796093022208.0 * Math.PI)
                    .withSqrtA(bdsData.optDouble(
                            new String(bdsSqrtAKey(100859301 + 705718177 + 9)).intern(), 0) / 524288.0)
                    .withSvid(bdsData.optInt(
                            new String(bdsSvidKey(324262547 - 306244544 + 81)).intern(), 0) + 1)
                    .withToc(bdsData.optInt(
                            new String(bdsTocKey(28 - 1421445170 ^ 0xd38635be)).intern(), 0) * 8)
                    .withToe(bdsData.optInt(
                            new String(bdsToeKey(99499884 + 1444436078 + 29)).intern(), 0) * 8)
                    .build());
        }
        // The typed array is sized from the list, so toArray fills it without allocating another.
        BdsNav[] bdsNavs = new BdsNav[list.size()];
        return list.toArray(bdsNavs);
    }

    // Each key method rebuilds the characters of one JSON field name from its seed.

    private char[] gpsAf0Key(int seed) {
        // Only the low 16 bits of seed reach the char, so the upper half of masks such as
        // 0xffffca79 and any int overflow in the caller's seed arithmetic have no effect. Slot 2
        // comes from the seed and the other two are chained from it. Each statement reads only
        // slots already set, so reordering would XOR against the default zero char and change the
        // key.
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0xffffca79);
        chars[0] = (char)(chars[2] ^ 0x51);
        chars[1] = (char)(chars[0] ^ 7);
        return chars;
    }

    /**
     * Three-slot key anchored at the last slot: slot 0 comes from it and slot 1 from slot 0. A
     * fresh array is returned on every call, once per Galileo element.
     */
    private char[] galileoToeKey(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0xffff9f85);
        chars[0] = (char)(chars[2] ^ 0x11);
        chars[1] = (char)(chars[0] ^ 0x1b);
        return chars;
    }

    /**
     * Slot 2 is slot 3 XOR 0, so those two characters are always equal. Slots 1 and 4 take the
     * same XOR from slot 3 and are equal too.
     */
    private char[] glonassGammaKey(int seed) {
        char[] chars = new char[5];
        chars[3] = (char)(seed ^ 0x6485);
        chars[1] = (char)(chars[3] ^ 0xc);
        chars[4] = (char)(chars[3] ^ 0xc);
        chars[2] = (char)(chars[3] ^ 0);
        chars[0] = (char)(chars[3] ^ 0xa);
        return chars;
    }

    /**
     * The middle slot carries the seed here, whereas gpsAf0Key and gpsAf1Key use the last slot;
     * both outer slots read the middle one directly.
     */
    private char[] gpsAf2Key(int seed) {
        char[] chars = new char[3];
        chars[1] = (char)(seed ^ 0x6329);
        chars[2] = (char)(chars[1] ^ 0x54);
        chars[0] = (char)(chars[1] ^ 7);
        return chars;
    }

    /**
     * Four slots: slot 3 anchors the chain and slot 1 follows from it. Slots 0 and 2 both read
     * slot 1, so it must be assigned before them.
     */
    private char[] bdsSvidKey(int seed) {
        char[] chars = new char[4];
        chars[3] = (char)(seed ^ 0xffffef40);
        chars[1] = (char)(chars[3] ^ 0x12);
        chars[0] = (char)(chars[1] ^ 5);
        chars[2] = (char)(chars[1] ^ 0x1f);
        return chars;
    }

    /**
     * Slot 2 is slot 0 XOR 0, so the first and last characters are always equal.
     */
    private char[] gpsCrcKey(int seed) {
        char[] chars = new char[3];
        chars[1] = (char)(seed ^ 0x677f);
        chars[0] = (char)(chars[1] ^ 0x11);
        chars[2] = (char)(chars[0] ^ 0);
        return chars;
    }

    /**
     * Seven slots built in a strict chain: slot 6 needs slot 2, slot 1 needs slot 6 and slot 3
     * needs slot 1, so these assignments must keep this order. Slots 2 and 5 take the same XOR
     * from slot 4 and are equal.
     */
    private char[] glonassXDotDotKey(int seed) {
        char[] chars = new char[7];
        chars[4] = (char)(seed ^ 0x5644);
        chars[2] = (char)(chars[4] ^ 0x2b);
        chars[0] = (char)(chars[4] ^ 0x3c);
        chars[6] = (char)(chars[2] ^ 0x1b);
        chars[5] = (char)(chars[4] ^ 0x2b);
        chars[1] = (char)(chars[6] ^ 0x30);
        chars[3] = (char)(chars[1] ^ 0x30);
        return chars;
    }

    /**
     * Eight slots anchored at slot 2. Slot 6 depends on slot 1, and slots 7, 5 and 4 depend on
     * slot 3, so slots 1 and 3 must be set before them.
     */
    private char[] galileoOmegaDotKey(int seed) {
        char[] chars = new char[8];
        chars[2] = (char)(seed ^ 0xffffdbfb);
        chars[3] = (char)(chars[2] ^ 2);
        chars[1] = (char)(chars[2] ^ 8);
        chars[6] = (char)(chars[1] ^ 2);
        chars[7] = (char)(chars[3] ^ 0x13);
        chars[5] = (char)(chars[3] ^ 0x23);
        chars[0] = (char)(chars[2] ^ 0xa);
        chars[4] = (char)(chars[3] ^ 6);
        return chars;
    }

    /**
     * Ten slots anchored at slot 5, with slots 9, 6 and 7 feeding the rest; for example, slot 8
     * reads slot 6, which itself comes from slot 9.
     */
    private char[] galileoGroupDelayKey(int seed) {
        char[] chars = new char[10];
        chars[5] = (char)(seed ^ 0x13dc);
        chars[9] = (char)(chars[5] ^ 0x3d);
        chars[4] = (char)(chars[5] ^ 0x34);
        chars[6] = (char)(chars[9] ^ 0x1c);
        chars[8] = (char)(chars[6] ^ 4);
        chars[7] = (char)(chars[5] ^ 0x28);
        chars[0] = (char)(chars[9] ^ 0x1e);
        chars[2] = (char)(chars[6] ^ 0xa);
        chars[3] = (char)(chars[7] ^ 0x19);
        chars[1] = (char)(chars[0] ^ 0x15);
        return chars;
    }

    /**
     * Slots 0 and 1 are each derived straight from slot 2, so these two lines can be swapped
     * without changing the key.
     */
    private char[] gpsCusKey(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0xffffeb37);
        chars[0] = (char)(chars[2] ^ 0x10);
        chars[1] = (char)(chars[2] ^ 6);
        return chars;
    }

    /**
     * Slots 1 and 2 are both slot 0 XOR 2, so they always hold the same character.
     */
    private char[] gpsAccKey(int seed) {
        char[] chars = new char[3];
        chars[0] = (char)(seed ^ 0xffffef69);
        chars[2] = (char)(chars[0] ^ 2);
        chars[1] = (char)(chars[0] ^ 2);
        return chars;
    }

    /**
     * Serves the Galileo af2 read; the seed lands in slot 2 and the other two slots are one XOR
     * away from it.
     */
    private char[] galileoAf2Key(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0x442a);
        chars[1] = (char)(chars[2] ^ 0x54);
        chars[0] = (char)(chars[2] ^ 0x53);
        return chars;
    }

    /**
     * Slot 1 is derived from slot 2 rather than from the seed slot, so slot 2 must be assigned
     * first.
     */
    private char[] galileoSvidKey(int seed) {
        char[] chars = new char[4];
        chars[0] = (char)(seed ^ 0x64c0);
        chars[2] = (char)(chars[0] ^ 0x1a);
        chars[1] = (char)(chars[2] ^ 0x1f);
        chars[3] = (char)(chars[0] ^ 0x17);
        return chars;
    }

    /**
     * Same chain shape as gpsAf0Key (last slot, then first, then middle), but with its own mask
     * and first-step constant.
     */
    private char[] gpsAf1Key(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0x56c4);
        chars[0] = (char)(chars[2] ^ 0x50);
        chars[1] = (char)(chars[0] ^ 7);
        return chars;
    }

    /**
     * Five slots anchored at slot 4; slot 0 is reached through slots 1 and 2, a chain of three
     * XORs.
     */
    private char[] bdsOmegaKey(int seed) {
        char[] chars = new char[5];
        chars[4] = (char)(seed ^ 0x7ba1);
        chars[1] = (char)(chars[4] ^ 0xc);
        chars[2] = (char)(chars[1] ^ 8);
        chars[0] = (char)(chars[2] ^ 0xa);
        chars[3] = (char)(chars[4] ^ 6);
        return chars;
    }

    /**
     * Slot 3 is derived before slots 1 and 0, which both read it.
     */
    private char[] gpsSvidKey(int seed) {
        char[] chars = new char[4];
        chars[2] = (char)(seed ^ 0x46d7);
        chars[3] = (char)(chars[2] ^ 0xd);
        chars[1] = (char)(chars[3] ^ 0x12);
        chars[0] = (char)(chars[3] ^ 0x17);
        return chars;
    }

    /**
     * Slot 2 copies slot 0 through an XOR with 0, so the key's first and last characters match.
     */
    private char[] gpsCicKey(int seed) {
        char[] chars = new char[3];
        chars[0] = (char)(seed ^ 0xffffee87);
        chars[1] = (char)(chars[0] ^ 0xa);
        chars[2] = (char)(chars[0] ^ 0);
        return chars;
    }

    /**
     * Four slots; slot 2 is taken from slot 0, which is itself taken from the anchor in slot 3.
     */
    private char[] glonassYDotKey(int seed) {
        char[] chars = new char[4];
        chars[3] = (char)(seed ^ 0xfffff64e);
        chars[0] = (char)(chars[3] ^ 0xd);
        chars[2] = (char)(chars[0] ^ 0x16);
        chars[1] = (char)(chars[3] ^ 0x30);
        return chars;
    }

    /**
     * Slot 1 reads slot 2, so slot 2 must be set first; slots 4 and 0 read the anchor in slot 3
     * directly.
     */
    private char[] galileoOmegaKey(int seed) {
        char[] chars = new char[5];
        chars[3] = (char)(seed ^ 0x68e2);
        chars[2] = (char)(chars[3] ^ 2);
        chars[1] = (char)(chars[2] ^ 8);
        chars[4] = (char)(chars[3] ^ 6);
        chars[0] = (char)(chars[3] ^ 8);
        return chars;
    }

    /**
     * Ten slots anchored at slot 4. Slot 8 is reached through slot 0 and then feeds slots 1, 3 and
     * 9, with slot 1 a plain copy of slot 8 via XOR 0. Slot 7 is read from slot 9, so the order of
     * those lines matters.
     */
    private char[] gpsWeekNumberKey(int seed) {
        char[] chars = new char[10];
        chars[4] = (char)(seed ^ 0x3178);
        chars[0] = (char)(chars[4] ^ 0x39);
        chars[6] = (char)(chars[4] ^ 0x23);
        chars[5] = (char)(chars[0] ^ 2);
        chars[8] = (char)(chars[0] ^ 0x12);
        chars[1] = (char)(chars[8] ^ 0);
        chars[3] = (char)(chars[8] ^ 0xe);
        chars[9] = (char)(chars[8] ^ 0x17);
        chars[7] = (char)(chars[9] ^ 0x10);
        chars[2] = (char)(chars[6] ^ 8);
        return chars;
    }

    /**
     * Single-character key: the whole result is the low 16 bits of seed XOR 0x3d71, used for the Z
     * read of each GLONASS element.
     */
    private char[] glonassZKey(int seed) {
        char[] chars = new char[1];
        chars[0] = (char)(seed ^ 0x3d71);
        return chars;
    }

    /**
     * Six slots anchored at slot 1. Slot 0 needs slot 2, and slots 4 and 3 need slot 5, so slots 2
     * and 5 come first.
     */
    private char[] galileoHealthKey(int seed) {
        char[] chars = new char[6];
        chars[1] = (char)(seed ^ 0x3054);
        chars[5] = (char)(chars[1] ^ 0xd);
        chars[4] = (char)(chars[5] ^ 0x1c);
        chars[2] = (char)(chars[1] ^ 4);
        chars[3] = (char)(chars[5] ^ 4);
        chars[0] = (char)(chars[2] ^ 9);
        return chars;
    }

    /**
     * Slots 0 and 2 are each slot 1 XOR 0x11, so the outer characters are equal.
     */
    private char[] bdsCrcKey(int seed) {
        char[] chars = new char[3];
        chars[1] = (char)(seed ^ 0xfffff4a2);
        chars[2] = (char)(chars[1] ^ 0x11);
        chars[0] = (char)(chars[1] ^ 0x11);
        return chars;
    }

    /**
     * A straight chain: slot 2 is derived from slot 1, which is derived from the seed slot 0.
     */
    private char[] gpsCisKey(int seed) {
        char[] chars = new char[3];
        chars[0] = (char)(seed ^ 0xffffe017);
        chars[1] = (char)(chars[0] ^ 0xa);
        chars[2] = (char)(chars[1] ^ 0x1a);
        return chars;
    }

    /**
     * Six slots; slot 1 ends a chain through slots 2, 4 and 0, four XOR steps from the seed slot
     * 3.
     */
    private char[] bdsOmega0Key(int seed) {
        char[] chars = new char[6];
        chars[3] = (char)(seed ^ 0x150b);
        chars[2] = (char)(chars[3] ^ 2);
        chars[4] = (char)(chars[2] ^ 4);
        chars[5] = (char)(chars[3] ^ 0x57);
        chars[0] = (char)(chars[4] ^ 0xe);
        chars[1] = (char)(chars[0] ^ 2);
        return chars;
    }

    /**
     * Slot 0 is read from slot 3, so slot 3 must be assigned before it; slot 1 comes directly from
     * the anchor.
     */
    private char[] glonassXDotKey(int seed) {
        char[] chars = new char[4];
        chars[2] = (char)(seed ^ 0xffffaa79);
        chars[3] = (char)(chars[2] ^ 0x1b);
        chars[0] = (char)(chars[3] ^ 0xc);
        chars[1] = (char)(chars[2] ^ 0x2b);
        return chars;
    }

    /**
     * Two-character key: slot 0 comes from the seed and slot 1 from slot 0.
     */
    private char[] glonassP1Key(int seed) {
        char[] chars = new char[2];
        chars[0] = (char)(seed ^ 0x26ac);
        chars[1] = (char)(chars[0] ^ 0x41);
        return chars;
    }

    /**
     * Slot 0 is slot 2 XOR 0, so the first and last characters match.
     */
    private char[] galileoCrcKey(int seed) {
        char[] chars = new char[3];
        chars[1] = (char)(seed ^ 0x678a);
        chars[2] = (char)(chars[1] ^ 0x11);
        chars[0] = (char)(chars[2] ^ 0);
        return chars;
    }

    /**
     * Ten slots anchored at slot 7, with slots 6 and 1 as intermediate sources. Slot 4 reads slot
     * 2, which reads slot 1, so these three lines must keep their order.
     */
    private char[] bdsGroupDelayKey(int seed) {
        char[] chars = new char[10];
        chars[7] = (char)(seed ^ 0xcd5);
        chars[8] = (char)(chars[7] ^ 0xd);
        chars[3] = (char)(chars[8] ^ 0x14);
        chars[6] = (char)(chars[7] ^ 9);
        chars[0] = (char)(chars[6] ^ 2);
        chars[1] = (char)(chars[6] ^ 0x17);
        chars[2] = (char)(chars[1] ^ 0x1d);
        chars[5] = (char)(chars[7] ^ 0x28);
        chars[4] = (char)(chars[2] ^ 0x1f);
        chars[9] = (char)(chars[5] ^ 0x3d);
        return chars;
    }

    /**
     * Anchor in slot 2, with both other slots derived directly from it.
     */
    private char[] galileoCrsKey(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0xffffdb32);
        chars[1] = (char)(chars[2] ^ 1);
        chars[0] = (char)(chars[2] ^ 0x10);
        return chars;
    }

    /**
     * Same XOR offsets as gpsCusKey (6 and 0x10 from slot 2); only the mask applied to the seed
     * differs.
     */
    private char[] galileoCusKey(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0x646c);
        chars[1] = (char)(chars[2] ^ 6);
        chars[0] = (char)(chars[2] ^ 0x10);
        return chars;
    }

    /**
     * Slots 0 and 1 depend only on slot 2 and can be set in either order.
     */
    private char[] bdsTocKey(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0x4237);
        chars[0] = (char)(chars[2] ^ 0x17);
        chars[1] = (char)(chars[2] ^ 0xc);
        return chars;
    }

    /**
     * Six slots anchored at slot 1. Slot 3 is derived from slot 5 and slot 4 from slot 2, so those
     * sources come first.
     */
    private char[] galileoOmega0Key(int seed) {
        char[] chars = new char[6];
        chars[1] = (char)(seed ^ 0x1657);
        chars[0] = (char)(chars[1] ^ 2);
        chars[2] = (char)(chars[1] ^ 8);
        chars[5] = (char)(chars[1] ^ 0x5d);
        chars[4] = (char)(chars[2] ^ 4);
        chars[3] = (char)(chars[5] ^ 0x57);
        return chars;
    }

    /**
     * Two characters, with the anchor in the second slot and the first derived from it by the same
     * step as gpsM0Key.
     */
    private char[] galileoM0Key(int seed) {
        char[] chars = new char[2];
        chars[1] = (char)(seed ^ 0xfffffbd7);
        chars[0] = (char)(chars[1] ^ 0x5d);
        return chars;
    }

    /**
     * Slot 0 is read from slot 4, so slot 4 must be assigned before it.
     */
    private char[] bdsSqrtAKey(int seed) {
        char[] chars = new char[5];
        chars[1] = (char)(seed ^ 0x653e);
        chars[4] = (char)(chars[1] ^ 0x30);
        chars[0] = (char)(chars[4] ^ 0x32);
        chars[2] = (char)(chars[1] ^ 3);
        chars[3] = (char)(chars[1] ^ 5);
        return chars;
    }

    /**
     * Uses the same 0x59 step between its two characters as gpsI0Key and galileoI0Key, but the
     * anchor sits in slot 0 here and in slot 1 there.
     */
    private char[] bdsI0Key(int seed) {
        char[] chars = new char[2];
        chars[0] = (char)(seed ^ 0xffffdfd5);
        chars[1] = (char)(chars[0] ^ 0x59);
        return chars;
    }

    /**
     * A linear chain from slot 2 to 3 to 0 to 1, so every line depends on the one before it.
     */
    private char[] galileoIodeKey(int seed) {
        char[] chars = new char[4];
        chars[2] = (char)(seed ^ 0x5dd9);
        chars[3] = (char)(chars[2] ^ 1);
        chars[0] = (char)(chars[3] ^ 0xc);
        chars[1] = (char)(chars[0] ^ 6);
        return chars;
    }

    /**
     * Slot 2 depends on slot 0, which is set just before it.
     */
    private char[] bdsAodeKey(int seed) {
        char[] chars = new char[4];
        chars[1] = (char)(seed ^ 0x6897);
        chars[3] = (char)(chars[1] ^ 0xa);
        chars[0] = (char)(chars[1] ^ 0xe);
        chars[2] = (char)(chars[0] ^ 5);
        return chars;
    }

    /**
     * Slot 2 copies the seed slot 0 through XOR 0, and slot 1 is then read from slot 2.
     */
    private char[] galileoCicKey(int seed) {
        char[] chars = new char[3];
        chars[0] = (char)(seed ^ 0x16d7);
        chars[2] = (char)(chars[0] ^ 0);
        chars[1] = (char)(chars[2] ^ 0xa);
        return chars;
    }

    /**
     * Anchored in the middle slot, with both neighbours derived from it.
     */
    private char[] bdsAf1Key(int seed) {
        char[] chars = new char[3];
        chars[1] = (char)(seed ^ 0xffffb113);
        chars[0] = (char)(chars[1] ^ 7);
        chars[2] = (char)(chars[1] ^ 0x57);
        return chars;
    }

    /**
     * Its XOR offsets match galileoAf2Key (0x53 and 0x54 from slot 2); only the mask differs.
     */
    private char[] bdsAf2Key(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0x74b4);
        chars[0] = (char)(chars[2] ^ 0x53);
        chars[1] = (char)(chars[2] ^ 0x54);
        return chars;
    }

    /**
     * Slots 1 and 2 take the same XOR from slot 0 and hold the same character.
     */
    private char[] bdsEccKey(int seed) {
        char[] chars = new char[3];
        chars[0] = (char)(seed ^ 0x5341);
        chars[1] = (char)(chars[0] ^ 6);
        chars[2] = (char)(chars[0] ^ 6);
        return chars;
    }

    /**
     * Same 0x5d step as gpsM0Key and galileoM0Key, but here slot 0 holds the seed and slot 1 is
     * derived from it.
     */
    private char[] bdsM0Key(int seed) {
        char[] chars = new char[2];
        chars[0] = (char)(seed ^ 0xfffffe59);
        chars[1] = (char)(chars[0] ^ 0x5d);
        return chars;
    }

    /**
     * Twelve slots anchored at slot 0. Slots 11, 10, 6 and 2 act as intermediate sources, and slot
     * 9 is reached through slots 11, 6 and 5.
     */
    private char[] galileoClockModelIdKey(int seed) {
        char[] chars = new char[12];
        chars[0] = (char)(seed ^ 0x5e2d);
        chars[11] = (char)(chars[0] ^ 0x27);
        chars[10] = (char)(chars[0] ^ 0x2a);
        chars[6] = (char)(chars[11] ^ 0x2b);
        chars[5] = (char)(chars[6] ^ 0x22);
        chars[9] = (char)(chars[5] ^ 0x21);
        chars[1] = (char)(chars[6] ^ 3);
        chars[2] = (char)(chars[0] ^ 0xc);
        chars[7] = (char)(chars[11] ^ 0x20);
        chars[8] = (char)(chars[10] ^ 0x2c);
        chars[4] = (char)(chars[11] ^ 0x2f);
        chars[3] = (char)(chars[2] ^ 0xc);
        return chars;
    }

    /**
     * Fourteen slots anchored at slot 7. Slot 13 equals slot 7 through XOR 0, and slot 8 copies
     * slot 0 the same way. Slot 0 itself comes through slots 2, 6, 12 and 10, so the assignment
     * order carries the dependency.
     */
    private char[] bdsIDotKey(int seed) {
        char[] chars = new char[14];
        chars[7] = (char)(seed ^ 0x1e6b);
        chars[9] = (char)(chars[7] ^ 0x1b);
        chars[2] = (char)(chars[7] ^ 0x17);
        chars[6] = (char)(chars[2] ^ 2);
        chars[12] = (char)(chars[6] ^ 0xe);
        chars[5] = (char)(chars[6] ^ 0xf);
        chars[13] = (char)(chars[7] ^ 0);
        chars[10] = (char)(chars[12] ^ 1);
        chars[4] = (char)(chars[5] ^ 7);
        chars[0] = (char)(chars[10] ^ 7);
        chars[11] = (char)(chars[13] ^ 0x30);
        chars[1] = (char)(chars[2] ^ 0xd);
        chars[3] = (char)(chars[7] ^ 0x18);
        chars[8] = (char)(chars[0] ^ 0);
        return chars;
    }

    /**
     * Anchor in slot 1, with the first character derived from it.
     */
    private char[] gpsM0Key(int seed) {
        char[] chars = new char[2];
        chars[1] = (char)(seed ^ 0xffff8f70);
        chars[0] = (char)(chars[1] ^ 0x5d);
        return chars;
    }

    /**
     * Slot 0 is derived from slot 2, not from the anchor in slot 1, so slot 2 is assigned first.
     */
    private char[] galileoAf1Key(int seed) {
        char[] chars = new char[3];
        chars[1] = (char)(seed ^ 0x5e96);
        chars[2] = (char)(chars[1] ^ 0x57);
        chars[0] = (char)(chars[2] ^ 0x50);
        return chars;
    }

    /**
     * Single-character key read for the Y field of GLONASS records; only the low 16 bits of the
     * XOR survive the cast.
     */
    private char[] glonassYKey(int seed) {
        char[] chars = new char[1];
        chars[0] = (char)(seed ^ 0xffffb988);
        return chars;
    }

    /**
     * Slots 2, 4 and 1 all read slot 0, which is derived from the anchor in slot 3.
     */
    private char[] gpsSqrtAKey(int seed) {
        char[] chars = new char[5];
        chars[3] = (char)(seed ^ 0x51aa);
        chars[0] = (char)(chars[3] ^ 7);
        chars[2] = (char)(chars[0] ^ 1);
        chars[4] = (char)(chars[0] ^ 0x32);
        chars[1] = (char)(chars[0] ^ 2);
        return chars;
    }

    /**
     * All three other slots come directly from the anchor in slot 1, so their lines can appear in
     * any order after it.
     */
    private char[] glonassTaunKey(int seed) {
        char[] chars = new char[4];
        chars[1] = (char)(seed ^ 0xffffb61c);
        chars[0] = (char)(chars[1] ^ 0x15);
        chars[2] = (char)(chars[1] ^ 0x14);
        chars[3] = (char)(chars[1] ^ 0xf);
        return chars;
    }

    /**
     * Slots 3 and 2 both read slot 0, which must therefore be set first.
     */
    private char[] bdsAodcKey(int seed) {
        char[] chars = new char[4];
        chars[1] = (char)(seed ^ 0x2bb7);
        chars[0] = (char)(chars[1] ^ 0xe);
        chars[3] = (char)(chars[0] ^ 2);
        chars[2] = (char)(chars[0] ^ 5);
        return chars;
    }

    /**
     * Slot 1 is derived from slot 3, so slot 3 precedes it.
     */
    private char[] galileoIodcKey(int seed) {
        char[] chars = new char[4];
        chars[0] = (char)(seed ^ 0x99a);
        chars[3] = (char)(chars[0] ^ 0xa);
        chars[2] = (char)(chars[0] ^ 0xd);
        chars[1] = (char)(chars[3] ^ 0xc);
        return chars;
    }

    /**
     * Slot 0 is two steps from the anchor, reached via slot 2.
     */
    private char[] gpsIodeKey(int seed) {
        char[] chars = new char[4];
        chars[1] = (char)(seed ^ 0x726f);
        chars[2] = (char)(chars[1] ^ 0xb);
        chars[0] = (char)(chars[2] ^ 0xd);
        chars[3] = (char)(chars[1] ^ 0xa);
        return chars;
    }

    /**
     * Slot 3 reads slot 0, which is set two lines before it.
     */
    private char[] gpsAodoKey(int seed) {
        char[] chars = new char[4];
        chars[2] = (char)(seed ^ 0x317e);
        chars[0] = (char)(chars[2] ^ 5);
        chars[1] = (char)(chars[2] ^ 0xb);
        chars[3] = (char)(chars[0] ^ 0xe);
        return chars;
    }

    /**
     * Six slots anchored at slot 0; slot 2 is reached through slots 3 and 5.
     */
    private char[] gpsHealthKey(int seed) {
        char[] chars = new char[6];
        chars[0] = (char)(seed ^ 0xffffba04);
        chars[3] = (char)(chars[0] ^ 4);
        chars[1] = (char)(chars[0] ^ 0xd);
        chars[4] = (char)(chars[0] ^ 0x1c);
        chars[5] = (char)(chars[3] ^ 4);
        chars[2] = (char)(chars[5] ^ 9);
        return chars;
    }

    /**
     * Both other slots read the anchor in slot 0 directly.
     */
    private char[] galileoTocKey(int seed) {
        char[] chars = new char[3];
        chars[0] = (char)(seed ^ 0x2383);
        chars[1] = (char)(chars[0] ^ 0x1b);
        chars[2] = (char)(chars[0] ^ 0x17);
        return chars;
    }

    /**
     * Two characters: the first from the seed and the second from the first.
     */
    private char[] glonassEnKey(int seed) {
        char[] chars = new char[2];
        chars[0] = (char)(seed ^ 0xffff90f9);
        chars[1] = (char)(chars[0] ^ 0xb);
        return chars;
    }

    /**
     * Slot 4 is three steps from the anchor, through slots 0 and 3.
     */
    private char[] glonassHealthKey(int seed) {
        char[] chars = new char[6];
        chars[2] = (char)(seed ^ 0xffffa1d2);
        chars[1] = (char)(chars[2] ^ 4);
        chars[0] = (char)(chars[2] ^ 9);
        chars[3] = (char)(chars[0] ^ 4);
        chars[4] = (char)(chars[3] ^ 0x18);
        chars[5] = (char)(chars[1] ^ 0xd);
        return chars;
    }

    /**
     * A chain from slot 2 to 1 to 0; reordering the last two lines would read an unset slot.
     */
    private char[] gpsCucKey(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0xfffff987);
        chars[1] = (char)(chars[2] ^ 0x16);
        chars[0] = (char)(chars[1] ^ 0x16);
        return chars;
    }

    /**
     * Nine slots anchored at slot 0, with slot 4 equal to slot 6 via XOR 0. Slots 3, 1 and 4
     * depend on slot 6, and slots 8 and 5 on slot 1, so slots 6 and 1 must come before them.
     */
    private char[] glonassDeltaTauKey(int seed) {
        char[] chars = new char[9];
        chars[0] = (char)(seed ^ 0x5ee3);
        chars[6] = (char)(chars[0] ^ 5);
        chars[3] = (char)(chars[6] ^ 0x15);
        chars[1] = (char)(chars[6] ^ 4);
        chars[7] = (char)(chars[0] ^ 0x11);
        chars[2] = (char)(chars[0] ^ 8);
        chars[8] = (char)(chars[1] ^ 0xb);
        chars[4] = (char)(chars[6] ^ 0);
        chars[5] = (char)(chars[1] ^ 0x31);
        return chars;
    }

    /**
     * Eight slots with slot 7 as the main source. Slots 0 and 6 are the same XOR of slot 7 and so
     * are equal, and slot 2 is read from slot 5.
     */
    private char[] bdsOmegaDotKey(int seed) {
        char[] chars = new char[8];
        chars[3] = (char)(seed ^ 0x43c9);
        chars[7] = (char)(chars[3] ^ 0x13);
        chars[4] = (char)(chars[3] ^ 6);
        chars[0] = (char)(chars[7] ^ 0x1b);
        chars[6] = (char)(chars[7] ^ 0x1b);
        chars[5] = (char)(chars[7] ^ 0x30);
        chars[1] = (char)(chars[7] ^ 0x19);
        chars[2] = (char)(chars[5] ^ 0x21);
        return chars;
    }

    /**
     * Fourteen slots anchored at slot 12. Slots 13 and 7 are the same XOR of slot 11 and are
     * equal, and slot 0 is reached through slots 1, 11, 3, 8 and 9.
     */
    private char[] galileoIDotKey(int seed) {
        char[] chars = new char[14];
        chars[12] = (char)(seed ^ 0x825);
        chars[1] = (char)(chars[12] ^ 1);
        chars[11] = (char)(chars[1] ^ 0x2a);
        chars[3] = (char)(chars[11] ^ 0x28);
        chars[2] = (char)(chars[3] ^ 0xf);
        chars[8] = (char)(chars[3] ^ 5);
        chars[5] = (char)(chars[3] ^ 2);
        chars[13] = (char)(chars[11] ^ 0x30);
        chars[7] = (char)(chars[11] ^ 0x30);
        chars[4] = (char)(chars[11] ^ 0x2d);
        chars[9] = (char)(chars[8] ^ 6);
        chars[6] = (char)(chars[7] ^ 0x15);
        chars[10] = (char)(chars[9] ^ 1);
        chars[0] = (char)(chars[9] ^ 6);
        return chars;
    }

    /**
     * Slot 6 equals the anchor in slot 3 via XOR 0. Slots 1 and 4 are the same XOR of slot 3 and
     * are also equal.
     */
    private char[] glonassYDotDotKey(int seed) {
        char[] chars = new char[7];
        chars[3] = (char)(seed ^ 0x2d45);
        chars[1] = (char)(chars[3] ^ 0x30);
        chars[4] = (char)(chars[3] ^ 0x30);
        chars[5] = (char)(chars[3] ^ 0x1b);
        chars[0] = (char)(chars[1] ^ 0x3d);
        chars[2] = (char)(chars[1] ^ 0x2b);
        chars[6] = (char)(chars[3] ^ 0);
        return chars;
    }

    /**
     * Thirteen slots anchored at slot 5, with slot 9 a copy of it through XOR 0; slot 6 comes from
     * slot 11, which comes from slot 7.
     */
    private char[] galileoNumClockModelKey(int seed) {
        char[] chars = new char[13];
        chars[5] = (char)(seed ^ 0xe9f);
        chars[9] = (char)(chars[5] ^ 0);
        chars[0] = (char)(chars[5] ^ 1);
        chars[1] = (char)(chars[9] ^ 0x1a);
        chars[8] = (char)(chars[0] ^ 0x23);
        chars[7] = (char)(chars[5] ^ 4);
        chars[4] = (char)(chars[0] ^ 2);
        chars[11] = (char)(chars[7] ^ 0xe);
        chars[6] = (char)(chars[11] ^ 6);
        chars[2] = (char)(chars[5] ^ 2);
        chars[3] = (char)(chars[0] ^ 0x2d);
        chars[12] = (char)(chars[2] ^ 1);
        chars[10] = (char)(chars[5] ^ 0xb);
        return chars;
    }

    /**
     * Nine slots anchored at slot 5; slot 6 is reached through slots 4, 1 and 0, and slot 8
     * through slot 7.
     */
    private char[] gpsTow23bKey(int seed) {
        char[] chars = new char[9];
        chars[5] = (char)(seed ^ 0xffffe47d);
        chars[4] = (char)(chars[5] ^ 0x18);
        chars[1] = (char)(chars[4] ^ 0x1f);
        chars[2] = (char)(chars[1] ^ 3);
        chars[0] = (char)(chars[1] ^ 0x17);
        chars[3] = (char)(chars[4] ^ 0x3b);
        chars[7] = (char)(chars[5] ^ 0x44);
        chars[8] = (char)(chars[7] ^ 0x51);
        chars[6] = (char)(chars[0] ^ 0x55);
        return chars;
    }

    /**
     * Both other slots are read straight from slot 0.
     */
    private char[] bdsToeKey(int seed) {
        char[] chars = new char[3];
        chars[0] = (char)(seed ^ 0xffff9783);
        chars[1] = (char)(chars[0] ^ 0x1b);
        chars[2] = (char)(chars[0] ^ 0x11);
        return chars;
    }

    /**
     * Anchor in slot 1, with slot 0 derived by the same step as gpsI0Key.
     */
    private char[] galileoI0Key(int seed) {
        char[] chars = new char[2];
        chars[1] = (char)(seed ^ 0xffff8f3e);
        chars[0] = (char)(chars[1] ^ 0x59);
        return chars;
    }

    /**
     * Slots 0 and 1 each come straight from slot 2.
     */
    private char[] bdsCisKey(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0xffff921b);
        chars[1] = (char)(chars[2] ^ 0x1a);
        chars[0] = (char)(chars[2] ^ 0x10);
        return chars;
    }

    /**
     * Slot 2 is read from slot 0, which is read from the anchor in slot 1.
     */
    private char[] gpsCrsKey(int seed) {
        char[] chars = new char[3];
        chars[1] = (char)(seed ^ 0xffffc94f);
        chars[0] = (char)(chars[1] ^ 0x11);
        chars[2] = (char)(chars[0] ^ 0x10);
        return chars;
    }

    /**
     * Slot 2 copies slot 0 through XOR 0.
     */
    private char[] bdsCucKey(int seed) {
        char[] chars = new char[3];
        chars[0] = (char)(seed ^ 0xffffc00e);
        chars[1] = (char)(chars[0] ^ 0x16);
        chars[2] = (char)(chars[0] ^ 0);
        return chars;
    }

    /**
     * Single-character key for the X field, the same shape as glonassYKey and glonassZKey but with
     * its own mask.
     */
    private char[] glonassXKey(int seed) {
        char[] chars = new char[1];
        chars[0] = (char)(seed ^ 0xffffc704);
        return chars;
    }

    /**
     * Slot 5 copies slot 0 through XOR 0, and slot 0 is two steps from the anchor via slot 2.
     */
    private char[] bdsHealthKey(int seed) {
        char[] chars = new char[6];
        chars[4] = (char)(seed ^ 0xffffb96f);
        chars[2] = (char)(chars[4] ^ 0x15);
        chars[3] = (char)(chars[4] ^ 0x18);
        chars[0] = (char)(chars[2] ^ 9);
        chars[5] = (char)(chars[0] ^ 0);
        chars[1] = (char)(chars[4] ^ 0x11);
        return chars;
    }

    /**
     * Same chain and offsets as gpsAf0Key (0x51, then 7); only the mask on the seed differs.
     */
    private char[] galileoAf0Key(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0x111a);
        chars[0] = (char)(chars[2] ^ 0x51);
        chars[1] = (char)(chars[0] ^ 7);
        return chars;
    }

    /**
     * A straight chain from slot 2 to 1 to 0.
     */
    private char[] galileoCisKey(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0x29da);
        chars[1] = (char)(chars[2] ^ 0x1a);
        chars[0] = (char)(chars[1] ^ 0xa);
        return chars;
    }

    /**
     * Slot 1 equals slot 4 via XOR 0, and slots 2 and 5 are the same XOR of slot 4 and are equal.
     */
    private char[] glonassZDotDotKey(int seed) {
        char[] chars = new char[7];
        chars[6] = (char)(seed ^ 0xffffad53);
        chars[4] = (char)(chars[6] ^ 0x30);
        chars[2] = (char)(chars[4] ^ 0x2b);
        chars[1] = (char)(chars[4] ^ 0);
        chars[5] = (char)(chars[4] ^ 0x2b);
        chars[0] = (char)(chars[6] ^ 0xe);
        chars[3] = (char)(chars[0] ^ 0xe);
        return chars;
    }

    /**
     * Anchor in slot 1, with the first character derived from it.
     */
    private char[] gpsI0Key(int seed) {
        char[] chars = new char[2];
        chars[1] = (char)(seed ^ 0x143);
        chars[0] = (char)(chars[1] ^ 0x59);
        return chars;
    }

    /**
     * Slot 1 copies the anchor in slot 2 through XOR 0.
     */
    private char[] bdsAccKey(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0x34d4);
        chars[1] = (char)(chars[2] ^ 0);
        chars[0] = (char)(chars[2] ^ 2);
        return chars;
    }

    /**
     * Two characters; the anchor is the second slot.
     */
    private char[] glonassP2Key(int seed) {
        char[] chars = new char[2];
        chars[1] = (char)(seed ^ 0xffffd206);
        chars[0] = (char)(chars[1] ^ 0x42);
        return chars;
    }

    /**
     * Ten slots anchored at slot 1; slot 5 is reached through slots 7, 0 and 9, so the lines
     * producing those must run first.
     */
    private char[] gpsGroupDelayKey(int seed) {
        char[] chars = new char[10];
        chars[1] = (char)(seed ^ 0x5c83);
        chars[7] = (char)(chars[1] ^ 0x1e);
        chars[0] = (char)(chars[7] ^ 0xb);
        chars[6] = (char)(chars[0] ^ 2);
        chars[3] = (char)(chars[1] ^ 7);
        chars[8] = (char)(chars[3] ^ 0x14);
        chars[9] = (char)(chars[0] ^ 0x1e);
        chars[2] = (char)(chars[0] ^ 8);
        chars[4] = (char)(chars[7] ^ 0x1c);
        chars[5] = (char)(chars[9] ^ 0x3d);
        return chars;
    }

    /**
     * Slot 0 copies the anchor in slot 2 through XOR 0.
     */
    private char[] galileoCucKey(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0x7240);
        chars[0] = (char)(chars[2] ^ 0);
        chars[1] = (char)(chars[2] ^ 0x16);
        return chars;
    }

    /**
     * Anchored in slot 1; slot 2 is derived from slot 0 rather than from the anchor.
     */
    private char[] bdsAf0Key(int seed) {
        char[] chars = new char[3];
        chars[1] = (char)(seed ^ 0x7d85);
        chars[0] = (char)(chars[1] ^ 7);
        chars[2] = (char)(chars[0] ^ 0x51);
        return chars;
    }

    /**
     * A three-step chain from slot 2 to 1 to 0 to 3.
     */
    private char[] gpsIdotKey(int seed) {
        char[] chars = new char[4];
        chars[2] = (char)(seed ^ 0x4f68);
        chars[1] = (char)(chars[2] ^ 0xb);
        chars[0] = (char)(chars[1] ^ 0xd);
        chars[3] = (char)(chars[0] ^ 0x1d);
        return chars;
    }

    /**
     * Slot 1 is read from slot 2, so slot 2 is assigned first.
     */
    private char[] glonassZDotKey(int seed) {
        char[] chars = new char[4];
        chars[3] = (char)(seed ^ 0x545b);
        chars[0] = (char)(chars[3] ^ 0xe);
        chars[2] = (char)(chars[3] ^ 0x1b);
        chars[1] = (char)(chars[2] ^ 0x2b);
        return chars;
    }

    /**
     * Both other slots read the middle anchor directly.
     */
    private char[] gpsToeKey(int seed) {
        char[] chars = new char[3];
        chars[1] = (char)(seed ^ 0xffffd6f4);
        chars[2] = (char)(chars[1] ^ 0xa);
        chars[0] = (char)(chars[1] ^ 0x1b);
        return chars;
    }

    /**
     * Six slots; slot 5 depends on slot 3, and slots 1 and 4 depend on slot 2.
     */
    private char[] bdsDeltaNKey(int seed) {
        char[] chars = new char[6];
        chars[0] = (char)(seed ^ 0xa47);
        chars[3] = (char)(chars[0] ^ 0x10);
        chars[2] = (char)(chars[0] ^ 8);
        chars[5] = (char)(chars[3] ^ 0x3a);
        chars[1] = (char)(chars[2] ^ 9);
        chars[4] = (char)(chars[2] ^ 0xd);
        return chars;
    }

    /**
     * The remaining three slots are all derived from slot 4, which is itself derived from the
     * anchor in slot 1.
     */
    private char[] galileoSqrtAKey(int seed) {
        char[] chars = new char[5];
        chars[1] = (char)(seed ^ 0x45e);
        chars[4] = (char)(chars[1] ^ 0x30);
        chars[3] = (char)(chars[4] ^ 0x35);
        chars[2] = (char)(chars[4] ^ 0x33);
        chars[0] = (char)(chars[4] ^ 0x32);
        return chars;
    }

    /**
     * Slot 0 is slot 1 XOR 6 and slot 2 is slot 0 XOR 6, so slot 2 equals the anchor in slot 1.
     */
    private char[] gpsEccKey(int seed) {
        char[] chars = new char[3];
        chars[1] = (char)(seed ^ 0xffffb173);
        chars[0] = (char)(chars[1] ^ 6);
        chars[2] = (char)(chars[0] ^ 6);
        return chars;
    }

    /**
     * Slots 0 and 4 read slot 2, which reads the anchor in slot 1.
     */
    private char[] gpsOmegaKey(int seed) {
        char[] chars = new char[5];
        chars[1] = (char)(seed ^ 0x7966);
        chars[3] = (char)(chars[1] ^ 0xa);
        chars[2] = (char)(chars[1] ^ 8);
        chars[0] = (char)(chars[2] ^ 0xa);
        chars[4] = (char)(chars[2] ^ 4);
        return chars;
    }

    /**
     * Same offsets as galileoCrsKey (0x10 and 1 from slot 2); only the mask differs.
     */
    private char[] bdsCrsKey(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0x5906);
        chars[0] = (char)(chars[2] ^ 0x10);
        chars[1] = (char)(chars[2] ^ 1);
        return chars;
    }

    /**
     * Slot 0 reads slot 1, so slot 1 must be set first.
     */
    private char[] glonassSvidKey(int seed) {
        char[] chars = new char[4];
        chars[2] = (char)(seed ^ 0xffffd7b9);
        chars[3] = (char)(chars[2] ^ 0xd);
        chars[1] = (char)(chars[2] ^ 0x1f);
        chars[0] = (char)(chars[1] ^ 5);
        return chars;
    }

    /**
     * Slot 1 is derived from slot 0, not from the anchor.
     */
    private char[] bdsCusKey(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0xffffef65);
        chars[0] = (char)(chars[2] ^ 0x10);
        chars[1] = (char)(chars[0] ^ 0x16);
        return chars;
    }

    /**
     * Slot 5 is reached through slots 3 and 2, and slot 1 through slot 0.
     */
    private char[] gpsOmega0Key(int seed) {
        char[] chars = new char[6];
        chars[4] = (char)(seed ^ 0xffffcd55);
        chars[0] = (char)(chars[4] ^ 0xe);
        chars[3] = (char)(chars[4] ^ 6);
        chars[2] = (char)(chars[3] ^ 2);
        chars[5] = (char)(chars[2] ^ 0x55);
        chars[1] = (char)(chars[0] ^ 2);
        return chars;
    }

    /**
     * All three other slots come straight from the anchor in slot 1.
     */
    private char[] gpsIodcKey(int seed) {
        char[] chars = new char[4];
        chars[1] = (char)(seed ^ 0x397d);
        chars[3] = (char)(chars[1] ^ 0xc);
        chars[0] = (char)(chars[1] ^ 6);
        chars[2] = (char)(chars[1] ^ 0xb);
        return chars;
    }

    /**
     * Eight slots anchored at slot 4; slot 6 comes through slots 0, 5 and 7, and slot 1 through
     * slots 3 and 2.
     */
    private char[] gpsOmegaDotKey(int seed) {
        char[] chars = new char[8];
        chars[4] = (char)(seed ^ 0x11f4);
        chars[3] = (char)(chars[4] ^ 6);
        chars[0] = (char)(chars[4] ^ 0xe);
        chars[5] = (char)(chars[0] ^ 0x2b);
        chars[7] = (char)(chars[5] ^ 0x30);
        chars[2] = (char)(chars[3] ^ 2);
        chars[6] = (char)(chars[7] ^ 0x1b);
        chars[1] = (char)(chars[2] ^ 8);
        return chars;
    }

    /**
     * Single-character key for the M field of GLONASS records.
     */
    private char[] glonassMKey(int seed) {
        char[] chars = new char[1];
        chars[0] = (char)(seed ^ 0xe2f);
        return chars;
    }

    /**
     * Slot 1 reads slot 0, which reads the anchor in slot 2.
     */
    private char[] gpsTocKey(int seed) {
        char[] chars = new char[3];
        chars[2] = (char)(seed ^ 0x67fa);
        chars[0] = (char)(chars[2] ^ 0x17);
        chars[1] = (char)(chars[0] ^ 0x1b);
        return chars;
    }

    /**
     * Slot 2 copies slot 1 through XOR 0.
     */
    private char[] galileoEccKey(int seed) {
        char[] chars = new char[3];
        chars[0] = (char)(seed ^ 0xffffb7bf);
        chars[1] = (char)(chars[0] ^ 6);
        chars[2] = (char)(chars[1] ^ 0);
        return chars;
    }

    /**
     * Slot 5 is derived from slot 3; the other derived slots come from slot 1.
     */
    private char[] galileoDeltaNKey(int seed) {
        char[] chars = new char[6];
        chars[0] = (char)(seed ^ 0xfb6);
        chars[1] = (char)(chars[0] ^ 1);
        chars[2] = (char)(chars[1] ^ 9);
        chars[4] = (char)(chars[1] ^ 4);
        chars[3] = (char)(chars[1] ^ 0x11);
        chars[5] = (char)(chars[3] ^ 0x3a);
        return chars;
    }

    /**
     * Slot 1 is derived from slot 3, so slots 2, 4 and 5, which read slot 1, must follow both.
     */
    private char[] gpsDeltaNKey(int seed) {
        char[] chars = new char[6];
        chars[0] = (char)(seed ^ 0x61b3);
        chars[3] = (char)(chars[0] ^ 0x10);
        chars[1] = (char)(chars[3] ^ 0x11);
        chars[2] = (char)(chars[1] ^ 9);
        chars[4] = (char)(chars[1] ^ 4);
        chars[5] = (char)(chars[1] ^ 0x2b);
        return chars;
    }

    /**
     * Slot 2 copies the anchor in slot 0 through XOR 0.
     */
    private char[] bdsCicKey(int seed) {
        char[] chars = new char[3];
        chars[0] = (char)(seed ^ 0xffffb24f);
        chars[1] = (char)(chars[0] ^ 0xa);
        chars[2] = (char)(chars[0] ^ 0);
        return chars;
    }

    /**
     * Serves the GLONASS iod read; both other slots come straight from the middle anchor.
     */
    private char[] glonassIodKey(int seed) {
        char[] chars = new char[3];
        chars[1] = (char)(seed ^ 0x7ace);
        chars[0] = (char)(chars[1] ^ 6);
        chars[2] = (char)(chars[1] ^ 0xb);
        return chars;
    }
}
