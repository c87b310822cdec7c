package cz.ralnono.zenid.sdk;

/**
 * Statuses that can be returned by SDK
 */
public enum NfcStatus {
    /**
     * The device does not support NFC
     */
    DEVICE_DOES_NOT_SUPPORT_NFC,
    /**
     * The sample has no chip
     */
    SAMPLE_WITHOUT_CHIP,
    /**
     * NFC validator is disabled
     */
    NFC_VALIDATOR_DISABLED,
    /**
     * NFC reading is required
     */
    NFC_REQUIRED
}
