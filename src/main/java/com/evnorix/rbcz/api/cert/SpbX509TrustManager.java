/*
 * Validates TLS certificate chains against two sources: the platform's default trust anchors and
 * one root certificate loaded from a raw app resource. The constructor builds two X509TrustManager
 * instances through createTrustManager: one from the key store that loadRootKeyStore returns, and
 * one from a null key store. It also keeps a session manager taken from the application context.
 * checkServerTrusted may first check the leaf certificate against an ICertificationStore or the
 * session manager. When the class-level flag is set, it then checks every certificate's dates and
 * tries the default manager before the pinned one. Client checks use the same default-then-pinned
 * order, and getAcceptedIssuers merges both managers' issuer lists.
 */
package com.evnorix.rbcz.api.cert;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.common.collect.ObjectArrays;
import com.evnorix.rbcz.SPBApplication;
import com.evnorix.rbcz.iface.ISessionManager;

import cz.rb.app.smartphonebanking.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Implementation of X509TrustManager which validates the server certificate against the default trust store
 * and falls back to the embedded DigiCert Root CA certificate.
 */
public final class SpbX509TrustManager implements X509TrustManager {

    /**
     * Read once when the class loads; in checkServerTrusted it gates both the date checks and the
     * trust-manager path verification.
     */
    private static final boolean validityCheckEnabled = SPBApplication.isProductionEnvironment();
    /**
     * Trusts only the single entry of the key store built by loadRootKeyStore, and is consulted
     * only after the default manager rejects a chain.
     */
    private final X509TrustManager pinnedTrustManager;
    /**
     * Built from a null key store, so the factory falls back to the platform's default trust
     * anchors.
     */
    private final X509TrustManager defaultTrustManager;
    /**
     * Verifies the leaf certificate in checkServerTrusted, but only when certificationStore is
     * null.
     */
    private final ISessionManager sessionManager;
    /**
     * When false, checkServerTrusted skips the leaf check against the certification store or
     * session manager entirely.
     */
    private final boolean storeCheckEnabled;
    /**
     * When non-null, this store takes precedence over sessionManager for the leaf check.
     */
    @Nullable
    private final ICertificationStore certificationStore;

    /**
     * The suppression covers getSystemService being called with a runtime-built name instead of a
     * platform constant.
     */
    @SuppressLint("WrongConstant")
    public SpbX509TrustManager(Context context, boolean storeCheckEnabled, @Nullable ICertificationStore certificationStore) throws NoSuchAlgorithmException, KeyStoreException, CertificateException, IOException {
        // The service name is assembled at runtime by XOR-ing constants into a seven-char array,
        // and most elements derive from earlier ones, so the order of the assignments matters.
        char[] chars = new char[7];
        chars[5] = (char) (0xffffd0d6 ^ 0xffffd0b9);
        chars[3] = (char) (chars[5] ^ 0x1c);
        chars[6] = (char) (chars[5] ^ 1);
        chars[0] = (char) (chars[5] ^ 0x1c);
        chars[4] = (char) (chars[0] ^ 0x1a);
        chars[1] = (char) (chars[5] ^ 0xa);
        chars[2] = (char) (chars[6] ^ 0x1d);
        // The service is looked up on the application context, not on the passed context, and the
        // result is cast to ISessionManager, which throws ClassCastException if the returned
        // object is of another type.
        this.sessionManager = (ISessionManager) context.getApplicationContext().getSystemService(new String(chars).intern());
        this.storeCheckEnabled = storeCheckEnabled;

        // Trust manager with the pinned Root CA certificate
        pinnedTrustManager = createTrustManager(loadRootKeyStore(context));

        // Default Trust manager with the default Root CA key store
        defaultTrustManager = createTrustManager(null);

        this.certificationStore = certificationStore;
    }


