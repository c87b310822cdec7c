/*
 * Base type for notifications that carry an action URL and an auto-dismiss flag. Each subclass
 * fixes its ENotificationType and forwards the rest of its arguments unchanged. It also holds two
 * static failure texts shared by every instance. TargetedActionActivity reads the decline text
 * when it posts a request.
 */
package com.ralderel.sdk.core.internal.notification.targeted;

import com.ralderel.sdk.core.internal.notification.AbstractNotification;
import com.ralderel.sdk.core.internal.notification.ENotificationType;

/**
 * Internal base class for targeted notifications
 */
public class BaseTargetedNotification extends AbstractNotification {

    /**
     * Static and mutable, so one value is shared by all targeted notifications in the process.
     * setDeclineFailedMessage replaces it for every later reader.
     */
    private static String declineFailedMessage = "Decline action failed. Please proceed to the app to try again";

    private static String ignoreFailedMessage = "Ignore action failed. Please proceed to the app to try again";

    public final String actionUrl;
    public final boolean autoDismiss;

    /**
     * Passes 0 as the fourth AbstractNotification argument for every targeted notification. Only
     * type, headline, inqName and message come from the caller.
     */
    public BaseTargetedNotification(ENotificationType type, String headline, String inqName, String message, String actionUrl, boolean autoDismiss) {
        super(type, headline, inqName, 0, message);

        this.actionUrl = actionUrl;
        this.autoDismiss = autoDismiss;
    }

    public static String getDeclineFailedMessage() {
        return declineFailedMessage;
    }

    public static String getIgnoreFailedMessage() {
        return ignoreFailedMessage;
    }

    /**
     * Changes the text process-wide for every later request, not just for one notification.
     */
    public static void setDeclineFailedMessage(String declineFailedMessage) {
        BaseTargetedNotification.declineFailedMessage = declineFailedMessage;
    }

    public static void setIgnoreFailedMessage(String ignoreFailedMessage) {
        BaseTargetedNotification.ignoreFailedMessage = ignoreFailedMessage;
    }
}
