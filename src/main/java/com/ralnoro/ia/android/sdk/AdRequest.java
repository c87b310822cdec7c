/*
 * Builds an ad request URL from a base URL string plus delivery parameters, and derives an origin
 * from the protocol and host. AbstractAd.load passes toString() to the web view.
 */
package com.ralnoro.ia.android.sdk;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

public class AdRequest {

    private String origin;
    private String url;

    /**
     * Parsing first means a malformed string fails with MalformedURLException, an IOException,
     * before any field is set.
     */
    public AdRequest(String urlString, Map<String, String> deliveryParams) throws IOException {
        URL url = new URL(urlString);
        String protocol = url.getProtocol();
        char[] separatorChars = new char[3];
        separatorChars[2] = (char) (0xffffaa2b ^ 0xffffaa04);
        separatorChars[1] = (char) (separatorChars[2] ^ 0);
        separatorChars[0] = (char) (separatorChars[2] ^ 0x15);
        this.origin = protocol + new String(separatorChars).intern() + url.getHost();
        StringBuilder builder = new StringBuilder();
        builder.append(urlString.toString());
        appendParams(builder, deliveryParams);
        this.url = builder.toString();
    }

    /**
     * For each entry, appends a one-character separator and the key, then a second separator and
     * the value only when the value is non-null. A null map adds nothing, and order follows the
     * map's iteration.
     */
    private void appendParams(StringBuilder builder, Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                char[] pairChars = {(char) (0x49c9 ^ 0x49e6)};
                builder.append(new String(pairChars).intern()); builder.append(entry.getKey());
                if (entry.getValue() != null) {
                    char[] valueChars = {(char) (0xffffaaaa ^ 0xffffaa97)};
                    builder.append(new String(valueChars).intern()); builder.append(entry.getValue());
                }
            }
        }
    }

    @Override
    public String toString() { return url; }

}
