/*
 * Supplies the selfie module's verifier, creating a new SelfieNativeVerifier object on every
 * getVerifier call.
 */
package cz.ralnono.zenid.sdk.selfie;

import cz.ralnono.zenid.sdk.Verifier;
import cz.ralnono.zenid.sdk.selfie.internal.SelfieNativeVerifier;

public final class SelfieModule implements cz.ralnono.zenid.sdk.Module {

    @Override
    public final Verifier getVerifier() {
        return new SelfieNativeVerifier();
    }
}
