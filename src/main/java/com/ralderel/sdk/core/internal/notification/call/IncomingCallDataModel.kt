package com.ralderel.sdk.core.internal.notification.call

/**
 * The incoming call as the notification's intents, the incoming-call screen and the action
 * receiver carry it (as JSON). Phone, location and avatar may be missing.
 */
internal data class IncomingCallDataModel(
    val callUrl: String,
    val callerId: String,
    val chatId: String,
    val agentName: String,
    val queueName: String,
    val callerName: String,
    val callerPhone: String?,
    val callerLocation: String?,
    val callerAvatarUrl: String?,
    val sessionToken: String,
    val conversationId: String,
    val hostUrl: String,
)
