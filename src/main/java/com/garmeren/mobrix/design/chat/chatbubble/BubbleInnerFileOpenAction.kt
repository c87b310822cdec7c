/*
 * When invoked, passes the File content's uri to that content's own onOpen.
 */
package com.garmeren.mobrix.design.chat.chatbubble

class BubbleInnerFileOpenAction(private val bubbleItem: BubbleItem) : () -> Unit {
    override fun invoke() {
        // The cast below throws unless this is File.
        val type = bubbleItem.contentType
        (type as BubbleContentType.File).let { it.onOpen(it.uri) }
    }
}
