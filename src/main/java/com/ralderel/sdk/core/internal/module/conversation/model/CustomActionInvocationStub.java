/*
 * Empty base class implementing RalderelCustomActionInvocation; the three stub subclasses extend
 * it.
 */
package com.ralderel.sdk.core.internal.module.conversation.model;

import com.ralderel.sdk.core.conversation.customaction.RalderelCustomActionInvocation;

public class CustomActionInvocationStub implements RalderelCustomActionInvocation {
}
