// Stand-in for the mobile-token SDK (io.getlime PowerAuth, not served by any registry).
package io.getlime.security.powerauth.networking.response;

import io.getlime.security.powerauth.core.ActivationStatus;

public interface IActivationStatusListener {
    void onActivationStatusSucceed(ActivationStatus status);

    void onActivationStatusFailed(Throwable e);
}
