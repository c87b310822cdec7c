/*
 * Estimates the difference between a server's clock and a local Clock, and uses it to report
 * corrected time. setCallback sends one HEAD request to the configured base URL, adding a
 * credential header when both its name and value are configured. On a 2xx reply it parses a date
 * header, stores the server time minus the local clock reading as the static offset, marks the
 * state synced and fires the callback. Once synced, later setCallback calls complete at once
 * without a request, and getCorrectedTime adds the offset to the current Clock reading.
 */
package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@Injectable
public class ServerTimeSync implements CallbackSource {

    /**
     * Source of the local time reading; it can be replaced through setClock, and otherwise an
     * ElapsedClock is created on first use.
     */
    public interface Clock {
        long getNow();
    }

    private static final String DATE_PATTERN = "EEE, dd MMM yyyy HH:mm:ss z";

    private final RemoteConfigManager settings;
    private final HttpRequestSender httpClient;
    /**
     * Static, so the cached time, offset and synced flag are shared by every instance in the
     * process.
     */
    private static Long cachedServerTime;
    private static long timeOffset;
    private static boolean synced;
    private static Clock clock;

    private static Clock createDefaultClock() {
        return new ElapsedClock();
    }

    /**
     * Creates the default clock lazily, so a clock installed through setClock before the first
     * read is the one used.
     */
    private static long currentClockTime() {
        if (clock == null) {
            clock = createDefaultClock();
        }
        return clock.getNow();
    }

    @Inject
    public ServerTimeSync(RemoteConfigManager settingsProvider, HttpRequestSender httpClient) {
        this.settings = settingsProvider;
        this.httpClient = httpClient;
    }

    private HttpRequestSender.RequestOptions buildHeaders() {
        HttpRequestSender.RequestOptions headers = new HttpRequestSender.RequestOptions();

        String headerName = this.settings.getCredentialKey();
        String in = this.settings.getCredentialValue();

        // Adds the header only when both parts are configured; otherwise the request is sent
        // without it.
        if (headerName != null && in != null) {
            headers.headers.put(headerName, in);
        }

        return headers;
    }

    public static long getTimeOffset() {
        return timeOffset;
    }

    public static String getTimeZoneId() {
        return (new GregorianCalendar()).getTimeZone().getID();
    }

    /**
     * Example: a clock reading of 1000 with an offset of 4000 gives 5000; before any sync the
     * offset is 0, so the raw clock value is returned.
     */
    public static long getCorrectedTime() {
        long correctedTime = currentClockTime() + timeOffset;
        DortevikLogger.isVerboseEnabled();
        return correctedTime;
    }

    public long getTime() {
        return getCorrectedTime();
    }

    // Parses the response header value; falls back to the local clock
    private static long parseServerDate(String stringDate) {
        // The run-time-built pattern is parsed with Locale.US, so month and day names are read in
        // English regardless of the device locale.
        Locale locale = Locale.US;

        char[] s = new char[27];
        s[1] = (char) (0xffffc062 ^ 0xffffc027);
        s[15] = (char) (s[1] ^ 0x3c);
        s[21] = (char) (s[15] ^ 0x14);
        s[9] = (char) (s[15] ^ 0x34);
        s[13] = (char) (s[9] ^ 0x34);
        s[4] = (char) (s[13] ^ 0x59);
        s[0] = (char) (s[9] ^ 8);
        s[8] = (char) (s[1] ^ 8);
        s[10] = (char) (s[0] ^ 8);
        s[14] = (char) (s[9] ^ 0x34);
        s[17] = (char) (s[1] ^ 0xd);
        s[6] = (char) (s[14] ^ 0x1d);
        s[18] = (char) (s[9] ^ 5);
        s[24] = (char) (s[18] ^ 0x3b);
        s[7] = (char) (s[14] ^ 0x59);
        s[19] = (char) (s[18] ^ 0x72);
        s[16] = (char) (s[8] ^ 0x6d);
        s[3] = (char) (s[17] ^ 0x64);
        s[26] = (char) (s[17] ^ 0x32);
        s[20] = (char) (s[10] ^ 0x20);
        s[12] = (char) (s[8] ^ 0x34);
        s[22] = (char) (s[19] ^ 0);
        s[25] = (char) (s[9] ^ 0x6d);
        s[23] = (char) (s[16] ^ 0x53);
        s[11] = (char) (s[20] ^ 0x4d);
        s[2] = (char) (s[21] ^ 0x28);
        s[5] = (char) (s[3] ^ 0x48);

        String pattern = new String(s).intern();

        DateFormat dateFormat = new SimpleDateFormat(pattern, locale);
        try {
            Date date = dateFormat.parse(stringDate);
            if (date != null) {
                return date.getTime();
            }
        } catch (Exception ignored) {
        }
        // A missing or unparsable header falls through to the local clock reading, which makes the
        // computed offset about zero.
        return currentClockTime();
    }

    @Override
    public void setCallback(final CallbackSource.Callback2 callback) {
        if (!synced) {
            String baseUrl = this.settings.getBaseUrl();
            this.httpClient.head(baseUrl, this.buildHeaders(), new HttpRequestSender.ResponseCallback() {
                @Override
                public void onResponse(HttpRequestSender.HttpResponse response) {
                    int statusCode = response.getStatusCode();
                    // A response outside 200 to 299 neither syncs nor fires the callback, so a
                    // later call tries again.
                    if (statusCode >= 200 && statusCode <= 299) {
                        char[] cArr = new char[4];
                        cArr[1] = (char) (0x9d ^ 0xfc);
                        cArr[2] = (char) (cArr[1] ^ 0x15);
                        cArr[3] = (char) (cArr[1] ^ 4);
                        cArr[0] = (char) (cArr[1] ^ 5);
                        String dateString = response.getHeader(new String(cArr).intern());
                        ServerTimeSync.cachedServerTime = parseServerDate(dateString);
                        // Example: a parsed server time of 5000 and a local reading of 1000 give
                        // an offset of 4000.
                        ServerTimeSync.timeOffset = cachedServerTime - currentClockTime();
                        ServerTimeSync.synced = true;
                        callback.onComplete();
                    }
                }
            });
        } else {
            callback.onComplete();
        }
    }

    /**
     * Replacing the clock does not reset the stored offset, which was measured against the
     * previous clock.
     */
    public static void setClock(Clock newClock) {
        clock = newClock;
    }
}
