/*
 * Builds the TLS pieces used for network calls: one shared strict hostname verifier, and an SSL
 * socket factory whose trust manager is loaded from a certificate file in the app's assets. The
 * asset name is put together from a brand value, fetched through GrsApp, plus a suffix built at
 * run time. The trust store is opened with an empty password. Any failure to open the asset or set
 * up the factory is rethrown as an AssertionError, so callers never handle a checked exception.
 */
package com.huawei.hms.framework.network.grs.ssl;

import android.content.Context;
import android.content.res.AssetManager;

import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactoryNew;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;
import com.huawei.secure.android.common.ssl.hostname.StrictHostnameVerifier;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class SslSocketFactoryProvider {
    /**
     * Created once when the class loads and handed out unchanged to every caller of
     * getHostnameVerifier.
     */
    private static final HostnameVerifier hostnameVerifier = new StrictHostnameVerifier();

    public static HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    /**
     * Needs a non-null Context whose assets hold the brand-specific certificate file. Each call
     * opens a new stream and builds a new factory instead of reusing an earlier one.
     */
    public static SSLSocketFactory createSslSocketFactory(Context context) {
        try {
            AssetManager assets = context.getAssets();
            GrsApp grsApp = GrsApp.getInstance();
            char[] brandArgChars = {(char) (-8321 ^ -8368)};
            String brand = grsApp.getBrand(new String(brandArgChars).intern());
            // The asset name is the brand followed by a fixed suffix from decodeChars. If no asset
            // has that combined name, open throws IOException and the method fails.
            InputStream certStream = assets.open(brand + new String(decodeChars(1750453266 - 874481159 - 96)).intern());
            String password = new String(new char[0]).intern();
            return new SecureSSLSocketFactoryNew(new SecureX509TrustManager(certStream, password));
        } catch (IOException | KeyManagementException | NoSuchAlgorithmException e) {
            // A missing or unreadable certificate asset is made fatal here instead of returning
            // null.
            throw new AssertionError(e);
        }
    }

    /**
     * Rebuilds a fixed ten-character suffix from one seed through chained XORs. Each slot is
     * derived from one filled earlier, so the order of the assignments matters.
     */
    private static char[] decodeChars(int seed) {
        char[] chars = new char[10];
        chars[2] = (char) (17880 ^ seed);
        chars[1] = (char) (chars[2] ^ 1);
        chars[3] = (char) (chars[1] ^ 45);
        chars[4] = (char) (chars[2] ^ 0);
        chars[5] = (char) (chars[1] ^ 2);
        chars[7] = (char) (chars[5] ^ 18);
        chars[8] = (char) (chars[5] ^ 27);
        chars[6] = (char) (chars[3] ^ 113);
        chars[0] = (char) (chars[1] ^ 21);
        chars[9] = (char) (chars[4] ^ 0);
        return chars;
    }
}
