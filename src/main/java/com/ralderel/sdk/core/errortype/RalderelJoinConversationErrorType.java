package com.ralderel.sdk.core.errortype;

/**
 * Types of errors that can occur when joining a conversation.
 */
public enum RalderelJoinConversationErrorType {
    /**
     * The provided invitation token does not exist
     */
    NO_SUCH_INVITATION_TOKEN_EXCEPTION("NoSuchInvitationTokenException"),

    /**
     * The invitation token couldn't be renewed
     */
    RENEW_TOKEN_EXCEPTION("RenewTokenException"),

    /**
     * The invitation token couldn't be redeemed
     */
    REDEEM_TOKEN_EXCEPTION("RedeemTokenException"),

    /**
     * No invitation with the provided ID exists
     */
    NO_SUCH_INVITATION_ID_EXCEPTION("NoSuchInvitationIdException"),

    /**
     * No conversation with the provided ID exists
     */
    NO_SUCH_CONVERSATION_EXCEPTION("NoSuchConversationException"),

    /**
     * Undefined error
     */
    UNDEFINED("Undefined");

    /**
     * Text paired with each constant, such as "NoSuchInvitationTokenException"; final and set
     * once.
     */
    private final String errorDescription;

    /**
     * Runs only for the six constants declared above, each passing its own string.
     */
    RalderelJoinConversationErrorType(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
