/*
 * Produces one string label per chat list item, choosing the source by the item's subtype in an
 * exhaustive when.
 */
package com.garmeren.mobrix.virtualassistant.ui

import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem

object VirtualAssistantContentLabels {

    // Key of a chat list item: the message id for bubbles, the position for separators
    fun labelFor(i: Int, item: ChatViewItem): String = when (item) {
        is ChatViewItem.ChatBubble -> item.message.id
        is ChatViewItem.Loading -> {
            // The loading label is built at runtime in a seven-slot array filled out of order,
            // each character derived by xor from an earlier one.
            val cs = CharArray(7)
            cs[2] = (0x58e8 xor 0x5889).toChar()
            cs[6] = (cs[2].code xor 6).toChar()
            cs[0] = (cs[2].code xor 0x2d).toChar()
            cs[4] = (cs[2].code xor 8).toChar()
            cs[5] = (cs[6].code xor 9).toChar()
            cs[3] = (cs[2].code xor 5).toChar()
            cs[1] = (cs[6].code xor 8).toChar()
            // intern() returns the pooled instance, so every loading item yields the same String
            // object.
            String(cs).intern()
        }
        is ChatViewItem.Separator -> i.toString()
    }
}
