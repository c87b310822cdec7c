/*
 * Targeted notification fixed to the INBOUND_REQUEST type; its other constructor arguments pass
 * unchanged to BaseTargetedNotification.
 */
package com.ralderel.sdk.core.internal.notification.targeted;

import com.ralderel.sdk.core.internal.notification.ENotificationType;

public class InboundRequestNotification extends BaseTargetedNotification {

    public InboundRequestNotification(String headline, String inqName, String message, String actionUrl, boolean autoDismiss) {
        super(ENotificationType.INBOUND_REQUEST, headline, inqName, message, actionUrl, autoDismiss);
    }
}