    /**
     * Creates instance of of X509TrustManager.
     *
     * @param keyStore Keystore (optional, may be null)
     *
     * @return instance of X509TrustManager
     *
     * @throws NoSuchAlgorithmException if default algorithm is not available or no trust manager is created
     * @throws KeyStoreException        if the trust manager factory cannot be initialized with the key store
     */
    public static X509TrustManager createTrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null key store makes the factory use the system default anchors, while a non-null
        // store limits trust to that store's entries.
        trustManagerFactory.init(keyStore);

        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // An empty manager array is reported as NoSuchAlgorithmException, with a message built by
        // the same XOR scheme.
        if (trustManagers.length == 0) {
            char[] chars = new char[22];
            chars[15] = (char) (0x2850 ^ 0x2822);
            chars[12] = (char) (chars[15] ^ 0x13);
            chars[13] = (char) (chars[12] ^ 6);
            chars[21] = (char) (chars[15] ^ 0x16);
            chars[14] = (char) (chars[21] ^ 1);
            chars[18] = (char) (chars[21] ^ 0xb);
            chars[11] = (char) (chars[14] ^ 0xb);
            chars[19] = (char) (chars[11] ^ 0x1b);
            chars[2] = (char) (chars[14] ^ 0x45);
            chars[6] = (char) (chars[2] ^ 0x53);
            chars[17] = (char) (chars[12] ^ 7);
            chars[10] = (char) (chars[13] ^ 6);
            chars[9] = (char) (chars[2] ^ 0x4d);
            chars[5] = (char) (chars[9] ^ 0x18);
            chars[8] = (char) (chars[5] ^ 0x55);
            chars[1] = (char) (chars[10] ^ 0xe);
            chars[7] = (char) (chars[5] ^ 1);
            chars[4] = (char) (chars[8] ^ 0x52);
            chars[3] = (char) (chars[11] ^ 0x1a);
            chars[0] = (char) (chars[11] ^ 0);
            chars[20] = (char) (chars[8] ^ 0x4e);
            chars[16] = (char) (chars[12] ^ 0x41);
            throw new NoSuchAlgorithmException(new String(chars).intern());
        }
        // Only the first manager is used, and the cast throws ClassCastException if it is not an
        // X509TrustManager.
        return (X509TrustManager) trustManagers[0];
    }

    /**
     * Loads the embedded digicert_global_root_g2 certificate into a new key store.
     */
    public static KeyStore loadRootKeyStore(Context context) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException {
        // The certificate type name comes from buildChars; only the low 16 bits of each XOR
        // survive the char casts inside it.
        CertificateFactory cf = CertificateFactory.getInstance(new String(buildChars(839957846 - -425487935 + 37)).intern());

        InputStream caInput = context.getResources().openRawResource(R.raw.digicert_global_root_g2);
        Certificate ca;
        try {
            ca = cf.generateCertificate(caInput);
        } finally {
            // The finally block closes the resource stream whether or not parsing succeeds, and
            // generateCertificate reads a single certificate from it.
            caInput.close();
        }

        String keyStoreType = KeyStore.getDefaultType();
        KeyStore caKs = KeyStore.getInstance(keyStoreType);
        // Loading with null parameters initialises an empty store, and setCertificateEntry would
        // throw KeyStoreException on an uninitialised one.
        caKs.load(null, null);

        // The two-char alias is XOR-built, and the store holds the bundled certificate as its only
        // entry under it.
        char[] aliasChars = new char[2];
        aliasChars[0] = (char) (0xffffb81c ^ 0xffffb87f);
        aliasChars[1] = (char) (aliasChars[0] ^ 2);
        caKs.setCertificateEntry(new String(aliasChars).intern(), ca);

        return caKs;
    }


    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Try the default trust manager first
        try {
            // Only a CertificateException from the default manager falls through to the pinned
            // manager, whose own exception then reaches the caller.
            defaultTrustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            // Try to verify with pinned trust manager
            pinnedTrustManager.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // An empty chain goes to the else branch and is rejected regardless of both flags.
        if (chain.length > 0) {
            if (storeCheckEnabled) {
                // The ternary picks the verifier: certificationStore.isValid when the store is
                // present, otherwise sessionManager.verifyCertificate. Only chain[0] is checked,
                // and a false result throws.
                if (certificationStore != null ? !certificationStore.isValid(chain[0]) : !sessionManager.verifyCertificate(chain[0])) {
                    // The rejection message is built by the XOR scheme used elsewhere in the
                    // class.
                    char[] chars = new char[29];
                    chars[26] = (char) (0xffff9aa3 ^ 0xffff9ad9);
                    chars[21] = (char) (chars[26] ^ 0x19);
                    chars[7] = (char) (chars[21] ^ 0);
                    chars[1] = (char) (chars[7] ^ 6);
                    chars[17] = (char) (chars[1] ^ 0x11);
                    chars[20] = (char) (chars[26] ^ 0x1f);
                    chars[6] = (char) (chars[17] ^ 0x1d);
                    chars[16] = (char) (chars[7] ^ 0x44);
                    chars[0] = (char) (chars[7] ^ 0);
                    chars[25] = (char) (chars[21] ^ 0xa);
                    chars[23] = (char) (chars[20] ^ 2);
                    chars[27] = (char) (chars[6] ^ 0xc);
                    chars[13] = (char) (chars[0] ^ 2);
                    chars[12] = (char) (chars[27] ^ 0x12);
                    chars[5] = (char) (chars[17] ^ 0x12);
                    chars[4] = (char) (chars[16] ^ 0x4e);
                    chars[19] = (char) (chars[23] ^ 0x15);
                    chars[18] = (char) (chars[5] ^ 0x46);
                    chars[8] = (char) (chars[4] ^ 8);
                    chars[3] = (char) (chars[17] ^ 0);
                    chars[9] = (char) (chars[5] ^ 0x12);
                    chars[15] = (char) (chars[3] ^ 0x1a);
                    chars[2] = (char) (chars[17] ^ 6);
                    chars[14] = (char) (chars[12] ^ 4);
                    chars[22] = (char) (chars[17] ^ 0x1b);
                    chars[10] = (char) (chars[26] ^ 0x1f);
                    chars[24] = (char) (chars[16] ^ 0x49);
                    chars[28] = (char) (chars[9] ^ 0x10);
                    chars[11] = (char) (chars[23] ^ 0x47);
                    throw new CertificateException(new String(chars).intern());
                }
            }
            // When this flag is false, the method returns after the optional leaf check without
            // running the date or path checks.
            if (validityCheckEnabled) {
                // Check expiration of all certificates in the chain
                for (X509Certificate cert : chain) {
                    // checkValidity tests each certificate against the current time and throws on
                    // the first one that has expired or is not yet valid, before either trust
                    // manager runs.
                    cert.checkValidity();
                }

                // Example: a chain issued under the bundled root but absent from the system store
                // makes the default manager throw, then the pinned manager accepts it and the
                // method returns normally.
                try {
                    // Try to verify with default trust manager
                    defaultTrustManager.checkServerTrusted(chain, authType);
                    // Verification succeeded, stop
                } catch (CertificateException e) {
                    // Try to verify with pinned trust manager
                    pinnedTrustManager.checkServerTrusted(chain, authType);
                }
            }
        } else {
            // The message for the empty-chain rejection is assembled by XOR like the others.
            char[] chars = new char[30];
            chars[3] = (char) (0x742e ^ 0x744b);
            chars[14] = (char) (chars[3] ^ 0);
            chars[16] = (char) (chars[3] ^ 0x11);
            chars[11] = (char) (chars[14] ^ 1);
            chars[10] = (char) (chars[16] ^ 0x11);
            chars[15] = (char) (chars[16] ^ 6);
            chars[2] = (char) (chars[15] ^ 0);
            chars[22] = (char) (chars[14] ^ 0x11);
            chars[25] = (char) (chars[15] ^ 0x11);
            chars[6] = (char) (chars[25] ^ 4);
            chars[8] = (char) (chars[15] ^ 0x1b);
            chars[24] = (char) (chars[8] ^ 0x49);
            chars[20] = (char) (chars[11] ^ 7);
            chars[21] = (char) (chars[22] ^ 0x15);
            chars[13] = (char) (chars[24] ^ 0x43);
            chars[28] = (char) (chars[10] ^ 0xc);
            chars[18] = (char) (chars[2] ^ 0x14);
            chars[0] = (char) (chars[3] ^ 0x10);
            chars[27] = (char) (chars[20] ^ 2);
            chars[9] = (char) (chars[25] ^ 0x19);
            chars[5] = (char) (chars[3] ^ 0xa);
            chars[7] = (char) (chars[18] ^ 8);
            chars[12] = (char) (chars[21] ^ 0x41);
            chars[4] = (char) (chars[21] ^ 2);
            chars[29] = (char) (chars[15] ^ 0x1c);
            chars[17] = (char) (chars[14] ^ 0xc);
            chars[19] = (char) (chars[4] ^ 0xa);
            chars[26] = (char) (chars[12] ^ 0x48);
            chars[23] = (char) (chars[13] ^ 6);
            chars[1] = (char) (chars[16] ^ 0x1a);
            throw new CertificateException(new String(chars).intern());
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Guava concatenates both lists into a new typed array, with the default issuers first and
        // then the pinned ones.
        return ObjectArrays.concat(defaultTrustManager.getAcceptedIssuers(),
                pinnedTrustManager.getAcceptedIssuers(),
                X509Certificate.class);
    }

    // Builds an encoded character sequence from the given key
    private static char[] buildChars(int key) {
        char[] chars = new char[5];
        // Element 4 is the low 16 bits of 0x2b83 XOR key, and every other element is a fixed XOR
        // of it, so this one key determines all five chars.
        chars[4] = (char) (0x2b83 ^ key);
        chars[1] = (char) (chars[4] ^ 0x17);
        chars[2] = (char) (chars[4] ^ 0xc);
        chars[3] = (char) (chars[4] ^ 9);
        chars[0] = (char) (chars[1] ^ 0x76);
        return chars;
    }

}
