/*
 * Sends a crash report as a JSON POST to one entry of a configured server list, moving on to the
 * next entry when the current host cannot be resolved. upload reads the list from the AGConnect
 * options under a key chosen by route policy, and uploadToServer then issues the request through
 * an HttpsKit whose OkHttp client buildHttpClient caches per host. That client carries two
 * interceptors. One rewrites the request URL onto the chosen server, and the other adds a header
 * and replaces the body with a deflated copy held fully in memory. Callbacks run on a
 * single-thread executor and settle the TaskCompletionSource whose task upload returned. The
 * singleton keeps serverUrls and the cached client between calls, so every upload shares that
 * state.
 */
package com.huawei.agconnect.crash.internal.upload;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.AGCRoutePolicy;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.AGConnectOptions;
import com.huawei.agconnect.common.api.Client;
import com.huawei.agconnect.common.api.Logger;
import com.huawei.agconnect.exception.AGCException;
import com.huawei.agconnect.exception.AGCNetworkException;
import com.huawei.agconnect.exception.AGCServerException;
import com.huawei.agconnect.https.HttpsException;
import com.huawei.agconnect.https.HttpsKit;
import com.huawei.agconnect.https.HttpsResult;
import com.huawei.agconnect.https.Method;
import com.huawei.agconnect.https.adapter.JsonBodyAdapterFactory;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.Deflater;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.DeflaterSink;
import okio.Okio;
import okio.Sink;

/**
 * Only one instance exists, held in INSTANCE; the private constructor leaves getInstance as the
 * only way to obtain it.
 */
class CrashReportUploader {

    /**
     * Static, so every upload and every failover hop serializes its ReportRequest with this one
     * factory.
     */
    private static final JsonBodyAdapterFactory jsonAdapterFactory = new JsonBodyAdapterFactory();
    /**
     * A single worker thread runs every success and failure callback, so they run one at a time in
     * the order they are submitted. Failover hops started from onFailure therefore begin on this
     * thread, not on the caller's.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Created when the class is loaded; getInstance simply returns it.
     */
    private static CrashReportUploader INSTANCE = new CrashReportUploader();
    /**
     * Replaced on every upload call. Each upload's failover chain keeps the list that was read
     * when that upload started.
     */
    private List<String> serverUrls = Collections.emptyList();
    /**
     * Reused while consecutive attempts target the same server and replaced when the server
     * changes; it is read and written only inside the synchronized buildHttpClient.
     */
    private OkHttpClient httpClient;
    // Server the cached client was built for.
    private String httpClientHost;

    /**
     * Private so that callers go through getInstance and share the cached client and server list.
     */
    private CrashReportUploader() { }

    static CrashReportUploader getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a body whose constructor writes the whole wrapped body into memory at once, so any
     * IOException from the wrapped body surfaces here, at the call site, rather than later.
     */
    private static RequestBody bufferBody(RequestBody body) throws IOException {
        return new BufferedRequestBody(body);
    }

    /**
     * Only wraps the body; no bytes are read or compressed until the returned body is written.
     */
    private static RequestBody deflateBody(RequestBody body) {
        return new DeflateRequestBody(body);
    }

