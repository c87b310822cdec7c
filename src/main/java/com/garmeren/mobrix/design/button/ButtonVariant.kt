package com.garmeren.mobrix.design.button

/**
 * Layout / content variant for a button.
 */
internal enum class ButtonVariant {
    /** Text only. */
    Text,
    /** Icon placed on the leading (left) side of the text. */
    IconLeft,
    /** Icon placed on the trailing (right) side of the text. */
    IconRight
}
