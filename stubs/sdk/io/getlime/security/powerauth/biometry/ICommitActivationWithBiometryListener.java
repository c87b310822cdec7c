// Stand-in for the mobile-token SDK (io.getlime PowerAuth, not served by any registry).
package io.getlime.security.powerauth.biometry;

import io.getlime.security.powerauth.exception.PowerAuthErrorException;

public interface ICommitActivationWithBiometryListener {
    void onBiometricDialogFailed(PowerAuthErrorException e);

    void onBiometricDialogSuccess();

    void onBiometricDialogCancelled();
}
