package com.evnorix.rbcz.composable.common.components

/**
 * Exactly one phase applies at a time. The unfocused phases differ only by text and state.
 */
enum class InputPhase {
    // In focus
    Focused,
    // Not in focus and there is no text to show
    UnfocusedEmpty,
    // Not in focus but has text to show
    UnfocusedNotEmpty,
    // Not in focus but has text to show and has a special state
    UnfocusedNotEmptyWithState,
}
