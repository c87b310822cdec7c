/*
 * Base for tasks that send one HTTP request through HttpTransportHandler and receive the outcome
 * through their own CallbackListener methods. send collects urls from the config with this task's
 * suffix appended, plus the request method, application context and header map, then hands the
 * handler to executeHandler. On the main thread the handler runs asynchronously with this task as
 * listener. On other threads it runs synchronously and the response is routed here. setResultCode
 * records a code on the shared ReportState and reports it.
 */
package com.huawei.hms.analytics;

import android.os.Looper;

import com.huawei.hms.analytics.core.transport.CallbackListener;
import com.huawei.hms.analytics.core.transport.ITransportHandler;
import com.huawei.hms.analytics.core.transport.net.HttpTransportHandler;
import com.huawei.hms.analytics.core.transport.net.Response;
import com.huawei.hms.analytics.framework.config.IConfig;

import java.util.HashMap;
import java.util.Map;

public abstract class TransportTask implements CallbackListener {
    /**
     * The task is its own listener, so subclasses receive results by implementing onSuccess and
     * onFailure.
     */
    private final CallbackListener listener = this;
    protected ReportState reportInfo;
    protected IConfig config;
    private final String urlSuffix;
    public final String requestMethod;

    public TransportTask(ReportState reportInfo, String requestMethod, String urlSuffix, IConfig config) {
        this.reportInfo = reportInfo;
        this.requestMethod = requestMethod;
        this.urlSuffix = urlSuffix;
        this.config = config;
    }

    /**
     * Writes each suffixed url back into the array the config returned, for example urls a and b
     * with suffix s become a+s and b+s. An empty array comes back unchanged.
     */
    public final String[] getUrls() {
        String[] reportUrls = this.config.getServiceUrls();
        int length = reportUrls.length;

        for (int i = 0; i < length; i++) {
            reportUrls[i] = reportUrls[i] + this.urlSuffix;
        }

        return reportUrls;
    }

    public void send() {
        // A new handler is built per send, so no handler state carries over between requests.
        ITransportHandler httpHandler = new HttpTransportHandler();
        httpHandler.setUrls(this.getUrls());
        httpHandler.setRequestMethod(this.requestMethod);
        // Dereferences the singleton's appConfig, so AnalyticsInstance must already hold one when
        // send runs.
        httpHandler.setContext(AnalyticsInstance.getInstance().appConfig.context);
        httpHandler.setHttpHeaders(getHeaders());

        executeHandler(httpHandler);
    }

