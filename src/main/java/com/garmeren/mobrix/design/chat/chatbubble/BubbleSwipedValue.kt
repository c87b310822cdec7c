/*
 * Two anchor positions a chat bubble can rest at while being swiped.
 */
package com.garmeren.mobrix.design.chat.chatbubble

enum class BubbleSwipedValue { Default, Swiped }
