/*
 * Empty subclass of CustomActionInvocationStub that also implements
 * RalderelMessageCustomActionInvocation.
 */
package com.ralderel.sdk.core.internal.module.conversation.model;

import com.ralderel.sdk.core.conversation.customaction.RalderelMessageCustomActionInvocation;

public class CustomMessageActionInvocationStub extends CustomActionInvocationStub implements RalderelMessageCustomActionInvocation {
}
