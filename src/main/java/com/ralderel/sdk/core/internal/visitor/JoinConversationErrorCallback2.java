package com.ralderel.sdk.core.internal.visitor;

import com.ralderel.sdk.core.internal.IRalderelJoinConversationErrorCallback;

/**
 * Declares no members of its own and relies on IRalderelJoinConversationErrorCallback as it is.
 */
class JoinConversationErrorCallback2 implements IRalderelJoinConversationErrorCallback {
}
