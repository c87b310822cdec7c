// Stand-in for the mobile-token SDK (io.getlime PowerAuth, not served by any registry): key released by a biometric check.
package io.getlime.security.powerauth.biometry;

public class BiometricKeyData {
    private final byte[] derivedData;

    public BiometricKeyData(byte[] derivedData) {
        this.derivedData = derivedData;
    }

    public byte[] getDerivedData() {
        return derivedData;
    }
}
