/*
 * A shared callback for file bubbles that ignores the given string.
 */
package com.garmeren.mobrix.design.chat.chatbubble

internal val FileOpenCallback: (String) -> Unit = {}
