/*
 * Declares a verifier engine. It is started by startInitialization, which reports back through
 * InitCallback, and isInitialized and assertInitialized show whether that has happened. After
 * that, callers read a signature, signed image bytes, render commands and the video resolution and
 * frame rate it needs, each of which may throw ZenIdException.
 */
package cz.ralnono.zenid.sdk;

/**
 * Verifier represents the core verifier engine.
 */
public interface Verifier {

    void startInitialization(InitCallback initializationCallback);

    boolean isInitialized();

    void assertInitialized();

    void reset()
            throws ZenIdException;

    String getSignature()
            throws ZenIdException;

    byte[] getSignedImage()
            throws ZenIdException;

    /**
     * Returns render commands as text, built for the given width, height and display rotation.
     */
    String getRenderCommands(int width, int height, int displayRotation)
            throws ZenIdException;

    int getRequiredVideoResolution()
            throws ZenIdException;

    int getRequiredVideoFps()
            throws ZenIdException;

    void setDebugVisualization(boolean enable)
            throws ZenIdException;

    void setLoggerCallback(LoggerCallback loggerCallback);

    /**
     * Callback-based API for initialization.
     */
    interface InitCallback {
        void onInitialized();

        void onInitializationFailed(final ZenIdException exception);
    }
}
