/*
 * Empty package-private marker interface that IConversationApiModule extends.
 */
package com.ralderel.sdk.core.internal.module.conversation;

interface INativeToJsFunctionConversationApiModule {
}