    /**
     * Chooses a configuration key from the route policy and reads the server list string stored
     * under it, falling back to a default key when that read is empty. The string is split on a
     * one-character separator. It returns an empty list when neither key yields a value, and
     * upload rejects that case. The list comes from Arrays.asList, so it has a fixed size.
     */
    private List<String> loadServerList() {
        List<String> serverList = Collections.emptyList();
        AGConnectOptions options = AGConnectInstance.getInstance().getOptions();
        boolean isChinaRoute = options.getRoutePolicy().equals(AGCRoutePolicy.CHINA);

        char[] defaultKeyChars = new char[31];
        defaultKeyChars[20] = (char) (0xffff8397 ^ 0xffff83fb);
        defaultKeyChars[26] = (char) (defaultKeyChars[20] ^ 0x1e);
        defaultKeyChars[17] = (char) (defaultKeyChars[20] ^ 0x43);
        defaultKeyChars[6] = (char) (defaultKeyChars[17] ^ 0x4a);
        defaultKeyChars[9] = (char) (defaultKeyChars[26] ^ 0x1c);
        defaultKeyChars[30] = (char) (defaultKeyChars[26] ^ 0x1e);
        defaultKeyChars[11] = (char) (defaultKeyChars[26] ^ 0x1e);
        defaultKeyChars[19] = (char) (defaultKeyChars[20] ^ 3);
        defaultKeyChars[14] = (char) (defaultKeyChars[11] ^ 5);
        defaultKeyChars[25] = (char) (defaultKeyChars[26] ^ 0x1d);
        defaultKeyChars[1] = (char) (defaultKeyChars[17] ^ 0x4a);
        defaultKeyChars[15] = (char) (defaultKeyChars[26] ^ 0x11);
        defaultKeyChars[8] = (char) (defaultKeyChars[26] ^ 0x13);
        defaultKeyChars[21] = (char) (defaultKeyChars[1] ^ 9);
        defaultKeyChars[16] = (char) (defaultKeyChars[8] ^ 0x12);
        defaultKeyChars[3] = (char) (defaultKeyChars[21] ^ 0x1a);
        defaultKeyChars[24] = (char) (defaultKeyChars[20] ^ 0x18);
        defaultKeyChars[0] = (char) (defaultKeyChars[17] ^ 0x5c);
        defaultKeyChars[23] = (char) (defaultKeyChars[3] ^ 0x15);
        defaultKeyChars[12] = (char) (defaultKeyChars[23] ^ 0x1a);
        defaultKeyChars[5] = (char) (defaultKeyChars[23] ^ 0);
        defaultKeyChars[18] = (char) (defaultKeyChars[14] ^ 0xa);
        defaultKeyChars[29] = (char) (defaultKeyChars[6] ^ 0x17);
        defaultKeyChars[22] = (char) (defaultKeyChars[21] ^ 9);
        defaultKeyChars[7] = (char) (defaultKeyChars[17] ^ 0);
        defaultKeyChars[27] = (char) (defaultKeyChars[16] ^ 0x2c);
        defaultKeyChars[13] = (char) (defaultKeyChars[16] ^ 7);
        defaultKeyChars[4] = (char) (defaultKeyChars[6] ^ 0xc);
        defaultKeyChars[2] = (char) (defaultKeyChars[17] ^ 0x5d);
        defaultKeyChars[10] = (char) (defaultKeyChars[20] ^ 0xd);
        defaultKeyChars[28] = (char) (defaultKeyChars[11] ^ 0x19);
        String defaultKey = new String(defaultKeyChars).intern();

        // Starts from the default key so that a route policy outside the four branches below reads
        // the default key directly. For such a route the fallback lookup further down repeats the
        // same read.
        String serverListKey = defaultKey;
        if (isChinaRoute) {
            // Each of the four routes gets its own 34-character key, assembled like the default
            // key, where each slot depends on a slot assigned before it.
            char[] keyChars = new char[34];
            keyChars[4] = (char) (0x2589 ^ 0x25e0);
            keyChars[0] = (char) (keyChars[4] ^ 0x1a);
            keyChars[19] = (char) (keyChars[4] ^ 6);
            keyChars[16] = (char) (keyChars[4] ^ 0x1a);
            keyChars[32] = (char) (keyChars[19] ^ 0xc);
            keyChars[18] = (char) (keyChars[32] ^ 0);
            keyChars[23] = (char) (keyChars[32] ^ 0);
            keyChars[21] = (char) (keyChars[23] ^ 0xf);
            keyChars[31] = (char) (keyChars[19] ^ 0x30);
            keyChars[24] = (char) (keyChars[18] ^ 0x17);
            keyChars[29] = (char) (keyChars[19] ^ 0x1d);
            keyChars[6] = (char) (keyChars[18] ^ 6);
            keyChars[28] = (char) (keyChars[19] ^ 0x1a);
            keyChars[17] = (char) (keyChars[32] ^ 0x4c);
            keyChars[7] = (char) (keyChars[29] ^ 0x5d);
            keyChars[26] = (char) (keyChars[32] ^ 0x11);
            keyChars[27] = (char) (keyChars[21] ^ 0x33);
            keyChars[10] = (char) (keyChars[26] ^ 0x13);
            keyChars[12] = (char) (keyChars[7] ^ 0x56);
            keyChars[30] = (char) (keyChars[18] ^ 0xf);
            keyChars[8] = (char) (keyChars[23] ^ 2);
            keyChars[33] = (char) (keyChars[0] ^ 0x1d);
            keyChars[22] = (char) (keyChars[16] ^ 0x16);
            keyChars[11] = (char) (keyChars[23] ^ 0xf);
            keyChars[25] = (char) (keyChars[22] ^ 0xa);
            keyChars[1] = (char) (keyChars[10] ^ 4);
            keyChars[13] = (char) (keyChars[25] ^ 0x1b);
            keyChars[15] = (char) (keyChars[0] ^ 0x10);
            keyChars[5] = (char) (keyChars[10] ^ 2);
            keyChars[2] = (char) (keyChars[10] ^ 0x13);
            keyChars[20] = (char) (keyChars[27] ^ 0x33);
            keyChars[14] = (char) (keyChars[0] ^ 0x1a);
            keyChars[3] = (char) (keyChars[8] ^ 0x17);
            keyChars[9] = (char) (keyChars[5] ^ 0xd);
            serverListKey = new String(keyChars).intern();
        } else if (options.getRoutePolicy().equals(AGCRoutePolicy.RUSSIA)) {
            char[] keyChars = new char[34];
            keyChars[17] = (char) (0x6353 ^ 0x637c);
            keyChars[4] = (char) (keyChars[17] ^ 0x46);
            keyChars[3] = (char) (keyChars[4] ^ 0x1f);
            keyChars[31] = (char) (keyChars[3] ^ 0x29);
            keyChars[24] = (char) (keyChars[17] ^ 0x5b);
            keyChars[29] = (char) (keyChars[4] ^ 0x1b);
            keyChars[33] = (char) (keyChars[3] ^ 3);
            keyChars[16] = (char) (keyChars[33] ^ 6);
            keyChars[13] = (char) (keyChars[4] ^ 0x1d);
            keyChars[7] = (char) (keyChars[16] ^ 0x5c);
            keyChars[18] = (char) (keyChars[4] ^ 0xa);
            keyChars[0] = (char) (keyChars[13] ^ 7);
            keyChars[26] = (char) (keyChars[4] ^ 0x1b);
            keyChars[22] = (char) (keyChars[7] ^ 0x4a);
            keyChars[19] = (char) (keyChars[7] ^ 0x40);
            keyChars[23] = (char) (keyChars[22] ^ 6);
            keyChars[9] = (char) (keyChars[18] ^ 0xd);
            keyChars[5] = (char) (keyChars[22] ^ 6);
            keyChars[30] = (char) (keyChars[23] ^ 0xf);
            keyChars[25] = (char) (keyChars[0] ^ 0x1c);
            keyChars[2] = (char) (keyChars[25] ^ 0x1d);
            keyChars[32] = (char) (keyChars[19] ^ 0x1d);
            keyChars[11] = (char) (keyChars[29] ^ 0x1e);
            keyChars[6] = (char) (keyChars[29] ^ 0x17);
            keyChars[12] = (char) (keyChars[11] ^ 0x15);
            keyChars[28] = (char) (keyChars[17] ^ 0x5a);
            keyChars[14] = (char) (keyChars[26] ^ 0x1b);
            keyChars[15] = (char) (keyChars[14] ^ 0xa);
            keyChars[10] = (char) (keyChars[26] ^ 0x13);
            keyChars[20] = (char) (keyChars[22] ^ 9);
            keyChars[8] = (char) (keyChars[32] ^ 0x13);
            keyChars[1] = (char) (keyChars[22] ^ 0);
            keyChars[21] = (char) (keyChars[9] ^ 2);
            keyChars[27] = (char) (keyChars[15] ^ 0x3c);
            serverListKey = new String(keyChars).intern();
        } else if (options.getRoutePolicy().equals(AGCRoutePolicy.GERMANY)) {
            char[] keyChars = new char[34];
            keyChars[6] = (char) (0xffff8027 ^ 0xffff8042);
            keyChars[14] = (char) (keyChars[6] ^ 0xc);
            keyChars[5] = (char) (keyChars[14] ^ 0xa);
            keyChars[18] = (char) (keyChars[5] ^ 0);
            keyChars[4] = (char) (keyChars[5] ^ 0xa);
            keyChars[20] = (char) (keyChars[6] ^ 9);
            keyChars[3] = (char) (keyChars[6] ^ 0x13);
            keyChars[33] = (char) (keyChars[6] ^ 0);
            keyChars[32] = (char) (keyChars[33] ^ 1);
            keyChars[25] = (char) (keyChars[5] ^ 0xc);
            keyChars[22] = (char) (keyChars[20] ^ 9);
            keyChars[19] = (char) (keyChars[22] ^ 0xa);
            keyChars[1] = (char) (keyChars[14] ^ 0xc);
            keyChars[8] = (char) (keyChars[6] ^ 4);
            keyChars[21] = (char) (keyChars[32] ^ 8);
            keyChars[2] = (char) (keyChars[20] ^ 0x1e);
            keyChars[30] = (char) (keyChars[14] ^ 5);
            keyChars[31] = (char) (keyChars[21] ^ 0x33);
            keyChars[0] = (char) (keyChars[2] ^ 1);
            keyChars[29] = (char) (keyChars[5] ^ 0x11);
            keyChars[16] = (char) (keyChars[14] ^ 0x1a);
            keyChars[9] = (char) (keyChars[29] ^ 0x1c);
            keyChars[27] = (char) (keyChars[30] ^ 0x33);
            keyChars[17] = (char) (keyChars[3] ^ 0x59);
            keyChars[10] = (char) (keyChars[4] ^ 8);
            keyChars[24] = (char) (keyChars[18] ^ 0x17);
            keyChars[28] = (char) (keyChars[8] ^ 0x14);
            keyChars[12] = (char) (keyChars[19] ^ 0x16);
            keyChars[13] = (char) (keyChars[12] ^ 0xd);
            keyChars[23] = (char) (keyChars[21] ^ 0xf);
            keyChars[15] = (char) (keyChars[23] ^ 0);
            keyChars[7] = (char) (keyChars[3] ^ 0x59);
            keyChars[11] = (char) (keyChars[0] ^ 0x1f);
            keyChars[26] = (char) (keyChars[25] ^ 0x1d);
            serverListKey = new String(keyChars).intern();
        } else if (options.getRoutePolicy().equals(AGCRoutePolicy.SINGAPORE)) {
            char[] keyChars = new char[34];
            keyChars[0] = (char) (0xffff8e68 ^ 0xffff8e1b);
            keyChars[28] = (char) (keyChars[0] ^ 6);
            keyChars[14] = (char) (keyChars[28] ^ 0x1c);
            keyChars[19] = (char) (keyChars[0] ^ 0x1c);
            keyChars[7] = (char) (keyChars[14] ^ 0x46);
            keyChars[31] = (char) (keyChars[14] ^ 0x36);
            keyChars[27] = (char) (keyChars[0] ^ 0x2c);
            keyChars[6] = (char) (keyChars[31] ^ 0x3a);
            keyChars[20] = (char) (keyChars[7] ^ 0x43);
            keyChars[33] = (char) (keyChars[7] ^ 0x48);
            keyChars[10] = (char) (keyChars[33] ^ 6);
            keyChars[5] = (char) (keyChars[31] ^ 0x3c);
            keyChars[17] = (char) (keyChars[10] ^ 0x4e);
            keyChars[21] = (char) (keyChars[6] ^ 9);
            keyChars[15] = (char) (keyChars[20] ^ 0xf);
            keyChars[1] = (char) (keyChars[17] ^ 0x4a);
            keyChars[3] = (char) (keyChars[21] ^ 0x1a);
            keyChars[25] = (char) (keyChars[10] ^ 0xe);
            keyChars[8] = (char) (keyChars[19] ^ 0xe);
            keyChars[2] = (char) (keyChars[31] ^ 0x2d);
            keyChars[24] = (char) (keyChars[7] ^ 0x5b);
            keyChars[9] = (char) (keyChars[25] ^ 1);
            keyChars[18] = (char) (keyChars[24] ^ 0x17);
            keyChars[11] = (char) (keyChars[5] ^ 0xf);
            keyChars[22] = (char) (keyChars[20] ^ 9);
            keyChars[30] = (char) (keyChars[14] ^ 5);
            keyChars[4] = (char) (keyChars[17] ^ 0x46);
            keyChars[23] = (char) (keyChars[5] ^ 0);
            keyChars[26] = (char) (keyChars[20] ^ 0x1e);
            keyChars[32] = (char) (keyChars[5] ^ 0x10);
            keyChars[13] = (char) (keyChars[8] ^ 0x15);
            keyChars[16] = (char) (keyChars[33] ^ 0x14);
            keyChars[12] = (char) (keyChars[5] ^ 0x1a);
            keyChars[29] = (char) (keyChars[12] ^ 0xb);
            serverListKey = new String(keyChars).intern();
        }

        // The route-specific key is tried first; the default key is consulted only if that lookup
        // gives nothing.
        String serverListStr = options.getString(serverListKey);
        // TextUtils.isEmpty treats null and "" alike, so a missing entry and an empty entry both
        // trigger the fallback.
        if (TextUtils.isEmpty(serverListStr)) {
            serverListStr = options.getString(defaultKey);
            if (TextUtils.isEmpty(serverListStr)) {
                // serverList is still the empty list created at the top, which makes upload fail
                // without a request.
                return serverList;
            }
        }

        // The separator is a single character built by XORing two constants. String.split treats
        // it as a regular expression and drops trailing empty entries. For example, "A",
        // separator, "B", separator gives two entries, A and B, while a leading separator gives an
        // empty first entry.
        char[] separatorChars = {(char) (0xffffd8e1 ^ 0xffffd8cd)};
        return Arrays.asList(serverListStr.split(new String(separatorChars).intern()));
    }

