package com.evnorix.rbcz.composable.common.components

/**
 * DatePickerDragValues
 * enum class for the positions of the date picker drag gesture
 */
enum class DatePickerDragValues {
    /**
     * Declaration order Start, Center, End fixes ordinal and compareTo order.
     */
    Start,
    Center,
    End
}
