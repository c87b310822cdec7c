/*
 * When invoked, passes the Deeplink content's description to that content's own onClick.
 */
package com.garmeren.mobrix.design.chat.chatbubble

class BubbleInnerDeeplinkAction(private val bubbleItem: BubbleItem) : () -> Unit {
    override fun invoke() {
        // Throws unless contentType is Deeplink.
        val type = bubbleItem.contentType as BubbleContentType.Deeplink
        type.onClick(type.description)
    }
}
