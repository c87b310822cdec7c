/*
 * Seven constants that each name one part of an input, from its label to its placeholder.
 */
package com.garmeren.mobrix.design.input.test

enum class InputTestTag {
    Label,
    Input,
    Message,
    Counter,
    Leading,
    Trailing,
    Placeholder,
}
