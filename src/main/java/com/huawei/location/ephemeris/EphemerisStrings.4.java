package com.huawei.location.ephemeris;

import android.text.TextUtils;
import com.huawei.location.activity.model.LocationUtil2;
import com.huawei.location.ephemeris.net.EphemerisRequest;
import com.huawei.location.ephemeris.net.EphemerisResponse;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.grs.LocationNlpGrsHelper;
import com.huawei.location.lite.common.http.HttpClientEx;
import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;
import com.huawei.location.lite.common.http.request.BaseRequest;
import com.huawei.location.lite.common.http.request.HeadBuilder;
import com.huawei.location.lite.common.http.request.RequestJsonBody;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.security.LocationSecurityManager;
import com.huawei.location.lite.common.util.GsonUtil;
import com.huawei.location.lite.common.util.PreferencesHelper;
import com.huawei.location.utils.NavJsonParser;
import com.huawei.riemann.location.bean.eph.BdsNav;
import com.huawei.riemann.location.bean.eph.GalileoNav;
import com.huawei.riemann.location.bean.eph.GlonassNav;
import com.huawei.riemann.location.bean.eph.GpsNav;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches ephemeris for GPS, BeiDou, Galileo and GLONASS and drops entries too far from their
 * reference time. It then records the earliest expiry in GPS seconds and writes the encrypted data
 * to a file. The fetch state is static, so it is shared by all instances.
 */
public class EphemerisStrings {
    private static final int GPS_HALF_WEEK_SECONDS = 604800 / 2;
    private static final int GPS_WEEK_SECONDS = 604800;
    private static final int GPS_MAX_OVER_AGE_SEC = 2 * 3600;
    private static final int BDS_MAX_OVER_AGE_SEC = 4200;
    private static final int GAL_MAX_OVER_AGE_SEC = 1800;
    private static final int GLO_MAX_OVER_AGE_SEC = 1800;
    private static final int SECONDS_IN_UTC_MINUS_3 = 10800;

    private static final int SPLIT_SIZE = 4096; // 每个片段的大小

    private static long lastFetchTime = 0L; // 星历最早失效时间（GPS秒）
    /**
     * Wall-clock milliseconds of the last failed attempt. The 60 s back-off below is measured from
     * it. At 0 the first attempt is never throttled.
     */
    private static long cachedOffset = 0L;
    /**
     * Marks a fetch in progress. It is set just before the request and cleared on every later
     * return, so a call made while it is set gets false.
     */
    private static boolean initialized = false;
    private NavJsonParser navParser = new NavJsonParser();