    /**
     * Reloads the server list on every call, so configuration changes take effect on the next
     * upload. It accepts from 1 to 10 servers and starts the failover chain at index 0. The
     * returned task is the same one every later hop settles. For example, with three servers the
     * first request goes to urls.get(0).
     */
    Task<Void> upload(Context context, ReportRequest report) {
        this.serverUrls = loadServerList();
        TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
        // Lists with 0 entries, or with more than 10, are rejected before any network work. For
        // example, 11 configured servers produce the error path below and no request is sent.
        if (serverUrls.isEmpty() || serverUrls.size() > 10) {
            // The tag and the message are assembled at run time. The same message text goes to
            // Logger.e and into the IOException.
            char[] tagChars = new char[12];
            tagChars[1] = (char) (0x3069 ^ 0x301b);
            tagChars[10] = (char) (tagChars[1] ^ 0x1c);
            tagChars[3] = (char) (tagChars[1] ^ 1);
            tagChars[7] = (char) (tagChars[10] ^ 0xd);
            tagChars[2] = (char) (tagChars[7] ^ 2);
            tagChars[4] = (char) (tagChars[1] ^ 0x1a);
            tagChars[6] = (char) (tagChars[1] ^ 0x13);
            tagChars[0] = (char) (tagChars[1] ^ 0x31);
            tagChars[11] = (char) (tagChars[4] ^ 0xc);
            tagChars[5] = (char) (tagChars[3] ^ 0x31);
            tagChars[8] = (char) (tagChars[7] ^ 8);
            tagChars[9] = (char) (tagChars[4] ^ 0xd);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[66];
            msgChars[64] = (char) (0x3905 ^ 0x396a);
            msgChars[12] = (char) (msgChars[64] ^ 0x1d);
            msgChars[2] = (char) (msgChars[12] ^ 0x17);
            msgChars[37] = (char) (msgChars[12] ^ 0x1a);
            msgChars[20] = (char) (msgChars[2] ^ 0x45);
            msgChars[6] = (char) (msgChars[20] ^ 0x4c);
            msgChars[51] = (char) (msgChars[20] ^ 0);
            msgChars[4] = (char) (msgChars[2] ^ 6);
            msgChars[38] = (char) (msgChars[20] ^ 0x41);
            msgChars[61] = (char) (msgChars[51] ^ 0);
            msgChars[46] = (char) (msgChars[38] ^ 0xd);
            msgChars[55] = (char) (msgChars[64] ^ 0xc);
            msgChars[39] = (char) (msgChars[38] ^ 0xf);
            msgChars[17] = (char) (msgChars[37] ^ 0x48);
            msgChars[42] = (char) (msgChars[55] ^ 0x53);
            msgChars[60] = (char) (msgChars[42] ^ 0x55);
            msgChars[31] = (char) (msgChars[38] ^ 0);
            msgChars[22] = (char) (msgChars[12] ^ 0x1f);
            msgChars[40] = (char) (msgChars[6] ^ 0x4c);
            msgChars[41] = (char) (msgChars[61] ^ 0x11);
            msgChars[19] = (char) (msgChars[46] ^ 0x1f);
            msgChars[44] = (char) (msgChars[37] ^ 0x48);
            msgChars[34] = (char) (msgChars[4] ^ 6);
            msgChars[50] = (char) (msgChars[22] ^ 8);
            msgChars[21] = (char) (msgChars[20] ^ 0x45);
            msgChars[10] = (char) (msgChars[17] ^ 0x54);
            msgChars[49] = (char) (msgChars[12] ^ 1);
            msgChars[11] = (char) (msgChars[39] ^ 1);
            msgChars[62] = (char) (msgChars[64] ^ 5);
            msgChars[36] = (char) (msgChars[62] ^ 0x1e);
            msgChars[16] = (char) (msgChars[60] ^ 9);
            msgChars[56] = (char) (msgChars[20] ^ 0x4b);
            msgChars[18] = (char) (msgChars[46] ^ 5);
            msgChars[1] = (char) (msgChars[36] ^ 0x1c);
            msgChars[35] = (char) (msgChars[4] ^ 0x43);
            msgChars[25] = (char) (msgChars[35] ^ 0x59);
            msgChars[13] = (char) (msgChars[46] ^ 0x33);
            msgChars[65] = (char) (msgChars[25] ^ 0x17);
            msgChars[33] = (char) (msgChars[17] ^ 0x47);
            msgChars[58] = (char) (msgChars[34] ^ 0x11);
            msgChars[53] = (char) (msgChars[65] ^ 6);
            msgChars[23] = (char) (msgChars[61] ^ 0x50);
            msgChars[32] = (char) (msgChars[55] ^ 0x11);
            msgChars[63] = (char) (msgChars[13] ^ 0x2c);
            msgChars[54] = (char) (msgChars[40] ^ 0x45);
            msgChars[0] = (char) (msgChars[53] ^ 0x1c);
            msgChars[14] = (char) (msgChars[31] ^ 0x14);
            msgChars[29] = (char) (msgChars[39] ^ 0x4e);
            msgChars[52] = (char) (msgChars[42] ^ 0x53);
            msgChars[8] = (char) (msgChars[51] ^ 0x45);
            msgChars[57] = (char) (msgChars[17] ^ 0);
            msgChars[7] = (char) (msgChars[60] ^ 9);
            msgChars[27] = (char) (msgChars[6] ^ 3);
            msgChars[47] = (char) (msgChars[16] ^ 9);
            msgChars[43] = (char) (msgChars[53] ^ 0x44);
            msgChars[59] = (char) (msgChars[55] ^ 0xb);
            msgChars[3] = (char) (msgChars[37] ^ 0x48);
            msgChars[26] = (char) (msgChars[11] ^ 0x4f);
            msgChars[28] = (char) (msgChars[39] ^ 0x1c);
            msgChars[5] = (char) (msgChars[32] ^ 0x1d);
            msgChars[30] = (char) (msgChars[44] ^ 0x4c);
            msgChars[24] = (char) (msgChars[25] ^ 0xd);
            msgChars[48] = (char) (msgChars[13] ^ 0x3e);
            msgChars[9] = (char) (msgChars[37] ^ 0xb);
            msgChars[15] = (char) (msgChars[33] ^ 0x15);
            msgChars[45] = (char) (msgChars[23] ^ 0);
            String errMsg = new String(msgChars).intern();
            Logger.e(tag, errMsg);
            // The IOException carrying that message is handed to completionSource.c, and the task
            // is returned without a request having been made.
            completionSource.c(new IOException(errMsg));
            return completionSource.getTask();
        }
        // Returns at once; the outcome arrives later through the callbacks registered in
        // uploadToServer.
        this.uploadToServer(0, context, report, completionSource);

        return completionSource.getTask();
    }

