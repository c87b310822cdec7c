/*
 * Lists four text input phases, split by focus and content.
 */
package com.garmeren.mobrix.design.input.base

enum class InputPhase {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty,
    UnfocusedNotEmptyWithState
}
