/*
 * Targeted notification fixed to the DEPUTY_DELEGATION type; its other constructor arguments pass
 * unchanged to BaseTargetedNotification.
 */
package com.ralderel.sdk.core.internal.notification.targeted;

import com.ralderel.sdk.core.internal.notification.ENotificationType;

public class DeputyDelegationNotification extends BaseTargetedNotification {

    public DeputyDelegationNotification(String headline, String inqName, String message, String actionUrl, boolean autoDismiss) {
        super(ENotificationType.DEPUTY_DELEGATION, headline, inqName, message, actionUrl, autoDismiss);
    }
}
