package cz.ralnono.zenid.sdk;

import android.content.Context;

/**
 * Authorization contract: authorize returns true on success and throws ZenIdException on failure
 * rather than returning false. isAuthorized stays true until unauthorize is called.
 * getChallengeToken supplies a challenge that can be passed to authorize. selectProfile and
 * getEnabledFeatures report failure by throwing ZenIdException.
 */
public interface Security {

    /**
     * Default profile name.
     */
    String DEFAULT_PROFILE_NAME = "";

    /**
     * Authorizes this SDK instance.
     *
     * @param context A context instance
     * @param challenge A challenge needed to complete the authorization
     * @return `true` on success
     * @throws ZenIdException if the authorization fails
     */
    boolean authorize(Context context, String challenge)
            throws ZenIdException;

    /**
     * Revokes authorization.
     */
    void unauthorize();

    /**
     * Checks if the SDK is authorized.
     *
     * @return `true` if the authorization has been granted and not revoked.
     */
    boolean isAuthorized();

    /**
     * Selects a verification profile to be used based on profile name.
     *
     * @param profileName Name of the profile to select
     * @return `true` on success
     * @throws ZenIdException if the profile cannot be selected
     */
    boolean selectProfile(String profileName)
            throws ZenIdException;

    /**
     * Retrieves the enabled features.
     *
     * @return An instance of the structure holding the enabled features.
     * @throws ZenIdException if the features cannot be retrieved
     */
    EnabledFeatures getEnabledFeatures()
            throws ZenIdException;

    /**
     * Returns the current version of the SDK.
     *
     * @return the version string
     */
    String getVersion();

    /**
     * Sets a logger instance to print SDK events.
     *
     * @param loggerCallback A {@link LoggerCallback} instance that receives SDK logs
     */
    void setLoggerCallback(LoggerCallback loggerCallback);

    /**
     * Returns a challenge token string that can be used
     * when asking for authorization.
     *
     * @return The challenge token.
     * @throws ZenIdException if the token cannot be obtained
     */
    String getChallengeToken()
            throws ZenIdException;
}
