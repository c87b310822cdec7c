package com.ralderel.sdk.core.conversation.customaction;

/**
 * Adds no members to RalderelCustomActionInvocation; it only marks the invocation kind.
 */
public interface RalderelCustomConversationActionInvocation extends RalderelCustomActionInvocation {
}
