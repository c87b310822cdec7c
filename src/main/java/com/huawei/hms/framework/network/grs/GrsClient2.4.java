package com.huawei.hms.framework.network.grs;

import android.content.Context;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.cache.GrsCacheManager;
import com.huawei.hms.framework.network.grs.cache.GrsPreferenceCache;
import com.huawei.hms.framework.network.grs.country.GrsQueryManager;
import com.huawei.hms.framework.network.grs.request.RequestDispatcher;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

/**
 * Client-side holder for one GRS base info together with the cache manager, request dispatcher and
 * preference cache; grsBaseInfo is final, so it is fixed once the object is built, while the other
 * three fields may be reassigned.
 */
public class GrsClient2 {
    private static final String TAG;
    private final GrsBaseInfo grsBaseInfo;
    private GrsCacheManager cacheManager;
    private RequestDispatcher requestDispatcher;
    private GrsPreferenceCache preferenceCache;

  /**
   * Callback that resolves the URLs of one service. It answers from cachedUrls when they are
   * present and otherwise does a blocking query, always reporting through the given callback.
   */
  private static class QueryTask implements GrsCallback {

        /**
         * Cache manager passed through to GrsQueryManager.queryValues; it is read only on the path
         * where cachedUrls is null.
         */
        GrsCacheManager grsQuery;

        GrsBaseInfo baseInfo;

        Context context;

        /**
         * Three states drive query(): non-empty means answer from cache, null means query now, and
         * empty but non-null means report failure.
         */
        Map<String, String> cachedUrls;

        String serviceName;

        /**
         * Must be non-null: every path of query() ends in exactly one call on it, either success
         * or failure.
         */
        IQueryUrlsCallBack callback;

