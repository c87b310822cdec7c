/*
 * Validates TLS peers against two trust managers: the platform default and one whose only anchor
 * is a certificate bundled as a raw resource. A chain passes if either manager accepts it, and the
 * default is tried first. For servers it can also require the leaf certificate to pass a
 * fingerprint check, done by an injected ICertificationStore or, when none is given, by a
 * SessionManager obtained as a system service. In production builds it then checks validity dates
 * and chain trust. The static helpers build the keystore and trust managers and rethrow checked
 * failures undeclared through sneakyThrow.
 */
package eu.inmite.android.rbcz.mobilbank.rest;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.common.collect.ObjectArrays;

import cz.rb.app.smartphonebanking.R;

import session.SessionManager;

import eu.inmite.android.rbcz.mobilbank.SPBApplication;
import eu.inmite.android.rbcz.mobilbank.rest.cert.ICertificationStore;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SpbX509TrustManager implements X509TrustManager {

	/**
	 * Trust manager whose keystore holds only the bundled certificate loaded by loadKeystore.
	 */
	private final X509TrustManager mRBTrustManager;
	/**
	 * Built from a null keystore, so it uses the platform's default trust anchors.
	 */
	private final X509TrustManager mDefaultTrustManager;

	/**
	 * Optional: when null, fingerprint checks fall back to mSessionManager.
	 */
	@Nullable
	private final ICertificationStore certificationStore;

	/**
	 * Looked up once at construction and used only for fingerprint checks when certificationStore
	 * is null.
	 */
	private final SessionManager mSessionManager;

	/**
	 * When false, checkServerTrusted skips the fingerprint step entirely.
	 */
	private final boolean mValidateCertificateFingerprint;

	/**
	 * Fixed at class load from SPBApplication; it gates the date and chain checks in
	 * checkServerTrusted.
	 */
	private final static boolean CHECK_CERTIFICATE_VALIDITY = SPBApplication
			.isProductionBuild();

	/**
	 * The keystore must be loaded before mRBTrustManager is built. Resource or crypto failures
	 * escape the constructor as unchecked throws from loadKeystore and getTrustManager.
	 */
	@SuppressLint("WrongConstant")
	public SpbX509TrustManager(final Context ctx,
			final boolean validateCertificateFingerprint,
			final @Nullable ICertificationStore certificationStore) {
		final Context appCtx = ctx.getApplicationContext();
		// The system service name is assembled from this array. The returned object is cast to
		// SessionManager, so a service of another type fails with ClassCastException.
		final char[] chars = new char[7];
		chars[3] = (char) (0x355f ^ 0x352c);
		chars[5] = (char) (chars[3] ^ 0x1c);
		chars[2] = (char) (chars[5] ^ 0x1c);
		chars[0] = (char) (chars[5] ^ 0x1c);
		chars[6] = (char) (chars[3] ^ 0x1d);
		chars[1] = (char) (chars[2] ^ 0x16);
		chars[4] = (char) (chars[1] ^ 0xc);
		mSessionManager = (SessionManager) appCtx
				.getSystemService(new String(chars).intern());
		this.mValidateCertificateFingerprint = validateCertificateFingerprint;
		final KeyStore keyStore = loadKeystore(ctx);
		mRBTrustManager = getTrustManager(keyStore);
		mDefaultTrustManager = getTrustManager(null);
		this.certificationStore = certificationStore;
	}

	/**
	 * Returns the first trust manager that the platform default algorithm produces for the
	 * keystore; a null keystore gives the default anchors. Any failure, including the
	 * NoSuchAlgorithmException below for an empty result, escapes unchanged through sneakyThrow
	 * without being declared.
	 */
	public static X509TrustManager getTrustManager(final KeyStore keyStore) {
		try {
			final TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(keyStore);
			final TrustManager[] trustManagers = trustManagerFactory
					.getTrustManagers();

			// The first entry is assumed to be an X509TrustManager; a different type would fail
			// the cast and be rethrown the same way.
			if (trustManagers.length != 0) {
				return (X509TrustManager) trustManagers[0];
			} else {
				final char[] chars = new char[22];
				chars[17] = (char) (0x5375 ^ 0x5313);
				chars[4] = (char) (chars[17] ^ 0x14);
				chars[14] = (char) (chars[4] ^ 0x17);
				chars[2] = (char) (chars[4] ^ 0x52);
				chars[16] = (char) (chars[17] ^ 0x46);
				chars[8] = (char) (chars[4] ^ 0x52);
				chars[7] = (char) (chars[16] ^ 0x54);
				chars[15] = (char) (chars[8] ^ 0x52);
				chars[1] = (char) (chars[8] ^ 0x4f);
				chars[3] = (char) (chars[8] ^ 0x54);
				chars[6] = (char) (chars[1] ^ 0x1c);
				chars[13] = (char) (chars[17] ^ 1);
				chars[19] = (char) (chars[7] ^ 1);
				chars[9] = (char) (chars[7] ^ 0x19);
				chars[20] = (char) (chars[9] ^ 3);
				chars[5] = (char) (chars[16] ^ 0x55);
				chars[11] = (char) (chars[2] ^ 0x4e);
				chars[10] = (char) (chars[7] ^ 0x15);
				chars[18] = (char) (chars[4] ^ 0x1d);
				chars[21] = (char) (chars[2] ^ 0x44);
				chars[0] = (char) (chars[16] ^ 0x4e);
				chars[12] = (char) (chars[17] ^ 7);
				final String exceptionMessage = new String(chars).intern();
				throw new NoSuchAlgorithmException(exceptionMessage);
			}
		} catch (final Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	/**
	 * Builds an in-memory keystore holding a single trusted entry: the certificate parsed from the
	 * bundled raw resource, stored under a short alias built from a char array.
	 */
	public static KeyStore loadKeystore(Context appCtx) {
		// Load CAs from an InputStream
		final char[] chars = new char[5];
		// The certificate factory type is assembled from these characters at run time.
		chars[2] = (char) (0xffffd1f9 ^ (1693836229 - 896799263 + 38));
		chars[4] = (char) (chars[2] ^ 12);
		chars[0] = (char) (chars[2] ^ 109);
		chars[1] = (char) (chars[2] ^ 27);
		chars[3] = (char) (chars[0] ^ 104);

		final CertificateFactory cf;
		final KeyStore keyStore;
		try {
			cf = CertificateFactory.getInstance(new String(chars).intern());

			final InputStream caInput = appCtx.getResources()
					.openRawResource(
							R.raw.digicert_global_root_g2);
			// The stream is closed in the finally block even when parsing throws, and the parse
			// error still propagates.
			Certificate ca;
			try {
				ca = cf.generateCertificate(caInput);
			} finally {
				caInput.close();
			}

			// Create a KeyStore containing our trusted CAs
			final char[] aliasChars = new char[2];
			aliasChars[1] = (char) (0x3f49 ^ 0x3f28);
			aliasChars[0] = (char) (aliasChars[1] ^ 0x2);
			String alias = new String(aliasChars).intern();
			keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with null arguments initializes an empty store. Without it,
			// setCertificateEntry throws KeyStoreException because the store is not initialized.
			keyStore.load(null, null);
			keyStore.setCertificateEntry(alias, ca);
		} catch (final Throwable e) {
			// IOException, CertificateException and KeyStoreException are all rethrown as is,
			// without wrapping.
			throw sneakyThrow(e);
		}
		return keyStore;
	}

	@Override
	public void checkClientTrusted(final X509Certificate[] x509Certificates,
			final String s) throws CertificateException {
		// The bundled-root manager is consulted only if the default one rejects the chain. Its
		// exception is the one the caller sees, and the default's exception is discarded.
		try {
			mDefaultTrustManager.checkClientTrusted(x509Certificates, s);
		} catch (final CertificateException e) {
			mRBTrustManager.checkClientTrusted(x509Certificates, s);
		}
	}

	@Override
	public void checkServerTrusted(final X509Certificate[] x509Certificates,
			final String s) throws CertificateException {
		if (x509Certificates.length > 0) {
			if (mValidateCertificateFingerprint) {
				// Only the first certificate, normally the leaf, goes through the fingerprint
				// check; the rest of the chain is not compared.
				X509Certificate x509Certificate = x509Certificates[0];
				// validate with the injected certificate store, or with the
				// session manager when no store is set
				if (certificationStore != null
						? !certificationStore.validateCertificate(x509Certificate)
						: !mSessionManager.validateCertificate(x509Certificate)) {
					// The rejection message is assembled from this array before the exception is
					// thrown.
					final char[] chars = new char[29];
					chars[7] = (char) (0xffffcf2a ^ 0xffffcf49);
					chars[19] = (char) (chars[7] ^ 0x11);
					chars[13] = (char) (chars[7] ^ 2);
					chars[21] = (char) (chars[19] ^ 0x11);
					chars[20] = (char) (chars[21] ^ 6);
					chars[4] = (char) (chars[7] ^ 0xa);
					chars[2] = (char) (chars[20] ^ 0x17);
					chars[6] = (char) (chars[7] ^ 0xa);
					chars[14] = (char) (chars[21] ^ 0x10);
					chars[18] = (char) (chars[7] ^ 0x43);
					chars[27] = (char) (chars[7] ^ 6);
					chars[1] = (char) (chars[4] ^ 0xc);
					chars[3] = (char) (chars[27] ^ 0x11);
					chars[8] = (char) (chars[3] ^ 0x15);
					chars[9] = (char) (chars[21] ^ 0x17);
					chars[15] = (char) (chars[6] ^ 7);
					chars[11] = (char) (chars[7] ^ 0x43);
					chars[16] = (char) (chars[11] ^ 7);
					chars[28] = (char) (chars[21] ^ 7);
					chars[23] = (char) (chars[11] ^ 0x47);
					chars[22] = (char) (chars[13] ^ 0xe);
					chars[5] = (char) (chars[16] ^ 0x41);
					chars[0] = (char) (chars[22] ^ 0xc);
					chars[25] = (char) (chars[8] ^ 8);
					chars[10] = (char) (chars[23] ^ 2);
					chars[17] = (char) (chars[5] ^ 0x12);
					chars[12] = (char) (chars[7] ^ 0x14);
					chars[26] = (char) (chars[13] ^ 0x1b);
					chars[24] = (char) (chars[18] ^ 0x4e);
					throw new CertificateException(new String(chars).intern());
				}
			}
			// When the flag is false, a chain that passed or skipped the fingerprint step is
			// returned without date or chain checks.
			if (CHECK_CERTIFICATE_VALIDITY) {
				for (final X509Certificate certificate : x509Certificates) {
					certificate.checkValidity();
				}

				// Same fallback as for client checks: the default anchors first, then the bundled
				// root. Only the second failure propagates.
				try {
					mDefaultTrustManager.checkServerTrusted(x509Certificates, s);
				} catch (final CertificateException e) {
					mRBTrustManager.checkServerTrusted(x509Certificates, s);
				}
			}
		} else {
			// An empty chain is always rejected, regardless of the fingerprint setting or build
			// flag.
			final char[] chars = new char[30];
			chars[26] = (char) (0x5ff8 ^ 0x5f90);
			chars[29] = (char) (chars[26] ^ 6);
			chars[17] = (char) (chars[26] ^ 1);
			chars[27] = (char) (chars[29] ^ 0xf);
			chars[9] = (char) (chars[26] ^ 0x12);
			chars[25] = (char) (chars[27] ^ 2);
			chars[5] = (char) (chars[25] ^ 0xc);
			chars[0] = (char) (chars[29] ^ 0x1b);
			chars[4] = (char) (chars[26] ^ 0xb);
			chars[2] = (char) (chars[17] ^ 0x1b);
			chars[22] = (char) (chars[9] ^ 0xe);
			chars[16] = (char) (chars[4] ^ 0x17);
			chars[1] = (char) (chars[2] ^ 0x1c);
			chars[14] = (char) (chars[27] ^ 4);
			chars[6] = (char) (chars[4] ^ 4);
			chars[21] = (char) (chars[4] ^ 2);
			chars[3] = (char) (chars[2] ^ 0x17);
			chars[11] = (char) (chars[17] ^ 0xd);
			chars[15] = (char) (chars[27] ^ 0x13);
			chars[12] = (char) (chars[26] ^ 0x48);
			chars[18] = (char) (chars[9] ^ 0x1c);
			chars[20] = (char) (chars[16] ^ 0x17);
			chars[19] = (char) (chars[14] ^ 0xc);
			chars[7] = (char) (chars[14] ^ 0xb);
			chars[24] = (char) (chars[12] ^ 0);
			chars[13] = (char) (chars[29] ^ 0xd);
			chars[28] = (char) (chars[13] ^ 0xa);
			chars[8] = (char) (chars[7] ^ 7);
			chars[10] = (char) (chars[5] ^ 0xa);
			chars[23] = (char) (chars[14] ^ 0);
			final String errorMessage = new String(chars).intern();
			throw new CertificateException(errorMessage);
		}
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		// Guava builds a new array with the default issuers first, followed by the bundled root's
		// issuers.
		return ObjectArrays.concat(
				mDefaultTrustManager.getAcceptedIssuers(),
				mRBTrustManager.getAcceptedIssuers(),
				X509Certificate.class);
	}

	// Rethrows any throwable unchanged without declaring checked exceptions
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			final Throwable thrown) throws T {
		// Generic types are erased at run time, so the original throwable is thrown unchanged. The
		// RuntimeException return type is never produced; it only lets callers write "throw
		// sneakyThrow(e)" so the compiler sees the flow end.
		throw (T) thrown;
	}

}
