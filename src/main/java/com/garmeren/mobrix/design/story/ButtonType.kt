package com.garmeren.mobrix.design.story

/**
 * The zone of a story that a press falls in: the left side goes back, the right side goes on, the
 * middle only holds the story while pressed.
 */
internal enum class ButtonType {
    PREVIOUS,
    NEUTRAL,
    NEXT,
}
