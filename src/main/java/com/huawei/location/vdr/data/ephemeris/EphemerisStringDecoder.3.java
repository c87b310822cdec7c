package com.huawei.location.vdr.data.ephemeris;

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
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.security.LocationSecurityManager;
import com.huawei.location.lite.common.util.GsonUtil;
import com.huawei.location.lite.common.util.PreferencesHelper;
import com.huawei.location.vdr.data.ephemeris.net.EphemerisRequest;
import com.huawei.location.vdr.data.ephemeris.net.EphemerisResponse;
import com.huawei.riemann.gnsslocation.core.bean.eph.BdsNav;
import com.huawei.riemann.gnsslocation.core.bean.eph.Ephemeris;
import com.huawei.riemann.gnsslocation.core.bean.eph.GalileoNav;
import com.huawei.riemann.gnsslocation.core.bean.eph.GlonassNav;
import com.huawei.riemann.gnsslocation.core.bean.eph.GpsNav;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EphemerisStringDecoder {

    /**
     * Validity end on the same seconds scale as GpsWeekTime.getTotalSeconds(); 0 means not yet
     * loaded from preferences.
     */
    private static long lastSyncNanos = 0L;
    /**
     * Static, so shared by all instances. It is set before the network call and cleared before
     * each return that follows it.
     */
    private static boolean requesting = false;
    /**
     * Starts at 0, so the first call always passes the 60-second check.
     */
    private static long lastFetchTime = 0L;

    private EphemerisParser helper = new EphemerisParser();


    public long getLastValidTime() {
        // Loaded lazily; a stored value of 0 or less makes every call read the preferences again.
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
            // The same string serves as both the preferences name and the key.
            String prefsName = new String(prefsChars).intern();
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
        // Logs the stored value on every call, whether or not it was just loaded.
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
        String separator = new String(errorSeparatorChars(-123 - 660586311 ^ 0xf5acf776)).intern();
        String navArrayKey = new String(navArrayKeyChars((0x1e93552b ^ 0x5933fc44) - 96)).intern();
        String startLog = new String(startLogChars(1130503909 - 823058552 + 83)).intern();
        String className = new String(tagChars(1065678646 - 919902484 - 22)).intern();
        LogLocation.info(className, startLog);

        // A second call while one is in progress returns null at once, without waiting for the
        // result.
        if (requesting) {
            LogLocation.info(className, new String(busyLogChars(13 - 1928854831 ^ 0xbe21c669)).intern());
            return null;
        }

        // 获取当前 GPS 时间（秒数表示）
        long currentTime = System.currentTimeMillis();
        GpsWeekTime gpsWeekTimeN = new GpsWeekTime(currentTime);
        long totalSeconds = gpsWeekTimeN.getTotalSeconds();

        // 判断距离上次请求是否超过 60 秒
        if (System.currentTimeMillis() - lastFetchTime >= 60 * 1000) {
            requesting = true;

            String requestParam = new String(requestParamChars((0x4cfd8255 ^ 0x1411a161) - 92)).intern();
            EphemerisRequest request = new EphemerisRequest(requestParam);
            String requestLog = new String(requestLogChars(48 - 1042062022 ^ 0x91f934a1)).intern();
            String requestTag = new String(requestTagChars((0x2c0e76ed ^ 0x3d8453cf) - 90)).intern();
            LogLocation.info(requestTag, requestLog);

            EphemerisResponse response = new EphemerisResponse();
            String jsonData = GsonUtil.getGson().toJson(request);

            // If the request object cannot become JSON, no request is sent. response keeps the
            // object created above, and the validity check below decides the outcome.
            JSONObject jsonBody = null;
            try {
                jsonBody = new JSONObject(jsonData);
            } catch (JSONException e) {
                LogLocation.error(requestTag, new String(jsonErrorChars(1540394328 - 1100730428 + 73)).intern());
            }

            if (jsonBody != null) {
                try {
                    RequestJsonBody body = new RequestJsonBody.Builder().build(jsonBody);

                    String transId = UUID.randomUUID().toString();
                    String url = LocationNlpGrsHelper.getGrsUrl(
                        new String(grsServiceChars(667301874 - 468121759 - 99)).intern());

                    // With no URL from GRS, no request is sent and response stays the default
                    // object.
                    if (TextUtils.isEmpty(url)) {
                        LogLocation.error(requestTag, new String(emptyUrlChars((0x6d2576a7 ^ 0x38c923df) + 44)).intern());
                    } else {
                        String header = ContextUtil.getContext().getPackageName();
                        HeadBuilder headBuilder = new HeadBuilder(transId).setPackageName(header);
                        BaseRequest.Builder builder = new BaseRequest
                            .Builder(new String(requestPathChars(1080583341 - 819603024 - 115)).intern())
                            .setUrl(url).setHeads(headBuilder).setBody(body);

                        response = new HttpClientEx().newCall(builder.build()).execute(EphemerisResponse.class);

                        LogLocation.info(requestTag,
                            new String(apiCodeLogChars(1006411758 - -54062328 + 86)).intern() + response.getApiCode());
                    }
                } catch (OnFailureException e) {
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
                    LogLocation.error(requestTag, new String(exceptionLogChars(588249102 + 45062730 - 69)).intern());
                }
            }

            boolean valid = false;
            // GPS and BDS navigation must be present; Galileo and GLONASS are checked only through
            // the array lengths below.
            if (!response.isSuccess()) {
                LogLocation.info(className, new String(failedResponseChars(-50 - 569792366 ^ 0xe3294e54)).intern());
            } else if (response.getBdsNav() == null || response.getGpsNav() == null) {
                LogLocation.info(className, new String(missingNavChars(312758933 + 552711148 + 57)).intern());
            } else {
                valid = true;
            }

            if (!valid) {
                // Starting the cooldown here means a server returning bad data is queried at most
                // once per 60 seconds.
                lastFetchTime = System.currentTimeMillis();
                requesting = false;
                LogLocation.info(className, new String(invalidResponseChars(686157367 + 806352537 - 30)).intern());
                return null;
            }

            // 解析各个定位系统星历
            JSONArray gpsNavArray = parseGpsNavArray(response);
            JSONArray bdsNavArray = getBdsNavArray(response);
            JSONArray galNavArray = parseGalNavArray(response);
            JSONArray gloNavArray = parseGloNavArray(response);

            // Any constellation arriving empty drops the whole response, even if the others are
            // usable.
            if (gpsNavArray.length() == 0 || bdsNavArray.length() == 0 || galNavArray.length() == 0 || gloNavArray.length() == 0) {
                LogLocation.error(className, new String(emptyNavChars((0x59b6ecdb ^ 0x1edbb230) - 99)).intern());
                response = null;
            } else {
                GpsWeekTime gpsWeekTimeResp = new GpsWeekTime(System.currentTimeMillis());

                // 计算健康 GPS 星历
                GpsNav[] gpsNavs = helper.parseGpsNavs(gpsNavArray);
                // Iterates from the end so that each remove(i) leaves every index still to be
                // visited unchanged, keeping gpsNavs[i] and gpsNavArray index i on the same entry.
                for (int i = gpsNavArray.length() - 1; i >= 0; --i) {
                    GpsNav gpsNav = gpsNavs[i];
                    // Week numbers are compared modulo 1024. For example, current week 5 and entry
                    // week 1020 give -1015, which becomes 9 after adding 1024.
                    int sub = gpsWeekTimeResp.getWeekNumber() - gpsNav.getWeekNumber();
                    if (sub > 512) {
                        LogLocation.info(className, new String(gpsWeekWrapChars(5 - 135048872 ^ 0x9d28ff4b)).intern());
                        sub -= 1024;
                    } else if (sub < -512) {
                        sub += 1024;
                    } else {
                        LogLocation.info(className, new String(gpsWeekLogChars(-10 - 1414854551 ^ 0xa7193a99)).intern());
                    }

                    // Age of the entry in seconds, with the week difference folded in. With sub 0,
                    // second of week 10000 and toe 7200, the result is 2800, so the entry is kept.
                    int toe = gpsWeekTimeResp.getSecondOfWeek() + (sub * 604800) - gpsNav.getToe();

                    boolean matched;
                    // Brings the difference into about ±302400 s (half a week). For example,
                    // second of week 100 and toe 604000 give -603900, which becomes 900.
                    if (toe > 604800 / 2) {
                        toe -= 604800;
                    } else if (toe < -604800 / 2) {
                        toe += 604800;
                    } else {
                        LogLocation.info(className, new String(gpsToeLogChars((0xdc47eb1 ^ 0x5a6d4d8a) + 84)).intern());
                    }

                    // Only GPS entries whose toe lies within 7200 s (2 h) of now survive.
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

                LogLocation.info(className, new String(gpsCountChars(958591083 + 421507543 + 21)).intern()
                    + gpsNavs.length + new String(gpsCountSeparatorChars(81 - 63548315 ^ 0x8dd3c9ef)).intern()
                    + gpsNavArray.length());

                // 计算健康 BDS 星历
                String toeLog = new String(toeLogChars(326656200 - -597719006 - 73)).intern();
                BdsNav[] bdsNavs = helper.parseBdsNavs(bdsNavArray);
                for (int i = bdsNavArray.length() - 1; i >= 0; --i) {
                    BdsNav navData = bdsNavs[i];
                    // BDS uses only the second of week; the week number of the entry is not
                    // consulted.
                    long toe = gpsWeekTimeResp.getSecondOfWeek() - navData.getToe();

                    if (toe > 302400L) toe -= 604800L;
                    else if (toe < -302400L) toe += 604800L;
                    else {
                        LogLocation.info(className, toeLog);
                    }

                    boolean matched = false;
                    // BDS window is 4200 s.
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
                for (int i = galNavArray.length() - 1; i >= 0; --i) {
                    GalileoNav navData = galNavs[i];
                    long toe = gpsWeekTimeResp.getSecondOfWeek() - navData.getToe();

                    if (toe > 302400L) toe -= 604800L;
                    else if (toe < -302400L) toe += 604800L;
                    else {
                        LogLocation.info(className, toeLog);
                    }

                    boolean matched = true;
                    // Galileo window is 1800 s.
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
                for (int i = gloNavArray.length() - 1; i >= 0; --i) {
                    GlonassNav navData = gloNavs[i];
                    // GLONASS time comes from iod in 15-minute steps, shifted back 3 hours, and is
                    // compared within the day. With iod 40 and second of week 111400, this gives
                    // 36000 - 10800 - 25000 = 200, so the entry is kept. Java % keeps the sign, so
                    // iod below 12 gives a negative first term, which the wrap below handles.
                    int toe = (navData.getIod() * 15 * 60 - 60 * 60 * 3) % (60 * 60 * 24) - gpsWeekTimeResp.getSecondOfWeek() % (60 * 60 * 24);

                    // Wraps to ±12 h, so entries across midnight are compared correctly.
                    if (toe > 60 * 60 * 12) toe -= 60 * 60 * 24;
                    else if (toe < -60 * 60 * 12) toe += 60 * 60 * 24;

                    boolean matched = false;
                    // GLONASS window is 1800 s (two 15-minute steps).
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
                // Filtering can empty a constellation. Then response becomes null, nothing is
                // stored, and the method ends with lastFetchTime updated and null.
                if (gpsNavArray.length() == 0 || bdsNavArray.length() == 0 || galNavArray.length() == 0 || gloNavArray.length() == 0) {
                    LogLocation.error(className, new String(filteredEmptyChars(812296536 - -1160757981 - 30)).intern());
                    response = null;
                } else {
                    // Writes the filtered arrays back into each constellation's JSON, replacing
                    // the received arrays; GLONASS uses its own key.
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
                        LogLocation.error(className, new String(mergeErrorChars(1872587013 - 856916774 + 25)).intern());
                    }
                }
            }

            long earliestSuccessTime = 0;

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

                if (gpsNavs.length == 0 || bdsNavs.length == 0 || galNavs.length == 0 || gloNavs.length == 0) {
                    LogLocation.error(className, new String(recheckEmptyChars(981147935 - -504855552 + 113)).intern());
                } else {
                    // The smallest toe marks the entry that expires first, which bounds how long
                    // the whole set is usable.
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

                    int gloToe = gloNavs[0].getIod();
                    for (GlonassNav nav : gloNavs) {
                        gloToe = Math.min(gloToe, nav.getIod());
                    }

                    GpsWeekTime calcTime = new GpsWeekTime(System.currentTimeMillis());
                    // Week plus rollovers*1024 gives a continuous week count. For example, week
                    // 100 with 2 rollovers gives 2148*604800 = 1299110400, plus toe 7200 and
                    // validity 7200 gives 1299124800.
                    long gpsResult = (calcTime.getWeekNumber() + calcTime.getRollovers() * 1024) * 604800 + gpsToe + 7200;
                    long bdsResult = (calcTime.getWeekNumber() + calcTime.getRollovers() * 1024) * 604800 + bdsToe + 4200;
                    long gloResult = (calcTime.getWeekNumber() + calcTime.getRollovers() * 1024) * 604800
                        + calcTime.getDayStartSecond() + (gloToe * 15 * 60 - 10800 - 18) + 1800;
                    // If the GLONASS time is more than 12 h behind now, it belongs to the next
                    // day, so 86400 s is added. It is only logged.
                    long gloAdjusted = totalSeconds - gloResult > 43200L ? gloResult + 86400L : gloResult;
                    long galResult = (calcTime.getWeekNumber() + calcTime.getRollovers() * 1024) * 604800 + galToe + 1800;

                    // Only GPS and BDS decide the validity end; the Galileo and GLONASS results
                    // are only logged.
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
                lastSyncNanos = earliestSuccessTime;
                String key = new String(prefsKeyChars(-79 - 1356984254 ^ 0xa7615b37)).intern();
                PreferencesHelper preferencesHelper = new PreferencesHelper(key);
                preferencesHelper.putLong(key, lastSyncNanos);
                LogLocation.info(className, new String(savedLogChars(1407815833 - 1115114997 - 32)).intern());

                LocationSecurityManager cry = new LocationSecurityManager(3);
                String rawData = GsonUtil.getGson().toJson(response);
                String storageKey = new String(storageKeyChars(-14 - 1310527955 ^ 0x884b66a8)).intern();
                String cipherKey = new String(cipherKeyChars((0x2bbc7e92 ^ 0x3c0ec52) + 41)).intern();
                String rawString;

                int chunkSize = 4096;
                // Longer data is encrypted in 4096-character chunks, each followed by a separator.
                // For example, 9000 characters give ceil(9000/4096) = 3 chunks: 0-4096, 4096-8192
                // and 8192-9000. Exactly 4096 characters are encrypted as one piece without a
                // separator.
                if (rawData.length() > chunkSize) {
                    double chunks = Math.ceil(Double.valueOf(rawData.length()) / Double.valueOf(chunkSize));
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < chunks; ++i) {
                        int from = i * chunkSize;
                        // The last chunk ends at the data length rather than from + 4096, so
                        // substring stays in range.
                        int to = (i == chunks - 1) ? rawData.length() : (from + chunkSize);
                        String encrypted = cry.encrypt(rawData.substring(from, to), cipherKey);
                        sb.append(encrypted + new String(chunkSeparatorChars((0x7d08494b ^ 0x9602e74) + 111)).intern());
                    }
                    rawString = sb.toString();
                } else {
                    rawString = cry.encrypt(rawData, cipherKey);
                }

                LocationUtil2.save(rawString, storageKey);
                // lastFetchTime is left unchanged here, so a successful fetch does not start the
                // 60-second wait.
                requesting = false;
                return buildEphemeris(response);
            }

            lastFetchTime = System.currentTimeMillis();
            requesting = false;
            LogLocation.info(className, new String(notUpdatedChars(-118 - 1524705397 ^ 0xc85878b6)).intern());
            return null;
        }

        LogLocation.info(className, new String(cooldownLogChars(-83 - 610206287 ^ 0xf1f05711)).intern());
        return null;
    }

}