    /**
     * Builds six headers in a new HashMap on each call: three settings values, the token, a fourth
     * settings value and a fixed value from buildHeaderValue. Values are stored as they are, so a
     * null setting becomes a null map value.
     */
    public Map<String, String> getHeaders() {
        AppConfig appConfig = AnalyticsInstance.getInstance().appConfig;
        Map<String, String> headers = new HashMap<>();

        String firstHeaderValue = appConfig.settings.firstHeaderValue;
        // Each header name starts from one constant-derived slot and XORs the rest from slots
        // already set, so statement order determines the name.
        char[] firstKey = new char[6];
        firstKey[3] = (char) (0x5881 ^ 0x58ac);
        firstKey[2] = (char) (firstKey[3] ^ 0x5d);
        firstKey[0] = (char) (firstKey[3] ^ 0x6c);
        firstKey[5] = (char) (firstKey[0] ^ 0x25);
        firstKey[1] = (char) (firstKey[5] ^ 0x14);
        firstKey[4] = (char) (firstKey[5] ^ 0x2d);
        headers.put(new String(firstKey).intern(), firstHeaderValue);

        String secondHeaderValue = appConfig.settings.secondHeaderValue;
        char[] secondKey = new char[17];
        secondKey[1] = (char) (0x5f1f ^ 0x5f32);
        secondKey[13] = (char) (secondKey[1] ^ 0x4e);
        secondKey[7] = (char) (secondKey[13] ^ 0x4e);
        secondKey[12] = (char) (secondKey[7] ^ 0x58);
        secondKey[2] = (char) (secondKey[7] ^ 0x45);
        secondKey[3] = (char) (secondKey[2] ^ 9);
        secondKey[8] = (char) (secondKey[7] ^ 0x5d);
        secondKey[14] = (char) (secondKey[7] ^ 0x59);
        secondKey[9] = (char) (secondKey[3] ^ 0x13);
        secondKey[11] = (char) (secondKey[9] ^ 0x16);
        secondKey[0] = (char) (secondKey[3] ^ 0x19);
        secondKey[15] = (char) (secondKey[1] ^ 0x44);
        secondKey[6] = (char) (secondKey[15] ^ 2);
        secondKey[5] = (char) (secondKey[11] ^ 0);
        secondKey[10] = (char) (secondKey[11] ^ 0xb);
        secondKey[4] = (char) (secondKey[9] ^ 1);
        secondKey[16] = (char) (secondKey[10] ^ 0xb);
        headers.put(new String(secondKey).intern(), secondHeaderValue);

        String thirdHeaderValue = appConfig.settings.thirdHeaderValue;
        char[] thirdKey = new char[18];
        thirdKey[16] = (char) (0xffff8a6b ^ 0xffff8a02);
        thirdKey[11] = (char) (thirdKey[16] ^ 6);
        thirdKey[12] = (char) (thirdKey[11] ^ 0x1a);
        thirdKey[7] = (char) (thirdKey[16] ^ 0x44);
        thirdKey[9] = (char) (thirdKey[12] ^ 0x10);
        thirdKey[10] = (char) (thirdKey[16] ^ 0x1a);
        thirdKey[8] = (char) (thirdKey[9] ^ 0x17);
        thirdKey[0] = (char) (thirdKey[11] ^ 0x17);
        thirdKey[6] = (char) (thirdKey[0] ^ 0x13);
        thirdKey[1] = (char) (thirdKey[16] ^ 0x44);
        thirdKey[17] = (char) (thirdKey[8] ^ 0x16);
        thirdKey[4] = (char) (thirdKey[7] ^ 0x5e);
        thirdKey[14] = (char) (thirdKey[1] ^ 0x4e);
        thirdKey[5] = (char) (thirdKey[11] ^ 0xb);
        thirdKey[2] = (char) (thirdKey[9] ^ 0xd);
        thirdKey[13] = (char) (thirdKey[1] ^ 0x5f);
        thirdKey[3] = (char) (thirdKey[12] ^ 0x14);
        thirdKey[15] = (char) (thirdKey[8] ^ 0x17);
        headers.put(new String(thirdKey).intern(), thirdHeaderValue);

        // This header's value is the token held directly on appConfig, not one of the settings
        // values.
        char[] tokenKey = new char[13];
        tokenKey[2] = (char) (0xffffe4ad ^ 0xffffe4c5);
        tokenKey[10] = (char) (tokenKey[2] ^ 3);
        tokenKey[11] = (char) (tokenKey[10] ^ 0xe);
        tokenKey[7] = (char) (tokenKey[2] ^ 0x45);
        tokenKey[9] = (char) (tokenKey[10] ^ 4);
        tokenKey[5] = (char) (tokenKey[10] ^ 0xf);
        tokenKey[3] = (char) (tokenKey[5] ^ 5);
        tokenKey[6] = (char) (tokenKey[9] ^ 4);
        tokenKey[0] = (char) (tokenKey[9] ^ 0x17);
        tokenKey[4] = (char) (tokenKey[3] ^ 0x12);
        tokenKey[12] = (char) (tokenKey[10] ^ 5);
        tokenKey[1] = (char) (tokenKey[3] ^ 0x4c);
        tokenKey[8] = (char) (tokenKey[1] ^ 0x59);
        headers.put(new String(tokenKey).intern(), appConfig.token);

        String fourthHeaderValue = appConfig.settings.fourthHeaderValue;
        char[] fourthKey = new char[16];
        fourthKey[13] = (char) (0x311e ^ 0x316a);
        fourthKey[12] = (char) (fourthKey[13] ^ 0x1a);
        fourthKey[1] = (char) (fourthKey[13] ^ 0x59);
        fourthKey[15] = (char) (fourthKey[12] ^ 0xa);
        fourthKey[8] = (char) (fourthKey[1] ^ 0x4e);
        fourthKey[14] = (char) (fourthKey[15] ^ 0xd);
        fourthKey[3] = (char) (fourthKey[1] ^ 0x4c);
        fourthKey[9] = (char) (fourthKey[3] ^ 0xd);
        fourthKey[11] = (char) (fourthKey[8] ^ 6);
        fourthKey[5] = (char) (fourthKey[13] ^ 0x10);
        fourthKey[6] = (char) (fourthKey[3] ^ 0xa);
        fourthKey[4] = (char) (fourthKey[11] ^ 0x16);
        fourthKey[10] = (char) (fourthKey[5] ^ 0xd);
        fourthKey[0] = (char) (fourthKey[4] ^ 0xb);
        fourthKey[7] = (char) (fourthKey[11] ^ 0x48);
        fourthKey[2] = (char) (fourthKey[4] ^ 0x1b);
        headers.put(new String(fourthKey).intern(), fourthHeaderValue);

        char[] lastKey = new char[7];
        lastKey[4] = (char) (0xffffe003 ^ 0xffffe055);
        lastKey[0] = (char) (lastKey[4] ^ 5);
        lastKey[1] = (char) (lastKey[0] ^ 0x37);
        lastKey[5] = (char) (lastKey[0] ^ 0x36);
        lastKey[6] = (char) (lastKey[5] ^ 0x17);
        lastKey[3] = (char) (lastKey[4] ^ 0x7b);
        lastKey[2] = (char) (lastKey[1] ^ 0xf);
        String lastKeyName = new String(lastKey).intern();
        // The seed sum is a constant int expression; buildHeaderValue derives all nine characters
        // from it.
        char[] lastValue = buildHeaderValue(917511144 + 260231314 + 110);
        headers.put(lastKeyName, new String(lastValue).intern());
        return headers;
    }

