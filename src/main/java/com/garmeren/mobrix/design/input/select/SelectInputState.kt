package com.garmeren.mobrix.design.input.select

/**
 * State a SelectInput can be in.
 */
enum class SelectInputState {
    /**
     * Declaration order sets each entry's ordinal, so reordering changes the ordinals.
     */
    Default,

    Success,

    Danger,

    Selected
}
