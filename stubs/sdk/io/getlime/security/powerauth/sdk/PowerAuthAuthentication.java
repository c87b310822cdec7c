// Stand-in for the mobile-token SDK (io.getlime PowerAuth, not served by any registry): the factors of one signature.
package io.getlime.security.powerauth.sdk;

public class PowerAuthAuthentication {
    /** Possession factor. */
    public boolean usePossession;
    /** Biometry factor: the key released by a biometric check, or null. */
    public byte[] useBiometry;
    private String password;

    public PowerAuthAuthentication() {
    }

    /** Knowledge factor: the PIN. */
    public void setUsePassword(String password) {
        this.password = password;
    }

    public String getUsePassword() {
        return password;
    }
}
