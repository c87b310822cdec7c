/*
 * Empty base type that the conversation, message and person invocation markers extend.
 */
package com.ralderel.sdk.core.conversation.customaction;

public interface RalderelCustomActionInvocation {
}
