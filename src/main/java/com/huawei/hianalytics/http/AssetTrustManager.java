/*
 * Checks X.509 certificate chains against a key store read from the app's assets instead of the
 * platform's default trust store. The constructor opens one asset, loads it into a KeyStore with
 * an empty password, initializes a TrustManagerFactory with it and keeps each X509TrustManager the
 * factory returns in delegates. Both trust checks hand the chain to the first delegate, while
 * getAcceptedIssuers merges the issuers of all delegates. The algorithm name, store type, asset
 * name, log tag and every message are assembled at run time from char arrays through XOR chains,
 * with decodeChars supplying the asset name.
 */
package com.huawei.hianalytics.http;

import android.content.Context;
import android.content.res.AssetManager;

import com.huawei.hianalytics.check.IoUtils2;
import com.huawei.hianalytics.core.common.logging.Logger2;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class AssetTrustManager implements X509TrustManager {
    /**
     * Trust managers from the factory, in the order it returned them; filled once by the
     * constructor and read by all three interface methods. It is protected, so a subclass can
     * replace or clear it, which is how the empty-list branches of the check methods can be
     * reached after a successful construction.
     */
    protected List<X509TrustManager> delegates;

    /**
     * Requires a non-null Context; a null one throws IllegalArgumentException before any I/O.
     * Failures from the factory, key store, asset open or load propagate to the caller unchanged,
     * and the finally block still runs.
     */
    public AssetTrustManager(Context context) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // Declared outside the try so the finally block can close it; it is still null if an
        // exception is thrown before the asset is opened.
        InputStream inputStream = null;
        this.delegates = new ArrayList();
        if (context != null) {
            try {
                // The factory algorithm name has four characters: index 3 comes from XOR of two
                // constants and each other index is XORed from one already set, so the assignment
                // order matters.
                char[] algorithmChars = new char[4];
                algorithmChars[3] = (char) (0x29d4 ^ 0x29ed);
                algorithmChars[1] = (char) (algorithmChars[3] ^ 0xc);
                algorithmChars[0] = (char) (algorithmChars[1] ^ 0x6d);
                algorithmChars[2] = (char) (algorithmChars[1] ^ 5);
                // intern() returns the pooled copy of the built string; getInstance throws
                // NoSuchAlgorithmException if no provider offers this algorithm.
                TrustManagerFactory tMFact = TrustManagerFactory.getInstance(new String(algorithmChars).intern());
                // The key store type is built the same way, three characters starting from index
                // 2.
                char[] keyStoreTypeChars = new char[3];
                keyStoreTypeChars[2] = (char) (0xffffb6d1 ^ 0xffffb6a2);
                keyStoreTypeChars[1] = (char) (keyStoreTypeChars[2] ^ 0x18);
                keyStoreTypeChars[0] = (char) (keyStoreTypeChars[1] ^ 9);
                // getInstance throws KeyStoreException when no provider supports this type.
                KeyStore keyStore = KeyStore.getInstance(new String(keyStoreTypeChars).intern());
                AssetManager assetManager = context.getAssets();
                // Java evaluates the subtraction before the XOR, so -76 - 932821594 is formed
                // first and that result is XORed with the hex constant to give the key decodeChars
                // needs for the asset name.
                char[] fileNameChars = decodeChars(-76 - 932821594 ^ 0xe281060c);
                // AssetManager.open throws IOException if no asset by that name is packaged, and
                // the instance is then never constructed.
                inputStream = assetManager.open(new String(fileNameChars).intern());
                inputStream.reset();
                // The store is loaded with an empty but non-null password.
                char[] passwordChars = new char[0];
                char[] passwordBytes = new String(passwordChars).intern().toCharArray();
                // load reads the whole store from the stream and throws IOException or
                // CertificateException if the data is not a store of the expected type or a
                // certificate in it cannot be parsed.
                keyStore.load(inputStream, passwordBytes);
                // Initializing the factory with this store makes its trust managers use the
                // certificates in this store as trust anchors instead of the system defaults.
                tMFact.init(keyStore);
                TrustManager[] trustManagers = tMFact.getTrustManagers();
                int i = 0;
                // Keeps only X509TrustManager instances and skips others; both branches advance i,
                // so each entry is visited once. For example, a factory returning one X509 manager
                // and one other manager leaves delegates with size 1.
                while (i < trustManagers.length) {
                    TrustManager trustManager = trustManagers[i];
                    if (trustManager instanceof X509TrustManager) {
                        this.delegates.add((X509TrustManager) trustManager);
                        i++;
                    } else {
                        i++;
                    }
                }
                // An empty list means no usable manager, so construction fails here instead of
                // producing an instance whose checks would reject every chain.
                if (this.delegates.isEmpty()) {
                    // The 25-character message starts from index 19, set by XOR of two constants,
                    // and each other index is XORed from one set earlier.
                    char[] messageChars = new char[25];
                    messageChars[19] = (char) (0xfffff82a ^ 0xfffff80a);
                    messageChars[2] = (char) (messageChars[19] ^ 0x10);
                    messageChars[10] = (char) (messageChars[2] ^ 0x51);
                    messageChars[0] = (char) (messageChars[2] ^ 0x68);
                    messageChars[24] = (char) (messageChars[19] ^ 0x59);
                    messageChars[16] = (char) (messageChars[19] ^ 0);
                    messageChars[18] = (char) (messageChars[19] ^ 0x53);
                    messageChars[7] = (char) (messageChars[2] ^ 0x43);
                    messageChars[6] = (char) (messageChars[10] ^ 0x14);
                    messageChars[21] = (char) (messageChars[7] ^ 0x1e);
                    messageChars[14] = (char) (messageChars[16] ^ 0x45);
                    messageChars[22] = (char) (messageChars[21] ^ 0x1d);
                    messageChars[17] = (char) (messageChars[7] ^ 0x1a);
                    messageChars[5] = (char) (messageChars[21] ^ 0x1f);
                    messageChars[11] = (char) (messageChars[24] ^ 0x17);
                    messageChars[4] = (char) (messageChars[5] ^ 0x26);
                    messageChars[15] = (char) (messageChars[21] ^ 0x1f);
                    messageChars[20] = (char) (messageChars[15] ^ 0x17);
                    messageChars[9] = (char) (messageChars[15] ^ 0x3f);
                    messageChars[8] = (char) (messageChars[6] ^ 1);
                    messageChars[1] = (char) (messageChars[11] ^ 0x5b);
                    messageChars[13] = (char) (messageChars[6] ^ 0x12);
                    messageChars[3] = (char) (messageChars[22] ^ 0x49);
                    messageChars[12] = (char) (messageChars[10] ^ 0);
                    messageChars[23] = (char) (messageChars[13] ^ 0x13);
                    throw new CertificateException(new String(messageChars).intern());
                }
            } finally {
                // Runs on success and on every exception, including the throw above, so the asset
                // stream is released on all paths through the try.
                IoUtils2.closeQuietly((Closeable) inputStream);
            }
        } else {
            // Reached only for a null context; the 31-character message uses the same XOR chain
            // scheme, starting from index 9.
            char[] messageChars2 = new char[31];
            messageChars2[9] = (char) (0xffff932c ^ 0xffff935f);
            messageChars2[25] = (char) (messageChars2[9] ^ 0x16);
            messageChars2[14] = (char) (messageChars2[25] ^ 9);
            messageChars2[11] = (char) (messageChars2[14] ^ 2);
            messageChars2[7] = (char) (messageChars2[25] ^ 0x45);
            messageChars2[22] = (char) (messageChars2[9] ^ 7);
            messageChars2[28] = (char) (messageChars2[22] ^ 0x54);
            messageChars2[10] = (char) (messageChars2[11] ^ 0x4e);
            messageChars2[23] = (char) (messageChars2[22] ^ 0x54);
            messageChars2[18] = (char) (messageChars2[28] ^ 0x4e);
            messageChars2[16] = (char) (messageChars2[22] ^ 0x17);
            messageChars2[17] = (char) (messageChars2[23] ^ 0x41);
            messageChars2[0] = (char) (messageChars2[9] ^ 0x10);
            messageChars2[12] = (char) (messageChars2[16] ^ 0x16);
            messageChars2[30] = (char) (messageChars2[23] ^ 0x61);
            messageChars2[2] = (char) (messageChars2[23] ^ 0x4e);
            messageChars2[20] = (char) (messageChars2[10] ^ 0x4e);
            messageChars2[1] = (char) (messageChars2[22] ^ 0x1b);
            messageChars2[15] = (char) (messageChars2[2] ^ 0x42);
            messageChars2[26] = (char) (messageChars2[9] ^ 0x12);
            messageChars2[29] = (char) (messageChars2[30] ^ 2);
            messageChars2[8] = (char) (messageChars2[25] ^ 0xc);
            messageChars2[13] = (char) (messageChars2[14] ^ 0);
            messageChars2[19] = (char) (messageChars2[20] ^ 0x4e);
            messageChars2[21] = (char) (messageChars2[18] ^ 1);
            messageChars2[5] = (char) (messageChars2[12] ^ 0xd);
            messageChars2[3] = (char) (messageChars2[5] ^ 0xc);
            messageChars2[4] = (char) (messageChars2[22] ^ 0x11);
            messageChars2[27] = (char) (messageChars2[18] ^ 0xa);
            messageChars2[24] = (char) (messageChars2[3] ^ 6);
            messageChars2[6] = (char) (messageChars2[16] ^ 0x17);
            throw new IllegalArgumentException(new String(messageChars2).intern());
        }
    }

    /**
     * Only delegates.get(0) judges the chain; later delegates are never consulted, so with two
     * delegates a chain trusted only by the second is rejected. With a non-empty list the method
     * returns normally or lets the delegate's CertificateException pass through unchanged.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] certificates, String str) throws CertificateException {
        if (!this.delegates.isEmpty()) {
            this.delegates.get(0).checkClientTrusted(certificates, str);
            return;
        }
        // Reached only when delegates is empty, so every client chain is rejected with a
        // 39-character message built by XOR chains from index 37.
        char[] messageChars = new char[39];
        messageChars[37] = (char) (0xfffffbb5 ^ 0xfffffbda);
        messageChars[14] = (char) (messageChars[37] ^ 0x1c);
        messageChars[16] = (char) (messageChars[14] ^ 0x16);
        messageChars[34] = (char) (messageChars[14] ^ 3);
        messageChars[38] = (char) (messageChars[34] ^ 0x1e);
        messageChars[6] = (char) (messageChars[16] ^ 9);
        messageChars[1] = (char) (messageChars[16] ^ 0xd);
        messageChars[32] = (char) (messageChars[1] ^ 0xb);
        messageChars[13] = (char) (messageChars[16] ^ 0x10);
        messageChars[26] = (char) (messageChars[16] ^ 6);
        messageChars[29] = (char) (messageChars[1] ^ 0xd);
        messageChars[30] = (char) (messageChars[1] ^ 0x2d);
        messageChars[4] = (char) (messageChars[26] ^ 8);
        messageChars[2] = (char) (messageChars[6] ^ 9);
        messageChars[0] = (char) (messageChars[29] ^ 6);
        messageChars[15] = (char) (messageChars[32] ^ 0x17);
        messageChars[3] = (char) (messageChars[30] ^ 0x26);
        messageChars[21] = (char) (messageChars[26] ^ 0x11);
        messageChars[12] = (char) (messageChars[13] ^ 7);
        messageChars[10] = (char) (messageChars[6] ^ 0x18);
        messageChars[20] = (char) (messageChars[10] ^ 0x11);
        messageChars[27] = (char) (messageChars[12] ^ 0x13);
        messageChars[25] = (char) (messageChars[32] ^ 0xa);
        messageChars[7] = (char) (messageChars[21] ^ 0x1b);
        messageChars[5] = (char) (messageChars[7] ^ 0x2a);
        messageChars[11] = (char) (messageChars[4] ^ 0x3f);
        messageChars[18] = (char) (messageChars[16] ^ 0x45);
        messageChars[33] = (char) (messageChars[38] ^ 0xb);
        messageChars[24] = (char) (messageChars[18] ^ 0x46);
        messageChars[35] = (char) (messageChars[0] ^ 0x17);
        messageChars[23] = (char) (messageChars[2] ^ 0xc);
        messageChars[17] = (char) (messageChars[7] ^ 0xd);
        messageChars[8] = (char) (messageChars[37] ^ 0xa);
        messageChars[19] = (char) (messageChars[24] ^ 0x25);
        messageChars[9] = (char) (messageChars[37] ^ 1);
        messageChars[22] = (char) (messageChars[7] ^ 0x1d);
        messageChars[28] = (char) (messageChars[6] ^ 0x18);
        messageChars[36] = (char) (messageChars[18] ^ 0x49);
        messageChars[31] = (char) (messageChars[20] ^ 0x1d);
        throw new CertificateException(new String(messageChars).intern());
    }

    /**
     * Same rule as checkClientTrusted: only the first delegate decides, and the chain and
     * authentication type string are passed to it unchanged.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] certificates, String str) throws CertificateException {
        if (!this.delegates.isEmpty()) {
            this.delegates.get(0).checkServerTrusted(certificates, str);
            return;
        }
        // With an empty list every server chain is rejected; the 39-character message is built
        // from index 33 by the same scheme.
        char[] messageChars = new char[39];
        messageChars[33] = (char) (0xffffeca1 ^ 0xffffecc4);
        messageChars[34] = (char) (messageChars[33] ^ 0x15);
        messageChars[20] = (char) (messageChars[34] ^ 0x15);
        messageChars[14] = (char) (messageChars[33] ^ 0x16);
        messageChars[28] = (char) (messageChars[14] ^ 7);
        messageChars[29] = (char) (messageChars[20] ^ 0);
        messageChars[25] = (char) (messageChars[20] ^ 0xc);
        messageChars[21] = (char) (messageChars[20] ^ 0x17);
        messageChars[12] = (char) (messageChars[33] ^ 0x17);
        messageChars[13] = (char) (messageChars[28] ^ 1);
        messageChars[5] = (char) (messageChars[14] ^ 0x20);
        messageChars[6] = (char) (messageChars[5] ^ 0x36);
        messageChars[35] = (char) (messageChars[5] ^ 0x27);
        messageChars[22] = (char) (messageChars[13] ^ 1);
        messageChars[32] = (char) (messageChars[28] ^ 0x17);
        messageChars[9] = (char) (messageChars[22] ^ 0x11);
        messageChars[31] = (char) (messageChars[9] ^ 0x1d);
        messageChars[11] = (char) (messageChars[25] ^ 0x3d);
        messageChars[7] = (char) (messageChars[21] ^ 0);
        messageChars[18] = (char) (messageChars[14] ^ 0x53);
        messageChars[15] = (char) (messageChars[22] ^ 0);
        messageChars[4] = (char) (messageChars[25] ^ 2);
        messageChars[27] = (char) (messageChars[31] ^ 0x19);
        messageChars[0] = (char) (messageChars[25] ^ 0xa);
        messageChars[26] = (char) (messageChars[20] ^ 6);
        messageChars[37] = (char) (messageChars[28] ^ 0x1b);
        messageChars[19] = (char) (messageChars[6] ^ 0x26);
        messageChars[30] = (char) (messageChars[26] ^ 0x26);
        messageChars[8] = (char) (messageChars[19] ^ 0x35);
        messageChars[24] = (char) (messageChars[27] ^ 7);
        messageChars[1] = (char) (messageChars[0] ^ 0xb);
        messageChars[2] = (char) (messageChars[37] ^ 0xa);
        messageChars[36] = (char) (messageChars[30] ^ 0x2c);
        messageChars[10] = (char) (messageChars[22] ^ 6);
        messageChars[17] = (char) (messageChars[20] ^ 1);
        messageChars[16] = (char) (messageChars[28] ^ 0x11);
        messageChars[23] = (char) (messageChars[12] ^ 0x1b);
        messageChars[38] = (char) (messageChars[36] ^ 7);
        messageChars[3] = (char) (messageChars[24] ^ 5);
        throw new CertificateException(new String(messageChars).intern());
    }

    /**
     * Concatenates the issuers of every delegate in list order, so delegates reporting 2 and 3
     * issuers yield a 5-element array with the first delegate's entries first; duplicates across
     * delegates are kept.
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            List<X509Certificate> acceptedIssuers = new ArrayList();
            for (X509TrustManager delegate : this.delegates) {
                acceptedIssuers.addAll(Arrays.asList(delegate.getAcceptedIssuers()));
            }
            // Sizing the target array to the list size lets toArray fill and return that same
            // array.
            return (X509Certificate[]) acceptedIssuers.toArray(new X509Certificate[acceptedIssuers.size()]);
        } catch (Exception e) {
            // The 31-character message prefix is built by XOR chains starting from index 28.
            char[] chars = new char[31];
            chars[28] = (char) (0x90f ^ 0x92f);
            chars[0] = (char) (chars[28] ^ 0x47);
            chars[23] = (char) (chars[0] ^ 0x17);
            chars[12] = (char) (chars[23] ^ 3);
            chars[16] = (char) (chars[0] ^ 0x15);
            chars[8] = (char) (chars[16] ^ 6);
            chars[6] = (char) (chars[16] ^ 0x17);
            chars[13] = (char) (chars[16] ^ 1);
            chars[18] = (char) (chars[13] ^ 0x53);
            chars[1] = (char) (chars[13] ^ 0x16);
            chars[24] = (char) (chars[0] ^ 0x13);
            chars[25] = (char) (chars[0] ^ 0xe);
            chars[9] = (char) (chars[18] ^ 0x45);
            chars[10] = (char) (chars[6] ^ 1);
            chars[30] = (char) (chars[10] ^ 0x44);
            chars[3] = (char) (chars[23] ^ 0x31);
            chars[22] = (char) (chars[24] ^ 0x11);
            chars[17] = (char) (chars[13] ^ 0);
            chars[2] = (char) (chars[16] ^ 6);
            chars[19] = (char) (chars[16] ^ 0x17);
            chars[11] = (char) (chars[6] ^ 0x2c);
            chars[26] = (char) (chars[19] ^ 0xa);
            chars[20] = (char) (chars[25] ^ 0x11);
            chars[29] = (char) (chars[20] ^ 0x42);
            chars[7] = (char) (chars[20] ^ 8);
            chars[4] = (char) (chars[26] ^ 0xc);
            chars[21] = (char) (chars[13] ^ 0x10);
            chars[14] = (char) (chars[0] ^ 0x12);
            chars[27] = (char) (chars[3] ^ 0x2f);
            chars[15] = (char) (chars[4] ^ 6);
            chars[5] = (char) (chars[16] ^ 0x11);
            // StringBuilder.append writes the text null when the exception has no message, so the
            // log line is still produced.
            String message = new StringBuilder(new String(chars).intern()).append(e.getMessage()).toString();
            // The 22-character log tag is built the same way, starting from index 2.
            char[] tagChars = new char[22];
            tagChars[2] = (char) (0x3460 ^ 0x3403);
            tagChars[13] = (char) (tagChars[2] ^ 0x10);
            tagChars[21] = (char) (tagChars[13] ^ 1);
            tagChars[6] = (char) (tagChars[13] ^ 0x2b);
            tagChars[19] = (char) (tagChars[6] ^ 0x3f);
            tagChars[7] = (char) (tagChars[2] ^ 0x56);
            tagChars[15] = (char) (tagChars[21] ^ 0x3f);
            tagChars[9] = (char) (tagChars[13] ^ 0x4a);
            tagChars[20] = (char) (tagChars[2] ^ 6);
            tagChars[5] = (char) (tagChars[13] ^ 0x16);
            tagChars[10] = (char) (tagChars[2] ^ 0x37);
            tagChars[18] = (char) (tagChars[19] ^ 6);
            tagChars[16] = (char) (tagChars[9] ^ 0x58);
            tagChars[17] = (char) (tagChars[16] ^ 0xf);
            tagChars[3] = (char) (tagChars[17] ^ 0x1b);
            tagChars[8] = (char) (tagChars[18] ^ 0x51);
            tagChars[12] = (char) (tagChars[17] ^ 0x1b);
            tagChars[14] = (char) (tagChars[6] ^ 0x2c);
            tagChars[11] = (char) (tagChars[15] ^ 0x3f);
            tagChars[1] = (char) (tagChars[3] ^ 0x10);
            tagChars[4] = (char) (tagChars[15] ^ 0x3f);
            tagChars[0] = (char) (tagChars[4] ^ 0x21);
            // The failure is logged before the empty array is returned, because the caller
            // receives no exception.
            Logger2.log(new String(tagChars).intern(), message);
            return new X509Certificate[0];
        }
    }

    // Rebuilds an obfuscated character sequence from the given key.
    private static char[] decodeChars(int i) {
        // Returns a new 16-character array each call: the key is XORed into index 11 only, and
        // every other index is XORed from index 11 or from a slot derived from it, so any change
        // of key changes every character. Each line reads a slot set earlier, so reordering them
        // would read a slot still holding '\0'.
        char[] cArr = new char[16];
        cArr[11] = (char) (0x4325 ^ i);
        cArr[12] = (char) (cArr[11] ^ 0x5d);
        cArr[3] = (char) (cArr[11] ^ 0x12);
        cArr[9] = (char) (cArr[11] ^ 0x10);
        cArr[6] = (char) (cArr[9] ^ 0x10);
        cArr[15] = (char) (cArr[11] ^ 0);
        cArr[13] = (char) (cArr[15] ^ 0x11);
        cArr[14] = (char) (cArr[9] ^ 8);
        cArr[0] = (char) (cArr[6] ^ 6);
        cArr[10] = (char) (cArr[11] ^ 0x12);
        cArr[4] = (char) (cArr[12] ^ 0x5a);
        cArr[2] = (char) (cArr[0] ^ 0x11);
        cArr[7] = (char) (cArr[15] ^ 0x17);
        cArr[8] = (char) (cArr[15] ^ 0x18);
        cArr[5] = (char) (cArr[11] ^ 0x16);
        cArr[1] = (char) (cArr[2] ^ 0x14);
        return cArr;
    }
}
