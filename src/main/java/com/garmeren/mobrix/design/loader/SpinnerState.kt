package com.garmeren.mobrix.design.loader

/**
 * What a spinner shows: the turning arc while loading, or a closed circle with a check mark or a
 * cross when done.
 */
enum class SpinnerState {
    Loading,
    Success,
    Danger,
}