        /**
         * Runs on whatever thread invokes it. On the null-cache path it blocks until queryValues
         * returns, so calling it on the main thread stalls that thread for the length of the
         * query.
         */
        @Override
        public void query() {
            // Log format for a successful result, assembled at runtime
            char[] resultChars = new char[53];
            // Each element is computed from an element set on an earlier line, so these
            // assignments must keep their order; moving a line reads a still-zero char and changes
            // the text. The int results are cast to char, keeping only the low 16 bits.
            resultChars[29] = (char) (0x1a51 ^ 0x1a3d);
            resultChars[27] = (char) (resultChars[29] ^ 0x39);
            resultChars[51] = (char) (resultChars[27] ^ 0x70);
            resultChars[52] = (char) (resultChars[51] ^ 0x56);
            resultChars[45] = (char) (resultChars[29] ^ 0x39);
            resultChars[4] = (char) (resultChars[29] ^ 0);
            resultChars[23] = (char) (resultChars[4] ^ 0x18);
            resultChars[20] = (char) (resultChars[4] ^ 0xf);
            resultChars[48] = (char) (resultChars[4] ^ 0x1f);
            resultChars[40] = (char) (resultChars[48] ^ 0x28);
            resultChars[35] = (char) (resultChars[4] ^ 0x18);
            resultChars[17] = (char) (resultChars[45] ^ 0x34);
            resultChars[50] = (char) (resultChars[40] ^ 0x7b);
            resultChars[34] = (char) (resultChars[23] ^ 0x11);
            resultChars[1] = (char) (resultChars[40] ^ 0x29);
            resultChars[37] = (char) (resultChars[51] ^ 0x57);
            resultChars[19] = (char) (resultChars[34] ^ 0xb);
            resultChars[28] = (char) (resultChars[19] ^ 0x1c);
            resultChars[16] = (char) (resultChars[40] ^ 0x75);
            resultChars[43] = (char) (resultChars[45] ^ 8);
            resultChars[42] = (char) (resultChars[27] ^ 0x26);
            resultChars[12] = (char) (resultChars[48] ^ 0x12);
            resultChars[47] = (char) (resultChars[17] ^ 0xd);
            resultChars[9] = (char) (resultChars[27] ^ 0x18);
            resultChars[41] = (char) (resultChars[42] ^ 0x56);
            resultChars[14] = (char) (resultChars[9] ^ 0x28);
            resultChars[5] = (char) (resultChars[45] ^ 0x3c);
            resultChars[22] = (char) (resultChars[5] ^ 0xc);
            resultChars[26] = (char) (resultChars[19] ^ 0x1d);
            resultChars[49] = (char) (resultChars[43] ^ 0x67);
            resultChars[0] = (char) (resultChars[27] ^ 0x12);
            resultChars[15] = (char) (resultChars[28] ^ 0);
            resultChars[7] = (char) (resultChars[15] ^ 0x1c);
            resultChars[31] = (char) (resultChars[49] ^ 0);
            resultChars[2] = (char) (resultChars[50] ^ 0x53);
            resultChars[44] = (char) (resultChars[14] ^ 0x45);
            resultChars[33] = (char) (resultChars[48] ^ 0x21);
            resultChars[13] = (char) (resultChars[43] ^ 0x3a);
            resultChars[38] = (char) (resultChars[31] ^ 0x54);
            resultChars[24] = (char) (resultChars[7] ^ 0x29);
            resultChars[8] = (char) (resultChars[0] ^ 0x33);
            resultChars[11] = (char) (resultChars[42] ^ 0x1d);
            resultChars[21] = (char) (resultChars[43] ^ 0x1a);
            resultChars[6] = (char) (resultChars[41] ^ 0x40);
            resultChars[3] = (char) (resultChars[6] ^ 0x26);
            resultChars[30] = (char) (resultChars[9] ^ 0x3e);
            resultChars[36] = (char) (resultChars[15] ^ 7);
            resultChars[39] = (char) (resultChars[47] ^ 0x4c);
            resultChars[18] = (char) (resultChars[38] ^ 0x17);
            resultChars[25] = (char) (resultChars[37] ^ 0);
            resultChars[46] = (char) (resultChars[36] ^ 7);
            resultChars[32] = (char) (resultChars[15] ^ 0x52);
            resultChars[10] = (char) (resultChars[39] ^ 0x41);
            // Built once before the branches because both success paths log with it; it takes two
            // arguments, the service name and the anonymized JSON of the URL map.
            String resultFormat = new String(resultChars).intern();
            // Cache hit: the cached map itself, not a copy, is handed to the callback, and nothing
            // is queried.
            if (cachedUrls != null && !cachedUrls.isEmpty()) {
                // The URL map is turned into JSON and passed through anonymizeMessage before it
                // reaches the log, so raw URLs are not written out.
                Logger.i(GrsClient2.getLogTag(), resultFormat, serviceName,
                        StringUtils.anonymizeMessage(new JSONObject(cachedUrls).toString()));
                callback.onCallBackSuccess(cachedUrls);
                return;
            }
            // A null map means nothing was looked up yet; an empty non-null map falls to the else
            // branch and is reported as a failure instead of being queried again.
            if (cachedUrls == null) {
                char[] noCacheChars = new char[61];
                noCacheChars[6] = (char) (0x552c ^ 0x5549);
                noCacheChars[38] = (char) (noCacheChars[6] ^ 0x37);
                noCacheChars[33] = (char) (noCacheChars[6] ^ 0x22);
                noCacheChars[41] = (char) (noCacheChars[33] ^ 0x21);
                noCacheChars[34] = (char) (noCacheChars[6] ^ 0);
                noCacheChars[24] = (char) (noCacheChars[38] ^ 0x15);
                noCacheChars[25] = (char) (noCacheChars[38] ^ 0x20);
                noCacheChars[12] = (char) (noCacheChars[38] ^ 0x33);
                noCacheChars[20] = (char) (noCacheChars[6] ^ 6);
                noCacheChars[43] = (char) (noCacheChars[41] ^ 9);
                noCacheChars[16] = (char) (noCacheChars[43] ^ 0x41);
                noCacheChars[5] = (char) (noCacheChars[6] ^ 0xc);
                noCacheChars[19] = (char) (noCacheChars[25] ^ 0x1c);
                noCacheChars[51] = (char) (noCacheChars[38] ^ 0x72);
                noCacheChars[42] = (char) (noCacheChars[38] ^ 0x20);
                noCacheChars[35] = (char) (noCacheChars[33] ^ 0x33);
                noCacheChars[2] = (char) (noCacheChars[20] ^ 0x10);
                noCacheChars[7] = (char) (noCacheChars[42] ^ 0x1c);
                noCacheChars[18] = (char) (noCacheChars[6] ^ 0x1c);
                noCacheChars[8] = (char) (noCacheChars[5] ^ 0x1d);
                noCacheChars[10] = (char) (noCacheChars[6] ^ 4);
                noCacheChars[55] = (char) (noCacheChars[18] ^ 0x37);
                noCacheChars[27] = (char) (noCacheChars[6] ^ 0x30);
                noCacheChars[17] = (char) (noCacheChars[35] ^ 0x15);
                noCacheChars[45] = (char) (noCacheChars[34] ^ 0x45);
                noCacheChars[53] = (char) (noCacheChars[24] ^ 0x14);
                noCacheChars[48] = (char) (noCacheChars[43] ^ 0xc);
                noCacheChars[1] = (char) (noCacheChars[19] ^ 0x1c);
                noCacheChars[59] = (char) (noCacheChars[6] ^ 9);
                noCacheChars[54] = (char) (noCacheChars[25] ^ 0x3d);
                noCacheChars[39] = (char) (noCacheChars[38] ^ 0x1e);
                noCacheChars[3] = (char) (noCacheChars[43] ^ 0x2c);
                noCacheChars[30] = (char) (noCacheChars[2] ^ 0);
                noCacheChars[26] = (char) (noCacheChars[33] ^ 0x34);
                noCacheChars[31] = (char) (noCacheChars[42] ^ 0x48);
                noCacheChars[44] = (char) (noCacheChars[55] ^ 0x23);
                noCacheChars[46] = (char) (noCacheChars[35] ^ 0x38);
                noCacheChars[21] = (char) (noCacheChars[16] ^ 0x69);
                noCacheChars[57] = (char) (noCacheChars[24] ^ 1);
                noCacheChars[40] = (char) (noCacheChars[45] ^ 0);
                noCacheChars[50] = (char) (noCacheChars[54] ^ 0x23);
                noCacheChars[49] = (char) (noCacheChars[8] ^ 0x15);
                noCacheChars[56] = (char) (noCacheChars[3] ^ 0x63);
                noCacheChars[11] = (char) (noCacheChars[39] ^ 0x22);
                noCacheChars[52] = (char) (noCacheChars[18] ^ 0x33);
                noCacheChars[29] = (char) (noCacheChars[21] ^ 0x2b);
                noCacheChars[32] = (char) (noCacheChars[26] ^ 0x53);
                noCacheChars[13] = (char) (noCacheChars[38] ^ 0x35);
                noCacheChars[60] = (char) (noCacheChars[33] ^ 0x22);
                noCacheChars[14] = (char) (noCacheChars[17] ^ 4);
                noCacheChars[47] = (char) (noCacheChars[10] ^ 0xe);
                noCacheChars[58] = (char) (noCacheChars[1] ^ 0x1b);
                noCacheChars[28] = (char) (noCacheChars[17] ^ 0x13);
                noCacheChars[23] = (char) (noCacheChars[20] ^ 0x17);
                noCacheChars[37] = (char) (noCacheChars[51] ^ 0x75);
                noCacheChars[4] = (char) (noCacheChars[53] ^ 0x3f);
                noCacheChars[22] = (char) (noCacheChars[58] ^ 0xc);
                noCacheChars[0] = (char) (noCacheChars[50] ^ 0x2b);
                noCacheChars[15] = (char) (noCacheChars[7] ^ 0x1c);
                noCacheChars[36] = (char) (noCacheChars[8] ^ 0x54);
                noCacheChars[9] = (char) (noCacheChars[31] ^ 0x77);
                Logger.i(GrsClient2.getLogTag(), new String(noCacheChars).intern());
                // Needs a non-null context, since its package name selects the GrsQueryManager
                // instance together with baseInfo. The call returns only after the query result is
                // available.
                Map<String, String> serviceUrls = GrsQueryManager
                        .getInstance(context.getPackageName(), baseInfo)
                        .queryValues(context, grsQuery, baseInfo, serviceName, true);
                // An empty or missing result is only logged as an error here; it does not switch
                // to the failure callback.
                if (serviceUrls == null || serviceUrls.isEmpty()) {
                    char[] emptyResultChars = new char[95];
                    emptyResultChars[47] = (char) (0x4db3 ^ 0x4dfc);
                    emptyResultChars[49] = (char) (emptyResultChars[47] ^ 0x6f);
                    emptyResultChars[25] = (char) (emptyResultChars[49] ^ 0x54);
                    emptyResultChars[1] = (char) (emptyResultChars[49] ^ 0x48);
                    emptyResultChars[76] = (char) (emptyResultChars[1] ^ 0xd);
                    emptyResultChars[35] = (char) (emptyResultChars[1] ^ 0xd);
                    emptyResultChars[73] = (char) (emptyResultChars[47] ^ 0x3d);
                    emptyResultChars[50] = (char) (emptyResultChars[35] ^ 6);
                    emptyResultChars[87] = (char) (emptyResultChars[49] ^ 0);
                    emptyResultChars[78] = (char) (emptyResultChars[35] ^ 9);
                    emptyResultChars[30] = (char) (emptyResultChars[1] ^ 0xe);
                    emptyResultChars[2] = (char) (emptyResultChars[76] ^ 0);
                    emptyResultChars[9] = (char) (emptyResultChars[47] ^ 0x2c);
                    emptyResultChars[68] = (char) (emptyResultChars[35] ^ 0x16);
                    emptyResultChars[51] = (char) (emptyResultChars[35] ^ 0xa);
                    emptyResultChars[15] = (char) (emptyResultChars[9] ^ 0x38);
                    emptyResultChars[27] = (char) (emptyResultChars[30] ^ 5);
                    emptyResultChars[81] = (char) (emptyResultChars[27] ^ 0xf);
                    emptyResultChars[19] = (char) (emptyResultChars[87] ^ 0);
                    emptyResultChars[45] = (char) (emptyResultChars[27] ^ 0x29);
                    emptyResultChars[44] = (char) (emptyResultChars[2] ^ 0x45);
                    emptyResultChars[58] = (char) (emptyResultChars[76] ^ 4);
                    emptyResultChars[10] = (char) (emptyResultChars[27] ^ 6);
                    emptyResultChars[42] = (char) (emptyResultChars[73] ^ 0x1a);
                    emptyResultChars[54] = (char) (emptyResultChars[15] ^ 0x32);
                    emptyResultChars[34] = (char) (emptyResultChars[47] ^ 0x3d);
                    emptyResultChars[37] = (char) (emptyResultChars[68] ^ 0x53);
                    emptyResultChars[3] = (char) (emptyResultChars[37] ^ 0);
                    emptyResultChars[6] = (char) (emptyResultChars[49] ^ 0x52);
                    emptyResultChars[32] = (char) (emptyResultChars[47] ^ 0x28);
                    emptyResultChars[7] = (char) (emptyResultChars[32] ^ 0x11);
                    emptyResultChars[13] = (char) (emptyResultChars[68] ^ 0x1e);
                    emptyResultChars[5] = (char) (emptyResultChars[25] ^ 0x11);
                    emptyResultChars[80] = (char) (emptyResultChars[73] ^ 0x13);
                    emptyResultChars[24] = (char) (emptyResultChars[6] ^ 0x1d);
                    emptyResultChars[75] = (char) (emptyResultChars[1] ^ 0x1e);
                    emptyResultChars[26] = (char) (emptyResultChars[44] ^ 0);
                    emptyResultChars[21] = (char) (emptyResultChars[6] ^ 1);
                    emptyResultChars[63] = (char) (emptyResultChars[19] ^ 0);
                    emptyResultChars[57] = (char) (emptyResultChars[54] ^ 0x1b);
                    emptyResultChars[53] = (char) (emptyResultChars[54] ^ 0xf);
                    emptyResultChars[43] = (char) (emptyResultChars[5] ^ 0);
                    emptyResultChars[69] = (char) (emptyResultChars[6] ^ 0x52);
                    emptyResultChars[89] = (char) (emptyResultChars[53] ^ 3);
                    emptyResultChars[82] = (char) (emptyResultChars[51] ^ 3);
                    emptyResultChars[67] = (char) (emptyResultChars[1] ^ 0xd);
                    emptyResultChars[18] = (char) (emptyResultChars[68] ^ 0x2e);
                    emptyResultChars[85] = (char) (emptyResultChars[25] ^ 0x1c);
                    emptyResultChars[65] = (char) (emptyResultChars[53] ^ 0xf);
                    emptyResultChars[86] = (char) (emptyResultChars[2] ^ 0);
                    emptyResultChars[79] = (char) (emptyResultChars[65] ^ 0x49);
                    emptyResultChars[0] = (char) (emptyResultChars[78] ^ 0x38);
                    emptyResultChars[29] = (char) (emptyResultChars[79] ^ 0x4e);
                    emptyResultChars[20] = (char) (emptyResultChars[34] ^ 0x1b);
                    emptyResultChars[22] = (char) (emptyResultChars[6] ^ 0x52);
                    emptyResultChars[4] = (char) (emptyResultChars[24] ^ 0x1c);
                    emptyResultChars[93] = (char) (emptyResultChars[29] ^ 2);
                    emptyResultChars[28] = (char) (emptyResultChars[85] ^ 7);
                    emptyResultChars[60] = (char) (emptyResultChars[54] ^ 0);
                    emptyResultChars[46] = (char) (emptyResultChars[7] ^ 0x25);
                    emptyResultChars[92] = (char) (emptyResultChars[67] ^ 0xc);
                    emptyResultChars[8] = (char) (emptyResultChars[46] ^ 0x3a);
                    emptyResultChars[90] = (char) (emptyResultChars[22] ^ 0x54);
                    emptyResultChars[74] = (char) (emptyResultChars[46] ^ 0x36);
                    emptyResultChars[88] = (char) (emptyResultChars[63] ^ 0x44);
                    emptyResultChars[52] = (char) (emptyResultChars[21] ^ 0x1d);
                    emptyResultChars[84] = (char) (emptyResultChars[25] ^ 0);
                    emptyResultChars[71] = (char) (emptyResultChars[0] ^ 0x3b);
                    emptyResultChars[83] = (char) (emptyResultChars[69] ^ 0);
                    emptyResultChars[12] = (char) (emptyResultChars[82] ^ 0xd);
                    emptyResultChars[16] = (char) (emptyResultChars[85] ^ 0x4d);
                    emptyResultChars[14] = (char) (emptyResultChars[42] ^ 0xd);
                    emptyResultChars[91] = (char) (emptyResultChars[34] ^ 0x13);
                    emptyResultChars[31] = (char) (emptyResultChars[1] ^ 1);
                    emptyResultChars[33] = (char) (emptyResultChars[86] ^ 0x10);
                    emptyResultChars[38] = (char) (emptyResultChars[86] ^ 0xc);
                    emptyResultChars[61] = (char) (emptyResultChars[44] ^ 0x4f);
                    emptyResultChars[77] = (char) (emptyResultChars[47] ^ 0x2e);
                    emptyResultChars[72] = (char) (emptyResultChars[91] ^ 0x41);
                    emptyResultChars[62] = (char) (emptyResultChars[3] ^ 0x4e);
                    emptyResultChars[41] = (char) (emptyResultChars[27] ^ 0x17);
                    emptyResultChars[40] = (char) (emptyResultChars[16] ^ 5);
                    emptyResultChars[23] = (char) (emptyResultChars[67] ^ 0xb);
                    emptyResultChars[39] = (char) (emptyResultChars[3] ^ 0x4e);
                    emptyResultChars[17] = (char) (emptyResultChars[87] ^ 0x53);
                    emptyResultChars[36] = (char) (emptyResultChars[63] ^ 0x44);
                    emptyResultChars[56] = (char) (emptyResultChars[31] ^ 0x1c);
                    emptyResultChars[11] = (char) (emptyResultChars[51] ^ 0x21);
                    emptyResultChars[66] = (char) (emptyResultChars[20] ^ 5);
                    emptyResultChars[55] = (char) (emptyResultChars[88] ^ 3);
                    emptyResultChars[64] = (char) (emptyResultChars[15] ^ 0x3d);
                    emptyResultChars[48] = (char) (emptyResultChars[75] ^ 0x38);
                    emptyResultChars[70] = (char) (emptyResultChars[40] ^ 0x54);
                    emptyResultChars[94] = (char) (emptyResultChars[55] ^ 0x14);
                    emptyResultChars[59] = (char) (emptyResultChars[20] ^ 0x1d);
                    Logger.e(GrsClient2.getLogTag(), new String(emptyResultChars).intern(), serviceName);
                }

                // Replaces null with an empty map so the JSON logging below and the callback never
                // receive null.
                if (serviceUrls == null) {
                    serviceUrls = new ConcurrentHashMap<>();
                }
                // Reuses the success format, so an empty result is logged as "{}" for the service.
                Logger.i(GrsClient2.getLogTag(), resultFormat, serviceName,
                        StringUtils.anonymizeMessage(new JSONObject(serviceUrls).toString()));
                // Reached even when the query found nothing: the caller then receives
                // onCallBackSuccess with an empty map, not onCallBackFail. The same inputs through
                // the else branch give -3 instead, so callers have to handle both outcomes.
                callback.onCallBackSuccess(serviceUrls);

            } else {
                char[] failChars = new char[57];
                // Same ordering rule as above: each entry depends on one assigned earlier. The
                // high bits of the two constants cancel in the XOR, and the char cast drops
                // whatever remains above 16 bits.
                failChars[7] = (char) (0xffffea6f ^ 0xffffea01);
                failChars[13] = (char) (failChars[7] ^ 9);
                failChars[18] = (char) (failChars[7] ^ 0x17);
                failChars[36] = (char) (failChars[18] ^ 0xb);
                failChars[21] = (char) (failChars[7] ^ 0x29);
                failChars[44] = (char) (failChars[21] ^ 0x12);
                failChars[40] = (char) (failChars[44] ^ 0x70);
                failChars[2] = (char) (failChars[36] ^ 1);
                failChars[31] = (char) (failChars[7] ^ 0xffffff74);
                failChars[30] = (char) (failChars[18] ^ 0xa);
                failChars[3] = (char) (failChars[31] ^ 0xffffff59);
                failChars[17] = (char) (failChars[7] ^ 0xf);
                failChars[48] = (char) (failChars[36] ^ 0x52);
                failChars[43] = (char) (failChars[21] ^ 0x67);
                failChars[4] = (char) (failChars[2] ^ 0x1f);
                failChars[42] = (char) (failChars[3] ^ 0x1e);
                failChars[27] = (char) (failChars[31] ^ 0xffffff4f);
                failChars[25] = (char) (failChars[48] ^ 0x52);
                failChars[51] = (char) (failChars[30] ^ 0x53);
                failChars[49] = (char) (failChars[48] ^ 0x49);
                failChars[47] = (char) (failChars[36] ^ 1);
                failChars[20] = (char) (failChars[18] ^ 0x1a);
                failChars[24] = (char) (failChars[44] ^ 0x12);
                failChars[34] = (char) (failChars[25] ^ 6);
                failChars[35] = (char) (failChars[27] ^ 0x20);
                failChars[26] = (char) (failChars[49] ^ 0x1a);
                failChars[23] = (char) (failChars[2] ^ 7);
                failChars[22] = (char) (failChars[27] ^ 0x30);
                failChars[8] = (char) (failChars[36] ^ 6);
                failChars[9] = (char) (failChars[21] ^ 0xa);
                failChars[54] = (char) (failChars[31] ^ 0xffffff6a);
                failChars[6] = (char) (failChars[47] ^ 0x16);
                failChars[16] = (char) (failChars[34] ^ 0x5a);
                failChars[56] = (char) (failChars[42] ^ 0x24);
                failChars[46] = (char) (failChars[27] ^ 0x39);
                failChars[0] = (char) (failChars[47] ^ 0x34);
                failChars[38] = (char) (failChars[35] ^ 0x55);
                failChars[15] = (char) (failChars[6] ^ 0x17);
                failChars[33] = (char) (failChars[44] ^ 0x30);
                failChars[29] = (char) (failChars[6] ^ 9);
                failChars[52] = (char) (failChars[21] ^ 2);
                failChars[5] = (char) (failChars[56] ^ 0x10);
                failChars[32] = (char) (failChars[18] ^ 0x2b);
                failChars[55] = (char) (failChars[3] ^ 0x37);
                failChars[45] = (char) (failChars[33] ^ 0x17);
                failChars[10] = (char) (failChars[54] ^ 0x11);
                failChars[11] = (char) (failChars[22] ^ 0xb);
                failChars[39] = (char) (failChars[30] ^ 0x28);
                failChars[53] = (char) (failChars[3] ^ 0x2e);
                failChars[37] = (char) (failChars[42] ^ 0x33);
                failChars[41] = (char) (failChars[35] ^ 6);
                failChars[12] = (char) (failChars[4] ^ 0xd);
                failChars[14] = (char) (failChars[54] ^ 0x15);
                failChars[19] = (char) (failChars[52] ^ 0x2b);
                failChars[50] = (char) (failChars[21] ^ 0x34);
                failChars[28] = (char) (failChars[47] ^ 1);
                failChars[1] = (char) (failChars[25] ^ 0);
                // Logged at info level with the service name as its only argument, unlike the
                // error-level log used when a fresh query comes back empty.
                Logger.i(GrsClient2.getLogTag(), new String(failChars).intern(), serviceName);
                // -3 is the only failure code this task produces, and only when cachedUrls was
                // non-null but empty.
                callback.onCallBackFail(-3);
            }
        }
    }
}
