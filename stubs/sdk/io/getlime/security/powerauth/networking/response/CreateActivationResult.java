// Stand-in for the mobile-token SDK (io.getlime PowerAuth, not served by any registry): result of creating an activation.
package io.getlime.security.powerauth.networking.response;

public class CreateActivationResult {
    private final String activationFingerprint;

    public CreateActivationResult(String activationFingerprint) {
        this.activationFingerprint = activationFingerprint;
    }

    public String getActivationFingerprint() {
        return activationFingerprint;
    }
}
