/*
 * Targeted notification fixed to the CONVERSATION_INVITATION_REQUEST type; the headline, inqName,
 * message, actionUrl and autoDismiss arguments pass through unchanged.
 */
package com.ralderel.sdk.core.internal.notification.targeted;

import com.ralderel.sdk.core.internal.notification.ENotificationType;

public class ConversationInvitationNotification extends BaseTargetedNotification {
    public ConversationInvitationNotification(String headline, String inqName, String message, String actionUrl, boolean autoDismiss) {
        super(ENotificationType.CONVERSATION_INVITATION_REQUEST, headline, inqName, message, actionUrl, autoDismiss);
    }
}
