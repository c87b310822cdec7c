package eu.inmite.android.rbcz.mobilbank.rest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.evnorix.rbcz.utils.DeviceInfo;

import com.evnorix.rbcz.util.Logger;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpRequestBase;

import rc.ClientContext;

/**
 * Sends HTTP requests with a fixed header set (shared headers, an optional client-context header,
 * then a device header) and returns the response body as a Bitmap or a File.
 */
public class RestMethod {

    private final Context mContext;
    protected final Collection<NameValuePair> mSharedHeaders;

    private ClientContext mchClientContext;

    /**
     * Joins path onto baseUrl with one delimiter between them. A null path returns baseUrl
     * unchanged. baseUrl must be non-null whenever path is non-null, or endsWith throws. A
     * delimiter is added only when neither side has one. When both sides have it, both are kept.
     */
    private String createFullUrl(String path, String baseUrl) {
        if (path != null) {
            // The delimiter is one char built from two int constants. The char cast keeps only the
            // low 16 bits of the XOR result.
            String urlDelimiter = new String(new char[]{(char) (0xffff9909 ^ 0xffff9926)}).intern();
            if (!baseUrl.endsWith(urlDelimiter) && !path.startsWith(urlDelimiter))
                baseUrl += urlDelimiter;
            // The path is appended as given, so any query string or escaping must already be in
            // it.
            baseUrl += path;
        }
        return baseUrl;
    }
    /**
     * The header steps run in a fixed order. Shared headers are appended first; the context and
     * device headers then use setHeader. setHeader replaces a header of the same name, so these
     * two win over a same-named shared header. Moving them before the loop would let shared
     * headers add duplicates instead.
     */
    private Bitmap executeBitmapRequest(final HttpRequestBase request, boolean isBios)
    {
        // The tag is built once per call and reused by every log line in this method.
        char[] tagChars = new char[5];
        tagChars[4] = (char) (0x4555 ^ 0x4512);
        tagChars[2] = (char) (tagChars[4] ^ 5);
        tagChars[1] = (char) (tagChars[2] ^ 7);
        tagChars[3] = (char) (tagChars[4] ^ 0x12);
        tagChars[0] = (char) (tagChars[1] ^ 1);
        String tag = new String(tagChars).intern();
        // addHeader appends rather than replaces, so a name that appears twice in mSharedHeaders
        // is sent twice. An empty collection adds nothing and logs nothing.
        for (NameValuePair sharedHeader : mSharedHeaders)
        {
            request.addHeader(sharedHeader.getName(), sharedHeader.getValue());
            // The prefix and separator are rebuilt on every pass. They depend only on constants,
            // so they are the same text each time.
            char[] headerLogPrefix = new char[22];
            headerLogPrefix[8] = (char) (0xffffc7bb ^ 0xffffc7de);
            headerLogPrefix[5] = (char) (headerLogPrefix[8] ^ 2);
            headerLogPrefix[9] = (char) (headerLogPrefix[8] ^ 4);
            headerLogPrefix[1] = (char) (headerLogPrefix[5] ^ 3);
            headerLogPrefix[16] = (char) (headerLogPrefix[8] ^ 0xb);
            headerLogPrefix[7] = (char) (headerLogPrefix[5] ^ 0xf);
            headerLogPrefix[10] = (char) (headerLogPrefix[5] ^ 3);
            headerLogPrefix[17] = (char) (headerLogPrefix[16] ^ 0xf);
            headerLogPrefix[0] = (char) (headerLogPrefix[1] ^ 5);
            headerLogPrefix[13] = (char) (headerLogPrefix[1] ^ 0x44);
            headerLogPrefix[19] = (char) (headerLogPrefix[16] ^ 0xb);
            headerLogPrefix[15] = (char) (headerLogPrefix[19] ^ 0x45);
            headerLogPrefix[18] = (char) (headerLogPrefix[16] ^ 3);
            headerLogPrefix[6] = (char) (headerLogPrefix[0] ^ 0x41);
            headerLogPrefix[12] = (char) (headerLogPrefix[18] ^ 0x1f);
            headerLogPrefix[21] = (char) (headerLogPrefix[18] ^ 0x4d);
            headerLogPrefix[3] = (char) (headerLogPrefix[7] ^ 1);
            headerLogPrefix[20] = (char) (headerLogPrefix[13] ^ 0x1a);
            headerLogPrefix[4] = (char) (headerLogPrefix[15] ^ 0x4e);
            headerLogPrefix[2] = (char) (headerLogPrefix[18] ^ 9);
            headerLogPrefix[11] = (char) (headerLogPrefix[2] ^ 1);
            headerLogPrefix[14] = (char) (headerLogPrefix[20] ^ 0x17);
            char[] headerLogSeparator = new char[9];
            headerLogSeparator[8] = (char) (0xffffbefb ^ 0xffffbedb);
            headerLogSeparator[1] = (char) (headerLogSeparator[8] ^ 0);
            headerLogSeparator[6] = (char) (headerLogSeparator[8] ^ 0x45);
            headerLogSeparator[3] = (char) (headerLogSeparator[6] ^ 4);
            headerLogSeparator[7] = (char) (headerLogSeparator[1] ^ 0x1a);
            headerLogSeparator[4] = (char) (headerLogSeparator[1] ^ 0x4c);
            headerLogSeparator[5] = (char) (headerLogSeparator[8] ^ 0x55);
            headerLogSeparator[2] = (char) (headerLogSeparator[8] ^ 0x56);
            headerLogSeparator[0] = (char) (headerLogSeparator[4] ^ 0x40);
            // Each shared header produces one debug line: prefix, name, separator, value.
            Logger.d(
                    tag
                    ,new String(headerLogPrefix).intern() +sharedHeader.getName()
                    +new String(headerLogSeparator).intern() +sharedHeader.getValue());
        }

        // The context header is skipped when isBios is true or no ClientContext is set. In both
        // cases the request goes out without it.
        if (!isBios && mchClientContext != null)
        {
            char[] contextValuePrefix = new char[7];
            contextValuePrefix[1] = (char) (0xfffff50b ^ 0xfffff56e);
            contextValuePrefix[3] = (char) (contextValuePrefix[1] ^ 0x17);
            contextValuePrefix[5] = (char) (contextValuePrefix[1] ^ 0x17);
            contextValuePrefix[2] = (char) (contextValuePrefix[5] ^ 0x13);
            contextValuePrefix[6] = (char) (contextValuePrefix[2] ^ 0x41);
            contextValuePrefix[4] = (char) (contextValuePrefix[6] ^ 0x45);
            contextValuePrefix[0] = (char) (contextValuePrefix[4] ^ 0x27);
            // The value is a fixed prefix followed by the client token. A null token gives the
            // prefix followed by the text "null", because of Java string concatenation.
            String contextValue = new String(contextValuePrefix).intern() + mchClientContext.getClientToken();
            char[] contextHeaderName = new char[13];
            contextHeaderName[10] = (char) (0x7884 ^ 0x78ed);
            contextHeaderName[8] = (char) (contextHeaderName[10] ^ 8);
            contextHeaderName[6] = (char) (contextHeaderName[10] ^ 0);
            contextHeaderName[2] = (char) (contextHeaderName[8] ^ 0x15);
            contextHeaderName[5] = (char) (contextHeaderName[6] ^ 0x1b);
            contextHeaderName[0] = (char) (contextHeaderName[5] ^ 0x33);
            contextHeaderName[3] = (char) (contextHeaderName[2] ^ 0x1c);
            contextHeaderName[11] = (char) (contextHeaderName[5] ^ 0x1d);
            contextHeaderName[1] = (char) (contextHeaderName[11] ^ 0x1a);
            contextHeaderName[9] = (char) (contextHeaderName[5] ^ 6);
            contextHeaderName[7] = (char) (contextHeaderName[6] ^ 0x13);
            contextHeaderName[12] = (char) (contextHeaderName[0] ^ 0x2f);
            contextHeaderName[4] = (char) (contextHeaderName[1] ^ 0x1a);
            // setHeader drops any header of this name already on the request, including one copied
            // from mSharedHeaders above.
            request.setHeader(new String(contextHeaderName).intern()
                            , contextValue);
            // The log line below writes this prefix followed by the client token.
            char[] contextLogPrefix = new char[51];
            contextLogPrefix[24] = (char) (0x48c0 ^ 0x48b4);
            contextLogPrefix[21] = (char) (contextLogPrefix[24] ^ 0x54);
            contextLogPrefix[49] = (char) (contextLogPrefix[24] ^ 6);
            contextLogPrefix[6] = (char) (contextLogPrefix[24] ^ 0x54);
            contextLogPrefix[2] = (char) (contextLogPrefix[49] ^ 0x16);
            contextLogPrefix[47] = (char) (contextLogPrefix[21] ^ 0x52);
            contextLogPrefix[14] = (char) (contextLogPrefix[6] ^ 0xd);
            contextLogPrefix[9] = (char) (contextLogPrefix[14] ^ 0x4c);
            contextLogPrefix[3] = (char) (contextLogPrefix[49] ^ 0x1b);
            contextLogPrefix[32] = (char) (contextLogPrefix[9] ^ 8);
            contextLogPrefix[1] = (char) (contextLogPrefix[14] ^ 0x49);
            contextLogPrefix[15] = (char) (contextLogPrefix[21] ^ 0);
            contextLogPrefix[44] = (char) (contextLogPrefix[6] ^ 0x62);
            contextLogPrefix[43] = (char) (contextLogPrefix[32] ^ 0x49);
            contextLogPrefix[50] = (char) (contextLogPrefix[44] ^ 0x62);
            contextLogPrefix[17] = (char) (contextLogPrefix[24] ^ 0x15);
            contextLogPrefix[46] = (char) (contextLogPrefix[49] ^ 0x13);
            contextLogPrefix[16] = (char) (contextLogPrefix[3] ^ 7);
            contextLogPrefix[25] = (char) (contextLogPrefix[21] ^ 0x48);
            contextLogPrefix[36] = (char) (contextLogPrefix[21] ^ 0);
            contextLogPrefix[18] = (char) (contextLogPrefix[24] ^ 0x19);
            contextLogPrefix[38] = (char) (contextLogPrefix[16] ^ 0xf);
            contextLogPrefix[27] = (char) (contextLogPrefix[2] ^ 0x16);
            contextLogPrefix[10] = (char) (contextLogPrefix[14] ^ 0x49);
            contextLogPrefix[45] = (char) (contextLogPrefix[46] ^ 4);
            contextLogPrefix[39] = (char) (contextLogPrefix[44] ^ 0x2e);
            contextLogPrefix[33] = (char) (contextLogPrefix[45] ^ 0xa);
            contextLogPrefix[42] = (char) (contextLogPrefix[10] ^ 0x5e);
            contextLogPrefix[7] = (char) (contextLogPrefix[2] ^ 0xc);
            contextLogPrefix[34] = (char) (contextLogPrefix[49] ^ 0x1c);
            contextLogPrefix[0] = (char) (contextLogPrefix[33] ^ 0xe);
            contextLogPrefix[41] = (char) (contextLogPrefix[2] ^ 1);
            contextLogPrefix[8] = (char) (contextLogPrefix[49] ^ 0x17);
            contextLogPrefix[35] = (char) (contextLogPrefix[47] ^ 0x5e);
            contextLogPrefix[30] = (char) (contextLogPrefix[14] ^ 0x4c);
            contextLogPrefix[19] = (char) (contextLogPrefix[27] ^ 0x17);
            contextLogPrefix[23] = (char) (contextLogPrefix[50] ^ 0x55);
            contextLogPrefix[4] = (char) (contextLogPrefix[2] ^ 0xa);
            contextLogPrefix[48] = (char) (contextLogPrefix[35] ^ 0x49);
            contextLogPrefix[40] = (char) (contextLogPrefix[36] ^ 0x55);
            contextLogPrefix[11] = (char) (contextLogPrefix[16] ^ 0xb);
            contextLogPrefix[37] = (char) (contextLogPrefix[2] ^ 0x12);
            contextLogPrefix[13] = (char) (contextLogPrefix[49] ^ 0x52);
            contextLogPrefix[22] = (char) (contextLogPrefix[25] ^ 0x29);
            contextLogPrefix[12] = (char) (contextLogPrefix[49] ^ 0);
            contextLogPrefix[20] = (char) (contextLogPrefix[38] ^ 0x5b);
            contextLogPrefix[5] = (char) (contextLogPrefix[19] ^ 2);
            contextLogPrefix[31] = (char) (contextLogPrefix[45] ^ 0x11);
            contextLogPrefix[29] = (char) (contextLogPrefix[39] ^ 0x16);
            contextLogPrefix[26] = (char) (contextLogPrefix[6] ^ 0x4f);
            contextLogPrefix[28] = (char) (contextLogPrefix[29] ^ 0x13);
            // getClientToken is called again here. The logged value matches the header only if the
            // call returns the same value twice.
            Logger.d(
                    tag
                    ,new String(contextLogPrefix).intern()
                            + mchClientContext.getClientToken());
        }

        // The device header is set on every request, whatever isBios and mchClientContext are.
        String deviceHeaderValue = DeviceInfo.getHeaderValue(mContext);
        char[] deviceHeaderName = new char[15];
        deviceHeaderName[5] = (char) (0x89 ^ 0xfd);
        deviceHeaderName[4] = (char) (deviceHeaderName[5] ^ 4);
        deviceHeaderName[8] = (char) (deviceHeaderName[5] ^ 0x15);
        deviceHeaderName[7] = (char) (deviceHeaderName[5] ^ 0x38);
        deviceHeaderName[11] = (char) (deviceHeaderName[8] ^ 0x14);
        deviceHeaderName[12] = (char) (deviceHeaderName[7] ^ 0x2d);
        deviceHeaderName[3] = (char) (deviceHeaderName[5] ^ 0x11);
        deviceHeaderName[14] = (char) (deviceHeaderName[11] ^ 0x10);
        deviceHeaderName[13] = (char) (deviceHeaderName[8] ^ 6);
        deviceHeaderName[10] = (char) (deviceHeaderName[14] ^ 2);
        deviceHeaderName[9] = (char) (deviceHeaderName[5] ^ 0x1a);
        deviceHeaderName[2] = (char) (deviceHeaderName[5] ^ 0x17);
        deviceHeaderName[0] = (char) (deviceHeaderName[12] ^ 0x20);
        deviceHeaderName[1] = (char) (deviceHeaderName[11] ^ 0x16);
        deviceHeaderName[6] = (char) (deviceHeaderName[14] ^ 0x48);
        // This is also setHeader, so it replaces any shared header with the same name.
        request.setHeader(new String(deviceHeaderName).intern()
                , deviceHeaderValue);
        // BitmapFactory.decodeStream returns null when the body cannot be decoded as an image.
        // Callers must handle a null Bitmap.
        return BitmapFactory.decodeStream(openHttpConnection(request, isBios));
    }

