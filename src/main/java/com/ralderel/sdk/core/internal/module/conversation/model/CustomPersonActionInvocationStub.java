/*
 * Empty subclass of CustomActionInvocationStub that also implements
 * RalderelPersonCustomActionInvocation.
 */
package com.ralderel.sdk.core.internal.module.conversation.model;

import com.ralderel.sdk.core.conversation.customaction.RalderelPersonCustomActionInvocation;

public class CustomPersonActionInvocationStub extends CustomActionInvocationStub implements RalderelPersonCustomActionInvocation {
}
