package com.garmeren.mobrix.virtualassistant.remote.domain

/**
 * Why the bot closed the conversation, as the chat messages report it; FALSE while the
 * conversation is open.
 */
enum class ConversationCloseReason {
    TRUE,
    FALSE,
    USER_EXITED,
    AGENT_EXITED,
    USER_NOT_REACHABLE,
    AGENT_NOT_REACHABLE,
    BOT_NOT_REACHABLE,
    OTHER,
}