    /**
     * Returns true when the cached ephemeris is still valid, or when a fresh one was fetched,
     * filtered and written. Returns false when a fetch is already running, within 60 s of a
     * failure, or on any failed step.
     */
    public boolean updateEphemeris() {
        final String separator = new String(separatorChars((0x4796160f ^ 0x2e181400) + 125)).intern();
        final String EPH_NAV_KEY = new String(navKeyChars(-20 - 82883056 ^ 0xd82b47fd)).intern();
        long currentTime = System.currentTimeMillis();
        GpsTime currentGpsTime = new GpsTime(currentTime);
        final String everyUpdate = new String(gpsSecondsLogChars((0x5800f061 ^ 0x258f9f3f) - 61)).intern()
            + currentGpsTime.getGpsSeconds();
        final String myTag = new String(logTagChars(502039500 + 315035004 + 32)).intern();
        LogLocation.info(myTag, everyUpdate);

        long newEpochGps = currentGpsTime.getGpsSeconds();
        // Skips the network while now is not past the stored earliest expiry. While lastFetchTime
        // is 0 this never matches.
        if (newEpochGps <= getLastFetchTime()) {
            LogLocation.info(myTag, new String(stillValidLogChars(848931312 - -436034031 + 5)).intern());
            return true;
        }

        // Checked before the back-off so that a fetch in progress is never restarted.
        if (initialized) {
            return false;
        }

        if ((System.currentTimeMillis() - cachedOffset) < 60 * 1000) {
            LogLocation.info(myTag, new String(tooFrequentLogChars(48 - 964204666 ^ 0xea50bde3)).intern());
            return false;
        }

        initialized = true;
        final String nGpsTag = new String(requestParamChars((0x1a68f05 ^ 0x420713e1) - 98)).intern();
        EphemerisRequest request = new EphemerisRequest(nGpsTag);
        String requestLog = new String(requestLogChars(1295779578 - 514201805 + 6)).intern();
        String logTAG = new String(netLogTagChars((0x744d0d51 ^ 0x2f2f794f) - 51)).intern();
        LogLocation.info(logTAG, requestLog);

        // A default object, so the checks below have something to read when no request was sent or
        // the request threw.
        EphemerisResponse responses = new EphemerisResponse();
        String jsonStr = GsonUtil.getInstance().toJson(request);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonStr);
        } catch (JSONException e) {
            LogLocation.error(logTAG, new String(jsonErrorChars(82 - 1298938781 ^ 0xfad572dd)).intern());
        }
        if (jsonObj != null) {
            try {
                RequestJsonBody httpRequestBody = new RequestJsonBody.Builder()
                    .build(jsonObj);
                String apiUrl = new String(grsServiceChars(1819864646 - -253559405 - 116)).intern();
                String grsUrl = LocationNlpGrsHelper.getGrsUrl(apiUrl);
                if (TextUtils.isEmpty(grsUrl)) {
                    LogLocation.error(logTAG, new String(emptyUrlLogChars((0x641bf438 ^ 0x5dffa74) + 54)).intern());
                } else {
                    String pkgName = ContextUtil.getContext().getPackageName();
                    // A new random request id is used for every call.
                    String reqId = String.valueOf(UUID.randomUUID());
                    HeadBuilder headBuilder = new HeadBuilder(reqId)
                        .addPackageName(pkgName);
                    final String url = new String(requestPathChars(82 - 1666135564 ^ 0xd6d9783d)).intern();
                    BaseRequest.Builder mBuilder = new BaseRequest.Builder(url)
                        .setBaseUrl(grsUrl)
                        .setHeadBuilder(headBuilder)
                        .setBody(httpRequestBody);

                    responses = new HttpClientEx().newCall(mBuilder.build())
                        .execute(EphemerisResponse.class);
                    LogLocation.info(logTAG, new String(responseCodeLogChars(1315832904 - 686424209 + 125)).intern()
                        + responses.getApiCode());
                }
            } catch (OnFailureException e) {
                String failureMsg = new String(failureLogChars(390545310 + 1327727485 + 61)).intern()
                    + e.getErrorCode() + separator + e.getMessage();
                LogLocation.error(logTAG, failureMsg);
            } catch (OnErrorException e) {
                String errorMsg = new String(errorLogChars(5 - 27813074 ^ 0xfb077c8c)).intern()
                    + e.getErrorCode() + separator + e.getErrorMsg();
                LogLocation.error(logTAG, errorMsg);
            } catch (Exception e) {
                String bodyErrorMsg = new String(exceptionLogChars((0x53513301 ^ 0x7b40981e) - 5)).intern();
                LogLocation.error(logTAG, bodyErrorMsg);
            }
        }

        boolean updated = false;
        if (!responses.isSuccess()) {
            final String statusMsg = new String(notSuccessLogChars(1732152092 - 588221390 + 40)).intern();
            LogLocation.info(myTag, statusMsg);
        } else {
            // A response only counts when both the BeiDou and GPS nav strings are present.
            if (responses.getBdsNav() == null || responses.getGpsNav() == null) {
                final String buildMsg = new String(navNullLogChars(1334167439 - 1104131269 + 125)).intern();
                LogLocation.info(myTag, buildMsg);
            } else {
                updated = true;
            }
        }
        // Any failure starts the 60 s back-off and releases the in-progress flag.
        if (!updated) {
            cachedOffset = System.currentTimeMillis();
            initialized = false;
            return false;
        }

        JSONArray gps = parseGpsNav(responses);
        JSONArray bds = getBdsNavArray(responses);
        JSONArray gal = parseGalNav(responses);
        JSONArray glo = getGloNavArray(responses);

        // Every constellation must have at least one entry. Nulling responses skips the expiry
        // computation, so the result ends in the failure path.
        if ((gps.length() == 0) || (bds.length() == 0) || (gal.length() == 0) || (glo.length() == 0)) {
            final String wrongRspMsg = new String(emptyNavLogChars(-72 - 312363669 ^ 0xd2d6b885)).intern();
            LogLocation.error(myTag, wrongRspMsg);
            responses = null; // retry now
        } else {
            // The time is taken again after the network call, so the age checks use the moment of
            // filtering.
            currentTime = System.currentTimeMillis();
            currentGpsTime = new GpsTime(currentTime);

            GpsNav[] gpsNavs = navParser.parseGpsNavs(gps);
            // Walks backwards so that remove(i) only shifts elements already checked. gpsNavs[i]
            // is taken to describe element i of gps, so the parsed array must have one entry per
            // JSON element.
            for (int i = gps.length() - 1; i >= 0; i--) {
                GpsNav eph = gpsNavs[i];
                // Week numbers are compared within a 1024-week cycle. For a gap of more than 512
                // weeks, the cycle is assumed to have rolled over. Example: current week 3 and
                // ephemeris week 1020 gives -1017, corrected to +7.
                int deltaGpsWeek = currentGpsTime.getWeekNumber() - eph.getWeekNumber();
                final int GPS_HALF_WEEK = 512;
                final int POP_AND_REVISE = 1024;
                if (deltaGpsWeek > GPS_HALF_WEEK) {
                    final String ota = new String(weekRolloverLogChars(111321872 - -1191921103 + 81)).intern();
                    LogLocation.info(myTag, ota);
                    deltaGpsWeek = deltaGpsWeek - POP_AND_REVISE;
                } else if (deltaGpsWeek < -GPS_HALF_WEEK) {
                    deltaGpsWeek = deltaGpsWeek + POP_AND_REVISE;
                } else {
                    final String otf = new String(weekInRangeLogChars(-102 - 1977380987 ^ 0xc206faf6)).intern();
                    LogLocation.info(myTag, otf);
                }

                final int GPS_WEEK_PERIOD = 3600 * 24 * 7;
                // Adds the whole-week difference to the second-of-week gap, then wraps the result
                // into ±302400 s. Example: one week apart, second of week 100, toe 604000 gives
                // 604800 + 100 - 604000 = 900 s, which is valid.
                int deltaSeconds = deltaGpsWeek * GPS_WEEK_PERIOD + currentGpsTime.getSecondOfWeek() - eph.getToe();
                if (deltaSeconds > GPS_HALF_WEEK_SECONDS) {
                    deltaSeconds -= GPS_WEEK_PERIOD;
                } else if (deltaSeconds < -GPS_HALF_WEEK_SECONDS) {
                    deltaSeconds += GPS_WEEK_PERIOD;
                } else {
                    final String accurateValidPeriod =
                        new String(gpsToeInRangeLogChars(2039482678 - 777745391 + 67)).intern();
                    LogLocation.info(myTag, accurateValidPeriod);
                }

                // GPS entries are kept only within two hours either side of toe.
                boolean valid = Math.abs(deltaSeconds) <= GPS_MAX_OVER_AGE_SEC;
                if (!valid) {
                    final String invalidEph = new String(invalidGpsLogChars(1437885599 - 156826288 - 71)).intern();
                    LogLocation.error(myTag, invalidEph + deltaSeconds);
                }
                if (!valid) {
                    gps.remove(i);
                }
            }

            final String startDetectEph = new String(gpsCountLogChars(493704447 + 579307022 + 108)).intern();
            LogLocation.info(myTag, startDetectEph + gpsNavs.length
                + new String(gpsCountSeparatorChars(1962693742 - 1681907438 - 67)).intern() + gps.length());

            BdsNav[] bdsNavs = navParser.parseBdsNavs(bds);
            final String accurateValidPeriod = new String(toeInRangeLogChars(68803753 + 1183302390 + 10)).intern();
            for (int i = bds.length() - 1; i >= 0; i--) {
                BdsNav bdsNav = bdsNavs[i];

                final long WEEK_PERIOD = 3600 * 24 * 7;
                // BeiDou is checked only by second of week, with no week comparison. Its toe is
                // compared directly against the GPS second of week.
                long deltaSeconds = currentGpsTime.getSecondOfWeek() - bdsNav.getToe();
                if (deltaSeconds > WEEK_PERIOD / 2) {
                    deltaSeconds -= WEEK_PERIOD;
                } else if (deltaSeconds < -WEEK_PERIOD / 2) {
                    deltaSeconds += WEEK_PERIOD;
                } else {
                    LogLocation.info(myTag, accurateValidPeriod);
                }

                boolean valid = Math.abs(deltaSeconds) <= BDS_MAX_OVER_AGE_SEC;
                if (!valid) {
                    final String invalidEph = new String(invalidBdsLogChars(74 - 1637371537 ^ 0x876f7445)).intern();
                    LogLocation.error(myTag, invalidEph + deltaSeconds);
                }
                if (!valid) {
                    bds.remove(i);
                }
            }

            final String startDetectBds = new String(bdsCountLogChars((0x74e53dce ^ 0x471a74c8) - 107)).intern();
            LogLocation.info(myTag, startDetectBds + bdsNavs.length
                + new String(bdsCountSeparatorChars(1329219774 + 443142489 + 90)).intern() + bds.length());

            GalileoNav[] galileoNavs = navParser.parseGalileoNavs(gal);
            for (int i = gal.length() - 1; i >= 0; i--) {
                GalileoNav galElement = galileoNavs[i];
                long deltaSeconds = currentGpsTime.getSecondOfWeek() - galElement.getToe();

                final long WEEK_PERIOD = 24 * 3600 * 7;
                if (deltaSeconds > WEEK_PERIOD / 2) {
                    deltaSeconds -= WEEK_PERIOD;
                } else if (deltaSeconds < -WEEK_PERIOD / 2) {
                    deltaSeconds += WEEK_PERIOD;
                } else {
                    LogLocation.info(myTag, accurateValidPeriod);
                }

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

            GlonassNav[] glonassNavs = navParser.parseGlonassNavs(glo);
            for (int i = glo.length() - 1; i >= 0; i--) {
                GlonassNav gloElement = glonassNavs[i];
                final long GLO_DAY_PERIOD = 3600 * 24;
                // GLONASS Iod counts 15-minute slots, shifted back by SECONDS_IN_UTC_MINUS_3 and
                // reduced to time of day. For Iod 40 that is 36000 - 10800 = 25200 s. It is
                // compared with the GPS second of day, and no day or week is compared. Java's %
                // keeps the sign, so Iod 4 gives -7200, which the wrap below still handles.
                int deltaSeconds = (int) ((gloElement.getIod() * 15 * 60 - SECONDS_IN_UTC_MINUS_3) % GLO_DAY_PERIOD -
                    currentGpsTime.getSecondOfWeek() % GLO_DAY_PERIOD);
                if (deltaSeconds > GLO_DAY_PERIOD / 2) {
                    deltaSeconds -= GLO_DAY_PERIOD;
                } else if (deltaSeconds < -GLO_DAY_PERIOD / 2) {
                    deltaSeconds += GLO_DAY_PERIOD;
                }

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

            // Filtering may empty a constellation, which rejects the whole response again.
            boolean hasValidEph = gps.length() != 0 && bds.length() != 0 && gal.length() != 0 && glo.length() != 0;
            if (!hasValidEph) {
                final String wrongEph = new String(noValidNavLogChars((0x2e8b3dc ^ 0x204d417c) + 21)).intern();
                LogLocation.error(myTag, wrongEph);
                responses = null; // retry now
            } else {
                try {
                    final String jsonGps = responses.getGpsNav();
                    JSONObject gpsJsonObject = new JSONObject(jsonGps);
                    // Replaces each nav array with its filtered copy. GLONASS uses its own key. If
                    // put throws, the fields already replaced stay replaced and the response is
                    // still used.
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
                    final String key = new String(gloNavKeyChars((0x740e833e ^ 0x7ebf6f6) + 7)).intern();
                    gloJsonObject.put(key, glo);
                    responses.setGloNav(gloJsonObject.toString());
                } catch (JSONException e) {
                    String parseFail = new String(navPutFailLogChars((0x1f46341d ^ 0x4caea5b4) - 66)).intern();
                    LogLocation.error(myTag, parseFail);
                }
            }
        }

        long earliestEpochValid = 0L;
        if (responses != null) {
            // Re-parses from the updated strings, so the minimum toe only counts entries that
            // passed the age filter.
            gps = parseGpsNav(responses);
            GpsNav[] gpsNavs = navParser.parseGpsNavs(gps);
            bds = getBdsNavArray(responses);
            BdsNav[] bdsNavs = navParser.parseBdsNavs(bds);
            gal = parseGalNav(responses);
            GalileoNav[] galileoNavs = navParser.parseGalileoNavs(gal);
            glo = getGloNavArray(responses);
            GlonassNav[] glonassNavs = navParser.parseGlonassNavs(glo);

            // Any empty parse leaves earliestEpochValid at 0.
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
                // Starting the loop at index 0 again does not change the minimum.
                int gloMinToe = glonassNavs[0].getIod();
                for (GlonassNav glonassNav : glonassNavs) {
                    gloMinToe = Math.min(glonassNav.getIod(), gloMinToe);
                }
                currentTime = System.currentTimeMillis();
                currentGpsTime = new GpsTime(currentTime);
                // Absolute GPS seconds are built from the current week, not the ephemeris week.
                // Example: week 300 with 2 cycles and toe 7200 gives 2348 * 604800 + 7200 + 7200 =
                // 1420084800.
                final long gpsValidUntilSec = gpsMinToe
                    + (currentGpsTime.getWeekNumber() + currentGpsTime.getWeekCycles() * 1024) * GPS_WEEK_SECONDS
                    + GPS_MAX_OVER_AGE_SEC;
                final long bdsValidUntilSec = bdsMinToe
                    + (currentGpsTime.getWeekNumber() + currentGpsTime.getWeekCycles() * 1024) * GPS_WEEK_SECONDS
                    + BDS_MAX_OVER_AGE_SEC;
                // Anchors the smallest GLONASS time of day to the start of the current day within
                // the current week.
                long gloValidUntilSec = gloMinToe * 15 * 60 - SECONDS_IN_UTC_MINUS_3 - 18
                    + (currentGpsTime.getWeekNumber() + currentGpsTime.getWeekCycles() * 1024) * GPS_WEEK_SECONDS
                    + currentGpsTime.getDayStartSeconds() + GLO_MAX_OVER_AGE_SEC;
                // GLONASS 时间按天计，落后当前时间超过半天时移到下一天
                if (newEpochGps - gloValidUntilSec > 43200) {
                    gloValidUntilSec += 86400;
                }
                final long galValidUntilSec = galMinToe + (currentGpsTime.getWeekNumber() + currentGpsTime.getWeekCycles() * 1024) * GPS_WEEK_SECONDS
                    + GAL_MAX_OVER_AGE_SEC;
                final String epochValid = new String(gpsValidLogChars(1919673717 - 92743208 + 115)).intern()
                    + gpsValidUntilSec + new String(bdsValidLogChars(1845291329 - 1237036931 + 25)).intern()
                    + bdsValidUntilSec + new String(galValidLogChars(985010535 - 839851307 - 9)).intern()
                    + galValidUntilSec + new String(gloValidLogChars(-63 - 2082805333 ^ 0xcdf8b609)).intern()
                    + gloValidUntilSec;
                // The earliest of the four expiries decides when the next fetch happens.
                earliestEpochValid = Math.min(gpsValidUntilSec, bdsValidUntilSec);
                earliestEpochValid = Math.min(earliestEpochValid, gloValidUntilSec);
                earliestEpochValid = Math.min(earliestEpochValid, galValidUntilSec);
                LogLocation.info(myTag, epochValid);
            }
        }

        // Stores the new expiry only if it does not move backwards and still lies in the future.
        // Otherwise the method falls through to the failure path. This includes earliestEpochValid
        // left at 0 because responses was nulled or a parse came back empty.
        if (earliestEpochValid >= lastFetchTime && earliestEpochValid > newEpochGps) {
            lastFetchTime = earliestEpochValid;
            // 设置历元时间戳
            final String EPH_KEY = new String(epochPrefsKeyChars((0x223b207d ^ 0x220fad18) + 94)).intern();
            PreferencesHelper prefs = new PreferencesHelper(EPH_KEY);
            // The expiry is persisted so it survives a restart, not just held in the static field.
            prefs.saveLong(EPH_KEY, lastFetchTime);

            final String writeCacheFile = new String(writeCacheLogChars((0x37066d39 ^ 0x9aab3c2) - 56)).intern();
            LogLocation.info(myTag, writeCacheFile);

            // 导航数据需要加密并写入文件
            LocationSecurityManager lsm = new LocationSecurityManager(3);
            String strEph = GsonUtil.getInstance().toJson(responses);
            final String cacheName = new String(cacheFileNameChars(64 - 1572611070 ^ 0xed8d10aa)).intern();
            final String encodeKey = new String(encryptKeyChars((0x6cb87134 ^ 0x56a07326) - 77)).intern();
            // Longer payloads are encrypted in 4096-character pieces, and each piece is followed
            // by the separator, including the last one. Example: 10000 characters gives ceil(2.44)
            // = 3 pieces covering 0-4096, 4096-8192 and 8192-10000. Shorter payloads are encrypted
            // whole, with no separator.
            if (strEph.length() > SPLIT_SIZE) {
                double splitNum = Math.ceil(Double.valueOf(strEph.length()) / Double.valueOf(SPLIT_SIZE));
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < splitNum; i++) {
                    String tmpStr = strEph.substring(i * SPLIT_SIZE, i == splitNum - 1 ? strEph.length() : i * SPLIT_SIZE + SPLIT_SIZE);
                    String dateCiphered = lsm.encrypt(tmpStr, encodeKey);
                    sb.append(dateCiphered + new String(chunkSeparatorChars(2054836507 - 1890359082 + 26)).intern());
                }
                strEph = sb.toString();
            } else {
                strEph = lsm.encrypt(strEph, encodeKey);
            }
            LocationUtil2.writeToFile(strEph, cacheName);
            initialized = false;
            return true;
        }

        cachedOffset = System.currentTimeMillis();
        final String checkFail = new String(checkFailLogChars(1124194047 - -953716766 + 48)).intern();
        LogLocation.info(myTag, checkFail);
        initialized = false;
        return false;
    }

    /**
     * Every character is derived from chars[2], so the result depends only on the low 16 bits of
     * 0x14d0 ^ i.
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

}
