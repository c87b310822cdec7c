/*
 * Supplies document verification by creating a new DocumentNativeVerifier on every getVerifier
 * call.
 */
package cz.ralnono.zenid.sdk;

import cz.ralnono.zenid.sdk.internal.DocumentNativeVerifier;

public final class DocumentModule implements Module {

	@Override
	public Verifier getVerifier() {
		return new DocumentNativeVerifier();
	}

}
