package com.garmeren.mobrix.design.chat.chatbubble

/**
 * How far the app user's message has got: being sent, sent, delivered or read.
 */
enum class BubbleBadgeStatus {
    Sending,
    Sent,
    Delivered,
    Read,
}
