package com.ralnoro.mkt.mobile.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.ralnoro.mkt.mobile.sdk.iam.SASMobileMessagingDelegate2;

import java.util.Map;

/**
 * Entry point of the mobile SDK. In this build the operations do nothing and the getters return {@code null} or
 * {@code false}.
 */
@SuppressWarnings("unused")
public class SASCollector
{
    protected static final String TAG = "SASCollector";
    /**
     * Created lazily on the first getInstance call and never replaced afterwards.
     */
    private static SASCollector  instance;

    /**
     * Singleton constructor that unsets the default constructor
     */
    SASCollector() { }

    /**
     * Getter for singleton instance of {@code SASCollector}.
     *
     * @return {@code SASCollector} singleton instance.
     */
    public static SASCollector getInstance()
    {
        if (instance == null)
        {
            // The instance is an anonymous InternalSingleton subclass, so its runtime class is not
            // SASCollector itself.
            instance = new InternalSingleton() { };
        }

        return instance;
    }

    /**
     * @param newConfig
     *
     * @see android.app.Application#onConfigurationChanged(Configuration)
     */
    public void onConfigChanged(Configuration newConfig)
    {
    }

    /**
     * Does nothing here, so calling it from both Application classes, or more than once, has no
     * effect.
     */
    public void init(final Context contextParam)
    {
    }

    /**
     * The event and its map are discarded, and no callback is invoked.
     */
    public void trackEvent(String eventTypeStr, Map<String, String> eventMapParam)
    {
    }

    /**
     * The result callback is never called, so a caller waiting on it waits forever.
     */
    public void identify(String userId, String identityType, final SASCollector.IdentityCallbackWithMessage result)
    {
    }

    /**
     * Always false, whatever map is given, null included.
     */
    public boolean hasPendingEvents(Map<String, String> acctMap)
    {
        return false;
    }

    /**
     * Callers of this and the other String getters here must handle null.
     */
    public String getSessionId()
    {
        return null;
    }

    public void setPushToken(final String pushTokenParam)
    {
    }


    /**
     * Always false, so callers that check it before acting will skip their work.
     */
    public boolean isEnabled()
    {
        return false;
    }

    public String getDeviceId()
    {
        return null;
    }

    public String getAppId()
    {
        return null;
    }

    /**
     * Returns null even after setMessagingDelegate, since the setter keeps nothing.
     */
    public SASMobileMessagingDelegate2 getMessagingDelegate()
    {
        return null;
    }

    public void setMessagingDelegate(SASMobileMessagingDelegate2 delegateParam)
    {
    }

    public void setAppKey(String appKeyParam)
    {
    }

    public void setLogLevel(int logLevelParam)
    {
    }

    public void reset()
    {
    }

    public String getAccountId()
    {
        return null;
    }

    public String getUserId()
    {
        return null;
    }

    /**
     * The SDK's version; the version it was built as is not in the source, so there is none.
     */
    public String getVersion()
    {
        return null;
    }

    public void setRegionCode(final String regionCodeId) {
    }

    /**
     * Callback for geofence events.
     */
    @SuppressWarnings("WeakerAccess")
    public interface GeofenceCallback
    {
        void onGeofenceEntered(String geofenceId);

        void onGeofenceExited(String geofenceId);

        /**
         * Geofence type and trigger type arrive as shorts, not strings.
         */
        void onGeofenceTriggered(String geofenceId, short geofenceTypeId, short triggerTypeId);
    }

    /**
     * Used when the result of a task should be a <tt>boolean</tt>.
     */
    public interface IdentityCallback
    {
        /**
         * Invoked with the result of the identify process.
         *
         * @param success Whether the identify was successful.
         */
        void onIdentityComplete(boolean success);
    }

    /**
     * Callback for the result of detaching an identity.
     */
    public interface DetachIdentityCallback
    {
        /**
         * Invoked with the result of the detach process.
         *
         * @param success Whether the detach was successful.
         */
        void onDetachComplete(boolean success);
    }

    /**
     * Interface for a delegate supplying a callback once the event has been tracked.
     */
    public interface EventCallback
    {
        /**
         * Updated the delegate with the event name as a confirmation it has been tracked.
         */
        void onEvent(String name);
    }

    /**
     * Used to determine when token deletion has successfully or unsuccessfully completed.
     */
    public interface TokenDeletionCallback
    {
        /**
         * Called when token deletion has successfully or unsuccessfully completed.
         */
        void onTokenDeleted(boolean tokenDeleted);
    }

    /**
     * Used to determine when token registration has successfully or unsuccessfully completed.
     */
    public interface TokenRegistrationCallback
    {
        /**
         * Called when token registration has completed.
         *
         * @param tokenRegistered  <tt>true</tt> indicates token registration has succeeded.
         *                         <tt>false</tt> indicates that token registration was not successful.
         */
        void onTokenRegistered(boolean tokenRegistered);
    }

    /**
     * Used to pass both the result of an operation as well as an operation status message.
     */

    public interface IdentityCallbackWithMessage
    {
        /**
         * Invoked with a boolean result and a message describing the operation's state.
         *
         * @param success true for success, false for failure
         * @param identifyMessage string describing the state of the operation.
         */
        void onIdentityResultWithMessage(boolean success, String identifyMessage);
    }

    /**
     * Used when the result of a task is spot data.
     */
    public interface SpotDataCallback extends SpotDataCallbackBase
    {
        /**
         * Invoked when spot data is available.
         *
         * @param spotData spot data
         */
        void onSpotData(String spotName, String spotData);
    }

    /**
     * Used when the result of a task is spot data with
     * SpotId, RevisionId and Fingerprint.
     */
    public interface SpotDataCallbackWithIds extends SpotDataCallbackBase
    {
        /**
         * Invoked when spot data is available.
         *
         * @param spotData spot data
         */
        void onSpotDataWithIds(String spotName, String spotId,
                               String revisionId, String fingerprint,
                               String spotData);
    }
    /**
     * Base interface for the SDK to update the caller about the status of a fetch of spot data.
     */
    public interface SpotDataCallbackBase
    {
        /**
         * Invoked when an attempt to download spot data has been unsuccessful.
         *
         * @param msg Status message
         */
        void onSpotFailed(String msg);

        /**
         * Invoked when a server error has occurred during an attempt to download spot data.
         *
         * @param spotCode The spot id
         * @param spotCode2 The error code
         * @param spotMsg Message received from the spot server
         */
        void onSpotError(String spotCode, int spotCode2, String spotMsg);
    }
}