    /**
     * Stores the code as text on the shared ReportState before reporting, so the event carries it,
     * for example 404 becomes "404".
     */
    public final void setResultCode(int resultCode) {
        this.reportInfo.resultCode = String.valueOf(resultCode);
        ApiEventReporter.reportEvent(this.reportInfo);
    }

    public final void executeHandler(ITransportHandler transportHandler) {
        // Matching the main looper detects the main thread, where Android forbids blocking network
        // calls. There the handler reports back later through the listener.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            transportHandler.execute(this.listener);
        } else {
            // Off the main thread, execute blocks and returns the response directly.
            Response response = transportHandler.execute();
            int code = response.getHttpCode();
            // Only exactly 200 counts as success; any other code, for example 204 or 302, goes to
            // onFailure with that code.
            if (200 == code) {
                this.listener.onSuccess(response);
            } else {
                this.listener.onFailure(code);
            }
        }

    }

    /**
     * Only chars[2] depends on the seed, and the other eight slots are XORed from it directly or
     * through slots set before them.
     */
    private char[] buildHeaderValue(int seed) {
        char[] chars = new char[9];
        chars[2] = (char) (0xffffecd1 ^ seed);
        chars[6] = (char) (chars[2] ^ 0xa);
        chars[3] = (char) (chars[2] ^ 0x17);
        chars[5] = (char) (chars[2] ^ 0x17);
        chars[4] = (char) (chars[6] ^ 3);
        chars[0] = (char) (chars[6] ^ 5);
        chars[1] = (char) (chars[6] ^ 0x1d);
        chars[7] = (char) (chars[2] ^ 9);
        chars[8] = (char) (chars[1] ^ 0x1f);
        return chars;
    }
}
