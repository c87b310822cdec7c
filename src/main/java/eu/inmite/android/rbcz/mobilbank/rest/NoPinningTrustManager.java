/*
 * Wraps the platform's X509 trust manager built for a given KeyStore, and delegates client checks
 * and accepted issuers to it. checkServerTrusted rejects an empty chain in every build. When the
 * production flag is set, it also checks each certificate's validity dates and then hands the
 * chain to the wrapped manager. Unlike SpbX509TrustManager, no fingerprint check takes place. The
 * flag that selects this behavior is read once, when the class loads.
 */
package eu.inmite.android.rbcz.mobilbank.rest;

import eu.inmite.android.rbcz.mobilbank.SPBApplication;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class NoPinningTrustManager implements X509TrustManager {

	/**
	 * Taken from the first manager the factory returns and used for every delegated call.
	 */
	private final X509TrustManager mStandardTrustManager;

	/**
	 * Read once during class initialization from SPBApplication, so it stays fixed for the life of
	 * the process.
	 */
	private final static boolean CHECK_CERTIFICATE_VALIDITY = SPBApplication
			.isProductionBuild();

	/**
	 * A null keyStore makes the factory fall back to the platform's default trust anchors.
	 */
	public NoPinningTrustManager(KeyStore keyStore)
			throws KeyStoreException, NoSuchAlgorithmException {
		final TrustManagerFactory trustManagerFactory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagerFactory.init(keyStore);
		final TrustManager[] trustManagers = trustManagerFactory
				.getTrustManagers();

		// The first entry is assumed to be an X509TrustManager. An empty array ends construction
		// with NoSuchAlgorithmException, whose message is assembled from the char array below.
		if (trustManagers.length != 0) {
			mStandardTrustManager = (X509TrustManager) trustManagers[0];
		} else {
			final char[] chars = new char[22];
			chars[16] = (char) (0xfffffd83 ^ 0xfffffda3);
			chars[12] = (char) (chars[16] ^ 0x41);
			chars[17] = (char) (chars[16] ^ 0x46);
			chars[7] = (char) (chars[12] ^ 0x15);
			chars[18] = (char) (chars[16] ^ 0x4f);
			chars[14] = (char) (chars[18] ^ 0xa);
			chars[21] = (char) (chars[7] ^ 0x10);
			chars[15] = (char) (chars[12] ^ 0x13);
			chars[20] = (char) (chars[14] ^ 0xb);
			chars[5] = (char) (chars[17] ^ 0x13);
			chars[11] = (char) (chars[15] ^ 0x1c);
			chars[19] = (char) (chars[15] ^ 7);
			chars[13] = (char) (chars[16] ^ 0x47);
			chars[1] = (char) (chars[13] ^ 8);
			chars[10] = (char) (chars[16] ^ 0x41);
			chars[3] = (char) (chars[19] ^ 1);
			chars[0] = (char) (chars[20] ^ 0);
			chars[4] = (char) (chars[17] ^ 0x14);
			chars[2] = (char) (chars[20] ^ 0x4e);
			chars[6] = (char) (chars[14] ^ 0x16);
			chars[9] = (char) (chars[19] ^ 0x18);
			chars[8] = (char) (chars[9] ^ 0x4d);
			final String exceptionMessage = new String(chars).intern();
			throw new NoSuchAlgorithmException(exceptionMessage);
		}

	}

	@Override
	public void checkClientTrusted(final X509Certificate[] x509Certificates,
			final String s) throws CertificateException {
		// Pure delegation: any CertificateException from the wrapped manager reaches the caller
		// unchanged.
		mStandardTrustManager.checkClientTrusted(x509Certificates, s);
	}

	@Override
	public void checkServerTrusted(final X509Certificate[] x509Certificates,
			final String s) throws CertificateException {

		// An empty chain fails with CertificateException whatever the build flag says.
		if (x509Certificates.length > 0) {
			// When the flag is false, a non-empty chain returns without any further check.
			if (CHECK_CERTIFICATE_VALIDITY) {
				for (final X509Certificate certificate : x509Certificates) {
					// checkValidity throws if a certificate is expired or not yet valid, so date
					// problems surface before chain validation runs.
					certificate.checkValidity();
				}
				mStandardTrustManager.checkServerTrusted(x509Certificates, s);
			}
		} else {
			final char[] chars = new char[30];
			chars[3] = (char) (0x3ded ^ 0x3d88);
			chars[7] = (char) (chars[3] ^ 0xb);
			chars[15] = (char) (chars[3] ^ 0x17);
			chars[24] = (char) (chars[15] ^ 0x52);
			chars[0] = (char) (chars[24] ^ 0x55);
			chars[2] = (char) (chars[7] ^ 0x1c);
			chars[11] = (char) (chars[15] ^ 0x16);
			chars[29] = (char) (chars[2] ^ 0x1c);
			chars[28] = (char) (chars[11] ^ 0xd);
			chars[18] = (char) (chars[11] ^ 2);
			chars[8] = (char) (chars[7] ^ 7);
			chars[4] = (char) (chars[28] ^ 0xa);
			chars[12] = (char) (chars[11] ^ 0x44);
			chars[13] = (char) (chars[2] ^ 0x11);
			chars[23] = (char) (chars[4] ^ 6);
			chars[5] = (char) (chars[12] ^ 0x4f);
			chars[10] = (char) (chars[4] ^ 6);
			chars[20] = (char) (chars[15] ^ 0x11);
			chars[16] = (char) (chars[4] ^ 0x17);
			chars[14] = (char) (chars[3] ^ 0);
			chars[19] = (char) (chars[7] ^ 7);
			chars[25] = (char) (chars[0] ^ 0x16);
			chars[21] = (char) (chars[4] ^ 2);
			chars[22] = (char) (chars[25] ^ 0x17);
			chars[27] = (char) (chars[24] ^ 0x41);
			chars[26] = (char) (chars[7] ^ 6);
			chars[9] = (char) (chars[22] ^ 0xe);
			chars[1] = (char) (chars[20] ^ 0xd);
			chars[6] = (char) (chars[11] ^ 3);
			chars[17] = (char) (chars[10] ^ 0xc);
			final String errorMessage = new String(chars).intern();
			throw new CertificateException(errorMessage);
		}
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		// Issuers come only from the wrapped manager, meaning the keystore given to the
		// constructor.
		return mStandardTrustManager.getAcceptedIssuers();
	}

}
