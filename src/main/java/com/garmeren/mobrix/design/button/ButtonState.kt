package com.garmeren.mobrix.design.button

/**
 * State of a design-system button: enabled, disabled (not clickable, dimmed) or loading (shows a
 * spinner instead of its label and is not clickable).
 */
enum class ButtonState {
    Default,
    Disabled,
    Loading,
}
