/*
 * Lists four toolbar states, each pairing whether a button is enabled with whether it is visible.
 */
package com.garmeren.mobrix.design.chat.toolbar

private enum class ChatToolBarStates(
    val buttonEnabled: Boolean,
    val buttonVisible: Boolean,
) {
    Initial(false, false),
    TypedFocused(true, true),
    EmptyFocused(false, true),
    TypedUnfocused(true, true),
}
