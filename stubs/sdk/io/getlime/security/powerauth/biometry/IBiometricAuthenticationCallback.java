// Stand-in for the mobile-token SDK (io.getlime PowerAuth, not served by any registry).
package io.getlime.security.powerauth.biometry;

import io.getlime.security.powerauth.exception.PowerAuthErrorException;

public interface IBiometricAuthenticationCallback {
    void c(BiometricKeyData data);

    void a(PowerAuthErrorException e);

    void b(boolean userCancel);
}
