package com.garmeren.mobrix.design.chat.chatbubble

/**
 * Where a bubble stands in a group of bubbles of one owner; the corners facing a neighbour are
 * drawn tight.
 */
enum class BubbleShape {
    First,
    Middle,
    Last,
}
