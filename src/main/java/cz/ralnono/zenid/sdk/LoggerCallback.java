package cz.ralnono.zenid.sdk;

/**
 * Callback for logging messages from SDK.
 */
public interface LoggerCallback {
    /**
     * Returns nothing, so an implementation has no way to report a failure back to the SDK.
     */
    void logMessage(String level, String tag, String message);
}
