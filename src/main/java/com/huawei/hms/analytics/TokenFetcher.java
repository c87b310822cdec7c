/*
 * Fetches an access token from the AGConnect credentials service, stores it in the shared
 * analytics settings, and reports how the attempt went as an API event. fetchToken gets the
 * AGConnectInstance, initialising it once from the settings' context if it is absent. It then asks
 * the instance's CredentialsProvider for tokens, waiting at most 5000 ms, and stores the token
 * string in AnalyticsInstance.getSettings().config before calling send() on the optional
 * TransportTask. Nested labelled blocks send each outcome to its own exit: a missing instance or
 * service, an empty token, a caught exception, a missing class or any other throwable. Each exit
 * from those blocks counts the optional latch down once, logs through HiLog and, unless the result
 * was marked successful, reports through ApiEventReporter with an error code.
 */
package com.huawei.hms.analytics;

import android.text.TextUtils;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.core.service.auth.CredentialsProvider;
import com.huawei.agconnect.core.service.auth.Token;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.analytics.core.log.HiLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Holds an optional TransportTask and an optional CountDownLatch. Either may be null depending on
 * which constructor was used, and fetchToken checks both before using them.
 */
public final class TokenFetcher {
    /**
     * Its send() runs only after a non-empty token has been stored in the shared settings. When
     * the field is null, the send step is skipped.
     */
    private TransportTask settings;
    /**
     * Counted down exactly once each time fetchToken leaves its labelled blocks, on success or
     * failure, so a thread blocked in await() is released. Null means no thread is signalled.
     */
    private CountDownLatch tokenLatch;

    /**
     * Leaves both fields null, so fetchToken neither calls send() nor signals a latch.
     */
    public TokenFetcher() {
    }

    /**
     * Each fetchToken call lowers the latch by one. A latch created with count 1 is therefore
     * released after a single attempt, whatever its outcome.
     */
    public TokenFetcher(CountDownLatch tokenLatch, TransportTask settings) {
        this.settings = settings;
        this.tokenLatch = tokenLatch;
    }

    /**
     * Calls send() after a successful fetch but signals no latch.
     */
    public TokenFetcher(TransportTask settings) {
        this.settings = settings;
    }

