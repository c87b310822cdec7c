package com.garmeren.mobrix.design.chat.chatbubble

import java.util.Date

/**
 * One chat bubble: its [contentType], the app user's [badgeStatus], an [error] with a retry
 * action, the [date] written beside it, its [swipedState] when it can be swiped to reveal the
 * date, and the texts read out for its icons ([text] for the warning, [footer] for delivered,
 * [label] for sent).
 */
class BubbleItem(
    val contentType: BubbleContentType,
    val badgeStatus: BubbleBadgeStatus? = null,
    val error: BubbleError? = null,
    val date: Date? = null,
    val swipedState: BubbleSwipedState? = null,
    val text: String? = null,
    val footer: String? = null,
    val label: String? = null,
    val testTags: ChatBubbleTestTags = ChatBubbleTestTags(),
) {
    /** Opens the file of a [BubbleContentType.File] bubble. */
    fun fileOpenAction() = BubbleInnerFileOpenAction(this).invoke()

    /** Follows the link of a [BubbleContentType.Deeplink] bubble. */
    fun deeplinkOpenAction() = BubbleInnerDeeplinkAction(this).invoke()
}