    /**
     * Called only from upload. It passes the current serverUrls field, while failover hops call
     * the five-argument version with the list they already hold.
     */
    private Task<Void> uploadToServer(int index, final Context context, final ReportRequest report,
            final TaskCompletionSource<Void> completionSource) {
        return uploadToServer(index, serverUrls, context, report, completionSource);
    }

    /**
     * Sends one attempt to urls.get(index). The caller must keep index below urls.size(): upload
     * guarantees at least one entry, and each hop checks index + 1 < urls.size() before recursing.
     * Every hop shares the same completionSource, so the caller's single task reflects whichever
     * attempt finishes the chain.
     */
    private Task<Void> uploadToServer(final int index, final List<String> urls, final Context context,
            final ReportRequest report, final TaskCompletionSource<Void> completionSource) {
        final String serverHost = urls.get(index);
        String[] hostMarkers = new String[5];
        // Five marker strings come from the helper methods below, each fed an int seed computed
        // with wrapping int arithmetic. They are only used to choose the message passed to
        // Logger.d and never change where the request goes.
        String fourthMarker = new String(fourthHostMarker((0x7518d4e2 ^ 0x25161c9e) + 86)).intern();
        String fifthMarker = new String(fifthHostMarker((0x6e01b6d4 ^ 0x24335a5c) - 95)).intern();
        hostMarkers[0] = new String(firstHostMarker((0x58ac23b2 ^ 0x6fdabef5) + 66)).intern();
        hostMarkers[1] = new String(secondHostMarker(53 - 196857024 ^ 0xcbf278ec)).intern();
        hostMarkers[2] = new String(thirdHostMarker(1616485593 + 11757477 + 122)).intern();
        hostMarkers[3] = fourthMarker;
        hostMarkers[4] = fifthMarker;
        // Varargs call: the array is passed as the targets to scan for in serverHost.
        logIfContains(serverHost, hostMarkers);
        // A new HttpsKit is built for each attempt, but buildHttpClient reuses the OkHttp client
        // when the host matches the previous one.
        HttpsKit httpsKit = new HttpsKit.Builder()
                .client(buildHttpClient(context, serverHost))
                .build();
        // The report object is the POST payload and is serialized through the shared JSON adapter
        // factory.
        Method.Post uploadMethod =
                new Method.Post<>(report, jsonAdapterFactory);

        // execute returns a Task without blocking. Both listeners below are attached to the
        // single-thread executor, so their bodies run there.
        Task<HttpsResult> httpsTask = httpsKit.create(context).execute(uploadMethod);

        httpsTask.addOnSuccessListener(executor, new OnSuccessListener<HttpsResult>() {
            @Override
            public void onSuccess(HttpsResult httpsResult) {
                // The HttpsResult is not inspected; any result delivered to onSuccess ends the
                // chain with null passed to completionSource.d.
                completionSource.d(null);
            }
        }).addOnFailureListener(executor, new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Classifies the failure. An HttpsException without a request gives a network
                // exception with code 0, and nothing else happens. An UnknownHostException with
                // servers left moves on to the next server. Any other HttpsException gives a
                // network exception with code 1. Every other exception gives a server exception
                // with code 2.
                AGCException agce;
                if (exception instanceof HttpsException) {
                    HttpsException httpsException = (HttpsException) exception;
                    // With no request attached, the failure is settled at once with code 0 and no
                    // failover, even if more servers remain.
                    if (!httpsException.hasRequest()) {
                        agce = new AGCNetworkException(exception.getMessage(), 0);
                        completionSource.c(agce);
                        return;
                    }

                    // Only a nested UnknownHostException can trigger failover. Other network
                    // errors, such as a refused connection, settle the task on the current server.
                    boolean isUnknownHost = httpsException.getException()
                            instanceof UnknownHostException;
                    char[] tagChars = new char[12];
                    tagChars[1] = (char) (0x4ac5 ^ 0x4ab7);
                    tagChars[2] = (char) (tagChars[1] ^ 0x13);
                    tagChars[8] = (char) (tagChars[1] ^ 0x19);
                    tagChars[3] = (char) (tagChars[2] ^ 0x12);
                    tagChars[0] = (char) (tagChars[3] ^ 0x30);
                    tagChars[10] = (char) (tagChars[8] ^ 5);
                    tagChars[7] = (char) (tagChars[1] ^ 0x11);
                    tagChars[9] = (char) (tagChars[3] ^ 0x16);
                    tagChars[5] = (char) (tagChars[0] ^ 1);
                    tagChars[4] = (char) (tagChars[9] ^ 0xd);
                    tagChars[6] = (char) (tagChars[10] ^ 0xf);
                    tagChars[11] = (char) (tagChars[8] ^ 0xf);
                    String tag = new String(tagChars).intern();
                    // With three servers, a DNS failure at index 0 moves to 1, and at 1 moves to
                    // 2. At index 2, 2 + 1 < 3 is false, so the failure falls through to code 1.
                    if (isUnknownHost && index + 1 < urls.size()) {
                        char[] msgChars = new char[21];
                        msgChars[9] = (char) (0xffffabbe ^ 0xffffabcd);
                        msgChars[8] = (char) (msgChars[9] ^ 0x1c);
                        msgChars[1] = (char) (msgChars[9] ^ 0x1d);
                        msgChars[11] = (char) (msgChars[9] ^ 0x36);
                        msgChars[19] = (char) (msgChars[1] ^ 0);
                        msgChars[0] = (char) (msgChars[8] ^ 0x3a);
                        msgChars[3] = (char) (msgChars[11] ^ 0x2b);
                        msgChars[14] = (char) (msgChars[19] ^ 0xb);
                        msgChars[6] = (char) (msgChars[19] ^ 0);
                        msgChars[2] = (char) (msgChars[9] ^ 0x18);
                        msgChars[5] = (char) (msgChars[3] ^ 0x19);
                        msgChars[13] = (char) (msgChars[8] ^ 0xc);
                        msgChars[4] = (char) (msgChars[5] ^ 0x18);
                        msgChars[7] = (char) (msgChars[19] ^ 0x26);
                        msgChars[18] = (char) (msgChars[19] ^ 1);
                        msgChars[20] = (char) (msgChars[3] ^ 0x54);
                        msgChars[12] = (char) (msgChars[6] ^ 0x16);
                        msgChars[10] = (char) (msgChars[3] ^ 0x1a);
                        msgChars[15] = (char) (msgChars[20] ^ 0x4a);
                        msgChars[17] = (char) (msgChars[18] ^ 6);
                        msgChars[16] = (char) (msgChars[5] ^ 3);
                        // The assembled message is joined with the failing host and passed to
                        // Logger.e before the next hop starts.
                        Logger.e(tag, new String(msgChars).intern() + serverHost);
                        // Recurses with the same urls list and completionSource, then returns
                        // without settling, so the task stays pending until a later attempt ends.
                        // The recursion depth is bounded by the list size, which is at most 10.
                        uploadToServer(index + 1, urls, context, report, completionSource);
                        return;
                    }
                    // Reached when the host resolved but the request still failed, or when no
                    // servers remain after DNS failures.
                    agce = new AGCNetworkException(exception.getMessage(), 1);
                    char[] msgChars = new char[20];
                    msgChars[2] = (char) (0xffffa465 ^ 0xffffa426);
                    msgChars[9] = (char) (msgChars[2] ^ 0x28);
                    msgChars[0] = (char) (msgChars[2] ^ 2);
                    msgChars[13] = (char) (msgChars[0] ^ 0x24);
                    msgChars[8] = (char) (msgChars[2] ^ 0x31);
                    msgChars[16] = (char) (msgChars[13] ^ 0xc);
                    msgChars[11] = (char) (msgChars[0] ^ 0x39);
                    msgChars[18] = (char) (msgChars[13] ^ 0xb);
                    msgChars[5] = (char) (msgChars[8] ^ 6);
                    msgChars[3] = (char) (msgChars[0] ^ 0xf);
                    msgChars[12] = (char) (msgChars[2] ^ 0x20);
                    msgChars[6] = (char) (msgChars[18] ^ 0x19);
                    msgChars[1] = (char) (msgChars[0] ^ 6);
                    msgChars[7] = (char) (msgChars[13] ^ 0xa);
                    msgChars[4] = (char) (msgChars[12] ^ 6);
                    msgChars[10] = (char) (msgChars[13] ^ 0x20);
                    msgChars[19] = (char) (msgChars[1] ^ 0x7d);
                    msgChars[17] = (char) (msgChars[3] ^ 0x21);
                    msgChars[14] = (char) (msgChars[9] ^ 0x1b);
                    msgChars[15] = (char) (msgChars[0] ^ 0x35);
                    Logger.e(tag, new String(msgChars).intern() + serverHost);
                } else {
                    // Anything that is not an HttpsException is reported as a server-side failure
                    // with code 2.
                    agce = new AGCServerException(exception.getMessage(), 2);
                }
                // The single settling point for codes 1 and 2; the code 0 path and the failover
                // path return earlier.
                completionSource.c(agce);
            }
        });
        // The same task object that upload already returned to its caller.
        return completionSource.getTask();
    }

    /**
     * Synchronized because hops can arrive from the caller's thread and from the executor thread
     * at once. The client is rebuilt only when the host differs from the one it was built for. For
     * hosts A, A, B, the client is built for A, reused for A, then rebuilt for B. A request
     * already running keeps the client it was given.
     */
    private synchronized OkHttpClient buildHttpClient(Context context, String serverHost) {
        if (httpClient == null || !serverHost.equals(httpClientHost)) {
            List<Interceptor> interceptors = new ArrayList<>();
            // The interceptor captures serverHost when it is built, which is why a host change
            // requires a new client instead of reusing the old one.
            interceptors.add(new HostRewriteInterceptor(serverHost));
            interceptors.add(new HeaderInterceptor());
            httpClient = Client.build(context, interceptors);
            httpClientHost = serverHost;
        }
        return httpClient;
    }

    /**
     * For each target found inside host, passes a message ending in that target to Logger.d. A
     * host that contains two targets produces two messages. A null or empty host returns before
     * the loop.
     */
    private void logIfContains(String host, String... hosts) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        for (String target : hosts) {
            if (host.contains(target)) {
                // The message and tag are rebuilt on each match; the message is the assembled text
                // followed by the matched target.
                char[] msgChars = new char[32];
                msgChars[4] = (char) (0x1c0d ^ 0x1c6c);
                msgChars[8] = (char) (msgChars[4] ^ 0);
                msgChars[12] = (char) (msgChars[8] ^ 2);
                msgChars[2] = (char) (msgChars[8] ^ 0xd);
                msgChars[19] = (char) (msgChars[8] ^ 0xe);
                msgChars[21] = (char) (msgChars[4] ^ 0x41);
                msgChars[22] = (char) (msgChars[19] ^ 0x1d);
                msgChars[15] = (char) (msgChars[12] ^ 0xf);
                msgChars[30] = (char) (msgChars[22] ^ 1);
                msgChars[24] = (char) (msgChars[19] ^ 8);
                msgChars[11] = (char) (msgChars[30] ^ 0x53);
                msgChars[27] = (char) (msgChars[11] ^ 0x4e);
                msgChars[18] = (char) (msgChars[30] ^ 7);
                msgChars[26] = (char) (msgChars[18] ^ 0x1b);
                msgChars[9] = (char) (msgChars[27] ^ 0x1a);
                msgChars[1] = (char) (msgChars[24] ^ 0x17);
                msgChars[6] = (char) (msgChars[26] ^ 0x4f);
                msgChars[10] = (char) (msgChars[8] ^ 0);
                msgChars[23] = (char) (msgChars[6] ^ 0x45);
                msgChars[31] = (char) (msgChars[15] ^ 0x4c);
                msgChars[17] = (char) (msgChars[10] ^ 2);
                msgChars[13] = (char) (msgChars[17] ^ 0xc);
                msgChars[16] = (char) (msgChars[18] ^ 0x11);
                msgChars[14] = (char) (msgChars[30] ^ 0x1f);
                msgChars[25] = (char) (msgChars[16] ^ 0xc);
                msgChars[29] = (char) (msgChars[1] ^ 0x19);
                msgChars[3] = (char) (msgChars[19] ^ 0);
                msgChars[7] = (char) (msgChars[14] ^ 8);
                msgChars[28] = (char) (msgChars[30] ^ 0x53);
                msgChars[0] = (char) (msgChars[17] ^ 0x16);
                msgChars[5] = (char) (msgChars[17] ^ 7);
                msgChars[20] = (char) (msgChars[16] ^ 0x17);
                String message = new String(msgChars).intern() + target;
                char[] tagChars = new char[12];
                tagChars[4] = (char) (0x3c46 ^ 0x3c2e);
                tagChars[8] = (char) (tagChars[4] ^ 3);
                tagChars[10] = (char) (tagChars[4] ^ 6);
                tagChars[3] = (char) (tagChars[4] ^ 0x1b);
                tagChars[2] = (char) (tagChars[3] ^ 0x12);
                tagChars[9] = (char) (tagChars[2] ^ 4);
                tagChars[7] = (char) (tagChars[8] ^ 8);
                tagChars[5] = (char) (tagChars[8] ^ 0x29);
                tagChars[1] = (char) (tagChars[7] ^ 0x11);
                tagChars[6] = (char) (tagChars[10] ^ 0xf);
                tagChars[0] = (char) (tagChars[4] ^ 0x2b);
                tagChars[11] = (char) (tagChars[3] ^ 0x17);
                Logger.d(new String(tagChars).intern(), message);
            }
        }
    }

    /**
     * Each marker helper XORs a fixed constant with the seed to get the first character, then
     * derives the rest from it. The result depends entirely on the seed the caller passes, and the
     * char cast keeps only the low 16 bits.
     */
    private static char[] fifthHostMarker(int seed) {
        char[] chars = new char[10];
        chars[0] = (char) (0xffffec41 ^ seed);
        chars[5] = (char) (chars[0] ^ 3);
        chars[9] = (char) (chars[5] ^ 0xe);
        chars[1] = (char) (chars[0] ^ 9);
        chars[8] = (char) (chars[9] ^ 1);
        chars[2] = (char) (chars[5] ^ 9);
        chars[4] = (char) (chars[5] ^ 8);
        chars[3] = (char) (chars[0] ^ 9);
        chars[6] = (char) (chars[8] ^ 0x11);
        chars[7] = (char) (chars[3] ^ 0x11);
        return chars;
    }

    /**
     * Same pattern, producing four characters; slots are filled in the order 2, 3, 1, 0 because
     * each depends on an earlier one.
     */
    private static char[] firstHostMarker(int seed) {
        char[] chars = new char[4];
        chars[2] = (char) (0xffff9dea ^ seed);
        chars[3] = (char) (chars[2] ^ 0xd);
        chars[1] = (char) (chars[3] ^ 0x1c);
        chars[0] = (char) (chars[3] ^ 0xa);
        return chars;
    }

    /**
     * Same pattern: slot 1 comes from the seed and the other three chain from it.
     */
    private static char[] secondHostMarker(int seed) {
        char[] chars = new char[4];
        chars[1] = (char) (0x4beb ^ seed);
        chars[0] = (char) (chars[1] ^ 0x16);
        chars[3] = (char) (chars[1] ^ 7);
        chars[2] = (char) (chars[3] ^ 7);
        return chars;
    }

    /**
     * Same pattern with three characters, filled in the order 0, 2, 1.
     */
    private static char[] thirdHostMarker(int seed) {
        char[] chars = new char[3];
        chars[0] = (char) (0x49c ^ seed);
        chars[2] = (char) (chars[0] ^ 5);
        chars[1] = (char) (chars[2] ^ 0x13);
        return chars;
    }

    /**
     * Same pattern with three characters, where slot 1 is seeded and slots 0 and 2 follow from it.
     */
    private static char[] fourthHostMarker(int seed) {
        char[] chars = new char[3];
        chars[1] = (char) (0xffffc8a0 ^ seed);
        chars[0] = (char) (chars[1] ^ 0x16);
        chars[2] = (char) (chars[0] ^ 1);
        return chars;
    }

    /**
     * Holds the fully written output of a wrapped body in memory so the request can report an
     * exact length instead of streaming with an unknown one.
     */
    private static class BufferedRequestBody extends RequestBody {
        RequestBody body;
        Buffer buffer = null;

        /**
         * Writing in the constructor means the wrapped body's writeTo runs exactly once, here.
         * When it wraps a DeflateRequestBody, compression happens at construction time.
         */
        BufferedRequestBody(RequestBody body) throws IOException {
            this.body = body;
            buffer = new Buffer();
            body.writeTo(buffer);
        }

        @Override
        public long contentLength() {
            // The size of the bytes captured in the constructor. For a report that deflates to 300
            // bytes this returns 300, where the deflate wrapper alone would return -1.
            return this.buffer.size();
        }

        @Override
        public MediaType contentType() {
            // Delegates to the wrapped body, so the type set by DeflateRequestBody is kept.
            return body.contentType();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Writes the bytes captured in the constructor; the wrapped body is not consulted
            // again.
            sink.p1(this.buffer.w());
        }
    }

    /**
     * Compresses the wrapped body with a Deflater while it is being written. Because the
     * compressed size is unknown in advance, contentLength reports -1.
     */
    private static class DeflateRequestBody extends RequestBody {

        private final RequestBody body;
        /**
         * Each wrapper owns its Deflater, so separate requests never share compressor state.
         */
        private final Deflater deflater = new Deflater();

        public DeflateRequestBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            // Replaces the wrapped body's media type with a string assembled at run time.
            char[] chars = new char[16];
            chars[12] = (char) (0x3b57 ^ 0x3b3d);
            chars[14] = (char) (chars[12] ^ 5);
            chars[0] = (char) (chars[12] ^ 0xb);
            chars[9] = (char) (chars[14] ^ 0);
            chars[10] = (char) (chars[14] ^ 1);
            chars[7] = (char) (chars[0] ^ 0x15);
            chars[11] = (char) (chars[7] ^ 0x5b);
            chars[13] = (char) (chars[14] ^ 0x1c);
            chars[8] = (char) (chars[14] ^ 6);
            chars[2] = (char) (chars[10] ^ 0x1e);
            chars[1] = (char) (chars[8] ^ 0x19);
            chars[3] = (char) (chars[13] ^ 0x1f);
            chars[15] = (char) (chars[10] ^ 0);
            chars[4] = (char) (chars[9] ^ 6);
            chars[5] = (char) (chars[8] ^ 0xa);
            chars[6] = (char) (chars[8] ^ 8);
            return MediaType.g(new String(chars).intern());
        }

        @Override
        public long contentLength() {
            // OkHttp treats -1 as an unknown length; the BufferedRequestBody wrapper in
            // HeaderInterceptor supplies the real length.
            return -1;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Bytes written to bufSink pass through the DeflaterSink into sink. Closing bufSink
            // finishes the deflate stream; without the close, the final compressed bytes would
            // never reach sink.
            BufferedSink bufSink = Okio.buffer(new DeflaterSink((Sink) sink, deflater));
            body.writeTo(bufSink);
            bufSink.close();
        }
    }

    /**
     * Rebuilds each request with an added header and with its body replaced by a deflated copy
     * held in memory, keeping the original HTTP method.
     */
    private static class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            Request.Builder builder = request.newBuilder();
            // The header name and value are each assembled at run time from XOR chains and are
            // passed to builder.g, whose returned builder is kept.
            char[] nameChars = new char[16];
            nameChars[9] = (char) (0xffffd20d ^ 0xffffd263);
            nameChars[5] = (char) (nameChars[9] ^ 0);
            nameChars[15] = (char) (nameChars[9] ^ 9);
            nameChars[4] = (char) (nameChars[9] ^ 0xb);
            nameChars[1] = (char) (nameChars[4] ^ 0xa);
            nameChars[11] = (char) (nameChars[4] ^ 0xa);
            nameChars[3] = (char) (nameChars[9] ^ 0x1a);
            nameChars[10] = (char) (nameChars[1] ^ 0xc);
            nameChars[12] = (char) (nameChars[10] ^ 7);
            nameChars[8] = (char) (nameChars[5] ^ 0x2b);
            nameChars[7] = (char) (nameChars[8] ^ 0x68);
            nameChars[13] = (char) (nameChars[10] ^ 0xa);
            nameChars[2] = (char) (nameChars[3] ^ 0x1a);
            nameChars[6] = (char) (nameChars[9] ^ 0x1a);
            nameChars[0] = (char) (nameChars[13] ^ 0x2a);
            nameChars[14] = (char) (nameChars[9] ^ 0);
            String headerName = new String(nameChars).intern();
            char[] valueChars = new char[8];
            valueChars[4] = (char) (0xffff9a22 ^ 0xffff9a43);
            valueChars[6] = (char) (valueChars[4] ^ 4);
            valueChars[0] = (char) (valueChars[4] ^ 5);
            valueChars[5] = (char) (valueChars[4] ^ 0x15);
            valueChars[3] = (char) (valueChars[4] ^ 0xd);
            valueChars[7] = (char) (valueChars[6] ^ 0x17);
            valueChars[2] = (char) (valueChars[6] ^ 3);
            valueChars[1] = (char) (valueChars[3] ^ 9);
            builder = builder.g(headerName, new String(valueChars).intern());
            // The order matters. The deflate wrapper goes on first, and the buffering wrapper then
            // runs the compression right away. As a result, the outgoing body has a known length
            // and any compression IOException is thrown from intercept.
            RequestBody deflateBody = CrashReportUploader.deflateBody(request.body());
            RequestBody bufferBody = CrashReportUploader.bufferBody(deflateBody);

            // Keeps the original method and swaps in the buffered, compressed body.
            Request compressedRequest =
                    builder.method(request.method(), bufferBody).build();
            return chain.proceed(compressedRequest);
        }
    }

    // Rewrites the request URL so that it points at the given server.
    private static class HostRewriteInterceptor implements Interceptor {

        /**
         * One entry from the server list, as passed to buildHttpClient.
         */
        private String host;

        HostRewriteInterceptor(String host) {
            this.host = host;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // Joins two parts of the current URL with a three-character separator to form the
            // substring that will be replaced.
            char[] separatorChars = new char[3];
            separatorChars[2] = (char) (0xffff8bdc ^ 0xffff8bf3);
            separatorChars[0] = (char) (separatorChars[2] ^ 0x15);
            separatorChars[1] = (char) (separatorChars[2] ^ 0);
            String serverHost = request.url().s()
                    + new String(separatorChars).intern() + request.url().i();
            // An eight-character prefix is placed in front of the configured host to form the
            // replacement text.
            char[] prefixChars = new char[8];
            prefixChars[2] = (char) (0x50e ^ 0x57a);
            prefixChars[3] = (char) (prefixChars[2] ^ 4);
            prefixChars[1] = (char) (prefixChars[3] ^ 4);
            prefixChars[6] = (char) (prefixChars[1] ^ 0x5b);
            prefixChars[4] = (char) (prefixChars[3] ^ 3);
            prefixChars[0] = (char) (prefixChars[2] ^ 0x1c);
            prefixChars[7] = (char) (prefixChars[0] ^ 0x47);
            prefixChars[5] = (char) (prefixChars[3] ^ 0x4a);
            String newServerHost = new String(prefixChars).intern() + host;
            // String.replace swaps every literal occurrence. If the built substring does not occur
            // in the URL, the URL is left unchanged and the request goes to its original address.
            String newUrl = request.url().toString().replace(serverHost, newServerHost);

            // The rewritten string is passed to the builder through n, and the rebuilt request
            // continues down the chain.
            request = request.newBuilder().n(newUrl).build();
            return chain.proceed(request);
        }
    }
}