    /**
     * Same header steps as executeBitmapRequest, plus a debug line for the device header. The body
     * is then written to fileName, and the same File instance is returned. Only an IOException
     * from writing is mapped to RequestException code 10001.
     */
    private File executeFileRequest(File fileName, final HttpRequestBase request, boolean isBios) {
        try {
            // The tag is built once per call and shared by every log line in this method.
            char[] tagChars = new char[5];
            tagChars[4] = (char) (0xffffdd29 ^ 0xffffdd6e);
            tagChars[3] = (char) (tagChars[4] ^ 0x12);
            tagChars[2] = (char) (tagChars[3] ^ 0x17);
            tagChars[0] = (char) (tagChars[4] ^ 3);
            tagChars[1] = (char) (tagChars[3] ^ 0x10);
            String tag = new String(tagChars).intern();
            // addHeader appends, so duplicate names in mSharedHeaders are sent once per entry. An
            // empty collection adds no headers and no log lines.
            for (NameValuePair sharedHeader : mSharedHeaders) {
                request.addHeader(sharedHeader.getName(), sharedHeader.getValue());
                // Rebuilt on every pass from constants only, so the text is the same each time.
                char[] headerLogPrefix = new char[22];
                headerLogPrefix[1] = (char) (0x1e ^ 0x7a);
                headerLogPrefix[14] = (char) (headerLogPrefix[1] ^ 0x49);
                headerLogPrefix[9] = (char) (headerLogPrefix[1] ^ 5);
                headerLogPrefix[17] = (char) (headerLogPrefix[14] ^ 0x4c);
                headerLogPrefix[6] = (char) (headerLogPrefix[1] ^ 0x44);
                headerLogPrefix[8] = (char) (headerLogPrefix[9] ^ 4);
                headerLogPrefix[5] = (char) (headerLogPrefix[9] ^ 6);
                headerLogPrefix[19] = (char) (headerLogPrefix[5] ^ 2);
                headerLogPrefix[20] = (char) (headerLogPrefix[19] ^ 0x5f);
                headerLogPrefix[16] = (char) (headerLogPrefix[1] ^ 0xa);
                headerLogPrefix[0] = (char) (headerLogPrefix[20] ^ 0x5b);
                headerLogPrefix[12] = (char) (headerLogPrefix[5] ^ 0x15);
                headerLogPrefix[18] = (char) (headerLogPrefix[14] ^ 0x40);
                headerLogPrefix[4] = (char) (headerLogPrefix[20] ^ 0x54);
                headerLogPrefix[7] = (char) (headerLogPrefix[14] ^ 0x45);
                headerLogPrefix[3] = (char) (headerLogPrefix[17] ^ 8);
                headerLogPrefix[10] = (char) (headerLogPrefix[0] ^ 5);
                headerLogPrefix[13] = (char) (headerLogPrefix[3] ^ 0x49);
                headerLogPrefix[11] = (char) (headerLogPrefix[1] ^ 1);
                headerLogPrefix[2] = (char) (headerLogPrefix[14] ^ 0x49);
                headerLogPrefix[21] = (char) (headerLogPrefix[3] ^ 0x49);
                headerLogPrefix[15] = (char) (headerLogPrefix[11] ^ 0x45);
                char[] headerLogSeparator = new char[9];
                headerLogSeparator[7] = (char) (0xffff9aa6 ^ 0xffff9a9c);
                headerLogSeparator[5] = (char) (headerLogSeparator[7] ^ 0x4f);
                headerLogSeparator[8] = (char) (headerLogSeparator[7] ^ 0x1a);
                headerLogSeparator[3] = (char) (headerLogSeparator[5] ^ 0x14);
                headerLogSeparator[2] = (char) (headerLogSeparator[8] ^ 0x56);
                headerLogSeparator[4] = (char) (headerLogSeparator[7] ^ 0x56);
                headerLogSeparator[0] = (char) (headerLogSeparator[3] ^ 0x4d);
                headerLogSeparator[6] = (char) (headerLogSeparator[5] ^ 0x10);
                headerLogSeparator[1] = (char) (headerLogSeparator[6] ^ 0x45);
                Logger.d(tag, new String(headerLogPrefix).intern() + sharedHeader.getName() + new String(headerLogSeparator).intern() + sharedHeader.getValue());
            }
            // Skipped when isBios is true or no ClientContext is set, as in executeBitmapRequest.
            if (!isBios && mchClientContext != null) {
                char[] contextValuePrefix = new char[7];
                contextValuePrefix[4] = (char) (0x1244 ^ 0x1221);
                contextValuePrefix[0] = (char) (contextValuePrefix[4] ^ 0x27);
                contextValuePrefix[1] = (char) (contextValuePrefix[0] ^ 0x27);
                contextValuePrefix[6] = (char) (contextValuePrefix[1] ^ 0x45);
                contextValuePrefix[5] = (char) (contextValuePrefix[0] ^ 0x30);
                contextValuePrefix[3] = (char) (contextValuePrefix[4] ^ 0x17);
                contextValuePrefix[2] = (char) (contextValuePrefix[0] ^ 0x23);
                // A null token appends the text "null" after the prefix.
                String contextValue = new String(contextValuePrefix).intern() + mchClientContext.getClientToken();
                char[] contextHeaderName = new char[13];
                contextHeaderName[4] = (char) (0xffffd76f ^ 0xffffd700);
                contextHeaderName[11] = (char) (contextHeaderName[4] ^ 0);
                contextHeaderName[9] = (char) (contextHeaderName[4] ^ 0x1b);
                contextHeaderName[1] = (char) (contextHeaderName[9] ^ 1);
                contextHeaderName[7] = (char) (contextHeaderName[4] ^ 0x15);
                contextHeaderName[12] = (char) (contextHeaderName[7] ^ 0x14);
                contextHeaderName[0] = (char) (contextHeaderName[1] ^ 0x34);
                contextHeaderName[8] = (char) (contextHeaderName[9] ^ 0x15);
                contextHeaderName[10] = (char) (contextHeaderName[1] ^ 0x1c);
                contextHeaderName[5] = (char) (contextHeaderName[11] ^ 0x1d);
                contextHeaderName[3] = (char) (contextHeaderName[10] ^ 1);
                contextHeaderName[6] = (char) (contextHeaderName[7] ^ 0x13);
                contextHeaderName[2] = (char) (contextHeaderName[7] ^ 0xe);
                // This replaces any same-named header already added from mSharedHeaders.
                request.setHeader(new String(contextHeaderName).intern(), contextValue);
                char[] contextLogPrefix = new char[51];
                contextLogPrefix[26] = (char) (0xffffc178 ^ 0xffffc117);
                contextLogPrefix[3] = (char) (contextLogPrefix[26] ^ 6);
                contextLogPrefix[30] = (char) (contextLogPrefix[3] ^ 8);
                contextLogPrefix[28] = (char) (contextLogPrefix[3] ^ 0);
                contextLogPrefix[50] = (char) (contextLogPrefix[30] ^ 0x41);
                contextLogPrefix[37] = (char) (contextLogPrefix[30] ^ 0x17);
                contextLogPrefix[47] = (char) (contextLogPrefix[37] ^ 4);
                contextLogPrefix[16] = (char) (contextLogPrefix[30] ^ 0xf);
                contextLogPrefix[9] = (char) (contextLogPrefix[16] ^ 0xf);
                contextLogPrefix[17] = (char) (contextLogPrefix[28] ^ 8);
                contextLogPrefix[5] = (char) (contextLogPrefix[28] ^ 0xe);
                contextLogPrefix[44] = (char) (contextLogPrefix[17] ^ 0x23);
                contextLogPrefix[24] = (char) (contextLogPrefix[17] ^ 0x15);
                contextLogPrefix[2] = (char) (contextLogPrefix[9] ^ 5);
                contextLogPrefix[43] = (char) (contextLogPrefix[24] ^ 0x54);
                contextLogPrefix[35] = (char) (contextLogPrefix[37] ^ 0x5a);
                contextLogPrefix[4] = (char) (contextLogPrefix[44] ^ 0x2c);
                contextLogPrefix[40] = (char) (contextLogPrefix[50] ^ 0x55);
                contextLogPrefix[14] = (char) (contextLogPrefix[40] ^ 0x58);
                contextLogPrefix[32] = (char) (contextLogPrefix[37] ^ 0x1f);
                contextLogPrefix[15] = (char) (contextLogPrefix[14] ^ 0xd);
                contextLogPrefix[21] = (char) (contextLogPrefix[43] ^ 0);
                contextLogPrefix[0] = (char) (contextLogPrefix[4] ^ 0xf);
                contextLogPrefix[12] = (char) (contextLogPrefix[28] ^ 0x1b);
                contextLogPrefix[13] = (char) (contextLogPrefix[17] ^ 0x41);
                contextLogPrefix[41] = (char) (contextLogPrefix[13] ^ 0x45);
                contextLogPrefix[18] = (char) (contextLogPrefix[2] ^ 9);
                contextLogPrefix[23] = (char) (contextLogPrefix[44] ^ 0x37);
                contextLogPrefix[8] = (char) (contextLogPrefix[14] ^ 0x48);
                contextLogPrefix[20] = (char) (contextLogPrefix[44] ^ 0x78);
                contextLogPrefix[10] = (char) (contextLogPrefix[14] ^ 0x49);
                contextLogPrefix[29] = (char) (contextLogPrefix[12] ^ 8);
                contextLogPrefix[7] = (char) (contextLogPrefix[3] ^ 1);
                contextLogPrefix[19] = (char) (contextLogPrefix[3] ^ 0xc);
                contextLogPrefix[33] = (char) (contextLogPrefix[5] ^ 8);
                contextLogPrefix[6] = (char) (contextLogPrefix[17] ^ 0x41);
                contextLogPrefix[46] = (char) (contextLogPrefix[2] ^ 5);
                contextLogPrefix[31] = (char) (contextLogPrefix[14] ^ 0x59);
                contextLogPrefix[39] = (char) (contextLogPrefix[40] ^ 0x19);
                contextLogPrefix[42] = (char) (contextLogPrefix[3] ^ 0x53);
                contextLogPrefix[34] = (char) (contextLogPrefix[10] ^ 0xa);
                contextLogPrefix[1] = (char) (contextLogPrefix[30] ^ 5);
                contextLogPrefix[49] = (char) (contextLogPrefix[23] ^ 7);
                contextLogPrefix[48] = (char) (contextLogPrefix[21] ^ 0x45);
                contextLogPrefix[45] = (char) (contextLogPrefix[47] ^ 0x17);
                contextLogPrefix[11] = (char) (contextLogPrefix[49] ^ 0x17);
                contextLogPrefix[38] = (char) (contextLogPrefix[23] ^ 0x14);
                contextLogPrefix[27] = (char) (contextLogPrefix[2] ^ 0x16);
                contextLogPrefix[25] = (char) (contextLogPrefix[20] ^ 0x52);
                contextLogPrefix[22] = (char) (contextLogPrefix[1] ^ 0x25);
                contextLogPrefix[36] = (char) (contextLogPrefix[47] ^ 0x52);
                // getClientToken is called a second time for the log. The logged value matches the
                // header only if the call is stable.
                Logger.d(tag, new String(contextLogPrefix).intern() + mchClientContext.getClientToken());
            }
            // The device header value is read before the header name is built. Its log line
            // further down reads it again.
            String deviceHeaderValue = DeviceInfo.getHeaderValue(mContext);
            char[] deviceHeaderName = new char[15];
            deviceHeaderName[6] = (char) (0x4a94 ^ 0x4ab9);
            deviceHeaderName[4] = (char) (deviceHeaderName[6] ^ 0x5d);
            deviceHeaderName[12] = (char) (deviceHeaderName[4] ^ 0x11);
            deviceHeaderName[3] = (char) (deviceHeaderName[12] ^ 4);
            deviceHeaderName[8] = (char) (deviceHeaderName[3] ^ 4);
            deviceHeaderName[10] = (char) (deviceHeaderName[12] ^ 6);
            deviceHeaderName[11] = (char) (deviceHeaderName[4] ^ 5);
            deviceHeaderName[9] = (char) (deviceHeaderName[6] ^ 0x43);
            deviceHeaderName[2] = (char) (deviceHeaderName[9] ^ 0xd);
            deviceHeaderName[1] = (char) (deviceHeaderName[2] ^ 0);
            deviceHeaderName[5] = (char) (deviceHeaderName[8] ^ 0x15);
            deviceHeaderName[0] = (char) (deviceHeaderName[1] ^ 0x22);
            deviceHeaderName[13] = (char) (deviceHeaderName[12] ^ 6);
            deviceHeaderName[14] = (char) (deviceHeaderName[10] ^ 2);
            deviceHeaderName[7] = (char) (deviceHeaderName[0] ^ 0xd);
            // setHeader, so a same-named shared header is overwritten, not duplicated.
            request.setHeader(new String(deviceHeaderName).intern()
                                , deviceHeaderValue);
            char[] deviceLogPrefix = new char[46];
            deviceLogPrefix[44] = (char) (0xffff9a71 ^ 0xffff9a4b);
            deviceLogPrefix[35] = (char) (deviceLogPrefix[44] ^ 0x5d);
            deviceLogPrefix[34] = (char) (deviceLogPrefix[35] ^ 6);
            deviceLogPrefix[27] = (char) (deviceLogPrefix[44] ^ 0x4e);
            deviceLogPrefix[0] = (char) (deviceLogPrefix[35] ^ 6);
            deviceLogPrefix[30] = (char) (deviceLogPrefix[27] ^ 0x15);
            deviceLogPrefix[37] = (char) (deviceLogPrefix[30] ^ 0x4d);
            deviceLogPrefix[10] = (char) (deviceLogPrefix[34] ^ 5);
            deviceLogPrefix[36] = (char) (deviceLogPrefix[0] ^ 4);
            deviceLogPrefix[31] = (char) (deviceLogPrefix[44] ^ 0x54);
            deviceLogPrefix[11] = (char) (deviceLogPrefix[44] ^ 0x5f);
            deviceLogPrefix[28] = (char) (deviceLogPrefix[27] ^ 0x59);
            deviceLogPrefix[9] = (char) (deviceLogPrefix[44] ^ 0x5b);
            deviceLogPrefix[13] = (char) (deviceLogPrefix[36] ^ 0x45);
            deviceLogPrefix[12] = (char) (deviceLogPrefix[28] ^ 0x5f);
            deviceLogPrefix[1] = (char) (deviceLogPrefix[11] ^ 1);
            deviceLogPrefix[39] = (char) (deviceLogPrefix[36] ^ 0x13);
            deviceLogPrefix[43] = (char) (deviceLogPrefix[1] ^ 1);
            deviceLogPrefix[14] = (char) (deviceLogPrefix[12] ^ 0x5f);
            deviceLogPrefix[38] = (char) (deviceLogPrefix[12] ^ 0x52);
            deviceLogPrefix[17] = (char) (deviceLogPrefix[34] ^ 0);
            deviceLogPrefix[25] = (char) (deviceLogPrefix[27] ^ 0x11);
            deviceLogPrefix[19] = (char) (deviceLogPrefix[30] ^ 4);
            deviceLogPrefix[26] = (char) (deviceLogPrefix[27] ^ 4);
            deviceLogPrefix[6] = (char) (deviceLogPrefix[28] ^ 0xd);
            deviceLogPrefix[33] = (char) (deviceLogPrefix[37] ^ 0x59);
            deviceLogPrefix[2] = (char) (deviceLogPrefix[10] ^ 0);
            deviceLogPrefix[23] = (char) (deviceLogPrefix[39] ^ 0x15);
            deviceLogPrefix[42] = (char) (deviceLogPrefix[0] ^ 0x14);
            deviceLogPrefix[45] = (char) (deviceLogPrefix[31] ^ 0x4e);
            deviceLogPrefix[21] = (char) (deviceLogPrefix[26] ^ 0x50);
            deviceLogPrefix[16] = (char) (deviceLogPrefix[33] ^ 0x1b);
            deviceLogPrefix[4] = (char) (deviceLogPrefix[11] ^ 0xb);
            deviceLogPrefix[24] = (char) (deviceLogPrefix[0] ^ 2);
            deviceLogPrefix[29] = (char) (deviceLogPrefix[1] ^ 0x28);
            deviceLogPrefix[22] = (char) (deviceLogPrefix[33] ^ 0x34);
            deviceLogPrefix[20] = (char) (deviceLogPrefix[33] ^ 0x4f);
            deviceLogPrefix[18] = (char) (deviceLogPrefix[20] ^ 0x57);
            deviceLogPrefix[15] = (char) (deviceLogPrefix[9] ^ 0x41);
            deviceLogPrefix[7] = (char) (deviceLogPrefix[11] ^ 0xd);
            deviceLogPrefix[5] = (char) (deviceLogPrefix[13] ^ 0x47);
            deviceLogPrefix[8] = (char) (deviceLogPrefix[9] ^ 4);
            deviceLogPrefix[41] = (char) (deviceLogPrefix[29] ^ 0x20);
            deviceLogPrefix[32] = (char) (deviceLogPrefix[38] ^ 0x47);
            deviceLogPrefix[3] = (char) (deviceLogPrefix[31] ^ 7);
            deviceLogPrefix[40] = (char) (deviceLogPrefix[43] ^ 4);
            // This logs a fresh DeviceInfo.getHeaderValue call, not deviceHeaderValue. The log
            // matches the sent header only if both calls return the same text.
            Logger.d(tag, new String(deviceLogPrefix).intern() + DeviceInfo.getHeaderValue(mContext));
            // The connection is opened outside the inner try. A failure while opening is not
            // mapped to code 10001; it goes straight to the outer catch.
            InputStream inputStream = openHttpConnection(request, isBios);
            try {
                // Only failures while writing the body to fileName are mapped to code 10001 below.
                streamToFile(inputStream, fileName, false);
                return fileName;
            } catch (IOException e) {
                // This RequestException is thrown inside the outer try, so the outer catch also
                // catches it and passes it through rethrow$.
                throw new RequestException(10001, mContext, e);
            }
        } catch (Throwable thrown) {
            // rethrow checked exceptions without declaring them
            throw rethrow$(thrown);
        }
    }
}
