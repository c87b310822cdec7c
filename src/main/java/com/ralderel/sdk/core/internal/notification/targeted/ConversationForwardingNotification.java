/*
 * Targeted notification fixed to the CONVERSATION_FORWARDING type; the other constructor arguments
 * go straight to the base class.
 */
package com.ralderel.sdk.core.internal.notification.targeted;

import com.ralderel.sdk.core.internal.notification.ENotificationType;

public class ConversationForwardingNotification extends BaseTargetedNotification {
    public ConversationForwardingNotification(String headline, String inqName, String message, String actionUrl, boolean autoDismiss) {
        super(ENotificationType.CONVERSATION_FORWARDING, headline, inqName, message, actionUrl, autoDismiss);
    }
}
