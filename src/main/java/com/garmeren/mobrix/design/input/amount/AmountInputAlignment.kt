package com.garmeren.mobrix.design.input.amount

/**
 * Horizontal alignment of the amount and its info line in an amount input.
 */
enum class AmountInputAlignment {
    CENTERED,
    LEFT_ALIGN,
}
