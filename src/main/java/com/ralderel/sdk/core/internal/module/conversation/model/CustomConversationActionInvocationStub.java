/*
 * Empty stub joining the base invocation stub with RalderelCustomConversationActionInvocation; it
 * adds no members.
 */
package com.ralderel.sdk.core.internal.module.conversation.model;

import com.ralderel.sdk.core.conversation.customaction.RalderelCustomConversationActionInvocation;

public class CustomConversationActionInvocationStub extends CustomActionInvocationStub implements RalderelCustomConversationActionInvocation {
}