    /**
     * Returns the fetched token string on success. On failure it returns either that token string
     * or the detail fallback, depending on where the attempt stopped. Any throwable not matched by
     * the inner Exception and NoClassDefFoundError catches is rethrown without being wrapped.
     */
    public final String fetchToken() {
        try {
            // Each string below is built from a char array in which one element is seeded from a
            // constant and the rest are XOR-derived from elements already set, so the order of
            // assignments must be kept. Each finished string is interned.
            char[] endMarkerChars = new char[7];
            endMarkerChars[4] = (char) (0xffffdd7a ^ 0xffffdd1b);
            endMarkerChars[5] = (char) (endMarkerChars[4] ^ 6);
            endMarkerChars[0] = (char) (endMarkerChars[4] ^ 0xc);
            endMarkerChars[3] = (char) (endMarkerChars[4] ^ 0x12);
            endMarkerChars[6] = (char) (endMarkerChars[4] ^ 4);
            endMarkerChars[1] = (char) (endMarkerChars[4] ^ 4);
            endMarkerChars[2] = (char) (endMarkerChars[1] ^ 0x16);
            // endMarker closes the code section of an exception message. On the no-instance and
            // no-service paths it is overwritten with that path's error code, which is then
            // reported.
            String endMarker = new String(endMarkerChars).intern();
            char[] startMarkerChars = new char[4];
            startMarkerChars[2] = (char) (0x64e6 ^ 0x6482);
            startMarkerChars[0] = (char) (startMarkerChars[2] ^ 7);
            startMarkerChars[1] = (char) (startMarkerChars[0] ^ 0xc);
            startMarkerChars[3] = (char) (startMarkerChars[1] ^ 0xa);
            // startMarker is four characters long, which is why the extracted code starts four
            // positions after the marker's index.
            String startMarker = new String(startMarkerChars).intern();
            char[] errorPrefixChars = new char[6];
            errorPrefixChars[4] = (char) (0xfffff84c ^ 0xfffff87c);
            errorPrefixChars[1] = (char) (errorPrefixChars[4] ^ 0x75);
            errorPrefixChars[2] = (char) (errorPrefixChars[1] ^ 0x68);
            errorPrefixChars[3] = (char) (errorPrefixChars[1] ^ 0x75);
            errorPrefixChars[0] = (char) (errorPrefixChars[4] ^ 0x63);
            errorPrefixChars[5] = (char) (errorPrefixChars[2] ^ 0x1e);
            // errorPrefix is passed to every HiLog.e call here and is prepended to the code taken
            // from an exception message.
            String errorPrefix = new String(errorPrefixChars).intern();
            char[] successResultChars = {(char) (0xffffab3e ^ 0xffffab0e)};
            // successResult is the result value that turns event reporting off. Every comparison
            // against it uses equalsIgnoreCase.
            String successResult = new String(successResultChars).intern();
            char[] emptyChars = new char[0];
            // detail is built from a zero-length array. It is returned on the no-instance,
            // no-service and pre-token exception paths, and it is replaced by an error code on the
            // empty-token path.
            String detail = new String(emptyChars).intern();
            char[] startMessageChars = new char[24];
            startMessageChars[21] = (char) (0xffff818f ^ 0xffff81ee);
            startMessageChars[1] = (char) (startMessageChars[21] ^ 0x15);
            startMessageChars[16] = (char) (startMessageChars[21] ^ 7);
            startMessageChars[19] = (char) (startMessageChars[1] ^ 0x19);
            startMessageChars[23] = (char) (startMessageChars[19] ^ 0xe);
            startMessageChars[22] = (char) (startMessageChars[16] ^ 1);
            startMessageChars[12] = (char) (startMessageChars[1] ^ 0x1f);
            startMessageChars[8] = (char) (startMessageChars[19] ^ 0x19);
            startMessageChars[9] = (char) (startMessageChars[21] ^ 0x41);
            startMessageChars[11] = (char) (startMessageChars[19] ^ 2);
            startMessageChars[15] = (char) (startMessageChars[19] ^ 0x4d);
            startMessageChars[7] = (char) (startMessageChars[12] ^ 0xe);
            startMessageChars[0] = (char) (startMessageChars[23] ^ 0x10);
            startMessageChars[2] = (char) (startMessageChars[23] ^ 2);
            startMessageChars[10] = (char) (startMessageChars[16] ^ 0x12);
            startMessageChars[18] = (char) (startMessageChars[15] ^ 0x4f);
            startMessageChars[13] = (char) (startMessageChars[9] ^ 0x45);
            startMessageChars[17] = (char) (startMessageChars[11] ^ 0x1d);
            startMessageChars[14] = (char) (startMessageChars[19] ^ 3);
            startMessageChars[6] = (char) (startMessageChars[0] ^ 0x14);
            startMessageChars[5] = (char) (startMessageChars[1] ^ 0x54);
            startMessageChars[3] = (char) (startMessageChars[16] ^ 0x14);
            startMessageChars[4] = (char) (startMessageChars[16] ^ 0x12);
            startMessageChars[20] = (char) (startMessageChars[3] ^ 0x52);
            // startMessage is logged once per call, before any AGConnect call is made.
            String startMessage = new String(startMessageChars).intern();
            char[] tagChars = new char[15];
            tagChars[6] = (char) (0xffffc865 ^ 0xffffc816);
            tagChars[10] = (char) (tagChars[6] ^ 0x1d);
            tagChars[5] = (char) (tagChars[10] ^ 0x2f);
            tagChars[0] = (char) (tagChars[5] ^ 0x15);
            tagChars[3] = (char) (tagChars[5] ^ 0x24);
            tagChars[8] = (char) (tagChars[10] ^ 7);
            tagChars[4] = (char) (tagChars[10] ^ 0);
            tagChars[13] = (char) (tagChars[8] ^ 7);
            tagChars[9] = (char) (tagChars[3] ^ 2);
            tagChars[2] = (char) (tagChars[9] ^ 0xc);
            tagChars[1] = (char) (tagChars[13] ^ 1);
            tagChars[14] = (char) (tagChars[3] ^ 0x11);
            tagChars[12] = (char) (tagChars[14] ^ 0x11);
            tagChars[11] = (char) (tagChars[6] ^ 0x1e);
            tagChars[7] = (char) (tagChars[12] ^ 0x16);
            // tag is shared by every log call in this method, at info, warning, error and debug
            // level.
            String tag = new String(tagChars).intern();
            HiLog.i(tag, startMessage);
            char[] resultChars = {(char) (0x51cb ^ 0x51fa)};
            // result keeps this one-character value on every failure path that does not overwrite
            // it. Only the steps after the token has been stored set it to successResult, and each
            // exit compares it against successResult before reporting.
            String result = new String(resultChars).intern();
            char[] eventNameChars = new char[22];
            eventNameChars[12] = (char) (0x3798 ^ 0x37fd);
            eventNameChars[15] = (char) (eventNameChars[12] ^ 0x11);
            eventNameChars[6] = (char) (eventNameChars[12] ^ 2);
            eventNameChars[7] = (char) (eventNameChars[15] ^ 0x11);
            eventNameChars[8] = (char) (eventNameChars[15] ^ 0);
            eventNameChars[10] = (char) (eventNameChars[12] ^ 0xa);
            eventNameChars[21] = (char) (eventNameChars[8] ^ 0x5d);
            eventNameChars[11] = (char) (eventNameChars[7] ^ 0xe);
            eventNameChars[14] = (char) (eventNameChars[7] ^ 0x36);
            eventNameChars[13] = (char) (eventNameChars[21] ^ 0x47);
            eventNameChars[16] = (char) (eventNameChars[10] ^ 0x1d);
            eventNameChars[4] = (char) (eventNameChars[16] ^ 0x1c);
            eventNameChars[9] = (char) (eventNameChars[4] ^ 0x3a);
            eventNameChars[2] = (char) (eventNameChars[11] ^ 0);
            eventNameChars[3] = (char) (eventNameChars[13] ^ 0xb);
            eventNameChars[5] = (char) (eventNameChars[12] ^ 0x46);
            eventNameChars[17] = (char) (eventNameChars[5] ^ 0x4a);
            eventNameChars[0] = (char) (eventNameChars[9] ^ 0);
            eventNameChars[1] = (char) (eventNameChars[2] ^ 4);
            eventNameChars[19] = (char) (eventNameChars[10] ^ 8);
            eventNameChars[20] = (char) (eventNameChars[0] ^ 0x7c);
            eventNameChars[18] = (char) (eventNameChars[0] ^ 0x3a);
            // The event is created before any AGConnect call, so every exit can fill in its result
            // and errorCode before reporting it.
            ApiEvent event = ApiEventReporter.createEvent(new String(eventNameChars).intern());
            // error carries a non-Exception throwable to the final exit, which reports it if
            // needed and then rethrows it.
            Throwable error;
            // Each labelled block ends in its own release-and-report path.
            failure: {
                // Breaking out of earlyFailure or out of failure leads to the same final exit,
                // which counts down, reports when result is not successResult and throws error.
                earlyFailure: {
                    // tokenString and failureDetail are assigned on each path that later reads
                    // them. tokenString falls back to detail whenever no token string was read.
                    String tokenString;
                    String failureDetail;
                    // Breaking here leads to the exit used when NoClassDefFoundError is caught,
                    // that is, when a class needed by the calls inside cannot be loaded at run
                    // time.
                    classMissing: {
                        // Breaking here skips to the exit that always reports the instance error
                        // code and returns detail.
                        noInstance: {
                            // Breaking here skips to the exit that always reports the service
                            // error code and returns detail.
                            noService: {
                                // Holds the caught Exception for the message-parsing exit that
                                // follows exceptionCaught.
                                Throwable exception;
                                // Breaking exceptionCaught keeps tokenString as already assigned.
                                // Breaking exceptionBeforeToken first sets tokenString to detail,
                                // because no token was read on that path.
                                exceptionCaught: {
                                    exceptionBeforeToken: {
                                        // Falling out of this block or breaking it leads to the
                                        // common exit, which counts down, reports only when result
                                        // is not successResult and returns tokenString.
                                        tokenHandled: {
                                            Token token;
                                            // The outer try catches any throwable the inner
                                            // catches do not match, such as an Error other than
                                            // NoClassDefFoundError, and moves it to the final
                                            // rethrow path.
                                            try {
                                                try {
                                                    // A null instance triggers one initialise-and-retry
                                                    // before the attempt gives up.
                                                    AGConnectInstance instance = AGConnectInstance.getInstance();
                                                    if (instance == null) {
                                                        char[] messageChars = new char[30];
                                                        messageChars[14] = (char) (0x1a35 ^ 0x1a7c);
                                                        messageChars[8] = (char) (messageChars[14] ^ 0x27);
                                                        messageChars[17] = (char) (messageChars[14] ^ 0x3d);
                                                        messageChars[20] = (char) (messageChars[17] ^ 0x17);
                                                        messageChars[10] = (char) (messageChars[8] ^ 0xb);
                                                        messageChars[9] = (char) (messageChars[10] ^ 0xb);
                                                        messageChars[16] = (char) (messageChars[17] ^ 7);
                                                        messageChars[27] = (char) (messageChars[17] ^ 1);
                                                        messageChars[19] = (char) (messageChars[9] ^ 0);
                                                        messageChars[28] = (char) (messageChars[20] ^ 0xf);
                                                        messageChars[0] = (char) (messageChars[17] ^ 0x13);
                                                        messageChars[7] = (char) (messageChars[0] ^ 8);
                                                        messageChars[24] = (char) (messageChars[20] ^ 0x10);
                                                        messageChars[25] = (char) (messageChars[8] ^ 0x4e);
                                                        messageChars[13] = (char) (messageChars[24] ^ 0x53);
                                                        messageChars[3] = (char) (messageChars[0] ^ 0x47);
                                                        messageChars[29] = (char) (messageChars[14] ^ 0x25);
                                                        messageChars[11] = (char) (messageChars[7] ^ 0xc);
                                                        messageChars[4] = (char) (messageChars[29] ^ 0x2d);
                                                        messageChars[18] = (char) (messageChars[0] ^ 6);
                                                        messageChars[23] = (char) (messageChars[4] ^ 0x28);
                                                        messageChars[5] = (char) (messageChars[14] ^ 0xe);
                                                        messageChars[6] = (char) (messageChars[25] ^ 0x63);
                                                        messageChars[21] = (char) (messageChars[24] ^ 0x16);
                                                        messageChars[22] = (char) (messageChars[11] ^ 0x43);
                                                        messageChars[15] = (char) (messageChars[22] ^ 0x4e);
                                                        messageChars[26] = (char) (messageChars[19] ^ 0);
                                                        messageChars[2] = (char) (messageChars[8] ^ 0x1a);
                                                        messageChars[1] = (char) (messageChars[26] ^ 0xb);
                                                        messageChars[12] = (char) (messageChars[16] ^ 7);
                                                        // Logs a warning that no instance was found before
                                                        // trying to create one.
                                                        HiLog.w(tag, new String(messageChars).intern());
                                                        // Initialises with the context held in the shared
                                                        // analytics settings. This happens at most once per
                                                        // fetchToken call.
                                                        AGConnectInstance.initialize(AnalyticsInstance.getSettings().config.context);
                                                        instance = AGConnectInstance.getInstance();
                                                        // The instance is still null after initialising, so
                                                        // the attempt ends without fetching a token.
                                                        if (instance == null) {
                                                            char[] retryMessageChars = new char[36];
                                                            retryMessageChars[2] = (char) (0xffff9126 ^ 0xffff9152);
                                                            retryMessageChars[31] = (char) (retryMessageChars[2] ^ 0x15);
                                                            retryMessageChars[0] = (char) (retryMessageChars[31] ^ 6);
                                                            retryMessageChars[30] = (char) (retryMessageChars[31] ^ 0x41);
                                                            retryMessageChars[25] = (char) (retryMessageChars[2] ^ 0x54);
                                                            retryMessageChars[6] = (char) (retryMessageChars[2] ^ 0x37);
                                                            retryMessageChars[11] = (char) (retryMessageChars[30] ^ 0x43);
                                                            retryMessageChars[28] = (char) (retryMessageChars[30] ^ 0x4c);
                                                            retryMessageChars[24] = (char) (retryMessageChars[30] ^ 0x53);
                                                            retryMessageChars[3] = (char) (retryMessageChars[28] ^ 0x4c);
                                                            retryMessageChars[26] = (char) (retryMessageChars[25] ^ 0x4e);
                                                            retryMessageChars[7] = (char) (retryMessageChars[0] ^ 8);
                                                            retryMessageChars[34] = (char) (retryMessageChars[25] ^ 0x49);
                                                            retryMessageChars[15] = (char) (retryMessageChars[2] ^ 0x1a);
                                                            retryMessageChars[33] = (char) (retryMessageChars[30] ^ 0x41);
                                                            retryMessageChars[20] = (char) (retryMessageChars[15] ^ 0xd);
                                                            retryMessageChars[10] = (char) (retryMessageChars[30] ^ 0x45);
                                                            retryMessageChars[32] = (char) (retryMessageChars[6] ^ 0x24);
                                                            retryMessageChars[27] = (char) (retryMessageChars[32] ^ 0x12);
                                                            retryMessageChars[12] = (char) (retryMessageChars[24] ^ 7);
                                                            retryMessageChars[18] = (char) (retryMessageChars[10] ^ 4);
                                                            retryMessageChars[5] = (char) (retryMessageChars[31] ^ 0x26);
                                                            retryMessageChars[17] = (char) (retryMessageChars[7] ^ 0x1b);
                                                            retryMessageChars[19] = (char) (retryMessageChars[25] ^ 0x4e);
                                                            retryMessageChars[4] = (char) (retryMessageChars[6] ^ 2);
                                                            retryMessageChars[8] = (char) (retryMessageChars[34] ^ 7);
                                                            retryMessageChars[1] = (char) (retryMessageChars[30] ^ 0x45);
                                                            retryMessageChars[13] = (char) (retryMessageChars[17] ^ 0x54);
                                                            retryMessageChars[22] = (char) (retryMessageChars[4] ^ 0x61);
                                                            retryMessageChars[9] = (char) (retryMessageChars[7] ^ 1);
                                                            retryMessageChars[23] = (char) (retryMessageChars[0] ^ 0xe);
                                                            retryMessageChars[16] = (char) (retryMessageChars[23] ^ 0x1a);
                                                            retryMessageChars[21] = (char) (retryMessageChars[25] ^ 0x45);
                                                            retryMessageChars[35] = (char) (retryMessageChars[10] ^ 0xb);
                                                            retryMessageChars[29] = (char) (retryMessageChars[13] ^ 0x4c);
                                                            retryMessageChars[14] = (char) (retryMessageChars[7] ^ 0x26);
                                                            HiLog.w(tag, new String(retryMessageChars).intern());
                                                            // Builds the no-instance error code.
                                                            char[] codeChars = new char[10];
                                                            codeChars[1] = (char) (0x6c5d ^ 0x6c18);
                                                            codeChars[5] = (char) (codeChars[1] ^ 0x76);
                                                            codeChars[0] = (char) (codeChars[5] ^ 0x60);
                                                            codeChars[6] = (char) (codeChars[0] ^ 0x69);
                                                            codeChars[8] = (char) (codeChars[5] ^ 3);
                                                            codeChars[9] = (char) (codeChars[0] ^ 0x61);
                                                            codeChars[7] = (char) (codeChars[5] ^ 3);
                                                            codeChars[3] = (char) (codeChars[8] ^ 0);
                                                            codeChars[4] = (char) (codeChars[7] ^ 0);
                                                            codeChars[2] = (char) (codeChars[6] ^ 0x17);
                                                            // endMarker is reused to carry this path's error
                                                            // code, which the exit after noInstance reports. No
                                                            // exception message is parsed on this path, so the
                                                            // marker value is no longer needed.
                                                            endMarker = new String(codeChars).intern();
                                                            break noInstance;
                                                        }
                                                    }
                                                    // Looks up the credentials service. A null service
                                                    // ends the attempt at the noService exit.
                                                    CredentialsProvider service = instance.getService(CredentialsProvider.class);
                                                    if (service == null) {
                                                        char[] messageChars = new char[32];
                                                        messageChars[23] = (char) (0x35bd ^ 0x35cf);
                                                        messageChars[9] = (char) (messageChars[23] ^ 0x1c);
                                                        messageChars[1] = (char) (messageChars[23] ^ 0x17);
                                                        messageChars[24] = (char) (messageChars[23] ^ 0x52);
                                                        messageChars[3] = (char) (messageChars[23] ^ 0x52);
                                                        messageChars[17] = (char) (messageChars[23] ^ 0);
                                                        messageChars[29] = (char) (messageChars[24] ^ 0x55);
                                                        messageChars[7] = (char) (messageChars[24] ^ 0x44);
                                                        messageChars[5] = (char) (messageChars[1] ^ 0x17);
                                                        messageChars[25] = (char) (messageChars[17] ^ 0x1b);
                                                        messageChars[22] = (char) (messageChars[23] ^ 0x17);
                                                        messageChars[20] = (char) (messageChars[29] ^ 0x1c);
                                                        messageChars[15] = (char) (messageChars[22] ^ 0x45);
                                                        messageChars[2] = (char) (messageChars[29] ^ 1);
                                                        messageChars[11] = (char) (messageChars[22] ^ 0xc);
                                                        messageChars[27] = (char) (messageChars[23] ^ 0x52);
                                                        messageChars[12] = (char) (messageChars[1] ^ 4);
                                                        messageChars[14] = (char) (messageChars[22] ^ 0x16);
                                                        messageChars[21] = (char) (messageChars[24] ^ 0x44);
                                                        messageChars[13] = (char) (messageChars[9] ^ 2);
                                                        messageChars[31] = (char) (messageChars[29] ^ 0x19);
                                                        messageChars[0] = (char) (messageChars[17] ^ 0x15);
                                                        messageChars[30] = (char) (messageChars[17] ^ 0x1e);
                                                        messageChars[28] = (char) (messageChars[25] ^ 7);
                                                        messageChars[8] = (char) (messageChars[7] ^ 1);
                                                        messageChars[6] = (char) (messageChars[7] ^ 1);
                                                        messageChars[10] = (char) (messageChars[17] ^ 6);
                                                        messageChars[26] = (char) (messageChars[23] ^ 1);
                                                        messageChars[18] = (char) (messageChars[2] ^ 0x1b);
                                                        messageChars[4] = (char) (messageChars[3] ^ 0x63);
                                                        messageChars[16] = (char) (messageChars[30] ^ 0x3c);
                                                        messageChars[19] = (char) (messageChars[22] ^ 0x13);
                                                        HiLog.w(tag, new String(messageChars).intern());
                                                        // Builds the no-service error code.
                                                        char[] codeChars = new char[10];
                                                        codeChars[7] = (char) (0xffffcc26 ^ 0xffffcc16);
                                                        codeChars[2] = (char) (codeChars[7] ^ 0x1d);
                                                        codeChars[1] = (char) (codeChars[7] ^ 0x75);
                                                        codeChars[3] = (char) (codeChars[2] ^ 0x1d);
                                                        codeChars[8] = (char) (codeChars[2] ^ 0x1d);
                                                        codeChars[4] = (char) (codeChars[8] ^ 0);
                                                        codeChars[0] = (char) (codeChars[3] ^ 0x63);
                                                        codeChars[5] = (char) (codeChars[2] ^ 0x1e);
                                                        codeChars[9] = (char) (codeChars[0] ^ 0x60);
                                                        codeChars[6] = (char) (codeChars[2] ^ 0x17);
                                                        // As on the no-instance path, endMarker now holds
                                                        // the error code that the exit after noService
                                                        // reports.
                                                        endMarker = new String(codeChars).intern();
                                                        break noService;
                                                    }
                                                    // Blocks the calling thread while waiting for the
                                                    // token task, bounded by 5000 ms. A failure thrown
                                                    // by the wait goes to the Exception catch below and
                                                    // then to the message-parsing exit, with tokenString
                                                    // reset to detail.
                                                    token = Tasks.await(service.getTokens(), 5000L, TimeUnit.MILLISECONDS);
                                                    // The token string may still be empty or null. The
                                                    // next block checks it before anything is stored.
                                                    tokenString = token.getTokenString();
                                                } catch (NoClassDefFoundError missing) {
                                                    // A missing class before the token was read falls
                                                    // back to detail as the token string and takes the
                                                    // classMissing exit.
                                                    tokenString = detail;
                                                    break classMissing;
                                                } catch (Exception caught) {
                                                    // tokenString has not been assigned on this path, so
                                                    // the exceptionBeforeToken exit assigns detail to it
                                                    // before parsing the message.
                                                    exception = caught;
                                                    break exceptionBeforeToken;
                                                }
                                                try {
                                                    // TextUtils.isEmpty treats both null and a
                                                    // zero-length string as empty, so either one takes
                                                    // the empty-token branch.
                                                    if (TextUtils.isEmpty(tokenString)) {
                                                        char[] messageChars = new char[47];
                                                        messageChars[17] = (char) (0xffff9db1 ^ 0xffff9dc5);
                                                        messageChars[26] = (char) (messageChars[17] ^ 0x19);
                                                        messageChars[31] = (char) (messageChars[26] ^ 0x41);
                                                        messageChars[11] = (char) (messageChars[17] ^ 0x16);
                                                        messageChars[16] = (char) (messageChars[17] ^ 0x54);
                                                        messageChars[34] = (char) (messageChars[26] ^ 2);
                                                        messageChars[20] = (char) (messageChars[17] ^ 0x11);
                                                        messageChars[46] = (char) (messageChars[20] ^ 0x1c);
                                                        messageChars[25] = (char) (messageChars[16] ^ 0x4f);
                                                        messageChars[28] = (char) (messageChars[34] ^ 0xe);
                                                        messageChars[15] = (char) (messageChars[25] ^ 1);
                                                        messageChars[0] = (char) (messageChars[34] ^ 0x29);
                                                        messageChars[45] = (char) (messageChars[25] ^ 0x1b);
                                                        messageChars[32] = (char) (messageChars[25] ^ 0x4f);
                                                        messageChars[6] = (char) (messageChars[17] ^ 0x54);
                                                        messageChars[35] = (char) (messageChars[20] ^ 0xe);
                                                        messageChars[42] = (char) (messageChars[11] ^ 7);
                                                        messageChars[40] = (char) (messageChars[46] ^ 0xa);
                                                        messageChars[39] = (char) (messageChars[11] ^ 0xb);
                                                        messageChars[2] = (char) (messageChars[35] ^ 2);
                                                        messageChars[43] = (char) (messageChars[25] ^ 2);
                                                        messageChars[27] = (char) (messageChars[32] ^ 0);
                                                        messageChars[41] = (char) (messageChars[28] ^ 0x41);
                                                        messageChars[5] = (char) (messageChars[15] ^ 0xa);
                                                        messageChars[4] = (char) (messageChars[43] ^ 8);
                                                        messageChars[29] = (char) (messageChars[39] ^ 0xe);
                                                        messageChars[21] = (char) (messageChars[2] ^ 7);
                                                        messageChars[33] = (char) (messageChars[25] ^ 0x1b);
                                                        messageChars[9] = (char) (messageChars[31] ^ 0xc);
                                                        messageChars[36] = (char) (messageChars[33] ^ 0x11);
                                                        messageChars[13] = (char) (messageChars[9] ^ 0x41);
                                                        messageChars[10] = (char) (messageChars[35] ^ 4);
                                                        messageChars[24] = (char) (messageChars[9] ^ 0x52);
                                                        messageChars[3] = (char) (messageChars[20] ^ 9);
                                                        messageChars[14] = (char) (messageChars[41] ^ 0x49);
                                                        messageChars[8] = (char) (messageChars[28] ^ 0xe);
                                                        messageChars[7] = (char) (messageChars[41] ^ 0x54);
                                                        messageChars[44] = (char) (messageChars[0] ^ 0x36);
                                                        messageChars[12] = (char) (messageChars[39] ^ 0x1d);
                                                        messageChars[38] = (char) (messageChars[28] ^ 0x41);
                                                        messageChars[30] = (char) (messageChars[24] ^ 0x11);
                                                        messageChars[19] = (char) (messageChars[32] ^ 0x4b);
                                                        messageChars[23] = (char) (messageChars[17] ^ 0x12);
                                                        messageChars[22] = (char) (messageChars[24] ^ 0x52);
                                                        messageChars[1] = (char) (messageChars[16] ^ 0x41);
                                                        messageChars[18] = (char) (messageChars[14] ^ 6);
                                                        messageChars[37] = (char) (messageChars[32] ^ 0x4e);
                                                        HiLog.e(tag, errorPrefix, new String(messageChars).intern());
                                                        // Builds the empty-token error code, which is stored
                                                        // in detail.
                                                        char[] codeChars = new char[10];
                                                        codeChars[0] = (char) (0x3245 ^ 0x3216);
                                                        codeChars[1] = (char) (codeChars[0] ^ 0x16);
                                                        codeChars[5] = (char) (codeChars[1] ^ 0x76);
                                                        codeChars[8] = (char) (codeChars[0] ^ 0x63);
                                                        codeChars[3] = (char) (codeChars[8] ^ 0);
                                                        codeChars[7] = (char) (codeChars[3] ^ 0);
                                                        codeChars[6] = (char) (codeChars[5] ^ 9);
                                                        codeChars[4] = (char) (codeChars[5] ^ 3);
                                                        codeChars[2] = (char) (codeChars[0] ^ 0x7e);
                                                        codeChars[9] = (char) (codeChars[6] ^ 0xb);
                                                        // detail now holds the empty-token error code that
                                                        // the tokenHandled exit reports. result is left
                                                        // unchanged, so that exit does report the event.
                                                        detail = new String(codeChars).intern();
                                                        // Skips storing the token, the send() call and the
                                                        // success mark.
                                                        break tokenHandled;
                                                    }
                                                    // Only a non-empty token is stored in the shared
                                                    // settings, and it is stored before send() is called
                                                    // below.
                                                    AnalyticsInstance.getSettings().config.token = tokenString;
                                                } catch (NoClassDefFoundError missing) {
                                                    // tokenString already holds the fetched token at
                                                    // this point, and the classMissing exit returns it.
                                                    break classMissing;
                                                } catch (Exception caught) {
                                                    exception = caught;
                                                    // The exception's message is parsed at the
                                                    // exceptionCaught exit, while tokenString keeps the
                                                    // fetched token.
                                                    break exceptionCaught;
                                                }
                                            } catch (Throwable caught) {
                                                // An Error or other non-Exception throwable from the
                                                // fetch phase skips every normal exit and is
                                                // rethrown at the end.
                                                error = caught;
                                                break earlyFailure;
                                            }
                                            try {
                                                // The expiration is read only for the debug log
                                                // below.
                                                long expiration = token.getExpiration();
                                                // Copying the field to a local makes the null check
                                                // and the send() call use the same reference.
                                                TransportTask transportTask = this.settings;
                                                if (transportTask != null) {
                                                    // Runs only after the token has been stored in the
                                                    // shared settings, and only when settings was given.
                                                    transportTask.send();
                                                }
                                                char[] messageChars = new char[9];
                                                messageChars[8] = (char) (0x34fe ^ 0x34de);
                                                messageChars[7] = (char) (messageChars[8] ^ 0x1a);
                                                messageChars[5] = (char) (messageChars[7] ^ 0x49);
                                                messageChars[0] = (char) (messageChars[5] ^ 0);
                                                messageChars[6] = (char) (messageChars[0] ^ 0);
                                                messageChars[1] = (char) (messageChars[6] ^ 6);
                                                messageChars[3] = (char) (messageChars[0] ^ 0x10);
                                                messageChars[2] = (char) (messageChars[7] ^ 0x59);
                                                messageChars[4] = (char) (messageChars[3] ^ 6);
                                                // The debug message ends with the expiration as a
                                                // decimal long. For example, an expiration of 3600
                                                // produces a message ending in 3600.
                                                HiLog.d(tag, new String(messageChars).intern().concat(String.valueOf(expiration)));
                                                // Marks success, so the common exit neither reports
                                                // the event nor sets an error code.
                                                result = successResult;
                                            } catch (NoClassDefFoundError missing) {
                                                // Each catch below also marks success, because the
                                                // token was already stored. The failure is still
                                                // logged or rethrown, but the event is not reported.
                                                result = successResult;
                                                break classMissing;
                                            } catch (Exception caught) {
                                                exception = caught;
                                                result = successResult;
                                                break exceptionCaught;
                                            } catch (Throwable caught) {
                                                error = caught;
                                                result = successResult;
                                                // A non-Exception throwable raised after the token
                                                // is stored still goes through the final exit. That
                                                // exit skips reporting because result now equals
                                                // successResult.
                                                break failure;
                                            }
                                        }
                                        // Common exit for success and for an empty token. The
                                        // latch is signalled first, so a waiting thread is
                                        // released even if reporting throws.
                                        CountDownLatch latch = this.tokenLatch;
                                        if (latch != null) {
                                            latch.countDown();
                                        }
                                        // Reports only when result differs from successResult,
                                        // ignoring case. On the success path nothing is reported.
                                        if (!successResult.equalsIgnoreCase(result)) {
                                            event.result = result;
                                            event.errorCode = detail;
                                            ApiEventReporter.reportEvent(event);
                                            // Both branches return tokenString. In the empty-token
                                            // case that is the empty or null value that was
                                            // fetched.
                                            return tokenString;
                                        }
                                        return tokenString;
                                    }
                                    // Reached only from the pre-token Exception catch, where no
                                    // token string was assigned.
                                    tokenString = detail;
                                }
                                try {
                                    // getMessage may return null. TextUtils.isEmpty then sends the
                                    // code extraction to the fallback.
                                    String message = exception.getMessage();
                                    String extractedCode;
                                    // Take the code that sits between the two markers of the message.
                                    if (!TextUtils.isEmpty(message) && message.contains(startMarker) && message.contains(endMarker)) {
                                        // indexOf finds the first occurrence of each marker, so
                                        // repeated markers later in the message are ignored.
                                        int startIndex = message.indexOf(startMarker);
                                        int endIndex = message.indexOf(endMarker);
                                        // Skips the four characters of startMarker.
                                        int codeStart = startIndex + 4;
                                        // Suppose startMarker is at index 10 and endMarker at 20.
                                        // Then codeStart is 14 and the code is characters 14 to
                                        // 19, trimmed. An endMarker at index 14 or earlier gives
                                        // an empty or reversed range, so detail is used instead.
                                        if (endIndex > codeStart) {
                                            extractedCode = message.substring(codeStart, endIndex).trim();
                                        } else {
                                            extractedCode = detail;
                                        }
                                    } else {
                                        extractedCode = detail;
                                    }
                                    char[] messageChars = new char[32];
                                    messageChars[13] = (char) (0xffff9bab ^ 0xffff9bce);
                                    messageChars[24] = (char) (messageChars[13] ^ 0xd);
                                    messageChars[8] = (char) (messageChars[13] ^ 0xb);
                                    messageChars[28] = (char) (messageChars[24] ^ 0x2f);
                                    messageChars[14] = (char) (messageChars[13] ^ 0x15);
                                    messageChars[12] = (char) (messageChars[14] ^ 0x13);
                                    messageChars[16] = (char) (messageChars[8] ^ 7);
                                    messageChars[26] = (char) (messageChars[14] ^ 0x50);
                                    messageChars[18] = (char) (messageChars[12] ^ 0xd);
                                    messageChars[7] = (char) (messageChars[28] ^ 0x22);
                                    messageChars[27] = (char) (messageChars[24] ^ 0x29);
                                    messageChars[25] = (char) (messageChars[18] ^ 0xb);
                                    messageChars[22] = (char) (messageChars[26] ^ 0);
                                    messageChars[10] = (char) (messageChars[24] ^ 0xd);
                                    messageChars[0] = (char) (messageChars[8] ^ 9);
                                    messageChars[21] = (char) (messageChars[28] ^ 0x29);
                                    messageChars[2] = (char) (messageChars[24] ^ 0x1c);
                                    messageChars[3] = (char) (messageChars[22] ^ 0);
                                    messageChars[11] = (char) (messageChars[0] ^ 0x1f);
                                    messageChars[23] = (char) (messageChars[27] ^ 0x35);
                                    messageChars[4] = (char) (messageChars[10] ^ 0x11);
                                    messageChars[5] = (char) (messageChars[28] ^ 0x28);
                                    messageChars[9] = (char) (messageChars[10] ^ 0x45);
                                    messageChars[15] = (char) (messageChars[0] ^ 0x13);
                                    messageChars[6] = (char) (messageChars[16] ^ 2);
                                    messageChars[31] = (char) (messageChars[23] ^ 0x54);
                                    messageChars[17] = (char) (messageChars[24] ^ 7);
                                    messageChars[30] = (char) (messageChars[15] ^ 0x55);
                                    messageChars[1] = (char) (messageChars[8] ^ 0xb);
                                    messageChars[20] = (char) (messageChars[23] ^ 0x1b);
                                    messageChars[19] = (char) (messageChars[2] ^ 0x54);
                                    messageChars[29] = (char) (messageChars[8] ^ 0x2d);
                                    // String.valueOf turns a null message into the text null, so
                                    // concat does not fail.
                                    HiLog.e(tag, errorPrefix, new String(messageChars).intern().concat(String.valueOf(message)));
                                    // The reported code is errorPrefix followed by the extracted
                                    // code, or errorPrefix followed by detail when extraction fell
                                    // back.
                                    failureDetail = errorPrefix.concat(String.valueOf(extractedCode));
                                } catch (Throwable caught) {
                                    // A throwable raised while logging or parsing goes to the
                                    // final rethrow path.
                                    error = caught;
                                    break earlyFailure;
                                }
                                // Exit for caught exceptions. It releases the latch, then reports
                                // unless result was set to successResult after the token was
                                // stored.
                                CountDownLatch latch = this.tokenLatch;
                                if (latch != null) {
                                    latch.countDown();
                                }
                                if (!successResult.equalsIgnoreCase(result)) {
                                    event.result = result;
                                    event.errorCode = failureDetail;
                                    ApiEventReporter.reportEvent(event);
                                    return tokenString;
                                }
                                // Returns the token when one was read before the exception, and
                                // detail otherwise.
                                return tokenString;
                            }
                            // noService exit. It reports without checking result, with endMarker
                            // holding the no-service code, and returns detail.
                            CountDownLatch latch = this.tokenLatch;
                            if (latch != null) {
                                latch.countDown();
                            }
                            event.result = result;
                            event.errorCode = endMarker;
                            ApiEventReporter.reportEvent(event);
                            return detail;
                        }
                        // noInstance exit, reached when initialising did not produce an instance.
                        // It works like the noService exit but reports the instance error code.
                        CountDownLatch latch = this.tokenLatch;
                        if (latch != null) {
                            latch.countDown();
                        }
                        event.result = result;
                        event.errorCode = endMarker;
                        ApiEventReporter.reportEvent(event);
                        return detail;
                    }
                    // classMissing exit. It logs an error and builds a fixed error code instead of
                    // parsing any message.
                    try {
                        char[] messageChars = new char[19];
                        messageChars[6] = (char) (0x1222 ^ 0x1243);
                        messageChars[0] = (char) (messageChars[6] ^ 0);
                        messageChars[9] = (char) (messageChars[0] ^ 0x41);
                        messageChars[12] = (char) (messageChars[9] ^ 0x54);
                        messageChars[18] = (char) (messageChars[12] ^ 0x10);
                        messageChars[5] = (char) (messageChars[12] ^ 0x18);
                        messageChars[7] = (char) (messageChars[12] ^ 7);
                        messageChars[15] = (char) (messageChars[5] ^ 3);
                        messageChars[16] = (char) (messageChars[12] ^ 1);
                        messageChars[8] = (char) (messageChars[15] ^ 0x1c);
                        messageChars[3] = (char) (messageChars[5] ^ 0x4c);
                        messageChars[1] = (char) (messageChars[18] ^ 3);
                        messageChars[4] = (char) (messageChars[16] ^ 0x16);
                        messageChars[2] = (char) (messageChars[8] ^ 0x10);
                        messageChars[17] = (char) (messageChars[7] ^ 0x1d);
                        messageChars[11] = (char) (messageChars[4] ^ 0xc);
                        messageChars[13] = (char) (messageChars[4] ^ 0x43);
                        messageChars[10] = (char) (messageChars[15] ^ 1);
                        messageChars[14] = (char) (messageChars[0] ^ 7);
                        HiLog.e(tag, errorPrefix, new String(messageChars).intern());
                        // Builds the classMissing error code, which becomes failureDetail.
                        char[] codeChars = new char[10];
                        codeChars[3] = (char) (0x6076 ^ 0x6046);
                        codeChars[1] = (char) (codeChars[3] ^ 0x75);
                        codeChars[8] = (char) (codeChars[1] ^ 0x75);
                        codeChars[2] = (char) (codeChars[3] ^ 0x1d);
                        codeChars[7] = (char) (codeChars[1] ^ 0x75);
                        codeChars[6] = (char) (codeChars[8] ^ 0xa);
                        codeChars[5] = (char) (codeChars[2] ^ 0x1e);
                        codeChars[0] = (char) (codeChars[5] ^ 0x60);
                        codeChars[9] = (char) (codeChars[8] ^ 4);
                        codeChars[4] = (char) (codeChars[5] ^ 3);
                        failureDetail = new String(codeChars).intern();
                    } catch (Throwable caught) {
                        error = caught;
                        break earlyFailure;
                    }
                    // tokenString here is detail when the class went missing before the token was
                    // read, and the fetched token when it went missing afterwards.
                    CountDownLatch latch = this.tokenLatch;
                    if (latch != null) {
                        latch.countDown();
                    }
                    // If the class went missing after the token was stored, result is
                    // successResult and nothing is reported.
                    if (!successResult.equalsIgnoreCase(result)) {
                        event.result = result;
                        event.errorCode = failureDetail;
                        ApiEventReporter.reportEvent(event);
                        return tokenString;
                    }
                    return tokenString;
                }
            }
            // Final exit for non-Exception throwables. It releases the latch and reports if
            // needed, then propagates error.
            CountDownLatch latch = this.tokenLatch;
            if (latch != null) {
                latch.countDown();
            }
            if (!successResult.equalsIgnoreCase(result)) {
                event.result = result;
                event.errorCode = detail;
                ApiEventReporter.reportEvent(event);
            }
            // error is rethrown unchanged. The catch below lets it pass through without wrapping.
            throw error;
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw statement only satisfies the compiler.
            // Checked throwables leave fetchToken without being declared.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable leaves with its own type and stack trace. The method never returns
        // normally.
        throw (T) thrown;
    }
}
