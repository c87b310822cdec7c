// Stand-in for the mobile-token SDK (io.getlime PowerAuth, not served by any registry): SDK error.
package io.getlime.security.powerauth.exception;

public class PowerAuthErrorException extends Exception {
    public static final int WRONG_PASSWORD = 1;
    public static final int INVALID_ACTIVATION_STATE = 2;
    public static final int BIOMETRY_NOT_AVAILABLE = 3;
    public static final int INVALID_ACTIVATION_CODE = 4;

    private final int powerAuthErrorCode;

    public PowerAuthErrorException(int powerAuthErrorCode, String message) {
        super(message);
        this.powerAuthErrorCode = powerAuthErrorCode;
    }

    public int getPowerAuthErrorCode() {
        return powerAuthErrorCode;
    }
}
